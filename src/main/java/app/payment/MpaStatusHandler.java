package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.Map;

/**
 * Event subscriber that forwards MPA status changes to the sender.
 */
@Annotated
public class MpaStatusHandler {

    private static int goodCount;
    private static int helloCount = 1;

    // Only the argument array is used; the int arguments are ignored.
    public static Object invokeSendStatus(Object[] objArr, int i, int i2, int i3) {
        return sendStatus(objArr);
    }

    /**
     * Both handlers forward the event's status and params unchanged; onRetry differs only in
     * priority and in the CVM policies it requires.
     */
    @Subscribe(priority = 8)
    public void on(MpaStatusHolder event) {

        int i = 2 % 2;
        int state = goodCount;
        int i1 = (state ^ 0x65 | state & 0x65) << 1;
        int i2 = -(~state & 0x65 | state & ~0x65);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        helloCount = i3 % 128;
        int i4 = i3 % 2;
        // The array order is part of the contract: sendStatus reads handler, status and params
        // from indices 0, 1 and 2.
        invokeSendStatus(new Object[]{this, event.getStatus(), event.getParams()}, -897254477, 897254477, System.identityHashCode(this));
        int counter = helloCount;
        int i5 = counter ^ 0x3d;
        int i6 = ((counter & 0x3d | i5) << 1) - ~-i5 - 1;
        goodCount = i6 % 128;
        int i7 = i6 % 2;
    }

    @Subscribe(priority = 11, requires = {CvmPolicy.WALLET_PIN_INTERNAL, CvmPolicy.UNLOCK_DEVICE})
    public void onRetry(MpaStatusHolder event) {

        int i = 2 % 2;
        int state = helloCount;
        int i1 = state & 0x3f;
        int i2 = (state | 0x3f) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        goodCount = i4 % 128;
        int i5 = i4 % 2;
        invokeSendStatus(new Object[]{this, event.getStatus(), event.getParams()}, -897254477, 897254477, System.identityHashCode(this));
        int counter = helloCount;
        int i6 = counter & 0x29;
        int i7 = -(-(counter ^ 0x29 | i6));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        goodCount = i8 % 128;
        int i9 = i8 % 2;
    }

    private void submitStatus(MpaStatus mpaStatus, Map<String, String> map) {
        invokeSendStatus(new Object[]{this, mpaStatus, map}, -897254477, 897254477, System.identityHashCode(this));
    }

    /**
     * objArr must hold an MpaStatusHandler, an MpaStatus and a Map in that order; anything else
     * throws ClassCastException before any request is sent.
     */
    private static Object sendStatus(Object[] objArr) {
        MpaStatusHandler statusHandler = (MpaStatusHandler) objArr[0];
        MpaStatus mpaStatus = (MpaStatus) objArr[1];
        Map params = (Map) objArr[2];

        int i = 2 % 2;
        sending: {
            try {
                // The identifier of the looked-up WalletAccount goes into the JSON body alongside
                // the status value.
                ServiceLocator.getMpaSender().send(((WalletAccount) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getIdentifier(), new ResultCallback() {

                    private int goodCount;
                    private int helloCount = 1;

                    // On success, one MPA_SEND request carrying the status is sent on the IO
                    // scheduler.
                    @Override
                    public void onSuccess() {
                        int i = 2 % 2;
                        int state = goodCount;
                        int i1 = (state ^ 0x74) + ((state & 0x74) << 1) - 1;
                        helloCount = i1 % 128;
                        int i2 = i1 % 2;
                        // A fresh builder is used instead of the inherited one, so the status
                        // value can be attached to this request.
                        RequestFactory.createRequestBuilder(Actions.MPA_SEND, Schedulers.IO).setHeaders(headers).addValue(EventParam.STATUS, mpaStatus).sendAll();
                        int counter = goodCount;
                        int i3 = counter & 0x1d;
                        int i4 = ((counter | 0x1d) & ~i3) + (i3 << 1);
                        helloCount = i4 % 128;
                        int i5 = i4 % 2;
                    }

                    // On failure, a FailureEvent for the PRIMARY path is posted first, and then
                    // the same MPA_SEND request goes out with the failure attached.
                    @Override
                    public void onFailure(Failure apiError) {
                        int i = 2 % 2;
                        ServiceRegistry.getSharedInstance();
                        ServiceRegistry.getInstance().post(new FailureEvent(new ApiPaths[]{ApiPaths.PRIMARY}, apiError));
                        RequestFactory.createRequestBuilder(Actions.MPA_SEND, Schedulers.IO).setHeaders(headers).addValue(EventParam.STATUS, mpaStatus).addFailure(apiError).sendAll();
                        int state = goodCount;
                        int i1 = -2 - ~((state ^ 0x62) + ((state & 0x62) << 1));
                        helloCount = i1 % 128;
                        int i2 = i1 % 2;
                    }
                }, mpaStatus);
            } catch (Exception unused) {
                // Any exception from the lookup or the send ends up here; the caller gets no
                // signal and null is returned either way.
                break sending;
            }
            int i1 = helloCount + 11;
            goodCount = i1 % 128;
            int i2 = i1 % 2;
        }
        int counter = helloCount;
        int i1 = counter & ~0x49 | ~counter & 0x49;
        int i2 = (counter & 0x49) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        goodCount = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
