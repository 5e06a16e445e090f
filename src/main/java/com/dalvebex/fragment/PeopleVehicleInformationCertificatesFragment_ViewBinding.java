/*
 * Binds the image, layout and text fields of PeopleVehicleInformationCertificatesFragment to views
 * in its layout and routes six clickable views to its single onViewClicked, which must tell them
 * apart by view id. Two of those views, ll_xuanzekuang and tv_start, are also stored in fragment
 * fields; this binding holds the other four clickable views only. unbind clears the fragment
 * fields, then removes all six listeners, and may run only once.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PeopleVehicleInformationCertificatesFragment_ViewBinding implements Unbinder {
  private PeopleVehicleInformationCertificatesFragment target;

  /**
   * Each clickable id has its own private View here, kept so that unbind can remove exactly the
   * listeners the constructor set.
   */
  private View view7f0801f1;

  private View view7f0803c7;

  private View view7f080399;

  private View view7f08039a;

  private View view7f0803ed;

  private View view7f0803ee;

  public PeopleVehicleInformationCertificatesFragment_ViewBinding(
      final PeopleVehicleInformationCertificatesFragment target, View source) {
    this.target = target;

    View view;
    target.tv_cheliangleixing = Utils.findRequiredViewAsType(source, R.id.tv_cheliangleixing, "field 'tv_cheliangleixing'", ImageView.class);
    target.ll_pic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'll_pic2'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, so the same instance
    // receives the field value and the listener; the description names both uses for the error
    // text.
    view = Utils.findRequiredView(source, R.id.ll_xuanzekuang, "field 'll_xuanzekuang' and method 'onViewClicked'");
    // castView checks the type and fails at bind time if the view with this id is not a
    // LinearLayout.
    target.ll_xuanzekuang = Utils.castView(view, R.id.ll_xuanzekuang, "field 'll_xuanzekuang'", LinearLayout.class);
    view7f0801f1 = view;
    // All six listeners pass the clicked view to the same onViewClicked, and debouncing drops
    // further clicks until the main thread has moved past the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhengjianleixing = Utils.findRequiredViewAsType(source, R.id.tv_zhengjianleixing, "field 'tv_zhengjianleixing'", TextView.class);
    target.rl_pic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
    target.img_delete1 = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    target.rl_pic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
    target.img_delete2 = Utils.findRequiredViewAsType(source, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
    // Click-only views need no cast, because only the listener refers to them.
    view = Utils.findRequiredView(source, R.id.tv_paishezhaopian, "method 'onViewClicked'");
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paishezhaopian2, "method 'onViewClicked'");
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yulanzhaopian, "method 'onViewClicked'");
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yulanzhaopian2, "method 'onViewClicked'");
    view7f0803ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVehicleInformationCertificatesFragment target = this.target;
    // Because target is cleared before anything else, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheliangleixing = null;
    target.ll_pic2 = null;
    target.ll_xuanzekuang = null;
    target.tv_start = null;
    target.tv_zhengjianleixing = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.img_pic_camera1 = null;
    target.img_delete1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.img_pic_camera2 = null;
    target.img_delete2 = null;

    // Each listener captures the fragment, so each one is removed to stop the views from keeping
    // it reachable; all six stored views are non-null here because the constructor required every
    // one of them.
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
  }
}
