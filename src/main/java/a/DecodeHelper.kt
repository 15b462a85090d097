/*
 * Starts a download of a card's background asset, reports the result to the component that asked
 * for it, and checks a parsed response against an expected key. fetchBackground logs a message and
 * hands a Task, the combined asset id and a ResultCallback to AssetDownloader.Task.execute. That
 * callback later saves the asset, builds a path from the downloaded string and the product's asset
 * suffix, and passes it to component.onAssetReady, or it forwards a Failure to component.onError.
 * Log text and helper method names are built at run time by decodeChars, decodeString and
 * decodeText. These look up helper methods by reflection once and keep them in
 * ReflectionCache.methodCache under fixed integer keys. The init block must run initKeys and
 * initFields before decodeString builds TAG, because the decoders read the tables and keys those
 * two methods set.
 */
package a

import app.payment.Logger2
import app.payment.ReflectionCache
import app.payment.CardDetails
import app.payment.CipherState
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.cysafen.cbp.application.Failure

import java.lang.reflect.Method

/**
 * All state lives in the object itself, so every caller and every decode call shares the same
 * cursors, counters, tables and keys.
 */
object DecodeHelper : AssetHandler() {
    /**
     * Key table that decodeBytes reads when it builds helper method names; initKeys sets it during
     * init.
     */
    private var initData: ByteArray? = null
    private var initSeed = 0
    /**
     * cursorA, cursorB, flowState and flowCounter are stepped by adding a constant and taking the
     * result modulo 128, so they stay within 0..127 from their non-negative starting values.
     */
    private var cursorA = 0
    private var cursorB = 0
    private var flowState = 0
    private var flowCounter = 0

