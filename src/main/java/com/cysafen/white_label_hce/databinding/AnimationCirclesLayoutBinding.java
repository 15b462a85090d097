/*
 * Gives typed access to the animation_circles_layout layout, whose MotionLayout root holds three
 * shadow-circle image views. inflate creates the views and hands the root to bind. bind looks up
 * the three circles by id in numeric order and returns a binding only when all are found. If any
 * is missing, it throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class AnimationCirclesLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView shadowCircle1;

  @NonNull
  public final ImageView shadowCircle2;

  @NonNull
  public final ImageView shadowCircle3;

  private AnimationCirclesLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView shadowCircle1, @NonNull ImageView shadowCircle2,
      @NonNull ImageView shadowCircle3) {
    this.rootView = rootView;
    this.shadowCircle1 = shadowCircle1;
    this.shadowCircle2 = shadowCircle2;
    this.shadowCircle3 = shadowCircle3;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the MotionLayout itself instead of the parent, so bind and its
    // cast act on the layout root.
    View root = inflater.inflate(R.layout.animation_circles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationCirclesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each failed lookup jumps straight past the constructor with id left at the failing value;
      // if shadow_circle2 and shadow_circle3 are both absent, only shadow_circle2 is reported.
      id = R.id.shadow_circle1;
      ImageView shadowCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle1 == null) {
        break missingId;
      }

      id = R.id.shadow_circle2;
      ImageView shadowCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle2 == null) {
        break missingId;
      }

      id = R.id.shadow_circle3;
      ImageView shadowCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle3 == null) {
        break missingId;
      }

      // Runs only when all three circles were found; the cast throws ClassCastException if the
      // root is not a MotionLayout.
      return new AnimationCirclesLayoutBinding((MotionLayout) rootView, shadowCircle1,
          shadowCircle2, shadowCircle3);
    }
    // id identifies the circle that was not found, and getResourceName gives its readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
