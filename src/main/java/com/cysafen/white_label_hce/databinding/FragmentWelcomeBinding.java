/*
 * Binds the views of the fragment_welcome layout to typed, final fields. inflate produces the view
 * tree and passes its root to bind. bind finds every field's view by id in declaration order and
 * passes the results, with the root cast to ConstraintLayout, to the private constructor. Any null
 * lookup ends in an exception naming that id, so a returned binding never holds a null field. Here
 * circlesMotionLayout is the MotionLayout itself rather than a nested binding, and no public field
 * refers to the root; only getRoot exposes it.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activateBtn;

  @NonNull
  public final View blackHeader;

  @NonNull
  public final CardView bottomExtraInfo;

  @NonNull
  public final RelativeLayout bottomInfosRl;

  @NonNull
  public final ImageView cardSocgenImg;

  /**
   * Holds the MotionLayout view directly, so its transitions are driven on this object with no
   * nested binding in between.
   */
  @NonNull
  public final MotionLayout circlesMotionLayout;

  @NonNull
  public final TextView consultInfo;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineMiddleVertical;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView landingWelcomeText;

  @NonNull
  public final CardView paymentDevice;

  @NonNull
  public final CardView paymentOkCard;

  @NonNull
  public final TextView readyToPayTv;

  /**
   * The three shadow circles are separate views with distinct ids, and each one is required on its
   * own.
   */
  @NonNull
  public final ImageView shadowCircle1;

  @NonNull
  public final ImageView shadowCircle2;

  @NonNull
  public final ImageView shadowCircle3;

  @NonNull
  public final ImageView tpeBillImg;

  @NonNull
  public final ImageView tpeClosedImg;

  @NonNull
  public final ImageView tpeGreenScreenImg;

  @NonNull
  public final MotionLayout welcomeMotionLayout;

  /**
   * Private, so instances come only from bind, after all 23 views have been found and
   * null-checked. Each field is set once.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activateBtn, @NonNull View blackHeader,
      @NonNull CardView bottomExtraInfo, @NonNull RelativeLayout bottomInfosRl,
      @NonNull ImageView cardSocgenImg, @NonNull MotionLayout circlesMotionLayout,
      @NonNull TextView consultInfo, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineMiddleVertical, @NonNull Guideline guidelineStart,
      @NonNull TextView landingWelcomeText, @NonNull CardView paymentDevice,
      @NonNull CardView paymentOkCard, @NonNull TextView readyToPayTv,
      @NonNull ImageView shadowCircle1, @NonNull ImageView shadowCircle2,
      @NonNull ImageView shadowCircle3, @NonNull ImageView tpeBillImg,
      @NonNull ImageView tpeClosedImg, @NonNull ImageView tpeGreenScreenImg,
      @NonNull MotionLayout welcomeMotionLayout) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.blackHeader = blackHeader;
    this.bottomExtraInfo = bottomExtraInfo;
    this.bottomInfosRl = bottomInfosRl;
    this.cardSocgenImg = cardSocgenImg;
    this.circlesMotionLayout = circlesMotionLayout;
    this.consultInfo = consultInfo;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineMiddleVertical = guidelineMiddleVertical;
    this.guidelineStart = guidelineStart;
    this.landingWelcomeText = landingWelcomeText;
    this.paymentDevice = paymentDevice;
    this.paymentOkCard = paymentOkCard;
    this.readyToPayTv = readyToPayTv;
    this.shadowCircle1 = shadowCircle1;
    this.shadowCircle2 = shadowCircle2;
    this.shadowCircle3 = shadowCircle3;
    this.tpeBillImg = tpeBillImg;
    this.tpeClosedImg = tpeClosedImg;
    this.tpeGreenScreenImg = tpeGreenScreenImg;
    this.welcomeMotionLayout = welcomeMotionLayout;
  }

  /**
   * Returns the top view of the bound tree. After inflate with attachToParent false, the caller is
   * responsible for adding it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. The attach
    // happens afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups search only the descendants of rootView. A found view whose class differs from the
    // declared type throws ClassCastException at the assignment instead of taking the missing-id
    // path.
    missingId: {
      id = R.id.activate_btn;
      AppCompatButton activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.black_header;
      View blackHeader = ViewBindings.findChildViewById(rootView, id);
      if (blackHeader == null) {
        break missingId;
      }

      id = R.id.bottom_extra_info;
      CardView bottomExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtraInfo == null) {
        break missingId;
      }

      id = R.id.bottom_infos_rl;
      RelativeLayout bottomInfosRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfosRl == null) {
        break missingId;
      }

      id = R.id.card_socgen_img;
      ImageView cardSocgenImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSocgenImg == null) {
        break missingId;
      }

      id = R.id.circles_motion_layout;
      // A view with this id that is not a MotionLayout fails the implicit cast and throws
      // ClassCastException.
      MotionLayout circlesMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesMotionLayout == null) {
        break missingId;
      }

      id = R.id.consult_info;
      TextView consultInfo = ViewBindings.findChildViewById(rootView, id);
      if (consultInfo == null) {
        break missingId;
      }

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

      id = R.id.guideline_middle_vertical;
      Guideline guidelineMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleVertical == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.landing_welcome_text;
      TextView landingWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (landingWelcomeText == null) {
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

      id = R.id.tpe_bill_img;
      ImageView tpeBillImg = ViewBindings.findChildViewById(rootView, id);
      if (tpeBillImg == null) {
        break missingId;
      }

      id = R.id.tpe_closed_img;
      ImageView tpeClosedImg = ViewBindings.findChildViewById(rootView, id);
      if (tpeClosedImg == null) {
        break missingId;
      }

      id = R.id.tpe_green_screen_img;
      ImageView tpeGreenScreenImg = ViewBindings.findChildViewById(rootView, id);
      if (tpeGreenScreenImg == null) {
        break missingId;
      }

      id = R.id.welcome_motion_layout;
      MotionLayout welcomeMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMotionLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Many parameters share a type, so the
      // argument order must match the constructor exactly.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, activateBtn, blackHeader,
          bottomExtraInfo, bottomInfosRl, cardSocgenImg, circlesMotionLayout, consultInfo,
          guidelineBottom, guidelineEnd, guidelineMiddle, guidelineMiddleVertical, guidelineStart,
          landingWelcomeText, paymentDevice, paymentOkCard, readyToPayTv, shadowCircle1,
          shadowCircle2, shadowCircle3, tpeBillImg, tpeClosedImg, tpeGreenScreenImg,
          welcomeMotionLayout);
    }
    // Reports the id of the failed lookup, for example
    // "com.cysafen.white_label_hce:id/activate_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
