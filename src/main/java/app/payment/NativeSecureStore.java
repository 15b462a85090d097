/*
 * Declares one native method taking a Context and a byte array, returning nothing.
 */
package app.payment;

import android.content.Context;

public class NativeSecureStore {
    public native void e(Context context, byte[] data);
}
