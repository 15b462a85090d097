package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Session {

    private static byte[] encodedBytes = null;
    protected static final String LABEL;
    private static int encodedOffset = 0;
    private static Session instance;
    private static int[] keyTable;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;


    protected Session() {
    }

    public static Session getInstance() {
        int i = 2 % 2;
        int i1 = stateA + 61;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            Session session = instance;
            int i2 = 64 / 0;
            if (session != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new Session();
        int i2 = stateB + 93;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    public void postCard(String str, String str2, EventKind eventKind, Map<String, String> map, ResponseCallback internalResponseListener) {
        int i = 2 % 2;
        try {
            JSONObject object = new ActivationJsonBuilder(ComponentIdentifier.CARD, str, str2, eventKind, map).toJSON();
            ((MslApi.MslClientProvider.MslClient) MslApi.MslClientProvider.createOrGetMslClient(new Object[0], -914176356,
                    914176359, (int) System.currentTimeMillis()))
                    .createCall().send(internalResponseListener, eventKind, object);
        } catch (JSONException e) {
            internalResponseListener.onFailure(Failure.JSON_ERROR);
            int i1 = stateA + 113;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        int i1 = stateB + 113;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = stateA + 113;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    public void postWallet(String str, EventKind eventKind, Map<String, String> map, ResponseCallback internalResponseListener) {
        int i = 2 % 2;
        try {
            JSONObject object = new ActivationJsonBuilder(ComponentIdentifier.WALLET, str, str, eventKind, map).toJSON();
            ((MslApi.MslClientProvider.MslClient) MslApi.MslClientProvider.createOrGetMslClient(new Object[0], -914176356,
                    914176359, (int) System.currentTimeMillis()))
                    .createCall().send(internalResponseListener, eventKind, object);
        } catch (JSONException e) {
            internalResponseListener.onFailure(Failure.JSON_ERROR);
        }
        int i1 = stateB + 19;
        stateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Decrypts the encoded blocks with the key table and stores a string of the given length in result[0].
     */
    private static void decodeStrings(int length, int[] encoded, Object[] result) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = keyTable;
            Throwable error;
            decode:
            {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int i2 = 0;
                    while (i2 < keyCount) {
                        int i3 = counterB + 83;
                        counterA = i3 % 128;
                        int i4 = i3 % 2;
                        int key = keys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), TextUtils.indexOf("", '0', 0) + 1508,
                                        (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKeys[i2] = intValue;
                        i2++;
                        int i6 = counterA + 69;
                        counterB = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int i2 = 0; i2 < sourceCount; i2++) {
                        int i3 = counterB + 93;
                        counterA = i3 % 128;
                        int i4 = i3 % 2;
                        int key = sourceKeys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                        0, 0, 0), 1506 - TextUtils.indexOf("", '0', 0, 0),
                                        10 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKeys[i2] = intValue;
                    }
                    sourceKeys = decodedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                rounds:
                while (true) {
                    if (state.index < encoded.length) {
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.prepareKeys(roundKeys);
                        for (int i2 = 0; i2 < 16; i2++) {
                            state.left ^= roundKeys[i2];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23950),
                                            155 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            22 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37545),
                                        263 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) (b1 + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        keyTable = new int[]{};
    }

    /**
     * Builds a string from the encoded byte table and stores it in result[0].
     */
    private static void decodeString(int offset, short count, int seed, Object[] result) {
        int length = count * 3 + 1;
        int value = seed + 112;
        byte[] source = encodedBytes;
        int position = 3 - offset * 2;
        byte[] out = new byte[length];
        int index;
        if (source == null) {
            value = length + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            position++;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            value += source[position];
            index = next;
        }
    }

    static void initBytes() {
        encodedBytes = new byte[]{};
        encodedOffset = 102;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        int i = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        int[] encoded = {};
        Object[] result = new Object[1];
        decodeStrings(i, encoded, result);
        LABEL = ((String) result[0]).intern();
        int i1 = stateA + 15;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }
}
