package app.payment;

import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;

class MessagingCallback extends MessagingServiceCallback {
    final ServiceTask serviceTask;

    MessagingCallback(ServiceTask serviceTask) {
        this.serviceTask = serviceTask;
    }

    private static int counter = 1;
    private static int lastState;

    @Override
    public void onConnected(MessagingInterface messagingInterface) {
        int i = 2 % 2;
        messagingInterface.sendMessage(serviceTask.profileRequest.getPayload(), new MessagingResultCallback(this));
        int value = counter;
        int next = (value & 0x6c) + (value | 0x6c) - 1;
        lastState = next % 128;
        int i2 = next % 2;
    }
}
