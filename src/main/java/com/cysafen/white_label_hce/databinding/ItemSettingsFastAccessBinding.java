/*
 * Gives typed access to the views of the item_settings_fast_access layout: a clickable
 * ConstraintLayout and a text view, held under a ConstraintLayout root. Inflation passes the root
 * to bind. bind looks up the button, then the text, and wraps both with the root. If either lookup
 * finds nothing, a NullPointerException naming the absent id ends the call, and no binding is
 * returned.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

public final class ItemSettingsFastAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickableFastAccessButton;

  @NonNull
  public final TextView txtFastAccess;

  private ItemSettingsFastAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableFastAccessButton, @NonNull TextView txtFastAccess) {
    this.rootView = rootView;
    this.clickableFastAccessButton = clickableFastAccessButton;
    this.txtFastAccess = txtFastAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsFastAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so when attachToParent is true the root is appended
   * here with addView. That requires a non-null parent; otherwise the call throws.
   */
  @NonNull
  public static ItemSettingsFastAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_fast_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsFastAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up before the text. For example, if only txt_fast_access is missing,
    // the button lookup succeeds and id is left at R.id.txt_fast_access for the message.
    missingId: {
      id = R.id.clickable_fast_access_button;
      ConstraintLayout clickableFastAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (clickableFastAccessButton == null) {
        break missingId;
      }

      id = R.id.txt_fast_access;
      TextView txtFastAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAccess == null) {
        break missingId;
      }

      // This cast is reached only after both lookups succeed; it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemSettingsFastAccessBinding((ConstraintLayout) rootView,
          clickableFastAccessButton, txtFastAccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
