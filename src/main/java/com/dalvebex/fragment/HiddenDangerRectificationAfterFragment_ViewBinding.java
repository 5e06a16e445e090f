/*
 * Connects HiddenDangerRectificationAfterFragment to its layout. The constructor fills the eight
 * view fields by id lookup and cast. It also attaches debouncing click listeners to rl_pic1,
 * rl_pic2, rl_pic3 and rl_voice, and all four call onViewClicked, which tells them apart by view
 * id. unbind clears the fields, removes each listener, and throws if it is called twice.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public class HiddenDangerRectificationAfterFragment_ViewBinding implements Unbinder {
  private HiddenDangerRectificationAfterFragment target;

  /**
   * These four view references exist so that unbind can remove the listeners after target is
   * dropped.
   */
  private View view7f080294;

  private View view7f080295;

  private View view7f080296;

  private View view7f0802a1;

  public HiddenDangerRectificationAfterFragment_ViewBinding(
      final HiddenDangerRectificationAfterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain every one of these ids.
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voiceWaveView, "field 'voiceWaveView'", VoiceWaveView.class);
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    view7f080294 = view;
    // The debouncing listener ignores repeated clicks in quick succession before passing a click
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Found only as a click source: the fragment has no field for rl_voice, so this view is kept
    // only in the binding.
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
    HiddenDangerRectificationAfterFragment target = this.target;
    // target is set to null first, so a repeated unbind fails at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_describe = null;
    target.voiceWaveView = null;
    target.rl_pic1 = null;
    target.img_pic1 = null;
    target.rl_pic2 = null;
    target.img_pic2 = null;
    target.rl_pic3 = null;
    target.img_pic3 = null;

    // The listeners are removed through the stored views, which are still held after the fragment
    // fields are set to null.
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
