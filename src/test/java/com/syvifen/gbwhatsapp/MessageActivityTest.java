/*
 * Drives MessageActivity under Robolectric. typed() runs home, opens the screen, picks country
 * code 91 and types a number. Each test then clicks a button and checks the launched intent, toast
 * or dialog. WhatsApp counts as installed only after installWhatsApp registers the package with
 * the shadow package manager. The static helpers are package-visible so other test classes can
 * reuse them.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageActivityTest extends AppTest {

    /** The message screen with +91 picked and the given number typed. */
    private MessageActivity typed(String number) {
        // home runs first so the settings the screen reads are stored.
        home();
        MessageActivity screen = open(MessageActivity.class, null);
        ((CountryCodePicker) screen.findViewById(R.id.ccp)).setCountryForPhoneCode(91);
        ((EditText) screen.findViewById(R.id.input_text)).setText(number);
        return screen;
    }

    /**
     * Without this call the package lookup fails, and the screen shows a toast instead of
     * launching.
     */
    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    static void assertNumberAsked() {
        // Both the message and the absence of a launch are checked, so an empty number must stop
        // before any intent.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Please Enter A Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next());
    }

    @Test
    public void messageOpensTheChatLink() {
        installWhatsApp();
        MessageActivity screen = typed("9876543210");
        // Opening must launch nothing, so the next intent is the chat.
        assertNull("the wiring was reached, not the catch", next());
        screen.findViewById(R.id.button_msgon_whatsapp).performClick();
        Intent chat = next();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Code 91 and 9876543210 are joined without a plus into phone=919876543210.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", chat.getDataString());
    }

    @Test
    public void messageWithoutWhatsAppToasts() {
        typed("9876543210").findViewById(R.id.button_msgon_whatsapp).performClick();
        assertEquals("Whatsapp is not installed on your device", ShadowToast.getTextOfLatestToast());
        // Without installWhatsApp the toast shows and no intent starts.
        assertNull(next());
    }

    @Test
    public void emptyNumberAsksForOne() {
        MessageActivity screen = typed("");
        screen.findViewById(R.id.button_msgon_whatsapp).performClick();
        assertNumberAsked();
        // The save button runs the same empty check as the message button.
        screen.findViewById(R.id.buttonsave).performClick();
        assertNumberAsked();
    }

    @Test
    public void saveFillsTheContactWithTheFullNumber() {
        installWhatsApp();
        MessageActivity screen = typed("9876543210");
        screen.findViewById(R.id.buttonsave).performClick();
        Intent insert = next();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        // The contact gets the full number with a plus: +91 followed by 9876543210.
        assertEquals("+919876543210", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        screen.findViewById(R.id.button_msgon_whatsapp).performClick();
        // Drains the chat intent so the following next() returns the insert. Saving again must
        // still give +919876543210.
        next();
        screen.findViewById(R.id.buttonsave).performClick();
        assertEquals("+919876543210", next().getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void clearEmptiesTheFieldAndKeepsTheCountry() {
        MessageActivity screen = typed("9876543210");
        screen.findViewById(R.id.button_clear).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.input_text)).getText().toString());
        // Clear empties only the field; the picker keeps 91.
        assertEquals("91", ((CountryCodePicker) screen.findViewById(R.id.ccp)).getSelectedCountryCode());
    }

    @Test
    public void backReturnsToTheMenuAfterTheInterstitial() {
        MessageActivity screen = typed("");
        // The first back is outside the interval, so nothing starts until idle, then AllWhatsToos
        // opens. After adJustShown, back opens the menu at once.
        screen.onBackPressed();
        assertNull(next());
        idle();
        assertEquals(AllWhatsToos.class.getName(), screen(next()));
        adJustShown();
        screen.onBackPressed();
        assertEquals(AllWhatsToos.class.getName(), screen(next()));
    }
}
