/*
 * Builds and sends a remote request that carries device and account state, the vault's session
 * token, and one scheme entry for each card reference stored in the vault. sendRequest gathers
 * these parts and serializes them through RemoteConfig. It then passes the JSON and the caller's
 * callback to a handler from RemoteCallHandler, which is where results are delivered. A local
 * build failure is reported to the callback as INTERNAL_ERROR instead of being thrown.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryLoader {

    private static HistoryLoader instance;

    public static HistoryLoader getInstance() {
        if (instance == null) {
            instance = new HistoryLoader();
        }
        return instance;
    }

    private HistoryLoader() {

    }

    public void sendRequest(RequestInfo requestInfo, ResultCallback4 paymentAuthenticatorCallback) {
        try {
            DeviceInfo deviceInfoHolder = ServiceLocator.getCacheHolder();
            // The account state is ENABLED or DISABLED according to the device holder's flag.
            AccountState accountState = new AccountState(deviceInfoHolder.getDeviceInfo(), deviceInfoHolder.getSystemInfo(), deviceInfoHolder.isEnabled() ? GammaModel.ENABLED : GammaModel.DISABLED);
            String sessionToken = ServiceLocator.getVaultHolder().getSessionToken();

            List<CardSchemeEntry> items = new ArrayList<>();
            addItems(items);

            JSONObject jsonRequest = new RemoteConfig(requestInfo.getPrimary(), requestInfo.getSecondary(), sessionToken, accountState, deviceInfoHolder.getSessionInfo(), deviceInfoHolder.getPackageInfo(), items).toJson();
            RemoteCallHandler.getInstance().createHandler().startRequest(sessionToken, requestInfo, paymentAuthenticatorCallback, jsonRequest);
        } catch (LocalizedMessage | JSONException securityException) {
            paymentAuthenticatorCallback.onFailure(Failure.INTERNAL_ERROR);
        }
    }

    /**
     * A null or empty reference list adds nothing. A load exception leaves the list with whatever
     * was added before it.
     */
    private void addItems(List<CardSchemeEntry> items) {
        List<String> cardReferences = null;
        try {
            cardReferences = ServiceLocator.getVaultHolder().loadList();
            if (cardReferences != null && !cardReferences.isEmpty()) {
                for (String reference : cardReferences) {
                    items.add(buildItem(reference));
                }
            }
        } catch (SnappydbException | MessageBuilder e) {

        }
    }

    /**
     * A card that cannot be found or tokenized still gets an entry, with CardScheme.NONE, so one
     * bad reference does not drop the others.
     */
    private CardSchemeEntry buildItem(String cardReference) {
        try {
            CardRecord2 cardRecord = ServiceLocator.getPolicyFactory().findCard(cardReference);
            PaymentTokenInfo tokenInfo = TokenManager.getInstance().getTokenFor(cardRecord);
            return tokenInfo.resolve();
        } catch (WalletException | TokenException ex) {
            return new CardSchemeEntry(cardReference, CardScheme.NONE);
        }
    }
}
