/*
 * Checks that the launch screen waits about three seconds and then opens the screen the stored
 * preferences call for. reachedScreen builds MainActivity under Robolectric, moves the main
 * looper's clock past the delay and names the activity started. The test runs it three times and
 * rewrites the preferences between runs.
 */
package com.fenririo.periodtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the splash waits 3 s, then opens the screen that the stored state calls for. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity as the launcher would and returns the screen it opens. */
    static String reachedScreen() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2900 ms and then 200 ms more brackets the 3000 ms delay. A start already seen at 2900
        // returns "too early", which fails the caller's assertEquals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        if (shadowOf(splash).peekNextStartedActivity() != null) return "too early";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // For a class in the app's own package, the short name keeps a leading dot: ".PinActivity"
        // becomes "PinActivity".
        String name = next.getComponent().getShortClassName().substring(1);
        System.out.println("MainActivity reached " + name);
        return name;
    }

    @Test
    public void splashOpensSetupThenPinThenHome() {
        assertEquals("FirstTimeInfo", reachedScreen());
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the next fresh MainActivity reads these values.
        app.getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE).edit()
                .putBoolean("first_time", false).putBoolean("pin_set", true).commit();
        assertEquals("PinActivity", reachedScreen());
        app.getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE).edit()
                .putBoolean("pin_set", false).commit();
        assertEquals("MyMainActivity", reachedScreen());
    }
}
