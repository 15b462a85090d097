/*
 * Checked exception with no fields or constructors of its own; it carries meaning only through its
 * type.
 */
package app.payment;

public final class ProcessingException
        extends Exception
{}
