/*
 * Binds MainActivity's view fields and click handlers to views found under a root view, then
 * releases them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The two-argument constructor looks up each required view, assigns the typed fields
 * and attaches debouncing click listeners that forward to callhome and callintentads1. unbind
 * clears the target reference first, so a second call throws, and then nulls every field and
 * detaches the two listeners.
 */
package com.smart.allstrickerforwhatsapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.apend.slider.ui.Slider;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener later; imgnativeView below serves the same
   * purpose for the second handler.
   */
  private View btnhomeView;

  private View imgnativeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent from the root
    // view, so binding stops at the first missing view.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.Rvapplist = Utils.findRequiredViewAsType(source, R.id.Rvapplist, "field 'Rvapplist'", RecyclerView.class);
    target.Rvexitlist = Utils.findRequiredViewAsType(source, R.id.Rvexitlist, "field 'Rvexitlist'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, and the cast is a separate step so a
    // wrong view type is reported against the field.
    view = Utils.findRequiredView(source, R.id.btnhome, "field 'btnhome' and method 'callhome'");
    target.btnhome = Utils.castView(view, R.id.btnhome, "field 'btnhome'", CardView.class);
    btnhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome(p0);
      }
    });
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.exitpopup = Utils.findRequiredViewAsType(source, R.id.exitpopup, "field 'exitpopup'", RelativeLayout.class);
    // This view only gets a click handler and no field on the activity, which is why it is looked
    // up untyped.
    view = Utils.findRequiredView(source, R.id.imgnative, "method 'callintentads1'");
    imgnativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callintentads1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran; clearing the reference before the fields makes any
    // repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.Rvapplist = null;
    target.Rvexitlist = null;
    target.btnhome = null;
    target.yes = null;
    target.no = null;
    target.exitpopup = null;

    btnhomeView.setOnClickListener(null);
    btnhomeView = null;
    imgnativeView.setOnClickListener(null);
    imgnativeView = null;
  }
}
