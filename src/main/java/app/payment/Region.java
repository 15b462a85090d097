package app.payment;

import java.io.IOException;

/**
 * Adapts a JSON number to a {@link Number}, reading it with the configured
 * {@linkplain NumberStrategy number strategy}.
 *
 * <p>
 * JSON numbers and JSON strings are both handed to the strategy; a JSON null reads as {@code null}.
 * The {@link NumberPolicy#LAZILY_PARSED_NUMBER lazily-parsed strategy} shares one cached factory.
 */
public final class Region extends TypeAdapter<Number> {
    /**
     * Built once so every request for the lazily-parsed policy shares one adapter.
     */
    private static final TypeAdapterFactory NUMBER_FACTORY = createFactory(NumberPolicy.LAZILY_PARSED_NUMBER);
    private final NumberStrategy delegate;

    private Region(NumberStrategy delegate) {
        this.delegate = delegate;
    }

    private static TypeAdapterFactory createFactory(final NumberStrategy delegate) {
        final Region adapter = new Region(delegate);
        return new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Only the exact Number type matches; subclasses such as Integer get null and are
                // left to other factories.
                return type.getRawType() == Number.class ? (TypeAdapter<T>) adapter : null;
            }
        };
    }

    public static TypeAdapterFactory newFactory(NumberStrategy delegate) {
        // An identity check: only this exact policy instance gets the shared factory.
        if (delegate == NumberPolicy.LAZILY_PARSED_NUMBER) {
            return NUMBER_FACTORY;
        }
        return createFactory(delegate);
    }

    @Override public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
        case NULL:
            in.nextNull();
            return null;
        case NUMBER:
        // Quoted numbers are also passed on; the strategy decides whether the text is valid.
        case STRING:
            return delegate.readNumber(in);
        default:
            throw new JsonParseException("Expecting number, got: " + jsonToken + "; at path " + in.getPath());
        }
    }

    @Override public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
