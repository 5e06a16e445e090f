package com.dalvebex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds HeartPlanListActivity's plan list, refresh layout and search row, and its back button,
 * to the views of activity_heart_plan_list; unbind releases them.
 */
public class HeartPlanListActivity_ViewBinding implements Unbinder {
    private HeartPlanListActivity target;

    private View view7f080082;

    public HeartPlanListActivity_ViewBinding(HeartPlanListActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set; a missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The refresh layout is bound through the RefreshLayout interface, so the view with that id
     * must implement it.
     */
    public HeartPlanListActivity_ViewBinding(final HeartPlanListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_serach = Utils.findRequiredViewAsType(source, R.id.tv_serach, "field 'tv_serach'", TextView.class);
        // Only a click handler is bound for the views below, so the activity has no field for
        // them and unbind clears nothing on the target for them.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HeartPlanListActivity target = this.target;
        // A second call to unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any code that runs in the
        // activity after unbind must not touch them.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.et_search = null;
        target.tv_serach = null;

        // Each listener captures the final target, so detaching it stops these views from keeping
        // the activity reachable after unbind.
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
