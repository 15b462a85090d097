package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class DefaultDecoder : AbstractDecoder() {

    private val label: String

    init {
        val result = arrayOfNulls<Any>(1)
        decryptString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18, "", result)
        label = (result[0] as String).intern()
    }

    override val defaultBytes: ByteArray
        get() = (ServiceLocator.dispatchByHash(arrayOfNulls<Any>(0), -1481583596, 1481583609, System.currentTimeMillis().toInt()) as ByteHolder).defaultBytes

    override fun onReset() {
        (ServiceLocator.dispatchByHash(arrayOfNulls<Any>(0), -1481583596, 1481583609, System.currentTimeMillis().toInt()) as ByteHolder).onReset()
    }

    @Throws(SnappydbException::class, DecoderException::class)
    fun getStoredName(): String {
        val result = arrayOfNulls<Any>(1)
        decryptString(ExpandableListView.getPackedPositionType(0L) + 14, "", result)
        return getValueCached((result[0] as String).intern(), label, DecoderException(), false) as String
    }

    fun applyEntry(entry: Entry) {
        deleteValue(label)
        val result = arrayOfNulls<Any>(1)
        decryptString(ExpandableListView.getPackedPositionGroup(0L) + 14, "", result)
        putValueQuietly((result[0] as String).intern(), label, entry)
    }

    @Throws(SnappydbException::class)
    fun clearStore() {
        val db: DB = altDb
        val result = arrayOfNulls<Any>(1)
        decryptString(62 - AndroidCharacter.getMirror('0').code, "", result)
        deleteKey(db, (result[0] as String).intern(), label)
    }

    companion object {
        private var keyBytes: ByteArray? = ByteArray(0)
        private var seed: Int = 0x00C9

        private val charA = '\u096E'
        private val charB = '\u2D6F'
        private val charC = '\uD7A9'
        private val charD = '\u3085'

        private fun decryptString(length: Int, encoded: String, out: Array<Any?>) {
            val cs: CharArray = encoded.toCharArray()
            val state = CharState()
            val outChars = CharArray(cs.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < cs.size) {
                pair[0] = cs[state.index]
                pair[1] = cs[state.index + 1]
                var y = 0x0000E370  // 58224
                for (k in 0 until 16) {
                    val prevA = pair[1]
                    val cur   = pair[0]
                    val key1  = 0x766971C927398F5DL
                    val a     = (cur.code + y) xor ((cur.code shl 4) + (charB.code.toLong() xor key1).toInt().toChar().code)
                    val b     = cur.code ushr 5
                    val mixed = try {
                        var method: Any? = ReflectionCache.methods[22494216]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                                1021 - (KeyEvent.getMaxKeyCode() shr 16),
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 20
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[22494216] = method
                        }
                        (method as Method).invoke(null, prevA.code, a, b, charC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = mixed

                    val prevB = pair[0]
                    val cur2  = pair[1]
                    val key2  = 0x766971C927398F5DL
                    val c     = (cur2.code + y) xor ((cur2.code shl 4) + (charD.code.toLong() xor key2).toInt().toChar().code)
                    val d     = cur2.code ushr 5
                    val mixed2 = try {
                        var method: Any? = ReflectionCache.methods[22494216]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1021,
                                20 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[22494216] = method
                        }
                        (method as Method).invoke(null, prevB.code, c, d, charA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = mixed2

                    y -= 0x0000792D     // 40503
                }

                outChars[state.index] = pair[0]
                outChars[state.index + 1] = pair[1]

                // reflective step that moves state.index on to the next pair
                try {
                    var method: Any? = ReflectionCache.methods[842687319]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (AndroidCharacter.getMirror('0').code + 59500).toChar(),
                            858 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            10 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val first = (seed and 7).toByte()
                        val second = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toShort(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[842687319] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val plain = String(outChars, 0, length)
            out[0] = plain
        }

        private fun decodeName(base: Int, start: Short, count: Short, out: Array<Any?>) {
            val source = keyBytes
            var value = base * 2 + 66
            var index = 3 - start * 3
            val size = 1 - count * 2
            val bytes = ByteArray(size)
            var pos = 0
            if (source == null) {
                value = -value + index
            }
            while (true) {
                val next = pos + 1
                index++
                bytes[pos] = value.toByte()
                if (next == size) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = -source!![index] + value
                pos = next
            }
        }
    }
}
