/*
 * Connects SettingActivity's view fields to the views of its layout and sends clicks to its
 * onViewClicked. The one-argument constructor searches the activity's decor view; the other
 * searches any given root. Each view is required and checked against its field type, and the four
 * clickable views get debouncing listeners that pass the clicked view on. unbind clears the fields
 * and detaches those listeners.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvebex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * References to the clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rlUserinfoView;
  private View rlApcategoryView;
  private View rlCertificateView;
  private View btnLeftView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Decor view is the window's root, so every view in the activity's layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Description string appears in the error raised when the id is missing from the layout,
    // naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rl_userinfo' and method 'onViewClicked'");
    target.rl_userinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rl_userinfo'", RelativeLayout.class);
    rlUserinfoView = view;
    // Each click is passed to onViewClicked, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.rl_apcategory, "field 'rl_apcategory' and method 'onViewClicked'");
    target.rl_apcategory = Utils.castView(view, R.id.rl_apcategory, "field 'rl_apcategory'", RelativeLayout.class);
    rlApcategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_apcategory = Utils.findRequiredViewAsType(source, R.id.ll_apcategory, "field 'll_apcategory'", LinearLayout.class);
    target.tv_apcategory = Utils.findRequiredViewAsType(source, R.id.tv_apcategory, "field 'tv_apcategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certificate, "field 'rl_certificate' and method 'onViewClicked'");
    target.rl_certificate = Utils.castView(view, R.id.rl_certificate, "field 'rl_certificate'", RelativeLayout.class);
    rlCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back button has no field on the activity; only its click listener is bound.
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
    SettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_userinfo = null;
    target.img_head = null;
    target.tv_userName = null;
    target.tv_idCard = null;
    target.listView = null;
    target.view = null;
    target.rl_apcategory = null;
    target.ll_apcategory = null;
    target.tv_apcategory = null;
    target.rl_certificate = null;

    // Listeners are removed as well, since they hold the activity and the views may outlive this
    // binding.
    rlUserinfoView.setOnClickListener(null);
    rlUserinfoView = null;
    rlApcategoryView.setOnClickListener(null);
    rlApcategoryView = null;
    rlCertificateView.setOnClickListener(null);
    rlCertificateView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
