/*
 * Smoke test for launch: after Phone.prepare sets up the device, Phone.launch starts the launcher
 * activity, which must be Front, and its screen is written out as an image.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The app's start: runs the launcher activity on a prepared phone and saves a screenshot to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Phone.prepare();
        Activity first = Phone.launch();
        File shot = Phone.screenshot(first, "start");
        System.out.println("Started " + first.getClass().getName() + ", screenshot " + shot.getAbsolutePath());
        assertTrue(first instanceof Front);
        // Checks that the package info the launched app sees carries a first install time greater
        // than zero.
        assertTrue(first.getPackageManager().getPackageInfo(first.getPackageName(), 0).firstInstallTime > 0);
    }
}
