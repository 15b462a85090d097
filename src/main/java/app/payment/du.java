package app.payment;

import android.content.Context;

public class du {
    public native byte[] d(Context context);
}
