/*
 * Connects Smspager's annotated view fields to views found by id in a source view, and clears them
 * again on unbind. ButterKnife.bind in Smspager reaches this class, and all five views are looked
 * up during construction.
 */
package com.smart.allstrickerforwhatsapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Smspager_ViewBinding implements Unbinder {
  private Smspager target;

  @UiThread
  public Smspager_ViewBinding(Smspager target) {
    // With only the activity given, the window's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Smspager_ViewBinding(Smspager target, View source) {
    this.target = target;

    // Each id must exist with the given view type; the string names the field in the error raised
    // otherwise.
    target.vp_qt = Utils.findRequiredViewAsType(source, R.id.vp_qt, "field 'vp_qt'", ViewPager.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Smspager target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_qt = null;
    target.iv_share = null;
    target.TvTitle = null;
    target.iv_copy = null;
    target.LlBanner = null;
  }
}
