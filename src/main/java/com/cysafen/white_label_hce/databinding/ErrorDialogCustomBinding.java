/*
 * Binds the error_dialog_custom layout: a LinearLayout root with header, content and contact
 * texts, four AppCompatButtons and a LinearLayout, a TextInputEditText and TextInputLayout, a
 * ProgressBar, a ConstraintLayout and a ScrollView. bind resolves all thirteen child views in a
 * fixed order and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id that was not found. The inflate overloads only create
 * the view hierarchy and pass its root to bind.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ErrorDialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final AppCompatButton dialogBtnAction1;

  @NonNull
  public final AppCompatButton dialogBtnAction2;

  @NonNull
  public final AppCompatButton dialogBtnContact;

  @NonNull
  public final AppCompatButton dialogBtnPositiveAction;

  @NonNull
  public final LinearLayout dialogButtons;

  @NonNull
  public final TextInputEditText dialogInputEt;

  @NonNull
  public final TextInputLayout dialogInputLayout;

  @NonNull
  public final TextView failureContent;

  @NonNull
  public final TextView failureHeader;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout scrolltextContainer;

  @NonNull
  public final ScrollView textScrollbar;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup returned non-null.
   */
  private ErrorDialogCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactUsTextView, @NonNull AppCompatButton dialogBtnAction1,
      @NonNull AppCompatButton dialogBtnAction2, @NonNull AppCompatButton dialogBtnContact,
      @NonNull AppCompatButton dialogBtnPositiveAction, @NonNull LinearLayout dialogButtons,
      @NonNull TextInputEditText dialogInputEt, @NonNull TextInputLayout dialogInputLayout,
      @NonNull TextView failureContent, @NonNull TextView failureHeader,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConstraintLayout scrolltextContainer,
      @NonNull ScrollView textScrollbar) {
    this.rootView = rootView;
    this.contactUsTextView = contactUsTextView;
    this.dialogBtnAction1 = dialogBtnAction1;
    this.dialogBtnAction2 = dialogBtnAction2;
    this.dialogBtnContact = dialogBtnContact;
    this.dialogBtnPositiveAction = dialogBtnPositiveAction;
    this.dialogButtons = dialogButtons;
    this.dialogInputEt = dialogInputEt;
    this.dialogInputLayout = dialogInputLayout;
    this.failureContent = failureContent;
    this.failureHeader = failureHeader;
    this.loadingProgressBar = loadingProgressBar;
    this.scrolltextContainer = scrolltextContainer;
    this.textScrollbar = textScrollbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is passed, so the parent only provides layout
    // params; addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogCustomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress; after a break it identifies the view that
    // was missing.
    int id;
    // Each null result breaks out of this labeled block, skipping the remaining lookups and the
    // constructor; e.g. if dialog_btn_action2 is absent, the first two lookups succeed, id is left
    // at R.id.dialog_btn_action2, and the exception names it even if later views are also missing.
    missingId: {
      id = R.id.contact_us_textView;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; the result is assigned to the declared type, so a view of another class with this
      // id fails with ClassCastException instead of the missing-id error.
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.dialog_btn_action1;
      AppCompatButton dialogBtnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAction1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn_action2;
      AppCompatButton dialogBtnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAction2 == null) {
        break missingId;
      }

      id = R.id.dialog_btn_contact;
      AppCompatButton dialogBtnContact = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnContact == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive_action;
      AppCompatButton dialogBtnPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositiveAction == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.dialog_input_et;
      TextInputEditText dialogInputEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputEt == null) {
        break missingId;
      }

      id = R.id.dialog_input_layout;
      TextInputLayout dialogInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputLayout == null) {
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

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.scrolltext_container;
      ConstraintLayout scrolltextContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrolltextContainer == null) {
        break missingId;
      }

      id = R.id.text_scrollbar;
      ScrollView textScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (textScrollbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root is cast to LinearLayout only
      // here, so a root of another type fails at this point, after the child checks.
      return new ErrorDialogCustomBinding((LinearLayout) rootView, contactUsTextView,
          dialogBtnAction1, dialogBtnAction2, dialogBtnContact, dialogBtnPositiveAction,
          dialogButtons, dialogInputEt, dialogInputLayout, failureContent, failureHeader,
          loadingProgressBar, scrolltextContainer, textScrollbar);
    }
    // getResourceName converts the numeric id left by the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
