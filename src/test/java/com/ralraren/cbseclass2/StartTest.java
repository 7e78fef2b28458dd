/*
 * Checks the start path: the splash screen finishes and starts MainActivity, and MainActivity
 * builds its category list and header image from the database's "Main" and "HeaderImage" nodes.
 * Images come from a local server, or from an unreachable port to force the error drawable. Each
 * test writes its data with TestHosts.put before starting the screens, so the screens read it on
 * creation.
 */
package com.ralraren.cbseclass2;

import static com.ralraren.cbseclass2.TestHosts.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startApp() {
        // Sets up the database provider before any put.
        TestHosts.startApp();
    }

    /**
     * Follows the splash to MainActivity and checks that it is the screen started next.
     */
    private static MainActivity startMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestHosts.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void splashOpensMainWithRowsAndHeaderImage() throws Exception {
        // Two 40×30 PNGs, one for the header and one for a row image.
        HttpServer server = TestHosts.serve(Map.of("/header.png", TestHosts.png(40, 30), "/row.png", TestHosts.png(40, 30)));
        try {
            TestHosts.put("HeaderImage", TestHosts.base(server) + "/header.png");
            // Row "a" has an image url. Row "b" has no image but a type and a path.
            TestHosts.put("Main", map(
                    "a", map("categoryName", "English", "imageUrl", TestHosts.base(server) + "/row.png"),
                    "b", map("categoryName", "Maths", "type", "notes", "path", "Notes/Maths")));

            MainActivity main = startMain();
            // The list and the main progress bar are checked together, so both loads have
            // finished.
            TestHosts.waitUntil(() -> main.data1List.size() == 2 && main.progressBar.getVisibility() == View.GONE);

            assertEquals(View.GONE, main.progressBarRecycler.getVisibility());
            assertEquals("Maths", main.data1List.get(1).getCategoryName());
            // Measures and lays the list out at 480×800 so its rows exist.
            View first = TestHosts.row(main.recyclerView, 0);
            assertEquals("English", ((TextView) first.findViewById(R.id.main_category_name)).getText().toString());
            // The row's own progress bar hides once its image load ends.
            TestHosts.waitUntil(() -> first.findViewById(R.id.progress_main).getVisibility() == View.GONE);
            // The served images, fitted to their views (the error drawable keeps its own 24 px).
            ImageView image = first.findViewById(R.id.main_img_file);
            assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 24);
            BitmapDrawable header = (BitmapDrawable) main.headerImage.getDrawable();
            // The header bitmap is fitted to the header view's width.
            assertEquals(main.headerImage.getWidth(), header.getBitmap().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedHeaderHidesProgressAndNonMapRowsAreSkipped() {
        // Nothing listens on port 1, so the header load fails.
        TestHosts.put("HeaderImage", "http://127.0.0.1:1/missing.png");
        // Entry "b" is a plain string, not a map, and is skipped. That leaves one row.
        TestHosts.put("Main", map("a", map("categoryName", "English"), "b", "not a row"));

        MainActivity main = startMain();
        TestHosts.waitUntil(() -> main.data1List.size() == 1 && main.progressBar.getVisibility() == View.GONE);
        // A failed header load leaves the 24 px error drawable.
        assertEquals(24, ((BitmapDrawable) main.headerImage.getDrawable()).getBitmap().getWidth());
    }
}
