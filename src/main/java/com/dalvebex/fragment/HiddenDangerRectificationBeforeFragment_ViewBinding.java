/*
 * Connects HiddenDangerRectificationBeforeFragment to its views. The constructor looks up each
 * required id in source, assigns the typed view to the fragment's field, and attaches a debouncing
 * click listener that forwards to onViewClicked for the three picture slots and the voice row. The
 * four clickable views are also kept here, so unbind can detach their listeners after it clears
 * the fragment's fields.
 */
package com.dalvebex.fragment;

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

public class HiddenDangerRectificationBeforeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HiddenDangerRectificationBeforeFragment target;

  /**
   * Kept only so unbind can remove the click listener. Each of the three picture slots and the
   * voice row has one such field.
   */
  private View view7f080294;

  private View view7f080295;

  private View view7f080296;

  private View view7f0802a1;

  public HiddenDangerRectificationBeforeFragment_ViewBinding(final HiddenDangerRectificationBeforeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voiceWaveView, "field 'voiceWaveView'", VoiceWaveView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    view7f080294 = view;
    // Each click the debouncing listener accepts is forwarded to onViewClicked with the clicked
    // view, whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ImageView inside each slot is bound as a plain field with no listener; taps are handled
    // by the surrounding RelativeLayout.
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
    target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    view7f080295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
    target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
    view7f080296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", NullMenuEditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", NullMenuEditText.class);
    // The voice row has a click binding but no field in the fragment, so only the listener holder
    // is stored.
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onViewClicked'");
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerRectificationBeforeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new binding in the constructor
    // needs a matching line below.
    target.et_describe = null;
    target.voiceWaveView = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.rl_pic3 = null;
    target.img_pic3 = null;
    target.tv_level = null;
    target.et_day = null;
    target.et_remarks = null;

    // Removing the listeners means the views no longer reach the fragment through target.
    view7f080294.setOnClickListener(null);
    view7f080294 = null;
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f080296.setOnClickListener(null);
    view7f080296 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
  }
}
