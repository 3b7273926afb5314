/*
 * Binds the dialog_close_app_open layout, rooted at a RelativeLayout, to five typed fields for its
 * close icon, user image, two containers and waiting text. The inflate overloads create the view
 * tree and pass it to bind. bind resolves every ID in a fixed order and builds the binding only
 * when all five are found. Otherwise it throws with the first missing ID's resource name.
 */
package com.norvelin.spanishenglishtranslator.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class DialogCloseAppOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private DialogCloseAppOpenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCross,
      @NonNull ImageView ivUserImage, @NonNull LinearLayout llImage, @NonNull LinearLayout llMain,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.ivUserImage = ivUserImage;
    this.llImage = llImage;
    this.llMain = llMain;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAppOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAppOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; attaching happens
    // below.
    View root = inflater.inflate(R.layout.dialog_close_app_open, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAppOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the absent view; success returns from inside
    // the block.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // A ClassCastException here means the root element is not a RelativeLayout.
      return new DialogCloseAppOpenBinding((RelativeLayout) rootView, ivCross, ivUserImage, llImage,
          llMain, tvWait);
    }
    // getResourceName gives the entry name, such as tvWait for that missing view, rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
