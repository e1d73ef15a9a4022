/*
 * Tests Util's banner and size helpers, the online checks in Util and Utils, and the values stored
 * through SFun and MyPreference. Util keeps the banner in the static adview_google and the display
 * size in widthPixels and density, so the tests read or set those fields directly. network
 * installs one Wi-Fi record as both the active network and the Wi-Fi entry, and clears the mobile
 * entry, so each online check is read against a chosen state.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The banner helper, the online checks and the stored values. */
public class UtilTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bannerIsAddedThenMovedBetweenLayouts() {
        RelativeLayout first = new RelativeLayout(app);
        RelativeLayout second = new RelativeLayout(app);
        // One shared AdView is placed in first, then moved whole to second; a view has one parent,
        // so first ends up empty.
        Util.loadAdaptiveBanner(app, first, "banner-unit");
        AdView banner = Util.adview_google;
        assertSame(first, banner.getParent());
        Util.ShowadaptiveBannerView(second);
        assertSame(second, banner.getParent());
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void adaptiveBannerWidthIsPixelsOverDensity() {
        // 1080 / 2.75 = 392.7, truncated to 392, the width in dp handed to the adaptive banner
        // size.
        Util.widthPixels = 1080;
        Util.density = 2.75f;
        assertEquals(392, Util.getAdSize(app).getWidth());
    }

    private void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    @Test
    public void onlineChecksReadTheConnectivityState() {
        network(NetworkInfo.State.CONNECTED);
        assertTrue(Util.isOnline(app));
        assertTrue(Utils.isOnline(app));

        // CONNECTING separates the two checks: Util still reports online, while Utils reports
        // offline.
        network(NetworkInfo.State.CONNECTING);
        assertTrue(Util.isOnline(app));
        assertFalse(Utils.isOnline(app));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, Util reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Util.isOnline(app));
    }

    @Test
    public void storedValuesKeepTheirKeys() {
        SFun sfun = new SFun(app);
        // Before any write, the defaults are read back for both keys.
        assertEquals("", sfun.getVar("name"));
        assertEquals(0, sfun.getTimeVar("mytime"));
        sfun.setVar("name", "value");
        sfun.setTimeVar("mytime", 42);
        SFun reopened = new SFun(app);
        assertEquals("value", reopened.getVar("name"));
        assertEquals(42, reopened.getTimeVar("mytime"));
        // SFun writes to the preferences file named var_ plus the package name, under the same key
        // it was given.
        assertEquals(42, app.getSharedPreferences("var_com.syvifen.gbwhatsapp", Context.MODE_PRIVATE).getInt("mytime", 0));

        assertNull(MyPreference.getGoogleBanner());
        MyPreference.setGoogleBanner("banner-unit");
        // MyPreference stores the banner under goobanner in the babaji file; the earlier null
        // shows that no default is supplied.
        assertEquals("banner-unit", app.getSharedPreferences("babaji", Context.MODE_PRIVATE).getString("goobanner", null));
    }
}
