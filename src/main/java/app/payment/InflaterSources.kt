/*
 * Wraps a buffered source in an InflaterSource, using a fresh Inflater unless one is passed in.
 */
package app.payment

import java.util.zip.Inflater

fun inflate(source: BufferedSource, inflater: Inflater = Inflater()): InflaterSource =
    InflaterSource(source, inflater)
