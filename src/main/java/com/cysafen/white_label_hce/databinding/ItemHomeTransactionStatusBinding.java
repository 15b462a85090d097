/*
 * Gives typed access to the views of the item_home_transaction_status layout: the merchant name,
 * status icon, amount and date. The root LinearLayout is also exposed as
 * itemHomeTransactionStatusContentLl. Inflation hands the root to bind. bind casts the root first,
 * then looks up the four child views in a fixed order. It stops with a NullPointerException at the
 * first missing one, so a returned binding always holds all five references.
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

public final class ItemHomeTransactionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView. It comes from casting the root in bind, not from
   * searching by id.
   */
  @NonNull
  public final LinearLayout itemHomeTransactionStatusContentLl;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final ImageView statusIconIv;

  @NonNull
  public final TextView transactionAmountTv;

  @NonNull
  public final TextView transactionDateTv;

  private ItemHomeTransactionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHomeTransactionStatusContentLl,
      @NonNull TextView merchantNameTv, @NonNull ImageView statusIconIv,
      @NonNull TextView transactionAmountTv, @NonNull TextView transactionDateTv) {
    this.rootView = rootView;
    this.itemHomeTransactionStatusContentLl = itemHomeTransactionStatusContentLl;
    this.merchantNameTv = merchantNameTv;
    this.statusIconIv = statusIconIv;
    this.transactionAmountTv = transactionAmountTv;
    this.transactionDateTv = transactionDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always done with false, so the parent contributes only layout parameters. The
   * root is appended to parent afterwards only when attachToParent is true, and a null parent in
   * that case makes addView throw.
   */
  @NonNull
  public static ItemHomeTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTransactionStatusBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
    // before any of the four ids is examined.
    LinearLayout itemHomeTransactionStatusContentLl = (LinearLayout) rootView;

    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is merchant name, status icon, amount, then date. For example, if
    // transaction_amount_tv is missing, the first two lookups succeed, date is never searched for,
    // and the message names transaction_amount_tv.
    missingId: {
      id = R.id.merchant_name_tv;
      TextView merchantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTv == null) {
        break missingId;
      }

      id = R.id.status_icon_iv;
      ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIconIv == null) {
        break missingId;
      }

      id = R.id.transaction_amount_tv;
      TextView transactionAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountTv == null) {
        break missingId;
      }

      id = R.id.transaction_date_tv;
      TextView transactionDateTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTv == null) {
        break missingId;
      }

      return new ItemHomeTransactionStatusBinding((LinearLayout) rootView,
          itemHomeTransactionStatusContentLl, merchantNameTv, statusIconIv, transactionAmountTv,
          transactionDateTv);
    }
    // id still holds the resource of the lookup that broke out of the labelled block;
    // getResourceName converts it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
