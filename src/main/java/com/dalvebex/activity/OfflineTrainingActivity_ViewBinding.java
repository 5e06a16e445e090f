/*
 * Connects OfflineTrainingActivity to its layout. The scanner view and the hint text are looked up
 * and stored in the activity's fields. The back button, which has no field, gets a listener that
 * forwards to onViewClicked. unbind clears both fields and removes that listener; it may run only
 * once, and a second call throws.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvebex.R;

/**
 * Binds OfflineTrainingActivity's scanner view, its hint and the back button.
 */
public class OfflineTrainingActivity_ViewBinding implements Unbinder {
  private OfflineTrainingActivity target;

  private View viewBtnLeft;

  public OfflineTrainingActivity_ViewBinding(OfflineTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineTrainingActivity_ViewBinding(final OfflineTrainingActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has another type, so a layout mismatch fails as
    // soon as the screen binds.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineTrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.tv_tip = null;

    // The listener holds the activity through target, so it is detached along with clearing the
    // fields.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
