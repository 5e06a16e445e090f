/*
 * Connects CertificateActivity's six annotated view fields to views looked up by id in a root
 * view. Clicks on the time, front image, back image and submit views go to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  private View tvTimeView;
  private View imgJustView;
  private View imgBackView;
  private View tvSubmitView;

  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", NullMenuEditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", NullMenuEditText.class);
    // The view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_just, "field 'img_just' and method 'onViewClicked'");
    target.img_just = Utils.castView(view, R.id.img_just, "field 'img_just'", ImageView.class);
    imgJustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sign = null;
    target.et_card = null;
    target.tv_time = null;
    target.img_just = null;
    target.img_back = null;
    target.tv_submit = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgJustView.setOnClickListener(null);
    imgJustView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
