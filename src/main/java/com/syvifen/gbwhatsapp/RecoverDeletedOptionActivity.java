/*
 * Shows six recovery categories (photos, audio, videos, contacts, documents, messages). Each tap,
 * and the back key, may first show an interstitial ad, but only when at least Util.Time_interval
 * seconds have passed since the last interstitial was closed. onCreate picks one ad setup from
 * MyPreference flags: the Google flag is tested first, then the Facebook flag, then the appnext
 * flag. It fills the matching native ad slot or shows the qureka image. Every gate reads the time
 * stored in sfun under "mytime", and only a closed or dismissed interstitial writes a new time
 * there. Category taps end in RecoverDownloadsActivity with a "Text" message and a "button" tag,
 * and back ends in RecoverDeletedActivity.
 */
package com.syvifen.gbwhatsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends AppCompatActivity, so getSupportActionBar is available for hiding the bar. Per-screen ad
 * objects live in instance fields, while the Google native ad is kept in the static
 * Util.GoogleNativeBig, which outlives this activity.
 */
public class RecoverDeletedOptionActivity extends AppCompatActivity {
    /**
     * Facebook native ad created in loadNativeAd. The listener's onAdLoaded compares the
     * callback's ad with this field, so the field must keep pointing at the request whose result
     * should be drawn.
     */
    private NativeAd nativeAd;
    /**
     * Looked up in inflateAd and given the inflated Facebook ad view. onCreate makes the same view
     * id visible before the request starts, so the slot is shown even while it is still empty.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * One loading dialog shared by all six tap handlers and onBackPressed. Each gated tap replaces
     * it with a new Dialog. The ad callbacks read this field when they fire, not when they were
     * created, so they dismiss whichever dialog was assigned most recently.
     */
    private Dialog dialog;
    /**
     * Created in onCreate before any listener is attached. The gates read the "mytime" value with
     * getTimeVar, and the close callbacks write it with setTimeVar, always as whole seconds since
     * the epoch.
     */
    private SFun sfun;
    /**
     * adView receives the layout inflated from facebook_native in inflateAd and is replaced each
     * time inflateAd runs.
     */
    private LinearLayout adView, adView3;
    /**
     * Made visible only when neither the Google nor the Facebook flag is "1" and the appnext flag
     * is. Its click listener calls MainActivity.openChromeCustomTabUrl.
     */
    private ImageView qureka;
    String text;

