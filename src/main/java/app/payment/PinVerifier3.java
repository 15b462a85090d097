/*
 * PinVerifier3 runs cardholder verification and payment start for one card scheme, reacting to
 * card requests, fingerprint events, PIN entry and payment requests. Verification loads a
 * credential by session key and calls verify with a CVM type and an ApiPaths value. On success it
 * runs background processing, posts a BusEvent3 on the shared EventBus2, removes the listener's
 * entry and finishes it; a CardException posts a failure event and reports VERIFICATION_FAILED
 * instead. Static counters counterA/counterB and prevOp/nextOp are shared mutable state, each
 * assignment taken modulo 128 of a non-negative sum, so they stay in 0..127. Before verifying,
 * decodeString builds a string from static key tables using helper methods it resolves by
 * reflection and caches in a shared map.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.lang.reflect.Method;

public class PinVerifier3 extends CvmVerifier5 {

    /**
     * Runs first in the static initializer, so payload is non-null before decodeMethodName can
     * read it.
     */
    static void initStatics() {
        payload = new byte[] {};
        payloadSeed = 198;
    }
    /**
     * Source bytes that decodeMethodName walks, one byte per generated character after the first.
     */
    private static byte[] payload;
    private static int payloadSeed;
    private static short[] keyShorts;
    /**
     * prevOp and nextOp are the counters advanced inside decodeString; counterA and counterB are
     * advanced by the instance handlers.
     */
    private static int prevOp;
    private static int nextOp;
    private static int counterA;
    private static int counterB;
    /**
     * keyA, keyB and keyC are passed to the reflective helpers or XORed into offsets and counts
     * inside decodeString.
     */
    private static int keyA;
    private static int keyB;
    private static byte[] keyBytes;
    private static int keyC;

    static {
        // Order matters here: initStatics must set payload before the remaining fields, which do
        // not depend on it.
        initStatics();
        prevOp = 0;
        nextOp = 1;
        counterA = 0;
        counterB = 1;
        keyA = -1253395184;
        keyB = -1536608204;
        keyBytes = new byte[] {};
        keyC = -132983933;
    }

    /**
     * Card requests always take the non-fingerprint route, because verifyFingerprint is called
     * with false.
     */
    @Override
    @Subscribe(states = 6, scheme = CardScheme.PURE, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void handleCardRequest(final PinAuthRequest request) {
        int ignored = 2 % 2;
        // For example, with counterB at its initial 1, step is 88 and counterA becomes 88.
        int step = counterB + 87;
        counterA = step % 128;
        int parity = step % 2;
        // Passing false selects ApiPaths.NON_FINGERPRINT and the second seed set for decodeString.
        verifyFingerprint(request, false);
        int next = counterB + 15;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
    }

    /**
     * Shared verification routine: the listener supplies the session key and receives the outcome,
     * and the flag picks only the path. verify is always called with CvmType.FINGERPRINT,
     * whichever path is chosen.
     */
    private void verifyFingerprint(final IEntryContract listener, final boolean fingerprint) {
        int ignored = 2 % 2;
        int step = counterB + 69;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The path is fixed once and reused for the verify call and every event posted below, so
        // success and failure events carry the same path.
        final ApiPaths path;

        if (fingerprint) {
            path = ApiPaths.FINGERPRINT_VERIFY;
            int next = counterB + 55;
            counterA = next % 128;
            if (next % 2 != 0) {
                int unusedRemainder = 3 % 3;
            }
        } else {
            path = ApiPaths.NON_FINGERPRINT;
        }

        // Each branch builds five seeds from platform calls with constant arguments plus literal
        // offsets, and passes them to decodeString, which leaves its result in out[0].
        Object decoded;
        if (fingerprint) {
            int next = counterA + 125;
            counterB = next % 128;
            int parity = next % 2;
            int opSeed = -61 - TextUtils.indexOf("", "", 0);
            short nameSeed = (short) Color.green(0);
            int arrSeed = View.combineMeasuredStates(0, 0) - 287542552;
            int typeSeed = android.graphics.ImageFormat.getBitsPerPixel(0) - 1551624983;
            byte typeByte = (byte) (android.text.AndroidCharacter.getMirror('0') - 91);
            Object[] out = new Object[1];
            decodeString(opSeed, nameSeed, arrSeed, typeSeed, typeByte, out);
            decoded = out[0];
        } else {
            int opSeed = -61 - View.MeasureSpec.makeMeasureSpec(0, 0);
            short nameSeed = (short) Gravity.getAbsoluteGravity(0, 0);
            int arrSeed = -287542520 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int typeSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1551624984;
            float complexToFloat = TypedValue.complexToFloat(0);
            byte typeByte = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 95);
            Object[] out = new Object[1];
            decodeString(opSeed, nameSeed, arrSeed, typeSeed, typeByte, out);
            decoded = out[0];
        }
        ((String) decoded).intern();

        // The session key is used for the credential lookup, every event payload and removeEntry,
        // so all of them refer to the same entry.
        final String sessionKey = listener.getSessionKey();
        // When verify returns false, none of the inner steps run: no event is posted and the entry
        // stays registered with the listener.
        try {
            final Credential credential = (Credential) loadCredential(sessionKey);
            if (verify(credential, CvmType.FINGERPRINT, null, path)) {
                // Background processing starts before the success event is posted, so subscribers
                // see the event only after that work has been queued.
                processInBackground(sessionKey, true);
                EventBus2.getInstance().post(new BusEvent3(path, sessionKey));
                // The entry is removed before finish, so the listener no longer holds it when it
                // closes.
                listener.removeEntry(sessionKey);
                listener.finish();
            }
        } catch (final CardException exception) {
            EventBus2.getInstance().post(new BusEvent3(path, Failure.VERIFICATION_FAILED, new Object[]{sessionKey}));
            listener.removeEntry(sessionKey);
            listener.onFailure(Failure.VERIFICATION_FAILED);
        } catch (final SecurityException exception) {
            addFailureFor(path, sessionKey);
            listener.removeEntry(sessionKey);
            listener.onFailure(Failure.SECURITY_FAILURE);
        }
    }

    /**
     * The parity of counterB + 125 chooses the path: counterB 1 gives 126, which is even, so
     * FINGERPRINT_VERIFY; counterB 2 gives 127, which is odd, so NON_FINGERPRINT.
     */
    @Override
    @Subscribe(states = 6, scheme = CardScheme.PURE, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onFailure(final FingerprintRequest entryContract) {
        int ignored = 2 % 2;
        int step = counterB + 125;
        counterA = step % 128;
        verifyFingerprint(entryContract, step % 2 == 0);
    }

    /**
     * Verifies a mobile PIN, passing listener.getData() as the entered value and
     * ApiPaths.PIN_VERIFY as the path; the parity of counterB + 41 picks the branch.
     */
    @Override
    @Subscribe(states = 6, scheme = CardScheme.PURE, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void verifyPin(final CardActionListener listener) {
        int ignored = 2 % 2;
        int step = counterB + 41;
        counterA = step % 128;
        final String sessionKey;

        // A CardException in either branch breaks out of this labelled block to the shared failure
        // report below; success returns from inside it.
        failed: {
            if (step % 2 == 0) {
                sessionKey = listener.getIdentifier();
                try {
                    final Credential credential = (Credential) loadCredential(sessionKey);
                    // A false result returns quietly: no event is posted and the entry is left
                    // with the listener.
                    if (!verify(credential, CvmType.MOBILE_PIN, listener.getData(), ApiPaths.PIN_VERIFY)) {
                        return;
                    }
                    // The success sequence matches verifyFingerprint: background work, success
                    // event, entry removal, then finish.
                    processInBackground(sessionKey, true);
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_VERIFY, sessionKey));
                    listener.removeEntry(sessionKey);
                    listener.finish();
                } catch (final CardException exception) {
                    break failed;
                }
                int next = counterB + 117;
                counterA = next % 128;
                int parity = next % 2;
                return;
            }
            sessionKey = listener.getIdentifier();
            try {
                final Credential credential = (Credential) loadCredential(sessionKey);
                verify(credential, CvmType.MOBILE_PIN, listener.getData(), ApiPaths.PIN_VERIFY);
            } catch (final CardException exception) {
                break failed;
            }
            // This branch always ends in a NullPointerException
            throw null;
        }
        // sessionKey is assigned before each try, so it is always set when a CardException lands
        // here.
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_VERIFY, Failure.VERIFICATION_FAILED, new Object[]{sessionKey}));
        listener.removeEntry(sessionKey);
        listener.onFailure(Failure.VERIFICATION_FAILED);
    }

    /**
     * Starts a payment. With a CVM holder present it checks the session and fingerprint
     * authenticator and reports PAYMENT_START success or NOT_AVAILABLE. Without one it resets the
     * wallet state and reports success. Both routes end in completeRequest.
     */
    @Override
    @Subscribe(states = 6, scheme = CardScheme.PURE)
    public void processPaymentRequest(final CallbackRequest2 request) {
        int ignored = 2 % 2;
        int step = counterA + 1;
        counterB = step % 128;
        final String sessionKey;

        // Breaking out of this labelled block means NullChecks.noneNull returned false for the CVM
        // holder, and control goes to the reset path after the block.
        noCvmHolder: {
            if (step % 2 == 0) {
                sessionKey = request.getIdentifier();
                Object[] holders = new Object[1];
                holders[1] = WalletSessionState.getCvmHolder();
                if (!NullChecks.noneNull(holders)) {
                    break noCvmHolder;
                }
            } else {
                sessionKey = request.getIdentifier();
                if (!NullChecks.noneNull(WalletSessionState.getCvmHolder())) {
                    break noCvmHolder;
                }
            }
            int next;
            // The && chain short-circuits, so the fingerprint authenticator is looked up and
            // cancelAndStopTimeout is called only once the session holder is both ready and
            // active.
            if (ServiceLocator.getSessionHolder().isReady() && ServiceLocator.getSessionHolder().isActive() && ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                    (int) System.currentTimeMillis())).cancelAndStopTimeout()) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.PAYMENT_START, sessionKey));
                // The card status comes from the current state of the per-session bus that
                // getOrCreate returns for this key.
                final CardStatus status = ServiceLocator.getCryptoHolder().resolveStatus(EventBus2.getOrCreate(sessionKey).getCurrent());
                RequestFactory.RequestBuilder builder = RequestFactory.create(AnalyticsEvent.PAYMENT_START, AnalyticsKey.PAYMENT).setNumber(sessionKey);
                EventParam param = EventParam.SCHEME;
                CardScheme scheme;
                // loadSession is called twice; the scheme is the session's mode when it returns
                // non-null, and CardScheme.NONE otherwise.
                if (SecureStrings.loadSession() != null) {
                    int schemeStep = counterB + 29;
                    counterA = schemeStep % 128;
                    int parity = schemeStep % 2;
                    scheme = SecureStrings.loadSession().getMode();
                } else {
                    scheme = CardScheme.NONE;
                    int schemeStep = counterB + 25;
                    counterA = schemeStep % 128;
                    if (schemeStep % 2 != 0) {
                        int unusedQuotient = 2 / 2;
                    }
                }
                // The analytics record carries the scheme and card status and is sent in the
                // background, so the caller does not wait on it.
                builder.addValue(param, scheme).setCardStatus(status).sendInBackground();
                next = counterB + 1;
            } else {
                // Availability failures are reported twice, once as a bus event with NOT_AVAILABLE
                // and once as an analytics record with the same failure.
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.PAYMENT_START, Failure.NOT_AVAILABLE, new Object[]{sessionKey}));
                RequestFactory.create(AnalyticsEvent.PAYMENT_START, AnalyticsKey.PAYMENT).addFailure(Failure.NOT_AVAILABLE).setNumber(sessionKey).sendInBackground();
                next = counterB + 99;
            }
            counterA = next % 128;
            int parity = next % 2;
            // The callback completes on both the success and the NOT_AVAILABLE outcome, so callers
            // are not left waiting either way.
            completeRequest(request.getCallback());
            return;
        }
        // In MANUAL mode the session bus receives an AppEvent built around catalog message 5; in
        // any other mode the registry entry is resolved with null.
        if (getPaymentMode() == PaymentMode.MANUAL) {
            int next = counterB + 5;
            counterA = next % 128;
            int parity = next % 2;
            EventBus2.getOrCreate(sessionKey).post((AppEvent) AppEvent.dispatch(new Object[]{MessageCatalog.getInstance().get(5)}, -1999101227, 1999101227,
                    (int) System.currentTimeMillis()));
        } else {
            ServiceLocator.getRegistryHolder().resolveEntry(null);
        }
        // The state is reset before the hint and events are posted, so subscribers reacting to
        // them see a cleared session.
        WalletSessionState.resetState();
        EventBus2.getOrCreate(sessionKey).post(new HintConfig(sessionKey, false, ConnectMode.DEFAULT));
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.PAYMENT_START, sessionKey));
        RequestFactory.create(AnalyticsEvent.PAYMENT_START, AnalyticsKey.PAYMENT).setNumber(sessionKey).sendInBackground();
        completeRequest(request.getCallback());
    }

    // Decodes an obfuscated string into out[0], resolving helper methods through reflection
    private static void decodeString(int opSeed, short nameSeed, int arrSeed, int typeSeed, byte typeByte, Object[] out) {
        try {
            int ignored = 2 % 2;
            // DecodeState carries index, value, previous and counter between the reflective
            // character helper and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int keyValue = keyB;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = opSeed;
                    // Cache lookup by integer key; on a miss the class and method name are
                    // resolved, getMethod is called and the result is stored, so later calls skip
                    // the lookup. Key 1759339016 is also used further down with the same (int,
                    // int) signature, so either site can fill the cache for the other.
                    Object method = CVMConstants.methodCache.get(1759339016);
                    if (method == null) {
                        char c = (char) TextUtils.indexOf("", "", 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) CVMConstants.findClass(c,
                                379 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37);
                        byte nameOffset = (byte) 0;
                        byte nameBase = (byte) (nameOffset + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameOffset, nameBase, (byte) (nameBase - 1), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        CVMConstants.methodCache.put(1759339016, method);
                    }
                    // The helper's result becomes count; a value of -1 sets reversed, which makes
                    // the code below recompute count from the key tables.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int reversed;
                if (count == -1) {
                    int step = prevOp + 125;
                    nextOp = step % 128;
                    int parity = step % 2;
                    reversed = 1;
                } else {
                    int step = nextOp + 115;
                    prevOp = step % 128;
                    int parity = step % 2;
                    reversed = 0;
                }
                if (reversed != 0) {
                    // Each element of keyBytes passes through a reflective byte helper into a new
                    // array; keyBytes itself is not modified.
                    byte[] bArr = keyBytes;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] converted = new byte[length];
                        for (int i2 = 0; i2 < length; i2++) {
                            int i3 = nextOp + 97;
                            prevOp = i3 % 128;
                            int i4 = i3 % 2;
                            byte raw = bArr[i2];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = CVMConstants.methodCache.get(695859367);
                                if (method == null) {
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) CVMConstants.findClass((char) ((pointLength
                                            > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 36097),
                                            1518 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            View.resolveSizeAndState(0, 0, 0) + 10);
                                    byte nameOffset = (byte) 0;
                                    byte nameBase = (byte) (nameOffset + 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameOffset, nameBase, (byte) (nameBase - 2), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    CVMConstants.methodCache.put(695859367, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            converted[i2] = value;
                        }
                        bArr = converted;
                    }
                    // With byte data the index comes from a reflective call on arrSeed and keyA.
                    // The count is the table byte plus keyB, each XORed with the long mask and
                    // narrowed, so only the mask's low bits matter and the byte result lies in
                    // -128..127.
                    if (bArr != null) {
                        byte[] table = keyBytes;
                        int offsetKey = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = arrSeed;
                            Object method = CVMConstants.methodCache.get(1759339016);
                            if (method == null) {
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class owner = (Class) CVMConstants.findClass((char) (pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        379 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37);
                                byte nameOffset = (byte) 0;
                                byte nameBase = (byte) (nameOffset + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameOffset, nameBase, (byte) (nameBase - 1), name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                CVMConstants.methodCache.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (table[index] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    } else {
                        count = (short) ((short) (int) (keyShorts[arrSeed
                                + (int) (keyA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    }
                }
                // A count of zero or less skips character generation, and out[0] receives an empty
                // string.
                if (count > 0) {
                    // The start index combines arrSeed, count, keyA and reversed; the loop below
                    // moves it downward one element per character.
                    state.index = arrSeed + count - 2
                            + (int) (keyA ^ 0x53aa7586a4693808L) + reversed;
                    // The four-argument helper receives the state, typeSeed, keyC and the builder.
                    // It is expected to set state.value, which is appended as the first character
                    // right after the call.
                    int charKey = keyC;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKey;
                        args[1] = typeSeed;
                        args[0] = state;
                        Object method = CVMConstants.methodCache.get(-842670551);
                        if (method == null) {
                            char c = (char) (225 - Color.red(0));
                            int classIndex = 1094 - TextUtils.getOffsetBefore("", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) CVMConstants.findClass(c, classIndex,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8);
                            byte nameOffset = (byte) 0;
                            byte nameBase = (byte) nameOffset;
                            Object[] name = new Object[1];
                            decodeMethodName(nameOffset, nameBase, (byte) nameBase, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            CVMConstants.methodCache.put(-842670551, method);
                        }
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) first).append(state.value);
                    // Each later character is an offset from the one before, so previous must
                    // follow every append.
                    state.previous = state.value;
                    byte[] bArr2 = keyBytes;
                    if (bArr2 != null) {
                        int length2 = bArr2.length;
                        byte[] r8 = new byte[length2];
                        int i6 = 0;
                        while (i6 < length2) {
                            int i7 = prevOp + 15;
                            nextOp = i7 % 128;
                            if (i7 % 2 == 0) {
                                r8[i6] = (byte) (int) (bArr2[i6] ^ 0x53aa7586a4693808L);
                                i6--;
                                continue;
                            }
                            r8[i6] = (byte) (int) (bArr2[i6] ^ 0x53aa7586a4693808L);
                            i6++;
                        }
                        bArr2 = r8;
                    }
                    // A non-null byte table sends the loop to keyBytes; otherwise it reads
                    // keyShorts.
                    int z2 = bArr2 != null ? 1 : 0;
                    // The counter starts at 1 because the first character is already appended. For
                    // count 3, the loop runs for counter 1 and 2, giving 3 characters in all.
                    state.counter = 1;
                    while (state.counter < count) {
                        int i8 = prevOp + 13;
                        nextOp = i8 % 128;
                        int parity = i8 % 2;
                        if (z2 != 0) {
                            byte b3 = (byte) (int) (keyBytes[state.index--] ^ 0x53aa7586a4693808L);
                            // Each character is previous plus ((table entry + nameSeed), narrowed
                            // to a byte, XOR typeByte), and the char cast wraps the sum modulo
                            // 65536.
                            state.value = (char) (state.previous + ((byte) (b3 + nameSeed) ^ typeByte));
                        } else {
                            short s = (short) (int) (keyShorts[state.index--] ^ 0x53aa7586a4693808L);
                            state.value = (char) (state.previous + ((short) (s + nameSeed) ^ typeByte));
                        }
                        sb.append(state.value);
                        state.previous = state.value;
                        state.counter++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is passed through sneakyThrow, so it propagates
            // although decodeString declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the payload bytes into out[0]
    private static void decodeMethodName(int offset, int base, short length, Object[] out) {
        // The first byte is base + 102, the result has length * 4 + 1 bytes, and reading starts at
        // payload index offset * 3 + 4.
        int value = base + 102;
        int last = length * 4;
        int position = offset * 3 + 4;
        byte[] source = payload;
        byte[] chars = new byte[last + 1];
        int index;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = -position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // Each step stores the current value, then subtracts the next payload byte to form the
            // following one. With length 0 a single byte is stored and source is never read.
            chars[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte b to the char b & 0xff, so every character falls in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = nextIndex;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Thanks to erasure the cast to T is unchecked, so the throwable escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(x);
        // the method never returns normally.
        throw (T) thrown;
    }
}
