/*
 * Binds CheckOutActivity's annotated view fields and routes clicks from seven views to
 * onViewClicked, then releases all of them on unbind. Each lookup needs the id to exist in the
 * source view; ButterKnife's required-view helpers throw, naming the field, when it does not. Each
 * clickable view is kept in its own field only so unbind can detach its listener.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a second unbind detects this and throws.
   */
  private CheckOutActivity target;

  /**
   * The view fields hold the seven click sources, including btn_left and tv_disable, which have no
   * field on the activity.
   */
  private View view7f080130;

  private View view7f080294;

  private View view7f080295;

  private View view7f080296;

  private View view7f080082;

  private View view7f080369;

  private View view7f080364;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that are both fields and click sources are found once, cast to their declared type and
   * kept, then given a listener.
   */
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandableListView.class);
    target.et_kilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'et_kilometre'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    view7f080294 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
    target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    view7f080295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
    target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
    view7f080296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_handWrite, "field 'img_handWrite' and method 'onViewClicked'");
    target.img_handWrite = Utils.castView(view, R.id.img_handWrite, "field 'img_handWrite'", ImageView.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enable, "field 'tv_enable' and method 'onViewClicked'");
    target.tv_enable = Utils.castView(view, R.id.tv_enable, "field 'tv_enable'", TextView.class);
    view7f080369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left and tv_disable are bound only for clicks, so no cast is done and no activity field
    // is set.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disable, "method 'onViewClicked'");
    view7f080364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every click listener, so the views no longer
   * hold references to the activity; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.et_kilometre = null;
    target.ll_photo = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.rl_pic3 = null;
    target.img_pic3 = null;
    target.img_handWrite = null;
    target.tv_enable = null;

    view7f080294.setOnClickListener(null);
    view7f080294 = null;
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f080296.setOnClickListener(null);
    view7f080296 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080369.setOnClickListener(null);
    view7f080369 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f080364.setOnClickListener(null);
    view7f080364 = null;
  }
}
