/*
 * Binds the PeopleVehicleInformationBasicCertificatesFragment layout to that fragment. It fills 19
 * fragment fields, including three picture slots of container, image, camera icon and delete icon.
 * It routes clicks from 8 views to the fragment's single onViewClicked. Only tv_start is both a
 * field and a click source; the other seven click views are reached only through the private
 * fields kept for unbind. Construct once per inflated view, and call unbind exactly once.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Pairs one fragment with the views found in one inflated layout until unbind.
 */
public class PeopleVehicleInformationBasicCertificatesFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind tests this to refuse a second call.
     */
    private PeopleVehicleInformationBasicCertificatesFragment target;

    /**
     * Holds each View given a click listener so unbind can remove it. Seven of the eight have no
     * fragment field, so they are reachable only through these fields.
     */
    private View viewTvStart;
    private View viewTvPaishezhaopian;
    private View viewTvPaishezhaopian2;
    private View viewTvPaishezhaopian3;
    private View viewLlXuanzekuang;
    private View viewTvYulanzhaopian;
    private View viewTvYulanzhaopian2;
    private View viewTvYulanzhaopian3;

    /**
     * source is the inflated root. A missing id or a view of the wrong class throws during
     * construction, and the bindings after it in the order are not made.
     */
    public PeopleVehicleInformationBasicCertificatesFragment_ViewBinding(final PeopleVehicleInformationBasicCertificatesFragment target, View source) {
        this.target = target;

        View view;
        // The view with this id must be an ImageView for the cast inside this call to succeed; the
        // field's name does not affect the type check.
        target.tv_cheliangleixing = Utils.findRequiredViewAsType(source, R.id.tv_cheliangleixing, "field 'tv_cheliangleixing'", ImageView.class);
        target.ll_pic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'll_pic2'", LinearLayout.class);
        // Looked up as a raw View first, because that reference is needed both for the cast field
        // and for the listener field.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        viewTvStart = view;
        // The debouncing listener drops a click that arrives before the previous one is handled.
        // All eight listeners call the same onViewClicked, which must branch on p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to ll_photo there are only field bindings. The three slots repeat the same
        // container, picture, camera icon and delete icon group, numbered 1 to 3.
        target.tv_zhengjianleixing = Utils.findRequiredViewAsType(source, R.id.tv_zhengjianleixing, "field 'tv_zhengjianleixing'", TextView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
        target.rl_pic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
        target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
        target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
        // The delete icons are bound as fields only; this binding attaches no click handling to
        // them.
        target.img_delete1 = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
        target.rl_pic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
        target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
        target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
        target.img_delete2 = Utils.findRequiredViewAsType(source, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
        target.rl_pic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
        target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
        target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
        target.img_delete3 = Utils.findRequiredViewAsType(source, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
        target.ll_pic3 = Utils.findRequiredViewAsType(source, R.id.ll_pic3, "field 'll_pic3'", LinearLayout.class);
        target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
        // Click-only binding: the view is not stored in the fragment, only here, so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.tv_paishezhaopian, "method 'onViewClicked'");
        viewTvPaishezhaopian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paishezhaopian2, "method 'onViewClicked'");
        viewTvPaishezhaopian2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paishezhaopian3, "method 'onViewClicked'");
        viewTvPaishezhaopian3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ll_xuanzekuang container is also click-only; its clicks go to the same onViewClicked
        // as the buttons.
        view = Utils.findRequiredView(source, R.id.ll_xuanzekuang, "method 'onViewClicked'");
        viewLlXuanzekuang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yulanzhaopian, "method 'onViewClicked'");
        viewTvYulanzhaopian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yulanzhaopian2, "method 'onViewClicked'");
        viewTvYulanzhaopian2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yulanzhaopian3, "method 'onViewClicked'");
        viewTvYulanzhaopian3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: first the fragment's 19 fields, then the 8 listeners.
     */
    @Override
    public void unbind() {
        PeopleVehicleInformationBasicCertificatesFragment target = this.target;
        // Throws on a repeated call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding the view tree after its view is
        // destroyed.
        target.tv_cheliangleixing = null;
        target.ll_pic2 = null;
        target.tv_start = null;
        target.tv_zhengjianleixing = null;
        target.test = null;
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
        target.ll_pic3 = null;
        target.ll_photo = null;

        // Removing each listener drops the reference it captured to the fragment; the View field
        // is then cleared.
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewTvPaishezhaopian.setOnClickListener(null);
        viewTvPaishezhaopian = null;
        viewTvPaishezhaopian2.setOnClickListener(null);
        viewTvPaishezhaopian2 = null;
        viewTvPaishezhaopian3.setOnClickListener(null);
        viewTvPaishezhaopian3 = null;
        viewLlXuanzekuang.setOnClickListener(null);
        viewLlXuanzekuang = null;
        viewTvYulanzhaopian.setOnClickListener(null);
        viewTvYulanzhaopian = null;
        viewTvYulanzhaopian2.setOnClickListener(null);
        viewTvYulanzhaopian2 = null;
        viewTvYulanzhaopian3.setOnClickListener(null);
        viewTvYulanzhaopian3 = null;
    }
}
