/*
 * Binds the PhotoView field to the imgView view and sends its clicks to onViewClicked, which
 * closes the preview; unbind clears the field and listener and throws on a second call.
 */
package com.dalvebex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dalvebex.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  private PicPreviewActivity target;

  private View imgViewView;

  public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicPreviewActivity_ViewBinding(final PicPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the field and the click target, so one lookup is cast into the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.imgView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.imgView, "field 'photoView'", PhotoView.class);
    imgViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below work on the same reference.
    PicPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    imgViewView.setOnClickListener(null);
    imgViewView = null;
  }
}
