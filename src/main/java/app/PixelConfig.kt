/*
 * Builds a text form of a three-string record by interleaving its fields with four labels, each
 * produced at run time by decryptString from a mask char and a shift int computed from platform
 * calls. decryptString walks its source chars one at a time, keeping loop state in a CipherState
 * instance shared with three reflected methods, and XORs each result with the companion key
 * fields. Reflected methods are found once, via names from decodeLiteral, and cached in
 * ReflectionCache.methods under fixed int keys. The companion init must fill keyBytes before
 * decodeLiteral reads it.
 */
package app

import app.payment.ReflectionCache
import app.payment.CipherState
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

data class PixelConfig(
    val first: String,
    val second: String,
    val third: String
) {
    override fun toString(): String {
        // 89 is only the starting capacity; the builder grows if the fields are longer.
        val builder = StringBuilder(89)

        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val firstMask = (-1 - packedChild.compareTo(0L)).toChar()
        val firstShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
        val firstLabel = arrayOfNulls<Any>(1)
        decryptString("", firstMask, "", "\u0000\u0000\u0000\u0000", firstShift, firstLabel)
        // The cast assumes decryptString has stored a String in slot 0, and intern returns the
        // pooled instance of that text.
        builder.append((firstLabel[0] as String).intern()).append(first)

        val secondMask = (ExpandableListView.getPackedPositionGroup(0L) + 905).toChar()
        // shr 16 drops the low 16 bits, so any fading edge length below 65536 adds 0 and the shift
        // is -1006189690.
        val secondShift = (ViewConfiguration.getFadingEdgeLength() shr 16) - 1006189690
        val secondLabel = arrayOfNulls<Any>(1)
        decryptString("", secondMask, "", "\u0000\u0000\u0000\u0000", secondShift, secondLabel)
        builder.append((secondLabel[0] as String).intern()).append(second)

        val thirdMask = (ImageFormat.getBitsPerPixel(0) + 30560).toChar()
        val cpuTime = Process.getElapsedCpuTime()
        // compareTo yields a sign, so the shift is 2014601704 minus -1, 0 or 1 depending on
        // whether CPU time is positive.
        val thirdShift = 2014601704 - cpuTime.compareTo(0L)
        val thirdLabel = arrayOfNulls<Any>(1)
        decryptString("", thirdMask, "", "\u0000\u0000\u0000\u0000", thirdShift, thirdLabel)
        builder.append((thirdLabel[0] as String).intern()).append(third)

        val complexValue = TypedValue.complexToFloat(0)
        // The nested if spells out the sign of the float as -1, 0 or 1, which is then subtracted
        // from 43346.
        val closingMask = (43346 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar()
        val closingShift = -624730680 - Gravity.getAbsoluteGravity(0, 0)
        val closingLabel = arrayOfNulls<Any>(1)
        decryptString("", closingMask, "", "\u0000\u0000\u0000\u0000", closingShift, closingLabel)
        // The closing label is the only one with no field after it.
        return builder.append((closingLabel[0] as String).intern()).toString()
    }

    companion object {
        // Mask applied to the stored key parts before they are mixed into each output char
        private const val KEY_MASK: Long = -0x2a2c7b17ea4fffb1L

        /**
         * These three fields are read only in the final XOR step of decryptString, each after XOR
         * with KEY_MASK.
         */
        private var xorKeyLong: Long = -3038939191213817777L
        private var xorKeyInt: Int = 363855951
        private var xorKeyChar: Char = '\uf2dd'
        /**
         * keyBytes serves as decodeLiteral's table, so it must be set before any method name is
         * decoded.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0

        /**
         * The companion initializer runs before any companion method, so initKeys always precedes
         * decryptString and decodeLiteral.
         */
        init { initKeys() }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 238
        }

        // Builds a method name from the encoded byte table; each byte becomes one char (high byte 0)
        private fun decodeLiteral(seed: Short, keySeedArg: Short, byteArgument: Byte, resultArray: Array<Any?>) {
            // With the callers' arguments (0, 0, b), length is 1 and cursor is 4, so the loop
            // stores the single byte b + 115 and returns before touching the table.
            var value = byteArgument + 115
            var cursor = seed * 4 + 4
            val length = keySeedArg * 3 + 1
            val table = keyBytes
            val decodedBytes = ByteArray(length)
            var index: Int
            // Only a null table shifts value by the cursor; a non-null table keeps the starting
            // value.
            if (table == null) {
                index = 0
                value = cursor++ + -value
            } else {
                index = 0
            }
            while (true) {
                decodedBytes[index] = value.toByte()
                if (++index == length) {
                    // Masking with 0xff turns each signed byte into a char in 0..255.
                    resultArray[0] = String(CharArray(length) { (decodedBytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each byte after the first is the previous value minus the next table entry, read
                // from cursor onward.
                val step = -table!![cursor]
                cursor++
                value += step
            }
        }

        /**
         * firstStr supplies a four-slot key ring, thirdStr a table indexed through the reflected
         * calls, and secondStr the source chars; the output has one char per source char, and
         * startIndex offsets table slot 2.
         */
        private fun decryptString(firstStr: String, charZero: Char, secondStr: String, thirdStr: String, startIndex: Int, resultArray: Array<Any?>) {
            val keyArray = thirdStr.toCharArray()
            val srcArray = secondStr.toCharArray()
            val dstArray = firstStr.toCharArray()

            // The CipherState object is the shared state passed as Object to each reflected
            // method; its index drives the loop and its lastChar is read after the step call.
            val charArrayObj = CipherState()
            val keyBufferCopy = CharArray(dstArray.size)
            val targetBufferCopy = CharArray(keyArray.size)
            System.arraycopy(dstArray, 0, keyBufferCopy, 0, dstArray.size)
            System.arraycopy(keyArray, 0, targetBufferCopy, 0, keyArray.size)

            keyBufferCopy[0] = (keyBufferCopy[0].code xor charZero.code).toChar()
            // Char arithmetic wraps, so a large or negative startIndex is reduced to 16 bits.
            targetBufferCopy[2] = (targetBufferCopy[2].code + startIndex).toChar()

            val outputBuffer = CharArray(srcArray.size)
            charArrayObj.index = 0

            while (charArrayObj.index < outputBuffer.size) {
                val derivedIndex: Int
                val swapIndex: Int
                try {
                    // A cache miss loads the class and looks up the method once; later characters
                    // and later calls reuse the cached Method.
                    var firstMethod = ReflectionCache.methods.get(-1246524246)
                    if (firstMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            1377 - Color.alpha(0),
                            View.getDefaultSize(0, 0) + 10
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 0, nameHolder)
                        firstMethod = owner.getMethod(nameHolder[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1246524246, firstMethod)
                    }
                    // The returned int selects a slot in targetBufferCopy for this character.
                    derivedIndex = (firstMethod as Method).invoke(null, charArrayObj) as Int

                    var secondMethod = ReflectionCache.methods.get(-1675310477)
                    if (secondMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            1291 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            elapsedRealtime.compareTo(0L) + 8
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 1, nameHolder)
                        secondMethod = owner.getMethod(nameHolder[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1675310477, secondMethod)
                    }
                    swapIndex = (secondMethod as Method).invoke(null, charArrayObj) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original failure.
                    throw e.cause ?: e
                }

                // The key ring repeats every four characters, e.g. character 5 reads slot 1.
                val sourceCharVal = keyBufferCopy[charArrayObj.index % 4].code * 32718
                val keyArrayValue = targetBufferCopy[derivedIndex]
                try {
                    var stepMethod = ReflectionCache.methods.get(-1744654287)
                    if (stepMethod == null) {
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            272 - KeyEvent.getModifierMetaStateMask().toByte(),
                            25 - packedGroup.compareTo(0L)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 6, nameHolder)
                        stepMethod = owner.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1744654287, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, charArrayObj, sourceCharVal, keyArrayValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val swapProduct = keyBufferCopy[swapIndex].code * 32718
                val swapTableChar = targetBufferCopy[derivedIndex]
                val mixedChar: Char
                try {
                    var mixMethod = ReflectionCache.methods.get(1388934699)
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(
                            (Color.alpha(0) + 23951).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 155,
                            View.MeasureSpec.getMode(0) + 23
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1388934699, mixMethod)
                    }
                    // The mix result is computed from the table slot before it is overwritten on
                    // the next lines.
                    mixedChar = (mixMethod as Method).invoke(null, swapProduct, swapTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back both buffers at swapIndex makes later characters depend on every
                // earlier one, so these writes must stay after the mix call.
                targetBufferCopy[swapIndex] = mixedChar
                keyBufferCopy[swapIndex] = charArrayObj.lastChar

                val outputIndex = charArrayObj.index
                val dataChar = srcArray[charArrayObj.index]
                // Each output char is the updated key char XOR the source char XOR the three
                // masked key fields; toInt().toChar() keeps only the low 16 bits.
                val mixedKey = keyBufferCopy[swapIndex].code.toLong() xor dataChar.code.toLong() xor (xorKeyLong xor KEY_MASK)
                outputBuffer[outputIndex] = (
                    (xorKeyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                        mixedKey xor
                        (xorKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()

                // Advancing the index here ends the loop once every source char has an output
                // char.
                charArrayObj.index++
            }

            // As with the other helpers, the result goes into slot 0 of the caller's array.
            resultArray[0] = String(outputBuffer)
        }
    }
}
