/*
 * Tests the launcher MainActivity against a stub backend running in the same JVM. Promoted-app
 * lists and the slider load from the server, and their taps open store pages through ACTION_VIEW.
 * The start button goes through AdActivity to HomeActivity, the back key toggles an exit popup,
 * and connectivity broadcasts update a static online flag. Each test points ApiClient.baseUrl at a
 * newly started server. It also empties the static Constants lists and clears
 * MainActivity.isonline, since those statics would otherwise carry data between tests. Replies
 * arrive off the main thread, so waitFor alternates real sleeps with looper idling until a
 * condition holds.
 */
package com.smart.allstrickerforwhatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.smart.allstrickerforwhatsapp.Rest.ApiClient;
import com.smart.allstrickerforwhatsapp.Rest.Constants;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is asked for port 0, and its real address is read back through server.url(),
        // so tests do not depend on a fixed free port.
        Properties settings = BackendServer.settings(Paths.get("stubs/server/backend.properties"));
        server = BackendServer.start(0, Paths.get("stubs/server/data"), settings);
        ApiClient.baseUrl = server.url();
        Constants.sliderlist = new ArrayList<>();
        Constants.applist = new ArrayList<>();
        Constants.exitlist = new ArrayList<>();
        MainActivity.isonline = false;
    }

    @After
    public void tearDown() {
        // The null check covers serverDownLeavesListsEmpty, which stops the server itself and
        // clears the field, so it is not stopped twice.
        if (server != null) server.stop();
    }

    // Idles the main looper until done or about 10 s have passed
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sleeping gives the background request thread time to deliver its reply. idleFor advances
        // the looper clock so posted and delayed callbacks run. On timeout the method returns
        // without failing, and the caller's own asserts report the problem.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    // Starts the launcher, which asks for the storage permission first
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the permission request as a started activity with this action.
        // Taking it off the queue here keeps it from being read later as a link intent by
        // assertOpens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        return activity;
    }

    private static MainActivity loaded() throws Exception {
        MainActivity activity = launch();
        RecyclerView apps = activity.findViewById(R.id.Rvapplist);
        // Waits until both an adapter is set and at least one row has been laid out, because the
        // tests read child views directly.
        waitFor(() -> apps.getAdapter() != null && apps.getChildCount() > 0);
        return activity;
    }

    /**
     * Consumes the next started intent and checks it is a view action for exactly this URL. Taps
     * must therefore be asserted in the order they happen.
     */
    private static void assertOpens(MainActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void appListsLoadFromBackendAndTapsOpenLinks() throws Exception {
        MainActivity activity = loaded();
        // the loading popup was shown and is gone
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog is the loading ProgressDialog, which is dismissed once loading ends.
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        RecyclerView apps = activity.findViewById(R.id.Rvapplist);
        // Six entries come from the stub data for both the app list and the exit list.
        assertEquals(6, apps.getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.Rvexitlist)).getAdapter().getItemCount());

        View app = apps.getChildAt(1);
        assertEquals("Gift Ideas", ((android.widget.TextView) app.findViewById(R.id.tv_appname)).getText().toString());
        app.findViewById(R.id.iv_icon).performClick();
        assertOpens(activity, STORE + "com.example.giftideas");

        ViewGroup slider = activity.findViewById(R.id.slider);
        // The slider's first child holds a row of three items. The third (index 2) links to the
        // partyplanner package.
        ViewGroup row = (ViewGroup) ((ViewGroup) slider.getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        row.getChildAt(2).performClick();
        assertOpens(activity, STORE + "com.example.partyplanner");
    }

    @Test
    public void serverDownLeavesListsEmpty() throws Exception {
        // The URL of the stopped server is kept, so the request fails with a connection error
        // instead of reaching some other address.
        String url = server.url();
        server.stop();
        server = null;
        ApiClient.baseUrl = url;
        MainActivity activity = launch();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // On failure the adapter is never set and the slider list stays empty. Only the loading
        // dialog is closed.
        assertNull(((RecyclerView) activity.findViewById(R.id.Rvapplist)).getAdapter());
        assertTrue(Constants.sliderlist.isEmpty());
    }

    @Test
    public void startGoesThroughAdActivityToHome() throws Exception {
        MainActivity activity = loaded();
        activity.findViewById(R.id.btnhome).performClick();
        // After the click and an idle, a wait dialog is showing and nothing has started yet. The
        // start is delayed in looper time, so 3 s of idling both dismisses the dialog and starts
        // AdActivity.
        shadowOf(getMainLooper()).idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(wait.isShowing());
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());

        // AdActivity is built from the started intent. Once idled, it starts HomeActivity and
        // finishes itself.
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(adActivity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void backKeyTogglesExitPopupNoHidesYesCloses() throws Exception {
        MainActivity activity = loaded();
        View popup = activity.findViewById(R.id.exitpopup);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back toggles the popup: the first press shows it, the second hides it. Pressing back
        // again and then "no" also hides it without finishing the activity.
        activity.dispatchKeyEvent(back);
        assertEquals(View.VISIBLE, popup.getVisibility());
        activity.dispatchKeyEvent(back);
        assertEquals(View.GONE, popup.getVisibility());

        activity.dispatchKeyEvent(back);
        activity.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(activity.isFinishing());

        // Keys other than back are not consumed (dispatchKeyEvent returns false) and leave the
        // popup alone.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(View.GONE, popup.getVisibility());

        activity.dispatchKeyEvent(back);
        // Confirming with "yes" empties the static slider list and finishes the activity. The
        // assert beforehand shows the list was filled by the load.
        assertFalse(Constants.sliderlist.isEmpty());
        activity.findViewById(R.id.yes).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(Constants.sliderlist.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promotedCardOpensSongMakerPage() throws Exception {
        MainActivity activity = loaded();
        activity.findViewById(R.id.imgnative).performClick();
        shadowOf(getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertOpens(activity, STORE + "com.birthday.songmaker");
    }

    @Test
    public void offlineBroadcastShowsConnectionPopupOnlineSetsFlag() throws Exception {
        MainActivity activity = loaded();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. The broadcast reaches the receiver the activity
        // registered, which shows the no-connection dialog and leaves isonline false. A connected
        // Wi-Fi network then sets it to true.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("No Internet Connection", shadowOf(popup).getTitle().toString());
        assertFalse(MainActivity.isonline);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertTrue(MainActivity.isonline);
    }
}
