/*
 * Checks the settings stored by the home screen and the qureka link on each screen that shows the
 * image. Values are read back two ways: from the "babaji" SharedPreferences file under
 * MyPreference's keys, and through MyPreference getters compared with the resources.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void homeStoresTheAdSettingsAndOpensTheMenu() {
        home().findViewById(R.id.start).performClick();
        assertEquals(AllWhatsToos.class.getName(), screen(next()));
        // The stored keys differ from the setter names: setFacebook writes "fbg" and
        // SetGoogleInter writes "ginter".
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("babaji", Context.MODE_PRIVATE);
        assertEquals("1", stored.getString("google", null));
        assertEquals("0", stored.getString("fbg", null));
        assertEquals("0", stored.getString("enable_appnext_id", null));
        assertEquals("1", stored.getString("Img_change_swich", null));
        assertEquals("https://qureka.example/", stored.getString("qureka", null));
        assertEquals(MyPreference.getGoogleInter(), stored.getString("ginter", null));
        // These ids are compared with the resource strings, not fixed literals, so the check holds
        // whatever the resources contain.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.google_native), MyPreference.getGoogleNativ());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.facebook_native), MyPreference.getFacebookNativeId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.facebook_inter), MyPreference.getFacebookInterId());
    }

    @Test
    public void qurekaImageOpensTheLinkInACustomTab() {
        home();
        // With Google off and enable_appnext_id "1", every listed screen must show the qureka
        // image.
        MyPreference.setGoogle("0");
        MyPreference.setenable_appnext_id("1");
        Class<?>[] screens = {AllWhatsToos.class, MessageActivity.class, RecoverDeletedActivity.class, RecoverDeletedOptionActivity.class, RecoverDownloadsActivity.class};
        for (Class<?> screen : screens) {
            // The same extras go to every screen. "Text" and "button" are there for the screens
            // that take them.
            Intent intent = new Intent().putExtra("Text", "No Recoverd Photos!").putExtra("button", "recoverPhoto");
            View qureka = open(screen.asSubclass(android.app.Activity.class), intent).findViewById(R.id.qureka);
            assertEquals(View.VISIBLE, qureka.getVisibility());
            // Opening must launch nothing, so the next intent is the one the click starts.
            assertNull(screen.getSimpleName(), next());
            qureka.performClick();
            Intent tab = next();
            // The custom tab arrives as an ACTION_VIEW intent whose data is the stored qureka URL.
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("https://qureka.example/", tab.getDataString());
        }
    }
}
