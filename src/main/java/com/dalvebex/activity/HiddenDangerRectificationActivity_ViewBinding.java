/*
 * Ties HiddenDangerRectificationActivity to its layout. The constructor finds tv_before, tv_after
 * and btn_left in source, stores the two titles in the activity's fields, and sends all three
 * clicks to onViewClicked. unbind undoes this once, clearing the fields and detaching each
 * listener it set.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds the two tab titles of HiddenDangerRectificationActivity; they and the back button click
 * through onViewClicked.
 */
public class HiddenDangerRectificationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The listeners hold the constructor's final parameter instead, so
   * they never read this field.
   */
  private HiddenDangerRectificationActivity target;

  private View viewTvBefore;

  private View viewTvAfter;

  private View viewBtnLeft;

  public HiddenDangerRectificationActivity_ViewBinding(HiddenDangerRectificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerRectificationActivity_ViewBinding(final HiddenDangerRectificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if tv_before is absent from
    // source. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tv_before' and method 'onViewClicked'");
    target.tv_before = Utils.castView(view, R.id.tv_before, "field 'tv_before'", TextView.class);
    viewTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tv_after' and method 'onViewClicked'");
    target.tv_after = Utils.castView(view, R.id.tv_after, "field 'tv_after'", TextView.class);
    viewTvAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // btn_left has no field on the activity, so this reference is the only way unbind can remove
    // its listener.
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerRectificationActivity target = this.target;
    // A second unbind fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_before = null;
    target.tv_after = null;

    viewTvBefore.setOnClickListener(null);
    viewTvBefore = null;
    viewTvAfter.setOnClickListener(null);
    viewTvAfter = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
