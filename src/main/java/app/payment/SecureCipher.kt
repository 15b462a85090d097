/*
 * Encrypts a text in two layers. A fresh symmetric session key and a random IV encrypt the UTF-8
 * text, then the session key itself is encrypted under an RSA public key built from a Base64
 * string. encryptFields drives the flow: createSessionKey stores the IV and ciphertext in instance
 * fields, and rsaWrapKey stores the wrapped key, so the two must run in that order before the
 * fields are read. Every algorithm and parameter name comes from the companion's decoding
 * routines, which call static methods found by reflection and cached in
 * DynamicClasses.methodCache.
 */
package app.payment

import android.util.Base64

import java.lang.reflect.Method
import java.math.BigInteger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import kotlin.text.Charsets

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Hex

/**
 * Cifra un texto con una clave de sesión simétrica de 128 bits y un IV aleatorio,
 * y envuelve esa clave con una clave pública RSA usando OAEP.
 */
class SecureCipher {

    /**
     * Set by createSessionKey on each call and read by encryptFields; each call overwrites it.
     */
    private var cipherText: ByteArray? = null
    /**
     * Written by rsaWrapKey; its length equals the RSA modulus size in bytes, for example 256 for
     * a 2048-bit key.
     */
    private var wrappedKey: ByteArray? = null
    /**
     * A new 16-byte array replaces it on every call, so each encryption gets its own IV.
     */
    private var iv: ByteArray? = null

    /**
     * Each call generates a new key and IV, so encrypting the same json twice gives different
     * outputs.
     */
    fun encryptFields(json: String, rsaPublicBase64: String): EncryptedFields {
        val sessionKey = createSessionKey(json)
        // Must follow createSessionKey, which fills cipherText and iv; this call fills wrappedKey.
        rsaWrapKey(rsaPublicBase64, sessionKey)
        val ct = Base64Codec.bytesToString(cipherText)
        val wk = Base64Codec.bytesToString(wrappedKey)
        val i = Base64Codec.bytesToString(iv)
        return EncryptedFields(ct, wk, i)
    }

    // --- Cifrado simétrico con IV ---

