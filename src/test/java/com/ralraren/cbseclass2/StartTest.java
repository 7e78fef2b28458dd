package com.ralraren.cbseclass2;

import static com.ralraren.cbseclass2.TestHosts.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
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
        TestHosts.startApp();
    }

    private static MainActivity startMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestHosts.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void splashOpensMainWithRowsAndHeaderImage() throws Exception {
        HttpServer server = TestHosts.serve(Map.of("/header.png", TestHosts.png(40, 30)));
        try {
            TestHosts.put("HeaderImage", TestHosts.base(server) + "/header.png");
            TestHosts.put("Main", map(
                    "a", map("categoryName", "English", "type", "category", "path", "Category/English"),
                    "b", map("categoryName", "Maths", "type", "notes", "path", "Notes/Maths")));

            MainActivity main = startMain();
            TestHosts.waitUntil(() -> main.data1List.size() == 2 && main.progressBar.getVisibility() == View.GONE);

            assertEquals(View.GONE, main.progressBarRecycler.getVisibility());
            assertEquals("Maths", main.data1List.get(1).getCategoryName());
            TextView first = TestHosts.row(main.recyclerView, 0).findViewById(R.id.main_category_name);
            assertEquals("English", first.getText().toString());
            // The served image, fitted to the view (the error drawable keeps its own 24 px).
            BitmapDrawable header = (BitmapDrawable) main.headerImage.getDrawable();
            assertEquals(main.headerImage.getWidth(), header.getBitmap().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedHeaderHidesProgressAndNonMapRowsAreSkipped() {
        TestHosts.put("HeaderImage", "http://127.0.0.1:1/missing.png");
        TestHosts.put("Main", map("a", map("categoryName", "English"), "b", "not a row"));

        MainActivity main = startMain();
        TestHosts.waitUntil(() -> main.data1List.size() == 1 && main.progressBar.getVisibility() == View.GONE);
        assertEquals(24, ((BitmapDrawable) main.headerImage.getDrawable()).getBitmap().getWidth());
    }
}
