/*
 * Shows one recovery category screen, taking its image from the "button" intent extra and its
 * caption from the "Text" extra. It fills an ad slot chosen by preference flags: the Google native
 * ad first, then the Facebook native ad, then a tappable image that opens a custom tab. Back press
 * goes to RecoverDeletedActivity for "recoverDownload" and to RecoverDeletedOptionActivity
 * otherwise, and may first show an interstitial. The interstitial shows only when enough seconds
 * have passed since the last one closed, measured from SFun's stored "mytime" value, which each ad
 * close resets. A loading dialog covers the wait and is dismissed when the ad loads or fails.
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

public class RecoverDownloadsActivity extends AppCompatActivity {


    /**
     * Key from the "button" extra; onCreate uses it to pick the image and onBackPressed uses it to
     * pick the destination.
     */
    String button;
    private ImageView images_main;
    private TextView texactivity;
    private ImageView qureka;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private LinearLayout adView3;
    /**
     * Loading dialog shown while an interstitial loads; the ad callbacks dismiss it.
     */
    private Dialog dialog;
    /**
     * Holds the "mytime" timestamp, in seconds, that throttles interstitials.
     */
    private SFun sfun;
    /**
     * Current Facebook native ad, kept in a field so the load callback can compare the ad it
     * receives against it.
     */
    private NativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getSupportActionBar returns null when the theme has no action bar; the catch absorbs
            // that case.
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_recover_downloads);
        try {
            qureka=findViewById(R.id.qureka);
            sfun = new SFun(this);

            Intent intent = getIntent();
            String txt = intent.getStringExtra("Text");
            button = intent.getStringExtra("button");
            // Only one ad source is set up, in priority order: if the Google flag is "1", the
            // other flags are not checked even when they are also "1".
            if (MyPreference.getGoogle().equals("1"))
            {
                findViewById(R.id.bignative).setVisibility(View.VISIBLE);
                loadNativeAdsimmer(this);
            } else if (MyPreference.getFacebook().equals("1"))
            {
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                loadNativeAd();
            }else
            if (MyPreference.getenable_appnext_id().equals("1")) {
                qureka.setVisibility(View.VISIBLE);
                    qureka.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MainActivity.openChromeCustomTabUrl(RecoverDownloadsActivity.this);
                        }
                    });
                }


            images_main=findViewById(R.id.images_main);
            texactivity=findViewById(R.id.texactivity);

            // Each known key sets its own drawable, and all of them set the same caption; an
            // unknown key leaves the layout's defaults.
            if (button.equals("recoverDownload")){
                images_main.setImageResource(R.drawable.recover_deleted_icon);
                texactivity.setText(txt);

            } else if (button.equals("recoverPhoto")){
                images_main.setImageResource(R.drawable.image);
                texactivity.setText(txt);

            } else if (button.equals("recoverAudio")){
                images_main.setImageResource(R.drawable.voice);
                texactivity.setText(txt);

            } else if (button.equals("recoverVideo")){
                images_main.setImageResource(R.drawable.video);
                texactivity.setText(txt);

            } else if (button.equals("recoverContacts")){
                images_main.setImageResource(R.drawable.chat);
                texactivity.setText(txt);

            } else if (button.equals("recoverDocuments")){
                images_main.setImageResource(R.drawable.document);
                texactivity.setText(txt);

            } else if (button.equals("recoverMessage")){
                images_main.setImageResource(R.drawable.message_on_whats);
                texactivity.setText(txt);

            }

        } catch (Exception e) {
            // Any exception above, including equals on a null "button" extra, lands here and
            // replaces this screen with MainActivity.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();

        }

    }


    /**
     * Requests a Facebook native ad; inflateAd runs only from the load callback, and errors leave
     * the container empty.
     */
    private void loadNativeAd() {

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
                // Ignores a callback for any ad other than the one held in the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the ad's views inside native_ad_container and registers them; only the title and
     * call-to-action button are passed as clickable views, and the media and icon are passed
     * separately.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Detaches any views registered earlier for this ad before new ones are registered.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        // Inflated with attachToRoot false so the layout params come from the container, then
        // added explicitly.
        nativeAdLayout.addView(adView);



        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Cleared first so that repeated inflation keeps a single options view.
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
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the ad view and clicked views to make the ad clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Shows a shimmer placeholder until a Google native ad is ready. An ad already cached in
     * Util.GoogleNativeBig is shown at once; otherwise a new one is loaded, cached and shown. A
     * click clears the cache and calls this method again to load a fresh ad, and a failure clears
     * the cache and leaves the placeholder visible.
     */
    private void loadNativeAdsimmer(final Activity act) {
        final ShimmerFrameLayout shimmerLoadingView = findViewById(R.id.shimmer_view_container);
        final RelativeLayout linear_ads_shows = findViewById(R.id.linear_ads_shows);
        shimmerLoadingView.setVisibility(View.VISIBLE);
        linear_ads_shows.setVisibility(View.GONE);
        shimmerLoadingView.startShimmer();
        if (Util.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(act, MyPreference.getGoogleNativ());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    shimmerLoadingView.stopShimmer();
                    shimmerLoadingView.setVisibility(View.GONE);
                    linear_ads_shows.setVisibility(View.VISIBLE);
                    // Cached so that a later call of this method reuses the ad without a new
                    // request.
                    Util.GoogleNativeBig = unifiedNativeAd;
                    UnifiedNativeAdView  unifiedAdView = findViewById(R.id.ad_view);
                    populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedAdView);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.startShimmer();
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);
                    // With the cache now null, this call takes the load branch again.
                    loadNativeAdsimmer(act);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);
                }
            });

            builder.build().loadAd(new AdRequest.Builder().build());

        } else {
            shimmerLoadingView.stopShimmer();
            shimmerLoadingView.setVisibility(View.GONE);
            linear_ads_shows.setVisibility(View.VISIBLE);
            UnifiedNativeAdView  unifiedAdView = findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(Util.GoogleNativeBig, unifiedAdView);
        }
    }

    /**
     * Binds the headline, body, call-to-action, icon and media from the ad into the given view's
     * children, then hands the ad to the view.
     */
    public  void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is set only when the layout has a media view.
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

        // The icon isn't guaranteed to be present, so check before trying to display it.

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Called last, after all asset views are registered on adView.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Never calls super, so this activity is not finished here; leaving happens by starting the
     * target activity, after an interstitial when one is due.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (button.equals("recoverDownload")){
            intent = new Intent(getApplicationContext(), RecoverDeletedActivity.class);
        }else {
            intent = new Intent(getApplicationContext(), RecoverDeletedOptionActivity.class);
        }
        // Seconds since the last interstitial closed. A stored value of 0 means never shown, which
        // yields the whole epoch seconds and passes the check. Example: stored 1000, now 1090
        // gives 90, shown if Util.Time_interval <= 90.
        int elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sfun.getTimeVar("mytime");
        Log.e("finalaa", "onClick: " + elapsedSeconds);
        // Both conditions must hold, enough elapsed seconds and the image switch flag set to "1";
        // otherwise navigation happens at once.
        if (elapsedSeconds >= Util.Time_interval && MyPreference.getImg_change_swich().equals("1")) {

            dialog = new Dialog(this);
            View v = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
            dialog.setContentView(v);
            // Not cancelable, so the user waits until a callback dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            if (MyPreference.getGoogle().equals("1")) {
                final InterstitialAd ad = new InterstitialAd(RecoverDownloadsActivity.this);
                Log.e("runaaaaa: ", "" + MyPreference.getGoogleInter());
                ad.setAdUnitId(MyPreference.getGoogleInter());
                ad.loadAd(new AdRequest.Builder().build());
                ad.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        Log.e("finalaa", "onAdLoaded: ");
                        dialog.dismiss();
                        // Shows only while the app process is at least STARTED, so no ad appears
                        // while the app is in the background.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            ad.show();
                        }
                        super.onAdLoaded();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        dialog.dismiss();
                        // On failure the timer is not reset, so the next back press tries again.
                        startActivity(intent);
                    }


                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.e("finalaa", "onAdClosed: ");
                        // Epoch seconds cast to int to match setTimeVar; the next back press
                        // measures elapsed time from this value.
                        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        sfun.setTimeVar("mytime", currentTime);
                        startActivity(intent);
                    }
                });
            } else if (MyPreference.getFacebook().equals("1")) {
                // Same flow through the Facebook SDK: dismiss the dialog and show the ad on load,
                // and navigate on error or after dismissal.
                final com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(RecoverDownloadsActivity.this, MyPreference.getFacebookInterId());
                // Create Listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        sfun.setTimeVar("mytime", currentTime);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        dialog.dismiss();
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
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                interstitialAds.loadAd(
                        interstitialAds.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else {
                // Neither interstitial flag is "1", so the dialog closes right away and navigation
                // proceeds.
                dialog.dismiss();
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }



}
