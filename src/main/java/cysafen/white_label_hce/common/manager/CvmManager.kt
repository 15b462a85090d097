/*
 * Picks biometric or PIN verification from a card's CVM list and checks that the list holds a
 * supported method.
 */
package cysafen.white_label_hce.common.manager

import android.content.Intent

import com.cysafen.cbp.wallet.common.model.CvmType

class CvmManager : CvmManagerInterface {
    override fun isBiometricAuthorized(cvmList: List<CvmType>, intent: Intent, forcePin: Boolean,
                                       bioAction: (cvmList: List<CvmType>, intent: Intent) -> Unit,
                                       pinAction: (cvmList: List<CvmType>, intent: Intent) -> Unit) {
        // Example: [MOBILE_PIN, FINGERPRINT] with forcePin false runs bioAction; with forcePin
        // true, or with an empty list, pinAction runs.
        if(cvmList.contains(CvmType.FINGERPRINT) && !forcePin) bioAction(cvmList, intent)
        else pinAction(cvmList, intent)
    }

    override fun isCvmListContainsValidCvm(cvmList: List<CvmType>, intent: Intent,
                                           successAction: (cvmList: List<CvmType>, intent: Intent) -> Unit,
                                           failureAction: () -> Unit) {
        // Success fires once, on the first FINGERPRINT or MOBILE_PIN; an empty list falls through
        // to failureAction.
        for(cvm in cvmList) if(cvm == CvmType.FINGERPRINT || cvm == CvmType.MOBILE_PIN) { successAction(cvmList, intent); return }
        failureAction()
    }
}
