/*
 * Wraps a nullable list of OTP items under a single field.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.model

data class StepUpRequest(
    val stepUpRequest: List<OTP>?
)
