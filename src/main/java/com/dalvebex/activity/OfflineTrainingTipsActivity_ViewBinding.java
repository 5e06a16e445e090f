/*
 * Connects the btn_left view in the activity's layout to OfflineTrainingTipsActivity.onViewClicked
 * through a debouncing click listener. unbind removes that listener and drops the references.
 */
package com.dalvebex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class OfflineTrainingTipsActivity_ViewBinding implements Unbinder {
  private OfflineTrainingTipsActivity target;

  private View view7f080082;

  public OfflineTrainingTipsActivity_ViewBinding(OfflineTrainingTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineTrainingTipsActivity_ViewBinding(final OfflineTrainingTipsActivity target,
      View source) {
    this.target = target;

    View view;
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
    OfflineTrainingTipsActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
