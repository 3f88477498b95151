/*
 * Robolectric tests for the home screen, the three message lists (quotes, wishes, SMS) and the
 * message pager. They check which activity each tap starts and its extras, how the list switches
 * between tabs, that favourites persist, and copy and share from the pager. Most steps follow one
 * pattern: perform a click, then idle the main looper so that ad callbacks and layout passes run
 * before the test reads the next started activity. The FBloadads singleton's istrue flag is state
 * shared across tests. Tests read it before an ad-gated click and expect it flipped afterwards.
 * Favourites persist through LocalData under the keys "msg" and "favmsg".
 */
package com.smart.allstrickerforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMessagesTest {

    @Before
    public void resetAdTurn() {
        // The flag lives in a singleton that can keep its value from one test to the next. Forcing
        // it to false gives every test the same starting ad turn, so the flips asserted below can
        // be predicted.
        FBloadads.getInstance().istrue = false;
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without moving its clock forward.
        // Delayed tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A click whose screen opens only after the interstitial reports back.
    private static Intent clickThroughAd(Activity activity, View view) {
        view.performClick();
        // Proves the click does not start the screen synchronously; the start happens only in work
        // posted for the ad. The returned intent is null if nothing was started after idling, and
        // callers then fail on dereference.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(Activity activity, int position) {
        // Idling first applies pending adapter updates. The scroll makes the row bound. The 100 ms
        // of looper time lets the layout pass run, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the next line would then throw.
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_msglsit);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets it lay out
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreensAlternatingAdNetworksAndBackCloses() {
        // The grant is made before the activity is built, because HomeActivity checks the storage
        // permission during setup, as the denial test below shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // buttons, screens and titles are parallel arrays indexed together. A null title means
        // that screen's title extra is not checked. Two screens are named by class-name strings
        // rather than class literals.
        int[] buttons = {R.id.quotes, R.id.wishes, R.id.sms, R.id.sticker, R.id.videostatus};
        String[] screens = {QuotesActivity.class.getName(), WishesActivity.class.getName(), Sms.class.getName(),
                "com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPackListActivity",
                "com.smart.allstrickerforwhatsapp.VideoListActivity"};
        String[] titles = {"New Year Quotes", "New Year Wishes", "New Year Sms", "New Year Sticker", null};
        for (int i = 0; i < buttons.length; i++) {
            // Read before each click because every one of the five clicks is expected to flip it.
            // Starting from false after the reset, the sequence is quotes→true, wishes→false,
            // sms→true, sticker→false, video→true.
            boolean viaFacebook = FBloadads.getInstance().istrue;
            Intent started = clickThroughAd(home, home.findViewById(buttons[i]));
            assertEquals(screens[i], started.getComponent().getClassName());
            if (titles[i] != null) {
                assertEquals(titles[i], started.getStringExtra("title"));
            }
            assertEquals(!viaFacebook, FBloadads.getInstance().istrue);
        }

        // The back image finishes the home activity once the posted work has run.
        home.findViewById(R.id.Imgback).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedStoragePermissionShowsNotice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The request code recorded here must be the one passed back below, or the activity would
        // not treat the result as its storage request.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);

        home.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice!", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void quotesTapOpensPagerAndEveryThirdTapGoesThroughAnAd() {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        RecyclerView list = quotes.findViewById(R.id.rv_msglsit);
        // 42 is the number of quotes the screen loads. Row positions used below must stay under
        // it.
        assertEquals(42, list.getAdapter().getItemCount());

        // The first two taps open Smspager directly, with no ad in between. The row's adapter
        // position travels as "pos", so row 2 gives pos 2.
        row(quotes, 2).findViewById(R.id.rl_base).performClick();
        Intent first = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Smspager.class.getName(), first.getComponent().getClassName());
        assertEquals(2, first.getIntExtra("pos", -1));
        assertEquals("New Year Quotes", first.getStringExtra("title"));

        row(quotes, 0).findViewById(R.id.rl_base).performClick();
        assertNotNull(shadowOf(quotes).getNextStartedActivity());

        // The third tap is the one gated by the ad. Its start appears only after idling, and the
        // flag moves from its reset value false to true.
        Intent third = clickThroughAd(quotes, row(quotes, 1).findViewById(R.id.rl_base));
        assertEquals(1, third.getIntExtra("pos", -1));
        assertTrue(FBloadads.getInstance().istrue);
    }

    @Test
    public void smsTabsSwitchListAndColours() {
        Sms sms = Robolectric.buildActivity(Sms.class).setup().get();
        RecyclerView list = sms.findViewById(R.id.rv_msglsit);
        TextView english = sms.findViewById(R.id.tv_english);
        TextView hindi = sms.findViewById(R.id.tv_hindi);
        // The English tab is the initial one, with 59 messages and black text. Switching to Hindi
        // loads 42 messages, turns Hindi black and greys English. Switching back restores 59 and
        // greys Hindi.
        assertEquals(59, list.getAdapter().getItemCount());
        assertEquals(Color.BLACK, english.getCurrentTextColor());

        hindi.performClick();
        idle();
        assertEquals(42, list.getAdapter().getItemCount());
        assertEquals(Color.BLACK, hindi.getCurrentTextColor());
        assertEquals(Color.parseColor("#A09D9D"), english.getCurrentTextColor());

        english.performClick();
        idle();
        assertEquals(59, list.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#A09D9D"), hindi.getCurrentTextColor());
    }

    @Test
    public void favouriteTogglesAndIsKeptWhenTheScreenOpensAgain() {
        // Each screen runs the same cycle: favourite row 0, reopen and see it kept, then
        // unfavourite. Ending each cycle with both stored lists empty lets the next screen in the
        // loop start with no favourites.
        List<Class<? extends Activity>> screens =
                Arrays.asList(QuotesActivity.class, WishesActivity.class, Sms.class);
        for (Class<? extends Activity> screen : screens) {
            Activity first = Robolectric.buildActivity(screen).setup().get();
            // The row is fetched again after each click because a click can rebind the list,
            // leaving an earlier view reference stale.
            assertFalse(row(first, 0).findViewById(R.id.iv_fav).isSelected());
            row(first, 0).findViewById(R.id.iv_fav).performClick();
            assertTrue(row(first, 0).findViewById(R.id.iv_fav).isSelected());

            // A fresh activity instance has no state in memory, so its selected row 0 must come
            // from what LocalData saved.
            Activity again = Robolectric.buildActivity(screen).setup().get();
            // The screen name is passed as the assert message so a failure shows which of the
            // three screens broke.
            assertTrue(screen.getName(), row(again, 0).findViewById(R.id.iv_fav).isSelected());
            row(again, 0).findViewById(R.id.iv_fav).performClick();
            assertFalse(row(again, 0).findViewById(R.id.iv_fav).isSelected());
            // After unfavouriting the only favourite, both keys hold an empty JSON array rather
            // than being removed.
            assertEquals("[]", LocalData.getString(again, "msg", ""));
            assertEquals("[]", LocalData.getString(again, "favmsg", ""));
        }
    }

    @Test
    public void favouriteMarksOnlyItsOwnMessageInEveryList() {
        Sms sms = Robolectric.buildActivity(Sms.class).setup().get();
        // Favourites one Hindi message, then checks that neither the first English row nor the
        // second wishes row appears selected. Only the favourited message shows the mark.
        sms.findViewById(R.id.tv_hindi).performClick();
        row(sms, 26).findViewById(R.id.iv_fav).performClick();
        assertTrue(row(sms, 26).findViewById(R.id.iv_fav).isSelected());

        sms.findViewById(R.id.tv_english).performClick();
        assertFalse(row(sms, 0).findViewById(R.id.iv_fav).isSelected());
        WishesActivity wishes = Robolectric.buildActivity(WishesActivity.class).setup().get();
        assertFalse(row(wishes, 1).findViewById(R.id.iv_fav).isSelected());
    }

    @Test
    public void pagerShowsTappedMessageSwipesCopiesAndShares() {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // Row 3's text is captured before opening the pager. After swiping to page 3 the pager
        // must show the same message, so pager pages line up with list positions.
        String next = text(row(quotes, 3), R.id.tv_msg);
        row(quotes, 2).findViewById(R.id.rl_base).performClick();
        // The pager is built from the intent the quotes screen actually started, so it receives
        // the same pos and title extras.
        Smspager pager = Robolectric.buildActivity(Smspager.class,
                shadowOf(quotes).getNextStartedActivity()).setup().get();
        assertEquals("New Year Quotes", text(pager.getWindow().getDecorView(), R.id.TvTitle));
        ViewPager vp = pager.findViewById(R.id.vp_qt);
        assertEquals(2, vp.getCurrentItem());

        vp.setCurrentItem(3, false);
        idle();
        View shown = null;
        // ViewPager keeps neighbouring pages as children too. The visible page is the child whose
        // left edge equals the current scroll offset. If none matches, shown stays null and the
        // text check throws.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                shown = vp.getChildAt(i);
            }
        }
        assertEquals(next, text(shown, R.id.tv_msg));

        // Copy puts the visible message on the clipboard as its first clip item and shows a toast.
        pager.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(next, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message Copied", ShadowToast.getTextOfLatestToast());

        // Share starts a chooser that wraps a plain-text ACTION_SEND carrying the visible message.
        pager.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(next, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
