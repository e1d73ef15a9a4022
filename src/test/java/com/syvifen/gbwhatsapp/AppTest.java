package com.syvifen.gbwhatsapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a device does: the manifest's provider starts the process lifecycle before each
 * test, and the screens a test opened are closed after it, so that the process goes to the
 * background (ProcessLifecycleOwner keeps its state between the tests of one JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startProcess() {
        // A new process holds no cached ads.
        Util.GoogleNativeBig = null;
        Util.GoogleNativeSmall = null;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.syvifen.gbwhatsapp.lifecycle-process");
    }

    @After
    public void leaveApp() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens a screen: created, started and resumed. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the home screen, which stores the ad settings that every screen reads. */
    protected MainActivity home() {
        return open(MainActivity.class, null);
    }

    /** Runs what was posted to the main thread, such as the ad stand-ins' results. */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Restarts the ad interval now, as a closed interstitial does. */
    protected static void adJustShown() {
        new SFun(RuntimeEnvironment.getApplication()).setTimeVar("mytime", (int) (System.currentTimeMillis() / 1000));
    }

    /** The screen class that an intent names. */
    protected static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The next screen that the app started, from any of its contexts. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
