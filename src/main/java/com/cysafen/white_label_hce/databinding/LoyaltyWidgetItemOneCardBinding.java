/*
 * Wraps the loyalty_widget_item_one_card layout. Its fields and bind logic match the plain loyalty
 * item binding: a RelativeLayout root that doubles as relativeLoyaltyWidgetItem, plus an ImageView
 * with the id widget_item_image. Only the inflated layout resource differs. inflate feeds the new
 * tree to bind, which returns a complete binding or throws.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class LoyaltyWidgetItemOneCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as rootView, kept as its own field so callers can use it by this name.
   */
  @NonNull
  public final RelativeLayout relativeLoyaltyWidgetItem;

  /**
   * Uses the same id as in the plain item layout. The lookup is scoped to this root, so it
   * resolves the image of this layout only.
   */
  @NonNull
  public final ImageView widgetItemImage;

  private LoyaltyWidgetItemOneCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLoyaltyWidgetItem, @NonNull ImageView widgetItemImage) {
    this.rootView = rootView;
    this.relativeLoyaltyWidgetItem = relativeLoyaltyWidgetItem;
    this.widgetItemImage = widgetItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyWidgetItemOneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWidgetItemOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is done below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.loyalty_widget_item_one_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWidgetItemOneCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the container: the cast makes the root serve as it, and fails only if the
      // root is not a RelativeLayout.
      RelativeLayout relativeLoyaltyWidgetItem = (RelativeLayout) rootView;

      // The only lookup that can fail. When it does, the break leaves id set to widget_item_image.
      id = R.id.widget_item_image;
      ImageView widgetItemImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemImage == null) {
        break missingId;
      }

      // The binding is built only after the image is confirmed non-null.
      return new LoyaltyWidgetItemOneCardBinding((RelativeLayout) rootView,
          relativeLoyaltyWidgetItem, widgetItemImage);
    }
    // The message appends the resource name of widget_item_image, the only id this method can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
