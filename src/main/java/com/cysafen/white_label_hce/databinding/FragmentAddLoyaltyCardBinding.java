/*
 * Binds the fragment_add_loyalty_card layout: a ConstraintLayout root with two TextViews, a
 * TextInputLayout, a MaterialAutoCompleteTextView and a Toolbar. bind finds the five children in
 * order and returns a binding only when all exist; otherwise it throws a NullPointerException
 * carrying the first missing id's resource name. Both inflate overloads end in bind.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAddFromCamera;

  @NonNull
  public final TextView buttonAddFromCameraHint;

  @NonNull
  public final TextInputLayout inputSearch;

  @NonNull
  public final MaterialAutoCompleteTextView inputSearchField;

  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * Reachable only through bind, so each field here refers to a view that was found under the
   * root.
   */
  private FragmentAddLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAddFromCamera, @NonNull TextView buttonAddFromCameraHint,
      @NonNull TextInputLayout inputSearch,
      @NonNull MaterialAutoCompleteTextView inputSearchField,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.buttonAddFromCamera = buttonAddFromCamera;
    this.buttonAddFromCameraHint = buttonAddFromCameraHint;
    this.inputSearch = inputSearch;
    this.inputSearchField = inputSearchField;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only sets layout params, and the addView
    // below does the attaching, failing on a null parent.
    View root = inflater.inflate(R.layout.fragment_add_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this block with id holding the failing R.id value; for
    // example, if input_search_field is missing, the three earlier lookups pass, toolbar_settings
    // is never looked up, and the message names input_search_field.
    missingId: {
      id = R.id.button_add_from_camera;
      TextView buttonAddFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFromCamera == null) {
        break missingId;
      }

      id = R.id.button_add_from_camera_hint;
      TextView buttonAddFromCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFromCameraHint == null) {
        break missingId;
      }

      id = R.id.input_search;
      TextInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.input_search_field;
      // The found view is cast to MaterialAutoCompleteTextView on assignment; a different view
      // class under this id fails with ClassCastException rather than the missing-id error.
      MaterialAutoCompleteTextView inputSearchField = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchField == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five child lookups have
      // succeeded.
      return new FragmentAddLoyaltyCardBinding((ConstraintLayout) rootView, buttonAddFromCamera,
          buttonAddFromCameraHint, inputSearch, inputSearchField, toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
