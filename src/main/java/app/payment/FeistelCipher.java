/*
 * Runs a Feistel network over a 64-bit block held as two ints, with four 256-entry substitution
 * tables.
 */
package app.payment;

public class FeistelCipher {
    /**
     * Uses w[0..n-1] as round keys and the last two words for a final XOR. Decryption reverses w
     * in place and restores it afterward, so w must not be shared during a call.
     */
    public static void mixBlocks(int v0, int v1, boolean encrypt, int n, int[] w, int[][] s, int[] result) {
        if (!encrypt) {
            reverseWords(w);
        }
        for (int i = 0; i < n; i++) {
            int xorMask = v0 ^ w[i];
            int v02 = v1 ^ sbox(xorMask, s);
            v0 = v02;
            v1 = xorMask;
        }
        int xorMask2 = v1 ^ w[w.length - 1];
        int v12 = v0 ^ w[w.length - 2];
        v0 = xorMask2;
        v1 = v12;
        if (!encrypt) {
            reverseWords(w);
        }
        result[0] = v0;
        result[1] = v1;
    }

    private static void reverseWords(int[] w) {
        for (int i = 0; i < w.length / 2; i++) {
            int tmp = w[i];
            w[i] = w[(w.length - i) - 1];
            w[(w.length - i) - 1] = tmp;
        }
    }

    private static int sbox(int u, int[][] s) {
        // The top byte of u indexes s[0] and the lowest byte indexes s[3]. The sums wrap as int
        // arithmetic.
        int s1 = (s[0][(u >>> 24) & 255] + s[1][(u >>> 16) & 255]) ^ s[2][(u >>> 8) & 255];
        return s1 + s[3][u & 255];
    }
}
