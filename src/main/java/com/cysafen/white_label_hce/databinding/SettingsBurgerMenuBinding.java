/*
 * Wraps the settings_burger_menu layout and exposes only its ConstraintLayout root, with no child
 * views. inflate builds the view tree and hands it to bind, which is also the entry point for a
 * view inflated elsewhere.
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

public final class SettingsBurgerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SettingsBurgerMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBurgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBurgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives root the parent's layout params, and the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.settings_burger_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBurgerMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException, since there are no
    // children to look up first.
    return new SettingsBurgerMenuBinding((ConstraintLayout) rootView);
  }
}
