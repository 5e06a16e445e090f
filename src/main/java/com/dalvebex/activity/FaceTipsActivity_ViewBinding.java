/*
 * Connects FaceTipsActivity's views to its fields and click handler. The constructor assigns
 * tv_title, textureView and tv_face_recognition, and sends clicks on tv_face_recognition and
 * btn_left to onViewClicked; unbind nulls those fields and removes both listeners, throwing if
 * called twice.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.RoundTextureView;

public class FaceTipsActivity_ViewBinding implements Unbinder {
  private FaceTipsActivity target;

  private View tvFaceRecognitionView;

  private View btnLeftView;

  public FaceTipsActivity_ViewBinding(FaceTipsActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public FaceTipsActivity_ViewBinding(final FaceTipsActivity target, View source) {
    this.target = target;

    View view;
    // tv_title and textureView are bound as fields only and get no click listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", RoundTextureView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_recognition, "field 'tv_face_recognition' and method 'onViewClicked'");
    target.tv_face_recognition = Utils.castView(view, R.id.tv_face_recognition, "field 'tv_face_recognition'", TextView.class);
    tvFaceRecognitionView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FaceTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.tv_title = null;
    target.textureView = null;
    target.tv_face_recognition = null;

    tvFaceRecognitionView.setOnClickListener(null);
    tvFaceRecognitionView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
