/*
 * Binds the debug floating view's widgets from a source layout into the target's fields and
 * attaches debounced click listeners that call the target's handler methods. The constructor looks
 * up each view by id. The six clickable views are also kept in this binding's own fields, so that
 * unbind can detach their listeners later. unbind clears the target's fields and the listeners,
 * and it may run only once, because a second call throws.
 */
package com.sohu.focus.live.debug;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

/**
 * debug悬浮框viewBinding
 *
 */
public class DebugFloatingView_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null as its "already cleared"
   * marker.
   */
  private DebugFloatingView target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in
   * target.customText.
   */
  private View customView;

  private View autoView;

  private View authorView;

  private View levelView;

  private View tagView;

  private View clearView;

  /**
   * Each findRequired/castView call fails if the id is absent from source or has the wrong type,
   * using the quoted field/method text in its message, so the layout must contain every id used
   * here.
   */
  public DebugFloatingView_ViewBinding(DebugFloatingView target, View source) {
    this.target = target;

    // Reused temporary for views that need both a target field and a click listener, so each is
    // looked up once.
    View view;
    target.debug = Utils.findRequiredViewAsType(source, R.id.debug_btn, "field 'debug'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.global_log_container, "field 'container'", ScrollView.class);
    target.logText = Utils.findRequiredViewAsType(source, R.id.global_log_textview, "field 'logText'", TextView.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterContainer'", LinearLayout.class);
    target.customContainer = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_btn, "field 'customText' and method 'customDebug'");
    target.customText = Utils.castView(view, R.id.custom_btn, "field 'customText'", TextView.class);
    customView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so rapid taps run customDebug once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.customDebug();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_btn, "field 'autoText' and method 'autoScroll'");
    target.autoText = Utils.castView(view, R.id.auto_btn, "field 'autoText'", TextView.class);
    autoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.autoScroll();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_filter, "field 'authorText' and method 'authorFilter'");
    target.authorText = Utils.castView(view, R.id.author_filter, "field 'authorText'", TextView.class);
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.authorFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.level_filter, "field 'levelText' and method 'levelFilter'");
    target.levelText = Utils.castView(view, R.id.level_filter, "field 'levelText'", TextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.levelFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_filter, "field 'tagText' and method 'tagFilter'");
    target.tagText = Utils.castView(view, R.id.tag_filter, "field 'tagText'", TextView.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tagFilter();
      }
    });
    target.filterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterList'", RecyclerView.class);
    // clear_btn has a method binding but no target field, so clearView is its only reference.
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'clearLog'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearLog();
      }
    });
  }

  /**
   * Clears everything the constructor set: the target reference first, then the target's view
   * fields, then the click listeners.
   */
  @Override
  public void unbind() {
    DebugFloatingView target = this.target;
    // Because this.target is nulled on the next line, calling unbind a second time reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debug = null;
    target.container = null;
    target.logText = null;
    target.filterContainer = null;
    target.customContainer = null;
    target.customText = null;
    target.autoText = null;
    target.authorText = null;
    target.levelText = null;
    target.tagText = null;
    target.filterList = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // unbound DebugFloatingView reachable.
    customView.setOnClickListener(null);
    customView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
