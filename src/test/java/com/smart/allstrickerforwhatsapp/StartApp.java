/*
 * Starts MainActivity, waits up to about 5 s (100 rounds of 50 ms) for the promoted-app adapter,
 * and prints how many apps arrived or that none did. It then renders the window at 480×800 into a
 * PNG. Unlike LauncherTest, it neither starts a server nor sets ApiClient.baseUrl, so it uses
 * whatever address the client already holds.
 */
package com.smart.allstrickerforwhatsapp;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Launches the app's launcher activity against the backend that build-tools/start.sh started. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView apps = activity.findViewById(R.id.Rvapplist);
        // The loop stops as soon as an adapter is set. The test never fails on a missing backend;
        // it only reports it.
        for (int i = 0; i < 100 && apps.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Promoted apps: " + (apps.getAdapter() == null ? "none (backend not reached)"
                : apps.getAdapter().getItemCount()));
        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand with exact 480×800 specs, so it draws at
        // the size of the bitmap below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
