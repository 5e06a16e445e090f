/*
 * Binds views from the given root into fields of a SafetyInspectionThreeInspectionsActivity
 * through ButterKnife, sends taps on some of them to its onViewClicked, and undoes all of this in
 * unbind. Four layouts and btn_left forward taps, while the three image views are only stored. The
 * constructor looks views up under the root it is given, so the activity's layout must already be
 * in place, and unbind may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class SafetyInspectionThreeInspectionsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private SafetyInspectionThreeInspectionsActivity target;

    /**
     * The tapped views are kept here only so unbind can detach their listeners; btn_left gets no
     * field on the activity, so its entry here is its only reference.
     */
    private View view7f0801e2;
    private View view7f0802a4;
    private View view7f080288;
    private View view7f080287;
    private View view7f080082;

    public SafetyInspectionThreeInspectionsActivity_ViewBinding(SafetyInspectionThreeInspectionsActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyInspectionThreeInspectionsActivity_ViewBinding(final SafetyInspectionThreeInspectionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // absent under source, so a layout without ll_refresh fails at bind time rather than later
        // with a null field.
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onViewClicked'");
        target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        view7f0801e2 = view;
        // DebouncingOnClickListener ignores further taps until the current frame is done, so a
        // quick double tap calls onViewClicked once; each listener passes the tapped view so the
        // activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xingchezhong, "field 'rl_xingchezhong' and method 'onViewClicked'");
        target.rl_xingchezhong = Utils.castView(view, R.id.rl_xingchezhong, "field 'rl_xingchezhong'", RelativeLayout.class);
        view7f0802a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chucheqian, "field 'rl_chucheqian' and method 'onViewClicked'");
        target.rl_chucheqian = Utils.castView(view, R.id.rl_chucheqian, "field 'rl_chucheqian'", RelativeLayout.class);
        view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chuchehou, "field 'rl_chuchehou' and method 'onViewClicked'");
        target.rl_chuchehou = Utils.castView(view, R.id.rl_chuchehou, "field 'rl_chuchehou'", RelativeLayout.class);
        view7f080287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three image views are only stored and have no tap handling, so no saved view field
        // is kept for them.
        target.iv_chucheqian = Utils.findRequiredViewAsType(source, R.id.iv_chucheqian, "field 'iv_chucheqian'", ImageView.class);
        target.iv_xingchezhong = Utils.findRequiredViewAsType(source, R.id.iv_xingchezhong, "field 'iv_xingchezhong'", ImageView.class);
        target.iv_shouchehou = Utils.findRequiredViewAsType(source, R.id.iv_shouchehou, "field 'iv_shouchehou'", ImageView.class);
        // btn_left is bound for its tap alone; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyInspectionThreeInspectionsActivity target = this.target;
        // target is nulled before anything else, so a repeat call throws here instead of touching
        // fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_refresh = null;
        target.rl_xingchezhong = null;
        target.rl_chucheqian = null;
        target.rl_chuchehou = null;
        target.iv_chucheqian = null;
        target.iv_xingchezhong = null;
        target.iv_shouchehou = null;

        // Listeners are removed through the saved views rather than the activity fields nulled
        // above, which is why those references were kept.
        view7f0801e2.setOnClickListener(null);
        view7f0801e2 = null;
        view7f0802a4.setOnClickListener(null);
        view7f0802a4 = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
        view7f080287.setOnClickListener(null);
        view7f080287 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
