/*
 * Holds the views of the fragment_link_microphone layout: a search box and button, host and custom
 * avatar frames with a close control, a user result row with an invite action, a no-result panel,
 * a status text and a CircleProcessView. Every inflate path ends in bind. bind looks up all
 * fifteen ids in a fixed order and throws on the first one that is absent, so a returned binding
 * has every field set. The fields are public and final, so callers read the views directly and
 * cannot swap them.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.publisher.view.CircleProcessView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLinkMicrophoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonSearch;

  @NonNull
  public final CircleImageView customClose;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final FrameLayout hostLayout;

  @NonNull
  public final CircleImageView imageCustom;

  @NonNull
  public final CircleImageView imageHost;

  @NonNull
  public final TextView invite;

  @NonNull
  public final RelativeLayout itemUserLayout;

  @NonNull
  public final RelativeLayout noResultLayout;

  @NonNull
  public final CircleProcessView progressView;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final EditText textSearchEdit;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userName;

  private FragmentLinkMicrophoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonSearch, @NonNull CircleImageView customClose,
      @NonNull FrameLayout customLayout, @NonNull FrameLayout hostLayout,
      @NonNull CircleImageView imageCustom, @NonNull CircleImageView imageHost,
      @NonNull TextView invite, @NonNull RelativeLayout itemUserLayout,
      @NonNull RelativeLayout noResultLayout, @NonNull CircleProcessView progressView,
      @NonNull TextView textNoResult, @NonNull EditText textSearchEdit,
      @NonNull TextView textStatus, @NonNull CircleImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.customClose = customClose;
    this.customLayout = customLayout;
    this.hostLayout = hostLayout;
    this.imageCustom = imageCustom;
    this.imageHost = imageHost;
    this.invite = invite;
    this.itemUserLayout = itemUserLayout;
    this.noResultLayout = noResultLayout;
    this.progressView = progressView;
    this.textNoResult = textNoResult;
    this.textSearchEdit = textSearchEdit;
    this.textStatus = textStatus;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root while attaching is
    // done by hand; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_link_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMicrophoneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    // Lookups run in the order below, and each stores its id first so the throw can name it. For
    // example, if image_host and user_name were both missing, the message names image_host,
    // because it is searched first.
    missingId: {
      id = R.id.button_search;
      FrameLayout buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.custom_close;
      // findViewById returns its generic type unchecked, so a view with this id that is not a
      // CircleImageView fails with ClassCastException at this assignment rather than reaching the
      // null check.
      CircleImageView customClose = rootView.findViewById(id);
      if (customClose == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      FrameLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.host_layout;
      FrameLayout hostLayout = rootView.findViewById(id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.image_custom;
      CircleImageView imageCustom = rootView.findViewById(id);
      if (imageCustom == null) {
        break missingId;
      }

      id = R.id.image_host;
      CircleImageView imageHost = rootView.findViewById(id);
      if (imageHost == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.item_user_layout;
      RelativeLayout itemUserLayout = rootView.findViewById(id);
      if (itemUserLayout == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      RelativeLayout noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // CircleProcessView is a custom view class, so the layout must declare that exact class or a
      // subclass under this id for the assignment to succeed.
      CircleProcessView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = rootView.findViewById(id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.text_search_edit;
      // Typed as EditText, so any view class with this id other than an EditText or subclass fails
      // on assignment.
      EditText textSearchEdit = rootView.findViewById(id);
      if (textSearchEdit == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast happens last, so a root of
      // the wrong type fails only after every child was found.
      return new FragmentLinkMicrophoneBinding((LinearLayout) rootView, buttonSearch, customClose,
          customLayout, hostLayout, imageCustom, imageHost, invite, itemUserLayout, noResultLayout,
          progressView, textNoResult, textSearchEdit, textStatus, userHead, userName);
    }
    // Converts the id recorded by the failed lookup into a resource name of the form
    // package:id/user_head for the message; the NullPointerException matches the non-null contract
    // of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
