/*
 * Routes two request types through dispatch, which picks a path from an arithmetic check of its
 * int arguments: an open request with a callback, or a value query handled by fallback. When
 * isReady holds, both paths post to or query EventBus2 and record an analytics event.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;

public class RequestHelper extends CardActionHelper {
    private static int flagOne = 0;
    private static int flagTwo = 1;

    /**
     * Passes i + i2 = 0, so dispatch takes fallback and returns its String.
     */
    public static String requestValue(String str) {
        return (String) dispatch(new Object[]{str}, -518407418, 518407418, (int) System.currentTimeMillis());
    }

    /**
     * Here i + i2 = 1, so dispatch runs the open path and returns null.
     */
    public static void requestWithCallback(String str, String str2, Callback callback) {
        dispatch(new Object[]{str, str2, callback}, -1267070830, 1267070831, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI2 = ~i2;
        int mixed = notI2 | i;
        // For any i3 the expression equals i + i2. Per bit, a set alone gives -129 + 130 = 1, b
        // set alone gives 1 whatever c is, and both set give 2.
        if (i * -129 + i2 * 131 + ~(~i3 | notI2 | i) * 130 + ~mixed * -260 + (~(~i | i2) | ~(mixed | i3)) * 130 != 1) {
            return fallback(objArr);
        }
        String str = (String) objArr[0];
        String str2 = (String) objArr[1];
        Callback callback = (Callback) objArr[2];
        flagOne = (flagTwo + 79) % 128;
        // When not ready nothing is posted, and the callback goes to executeWithCallback with the
        // open action.
        if (isReady()) {
            EventBus2.getInstance().post(new CardRequest(str, str2, callback));
            RequestFactory.createRequestBuilder(AnalyticsEvent.ACTION_OPEN, AnalyticsKey.DEFAULT).addValue(str).addValue(Key2.PARAM_KEY, str2).execute();
            flagTwo = (flagOne + 83) % 128;
        } else {
            flagTwo = (flagOne + 25) % 128;
            executeWithCallback(AnalyticsEvent.ACTION_OPEN, callback);
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        return null;
    }

    private static Object fallback(Object[] objArr) {
        String str = (String) objArr[0];
        int i = flagTwo + 59;
        flagOne = i % 128;
        if (i % 2 != 0) {
            isReady();
            throw null;
        }
        // When ready, the queried value is recorded with the close action before being returned.
        // Otherwise the close action is cancelled and NONE's label is returned.
        if (isReady()) {
            String cast = EventBus2.getInstance().query(new CsrValue(str)).cast(String.class, new String[]{CardScheme.NONE.label()});
            RequestFactory.createRequestBuilder(AnalyticsEvent.ACTION_CLOSE, AnalyticsKey.DEFAULT).addValue(Key2.PARAM_KEY, cast).sendRequest();
            flagTwo = (flagOne + 83) % 128;
            return cast;
        }
        cancelOperation(AnalyticsEvent.ACTION_CLOSE);
        flagTwo = (flagOne + 17) % 128;
        int next = flagTwo + 7;
        flagOne = next % 128;
        if (next % 2 != 0) {
            CardScheme.NONE.label();
            throw null;
        }
        return CardScheme.NONE.label();
    }
}
