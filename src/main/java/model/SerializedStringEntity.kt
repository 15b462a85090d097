/*
 * Stores a string as encoded bytes through ObjectCodec.Default. The companion mapper converts in
 * both directions: create encodes a String into a new entity, and unwrap decodes an entity's bytes
 * back into a string.
 */
package model

import java.io.Serializable

class SerializedStringEntity() : Entity() {
    // Serialized form of the stored string
    var data: ByteArray? = null
    var number: Int = 0
    private fun readValue(): String? {
        // The decoded object is cast to String?, so bytes that decode to some other type throw
        // ClassCastException.
        return ObjectCodec.Default.decode(this.data) as String?
    }

    private fun writeValue(value: String) {
        this.data = ObjectCodec.Default.encode(value as Serializable)
    }

    companion object Mapper : EntityMapper {
        private fun displayHintOf(instance: SerializedStringEntity): String? {
            return instance.readValue()
        }

        fun fromString(value: String): SerializedStringEntity {
            var newInstance = SerializedStringEntity()
            newInstance.writeValue(value)
            return newInstance
        }

        /**
         * Returns null both for a null entity and for a decoded value of null.
         */
        fun displayHintOrNull(entity: SerializedStringEntity?): String? {
            if (entity != null) {
                val value = displayHintOf(entity)
                if (value != null) {
                    return value
                }
            }

            return null
        }
        override fun create(value: Any?): Any {
            // A value that is not a String fails the cast before any encoding happens.
            return fromString(value as String)
        }

        override fun unwrap(entity: Any?): String? {
            return displayHintOrNull(entity as SerializedStringEntity?)
        }
    }
}
