/*
 * Binds ForgetPwdActivity's three input fields and the submit button from a root view. Clicks on
 * tv_submit and btn_left are sent to onViewClicked through DebouncingOnClickListener. unbind
 * clears the fields and listeners and throws if it is called twice.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131231690;

  private View view2131230850;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the window's decor view, which needs the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", NullMenuEditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", NullMenuEditText.class);
    target.et_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'", NullMenuEditText.class);
    // tv_submit is both a field and a click source, so the single lookup is cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left has no field on the activity; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_card = null;
    target.et_new_pwd = null;
    target.et_new_pwd_again = null;
    target.tv_submit = null;

    // Clearing the listeners releases the activity references held by the anonymous click classes.
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
