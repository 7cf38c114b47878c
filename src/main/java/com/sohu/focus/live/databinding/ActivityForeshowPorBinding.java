/*
 * Wraps the activity_foreshow_por layout so callers can reach its named child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every required child by id and hands them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Once built,
 * the binding only holds references and never looks views up again.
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

public final class ActivityForeshowPorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the inflated root is reached the same way for
   * every binding. It is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final TextView buildsName;

  @NonNull
  public final RelativeLayout chooseAvatar;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayStr;

  @NonNull
  public final ImageView foreshowPorBackIv;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView pusherName;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondStr;

  @NonNull
  public final ImageView shareFriend;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareQzone;

  @NonNull
  public final ImageView shareSina;

  @NonNull
  public final ImageView shareWeixin;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found. The references are stored without being checked again.
   */
  private ActivityForeshowPorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull TextView buildsName,
      @NonNull RelativeLayout chooseAvatar, @NonNull TextView day, @NonNull TextView dayStr,
      @NonNull ImageView foreshowPorBackIv, @NonNull TextView hour, @NonNull TextView minute,
      @NonNull TextView pusherName, @NonNull TextView second, @NonNull TextView secondStr,
      @NonNull ImageView shareFriend, @NonNull ImageView shareQq, @NonNull ImageView shareQzone,
      @NonNull ImageView shareSina, @NonNull ImageView shareWeixin, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.buildsName = buildsName;
    this.chooseAvatar = chooseAvatar;
    this.day = day;
    this.dayStr = dayStr;
    this.foreshowPorBackIv = foreshowPorBackIv;
    this.hour = hour;
    this.minute = minute;
    this.pusherName = pusherName;
    this.second = second;
    this.secondStr = secondStr;
    this.shareFriend = shareFriend;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForeshowPorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForeshowPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false so the inflater returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_foreshow_por, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForeshowPorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // Example: if avatar_img is present but builds_name is not, id holds R.id.builds_name when
      // the break runs, and that is the name put in the exception.
      CircleImageView avatarImg = rootView.findViewById(id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.builds_name;
      TextView buildsName = rootView.findViewById(id);
      if (buildsName == null) {
        break missingId;
      }

      id = R.id.choose_avatar;
      RelativeLayout chooseAvatar = rootView.findViewById(id);
      if (chooseAvatar == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_str;
      TextView dayStr = rootView.findViewById(id);
      if (dayStr == null) {
        break missingId;
      }

      id = R.id.foreshow_por_back_iv;
      ImageView foreshowPorBackIv = rootView.findViewById(id);
      if (foreshowPorBackIv == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.pusher_name;
      TextView pusherName = rootView.findViewById(id);
      if (pusherName == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_str;
      TextView secondStr = rootView.findViewById(id);
      if (secondStr == null) {
        break missingId;
      }

      id = R.id.share_friend;
      ImageView shareFriend = rootView.findViewById(id);
      if (shareFriend == null) {
        break missingId;
      }

      id = R.id.share_qq;
      ImageView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      ImageView shareQzone = rootView.findViewById(id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      ImageView shareSina = rootView.findViewById(id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      ImageView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityForeshowPorBinding((LinearLayout) rootView, avatarImg, buildsName,
          chooseAvatar, day, dayStr, foreshowPorBackIv, hour, minute, pusherName, second,
          secondStr, shareFriend, shareQq, shareQzone, shareSina, shareWeixin, time, title);
    }
    // Runs only after a break, when id is still the failed lookup's id. It turns that numeric id
    // into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
