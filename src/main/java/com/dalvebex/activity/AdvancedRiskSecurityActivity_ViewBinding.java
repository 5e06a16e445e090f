/*
 * Wires the activity's annotated fields and click handler to views in its layout in the
 * ButterKnife pattern: the constructor looks up and casts each view, and unbind releases them.
 * Clicks on Start, the checkbox and the back button all reach onViewClicked through debouncing
 * listeners, and that method switches on the view id.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.utils.CustomExpandableListView;

public class AdvancedRiskSecurityActivity_ViewBinding implements Unbinder {
  private AdvancedRiskSecurityActivity target;

  /**
   * Kept so that unbind can detach the click listeners these views were given.
   */
  private View tvStartView;
  private View radioShi1View;
  private View btnLeftView;

  public AdvancedRiskSecurityActivity_ViewBinding(AdvancedRiskSecurityActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedRiskSecurityActivity_ViewBinding(final AdvancedRiskSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_xinxi = Utils.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tv_xinxi'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A required lookup fails, naming the quoted field or method, if the id is missing from the
    // layout. castView fails in the same way if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_shi1, "field 'radio_shi1' and method 'onViewClicked'");
    target.radio_shi1 = Utils.castView(view, R.id.radio_shi1, "field 'radio_shi1'", CheckBox.class);
    radioShi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expand_ListView = Utils.findRequiredViewAsType(source, R.id.expand_ListView, "field 'expand_ListView'", CustomExpandableListView.class);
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
    AdvancedRiskSecurityActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xinxi = null;
    target.tv_title = null;
    target.tv_start = null;
    target.radio_shi1 = null;
    target.expand_ListView = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
    radioShi1View.setOnClickListener(null);
    radioShi1View = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
