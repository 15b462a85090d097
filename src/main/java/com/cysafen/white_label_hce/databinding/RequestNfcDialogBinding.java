/*
 * Gives typed access to the views of R.layout.request_nfc_dialog, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind looks up ten required children by id
 * in a fixed order: three buttons, two texts, four guidelines and an image. It either returns a
 * binding with every field set or throws naming the first absent id. All fields are final and
 * refer to views of one inflated tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class RequestNfcDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogBtnAction1;

  @NonNull
  public final AppCompatButton dialogBtnAction2;

  @NonNull
  public final AppCompatButton dialogBtnPositiveAction;

  @NonNull
  public final TextView failureContent;

  @NonNull
  public final TextView failureHeader;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView nfcImg;

  /**
   * Parameters share types in groups (three buttons, two texts, four guidelines), so the argument
   * order in bind must match this one or fields would silently swap views.
   */
  private RequestNfcDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogBtnAction1, @NonNull AppCompatButton dialogBtnAction2,
      @NonNull AppCompatButton dialogBtnPositiveAction, @NonNull TextView failureContent,
      @NonNull TextView failureHeader, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView nfcImg) {
    this.rootView = rootView;
    this.dialogBtnAction1 = dialogBtnAction1;
    this.dialogBtnAction2 = dialogBtnAction2;
    this.dialogBtnPositiveAction = dialogBtnPositiveAction;
    this.failureContent = failureContent;
    this.failureHeader = failureHeader;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.nfcImg = nfcImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestNfcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped, and the dialog or container
    // showing the view supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestNfcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the new root. Adding to parent happens only
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.request_nfc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestNfcDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup's id so that, after a break, the error can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.dialog_btn_action1;
      // The button lookups are typed as AppCompatButton. A plain Button under the same id would
      // throw ClassCastException here rather than report a missing view.
      AppCompatButton dialogBtnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAction1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn_action2;
      AppCompatButton dialogBtnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAction2 == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive_action;
      AppCompatButton dialogBtnPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositiveAction == null) {
        break missingId;
      }

      id = R.id.failure_content;
      TextView failureContent = ViewBindings.findChildViewById(rootView, id);
      if (failureContent == null) {
        break missingId;
      }

      id = R.id.failure_header;
      TextView failureHeader = ViewBindings.findChildViewById(rootView, id);
      if (failureHeader == null) {
        break missingId;
      }

      // Guideline views take no space and are not drawn, but they are still required fields.
      // Removing one from the layout makes bind throw, even though the dialog could lay out
      // without it.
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

      // nfc_img is checked last, so it is reported only when every earlier view is present.
      id = R.id.nfc_img;
      ImageView nfcImg = ViewBindings.findChildViewById(rootView, id);
      if (nfcImg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Any other root type throws ClassCastException
      // after all ten lookups have passed.
      return new RequestNfcDialogBinding((LinearLayout) rootView, dialogBtnAction1,
          dialogBtnAction2, dialogBtnPositiveAction, failureContent, failureHeader, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, nfcImg);
    }
    // For example, if guideline_end and nfc_img are both absent, the block breaks at
    // guideline_end, and the message ends with R.id.guideline_end's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
