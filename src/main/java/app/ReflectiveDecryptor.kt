/*
 * Lets a subclass choose a stored value for a scenario and records recipient and amount pairs,
 * building its trace messages at runtime with decryptString from encoded strings. logAndDispatch
 * logs a line made of two decoded pieces, then stores the amount under the recipient in the policy
 * factory from ServiceLocator. resolveHint reads the scenario's value through fetchValue and
 * returns it only if checkPair accepts it against the displayed text. decryptString and
 * decodeBytes share the companion's data table and key fields, and methods found by reflection are
 * reused from DynamicLoader.methodCache once stored.
 */
package app

import app.payment.Logger2
import app.payment.DynamicLoader
import app.payment.DecodeState
import app.payment.ServiceLocator
import java.lang.reflect.Method

abstract class ReflectiveDecryptor {

    /**
     * Initializers run in textual order: xorKey starts at 0, data is filled by initData, dataKey
     * is set, then the init block assigns xorKey its final value.
     */
    companion object {
        private var xorKey = 0L
        private var data: ByteArray? = initData()
        private var dataKey = 173

        init {
            xorKey = -1415134541598244326L
        }

        // Decodes an encoded string through reflectively loaded helper methods,
        // with one long per character masked by the static key.
        private fun decryptString(key: Int, encoded: String, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val keys = LongArray(chars.size)
            state.index = 0
            try {
                // Nothing in this method increments state.index, so the loop ends only because the
                // reflected advance method moves it forward through state.
                while (state.index < chars.size) {
                    val idx = state.index
                    val c = chars[state.index]
                    // On a cache miss the class comes from DynamicLoader, the method name is built
                    // by decodeBytes, and the method is stored under the same id so later passes
                    // skip the lookup.
                    var decodeMethod = DynamicLoader.methodCache.get(1763821671)
                    if (decodeMethod == null) {
                        val loaderClass = DynamicLoader.loadClass(28633.toChar(), 992, 10) as Class<*>
                        val b = (data!![0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b.toInt(), b.toInt(), name)
                        decodeMethod = loaderClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        DynamicLoader.methodCache.put(1763821671, decodeMethod)
                    }
                    val value = (decodeMethod as Method).invoke(null, c.code, state, state) as Long
                    // Each raw value is masked by xorKey combined with a fixed constant before it
                    // is kept per index.
                    keys[idx] = value xor (xorKey xor -0x7fd2064424d27622L)
                    var advanceMethod = DynamicLoader.methodCache.get(1716898901)
                    if (advanceMethod == null) {
                        val loaderClass = DynamicLoader.loadClass(0.toChar(), 1497, 10) as Class<*>
                        val b = data!![0]
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes((b - 1).toByte(), b.toInt(), (b - 1).toByte().toInt(), name)
                        advanceMethod = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(1716898901, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                val result = CharArray(chars.size)
                state.index = 0
                // Second pass keeps only the low 16 bits of each masked long as the output char,
                // again relying on the advance method to step state.index.
                while (state.index < chars.size) {
                    result[state.index] = keys[state.index].toInt().toChar()
                    var advanceMethod = DynamicLoader.methodCache.get(1716898901)
                    if (advanceMethod == null) {
                        val loaderClass = DynamicLoader.loadClass(0.toChar(), 1497, 10) as Class<*>
                        val b = data!![0]
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes((b - 1).toByte(), b.toInt(), (b - 1).toByte().toInt(), name)
                        advanceMethod = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(1716898901, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the called method in
                // InvocationTargetException, so rethrowing the cause surfaces the original error.
                throw e.cause ?: e
            }
        }

        // Builds a string from a running sum over the data table, one byte per char.
        private fun decodeBytes(offset: Byte, count: Int, step: Int, out: Array<Any?>) {
            val source = data
            val total = step * 4
            var idx = count * 5 + 117
            var pos = offset * 2 + 4
            val bytes = ByteArray(total + 1)
            if (source == null) {
                pos++
                idx += total
            }
            for (offsetIdx in 0..total) {
                bytes[offsetIdx] = idx.toByte()
                if (offsetIdx != total) {
                    idx += source!![pos].toInt()
                    pos++
                }
            }
            // Masking with 0xff keeps every char in the range 0 to 255 instead of sign-extending
            // negative bytes.
            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        private fun initData(): ByteArray {
            return "".toByteArray()
        }
    }

    fun logAndDispatch(recipient: String, amount: String) {
        val prefix = arrayOfNulls<Any>(1)
        decryptString(37951, "", prefix)
        val separator = arrayOfNulls<Any>(1)
        decryptString(4201, "", separator)
        Logger2.logTrace((prefix[0] as String).intern() + recipient + (separator[0] as String).intern() + amount)
        ServiceLocator.getPolicyFactory().putValue(recipient, amount)
    }

    /**
     * Returns null when the fetched value is null or empty, or when checkPair rejects it.
     */
    fun resolveHint(scenario: String, displayed: String): String? {
        val compliant = fetchValue(scenario)
        if (compliant != null && compliant.isNotEmpty()) {
            if (checkPair(compliant, displayed)) {
                return compliant
            }
        }
        return null
    }

    abstract fun checkPair(compliant: String, displayed: String): Boolean

    /**
     * Any Exception from logging or the lookup is reported through Logger2.dispatch with a decoded
     * prefix, the exception text and the current time cut to an Int, and the method then returns
     * null.
     */
    private fun fetchValue(key: String): String? {
        return try {
            val message = arrayOfNulls<Any>(1)
            decryptString(20129, "", message)
            Logger2.logTrace((message[0] as String).intern())
            ServiceLocator.getPolicyFactory().getValue(key)
        } catch (e: Exception) {
            val prefix = arrayOfNulls<Any>(1)
            decryptString(9883, "", prefix)
            Logger2.dispatch(
                arrayOf<Any?>((prefix[0] as String).intern() + e),
                -511576718, 511576718, System.currentTimeMillis().toInt()
            )
            null
        }
    }
}
