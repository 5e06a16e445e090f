/*
 * Wires QRCodeActivity's annotated view fields and its btn_left click to a view tree. The
 * constructor looks up each id under the given root, and findRequiredViewAsType throws if a view
 * is absent or of the wrong type. unbind reverses all of it exactly once.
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

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    /**
     * Holds the btn_left view so unbind can detach its click listener.
     */
    private View view7f080082;

    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        // With no explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_car_card = Utils.findRequiredViewAsType(source, R.id.tv_car_card, "field 'tv_car_card'", TextView.class);
        target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        target.rl_qrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rl_qrcode'", RelativeLayout.class);
        target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        target.img_jurisdiction = Utils.findRequiredViewAsType(source, R.id.img_jurisdiction, "field 'img_jurisdiction'", ImageView.class);
        target.tv_jurisdiction = Utils.findRequiredViewAsType(source, R.id.tv_jurisdiction, "field 'tv_jurisdiction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f080082 = view;
        // The debouncing listener keeps rapid repeated taps from reaching onViewClicked more than
        // once in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_car_card = null;
        target.tv_car_name = null;
        target.rl_qrcode = null;
        target.img_qrcode = null;
        target.ll_state = null;
        target.img_jurisdiction = null;
        target.tv_jurisdiction = null;


        // Detaching the listener drops the anonymous class's reference to the target activity.
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
