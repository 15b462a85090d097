/*
 * Routes card-action requests to an event bus and records each outcome as an analytics request.
 * The public sendRequest overloads pack their arguments into an Object array and pass it to
 * dispatch with two keys and the current time; dispatch chooses sendMessage (four slots) or
 * sendAction (three slots) from the keys alone. Both handlers check things in the same order: a
 * null callback is only reported as MISSING_CALLBACK, a helper that is not ready hands the
 * callback to executeWithCallback, and otherwise a request built from a policy for the first
 * string is posted to that string's bus. flowCounter and flowToggle are static and rewritten on
 * every call.
 */
package app.payment;

import android.os.RemoteException;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;

public class CallbackDispatcher2 extends CardActionHelper {
    // Control-flow counters; the parity of their sums selects the branches below.
    private static int flowCounter = 1;
    private static int flowToggle = 0;

    /**
     * Expects three Strings and a Callback in objArr, in that order; a wrong type in any slot
     * fails its cast before any work is done.
     */
    private static Object sendMessage(Object[] objArr) {
        String str = (String) objArr[0];
        String str2 = (String) objArr[1];
        String str3 = (String) objArr[2];
        Callback callback = (Callback) objArr[3];
        int i = 2 % 2;
        int counter = flowCounter;
        // (counter|96)+(counter&96) equals counter+96, so i2 is counter+95; every bit expression
        // in this class reduces in the same way to a counter plus a constant.
        int i2 = ((counter | 96) + (counter & 96)) - 1;
        int i3 = i2 % 128;
        flowToggle = i3;
        int i4 = i2 % 2;
        // With no callback there is no one to notify, so the problem is recorded only as analytics
        // and nothing is posted.
        if (callback == null) {
            int i5 = i3 ^ 83;
            int i6 = (i3 & 83) << 1;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            flowCounter = i7 % 128;
            if (i7 % 2 == 0) {
                RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ACTION, AnalyticsKey.MAIN).with(Failure.MISSING_CALLBACK).send();
                throw null;
            }
            Failure failure = Failure.MISSING_CALLBACK;
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ACTION, AnalyticsKey.MAIN).with(failure).send();
        } else if (!CardActionHelper.isReady()) {
            int toggle = flowToggle;
            int i5 = toggle & 9;
            int i6 = ((toggle ^ 9) | i5) << 1;
            int i7 = -((toggle | 9) & ~i5);
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            flowCounter = i8 % 128;
            int i9 = i8 % 2;
            executeWithCallback(AnalyticsEvent.CARD_ACTION, callback);
            int i10 = flowToggle + 43;
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
        } else {
            try {
                // The first string selects the bus through getOrCreate and is also the input to
                // the policy factory; str2, str3 and the callback travel inside MessageData.
                EventBus2.getOrCreate(str).post(new MessageData(ServiceLocator.getPolicyFactory().create(str), str2, str3, callback));
                int counter2 = flowCounter;
                int i5 = counter2 & 67;
                int i6 = (counter2 ^ 67) | i5;
                int i7 = (i5 & i6) + (i6 | i5);
                flowToggle = i7 % 128;
                int i8 = i7 % 2;
            } catch (CardException unused) {
                // Any CardException raised in the try is reported to the caller as REQUEST_FAILED,
                // and control still continues to the analytics line below.
                callback.onFailure(Failure.REQUEST_FAILED);
            }
            // Runs after both the posted and the failed path, so a failed request is still logged,
            // with the first string as value and the third as the target param.
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ACTION, AnalyticsKey.MAIN).addValue(str).withParam(Key2.KEY_TARGET, str3).send();
            int toggle = flowToggle;
            int i5 = (toggle & ~93) | (~toggle & 93);
            int i6 = (toggle & 93) << 1;
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        int i12 = flowCounter + 121;
        flowToggle = i12 % 128;
        if (i12 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Three-slot variant of sendMessage, with the same order of checks; it posts an ActionRequest
     * that has no target string and reports under CARD_ACTION_SECONDARY.
     */
    private static Object sendAction(Object[] objArr) {
        String str = (String) objArr[0];
        String str2 = (String) objArr[1];
        Callback callback = (Callback) objArr[2];
        int i = 2 % 2;
        int toggle = flowToggle;
        int i2 = toggle & 57;
        int i3 = i2 + ((toggle ^ 57) | i2);
        int i4 = i3 % 128;
        flowCounter = i4;
        int i5 = i3 % 2;
        if (callback == null) {
            i4 += 101;
            flowToggle = i4 % 128;
            int i6 = i4 % 2;
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ACTION_SECONDARY, AnalyticsKey.MAIN).with(Failure.MISSING_CALLBACK).send();
            int i8 = flowToggle;
            int i9 = i8 & 87;
            int i10 = (((i8 ^ 87) | i9) << 1) - ~-((i8 | 87) & ~i9) - 1;
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
        } else if (!CardActionHelper.isReady()) {
            int counter = flowCounter;
            int i12 = counter & 95;
            int i14 = ((counter | 95) & ~i12) + (i12 << 1);
            flowToggle = i14 % 128;
            if (i14 % 2 != 0) {
                executeWithCallback(AnalyticsEvent.CARD_ACTION_SECONDARY, callback);
                ((Object) null).hashCode();
                throw null;
            }
            executeWithCallback(AnalyticsEvent.CARD_ACTION_SECONDARY, callback);
        } else {
            try {
                EventBus2.getOrCreate(str).post(new ActionRequest(ServiceLocator.getPolicyFactory().create(str), str2, callback));
                int counter = flowCounter;
                int i12 = counter & 23;
                int i13 = ((counter | 23) & ~i12) + (i12 << 1);
                flowToggle = i13 % 128;
                int i14 = i13 % 2;
            } catch (CardException unused) {
                callback.onFailure(Failure.REQUEST_FAILED);
            }
            // As in sendMessage, this row is sent even after a CardException, and it carries only
            // the first string.
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_ACTION_SECONDARY, AnalyticsKey.MAIN).addValue(str).send();
            int i15 = flowCounter;
            int i16 = ((i15 | 31) << 1) - ((~i15 & 31) | (i15 & ~31));
            flowToggle = i16 % 128;
            int i17 = i16 % 2;
        }
        int i18 = flowToggle + 104;
        int i19 = ~i18 + (i18 << 1);
        flowCounter = i19 % 128;
        int i20 = i19 % 2;
        return null;
    }

    /**
     * The keys here sum to 0, so dispatch sends this call to sendAction.
     */
    public static void sendRequest(String str, String str2, Callback callback) throws RemoteException {
        Object[] objArr = {str, str2, callback};
        int currentTimeMillis = (int) System.currentTimeMillis();
        dispatch(objArr, 1998926127, -1998926127, currentTimeMillis);
    }

    // The arithmetic on the two keys picks the three- or four-argument variant.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // Checked for every combination of one bit each of i, i2 and i3, the whole expression
        // equals i + i2, so the time in i3 never affects the choice. Only a sum of 1 reaches
        // sendMessage: 1998926127 + -1998926127 = 0 goes to sendAction, and 803170077 + -803170076
        // = 1 goes to sendMessage. Both handlers return null.
        int i4 = ~i3;
        int i5 = ~i2;
        return i * 758 + i2 * -756 + (i | i4) * -757 + ~(i5 | i | i3) * 1514
                + (~(i | i2 | i3) | (~(i4 | i5) | ~(~i | i5))) * 757 != 1 ? sendAction(objArr) : sendMessage(objArr);
    }

    /**
     * The keys here sum to 1, which routes the four-slot array to sendMessage, the only handler
     * that reads a fourth slot.
     */
    public static void sendRequest(String str, String str2, String str3, Callback callback) throws RemoteException {
        Object[] objArr = {str, str2, str3, callback};
        int currentTimeMillis = (int) System.currentTimeMillis();
        dispatch(objArr, 803170077, -803170076, currentTimeMillis);
    }
}
