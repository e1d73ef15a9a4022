/*
 * Starts the Google Mobile Ads SDK and opens one private SharedPreferences file when the
 * application process starts, and exposes that file through static fields. Every setter writes one
 * string key and commits at once; every getter returns the stored string, or null when the key was
 * never written. The static fields are assigned only in onCreate, so none of the accessors can be
 * used before the Application has been created.
 */
package com.syvifen.gbwhatsapp;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyPreference extends Application {

    /**
     * Shared by all static getters; null until onCreate runs.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * One editor serves every write; each setter commits right after its put.
     */
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {

        // The completion callback is empty, so nothing here waits for the SDK to be ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Log.e("TAG", "onCreate: ");
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = getSharedPreferences("babaji", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        super.onCreate();
    }


    public static void setGoogleBanner(String goobanner) {
        // commit writes synchronously on the calling thread; its boolean result is discarded.
        editor.putString("goobanner", goobanner).commit();
    }

    public static String getGoogleBanner() {
        return sharedPreferences.getString("goobanner", null);
    }

    public static void SetGoogleInter(String inter) {
        editor.putString("ginter",inter).commit();
    }

    public static String getGoogleInter() {
        return sharedPreferences.getString("ginter", null);
    }

    public static void SetGoogleNativ(String nativ) {
        editor.putString("gnativ", nativ).commit();
    }

    public static String getGoogleNativ() {
        return sharedPreferences.getString("gnativ", null);
    }

    public static void setGoogle(String Google) {
        editor.putString("google", Google).commit();
    }

    public static String getGoogle() {
        // MessageActivity compares this value with "1" to choose the Google ad path.
        return sharedPreferences.getString("google", null);
    }

    public static void setFacebook(String fb) {
        editor.putString("fbg", fb).commit();
    }

    public static String getFacebook() {
        return sharedPreferences.getString("fbg", null);
    }

    public static void setStartupid(String startid) {
        editor.putString("start", startid).commit();
    }

    public static String getStartupid() {
        return sharedPreferences.getString("start", null);
    }

    public static void setStartapp(String startap) {
        editor.putString("startapp", startap).commit();
    }

    public static String getStartapp() {
        return sharedPreferences.getString("startapp", null);
    }

    public static void setAppnext(String appnext) {
        editor.putString("appnext", appnext).commit();
    }

    public static String getAppnext() {
        return sharedPreferences.getString("appnext", null);
    }


    public static void setFacebookNativeId(String id) {
        // Key strings differ from the method names, so any new reader must use the exact key
        // string to get the same value.
        editor.putString("idface", id).commit();
    }

    public static String getFacebookNativeId() {
        return sharedPreferences.getString("idface", null);
    }

    public static void setFacebookInterId(String id) {
        editor.putString("interid", id).commit();
    }

    public static String getFacebookInterId() {
        return sharedPreferences.getString("interid", null);
    }

    public static void setQurekaUrl(String qureka) {
        editor.putString("qureka", qureka).commit();
    }

    public static String getQurekaUrl() {
        return sharedPreferences.getString("qureka", null);
    }

    public static void setFacebookBannerId(String id) {
        // The setter and the getter below must keep this key spelled the same way.
        editor.putString("fabbannner", id).commit();
    }

    public static String getFacebookBannerId() {
        return sharedPreferences.getString("fabbannner", null);
    }

    public static void setImg_change_swich(String Img_change_swich) {
        // Logs the editor object's string form before the write.
        Log.e("TAG", "" + editor);
        editor.putString("Img_change_swich", Img_change_swich).commit();
    }

    public static String getImg_change_swich() {
        return sharedPreferences.getString("Img_change_swich", null);
    }
    public static void setenable_appnext_id(String enable_appnext_id) {
        editor.putString("enable_appnext_id", enable_appnext_id).commit();
    }

    public static String getenable_appnext_id() {
        // MessageActivity shows the image link only when this returns "1" and neither ad-network
        // flag is "1".
        return sharedPreferences.getString("enable_appnext_id", null);
    }


}
