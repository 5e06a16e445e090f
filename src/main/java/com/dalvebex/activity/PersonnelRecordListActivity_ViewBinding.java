/*
 * Binds the record list's RecyclerView into the activity and forwards clicks on btn_left to
 * onViewClicked; unbind clears both and throws if called a second time.
 */
package com.dalvebex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PersonnelRecordListActivity_ViewBinding implements Unbinder {
  private PersonnelRecordListActivity target;

  private View btnLeftView;

  public PersonnelRecordListActivity_ViewBinding(PersonnelRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelRecordListActivity_ViewBinding(final PersonnelRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener, since the activity has no field for this
    // button.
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
    PersonnelRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
