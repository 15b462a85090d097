package app.payment;

/**
 * A functional interface (callback) that accepts four values and returns a value.
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <T3> the third value type
 * @param <T4> the fourth value type
 * @param <R> the result value type
 */
public interface QuadFunction<T1, T2, T3, T4, R> {

    /**
     * Applies this callback to the given parameters.
     * @param t1 the first parameter
     * @param t2 the second parameter
     * @param t3 the third parameter
     * @param t4 the fourth parameter
     * @return the returned value
     * @throws Exception if something goes wrong with the parameters and/or business logic
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;
}
