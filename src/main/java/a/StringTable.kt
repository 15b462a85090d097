/*
 * Keeps a fixed list of eight names, built once when the class loads, and lets callers test
 * membership with the in operator. The companion init fills a byte table and a char table, then
 * calls decode eight times, each with an int array, a reverse flag and a prefix, and interns each
 * result into names. decode maps each table char through a method found by reflection, copies a
 * slice, can run a chained per-char pass keyed by prefix bytes, and then rotates, reverses and
 * shifts the slice. decodeString builds reflective method names from the byte table, and
 * ReflectionCache keeps each resolved Method under a fixed key so each lookup happens once.
 */
package a

import app.payment.ReflectionCache
import app.payment.IndexHolder
import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

public abstract class StringTable {
	public abstract fun applyBytes(bytes: ByteArray)

	/**
	 * Membership is a linear List.contains check against the names decoded at class load, so it is
	 * exact and case-sensitive.
	 */
	public operator fun contains(name: String): Boolean {
		val tick: Int = lookupCounter + 101
		lookupCounterMirror = tick % 128
		if (tick % 2 == 0) {
			names.contains(name)
			throw NullPointerException()
		}
		val found: Boolean = names.contains(name)
		val next: Int = lookupCounter + 11
		lookupCounterMirror = next % 128
		return found
	}

