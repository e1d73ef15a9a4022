/*
 * Runs a screen where the user picks a country code and types a number, then either opens a
 * WhatsApp chat link for it or opens a new-contact form with it filled in. onCreate picks one ad
 * source from the string flags in MyPreference, checking the Google flag, then the Facebook flag,
 * then getenable_appnext_id, and shows a native ad or an image link to match. A loaded Google
 * native ad is kept in the static Util.GoogleNativeBig, so later calls reuse it instead of
 * requesting again. On back press, the seconds stored under "mytime" in SFun are compared with
 * Util.Time_interval to decide whether an interstitial comes before opening AllWhatsToos.
 */
package com.syvifen.gbwhatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageActivity extends Activity {
    /**
     * Facebook native ad of the current request; onAdLoaded compares the callback's ad with this
     * field so only this request gets inflated.
     */
    private NativeAd nativeAd;
    /**
     * Container found by id in inflateAd; each inflated Facebook layout is added to it.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
 /**
  * Assigned only in buttonsave_Click; the other handlers look the field up into local variables of
  * the same name.
  */
 private EditText input_text;
    private LinearLayout adView3;
    private Button buttonsave;
    private Button button_clear;
    private ImageView qureka;
    /**
     * Progress dialog made on each back press that tries an interstitial; the ad callbacks dismiss
     * whichever instance this field holds then.
     */
    private Dialog dialog;
    private Button button_msgon_whatsapp;
    /**
     * Read and written only in onBackPressed and the interstitial callbacks to keep the "mytime"
     * value in seconds.
     */
    private SFun sfun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        // All wiring sits in one try; MyPreference getters return null for a key never written, so
        // equals on such a value throws here and control goes to the catch below.
        try {
            qureka=findViewById(R.id.qureka);
               // The three ad branches are exclusive and checked in order; if none of the flags is
               // "1", none of the three ad views is made visible here.
               sfun = new SFun(this);
            //Native Load
            if (MyPreference.getGoogle().equals("1")){
                findViewById(R.id.bignative).setVisibility(View.VISIBLE);

                // The method also hides the ad layout and runs the shimmer until an ad is ready or
                // taken from the cache.
                loadNativeAdsimmer(this);

            }
            else if (MyPreference.getFacebook().equals("1")) {
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

                // Loading is asynchronous; the container shown above stays empty until onAdLoaded
                // inflates the ad into it.
                loadNativeAd();
            }else if (MyPreference.getenable_appnext_id().equals("1")){
                qureka.setVisibility(View.VISIBLE);
                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.openChromeCustomTabUrl(MessageActivity.this);

                    }
                });

            }

            // Each of the three buttons forwards to a private handler that reads the number field
            // again by id.
            button_msgon_whatsapp = findViewById(R.id.button_msgon_whatsapp);
            button_msgon_whatsapp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    button_msgon_whatsapp_Click();
                }
            });
            buttonsave = findViewById(R.id.buttonsave);
            buttonsave.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    buttonsave_Click();
                }
            });
            button_clear = findViewById(R.id.button_clear);
            button_clear.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    button_clear_Click();
                }
            });


        } catch (Exception e) {
            // Any failure while wiring the screen opens MainActivity instead and finishes this
            // activity, so it does not stay underneath.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * Empties the number field only; the country picker keeps its selection.
     */
    private void button_clear_Click() {
        EditText input_text =findViewById(R.id.input_text); input_text.setText("");
    }

    /**
     * Starts a contacts app's new-contact screen with the number filled in, or shows an error
     * dialog. Only an empty field is rejected, so text of spaces goes through.
     */
    private void buttonsave_Click() {

        if (((EditText)findViewById(R.id.input_text)).getText().toString().isEmpty()){
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this);
            errorBuilder.setCancelable(true);
            errorBuilder.setTitle( "Error" );
            errorBuilder.setMessage( "Please Enter A Number");
            AlertDialog errorDialog = errorBuilder.create();
            // The window exists only after create, so gravity is set between create and show.
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.show();

        }else {
            // ACTION_INSERT with the raw-contact MIME type asks for a new-contact form; the PHONE
            // extra fills it. Example: picker code 44 and field text "20123" give "+4420123".
            Intent i = new Intent(Intent.ACTION_INSERT);
            i.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            input_text = findViewById(R.id.input_text);
            CountryCodePicker ccp = findViewById(R.id.ccp);
            // The picker's country code with a leading plus comes first, and the field text is
            // appended as typed, without trimming.
            i.putExtra(ContactsContract.Intents.Insert.PHONE, ccp.getSelectedCountryCodeWithPlus() + input_text.getText());
            startActivity(i);
        }
    }

    /**
     * Opens a click-to-chat URL built from the picker's full number, but only when the WhatsApp
     * package is found; otherwise a toast is shown. An empty field gets the same error dialog as
     * the save button.
     */
    private void button_msgon_whatsapp_Click() {
        EditText input_text =findViewById(R.id.input_text);
        if (input_text.getText().toString().isEmpty()){
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this);
            errorBuilder.setCancelable(true);
            errorBuilder.setTitle( "Error" );
            errorBuilder.setMessage( "Please Enter A Number");
            AlertDialog errorDialog = errorBuilder.create();
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.show();

        }else {
            CountryCodePicker ccp = findViewById(R.id.ccp);

            // Binding the field lets getFullNumber join the selected code with the typed digits,
            // so this call must come before it. The result has no leading plus: code 44 with
            // "20123" gives "4420123".
            ccp.registerCarrierNumberEditText(input_text);
            String isd=ccp.getFullNumber();
            // WhatsApp counts as installed if its package info can be read
            boolean installed = true;
            try {
                // A package that is not installed makes getPackageInfo throw
                // NameNotFoundException, which clears the flag; GET_ACTIVITIES only changes what
                // info is returned.
                getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            if (installed){
                // The number is appended to the query as produced above, with no extra encoding.
                String url = "https://api.whatsapp.com/send?phone="+isd;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }else {
                Toast.makeText(this,"Whatsapp is not installed on your device",Toast.LENGTH_SHORT).show();
            }

        }
    }

    //Load native facebook
    private void loadNativeAd() {

        // Uses the stored Facebook native placement id. onError does nothing, so on failure the
        // container stays visible and empty.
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
                // Ignore callbacks for an ad other than the current one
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
            }
        };
        // The listener goes in through the load config; callbacks arrive after this method
        // returns.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * unregisterView first drops any earlier view registration of this ad. Each call inflates a
     * fresh layout and adds it to the container without removing earlier ones.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the container gets the layout parameters while the view is
        // added once, explicitly, on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Looked up through the activity after addView, so ids inside the just-attached layout can
        // be found.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Clearing first leaves a single options view, placed at index 0.
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks; the media and icon views are
        // passed to the SDK separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }



    //Native Shimmer Load
    private void loadNativeAdsimmer(final Activity activity) {
        // Shows a shimmer placeholder while a Google native ad loads, then swaps it for the ad
        // layout. When Util.GoogleNativeBig already holds an ad, it is shown at once and no
        // request is made.
        final ShimmerFrameLayout shimmerLoadingView;
        final RelativeLayout linear_ads_shows;
        shimmerLoadingView = findViewById(R.id.shimmer_view_container);
        linear_ads_shows = findViewById(R.id.linear_ads_shows);
        shimmerLoadingView.setVisibility(View.VISIBLE);
        linear_ads_shows.setVisibility(View.GONE);
        shimmerLoadingView.startShimmer();
        if (Util.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, MyPreference.getGoogleNativ());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    shimmerLoadingView.stopShimmer();
                    shimmerLoadingView.setVisibility(View.GONE);
                    linear_ads_shows.setVisibility(View.VISIBLE);
                    // Caching the ad in the static field makes later calls take the else branch
                    // below.
                    Util.GoogleNativeBig = nativeAd;
                    UnifiedNativeAdView adView = findViewById(R.id.ad_view);
                    populateUnifiedNativeAdView(Util.GoogleNativeBig, adView);
                }

            });

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // A clicked ad is dropped and a new one is loaded
                    super.onAdClicked();
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.startShimmer();
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);

                    // With the cache cleared, the recursive call takes the loading branch and
                    // sends a new request; it sets the same shimmer state again.
                    loadNativeAdsimmer(activity);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    // The shimmer view stays visible with its animation still running, and no new
                    // request is made.
                    Util.GoogleNativeBig = null;
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    linear_ads_shows.setVisibility(View.GONE);

                }
            });

            // One request per call; the native callback above runs once the ad arrives.
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            shimmerLoadingView.stopShimmer();
            shimmerLoadingView.setVisibility(View.GONE);
            linear_ads_shows.setVisibility(View.VISIBLE);

            UnifiedNativeAdView adView = findViewById(R.id.ad_view);
            populateUnifiedNativeAdView(Util.GoogleNativeBig, adView);
        }
    }

    /**
     * Registers each asset view with the ad view, fills the text views from the ad, then calls
     * setNativeAd last so the ad is bound to views already in place.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        com.google.android.gms.ads.formats.MediaView  mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // getMediaView returns what was just set, so this test fails only when the layout has no
        // ad_media view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // CENTER_CROP fills the media area, cropping the image edges.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon may be missing, so it is hidden in that case.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Binding last lets the SDK track impressions and clicks on all the asset views set above.
        adView.setNativeAd(nativeAd);

    }
    //Interstitial Ads
    @Override
    public void onBackPressed() {
        // Epoch milliseconds become whole seconds, the same unit that the ad callbacks below store
        // under "mytime".
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        int elapsedSeconds =currentTime-sfun.getTimeVar("mytime");
        Log.e("finalaa", "onClick: " +  elapsedSeconds);

        // Example: stored 1000 and now 1090 give 90, so an interstitial is tried only if
        // Util.Time_interval is 90 or less and the image-switch flag is "1"; otherwise
        // AllWhatsToos opens at once.
        if (elapsedSeconds >= Util.Time_interval&&MyPreference.getImg_change_swich().equals("1")) {

            // Not cancelable, so the screen stays blocked until an ad callback dismisses it.
            dialog = new Dialog(this);
            View dialogview = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
            dialog.setContentView(dialogview);
            dialog.setCancelable(false);
            dialog.show();

            if (MyPreference.getGoogle().equals("1")) {

                // Same Google-then-Facebook priority as in onCreate.
                final InterstitialAd ad = new InterstitialAd(this);
                Log.e("runaaaaa: ", MyPreference.getGoogleInter() + "");
                ad.setAdUnitId(MyPreference.getGoogleInter());
                ad.loadAd(new AdRequest.Builder().build());
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.e("finalaa", "onAdLoaded: ");
                        dialog.dismiss();
                        // The ad is shown only while the whole app process is at least STARTED;
                        // otherwise the dialog is gone, nothing is shown and no screen opens.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            ad.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        dialog.dismiss();
                        // On failure the next screen opens without storing a new time, so the next
                        // back press tries again.
                        Intent intent1 = new Intent(MessageActivity.this, AllWhatsToos.class);
                        startActivity(intent1);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.e("finalaa", "onAdClosed: ");
                        // The stored time is reset only after an ad was actually closed, which
                        // restarts the interval.
                        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        sfun.setTimeVar("mytime", currentTime);

                        Intent intent1 = new Intent(MessageActivity.this, AllWhatsToos.class);
                        startActivity(intent1);


                    }
                });


            } else if (MyPreference.getFacebook().equals("1")) {

                final com.facebook.ads.InterstitialAd interstitialAds = new com.facebook.ads.InterstitialAd(this, MyPreference.getFacebookInterId());
                // Mirrors the Google path: dismissal stores the time and opens the next screen, an
                // error opens it without storing the time.
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        sfun.setTimeVar("mytime", currentTime);
                        Intent intent1 = new Intent(MessageActivity.this, AllWhatsToos.class);
                        startActivity(intent1);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        dialog.dismiss();
                        Intent intent1 = new Intent(MessageActivity.this, AllWhatsToos.class);
                        startActivity(intent1);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        dialog.dismiss();
                        // Shown without the foreground check that the Google path makes.
                        interstitialAds.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                };
                interstitialAds.loadAd(
                        interstitialAds.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            } else {
                // Neither network flag is "1": the dialog just shown is closed and the next screen
                // opens without storing the time.
                dialog.dismiss();
                startActivity(new Intent(this, AllWhatsToos.class));
            }

        }else {
            // No path here finishes this activity or calls super.onBackPressed, so it stays on the
            // back stack under AllWhatsToos.
            startActivity(new Intent(MessageActivity.this, AllWhatsToos.class));
        }
    }


}
