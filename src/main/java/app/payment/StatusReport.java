/*
 * Builds a status-report request on BaseCardSession: the constructors fill in payload path,
 * callback, analytics event and optional reason details, then call complete(). Equality treats
 * every StatusReport as equal, with a constant hash, and toString returns an interned string that
 * decode builds from the static character table. decode computes each character by invoking helper
 * methods that are resolved reflectively, named by decodeName from encodedBytes, and cached in
 * ReflectionCache.methodCache under fixed integer keys. Static counter pairs (lastIndex/nextIndex,
 * tempIndexA/tempIndexB) are stepped modulo 128 as calls go by.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.utils.tracing.Reason;

import java.lang.reflect.Method;

public class StatusReport extends BaseCardSession {

    private static int lastIndex;
    private static int nextIndex;
    private static int seed;
    /**
     * Passed unchanged as the third argument to the per-character mixing helper.
     */
    private static long key;
    private static int tempIndexA;
    private static byte[] encodedBytes;
    private static char[] chars;
    private static int tempIndexB;

    static {
        // Runs first in the static initializer, so encodedBytes and seed are set before any other
        // static state.
        initKeys();
        tempIndexA = 0;
        tempIndexB = 1;
        lastIndex = 0;
        nextIndex = 1;
        chars = new char[]{};
        key = 2617533444645177914L;
    }

    // Decodes length characters of the character table starting at offset; the per-character
    // transforms are looked up reflectively and cached.
    private static void decode(int offset, int length, char salt, Object[] result) {
        try {
            int i = 2 % 2;
            // DecodeState carries the loop index; nothing in this method increments state.index,
            // which is instead passed to the cached helper stored under -1551388014 after each
            // character.
            DecodeState state = new DecodeState();
            // Both phases write by position, so each of the length slots gets one value.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            decoding:
            while (true) {
                // Second phase: once every slot is filled, each long becomes a char by keeping its
                // low 16 bits.
                if (state.index >= length) {
                    char[] decodedChars = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        decodedChars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = state;
                            arguments[0] = state;
                            // Each helper is resolved once and cached, so later calls skip
                            // loadClass, decodeName and getMethod.
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 28633), 992 - View.combineMeasuredStates(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                                // The name length is count * 3 + 1, where count is the table
                                // length minus 4.
                                byte start = (byte) encodedBytes.length;
                                byte count = (byte) (start - 4);
                                Object[] nameHolder = new Object[1];
                                decodeName(start, count, (byte) count, nameHolder);
                                method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        int counter = tempIndexB + 63;
                        tempIndexA = counter % 128;
                        int parity = counter % 2;
                    }
                    // The result is returned through the caller's array, in slot 0.
                    result[0] = new String(decodedChars);
                    return;
                }
                int counter = tempIndexB + 125;
                tempIndexA = counter % 128;
                int parity = counter % 2;
                int index = state.index;
                // Reads from chars starting at offset, so offset + length must stay within the
                // table.
                char encoded = chars[offset + state.index];
                long charValue;
                try {
                    Object[] firstCharObj = {(int) encoded};
                    Object charMethod = ReflectionCache.methodCache.get(-1125300649);
                    if (charMethod == null) {
                        char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30053);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) ReflectionCache.loadClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1526,
                                10 - KeyEvent.keyCodeFromString(""));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] nameHolder = new Object[1];
                        decodeName(start, count, (byte) count, nameHolder);
                        charMethod = cls.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(-1125300649, charMethod);
                    }
                    // Method.invoke unboxes nothing here; the helper must return a Long, or the
                    // cast fails and the error path is taken.
                    charValue = (Long) ((Method) charMethod).invoke(null, firstCharObj);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = state.index;
                long keyValue = StatusReport.key;
                long mixedValue;
                try {
                    // Argument order matches the getMethod signature: character value, position,
                    // key, then salt widened to int.
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) salt;
                    arguments[2] = keyValue;
                    arguments[1] = position;
                    arguments[0] = charValue;
                    Object longMethod = ReflectionCache.methodCache.get(422317177);
                    if (longMethod == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (61484
                                - TextUtils.indexOf("", '0', 0, 0)),
                                641 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 42);
                        // seed is 0x5b (binary 1011011), and 1011011 & 101 = 1, so start is 1 and
                        // count is 0, which gives a one-character name.
                        byte start = (byte) (seed & 5);
                        byte count = (byte) (start - 1);
                        Object[] nameHolder = new Object[1];
                        decodeName(start, count, (byte) count, nameHolder);
                        longMethod = cls.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(422317177, longMethod);
                    }
                    mixedValue = (Long) ((Method) longMethod).invoke(null, arguments);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // values is indexed by the index captured before the helpers run, even if they
                // move state.index.
                values[index] = mixedValue;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1551388014);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        float minVolume1 = AudioTrack.getMinVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass((char) ((minVolume > 0.0F
                                ? 1 : minVolume == 0.0F ? 0 : -1) + 28633),
                                992 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                                11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte start = (byte) encodedBytes.length;
                        byte count = (byte) (start - 4);
                        Object[] nameHolder = new Object[1];
                        decodeName(start, count, (byte) count, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    // On success the loop handles the next character; any failure falls through to
                    // the shared break.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present, and the wrapper only when not.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes a reflective method name from the encoded byte table.
    private static void decodeName(short s, int i, short s2, Object[] objectArr) {
        // Emits s2 * 3 + 1 bytes: the first is the starting value s * 2 + 65, and each later one
        // subtracts the next table byte, read from index i * 2 + 4 on. With s2 = 0, only the
        // starting value is emitted and the table is never read.
        int last = s2 * 3;
        int length = i * 2 + 4;
        byte[] bArr = encodedBytes;
        int length2 = s * 2 + 65;
        byte[] strBytes = new byte[last + 1];
        int i3;
        if (bArr == null) {
            length2 = -length2 + last;
            length++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            strBytes[i3] = (byte) length2;
            int nextI3 = i3 + 1;
            if (i3 == last) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so every name
                // char is between 0 and 255.
                objectArr[0] = new String(strBytes, 0);
                return;
            }
            length2 = -bArr[length] + length2;
            length++;
            i3 = nextI3;
        }
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int next = nextIndex + 53;
        int last = lastIndex = next % 128;
        int parity = next % 2;
        // Tests the argument; equals calls it on the other object with this, so a subclass
        // overriding it can opt out of equality.
        boolean ok = other instanceof StatusReport;
        int following = last + 115;
        nextIndex = following % 128;
        if (following % 2 == 0) {
            int crash = 57 / 0;
        }
        return ok;
    }

    @Override
    public boolean equals(Object other) {
        int i = 2 % 2;
        if (other == this) {
            return true;
        }
        // Rejects null as well, since instanceof is false for null.
        if (!(other instanceof StatusReport)) {
            int next = nextIndex + 7;
            lastIndex = next % 128;
            int parity = next % 2;
            return false;
        }
        // For two plain StatusReport objects this always passes, so any two instances compare
        // equal.
        if (!((StatusReport) other).canEqual(this)) {
            return false;
        }
        int next = nextIndex + 27;
        lastIndex = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int next = nextIndex + 89;
        int last = lastIndex = next % 128;
        int parity = next % 2;
        int following = last + 97;
        nextIndex = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        // A constant hash keeps hashCode consistent with equals, which makes all instances equal.
        return 1;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int next = lastIndex + 125;
        nextIndex = next % 128;
        int parity = next % 2;

        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
        // The decoded length is 33 plus View.resolveSize(0, 0).
        int length = View.resolveSize(0, 0) + 33;
        char x2 = (char) TextUtils.indexOf("", "", 0);

        Object[] objectArr = new Object[1];
        decode(edgeSlop, length, x2, objectArr);

        // Interning makes repeated calls return the same String instance.
        String result = ((String) objectArr[0]).intern();
        int following = lastIndex + 57;
        nextIndex = following % 128;
        if (following % 2 == 0) {
            int crash = 98 / 0;
        }

        return result;
    }

    public StatusReport(Callback callback, Reason reason) {
        // Sets the request path, callback and analytics event before the reason fields are added.
        setPayload(ApiPaths.resolve(ApiPaths.STATUS_REPORT));
        setService(callback);
        setEvent(AnalyticsEvent.STATUS_REPORT);
        // Reason code and description go into the details map only when a reason is given;
        // otherwise neither key is added.
        if (reason != null) {
            getDetails().put(ReportKeys.REASON_CODE, reason.getCode());
            getDetails().put(ReportKeys.REASON_DESC, reason.getDesc());
        }
        // Called last, after every setter has run.
        complete();
    }

    /**
     * Sets no payload path or callback; it marks the session with Failure.DEFAULT instead.
     */
    public StatusReport() {
        setEvent(AnalyticsEvent.STATUS_REPORT);
        setFailure(Failure.DEFAULT);
        complete();
    }

    static void initKeys() {
        encodedBytes = new byte[]{};
        // Read only through seed & 5 when naming the mixing helper.
        seed = 0x5b;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
