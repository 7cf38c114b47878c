/*
 * Binds the fragment_live_feed layout: a SmartRefreshLayout around a RecyclerView feed, plus empty
 * and error panels with a reload button. Every inflate path ends in bind. bind finds the five
 * views by id and throws if any is missing, so callers get either a full binding or an exception.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sohu.focus.live.R;

public final class FragmentLiveFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout llFeedEmpty;

  @NonNull
  public final LinearLayout llFeedError;

  @NonNull
  public final SmartRefreshLayout refreshFeed;

  @NonNull
  public final RecyclerView rvFeed;

  private FragmentLiveFeedBinding(@NonNull LinearLayout rootView, @NonNull Button btnReload,
      @NonNull LinearLayout llFeedEmpty, @NonNull LinearLayout llFeedError,
      @NonNull SmartRefreshLayout refreshFeed, @NonNull RecyclerView rvFeed) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.llFeedEmpty = llFeedEmpty;
    this.llFeedError = llFeedError;
    this.refreshFeed = refreshFeed;
    this.rvFeed = rvFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching happens below;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFeedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    // Each id is stored before its search, and the first null breaks to the throw. Only the first
    // missing view is named: btnReload, then llFeedEmpty, llFeedError, refreshFeed and rvFeed.
    missingId: {
      id = R.id.btnReload;
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.llFeedEmpty;
      LinearLayout llFeedEmpty = rootView.findViewById(id);
      if (llFeedEmpty == null) {
        break missingId;
      }

      id = R.id.llFeedError;
      LinearLayout llFeedError = rootView.findViewById(id);
      if (llFeedError == null) {
        break missingId;
      }

      id = R.id.refreshFeed;
      SmartRefreshLayout refreshFeed = rootView.findViewById(id);
      if (refreshFeed == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }

      // All five views were found; the root cast comes last, so a wrong root type fails only after
      // the lookups pass.
      return new FragmentLiveFeedBinding((LinearLayout) rootView, btnReload, llFeedEmpty,
          llFeedError, refreshFeed, rvFeed);
    }
    // Turns the last stored id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
