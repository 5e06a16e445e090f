/*
 * Binds PrivacyAgreement's WebView field and sends clicks on the back button to onViewClicked,
 * keeping the back view so unbind can remove its listener.
 */
package com.dalvebex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PrivacyAgreement_ViewBinding implements Unbinder {
  private PrivacyAgreement target;

  private View btnLeftView;

  public PrivacyAgreement_ViewBinding(PrivacyAgreement target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAgreement_ViewBinding(final PrivacyAgreement target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyAgreement target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Detaching the listener drops the reference the view holds back to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
