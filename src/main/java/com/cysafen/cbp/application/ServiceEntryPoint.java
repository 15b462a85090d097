/*
 * Bound Android service whose binder hands out CbpServiceInterface objects. CbpServiceInterface
 * implements IServiceEntryPoint by forwarding each call, with its arguments unchanged, to a static
 * helper in app.payment or to the OpenTracing tracer; it returns the helper's value, or leaves the
 * callback for the helper to answer. onBind returns a single LocalBinder kept in a field, while
 * getService and the deprecated createBinder build a new interface object on every call. onUnbind
 * releases the ServiceLocator service cache before the superclass handles the unbind.
 */
package com.cysafen.cbp.application;

import app.payment.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Class part of our host application used for CBP service.
 */
public class ServiceEntryPoint extends Endpoints {

  /**
   * Both counters are static and shared by all service instances: onBind writes both, onUnbind
   * writes only stateA, and createBinder writes only stateB.
   */
  private static int stateA = 1;
  private static int stateB = 0;
    /**
     * Created together with the service and returned from every onBind, so all clients of one
     * instance share this binder.
     */
    private final IBinder binder2 = new LocalBinder();

    /**
     * Binder handing out a new service interface.
     */
    public class LocalBinder extends Binder {

        private static int stateC = 1;
        private static int stateD = 0;

        public CbpServiceInterface getService() {
            int zero = 2 % 2;
            // Each call returns a new object; CbpServiceInterface declares no fields, so the
            // objects differ only in identity.
            final CbpServiceInterface service = new CbpServiceInterface();

            int state = LocalBinder.stateC;
            int common = state & 45;
            // common - ~x - 1 equals common + x, and (state & 45) + (state | 45) is state + 45, so
            // stateD = (stateC + 45) % 128, which is 46 when stateC is 1.
            int next = common - ~(state ^ 45 | common) - 1;
            stateD = next % 128;
            int parity = next % 2;

            return service;
        }
    }

    /**
     * Returns the [LocalBinder] instance.
     *
     * @return Binder implementation as IBinder.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        int zero = 2 % 2;

        int state = stateB;
        int common = state & 45;
        int either = state ^ 45 | common;
        // Both steps reduce to plain sums: stateA = (stateB + 45) % 128, then stateB = (stateA +
        // 125) % 128. From stateB 0 that gives stateA 45 and stateB 170 % 128 = 42.
        int sum = (common ^ either) + ((either & common) << 1);
        int next = sum % 128;
        stateA = next;
        int parity = sum % 2;

        IBinder binder = binder2;
        int common2 = next & 125;
        int sum2 = ((next | 125) & ~common2) + (common2 << 1);
        stateB = sum2 % 128;
        int parity2 = sum2 % 2;

        return binder;
    }
  
    @Override
    public boolean onUnbind(final Intent intent) {
        int zero = 2 % 2;

        int state = stateB;
        int common = state & 5;
        int sum = ((state | 5) & ~common) + (common << 1);
        stateA = sum % 128;
        int parity = sum % 2;

        // The cache is released before super.onUnbind. That call's boolean is returned unchanged,
        // and on Android a true value asks for onRebind on the next bind.
        ServiceLocator.getServiceCache().release();
        boolean unbound = super.onUnbind(intent);

        int state2 = stateB;
        // 2·(a | b) − (a ^ b) is a + b, so this sets stateA = (stateB + 81) % 128.
        int sum2 = ((state2 | 82) << 1) - (state2 ^ 82) - 1;
        stateA = sum2 % 128;
        int parity2 = sum2 % 2;

        return unbound;
    }

    @Override
    @Deprecated
    public IInterface createBinder() {
        int zero = 2 % 2;

        // Like getService, this builds a new interface object on each call instead of using
        // binder2.
        final CbpServiceInterface service2 = new CbpServiceInterface();
        // stateB becomes (stateA + 27) % 128, for example 28 when stateA is 1.
        int next = stateA + 27;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return service2;
    }

    /**
     * Service callback on create, only delegates to the superclass.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}

/**
 * The SDK's side of {@link IServiceEntryPoint}, handed out by {@link ServiceEntryPoint.LocalBinder#getService()}.
 * The app and the SDK share one process, so this is a plain local binder: each call is handed to the SDK class that
 * does its work, which answers through the given callback or returns the value.
 * It waits in this file, left out with it, until ServiceEntryPoint compiles; it then moves to its own public file.
 */
class CbpServiceInterface extends Binder implements IServiceEntryPoint {

    @Override
    public IBinder asBinder() {
        // The object is itself the Binder, so it serves as its own IBinder.
        return this;
    }

    /** The SDK library's version, as its package records it. */
    @Override
    public String getVersion() {
        // Package.getImplementationVersion returns null when the jar manifest has no
        // Implementation-Version entry.
        return CbpServiceInterface.class.getPackage().getImplementationVersion();
    }

    @Override
    public void checkEligibility(EligibilityCallback eligibilityCallback) {
        // Both eligibility checks wrap their callback in an EligibilityRequest and post it on
        // EventBus2; nothing is returned here, so the callback is the only way a result comes
        // back.
        app.payment.EventBus2.getInstance().post(new app.payment.EligibilityRequest(eligibilityCallback));
    }

