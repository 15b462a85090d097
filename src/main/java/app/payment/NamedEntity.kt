/*
 * Holds a mutable name and count; the companion Converter3 turns a string into a new entity and a
 * possibly null entity back into its name.
 */
package app.payment

/**
 * Entity holding a name and a counter.
 */
class NamedEntity(name: String) : BaseEntity() {
    var name: String = name

    var count: Int = 0

    companion object : Converter3<String, NamedEntity?> {
        override fun wrap(domain: String): NamedEntity? = create(domain)

        override fun unwrap(entity: NamedEntity?): String? = unwrapName(entity)

        fun create(name: String): NamedEntity = NamedEntity(name)

        fun unwrapName(entity: NamedEntity?): String? = entity?.name
    }
}
