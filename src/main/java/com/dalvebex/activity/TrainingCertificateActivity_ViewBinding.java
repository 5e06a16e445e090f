/*
 * Attaches TrainingCertificateActivity's view fields to views found under a root view, and sends
 * clicks on four of those views to the activity's single onViewClicked method. The constructor
 * does all lookups and listener setup at once. unbind undoes both, and may run only once per
 * binding. Each lookup throws if the id is not found or the view has the wrong type, so the layout
 * must contain every id used here.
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

public class TrainingCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private TrainingCertificateActivity target;

  /**
   * Holds the ll_qrcode view so that unbind can detach its click listener.
   */
  private View view7f0801df;

  /**
   * Holds the tv_submit view so that its click listener can be removed in unbind.
   */
  private View view7f0803ca;

  /**
   * Holds the btn_left view, which has no field on the activity, so its listener can still be
   * removed later.
   */
  private View view7f080082;

  /**
   * Holds the ll_check view, which is kept only here and is reached from outside only through its
   * click.
   */
  private View view7f0801b6;

  public TrainingCertificateActivity_ViewBinding(TrainingCertificateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCertificateActivity_ViewBinding(final TrainingCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xiaban_title = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_title, "field 'tv_xiaban_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The view is found once and then cast, because the same view fills a field and also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode' and method 'onViewClicked'");
    target.ll_qrcode = Utils.castView(view, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    view7f0801df = view;
    // The debouncing listener drops quick repeat clicks, so one fast double tap on a view does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio_confirm = Utils.findRequiredViewAsType(source, R.id.radio_confirm, "field 'radio_confirm'", RadioButton.class);
    target.radio_deny = Utils.findRequiredViewAsType(source, R.id.radio_deny, "field 'radio_deny'", RadioButton.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.rl_pic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
    target.img_delete1 = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    target.rl_pic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
    target.img_delete2 = Utils.findRequiredViewAsType(source, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
    target.rl_pic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
    target.img_delete3 = Utils.findRequiredViewAsType(source, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0803ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned; btn_left is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCertificateActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity no longer holds views after unbinding.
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

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable.
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
  }
}
