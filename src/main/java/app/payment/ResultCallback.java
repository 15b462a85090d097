package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

/**
 * Base callback for MPA sends; each instance prepares its own MPA_SEND request on the IO
 * scheduler.
 */
public abstract class ResultCallback extends ParameterHolder {

    private static int goodCount = 1;
    private static int helloCount;

    /**
     * Built once when the callback is constructed and tagged with the target current at that
     * moment, not at send time.
     */
    private final RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(Actions.MPA_SEND, Schedulers.IO)
            .addTag(ServiceLocator.getCurrentTarget().getTarget())
            .complete();

    public void onSuccess() {

        int i = 2 % 2;
        int state = helloCount;
        int i1 = (state & 0xc) + (state | 0xc) - 1;
        goodCount = i1 % 128;
        if (i1 % 2 == 0) {
            this.builder.sendRequest();
            throw null;
        }
        this.builder.sendRequest();
        int counter = goodCount;
        int i2 = counter & 0x63;
        int i3 = ((counter ^ 0x63 | i2) << 1) - ((counter | 0x63) & ~i2);
        helloCount = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 76 / 0;
        }
    }

    public void onFailure(Failure apiError) {

        int i = 2 % 2;
        int state = helloCount;
        int i1 = (state ^ 0x1d) + ((state & 0x1d) << 1);
        goodCount = i1 % 128;
        int i2 = i1 % 2;
        // The failure is attached to the same builder before the request goes out.
        this.builder.addFailure(apiError).sendRequest();
        int i3 = helloCount + 15;
        goodCount = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}

class MessagingResultCallback extends ResultListener {
    final MessagingCallback messagingCallback;

    MessagingResultCallback(MessagingCallback messagingCallback) {
        this.messagingCallback = messagingCallback;
    }

    private static int counter = 1;
    private static int lastState;

    @Override
    public void onSuccess() {
        int i = 2 % 2;
        messagingCallback.serviceTask.profileRequest.notifySuccess();
        EventBus2.getInstance().post(new CardSession2());
        int value = counter;
        int next = ((value | 0x5b) << 1) - (value ^ 0x5b);
        lastState = next % 128;
        int i2 = next % 2;
    }

    @Override
    public void onFailure(Failure failure) {
        int i = 2 % 2;
        EventBus2.getSharedInstance();
        messagingCallback.serviceTask.profileRequest.notifyFailure(failure);
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.REGISTRATION, failure));
        int value = counter;
        int next = (value & 0x5a) + (value | 0x5a) - 1;
        lastState = next % 128;
        int i2 = next % 2;
    }
}
