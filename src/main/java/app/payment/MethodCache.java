/*
 * Gives part of the payment code more names for ReflectionCache's shared method map and class
 * lookups. Each map field is that same ConcurrentHashMap, and each lookup method throws the
 * TypeNotPresentException that ReflectionCache.unknownEntry builds, so no call here returns a
 * value.
 */
package app.payment;

import java.util.Map;

/** Names under which part of the payment code reaches {@link ReflectionCache}'s method cache and class lookups. */
public final class MethodCache {
    /**
     * All five fields alias ReflectionCache.methods, so an entry put under one name shows under
     * every other name and under ReflectionCache's own.
     */
    public static final Map<Integer, Object> methods = ReflectionCache.methods;
    public static final Map<Integer, Object> cache = ReflectionCache.methods;
    public static final Map<Integer, Object> entries = ReflectionCache.methods;
    public static final Map<Integer, Object> CACHE = ReflectionCache.methods;
    public static final Map<Integer, Object> hasFeature = ReflectionCache.methods;

    private MethodCache() {
    }

    /**
     * The message joins the key's numeric value, the offset and the length: key 'A', offset 3,
     * length 7 gives #65/3/7.
     */
    public static Object loadClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object resolveClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object lookupClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object findClass(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object load(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }

    public static Object dispatchDisplayHint(char key, int offset, int length) {
        throw ReflectionCache.unknownEntry(key, offset, length);
    }
}
