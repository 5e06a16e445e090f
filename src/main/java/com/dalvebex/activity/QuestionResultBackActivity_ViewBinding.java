/*
 * Connects QuestionResultBackActivity to its layout: the constructor looks up five required views
 * and attaches a debouncing click listener to btn_left and tv_back, both calling onViewClicked;
 * unbind clears the view fields and the listeners.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class QuestionResultBackActivity_ViewBinding implements Unbinder {
  private QuestionResultBackActivity target;

  private View view2131230850;

  private View view2131231539;

  public QuestionResultBackActivity_ViewBinding(QuestionResultBackActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionResultBackActivity_ViewBinding(final QuestionResultBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Each click view is kept in its own field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionResultBackActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result = null;
    target.tv_score = null;
    target.tv_name = null;
    target.tv_result = null;
    target.tv_time = null;

    // Listeners are detached so these views no longer call into the activity after unbinding.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
  }
}
