/*
 * Connects ThreeInspectionRecordsActivity to its layout. The two-argument constructor looks up
 * five views into the activity's fields and routes clicks on the back, refresh and share views to
 * onViewClicked. unbind reverses all of it. The three click views are also kept in fields so that
 * unbind can remove their listeners afterwards.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class ThreeInspectionRecordsActivity_ViewBinding implements Unbinder {
  private ThreeInspectionRecordsActivity target;

  private View view7f080065;

  private View view7f0800a1;

  private View view7f0800ad;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public ThreeInspectionRecordsActivity_ViewBinding(ThreeInspectionRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeInspectionRecordsActivity_ViewBinding(final ThreeInspectionRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_xuanzeriqi = Utils.findRequiredViewAsType(source, R.id.tv_xuanzeriqi, "field 'tv_xuanzeriqi'", TextView.class);
    target.tv_chepaihao = Utils.findRequiredViewAsType(source, R.id.tv_chepaihao, "field 'tv_chepaihao'", TextView.class);
    target.tv_jiashiyuanqianzi = Utils.findRequiredViewAsType(source, R.id.tv_jiashiyuanqianzi, "field 'tv_jiashiyuanqianzi'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080065 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being handled, across all its instances, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "method 'onViewClicked'");
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so bindings can be cleared only once.
    // Nulling the fields and listeners drops the references that lead from the views back to the
    // activity.
    ThreeInspectionRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_xuanzeriqi = null;
    target.tv_chepaihao = null;
    target.tv_jiashiyuanqianzi = null;
    target.tv_shijian = null;

    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
