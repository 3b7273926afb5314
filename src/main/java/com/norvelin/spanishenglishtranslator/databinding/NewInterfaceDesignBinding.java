/*
 * Wraps the view tree of the new_interface_design layout, rooted at a LinearLayout, in one object
 * whose public final fields expose the input box, output text, flag and voice icons, share
 * buttons, ad view and more. Both inflate overloads inflate the layout and hand the root to bind,
 * and bind can also be called on a tree inflated elsewhere. The toolbar field is a
 * CustomToolbarNewBinding built from the view with id toolbar, so that view's children are reached
 * one level down through it. An instance exists only when all twenty-seven ids resolve, the nested
 * toolbar bind returns and the root casts to LinearLayout.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class NewInterfaceDesignBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast to LinearLayout and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button english;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ibEnglishVoice;

  @NonNull
  public final ImageView ibSpanishVoice;

  @NonNull
  public final ImageView ivAddFavInput;

  @NonNull
  public final ImageView ivCopyInput;

  @NonNull
  public final ImageView ivCopyOutput;

  @NonNull
  public final ImageView ivEnglishFlag;

  @NonNull
  public final ImageView ivEraseInput;

  @NonNull
  public final ImageView ivEraseOutput;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageButton ivShareFacebook;

  @NonNull
  public final ImageButton ivShareNew;

  @NonNull
  public final ImageButton ivShareWhatsApp;

  @NonNull
  public final ImageView ivSpanishFlag;

  @NonNull
  public final ImageView ivSpeakInput;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Holds the CustomToolbarNewBinding that bind made from the view with id toolbar, not that view
   * itself, so the toolbar's children are reached through this object's members.
   */
  @NonNull
  public final CustomToolbarNewBinding toolbar;

  @NonNull
  public final Button turk;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvSpeakResult;

  /**
   * Private, so bind is the only path to an instance; every argument was checked against null, and
   * the toolbar binding built, before this runs.
   */
  private NewInterfaceDesignBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout container, @NonNull Button english, @NonNull EditText etInput,
      @NonNull ImageView ibEnglishVoice, @NonNull ImageView ibSpanishVoice,
      @NonNull ImageView ivAddFavInput, @NonNull ImageView ivCopyInput,
      @NonNull ImageView ivCopyOutput, @NonNull ImageView ivEnglishFlag,
      @NonNull ImageView ivEraseInput, @NonNull ImageView ivEraseOutput,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivMic, @NonNull ImageView ivRightArrow,
      @NonNull ImageButton ivShareFacebook, @NonNull ImageButton ivShareNew,
      @NonNull ImageButton ivShareWhatsApp, @NonNull ImageView ivSpanishFlag,
      @NonNull ImageView ivSpeakInput, @NonNull LinearLayout llMain, @NonNull LinearLayout llSpeak,
      @NonNull LinearLayout llToolbar, @NonNull CustomToolbarNewBinding toolbar,
      @NonNull Button turk, @NonNull TextView tvOutput, @NonNull TextView tvSpeakResult) {
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
    this.english = english;
    this.etInput = etInput;
    this.ibEnglishVoice = ibEnglishVoice;
    this.ibSpanishVoice = ibSpanishVoice;
    this.ivAddFavInput = ivAddFavInput;
    this.ivCopyInput = ivCopyInput;
    this.ivCopyOutput = ivCopyOutput;
    this.ivEnglishFlag = ivEnglishFlag;
    this.ivEraseInput = ivEraseInput;
    this.ivEraseOutput = ivEraseOutput;
    this.ivLeftArrow = ivLeftArrow;
    this.ivMic = ivMic;
    this.ivRightArrow = ivRightArrow;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareNew = ivShareNew;
    this.ivShareWhatsApp = ivShareWhatsApp;
    this.ivSpanishFlag = ivSpanishFlag;
    this.ivSpeakInput = ivSpeakInput;
    this.llMain = llMain;
    this.llSpeak = llSpeak;
    this.llToolbar = llToolbar;
    this.toolbar = toolbar;
    this.turk = turk;
    this.tvOutput = tvOutput;
    this.tvSpeakResult = tvSpeakResult;
  }

  /**
   * Returns the same top view on every call, typed as LinearLayout because bind cast it before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the inflater has no container to
   * derive the root's layout params from, and nothing is attached.
   */
  @NonNull
  public static NewInterfaceDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root rather than the
   * parent, then attaches it by hand when asked. parent may be null only when attachToParent is
   * false, because addView is called on it.
   */
  @NonNull
  public static NewInterfaceDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater give the root layout params that
    // fit that parent.
    View root = inflater.inflate(R.layout.new_interface_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in field order and stops at the first absent one. rootView
   * must be a LinearLayout holding all twenty-seven ids, normally the root of a
   * new_interface_design tree.
   */
  @NonNull
  public static NewInterfaceDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById searches below rootView; a null result means this id is absent from the
      // tree, and the break skips every later lookup.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.ib_english_voice;
      ImageView ibEnglishVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibEnglishVoice == null) {
        break missingId;
      }

      id = R.id.ib_spanish_voice;
      ImageView ibSpanishVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibSpanishVoice == null) {
        break missingId;
      }

      id = R.id.ivAddFavInput;
      ImageView ivAddFavInput = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFavInput == null) {
        break missingId;
      }

      id = R.id.ivCopyInput;
      ImageView ivCopyInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyInput == null) {
        break missingId;
      }

      id = R.id.ivCopyOutput;
      ImageView ivCopyOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOutput == null) {
        break missingId;
      }

      id = R.id.ivEnglishFlag;
      ImageView ivEnglishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishFlag == null) {
        break missingId;
      }

      id = R.id.ivEraseInput;
      ImageView ivEraseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivEraseInput == null) {
        break missingId;
      }

      id = R.id.ivEraseOutput;
      ImageView ivEraseOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivEraseOutput == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivShareFacebook;
      ImageButton ivShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.ivShareNew;
      ImageButton ivShareNew = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNew == null) {
        break missingId;
      }

      id = R.id.ivShareWhatsApp;
      ImageButton ivShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivSpanishFlag;
      ImageView ivSpanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpanishFlag == null) {
        break missingId;
      }

      id = R.id.ivSpeakInput;
      ImageView ivSpeakInput = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakInput == null) {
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

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because only its presence is checked here; its typed children are
      // resolved by CustomToolbarNewBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before turk, tvOutput and tvSpeakResult are checked. Any exception from this call
      // therefore leaves bind before those lookups happen, and it does not go through the
      // missing-id message below.
      CustomToolbarNewBinding binding_toolbar = CustomToolbarNewBinding.bind(toolbar);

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

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NewInterfaceDesignBinding((LinearLayout) rootView, adView, container, english,
          etInput, ibEnglishVoice, ibSpanishVoice, ivAddFavInput, ivCopyInput, ivCopyOutput,
          ivEnglishFlag, ivEraseInput, ivEraseOutput, ivLeftArrow, ivMic, ivRightArrow,
          ivShareFacebook, ivShareNew, ivShareWhatsApp, ivSpanishFlag, ivSpeakInput, llMain, llSpeak,
          llToolbar, binding_toolbar, turk, tvOutput, tvSpeakResult);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view in lookup order. For example, with etInput and tvOutput both absent, the lookup stops
    // at etInput and the message ends with the resource name in package:id/etInput form.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly filled: callers either get every field set or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
