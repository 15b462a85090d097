/*
 * Holds ten token and account fields for one payment token and gives them a custom hash and a text
 * form whose field labels are built at run time instead of being stored as literals. For each
 * label, toString calls one of two private decoders, decodeRotated or decodeTable. Each decoder
 * writes its result into a one-slot output array. Both reach helper methods through reflection:
 * each method is found once and kept in ReflectionCache.methods under a fixed integer key, with
 * its name built by decodeName. The companion's private fields supply the keys, table and branch
 * flags the decoders read, and selectField hands out one field at a time, picked by a selector
 * computed from three integers.
 */
package app.payment

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Each property's JsonField annotation sits on its backing field, with a name equal to the
 * property name. tokenPanSuffix, tokenExpiry and dsrpCapable are non-null and the other seven may
 * be null. equals and copy come from the data class, while hashCode and toString are replaced
 * below.
 */
data class TokenDetails(
    @field:JsonField(name = "tokenPanSuffix")
    val tokenPanSuffix: String,
    @field:JsonField(name = "accountPanSuffix")
    val accountPanSuffix: String?,
    @field:JsonField(name = "accountPanPrefix")
    val accountPanPrefix: String?,
    @field:JsonField(name = "financialAccountSuffix")
    val financialAccountSuffix: String?,
    @field:JsonField(name = "alternateAccountIdentifierSuffix")
    val alternateAccountIdentifierSuffix: String?,
    @field:JsonField(name = "tokenExpiry")
    val tokenExpiry: String,
    @field:JsonField(name = "accountPanExpiry")
    val accountPanExpiry: String?,
    @field:JsonField(name = "dsrpCapable")
    val dsrpCapable: Boolean,
    @field:JsonField(name = "tokenAssuranceLevel")
    val tokenAssuranceLevel: Int?,
    @field:JsonField(name = "productCategory")
    val productCategory: String?,
) {
    /**
     * Combines the fields in declaration order: each step adds one field's hash, with null
     * counting as 0, then multiplies by 31. The last field is only added. Int arithmetic wraps on
     * overflow, and the hash reads the same ten properties as the generated equals, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = tokenPanSuffix.hashCode() * 31
        result = (result + (accountPanSuffix?.hashCode() ?: 0)) * 31
        result = (result + (accountPanPrefix?.hashCode() ?: 0)) * 31
        result = (result + (financialAccountSuffix?.hashCode() ?: 0)) * 31
        result = (result + (alternateAccountIdentifierSuffix?.hashCode() ?: 0)) * 31
        result = (result + tokenExpiry.hashCode()) * 31
        result = (result + (accountPanExpiry?.hashCode() ?: 0)) * 31
        // dsrpCapable adds 1 or 0 here and is then multiplied by 31 twice more, so, ignoring
        // wraparound, true gives a hash 961 higher than false with every other field the same.
        result = (result + (if (dsrpCapable) 1 else 0)) * 31
        result = (result + (tokenAssuranceLevel?.hashCode() ?: 0)) * 31
        return result + (productCategory?.hashCode() ?: 0)
    }

    /**
     * For each property in order, appends a decoded label and then the value. A null value appends
     * the text null, and a final decoded label closes the string. Labels are decoded again on
     * every call, and intern() returns the pooled copy of each one.
     */
    override fun toString(): String {
        // 360 is only the starting capacity; the builder grows if the text runs longer.
        val builder = StringBuilder(360)

        // The decoder arguments mix constants with results of platform calls on ViewConfiguration,
        // TextUtils, KeyEvent and others. Each label therefore depends on what those calls return,
        // and changing any constant or call here changes the label produced.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val tokenPanSuffixLabel = arrayOfNulls<Any>(1)
        decodeRotated(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 238,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25,
            "",
            true,
            9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            tokenPanSuffixLabel
        )
        // The cast to String needs the decoder to have filled slot 0; an unfilled slot stays null
        // and the cast throws.
        builder.append((tokenPanSuffixLabel[0] as String).intern()).append(tokenPanSuffix)

        val accountPanSuffixLabel = arrayOfNulls<Any>(1)
        // Only an offset and a byte source are passed, so the label comes from decodeTable's byte
        // branch whenever useByteSource is set.
        decodeTable(null, TextUtils.indexOf("", "", 0, 0) + 127, "", null, accountPanSuffixLabel)
        builder.append((accountPanSuffixLabel[0] as String).intern()).append(accountPanSuffix)

        val accountPanPrefixLabel = arrayOfNulls<Any>(1)
        decodeTable(null, 127 - ExpandableListView.getPackedPositionGroup(0L), "", null, accountPanPrefixLabel)
        builder.append((accountPanPrefixLabel[0] as String).intern()).append(accountPanPrefix)

        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val financialAccountSuffixLabel = arrayOfNulls<Any>(1)
        decodeRotated(
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 235,
            KeyEvent.getModifierMetaStateMask().toByte() + 26,
            "",
            true,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8,
            financialAccountSuffixLabel
        )
        builder.append((financialAccountSuffixLabel[0] as String).intern()).append(financialAccountSuffix)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val alternateAccountIdentifierSuffixLabel = arrayOfNulls<Any>(1)
        decodeRotated(
            238 - ExpandableListView.getPackedPositionChild(0L),
            (ViewConfiguration.getTapTimeout() shr 16) + 35,
            "",
            true,
            (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 19,
            alternateAccountIdentifierSuffixLabel
        )
        builder.append((alternateAccountIdentifierSuffixLabel[0] as String).intern())
            .append(alternateAccountIdentifierSuffix)

        val tokenExpiryLabel = arrayOfNulls<Any>(1)
        decodeTable(null, 126 - ImageFormat.getBitsPerPixel(0), "", null, tokenExpiryLabel)
        builder.append((tokenExpiryLabel[0] as String).intern()).append(tokenExpiry)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val accountPanExpiryLabel = arrayOfNulls<Any>(1)
        decodeRotated(
            236 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19,
            "",
            true,
            16 - TextUtils.indexOf("", ""),
            accountPanExpiryLabel
        )
        builder.append((accountPanExpiryLabel[0] as String).intern()).append(accountPanExpiry)

        val dsrpCapableLabel = arrayOfNulls<Any>(1)
        decodeTable(null, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, "", null, dsrpCapableLabel)
        builder.append((dsrpCapableLabel[0] as String).intern()).append(dsrpCapable)

        val tokenAssuranceLevelLabel = arrayOfNulls<Any>(1)
        decodeTable(null, 127 - TextUtils.getCapsMode("", 0, 0), "", null, tokenAssuranceLevelLabel)
        builder.append((tokenAssuranceLevelLabel[0] as String).intern()).append(tokenAssuranceLevel)

        val productCategoryLabel = arrayOfNulls<Any>(1)
        decodeTable(null, 127 - TextUtils.getOffsetAfter("", 0), "", null, productCategoryLabel)
        builder.append((productCategoryLabel[0] as String).intern()).append(productCategory)

        val closingLabel = arrayOfNulls<Any>(1)
        decodeTable(null, 127 - KeyEvent.getDeadChar(0, 0), "", null, closingLabel)
        // The closing label follows productCategory with no value after it.
        return builder.append((closingLabel[0] as String).intern()).toString()
    }

    /**
     * State here is shared by every instance and read by the decoders on each toString and
     * selectField call.
     */
    companion object {
        /**
         * decodeName treats these bytes as running increments, each added to the previous output
         * byte, when it builds more than one byte; decodeTable also uses the array's size as a
         * decodeName base.
         */
        private var nameBytes: ByteArray = byteArrayOf()
        /**
         * Passed as the second argument to the per-character mixing method in decodeRotated.
         */
        private var shiftKey: Int = -386611501
        /**
         * When non-null, decodeTable maps each entry through a reflected method into a local copy
         * and indexes that copy; the field itself keeps its original contents.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Consulted by decodeTable only when useByteSource is false: it then picks the char branch
         * over the codes branch.
         */
        private var useCharSource: Boolean = true
        /**
         * Passed to a reflected Int-to-Int method whose result decodeTable subtracts from every
         * looked-up table character.
         */
        private var tableKey: Int = 1512733633
        /**
         * Checked first in decodeTable; while true, the byte branch runs and the other two are
         * never reached.
         */
        private var useByteSource: Boolean = true

        /**
         * Returns one field of the [TokenDetails] in args[0], chosen by a selector computed
         * from the three integers.
         */
        @JvmStatic
        fun selectField(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            val inverted = salt.inv()
            // Worked cases: first=0, second=0, salt=0 gives 0 - 216 + 216 + 0 = 0, which falls to
            // the default branch; first=1, second=0, salt=0 gives 217 - 432 + 216 + 0 = 1, which
            // returns alternateAccountIdentifierSuffix.
            val selector = first * 217 + second * -215 + (first or salt).inv() * 216 +
                (second.inv() or first or inverted) * -216 + ((first or inverted).inv() or second) * 216
            // Any selector other than 1, 2 or 3, including 0 and negative values, returns
            // accountPanSuffix. args[0] must hold a TokenDetails, or the cast throws
            // ClassCastException.
            return when (selector) {
                1 -> (args[0] as TokenDetails).alternateAccountIdentifierSuffix
                2 -> (args[0] as TokenDetails).tokenExpiry
                3 -> (args[0] as TokenDetails).tokenAssuranceLevel
                else -> accountPanSuffixOf(args)
            }
        }

        /**
         * Default branch of selectField, split out with the same cast on args[0].
         */
        private fun accountPanSuffixOf(args: Array<Any?>): Any? {
            val details = args[0] as TokenDetails
            return details.accountPanSuffix
        }

        // Decodes a string by shifting, mixing, rotating and optionally reversing its characters.
        private fun decodeRotated(
            offset: Int,
            length: Int,
            source: String?,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            val chars = source?.toCharArray()
            val cursor = ShiftCursor()
            // Output is sized by length rather than by the source, so length must not exceed the
            // source's character count.
            var decoded = CharArray(length)
            cursor.index = 0
            // This loop has no increment of its own. It ends only because the reflected call made
            // with cursor as both arguments moves cursor.index forward.
            while (cursor.index < length) {
                cursor.current = chars!![cursor.index]
                // The first step adds offset to the character code: offset 3 on code 65 gives 68.
                // toChar keeps the low 16 bits.
                decoded[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val current = decoded[position]
                val mixed: Char = try {
                    // The shifted character and shiftKey go to a static (Int, Int) method, and its
                    // Char result replaces the slot.
                    val args = arrayOf<Any?>(current.code, shiftKey)
                    // On the first miss, the class comes from ReflectionCache.loadClass and the
                    // name from decodeName. The method is then stored under this key, so later
                    // characters and later calls skip the lookup.
                    var method = ReflectionCache.methods[-1774965366]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (10693 - Color.red(0)).toChar(),
                            236 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.indexOf("", "") + 27
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), (zero + 2).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1774965366] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException, so rethrowing the cause surfaces the method's own
                    // exception. Failures without a cause, such as a failed lookup, pass through
                    // unchanged.
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods[1835640038]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            1585 - AndroidCharacter.getMirror('0').code,
                            10 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), (zero + 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[1835640038] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, and the order matters: cdeab reversed is baedc,
            // whereas reversing first and then rotating would give cbaed.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Uses the same cursor-advancing method under the same cache key 1835640038,
                    // so whichever loop looks it up first stores it for the other.
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[1835640038]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1537,
                                TextUtils.lastIndexOf("", '0', 0) + 11
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), (zero + 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[1835640038] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The result is returned through out[0], matching the one-slot arrays toString passes
            // in.
            out[0] = String(decoded)
        }

        // Decodes a string by looking up each source element in the character table.
        private fun decodeTable(
            source: String?,
            offset: Int,
            byteSource: String?,
            codes: IntArray?,
            out: Array<Any?>
        ) {
            val bytes: ByteArray? = byteSource?.toByteArray(charset(""))
            val chars = source?.toCharArray()
            val cursor = TableCursor()
            // The mapped table stays local, so each call remaps from the unchanged charTable.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods[1253805066]
                        if (method == null) {
                            val classKey = (6964 - Process.getGidForName("")).toChar()
                            val classId = Color.red(0) + 878
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classId,
                                10 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            // The lookup's name base is nameBytes.size, so the method name found
                            // here depends on that array's length.
                            val nameLength = nameBytes.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), nameLength.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1253805066] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            // The shift is computed once per call and then subtracted from every decoded
            // character.
            val key = tableKey
            val shift: Int = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methods[2064782890]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 313,
                        AndroidCharacter.getMirror('0').code - 19
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero, zero.toShort(), (zero + 3).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[2064782890] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Branches are tried in a fixed order (bytes, then chars, then codes), and the first
            // that applies returns.
            if (useByteSource) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Bytes are read from the end, so the output comes out reversed. Each signed
                    // byte (from -128 to 127) plus offset indexes the table: byte 5 with offset
                    // 127 reads table[132], and a shift of 2 turns a table character of code 70
                    // into 68.
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        // As in decodeRotated, only this reflected call moves cursor.index
                        // forward. It is cached under -686607222 and shared with the char branch.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[-686607222]
                        if (method == null) {
                            val classKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val classId = ExpandableListView.getPackedPositionGroup(0L) + 1212
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classId,
                                11 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-686607222] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharSource) {
                // The char branch subtracts offset from each code instead of adding it as the byte
                // branch does.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[-686607222]
                        if (method == null) {
                            val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            val classId = 1211 - TextUtils.lastIndexOf("", '0', 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classId,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 9
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-686607222] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The codes branch advances its own index through next and makes no reflected call.
            var next = 0
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                decoded[cursor.index] =
                    (table!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                next = cursor.index + 1
            }
            out[0] = String(decoded)
        }

        // Builds a reflected method name from the name bytes.
        private fun decodeName(seed: Byte, step: Short, base: Int, out: Array<Any?>) {
            val bytes = nameBytes
            // Reading starts at nameBytes index 4 - 3 * step, which is 4 when step is 0.
            var index = 4 - step * 3
            val doubled = seed * 2
            var value = base + 107
            // The output holds 1 - 2 * seed bytes: seed 0 gives one byte and seed -1 gives three.
            // A positive seed gives a negative size and NegativeArraySizeException.
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // The first byte is base + 107, and each later byte is the previous value plus the
            // next nameBytes entry. The loop stops once position reaches last, which is -2 * seed.
            // Every call in this class passes seed 0, so one byte is stored and nameBytes is never
            // read. For seed -1, base 0 and entries 1 and 2 at indexes 4 and 5, the values are
            // 107, 108 and 110.
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name's length
                    // equals the array's length.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val next = bytes[index]
                position++
                index++
                value = next + value
            }
        }
    }
}
