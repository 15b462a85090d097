package app.payment;

/**
 * Checks run in the order they were added ({@link ChainImpl}): the chain succeeds when every check
 * is active, and otherwise holds the value of the first inactive one.
 */
public interface ResultChain<T> {

    ResultChain<T> add(ValueProvider<T> valueProvider);

    /** Runs the checks added since the last run; true when all of them are active. */
    boolean execute();

    void clear();

    /** The value of the check that ended the last run, null when none did. */
    T getValue();

    // The names other callers use for the same steps.

    default ResultChain<T> with(ValueProvider<T> valueProvider) {
        return add(valueProvider);
    }

    default ResultChain<T> setResult(ValueProvider<T> valueProvider) {
        return add(valueProvider);
    }

    default boolean isSuccess() {
        return execute();
    }

    default boolean validate() {
        return execute();
    }

    default boolean isOk() {
        return execute();
    }

    default boolean isReady() {
        return execute();
    }

    default T getResult() {
        return getValue();
    }

    default T getFailure() {
        return getValue();
    }

    default T getError() {
        return getValue();
    }
}
