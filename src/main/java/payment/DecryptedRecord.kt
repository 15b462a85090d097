/*
 * Gives a payment record a data class that is serializable by field name and whose toString
 * interleaves its three properties with four labels decoded at runtime. Each label comes from
 * decryptString, which runs every input character through two static methods. Those methods are
 * found by reflection on classes loaded through ReflectionCache. Each resolved Method is stored in
 * ReflectionCache.methods under a fixed integer key, so lookup happens once per key. Their names
 * are rebuilt by decodeBytes from the cipherBytes table.
 */
package payment

import app.payment.AccountInfo
import com.google.gson.annotations.SerializedName
import app.payment.ReflectionCache
import app.payment.DecodeState
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

data class DecryptedRecord(
    @field:SerializedName(value = "hceTechnicalId") val hceTechnicalId: String,
    @field:SerializedName(value = "consumerLanguage") val consumerLanguage: String,
    @field:SerializedName(value = "fundingAccountInfo") val fundingAccountInfo: AccountInfo,
) {
    /**
     * Output order is label, hceTechnicalId, label, consumerLanguage, label, fundingAccountInfo
     * (through its own toString), label. Interning makes repeated calls share one String per
     * distinct label.
     */
    override fun toString(): String {
        val prefix = decryptString(KeyEvent.keyCodeFromString("") + 9277, "").intern()
        val languageLabel = decryptString(55175 - AndroidCharacter.getMirror('0').code, "").intern()
        val accountLabel = decryptString(TextUtils.indexOf("", '0', 0, 0) + 53960, "").intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The key is 59341 minus the sign of complexToFraction, so it is 59340, 59341 or 59342
        // when the result is positive, zero or negative.
        val suffix = decryptString(
            59341 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            "",
        ).intern()
        return prefix + hceTechnicalId + languageLabel + consumerLanguage + accountLabel + fundingAccountInfo + suffix
    }

    companion object {
        // Decodes each character through reflectively resolved helpers; failures rethrow their cause.
        private fun decryptString(key: Int, input: String): String {
            val chars = input.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val output = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The index is captured before the advance call because that call is what moves
                // state.index, and the decoded value must land in the slot it was read from.
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    findDecodeMethod().invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each decoded long is XORed with decryptSeed combined with a fixed mask, so every
                // character gets the same extra mask.
                output[index] = value xor (decryptSeed xor 0x802df9bbdb2d89deuL.toLong())
                try {
                    findAdvanceMethod().invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and keeps only the low 16 bits of each long as a
            // char. It again depends on the advance method to step state.index, or the loop would
            // not end.
            val intermediate = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                intermediate[state.index] = output[state.index].toInt().toChar()
                try {
                    findAdvanceMethod().invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(intermediate)
        }

        private fun findDecodeMethod(): Method {
            // A cache hit skips loadClass and getMethod entirely. The same key is read here and
            // written after a successful lookup.
            var method: Any? = ReflectionCache.methods[1763821671]
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                // Each loadClass argument is a base value shifted by the sign of a platform call
                // or reduced by a right shift.
                val owner = ReflectionCache.loadClass(
                    (28633 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 992,
                    10 - (ViewConfiguration.getTapTimeout() shr 16),
                ) as Class<*>
                val shifted = (cipherBytes[1] - 1).toByte()
                method = owner.getMethod(
                    decodeBytes(shifted.toShort(), shifted, shifted),
                    java.lang.Integer.TYPE,
                    Any::class.java,
                    Any::class.java,
                )
                ReflectionCache.methods[1763821671] = method
            }
            return method as Method
        }

        private fun findAdvanceMethod(): Method {
            // Uses its own cache key, separate from the decode method, and resolves a two-argument
            // method whose return value is ignored.
            var method: Any? = ReflectionCache.methods[1716898901]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    KeyEvent.keyCodeFromString("").toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 1497,
                    View.resolveSize(0, 0) + 10,
                ) as Class<*>
                val first = cipherBytes[1]
                val second = (first - 1).toByte()
                method = owner.getMethod(
                    decodeBytes(first.toShort(), second, second),
                    Any::class.java,
                    Any::class.java,
                )
                ReflectionCache.methods[1716898901] = method
            }
            return method as Method
        }

        private var decryptSeed = 2048254211789313325L

        private val cipherBytes = byteArrayOf()

        // Rebuilds a method name by walking the byte table from the given offsets.
        private fun decodeBytes(start: Short, lengthSeed: Byte, offsetSeed: Byte): String {
            val keys = cipherBytes
            // Example: start 3 and lengthSeed 2 give a first byte value of 132 and a lastIndex of
            // 8, so nine bytes are produced. keyIndex begins at 4 minus three times offsetSeed.
            var value = start * 5 + 117
            val lastIndex = lengthSeed * 4
            var keyIndex = 4 - offsetSeed * 3
            val out = ByteArray(lastIndex + 1)
            var decoded = 0
            // The byte is written before the end check, so out[lastIndex] is filled too. Each
            // later byte is the running value minus the next table entry, truncated by toByte.
            while (true) {
                out[decoded] = value.toByte()
                if (decoded == lastIndex) {
                    break
                }
                val key = keys[keyIndex]
                ++decoded
                value -= key
                ++keyIndex
            }
            // ISO_8859_1 turns each byte into exactly one char from 0 to 255, so the name has as
            // many characters as out has bytes.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
