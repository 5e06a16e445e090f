/*
 * Connects FictitiousExaminationResultActivity's fields to views found under a root view. Clicks
 * on tv_next and btn_left are routed to onViewClicked through DebouncingOnClickListener. unbind
 * reverses all of this and may run only once per binding. A second call throws.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.StatusBarHeightView;
import com.dalvebex.view.StatusBarHeightViewRel;

public class FictitiousExaminationResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private FictitiousExaminationResultActivity target;

  /**
   * Holds the tv_next view so unbind can detach its click listener.
   */
  private View view2131231637;

  /**
   * Holds the btn_left view only for listener removal, since the activity has no field for it.
   */
  private View view2131230850;

  @UiThread
  public FictitiousExaminationResultActivity_ViewBinding(
      FictitiousExaminationResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FictitiousExaminationResultActivity_ViewBinding(
      final FictitiousExaminationResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the message.
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", StatusBarHeightViewRel.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.stateBar = Utils.findRequiredViewAsType(source, R.id.stateBar, "field 'stateBar'", StatusBarHeightView.class);
    target.ll_frcation = Utils.findRequiredViewAsType(source, R.id.ll_frcation, "field 'll_frcation'", LinearLayout.class);
    target.tv_fraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tv_fraction'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.recyclerView_questions = Utils.findRequiredViewAsType(source, R.id.recyclerView_questions, "field 'recyclerView_questions'", RecyclerView.class);
    // tv_next is both a field and a click source, so it is fetched once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131231637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left is looked up only to receive clicks; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FictitiousExaminationResultActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bg = null;
    target.ll_result = null;
    target.stateBar = null;
    target.ll_frcation = null;
    target.tv_fraction = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.recyclerView_questions = null;
    target.tv_next = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view2131231637.setOnClickListener(null);
    view2131231637 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
