/*
 * Wraps the inflated custom_toolbar_new layout, whose root is a RelativeLayout, and exposes
 * eighteen of its descendant views as final fields so callers skip repeated findViewById lookups.
 * Both inflate overloads end in bind, which looks up each required ID in a fixed order. It builds
 * the instance only when every view is present, and otherwise throws naming the first missing ID.
 * The fields are set once in the private constructor and never change, so a binding stays tied to
 * the one view tree it was made from. getRoot hands back that tree so it can be shown or added to
 * a parent.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class CustomToolbarNewBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the passed view to that type; it
   * is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final ImageButton eraser;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton ibRemoveAds;

  @NonNull
  public final ImageButton ivHistory;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final ImageButton ivStar;

  @NonNull
  public final LinearLayout llEraser;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llRemoveAds;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final ImageButton options;

  @NonNull
  public final LinearLayout rlDrawerButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvFeedBack;

  /**
   * A separate ID from tvFeedBack above; the two differ only in letter case, and bind requires
   * both to exist.
   */
  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMoreApps;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private CustomToolbarNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton camera,
      @NonNull ImageButton eraser, @NonNull ImageView header, @NonNull ImageButton ibRemoveAds,
      @NonNull ImageButton ivHistory, @NonNull ImageButton ivShare, @NonNull ImageButton ivStar,
      @NonNull LinearLayout llEraser, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llRemoveAds,
      @NonNull LinearLayout llStar, @NonNull ImageButton options,
      @NonNull LinearLayout rlDrawerButton, @NonNull LinearLayout searchContainer,
      @NonNull TextView tvFeedBack, @NonNull TextView tvFeedback, @NonNull TextView tvMoreApps) {
    this.rootView = rootView;
    this.camera = camera;
    this.eraser = eraser;
    this.header = header;
    this.ibRemoveAds = ibRemoveAds;
    this.ivHistory = ivHistory;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llEraser = llEraser;
    this.llHistory = llHistory;
    this.llOptions = llOptions;
    this.llRemoveAds = llRemoveAds;
    this.llStar = llStar;
    this.options = options;
    this.rlDrawerButton = rlDrawerButton;
    this.searchContainer = searchContainer;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedback = tvFeedback;
    this.tvMoreApps = tvMoreApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static CustomToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent and still return the layout's own root, not the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.custom_toolbar_new, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null here or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarNewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labelled block is a single exit for every failed lookup; falling out of it can only mean
    // a break, because full success returns from inside.
    missingId: {
      id = R.id.camera;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ImageButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageButton eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ibRemoveAds;
      ImageButton ibRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveAds == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageButton ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageButton ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llEraser;
      LinearLayout llEraser = ViewBindings.findChildViewById(rootView, id);
      if (llEraser == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llRemoveAds;
      LinearLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.llStar;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.options;
      ImageButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.rlDrawerButton;
      LinearLayout rlDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (rlDrawerButton == null) {
        break missingId;
      }

      // The field name is camel case while the resource ID keeps its underscore, so renaming the
      // XML ID changes this constant.
      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMoreApps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new CustomToolbarNewBinding((RelativeLayout) rootView, camera, eraser, header,
          ibRemoveAds, ivHistory, ivShare, ivStar, llEraser, llHistory, llOptions, llRemoveAds,
          llStar, options, rlDrawerButton, searchContainer, tvFeedBack, tvFeedback, tvMoreApps);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so an absent
    // eraser is reported by its eraser entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
