package com.cysafen.white_label_hce.utils

import android.content.Context

import com.cysafen.white_label_hce.usecase.enrolment.otp.model.AuthenticationMethod
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTP
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.StepUpRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONObject

/**
 * Parses step-up methods to generate a StepUpRequest object based on the scheme.
 *
 * This function determines the correct method for parsing OTP or authentication methods based on
 * the provided scheme (VISA or MDES). For VISA-based schemes, it processes the methods string using
 * [getVisaStepUpRequest], while for MDES, it maps authentication methods to OTP objects using
 * [mapMDESAuthenticationMethodsToOTPList].
 *
 * @param scheme The scheme used to determine how to parse the authentication methods.
 * @param stepUpMethod The string containing the step-up methods (OTP or authentication methods).
 * @param context The context used for resources and data processing.
 *
 * @return A [StepUpRequest] object containing the list of OTP or authentication methods.
 */
fun getStepUpRequest(scheme: String?, stepUpMethod: String, context: Context): StepUpRequest {
    // The match is exact and case-sensitive. Any other scheme, including null or "visa", goes to
    // the MDES path.
    return if (arrayOf("VISA", "VTS").contains(scheme)) {
        // Gson returns null for an empty string, so "" gives an empty request instead of null.
        getVisaStepUpRequest(stepUpMethod, context) ?: StepUpRequest(listOf())
    } else {
        StepUpRequest(
            stepUpRequest = mapMDESAuthenticationMethodsToOTPList(
                stepUpMethod,
                context
            )
        )
    }
}

/**
 * Parses the VISA step-up methods string into a [StepUpRequest] object.
 *
 * This function attempts to deserialize the provided JSON string into a [StepUpRequest] object using Gson.
 * If the parsing fails due to a JSON syntax error, it returns a [StepUpRequest] with an empty OTP list.
 *
 * @param stepUpMethodsStr The JSON string containing the step-up methods for VISA.
 * @param context The context for accessing resources, though not used directly in this function.
 *
 * @return A [StepUpRequest] object containing the parsed OTP list or an empty list if parsing fails.
 */
private fun getVisaStepUpRequest(stepUpMethodsStr: String, context: Context): StepUpRequest? {
    return try {
        // Expects the whole string to be a StepUpRequest JSON object. Only JsonSyntaxException is
        // caught; other Gson exceptions reach the caller.
        Gson().fromJson(stepUpMethodsStr, StepUpRequest::class.java)
    } catch (jse: JsonSyntaxException) {
        StepUpRequest(
            stepUpRequest = listOf()
        )
    }
}

/**
 * Maps MDES (Mastercard) authentication methods from a JSON string into a list of OTP objects.
 *
 * This function parses the JSON string containing MDES authentication methods, deserializes
 * each authentication method object into an [AuthenticationMethod], and then transforms it
 * into an [OTP] object. The resulting list is returned.
 *
 * @param stepUpMethodsStr The JSON string containing the MDES authentication methods.
 * @param context The context for accessing resources.
 *
 * @return An ArrayList of OTP objects representing the parsed authentication methods.
 */
private fun mapMDESAuthenticationMethodsToOTPList(
    stepUpMethodsStr: String,
    context: Context
): ArrayList<OTP> {
    val gson = Gson()
    val otpList = arrayListOf<OTP>()
    try {
        val authenticationMethodsArray =
            JSONObject(stepUpMethodsStr).getJSONArray("authenticationMethods")
        val size = authenticationMethodsArray.length()
        repeat(size) {
            val mdesAuthenticationMethod =
                gson.fromJson(
                    authenticationMethodsArray.getString(it),
                    AuthenticationMethod::class.java
                )
            // OTPs keep the order of the source array.
            otpList.add(
                OTP(
                    mdesAuthenticationMethod.type,
                    mdesAuthenticationMethod.value,
                    identifier = mdesAuthenticationMethod.id
                )
            )
        }
    } catch (e: Exception) {
        // Malformed input keeps the methods parsed so far
    }
    // A failure stops the loop midway. For example, with three methods where the second is
    // malformed, only the first OTP is returned.
    return otpList
}
