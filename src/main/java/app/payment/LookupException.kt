/*
 * An exception holding a text value; the superclass gets no message.
 */
package app.payment

class LookupException(
  val text: String,
) : Exception()