    private fun encryptAes(data: ByteArray, key: SecretKey, iv: ByteArray): ByteArray {
        // A provider instance is passed directly, so no global provider registration is needed.
        val cipher = Cipher.getInstance(decryptString(10733, "").intern(), BouncyCastleProvider())
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    // Genera la clave de sesión y un IV aleatorio nuevo, y cifra el texto con ambos.
    private fun createSessionKey(json: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(decryptPairs(3, "").intern())
        // KEY_BITS is 128, so the key.encoded bytes later wrapped by rsaWrapKey are 16 bytes long.
        keyGenerator.init(KEY_BITS)
        val key = keyGenerator.generateKey()
        val ivBytes = ByteArray(IV_LENGTH)
        // The field takes the array before it is filled; nextBytes writes into that same array, so
        // the field ends up holding the random bytes.
        iv = ivBytes
        SecureRandom().nextBytes(ivBytes)
        val currentIv = iv
        // currentIv was just set above, so the null branch is not taken here.
        cipherText = if (currentIv != null) encryptAes(json.toByteArray(Charsets.UTF_8), key, currentIv) else null
        return key
    }

    // --- Envuelve la clave de sesión con la clave pública (OAEP) ---

    private fun rsaWrapKey(rsaPublicBase64: String, key: SecretKey) {
        // The decoded bytes go through Base64Codec.bytesToString and the resulting text is read as
        // hex, so that text must consist of hex digits for Hex.decode to succeed.
        val keyHex = Base64Codec.bytesToString(Base64.decode(rsaPublicBase64, Base64.DEFAULT))
        val keyBytes = Hex.decode(keyHex)
        // Los 3 primeros bytes son el exponente; el resto, el módulo.
        val modBytes = keyBytes.copyOfRange(3, keyBytes.size)
        // A prefix 01 00 01 gives an exponent of 65537; input shorter than 3 bytes makes
        // copyOfRange throw.
        val expBytes = keyBytes.copyOfRange(0, 3)
        // BigInteger(byte[]) reads signed big-endian bytes, so a positive modulus needs a first
        // byte below 0x80.
        val key1 = BigInteger(modBytes)
        val key2 = BigInteger(expBytes)
        val publicKeySpec = RSAPublicKeySpec(key1, key2)
        val keyFactory = KeyFactory.getInstance(decryptPairs(3, "").intern())
        val publicKey = keyFactory.generatePublic(publicKeySpec)
        val cipher = Cipher.getInstance(decryptString(28597, "").intern(), BouncyCastleProvider())
        // One decoded name sets both the OAEP digest and the MGF1 digest, so the two always use
        // the same hash.
        val oaepSpec = OAEPParameterSpec(
            decryptString(15859, "").intern(),
            decryptString(60331, "").intern(),
            MGF1ParameterSpec(decryptString(15859, "").intern()),
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec)
        // Only the raw encoded bytes of the session key are encrypted.
        wrappedKey = cipher.doFinal(key.encoded)
    }

    companion object {
        const val IV_LENGTH = 16
        const val KEY_BITS = 128

        private var nameTable: ByteArray? = null
        private var charMask: Long = 0
        private var secondMixKey: Char = 0.toChar()
        private var firstAddKey: Char = 0.toChar()
        private var firstMixKey: Char = 0.toChar()
        private var secondAddKey: Char = 0.toChar()

        init {
            initStringTable()
            initKeys()
        }

        /**
         * Each constant repeats the arguments of a call in the methods above, decoded once when
         * the class loads.
         */
        @JvmField
        val WRAP_TRANSFORMATION: String = decryptString(28597, "").intern()

        @JvmField
        val DATA_TRANSFORMATION: String = decryptString(10733, "").intern()

        @JvmField
        val KEY_ALGORITHM: String = decryptPairs(3, "").intern()

        @JvmField
        val KEY_FACTORY_ALGORITHM: String = decryptPairs(3, "").intern()

        @JvmField
        val MGF_NAME: String = decryptString(60331, "").intern()

        @JvmField
        val ALGORITHM_NAME: String = decryptString(20921, "").intern()

        @JvmField
        val DIGEST_NAME: String = decryptString(15859, "").intern()

        /**
         * charMask is used by decryptString; the four Char keys are used by decryptPairs.
         */
        private fun initKeys() {
            charMask = 5682713509832299737L
            secondMixKey = '\u5032'
            firstAddKey = '\u7922'
            firstMixKey = '\u3fd8'
            secondAddKey = '\u1f22'
        }

        private fun initStringTable() {
            // The table is empty but not null, so decodeName skips the branch that adds position
            // to its first value.
            nameTable = byteArrayOf()
        }

        // Busca (y guarda en caché) un método de una clase cargada en tiempo de ejecución y lo invoca;
        // las excepciones se relanzan sin el envoltorio de la reflexión.
        private fun invokeCached(
            cacheKey: Int,
            ownerTag: Char,
            ownerIndex: Int,
            ownerLength: Int,
            nameSeed: Int,
            parameterTypes: Array<Class<*>?>,
            vararg args: Any?
        ): Any? {
            try {
                // The lookup uses only cacheKey, so two call sites with the same key must name the
                // same method; the owner and name arguments matter only on a cache miss.
                var method = DynamicClasses.methodCache.get(cacheKey)
                if (method == null) {
                    val owner = DynamicClasses.loadClass(ownerTag, ownerIndex, ownerLength) as Class<*>
                    // With pairCount 0 the name is one character: size is 1, so decodeName stores
                    // 122 - seed and returns before reading the table. A seed of 5 gives code 117.
                    method = owner.getMethod(decodeName(-1, 0, nameSeed), *parameterTypes)
                    DynamicClasses.methodCache.put(cacheKey, method)
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException; rethrowing its
                // cause exposes the method's own exception, and a throwable with no cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Descifra una cadena carácter a carácter con la clave indicada.
        private fun decryptString(key: Int, encoded: String): String {
            // Empty input returns an empty string without any reflective call.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val ch = chars[state.index]
                val value = invokeCached(
                    1763821671, 28633.toChar(), 992, 10, 5,
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                    ch.code, state, state
                ) as Long
                // The returned Long is XORed with charMask and a constant, so the output depends
                // on charMask having been set by initKeys.
                values[index] = value xor (charMask xor 0x802df9bbdb2d89deuL.toLong())
                // Nothing else in this loop changes state.index, so this call must move it forward
                // for the loop to end.
                invokeCached(
                    1716898901, 0.toChar(), 1497, 10, 0,
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            val result = CharArray(length)
            // A second pass turns each Long into a char; toInt().toChar() keeps only the low 16
            // bits.
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                invokeCached(
                    1716898901, 0.toChar(), 1497, 10, 0,
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(result)
        }

        // Descifra una cadena por pares de caracteres en 16 rondas y devuelve los primeros `length`.
        private fun decryptPairs(length: Int, encoded: String): String {
            // Characters are read two at a time through chars[index + 1], so the input length must
            // be even.
            val chars = encoded.toCharArray()
            val state = BlockState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                var round = 0
                // sum starts at 58224 and drops by 40503 each round, going 58224, 17721, -22782
                // and ending at -589824 after 16 rounds.
                var sum = 58224
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // toChar() keeps only the low 16 bits of the XOR with the constant, so the
                    // added key is a 16-bit value. The left char, its shifts and sum feed the call
                    // that yields the new right char.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstAddKey.code.toLong() xor 0x766971c927398f5dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = invokeCached(
                        22494216, 0.toChar(), 1021, 20, 0x38,
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ),
                        right.code, mixedLeft, shiftedLeft, firstMixKey.code
                    ) as Char
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The second half-round mixes the new right char with secondAddKey and
                    // secondMixKey to produce the new left char, so each round updates both chars.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondAddKey.code.toLong() xor 0x766971c927398f5dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = invokeCached(
                        22494216, 0.toChar(), 1021, 20, 0x38,
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ),
                        currentLeft.code, mixedRight, shiftedRight, secondMixKey.code
                    ) as Char
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                // As in decryptString, this call must advance state.index for the outer loop to
                // stop.
                invokeCached(
                    842687319, 59548.toChar(), 858, 10, 0x36,
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // length must not exceed the decoded size, or this constructor throws.
            return String(result, 0, length)
        }

        // Reconstruye un nombre de método a partir de la tabla de bytes.
        private fun decodeName(start: Int, pairCount: Int, seed: Int): String {
            // Position starts at start + 4 and is incremented before each table read, so a start
            // of -1 first reads table index 4.
            var position = start + 4
            var value = 122 - seed
            val table = nameTable
            // A pairCount of 2 gives 5 bytes: the first is the start value, and each later byte
            // adds the next table entry to a running value.
            val size = pairCount * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            if (table == null) {
                value = position + value
            }
            while (true) {
                // toByte() keeps the low 8 bits, so a running value of 300 stores 44.
                bytes[index] = value.toByte()
                if (++index == size) {
                    // Cada byte pasa a un carácter sin signo con byte alto 0.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table!![position]
            }
        }
    }
}
