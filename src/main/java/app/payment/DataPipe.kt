/*
 * Holds the three Gson-mapped fields of an eligibility payload and renders them in toString by
 * placing a runtime-decoded label before each field value, plus a closing label. decode builds
 * each label one char at a time: it adds an offset, maps the char through a reflected method in
 * shiftChar, and moves a DecoderState forward through a second reflected method in advance. It can
 * then rotate and reverse the buffer. Both reflected methods are cached in ReflectionCache.methods
 * under fixed int keys, so only the first use pays for the lookup, and decodeName supplies their
 * names from keyBytes.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The annotations target the backing field, so Gson matches these JSON keys directly to the
 * fields.
 */
data class DataPipe(

    @field:SerializedName(value = "eligibilityReceipt")
val eligibilityReceipt: EligibilityReceipt,

    @field:SerializedName(value = "mdesHost")
val mdesHost: String,

    @field:SerializedName(value = "termsAndConditionsAssetId")
val termsAndConditionsAssetId: String
) {
    /**
     * The capacity of 132 is only an initial size; StringBuilder grows if the field values are
     * longer.
     */
    override fun toString(): String {
        val builder = StringBuilder(132)
        // Each append pairs a decoded label with the next field; intern returns the pooled
        // canonical instance of that label.
        builder.append(
            decode(
                261 - SystemClock.uptimeMillis().sign,
                44 - KeyEvent.keyCodeFromString(""),
                "",
                true,
                5 - Drawable.resolveOpacity(0, 0)
            ).intern()
        ).append(eligibilityReceipt)
        builder.append(
            decode(
                247 - View.getDefaultSize(0, 0),
                SystemClock.elapsedRealtimeNanos().sign + 10,
                "",
                false,
                View.combineMeasuredStates(0, 0) + 11
            ).intern()
        ).append(mdesHost)
        builder.append(
            decode(
                255 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                KeyEvent.keyCodeFromString("") + 28,
                "",
                false,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
            ).intern()
        ).append(termsAndConditionsAssetId)
        // This last decode appends a trailing label with no field after it.
        builder.append(
            decode(
                200 - (ViewConfiguration.getTapTimeout() shr 16),
                SystemClock.elapsedRealtime().sign,
                "",
                false,
                View.MeasureSpec.getSize(0) + 1
            ).intern()
        )
        return builder.toString()
    }

    companion object {
        /**
         * Passed as the second int argument to the reflected char-mapping method for every char in
         * shiftChar.
         */
        private const val charKey = -386611520

        /**
         * Step table for decodeName; each byte read is added to the running value to give the next
         * name byte.
         */
        private val keyBytes: ByteArray = byteArrayOf()

        // Decodes an encoded string: shifts each char, maps it through a reflected method,
        // then optionally rotates and reverses the result.
        private fun decode(offset: Int, length: Int, encoded: String, reverse: Boolean, rotation: Int): String {
            val chars = encoded.toCharArray()
            // The shared state carries index, current char and rotation, and it is handed to the
            // reflected advance method; neither loop increments index itself, so both rely on that
            // call to move it forward.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Adds offset to the source char code, so a code of 10 with offset 5 gives 15,
                // before shiftChar maps it further.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                result[position] = shiftChar(result[position])
                // The lambda that loads the owner class runs only while the advance method is not
                // yet cached.
                advance(state) {
                    ReflectionCache.loadClass(
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        1537 - Color.green(0),
                        Color.argb(0, 0, 0, 0) + 10
                    )
                }
            }

            // Left-rotates by rotation places; for length 5 and rotation 2, abcde becomes cdeab.
            // The copy keeps the source intact while result is overwritten.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }

            if (reverse) {
                val reversedChars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills the new buffer back to front, so position 0 takes the last char of the
                    // rotated result.
                    reversedChars[state.index] = result[length - state.index - 1]
                    advance(state) {
                        val first = (-1 - TextUtils.indexOf("", '0')).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        ReflectionCache.loadClass(
                            first,
                            1538 - elapsedCpuTime.sign,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10
                        )
                    }
                }
                // Reversal is applied after rotation, and the reversed buffer becomes the returned
                // string.
                result = reversedChars
            }

            return String(result)
        }

        // Maps a single char through the cached reflected (int, int) method.
        private fun shiftChar(value: Char): Char {
            try {
                // A cache miss resolves the owner class and method once and stores them, so later
                // chars skip the reflection lookup.
                var method = ReflectionCache.methods[-1774965366]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        (10694 - globalActionKeyTimeout.sign).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 236,
                        27 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1774965366] = method
                }
                // Invoked statically with a null receiver; the boxed result is cast to Char, so
                // the reflected method must return a char.
                return (method as Method).invoke(null, value.code, charKey) as Char
            } catch (e: Throwable) {
                // Rethrows the underlying cause, so callers see the reflected method's own
                // exception instead of the reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Moves the decoder state forward through the cached reflected (Object, Object) method.
        private fun advance(state: DecoderState, loadOwner: () -> Any?) {
            try {
                var method = ReflectionCache.methods[1835640038]
                if (method == null) {
                    val owner = loadOwner() as Class<*>
                    // Looked up as a static method with two Object parameters; advance passes the
                    // same state instance as both arguments.
                    method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    ReflectionCache.methods[1835640038] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflected method name from keyBytes.
        private fun decodeName(lengthSeed: Int, indexSeed: Int, valueSeed: Int): String {
            val table = keyBytes
            // Length is lengthSeed * 4 + 1, so the table is read length - 1 times, starting at
            // index.
            val length = lengthSeed * 4 + 1
            var index = indexSeed * 2 + 4
            var value = 109 - valueSeed
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value += length
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 rather than a
                    // sign-extended value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table[index]
                index++
            }
        }
    }
}
