/*
 * Notifies the implementer that the SDK is not enrolled, passing the calling fragment.
 */
package com.cysafen.white_label_hce.common.listeners

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment

interface IWelcomeActionListener {

    fun onSDKNotEnrolled(@NonNull fragment: Fragment)
}
