/*
 * Bundles public, mutable working fields (row and column pairs, offsets, a seed, a shift and a
 * rotation) alongside seven static routines. Five of them take a seed, a char array and a length
 * and declare a char array result; reverseKeys takes an int array and roundFunction takes an int.
 * Every one of them throws the exception ReflectionCache.noDecoder() returns, so a caller never
 * gets a value back from any of them.
 */
package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DecodeState {
    /**
     * Nothing in this class resets these fields, so an instance that is reused keeps whatever
     * values its last user left in them.
     */
    public int cancel;
    public char carry;
    public char charA;
    public char charB;
    public char charX;
    public char charY;
    public int colA;
    public int colB;
    public int colCount;
    public int colOffset;
    public int count;
    public int counter;
    public int curr;
    public char current;
    public char currentChar;
    public int cursor;
    public int dimension;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int idx;
    public int index;
    public int key;
    public int keyStartA;
    public char lastChar;
    public int length;
    public int offset;
    public int offsetA;
    public int offsetB;
    public int pos;
    public int position;
    public int prev;
    public int prevValue;
    public int previous;
    public int rotation;
    public int row;
    public int rowA;
    public int rowB;
    public int rowCount;
    public int rowOffset;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int state;
    public int step;
    public int t;
    public char value;
    public int valueA;
    public int valueB;

    public static char[] decodeChars(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] decrypt(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] expand(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] prepare(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    /**
     * This method is declared void, so the array passed in is the only thing it could change if it
     * returned normally.
     */
    public static void reverseKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundFunction(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] transform(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}
