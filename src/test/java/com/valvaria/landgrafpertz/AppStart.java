/*
 * Runs the app end to end under Robolectric. It starts StandInServer and resolves the package's
 * launch intent. It then builds the activity that intent names and follows each activity the
 * screen starts next, for up to five screens. Every screen gets time for posted work and
 * background replies to land before its next started intent is read. The last screen reached has
 * its visible texts printed by printTexts and its decor view drawn into a PNG, which the native
 * graphics mode renders with real pixels.
 */
package com.valvaria.landgrafpertz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (README: the start command; kept out of the test run): the stand-in server, then the manifest's
 * launcher activity under Robolectric, following the screens it starts; prints the screen it reaches with its
 * visible texts and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("stand-in server at " + server.url());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The loop ends when a screen starts nothing, because getNextStartedActivity returns null,
        // or after five screens, so a cycle of redirects cannot run forever; activity keeps the
        // last screen built.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            // asSubclass throws ClassCastException if the named component is not an Activity, so a
            // launch target of another kind stops the run here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Fifty rounds give each screen 50 x 100 ms = 5 s of main-looper time and 50 x 20 ms =
            // 1 s of real time, so replies from other threads can post back to the looper.
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The loop body runs at least once whenever a launch intent exists, so activity is null
        // only when the package has no launcher.
        if (activity == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        // A view that was never laid out reports 0 x 0, and createBitmap rejects a zero size;
        // Math.max keeps the bitmap at least 1 x 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE returns before recursing, so its
     * whole subtree is skipped even if its children are visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Buttons and EditTexts are TextViews too, so their labels print, and an empty field
            // shows its hint in brackets instead.
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
