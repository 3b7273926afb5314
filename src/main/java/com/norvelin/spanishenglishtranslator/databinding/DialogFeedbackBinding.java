/*
 * Binds the dialog_feedback layout, a LinearLayout root, to its two text views for rating now or
 * later. inflate produces the tree and bind looks both up by ID, throwing with the first missing
 * one's name.
 */
package com.norvelin.spanishenglishtranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvelin.spanishenglishtranslator.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRateNow;

  @NonNull
  public final TextView tvRemLater;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRateNow,
      @NonNull TextView tvRemLater) {
    this.rootView = rootView;
    this.tvRateNow = tvRateNow;
    this.tvRemLater = tvRemLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the layout root is returned and attached
    // separately if requested.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all lookups one failure exit, where id still names the view being sought.
    missingId: {
      id = R.id.tvRateNow;
      TextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.tvRemLater;
      TextView tvRemLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemLater == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogFeedbackBinding((LinearLayout) rootView, tvRateNow, tvRemLater);
    }
    // The missing view is reported through its resource name so the message identifies the XML
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
