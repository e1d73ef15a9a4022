/*
 * Drives the profile search screen: typed opens it, sets the country picker to code 91, enters a
 * number and taps search. Each test then checks what followed. With WhatsApp installed, code 91
 * and 9876543210 join into the wa.me link for 919876543210. An empty number makes the screen ask
 * for one, and without WhatsApp a toast appears and no screen is started.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends AppTest {

    /**
     * The country code is set before the click because the expected link begins with the picker's
     * code, followed by the typed digits.
     */
    private ProfileActivity typed(String number) {
        ProfileActivity screen = open(ProfileActivity.class, null);
        ((CountryCodePicker) screen.findViewById(R.id.ccp)).setCountryForPhoneCode(91);
        ((EditText) screen.findViewById(R.id.input_text)).setText(number);
        screen.findViewById(R.id.button_search).performClick();
        return screen;
    }

    @Test
    public void searchOpensTheProfile() {
        MessageActivityTest.installWhatsApp();
        typed("9876543210");
        Intent profile = next();
        assertEquals(Intent.ACTION_VIEW, profile.getAction());
        assertEquals("https://wa.me/919876543210", profile.getDataString());
    }

    @Test
    public void emptyNumberAsksForOne() {
        MessageActivityTest.installWhatsApp();
        typed("");
        MessageActivityTest.assertNumberAsked();
    }

    @Test
    public void withoutWhatsAppToasts() {
        typed("9876543210");
        assertEquals("Whatsapp is not installed on your device", ShadowToast.getTextOfLatestToast());
        // A null here shows the search stopped after the toast without starting any screen.
        assertNull(next());
    }
}
