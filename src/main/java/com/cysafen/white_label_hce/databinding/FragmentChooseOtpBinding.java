/*
 * Gives typed access to the views of the fragment_choose_otp layout, so callers do not repeat id
 * lookups. Either inflate overload inflates the layout and hands its root to bind, or a caller can
 * call bind on a view that is already inflated. bind looks up eleven child views in a fixed order
 * inside a labeled block. It builds the binding only when every lookup returns a view, and
 * otherwise throws an exception naming the first id it could not find. An instance holds only
 * final view references and no other state.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

/**
 * Every field is non-null once the object exists, because the private constructor is reached only
 * after all lookups in bind have succeeded.
 */
public final class FragmentChooseOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseOtpMessageTv;

  @NonNull
  public final RecyclerView chooseOtpRv;

  @NonNull
  public final ProgressBar chooseOtpValidateProgressBar;

  @NonNull
  public final TextView enrollOtpTitleTv;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView otpPhoneNbr;

  @NonNull
  public final AppCompatButton receiveOtpCodeBtn;

  @NonNull
  public final TextView wrongNbrBtn;

  /**
   * The constructor is private, so bind is the only path that creates an instance; it stores each
   * argument as given and checks nothing itself.
   */
  private FragmentChooseOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseOtpMessageTv, @NonNull RecyclerView chooseOtpRv,
      @NonNull ProgressBar chooseOtpValidateProgressBar, @NonNull TextView enrollOtpTitleTv,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView otpPhoneNbr, @NonNull AppCompatButton receiveOtpCodeBtn,
      @NonNull TextView wrongNbrBtn) {
    this.rootView = rootView;
    this.chooseOtpMessageTv = chooseOtpMessageTv;
    this.chooseOtpRv = chooseOtpRv;
    this.chooseOtpValidateProgressBar = chooseOtpValidateProgressBar;
    this.enrollOtpTitleTv = enrollOtpTitleTv;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.otpPhoneNbr = otpPhoneNbr;
    this.receiveOtpCodeBtn = receiveOtpCodeBtn;
    this.wrongNbrBtn = wrongNbrBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument; the public fields are
    // children found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentChooseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters suit that container, but attachment is
    // always false here. When the inflater attaches, it returns the parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_choose_otp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the constructor, and id still holds the view
    // that was absent. For example, if otp_phone_nbr is absent, the first eight lookups succeed,
    // the ninth breaks, and the message names otp_phone_nbr.
    missingId: {
      id = R.id.choose_otp_message_tv;
      TextView chooseOtpMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpMessageTv == null) {
        break missingId;
      }

      id = R.id.choose_otp_rv;
      RecyclerView chooseOtpRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpRv == null) {
        break missingId;
      }

      id = R.id.choose_otp_validate_progress_bar;
      ProgressBar chooseOtpValidateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpValidateProgressBar == null) {
        break missingId;
      }

      id = R.id.enroll_otp_title_tv;
      TextView enrollOtpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollOtpTitleTv == null) {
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

      id = R.id.otp_phone_nbr;
      TextView otpPhoneNbr = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneNbr == null) {
        break missingId;
      }

      id = R.id.receive_otp_code_btn;
      AppCompatButton receiveOtpCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveOtpCodeBtn == null) {
        break missingId;
      }

      id = R.id.wrong_nbr_btn;
      TextView wrongNbrBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrongNbrBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, and only after all eleven lookups have passed.
      return new FragmentChooseOtpBinding((ConstraintLayout) rootView, chooseOtpMessageTv,
          chooseOtpRv, chooseOtpValidateProgressBar, enrollOtpTitleTv, guidelineEnd,
          guidelineMiddle, guidelineStart, guidelineTop, otpPhoneNbr, receiveOtpCodeBtn,
          wrongNbrBtn);
    }
    // This line is reached only through a break, so id is the one that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads either return a complete binding or throw, so callers never
    // see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
