/*
 * Covers three tool screens. WebActivity must load WhatsApp Web with JavaScript and DOM storage on
 * and a Linux desktop user agent. The status saver reads WhatsApp/Media/.Statuses under external
 * storage, lists the files newest first without .nomedia, and copies a tapped file to StatusSaver;
 * without statuses it shows the empty view. Settings, reached from the tools menu, open the
 * privacy policy link.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** WhatsApp Web, the status saver and the settings. */
public class ToolScreensTest extends AppTest {

    @Test
    public void webShowsWhatsAppWebAsADesktopBrowser() {
        WebActivity screen = open(WebActivity.class, new Intent().putExtra("text", "fromallwhatstool"));
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("https://web.whatsapp.com/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertTrue(web.getSettings().getUserAgentString().contains("X11; Linux x86_64"));
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    /**
     * Each file gets distinct content, name plus " bytes", and its own modified time, which is
     * what the listing order is checked against.
     */
    private static File status(File folder, String name, long modified) throws IOException {
        File file = new File(folder, name);
        Files.write(file.toPath(), (name + " bytes").getBytes("UTF-8"));
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void statusSaverListsNewestFirstAndSavesACopy() throws IOException {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        status(statuses, "old.jpg", 1_000_000L);
        File newer = status(statuses, "new.mp4", 2_000_000L);
        // .nomedia is the newest file, so leaving it out of the list shows it is dropped by name,
        // not pushed down by sorting.
        status(statuses, ".nomedia", 3_000_000L);

        WhatsAppStatusActivity screen = open(WhatsAppStatusActivity.class, new Intent().putExtra("text", "fromallwhatstool"));
        ListView list = screen.findViewById(R.id.list);
        // Two entries remain, with new.mp4 (modified 2,000,000) ahead of old.jpg (modified
        // 1,000,000).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("new.mp4", list.getAdapter().getItem(0));
        assertEquals("old.jpg", list.getAdapter().getItem(1));
        assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());

        shadowOf(list).performItemClick(0);
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/new.mp4");
        // A byte-for-byte match shows the saved file is a copy of the tapped status.
        assertArrayEquals(Files.readAllBytes(newer.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Saved to StatusSaver", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusSaverWithoutStatusesSaysSo() {
        // No statuses folder is created in this test, so the empty view must be visible.
        WhatsAppStatusActivity screen = open(WhatsAppStatusActivity.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void settingsOpenThePrivacyPolicy() {
        home();
        adJustShown();
        open(AllWhatsToos.class, null).findViewById(R.id.setting).performClick();
        setttingActivity settings = open(setttingActivity.class, next());
        settings.findViewById(R.id.privacy).performClick();
        Intent policy = next();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy.html", policy.getDataString());
    }
}
