/*
 * Checks a Context with the inherited verifySignature. isAvailable wraps the context in an array
 * and passes it to dispatch, which ignores its int arguments and hands the array to checkContext.
 * The boolean result comes back boxed.
 */
package app.payment;

import android.content.Context;

public class ContextUtils extends SignatureVerifier {
    // state for the parity checks around the real work
    private static int counter = 1;
    private static int lastResult = 0;

    public static Object dispatch(Object[] args, int disc1, int disc2, int disc3) {
        return checkContext(args);
    }

    private static Object checkContext(Object[] args) {
        Context context = (Context)args[0];

        int guard = 2 % 2;
        // Twice (counter|88) minus (counter^88) equals counter+88, so seed is counter+87; counter
        // 1 gives 88.
        int seed = ((counter | 88) << 1) - (counter ^ 88) - 1;
        lastResult = seed % 128;
        int parity = seed % 2;

        boolean available = verifySignature(context);

        int part1 = (counter ^ 123 | (counter & 123)) << 1;
        int part2 = - (~counter & 123 | counter & ~123);
        int seed2 = (part1 & part2) + (part2 | part1);
        lastResult = seed2 % 128;
        if (seed2 % 2 != 0) {
            int crash = 46 / 0;
            return available;
        }

        return available;
    }

    public static boolean isAvailable(Context context) {
        return (Boolean) dispatch(new Object[]{ context }, -1051214571, 1051214571, (int)(System.currentTimeMillis()));
    }
}
