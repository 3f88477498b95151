/*
 * Shows ModelClass messages as card rows from view_msglist3, with a favorite icon whose selected
 * state reflects isIsfav. Tapping the card or the icon reports the row position and the adapter's
 * list to CatAdapterbigCallback, which handles the action. setitem replaces the data with a copied
 * list and removeitem removes one entry, and each triggers a full refresh.
 */
package com.smart.allstrickerforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class MsgListAdapter3 extends RecyclerView.Adapter<MsgListAdapter3.SingleItemRowHolder> {

    private static LayoutInflater inflater = null;
    /**
     * Holds the reference passed to the constructor, not a copy, until setitem replaces it; a null
     * reference yields zero rows.
     */
    ArrayList<ModelClass> List=new ArrayList<>();
    Context context;
    /**
     * Only tracks the row most recently bound, since each bind overwrites it.
     */
    ModelClass mi;
    CatAdapterbigCallback callback;
    boolean ishindi=false,isfav=false;

    public MsgListAdapter3(Activity context, ArrayList<ModelClass> nameSet, CatAdapterbigCallback callback, boolean ishindi, boolean isfav) {
        super();
        this.List = nameSet;
        this.context = context;
        this.callback=callback;
        this.ishindi=ishindi;
        this.isfav=isfav;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {

        // Because the parent is null, the XML root's layout params are not resolved against the
        // RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.view_msglist3, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        try {
            mi = List.get(position);

            // Reset before rebinding so stale text from a recycled row cannot remain if an
            // exception interrupts the bind.
            holder.tv_msg.setText("");

            holder.rl_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every list change here ends in notifyDataSetChanged, which rebinds all rows,
                    // so the position in this closure matches the list.
                    callback.onItemClicked(position,List);
                }
            });

            // The card is made visible only in this branch; with the flag true, it keeps the
            // visibility left from earlier use.
            if (!mi.isIscurrentclick()) {
                holder.rl_base.setVisibility(View.VISIBLE);
            }

            holder.tv_msg.setText(mi.getMsg());
            holder.iv_fav.setSelected(mi.isIsfav());
            holder.iv_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onFav(position, List);
                }
            });

        }catch (Exception e){
            // A failure during binding is printed and the row is left in whatever state it
            // reached.
            e.printStackTrace();
        }

    }



    @Override
    public int getItemCount() {
        if (List != null) {
            return List.size();
        } else {
            return 0;
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts with xdpi / 160; 20 dp at an xdpi of 480 becomes 20 × 3 = 60 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        CardView rl_base;
        ImageView iv_fav;

        public SingleItemRowHolder(View v) {
            super(v);
            // After the ButterKnife bind, each field is still assigned through findViewById.
            ButterKnife.bind(this, v);
            tv_msg=v.findViewById(R.id.tv_msg);
            rl_base=v.findViewById(R.id.rl_base);
            iv_fav=v.findViewById(R.id.iv_fav);
        }

    }

    public interface CatAdapterbigCallback {
        void onItemClicked(int position, ArrayList<ModelClass> badges);
        void onFav(int pos, ArrayList<ModelClass> list);

    }

    public void setitem(ArrayList<ModelClass> list) {
        // Copies the incoming list, so the adapter and the caller stop sharing later changes.
        List = new ArrayList<>();
        List.addAll(list);
        notifyDataSetChanged();
    }

    public void removeitem(int post) {
        // An out-of-range index throws straight to the caller, because no handler catches it here.
        List.remove(post);
        notifyDataSetChanged();
    }
}
