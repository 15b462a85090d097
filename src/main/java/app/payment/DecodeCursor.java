/*
 * Bundles a set of public, mutable counters, positions and character pairs alongside four static
 * routines that all take a seed, a char array and a length. Each routine throws whatever exception
 * ReflectionCache.noDecoder() returns, so none of them ever hands back an array.
 */
package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DecodeCursor {
    /**
     * The fields start at Java's zero defaults and carry no checks, so any holder of an instance
     * may set them in any order.
     */
    public int count;
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int keyPosition;
    public int length;
    public int offset;
    public int payloadIndex;
    public int position;
    public int previous;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char value;

    public static char[] decrypt(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] expand(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] prepare(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] unpack(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}
