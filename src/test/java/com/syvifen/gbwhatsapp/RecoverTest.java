/*
 * Walks the recovery screens. RecoverDeletedActivity leads either to the options screen or to the
 * download result. The options screen maps six buttons to results, each with its own Text and
 * button extras. RecoverDownloadsActivity shows the text and icon for those extras and uses the
 * button extra to decide where back goes. result builds the intent those screens send, so a result
 * screen can be opened directly.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecoverTest extends AppTest {

    /**
     * The keys are Text, with a capital T, and button, which differ from the lowercase text key
     * the options screen is opened with.
     */
    private static Intent result(String text, String button) {
        return new Intent(RuntimeEnvironment.getApplication(), RecoverDownloadsActivity.class).putExtra("Text", text).putExtra("button", button);
    }

    @Test
    public void recoverOpensTheOptionsAndDownloadTheEmptyResult() {
        home();
        RecoverDeletedActivity screen = open(RecoverDeletedActivity.class, null);
        // Opening must start nothing; the message ties any started screen to the catch path rather
        // than to the view wiring.
        assertNull("the wiring was reached, not the catch", next());
        screen.findViewById(R.id.recover_deleted_button).performClick();
        // The options intent is read only after idle(), so the click's effect is awaited as queued
        // main-thread work.
        idle();
        Intent options = next();
        assertEquals(RecoverDeletedOptionActivity.class.getName(), screen(options));
        assertEquals("deleteOption", options.getStringExtra("text"));

        // The download result carries a fixed text and recoverDownload, the button value that
        // resultBackReturnsWhereItCameFrom shows sends back to RecoverDeletedActivity.
        screen.findViewById(R.id.download_recoverd).performClick();
        Intent result = next();
        assertEquals(RecoverDownloadsActivity.class.getName(), screen(result));
        assertEquals("You don't have any thing to download.", result.getStringExtra("Text"));
        assertEquals("recoverDownload", result.getStringExtra("button"));
    }

    @Test
    public void eachOptionOpensItsResult() {
        home();
        adJustShown();
        RecoverDeletedOptionActivity screen = open(RecoverDeletedOptionActivity.class, new Intent().putExtra("text", "deleteOption"));
        assertNull("the wiring was reached, not the catch", next());
        // options and results are parallel arrays: button i must yield row i, for example
        // recover_videos at index 2 gives No Recoverd Videos! and recoverVideo.
        int[] options = {R.id.recover_photos, R.id.recover_audio, R.id.recover_videos, R.id.recover_contacts, R.id.recover_documents, R.id.recover_msg};
        String[][] results = {{"No Recoverd Photos!", "recoverPhoto"}, {"No Recoverd Audio!", "recoverAudio"}, {"No Recoverd Videos!", "recoverVideo"},
                {"No Recoverd Contacts!", "recoverContacts"}, {"No Recoverd Documents!", "recoverDocuments"}, {"No Recoverd Message!", "recoverMessage"}};
        for (int i = 0; i < options.length; i++) {
            screen.findViewById(options[i]).performClick();
            Intent result = next();
            assertEquals(RecoverDownloadsActivity.class.getName(), screen(result));
            assertEquals(results[i][0], result.getStringExtra("Text"));
            assertEquals(results[i][1], result.getStringExtra("button"));
        }
        screen.onBackPressed();
        assertEquals(RecoverDeletedActivity.class.getName(), screen(next()));
    }

    @Test
    public void resultShowsTheIconAndTextOfItsCategory() {
        home();
        RecoverDownloadsActivity screen = open(RecoverDownloadsActivity.class, result("No Recoverd Videos!", "recoverVideo"));
        assertNull("the wiring was reached, not the catch", next());
        assertEquals("No Recoverd Videos!", ((TextView) screen.findViewById(R.id.texactivity)).getText().toString());
        // getCreatedFromResId shows which drawable resource the screen chose; the recoverVideo
        // category must pick R.drawable.video.
        assertEquals(R.drawable.video, shadowOf(((ImageView) screen.findViewById(R.id.images_main)).getDrawable()).getCreatedFromResId());
        // assertSame requires the very content object held by Util.GoogleNativeBig, not an equal
        // copy.
        assertSame(Util.GoogleNativeBig.getMediaContent(), ((MediaView) screen.findViewById(R.id.ad_media)).getMediaContent());
    }

    @Test
    public void resultBackReturnsWhereItCameFrom() {
        home();
        adJustShown();
        // Back depends on the button extra: recoverDownload returns to RecoverDeletedActivity,
        // while recoverPhoto returns to the options screen.
        open(RecoverDownloadsActivity.class, result("You don't have any thing to download.", "recoverDownload")).onBackPressed();
        assertEquals(RecoverDeletedActivity.class.getName(), screen(next()));
        open(RecoverDownloadsActivity.class, result("No Recoverd Photos!", "recoverPhoto")).onBackPressed();
        assertEquals(RecoverDeletedOptionActivity.class.getName(), screen(next()));
    }

    @Test
    public void recoverBackReturnsToTheMenu() {
        home();
        adJustShown();
        open(RecoverDeletedActivity.class, null).onBackPressed();
        assertEquals(AllWhatsToos.class.getName(), screen(next()));
    }
}
