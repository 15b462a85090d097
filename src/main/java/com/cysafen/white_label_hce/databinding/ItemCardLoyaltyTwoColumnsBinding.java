/*
 * Gives typed access to the views of the item_card_loyalty_two_columns layout, which exposes the
 * same three ids as the single-column card item. Inflation hands the new root to bind. bind
 * resolves card_view, card_view_image and extra_button in that order and wraps them, with the
 * root, in one object that cannot be reassigned. The first id that cannot be found stops the
 * process with a NullPointerException that names it.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemCardLoyaltyTwoColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final ImageButton extraButton;

  private ItemCardLoyaltyTwoColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView cardViewImage,
      @NonNull ImageButton extraButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.extraButton = extraButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLoyaltyTwoColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation, because false is always passed
   * to the inflater. If attachToParent is true, the root is appended to parent afterwards, so
   * parent must not be null in that case.
   */
  @NonNull
  public static ItemCardLoyaltyTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_loyalty_two_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLoyaltyTwoColumnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. Breaking out of the labelled block therefore leaves id
    // holding the view that was not found. For example, if only extra_button is missing, the error
    // names extra_button, and the earlier, successful lookups are discarded.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      ImageView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.extra_button;
      ImageButton extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      // All three views have been found at this point. The cast still requires the layout's root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemCardLoyaltyTwoColumnsBinding((ConstraintLayout) rootView, cardView,
          cardViewImage, extraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
