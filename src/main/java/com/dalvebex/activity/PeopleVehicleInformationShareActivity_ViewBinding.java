/*
 * Binds a PeopleVehicleInformationShareActivity's views from a root view and releases them again.
 * The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor copies five views into the activity's fields and sets click listeners on the two
 * buttons, keeping those buttons so unbind can reach them later. unbind nulls the fields and
 * listeners, and calling it a second time throws.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalvebex.R;
import com.dalvebex.view.SuperFileView;

/**
 * ButterKnife binding that fills frameLayout, pdfView, tv_title, btn_right and mSuperFileView and
 * routes btn_left and btn_right clicks to onViewClicked.
 */
public class PeopleVehicleInformationShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PeopleVehicleInformationShareActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity has no field for btn_left.
   */
  private View btnLeftView;
  private View btnRightView;

  public PeopleVehicleInformationShareActivity_ViewBinding(PeopleVehicleInformationShareActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVehicleInformationShareActivity_ViewBinding(final PeopleVehicleInformationShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks a view or the view has another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView.class);
    // btn_left has no field in the activity; it is bound only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVehicleInformationShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.pdfView = null;
    target.tv_title = null;
    target.btn_right = null;
    target.mSuperFileView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
