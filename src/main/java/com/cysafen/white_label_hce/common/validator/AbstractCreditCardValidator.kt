/*
 * Validates card entry fields (holder name, PAN, CVV, expiry date and Base64-shaped data) against
 * overridable patterns and size limits, and colours Material text fields to match each result.
 * Subclasses tighten the rules by overriding the open values, and the size-based patterns are lazy
 * so they pick up those overrides. Expiry input goes from the one-field check through splitting
 * and four-digit year expansion into a month and year comparison with the current calendar date.
 * The UI helpers take a nullable result and treat null or an empty field as neutral.
 */
package com.cysafen.white_label_hce.common.validator

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.checkLuhnAlgorithm
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar
import java.util.regex.Pattern

/**
 * Abstract class which contains basic elements of a credit card information validation.
 *
 */
abstract class AbstractCreditCardValidator {

	companion object {
		const val DEFAULT_PAN_SIZE: Int = 16
		const val DEFAULT_CVV_SIZE: Int = 3
		const val VISA_FIRST_DIGIT: Int = 4
		const val MASTERCARD_FIRST_DIGIT: Int = 5
		const val SHORT_YEAR_SIZE: Int = 2
		const val LONG_YEAR_SIZE: Int = 4
		const val MONTH_SIZE: Int = 2
	}
	open val acceptedYearSizes: Array<Int> = arrayOf(SHORT_YEAR_SIZE, LONG_YEAR_SIZE) // several expiry date formats might be accepted
	open val binRange: ArrayList<Triple<String, Long, Long>> = arrayListOf()

	open val minPanSize: Int = 13

	open val maxPanSize: Int = 19

	open val minCVVSize: Int = 3

	open val maxCVVSize: Int = 4

	/**
	 * Lazy so the braces read a subclass's min and max sizes on first use, not the base values
	 * during construction.
	 */
	open val panRegex: String by lazy { "\\d{$minPanSize,$maxPanSize}" }

	open val cvvRegex: String by lazy { "\\d{$minCVVSize,$maxCVVSize}" }

	open val dateRegex: String = "^[0-9]{2}/?[0-9]{2,4}"

	open val nameRegex: String = "^*[A-Z][A-Za-z]*[A-Z][A-Za-z]*"

	open val encodedDataRegex: String = "^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{4})\$"

	/**
	 * One leading 5 plus minPanSize-1 to maxPanSize-1 digits keeps the whole length within the PAN
	 * limits, so 13..19 gives 12..18 following digits.
	 */
	open val panMastercard: String by lazy { "^5\\d{${minPanSize-1},${maxPanSize-1}}\$" }

	open val panVisa: String by lazy { "^4\\d{${minPanSize-1},${maxPanSize-1}}\$" }

	fun isNameValid(name: CharSequence): Boolean {
		// A name needs at least one space, and spaces are removed before the pattern runs, so "A
		// B" is tested as "AB".
		return if (name.isEmpty() || !name.contains(" ")) false
		else name.toString().replace(" ", "").matches(nameRegex.toRegex())
	}

	/**
	 * Checks run in order and the first failure wins: the length pattern, then the Luhn checksum,
	 * then, only when binRange has entries, an inclusive comparison of the PAN's numeric value
	 * with each range's second and third values.
	 */
	fun isPANValid(pan: CharSequence): ValidatorResponse {
		return when {
			!pan.matches(Regex(panRegex)) -> ValidatorResponse(false, ValidatorError.PAN_SIZE)
			!checkLuhnAlgorithm(pan) -> ValidatorResponse(false, ValidatorError.INCORRECT_LUHN)
			binRange.isNotEmpty() ->
				if (binRange.any { pan.toString().toDouble() >= it.second && pan.toString().toDouble() <= it.third }) ValidatorResponse(true, ValidatorError.NONE)
				else ValidatorResponse(false, ValidatorError.UNRECOGNIZED_BIN)
			else -> ValidatorResponse(true, ValidatorError.NONE)
		}
	}

	fun isCVVValid(cvv: CharSequence): Boolean {
		return cvv.matches(cvvRegex.toRegex())
	}

	/**
	 * The year is expanded to four digits ("12/25" gives "2025") because isExpiryDateValid
	 * compares it with the four-digit calendar year; if that expansion throws, the split year is
	 * used.
	 */
	fun isExpiryDateOneFieldValid(expiryDate: CharSequence): Boolean {
		if (expiryDate.matches(dateRegex.toRegex())) {
			val (month, year) = splitExpiryDateOneField(expiryDate)
			val fixedYear = try {
				getFixedYear4CharsFormat(expiryDate.toString())
			} catch (e: Exception) {
				year
			}
			return isExpiryDateValid(month, fixedYear)
		}
		return false
	}

	// Expected length is month + separator + year
	fun getExpiryDateOneField(expiryDate: CharSequence): String {
		// Returns the input unchanged only when its length equals two month digits, one separator
		// and an accepted year size, e.g. "12/25" (5) or "12/2025" (7); any other length gives an
		// empty string.
		acceptedYearSizes.forEach { yearSize ->
			if (expiryDate.length == MONTH_SIZE + 1 + yearSize) return expiryDate.toString()
		}
		return ""
	}

