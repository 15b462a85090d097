package app.payment;

import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.network.service.handler.MockedResponse;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

@Tracked
public class BaseRequest {

    private static int sequenceA = 0;
    private static int sequenceB = 1;
    protected static final String KEY_PREFIX;
    protected static final int CHECKSUM_LENGTH = 8;
    protected static final String KEY_SUFFIX;
    private static final List<EventKind> CACHEABLE_KINDS;
    private static final Map<ApiPaths, List<CardScheme>> endpointDefaults = new HashMap<>();
    private static byte[] encodedBytes;
    private static int encodedFlag;
    private static int opCounter = 0;
    private static int stepCounter = 1;
    public CardScheme type;
    protected String body;
    protected String cachePrefix;
    protected Map<String, String> headers;
    protected RequestInfo source;
    protected boolean cacheEnabled;
    private MockedResponse mockedResponse;
    private static char[] charTable;
    private static int docKey;
    private static int keyA;
    private static byte[] cipherBytes;
    private static short[] shortTable;
    private static int indexKey;

    static {
        initEncodedBytes();
        initTables();
        int[] prefixParts = {};
        Object[] decodedPrefix = new Object[1];
        decodeString(prefixParts, true, "", decodedPrefix);
        KEY_PREFIX = ((String) decodedPrefix[0]).intern();
        int[] suffixParts = {};
        Object[] decodedSuffix = new Object[1];
        decodeString(suffixParts, true, "", decodedSuffix);
        KEY_SUFFIX = ((String) decodedSuffix[0]).intern();
        CACHEABLE_KINDS = ByteUtils.listOf(new EventKind[]{
                null,
                EventKind.ENROLLMENT,
                EventKind.ACTIVATION,
                EventKind.PROVISIONING,
                EventKind.SYNCHRONIZATION,
                EventKind.REPLENISHMENT
        });
        endpointDefaults.put(ApiPaths.ENROLMENT, null);
        endpointDefaults.put(ApiPaths.CARDS, null);
        endpointDefaults.put(ApiPaths.WALLET, null);
        endpointDefaults.put(ApiPaths.TOKENS, ByteUtils.listOf(new CardScheme[]{CardScheme.VTS}));
        int step = opCounter + 121;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 39 / 0;
        }
    }

    /**
     * Dispatches on the two key arguments: either clears the cached entries of an endpoint
     * (args: editor, endpoint, card schemes) or tells whether a byte array is non-empty
     * (args: request, bytes).
     */
    public static Object evaluateFlag(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        int notFirst = ~first;
        boolean hasBytes = false;
        Boolean result;
        if (first * 630 + second * -628 + notSecond * -629 + ~(notSecond | notFirst) * -629 + (notFirst | second) * 629 != 1) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) args[0];
            ApiPaths endpoint = (ApiPaths) args[1];
            List schemes = (List) args[2];
            int zero = 2 % 2;
            result = null;
            if (schemes != null) {
                int step = opCounter + 13;
                stepCounter = step % 128;
                int parity = step % 2;
                if (!schemes.isEmpty()) {
                    for (CardScheme scheme : (List<CardScheme>) schemes) {
                        removeEntries(editor, entryKey(endpoint, scheme), null);
                    }
                    return result;
                }
            }
            removeEntries(editor, endpointKey(endpoint), null);
            int step = opCounter + 71;
            stepCounter = step % 128;
            int parity = step % 2;
        } else {
            BaseRequest request = (BaseRequest) args[0];
            byte[] bytes = (byte[]) args[1];
            int zero = 2 % 2;
            int step = opCounter + 109;
            int next = step % 128;
            stepCounter = next;
            int parity = step % 2;
            if (bytes != null) {
                int step2 = next + 79;
                opCounter = step2 % 128;
                int parity2 = step2 % 2;
                if (bytes.length > 0) {
                    next += 25;
                    opCounter = next % 128;
                    if (next % 2 == 0) {
                        hasBytes = true;
                    }
                }
            }
            result = hasBytes;
        }
        return result;
    }

    public String getCachePrefix() {
        int zero = 2 % 2;
        int current = stepCounter;
        int step = current + 81;
        opCounter = step % 128;
        String temp;
        if (step % 2 != 0) {
            temp = this.cachePrefix;
            int unused = 57 / 0;
        } else {
            temp = this.cachePrefix;
        }
        current += 101;
        opCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return temp;
    }

    public String getBody() {
        int zero = 2 % 2;
        int step = opCounter + 35;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.body;
    }

    public CardScheme getType() {
        int zero = 2 % 2;
        int step = stepCounter + 81;
        int next = opCounter = step % 128;
        int parity = step % 2;
        CardScheme temp = this.type;
        int step2 = next + 7;
        stepCounter = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 5 / 0;
        }
        return temp;
    }

    public boolean isCacheEnabled() {
        int zero = 2 % 2;
        int step = opCounter + 71;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.cacheEnabled;
    }

    public RequestInfo getSource() {
        int zero = 2 % 2;
        int step = opCounter + 91;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.source;
    }

    public Map<String, String> getHeaders() {
        int zero = 2 % 2;
        int current = opCounter;
        int step = current + 81;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Map<String, String> temp = this.headers;
        current += 93;
        stepCounter = current % 128;
        int parity = current % 2;
        return temp;
    }

    public void configure(String prefix, String content, RequestInfo source) {
        int zero = 2 % 2;
        int step = stepCounter + 117;
        int next = step % 128;
        opCounter = next;
        boolean enabled;
        if (step % 2 != 0) {
            this.cachePrefix = prefix;
            this.body = content;
            this.source = source;
            enabled = false;
        } else {
            this.cachePrefix = prefix;
            this.body = content;
            this.source = source;
            enabled = true;
        }
        this.cacheEnabled = enabled;
        next += 15;
        stepCounter = next % 128;
        int parity = next % 2;
    }

    public void configureWithType(String prefix, String content, CardScheme cardScheme, RequestInfo source) {
        int zero = 2 % 2;
        int step = opCounter + 105;
        stepCounter = step % 128;
        boolean enabled;
        if (step % 2 == 0) {
            this.cachePrefix = prefix;
            this.body = content;
            this.type = cardScheme;
            this.source = source;
            enabled = false;
        } else {
            this.cachePrefix = prefix;
            this.body = content;
            this.type = cardScheme;
            this.source = source;
            enabled = true;
        }
        this.cacheEnabled = enabled;
    }

    public void setPrefixAndSource(String cachePrefix, RequestInfo source) {
        int zero = 2 % 2;
        int current = stepCounter;
        int step = current + 91;
        opCounter = step % 128;
        int parity = step % 2;
        this.cachePrefix = cachePrefix;
        this.source = source;
        this.cacheEnabled = true;
        int step2 = current + 49;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 31 / 0;
        }
    }

    public void setBody(String content) {
        int zero = 2 % 2;
        int current = stepCounter;
        int step = current + 25;
        opCounter = step % 128;
        int parity = step % 2;
        this.body = content;
        this.cacheEnabled = false;
        int step2 = current + 109;
        opCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setBodyAndType(String content, CardScheme cardScheme) {
        int zero = 2 % 2;
        int step = opCounter + 93;
        int next = stepCounter = step % 128;
        int parity = step % 2;
        this.body = content;
        this.type = cardScheme;
        this.cacheEnabled = false;
        int step2 = next + 65;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected void addHeaders(BaseFeature requestBuilder) {
        int zero = 2 % 2;
        int step = stepCounter + 93;
        opCounter = step % 128;
        if (step % 2 != 0) {
            requestBuilder.setHeaders(this.headers = ServiceLocator.getAchHolder().defaultHeaders());
            throw null;
        }
        requestBuilder.setHeaders(this.headers = ServiceLocator.getAchHolder().defaultHeaders());
        int step2 = stepCounter + 111;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected void applyHeaders(BaseFeature requestBuilder, String acceptLanguage) {
        int zero = 2 % 2;
        int step = stepCounter + 41;
        opCounter = step % 128;
        int parity = step % 2;
        requestBuilder.setHeaders(this.headers = ServiceLocator.getAchHolder().headersFor(acceptLanguage));
        int step2 = opCounter + 55;
        stepCounter = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    private static String buildKey(String endpoint, EventKind resultEvent, String suffix) {
        int zero = 2 % 2;
        String name;
        if (ByteUtils.isNullOrEmpty(resultEvent)) {
            int step = stepCounter + 5;
            opCounter = step % 128;
            if (step % 2 != 0) {
                int[] nameParts = {};
                Object[] decodedName = new Object[1];
                decodeString(nameParts, false, "", decodedName);
                name = ((String) decodedName[0]).intern();
            } else {
                int[] nameParts = {};
                Object[] decodedName = new Object[1];
                decodeString(nameParts, true, "", decodedName);
                name = ((String) decodedName[0]).intern();
            }
        } else {
            name = resultEvent.toString();
        }
        int[] formatParts = {};
        Object[] values = new Object[1];
        Object[] decodedFormat = new Object[1];
        decodeString(formatParts, false, "", decodedFormat);
        String key = String.format(((String) decodedFormat[0]).intern(), endpoint, name, suffix);
        int[] hashFormatParts = {};
        Object[] decodedHashFormat = new Object[1];
        decodeString(hashFormatParts, false, "", decodedHashFormat);
        String hashFormat = ((String) decodedHashFormat[0]).intern();
        values[0] = key.hashCode();
        String result = String.format(hashFormat, values);
        int step = stepCounter + 85;
        opCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    public void storeCacheEntry(String endpoint, int responseCode, EventKind resultEvent) {
        int zero = 2 % 2;
        int step = opCounter + 123;
        stepCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = AppContext.getSharedPreferences(AppContext.getAppContext()).edit();
        int[] timeKeyParts = {};
        Object[] decodedTimeKey = new Object[1];
        decodeString(timeKeyParts, true, "", decodedTimeKey);
        SharedPreferences.Editor timeEditor = editor.putLong(
                buildKey(endpoint, resultEvent, ((String) decodedTimeKey[0]).intern()),
                System.currentTimeMillis());
        int[] codeKeyParts = {};
        Object[] decodedCodeKey = new Object[1];
        decodeString(codeKeyParts, true, "", decodedCodeKey);
        timeEditor.putInt(buildKey(endpoint, resultEvent, ((String) decodedCodeKey[0]).intern()), responseCode).apply();
        int step2 = opCounter + 105;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Decodes a string constant from the character table, applying the mask, rotation,
     * reversal and shift described by the key parts.
     */
    private static void decodeString(int[] keyParts, boolean reverse, String mask, Object[] out) {
        try {
            Object maskData = mask;
            int zero = 2 % 2;
            if (mask != null) {
                int step = sequenceA + 105;
                sequenceB = step % 128;
                if (step % 2 == 0) {
                    maskData = mask.getBytes("");
                    int unused = 27 / 0;
                } else {
                    maskData = mask.getBytes("");
                }
            }
            byte[] maskBytes = (byte[]) maskData;
            CharCursor charCursor = new CharCursor();
            int offset = keyParts[0];
            int length = keyParts[1];
            int shift = keyParts[2];
            int rotation = keyParts[3];
            char[] table = BaseRequest.charTable;
            Throwable error;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = sequenceB + 55;
                        sequenceA = step % 128;
                        int parity = step % 2;
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char classKey = (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                int classOffset = TextUtils.lastIndexOf("", '0') + 33;
                                double degrees2 = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        16 - (degrees2 > 0.0 ? 1
                                        : degrees2 == 0.0 ? 0 : -1))).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    int step = sequenceA + 3;
                    sequenceB = step % 128;
                    char[] unmasked;
                    char previous;
                    if (step % 2 == 0) {
                        unmasked = new char[length];
                        charCursor.index = 1;
                        previous = '\u0001';
                    } else {
                        unmasked = new char[length];
                        charCursor.index = 0;
                        previous = '\0';
                    }
                    while (charCursor.index < length) {
                        if (maskBytes[charCursor.index] == 1) {
                            int position = charCursor.index;
                            char current = chars[charCursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1324;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            8
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                    byte zeroByte = (byte) 0;
                                    byte nameIndex = (byte) zeroByte;
                                    Object[] decodedName = new Object[1];
                                    decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex + 5), decodedName);
                                    method = holder.getMethod((String) decodedName[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = charCursor.index;
                            char current = chars[charCursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    int classOffset = TextUtils.indexOf("", '0') + 1022;
                                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class holder = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 20);
                                    byte zeroByte = (byte) 0;
                                    byte nameIndex = (byte) zeroByte;
                                    Object[] decodedName = new Object[1];
                                    decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex | 6), decodedName);
                                    method = holder.getMethod((String) decodedName[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        previous = unmasked[charCursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = charCursor;
                            args[0] = charCursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0)), View.MeasureSpec.getSize(0) + 1012,
                                        TextUtils.indexOf("", "", 0, 0) + 9);
                                byte zeroByte = (byte) 0;
                                byte nameIndex = (byte) zeroByte;
                                Object[] decodedName = new Object[1];
                                decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex | 7), decodedName);
                                method = holder.getMethod((String) decodedName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int step = sequenceA + 95;
                    sequenceB = step % 128;
                    char[] reversed;
                    int position;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        position = 0;
                    } else {
                        position = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        charCursor.index = position;
                        if (charCursor.index >= length) {
                            break;
                        }
                        reversed[charCursor.index] = chars[length - charCursor.index - 1];
                        position = charCursor.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        charCursor.index = position;
                        if (charCursor.index >= length) {
                            break;
                        }
                        chars[charCursor.index] = (char) (chars[charCursor.index] - keyParts[2]);
                        position = charCursor.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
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

    /**
     * Decodes a string constant from the byte or short table, chaining each character
     * on the previous one.
     */
    private static void decryptBytes(byte xorKey, int lengthSeed, int start, int charSeed, short addend, Object[] out) {
        try {
            int zero = 2 % 2;
            cursor state = new cursor();
            StringBuilder output = new StringBuilder();
            int keyValue = BaseRequest.keyA;
            Throwable error;
            decode:
            {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class holder = (Class) ReflectionCache.loadClass(classKey,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 379,
                                37 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte zeroByte = (byte) 0;
                        byte nameIndex = (byte) zeroByte;
                        Object[] decodedName = new Object[1];
                        decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex + 1), decodedName);
                        method = holder.getMethod((String) decodedName[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int fromTable;
                if (count == -1) {
                    fromTable = 1;
                } else {
                    int step = sequenceB + 13;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int step = sequenceA + 53;
                        sequenceB = step % 128;
                        int bytesLength;
                        byte[] converted;
                        int position;
                        if (step % 2 == 0) {
                            bytesLength = bytes.length;
                            converted = new byte[bytesLength];
                            position = 1;
                        } else {
                            bytesLength = bytes.length;
                            converted = new byte[bytesLength];
                            position = 0;
                        }
                        for (; position < bytesLength; position++) {
                            byte original = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 36097), 1517 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            10 - View.resolveSizeAndState(0, 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte nameIndex = (byte) zeroByte;
                                    Object[] decodedName = new Object[1];
                                    decodeMethodName(zeroByte, nameIndex, (byte) nameIndex, decodedName);
                                    method = holder.getMethod((String) decodedName[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            converted[position] = byteValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        int step = sequenceB + 123;
                        sequenceA = step % 128;
                        int value;
                        if (step % 2 != 0) {
                            byte[] table = cipherBytes;
                            int docValue = BaseRequest.docKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = docValue;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) Color.blue(0),
                                            KeyEvent.normalizeMetaState(0) + 379,
                                            ExpandableListView.getPackedPositionChild(0L) + 38);
                                    byte zeroByte = (byte) 0;
                                    byte nameIndex = (byte) zeroByte;
                                    Object[] decodedName = new Object[1];
                                    decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex + 1), decodedName);
                                    method = holder.getMethod((String) decodedName[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] / 6028760272333256712L)
                                    % (int) (BaseRequest.keyA | 0x53aa7586a4693808L);
                        } else {
                            byte[] table = cipherBytes;
                            int docValue = BaseRequest.docKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = docValue;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class holder = (Class) ReflectionCache.loadClass((char) (1
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            379 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            TextUtils.lastIndexOf("", '0', 0) + 38);
                                    byte zeroByte = (byte) 0;
                                    byte nameIndex = (byte) zeroByte;
                                    Object[] decodedName = new Object[1];
                                    decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex + 1), decodedName);
                                    method = holder.getMethod((String) decodedName[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] ^ 0x53aa7586a4693808L)
                                    + (int) (BaseRequest.keyA ^ 0x53aa7586a4693808L);
                        }
                        count = (byte) value;
                    } else {
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (BaseRequest.docKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (BaseRequest.keyA ^ 0x53aa7586a4693808L));
                    }
                }
                if (count > 0) {
                    int first = start + count - 2 + (int) (BaseRequest.docKey ^ 0x53aa7586a4693808L);
                    int adjust;
                    if (fromTable != 0) {
                        int step = sequenceB + 83;
                        sequenceA = step % 128;
                        int parity = step % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    state.position = first + adjust;
                    int indexValue = BaseRequest.indexKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = output;
                        args[2] = indexValue;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.loadClass((char) (225
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 1094 - Color.green(0),
                                    TextUtils.indexOf("", "", 0) + 9);
                            byte zeroByte = (byte) 0;
                            byte nameIndex = (byte) zeroByte;
                            Object[] decodedName = new Object[1];
                            decodeMethodName(zeroByte, nameIndex, (byte) (nameIndex + 2), decodedName);
                            method = holder.getMethod((String) decodedName[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int bytesLength = bytes.length;
                        byte[] converted = new byte[bytesLength];
                        for (int position = 0; position < bytesLength; position++) {
                            int step = sequenceA + 109;
                            sequenceB = step % 128;
                            int parity = step % 2;
                            converted[position] = (byte) (int) (bytes[position] ^ 0x53aa7586a4693808L);
                        }
                        bytes = converted;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = sequenceA + 105;
                        sequenceB = step % 128;
                        if (step % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    while (state.count < count) {
                        int step = sequenceB + 25;
                        sequenceA = step % 128;
                        int parity = step % 2;
                        if (useBytes != 0) {
                            byte encoded = (byte) (int) (cipherBytes[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (encoded + addend) ^ xorKey));
                        } else {
                            short encoded = (short) (int) (shortTable[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (encoded + addend) ^ xorKey));
                        }
                        output.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = output.toString();
                return;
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

    public static void clearAllEntries() {
        int zero = 2 % 2;
        int step = opCounter + 65;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            AppContext.getSharedPreferences(AppContext.getAppContext()).edit();
            CACHEABLE_KINDS.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        SharedPreferences.Editor editor = AppContext.getSharedPreferences(AppContext.getAppContext()).edit();
        Iterator<EventKind> it = CACHEABLE_KINDS.iterator();
        int step2 = stepCounter + 77;
        opCounter = step2 % 128;
        int parity = step2 % 2;
        while (it.hasNext()) {
            int step3 = opCounter + 47;
            stepCounter = step3 % 128;
            if (step3 % 2 == 0) {
                EventKind kind = it.next();
                removeEntries(editor, endpointKey(ApiPaths.EVENTS), kind);
                throw null;
            }
            EventKind kind = it.next();
            removeEntries(editor, endpointKey(ApiPaths.EVENTS), kind);
        }
        endpointDefaults.forEach((endpoint, schemes) -> evaluateFlag(new Object[]{editor, endpoint, schemes},
                -1962286000, 1962286000, (int) System.currentTimeMillis()));
        editor.apply();
    }

    private static void removeEntries(SharedPreferences.Editor editor, String endpoint, EventKind resultEvent) {
        int zero = 2 % 2;
        int step = stepCounter + 31;
        opCounter = step % 128;
        int parity = step % 2;
        int[] timeKeyParts = {};
        Object[] decodedTimeKey = new Object[1];
        decodeString(timeKeyParts, true, "", decodedTimeKey);
        editor.remove(buildKey(endpoint, resultEvent, ((String) decodedTimeKey[0]).intern()));
        int[] codeKeyParts = {};
        Object[] decodedCodeKey = new Object[1];
        decodeString(codeKeyParts, true, "", decodedCodeKey);
        editor.remove(buildKey(endpoint, resultEvent, ((String) decodedCodeKey[0]).intern()));
        int step2 = stepCounter + 117;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private boolean isCacheable(EventKind resultEvent) {
        int zero = 2 % 2;
        int step = opCounter + 101;
        stepCounter = step % 128;
        int parity = step % 2;
        List<EventKind> kinds = CACHEABLE_KINDS;
        if (parity == 0) {
            kinds.contains(resultEvent);
            ((Object) null).hashCode();
            throw null;
        }
        return kinds.contains(resultEvent);
    }

    /**
     * Tells whether a non-2xx result was stored for this endpoint and event recently enough
     * (within a randomised window of two to four hours) to be reused.
     */
    protected boolean isStale(String endpoint, EventKind resultEvent) {
        int zero = 2 % 2;
        boolean cacheable = isCacheable(resultEvent);
        boolean fresh = false;
        if (!cacheable) {
            return false;
        }
        SharedPreferences p = AppContext.getSharedPreferences(AppContext.getAppContext());
        int[] timeKeyParts = {};
        Object[] decodedTimeKey = new Object[1];
        decodeString(timeKeyParts, true, "", decodedTimeKey);
        long lastCheck = p.getLong(buildKey(endpoint, resultEvent, ((String) decodedTimeKey[0]).intern()), 0L);
        int[] codeKeyParts = {};
        Object[] decodedCodeKey = new Object[1];
        decodeString(codeKeyParts, true, "", decodedCodeKey);
        int attempts = p.getInt(buildKey(endpoint, resultEvent, ((String) decodedCodeKey[0]).intern()), 200);
        if (attempts >= 200) {
            int step = opCounter + 121;
            stepCounter = step % 128;
            if (step % 2 == 0 ? attempts < 12985 : attempts < 300) {
                return false;
            }
        }
        if (System.currentTimeMillis()
                <= lastCheck + AppResources.randomBetween(TimeUnit.HOURS.toMillis(2L), TimeUnit.HOURS.toMillis(4L))) {
            int step = opCounter + 35;
            stepCounter = step % 128;
            int parity = step % 2;
            fresh = true;
        }
        return fresh;
    }

    public static String endpointKey(ApiPaths endpointKey) {
        int zero = 2 % 2;
        int step = opCounter + 117;
        stepCounter = step % 128;
        int parity = step % 2;
        String res = ServiceLocator.getConfigHolder().keyFor(endpointKey);
        int step2 = opCounter + 53;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return res;
    }

    protected static String entryKey(ApiPaths endpoint, CardScheme cardScheme) {
        int zero = 2 % 2;
        int step = stepCounter + 73;
        opCounter = step % 128;
        if (step % 2 != 0) {
            ServiceLocator.getConfigHolder().keyForScheme(endpoint, cardScheme);
            throw null;
        }
        String res = ServiceLocator.getConfigHolder().keyForScheme(endpoint, cardScheme);
        int step2 = stepCounter + 99;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 67 / 0;
        }
        return res;
    }

    protected RequestBody buildRequestBody(JSONObject json) {
        int zero = 2 % 2;
        int step = stepCounter + 25;
        opCounter = step % 128;
        int parity = step % 2;
        RequestBody temp;
        try {
            if (parity == 0) {
                temp = Base64Codec.createKeyInfo(ServiceLocator.getGnHolder()
                        .encrypt(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getKey(source.getKeyId()), json));
            } else {
                Base64Codec.createKeyInfo(ServiceLocator.getGnHolder()
                        .encrypt(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getKey(source.getKeyId()), json));
                throw null;
            }
        } catch (SnappydbException | CacheException e) {
            return Base64Codec.createKeyInfo(new byte[0]);
        }
        int step2 = stepCounter + 109;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 6 / 0;
        }
        return temp;
    }

    @Tracked
    protected JSONObject parseResponse(Response response, Map<String, String> headers) throws ResponseException {
        int zero = 2 % 2;
        int step = opCounter + 123;
        stepCounter = step % 128;
        int parity = step % 2;
        ServiceLocator.getAchHolder().updateSession(ServiceLocator.getAchHolder().currentSession(), headers);
        JSONObject temp = readResponse(response);
        int step2 = stepCounter + 87;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 17 / 0;
        }
        return temp;
    }

    @Tracked
    public JSONObject parseWithHeaders(int statusCode, byte[] content, Map<String, String> headers) throws ResponseException {
        int zero = 2 % 2;
        int step = stepCounter + 31;
        opCounter = step % 128;
        int parity = step % 2;
        ServiceLocator.getAchHolder().updateSession(ServiceLocator.getAchHolder().currentSession(), headers);
        JSONObject result = parseBody(statusCode, content);
        int step2 = stepCounter + 63;
        opCounter = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    public JSONObject readResponse(Response response) throws ResponseException {
        int zero = 2 % 2;
        try {
            Object payload = response.body();
            if (response.code() == 204) {
                return new JSONObject();
            }
            int step = opCounter + 65;
            stepCounter = step % 128;
            int parity = step % 2;
            if (ByteUtils.isNullOrEmpty(payload)) {
                return new JSONObject();
            }
            int statusCode = response.code();
            byte[] data;
            if (!(payload instanceof JSONObject)) {
                data = ((ResponseBody) payload).bytes();
            } else {
                int step2 = opCounter + 33;
                stepCounter = step2 % 128;
                int parity2 = step2 % 2;
                data = payload.toString().getBytes();
                int step3 = stepCounter + 101;
                opCounter = step3 % 128;
                int parity3 = step3 % 2;
            }
            return parseJson(statusCode, data);
        } catch (IOException | NullPointerException e) {
            throw new ResponseException(Failure.RESPONSE_ERROR);
        }
    }

    protected JSONObject parseBody(int statusCode, byte[] content) throws ResponseException {
        int zero = 2 % 2;
        int step = stepCounter + 69;
        opCounter = step % 128;
        int parity = step % 2;
        if (statusCode == 204) {
            JSONObject res = new JSONObject();
            int step2 = stepCounter + 99;
            opCounter = step2 % 128;
            int parity2 = step2 % 2;
            return res;
        }
        return parseJson(statusCode, content);
    }

    protected Map<String, String> buildHeaders(JSONObject jsonObject) {
        int zero = 2 % 2;
        Map<String, String> identifiers = com.cysafen.cbp.generic.common.model.ComponentIdentifier.findComponentIdentifiers(jsonObject);
        Map<String, String> headers = new HashMap<>();
        boolean enabled = cacheEnabled;
        String reference = "";
        if (enabled) {
            int[] nameParts = {};
            Object[] decodedName = new Object[1];
            decodeString(nameParts, true, "", decodedName);
            String headerName = ((String) decodedName[0]).intern();
            String prefix = cachePrefix;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte xorKey = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 117);
            int lengthSeed = -3 - TextUtils.indexOf("", "", 0, 0);
            int start = -1965638635 - android.text.AndroidCharacter.getMirror('0');
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int charSeed = -1357526705 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
            float complexValue = TypedValue.complexToFloat(0);
            short addend = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            Object[] separator = new Object[1];
            decryptBytes(xorKey, lengthSeed, start, charSeed, addend, separator);
            headers.put(headerName, prefix + ((String) separator[0]).intern() + source.getValue());
        }
        if (identifiers != null && !identifiers.isEmpty()) {
            if (identifiers.size() == 1) {
                int step = opCounter + 125;
                stepCounter = step % 128;
                reference = identifiers.get(step % 2 == 0 ? identifiers.keySet().toArray()[0] : identifiers.keySet().toArray()[0]);
            } else if (identifiers.containsKey(com.cysafen.cbp.generic.common.model.ComponentIdentifier.CO_BRANDING_GROUP.getValue())) {
                int step = opCounter + 29;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    String ignored = identifiers.get(com.cysafen.cbp.generic.common.model.ComponentIdentifier.CO_BRANDING_GROUP.getValue());
                    ((Object) null).hashCode();
                    throw null;
                }
                reference = identifiers.get(com.cysafen.cbp.generic.common.model.ComponentIdentifier.CO_BRANDING_GROUP.getValue());
            } else if (identifiers.containsKey(com.cysafen.cbp.generic.common.model.ComponentIdentifier.CARD.getValue())) {
                reference = identifiers.get(com.cysafen.cbp.generic.common.model.ComponentIdentifier.CARD.getValue());
            }
        } else {
            reference = ServiceLocator.getNotifier().defaultIdentifier();
        }
        headers.putAll(ServiceLocator.getAchHolder().headersFor(reference));
        return headers;
    }

    public Map<String, String> mergeHeaders(JSONObject jsonObject, Map<String, String> token) {
        int zero = 2 % 2;
        Map<String, String> mergedHeaders = new HashMap<>();
        if (cacheEnabled) {
            int[] nameParts = {};
            Object[] decodedName = new Object[1];
            decodeString(nameParts, true, "", decodedName);
            String headerName = ((String) decodedName[0]).intern();
            String prefix = cachePrefix;
            byte xorKey = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 116);
            int lengthSeed = -3 - KeyEvent.getDeadChar(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = -1965638683 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            int charSeed = -1357526706 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            short addend = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] separator = new Object[1];
            decryptBytes(xorKey, lengthSeed, start, charSeed, addend, separator);
            mergedHeaders.put(headerName, prefix + ((String) separator[0]).intern() + source.getValue());
            int step = opCounter + 3;
            stepCounter = step % 128;
            int parity = step % 2;
        }
        if (!ByteUtils.isNullOrEmpty(token)) {
            mergedHeaders.putAll(token);
        }
        int step = opCounter + 97;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mergedHeaders;
    }

    protected Map<String, String> collectHeaders(JSONObject json) {
        int zero = 2 % 2;
        Map<String, String> merged = new HashMap<>();
        if (cacheEnabled) {
            int[] nameParts = {};
            Object[] decodedName = new Object[1];
            decodeString(nameParts, true, "", decodedName);
            String headerName = ((String) decodedName[0]).intern();
            String prefix = cachePrefix;
            byte xorKey = (byte) (-116 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int lengthSeed = 45 - android.text.AndroidCharacter.getMirror('0');
            int start = -1965638683 - View.getDefaultSize(0, 0);
            int charSeed = -1357526706 - View.combineMeasuredStates(0, 0);
            short addend = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] separator = new Object[1];
            decryptBytes(xorKey, lengthSeed, start, charSeed, addend, separator);
            merged.put(headerName, prefix + ((String) separator[0]).intern() + source.getValue());
        }
        if (!ByteUtils.isNullOrEmpty(headers)) {
            int step = opCounter + 111;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                merged.putAll(headers);
                int unused = 66 / 0;
            } else {
                merged.putAll(headers);
            }
            int step2 = opCounter + 83;
            stepCounter = step2 % 128;
            int parity = step2 % 2;
        }
        return merged;
    }

    public Failure toFailure(Throwable throwable) {
        Failure failure = new Failure(Failure.Type.NONE, throwable == null ? "" : throwable.getMessage());
        if (!ResultHelper.getSharedInstance().isConnected()) {
            failure.setType(Failure.Type.UNAVAILABLE_NETWORK);
            return failure;
        }
        if (ByteUtils.isNullOrEmpty(throwable)) {
            return failure;
        }
        if (throwable instanceof SocketTimeoutException) {
            failure.setType(Failure.Type.HTTP_TIMEOUT);
            return failure;
        }
        if (throwable instanceof SSLHandshakeException) {
            failure.setType(Failure.Type.SSL_ERROR);
            return failure;
        }
        if (!(throwable instanceof UnknownHostException) && !(throwable instanceof ConnectException)) {
            failure.setType(Failure.Type.UNKNOWN);
            return failure;
        }
        failure.setType(Failure.Type.UNREACHABLE_SERVER);
        return failure;
    }

    public Failure failureOf(Response response) {
        int zero = 2 % 2;
        int step = stepCounter + 5;
        opCounter = step % 128;
        int parity = step % 2;
        Failure res = buildFailure(response, false);
        int step2 = opCounter + 117;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return res;
    }

    public Failure failureOfStrict(Response response) {
        int zero = 2 % 2;
        int step = stepCounter + 23;
        opCounter = step % 128;
        int parity = step % 2;
        Failure failure = buildFailure(response, true);
        int step2 = opCounter + 1;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return failure;
    }

    private Failure buildFailure(Response response, boolean useStrictParser) {
        int zero = 2 % 2;
        int step = opCounter + 45;
        stepCounter = step % 128;
        int parity = step % 2;
        Failure failure;
        try {
            failure = failureFromCode(response.code(), response.errorBody().bytes(), useStrictParser);
        } catch (IOException e) {
            return Failure.BODY_READ_ERROR;
        }
        int step2 = opCounter + 75;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return failure;
    }

    protected byte[] decryptPayload(byte[] payload) {
        int zero = 2 % 2;
        byte[] result;
        try {
            int dataLength = payload.length - 8;
            EncryptedPayload encrypted = new EncryptedPayload(ByteUtils.copyOf(payload, dataLength),
                    ByteUtils.copyRange(payload, dataLength, 8));
            CipherKey key = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getKey(source.getKeyId());
            result = ServiceLocator.getGnHolder().decrypt(key, encrypted);
        } catch (CacheException | SecurityException | SnappydbException e) {
            return new byte[0];
        }
        int step = stepCounter + 17;
        opCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private JSONObject parseJson(int statusCode, byte[] body) throws ResponseException {
        int zero = 2 % 2;
        try {
            if (cacheEnabled) {
                int step = opCounter + 97;
                stepCounter = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    hasPayload(body);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (hasPayload(body)) {
                    if (!matchesPattern(body)) {
                        throw new ResponseException(Failure.RESPONSE_ERROR);
                    }
                    int step2 = stepCounter + 75;
                    opCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    Object[] args = new Object[2];
                    args[0] = this;
                    byte[] decrypted = decryptPayload(Base64.decode(body, 0));
                    args[1] = decrypted;
                    if (!(Boolean) evaluateFlag(args, 996663585, -996663584, System.identityHashCode(this))) {
                        throw new ResponseException(Failure.RESPONSE_ERROR);
                    }
                    JSONObject json = new JSONObject(new String(decrypted));
                    int step3 = opCounter + 9;
                    stepCounter = step3 % 128;
                    if (step3 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return json;
                }
            }
            if (!ByteUtils.isNullOrEmpty(new Object[]{body})) {
                int step = stepCounter + 27;
                opCounter = step % 128;
                int parity = step % 2;
                if (body.length != 0) {
                    return new JSONObject(new String(body));
                }
            }
            return new JSONObject();
        } catch (JSONException e) {
            throw new ResponseException(Failure.JSON_ERROR);
        }
    }

    public Failure failureFromCode(int code, byte[] body, boolean strict) {
        int zero = 2 % 2;
        int current = stepCounter;
        int step = current + 109;
        opCounter = step % 128;
        if (step % 2 != 0 ? code != 8601 : code != 408) {
            current += 85;
            int next = current % 128;
            opCounter = next;
            int parity = current % 2;
            if (code != 504) {
                if (body != null) {
                    if (cacheEnabled) {
                        next += 21;
                        stepCounter = next % 128;
                        int parity2 = next % 2;
                        if (hasPayload(body) && matchesPattern(body)) {
                            Object[] args = new Object[2];
                            args[0] = this;
                            byte[] decrypted = decryptPayload(Base64.decode(body, 0));
                            args[1] = decrypted;
                            if ((Boolean) evaluateFlag(args, 996663585, -996663584, System.identityHashCode(this))) {
                                Failure result = failureFromBody(code, new String(decrypted), strict);
                                int step2 = stepCounter + 3;
                                opCounter = step2 % 128;
                                if (step2 % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                return result;
                            }
                        }
                    }
                    return failureFromBody(code, new String(body), strict);
                }
                Object creator = Failure.CREATOR;
                Failure.Type type = Failure.Type.INVALID_RESPONSE;
                byte prefixKey = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 15);
                int prefixLengthSeed = 8 - (byte) KeyEvent.getModifierMetaStateMask();
                float minVolume = AudioTrack.getMinVolume();
                int prefixStart = -1965638683 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int prefixCharSeed = -1357526726 - TextUtils.indexOf("", "", 0);
                long uptime = SystemClock.uptimeMillis();
                short prefixAddend = (short) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                Object[] decodedPrefix = new Object[1];
                decryptBytes(prefixKey, prefixLengthSeed, prefixStart, prefixCharSeed, prefixAddend, decodedPrefix);
                String prefix = ((String) decodedPrefix[0]).intern();
                byte suffixKey = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 20);
                int suffixLengthSeed = Drawable.resolveOpacity(0, 0) + 29;
                long uptime2 = SystemClock.uptimeMillis();
                int suffixStart = (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1) - 1965638672;
                int suffixCharSeed = -1357526798 - TextUtils.getOffsetBefore("", 0);
                short suffixAddend = (short) (-1 - TextUtils.indexOf("", '0', 0));
                Object[] decodedSuffix = new Object[1];
                decryptBytes(suffixKey, suffixLengthSeed, suffixStart, suffixCharSeed, suffixAddend, decodedSuffix);
                String message = prefix + code + ((String) decodedSuffix[0]).intern();
                return new Failure(type, message);
            }
        }
        return Failure.TIMEOUT;
    }

    private Failure failureFromBody(int statusCode, String responseBody, boolean strict) {
        int zero = 2 % 2;
        boolean connected = ResultHelper.getSharedInstance().isConnected();
        if (statusCode != 400 && statusCode != 409) {
            Failure failureInstance;
            if (connected) {
                failureInstance = Failure.SERVER_ERROR;
                int step = opCounter + 73;
                stepCounter = step % 128;
                int parity = step % 2;
            } else {
                failureInstance = Failure.NETWORK_UNAVAILABLE;
            }
            postFailure(failureInstance.type, responseBody, statusCode);
            int step = opCounter + 71;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return failureInstance;
        }
        Object[] holder = new Object[1];
        ErrorResponse errorResponse = new ErrorResponse();
        holder[0] = errorResponse;
        try {
            errorResponse.parse(new JSONObject(responseBody));
            if (ByteUtils.isNullOrEmpty(holder) || ByteUtils.isNullOrEmpty(errorResponse.getErrorCode())) {
                postFailure(Failure.Type.INVALID_RESPONSE, responseBody, statusCode);
                Object creator = Failure.CREATOR;
                Failure.Type type = Failure.Type.INVALID_RESPONSE;
                int[] messageParts = {};
                Object[] decodedMessage = new Object[1];
                decodeString(messageParts, true, "", decodedMessage);
                String message = ((String) decodedMessage[0]).intern();
                return new Failure(type, message);
            }
        } catch (JSONException | InvalidFieldException e) {
            postFailure(Failure.Type.INVALID_RESPONSE, responseBody, statusCode);
            Object creator = Failure.CREATOR;
            Failure.Type type = Failure.Type.INVALID_RESPONSE;
            String message = e.getMessage();
            return new Failure(type, message);
        }
        int step = stepCounter + 65;
        opCounter = step % 128;
        Failure failure;
        if (step % 2 != 0) {
            int unused = 52 / 0;
            if (!strict) {
                failure = Failure.fromString(errorResponse.getErrorCode());
                postFailure(failure.type, responseBody, statusCode);
                return failure;
            }
        } else if (!strict) {
            failure = Failure.fromString(errorResponse.getErrorCode());
            postFailure(failure.type, responseBody, statusCode);
            return failure;
        }
        Failure detailed = Failure.fromStringWithMessage(errorResponse.getErrorCode(), responseBody);
        postFailure(detailed.type, responseBody, statusCode);
        int step2 = stepCounter + 29;
        opCounter = step2 % 128;
        int parity = step2 % 2;
        return detailed;
    }

    private void postFailure(Failure.Type errorKind, String errorMessage, int statusCode) {
        int zero = 2 % 2;
        EventLog.EventDispatcher dispatcher = EventLog.event(LogCategory.NETWORK, LogLevel.ERROR);
        Object creator = Failure.CREATOR;
        int[] separatorParts = {};
        Object[] decodedSeparator = new Object[1];
        decodeString(separatorParts, true, "", decodedSeparator);
        String message = errorMessage + ((String) decodedSeparator[0]).intern() + statusCode;
        dispatcher.withFailure(new Failure(errorKind, message)).send();
        int step = stepCounter + 101;
        opCounter = step % 128;
        int parity = step % 2;
    }

    private boolean matchesPattern(byte[] payload) {
        int zero = 2 % 2;
        byte xorKey = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 25);
        int lengthSeed = View.resolveSizeAndState(0, 0, 0) + 70;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int start = -1965638639 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int charSeed = -1357526791 - TextUtils.indexOf("", '0', 0, 0);
        short addend = (short) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
        Object[] decodedPattern = new Object[1];
        decryptBytes(xorKey, lengthSeed, start, charSeed, addend, decodedPattern);
        boolean matches = Pattern.compile(((String) decodedPattern[0]).intern()).matcher(new String(payload)).matches();
        int step = stepCounter + 67;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 13 / 0;
        }
        return matches;
    }

    private boolean hasPayload(byte[] payload) {
        int zero = 2 % 2;
        boolean present;
        if (payload != null && payload.length - 8 > 0) {
            int step = opCounter + 31;
            stepCounter = step % 128;
            int parity = step % 2;
            present = true;
        } else {
            int step = opCounter + 117;
            stepCounter = step % 128;
            int parity = step % 2;
            present = false;
        }
        return present;
    }

    public MockedResponse getMockedResponse() {
        int zero = 2 % 2;
        int current = opCounter;
        int step = current + 117;
        stepCounter = step % 128;
        int parity = step % 2;
        MockedResponse temp = this.mockedResponse;
        int step2 = current + 121;
        stepCounter = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return temp;
    }

    protected Object checkCardStatus(String jsonResponse, String currentCardId, Class returnType) {
        int zero = 2 % 2;
        int step = opCounter + 1;
        int next = step % 128;
        stepCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        next++;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    public int getSuccessCode() {
        int zero = 2 % 2;
        int current = opCounter;
        int step = current + 125;
        stepCounter = step % 128;
        int parity = step % 2;
        int step2 = current + 117;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return 200;
    }

    protected Object readTyped(String jsonResponse, String currentCardId) {
        int zero = 2 % 2;
        int step = opCounter + 105;
        stepCounter = step % 128;
        int parity = step % 2;
        Object result = checkCardStatus(jsonResponse, currentCardId, Object.class);
        if (parity == 0) {
            int unused = 3 / 0;
        }
        return result;
    }

    public void cardStatusCheck(String responseStr, String statusCheck) throws JSONException {
        int zero = 2 % 2;
        JSONObject jsonRoot = new JSONObject(responseStr);
        int[] keyParts = {};
        Object[] decodedKey = new Object[1];
        decodeString(keyParts, false, "", decodedKey);
        int cardStatusInt = jsonRoot.getInt(((String) decodedKey[0]).intern());
        if (Arrays.asList(new CardStatus[]{CardStatus.SUSPENDED, CardStatus.STOPPED}).contains(CardStatus.fromInt(cardStatusInt))) {
            int step = stepCounter + 73;
            opCounter = step % 128;
            if (step % 2 != 0) {
                EventBus2.getOrCreate(statusCheck).publish((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(cardStatusInt)}, 384896852, -384896850, cardStatusInt));
                int unused = 51 / 0;
            } else {
                EventBus2.getOrCreate(statusCheck).publish((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(cardStatusInt)}, 384896852, -384896850, cardStatusInt));
            }
        }
    }

    public void notifyStatus(CardScheme cardScheme, String cardId) throws JSONException {
        int zero = 2 % 2;
        int step = opCounter + 69;
        stepCounter = step % 128;
        notify:
        {
            if (step % 2 == 0) {
                boolean isVts = CardScheme.VTS.equals(cardScheme);
                int unused = 77 / 0;
                if (!isVts) {
                    break notify;
                }
            } else if (!CardScheme.VTS.equals(cardScheme)) {
                break notify;
            }
            EventDispatcher channel = EventBus2.getOrCreate(cardId);
            Object[] params = new Object[1];
            int value = CardStatus.STOPPED.getValue();
            params[0] = value;
            channel.post((AppEvent) AppEvent.create(params, 384896852, -384896850, value));
        }
        int step2 = opCounter + 83;
        stepCounter = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initTables() {
        charTable = new char[]{};
        docKey = -784303085;
        keyA = -1536608244;
        cipherBytes = new byte[]{};
        indexKey = -192737498;
    }

    private boolean hasBytes(byte[] bytes) {
        return (Boolean) evaluateFlag(new Object[]{this, bytes}, 996663585, -996663584, System.identityHashCode(this));
    }

    /** Builds a reflective method name from the encoded byte table. */
    private static void decodeMethodName(int offset, int count, short seed, Object[] out) {
        byte[] table = encodedBytes;
        int value = 104 - seed;
        int lastIndex = count * 2;
        int position = 4 - offset * 2;
        byte[] chars = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            index = 0;
            value = lastIndex + value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value += delta;
            position++;
        }
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedFlag = 152;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ResponseException extends Exception {
        private static int counterA = 1;
        private static int counterB;
        private Failure failure;

        public ResponseException(Failure failure) {
            this.failure = failure;
        }

        public Failure getFailure() {
            int zero = 2 % 2;
            int current = ResponseException.counterA;
            int sum = (current & 0x64) + (current | 0x64);
            int step = ~sum + (sum << 1);
            counterB = step % 128;
            int parity = step % 2;
            Failure temp = failure;
            int step2 = (current ^ 0x67) + ((current & 0x67) << 1);
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            return temp;
        }
    }

}
