package com.dalvebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds ContractSigningActivity's texts, the agree box and the buttons; the back button, 查看合同
 * and 确认签署 click through onViewClicked.
 */
public class ContractSigningActivity_ViewBinding implements Unbinder {
  private ContractSigningActivity target;

  private View viewTvViewContract;

  private View viewTvSign;

  private View viewBtnLeft;

  public ContractSigningActivity_ViewBinding(ContractSigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractSigningActivity_ViewBinding(final ContractSigningActivity target, View source) {
    this.target = target;

    View view;
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_contract_title = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tv_contract_title'", TextView.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_contract, "method 'onViewClicked'");
    viewTvViewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ContractSigningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.tv_contract_title = null;
    target.cb_agree = null;
    target.tv_sign = null;

    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvViewContract.setOnClickListener(null);
    viewTvViewContract = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
