package com.ralraren.cbseclass2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.Firebase;
import com.google.firebase.database.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** What the tests share: the local database (started by stubs/database/with-server.sh), a local web server, waiting. */
final class TestHosts {
    private TestHosts() {
    }

    /** Does the host's part that Robolectric leaves out: Android creates the manifest's providers at start. */
    static void startApp() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that the activity starts next. */
    static Intent nextScreen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes a value into the database, through the legacy client, and waits until it is stored. */
    static void put(String path, Object value) {
        String url = RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url);
        boolean[] done = {false};
        new Firebase(url).child(path).setValue(value, (error, ref) -> done[0] = true);
        waitUntil(() -> done[0]);
    }

    /** Stops the screen, changes the native ad id ("native-1" before) and checks that only a new start reads it. */
    static void readsTheNativeAdOnlyWhileStarted(ActivityController<?> screen, Supplier<String> nativeId) {
        screen.stop();
        put("Ad/Native", "native-2");
        assertEquals("native-1", nativeId.get());
        screen.start();
        waitUntil(() -> "native-2".equals(nativeId.get()));
    }

    /** Lays a list out at a phone's size and returns its row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A web server on 127.0.0.1 that answers each path with the body given, and 404 elsewhere. */
    static HttpServer serve(Map<String, byte[]> bodies) throws IOException {
        return serve(bodies, new InetSocketAddress("127.0.0.1", 0));
    }

    static HttpServer serve(Map<String, byte[]> bodies, InetSocketAddress address) throws IOException {
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
