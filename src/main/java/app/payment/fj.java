/*
 * Declares five native methods that each take an Android Context and string arguments and return a
 * byte array; their bodies come from a native library, and calling one before that library is
 * loaded throws UnsatisfiedLinkError.
 */
package app.payment;

import android.content.Context;

/**
 * JNI bridge to native code.
 */
public class fj {

    public native byte[] b(Context context, String aliasSecret);

    public native byte[] c(Context context, String aliasCipher);

    public native byte[] a(Context context, String aliasSecret, String aliasCipher);

    public native byte[] e(Context context, String aliasCipher);

    public native byte[] d(
            Context context,
            String aliasCipher,
            String salt,
            String fontScale,
            byte[] iv,
            int width,
            byte[] plaintext,
            byte[] aad,
            byte[] output
    );
}
