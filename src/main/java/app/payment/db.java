/*
 * Declares two native methods, each taking a Context and four byte arrays and returning bytes.
 */
package app.payment;

import android.content.Context;

public class db {

    public native byte[] b(Context context, byte[] first, byte[] second, byte[] third, byte[] fourth);
    public native byte[] c(Context context, byte[] first, byte[] second, byte[] third, byte[] fourth);

}
