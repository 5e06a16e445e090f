package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds HiddenDangerApprovalActivity's list, its empty hint and the back button.
 */
public class HiddenDangerApprovalActivity_ViewBinding implements Unbinder {
  private HiddenDangerApprovalActivity target;

  private View viewBtnLeft;

  public HiddenDangerApprovalActivity_ViewBinding(HiddenDangerApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerApprovalActivity_ViewBinding(final HiddenDangerApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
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
    HiddenDangerApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
