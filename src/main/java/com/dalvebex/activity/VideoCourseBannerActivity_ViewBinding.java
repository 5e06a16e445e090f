/*
 * Wires VideoCourseBannerActivity's view fields to the views in its layout and routes clicks on
 * btn_left to its onViewClicked. The constructor looks up each view by id and stores it straight
 * into the activity's fields, so it must run after the content view is set. unbind later clears
 * those fields and the click listener, and may be called only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.dalvebex.R;

public class VideoCourseBannerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private VideoCourseBannerActivity target;

  private View view7f080082;

  @UiThread
  public VideoCourseBannerActivity_ViewBinding(VideoCourseBannerActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseBannerActivity_ViewBinding(VideoCourseBannerActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, rather than leaving the field null.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ll_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_drawer_layout, "field 'll_right_drawer_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rc_videoList = Utils.findRequiredViewAsType(source, R.id.rc_videoList, "field 'rc_videoList'", RecyclerView.class);
    view7f080082 = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // quick double tap reaches onViewClicked once.
    view7f080082.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoCourseBannerActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.tv_title = null;
    target.video_view = null;
    target.drawerLayout = null;
    target.ll_right_drawer_layout = null;
    target.recyclerView = null;
    target.rc_videoList = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
