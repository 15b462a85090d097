package app.payment;

/**
 * A risk check that is created empty, given its argument, then run. CardCache runs each mapped
 * check this way.
 */
public interface ContextAware<CONTEXT extends CipherHandler> {

    /** Gives the check its argument and returns it ready to run. */
    ContextBound setContext(CONTEXT context);
}
