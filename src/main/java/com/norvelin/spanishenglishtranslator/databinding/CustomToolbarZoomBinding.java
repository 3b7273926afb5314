/*
 * Binds the custom_toolbar_zoom layout, whose root is a Toolbar, to typed fields for its back
 * button, title, plus and minus images and their containers. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up each child ID in order and throws naming the first one
 * it cannot find. The Toolbar is exposed twice, through getRoot and as myToolbarCities, because
 * that field refers to the root itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class CustomToolbarZoomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llPlusMinus;

  @NonNull
  public final RelativeLayout menu;

  /**
   * The same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final Toolbar myToolbarCities;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView tvTitle;

  private CustomToolbarZoomBinding(@NonNull Toolbar rootView, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull ImageButton ibBack, @NonNull LinearLayout llPlusMinus,
      @NonNull RelativeLayout menu, @NonNull Toolbar myToolbarCities,
      @NonNull RelativeLayout searchContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.ibBack = ibBack;
    this.llPlusMinus = llPlusMinus;
    this.menu = menu;
    this.myToolbarCities = myToolbarCities;
    this.searchContainer = searchContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_toolbar_zoom, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarZoomBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the view that was missing.
    missingId: {
      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llPlusMinus;
      LinearLayout llPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (llPlusMinus == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The root itself carries this ID, and findChildViewById only searches below the root, so
      // the view is taken by casting instead of by lookup; a non-Toolbar root throws
      // ClassCastException here.
      Toolbar myToolbarCities = (Toolbar) rootView;

      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomToolbarZoomBinding((Toolbar) rootView, btnMinus, btnPlus, ibBack, llPlusMinus,
          menu, myToolbarCities, searchContainer, tvTitle);
    }
    // Converts the numeric ID into its resource name so the exception message says which XML entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
