/*
 * Connects the activity's refresh layout and list fields to views in its layout and routes
 * back-button clicks to onViewClicked; unbind clears those fields and the listener.
 */
package com.dalvebex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvebex.R;

public class QuestionsListActivity_ViewBinding implements Unbinder {
  private QuestionsListActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f080082;

  public QuestionsListActivity_ViewBinding(QuestionsListActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsListActivity_ViewBinding(final QuestionsListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsListActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
