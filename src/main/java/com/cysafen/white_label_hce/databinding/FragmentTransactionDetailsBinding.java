/*
 * Holds typed references to the 24 views of the transaction details layout under a
 * ConstraintLayout root: ten TextViews, six ImageViews, three CardViews, three LinearLayouts, one
 * RelativeLayout and one appcompat Toolbar. inflate builds the layout and forwards its root to
 * bind. bind looks up every view by id, in the same order the constructor takes them. It either
 * returns a binding with all fields set or throws an error that names the first id it could not
 * find. All fields are final, so a binding never changes after it is built.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so getRoot can return it without a cast; bind
   * performs the one cast when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and bind passes only
   * non-null views, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView clickableMapTv;

  @NonNull
  public final TextView contactUsTv;

  /**
   * cvmCardview, paymentStatusCard and receiptCardview are androidx CardView instances; a layout
   * that uses a different card class for these ids fails the typed lookup in bind.
   */
  @NonNull
  public final CardView cvmCardview;

  @NonNull
  public final ImageView cvmImage;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final TextView paymentCvmTv;

  @NonNull
  public final TextView paymentKoReasonTv;

  @NonNull
  public final TextView paymentLastDigitsTv;

  @NonNull
  public final TextView paymentReceiptTv;

  @NonNull
  public final CardView paymentStatusCard;

  @NonNull
  public final ImageView paymentStatusImage;

  @NonNull
  public final TextView paymentStatusTv;

  @NonNull
  public final CardView receiptCardview;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final RelativeLayout seeOnMapLayout;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; the layout must use the same class,
   * or the lookup for this id fails with a cast error.
   */
  @NonNull
  public final Toolbar toolbarTransactionDetails;

  @NonNull
  public final ImageView transactionCloseButton;

  @NonNull
  public final LinearLayout transactionDetailsLayout;

  @NonNull
  public final LinearLayout transactionFooterLayout;

  @NonNull
  public final LinearLayout transactionStatusLayout;

  @NonNull
  public final TextView transactionTimeTv;

  /**
   * Takes the root plus the 24 views positionally, in alphabetical id order, matching bind; since
   * ten arguments are TextViews, swapping two of them still compiles but wires each field to the
   * wrong view.
   */
  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView clickableMapTv, @NonNull TextView contactUsTv,
      @NonNull CardView cvmCardview, @NonNull ImageView cvmImage, @NonNull ImageView locationIcon,
      @NonNull TextView locationTv, @NonNull ImageView mapIcon, @NonNull TextView paymentCvmTv,
      @NonNull TextView paymentKoReasonTv, @NonNull TextView paymentLastDigitsTv,
      @NonNull TextView paymentReceiptTv, @NonNull CardView paymentStatusCard,
      @NonNull ImageView paymentStatusImage, @NonNull TextView paymentStatusTv,
      @NonNull CardView receiptCardview, @NonNull ImageView receiptImage,
      @NonNull RelativeLayout seeOnMapLayout, @NonNull Toolbar toolbarTransactionDetails,
      @NonNull ImageView transactionCloseButton, @NonNull LinearLayout transactionDetailsLayout,
      @NonNull LinearLayout transactionFooterLayout, @NonNull LinearLayout transactionStatusLayout,
      @NonNull TextView transactionTimeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.clickableMapTv = clickableMapTv;
    this.contactUsTv = contactUsTv;
    this.cvmCardview = cvmCardview;
    this.cvmImage = cvmImage;
    this.locationIcon = locationIcon;
    this.locationTv = locationTv;
    this.mapIcon = mapIcon;
    this.paymentCvmTv = paymentCvmTv;
    this.paymentKoReasonTv = paymentKoReasonTv;
    this.paymentLastDigitsTv = paymentLastDigitsTv;
    this.paymentReceiptTv = paymentReceiptTv;
    this.paymentStatusCard = paymentStatusCard;
    this.paymentStatusImage = paymentStatusImage;
    this.paymentStatusTv = paymentStatusTv;
    this.receiptCardview = receiptCardview;
    this.receiptImage = receiptImage;
    this.seeOnMapLayout = seeOnMapLayout;
    this.toolbarTransactionDetails = toolbarTransactionDetails;
    this.transactionCloseButton = transactionCloseButton;
    this.transactionDetailsLayout = transactionDetailsLayout;
    this.transactionFooterLayout = transactionFooterLayout;
    this.transactionStatusLayout = transactionStatusLayout;
    this.transactionTimeTv = transactionTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root element's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root, not the
    // parent; attaching happens on the next lines, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step stores the id before searching, and a null result breaks to the end of this
    // labelled block; the return below runs only when all 24 lookups succeed, and any views
    // already found are discarded.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById searches the descendants of rootView, and its generic result is cast on
      // assignment, so a view with this id but a different type throws ClassCastException instead
      // of taking the missing-view path.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.clickable_map_tv;
      TextView clickableMapTv = ViewBindings.findChildViewById(rootView, id);
      if (clickableMapTv == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.cvm_cardview;
      CardView cvmCardview = ViewBindings.findChildViewById(rootView, id);
      if (cvmCardview == null) {
        break missingId;
      }

      // Worked case: if the layout lacks cvm_image, the first four lookups succeed and this one
      // returns null. id then stays at R.id.cvm_image, and the message ends with that id's
      // resource name.
      id = R.id.cvm_image;
      ImageView cvmImage = ViewBindings.findChildViewById(rootView, id);
      if (cvmImage == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.map_icon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.payment_cvm_tv;
      TextView paymentCvmTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvmTv == null) {
        break missingId;
      }

      id = R.id.payment_ko_reason_tv;
      TextView paymentKoReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentKoReasonTv == null) {
        break missingId;
      }

      id = R.id.payment_last_digits_tv;
      TextView paymentLastDigitsTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentLastDigitsTv == null) {
        break missingId;
      }

      id = R.id.payment_receipt_tv;
      TextView paymentReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceiptTv == null) {
        break missingId;
      }

      id = R.id.payment_status_card;
      CardView paymentStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusCard == null) {
        break missingId;
      }

      id = R.id.payment_status_image;
      ImageView paymentStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusImage == null) {
        break missingId;
      }

      id = R.id.payment_status_tv;
      TextView paymentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTv == null) {
        break missingId;
      }

      id = R.id.receipt_cardview;
      CardView receiptCardview = ViewBindings.findChildViewById(rootView, id);
      if (receiptCardview == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.see_on_map_layout;
      // The only RelativeLayout lookup; the view with this id must be a RelativeLayout or a
      // subclass of it.
      RelativeLayout seeOnMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeOnMapLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_transaction_details;
      Toolbar toolbarTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionDetails == null) {
        break missingId;
      }

      id = R.id.transaction_close_button;
      ImageView transactionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionCloseButton == null) {
        break missingId;
      }

      id = R.id.transaction_details_layout;
      LinearLayout transactionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.transaction_footer_layout;
      LinearLayout transactionFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionFooterLayout == null) {
        break missingId;
      }

      id = R.id.transaction_status_layout;
      LinearLayout transactionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view exists with
      // the expected type.
      id = R.id.transaction_time_tv;
      TextView transactionTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, amountTv,
          clickableMapTv, contactUsTv, cvmCardview, cvmImage, locationIcon, locationTv, mapIcon,
          paymentCvmTv, paymentKoReasonTv, paymentLastDigitsTv, paymentReceiptTv, paymentStatusCard,
          paymentStatusImage, paymentStatusTv, receiptCardview, receiptImage, seeOnMapLayout,
          toolbarTransactionDetails, transactionCloseButton, transactionDetailsLayout,
          transactionFooterLayout, transactionStatusLayout, transactionTimeTv);
    }
    // getResourceName gives the id's package:type/entry form, so the error names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
