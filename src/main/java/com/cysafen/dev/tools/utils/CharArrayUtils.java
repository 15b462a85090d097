/*
 * Small helpers over char arrays: a digit check, concatenation into one new array, and a narrowing
 * conversion to bytes.
 */
package com.cysafen.dev.tools.utils;

public final class CharArrayUtils {

    /**
     * An empty array yields true, since the loop finds no non-digit; Character.isDigit also
     * accepts non-ASCII Unicode digits.
     */
    public static boolean checkIsDigit(char[] data) {
        boolean complete = true;

        for (char datum : data) {
            if (!Character.isDigit(datum)) {
                complete = false;
                break;
            }
        }

        return complete;
    }

    /**
     * Sums the lengths first so the result is allocated once; a null array among the arguments
     * throws NullPointerException.
     */
    public static char[] concat(char[]... arrays) {
        int length = 0;

        for (char[] array : arrays) {
            length += array.length;
        }

        char[] arraysAppended = new char[length];
        int pos = 0;

        for (char[] array : arrays) {
            for (char element : array) {
                arraysAppended[pos++] = element;
            }
        }

        return arraysAppended;
    }

    public static byte[] toByteArray(char[] array) {
        byte[] bytes = new byte[array.length];

        for (int i = 0; i < array.length; i++) {
            bytes[i] = (byte)array[i];
        }

        return bytes;
    }
}
