/*
 * Wires the vehicle-handover activity's views to its fields and sends clicks from ten views to the
 * activity's single onViewClicked(View) handler, which tells them apart by the clicked view. The
 * two-argument constructor does every lookup against a root view; the one-argument form uses the
 * activity window's decor view as that root. Each clickable view is also kept in a private field
 * so unbind() can detach its listener later. unbind() may run once per binding: it nulls the
 * activity's view fields, clears the listeners and drops the references, and a second call throws.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class DuringDrivingAndAfterReceivingTheVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null and uses that null as its
   * already-cleared marker.
   */
  private DuringDrivingAndAfterReceivingTheVehicleActivity target;

  /**
   * Clickable views are held here only so unbind() can remove the listeners set on them; ll_check
   * and btn_left appear among them though the activity has no field for either.
   */
  private View llQrcodeView;

  private View rlPic1View;

  private View imgDelete1View;

  private View rlPic2View;

  private View imgDelete2View;

  private View rlPic3View;

  private View imgDelete3View;

  private View tvSubmitView;

  private View btnLeftView;

  private View llCheckView;

  public DuringDrivingAndAfterReceivingTheVehicleActivity_ViewBinding(
      DuringDrivingAndAfterReceivingTheVehicleActivity target) {
    // Delegates with the decor view as root, so it must be called after the activity's content
    // view is set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DuringDrivingAndAfterReceivingTheVehicleActivity_ViewBinding(
      final DuringDrivingAndAfterReceivingTheVehicleActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: findRequiredView throws if the
    // id is absent, castView throws if the type does not match, and the same instance is kept in
    // the matching listener field.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xiaban_title = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_title, "field 'tv_xiaban_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode' and method 'onViewClicked'");
    target.ll_qrcode = Utils.castView(view, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    llQrcodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio_confirm = Utils.findRequiredViewAsType(source, R.id.radio_confirm, "field 'radio_confirm'", RadioButton.class);
    target.radio_deny = Utils.findRequiredViewAsType(source, R.id.radio_deny, "field 'radio_deny'", RadioButton.class);
    // The description input is the app's NullMenuEditText, so the layout must declare that class
    // under this id for the typed lookup to succeed.
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // The three photo slots follow one pattern: the slot container and its delete icon are
    // clickable, while the image and camera icon are bound as fields only.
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left and ll_check get a listener but no activity field, so the lookup description names
    // only the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuringDrivingAndAfterReceivingTheVehicleActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so a repeat call
    // reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it stops holding the view hierarchy once unbound.
    target.tv_title = null;
    target.tv_xiaban_title = null;
    target.tv_time = null;
    target.ll_qrcode = null;
    target.radioGroup = null;
    target.radio_confirm = null;
    target.radio_deny = null;
    target.et_describe = null;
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
    target.tv_submit = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable from the views.
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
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
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
