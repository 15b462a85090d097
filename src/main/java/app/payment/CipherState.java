/*
 * Holds public working fields and static routines shaped for char and key processing. Every static
 * method ends by throwing the exception that ReflectionCache.noDecoder() returns, so no caller
 * ever gets a char array, an int or a changed key array back. Code that reaches any of them must
 * expect that exception.
 */
package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class CipherState {
    /**
     * Every field is per-instance and public. A new instance starts each one at 0, or at the null
     * char for the char fields. No code in this class reads or writes them.
     */
    public int clear;
    public int col1;
    public int col2;
    public char current;
    public int first;
    public char firstChar;
    public int firstCol;
    public int firstColumn;
    public int firstRow;
    public int hi;
    public int index;
    public int key;
    public int keyIndex;
    public char lastChar;
    public int left;
    public int length;
    public int lo;
    public int log;
    public char nextChar;
    public int offset;
    public char output;
    public int outputIndex;
    public int pos;
    public int position;
    public int right;
    public int round;
    public int row1;
    public int row2;
    public int second;
    public char secondChar;
    public int secondCol;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public char val;
    public char value;
    public int write;

    /**
     * decode, expand and prepare share the (seed, chars, length) shape. Each throws before it
     * touches an argument, so even a null array gives the noDecoder exception rather than a
     * NullPointerException.
     */
    public static char[] decode(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] expand(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    /**
     * The int-array routines return void, so any result could only go into the passed array in
     * place. As written, each one throws first and leaves the array unchanged.
     */
    public static void expandKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    /**
     * The int-to-int routines are feistel, mix, round, roundFunction, roundValue and scramble.
     * Each promises an int by its signature, but each throws before returning.
     */
    public static int feistel(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int mix(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void mixKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void mixKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void permute(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    /**
     * prepare throws the same exception as decode and expand, so no order of calling the three
     * changes the outcome.
     */
    public static char[] prepare(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static void prepareKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void prepareKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void processKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reorderKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverse(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int round(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundFunction(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundValue(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int scramble(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void shuffleKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void transformKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    /**
     * This updateKeys takes an int array and throws like its neighbours. It has no tie to
     * CardEngine.updateKeys, which takes byte arrays.
     */
    public static void updateKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }
}
