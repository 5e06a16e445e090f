/*
 * Butter Knife binder for PeopleVehicleInformationBasicActivity. It assigns the seven view fields
 * from a source view and routes clicks on the two tab rows and the back button to onViewClicked.
 * It stores those three clicked views separately, because unbind needs them to remove the
 * listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PeopleVehicleInformationBasicActivity_ViewBinding implements Unbinder {
  private PeopleVehicleInformationBasicActivity target;

  private View rlJichuziliaoClick;

  private View rlZhengjianzhaopianClick;

  private View btnLeftClick;

  public PeopleVehicleInformationBasicActivity_ViewBinding(
      PeopleVehicleInformationBasicActivity target) {
    // Binding from the activity alone searches its decor view, which needs the layout already
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVehicleInformationBasicActivity_ViewBinding(
      final PeopleVehicleInformationBasicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, naming the field and method from this description.
    view = Utils.findRequiredView(source, R.id.rl_jichuziliao, "field 'rl_jichuziliao' and method 'onViewClicked'");
    target.rl_jichuziliao = Utils.castView(view, R.id.rl_jichuziliao, "field 'rl_jichuziliao'", RelativeLayout.class);
    rlJichuziliaoClick = view;
    // Repeat taps arriving before the debouncing listener re-enables are ignored, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_jichuziliao = Utils.findRequiredViewAsType(source, R.id.tv_jichuziliao, "field 'tv_jichuziliao'", TextView.class);
    target.iv_jichuziliao = Utils.findRequiredViewAsType(source, R.id.iv_jichuziliao, "field 'iv_jichuziliao'", ImageView.class);
    target.iv_zhanwei = Utils.findRequiredViewAsType(source, R.id.iv_zhanwei, "field 'iv_zhanwei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhengjianzhaopian, "field 'rl_zhengjianzhaopian' and method 'onViewClicked'");
    target.rl_zhengjianzhaopian = Utils.castView(view, R.id.rl_zhengjianzhaopian, "field 'rl_zhengjianzhaopian'", RelativeLayout.class);
    rlZhengjianzhaopianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zhengjianzhaopian = Utils.findRequiredViewAsType(source, R.id.iv_zhengjianzhaopian, "field 'iv_zhengjianzhaopian'", ImageView.class);
    target.tv_zhengjianzhaopian = Utils.findRequiredViewAsType(source, R.id.tv_zhengjianzhaopian, "field 'tv_zhengjianzhaopian'", TextView.class);
    // btn_left has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVehicleInformationBasicActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_jichuziliao = null;
    target.tv_jichuziliao = null;
    target.iv_jichuziliao = null;
    target.iv_zhanwei = null;
    target.rl_zhengjianzhaopian = null;
    target.iv_zhengjianzhaopian = null;
    target.tv_zhengjianzhaopian = null;

    // Each stored view drops its listener, so no click can reach the activity after unbinding.
    rlJichuziliaoClick.setOnClickListener(null);
    rlJichuziliaoClick = null;
    rlZhengjianzhaopianClick.setOnClickListener(null);
    rlZhengjianzhaopianClick = null;
    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
  }
}
