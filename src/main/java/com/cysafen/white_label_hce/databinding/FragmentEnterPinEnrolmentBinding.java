/*
 * Wraps the enrolment PIN layout in a binding that exposes only its ConstraintLayout root. There
 * are no child fields, and bind only checks and casts the root.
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

public final class FragmentEnterPinEnrolmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEnterPinEnrolmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call so the layout root is returned; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_pin_enrolment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinEnrolmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null would be stored as the non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEnterPinEnrolmentBinding((ConstraintLayout) rootView);
  }
}
