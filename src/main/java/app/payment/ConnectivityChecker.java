/*
 * Despite the public name isOnline, the result is the inherited developer-settings check. isOnline
 * packs the context into an array and calls dispatch, which ignores its three int arguments and
 * forwards to checkOnline. checkOnline returns the boolean flag, which isOnline unboxes. Each call
 * also rewrites the shared counters stateA and stateB, and their values choose which branches run.
 */
package app.payment;

import android.content.Context;

public class ConnectivityChecker
extends DeveloperSettingsCheck {
    public static boolean isOnline(Context context) {
        return (Boolean) dispatch(new Object[]{context}, -1138135481, 1138135481, (int) System.currentTimeMillis());
    }

    private static Object checkOnline(Object[] arrobject) {
        Context context = (Context) arrobject[0];
        int n = stateA;
        int n2 = n ^ 0x2D;
        int n3 = (n & 0x2D | n2) << 1;
        int n4 = -n2;
        int n5 = (n3 ^ n4) + ((n3 & n4) << 1);
        stateB = n5 % 128;
        int n6 = n5 % 2;
        // The returned flag is taken straight from this call; nothing after it changes enabled.
        boolean enabled = ConnectivityChecker.isDeveloperSettingsEnabled(context);
        if (n6 == 0) {
            int n7 = 62 / 0;
        }
        int n8 = stateB;
        int n9 = n8 | 0x31;
        int n10 = (n9 << 1) - (~(n8 & 0x31) & n9);
        stateA = n10 % 128;
        if (n10 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enabled;
    }

    private static int stateA = 0;
    private static int stateB = 1;

    public static Object dispatch(Object[] arrobject, int n, int n2, int n3) {
        return ConnectivityChecker.checkOnline(arrobject);
    }
}
