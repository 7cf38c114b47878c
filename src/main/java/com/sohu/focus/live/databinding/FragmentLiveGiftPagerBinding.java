/*
 * Binds fragment_live_gift_pager, a FrameLayout holding a single RecyclerView. Every inflate path
 * ends in bind, which finds that list by id and throws with its resource name if the list is
 * missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentLiveGiftPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentLiveGiftPageRecycler;

  private FragmentLiveGiftPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentLiveGiftPageRecycler) {
    this.rootView = rootView;
    this.fragmentLiveGiftPageRecycler = fragmentLiveGiftPageRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_gift_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftPagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    // With only one lookup, a break always means the recycler is missing, and the throw names
    // fragment_live_gift_page_recycler.
    missingId: {
      id = R.id.fragment_live_gift_page_recycler;
      RecyclerView fragmentLiveGiftPageRecycler = rootView.findViewById(id);
      if (fragmentLiveGiftPageRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentLiveGiftPagerBinding((FrameLayout) rootView, fragmentLiveGiftPageRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
