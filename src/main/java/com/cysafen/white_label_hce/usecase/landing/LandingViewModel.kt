/*
 * Activity-scoped view model that adds nothing to AbstractSDKViewModel.
 */
package com.cysafen.white_label_hce.usecase.landing

import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel

class LandingViewModel : AbstractSDKViewModel() {
}
