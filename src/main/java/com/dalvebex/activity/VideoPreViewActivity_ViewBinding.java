/*
 * Binds VideoPreViewActivity's title and video view fields to its layout and sends btn_left clicks
 * to onViewClicked; unbind clears them again and may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.dalvebex.R;

public class VideoPreViewActivity_ViewBinding implements Unbinder {
  private VideoPreViewActivity target;

  private View view7f080082;

  @UiThread
  public VideoPreViewActivity_ViewBinding(VideoPreViewActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreViewActivity_ViewBinding(VideoPreViewActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an exception naming the field instead of leaving it
    // null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    view7f080082 = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // Debounced: further clicks are ignored for a short moment after one is dispatched.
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
    VideoPreViewActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.video_view = null;

    // Detaching the listener releases its captured reference to the activity.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
