/*
 * Connects RectificationListActivity's refreshLayout and recyclerView fields to views found in a
 * source view, and sends btn_left clicks to onViewClicked. The click target is kept in btnLeftView
 * so unbind can remove its listener.
 */
package com.dalvebex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvebex.R;

public class RectificationListActivity_ViewBinding implements Unbinder {
  private RectificationListActivity target;

  private View btnLeftView;

  public RectificationListActivity_ViewBinding(RectificationListActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RectificationListActivity_ViewBinding(final RectificationListActivity target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // btn_left has no matching field and is kept only to detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RectificationListActivity target = this.target;
    // Clearing target makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
