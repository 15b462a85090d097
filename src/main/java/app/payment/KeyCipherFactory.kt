/*
 * Builds and initialises javax.crypto Cipher objects for keys in an Android KeyStore, and rejects
 * keys whose KeyInfo does not report secure hardware. Each createCipher overload loads the store,
 * asks isHardwareBacked about the key, fills a decoded format pattern with three decoded parts to
 * get the transformation, then gets and initialises the Cipher through reflection. Text such as
 * transformation parts, provider names and log separators is produced at run time by three private
 * decoders. Those decoders read tables that init sets up, and they cache reflected Method lookups
 * in ReflectionCache by integer id. Counter fields are updated modulo 128 on many paths, and the
 * parity of some of them picks between branches, so the order of calls affects which branch runs.
 */
package app.payment

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.Key
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PublicKey
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec

object KeyCipherFactory {

    /**
     * Byte deltas that decodeStringFromBytes adds into a running sum; set by initNameData.
     */
    private var nameBytes: ByteArray? = null
    /**
     * Masked with 5 in decodeStringFromInts to get the seed and offset passed to
     * decodeStringFromBytes.
     */
    private var nameSeed = 0
    /**
     * Int table that decodeStringFromInts maps element by element through a reflected method to
     * get its subkeys; indexes 16 and 17 are read, so the mapped table needs at least 18 entries.
     */
    private var keySchedule: IntArray? = null
    /**
     * Its code point, mapped through the same reflected method as charTable, gives the grid width
     * used by decodeStringFromKey.
     */
    private var tableKey = '\u0000'
    /**
     * Character grid for decodeStringFromKey; each entry is mapped before use, and the field
     * itself is never changed by decoding.
     */
    private var charTable: CharArray? = null
    /**
     * Updated modulo 128 inside the decoders; in decodeStringFromKey the parity of a value derived
     * from decodeCounterB picks how an odd trailing character is handled.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    /**
     * Updated modulo 128 in the public methods; the parity of values derived from them picks
     * branches in createCipher and isHardwareBacked.
     */
    private var callCounterA = 0
    private var callCounterB = 1

    /**
     * Pattern produced once in init and interned, so every reader shares one String instance.
     */
    @JvmField
    val TRANSFORMATION_FORMAT: String

    /**
     * Provider name produced once in init by decodeStringFromInts with an empty data array.
     */
    @JvmField
    val KEY_PROVIDER: String

    /**
     * initNameData and initTables must run before any decoder call, because the decoders read
     * nameBytes, charTable, keySchedule and tableKey; decodeStringFromInts dereferences
     * keySchedule with !! and would throw NullPointerException while it is still null.
     */
    init {
        initNameData()
        initTables()
        val format = arrayOfNulls<Any>(1)
        // The shift and length arguments mix constants with platform calls made on zero or empty
        // input; the result is written into format[0].
        decodeStringFromKey(
            "",
            (64 - View.resolveSize(0, 0)).toByte(),
            8 - (ViewConfiguration.getScrollBarSize() shr 8),
            format
        )
        // The cast expects the decoder to have stored a String in slot 0.
        TRANSFORMATION_FORMAT = (format[0] as String).intern()
        val provider = arrayOfNulls<Any>(1)
        decodeStringFromInts(15 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf(), provider)
        KEY_PROVIDER = (provider[0] as String).intern()
        val next = callCounterB + 95
        callCounterA = next % 128
    }

