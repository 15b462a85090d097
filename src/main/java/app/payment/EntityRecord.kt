/*
 * Converts a String to and from a stored entity, keeping the string serialized as bytes in data
 * through ValueSerializer; the companion Loader does both conversions.
 */
package app.payment

class EntityRecord : Entity() {
    var version: Int = 0
    var data: ByteArray? = null

    private var payload: String?
        get() = ValueSerializer.deserialize(data) as String?
        set(value) { data = ValueSerializer.serialize(value) }

    companion object Loader : EntityMapper<EntityRecord, String> {
        override fun toEntity(domain: String): EntityRecord {
            return EntityRecord().apply {
                payload = domain
            }
        }

        /**
         * A null entity gives null without reading data.
         */
        override fun toDomain(entity: EntityRecord?): String? {
            return entity?.payload
        }
    }
}
