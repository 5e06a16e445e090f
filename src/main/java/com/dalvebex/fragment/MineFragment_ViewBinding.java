/*
 * Binds the MineFragment layout to the fragment. The constructor looks up views in the inflated
 * layout and writes 17 of them into the fragment's fields. It sends clicks from 12 views to the
 * fragment's one onViewClicked handler. The 12 clickable views are also kept in private fields
 * here, so unbind can later take their listeners off. The object lives for one bind/unbind cycle:
 * unbind clears the fragment's fields and listeners, and a second unbind call throws.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Holds the only link between one fragment instance and the views found for it; that link stays
 * until unbind runs.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind checks for that null to detect a repeated call.
     */
    private MineFragment target;

    /**
     * Each of the twelve fields below keeps the raw View whose click listener was set. Three of
     * them (iv_phone and the two agreement rows) have no matching fragment field, so these fields
     * are the only way unbind can reach them.
     */
    private View viewTvSetting;
    private View viewRlMessage;
    private View viewRlFace;
    private View viewRlSign;
    private View viewTvDelete;
    private View viewTvExit;
    private View viewRlJiancegengxin;
    private View viewRlUserArchives;
    private View viewRlXianxiapeixun;
    private View viewIvPhone;
    private View viewRlUserAgreement;
    private View viewRlPrivacyAgreement;

    /**
     * source must be the root of the inflated layout. Lookups run top to bottom. If any required
     * id is missing or has the wrong type, an exception is thrown at that point, and fields later
     * in the order stay unbound.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one call. The quoted description goes into the exception
        // message when the id is absent or the cast fails.
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
        target.tv_affiliate = Utils.findRequiredViewAsType(source, R.id.tv_affiliate, "field 'tv_affiliate'", TextView.class);
        target.tv_approval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tv_approval'", TextView.class);
        // Finds the view and casts it in two separate steps, because the uncast View is needed for
        // the listener field. The description names both the field and the method, so a failure
        // message shows both uses.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onViewClicked'");
        target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
        viewTvSetting = view;
        // Butterknife's debouncing listener ignores a click that comes in before the previous one
        // has been handled, so a quick double tap calls onViewClicked once. Every listener in this
        // constructor calls the same method, which has to tell views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onViewClicked'");
        target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        viewRlMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_face, "field 'rl_face' and method 'onViewClicked'");
        target.rl_face = Utils.castView(view, R.id.rl_face, "field 'rl_face'", RelativeLayout.class);
        viewRlFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'onViewClicked'");
        target.rl_sign = Utils.castView(view, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
        viewRlSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound as a field only; no click handling is attached to it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onViewClicked'");
        target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
        viewTvExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_banbenhao and ll_face are plain field bindings with no listener, so unbind only nulls
        // them.
        target.tv_banbenhao = Utils.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tv_banbenhao'", TextView.class);
        target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_jiancegengxin, "field 'rl_jiancegengxin' and method 'onViewClicked'");
        target.rl_jiancegengxin = Utils.castView(view, R.id.rl_jiancegengxin, "field 'rl_jiancegengxin'", RelativeLayout.class);
        viewRlJiancegengxin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_archives, "field 'rl_user_archives' and method 'onViewClicked'");
        target.rl_user_archives = Utils.castView(view, R.id.rl_user_archives, "field 'rl_user_archives'", RelativeLayout.class);
        viewRlUserArchives = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_xianxiapeixun, "field 'rl_xianxiapeixun' and method 'onViewClicked'");
        target.rl_xianxiapeixun = Utils.castView(view, R.id.rl_xianxiapeixun, "field 'rl_xianxiapeixun'", RelativeLayout.class);
        viewRlXianxiapeixun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound only for its click; the fragment gets no field for this view, so the local View is
        // kept solely in viewIvPhone.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        viewIvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
        viewRlUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_agreement, "method 'onViewClicked'");
        viewRlPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor: nulls the fragment's view fields, then removes each click listener.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws IllegalStateException because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the field resets, so the binding stops pointing at the
        // fragment from here on.
        this.target = null;

        // Nulling these lets the fragment outlive its destroyed view without keeping the old view
        // tree reachable.
        target.img_head = null;
        target.tv_userName = null;
        target.tv_enterprise = null;
        target.tv_affiliate = null;
        target.tv_approval = null;
        target.tv_setting = null;
        target.rl_message = null;
        target.rl_face = null;
        target.rl_sign = null;
        target.recyclerView = null;
        target.tv_delete = null;
        target.tv_exit = null;
        target.tv_banbenhao = null;
        target.ll_face = null;
        target.rl_jiancegengxin = null;
        target.rl_user_archives = null;
        target.rl_xianxiapeixun = null;
        // Each anonymous listener captures the fragment; removing it breaks the chain from the
        // view back to the fragment. The View field is then nulled too.
        viewTvSetting.setOnClickListener(null);
        viewTvSetting = null;
        viewRlMessage.setOnClickListener(null);
        viewRlMessage = null;
        viewRlFace.setOnClickListener(null);
        viewRlFace = null;
        viewRlSign.setOnClickListener(null);
        viewRlSign = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
        viewRlJiancegengxin.setOnClickListener(null);
        viewRlJiancegengxin = null;
        viewRlUserArchives.setOnClickListener(null);
        viewRlUserArchives = null;
        viewRlXianxiapeixun.setOnClickListener(null);
        viewRlXianxiapeixun = null;
        // The last three views had no fragment field, so only their listener and the field here
        // are cleared.
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
        viewRlUserAgreement.setOnClickListener(null);
        viewRlUserAgreement =null;
        viewRlPrivacyAgreement.setOnClickListener(null);
        viewRlPrivacyAgreement = null;
    }
}
