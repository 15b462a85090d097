package app.payment;

import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;
import org.json.JSONObject;

public class CallbackHandler extends BaseCallbackHandler {

    public CallbackHandler() {}

    /**
     * Stores the context in the sessionContext field inherited from the base class; the
     * no-argument constructor leaves that field as the base class set it.
     */
    public CallbackHandler(SessionContext context) {
        sessionContext = context;
    }

    /**
     * Static, so all instances share it; each method recomputes one counter from the other modulo
     * 128, keeping both in 0 to 127.
     */
    private static int flowCounter = 1;
    private static int flowStep = 0;

    @Override
    public void sendEvent(String message, ApduCallback callback) {
        int i = 2 % 2;
        flowStep = (flowCounter + 15) % 128;
        int parity = flowStep % 2;
        // Passes an empty recipient, so events without a target take the same forward path that
        // sendEventTo uses with a named recipient.
        ObfuscatedStrings2.getPrimaryHelper().forward("", message, callback);
        flowStep = (flowCounter + 45) % 128;
        int exitParity = flowStep % 2;
    }

    @Override
    public void sendEventTo(String recipient, String message, ApduCallback callback) {
        int i = 2 % 2;
        flowStep = (flowCounter + 17) % 128;
        if (flowStep % 2 != 0) {
            ObfuscatedStrings2.getPrimaryHelper().forward(recipient, message, callback);
            ((Object) null).hashCode();
            throw null;
        }
        ObfuscatedStrings2.getPrimaryHelper().forward(recipient, message, callback);
        flowCounter = (flowStep + 29) % 128;
        int exitParity = flowCounter % 2;
    }

    @Override
    public void sendJson(JSONObject json, String key) {
        int i = 2 % 2;
        flowCounter = (flowStep + 25) % 128;
        int parity = flowCounter % 2;
        ((EventHandler) ObfuscatedStrings2.resolve(new Object[0], -1771100010, 1771100010, (int) System.currentTimeMillis())).applyTransactionUpdate(json, key);
        flowCounter = (flowStep + 117) % 128;
        int exitParity = flowCounter % 2;
    }

    @Override
    public UssdRequestBase getUssdRequest() {
        int i = 2 % 2;
        flowStep = (flowCounter + 115) % 128;
        int parity = flowStep % 2;
        // The RequestHandler is returned as the UssdRequestBase result, so it must be a subtype of
        // that class.
        RequestHandler requestHandler = ObfuscatedStrings2.getRequestHandler();
        flowStep = (flowCounter + 25) % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
        return requestHandler;
    }

    @Override
    public void sendPayload(byte[] data, SchemeDescriptor schemeDescriptor) {
        int i = 2 % 2;
        flowCounter = (flowStep + 83) % 128;
        if (flowCounter % 2 != 0) {
            // args[0] holds the handler and args[1] the raw bytes, and the handler's identity hash
            // is passed as the last int.
            Object[] args = new Object[2];
            EventReporter reporter = (EventReporter) (args[0] = ObfuscatedStrings2.getHandler());
            args[1] = data;
            EventReporter.dispatch(args, -1540785482, 1540785483, System.identityHashCode(reporter));
            return;
        }
        Object[] args = new Object[2];
        EventReporter reporter = (EventReporter) (args[0] = ObfuscatedStrings2.getHandler());
        args[1] = data;
        EventReporter.dispatch(args, -1540785482, 1540785483, System.identityHashCode(reporter));
        ((Object) null).hashCode();
        throw null;
    }
}
