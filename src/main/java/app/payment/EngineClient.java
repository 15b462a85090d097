package app.payment;

/** The client through which the payment engine is reached; an EngineClientProvider hands it out. */
public interface EngineClient {
}
