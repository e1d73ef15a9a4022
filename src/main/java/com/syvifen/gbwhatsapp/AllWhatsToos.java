/*
 * Shows a menu of tools in which each entry opens another activity, often after an interstitial
 * ad. onCreate picks one native ad source from the MyPreference flags, checked in the order
 * Google, Facebook, then the appnext flag, and wires seven click listeners. Six of those entries,
 * and the back key, follow one rule: the seconds since the stored "mytime" value are compared with
 * Util.Time_interval. Only when that interval has passed is a non-cancelable loading dialog shown
 * and an interstitial requested. The target opens when the ad closes or fails, and "mytime" is
 * rewritten only after an ad was dismissed or the appnext page was opened, so a failed ad leaves
 * the next tap eligible again. The shared dialog field, the sfun store and the static
 * Util.GoogleNativeBig carry state between taps, callbacks and later openings of this screen.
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
 * Ad objects are kept local to the handler that loads them, except the Facebook native ad, which
 * is held in a field so its load callback can recognise it.
 */
public class AllWhatsToos extends AppCompatActivity {

    /**
     * adView is the root of the inflated Facebook native layout and is assigned in inflateAd once
     * an ad has arrived.
     */
    private LinearLayout adView, adView3;


    /**
     * The Facebook native ad most recently requested. onAdLoaded compares the delivered ad against
     * this field, so only this instance's callback fills the layout.
     */
    private NativeAd nativeAd;
    /**
     * The container that receives the Facebook native layout. onCreate makes the same view visible
     * before loading, and inflateAd looks it up again and attaches the inflated ad to it.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * A clickable image that is revealed only when neither the Google flag nor the Facebook flag
     * is "1" and the appnext flag is. Tapping it calls MainActivity.openChromeCustomTabUrl.
     */
    private ImageView qureka;
    /**
     * Holds the "mytime" timestamp, in whole seconds, that every ad gate reads and that is written
     * after an ad is dismissed. It is created in onCreate before any listener is attached, and
     * onBackPressed reads it too.
     */
    private SFun sfun;
    /**
     * The loading dialog of the most recent gated tap. Ad callbacks read this field when they
     * fire, so they dismiss whatever dialog it holds at that moment.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the AppCompat delegate exists before
        // getSupportActionBar is called.
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme provides no action bar. The empty catch
        // lets the screen load either way.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        // The layout is set before any findViewById below; without it every lookup would return
        // null and the first listener call would throw into the catch.
        setContentView(R.layout.activity_all_whats_toos);

        // Any exception during setup sends the user to MainActivity and finishes this activity,
        // so no half-wired menu stays on the back stack.
        try {

            // Looked up up front because both the appnext branch and nothing else below use it.
            qureka = findViewById(R.id.qureka);


            // The store is built with this activity as context, and every listener below reads
            // "mytime" through it.
            sfun = new SFun(this);


            // Logs the raw Google flag. The checks below use equals("1"), so any other value
            // counts as off, and a null flag would throw here and land in the catch.
            Log.e("MyPreference.getGoogle", "onCreate: " + MyPreference.getGoogle());

            // Only one native source is set up: the first flag equal to "1" wins. With Google and
            // Facebook both on, only the Google slot becomes visible and the Facebook container
            // stays as the layout left it.
            if (MyPreference.getGoogle().equals("1")) {
                // The slot is revealed before loading so that the shimmer placeholder inside it
                // can be seen while the request runs.
                findViewById(R.id.bignative).setVisibility(View.VISIBLE);
                loadNativeAdsimmer(this);

            }

            else if (MyPreference.getFacebook().equals("1")) {
                // The container is made visible now; inflateAd fills it later, when the ad
                // arrives, and it stays empty if the load fails.
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                loadNativeAd();
            }

            else if (MyPreference.getenable_appnext_id().equals("1")) {
                // Fallback when no native SDK is enabled: the image replaces the ad slot.
                qureka.setVisibility(View.VISIBLE);
                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the page through MainActivity's static helper, passing this
                        // activity as the context.
                        MainActivity.openChromeCustomTabUrl(AllWhatsToos.this);
                    }
                });
            }

            // Settings opens directly, with no ad gate and no change to "mytime".
            findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(AllWhatsToos.this, setttingActivity.class);
                    startActivity(intent);
                }
            });

            findViewById(R.id.recover_deleted).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the current time and the stored "mytime" value are in seconds. For
                    // example, a value saved at 1,000,000 and a tap at 1,000,450 give 450. If the stored value is ahead of
                    // the clock, the result is negative and no ad is tried.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    // Logged with the same tag as the ad callbacks, so the gate value and the ad
                    // events can be followed in one log filter.
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    // The gate. Below the interval, the final else opens RecoverDeletedActivity at
                    // once, with no dialog and no ad.
                    if (elapsedSeconds >= Util.Time_interval) {

                        // A fresh dialog is built on each tap and replaces the field.
                        // setCancelable(false) keeps the back key and outside touches from closing
                        // it, so only a branch or callback below dismisses it.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();
                        // The interstitial source follows the same flag order as the native slot:
                        // Google first, then Facebook, then the appnext page, and otherwise no ad
                        // at all.
                        if (MyPreference.getGoogle().equals("1")) {
                            // A new interstitial is created on each eligible tap. None is kept, so
                            // every such tap makes a fresh request.
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            // The ad unit id is read from preferences at tap time, so a changed
                            // preference takes effect on the next tap.
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());

                            // Every outcome of this listener ends in RecoverDeletedActivity. Only
                            // the close path also resets the timer.
                            ad.setAdListener(new AdListener() {

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.


                                    super.onAdFailedToLoad(loadAdError);
                                    // On failure the dialog is dismissed and the target opens, but
                                    // "mytime" is left as it was, so the next tap is still past
                                    // the interval and will try an ad again.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    Log.e("finalaa", "onAdClosed: ");
                                    // Only a shown-and-closed ad restarts the timer. Because "now"
                                    // is saved here, taps within the next Util.Time_interval
                                    // seconds skip ads.
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.setTimeVar("mytime", mytime_save);

                                    // The dialog needs no dismissal here, because onAdLoaded
                                    // already dismissed it before showing the ad.
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                                    startActivity(intent);


                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    // The dialog goes away before the ad shows, so it does not sit
                                    // over the ad or remain after the ad closes.
                                    dialog.dismiss();
                                    // ProcessLifecycleOwner reports STARTED while any activity of
                                    // the app is visible. If the user has left the app, the show
                                    // is skipped, and no target opens from this listener in that
                                    // case.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });


                        } else if (MyPreference.getFacebook().equals("1")) {
                            // The Facebook interstitial is built with the placement id from
                            // preferences. Its listener travels inside the load config, so it is
                            // attached before loading starts.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Dismissing the Facebook ad restarts the timer in the same
                                    // way the Google close path does.
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.setTimeVar("mytime", mytime_save);

                                    // The target opens only after the user closes the ad, so the
                                    // ad is seen before the new screen appears.
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // A Facebook error follows the same path as a Google failure:
                                    // dialog dismissed, target opened, timer untouched.
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // The ad is shown as soon as it loads, with no foreground
                                    // check, unlike the Google branch.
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
                            }).build());
                        } else if (MyPreference.getenable_appnext_id().equals("1")) {
                            // With only the appnext flag on, QurekaInterActivity is opened in
                            // place of an SDK ad. The "close" extra carries the tag
                            // "recoverdeleted" naming the tapped entry.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), QurekaInterActivity.class);
                            intent.putExtra("close", "recoverdeleted");
                            // The timer is saved before the launch, just as it is after a closed
                            // ad, so the next tap inside the interval goes straight to its target.
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            sfun.setTimeVar("mytime", mytime_save);

                            startActivity(intent);

                        } else {
                            // No ad source is on: the dialog was shown only to be dismissed at
                            // once, and then the target opens.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                            startActivity(intent);

                        }


                    } else {
                        // The Intent takes the application context only to name the component;
                        // this activity's own startActivity launches it, so no new-task flag is
                        // needed.
                        Intent intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
                        startActivity(intent);

                    }


                }
            });

            // The direct message entry uses the same gate and ad flow as recover_deleted, with
            // MessageActivity as the target and "directmsg" as the tag for the appnext page.
            findViewById(R.id.direct_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Whole seconds on both sides. If Util.Time_interval held 120, a gap of
                    // exactly 120 would already pass, since the test below is >=.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    if (elapsedSeconds >= Util.Time_interval) {

                        // The earlier dialog, if any, was already dismissed by its own callbacks.
                        // The field now points at this new one, which the listener below will
                        // dismiss.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();

                        // Google takes precedence whenever its flag is "1", whatever the Facebook
                        // and appnext flags say.
                        if (MyPreference.getGoogle().equals("1")) {
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());


                            // Here the close callback is declared first, but declaration order has
                            // no effect; the SDK calls the callbacks by event.
                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();


                                    Log.e("finalaa", "onAdClosed: ");
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Saving "now" means a tap 30 seconds later gives an elapsed
                                    // value of 30, which stays below any interval larger than 30
                                    // and so skips the ad.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.
                                    super.onAdFailedToLoad(loadAdError);
                                    // The failure path resets nothing, so repeated failures show
                                    // the dialog briefly on each tap until an ad is finally
                                    // closed.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    dialog.dismiss();
                                    // The same foreground check as in the other entries: the ad is
                                    // shown only while an activity of the app is at least started.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });


                        } else if (MyPreference.getFacebook().equals("1")) {
                            // Facebook is used only when the Google flag is not "1" and the
                            // Facebook flag is.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // After a Facebook dismissal the timer restarts before
                                    // MessageActivity opens.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // On error the user still reaches MessageActivity, without
                                    // waiting for any retry.
                                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // The dialog was dismissed just above, so the ad appears with
                                    // nothing over it.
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
                            }).build());
                        } else if (MyPreference.getenable_appnext_id().equals("1")) {
                            // The appnext page gets the "directmsg" tag instead of MessageActivity
                            // opening directly.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), QurekaInterActivity.class);
                            intent.putExtra("close", "directmsg");
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            sfun.setTimeVar("mytime", mytime_save);

                            startActivity(intent);


                        } else {
                            // No ad source is enabled, so the dialog is closed immediately and
                            // MessageActivity opens.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                            startActivity(intent);

                        }


                    } else {
                        // Inside the interval the entry opens MessageActivity with no dialog and
                        // no ad.
                        Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                        startActivity(intent);

                    }


                }
            });

            // The daily status entry uses the same gate and ad flow, with StatsCatActivity as the
            // target and "dailystatus" as the appnext tag.
            findViewById(R.id.daily_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A stored value ahead of the clock gives a negative difference, which is
                    // below any non-negative interval, so the else branch runs.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    if (elapsedSeconds >= Util.Time_interval) {

                        // Each eligible tap inflates ad_load_dialog anew; the dialog blocks
                        // further taps on the menu until a callback dismisses it.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();


                        // The Google flag is read again at tap time, not cached from onCreate, so
                        // a preference change is seen on the next tap.
                        if (MyPreference.getGoogle().equals("1")) {
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());

                            // Callbacks capture the final local ad for show() and reach the dialog
                            // through the field.
                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();


                                    Log.e("finalaa", "onAdClosed: ");
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The timer is reset before StatsCatActivity starts, so
                                    // returning to the menu finds a fresh interval.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.
                                    super.onAdFailedToLoad(loadAdError);
                                    // The dialog is dismissed before navigating, so it does not
                                    // remain on this activity behind the new screen.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    dialog.dismiss();
                                    // The show is skipped if the app moved to the background while
                                    // the ad was loading.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });


                        } else if (MyPreference.getFacebook().equals("1")) {
                            // A new Facebook interstitial is created per tap, like the Google one.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Dismissal is the only Facebook callback that writes
                                    // "mytime".
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // Errors send the user to StatsCatActivity with the timer
                                    // unchanged.
                                    Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // Shown directly from the load callback.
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
                            }).build());
                        } else if (MyPreference.getenable_appnext_id().equals("1")) {
                            // Only this branch and the SDK close paths update "mytime" before
                            // navigation.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), QurekaInterActivity.class);
                            // The "close" extra names the entry the appnext page was opened from.
                            intent.putExtra("close", "dailystatus");
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            sfun.setTimeVar("mytime", mytime_save);

                            startActivity(intent);


                        } else {
                            // No ad source is enabled: the dialog is dismissed immediately.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                            startActivity(intent);

                        }


                    } else {
                        // Inside the interval StatsCatActivity opens directly.
                        Intent intent = new Intent(getApplicationContext(), StatsCatActivity.class);
                        startActivity(intent);

                    }

                }
            });

            // The profile search entry uses the same flow, with ProfileActivity as the target and
            // "searchprofile" as the appnext tag.
            findViewById(R.id.search_profile).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The result is computed fresh on each tap from the stored value, so taps that
                    // skip the ad do not move the timer.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    if (elapsedSeconds >= Util.Time_interval) {

                        // The dialog replaces the field's previous value; because earlier dialogs
                        // are non-cancelable, they have already been dismissed by the time this
                        // tap can happen.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();


                        // Same source order as the other entries: Google, then Facebook, then
                        // appnext, then none.
                        if (MyPreference.getGoogle().equals("1")) {
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());

                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();


                                    Log.e("finalaa", "onAdClosed: ");
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The timer is restarted only once the user has closed the
                                    // Google ad.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.
                                    super.onAdFailedToLoad(loadAdError);


                                    // Failure still leads to ProfileActivity, so an ad problem
                                    // never blocks the feature.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    dialog.dismiss();
                                    // Checked against the whole process, not just this activity.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });


                        } else if (MyPreference.getFacebook().equals("1")) {
                            // The Facebook placement id is read from preferences at tap time.
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Dismissal restarts the timer, then the target opens.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // On error the dialog is closed and ProfileActivity opens with
                                    // the timer unchanged.
                                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // Shown right after the dialog is dismissed.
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
                            }).build());
                        } else if (MyPreference.getenable_appnext_id().equals("1")) {
                            // Dismissed before launch, so the dialog does not linger behind the
                            // appnext page.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), QurekaInterActivity.class);
                            intent.putExtra("close", "searchprofile");
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            // The timer is saved as if an ad had been shown.
                            sfun.setTimeVar("mytime", mytime_save);

                            startActivity(intent);


                        } else {
                            // No ad source is enabled: the dialog closes at once and
                            // ProfileActivity opens.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                            startActivity(intent);

                        }

                    } else {
                        // Inside the interval ProfileActivity opens immediately.
                        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                        startActivity(intent);

                    }


                }
            });

            // The web entry has Google and Facebook branches but no appnext branch. With only the
            // appnext flag on, it falls to the final else, opens WebActivity at once and leaves
            // "mytime" unchanged.
            findViewById(R.id.whats_web).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same elapsed-seconds formula as the other entries, read from the shared
                    // "mytime".
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    if (elapsedSeconds >= Util.Time_interval) {

                        // The dialog is shown before the flag checks, so even the no-ad branch
                        // briefly shows and dismisses it.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();


                        if (MyPreference.getGoogle().equals("1")) {
                            // The Google interstitial for the web entry is built and loaded like
                            // the others.
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());

                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();


                                    Log.e("finalaa", "onAdClosed: ");
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // A closed Google ad restarts the timer before WebActivity
                                    // opens.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                                    // Every path to WebActivity adds the extra "text" set to
                                    // "fromallwhatstool", so the target sees the same origin
                                    // however it was reached.
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.
                                    super.onAdFailedToLoad(loadAdError);


                                    // On failure the dialog is dismissed and WebActivity opens
                                    // with the same extra.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    dialog.dismiss();
                                    // The ad is shown only while the app is in the foreground.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });

                        } else if (MyPreference.getFacebook().equals("1")) {
                            // The Facebook branch is used when the Google flag is off and the
                            // Facebook flag is "1".
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The timer restarts on dismissal.
                                    sfun.setTimeVar("mytime", mytime_save);
                                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // On error the same extra is still passed to WebActivity.
                                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // Shown directly after load.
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
                            }).build());
                        } else {
                            // Reached when neither SDK flag is "1", including the case where only
                            // the appnext flag is set.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                            intent.putExtra("text", "fromallwhatstool");
                            startActivity(intent);
                        }
                    } else {
                        // Inside the interval WebActivity opens with the extra and no ad.
                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("text", "fromallwhatstool");
                        startActivity(intent);
                    }

                }
            });

            // The status saver entry mirrors the web entry: WhatsAppStatusActivity receives the
            // same "text" extra, and there is no appnext branch.
            findViewById(R.id.status_saver).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Shares "mytime" with every other entry, so an ad closed from any entry also
                    // quiets this one.
                    int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: " + elapsedSeconds);


                    if (elapsedSeconds >= Util.Time_interval) {

                        // The non-cancelable loading dialog appears only past the interval.
                        dialog = new Dialog(AllWhatsToos.this);
                        View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(dialogL);
                        dialog.setCancelable(false);
                        dialog.show();


                        if (MyPreference.getGoogle().equals("1")) {
                            // A fresh Google interstitial for the status saver entry.
                            final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                            Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            // The failure callback is declared first here; as elsewhere, order
                            // does not matter.
                            ad.setAdListener(new AdListener() {

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Code to be executed when an ad request fails.


                                    super.onAdFailedToLoad(loadAdError);


                                    // Failure opens WhatsAppStatusActivity without touching the
                                    // timer.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    Log.e("finalaa", "onAdClosed: ");
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // A closed ad restarts the interval for every entry.
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);


                                }

                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");

                                    dialog.dismiss();
                                    // Skips the show when no activity of the app is started.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }
                                    super.onAdLoaded();


                                }
                            });


                        } else if (MyPreference.getFacebook().equals("1")) {
                            // Facebook interstitial for this entry, used when only the Facebook
                            // flag among the two SDK flags is "1".
                            com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                            interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // Dismissal writes "now" to "mytime".
                                    sfun.setTimeVar("mytime", mytime_save);

                                    Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback

                                    dialog.dismiss();
                                    // On error WhatsAppStatusActivity opens with the timer
                                    // unchanged.
                                    Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                                    intent.putExtra("text", "fromallwhatstool");
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    // Show the ad
                                    dialog.dismiss();
                                    // Shown immediately after the dialog is closed.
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
                            }).build());
                        } else {
                            // Also reached when only the appnext flag is on, since this entry has
                            // no appnext branch.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                            intent.putExtra("text", "fromallwhatstool");
                            startActivity(intent);
                        }
                    } else {
                        // Inside the interval the target opens directly, with no dialog.
                        Intent intent = new Intent(getApplicationContext(), WhatsAppStatusActivity.class);
                        intent.putExtra("text", "fromallwhatstool");
                        startActivity(intent);
                    }

                }
            });

        } catch (Exception e) {
            // Reached for exceptions thrown during setup in onCreate; exceptions thrown later
            // inside a click listener are not caught here, because the listeners run after this
            // method returns.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }

    }


    /**
     * Starts an asynchronous Facebook native load. Only onAdLoaded acts; on error nothing is drawn
     * and the visible container stays empty, with no retry.
     */
    private void loadNativeAd() {
        // The ad is stored in the field before loading so that the load callback can check
        // identity against it.
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores any callback whose ad is not the one in the field, such as a load that
                // finishes after nativeAd was replaced or cleared.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is part of the load config, so it is attached before the request begins.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void inflateAd(NativeAd nativeAd) {

        // Drops any earlier view registration, so the ad is bound only to the views registered at
        // the end of this method.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the layout takes the container's layout params and
        // is then added explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        // Each call adds another child; inflateAd is called only from the load callback, once per
        // successful load of the current ad.
        nativeAdLayout.addView(adView);

        // Looked up across the whole window, so it resolves only after the inflated layout has
        // been attached just above.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a repeated call from stacking a second options view in the
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // These views are searched within the inflated ad layout only, so they must exist in
        // R.layout.facebook_native or the setters below throw.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // The sponsored label text comes from the ad itself, already translated.
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the body and
        // social text are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Fills the Google native slot, either from the static cache in Util.GoogleNativeBig or by
     * loading a new ad. While loading, a shimmer placeholder replaces the ad container.
     */
    private void loadNativeAdsimmer(final Activity activity) {
        final ShimmerFrameLayout shimmerLoadingView = findViewById(R.id.shimmer_view_container);
        final RelativeLayout linear_ads_shows = findViewById(R.id.linear_ads_shows);
        // Placeholder on, container hidden, before either branch runs; the cached branch undoes
        // this at once.
        shimmerLoadingView.setVisibility(View.VISIBLE);
        linear_ads_shows.setVisibility(View.GONE);
        shimmerLoadingView.startShimmer();
        // Util.GoogleNativeBig is shared across instances, so once filled, later openings of this
        // screen show the same ad with no request.
        if (Util.GoogleNativeBig == null) {
            // The native unit id is read from preferences for each new load.
            AdLoader.Builder builder = new AdLoader.Builder(activity, MyPreference.getGoogleNativ());
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // On arrival the shimmer stops, is hidden, and the real container is
                            // shown before it is filled.
                            shimmerLoadingView.stopShimmer();
                            shimmerLoadingView.setVisibility(View.GONE);
                            linear_ads_shows.setVisibility(View.VISIBLE);
                            // The ad is cached before populating, so the next opening of the
                            // screen reuses it.
                            Util.GoogleNativeBig = unifiedNativeAd;
                            // The ad view is found inside the container that was just made
                            // visible.
                            UnifiedNativeAdView adView = findViewById(R.id.ad_view);
                            populateUnifiedNativeAdView(Util.GoogleNativeBig, adView);
                        }
                    })
                    .withAdListener(new AdListener() {
                        // A click spends the cached ad. The cache is cleared, the placeholder
                        // returns, and the method runs again; with the cache now null it takes the
                        // load branch and requests a new ad.
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Util.GoogleNativeBig = null;
                            shimmerLoadingView.startShimmer();
                            shimmerLoadingView.setVisibility(View.VISIBLE);
                            linear_ads_shows.setVisibility(View.GONE);
                            loadNativeAdsimmer(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Util.GoogleNativeBig = null;
                            shimmerLoadingView.setVisibility(View.VISIBLE);
                            linear_ads_shows.setVisibility(View.GONE);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        } else {
            // Cached path: the same swap from placeholder to container, with no network request.
            shimmerLoadingView.stopShimmer();
            shimmerLoadingView.setVisibility(View.GONE);
            linear_ads_shows.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(Util.GoogleNativeBig, adView);
        }
    }

    /**
     * Binds a Google unified native ad to the given view: it registers each asset view, fills it,
     * and finally hands the ad to the view.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        // The media view is looked up inside the ad view, not the whole window.
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Registering the media view first lets getMediaView below report whether one was found.
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            // Media content is set only when a media view is registered.
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }


        // This call has no null check, so R.id.ad_media must exist in the ad layout.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // The headline, body and call-to-action views are registered before they are cast and
        // filled just below, which needs them to be a TextView and a Button.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad without an icon hides the icon view, so no stale image from an earlier ad remains.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // setNativeAd comes last, after every asset view is set and filled, so the library can
        // register those views with this ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Back never calls the superclass method, so this activity is not finished here; MainActivity
     * is started instead, sometimes after an interstitial.
     */
    @Override
    public void onBackPressed() {
        // The same elapsed-seconds gate as the menu entries, using the shared "mytime".
        int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
        Log.e("finalaa", "onClick: " + elapsedSeconds);


        // Past the interval, an ad is tried only when the image-change switch is "1"; otherwise,
        // or inside the interval, MainActivity opens at once.
        if (elapsedSeconds >= Util.Time_interval) {
            // This switch is checked only on back; the menu entries do not read it.
            if (MyPreference.getImg_change_swich().equals("1")) {

                // The dialog is non-cancelable, so further back presses do not close it while the
                // ad loads.
                dialog = new Dialog(AllWhatsToos.this);
                View dialogL = LayoutInflater.from(AllWhatsToos.this).inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(dialogL);
                dialog.setCancelable(false);
                dialog.show();
                // Back has Google and Facebook branches but no appnext branch; with only appnext
                // on, it goes to the final else.
                if (MyPreference.getGoogle().equals("1")) {
                    final InterstitialAd ad = new InterstitialAd(AllWhatsToos.this);
                    Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                    ad.setAdUnitId(MyPreference.getGoogleInter());
                    ad.loadAd(new AdRequest.Builder().build());


                    ad.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Code to be executed when an ad request fails.
                            super.onAdFailedToLoad(loadAdError);
                            // On failure the dialog closes and MainActivity opens, with the timer
                            // unchanged.
                            dialog.dismiss();
                            Intent intent = new Intent(AllWhatsToos.this, MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();


                            Log.e("finalaa", "onAdClosed: ");
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            // A closed ad restarts the timer for back presses and menu taps alike.
                            sfun.setTimeVar("mytime", mytime_save);


                            // Back uses this activity as the Intent context, while the menu
                            // entries use the application context; either only names the
                            // component.
                            Intent intent = new Intent(AllWhatsToos.this, MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e("finalaa", "onAdLoaded: ");

                            dialog.dismiss();
                            // Shown only while an activity of the app is at least started.
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                ad.show();
                            }
                            super.onAdLoaded();


                        }
                    });


                } else if (MyPreference.getFacebook().equals("1")) {
                    // The Facebook interstitial for back is built with the same placement id as
                    // the menu entries.
                    com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(AllWhatsToos.this, MyPreference.getFacebookInterId());

                    interstitialAds.loadAd(interstitialAds.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            int mytime_save = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            // Dismissal restarts the timer before returning to MainActivity.
                            sfun.setTimeVar("mytime", mytime_save);

                            Intent intent = new Intent(AllWhatsToos.this, MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback

                            dialog.dismiss();

                            // Errors still lead to MainActivity.
                            Intent intent = new Intent(AllWhatsToos.this, MainActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            // Show the ad
                            dialog.dismiss();
                            // Shown as soon as it loads, right after the dialog is dismissed.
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
                    }).build());
                } else {
                    // Neither SDK flag is "1": the dialog was shown only to be dismissed at once.
                    dialog.dismiss();
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
            } else {
                // The image-change switch is off, so there is no dialog and no ad.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        } else {


            // Inside the interval MainActivity opens directly.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
