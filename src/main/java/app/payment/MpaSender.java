/*
 * Sends an MPA status through a lazily created shared MpaSender. getDefault reaches obtainInstance
 * through invokeGetDefault, which creates the instance when the field is null and otherwise
 * returns the existing one. send turns the status value and a string into JSON via JsonItem. It
 * then passes the JSON, with the caller's callback, to sendRequest on a dispatcher taken from
 * ApiService.RequestDispatcher's string table. A JSONException goes to the callback as
 * Failure.JSON_ERROR.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class MpaSender {

    private static int goodCount = 1;
    private static int helloCount;
    /**
     * Set once by obtainInstance and returned on later calls. The private constructor leaves
     * obtainInstance as the only creator in this class.
     */
    private static MpaSender instance;

    private MpaSender() {
    }

    public static MpaSender getDefault() {
        // The int arguments have no effect, because invokeGetDefault ignores them.
        return (MpaSender) invokeGetDefault(new Object[0], -1041756560, 1041756560, (int) System.currentTimeMillis());
    }

    // Only the argument array is used; the int arguments are ignored.
    public static Object invokeGetDefault(Object[] objArr, int i, int i2, int i3) {
        return obtainInstance(objArr);
    }

    private static Object obtainInstance(Object[] objArr) {
        int i = 2 % 2;
        int state = helloCount;
        int i1 = state & 0x43;
        int i2 = -(-(state ^ 0x43 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        goodCount = i3 % 128;
        creation: {
            if (i3 % 2 == 0) {
                MpaSender current = instance;
                int i4 = 34 / 0;
                if (current != null) {
                    break creation;
                }
            } else if (instance != null) {
                break creation;
            }
            instance = new MpaSender();
            int counter = goodCount;
            int i4 = (counter | 3) << 1;
            int i5 = -(~counter & 3 | counter & ~3);
            int i6 = (i4 & i5) + (i5 | i4);
            helloCount = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 3 % 2;
            }
        }
        // Read after the labelled block, so a newly created instance and an existing one are
        // returned the same way.
        MpaSender mpaSender = instance;
        int after = helloCount;
        int i4 = after & 0x23;
        int i5 = ((after | 0x23) & ~i4) + (i4 << 1);
        goodCount = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return mpaSender;
    }

    public void send(String str, ResultCallback resultCallback, MpaStatus mpaStatus) {
        int i = 2 % 2;
        try {
            // mpaStatus.getValue() is called first, so a null status throws a
            // NullPointerException, which the JSONException handler does not catch.
            JSONObject json = new JsonItem(mpaStatus.getValue(), str).toJson();
            ((ApiService.RequestDispatcher.StringTable) ApiService.RequestDispatcher.getStringTable(new Object[0], -458521867, 458521868,
                    (int) System.currentTimeMillis())).newDispatcher().sendRequest(resultCallback, json);
        } catch (JSONException unused) {
            // The failure is reported to the callback, and the method returns without dispatching
            // a request.
            resultCallback.onFailure(Failure.JSON_ERROR);
            int i1 = helloCount + 125;
            goodCount = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        int state = helloCount;
        int i1 = state & 0x49;
        int i2 = i1 + (state ^ 0x49 | i1);
        goodCount = i2 % 128;
        int i3 = i2 % 2;
        int i4 = helloCount + 125;
        goodCount = i4 % 128;
        int i5 = i4 % 2;
    }
}
