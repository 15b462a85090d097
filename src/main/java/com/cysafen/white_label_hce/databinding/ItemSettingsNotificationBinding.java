/*
 * Wraps the item_settings_notification layout and exposes its root and one SwitchMaterial child as
 * typed fields. inflate builds the layout and forwards it to bind, and bind also accepts an
 * already inflated view. bind finds the switch by id or throws, so a returned binding always has
 * both fields non-null and fixed for its lifetime.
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

public final class ItemSettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child with id switch_notif_settings; reading or changing its checked state is left to the code
   * that holds this binding.
   */
  @NonNull
  public final SwitchMaterial switchNotifSettings;

  private ItemSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchNotifSettings) {
    this.rootView = rootView;
    this.switchNotifSettings = switchNotifSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToParent is applied separately
    // below. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw, instead of returning a
    // binding that holds a null.
    missingId: {
      id = R.id.switch_notif_settings;
      SwitchMaterial switchNotifSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifSettings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type.
      return new ItemSettingsNotificationBinding((ConstraintLayout) rootView, switchNotifSettings);
    }
    // id is assigned before the lookup, so after the break it still names the missing switch, and
    // getResourceName turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
