/*
 * Reports whether the device has a secure lock screen by fetching a system service through
 * Context.getSystemService and asking the resulting KeyguardManager; getValue hands back the
 * result of getFailure, which is Failure.cancel when it returns. One shared instance is kept:
 * getInstance creates it once and swaps in the caller's context on each call, and isActive then
 * uses that context. The service name is built at run time by decodeString, which maps a key table
 * and key character through methods looked up reflectively and cached in ReflectionCache.methods,
 * reverses a two-character grid substitution, and XORs every character. The static counter pairs
 * are rewritten modulo 128 on most calls and pick which branch runs.
 */
package app.payment;

import app.payment.ReflectionCache;
import app.payment.CipherState;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Subclass of ValueProvider that overrides getValue and isActive; its only instance state is the
 * context.
 */
public class DeviceSecurityChecker extends ValueProvider {
    /**
     * Byte source read by decodeName when it needs more than one byte; assigned by initKeys.
     */
    private static byte[] cipherBytes = null;
    private static int cipherLength = 0;
    /**
     * Created lazily by getInstance and reused afterwards; its context is replaced on every
     * getInstance call.
     */
    private static DeviceSecurityChecker instance;
    /**
     * decodeState and decodeSeed are only touched inside decodeString, and controlState and
     * controlSeed by the instance methods; each write takes a value modulo 128, so it stays in
     * 0..127 while the inputs are non-negative.
     */
    private static int decodeState;
    private static int decodeSeed;
    private static int controlState;
    private static int controlSeed;
    /**
     * Passed through the reflected character mapping to produce the grid width used by
     * decodeString.
     */
    private static char keyChar;
    /**
     * Each entry is mapped through the same reflected method to build the grid looked up by
     * decodeString; an empty array yields an empty grid.
     */
    private static char[] keyChars;
    private Context context;

    static {
        // Static initializers run in textual order, so the field initializers for cipherBytes and
        // cipherLength have already run and the values initKeys assigns are not reset afterwards.
        initKeys();
        decodeState = 0;
        decodeSeed = 1;
        controlState = 0;
        controlSeed = 1;
        keyChar = '\ud9c6';
        keyChars = new char[]{};
    }

