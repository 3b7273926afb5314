/*
 * Wraps the activity_settings layout so callers reach its views through typed final fields instead
 * of repeated id lookups. An instance comes from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or from bind called on a root the caller already has. bind
 * looks up all twenty-one required child views by id in a fixed order. Only when every one is
 * found does it hand them, with the root, to the private constructor. A missing view ends the
 * lookups at once with a NullPointerException naming that view's resource id.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvelin.spanishenglishtranslator.R;

/**
 * The constructor is private, so an instance can only come from inflate or bind; getRoot is the
 * ViewBinding method that gives back the layout root.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root view passed to bind, narrowed to ConstraintLayout there; it is returned by getRoot
   * and is not a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids, so this one keeps the capital first letter of
   * R.id.NativeAdsFrameLayoutSettings.
   */
  @NonNull
  public final FrameLayout NativeAdsFrameLayoutSettings;

  /**
   * Snake-case ids become camel-case fields: this one is bound from R.id.about_status_saver.
   */
  @NonNull
  public final MaterialCardView aboutStatusSaver;

  @NonNull
  public final MaterialCardView closeAdsLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialCardView freeAppsLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img011;

  @NonNull
  public final ImageView img05;

  @NonNull
  public final ImageView img06;

  @NonNull
  public final ImageView img07;

  @NonNull
  public final ImageView img09;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final MaterialCardView languageLayout;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final MaterialCardView moreAppsLayout;

  @NonNull
  public final MaterialCardView privacyLayout;

  @NonNull
  public final MaterialCardView removeAds;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAdsText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after each of the twenty-one lookups has returned a
   * view, so no public field is null once an instance exists.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout NativeAdsFrameLayoutSettings, @NonNull MaterialCardView aboutStatusSaver,
      @NonNull MaterialCardView closeAdsLayout, @NonNull FrameLayout frameLayout,
      @NonNull MaterialCardView freeAppsLayout, @NonNull ImageView img, @NonNull ImageView img011,
      @NonNull ImageView img05, @NonNull ImageView img06, @NonNull ImageView img07,
      @NonNull ImageView img09, @NonNull ImageView img10, @NonNull ImageButton ivBack,
      @NonNull MaterialCardView languageLayout, @NonNull LinearLayout llProgressBar,
      @NonNull MaterialCardView moreAppsLayout, @NonNull MaterialCardView privacyLayout,
      @NonNull MaterialCardView removeAds, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAdsText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.NativeAdsFrameLayoutSettings = NativeAdsFrameLayoutSettings;
    this.aboutStatusSaver = aboutStatusSaver;
    this.closeAdsLayout = closeAdsLayout;
    this.frameLayout = frameLayout;
    this.freeAppsLayout = freeAppsLayout;
    this.img = img;
    this.img011 = img011;
    this.img05 = img05;
    this.img06 = img06;
    this.img07 = img07;
    this.img09 = img09;
    this.img10 = img10;
    this.ivBack = ivBack;
    this.languageLayout = languageLayout;
    this.llProgressBar = llProgressBar;
    this.moreAppsLayout = moreAppsLayout;
    this.privacyLayout = privacyLayout;
    this.removeAds = removeAds;
    this.toolbar = toolbar;
    this.tvAdsText = tvAdsText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object that bind received, held in the rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the root. A non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id somewhere beneath it.
   * Otherwise it throws: ClassCastException from a wrong root or view type, or
   * NullPointerException for the first absent id.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break missingId jumps past the return to the throw below, with id still holding the
    // identifier just looked up. The block can only be left by a break or by the return at its
    // end.
    missingId: {
      // id is reassigned before each lookup, so that after a break it names the view that failed
      // and not the last one found.
      id = R.id.NativeAdsFrameLayoutSettings;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of an unrelated class throws ClassCastException instead of
      // breaking out.
      FrameLayout NativeAdsFrameLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (NativeAdsFrameLayoutSettings == null) {
        break missingId;
      }

      id = R.id.about_status_saver;
      MaterialCardView aboutStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (aboutStatusSaver == null) {
        break missingId;
      }

      id = R.id.closeAdsLayout;
      MaterialCardView closeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAdsLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.freeAppsLayout;
      MaterialCardView freeAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeAppsLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img011;
      ImageView img011 = ViewBindings.findChildViewById(rootView, id);
      if (img011 == null) {
        break missingId;
      }

      // Check order decides which id is reported. If img05 and tvTitle were both absent, the break
      // here fires first, the exception names img05, and the tvTitle lookup never runs.
      id = R.id.img05;
      ImageView img05 = ViewBindings.findChildViewById(rootView, id);
      if (img05 == null) {
        break missingId;
      }

      id = R.id.img06;
      ImageView img06 = ViewBindings.findChildViewById(rootView, id);
      if (img06 == null) {
        break missingId;
      }

      id = R.id.img07;
      ImageView img07 = ViewBindings.findChildViewById(rootView, id);
      if (img07 == null) {
        break missingId;
      }

      id = R.id.img09;
      ImageView img09 = ViewBindings.findChildViewById(rootView, id);
      if (img09 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      MaterialCardView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.moreAppsLayout;
      MaterialCardView moreAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      MaterialCardView privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.removeAds;
      MaterialCardView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdsText;
      TextView tvAdsText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast. The arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, NativeAdsFrameLayoutSettings,
          aboutStatusSaver, closeAdsLayout, frameLayout, freeAppsLayout, img, img011, img05, img06,
          img07, img09, img10, ivBack, languageLayout, llProgressBar, moreAppsLayout, privacyLayout,
          removeAds, toolbar, tvAdsText, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tvTitle
    // produces a message ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
