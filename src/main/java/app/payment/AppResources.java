/*
 * Keeps one shared instance that reads strings and raw resources through an application Context.
 * getInstance goes through dispatch to resolveInstance. resolveInstance fetches the context from
 * AppContext, passes it to SplitCompat.install, stores it in a static field and creates the
 * instance the first time. getString and openRawResource read that static context, so they depend
 * on an earlier resolveInstance call. Each method also rewrites the two static counters with small
 * additions taken mod 128.
 */
package app.payment;

import android.content.Context;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.io.InputStream;

public class AppResources {
    /**
     * Returns whatever resolveInstance yields; none of the three int arguments is read.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return resolveInstance(objArr);
    }

    // Counters feeding the opaque parity checks below
    private static int flowCounter = 0;
    private static int flowMarker = 1;
    private static AppResources instance = null;
    private static Context context = null;

    /**
     * 获取单例实例，同时设置Context
     */
    private static Object resolveInstance(Object[] objArr) {
        int i = 2 % 2;
        int counter = flowCounter;
        // Because (a & b) + (a | b) equals a + b, i1 is flowCounter + 65; a counter of 0 gives 65.
        int i1 = (counter & 65) + (counter | 65);
        flowMarker = i1 % 128;
        if (i1 % 2 == 0) {
            SplitCompat.install(context = AppContext.getAppContext());
            ((Object) null).hashCode();
            throw null;
        }
        // The context is fetched, installed and stored on every call, so the static field is
        // refreshed each time.
        SplitCompat.install(context = AppContext.getAppContext());
        if (instance == null) {
            instance = new AppResources();
            int start2 = flowCounter + 5;
            flowMarker = start2 % 128;
            boolean z = start2 % 2 != 0;
        }
        Object obj = instance;
        int i3 = flowMarker;
        int i4 = (i3 & 9) + (i3 | 9);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return obj;
        }
        throw null;
    }

    private AppResources() {
    }

    public String getString(int i) {
        int i1 = 2 % 2;
        int i2 = flowMarker;
        // Because 2(a | b) - (a ^ b) equals a + b, this reduces to flowMarker + 63.
        int i4 = (((i2 | 64) << 1) - (i2 ^ 64)) - 1;
        flowCounter = i4 % 128;
        boolean z = i4 % 2 != 0;
        String string = context.getString(i);
        int i5 = flowCounter;
        int i6 = i5 & 57;
        // Reduces to flowCounter + 57, since (a | b) & ~(a & b) is a ^ b and -(~x) is x + 1.
        int i7 = ((i5 | 57) & (~i6)) - (~(i6 << 1)) - 1;
        flowMarker = i7 % 128;
        int i8 = i7 % 2;
        return string;
    }

    public InputStream openRawResource(int i) {
        int i1 = 2 % 2;
        int counter = flowCounter;
        int i2 = counter | 67;
        // Reduces to flowCounter + 67 by the same identities.
        int i3 = (i2 << 1) - ~-(~(counter & 67) & i2) - 1;
        flowMarker = i3 % 128;
        int i8 = i3 % 2;
        // The caller owns the returned stream and must close it.
        InputStream openRawResource = context.getResources().openRawResource(i);
        int i4 = flowMarker;
        int i5 = i4 ^ 63;
        int i6 = ((i5 | (i4 & 63)) << 1) - i5;
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return openRawResource;
    }

    public static AppResources getInstance() {
        // The time is cut to an int and passed on, but dispatch ignores it.
        int currentTimeMillis = (int) System.currentTimeMillis();
        return (AppResources) dispatch(new Object[0], -1895143336, 1895143336, currentTimeMillis);
    }
}
