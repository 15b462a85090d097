/*
 * Wraps the item_settings_loyalty_widget layout and exposes its root and one required child as
 * typed fields. The two inflate overloads build the view tree and then hand it to bind. bind can
 * also be called on an existing view. It either returns an instance with every field set or
 * throws, so callers never see a partly filled binding.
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

public final class ItemSettingsLoyaltyWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id clickable_widget_button somewhere under the root; the root itself is not this
   * view.
   */
  @NonNull
  public final ConstraintLayout clickableWidgetButton;

  private ItemSettingsLoyaltyWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableWidgetButton) {
    this.rootView = rootView;
    this.clickableWidgetButton = clickableWidgetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLoyaltyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLoyaltyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params without adding the view yet.
    // Attaching happens on the next lines only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_settings_loyalty_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLoyaltyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any failed lookup: a break skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.clickable_widget_button;
      ConstraintLayout clickableWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (clickableWidgetButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new ItemSettingsLoyaltyWidgetBinding((ConstraintLayout) rootView, clickableWidgetButton);
    }
    // Reached only through the break. At that point id still holds the id that was not found, so
    // the message ends with that child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
