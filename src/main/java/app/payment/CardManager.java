/*
 * Handles wallet card requests for activation, cardholder verification, status, sync, card removal
 * and contactless command exchange, each as a @Subscribe method gated by a state number. Most
 * handlers first check that a default card exists, then build a ResultChain of requirements and
 * run device checks through dispatch calls. On success they post a per-card event to the EventBus2
 * bus named by each card alias; on failure they post a FailureEvent and fail the request.
 * Verification flows from processSession into reportCvmResult, which obtains a Cipher and hands it
 * to every card through a CipherCallback. Strings are produced at run time by static table helpers
 * whose reflectively resolved methods are cached in ReflectionCache.methods.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

/**
 * hasDefaultCard, getCards, getSelectedCard, hasCurrentUserCard, getCurrentCard and
 * reportInvalidKey are called unqualified and are not declared here, so they come from
 * BaseCardHandler or its supertypes.
 */
@Annotated public class CardManager extends BaseCardHandler {

    /**
     * Bridges the single-argument CipherListener used by the cipher sources to reportCvmResult;
     * onFailure also carries the card alias chosen before the request, so failure reports can name
     * that card.
     */
    interface CipherCallback {
        void onCipher(Cipher cipher);

        void onFailure(Failure failure, String alias);
    }

    /**
     * Key bytes walked by decodeName. Its null initializer runs before the static block because it
     * appears earlier in the text, so initKeys must stay in the static block for the array to be
     * set.
     */
    private static byte[] nameKey = null;
    private static int nameSeed = 0;
    /**
     * Passed through the reflectively resolved char converter in decodeString to obtain the grid
     * width (modulus) used to index decodeTable.
     */
    private static char decodeKey;
    /**
     * Substitution grid read by decodeString as row * modulus + column after each entry has been
     * converted through the same reflective method.
     */
    private static char[] decodeTable;

    static {
        initKeys();
        decodeKey = '\ud9c0';
        decodeTable = new char[]{};
    }

