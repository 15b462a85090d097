/*
 * Gives typed access to the dark numeric pad layout: the layout resource is inflated into a view
 * tree, and bind then collects the ten digit buttons and the delete button from it. The root
 * TableLayout serves as both the binding root and numbersPadTable, so those two fields hold the
 * same object. Callers either inflate through one of the inflate methods or call bind on a view
 * that is already inflated. Both paths end in bind, which throws instead of returning a partly
 * filled binding, and the object keeps only final view references with no other state.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded;
 * no field is null once an instance exists.
 */
public final class FragmentNumericPadDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same TableLayout object as numbersPadTable.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Taken from the root by a cast rather than a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final TableLayout numbersPadTable;

  @NonNull
  public final AppCompatButton padButton0;

  @NonNull
  public final AppCompatButton padButton1;

  @NonNull
  public final AppCompatButton padButton2;

  @NonNull
  public final AppCompatButton padButton3;

  @NonNull
  public final AppCompatButton padButton4;

  @NonNull
  public final AppCompatButton padButton5;

  @NonNull
  public final AppCompatButton padButton6;

  @NonNull
  public final AppCompatButton padButton7;

  @NonNull
  public final AppCompatButton padButton8;

  @NonNull
  public final AppCompatButton padButton9;

  /**
   * Typed as ImageButton, unlike the digit keys; a layout that puts another widget type under this
   * ID fails with a ClassCastException when bind assigns the result.
   */
  @NonNull
  public final ImageButton padButtonDelete;

  private FragmentNumericPadDarkBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout numbersPadTable, @NonNull AppCompatButton padButton0,
      @NonNull AppCompatButton padButton1, @NonNull AppCompatButton padButton2,
      @NonNull AppCompatButton padButton3, @NonNull AppCompatButton padButton4,
      @NonNull AppCompatButton padButton5, @NonNull AppCompatButton padButton6,
      @NonNull AppCompatButton padButton7, @NonNull AppCompatButton padButton8,
      @NonNull AppCompatButton padButton9, @NonNull ImageButton padButtonDelete) {
    this.rootView = rootView;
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
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumericPadDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached, and no parent LayoutParams are created for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumericPadDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams matching it, but attachment is left to
    // the explicit addView below, so inflation and attaching stay separate steps.
    View root = inflater.inflate(R.layout.fragment_numeric_pad_dark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumericPadDarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    TableLayout numbersPadTable = (TableLayout) rootView;

    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that failed; for example, if pad_button_3 is absent, the buttons 0 to 2
    // already found are dropped and the message names pad_button_3.
    missingId: {
      id = R.id.pad_button_0;
      AppCompatButton padButton0 = ViewBindings.findChildViewById(rootView, id);
      if (padButton0 == null) {
        break missingId;
      }

      id = R.id.pad_button_1;
      AppCompatButton padButton1 = ViewBindings.findChildViewById(rootView, id);
      if (padButton1 == null) {
        break missingId;
      }

      id = R.id.pad_button_2;
      AppCompatButton padButton2 = ViewBindings.findChildViewById(rootView, id);
      if (padButton2 == null) {
        break missingId;
      }

      id = R.id.pad_button_3;
      AppCompatButton padButton3 = ViewBindings.findChildViewById(rootView, id);
      if (padButton3 == null) {
        break missingId;
      }

      id = R.id.pad_button_4;
      AppCompatButton padButton4 = ViewBindings.findChildViewById(rootView, id);
      if (padButton4 == null) {
        break missingId;
      }

      id = R.id.pad_button_5;
      AppCompatButton padButton5 = ViewBindings.findChildViewById(rootView, id);
      if (padButton5 == null) {
        break missingId;
      }

      id = R.id.pad_button_6;
      AppCompatButton padButton6 = ViewBindings.findChildViewById(rootView, id);
      if (padButton6 == null) {
        break missingId;
      }

      id = R.id.pad_button_7;
      AppCompatButton padButton7 = ViewBindings.findChildViewById(rootView, id);
      if (padButton7 == null) {
        break missingId;
      }

      id = R.id.pad_button_8;
      AppCompatButton padButton8 = ViewBindings.findChildViewById(rootView, id);
      if (padButton8 == null) {
        break missingId;
      }

      id = R.id.pad_button_9;
      AppCompatButton padButton9 = ViewBindings.findChildViewById(rootView, id);
      if (padButton9 == null) {
        break missingId;
      }

      id = R.id.pad_button_delete;
      ImageButton padButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (padButtonDelete == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned a view.
      return new FragmentNumericPadDarkBinding((TableLayout) rootView, numbersPadTable, padButton0,
          padButton1, padButton2, padButton3, padButton4, padButton5, padButton6, padButton7,
          padButton8, padButton9, padButtonDelete);
    }
    // getResourceName turns the integer ID into its full resource name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
