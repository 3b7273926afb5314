/*
 * Abstract data-binding class for the dialog_ad_info layout, exposing its cancel and watch-ad
 * buttons; the data binding library supplies the concrete subclass when the layout is inflated or
 * bound. Every overload funnels into ViewDataBinding.inflateInternal or the base bind with
 * R.layout.dialog_ad_info. Each uses the default binding component unless one is passed
 * explicitly.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvelin.spanishenglishtranslator.R;

public abstract class DialogAdInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button watchAdBtn;

  /**
   * Called by the concrete subclass after it has located both buttons in the inflated tree.
   */
  protected DialogAdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button watchAdBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.watchAdBtn = watchAdBtn;
  }

  @NonNull
  public static DialogAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout; with a null root and attachToRoot false, the
    // view is left detached.
    return ViewDataBinding.<DialogAdInfoBinding>inflateInternal(inflater, R.layout.dialog_ad_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return ViewDataBinding.<DialogAdInfoBinding>inflateInternal(inflater, R.layout.dialog_ad_info, null, false, component);
  }

  public static DialogAdInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_ad_info, since the base bind
    // picks the binding class by that layout ID.
    return (DialogAdInfoBinding)bind(component, view, R.layout.dialog_ad_info);
  }
}
