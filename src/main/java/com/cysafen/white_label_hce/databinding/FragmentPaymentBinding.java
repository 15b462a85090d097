/*
 * Ties the payment screen layout to typed references to its views, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from the payment layout and hands
 * its root to bind. bind looks up nineteen required descendants in a fixed order and stops at the
 * first absent one with a NullPointerException naming its resource. Only bind calls the private
 * constructor, so an instance exists only after every lookup has succeeded. The root must be a
 * FrameLayout, and it is exposed both by getRoot and as paymentFragment.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.cysafen.white_label_hce.common.widget.CustomProgressBarView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and holds a view that bind found. None can be null on a built
 * instance, because bind returns only after each lookup has passed its null check.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FlexboxLayout defaultButtonsContainer;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView firstPhoneAnimationImg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView holdPhoneNfcText;

  @NonNull
  public final ImageView paymentCardAnimationCard;

  @NonNull
  public final ImageView paymentCardAnimationPhone;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same FrameLayout
   * as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout paymentFragment;

  @NonNull
  public final ProgressBar paymentLoadingIndicator;

  @NonNull
  public final AppCompatButton paymentOkButton;

  @NonNull
  public final ConstraintLayout paymentParentLayout;

  @NonNull
  public final CustomProgressBarView paymentTimerProgressBar;

  @NonNull
  public final ConstraintLayout secondTpeAnimationLayout;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionResult;

  @NonNull
  public final ImageView transactionResultIcon;

  @NonNull
  public final Button usePinCodeButton;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments without
   * checking them and relies on bind's null checks.
   */
  private FragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardLayout,
      @NonNull FlexboxLayout defaultButtonsContainer, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorTextView, @NonNull ImageView firstPhoneAnimationImg,
      @NonNull Guideline guideline, @NonNull Guideline guidelineTop,
      @NonNull TextView holdPhoneNfcText, @NonNull ImageView paymentCardAnimationCard,
      @NonNull ImageView paymentCardAnimationPhone, @NonNull FrameLayout paymentFragment,
      @NonNull ProgressBar paymentLoadingIndicator, @NonNull AppCompatButton paymentOkButton,
      @NonNull ConstraintLayout paymentParentLayout,
      @NonNull CustomProgressBarView paymentTimerProgressBar,
      @NonNull ConstraintLayout secondTpeAnimationLayout, @NonNull TextView transactionAmount,
      @NonNull TextView transactionResult, @NonNull ImageView transactionResultIcon,
      @NonNull Button usePinCodeButton) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.defaultButtonsContainer = defaultButtonsContainer;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.firstPhoneAnimationImg = firstPhoneAnimationImg;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.holdPhoneNfcText = holdPhoneNfcText;
    this.paymentCardAnimationCard = paymentCardAnimationCard;
    this.paymentCardAnimationPhone = paymentCardAnimationPhone;
    this.paymentFragment = paymentFragment;
    this.paymentLoadingIndicator = paymentLoadingIndicator;
    this.paymentOkButton = paymentOkButton;
    this.paymentParentLayout = paymentParentLayout;
    this.paymentTimerProgressBar = paymentTimerProgressBar;
    this.secondTpeAnimationLayout = secondTpeAnimationLayout;
    this.transactionAmount = transactionAmount;
    this.transactionResult = transactionResult;
    this.transactionResultIcon = transactionResultIcon;
    this.usePinCodeButton = usePinCodeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, which is narrower than the View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout parameters for that container, but
    // always passes false for attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate itself checks nothing.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared outside the labeled block so its last value survives the break. Each step
    // writes id before searching, so after a break it names exactly the view that failed. Example:
    // if card_layout and default_buttons_container are found but error_layout is not, id holds
    // R.id.error_layout when control reaches the message below.
    missingId: {
      id = R.id.card_layout;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. A view of another class under that id would fail the assignment's cast with a
      // ClassCastException instead of taking this null path.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.default_buttons_container;
      FlexboxLayout defaultButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonsContainer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_TextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.first_phone_animation_img;
      ImageView firstPhoneAnimationImg = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneAnimationImg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.hold_phone_nfc_text;
      TextView holdPhoneNfcText = ViewBindings.findChildViewById(rootView, id);
      if (holdPhoneNfcText == null) {
        break missingId;
      }

      id = R.id.payment_card_animation_card;
      ImageView paymentCardAnimationCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardAnimationCard == null) {
        break missingId;
      }

      id = R.id.payment_card_animation_phone;
      ImageView paymentCardAnimationPhone = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardAnimationPhone == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's top view is not a FrameLayout,
      // this throws ClassCastException before the remaining ids are checked.
      FrameLayout paymentFragment = (FrameLayout) rootView;

      id = R.id.payment_loading_indicator;
      ProgressBar paymentLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.payment_ok_button;
      AppCompatButton paymentOkButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOkButton == null) {
        break missingId;
      }

      id = R.id.payment_parent_layout;
      ConstraintLayout paymentParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentParentLayout == null) {
        break missingId;
      }

      id = R.id.payment_timer_ProgressBar;
      CustomProgressBarView paymentTimerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimerProgressBar == null) {
        break missingId;
      }

      id = R.id.second_tpe_animation_layout;
      ConstraintLayout secondTpeAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTpeAnimationLayout == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_result;
      TextView transactionResult = ViewBindings.findChildViewById(rootView, id);
      if (transactionResult == null) {
        break missingId;
      }

      id = R.id.transaction_result_icon;
      ImageView transactionResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionResultIcon == null) {
        break missingId;
      }

      id = R.id.use_pin_code_button;
      Button usePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (usePinCodeButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast again to fill
      // rootView, so rootView and paymentFragment are one object.
      return new FragmentPaymentBinding((FrameLayout) rootView, cardLayout, defaultButtonsContainer,
          errorLayout, errorTextView, firstPhoneAnimationImg, guideline, guidelineTop,
          holdPhoneNfcText, paymentCardAnimationCard, paymentCardAnimationPhone, paymentFragment,
          paymentLoadingIndicator, paymentOkButton, paymentParentLayout, paymentTimerProgressBar,
          secondTpeAnimationLayout, transactionAmount, transactionResult, transactionResultIcon,
          usePinCodeButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. It aborts construction, and no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
