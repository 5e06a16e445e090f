/*
 * Wires a VideoCourseActivity to its layout. The constructor looks up sixteen views by resource id
 * and stores them in the activity's fields. It then attaches click listeners to five views, and
 * every listener forwards to the activity's single onViewClicked handler. Those five clickable
 * views are also kept in fields here so that unbind can detach their listeners later. Binding
 * needs the activity's content view already in place, and unbind may run only once; after it runs,
 * the activity's view fields are null.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;
import com.dalvebex.view.RatingBar;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a repeated unbind is detected.
   */
  private VideoCourseActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view; the other four View fields below
   * serve the same purpose.
   */
  private View tvSubmitView;

  private View btnLeftView;

  private View llPraiseView;

  private View llSecondaryView;

  private View llLowGradeView;

  public VideoCourseActivity_ViewBinding(VideoCourseActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseActivity_ViewBinding(final VideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ll_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_drawer_layout, "field 'll_right_drawer_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rc_videoList = Utils.findRequiredViewAsType(source, R.id.rc_videoList, "field 'rc_videoList'", RecyclerView.class);
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    target.iv_secondary = Utils.findRequiredViewAsType(source, R.id.iv_secondary, "field 'iv_secondary'", ImageView.class);
    target.tv_secondary = Utils.findRequiredViewAsType(source, R.id.tv_secondary, "field 'tv_secondary'", TextView.class);
    target.iv_low_grade = Utils.findRequiredViewAsType(source, R.id.iv_low_grade, "field 'iv_low_grade'", ImageView.class);
    target.tv_low_grade = Utils.findRequiredViewAsType(source, R.id.tv_low_grade, "field 'tv_low_grade'", TextView.class);
    target.ratingBar_course = Utils.findRequiredViewAsType(source, R.id.ratingBar_course, "field 'ratingBar_course'", RatingBar.class);
    target.ratingBar_service = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBar_service'", RatingBar.class);
    target.et_report = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'et_report'", NullMenuEditText.class);
    // tv_submit is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Debouncing ignores a repeat click that arrives before the previous one has been handled, so
    // a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners pass the clicked view, so onViewClicked must tell the sources apart
        // by their ids.
        target.onViewClicked(clickedView);
      }
    });
    // btn_left and the three ll_ views bind only the method, not a field, so no cast is done.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_secondary, "method 'onViewClicked'");
    llSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_low_grade, "method 'onViewClicked'");
    llLowGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCourseActivity target = this.target;
    // A second call fails loudly instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    target.tv_title = null;
    target.video_view = null;
    target.drawerLayout = null;
    target.ll_right_drawer_layout = null;
    target.recyclerView = null;
    target.rc_videoList = null;
    target.iv_praise = null;
    target.tv_praise = null;
    target.iv_secondary = null;
    target.tv_secondary = null;
    target.iv_low_grade = null;
    target.tv_low_grade = null;
    target.ratingBar_course = null;
    target.ratingBar_service = null;
    target.et_report = null;
    target.tv_submit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // along with the stored view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llSecondaryView.setOnClickListener(null);
    llSecondaryView = null;
    llLowGradeView.setOnClickListener(null);
    llLowGradeView = null;
  }
}
