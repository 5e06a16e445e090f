/*
 * Attaches a click listener to UserAgreement's btn_left view that calls onViewClicked, and no view
 * fields are assigned. unbind removes the listener and throws if the bindings were already
 * cleared.
 */
package com.dalvebex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class UserAgreement_ViewBinding implements Unbinder {
  private UserAgreement target;

  /**
   * Holds the btn_left view only so that unbind can remove its listener.
   */
  private View view7f080082;

  public UserAgreement_ViewBinding(UserAgreement target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreement_ViewBinding(final UserAgreement target, View source) {
    this.target = target;

    View view;
    // Throws if the window has no btn_left view, so the layout must include it.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listener drops its captured reference to the activity, so the view no longer
    // keeps the activity reachable.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
