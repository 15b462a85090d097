/*
 * Names each error the loyalty card screens can raise as one enum constant, so callers pass a
 * constant rather than separate message, code and title values. Every constant sets a user message
 * resource and a code from L001 to L012, keeps the default title resource, and gets its own
 * Exception instance from the default argument. The log text comes from getLogMessage, which every
 * constant overrides with a fixed string that does not read the context.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import com.cysafen.white_label_hce.R

/**
 * This enum stores the errors of the loyalty cards part, each with a user message, an error code
 * and a log message. LoyaltyErrorManager turns one into an error dialog.
 */
enum class LoyaltyError(
    val userMessageResourceId: Int,
    val exception: Throwable = Exception(),
    val errorCode: String,
    val titleResourceId: Int = R.string.loyalty_error_title
) {
    /**
     * errorCode is passed by name because the defaulted exception parameter sits before it in the
     * constructor; a new constant written positionally would have to supply an exception first.
     */
    ADD_LOYALTY_BRAND_FAILED(R.string.loyalty_error_add_brand_failed, errorCode = "L001") {
        override fun getLogMessage(context: Context) = "The loyalty brand was not found after its insertion"
    },
    ADD_LOYALTY_CARD_FAILED(R.string.loyalty_error_add_card_failed, errorCode = "L002") {
        override fun getLogMessage(context: Context) = "The loyalty card could not be created"
    },
    WRONG_CARD_DIGIT(R.string.loyalty_error_wrong_card_digit, errorCode = "L003") {
        override fun getLogMessage(context: Context) = "The code length differs from the brand's digit number"
    },
    LOYALTY_CARD_ALREADY_EXIST(R.string.loyalty_error_card_already_exist, errorCode = "L004") {
        override fun getLogMessage(context: Context) = "A loyalty card with this code and brand already exists"
    },
    UPDATE_NOTE_FAILED(R.string.loyalty_error_update_note_failed, errorCode = "L005") {
        override fun getLogMessage(context: Context) = "The loyalty card whose note is updated was not found"
    },
    FOUND_LOYALTY_BRAND(R.string.loyalty_error_found_brand, errorCode = "L006") {
        override fun getLogMessage(context: Context) = "The loyalty brand was not found"
    },
    FOUND_LOYALTY_CARD(R.string.loyalty_error_found_card, errorCode = "L007") {
        override fun getLogMessage(context: Context) = "The loyalty card was not found"
    },
    BITMAP_GENERATION_FAILED(R.string.loyalty_error_bitmap_generation, errorCode = "L008") {
        override fun getLogMessage(context: Context) = "The barcode bitmap could not be generated"
    },
    CAMERA_INITIALIZATION_FAILED(R.string.loyalty_error_camera_initialization, errorCode = "L009") {
        override fun getLogMessage(context: Context) = "The camera could not be initialized"
    },
    TAKING_IMAGE(R.string.loyalty_error_taking_image, errorCode = "L010") {
        override fun getLogMessage(context: Context) = "The card picture could not be taken"
    },
    SAVING_IMAGE(R.string.loyalty_error_saving_image, errorCode = "L011") {
        override fun getLogMessage(context: Context) = "The card picture could not be saved"
    },
    MANDATORY_CODE(R.string.loyalty_error_mandatory_code, errorCode = "L012") {
        override fun getLogMessage(context: Context) = "The loyalty card code is empty"
    };

    /**
     * Abstract, so the compiler rejects any new constant that does not give its own log text; the
     * context parameter lets an override read resources, though none of the constants here do.
     */
    abstract fun getLogMessage(context: Context): String
}
