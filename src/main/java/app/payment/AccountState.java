package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountState extends JsonModel {
    private static char cancelChar;
    private static char[] charTable;
    private static byte[] keyBytes;
    private static int keyIndex;
    private static int stateCounter;
    private static int stateIndex;
    private static int tickA;
    private static int tickB;
    private static final String alphaKey;
    private static final String betaKey;
    private static final String gammaKey;
    private RecordModel alpha;
    private LinkItem beta;
    private GammaModel gamma;

    static void initTables() {
        cancelChar = '\ud9c0';
        charTable = new char[]{};
    }

    static void initKeys() {
        keyBytes = new byte[0];
        keyIndex = 127;
    }

    static {
        initKeys();
        tickA = 0;
        tickB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initTables();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte b = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 77);
        int simpleLength = 10 - MotionEvent.axisFromString("");
        Object[] simpleOut = new Object[1];
        decode("", b, simpleLength, simpleOut);
        gammaKey = ((String) simpleOut[0]).intern();
        byte b2 = (byte) (48 - TextUtils.lastIndexOf("", '0', 0));
        int complexLength = 21 - Drawable.resolveOpacity(0, 0);
        Object[] complexOut = new Object[1];
        decode("", b2, complexLength, complexOut);
        betaKey = ((String) complexOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        byte b3 = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 100);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int finalLength = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] finalOut = new Object[1];
        decode("", b3, finalLength, finalOut);
        alphaKey = ((String) finalOut[0]).intern();
        stateCounter = (stateIndex + 49) % 128;
    }

    // Decodes an obfuscated string constant and stores the result in out[0].
    private static void decode(String encoded, byte shift, int length, Object[] out) {
        try {
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Object internalMethod = ReflectCache.methodCache.get(-1835725629);
                            if (internalMethod == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0') + 10694);
                                int classOffset = 236 - KeyEvent.normalizeMetaState(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> cls = (Class<?>) ReflectCache.loadClass(classKey, classOffset,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26);
                                byte b = (byte) (keyIndex & 1);
                                byte b2 = (byte) (b - 1);
                                Object[] methodName = new Object[1];
                                decodeBytes(b, b2, b2, methodName);
                                internalMethod = cls.getMethod((String) methodName[0], int.class);
                                ReflectCache.methodCache.put(-1835725629, internalMethod);
                            }
                            mappedChar = (Character) ((Method) internalMethod).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        mappedTable[index] = mappedChar;
                    }
                    table = mappedTable;
                }
                char keyChar = cancelChar;
                char decodedMod;
                try {
                    Object[] args = {(int) keyChar};
                    Object keyMethod = ReflectCache.methodCache.get(-1835725629);
                    if (keyMethod == null) {
                        char classKey = (char) (10693 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls2 = (Class<?>) ReflectCache.loadClass(classKey,
                                237 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27);
                        byte b = (byte) (keyIndex & 1);
                        byte b2 = (byte) (b - 1);
                        Object[] methodName2 = new Object[1];
                        decodeBytes(b, b2, b2, methodName2);
                        keyMethod = cls2.getMethod((String) methodName2[0], int.class);
                        ReflectCache.methodCache.put(-1835725629, keyMethod);
                    }
                    decodedMod = (Character) ((Method) keyMethod).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                char[] out2 = new char[length];
                int safeLength;
                if (length % 2 != 0) {
                    safeLength = length - 1;
                    out2[safeLength] = (char) (encodedChars[safeLength] - shift);
                } else {
                    safeLength = length;
                }
                if (safeLength > 1) {
                    state.index = 0;
                    while (state.index < safeLength) {
                        int tick = tickA + 29;
                        tickB = tick % 128;
                        pair: {
                            if (tick % 2 == 0) {
                                state.charA = encodedChars[state.index];
                                state.charB = encodedChars[state.index - 1];
                                if (state.charA == state.charB) {
                                    out2[state.index] = (char) (state.charA - shift);
                                    out2[state.index + 1] = (char) (state.charB - shift);
                                    break pair;
                                }
                            } else {
                                state.charA = encodedChars[state.index];
                                state.charB = encodedChars[state.index + 1];
                                if (state.charA == state.charB) {
                                    out2[state.index] = (char) (state.charA - shift);
                                    out2[state.index + 1] = (char) (state.charB - shift);
                                    break pair;
                                }
                            }
                            int found;
                            try {
                                Object[] args = {state, state, (int) decodedMod, state, state, (int) decodedMod,
                                        state, state, (int) decodedMod, state, state, (int) decodedMod, state};
                                Object findMethod = ReflectCache.methodCache.get(1876206984);
                                if (findMethod == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 36304);
                                    int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 898;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class<?> cls3 = (Class<?>) ReflectCache.loadClass(classKey, classOffset,
                                            11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    Object[] methodName3 = new Object[1];
                                    decodeBytes(zero, zero, zero, methodName3);
                                    findMethod = cls3.getMethod((String) methodName3[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectCache.methodCache.put(1876206984, findMethod);
                                }
                                found = (Integer) ((Method) findMethod).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            if (found == state.offsetA) {
                                int tick2 = tickA + 35;
                                tickB = tick2 % 128;
                                int dimension;
                                try {
                                    Object[] args = {state, state, (int) decodedMod, (int) decodedMod, state, state,
                                            (int) decodedMod, (int) decodedMod, state, (int) decodedMod, state};
                                    Object indexMethod = ReflectCache.methodCache.get(2014380263);
                                    if (indexMethod == null) {
                                        char classKey = (char) (23951 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                        int classOffset = Color.blue(0) + 155;
                                        float minVolume = AudioTrack.getMinVolume();
                                        indexMethod = ((Class<?>) ReflectCache.loadClass(classKey, classOffset,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                        ReflectCache.methodCache.put(2014380263, indexMethod);
                                    }
                                    dimension = (Integer) ((Method) indexMethod).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                int second = state.dimension * decodedMod + state.offsetA;
                                out2[state.index] = table[dimension];
                                out2[state.index + 1] = table[second];
                            } else if (state.row == state.dimension) {
                                int tick2 = tickB + 67;
                                tickA = tick2 % 128;
                                state.offsetB = (state.offsetB + decodedMod - 1) % decodedMod;
                                state.offsetA = (state.offsetA + decodedMod - 1) % decodedMod;
                                int dimension = state.row * decodedMod + state.offsetB;
                                int second = state.dimension * decodedMod + state.offsetA;
                                out2[state.index] = table[dimension];
                                out2[state.index + 1] = table[second];
                            } else {
                                int dimension = state.row * decodedMod + state.offsetA;
                                int second = state.dimension * decodedMod + state.offsetB;
                                out2[state.index] = table[dimension];
                                out2[state.index + 1] = table[second];
                            }
                        }
                        state.index += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int tick = tickA + 65;
                    tickB = tick % 128;
                    if (tick % 2 == 0) {
                        out2[position] ^= 0x695f;
                        position += 12;
                        continue;
                    }
                    out2[position] ^= 0x359a;
                    position++;
                }
                out[0] = new String(out2);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setBeta(LinkItem _beta) {
        int tick = stateIndex + 35;
        stateCounter = tick % 128;
        this.beta = _beta;
        if (tick % 2 != 0) {
            int trap = 77 / 0;
        }
    }

    public void setGamma(GammaModel _gamma) {
        int counter = stateCounter;
        stateIndex = (counter + 85) % 128;
        this.gamma = _gamma;
        int tick = counter + 89;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            int trap = 3 / 0;
        }
    }

    public void setAlpha(RecordModel _alpha) {
        stateIndex = (stateCounter + 49) % 128;
        this.alpha = _alpha;
        int tick = stateIndex + 3;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public AccountState(RecordModel _alpha, LinkItem _beta, GammaModel _gamma) {
        this.alpha = _alpha;
        this.beta = _beta;
        this.gamma = _gamma;
    }

    public RecordModel getAlpha() {
        int tick = stateCounter + 23;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return this.alpha;
    }

    public LinkItem getBeta() {
        int tick = stateIndex + 73;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return this.beta;
    }

    public GammaModel getGamma() {
        int i = stateCounter;
        stateIndex = (i + 75) % 128;
        GammaModel gammaModel = this.gamma;
        stateIndex = (i + 103) % 128;
        return gammaModel;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        stateCounter = (stateIndex + 39) % 128;
        JSONObject json = super.toJSON();
        byte b = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 101);
        int simpleLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
        Object[] simpleOut = new Object[1];
        decode("", b, simpleLength, simpleOut);
        JSONObject put = json.put(((String) simpleOut[0]).intern(), this.alpha.toJson());
        byte b2 = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 49);
        float minVolume = AudioTrack.getMinVolume();
        int complexLength = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] complexOut = new Object[1];
        decode("", b2, complexLength, complexOut);
        JSONObject put2 = put.put(((String) complexOut[0]).intern(), this.beta.toJson());
        byte b3 = (byte) (TextUtils.indexOf("", "", 0, 0) + 78);
        int finalLength = 11 - TextUtils.indexOf("", "");
        Object[] finalOut = new Object[1];
        decode("", b3, finalLength, finalOut);
        JSONObject put3 = put2.put(((String) finalOut[0]).intern(), this.gamma.toJson());
        stateIndex = (stateCounter + 51) % 128;
        return put3;
    }

    @Override
    public JsonSerializable fromJSON(JSONObject json) throws JSONException {
        stateCounter = (stateIndex + 59) % 128;
        super.fromJSON(json);
        byte b = (byte) (100 - (KeyEvent.getMaxKeyCode() >> 16));
        int simpleLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] simpleOut = new Object[1];
        decode("", b, simpleLength, simpleOut);
        this.alpha = getObject(((String) simpleOut[0]).intern(), false, RecordModel.class);
        byte b2 = (byte) (48 - TextUtils.lastIndexOf("", '0'));
        int complexLength = TextUtils.indexOf("", '0', 0) + 22;
        Object[] complexOut = new Object[1];
        decode("", b2, complexLength, complexOut);
        this.beta = getObject(((String) complexOut[0]).intern(), false, LinkItem.class);
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        byte b3 = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 78);
        int finalLength = 11 - TextUtils.getOffsetAfter("", 0);
        Object[] finalOut = new Object[1];
        decode("", b3, finalLength, finalOut);
        this.gamma = GammaModel.fromString(getStringValue(((String) finalOut[0]).intern()));
        int tick = stateCounter + 53;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            int trap = 11 / 0;
        }
        return this;
    }

    private static void decodeBytes(int seedOffset, short stepRemapperCount, byte keyLength, Object[] out) {
        int keyOffset = 105 - (seedOffset * 4);
        int keySpan = 3 - (keyLength * 3);
        byte[] keys = keyBytes;
        byte[] container = new byte[(stepRemapperCount * 4) + 1];
        int destinationIndex = 0;
        if (keys == null) {
            keyOffset = (-keySpan) + (stepRemapperCount * 4);
        } else {
            destinationIndex = 0;
        }
        while (destinationIndex < container.length) {
            keySpan++;
            container[destinationIndex] = (byte) keyOffset;
            if (destinationIndex != stepRemapperCount * 4) {
                destinationIndex++;
                keyOffset += -keys[keySpan];
            } else {
                out[0] = new String(container, 0);
                return;
            }
        }
    }

    // Lets a checked throwable pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
