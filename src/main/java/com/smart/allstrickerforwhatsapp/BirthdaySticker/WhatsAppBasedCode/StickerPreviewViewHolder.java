/*
 * Holds the two views of one sticker cell, the preview image and the close icon. It looks them up
 * once from the inflated item, so the adapter can size, fill and wire them on each bind.
 */
package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.allstrickerforwhatsapp.R;

public class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView stickerPreviewView;
    ImageView close;

    StickerPreviewViewHolder(final View itemView) {
        super(itemView);
        stickerPreviewView = itemView.findViewById(R.id.sticker_preview);
        close = itemView.findViewById(R.id.close);
    }
}
