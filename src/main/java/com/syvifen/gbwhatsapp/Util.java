package com.syvifen.gbwhatsapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Ad state and helpers shared by all screens through static fields.
 */
public class Util {

    /**
     * Small native ad cache used by StatusActivity.loadNativeBannerAds. It is reused until a click
     * clears it.
     */
    public static UnifiedNativeAd GoogleNativeSmall;
    public static UnifiedNativeAd GoogleNativeBig;

    /**
     * widthPixels and density must be set before getAdSize.
     */
    public static int widthPixels;
    public static float density;
    public static int Time_interval = 61;
    public static String CopyValue = "";

    public static  AdView adview_google;




    public static String privacy = "https://policy.example/privacy.html";



    //banner
    public static void loadAdaptiveBanner(Context context, RelativeLayout rel, String Google_Banner) {
        // Each call replaces the shared adview_google, so ShowadaptiveBannerView moves only the
        // latest banner.
        adview_google = new AdView(context);
        adview_google.setAdUnitId(Google_Banner);
        rel.addView(adview_google);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize(context);

        adview_google.setAdSize(adSize);

        adview_google.loadAd(adRequest);


    }

    public static AdSize getAdSize(Context ctx) {
        // Example: widthPixels 1080 and density 2.75 give 392 dp. If density is still 0, the
        // float division gives Infinity and the cast gives Integer.MAX_VALUE.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth);
    }

    /**
     * Moves the shared banner into layAd. A view can have only one parent, so it is detached
     * first. loadAdaptiveBanner must have run already, or adview_google is null.
     */
    public static void ShowadaptiveBannerView(RelativeLayout layAd) {
        if (adview_google.getParent() != null) {
            ((ViewGroup) adview_google.getParent()).removeView(adview_google);
        }
        layAd.addView(adview_google);
    }


    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        //should check null because in air plan mode it will be null
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

}
