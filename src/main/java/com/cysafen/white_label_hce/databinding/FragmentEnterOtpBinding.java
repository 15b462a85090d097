/*
 * Binds the views of the fragment_enter_otp layout to typed final fields for a screen with six
 * digit boxes, a frame container, a toolbar, layout guidelines and error and progress views. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up twenty-one
 * required children by id in declaration order. Each of the seven included layouts (one enrolment
 * progress bar and six digit boxes) is first found as a plain View and then wrapped in its own
 * nested binding. The first missing id stops the lookup and becomes a NullPointerException naming
 * it, so an instance always holds every view.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentEnterOtpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout codeNumbersLl;

  @NonNull
  public final TextView confidentialCodeError;

  @NonNull
  public final LinearLayout confidentialCodeErrorLl;

  @NonNull
  public final LinearLayout confidentialCodeRedefineLl;

  @NonNull
  public final TextView confidentialCodeRetry;

  /**
   * Nested binding for the included enrolment progress layout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final ProgressbarEnrolmentBinding enrollProgressBarInc;

  @NonNull
  public final TextView enterCodeTv;

  /**
   * The five Guideline fields are positioning aids inside the ConstraintLayout: they draw nothing
   * and are bound so their positions can be read or changed in code.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * A plain FrameLayout; this binding puts nothing inside it, so whatever it shows is added by
   * other code.
   */
  @NonNull
  public final FrameLayout numericPadFragmentContainer;

  /**
   * otpNumber1 to otpNumber6 are bound from ids otp_number_1 to otp_number_6 in that order, so the
   * field's digit matches its box's position in the layout ids.
   */
  @NonNull
  public final DigitBoxBinding otpNumber1;

  @NonNull
  public final DigitBoxBinding otpNumber2;

  @NonNull
  public final DigitBoxBinding otpNumber3;

  @NonNull
  public final DigitBoxBinding otpNumber4;

  @NonNull
  public final DigitBoxBinding otpNumber5;

  @NonNull
  public final DigitBoxBinding otpNumber6;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout must use that class rather than the
   * platform android.widget.Toolbar for the cast in bind to hold.
   */
  @NonNull
  public final Toolbar toolbarEnterOtp;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all
   * twenty-one lookups have succeeded.
   */
  private FragmentEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout codeNumbersLl, @NonNull TextView confidentialCodeError,
      @NonNull LinearLayout confidentialCodeErrorLl,
      @NonNull LinearLayout confidentialCodeRedefineLl, @NonNull TextView confidentialCodeRetry,
      @NonNull ProgressbarEnrolmentBinding enrollProgressBarInc, @NonNull TextView enterCodeTv,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ProgressBar loadingProgressBar,
      @NonNull FrameLayout numericPadFragmentContainer, @NonNull DigitBoxBinding otpNumber1,
      @NonNull DigitBoxBinding otpNumber2, @NonNull DigitBoxBinding otpNumber3,
      @NonNull DigitBoxBinding otpNumber4, @NonNull DigitBoxBinding otpNumber5,
      @NonNull DigitBoxBinding otpNumber6, @NonNull Toolbar toolbarEnterOtp) {
    this.rootView = rootView;
    this.codeNumbersLl = codeNumbersLl;
    this.confidentialCodeError = confidentialCodeError;
    this.confidentialCodeErrorLl = confidentialCodeErrorLl;
    this.confidentialCodeRedefineLl = confidentialCodeRedefineLl;
    this.confidentialCodeRetry = confidentialCodeRetry;
    this.enrollProgressBarInc = enrollProgressBarInc;
    this.enterCodeTv = enterCodeTv;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.loadingProgressBar = loadingProgressBar;
    this.numericPadFragmentContainer = numericPadFragmentContainer;
    this.otpNumber1 = otpNumber1;
    this.otpNumber2 = otpNumber2;
    this.otpNumber3 = otpNumber3;
    this.otpNumber4 = otpNumber4;
    this.otpNumber5 = otpNumber5;
    this.otpNumber6 = otpNumber6;
    this.toolbarEnterOtp = toolbarEnterOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attach is always false here, and adding to
    // the parent happens in the next step.
    View root = inflater.inflate(R.layout.fragment_enter_otp, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that was
    // not found, giving one shared error path for all twenty-one views.
    missingId: {
      id = R.id.code_numbers_ll;
      LinearLayout codeNumbersLl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.enroll_progress_bar_inc;
      // Found as a plain View because the included layout's root type is handled by
      // ProgressbarEnrolmentBinding.bind, not here.
      View enrollProgressBarInc = ViewBindings.findChildViewById(rootView, id);
      if (enrollProgressBarInc == null) {
        break missingId;
      }
      ProgressbarEnrolmentBinding binding_enrollProgressBarInc = ProgressbarEnrolmentBinding.bind(enrollProgressBarInc);

      id = R.id.enter_code_tv;
      TextView enterCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTv == null) {
        break missingId;
      }

      // The guideline lookups are required like every other view: a layout without any one of the
      // five fails to bind even though none of them is visible.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.numeric_pad_fragment_container;
      FrameLayout numericPadFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (numericPadFragmentContainer == null) {
        break missingId;
      }

      id = R.id.otp_number_1;
      // Each digit box is an included layout, found as a View and then wrapped by
      // DigitBoxBinding.bind; the same two steps repeat for all six boxes.
      View otpNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber1 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber1 = DigitBoxBinding.bind(otpNumber1);

      id = R.id.otp_number_2;
      View otpNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber2 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber2 = DigitBoxBinding.bind(otpNumber2);

      id = R.id.otp_number_3;
      View otpNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber3 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber3 = DigitBoxBinding.bind(otpNumber3);

      id = R.id.otp_number_4;
      View otpNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber4 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber4 = DigitBoxBinding.bind(otpNumber4);

      id = R.id.otp_number_5;
      View otpNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber5 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber5 = DigitBoxBinding.bind(otpNumber5);

      id = R.id.otp_number_6;
      View otpNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber6 == null) {
        break missingId;
      }
      DigitBoxBinding binding_otpNumber6 = DigitBoxBinding.bind(otpNumber6);

      id = R.id.toolbar_enter_otp;
      // Last lookup; reaching the check below means the first twenty lookups all succeeded.
      Toolbar toolbarEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnterOtp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentEnterOtpBinding((ConstraintLayout) rootView, codeNumbersLl,
          confidentialCodeError, confidentialCodeErrorLl, confidentialCodeRedefineLl,
          confidentialCodeRetry, binding_enrollProgressBarInc, enterCodeTv, guidelineBottom,
          guidelineEnd, guidelineMiddle, guidelineStart, guidelineTop, loadingProgressBar,
          numericPadFragmentContainer, binding_otpNumber1, binding_otpNumber2, binding_otpNumber3,
          binding_otpNumber4, binding_otpNumber5, binding_otpNumber6, toolbarEnterOtp);
    }
    // For example, if the first four digit boxes are found but otp_number_5 is absent, id holds
    // R.id.otp_number_5 and the message ends with its full name in package:id/otp_number_5 form;
    // later views such as the toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
