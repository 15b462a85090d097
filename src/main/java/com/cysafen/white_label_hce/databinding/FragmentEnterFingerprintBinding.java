/*
 * Binds the views of the fragment_enter_fingerprint layout to typed final fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up twelve required children by id in a fixed order, wraps the
 * included enrolment progress bar in its own ProgressbarEnrolmentBinding, and only then calls the
 * private constructor. A missing child stops the lookup at once and becomes a NullPointerException
 * naming that id, so an instance always holds every view.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEnterFingerprintBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activateButtonBiometric;

  @NonNull
  public final LinearLayout biometricSkip;

  @NonNull
  public final TextView biometricSkipTv;

  @NonNull
  public final ProgressBar cardLoaderBtn;

  @NonNull
  public final TextView confidentialCodeError;

  @NonNull
  public final LinearLayout confidentialCodeErrorLl;

  @NonNull
  public final TextView confidentialCodeRetry;

  @NonNull
  public final TextView confidentialCodeTitleTextView;

  /**
   * Holds a nested binding rather than a View: the included layout's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final ProgressbarEnrolmentBinding enrollFingerprintProgressBarInc;

  @NonNull
  public final TextView enrollOtpTitleTv;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final LinearLayout fingerprintLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentEnterFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activateButtonBiometric, @NonNull LinearLayout biometricSkip,
      @NonNull TextView biometricSkipTv, @NonNull ProgressBar cardLoaderBtn,
      @NonNull TextView confidentialCodeError, @NonNull LinearLayout confidentialCodeErrorLl,
      @NonNull TextView confidentialCodeRetry, @NonNull TextView confidentialCodeTitleTextView,
      @NonNull ProgressbarEnrolmentBinding enrollFingerprintProgressBarInc,
      @NonNull TextView enrollOtpTitleTv, @NonNull ImageView fingerprintImage,
      @NonNull LinearLayout fingerprintLayout) {
    this.rootView = rootView;
    this.activateButtonBiometric = activateButtonBiometric;
    this.biometricSkip = biometricSkip;
    this.biometricSkipTv = biometricSkipTv;
    this.cardLoaderBtn = cardLoaderBtn;
    this.confidentialCodeError = confidentialCodeError;
    this.confidentialCodeErrorLl = confidentialCodeErrorLl;
    this.confidentialCodeRetry = confidentialCodeRetry;
    this.confidentialCodeTitleTextView = confidentialCodeTitleTextView;
    this.enrollFingerprintProgressBarInc = enrollFingerprintProgressBarInc;
    this.enrollOtpTitleTv = enrollOtpTitleTv;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintLayout = fingerprintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.fragment_enter_fingerprint, parent, false);
    // A caller passing true must also pass a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterFingerprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so one error path below serves all twelve views.
    missingId: {
      id = R.id.activate_button_biometric;
      AppCompatButton activateButtonBiometric = ViewBindings.findChildViewById(rootView, id);
      if (activateButtonBiometric == null) {
        break missingId;
      }

      id = R.id.biometric_skip;
      LinearLayout biometricSkip = ViewBindings.findChildViewById(rootView, id);
      if (biometricSkip == null) {
        break missingId;
      }

      id = R.id.biometric_skip_tv;
      TextView biometricSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (biometricSkipTv == null) {
        break missingId;
      }

      id = R.id.card_loader_btn;
      ProgressBar cardLoaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardLoaderBtn == null) {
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

      id = R.id.confidential_code_retry;
      TextView confidentialCodeRetry = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeRetry == null) {
        break missingId;
      }

      id = R.id.confidential_code_title_text_view;
      TextView confidentialCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confidentialCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.enroll_fingerprint_progress_bar_inc;
      // The included layout is found as a plain View first, because its root's concrete type is
      // left to ProgressbarEnrolmentBinding.
      View enrollFingerprintProgressBarInc = ViewBindings.findChildViewById(rootView, id);
      if (enrollFingerprintProgressBarInc == null) {
        break missingId;
      }
      ProgressbarEnrolmentBinding binding_enrollFingerprintProgressBarInc = ProgressbarEnrolmentBinding.bind(enrollFingerprintProgressBarInc);

      id = R.id.enroll_otp_title_tv;
      TextView enrollOtpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollOtpTitleTv == null) {
        break missingId;
      }

      id = R.id.fingerprint_image;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_layout;
      LinearLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentEnterFingerprintBinding((ConstraintLayout) rootView,
          activateButtonBiometric, biometricSkip, biometricSkipTv, cardLoaderBtn,
          confidentialCodeError, confidentialCodeErrorLl, confidentialCodeRetry,
          confidentialCodeTitleTextView, binding_enrollFingerprintProgressBarInc, enrollOtpTitleTv,
          fingerprintImage, fingerprintLayout);
    }
    // For example, if every view up to biometric_skip_tv is found but card_loader_btn is absent,
    // id holds R.id.card_loader_btn and the message ends with its full resource name in
    // package:id/card_loader_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
