/*
 * Sends payment requests over a messaging connection and handles their JSON responses, using one
 * shared, lazily created instance. fetch and cancel each first ask ContextChecker about the app
 * context. When it answers true, they post a CardItemsHolder event for the request kind instead of
 * sending anything; otherwise they call dispatchRequest, which does its work once
 * ServiceLocator.withMessaging reports a connection. dispatchResult checks two string fields of a
 * response, saves a TokenPair and posts follow-up events. The field names it checks are built at
 * runtime by decodeString from static tables, using helper methods found by reflection and cached
 * in ReflectionCache.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestDispatcher2 {


    /**
     * Bytes read by decodeName after the first character of a method name; set by initNameData.
     */
    private static byte[] nameData;
    /**
     * Set to 53 by initNameData; decodeString passes its low two bits to decodeName as the seed,
     * so 53 & 3 gives 1.
     */
    private static int nameSeed;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Shared instance returned by getInstance; null until the first call.
     */
    private static RequestDispatcher2 instance;
    /**
     * Counters that decodeString advances modulo 128 at several steps.
     */
    private static int decodeCheck;
    private static int decodeState;
    private static int flowState;
    private static int flowCheck;
    /**
     * Each use XORs this value with a fixed long and truncates it to int; decodeString adds the
     * result to the table start index and the length lookup.
     */
    private static int tableOffset;
    /**
     * Passed as the second argument to the length method in decodeString and added, after the same
     * XOR, to a length read from a table.
     */
    private static int keyOffset;
    /**
     * Starts as an empty array, which is not null, so every branch in decodeString that tests
     * table != null takes the byte path.
     */
    private static byte[] byteTable;
    /**
     * Passed through to the reflective builder method as its third argument.
     */
    private static int builderKey;

    static {
        // Runs once when the class initializes, so nameData and the tables are set before any
        // method here can reach decodeString or decodeName.
        nameSeed = 0;
        initNameData();
        decodeCheck = 0;
        decodeState = 1;
        flowState = 0;
        flowCheck = 1;
        tableOffset = -306236102;
        keyOffset = -1536608192;
        byteTable = new byte[]{};
        builderKey = -1756514723;
    }

    /**
     * Private so that all callers go through getInstance.
     */
    private RequestDispatcher2() {

    }

	/**
	 * Creates the instance on the first call and returns that same object on later calls; the null
	 * check takes no lock.
	 */
	public static RequestDispatcher2 getInstance() {
        flowCheck = (flowState + 89) % 128;
        if (instance == null) {
            instance = new RequestDispatcher2();
        }
        flowState = (flowCheck + 119) % 128;
        return instance;
    }


    /**
     * Sends a FETCH request for path, using authorization as the header and the caller's encrypted
     * record. When ContextChecker answers true, nothing is sent and this method does not touch
     * callback; only the CardItemsHolder event is posted.
     */
    public void fetch(String path, String authorization, FourStringRecord encrypted, SyncCallback callback) {



        flowCheck = (flowState + 87) % 128;
        // The truncated current time is the last argument here and in every dispatch-by-hash call
        // in this class; the result is cast to Boolean, so it must not be null.
        if (((Boolean) ContextChecker.dispatch(new Object[]{AppContext.getAppContext()}, -383178717, 383178717, (int) System.currentTimeMillis()))) {
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.FETCH));
        } else {
            // authorization becomes dispatchRequest's header, which ChargeRequest receives in two
            // positions.
            dispatchRequest(authorization, encrypted, path, callback, ApiPaths.FETCH);
        }
        flowState = (flowCheck + 117) % 128;
        if (flowState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Sends a CANCEL request. Unlike fetch, the header is the notifier's current session and the
     * record is newly constructed here, not supplied by the caller.
     */
    public void cancel(String path, SyncCallback callback) {



        flowCheck = (flowState + 107) % 128;
        if (((Boolean) ContextChecker.dispatch(new Object[]{AppContext.getAppContext()}, -383178717, 383178717, (int) System.currentTimeMillis()))) {
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.CANCEL));
        } else {
            dispatchRequest(ServiceLocator.getNotifier().getSession(), new FourStringRecord(), path, callback, ApiPaths.CANCEL);
        }
        flowCheck = (flowState + 115) % 128;
    }

    /**
     * Handles a response body. Both derived field names are queued as ValueRequest checks on a
     * ResultChain. If the chain reports ok, the JSON is parsed into a TokenPair and saved through
     * a ByteHolder, and the response is delivered as a ResponseEvent. After that, an AppEvent
     * built from callback.getParams() is posted on success, or callback receives SAVE_FAILED. On
     * success callback is not called directly; a failing chain passes its own failure instead.
     */
    public void dispatchResult(final SyncCallback callback, JSONObject json) {
        try {
            ResultChain resultChain = (ResultChain) (ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis()));
            // Each decodeString argument below is a constant offset by the sign or shifted value
            // of a platform call made with fixed input.
            double quartSec = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int firstLengthKey = (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) - 67;
            short firstShift = (short) (27 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int firstOffset = -1238764850 - KeyEvent.normalizeMetaState(0);
            int firstSeed = -858033632 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] firstDecoded = new Object[1];
            decodeString(firstLengthKey, firstShift, firstOffset, firstSeed,
                    (byte) -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), firstDecoded);
            // intern returns the pooled copy of the decoded name, so repeated responses reuse one
            // String instance.
            String firstKey = ((String) firstDecoded[0]).intern();
            resultChain.add(new ValueRequest(json, firstKey, String.class));
            int secondLengthKey = -62 - TextUtils.indexOf("", "");
            short secondShift = (short) (-3 - (ViewConfiguration.getEdgeSlop() >> 16));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int secondOffset = -1238764845 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int secondSeed = -858033650 - KeyEvent.keyCodeFromString("");
            byte secondMask = (byte) (-101 - TextUtils.indexOf("", "", 0));
            Object[] secondDecoded = new Object[1];
            decodeString(secondLengthKey, secondShift, secondOffset, secondSeed, secondMask, secondDecoded);
            String secondKey = ((String) secondDecoded[0]).intern();
            resultChain.add(new ValueRequest(json, secondKey, String.class));
            // Checked only after both field requests are added, so one failure from either field
            // stops the parse and save.
            if (resultChain.isOk()) {
                TokenPair tokenPair = new TokenPair().parseJson(json);
                boolean saved = ((ByteHolder) (ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))).saveCard(tokenPair);
                // Delivered before the save result is checked, so listeners see the response even
                // when saveCard returns false.
                EventBus2.getInstance().deliver(new ResponseEvent(json));
                if (saved) {
                    flowCheck = (flowState + 37) % 128;
                    EventBus2.getInstance().post((AppEvent) AppEvent.dispatch(new Object[]{7, callback.getParams()}, -1488864531, 1488864532, 7));
                } else {
                    callback.onError(Failure.SAVE_FAILED);
                }
            } else {
                callback.onError((Failure) resultChain.getFailure());
            }
        } catch (JSONException e) {
            callback.onError(Failure.RESPONSE_ERROR);
            flowCheck = (flowState + 23) % 128;
            return;
        }


        flowState = (flowCheck + 103) % 128;
        flowCheck = (flowState + 23) % 128;
    }

    /**
     * Registers a MessagingServiceCallback and returns at once; the request is built and sent only
     * inside onConnected. mSocket2 decides whether the cancel check applies and is passed on to
     * the executor as the request kind.
     */
    public void dispatchRequest(String header, FourStringRecord encrypted, final String path, final SyncCallback callback, final ApiPaths mSocket2) {
        ServiceLocator.withMessaging(new MessagingServiceCallback() {
            // Static fields of the anonymous class, so every callback created by this method
            // shares these two counters.
            private static int handlerCheck = 1;
            private static int handlerState;

            @Override
            public void onFailure(Failure failure) {
                handlerState = (handlerCheck + 97) % 128;
                callback.onError(failure);
                handlerCheck = (handlerState + 81) % 128;
                if (handlerCheck % 2 == 0) {
                    int ignored = 73 / 0;
                }
            }

            @Override
            public void onConnected(MessagingInterface messaging) {
                try {
                    // The path is resolved through the AchHolder and sent on the event bus as a
                    // ParamsRequest; the answer is read as a Map of extra body fields and may be
                    // null.
                    Map map = EventBus2.getInstance().deliver(new ParamsRequest(ServiceLocator.getAchHolder().resolve(path))).getAs(Map.class, new Map[0]);
                    // A CANCEL request is rejected with INVALID_CANCEL_REQUEST, and nothing is
                    // sent, whenever ByteUtils.noneNull(map) is true.
                    if (mSocket2.equals(ApiPaths.CANCEL)) {
                        handlerCheck = (handlerState + 123) % 128;
                        if (ByteUtils.noneNull(map)) {
                            handlerCheck = (handlerState + 61) % 128;
                            if (handlerCheck % 2 != 0) {
                                callback.onError(Failure.INVALID_CANCEL_REQUEST);
                            } else {
                                callback.onError(Failure.INVALID_CANCEL_REQUEST);
                                throw null;
                            }
                            handlerCheck = (handlerState + 71) % 128;
                            return;
                        }
                    }
                    String deviceName = "";
                    try {
                        // Reads the session token from the ByteHolder obtained through the same
                        // dispatch-by-hash call that dispatchResult uses for saving.
                        deviceName = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
                        handlerState = (handlerCheck + 41) % 128;
                    } catch (RequestException ignored) {
                        // the request goes on with an empty session token
                    }
                    // header fills the first and ninth ChargeRequest arguments; the other
                    // arguments are the record's third value, a string from AppResources, the
                    // messaging token and type, JSON of the profile and account caches, the
                    // session token and true.
                    JSONObject js = new ChargeRequest(header, encrypted.getThirdValue(), (String) AppResources.dispatch(new Object[0], 1168548313, -1168548313, (int) System.currentTimeMillis()), messaging.getToken(), ServiceLocator.getCacheHolder().getProfileCache().toJson(), ServiceLocator.getCacheHolder().getAccountCache().toJson(), messaging.getType(), deviceName, header, true).toJson();
                    // Map entries are copied into the body only when noneNull(map) is false.
                    // JSONObject.put replaces an existing key, so a map entry whose key matches a
                    // ChargeRequest field overrides that field.
                    if (!ByteUtils.noneNull(map)) {
                        handlerState = (handlerCheck + 39) % 128;
                        Iterator iterator = map.entrySet().iterator();
                        handlerState = (handlerCheck + 105) % 128;
                        while (iterator.hasNext()) {
                            handlerCheck = (handlerState + 45) % 128;
                            if (handlerCheck % 2 != 0) {
                                // Each key is cast to String, so a map with non-String keys fails
                                // here with a ClassCastException, which the JSONException handler
                                // does not catch.
                                String key = (String) ((Map.Entry) iterator.next()).getKey();
                                js.put(key, map.get(key));
                            } else {
                                String key = (String) ((Map.Entry) iterator.next()).getKey();
                                js.put(key, map.get(key));
                                ((Object) null).hashCode();
                                throw null;
                            }
                            handlerCheck = (handlerState + 59) % 128;
                        }
                    }
                    ((Transitions.Factory.Component) Transitions.Factory.create(new Object[0], -798576955, 798576956, (int) System.currentTimeMillis())).create().execute(callback, js, mSocket2);
                    handlerState = (handlerCheck + 117) % 128;
                    handlerCheck = (handlerState + 123) % 128;
                } catch (JSONException e) {
                    // Any JSONException while building or merging the body maps to REQUEST_ERROR,
                    // and nothing is sent.
                    callback.onError(Failure.REQUEST_ERROR);
                    handlerCheck = (handlerState + 123) % 128;
                }
            }


        });

        flowState = (flowCheck + 103) % 128;
    }

    // Builds a string from the encoded tables and stores it in out[0].
    private static void decodeString(int lengthKey, short shift, int offset, int seed, byte mask,
                  Object[] out) {
        try {
            // Holds the walk index, the character count, and the current and previous characters
            // shared with the builder method.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int key = keyOffset;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Reflective methods are looked up once by class and decoded name, then stored
                    // under a fixed int key; later calls reuse the cached Method.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        char c = (char) (-1 - android.graphics.ImageFormat.getBitsPerPixel(0));
                        int classKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 379;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(c, classKey,
                                38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte first = (byte) (nameSeed & 3);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The first length comes from the method given (lengthKey, keyOffset); a
                    // result of -1 sends the code to a table lookup instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int adjust;
                // adjust records the -1 case, and it also moves the start index one step further
                // in the final walk.
                if (length == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    decodeCheck = (decodeState + 55) % 128;
                    if (decodeCheck % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Works on a per-byte transformed copy of byteTable, so the static array
                    // itself is left unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            decodeCheck = (decodeState + 113) % 128;
                            if (decodeCheck % 2 != 0) {
                                byte value = table[index];
                                byte decodedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(695859367);
                                    if (method == null) {
                                        char c = (char) (-16741119 - Color.rgb(0, 0, 0));
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) ReflectionCache.loadClass(c,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 1516,
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 10);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 1), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, method);
                                    }
                                    decodedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[index] = decodedValue;
                                index >>>= 1;
                                continue;
                            }
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36097);
                                    int classKey = Color.argb(0, 0, 0, 0) + 1517;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(c, classKey,
                                            10
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                            index++;
                        }
                        table = decoded;
                    }
                    // Reads the replacement length from the table position computed from offset,
                    // XORed with the long constant, and corrected by keyOffset.
                    if (table != null) {
                        byte[] source = byteTable;
                        int tableKey = tableOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                double quartSec = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        379 - (quartSec > 0.0 ? 1
                                        : quartSec == 0.0 ? 0 : -1),
                                        TextUtils.getOffsetAfter("", 0) + 37);
                                byte first = (byte) (nameSeed & 3);
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x53aa7586a4693808L)
                                + (int) (keyOffset ^ 0x53aa7586a4693808L));
                    } else {
                        // shortTable path, used when byteTable is null: the index is offset plus
                        // the XORed tableOffset.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (tableOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (keyOffset ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips building, and out[0] receives an empty string.
                if (length > 0) {
                    decodeCheck = (decodeState + 25) % 128;
                    // The walk starts at the highest index for this string and moves downward one
                    // entry per character.
                    state.index = offset + length - 2
                            + (int) (tableOffset ^ 0x53aa7586a4693808L) + adjust;
                    int builderSeed = builderKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderSeed;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (225
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    Color.rgb(0, 0, 0) + 16778310, ExpandableListView.getPackedPositionChild(0L) + 10);
                            byte first = (byte) 2;
                            byte second = (byte) (first - 3);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The builder method receives state, seed, builderKey and builder; its
                        // result is cast to StringBuilder, and the first character it left in
                        // state.current is appended.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decodeCheck = (decodeState + 35) % 128;
                            // This copy only decides useBytes below; the loop reads byteTable
                            // directly and XORs each entry itself.
                            decoded[index] = (byte) (int) (table[index] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        decodeCheck = (decodeState + 47) % 128;
                        if (decodeCheck % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    state.position = 1;
                    // Each later character is the previous one plus the shifted and masked table
                    // value. For example, previous 97, value 2, shift 0 and mask 0 give 99.
                    while (state.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // A reflective call wraps a target's exception in InvocationTargetException, so its
            // cause is rethrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // Rethrows without wrapping, so callers see the original throwable type even though
            // decodeString declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Builds a reflection method name from nameData and stores it in out[0].
    private static void decodeName(short seed, byte offset, int lengthKey, Object[] out) {
        // length is 1 - 3 * lengthKey, so a lengthKey of 0 gives a one-byte name. The first byte
        // is 104 - seed, lowered by the start index when nameData is null.
        byte[] data = nameData;
        int length = 1 - lengthKey * 3;
        int index = offset + 4;
        int value = 104 - seed;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each later byte subtracts the next nameData entry from the running value, starting
            // at offset + 5.
            index++;
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // This String constructor makes each byte a char with a zero high byte.
                out[0] = new String(chars, 0);
                return;
            }
            value += -data[index];
            position = next;
        }
    }

    /**
     * Called from the static initializer; a second call would reset nameData and nameSeed to the
     * same values.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 53;
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable propagates. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler treats
     * the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
