/*
 * Binds the activity_zoom_two layout with the same eleven fields, ids and lookup order as the
 * activity_zoom binding, except that adView is a LinearLayout here rather than an AdView. inflate
 * feeds the inflated root to bind. bind finds each required view in turn and wraps the toolbar
 * view in CustomToolbarZoomBinding. It either returns the filled binding or throws
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class ActivityZoomTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same id, R.id.adView, as in the other zoom binding but typed LinearLayout, so this layout must
   * place a LinearLayout or a subclass under that id.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final CustomToolbarZoomBinding toolbar;

  @NonNull
  public final TextView tvAdsText;

  @NonNull
  public final TextView tvSpeakResult;

  @NonNull
  public final TextView tvZoom;

  /**
   * Reached only from bind once every lookup has succeeded, so every field it sets is non-null.
   */
  private ActivityZoomTwoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout homeBtn, @NonNull ImageView ivSpeak,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSpeak,
      @NonNull LinearLayout llToolbarSearch, @NonNull CustomToolbarZoomBinding toolbar,
      @NonNull TextView tvAdsText, @NonNull TextView tvSpeakResult, @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.adView = adView;
    this.banner = banner;
    this.homeBtn = homeBtn;
    this.ivSpeak = ivSpeak;
    this.llMain = llMain;
    this.llSpeak = llSpeak;
    this.llToolbarSearch = llToolbarSearch;
    this.toolbar = toolbar;
    this.tvAdsText = tvAdsText;
    this.tvSpeakResult = tvSpeakResult;
    this.tvZoom = tvZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zoom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomTwoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adView;
      // If the view under R.id.adView is not a LinearLayout, this assignment throws
      // ClassCastException instead of breaking out to the missing-id message.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      RelativeLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.ivSpeak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llSpeak;
      LinearLayout llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar root is found as a plain View and checked only for presence before being
      // wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapper is built before the last three lookups, so a later missing id still throws
      // after this nested bind has already run.
      CustomToolbarZoomBinding binding_toolbar = CustomToolbarZoomBinding.bind(toolbar);

      id = R.id.tvAdsText;
      TextView tvAdsText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsText == null) {
        break missingId;
      }

      id = R.id.tvSpeakResult;
      TextView tvSpeakResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakResult == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since several parameters share a type;
      // the root must be a ConstraintLayout for the cast.
      return new ActivityZoomTwoBinding((ConstraintLayout) rootView, adView, banner, homeBtn,
          ivSpeak, llMain, llSpeak, llToolbarSearch, binding_toolbar, tvAdsText, tvSpeakResult,
          tvZoom);
    }
    // For example, a missing llSpeak leaves id at R.id.llSpeak, so the message ends in
    // ":id/llSpeak" even if the toolbar or text views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
