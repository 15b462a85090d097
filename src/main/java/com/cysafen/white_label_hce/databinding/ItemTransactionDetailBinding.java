/*
 * Wraps the item_transaction_detail layout: a CardView root plus an included sub-layout whose own
 * binding is built by ItemHomeTransactionStatusBinding.bind. inflate forwards the new tree to
 * bind. bind first takes the root as the container, then finds the include by id and delegates to
 * the nested binding. A missing include, or a missing view inside it, ends in an exception rather
 * than a partial result.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. Here the layout's root serves as this container, so the field is
   * only a second name for it.
   */
  @NonNull
  public final CardView homeTransactionItemContainer;

  /**
   * A nested binding for the include. Its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final ItemHomeTransactionStatusBinding includeItemHomeTransactionStatus;

  private ItemTransactionDetailBinding(@NonNull CardView rootView,
      @NonNull CardView homeTransactionItemContainer,
      @NonNull ItemHomeTransactionStatusBinding includeItemHomeTransactionStatus) {
    this.rootView = rootView;
    this.homeTransactionItemContainer = homeTransactionItemContainer;
    this.includeItemHomeTransactionStatus = includeItemHomeTransactionStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches. Attachment is done separately by the flag, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the container because the root is the container. It cannot be
      // missing, but a root that is not a CardView fails this cast.
      CardView homeTransactionItemContainer = (CardView) rootView;

      // Only the include's root is looked up here. Its inner children are resolved by the nested
      // bind call that follows.
      id = R.id.include_item_home_transaction_status;
      View includeItemHomeTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeItemHomeTransactionStatus == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for views missing inside the include.
      // That exception propagates out of this method unchanged.
      ItemHomeTransactionStatusBinding binding_includeItemHomeTransactionStatus = ItemHomeTransactionStatusBinding.bind(includeItemHomeTransactionStatus);

      return new ItemTransactionDetailBinding((CardView) rootView, homeTransactionItemContainer,
          binding_includeItemHomeTransactionStatus);
    }
    // Only the include lookup can break here, so the message names
    // include_item_home_transaction_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
