/*
 * Accumulates weighted detection signals in a per-instance counter. Once a limit is met, it logs a
 * message built around the event description and schedules a report after a random delay. The
 * report records the event detail, then dispatches a default status and a RASP failure through
 * ActionBus. A single shared instance is created lazily under a lock. Log text comes from decrypt,
 * which finds helper methods by reflection, caches them in ReflectionCache and fills a one-slot
 * array, while the flowA and flowB counters advance modulo 128 and their parity picks branches.
 */
package app.payment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.generic.common.model.AppStatus
import java.lang.reflect.Method
import kotlin.math.sign
import kotlin.random.Random

/**
 * Counts RASP detections and, once the threshold is reached, logs the event and
 * reports a RASP failure after a random delay.
 */
class RaspMonitor {
	/**
	 * Running total of weights since the last report; it is reset to 0 each time a report is
	 * scheduled.
	 */
	private var hits = 0

	/**
	 * Record a RASP signal and schedule a failure report when the threshold is reached.
	 *
	 * @param weight increment applied to the internal counter
	 * @param context the detected event
	 */
	fun hit(weight: Int, context: SecurityEvent) {
		// The parity of step picks the accumulation rule; with flowB at 1 after init, step is 50,
		// which is even, so the weight is added and compared with THRESHOLD.
		val step = flowB + 49
		flowA = step % 128
		// On odd steps hits is shifted left by weight instead, so a count of 0 stays 0, and the
		// limit is 105 rather than 100.
		val reached = if (step % 2 != 0) {
			hits = hits shl weight
			hits >= 105
		} else {
			// Example: hits 95 plus weight 10 gives 105, which meets THRESHOLD 100 and enters the
			// report path.
			hits += weight
			hits >= THRESHOLD
		}
		if (reached) {
			val description = context.description
			val builder = StringBuilder(32)
			val cpuTime = android.os.Process.getElapsedCpuTime()
			val prefix = arrayOfNulls<Any>(1)
			// Fills prefix[0] with the text placed before the description; every argument is
			// computed from runtime values and handed to decrypt as is.
			decrypt(
				-47 - cpuTime.sign,
				KeyEvent.keyCodeFromString("").toShort(),
				Color.argb(0, 0, 0, 0) - 1567954177,
				-640461626 - (ViewConfiguration.getLongPressTimeout() shr 16),
				(-93 - TextUtils.indexOf("", "", 0)).toByte(),
				prefix
			)
			val message = builder.append((prefix[0] as String).intern()).append(description)
			val nanos = SystemClock.elapsedRealtimeNanos()
			val suffix = arrayOfNulls<Any>(1)
			decrypt(
				nanos.sign - 47,
				(ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
				-1567954171 - TextUtils.getTrimmedLength(""),
				(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 640461678,
				(-3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
				suffix
			)
			// The logged text is the prefix, then the event description, then the suffix from the
			// second decrypt call.
			Logger2.log(message.append((suffix[0] as String).intern()).toString())
			// The report runs later through HandlerHolder with the captured event, after a delay
			// drawn uniformly from DELAY_MIN..DELAY_MAX inclusive.
			HandlerHolder.postDelayed({
				val reportStep = flowA + 17
				flowB = reportStep % 128
				reportThreat(context)
				if (reportStep % 2 != 0) {
					flowA = (flowB + 83) % 128
				} else {
					throw NullPointerException()
				}
			}, (DELAY_MIN..DELAY_MAX).random(Random.Default))
			// The counter is cleared right after scheduling, so later hits start a new count while
			// the report is still pending.
			hits = 0
		}
		val next = flowA + 31
		flowB = next % 128
		if (next % 2 == 0) throw NullPointerException()
	}

	private fun reportThreat(context: SecurityEvent) {
		// Packs this monitor and the event into an argument array; invokeReport hands it to
		// performReport, which reads both back by position.
		invokeReport(arrayOf<Any?>(this, context), -2002696757, 2002696757, System.identityHashCode(this))
	}

	companion object {
		const val THRESHOLD = 100
		const val DELAY_MIN = 500
		const val DELAY_MAX = 2000

		/**
		 * XORed with table entries and offsets inside decrypt; only the low 8 or 16 bits remain
		 * after the toByte or toShort conversions.
		 */
		private const val TABLE_MASK = 0x53aa7586a4693808L

		private var nameTable: ByteArray? = null
		private var nameBase = 0
		private var keyOffset = 0
		private var indexOffset = 0
		private var decodeSeed = 0
		private var shortTable: ShortArray? = null
		private var byteTable: ByteArray? = null

		// Control-flow state counters
		private var decodeFlowA = 0
		private var decodeFlowB = 0
		private var flowA = 0
		private var flowB = 0

		/**
		 * Volatile so that the unlocked read in createInstance sees an instance fully stored by
		 * another thread.
		 */
		@Volatile
		private var instance: RaspMonitor? = null

		/**
		 * Runs once on first use of the companion, so the name table and decode tables are set
		 * before decrypt or decodeName can read them.
		 */
		init {
			initNameTable()
			decodeFlowA = 0
			decodeFlowB = 1
			flowA = 0
			flowB = 1
			initTables()
			val step = flowB + 109
			flowA = step % 128
			if (step % 2 != 0) {
				throw ArithmeticException("/ by zero")
			}
		}

		@JvmStatic
		fun invokeReport(args: Array<Any?>, token: Int, inverse: Int, salt: Int): Any? {
			return performReport(args)
		}

		@JvmStatic
		fun storeInstance(value: RaspMonitor?) {
			val step = flowA + 43
			flowB = step % 128
			instance = value
			val next = flowA + 87
			flowB = next % 128
			if (next % 2 == 0) throw NullPointerException()
		}

		@JvmStatic
		fun loadInstance(): RaspMonitor? {
			val step = flowB + 49
			flowA = step % 128
			if (step % 2 != 0) throw NullPointerException()
			val current = instance
			val next = flowA + 59
			flowB = next % 128
			return current
		}

		/**
		 * Passes the companion itself, which createInstance casts back and uses as the lock
		 * object.
		 */
		fun getInstance(): RaspMonitor {
			return resolveInstance(arrayOf<Any?>(this), 1949221496, -1949221496, System.identityHashCode(this)) as RaspMonitor
		}

		fun resolveInstance(args: Array<Any?>, token: Int, inverse: Int, salt: Int): Any? {
			return createInstance(args)
		}

		private fun createInstance(args: Array<Any?>): Any? {
			val owner = args[0] as RaspMonitor.Companion
			// Double-checked creation: a fast unlocked read, then a second read under the lock, so
			// two threads cannot each store a new monitor.
			var monitor = loadInstance()
			if (monitor == null) {
				synchronized(owner) {
					monitor = loadInstance()
					if (monitor == null) {
						monitor = RaspMonitor()
						storeInstance(monitor)
					}
				}
			}
			return monitor
		}

		private fun performReport(args: Array<Any?>): Any? {
			// Unpacks args in the order reportThreat built them: index 0 is the monitor, index 1
			// the SecurityEvent.
			val monitor = args[0] as RaspMonitor
			val actionArgs = arrayOfNulls<Any>(2)
			val recordArgs = arrayOfNulls<Any>(1)
			val event = args[1] as SecurityEvent
			recordArgs[0] = event.detail
			EventRecorder.record(recordArgs, 365939827, -365939827, System.currentTimeMillis().toInt())
			// The status goes back to AppStatus.DEFAULT before the failure is dispatched, so
			// listeners see the status change first.
			ActionBus.getInstance().dispatch(StateAction(AppStatus.DEFAULT))
			val dispatcher = ActionBus.getInstance()
			val failure = Failure(Failure.Type.RASP_ERROR_DETECTED, event.detail)
			// FailureAction.create reads its inputs by position from actionArgs: the value 9, then
			// the failure carrying the event detail.
			actionArgs[0] = 9
			actionArgs[1] = failure
			dispatcher.dispatch(FailureAction.create(actionArgs, 1015309135, -1015309126, 9) as FailureAction)
			val step = flowB + 111
			flowA = step % 128
			if (step % 2 != 0) throw NullPointerException()
			return null
		}

		/** Decodes an obfuscated string into out[0]. */
		private fun decrypt(lengthKey: Int, shift: Short, offset: Int, salt: Int, mask: Byte, out: Array<Any?>) {
			val state = DecryptState()
			val builder = StringBuilder()
			val currentKey = keyOffset
			// The result length comes from a reflectively found two-int method applied to
			// lengthKey and keyOffset; the Method is looked up once and cached under its key, and
			// invoke exceptions are unwrapped so the callee's own exception propagates.
			var count: Int = try {
				var method = ReflectionCache.methods[1759339016]
				if (method == null) {
					val type = ReflectionCache.loadClass(
						(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
						379 - TextUtils.getOffsetBefore("", 0),
						(KeyEvent.getMaxKeyCode() shr 16) + 37
					) as Class<*>
					val nameOut = arrayOfNulls<Any>(1)
					decodeName(0, 0, 1, nameOut)
					method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					ReflectionCache.methods[1759339016] = method
				}
				(method as Method).invoke(null, lengthKey, currentKey) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// A count of -1 switches to a length taken from the tables, and the flag is also added
			// to the starting index below.
			val encrypted = if (count == -1) 1 else 0
			if (encrypted != 0) {
				var table = byteTable
				if (table != null) {
					val length = table.size
					val decoded = ByteArray(length)
					for (i in 0 until length) {
						val value = table[i]
						decoded[i] = try {
							var method = ReflectionCache.methods[695859367]
							if (method == null) {
								val code = (36097 - Color.red(0)).toChar()
								val id = Color.green(0) + 1517
								val nanos = SystemClock.elapsedRealtimeNanos()
								val type = ReflectionCache.loadClass(code, id, nanos.sign + 9) as Class<*>
								val nameOut = arrayOfNulls<Any>(1)
								decodeName(0, 0, 2, nameOut)
								method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
								ReflectionCache.methods[695859367] = method
							}
							(method as Method).invoke(null, value.toInt()) as Byte
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					table = decoded
				}
				if (table != null) {
					val source = byteTable
					val currentOffset = indexOffset
					val index: Int = try {
						var method = ReflectionCache.methods[1759339016]
						if (method == null) {
							val type = ReflectionCache.loadClass(
								(ViewConfiguration.getTapTimeout() shr 16).toChar(),
								TextUtils.indexOf("", "", 0) + 379,
								37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
							) as Class<*>
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(0, 0, 1, nameOut)
							method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionCache.methods[1759339016] = method
						}
						(method as Method).invoke(null, offset, currentOffset) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					// The length becomes a table byte at the reflectively computed index plus the
					// masked keyOffset, truncated to a signed byte.
					count = ((source!![index].toLong() xor TABLE_MASK).toInt().toByte() +
							(keyOffset.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
				} else {
					count = ((shortTable!![offset + (indexOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
							(keyOffset.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
				}
			}
			if (count > 0) {
				// Decoding walks the table backwards from this index, one entry per character
				// after the first.
				state.index = offset + count - 2 + (indexOffset.toLong() xor TABLE_MASK).toInt() + encrypted
				val currentSeed = decodeSeed
				// The first character comes from a reflective four-argument helper that receives
				// the shared state and builder and returns a StringBuilder.
				val result: Any? = try {
					var method = ReflectionCache.methods[-842670551]
					if (method == null) {
						val type = ReflectionCache.loadClass(
							(224 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
							1093 - TextUtils.indexOf("", '0', 0, 0),
							TextUtils.lastIndexOf("", '0', 0, 0) + 10
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						decodeName(0, 0, 0, nameOut)
						method = type.getMethod(
							nameOut[0] as String,
							Any::class.java,
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType,
							Any::class.java
						)
						ReflectionCache.methods[-842670551] = method
					}
					(method as Method).invoke(null, state, salt, currentSeed, builder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				(result as StringBuilder).append(state.current)
				state.previous = state.current
				var table = byteTable
				if (table != null) {
					val step = decodeFlowA + 73
					decodeFlowB = step % 128
					val length = table.size
					val decoded = ByteArray(length)
					var i = if (step % 2 == 0) 1 else 0
					while (i < length) {
						decoded[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
						i++
						decodeFlowB = (decodeFlowA + 71) % 128
					}
					table = decoded
				}
				val hasTable = if (table != null) 1 else 0
				state.position = 1
				// Each further character is the previous one plus the masked table value, offset
				// by shift and XORed with mask; for example, previous code 100 plus a term of 5
				// gives code 105.
				while (state.position < count) {
					if (hasTable != 0) {
						// The byte branch is taken whenever byteTable is non-null; otherwise
						// shortTable supplies 16-bit entries.
						val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
						state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
						decodeFlowA = (decodeFlowB + 17) % 128
					} else {
						val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
						state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
						decodeFlowA = (decodeFlowB + 99) % 128
					}
					builder.append(state.current)
					state.previous = state.current
					state.position++
				}
			}
			// An empty string is stored when count is not positive.
			out[0] = builder.toString()
		}

		/**
		 * Sets the offsets, the seed and an empty byteTable that decrypt reads; the companion init
		 * calls it.
		 */
		@JvmStatic
		fun initTables() {
			indexOffset = -115593975
			keyOffset = -1536608193
			byteTable = byteArrayOf()
			decodeSeed = -2109369466
		}

		/** Decodes a reflective method name into out[0]. */
		private fun decodeName(seed: Short, half: Byte, base: Int, out: Array<Any?>) {
			val data = nameTable
			// Starts at nameTable index seed * 3 + 4 with value base + 102 and adds successive
			// table bytes, producing half * 2 + 1 bytes decoded as ISO-8859-1.
			var pos = seed * 3 + 4
			var value = base + 102
			val last = half * 2
			val bytes = ByteArray(last + 1)
			var index: Int
			if (data == null) {
				index = 0
				value += last
				pos++
			} else {
				index = 0
			}
			while (true) {
				bytes[index] = value.toByte()
				// With half 0 the loop stops after the first byte, so nameTable is not read.
				if (index == last) {
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				index++
				value += data!![pos]
				pos++
			}
		}

		/**
		 * Sets the table used by decodeName; the companion init calls it before anything else.
		 */
		@JvmStatic
		fun initNameTable() {
			nameTable = byteArrayOf()
			nameBase = 233
		}
	}
}
