/*
 * Wraps the view tree of the new_interface_chat_view layout in one object whose public final
 * fields hold the screen's child views, from the toolbar and flag icons to the ad views and the
 * RecyclerView. Both inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind resolves every id before the
 * constructor runs. An instance therefore exists only when all twenty-four child views were found
 * and the root is a ConstraintLayout.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.norvelin.spanishenglishtranslator.R;

public final class NewInterfaceChatViewBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast to ConstraintLayout; getRoot is its only way
   * out of the class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RlControls;

  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final LinearLayout blank;

  @NonNull
  public final View gapView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ibEnglishVoice;

  @NonNull
  public final ImageView ibSpanishVoice;

  @NonNull
  public final ImageButton ivDeleteChat;

  @NonNull
  public final ImageView ivEnglishFlag;

  @NonNull
  public final ImageButton ivRemoveAds;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSpanishFlag;

  @NonNull
  public final RecyclerView listFavorite;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final ProgressBar pbTranslate;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdsText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * against null there; the constructor only stores the references.
   */
  private NewInterfaceChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RlControls, @NonNull ProgressBar adProgressBar,
      @NonNull AdView adView, @NonNull RelativeLayout banner, @NonNull LinearLayout blank,
      @NonNull View gapView, @NonNull ImageButton ibBack, @NonNull ImageView ibEnglishVoice,
      @NonNull ImageView ibSpanishVoice, @NonNull ImageButton ivDeleteChat,
      @NonNull ImageView ivEnglishFlag, @NonNull ImageButton ivRemoveAds,
      @NonNull ImageView ivSettings, @NonNull ImageView ivSpanishFlag,
      @NonNull RecyclerView listFavorite, @NonNull LinearLayout llControls,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout menu,
      @NonNull FrameLayout nativeAdLayout, @NonNull ProgressBar pbTranslate,
      @NonNull RelativeLayout searchContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdsText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RlControls = RlControls;
    this.adProgressBar = adProgressBar;
    this.adView = adView;
    this.banner = banner;
    this.blank = blank;
    this.gapView = gapView;
    this.ibBack = ibBack;
    this.ibEnglishVoice = ibEnglishVoice;
    this.ibSpanishVoice = ibSpanishVoice;
    this.ivDeleteChat = ivDeleteChat;
    this.ivEnglishFlag = ivEnglishFlag;
    this.ivRemoveAds = ivRemoveAds;
    this.ivSettings = ivSettings;
    this.ivSpanishFlag = ivSpanishFlag;
    this.listFavorite = listFavorite;
    this.llControls = llControls;
    this.llMain = llMain;
    this.menu = menu;
    this.nativeAdLayout = nativeAdLayout;
    this.pbTranslate = pbTranslate;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.tvAdsText = tvAdsText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same top view on every call, typed as ConstraintLayout because bind cast it before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the inflater has no container to
   * derive the root's layout params from, and nothing is attached.
   */
  @NonNull
  public static NewInterfaceChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the returned view is the layout root itself,
   * not the parent, and bind receives the right view; when attachToParent is true the root is
   * added afterwards. parent may be null only when attachToParent is false, since addView is
   * called on it.
   */
  @NonNull
  public static NewInterfaceChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even without attaching, still lets the inflater give the root layout params
    // that fit that parent.
    View root = inflater.inflate(R.layout.new_interface_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in field order and stops at the first absent one. rootView
   * must be a ConstraintLayout holding all twenty-four ids, normally the root of a
   * new_interface_chat_view tree.
   */
  @NonNull
  public static NewInterfaceChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.RlControls;
      // findChildViewById searches below rootView; a null result means this id is absent from the
      // tree, and the break skips every later lookup.
      RelativeLayout RlControls = ViewBindings.findChildViewById(rootView, id);
      if (RlControls == null) {
        break missingId;
      }

      id = R.id.adProgressBar;
      ProgressBar adProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adProgressBar == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blank;
      LinearLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.ivDeleteChat;
      ImageButton ivDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteChat == null) {
        break missingId;
      }

      id = R.id.iv_english_flag;
      ImageView ivEnglishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishFlag == null) {
        break missingId;
      }

      id = R.id.ivRemoveAds;
      ImageButton ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_spanish_flag;
      ImageView ivSpanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpanishFlag == null) {
        break missingId;
      }

      id = R.id.listFavorite;
      RecyclerView listFavorite = ViewBindings.findChildViewById(rootView, id);
      if (listFavorite == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.pbTranslate;
      ProgressBar pbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pbTranslate == null) {
        break missingId;
      }

      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new NewInterfaceChatViewBinding((ConstraintLayout) rootView, RlControls, adProgressBar,
          adView, banner, blank, gapView, ibBack, ibEnglishVoice, ibSpanishVoice, ivDeleteChat,
          ivEnglishFlag, ivRemoveAds, ivSettings, ivSpanishFlag, listFavorite, llControls, llMain,
          menu, nativeAdLayout, pbTranslate, searchContainer, toolbar, tvAdsText, tvTitle);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. For example, with ivSettings and tvTitle both absent, the
    // lookup stops at ivSettings and the message ends with the resource name in
    // package:id/ivSettings form.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly filled: callers either get every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
