/*
 * Abstract component whose subclasses report through isReady whether they are ready.
 */
package app.payment;

public abstract class BooleanSource extends AbstractComponent {

    public BooleanSource(){}

    public abstract boolean isReady();
}
