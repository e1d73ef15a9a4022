package com.syvifen.gbwhatsapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here: Robolectric boots it as Android does (the manifest's provider, then
 * MyPreference, then the manifest's launcher activity) and this prints what the screen shows,
 * buttons in brackets. Run it with: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        StringBuilder shown = new StringBuilder("Screen " + screen.getClass().getSimpleName() + "\n");
        print(screen.getWindow().getDecorView(), shown);
        System.out.print(shown);
        assertTrue(shown.toString().contains("[Start]"));
    }

    private static void print(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence text = ((TextView) view).getText();
            shown.append(view.isClickable() ? "[" + text + "]" : text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
