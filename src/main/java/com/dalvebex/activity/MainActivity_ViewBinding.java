/*
 * Connects MainActivity to its layout. The constructor looks up the two radio buttons and stores
 * them in the activity's fields. It also gives each button a click listener that forwards to the
 * activity's onViewClicked, and unbind reverses both steps. The binding keeps its own references
 * to the two views, so unbind can still detach the listeners after it has set the activity's
 * fields to null.
 */
package com.dalvebex.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

/**
 * Binds MainActivity's two tab buttons; both clicks go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewRbHome;

  private View viewRbMine;

  public MainActivity_ViewBinding(MainActivity target) {
    // The lookups start at the window's decor view, so the content view must be set before this
    // runs. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onViewClicked'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    viewRbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rb_mine' and method 'onViewClicked'");
    target.rb_mine = Utils.castView(view, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; the null target marks a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_home = null;
    target.rb_mine = null;

    // The listeners are detached because each anonymous listener holds the activity through the
    // captured target.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
  }
}
