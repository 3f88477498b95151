/*
 * Binds HomeActivity's views and click handlers. The two-argument constructor looks up each
 * required view under the given root and stores LlBanner and the three image views into the
 * activity's fields. It gives Imgback, videostatus and sms a debouncing click listener that calls
 * the matching annotated method, and keeps its own references to those three views. unbind then
 * detaches those listeners and nulls every reference it set.
 */
package com.smart.allstrickerforwhatsapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View imgbackView;

  private View videostatusView;

  private View smsView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or of the wrong type; the quoted description names the field in
    // that error message.
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    target.quotes = Utils.findRequiredViewAsType(source, R.id.quotes, "field 'quotes'", ImageView.class);
    target.wishes = Utils.findRequiredViewAsType(source, R.id.wishes, "field 'wishes'", ImageView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // callonback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.videostatus, "method 'callvideostatus'");
    videostatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callvideostatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "method 'callsms'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callsms(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Binding is one-shot: target is nulled next, so a second unbind throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LlBanner = null;
    target.quotes = null;
    target.wishes = null;
    target.sticker = null;

    imgbackView.setOnClickListener(null);
    imgbackView = null;
    videostatusView.setOnClickListener(null);
    videostatusView = null;
    smsView.setOnClickListener(null);
    smsView = null;
  }
}
