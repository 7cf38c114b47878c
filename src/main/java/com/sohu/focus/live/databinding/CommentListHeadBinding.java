/*
 * Binds a header layout rooted in a LinearLayout and exposes sixteen of its descendants as final
 * fields: twelve TextViews, three LinearLayouts and one FocusRatingBar. Several TextViews come in
 * pairs, a text view and a count view sharing the same prefix. bind looks up every id in a fixed
 * order and constructs the binding only when all sixteen are present, otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads create the view tree and
 * pass its root to bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;

public final class CommentListHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countNum;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView districtTextCount;

  @NonNull
  public final TextView environmentText;

  @NonNull
  public final TextView environmentTextCount;

  @NonNull
  public final LinearLayout llEnvironment;

  @NonNull
  public final LinearLayout llMating;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView matingText;

  @NonNull
  public final TextView matingTextCount;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextCount;

  @NonNull
  public final FocusRatingBar ratingBarType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trafficText;

  @NonNull
  public final TextView trafficTextCount;

  /**
   * Private, so a binding exists only after bind has found every view; arguments are stored as
   * given.
   */
  private CommentListHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView countNum,
      @NonNull TextView districtText, @NonNull TextView districtTextCount,
      @NonNull TextView environmentText, @NonNull TextView environmentTextCount,
      @NonNull LinearLayout llEnvironment, @NonNull LinearLayout llMating,
      @NonNull LinearLayout llPrice, @NonNull TextView matingText, @NonNull TextView matingTextCount,
      @NonNull TextView priceText, @NonNull TextView priceTextCount,
      @NonNull FocusRatingBar ratingBarType, @NonNull TextView textView,
      @NonNull TextView trafficText, @NonNull TextView trafficTextCount) {
    this.rootView = rootView;
    this.countNum = countNum;
    this.districtText = districtText;
    this.districtTextCount = districtTextCount;
    this.environmentText = environmentText;
    this.environmentTextCount = environmentTextCount;
    this.llEnvironment = llEnvironment;
    this.llMating = llMating;
    this.llPrice = llPrice;
    this.matingText = matingText;
    this.matingTextCount = matingTextCount;
    this.priceText = priceText;
    this.priceTextCount = priceTextCount;
    this.ratingBarType = ratingBarType;
    this.textView = textView;
    this.trafficText = trafficText;
    this.trafficTextCount = trafficTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for binding; the parent, if
    // any, only contributes layout params.
    View root = inflater.inflate(R.layout.comment_list_head, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListHeadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a failed lookup, the throw below can name it.
    int id;
    // Every failed lookup breaks out of this block to the throw; the return inside is reached only
    // after all sixteen checks pass.
    missingId: {
      // Lookup order decides which id is reported when several are missing: if count_num and
      // traffic_text_count are both absent, only count_num appears in the message.
      id = R.id.count_num;
      TextView countNum = rootView.findViewById(id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.district_text;
      TextView districtText = rootView.findViewById(id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.district_text_count;
      TextView districtTextCount = rootView.findViewById(id);
      if (districtTextCount == null) {
        break missingId;
      }

      id = R.id.environment_text;
      TextView environmentText = rootView.findViewById(id);
      if (environmentText == null) {
        break missingId;
      }

      id = R.id.environment_text_count;
      TextView environmentTextCount = rootView.findViewById(id);
      if (environmentTextCount == null) {
        break missingId;
      }

      id = R.id.llEnvironment;
      LinearLayout llEnvironment = rootView.findViewById(id);
      if (llEnvironment == null) {
        break missingId;
      }

      id = R.id.llMating;
      LinearLayout llMating = rootView.findViewById(id);
      if (llMating == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.mating_text;
      TextView matingText = rootView.findViewById(id);
      if (matingText == null) {
        break missingId;
      }

      id = R.id.mating_text_count;
      TextView matingTextCount = rootView.findViewById(id);
      if (matingTextCount == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_text_count;
      TextView priceTextCount = rootView.findViewById(id);
      if (priceTextCount == null) {
        break missingId;
      }

      id = R.id.rating_bar_type;
      FocusRatingBar ratingBarType = rootView.findViewById(id);
      if (ratingBarType == null) {
        break missingId;
      }

      // The id is text_View with a capital V; resource ids are case-sensitive, so a layout
      // spelling it differently fails this lookup.
      id = R.id.text_View;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView trafficText = rootView.findViewById(id);
      if (trafficText == null) {
        break missingId;
      }

      id = R.id.traffic_text_count;
      TextView trafficTextCount = rootView.findViewById(id);
      if (trafficTextCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new CommentListHeadBinding((LinearLayout) rootView, countNum, districtText,
          districtTextCount, environmentText, environmentTextCount, llEnvironment, llMating,
          llPrice, matingText, matingTextCount, priceText, priceTextCount, ratingBarType, textView,
          trafficText, trafficTextCount);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
