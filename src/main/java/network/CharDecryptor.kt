/*
 * Builds a single Retrofit-based MessageSender when the object is first loaded, and hands it out
 * through getCached. The base URL comes from decrypt, which rebuilds a string one character at a
 * time using seed fields, a key array and helper methods that are found by reflection and cached
 * in ReflectionCache. initKey and initSeeds must run before createBase, because decrypt and
 * decodeBytes read the fields they set. The stateA/stateB and slotA/slotB pairs are counters that
 * are stepped modulo 128; the parity of some sums picks a branch.
 */
package network

import app.payment.ReflectionCache
import app.payment.ServiceLocator
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

object CharDecryptor {

    /**
     * The three seeds are set only by initSeeds, and decrypt XORs each one with the same 64-bit
     * mask when it builds each output character.
     */
    private var seedLong: Long = 0
    private var seedInt: Int = 0
    private var seedChar: Char = '\u0000'
    private var keyOffset: Int = 0
    private var keyBytes: ByteArray? = null
    /**
     * The result is built once in init and is never reassigned, so every getCached call returns
     * the same instance.
     */
    private val cached: MessageSender

    /**
     * slotA and slotB are written only inside decrypt, where each step is a sum of the other slot
     * taken modulo 128.
     */
    private var slotA: Int = 0

    private var slotB: Int = 1

    /**
     * stateA and stateB follow the same pattern, but they are stepped by createBase,
     * createRetrofit, init and getCached.
     */
    private var stateA: Int = 0

    private var stateB: Int = 1

    /**
     * Trace starting from stateA=0 and stateB=1: createBase sets stateA=4 (an even sum),
     * createRetrofit sees 4+93=97 (odd), createBase then sets stateB=117, and init ends with
     * stateB=121.
     */
    init {
        initKey()
        initSeeds()
        cached = createBase().create(MessageSender::class.java)
        val i = stateA + 117
        stateB = i % 128
    }

