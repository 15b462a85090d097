/*
 * Checks getStepUpRequest, which turns a scheme name and the SDK's step-up JSON into the list of
 * OTP choices. With "VISA" or "VTS" the stepUpRequest array is read field for field. Any other
 * scheme, null included, reads authenticationMethods instead. Unparseable input, an empty string
 * and a JSON without the array the scheme expects all give an empty list, never null, which is why
 * each call dereferences stepUpRequest with !!.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The OTP methods the choose-OTP screen offers, read from the step-up methods the SDK hands over:
 * Visa (VTS) sends a stepUpRequest object, Mastercard (MDES) an authenticationMethods array.
 */
@RunWith(RobolectricTestRunner::class)
class ParseStepUpMethodsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun mdesMethodsBecomeOtpsInTheirOrder() {
        val methods = """{"authenticationMethods":[
            {"id":"11","type":"TEXT_TO_CARDHOLDER_NUMBER","value":"*** ** 12"},
            {"id":"12","type":"EMAIL_TO_CARDHOLDER_ADDRESS","value":"a***@mail.example"}]}"""

        // The fields are renamed as they are read: id becomes identifier, type becomes method, and
        // value stays value. The order follows the array.
        val otps = getStepUpRequest("MDES", methods, context).stepUpRequest!!

        assertEquals(listOf("TEXT_TO_CARDHOLDER_NUMBER", "EMAIL_TO_CARDHOLDER_ADDRESS"), otps.map { it.method })
        assertEquals(listOf("*** ** 12", "a***@mail.example"), otps.map { it.value })
        assertEquals(listOf("11", "12"), otps.map { it.identifier })
    }

    @Test
    fun visaStepUpRequestIsReadAsSent() {
        val methods = """{"stepUpRequest":[
            {"method":"OTPSMS","value":"*** ** 34","identifier":"id-sms","source":"ISSUER"},
            {"method":"CUSTOMERSERVICE","value":"01 23 45 67 89","identifier":"id-cs"}]}"""

        // Both scheme names take the same path, so one payload must give the same list for each.
        listOf("VISA", "VTS").forEach { scheme ->
            val otps = getStepUpRequest(scheme, methods, context).stepUpRequest!!
            assertEquals(listOf("OTPSMS", "CUSTOMERSERVICE"), otps.map { it.method })
            assertEquals(listOf("id-sms", "id-cs"), otps.map { it.identifier })
            // Only the first entry sends a source, so only that entry's source is checked.
            assertEquals("ISSUER", otps[0].source)
        }
    }

    @Test
    fun unreadableMethodsGiveNoChoice() {
        // Malformed JSON and an empty string each end in an empty list rather than an exception.
        assertTrue(getStepUpRequest("VISA", "{not json", context).stepUpRequest!!.isEmpty())
        assertTrue(getStepUpRequest("VISA", "", context).stepUpRequest!!.isEmpty())
        // the scheme match is exact: a lower-case "visa" takes the MDES path and finds no array
        val visaMethods = """{"stepUpRequest":[{"method":"OTPSMS","value":"x","identifier":"1"}]}"""
        assertTrue(getStepUpRequest("visa", visaMethods, context).stepUpRequest!!.isEmpty())
    }

    @Test
    fun mdesParsingKeepsTheMethodsBeforeAMalformedOne() {
        val methods = """{"authenticationMethods":[
            {"id":"1","type":"TEXT_TO_CARDHOLDER_NUMBER","value":"*** 12"},
            "not an object",
            {"id":"3","type":"EMAIL_TO_CARDHOLDER_ADDRESS","value":"a***@mail.example"}]}"""

        val otps = getStepUpRequest(null, methods, context).stepUpRequest!!

        // Parsing stops at the string element. Entry 1 is kept, and entry 3 is lost even though it
        // is well formed.
        assertEquals(listOf("1"), otps.map { it.identifier })
    }
}
