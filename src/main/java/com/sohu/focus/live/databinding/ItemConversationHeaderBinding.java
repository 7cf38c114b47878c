/*
 * Binds the item_conversation_header layout: a LinearLayout holding three views that are each
 * bound as ItemSysConversationBinding, plus a TextView. bind looks each of those three views up by
 * id and passes it to ItemSysConversationBinding.bind, so the header exposes three nested binding
 * objects of one type rather than raw views. Lookups stop at the first absent id, and a
 * NullPointerException then names it.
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

public final class ItemConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these three fields holds a separate binding of the same type, one per lookup id. Reach
   * the views inside through the nested object's own fields.
   */
  @NonNull
  public final ItemSysConversationBinding conversationInteraction;

  @NonNull
  public final ItemSysConversationBinding conversationLiveroom;

  @NonNull
  public final ItemSysConversationBinding conversationSystem;

  @NonNull
  public final TextView recommendLogin;

  private ItemConversationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSysConversationBinding conversationInteraction,
      @NonNull ItemSysConversationBinding conversationLiveroom,
      @NonNull ItemSysConversationBinding conversationSystem, @NonNull TextView recommendLogin) {
    this.rootView = rootView;
    this.conversationInteraction = conversationInteraction;
    this.conversationLiveroom = conversationLiveroom;
    this.conversationSystem = conversationSystem;
    this.recommendLogin = recommendLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root fitting layout params and keeps it as the
    // view bound. Attaching then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conversation_interaction;
      // Looked up as a plain View, because its type is handled by the nested binding. The nested
      // bind call runs before the next id is tried, so any exception it throws comes ahead of
      // later lookups.
      View conversationInteraction = rootView.findViewById(id);
      if (conversationInteraction == null) {
        break missingId;
      }
      ItemSysConversationBinding binding_conversationInteraction = ItemSysConversationBinding.bind(conversationInteraction);

      // Each nested binding comes from its own id lookup. Three distinct ids are therefore needed
      // to get three separate nested bindings.
      id = R.id.conversation_liveroom;
      View conversationLiveroom = rootView.findViewById(id);
      if (conversationLiveroom == null) {
        break missingId;
      }
      ItemSysConversationBinding binding_conversationLiveroom = ItemSysConversationBinding.bind(conversationLiveroom);

      id = R.id.conversation_system;
      View conversationSystem = rootView.findViewById(id);
      if (conversationSystem == null) {
        break missingId;
      }
      ItemSysConversationBinding binding_conversationSystem = ItemSysConversationBinding.bind(conversationSystem);

      // Checked last. For example, if only recommend_login is absent, all three nested binds have
      // already run before the NullPointerException for id/recommend_login.
      id = R.id.recommend_login;
      TextView recommendLogin = rootView.findViewById(id);
      if (recommendLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemConversationHeaderBinding((LinearLayout) rootView,
          binding_conversationInteraction, binding_conversationLiveroom, binding_conversationSystem,
          recommendLogin);
    }
    // The message ends with the package:type/entry name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
