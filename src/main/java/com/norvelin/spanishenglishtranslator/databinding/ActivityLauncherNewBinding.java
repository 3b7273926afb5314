/*
 * Binds the launcher layout: inflate builds the view tree from activity_launcher_new and hands it
 * to bind. bind looks up each required child by id, then either returns a binding holding all of
 * them or throws naming the first one it could not find. The constructor is private and only bind
 * calls it, so a binding exists only when every view was found.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvelin.spanishenglishtranslator.R;

/**
 * Holds typed references to the views of activity_launcher_new, rooted at a ConstraintLayout.
 */
public final class ActivityLauncherNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tagLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private ActivityLauncherNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo, @NonNull FrameLayout nativeAdLayout, @NonNull Button nextBtn, @NonNull ProgressBar progress, @NonNull TextView tagLine, @NonNull TextView title, @NonNull TextView tvSettings, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.logo = logo;
    this.nativeAdLayout = nativeAdLayout;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.tagLine = tagLine;
    this.title = title;
    this.tvSettings = tvSettings;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root still receives layout params from parent, then
   * adds it by hand when attachToParent is true; in that case parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityLauncherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, set before each search so that after a break it names the
    // first view not found.
    int id;
    // Each break leaves this labelled block and falls through to the throw below; only a full pass
    // reaches the return. Checks run in field order, so if both logo and title are absent, the
    // error names logo.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tagLine;
      TextView tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityLauncherNewBinding((ConstraintLayout) rootView, logo, nativeAdLayout, nextBtn, progress, tagLine, title, tvSettings, lottieAnimation);
    }
    // getResourceName yields the full package:id/name form, for example one ending in
    // id/tvSettings, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
