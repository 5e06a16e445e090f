/*
 * Connects PersonnelListActivity's bound fields and its onViewClicked handler to the views in a
 * layout tree. The constructor looks up each view under source and stores it in the matching
 * activity field. For each of the seven clickable ids, it sets a DebouncingOnClickListener that
 * forwards to onViewClicked, and it keeps that view in a view7f field. unbind reverses all of this
 * and may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class PersonnelListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings as already removed.
   */
  private PersonnelListActivity target;

  /**
   * The view7f fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0803b6;

  private View view7f080085;

  private View view7f080082;

  private View view7f0801c5;

  private View view7f0801d0;

  private View view7f0801e9;

  private View view7f0803ca;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public PersonnelListActivity_ViewBinding(PersonnelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelListActivity_ViewBinding(final PersonnelListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", NullMenuEditText.class);
    // tv_search is both a field and a click target, so the view is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f0803b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_searchright = Utils.findRequiredViewAsType(source, R.id.tv_searchright, "field 'tv_searchright'", TextView.class);
    target.tv_liangleiren = Utils.findRequiredViewAsType(source, R.id.tv_liangleiren, "field 'tv_liangleiren'", TextView.class);
    target.tv_shifouxianshi = Utils.findRequiredViewAsType(source, R.id.tv_shifouxianshi, "field 'tv_shifouxianshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left, ll_fenchangxuanze, ll_liangleiren, ll_shifouxianshi and tv_submit only receive
    // clicks; they have no activity field.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenchangxuanze, "method 'onViewClicked'");
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liangleiren, "method 'onViewClicked'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shifouxianshi, "method 'onViewClicked'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0803ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelListActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_searchright = null;
    target.tv_liangleiren = null;
    target.tv_shifouxianshi = null;
    target.btn_right = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
  }
}
