/*
 * Adds a forcePIN flag and a mutable card string list to the shared SDK view model.
 */
package com.cysafen.white_label_hce.usecase.enrolment

import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel

class EnrolmentViewModel() : AbstractSDKViewModel() {
    var forcePIN: Boolean = false
    val cardWOCVMList: MutableList<String> = mutableListOf()
}
