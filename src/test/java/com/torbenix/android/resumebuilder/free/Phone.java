/*
 * Puts the Robolectric environment into the state the app's screens expect, and starts activities
 * as a device would. prepare is meant to run before launch: it marks external storage as mounted
 * and sets this package's firstInstallTime. launch finds the launcher activity through the
 * manifest instead of naming a class. screenshot renders an activity's window into a PNG under
 * target.
 */
package com.torbenix.android.resumebuilder.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The state a phone has that Robolectric's defaults lack: mounted storage and an install time of now. */
final class Phone {
    private Phone() {
    }

    static void prepare() throws Exception {
        // Uses the current time, so the package looks freshly installed.
        prepare(System.currentTimeMillis());
    }

    static void prepare(long firstInstallTime) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // Writes into the shadow package manager's own PackageInfo for this package, so later
        // lookups report this value.
        shadowOf(pm).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = firstInstallTime;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity the way the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The class comes from the manifest's MAIN/LAUNCHER filter. If nothing matches,
        // resolveActivity returns null and this line throws.
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // setup drives create, start and resume; idling afterwards runs whatever those steps
        // posted.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that hasn't been laid out reports zero size, which createBitmap rejects, so 480
        // by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
