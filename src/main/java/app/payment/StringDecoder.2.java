package app.payment;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.utils.config.Configuration;
import com.cysafen.cbp.utils.config.ConfigurationEnum;

import java.lang.reflect.Method;

public final class StringDecoder extends CardActionHelper {
    private static byte[] decodeData = null;
    private static int decodeSeed = 0;
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int configCounter = 0;
    private static int configState = 1;
    private static char[] encodedChars;

    static {
        initData();
        decodeCounter = 0;
        decodeState = 1;
        configCounter = 0;
        configState = 1;
        encodedChars = new char[]{};
    }

    private StringDecoder() {
        int[] params = {};
        Object[] out = new Object[1];
        decode(params, false, "", out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static Configuration getConfiguration(ConfigurationEnum configurationEnum) {
        int step = configCounter + 53;
        configState = step % 128;

        switch (configurationEnum) {
            case VTS_READY:
                return new Configuration(Boolean.valueOf(((Boolean) ServiceRegistry4.getInstance().getEntry(new VtsReadyKey()).getValue(Boolean.class, new Boolean[]{Boolean.valueOf(false)})).booleanValue()), Boolean.class);
            default:
                int next = configState + 55;
                configCounter = next % 128;
                return null;
        }

    }

    public static void setConfiguration(ConfigurationEnum configurationEnum, Configuration configuration) {
        int step = configCounter + 85;
        configState = step % 128;
        if (step % 2 == 0) {
            int unreachable = 71 / 0;
        }
    }

    // Decodes a string from the shared character table; params holds offset, length, shift and rotation.
    private static void decode(int[] params, boolean reverse, String mask, Object[] out) {
        try {
            byte[] maskBytes = null;
            if (mask != null) {
                int step = decodeState + 33;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    maskBytes = mask.getBytes("ISO-8859-1");
                    int unreachable = 58 / 0;
                } else {
                    maskBytes = mask.getBytes("ISO-8859-1");
                }
            }
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            if (chars != null) {
                int tableLength = chars.length;
                char[] table = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    Object[] args = {Integer.valueOf(chars[position])};
                    Object method = ReflectionCache.methodCache.get(1358085262);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                31 - TextUtils.lastIndexOf("", '0', 0),
                                16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(1358085262, method);
                    }
                    table[position] = (Character) ((Method) method).invoke(null, args);
                }
                chars = table;
            }
            char[] result = new char[length];
            System.arraycopy(chars, offset, result, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                holder.index = 0;
                char previous = 0;
                while (holder.index < length) {
                    if (maskBytes[holder.index] == 1) {
                        int current = holder.index;
                        Object[] args = {Integer.valueOf(result[holder.index]), Integer.valueOf(previous)};
                        Object method = ReflectionCache.methodCache.get(103665002);
                        if (method == null) {
                            char kind = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(kind,
                                    1324 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    7 - TextUtils.lastIndexOf("", '0', 0));
                            byte base = (byte) 0;
                            byte seed = base;
                            Object[] name = new Object[1];
                            decodeName(base, seed, (byte) (seed - 1), name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(103665002, method);
                        }
                        masked[current] = (Character) ((Method) method).invoke(null, args);
                    } else {
                        int current = holder.index;
                        Object[] args = {Integer.valueOf(result[holder.index]), Integer.valueOf(previous)};
                        Object method = ReflectionCache.methodCache.get(-1972867000);
                        if (method == null) {
                            char kind = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.loadClass(kind,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1021,
                                    19 - TextUtils.indexOf("", '0', 0));
                            byte base = (byte) 0;
                            byte seed = (byte) (base + 1);
                            Object[] name = new Object[1];
                            decodeName(base, seed, (byte) -seed, name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1972867000, method);
                        }
                        masked[current] = (Character) ((Method) method).invoke(null, args);
                    }
                    previous = masked[holder.index];
                    Object[] args = {holder, holder};
                    Object method = ReflectionCache.methodCache.get(-246198189);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                1012 - View.getDefaultSize(0, 0),
                                9 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte base = (byte) 0;
                        byte seed = (byte) (base + 2);
                        Object[] name = new Object[1];
                        decodeName(base, seed, (byte) (seed - 3), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-246198189, method);
                    }
                    // Advances holder.index.
                    ((Method) method).invoke(null, args);
                }
                result = masked;
            }
            if (rotation > 0) {
                decodeCounter = (decodeState + 19) % 128;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            if (reverse) {
                decodeState = (decodeCounter + 37) % 128;
                char[] reversed = new char[length];
                int position = 0;
                while (true) {
                    holder.index = position;
                    if (holder.index >= length) {
                        break;
                    }
                    decodeCounter = (decodeState + 93) % 128;
                    reversed[holder.index] = result[(length - holder.index) - 1];
                    position = holder.index + 1;
                }
                result = reversed;
            }
            if (shift > 0) {
                decodeCounter = (decodeState + 109) % 128;
                holder.index = 0;
                while (holder.index < length) {
                    result[holder.index] = (char) (result[holder.index] - params[2]);
                    holder.index++;
                    decodeCounter = (decodeState + 117) % 128;
                }
            }
            out[0] = new String(result);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
    }

    private static void decodeName(int start, short seed, int index, Object[] out) {
        int position = index + 4;
        int last = start * 3;
        int value = 99 - seed;
        byte[] data = decodeData;
        byte[] bytes = new byte[(1 - last)];
        int end = 0 - last;
        int count = 0;
        if (data == null) {
            value = -value + end;
        }
        while (true) {
            bytes[count] = (byte) value;
            position++;
            if (count == end) {
                out[0] = new String(bytes, 0);
                return;
            } else {
                count++;
                value = -data[position] + value;
            }
        }
    }

    static void initData() {
        decodeData = new byte[]{};
        decodeSeed = 222;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
