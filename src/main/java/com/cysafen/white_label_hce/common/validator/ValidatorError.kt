/*
 * Names the outcomes of PAN validation and maps each to a user-facing string resource.
 */
package com.cysafen.white_label_hce.common.validator

import android.content.Context

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext

enum class ValidatorError {
	PAN_SIZE,
	INCORRECT_LUHN,
	UNRECOGNIZED_BIN,
	NONE;

	companion object {
		fun getErrorMessage(validatorError: ValidatorError, context: Context): String {
			return when (validatorError) {
				// PAN_SIZE and INCORRECT_LUHN share one message, so the text does not say which
				// check failed; NONE yields an empty string.
				PAN_SIZE, INCORRECT_LUHN -> context.getStringFromContext(R.string.cc_validation_pan_number)
				UNRECOGNIZED_BIN -> context.getStringFromContext(R.string.cc_validation_pan)
				else -> ""
			}
		}
	}
}
