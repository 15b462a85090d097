package app.payment;

import payment.EligibilityResponse2;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EligibilityChecker {

    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int[] cipherKey;
    private static EligibilityChecker instance;
    private static int decodeParity;
    private static int decodeSequence;
    private static int parity;
    private static int sequence;
    private static final String LABEL;

    static {
        initBytes();
        decodeParity = 0;
        decodeSequence = 1;
        parity = 0;
        sequence = 1;
        initKey();
        int length = 17 - TextUtils.getCapsMode("", 0, 0);
        int[] data = {};
        Object[] out = new Object[1];
        decode(length, data, out);
        LABEL = ((String) out[0]).intern();
        int i1 = sequence + 99;
        parity = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static EligibilityChecker getInstance() {
        int i = 2 % 2;
        int i1 = sequence + 31;
        parity = i1 % 128;
        if (i1 % 2 != 0) {
            EligibilityChecker current = instance;
            int i2 = 29 / 0;
            if (current == null) {
                instance = new EligibilityChecker();
            }
        } else if (instance == null) {
            instance = new EligibilityChecker();
        }
        EligibilityChecker eligibilityChecker = instance;
        int i2 = sequence + 99;
        parity = i2 % 128;
        int i3 = i2 % 2;
        return eligibilityChecker;
    }

    public void checkEligibility(RequestInfo cardRecord) {
        int i = 2 % 2;
        try {
            JSONObject requestJson = new MpaInternalRequest(cardRecord.getPrimary(), cardRecord.getSecondary(),
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken()).toJson();
            ((RequestGateway.RequestSender.ReflectiveCaller) RequestGateway.RequestSender.lookup(new Object[0],
                    -656601238, 656601238, (int) System.currentTimeMillis())).createOuter().send(new ResultListener() {
                private static int sequence = 1;
                private static int parity;

                @Override
                public void onSuccess(JSONObject response) {
                    int i = 2 % 2;
                    int current = parity;
                    int i1 = (current ^ 0x7d | current & 0x7d) << 1;
                    int i2 = -(~current & 0x7d | current & ~0x7d);
                    int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                    sequence = i3 % 128;
                    int i4 = i3 % 2;
                    EligibilityChecker.this.handleResponse(response);
                    int current2 = parity;
                    int i5 = current2 ^ 3;
                    int i6 = -(-((current2 & 3) << 1));
                    int i7 = (i5 & i6) + (i6 | i5);
                    sequence = i7 % 128;
                    int i8 = i7 % 2;
                }

                @Override
                public void onFailure(Failure failure) {
                    int i = 2 % 2;
                    int current = sequence;
                    int i1 = current & 0x75;
                    int i2 = ((current | 0x75) & ~i1) + (i1 << 1);
                    parity = i2 % 128;
                    int i3 = i2 % 2;
                }
            }, requestJson);
        } catch (RequestException | JSONException e) {
            // A request that cannot be built or sent is dropped.
        }
        int i1 = parity + 97;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 57 / 0;
        }
    }

    void handleResponse(JSONObject object) {
        int i = 2 % 2;
        try {
            int keyLength = 17 - Color.red(0);
            int[] keyData = {};
            Object[] keyOut = new Object[1];
            decode(keyLength, keyData, keyOut);
            if (!object.has(((String) keyOut[0]).intern())) {
                return;
            }
            EligibilityResponse2 eligibilityResponse2 = new EligibilityResponse2();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int bodyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16;
            int[] bodyData = {};
            Object[] bodyOut = new Object[1];
            decode(bodyLength, bodyData, bodyOut);
            EligibilityResponse2 parseJson = eligibilityResponse2.parseJson(object.getJSONObject(((String) bodyOut[0]).intern()));
            EligibilityState certificate = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getCertificate();
            certificate.setCvmApproved(parseJson.getEnabled());
            certificate.setHceApproved(parseJson.getVisible());
            certificate.setOnlineAuthApproved(false);
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).storeCertificate(certificate);
            if (!parseJson.getVisible() && !parseJson.getEnabled()) {
                EventBus eventBus = EventBus2.getInstance();
                Object[] eventArgs = new Object[2];
                Object creator = Failure.CREATOR;
                Failure.Type type = Failure.Type.UNSECURED_DEVICE;
                int messageLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
                int[] messageData = {};
                Object[] messageOut = new Object[1];
                decode(messageLength, messageData, messageOut);
                String message = ((String) messageOut[0]).intern();
                Failure failure = new Failure(type, message);
                eventArgs[0] = 9;
                eventArgs[1] = failure;
                eventBus.post((AppEvent) AppEvent.create(eventArgs, 1015309135, -1015309126, 9));
                int i1 = sequence + 109;
                parity = i1 % 128;
                int i2 = i1 % 2;
            } else if (!parseJson.getEnabled() && ServiceLocator.getDeviceStatus().isActive()) {
                int i1 = sequence + 49;
                parity = i1 % 128;
                int i2 = i1 % 2;
                Iterator<String> iterator;
                if (i2 == 0) {
                    ServiceLocator.getDeviceStatus().reset();
                    iterator = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).loadAllNames().iterator();
                } else {
                    ServiceLocator.getDeviceStatus().reset();
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).loadAllNames().iterator();
                    ((Object) null).hashCode();
                    throw null;
                }
                int i3 = sequence + 37;
                parity = i3 % 128;
                int i4 = i3 % 2;
                while (iterator.hasNext()) {
                    int i5 = parity + 33;
                    sequence = i5 % 128;
                    int i6 = i5 % 2;
                    String name = iterator.next();
                    ServiceLocator.getReceiptStore().setEnabled(name, false);
                }
                ServiceLocator.getEventNotifier().publish(EventCause.ELIGIBILITY_STATUS_UPDATED);
            }
            ServiceLocator.getEventNotifier().refresh();
        } catch (JSONException | SecurityException | SnappydbException | ApiException | StorageException e) {
            // Errors while applying the response are ignored.
        }
    }

    // Decrypts the block-encoded data with the reflected key schedule and stores the first length chars in out[0].
    private static void decode(int length, int[] data, Object[] out) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            Throwable error;
            l1: {
                if (key != null) {
                    int i2 = decodeSequence + 17;
                    decodeParity = i2 % 128;
                    int keyLength;
                    int[] transformed;
                    if (i2 % 2 != 0) {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                    } else {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                    }
                    for (int i3 = 0; i3 < keyLength; i3++) {
                        int value = key[i3];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionHelper.methodCache.get(1629655756);
                            if (method == null) {
                                char c = (char) Color.alpha(0);
                                int offset = TextUtils.indexOf("", "", 0, 0) + 1507;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionHelper.loadClass(c, offset,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                        transformed[i3] = intValue;
                    }
                    key = transformed;
                }
                int keyLength = key.length;
                int[] schedule = new int[keyLength];
                int[] source = cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] transformed = new int[sourceLength];
                    for (int i2 = 0; i2 < sourceLength; i2++) {
                        int value = source[i2];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionHelper.methodCache.get(1629655756);
                            if (method == null) {
                                float length2 = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionHelper.loadClass((char) (length2
                                        > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), 1507 - KeyEvent.normalizeMetaState(0),
                                        android.os.Process.getGidForName("") + 11);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                        transformed[i2] = intValue;
                    }
                    source = transformed;
                }
                System.arraycopy(source, 0, schedule, 0, keyLength);
                state.index = 0;
                l2: while (true) {
                    if (state.index < data.length) {
                        int i2 = decodeParity + 17;
                        decodeSequence = i2 % 128;
                        int i3 = i2 % 2;
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.reverseKey(schedule);
                        for (int i4 = 0; i4 < 16; i4++) {
                            state.left ^= schedule[i4];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionHelper.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                            >> 16) + 23951), View.resolveSizeAndState(0, 0, 0) + 155,
                                            23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break l2;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(schedule);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionHelper.methodCache.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.loadClass((char) (37546
                                        - View.combineMeasuredStates(0, 0)), 263 - View.getDefaultSize(0, 0),
                                        10 - Gravity.getAbsoluteGravity(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        cipherKey = new int[]{};
    }

    // Builds a reflective method name from the byte table into out[0].
    private static void decodeName(short start, int seed, byte size, Object[] out) {
        byte[] bytes = nameBytes;
        int position = 3 - start * 3;
        int count = 1 - size * 2;
        int value = seed + 112;
        byte[] result = new byte[count];
        int index;
        if (bytes == null) {
            value = position + -value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == count) {
                out[0] = new String(result, 0);
                return;
            }
            value += -bytes[position];
            index = nextIndex;
        }
    }

    static void initBytes() {
        nameBytes = new byte[]{};
        nameSeed = 151;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
