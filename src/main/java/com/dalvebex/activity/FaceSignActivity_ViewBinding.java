/*
 * Connects FaceSignActivity's views to its fields and its click handler. The constructor finds
 * img_handWrite and tv_submit, assigns them to the activity, and sends clicks on those two and on
 * btn_left to onViewClicked; unbind clears the fields and the listeners. findRequiredView fails
 * with the quoted description when an id is absent from the layout.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class FaceSignActivity_ViewBinding implements Unbinder {
  private FaceSignActivity target;

  private View imgHandWriteView;

  private View tvSubmitView;

  private View btnLeftView;

  public FaceSignActivity_ViewBinding(FaceSignActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSignActivity_ViewBinding(final FaceSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_handWrite, "field 'img_handWrite' and method 'onViewClicked'");
    target.img_handWrite = Utils.castView(view, R.id.img_handWrite, "field 'img_handWrite'", ImageView.class);
    imgHandWriteView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left gets only a listener; the activity has no field for it.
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
    FaceSignActivity target = this.target;
    // A second unbind call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_handWrite = null;
    target.tv_submit = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    imgHandWriteView.setOnClickListener(null);
    imgHandWriteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
