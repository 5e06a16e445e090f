package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Holds the activity between construction and unbind; target is null once unbind has run.
 */
public class HiddenDangerConfirmActivity_ViewBinding implements Unbinder {
    private HiddenDangerConfirmActivity target;

    private View view7f080385;
    private View view7f0803ca;
    private View view7f080294;
    private View view7f080295;
    private View view7f080296;
    private View view7f080082;
    private View view7f0802a1;
    private View view7f08027f;
    private View view7f0801f3;
    private View view7f0802a6;
    private View view7f0802a7;

    public HiddenDangerConfirmActivity_ViewBinding(HiddenDangerConfirmActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set; a missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every click handler here forwards to the single onViewClicked, which has to tell the source
     * apart by the clicked view's id.
     */
    public HiddenDangerConfirmActivity_ViewBinding(final HiddenDangerConfirmActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onViewClicked'");
        target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
        view7f080385 = view;
        // The debouncing listener drops a further click that arrives before the current one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_jiancha = Utils.findRequiredViewAsType(source, R.id.tv_jiancha, "field 'tv_jiancha'", TextView.class);
        target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0803ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", NullMenuEditText.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
        target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
        view7f080294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
        target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
        view7f080295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
        target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
        view7f080296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
        target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
        target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
        target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voiceWaveView, "field 'voiceWaveView'", VoiceWaveView.class);
        target.tv_bumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tv_bumen'", TextView.class);
        target.tv_fuzeren = Utils.findRequiredViewAsType(source, R.id.tv_fuzeren, "field 'tv_fuzeren'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onViewClicked'");
        view7f0802a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bumen, "method 'onViewClicked'");
        view7f08027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhenggairen, "method 'onViewClicked'");
        view7f0801f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhenggaileixing, "method 'onViewClicked'");
        view7f0802a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhenggaiqixian, "method 'onViewClicked'");
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HiddenDangerConfirmActivity target = this.target;
        // A second call to unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any code that runs in the
        // activity after unbind must not touch them.
        target.tv_level = null;
        target.tv_jiancha = null;
        target.et_day = null;
        target.tv_submit = null;
        target.et_remarks = null;
        target.et_describe = null;
        target.rl_pic1 = null;
        target.rl_pic2 = null;
        target.rl_pic3 = null;
        target.img_pic1 = null;
        target.img_pic2 = null;
        target.img_pic3 = null;
        target.voiceWaveView = null;
        target.tv_bumen = null;
        target.tv_fuzeren = null;

        // Each listener captures the final target, so detaching it stops these views from keeping
        // the activity reachable after unbind.
        view7f080385.setOnClickListener(null);
        view7f080385 = null;
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
        view7f080294.setOnClickListener(null);
        view7f080294 = null;
        view7f080295.setOnClickListener(null);
        view7f080295 = null;
        view7f080296.setOnClickListener(null);
        view7f080296 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
        view7f08027f.setOnClickListener(null);
        view7f08027f = null;
        view7f0801f3.setOnClickListener(null);
        view7f0801f3 = null;
        view7f0802a6.setOnClickListener(null);
        view7f0802a6 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
    }
}
