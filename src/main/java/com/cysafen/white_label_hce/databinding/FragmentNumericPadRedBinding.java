/*
 * Gives typed access to the red numeric pad layout, whose root is a FlexboxLayout and whose keys
 * are all SquareCellButton views. These include the ten digits, the delete key and an extra
 * noPadButton. Inflation always ends in bind, which looks up the twelve children in a fixed order,
 * starting with noPadButton, and throws on the first one that is absent. The root FlexboxLayout is
 * exposed both through getRoot and as numbersPadTable, so those two refer to the same object. Each
 * finished binding holds only final references and is never partly filled.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.utils.SquareCellButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Because the constructor is private, a binding exists only after bind has found every required
 * view.
 */
public final class FragmentNumericPadRedBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to numbersPadTable.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Required like the digit keys: a layout without no_pad_button fails in bind, and this is the
   * first ID checked.
   */
  @NonNull
  public final SquareCellButton noPadButton;

  /**
   * Obtained by casting the root, not by a child lookup.
   */
  @NonNull
  public final FlexboxLayout numbersPadTable;

  @NonNull
  public final SquareCellButton padButton0;

  @NonNull
  public final SquareCellButton padButton1;

  @NonNull
  public final SquareCellButton padButton2;

  @NonNull
  public final SquareCellButton padButton3;

  @NonNull
  public final SquareCellButton padButton4;

  @NonNull
  public final SquareCellButton padButton5;

  @NonNull
  public final SquareCellButton padButton6;

  @NonNull
  public final SquareCellButton padButton7;

  @NonNull
  public final SquareCellButton padButton8;

  @NonNull
  public final SquareCellButton padButton9;

  /**
   * Shares the SquareCellButton type with the digit keys, so all twelve keys can be handled
   * through the same type.
   */
  @NonNull
  public final SquareCellButton padButtonDelete;

  private FragmentNumericPadRedBinding(@NonNull FlexboxLayout rootView,
      @NonNull SquareCellButton noPadButton, @NonNull FlexboxLayout numbersPadTable,
      @NonNull SquareCellButton padButton0, @NonNull SquareCellButton padButton1,
      @NonNull SquareCellButton padButton2, @NonNull SquareCellButton padButton3,
      @NonNull SquareCellButton padButton4, @NonNull SquareCellButton padButton5,
      @NonNull SquareCellButton padButton6, @NonNull SquareCellButton padButton7,
      @NonNull SquareCellButton padButton8, @NonNull SquareCellButton padButton9,
      @NonNull SquareCellButton padButtonDelete) {
    this.rootView = rootView;
    this.noPadButton = noPadButton;
    this.numbersPadTable = numbersPadTable;
    this.padButton0 = padButton0;
    this.padButton1 = padButton1;
    this.padButton2 = padButton2;
    this.padButton3 = padButton3;
    this.padButton4 = padButton4;
    this.padButton5 = padButton5;
    this.padButton6 = padButton6;
    this.padButton7 = padButton7;
    this.padButton8 = padButton8;
    this.padButton9 = padButton9;
    this.padButtonDelete = padButtonDelete;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumericPadRedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is left unattached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumericPadRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while the false flag leaves attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_numeric_pad_red, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumericPadRedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw with id set to the failed lookup; for example, if
    // pad_button_7 is missing, id is R.id.pad_button_7 and the eight keys found so far are
    // discarded.
    missingId: {
      id = R.id.no_pad_button;
      SquareCellButton noPadButton = ViewBindings.findChildViewById(rootView, id);
      if (noPadButton == null) {
        break missingId;
      }

      // The cast comes after the no_pad_button lookup, so a root of the wrong type that also lacks
      // that child is reported as a missing ID rather than as a ClassCastException.
      FlexboxLayout numbersPadTable = (FlexboxLayout) rootView;

      id = R.id.pad_button_0;
      SquareCellButton padButton0 = ViewBindings.findChildViewById(rootView, id);
      if (padButton0 == null) {
        break missingId;
      }

      id = R.id.pad_button_1;
      SquareCellButton padButton1 = ViewBindings.findChildViewById(rootView, id);
      if (padButton1 == null) {
        break missingId;
      }

      id = R.id.pad_button_2;
      SquareCellButton padButton2 = ViewBindings.findChildViewById(rootView, id);
      if (padButton2 == null) {
        break missingId;
      }

      id = R.id.pad_button_3;
      SquareCellButton padButton3 = ViewBindings.findChildViewById(rootView, id);
      if (padButton3 == null) {
        break missingId;
      }

      id = R.id.pad_button_4;
      SquareCellButton padButton4 = ViewBindings.findChildViewById(rootView, id);
      if (padButton4 == null) {
        break missingId;
      }

      id = R.id.pad_button_5;
      SquareCellButton padButton5 = ViewBindings.findChildViewById(rootView, id);
      if (padButton5 == null) {
        break missingId;
      }

      id = R.id.pad_button_6;
      SquareCellButton padButton6 = ViewBindings.findChildViewById(rootView, id);
      if (padButton6 == null) {
        break missingId;
      }

      id = R.id.pad_button_7;
      SquareCellButton padButton7 = ViewBindings.findChildViewById(rootView, id);
      if (padButton7 == null) {
        break missingId;
      }

      id = R.id.pad_button_8;
      SquareCellButton padButton8 = ViewBindings.findChildViewById(rootView, id);
      if (padButton8 == null) {
        break missingId;
      }

      id = R.id.pad_button_9;
      SquareCellButton padButton9 = ViewBindings.findChildViewById(rootView, id);
      if (padButton9 == null) {
        break missingId;
      }

      id = R.id.pad_button_delete;
      SquareCellButton padButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (padButtonDelete == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again here, which yields
      // the same object as numbersPadTable.
      return new FragmentNumericPadRedBinding((FlexboxLayout) rootView, noPadButton,
          numbersPadTable, padButton0, padButton1, padButton2, padButton3, padButton4, padButton5,
          padButton6, padButton7, padButton8, padButton9, padButtonDelete);
    }
    // Converts the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
