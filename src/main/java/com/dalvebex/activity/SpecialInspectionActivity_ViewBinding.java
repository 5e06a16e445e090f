/*
 * Connects SpecialInspectionActivity's view fields to the views of its layout and sends clicks on
 * nine views to its onViewClicked. The layout holds an expandable list, a mileage field in a
 * shadow container, three photo slots, a description field and a start button. Each photo slot has
 * a clickable frame, an image, a camera icon and a clickable delete icon, and the back button and
 * background area are clickable without fields. The one-argument constructor searches the
 * activity's decor view, every lookup is required and type-checked, and unbind nulls all fields
 * and detaches every listener.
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

import com.lihang.ShadowLayout;
import com.dalvebex.R;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

public class SpecialInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SpecialInspectionActivity target;

  /**
   * Nine clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View rlPic1View;
  private View imgDelete1View;
  private View rlPic2View;
  private View imgDelete2View;
  private View rlPic3View;
  private View imgDelete3View;
  private View tvStartView;
  private View btnLeftView;
  private View llBgView;

  public SpecialInspectionActivity_ViewBinding(SpecialInspectionActivity target) {
    // Decor view is the window's root, so every view in the activity's layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialInspectionActivity_ViewBinding(final SpecialInspectionActivity target, View source) {
    this.target = target;

    View view;
    // These four views get fields only, with no click handling.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandableListView.class);
    target.shadow_kilometre = Utils.findRequiredViewAsType(source, R.id.shadow_kilometre, "field 'shadow_kilometre'", ShadowLayout.class);
    target.et_kilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'et_kilometre'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // Description string appears in the error raised when the id is missing, naming the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    rlPic1View = view;
    // Click on the slot frame goes to onViewClicked, which tells all nine click targets apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image and camera icon of the first slot are field-only; taps on them are not bound here.
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
    // Delete icon of the first slot is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.img_delete1, "field 'img_delete1' and method 'onViewClicked'");
    target.img_delete1 = Utils.castView(view, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    imgDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second slot repeats the first: frame and delete icon clickable, image and camera icon
    // field-only.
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
    // Third slot follows the same pattern as the first two.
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
    // Description container and its text field are field-only.
    target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    // Start button is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back button has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Background area, like the back button, is bound only as a click target.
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
    SpecialInspectionActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields set in the constructor are cleared here, the field-only views included.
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

    // Listeners are removed from all nine clickable views, since they hold the activity and the
    // views may outlive this binding.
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
