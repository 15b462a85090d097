/*
 * Wraps the content_landing layout, whose root ConstraintLayout has no child views referenced, so
 * the binding keeps only that root. Both inflate overloads end in bind, which rejects a null view
 * with a NullPointerException and casts the root.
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

public final class ContentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentLandingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching happens in
    // the addView below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.content_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLandingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentLandingBinding((ConstraintLayout) rootView);
  }
}
