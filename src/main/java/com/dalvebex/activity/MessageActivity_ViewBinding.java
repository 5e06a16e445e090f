/*
 * Connects MessageActivity to its layout. The constructor looks up the list, the empty hint and
 * the 加载更多 text and fills the activity's fields. It also attaches listeners that forward clicks on
 * 加载更多 and the back button to onViewClicked, and unbind clears the fields and detaches the
 * listeners. The back button has no field in the activity: it is looked up only to receive a
 * listener, and its view is kept here so unbind can remove that listener.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds MessageActivity's list, empty hint and 加载更多; that and the back button click through
 * onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewTvMore;

  private View viewBtnLeft;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the root for the lookups, so the layout must already be set, or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // tv_more is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // unbind may run only once; a null target marks a binding that is already cleared, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.tv_more = null;

    // The listeners are removed because each one holds the activity through the captured target.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
