/*
 * Wraps the item_settings_payment_widget layout, with the same shape as the loyalty widget
 * settings item: a ConstraintLayout root and one clickable child with the id
 * clickable_widget_button. The inflate overloads create the tree and delegate to bind. bind
 * resolves the child or throws, and on success it pairs the child with the root.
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

public final class ItemSettingsPaymentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is also used by the loyalty settings item. The lookup is scoped to the root passed to
   * bind, so each layout resolves its own child.
   */
  @NonNull
  public final ConstraintLayout clickableWidgetButton;

  private ItemSettingsPaymentWidgetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSettingsPaymentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsPaymentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The flag below decides whether it is added to
    // parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_payment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPaymentWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside this block so that a missing view exits through break rather than through
    // a separate return.
    missingId: {
      id = R.id.clickable_widget_button;
      ConstraintLayout clickableWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (clickableWidgetButton == null) {
        break missingId;
      }

      // Both the cast and the constructor need the lookup above to have succeeded; the cast throws
      // if the root is not a ConstraintLayout.
      return new ItemSettingsPaymentWidgetBinding((ConstraintLayout) rootView, clickableWidgetButton);
    }
    // Only a failed lookup gets here. The exception text appends the resource name of the id that
    // was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
