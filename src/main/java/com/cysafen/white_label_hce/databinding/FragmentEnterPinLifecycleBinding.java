/*
 * Wraps the lifecycle PIN layout in a binding whose only content is its LinearLayout root; inflate
 * builds the layout and hands it to bind, which checks and casts it.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysafen.white_label_hce.R;

public final class FragmentEnterPinLifecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEnterPinLifecycleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinLifecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinLifecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_pin_lifecycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinLifecycleBinding bind(@NonNull View rootView) {
    // Rejects null here because casting null succeeds and would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentEnterPinLifecycleBinding((LinearLayout) rootView);
  }
}
