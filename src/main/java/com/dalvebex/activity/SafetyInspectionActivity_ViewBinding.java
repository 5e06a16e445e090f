/*
 * Binds the safety inspection screen's views into fields of SafetyInspectionActivity and routes
 * clicks on ten views to its single onViewClicked handler. Three photo slots repeat one pattern: a
 * clickable container, a picture and camera icon, and a clickable delete icon. Construction looks
 * up every id in a fixed order and throws at the first one that is missing or has the wrong type.
 * Its own references to the clickable views are what unbind uses to remove the listeners. unbind
 * may run only once; it nulls the activity's fields, detaches each listener and drops the stored
 * views.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.dalvebex.R;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

public class SafetyInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind nulls it, and that null is how a repeated unbind is
   * detected.
   */
  private SafetyInspectionActivity target;

  /**
   * References to the ten clickable views, held only for unbind; btn_left and ll_bg are bound for
   * clicks alone and have no activity field.
   */
  private View llRefreshView;

  private View rlPic1View;

  private View imgDelete1View;

  private View rlPic2View;

  private View imgDelete2View;

  private View rlPic3View;

  private View imgDelete3View;

  private View tvStartView;

  private View btnLeftView;

  private View llBgView;

  public SafetyInspectionActivity_ViewBinding(SafetyInspectionActivity target) {
    // Uses the window's root view as the search scope, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyInspectionActivity_ViewBinding(final SafetyInspectionActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views with a field are found once, then cast to the field type; the same View is
    // stored here for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onViewClicked'");
    target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in a single call and get no stored reference, so
    // unbind only has to null the activity's field.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandableListView.class);
    target.shadow_kilometre = Utils.findRequiredViewAsType(source, R.id.shadow_kilometre, "field 'shadow_kilometre'", ShadowLayout.class);
    target.et_kilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'et_kilometre'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // Slot 1 of three photo slots; slots 2 and 3 below use the same ids with the digit changed, so
    // a new slot needs a field, a block like this one and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    rlPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
    // The delete icon has its own listener apart from its container, and both call the same
    // handler, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_delete1, "field 'img_delete1' and method 'onViewClicked'");
    target.img_delete1 = Utils.castView(view, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    imgDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
    target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    rlPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete2, "field 'img_delete2' and method 'onViewClicked'");
    target.img_delete2 = Utils.castView(view, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
    imgDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
    target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
    rlPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete3, "field 'img_delete3' and method 'onViewClicked'");
    target.img_delete3 = Utils.castView(view, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
    imgDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other plain views: found by id, cast to TextView, with no click listener.
    target.jiashirenyuan = Utils.findRequiredViewAsType(source, R.id.jiashirenyuan, "field 'jiashirenyuan'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Click-only binding: the description string names just the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyInspectionActivity target = this.target;
    // Taking the target and nulling this.target before any clearing makes a second unbind throw
    // here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree once the
    // bindings are cleared.
    target.ll_refresh = null;
    target.expandableListView = null;
    target.shadow_kilometre = null;
    target.et_kilometre = null;
    target.ll_photo = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.img_pic_camera1 = null;
    target.img_delete1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.img_pic_camera2 = null;
    target.img_delete2 = null;
    target.rl_pic3 = null;
    target.img_pic3 = null;
    target.img_pic_camera3 = null;
    target.img_delete3 = null;
    target.ll_describe = null;
    target.et_describe = null;
    target.tv_start = null;
    target.jiashirenyuan = null;
    target.recyclerView = null;

    // Each stored view has its listener set to null before the reference is dropped, so clicks
    // after unbind no longer reach the activity.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    rlPic1View.setOnClickListener(null);
    rlPic1View = null;
    imgDelete1View.setOnClickListener(null);
    imgDelete1View = null;
    rlPic2View.setOnClickListener(null);
    rlPic2View = null;
    imgDelete2View.setOnClickListener(null);
    imgDelete2View = null;
    rlPic3View.setOnClickListener(null);
    rlPic3View = null;
    imgDelete3View.setOnClickListener(null);
    imgDelete3View = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