	fun splitExpiryDateOneField(expiryDate: CharSequence): Pair<String, String> {
		// The month is the first two characters and the year the last yearSize characters, so the
		// separator itself is never checked.
		acceptedYearSizes.forEach { yearSize ->
			if (expiryDate.length == MONTH_SIZE + 1 + yearSize) return Pair(
				expiryDate.subSequence(0, MONTH_SIZE).toString(),
				expiryDate.takeLast(yearSize).toString()
			)
		}
		return Pair("", "")
	}

	fun isExpiryDateValid(month: CharSequence, year: CharSequence): Boolean {
		if (year.isNotEmpty() && month.isNotEmpty()) {
			// Any non-digit character rejects the input before toInt parses it.
			for (m in 0 until month.length) {
				if (!Character.isDigit(month[m])) return false
			}
			for (y in 0 until year.length) {
				if (!Character.isDigit(year[y])) return false
			}
			val calendarInstance = Calendar.getInstance()
			val currentYear = year.toString().toInt()
			val currentMonth = month.toString().toInt()
			// Passes when the year is later than the current one, or equal with a month at or
			// after the current month; Calendar.MONTH counts from 0, hence +1, so in March (2)
			// month 3 passes and month 2 fails. A bare two-digit year such as 25 is below any
			// four-digit current year and fails.
			if (currentYear >= calendarInstance.get(Calendar.YEAR) && currentYear < Int.MAX_VALUE
				&& currentMonth in 1..12
				&& (currentYear != calendarInstance.get(Calendar.YEAR) || currentMonth >= (calendarInstance.get(Calendar.MONTH) + 1))) return true
		}
		return false
	}

	fun checkCompilePattern(stringToMatch: String): Boolean {
		// Needs a full match: groups of four characters from A-Z, a-z, 0-9, + and /, with the last
		// group optionally padded by one or two '=' signs; an empty string does not match.
		val p = Pattern.compile(encodedDataRegex)
		val m = p.matcher(stringToMatch)
		if (m.matches()) return true
		return false
	}

	fun updateUIHelper(
		isValid: Boolean?,
		til: TextInputLayout,
		et: EditText,
		text: String? = null,
	) {
		// Null or an empty field restores the default look; otherwise the result chooses the
		// correct or error styling.
		if (isValid != null && et.text.isNotEmpty()) {
			if (isValid) correctHelper(til, et)
			else errorHelper(til, text, et)
		} else hideHelper(til, et)
	}

	fun updateDateAndCVVFields(
		isValid: Boolean?,
		til: TextInputLayout,
		et: EditText,
		errText: String? = null,
		errTextView: TextView,
	) {
		// No text is passed, so on error the helper text stays off and errTextView is shown
		// instead, only for a non-empty invalid field.
		updateUIHelper(isValid, til, et)
		errTextView.visibility = if (isValid != null && et.text.isNotEmpty() && !isValid) View.VISIBLE else View.GONE
	}

	private fun hideHelper(til: TextInputLayout, et: EditText) {
		til.helperText = null
		til.isHelperTextEnabled = false
		ContextCompat.getColorStateList(til.context, R.color.text_input_box_stroke_default_outline)?.also {
			til.setHelperTextColor(it)
			til.setBoxStrokeColorStateList(it)
		}
		et.setTextColor(ContextCompat.getColor(et.context, R.color.text_input_box_stroke_default_outline))
	}

	private fun correctHelper(til: TextInputLayout, et: EditText) {
		til.helperText = null
		til.isHelperTextEnabled = false
		ContextCompat.getColorStateList(til.context, R.color.text_input_box_stroke_correct)?.also {
			til.setHelperTextColor(it)
			til.setBoxStrokeColorStateList(it)
		}
		et.backgroundTintList = null
		et.setTextColor(ContextCompat.getColor(et.context, R.color.text_input_box_stroke_correct))
	}

	private fun errorHelper(til: TextInputLayout, errText: String?, et: EditText) {
		// The field background gets the error tint, which correctHelper clears by setting it to
		// null; helper text is enabled only when errText is non-null.
		ContextCompat.getColorStateList(et.context, R.color.enter_card_field_error_background)?.also {
			et.backgroundTintList = it
		}
		til.helperText = errText
		til.isHelperTextEnabled = errText != null
		ContextCompat.getColorStateList(til.context, R.color.text_input_box_stroke_error)?.also {
			til.setHelperTextColor(it)
			til.setBoxStrokeColorStateList(it)
		}
		et.setTextColor(ContextCompat.getColor(et.context, R.color.text_input_box_stroke_error))
	}

	fun getFixedYear4CharsFormat(date: String): String {
		// Takes everything after month and separator and prefixes "20" to a two-digit year, so
		// "12/25" gives "2025" and "12/2025" stays "2025".
		val year = date.substring(3, date.length)
		return if (year.length == 2) "20$year" else year
	}
}
