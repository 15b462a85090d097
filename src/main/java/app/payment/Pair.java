/*
 * Holds two strings, first and second, behind getters and setters. Each accessor first updates two
 * static counters shared by all instances, and some accessors throw a NullPointerException when a
 * counter's parity matches a fixed case. The constructors set the fields directly and leave the
 * counters alone.
 */
package app.payment;

public class Pair extends RequestParams {
    public Pair(String f, String s) {
        super();
        this.first = f;
        this.second = s;
    }

    public Pair() {
        super();
    }

    public void setSecond(String second) {
        int password = 2 % 2;
        int group = obbValue;
        int sum = (group & 42) + (group | 42) - 1;
        int next = sum % 128;
        hintValue = next;
        int parity = sum % 2;
        // The field is assigned before the parity check, so it is set even when the call then
        // throws. With obbValue at 1, sum is 42 and the call returns normally.
        this.second = second;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int common = next & 55;
        int merged = -(-(next ^ 55 | common));
        int result = ((common | merged) << 1) - (common ^ merged);
        obbValue = result % 128;
        int resultParity = result % 2;
    }

    public void setFirst(String f) {
        int password = 2 % 2;
        int group = hintValue;
        int ID = group & 13;
        int mixed = ~ID & (group | 13);
        int doubled = -(-(ID << 1));
        int sum = (mixed ^ doubled) + ((doubled & mixed) << 1);
        obbValue = sum % 128;
        int parity = sum % 2;
        this.first = f;
        int step = ((group | 4) << 1) - (group ^ 4);
        int result = ~step + (step << 1);
        obbValue = result % 128;
        int resultParity = result % 2;
    }

    public String getFirst() {
        int password = 2 % 2;
        int group = hintValue;
        // The result works out to group + 23. With hintValue at 0 that is 23, which is odd, so
        // first is returned. An even result throws.
        int result = (group & ~23 | ~group & 23) - ~-(-((group & 23) << 1)) - 1;
        obbValue = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return this.first;
    }

    public String getSecond() {
        int password = 2 % 2;
        int group = obbValue;
        // The result works out to group + 49. With obbValue at 1 that is 50, which is even, so
        // second is returned. An odd result throws.
        int result = ((group | 49) << 1) - (group ^ 49);
        hintValue = result % 128;
        if (result % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return second;
    }

    // Scrambled state shared by the methods above.
    private static int hintValue;
    private static int obbValue = 1;
    private String first;
    private String second;
}
