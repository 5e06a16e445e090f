/*
 * Connects HomeFragment to its layout. The constructor resolves the banner, nine LinearLayout
 * tiles with their icon ImageViews, one more icon, and one click-only row. Every click goes to the
 * single onViewClicked, which has to tell the views apart by id. The ten clickable views are kept
 * in fields so unbind can remove their listeners; unbind also clears the fragment's twenty view
 * fields and throws on a second call.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalvebex.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private HomeFragment target;

  /**
   * One field per clickable view, ten in all. Each is set while binding and used only by unbind to
   * detach its listener.
   */
  private View view7f0801bd;

  private View view7f0801ea;

  private View view7f0801ef;

  private View view7f0801e1;

  private View view7f0801a6;

  private View view7f0801ec;

  private View view7f0801d6;

  private View view7f0801b1;

  private View view7f0801a5;

  private View view7f0801a7;

  /**
   * source must contain every id listed below. findRequiredView and findRequiredViewAsType throw,
   * naming the missing field or method from the quoted description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The banner is bound as a field only and gets no click listener here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // Each tile is found once as a plain View and then stored twice: as the typed field and as the
    // listener holder. After that it gets a debouncing listener, and the icon inside it is bound
    // right after.
    view = Utils.findRequiredView(source, R.id.ll_daily_inspection, "field 'll_daily_inspection' and method 'onViewClicked'");
    target.ll_daily_inspection = Utils.castView(view, R.id.ll_daily_inspection, "field 'll_daily_inspection'", LinearLayout.class);
    view7f0801bd = view;
    // Every listener in this class forwards to the same onViewClicked. Adding a tile therefore
    // means adding a binding here and a case for its id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_daily_inspection = Utils.findRequiredViewAsType(source, R.id.img_daily_inspection, "field 'img_daily_inspection'", ImageView.class);
    // Same three steps as the tile above: cast to the field, keep the holder, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_special_inspection, "field 'll_special_inspection' and method 'onViewClicked'");
    target.ll_special_inspection = Utils.castView(view, R.id.ll_special_inspection, "field 'll_special_inspection'", LinearLayout.class);
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_special_inspection = Utils.findRequiredViewAsType(source, R.id.img_special_inspection, "field 'img_special_inspection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_verification, "field 'll_verification' and method 'onViewClicked'");
    target.ll_verification = Utils.castView(view, R.id.ll_verification, "field 'll_verification'", LinearLayout.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_verification = Utils.findRequiredViewAsType(source, R.id.img_verification, "field 'img_verification'", ImageView.class);
    // The rectification tile follows the same pattern; its icon field is bound on the next line.
    view = Utils.findRequiredView(source, R.id.ll_rectification, "field 'll_rectification' and method 'onViewClicked'");
    target.ll_rectification = Utils.castView(view, R.id.ll_rectification, "field 'll_rectification'", LinearLayout.class);
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_rectification = Utils.findRequiredViewAsType(source, R.id.img_rectification, "field 'img_rectification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_accident, "field 'll_accident' and method 'onViewClicked'");
    target.ll_accident = Utils.castView(view, R.id.ll_accident, "field 'll_accident'", LinearLayout.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_accident = Utils.findRequiredViewAsType(source, R.id.img_accident, "field 'img_accident'", ImageView.class);
    // Study and personnel tiles repeat the pattern; only the ids and fields differ.
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'll_study' and method 'onViewClicked'");
    target.ll_study = Utils.castView(view, R.id.ll_study, "field 'll_study'", LinearLayout.class);
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_study = Utils.findRequiredViewAsType(source, R.id.img_study, "field 'img_study'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personnel, "field 'll_personnel' and method 'onViewClicked'");
    target.ll_personnel = Utils.castView(view, R.id.ll_personnel, "field 'll_personnel'", LinearLayout.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_personnel = Utils.findRequiredViewAsType(source, R.id.img_personnel, "field 'img_personnel'", ImageView.class);
    // The car-switch tile is the last tile whose icon directly follows it.
    view = Utils.findRequiredView(source, R.id.ll_car_switch, "field 'll_car_switch' and method 'onViewClicked'");
    target.ll_car_switch = Utils.castView(view, R.id.ll_car_switch, "field 'll_car_switch'", LinearLayout.class);
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_car_switch = Utils.findRequiredViewAsType(source, R.id.img_car_switch, "field 'img_car_switch'", ImageView.class);
    // img_accident_record is bound here as a field with no listener of its own; its row
    // ll_accident_record is bound last below.
    target.img_accident_record = Utils.findRequiredViewAsType(source, R.id.img_accident_record, "field 'img_accident_record'", ImageView.class);
    // ll_aboutus is bound after the accident-record icon but before that icon's row, so the order
    // here does not mirror the tile pairs.
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'll_aboutus' and method 'onViewClicked'");
    target.ll_aboutus = Utils.castView(view, R.id.ll_aboutus, "field 'll_aboutus'", LinearLayout.class);
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_aboutus = Utils.findRequiredViewAsType(source, R.id.img_aboutus, "field 'img_aboutus'", ImageView.class);
    // Click-only binding: HomeFragment has no field for this row, so only the listener holder is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_accident_record, "method 'onViewClicked'");
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twenty fields are cleared, matching every field assignment in the constructor; a field added
    // there must also be cleared here.
    target.banner = null;
    target.ll_daily_inspection = null;
    target.img_daily_inspection = null;
    target.ll_special_inspection = null;
    target.img_special_inspection = null;
    target.ll_verification = null;
    target.img_verification = null;
    target.ll_rectification = null;
    target.img_rectification = null;
    target.ll_accident = null;
    target.img_accident = null;
    target.ll_study = null;
    target.img_study = null;
    target.ll_personnel = null;
    target.img_personnel = null;
    target.ll_car_switch = null;
    target.img_car_switch = null;
    target.img_accident_record = null;
    target.ll_aboutus = null;
    target.img_aboutus = null;

    // Each stored clickable view loses its listener and its reference, ten pairs in total. The
    // accident-record row is reached only through view7f0801a7, because the fragment has no field
    // for it.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}
