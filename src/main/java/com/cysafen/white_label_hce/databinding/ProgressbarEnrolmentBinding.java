/*
 * Wraps R.layout.progressbar_enrolment, whose root is a single ProgressBar. bind does no child
 * lookups. The root is exposed both through getRoot() and as progressBar, and both are the same
 * object.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysafen.white_label_hce.R;

public final class ProgressbarEnrolmentBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressbarEnrolmentBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_enrolment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind needs no id lookups here, so after inflation it cannot fail on a missing view.
    return bind(root);
  }

  @NonNull
  public static ProgressbarEnrolmentBinding bind(@NonNull View rootView) {
    // No lookup would touch rootView, and casting null succeeds, so without this check a null
    // argument would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException at this cast.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new ProgressbarEnrolmentBinding((ProgressBar) rootView, progressBar);
  }
}
