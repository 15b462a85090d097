/*
 * Supplies the navigation actions that lead from or into the PIN-entry enrolment screen, as
 * NavDirections for a NavController. Three factories carry no arguments and return
 * ActionOnlyNavDirections. The progress-to-PIN action wraps dcId and walletCVM in a private data
 * class, whose bundle uses the same keys that EnterPinEnrolmentFragmentArgs.fromBundle reads. The
 * two global actions delegate to EnrolmentNavGraphDirections, and the private constructor leaves
 * the companion factories as the only entry point.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.authentication.model.WalletCVM
import java.io.Serializable

class EnterPinEnrolmentFragmentDirections private constructor() {
    private data class ActionProgressScreenFragmentToEnterPinEnrolmentFragment(
        val dcId: String? = null,
        val walletCVM: WalletCVM? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_progress_screen_fragment_to_enter_pin_enrolment_fragment

        /**
         * A new Bundle is built on each read. dcId is always written, and walletCVM is written
         * only as Parcelable or Serializable, depending on its class, with Parcelable checked
         * first.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dcId", this.dcId)
                if (Parcelable::class.java.isAssignableFrom(WalletCVM::class.java)) {
                    result.putParcelable("walletCVM", this.walletCVM as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WalletCVM::class.java)) {
                    result.putSerializable("walletCVM", this.walletCVM as Serializable?)
                }

                return result
            }
    }

    companion object {
        fun actionEnterPinFragmentToEnterFingerprintNestedGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_enter_pin_fragment_to_enter_fingerprint_nested_graph)
        }

        /**
         * The parameter order is dcId then walletCVM, the reverse of the
         * EnterPinEnrolmentFragmentArgs constructor, so named arguments avoid mixing them up.
         */
        fun actionProgressScreenFragmentToEnterPinEnrolmentFragment(
            dcId: String? = null,
            walletCVM: WalletCVM? = null
        ): NavDirections {
            return ActionProgressScreenFragmentToEnterPinEnrolmentFragment(dcId, walletCVM)
        }

        fun actionEnterPinFragmentToLifecycleActivityEnrolment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_enter_pin_fragment_to_lifecycle_activity_enrolment)
        }

        /**
         * The cause string is passed on unchanged and may be null.
         */
        fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections {
            return EnrolmentNavGraphDirections.actionGlobalToDeviceNotEligible(
                mobileCompromisedCause
            )
        }

        /**
         * Only dcId is forwarded to the global waiting-screen action; walletCVM is not part of it.
         */
        fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections {
            return EnrolmentNavGraphDirections.actionGlobalWaitingScreen(dcId)
        }
    }
}
