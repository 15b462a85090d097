/*
 * Hands out the payment subsystem's shared singletons through static accessors, and holds a
 * private string decoder used by its constructor. Some accessors call a getInstance method
 * directly, and others go through a dispatch method with an empty argument array, two int
 * constants and the current time truncated to int. decode rebuilds chars from int pairs with a
 * sixteen-round Feistel network whose round keys come from pathCache after each entry is mapped
 * through a method found by reflection. Reflective lookups are memoized in MethodCache under fixed
 * int keys, decodeMethodName builds the looked-up names from the byte steps in simpleLog, and
 * rethrow lets reflective failures escape unchecked.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ReflectionHelper {
    private static byte[] simpleLog;
    private static int log4;
    private static int[] pathCache;

    private ReflectionHelper() {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] result = new Object[1];
        // The length argument is 51 minus the sign of the timeout, for example 50 when the timeout
        // is positive; the constructor then always throws, so the class cannot be instantiated.
        decode(51 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new int[]{}, result);
        throw new UnsupportedOperationException(((String) result[0]).intern());
    }

    public static ProviderRegistry getCardSession() {
        return (ProviderRegistry) ProviderRegistry.invoke(new Object[0], -1878778506, 1878778506, (int) System.currentTimeMillis());
    }

    public static PaymentModeController getPaymentConfig() {
        return (PaymentModeController) PaymentModeController.dispatch(new Object[0], 1256309894, -1256309894, (int) System.currentTimeMillis());
    }

    public static UssdRequestBase getWalletSettings() {
        return UssdRequestBase.getInstance2();
    }

    public static TerminalInfo getTerminalInfo() {
        return TerminalInfo.getInstance();
    }

    public static OnlinePaymentProcessor getAppState() {
        return OnlinePaymentProcessor.getInstance();
    }

    public static TokenStateRegistry getSecureStore() {
        return (TokenStateRegistry) ValidatorImpl.invokeGetShared(new Object[0], 1469263515, -1469263515, (int) System.currentTimeMillis());
    }

    public static CardAuthenticator getDeviceProfile() {
        return (CardAuthenticator) CardAuthenticator.dispatch(new Object[0], 1125086389, -1125086387, (int) System.currentTimeMillis());
    }

    public static CardService getCardService() {
        return CryptoProvider2.getInstance();
    }

    public static WalletHandler getDefaultSecureElement() {
        return (WalletHandler) dispatchWalletHandler(new Object[0], -912868829, 912868829, (int) System.currentTimeMillis());
    }

    static {
        // initData must run first, because decode reads log4 and decodeMethodName reads simpleLog.
        initData();
        pathCache = new int[]{};
    }

    // Decrypts the int blocks in data and stores the first length chars in result[0].
    private static void decode(int length, int[] data, Object[] result) {
        CipherState state = new CipherState();
        char[] block = new char[4];
        char[] decoded = new char[data.length * 2];
        // When pathCache is set, each key is passed through a reflected static int-to-int method,
        // and count is taken from the converted array.
        int[] keys = pathCache;
        if (keys != null) {
            int count = keys.length;
            int[] converted = new int[count];
            int i = 0;
            while (i < count) {
                int value;
                try {
                    Object method = MethodCache.cache.get(1629655756);
                    if (method == null) {
                        char c = (char) Color.blue(0);
                        int id = 1507 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> owner = (Class<?>) MethodCache.lookupClass(c, id, 10 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], new Class[]{Integer.TYPE});
                        MethodCache.cache.put(1629655756, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{keys[i]});
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw rethrow(cause != null ? cause : failure);
                }
                converted[i] = value;
                i++;
            }
            keys = converted;
        }
        int count = keys.length;
        int[] roundKeys = new int[count];
        // The same conversion is repeated to get the values that are copied into roundKeys.
        int[] source = pathCache;
        if (source != null) {
            int sourceLength = source.length;
            int[] converted = new int[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
                int value;
                try {
                    Object method = MethodCache.cache.get(1629655756);
                    if (method == null) {
                        Class<?> owner = (Class<?>) MethodCache.lookupClass((char) Color.argb(0, 0, 0, 0), View.MeasureSpec.getSize(0) + 1507, 10 - Color.blue(0));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], new Class[]{Integer.TYPE});
                        MethodCache.cache.put(1629655756, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{source[i]});
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw rethrow(cause != null ? cause : failure);
                }
                converted[i] = value;
            }
            source = converted;
        }
        System.arraycopy(source, 0, roundKeys, 0, count);
        state.log = 0;
        // Each pass consumes two ints of data, so data.length must be even; no line here advances
        // state.log, so progress depends on the calls that receive state.
        while (state.log < data.length) {
            block[0] = (char) (data[state.log] >> 16);
            block[1] = (char) data[state.log];
            block[2] = (char) (data[state.log + 1] >> 16);
            block[3] = (char) data[state.log + 1];
            // The chars are unsigned 16-bit halves, so shifting the high half back and adding the
            // low half restores each original int exactly.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // expandKey runs on roundKeys before and after each block, so the keys used for a
            // block depend on how many blocks came before it.
            CipherState.expandKey(roundKeys);
            // Sixteen rounds read roundKeys[0..15] and the whitening steps read roundKeys[16] and
            // roundKeys[17], so roundKeys needs at least 18 entries.
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                int mixed = CipherState.mix(state.left);
                int value;
                try {
                    Object method = MethodCache.cache.get(-1216112817);
                    if (method == null) {
                        method = ((Class<?>) MethodCache.lookupClass((char) ((ViewConfiguration.getTouchSlop() >> 8) + 23951), Color.blue(0) + 155, 23 - TextUtils.getOffsetAfter("", 0))).getMethod("", new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
                        MethodCache.cache.put(-1216112817, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{state, mixed, state, state});
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw rethrow(cause != null ? cause : failure);
                }
                // Feistel step: the old right half becomes the new left, and the reflected round
                // result becomes the new right.
                state.left = state.right;
                state.right = value;
            }
            // Swapping back undoes the exchange made by the final round before the two whitening
            // XORs.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.expandKey(roundKeys);
            // Two ints in give four chars out, so block n fills decoded[2n] through decoded[2n+3],
            // and decoded is sized data.length * 2.
            decoded[state.log * 2] = block[0];
            decoded[(state.log * 2) + 1] = block[1];
            decoded[(state.log * 2) + 2] = block[2];
            decoded[(state.log * 2) + 3] = block[3];
            try {
                Object method = MethodCache.cache.get(1602895181);
                if (method == null) {
                    char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37547);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class<?> owner = (Class<?>) MethodCache.lookupClass(c, 264 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), 10 - (android.os.Process.myTid() >> 22));
                    // With log4 at 165 from initData, 165 & 3 gives first = 1 and second = 0.
                    byte first = (byte) (log4 & 3);
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, second, name);
                    method = owner.getMethod((String) name[0], new Class[]{Object.class, Object.class});
                    MethodCache.cache.put(1602895181, method);
                }
                ((Method) method).invoke(null, new Object[]{state, state});
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw rethrow(cause != null ? cause : failure);
            }
        }
        // Only the first length chars are kept, so length may not exceed data.length * 2.
        result[0] = new String(decoded, 0, length);
    }

    /**
     * All four arguments are ignored; the result is always WalletHandler.getInstance12().
     */
    public static Object dispatchWalletHandler(Object[] args, int first, int second, int timestamp) {
        WalletHandler handler = WalletHandler.getInstance12();
        return handler;
    }

    /**
     * Builds count * 3 + 1 bytes: the first is offset + 112, and each later byte subtracts the
     * next step read from simpleLog, starting at index start * 2 + 4.
     */
    private static void decodeMethodName(short offset, short start, int count, Object[] result) {
        byte[] data = simpleLog;
        int index = start * 2 + 4;
        int length = count * 3;
        int value = offset + 112;
        byte[] out = new byte[length + 1];
        int position = -1;
        // With no table, the start index shifts by one and the first byte is lowered by the output
        // length.
        if (data == null) {
            index++;
            value += -length;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            // The loop stops after writing the last byte, before reading another step; with count
            // 0 it returns a one-byte string without reading simpleLog.
            if (position == length) {
                // This String constructor sets each char's high byte to 0 and the low byte to the
                // byte value.
                result[0] = new String(out, 0);
                return;
            }
            byte step = data[index];
            index++;
            value += -step;
        }
    }

    static void initData() {
        simpleLog = new byte[]{};
        log4 = 165;
    }

    /**
     * The cast to the inferred type parameter lets checked exceptions pass undeclared, and the
     * RuntimeException return type lets callers write throw rethrow(...), although the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
