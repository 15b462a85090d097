/*
 * Wraps the loyalty_widget layout: a RelativeLayout root, two RelativeLayout children, and a
 * GridView. inflate builds the tree and delegates to bind. bind resolves layout_blurred, then
 * payment_button, then widget_grid_view, and also takes the root itself as relativeLoyaltyWidget.
 * The first lookup that fails stops the process with an exception naming that id, so returned
 * bindings are always complete.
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

public final class LoyaltyWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child found by the id layout_blurred. Nothing in this class changes its appearance; it only
   * holds the reference.
   */
  @NonNull
  public final RelativeLayout layoutBlurred;

  @NonNull
  public final RelativeLayout paymentButton;

  /**
   * The same object as rootView, because the root carries this role, so the field adds no separate
   * view.
   */
  @NonNull
  public final RelativeLayout relativeLoyaltyWidget;

  /**
   * The grid is only located here. Its adapter and items are supplied by whoever uses the binding.
   */
  @NonNull
  public final GridView widgetGridView;

  private LoyaltyWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static LoyaltyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachment to the flag check below, which requires a non-null parent when
    // it is true.
    View root = inflater.inflate(R.layout.loyalty_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, and a null result at any step breaks to the throw without running
    // the later lookups.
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

      // Taken from the root by a cast with no lookup and no null check, so it cannot be the
      // missing view. The root must be a RelativeLayout.
      RelativeLayout relativeLoyaltyWidget = (RelativeLayout) rootView;

      // If this last lookup fails, the earlier two have already succeeded, and the error names
      // widget_grid_view.
      id = R.id.widget_grid_view;
      GridView widgetGridView = ViewBindings.findChildViewById(rootView, id);
      if (widgetGridView == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once through
      // relativeLoyaltyWidget.
      return new LoyaltyWidgetBinding((RelativeLayout) rootView, layoutBlurred, paymentButton,
          relativeLoyaltyWidget, widgetGridView);
    }
    // id was last set to the id of the failed lookup; the root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
