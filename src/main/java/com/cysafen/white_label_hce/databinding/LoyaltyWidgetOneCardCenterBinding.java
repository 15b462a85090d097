/*
 * Gives typed access to the views of R.layout.loyalty_widget_one_card_center. It has the same four
 * fields and lookup order as LoyaltyWidgetOneCardBinding but reads a different layout resource.
 * inflate creates the tree and hands its root to bind, which fills every field or throws naming
 * the first absent id. relativeLoyaltyWidget is the root view itself, not a separate child.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class LoyaltyWidgetOneCardCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBlurred;

  @NonNull
  public final RelativeLayout paymentButton;

  @NonNull
  public final RelativeLayout relativeLoyaltyWidget;

  @NonNull
  public final GridView widgetGridView;

  private LoyaltyWidgetOneCardCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBlurred, @NonNull RelativeLayout paymentButton,
      @NonNull RelativeLayout relativeLoyaltyWidget, @NonNull GridView widgetGridView) {
    this.rootView = rootView;
    this.layoutBlurred = layoutBlurred;
    this.paymentButton = paymentButton;
    this.relativeLoyaltyWidget = relativeLoyaltyWidget;
    this.widgetGridView = widgetGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyWidgetOneCardCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, so the caller sizes the
    // view when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWidgetOneCardCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the new root. Attaching is done afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_widget_one_card_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWidgetOneCardCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path with id still naming the view that was not found.
    missingId: {
      id = R.id.layout_blurred;
      RelativeLayout layoutBlurred = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurred == null) {
        break missingId;
      }

      id = R.id.payment_button;
      RelativeLayout paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this field and getRoot() return the same
      // object.
      RelativeLayout relativeLoyaltyWidget = (RelativeLayout) rootView;

      id = R.id.widget_grid_view;
      // Lookups run in a fixed order, so when several views are absent only the first one, checked
      // in this order, is reported.
      GridView widgetGridView = ViewBindings.findChildViewById(rootView, id);
      if (widgetGridView == null) {
        break missingId;
      }

      return new LoyaltyWidgetOneCardCenterBinding((RelativeLayout) rootView, layoutBlurred,
          paymentButton, relativeLoyaltyWidget, widgetGridView);
    }
    // For example, with payment_button absent, the block breaks after the second lookup, and the
    // message names R.id.payment_button's resource, not widget_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
