/*
 * Connects PeopleVehicleInformationRepairDetailedActivity to its layout. It finds the ten detail
 * TextViews and the btn_left back button under a source view and stores them in the activity's
 * fields. It routes btn_left clicks to onViewClicked. unbind sets every field back to null and
 * removes the click listener.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class PeopleVehicleInformationRepairDetailedActivity_ViewBinding implements Unbinder {
    private PeopleVehicleInformationRepairDetailedActivity target;

    private View view7f080082;

    /**
     * Uses the window's decor view as the root under which all ids are looked up.
     */
    public PeopleVehicleInformationRepairDetailedActivity_ViewBinding(
            PeopleVehicleInformationRepairDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeopleVehicleInformationRepairDetailedActivity_ViewBinding(
            final PeopleVehicleInformationRepairDetailedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // layout missing any of these ids fails at bind time, not later when setText is called.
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
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        // Kept in a field so unbind can remove the listener it attaches next.
        view7f080082 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PeopleVehicleInformationRepairDetailedActivity target = this.target;
        // Guards against a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the activity's view fields to null after unbinding makes any later use of them
        // fail straight away instead of touching views that are no longer bound.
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

        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
