/*
 * Exposes one native method, b, returning byte arrays computed in native code.
 */
package app.payment;

import android.content.Context;

import java.util.List;

public class af {

    public native List<byte[]> b(Context context, byte[] input, String transactionId, String isFirst);

}
