/*
 * Binds the activity_turorials layout to typed fields for its five required child views, among
 * them a ViewPager2 and a DotsIndicator from an external library. The inflate methods inflate the
 * layout and hand its root to bind. bind checks each id in order, builds the binding only if all
 * are found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.norvelin.spanishenglishtranslator.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityTurorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTurorialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abc, @NonNull MaterialButton btnDone,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnDone = btnDone;
    this.dotsIndicator = dotsIndicator;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps bind working on the layout root, which an
    // attaching inflate would not return. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_turorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurorialsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.abc;
      ConstraintLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The layout id dots_indicator becomes the camel-case field dotsIndicator; the variable's
      // declared type fixes the class the found view must have.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Here ivBack is bound as an ImageView, so any ImageView subclass under that id, ImageButton
      // included, satisfies the lookup.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; rootView must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityTurorialsBinding((ConstraintLayout) rootView, abc, btnDone, dotsIndicator,
          ivBack, viewPager);
    }
    // For example, with btnDone absent the break at that lookup leaves id at R.id.btnDone, and the
    // message ends in ":id/btnDone" whatever the state of the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
