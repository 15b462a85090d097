/*
 * Handles cardholder verification (CVM) requests for a payment wallet: it answers cancel requests
 * with CVM_NOT_ALLOWED, reports which CVMs are active, and changes a partner's CVM only after
 * checking all of that partner's cards. onCvmRequest and performAuthentication both walk the
 * partner's card list, read through EventBus2 under a ProviderStatus key. Either one stops with
 * CVM_NOT_ALLOWED on the first card whose status rules it out or that the digitized card store
 * reports as blocked. Otherwise the work goes to the FingerprintAuth service that
 * ServiceLocator.dispatchByHash returns, and results are reported through BusEvent3 posts,
 * RequestFactory analytics builds and callbacks on the request object. Message strings come from
 * decryptString, which finds its helper methods by reflection and caches them in ReflectionCache;
 * the static counter fields are shared by every instance and rewritten on nearly every call.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

/**
 * All mutable state is static, so every instance of this handler reads and writes the same
 * counters and the same cached byte table.
 */
@CvmEndpoint
public class CvmHandler3 {

    // region variables
    private static byte[] encodedBytes;
    private static int encodedOffset;
    /**
     * counterA and counterB are used only by decryptString; each update keeps them in 0..127 by
     * taking a sum modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateA and stateB are shared by the instance methods; most methods add a constant to one and
     * store the result modulo 128 in the other, so the values seen by one call depend on every
     * earlier call.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Read only by decryptString, where it is merged with a fixed mask into every character value;
     * the shown code never assigns it.
     */
    private static long seedValue = 1291321526622579592L;

    static {
        // Runs once at class load, so encodedBytes is set before any buildBytes call can read it.
        initEncodedBytes();
    }

