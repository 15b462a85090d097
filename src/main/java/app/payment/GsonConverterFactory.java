package app.payment;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@linkplain Converter2.ConverterFactory converter} which uses Gson to de/serialize JSON.
 */
public final class GsonConverterFactory extends Converter2.ConverterFactory {
    /** Create an instance using a default {@link Gson} instance for conversion. */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /** Create an instance using {@code gson} for conversion. */
    public static GsonConverterFactory create(Gson gson) {
        // Null is rejected here, so misuse fails when the factory is created rather than at the
        // first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter2<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations, Retrofit2 retrofit) {
        // The adapter is looked up once, when the converter is built, and reused for every
        // response body of this type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken2.get(type));
        return new JsonResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter2<?, RequestBody> requestBodyConverter(Type type,
                                                            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit2 retrofit) {
        // Requests use the same lookup as responses, so both directions for a type follow the same
        // Gson settings.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken2.get(type));
        return new JsonRequestConverter<>(gson, adapter);
    }
}
