/*
 * Holds a pass flag with its ValidatorError; isPANValid pairs true with NONE.
 */
package com.cysafen.white_label_hce.common.validator

class ValidatorResponse(val state: Boolean, val validatorError: ValidatorError)
