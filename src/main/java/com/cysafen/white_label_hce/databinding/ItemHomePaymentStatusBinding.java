/*
 * Gives typed access to the views of the item_home_payment_status layout: a status icon and a
 * status text. The root LinearLayout is also exposed as itemHomePaymentStatusContentLl. bind first
 * casts the root, then looks up the icon and the text in that order. A failed lookup throws a
 * NullPointerException naming the id that was not found.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemHomePaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView. bind obtains it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemHomePaymentStatusContentLl;

  @NonNull
  public final ImageView paymentStatusIconIv;

  @NonNull
  public final TextView paymentStatusTv;

  private ItemHomePaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHomePaymentStatusContentLl, @NonNull ImageView paymentStatusIconIv,
      @NonNull TextView paymentStatusTv) {
    this.rootView = rootView;
    this.itemHomePaymentStatusContentLl = itemHomePaymentStatusContentLl;
    this.paymentStatusIconIv = paymentStatusIconIv;
    this.paymentStatusTv = paymentStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so attachment is done here by addView. That call requires
   * parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemHomePaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePaymentStatusBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root that is not a LinearLayout therefore throws
    // ClassCastException before either id is checked, unlike the layouts whose root is cast only
    // after their lookups succeed.
    LinearLayout itemHomePaymentStatusContentLl = (LinearLayout) rootView;

    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the text. If both are absent, id stays at
    // R.id.payment_status_icon_iv and the message names only the icon.
    missingId: {
      id = R.id.payment_status_icon_iv;
      ImageView paymentStatusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIconIv == null) {
        break missingId;
      }

      id = R.id.payment_status_tv;
      TextView paymentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTv == null) {
        break missingId;
      }

      // The root is cast a second time here; it always succeeds because the same cast has already
      // passed at the start of the method.
      return new ItemHomePaymentStatusBinding((LinearLayout) rootView,
          itemHomePaymentStatusContentLl, paymentStatusIconIv, paymentStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
