/*
 * Wraps the item_transactions_card_info layout. It holds a ConstraintLayout root and eight
 * required children, among them a CardPageCustomLayout, buttons, text views, a guideline and a
 * spacer view. Callers inflate through the overloads, which delegate to bind, or pass an existing
 * view to bind. bind resolves the children one at a time in a fixed order and stops at the first
 * one missing. So a returned binding has every field non-null, and a failure names exactly one id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout;

public final class ItemTransactionsCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom layout class from the lifecycle package. bind only finds it by id and casts it; any
   * card content is set by callers.
   */
  @NonNull
  public final CardPageCustomLayout cardTransactionsCardview;

  @NonNull
  public final ImageButton cardTransactionsExtraButton;

  @NonNull
  public final RadioButton defaultCardCheckbox;

  @NonNull
  public final TextView defaultCardCheckboxTv;

  /**
   * A Guideline is held as a field even though it draws nothing, so callers can read or move it
   * through this binding.
   */
  @NonNull
  public final Guideline guidelineMiddleVertical;

  @NonNull
  public final TextView persoCardTv;

  /**
   * Found by the id radio_default. It is a ConstraintLayout separate from the RadioButton
   * defaultCardCheckbox.
   */
  @NonNull
  public final ConstraintLayout radioDefault;

  /**
   * Typed as a plain View, so the layout may use any view class for void_space.
   */
  @NonNull
  public final View voidSpace;

  private ItemTransactionsCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardPageCustomLayout cardTransactionsCardview,
      @NonNull ImageButton cardTransactionsExtraButton,
      @NonNull RadioButton defaultCardCheckbox, @NonNull TextView defaultCardCheckboxTv,
      @NonNull Guideline guidelineMiddleVertical, @NonNull TextView persoCardTv,
      @NonNull ConstraintLayout radioDefault, @NonNull View voidSpace) {
    this.rootView = rootView;
    this.cardTransactionsCardview = cardTransactionsCardview;
    this.cardTransactionsExtraButton = cardTransactionsExtraButton;
    this.defaultCardCheckbox = defaultCardCheckbox;
    this.defaultCardCheckboxTv = defaultCardCheckboxTv;
    this.guidelineMiddleVertical = guidelineMiddleVertical;
    this.persoCardTv = persoCardTv;
    this.radioDefault = radioDefault;
    this.voidSpace = voidSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the flag check below, which then needs a non-null parent.
    // The parent still shapes the layout params during inflation.
    View root = inflater.inflate(R.layout.item_transactions_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this block. The first null breaks out, so no lookup after it runs.
    missingId: {
      // The lookup order sets which id is reported when several are missing: the first absent one
      // in this sequence wins.
      id = R.id.card_transactions_cardview;
      CardPageCustomLayout cardTransactionsCardview = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactionsCardview == null) {
        break missingId;
      }

      id = R.id.card_transactions_extra_button;
      ImageButton cardTransactionsExtraButton = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactionsExtraButton == null) {
        break missingId;
      }

      // For example, if only default_card_checkbox is absent, the first two lookups succeed. id is
      // then set to R.id.default_card_checkbox, the null check breaks, and the exception names
      // default_card_checkbox.
      id = R.id.default_card_checkbox;
      RadioButton defaultCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardCheckbox == null) {
        break missingId;
      }

      id = R.id.default_card_checkbox_tv;
      TextView defaultCardCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardCheckboxTv == null) {
        break missingId;
      }

      // A Guideline is a view within the constraint layout, so it is found by id like any other
      // child.
      id = R.id.guideline_middle_vertical;
      Guideline guidelineMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleVertical == null) {
        break missingId;
      }

      id = R.id.perso_card_tv;
      TextView persoCardTv = ViewBindings.findChildViewById(rootView, id);
      if (persoCardTv == null) {
        break missingId;
      }

      id = R.id.radio_default;
      ConstraintLayout radioDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioDefault == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all eight lookups returned
      // non-null.
      id = R.id.void_space;
      View voidSpace = ViewBindings.findChildViewById(rootView, id);
      if (voidSpace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new ItemTransactionsCardInfoBinding((ConstraintLayout) rootView,
          cardTransactionsCardview, cardTransactionsExtraButton, defaultCardCheckbox,
          defaultCardCheckboxTv, guidelineMiddleVertical, persoCardTv, radioDefault, voidSpace);
    }
    // The shared failure path. id holds whichever of the eight ids was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
