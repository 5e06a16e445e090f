/*
 * Connects CarSwitchActivity's layout views to its fields and sends clicks on the search text and
 * the back button to onViewClicked. The constructor looks up required views and attaches
 * debouncing listeners, keeping each clicked view so unbind can detach it. unbind clears the
 * fields and listeners and can run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class CarSwitchActivity_ViewBinding implements Unbinder {
  private CarSwitchActivity target;

  private View view7f0803bc;

  private View view7f080082;

  public CarSwitchActivity_ViewBinding(CarSwitchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarSwitchActivity_ViewBinding(final CarSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onViewClicked'");
    target.tv_serach = Utils.castView(view, R.id.tv_serach, "field 'tv_serach'", TextView.class);
    view7f0803bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarSwitchActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_serach = null;
    target.recyclerView = null;

    // The listeners hold the target, so they are removed before the view references are dropped.
    view7f0803bc.setOnClickListener(null);
    view7f0803bc = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