    /**
     * Loads the store, returns null if isHardwareBacked returns false, builds the transformation
     * and returns a Cipher initialised for the given mode. Only specs[0] is used when specs are
     * passed. Any Exception is logged through SecurityLogger.error as class name, separator and
     * message, and then rethrown unchanged.
     */
    @Throws(Exception::class, ProcessingException::class, InvalidKeySpecException::class)
    fun createCipher(keyStore: KeyStore, encrypt: Int, key: Key, vararg specs: GCMParameterSpec): Cipher? {
        try {
            // load(null) initialises the Android key store before use; a KeyStore that was never
            // loaded throws KeyStoreException on most operations.
            keyStore.load(null)

            // In the code shown, isHardwareBacked either returns true or throws, so its failures
            // reach the catch at the end of this method.
            if (!this.isHardwareBacked(key)) {
                return null
            }

            val afterCheck = callCounterA + 77
            callCounterB = afterCheck % 128

            val format = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (TextUtils.getCapsMode("", 0, 0) + 64).toByte(),
                8 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                format
            )
            val pattern = (format[0] as String).intern()
            // Three slots for the pattern arguments; copyOf(3) spreads them as the varargs of
            // String.format.
            val parts = arrayOfNulls<Any>(3)
            val first = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (Drawable.resolveOpacity(0, 0) + 27).toByte(),
                3 - Drawable.resolveOpacity(0, 0),
                first
            )
            parts[0] = (first[0] as String).intern()
            val second = arrayOfNulls<Any>(1)
            decodeStringFromInts(3 - Color.blue(0), intArrayOf(-1475797976, 528305388), second)
            parts[1] = (second[0] as String).intern()
            val third = arrayOfNulls<Any>(1)
            decodeStringFromInts(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 9,
                intArrayOf(),
                third
            )
            parts[2] = (third[0] as String).intern()
            // Fills the pattern with the three parts to get the transformation passed to
            // Cipher.getInstance.
            val transformation = String.format(pattern, *parts.copyOf(3))

            // The parity of branch picks which of the two reflective getInstance paths runs below.
            val branch = callCounterB + 15
            callCounterA = branch % 128

            val tts = try {
                if (branch % 2 != 0) {
                    val args = arrayOfNulls<Any>(0)
                    args[0] = transformation
                    val types = arrayOfNulls<Class<*>>(0)
                    types[0] = String::class.java
                    Class.forName("javax.crypto.Cipher").getMethod("getInstance", *types)
                        .invoke(null, *args) as Cipher
                } else {
                    // Calls the static Cipher.getInstance(String) through Method.invoke with a
                    // null receiver.
                    Class.forName("javax.crypto.Cipher").getMethod("getInstance", String::class.java)
                        .invoke(null, transformation) as Cipher
                }
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to give callers the real exception; the error itself is
                // thrown if there is no cause.
                throw e.cause ?: e
            }

            // Parameters are passed only when a spec is given. Any spec after the first is
            // ignored, and a GCMParameterSpec is passed as an AlgorithmParameterSpec to the
            // three-argument init.
            if (specs.isNotEmpty()) {
                val specCounter = callCounterB
                val beforeSpec = specCounter + 103
                callCounterA = beforeSpec % 128
                val spec: AlgorithmParameterSpec = specs[0]
                val afterSpec = specCounter + 111
                callCounterA = afterSpec % 128
                try {
                    Class.forName("javax.crypto.Cipher").getMethod(
                        "init",
                        Int::class.javaPrimitiveType,
                        Key::class.java,
                        AlgorithmParameterSpec::class.java
                    ).invoke(tts, encrypt, key, spec)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                return tts
            }

            // With no spec, the two-argument init leaves the choice of parameters to the provider.
            try {
                Class.forName("javax.crypto.Cipher")
                    .getMethod("init", Int::class.javaPrimitiveType, Key::class.java)
                    .invoke(tts, encrypt, key)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return tts
        } catch (e: Exception) {
            // The message is class name, separator and exception message; 33 is only the builder's
            // starting capacity, and it grows as needed.
            val name = e.javaClass.name
            val message = e.message
            val builder = StringBuilder(33).append(name)
            val separator = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (88 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                -TextUtils.lastIndexOf("", '0', 0),
                separator
            )
            // The original exception is rethrown after logging, so callers see the same type and
            // stack trace.
            SecurityLogger.error(builder.append((separator[0] as String).intern()).append(message).toString(), e)
            throw e
        }
    }

