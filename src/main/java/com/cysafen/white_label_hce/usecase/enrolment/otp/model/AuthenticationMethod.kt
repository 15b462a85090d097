/*
 * Plain value holder pairing an id with type and value strings.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.model

data class AuthenticationMethod(
    val id: String,
    val type: String,
    val value: String
)
