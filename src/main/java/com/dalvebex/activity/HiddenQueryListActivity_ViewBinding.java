/*
 * Binds the activity's refresh layout, list and start button from a root view, and routes clicks
 * on tv_start and btn_left to onViewClicked through debouncing listeners. The two click views are
 * kept so unbind can remove their listeners. unbind clears the fields and listeners, and because
 * it nulls target first, a second call throws IllegalStateException.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvebex.R;

public class HiddenQueryListActivity_ViewBinding implements Unbinder {
  private HiddenQueryListActivity target;

  private View view7f080082;

  private View view7f0803c7;

  public HiddenQueryListActivity_ViewBinding(HiddenQueryListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenQueryListActivity_ViewBinding(final HiddenQueryListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view7f0803c7 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on start does not send
    // the enable request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    HiddenQueryListActivity target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_start = null;

    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
