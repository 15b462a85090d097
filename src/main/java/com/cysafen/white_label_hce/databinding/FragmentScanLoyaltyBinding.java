/*
 * Binds the loyalty-card scanning layout to typed view references. `inflate` creates the view tree
 * and passes its root to `bind`. `bind` finds each required child by id, in field order, and
 * passes them to the private constructor. The resulting fields give direct access to the barcode
 * scanner view, the camera preview, the capture controls and the manual-entry panel. A missing
 * child stops `bind` with a `NullPointerException` that names the id.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Every field is final and set once. A binding exists only after all thirteen child views were
 * found under the root.
 */
public final class FragmentScanLoyaltyBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by `getRoot`. It is obtained by casting the view given to
   * `bind`, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scanner view type comes from the `journeyapps` barcode library. `bind` requires it to be
   * present in the layout like any other child.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * The camera preview type comes from `androidx.camera.view`. Only the view is held here;
   * starting a camera is left to callers.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ImageView cardWhiteCorners;

  @NonNull
  public final ImageButton closeScan;

  @NonNull
  public final TextView enterCodeBtn;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageTakePicture;

  @NonNull
  public final CardView scanCardCameraLayout;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final ProgressBar takePictureProgressBar;

  /**
   * This is a `ConstraintLayout` found as a child by id, so it is a different object from the
   * root, which is also a `ConstraintLayout`.
   */
  @NonNull
  public final ConstraintLayout viewEnterCode;

  /**
   * Private, so construction goes through `bind`; the arguments are stored unchecked.
   */
  private FragmentScanLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull PreviewView cameraView,
      @NonNull ImageView cardImageView, @NonNull ImageView cardWhiteCorners,
      @NonNull ImageButton closeScan, @NonNull TextView enterCodeBtn,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageTakePicture, @NonNull CardView scanCardCameraLayout,
      @NonNull TextView scanText, @NonNull ProgressBar takePictureProgressBar,
      @NonNull ConstraintLayout viewEnterCode) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cameraView = cameraView;
    this.cardImageView = cardImageView;
    this.cardWhiteCorners = cardWhiteCorners;
    this.closeScan = closeScan;
    this.enterCodeBtn = enterCodeBtn;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageTakePicture = imageTakePicture;
    this.scanCardCameraLayout = scanCardCameraLayout;
    this.scanText = scanText;
    this.takePictureProgressBar = takePictureProgressBar;
    this.viewEnterCode = viewEnterCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must not be null, since `addView` is called on it.
   */
  @NonNull
  public static FragmentScanLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` with `false` gives the root layout parameters suited to that
    // container without attaching it. The `if` below then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_scan_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // `id` is updated before every lookup, so after a `break` it identifies the missing view used
    // in the error message.
    missingId: {
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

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

      id = R.id.enter_code_btn;
      TextView enterCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeBtn == null) {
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

      id = R.id.image_take_picture;
      ImageView imageTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageTakePicture == null) {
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

      id = R.id.take_picture_progress_bar;
      ProgressBar takePictureProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (takePictureProgressBar == null) {
        break missingId;
      }

      id = R.id.view_enter_code;
      ConstraintLayout viewEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterCode == null) {
        break missingId;
      }

      // This is reached only if all lookups succeeded.
      return new FragmentScanLoyaltyBinding((ConstraintLayout) rootView, barcodeView, cameraView,
          cardImageView, cardWhiteCorners, closeScan, enterCodeBtn, guidelineBottom, guidelineTop,
          imageTakePicture, scanCardCameraLayout, scanText, takePictureProgressBar, viewEnterCode);
    }
    // Converts the failed id into its resource name, for example one ending in `id/cameraView`,
    // and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
