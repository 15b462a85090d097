/*
 * Collects typed references to the views of the contact_popup layout, whose root is a
 * LinearLayout. inflate creates the tree from that layout and forwards its root to bind. bind
 * looks up each child by ID in a fixed order, with id tracking the current lookup. It either
 * passes all of them to the private constructor or throws a NullPointerException carrying the
 * resource name of the first ID not found. Every public field comes from a lookup; none is taken
 * from the root itself.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ContactPopupBinding implements ViewBinding {
  /**
   * The only view not found by ID: whatever bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failureContent;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as AppCompatButton, so the layout must declare that class or a subclass at this ID;
   * another button class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton popupButtonValidate;

  /**
   * The copy, hotline and mail entries each have an ImageButton and a TextView held in separate
   * fields; they are distinct views, so a listener set on one does not respond to clicks on the
   * other.
   */
  @NonNull
  public final ImageButton popupCopyButtonIcon;

  @NonNull
  public final TextView popupCopyButtonText;

  @NonNull
  public final ImageButton popupHotlineButtonIcon;

  @NonNull
  public final TextView popupHotlineButtonText;

  @NonNull
  public final TextView popupHotlineInformation;

  @NonNull
  public final TextView popupHotlineNumber;

  @NonNull
  public final TextView popupHotlineStatus;

  @NonNull
  public final ImageButton popupMailButtonIcon;

  @NonNull
  public final TextView popupMailButtonText;

  /**
   * Private so only bind creates instances, after checking each argument against null; it stores
   * references and does nothing else.
   */
  private ContactPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView failureContent,
      @NonNull ProgressBar loadingProgressBar, @NonNull AppCompatButton popupButtonValidate,
      @NonNull ImageButton popupCopyButtonIcon, @NonNull TextView popupCopyButtonText,
      @NonNull ImageButton popupHotlineButtonIcon, @NonNull TextView popupHotlineButtonText,
      @NonNull TextView popupHotlineInformation, @NonNull TextView popupHotlineNumber,
      @NonNull TextView popupHotlineStatus, @NonNull ImageButton popupMailButtonIcon,
      @NonNull TextView popupMailButtonText) {
    this.rootView = rootView;
    this.failureContent = failureContent;
    this.loadingProgressBar = loadingProgressBar;
    this.popupButtonValidate = popupButtonValidate;
    this.popupCopyButtonIcon = popupCopyButtonIcon;
    this.popupCopyButtonText = popupCopyButtonText;
    this.popupHotlineButtonIcon = popupHotlineButtonIcon;
    this.popupHotlineButtonText = popupHotlineButtonText;
    this.popupHotlineInformation = popupHotlineInformation;
    this.popupHotlineNumber = popupHotlineNumber;
    this.popupHotlineStatus = popupHotlineStatus;
    this.popupMailButtonIcon = popupMailButtonIcon;
    this.popupMailButtonText = popupMailButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of the ViewBinding interface to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ContactPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no layout params come from a parent, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root; with true the inflater
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.contact_popup, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed lookup breaks out to the exception below, and only a run where
    // every lookup succeeds returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.failure_content;
      TextView failureContent = ViewBindings.findChildViewById(rootView, id);
      // Example: if failure_content is absent, id stays R.id.failure_content, none of the later
      // lookups run, and the message names that view.
      if (failureContent == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.popup_button_validate;
      AppCompatButton popupButtonValidate = ViewBindings.findChildViewById(rootView, id);
      if (popupButtonValidate == null) {
        break missingId;
      }

      id = R.id.popup_copy_button_icon;
      ImageButton popupCopyButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupCopyButtonIcon == null) {
        break missingId;
      }

      id = R.id.popup_copy_button_text;
      TextView popupCopyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (popupCopyButtonText == null) {
        break missingId;
      }

      id = R.id.popup_hotline_button_icon;
      ImageButton popupHotlineButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupHotlineButtonIcon == null) {
        break missingId;
      }

      id = R.id.popup_hotline_button_text;
      TextView popupHotlineButtonText = ViewBindings.findChildViewById(rootView, id);
      if (popupHotlineButtonText == null) {
        break missingId;
      }

      id = R.id.popup_hotline_information;
      TextView popupHotlineInformation = ViewBindings.findChildViewById(rootView, id);
      if (popupHotlineInformation == null) {
        break missingId;
      }

      id = R.id.popup_hotline_number;
      TextView popupHotlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (popupHotlineNumber == null) {
        break missingId;
      }

      id = R.id.popup_hotline_status;
      TextView popupHotlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (popupHotlineStatus == null) {
        break missingId;
      }

      id = R.id.popup_mail_button_icon;
      ImageButton popupMailButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupMailButtonIcon == null) {
        break missingId;
      }

      id = R.id.popup_mail_button_text;
      TextView popupMailButtonText = ViewBindings.findChildViewById(rootView, id);
      if (popupMailButtonText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ContactPopupBinding((LinearLayout) rootView, failureContent, loadingProgressBar,
          popupButtonValidate, popupCopyButtonIcon, popupCopyButtonText, popupHotlineButtonIcon,
          popupHotlineButtonText, popupHotlineInformation, popupHotlineNumber, popupHotlineStatus,
          popupMailButtonIcon, popupMailButtonText);
    }
    // Converts the numeric ID into its full resource name for the message; an ID with no name
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the @NonNull result of bind holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
