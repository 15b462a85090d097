package app.payment;

import java.util.Map;

/** A name under which part of the payment code reaches {@link ReflectionCache}'s method cache and class lookups. */
public final class DynamicClassLoader {
    public static final Map<Integer, Object> methodCache = ReflectionCache.methods;

    private DynamicClassLoader() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object loadClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }
}
