/*
 * Checks the interstitial screen that sits between a tap on a tool and the tool itself. The setup
 * sets Google to "0" and the appnext flag to "1"; with that, a tap closes the loading dialog and
 * starts QurekaInterActivity. Its close button finishes it and starts the tool that was tapped.
 * closeAfter carries out that round trip and returns the intent started after closing. The second
 * test checks that the image opens a link and that back leads to the screen named by the close
 * extra.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QurekaInterActivityTest extends AppTest {

    /** Taps the tool with only the qureka flag on, then closes the qureka screen it opened. */
    private Intent closeAfter(Activity menu, int tool) {
        menu.findViewById(tool).performClick();
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        Intent qureka = next();
        assertEquals(QurekaInterActivity.class.getName(), screen(qureka));
        QurekaInterActivity screen = open(QurekaInterActivity.class, qureka);
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        return next();
    }

    @Test
    public void closeOpensTheToolThatWasTapped() {
        home();
        MyPreference.setGoogle("0");
        MyPreference.setenable_appnext_id("1");
        AllWhatsToos menu = open(AllWhatsToos.class, null);
        int[] tools = {R.id.recover_deleted, R.id.direct_msg, R.id.daily_status, R.id.search_profile};
        Class<?>[] screens = {RecoverDeletedActivity.class, MessageActivity.class, StatsCatActivity.class, ProfileActivity.class};
        for (int i = 0; i < tools.length; i++) {
            // mytime is set to 0 before each tap, so every round starts from the same stored time
            // as the first.
            new SFun(menu).setTimeVar("mytime", 0);
            assertEquals(screens[i].getName(), screen(closeAfter(menu, tools[i])));
        }
        new SFun(menu).setTimeVar("mytime", 0);
        // The recover button inside RecoverDeletedActivity takes the same detour and must land on
        // the options screen with the text deleteOption.
        Intent options = closeAfter(open(RecoverDeletedActivity.class, null), R.id.recover_deleted_button);
        assertEquals(RecoverDeletedOptionActivity.class.getName(), screen(options));
        assertEquals("deleteOption", options.getStringExtra("text"));
    }

    @Test
    public void backClosesAndTheImageOpensTheLink() {
        home();
        // The close extra directmsg is what sends back to MessageActivity at the end of this test.
        QurekaInterActivity screen = open(QurekaInterActivity.class, new Intent().putExtra("close", "directmsg"));
        screen.findViewById(R.id.qureka).performClick();
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://qureka.example/", link.getDataString());
        screen.onBackPressed();
        assertEquals(MessageActivity.class.getName(), screen(next()));
    }
}
