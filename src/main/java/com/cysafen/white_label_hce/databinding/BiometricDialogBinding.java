/*
 * Gives typed access to the biometric_dialog layout: a LinearLayout root with a title, a content
 * text and an image. inflate builds the tree and passes its root to bind, which finds each child
 * by id and builds the binding only if all three exist. A missing child leads to a
 * NullPointerException naming the first absent id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class BiometricDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bioContent;

  @NonNull
  public final TextView bioTitle;

  @NonNull
  public final ImageView biometricImg;

  private BiometricDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bioContent,
      @NonNull TextView bioTitle, @NonNull ImageView biometricImg) {
    this.rootView = rootView;
    this.bioContent = bioContent;
    this.bioTitle = bioTitle;
    this.biometricImg = biometricImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.biometric_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run content, then title, then image, and stop at the first null; with both
      // bio_title and biometric_img missing, the message names bio_title.
      id = R.id.bio_content;
      TextView bioContent = ViewBindings.findChildViewById(rootView, id);
      if (bioContent == null) {
        break missingId;
      }

      id = R.id.bio_title;
      TextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      id = R.id.biometric_img;
      ImageView biometricImg = ViewBindings.findChildViewById(rootView, id);
      if (biometricImg == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BiometricDialogBinding((LinearLayout) rootView, bioContent, bioTitle,
          biometricImg);
    }
    // Only a break leads here, so id is the failed lookup, turned into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
