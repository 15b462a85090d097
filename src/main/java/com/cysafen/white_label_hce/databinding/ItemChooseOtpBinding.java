/*
 * Gives typed access to the views of the item_choose_otp layout: an icon, three text views and a
 * linear layout, all held under a ConstraintLayout root. Inflation produces the root and passes it
 * to bind, the only place the five views are looked up. bind stops at the first id it cannot find
 * and throws a NullPointerException that names that id. As a result, every field of a returned
 * binding refers to a real view inside that root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemChooseOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemOtpIconIv;

  @NonNull
  public final TextView itemOtpInfoTv;

  @NonNull
  public final LinearLayout itemOtpLl;

  @NonNull
  public final TextView itemOtpMethodNameTv;

  @NonNull
  public final TextView itemOtpSendOnTv;

  private ItemChooseOtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemOtpIconIv,
      @NonNull TextView itemOtpInfoTv, @NonNull LinearLayout itemOtpLl,
      @NonNull TextView itemOtpMethodNameTv, @NonNull TextView itemOtpSendOnTv) {
    this.rootView = rootView;
    this.itemOtpIconIv = itemOtpIconIv;
    this.itemOtpInfoTv = itemOtpInfoTv;
    this.itemOtpLl = itemOtpLl;
    this.itemOtpMethodNameTv = itemOtpMethodNameTv;
    this.itemOtpSendOnTv = itemOtpSendOnTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself, because false is always passed to the inflater.
   * Attaching happens through parent.addView only when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static ItemChooseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is icon, info text, linear layout, method name, then send-on text. For
    // example, if item_otp_ll is absent, the two views after it are never searched for, and id
    // stays at R.id.item_otp_ll for the message.
    missingId: {
      id = R.id.item_otp_icon_iv;
      ImageView itemOtpIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOtpIconIv == null) {
        break missingId;
      }

      id = R.id.item_otp_info_tv;
      TextView itemOtpInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOtpInfoTv == null) {
        break missingId;
      }

      id = R.id.item_otp_ll;
      LinearLayout itemOtpLl = ViewBindings.findChildViewById(rootView, id);
      if (itemOtpLl == null) {
        break missingId;
      }

      id = R.id.item_otp_method_name_tv;
      TextView itemOtpMethodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOtpMethodNameTv == null) {
        break missingId;
      }

      id = R.id.item_otp_send_on_tv;
      TextView itemOtpSendOnTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOtpSendOnTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is reached only after all five views are
      // found, and a root of any other type throws ClassCastException here.
      return new ItemChooseOtpBinding((ConstraintLayout) rootView, itemOtpIconIv, itemOtpInfoTv,
          itemOtpLl, itemOtpMethodNameTv, itemOtpSendOnTv);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
