/*
 * Binds the enterprise-join screen's views: it looks up the search button, code input, name and
 * department labels and join button under a root view, stores them in EntryActivity's fields, and
 * sends clicks on search, join and the department row to onViewClicked. The clickable views are
 * also held here so unbind() can remove their listeners. The one-argument constructor uses the
 * window's decor view as the root. unbind() works once; a second call throws
 * IllegalStateException.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class EntryActivity_ViewBinding implements Unbinder {
  private EntryActivity target;

  private View tvSerachView;

  private View tvEntryView;

  private View rlDepartmentView;

  public EntryActivity_ViewBinding(EntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryActivity_ViewBinding(final EntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onViewClicked'");
    target.tv_serach = Utils.castView(view, R.id.tv_serach, "field 'tv_serach'", TextView.class);
    tvSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_enterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'et_enterprise'", NullMenuEditText.class);
    target.tv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tv_enterprise_name'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_entry, "field 'tv_entry' and method 'onViewClicked'");
    target.tv_entry = Utils.castView(view, R.id.tv_entry, "field 'tv_entry'", TextView.class);
    tvEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The department row gets a listener but no field, so the activity reaches it only through the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryActivity target = this.target;
    // target is nulled next, so a repeated unbind() fails here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_serach = null;
    target.et_enterprise = null;
    target.tv_enterprise_name = null;
    target.tv_department = null;
    target.tv_entry = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // handlers.
    tvSerachView.setOnClickListener(null);
    tvSerachView = null;
    tvEntryView.setOnClickListener(null);
    tvEntryView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
  }
}
