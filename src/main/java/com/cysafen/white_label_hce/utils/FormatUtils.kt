package com.cysafen.white_label_hce.utils

import android.content.Context
import android.os.Bundle

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CurrencyCode
import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.google.android.gms.common.util.Hex

import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Common uses format helpers
 */
object FormatUtils {

    private const val DATE_PATTERN = "dd/MM/yyyy"
    private const val TIME_PATTERN = "HH:mm"

    private const val TIME_SEPARATOR = ":"
    private const val FRENCH_TIME_SEPARATOR = "h"

    /**
     * Converts JVM [Byte] list to string
     *
     * @param arrayList [Byte] list to convert
     *
     * @return [String] formated [Byte] list
     */
    fun formatByteArrayListToString(arrayList: ArrayList<Byte>): String {
        // Each byte is appended as its signed decimal value with no separator, e.g. [1, -2, 10]
        // gives "1-210", so the result cannot be split back into bytes.
        val stringBuffer = StringBuffer()
        arrayList.forEach{
                byte -> stringBuffer.append(byte)
        }
        return stringBuffer.toString()
    }

    /**
     * Formats a [ByteArray] to [String] using lower case hex pairs format
     *
     * @param array bytes to format [ByteArray]
     *
     * @return [String] formated byte array
     */
    fun formatByteArrayToHexString(array : ByteArray) : String {
        // Two lowercase hex digits per byte, e.g. [0x0A, 0xFF] gives "0aff".
        return Hex.bytesToStringLowercase(array)
    }

    /**
     * Full format for amount with currency values give a context
     *
     * @param context context to reference
     * @param amount amount to format
     * @param currencyCode related to amount
     * @param scheme linked to amount, whether VISA scheme formatting must be applied
     *
     * @return the formated amount with currency
     */
    fun getStringAmountWithCurrency(context: Context, amount: String, currencyCode: String?, scheme: String): String {
        return getStringFromContext(
            context, R.string.td_value_amount,
            formatStringAmount(amount, scheme),
            formatCurrency(currencyCode)
        )
    }

