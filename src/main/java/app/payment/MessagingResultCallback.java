package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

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
