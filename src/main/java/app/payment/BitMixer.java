/*
 * mix adds 0x51 to the static seed through bitwise operations and keeps the sum modulo 128 in
 * lastMix; with seed at its initial 1, lastMix becomes 82.
 */
package app.payment;

public class BitMixer {
    private static int seed = 1;
    private static int lastMix;

    @MethodTag(arity = 4, variant = 0)
    public void mix(int value, int value1, String key, AbstractComponent component) {
        int parity = 2 % 2;
        int seedSnapshot = seed;
        int low = seedSnapshot & 0x51;
        int high = -(-(seedSnapshot | 0x51));
        // Equals seedSnapshot + 0x51
        int sum = ((low | high) << 1) - (high ^ low);
        lastMix = sum % 128;
        int parity2 = sum % 2;
    }
}
