/*
 * Binds the card-scanning layout, a ConstraintLayout root holding a camera PreviewView, image
 * views, buttons, guidelines and an included block. bind looks up eleven required descendants in a
 * fixed order and throws a NullPointerException naming the first missing id. The included block is
 * found as a plain View and then wrapped in its own ProgressbarEnrolmentBinding, which this class
 * exposes in place of the raw view. The inflate overloads only build the tree, attach it if asked,
 * and delegate to bind.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentScanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ImageView cardWhiteCorners;

  @NonNull
  public final ImageButton closeScan;

  /**
   * Holds a nested binding object rather than a View; bind fills it from the view found under
   * enroll_progress_bar_inc.
   */
  @NonNull
  public final ProgressbarEnrolmentBinding enrollProgressBarInc;

  @NonNull
  public final ImageButton flashImageButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CardView scanCardCameraLayout;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final LinearLayout skipScanCard;

  /**
   * Private, so instances come only from bind, whose null checks guarantee that every argument is
   * present.
   */
  private FragmentScanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull ImageView cardWhiteCorners,
      @NonNull ImageButton closeScan, @NonNull ProgressbarEnrolmentBinding enrollProgressBarInc,
      @NonNull ImageButton flashImageButton, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull PreviewView previewView,
      @NonNull CardView scanCardCameraLayout, @NonNull TextView scanText,
      @NonNull LinearLayout skipScanCard) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardWhiteCorners = cardWhiteCorners;
    this.closeScan = closeScan;
    this.enrollProgressBarInc = enrollProgressBarInc;
    this.flashImageButton = flashImageButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.previewView = previewView;
    this.scanCardCameraLayout = scanCardCameraLayout;
    this.scanText = scanText;
    this.skipScanCard = skipScanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can still get layout parameters from parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom. For example, if close_scan is missing, id holds R.id.close_scan,
    // and the included block and every later id are never searched.
    missingId: {
      id = R.id.card_imageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_white_corners;
      ImageView cardWhiteCorners = ViewBindings.findChildViewById(rootView, id);
      if (cardWhiteCorners == null) {
        break missingId;
      }

      id = R.id.close_scan;
      ImageButton closeScan = ViewBindings.findChildViewById(rootView, id);
      if (closeScan == null) {
        break missingId;
      }

      id = R.id.enroll_progress_bar_inc;
      // Typed as a plain View because only the included block's root is needed here; it is handed
      // to the nested bind below.
      View enrollProgressBarInc = ViewBindings.findChildViewById(rootView, id);
      if (enrollProgressBarInc == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, so anything it throws
      // surfaces before flash_image_button and the later ids are searched.
      ProgressbarEnrolmentBinding binding_enrollProgressBarInc = ProgressbarEnrolmentBinding.bind(enrollProgressBarInc);

      id = R.id.flash_image_button;
      ImageButton flashImageButton = ViewBindings.findChildViewById(rootView, id);
      if (flashImageButton == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_card_camera_layout;
      CardView scanCardCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardCameraLayout == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.skip_scan_card;
      LinearLayout skipScanCard = ViewBindings.findChildViewById(rootView, id);
      if (skipScanCard == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included View. The cast of the root requires a
      // ConstraintLayout top view.
      return new FragmentScanCardBinding((ConstraintLayout) rootView, cardImageView,
          cardWhiteCorners, closeScan, binding_enrollProgressBarInc, flashImageButton,
          guidelineBottom, guidelineTop, previewView, scanCardCameraLayout, scanText, skipScanCard);
    }
    // Resolves the id recorded at the failed step to its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
