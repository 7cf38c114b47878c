/*
 * Wires the publish screen's views into fields of a VideoPublishActivity and routes clicks on six
 * views to its methods, then undoes all of it on unbind. The constructor finds each view by
 * resource id inside the source view and assigns it to the activity's field. For each clickable
 * view it also keeps a reference in this object, so unbind can detach the listener. unbind must
 * come after the constructor and can run once, because a second call throws.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already cleared.
   */
  private VideoPublishActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; only the build tag view
   * also has a field on the activity (buildTagTV).
   */
  private View buildTagView;

  private View labelTagView;

  private View previewView;

  private View agreementView;

  private View publishView;

  private View editCoverView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so a layout that drops one of these ids fails here rather than later with a null field; the
   * string argument names the field or method for that error message only.
   */
  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    View view;
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.video_publish_cover, "field 'coverIV'", ImageView.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'titleET'", EditText.class);
    // One view backs both the buildTagTV field and the addBuildTag handler, so it is found once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.publish_add_build_tag, "field 'buildTagTV' and method 'addBuildTag'");
    target.buildTagTV = Utils.castView(view, R.id.publish_add_build_tag, "field 'buildTagTV'", TextView.class);
    buildTagView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a fast double tap calls addBuildTag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addBuildTag();
      }
    });
    target.relateBuildLayout = Utils.findRequiredViewAsType(source, R.id.relate_build_layout, "field 'relateBuildLayout'", LinearLayout.class);
    target.relateLabelLayout = Utils.findRequiredViewAsType(source, R.id.relate_label_layout, "field 'relateLabelLayout'", LinearLayout.class);
    target.agreeCB = Utils.findRequiredViewAsType(source, R.id.account_register_agree, "field 'agreeCB'", CheckBox.class);
    target.scrollLabel = Utils.findRequiredViewAsType(source, R.id.scroll_label_container, "field 'scrollLabel'", HorizontalScrollView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.max_text, "field 'countTV'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.video_publish_container, "field 'container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.hintTV = Utils.findRequiredViewAsType(source, R.id.hint_label, "field 'hintTV'", TextView.class);
    // This view and the ones bound after it have no activity field; only their click handlers are
    // wired.
    view = Utils.findRequiredView(source, R.id.publish_add_label_tag, "method 'addLabelTag'");
    labelTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addLabelTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_publish_play, "method 'previewVideo'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previewVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_cover_edit, "method 'editCover'");
    editCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_focus_agreement, "method 'showAgreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_publish, "method 'publish'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    // Copying target into a local before nulling it lets this call finish the cleanup, while a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIV = null;
    target.titleET = null;
    target.buildTagTV = null;
    target.relateBuildLayout = null;
    target.relateLabelLayout = null;
    target.agreeCB = null;
    target.scrollLabel = null;
    target.countTV = null;
    target.container = null;
    target.title = null;
    target.hintTV = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so these
    // views no longer keep it reachable.
    buildTagView.setOnClickListener(null);
    buildTagView = null;
    labelTagView.setOnClickListener(null);
    labelTagView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    editCoverView.setOnClickListener(null);
    editCoverView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
