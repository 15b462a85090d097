/*
 * Binds the views of the fragment_tutorial layout to typed, final fields so callers reach each
 * child without their own id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_tutorial, optionally adds it to a parent, and hands the root to bind. bind
 * looks up eighteen children by id in a fixed order and builds the object only when every one is
 * found. Otherwise it throws a NullPointerException naming the first absent id, so a binding never
 * holds a null field.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * The top-level view of the layout, cast to LinearLayout in bind and handed out by getRoot; the
   * public fields below are all its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blackHeader;

  @NonNull
  public final ImageView cardSocgenImg;

  @NonNull
  public final MotionLayout circlesMotionLayout;

  /**
   * Guideline children are looked up and required like every other view, so removing one from the
   * layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icSuccess;

  @NonNull
  public final CardView paymentDevice;

  @NonNull
  public final CardView paymentOkCard;

  @NonNull
  public final TextView readyToPayTv;

  @NonNull
  public final ImageView shadowCircle1;

  @NonNull
  public final ImageView shadowCircle2;

  @NonNull
  public final ImageView shadowCircle3;

  @NonNull
  public final ImageView tpeImg;

  @NonNull
  public final TextView tutoText;

  @NonNull
  public final ScrollView tutorialBottomScrollview;

  @NonNull
  public final MotionLayout tutorialMotionLayout;

  @NonNull
  public final AppCompatButton validateTutorial;

  /**
   * Reached only from bind, after all eighteen lookups have succeeded; it just stores references
   * and does no checking of its own.
   */
  private FragmentTutorialBinding(@NonNull LinearLayout rootView, @NonNull View blackHeader,
      @NonNull ImageView cardSocgenImg, @NonNull MotionLayout circlesMotionLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull ImageView icSuccess,
      @NonNull CardView paymentDevice, @NonNull CardView paymentOkCard,
      @NonNull TextView readyToPayTv, @NonNull ImageView shadowCircle1,
      @NonNull ImageView shadowCircle2, @NonNull ImageView shadowCircle3,
      @NonNull ImageView tpeImg, @NonNull TextView tutoText,
      @NonNull ScrollView tutorialBottomScrollview, @NonNull MotionLayout tutorialMotionLayout,
      @NonNull AppCompatButton validateTutorial) {
    this.rootView = rootView;
    this.blackHeader = blackHeader;
    this.cardSocgenImg = cardSocgenImg;
    this.circlesMotionLayout = circlesMotionLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.icSuccess = icSuccess;
    this.paymentDevice = paymentDevice;
    this.paymentOkCard = paymentOkCard;
    this.readyToPayTv = readyToPayTv;
    this.shadowCircle1 = shadowCircle1;
    this.shadowCircle2 = shadowCircle2;
    this.shadowCircle3 = shadowCircle3;
    this.tpeImg = tpeImg;
    this.tutoText = tutoText;
    this.tutorialBottomScrollview = tutorialBottomScrollview;
    this.tutorialMotionLayout = tutorialMotionLayout;
    this.validateTutorial = validateTutorial;
  }

  /**
   * Returns the same LinearLayout instance on every call, the view a fragment would hand back as
   * its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent is still passed so the inflater can build
    // layout parameters for it, and attaching is done by hand below. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and its lookups search only the root's own subtree, so
    // attaching does not change what is found.
    return bind(root);
  }

  /**
   * Accepts an existing view tree, for example one inflated elsewhere, and applies the same checks
   * as inflate.
   */
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block: any break skips the return and lands on the throw, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.black_header;
      // findChildViewById searches the descendants of rootView; a rootView that is not a ViewGroup
      // finds nothing, so the first lookup fails and the error names black_header.
      View blackHeader = ViewBindings.findChildViewById(rootView, id);
      if (blackHeader == null) {
        break missingId;
      }

      id = R.id.card_socgen_img;
      ImageView cardSocgenImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSocgenImg == null) {
        break missingId;
      }

      id = R.id.circles_motion_layout;
      MotionLayout circlesMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesMotionLayout == null) {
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

      id = R.id.ic_success;
      ImageView icSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icSuccess == null) {
        break missingId;
      }

      id = R.id.payment_device;
      CardView paymentDevice = ViewBindings.findChildViewById(rootView, id);
      if (paymentDevice == null) {
        break missingId;
      }

      id = R.id.payment_ok_card;
      CardView paymentOkCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOkCard == null) {
        break missingId;
      }

      id = R.id.ready_to_pay_tv;
      TextView readyToPayTv = ViewBindings.findChildViewById(rootView, id);
      if (readyToPayTv == null) {
        break missingId;
      }

      id = R.id.shadow_circle1;
      ImageView shadowCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle1 == null) {
        break missingId;
      }

      id = R.id.shadow_circle2;
      ImageView shadowCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle2 == null) {
        break missingId;
      }

      id = R.id.shadow_circle3;
      ImageView shadowCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowCircle3 == null) {
        break missingId;
      }

      id = R.id.tpe_img;
      ImageView tpeImg = ViewBindings.findChildViewById(rootView, id);
      if (tpeImg == null) {
        break missingId;
      }

      id = R.id.tuto_text;
      TextView tutoText = ViewBindings.findChildViewById(rootView, id);
      if (tutoText == null) {
        break missingId;
      }

      id = R.id.tutorial_bottom_scrollview;
      ScrollView tutorialBottomScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBottomScrollview == null) {
        break missingId;
      }

      id = R.id.tutorial_motion_layout;
      MotionLayout tutorialMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialMotionLayout == null) {
        break missingId;
      }

      id = R.id.validate_tutorial;
      AppCompatButton validateTutorial = ViewBindings.findChildViewById(rootView, id);
      if (validateTutorial == null) {
        break missingId;
      }

      // Every lookup passed; the cast requires the root to be a LinearLayout, and another root
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentTutorialBinding((LinearLayout) rootView, blackHeader, cardSocgenImg,
          circlesMotionLayout, guidelineEnd, guidelineMiddle, guidelineStart, icSuccess,
          paymentDevice, paymentOkCard, readyToPayTv, shadowCircle1, shadowCircle2, shadowCircle3,
          tpeImg, tutoText, tutorialBottomScrollview, tutorialMotionLayout, validateTutorial);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing tuto_text yields a
    // message ending in ":id/tuto_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