    @Override
    public Object getValue() {
        int zero = 2 % 2;
        // With the starting controlSeed of 1, next is 4, so controlState becomes 4 and the even
        // branch that simply calls getFailure is taken.
        int next = controlSeed + 3;
        controlState = next % 128;
        Failure failure;
        if (next % 2 != 0) {
            failure = getFailure();
            int trap = 74 / 0;
        } else {
            failure = getFailure();
        }
        int after = controlSeed + 33;
        controlState = after % 128;
        if (after % 2 != 0) {
            int trap = 88 / 0;
        }
        return failure;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private DeviceSecurityChecker(Context context) {
        this.context = context;
    }

    public static DeviceSecurityChecker getInstance(Context context) {
        int zero = 2 % 2;
        // With the starting controlSeed of 1, next is 94, which is even, so the method continues
        // to the lazy creation below.
        int next = controlSeed + 93;
        controlState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Only the first call constructs the object; later calls get the same instance.
        if (instance == null) {
            instance = new DeviceSecurityChecker(context);
        }
        DeviceSecurityChecker checker = instance;
        // Overwrites the stored context each time, so isActive queries the system service through
        // whichever context was passed most recently.
        checker.context = context;
        int after = controlSeed + 45;
        controlState = after % 128;
        if (after % 2 != 0) {
            int trap = 56 / 0;
        }
        return checker;
    }

    @Override
    public boolean isActive() {
        try {
            int zero = 2 % 2;
            // Reads controlState and writes controlSeed, the reverse of getValue and getInstance,
            // so the two fields feed each other across calls.
            int next = controlState + 71;
            controlSeed = next % 128;
            Context context;
            Object decoded;
            if (next % 2 == 0) {
                context = this.context;
                // View.MeasureSpec.makeMeasureSpec(0, 0) packs size 0 with mode 0 and returns 0,
                // so this offset is 59.
                byte offset = (byte) (59 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = 83 % TextUtils.getOffsetBefore("", 1);
                Object[] result = new Object[1];
                decodeString("", offset, length, result);
                decoded = result[0];
            } else {
                context = this.context;
                // makeMeasureSpec(0, 0) is 0, so the offset passed to decodeString on this path is
                // 44.
                byte offset = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 44);
                int length = TextUtils.getOffsetBefore("", 0) + 8;
                Object[] result = new Object[1];
                decodeString("", offset, length, result);
                decoded = result[0];
            }
            // The decoded text is the name handed to getSystemService; interning it returns the
            // canonical String instance for that text.
            String serviceName = ((String) decoded).intern();
            int after = controlSeed + 19;
            controlState = after % 128;
            int parity = after % 2;
            Object service;
            try {
                if (parity != 0) {
                    Object[] args = {serviceName};
                    Class<?> contextClass = Class.forName("android.content.Context");
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    service = contextClass.getMethod("getSystemService", parameterTypes).invoke(context, args);
                } else {
                    // Calls Context.getSystemService(String) reflectively on the stored context
                    // with the decoded name.
                    Object[] args = {serviceName};
                    service = Class.forName("android.content.Context").getMethod("getSystemService", String.class)
                            .invoke(context, args);
                }
            } catch (Throwable e) {
                // Reflective invoke wraps exceptions thrown by the target in
                // InvocationTargetException; throwing its cause instead makes the caller see the
                // original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The cast fails with ClassCastException if the decoded name selects a service other
            // than KeyguardManager; isDeviceSecure reports whether a PIN, pattern or password
            // secures the device.
            boolean deviceSecure = ((KeyguardManager) service).isDeviceSecure();
            int last = controlSeed + 59;
            controlState = last % 128;
            int lastParity = last % 2;
            return deviceSecure;
        } catch (Throwable thrown) {
            // Rethrows the same throwable unchanged and unwrapped, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    public com.cysafen.cbp.application.Failure getFailure() {
        int zero = 2 % 2;
        // Like isActive, this reads controlState and stores into controlSeed, so the next call to
        // any of these methods sees the updated seed.
        int next = controlState + 123;
        controlSeed = next % 128;
        int parity = next % 2;
        // The value returned to getValue when the method returns normally.
        Failure failure = Failure.cancel;
        int after = controlState + 61;
        controlSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return failure;
    }

    // Decodes an obfuscated string literal pairwise through the key table into result[0].
    private static void decodeString(String encoded, byte offset, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            Object source;
            // A null input leaves chars null; the odd-length step and the pair loop below index
            // into chars when length is greater than zero.
            if (encoded != null) {
                int next = decodeSeed + 17;
                decodeState = next % 128;
                int parity = next % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable failure;
            decode: {
                // The reflected mapping method is looked up only when the cache has no entry under
                // its key, then stored, so later entries and later calls reuse the same Method.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (10693
                                        - Color.green(0)), 236 - TextUtils.getOffsetBefore("", 0),
                                        TextUtils.lastIndexOf("", '0') + 28);
                                byte nameStart = (byte) -1;
                                byte nameSeed = (byte) -nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure during lookup or invocation leaves the labelled block;
                            // the code after it throws the cause if one exists, otherwise the
                            // throwable itself.
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // width is the key character mapped through the same cached method; it serves as
                // the row length, so a grid cell sits at row * width + column.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) ((android.os.Process.myPid() >> 22) + 10693);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) ReflectionCache.resolveClass(classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 235,
                                27 - TextUtils.getTrimmedLength(""));
                        byte nameStart = (byte) -1;
                        byte nameSeed = (byte) -nameStart;
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd length leaves the last character unpaired and it is only shifted down by
                // offset; for length 7, pairLength is 6 and output[6] becomes chars[6] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (chars[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        // Two equal characters in a pair are not looked up in the grid; each is
                        // just shifted down by offset.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - offset);
                            output[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                // The call receives the shared CipherState several times along
                                // with the width and returns a column; the row and column fields
                                // read in the branches below come from that same state object.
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
                                    Class owner = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 36303), Color.alpha(0) + 898, 9 - TextUtils.indexOf("", '0', 0));
                                    byte nameStart = (byte) -1;
                                    byte nameSeed = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Same-column case: the first output index comes from another
                            // reflected call, the second is computed directly; with width 5,
                            // secondRow 2 and secondColumn 3 the second index is 2 * 5 + 3 = 13.
                            if (column == state.secondColumn) {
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
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char classKey = (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 23952);
                                        int classOffset = TextUtils.getTrimmedLength("") + 155;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 22))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int next = decodeSeed + 95;
                                decodeState = next % 128;
                                int parity = next % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Pairs are consumed two characters at a time, so the loop stops at
                        // pairLength and never reads past the last full pair.
                        state.index += 2;
                    }
                }
                // Runs over the full length, so the unpaired trailing character of an odd-length
                // input is XORed as well.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds a reflective member name from cipherBytes into result[0].
    private static void decodeName(byte start, byte seed, short half, Object[] result) {
        // The first byte is 105 - seed * 4; each later byte subtracts the next source byte from
        // the previous value.
        int value = 105 - seed * 4;
        byte[] source = cipherBytes;
        int doubled = half * 2;
        int position = start + 4;
        // The array holds 1 - 2 * half bytes and the loop stops once index reaches last; with half
        // 0 it holds one byte and returns on the first pass without reading source.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            index = 0;
            value = -position + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor builds each char as
                // (hibyte << 8) | (b & 0xff), so hibyte 0 gives characters in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // position starts at start + 4 and is advanced before each read, so the first source
            // byte read is at start + 5.
            position++;
            byte delta = source[position];
            index = nextIndex;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer; assigns the byte source for decodeName and sets
     * cipherLength to 130.
     */
    static void initKeys() {

        cipherBytes = new byte[] {};

        cipherLength = 130;

    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
