/*
 * Answers WhatsApp's reads of the sticker packs. A static UriMatcher turns each uri into one of
 * four codes. query builds in-memory MatrixCursors from the process-wide list that StickerPack
 * holds, so a sticker deleted on screen disappears here too. openAssetFile hands out a descriptor
 * onto a file in the apk's assets, and getType names the content of each uri. All writes are
 * refused, so nothing outside the app can change the packs.
 */
package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/*
 * Serves the sticker packs to WhatsApp as its sticker provider contract asks:
 * metadata (all packs), metadata/<id> (one pack), stickers/<id> (the pack's sticker files and
 * emojis) and stickers_asset/<id>/<file> (a file from assets/<id>/).
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Sticker.getUri and addwtsap both use this value, so uris built there and the authority
     * WhatsApp is told to query stay the same.
     */
    public static final String AUTHORITY = "com.smart.allstrickerforwhatsapp.stickercontentprovider";

    /**
     * First path segments of the four uri shapes. Sticker.getUri also builds its uris from
     * STICKERS_ASSET.
     */
    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    static final String STICKERS_ASSET = "stickers_asset";

    // Columns WhatsApp reads for a pack
    static final String[] PACK_COLUMNS = {
            "sticker_pack_identifier",
            "sticker_pack_name",
            "sticker_pack_publisher",
            "sticker_pack_icon",
            "android_play_store_link",
            "ios_app_download_link",
            "sticker_pack_publisher_email",
            "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website",
            "image_data_version",
            "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    // Columns WhatsApp reads for a sticker
    static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    /**
     * The codes only need to differ from each other and from UriMatcher.NO_MATCH (-1), which sends
     * a uri to the default branches.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_SINGLE_CODE = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, METADATA, METADATA_CODE);
        // "*" matches exactly one segment of any text, so metadata/a/b matches nothing and is
        // rejected.
        MATCHER.addURI(AUTHORITY, METADATA + "/*", METADATA_SINGLE_CODE);
        MATCHER.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        // Exactly two segments after stickers_asset: the pack identifier, which is also its assets
        // folder, and the file name.
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here. The packs are read lazily on the first query through
        // StickerPack.getStickerPacks.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A uri with another authority or an unknown path gets NO_MATCH and ends in the default
        // branch.
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // The first call may parse contents.json. If that fails, the IllegalStateException
                // from StickerPack reaches the caller of query.
                return packCursor(StickerPack.getStickerPacks(getContext()));
            case METADATA_SINGLE_CODE: {
                StickerPack stickerPack = StickerPack.getStickerPack(getContext(), uri.getLastPathSegment());
                // An unknown identifier gives a cursor with the columns but no rows, rather than
                // null.
                List<StickerPack> packs = stickerPack == null ? Collections.<StickerPack>emptyList() : Collections.singletonList(stickerPack);
                return packCursor(packs);
            }
            case STICKERS_CODE: {
                MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
                StickerPack stickerPack = StickerPack.getStickerPack(getContext(), uri.getLastPathSegment());
                // An unknown pack likewise gives an empty cursor of sticker columns.
                if (stickerPack != null) {
                    // The list is a CopyOnWriteArrayList, so this loop walks a snapshot and a
                    // delete on the screen at the same time cannot break it.
                    for (Sticker sticker : stickerPack.getStickers()) {
                        // Emojis are joined with commas, e.g. a list of two emojis becomes
                        // "e1,e2"; a sticker without emojis gets an empty string.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            }
            default:
                // stickers_asset uris also land here, because their files are served only through
                // openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * One row per pack; an empty list gives a cursor with headers only.
     */
    private Cursor packCursor(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
        // Values are written by position and must follow PACK_COLUMNS, 13 in all:
        // image_data_version is "1", and both the no-cache and the animated flag are 0. A new
        // column needs a value at the same index.
        for (StickerPack pack : packs) {
            // No store links, contact or policy pages; the images never change
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                    "", "", "", "", "", "", "1", 0, 0});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // Only stickers_asset uris map to files. Others fail with the exception type
        // ContentResolver callers expect from a file open.
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        // Segments are [stickers_asset, id, file], so stickers_asset/1/01.webp opens "1/01.webp"
        // relative to the assets root.
        String path = segments.get(1) + "/" + segments.get(2);
        try {
            // The files are stored uncompressed in the apk, so they open as a descriptor
            return getContext().getAssets().openFd(path);
        } catch (IOException e) {
            // The IOException is rewrapped because this override may only declare
            // FileNotFoundException.
            throw new FileNotFoundException("Cannot open " + path + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // "dir" marks a list of rows and "item" marks a single pack, both under the
                // authority's own subtype.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_SINGLE_CODE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The type comes only from the file name's ending, and the check is
                // case-sensitive: "tray.png" gives image/png, while "01.webp" or any other name
                // gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The provider is read-only; insert, delete and update all throw.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
