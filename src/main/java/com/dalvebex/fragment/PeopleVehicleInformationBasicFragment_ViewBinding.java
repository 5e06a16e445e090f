/*
 * Binds the ten TextView fields of PeopleVehicleInformationBasicFragment to views in its layout
 * and wires the tv_start view to the fragment's onViewClicked, then undoes both in unbind. The
 * constructor must run on the fragment's inflated view before the fragment reads those fields.
 * unbind may run only once; afterwards the fields are null and clicks no longer reach the
 * fragment.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PeopleVehicleInformationBasicFragment_ViewBinding implements Unbinder {
  private PeopleVehicleInformationBasicFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for the
   * tv_start view.
   */
  private View view7f0803c7;

  public PeopleVehicleInformationBasicFragment_ViewBinding(
      final PeopleVehicleInformationBasicFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view is not a
    // TextView, and the quoted text names the field in that error.
    target.tv_cheliangleixing = Utils.findRequiredViewAsType(source, R.id.tv_cheliangleixing, "field 'tv_cheliangleixing'", TextView.class);
    target.tv_bumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tv_bumen'", TextView.class);
    target.tv_hangyezhongwen = Utils.findRequiredViewAsType(source, R.id.tv_hangyezhongwen, "field 'tv_hangyezhongwen'", TextView.class);
    target.tv_cheliangmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_cheliangmingcheng, "field 'tv_cheliangmingcheng'", TextView.class);
    target.tv_chepaihao = Utils.findRequiredViewAsType(source, R.id.tv_chepaihao, "field 'tv_chepaihao'", TextView.class);
    target.tv_chelilangshibiema = Utils.findRequiredViewAsType(source, R.id.tv_chelilangshibiema, "field 'tv_chelilangshibiema'", TextView.class);
    target.tv_cheliangzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_cheliangzhuangtai, "field 'tv_cheliangzhuangtai'", TextView.class);
    target.tv_lianxirendianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxirendianhua, "field 'tv_lianxirendianhua'", TextView.class);
    target.tv_zerenren = Utils.findRequiredViewAsType(source, R.id.tv_zerenren, "field 'tv_zerenren'", TextView.class);
    target.tv_qiyemingcheng = Utils.findRequiredViewAsType(source, R.id.tv_qiyemingcheng, "field 'tv_qiyemingcheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    view7f0803c7 = view;
    // Debounced: once a click runs, further clicks are dropped until the main thread has moved
    // past it, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVehicleInformationBasicFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching a
    // fragment it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheliangleixing = null;
    target.tv_bumen = null;
    target.tv_hangyezhongwen = null;
    target.tv_cheliangmingcheng = null;
    target.tv_chepaihao = null;
    target.tv_chelilangshibiema = null;
    target.tv_cheliangzhuangtai = null;
    target.tv_lianxirendianhua = null;
    target.tv_zerenren = null;
    target.tv_qiyemingcheng = null;

    // The anonymous listener captures the fragment, so it is removed to stop the view from keeping
    // the fragment reachable.
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
  }
}
