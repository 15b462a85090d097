package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a Config Entry
 */
public class ConfigEntry2 extends JsonModel {

    private static byte[] nameBytes = null;
    private static int nameSeed;
    private static char[] cipherTable;
    private static char cipherWidth;
    private static int decodeState;
    private static int decodeCounter;
    private static int flowCounter;
    private static int flowState;
    private static final String ENABLED_KEY;
    private static final String HIDDEN_KEY;
    private static final String VALUE_KEY;
    private static final String NAME_KEY;

    private String name;
    private String value;
    private boolean enabled;
    private boolean hidden;

    static {
        initNameBytes();
        decodeState = 0;
        decodeCounter = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherTable();
        byte enabledShift = (byte) (61 - Color.alpha(0));
        int enabledLength = Color.rgb(0, 0, 0) + 16777226;
        Object[] enabledOut = new Object[1];
        decode("", enabledShift, enabledLength, enabledOut);
        ENABLED_KEY = ((String) enabledOut[0]).intern();
        byte hiddenShift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 61);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int hiddenLength = 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] hiddenOut = new Object[1];
        decode("", hiddenShift, hiddenLength, hiddenOut);
        HIDDEN_KEY = ((String) hiddenOut[0]).intern();
        byte valueShift = (byte) (5 - ExpandableListView.getPackedPositionChild(0L));
        double decDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int valueLength = 8 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        Object[] valueOut = new Object[1];
        decode("", valueShift, valueLength, valueOut);
        VALUE_KEY = ((String) valueOut[0]).intern();
        byte nameShift = (byte) (75 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int nameLength = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] nameOut = new Object[1];
        decode("", nameShift, nameLength, nameOut);
        NAME_KEY = ((String) nameOut[0]).intern();
        int step = flowCounter + 83;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public ConfigEntry2() {
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int step = flowState + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        ConfigEntry2 entry = readJson(json);
        int nextStep = flowCounter + 63;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return entry;
    }

    public ConfigEntry2(String name, String value, boolean enabled, boolean hidden) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        this.hidden = hidden;
    }

    public void setName(String name) {
        int i = 2 % 2;
        int step = flowCounter + 25;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        this.name = name;
        if (parity == 0) {
            throw null;
        }
        state += 9;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    public void setHidden(boolean hidden) {
        int i = 2 % 2;
        int step = flowCounter + 11;
        int state = flowState = step % 128;
        int parity = step % 2;
        this.hidden = hidden;
        int nextStep = state + 91;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setEnabled(boolean enabled) {
        int i = 2 % 2;
        int counter = ConfigEntry2.flowCounter;
        int step = counter + 117;
        flowState = step % 128;
        int parity = step % 2;
        this.enabled = enabled;
        int nextStep = counter + 59;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setValue(String value) {
        int i = 2 % 2;
        int state = ConfigEntry2.flowState;
        int step = state + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        this.value = value;
        int nextStep = state + 61;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getName() {
        int i = 2 % 2;
        int step = flowCounter + 19;
        int state = flowState = step % 128;
        int parity = step % 2;
        String result = name;
        int nextStep = state + 93;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    public String getValue() {
        int i = 2 % 2;
        int step = flowCounter + 67;
        int state = flowState = step % 128;
        int parity = step % 2;
        String result = value;
        int nextStep = state + 29;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public boolean isEnabled() {
        int i = 2 % 2;
        int step = flowCounter + 101;
        int state = step % 128;
        flowState = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = enabled;
        state += 17;
        flowCounter = state % 128;
        int parity = state % 2;
        return result;
    }

    public boolean isHidden() {
        int i = 2 % 2;
        int step = flowCounter + 25;
        int state = flowState = step % 128;
        int parity = step % 2;
        boolean result = hidden;
        int nextStep = state + 107;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject();
        long uptimeMillis = SystemClock.uptimeMillis();
        byte nameShift = (byte) (76 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int nameLength = View.MeasureSpec.getMode(0) + 3;
        Object[] nameOut = new Object[1];
        decode("", nameShift, nameLength, nameOut);
        JSONObject withName = json.put(((String) nameOut[0]).intern(), name);
        byte valueShift = (byte) (6 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int valueLength = 7 - MotionEvent.axisFromString("");
        Object[] valueOut = new Object[1];
        decode("", valueShift, valueLength, valueOut);
        JSONObject withValue = withName.put(((String) valueOut[0]).intern(), value);
        byte enabledShift = (byte) (Color.red(0) + 61);
        int enabledLength = TextUtils.indexOf("", "", 0, 0) + 10;
        Object[] enabledOut = new Object[1];
        decode("", enabledShift, enabledLength, enabledOut);
        JSONObject withEnabled = withValue.put(((String) enabledOut[0]).intern(), enabled);
        float maxVolume = AudioTrack.getMaxVolume();
        byte hiddenShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 60);
        int hiddenLength = View.resolveSizeAndState(0, 0, 0) + 10;
        Object[] hiddenOut = new Object[1];
        decode("", hiddenShift, hiddenLength, hiddenOut);
        JSONObject withHidden = withEnabled.put(((String) hiddenOut[0]).intern(), hidden);
        int step = flowState + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        return withHidden;
    }

    public ConfigEntry2 readJson(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int step = flowCounter + 85;
        flowState = step % 128;
        int parity = step % 2;
        super.withJsonObject(json);
        byte nameShift = (byte) (75 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int nameLength = View.resolveSizeAndState(0, 0, 0) + 3;
        Object[] nameOut = new Object[1];
        decode("", nameShift, nameLength, nameOut);
        name = getStringValue(((String) nameOut[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte valueShift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5);
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        int valueLength = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 7;
        Object[] valueOut = new Object[1];
        decode("", valueShift, valueLength, valueOut);
        value = getStringValue(((String) valueOut[0]).intern());
        byte enabledShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 61);
        int enabledLength = 10 - Gravity.getAbsoluteGravity(0, 0);
        Object[] enabledOut = new Object[1];
        decode("", enabledShift, enabledLength, enabledOut);
        enabled = getBoolean(((String) enabledOut[0]).intern(), false);
        byte hiddenShift = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 62);
        int hiddenLength = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] hiddenOut = new Object[1];
        decode("", hiddenShift, hiddenLength, hiddenOut);
        hidden = getBoolean(((String) hiddenOut[0]).intern(), false);
        int nextStep = flowState + 3;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Decodes an obfuscated string and stores the result in objectArr[0].
     */
    private static void decode(String data, byte decodeByteA, int decodeByteB, Object[] objectArr) {
        try {
            int i = 2 % 2;
            Object source;
            if (data != null) {
                int step = decodeCounter + 107;
                decodeState = step % 128;
                int parity = step % 2;
                source = data.toCharArray();
            } else {
                source = data;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] table = ConfigEntry2.cipherTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounter + 113;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            char original = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.methods.get(-1835725629);
                                if (method == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.loadClass((char) (10694
                                            - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                                            236 - TextUtils.getOffsetAfter("", 0), 27 - KeyEvent.keyCodeFromString(""));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] nameOut = new Object[1];
                                    buildName(first, second, (byte) second, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-1835725629, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = mappedChar;
                            continue;
                        }
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (10693
                                        - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        View.MeasureSpec.getSize(0) + 236, 27 - View.resolveSizeAndState(0, 0, 0));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                buildName(first, second, (byte) second, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    table = mapped;
                }
                char encodedWidth = ConfigEntry2.cipherWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 10693);
                        int classOffset = 236 - ExpandableListView.getPackedPositionType(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] nameOut = new Object[1];
                        buildName(first, second, (byte) second, nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] decoded = new char[decodeByteB];
                int pairLength;
                if (decodeByteB % 2 != 0) {
                    int step = decodeCounter + 57;
                    decodeState = step % 128;
                    int parity = step % 2;
                    pairLength = decodeByteB - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - decodeByteA);
                } else {
                    pairLength = decodeByteB;
                }
                if (pairLength > 1) {
                    int step = decodeState + 123;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.firstChar = chars[state.position];
                        state.secondChar = chars[state.position + 1];
                        if (state.firstChar == state.secondChar) {
                            decoded[state.position] = (char) (state.firstChar - decodeByteA);
                            decoded[state.position + 1] = (char) (state.secondChar - decodeByteA);
                        } else {
                            int locateResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) ((android.os.Process.myTid() >> 22) + 36303);
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 897,
                                            10 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    buildName(first, second, (byte) second, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                locateResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            if (locateResult == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                                + 23951), View.getDefaultSize(0, 0) + 155,
                                                23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int step = decodeState + 47;
                decodeCounter = step % 128;
                if (step % 2 == 0) {
                    int unused = 3 % 4;
                }
                for (int index = 0; index < decodeByteB; index++) {
                    decoded[index] ^= 0x359a;
                }
                objectArr[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    static void initCipherTable() {
        cipherWidth = '\ud9c1';
        cipherTable = new char[]{};
    }

    /**
     * Builds a reflective method name from nameBytes and stores it in out[0].
     */
    private static void buildName(short start, int offset, byte size, Object[] out) {
        byte[] source = nameBytes;
        int current = 105 - start * 4;
        int position = offset * 4 + 4;
        int length = size * 2 + 1;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            int previous = position;
            position++;
            current = length + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) current;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            current += delta;
            index = next;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 38;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
