/*
 * Binds HandWriteActivity's drawing board from a root view. Clicks on btn_left, tv_clear and
 * btn_right all go to onViewClicked through DebouncingOnClickListener. unbind nulls the board
 * field and removes all three listeners, and it throws on a second call.
 */
package com.dalvebex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.HandwritingBoardView;

public class HandWriteActivity_ViewBinding implements Unbinder {
  private HandWriteActivity target;

  /**
   * Each of these three fields holds one clicked view (btn_left, tv_clear, btn_right) only so
   * unbind can detach its listener.
   */
  private View view2131230850;

  private View view2131231569;

  private View view2131230853;

  @UiThread
  public HandWriteActivity_ViewBinding(HandWriteActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandWriteActivity_ViewBinding(final HandWriteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a HandwritingBoardView.
    target.handWrite = Utils.findRequiredViewAsType(source, R.id.handWrite, "field 'handWrite'", HandwritingBoardView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandWriteActivity target = this.target;
    // target doubles as the released marker; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handWrite = null;

    // Removing the listeners lets the activity be collected even if the views outlive it.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
