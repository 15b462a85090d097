/*
 * A concrete subclass of BaseHandler that adds no members of its own.
 */
package app.payment;

public class DefaultHandler extends BaseHandler {
}
