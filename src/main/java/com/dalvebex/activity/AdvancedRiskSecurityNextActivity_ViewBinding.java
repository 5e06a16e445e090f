/*
 * Binds the next-step activity's text views and RecyclerView to its layout and routes Start and
 * back-button clicks through debouncing listeners to onViewClicked. unbind clears those fields and
 * detaches the listeners, and it may be called only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class AdvancedRiskSecurityNextActivity_ViewBinding implements Unbinder {
  private AdvancedRiskSecurityNextActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views.
   */
  private View tvStartView;
  private View btnLeftView;

  public AdvancedRiskSecurityNextActivity_ViewBinding(AdvancedRiskSecurityNextActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedRiskSecurityNextActivity_ViewBinding(final AdvancedRiskSecurityNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_xinxi = Utils.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tv_xinxi'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound here, but recyclerView_questions is not; initView looks it up with
    // findViewById instead.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    AdvancedRiskSecurityNextActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xinxi = null;
    target.tv_title = null;
    target.tv_start = null;
    target.recyclerView = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
