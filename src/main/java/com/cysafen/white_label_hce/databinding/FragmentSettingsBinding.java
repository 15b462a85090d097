/*
 * Binds the settings screen layout, whose rows are included sub-layouts, to typed references.
 * `inflate` creates the tree and calls `bind`. For each row, `bind` finds the row's root view by
 * id and wraps it with that row type's own `bind`, so each field holds a nested binding rather
 * than a plain view. Then it finds the coordinator and toolbar. The first missing id stops the
 * process with a `NullPointerException` naming it.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysafen.white_label_hce.R;

/**
 * A binding exists only after all nine entries under the root were resolved. The seven row fields
 * give access to their rows' views through their own bindings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by `getRoot`. The cast in `bind` requires it to be a
   * `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding, not a `View`. Reach the row's inner views through it, and its
   * root through its own accessor.
   */
  @NonNull
  public final ItemSettingsDeactivateBinding itemDeactivateSettings;

  @NonNull
  public final ItemSettingsFastAccessBinding itemFastAccessSettings;

  @NonNull
  public final ItemSettingsFastPaymentBinding itemFastPaymentSettings;

  @NonNull
  public final ItemSettingsLoyaltyWidgetBinding itemLoyaltyWidgetSettings;

  @NonNull
  public final ItemSettingsNotificationBinding itemNotifSettings;

  @NonNull
  public final ItemSettingsPaymentWidgetBinding itemPaymentWidgetSettings;

  @NonNull
  public final ItemSettingsSoundBinding itemSoundSettings;

  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * Private, so only `bind` builds instances after every lookup; values are stored as received.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSettingsDeactivateBinding itemDeactivateSettings,
      @NonNull ItemSettingsFastAccessBinding itemFastAccessSettings,
      @NonNull ItemSettingsFastPaymentBinding itemFastPaymentSettings,
      @NonNull ItemSettingsLoyaltyWidgetBinding itemLoyaltyWidgetSettings,
      @NonNull ItemSettingsNotificationBinding itemNotifSettings,
      @NonNull ItemSettingsPaymentWidgetBinding itemPaymentWidgetSettings,
      @NonNull ItemSettingsSoundBinding itemSoundSettings,
      @NonNull CoordinatorLayout settingsCoordinator, @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.itemDeactivateSettings = itemDeactivateSettings;
    this.itemFastAccessSettings = itemFastAccessSettings;
    this.itemFastPaymentSettings = itemFastPaymentSettings;
    this.itemLoyaltyWidgetSettings = itemLoyaltyWidgetSettings;
    this.itemNotifSettings = itemNotifSettings;
    this.itemPaymentWidgetSettings = itemPaymentWidgetSettings;
    this.itemSoundSettings = itemSoundSettings;
    this.settingsCoordinator = settingsCoordinator;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` must be non-null when `attachToParent` is true, since it is the target of `addView`.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `parent` and `false` gives the root layout parameters for that container
    // while leaving it detached. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // `id` always holds the id of the current lookup, so it names the missing view when a `break`
    // exits this block.
    missingId: {
      id = R.id.item_deactivate_settings;
      // Only the row's root is searched for here, as a plain `View`. Its type is settled by the
      // nested binding below.
      View itemDeactivateSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemDeactivateSettings == null) {
        break missingId;
      }
      // The found row view is wrapped by `ItemSettingsDeactivateBinding`, and this wrapper, not
      // the raw view, is what the field stores. The same pattern follows for every row.
      ItemSettingsDeactivateBinding binditemDeactivateSettings = ItemSettingsDeactivateBinding.bind(itemDeactivateSettings);

      id = R.id.item_fast_access_settings;
      View itemFastAccessSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemFastAccessSettings == null) {
        break missingId;
      }
      ItemSettingsFastAccessBinding binditemFastAccessSettings = ItemSettingsFastAccessBinding.bind(itemFastAccessSettings);

      id = R.id.item_fast_payment_settings;
      View itemFastPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemFastPaymentSettings == null) {
        break missingId;
      }
      ItemSettingsFastPaymentBinding binditemFastPaymentSettings = ItemSettingsFastPaymentBinding.bind(itemFastPaymentSettings);

      id = R.id.item_loyalty_widget_settings;
      View itemLoyaltyWidgetSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyWidgetSettings == null) {
        break missingId;
      }
      ItemSettingsLoyaltyWidgetBinding binditemLoyaltyWidgetSettings = ItemSettingsLoyaltyWidgetBinding.bind(itemLoyaltyWidgetSettings);

      id = R.id.item_notif_settings;
      View itemNotifSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifSettings == null) {
        break missingId;
      }
      ItemSettingsNotificationBinding binditemNotifSettings = ItemSettingsNotificationBinding.bind(itemNotifSettings);

      id = R.id.item_payment_widget_settings;
      View itemPaymentWidgetSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentWidgetSettings == null) {
        break missingId;
      }
      ItemSettingsPaymentWidgetBinding binditemPaymentWidgetSettings = ItemSettingsPaymentWidgetBinding.bind(itemPaymentWidgetSettings);

      id = R.id.item_sound_settings;
      View itemSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSoundSettings == null) {
        break missingId;
      }
      ItemSettingsSoundBinding binditemSoundSettings = ItemSettingsSoundBinding.bind(itemSoundSettings);

      id = R.id.settings_coordinator;
      // The coordinator and toolbar are plain views, so they are stored directly with no nested
      // binding.
      CoordinatorLayout settingsCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (settingsCoordinator == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // This is reached only when every row and both plain views were found. The root cast happens
      // here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binditemDeactivateSettings,
          binditemFastAccessSettings, binditemFastPaymentSettings, binditemLoyaltyWidgetSettings,
          binditemNotifSettings, binditemPaymentWidgetSettings, binditemSoundSettings,
          settingsCoordinator, toolbarSettings);
    }
    // Reports the id that was not found by its resource name, for example one ending in
    // `id/toolbar_settings`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
