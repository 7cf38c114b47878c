/*
 * Declares the data-bound view holder for the view_chat_input_bar layout: ten typed view fields
 * plus two bindable variables, an InputBarState and the FocusChatInputView that owns the bar. The
 * setters for those variables are abstract and are implemented in ViewChatInputBarBindingImpl,
 * which marks bindings dirty and schedules a rebind; the getters return the stored value. Every
 * inflate and bind overload routes through ViewDataBinding with a data-binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(), so construction is done by the library
 * rather than by a direct constructor call.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.widget.FocusChatInputView;

public abstract class ViewChatInputBarBinding extends ViewDataBinding {
  /**
   * Read on each binding pass to reach the three visibility LiveData; null until setState is
   * called.
   */
  @Bindable
  protected FocusChatInputView.InputBarState mState;

  /**
   * Receives the click events of the bar's buttons; null until setSelf is called, and the
   * implementation drops clicks that arrive before then.
   */
  @Bindable
  protected FocusChatInputView mSelf;

  @NonNull
  public final ImageView btnChatInputBarKeyboard;

  @NonNull
  public final ImageView btnChatInputBarVoice;

  @NonNull
  public final ImageView btnChatMore;

  @NonNull
  public final MaterialButton btnChatSend;

  @NonNull
  public final MaterialButton btnVoiceInput;

  @NonNull
  public final ConstraintLayout clInputBar;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final FrameLayout flChartBarMiddle;

  @NonNull
  public final FrameLayout flChatBarLeft;

  @NonNull
  public final FrameLayout flChatBarRight;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 3, one per visibility LiveData.
   */
  protected ViewChatInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView btnChatInputBarKeyboard, @NonNull ImageView btnChatInputBarVoice,
      @NonNull ImageView btnChatMore, @NonNull MaterialButton btnChatSend,
      @NonNull MaterialButton btnVoiceInput, @NonNull ConstraintLayout clInputBar,
      @NonNull EditText etChat, @NonNull FrameLayout flChartBarMiddle,
      @NonNull FrameLayout flChatBarLeft, @NonNull FrameLayout flChatBarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatInputBarKeyboard = btnChatInputBarKeyboard;
    this.btnChatInputBarVoice = btnChatInputBarVoice;
    this.btnChatMore = btnChatMore;
    this.btnChatSend = btnChatSend;
    this.btnVoiceInput = btnVoiceInput;
    this.clInputBar = clInputBar;
    this.etChat = etChat;
    this.flChartBarMiddle = flChartBarMiddle;
    this.flChatBarLeft = flChatBarLeft;
    this.flChatBarRight = flChatBarRight;
  }

  public abstract void setState(@Nullable FocusChatInputView.InputBarState state);

  @Nullable
  public FocusChatInputView.InputBarState getState() {
    return mState;
  }

  public abstract void setSelf(@Nullable FocusChatInputView self);

  @Nullable
  public FocusChatInputView getSelf() {
    return mSelf;
  }

  @NonNull
  public static ViewChatInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, attaching to root when
    // attachToRoot is true.
    return ViewDataBinding.<ViewChatInputBarBinding>inflateInternal(inflater, R.layout.view_chat_input_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChatInputBarBinding>inflateInternal(inflater, R.layout.view_chat_input_bar, null, false, component);
  }

  public static ViewChatInputBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatInputBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; view must be the root of an inflated
    // view_chat_input_bar layout.
    return (ViewChatInputBarBinding)bind(component, view, R.layout.view_chat_input_bar);
  }
}
