/*
 * Holds typed references to the views of the bottom_sheet_loyalty layout, whose root must be a
 * ConstraintLayout, so callers reach each view through a field. Both inflate overloads build the
 * view tree from that layout and pass its own root to bind. bind looks up every child by ID in a
 * fixed order and uses the root itself for loyaltyBottomSheet. It then either calls the private
 * constructor with all of them or throws a NullPointerException naming the first ID it could not
 * find. The resulting object is immutable because every field is final and set once by that
 * constructor.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetLoyaltyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as loyaltyBottomSheet because both come from casting that one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before reaching
   * the constructor if any lookup fails.
   */
  @NonNull
  public final CardView addLoyaltyBtn;

  @NonNull
  public final TextView addNote;

  /**
   * The horizontal and vertical image, layout and text fields are separate views; nothing in this
   * class links or toggles them, so any switching between the pairs is left to the caller.
   */
  @NonNull
  public final ImageView bitmapCodeHorizontal;

  @NonNull
  public final ImageView bitmapCodeVertical;

  @NonNull
  public final LinearLayout bitmapLayoutHorizontal;

  @NonNull
  public final LinearLayout bitmapLayoutVertical;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RecyclerView cardsListRv;

  @NonNull
  public final NestedScrollView cardsScrollview;

  @NonNull
  public final ConstraintLayout contentDetailCard;

  @NonNull
  public final ConstraintLayout contentListCards;

  /**
   * Guideline is a ConstraintLayout helper view; these three are looked up like any other child
   * and make bind fail if absent from the layout.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView hintAddLoyalty;

  @NonNull
  public final TextView horizontalTextCode;

  /**
   * Not found by ID but taken from the root itself, so this is the very view returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout loyaltyBottomSheet;

  @NonNull
  public final ImageButton rotateBtn;

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout subContentContainer;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView verticalTextCode;

  @NonNull
  public final View viewBar;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; it only stores references.
   */
  private BottomSheetLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addLoyaltyBtn, @NonNull TextView addNote,
      @NonNull ImageView bitmapCodeHorizontal, @NonNull ImageView bitmapCodeVertical,
      @NonNull LinearLayout bitmapLayoutHorizontal, @NonNull LinearLayout bitmapLayoutVertical,
      @NonNull MaterialButton btnCancel, @NonNull RecyclerView cardsListRv,
      @NonNull NestedScrollView cardsScrollview, @NonNull ConstraintLayout contentDetailCard,
      @NonNull ConstraintLayout contentListCards, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitle,
      @NonNull TextView hintAddLoyalty, @NonNull TextView horizontalTextCode,
      @NonNull ConstraintLayout loyaltyBottomSheet, @NonNull ImageButton rotateBtn,
      @NonNull View shadow, @NonNull ConstraintLayout subContentContainer,
      @NonNull TextView textNote, @NonNull TextView verticalTextCode, @NonNull View viewBar) {
    this.rootView = rootView;
    this.addLoyaltyBtn = addLoyaltyBtn;
    this.addNote = addNote;
    this.bitmapCodeHorizontal = bitmapCodeHorizontal;
    this.bitmapCodeVertical = bitmapCodeVertical;
    this.bitmapLayoutHorizontal = bitmapLayoutHorizontal;
    this.bitmapLayoutVertical = bitmapLayoutVertical;
    this.btnCancel = btnCancel;
    this.cardsListRv = cardsListRv;
    this.cardsScrollview = cardsScrollview;
    this.contentDetailCard = contentDetailCard;
    this.contentListCards = contentListCards;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.headerTitle = headerTitle;
    this.hintAddLoyalty = hintAddLoyalty;
    this.horizontalTextCode = horizontalTextCode;
    this.loyaltyBottomSheet = loyaltyBottomSheet;
    this.rotateBtn = rotateBtn;
    this.shadow = shadow;
    this.subContentContainer = subContentContainer;
    this.textNote = textNote;
    this.verticalTextCode = verticalTextCode;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: with a null parent the inflater has no parent to build layout params from,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from the parent without
    // attaching; with true it would return the parent instead of this layout's root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child and stops at the first one absent; a root that is not a
   * ConstraintLayout fails with ClassCastException at one of the casts.
   */
  @NonNull
  public static BottomSheetLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the return inside and falling
    // through to the exception below; id keeps the ID of the last lookup tried.
    missingId: {
      // id is set before each lookup so the error path can report which one failed;
      // ViewBindings.findChildViewById returns null when no descendant has the ID.
      id = R.id.add_loyalty_btn;
      CardView addLoyaltyBtn = ViewBindings.findChildViewById(rootView, id);
      // Example: if add_loyalty_btn is missing, the break leaves id equal to R.id.add_loyalty_btn
      // and no later lookup runs, so the message names that view.
      if (addLoyaltyBtn == null) {
        break missingId;
      }

      id = R.id.add_note;
      TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.bitmap_code_horizontal;
      ImageView bitmapCodeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bitmapCodeHorizontal == null) {
        break missingId;
      }

      id = R.id.bitmap_code_vertical;
      ImageView bitmapCodeVertical = ViewBindings.findChildViewById(rootView, id);
      if (bitmapCodeVertical == null) {
        break missingId;
      }

      id = R.id.bitmap_layout_horizontal;
      LinearLayout bitmapLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bitmapLayoutHorizontal == null) {
        break missingId;
      }

      id = R.id.bitmap_layout_vertical;
      LinearLayout bitmapLayoutVertical = ViewBindings.findChildViewById(rootView, id);
      if (bitmapLayoutVertical == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cards_list_rv;
      RecyclerView cardsListRv = ViewBindings.findChildViewById(rootView, id);
      if (cardsListRv == null) {
        break missingId;
      }

      id = R.id.cards_scrollview;
      NestedScrollView cardsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cardsScrollview == null) {
        break missingId;
      }

      id = R.id.content_detail_card;
      ConstraintLayout contentDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailCard == null) {
        break missingId;
      }

      id = R.id.content_list_cards;
      ConstraintLayout contentListCards = ViewBindings.findChildViewById(rootView, id);
      if (contentListCards == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hint_add_loyalty;
      TextView hintAddLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (hintAddLoyalty == null) {
        break missingId;
      }

      id = R.id.horizontal_text_code;
      TextView horizontalTextCode = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTextCode == null) {
        break missingId;
      }

      // The cast sits between lookups with no null check, so a root of another type throws
      // ClassCastException here even when every lookup before it succeeded.
      ConstraintLayout loyaltyBottomSheet = (ConstraintLayout) rootView;

      id = R.id.rotate_btn;
      ImageButton rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.shadow;
      // shadow and viewBar are typed as plain View, so their fields offer only View methods.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sub_content_container;
      ConstraintLayout subContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContentContainer == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.vertical_text_code;
      TextView verticalTextCode = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextCode == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      // Last check: reaching the line after it means every lookup returned a view.
      if (viewBar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the binding holds the root under two
      // names, rootView and loyaltyBottomSheet.
      return new BottomSheetLoyaltyBinding((ConstraintLayout) rootView, addLoyaltyBtn, addNote,
          bitmapCodeHorizontal, bitmapCodeVertical, bitmapLayoutHorizontal, bitmapLayoutVertical,
          btnCancel, cardsListRv, cardsScrollview, contentDetailCard, contentListCards,
          guidelineEnd, guidelineMiddle, guidelineStart, header, headerTitle, hintAddLoyalty,
          horizontalTextCode, loyaltyBottomSheet, rotateBtn, shadow, subContentContainer, textNote,
          verticalTextCode, viewBar);
    }
    // Converts the numeric ID left in id into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the @NonNull result of bind holds; the message carries
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
