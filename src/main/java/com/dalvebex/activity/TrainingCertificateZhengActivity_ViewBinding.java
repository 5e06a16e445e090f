/*
 * Binds TrainingCertificateZhengActivity's photoView field to the imgView view and sends taps on
 * it to onViewClicked. unbind clears the field and removes the listener, and throws if it is
 * called again.
 */
package com.dalvebex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dalvebex.R;

public class TrainingCertificateZhengActivity_ViewBinding implements Unbinder {
  private TrainingCertificateZhengActivity target;

  /**
   * Holds the imgView view so unbind can detach its listener even after the activity's photoView
   * field is cleared.
   */
  private View view7f080120;

  public TrainingCertificateZhengActivity_ViewBinding(TrainingCertificateZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCertificateZhengActivity_ViewBinding(
      final TrainingCertificateZhengActivity target, View source) {
    this.target = target;

    View view;
    // Throws if imgView is missing; the following cast also throws if the view is not a PhotoView.
    view = Utils.findRequiredView(source, R.id.imgView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.imgView, "field 'photoView'", PhotoView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCertificateZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
