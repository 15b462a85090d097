package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.security.KeyPair;

public class KeyPairStore extends ByteHolder {

    private static int mixSeed;
    private static KeyPairStore instance7;
    private static int counterA;
    private static int counterB;
    private static int pendingIndex;
    private static int nextIndex;
    @NonNullAnnotation
    public static final String KEY_ALIAS;
    @NullableAnnotation
    public static final String KEY_PREFIX;
    @NullableAnnotation
    public static final String KEY_SUFFIX;
    private static final String KEY_NAME;

    static {
        initTables();
        counterA = 0;
        counterB = 1;
        pendingIndex = 0;
        nextIndex = 1;
        initSeed();
        int bits = 12 - ImageFormat.getBitsPerPixel(0);
        int shiftA = 224 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int shiftB = 14 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out;
        Object[] outRef = out = new Object[1];
        decodeString(bits, "", true, shiftA, shiftB, out);
        KEY_ALIAS = ((String) outRef[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int rotate = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 7;
        int shiftC = Color.argb(0, 0, 0, 0) + 229;
        int shiftD = TextUtils.getOffsetBefore("", 0) + 20;
        Object[] out2;
        Object[] outRef2 = out2 = new Object[1];
        decodeString(rotate, "", false, shiftC, shiftD, out2);
        KEY_PREFIX = ((String) outRef2[0]).intern();
        int bits2 = 15 - TextUtils.lastIndexOf("", '0');
        int shiftE = 228 - View.MeasureSpec.getMode(0);
        int shiftF = 26 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out3;
        Object[] outRef3 = out3 = new Object[1];
        decodeString(bits2, "", true, shiftE, shiftF, out3);
        KEY_SUFFIX = ((String) outRef3[0]).intern();
        int bits3 = 7 - (ViewConfiguration.getTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        int shiftG = 225 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
        int shiftH = 16 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out4;
        Object[] outRef4 = out4 = new Object[1];
        decodeString(bits3, "", true, shiftG, shiftH, out4);
        KEY_NAME = ((String) outRef4[0]).intern();
        int next = nextIndex + 1;
        pendingIndex = next % 128;
        int parity = next % 2;
    }

    private KeyPairStore() {
        ValueStore valueStore = ServiceLocator.getPolicyStore();
        int rotate = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
        int shiftA = (KeyEvent.getMaxKeyCode() >> 16) + 228;
        int shiftB = 26 - Color.green(0);
        Object[] out;
        Object[] outRef = out = new Object[1];
        decodeString(rotate, "", true, shiftA, shiftB, out);
        ValueStore valueStore1 = valueStore.addTrackedKey(((String) outRef[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int rotate2 = (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 7;
        int shiftC = 228 - TextUtils.lastIndexOf("", '0', 0);
        int shiftD = TextUtils.getCapsMode("", 0, 0) + 20;
        Object[] out2;
        Object[] outRef2 = out2 = new Object[1];
        decodeString(rotate2, "", false, shiftC, shiftD, out2);
        valueStore1.addTrackedKey(((String) outRef2[0]).intern());
    }

    public static synchronized KeyPairStore getInstance8() {
        int parity = 2 % 2;
        int next = 11 + pendingIndex;
        nextIndex = next % 128;
        int parity2 = next % 2;
        if (instance7 == null) {
            instance7 = new KeyPairStore();
            int next2 = 73 + pendingIndex;
            nextIndex = next2 % 128;
            if (!(next2 % 2 == 0)) {
                int parity3 = 2 % 2;
            } else {
                int parity4 = 3 % 3;
            }
        }
        return instance7;
    }

    public boolean storeKeyPair(String alias, KeyPair keyPair) {
        boolean result;
        synchronized (VaultLock.LOCK) {
            result = putKeyPair(alias, keyPair);
        }
        return result;
    }

    public boolean storeKeyPairOrThrow(String alias, KeyPair keyPair) throws StoreException {
        boolean result;
        synchronized (VaultLock.LOCK) {
            result = putKeyPairOrThrow(alias, keyPair);
        }
        return result;
    }

    public boolean writeKeyPair(String alias, KeyPair keyPair) {
        boolean result;
        synchronized (VaultLock.LOCK) {
            result = writeKeyPairEntry(alias, keyPair);
        }
        return result;
    }

    public KeyPair loadKeyPair(String alias) throws KeyStoreException2 {
        int parity = 2 % 2;
        KeyPair result;
        try {
            result = (KeyPair) readObject(alias, new KeyStoreException2(), false);
        } catch (SnappydbException | SecurityException e) {
            throw new KeyStoreException2();
        }
        int next = 79 + nextIndex;
        pendingIndex = next % 128;
        int parity2 = next % 2;
        return result;
    }

    public boolean hasKey(String alias) {
        boolean result;
        synchronized (VaultLock.LOCK) {
            int shiftA = TextUtils.indexOf("", '0', 0, 0) + 14;
            int shiftB = 224 - (Process.myTid() >> 22);
            int shiftC = 14 - TextUtils.indexOf("", "");
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(shiftA, "", true, shiftB, shiftC, out);
            result = hasValue(((String) outRef[0]).intern(), (Object) alias);
        }
        return result;
    }

    public boolean storeStringOrThrow(String alias) throws StoreException {
        boolean result;
        synchronized (VaultLock.LOCK) {
            int rotate = 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int shiftA = 224 - Color.alpha(0);
            int shiftB = 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(rotate, "", true, shiftA, shiftB, out);
            result = putStringOrThrow(((String) outRef[0]).intern(), alias);
        }
        return result;
    }

    /**
     * Builds a string from the encoded input: shifts each char by the offset, mixes it,
     * rotates the result left and optionally reverses it. The result is put into out[0].
     */
    private static void decodeString(int rotate, String input, boolean reverse, int offset, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            Object source;
            if (input != null) {
                int next = counterB + 65;
                counterA = next % 128;
                if (next % 2 != 0) {
                    input.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.position = 0;
            Throwable e;
            l1: while (true) {
                if (state.position >= length) {
                    // Rotate the decoded characters left by the given amount
                    if (rotate > 0) {
                        int next = counterA + 103;
                        counterB = next % 128;
                        int parity2 = next % 2;
                        state.shift = rotate;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (state.position < length) {
                            reversed[state.position] = result[length - state.position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1835640038);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("", 0), 1537 - KeyEvent.keyCodeFromString(""), Color.rgb(0, 0, 0) + 16777226);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] out2 = new Object[1];
                                    buildName(b, b1, (byte) b1, out2);
                                    method = cls.getMethod((String) out2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int next = 67 + counterA;
                counterB = next % 128;
                int parity2 = next % 2;
                state.currentChar = chars[state.position];
                result[state.position] = (char) (offset + state.currentChar);
                int index = state.position;
                char c = result[index];
                int mixSeedLocal = mixSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = mixSeedLocal;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass((char) (10694 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))), 236 - (Process.myPid() >> 22), (Process.myTid() >> 22) + 27);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] out2 = new Object[1];
                        buildName(b, b1, (byte) (b1 + 1), out2);
                        method = cls.getMethod((String) out2[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionCache.loadClass((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1))), 1537 - (KeyEvent.getMaxKeyCode() >> 16), 10 - ExpandableListView.getPackedPositionType(0L));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] out2 = new Object[1];
                        buildName(b, b1, (byte) b1, out2);
                        method = cls.getMethod((String) out2[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }

            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean storeValue(String alias) {
        boolean result;
        synchronized (VaultLock.LOCK) {
            int rotate = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
            int shiftA = 224 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int shiftB = 14 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(rotate, "", true, shiftA, shiftB, out);
            result = putValue(((String) outRef[0]).intern(), (Object) alias);
        }
        return result;
    }

    public String getStoredString() throws CryptoException {
        int parity = 2 % 2;
        String result;
        try {
            int rotate = (ViewConfiguration.getEdgeSlop() >> 16) + 13;
            int shiftA = 16777440 + Color.rgb(0, 0, 0);
            int shiftB = 14 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(rotate, "", true, shiftA, shiftB, out);
            result = readTypedValue(((String) outRef[0]).intern(), new CryptoException(), String.class);
        } catch (SnappydbException | SecurityException e) {
            throw new KeyStoreException2();
        }
        int next = 29 + nextIndex;
        pendingIndex = next % 128;
        if (!(next % 2 == 0)) {
            int p = 68 / 0;
        }
        return result;
    }

    @Override
    public String getDefaultKey() {
        int parity = 2 % 2;
        int next = 101 + nextIndex;
        pendingIndex = next % 128;
        int parity2 = next % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        Object o;
        if (parity2 != 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int shiftA = 27856 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
            int shiftB = 1 << Color.argb(1, 1, 0, 1);
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(99 - (uptimeMillis < 1L ? -1 : (uptimeMillis == 1L ? 0 : 1)), "", false, shiftA, shiftB, out);
            o = outRef[0];
        } else {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int shiftA = 225 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
            int shiftB = 16 - Color.argb(0, 0, 0, 0);
            Object[] out;
            Object[] outRef = out = new Object[1];
            decodeString(8 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), "", true, shiftA, shiftB, out);
            o = outRef[0];
        }
        return ((String) o).intern();
    }

    static void initSeed() {
        mixSeed = -386611677;
    }

    private static void buildName(byte b, int i, byte b1, Object[] out) {
        int value = b1 + 108;
        int length = b * 2 + 1;
        byte[] source = table;
        int index = 4 - i * 3;
        byte[] bytes = new byte[length];
        int pos;
        if (source == null) {
            pos = 0;
            value = length + value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (++pos == length) {
                break;
            }
            value += source[index];
            index++;
        }
        out[0] = new String(bytes, 0);
    }

    static void initTables() {
        table = new byte[]{};
        tableSize = 197;
    }

    // Throws the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] table;
    private static int tableSize;
}
