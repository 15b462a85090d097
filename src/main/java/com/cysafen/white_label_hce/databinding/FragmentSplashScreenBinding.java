/*
 * Binds the splash screen layout, whose root is a `MotionLayout`, to typed view references.
 * `inflate` builds the tree and passes the root to `bind`. `bind` looks up the guidelines, the
 * shadow circle images and the `socgenLogo` image by id, then passes them to the private
 * constructor. A missing view stops `bind` with a `NullPointerException` naming its id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

/**
 * Unlike the other bindings here, its root type is `MotionLayout`, so `getRoot` returns one and
 * `bind` casts to it.
 */
public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * This is the root itself, assigned by cast in `bind`, so it is the same object as `rootView`.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView shadowCircle1;

  @NonNull
  public final ImageView shadowCircle2;

  @NonNull
  public final ImageView shadowCircle3;

  @NonNull
  public final ImageView socgenLogo;

  /**
   * Private, so instances are made only by `bind` after every lookup; values are stored unchecked.
   */
  private FragmentSplashScreenBinding(@NonNull MotionLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull MotionLayout motionLayout,
      @NonNull ImageView shadowCircle1, @NonNull ImageView shadowCircle2,
      @NonNull ImageView shadowCircle3, @NonNull ImageView socgenLogo) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.motionLayout = motionLayout;
    this.shadowCircle1 = shadowCircle1;
    this.shadowCircle2 = shadowCircle2;
    this.shadowCircle3 = shadowCircle3;
    this.socgenLogo = socgenLogo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must not be null, since `addView` is called on it.
   */
  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with the parent's layout parameters, then attached only if
    // requested.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // `id` is set before each lookup, so after a `break` it names the missing view.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for among children, so no id check applies to it.
      MotionLayout motionLayout = (MotionLayout) rootView;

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

      id = R.id.socgen_logo;
      ImageView socgenLogo = ViewBindings.findChildViewById(rootView, id);
      if (socgenLogo == null) {
        break missingId;
      }

      return new FragmentSplashScreenBinding((MotionLayout) rootView, guidelineEnd, guidelineStart,
          guidelineTop, motionLayout, shadowCircle1, shadowCircle2, shadowCircle3, socgenLogo);
    }
    // Converts the failed id to its resource name, for example one ending in `id/socgen_logo`, and
    // throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
