/*
 * Connects PeopleVehicleInformationCarActivity to its layout. The constructor fills the activity's
 * five view fields, from the vehicle list to the insurance panel. It also attaches listeners that
 * forward clicks on 收起 and the back button to onViewClicked. Neither clickable view has a field in
 * the activity, so the binding keeps its own references to them, and unbind uses those to detach
 * the listeners after clearing the fields. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds PeopleVehicleInformationCarActivity's vehicle list and insurance panel; the back button
 * and 收起 click through onViewClicked.
 */
public class PeopleVehicleInformationCarActivity_ViewBinding implements Unbinder {
  private PeopleVehicleInformationCarActivity target;

  private View viewTvPolicyClose;

  private View viewBtnLeft;

  public PeopleVehicleInformationCarActivity_ViewBinding(PeopleVehicleInformationCarActivity target) {
    // The lookups start at the window's decor view, so the content view must be set first. A
    // missing or mistyped view throws here rather than later.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVehicleInformationCarActivity_ViewBinding(final PeopleVehicleInformationCarActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_policy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'll_policy'", LinearLayout.class);
    target.tv_policy_title = Utils.findRequiredViewAsType(source, R.id.tv_policy_title, "field 'tv_policy_title'", TextView.class);
    target.recyclerView_policy = Utils.findRequiredViewAsType(source, R.id.recyclerView_policy, "field 'recyclerView_policy'", RecyclerView.class);
    // Looked up only to attach the listener, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_policy_close, "method 'onViewClicked'");
    viewTvPolicyClose = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PeopleVehicleInformationCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.ll_policy = null;
    target.tv_policy_title = null;
    target.recyclerView_policy = null;

    // Detaching matters because each anonymous listener holds the activity through the captured
    // target.
    viewTvPolicyClose.setOnClickListener(null);
    viewTvPolicyClose = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
