/*
 * Exercises the status texts. StatsCatActivity lists languages, then categories, and picking
 * labels there opens StatusActivity. The rows of its RecyclerView must match a string array
 * resource. pick clicks labels by their text, shown reads back every row's text, and array loads
 * the resource so that expected lists come from the same data. Further tests cover copy and share
 * on a row, an unknown category, and the qureka image or small Google native ad placed above the
 * list.
 */
package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class StatusTest extends AppTest {

    /** Picks the labels in turn on StatsCatActivity and returns the StatusActivity it opens. */
    private StatusActivity pick(String... labels) {
        // One list serves both levels: a language with categories refills it, while Marathi or
        // Punjabi open StatusActivity at once, which is why one or two labels are passed.
        StatsCatActivity languages = open(StatsCatActivity.class, null);
        ListView list = languages.findViewById(R.id.list);
        for (String label : labels) {
            int position = 0;
            // The label is found by linear search, so a label absent from the list runs getItem
            // past the end and throws.
            while (!list.getAdapter().getItem(position).equals(label)) {
                position++;
            }
            shadowOf(list).performItemClick(position);
        }
        return open(StatusActivity.class, next());
    }

    private static String[] shown(StatusActivity screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        String[] texts = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < texts.length; i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
            // reads only rows bound within the test window.
            texts[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.status_text)).getText().toString();
        }
        return texts;
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    @Test
    public void languageThenCategoryListsItsTexts() {
        home();
        StatusActivity english = pick("English", "Sad Status");
        assertNull("the wiring was reached, not the catch", next());
        assertEquals(Arrays.asList(array(R.array.English_sad_status)), Arrays.asList(shown(english)));
        assertEquals(Arrays.asList(array(R.array.Hindi_Twoline_shayari)), Arrays.asList(shown(pick("Hindi", "Two line Shayari"))));
        assertEquals(Arrays.asList(array(R.array.marathi_status)), Arrays.asList(shown(pick("Marathi"))));
    }

    @Test
    public void categoriesAreTheLabelsThatStatusActivityReads() {
        home();
        for (String language : new String[]{"English", "Hindi"}) {
            int labels = language.equals("English") ? R.array.English_categories : R.array.Hindi_categories;
            for (String category : array(labels)) {
                // Every category of both languages must list exactly three texts; the message
                // names the pair that failed, for example English Sad Status.
                assertEquals(language + " " + category, 3, shown(pick(language, category)).length);
            }
        }
    }

    @Test
    public void rowCopiesAndShares() {
        home();
        StatusActivity screen = pick("English", "Life Status");
        // Row 1 is used, so both the copied and the shared text must equal the second entry of
        // English_life_status.
        View row = ((RecyclerView) screen.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView;
        String text = array(R.array.English_life_status)[1];
        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownCategoryListsNothing() {
        home();
        // The screen is opened directly with the StatusMainType and StatusType extras; None
        // matches no category, so no rows appear and no screen is started.
        StatusActivity screen = open(StatusActivity.class, new Intent().putExtra("StatusMainType", "English").putExtra("StatusType", "None"));
        assertNull(next());
        assertEquals(0, shown(screen).length);
    }

    @Test
    public void qurekaImageShowsAboveTheList() {
        home();
        MyPreference.setGoogle("0");
        MyPreference.setenable_appnext_id("1");
        StatusActivity screen = pick("Punjabi");
        assertNull("the wiring was reached, not the catch", next());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qureka).getVisibility());
        assertEquals(array(R.array.Punjabi_status).length, shown(screen).length);
        screen.findViewById(R.id.qureka).performClick();
        assertEquals("https://qureka.example/", next().getDataString());
    }

    @Test
    public void smallGoogleNativeShowsAboveTheList() {
        home();
        StatusActivity screen = pick("Gujrati");
        LinearLayout banner = screen.findViewById(R.id.native_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(Util.GoogleNativeSmall);
        assertEquals(Util.GoogleNativeSmall.getHeadline(), ((TextView) banner.findViewById(R.id.ad_headline)).getText().toString());
        // Tapping the call to action clears Util.GoogleNativeSmall. The next ad is posted to the
        // main looper, so it is back only after idle(). A single child afterwards means the old
        // view was replaced rather than added to.
        banner.findViewById(R.id.ad_call_to_action).performClick();
        assertNull(Util.GoogleNativeSmall);
        idle();
        assertNotNull(Util.GoogleNativeSmall);
        assertEquals(1, banner.getChildCount());
    }
}
