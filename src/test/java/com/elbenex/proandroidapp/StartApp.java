/*
 * Launches the app against the replacement server inside Robolectric. main runs the start test
 * through JUnitCore. The test starts an AppHost, opens the launcher activity and then each
 * activity the current one started, settling after every step. It then prints the visible texts of
 * the last screen, optionally renders that screen to a PNG, and stops the host.
 */
package com.elbenex.proandroidapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.proandroidapp.activities.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the replacement server, points the app at it, launches the app from its launcher activity (following
 * the activities it starts) and prints the screen. With -Dpng=FILE it also writes a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // The exit status is 0 only if the test passed.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().start();
        System.out.println("Replacement server at " + host.server.baseUrl());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        host.settle();
        Intent next;
        // Stops at the first activity that started nothing, or that started one through an intent
        // without a component, which cannot be turned into a class.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            host.settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        String png = System.getProperty("png");
        // An unset or empty property means no image is written.
        if (png != null && !png.isEmpty()) {
            // Clamped to 1 because createBitmap rejects a zero width or height, which a decor view
            // that has not been laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG written to " + png);
        }
        host.stop();
    }

    static void print(View view) {
        // Returning here also skips the whole subtree, so children of a hidden group are never
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print "-" in place of a resource entry name.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
