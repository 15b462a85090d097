/*
 * Binds the views of the payment PIN verification layout to typed fields, among them four image
 * views and a container for a numeric pad. Both inflate methods end in bind, which finds each
 * required child by ID in a fixed order. It constructs the object only when all of them are
 * present. The first missing one ends in a NullPointerException naming its resource. Unlike the
 * others, enterPinVerificationFragment is not looked up but is the root itself, so this binding
 * holds the root under two names.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentEnterPinVerificationBinding implements ViewBinding {
  /**
   * Same object as enterPinVerificationFragment; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelEnterPaymentPin;

  @NonNull
  public final ConstraintLayout clickableCancelEnterPaymentPin;

  @NonNull
  public final ConstraintLayout clickableForgetPasswordEnterPaymentPin;

  /**
   * Holds the root view rather than a child, set in bind from the cast of rootView without any
   * lookup.
   */
  @NonNull
  public final ConstraintLayout enterPinVerificationFragment;

  @NonNull
  public final LinearLayout fallbackSolutionEnterPaymentPin;

  @NonNull
  public final TextView forgetPasswordEnterPaymentPin;

  /**
   * The four ImageView fields are separate children with their own IDs. bind checks them in the
   * order four, one, three, two, so that is the order in which a missing one is reported.
   */
  @NonNull
  public final ImageView fourRoundedEnterPaymentPin;

  @NonNull
  public final LinearLayout linearRoundedEnterPaymentPin;

  /**
   * bind only checks that this container exists; its contents are not inspected.
   */
  @NonNull
  public final FrameLayout numericPadFragmentContainer;

  @NonNull
  public final ImageView oneRoundedEnterPaymentPin;

  @NonNull
  public final ImageView threeRoundedEnterPaymentPin;

  @NonNull
  public final TextView titleEnterPaymentPin;

  @NonNull
  public final ImageView twoRoundedEnterPaymentPin;

  /**
   * Private so instances come only from bind, where every argument has been null-checked or is the
   * root.
   */
  private FragmentEnterPinVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelEnterPaymentPin,
      @NonNull ConstraintLayout clickableCancelEnterPaymentPin,
      @NonNull ConstraintLayout clickableForgetPasswordEnterPaymentPin,
      @NonNull ConstraintLayout enterPinVerificationFragment,
      @NonNull LinearLayout fallbackSolutionEnterPaymentPin,
      @NonNull TextView forgetPasswordEnterPaymentPin, @NonNull ImageView fourRoundedEnterPaymentPin,
      @NonNull LinearLayout linearRoundedEnterPaymentPin,
      @NonNull FrameLayout numericPadFragmentContainer,
      @NonNull ImageView oneRoundedEnterPaymentPin,
      @NonNull ImageView threeRoundedEnterPaymentPin, @NonNull TextView titleEnterPaymentPin,
      @NonNull ImageView twoRoundedEnterPaymentPin) {
    this.rootView = rootView;
    this.cancelEnterPaymentPin = cancelEnterPaymentPin;
    this.clickableCancelEnterPaymentPin = clickableCancelEnterPaymentPin;
    this.clickableForgetPasswordEnterPaymentPin = clickableForgetPasswordEnterPaymentPin;
    this.enterPinVerificationFragment = enterPinVerificationFragment;
    this.fallbackSolutionEnterPaymentPin = fallbackSolutionEnterPaymentPin;
    this.forgetPasswordEnterPaymentPin = forgetPasswordEnterPaymentPin;
    this.fourRoundedEnterPaymentPin = fourRoundedEnterPaymentPin;
    this.linearRoundedEnterPaymentPin = linearRoundedEnterPaymentPin;
    this.numericPadFragmentContainer = numericPadFragmentContainer;
    this.oneRoundedEnterPaymentPin = oneRoundedEnterPaymentPin;
    this.threeRoundedEnterPaymentPin = threeRoundedEnterPaymentPin;
    this.titleEnterPaymentPin = titleEnterPaymentPin;
    this.twoRoundedEnterPaymentPin = twoRoundedEnterPaymentPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as enterPinVerificationFragment.
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; parent is passed only for layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_enter_pin_verification, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinVerificationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    // The order of checks decides which ID is reported. If both title_enter_payment_pin and
    // two_rounded_enter_payment_pin are absent, the break comes at the title, so only that name
    // appears in the message.
    missingId: {
      id = R.id.cancel_enter_payment_pin;
      // findChildViewById looks only below rootView and yields null for an absent ID.
      TextView cancelEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (cancelEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.clickable_cancel_enter_payment_pin;
      ConstraintLayout clickableCancelEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (clickableCancelEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.clickable_forget_password_enter_payment_pin;
      ConstraintLayout clickableForgetPasswordEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (clickableForgetPasswordEnterPaymentPin == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is reused as this field. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout enterPinVerificationFragment = (ConstraintLayout) rootView;

      id = R.id.fallback_solution_enter_payment_pin;
      LinearLayout fallbackSolutionEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (fallbackSolutionEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.forget_password_enter_payment_pin;
      TextView forgetPasswordEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.four_rounded_enter_payment_pin;
      ImageView fourRoundedEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (fourRoundedEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.linear_rounded_enter_payment_pin;
      LinearLayout linearRoundedEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (linearRoundedEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.numeric_pad_fragment_container;
      FrameLayout numericPadFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (numericPadFragmentContainer == null) {
        break missingId;
      }

      id = R.id.one_rounded_enter_payment_pin;
      ImageView oneRoundedEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (oneRoundedEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.three_rounded_enter_payment_pin;
      ImageView threeRoundedEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (threeRoundedEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.title_enter_payment_pin;
      TextView titleEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterPaymentPin == null) {
        break missingId;
      }

      id = R.id.two_rounded_enter_payment_pin;
      ImageView twoRoundedEnterPaymentPin = ViewBindings.findChildViewById(rootView, id);
      if (twoRoundedEnterPaymentPin == null) {
        break missingId;
      }

      // Reached only after every check passed; rootView is passed both as the root and as
      // enterPinVerificationFragment.
      return new FragmentEnterPinVerificationBinding((ConstraintLayout) rootView,
          cancelEnterPaymentPin, clickableCancelEnterPaymentPin,
          clickableForgetPasswordEnterPaymentPin, enterPinVerificationFragment,
          fallbackSolutionEnterPaymentPin, forgetPasswordEnterPaymentPin,
          fourRoundedEnterPaymentPin, linearRoundedEnterPaymentPin, numericPadFragmentContainer,
          oneRoundedEnterPaymentPin, threeRoundedEnterPaymentPin, titleEnterPaymentPin,
          twoRoundedEnterPaymentPin);
    }
    // Runs only after a break; getResourceName turns the stored id into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
