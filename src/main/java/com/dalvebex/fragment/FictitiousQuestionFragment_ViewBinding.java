/*
 * Connects FictitiousQuestionFragment to its layout. The constructor finds each required view by
 * id, casts it into the matching fragment field, and sends clicks on tv_submit to onViewClicked
 * through a debouncing listener. unbind undoes this by clearing the fields and the listener, and
 * it can run only once.
 */
package com.dalvebex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.R;

public class FictitiousQuestionFragment_ViewBinding implements Unbinder {
  private FictitiousQuestionFragment target;

  /**
   * Holds the submit view so that unbind can remove its click listener.
   */
  private View view7f0803ca;

  public FictitiousQuestionFragment_ViewBinding(final FictitiousQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_question_result = Utils.findRequiredViewAsType(source, R.id.tv_question_result, "field 'tv_question_result'", TextView.class);
    // Throws if the id is missing from source. The same view then becomes both the tv_submit field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0803ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FictitiousQuestionFragment target = this.target;
    // Because target is set to null on the first call, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_position = null;
    target.tv_size = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_question_result = null;
    target.tv_submit = null;

    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
  }
}
