/*
 * Applies a cardholder verification method to a basket and reports failures. If the basket
 * profile's CVM config already has a non-empty token, applyCvm records a session of type NONE and
 * succeeds. Otherwise it builds a new session, marks it not ready and busy, and stores the data as
 * a signature for FINGERPRINT or as plain data for other types. verify wraps applyCvm and turns
 * ItemNotFoundException into bus events and an analytics error. runVerification hands a dispatcher
 * update to a background thread.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;

public class CvmVerificationTask extends CvmTaskBase {
    private static int callCounter;
    private static int callCounterMirror = 1;

    protected boolean verify(Basket basket, CvmType type, byte[] data, ApiPaths paths) {
        int i = 2 % 2;
        int counter = callCounter + 93;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        // The id is read before applyCvm so the failure events below can carry it.
        String id = basket.getId();
        boolean applied;
        try {
            applied = applyCvm(basket, type, data, paths);
        } catch (ItemNotFoundException e) {
            // The hint goes to the basket's own bus, created if missing. The failure event goes to
            // the global bus.
            EventBus2.getOrCreate(id).post(new HintConfig(id, false, ConnectMode.DEFAULT));
            EventBus2.getInstance().post(new BusEvent3(paths, Failure.ITEM_NOT_FOUND, new Object[]{id}));
            // The analytics error records the failure, the basket id and the CVM type name.
            RequestFactory.createRequestBuilder(AnalyticsEvent.CVM_VERIFICATION, AnalyticsKey.ERROR).addFailure(Failure.ITEM_NOT_FOUND).withId(id).withParam(Key2.CVM_TYPE, type.name()).send();
            return false;
        }
        int counter2 = callCounterMirror + 9;
        callCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 96 / 0;
        }
        return applied;
    }

    protected boolean applyCvm(Basket basket, CvmType type, byte[] data, ApiPaths paths) throws ItemNotFoundException {
        int i = 2 % 2;
        String id = basket.getId();
        CvmResult2 cvm = new CvmResult2();
        // Neither applyCvm nor verify catches a NullPointerException, so one returned by any
        // getter in this chain propagates to the caller.
        cvm.setId(basket.getDetails().getProfile().getSettings().getCvmConfig().getId());
        cvm.setToken(basket.getDetails().getProfile().getSettings().getCvmConfig().getToken());
        // A null token and an empty token both fall through to the full setup below.
        if (cvm.getToken() != null) {
            int counter = callCounterMirror + 49;
            callCounter = counter % 128;
            int parity = counter % 2;
            // An existing token means no further cardholder verification is required.
            if (!cvm.getToken().isEmpty()) {
                cvm.setCvmType(CvmType.NONE);
                CvmSession.setSession(cvm);
                int counter2 = callCounter + 113;
                callCounterMirror = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int trap = 12 / 0;
                }
                return true;
            }
        }
        try {
            // The new session replaces the current one before storing begins.
            CvmSession.setSession(CryptoUtils2.getConfigModel().buildSession(type, basket.getId(), true));
            CvmSession.setReady(false);
            CvmSession.setBusy(true);
            if (type.equals(CvmType.FINGERPRINT)) {
                storeSignature(data);
            } else {
                storeData(data);
            }
        } catch (CacheException | SecurityException e) {
            EventBus2.getInstance().post(new BusEvent3(paths, Failure.CVM_SETUP_FAILED, new Object[]{id}));
            EventBus2.getInstance().post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(4)}, -189852016, 189852024, 4));
            return false;
        }
        int counter = callCounter + 55;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        return true;
    }

    /**
     * Always runs without force.
     */
    protected void refresh(String id) {
        int i = 2 % 2;
        int counter = callCounter + 121;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        runVerification(id, false);
        int counter2 = callCounterMirror + 43;
        callCounter = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Returns at once. The update runs later on a ThreadHelper thread that captures id and force.
     */
    protected void runVerification(String id, boolean force) {
        int i = 2 % 2;
        ThreadHelper.executeAsync(new Runnable() {
            private static int callCounter = 1;
            private static int callCounterMirror;

            @Override
            public void run() {
                int i = 2 % 2;
                int counter = callCounter + 95;
                callCounterMirror = counter % 128;
                if (counter % 2 != 0) {
                    EventDispatcher dispatcher = EventBus2.getOrCreate(id);
                    // The session is looked up by the dispatcher's own bus id, not by the id
                    // argument.
                    dispatcher.update(CryptoUtils2.getSessionModel().lookup(dispatcher.getBusId()), force);
                    throw null;
                }
                EventDispatcher dispatcher = EventBus2.getOrCreate(id);
                dispatcher.update(CryptoUtils2.getSessionModel().lookup(dispatcher.getBusId()), force);
                int counter2 = callCounterMirror + 11;
                callCounter = counter2 % 128;
                int parity = counter2 % 2;
            }
        });
        int counter = callCounterMirror + 59;
        callCounter = counter % 128;
        int parity = counter % 2;
    }
}
