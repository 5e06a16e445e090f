/*
 * Binds PlaybackActivtiy's views and click handling. The constructor looks up each id in source,
 * casts it, stores it in the activity's fields, and routes clicks on the back, start and practice
 * views to onViewClicked. It keeps its own references to the three clickable views so unbind can
 * detach their listeners after clearing the activity's fields. unbind may be called once; a second
 * call throws.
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

public class PlaybackActivtiy_ViewBinding implements Unbinder {
  private PlaybackActivtiy target;

  private View tvStartExaminationView;

  private View tvFictitiousExaminationView;

  private View btnLeftView;

  public PlaybackActivtiy_ViewBinding(PlaybackActivtiy target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlaybackActivtiy_ViewBinding(final PlaybackActivtiy target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is not in source, naming the
    // field or method in the given text. The start and practice views are looked up once and serve
    // both as field and as click target.
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_examination, "field 'tv_start_examination' and method 'onViewClicked'");
    target.tv_start_examination = Utils.castView(view, R.id.tv_start_examination, "field 'tv_start_examination'", TextView.class);
    tvStartExaminationView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before passing
    // the view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fictitious_examination, "field 'tv_fictitious_examination' and method 'onViewClicked'");
    target.tv_fictitious_examination = Utils.castView(view, R.id.tv_fictitious_examination, "field 'tv_fictitious_examination'", TextView.class);
    tvFictitiousExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView_video = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerView_video'", RecyclerView.class);
    target.tv_two_title = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tv_two_title'", TextView.class);
    target.recyclerView_questions = Utils.findRequiredViewAsType(source, R.id.recyclerView_questions, "field 'recyclerView_questions'", RecyclerView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackActivtiy target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here
    // instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_video = null;
    target.tv_start_examination = null;
    target.tv_fictitious_examination = null;
    target.recyclerView_video = null;
    target.tv_two_title = null;
    target.recyclerView_questions = null;
    target.ll_question = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvStartExaminationView.setOnClickListener(null);
    tvStartExaminationView = null;
    tvFictitiousExaminationView.setOnClickListener(null);
    tvFictitiousExaminationView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
