package app.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Null checks and byte-array helpers the SDK's crypto and APDU code share. */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** True when no argument is null. */
    public static boolean noneNull(Object... values) {
        return !anyNull(values);
    }

    /** True when the array itself, or any of its elements, is null. */
    public static boolean anyNull(Object... values) {
        if (values == null) {
            return true;
        }
        for (Object value : values) {
            if (value == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNull(Object... values) {
        return anyNull(values);
    }

    public static boolean isAnyNull(Object... values) {
        return anyNull(values);
    }

    public static boolean isAnyMissing(Object... values) {
        return anyNull(values);
    }

    /** True for null, an empty string, or an array whose elements are all null or empty strings. */
    public static boolean isEmpty(Object... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (Object value : values) {
            if (value != null && !(value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
                return false;
            }
        }
        return true;
    }

    /** True for null or a string of whitespace only. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isBlankString(String value) {
        return isBlank(value);
    }

    /** The two bytes of an ISO 7816 status word, high byte first. */
    public static byte[] statusWord(short sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    /** The arrays joined in order; null arrays are skipped. */
    public static byte[] concat2(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array == null ? 0 : array.length;
        }
        byte[] joined = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, joined, offset, array.length);
                offset += array.length;
            }
        }
        return joined;
    }

    /** Bytes from {@code from} (inclusive) to {@code to} (exclusive). */
    public static byte[] slice(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /** Overwrites secret bytes with zeros. */
    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static void clear(byte[] bytes) {
        wipe(bytes);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
