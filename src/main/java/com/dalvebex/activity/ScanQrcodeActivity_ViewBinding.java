/*
 * Binds ScanQrcodeActivity's scanner view, flashlight icon and caption into its fields through
 * ButterKnife, and sends taps on the flashlight icon and btn_left to onViewClicked. unbind
 * reverses this and may run only once. The single-argument constructor searches from the window's
 * decor view.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvebex.R;

public class ScanQrcodeActivity_ViewBinding implements Unbinder {
    private ScanQrcodeActivity target;

    /**
     * The tapped views are kept so unbind can remove their listeners; btn_left has no field on the
     * activity.
     */
    private View view7f08012f;
    private View view7f080082;

    public ScanQrcodeActivity_ViewBinding(ScanQrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrcodeActivity_ViewBinding(final ScanQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException with its description when the id is
        // missing, so a changed layout shows up at bind time.
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'img_flashlight' and method 'onViewClicked'");
        target.img_flashlight = Utils.castView(view, R.id.img_flashlight, "field 'img_flashlight'", ImageView.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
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
        ScanQrcodeActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.img_flashlight = null;
        target.tv_text = null;

        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
