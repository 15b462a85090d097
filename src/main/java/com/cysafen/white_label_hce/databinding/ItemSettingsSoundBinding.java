/*
 * Wraps the item_settings_sound layout, whose ConstraintLayout root contains a single required
 * SwitchMaterial. The inflate overloads produce the view and call bind. bind searches the root for
 * the switch, builds the binding if it is found, and otherwise throws a NullPointerException
 * naming the missing id. Once built, both references are final.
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

public final class ItemSettingsSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child with id switch_sound_settings, located by bind beneath the root.
   */
  @NonNull
  public final SwitchMaterial switchSoundSettings;

  private ItemSettingsSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchSoundSettings) {
    this.rootView = rootView;
    this.switchSoundSettings = switchSoundSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the layout is never auto-attached. The optional addView after it is
    // the only place the view joins parent, so the flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSoundBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this block, so the constructor below only ever receives a
    // non-null switch.
    missingId: {
      id = R.id.switch_sound_settings;
      SwitchMaterial switchSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundSettings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSettingsSoundBinding((ConstraintLayout) rootView, switchSoundSettings);
    }
    // id still holds R.id.switch_sound_settings here, since that is the only lookup, so the
    // message always names that switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
