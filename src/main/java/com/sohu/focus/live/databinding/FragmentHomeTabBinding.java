/*
 * Gives typed access to the views of the fragment_home_tab layout, so a caller can reach its ten
 * child views through fields instead of looking each one up. Both inflate overloads inflate the
 * layout and pass the root to bind, and bind can also be called with a root that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order and builds the holder only
 * when all of them are found. The first missing child stops the search and raises an exception
 * that names its id. The holder has no other state, and its fields are final and set once.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentHomeTabBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns. bind casts the root to
   * RelativeLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdCarouselThumbnail;

  @NonNull
  public final EasyRecyclerView homeFeedList;

  @NonNull
  public final ImageView homeRedPacket;

  @NonNull
  public final ShapeableImageView ivAdCarouselThumbnail;

  @NonNull
  public final ShapeableImageView ivAdCarouselThumbnailPlaceholder;

  @NonNull
  public final LinearLayout llCurrentCity;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvHomeRecommendMap;

  /**
   * Private, so only bind creates instances, and bind reaches this constructor only after every
   * lookup has succeeded. As a result, every field of an existing holder is non-null.
   */
  private FragmentHomeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdCarouselThumbnail, @NonNull EasyRecyclerView homeFeedList,
      @NonNull ImageView homeRedPacket, @NonNull ShapeableImageView ivAdCarouselThumbnail,
      @NonNull ShapeableImageView ivAdCarouselThumbnailPlaceholder,
      @NonNull LinearLayout llCurrentCity, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchView, @NonNull TextView tvCurrentCity,
      @NonNull TextView tvHomeRecommendMap) {
    this.rootView = rootView;
    this.flAdCarouselThumbnail = flAdCarouselThumbnail;
    this.homeFeedList = homeFeedList;
    this.homeRedPacket = homeRedPacket;
    this.ivAdCarouselThumbnail = ivAdCarouselThumbnail;
    this.ivAdCarouselThumbnailPlaceholder = ivAdCarouselThumbnailPlaceholder;
    this.llCurrentCity = llCurrentCity;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.tvCurrentCity = tvCurrentCity;
    this.tvHomeRecommendMap = tvHomeRecommendMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's XML layout parameters therefore have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built from it. Attaching is
    // always false in the inflate call and is done by hand below, so bind receives the same root
    // either way. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so that after a break the error path below can
    // name the view that was missing.
    int id;
    // Each break jumps past the return to the exception code, so the return runs only when every
    // lookup has found its view.
    missingId: {
      id = R.id.flAdCarouselThumbnail;
      // findViewById searches the root and its descendants and returns null when no view has this
      // id. The result is cast to the declared type when it is assigned.
      FrameLayout flAdCarouselThumbnail = rootView.findViewById(id);
      if (flAdCarouselThumbnail == null) {
        break missingId;
      }

      id = R.id.home_feed_list;
      EasyRecyclerView homeFeedList = rootView.findViewById(id);
      if (homeFeedList == null) {
        break missingId;
      }

      id = R.id.home_red_packet;
      ImageView homeRedPacket = rootView.findViewById(id);
      if (homeRedPacket == null) {
        break missingId;
      }

      id = R.id.ivAdCarouselThumbnail;
      ShapeableImageView ivAdCarouselThumbnail = rootView.findViewById(id);
      if (ivAdCarouselThumbnail == null) {
        break missingId;
      }

      id = R.id.ivAdCarouselThumbnailPlaceholder;
      ShapeableImageView ivAdCarouselThumbnailPlaceholder = rootView.findViewById(id);
      if (ivAdCarouselThumbnailPlaceholder == null) {
        break missingId;
      }

      id = R.id.llCurrentCity;
      LinearLayout llCurrentCity = rootView.findViewById(id);
      if (llCurrentCity == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvCurrentCity;
      TextView tvCurrentCity = rootView.findViewById(id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tvHomeRecommendMap;
      TextView tvHomeRecommendMap = rootView.findViewById(id);
      if (tvHomeRecommendMap == null) {
        break missingId;
      }

      return new FragmentHomeTabBinding((RelativeLayout) rootView, flAdCarouselThumbnail,
          homeFeedList, homeRedPacket, ivAdCarouselThumbnail, ivAdCarouselThumbnailPlaceholder,
          llCurrentCity, searchLayout, searchView, tvCurrentCity, tvHomeRecommendMap);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // home_feed_list is absent, the first lookup succeeds, id is then set to R.id.home_feed_list,
    // the break fires, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
