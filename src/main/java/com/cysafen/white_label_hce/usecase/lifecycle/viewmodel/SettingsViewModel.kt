/*
 * Empty ViewModel giving the settings screen a lifecycle-scoped holder.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
