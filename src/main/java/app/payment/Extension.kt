/*
 * Holds one extension entry: a string id, a critical flag and a value of any type, which may be
 * null.
 */
package app.payment

data class Extension(
        val id: String,
        val critical: Boolean,
        val value: Any?
) {

    override fun toString(): String {
        return "Extension(id=$id, critical=$critical, value=$value)"
    }
}