    /**
     * Activates every card only when the requirement chain holds, no default-card check fails and
     * both the context and connectivity checks return false. Every path calls
     * ByteUtils.finishRequest exactly once: the early returns call it themselves, and the
     * remaining two outcomes share the call at the end.
     */
    @Subscribe(states = 8, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void activate(final MobilePinCvm activateCardRequest) {
        // The descriptor refresh comes before any card lookup, and processSession keeps the same
        // order.
        ServiceLocator.getDescriptorFactory().refresh();
        final ResultChain requirements = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924,
                -8015912, (int) System.currentTimeMillis());
        requirements.add(new ValidatedCommand(activateCardRequest.getRequestId()));
        requirements.add(NfcFeature.create(AppContext.getAppContext()));
        requirements.add(NfcRoutingGuard.getInstance());
        // When the chain is unsatisfied, the value from getFailure is both broadcast and used to
        // fail the request; control then falls through to the shared finishRequest.
        if (!requirements.isSatisfied()) {
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.ACTIVATE_CARD,
                    (Failure) requirements.getFailure()));
            activateCardRequest.fail((Failure) requirements.getFailure());
        } else {
            // Both checkers must return false to continue. If either returns true, execution skips
            // to the DEVICE_NOT_SECURE branch below.
            if (!(Boolean) ContextChecker.dispatch(new Object[]{AppContext.getAppContext()}, -383178717, 383178717,
                    (int) System.currentTimeMillis())
                    && !(Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1138135481,
                    1138135481, (int) System.currentTimeMillis())) {
                if (hasDefaultCard()) {
                    // A true result from DeviceStateChecker.isSupported is treated as an insecure
                    // device even after a default card was found, and no card receives an
                    // activation event.
                    if (DeviceStateChecker.isSupported(AppContext.getAppContext())) {
                        EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.ACTIVATE_CARD));
                        activateCardRequest.fail(Failure.DEVICE_NOT_SECURE);
                        ByteUtils.finishRequest(activateCardRequest.getRequestId());
                        return;
                    }
                    // Each card receives its own MobilePinCvm on its alias bus, carrying the
                    // original request id, before the request is marked as succeeded.
                    for (final Card2 card : getCards()) {
                        EventBus2.getOrCreate(card.getAlias())
                                .post(new MobilePinCvm(activateCardRequest.getRequestId(), card));
                    }
                    activateCardRequest.succeed();
                    ByteUtils.finishRequest(activateCardRequest.getRequestId());
                    return;
                }
                // Reached when the device checks pass but there is no default card.
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.ACTIVATE_CARD, Failure.NO_CARD));
                activateCardRequest.fail(Failure.NO_CARD);
                ByteUtils.finishRequest(activateCardRequest.getRequestId());
                return;
            }
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.ACTIVATE_CARD));
            activateCardRequest.fail(Failure.DEVICE_NOT_SECURE);
        }
        ByteUtils.finishRequest(activateCardRequest.getRequestId());
    }

    @Subscribe(states = 8, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onCipherAuthRequest(final CipherAuthRequest cipherAuthRequest) {
        processSession(cipherAuthRequest, true);
    }

    @Subscribe(states = 8, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void authenticateWithPin(final FingerprintCvmHandler fingerprintCvmHandler) {
        processSession(fingerprintCvmHandler, false);
    }

    /**
     * Shared body of the two verification handlers. The flag picks the ApiPaths tag used in every
     * failure event and the auth-complete requirement added to the chain. When true, it also
     * requires a sane BiometricInfo before reportCvmResult(true, ...); when false, it calls
     * reportCvmResult(false, null). A DecodeException raised anywhere in the try block is reported
     * as NO_CARD.
     */
    private void processSession(final BaseCardSession cardSession, final boolean fingerprint) {
        final ApiPaths errorTag = fingerprint ? ApiPaths.FINGERPRINT_CVM : ApiPaths.CARD_CVM;

        final Object decoded;
        if (fingerprint) {
            byte shift = (byte) (Color.rgb(0, 0, 0) + 16777334);
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 32;
            Object[] out = new Object[1];
            decodeString("", shift, length, out);
            decoded = out[0];
        } else {
            byte shift = (byte) (94 - Drawable.resolveOpacity(0, 0));
            int length = TextUtils.indexOf("", '0', 0) + 35;
            Object[] out = new Object[1];
            decodeString("", shift, length, out);
            decoded = out[0];
        }
        ((String) decoded).intern();

        ServiceLocator.getDescriptorFactory().refresh();
        // Without a default card the session fails at once, before any device or NFC check.
        if (!hasDefaultCard()) {
            EventBus2.getInstance().post(new FailureEvent(errorTag, Failure.NO_CARD));
            cardSession.fail(Failure.NO_CARD);
            return;
        }
        final Context context = AppContext.getAppContext();
        // Three device checks are made here, one more than in activate. Any one returning true
        // ends the session with DEVICE_NOT_SECURE and posts a CardItemsHolder tagged with the
        // path.
        if ((Boolean) ContextChecker.dispatch(new Object[]{context}, -383178717, 383178717,
                (int) System.currentTimeMillis())
                || (Boolean) ConnectivityChecker.dispatch(new Object[]{context}, -1138135481, 1138135481,
                (int) System.currentTimeMillis())
                || (Boolean) ContextUtils.dispatch(new Object[]{context}, -1051214571, 1051214571,
                (int) System.currentTimeMillis())) {
            EventBus2.getInstance().post(new CardItemsHolder(errorTag));
            cardSession.fail(Failure.DEVICE_NOT_SECURE);
            return;
        }
        try {
            final Card2 selectedCard = getSelectedCard();
            final ResultChain requirements = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924,
                    -8015912, (int) System.currentTimeMillis());
            // add returns the chain, so the NFC feature, routing guard and a ValidatedTransaction
            // for the selected card's digitized id are appended in one expression.
            requirements.add(NfcFeature.create(AppContext.getAppContext())).add(NfcRoutingGuard.getInstance())
                    .add((ValidatedTransaction) ValidatedTransaction.dispatch(
                            new Object[]{selectedCard.getDigitizedCardId()}, -1742339298, 1742339298,
                            (int) System.currentTimeMillis()));
            // The flag decides which completion requirement joins the chain: true adds
            // CipherAuthComplete and false adds FingerprintAuthComplete.
            requirements.add(fingerprint
                    ? (CipherAuthComplete) CipherAuthComplete.dispatch(new Object[0], 1266219867, -1266219867,
                    (int) System.currentTimeMillis())
                    : (FingerprintAuthComplete) FingerprintAuthComplete.dispatch(new Object[0], 1965725836,
                    -1965725836, (int) System.currentTimeMillis()));
            // Before failing, the session is stamped with the selected card's alias and scheme
            // code, so listeners of the failed session can tell which card it concerned.
            if (!requirements.isSatisfied()) {
                EventBus2.getInstance().post(new FailureEvent(errorTag, (Failure) requirements.getFailure()));
                cardSession.setCardAlias(selectedCard.getAlias());
                cardSession.getExtras().put(EventParam.CARD_SCHEME, selectedCard.getScheme().getCode());
                cardSession.fail((Failure) requirements.getFailure());
                return;
            }
            if (!fingerprint) {
                reportCvmResult(false, null);
            } else {
                final CipherAuthRequest customRequest = (CipherAuthRequest) cardSession;

                // A null BiometricInfo or one whose checkSanity returns false stops the flow. A
                // failure event and a CARDHOLDER_VERIFICATION error are sent, and the method
                // returns without reaching succeed.
                if (null == customRequest.getBiometricInfo() || !customRequest.getBiometricInfo().checkSanity()) {

                    EventBus2.getInstance().post(new FailureEvent(errorTag, Failure.INVALID_BIOMETRIC_INFO));

                    RequestFactory.create(Actions.CARDHOLDER_VERIFICATION, Schedulers2.ERROR)
                            .addFailure(Failure.INVALID_BIOMETRIC_INFO).addBoolean(EventParam
                            .BIOMETRIC, fingerprint).sendAll();
                    return;
                } else {
                    reportCvmResult(true, customRequest.getBiometricInfo());
                }
            }
            // reportCvmResult reports cipher and key failures through events and requests rather
            // than through this session, so succeed runs once it returns.
            cardSession.succeed();
        } catch (final DecodeException e) {
            EventBus2.getInstance().post(new FailureEvent(errorTag, Failure.NO_CARD));
            cardSession.fail(Failure.NO_CARD);
        }
    }

    /**
     * With a default card, a CallbackRequest2 goes to every card's bus. Otherwise it goes only to
     * the current user card, addressed by alias. When neither exists, a NO_CARD failure event is
     * posted and a CARD_STATUS error tagged with the FINGERPRINT CVM type is sent in the
     * background.
     */
    @Subscribe(states = 8)
    public void notifyCardStatus(final CallbackRequest2 request) {
        if (!hasDefaultCard()) {
            if (hasCurrentUserCard()) {
                final String alias = getCurrentCard().getAlias();
                EventBus2.getOrCreate(alias).post(new CallbackRequest2(alias));
            } else {
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.CARD_STATUS, Failure.NO_CARD));

                RequestFactory.create(Actions.CARD_STATUS, Schedulers2.ERROR).addFailure(Failure.NO_CARD)
                        .addNested(ApiPaths.CARD_STATUS).addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name())
                        .sendInBackground();
            }
        } else {
            for (final Card2 card : getCards()) {
                EventBus2.getOrCreate(card.getAlias()).post(new CallbackRequest2(card));
            }
        }
    }

    /**
     * In states 9, 10, 7 and 11 any command gets the same fixed status word built from 27013,
     * without touching a card.
     */
    @Subscribe(states = {9, 10, 7, 11})
    public byte[] getResponseBytes(final ChannelEquality notification) {
        return ByteUtils.toStatusWord((short) 27013);
    }

    /**
     * In state 12 the pending transaction is aborted first, then the same status word as
     * getResponseBytes is returned.
     */
    @Subscribe(states = 12)
    public byte[] cancelPendingResponse(final ChannelEquality notification) {
        ServiceLocator.getTransactionMonitor().abort(true);
        return ByteUtils.toStatusWord((short) 27013);
    }

    /**
     * Forwards a command to the selected card and returns its response bytes. With no default
     * card, or when a DecodeException is thrown, it signals NO_ACTIVATED_CARD_FOUND and returns
     * the status word built from 27272 instead.
     */
    @Subscribe(states = 8, sticky = true)
    public byte[] processCommand(final ChannelEquality message) {
        try {
            if (hasDefaultCard()) {
                // The session factory is reset before the cached data is inspected and before the
                // pending session is set, so each command starts from a fresh session.
                ServiceLocator.getSessionFactory().reset();

                storeResponse(SecureStrings.getDataCache());

                // set current selected card
                SecureStrings.setPendingSession(getSelectedCard());

                // A new ChannelEquality carrying the card returned by loadSession is sent, not the
                // incoming message.
                final ChannelEquality channelRequest = new ChannelEquality();
                channelRequest.setCard(SecureStrings.loadSession());

                // process the command
                final byte[] apduResponse =
                        EventBus2.getOrCreate((String) SecureStrings.dispatch(new Object[0], -111485909,
                                111485909, (int) System.currentTimeMillis()))
                                .request(channelRequest).getResult(byte[].class, new byte[][]{new byte[0]});

                // The card status is read for the same bus id that served the request, so the log
                // entry matches the card that answered.
                final CardStatus status = ServiceLocator.getCryptoHolder().getCardStatus(
                        EventBus2.getOrCreate((String) SecureStrings.dispatch(new Object[0], -111485909,
                                111485909, (int) System.currentTimeMillis())).getBusId());

                RequestFactory.create(Actions.COMMAND_PROCESSING, Schedulers2.INFO)
                        .setNumber((String) SecureStrings.dispatch(new Object[0], -111485909, 111485909,
                                (int) System.currentTimeMillis()))
                        .addValue(EventParam.CARD_SCHEME,
                                (null != SecureStrings.loadSession() ?
                                        SecureStrings.loadSession().getScheme() : CardScheme.NONE))
                        .setCardStatus(status)
                        .addString(EventParam.SESSION_ID,
                                (String) SecureStrings.dispatch(new Object[0], 324430304, -324430303,
                                        (int) System.currentTimeMillis()))
                        .addString(EventParam.RESPONSE, decodeResponse(apduResponse)).sendInBackground();
                return apduResponse;
            }
        } catch (final DecodeException e) {
            // no-op
        }

        ServiceLocator.getTransactionMonitor().notifyEvent(EventCause.NO_ACTIVATED_CARD_FOUND, "");
        return ByteUtils.toStatusWord((short) 27272);
    }

    /**
     * Formats the response for logging against the session card. If a ConversionException is
     * thrown, it returns a fixed string from decodeString, so a formatting failure never stops the
     * command from returning its bytes.
     */
    private String decodeResponse(final byte[] apduResponse) {
        try {
            return ByteUtils.formatResponse(apduResponse,
                    SecureStrings.loadSession());
        } catch (final ConversionException e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The shift is 29 plus the sign of the timeout; for example, a positive timeout gives
            // 29 + 1 = 30.
            byte shift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 29);
            int length = KeyEvent.keyCodeFromString("") + 4;
            Object[] out = new Object[1];
            decodeString("", shift, length, out);
            return ((String) out[0]).intern();
        }
    }

    /**
     * Runs the sync on a separate thread from ThreadHelper, so the handler returns at once. The
     * thread posts TokenEquality and calls syncCard for every card when a default card exists,
     * then syncs and logs the current session card.
     */
    @Subscribe(states = 8)
    public void startSync(final TokenEquality syncRequest) {
        ThreadHelper.startThread(new Runnable() {
            // Key bytes and seed for decodeMethodName, plus the character table and seed read by
            // decodeMessage. All are set in the static block below.
            private static byte[] methodNameKey = null;
            private static int methodNameSeed = 0;
            private static char[] messageTable;
            private static long messageSeed;

            static {
                initMessageKeys();
                messageTable = new char[]{};
                messageSeed = 6402546816591968910L;
            }

            // Decodes an obfuscated message through reflectively resolved helpers.
            private static void decodeMessage(int offset, int length, char key, Object[] out) {
                // Two passes over the positions. The first maps each table char through three
                // reflectively resolved static methods into a long. The second narrows each long
                // to a char. The cursor only moves through the reflective advance method, so the
                // loops end only if that method increases cursor.index.
                try {
                    final CipherState cursor = new CipherState();
                    long[] rawData = new long[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // The slot is captured before any reflective call, so the stored value
                        // lands at the index whose char was read.
                        int position = cursor.index;
                        // Requires offset + length to be no more than messageTable.length. An
                        // out-of-range read surfaces through the catch below.
                        char encoded = messageTable[offset + cursor.index];
                        Object[] charArgs = {(int) encoded};
                        // Each helper is looked up once under its int key and then reused from
                        // ReflectionCache.methods. The advance method shares key -1551388014 with
                        // the second pass, so whichever pass resolves it first serves both.
                        Object charMethod = ReflectionCache.methods.get(-1125300649);
                        if (charMethod == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                    0, 0) + 30053), -16775689 - Color.rgb(0, 0, 0),
                                    10 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte[] nameKey = methodNameKey;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) nameKey.length, nameKey[0], nameKey[0], name);
                            charMethod = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1125300649, charMethod);
                        }
                        // The result is unboxed as Long, so the resolved method must return a long
                        // or Long. Otherwise the cast fails inside the try.
                        long mixed = (Long) ((Method) charMethod).invoke(null, charArgs);

                        Object[] mixArgs = {mixed, (long) cursor.index, messageSeed, (int) key};
                        Object mixMethod = ReflectionCache.methods.get(422317177);
                        if (mixMethod == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) (61484
                                    - MotionEvent.axisFromString("")),
                                    android.graphics.ImageFormat.getBitsPerPixel(0) + 643,
                                    TextUtils.getTrimmedLength("") + 42);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 3, methodNameKey[0], methodNameKey[0], name);
                            mixMethod = loaded.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(422317177, mixMethod);
                        }
                        rawData[position] = (Long) ((Method) mixMethod).invoke(null, mixArgs);

                        Object advanceMethod = ReflectionCache.methods.get(-1551388014);
                        if (advanceMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) ReflectionCache.loadClass((char) (28634
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    View.MeasureSpec.getMode(0) + 992, Drawable.resolveOpacity(0, 0) + 10);
                            Object[] name = new Object[1];
                            decodeMethodName(methodNameKey[0], methodNameKey[0], methodNameKey[0], name);
                            advanceMethod = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, new Object[]{cursor, cursor});
                    }

                    // The second pass keeps only the low 16 bits of each long when casting to
                    // char.
                    char[] result = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        result[cursor.index] = (char) rawData[cursor.index];
                        Object advanceMethod = ReflectionCache.methods.get(-1551388014);
                        if (advanceMethod == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                    >> 22) + 28633), KeyEvent.normalizeMetaState(0) + 992,
                                    View.MeasureSpec.getSize(0) + 10);
                            Object[] name = new Object[1];
                            decodeMethodName(methodNameKey[0], methodNameKey[0], methodNameKey[0], name);
                            advanceMethod = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, new Object[]{cursor, cursor});
                    }

                    out[0] = new String(result);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
            }

            @Override public void run() {
                // Every card gets a TokenEquality on its own bus and a syncCard call, but only
                // when a default card exists.
                if (hasDefaultCard()) {
                    for (final Card2 card : getCards()) {
                        EventBus2.getOrCreate(card.getAlias()).post(new TokenEquality(card));
                        ServiceLocator.getPolicyFactory().syncCard(card);
                    }
                }

                try {
                    // A null session card sends a CARDLET_RELOAD warning with NO_CARD instead of
                    // logging.
                    final Card2 currentCard = SecureStrings.getCurrentSession();
                    if (null != currentCard) {
                        EventBus2.getOrCreate(currentCard.getAlias()).post(new TokenEquality(currentCard));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The offset is 1 minus the sign of the elapsed time; a positive reading
                        // gives 1 - 1 = 0.
                        int offset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        // Any maximum cache size below 2^24 shifts to 0, which leaves a length of
                        // 30.
                        int length = 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] out = new Object[1];
                        decodeMessage(offset, length, key, out);
                        // The log line is the decoded prefix followed by the value returned from
                        // syncCard for the current card.
                        final String timeLog =
                                ((String) out[0]).intern()
                                        + ServiceLocator.getPolicyFactory().syncCard(currentCard);
                        Logger2.logInfo(timeLog);
                    } else {
                        RequestFactory.create(Actions.CARDLET_RELOAD, Schedulers2.WARNING)
                                .addFailure(Failure.NO_CARD).sendInBackground();
                    }
                } catch (final Exception dse) {
                    RequestFactory.create(Actions.CARDLET_RELOAD, Schedulers2.WARNING)
                            .addFailure(new Failure(Failure.Type.UNKNOWN, dse.getMessage())).sendInBackground();
                }
            }

            // Writes bytes starting from 73 - 2 * offset and subtracts key[position] at each step,
            // with position starting at 3 - 3 * start. The array length is 1 - 4 * length, so
            // length must be zero or negative: length -2 gives 9 bytes. With length 0 one byte is
            // written and the method returns before reading key.
            private static void decodeMethodName(short offset, short start, int length, Object[] out) {
                int position = 3 - start * 3;
                byte[] key = methodNameKey;
                int size = length * 4;
                int value = 73 - offset * 2;
                byte[] result = new byte[1 - size];
                int last = 0 - size;
                int index;
                if (key == null) {
                    value += -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    position++;
                    int next = index + 1;
                    if (index == last) {
                        // String(byte[], int hibyte) with hibyte 0 turns each byte into the char
                        // of its unsigned value, 0 to 255.
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += -key[position];
                    index = next;
                }
            }

            // Sets the key array and seed read by decodeMethodName. It is called from the static
            // block so the array exists before decodeMessage runs.
            static void initMessageKeys() {
                methodNameKey = new byte[]{};
                methodNameSeed = 170;
            }
        });
    }

    /**
     * Fires only when the removed alias matches the selected card. Every card then gets a
     * KeyedValue on its bus and the transaction monitor updates its sync state. A DecodeException
     * from the card lookup is ignored.
     */
    @Subscribe(states = 8, sticky = true)
    public void onCardRemoved(final KeyedValue event) {
        final String alias = event.getCardAlias();
        final Object[] aliasArgs = new Object[]{alias};
        try {
            final Card2 currentCard = getSelectedCard();
            // The alias is tested through ByteUtils.isEmpty on a one-element array, and the card
            // through ByteUtils.isNull, before equals is called on the alias.
            if (!ByteUtils.isEmpty(aliasArgs) && !ByteUtils.isNull(currentCard)
                    && alias.equals(currentCard.getAlias())) {
                for (final Card2 card : getCards()) {
                    EventBus2.getOrCreate(card.getAlias()).post(new KeyedValue(card));
                }
                ServiceLocator.getTransactionMonitor().updateSyncState();
            }
        } catch (final DecodeException e) {
            // no-op
        }
    }

    /**
     * Acts only for a linked selected card. When the session factory reads instruction byte 0xA4
     * from the data, it extracts the AID and selects it in the registry, unless that AID equals
     * the bytes from StringDecryptor.getKeyTableB.
     */
    private void storeResponse(final byte[] response) throws DecodeException {
        if (getSelectedCard().isLinked()) {
            if (ServiceLocator.getSessionFactory().getInstruction(response)
                    == (byte) 0xA4) {
                final byte[] aid = ServiceLocator.getSessionFactory().getAid(response);
                if (!Arrays.equals(aid, StringDecryptor.getKeyTableB())) {
                    ServiceLocator.getRegistryHolder().selectByAid(aid);
                }
            }
        }
    }

    /**
     * Picks the alias to verify against, then obtains a cipher. The PIN path uses the cipher
     * provider and the biometric path uses the fingerprint authenticator. Thrown errors are
     * reported here: DecodeException3 as KEY_UNAVAILABLE, InvalidKeyException as INVALID_KEY, and
     * DecodeException or WalletException as NO_CARD, the last with no FailureEvent and no alias.
     */
    private void reportCvmResult(final boolean biometric, final BiometricInfo cipherInfo) {
        final ApiPaths errorTag = biometric ? ApiPaths.FINGERPRINT_CVM : ApiPaths.CARD_CVM;
        final CipherCallback callback = new CipherCallback() {
            @SuppressWarnings("unchecked") @Override
            public void onCipher(final Cipher cipher) {
                // The cards come through the static fetchCardList bridge with this instance as
                // args[0]. Each card's bus gets a new CipherAuthRequest when biometric and a
                // FingerprintCvmHandler otherwise, each carrying the cipher.
                for (final Card2 card : (List<Card2>) fetchCardList(new Object[]{CardManager.this},
                        -661346363, 661346363, (int) System.currentTimeMillis())) {
                    final CardBus cardBus = EventBus2.getOrCreate(card.getAlias());
                    final BaseCardSession notification =
                            biometric
                                    ? new CipherAuthRequest(
                                    card, cipher)
                                    : new FingerprintCvmHandler(
                                    card, cipher);
                    cardBus.post(notification);
                }
            }

            // Posts the failure with the alias chosen earlier and sends a completed
            // CARDHOLDER_VERIFICATION error. The CVM_TYPE is FINGERPRINT on both paths.
            @Override public void onFailure(final Failure failure, final String alias) {
                EventBus2.getInstance()
                        .post(new FailureEvent(errorTag, failure, new Object[]{alias}));


                RequestFactory.create(Actions.CARDHOLDER_VERIFICATION, Schedulers2.ERROR)
                        .addFailure(failure).setNumber(alias)
                        .addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name())
                        .complete().sendRequest();
            }
        };

        // The decoded string is the fallback alias. It stays in place if getSelectedCard throws
        // first or the linked lookup yields a null card, and the error reports then carry it.
        byte shift = (byte) (TextUtils.getOffsetBefore("", 0) + 17);
        int length = 7 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        decodeString("", shift, length, out);
        String alias = ((String) out[0]).intern();

        try {
            final Card2 selectedCard = getSelectedCard();
            // A linked card is selected in the registry and its alias is used, so the cipher
            // request and failure reports name the linked card rather than the selected one.
            if (!selectedCard.isLinked()) {
                alias = selectedCard.getAlias();
            } else {
                final Card2 linkedCard =
                        ServiceLocator.getPolicyFactory().findLinked(selectedCard.getLinkedId()).getCard();
                if (linkedCard != null) {
                    alias = linkedCard.getAlias();
                    ServiceLocator.getRegistryHolder().select(linkedCard);
                }
            }
            if (!biometric) {
                registerCipherListener(alias, callback);
            } else {
                authenticateWithCipher(alias, callback, cipherInfo);
            }
        } catch (final DecodeException3 e) {
            EventBus2.getInstance()
                    .post(new FailureEvent(errorTag, Failure.KEY_UNAVAILABLE, new Object[]{alias}));


            RequestFactory.create(Actions.CARDHOLDER_VERIFICATION, Schedulers2.ERROR)
                    .addFailure(Failure.KEY_UNAVAILABLE).setNumber(alias)
                    .addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name())
                    .complete().sendRequest();
        } catch (final InvalidKeyException e) {
            reportInvalidKey(errorTag, alias);
            RequestFactory.create(Actions.CARDHOLDER_VERIFICATION, Schedulers2.ERROR)
                    .addFailure(Failure.INVALID_KEY).setNumber(alias)
                    .addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name())
                    .complete().sendRequest();
        } catch (final DecodeException | WalletException e) {
            RequestFactory.create(Actions.CARDHOLDER_VERIFICATION, Schedulers2.ERROR)
                    .addFailure(Failure.NO_CARD)
                    .addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name())
                    .complete().sendRequest();
        }
    }

    /**
     * Cipher based authentication request
     */
    private void authenticateWithCipher(final String cardAlias, final CipherCallback callback,
                                        final BiometricInfo cipherInfo) throws DecodeException3, InvalidKeyException, DecodeException, WalletException {
        // The authenticator comes from a dispatchByHash call. Its listener forwards to the
        // callback, adding cardAlias on failure. The boolean passed is false only when the card
        // found by the ByteHolder label has the CardScheme.VTS scheme.
        final FingerprintAuthenticator authenticator =
                (FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                        (int) System.currentTimeMillis());
        authenticator.authenticate(CipherPurpose.AUTHENTICATION, new CipherListener() {
            @Override
            public void onCipher(final Cipher cipher) {
                callback.onCipher(cipher);
            }

            @Override public void onFailure(final Failure failure) {
                callback.onFailure(failure, cardAlias);
            }
        },
                !CardScheme.VTS.equals(
                        ServiceLocator.getPolicyFactory()
                                .findCard(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
                                        1481583609, (int) System.currentTimeMillis())).getLabel()).getScheme()),
                cipherInfo);
    }

    /**
     * Requests an AUTHENTICATION cipher from the cipher provider with the flag set to true. It
     * forwards success and failure to the callback, attaching cardAlias on failure.
     */
    private void registerCipherListener(final String cardAlias, final CipherCallback callback)
            throws DecodeException3, InvalidKeyException {
        ServiceLocator.getCipherProvider().requestCipher(CipherPurpose.AUTHENTICATION, new CipherListener() {
            @Override public void onCipher(final Cipher cipher) {
                callback.onCipher(cipher);
            }

            @Override public void onFailure(final Failure failure) {
                callback.onFailure(failure, cardAlias);
            }
        }, true);
    }

    /**
     * selector, checksum and timestamp are ignored. The result is the card list of the CardManager
     * in args[0], typed as Object, and the caller casts it to List<Card2>.
     */
    static public Object fetchCardList(Object[] args, int selector, int checksum, int timestamp) {
        return loadCardList(args);
    }

    /**
     * args must hold a CardManager at index 0; otherwise the cast or the index fails.
     */
    private static Object loadCardList(Object[] args) {
        return ((CardManager) args[0]).getCards();
    }

    // Decodes an obfuscated string through a substitution table resolved by reflection.
    private static void decodeString(String encoded, byte shift, int length, Object[] out) {
        // The encoded chars are read by position, so encoded must be non-null and at least length
        // chars long whenever length is above zero.
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecoderState state = new DecoderState();
            // Each grid entry is converted through a reflective int-to-char method. Key
            // -1835725629 is also used for the modulus below, so both lookups share one cached
            // Method.
            char[] table = decodeTable;
            if (table != null) {
                int size = table.length;
                char[] converted = new char[size];
                for (int index = 0; index < size; index++) {
                    Object[] args = {(int) table[index]};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) ReflectionCache.loadClass((char) ((minVolume
                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10693),
                                236 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (ViewConfiguration.getTouchSlop() >> 8) + 27);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    converted[index] = (Character) ((Method) method).invoke(null, args);
                }
                table = converted;
            }

            Object[] keyArgs = {(int) decodeKey};
            Object keyMethod = ReflectionCache.methods.get(-1835725629);
            if (keyMethod == null) {
                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10693);
                int classIndex = 236 - (android.os.Process.myTid() >> 22);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class loaded = (Class) ReflectionCache.loadClass(classKey, classIndex,
                        28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] name = new Object[1];
                decodeName((byte) 0, (byte) 0, (byte) 0, name);
                keyMethod = loaded.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1835725629, keyMethod);
            }
            char modulus = (Character) ((Method) keyMethod).invoke(null, keyArgs);

            // An odd length leaves its last char outside the pairs and only subtracts the shift
            // from it. For length 7, index 6 is handled here and pairs cover indexes 0 to 5.
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (source[pairEnd] - shift);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                state.index = 0;
                while (state.index < pairEnd) {
                    state.first = source[state.index];
                    state.second = source[state.index + 1];
                    // Two equal chars in a pair skip the grid and just have the shift subtracted
                    // from each.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    } else {
                        Object[] positionArgs = {state, state, (int) modulus, state, state, (int) modulus, state,
                                state, (int) modulus, state, state, (int) modulus, state};
                        Object positionMethod = ReflectionCache.methods.get(1876206984);
                        if (positionMethod == null) {
                            char classKey = (char) (36303 - Color.blue(0));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                    899 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1),
                                    9 - TextUtils.indexOf("", '0', 0));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) (0 + 1), name);
                            positionMethod = loaded.getMethod((String) name[0], Object.class, Object.class,
                                    int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                    int.class, Object.class, Object.class, int.class, Object.class);
                            ReflectionCache.methods.put(1876206984, positionMethod);
                        }
                        // The reflective position method fills the row and column fields of state
                        // and returns a column. Matching the second column chooses the reflective
                        // cell branch.
                        int column = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                        if (column == state.secondColumn) {
                            Object[] cellArgs = {state, state, (int) modulus, (int) modulus, state, state,
                                    (int) modulus, (int) modulus, state, (int) modulus, state};
                            Object cellMethod = ReflectionCache.methods.get(2014380263);
                            if (cellMethod == null) {
                                char classKey = (char) (23951 - TextUtils.indexOf("", ""));
                                float minVolume = AudioTrack.getMinVolume();
                                cellMethod = ((Class) ReflectionCache.loadClass(classKey,
                                        155 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        22 - MotionEvent.axisFromString("")))
                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                ReflectionCache.methods.put(2014380263, cellMethod);
                            }
                            int cell = (Integer) ((Method) cellMethod).invoke(null, cellArgs);
                            int secondCell = state.secondRow * modulus + state.secondColumn;
                            result[state.index] = table[cell];
                            result[state.index + 1] = table[secondCell];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound. With
                            // modulus 5, column 0 becomes (0 + 5 - 1) % 5 = 4, so row 1 reads cell
                            // 1 * 5 + 4 = 9.
                            state.firstColumn = (state.firstColumn + modulus - 1) % modulus;
                            state.secondColumn = (state.secondColumn + modulus - 1) % modulus;
                            int firstCell = state.firstRow * modulus + state.firstColumn;
                            int secondCell = state.secondRow * modulus + state.secondColumn;
                            result[state.index] = table[firstCell];
                            result[state.index + 1] = table[secondCell];
                        } else {
                            // Different rows and columns: each char takes its own row with the
                            // other's column.
                            int firstCell = state.firstRow * modulus + state.secondColumn;
                            int secondCell = state.secondRow * modulus + state.firstColumn;
                            result[state.index] = table[firstCell];
                            result[state.index + 1] = table[secondCell];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR with 0x359a is applied to every char after the grid step, including the odd
            // tail and equal pairs.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(error);
        }
    }

    /**
     * Starts at 4 * seed + 101 and walks key from 2 * offset + 4, subtracting one byte per step
     * until index reaches 2 * length. The result has 2 * length + 1 bytes. With length 0, as in
     * every call here, one byte is written and key is never read.
     */
    private static void decodeName(short length, byte offset, int seed, Object[] out) {
        int value = seed * 4 + 101;
        byte[] key = nameKey;
        int last = length * 2;
        int position = offset * 2 + 4;
        byte[] result = new byte[last + 1];
        int index = -1;
        // When key is null the start value becomes the position minus last, and position advances
        // once before the loop.
        if (key == null) {
            value = position++ + -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte next = key[position];
            position++;
            value += -next;
        }
    }

    /**
     * Sets the key array read by decodeName and its seed. Calling it again resets both.
     */
    static void initKeys() {
        nameKey = new byte[]{};
        nameSeed = 193;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as is, even a checked
     * one, without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(x) so the compiler sees the path end; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
