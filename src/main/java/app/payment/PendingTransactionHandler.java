/*
 * Routes pending online payment transactions to the card they belong to. Incoming transactions and
 * authorization requests go through the same gates: a valid external user id, an environment
 * check, a ResultChain of validations and a card lookup. A request that passes is saved through
 * SessionService and posted on the EventBus2 channel named by the card's alias. A request that
 * fails at any gate is posted as a FailureEvent on the default bus and reported back through the
 * request's fail method. Authorization requests also start fingerprint or cipher-provider
 * authentication, whose listener later posts the unlocked Cipher to the card's channel.
 */
package app.payment;

import android.os.Build;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.broadcast.model.Information;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

import java.security.InvalidKeyException;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Each public entry point receives a request or event object and reports its outcome by calling
 * fail or complete on it or by posting events; only getPendingTransactions returns a value.
 */
public class PendingTransactionHandler extends BaseCardHandler {

    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void handleIncomingTransaction(IncomingTransactionEvent event) {
        // The guard runs before any field of the event is read, so no transaction data is touched
        // until it has passed.
        ServiceLocator.getSdkGuard().checkInitialized();
        final OnlinePendingTransaction transaction = event.getTransaction();
        byte[] payload = event.getPayload();
        final String externalUserId = transaction.getExternalUserId();

        // An invalid user id stops handling here: the failure is broadcast and also returned
        // through the event, and no card lookup or save happens.
        if (!isExternalUserIdValid(externalUserId)) {
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.PENDING_TRANSACTION, Failure.USER_NOT_FOUND));
            event.fail(Failure.USER_NOT_FOUND);
            return;
        }

        // When ContextUtils reports the application context as available, handling stops with
        // ENVIRONMENT_CHECK_FAILED before any validation step is appended.
        if (ContextUtils.isAvailable(AppContext.getAppContext())) {
            EventBus2.getInstance().post(new CardItemsHolder());
            event.fail(Failure.ENVIRONMENT_CHECK_FAILED);
            return;
        }

        // A fresh ResultChain is taken from ServiceLocator for each call; isSuccess and getFailure
        // are read only after every step has been appended.
        ResultChain validation = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                (int) System.currentTimeMillis());
        // Only the transaction check and the shared ResultHelper are appended on this path; the
        // device, biometric and card-state checks used in processRequest are not part of it.
        validation.andThen((TransactionCheck) TransactionCheck.dispatch(new Object[]{transaction}, 2120587954, -2120587954,
                (int) System.currentTimeMillis()))
                .andThen(ResultHelper.getSharedInstance());

        if (!validation.isSuccess()) {
            EventBus2.getInstance().post(new FailureEvent(
                    ApiPaths.PENDING_TRANSACTION, (Failure) validation.getFailure()));
            event.fail((Failure) validation.getFailure());
            return;
        }

        // The card goes into a one-element array so ByteUtils.anyNull can test it; if no card
        // matches this user, the else branch runs.
        Object[] cardArgs = new Object[1];
        final Card2 card = findCard(externalUserId);
        cardArgs[0] = card;

        // With a card found, the transaction is saved through SessionService before the event is
        // forwarded to the card's own channel.
        if (!ByteUtils.anyNull(cardArgs)) {
            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                    (int) System.currentTimeMillis())).savePendingTransaction(transaction);
            // hand the transaction over to the channel of the matching card
            EventBus2.getOrCreate(card.getAlias()).post(new IncomingTransactionEvent(payload, transaction, card));
            event.complete();
        } else {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).loginInvalidated();
            // A valid user id with no card invalidates the login before USER_NOT_FOUND is
            // reported, whereas the earlier id check leaves the login untouched.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.PENDING_TRANSACTION, Failure.USER_NOT_FOUND));
            event.fail(Failure.USER_NOT_FOUND);
        }
    }

    /**
     * Commit requests carry biometric info, so they take the fingerprint path of processRequest.
     */
    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void processCommit(CommitRequest commitRequest) {
        processRequest(commitRequest, true);
    }

    /**
     * Pending transaction holders take the non-fingerprint path, where the transaction is read
     * from the holder and no biometric info exists.
     */
    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void processPendingTransaction(PendingTransactionHolder pendingTransaction) {
        processRequest(pendingTransaction, false);
    }

    /**
     * hasFingerprint also selects the request type: true requires a CommitRequest and false a
     * PendingTransactionHolder, and the casts below fail with ClassCastException for the other
     * type.
     */
    private void processRequest(AuthRequest authRequest, boolean hasFingerprint) {
        ServiceLocator.getSdkGuard().checkInitialized();
        final OnlinePendingTransaction transaction;
        BiometricInfo biometricInfo;

        if (hasFingerprint) {
            transaction = ((CommitRequest) authRequest).getTransaction();
            biometricInfo = ((CommitRequest) authRequest).getBiometricInfo();

            // Null biometric info, or info that fails checkSanity, is rejected before the user
            // lookup; the analytics request records the fingerprint flag, which is always true in
            // this branch.
            if (biometricInfo == null || !biometricInfo.checkSanity()) {
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.ONLINE_PAYMENT_VALIDATION, Failure.INVALID_BIOMETRIC_INFO));
                RequestFactory.createRequestBuilder(AnalyticsEvent.ONLINE_PAYMENT_VALIDATION, AnalyticsKey.OUTGOING)
                        .addFailure(Failure.INVALID_BIOMETRIC_INFO)
                        .addValue(EventParam.FINGERPRINT, hasFingerprint)
                        .sendRequest();
                return;
            }
        } else {
            Object[] holderArgs = new Object[1];
            // The holder is stored into the argument array while the identityHashCode argument is
            // evaluated, so the array is filled before dispatch runs and the transaction comes
            // from that holder.
            transaction = (OnlinePendingTransaction) PendingTransactionHolder.dispatch(holderArgs, 1091468306, -1091468305,
                    System.identityHashCode(holderArgs[0] = (PendingTransactionHolder) authRequest));
            // With no biometric info, startAuthentication uses the cipher provider instead of the
            // fingerprint authenticator.
            biometricInfo = null;
        }

        final String externalUserId = transaction.getExternalUserId();

        if (!isExternalUserIdValid(externalUserId)) {
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.ONLINE_PAYMENT_VALIDATION, Failure.USER_NOT_FOUND));
            authRequest.fail(Failure.USER_NOT_FOUND);
            return;
        }

        // On this path the environment check goes through EnvironmentCheck with the application
        // context; a true result stops the request.
        if ((Boolean) EnvironmentCheck.dispatch(new Object[]{AppContext.getAppContext()}, -1051214571, 1051214571,
                (int) System.currentTimeMillis())) {
            EventBus2.getInstance().post(new CardItemsHolder());
            authRequest.fail(Failure.ENVIRONMENT_CHECK_FAILED);
            return;
        }

        Object[] cardArgs = new Object[1];
        final Card2 card = findCard(externalUserId);
        cardArgs[0] = card;

        // Unlike handleIncomingTransaction, the card is looked up before validation here, because
        // the card-state check needs the card's display name.
        if (!ByteUtils.anyNull(cardArgs)) {
            // Steps run in this order: authentication check, card state, transaction, then the
            // shared ResultHelper. For example, a CommitRequest appends BiometricCheck first and a
            // holder appends DeviceCheck.
            ResultChain validation = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                    (int) System.currentTimeMillis());
            Object[] checkArgs = new Object[0];
            int time = (int) System.currentTimeMillis();
            // the first check depends on how the user is authenticated
            validation.andThen(hasFingerprint ? (BiometricCheck) BiometricCheck.dispatch(checkArgs, 1266219867, -1266219867, time)
                            : (DeviceCheck) DeviceCheck.dispatch(checkArgs, 1965725836, -1965725836, time))
                    .andThen((CardStateCheck) CardStateCheck.dispatch(new Object[]{card.getDisplayName()}, -1742339298, 1742339298,
                            (int) System.currentTimeMillis()))
                    .andThen((TransactionCheck) TransactionCheck.dispatch(new Object[]{transaction}, 2120587954, -2120587954,
                            (int) System.currentTimeMillis()))
                    .andThen(ResultHelper.getSharedInstance());

            if (!validation.isSuccess()) {
                EventBus2.getInstance().post(new FailureEvent(
                        ApiPaths.ONLINE_PAYMENT_VALIDATION, (Failure) validation.getFailure()));
                authRequest.fail((Failure) validation.getFailure());
                return;
            }

            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                    (int) System.currentTimeMillis())).savePendingTransaction(transaction);

            // complete is called as soon as startAuthentication returns, whether or not the
            // listener later reports a cipher or an error.
            startAuthentication(card, transaction, hasFingerprint, biometricInfo);

            authRequest.complete();
        } else {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).loginInvalidated();
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.PENDING_TRANSACTION, Failure.USER_NOT_FOUND));
            authRequest.fail(Failure.USER_NOT_FOUND);
        }
    }

    /**
     * Builds a listener that forwards a successful Cipher to the card's channel, then requests a
     * cipher for the ONLINE_PAYMENT record from the fingerprint authenticator (given the biometric
     * info) or from the cipher provider.
     */
    private void startAuthentication(final Card2 card, final OnlinePendingTransaction transaction,
                                     boolean hasFingerprint, BiometricInfo biometricInfo) {
        // The alias is read once and captured for both listener callbacks and both catch blocks.
        final String alias = card.getAlias();

        // receives the unlocked cipher, or the failure, once the user is authenticated
        Listener listener = new Listener() {
            @Override
            public void onCipher(Cipher cipher) {
                // The posted holder bundles the cipher with the transaction and the card, and goes
                // only to the channel named by this card's alias.
                EventBus2.getOrCreate(alias).post(
                        new PendingTransactionHolder(transaction, card, cipher));
            }

            @Override
            public void onError(Failure failure) {
                // Errors go to the default bus, not the card's channel, with the alias passed as
                // the extra argument.
                EventBus2.getInstance()
                        .post(new FailureEvent(ApiPaths.ONLINE_PAYMENT_VALIDATION, failure, new Object[]{alias}));
            }
        };

        try {
            if (hasFingerprint) {
                ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958, (int) System.currentTimeMillis()))
                        .authenticate(CardHolderRecord.ONLINE_PAYMENT,
                                listener, true, biometricInfo);
            } else {
                ServiceLocator.getCipherProvider()
                        .createFor(CardHolderRecord.ONLINE_PAYMENT, listener, true);
            }
        } catch (AuthenticationSetupException setupException) {
            // Setup failures are thrown by the authenticate or createFor call itself rather than
            // delivered through the listener, and are reported as AUTHENTICATION_SETUP_FAILED.
            EventBus2.getInstance()
                    .post(new FailureEvent(ApiPaths.ONLINE_PAYMENT_VALIDATION,
                            Failure.AUTHENTICATION_SETUP_FAILED, new Object[]{alias}));
        } catch (InvalidKeyException e) {
            // Key problems are handed to notifyKey with the same path and alias used for the other
            // failures.
            notifyKey(ApiPaths.ONLINE_PAYMENT_VALIDATION, alias);
        }
    }

    /**
     * Validates through the shared ResultHelper and a FailureReport built from the result id. On
     * success it sends a TRANSACTION_REQUEST analytics event and registers a StatusListener under
     * that id. The listener's callbacks send result analytics and post a TRANSACTION_REQUEST
     * event, which carries a failure only from onFailure.
     */
    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void handleInformation(AuthResult information) {
        Object[] reportArgs = new Object[1];
        final String id = information.getId();
        reportArgs[0] = id;
        ResultChain validation = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                (int) System.currentTimeMillis());
        validation.andThen(ResultHelper.getSharedInstance())
                .andThen((FailureReport) FailureReport.dispatch(reportArgs, -390603275, 390603275,
                        (int) System.currentTimeMillis()));

        if (validation.isSuccess()) {
            RequestFactory.createRequestBuilder(AnalyticsEvent.TRANSACTION_REQUEST, AnalyticsKey.OUTGOING)
                    .addValue(EventParam.TRANSACTION_ID, id)
                    .sendRequest();
            // The listener is keyed by the same id that the outgoing analytics event carries, so
            // the later result analytics use a matching TRANSACTION_ID.
            ServiceLocator.getConfigHolder().addListener(id, new StatusListener() {
                @Override
                public void onSuccess() {
                    RequestFactory.createRequestBuilder(
                            AnalyticsEvent.TRANSACTION_REQUEST_RESULT, AnalyticsKey.INCOMING)
                            .addValue(EventParam.TRANSACTION_ID, id).sendRequest();
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.TRANSACTION_REQUEST));
                }

                @Override
                public void onFailure(Failure failure) {
                    RequestFactory.createRequestBuilder(
                            AnalyticsEvent.TRANSACTION_REQUEST_RESULT, AnalyticsKey.INCOMING)
                            .addFailure(failure)
                            .addValue(EventParam.TRANSACTION_ID, id)
                            .sendRequest();
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.TRANSACTION_REQUEST, failure));
                }
            });
        } else {
            // On validation failure no listener is registered; the failure is posted and sent as
            // outgoing analytics instead.
            EventBus2.getInstance()
                    .post(new FailureEvent(
                            ApiPaths.TRANSACTION_REQUEST, (Failure) validation.getFailure()));
            RequestFactory.createRequestBuilder(
                    AnalyticsEvent.TRANSACTION_REQUEST, AnalyticsKey.OUTGOING)
                    .addFailure((Failure) validation.getFailure())
                    .addValue(EventParam.TRANSACTION_ID, id)
                    .sendRequest();
        }
    }

    /**
     * Takes card info from the FIRST param and cvm from the SECOND, casting both to String, and
     * submits them with the current session token and the holder's info; a RequestException ends
     * the call without any event.
     */
    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void submitRequest(ValueHolder valueHolder) {
        final String cardInfo = (String) valueHolder.getParams().get(ParamKey.FIRST);
        final String cvm = (String) valueHolder.getParams().get(ParamKey.SECOND);

        try {
            ServiceLocator.getConfigHolder().submit(
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).getSessionToken(), cardInfo, cvm, valueHolder.getInfo());
        } catch (RequestException ignored) {
            // ignored
        }
    }

    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void dismissPending(ValueProvider valueProvider) {
        // Restores by the provider's id without any validation step, unlike resumePending.
        ServiceLocator.getConfigHolder().restore(valueProvider.getId());
    }

    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void resumePending(ResumeRequest resumeRequest) {
        // Only the shared ResultHelper step gates the restore; on failure a
        // PENDING_TRANSACTION_RESUME failure is posted and nothing is restored.
        ResultChain validation = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                (int) System.currentTimeMillis());
        validation.andThen(ResultHelper.getSharedInstance());
        if (validation.isSuccess()) {
            ServiceLocator.getConfigHolder().restore(resumeRequest.getTransaction());
        } else {
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.PENDING_TRANSACTION_RESUME,
                    (Failure) validation.getFailure()));
        }
    }

    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void cancelPending(CancelRequest cancelRequest) {
        // Discards by transaction id with no validation and no event.
        ServiceLocator.getConfigHolder().discard(cancelRequest.getTransactionId());
    }

    @ApiLevel(value = Build.VERSION_CODES.FROYO)
    public void showConfirmation(InformationEvent informationEvent) {
        // The transaction id comes from the SECOND param, the same key submitRequest reads cvm
        // from.
        String transaction = (String) informationEvent.getParams().get(ParamKey.SECOND);

        Information status = Information.fromValue(informationEvent.getCode());

        // For any status other than WRONG_PIN, all session state is cleared and the pending entry
        // is removed; a wrong PIN leaves both in place.
        if (status != Information.WRONG_PIN) {
            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                    (int) System.currentTimeMillis())).clearAll();
            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                    (int) System.currentTimeMillis())).removePendingById(transaction);
        }

        // The presenter is shown the status in every case, after any clearing above.
        ServiceLocator.getInformationPresenter().showInformation(status, transaction);
    }

    @ApiLevel(value = {Build.VERSION_CODES.FROYO, Build.VERSION_CODES.HONEYCOMB_MR1})
    public List<OnlinePendingTransaction> getPendingTransactions(PendingTransactionsQuery getPendingTransactions) {
        // Reads from the SessionService obtained the same way as in the save and remove calls
        // above.
        return ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                (int) System.currentTimeMillis())).getPendingTransactions();
    }
}
