/*
 * Tests the sticker pack list, the pack details grid, the add and delete dialogs on each sticker,
 * and the content provider that serves pack metadata, sticker rows and asset files. Activities are
 * built and then idled so that RecyclerView layouts and dialog shows finish before assertions read
 * children. The click helper returns the latest dialog after a tap, which allows chains such as
 * clicking a button inside the dialog a previous tap opened. StickerPack.getStickerPack reads the
 * same pack objects the activities use, so a deletion shows up in later lookups.
 */
package com.smart.allstrickerforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerContentProvider;
import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPack;
import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPackDetailsActivity;
import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPackListActivity;
import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPreviewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

// The packs are shared in the process: only the delete test changes one, and only pack "2".
// The dialogs' ImageView decodes the sticker uri through ImageDecoder, which needs native graphics.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerPackDetailsActivity details(Intent intent) {
        // The idle after setup lets the grid lay out its children, because tests count and click
        // them via getChildCount and getChildAt.
        StickerPackDetailsActivity activity = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private StickerPackDetailsActivity details(String id) {
        return details(new Intent(app, StickerPackDetailsActivity.class).putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_ID, id));
    }

    private static RecyclerView grid(StickerPackDetailsActivity activity) {
        return activity.findViewById(R.id.rv_stickers);
    }

    private static Dialog click(View view) {
        view.performClick();
        idle();
        // Returns the most recent dialog of any kind. If the tap opened none, this is an earlier
        // dialog, so callers check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void listShowsBothPacksAndTapOpensThatPacksGrid() {
        // The title extra is what the list shows in its title view.
        Intent start = new Intent(app, StickerPackListActivity.class).putExtra("title", "New Year Sticker");
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, start).setup().get();
        idle();
        assertEquals("New Year Sticker", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView packs = list.findViewById(R.id.rv_sticker_packs);
        // One child per pack. The info line reads as pack name, a dash, and the sticker count.
        assertEquals(2, packs.getChildCount());
        assertEquals("New Year Party", ((TextView) packs.getChildAt(1).findViewById(R.id.tv_pack_name)).getText().toString());
        View first = packs.getChildAt(0);
        assertEquals("New Year - 3 stickers", ((TextView) first.findViewById(R.id.tv_pack_info)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), opened.getComponent().getClassName());
        StickerPackDetailsActivity activity = details(opened);
        assertEquals("Happy New Year", ((TextView) activity.findViewById(R.id.tv_pack_name)).getText().toString());
        RecyclerView grid = grid(activity);
        assertTrue(grid.getAdapter() instanceof StickerPreviewAdapter);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());
        assertEquals("content://" + StickerContentProvider.AUTHORITY + "/stickers_asset/1/03.webp",
                StickerPack.getStickerPack(app, "1").getSticker(2).getUri().toString());
    }

    @Test
    public void stickerTapAddDialogCancelsOrAsksWhatsAppToAddThePack() {
        StickerPackDetailsActivity activity = details("1");
        // A tap on the preview opens the add dialog. Cancel closes it and starts nothing. The
        // dialog's btndelete button confirms, and starts the enable-pack action with the pack id,
        // authority and name as extras.
        View sticker = grid(activity).getChildAt(0).findViewById(R.id.sticker_preview);
        Dialog dialog = click(sticker);
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btncancel));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog = click(sticker);
        click(dialog.findViewById(R.id.btndelete));
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("1", intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Happy New Year", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void addWithoutWhatsAppShowsToast() {
        StickerPackDetailsActivity activity = details("1");
        // With checkActivities on, startActivity throws when nothing resolves the intent, so
        // addwtsap takes its not-installed branch and shows the toast.
        shadowOf(app).checkActivities(true);
        activity.addwtsap();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeIconDeleteDialogCancelsOrDeletesAndReopens() {
        // Pack "2" is used here so the deletion does not change pack "1", which the other tests
        // read.
        StickerPackDetailsActivity activity = details("2");
        StickerPack pack = StickerPack.getStickerPack(app, "2");
        int before = pack.getStickers().size();
        View close = grid(activity).getChildAt(0).findViewById(R.id.close);
        Dialog dialog = click(close);
        click(dialog.findViewById(R.id.btncancel));
        assertFalse(dialog.isShowing());
        assertEquals(before, pack.getStickers().size());
        assertFalse(activity.isFinishing());

        Uri deleted = pack.getSticker(0).getUri();
        // Confirming a delete finishes the activity and starts a new one for the same pack, so the
        // grid reloads.
        click(click(close).findViewById(R.id.btndelete));
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but not extras, which
        // is why the pack id extra is checked separately.
        assertTrue(activity.getIntent().filterEquals(again));
        assertEquals("2", again.getStringExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_ID));
        RecyclerView grid = grid(details(again));
        assertEquals(before - 1, grid.getAdapter().getItemCount());
        // The first sticker's URI changes, so the deleted sticker is the one that was first. The
        // provider's sticker rows for pack "2" shrink by one as well.
        assertFalse(deleted.equals(pack.getSticker(0).getUri()));
        Cursor stickers = app.getContentResolver().query(
                Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/stickers/2"), null, null, null, null);
        assertEquals(before - 1, stickers.getCount());
    }

    @Test
    public void providerServesMetadataStickersAndFiles() throws IOException {
        ContentResolver resolver = app.getContentResolver();
        String base = "content://" + StickerContentProvider.AUTHORITY;
        // /metadata returns one row per pack, with pack "1" first. /metadata/<id> returns only
        // that pack's row.
        Cursor metadata = resolver.query(Uri.parse(base + "/metadata"), null, null, null, null);
        assertEquals(2, metadata.getCount());
        metadata.moveToFirst();
        assertEquals("1", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_identifier")));
        assertEquals("Happy New Year", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("tray.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
        Cursor one = resolver.query(Uri.parse(base + "/metadata/2"), null, null, null, null);
        assertEquals(1, one.getCount());

        // /stickers/<id> lists that pack's stickers in order, so pack "1" gives 3 rows starting
        // with 01.webp.
        Cursor stickers = resolver.query(Uri.parse(base + "/stickers/1"), null, null, null, null);
        assertEquals(3, stickers.getCount());
        stickers.moveToFirst();
        assertEquals("01.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));

        Uri sticker = StickerPack.getStickerPack(app, "1").getSticker(0).getUri();
        // The bytes served through the provider must equal the asset file. Stickers are read with
        // openInputStream, and the tray icon through openAssetFileDescriptor.
        assertArrayEquals(read(app.getAssets().open("1/01.webp")), read(resolver.openInputStream(sticker)));
        Uri tray = Uri.parse(base + "/stickers_asset/1/tray.png");
        assertArrayEquals(read(app.getAssets().open("1/tray.png")),
                read(resolver.openAssetFileDescriptor(tray, "r").createInputStream()));
    }
}
