package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.allstrickerforwhatsapp.R;

/*
 * Shows one pack's stickers in a grid. A sticker tap offers to add the pack to WhatsApp
 * (addwtsap), the close icon to delete that sticker; StickerPreviewAdapter shows those dialogs.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    static final int ADD_PACK = 200;
    static final int SPAN_COUNT = 3;

    StickerPack stickerPack;
    RecyclerView rv_stickers;
    StickerPreviewAdapter stickerPreviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        stickerPack = StickerPack.getStickerPack(this, getIntent().getStringExtra(EXTRA_STICKER_PACK_ID));

        TextView tv_pack_name = findViewById(R.id.tv_pack_name);
        TextView tv_pack_info = findViewById(R.id.tv_pack_info);
        tv_pack_name.setText(stickerPack.name);
        tv_pack_info.setText(stickerPack.publisher + " - " + stickerPack.getStickers().size() + " stickers");

        // Square cells filling the screen's width
        int cellSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        int cellPadding = getResources().getDimensionPixelSize(R.dimen.sticker_cell_padding);
        rv_stickers = findViewById(R.id.rv_stickers);
        rv_stickers.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        stickerPreviewAdapter = new StickerPreviewAdapter(getLayoutInflater(), R.drawable.sticker_error, cellSize, cellPadding, stickerPack);
        rv_stickers.setAdapter(stickerPreviewAdapter);
    }

    // Asks WhatsApp to add this pack; WhatsApp then reads it from StickerContentProvider.
    public void addwtsap() {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            // For a result, so WhatsApp can see which app is asking
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
