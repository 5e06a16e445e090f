/*
 * ButterKnife view binding for LoginActivity: it finds each bound view in a root view, assigns it
 * to the activity's fields, and sends clicks on seven views through debounced listeners to
 * onViewClicked. unbind clears those fields and listeners, and it throws if called a second time.
 * bg_content gets a click listener but no field.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References kept only so unbind can remove the click listeners after the activity fields are
   * cleared.
   */
  private View imgPwdSeeView;
  private View tvUserAgreementView;
  private View tvPrivacyAgreementView;
  private View tvLoginView;
  private View llRegisterView;
  private View llForgetView;
  private View bgContentView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", NullMenuEditText.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_pwd_see, "field 'img_pwd_see' and method 'onViewClicked'");
    target.img_pwd_see = Utils.castView(view, R.id.img_pwd_see, "field 'img_pwd_see'", ImageView.class);
    imgPwdSeeView = view;
    // The debouncing listener drops a click that arrives right after another one before passing
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onViewClicked'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
    target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'onViewClicked'");
    target.ll_register = Utils.castView(view, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget, "field 'll_forget' and method 'onViewClicked'");
    target.ll_forget = Utils.castView(view, R.id.ll_forget, "field 'll_forget'", LinearLayout.class);
    llForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bg_content is only a click target, so it gets a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.bg_content, "method 'onViewClicked'");
    bgContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null just below, so a second unbind always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_pwd = null;
    target.img_pwd_see = null;
    target.checkbox = null;
    target.tv_user_agreement = null;
    target.tv_privacy_agreement = null;
    target.tv_login = null;
    target.ll_register = null;
    target.ll_forget = null;

    imgPwdSeeView.setOnClickListener(null);
    imgPwdSeeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llForgetView.setOnClickListener(null);
    llForgetView = null;
    bgContentView.setOnClickListener(null);
    bgContentView = null;
  }
}
