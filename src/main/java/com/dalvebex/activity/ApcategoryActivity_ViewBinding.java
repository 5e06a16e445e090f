/*
 * Attaches ApcategoryActivity's expandableListView and tv_submit fields to views found under a
 * root view, and routes taps on the submit view to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses the work by clearing the
 * fields and the click listener.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class ApcategoryActivity_ViewBinding implements Unbinder {
  private ApcategoryActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View view7f0803ca;

  public ApcategoryActivity_ViewBinding(ApcategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApcategoryActivity_ViewBinding(final ApcategoryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing under source, and the exception message names
    // the field.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0803ca = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApcategoryActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.tv_submit = null;

    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
  }
}
