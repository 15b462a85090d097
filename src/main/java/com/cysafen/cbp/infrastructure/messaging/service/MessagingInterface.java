package com.cysafen.cbp.infrastructure.messaging.service;

import app.payment.RequestInfo;
import app.payment.MessageHandler;
import app.payment.MessagingServiceCallback;
import app.payment.MessagingProvider;

import android.content.Context;

/**
 * Contract for a messaging implementation; callers receive an instance only through
 * MessagingProvider, never by constructing one here.
 */
public abstract class MessagingInterface {

    private static int stateSeed = 1;
    private static int stateIndex;

    public abstract void register(String name, MessageHandler handler);

    public abstract boolean isAvailable(Context context);

    public abstract void reset();

    public abstract void handleRecord(RequestInfo record);

    public abstract String getToken();

    public abstract String getType();

    public abstract String getReceiverClassName();

    public abstract void unregister();

    public abstract void initialize(Context context);

    public abstract void release();

    public abstract void refresh();

    public abstract boolean canHandle(Object message);

    public abstract void handleMessage(Context context, Object message);

    // Hands the message over to the messaging interface once the provider supplies it.
    public static void onMessageReceived(final Context payload, final Object menuCache) {
        int i = 2 % 2;
        // The context and message are captured by the callback, so the message is handed over only
        // when the provider delivers an interface, possibly after this method returns.
        MessagingProvider.obtain(payload, new MessagingServiceCallback() {
            private static int hintSeed = 1;
            private static int hintIndex;

            @Override
            public void onConnected(MessagingInterface messagingInterface) {
                int i1 = 2 % 2;
                int i2 = hintIndex;
                int i3 = i2 & 79;
                int i4 = i3 - ~(i2 ^ 79 | i3) - 1;
                hintSeed = i4 % 128;
                int i5 = i4 % 2;
                // The base callback runs before the message is dispatched, so its handling always
                // precedes handleMessage.
                super.onConnected(messagingInterface);
                messagingInterface.handleMessage(payload, menuCache);
                int i6 = hintIndex;
                int i7 = i6 & 5;
                int i8 = i7 + (i6 ^ 5 | i7);
                hintSeed = i8 % 128;
                int i9 = i8 % 2;
            }
        });
        int i2 = stateSeed;
        int i3 = (i2 ^ 17 | i2 & 17) << 1;
        int i4 = -(~i2 & 17 | i2 & ~17);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
    }
}
