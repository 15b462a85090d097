/*
 * Reports whether the app is debuggable through the inherited isDebuggable check, despite the
 * method name isSupported. isSupported boxes the context into an array, and dispatch, whose int
 * arguments go unused, does the work itself. Each call also rewrites the shared counters stateA
 * and stateB, but nothing in this class reads them to decide the result.
 */
package app.payment;

import android.content.Context;

public class DeviceStateChecker
extends DebuggableCheck {
    public static boolean isSupported(Context context) {
        return (Boolean) dispatch(new Object[]{context}, -683350020, 683350020, (int) System.currentTimeMillis());
    }

    private static int stateA = 1;
    private static int stateB = 0;

    public static Object dispatch(Object[] arrobject, int n, int n2, int n3) {
        Context context = (Context)arrobject[0];
        int n4 = stateA;
        int n5 = n4 & ~0x21 | ~n4 & 0x21;
        int n6 = (n4 & 0x21) << 1;
        int n7 = (n5 & n6) + (n6 | n5);
        stateB = n7 % 128;
        int n8 = n7 % 2;
        boolean debuggable = DeviceStateChecker.isDebuggable(context);
        int n9 = stateB;
        int n10 = (n9 ^ 0x4D | n9 & 0x4D) << 1;
        int n11 = -(~n9 & 0x4D | n9 & ~0x4D);
        int n12 = ((n10 | n11) << 1) - (n11 ^ n10);
        stateA = n12 % 128;
        int n13 = n12 % 2;
        return debuggable;
    }
}
