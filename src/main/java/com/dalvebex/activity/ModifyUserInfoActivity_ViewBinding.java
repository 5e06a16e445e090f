/*
 * Binds ModifyUserInfoActivity's annotated fields and click handler to the views in its layout,
 * and undoes that binding on unbind. The constructor looks up each id under the source view and
 * casts it to the field's type. For the five clickable ids, it also keeps the view in a field and
 * sets a debouncing listener that forwards to onViewClicked. unbind clears the target, nulls every
 * bound field and removes each listener, so it must follow construction and can run only once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
    private ModifyUserInfoActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners later. tv_next
     * is also assigned to its activity field; the other four are not.
     */
    private android.view.View view7f080395;
    private android.view.View view7f080082;
    private android.view.View view7f080289;
    private android.view.View view7f080282;
    private android.view.View view7f08028a;

    public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or the view has a
        // different type. The quoted string names the field in that error.
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", NullMenuEditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", NullMenuEditText.class);
        target.tv_certificates = Utils.findRequiredViewAsType(source, R.id.tv_certificates, "field 'tv_certificates'", TextView.class);
        target.et_identification_number = Utils.findRequiredViewAsType(source, R.id.et_identification_number, "field 'et_identification_number'", NullMenuEditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", NullMenuEditText.class);
        target.et_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", NullMenuEditText.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_culture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tv_culture'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", NullMenuEditText.class);
        target.et_postcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'et_postcode'", NullMenuEditText.class);
        // tv_next is both a field and a click target, so it is found once, cast for the field, and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        view7f080395 = view;
        // Ignores rapid repeat clicks. onViewClicked dispatches on the view id, so all five
        // listeners share that one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_left, rl_country, rl_car_type and rl_culture have no fields; they are bound only for
        // clicks.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_country, "method 'onViewClicked'");
        view7f080289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_culture, "method 'onViewClicked'");
        view7f08028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyUserInfoActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        target.et_username = null;
        target.et_phone = null;
        target.tv_certificates = null;
        target.et_identification_number = null;
        target.et_pwd = null;
        target.et_pwd_again = null;
        target.tv_sex = null;
        target.tv_country = null;
        target.tv_car_type = null;
        target.tv_culture = null;
        target.et_address = null;
        target.et_postcode = null;
        target.tv_next = null;

        // Removing the listeners means these views no longer hold the anonymous listeners, each of
        // which references the activity.
        view7f080395.setOnClickListener(null);
        view7f080395 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f080289.setOnClickListener(null);
        view7f080289 = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f08028a.setOnClickListener(null);
        view7f08028a = null;
    }
}
