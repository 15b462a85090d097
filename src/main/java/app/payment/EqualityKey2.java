/*
 * Gives this RequestParams subclass type-based equality and a fixed hash, while every call also
 * updates two shared static counters kept modulo 128. counterA starts odd and counterB even, and
 * each write sets one to the other plus an odd amount, so their parities never change and every
 * parity check takes the same branch. equals returns true for this or for an EqualityKey2 whose
 * canEqual accepts it, and false otherwise; hashCode returns 1.
 */
package app.payment;

public class EqualityKey2 extends RequestParams {
    // counters that drive the guard branches below
    private static int counterA = 1;
    private static int counterB = 0;

    @Override
    public boolean equals(Object obj) {
        int b = counterB;
        int a = (b + 1) % 128;
        counterA = a;
        if (obj == this) {
            counterB = (a + 97) % 128;
            int e = a + 9;
            counterB = (e % 128);
            if ((e % 2) != 0) {
                throw new NullPointerException();
            }
            return true;
        }
        if (obj instanceof EqualityKey2) {
            if (!((EqualityKey2) obj).canEqual(this)) {
                int f = counterB + 97;
                int fMod = f % 128;
                counterA = fMod;
                boolean g = (f % 2) == 0;
                int h = fMod + 19;
                counterB = (h % 128);
                return g;
            } else {
                int k = counterA + 15;
                counterB = (k % 128);
                return true;
            }
        } else {
            int i = b + 1;
            counterA = (i % 128);
            int j = b + 57;
            counterA = (j % 128);
            return false;
        }
    }

    @Override
    public int hashCode() {
        int a = counterA;
        int b = a + 85;
        counterB = (b % 128);
        if ((b % 2) != 0) {
            return 0;
        }
        return 1;
    }

    protected boolean canEqual(Object other) {
        int a = counterA;
        int e = a + 121;
        counterB = e % 128;
        boolean f = other instanceof EqualityKey2;
        int g = a + 71;
        counterB = (g % 128);
        if ((g % 2) != 0) {
            throw new NullPointerException();
        }
        return f;
    }
}
