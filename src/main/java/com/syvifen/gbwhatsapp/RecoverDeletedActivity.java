/*
 * Hosts a screen with two buttons. One leads to the deleted-message options screen and the other
 * to the recovered-downloads screen, and an interstitial ad is put in front of either move once
 * enough time has passed. Flags read from MyPreference choose the ad network in a fixed order:
 * Google first, then Facebook, then appnext. The same order picks which native ad fills the page
 * in onCreate. Both buttons and the back key read the seconds-based stamp that sfun stores under
 * "mytime" to decide whether to try an ad. That stamp is rewritten only after an ad is closed or
 * the appnext screen is opened. A non-cancelable loading dialog covers the screen while an
 * interstitial loads, and the ad callbacks close it and start the next screen.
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
 * Every navigation out of this screen goes through the same interval check and network order. Only
 * the target screen and its extras differ between the buttons and the back key.
 */
public class RecoverDeletedActivity extends AppCompatActivity {

    /**
     * One loading dialog is shared by both buttons and the back key, and each trigger replaces it.
     * The ad callbacks read this field when they fire, so they dismiss whichever dialog was
     * created last.
     */
    private Dialog dialog;
    /**
     * Holds the "mytime" stamp, counted in whole seconds since the epoch, which every ad interval
     * check in this class reads.
     */
    private SFun sfun;
    /**
     * The Facebook native ad requested most recently. Its load callback compares the loaded ad
     * against this field to ignore any other ad.
     */
    private NativeAd nativeAd;
    /**
     * Looked up again on every inflateAd call, and the inflated Facebook layout is added into it.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView,adView3;
    /**
     * Shown only when neither Google nor Facebook is enabled and the appnext flag is on.
     */
    private ImageView qureka;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme supplies no action bar, and the catch
        // lets the screen open without one.
        try{getSupportActionBar().hide();}catch (NullPointerException e){}
        setContentView(R.layout.activity_recover_deleted);
        // Any exception while wiring the screen is caught at the end, which opens MainActivity and
        // closes this screen instead of leaving a half-built page.
        try {


            qureka=findViewById(R.id.qureka);
            sfun=new SFun(this);
            // Flags are compared with the string "1" and tested in order, so when several are on
            // only the first match loads a native ad.
            if (MyPreference.getGoogle().equals("1")) {
                findViewById(R.id.bignative).setVisibility(View.VISIBLE);

                // Reveals the Google native container before loading, so the shimmer placeholder
                // inside it is visible during the request.
                loadNativeAdsimmer(this);
            }else if(MyPreference.getFacebook().equals("1")){
                // The Facebook container is made visible at once and stays empty until
                // loadNativeAd gets an ad.
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

                loadNativeAd();

            }else if(MyPreference.getenable_appnext_id().equals("1")){
                qureka.setVisibility(View.VISIBLE);
                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the image opens a custom tab through MainActivity instead of
                        // loading any ad here.
                        MainActivity.openChromeCustomTabUrl(RecoverDeletedActivity.this);
                    }
                });
            }



            findViewById(R.id.recover_deleted_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Current time in whole seconds, cast to int to match the unit stored under
                    // "mytime". For example, a stamp of 1000 and a tap at 1090 give 90.
                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int calculatetime=time-sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: "+calculatetime );

                    // With an interval of, say, 60, the 90 seconds above passes and an ad is
                    // attempted. At 30 seconds the else branch opens the options screen straight
                    // away.
                    if (calculatetime>=Util.Time_interval){

                        dialog = new Dialog(RecoverDeletedActivity.this );
                        View views = LayoutInflater.from(RecoverDeletedActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(views);
                        // Made non-cancelable so the user cannot close the wait and tap again
                        // while the ad request is pending.
                        dialog.setCancelable(false);
                        dialog.show();

                        if (MyPreference.getGoogle().equals("1")) {
                            // A new ad object is made for each tap, and the final local lets the
                            // listener call show on it.
                            final InterstitialAd ad = new InterstitialAd(RecoverDeletedActivity.this);
                            Log.e("runaaaaa: ",""+MyPreference.getGoogleInter() );
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            // Each request is built fresh with default targeting.
                            ad.loadAd(new AdRequest.Builder().build());
                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    // The dialog is closed before show so it does not remain
                                    // behind the ad.
                                    dialog.dismiss();
                                    // The ad is shown only while the app process is at least
                                    // STARTED, so it is not displayed once the user has left the
                                    // app.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }

                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // A failed load still takes the user to the options screen and
                                    // leaves the "mytime" stamp unchanged, so the next tap tries
                                    // an ad again.
                                    super.onAdFailedToLoad(loadAdError);
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                                    // The "text" extra of "deleteOption" is passed on every path
                                    // to the options screen from this button.
                                    intent.putExtra("text", "deleteOption");
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    Log.e("finalaa", "onAdClosed: ");

                                    // The stamp is renewed here, after the ad was shown and
                                    // closed, which starts a new interval before the next ad.
                                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.setTimeVar("mytime",time);
                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                                    intent.putExtra("text", "deleteOption");
                                    startActivity(intent);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            // Builds the Facebook interstitial with the configured placement id,
                            // and onAdLoaded calls show once it is ready.
                            final com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    // Same rule as the Google branch: the stamp is
                                                    // renewed on dismissal, then the options screen
                                                    // opens. The loading dialog was already closed in
                                                    // onAdLoaded.
                                                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    sfun.setTimeVar("mytime",time);
                                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                                                    intent.putExtra("text", "deleteOption");
                                                    startActivity(intent);

                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Mirrors the Google failure: the dialog is closed,
                                                    // no stamp is written, and the options screen opens.
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                                                    intent.putExtra("text", "deleteOption");
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    // Show the ad
                                                    dialog.dismiss();
                                                    // show is called straight from the load callback,
                                                    // with no lifecycle check as in the Google branch.
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }
                                            })
                                            .build());
                        }
                        else if (MyPreference.getenable_appnext_id().equals("1")) {
                            // No ad request is made here. The dialog is closed at once, the stamp
                            // is renewed before leaving, and QurekaInterActivity opens with
                            // "close" set to "deleteOption".
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), QurekaInterActivity.class);
                            intent.putExtra("close", "deleteOption");
                            // Refreshes the local time so the stored stamp matches the moment this
                            // screen is opened.
                            time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

                            sfun.setTimeVar("mytime",time);

                                startActivity(intent);
                        }
                        else {
                            // With no ad network enabled, the dialog shown just above is removed
                            // immediately and the options screen opens.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                            intent.putExtra("text", "deleteOption");
                            startActivity(intent);
                        }


                    }else {

                        // The interval has not yet passed, so the options screen opens without any
                        // dialog or ad and the stamp is left untouched.
                        Intent intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
                        intent.putExtra("text", "deleteOption");
                        startActivity(intent);

                    }

                }
            });

            // Follows the same interval check and network order as the recover button. Every path
            // here opens RecoverDownloadsActivity with a fixed empty-state message and a "button"
            // extra of "recoverDownload". There is no appnext branch, so with only that flag on
            // the plain navigation runs after the dialog is closed.
            findViewById(R.id.download_recoverd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int calculatetime=time-sfun.getTimeVar("mytime");
                    Log.e("finalaa", "onClick: "+calculatetime );

                    // Compared against the same shared stamp, so an ad closed from either button
                    // also delays the next ad on the other.
                    if (calculatetime>=Util.Time_interval){

                        dialog = new Dialog(RecoverDeletedActivity.this );
                        View views = LayoutInflater.from(RecoverDeletedActivity.this).inflate(R.layout.ad_load_dialog, null);
                        dialog.setContentView(views);
                        dialog.setCancelable(false);
                        dialog.show();

                        if (MyPreference.getGoogle().equals("1")) {
                            final InterstitialAd ad = new InterstitialAd(RecoverDeletedActivity.this);
                            Log.e("runaaaaa: ",""+MyPreference.getGoogleInter() );
                            ad.setAdUnitId(MyPreference.getGoogleInter());
                            ad.loadAd(new AdRequest.Builder().build());
                            ad.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    Log.e("finalaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ad.show();
                                    }

                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // A failure still navigates and leaves the stamp as it was.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    intent.putExtra("Text", "You don't have any thing to download.");
                                    intent.putExtra("button", "recoverDownload");
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    Log.e("finalaa", "onAdClosed: ");

                                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    // The stamp is renewed only after the ad was closed, as on the
                                    // recover button.
                                    sfun.setTimeVar("mytime",time);
                                    Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                    intent.putExtra("Text", "You don't have any thing to download.");
                                    intent.putExtra("button", "recoverDownload");
                                    startActivity(intent);
                                }
                            });
                        } else if (MyPreference.getFacebook().equals("1")) {
                            final com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDeletedActivity.this, MyPreference.getFacebookInterId());
                            interstitialAds.loadAd(
                                    interstitialAds.buildLoadAdConfig()
                                            .withAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                                    // Renewing the stamp on dismissal starts the
                                                    // interval again for both buttons and the back key.
                                                    sfun.setTimeVar("mytime",time);
                                                    Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    intent.putExtra("Text", "You don't have any thing to download.");
                                                    intent.putExtra("button", "recoverDownload");
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // The error path closes the dialog and navigates
                                                    // without renewing the stamp.
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                                                    intent.putExtra("Text", "You don't have any thing to download.");
                                                    intent.putExtra("button", "recoverDownload");
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Interstitial ad is loaded and ready to be displayed
                                                    // Show the ad
                                                    dialog.dismiss();
                                                    interstitialAds.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }
                                            })
                                            .build());
                        }
                        else {
                            // Reached when neither Google nor Facebook is on; the dialog is closed
                            // and the downloads screen opens directly.
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                            intent.putExtra("Text", "You don't have any thing to download.");
                            intent.putExtra("button", "recoverDownload");
                            startActivity(intent);
                        }


                    }else {

                        // Inside the interval, the downloads screen opens directly with the same
                        // extras as the ad paths.
                        Intent intent = new Intent(getApplicationContext(), RecoverDownloadsActivity.class);
                        intent.putExtra("Text", "You don't have any thing to download.");
                        intent.putExtra("button", "recoverDownload");
                        startActivity(intent);

                    }

                }
            });
        }catch (Exception e){
            // Falls back to the main screen and finishes this one, so a failure during setup does
            // not leave a broken page open.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
}


    /**
     * Requests a Facebook native ad and renders it through inflateAd once it loads. Errors are
     * ignored, so the container stays empty.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(RecoverDeletedActivity.this, MyPreference.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad that is not the one currently held in the field.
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
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration before the ad is bound to new views.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the layout parameters come from the container, then
        // added explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The choices container is cleared before the AdOptionsView is added at index 0, so
        // repeated inflation does not stack several of them.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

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
        // The call-to-action button is made INVISIBLE rather than GONE when the ad has none, so it
        // keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the body and
        // social-context text are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Links the ad with the whole layout plus its media and icon views for impression and
        // click handling.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Shows a shimmer placeholder while a Google native ad loads, then swaps it for the ad view.
     * The ad is cached in the static Util.GoogleNativeBig, so while that field holds an ad it is
     * rendered at once with no new request.
     */
    private void loadNativeAdsimmer(final Activity activity) {
        final ShimmerFrameLayout shimmerLoadingView = findViewById(R.id.shimmer_view_container);
        final RelativeLayout linear_ads_shows = findViewById(R.id.linear_ads_shows);

        shimmerLoadingView.setVisibility(View.VISIBLE);
        linear_ads_shows.setVisibility(View.GONE);

        // Shimmer starts before the cache check; the cached branch stops it again straight away.
        shimmerLoadingView.startShimmer();

        if (Util.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, MyPreference.getGoogleNativ());
            AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    shimmerLoadingView.stopShimmer();
                    shimmerLoadingView.setVisibility(View.GONE);
                    linear_ads_shows.setVisibility(View.VISIBLE);
                    // Storing the ad in the static field lets later calls, on this or any screen
                    // reading it, reuse it instead of loading again.
                    Util.GoogleNativeBig = unifiedNativeAd;
                    UnifiedNativeAdView unifiedNativeAdView = findViewById(R.id.ad_view);
                    populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedNativeAdView);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the cache stays empty and the shimmer keeps running in place of
                    // the ad; no retry is made here.
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click clears the cache and starts a fresh load, so the clicked ad is
                    // replaced rather than reused. The recursive call re-enters the null branch
                    // because the field was just cleared.
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.startShimmer();
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);
                    loadNativeAdsimmer(activity);
                }
            }).build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } else {

            // Cached path: the placeholder is hidden and the stored ad is bound to the same view
            // the loader would use.
            shimmerLoadingView.stopShimmer();
            shimmerLoadingView.setVisibility(View.GONE);
            linear_ads_shows.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedNativeAdView);
        }
    }

    /**
     * Binds a loaded Google native ad to the given UnifiedNativeAdView. The media, headline, body,
     * call-to-action and icon views are registered by id and filled from the ad, and setNativeAd
     * is called last so the view is bound after its children are set.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // Crop scaling fills the media box and trims the edges of images whose aspect ratio
        // differs from it.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The getters below cast to TextView, Button and ImageView, so the layout views with these
        // ids must be of those types.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon view is hidden when the ad supplies no icon and made visible otherwise, since
        // the same view may later show a different cached ad.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Back uses the same stamp but also requires the Img_change_swich flag, and when either check
     * fails it opens AllWhatsToos directly. The superclass is never called, so the key does not
     * finish this screen.
     */
    @Override
    public void onBackPressed() {
        int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        int calculatetime=time-sfun.getTimeVar("mytime");
        Log.e("finalaa", "onClick: "+calculatetime );

        // Both conditions must hold; with the flag off, no ad is tried however much time has
        // passed.
        if (calculatetime>=Util.Time_interval && MyPreference.getImg_change_swich().equals("1")){

            dialog = new Dialog(this);
            View views = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
            dialog.setContentView(views);
            dialog.setCancelable(false);
            dialog.show();

            // Checks Google, then Facebook, as the buttons do; there is no appnext branch on this
            // path.
            if (MyPreference.getGoogle().equals("1")) {
                final InterstitialAd ad = new InterstitialAd(this);
                Log.e("runaaaaa: ",""+MyPreference.getGoogleInter() );
                ad.setAdUnitId(MyPreference.getGoogleInter());
                ad.loadAd(new AdRequest.Builder().build());
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.e("finalaa", "onAdLoaded: ");
                        dialog.dismiss();
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            ad.show();
                        }

                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        dialog.dismiss();
                        // Here the Intent uses the activity as context rather than the application
                        // context used by the buttons.
                        Intent intent = new Intent(RecoverDeletedActivity.this, AllWhatsToos.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        Log.e("finalaa", "onAdClosed: ");

                        int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        // Renews the shared stamp, so the buttons also wait a full interval after
                        // an ad shown on back.
                        sfun.setTimeVar("mytime",time);
                        Intent intent = new Intent(RecoverDeletedActivity.this, AllWhatsToos.class);
                        startActivity(intent);
                    }
                });
            } else if (MyPreference.getFacebook().equals("1")) {
                final com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(this, MyPreference.getFacebookInterId());
                interstitialAds.loadAd(
                        interstitialAds.buildLoadAdConfig()
                                .withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        int time=(int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                        // The stamp is renewed on dismissal before AllWhatsToos
                                        // opens, matching the Google path.
                                        sfun.setTimeVar("mytime",time);
                                        Intent intent = new Intent(RecoverDeletedActivity.this, AllWhatsToos.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(RecoverDeletedActivity.this, AllWhatsToos.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        // Show the ad
                                        dialog.dismiss();
                                        interstitialAds.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }
                                })
                                .build());
            }  else {
                // With neither network enabled, the dialog is closed and the tools screen opens at
                // once.
                dialog.dismiss();
                startActivity(new Intent(RecoverDeletedActivity.this, AllWhatsToos.class));
            }


        }else
        startActivity(new Intent(RecoverDeletedActivity.this,AllWhatsToos.class));



    }
}
