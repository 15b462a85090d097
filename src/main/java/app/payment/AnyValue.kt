/*
 * Holds a tag class, tag, constructed flag, length defaulting to -1, and bytes.
 */
package app.payment

data class AnyValue(var tagClass : Int,
                    var tag : Long,
                    var constructed : Boolean = false,
                    var length : Long = -1,
                    val bytes: ByteString)
