package app.payment;

import android.content.Context;

public class ds {
    public native byte[] b(Context context, String shadow);
}