    /**
     * Precondition: component.source must be a CardDetails, or the cast throws ClassCastException.
     * The method returns as soon as the download is queued, and the result arrives later through
     * ResultCallback.
     */
    fun fetchBackground(component: AbstractComponent) {
        val args = arrayOfNulls<Any>(3)
        val issuerName = component.name
        val card = component.source as CardDetails
        // The same id is written to the log and passed as the asset to download.
        val combinedId = card.productConfig.cardBackgroundCombinedAssetId
        val builder = StringBuilder(81)
        // The decodeChars arguments come from platform calls on fixed inputs. For example,
        // TextUtils.lastIndexOf on an empty string returns -1, so i1 = -26 - (-1) = -25.
        val i1 = -26 - TextUtils.lastIndexOf("", '0', 0)
        val s1 = TextUtils.getTrimmedLength("").toShort()
        val i2 = TextUtils.lastIndexOf("", '0', 0) + 234718228
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val i3 = -1256751461 + (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // One minus the sign of the CPU time gives 0 when the time is positive, 1 when it is zero
        // and 2 when it is negative.
        val b = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
        val os1 = arrayOfNulls<Any>(1)
        // decodeChars returns nothing and writes its text into os1[0]. The caller casts that value
        // to String and interns it.
        decodeChars(i1, s1, i2, i3, b, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(issuerName)
        // The second prefix uses a key taken from the high byte of the maximum drawing cache size
        // minus 25.
        val i4 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 25
        val s2 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val i5 = 234718264 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val i6 = -1256751554 - TextUtils.lastIndexOf("", '0')
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val b1 = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(i4, s2, i5, i6, b1, os2)
        // The log line is built in this order: decoded text, issuer name, decoded text, combined
        // asset id.
        Logger2.logDebug(builder1.append((os2[0] as String).intern()).append(combinedId).toString())
        // The argument layout is fixed: slot 0 holds the task, slot 1 the asset id and slot 2 the
        // callback. execute also receives two integer constants and the task's identity hash.
        val request = AssetDownloader.Task()
        args[0] = request
        args[1] = combinedId
        args[2] = ResultCallback(issuerName, card, component)
        AssetDownloader.Task.execute(args, -1113908754, 1113908759, System.identityHashCode(request))
        // This update uses DecodeHelper's own counters, not the same-named ones in
        // ResultCallback's companion.
        val i7 = flowCounter + 125
        flowState = i7 % 128
    }

    /**
     * Carries the issuer name (text), the card and the requesting component from fetchBackground
     * to the download result. Inside this class, flowCounter, flowState and decodeText refer to
     * the companion's members, which shadow DecodeHelper's.
     */
    class ResultCallback(
        private val text: String, private val card: CardDetails, private val component: AbstractComponent
    ) : AssetCallback() {
        /**
         * On success the asset is saved under the issuer name first. Then a path is built as: s up
         * to the last decoded delimiter, decoded text, the card's assetSuffix, decoded text. That
         * path is handed to the component.
         */
        override fun onSuccess(s: String) {
            super.onSuccess(s)
            DecodeHelper.saveAsset(text, s)
            val c = (5824 - TextUtils.indexOf("", '0', 0)).toChar()
            val i1 = -2077321163 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val os = arrayOfNulls<Any>(1)
            decodeText("", c, "", "", i1, os)
            // substringBeforeLast returns the whole of s when the delimiter does not occur in it.
            val s2 = s.substringBeforeLast((os[0] as String).intern())
            val s3 = card.productConfig.assetSuffix
            val builder = StringBuilder(45).append(s2)
            val maxVolume = AudioTrack.getMaxVolume()
            val c1 = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val os2 = arrayOfNulls<Any>(1)
            decodeText("", c1, "",
                "", makeMeasureSpec, os2)
            val builder1 = builder.append((os2[0] as String).intern()).append(s3)
            val c2 = (TextUtils.getTrimmedLength("") + 5825).toChar()
            val i2 = -2077321163 - (ViewConfiguration.getTapTimeout() shr 16)
            val os4 = arrayOfNulls<Any>(1)
            decodeText("", c2, "", "", i2, os4)
            val s4 = builder1.append((os4[0] as String).intern()).toString()
            // The component receives the rebuilt path, not the raw string passed to onSuccess.
            component.onAssetReady(s4)
            val i3 = flowCounter + 71
            flowState = i3 % 128
        }

        /**
         * Runs the base failure handling before it forwards the same Failure object to the
         * component. No asset is saved on this path.
         */
        override fun onFailure(failure: Failure) {
            val i1 = flowCounter + 39
            flowState = i1 % 128
            super.onFailure(failure)
            component.onError(failure)
            val i3 = flowState + 11
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 12 / 0
            }
        }

        /**
         * Companion state used by decodeText and decodeName. It is separate from DecodeHelper's
         * fields of the same names and is set up once by the init block below.
         */
        companion object {
            private var initData: ByteArray? = null
            private var initSeed = 0
            private var cursorA = 0
            private var cursorB = 0
            private var flowCounter = 0
            private var flowState = 0
            private var longMask = 0L
            private var intMask = 0
            private var charMask = '\u0000'

            /**
             * initKeys runs before the counters and masks are set. The three masks are stored
             * XORed with a fixed 64-bit constant, which decodeText removes again when it uses
             * them.
             */
            init {
                initKeys()
                cursorA = 0
                cursorB = 1
                flowCounter = 0
                flowState = 1
                longMask = 7920790306344582960L
                intMask = 363855951
                charMask = 'O'
            }

            // Decodes an obfuscated string into os[0] using reflectively loaded helper methods.
            private fun decodeText(s: String?, c: Char, s1: String?, s2: String?, i: Int, os: Array<Any?>) {
                // s, s1 and s2 must all be non-null, because the !! at the copy steps throws
                // NullPointerException otherwise.
                val cs = s2?.toCharArray()
                val cs1: CharArray?
                if (s1 != null) {
                    val i2 = cursorB + 109
                    cursorA = i2 % 128
                    if (i2 % 2 != 0) {
                        cs1 = s1.toCharArray()
                        val i3 = 18 / 0
                    } else {
                        cs1 = s1.toCharArray()
                    }
                } else {
                    cs1 = null
                }
                val cs2 = s?.toCharArray()
                // CipherState carries index and value between this loop and the reflective
                // helpers, which read and change it.
                val state = CipherState()
                val length = cs2!!.size
                // cs3 and cs4 are working copies that the loop rewrites in place.
                val cs3 = CharArray(length)
                val length1 = cs!!.size
                val cs4 = CharArray(length1)
                System.arraycopy(cs2, 0, cs3, 0, length)
                System.arraycopy(cs, 0, cs4, 0, length1)
                // This step needs s to have at least one character. The first character of s is
                // XORed with c before the loop.
                cs3[0] = (cs3[0].code xor c.code).toChar()
                // This step needs s2 to have at least three characters. cs4[2] is offset by i,
                // with the sum kept to 16 bits.
                cs4[2] = cs4[2] + i.toChar().code
                // The output has exactly one character for each character of s1.
                val length2 = cs1!!.size
                val cs5 = CharArray(length2)
                state.index = 0
                val i2 = cursorA + 71
                cursorB = i2 % 128
                while (state.index < length2) {
                    var intValue = 0
                    var intValue1 = 0
                    try {
                        // Each lookup follows the same pattern. It reads the cache under a fixed
                        // key; on a miss it loads a class through ReflectionCache.loadClass,
                        // builds the method name with decodeName, resolves the method and stores
                        // it. Later iterations therefore skip the reflective lookup.
                        var method = ReflectionCache.methodCache[-1246524246]
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass((TextUtils.lastIndexOf("",
                                '0', 0, 0) + 1).toChar(), 1377 - View.MeasureSpec.getMode(0),
                                ImageFormat.getBitsPerPixel(0) + 11) as Class<*>
                            val b: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), (b.toInt() or 6).toByte(), b.toShort(), names)
                            method = clazz.getMethod(names[0] as String, Any::class.java)
                            ReflectionCache.methodCache.put(-1246524246, method)
                        }
                        // The helper's Int result is used as an index into cs4. It must lie within
                        // s2's length.
                        intValue = (method as Method).invoke(null, state) as Int
                        var method2 = ReflectionCache.methodCache[-1675310477]
                        if (method2 == null) {
                            val clazz = ReflectionCache.loadClass((Process.myPid()
                                shr 22).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 1291,
                                (ViewConfiguration.getTouchSlop() shr 8) + 9) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 5).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, (b1 - 5).toByte().toShort(), names)
                            method2 = clazz.getMethod(names[0] as String, Any::class.java)
                            ReflectionCache.methodCache.put(-1675310477, method2)
                        }
                        // This second Int is used as an index into both cs3 and cs4, so it must
                        // fit both arrays.
                        intValue1 = (method2 as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause lets callers see the helper's own exception. The
                        // same step follows every reflective call in this file.
                        throw e.cause ?: e
                    }
                    // index modulo 4 chooses among the first four characters of cs3, so s needs at
                    // least four characters once index reaches 3.
                    val i4 = cs3[state.index % 4].code * 32718
                    val c1 = cs4[intValue]
                    try {
                        var method = ReflectionCache.methodCache[-1744654287]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val clazz = ReflectionCache.loadClass((1
                                - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                -16776943 - Color.rgb(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 25) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, b1.toShort(), names)
                            method = clazz.getMethod(names[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1744654287, method)
                        }
                        (method as Method).invoke(null, state, i4, c1.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cs3[intValue1].code * 32718
                    val c2 = cs4[intValue]
                    val charValue = try {
                        var method = ReflectionCache.methodCache[1388934699]
                        if (method == null) {
                            method = (ReflectionCache.loadClass((View.getDefaultSize(0,
                                0) + 23951).toChar(), 155 - ((Process.getThreadPriority(0) + 20) shr 6),
                                22 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>).getMethod("",
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1388934699, method)
                        }
                        (method as Method).invoke(null, i5, c2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The character from the last helper replaces an entry of cs4, and state.value
                    // replaces the same slot in cs3. Later iterations therefore read the updated
                    // arrays.
                    cs4[intValue1] = charValue
                    cs3[intValue1] = state.value
                    val index = state.index
                    val c3 = cs1[state.index]
                    // The output character is the XOR of the updated cs3 entry, the matching
                    // character of s1 and the three unmasked masks. The result is cut to its low
                    // 16 bits by toChar.
                    val l = (cs3[intValue1].code xor c3.code).toLong() xor (longMask xor 0xd5d384e815b0004fUL.toLong())
                    cs5[index] = ((intMask.toLong() xor 0xd5d384e815b0004fUL.toLong()).toInt().toLong() xor l
                            xor (charMask.code.toLong() xor 0xd5d384e815b0004fUL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The loop ends only when index reaches s1's length, so no helper may move
                    // state.index backward without end.
                    state.index++
                }
                os[0] = String(cs5)
            }

            // Builds a helper method name from the key table into os[0].
            private fun decodeName(s: Short, b: Byte, s1: Short, os: Array<Any?>) {
                // The output length is 1 - 3*s. Every shown caller passes s = 0, so the loop
                // stores one byte, 121 - b, and returns before it reads initData.
                val i = 1 - s * 3
                var i1 = 121 - b
                val bs = initData
                var i2 = s1 * 4 + 4
                val bs1 = ByteArray(i)
                var i3: Int
                // When no key table exists, the start value is reduced by the table offset and the
                // offset moves one step. Otherwise both start unchanged at zero.
                if (bs == null) {
                    val i4 = i2
                    i3 = 0
                    i2++
                    i1 += -i4
                } else {
                    i3 = 0
                }
                while (true) {
                    bs1[i3] = i1.toByte()
                    if (++i3 == i) {
                        // ISO-8859-1 maps each byte to the character with the same value in
                        // 0..255, so no byte is lost in the conversion.
                        os[0] = String(bs1, Charsets.ISO_8859_1)
                        return
                    }
                    // Each later byte is the previous value minus the next table byte, read
                    // forward from index s1*4+4.
                    val b1 = bs!![i2]
                    i2++
                    i1 += -b1
                }
            }

            /**
             * Sets the companion's key table to an empty array and its seed to 9. The companion
             * init block calls this first.
             */
            private fun initKeys() {
                initData = byteArrayOf()
                initSeed = 9
            }
        }
    }

    /**
     * issuerName is parsed as the response content. Only the first item counts: the result is true
     * only when its key equals s, ignoring case, and its value is not empty. Any Exception is
     * logged and turned into false.
     */
    override fun validate(issuerName: String, s: String): Boolean {
        val builder = StringBuilder(60)
        val i1 = (ViewConfiguration.getTapTimeout() shr 16) + 35083
        val os = arrayOfNulls<Any>(1)
        decodeString(i1, "",
            os)
        Logger2.logDebug(builder.append((os[0] as String).intern()).append(issuerName).toString())
        try {
            // When the parsed list is empty, firstOrNull gives null and the check returns false.
            val code = ResponseParser().parse(issuerName, CodeResponse::class.java).items.firstOrNull()
            if (code == null) {
                return false
            }
            // The comparison ignores case, so a key "ab" matches s = "AB".
            if (!code.key.equals(s, ignoreCase = true)) {
                return false
            }
            val i2 = flowCounter + 47
            flowState = i2 % 128
            val i3 = i2 % 2
            if (i3 == 0) {
                if (code.value.isEmpty()) {
                    return false
                }
            } else {
                code.value.isNotEmpty()
                throw NullPointerException()
            }
            val i4 = flowState + 111
            flowCounter = i4 % 128
            return true
        } catch (ex: Exception) {
            val args = arrayOfNulls<Any>(1)
            val builder1 = StringBuilder(56)
            val i2 = 32341 - (Process.myTid() shr 22)
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i2, "",
                os2)
            args[0] = builder1.append((os2[0] as String).intern()).append(ex).toString()
            // The message goes through Logger2.dispatch with two constants and the current time
            // cut to an Int, not through logDebug.
            Logger2.dispatch(args, -511576718, 511576718, System.currentTimeMillis().toInt())
            return false
        }
    }

    /**
     * The tables and keys are stored masked and are XORed with a fixed 64-bit constant each time
     * they are read. initFields sets byteTable to an empty array and leaves shortTable null, so
     * decodeChars takes its byteTable branches.
     */
    private var shortTable: ShortArray? = null
    private var byteTable: ByteArray? = null
    private var lengthKey = 0
    private var charKey = 0
    private var tableOffset = 0
    private var xorKey = 0L

    @JvmField
    val TAG: String

    // Decodes an obfuscated string from the byte or short table into os[0].
    private fun decodeChars(
        i: Int, s: Short, i2: Int, i3: Int, b: Byte, os: Array<Any?>
    ) {
        // CharDirection carries index, current, previous and count between this method and the
        // reflective helper that produces the first character.
        val direction = CharDirection()
        val builder = StringBuilder()
        val key = lengthKey
        // The first helper combines i with lengthKey. A result of -1 means the text length must be
        // read from the table instead.
        var intValue = try {
            var method = ReflectionCache.methodCache[1759339016]
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val clazz = ReflectionCache.loadClass((1
                    - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    379 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    View.MeasureSpec.getSize(0) + 37) as Class<*>
                val b1: Byte = 0
                val b2 = (b1 + 1).toByte()
                val names = arrayOfNulls<Any>(1)
                decodeBytes(b1.toShort(), b2.toShort(), (-b2).toByte(), names)
                method = clazz.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1759339016, method)
            }
            (method as Method).invoke(null, i, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // num is 1 only in the table-length case. It also moves the start index by one later on.
        val num: Int
        if (intValue == -1) {
            num = 1
        } else {
            num = 0
        }
        if (num != 0) {
            val i5 = cursorB + 41
            cursorA = i5 % 128
            // The transformed copy replaces only the local variable. The byteTable field is left
            // as it was, and the following step reads the field.
            var table = byteTable
            if (table != null) {
                val length = table.size
                val bs = ByteArray(length)
                for (i7 in 0 until length) {
                    val i8 = cursorA + 31
                    cursorB = i8 % 128
                    val b1 = table[i7]
                    val byteValue = try {
                        var method = ReflectionCache.methodCache[695859367]
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass((36097
                                - KeyEvent.normalizeMetaState(0)).toChar(),
                                1517 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", '0', 0, 0) + 11) as Class<*>
                            val b2: Byte = 0
                            val b3 = (b2 + 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b2.toShort(), b3.toShort(), (b3 - 3).toByte(), names)
                            method = clazz.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(695859367, method)
                        }
                        (method as Method).invoke(null, b1.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    bs[i7] = byteValue
                }
                table = bs
            }
            if (table != null) {
                val table1 = byteTable
                val offset = tableOffset
                val intValue1 = try {
                    var method = ReflectionCache.methodCache[1759339016]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass((Process.getGidForName("")
                            + 1).toChar(), 379 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            -16777179 - Color.rgb(0, 0, 0)) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(b1.toShort(), b2.toShort(), (-b2).toByte(), names)
                        method = clazz.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1759339016, method)
                    }
                    (method as Method).invoke(null, i2, offset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The length is the unmasked table byte plus the unmasked lengthKey, cut to a
                // byte, so it falls in -128..127.
                intValue = ((table1!![intValue1].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                        + (lengthKey.toLong() xor 0x53aa7586a4693808L).toInt()).toByte().toInt()
            } else {
                // The short-table branch indexes directly at i2 plus the unmasked offset and cuts
                // the length to a Short.
                intValue = ((shortTable!![i2
                        + (tableOffset.toLong() xor 0x53aa7586a4693808L).toInt()].toLong()
                        xor 0x53aa7586a4693808L).toInt().toShort()
                        + (lengthKey.toLong() xor 0x53aa7586a4693808L).toInt()).toShort().toInt()
            }
        }
        // When the length is zero or negative, nothing is appended and the result is an empty
        // string.
        if (intValue > 0) {
            val i5 = cursorB + 97
            cursorA = i5 % 128
            // The walk starts near the end of the text's entries and moves downward, because index
            // is decremented after each read. num adds one to the start when the length came from
            // the table.
            direction.index = i2 + intValue - 2 + (tableOffset.toLong() xor 0x53aa7586a4693808L).toInt() + num
            val keyChar = charKey
            val o = try {
                var method = ReflectionCache.methodCache[-842670551]
                if (method == null) {
                    val c = ((Process.myPid() shr 22) + 225).toChar()
                    val i7 = 1093 - KeyEvent.getModifierMetaStateMask().toByte()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val clazz = ReflectionCache.loadClass(c, i7,
                        10 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                    val b1: Byte = 0
                    val b2 = b1
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(b1.toShort(), b2.toShort(), (b2 - 1).toByte(), names)
                    method = clazz.getMethod(names[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java)
                    ReflectionCache.methodCache.put(-842670551, method)
                }
                (method as Method).invoke(null, direction, i3, keyChar, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (o as StringBuilder).append(direction.current)
            direction.previous = direction.current.code
            var table = byteTable
            if (table != null) {
                val length = table.size
                val bs = ByteArray(length)
                for (i7 in 0 until length) {
                    bs[i7] = (table[i7].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                }
                table = bs
            }
            // i7 only records whether byteTable exists. The loop below unmasks each byte inline
            // from the field.
            val i7 = if (table != null) 1 else 0
            direction.count = 1
            // Each further character is the previous one plus ((entry + s), cut to byte or short,
            // XOR b). For example, previous 100, unmasked entry 3, s 0 and b 1 give (3 XOR 1) = 2,
            // so the next character is 102.
            while (direction.count < intValue) {
                if (i7 != 0) {
                    val b1 = (byteTable!![direction.index--].toLong()
                            xor 0x53aa7586a4693808L).toInt().toByte()
                    direction.current = (direction.previous + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                } else {
                    val s1 = (shortTable!![direction.index--].toLong()
                            xor 0x53aa7586a4693808L).toInt().toShort()
                    direction.current = (direction.previous + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                }
                builder.append(direction.current)
                direction.previous = direction.current.code
                direction.count++
            }
        }
        // The result is handed back through os[0], as in the other decoders.
        os[0] = builder.toString()
    }

    // Decodes an obfuscated string character by character into os[0].
    private fun decodeString(cancel: Int, s: String?, os: Array<Any?>) {
        // s must be non-null. Otherwise the !! below throws NullPointerException.
        var chars: CharArray? = null
        if (s != null) {
            val i1 = cursorA + 53
            cursorB = i1 % 128
            if (i1 % 2 == 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            chars = s.toCharArray()
        }
        val charArray = chars!!
        val focus = FocusHolder()
        // The key seeds the FocusHolder that both helpers receive.
        focus.key = cancel
        val length = charArray.size
        // The first pass stores one long per input character. The second pass turns those longs
        // into characters.
        val longArray = LongArray(length)
        focus.index = 0
        while (focus.index < charArray.size) {
            val i = focus.index
            val c = charArray[focus.index]
            val longValue = try {
                var get = ReflectionCache.methodCache[1763821671]
                if (get == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val aClass = ReflectionCache.loadClass(((if (minVolume
                        > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 28633).toChar(),
                        992 - TextUtils.getOffsetAfter("", 0), 10 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                    val b: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(b.toShort(), (b.toInt() or 0xf).toShort(), (-1).toByte(), names)
                    get = aClass.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1763821671, get)
                }
                (get as Method).invoke(null, c.code, focus, focus) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The long is unmasked with xorKey and a second constant. xorKey is set by initFields,
            // so initFields must run first.
            longArray[i] = longValue xor (xorKey xor 0x802df9bbdb2d89deUL.toLong())
            try {
                var get = ReflectionCache.methodCache[1716898901]
                if (get == null) {
                    val aClass = ReflectionCache.loadClass(Color.green(0).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1497,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10) as Class<*>
                    val b: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(b.toShort(), (b.toInt() or 0x14).toShort(), (-1).toByte(), names)
                    get = aClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1716898901, get)
                }
                (get as Method).invoke(null, focus, focus)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i1 = cursorB + 17
            cursorA = i1 % 128
        }
        val charArray2 = CharArray(length)
        focus.index = 0
        while (focus.index < charArray.size) {
            // Only the low 16 bits of each long survive toChar.
            charArray2[focus.index] = longArray[focus.index].toInt().toChar()
            try {
                // This method is cached under the same key as in the first pass, so this lookup
                // runs only when the first pass did no iterations.
                var get = ReflectionCache.methodCache[1716898901]
                if (get == null) {
                    val aClass = ReflectionCache.loadClass(Color.blue(0).toChar(),
                        1497 - TextUtils.getOffsetBefore("", 0),
                        9 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                    val b: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(b.toShort(), (b.toInt() or 0x14).toShort(), (-1).toByte(), names)
                    get = aClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1716898901, get)
                }
                (get as Method).invoke(null, focus, focus)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        os[0] = String(charArray2)
    }

    /**
     * Sets the masked keys and an empty byte table. All three decoders depend on these values, so
     * this must run before any of them.
     */
    fun initFields() {
        tableOffset = 1449870309
        lengthKey = -1536608240
        byteTable = ByteArray(0)
        charKey = -293488151
        xorKey = 5753436768535596515L
    }

    // Builds a helper method name from the key table into the first slot of arrayOf.
    private fun decodeBytes(s: Short, s2: Short, b: Byte, arrayOf: Array<Any?>) {
        // i indexes the key table, i1 is the first byte, and the name has s*4+1 bytes. Every shown
        // caller passes s = 0, so one byte is produced, s2 + 102 when initData is set, and the
        // loop returns before it reads the table.
        var i = b + 4
        val bs = initData
        var i1 = s2 + 102
        val i2 = s * 4
        val bs1 = ByteArray(i2 + 1)
        var i3: Int
        if (bs == null) {
            // Without a key table, the start byte also absorbs the index offset b + 4.
            i1 += i
            i3 = 0
        } else {
            i3 = 0
        }
        while (true) {
            bs1[i3] = i1.toByte()
            i++
            if (i3 == i2) {
                arrayOf[0] = String(bs1, Charsets.ISO_8859_1)
                return
            }
            i3++
            i1 += bs!![i]
        }
    }

    /**
     * Sets DecodeHelper's own key table to an empty array and its seed to 22, separately from the
     * companion's copy.
     */
    private fun initKeys() {
        initData = byteArrayOf()
        initSeed = 22
    }

    /**
     * The order of steps matters. Keys and counters are set first, then initFields sets the decode
     * keys, and only after that can decodeString build TAG.
     */
    init {
        initKeys()
        cursorA = 0
        cursorB = 1
        flowState = 0
        flowCounter = 1
        initFields()
        // getPackedPositionGroup(0L) returns 0, so decodeString receives 19661 as its key.
        val i = 19661 - ExpandableListView.getPackedPositionGroup(0L)
        val os = arrayOfNulls<Any>(1)
        decodeString(i, "", os)
        TAG = (os[0] as String).intern()
        val i1 = flowCounter + 35
        flowState = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
    }
}
