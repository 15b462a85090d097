/*
 * Gives typed access to the Material Components switch in the item_settings_fast_payment layout.
 * Inflation passes the root to bind. bind finds the switch beneath that ConstraintLayout root and
 * stores both, or throws a NullPointerException naming the switch id if it is absent.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemSettingsFastPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchFastPaymentSettings;

  private ItemSettingsFastPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchFastPaymentSettings) {
    this.rootView = rootView;
    this.switchFastPaymentSettings = switchFastPaymentSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsFastPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is always passed to the inflater, attaching is done only by the explicit addView
   * call. That call requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemSettingsFastPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_fast_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup needs no shared id variable. If the switch is missing, its constant is passed
   * directly to getResourceName for the message.
   */
  @NonNull
  public static ItemSettingsFastPaymentBinding bind(@NonNull View rootView) {
    SwitchMaterial switchFastPaymentSettings = ViewBindings.findChildViewById(rootView,
        R.id.switch_fast_payment_settings);
    if (switchFastPaymentSettings == null) {
      String missingId = rootView.getResources().getResourceName(R.id.switch_fast_payment_settings);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout. The cast runs after the switch is found and throws
    // ClassCastException for any other root type.
    return new ItemSettingsFastPaymentBinding((ConstraintLayout) rootView,
        switchFastPaymentSettings);
  }
}