    /**
     * Builds the screen: it hides the action bar, inflates the layout, sets up a native ad for the
     * chosen network and attaches listeners to the six category views. Every step after the action
     * bar step sits in one try block, so any failure, such as a null view from a wrong id, skips
     * the remaining setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme supplies no action bar. The
        // NullPointerException that follows is swallowed here so the missing bar does not abort
        // the rest of onCreate.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        try {
            // getStringExtra yields null when the caller sent no "text" extra, and nothing here
            // checks for that.
            text = getIntent().getStringExtra("text");
            // The layout must be set before any findViewById below, or every lookup would return
            // null and the first setVisibility or setOnClickListener would jump to the catch
            // block.
            setContentView(R.layout.activity_recover_deleted_option);
            qureka  =findViewById(R.id.qureka);
            // sfun must exist before any view can be tapped, because every click handler and
            // onBackPressed compute the elapsed time through it.
            sfun  =new SFun(RecoverDeletedOptionActivity.this);
            // Only one native ad setup runs. If both the Google and Facebook flags are "1", the
            // Google one wins and the Facebook container stays hidden. The click handlers test the
            // flags in the same order, so the native ad and the interstitial come from the same
            // network as long as the flags do not change in between.
            if (MyPreference.getGoogle().equals("1")){
                // bignative is shown before the request. loadNativeAdsimmer then handles the
                // switch between the shimmer placeholder and the ad layout.
                findViewById(R.id.bignative).setVisibility(View.VISIBLE);
                loadNativeAdsimmer(RecoverDeletedOptionActivity.this);

            }else if (MyPreference.getFacebook().equals("1")){
                // The container is revealed first, and loadNativeAd fills it asynchronously once
                // the ad arrives.
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                loadNativeAd();
            }
            else if (MyPreference.getenable_appnext_id().equals("1")){
                // Fallback when neither ad network flag is "1" but the appnext flag is. No native
                // ad is requested on this path, and the qureka image takes the slot instead.
                qureka.setVisibility(View.VISIBLE);
                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delegates to the static helper on MainActivity, passing this activity as
                        // the context.
                        MainActivity.openChromeCustomTabUrl(RecoverDeletedOptionActivity.this);
                    }
                });
            }
            // Photos entry. Its gate and ad flow match the five handlers below, and only the
            // extras differ. Each path that opens RecoverDownloadsActivity here sends "Text" = "No
            // Recoverd Photos!" and "button" = "recoverPhoto".
            findViewById(R.id.recover_photos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Seconds since the last closed interstitial: current epoch seconds minus the
                    // value stored under "mytime". For example, a stored 1000 and a current 1090
                    // give 90, so an ad is attempted only if Util.Time_interval is 90 or less.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    // Logged at error level under the tag "finalaa", the same tag the ad callbacks
                    // use, so a whole tap can be followed in one log filter.
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // The >= test means a gap exactly equal to the interval already qualifies for
                    // an ad.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // Stored in the shared field rather than a local, so the asynchronous
                        // callbacks below can reach it through the field to dismiss it.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        // Non-cancelable, so the back key cannot close it while the ad loads. As a
                        // modal dialog, it also keeps further taps off the buttons until a
                        // callback or the no-network branch dismisses it.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Same network order as onCreate: Google first, then Facebook, else no
                        // interstitial at all.
                        if (MyPreference.getGoogle().equals("1")) {
                            // A new interstitial is built for every qualifying tap. Nothing is
                            // preloaded, so the user waits behind the loading dialog for the
                            // network round trip.
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            // The unit id is read from MyPreference on each tap, so a changed
                            // preference takes effect on the next load.
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // The listener drives navigation. A shown ad leads to onAdClosed, a
                            // failed load leads to onAdFailedToLoad, and both open
                            // RecoverDownloadsActivity with the photo extras.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    // The loading dialog is dismissed before show, so it is not
                                    // left on screen behind or after the interstitial.
                                    dialog.dismiss();
                                    // ProcessLifecycleOwner is at least STARTED only while some
                                    // activity of the app is visible, so an ad that finishes
                                    // loading after the user has left the app is not shown. In
                                    // that case this callback opens no screen, and onAdClosed
                                    // never follows for this ad.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // A failed load leaves "mytime" unchanged, so the next tap
                                    // sees the same elapsed time and tries to load an ad again
                                    // instead of waiting out another interval.
                                    super.onAdFailedToLoad(loadAdError);
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Photos!");
                                    i.putExtra("button", "recoverPhoto");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    // Recording the close time restarts the interval. For example,
                                    // a close at 2000 seconds means the next tap skips the ad
                                    // until the clock reaches 2000 plus Util.Time_interval.
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Photos!");
                                    i.putExtra("button", "recoverPhoto");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // The Facebook interstitial is created per tap with the id from
                            // MyPreference.getFacebookInterId(). Its listener is supplied through
                            // the load config rather than a setter.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            // The callbacks mirror the Google branch. onAdLoaded dismisses the
                            // dialog and shows the ad. onInterstitialDismissed stores the time and
                            // navigates. onError dismisses the dialog and navigates without
                            // storing a time.
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // Only a dismissed interstitial updates "mytime",
                                                    // matching onAdClosed in the Google branch.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Photos!");
                                                    i.putExtra("button", "recoverPhoto");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // No time is stored on error, so the gate stays open
                                                    // and the next tap attempts an ad again.
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Photos!");
                                                    i.putExtra("button", "recoverPhoto");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // Unlike the Google branch, there is no foreground
                                                    // check here: the ad is shown whenever the load
                                                    // completes.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // No network flag is "1". The dialog shown a moment ago is closed at
                            // once and the user goes straight on, with "mytime" left unchanged, so
                            // the gate stays open.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Photos!");
                            i.putExtra("button", "recoverPhoto");
                            startActivity(i);
                        }
                    } else {
                        // Still inside the interval: no dialog and no ad. The screen opens
                        // directly and the stored time is untouched.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Photos!");
                        i.putExtra("button", "recoverPhoto");
                        startActivity(i);
                    }
                }
            });
            // Audio entry. Its gate and ad flow are the same as the photos handler, but it sends
            // "Text" = "No Recoverd Audio!" and "button" = "recoverAudio".
            findViewById(R.id.recover_audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the same "mytime" value as the other handlers. An ad closed from any
                    // category, or from the back key, restarts the interval for all of them.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // Any gap of at least Util.Time_interval seconds, including exactly that many,
                    // routes through the loading dialog and an ad attempt.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // Replaces whatever dialog the shared field held before. The callbacks
                        // below dismiss the field's current value.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Network order: Google, then Facebook, otherwise navigation without an
                        // ad.
                        if (MyPreference.getGoogle().equals("1")) {
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // Outcomes as in the photos listener. A close records the time, and a
                            // failed load navigates without recording it.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // With no visible activity in the process, the loaded ad is
                                    // dropped, and this load opens no screen.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    dialog.dismiss();
                                    // Keeps the previous "mytime", so the gate remains open for
                                    // the next tap.
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Audio!");
                                    i.putExtra("button", "recoverAudio");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Restarts the shared interval for every category and for the
                                    // back key.
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Audio!");
                                    i.putExtra("button", "recoverAudio");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // Facebook interstitial built per tap with the id from
                            // MyPreference.getFacebookInterId(). Its listener is attached through
                            // the load config.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // The dismiss time becomes the new start of the
                                                    // interval.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Audio!");
                                                    i.putExtra("button", "recoverAudio");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // The error path dismisses the dialog and navigates
                                                    // without recording a time.
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Audio!");
                                                    i.putExtra("button", "recoverAudio");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // Shown as soon as it loads, with no foreground
                                                    // check.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // With no ad network enabled, the dialog is closed immediately and the
                            // audio screen opens without an ad.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Audio!");
                            i.putExtra("button", "recoverAudio");
                            startActivity(i);
                        }
                    } else {
                        // Within the interval the audio screen opens directly, with no dialog.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Audio!");
                        i.putExtra("button", "recoverAudio");
                        startActivity(i);
                    }
                }
            });
            // Videos entry. It follows the photos handler step for step, sending "Text" = "No
            // Recoverd Videos!" and "button" = "recoverVideo".
            findViewById(R.id.recover_videos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Elapsed seconds since the shared "mytime". For example, a stored 5000 and a
                    // current 5010 give 10.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // Below the interval the else branch opens the screen with no ad. At or above
                    // it, an ad is attempted.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // The new dialog becomes the one that any pending ad callback will
                        // dismiss.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        // Non-cancelable, so only an ad callback or the no-network branch can
                        // close it.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Google is preferred when both flags are "1".
                        if (MyPreference.getGoogle().equals("1")) {
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // onAdClosed records the time and navigates, and onAdFailedToLoad only
                            // navigates.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // The foreground check guards the show. If it fails, the user
                                    // stays here with the dialog already dismissed.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // The dialog goes away and the video screen opens, while the
                                    // stored time stays as it was.
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Videos!");
                                    i.putExtra("button", "recoverVideo");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The next tap in any category must wait another full
                                    // interval.
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Videos!");
                                    i.putExtra("button", "recoverVideo");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // A Facebook interstitial is built per tap for the video path.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // Dismissal stores the time before navigating, so
                                                    // the gate is already closed when the next screen
                                                    // starts.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Videos!");
                                                    i.putExtra("button", "recoverVideo");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // On error, navigation happens without storing a
                                                    // time, so the next tap retries the ad.
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Videos!");
                                                    i.putExtra("button", "recoverVideo");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // No foreground check precedes this show.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // No ad network is enabled, so the dialog is dismissed right away.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Videos!");
                            i.putExtra("button", "recoverVideo");
                            startActivity(i);
                        }
                    } else {
                        // Inside the interval, RecoverDownloadsActivity opens with the video
                        // extras and no ad.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Videos!");
                        i.putExtra("button", "recoverVideo");
                        startActivity(i);
                    }
                }
            });
            // Contacts entry. It has the same gate and ad flow, and sends "Text" = "No Recoverd
            // Contacts!" and "button" = "recoverContacts".
            findViewById(R.id.recover_contacts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same shared elapsed-time calculation as every other handler.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // The gate compares against Util.Time_interval, and an equal value passes.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // The loading dialog is stored in the shared field for the callbacks.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Network order as in onCreate.
                        if (MyPreference.getGoogle().equals("1")) {
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // Only a closed ad updates "mytime". A failure only navigates.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // Show only while an activity of the app is at least STARTED.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    dialog.dismiss();
                                    // The failure path opens the contacts screen and keeps the
                                    // previous "mytime".
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Contacts!");
                                    i.putExtra("button", "recoverContacts");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The close time starts a new interval for all entries.
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Contacts!");
                                    i.putExtra("button", "recoverContacts");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // A new Facebook interstitial is built per tap, with the id read from
                            // MyPreference.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // A dismissed ad closes the gate by storing the
                                                    // current second.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Contacts!");
                                                    i.putExtra("button", "recoverContacts");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // On error the stored time is left untouched.
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Contacts!");
                                                    i.putExtra("button", "recoverContacts");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // The dialog is dismissed first, then the ad is
                                                    // shown with no foreground check.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // No ad network is enabled: the dialog closes and the user continues
                            // immediately.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Contacts!");
                            i.putExtra("button", "recoverContacts");
                            startActivity(i);
                        }
                    } else {
                        // Within the interval, the contacts screen opens directly.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Contacts!");
                        i.putExtra("button", "recoverContacts");
                        startActivity(i);
                    }
                }
            });
            // Documents entry. It has the same gate and ad flow, and sends "Text" = "No Recoverd
            // Documents!" and "button" = "recoverDocuments".
            findViewById(R.id.recover_documents).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gap is measured against the same "mytime" used by every entry and by the
                    // back key.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // At or past the interval, the user sees the loading dialog while an ad is
                    // requested.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // The shared dialog field now refers to this tap's dialog.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Google is checked before Facebook.
                        if (MyPreference.getGoogle().equals("1")) {
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // onAdClosed records the time and navigates. onAdFailedToLoad
                            // navigates without recording.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // When the app is not in the foreground, the ad is not shown
                                    // and this load ends here.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // The dialog is dismissed before leaving for the documents
                                    // screen.
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Documents!");
                                    i.putExtra("button", "recoverDocuments");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The new time closes the gate for the next Util.Time_interval
                                    // seconds.
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Documents!");
                                    i.putExtra("button", "recoverDocuments");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // A Facebook interstitial is created for this tap only.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // Dismissal updates "mytime" and then navigates.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Documents!");
                                                    i.putExtra("button", "recoverDocuments");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // An error navigates without touching "mytime".
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Documents!");
                                                    i.putExtra("button", "recoverDocuments");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // The ad is shown straight after the dialog closes.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // With no network selected, the dialog flashes briefly and the
                            // documents screen opens.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Documents!");
                            i.putExtra("button", "recoverDocuments");
                            startActivity(i);
                        }
                    } else {
                        // Inside the interval, the documents screen opens with no ad.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Documents!");
                        i.putExtra("button", "recoverDocuments");
                        startActivity(i);
                    }
                }
            });
            // Messages entry. It has the same gate and ad flow, and sends "Text" = "No Recoverd
            // Message!" and "button" = "recoverMessage".
            findViewById(R.id.recover_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same elapsed-seconds calculation from the shared "mytime".
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);
                    // Only a gap of at least Util.Time_interval seconds leads to an ad attempt.
                    if (elapsedSeconds >= Util.Time_interval) {
                        // Stored in the shared field so the callbacks can dismiss it later.
                        dialog = new Dialog(RecoverDeletedOptionActivity.this);
                        View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogview);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Same Google, then Facebook order as the other handlers.
                        if (MyPreference.getGoogle().equals("1")) {
                            InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // A close records the time and a failed load does not, as in the other
                            // handlers.
                            ad.setAdListener(new AdListener() {


                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // The foreground check decides whether the loaded ad is shown
                                    // at all.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // The dialog is dismissed and the messages screen opens with
                                    // the old time kept.
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Message!");
                                    i.putExtra("button", "recoverMessage");
                                    startActivity(i);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("finalaa", "onAdClosed: ");
                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Starts a new interval shared by all entries.
                                    sfun.setTimeVar("mytime", ctime);
                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    i.putExtra("Text", "No Recoverd Message!");
                                    i.putExtra("button", "recoverMessage");
                                    startActivity(i);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // A Facebook interstitial is built and loaded for this tap.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    // Interstitial displayed callback
                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Interstitial dismissed callback
                                                    int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // Dismissal records the time before navigating.
                                                    sfun.setTimeVar("mytime", ctime);
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Message!");
                                                    i.putExtra("button", "recoverMessage");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Ad error callback
                                                    dialog.dismiss();
                                                    // An error navigates without recording a time.
                                                    Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    i.putExtra("Text", "No Recoverd Message!");
                                                    i.putExtra("button", "recoverMessage");
                                                    startActivity(i);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    dialog.dismiss();
                                                    // The ad is shown without a foreground check.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Ad clicked callback
                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Ad impression logged callback
                                                }
                                            })
                                            .build());
                        } else {
                            // No ad network is enabled: the dialog closes immediately.
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            i.putExtra("Text", "No Recoverd Message!");
                            i.putExtra("button", "recoverMessage");
                            startActivity(i);
                        }
                    } else {
                        // Within the interval, the messages screen opens directly.
                        Intent i = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        i.putExtra("Text", "No Recoverd Message!");
                        i.putExtra("button", "recoverMessage");
                        startActivity(i);
                    }
                }
            });

        } catch (Exception e) {
            // Any exception thrown during setup lands here, the user is sent to MainActivity and
            // this activity is finished.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * Requests a Facebook native ad with the id from MyPreference.getFacebookNativeId(). The container
     * was already made visible in onCreate. Load errors are ignored, so on failure the container
     * stays visible with nothing added to it.
     */
    private void loadNativeAd() {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        // Anonymous listener passed through the load config below. onAdLoaded is the only callback
        // that does anything, and it reads the nativeAd field at the moment the callback fires.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Skips a callback whose ad is not the instance now held in nativeAd, or any
                    // callback after the field has been cleared. This way only the current request
                    // is ever drawn.
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the Facebook native ad view inside native_ad_container from the facebook_native
     * layout, fills it from the ad's metadata and registers it for clicks. onAdLoaded calls it
     * with the loaded ad, because the text and call-to-action assets are only available after
     * loading.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The inflater is taken from this activity, so the ad view uses the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added here. The view gets its layout params
        // from nativeAdLayout, and adView keeps a reference to the inflated layout itself rather
        // than to the parent.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // ad_choices_container is looked up through the activity, not adView, so it can live in
        // either the activity layout or the ad view that was just added. Clearing it before adding
        // keeps repeated calls from stacking option views.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go into the click list. The media and icon
        // views are passed separately as the ad's media and icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Shows a Google native ad in ad_view, using the static Util.GoogleNativeBig as a cache that
     * outlives this activity. The shimmer placeholder stays visible and the ad layout hidden until
     * an ad is available. A click or a failed load clears the cache.
     */
    private void loadNativeAdsimmer( Activity activity) {


        final ShimmerFrameLayout shimmerLoadingView = findViewById(R.id.shimmer_view_container);
        final RelativeLayout linear_ads_shows = findViewById(R.id.linear_ads_shows);
        // Starts in the loading state: the placeholder is visible and the ad layout is gone until
        // an ad can be bound.
        shimmerLoadingView.setVisibility(View.VISIBLE);
        linear_ads_shows.setVisibility(View.GONE);

        shimmerLoadingView.startShimmer();
        // A cached ad is reused with no new request. Only an empty cache leads to an AdLoader
        // request with the unit id from MyPreference.getGoogleNativ().
        if (Util.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, MyPreference.getGoogleNativ()).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // On arrival, the placeholder is swapped for the ad layout, the ad is cached
                    // and then it is bound to ad_view.
                    shimmerLoadingView.stopShimmer();
                    shimmerLoadingView.setVisibility(View.GONE);
                    linear_ads_shows.setVisibility(View.VISIBLE);
                    // Show the ad.
                    Util.GoogleNativeBig = unifiedNativeAd;
                    UnifiedNativeAdView unifiedNativeAdView = findViewById(R.id.ad_view);
                    populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedNativeAdView);
                }
            });
            // The listener only handles clicks and failures. Successful loads go through the
            // unified ad callback above.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clearing the cache before the recursive call makes the null check pass, so a
                    // fresh ad is requested and the clicked ad is never rebound from the cache.
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.startShimmer();
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);
                    loadNativeAdsimmer(activity);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the cache is cleared and the loading state stays. Nothing stops
                    // the shimmer here, so it keeps animating with no ad behind it.
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);

                }
            }).build();
            // The request is asynchronous, and the placeholder remains until one of the callbacks
            // above runs.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Cached path: the loading state is ended at once and the stored ad is bound without
            // any network request.
            shimmerLoadingView.stopShimmer();
            shimmerLoadingView.setVisibility(View.GONE);
            linear_ads_shows.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedNativeAdView);
        }
    }

    /**
     * Binds a Google unified native ad's assets to the views inside adView. The layout must hold
     * ad_headline and ad_body as TextViews, ad_call_to_action as a Button and ad_app_icon as an
     * ImageView, because the views are cast to those types.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // The media content is set only when the media view was registered, that is, when ad_media
        // exists in this layout.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // An ad without an icon hides the icon view. Otherwise the drawable is set and the view is
        // made visible again, which matters when the same view is rebound after an earlier ad had
        // hidden it.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView()
                    .setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // fully populated view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Replaces the default back behaviour. super is not called, so this activity is not finished
     * here; RecoverDeletedActivity is started instead, possibly after an interstitial.
     */
    @Override
    public void onBackPressed() {
        // Used only on the paths without an ad callback. The callbacks build their own intents
        // with this activity as the context.
        Intent intent = new Intent(this, RecoverDeletedActivity.class);
        // Same shared elapsed-time calculation as the category handlers. A back-key ad that is
        // closed restarts their interval too.
        int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
        Log.e("finalaa", "onClick: " + elapsedSeconds);
        // Back needs the interval to have passed and the img_change_swich flag to be "1". With the
        // flag set to anything else, back never shows an ad.
        if (elapsedSeconds >= Util.Time_interval && MyPreference.getImg_change_swich().equals("1")) {
            // Stored in the shared field so the ad callbacks below can dismiss it.
            dialog = new Dialog(RecoverDeletedOptionActivity.this);
            View dialogview = LayoutInflater.from(RecoverDeletedOptionActivity.this).inflate(R.layout.ad_load_dialog, null);
            dialog.setContentView(dialogview);
            dialog.setCancelable(false);
            dialog.show();
            // Network order as in the category handlers: Google, then Facebook.
            if (MyPreference.getGoogle().equals("1")) {
                InterstitialAd ad = new InterstitialAd(RecoverDeletedOptionActivity.this);
                Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());

                ad.setAdUnitId(MyPreference.getGoogleInter());
                ad.loadAd(new AdRequest.Builder().build());
                // A close records the time and opens RecoverDeletedActivity. A failed load only
                // opens it.
                ad.setAdListener(new AdListener() {


                    @Override
                    public void onAdLoaded() {
                        Log.e("finalaa", "onAdLoaded: ");
                        dialog.dismiss();
                        // Outside the foreground the ad is dropped, so this load neither shows it
                        // nor leaves the screen.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            ad.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The dialog is dismissed and RecoverDeletedActivity opens, with "mytime"
                        // unchanged.
                        dialog.dismiss();
                        Intent i = new Intent(RecoverDeletedOptionActivity.this, RecoverDeletedActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.e("finalaa", "onAdClosed: ");
                        int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        // The close time restarts the interval for back and for every category.
                        sfun.setTimeVar("mytime", ctime);
                        Intent i = new Intent(RecoverDeletedOptionActivity.this, RecoverDeletedActivity.class);
                        startActivity(i);
                    }
                });
            } else if (MyPreference.getFacebook().equals("1")) {
                com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedOptionActivity.this, MyPreference.getFacebookInterId());
                // A Facebook interstitial is built per back press, with its listener attached
                // through the load config.
                interstitialAds.loadAd(
                        interstitialAds.buildLoadAdConfig()
                                .withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial displayed callback
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // Interstitial dismissed callback
                                        int ctime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                        // Dismissal stores the time and then opens
                                        // RecoverDeletedActivity.
                                        sfun.setTimeVar("mytime", ctime);
                                        Intent i = new Intent(RecoverDeletedOptionActivity.this, RecoverDeletedActivity.class);
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // Ad error callback
                                        dialog.dismiss();
                                        // An error opens RecoverDeletedActivity without storing a
                                        // time.
                                        Intent i = new Intent(RecoverDeletedOptionActivity.this, RecoverDeletedActivity.class);
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        dialog.dismiss();
                                        // The ad is shown right after the dialog closes, with no
                                        // foreground check.
                                        interstitialAds.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Ad clicked callback
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Ad impression logged callback
                                    }
                                })
                                .build());
            } else {
                // No ad network is enabled: the dialog is closed at once and the prepared intent
                // is used.
                dialog.dismiss();
                startActivity(intent);
            }
        } else {
            // Either inside the interval or with the flag off, RecoverDeletedActivity opens
            // directly with no dialog.
            startActivity(intent);
        }
    }
}
