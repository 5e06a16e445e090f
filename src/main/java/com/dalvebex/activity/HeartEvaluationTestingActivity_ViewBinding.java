/*
 * Binds twelve view fields of HeartEvaluationTestingActivity and attaches click listeners to four
 * views: ll_answer_sheet, tv_back, tv_next and btn_left. Every listener calls the same
 * target.onViewClicked, passing the clicked view, and that view is the only way the activity can
 * tell the four apart. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field, then removes each listener and drops its stored view. It may run only
 * once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class HeartEvaluationTestingActivity_ViewBinding implements Unbinder {
  private HeartEvaluationTestingActivity target;

  /**
   * One stored view per click listener: answer sheet, back, next and left button. unbind uses them
   * to remove the listeners.
   */
  private View view7f0801a9;

  private View view7f080333;

  private View view7f080395;

  private View view7f080082;

  public HeartEvaluationTestingActivity_ViewBinding(HeartEvaluationTestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartEvaluationTestingActivity_ViewBinding(final HeartEvaluationTestingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is looked up once as a plain View. castView then checks it is a LinearLayout for
    // the field, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'll_answer_sheet' and method 'onViewClicked'");
    target.ll_answer_sheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'll_answer_sheet'", LinearLayout.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_question_size = Utils.findRequiredViewAsType(source, R.id.tv_question_size, "field 'tv_question_size'", TextView.class);
    // tv_back follows the same pattern: it is a TextView field and it also sends clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f080333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next is bound the same way. Its clicks go to the same method as back and answer sheet.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_right is bound as a field only, with no listener here. btn_left, further down, has a
    // listener but no field.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.tv_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tv_daojishi'", TextView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_xuanzeti = Utils.findRequiredViewAsType(source, R.id.rl_xuanzeti, "field 'rl_xuanzeti'", RelativeLayout.class);
    // The cast is to RelativeLayout, so the layout must hold a RelativeLayout or a subclass under
    // this id, or binding fails.
    target.tv_tiankongti = Utils.findRequiredViewAsType(source, R.id.tv_tiankongti, "field 'tv_tiankongti'", RelativeLayout.class);
    // Only the click is wired for btn_left. The activity gets the view through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartEvaluationTestingActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled so the activity keeps no references to the old views.
    target.tv_title = null;
    target.ll_answer_sheet = null;
    target.tv_position = null;
    target.tv_question_size = null;
    target.tv_back = null;
    target.tv_next = null;
    target.btn_right = null;
    target.tv_daojishi = null;
    target.tv_titlename = null;
    target.recyclerView = null;
    target.rl_xuanzeti = null;
    target.tv_tiankongti = null;

    // The four listeners set in the constructor are removed in turn, each followed by dropping its
    // stored view.
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