	companion object {
		private var methodNameBytes: ByteArray? = null

		private var methodNameSeed: Int = 0

		private var encodedChars: CharArray? = null

		private var decodeCounter: Int = 0

		private var decodeCounterMirror: Int = 1

		private var lookupCounter: Int = 0

		private var lookupCounterMirror: Int = 1

		/**
		 * Assigned once in init; listOf over the spread array copies the decoded values, so later
		 * writes to decoded would not reach it.
		 */
		private val names: List<String>

		/**
		 * Order matters: initBytes and initCharTable must run before the first decode call,
		 * because decode reads encodedChars and decodeString reads methodNameBytes.
		 */
		init {
			initBytes()
			decodeCounter = 0
			decodeCounterMirror = 1
			lookupCounter = 0
			lookupCounterMirror = 1
			initCharTable()
			// Each slot starts as an empty string and is overwritten by its decode result, in
			// index order 0 to 7.
			val decoded: Array<String> = Array<String>(8) { "" }
			val keys0: IntArray = intArrayOf()
			val out0: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys0, false, "", out0)
			decoded[0] = (out0[0] as String).intern()
			val keys1: IntArray = intArrayOf()
			val out1: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys1, true, null, out1)
			decoded[1] = (out1[0] as String).intern()
			val keys2: IntArray = intArrayOf()
			val out2: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys2, false, "", out2)
			decoded[2] = (out2[0] as String).intern()
			val keys3: IntArray = intArrayOf()
			val out3: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys3, true, "", out3)
			decoded[3] = (out3[0] as String).intern()
			val keys4: IntArray = intArrayOf()
			val out4: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys4, false, "", out4)
			decoded[4] = (out4[0] as String).intern()
			val keys5: IntArray = intArrayOf()
			val out5: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys5, true, "", out5)
			decoded[5] = (out5[0] as String).intern()
			val keys6: IntArray = intArrayOf()
			val out6: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys6, true, "", out6)
			decoded[6] = (out6[0] as String).intern()
			val keys7: IntArray = intArrayOf()
			val out7: Array<Any?> = arrayOfNulls<Any>(1)
			decode(keys7, true, null, out7)
			decoded[7] = (out7[0] as String).intern()
			names = listOf(*decoded)
			val tick: Int = lookupCounter + 7
			lookupCounterMirror = tick % 128
			if (tick % 2 == 0) {
				throw NullPointerException()
			}
		}

		// Decodes one entry of the encoded character table into out[0].
		private fun decode(encodedInts: IntArray, reverse: Boolean, prefix: String?, out: Array<Any?>) {
			var prefixBytes: ByteArray? = null
			if (prefix != null) {
				val tick: Int = decodeCounter + 3
				decodeCounterMirror = tick % 128
				if (tick % 2 == 0) {
					prefix.toByteArray(charset(""))
					throw NullPointerException()
				}
				prefixBytes = prefix.toByteArray(charset(""))
				val next: Int = decodeCounter + 21
				decodeCounterMirror = next % 128
			}
			val holder: IndexHolder = IndexHolder()
			// The int array is read as four fields: start offset into the char table, count of
			// chars to keep, an amount to subtract, and a rotation split point. It needs at least
			// four entries.
			val offset: Int = encodedInts[0]
			val keepChars: Int = encodedInts[1]
			val transform: Int = encodedInts[2]
			val rotateStart: Int = encodedInts[3]

			// When a char table is present, each char is first replaced by the result of a static
			// int-to-char method found by reflection. The results go into a fresh array, so
			// encodedChars itself is not changed.
			var source: CharArray? = encodedChars
			if (source != null) {
				val converted: CharArray = CharArray(source.size)
				for (i in source.indices) {
					val encoded: Char = source[i]
					converted[i] = try {
						var method: Any? = ReflectionCache.methods.get(1358085262)
						if (method == null) {
							method = (ReflectionCache.loadClass(
								(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
								View.MeasureSpec.makeMeasureSpec(0, 0) + 32,
								AndroidCharacter.getMirror('0').code - 32,
							) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(1358085262, method)
						}
						(method as Method).invoke(null, encoded.code) as Char
					} catch (e: Throwable) {
						// Reflection wraps a failure in InvocationTargetException; rethrowing the
						// cause surfaces the underlying exception, or the wrapper itself when it
						// has no cause.
						throw e.cause ?: e
					}
				}
				source = converted
			}

			var core: CharArray = CharArray(keepChars)
			// Copies keepChars chars from offset onward; offset 3 with keepChars 4 takes source
			// indices 3 to 6, and that range must lie inside source.
			System.arraycopy(source, offset, core, 0, keepChars)

			// With a prefix, a second pass builds each char from the current char and the previous
			// output char (prevHash, starting at zero), so each output depends on all earlier
			// ones. Prefix byte 1 picks one reflective method and any other byte picks another.
			if (prefixBytes != null) {
				val secondRegion: CharArray = CharArray(keepChars)
				holder.index = 0
				val tick: Int = decodeCounterMirror + 65
				decodeCounter = tick % 128
				var prevHash: Char = '\u0000'

				// The step method invoked at the end of each pass advances holder.index.
				while (holder.index < keepChars) {
					// The prefix must give at least keepChars bytes, since prefixBytes is indexed
					// by the same position as core.
					if (prefixBytes[holder.index].toInt() == 1) {
						val flow: Int = decodeCounterMirror + 105
						decodeCounter = flow % 128
						if (flow % 2 != 0) {
							val position: Int = holder.index
							val initialChar: Char = core[holder.index]
							secondRegion[position] = try {
								var method: Any? = ReflectionCache.methods.get(103665002)
								if (method == null) {
									val owner: Class<*> = ReflectionCache.loadClass(
										KeyEvent.getDeadChar(0, 0).toChar(),
										1371 - AndroidCharacter.getMirror('0').code,
										KeyEvent.normalizeMetaState(0) + 8,
									) as Class<*>
									val nameOut: Array<Any?> = arrayOfNulls<Any>(1)
									decodeString(-1, 0, 2, nameOut)
									method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
									ReflectionCache.methods.put(103665002, method)
								}
								(method as Method).invoke(null, initialChar.code, prevHash.code) as Char
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							throw NullPointerException()
						}
						val position: Int = holder.index
						val initialChar: Char = core[holder.index]
						secondRegion[position] = try {
							var method: Any? = ReflectionCache.methods.get(103665002)
							if (method == null) {
								val owner: Class<*> = ReflectionCache.loadClass(
									TextUtils.getOffsetBefore("", 0).toChar(),
									1323 - Color.argb(0, 0, 0, 0),
									(ViewConfiguration.getPressedStateDuration() shr 16) + 8,
								) as Class<*>
								val nameOut: Array<Any?> = arrayOfNulls<Any>(1)
								decodeString(-1, 0, 2, nameOut)
								method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								ReflectionCache.methods.put(103665002, method)
							}
							(method as Method).invoke(null, initialChar.code, prevHash.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					} else {
						val position: Int = holder.index
						val initialChar: Char = core[holder.index]
						secondRegion[position] = try {
							var method: Any? = ReflectionCache.methods.get(-1972867000)
							if (method == null) {
								val owner: Class<*> = ReflectionCache.loadClass(
									(ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
									1021 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
									20 - (ViewConfiguration.getScrollBarSize() shr 8),
								) as Class<*>
								val nameOut: Array<Any?> = arrayOfNulls<Any>(1)
								decodeString(-1, 0, 1, nameOut)
								method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								ReflectionCache.methods.put(-1972867000, method)
							}
							(method as Method).invoke(null, initialChar.code, prevHash.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					// The output char just written becomes the chaining input for the next
					// position.
					prevHash = secondRegion[holder.index]
					try {
						var method: Any? = ReflectionCache.methods.get(-246198189)
						if (method == null) {
							val owner: Class<*> = ReflectionCache.loadClass(
								View.MeasureSpec.getSize(0).toChar(),
								(ViewConfiguration.getScrollDefaultDelay() shr 16) + 1012,
								9 - Color.red(0),
							) as Class<*>
							val nameOut: Array<Any?> = arrayOfNulls<Any>(1)
							decodeString(-1, 0, 0, nameOut)
							method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							ReflectionCache.methods.put(-246198189, method)
						}
						(method as Method).invoke(null, holder, holder)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				val after: Int = decodeCounter + 1
				decodeCounterMirror = after % 128

				// The chained result replaces core, so the rotation and reversal below work on it.
				core = secondRegion
			}

			// Rotates left by rotateStart, which must not exceed keepChars: with keepChars 5 and
			// rotateStart 2, firstStart is 3, and abcde becomes cdeab.
			if (rotateStart > 0) {
				val scratch: CharArray = CharArray(keepChars)
				System.arraycopy(core, 0, scratch, 0, keepChars)
				val firstStart: Int = keepChars - rotateStart
				System.arraycopy(scratch, 0, core, firstStart, rotateStart)
				System.arraycopy(scratch, rotateStart, core, 0, firstStart)
			}

			var transformed: CharArray = core
			// Reversal writes into a new array, leaving core as it was; position x takes the char
			// from keepChars - x - 1, so abc becomes cba.
			if (reverse) {
				val __reversed: CharArray = CharArray(keepChars)

				for (x in 0..<keepChars) {
					val v: Char = core[keepChars - x - 1]
					__reversed[x] = v
				}

				transformed = __reversed
			}

			// Subtracts encodedInts[2], the same value as transform, from each char code;
			// transform 3 turns 'd' (100) into 'a' (97). Without reverse this edits core in place.
			if (transform > 0) {
				var position: Int = 0

				while (position < keepChars) {
					transformed[position] = (transformed[position].code - encodedInts[2]).toChar()
					position++
				}
			}

			// Callers read the final string back from the one-element out array.
			out[0] = String(transformed)
		}

		private fun initCharTable() {
			encodedChars = CharArray(0)
		}

		// Builds a reflective method name from the byte table into out[0].
		private fun decodeString(step: Int, len: Short, scale: Short, out: Array<Any?>) {
			// Produces length = 1 - 2 * len chars. The first char code is scale + 97, and each
			// later one subtracts the next byte of methodNameBytes, read from index step + 5
			// onward. So len 0 gives a single char and reads no table byte.
			var encOffset: Int = step + 4
			val data: ByteArray? = methodNameBytes
			val length: Int = 1 - len * 2
			var value: Int = scale + 97
			val scratch: ByteArray = ByteArray(length)
			var index: Int = 0
			// Without a byte table the start value is lowered by length; later steps read data
			// with !!, so only a one-char result avoids reading it.
			if (data == null) {
				value -= length
			}

			while (true) {
				val next: Int = index + 1
				encOffset++
				scratch[index] = value.toByte()
				if (next == length) {
					// Each value was cut to its low 8 bits by toByte, and ISO-8859-1 maps each
					// byte to exactly one char with code 0 to 255.
					out[0] = String(scratch, Charsets.ISO_8859_1)
					return
				}
				value -= data!![encOffset]
				index = next
			}
		}

		private fun initBytes() {
			methodNameBytes = ByteArray(0)
			methodNameSeed = 197
		}
	}
}
