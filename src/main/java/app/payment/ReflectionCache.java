package app.payment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache of the reflective methods that the payment code looks up by a numeric key (one map under each
 * name its callers use), and the lookup of the classes that declare them. The class table that the lookups read is not part of this build: every key is
 * an unknown entry, and its lookup fails.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methods = new ConcurrentHashMap<>();
    public static final Map<Integer, Object> methodCache = methods;
    public static final Map<Integer, Object> cache = methods;
    public static final Map<Integer, Object> METHODS = methods;

    private ReflectionCache() {
    }

    static TypeNotPresentException unknownEntry(char key, int offset, int length) {
        return new TypeNotPresentException("#" + (int) key + "/" + offset + "/" + length, null);
    }

    static UnsupportedOperationException noDecoder() {
        return new UnsupportedOperationException("no string table in this build");
    }

    public static Object loadClass(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }

    public static Object resolveClass(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }

    public static Object findClass(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }

    public static Object lookupClass(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }

    public static Object decodeClass(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }

    public static Object resolve(char key, int offset, int length) {
        throw unknownEntry(key, offset, length);
    }
}
