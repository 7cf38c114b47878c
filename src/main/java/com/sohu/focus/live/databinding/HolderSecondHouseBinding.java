/*
 * Binds the holder_second_house layout, rooted in a LinearLayout, to ten typed views. These
 * include a CircleImageView avatar, text fields and two LinearLayout containers. Both inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks each view up by
 * ID in a fixed order and constructs the binding only when every lookup succeeds. A failed lookup
 * raises a NullPointerException naming the missing ID. All fields are final and assigned once in
 * the private constructor.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderSecondHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView secondHouseAgentAvatar;

  @NonNull
  public final LinearLayout secondHouseAgentInfo;

  @NonNull
  public final TextView secondHouseAgentName;

  @NonNull
  public final TextView secondHouseAgentQuery;

  @NonNull
  public final ImageView secondHouseCover;

  @NonNull
  public final TextView secondHouseInfo;

  @NonNull
  public final TextView secondHouseNameFeature;

  @NonNull
  public final TextView secondHousePayType;

  @NonNull
  public final TextView secondHousePrice;

  @NonNull
  public final LinearLayout secondHouseTags;

  /**
   * Private; reached only from bind after all ten views were found, so no field can hold null.
   */
  private HolderSecondHouseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView secondHouseAgentAvatar, @NonNull LinearLayout secondHouseAgentInfo,
      @NonNull TextView secondHouseAgentName, @NonNull TextView secondHouseAgentQuery,
      @NonNull ImageView secondHouseCover, @NonNull TextView secondHouseInfo,
      @NonNull TextView secondHouseNameFeature, @NonNull TextView secondHousePayType,
      @NonNull TextView secondHousePrice, @NonNull LinearLayout secondHouseTags) {
    this.rootView = rootView;
    this.secondHouseAgentAvatar = secondHouseAgentAvatar;
    this.secondHouseAgentInfo = secondHouseAgentInfo;
    this.secondHouseAgentName = secondHouseAgentName;
    this.secondHouseAgentQuery = secondHouseAgentQuery;
    this.secondHouseCover = secondHouseCover;
    this.secondHouseInfo = secondHouseInfo;
    this.secondHouseNameFeature = secondHouseNameFeature;
    this.secondHousePayType = secondHousePayType;
    this.secondHousePrice = secondHousePrice;
    this.secondHouseTags = secondHouseTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static HolderSecondHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters, and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSecondHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater only uses the parent for layout
    // parameters; the addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_second_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSecondHouseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the ID that was not
    // found.
    missingId: {
      // Lookup order decides which ID is reported: with both second_house_cover and
      // second_house_tags missing, the message names second_house_cover.
      id = R.id.second_house_agent_avatar;
      CircleImageView secondHouseAgentAvatar = rootView.findViewById(id);
      if (secondHouseAgentAvatar == null) {
        break missingId;
      }

      id = R.id.second_house_agent_info;
      LinearLayout secondHouseAgentInfo = rootView.findViewById(id);
      if (secondHouseAgentInfo == null) {
        break missingId;
      }

      id = R.id.second_house_agent_name;
      TextView secondHouseAgentName = rootView.findViewById(id);
      if (secondHouseAgentName == null) {
        break missingId;
      }

      id = R.id.second_house_agent_query;
      TextView secondHouseAgentQuery = rootView.findViewById(id);
      if (secondHouseAgentQuery == null) {
        break missingId;
      }

      id = R.id.second_house_cover;
      ImageView secondHouseCover = rootView.findViewById(id);
      if (secondHouseCover == null) {
        break missingId;
      }

      id = R.id.second_house_info;
      TextView secondHouseInfo = rootView.findViewById(id);
      if (secondHouseInfo == null) {
        break missingId;
      }

      id = R.id.second_house_name_feature;
      TextView secondHouseNameFeature = rootView.findViewById(id);
      if (secondHouseNameFeature == null) {
        break missingId;
      }

      // The resource ID keeps the mixed case second_house_payType; R.id names are case-sensitive,
      // so it must match the layout exactly.
      id = R.id.second_house_payType;
      TextView secondHousePayType = rootView.findViewById(id);
      if (secondHousePayType == null) {
        break missingId;
      }

      id = R.id.second_house_price;
      TextView secondHousePrice = rootView.findViewById(id);
      if (secondHousePrice == null) {
        break missingId;
      }

      id = R.id.second_house_tags;
      LinearLayout secondHouseTags = rootView.findViewById(id);
      if (secondHouseTags == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new HolderSecondHouseBinding((LinearLayout) rootView, secondHouseAgentAvatar,
          secondHouseAgentInfo, secondHouseAgentName, secondHouseAgentQuery, secondHouseCover,
          secondHouseInfo, secondHouseNameFeature, secondHousePayType, secondHousePrice,
          secondHouseTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
