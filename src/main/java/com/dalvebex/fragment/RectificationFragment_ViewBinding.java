/*
 * Looks up RectificationFragment's five bound views in the inflated layout and clears them again
 * on unbind. No click listeners are attached, so unbind has only fields to null.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class RectificationFragment_ViewBinding implements Unbinder {
  private RectificationFragment target;

  @UiThread
  public RectificationFragment_ViewBinding(RectificationFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the layout lacks the id or the view is of another type.
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_question_result = Utils.findRequiredViewAsType(source, R.id.tv_question_result, "field 'tv_question_result'", TextView.class);
  }

  @Override
  public void unbind() {
    RectificationFragment target = this.target;
    // Nulling target before the fields means a second unbind call throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_position = null;
    target.tv_size = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_question_result = null;
  }
}
