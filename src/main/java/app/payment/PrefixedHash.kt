package app.payment

/**
 * Stores a payload behind its hash and accepts it back only if the hash still matches.
 */
object PrefixedHash {
    private const val PREFIX_LENGTH = 64

    fun encode(payload: String?): String? {
        return payload?.let { Hashing.hash(it) + it }
    }

    fun decode(encodedPayload: String?): String? {
        encodedPayload?.let {
            val prefix = it.substring(0, PREFIX_LENGTH)
            val payload = it.substring(PREFIX_LENGTH)
            
            if (prefix == Hashing.hash(payload)) return payload
        }
        return null
    }
}
