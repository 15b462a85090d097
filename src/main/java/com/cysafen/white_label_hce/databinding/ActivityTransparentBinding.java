/*
 * Gives typed access to the activity_transparent layout: a ConstraintLayout root containing a
 * barcode image, a close icon, a payment button, a linear container, an inner ConstraintLayout and
 * a brand text view. inflate builds the view tree and passes its root to bind. bind checks the six
 * children one by one and constructs the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeTransparent;

  @NonNull
  public final ImageView closeLoyaltyWidgetIcon;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final LinearLayout transparentLinear;

  @NonNull
  public final ConstraintLayout whiteConstraint;

  @NonNull
  public final TextView widgetBrandText;

  private ActivityTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeTransparent, @NonNull ImageView closeLoyaltyWidgetIcon,
      @NonNull Button paymentButton, @NonNull LinearLayout transparentLinear,
      @NonNull ConstraintLayout whiteConstraint, @NonNull TextView widgetBrandText) {
    this.rootView = rootView;
    this.barcodeTransparent = barcodeTransparent;
    this.closeLoyaltyWidgetIcon = closeLoyaltyWidgetIcon;
    this.paymentButton = paymentButton;
    this.transparentLinear = transparentLinear;
    this.whiteConstraint = whiteConstraint;
    this.widgetBrandText = widgetBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent, so bind gets the view it
    // expects; attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so when several views are
      // missing only the earliest is reported, for example barcode_transparent ahead of
      // payment_button.
      id = R.id.barcode_transparent;
      ImageView barcodeTransparent = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTransparent == null) {
        break missingId;
      }

      id = R.id.close_loyalty_widget_icon;
      ImageView closeLoyaltyWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeLoyaltyWidgetIcon == null) {
        break missingId;
      }

      id = R.id.payment_button;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.transparent_linear;
      LinearLayout transparentLinear = ViewBindings.findChildViewById(rootView, id);
      if (transparentLinear == null) {
        break missingId;
      }

      // This inner ConstraintLayout is a separate child found by id, unlike rootView, which is the
      // layout's top view.
      id = R.id.white_constraint;
      ConstraintLayout whiteConstraint = ViewBindings.findChildViewById(rootView, id);
      if (whiteConstraint == null) {
        break missingId;
      }

      id = R.id.widget_brand_text;
      TextView widgetBrandText = ViewBindings.findChildViewById(rootView, id);
      if (widgetBrandText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ActivityTransparentBinding((ConstraintLayout) rootView, barcodeTransparent,
          closeLoyaltyWidgetIcon, paymentButton, transparentLinear, whiteConstraint,
          widgetBrandText);
    }
    // id holds the lookup that came back null, and getResourceName converts it into the resource's
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
