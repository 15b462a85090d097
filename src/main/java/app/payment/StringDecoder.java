package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import com.cysafen.cbp.utils.config.Configuration;
import com.cysafen.cbp.utils.config.ConfigurationEnum;

public final class StringDecoder extends CardActionHelper {
    private static byte[] encodedBytes = null;
    private static int keySeed = 0;
    private static int indexOne = 0;
    private static int indexTwo = 1;
    private static int flagA = 0;
    private static int flagB = 1;
    private static char keyChar = '\uD9C1';
    private static char[] keyChars = new char[]{};
    private static byte[] decodeData = null;
    private static int decodeSeed = 0;
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int configCounter = 0;
    private static int configState = 1;
    private static char[] encodedChars;

    static {
        initEncodedBytes();
        initData();
        decodeCounter = 0;
        decodeState = 1;
        configCounter = 0;
        configState = 1;
        encodedChars = new char[]{};
    }

    private StringDecoder() {
        byte shift = (byte) (108 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int length = 50 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString("",
                shift, length, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static void submitRequest(ComponentIdentifier identifier, String payload, Callback callback) {
        int parity = 2 % 2;
        int step = flagA + 41;
        flagB = step % 128;
        if (step % 2 == 0) {
            int trap = 26 / 0;
            if (callback == null) {
                RequestFactory.createRequestBuilder(AnalyticsEvent.SUBMIT_REQUEST, AnalyticsKey.INVOKED).addFailure(Failure.MISSING_CALLBACK).sendRequest();
                int next = flagA + 93;
                flagB = next % 128;
                int nextParity = next % 2;
                return;
            }
        } else if (callback == null) {
            RequestFactory.createRequestBuilder(AnalyticsEvent.SUBMIT_REQUEST, AnalyticsKey.INVOKED).addFailure(Failure.MISSING_CALLBACK).sendRequest();
            int next = flagA + 93;
            flagB = next % 128;
            int nextParity = next % 2;
            return;
        }
        if (!isReady()) {
            executeWithCallback(AnalyticsEvent.SUBMIT_REQUEST, callback);
        } else {
            EventBus2.getInstance().post(new ComponentRequest(identifier, payload, callback));
            RequestFactory.createRequestBuilder(AnalyticsEvent.SUBMIT_REQUEST, AnalyticsKey.INVOKED).sendRequest();
        }
        int next = flagA + 93;
        flagB = next % 128;
        int nextParity = next % 2;
    }

    public static void submitFallback(ComponentIdentifier identifier, String payload, Callback callback) {
        int parity = 2 % 2;
        int step = flagB + 29;
        flagA = step % 128;
        int stepParity = step % 2;
        if (callback == null) {
            RequestFactory.createRequestBuilder(AnalyticsEvent.SUBMIT_FALLBACK, AnalyticsKey.INVOKED).addFailure(Failure.MISSING_CALLBACK).sendRequest();
        } else if (!isReady()) {
            int next = flagA + 57;
            flagB = next % 128;
            if (next % 2 == 0) {
                executeWithCallback(AnalyticsEvent.SUBMIT_FALLBACK, callback);
                int trap = 68 / 0;
            } else {
                executeWithCallback(AnalyticsEvent.SUBMIT_FALLBACK, callback);
            }
        } else {
            EventBus2.getInstance().post(new FallbackComponentRequest(identifier, payload, callback));
            RequestFactory.createRequestBuilder(AnalyticsEvent.SUBMIT_FALLBACK, AnalyticsKey.INVOKED).sendRequest();
        }
    }

    // Decodes an obfuscated string: character pairs are substituted through the key table grid, then XOR-ed.
    private static void decodeString(String encoded, byte shift, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            int step = indexTwo + 39;
            indexOne = step % 128;
            Object source;
            if (step % 2 != 0) {
                int trap = 87 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] table = keyChars;
            Throwable error;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionHelper.methodCache.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionHelper.resolveClass((char) (Color.rgb(0,
                                        0, 0) + 16787909), 236 - KeyEvent.keyCodeFromString(""),
                                        TextUtils.getOffsetBefore("", 0) + 27);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] name = new Object[1];
                                decodeBytes(low, high, (byte) (high + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1835725629, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char key = keyChar;
                char gridSize;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionHelper.methodCache.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10693);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) ReflectionHelper.resolveClass(classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 235,
                                View.MeasureSpec.getSize(0) + 27);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] name = new Object[1];
                        decodeBytes(low, high, (byte) (high + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-1835725629, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decoding;
                }
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int next = indexTwo + 105;
                    indexOne = next % 128;
                    if (next % 2 != 0) {
                        pairLength = length + 66;
                        result[pairLength] = (char) (chars[pairLength] * shift);
                    } else {
                        pairLength = length - 1;
                        result[pairLength] = (char) (chars[pairLength] - shift);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.charX = chars[state.position];
                        state.charY = chars[state.position + 1];
                        if (state.charX == state.charY) {
                            result[state.position] = (char) (state.charX - shift);
                            result[state.position + 1] = (char) (state.charY - shift);
                        } else {
                            int lookupColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) (36303 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionHelper.resolveClass(classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 898,
                                            (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    Object[] name = new Object[1];
                                    decodeBytes(low, high, (byte) high, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionHelper.methodCache.put(1876206984, method);
                                }
                                lookupColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            if (lookupColumn == state.secondColumn) {
                                int next = indexTwo + 43;
                                indexOne = next % 128;
                                int nextParity = next % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionHelper.methodCache.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (23951 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionHelper.resolveClass(classKey,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 156, 23 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.methodCache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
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

    // Builds a string from the encoded byte table using running differences.
    private static void decodeBytes(int lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
        int value = 105 - valueSeed * 4;
        int length = 1 - lengthSeed * 2;
        int offset = 3 - offsetSeed * 2;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value = offset + -length;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            offset++;
            if (++index == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -source[offset];
        }
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        keySeed = 183;
    }

    public static Configuration getConfiguration(ConfigurationEnum configurationEnum) {
        int step = configCounter + 53;
        configState = step % 128;

        switch (configurationEnum) {
            case VTS_READY:
                return new Configuration(Boolean.valueOf(((Boolean) EventBus2.getInstance().getEntry(new VtsReadyKey()).getValue(Boolean.class, new Boolean[]{Boolean.valueOf(false)})).booleanValue()), Boolean.class);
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
