/*
 * Connects PersonnelQuestionActivity to its layout: the constructor looks up the pager, the two
 * text views and the left button by id, stores them in the activity's fields and routes clicks on
 * all three buttons to onViewClicked. unbind reverses this and may be called only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NoSlidingViewPager;

public class PersonnelQuestionActivity_ViewBinding implements Unbinder {
  private PersonnelQuestionActivity target;

  private View btnRightView;

  private View tvSubmitView;

  private View btnLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PersonnelQuestionActivity_ViewBinding(PersonnelQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelQuestionActivity_ViewBinding(final PersonnelQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw, so removing one of these
    // ids from the layout breaks binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlidingViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // double tap does not run onViewClicked twice.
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
    // btn_left has no field in the activity; the view is kept only so unbind can remove its
    // listener.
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
    PersonnelQuestionActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btn_right = null;
    target.tv_submit = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
