/*
 * Binds the item_look_history layout to typed references for twelve child views and its
 * LinearLayout root. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks each child up by id and stores all of them, with the root, in one
 * holder whose fields never change. A caller makes that one call and then reads the public final
 * fields. If a required child is absent, bind throws instead of returning a partly filled holder,
 * and the message names the first id missing in lookup order.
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
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private and only bind calls it, so every field is non-null once an instance
 * exists.
 */
public final class ItemLookHistoryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView archImg;

  @NonNull
  public final TextView archText;

  @NonNull
  public final ImageView blurView;

  @NonNull
  public final ImageView conversationDel;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final LinearLayout historyDateLayout;

  @NonNull
  public final LinearLayout historyVideoLayout;

  @NonNull
  public final TextView historyVideoTitle;

  @NonNull
  public final SwipeListLayout sll;

  @NonNull
  public final TextView status;

  @NonNull
  public final RoundedImageView videoImg;

  @NonNull
  public final TextView videoTime;

  private ItemLookHistoryBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView archImg,
      @NonNull TextView archText, @NonNull ImageView blurView, @NonNull ImageView conversationDel,
      @NonNull TextView historyDate, @NonNull LinearLayout historyDateLayout,
      @NonNull LinearLayout historyVideoLayout, @NonNull TextView historyVideoTitle,
      @NonNull SwipeListLayout sll, @NonNull TextView status, @NonNull RoundedImageView videoImg,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.archImg = archImg;
    this.archText = archText;
    this.blurView = blurView;
    this.conversationDel = conversationDel;
    this.historyDate = historyDate;
    this.historyDateLayout = historyDateLayout;
    this.historyVideoLayout = historyVideoLayout;
    this.historyVideoTitle = historyVideoTitle;
    this.sll = sll;
    this.status = status;
    this.videoImg = videoImg;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachToRoot
    // is false. With true, inflate would return the parent and bind would search the wrong tree,
    // so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_look_history, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before searching, so after a break id names the view just tried. For
    // example, if arch_img and arch_text are found but blur_view is not, id equals R.id.blur_view
    // and the remaining nine lookups never run.
    missingId: {
      id = R.id.arch_img;
      CircleImageView archImg = rootView.findViewById(id);
      if (archImg == null) {
        break missingId;
      }

      id = R.id.arch_text;
      TextView archText = rootView.findViewById(id);
      if (archText == null) {
        break missingId;
      }

      id = R.id.blur_view;
      ImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.conversation_del;
      ImageView conversationDel = rootView.findViewById(id);
      if (conversationDel == null) {
        break missingId;
      }

      id = R.id.history_date;
      TextView historyDate = rootView.findViewById(id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_date_layout;
      LinearLayout historyDateLayout = rootView.findViewById(id);
      if (historyDateLayout == null) {
        break missingId;
      }

      id = R.id.history_video_layout;
      LinearLayout historyVideoLayout = rootView.findViewById(id);
      if (historyVideoLayout == null) {
        break missingId;
      }

      id = R.id.history_video_title;
      TextView historyVideoTitle = rootView.findViewById(id);
      if (historyVideoTitle == null) {
        break missingId;
      }

      id = R.id.sll;
      SwipeListLayout sll = rootView.findViewById(id);
      if (sll == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.video_img;
      RoundedImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException after every lookup has succeeded.
      return new ItemLookHistoryBinding((LinearLayout) rootView, archImg, archText, blurView,
          conversationDel, historyDate, historyDateLayout, historyVideoLayout, historyVideoTitle,
          sll, status, videoImg, videoTime);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry resource
    // name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
