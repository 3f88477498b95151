/*
 * Shows one row per pack from the process-wide list, with name, publisher and current sticker
 * count. A tap passes only the pack's identifier, and the details screen looks the same pack
 * object up again. Deletes made there are therefore visible here once the rows are rebound.
 */
package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.allstrickerforwhatsapp.R;

import java.util.List;

/*
 * Lists the app's sticker packs; a tap on a pack opens its stickers.
 */
public class StickerPackListActivity extends AppCompatActivity {
    RecyclerView rv_sticker_packs;
    List<StickerPack> stickerPacks;
    PackListAdapter packListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        TextView tv_title = findViewById(R.id.tv_title);
        // With no "title" extra this is null and the title shows empty.
        tv_title.setText(getIntent().getStringExtra("title"));

        // The same list object the provider reads, not a copy.
        stickerPacks = StickerPack.getStickerPacks(this);
        rv_sticker_packs = findViewById(R.id.rv_sticker_packs);
        rv_sticker_packs.setLayoutManager(new LinearLayoutManager(this));
        packListAdapter = new PackListAdapter();
        rv_sticker_packs.setAdapter(packListAdapter);
    }

    @Override
    protected void onResume() {
        // Rebinding every row recomputes the counts. onResume also runs right after onCreate,
        // which only gives one extra bind.
        super.onResume();
        // A sticker may have been deleted in the pack's screen
        packListAdapter.notifyDataSetChanged();
    }

    class PackListAdapter extends RecyclerView.Adapter<PackViewHolder> {
        @NonNull
        @Override
        public PackViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new PackViewHolder(getLayoutInflater().inflate(R.layout.sticker_pack_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PackViewHolder holder, int position) {
            // Final so the click listener made for this binding keeps this pack. A recycled holder
            // gets a fresh listener on each bind.
            final StickerPack stickerPack = stickerPacks.get(position);
            holder.tv_pack_name.setText(stickerPack.name);
            holder.tv_pack_info.setText(stickerPack.publisher + " - " + stickerPack.getStickers().size() + " stickers");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(StickerPackListActivity.this, StickerPackDetailsActivity.class);
                    // Only the identifier travels in the intent, because the pack object itself
                    // cannot.
                    i.putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_ID, stickerPack.identifier);
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerPacks.size();
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity. It caches the two views looked up
     * once per inflated row.
     */
    static class PackViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pack_name;
        TextView tv_pack_info;

        PackViewHolder(View itemView) {
            super(itemView);
            tv_pack_name = itemView.findViewById(R.id.tv_pack_name);
            tv_pack_info = itemView.findViewById(R.id.tv_pack_info);
        }
    }
}