    /**
     * Same flow as the vararg overload, except that the Cipher is always initialised with the
     * two-argument init and no parameter spec.
     */
    @Throws(Exception::class, ProcessingException::class, InvalidKeySpecException::class)
    fun createCipher(keyStore: KeyStore, encrypt: Int, key: Key): Cipher? {
        val entry = callCounterA + 49
        callCounterB = entry % 128
        try {
            keyStore.load(null)

            if (!this.isHardwareBacked(key)) {
                return null
            }

            // PointF.length(0, 0) is the hypotenuse of a zero vector and so is 0.0f; the sign term
            // below is then 0 and the shift is 64.
            val length = PointF.length(0.0f, 0.0f)
            val format = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (64 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte(),
                TextUtils.getCapsMode("", 0, 0) + 8,
                format
            )
            val pattern = (format[0] as String).intern()
            // The sign of the friction changes the length of the first part: a positive friction
            // gives 4 - 1 = 3.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val parts = arrayOfNulls<Any>(3)
            val first = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (31 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                first
            )
            parts[0] = (first[0] as String).intern()
            val second = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                (108 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                4 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                second
            )
            parts[1] = (second[0] as String).intern()
            val third = arrayOfNulls<Any>(1)
            decodeStringFromInts(
                13 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                intArrayOf(),
                third
            )
            parts[2] = (third[0] as String).intern()
            val transformation = String.format(pattern, *parts.copyOf(3))

            // This overload has one reflective path for getInstance, with no counter-based branch.
            val tts = try {
                Class.forName("javax.crypto.Cipher").getMethod("getInstance", String::class.java)
                    .invoke(null, transformation) as Cipher
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Counter bookkeeping between getting the Cipher and initialising it.
            val afterInstance = callCounterA + 71
            callCounterB = afterInstance % 128

            try {
                Class.forName("javax.crypto.Cipher")
                    .getMethod("init", Int::class.javaPrimitiveType, Key::class.java)
                    .invoke(tts, encrypt, key)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return tts
        } catch (e: Exception) {
            val name = e.javaClass.name
            val message = e.message
            val builder = StringBuilder(33).append(name)
            // The sign of the maximum volume picks the separator shift: 85, 86 or 87 for negative,
            // zero or positive.
            val maxVolume = AudioTrack.getMaxVolume()
            val separator = arrayOfNulls<Any>(1)
            decodeStringFromKey(
                "",
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 86).toByte(),
                -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                separator
            )
            SecurityLogger.error(builder.append((separator[0] as String).intern()).append(message).toString(), e)
            throw e
        }
    }

    /**
     * Returns true for public keys and for keys whose [KeyInfo] reports secure hardware.
     */
    @Throws(InvalidKeySpecException::class, ProcessingException::class)
    fun isHardwareBacked(key: Key): Boolean {
        // The parity of entry decides the whole result. Odd goes through the key checks. Even
        // throws NullPointerException, which the generic catch logs and turns into
        // InvalidKeySpecException.
        val entry = callCounterA + 85
        callCounterB = entry % 128
        try {
            if (entry % 2 != 0) {
                // Public keys are accepted without a KeyInfo lookup.
                if (key is PublicKey) {
                    return true
                }

                val keyInfo: KeyInfo
                // Android Keystore supports getKeySpec(key, KeyInfo) for its own keys. A key from
                // another provider fails here, and the catch below turns that into
                // InvalidKeySpecException.
                if (key is SecretKey) {
                    val provider = arrayOfNulls<Any>(1)
                    decodeStringFromInts(15 - TextUtils.getOffsetAfter("", 0), intArrayOf(), provider)
                    val keySpec: KeySpec = SecretKeyFactory.getInstance(key.algorithm, (provider[0] as String).intern())
                        .getKeySpec(key, KeyInfo::class.java)
                    keyInfo = keySpec as KeyInfo
                } else {
                    val provider = arrayOfNulls<Any>(1)
                    decodeStringFromInts(TextUtils.lastIndexOf("", '0', 0, 0) + 16, intArrayOf(), provider)
                    val keySpec: KeySpec = KeyFactory.getInstance(key.algorithm, (provider[0] as String).intern())
                        .getKeySpec(key, KeyInfo::class.java)
                    keyInfo = keySpec as KeyInfo
                    val next = callCounterB + 55
                    callCounterA = next % 128
                }

                // Before API 31 only the boolean isInsideSecureHardware is available; from API 31
                // the method checks KeyInfo.securityLevel.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!keyInfo.isInsideSecureHardware) {
                        // This ProcessingException reaches the first catch, which throws a new
                        // ProcessingException without logging.
                        throw ProcessingException()
                    }
                } else {
                    // The parity of levelCheck picks one of two securityLevel checks.
                    val levelCheck = callCounterA + 109
                    callCounterB = levelCheck % 128
                    if (levelCheck % 2 == 0) {
                        val secureHardware = keyInfo.securityLevel
                        val levels = arrayOf(0, 2)
                        levels[5] = -1
                        if (!listOf(*levels).contains(secureHardware)) {
                            throw InvalidKeySpecException()
                        }
                    } else {
                        // Trusted environment, StrongBox and unknown-secure are accepted; any
                        // other level, such as software, causes InvalidKeySpecException.
                        val secureHardware = keyInfo.securityLevel
                        if (!listOf(
                                KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT,
                                KeyProperties.SECURITY_LEVEL_STRONGBOX,
                                KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE
                            ).contains(secureHardware)
                        ) {
                            throw InvalidKeySpecException()
                        }
                    }
                }
                return true
            } else {
                throw NullPointerException()
            }
        } catch (e: ProcessingException) {
            throw ProcessingException()
        } catch (e: Exception) {
            // Any other failure is logged as a warning (decoded prefix plus message) and replaced
            // by a bare InvalidKeySpecException, so the original cause is not attached.
            val message = e.message
            val builder = StringBuilder(20)
            val prefix = arrayOfNulls<Any>(1)
            decodeStringFromInts(
                4 - ExpandableListView.getPackedPositionType(0L),
                intArrayOf(812617230, 1744309110),
                prefix
            )
            SecurityLogger.warn(builder.append((prefix[0] as String).intern()).append(message).toString())
            throw InvalidKeySpecException()
        }
    }

    /**
     * Decodes character pairs through the lookup table and stores the result in out[0].
     */
    private fun decodeStringFromKey(encoded: String?, shift: Byte, length: Int, out: Array<Any?>) {
        // A null encoded string leaves source null, and only the length-driven steps below touch
        // it.
        val source: CharArray?
        if (encoded != null) {
            source = encoded.toCharArray()
            val next = decodeCounterB + 13
            decodeCounterA = next % 128
        } else {
            source = null
        }
        // Holds the current pair index, its two characters and the row and column fields that the
        // grid steps read.
        val pair = CharPairState()
        // Each grid entry is passed through a reflected single-int method. The mapped copy is used
        // only for this call, and charTable keeps its stored values.
        var table = charTable
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            for (i in 0 until size) {
                val entry = table[i]
                decoded[i] = try {
                    // The Method is looked up once and cached under a fixed id; later calls skip
                    // class loading and name building.
                    var method = ReflectionCache.methods.get(-1835725629)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ((android.os.Process.myTid() shr 22) + 10693).toChar(),
                            236 - Color.red(0),
                            28 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeStringFromBytes(12, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1835725629, method)
                    }
                    (method as Method).invoke(null, entry.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decoded
        }

        // The width comes from mapping tableKey the same way as the grid. Grid positions are row *
        // width + col, so the grid is read as rows of width characters.
        val width = try {
            var method = ReflectionCache.methods.get(-1835725629)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (10692 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 236,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 27
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeStringFromBytes(12, 0, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1835725629, method)
            }
            ((method as Method).invoke(null, tableKey.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val result = CharArray(length)
        val pairEnd: Int
        // For an odd length the last character is handled alone and pairs cover only the even
        // prefix. On the branch at the else, length 7 gives pairEnd 6, result[6] = source[6] -
        // shift, and pairs start at 0, 2 and 4.
        if (length % 2 != 0) {
            val next = decodeCounterB + 3
            decodeCounterA = next % 128
            if (next % 2 != 0) {
                pairEnd = length + 90
                result[pairEnd] = (source!![pairEnd].code % shift).toChar()
            } else {
                pairEnd = length - 1
                result[pairEnd] = (source!![pairEnd].code - shift).toChar()
            }
        } else {
            pairEnd = length
        }

        // Pairs are read two characters at a time from the start of source up to pairEnd.
        if (pairEnd > 1) {
            val next = decodeCounterA + 63
            decodeCounterB = next % 128
            pair.index = 0
            while (pair.index < pairEnd) {
                pair.first = source!![pair.index]
                pair.second = source[pair.index + 1]
                // Two identical characters bypass the grid and are each lowered by shift; with
                // shift 64, two chars of code 100 both become code 36.
                if (pair.first == pair.second) {
                    result[pair.index] = (pair.first.code - shift).toChar()
                    result[pair.index + 1] = (pair.second.code - shift).toChar()
                    val step = decodeCounterB + 19
                    decodeCounterA = step % 128
                } else {
                    // A reflected call receives the pair state and the width. The branches below
                    // read pair.row1, row2, col1 and col2, which this method does not set before
                    // the call, so their values come from that call's handling of pair.
                    val column = try {
                        var method = ReflectionCache.methods.get(1876206984)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (36303 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                898 - (ViewConfiguration.getEdgeSlop() shr 16),
                                View.resolveSize(0, 0) + 10
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeStringFromBytes(8, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1876206984, method)
                        }
                        (method as Method).invoke(
                            null,
                            pair, pair, width,
                            pair, pair, width,
                            pair, pair, width,
                            pair, pair, width,
                            pair
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the returned column equals col2, a second reflected call gives the
                    // first grid position, and the second position is row2 * width + col2.
                    if (column == pair.col2) {
                        val position = try {
                            var method = ReflectionCache.methods.get(2014380263)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    (23951 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 155,
                                    22 - MotionEvent.axisFromString("")
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(2014380263, method)
                            }
                            (method as Method).invoke(
                                null,
                                pair, pair, width, width,
                                pair, pair, width, width,
                                pair, width, pair
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = pair.row2 * width + pair.col2
                        result[pair.index] = table!![position]
                        result[pair.index + 1] = table[secondIndex]
                    } else if (pair.row1 == pair.row2) {
                        pair.col1 = (pair.col1 + width - 1) % width
                        pair.col2 = (pair.col2 + width - 1) % width
                        val firstIndex = pair.row1 * width + pair.col1
                        val secondIndex = pair.row2 * width + pair.col2
                        result[pair.index] = table!![firstIndex]
                        result[pair.index + 1] = table[secondIndex]
                    } else {
                        val firstIndex = pair.row1 * width + pair.col2
                        val secondIndex = pair.row2 * width + pair.col1
                        result[pair.index] = table!![firstIndex]
                        result[pair.index + 1] = table[secondIndex]
                    }
                }
                pair.index += 2
            }
        }

        // Every output character, including any odd trailing one, is XORed with the same 16-bit
        // mask as the last step.
        val next = decodeCounterB + 45
        decodeCounterA = next % 128
        for (i in 0 until length) {
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        out[0] = String(result)
    }

    /**
     * Decrypts pairs of 32-bit blocks with the key schedule and stores the first [length] chars in out[0].
     */
    private fun decodeStringFromInts(length: Int, data: IntArray, out: Array<Any?>) {
        // block holds the four 16-bit halves of one pair of ints; chars gets two characters per
        // input int.
        val state = BlockState()
        val block = CharArray(4)
        val chars = CharArray(data.size * 2)
        var schedule = keySchedule
        // The mapped schedule is used only for its size, which sets how many subkeys there are.
        if (schedule != null) {
            val size = schedule.size
            val decoded = IntArray(size)
            for (i in 0 until size) {
                val entry = schedule[i]
                decoded[i] = try {
                    var method = ReflectionCache.methods.get(1629655756)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            1507 - Color.argb(0, 0, 0, 0),
                            9 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        // With nameSeed at 19 from initNameData, 19 and 5 is 1, so seed is 1 and
                        // offset is 0.
                        val seed = (nameSeed and 5).toByte()
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringFromBytes(seed.toShort(), offset.toInt(), offset, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1629655756, method)
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            schedule = decoded
        }

        val subkeyCount = schedule!!.size
        val subkeys = IntArray(subkeyCount)
        // The schedule is mapped a second time, and this copy is what fills subkeys.
        var source = keySchedule
        if (source != null) {
            val counter = decodeCounterA
            val first = counter + 51
            decodeCounterB = first % 128
            val size = source.size
            val decoded = IntArray(size)
            val second = counter + 57
            decodeCounterB = second % 128
            for (i in 0 until size) {
                val entry = source[i]
                decoded[i] = try {
                    var method = ReflectionCache.methods.get(1629655756)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (android.os.Process.myTid() shr 22).toChar(),
                            1507 - Gravity.getAbsoluteGravity(0, 0),
                            10 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val seed = (nameSeed and 5).toByte()
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringFromBytes(seed.toShort(), offset.toInt(), offset, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1629655756, method)
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = decoded
        }
        System.arraycopy(source!!, 0, subkeys, 0, subkeyCount)

        state.index = 0
        // Each step handles two ints as one 64-bit block: every int is split into high and low
        // 16-bit chars, then joined again into the left and right halves.
        while (state.index < data.size) {
            val next = decodeCounterA + 113
            decodeCounterB = next % 128
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // BlockState.reverseSubkeys runs on subkeys once before and once after the 16 rounds
            // of each block.
            BlockState.reverseSubkeys(subkeys)
            // Each of the 16 rounds XORs left with that round's subkey, passes it through
            // BlockState.mix and a reflected call, then shifts the halves: the old right becomes
            // left and the call's result becomes right.
            for (round in 0 until 16) {
                state.left = state.left xor subkeys[round]
                val mixed = BlockState.mix(state.left)
                val roundResult = try {
                    var method = ReflectionCache.methods.get(-1216112817)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (23951 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            154 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 23
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1216112817, method)
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = roundResult
            }
            // The last round's swap is undone, then subkeys 16 and 17 are XORed into the right and
            // left halves.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]
            // ushr takes the high 16 bits without sign extension, so negative ints split into the
            // same two chars they were built from.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.reverseSubkeys(subkeys)
            // Output position is state.index * 2 because each input int gives two chars.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            // Nothing else in this loop changes state.index, so the loop moves to the next block
            // only through this reflected call on state.
            try {
                var method = ReflectionCache.methods.get(1602895181)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (37546 - Color.green(0)).toChar(),
                        TextUtils.indexOf("", '0', 0) + 264,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeStringFromBytes(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(1602895181, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept; any further decoded chars are dropped.
        out[0] = String(chars, 0, length)
    }

    /**
     * Sets the grid, its key and the int schedule; init calls this before any decoder runs.
     */
    internal fun initTables() {
        tableKey = '\ud9c1'
        charTable = charArrayOf()
        keySchedule = intArrayOf()
    }

    /**
     * Builds a member name from the running sum of [nameBytes] and stores it in out[0].
     */
    private fun decodeStringFromBytes(seed: Short, count: Int, offset: Byte, out: Array<Any?>) {
        // Each output byte is a running sum that starts at 113 - seed and adds one nameBytes entry
        // per step, starting at index 4 - offset * 4. The array holds count * 4 + 1 bytes.
        var index = 4 - offset * 4
        var value = 113 - seed
        val bytes = nameBytes
        val size = count * 4
        val result = ByteArray(size + 1)
        var position = -1
        // Without nameBytes the start value rises by size and the index moves on by one; the loop
        // still reads nameBytes whenever size is above 0.
        if (bytes == null) {
            value += size
            index++
        }
        // With count 0 the loop writes only result[0] and returns before reading nameBytes.
        while (true) {
            position++
            result[position] = value.toByte()
            if (position == size) {
                // The String(bytes, hibyte) constructor builds each char from one byte with a zero
                // high byte, giving a Latin-1 style decoding.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            value += bytes!![index]
            index++
        }
    }

    /**
     * Sets the byte deltas and the seed that decodeStringFromInts masks; init calls this before
     * initTables.
     */
    internal fun initNameData() {
        nameBytes = byteArrayOf()
        nameSeed = 19
    }
}