    @Override
    public void checkDeviceEligibility(
            com.cysafen.cbp.usecase.enrollment.eligibility.check.callback.DeviceEligibilityCallback callback) {
        app.payment.EventBus2.getInstance().post(new app.payment.EligibilityRequest(callback));
    }

    /** Registers the wallet (the registration handler answers through the callback). */
    @Override
    public void init(Callback callback) {
        app.payment.StringDecoder3.postCallback(callback);
    }

    @Override
    public byte[] getCardDataPublicKey() {
        // The public key and the encrypted card data both go through CardEnroller, as does addCard
        // below.
        return app.payment.CardEnroller.loadCardBytes();
    }

    @Override
    public void sendEncryptedCardData(byte[] encryptedCardData, String cardId, String userId, Callback callback) {
        app.payment.CardEnroller.enrollBytes(encryptedCardData, cardId, userId, callback);
    }

    @Override
    public void selectStepUpMethod(String method, String contact, String cardId, Callback callback)
            throws android.os.RemoteException {
        // Step-up selection and OTP validation use different overloads of
        // CallbackDispatcher2.sendRequest, with four and three arguments.
        app.payment.CallbackDispatcher2.sendRequest(method, contact, cardId, callback);
    }

    @Override
    public void validateOtp(String otp, String cardId, Callback callback) throws android.os.RemoteException {
        app.payment.CallbackDispatcher2.sendRequest(otp, cardId, callback);
    }

    @Override
    public void addCard(com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo addCardInfo, Callback callback) {
        app.payment.CardEnroller.addCard(addCardInfo, callback);
    }

    @Override
    public void reset() {
        // reset and refresh take no callback and return nothing, so a caller gets no confirmation
        // here.
        app.payment.SessionStore.scheduleReset();
    }

    @Override
    public void refresh() {
        app.payment.AppContext.triggerRefresh();
    }

    @Override
    public void terminateWalletWithReasons(Callback callback, com.cysafen.cbp.utils.tracing.Reason reason) {
        app.payment.SessionStore.dispatchCallback(callback, reason);
    }

    /** Terminates the wallet with no reason given. */
    @Override
    public void terminateWallet(Callback callback) {
        app.payment.SessionStore.dispatchCallback(callback, null);
    }

    @Override
    public java.util.List<com.cysafen.cbp.wallet.common.model.CardInfo> getCardList() {
        // getCardList returns WalletCards' list directly, while getCardListAsync hands the
        // callback to WalletCards.fetchCards.
        return app.payment.WalletCards.listCards();
    }

    @Override
    public void getCardListAsync(GetCardListCallback callback) {
        app.payment.WalletCards.fetchCards(callback);
    }

    @Override
    public void setActiveCard(String cardId, Callback callback) {
        app.payment.WalletCards.sendWithCallback(cardId, callback);
    }

    @Override
    public String getActiveCard() {
        // The active card is reported as whatever string WalletCards.getSessionToken returns.
        return app.payment.WalletCards.getSessionToken();
    }

    @Override
    public com.cysafen.cbp.wallet.common.model.MpaStatus getMpaStatus() {
        return app.payment.SessionStore.getMpaStatus();
    }

    @Override
    public boolean isLvpModeActivated() {
        return app.payment.CallbackHelper.isFeatureEnabled();
    }

    @Override
    public void activateLvpMode(Callback callback) {
        app.payment.CallbackHelper.startAction(callback);
    }

    @Override
    public void deactivateLvpMode(Callback callback) {
        app.payment.CallbackHelper.notifyCallback(callback);
    }

    @Override
    public boolean isReadyToPay(String dpanId) {
        return app.payment.WalletCallbacks.isCardReady(dpanId);
    }

    @Override
    public com.cysafen.cbp.wallet.common.model.CardStatus getCurrentCardStatus() {
        return app.payment.WalletCards.getCardStatus();
    }

    @Override
    public void deleteToken(String dpanId, Callback callback) {
        // deleteToken hands dpanId and the callback to WalletCards.fetchWithCallback.
        app.payment.WalletCards.fetchWithCallback(dpanId, callback);
    }

    @Override
    public void getCardMetaData(String dpanId,
            com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback.CardMetaDataCallback cardcallback)
            throws android.os.RemoteException {
        app.payment.WalletCards.getCardMetaData(dpanId, cardcallback);
    }

    @Override
    public void checkWalletBiometric(
            com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback.CheckWalletCvmCallback checkWalletCvmCallback,
            com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo biometricInfo) {
        app.payment.WalletCvmDispatcher.verify(checkWalletCvmCallback, biometricInfo);
    }

    @Override
    public void activateCvmBio(com.cysafen.cbp.wallet.common.model.CvmType cvmType, Callback callback,
            com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo biometricInfo) {
        app.payment.CvmManager3.dispatchCvmOperation(cvmType, callback, biometricInfo);
    }

    @Override
    public void startContactlessPaymentBiometric(Callback callback,
            com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo biometricInfo) {
        // Both arguments go to WalletCallbacks.cancel as they are.
        app.payment.WalletCallbacks.cancel(callback, biometricInfo);
    }

