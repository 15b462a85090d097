/*
 * Stores Section values in a SnappyDB-backed decoder. getDefaultBytes and onReset forward to a
 * DataPipe got from Dispatcher.dispatch. readSection falls back to the cached value on known
 * database errors and writes it back through putSection. clearEntry deletes a key built by
 * decryptString from altDb. Each call advances the shared companion counters modulo 128, and
 * parity checks on them throw NullPointerException.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class SnappyDbStore : AbstractDecoder() {
  /**
   * Passed as the second argument to every read, write and delete in this class.
   */
  private val tag = ""

  /**
   * Example with callCount 0 and callIndex 1: ticks is 21 and odd, so no throw. next is 21 + 117 =
   * 138, which sets callCount to 10, and being even it does not throw, so the bytes are returned.
   */
  override fun getDefaultBytes(): ByteArray {
    val ticks = callCount + 21
    callIndex = ticks % 128
    val bytes = (Dispatcher.dispatch(arrayOfNulls<Any>(0), -1481583596, 1481583609,
      System.currentTimeMillis().toInt()) as DataPipe).getDefaultBytes()
    if (ticks % 2 == 0) {
      throw NullPointerException()
    }
    val next = callIndex + 117
    callCount = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return bytes
  }

  /**
   * Example with callIndex 1: ticks 126 sets callCount to 126, and next 126 + 71 = 197 sets
   * callIndex to 69. 197 is odd, so no throw.
   */
  override fun onReset() {
    val ticks = callIndex + 125
    callCount = ticks % 128
    (Dispatcher.dispatch(arrayOfNulls<Any>(0), -1481583596, 1481583609,
      System.currentTimeMillis().toInt()) as DataPipe).onReset()
    val next = callCount + 71
    callIndex = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
  }

  /**
   * Only ApiException and SnappydbException are recovered; any other exception is rethrown
   * unchanged. The ApiException path also advances callIndex.
   */
  @Throws(SnappydbException::class, SecurityException::class, ApiException::class)
  fun readSection(s: String): Section {
    return try {
      readObject(s, tag, ApiException(), Section::class.java) as Section
    } catch (e: Exception) {
      val recoverable = if (e is ApiException) {
        val ticks = callCount + 47
        callIndex = ticks % 128
        true
      } else {
        e is SnappydbException
      }
      if (!recoverable) {
        throw e
      }
      // Fall back to the cached value and store it again
      val retried = getValueCached(s, tag, ApiException(), false) as Section
      // The write-back runs putSection's own parity check, so it can throw from inside this
      // handler.
      putSection(s, retried)
      retried
    }
  }

  /**
   * Example with callIndex 1: ticks 64 is even, so no throw after the write. Then callCount
   * becomes 32.
   */
  fun putSection(s: String, section: Section) {
    val ticks = callIndex + 63
    callCount = ticks % 128
    putValueQuietly(s, tag, section)
    if (ticks % 2 != 0) {
      throw NullPointerException()
    }
    val next = callIndex + 31
    callCount = next % 128
  }

  /**
   * The key char is 62328 minus the sign of AudioTrack.getMaxVolume(). makeMeasureSpec(0, 0) gives
   * 0, so data[2] is left unchanged. The decoded name is interned before deleteKey receives it.
   */
  @Throws(SnappydbException::class)
  fun clearEntry() {
    val ticks = callCount + 3
    callIndex = ticks % 128
    val db: DB = altDb
    val maxVolume = AudioTrack.getMaxVolume()
    val key = (62328 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
    val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
    deleteKey(db, decryptString("", key, "", "\u0000\u0000\u0000\u0000", makeMeasureSpec).intern(), tag)
    val next = callIndex + 47
    callCount = next % 128
  }

  companion object {
    // 0xd5d384e815b0004f as a signed long
    private const val MIX_KEY = -0x2a2c7b17ea4fffb1L

    /**
     * Byte source read by decodeMethodName after the first output byte.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()
    private var encodedByteSeed = 63

    // Counters driving the obfuscated control-flow checks
    private var cipherCount = 0
    private var cipherIndex = 1
    private var callCount = 0
    private var callIndex = 1

    /**
     * Each mask is XORed with MIX_KEY when every output char is formed, so changing either changes
     * all output.
     */
    private var longMask = -3038939191213817777L
    private var intMask = -678213042
    private var charMask = 'O'

    /**
     * Copies input into mask and salt into data, XORs mask[0] with key and adds delta to data[2].
     * For each seed char, two reflective helpers read the DecodeState to pick keyIndex and
     * maskIndex, and a third updates it. A fourth yields the replacement char stored at
     * data[maskIndex], while state.current goes into mask. The output char is that mask entry XOR
     * the seed char XOR the three masks.
     */
    private fun decryptString(input: String, key: Char, seed: String, salt: String, delta: Int): String {
      val start = cipherCount
      cipherIndex = (start + 105) % 128
      val saltStep = start + 49
      cipherIndex = saltStep % 128
      if (saltStep % 2 == 0) {
        salt.toCharArray()
        throw NullPointerException()
      }
      val maskChars = salt.toCharArray()
      val encoded = seed.toCharArray()
      val inputStep = cipherCount + 45
      cipherIndex = inputStep % 128
      val decoded = input.toCharArray()
      val state = DecodeState()
      val mask = CharArray(decoded.size)
      val data = CharArray(maskChars.size)
      System.arraycopy(decoded, 0, mask, 0, decoded.size)
      System.arraycopy(maskChars, 0, data, 0, maskChars.size)
      mask[0] = (mask[0].code xor key.code).toChar()
      data[2] = (data[2].code + delta).toChar()
      val out = CharArray(encoded.size)
      state.index = 0
      val loopStep = cipherIndex + 35
      cipherCount = loopStep % 128
      while (state.index < encoded.size) {
        val tick = cipherIndex + 85
        cipherCount = tick % 128
        val keyIndex: Int
        val maskIndex: Int
        try {
          // Each helper Method is cached in ReflectionCache.methods under a fixed integer, so the
          // class is loaded only on first use.
          var lookup = ReflectionCache.methods.get(-1246524246)
          if (lookup == null) {
            val ownerKey = KeyEvent.normalizeMetaState(0).toChar()
            val uptime = SystemClock.uptimeMillis()
            val owner = ReflectionCache.loadClass(ownerKey,
              1378 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
              (ViewConfiguration.getTouchSlop() shr 8) + 10) as Class<*>
            lookup = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java)
            ReflectionCache.methods.put(-1246524246, lookup)
          }
          keyIndex = (lookup as Method).invoke(null, state) as Int
          var second = ReflectionCache.methods.get(-1675310477)
          if (second == null) {
            val owner = ReflectionCache.loadClass((TextUtils.indexOf("", '0', 0) + 1).toChar(),
              View.getDefaultSize(0, 0) + 1291,
              TextUtils.lastIndexOf("", '0', 0, 0) + 10) as Class<*>
            second = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java)
            ReflectionCache.methods.put(-1675310477, second)
          }
          maskIndex = (second as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps helper exceptions in InvocationTargetException; rethrowing the
          // cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
        val low = mask[state.index % 4].code * 32718
        val keyChar = data[keyIndex]
        try {
          var lookup = ReflectionCache.methods.get(-1744654287)
          if (lookup == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val owner = ReflectionCache.loadClass(
              (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
              273 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
              (ViewConfiguration.getTouchSlop() shr 8) + 25) as Class<*>
            lookup = owner.getMethod(decodeMethodName(0, 0, 6), Any::class.java, Int::class.java, Int::class.java)
            ReflectionCache.methods.put(-1744654287, lookup)
          }
          (lookup as Method).invoke(null, state, low, keyChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val high = mask[maskIndex].code * 32718
        val dataChar = data[keyIndex]
        val replaced: Char
        try {
          var lookup = ReflectionCache.methods.get(1388934699)
          if (lookup == null) {
            lookup = (ReflectionCache.loadClass((ExpandableListView.getPackedPositionType(0L) + 23951).toChar(),
              155 - Color.argb(0, 0, 0, 0), Drawable.resolveOpacity(0, 0) + 23) as Class<*>)
              .getMethod("", Int::class.java, Int::class.java)
            ReflectionCache.methods.put(1388934699, lookup)
          }
          replaced = (lookup as Method).invoke(null, high, dataChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        data[maskIndex] = replaced
        mask[maskIndex] = state.current
        val position = state.index
        val encodedChar = encoded[state.index]
        val mixed = (mask[maskIndex].code xor encodedChar.code).toLong() xor (longMask xor MIX_KEY)
        // Only the low 16 bits of the combined long survive the final toChar.
        out[position] = ((intMask.toLong() xor MIX_KEY).toInt().toLong() xor mixed
          xor (charMask.code.toLong() xor MIX_KEY).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }
      return String(out)
    }

    /**
     * Builds 1 - 2*size bytes. The first byte is start + 115, and each later one subtracts
     * encodedBytes[cursor], starting at cursor 4 - 4*position. With size 0, as in every call here,
     * one byte is returned and encodedBytes is never read.
     */
    private fun decodeMethodName(position: Short, size: Int, start: Byte): String {
      var current = start + 115
      val doubled = size * 2
      val source = encodedBytes
      var cursor = 3 - position * 4
      val result = ByteArray(1 - doubled)
      val last = 0 - doubled
      var index = 0
      // With no source, the first byte comes from the cursor instead of start.
      if (source == null) {
        current = cursor + -last
      }
      while (true) {
        cursor++
        result[index] = current.toByte()
        if (index == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        index++
        current += -source!![cursor]
      }
    }
  }
}
