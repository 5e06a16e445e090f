/*
 * Connects FictitiousExaminationActivity's pager to its viewpager field and sends btn_left clicks
 * to onViewClicked through ButterKnife's debouncing listener. The one-argument constructor
 * searches from the window's decor view, so the layout must already be set. unbind nulls the field
 * and removes the listener, and throws if called a second time.
 */
package com.dalvebex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NoSlidingViewPager;

public class FictitiousExaminationActivity_ViewBinding implements Unbinder {
  private FictitiousExaminationActivity target;

  private View btnLeftView;

  public FictitiousExaminationActivity_ViewBinding(FictitiousExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FictitiousExaminationActivity_ViewBinding(final FictitiousExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlidingViewPager.class);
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
    FictitiousExaminationActivity target = this.target;
    // Repeated unbind calls are rejected once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
