/*
 * Receives 3DS OTP statuses; the default body ignores them.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import com.cysafen.white_label_hce.common.enums.OTP3DSCallCallbackStatus

interface OTP3DSDelegation {
  fun onOtpResponseReceived(status: OTP3DSCallCallbackStatus) {}
}
