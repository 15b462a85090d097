/*
 * Wraps the content_enrolment layout and exposes only its ConstraintLayout root, since the binding
 * declares no child fields. inflate creates the layout, and bind wraps the root without any
 * lookups.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cysafen.white_label_hce.R;

public final class ContentEnrolmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentEnrolmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_enrolment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEnrolmentBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null root;
    // it throws with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ContentEnrolmentBinding((ConstraintLayout) rootView);
  }
}
