/*
 * Tests the video status flow: the home button without connectivity, VideoListActivity loading
 * videos from the stub backend and caching them in LocalData under "ARRAY", and a wrong secret
 * leaving the list empty. It also covers taps that open VideoPlayActivity, every other one through
 * an interstitial, and the alert shown without storage permission. VideoListActivity.arrayVideo,
 * the LocalData contents and the loadad counter persist between tests, so setUp clears all three.
 * openList starts a server, points ApiClient at it, and waits for the progress dialog to close
 * before returning the activity.
 */
package com.smart.allstrickerforwhatsapp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.smart.allstrickerforwhatsapp.Data.loadad;
import com.smart.allstrickerforwhatsapp.Rest.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {

    private static final Path DATA = Paths.get("stubs/server/data");

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        // The list screen can reuse this static list instead of fetching, so it is emptied to make
        // each test load from the server.
        VideoListActivity.arrayVideo.clear();
        LocalData.clearlogin(app);
        // With the counter at 0, the first tap in
        // tapPlaysVideoAndEveryOtherTapGoesThroughInterstitial takes the direct path and the
        // second goes through the interstitial.
        loadad.getInstance().counter = 0;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Also cleared after each test, since the static list outlives the activity that filled
        // it.
        VideoListActivity.arrayVideo.clear();
    }

    private static Properties settings() throws Exception {
        return BackendServer.settings(Paths.get("stubs/server/backend.properties"));
    }

    // Opens the list with the backend running and idles until its reply has been handled.
    private VideoListActivity openList(Properties settings) throws Exception {
        server = BackendServer.start(0, DATA, settings);
        ApiClient.baseUrl = server.url();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Up to 400 rounds of idling plus a 25 ms sleep. The assert right after fails the test if
        // the reply never closed the dialog.
        for (int i = 0; i < 400 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(progress.isShowing());
        return activity;
    }

    private static RecyclerView shownList(Activity activity) {
        // 100 ms of looper time lets the grid lay out so view holders can be found by position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(R.id.rv_video_list);
    }

    private JSONArray newyearVideos() throws Exception {
        String json = new String(Files.readAllBytes(DATA.resolve("videos.json")), "UTF-8");
        // The stored JSON contains a {base} placeholder, replaced by this run's server URL so
        // expected video URLs match what the server returned.
        return new JSONObject(json.replace("{base}", server.url())).getJSONArray("newyear");
    }

    // The next screen started, past the runtime permission requests
    private static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests are recorded as intents without a component and are skipped. The
        // method returns null when no real screen was started.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoButtonWithoutConnectionShowsNoInternetAlert() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before HomeActivity is built, so the video button sees no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.videostatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
        assertNull(nextScreen(home));
    }

    @Test
    public void listShowsServerVideosAndSecondOpeningUsesCache() throws Exception {
        RecyclerView list = shownList(openList(settings()));
        JSONArray videos = newyearVideos();

        // The grid has two columns, one cell per video. Each cached entry stores the server's
        // videourl under the key "url".
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(videos.length(), list.getAdapter().getItemCount());
        JSONArray cached = new JSONArray(LocalData.getString(app, "ARRAY", ""));
        assertEquals(videos.length(), cached.length());
        for (int i = 0; i < videos.length(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName);
            assertEquals(videos.getJSONObject(i).getString("videoname"), name.getText().toString());
            assertEquals(videos.getJSONObject(i).getString("videourl"), cached.getJSONObject(i).getString("url"));
        }

        // Backend gone and the in-memory list cleared: the list comes from LocalData
        server.stop();
        server = null;
        // With the server stopped and the static list cleared, the second activity can only get
        // its videos from the LocalData cache.
        VideoListActivity.arrayVideo.clear();
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView cachedList = shownList(again);
        assertEquals(videos.length(), cachedList.getAdapter().getItemCount());
        TextView first = cachedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        assertEquals(videos.getJSONObject(0).getString("videoname"), first.getText().toString());
    }

    @Test
    public void wrongCredentialsLeaveListEmpty() throws Exception {
        Properties settings = settings();
        // Changing the secret makes the backend reject the request. No adapter is set, nothing is
        // kept in memory, and "ARRAY" stays unset, so the default "" comes back.
        settings.setProperty("api.secret", "ANOTHER_SECRET");

        RecyclerView list = shownList(openList(settings));

        assertNull(list.getAdapter());
        assertTrue(VideoListActivity.arrayVideo.isEmpty());
        assertEquals("", LocalData.getString(app, "ARRAY", ""));
    }

    @Test
    public void tapPlaysVideoAndEveryOtherTapGoesThroughInterstitial() throws Exception {
        // Both storage permissions are granted so taps go straight on. Without them, a tap shows
        // the permission alert, as the last test checks.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        VideoListActivity activity = openList(settings());
        RecyclerView list = shownList(activity);
        JSONObject video = newyearVideos().getJSONObject(1);
        // Read before the taps: the first tap is expected to leave the flag unchanged and the
        // second to flip it.
        boolean fbNext = FBloadads.getInstance().istrue;

        tap(list, 1);
        Intent play = nextScreen(activity);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals(fbNext, FBloadads.getInstance().istrue);

        // The next tap shows an interstitial (no fill here) and then opens the player
        tap(list, 0);
        assertEquals(!fbNext, FBloadads.getInstance().istrue);
        assertEquals(0, nextScreen(activity).getIntExtra("position", -1));

        // The player is built from the first tap's intent, position 1. It must play that video's
        // URL and show its name, and the back icon finishes it.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(video.getString("videourl"), shadowOf(videoView).getVideoURIString());
        assertEquals(video.getString("videoname"),
                ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void tapWithoutStoragePermissionShowsPermissionAlert() throws Exception {
        VideoListActivity activity = openList(settings());

        tap(shownList(activity), 0);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Permission Required", shadowOf(alert).getTitle().toString());
        assertNull(nextScreen(activity));
    }
}
