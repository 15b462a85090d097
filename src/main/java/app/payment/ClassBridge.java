package app.payment;

import java.util.Map;

/** Names under which part of the payment code reaches {@link ReflectionCache}'s method cache and class lookups. */
public final class ClassBridge {
    public static final Map<Integer, Object> methodCache = ReflectionCache.methods;

    private ClassBridge() {
    }

    public static Object loadClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }
}
