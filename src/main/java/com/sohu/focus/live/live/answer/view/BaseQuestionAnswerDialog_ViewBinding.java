/*
 * Binds the views of a BaseQuestionAnswerDialog by id and clears them again through unbind.
 */
package com.sohu.focus.live.live.answer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BaseQuestionAnswerDialog_ViewBinding implements Unbinder {
  private BaseQuestionAnswerDialog target;

  /**
   * ButterKnife.bind in onCreateView calls this with the inflated layout, so every field is set
   * before initView runs.
   */
  public BaseQuestionAnswerDialog_ViewBinding(BaseQuestionAnswerDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, throws with the field
    // named in the message.
    target.stateWrapper = Utils.findRequiredView(source, R.id.state_wrapper, "field 'stateWrapper'");
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.answer_stateImg, "field 'stateImg'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.answer_state, "field 'stateTv'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.answer_countDown, "field 'countDown'", TextView.class);
    target.reviveTv = Utils.findRequiredView(source, R.id.answer_revive, "field 'reviveTv'");
    target.reviveCount = Utils.findRequiredViewAsType(source, R.id.reviveCount, "field 'reviveCount'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionTv'", TextView.class);
    target.answers = Utils.findRequiredViewAsType(source, R.id.answers, "field 'answers'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseQuestionAnswerDialog target = this.target;
    // A second unbind throws because the target is already cleared; nulling the fields stops the
    // dialog from holding on to the view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateWrapper = null;
    target.stateImg = null;
    target.stateTv = null;
    target.countDown = null;
    target.reviveTv = null;
    target.reviveCount = null;
    target.questionTv = null;
    target.answers = null;
  }
}