    /**
     * Get formated amount from String source
     *
     * @param amount amount to format
     * @param scheme linked to amount, whether VISA scheme formatting must be applied
     *
     * @return the formated amount
     */
    private fun formatStringAmount(amount: String, scheme: String): String {
        var value = 0F
        try {
            var amountFloat: Float? = amount.toFloat()
            if (amountFloat != null) amountFloat.toFloat()
            // Only VISA and VTS amounts are taken as major units. Every other scheme's amount is
            // divided by 100, so "1250" becomes 12.50, while "12.5" with VISA stays 12.50.
            amountFloat = if(arrayOf<String>("VISA", "VTS").contains(scheme)) amountFloat else null
            value = if (amountFloat != null) {
                amountFloat
            } else {
                amount.toFloat()/100
            }
        } catch (e: Exception) {
            // An unparsable amount leaves value at 0, which formats as "0.00".
            value
        }

        return try{
            // String.format uses the default locale, so the decimal separator follows it, e.g.
            // "12,50" in French.
            String.format("%.2f", value)
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Full format for amount with currency values give a context
     *
     * @param context context to reference
     * @param amount amount to format
     * @param currencyCode related to amount
     *
     * @return the formatted amount with currency
     */
    fun getByteArrayAmountWithCurrency(context: Context, amount: String, currencyCode: String?): String {
        return getStringFromContext(
            context, R.string.td_value_amount,
            formatAPDUAmount(amount),
            formatCurrency(currencyCode)
        )
    }

    /**
     * Get formated amount from APDU message hex source
     *
     * @param amount amount to format
     *
     * @return the formated amount
     */
    private fun formatAPDUAmount(amount: String): String {
        var value = 0F
        try {
            // Amounts are in minor units, e.g. "000000001250" gives 12.50; unparsable input gives
            // "0.00".
            value = amount.toFloat() / 100
        } catch (e: Exception) {
            value
        }

        return try{
            String.format("%.2f", value)
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Get currency code related to CurrencyCode ISO enumeration
     *
     * @param currencyCode code related to whether currency
     *
     * @return [CurrencyCode] related to ISO code currency
     */
    private fun formatCurrency(currencyCode: String?): String {
        val cc =
            CurrencyCode.values().find { it.name == "CC_$currencyCode" }
        if (cc != null)
            cc.code?.let {
                return it
            }

        return ""
    }


    /**
     * Converts a date in [String] from numeric string (without any separator) into formatted string
     *
     * @param dateToFormat [String] containing a non separated formated date
     *
     * @return formatted [String] date, in language format
     */
    fun formatDateString(dateToFormat: String): String {
        var formattedDate = dateToFormat

        // Only 6-character input is converted, as two digits each for year, month and day. Any
        // other length, or values LocalDate rejects, are returned unchanged.
        if (dateToFormat.length == 6) {
            try {
                val date = LocalDate.of(
                    Integer.parseInt(dateToFormat.substring(0, 2)),
                    Integer.parseInt(dateToFormat.substring(2, 4)),
                    Integer.parseInt(dateToFormat.substring(4, 6))
                )
                formattedDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(date).toString()
            } catch (e: Exception) {
                // Catch explicitly here without fatal crashes
            }
        }

        return formattedDate
    }

    /**
     * Format the date from part of [TransactionDetails] in String object
     *
     * @param context context to reference
     * @param dateToFormat date in [Long] format from [TransactionDetails.dateTime]
     * @param scheme linked to dane format, whether Mastercard date must be formated
     *
     * @return the output [String] formatted date
     */
    fun formatDateFromTimestamp(
        context: Context,
        dateToFormat: Long,
        scheme: String
    ): String {

        val date: LocalDateTime
        // MDES timestamps are epoch milliseconds and all others epoch seconds; both are shown in
        // the device time zone.
        if (arrayOf("MASTERCARD", "MDES").contains(scheme)) {
            date = LocalDateTime.ofInstant(Instant.ofEpochMilli(dateToFormat), ZoneId.systemDefault())
        } else {
            date = LocalDateTime.ofInstant(Instant.ofEpochSecond(dateToFormat), ZoneId.systemDefault())
        }

        var sdfDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(date).toString()
        var sdfTime = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(date).toString()

        // In French, the time "14:30" is shown as "14h30".
        if (Locale.getDefault().language == Locale.FRANCE.language) {
            sdfTime = sdfTime.replace(TIME_SEPARATOR, FRENCH_TIME_SEPARATOR)
        }

        return getStringFromContext(
            context,
            R.string.item_transaction_status_placeholder_date_the
        ) + sdfDate + getStringFromContext(
            context,
            R.string.item_transaction_status_placeholder_date_at
        ) + sdfTime
    }


    /**
     * Format the expire date to string
     *
     * @param date [Date] format
     *
     * @return the output [String]
     */
    fun formatExpiryDateToString(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, hence the +1; padding gives "03" for March.
        val month = DecimalFormat("00").format(calendar.get(Calendar.MONTH).plus(1)).toString()
        val completeYear = calendar.get(Calendar.YEAR).toString()
        // The year keeps its last N digits, N being the first accepted year size, e.g. size 2
        // turns 2027 into "27". With no accepted sizes, the full year is kept.
        val year = (
                if (CreditCardValidator.acceptedYearSizes.isNotEmpty()) completeYear.takeLast(
                    CreditCardValidator.acceptedYearSizes[0].toInt()
                )
                else completeYear
                )
        return "$month/$year"
    }

    /**
     * Get version number and code for settings > version identifier use
     *
     * @return the version number and code
     */
    fun getVersionNumberAndCode() : String {
        return getVersionNumber() + " (201400)"
    }

    /**
     * Get version number for settings > version identifier use ONLY
     *
     * @return the version number
     */
    fun getVersionNumber(): String {
        // Letters are stripped from the version name; "2.0.38" has none, so it is returned as is.
        return "2.0.38".toCharArray().filter { !it.isLetter()}.joinToString(separator = "") { it.toString() }
    }

    /**
     * Get an enum from a [Bundle] ix [Int] index
     *
     * @param key key to save [Enum]
     * @param default default value
     *
     * @return the correct enum linked to its index
     */
    inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T {
        // -1 marks an absent key or a null stored by putEnum. The stored int is an ordinal, so
        // reordering enum constants changes which value is read back, and an out-of-range index
        // throws.
        val i = getInt(key, -1)
        return if (i < 0 ) default else enumValues<T>()[i]
    }

    /**
     * Put an enum into a [Bundle] with an [Int] index
     *
     * @param key key to save [Enum]
     * @param value enum value to save
     */
    inline fun <reified T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
        // Null is stored as -1, which getEnum reads back as its default.
        val newValue = value?.ordinal ?: -1
        return putInt(key, newValue)
    }

}
