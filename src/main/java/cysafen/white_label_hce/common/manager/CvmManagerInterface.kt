/*
 * Contract for CVM decisions that report through callbacks rather than return values; the list and
 * Intent are handed back to the chosen callback, except failureAction, which takes nothing.
 */
package cysafen.white_label_hce.common.manager

import android.content.Intent

import com.cysafen.cbp.wallet.common.model.CvmType

interface CvmManagerInterface {
    fun isBiometricAuthorized(cvmList: List<CvmType>, intent: Intent, forcePin: Boolean,
                              bioAction: (cvmList: List<CvmType>, intent: Intent) -> Unit,
                              pinAction: (cvmList: List<CvmType>, intent: Intent) -> Unit)
    fun isCvmListContainsValidCvm(cvmList: List<CvmType>, intent: Intent,
                                  successAction: (cvmList: List<CvmType>, intent: Intent) -> Unit,
                                  failureAction: () -> Unit)
}
