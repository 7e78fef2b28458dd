/*
 * Starts the app under Robolectric with native graphics against the local database, then saves PNG
 * screenshots of the splash and main screens. Five blue 160×100 PNGs are served on a fixed local
 * port, 17346, for the image names the seed refers to. The main screen is captured only after its
 * rows are loaded and bound.
 */
package com.ralraren.cbseclass2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app in its host (Robolectric) against the local database and writes screenshots of
 * the screens it reaches to target/screenshots. Run through the README's start command; the
 * images that the seed names are served here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        TestHosts.startApp();
        // Each name maps to "/name.png" on the server.
        Map<String, byte[]> images = new HashMap<>();
        for (String name : new String[] {"header", "english", "maths", "rhymes", "cbse"}) {
            images.put("/" + name + ".png", TestHosts.png(160, 100));
        }
        // A fixed port rather than an ephemeral one, because the seeded image urls name this
        // address.
        HttpServer server = TestHosts.serve(images, new InetSocketAddress("127.0.0.1", 17346));
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // Captured right after setup, before the splash finishes and starts the main screen.
            screenshot(splash, "splash");
            TestHosts.waitUntil(splash::isFinishing);
            // The main screen is built from the intent the splash started, so it gets the same
            // extras.
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Waits for both the loaded rows and the hidden progress bar, so the capture shows a
            // finished list.
            TestHosts.waitUntil(() -> !main.data1List.isEmpty() && main.progressBar.getVisibility() == View.GONE);
            // A child count equal to the list size means every row has been bound.
            TestHosts.waitUntil(() -> main.recyclerView.getChildCount() == main.data1List.size());
            screenshot(main, "main");
        } finally {
            // Stopped in finally, so the fixed port is free for the next run.
            server.stop(0);
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out by Robolectric, and drawn in full colour with alpha.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, the project root when run from there.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if the PNG could not be written, which fails the run.
            assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
