/*
 * Picks the payment label on the home fragment from the card's CVM types, and otherwise resets the
 * wallet.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import com.cysafen.cbp.domain.cvm.ActiveCvms
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

fun HomeFragment.setupActiveCvm(cvmTypeList: List<CvmType>?, activeCvms: ActiveCvms?) {


    // The checks run in order, so FINGERPRINT wins over MOBILE_PIN when both are listed. A null
    // list falls through to resetWallet.
    if (cvmTypeList?.contains(CvmType.FINGERPRINT) == true) {

        context?.let {
            WalletDataRepositoryManager(it, CoroutineScope(SupervisorJob())).resetBiometricRetryCounter()
        }

        binding.useCvm.text = getStringFromContext(context, R.string.pay_with_fingerprint)
    } else if (cvmTypeList?.contains(CvmType.MOBILE_PIN) == true) {
        binding.useCvm.text = getStringFromContext(context, R.string.pay_with_code)
    } else if (cvmTypeList?.contains(CvmType.FINGERPRINT_TEMPORARILY_UNAVAILABLE) == true) {

        // If the context is null this branch changes nothing, neither the label nor the wallet.
        context?.let {
            WalletDataRepositoryManager(it, CoroutineScope(SupervisorJob())).incrementBiometricRetryCounter()
            val walletData = WalletDataRepositoryManager(it, CoroutineScope(SupervisorJob())).getWalletData()
            // The fingerprint label stays while the stored counter is below 3. For example, a
            // counter of 2 keeps the label, but 3 or a missing wallet record calls resetWallet.
            if (walletData != null && walletData.biometricRetryCounter < 3) {
                binding.useCvm.text = getStringFromContext(it, R.string.pay_with_fingerprint)
            } else {
                resetWallet(activeCvms)
            }
        }

    } else {
        resetWallet(activeCvms)
    }
}
