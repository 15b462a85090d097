/*
 * Gives typed access to the fragment_enter_cvv layout's eight child views. These are a
 * ConstraintLayout around the button, a CVC input and its input layout, an image, a subtitle, a
 * toolbar, a validate button and a progress bar. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks the views up in a fixed order and builds the binding only
 * when all are found; otherwise it throws with the first absent id's resource name.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEnterCvvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from rootView, found by its own id; the cast at the end of
   * bind applies only to the root.
   */
  @NonNull
  public final ConstraintLayout buttonValidateCvvLayout;

  @NonNull
  public final TextInputEditText cvcEt;

  @NonNull
  public final TextInputLayout cvcInputLayout;

  @NonNull
  public final ImageView imgCvv;

  @NonNull
  public final TextView landingSubtitle;

  @NonNull
  public final Toolbar toolbarEnterCvv;

  @NonNull
  public final AppCompatButton validateCardBtn;

  @NonNull
  public final ProgressBar validateCardProgressBar;

  /**
   * Private, so only bind creates an instance, and only once all eight lookups have returned
   * views.
   */
  private FragmentEnterCvvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonValidateCvvLayout, @NonNull TextInputEditText cvcEt,
      @NonNull TextInputLayout cvcInputLayout, @NonNull ImageView imgCvv,
      @NonNull TextView landingSubtitle, @NonNull Toolbar toolbarEnterCvv,
      @NonNull AppCompatButton validateCardBtn, @NonNull ProgressBar validateCardProgressBar) {
    this.rootView = rootView;
    this.buttonValidateCvvLayout = buttonValidateCvvLayout;
    this.cvcEt = cvcEt;
    this.cvcInputLayout = cvcInputLayout;
    this.imgCvv = imgCvv;
    this.landingSubtitle = landingSubtitle;
    this.toolbarEnterCvv = toolbarEnterCvv;
    this.validateCardBtn = validateCardBtn;
    this.validateCardProgressBar = validateCardProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; all eight fields are views found
    // beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentEnterCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because attaching here would make the inflater return the
    // parent rather than the layout root that bind searches. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCvvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set. For example, if img_cvv is absent, the first
    // three lookups succeed and the exception names img_cvv.
    missingId: {
      id = R.id.button_validate_cvv_layout;
      ConstraintLayout buttonValidateCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateCvvLayout == null) {
        break missingId;
      }

      id = R.id.cvc_et;
      TextInputEditText cvcEt = ViewBindings.findChildViewById(rootView, id);
      if (cvcEt == null) {
        break missingId;
      }

      id = R.id.cvc_input_layout;
      TextInputLayout cvcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvcInputLayout == null) {
        break missingId;
      }

      id = R.id.img_cvv;
      ImageView imgCvv = ViewBindings.findChildViewById(rootView, id);
      if (imgCvv == null) {
        break missingId;
      }

      id = R.id.landing_subtitle;
      TextView landingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (landingSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_enter_cvv;
      Toolbar toolbarEnterCvv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnterCvv == null) {
        break missingId;
      }

      id = R.id.validate_card_btn;
      AppCompatButton validateCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (validateCardBtn == null) {
        break missingId;
      }

      id = R.id.validate_card_progress_bar;
      ProgressBar validateCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (validateCardProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and is reached only after every lookup
      // above has found its view.
      return new FragmentEnterCvvBinding((ConstraintLayout) rootView, buttonValidateCvvLayout,
          cvcEt, cvcInputLayout, imgCvv, landingSubtitle, toolbarEnterCvv, validateCardBtn,
          validateCardProgressBar);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
