/*
 * Provides static card and metadata operations that send requests over EventBus2 and report each
 * call as an analytics event through RequestFactory. Most public methods first check isReady(). If
 * that fails, they record a cancellation through cancelOperation or executeWithCallback and return
 * a default. Otherwise they use execute when a result is needed at once, or post and submit with a
 * listener that later forwards the outcome to the caller's callback. Provider names and some log
 * texts are rebuilt by decryptString from numeric arguments and the static key fields, using
 * helper methods found by reflection and cached in ReflectionCache.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.application.GetCardListCallback;
import com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback.CardMetaDataCallback;
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata;
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points for the card operations of the SDK.
 */
public final class WalletCards extends CardActionHelper {

    /**
     * Byte feed that packData reads after its first byte; packFeed assigns it from the static
     * initializer before any other static state is set.
     */
    private static byte[] payloadBytes;
    private static int payloadSeed;
    /**
     * Read backwards by decryptString in place of byteTable whenever byteTable is null, indexed
     * from cursorSeed shifted by a value derived from keyA.
     */
    private static short[] shortTable;
    /**
     * stateA and stateB are counters advanced during decoding and always reduced modulo 128, so
     * they stay between 0 and 127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * callIndex and callCount are shared modulo-128 counters that the public methods advance in
     * turn; they hold no card data and stay between 0 and 127.
     */
    private static int callIndex;
    private static int callCount;
    /**
     * keyA and keyB are passed to the reflected length and offset helpers and mixed into table
     * indexes and lengths in decryptString; keySeed goes to the helper that produces the first
     * character.
     */
    private static int keyA;
    private static int keyB;
    /**
     * Consulted by decryptString when the length helper returns -1; a null table switches decoding
     * to shortTable.
     */
    private static byte[] byteTable;
    private static int keySeed;

    static {
        // packFeed runs first so payloadBytes is set before any packData call made while decoding.
        packFeed();
        stateA = 0;
        stateB = 1;
        callIndex = 0;
        callCount = 1;
        keyA = -186249897;
        keyB = -1536608171;
        byteTable = new byte[]{};
        keySeed = 2040286931;
    }

