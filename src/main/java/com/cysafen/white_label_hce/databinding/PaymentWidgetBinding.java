/*
 * Gives typed access to R.layout.payment_widget: a RelativeLayout root and one ImageView child.
 * inflate builds the tree and passes it to bind, which finds card_widget by id and stores it with
 * the root. If card_widget is absent, bind throws instead of returning. relativeWidget and
 * getRoot() return the same object.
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

public final class PaymentWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardWidget;

  @NonNull
  public final RelativeLayout relativeWidget;

  private PaymentWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardWidget,
      @NonNull RelativeLayout relativeWidget) {
    this.rootView = rootView;
    this.cardWidget = cardWidget;
    this.relativeWidget = relativeWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved, so the caller sets them
    // when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards so that bind gets the new root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWidgetBinding bind(@NonNull View rootView) {
    // card_widget is the only lookup, so the error path can only ever report R.id.card_widget.
    int id;
    missingId: {
      id = R.id.card_widget;
      ImageView cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      // The root is reused here without a lookup, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout relativeWidget = (RelativeLayout) rootView;

      return new PaymentWidgetBinding((RelativeLayout) rootView, cardWidget, relativeWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
