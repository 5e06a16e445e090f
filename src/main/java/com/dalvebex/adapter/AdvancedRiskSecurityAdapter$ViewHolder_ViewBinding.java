/*
 * Fills the four view fields of AdvancedRiskSecurityAdapter.ViewHolder from one inflated row when
 * ButterKnife.bind runs in that holder's constructor, and can set them back to null through
 * unbind.
 */
package com.dalvebex.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class AdvancedRiskSecurityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvancedRiskSecurityAdapter.ViewHolder target;

  @UiThread
  public AdvancedRiskSecurityAdapter$ViewHolder_ViewBinding(AdvancedRiskSecurityAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the holder; it is set to null on unbind.
    this.target = target;

    // Each lookup searches only the row view passed as source and throws if an id is absent or has
    // another type.
    target.tv_connect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
    target.radio_shi = Utils.findRequiredViewAsType(source, R.id.radio_shi, "field 'radio_shi'", RadioButton.class);
    target.radio_fou = Utils.findRequiredViewAsType(source, R.id.radio_fou, "field 'radio_fou'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdvancedRiskSecurityAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_connect = null;
    target.radio_shi = null;
    target.radio_fou = null;
    target.recyclerView = null;
  }
}
