package app;

import app.payment.ApiException;
import payment.LockHolder2;
import app.payment.ErrorMessage2;
import app.payment.StoreException;
import app.payment.MessageProvider;
import app.payment.ByteHolder;
import app.payment.MethodCache;
import app.payment.DecodeCursor;
import payment.AbstractDecoder;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class KeyValueStore extends AbstractDecoder {
    // ─── Static fields ───
    private static int stateA, stateB, countA, countB;
    private static KeyValueStore instance;

    // ─── Decoded static finals ───
    private static final String KEY_A;
    private static final String KEY_B;
    private static final String KEY_C;

    static {
        initKeys();
        stateA = 0; stateB = 1; countA = 0; countB = 1;
        initKeyChars();

        String s0;
        { int[] v = new int[]{}; Object[] o = new Object[1]; decodeString(v, true, "", o); s0 = ((String)o[0]).intern(); }
        KEY_A = s0;

        String s1;
        { int[] v = new int[]{}; Object[] o = new Object[1]; decodeString(v, false, "", o); s1 = ((String)o[0]).intern(); }
        KEY_B = s1;

        String s2;
        { int[] v = new int[]{}; Object[] o = new Object[1]; decodeString(v, false, "", o); s2 = ((String)o[0]).intern(); }
        KEY_C = s2;

        countB = (countA + 93) % 128;
    }

    protected KeyValueStore() {
    }

    public synchronized static KeyValueStore getInstance()  {
        if(2 == 0) {}

        countA = (countB + 103) % 128;
        if (!((countB + 103) % 2 == 0)) ; else;

        if (instance == null) {
            instance = new KeyValueStore();

            countB = (countA + 65) % 128;
            if ((countA + 65) % 2 == 0) {
            } else {
            }
        }
        return instance;
    }

    public boolean putBoolean(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = putValueQuietly(key, string, new Boolean(value));
        countA = (countB + 27) % 128;

        if ((countB + 27) % 2 == 0) {
        }
        return rv;
    }
    public boolean putBooleanChecked(String key, boolean value) throws SecurityException, StoreException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv =  putValueChecked(key, string, new Boolean(value));
        countB = (countA + 43) % 128;

        if ((countA + 43) % 2 == 0) {
            throw null;
        }
        return rv;
    }
    public boolean putBooleanStrict(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = putValueStrict(key, string, new Boolean(value));
        countA = (countB + 39) % 128;

        if ((countB + 39) % 2 == 0) {
        }
        return rv;
    }
    public boolean getBooleanSafe(String key) {
        if(2 == 0) {}

        boolean rv;
        try {
            int[] decodeXorParams = new int[]{};
            Object[] decodeXorResult = new Object[1];
            decodeString(decodeXorParams, false, "", decodeXorResult);
            String string = ((String) decodeXorResult[0]).intern();
            rv = readObject(key, string, new MessageProvider(), Boolean.class).booleanValue();
        } catch (MessageProvider | SnappydbException | SecurityException e) {
            return false;
        }
        countB = (countA + 97) % 128;

        if ((countA + 97) % 2 == 0) {
            throw null;
        }
        return rv;
    }
    public boolean putBooleanQuiet(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = tryPutObjectIn(key, string, new Boolean(value));
        countA = (countB + 7) % 128;

        if ((countB + 7) % 2 != 0) {
            int quotient = 6 / 0;
        }
        return rv;
    }
    public boolean putBooleanDefault(String key, boolean value) throws SecurityException, StoreException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = putValueOrThrow(key, string, new Boolean(value));
        countB = (countA + 81) % 128;

        if ((countA + 81) % 2 == 0) {
            throw null;
        }
        return rv;
    }
    public boolean putBooleanChain(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, false, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = storeValue(key, string, new Boolean(value));
        countB = (countA + 33) % 128;

        if ((countA + 33) % 2 == 0) {
        }
        return rv;
    }
    public boolean getBooleanOrFalse(String key) {
        if(2 == 0) {}

        boolean b;
        try {
            int[] decodeXorParams = new int[]{};
            Object[] decodeXorResult = new Object[1];
            decodeString(decodeXorParams, false, "", decodeXorResult);
            String string = ((String) decodeXorResult[0]).intern();
            b = (Boolean)getValueCached(key, string, new MessageProvider(), false);
        } catch (MessageProvider | SnappydbException | SecurityException e) {
            return false;
        }
        countA = (countB + 121) % 128;

        if ((countB + 121) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return b;
    }

    public boolean putBooleanDirect(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, true, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = tryPutObjectIn(key, string, new Boolean(value));
        countA = (countB + 105) % 128;

        if ((countB + 105) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rv;
    }
    public boolean putBooleanIndexed(String key, boolean value) throws SecurityException, StoreException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, true, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = putValueOrThrow(key, string, new Boolean(value));
        countA = (countB + 61) % 128;

        if ((countB + 61) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rv;
    }
    public boolean putBooleanLocated(String key, boolean value) throws SecurityException {
        if(2 == 0) {}

        int[] decodeXorParams = new int[]{};
        Object[] decodeXorResult = new Object[1];
        decodeString(decodeXorParams, true, "", decodeXorResult);
        String string = ((String) decodeXorResult[0]).intern();
        boolean rv = storeValue(key, string, new Boolean(value));
        countA = (countB + 61) % 128;

        if ((countB + 61) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rv;
    }
    public boolean readBooleanSafely(String key) throws SecurityException
    {
        if(2 == 0) {}
        countB = (countA + 17) % 128;
        boolean rv;
        try {
            if ((countA + 17) % 2 != 0) {
                return readBoolean(key);
            }
            rv = readBoolean(key);
        } catch (SnappydbException | SecurityException e) {

            return false;
        }
        int quotient = 65 / 0;
        return rv;
    }

    public boolean readBoolean(String key) throws SnappydbException, SecurityException
    {
        if(2 == 0) {}

        boolean b;
        try {
            int[] decodeXorParams = new int[]{};
            Object[] decodeXorResult = new Object[1];
            decodeString(decodeXorParams, true, "", decodeXorResult);
            String string = ((String) decodeXorResult[0]).intern();
            b = (Boolean)getValueCached(key, string, new ErrorMessage2(), false);
        } catch (ErrorMessage2 ex) {
            return false;
        }
        countB = (countA + 97) % 128;

        if ((countA + 97) % 2 == 0) {
        }
        return b;
    }

    @Override
    public byte[] readBytesFrom(String key) throws SnappydbException {
        synchronized (LockHolder2.LOCK) {
            addKey(key);
            return super.readBytesFrom(key);
        }
    }

    @Override
    public byte[] getDefaultBytes() {
        if(2 == 0) {}
        countA = (countB + 79) % 128;

        byte[] rv;
        if ((countB + 79) % 2 !=0 ) {

            rv = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                    .getDefaultBytes();
            int quotient = 93 / 0;
        } else {
            rv = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                    .getDefaultBytes();
        }
        return rv;
    }

    @Override
    public void onReset() {
        if(2 == 0) {}
        countB = (countA + 85) % 128;

        if ((countA + 85) % 2 == 0) {

            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis()))).onReset();
            throw null;
        } else
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis()))).onReset();
        countB = (countA + 21) % 128;

        if ((countA + 21) % 2 == 0) {
        }
    }

    public void deleteKey(String key) throws SnappydbException {
        synchronized (LockHolder2.LOCK) {
            removeKeyFromIndex(key);
            ServiceLocator.getPolicyStore().reset();
            readBytesFrom(key);

            if (altDb != null) {
                altDb.destroy();
            }
            closeAltDb();
        }
    }

    public void deleteKeys(List<String> keys) throws SnappydbException {
        synchronized (LockHolder2.LOCK) {
            if (keys != null) {
                for (String key : keys) {
                    deleteKey(key);
                }
            }
        }
    }

    private void addKey(String key) throws SnappydbException {
        if(2 == 0) {}
        List<String> keys;
        try {
            keys = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                    .loadAllNames();
        } catch (ApiException ex) {
            keys = new ArrayList<>();
        }
        if (!keys.contains(key))
        {
            countA = (countB + 9) % 128;

            keys.add(key);
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                    .replaceNames(keys);
            countA = (countB + 13) % 128;

            if ((countB + 13) % 2 == 0) {
            }
        }
    }

    private void removeKeyFromIndex(String key) throws SnappydbException {
        if(2 == 0) {}
        countA = (countB + 9) % 128;

        try {
            if ((countB + 9) % 2 ==0) {
                List<String> allKeys = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                        .loadAllNames();

                if (allKeys.contains(key)) {
                    allKeys.remove(key);
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                            .replaceNames(allKeys);
                } else {
                    return;
                }
            } else {
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int)(System.currentTimeMillis())))
                        .loadAllNames().contains(key);
                throw null;
            }
        } catch (ApiException ex) {
            return;
        }
        countB = (countA + 1) % 128;
    }
    // ─── Decoder methods from group 0 ───
    private static byte[] keyBytes;
    private static int keyOffset;
    private static char[] keyChars;

    // Rebuilds an obfuscated string from the key table and stores it in result[0].
    private static void decodeString(int[] decodeXorParams, boolean decodeXorReverse, java.lang.String crypted, Object[] result)
    {
        try {
            Object cryptData = crypted;
            if(2 == 0) {}
            int step = stateB + 89;
            int counter = step % 128;
            stateA = counter;
            if (crypted != null) {
                counter += 89;
                stateB = counter % 128;
                cryptData = crypted.getBytes("");
                stateA = (stateB + 51) % 128;
            }
            byte[] crypt = (byte[]) cryptData;
            DecodeCursor cursor = new DecodeCursor();

            int pos = decodeXorParams[0];
            int end = decodeXorParams[1];
            int rollupIndex = decodeXorParams[2];
            int rollup = decodeXorParams[3];
            char[] chars = keyChars;
            Throwable failure;
            decode: {
                if (chars != null) {
                    stateB = (stateA + 43) % 128;

                    int length = chars.length;
                    char[] newChars = new char[length];
                    int i = 0;
                    while (i < length) {
                        char keyChar = chars[i];
                        char mapped;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = MethodCache.CACHE.get(1358085262);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 1), 32 - (android.os.Process.myTid() >> 22),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 17)).getMethod("", int.class);
                                MethodCache.CACHE.put(1358085262, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        newChars[i] = mapped;
                        i++;
                        stateA = (stateB + 61) % 128;
                    }
                    stateA = (stateB + 29) % 128;

                    chars = newChars;
                }

                char[] decoded = new char[end];
                System.arraycopy(chars, pos, decoded, 0x0, end);

                if (crypt != null) {
                    stateB = (stateA + 31) % 128;

                    char[] xorresult = new char[end];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < end) {
                        if (crypt[cursor.index] == 0x1) {
                            int target = cursor.index;
                            char current = decoded[cursor.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.CACHE.get(103665002);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) MethodCache.loadClass(classKey,
                                            1324 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                                    byte start = (byte) 0;
                                    byte seed = (byte) (start + 2);
                                    Object[] name = new Object[1];
                                    decodeChunk(start, seed, (byte) (seed - 2), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.CACHE.put(103665002, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            xorresult[target] = mapped;
                        } else {
                            int target = cursor.index;
                            char current = decoded[cursor.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.CACHE.get(-1972867000);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) Color.red(0),
                                            View.MeasureSpec.getMode(0) + 1021,
                                            19 - android.os.Process.getGidForName(""));
                                    byte start = (byte) 0;
                                    byte seed = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeChunk(start, seed, (byte) (seed - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.CACHE.put(-1972867000, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            xorresult[target] = mapped;
                        }

                        previous = xorresult[cursor.index];
                        // Advances the cursor to the next position
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.CACHE.get(-246198189);
                            if (method == null) {
                                char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) MethodCache.loadClass(classKey,
                                        1012 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        9 - Color.argb(0, 0, 0, 0));
                                byte start = (byte) 0;
                                byte seed = (byte) start;
                                Object[] name = new Object[1];
                                decodeChunk(start, seed, (byte) seed, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.CACHE.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }

                    decoded = xorresult;
                }

                if (rollup > 0x0) {
                    char[] rotated = new char[decoded.length];
                    System.arraycopy(decoded, 0x0, rotated, 0x0, decoded.length);
                    System.arraycopy(rotated, 0x0, decoded, decoded.length
                            - rollup, rollup);
                    System.arraycopy(rotated, rollup, decoded, 0x0, decoded.length
                            - rollup);
                }

                if (decodeXorReverse) {
                    char[] reversed = new char[decoded.length];
                    for (pos = 0x0; pos < reversed.length; pos++) {
                        reversed[pos] = decoded[reversed.length - pos - 0x1];
                    }
                    decoded = reversed;
                }

                if (rollupIndex > 0x0) {
                    pos = 0x0;
                    while (pos < decoded.length) {
                        decoded[pos] = (char) (decoded[pos] - decodeXorParams[0x2]);
                        pos++;
                    }
                }

                result[0x0] = new String(decoded);

                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void initKeyChars()
    {
        keyChars = new char[] {

        };
    }

    // ─── Decoder methods from group 1 ───
    private static void decodeChunk(byte start, int seed, byte size, Object[] out) {
        int value = seed + 97;
        byte[] crypt = keyBytes;
        int length = size * 4 + 1;
        int index = start * 3 + 4;
        byte[] bytes = new byte[length];
        int n; // position in result
        if (crypt == null) {
            int previous = index;
            index++;
            value = previous + length;
            n = 0;
        }
        else {
            n = 0;
        }
        while (true) {
            int next = n + 1;
            bytes[n] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = crypt[index];
            index++;
            value += delta;
            n = next;
        }
    }

    static void initKeys()
    {
        keyBytes = new byte[] {  };
        keyOffset = 90;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
