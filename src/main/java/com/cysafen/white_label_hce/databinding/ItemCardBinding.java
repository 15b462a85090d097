/*
 * Binds the item_card layout, a LinearLayout root with two TextViews found by id. inflate builds
 * the tree and hands its root to bind. bind fails with an exception naming the first missing id,
 * so a returned binding always has both text views.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardDcid;

  @NonNull
  public final TextView cardName;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardDcid,
      @NonNull TextView cardName) {
    this.rootView = rootView;
    this.cardDcid = cardDcid;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned. The parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // card_dcid is checked first, so if both views are absent, only card_dcid is reported.
    missingId: {
      id = R.id.card_dcid;
      TextView cardDcid = ViewBindings.findChildViewById(rootView, id);
      if (cardDcid == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCardBinding((LinearLayout) rootView, cardDcid, cardName);
    }
    // For a missing card_name this reports "com.cysafen.white_label_hce:id/card_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