    private fun createBase(): Retrofit2 {
        val i1 = stateB + 3
        stateA = i1 % 128
        val o: Any?
        if (i1 % 2 != 0) {
            // In both branches the decoded string ends up in os[0], and only the char argument
            // differs between them.
            val c = (9425 / (ViewConfiguration.getMaximumDrawingCacheSize() shl 52)).toChar()
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val os = arrayOfNulls<Any>(1)
            decrypt("", c,
                    "",
                    "\u0000\u0000\u0000\u0000", makeMeasureSpec, os)
            o = os[0]
        } else {
            val c = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2492).toChar()
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val os = arrayOfNulls<Any>(1)
            decrypt("", c,
                    "",
                    "\u0000\u0000\u0000\u0000", makeMeasureSpec, os)
            o = os[0]
        }
        // intern returns the canonical copy of the decoded URL string before Retrofit parses it as
        // the base URL.
        val base = createRetrofit((o as String).intern())
        val i2 = stateA + 113
        stateB = i2 % 128
        return base
    }

    /**
     * Sets the client, the converters and the callback executor, then reads stateA to choose
     * between returning and throwing.
     */
    private fun createRetrofit(baseUrl: String): Retrofit2 {
        val retrofit = Retrofit2.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientProvider.create())
            .converterFactory(ServiceLocator.getAccountPool().accountId())
            .addConverterFactory(
                ResponseConverterFactory.dispatch(
                    arrayOfNulls<Any>(0), -1296842403, 1296842403,
                    System.currentTimeMillis().toInt()
                ) as ResponseConverterFactory
            )
            .callbackExecutor(HandlerHolder.getExecutor())
            .build()
        val i1 = stateA + 93
        stateB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return retrofit
    }

    /**
     * After init, stateB stays at 121 because nothing else writes it, so i1 is always 232 (even)
     * and the cached sender is returned.
     */
    fun getCached(): MessageSender {
        val i1 = stateB + 111
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return cached
    }

    // Decodes an obfuscated string into dest[0]; the mixing steps are looked up by reflection and cached.
    private fun decrypt(
        key4: String,
        key3: Char,
        indices: String,
        alphabet: String,
        key2: Int,
        dest: Array<Any?>,
    ) {
        val i2 = slotA + 65
        slotB = i2 % 128
        val p1: CharArray = (alphabet).toCharArray()
        val p2: CharArray = (indices).toCharArray()
        val p3: CharArray = (key4).toCharArray()
        val i3 = slotA + 59
        slotB = i3 % 128
        // The ctx object holds the loop index and a current value, and the reflective helpers read
        // and update them.
        val ctx = NpiCheck()
        val copy1 = CharArray(p3.size)
        val copy2 = CharArray(p1.size)
        // The copies can be changed during the loop, while p1 and p3 stay untouched.
        System.arraycopy(p3, 0, copy1, 0, copy1.size)
        System.arraycopy(p1, 0, copy2, 0, copy2.size)
        // The first key char is XORed with key3, and the third alphabet char is shifted by key2,
        // before any output is produced.
        copy1[0] = (((copy1[0].code).xor((key3.code)).toChar()))
        copy2[2] = (((copy2[2]).plus((key2))))
        val dst = CharArray(p2.size)
        ctx.index = 0
        // The loop produces one output character for each char in indices.
        while (ctx.index < p2.size) {
            try {
                // Each helper method is looked up with getMethod only on a cache miss. Later
                // iterations and later calls reuse the Method stored under the same int key.
                var wrapMethod: Any? = ReflectionCache.cache.get(-1246524246)
                if (wrapMethod == null) {
                    val length3 = android.graphics.PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 1377,
                        (if (length3 > 0.0f) 1 else if (length3 == 0.0f) 0 else -1) + 10
                    ) as Class<*>
                    val b: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b, b.toInt() or 6, b.toInt(), name)
                    wrapMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache.put(-1246524246, wrapMethod)
                }
                // wrap and previous are ints that the helpers compute from ctx, and they are then
                // used as indexes into copy2 and copy1.
                val wrap: Int = (wrapMethod as Method).invoke(null, ctx) as Int
                var previousMethod: Any? = ReflectionCache.cache.get(-1675310477)
                if (previousMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        1291 - ExpandableListView.getPackedPositionGroup(0L),
                        9 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 5).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b, b1.toInt(), (b1 - 5).toByte().toInt(), name)
                    previousMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache.put(-1675310477, previousMethod)
                }
                val previous: Int = (previousMethod as Method).invoke(null, ctx) as Int
                // The key char chosen by index%4, times 32718, is passed to the fold helper
                // together with copy2[wrap], and that helper works on ctx.
                val i4 = copy1[ctx.index % 4].code * 32718
                val c1 = copy2[wrap]
                var foldMethod: Any? = ReflectionCache.cache.get(-1744654287)
                if (foldMethod == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        273 - Color.argb(0, 0, 0, 0),
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 24
                    ) as Class<*>
                    val b: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b, b.toInt(), b.toInt(), name)
                    foldMethod = owner.getMethod(
                        name[0] as String, Any::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-1744654287, foldMethod)
                }
                (foldMethod as Method).invoke(null, ctx, i4, c1.code)
                val i5 = copy1[previous].code * 32718
                val c2 = copy2[wrap]
                var mixMethod: Any? = ReflectionCache.cache.get(1388934699)
                if (mixMethod == null) {
                    mixMethod = (ReflectionCache.loadClass(
                        (23951 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        203 - android.text.AndroidCharacter.getMirror('0').code,
                        22 - TextUtils.indexOf("", '0')
                    ) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(1388934699, mixMethod)
                }
                // The mix result replaces copy2[previous], and ctx.current replaces
                // copy1[previous], so both arrays change as the loop goes on.
                val charValue = (mixMethod as Method).invoke(null, i5, c2.code) as Char
                copy2[previous] = charValue
                copy1[previous] = ctx.current
                val pos = ctx.index
                val c3 = p2[ctx.index]
                // The output char is copy1[previous] XOR the input char, further XORed with each
                // seed after that seed has been masked. The result is truncated to 16 bits.
                dst[pos] = ((copy1[previous].code xor c3.code).toLong()
                        xor (seedLong xor 0xd5d384e815b0004fuL.toLong())
                        xor (seedInt.toLong() xor 0xd5d384e815b0004fuL.toLong()).toInt().toLong()
                        xor (seedChar.code.toLong() xor 0xd5d384e815b0004fuL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index is advanced here and not by the helpers, so every pass fills exactly
                // one slot of dst.
                ctx.index++
                val i6 = slotB + 97
                slotA = i6 % 128
            } catch (it: Throwable) {
                // A reflective call wraps the helper's exception, so the underlying cause is
                // rethrown when there is one.
                throw it.cause ?: it
            }
        }
        dest[0] = String(dst)
    }

    private fun initSeeds() {
        seedLong = -3038939191213817777L
        seedInt = 363855951
        seedChar = '\uE428'
    }

    // Builds a reflective method name from keyBytes into out[0].
    private fun decodeBytes(count: Byte, start: Int, keyStart: Int, out: Array<Any?>) {
        val key = keyBytes
        // count times 3 is the index of the last byte. For example, when count is 0, the buffer
        // holds one byte.
        val last = count * 3
        // The first byte is 121-start. For example, start=6 gives 115.
        var x = 121 - start
        var i = 4 - keyStart * 2
        val buf = ByteArray(last + 1)
        // This branch is taken only when the key is null. initKey sets an empty array, so after
        // init this branch does not run.
        if (key == null) {
            x = -x + i
            i++
        }
        var pos = 0
        while (true) {
            buf[pos] = x.toByte()
            val next = pos + 1
            // The loop stops after writing index last. When count is 0, it returns before key is
            // ever read.
            if (pos == last) {
                out[0] = String(buf, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is the previous value minus the key byte at i, and i moves forward
            // by one for each byte.
            x = -key!![i] + x
            i++
            pos = next
        }
    }

    /**
     * Runs first in init, so that keyBytes is set before any method-name decoding happens.
     */
    private fun initKey() {
        keyBytes = byteArrayOf()
        keyOffset = 109
    }
}
