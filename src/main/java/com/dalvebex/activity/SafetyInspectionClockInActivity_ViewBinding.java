/*
 * Connects the views of the clock-in screen to fields of SafetyInspectionClockInActivity, and
 * sends clicks on ten of those views to the activity's single onViewClicked method. The
 * constructor finds each view by id under a root view and casts it to the expected widget type. It
 * assigns most of these views to activity fields, and it keeps every clickable view in a private
 * field of its own. unbind later clears the activity fields and detaches those listeners, so a
 * binding is meant to be created once and unbound once.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;
import com.dalvebex.view.NullMenuEditText;

public class SafetyInspectionClockInActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind checks for null to detect a second call.
   */
  private SafetyInspectionClockInActivity target;

  /**
   * The clickable views are held here, apart from the activity fields, because btn_left and
   * ll_check have no activity field, yet unbind must still reach them to remove their listeners.
   */
  private View clickableQrcode;

  private View clickablePic1;

  private View clickableDelete1;

  private View clickablePic2;

  private View clickableDelete2;

  private View clickablePic3;

  private View clickableDelete3;

  private View clickableSubmit;

  private View clickableLeft;

  private View clickableCheck;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public SafetyInspectionClockInActivity_ViewBinding(SafetyInspectionClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class makes Utils throw,
   * and the quoted description names the field or method in that error.
   */
  public SafetyInspectionClockInActivity_ViewBinding(final SafetyInspectionClockInActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Views that need both a field and a click listener are found once as a plain View. They are
    // cast for the field, and the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode' and method 'onViewClicked'");
    target.ll_qrcode = Utils.castView(view, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    clickableQrcode = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards the clicked view itself, so onViewClicked must tell the buttons
        // apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio_confirm = Utils.findRequiredViewAsType(source, R.id.radio_confirm, "field 'radio_confirm'", RadioButton.class);
    target.radio_deny = Utils.findRequiredViewAsType(source, R.id.radio_deny, "field 'radio_deny'", RadioButton.class);
    // The layout must use NullMenuEditText here, because a plain EditText would fail the type
    // check.
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", NullMenuEditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // Each of the three photo slots follows the same pattern. The slot container and its delete
    // icon take clicks, while the picture and camera ImageViews are only stored.
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rl_pic1' and method 'onViewClicked'");
    target.rl_pic1 = Utils.castView(view, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    clickablePic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_pic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'img_pic1'", ImageView.class);
    target.img_pic_camera1 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera1, "field 'img_pic_camera1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete1, "field 'img_delete1' and method 'onViewClicked'");
    target.img_delete1 = Utils.castView(view, R.id.img_delete1, "field 'img_delete1'", ImageView.class);
    clickableDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2' and method 'onViewClicked'");
    target.rl_pic2 = Utils.castView(view, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    clickablePic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    target.img_pic_camera2 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera2, "field 'img_pic_camera2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete2, "field 'img_delete2' and method 'onViewClicked'");
    target.img_delete2 = Utils.castView(view, R.id.img_delete2, "field 'img_delete2'", ImageView.class);
    clickableDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rl_pic3' and method 'onViewClicked'");
    target.rl_pic3 = Utils.castView(view, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
    clickablePic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    target.img_pic_camera3 = Utils.findRequiredViewAsType(source, R.id.img_pic_camera3, "field 'img_pic_camera3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete3, "field 'img_delete3' and method 'onViewClicked'");
    target.img_delete3 = Utils.castView(view, R.id.img_delete3, "field 'img_delete3'", ImageView.class);
    clickableDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    clickableSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btn_left and ll_check are only wired for clicks and are never assigned to the activity. The
    // layout must still contain them, or construction throws.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    clickableLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_check, the last clickable view, is also held only in clickableCheck, and unbind depends
    // on that field to reach it.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    clickableCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyInspectionClockInActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // After this point the activity's view fields read as null, so activity code that runs after
    // unbind must not use them.
    target.tv_time = null;
    target.ll_qrcode = null;
    target.radioGroup = null;
    target.radio_confirm = null;
    target.radio_deny = null;
    target.et_describe = null;
    target.ll_photo = null;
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
    target.tv_submit = null;

    // Each anonymous listener holds the activity, so removing it stops the views from calling
    // onViewClicked on an unbound activity and from keeping it in memory.
    clickableQrcode.setOnClickListener(null);
    clickableQrcode = null;
    clickablePic1.setOnClickListener(null);
    clickablePic1 = null;
    clickableDelete1.setOnClickListener(null);
    clickableDelete1 = null;
    clickablePic2.setOnClickListener(null);
    clickablePic2 = null;
    clickableDelete2.setOnClickListener(null);
    clickableDelete2 = null;
    clickablePic3.setOnClickListener(null);
    clickablePic3 = null;
    clickableDelete3.setOnClickListener(null);
    clickableDelete3 = null;
    clickableSubmit.setOnClickListener(null);
    clickableSubmit = null;
    // btn_left is reachable only through clickableLeft, which is the reason for this field.
    clickableLeft.setOnClickListener(null);
    clickableLeft = null;
    clickableCheck.setOnClickListener(null);
    clickableCheck = null;
  }
}
