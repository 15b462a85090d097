/*
 * Binds the card_item layout, a ConstraintLayout root holding a CardPageCustomLayout and a
 * ProgressBar, into one object with typed fields. inflate builds the tree and passes its root to
 * bind, which finds both children by ID and throws a NullPointerException naming the first one
 * absent.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardPageCustomLayout, so the layout must declare that class at this ID, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardPageCustomLayout cardItemView;

  @NonNull
  public final ProgressBar cardLoader;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardPageCustomLayout cardItemView, @NonNull ProgressBar cardLoader) {
    this.rootView = rootView;
    this.cardItemView = cardItemView;
    this.cardLoader = cardLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done by hand below so bind receives
    // this layout's root, not the parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_item_view;
      CardPageCustomLayout cardItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardItemView == null) {
        break missingId;
      }

      id = R.id.card_loader;
      ProgressBar cardLoader = ViewBindings.findChildViewById(rootView, id);
      if (cardLoader == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new CardItemBinding((ConstraintLayout) rootView, cardItemView, cardLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
