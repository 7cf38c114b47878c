/*
 * Wraps an inflated holder_new_house layout and keeps direct references to its LinearLayout root
 * and fourteen child views found by ID, so callers reach each view without repeated lookups. Both
 * inflate overloads end in bind, which resolves every child in a fixed order and only then calls
 * the private constructor. Any instance that exists therefore holds a non-null reference for each
 * child. When an ID cannot be found under the given root, bind throws a NullPointerException
 * naming that resource instead of returning a partial object.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderNewHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout coverWrapper;

  @NonNull
  public final TextView newHouseAddress;

  @NonNull
  public final CircleImageView newHouseAgentAvatar;

  @NonNull
  public final LinearLayout newHouseAgentInfo;

  @NonNull
  public final ImageView newHouseAgentLevel;

  @NonNull
  public final TextView newHouseAgentName;

  @NonNull
  public final TextView newHouseAgentQuery;

  @NonNull
  public final ImageView newHouseCover;

  @NonNull
  public final ImageView newHouseGiftIcon;

  @NonNull
  public final ImageView newHouseLiving;

  @NonNull
  public final TextView newHouseName;

  @NonNull
  public final ImageView newHousePlayback;

  @NonNull
  public final TextView newHousePrice;

  @NonNull
  public final LinearLayout newHouseTags;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores them without checking again.
   */
  private HolderNewHouseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout coverWrapper,
      @NonNull TextView newHouseAddress, @NonNull CircleImageView newHouseAgentAvatar,
      @NonNull LinearLayout newHouseAgentInfo, @NonNull ImageView newHouseAgentLevel,
      @NonNull TextView newHouseAgentName, @NonNull TextView newHouseAgentQuery,
      @NonNull ImageView newHouseCover, @NonNull ImageView newHouseGiftIcon,
      @NonNull ImageView newHouseLiving, @NonNull TextView newHouseName,
      @NonNull ImageView newHousePlayback, @NonNull TextView newHousePrice,
      @NonNull LinearLayout newHouseTags) {
    this.rootView = rootView;
    this.coverWrapper = coverWrapper;
    this.newHouseAddress = newHouseAddress;
    this.newHouseAgentAvatar = newHouseAgentAvatar;
    this.newHouseAgentInfo = newHouseAgentInfo;
    this.newHouseAgentLevel = newHouseAgentLevel;
    this.newHouseAgentName = newHouseAgentName;
    this.newHouseAgentQuery = newHouseAgentQuery;
    this.newHouseCover = newHouseCover;
    this.newHouseGiftIcon = newHouseGiftIcon;
    this.newHouseLiving = newHouseLiving;
    this.newHouseName = newHouseName;
    this.newHousePlayback = newHousePlayback;
    this.newHousePrice = newHousePrice;
    this.newHouseTags = newHouseTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container to derive layout
    // parameters from and is left detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, which is what bind must search; a non-null parent
    // still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.holder_new_house, parent, false);
    // Attaching is done by hand, which requires parent to be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewHouseBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
    missingId: {
      // id is assigned before each findViewById, so the value left in id at a break always matches
      // the lookup that failed. For example, if cover_wrapper resolves but new_house_address does
      // not, id equals R.id.new_house_address when the block exits.
      id = R.id.cover_wrapper;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID; a view with the ID but of another class fails at the assignment with
      // ClassCastException instead.
      RelativeLayout coverWrapper = rootView.findViewById(id);
      if (coverWrapper == null) {
        break missingId;
      }

      id = R.id.new_house_address;
      TextView newHouseAddress = rootView.findViewById(id);
      if (newHouseAddress == null) {
        break missingId;
      }

      id = R.id.new_house_agent_avatar;
      CircleImageView newHouseAgentAvatar = rootView.findViewById(id);
      if (newHouseAgentAvatar == null) {
        break missingId;
      }

      id = R.id.new_house_agent_info;
      LinearLayout newHouseAgentInfo = rootView.findViewById(id);
      if (newHouseAgentInfo == null) {
        break missingId;
      }

      id = R.id.new_house_agent_level;
      ImageView newHouseAgentLevel = rootView.findViewById(id);
      if (newHouseAgentLevel == null) {
        break missingId;
      }

      id = R.id.new_house_agent_name;
      TextView newHouseAgentName = rootView.findViewById(id);
      if (newHouseAgentName == null) {
        break missingId;
      }

      id = R.id.new_house_agent_query;
      TextView newHouseAgentQuery = rootView.findViewById(id);
      if (newHouseAgentQuery == null) {
        break missingId;
      }

      id = R.id.new_house_cover;
      ImageView newHouseCover = rootView.findViewById(id);
      if (newHouseCover == null) {
        break missingId;
      }

      id = R.id.new_house_gift_icon;
      ImageView newHouseGiftIcon = rootView.findViewById(id);
      if (newHouseGiftIcon == null) {
        break missingId;
      }

      id = R.id.new_house_living;
      ImageView newHouseLiving = rootView.findViewById(id);
      if (newHouseLiving == null) {
        break missingId;
      }

      id = R.id.new_house_name;
      TextView newHouseName = rootView.findViewById(id);
      if (newHouseName == null) {
        break missingId;
      }

      id = R.id.new_house_playback;
      ImageView newHousePlayback = rootView.findViewById(id);
      if (newHousePlayback == null) {
        break missingId;
      }

      id = R.id.new_house_price;
      TextView newHousePrice = rootView.findViewById(id);
      if (newHousePrice == null) {
        break missingId;
      }

      id = R.id.new_house_tags;
      LinearLayout newHouseTags = rootView.findViewById(id);
      if (newHouseTags == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after every child lookup has succeeded.
      return new HolderNewHouseBinding((LinearLayout) rootView, coverWrapper, newHouseAddress,
          newHouseAgentAvatar, newHouseAgentInfo, newHouseAgentLevel, newHouseAgentName,
          newHouseAgentQuery, newHouseCover, newHouseGiftIcon, newHouseLiving, newHouseName,
          newHousePlayback, newHousePrice, newHouseTags);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
