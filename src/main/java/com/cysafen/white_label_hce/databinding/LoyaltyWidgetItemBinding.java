/*
 * Wraps the loyalty_widget_item layout: a RelativeLayout root and one ImageView. The inflate
 * overloads build the view and call bind. bind uses the root itself as relativeLoyaltyWidgetItem
 * and finds the image by id, throwing when it is absent. So each returned binding holds the root
 * and one image.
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

public final class LoyaltyWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root under a second name. It refers to the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLoyaltyWidgetItem;

  /**
   * Looked up by the id widget_item_image. The image it displays is set by callers.
   */
  @NonNull
  public final ImageView widgetItemImage;

  private LoyaltyWidgetItemBinding(@NonNull RelativeLayout rootView,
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
  public static LoyaltyWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. The optional addView that follows needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.loyalty_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for this view, so no lookup happens and the only way to fail is a root
      // that is not a RelativeLayout.
      RelativeLayout relativeLoyaltyWidgetItem = (RelativeLayout) rootView;

      // This is the only lookup that can break out, so any exception from this method names
      // widget_item_image.
      id = R.id.widget_item_image;
      ImageView widgetItemImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemImage == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and, through relativeLoyaltyWidgetItem, as the
      // item container.
      return new LoyaltyWidgetItemBinding((RelativeLayout) rootView, relativeLoyaltyWidgetItem,
          widgetItemImage);
    }
    // Reached only when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
