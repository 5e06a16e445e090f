/*
 * Binds the registration screen's views into fields of RegisterActivity and sends clicks on eight
 * views to its single onViewClicked handler. The constructor finds each required view by id. It
 * casts the view when it backs a field, and keeps its own reference to every clickable view so
 * unbind can detach the listeners later. unbind may run only once; it nulls the activity's view
 * fields, removes each listener and drops the stored views. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and a null here marks the binding as
   * already cleared.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; four of them also back
   * activity fields, the other four are bound for clicks alone.
   */
  private View tvSerachView;

  private View tvApcategoryIntoView;

  private View tvNextView;

  private View llLoginView;

  private View rlDepartmentView;

  private View rlCarTypeView;

  private View rlCultureView;

  private View tvPrivacyAgreementView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole layout;
    // if the layout is not inflated yet, findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onViewClicked'");
    target.tv_serach = Utils.castView(view, R.id.tv_serach, "field 'tv_serach'", TextView.class);
    tvSerachView = view;
    // Each listener passes the clicked view itself, so the one onViewClicked handler can tell
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step; they get no listener and need no
    // stored reference here.
    target.et_enterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'et_enterprise'", NullMenuEditText.class);
    target.tv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tv_enterprise_name'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", NullMenuEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", NullMenuEditText.class);
    target.et_identification_number = Utils.findRequiredViewAsType(source, R.id.et_identification_number, "field 'et_identification_number'", NullMenuEditText.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_culture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tv_culture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apcategory_into, "field 'tv_apcategory_into' and method 'onViewClicked'");
    target.tv_apcategory_into = Utils.castView(view, R.id.tv_apcategory_into, "field 'tv_apcategory_into'", TextView.class);
    tvApcategoryIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_apcategory = Utils.findRequiredViewAsType(source, R.id.tv_apcategory, "field 'tv_apcategory'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for this view, so it is kept in this class but never assigned to a
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_culture, "method 'onViewClicked'");
    rlCultureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling this.target first makes a second unbind throw the exception below
    // instead of clearing everything twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_serach = null;
    target.et_enterprise = null;
    target.tv_enterprise_name = null;
    target.tv_department = null;
    target.et_username = null;
    target.et_phone = null;
    target.et_identification_number = null;
    target.tv_car_type = null;
    target.tv_culture = null;
    target.tv_apcategory_into = null;
    target.tv_apcategory = null;
    target.checkbox = null;
    target.tv_next = null;
    target.ll_login = null;

    // Listeners are removed before the references are dropped, so a later click no longer reaches
    // onViewClicked on the unbound activity.
    tvSerachView.setOnClickListener(null);
    tvSerachView = null;
    tvApcategoryIntoView.setOnClickListener(null);
    tvApcategoryIntoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
    rlCultureView.setOnClickListener(null);
    rlCultureView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
