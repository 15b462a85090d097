/*
 * Verifies and stores a CVM for a session, then reports any failure. verifyCvm registers an
 * asynchronous session listener and then stores the CVM bytes, as a signature for fingerprints and
 * as data otherwise. Each caught exception becomes a failure code that is posted on the shared bus
 * and sent as a VERIFY_CVM error request, and the method then returns false. syncCard passes false
 * to syncInBackground, which hands the dispatch to the main thread and returns at once.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ResultListener;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.FingerprintSupport;

public class CvmVerifier3 extends CvmTaskBase {

    // Branch counters updated along the way; they do not affect the results.
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * Verifies the CVM of the given type and stores it.
     *
     * @return true on success, false when a failure has been reported
     */
    @Override
    protected boolean verifyCvm(SessionContext context, CvmType type, CvmPolicy policy, byte[] cvm, ResultListener handler) {
        flowState = (flowCounter + 115) % 128;
        // Read before the try so that every catch block can put the session id into its failure
        // events.
        String sessionId = context.getSessionId();
        try {
            // The listener is set before anything is stored, so if session creation throws one of
            // the caught exceptions, no CVM data is written.
            SessionHolder.setListener(ReflectionHelper.getWalletSettings().createSessionAsync(type, policy, context));
            if (type.equals(CvmType.FINGERPRINT)) {
                // Preparation runs only when fingerprint support is available, but the signature
                // is stored either way.
                if (FingerprintSupport.isAvailable()) {
                    flowState = (flowCounter + 17) % 128;
                    // resolves the fingerprint handler
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).prepare();
                }
                storeSignature(cvm);
                return true;
            }
            storeData(cvm);
            flowState = (flowCounter + 89) % 128;
            return true;
        } catch (ItemNotFoundException e) {
            // Only the item-not-found case also posts a failed CvmResultEvent to the session's own
            // dispatcher, before the general failure events.
            EventBus2.getOrCreate(sessionId).post(new CvmResultEvent(sessionId, false, CvmResult.FAILED));
            // Example: a StoreException during a FINGERPRINT verify posts STORE_ERROR with the
            // session id to the handler, then sends an error request with that code and TYPE
            // "FINGERPRINT".
            EventBus2.getInstance().post(new BusEvent3(handler, Failure.ITEM_NOT_FOUND, new Object[]{sessionId}));
            RequestFactory.create(Actions.VERIFY_CVM, Schedulers2.ERROR).withCode(Failure.ITEM_NOT_FOUND)
                .withSession(sessionId).withParam(EventParam.TYPE, type.name()).send();
            return false;
        } catch (StoreException e) {
            EventBus2.getInstance().post(new BusEvent3(handler, Failure.STORE_ERROR, new Object[]{sessionId}));
            RequestFactory.create(Actions.VERIFY_CVM, Schedulers2.ERROR).withCode(Failure.STORE_ERROR)
                .withSession(sessionId).withParam(EventParam.TYPE, type.name()).send();
            return false;
        } catch (CacheException | SecurityException e) {
            EventBus2.getInstance().post(new BusEvent3(handler, Failure.SECURITY_ERROR, new Object[]{sessionId}));
            RequestFactory.create(Actions.VERIFY_CVM, Schedulers2.ERROR).withCode(Failure.SECURITY_ERROR)
                .withSession(sessionId).withParam(EventParam.TYPE, type.name()).send();
            return false;
        }
    }

    /**
     * Starts the card synchronization without the EMV profile flag.
     *
     * @param sessionId session identifier
     */
    protected void syncCard(String sessionId) {
        flowCounter = (flowState + 81) % 128;
        syncInBackground(sessionId, false);
        flowState = (flowCounter + 29) % 128;
    }

    /**
     * Start card synchronization
     *
     * @param sessionId  session identifier
     * @param emvProfile flag passed on to the dispatcher
     */
    protected void syncInBackground(final String sessionId, final boolean emvProfile) {
        // The dispatch is queued on the main thread, so callers cannot assume the sync has started
        // when this method returns.
        ThreadHelper.runOnMainThread(new Runnable() {
            private static int runCounter;
            private static int runState = 1;

            @Override
            public void run() {
                runState = (runCounter + 71) % 128;
                EventDispatcher dispatcher = EventBus2.getOrCreate(sessionId);
                // The dispatcher's bus id selects the device profile, which is dispatched together
                // with the flag.
                dispatcher.dispatchSync(ReflectionHelper.getCardSession().getDeviceProfile(dispatcher.getBusId()), emvProfile);
                int next = runCounter + 89;
                runState = next % 128;
                if (next % 2 == 0) {
                    int crash = 66 / 0;
                }
            }
        });
        int next = flowCounter + 49;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
