/*
 * Connects HeartEvaluationReportActivity's view fields to views found under a root view, and sends
 * btn_left clicks to target.onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. unbind undoes both steps and may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class HeartEvaluationReportActivity_ViewBinding implements Unbinder {
  private HeartEvaluationReportActivity target;

  /**
   * Holds the btn_left view here because the activity has no field for it. unbind needs it to
   * remove the listener.
   */
  private View view7f080082;

  public HeartEvaluationReportActivity_ViewBinding(HeartEvaluationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartEvaluationReportActivity_ViewBinding(final HeartEvaluationReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_xingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tv_xingming'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_suoyou = Utils.findRequiredViewAsType(source, R.id.tv_suoyou, "field 'tv_suoyou'", TextView.class);
    target.tv_gongsimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_gongsimingcheng, "field 'tv_gongsimingcheng'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The description names the method rather than a field, because btn_left is only wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartEvaluationReportActivity target = this.target;
    // target is set to null below, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_xingming = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_suoyou = null;
    target.tv_gongsimingcheng = null;
    target.tv_type = null;

    // Removing the listener drops the anonymous instance that captures target, so the button no
    // longer keeps the activity reachable.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
