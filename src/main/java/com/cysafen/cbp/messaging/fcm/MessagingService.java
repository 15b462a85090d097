/*
 * Connects Firebase Cloud Messaging to the MessagingInterface contract. A lazily created singleton
 * passes incoming payloads to FirebaseBroadcastReceiver and forwards token, registration and
 * record calls to the RegistrationManager and RecordProcessor singletons. Caught exceptions become
 * MESSAGING_FAILURE requests sent through RequestFactory. Each failure prefix, and the app name
 * checked in initialize, is built at runtime by decryptString. decryptString reads the static
 * tables set when the class loads and calls helper methods it finds by reflection and caches in
 * MethodCache. The static tables and keys are assigned only during class initialization, and every
 * call reads them.
 */
package com.cysafen.cbp.messaging.fcm;

import app.payment.Actions;
import app.payment.RequestFactory;
import app.payment.Schedulers2;
import internal.ResultListener;
import internal.RecordProcessor;
import app.payment.RequestInfo;
import internal.RegistrationManager;
import internal.MessagingCallback;
import app.payment.DecodeState;
import internal.MessagingException;
import app.payment.MessagingHandle;
import app.payment.PlayServicesGate;
import app.payment.MethodCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;
import com.cysafen.cbp.messaging.fcm.receiver.FirebaseBroadcastReceiver;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * The constructor is protected, so callers outside the package and its subclasses get the shared
 * object through getInstance.
 */
public class MessagingService extends MessagingInterface {
    /**
     * Source of the step bytes read by decodeMethodName, starting at index start * 3 + 4; assigned
     * in initNameTable.
     */
    private static byte[] methodNameData;
    private static int methodNameKey;
    /**
     * 16-bit source values that decryptString reads when byteTable is null.
     */
    private static short[] charTable;
    /**
     * Added, after XOR with the long constant and truncation to int, to start when decryptString
     * computes a read position; also passed to the reflective index lookup.
     */
    private static int tableOffset;
    /**
     * Passed with lengthIndex to the reflective length method, and added (masked) to a length read
     * from a table.
     */
    private static int lengthKey;
    /**
     * 8-bit source values; when non-null, decryptString reads characters from here instead of
     * charTable.
     */
    private static byte[] byteTable;
    /**
     * Third argument to the reflective method that produces the first character of each decoded
     * string.
     */
    private static int decodeKey;
    /**
     * Target of reset, handleRecord and refresh.
     */
    private final RecordProcessor decoder = RecordProcessor.getInstance();
    private static MessagingInterface instance;
    /**
     * Target of getToken, register and unregister; initialize fetches
     * RegistrationManager.getInstance() itself instead of using this field.
     */
    private final RegistrationManager stringDecoder = RegistrationManager.getInstance();