    /**
     * Runs either the card status lookup or {@link #dispatchCallback(Object[])}, depending on the arguments.
     */
    public static Object dispatch(Object[] args, int selector, int check, int seed) {
        int inverted = ~selector;
        Object result;
        // The bitwise expression reduces to selector + check for any seed: checked bit by bit, its
        // terms give 0 when both bits are 0, 1 when one is set and 2 when both are, so seed
        // cancels out. getCardStatus passes 453123734 and -453123734 (sum 0) and gets the status
        // branch; sendWithCallback passes -2134550821 and 2134550822 (sum 1) and reaches
        // dispatchCallback.
        if (selector * -380 + check * 382 + (check | seed | inverted) * -381
                + (~(selector | check) | (~(~seed | check) | ~(~check | inverted))) * 381
                + ~(inverted | check) * 381 != 1) {
            int zero = 2 % 2;
            // Without a ready SDK the CARD_STATUS cancellation is recorded and STOPPED is returned
            // without contacting the bus.
            if (!isReady()) {
                cancelOperation(AnalyticsEvent.CARD_STATUS);
                int next = callCount + 97;
                callIndex = next % 128;
                int parity = next % 2;
                result = CardStatus.STOPPED;
                int after = callIndex + 45;
                callCount = after % 128;
                int afterParity = after % 2;
            } else {
                // Synchronous request; STOPPED is handed to getResult together with the expected
                // type, and the status obtained is both returned and placed in the CARD_STATUS
                // report.
                CardStatus status = EventBus2.getInstance().execute(new CardStatusRequest())
                        .getResult(CardStatus.class, new CardStatus[]{CardStatus.STOPPED});
                result = status;
                RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_STATUS, AnalyticsKey.DEFAULT)
                        .clear()
                        .setCardStatus(status)
                        .sendAll();
            }
        } else {
            // args must hold the provider name at index 0 and the Callback at index 1; this branch
            // always returns null.
            result = dispatchCallback(args);
        }
        return result;
    }

    /**
     * The constructor always throws, so WalletCards is never instantiated and only its static
     * methods are used.
     */
    private WalletCards() {
        // Color.alpha(0) and Color.argb(0, 0, 0, 0) are 0, so index is -43 and seed is 571115897;
        // the other terms shift platform timing and size values right by 16 or 24 bits.
        int index = -43 - Color.alpha(0);
        short salt = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int cursor = -1351562549 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int seed = 571115897 - Color.argb(0, 0, 0, 0);
        byte mask = (byte) (-33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] out = new Object[1];
        decryptString(index, salt, cursor, seed, mask, out);
        // decryptString leaves the text in out[0]; it is interned and used as the exception
        // message.
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Lists the cards present in the SDK.
     *
     * @return List<CardInfo>
     */
    public static List<CardInfo> listCards() {
        int zero = 2 % 2;
        int next = callIndex + 75;
        callCount = next % 128;
        int parity = next % 2;
        // View.getDefaultSize(0, 0) is 0 and Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216,
        // so index is -83 and cursor is -1368339807 + 16777216 = -1351562591.
        int index = -83 - View.getDefaultSize(0, 0);
        short salt = (short) TextUtils.getOffsetAfter("", 0);
        int cursor = -1368339807 - Color.rgb(0, 0, 0);
        // ExpandableListView.getPackedPositionType(0L) is 0, leaving seed 571115861.
        int seed = 571115861 + ExpandableListView.getPackedPositionType(0L);
        byte mask = (byte) (-66 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] out = new Object[1];
        decryptString(index, salt, cursor, seed, mask, out);
        // The decoded provider name drives a synchronous lookup, so the returned list is whatever
        // loadCardsByName yields, including its empty list when the SDK is not ready.
        List<CardInfo> list = loadCardsByName(((String) out[0]).intern());
        int after = callCount + 41;
        callIndex = after % 128;
        int afterParity = after % 2;
        return list;
    }

    /**
     * Sends the cards present in the SDK through the callback.
     *
     * @param callback GetCardListCallback
     */
    public static void fetchCards(GetCardListCallback callback) {
        int zero = 2 % 2;
        int next = callIndex + 3;
        callCount = next % 128;
        int parity = next % 2;
        // Thread priorities run from -20 to 19, so priority + 20 is at most 39 and shifting it
        // right by 6 gives 0. That makes index -83, and with Color.rgb(0, 0, 0) = -16777216 the
        // cursor is -1351562591, the same index and cursor that listCards builds.
        int index = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 83;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global-action key timeout is positive, so its sign term is 1 and salt is 0.
        short salt = (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int cursor = -1334785375 + Color.rgb(0, 0, 0);
        int seed = 571115861 - KeyEvent.keyCodeFromString("");
        byte mask = (byte) (-67 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] out = new Object[1];
        decryptString(index, salt, cursor, seed, mask, out);
        // Unlike listCards, nothing is returned here; the list arrives later through
        // callback.onSuccess, or a failure through callback.onFailure, from the listener in
        // requestCardList.
        requestCardList(((String) out[0]).intern(), callback);
        int after = callCount + 103;
        callIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public static List<CardInfo> loadCardsByName(String providerName) {
        int zero = 2 % 2;
        // When the SDK is not ready a CARD_LIST cancellation is recorded and a new, empty,
        // modifiable ArrayList is returned instead of calling the bus.
        if (!isReady()) {
            int next = callIndex + 19;
            callCount = next % 128;
            int parity = next % 2;
            cancelOperation(AnalyticsEvent.CARD_LIST);
            return new ArrayList<>();
        }
        // A fresh empty ArrayList is handed to getResult together with List.class, and the raw
        // List obtained is returned unchecked as List<CardInfo>.
        List received = EventBus2.getInstance().execute(new ProviderStatus(providerName))
                .getResult(List.class, new List[]{new ArrayList()});
        int after = callCount + 43;
        callIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return received;
    }

    public static void requestCardList(String providerName, GetCardListCallback callback) {
        int zero = 2 % 2;
        // Asynchronous form of loadCardsByName: the ProviderStatus carries a listener and this
        // method returns as soon as it is posted.
        if (isReady()) {
            EventBus2.getInstance().post(new ProviderStatus(providerName, new ResultListener() {
                // These counters are static in the anonymous class, so every listener created by
                // requestCardList shares them.
                private static int stepCount = 1;
                private static int stepIndex;

                @Override
                public void onResult(Object result) {
                    int zero = 2 % 2;
                    int next = stepIndex + 76;
                    // ~next + (next << 1) is -next - 1 + 2 * next, that is next - 1, so mixed is
                    // stepIndex + 75; for stepIndex 0 it is 75 and stepCount becomes 75.
                    int mixed = ~next + (next << 1);
                    stepCount = mixed % 128;
                    int parity = mixed % 2;
                    notify: {
                        failed: {
                            RemoteException error;
                            try {
                                if (parity != 0) {
                                    // The result is cast to List unchecked and handed to
                                    // callback.onSuccess; a RemoteException from the callback is
                                    // caught and execution continues at the counter update below.
                                    callback.onSuccess((List) result);
                                    break notify;
                                }
                                callback.onSuccess((List) result);
                            } catch (RemoteException e) {
                                error = e;
                                break failed;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    throw null;
                                } catch (RemoteException e) {
                                    error = e;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    int after = stepIndex + 91;
                    stepCount = after % 128;
                    int afterParity = after % 2;
                }

                @Override
                public void onError(Failure failure) {
                    int zero = 2 % 2;
                    int next = stepIndex + 93;
                    stepCount = next % 128;
                    int parity = next % 2;
                    done: {
                        counted: {
                            failed: {
                                RemoteException error;
                                try {
                                    if (parity != 0) {
                                        // The failure is passed unchanged to callback.onFailure,
                                        // and a RemoteException is handled the same way as in
                                        // onResult.
                                        callback.onFailure(failure);
                                        break counted;
                                    }
                                    callback.onFailure(failure);
                                } catch (RemoteException e) {
                                    error = e;
                                    break failed;
                                }
                                try {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        int trap = 95 / 0;
                                        break counted;
                                    } catch (RemoteException e) {
                                        error = e;
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break done;
                        }
                        int current = stepCount;
                        int low = current & 0x27;
                        int high = current | 0x27;
                        // With low = c & 0x27 and high = c | 0x27, low | high is high and high ^
                        // low is c ^ 0x27. Since 2 * (a | b) - (a ^ b) equals a + b, sum is c +
                        // 39; for stepCount 100 stepIndex becomes 139 % 128 = 11.
                        int sum = ((low | high) << 1) - (high ^ low);
                        stepIndex = sum % 128;
                        if (sum % 2 != 0) {
                            int spare = 5 % 2;
                        }
                    }
                    int last = stepIndex;
                    int both = last & 0x7b;
                    int shifted = (last ^ 0x7b | both) << 1;
                    int negated = -((last | 0x7b) & ~both);
                    // shifted is 2 * (last | 0x7b) and negated is -(last ^ 0x7b), and the final
                    // line adds them through 2 * (a | b) - (a ^ b), giving last + 123; for
                    // stepIndex 11 stepCount becomes 134 % 128 = 6.
                    int total = ((shifted | negated) << 1) - (negated ^ shifted);
                    stepCount = total % 128;
                    if (total % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
            }));
        } else {
            int next = callCount + 79;
            callIndex = next % 128;
            int parity = next % 2;
            // When not ready only the CARD_LIST cancellation is recorded; callback is not called
            // from this method.
            cancelOperation(AnalyticsEvent.CARD_LIST);
            int after = callIndex + 13;
            callCount = after % 128;
            int afterParity = after % 2;
        }
    }

    private static Object dispatchCallback(Object[] args) {
        // Reached only when selector + check is 1 in dispatch; an argument of the wrong type at
        // either index fails these casts with ClassCastException.
        String providerName = (String) args[0];
        Callback callback = (Callback) args[1];
        int zero = 2 % 2;
        int next = callCount + 111;
        callIndex = next % 128;
        int parity = next % 2;
        // When not ready, the callback is handed to executeWithCallback with SEND_WITH_CALLBACK
        // and no PaymentCallback is posted.
        if (!isReady()) {
            int after = callIndex + 41;
            callCount = after % 128;
            if (after % 2 == 0) {
                executeWithCallback(AnalyticsEvent.SEND_WITH_CALLBACK, callback);
                int trap = 81 / 0;
            } else {
                executeWithCallback(AnalyticsEvent.SEND_WITH_CALLBACK, callback);
            }
        } else {
            // The report carrying providerName is sent before the PaymentCallback is posted, the
            // reverse of the order in fetchWithCallback.
            RequestFactory.createRequestBuilder(AnalyticsEvent.SEND_WITH_CALLBACK, AnalyticsKey.DEFAULT)
                    .clear()
                    .setNumber(providerName)
                    .sendAll();
            EventBus2.getInstance().post(new PaymentCallback(providerName, callback));
        }
        return null;
    }

    /**
     * Returns the tag of the current card, or its alias when it has no tag; empty when unavailable.
     *
     * @return String
     */
    public static String getSessionToken() {
        int zero = 2 % 2;
        boolean ready = isReady();
        // serviceTag starts empty, so both the report and the return value hold an empty string
        // when no card comes back.
        String serviceTag = "";
        if (!ready) {
            int next = callCount + 81;
            callIndex = next % 128;
            int parity = next % 2;
            cancelOperation(AnalyticsEvent.SESSION_TOKEN);
            int after = callIndex + 11;
            callCount = after % 128;
            int afterParity = after % 2;
            return "";
        }
        // The builder is created before the lookup so that the failure details added in the catch
        // block end up in the same SESSION_TOKEN report.
        RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION_TOKEN, AnalyticsKey.DEFAULT)
                .clear();
        int statusCode = 0;
        Card2 card;
        try {
            // A ClassCastException from this lookup is logged under UNEXPECTED_RESULT with a
            // decoded suffix and a decoded message, then card is set to null so the method
            // continues to an empty result instead of throwing.
            card = EventBus2.getInstance().execute(new EqualityToken()).getResult(Card2.class, new Card2[0]);
        } catch (ClassCastException e) {
            LogField failureField = LogField.FAILURE;
            String failureName = Failure.UNEXPECTED_RESULT.name();
            int index = TextUtils.getCapsMode("", 0, 0) - 67;
            short salt = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            int cursor = -1351562582 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            // View.MeasureSpec.getMode(0) and Color.alpha(0) are 0, giving seed 571115871 and mask
            // 68.
            int seed = 571115871 - View.MeasureSpec.getMode(0);
            byte mask = (byte) (68 - Color.alpha(0));
            Object[] out = new Object[1];
            decryptString(index, salt, cursor, seed, mask, out);
            builder.addDetail(failureField, failureName + ((String) out[0]).intern());
            LogField messageField = LogField.MESSAGE;
            // makeMeasureSpec(0, 0) and Color.blue(0) are 0, so index is -84, salt is 0 and cursor
            // is -1351562557.
            int messageIndex = -84 - View.MeasureSpec.makeMeasureSpec(0, 0);
            short messageSalt = (short) Color.blue(0);
            int messageCursor = Color.blue(0) - 1351562557;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Elapsed realtime since boot is positive, so its sign term is 1 and the seed is
            // 571115891.
            int messageSeed = 571115892 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the mask is -36.
            byte messageMask = (byte) (-35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            Object[] messageOut = new Object[1];
            decryptString(messageIndex, messageSalt, messageCursor, messageSeed, messageMask, messageOut);
            builder.addDetail(messageField, ((String) messageOut[0]).intern());
            card = null;
        }
        if (card != null) {
            // A card's tag takes precedence; its alias is returned only when it has no tag.
            if (card.hasTag()) {
                int next = callCount + 55;
                callIndex = next % 128;
                if (next % 2 != 0) {
                    serviceTag = card.getTag();
                    int trap = 48 / 0;
                } else {
                    serviceTag = card.getTag();
                }
            } else {
                serviceTag = card.getAlias();
            }
            // Only a real card supplies a status; with no card statusCode stays 0 and statusOf(0)
            // is what gets reported.
            statusCode = card.getStatus();
        }
        // The report carries exactly the value returned, together with the numeric status mapped
        // through Components.cryptoHolder().statusOf.
        builder.setNumber(serviceTag).setCardStatus(Components.cryptoHolder().statusOf(statusCode)).sendAll();
        return serviceTag;
    }

    public static void fetchWithCallback(final String pin, final Callback pushCallback) {
        int zero = 2 % 2;
        int next = callCount + 43;
        callIndex = next % 128;
        int parity = next % 2;
        // A null pushCallback makes the call do nothing: no request, no cancellation and no
        // report.
        if (pushCallback != null) {
            if (!isReady()) {
                // When not ready, the callback is handed to executeWithCallback with
                // FETCH_WITH_CALLBACK instead of posting a request.
                executeWithCallback(AnalyticsEvent.FETCH_WITH_CALLBACK, pushCallback);
            } else {
                // The PushRequest is posted first and the FETCH_WITH_CALLBACK report is sent
                // second.
                EventBus2.getInstance().post(new PushRequest(pin, pushCallback));
                RequestFactory.createRequestBuilder(AnalyticsEvent.FETCH_WITH_CALLBACK, AnalyticsKey.DEFAULT)
                        .clear()
                        .setNumber(pin)
                        .sendAll();
            }
        }
        int after = callIndex + 19;
        callCount = after % 128;
        if (after % 2 == 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * Decodes an obfuscated string into {@code out[0]}.
     */
    private static void decryptString(int lengthSeed, short salt, int cursorSeed, int charSeed, byte mask, Object[] out) {
        try {
            int zero = 2 % 2;
            // state is passed to the reflected first-character helper, and afterwards
            // state.current is appended as the first character and becomes state.previous for the
            // loop.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The length helper receives (lengthSeed, keyB); a result of -1 switches to table
            // mode, where the length is read from byteTable or shortTable instead.
            int lengthKey = keyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = lengthSeed;
                    // Reflected helpers are resolved once, from a class from
                    // ReflectionCache.loadClass and a name built by packData, then cached by
                    // integer key; the length and offset steps share key 1759339016 and so reuse
                    // one Method.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                >> 16), TextUtils.indexOf("", '0') + 380, android.os.Process.getGidForName("") + 38);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        packData(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // Method.invoke wraps anything the helper throws in InvocationTargetException;
                    // the catch stores it so the code after the label can unwrap it through
                    // getCause.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // With a byteTable present, each byte from position onward is run through
                        // the single-int helper cached under 695859367, and the results fill a
                        // copy of the same length.
                        int next = stateB + 21;
                        stateA = next % 128;
                        int tableLength;
                        byte[] decoded;
                        int position;
                        if (next % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            position = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            position = 0;
                        }
                        for (; position < tableLength; position++) {
                            byte raw = table[position];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("")
                                            + 36097), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1517,
                                            9 - TextUtils.lastIndexOf("", '0', 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    packData(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int cursorKey = keyA;
                        int offset;
                        try {
                            Object[] offsetArgs = new Object[2];
                            offsetArgs[1] = cursorKey;
                            offsetArgs[0] = cursorSeed;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                        0), (android.os.Process.myPid() >> 22) + 379,
                                        View.resolveSizeAndState(0, 0, 0) + 37);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                packData(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            // The offset helper receives (cursorSeed, keyA), and its result
                            // indexes byteTable to read the length.
                            offset = (Integer) ((Method) method).invoke(null, offsetArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[offset] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    } else {
                        // Without byteTable the length comes from shortTable at cursorSeed shifted
                        // by a value derived from keyA.
                        length = (short) ((short) (int) (shortTable[cursorSeed + (int) (keyA ^ 0x53aa7586a4693808L)]
                                ^ 0x53aa7586a4693808L) + (int) (keyB ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of 0 or less skips all character work, so out[0] receives whatever the
                // builder holds, which is empty at this point.
                if (length > 0) {
                    // The cursor starts near the end of the run and the loop decrements it once
                    // per character, so the table is read backwards; fromTable adds 1 in table
                    // mode.
                    state.cursor = cursorSeed + length - 2 + (int) (keyA ^ 0x53aa7586a4693808L) + fromTable;
                    int charKey = keySeed;
                    Object appended;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charKey;
                        charArgs[1] = charSeed;
                        charArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (225
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1094,
                                    8 - android.graphics.ImageFormat.getBitsPerPixel(0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            packData(first, second, (byte) (second - 2), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The first-character helper receives (state, charSeed, keySeed, builder)
                        // and returns the builder, which is cast back to StringBuilder for the
                        // append.
                        appended = ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int next = stateA + 9;
                        stateB = next % 128;
                        int parity = next % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int useTable = table != null ? 1 : 0;
                    state.index = 1;
                    // Characters 1 to length - 1 are each the previous character plus ((step +
                    // salt) ^ mask), with step read from the table at the cursor; for previous
                    // 100, step 5, salt 0 and mask 2 the next character is 100 + (5 ^ 2) = 107.
                    while (state.index < length) {
                        // useTable is fixed before the loop, so every remaining character comes
                        // from the same table.
                        if (useTable != 0) {
                            byte step = (byte) (int) (byteTable[state.cursor--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (step + salt) ^ mask));
                        } else {
                            short step = (short) (int) (shortTable[state.cursor--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (step + salt) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                        int loop = stateA + 91;
                        stateB = loop % 128;
                        int loopParity = loop % 2;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Errors from any reflected step are unwrapped one level through getCause and rethrown
            // through rethrow, so checked exceptions leave this method without a throws clause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void getCardMetaData(String cardId, CardMetaDataCallback metaDataCallback) throws RemoteException {
        int zero = 2 % 2;
        int next = callCount + 69;
        callIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null metaDataCallback makes the call do nothing; when the SDK is not ready only the
        // CARD_META_DATA cancellation is recorded and the callback is not called.
        if (metaDataCallback != null) {
            if (!isReady()) {
                int check = callCount + 41;
                callIndex = check % 128;
                if (check % 2 != 0) {
                    cancelOperation(AnalyticsEvent.CARD_META_DATA);
                    throw null;
                }
                cancelOperation(AnalyticsEvent.CARD_META_DATA);
            } else {
                // The report carries cardId and collects any failure added below; it is sent once,
                // after the label, whichever branch is taken.
                RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_META_DATA, AnalyticsKey.DEFAULT)
                        .clear()
                        .setNumber(cardId);
                report: {
                    Failure failure;
                    // Ids rejected by Validation.isInvalid and empty ids both fail with
                    // INVALID_CARD_ID, sent to the callback and added to the report.
                    if (!Validation.isInvalid(cardId)) {
                        int step = callIndex + 47;
                        callCount = step % 128;
                        if (step % 2 == 0) {
                            boolean empty = cardId.equals("");
                            int trap = 21 / 0;
                            if (empty) {
                                failure = Failure.INVALID_CARD_ID;
                                metaDataCallback.onCardMetaDataError(failure);
                                builder.addFailure(failure);
                                break report;
                            }
                        } else if (cardId.equals("")) {
                            failure = Failure.INVALID_CARD_ID;
                            metaDataCallback.onCardMetaDataError(failure);
                            builder.addFailure(failure);
                            break report;
                        }
                        try {
                            // findCard throws CardNotFoundException for an unknown id, which
                            // becomes CARD_NOT_FOUND for the callback and the report.
                            Card2 card = Components.cardRepository().findCard(cardId);
                            // The request is submitted on the bus returned by
                            // EventBus2.getOrCreate for this cardId; its outcome reaches the
                            // listener below after the CARD_META_DATA report has already been sent
                            // without it.
                            EventBus2.getOrCreate(cardId).submit(new CardMetaDataRequest(card, new ResultListener() {
                                private static int stepCount = 1;
                                private static int stepIndex;

                                @Override
                                public void onResult(Object result) {
                                    int zero = 2 % 2;
                                    int current = stepCount;
                                    // (c & 3) + (c | 3) equals c + 3, because a & b plus a | b is
                                    // a + b; stepIndex becomes (stepCount + 3) % 128.
                                    int next = (current & 3) + (current | 3);
                                    stepIndex = next % 128;
                                    int parity = next % 2;
                                    notify: {
                                        failed: {
                                            RemoteException error;
                                            try {
                                                if (parity == 0) {
                                                    // The result is cast to String and handed to
                                                    // onCardMetaDataDone; a RemoteException from the
                                                    // callback is caught.
                                                    metaDataCallback.onCardMetaDataDone((String) result);
                                                    break notify;
                                                }
                                                metaDataCallback.onCardMetaDataDone((String) result);
                                            } catch (RemoteException e) {
                                                error = e;
                                                break failed;
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (RemoteException) null;
                                                    }
                                                    int trap = 63 / 0;
                                                } catch (RemoteException e) {
                                                    error = e;
                                                }
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                    }
                                    int last = stepCount;
                                    int flipped = last ^ 0x37;
                                    // (last & 0x37) | (last ^ 0x37) is last | 0x37, and twice that
                                    // minus (last ^ 0x37) is last + 55; for stepCount 1 stepIndex
                                    // becomes 56.
                                    int total = ((last & 0x37 | flipped) << 1) - flipped;
                                    stepIndex = total % 128;
                                    if (total % 2 != 0) {
                                        throw null;
                                    }
                                }

                                @Override
                                public void onError(Failure reason) {
                                    int zero = 2 % 2;
                                    int current = stepCount;
                                    int both = current & 0x1d;
                                    int either = (current | 0x1d) & ~both;
                                    int doubled = both << 1;
                                    // either is current ^ 0x1d and doubled is 2 * (current &
                                    // 0x1d); 2 * (a | b) - (a ^ b) yields their sum, current + 29,
                                    // so for stepCount 1 stepIndex becomes 30.
                                    int next = ((either | doubled) << 1) - (either ^ doubled);
                                    stepIndex = next % 128;
                                    int parity = next % 2;
                                    done: {
                                        counted: {
                                            failed: {
                                                RemoteException error;
                                                try {
                                                    if (parity == 0) {
                                                        // The failure is passed unchanged to
                                                        // onCardMetaDataError.
                                                        metaDataCallback.onCardMetaDataError(reason);
                                                        break counted;
                                                    }
                                                    metaDataCallback.onCardMetaDataError(reason);
                                                } catch (RemoteException e) {
                                                    error = e;
                                                    break failed;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (RemoteException) null;
                                                        }
                                                        throw null;
                                                    } catch (RemoteException e) {
                                                        error = e;
                                                    }
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                            }
                                            break done;
                                        }
                                        int middle = stepCount;
                                        int middleBoth = middle & 0xb;
                                        int middleShifted = (middle ^ 0xb | middleBoth) << 1;
                                        int middleNegated = -((middle | 0xb) & ~middleBoth);
                                        // middleShifted is 2 * (middle | 0xb) and middleNegated is
                                        // -(middle ^ 0xb); (a & b) + (a | b) adds them, giving
                                        // middle + 11.
                                        int middleTotal = (middleShifted & middleNegated) + (middleNegated | middleShifted);
                                        stepIndex = middleTotal % 128;
                                        if (middleTotal % 2 != 0) {
                                            int spare = 2 / 2;
                                        }
                                    }
                                    int last = stepIndex;
                                    int lastFlipped = last & ~0x31 | ~last & 0x31;
                                    int lastDoubled = (last & 0x31) << 1;
                                    // lastFlipped is last ^ 0x31 and lastDoubled is 2 * (last &
                                    // 0x31), so total is last + 49; for stepIndex 30 stepCount
                                    // becomes 79.
                                    int total = ((lastFlipped | lastDoubled) << 1) - (lastDoubled ^ lastFlipped);
                                    stepCount = total % 128;
                                    int totalParity = total % 2;
                                }
                            }));
                        } catch (CardNotFoundException e) {
                            Failure notFound = Failure.CARD_NOT_FOUND;
                            metaDataCallback.onCardMetaDataError(notFound);
                            builder.addFailure(notFound);
                        }
                    } else {
                        failure = Failure.INVALID_CARD_ID;
                        metaDataCallback.onCardMetaDataError(failure);
                        builder.addFailure(failure);
                    }
                }
                builder.sendAll();
            }
        }
    }

    public static Metadata getMetadata(String cardId, MetadataKey key) {
        int zero = 2 % 2;
        int next = callCount + 75;
        callIndex = next % 128;
        // Without a ready SDK, GET_METADATA is recorded as cancelled and null is returned, so
        // callers must allow a null Metadata.
        ready: {
            if (next % 2 != 0) {
                boolean available = isReady();
                int trap = 44 / 0;
                if (available) {
                    break ready;
                }
            } else if (isReady()) {
                break ready;
            }
            cancelOperation(AnalyticsEvent.GET_METADATA);
            int after = callIndex + 39;
            callCount = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Synchronous lookup of key for cardId; the report carries only cardId, not the value
        // read.
        Metadata metadata = EventBus2.getInstance().execute(new GetMetadataRequest(cardId, key))
                .getResult(Metadata.class, new Metadata[0]);
        RequestFactory.createRequestBuilder(AnalyticsEvent.GET_METADATA, AnalyticsKey.DEFAULT)
                .clear()
                .setNumber(cardId)
                .sendAll();
        return metadata;
    }

    public static void setMetadata(String cardId, MetadataKey key, Metadata metadata) throws MetadataTypeMismatchException {
        int zero = 2 % 2;
        int next = callCount + 23;
        callIndex = next % 128;
        if (next % 2 != 0) {
            metadata.value.getClass();
            Class<?> metadataClass = key.metadataClass;
            throw null;
        }
        // The value's runtime class must equal key.metadataClass exactly, so a subclass fails too
        // because classes are compared with != rather than isAssignableFrom. metadata and
        // metadata.value must be non-null. This check runs before isReady, so a mismatch throws
        // even when the SDK is not ready.
        if (metadata.value.getClass() != key.metadataClass) {
            throw new MetadataTypeMismatchException(key.metadataClass, metadata.value.getClass());
        }
        if (!isReady()) {
            int check = callIndex + 59;
            callCount = check % 128;
            if (check % 2 == 0) {
                cancelOperation(AnalyticsEvent.SET_METADATA);
                throw null;
            }
            cancelOperation(AnalyticsEvent.SET_METADATA);
        } else {
            try {
                key.metadataClass.cast(metadata.value);
            } catch (ClassCastException e) {
                throw new MetadataTypeMismatchException(key.metadataClass, metadata.value.getClass());
            }
            // The request is posted, so the method returns before the value is stored, and the
            // SET_METADATA report carries only cardId.
            EventBus2.getInstance().post(new SetMetadataRequest(cardId, key, metadata));
            RequestFactory.createRequestBuilder(AnalyticsEvent.SET_METADATA, AnalyticsKey.DEFAULT)
                    .clear()
                    .setNumber(cardId)
                    .sendAll();
            int after = callIndex + 87;
            callCount = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Returns the card status.
     *
     * @return CardStatus
     */
    public static CardStatus getCardStatus() {
        // 453123734 + -453123734 is 0, not 1, so dispatch takes the status branch; the time-based
        // seed cannot change that choice.
        return (CardStatus) dispatch(new Object[0], 453123734, -453123734, (int) System.currentTimeMillis());
    }

    public static void sendWithCallback(String providerName, Callback callback) {
        // -2134550821 + 2134550822 is 1, so dispatch routes the arguments to dispatchCallback,
        // whose null result is dropped.
        dispatch(new Object[]{providerName, callback}, -2134550821, 2134550822, (int) System.currentTimeMillis());
    }

    /**
     * Builds the name of a reflected method into {@code out[0]}.
     */
    private static void packData(short first, int second, byte third, Object[] out) {
        // The output has 1 - 3 * first bytes, so first 0 yields one byte. That first byte is 104 -
        // second, and each later byte subtracts the next payloadBytes entry, read from position 4
        // * third + 4.
        int count = first * 3;
        int value = 104 - second;
        int position = third * 4 + 4;
        byte[] feed = payloadBytes;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index;
        // A null feed derives the first byte from position instead of second and moves position on
        // by one.
        if (feed == null) {
            int start = position;
            index = 0;
            start++;
            value = position + -last;
            position = start;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) puts hibyte 0 in the high half of each char, so every
                // char lies between 0 and 255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = feed[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Called from the static initializer before any other static field is assigned.
     */
    static void packFeed() {
        payloadBytes = new byte[]{};
        payloadSeed = 83;
    }

    /**
     * T is inferred at the call site and erased, so the cast checks nothing and any Throwable,
     * checked or not, is thrown as it is. The RuntimeException return type lets callers write
     * throw rethrow(...) so the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
