package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.net.Uri;

import java.util.List;

/*
 * One sticker of a pack: its image file in the pack's assets folder and its emojis.
 */
public class Sticker {
    final String packIdentifier;
    public final String imageFileName;
    public final List<String> emojis;

    Sticker(String packIdentifier, String imageFileName, List<String> emojis) {
        this.packIdentifier = packIdentifier;
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    // The provider's uri of this sticker's file, the same one WhatsApp reads.
    public Uri getUri() {
        return new Uri.Builder()
                .scheme("content")
                .authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS_ASSET)
                .appendPath(packIdentifier)
                .appendPath(imageFileName)
                .build();
    }
}
