/*
 * Binds the views of the PIN entry layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and callers with an already inflated root
 * can call bind directly. bind finds each required child by ID in a fixed order and wraps the
 * included sub-layouts in their own binding classes. It builds the object only once every lookup
 * has succeeded. The first missing ID stops it with a NullPointerException naming that resource.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind because the constructor is private, and each field holds a view
 * found under the root when bind ran.
 */
public final class FragmentEnterPinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageButton;

  @NonNull
  public final FlexboxLayout codeNumbersLl;

  @NonNull
  public final TextView confidentialCodeError;

  @NonNull
  public final LinearLayout confidentialCodeErrorLl;

  @NonNull
  public final LinearLayout confidentialCodeRedefineLl;

  @NonNull
  public final TextView confidentialCodeRetry;

  @NonNull
  public final TextView confidentialCodeTitleTv;

  /**
   * Not a view but the binding of an included layout, built by ProgressbarEnrolmentBinding.bind on
   * the child with this ID, so its inner views are reached through it.
   */
  @NonNull
  public final ProgressbarEnrolmentBinding enrollProgressBarInc;

  @NonNull
  public final TextView enterCodeTv;

  @NonNull
  public final Button forgottenPinCodeButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final FrameLayout numericPadFragmentContainer;

  /**
   * Each of the four digit boxes is an included layout wrapped in a DigitBoxBinding, from
   * pin_number_1 to pin_number_4.
   */
  @NonNull
  public final DigitBoxBinding pinNumber1;

  @NonNull
  public final DigitBoxBinding pinNumber2;

  @NonNull
  public final DigitBoxBinding pinNumber3;

  @NonNull
  public final DigitBoxBinding pinNumber4;

  @NonNull
  public final ConstraintLayout subContentContainer;

  @NonNull
  public final AppCompatButton validatePinBtn;

  /**
   * Private so that every instance comes from bind, where each argument has already been found and
   * null-checked.
   */
  private FragmentEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageButton, @NonNull FlexboxLayout codeNumbersLl,
      @NonNull TextView confidentialCodeError, @NonNull LinearLayout confidentialCodeErrorLl,
      @NonNull LinearLayout confidentialCodeRedefineLl, @NonNull TextView confidentialCodeRetry,
      @NonNull TextView confidentialCodeTitleTv,
      @NonNull ProgressbarEnrolmentBinding enrollProgressBarInc, @NonNull TextView enterCodeTv,
      @NonNull Button forgottenPinCodeButton, @NonNull ProgressBar loadingProgressBar,
      @NonNull ConstraintLayout mainContentContainer,
      @NonNull FrameLayout numericPadFragmentContainer, @NonNull DigitBoxBinding pinNumber1,
      @NonNull DigitBoxBinding pinNumber2, @NonNull DigitBoxBinding pinNumber3,
      @NonNull DigitBoxBinding pinNumber4, @NonNull ConstraintLayout subContentContainer,
      @NonNull AppCompatButton validatePinBtn) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.codeNumbersLl = codeNumbersLl;
    this.confidentialCodeError = confidentialCodeError;
    this.confidentialCodeErrorLl = confidentialCodeErrorLl;
    this.confidentialCodeRedefineLl = confidentialCodeRedefineLl;
    this.confidentialCodeRetry = confidentialCodeRetry;
    this.confidentialCodeTitleTv = confidentialCodeTitleTv;
    this.enrollProgressBarInc = enrollProgressBarInc;
    this.enterCodeTv = enterCodeTv;
    this.forgottenPinCodeButton = forgottenPinCodeButton;
    this.loadingProgressBar = loadingProgressBar;
    this.mainContentContainer = mainContentContainer;
    this.numericPadFragmentContainer = numericPadFragmentContainer;
    this.pinNumber1 = pinNumber1;
    this.pinNumber2 = pinNumber2;
    this.pinNumber3 = pinNumber3;
    this.pinNumber4 = pinNumber4;
    this.subContentContainer = subContentContainer;
    this.validatePinBtn = validatePinBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the layout's own type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout attributes that depend on a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching so that it returns the layout root rather than
    // the parent. The parent is still passed so the root receives layout parameters suited to it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    // Each lookup sets id before searching, so on a break id names the first missing view in this
    // order. For example, if only code_numbers_ll is absent, back_image_button passes and the
    // message names code_numbers_ll.
    missingId: {
      id = R.id.back_image_button;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has this ID.
      ImageView backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.code_numbers_ll;
      FlexboxLayout codeNumbersLl = ViewBindings.findChildViewById(rootView, id);
      if (codeNumbersLl == null) {
        break missingId;
      }

      id = R.id.confidential_code_error;
      TextView confidentialCodeError = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeError == null) {
        break missingId;
      }

      id = R.id.confidential_code_error_ll;
      LinearLayout confidentialCodeErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeErrorLl == null) {
        break missingId;
      }

      id = R.id.confidential_code_redefine_ll;
      LinearLayout confidentialCodeRedefineLl = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeRedefineLl == null) {
        break missingId;
      }

      id = R.id.confidential_code_retry;
      TextView confidentialCodeRetry = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeRetry == null) {
        break missingId;
      }

      id = R.id.confidential_code_title_tv;
      TextView confidentialCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.enroll_progress_bar_inc;
      View enrollProgressBarInc = ViewBindings.findChildViewById(rootView, id);
      if (enrollProgressBarInc == null) {
        break missingId;
      }
      // The inner views of the included progress layout are checked by
      // ProgressbarEnrolmentBinding.bind, not by the lookups in this block.
      ProgressbarEnrolmentBinding binding_enrollProgressBarInc = ProgressbarEnrolmentBinding.bind(enrollProgressBarInc);

      id = R.id.enter_code_tv;
      TextView enterCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTv == null) {
        break missingId;
      }

      id = R.id.forgotten_pin_code_button;
      Button forgottenPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPinCodeButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      ConstraintLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.numeric_pad_fragment_container;
      FrameLayout numericPadFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (numericPadFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pin_number_1;
      View pinNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (pinNumber1 == null) {
        break missingId;
      }
      // The digit boxes are found and bound one at a time. If pin_number_3 is missing, the first
      // two bindings are already built and are simply dropped when the break happens.
      DigitBoxBinding binding_pinNumber1 = DigitBoxBinding.bind(pinNumber1);

      id = R.id.pin_number_2;
      View pinNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (pinNumber2 == null) {
        break missingId;
      }
      DigitBoxBinding binding_pinNumber2 = DigitBoxBinding.bind(pinNumber2);

      id = R.id.pin_number_3;
      View pinNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (pinNumber3 == null) {
        break missingId;
      }
      DigitBoxBinding binding_pinNumber3 = DigitBoxBinding.bind(pinNumber3);

      id = R.id.pin_number_4;
      View pinNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (pinNumber4 == null) {
        break missingId;
      }
      DigitBoxBinding binding_pinNumber4 = DigitBoxBinding.bind(pinNumber4);

      id = R.id.sub_content_container;
      ConstraintLayout subContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContentContainer == null) {
        break missingId;
      }

      id = R.id.validate_pin_btn;
      AppCompatButton validatePinBtn = ViewBindings.findChildViewById(rootView, id);
      if (validatePinBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentEnterPinBinding((ConstraintLayout) rootView, backImageButton, codeNumbersLl,
          confidentialCodeError, confidentialCodeErrorLl, confidentialCodeRedefineLl,
          confidentialCodeRetry, confidentialCodeTitleTv, binding_enrollProgressBarInc, enterCodeTv,
          forgottenPinCodeButton, loadingProgressBar, mainContentContainer,
          numericPadFragmentContainer, binding_pinNumber1, binding_pinNumber2, binding_pinNumber3,
          binding_pinNumber4, subContentContainer, validatePinBtn);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