    static {
        // Sets methodNameData and methodNameKey before the other keys are assigned.
        initNameTable();
        tableOffset = 345160541;
        lengthKey = -1536608130;
        byteTable = new byte[]{};
        decodeKey = -979189551;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MessagingInterface getInstance() {
        if (instance == null) {
            instance = new MessagingService();
        }
        return instance;
    }

    protected MessagingService() {
    }

    /**
     * Accepts two payload shapes, RemoteMessage and Map, and builds a fresh receiver for each
     * message. Any other type throws inside the try, so the catch below turns it into a
     * MESSAGING_EVENT failure report instead of letting it reach the caller.
     */
    @Override
    public void handleMessage(Context context, Object remoteData) {
        try {
            if (remoteData instanceof RemoteMessage) {
                new FirebaseBroadcastReceiver().onMessageReceived(context, (RemoteMessage) remoteData);
            } else if (remoteData instanceof Map) {
                new FirebaseBroadcastReceiver().onMessageReceived(context, (Map) remoteData);
            } else {
                // Each argument is a literal adjusted by a platform value that is shifted or
                // reduced to its sign; together they select which stored string decryptString
                // produces.
                int lengthIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 104;
                short shift = (short) (-111 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1325694262;
                int seed = -1640757378 - View.MeasureSpec.makeMeasureSpec(0, 0);
                byte mask = (byte) (9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                Object[] result = new Object[1];
                // decryptString returns through the one-element array, because its own return type
                // is void.
                decryptString(lengthIndex, shift, start, seed, mask, result);
                throw new Exception(((String) result[0]).intern());
            }
        } catch (Exception ex) {
            int lengthIndex = View.resolveSizeAndState(0, 0, 0) - 75;
            short shift = (short) (47 - TextUtils.lastIndexOf("", '0', 0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1325694274;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1640757365;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte mask = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 104);
            Object[] result = new Object[1];
            decryptString(lengthIndex, shift, start, seed, mask, result);
            // The message is the decoded prefix plus the exception text; if getMessage() returns
            // null, string concatenation appends the word "null".
            String message = ((String) result[0]).intern() + ex.getMessage();
            // Failures here are reported under MESSAGING_EVENT on Schedulers2.DEFAULT, and no
            // exception leaves handleMessage once the report is sent.
            RequestFactory.create(Actions.MESSAGING_EVENT, Schedulers2.DEFAULT).addFailure(new Failure(Failure.Type.MESSAGING_FAILURE, message)).build().send();
        }
    }

    @Override
    public String getToken() {
        return stringDecoder.getToken();
    }

    @Override
    public String getReceiverClassName() {
        // Gives the receiver as its fully qualified class name, not as an instance.
        return FirebaseBroadcastReceiver.class.getName();
    }

    /**
     * Failures from decoder.reset are reported under MESSAGING_OPERATION, not MESSAGING_EVENT.
     */
    @Override
    public void reset() {
        try {
            decoder.reset();
        } catch (Exception ex) {
            // Gravity.getAbsoluteGravity(0, 0) is 0, so lengthIndex is -70.
            int lengthIndex = Gravity.getAbsoluteGravity(0, 0) - 70;
            short shift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 89);
            // Color.red(0) is 0, so start here is exactly 1325694215.
            int start = Color.red(0) + 1325694215;
            int seed = View.resolveSizeAndState(0, 0, 0) - 1640757364;
            byte mask = (byte) (AndroidCharacter.getMirror('0') + 36);
            Object[] result = new Object[1];
            decryptString(lengthIndex, shift, start, seed, mask, result);
            String message = ((String) result[0]).intern() + ex.getMessage();
            RequestFactory.create(Actions.MESSAGING_OPERATION, Schedulers2.DEFAULT).addFailure(new Failure(Failure.Type.MESSAGING_FAILURE, message)).build().send();
        }
    }

    /**
     * Release does nothing beyond reset, so it gets the same failure reporting.
     */
    @Override
    public void release() {
        reset();
    }

    /**
     * No try/catch here: any exception from RecordProcessor.process reaches the caller unreported.
     */
    @Override
    public void handleRecord(RequestInfo cardRecord) {
        decoder.process(cardRecord);
    }

    @Override
    public void refresh() {
        decoder.refresh();
    }

    /**
     * Returns early if any existing FirebaseApp has a name equal to a decoded string; otherwise it
     * initializes RegistrationManager. Only MessagingException is caught and reported, and any
     * other exception propagates.
     */
    @Override
    public void initialize(Context context) {
        try {
            // the exception is thrown through the reflective string decoding
            if (false) {
                throw (MessagingException) null;
            }
            Iterator<FirebaseApp> it = FirebaseApp.getApps(context).iterator();
            while (it.hasNext()) {
                String name = it.next().getName();
                // The decoding arguments are recomputed for every app in the loop, and each pass
                // gives the same string.
                int lengthIndex = TextUtils.lastIndexOf("", '0') - 105;
                short shift = (short) (TextUtils.indexOf("", '0', 0, 0) + 80);
                int start = 1325694123 - ExpandableListView.getPackedPositionGroup(0L);
                int seed = -1640757395 - Gravity.getAbsoluteGravity(0, 0);
                byte mask = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29);
                Object[] result = new Object[1];
                decryptString(lengthIndex, shift, start, seed, mask, result);
                // A match ends the method before RegistrationManager.initialize is reached, so an
                // app that is already set up is not initialized again.
                if (name.equals(((String) result[0]).intern())) {
                    return;
                }
            }
            // Reached when no app name matched, including when getApps returns an empty list.
            RegistrationManager.getInstance().initialize();
        } catch (MessagingException ex) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and lengthIndex is -81.
            int lengthIndex = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 81;
            short shift = (short) (TextUtils.indexOf("", "", 0, 0) + 25);
            int start = (KeyEvent.getMaxKeyCode() >> 16) + 1325694134;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int seed = -1640757398 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte mask = (byte) (-45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decryptString(lengthIndex, shift, start, seed, mask, result);
            String message = ((String) result[0]).intern() + ex.getMessage();
            RequestFactory.create(Actions.MESSAGING_EVENT, Schedulers2.DEFAULT).addFailure(new Failure(Failure.Type.MESSAGING_FAILURE, message)).build().send();
        }
    }

    @Override
    public void unregister() {
        stringDecoder.unregister();
    }

    /**
     * Wraps the caller's callback in a ResultListener that runs the base behaviour before
     * forwarding success or failure. If register throws synchronously, the callback gets no call;
     * the failure goes out as a MESSAGING_OPERATION report instead.
     */
    @Override
    public void register(String str, MessagingCallback callback) {
        try {
            stringDecoder.register(str, new ResultListener() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    callback.onSuccess();
                }

                @Override
                public void onFailure(Failure failure) {
                    super.onFailure(failure);
                    callback.onFailure(failure);
                }
            });
        } catch (Exception ex) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive on a running device, so its sign is 1 and lengthIndex
            // becomes -72.
            int lengthIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 73;
            short shift = (short) (-59 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int start = 1325694169 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int seed = -1640757364 - View.combineMeasuredStates(0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 111);
            Object[] result = new Object[1];
            decryptString(lengthIndex, shift, start, seed, mask, result);
            String message = ((String) result[0]).intern() + ex.getMessage();
            RequestFactory.create(Actions.MESSAGING_OPERATION, Schedulers2.DEFAULT).addFailure(new Failure(Failure.Type.MESSAGING_FAILURE, message)).build().send();
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        Object[] args = {context};
        // The gate object comes from a reflective dispatch, called with the context, two constants
        // and the current time truncated to int; availability is whatever that gate reports.
        return ((PlayServicesGate) PlayServicesGate.dispatch(args, 1887072876, -1887072876, (int) System.currentTimeMillis())).isPlayServicesAvailable();
    }

    @Override
    public String getType() {
        // Returns the enum constant's name, so the type string follows MessagingHandle.FIREBASE.
        return MessagingHandle.FIREBASE.name();
    }

    @Override
    public boolean canHandle(Object remoteData) {
        // Only RemoteMessage qualifies, although handleMessage also accepts a Map payload.
        return remoteData instanceof RemoteMessage;
    }

    /**
     * Writes a decoded string into out[0]. A reflective call first derives the length from
     * lengthIndex and lengthKey. The result -1 means the length must instead be read from
     * byteTable or charTable. A reflective step method supplies the first character, and each
     * later character is the previous one plus a masked delta read from a table while walking
     * backwards. Reflection errors are unwrapped to their cause and rethrown unchecked. A length
     * of zero or less yields an empty string.
     */
    private static void decryptString(int lengthIndex, short shift, int start, int seed, byte mask, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = MessagingService.lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthIndex;
                    // MethodCache holds resolved Method objects by integer id. The first use loads
                    // the class and builds the method name; later uses reuse the cached Method.
                    // The same id is used below for the same two-int method.
                    Object method = MethodCache.cache.get(1759339016);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass((char) (-1
                                - ImageFormat.getBitsPerPixel(0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 379,
                                TextUtils.lastIndexOf("", '0') + 38);
                        byte base = methodNameData[3];
                        byte first = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, (byte) first, (byte) -base, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        MethodCache.cache.put(1759339016, method);
                    }
                    // The target is static, so it is invoked with a null receiver and the result
                    // is unboxed from Integer.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int useTable;
                // -1 is the sentinel that switches to reading the length from a table; useTable
                // also shifts the start position by one below.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Each byteTable element is passed through a reflective single-int method into
                    // a fresh array. Only the null test below looks at this copy; the later
                    // indexed read uses the static byteTable directly.
                    byte[] table = MessagingService.byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int j = 0; j < size; j++) {
                            byte value = table[j];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.cache.get(695859367);
                                if (method == null) {
                                    char key = (char) (-16741119 - Color.rgb(0, 0, 0));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) MethodCache.loadClass(key,
                                            1518 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10);
                                    byte first = (byte) (methodNameData[3] + 1);
                                    byte count = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, count, (byte) (count + 2), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.cache.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[j] = converted;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = MessagingService.byteTable;
                        int offset = MessagingService.tableOffset;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = MethodCache.cache.get(1759339016);
                            if (method == null) {
                                char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 379;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) MethodCache.loadClass(key, classIndex,
                                        38 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte base = methodNameData[3];
                                byte first = (byte) (base + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, (byte) first, (byte) -base, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // XOR with the long constant and cast to int keeps the low 32 bits; the
                        // outer byte cast keeps the low 8 bits of the sum, so the length stays in
                        // -128..127 here.
                        length = (byte) ((byte) (int) (sourceTable[index] ^ 0x53aa7586a4693808L)
                                + (int) (MessagingService.lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        // Without byteTable, the length comes from charTable at start plus the
                        // masked offset, truncated to 16 bits.
                        length = (short) ((short) (int) (charTable[start
                                + (int) (MessagingService.tableOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (MessagingService.lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                if (length > 0) {
                    // Points at the last source element for this string; the loop then decrements
                    // it, so characters are read in descending index order.
                    state.position = start + length - 2
                            + (int) (MessagingService.tableOffset ^ 0x53aa7586a4693808L) + useTable;
                    int key = decodeKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MethodCache.cache.get(-842670551);
                        if (method == null) {
                            char classKey = (char) (MotionEvent.axisFromString("") + 226);
                            int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1095;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) MethodCache.loadClass(classKey, classIndex,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8);
                            byte first = (byte) (methodNameData[3] + 1);
                            byte count = (byte) first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, count, (byte) count, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            MethodCache.cache.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = MessagingService.byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int j = 0; j < size; j++) {
                            // This XOR copy decides only which table the loop reads from; the loop
                            // reads the static tables again directly.
                            decoded[j] = (byte) (int) (table[j] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int hasByteTable;
                    if (table != null) {
                        hasByteTable = 1;
                    } else {
                        hasByteTable = 0;
                    }
                    // The count starts at 1 because the first character is already appended, so
                    // the loop adds length - 1 more characters.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasByteTable != 0) {
                            byte value = (byte) (int) (MessagingService.byteTable[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            // Each character is the previous one plus ((value + shift) ^ mask),
                            // with byte arithmetic on this path and short arithmetic on the other;
                            // the char cast wraps modulo 65536.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (charTable[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown to surface the original throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Routes every throwable, checked ones included, out as if unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes. The first byte is base + 102, and each later byte is
     * the previous value minus a step read from methodNameData, starting at index start * 3 + 4.
     * If the data is null, the first step is count * 2.
     */
    private static void decodeMethodName(byte start, short count, int base, Object[] out) {
        int last = count * 2;
        int value = base + 102;
        byte[] data = methodNameData;
        int index = start * 3 + 4;
        byte[] bytes = new byte[last + 1];
        fill: {
            int step;
            int pos;
            if (data == null) {
                step = last;
                pos = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                pos = current + 1;
                // With count 0, last is 0, so the name is the single first byte and no step is
                // read.
                if (current == last) {
                    break fill;
                }
                step = data[index];
            }
            while (true) {
                index++;
                value += -step;
                int current = pos;
                bytes[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break;
                }
                step = data[index];
            }
        }
        // This constructor uses 0 as the high byte of every character, so each byte maps directly
        // to a char in 0..255 without any charset decoding.
        out[0] = new String(bytes, 0);
    }

    /**
     * Package-private and called from the static initializer, which assigns both name-table
     * fields.
     */
    static void initNameTable() {
        methodNameData = new byte[]{};
        methodNameKey = 210;
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown unchanged without being
     * declared. The RuntimeException return type lets callers write "throw sneakyThrow(x)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
