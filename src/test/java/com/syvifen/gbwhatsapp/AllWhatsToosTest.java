/*
 * Exercises the tools menu under Robolectric: its entries, the order of Google and Facebook
 * interstitials, the "mytime" interval kept through SFun, back navigation and native ad binding.
 * Each test first calls home so MyPreference holds the resource settings, then overrides single
 * settings before opening the menu. next() drains started intents in order, so each assertion
 * consumes one launch, and null means nothing has started yet.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AllWhatsToosTest extends AppTest {

    /**
     * Reads and writes the same stored time values the app uses, to check and set "mytime".
     */
    private final SFun sfun = new SFun(RuntimeEnvironment.getApplication());

    @Test
    public void eachEntryOpensItsScreenInsideTheInterval() {
        home();
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        // After home(), opening the menu must launch nothing, unlike the fallback in
        // withNoFlagStoredTheScreenFallsBackToHome.
        assertNull("the wiring was reached, not the catch", next());
        // Marks an ad as just shown, so every click below falls inside the interval and opens its
        // tool at once.
        adJustShown();
        int[] entries = {R.id.setting, R.id.recover_deleted, R.id.direct_msg, R.id.daily_status, R.id.search_profile, R.id.whats_web, R.id.status_saver};
        Class<?>[] screens = {setttingActivity.class, RecoverDeletedActivity.class, MessageActivity.class, StatsCatActivity.class, ProfileActivity.class, WebActivity.class, WhatsAppStatusActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            Intent opened = next();
            assertEquals(screens[i].getName(), screen(opened));
            // Only these two entries are checked for the "fromallwhatstool" extra.
            if (entries[i] == R.id.whats_web || entries[i] == R.id.status_saver) {
                assertEquals("fromallwhatstool", opened.getStringExtra("text"));
            }
        }
    }

    @Test
    public void googleInterstitialComesFirstOnceTheIntervalPassed() {
        home();
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        menu.findViewById(R.id.direct_msg).performClick();
        // Outside the interval the click first shows a dialog and starts nothing. The tool opens
        // only after idle runs the posted ad result and the dialog closes.
        assertNull(next());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MessageActivity.class.getName(), screen(next()));
        // A shown interstitial restarts the interval, which is stored as a time above zero.
        assertTrue(sfun.getTimeVar("mytime") > 0);
    }

    @Test
    public void failedInterstitialOpensTheToolAndKeepsTheInterval() {
        home();
        // An empty interstitial id makes the load fail. The tool still opens, and mytime stays 0.
        MyPreference.SetGoogleInter("");
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        menu.findViewById(R.id.search_profile).performClick();
        idle();
        assertEquals(ProfileActivity.class.getName(), screen(next()));
        assertEquals(0, sfun.getTimeVar("mytime"));
    }

    @Test
    public void facebookInterstitialWhenGoogleIsOff() {
        home();
        // With Google off and Facebook on, the Facebook interstitial is used. It also delays the
        // launch until idle and restarts the interval.
        MyPreference.setGoogle("0");
        MyPreference.setFacebook("1");
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        menu.findViewById(R.id.daily_status).performClick();
        assertNull(next());
        idle();
        assertEquals(StatsCatActivity.class.getName(), screen(next()));
        assertTrue(sfun.getTimeVar("mytime") > 0);
    }

    @Test
    public void withNoAdNetworkTheToolOpensAtOnce() {
        home();
        // Google is off and Facebook keeps its stored "0", so no network applies. The tool opens
        // on the click, no dialog shows and the interval is untouched.
        MyPreference.setGoogle("0");
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        menu.findViewById(R.id.whats_web).performClick();
        assertEquals(WebActivity.class.getName(), screen(next()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, sfun.getTimeVar("mytime"));
    }

    @Test
    public void backGoesHomeAfterTheInterstitialOrAtOnce() {
        home();
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        // The first back is outside the interval, so home opens only after idle. The second back,
        // with mytime 0 and Img_change_swich "0", opens home without idle.
        menu.onBackPressed();
        assertNull(next());
        idle();
        assertEquals(MainActivity.class.getName(), screen(next()));

        sfun.setTimeVar("mytime", 0);
        MyPreference.setImg_change_swich("0");
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), screen(next()));
    }

    @Test
    public void googleBigNativeReplacesTheShimmerAndReloadsOnClick() {
        home();
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        // A successful load hides the shimmer and shows the ad layout filled from
        // Util.GoogleNativeBig.
        assertEquals(View.GONE, menu.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.linear_ads_shows).getVisibility());
        UnifiedNativeAd shown = Util.GoogleNativeBig;
        assertEquals(shown.getHeadline(), ((TextView) menu.findViewById(R.id.ad_headline)).getText().toString());
        assertSame(shown.getMediaContent(), ((MediaView) menu.findViewById(R.id.ad_media)).getMediaContent());

        // Clicking the headline clears the cache at once. A new ad lands after idle as a different
        // object.
        menu.findViewById(R.id.ad_headline).performClick();
        assertNull(Util.GoogleNativeBig);
        idle();
        assertNotNull(Util.GoogleNativeBig);
        assertNotSame(shown, Util.GoogleNativeBig);

        // Another screen binds the cached ad without a new load.
        MessageActivity message = open(MessageActivity.class, null);
        assertEquals(View.VISIBLE, message.findViewById(R.id.linear_ads_shows).getVisibility());
    }

    @Test
    public void failedBigNativeKeepsTheShimmer() {
        home();
        // A null native id makes the load fail: the shimmer stays, the ad layout stays hidden and
        // nothing is cached.
        MyPreference.SetGoogleNativ(null);
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.linear_ads_shows).getVisibility());
        assertNull(Util.GoogleNativeBig);
    }

    @Test
    public void facebookNativeFillsItsContainer() {
        home();
        // The Facebook native path inflates one child into native_ad_container and one view into
        // ad_choices_container.
        MyPreference.setGoogle("0");
        MyPreference.setFacebook("1");
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        ViewGroup container = menu.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals("Advertiser", ((TextView) menu.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void withNoFlagStoredTheScreenFallsBackToHome() {
        // Without home() no flag is stored, so the menu opens MainActivity instead of showing its
        // content.
        open(AllWhatsToos.class, null);
        assertEquals(MainActivity.class.getName(), screen(next()));
    }
}
