/*
 * Binds the waiting_enrolment layout, a ConstraintLayout root holding an image and a progress bar,
 * both exposed as public final fields. inflate creates the view tree and defers to bind. bind
 * looks up each child by id in a fixed order and builds the binding only once both are found. A
 * missing child raises a NullPointerException naming the resource of the first id not found, so
 * callers never get a null field.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class WaitingEnrolmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView waitingInitImage;

  @NonNull
  public final ProgressBar waitingLoadingProgressBar;

  private WaitingEnrolmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView waitingInitImage, @NonNull ProgressBar waitingLoadingProgressBar) {
    this.rootView = rootView;
    this.waitingInitImage = waitingInitImage;
    this.waitingLoadingProgressBar = waitingLoadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingEnrolmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingEnrolmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiting_enrolment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingEnrolmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error
    int id;
    // Either failed lookup jumps straight to the error path after this labelled block; the return
    // inside it is reached only when both views exist.
    missingId: {
      id = R.id.waiting_init_image;
      ImageView waitingInitImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingInitImage == null) {
        break missingId;
      }

      id = R.id.waiting_loading_progress_bar;
      ProgressBar waitingLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingLoadingProgressBar == null) {
        break missingId;
      }

      return new WaitingEnrolmentBinding((ConstraintLayout) rootView, waitingInitImage,
          waitingLoadingProgressBar);
    }
    // For example, if the image is present but the progress bar is not, id still holds
    // waiting_loading_progress_bar, so that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
