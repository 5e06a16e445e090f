/*
 * Binds the views of a SafetyInspectionDuringDrivingActivity layout to that activity's fields and
 * sends clicks on ten views to its single onViewClicked(View) handler, then undoes both in unbind.
 * The constructor finds each view by id under a source root and casts the views that back a field.
 * For each clickable view it keeps a private reference so unbind can detach the listener later.
 * unbind clears the activity's fields first and then the listeners, and it may run only once. A
 * missing or wrongly typed view fails during construction, not at first use.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.dalvebex.R;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

public class SafetyInspectionDuringDrivingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings were cleared, and unbind uses this as its
     * run-once guard.
     */
    private SafetyInspectionDuringDrivingActivity target;

    /**
     * These references to click targets exist only so unbind can remove their listeners. btn_left
     * and ll_bg have no field on the activity, so these are the only references to them.
     */
    private View llRefreshView;
    private View rlPic1View;
    private View imgDelete1View;
    private View rlPic2View;
    private View imgDelete2View;
    private View rlPic3View;
    private View imgDelete3View;
    private View tvStartView;
    private View btnLeftView;
    private View llBgView;

    public SafetyInspectionDuringDrivingActivity_ViewBinding(SafetyInspectionDuringDrivingActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyInspectionDuringDrivingActivity_ViewBinding(final SafetyInspectionDuringDrivingActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception that findRequiredView throws when the id
        // is absent under source.
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onViewClicked'");
        target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        llRefreshView = view;
        // The debouncing listener drops a rapid second click before it reaches the handler, so a
        // double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view to the same handler, so onViewClicked
                // must tell the views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. A view of another class throws
        // instead of assigning.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandableListView.class);
        target.shadow_kilometre = Utils.findRequiredViewAsType(source, R.id.shadow_kilometre, "field 'shadow_kilometre'", ShadowLayout.class);
        target.et_kilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'et_kilometre'", NullMenuEditText.class);
        target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
        // The three photo slots repeat one pattern. The container and the delete icon are
        // clickable, while the picture and camera icon are only assigned.
        view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
        target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
        rlPic1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields that are only assigned get no listener and no private reference, so unbind only
        // nulls them.
        target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
        target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_delete1, "field 'img_delete1' and method 'onViewClicked'");
        target.img_delete1 = Utils.castView(view, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
        imgDelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
        target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
        rlPic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
        target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_delete2, "field 'img_delete2' and method 'onViewClicked'");
        target.img_delete2 = Utils.castView(view, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
        imgDelete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
        target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
        rlPic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
        target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_delete3, "field 'img_delete3' and method 'onViewClicked'");
        target.img_delete3 = Utils.castView(view, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
        imgDelete3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
        // tv_start is the last view that is both a field and a click target. Its binding follows
        // the same find, cast, store and listen order as the others.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
        llBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a second unbind sees
        // null and throws instead of clearing twice.
        SafetyInspectionDuringDrivingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields releases its references to the view tree. These
        // fields are null again after this point, so any later use of them in the activity fails.
        target.ll_refresh = null;
        target.expandableListView = null;
        target.shadow_kilometre = null;
        target.et_kilometre = null;
        target.ll_photo = null;
        target.rl_pic1 = null;
        target.img_pic1 = null;
        target.img_pic_camera1 = null;
        target.img_delete1 = null;
        target.rl_pic2 = null;
        target.img_pic2 = null;
        target.img_pic_camera2 = null;
        target.img_delete2 = null;
        target.rl_pic3 = null;
        target.img_pic3 = null;
        target.img_pic_camera3 = null;
        target.img_delete3 = null;
        target.ll_describe = null;
        target.et_describe = null;
        target.tv_start = null;

        // Each anonymous listener captures the activity, so removing them stops the views from
        // keeping the activity reachable.
        llRefreshView.setOnClickListener(null);
        llRefreshView = null;
        rlPic1View.setOnClickListener(null);
        rlPic1View = null;
        imgDelete1View.setOnClickListener(null);
        imgDelete1View = null;
        rlPic2View.setOnClickListener(null);
        rlPic2View = null;
        imgDelete2View.setOnClickListener(null);
        imgDelete2View = null;
        rlPic3View.setOnClickListener(null);
        rlPic3View = null;
        imgDelete3View.setOnClickListener(null);
        imgDelete3View = null;
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        // btn_left and ll_bg have no activity field, so removing their listeners here is the only
        // cleanup they get.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        llBgView.setOnClickListener(null);
        llBgView = null;
    }
}
