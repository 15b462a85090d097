package a;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A functional interface that converts a {@code ObservableSource} into a value of type {@code R}.
 *
 * @param <R> the output type
 */
public interface Transformer<R> {

    /**
     * Applies this function to the given value.
     *
     * @param upstream the upstream source
     * @return the converted value
     */
    R apply(ObservableSource upstream);
}
