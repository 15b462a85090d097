package app.payment

/**
 * Entity mapper interface for converting between domain and entity models
 */
interface EntityMapper<Domain, Entity> {

    /**
     * Convert domain to entity
     */
    fun toEntity(domain: Domain): Entity

    /**
     * Convert entity list to domain list (without null values)
     */
    fun toDomains(entities: List<Entity>): List<Domain> =
        entities.mapNotNull { toDomain(it) }.toList()

    /**
     * Convert entity to domain
     */
    fun toDomain(entity: Entity?): Domain?
}
