/*
 * Parses assets/contents.json the first time getStickerPacks runs and keeps the result in a static
 * field for the rest of the process. getStickerPack searches that cached list. Each pack copies
 * its stickers into a CopyOnWriteArrayList, so deleteSticker changes the one shared pack object
 * that every screen and the provider see. Deletes are never written back to the asset, so a new
 * process starts with the full packs again.
 */
package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * A sticker pack as described in assets/contents.json; its files are in assets/<identifier>/.
 * The packs are read once and shared in the process, so the screens and the provider see the
 * same stickers, also after one was deleted.
 */
public class StickerPack {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    // Read by the provider while the screen may delete from it
    private final List<Sticker> stickers;

    /**
     * Null until the first successful read; after that the same list object is returned to every
     * caller.
     */
    private static List<StickerPack> stickerPacks;

    StickerPack(String identifier, String name, String publisher, String trayImageFile, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        // The copy keeps the parser's list private. Copy-on-write lets the provider iterate while
        // the screen removes, with no ConcurrentModificationException.
        this.stickers = new CopyOnWriteArrayList<>(stickers);
    }

    public Sticker getSticker(int position) {
        return stickers.get(position);
    }

    public List<Sticker> getStickers() {
        // Returns the live list rather than a copy, so later deletes show up for every holder.
        return stickers;
    }

    public void deleteSticker(Sticker sticker) {
        // remove uses equals, which Sticker does not override, so only this very instance is
        // removed. An unknown sticker leaves the list unchanged.
        stickers.remove(sticker);
    }

    /**
     * Synchronized so the UI thread and a provider query arriving at the same time cannot both
     * parse the file or see a half-set field.
     */
    public static synchronized List<StickerPack> getStickerPacks(Context context) {
        if (stickerPacks == null) {
            stickerPacks = readStickerPacks(context);
        }
        return stickerPacks;
    }

    public static StickerPack getStickerPack(Context context, String identifier) {
        for (StickerPack stickerPack : getStickerPacks(context)) {
            // First match wins if identifiers repeat. A null identifier matches nothing and gives
            // null.
            if (stickerPack.identifier.equals(identifier)) {
                return stickerPack;
            }
        }
        return null;
    }

    private static List<StickerPack> readStickerPacks(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("contents.json"), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                json.append(line).append('\n');
            }
            reader.close();

            List<StickerPack> packs = new ArrayList<>();
            JSONArray packArray = new JSONObject(json.toString()).getJSONArray("sticker_packs");
            for (int i = 0; i < packArray.length(); i++) {
                JSONObject pack = packArray.getJSONObject(i);
                String identifier = pack.getString("identifier");
                List<Sticker> stickers = new ArrayList<>();
                JSONArray stickerArray = pack.getJSONArray("stickers");
                for (int j = 0; j < stickerArray.length(); j++) {
                    JSONObject sticker = stickerArray.getJSONObject(j);
                    List<String> emojis = new ArrayList<>();
                    // emojis is optional and a missing array gives an empty list. Missing
                    // identifier, name, publisher, tray_image_file, stickers or image_file throws
                    // JSONException instead.
                    JSONArray emojiArray = sticker.optJSONArray("emojis");
                    for (int k = 0; emojiArray != null && k < emojiArray.length(); k++) {
                        emojis.add(emojiArray.getString(k));
                    }
                    stickers.add(new Sticker(identifier, sticker.getString("image_file"), emojis));
                }
                packs.add(new StickerPack(identifier, pack.getString("name"), pack.getString("publisher"),
                        pack.getString("tray_image_file"), stickers));
            }
            return packs;
        } catch (IOException | JSONException e) {
            // Unchecked, so callers need no catch. The cache stays null, so the next call tries to
            // read again.
            throw new IllegalStateException("contents.json could not be read", e);
        }
    }
}
