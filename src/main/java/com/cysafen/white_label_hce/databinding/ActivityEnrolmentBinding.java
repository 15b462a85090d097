/*
 * Wraps the inflated activity_enrolment layout in a binding that exposes only its root, which must
 * be a ConstraintLayout, because no child view is looked up by id. Both inflate overloads build
 * the view tree and pass its root to bind, which rejects null and casts.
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

public final class ActivityEnrolmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEnrolmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the view it casts; a non-null parent still supplies the layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_enrolment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrolmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a ConstraintLayout, for example a
    // view inflated from another layout.
    return new ActivityEnrolmentBinding((ConstraintLayout) rootView);
  }
}
