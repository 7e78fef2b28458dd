/*
 * Robolectric tests of the list screens and the routes between them. Each test stores rows with
 * TestHosts.put and builds screens with Robolectric. It then waits with TestHosts.waitUntil until
 * a screen's data1List holds the expected count, and reads started intents from the activity's
 * shadow. Sub-screens are built from the intent a real main-list row starts (fromMain), so the
 * tests also check the extras openRow passes. Most tests end by destroying the screen and checking
 * that its database listener is gone.
 */
package com.ralraren.cbseclass2;

import static com.ralraren.cbseclass2.TestHosts.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void startApp() {
        TestHosts.startApp();
    }

    private static Intent tap(Activity activity, View view) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap's intent is
        // read once. It is null when the click started nothing.
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent tapRow(Activity activity, RecyclerView list, int i) {
        return tap(activity, TestHosts.row(list, i));
    }

    /** The intent that a main-list row holding these fields starts. */
    private static Intent fromMain(Map<String, Object> row) {
        // A single row under key "a" makes the wait exact: the list is ready once it holds one
        // row.
        TestHosts.put("Main", map("a", row));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHosts.waitUntil(() -> main.data1List.size() == 1);
        return tapRow(main, main.recyclerView, 0);
    }

    /** Destroys the screen, puts two rows under its node and checks that it no longer takes them. */
    private static void takesNoRowsOnceDestroyed(ActivityController<?> screen, String path, List<?> rows) {
        // The count is taken before destroy. After two new rows are written, an unchanged count
        // shows the screen's listener was removed. The test keeps the list itself, so it can still
        // be read after the activity is gone.
        int size = rows.size();
        screen.destroy();
        TestHosts.put(path, map("n1", map("categoryName", "New"), "n2", map("categoryName", "New")));
        assertEquals(size, rows.size());
    }

    @Test
    public void mainRowsOpenTheScreenTheirTypeNames() {
        TestHosts.put("Main", map(
                "a", map("categoryName", "English", "type", "category", "path", "Category/English",
                        "childId", "c1", "priority", "1", "imageUrl", "http://127.0.0.1:1/e.png"),
                "b", map("categoryName", "Maths", "type", "notes", "path", "Notes/Maths"),
                "c", map("categoryName", "Rhymes", "type", "video", "path", "Videos/Rhymes"),
                "d", map("categoryName", "CBSE", "type", "web", "path", "https://www.cbse.gov.in")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The taps at indices 0 to 3 below expect the rows in key order, a to d.
        TestHosts.waitUntil(() -> main.data1List.size() == 4);

        Intent category = tapRow(main, main.recyclerView, 0);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("c1", category.getStringExtra("childId"));
        assertEquals("English", category.getStringExtra("categoryName"));
        assertEquals("1", category.getStringExtra("priority"));
        assertEquals("http://127.0.0.1:1/e.png", category.getStringExtra("imageUrl"));
        assertEquals("Category/English", category.getStringExtra("path"));
        assertEquals(NotesActivity.class.getName(), tapRow(main, main.recyclerView, 1).getComponent().getClassName());
        assertEquals(VideoActivity.class.getName(), tapRow(main, main.recyclerView, 2).getComponent().getClassName());
        Intent web = tapRow(main, main.recyclerView, 3);
        assertEquals(WebViewPdfActivity.class.getName(), web.getComponent().getClassName());
        // The web row's path becomes its "url" extra.
        assertEquals("https://www.cbse.gov.in", web.getStringExtra("url"));
        takesNoRowsOnceDestroyed(controller, "Main", main.data1List);
    }

    @Test
    public void categoryListsMapRowsReplacesThemOnChangeAndOpensThem() {
        TestHosts.put("Category/Test", map(
                "a", map("categoryName", "Grammar", "type", "notes", "path", "Notes/Grammar"),
                "b", map("categoryName", "Stories", "type", "video", "path", "Videos/Stories"),
                "c", "not a row"));
        Intent intent = fromMain(map("categoryName", "English", "type", "category", "path", "Category/Test"));
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
        CategoryActivity category = controller.get();
        // Node "c" is a plain string, not a row, and waiting for exactly two rows expects it to be
        // skipped.
        TestHosts.waitUntil(() -> category.data1List.size() == 2);
        assertEquals("English", category.title.getText().toString());

        Intent notes = tapRow(category, category.recyclerView, 0);
        assertEquals(NotesActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("Notes/Grammar", notes.getStringExtra("path"));
        assertEquals("Grammar", notes.getStringExtra("categoryName"));

        // Writing a one-row node must shrink the list to 1, so a change replaces the rows rather
        // than adding to them. Writing null then empties the node and the list.
        TestHosts.put("Category/Test", map("b", map("categoryName", "Stories", "type", "video")));
        TestHosts.waitUntil(() -> category.data1List.size() == 1);
        TestHosts.put("Category/Test", null);
        TestHosts.waitUntil(() -> category.data1List.isEmpty());

        category.btn_back.performClick();
        assertTrue(category.isFinishing());
        takesNoRowsOnceDestroyed(controller, "Category/Test", category.data1List);
    }

    @Test
    public void categoryKeepsItsScrollPositionAcrossAPause() {
        Map<String, Object> rows = map();
        // Keys run from r10 to r29 so their string order matches their numeric order; an "r2"
        // would sort after "r19".
        for (int i = 10; i < 30; i++) {
            rows.put("r" + i, map("categoryName", "Row " + i));
        }
        TestHosts.put("Category/Long", rows);
        Intent intent = fromMain(map("categoryName", "Long", "type", "category", "path", "Category/Long"));
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
        CategoryActivity category = controller.get();
        TestHosts.waitUntil(() -> category.data1List.size() == 20);
        TestHosts.row(category.recyclerView, 0);
        // A 600-pixel scroll over twenty rows moves the first visible position past 0, and
        // lastPosition must follow it.
        category.recyclerView.smoothScrollBy(0, 600);
        TestHosts.waitUntil(() -> category.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(category.lastPosition > 0);
        // Pausing saves the position. A second screen built with the same intent, and so the same
        // path key, must read it back.
        controller.pause();

        CategoryActivity again = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals(category.lastPosition, again.lastPosition);
    }

    @Test
    public void notesInPriorityOrderMarkSavedPdfsAndOpenTheirPdfScreen() throws Exception {
        Map<String, Object> rows = map(
                "x", map("noteName", "Second", "notepriority", 2, "pdfUrl", "http://127.0.0.1:1/2.pdf", "secure", "no"),
                "y", map("noteName", "First", "notepriority", 1, "pdfUrl", "http://127.0.0.1:1/1.pdf", "secure", "yes"));
        // Twenty more notes with priorities 10 to 29 bring the count to 22 and make the list long
        // enough to scroll.
        for (int i = 10; i < 30; i++) {
            rows.put("z" + i, map("noteName", "Note " + i, "notepriority", i));
        }
        TestHosts.put("Notes/Test", rows);
        Intent intent = fromMain(map("categoryName", "Maths", "type", "notes", "path", "Notes/Test"));
        // The file name is catName "Maths", an underscore and noteName "First". Its existence
        // should give row 0 the note_click_saved background, while row 1, which has no file, keeps
        // notes_click.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private_pdfs/Maths_First.pdf");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class, intent).setup();
        NotesActivity notes = controller.get();
        TestHosts.waitUntil(() -> notes.data1List.size() == 22);

        View first = TestHosts.row(notes.recyclerView, 0);
        assertEquals("First", ((TextView) first.findViewById(R.id.notes_name)).getText().toString());
        assertEquals(R.drawable.note_click_saved,
                shadowOf(first.findViewById(R.id.notes_liner_layout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.notes_click,
                shadowOf(TestHosts.row(notes.recyclerView, 1).findViewById(R.id.notes_liner_layout).getBackground()).getCreatedFromResId());

        Intent pdf = tap(notes, first);
        assertEquals(PdfShowActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/1.pdf", pdf.getStringExtra("pdfUrl"));
        assertEquals("First", pdf.getStringExtra("pdfName"));
        assertEquals("Maths", pdf.getStringExtra("catName"));
        assertEquals("yes", pdf.getStringExtra("secure"));

        // scrollBy moves at once, without animation, so lastPosition can be checked straight
        // after.
        notes.recyclerView.scrollBy(0, 600);
        assertTrue(notes.lastPosition > 0);
        controller.pause();
        // The notes screen saves under "lastPosNotes" plus its path, here "lastPosNotes/Test".
        assertEquals(notes.lastPosition, PreferenceManager.getDefaultSharedPreferences(notes).getInt("lastPosNotes/Test", 0));
        takesNoRowsOnceDestroyed(controller, "Notes/Test", notes.data1List);
    }

    @Test
    public void videoRowsAndTheirPlayButtonsOpenTheVideoScreen() {
        TestHosts.put("Videos/Test", map("v", map("videoTitle", "Rhyme", "videoUrl", "https://www.youtube.com/watch?v=abcdefghijk")));
        Intent intent = fromMain(map("categoryName", "Rhymes", "type", "video", "path", "Videos/Test"));
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity videos = controller.get();
        TestHosts.waitUntil(() -> videos.data1List.size() == 1);

        View row = TestHosts.row(videos.recyclerView, 0);
        // Both the whole row and its show_video button must start the same intent.
        for (Intent video : new Intent[] {tap(videos, row), tap(videos, row.findViewById(R.id.show_video))}) {
            assertEquals(VideoShowActivity.class.getName(), video.getComponent().getClassName());
            assertEquals("Rhyme", video.getStringExtra("videTitle"));
            assertEquals("https://www.youtube.com/watch?v=abcdefghijk", video.getStringExtra("videUrl"));
            // The thumbnail is the resource prefix, then the eleven characters after "v=" in the
            // video URL, then "/hqdefault.jpg".
            assertEquals(videos.getString(R.string.video_thumbnail_url) + "abcdefghijk/hqdefault.jpg", video.getStringExtra("videoImgUrl"));
        }
        takesNoRowsOnceDestroyed(controller, "Videos/Test", videos.data1List);
    }

    @Test
    public void webScreensLoadTheirPageWithJavaScriptAndGoBack() {
        Intent intent = fromMain(map("categoryName", "CBSE", "type", "web", "path", "https://www.cbse.gov.in"));
        WebViewPdfActivity web = Robolectric.buildActivity(WebViewPdfActivity.class, intent).setup().get();
        assertEquals("https://www.cbse.gov.in", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web.webView).getWebViewClient() instanceof KeyIgnoringWebViewClient);
        web.btn_back.performClick();
        assertTrue(web.isFinishing());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Option 3 links to an asset page, so settings starts the webView screen rather than an
        // outside app.
        Intent privacy = tap(settings, settings.findViewById(R.id.option_3));
        webView page = Robolectric.buildActivity(webView.class, privacy).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page.webView).getLastLoadedUrl());
        page.btn_back.performClick();
        assertTrue(page.isFinishing());
    }
}
