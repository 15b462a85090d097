/*
 * Sends wallet analytics events through one request builder per instance. The builder is made from
 * the WALLET_EVENT event and DEFAULT key and tagged with the account id. postPayload attaches a
 * JSON payload and a wallet reference before sending, and reportFailure attaches a failure before
 * sending.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class WalletEventReporter extends BaseFeature {
    // Obfuscation state counters
    private static int lastState;
    private static int guardState = 1;
    /**
     * Built once when the instance is created, so the account id is the one ServiceLocator holds
     * at that moment.
     */
    private final RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(AnalyticsEvent.WALLET_EVENT, AnalyticsKey.DEFAULT).withAccountId(ServiceLocator.getInstance().getAccountId()).toBuilder();

    public void postPayload(JSONObject params, String walletRef) {
        int i = 2 % 2;
        int counter = WalletEventReporter.guardState;
        int next = ((counter | 0x65) << 1) - (counter ^ 0x65);
        lastState = next % 128;
        if (next % 2 != 0) {
            this.builder.addValue(Key2.PAYLOAD, params).setNumber(walletRef).sendRequest();
            throw null;
        }
        // The payload goes under Key2.PAYLOAD and the wallet reference is set as the request
        // number before the request is sent.
        this.builder.addValue(Key2.PAYLOAD, params).setNumber(walletRef).sendRequest();
    }

    public void reportFailure(Failure failure) {
        int i = 2 % 2;
        int counter = WalletEventReporter.guardState;
        int next = ((counter | 0x6b) << 1) - ~-(~counter & 0x6b | counter & ~0x6b) - 1;
        WalletEventReporter.lastState = next % 128;
        if (next % 2 != 0) {
            this.builder.addFailure(failure).sendRequest();
            int trap = 93 / 0;
        } else {
            // The failure is added to the same builder and sent straight away.
            this.builder.addFailure(failure).sendRequest();
        }
        int current = WalletEventReporter.lastState;
        int x = current ^ 0x13;
        int y = (current & 0x13) << 1;
        int sum = ((x | y) << 1) - (y ^ x);
        WalletEventReporter.guardState = sum % 128;
        int parity = sum % 2;
    }
}
