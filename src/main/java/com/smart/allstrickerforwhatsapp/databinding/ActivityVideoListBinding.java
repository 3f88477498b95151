// Hand-written in place of the binding the data-binding compiler generates for layout activity_video_list.
package com.smart.allstrickerforwhatsapp.databinding;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.smart.allstrickerforwhatsapp.R;

/**
 * Holds the three views of the video list layout, looked up once in bind, so callers read fields
 * instead of calling findViewById.
 */
public class ActivityVideoListBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView rvVideoList;

    /**
     * Private, so instances come only from bind and every field is non-null.
     */
    private ActivityVideoListBinding(@NonNull View rootView, @NonNull ImageView ivBack,
            @NonNull AdView adView, @NonNull RecyclerView rvVideoList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.adView = adView;
        this.rvVideoList = rvVideoList;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view under rootView in turn. The first missing one throws, and a view of
     * another type fails its cast with ClassCastException.
     */
    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View rootView) {
        ImageView ivBack = (ImageView) findRequired(rootView, R.id.iv_back, "ivBack");
        AdView adView = (AdView) findRequired(rootView, R.id.adView, "adView");
        RecyclerView rvVideoList = (RecyclerView) findRequired(rootView, R.id.rv_video_list, "rvVideoList");
        return new ActivityVideoListBinding(rootView, ivBack, adView, rvVideoList);
    }

    private static View findRequired(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message names the id in package:type/name form and the field, e.g.
            // "...:id/adView (field 'adView')".
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id) + " (field '" + name + "')");
        }
        return view;
    }
}
