package app.payment;

public interface EmitterHandler<T> {

    /**
     * @param e the emitter instance
     * @throws Exception on error
     */
    void subscribe(ObserverEmitter<T> e) throws Exception;
}
