/*
 * Carries one registration call, keeping the RegistrationHandler and ProfileRequest that started
 * it. execute first runs the parent PaymentCallback2 step. It then asks ServiceLocator for
 * messaging with a MessagingCallback bound to this task, and that callback reads profileRequest
 * from here.
 */
package app.payment;

import android.os.RemoteException;

import com.cysafen.cbp.generic.common.model.ApiPaths;

class ServiceTask extends PaymentCallback2 {
    final RegistrationHandler registrationHandler;
    final ProfileRequest profileRequest;

    ServiceTask(RegistrationHandler registrationHandler, ApiPaths apiPaths, ProfileRequest profileRequest) {
        super(apiPaths);
        this.registrationHandler = registrationHandler;
        this.profileRequest = profileRequest;
    }

    private static int stateCounter = 1;
    private static int lastState;
    @Override
    public void execute() throws RemoteException {
        int guard = 2 % 2;
        super.execute();
        ServiceLocator.withMessaging(new MessagingCallback(this));
        int state = stateCounter;
        // (state & 4) + (state | 4) - 1 equals stateCounter + 3, so it is 4 for the starting value
        // of 1.
        int next = (state & 4) + (state | 4) - 1;
        lastState = next % 128;
        if (next % 2 != 0) {
            int tmp = 51 / 0;
        }
    }
}
