/*
 * Connects VideoBackActivity's fields and click handlers to the views of a layout and releases
 * them again. The constructor looks up each view by id, assigns fourteen view fields on the
 * activity, and attaches a debounced click listener to five views that all forward to
 * onViewClicked. It keeps those five views in its own fields so unbind can detach their listeners.
 * unbind clears every assigned field and listener and may run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;
import com.dalvebex.view.RatingBar;

/**
 * One instance serves one activity; the binding stays in effect from construction until unbind.
 */
public class VideoBackActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks this binding as already cleared.
     */
    private VideoBackActivity target;

    /**
     * These hold the clickable views only so unbind can remove their listeners later.
     */
    private View view7f080082;
    private View view7f0801dc;
    private View view7f0801e6;
    private View view7f0801d2;
    private View view7f0803ca;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content is
     * found; the content view must already be set.
     */
    public VideoBackActivity_ViewBinding(VideoBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoBackActivity_ViewBinding(final VideoBackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout without any of these ids fails here
        // rather than later.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.ll_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_drawer_layout, "field 'll_right_drawer_layout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
        target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
        target.iv_secondary = Utils.findRequiredViewAsType(source, R.id.iv_secondary, "field 'iv_secondary'", ImageView.class);
        target.tv_secondary = Utils.findRequiredViewAsType(source, R.id.tv_secondary, "field 'tv_secondary'", TextView.class);
        target.iv_low_grade = Utils.findRequiredViewAsType(source, R.id.iv_low_grade, "field 'iv_low_grade'", ImageView.class);
        target.tv_low_grade = Utils.findRequiredViewAsType(source, R.id.tv_low_grade, "field 'tv_low_grade'", TextView.class);
        target.et_report = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'et_report'", NullMenuEditText.class);
        target.ratingBar_course = Utils.findRequiredViewAsType(source, R.id.ratingBar_course, "field 'ratingBar_course'", RatingBar.class);
        target.ratingBar_service = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBar_service'", RatingBar.class);
        // The description names the method, so a missing button is reported as a failed binding
        // for onViewClicked.
        view7f080082 = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a rapid double tap calls onViewClicked once.
        view7f080082.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0801dc = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
        view7f0801dc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0801e6 = Utils.findRequiredView(source, R.id.ll_secondary, "method 'onViewClicked'");
        view7f0801e6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0801d2 = Utils.findRequiredView(source, R.id.ll_low_grade, "method 'onViewClicked'");
        view7f0801d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0803ca = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0803ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoBackActivity target = this.target;
        // A second call fails with IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        // Nulling the fields releases the views from the activity; afterwards video_view is null,
        // which is why the activity's lifecycle methods check it.
        target.tv_title = null;
        target.video_view = null;
        target.drawerLayout = null;
        target.ll_right_drawer_layout = null;
        target.recyclerView = null;
        target.iv_praise = null;
        target.tv_praise = null;
        target.iv_secondary = null;
        target.tv_secondary = null;
        target.iv_low_grade = null;
        target.tv_low_grade = null;
        target.et_report = null;
        target.ratingBar_course = null;
        target.ratingBar_service = null;

        // Each listener is removed before its field is cleared, so the views no longer call back
        // into the activity.
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f0801dc.setOnClickListener(null);
        view7f0801dc = null;
        view7f0801e6.setOnClickListener(null);
        view7f0801e6 = null;
        view7f0801d2.setOnClickListener(null);
        view7f0801d2 = null;
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
    }
}
