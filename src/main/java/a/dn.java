/*
 * Declares one native method mapping a Context and three byte arrays to bytes.
 */
package a;

import android.content.Context;

public class dn {

    public native byte[] c(Context context, byte[] first,
                           byte[] second, byte[] third);

}
