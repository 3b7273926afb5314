/*
 * Gives typed access to the views of a smaller layout, following the same pattern as the other
 * binding. Both inflate overloads end in bind, and bind resolves and null-checks each ID in turn.
 * Only a fully resolved set reaches the private constructor. The toolbar is held as a
 * CustomToolbarBinding built from the view under R.id.toolbar, and ivShareNew is typed ImageButton
 * here.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.norvelin.spanishenglishtranslator.R;

public final class NewInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button english;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageButton ivShareNew;

  @NonNull
  public final LinearLayout llSpeak;

  /**
   * A nested binding over the toolbar view, not a view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final Button turk;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvSpeakResult;

  /**
   * Private; bind is its only caller, and only after all lookups succeed.
   */
  private NewInterfaceBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button english, @NonNull EditText etInput, @NonNull ImageView ivMic,
      @NonNull ImageButton ivShareNew, @NonNull LinearLayout llSpeak,
      @NonNull CustomToolbarBinding toolbar, @NonNull Button turk, @NonNull TextView tvOutput,
      @NonNull TextView tvSpeakResult) {
    this.rootView = rootView;
    this.adView = adView;
    this.english = english;
    this.etInput = etInput;
    this.ivMic = ivMic;
    this.ivShareNew = ivShareNew;
    this.llSpeak = llSpeak;
    this.toolbar = toolbar;
    this.turk = turk;
    this.tvOutput = tvOutput;
    this.tvSpeakResult = tvSpeakResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout itself; a
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.new_interface, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewInterfaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so the failure message names the view that was not found.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.english;
      Button english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivShareNew;
      ImageButton ivShareNew = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNew == null) {
        break missingId;
      }

      id = R.id.llSpeak;
      LinearLayout llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before turk and the two text views are looked up, so anything raised while binding
      // the toolbar comes first.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.turk;
      Button turk = ViewBindings.findChildViewById(rootView, id);
      if (turk == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tvSpeakResult;
      TextView tvSpeakResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakResult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new NewInterfaceBinding((LinearLayout) rootView, adView, english, etInput, ivMic,
          ivShareNew, llSpeak, binding_toolbar, turk, tvOutput, tvSpeakResult);
    }
    // Reached only by a break, with id naming the missing view. For example, a missing turk is
    // reported under its full package:id/turk resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
