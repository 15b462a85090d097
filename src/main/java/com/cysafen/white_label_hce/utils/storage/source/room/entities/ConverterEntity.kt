package com.cysafen.white_label_hce.utils.storage.source.room.entities

/**
 * Generic entity to model/table converter
 *
 * @param Entity    table type
 * @param Domain    model type
 */
interface ConverterEntity<Domain, Entity> {

    fun toDomain(entry: Entity?): Domain?

    fun toDomains(entries: List<Entity?>): List<Domain> =
            entries.mapNotNull { toDomain(it) }.toList()

    fun toEntity(entry: Domain): Entity
}
