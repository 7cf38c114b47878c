/*
 * Holds typed references to seven views of the fragment_anchor_live_history layout, which has a
 * RelativeLayout root. The two-argument inflate produces the tree and passes it to bind, and bind
 * alone checks the views and constructs the binding. Lookups run in field order, and the first id
 * not found ends the search with a NullPointerException carrying that id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentAnchorLiveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout anchorLivesImages;

  @NonNull
  public final ImageView anchorLivesPageImage;

  @NonNull
  public final ImageView anchorLivesTag;

  @NonNull
  public final TextView anchorLivesTime;

  @NonNull
  public final ImageView anchorProfilePlay;

  @NonNull
  public final TextView profileAudienceCount;

  @NonNull
  public final TextView tvDesc;

  private FragmentAnchorLiveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anchorLivesImages, @NonNull ImageView anchorLivesPageImage,
      @NonNull ImageView anchorLivesTag, @NonNull TextView anchorLivesTime,
      @NonNull ImageView anchorProfilePlay, @NonNull TextView profileAudienceCount,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.anchorLivesImages = anchorLivesImages;
    this.anchorLivesPageImage = anchorLivesPageImage;
    this.anchorLivesTag = anchorLivesTag;
    this.anchorLivesTime = anchorLivesTime;
    this.anchorProfilePlay = anchorProfilePlay;
    this.profileAudienceCount = profileAudienceCount;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call, so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_anchor_live_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorLiveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed null check breaks out of this block to the single throw after it, so reaching
    // the constructor means all seven views exist.
    missingId: {
      id = R.id.anchor_lives_images;
      RelativeLayout anchorLivesImages = rootView.findViewById(id);
      if (anchorLivesImages == null) {
        break missingId;
      }

      id = R.id.anchor_lives_pageImage;
      ImageView anchorLivesPageImage = rootView.findViewById(id);
      if (anchorLivesPageImage == null) {
        break missingId;
      }

      // Setting id first lets the throw report the right view. If anchor_lives_tag is absent, id
      // keeps its value and the four later lookups never run.
      id = R.id.anchor_lives_tag;
      ImageView anchorLivesTag = rootView.findViewById(id);
      if (anchorLivesTag == null) {
        break missingId;
      }

      id = R.id.anchor_lives_time;
      TextView anchorLivesTime = rootView.findViewById(id);
      if (anchorLivesTime == null) {
        break missingId;
      }

      id = R.id.anchor_profile_play;
      ImageView anchorProfilePlay = rootView.findViewById(id);
      if (anchorProfilePlay == null) {
        break missingId;
      }

      id = R.id.profile_audience_count;
      TextView profileAudienceCount = rootView.findViewById(id);
      if (profileAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tv_desc is checked last, so it is reported only when all six earlier views were found.
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, and any other root type throws ClassCastException.
      return new FragmentAnchorLiveHistoryBinding((RelativeLayout) rootView, anchorLivesImages,
          anchorLivesPageImage, anchorLivesTag, anchorLivesTime, anchorProfilePlay,
          profileAudienceCount, tvDesc);
    }
    // getResourceName expands the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
