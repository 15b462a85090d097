package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

/**
 * Posted on the SDK's buses when an operation fails, or ends without the result it waited for: the
 * operations it belongs to, the failure (null when there is none) and the values that go with it
 * (the card id, the request parameters, ...).
 */
public class FailureEvent extends AbstractComponent {
    private static final Object[] NO_ARGS = new Object[0];

    private final ApiPaths[] paths;
    private final Failure failure;
    private final Object[] args;

    public FailureEvent(ApiPaths[] paths, Failure failure, Object... args) {
        this.paths = paths;
        this.failure = failure;
        this.args = args == null ? NO_ARGS : args;
    }

    public FailureEvent(ApiPaths[] paths, Failure failure) {
        this(paths, failure, NO_ARGS);
    }

    public FailureEvent(ApiPaths path, Failure failure, Object... args) {
        this(ApiPaths.of(path), failure, args);
    }

    public FailureEvent(ApiPaths path, Failure failure) {
        this(ApiPaths.of(path), failure, NO_ARGS);
    }

    /** An event with no failure, carrying only values. */
    public FailureEvent(ApiPaths path, Object... args) {
        this(ApiPaths.of(path), null, args);
    }

    public FailureEvent(ApiPaths path) {
        this(ApiPaths.of(path), null, NO_ARGS);
    }

    public FailureEvent(ApiPaths path, String id, Failure failure) {
        this(ApiPaths.of(path), failure, id);
    }

    public ApiPaths[] getPaths() {
        return paths;
    }

    public Failure getFailure() {
        return failure;
    }

    public Object[] getArgs() {
        return args;
    }
}
