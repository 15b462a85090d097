/*
 * Gives typed access to the views of R.layout.loyalty_widget_one_card. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * stores it with the root in final fields, so a caller gets either every field filled or an
 * exception. The root is kept twice, as rootView and as relativeLoyaltyWidget, and both refer to
 * the same RelativeLayout.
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

public final class LoyaltyWidgetOneCardBinding implements ViewBinding {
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

  private LoyaltyWidgetOneCardBinding(@NonNull RelativeLayout rootView,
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
  public static LoyaltyWidgetOneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to resolve against,
    // so the caller must set layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWidgetOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so that bind gets the new root rather than the
    // parent; it is added by hand afterwards. parent must be non-null when attachToParent is true,
    // or addView fails.
    View root = inflater.inflate(R.layout.loyalty_widget_one_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWidgetOneCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.layout_blurred;
      // A view found under this id that is not a RelativeLayout fails with ClassCastException at
      // this assignment, not with the missing-view error.
      RelativeLayout layoutBlurred = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurred == null) {
        break missingId;
      }

      id = R.id.payment_button;
      RelativeLayout paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      // This field is not looked up; the root itself is reused, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout relativeLoyaltyWidget = (RelativeLayout) rootView;

      id = R.id.widget_grid_view;
      GridView widgetGridView = ViewBindings.findChildViewById(rootView, id);
      if (widgetGridView == null) {
        break missingId;
      }

      return new LoyaltyWidgetOneCardBinding((RelativeLayout) rootView, layoutBlurred, paymentButton,
          relativeLoyaltyWidget, widgetGridView);
    }
    // Reached only through a break. For example, if widget_grid_view is absent, id still holds
    // R.id.widget_grid_view and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
