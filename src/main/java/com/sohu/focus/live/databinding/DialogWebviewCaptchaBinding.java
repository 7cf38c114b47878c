package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

/**
 * Binding for the dialog_webview_captcha layout; its one exposed view is the WebView with id
 * webTXCaptcha.
 */
public abstract class DialogWebviewCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final WebView webTXCaptcha;

  /**
   * Keeps the WebView handed over by the subclass; the superclass holds the component, the root
   * and the observed-field count.
   */
  protected DialogWebviewCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webTXCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webTXCaptcha = webTXCaptcha;
  }

  @NonNull
  public static DialogWebviewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   *
   * @param root The parent container that this View will be attached to.
   * 
   * @param attachToRoot `true` if the inflated View should be attached to its
   * parent container.
   *
   * @param bindingComponent The DataBindingComponent to use with this inflation.
   *
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogWebviewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflate overloads end here; root and attachToRoot follow LayoutInflater rules for layout
    // params and attaching.
    return ViewDataBinding.<DialogWebviewCaptchaBinding>inflateInternal(inflater, R.layout.dialog_webview_captcha, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogWebviewCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   *
   * @param bindingComponent The DataBindingComponent to use with this inflation.
   *
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogWebviewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<DialogWebviewCaptchaBinding>inflateInternal(inflater, R.layout.dialog_webview_captcha, null, false, bindingComponent);
  }

  public static DialogWebviewCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root View of the inflated binding layout. Cannot be null
   *
   * @param bindingComponent The DataBindingComponent to use with this binding.
   *
   * @return The ViewDataBinding corresponding to the given View.
   */
  @Deprecated
  public static DialogWebviewCaptchaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from dialog_webview_captcha.
    return (DialogWebviewCaptchaBinding)bind(bindingComponent, view, R.layout.dialog_webview_captcha);
  }
}
