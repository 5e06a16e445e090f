/*
 * Connects SafetyInspectionDetailActivity to its layout. The constructor finds each annotated view
 * by id, casts it into the activity's field, and routes clicks on five views to onViewClicked
 * through debouncing listeners. It keeps those five views so unbind can clear the activity's
 * fields, detach the listeners, and refuse a second call.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.dalvebex.R;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

public class SafetyInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SafetyInspectionDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rlPic1View;

  private View rlPic2View;

  private View rlPic3View;

  private View btnLeftView;

  private View llBgView;

  public SafetyInspectionDetailActivity_ViewBinding(SafetyInspectionDetailActivity target) {
    // Uses the window's decor view as the root for all lookups, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyInspectionDetailActivity_ViewBinding(final SafetyInspectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws an exception whose message names the field,
    // so layout and field types have to match.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandableListView.class);
    target.shadow_kilometre = Utils.findRequiredViewAsType(source, R.id.shadow_kilometre, "field 'shadow_kilometre'", ShadowLayout.class);
    target.et_kilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'et_kilometre'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    rlPic1View = view;
    // Debouncing suppresses rapid repeat clicks before passing the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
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
    // btn_left and ll_bg only get click handling; the activity has no fields for them.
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
    SafetyInspectionDetailActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.shadow_kilometre = null;
    target.et_kilometre = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.rl_pic3 = null;
    target.img_pic3 = null;

    // Removing the listeners drops the views' references to the activity once it is unbound.
    rlPic1View.setOnClickListener(null);
    rlPic1View = null;
    rlPic2View.setOnClickListener(null);
    rlPic2View = null;
    rlPic3View.setOnClickListener(null);
    rlPic3View = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
