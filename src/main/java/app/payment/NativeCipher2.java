/*
 * Declares one native method over a Context and three byte arrays, returning bytes.
 */
package app.payment;

import android.content.Context;

public class NativeCipher2 {
    public native byte[] e(Context context, byte[] payload, byte[] keyData, byte[] extraData);
}
