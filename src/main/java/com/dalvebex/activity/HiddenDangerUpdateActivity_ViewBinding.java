/*
 * Connects HiddenDangerUpdateActivity's layout to its fields and its one click handler. The
 * two-argument constructor finds each required view in source, casts it to the declared type and
 * stores it on the activity. The ten views that also take clicks get a listener that forwards to
 * onViewClicked, and each is kept in a field here. unbind runs only once: it empties the
 * activity's fields and then detaches each listener.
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

import com.dalvebex.R;
import com.dalvebex.audio.widget.RecordAudioButton;
import com.dalvebex.view.NullMenuEditText;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Holds the activity between construction and unbind; target is null once unbind has run.
 */
public class HiddenDangerUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The click listeners capture the constructor's parameter, not this field, so nulling this
     * field in unbind would not by itself stop clicks from reaching the activity.
     */
    private HiddenDangerUpdateActivity target;

    /**
     * view7f080167 through view7f080082 hold the clickable views, from iv_delete first to btn_left
     * last in the order bound below. They exist only so unbind can remove their listeners; views
     * that merely fill activity fields are not kept.
     */
    private View view7f080167;
    private View view7f08012b;
    private View view7f08012c;
    private View view7f08012d;
    private View view7f080294;
    private View view7f080295;
    private View view7f080296;
    private View view7f0803ca;
    private View view7f0802a1;
    private View view7f080082;

    public HiddenDangerUpdateActivity_ViewBinding(HiddenDangerUpdateActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set; a missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every click handler here forwards to the single onViewClicked, which has to tell the source
     * apart by the clicked view's id.
     */
    public HiddenDangerUpdateActivity_ViewBinding(final HiddenDangerUpdateActivity target, View source) {
        // Set before any lookup. If a lookup below throws, the activity keeps the fields and
        // listeners bound up to that point.
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view is not of the given class. A layout that drops or
        // retypes one of these ids therefore fails here, at bind time.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
        target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voiceWaveView, "field 'voiceWaveView'", VoiceWaveView.class);
        // Views that are both a field and a click target are found and cast in two steps. This
        // lets the untyped view also be kept for unbind and given a listener; the description
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        view7f080167 = view;
        // The debouncing listener drops a further click that arrives before the current one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The img_pic and img_pic_camera views get no listener here, so a click on one of them
        // calls nothing in this class.
        target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
        target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
        target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
        target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
        target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
        target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
        // img_delete1 to img_delete3, and rl_pic1 to rl_pic3 below, are numbered triples bound in
        // identical steps. A fourth member would need its own holder field, its own lines in
        // unbind, and an id the activity's handler recognises.
        view = Utils.findRequiredView(source, R.id.img_delete1, "field 'img_delete1' and method 'onViewClicked'");
        target.img_delete1 = Utils.castView(view, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
        view7f08012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete2, "field 'img_delete2' and method 'onViewClicked'");
        target.img_delete2 = Utils.castView(view, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete3, "field 'img_delete3' and method 'onViewClicked'");
        target.img_delete3 = Utils.castView(view, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
        view7f08012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
        // castView fails unless the view for this id is a RelativeLayout or a subclass of it.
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
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        // tv_submit is kept on the activity as well as wired for clicks, so the activity can reach
        // the view itself and not only react to taps on it.
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0803ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnVoice is stored without a listener, so this binding routes no press on it to
        // onViewClicked.
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'btnVoice'", RecordAudioButton.class);
        // Only a click handler is bound for the views below, so the activity has no field for
        // them and unbind clears nothing on the target for them.
        view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onViewClicked'");
        view7f0802a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        // btn_left, like rl_voice, is found with findRequiredView alone, because no field on the
        // activity needs a typed view for it.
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
        // Read into a local so the field can be cleared before the activity's own fields are.
        HiddenDangerUpdateActivity target = this.target;
        // A second call to unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above rejects a later call even if this one
        // stops part-way.
        this.target = null;

        // After this point the activity's view fields are null, so any code that runs in the
        // activity after unbind must not touch them.
        target.root = null;
        target.et_describe = null;
        target.voiceWaveView = null;
        target.iv_delete = null;
        target.img_pic1 = null;
        target.img_pic2 = null;
        target.img_pic3 = null;
        target.img_pic_camera1 = null;
        target.img_pic_camera2 = null;
        target.img_pic_camera3 = null;
        target.img_delete1 = null;
        target.img_delete2 = null;
        target.img_delete3 = null;
        target.rl_pic1 = null;
        target.rl_pic2 = null;
        target.rl_pic3 = null;
        target.tv_submit = null;
        target.btnVoice = null;

        // Each listener captures the final target, so detaching it stops these views from keeping
        // the activity reachable after unbind.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f08012b.setOnClickListener(null);
        view7f08012b = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f08012d.setOnClickListener(null);
        view7f08012d = null;
        view7f080294.setOnClickListener(null);
        view7f080294 = null;
        view7f080295.setOnClickListener(null);
        view7f080295 = null;
        view7f080296.setOnClickListener(null);
        view7f080296 = null;
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
        // The order of the steps in unbind does not matter, since each touches only its own view.
        // The views stay in the layout; only their listeners and these references are dropped.
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
