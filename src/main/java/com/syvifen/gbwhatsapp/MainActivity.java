/*
 * Each time the home screen is created it copies the ad and qureka settings from the string
 * resources into MyPreference, so the stored values follow the current resources. The start button
 * then opens AllWhatsToos. openChromeCustomTabUrl is static so that screens holding only an
 * Activity can open the stored qureka link.
 */
package com.syvifen.gbwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Home screen. It stores the ad settings of res/values/ads.xml through MyPreference, which every
 * other screen reads, and its button opens the tools menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These writes run before the start button is wired, so the settings are stored before the
        // menu can be opened. MainActivityTest reads them back from the "babaji" preferences.
        MyPreference.setGoogle(getString(R.string.google));
        MyPreference.setFacebook(getString(R.string.facebook));
        MyPreference.setenable_appnext_id(getString(R.string.enable_appnext_id));
        MyPreference.setImg_change_swich(getString(R.string.Img_change_swich));
        MyPreference.SetGoogleInter(getString(R.string.google_inter));
        MyPreference.SetGoogleNativ(getString(R.string.google_native));
        MyPreference.setFacebookNativeId(getString(R.string.facebook_native));
        MyPreference.setFacebookInterId(getString(R.string.facebook_inter));
        MyPreference.setQurekaUrl(getString(R.string.qureka));

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AllWhatsToos.class));
            }
        });
    }

    /**
     * Opens the link stored under "qureka" in a custom tab.
     */
    public static void openChromeCustomTabUrl(Activity activity) {
        // The URL is read when the method is called, not cached, so it follows the latest
        // setQurekaUrl.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(activity, Uri.parse(MyPreference.getQurekaUrl()));
    }
}