    @Override
    public byte[] generateKeyboardMapping() {
        return app.payment.CvmManager3.fetchCvmData();
    }

    /** The options carry the mobile PIN under CvmType.MOBILE_PIN's name; without it the callback gets MISSING_MOBILE_PIN. */
    @Override
    public void assignCvm(String dpanId, java.util.Map variousOptions, Callback callback) {
        app.payment.CvmManager3.sendWithParamsOrFail(dpanId, variousOptions, callback);
    }

    @Override
    public void cancelContactlessPayment(Callback callback) {
        app.payment.WalletCallbacks.handleCallback(callback);
    }

    @Override
    public void startContactlessPayment(byte[] data, Callback callback) {
        app.payment.WalletCallbacks.submitPayload(data, callback);
    }

    @Override
    public void checkWalletPinSanity(byte[] data, Callback callback) {
        app.payment.WalletCvmDispatcher.submitRequest(data, callback);
    }

    @Override
    public java.util.List<com.cysafen.cbp.wallet.common.model.CvmType> getActiveCvm(String dpanId) {
        // Makes the same CvmManager3.fetchActiveCvms call as getActiveCvmWithReason, but returns
        // only its list of CVM types.
        return app.payment.CvmManager3.fetchActiveCvms(dpanId).getActiveCvms();
    }

    @Override
    public com.cysafen.cbp.domain.cvm.ActiveCvms getActiveCvmWithReason(String dpanId) {
        return app.payment.CvmManager3.fetchActiveCvms(dpanId);
    }

    @Override
    public java.util.List<com.cysafen.cbp.wallet.transactions.model.Transaction> getTransactionHistory(String dpanID) {
        return app.payment.TransactionFetcher.getTransactions(dpanID);
    }

    @Override
    public com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata getMetadata(String dpanId,
            com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey metadataKey) {
        return app.payment.WalletCards.getMetadata(dpanId, metadataKey);
    }

    /** Returns null once stored, or FIELD_TYPE_FAILURE when the metadata is not of the key's type. */
    @Override
    public Failure setMetadata(String dpanID, com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey metadataKey,
            com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata metadata) {
        try {
            // Only MetadataTypeMismatchException is turned into a Failure; any other exception
            // reaches the caller.
            app.payment.WalletCards.setMetadata(dpanID, metadataKey, metadata);
            return null;
        } catch (app.payment.MetadataTypeMismatchException e) {
            return new Failure(Failure.Type.FIELD_TYPE_FAILURE, e.getMessage());
        }
    }

    /**
     * Records a span of the app's trace in the SDK's tracer: a child of the app's span spanId in trace traceId, tagged
     * with the attributes and, when a failure is given, marked as an error with the failure's type. Returns null once
     * recorded, or INVALID_DATA when traceId or spanId is not a hexadecimal id.
     */
    @Override
    public Failure addTracingSpan(String traceId, java.util.Map<String, String> attributes, String spanId,
            Failure failure) {
        io.jaegertracing.internal.JaegerSpanContext parent;
        try {
            // A short id gets a leading zero: "abc" becomes "0abc", split is 0, so high is 0 and
            // low is 0xabc. A 32-digit id gives split 16, with high taken from the first 16 digits
            // and low from the last 16. A 16-digit id becomes 17 digits, and its high part is
            // parsed from the added "0".
            String trace = traceId.length() > 16 ? traceId : "0" + traceId;
            int split = Math.max(0, trace.length() - 16);
            long high = split == 0 ? 0L : Long.parseUnsignedLong(trace.substring(0, split), 16);
            long low = Long.parseUnsignedLong(trace.substring(split), 16);
            // The span id must fit in 64 bits as unsigned hexadecimal; the parent id is 0, and
            // flags 1 is Jaeger's sampled bit.
            parent = new io.jaegertracing.internal.JaegerSpanContext(high, low,
                    Long.parseUnsignedLong(spanId, 16), 0L, (byte) 1);
        } catch (RuntimeException e) {
            return Failure.INVALID_DATA;
        }
        // GlobalTracer.get returns a no-op tracer until one is registered; in that case the span
        // goes nowhere, but null is still returned.
        io.opentracing.Tracer.SpanBuilder builder = io.opentracing.util.GlobalTracer.get()
                .buildSpan("addTracingSpan").asChildOf(parent);
        // A null attribute map simply adds no tags, and each entry becomes one string tag.
        if (attributes != null) {
            for (java.util.Map.Entry<String, String> attribute : attributes.entrySet()) {
                builder = builder.withTag(attribute.getKey(), attribute.getValue());
            }
        }
        if (failure != null) {
            // Tags.ERROR is OpenTracing's standard error tag; the failure's type name goes into a
            // separate "failure" tag.
            builder = builder.withTag(io.opentracing.tag.Tags.ERROR.getKey(), true)
                    .withTag("failure", failure.getType().name());
        }
        // The span is started and finished at once, so its duration is near zero and its tags and
        // parent carry the information.
        builder.start().finish();
        return null;
    }
}
