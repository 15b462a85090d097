/*
 * Handles wallet PIN events: subscriber methods react to a PIN request, a card selection and a PIN
 * reset, each running only under the internal wallet-PIN CVM policy. A card selection either
 * starts CVM verification through FingerprintAuth, handing over the inner callback, or files the
 * card in the static sessions map under the current session token. The callback then settles the
 * payment plan's PIN paths and sends a PIN request that carries pendingExtras. That field is
 * written just before verifyCvm is called, so the callback sends the extras of the latest
 * selection that needed verification. The static counters are shared by all instances and by
 * getSessions.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event handler class; its subscriber methods are picked by the Subscribe annotation's states and
 * policy, and all instances share the static fields.
 */
@Tracked
public class PinEventHandler extends BaseCardHandler {
    // Control-flow counters; their values only pick branches.
    private static int branchCounter = 1;
    /**
     * Paired with branchCounter: each method reads one counter, adds a constant and stores the
     * result modulo 128 into the other.
     */
    private static int branchMirror;
    /**
     * Extras of the most recent card selection that needed verification; both callback methods
     * attach them to the outgoing PIN request, so they must be set before verifyCvm runs.
     */
    static Map<String, String> pendingExtras;
    /**
     * Maps a session token to the card selected for it; the constructor replaces it with a new
     * map, so a second instance drops any earlier entries.
     */
    public static Map<String, RequestInfo> sessions;
    /**
     * Callback passed to verifyCvm: syncCards runs on success and onError on failure, and both end
     * by sending a PIN request.
     */
    private ResultCallback2 callback = new ResultCallback2() {
        // Byte table read by decodeName; initNameTable sets it to an empty array in the static
        // initializer.
        private static byte[] nameBytes = null;
        private static int nameSeed;
        private static int decodeCounter;
        private static int decodeMirror;
        private static int flowCounter;
        private static int flowMirror;
        // Mixed into the seed given to KeyStream.expand and passed as the third argument of each
        // per-character call in decode.
        private static long cipherKey;

        static {
            // Runs before the counters are set, so decodeName sees a non-null table from first
            // use.
            initNameTable();
            decodeCounter = 0;
            decodeMirror = 1;
            flowCounter = 0;
            flowMirror = 1;
            cipherKey = -362621798832681867L;
        }

        // Decodes an obfuscated string literal into out[0].
        private static void decode(int seed, String encoded, Object[] out) {
            // Builds the result in place: KeyStream.expand turns the input characters into a
            // buffer whose first four slots serve as a key block. Each later slot is replaced by a
            // character that a reflectively called method computes.
            int zero = 2 % 2;
            int next = decodeCounter + 21;
            int wrapped = next % 128;
            decodeMirror = wrapped;
            int parity = next % 2;
            Object chars;
            // A null input skips toCharArray and is cast as null, so expand receives null.
            if (encoded != null) {
                wrapped += 89;
                decodeCounter = wrapped % 128;
                int parity2 = wrapped % 2;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            KeyStream stream = new KeyStream();
            char[] buffer = KeyStream.expand(cipherKey ^ 0x7506d8232cb58a1fL, input, seed);
            // Starts after the four-slot key block; offset is always position minus 4, the index
            // within the output.
            stream.position = 4;
            // The loop body never increments position itself, so it ends only because the second
            // reflective call changes stream.position.
            while (stream.position < buffer.length) {
                stream.offset = stream.position - 4;
                int position = stream.position;
                // Each character is XORed with one of the four key slots, chosen by position
                // modulo 4; for example, position 9 pairs with slot 1.
                long mixed = buffer[stream.position] ^ buffer[stream.position % 4];
                long offset = stream.offset;
                long key = cipherKey;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // Resolved methods are cached in MethodCache.methods by an integer key, so
                        // the class lookup and getMethod run only on the first use of each key.
                        Object method = MethodCache.methods.get(-810723239);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) (61485
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    TextUtils.indexOf("", "", 0) + 642, 42 - KeyEvent.keyCodeFromString(""));
                            byte one = (byte) 1;
                            byte none = (byte) (one - 1);
                            Object[] name = new Object[1];
                            decodeName(one, none, (byte) none, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            MethodCache.methods.put(-810723239, method);
                        }
                        // The static method takes the mixed value, the offset and the key as three
                        // longs and returns the output character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    // The character is written back into the same buffer, so later positions can
                    // read earlier results only through the four key slots.
                    buffer[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = stream;
                        args[0] = stream;
                        // The second call receives the same KeyStream in both argument slots.
                        Object method = MethodCache.methods.get(1714602318);
                        if (method == null) {
                            char classKey = (char) (28961 - (byte) KeyEvent.getModifierMetaStateMask());
                            int classIndex = 587 - (byte) KeyEvent.getModifierMetaStateMask();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) MethodCache.loadClass(classKey, classIndex,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 53);
                            byte none = (byte) 0;
                            byte same = (byte) none;
                            Object[] name = new Object[1];
                            decodeName(none, same, (byte) same, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    int next2 = decodeMirror + 63;
                    decodeCounter = next2 % 128;
                    int parity3 = next2 % 2;
                    continue;
                }
                // Method.invoke wraps exceptions from the target in an exception whose cause is
                // the original, so the cause is rethrown when present; otherwise the reflection
                // failure itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
            // Drops the four key slots; a buffer of length 4 yields an empty string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            // The unchecked cast to T lets a checked throwable pass through a method that declares
            // none; the RuntimeException return type lets callers write throw rethrow(...).
            throw (T) throwable;
        }

        // The parity of flowCounter + 83 selects one of two branches; both decrement PIN_PRIMARY,
        // and they differ only in the seed passed to decode.
        @Override
        public void syncCards() {
            int zero = 2 % 2;
            int next = flowCounter + 83;
            flowMirror = next % 128;
            verify: {
                if (next % 2 == 0) {
                    PaymentPlan plan = ServiceLocator.getPaymentPlan();
                    ApiPaths primary = ApiPaths.PIN_PRIMARY;
                    int packedPositionType = ExpandableListView.getPackedPositionType(1L);
                    Object[] decoded = new Object[1];
                    decode(packedPositionType,
                            "", decoded);
                    plan.decrement(primary, ((String) decoded[0]).intern());
                    // If the plan has no PIN_SECONDARY entry, the card sync is skipped and control
                    // jumps straight to sending the request.
                    if (!ServiceLocator.getPaymentPlan().contains(ApiPaths.PIN_SECONDARY)) {
                        break verify;
                    }
                } else {
                    PaymentPlan plan = ServiceLocator.getPaymentPlan();
                    ApiPaths primary = ApiPaths.PIN_PRIMARY;
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded = new Object[1];
                    decode(packedPositionType,
                            "", decoded);
                    plan.decrement(primary, ((String) decoded[0]).intern());
                    if (!ServiceLocator.getPaymentPlan().contains(ApiPaths.PIN_SECONDARY)) {
                        break verify;
                    }
                }
                // Starts empty so that a MappingException or SnappydbException during the load
                // leaves a usable empty list.
                List<String> cardIds = new ArrayList<>();
                try {
                    cardIds = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).loadList();
                } catch (MappingException | SnappydbException e) {
                    // no stored cards; keep the empty list
                }
                // With no stored cards there is nothing to sync, so the secondary path is
                // decremented instead.
                if (cardIds.isEmpty()) {
                    int next2 = flowMirror + 27;
                    flowCounter = next2 % 128;
                    int parity = next2 % 2;
                    PaymentPlan plan = ServiceLocator.getPaymentPlan();
                    ApiPaths secondary = ApiPaths.PIN_SECONDARY;
                    int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] decoded = new Object[1];
                    decode(tapTimeout, "", decoded);
                    plan.decrement(secondary, ((String) decoded[0]).intern());
                } else {
                    // Each card gets a sticky NamedToken on its own bus, so later subscribers
                    // still receive it, plus a HintConfig on the global bus.
                    for (String cardId : cardIds) {
                        EventBus2.getOrCreate(cardId).postSticky(new NamedToken(cardId));
                        EventBus2.getInstance().post(new HintConfig(cardId, false, ConnectMode.DEFAULT));
                    }
                    // Posted once, after all per-card events.
                    EventBus2.getInstance().post(new MapRequest(ConnectMode.DEFAULT));
                }
            }
            // Reached on every path through syncCards, including a skipped secondary step, and it
            // carries both the VERIFIED and UPDATED tags.
            RequestFactory.createRequestBuilder(RequestType.PIN, RequestListener.DEFAULT).with(PinEventHandler.pendingExtras).with(RequestTag.VERIFIED).with(RequestTag.UPDATED).send();
            int next3 = flowCounter + 65;
            flowMirror = next3 % 128;
            int parity3 = next3 % 2;
        }

        @Override
        public void onError(Failure failure) {
            int zero = 2 % 2;
            int next = flowMirror + 59;
            flowCounter = next % 128;
            int parity = next % 2;
            // Both PIN paths are failed with the same Failure before the request is sent, so the
            // plan never keeps one of them pending.
            ServiceLocator.getPaymentPlan().fail(ApiPaths.PIN_PRIMARY, failure);
            ServiceLocator.getPaymentPlan().fail(ApiPaths.PIN_SECONDARY, failure);
            // Unlike syncCards, the request carries the failure instead of the verified tags.
            RequestFactory.createRequestBuilder(RequestType.PIN, RequestListener.DEFAULT).with(PinEventHandler.pendingExtras).with(failure).send();
            int next2 = flowCounter + 117;
            flowMirror = next2 % 128;
            int parity2 = next2 % 2;
        }

        // Builds a reflective method name from the name table.
        private static void decodeName(int base, short length, short start, Object[] out) {
            // The method builds a byte array of 1 - length*4 slots: it stores value, then adds the
            // next table byte for each further slot.
            int value = 120 - base * 2;
            int index = 4 - start * 2;
            byte[] table = nameBytes;
            int scaled = length * 4;
            // With length 0, scaled is 0, so there is one slot, and last is 0 as well.
            byte[] result = new byte[1 - scaled];
            int last = 0 - scaled;
            int pos;
            // When the table is null, the starting index is added to value and index moves on one.
            // Once initNameTable has run the table is non-null, so this adjustment is skipped.
            if (table == null) {
                int step = index;
                index++;
                value += step;
                pos = 0;
            } else {
                pos = 0;
            }
            // The loop ends when pos reaches last; with length 0 it returns after the first store
            // and never reads the table.
            while (true) {
                result[pos] = (byte) value;
                if (pos == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[index];
                pos++;
                index++;
                value = delta + value;
            }
        }

        // Called from the static initializer, before any decodeName call.
        static void initNameTable() {
            nameBytes = new byte[]{};
            nameSeed = 152;
        }
    };

    /**
     * The key, check and time arguments are ignored; every call returns the sessions map.
     */
    public static Object dispatch(Object[] args, int key, int check, int time) {
        return lookupSessions(args);
    }

    /**
     * The bit steps compute counter + 107; with the initial branchCounter of 1, branchMirror
     * becomes 108, which is even, so the map is returned.
     */
    private static Object lookupSessions(Object[] args) {
        int zero = 2 % 2;
        int counter = PinEventHandler.branchCounter;
        int next = counter + 81;
        branchMirror = next % 128;
        int parity = next % 2;
        Map<String, RequestInfo> map = sessions;
        int common = counter & 0x6b;
        int exclusive = (counter | 0x6b) & ~common;
        int doubled = -(-(common << 1));
        int sum = ((exclusive | doubled) << 1) - (exclusive ^ doubled);
        branchMirror = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Each construction replaces the shared static map, not an instance field.
     */
    public PinEventHandler() {
        sessions = new HashMap<>();
    }

    /**
     * The first steps store branchMirror + 15 (mod 128) in branchCounter; starting from 0, that
     * gives 15.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void onPinRequest(PinEvent authEvent) {
        int zero = 2 % 2;
        int mirror = PinEventHandler.branchMirror;
        int common = mirror & 0xf;
        int combined = mirror ^ 0xf | common;
        int sum = ((common | combined) << 1) - (combined ^ common);
        PinEventHandler.branchCounter = sum % 128;
        int parity = sum % 2;
        // The PIN check is fetched through ServiceLocator and run with the shared ResultHelper
        // before its outcome is read.
        ResultChain pinAuth = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        pinAuth.run(ResultHelper.getSharedInstance());
        int result;
        // On failure the failure is posted under PIN_FAILED; on success PIN_VERIFIED is posted
        // with the wallet context and the event payload.
        if (!pinAuth.isSuccessful()) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_FAILED, (Failure) pinAuth.getError()));
            int mirror1 = PinEventHandler.branchMirror;
            int common1 = mirror1 & 0x47;
            int combined1 = -(-(mirror1 ^ 0x47 | common1));
            // Sums to branchMirror + 71; for example, 0 gives 71.
            result = (common1 ^ combined1) + ((combined1 & common1) << 1);
            PinEventHandler.branchCounter = result % 128;
        } else {
            EventBus2.getInstance().post(new RequestContext(EventKind.PIN_VERIFIED, ServiceLocator.getWalletContext(), authEvent.getPayload()));
            int counter = PinEventHandler.branchCounter;
            int doubled = (counter | 0x7d) << 1;
            int negated = -(counter ^ 0x7d);
            // Sums to branchCounter + 125; for example, 15 gives 140, stored as 12.
            result = ((doubled | negated) << 1) - (negated ^ doubled);
            PinEventHandler.branchMirror = result % 128;
        }
        int parity2 = result % 2;
        // Both outcomes finish by setting branchCounter to branchMirror + 1, modulo 128.
        int next = PinEventHandler.branchMirror + 1;
        PinEventHandler.branchCounter = next % 128;
        int parity3 = next % 2;
    }

    @Subscribe(states = {8, 11}, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void onCardSelected(SessionEvent sessionEvent) {
        int zero = 2 % 2;
        int mirror = PinEventHandler.branchMirror;
        // Computes branchMirror + 15 through XOR plus twice the AND.
        int next = (mirror ^ 0xf) + ((mirror & 0xf) << 1);
        PinEventHandler.branchCounter = next % 128;
        int parity = next % 2;
        Object[] cardArgs = new Object[1];
        RequestInfo card = sessionEvent.getCard();
        cardArgs[0] = card;
        handle: {
            // The block is entered only when ByteUtils.noneNull reports false for the one-element
            // card array; otherwise the method goes straight to its final counter step.
            if (!ByteUtils.noneNull(cardArgs)) {
                int mirror1 = PinEventHandler.branchMirror;
                int common = mirror1 & 0x21;
                // The bit steps reduce to branchMirror + 33; for example, 0 gives 33, which is odd
                // and takes the two-argument noneNull check.
                int sum = common - ~-(-(mirror1 ^ 0x21 | common)) - 1;
                PinEventHandler.branchCounter = sum % 128;
                if (sum % 2 == 0) {
                    Object[] fields = new Object[4];
                    fields[0] = card.getReference();
                    fields[1] = card.getCardId();
                    if (ByteUtils.noneNull(fields)) {
                        break handle;
                    }
                } else if (ByteUtils.noneNull(card.getReference(), card.getCardId())) {
                    break handle;
                }
                // The reference is taken from the event's parameters only when the earlier check
                // did not exit the block.
                card.setReference((String) sessionEvent.getParams().get(ParamKey.REFERENCE));
                // Cards needing verification go through verifyCvm with the callback; the rest are
                // filed under the current session token.
                if (sessionEvent.requiresVerification()) {
                    int mirror2 = PinEventHandler.branchMirror;
                    int common2 = mirror2 & 0x49;
                    int doubled = (mirror2 ^ 0x49 | common2) << 1;
                    int negated = -((mirror2 | 0x49) & ~common2);
                    // Sums to branchMirror + 73.
                    int sum2 = ((doubled | negated) << 1) - (negated ^ doubled);
                    PinEventHandler.branchCounter = sum2 % 128;
                    if (sum2 % 2 == 0) {
                        // Stored before verifyCvm so that whichever callback method runs sends
                        // these extras.
                        pendingExtras = sessionEvent.getExtras();
                        ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                                (int) System.currentTimeMillis())).verifyCvm(card, callback);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    pendingExtras = sessionEvent.getExtras();
                    ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                            (int) System.currentTimeMillis())).verifyCvm(card, callback);
                } else {
                    try {
                        String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                (int) System.currentTimeMillis())).getSessionToken();
                        // A later selection under the same token overwrites the earlier card.
                        sessions.put(sessionToken, card);
                        EventBus2.getInstance()
                                .post(new BusEvent3(ApiPaths.of(ApiPaths.PIN_ERROR)));
                    } catch (RequestException e) {
                        // A RequestException posts INTERNAL_ERROR and leaves the block without the
                        // counter update below.
                        EventBus2.getInstance()
                                .post(new BusEvent3(ApiPaths.of(ApiPaths.PIN_ERROR),
                                Failure.INTERNAL_ERROR));
                        break handle;
                    }
                    int mirror2 = PinEventHandler.branchMirror;
                    int common2 = mirror2 & 0x7b;
                    // Reduces to branchMirror + 123, modulo 128.
                    int sum2 = ((mirror2 ^ 0x7b | common2) << 1) - ~-((mirror2 | 0x7b) & ~common2) - 1;
                    PinEventHandler.branchCounter = sum2 % 128;
                    int parity2 = sum2 % 2;
                }
            }
        }
        int counter = PinEventHandler.branchCounter;
        // Reduces to branchCounter + 7; for example, 15 gives 22.
        int last = ((counter ^ 7 | counter & 7) << 1) - (~counter & 7 | counter & ~7);
        PinEventHandler.branchMirror = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs in state 12; it marks the component's mobile-PIN CVM as resetting through the CVM
     * manager.
     */
    @Subscribe(states = 12, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void onPinReset(ComponentRef componentRef) {
        int zero = 2 % 2;
        int mirror = PinEventHandler.branchMirror;
        int doubled = (mirror ^ 0x11 | mirror & 0x11) << 1;
        int negated = -(~mirror & 0x11 | mirror & ~0x11);
        // Sums to branchMirror + 17; for example, 0 gives 17.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        branchCounter = sum % 128;
        int parity = sum % 2;
        ServiceLocator.getCvmManager().updateCvm(componentRef.getComponentId(), EventCause.RESETTING, CvmType.MOBILE_PIN);
        // Uses the counter stored just above, so the two updates must stay in this order.
        int next = branchCounter + 3;
        PinEventHandler.branchMirror = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Goes through dispatch, whose arguments are ignored, so the result is the same static map the
     * handler writes to.
     */
    public static Map<String, RequestInfo> getSessions() {
        return (Map) dispatch(new Object[0], -1037424559, 1037424559, (int) System.currentTimeMillis());
    }
}
