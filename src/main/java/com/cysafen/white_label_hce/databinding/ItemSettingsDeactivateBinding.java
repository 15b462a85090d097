/*
 * Gives typed access to the single clickable deactivate container of the item_settings_deactivate
 * layout. The inflate methods create the tree and pass its root to bind. bind resolves the one
 * child and returns it together with the root, or throws a NullPointerException that names the
 * missing id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemSettingsDeactivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickableDeactivateButton;

  private ItemSettingsDeactivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableDeactivateButton) {
    this.rootView = rootView;
    this.clickableDeactivateButton = clickableDeactivateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDeactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater. If attachToParent is true, the root is added to parent
   * by addView, so parent must be non-null then.
   */
  @NonNull
  public static ItemSettingsDeactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_deactivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, no labelled block or shared id variable is needed. The error path
   * names the constant directly.
   */
  @NonNull
  public static ItemSettingsDeactivateBinding bind(@NonNull View rootView) {
    ConstraintLayout clickableDeactivateButton = ViewBindings.findChildViewById(rootView,
        R.id.clickable_deactivate_button);
    if (clickableDeactivateButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.clickable_deactivate_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, and the cast runs after the button is found. Another
    // root type throws ClassCastException here.
    return new ItemSettingsDeactivateBinding((ConstraintLayout) rootView,
        clickableDeactivateButton);
  }
}
