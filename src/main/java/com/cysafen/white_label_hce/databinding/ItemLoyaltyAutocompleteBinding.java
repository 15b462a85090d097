/*
 * Gives typed access to the views of the item_loyalty_autocomplete layout: one text view and one
 * linear layout, both found beneath a LinearLayout root. Unlike the content layouts in similar
 * bindings, itemLoyaltyAutocompleteMain is looked up by id rather than taken from the root. bind
 * throws a NullPointerException naming whichever of the two ids it cannot find first.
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

public final class ItemLoyaltyAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoCompleteItem;

  /**
   * This field is resolved by a lookup of item_loyalty_autocomplete_main under the root, and is
   * stored separately from rootView.
   */
  @NonNull
  public final LinearLayout itemLoyaltyAutocompleteMain;

  private ItemLoyaltyAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoCompleteItem, @NonNull LinearLayout itemLoyaltyAutocompleteMain) {
    this.rootView = rootView;
    this.autoCompleteItem = autoCompleteItem;
    this.itemLoyaltyAutocompleteMain = itemLoyaltyAutocompleteMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the parent only shapes layout parameters. If attachToParent
   * is true, the root is added by addView, which fails when parent is null.
   */
  @NonNull
  public static ItemLoyaltyAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyAutocompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text view is found first. If the layout lacks both ids, id stays at
    // R.id.autoCompleteItem and the error names only that one.
    missingId: {
      id = R.id.autoCompleteItem;
      TextView autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteItem == null) {
        break missingId;
      }

      id = R.id.item_loyalty_autocomplete_main;
      LinearLayout itemLoyaltyAutocompleteMain = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyAutocompleteMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs after both lookups succeed and throws
      // ClassCastException otherwise.
      return new ItemLoyaltyAutocompleteBinding((LinearLayout) rootView, autoCompleteItem,
          itemLoyaltyAutocompleteMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
