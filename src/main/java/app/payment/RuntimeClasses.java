package app.payment;

import java.util.Map;

/** Names under which part of the payment code reaches {@link ReflectionCache}'s method cache and class lookups. */
public final class RuntimeClasses {
    public static final Map<Integer, Object> methodCache = ReflectionCache.methods;
    public static final Map<Integer, Object> cache = ReflectionCache.methods;

    private RuntimeClasses() {
    }

    public static Object loadClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object load(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }
}
