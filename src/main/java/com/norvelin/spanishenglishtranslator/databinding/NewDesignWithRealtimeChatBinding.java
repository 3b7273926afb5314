/*
 * Wraps one inflated screen layout and holds typed references to its views, so callers do not
 * repeat ID lookups. Callers can use either inflate overload, and both end in bind, or they can
 * hand an already-inflated root to bind directly. bind resolves and null-checks every ID before it
 * calls the private constructor, so a constructed instance never has a null field. The toolbar is
 * exposed as a nested binding rather than as a raw view.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.norvelin.spanishenglishtranslator.R;

public final class NewDesignWithRealtimeChatBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot; bind casts the given root to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor. The lookup in bind is generic, so
   * a view whose class does not match the declared type fails with ClassCastException at the
   * assignment rather than being skipped.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnChat;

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
  public final ImageView ivHideKeyboard;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivShareFacebook;

  @NonNull
  public final ImageView ivShareNew;

  @NonNull
  public final ImageView ivShareTwitter;

  @NonNull
  public final ImageView ivShareWhatsApp;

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

  @NonNull
  public final LinearLayout pbTranslate;

  /**
   * Not a view but a binding for the included toolbar layout, created by
   * CustomToolbarNewBinding.bind from the view found under R.id.toolbar.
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
   * Private, so instances come only from bind after every argument has been checked non-null; it
   * just stores each reference.
   */
  private NewDesignWithRealtimeChatBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnChat, @NonNull FrameLayout container,
      @NonNull Button english, @NonNull EditText etInput, @NonNull ImageView ibEnglishVoice,
      @NonNull ImageView ibSpanishVoice, @NonNull ImageView ivAddFavInput,
      @NonNull ImageView ivCopyInput, @NonNull ImageView ivCopyOutput,
      @NonNull ImageView ivEnglishFlag, @NonNull ImageView ivEraseInput,
      @NonNull ImageView ivEraseOutput, @NonNull ImageView ivHideKeyboard,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivMic, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivShareFacebook, @NonNull ImageView ivShareNew,
      @NonNull ImageView ivShareTwitter, @NonNull ImageView ivShareWhatsApp,
      @NonNull ImageView ivSpanishFlag, @NonNull ImageView ivSpeakInput,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSpeak, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout pbTranslate, @NonNull CustomToolbarNewBinding toolbar,
      @NonNull Button turk, @NonNull TextView tvOutput, @NonNull TextView tvSpeakResult) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnChat = btnChat;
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
    this.ivHideKeyboard = ivHideKeyboard;
    this.ivLeftArrow = ivLeftArrow;
    this.ivMic = ivMic;
    this.ivRightArrow = ivRightArrow;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareNew = ivShareNew;
    this.ivShareTwitter = ivShareTwitter;
    this.ivShareWhatsApp = ivShareWhatsApp;
    this.ivSpanishFlag = ivSpanishFlag;
    this.ivSpeakInput = ivSpeakInput;
    this.llMain = llMain;
    this.llSpeak = llSpeak;
    this.llToolbar = llToolbar;
    this.pbTranslate = pbTranslate;
    this.toolbar = toolbar;
    this.turk = turk;
    this.tvOutput = tvOutput;
    this.tvSpeakResult = tvSpeakResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; every other field's view was found beneath it.
    return rootView;
  }

  @NonNull
  public static NewDesignWithRealtimeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDesignWithRealtimeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the inflated root itself rather than the
    // parent. A non-null parent still supplies layout params for the root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.new_design_with_realtime_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so missing views are caught here too.
    return bind(root);
  }

  @NonNull
  public static NewDesignWithRealtimeChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after any break, it still holds the ID that
      // was not found.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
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

      id = R.id.ivHideKeyboard;
      ImageView ivHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivHideKeyboard == null) {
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
      ImageView ivShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.ivShareNew;
      ImageView ivShareNew = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNew == null) {
        break missingId;
      }

      id = R.id.ivShareTwitter;
      ImageView ivShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTwitter == null) {
        break missingId;
      }

      id = R.id.ivShareWhatsApp;
      ImageView ivShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pbTranslate;
      LinearLayout pbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pbTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only used to build the nested toolbar binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so anything raised while binding the toolbar's own
      // views comes before turk, tvOutput and tvSpeakResult are checked.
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

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new NewDesignWithRealtimeChatBinding((LinearLayout) rootView, adView, btnChat,
          container, english, etInput, ibEnglishVoice, ibSpanishVoice, ivAddFavInput, ivCopyInput,
          ivCopyOutput, ivEnglishFlag, ivEraseInput, ivEraseOutput, ivHideKeyboard, ivLeftArrow,
          ivMic, ivRightArrow, ivShareFacebook, ivShareNew, ivShareTwitter, ivShareWhatsApp,
          ivSpanishFlag, ivSpeakInput, llMain, llSpeak, llToolbar, pbTranslate, binding_toolbar,
          turk, tvOutput, tvSpeakResult);
    }
    // Reached only through a break. For example, if ivMic is absent, the block exits with id =
    // R.id.ivMic, and getResourceName turns it into its full package:id/ivMic name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; this exception propagates to whichever inflate or bind
    // call started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
