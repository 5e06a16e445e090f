/*
 * Binds the recyclerView field and the btn_left click handler of
 * PeopleVehicleInformationRepairActivity to views found under a source view, and unbind undoes
 * both. The one-argument constructor uses the activity window's decor view as the source. The
 * lookups throw if a required view is missing from the layout.
 */
package com.dalvebex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PeopleVehicleInformationRepairActivity_ViewBinding implements Unbinder {
    private PeopleVehicleInformationRepairActivity target;

    /**
     * Keeps the btn_left view so unbind can remove its click listener.
     */
    private View view7f080082;

    public PeopleVehicleInformationRepairActivity_ViewBinding(PeopleVehicleInformationRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeopleVehicleInformationRepairActivity_ViewBinding(final PeopleVehicleInformationRepairActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every btn_left click is forwarded to the activity's onViewClicked.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PeopleVehicleInformationRepairActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
