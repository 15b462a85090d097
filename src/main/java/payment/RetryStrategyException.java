package payment;

/** A store write kept failing: the retry strategy gave up on it. */
public class RetryStrategyException extends Exception {
    public RetryStrategyException(String message) {
        super(message);
    }
}
