/*
 * Connects QuestionsResultActivity's annotated fields and click handler to views found in a source
 * view, and undoes that in unbind. The constructor stores the target and looks up each required
 * view by id. It writes each view into the matching field and sends clicks on tv_next and btn_left
 * to onViewClicked. The tvNextView and btnLeftView fields keep the clickable views so unbind can
 * remove their listeners.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.StatusBarHeightView;
import com.dalvebex.view.StatusBarHeightViewRel;

public class QuestionsResultActivity_ViewBinding implements Unbinder {
  private QuestionsResultActivity target;

  private View tvNextView;

  private View btnLeftView;

  public QuestionsResultActivity_ViewBinding(QuestionsResultActivity target) {
    // With no source given, the activity window's decor view is searched, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required id is missing or has the wrong type, the lookup fails with the quoted field
   * description in its message.
   */
  public QuestionsResultActivity_ViewBinding(final QuestionsResultActivity target, View source) {
    this.target = target;

    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", StatusBarHeightViewRel.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.stateBar = Utils.findRequiredViewAsType(source, R.id.stateBar, "field 'stateBar'", StatusBarHeightView.class);
    target.ll_frcation = Utils.findRequiredViewAsType(source, R.id.ll_frcation, "field 'll_frcation'", LinearLayout.class);
    target.tv_fraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tv_fraction'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.recyclerView_questions = Utils.findRequiredViewAsType(source, R.id.recyclerView_questions, "field 'recyclerView_questions'", RecyclerView.class);
    View view;
    // tv_next is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, and both
    // buttons pass the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left has no field in the activity, so it is kept only in btnLeftView for later
    // unbinding.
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
    QuestionsResultActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the nulled views
    // again.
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

    // Removing the listeners drops their references to the activity through the captured target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
