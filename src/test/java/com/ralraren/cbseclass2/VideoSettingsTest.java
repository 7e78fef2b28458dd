/*
 * Covers the video screen, the settings screen and MainActivity's buttons and update check, with
 * the ad ids written to the database before each test. Video screens are built from the intent the
 * video adapter starts when a row is tapped. Static flags on LoadedInterstitial simulate failed ad
 * loads or shows, and UpdateManager sets which update result the main screen sees. The teardown
 * resets all of them.
 */
package com.ralraren.cbseclass2;

import static com.ralraren.cbseclass2.TestHosts.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import interstitial.LoadedInterstitial;
import nativead.NativeAd;
import results.TaskResult;
import results.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {
    private static final String VIDEO = "https://www.youtube.com/watch?v=abcdefghijk";
    /**
     * Serves only /thumb.png, so any other path gets a 404.
     */
    private HttpServer server;

    @Before
    public void startApp() throws IOException {
        TestHosts.startApp();
        TestHosts.put("Ad", map("Interstitial1", "unit-1", "Interstitial2", "unit-2", "Native", "native-1"));
        // A 64×36 thumbnail.
        server = TestHosts.serve(Map.of("/thumb.png", TestHosts.png(64, 36)));
    }

    @After
    public void stop() {
        server.stop(0);
        LoadedInterstitial.failLoads = false;
        LoadedInterstitial.failShows = false;
        // Resets the update state so later tests start with no update available.
        UpdateManager.setUpdateAvailability(TaskResult.UPDATE_NOT_AVAILABLE);
    }

    /** The video screen as a tap on a video row starts it. */
    private static ActivityController<VideoShowActivity> fromVideos(String thumbnail) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The title "Rhyme" and the VIDEO url are what the assertions check.
        VideoModel video = new VideoModel("v", "Rhyme", VIDEO, 1);
        // The thumbnail url goes to the click handler separately from the model.
        VideoAdapter.onItemClicked(new VideoAdapter(host, new ArrayList<>(), "Videos/X"), video, thumbnail, null);
        return Robolectric.buildActivity(VideoShowActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void videoScreenShowsTitleThumbnailAndNativeAd() {
        ActivityController<VideoShowActivity> controller = fromVideos(TestHosts.base(server) + "/thumb.png");
        VideoShowActivity video = controller.get();
        assertEquals("Rhyme", video.videTitle.getText().toString());
        TestHosts.waitUntil(() -> video.progressBar.getVisibility() == View.GONE);
        // The 64 px-wide served thumbnail ends up as a 1280 px bitmap. The test pins that loaded
        // size.
        assertEquals(1280, ((BitmapDrawable) video.video_image.getDrawable()).getBitmap().getWidth());
        TestHosts.waitUntil(() -> video.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        TestHosts.readsTheNativeAdOnlyWhileStarted(controller, () -> video.nativeFirebase);

        // A 404 thumbnail leaves the 24 px error drawable.
        VideoShowActivity broken = fromVideos(TestHosts.base(server) + "/missing.png").get();
        TestHosts.waitUntil(() -> broken.progressBar.getVisibility() == View.GONE);
        assertEquals(24, ((BitmapDrawable) broken.video_image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void playOpensTheVideoAfterTheAdOrWithoutIt() {
        // Pass 0 has no failure, pass 1 fails the ad load and pass 2 fails the ad show. Each pass
        // must still open the video url.
        for (int failure = 0; failure < 3; failure++) {
            LoadedInterstitial.failLoads = failure == 1;
            LoadedInterstitial.failShows = failure == 2;
            VideoShowActivity video = fromVideos(TestHosts.base(server) + "/thumb.png").get();
            video.play_btn.performClick();
            Intent watch = TestHosts.nextScreen(video);
            assertEquals(Intent.ACTION_VIEW, watch.getAction());
            assertEquals(Uri.parse(VIDEO), watch.getData());
            // Writes unit-3, unit-4 and unit-5 in turn. Changing the unit after the video has
            // opened must not start another screen.
            TestHosts.put("Ad/Interstitial1", "unit-" + (failure + 3));
            assertNull(shadowOf(video).getNextStartedActivity());
        }
    }

    @Test
    public void settingsGoBackOpenOptionsAndShowTheNativeAd() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        TestHosts.waitUntil(() -> settings.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        TestHosts.readsTheNativeAdOnlyWhileStarted(controller, () -> settings.nativeFirebase);

        // option_6 opens the sixth entry of settings_links, index 5.
        settings.findViewById(R.id.option_6).performClick();
        Intent website = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(Uri.parse(settings.getResources().getStringArray(R.array.settings_links)[5]), website.getData());

        // The back button finishes the screen.
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());

        // A screen that is created and then destroyed, to receive a late ad.
        SettingsActivity gone = Robolectric.buildActivity(SettingsActivity.class).create().destroy().get();
        // A native ad arriving after destroy must not reveal the template.
        new NativeAdLoadListener(gone).onNativeAdLoaded(new NativeAd());
        assertEquals(View.GONE, gone.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void mainButtonsOpenSettingsAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings button starts SettingsActivity.
        main.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_share).performClick();
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the store id of the package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ralraren.cbseclass2"));
    }

    @Test
    public void anUpdateOpensTheStoreAtStartOrOnResumeAndNoUpdateOpensNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The condition is already true, so this only idles the main looper once to let the
        // start-up update check run.
        TestHosts.waitUntil(() -> true);
        // With no update available, nothing is started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        UpdateManager.setUpdateAvailability(TaskResult.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS);
        // An update already in progress is picked up on resume and opens the store page.
        controller.pause().resume();
        assertEquals(Uri.parse("market://details?id=com.ralraren.cbseclass2"), TestHosts.nextScreen(controller.get()).getData());

        UpdateManager.setUpdateAvailability(TaskResult.UPDATE_AVAILABLE);
        // A fresh screen with an update available opens the store at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Uri.parse("market://details?id=com.ralraren.cbseclass2"), TestHosts.nextScreen(main).getData());
    }
}
