/*
 * Gives typed access to the views of the item_card_loyalty layout. The inflate methods build the
 * view tree and pass its root to bind. bind finds the card, its image and the extra button among
 * the root's descendants and stores them, with the root, in one object whose fields cannot be
 * reassigned. If any of the three ids is absent, bind throws a NullPointerException that names
 * that id, so a caller never receives a partly filled binding.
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

public final class ItemCardLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final ImageButton extraButton;

  private ItemCardLoyaltyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView cardViewImage, @NonNull ImageButton extraButton) {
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
  public static ItemCardLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters for the root. When attachToParent is true, the root is added here by addView, which
   * needs a non-null parent; with a null parent that call throws.
   */
  @NonNull
  public static ItemCardLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single id variable records which lookup failed. For example, if card_view is found but
    // card_view_image is not, the break leaves id at R.id.card_view_image, and the message below
    // names that resource.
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

      // The root must be a ConstraintLayout. This cast runs only after all three lookups succeed,
      // so a root of another type throws ClassCastException at this point.
      return new ItemCardLoyaltyBinding((ConstraintLayout) rootView, cardView, cardViewImage,
          extraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
