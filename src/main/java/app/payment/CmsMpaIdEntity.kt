/*
 * Wraps one CMS mpa id string as a storable entity, with a companion mapper that converts it to
 * and from a plain string.
 */
package app.payment

/**
 * Single string entity for holding CMS mpa Id.
 */
data class CmsMpaIdEntity(
    var cmsMpaId: String
) : BaseEntity() {

    var position: Int = 0

    companion object CmsMpaIdMapper : EntityMapper<String, CmsMpaIdEntity> {

        override fun toEntity(domain: String) =
            CmsMpaIdEntity(domain)

        /**
         * A null entity maps to a null id.
         */
        override fun toDomain(entity: CmsMpaIdEntity?) =
            entity?.cmsMpaId

        override fun toDomains(entities: List<CmsMpaIdEntity>) =
            super.toDomains(entities)
    }
}
