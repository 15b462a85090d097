package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadRequest extends BaseJsonRequest {
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    private static boolean useByteSource;
    private static int charOffsetSeed;
    private static long xorKey;
    private static char[] charTable;
    private static boolean useCharSource;
    private static char xorChar;
    private static int xorInt;
    // Counters that drive the branch predicates of the decoders
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters that drive the branch predicates of the accessors
    private static int flowCounter;
    private static int flowToggle;
    private static final String FIRST_KEY;
    private static final String SECOND_KEY;
    private static final String THIRD_KEY;
    private static final String FOURTH_KEY;
    private static final String FIFTH_KEY;
    private static final String SIXTH_KEY;
    private static final String SEVENTH_KEY;
    private static final String EIGHTH_KEY;
    private static final String NINTH_KEY;
    private static final String TENTH_KEY;
    private String name;
    private JSONObject extras;
    private String path;
    private String token;
    private JSONObject meta;
    private JSONObject params;
    private String code;
    private String reference;
    private String note;
    private boolean flag;

    static {
        initNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        initDecoderKeys();
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        int firstOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 127;
        Object[] firstResult = new Object[1];
        decodeWithTable(null, firstOffset, "", null, firstResult);
        FIRST_KEY = ((String) firstResult[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int secondOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] secondResult = new Object[1];
        decodeWithTable(null, secondOffset, "", null, secondResult);
        SECOND_KEY = ((String) secondResult[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        int thirdOffset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] thirdResult = new Object[1];
        decodeWithTable(null, thirdOffset, "", null, thirdResult);
        THIRD_KEY = ((String) thirdResult[0]).intern();
        char fourthSeed = (char) (35425 - (ViewConfiguration.getTouchSlop() >> 8));
        int fourthShift = -1476690971 - View.MeasureSpec.getSize(0);
        Object[] fourthResult = new Object[1];
        decodeWithCipher("", fourthSeed, "", "", fourthShift, fourthResult);
        FOURTH_KEY = ((String) fourthResult[0]).intern();
        int fifthOffset = TextUtils.lastIndexOf("", '0') + 128;
        Object[] fifthResult = new Object[1];
        decodeWithTable(null, fifthOffset, "", null, fifthResult);
        FIFTH_KEY = ((String) fifthResult[0]).intern();
        int sixthOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        Object[] sixthResult = new Object[1];
        decodeWithTable(null, sixthOffset, "", null, sixthResult);
        SIXTH_KEY = ((String) sixthResult[0]).intern();
        int seventhOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
        Object[] seventhResult = new Object[1];
        decodeWithTable(null, seventhOffset, "", null, seventhResult);
        SEVENTH_KEY = ((String) seventhResult[0]).intern();
        char eighthSeed = (char) ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int eighthShift = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] eighthResult = new Object[1];
        decodeWithCipher("", eighthSeed, "", "", eighthShift, eighthResult);
        EIGHTH_KEY = ((String) eighthResult[0]).intern();
        float otherMinVolume = AudioTrack.getMinVolume();
        char ninthSeed = (char) (otherMinVolume > 0.0F ? 1 : otherMinVolume == 0.0F ? 0 : -1);
        int ninthShift = KeyEvent.keyCodeFromString("");
        Object[] ninthResult = new Object[1];
        decodeWithCipher("", ninthSeed, "", "", ninthShift, ninthResult);
        NINTH_KEY = ((String) ninthResult[0]).intern();
        char tenthSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 42935);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tenthShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] tenthResult = new Object[1];
        decodeWithCipher("", tenthSeed, "", "", tenthShift, tenthResult);
        TENTH_KEY = ((String) tenthResult[0]).intern();
        int step = flowToggle + 1;
        flowCounter = step % 128;
        int branch = step % 2;
    }

    public PayloadRequest(String name, JSONObject extras, String path, String token, JSONObject meta,
            JSONObject params, String code, String reference, String note, boolean flag) {
        this.name = name;
        this.extras = extras;
        this.path = path;
        this.token = token;
        this.meta = meta;
        this.params = params;
        this.code = code;
        this.reference = reference;
        this.note = note;
        this.flag = flag;
    }

    public void setReference(String reference) {
        int zero = 2 % 2;
        int toggle = flowToggle;
        int step = toggle + 7;
        flowCounter = step % 128;
        int branch = step % 2;
        this.reference = reference;
        if (branch != 0) {
            throw null;
        }
        toggle += 97;
        flowCounter = toggle % 128;
        int nextBranch = toggle % 2;
    }

    public void setToken(String token) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 27;
        flowToggle = step % 128;
        int branch = step % 2;
        this.token = token;
        int nextStep = counter + 43;
        flowToggle = nextStep % 128;
        int nextBranch = nextStep % 2;
    }

    public void setExtras(JSONObject extras) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 15;
        flowToggle = step % 128;
        int branch = step % 2;
        this.extras = extras;
        if (branch == 0) {
            int fault = 60 / 0;
        }
        counter += 47;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            int fault = 4 / 0;
        }
    }

    public void setNote(String note) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 29;
        flowToggle = step % 128;
        int branch = step % 2;
        this.note = note;
        int nextStep = counter + 21;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 78 / 0;
        }
    }

    public void setCode(String code) {
        int zero = 2 % 2;
        int step = flowToggle + 105;
        int counter = step % 128;
        flowCounter = counter;
        int branch = step % 2;
        this.code = code;
        if (branch != 0) {
            int fault = 92 / 0;
        }
        counter += 121;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setParams(JSONObject params) {
        int zero = 2 % 2;
        int step = flowToggle + 95;
        flowCounter = step % 128;
        int branch = step % 2;
        this.params = params;
        if (branch != 0) {
            throw null;
        }
    }

    public void setPath(String path) {
        int zero = 2 % 2;
        int step = flowToggle + 71;
        int counter = flowCounter = step % 128;
        int branch = step % 2;
        this.path = path;
        int nextStep = counter + 41;
        flowToggle = nextStep % 128;
        int nextBranch = nextStep % 2;
    }

    public void setMeta(JSONObject meta) {
        int zero = 2 % 2;
        int step = flowCounter + 77;
        int toggle = step % 128;
        flowToggle = toggle;
        int branch = step % 2;
        this.meta = meta;
        if (branch == 0) {
            int fault = 82 / 0;
        }
        toggle += 115;
        flowCounter = toggle % 128;
        if (toggle % 2 != 0) {
            throw null;
        }
    }

    public void setName(String name) {
        int zero = 2 % 2;
        int step = flowCounter + 101;
        flowToggle = step % 128;
        int branch = step % 2;
        this.name = name;
        if (branch == 0) {
            int fault = 99 / 0;
        }
    }

    public void setFlag(boolean flag) {
        int zero = 2 % 2;
        int step = flowCounter + 25;
        flowToggle = step % 128;
        int branch = step % 2;
        this.flag = flag;
        if (branch == 0) {
            throw null;
        }
    }

    public String getName() {
        int zero = 2 % 2;
        int step = flowToggle + 49;
        int counter = flowCounter = step % 128;
        int branch = step % 2;
        String name = this.name;
        int nextStep = counter + 41;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return name;
    }

    public JSONObject getExtras() {
        int zero = 2 % 2;
        int step = flowToggle + 63;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return extras;
    }

    public String getPath() {
        int zero = 2 % 2;
        int toggle = flowToggle;
        int step = toggle + 75;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String path = this.path;
        toggle += 101;
        flowCounter = toggle % 128;
        int branch = toggle % 2;
        return path;
    }

    public String getToken() {
        int zero = 2 % 2;
        int step = flowCounter + 31;
        int toggle = step % 128;
        flowToggle = toggle;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String token = this.token;
        toggle += 63;
        flowCounter = toggle % 128;
        if (toggle % 2 != 0) {
            int fault = 25 / 0;
        }
        return token;
    }

    public JSONObject getMeta() {
        int zero = 2 % 2;
        int step = flowToggle + 125;
        flowCounter = step % 128;
        int branch = step % 2;
        JSONObject meta = this.meta;
        if (branch != 0) {
            int fault = 66 / 0;
        }
        return meta;
    }

    public JSONObject getParams() {
        int zero = 2 % 2;
        int step = flowToggle + 41;
        int counter = step % 128;
        flowCounter = counter;
        JSONObject params;
        if (step % 2 != 0) {
            params = this.params;
            int fault = 84 / 0;
        } else {
            params = this.params;
        }
        counter += 27;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            int fault = 26 / 0;
        }
        return params;
    }

    public String getCode() {
        int zero = 2 % 2;
        int step = flowToggle + 27;
        flowCounter = step % 128;
        int branch = step % 2;
        String code = this.code;
        if (branch != 0) {
            int fault = 46 / 0;
        }
        return code;
    }

    public String getReference() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 53;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String reference = this.reference;
        counter += 3;
        flowToggle = counter % 128;
        int branch = counter % 2;
        return reference;
    }

    public String getNote() {
        int zero = 2 % 2;
        int step = flowToggle + 11;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return note;
    }

    public boolean isFlag() {
        int zero = 2 % 2;
        int step = flowToggle + 61;
        int counter = flowCounter = step % 128;
        int branch = step % 2;
        boolean flag = this.flag;
        int nextStep = counter + 125;
        flowToggle = nextStep % 128;
        int nextBranch = nextStep % 2;
        return flag;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        JSONObject json = new JSONObject();
        char nameSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42935);
        int nameShift = KeyEvent.keyCodeFromString("");
        Object[] nameKey = new Object[1];
        decodeWithCipher("", nameSeed, "", "", nameShift, nameKey);
        JSONObject withName = json.put(((String) nameKey[0]).intern(), name);
        char extrasSeed = (char) TextUtils.getTrimmedLength("");
        long uptimeMillis = SystemClock.uptimeMillis();
        int extrasShift = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] extrasKey = new Object[1];
        decodeWithCipher("", extrasSeed, "", "", extrasShift, extrasKey);
        JSONObject withExtras = withName.put(((String) extrasKey[0]).intern(), extras);
        char pathSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int pathShift = View.combineMeasuredStates(0, 0);
        Object[] pathKey = new Object[1];
        decodeWithCipher("", pathSeed, "", "", pathShift, pathKey);
        JSONObject withPath = withExtras.put(((String) pathKey[0]).intern(), path);
        int tokenOffset = 126 - android.os.Process.getGidForName("");
        Object[] tokenKey = new Object[1];
        decodeWithTable(null, tokenOffset, "", null, tokenKey);
        JSONObject withToken = withPath.put(((String) tokenKey[0]).intern(), token);
        int metaOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        Object[] metaKey = new Object[1];
        decodeWithTable(null, metaOffset, "", null, metaKey);
        JSONObject withMeta = withToken.put(((String) metaKey[0]).intern(), meta);
        int paramsOffset = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] paramsKey = new Object[1];
        decodeWithTable(null, paramsOffset, "", null, paramsKey);
        JSONObject withParams = withMeta.put(((String) paramsKey[0]).intern(), params);
        char codeSeed = (char) (35425 - TextUtils.getTrimmedLength(""));
        int codeShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1476690971;
        Object[] codeKey = new Object[1];
        decodeWithCipher("", codeSeed, "", "", codeShift, codeKey);
        JSONObject withCode = withParams.put(((String) codeKey[0]).intern(), code);
        int referenceOffset = 127 - (android.os.Process.myPid() >> 22);
        Object[] referenceKey = new Object[1];
        decodeWithTable(null, referenceOffset, "", null, referenceKey);
        JSONObject withReference = withCode.put(((String) referenceKey[0]).intern(), reference);
        int noteOffset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] noteKey = new Object[1];
        decodeWithTable(null, noteOffset, "", null, noteKey);
        JSONObject withNote = withReference.put(((String) noteKey[0]).intern(), note);
        int flagOffset = Color.argb(0, 0, 0, 0) + 127;
        Object[] flagKey = new Object[1];
        decodeWithTable(null, flagOffset, "", null, flagKey);
        JSONObject withFlag = withNote.put(((String) flagKey[0]).intern(), flag);
        int step = flowCounter + 119;
        flowToggle = step % 128;
        int branch = step % 2;
        return withFlag;
    }

    // Decodes a string with a keystream whose steps are resolved reflectively and cached
    private static void decodeWithCipher(String stateText, char xorSeed, String cipherText, String keyText,
            int keyShift, Object[] result) {
        try {
            int zero = 2 % 2;
            Object keyChars;
            if (keyText != null) {
                int step = decodeCounter + 7;
                decodeToggle = step % 128;
                int branch = step % 2;
                keyChars = keyText.toCharArray();
            } else {
                keyChars = keyText;
            }
            char[] key = (char[]) keyChars;
            Object cipherChars;
            if (cipherText != null) {
                int step = decodeCounter + 103;
                decodeToggle = step % 128;
                if (step % 2 == 0) {
                    cipherChars = cipherText.toCharArray();
                    int fault = 73 / 0;
                } else {
                    cipherChars = cipherText.toCharArray();
                }
            } else {
                cipherChars = cipherText;
            }
            char[] cipher = (char[]) cipherChars;
            Object stateChars;
            if (stateText != null) {
                int step = decodeToggle + 47;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    stateChars = stateText.toCharArray();
                    int fault = 48 / 0;
                } else {
                    stateChars = stateText.toCharArray();
                }
            } else {
                stateChars = stateText;
            }
            char[] state = (char[]) stateChars;
            CipherState cipherState = new CipherState();
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            stateCopy[0] ^= xorSeed;
            keyCopy[2] += (char) keyShift;
            int outputLength = cipher.length;
            char[] output = new char[outputLength];
            cipherState.index = 0;
            while (cipherState.index < outputLength) {
                int step = decodeCounter + 13;
                decodeToggle = step % 128;
                int branch = step % 2;
                Throwable failure;
                invoke: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] readArgs = {cipherState};
                        Object readMethod = ReflectionCache.methods.get(-1246524246);
                        if (readMethod == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0),
                                    1377 - TextUtils.indexOf("", "", 0, 0),
                                    10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte base = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeMethodName(base, (byte) (base | 8), base, methodName);
                            readMethod = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, readMethod);
                        }
                        readIndex = (Integer) ((Method) readMethod).invoke(null, readArgs);
                        Object[] writeArgs = {cipherState};
                        Object writeMethod = ReflectionCache.methods.get(-1675310477);
                        if (writeMethod == null) {
                            char classSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int classOffset = 1291 - TextUtils.indexOf("", "", 0, 0);
                            double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 9);
                            byte base = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeMethodName(base, (byte) (base | 9), base, methodName);
                            writeMethod = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, writeMethod);
                        }
                        writeIndex = (Integer) ((Method) writeMethod).invoke(null, writeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    int mixed = stateCopy[cipherState.index % 4] * 32718;
                    char keyChar = keyCopy[readIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) keyChar;
                        mixArgs[1] = mixed;
                        mixArgs[0] = cipherState;
                        Object mixMethod = ReflectionCache.methods.get(-1744654287);
                        if (mixMethod == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), 273 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    25 - View.resolveSize(0, 0));
                            byte base = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeMethodName(base, (byte) (base | 0xe), base, methodName);
                            mixMethod = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    int nextMixed = stateCopy[writeIndex] * 32718;
                    char nextKeyChar = keyCopy[readIndex];
                    char keyValue;
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = (int) nextKeyChar;
                        keyArgs[0] = nextMixed;
                        Object keyMethod = ReflectionCache.methods.get(1388934699);
                        if (keyMethod == null) {
                            keyMethod = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 23951), View.resolveSize(0, 0) + 155,
                                    android.os.Process.getGidForName("") + 24)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, keyMethod);
                        }
                        keyValue = (Character) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    keyCopy[writeIndex] = keyValue;
                    stateCopy[writeIndex] = cipherState.value;
                    int outputIndex = cipherState.index;
                    char cipherChar = cipher[cipherState.index];
                    long mixedChar = stateCopy[writeIndex] ^ cipherChar ^ (xorKey ^ 0xd5d384e815b0004fL);
                    output[outputIndex] = (char) (int) ((int) (xorInt ^ 0xd5d384e815b0004fL)
                            ^ mixedChar ^ (char) (int) (xorChar ^ 0xd5d384e815b0004fL));
                    cipherState.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by reading a remapped character table backwards from the given source
    private static void decodeWithTable(String charSource, int offset, String byteSource, int[] intSource,
            Object[] result) {
        try {
            int zero = 2 % 2;
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            TableState tableState = new TableState();
            char[] table = PayloadRequest.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int step = decodeToggle + 3;
                    decodeCounter = step % 128;
                    int length;
                    char[] mapped;
                    int position;
                    if (step % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        int loopStep = decodeCounter + 5;
                        decodeToggle = loopStep % 128;
                        int loopBranch = loopStep % 2;
                        char tableChar = table[position];
                        char charValue;
                        try {
                            Object[] mapArgs = {(int) tableChar};
                            Object mapMethod = ReflectionCache.methods.get(1253805066);
                            if (mapMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) ReflectionCache.resolveClass((char) ((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6964),
                                        878 - View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10);
                                byte tableLength = (byte) nameTable.length;
                                Object[] methodName = new Object[1];
                                decodeMethodName((byte) 0, tableLength, (byte) (tableLength - 4), methodName);
                                mapMethod = owner.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(1253805066, mapMethod);
                            }
                            charValue = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                int offsetSeed = PayloadRequest.charOffsetSeed;
                int shift;
                try {
                    Object[] shiftArgs = {offsetSeed};
                    Object shiftMethod = ReflectionCache.methods.get(2064782890);
                    if (shiftMethod == null) {
                        char classSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class owner = (Class) ReflectionCache.resolveClass(classSeed,
                                314 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                29 - TextUtils.getTrimmedLength(""));
                        byte base = (byte) 0;
                        byte nameLength = (byte) (base + 3);
                        Object[] methodName = new Object[1];
                        decodeMethodName(base, nameLength, (byte) (nameLength - 3), methodName);
                        shiftMethod = owner.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(2064782890, shiftMethod);
                    }
                    shift = (Integer) ((Method) shiftMethod).invoke(null, shiftArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (useByteSource) {
                    tableState.length = bytes.length;
                    char[] decoded = new char[tableState.length];
                    tableState.position = 0;
                    while (tableState.position < tableState.length) {
                        int step = decodeToggle + 23;
                        decodeCounter = step % 128;
                        int branch = step % 2;
                        decoded[tableState.position] = (char) (table[bytes[tableState.length - 1 - tableState.position] + offset] - shift);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = tableState;
                            advanceArgs[0] = tableState;
                            Object advanceMethod = ReflectionCache.methods.get(-686607222);
                            if (advanceMethod == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16), 1212 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        10 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte base = (byte) 0;
                                byte nameLength = (byte) base;
                                Object[] methodName = new Object[1];
                                decodeMethodName(base, nameLength, (byte) nameLength, methodName);
                                advanceMethod = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int nextStep = decodeCounter + 93;
                        decodeToggle = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            int fault = 2 % 5;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useCharSource) {
                    tableState.length = chars.length;
                    char[] decoded = new char[tableState.length];
                    tableState.position = 0;
                    while (tableState.position < tableState.length) {
                        decoded[tableState.position] = (char) (table[chars[tableState.length - 1 - tableState.position] - offset] - shift);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = tableState;
                            advanceArgs[0] = tableState;
                            Object advanceMethod = ReflectionCache.methods.get(-686607222);
                            if (advanceMethod == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), 1212 - TextUtils.indexOf("", "", 0, 0),
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte base = (byte) 0;
                                byte nameLength = (byte) base;
                                Object[] methodName = new Object[1];
                                decodeMethodName(base, nameLength, (byte) nameLength, methodName);
                                advanceMethod = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                tableState.length = intSource.length;
                char[] decoded = new char[tableState.length];
                tableState.position = 0;
                while (tableState.position < tableState.length) {
                    int step = decodeToggle + 5;
                    decodeCounter = step % 128;
                    int branch = step % 2;
                    decoded[tableState.position] = (char) (table[intSource[tableState.length - 1 - tableState.position] - offset] - shift);
                    tableState.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initDecoderKeys() {
        xorKey = -3038939191213817777L;
        xorInt = 363855951;
        xorChar = '\ud880';
        charTable = new char[]{};
        useCharSource = true;
        charOffsetSeed = 1512733239;
        useByteSource = true;
    }

    // Builds the name of a reflectively resolved method from the name table
    private static void decodeMethodName(short lengthSeed, byte startValue, byte tableIndex, Object[] result) {
        int doubled = lengthSeed * 2;
        int value = startValue + 107;
        byte[] table = nameTable;
        int position = 4 - tableIndex * 4;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == last) {
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 219;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
