/*
 * Shows the stickers of one pack as square preview cells in a RecyclerView. onCreateViewHolder
 * inflates a cell and fixes its image view to cellSize by cellSize, with the same padding on every
 * side. onBindViewHolder fills the cell with the sticker at that position and wires two dialogs.
 * The close icon opens a confirm dialog that removes the sticker from the shared stickerPack and
 * restarts the hosting activity. Tapping the image opens a dialog whose confirm button calls
 * addwtsap on StickerPackDetailsActivity. getItemCount reads the same pack, so positions passed to
 * getSticker always come from its sticker count.
 */
package com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.smart.allstrickerforwhatsapp.R;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewViewHolder> {

    private final LayoutInflater layoutInflater;
    @DrawableRes
    private final int errorResource;
    private final int cellSize;
    /**
     * Applied as one inset on all four sides of the image view.
     */
    private int cellPadding;
    /**
     * Caps the number of cells shown when it is greater than zero; the constructor sets it to 0,
     * so by default every sticker is shown.
     */
    private int cellLimit;
    @NonNull
    private StickerPack stickerPack;

    StickerPreviewAdapter(@NonNull final LayoutInflater layoutInflater, @DrawableRes final int errorResource, final int cellSize, int cellPadding, @NonNull final StickerPack stickerPack) {
        this.cellSize = cellSize;
        this.cellPadding = cellPadding;
        this.cellLimit = 0;
        this.layoutInflater = layoutInflater;
        this.errorResource = errorResource;
        this.stickerPack = stickerPack;
    }

    @Override
    @NonNull
    public StickerPreviewViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // Inflated with the parent so its layout params are created, but not attached, since
        // RecyclerView attaches the item itself.
        final View itemView = layoutInflater.inflate(R.layout.sticker_image, viewGroup, false);
        final StickerPreviewViewHolder viewHolder = new StickerPreviewViewHolder(itemView);
        final ViewGroup.LayoutParams layoutParams = viewHolder.stickerPreviewView.getLayoutParams();
        // Both sides take cellSize, so the cell is square; for example, 100 with a padding of 10
        // gives a 100 by 100 view that leaves 80 by 80 for the image.
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        viewHolder.stickerPreviewView.setLayoutParams(layoutParams);
        viewHolder.stickerPreviewView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerPreviewViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() minus one, so when a limit is set it stays below
        // cellLimit.
        final Sticker thisSticker = stickerPack.getSticker(position);


        Context thisContext = holder.stickerPreviewView.getContext();
        // The error drawable is set first, so a recycled holder does not keep the previous
        // sticker's image before the new URI is applied.
        holder.stickerPreviewView.setImageResource(errorResource);
        holder.stickerPreviewView.setImageURI(thisSticker.getUri());

        // Listeners are set again on every bind and capture this position's sticker, so a recycled
        // holder acts on the sticker it currently shows.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(thisContext);
                LayoutInflater inflater = (LayoutInflater) thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the AlertDialog places the view in its own
                // window.
                View viewDialog = inflater.inflate(R.layout.deletedialog, null);
                builder.setView(viewDialog);
                final Button cancel = viewDialog.findViewById(R.id.btncancel);
                Button delete = viewDialog.findViewById(R.id.btndelete);
                ImageView img = viewDialog.findViewById(R.id.img);

                img.setImageURI(thisSticker.getUri());
                final AlertDialog finalAlertDialog = builder.create();
                finalAlertDialog.setCanceledOnTouchOutside(true);
                // If setting the transparent background or showing the dialog throws, the trace is
                // printed, and the buttons below are still wired on the dialog that was not shown.
                try {
                    finalAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    finalAlertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finalAlertDialog.dismiss();
                        stickerPack.deleteSticker(thisSticker);
                        // Restart the activity so the pack is reloaded without the deleted sticker
                        Activity activity = (Activity) thisContext;
                        activity.finish();
                        // Reuses the launching intent, so the activity starts again with the same
                        // extras.
                        activity.startActivity(activity.getIntent());
                        Toast.makeText(thisContext, "Sticker Pack deleted", Toast.LENGTH_SHORT).show();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog.dismiss();
                    }
                });

            }
        });

        holder.stickerPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built the same way as the delete dialog but from the adddialog layout; here the
                // btndelete button confirms the action instead of deleting.
                AlertDialog.Builder builder = new AlertDialog.Builder(thisContext);
                LayoutInflater inflater = (LayoutInflater) thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewDialog = inflater.inflate(R.layout.adddialog, null);
                builder.setView(viewDialog);
                final Button cancel = viewDialog.findViewById(R.id.btncancel);
                Button add = viewDialog.findViewById(R.id.btndelete);
                ImageView img = viewDialog.findViewById(R.id.img);

                img.setImageURI(thisSticker.getUri());
                final AlertDialog finalAlertDialog = builder.create();
                finalAlertDialog.setCanceledOnTouchOutside(true);
                try {
                    finalAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    finalAlertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After dismissing, the context is cast to StickerPackDetailsActivity, so
                        // this adapter must be hosted by that activity or the cast throws.
                        finalAlertDialog.dismiss();

                        ((StickerPackDetailsActivity)thisContext).addwtsap();

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog.dismiss();
                    }
                });
            }
        });



    }

    @Override
    public int getItemCount() {
        int size = stickerPack.getStickers().size();

        // A cellLimit of 0 or less means no cap; for example, with 12 stickers and a limit of 9,
        // the grid shows 9 cells.
        if (cellLimit > 0) {
            return Math.min(size, cellLimit);
        }

        return size;
    }

}
