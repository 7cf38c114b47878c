/*
 * Binds the host invite event layout: EditText fields for a name and a phone number, a close
 * image, a CircleImageView head image, a content LinearLayout and three TextViews, all under a
 * RelativeLayout root. Both inflate overloads inflate R.layout.layout_live_host_invite_event and
 * pass the root to bind, which finds the eight children by id in a fixed order. The first id not
 * found ends binding with a NullPointerException carrying its resource name; otherwise the root is
 * cast to RelativeLayout and every reference is stored in a final field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveHostInviteEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editNameInput;

  @NonNull
  public final EditText editPhoneNumberInput;

  @NonNull
  public final ImageView imageClose;

  /**
   * Typed as the de.hdodenhof CircleImageView; a plain ImageView under image_host_head makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imageHostHead;

  /**
   * The same id name layout_content is bound as a RelativeLayout in another binding here, so the
   * view type comes from each layout, not from the id.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textEventTitle;

  @NonNull
  public final TextView textIJoin;

  private LayoutLiveHostInviteEventBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editNameInput, @NonNull EditText editPhoneNumberInput,
      @NonNull ImageView imageClose, @NonNull CircleImageView imageHostHead,
      @NonNull LinearLayout layoutContent, @NonNull TextView textEndTime,
      @NonNull TextView textEventTitle, @NonNull TextView textIJoin) {
    this.rootView = rootView;
    this.editNameInput = editNameInput;
    this.editPhoneNumberInput = editPhoneNumberInput;
    this.imageClose = imageClose;
    this.imageHostHead = imageHostHead;
    this.layoutContent = layoutContent;
    this.textEndTime = textEndTime;
    this.textEventTitle = textEventTitle;
    this.textIJoin = textIJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostInviteEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostInviteEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done next so the returned binding
    // always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_live_host_invite_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostInviteEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Edit fields are checked first, then the images, the content layout and the texts; only the
      // first failing id is reported.
      id = R.id.edit_name_input;
      EditText editNameInput = rootView.findViewById(id);
      if (editNameInput == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_input;
      EditText editPhoneNumberInput = rootView.findViewById(id);
      if (editPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_host_head;
      CircleImageView imageHostHead = rootView.findViewById(id);
      if (imageHostHead == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_event_title;
      TextView textEventTitle = rootView.findViewById(id);
      if (textEventTitle == null) {
        break missingId;
      }

      id = R.id.text_i_join;
      TextView textIJoin = rootView.findViewById(id);
      if (textIJoin == null) {
        break missingId;
      }

      // Cast to RelativeLayout comes last; a root of another type passes every lookup and then
      // throws ClassCastException.
      return new LayoutLiveHostInviteEventBinding((RelativeLayout) rootView, editNameInput,
          editPhoneNumberInput, imageClose, imageHostHead, layoutContent, textEndTime, textEventTitle,
          textIJoin);
    }
    // Only one id is ever named, even if several later lookups would also have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
