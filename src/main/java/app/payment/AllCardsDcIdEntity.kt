package app.payment

import kotlin.Pair

/**
 * Entity for keeping string lists.
 * Good for storing collections like all card dc ids and all cards already initialized dc ids.
 */
data class AllCardsDcIdEntity(
    var dcIds: List<String>,
    var alreadyInitializedDcIds: List<String>
) : BaseEntity() {

    var position: Int = 0

    companion object AllCardsDcIdMapper : EntityMapper<Pair<List<String>?, List<String>?>, AllCardsDcIdEntity> {

        /**
         * Null lists become empty lists, so mapping back gives empty lists rather than null.
         */
        override fun toEntity(domain: Pair<List<String>?, List<String>?>) =
            AllCardsDcIdEntity(domain.first ?: mutableListOf(), domain.second ?: mutableListOf())

        override fun toDomain(entity: AllCardsDcIdEntity?) =
            Pair(entity?.dcIds, entity?.alreadyInitializedDcIds)

        override fun toDomains(entities: List<AllCardsDcIdEntity>) =
            super.toDomains(entities)
    }
}
