package app.payment;

import java.util.Map;

/** The name under which part of the payment code reaches {@link ReflectionCache}'s method cache and class lookup. */
public final class setDefaultFocusHighlightEnabled {
    public static final Map<Integer, Object> hasFeature = ReflectionCache.methods;

    private setDefaultFocusHighlightEnabled() {
    }

    public static Object dispatchDisplayHint(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }
}
