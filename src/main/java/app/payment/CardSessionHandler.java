/*
 * Reacts to two bus-delivered card requests and posts the outcome back onto event buses.
 * handleCardRequest looks up the card, marks it activated and saves it when needed, then posts a
 * follow-up event on the card's own bus or a failure on the shared bus. handleOperationRequest
 * submits the pending request info cached under the card id to the transaction service and relays
 * the service's callback onto the buses. When no usable info is cached, it posts an
 * unauthorized-operation failure whose message comes from decryptString. decryptString, decodeName
 * and rethrow are private helpers, and every method reads or updates the same static counters.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.reflect.Method;
import java.util.Map;

public class CardSessionHandler {

    /**
     * Byte table that decodeName reads to step the value of each name byte after the first; it is
     * assigned by initKeys.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Table that decryptString reads on its short path, walking backwards from a computed index.
     */
    private static short[] shortStore;
    /**
     * counter, dynamicIndex, offset and limit are class-wide values kept modulo 128 and rewritten
     * at several points in the handlers and decoder, so every instance and every call share them.
     */
    private static int counter;
    private static int dynamicIndex;
    private static int offset;
    private static int limit;
    /**
     * indexKey, lengthKey and charKey are fixed arguments for the reflected helpers, or are XORed
     * with a 64-bit constant before use as offsets.
     */
    private static int indexKey;
    private static int lengthKey;
    /**
     * When non-null, each entry is run through the reflected byte helper or XORed with the 64-bit
     * constant into a fresh array, so the field itself is not modified by decryptString.
     */
    private static byte[] keyBytes;
    private static int charKey;

    static {
        // initKeys runs first, so nameBytes is set before anything can call decodeName.
        initKeys();
        counter = 0;
        dynamicIndex = 1;
        offset = 0;
        limit = 1;
        indexKey = -732803586;
        lengthKey = -1536608217;
        keyBytes = new byte[]{};
        charKey = 659663507;
    }

    /**
     * The annotation lists states 1, 5 and 6 and the external and internal card PIN policies as
     * the conditions for this subscription.
     */
    @Subscribe(states = {1, 5, 6}, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void handleCardRequest(DefaultResultListener defaultResultListener) {
        Card2 card;
        boolean saved;
        // The card id keys both the card lookup and the per-card bus that receives the result.
        String cardId = defaultResultListener.getCardId();
        try {
            card = ServiceLocator.getPolicyFactory().findCard(cardId);
            // An already-activated card counts as saved without a write, so a repeated request
            // does not save the card again.
            if (card.isActivated()) {
                saved = true;
            } else {
                card.setActivated(true);
                // The factory's save result decides the branch: false leads to a SAVE_FAILED event
                // on the shared bus.
                saved = ServiceLocator.getPolicyFactory().saveCard(card);
            }
            if (saved) {
                // Request type 1 posts an AppEvent built by dispatch with argument 4 on the card's
                // bus; any other type posts a HintConfig with false and the default connect mode.
                if ((defaultResultListener.getRequest().getType()) == 1) {
                    // Worked example: with limit 1, next is 4 and offset becomes 4.
                    int next = limit + 3;
                    offset = next % 128;
                    EventBus2.getOrCreate(cardId).post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(4)}, 384896852, -384896850, 4));
                } else {
                    EventBus2.getOrCreate(cardId).post(new HintConfig(cardId, false, ConnectMode.DEFAULT));
                }
            } else {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.arrayOf(ApiPaths.PRIMARY_PATH, ApiPaths.SECONDARY_PATH, ApiPaths.TERTIARY_PATH), cardId, Failure.SAVE_FAILED));
                int next = limit + 11;
                offset = next % 128;
            }
        } catch (CardException e) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.arrayOf(ApiPaths.PRIMARY_PATH, ApiPaths.SECONDARY_PATH, ApiPaths.TERTIARY_PATH), Failure.CARD_ERROR, new Object[]{cardId}));
        }
        int next = limit + 111;
        offset = next % 128;
        if (next % 2 != 0) {
            int ignored = 73 / 0;
        }
    }

    @Subscribe(states = {1, 5, 6}, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void handleOperationRequest(CardRequest cardRequest) {
        // A one-element array lets ByteUtils.isAnyNull test the cached entry in the same form as
        // its other callers.
        Object[] requestArgs = new Object[1];
        String cardId = cardRequest.getCardId();
        // CacheStore.dispatch returns a map of pending request info keyed by card id; a missing
        // key yields null and leads to the unauthorized branch.
        RequestInfo requestInfo = (RequestInfo) ((Map) CacheStore.dispatch(new Object[0], -1010472663, 1010472663, (int) System.currentTimeMillis())).get(cardId);
        requestArgs[0] = requestInfo;
        // Submission proceeds only when the entry exists and both its primary and secondary parts
        // are non-empty.
        if (!ByteUtils.isAnyNull(requestArgs) && !ByteUtils.isAnyEmpty(requestInfo.getPrimary(), requestInfo.getSecondary())) {
            CardService transactionLog = ServiceLocator.getTransactionLog();
            // On success the callback posts a DefaultResultListener for the reported id, the
            // parameter type handleCardRequest takes, so a successful operation leads into card
            // activation.
            Listener2 anonymousClass1 = new Listener2() {
                // STATE and STEP are counters modulo 128 that belong to this callback class,
                // separate from the outer class's counters.
                private static int STATE = 1;
                private static int STEP;

                @Override
                public void onSuccess(String str) {
                    EventBus2.getOrCreate(str).post(new DefaultResultListener(str));
                    int next = STATE + 81;
                    STEP = next % 128;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                @Override
                public void onFailure(Failure failure, String str) {
                    // Failures go to the shared bus with the operation path ahead of the three
                    // card paths, and the reported id is the message argument.
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.arrayOf(ApiPaths.OPERATION_PATH, ApiPaths.PRIMARY_PATH, ApiPaths.SECONDARY_PATH, ApiPaths.TERTIARY_PATH), failure, new Object[]{str}));
                    int step = STEP;
                    // The expression reduces to step + 126 - 1; for example, STEP 0 gives next
                    // 125, so STATE becomes 125.
                    int next = -2 - ~(((step | 0x7e) << 1) - (step ^ 0x7e));
                    STATE = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
            };
            // The card id, the cached info, the code carried by the request and the callback are
            // handed to the transaction service together.
            transactionLog.submit(cardId, requestInfo, cardRequest.getCode(), anonymousClass1);
            ((Map) CacheStore.dispatch(new Object[0], -1010472663, 1010472663, (int) System.currentTimeMillis())).remove(cardId);
            int next = limit + 47;
            offset = next % 128;
        } else {
            EventDispatcher instance = EventBus2.getInstance();
            ApiPaths[] paths = ApiPaths.arrayOf(ApiPaths.OPERATION_PATH);
            Object obj = Failure.CREATOR;
            Failure.Type type = Failure.Type.UNAUTHORIZED_OPERATION;
            // Five arguments for decryptString are derived here, and the decoded text comes back
            // in the one-element array decoded.
            int lengthSeed = -48 - (ViewConfiguration.getEdgeSlop() >> 16);
            short shift = (short) (Color.red(0) - 24);
            int indexSeed = -1882945014 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int charSeed = 2093444530 - (ViewConfiguration.getTouchSlop() >> 8);
            byte xorKey = (byte) (TextUtils.indexOf("", '0', 0) + 65);
            Object[] decoded = new Object[1];
            decryptString(lengthSeed, shift, indexSeed, charSeed, xorKey, decoded);
            // The interned decoded text becomes the message of the UNAUTHORIZED_OPERATION failure.
            String message = ((String) decoded[0]).intern();
            instance.post(new BusEvent3(paths, new Failure(type, message)));
        }
        int next = limit + 109;
        offset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes a protected string with the help of reflectively loaded helper methods.
    private static void decryptString(int lengthSeed, short shift, int indexSeed, int charSeed, byte xorKey, Object[] output) {
        // The length helper first yields jindex, the character count; a result of -1 switches to
        // key-table mode, which recomputes jindex from keyBytes or shortStore.
        try {
            DecodeState direction = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = CardSessionHandler.lengthKey;
            Object[] lengthArgs = new Object[2];
            lengthArgs[1] = lengthKey;
            lengthArgs[0] = lengthSeed;
            // Reflected methods are cached in ReflectionCache.methods under integer keys, so each
            // class load and getMethod call happens once; key 1759339016 serves both the length
            // and index lookups.
            Object lengthMethod = ReflectionCache.methods.get(1759339016);
            if (lengthMethod == null) {
                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                int classOffset = Color.red(0) + 379;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                        38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, (byte) (zero + 1), name);
                lengthMethod = loaded.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(1759339016, lengthMethod);
            }
            // The helper is static, so it is invoked with a null receiver and its Integer result
            // is unboxed.
            int jindex = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
            int keychar = 0;
            if (jindex == -1) {
                keychar = 1;
            }
            if (keychar != 0) {
                int step = dynamicIndex + 23;
                int next = step % 128;
                counter = next;
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    next += 53;
                    dynamicIndex = next % 128;
                    int length = bytes.length;
                    byte[] ktmp = new byte[length];
                    for (int i = 0; i < length; i++) {
                        byte value = bytes[i];
                        Object[] byteArgs = {(int) value};
                        Object byteMethod = ReflectionCache.methods.get(695859367);
                        if (byteMethod == null) {
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 36097);
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                    (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1516,
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 9);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, (byte) (zero + 2), name);
                            byteMethod = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(695859367, byteMethod);
                        }
                        ktmp[i] = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                    }
                    bytes = ktmp;
                }
                // With key bytes, the index helper picks a position in keyBytes; otherwise
                // shortStore is indexed directly by indexSeed plus the XOR-adjusted indexKey.
                if (bytes != null) {
                    int indexStep = dynamicIndex + 113;
                    counter = indexStep % 128;
                    byte[] sourceBytes = keyBytes;
                    int indexKey = CardSessionHandler.indexKey;
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = indexKey;
                    indexArgs[0] = indexSeed;
                    Object indexMethod = ReflectionCache.methods.get(1759339016);
                    if (indexMethod == null) {
                        char classKey = (char) Color.alpha(0);
                        int classOffset = TextUtils.indexOf("", '0', 0, 0) + 380;
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 37);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, (byte) (zero + 1), name);
                        indexMethod = loaded.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, indexMethod);
                    }
                    int keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    // The casts keep only the low bits of each XOR result, so jindex here lies
                    // within the byte range.
                    jindex = (byte) ((byte) (int) (sourceBytes[keyIndex] ^ 0x53aa7586a4693808L)
                            + (int) (CardSessionHandler.lengthKey ^ 0x53aa7586a4693808L));
                } else {
                    jindex = (short) ((short) (int) (shortStore[indexSeed
                            + (int) (CardSessionHandler.indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                            + (int) (CardSessionHandler.lengthKey ^ 0x53aa7586a4693808L));
                }
            }
            // A jindex of zero or less skips decoding, and output receives an empty string.
            if (jindex > 0) {
                int step = counter;
                int next = step + 75;
                dynamicIndex = next % 128;
                // start is the table position of the last character's source; the loop below reads
                // backwards from it.
                int start = indexSeed + jindex - 2 + (int) (CardSessionHandler.indexKey ^ 0x53aa7586a4693808L);
                int extra;
                if (keychar != 0) {
                    step += 45;
                    dynamicIndex = step % 128;
                    extra = 1;
                } else {
                    extra = 0;
                }
                // Key-table mode adds one to the starting index.
                direction.index = start + extra;
                int charKey = CardSessionHandler.charKey;
                Object[] charArgs = new Object[4];
                charArgs[3] = builder;
                charArgs[2] = charKey;
                charArgs[1] = charSeed;
                charArgs[0] = direction;
                // The four-argument helper takes the state object, charSeed, charKey and the
                // builder, and returns the builder; direction.current, appended next, is the first
                // character.
                Object charMethod = ReflectionCache.methods.get(-842670551);
                if (charMethod == null) {
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    Class loaded = (Class) ReflectionCache.loadClass((char) (225
                            - (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
                            TextUtils.indexOf("", '0') + 1095, Gravity.getAbsoluteGravity(0, 0) + 9);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, (byte) zero, name);
                    charMethod = loaded.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                    ReflectionCache.methods.put(-842670551, charMethod);
                }
                Object result = ((Method) charMethod).invoke(null, charArgs);
                ((StringBuilder) result).append(direction.current);
                // Each later character is the previous one plus a transformed table value, so the
                // characters form a chain of differences.
                direction.previous = direction.current;
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    int length = bytes.length;
                    byte[] ktmp = new byte[length];
                    int i = 0;
                    while (i < length) {
                        int loopStep = dynamicIndex + 59;
                        counter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            ktmp[i] = (byte) (int) (bytes[i] | 0x53aa7586a4693808L);
                            i %= 1;
                            continue;
                        }
                        ktmp[i] = (byte) (int) (bytes[i] ^ 0x53aa7586a4693808L);
                        i++;
                    }
                    bytes = ktmp;
                }
                boolean z;
                if (bytes != null) {
                    int flagStep = dynamicIndex + 111;
                    counter = flagStep % 128;
                    z = flagStep % 2 == 0;
                } else {
                    z = false;
                }
                // The loop runs positions 1 to jindex - 1, so with the first character the output
                // has jindex characters; for example, jindex 3 gives one from the helper and two
                // from the loop.
                direction.position = 1;
                while (direction.position < jindex) {
                    if (z) {
                        int charStep = counter + 79;
                        dynamicIndex = charStep % 128;
                        // The post-decrement walks the table backwards, one entry per character.
                        byte value = (byte) (int) (keyBytes[direction.index--] ^ 0x53aa7586a4693808L);
                        direction.current = (char) (direction.previous + ((byte) (value + shift) ^ xorKey));
                    } else {
                        short value = (short) (int) (shortStore[direction.index--] ^ 0x53aa7586a4693808L);
                        direction.current = (char) (direction.previous + ((short) (value + shift) ^ xorKey));
                    }
                    builder.append(direction.current);
                    direction.previous = direction.current;
                    direction.position++;
                }
            }
            output[0] = builder.toString();
        } catch (Throwable th) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is unwrapped to rethrow the helper's own exception.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
    }

    // Builds the name of a reflectively looked-up helper method.
    private static void decodeName(int sizeSeed, byte offsetSeed, short valueSeed, Object[] output) {
        // Every caller passes 0 for sizeSeed, so length is 1 and the loop stores one byte and
        // returns without reading nameBytes.
        int length = 1 - sizeSeed * 2;
        int index = offsetSeed * 4 + 4;
        byte[] data = nameBytes;
        // For example, valueSeed 1 gives value 103, which becomes the single byte of the name.
        int value = valueSeed + 102;
        byte[] result = new byte[length];
        int pos;
        // A null nameBytes shifts the first value by the start index; the empty array set by
        // initKeys takes the else branch.
        if (data == null) {
            pos = 0;
            value = index + value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (++pos == length) {
                // The high-byte String constructor with 0 gives each char the unsigned value of
                // its byte.
                output[0] = new String(result, 0);
                return;
            }
            value += data[index];
            index++;
        }
    }

    /**
     * Called from the static initializer before the other static fields are assigned; it sets the
     * name table and nameSeed 70.
     */
    static void initKeys() {
        nameBytes = new byte[]{};
        nameSeed = 70;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable escapes without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