    // Decodes an encoded string through reflectively loaded helpers; the result is stored in out[0].
    private static void decryptString(int key, String encoded, Object[] out) {
        // Works in two passes. The first pass turns each char into a long through the reflective
        // method cached under 1763821671 and merges that long with seedValue and a mask. The
        // second pass narrows each long back to a char. The helper cached under 1716898901 is
        // called once per char in both passes.
        try {
            int i = 2 % 2;
            int next = counterB + 11;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null input leaves chars null, so reading chars.length below throws
            // NullPointerException, which the outer catch rethrows unchanged.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // The same DecodeState object goes into both argument slots of each helper call, so
            // the helpers share the key and the index.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // One long per input char, filled at the position recorded before the helper calls
            // move the index.
            long[] values = new long[length];
            state.index = 0;
            // The loop body never changes state.index itself; the loop ends only if the call to
            // the method cached under 1716898901 moves the index forward.
            while (state.index < chars.length) {
                int branch = counterB + 29;
                counterA = branch % 128;
                // The two branches differ in how they combine the helper's result with seedValue
                // and the mask (OR here, XOR in the other branch) and in how they compute the
                // arguments for loadClass.
                if (branch % 2 != 0) {
                    int index = state.index;
                    char c = chars[state.index];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // The lookup is done once per cache key: on a miss the class is loaded,
                        // buildBytes supplies the method name, getMethod resolves the (int,
                        // Object, Object) signature, and the Method is stored so later chars skip
                        // reflection.
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                    + 28633), 992 - KeyEvent.normalizeMetaState(0), 10 - Color.alpha(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildBytes(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        // The receiver is null, so the method must be static; its boxed result is
                        // unboxed, and a null return would throw NullPointerException.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // An exception thrown inside the invoked method arrives wrapped as
                        // InvocationTargetException; rethrowing its cause lets callers see the
                        // helper's own exception, and only errors without a cause are rethrown as
                        // they are.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Here each value is the helper's long ORed with both seedValue and the mask.
                    values[index] = mixed | (seedValue | 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.loadClass((char) (minVolume
                                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (android.os.Process.myPid() >> 22) + 1497,
                                    10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildBytes(b, b1, (byte) (b1 - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } else {
                    int index = state.index;
                    char c = chars[state.index];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28632),
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 991,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildBytes(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Here each value is the helper's long XORed with seedValue XORed with the
                    // mask.
                    values[index] = mixed ^ (seedValue ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0', 0, 0) + 1498,
                                    9 - TextUtils.indexOf("", '0', 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildBytes(b, b1, (byte) (b1 - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // The second pass restarts the shared index at zero, so the helper walks the same
            // positions again.
            char[] decoded = new char[length];
            state.index = 0;
            int after = counterA + 41;
            counterB = after % 128;
            int parity = after % 2;
            while (state.index < chars.length) {
                // Casting the long to int and then to char keeps only its low 16 bits.
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionType(0L) + 1497,
                                10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        buildBytes(b, b1, (byte) (b1 - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Callers read the string from out[0] and intern it.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Routing through rethrowUnchecked lets checked Throwables from the reflective calls
            // leave this method without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // endregion

    // region exposed methods
    @RequiresCvm(ids = {9, 10, 7, 12},
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public ActiveCvms cancel(final FailureResponse response) {
        // Always refuses: the request is cancelled with CVM_NOT_ALLOWED and the only data sent is
        // its REQUEST_ID.
        int i = 2 % 2;
        // The double-brace initializer creates an anonymous HashMap subclass, which keeps a
        // reference to this handler instance.
        response.cancel(Failure.CVM_NOT_ALLOWED, new HashMap<Key2, Object>() {{
            put(Key2.REQUEST_ID, response.getId());
        }});
        // The returned ActiveCvms never has any CVM added.
        ActiveCvms result = new ActiveCvms();
        int next = stateA + 91;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @RequiresCvm(ids = 8, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public ActiveCvms getActiveCvms(final FailureResponse request) {
        // Builds the list of active CVMs for the request's id, reports their names through
        // request.complete, and returns the same list inside an ActiveCvms object.
        int i = 2 % 2;
        List<CvmType> activeCvms = new ArrayList<>();
        ActiveCvms result = new ActiveCvms();

        // MOBILE_PIN is listed whenever the receipt store says the mobile PIN is active for this
        // id; this check does not depend on the fingerprint checks.
        if (ServiceLocator.getReceiptStore().isMobilePinActive(request.getId())) {
            activeCvms.add(CvmType.MOBILE_PIN);
        }

        if (ServiceLocator.getReceiptStore().isFingerprintActive(request.getId())) {
            // Both fingerprint checks run before the condition below, so checkFingerprint is
            // called whenever fingerprint is active, even if the store already reports it enabled.
            // Both receive the new, still empty result object.
            boolean fingerprintEnabled = ServiceLocator.getBiometricStore().isFingerprintEnabled(result);

            FingerprintResult fingerprintResult = ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951,
                    1093958, (int) System.currentTimeMillis())).checkFingerprint(result);
            // Example: fingerprint active but neither enabled nor available, with
            // isTemporarilyUnavailable true, gives FINGERPRINT_TEMPORARILY_UNAVAILABLE; if that is
            // also false, no fingerprint entry is added.
            if (fingerprintEnabled || fingerprintResult.isAvailable()) {
                activeCvms.add(CvmType.FINGERPRINT);
            } else if (fingerprintResult.isTemporarilyUnavailable()) {
                int next = stateB + 49;
                stateA = next % 128;
                int parity = next % 2;
                activeCvms.add(CvmType.FINGERPRINT_TEMPORARILY_UNAVAILABLE);
            }
        }

        // Each CVM name is followed by the string decryptString returns, including after the last
        // name; an empty list yields the text of CvmType.NONE.
        final StringBuilder activeCvmNames = new StringBuilder();
        if (!activeCvms.isEmpty()) {
            int next = stateA + 53;
            stateB = next % 128;
            if (next % 2 == 0) {
                activeCvms.iterator();
                throw null;
            }
            for (CvmType cvmType : activeCvms) {
                StringBuilder appended = activeCvmNames.append(cvmType.toString());
                int key = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14969;
                Object[] out = new Object[1];
                decryptString(key, "", out);
                appended.append(((String) out[0]).intern());
            }
        } else {
            activeCvmNames.append(CvmType.NONE);
        }
        // ACTIVE_CVMS is stored as the StringBuilder itself, not as a String copy of it.
        request.complete(new HashMap<Key2, Object>() {{
            put(Key2.ACTIVE_CVMS, activeCvmNames);
            put(Key2.REQUEST_ID, request.getId());
        }});
        result.addActiveCvms(activeCvms);
        return result;
    }

    @RequiresCvm(ids = {11, 8},
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void authenticate(CvmAuthRequest request) {
        // savePassword is true exactly when stateB + 37 is even, so the flag depends on the shared
        // counter left by earlier calls.
        int i = 2 % 2;
        int next = stateB + 37;
        stateA = next % 128;
        performAuthentication(request, next % 2 == 0);
    }

    @RequiresCvm(ids = {11, 8},
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onCardEvent(CvmSetting authStateHolder) {
        int i = 2 % 2;
        int next = stateB + 15;
        stateA = next % 128;
        int parity = next % 2;
        // Always passes savePassword as false, so performAuthentication reads partnerId and
        // cvmType from the CvmSetting and uses no biometric info.
        performAuthentication(authStateHolder, false);
        int after = stateA + 51;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @RequiresCvm(ids = {11, 8},
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onCvmRequest(CvmTypeHolder cvmRequested) {
        int i = 2 % 2;
        // partnerId selects the card list checked below and is passed on to notifyCvmStatus once
        // the background task completes.
        final String partnerId = cvmRequested.getName();
        final CvmType cvmType = cvmRequested.getCvmType();
        Iterator iterator = EventBus2.getInstance().getOrCreate(new ProviderStatus(partnerId))
                .getValue(List.class, new List[]{new ArrayList()}).iterator();
        int next = stateA + 81;
        stateB = next % 128;
        while (true) {
            int parity = next % 2;
            // The loop leaves normally only when every card has been accepted; a partner with no
            // cards goes straight to the CVM update.
            if (!iterator.hasNext()) {
                break;
            }
            int branch = stateA + 123;
            stateB = branch % 128;
            blocked: {
                CardInfo cardInfo;
                if (branch % 2 == 0) {
                    cardInfo = (CardInfo) iterator.next();
                    boolean equals = cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED);
                    int crash = 48 / 0;
                    if (equals) {
                        break blocked;
                    }
                } else {
                    cardInfo = (CardInfo) iterator.next();
                    // A PERSONALIZED card leaves the labeled block at once, which leads to the
                    // rejection below.
                    if (cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED)) {
                        break blocked;
                    }
                }
                // The rejection below is also reached for PERSONALIZED_WITHOUT_CVM,
                // PERSONALIZED_RESETTING_PIN and PERSONALIZED_WITH_RESETTING_CVM; only cards in
                // other statuses reach the blocked check.
                if (!cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_WITHOUT_CVM)) {
                    int check = stateA + 37;
                    stateB = check % 128;
                    if (check % 2 == 0) {
                        cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_RESETTING_PIN);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_RESETTING_PIN)
                            && !cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_WITH_RESETTING_CVM)) {
                        // A blocked card posts CVM_NOT_ALLOWED and records a REJECTED analytics
                        // event with the request's params as id, then ends the call; no callback
                        // on cvmRequested is made.
                        if (ServiceLocator.getDigitizedCardStore().isBlocked(cardInfo.getDcId())) {
                            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, Failure.CVM_NOT_ALLOWED));
                            RequestFactory.createRequestBuilder(AnalyticsEvent.CVM_UPDATE_ATTEMPT, AnalyticsKey.REJECTED)
                                    .setId(cvmRequested.getParams()).setFailure(Failure.CVM_NOT_ALLOWED)
                                    .putApiPath(ApiPaths.CVM_UPDATE).putParam(Key2.CVM_TYPE, cvmType.name()).build();
                            return;
                        }
                        // The card is accepted, and the loop moves on to the next one.
                        next = stateB + 13;
                        stateA = next % 128;
                        continue;
                    }
                }
            }
            // the card is still being personalized or reset
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, Failure.CVM_NOT_ALLOWED));
            // Reached by breaking out of the labeled block or by falling off its end; the first
            // card that gets here ends the whole call after the same event and analytics as for a
            // blocked card.
            RequestFactory.createRequestBuilder(AnalyticsEvent.CVM_UPDATE_ATTEMPT, AnalyticsKey.REJECTED)
                    .setId(cvmRequested.getParams()).setFailure(Failure.CVM_NOT_ALLOWED).putApiPath(ApiPaths.CVM_UPDATE)
                    .putParam(Key2.CVM_TYPE, cvmType.name()).build();
            return;
        }

        // The options are set only after every card has passed, and they carry only the CVM type
        // name.
        cvmRequested.setOptions(new HashMap<Key2, Object>() {{
            put(Key2.CVM_TYPE, cvmType.name());
        }});

        // The notification runs in the task's onComplete after super.onComplete, so
        // FingerprintAuth hears about the new CVM only after the background work has finished.
        new BackgroundTask(new PaymentCallback2(ApiPaths.BACKGROUND) {
            private static int completeCounterA;
            private static int completeCounterB = 1;

            @Override
            public void onComplete() throws RemoteException {
                int i = 2 % 2;
                int current = completeCounterB;
                int shared = current & 0x2f;
                int combined = -(-(current | 0x2f));
                int next = ((shared | combined) << 1) - (combined ^ shared);
                completeCounterA = next % 128;
                if (next % 2 != 0) {
                    super.onComplete();
                    ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                            (int) System.currentTimeMillis())).notifyCvmStatus(cvmType, partnerId);
                    ((Object) null).hashCode();
                    throw null;
                }
                super.onComplete();
                ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                        (int) System.currentTimeMillis())).notifyCvmStatus(cvmType, partnerId);
            }
        }).execute();
    }

    /**
     * Handles the selection of a CVM. Only FINGERPRINT with an approved alternative CVM succeeds.
     * @param cvmTypeHolder holding the type of CVM selected
     */
    @RequiresCvm(ids = 8)
    public void onCvmSelected(CvmTypeHolder2 cvmTypeHolder) {
        // Only a FINGERPRINT selection whose certificate approves an alternative CVM returns
        // early; every other type, an unapproved certificate, or a ReflectiveMessage2 ends in the
        // CVM_NOT_ALLOWED post at the bottom.
        int i = 2 % 2;
        int next = stateB + 53;
        stateA = next % 128;
        try {
            if (next % 2 == 0) {
                switch (cvmTypeHolder.getCvmType()) {
                    case FINGERPRINT:
                        if (((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                (int) System.currentTimeMillis())).getCertificate().isAlternativeCvmApproved()) {
                            // The ALTERNATIVE_CVM success event is posted only after the content
                            // description is set, the fingerprint authenticator and its timeout
                            // are cancelled, and both auth cache entries are invalidated.
                            ServiceLocator.getBiometricStore().setContentDescription();
                            ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                                    (int) System.currentTimeMillis())).cancelAndStopTimeout();
                            ServiceLocator.getAuthCache().invalidate(ApiPaths.AUTH_PRIMARY, ApiPaths.AUTH_SECONDARY);
                            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ALTERNATIVE_CVM));
                            int after = stateB + 3;
                            stateA = after % 128;
                            int parity = after % 2;
                            return;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                cvmTypeHolder.getCvmType().ordinal();
                ((Object) null).hashCode();
                throw null;
            }
        } catch (ReflectiveMessage2 e) {
            // reported as a failure below
        }
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.ALTERNATIVE_CVM, Failure.CVM_NOT_ALLOWED));
    }
    // endregion

    // region private methods
    private void performAuthentication(final BaseCardSession provider, boolean savePassword) {
        // Finds cvmType, partnerId and biometricInfo, checks the partner's cards, checks
        // connectivity, and then starts authenticateWithCvm; every early exit reports through an
        // event, and all but the biometric check also call provider.onFailure.
        int i = 2 % 2;
        int next = stateA + 101;
        stateB = next % 128;
        CvmType cvmType;
        BiometricInfo biometricInfo;
        String partnerId;
        resolved: {
            fromSetting: {
                if (next % 2 == 0) {
                    int crash = 93 / 0;
                    // With savePassword false the CvmSetting path is taken whatever the provider's
                    // type; with it true, a provider that is not a CvmAuthRequest also falls
                    // through to that path.
                    if (!savePassword) {
                        break fromSetting;
                    }
                } else if (!savePassword) {
                    break fromSetting;
                }
                if (provider instanceof CvmAuthRequest) {
                    CvmAuthRequest cvmAuthRequest = (CvmAuthRequest) provider;
                    partnerId = cvmAuthRequest.getName();
                    cvmType = cvmAuthRequest.getCvmType();
                    int key = 44971 - Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decryptString(key, "", out);
                    ((String) out[0]).intern();
                    biometricInfo = cvmAuthRequest.getBiometricInfo();
                    // The biometric info must be present and pass checkSanity. Otherwise an
                    // INVALID_BIOMETRIC_INFO event and a BIOMETRIC_ERROR analytics record are
                    // produced, and the call returns without calling provider.onFailure.
                    if (biometricInfo != null && biometricInfo.checkSanity()) {
                        break resolved;
                    }
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, Failure.INVALID_BIOMETRIC_INFO));
                    RequestFactory.createRequestBuilder(AnalyticsEvent.CVM_UPDATE_ATTEMPT, AnalyticsKey.BIOMETRIC_ERROR)
                            .addFailure(Failure.INVALID_BIOMETRIC_INFO)
                            .addValue(Key2.SAVE_PASSWORD, savePassword).build();
                    return;
                }
            }
            // Any provider that reaches this cast must be a CvmSetting, or a ClassCastException is
            // thrown.
            CvmSetting cvmAuthState = (CvmSetting) provider;
            partnerId = cvmAuthState.getName();
            cvmType = cvmAuthState.getCvmType();
            int key = 48118 - TextUtils.indexOf("", '0', 0);
            Object[] out = new Object[1];
            decryptString(key, "", out);
            ((String) out[0]).intern();
            // On this path biometricInfo is always null when it is passed to authenticateWithCvm.
            biometricInfo = null;
        }

        Iterator iterator = EventBus2.getInstance().getOrCreate(new ProviderStatus(partnerId))
                .getValue(List.class, new List[]{new ArrayList()}).iterator();
        int loopCounter = stateB + 67;
        stateA = loopCounter % 128;
        int loopParity = loopCounter % 2;
        while (iterator.hasNext()) {
            CardInfo cardInfo = (CardInfo) iterator.next();
            // Rejected like in onCvmRequest: PERSONALIZED, PERSONALIZED_WITHOUT_CVM,
            // PERSONALIZED_RESETTING_PIN and PERSONALIZED_WITH_RESETTING_CVM all lead to the
            // failure after the if; other statuses go on to the blocked check.
            if (!cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED)
                    && !cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_WITHOUT_CVM)
                    && !cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_RESETTING_PIN)) {
                int check = stateA + 73;
                stateB = check % 128;
                if (check % 2 == 0) {
                    cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_WITH_RESETTING_CVM);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!cardInfo.getCardStatus().equals(CardStatus.PERSONALIZED_WITH_RESETTING_CVM)) {
                    // A blocked card fails the provider with UNAUTHORIZED_OPERATION and a message
                    // from decryptString, after posting CVM_NOT_ALLOWED for CVM_UPDATE.
                    if (ServiceLocator.getDigitizedCardStore().isBlocked(cardInfo.getDcId())) {
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, Failure.CVM_NOT_ALLOWED));
                        int key = Drawable.resolveOpacity(0, 0) + 1123;
                        Object[] out = new Object[1];
                        decryptString(key, "", out);
                        provider.onFailure(new Failure(Failure.Type.UNAUTHORIZED_OPERATION, ((String) out[0]).intern()));
                        return;
                    }
                    // The card is accepted, and the loop moves on to the next one.
                    continue;
                }
            }
            // the card is still being personalized or reset
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, Failure.CVM_NOT_ALLOWED));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int key = 34782 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptString(key, "", out);
            // As with a blocked card, the first rejected card ends the call, and the decryptString
            // key used here is computed differently.
            provider.onFailure(new Failure(Failure.Type.UNAUTHORIZED_OPERATION, ((String) out[0]).intern()));
            return;
        }

        // A true result from the checker is treated as missing connectivity: CVM_UPDATE is marked
        // through CardItemsHolder and the provider fails with NO_CONNECTIVITY.
        if ((Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.current()}, -1138135481, 1138135481,
                (int) System.currentTimeMillis())) {
            EventBus2.getInstance().post(new CardItemsHolder(new ApiPaths[]{ApiPaths.CVM_UPDATE}));
            provider.onFailure(Failure.NO_CONNECTIVITY);
        } else {
            // authenticate the user
            ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702, (int) System.currentTimeMillis()))
                    .authenticateWithCvm(cvmType, partnerId, savePassword, biometricInfo, new FingerprintCallback() {
                private static int callbackCounterA;
                private static int callbackCounterB = 1;

                @Override
                public void onAuthenticated(Cipher cipher) {
                    int i = 2 % 2;
                    new BackgroundTask(new PaymentCallback2(ApiPaths.BACKGROUND) {
                        private static int taskCounterA;
                        private static int taskCounterB = 1;

                        @Override
                        public void onComplete() throws RemoteException {
                            int i = 2 % 2;
                            int current = taskCounterA;
                            int flipped = current ^ 0x4b;
                            int next = ((current & 0x4b | flipped) << 1) - flipped;
                            taskCounterB = next % 128;
                            int parity = next % 2;
                            super.onComplete();
                            RequestFactory.createRequestBuilder(AnalyticsEvent.CVM_UPDATE_DONE, AnalyticsKey.SUCCESS)
                                    .setId(provider.getParams())
                                    .putApiPath(ApiPaths.CVM_UPDATE).putParam(Key2.CVM_TYPE, cvmType.name())
                                    .build();
                            ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                                    (int) System.currentTimeMillis())).removeCvmState(partnerId);
                            provider.onSuccess();
                            int after = taskCounterB + 103;
                            taskCounterA = after % 128;
                            int afterParity = after % 2;
                        }
                    }).execute();
                    int current = callbackCounterA;
                    int shared = current & 0x73;
                    int next = shared + (current ^ 0x73 | shared);
                    callbackCounterB = next % 128;
                    int parity = next % 2;
                }

                @Override
                public void onError(Failure failure) {
                    int i = 2 % 2;
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_UPDATE, failure));
                    provider.onFailure(failure);
                    int next = callbackCounterB + 73;
                    callbackCounterA = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }
            });
        }
        int after = stateA + 93;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Because the cast to T is erased at runtime, any Throwable, checked or not, is thrown
     * unchanged; the declared RuntimeException return only lets callers write throw, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Builds a string from the encoded byte table; the result is stored in objArr[0].
    private static void buildBytes(byte b, short s, byte b2, Object[] objArr) {
        // The start position in the table is 4 - 3*b and the first byte value is 5*s + 117; each
        // later byte is the previous value minus the next table entry.
        int index = 4 - b * 3;
        int value = s * 5 + 117;
        byte[] source = encodedBytes;
        int scaled = b2 * 4;
        // The result holds 1 - 4*b2 bytes, so b2 must be zero or negative; for example b2 = -1
        // gives five bytes, the last at index 4, read using four table entries.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = -1;
            value = -index + value;
            index = nextIndex;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each char is
                // just the byte's unsigned value.
                objArr[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer; it replaces the shared table and offset, which every
     * later buildBytes call reads.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedOffset = 135;
    }
    // endregion
}
