/*
 * Shows a vertical list of status texts picked from string-array resources by two intent extras,
 * and fills one ad slot chosen by preference flags. onCreate reads StatusMainType (language) and
 * StatusType (category), maps that pair to one array, and hands a copy to StatusInnerAdapter; any
 * exception on the way sends the user back to MainActivity. The ad slot is a Google native banner,
 * a Facebook native ad or a clickable image. The Google banner goes through the static
 * loadNativeBannerAds and nativeBanner helpers, which share the Util.GoogleNativeSmall cache. For
 * Facebook, loadNativeAd sends a request and its listener calls inflateAd once the current request
 * arrives.
 */
package com.syvifen.gbwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity showing one status category; StatusMainType must be present, while StatusType is
 * compared only for English and Hindi.
 */
public class StatusActivity extends Activity {

    private RecyclerView list;
    /**
     * Image shown only when neither the Google nor the Facebook flag is "1" and the appnext flag
     * is "1"; tapping it calls MainActivity.openChromeCustomTabUrl.
     */
    private ImageView qureka;
    private StatusInnerAdapter adapter;
    /**
     * Texts of the chosen category, a mutable copy of the resource array; it stays null when no
     * language or category branch matches.
     */
    private ArrayList<String> listArray;
    /**
     * Current Facebook request; onAdLoaded compares the loaded ad against it by identity, so only
     * the ad from the latest request is rendered.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * adView holds the Facebook layout last inflated by inflateAd.
     */
    private LinearLayout adView,adView3;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.english_cat_activity);

        try {

            // Category name such as "Sad Status"; it is only read for English and Hindi, so it may
            // be absent for the other languages.
            String category_list = getIntent().getStringExtra("StatusType");
            // Language name; if it is null the first equals call on it throws, which the catch
            // turns into a return to MainActivity, though the ad setup below has already run by
            // then.
            String category_listMain = getIntent().getStringExtra("StatusMainType");
            qureka=findViewById(R.id.qureka);
            list = findViewById(R.id.list);



            // Flags are checked in a fixed order and only the first "1" wins: with Google at "1",
            // the Facebook container and the image are left as the layout defines them, even if
            // their flags are "1" too.
            if (MyPreference.getGoogle().equals("1")){

                findViewById(R.id.native_banner).setVisibility(View.VISIBLE);
                // The same native_banner view is made visible and passed in, so the loaded banner
                // lands in the container that is shown.
                loadNativeBannerAds(StatusActivity.this, findViewById(R.id.native_banner));

            }
            else if (MyPreference.getFacebook().equals("1")){

                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                // Only the container is shown here; its content is added later by inflateAd when
                // the ad arrives.
                loadNativeAd();

            }

            else if (MyPreference.getenable_appnext_id().equals("1")){
                qureka.setVisibility(View.VISIBLE);

                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MainActivity.openChromeCustomTabUrl(StatusActivity.this);

                    }
                });

            }



            // Each language test is a separate if rather than an else-if; since the names differ,
            // at most one matches. Example: StatusMainType "English" with StatusType "Cry Status"
            // selects English_cry_status.
            if (category_listMain.equals("English")) {
                if (category_list.equals("Life Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_life_status)));
                }
                else if (category_list.equals("Sad Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_sad_status)));
                }

                else if (category_list.equals("Love Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_love_status)));
                }


               else if (category_list.equals("Alone Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_alone_status)));
                }
                else if (category_list.equals("Angry Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_angry_status)));
                }

                else if (category_list.equals("Anniversary Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_anniversary_status)));
                }
               else if (category_list.equals("Attitude Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_attitude_shayari)));
               }
               else if (category_list.equals("Attitude Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_attitude_status)));
               }

               else if (category_list.equals("Awesome Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_awesome_status)));
               }
               else if (category_list.equals("Beautiful Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_beautiful_status)));
               }
               else if (category_list.equals("Bewafa Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_bewafa_shayari)));
               }

               else if (category_list.equals("Clever Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_clever_status)));
               }
               else if (category_list.equals("Cool Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_cool_status)));
               }

               else if (category_list.equals("Crazy Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_crazy_status)));
               }
               else if (category_list.equals("Cry Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_cry_status)));
               }


               else if (category_list.equals("Cute Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_cute_status)));
               }
               else if (category_list.equals("Dosti Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_dosti_shayari)));
               }

               else if (category_list.equals("Flirty Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_flirty_status)));
               }
               else if (category_list.equals("Friendship Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_friendship_shayari)));
               }

               else if (category_list.equals("Funny Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_funny_shayari)));
               }
               else if (category_list.equals("Goodmorning Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_goodmorning_status)));
               }
               else if (category_list.equals("Goodnight Status")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_goodnight_status)));
               }

               else if (category_list.equals("Love Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_love_shayari)));
               }

               else if (category_list.equals("Missu Shayari")) {
                   listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_missu_shayari)));
               }





            }



            // Hindi has its own category set; a name found only in the English chain, such as
            // "Cool Status", matches no branch here and leaves listArray unset.
            if (category_listMain.equals("Hindi")) {

                if (category_list.equals("Two line Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_Twoline_shayari)));
                }
                else if (category_list.equals("Attitude Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_attitude_shayari)));
                }
                else if (category_list.equals("Attitude Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_attitude_status)));
                }

                else if (category_list.equals("Bewafa Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_bewafa_shayari)));
                }
                else if (category_list.equals("Dosti Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_dosti_shayari)));
                }


                else if (category_list.equals("Friendship Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_friendship_shayari)));
                }
                else if (category_list.equals("Funny Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_funny_shayari)));
                }

                else if (category_list.equals("Life Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_life_status)));
                }
                else if (category_list.equals("Love Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_love_shayari)));
                }

                else if (category_list.equals("Love Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_love_status)));
                }
                else if (category_list.equals("Missu Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_missu_shayari)));
                }

                else if (category_list.equals("Missu Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_missu_status)));
                }
                else if (category_list.equals("Romantic Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_romantic_shayari)));
                }

                else if (category_list.equals("Sad Shayari")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_sad_shayari)));
                }

                else if (category_list.equals("Sad Status")) {
                    listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Hindi_sad_status)));
                }





            }

            // Punjabi, Gujrati and Marathi have a single array each, so StatusType is ignored for
            // them.
            if (category_listMain.equals("Punjabi")) {
                listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Punjabi_status)));

            }

            if (category_listMain.equals("Gujrati")) {

                listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gujarati_status)));


            }

            if (category_listMain.equals("Marathi")) {

                listArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.marathi_status)));


            }


            // The application context, not the activity, is given to the adapter and the layout
            // manager.
            adapter = new StatusInnerAdapter(getApplicationContext(), listArray);
            // Vertical and not reversed, so items appear in array order from top to bottom.
            list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            list.setAdapter(adapter);

        }
        catch (Exception e){
            // Reached on any failure above, including a null extra or a missing view. The user is
            // sent to MainActivity, and this activity is finished.
            Intent in = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(in);
            finish();

        }
    }

    /**
     * Starts an asynchronous Facebook native request with the id from MyPreference; nothing is
     * drawn until the listener's onAdLoaded runs. Errors are ignored, so a failed load leaves the
     * container visible but empty.
     */
    private void loadNativeAd() {

        // Instantiate a NativeAd object.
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
                // Ignore an ad that is not the current request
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



        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }

    private void inflateAd(NativeAd nativeAd) {
        // Releases any view this ad was registered with earlier, so the registerViewForInteraction
        // call below does not leave two views bound to one ad.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(StatusActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        // The inflated layout is attached before the activity-wide findViewById below, so any view
        // inside it can be found by that lookup.
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(StatusActivity.this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single AdOptionsView at index 0 when inflateAd runs again.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Fills bannerContainer with a Google native banner. Util.GoogleNativeSmall is a
     * process-wide cache: if it holds an ad, that ad is bound again without a request. Otherwise
     * one is loaded and cached.
     */
    public static void loadNativeBannerAds(final Activity activity, final LinearLayout bannerContainer) {
        // Cleared at once so the container does not keep an old banner while a new one loads.
        bannerContainer.removeAllViews();
        // Example: the first screen to call this loads an ad; a later screen finds
        // Util.GoogleNativeSmall set and binds the same ad without a network request.
        if (Util.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, MyPreference.getGoogleNativ())
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Cached before binding so any later caller reuses this ad.
                            Util.GoogleNativeSmall = unifiedNativeAd;
                            // Inflated with a null parent. It gets its layout params when added to
                            // bannerContainer.
                            View view_native_bar = activity.getLayoutInflater().inflate(R.layout.google_native_banner_creation, null);
                            // adContainer is the UnifiedNativeAdView inside the freshly inflated
                            // layout; nativeBanner binds the cached ad to it.
                            UnifiedNativeAdView adContainer = view_native_bar.findViewById(R.id.ad_view);
                            nativeBanner(Util.GoogleNativeSmall, adContainer);
                            // Cleared again because this callback arrives later, and the container
                            // may have gained children in between.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view_native_bar);
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // A clicked ad is dropped and a fresh one is loaded
                            Util.GoogleNativeSmall = null;
                            // Reloads into the same container; the cache was just emptied, so this
                            // call takes the request branch.
                            loadNativeBannerAds(activity, bannerContainer);
                        }
                    });
            AdLoader adLoader = builder.build();
            // Default request with no extra targeting; the result arrives through the listener
            // above.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Reuse branch: a new view is inflated on each call, while the ad object itself is
            // shared.
            View view_native_bar = activity.getLayoutInflater().inflate(R.layout.google_native_banner_creation, null);
            UnifiedNativeAdView adContainer = view_native_bar.findViewById(R.id.ad_view);
            nativeBanner(Util.GoogleNativeSmall, adContainer);
            bannerContainer.removeAllViews();
            bannerContainer.addView(view_native_bar);
        }
    }

    /**
     * Binds one Google native ad to an inflated UnifiedNativeAdView: asset views are looked up by
     * id, registered on the ad view and filled from the ad, and setNativeAd comes last, after
     * every asset view is in place.
     */
    public static void nativeBanner(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // CENTER_CROP fills the media frame, cropping an image whose aspect ratio differs from it.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView notification = adView.findViewById(R.id.ad_notification_view);
        TextView body = adView.findViewById(R.id.ad_body);
        Button ctaBtn = adView.findViewById(R.id.ad_call_to_action);

        // Registering headline, body and button lets the getters below return them; without it
        // they return null and the setText calls would throw.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(ctaBtn);

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        adView.setNativeAd(unifiedNativeAd);
    }


}
