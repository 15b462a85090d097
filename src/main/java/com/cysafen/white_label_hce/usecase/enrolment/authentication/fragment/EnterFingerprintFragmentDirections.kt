/*
 * Builds the navigation from the fingerprint screen to the terms-and-conditions nested graph. The
 * companion factory returns a NavDirections that pairs this action id with a bundle holding the
 * optional terms URL.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment

import android.os.Bundle
import androidx.navigation.NavDirections

internal class EnterFingerprintFragmentDirections private constructor() {
    private data class ActionEnterFingerprintFragmentToTermsConditionsNestedGraph(
        val termsURL: String? = null,
    ) : NavDirections {
        override val actionId: Int = com.cysafen.white_label_hce.R.id.action_enter_fingerprint_fragment_to_terms_conditions_nested_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null termsURL is still stored under the key.
                result.putString("termsURL", this.termsURL)
                return result
            }
    }

    companion object {
        fun actionEnterFingerprintFragmentToTermsConditionsNestedGraph(termsURL: String? = null): NavDirections = ActionEnterFingerprintFragmentToTermsConditionsNestedGraph(
            termsURL,
        )
    }
}
