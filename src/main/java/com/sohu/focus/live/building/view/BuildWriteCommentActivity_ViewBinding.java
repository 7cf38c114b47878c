/*
 * Finds the sixteen views BuildWriteCommentActivity uses by id, checks each one's type, and
 * assigns it to the activity's package-private fields. Unbind sets all of them back to null. The
 * activity calls ButterKnife.bind before initTitle and initView, so these fields are filled before
 * any of its setup code uses them.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class BuildWriteCommentActivity_ViewBinding implements Unbinder {
  private BuildWriteCommentActivity target;

  /**
   * Each lookup is required and typed: a missing id or a view of another class throws, and the
   * "field '…'" text names the field in that error. Any field set before the failing lookup stays
   * assigned.
   */
  public BuildWriteCommentActivity_ViewBinding(BuildWriteCommentActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.comment_scroll_view, "field 'scrollView'", ScrollView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.writeCommentLayout = Utils.findRequiredViewAsType(source, R.id.commit_comment_layout, "field 'writeCommentLayout'", LinearLayout.class);
    target.housePriceRB = Utils.findRequiredViewAsType(source, R.id.house_price_rb, "field 'housePriceRB'", RatingBar.class);
    target.houseDistrictRB = Utils.findRequiredViewAsType(source, R.id.house_district_rb, "field 'houseDistrictRB'", RatingBar.class);
    target.houseTrafficRB = Utils.findRequiredViewAsType(source, R.id.house_traffic_rb, "field 'houseTrafficRB'", RatingBar.class);
    target.houseMatingRB = Utils.findRequiredViewAsType(source, R.id.house_mating_rb, "field 'houseMatingRB'", RatingBar.class);
    target.houseEnvironmentRB = Utils.findRequiredViewAsType(source, R.id.house_environment_rb, "field 'houseEnvironmentRB'", RatingBar.class);
    target.housePriceScore = Utils.findRequiredViewAsType(source, R.id.house_price_score, "field 'housePriceScore'", TextView.class);
    target.houseDistrictScore = Utils.findRequiredViewAsType(source, R.id.house_district_score, "field 'houseDistrictScore'", TextView.class);
    target.houseTrafficScore = Utils.findRequiredViewAsType(source, R.id.house_traffic_score, "field 'houseTrafficScore'", TextView.class);
    target.houseMatingScore = Utils.findRequiredViewAsType(source, R.id.house_mating_score, "field 'houseMatingScore'", TextView.class);
    target.houseEnvironmentScore = Utils.findRequiredViewAsType(source, R.id.house_environment_score, "field 'houseEnvironmentScore'", TextView.class);
    target.commentTextInfo = Utils.findRequiredViewAsType(source, R.id.comment_text_info, "field 'commentTextInfo'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    BuildWriteCommentActivity target = this.target;
    // Unbind works once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields, so this object no longer holds
    // the activity.
    this.target = null;

    // After this, the text watcher, rating callbacks or touch listener would hit null if they ran,
    // because they read these fields.
    target.scrollView = null;
    target.commentNum = null;
    target.grade = null;
    target.writeCommentLayout = null;
    target.housePriceRB = null;
    target.houseDistrictRB = null;
    target.houseTrafficRB = null;
    target.houseMatingRB = null;
    target.houseEnvironmentRB = null;
    target.housePriceScore = null;
    target.houseDistrictScore = null;
    target.houseTrafficScore = null;
    target.houseMatingScore = null;
    target.houseEnvironmentScore = null;
    target.commentTextInfo = null;
    target.title = null;
  }
}
