/*
 * Binds the scan-card NFC screen layout to typed view references. `inflate` builds the view tree
 * from the layout and hands its root to `bind`. `bind` looks up each required child by id and
 * passes all of them, with the root, to the private constructor. After that, callers read the
 * public final fields and use `getRoot` as the screen's view. A required child that is not found
 * stops `bind` with a `NullPointerException` naming that id, so no half-filled binding is ever
 * returned.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

/**
 * Each view is held in its own final reference, set once in the constructor, so callers reach any
 * view without further lookups. Instances come only from `bind`, either called directly or through
 * `inflate`.
 */
public final class FragmentScanCardNfcBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout and is what `getRoot` returns. `scanCardNfcFragment`
   * holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout cardMotionLayout;

  @NonNull
  public final MotionLayout circlesMotionLayout;

  @NonNull
  public final TextView fillManuallyBtn;

  @NonNull
  public final CardView fillManuallyCv;

  @NonNull
  public final LinearLayout fillManuallyLl;

  @NonNull
  public final TextView fillManuallyTv;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView landingSubtitle;

  @NonNull
  public final ImageView nfcCard;

  @NonNull
  public final ImageView nfcPhone;

  @NonNull
  public final CardView paymentDevice;

  /**
   * This field is not found by a child lookup: `bind` fills it with the root view itself, so it
   * and `rootView` are one object.
   */
  @NonNull
  public final ConstraintLayout scanCardNfcFragment;

  @NonNull
  public final ImageView shadowCircle1;

  @NonNull
  public final ImageView shadowCircle2;

  @NonNull
  public final ImageView shadowCircle3;

  @NonNull
  public final Toolbar toolbarScanCardNfc;

  /**
   * The constructor is private so that a binding exists only after `bind` has found every view. It
   * stores its arguments as given and checks none of them.
   */
  private FragmentScanCardNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout cardMotionLayout, @NonNull MotionLayout circlesMotionLayout,
      @NonNull TextView fillManuallyBtn, @NonNull CardView fillManuallyCv,
      @NonNull LinearLayout fillManuallyLl, @NonNull TextView fillManuallyTv,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView landingSubtitle, @NonNull ImageView nfcCard, @NonNull ImageView nfcPhone,
      @NonNull CardView paymentDevice, @NonNull ConstraintLayout scanCardNfcFragment,
      @NonNull ImageView shadowCircle1, @NonNull ImageView shadowCircle2,
      @NonNull ImageView shadowCircle3, @NonNull Toolbar toolbarScanCardNfc) {
    this.rootView = rootView;
    this.cardMotionLayout = cardMotionLayout;
    this.circlesMotionLayout = circlesMotionLayout;
    this.fillManuallyBtn = fillManuallyBtn;
    this.fillManuallyCv = fillManuallyCv;
    this.fillManuallyLl = fillManuallyLl;
    this.fillManuallyTv = fillManuallyTv;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.landingSubtitle = landingSubtitle;
    this.nfcCard = nfcCard;
    this.nfcPhone = nfcPhone;
    this.paymentDevice = paymentDevice;
    this.scanCardNfcFragment = scanCardNfcFragment;
    this.shadowCircle1 = shadowCircle1;
    this.shadowCircle2 = shadowCircle2;
    this.shadowCircle3 = shadowCircle3;
    this.toolbarScanCardNfc = toolbarScanCardNfc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must place it.
   */
  @NonNull
  public static FragmentScanCardNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` may be null only when `attachToParent` is false, because the attach step calls
   * `addView` on it.
   */
  @NonNull
  public static FragmentScanCardNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` lets the inflater size the root for that container without
    // adding it. Attaching is done explicitly below, so `bind` always receives the bare root of
    // this layout.
    View root = inflater.inflate(R.layout.fragment_scan_card_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under `rootView` for each id in a fixed order and builds the binding only when all
   * are present. The first missing id ends the search, so later ids are never checked. Every id
   * must exist somewhere under the root.
   */
  @NonNull
  public static FragmentScanCardNfcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns `id` before its lookup, so when a `break` leaves this block, `id` still
    // holds exactly the id that was not found.
    missingId: {
      id = R.id.card_motion_layout;
      MotionLayout cardMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMotionLayout == null) {
        break missingId;
      }

      id = R.id.circles_motion_layout;
      MotionLayout circlesMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesMotionLayout == null) {
        break missingId;
      }

      id = R.id.fill_manually_btn;
      TextView fillManuallyBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillManuallyBtn == null) {
        break missingId;
      }

      id = R.id.fill_manually_cv;
      CardView fillManuallyCv = ViewBindings.findChildViewById(rootView, id);
      if (fillManuallyCv == null) {
        break missingId;
      }

      id = R.id.fill_manually_ll;
      LinearLayout fillManuallyLl = ViewBindings.findChildViewById(rootView, id);
      if (fillManuallyLl == null) {
        break missingId;
      }

      id = R.id.fill_manually_tv;
      TextView fillManuallyTv = ViewBindings.findChildViewById(rootView, id);
      if (fillManuallyTv == null) {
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

      id = R.id.landing_subtitle;
      TextView landingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (landingSubtitle == null) {
        break missingId;
      }

      id = R.id.nfc_card;
      ImageView nfcCard = ViewBindings.findChildViewById(rootView, id);
      if (nfcCard == null) {
        break missingId;
      }

      id = R.id.nfc_phone;
      ImageView nfcPhone = ViewBindings.findChildViewById(rootView, id);
      if (nfcPhone == null) {
        break missingId;
      }

      id = R.id.payment_device;
      CardView paymentDevice = ViewBindings.findChildViewById(rootView, id);
      if (paymentDevice == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a `ConstraintLayout` throws
      // `ClassCastException` here rather than the missing-view error.
      ConstraintLayout scanCardNfcFragment = (ConstraintLayout) rootView;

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

      id = R.id.toolbar_scan_card_nfc;
      Toolbar toolbarScanCardNfc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScanCardNfc == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned a view. The root is cast again for
      // the root field, giving the same object as `scanCardNfcFragment`.
      return new FragmentScanCardNfcBinding((ConstraintLayout) rootView, cardMotionLayout,
          circlesMotionLayout, fillManuallyBtn, fillManuallyCv, fillManuallyLl, fillManuallyTv,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, landingSubtitle, nfcCard,
          nfcPhone, paymentDevice, scanCardNfcFragment, shadowCircle1, shadowCircle2, shadowCircle3,
          toolbarScanCardNfc);
    }
    // Turns the numeric id left by the failed step into its full resource name, for example one
    // ending in `id/nfc_phone`, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
