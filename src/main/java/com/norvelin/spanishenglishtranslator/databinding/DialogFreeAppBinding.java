/*
 * Binds the dialog_free_app layout, a FrameLayout root, to its banner, close and install images.
 * The inflate overloads build the view tree and forward it to bind. bind looks up the three IDs in
 * order and constructs the binding only when every one is found, otherwise throwing with the
 * missing ID's name.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class DialogFreeAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackgroundBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInstall;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private DialogFreeAppBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackgroundBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivInstall) {
    this.rootView = rootView;
    this.ivBackgroundBanner = ivBackgroundBanner;
    this.ivClose = ivClose;
    this.ivInstall = ivInstall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_free_app, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeAppBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on that view.
    missingId: {
      id = R.id.ivBackgroundBanner;
      ImageView ivBackgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInstall;
      ImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivInstall == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a FrameLayout root.
      return new DialogFreeAppBinding((FrameLayout) rootView, ivBackgroundBanner, ivClose,
          ivInstall);
    }
    // The resource name of the missing view, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
