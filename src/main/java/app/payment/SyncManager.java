/*
 * Runs a two-round payment data exchange and keeps its results in local stores. setHandler saves
 * the listener and headers, runs a chain of precondition checks, and only when all pass starts
 * runInBackground with the cached token. The background work builds payload through cipher and
 * posts it, with the token, to requestCallback. That callback stores the first response, then
 * posts the same payload again with the token plus a decoded suffix to responseCallback.
 * responseCallback stores the second response, refreshes a ByteHolder and calls listener.done().
 * The fields listener, headers and payload are shared by these steps, so setHandler must run
 * before any callback fires, and every store access is serialised on SyncLock.LOCK.
 */
package app.payment;

import a.HeaderTask;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract Session3 implementation: the network round trips, storage and crypto delegation live
 * here, while the class stays abstract.
 */
public abstract class SyncManager
        implements Session3
{

    /**
     * Receives the first response bytes in storeFirst; reset hands it the application context
     * through its e method, under the same lock.
     */
    private CardStore sync_store;
    /**
     * Builds the request payload in the background task through b(context, ...); its result is
     * kept in payload.
     */
    MapParser cipher;
    /**
     * Receives the second response bytes in storeSecond through its e method.
     */
    private DataStore sync_buffer;
    /**
     * Used only by getNativeVersion.
     */
    private NativeSecureStore native_store;
    /**
     * Performs transform's byte work; the card scheme chooses between its c and b methods.
     */
    private CryptoEngine2 sync_crypto;
    /**
     * Handles the response to the first request, which runInBackground sends; on success it
     * triggers the second request, whose reply goes to responseCallback.
     */
    private RequestCallback requestCallback = new RequestCallback() {

        // Static state for this callback's decodeString and decodeName; the static block fills it
        // once before onResponse can use it.
        private static byte lookupBytes[];
        private static int lookupOffset;
        private static int counterA;
        private static int counterB;
        private static int parityA;
        private static int parityB;
        private static char alphabet[];
        private static boolean useChars;
        private static int cipherKey;
        private static boolean useBytes;

        // initLookup runs first so lookupBytes exists before decodeName, reached from
        // decodeString, indexes it.
        static
        {
            initLookup();
            counterA = 0;
            counterB = 1;
            parityA = 0;
            parityB = 1;
            alphabet = new char[] {'\u7a0e', '\u7a50'};
            useChars = true;
            cipherKey = 1512733246;
            useBytes = true;
        }

        // Reports NOT_ALLOWED if the activity check returns true, and EMPTY_RESPONSE for a null or
        // zero-length body; otherwise stores the bytes and starts the second request.
        @Override
        public void onResponse(byte abyte0[])
        {
            int zero = 2 % 2;
            // The checker receives the application context and three ints, the last taken from the
            // clock; its Boolean result, not the response, decides this first branch.
            if ((Boolean) CurrentActivityChecker.check(new Object[] {AppContext.getAppContext()}, -383178717, 383178717,
                    (int) System.currentTimeMillis()))
            {
                listener.fail(Failure.NOT_ALLOWED);
            } else
            {
                // A null array and a zero-length array both fall through to the EMPTY_RESPONSE
                // report below, without touching storage.
                if (abyte0 != null)
                {
                    int step = parityA + 41;
                    parityB = step % 128;
                    int parity = step % 2;
                    if (abyte0.length > 0)
                    {
                        // The first response is written to sync_store before the follow-up request
                        // is issued, so it is stored even if the second exchange later fails.
                        storeFirst(abyte0);
                        // Same token source setHandler checked for readiness; the suffix decoded
                        // below is appended to it.
                        String s = ServiceLocator.getCacheHolder().getCache().getToken();
                        // The derived offset is the per-code shift decodeString applies before
                        // indexing its table.
                        int offset = 127 - View.getDefaultSize(0, 0);
                        Object aobj[] = new Object[1];
                        decodeString(offset, null, "", null, aobj);
                        // Interning returns the canonical String instance, so repeated responses
                        // share one object for the suffix.
                        String value = s + ((String) aobj[0]).intern();
                        SyncManager manager = SyncManager.this;
                        // Reuses payload set by the background task; it is assigned before the
                        // first request is sent, so it is present when this response arrives.
                        // Passing responseCallback routes the reply to the second handler.
                        manager.parseAndDeliver(manager.responseCallback, SyncManager.this.payload, value);
                        int next = parityB + 73;
                        parityA = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                }
                // Reached for both null and empty bodies.
                listener.fail(Failure.EMPTY_RESPONSE);
            }
        }

        // Passes the transport failure straight to the listener supplied in setHandler.
        @Override
        public void onFailure(Failure failure)
        {
            int zero = 2 % 2;
            int step = parityA + 105;
            parityB = step % 128;
            int parity = step % 2;
            listener.fail(failure);
            int next = parityB + 65;
            parityA = next % 128;
            if (next % 2 != 0)
            {
                int crash = 27 / 0;
            }
        }

        // Decodes an obfuscated string into out[0].
        private static void decodeString(int offset, String chars, String bytes, int codes[], Object out[])
        {
            try
            {
                Object raw = bytes;
                int zero = 2 % 2;
                // A non-null bytes string is turned into a byte array; if it is null, byteInput
                // stays null and the byte path could not index it.
                if (bytes != null)
                {
                    int step = counterA + 119;
                    counterB = step % 128;
                    int parity = step % 2;
                    raw = bytes.getBytes("");
                }
                byte byteInput[] = (byte[]) raw;
                Object rawChars;
                // Same pattern for chars: it is converted only when non-null, and otherwise stays
                // null.
                if (chars != null)
                {
                    int step = counterA + 111;
                    counterB = step % 128;
                    int parity = step % 2;
                    rawChars = chars.toCharArray();
                } else
                {
                    rawChars = chars;
                }
                char charInput[] = (char[]) rawChars;
                IndexState state = new IndexState();
                char table[] = alphabet;
                Throwable failure;
                // Any reflective failure inside this block records the throwable and breaks out to
                // the unwrapping code after it, skipping all output.
                decoding: {
                    if (table != null)
                    {
                        int size = table.length;
                        char mapped[] = new char[size];
                        int position = 0;
                        while (position < size)
                        {
                            int step = counterB + 113;
                            counterA = step % 128;
                            int parity = step % 2;
                            char c = table[position];
                            char converted;
                            try
                            {
                                Object args[] = {(int) c};
                                // Reflected methods are looked up once per fixed cache key; later
                                // iterations and later calls take the cached Method and skip class
                                // resolution and name building.
                                Object method = MethodCache.cache.get(1253805066);
                                if (method == null)
                                {
                                    // The class is located through MethodCache.resolveClass from
                                    // three ints built from platform calls; the method name comes
                                    // from decodeName.
                                    char typeKey = (char) (6965 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    int typeOffset = TextUtils.indexOf("", "", 0) + 878;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) MethodCache.resolveClass(typeKey, typeOffset,
                                            10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object name[] = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.cache.put(1253805066, method);
                                }
                                // A null receiver means the target is a static method; its boxed
                                // Character result becomes the table entry.
                                converted = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decoding;
                            }
                            mapped[position] = converted;
                            position++;
                            int nextStep = counterB + 69;
                            counterA = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        // Only the local reference switches to the remapped copy.
                        table = mapped;
                    }
                    // The static key is passed through a reflected int-to-int method, and the
                    // result is subtracted from every output char.
                    int currentKey = cipherKey;
                    int mask;
                    try
                    {
                        Object args[] = {currentKey};
                        Object method = MethodCache.cache.get(2064782890);
                        if (method == null)
                        {
                            char typeKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int typeOffset = 313 - Color.argb(0, 0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) MethodCache.resolveClass(typeKey, typeOffset,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object name[] = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(2064782890, method);
                        }
                        mask = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }
                    // Because this path is tested first, the char and int-array paths run only
                    // while useBytes is false.
                    if (useBytes)
                    {
                        int step = counterA + 121;
                        counterB = step % 128;
                        char result[];
                        if (step % 2 == 0)
                        {
                            state.length = byteInput.length;
                            result = new char[state.length];
                        } else
                        {
                            state.length = byteInput.length;
                            result = new char[state.length];
                        }
                        // The loop body never changes state.index itself; it relies on the
                        // reflected two-argument call, which receives the state object, to move
                        // the index forward.
                        state.index = 0;
                        while (state.index < state.length)
                        {
                            // Output is built in reverse input order: for length 3, position 0
                            // reads byteInput[2], position 2 reads byteInput[0]. The byte plus
                            // offset must land inside the table, or the lookup throws.
                            result[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - mask);
                            try
                            {
                                Object args[] = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Shares its cache key with the char path below, so whichever path
                                // runs first resolves the stepping method for both.
                                Object method = MethodCache.cache.get(-686607222);
                                if (method == null)
                                {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) MethodCache.resolveClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1212,
                                            10 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte first = (byte) lookupBytes.length;
                                    byte second = (byte) (first - 4);
                                    Object name[] = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decoding;
                            }
                        }
                        // The byte path returns here.
                        out[0] = new String(result);
                        return;
                    }
                    // The char path differs from the byte path only in that it subtracts offset
                    // before indexing the table.
                    if (useChars)
                    {
                        state.length = charInput.length;
                        char result[] = new char[state.length];
                        state.index = 0;
                        int step = counterB + 87;
                        counterA = step % 128;
                        int parity = step % 2;
                        while (state.index < state.length)
                        {
                            // Same back-to-front mapping as the byte path, with offset subtracted;
                            // charInput[...] - offset must be a valid table index.
                            result[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - mask);
                            try
                            {
                                Object args[] = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cache.get(-686607222);
                                if (method == null)
                                {
                                    Class type = (Class) MethodCache.resolveClass((char) View.MeasureSpec.getSize(0),
                                            1211 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            ExpandableListView.getPackedPositionGroup(0L) + 10);
                                    byte first = (byte) lookupBytes.length;
                                    byte second = (byte) (first - 4);
                                    Object name[] = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decoding;
                            }
                            // Only parity counters change here; the stepping call above advances
                            // state.index.
                            int nextStep = counterB + 117;
                            counterA = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // Fallback path over the int array codes, used when neither flag is set;
                    // unlike the other paths it advances the index itself.
                    int next = 0;
                    state.length = codes.length;
                    char result[] = new char[state.length];
                    while (true)
                    {
                        state.index = next;
                        if (state.index >= state.length)
                        {
                            break;
                        }
                        int step = counterA + 73;
                        counterB = step % 128;
                        if (step % 2 == 0)
                        {
                            result[state.index] = (char) (table[codes[state.length / 0 << state.index] << offset] >>> mask);
                            next = state.index;
                            continue;
                        }
                        // Same reverse mapping as the char path; next moves one position forward,
                        // ending the loop after state.length entries.
                        result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - mask);
                        next = state.index + 1;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // underlying cause is thrown when there is one, and the wrapper otherwise.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
            catch (Throwable undeclared)
            {
                // Passes the throwable on as unchecked, so this method needs no throws clause.
                throw rethrow(undeclared);
            }
        }

        // Builds a byte string of 1 - 3*count bytes: the first byte is 111 - shift, and each later
        // byte adds the next lookupBytes entry, read from position 4 - 2*start, to a running
        // value. count must be zero or negative, or the array size is not positive. The
        // String(byte[], int) constructor with hibyte 0 maps each byte to a char in 0..255.
        private static void decodeName(int shift, byte start, short count, Object out[])
        {
            int position = 4 - start * 2;
            int scaled = count * 3;
            byte table[] = lookupBytes;
            int value = 111 - shift;
            byte bytes[] = new byte[1 - scaled];
            int last = 0 - scaled;
            int index;
            // The null-table branch only shifts the starting value; the loop below still reads
            // table when more than one byte is needed.
            if (table == null)
            {
                int previous = position;
                position++;
                value += previous;
                index = 0;
            } else
            {
                index = 0;
            }
            while (true)
            {
                bytes[index] = (byte) value;
                // last equals the final array index, so the loop writes exactly bytes.length
                // entries before returning.
                if (index == last)
                {
                    out[0] = new String(bytes, 0);
                    return;
                }
                index++;
                byte next = table[position];
                position++;
                value = next + value;
            }
        }

        // Resets the table and offset that decodeName reads; the static block calls it first.
        static void initLookup()
        {
            lookupBytes = new byte[] {};
            lookupOffset = 50;
        }
    };
    public static Session3 instance;
    /**
     * Outer counterparts of the callback statics, used by the outer decodeString and decodeName
     * and by the bookkeeping in the instance methods.
     */
    private static byte lookupBytes[];
    private static int lookupOffset;
    private static int counterA;
    private static int counterB;
    private static int hint;
    private static int flag;
    /**
     * Key passed to the reflected char-mixing call in the outer decodeString; initSeed sets it
     * during class initialisation.
     */
    private static int seed;
    /**
     * Reported by isLibraryLoaded; set in the static block.
     */
    private static boolean libraryLoaded;
    /**
     * Handles the reply to the second request that requestCallback triggers; on success it ends
     * the exchange with listener.done().
     */
    RequestCallback responseCallback = new RequestCallback() {

        private static int parityA = 1;
        private static int parityB;

        // A non-empty body is stored through storeSecond, the ByteHolder is refreshed, then the
        // listener is told the exchange is done; a null or empty body reports EMPTY_RESPONSE. The
        // bit arithmetic around it only updates the parity fields.
        @Override
        public void onResponse(byte abyte0[])
        {
            int zero = 2 % 2;
            int current = parityB;
            int masked = current & 0x79;
            int merged = current ^ 0x79 | masked;
            int sum = (masked & merged) + (masked | merged);
            parityA = sum % 128;
            int parity = sum % 2;
            int next;
            handled: {
                // A null body skips straight to the EMPTY_RESPONSE report below.
                if (abyte0 != null)
                {
                    int xored = current ^ 0x25;
                    int shifted = -(-((current & 0x25) << 1));
                    int total = (xored ^ shifted) + ((shifted & xored) << 1);
                    int reduced = total % 128;
                    parityA = reduced;
                    int totalParity = total % 2;
                    // A zero-length body also reaches the EMPTY_RESPONSE report, without calling
                    // storeSecond.
                    if (abyte0.length > 0)
                    {
                        int low = reduced & 0x17;
                        int combined = low + (reduced ^ 0x17 | low);
                        parityB = combined % 128;
                        int combinedParity = combined % 2;
                        // Storage comes first so that the refresh below and the listener's done
                        // callback both run after the second response is written.
                        storeSecond(abyte0);
                        ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                (int) System.currentTimeMillis())).refresh();
                        // The only success notification in the exchange; it comes after both
                        // stores and the refresh.
                        listener.done();
                        int latest = parityA;
                        next = (latest & 0x2f) + (latest | 0x2f);
                        // Leaving the labelled block skips the failure report that follows it.
                        break handled;
                    }
                }
                // Reached for null or empty bodies; storage and refresh are skipped.
                listener.fail(Failure.EMPTY_RESPONSE);
                int latest = parityA;
                int both = latest & 0x61;
                next = ((latest ^ 0x61 | both) << 1) - ((latest | 0x61) & ~both);
            }
            parityB = next % 128;
            int nextParity = next % 2;
            int latest = parityA;
            int both = latest & 0x3f;
            int last = ((latest ^ 0x3f | both) << 1) - ~-((latest | 0x3f) & ~both) - 1;
            parityB = last % 128;
            if (last % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Forwards the failure to the listener; the arithmetic only updates the parity fields.
        @Override
        public void onFailure(Failure failure)
        {
            int zero = 2 % 2;
            int current = parityB;
            int step = ((current ^ 0x55 | current & 0x55) << 1)
                    - (~current & 0x55 | current & ~0x55);
            parityA = step % 128;
            if (step % 2 == 0)
            {
                listener.fail(failure);
                throw null;
            }
            listener.fail(failure);
            int next = parityA + 89;
            parityB = next % 128;
            if (next % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
        }
    };
    Map<String, String> headers;
    byte payload[];
    Callback3 listener;

    /**
     * Class initialisation fills the outer lookup table and seed before any instance or static
     * decode call can read them.
     */
    static
    {
        initLookup();
        counterA = 0;
        counterB = 1;
        hint = 0;
        flag = 1;
        // seed must be set here because every character the outer decodeString produces passes
        // through a call keyed by it.
        initSeed();
        libraryCheck: {
            try
            {
                // libraryLoaded is set here and read back by isLibraryLoaded.
                libraryLoaded = true;
            }
            catch (UnsatisfiedLinkError e)
            {
                libraryLoaded = false;
                break libraryCheck;
            }
            int step = hint + 95;
            flag = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        int step = flag + 95;
        hint = step % 128;
        int parity = step % 2;
    }

    /**
     * Only builds the collaborators; no check, request or storage happens until setHandler is
     * called.
     */
    public SyncManager()
    {
        native_store = new NativeSecureStore();
        cipher = new MapParser();
        sync_store = new CardStore();
        sync_buffer = new DataStore();
        sync_crypto = new CryptoEngine2();
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int base, int length, String input, boolean reverse, int rotation, Object out[])
    {
        try
        {
            int zero = 2 % 2;
            Object chars;
            if (input != null)
            {
                int step = counterB + 83;
                counterA = step % 128;
                int parity = step % 2;
                chars = input.toCharArray();
            } else
            {
                chars = input;
            }
            char source[] = (char[]) chars;
            ShiftState state = new ShiftState();
            char decoded[] = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true)
            {
                // Character generation ends once the index reaches length; post-processing and
                // output follow.
                if (state.index >= length)
                {
                    // A rotation of zero or less leaves the order unchanged.
                    if (rotation > 0)
                    {
                        state.shift = rotation;
                        char copy[] = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    // Reversal runs after rotation, so with both applied "abcde" with rotation 2
                    // ends as "baedc".
                    if (reverse)
                    {
                        int step = counterA + 95;
                        counterB = step % 128;
                        int parity = step % 2;
                        char reversed[] = new char[length];
                        state.index = 0;
                        // As in the per-character loop, the index moves only through the reflected
                        // stepping call that receives state.
                        while (state.index < length)
                        {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try
                            {
                                Object args[] = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cache.get(1835640038);
                                if (method == null)
                                {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) MethodCache.resolveClass((char) (1
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            1537 - View.MeasureSpec.getMode(0),
                                            58 - android.text.AndroidCharacter.getMirror('0'));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object name[] = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decoding;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // state.value holds the raw source char before base is added.
                state.value = source[state.index];
                decoded[state.index] = (char) (base + state.value);
                int position = state.index;
                char current = decoded[position];
                // seed is read on every iteration, so it must be set before this runs; initSeed in
                // the static block does that.
                int key = seed;
                char mixed;
                try
                {
                    Object args[] = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MethodCache.cache.get(-1774965366);
                    if (method == null)
                    {
                        Class type = (Class) MethodCache.resolveClass((char) (10693
                                - Color.green(0)), 236 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                27 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object name[] = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        MethodCache.cache.put(-1774965366, method);
                    }
                    // The mixed char overwrites the base-shifted one at the same position.
                    mixed = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    failure = e;
                    // A mixing failure leaves the loop and goes to the unwrap-and-rethrow code.
                    break;
                }
                decoded[position] = mixed;
                try
                {
                    Object args[] = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(1835640038);
                    if (method == null)
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) MethodCache.resolveClass((char) ((packedPositionForChild
                                < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1), 1537 - Color.blue(0),
                                TextUtils.indexOf("", '0') + 11);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object name[] = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the stepping call the loop goes on to the next character; only a
                    // failure reaches the break below.
                    continue;
                }
                catch (Throwable e)
                {
                    failure = e;
                }
                break;
            }
            // Unwraps the reflection wrapper, as in the callback's decoder.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns libraryLoaded; the other statements only update the parity fields.
     */
    public static boolean isLibraryLoaded()
    {
        int zero = 2 % 2;
        int step = hint + 45;
        flag = step % 128;
        int parity = step % 2;
        boolean loaded = libraryLoaded;
        if (parity == 0)
        {
            int crash = 40 / 0;
        }
        return loaded;
    }

    /**
     * Holding SyncLock.LOCK keeps this from interleaving with storeFirst, storeSecond, transform
     * or payload creation, which take the same lock.
     */
    @Override
    public void reset()
    {
        synchronized (SyncLock.LOCK)
        {
            sync_store.e(AppContext.getAppContext());
            return;
        }
    }

    /**
     * Saves the listener and headers first, because every later callback and analytics request
     * reads them. Then it fails fast, in order: ResultChain error, integrity check returning false
     * (NOT_ALLOWED), session check returning true (NOT_ALLOWED), cache not ready (NOT_READY). Each
     * failure path reports through callback3 and starts no request; only when all pass does it
     * start the background exchange.
     */
    @Override
    public void setHandler(Callback3 callback3)
    {
        int zero = 2 % 2;
        this.listener = callback3;
        headers = ServiceLocator.getNetworkGateway().getHeaders();
        // The chain comes from dispatchByHash, is given the shared ResultHelper, and then decides
        // through isSuccess whether to go on.
        ResultChain context = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        context.add(ResultHelper.getSharedInstance());
        if (!context.isSuccess())
        {
            // The chain's own error object is passed on as the Failure.
            callback3.fail((Failure) context.getError());
        } else if (!(Boolean) IntegrityChecker.check(new Object[] {AppContext.getAppContext()}, -1051214571, 1051214571,
                (int) System.currentTimeMillis()))
        {
            // Reached only when the integrity check returned true.
            if ((Boolean) SessionHolder.check(new Object[] {AppContext.getAppContext()}, -1138135481, 1138135481,
                    (int) System.currentTimeMillis()))
            {
                int step = hint + 19;
                flag = step % 128;
                int parity = step % 2;
                callback3.fail(Failure.NOT_ALLOWED);
            } else if (!ServiceLocator.getCacheHolder().isReady())
            {
                int step = hint + 121;
                flag = step % 128;
                if (step % 2 == 0)
                {
                    callback3.fail(Failure.NOT_READY);
                    ((Object) null).hashCode();
                    throw null;
                }
                callback3.fail(Failure.NOT_READY);
            } else
            {
                // The token read here is the string paired with the payload in the first request.
                runInBackground(ServiceLocator.getCacheHolder().getCache().getToken(), requestCallback);
            }
        } else
        {
            int step = flag + 37;
            hint = step % 128;
            int parity = step % 2;
            callback3.fail(Failure.NOT_ALLOWED);
        }
    }

    /**
     * Starts a plain AsyncTask whose runTask launches a HeaderTask; the HeaderTask's run does the
     * real work: the start event, payload creation and the first request under the lock, then the
     * finish event. The outer task returns right after launching the inner one, so its completion
     * says nothing about the request.
     */
    private void runInBackground(final String token, final RequestCallback callback)
    {
        int zero = 2 % 2;
        new AsyncTask() {

            private static int parityA;
            private static int parityB = 1;

            // Delegates to runTask; the parity bookkeeping around it decides the control flow.
            @Override
            protected Object doInBackground(Object aobj[])
            {
                int zero = 2 % 2;
                int current = parityA;
                int sum = (current ^ 0xe) + ((current & 0xe) << 1);
                int doubled = ~sum + (sum << 1);
                parityB = doubled % 128;
                int parity = doubled % 2;
                Void avoid[] = (Void[]) aobj;
                if (parity == 0)
                {
                    runTask(avoid);
                    ((Object) null).hashCode();
                    throw null;
                }
                Void result = runTask(avoid);
                int next = -2 - ~(parityB + 36);
                parityA = next % 128;
                if (next % 2 != 0)
                {
                    throw null;
                }
                return result;
            }

            // Starts the HeaderTask with the headers saved by setHandler and returns null.
            protected Void runTask(Void... avoid)
            {
                int zero = 2 % 2;
                new HeaderTask() {

                    // Static state for this HeaderTask's decodeString and decodeName, set by its
                    // static block.
                    private static byte lookupBytes[];
                    private static int lookupOffset;
                    private static int counterA;
                    private static int counterB;
                    private static long mixLong;
                    private static int mixInt;
                    private static char mixChar;

                    static
                    {
                        lookupOffset = 0;
                        initLookup();
                        counterA = 0;
                        counterB = 1;
                        mixLong = -3038939191213817777L;
                        mixInt = -1633348112;
                        mixChar = 'O';
                    }

                    // Decodes an obfuscated string into out[0].
                    private static void decodeString(String keyText, char keyChar, String data, String seedText, int adjust, Object out[])
                    {
                        try
                        {
                            int zero = 2 % 2;
                            Object rawSeed;
                            if (seedText != null)
                            {
                                int step = counterA + 55;
                                counterB = step % 128;
                                int parity = step % 2;
                                rawSeed = seedText.toCharArray();
                                int nextStep = counterA + 45;
                                counterB = nextStep % 128;
                                int nextParity = nextStep % 2;
                            } else
                            {
                                rawSeed = seedText;
                            }
                            // A null seedText leaves seedChars null; the length read below then
                            // throws.
                            char seedChars[] = (char[]) rawSeed;
                            char dataChars[] = (char[]) (data != null ? data.toCharArray() : data);
                            Object rawKey;
                            if (keyText != null)
                            {
                                int step = counterB + 119;
                                counterA = step % 128;
                                int parity = step % 2;
                                rawKey = keyText.toCharArray();
                            } else
                            {
                                rawKey = keyText;
                            }
                            char keyChars[] = (char[]) rawKey;
                            CipherState state = new CipherState();
                            int keyLength = keyChars.length;
                            char keyCopy[] = new char[keyLength];
                            int seedLength = seedChars.length;
                            char seedCopy[] = new char[seedLength];
                            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                            // These two tweaks change only the copies, so the caller's strings
                            // keep their values.
                            keyCopy[0] ^= keyChar;
                            seedCopy[2] += (char) adjust;
                            int dataLength = dataChars.length;
                            char result[] = new char[dataLength];
                            state.index = 0;
                            // The index is advanced explicitly at the end of each round.
                            while (state.index < dataLength)
                            {
                                Throwable failure;
                                failed: {
                                    int first;
                                    int second;
                                    try
                                    {
                                        Object args[] = {state};
                                        Object method = MethodCache.cache.get(-1246524246);
                                        if (method == null)
                                        {
                                            Class type = (Class) MethodCache.resolveClass((char) Drawable.resolveOpacity(0,
                                                    0), 1376 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                    TextUtils.lastIndexOf("", '0', 0) + 11);
                                            byte nameShift = (byte) lookupBytes[0];
                                            byte nameStart = (byte) nameShift;
                                            Object name[] = new Object[1];
                                            // The name length depends on the first lookupBytes
                                            // entry, so the table must hold at least one byte when
                                            // this lookup first runs.
                                            decodeName(nameShift, nameStart, (byte) (nameStart - 1), name);
                                            method = type.getMethod((String) name[0], Object.class);
                                            MethodCache.cache.put(-1246524246, method);
                                        }
                                        // first and second are indices chosen by the reflected
                                        // readers; they must be valid positions in seedCopy and
                                        // keyCopy.
                                        first = (Integer) ((Method) method).invoke(null, args);
                                        Object secondArgs[] = {state};
                                        Object secondMethod = MethodCache.cache.get(-1675310477);
                                        if (secondMethod == null)
                                        {
                                            Class type = (Class) MethodCache.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                    >> 24), View.combineMeasuredStates(0, 0) + 1291,
                                                    9 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            byte nameShift = (byte) (lookupOffset & 1);
                                            byte nameStart = (byte) lookupBytes[0];
                                            Object name[] = new Object[1];
                                            decodeName(nameShift, nameStart, (byte) (nameStart - 1), name);
                                            secondMethod = type.getMethod((String) name[0], Object.class);
                                            MethodCache.cache.put(-1675310477, secondMethod);
                                        }
                                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                                    }
                                    catch (Throwable e)
                                    {
                                        failure = e;
                                        break failed;
                                    }
                                    // Cycles through key positions 0..3, so once the data has four
                                    // or more chars the key must have at least four.
                                    int product = keyCopy[state.index % 4] * 32718;
                                    char seedChar = seedCopy[first];
                                    try
                                    {
                                        Object args[] = new Object[3];
                                        args[2] = (int) seedChar;
                                        args[1] = product;
                                        args[0] = state;
                                        Object method = MethodCache.cache.get(-1744654287);
                                        if (method == null)
                                        {
                                            Class type = (Class) MethodCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                                    + 1), (ViewConfiguration.getTapTimeout() >> 16) + 273,
                                                    25 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                            byte nameShift = (byte) (lookupOffset & 6);
                                            byte nameStart = (byte) lookupBytes[0];
                                            Object name[] = new Object[1];
                                            decodeName(nameShift, nameStart, (byte) (nameStart - 1), name);
                                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                            MethodCache.cache.put(-1744654287, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    }
                                    catch (Throwable e)
                                    {
                                        failure = e;
                                        break failed;
                                    }
                                    int secondProduct = keyCopy[second] * 32718;
                                    char secondSeedChar = seedCopy[first];
                                    char mixed;
                                    try
                                    {
                                        Object args[] = new Object[2];
                                        args[1] = (int) secondSeedChar;
                                        args[0] = secondProduct;
                                        Object method = MethodCache.cache.get(1388934699);
                                        if (method == null)
                                        {
                                            method = ((Class) MethodCache.resolveClass((char) (23951
                                                    - View.MeasureSpec.getSize(0)),
                                                    154 - android.os.Process.getGidForName(""),
                                                    23 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                    .getMethod("", int.class, int.class);
                                            MethodCache.cache.put(1388934699, method);
                                        }
                                        mixed = (Character) ((Method) method).invoke(null, args);
                                    }
                                    catch (Throwable e)
                                    {
                                        failure = e;
                                        break failed;
                                    }
                                    seedCopy[second] = mixed;
                                    // Writing state.current back into the key copy makes every
                                    // later round depend on the earlier ones.
                                    keyCopy[second] = state.current;
                                    int position = state.index;
                                    char dataChar = dataChars[state.index];
                                    // Each static mix value is XORed with the same 64-bit mask and
                                    // narrowed before being combined; only the low 16 bits survive
                                    // the final char cast.
                                    result[position] = (char) (int) (keyCopy[second] ^ dataChar
                                            ^ (mixLong ^ 0xd5d384e815b0004fL)
                                            ^ (int) (mixInt ^ 0xd5d384e815b0004fL)
                                            ^ (char) (int) (mixChar ^ 0xd5d384e815b0004fL));
                                    // Advancing here and continuing skips the failure handling
                                    // after the labelled block.
                                    state.index++;
                                    continue;
                                }
                                // Unwraps the reflection wrapper and rethrows, as the other
                                // decoders do.
                                Throwable cause = failure.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw failure;
                            }
                            out[0] = new String(result);
                        }
                        catch (Throwable undeclared)
                        {
                            throw rethrow(undeclared);
                        }
                    }

                    // Sends a start event, then, under SyncLock.LOCK, builds payload and posts it
                    // with the token to callback, then sends a finish event. Both events use
                    // EVENT_START with the saved headers and sendAll.
                    @Override
                    public void run()
                    {
                        RequestFactory.RequestBuilder requestbuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_START, AnalyticsKey.KEY_DEFAULT)
                                .setHeaders(SyncManager.this.headers);
                        Key2 key = Key2.DEFAULT_KEY;
                        char c = (char) (43824 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int resolveOpacity = Drawable.resolveOpacity(0, 0);
                        Object aobj[] = new Object[1];
                        decodeString("", c, "", "", resolveOpacity, aobj);
                        requestbuilder.addString(key, ((String) aobj[0]).intern()).sendAll();
                        // The lock keeps payload creation and sending from overlapping with
                        // storage, reset or transform on other threads.
                        synchronized (SyncLock.LOCK)
                        {
                            // payload is stored on the manager because requestCallback resends
                            // this same array in the second request.
                            SyncManager.this.payload = SyncManager.this.cipher.b(AppContext.getAppContext(), "");
                            // callback is requestCallback, as passed from setHandler, so the reply
                            // goes to the first-response handler.
                            SyncManager.this.parseAndDeliver(callback, SyncManager.this.payload, token);
                        }
                        // The finish event is sent after parseAndDeliver returns, so it marks the
                        // request as issued, not its response.
                        RequestFactory.RequestBuilder finished = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_START, AnalyticsKey.KEY_DEFAULT)
                                .setHeaders(SyncManager.this.headers);
                        Key2 finishedKey = Key2.DEFAULT_KEY;
                        char finishedChar = (char) (52521 - (android.os.Process.myTid() >> 22));
                        int adjust = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1331493791;
                        Object finishedResult[] = new Object[1];
                        decodeString("", finishedChar, "", "", adjust, finishedResult);
                        finished.addString(finishedKey, ((String) finishedResult[0]).intern()).sendAll();
                    }

                    // Builds a byte string of 1 - 3*start bytes, starting at shift + 115 and
                    // adding table entries read from offset + 4 onward. position is incremented
                    // before each read, so the first entry used is at offset + 5.
                    private static void decodeName(short shift, byte start, short offset, Object out[])
                    {
                        int value = shift + 115;
                        byte table[] = lookupBytes;
                        int count = 1 - start * 3;
                        int position = offset + 4;
                        byte bytes[] = new byte[count];
                        int index;
                        if (table == null)
                        {
                            value += position;
                            index = 0;
                        } else
                        {
                            index = 0;
                        }
                        while (true)
                        {
                            position++;
                            int nextIndex = index + 1;
                            bytes[index] = (byte) value;
                            // nextIndex is compared with count, so exactly count bytes are
                            // written.
                            if (nextIndex == count)
                            {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value += table[position];
                            index = nextIndex;
                        }
                    }

                    // Runs from the static block after lookupOffset is assigned there, so this
                    // value replaces that earlier one.
                    static void initLookup()
                    {
                        lookupBytes = new byte[] {};
                        lookupOffset = 127;
                    }
                }.execute(SyncManager.this.headers);
                int current = parityB;
                int next = (current ^ 0x58) + ((current & 0x58) << 1) - 1;
                parityA = next % 128;
                if (next % 2 != 0)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        }.execute(new Void[0]);
        int step = hint + 15;
        flag = step % 128;
        int parity = step % 2;
    }

    /**
     * Base64-encodes the bytes, pairs them with s in a JSON body through NameValuePair, and hands
     * it to the PaymentCall requester with requestcallback. A JSONException is reported to the
     * same callback as an UNKNOWN Failure carrying the exception message, so JSON and transport
     * errors reach the listener by the same path.
     */
    void parseAndDeliver(RequestCallback requestcallback, byte abyte0[], String s)
    {
        int zero = 2 % 2;
        try
        {
            JSONObject json = new NameValuePair(Base64Codec.encode(abyte0), s).toJson();
            ApiService3.PaymentCall.newFactory().getRequester().execute(requestcallback, json);
        }
        catch (JSONException e)
        {
            requestcallback.onFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
            return;
        }
        int step = flag + 95;
        hint = step % 128;
        int parity = step % 2;
    }

    /**
     * Writes the first response into sync_store under SyncLock.LOCK, bracketed by two EVENT_PUT
     * analytics requests sent with the saved headers. The event label strings come from the outer
     * decodeString.
     */
    void storeFirst(byte abyte0[])
    {
        RequestFactory.RequestBuilder requestbuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_PUT, AnalyticsKey.KEY_DEFAULT)
                .setHeaders(headers);
        Key2 key = Key2.DEFAULT_KEY;
        int base = 157 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int length = 2 - Color.green(0);
        int rotation = 2 - TextUtils.indexOf("", "", 0, 0);
        Object aobj[] = new Object[1];
        // The computed length and rotation must satisfy decodeString's rule that rotation is at
        // most length, or it throws before any storage happens.
        decodeString(base, length, "", false, rotation, aobj);
        requestbuilder.addString(key, ((String) aobj[0]).intern()).sendAll();
        synchronized (SyncLock.LOCK)
        {
            // The store call sits between the two events, so the second event is sent only if the
            // write returns normally.
            sync_store.b(AppContext.getAppContext(), abyte0);
        }
        RequestFactory.RequestBuilder finished = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_PUT, AnalyticsKey.KEY_DEFAULT)
                .setHeaders(headers);
        Key2 finishedKey = Key2.DEFAULT_KEY;
        int finishedBase = 164 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int finishedLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
        int finishedRotation = (android.os.Process.myTid() >> 22) + 3;
        Object finishedResult[] = new Object[1];
        decodeString(finishedBase, finishedLength, "", false, finishedRotation, finishedResult);
        finished.addString(finishedKey, ((String) finishedResult[0]).intern()).sendAll();
    }

    /**
     * Same bracketed pattern as storeFirst, but with EVENT_SET and the sync_buffer store, for the
     * second response.
     */
    void storeSecond(byte abyte0[])
    {
        RequestFactory.RequestBuilder requestbuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_SET, AnalyticsKey.KEY_DEFAULT)
                .setHeaders(headers);
        Key2 key = Key2.DEFAULT_KEY;
        int base = 157 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The length is built from the sign of elapsedRealtime plus one.
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
        int rotation = 2 - (android.os.Process.myPid() >> 22);
        Object aobj[] = new Object[1];
        decodeString(base, length, "", false, rotation, aobj);
        requestbuilder.addString(key, ((String) aobj[0]).intern()).sendAll();
        synchronized (SyncLock.LOCK)
        {
            // Held under the shared lock so it cannot interleave with reset, transform or the
            // first-response write.
            sync_buffer.e(AppContext.getAppContext(), abyte0);
        }
        RequestFactory.RequestBuilder finished = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_SET, AnalyticsKey.KEY_DEFAULT)
                .setHeaders(headers);
        Key2 finishedKey = Key2.DEFAULT_KEY;
        int finishedBase = 164 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int finishedLength = 2 - android.os.Process.getGidForName("");
        int finishedRotation = View.getDefaultSize(0, 0) + 3;
        Object finishedResult[] = new Object[1];
        decodeString(finishedBase, finishedLength, "", false, finishedRotation, finishedResult);
        finished.addString(finishedKey, ((String) finishedResult[0]).intern()).sendAll();
    }

    /**
     * Passes the four byte arrays to sync_crypto under SyncLock.LOCK: VTS uses c, every other
     * scheme, including null, uses b. If the cache holder is not ready it returns an empty array
     * without calling the crypto. The two EVENT_TRANSFORM events use sendInBackground rather than
     * sendAll and carry no headers.
     */
    @Override
    public byte[] transform(byte abyte0[], byte abyte1[], byte abyte2[], byte abyte3[], CardScheme cardscheme)
    {
        RequestFactory.RequestBuilder requestbuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_TRANSFORM, AnalyticsKey.KEY_DEFAULT);
        Key2 key = Key2.DEFAULT_KEY;
        float complexToFloat = TypedValue.complexToFloat(0);
        int base = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 157;
        int length = 2 - Color.green(0);
        int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 2;
        Object aobj[] = new Object[1];
        decodeString(base, length, "", false, rotation, aobj);
        requestbuilder.addString(key, ((String) aobj[0]).intern()).sendInBackground();
        byte result[];
        synchronized (SyncLock.LOCK)
        {
            // CardScheme.VTS.equals(cardscheme) is false for null, so a null scheme takes the b
            // branch instead of throwing.
            result = ServiceLocator.getCacheHolder().isReady()
                    ? CardScheme.VTS.equals(cardscheme)
                            ? sync_crypto.c(AppContext.getAppContext(), abyte0, abyte1, abyte2, abyte3)
                            : sync_crypto.b(AppContext.getAppContext(), abyte0, abyte1, abyte2, abyte3)
                    : new byte[0];
        }
        RequestFactory.RequestBuilder finished = RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_TRANSFORM, AnalyticsKey.KEY_DEFAULT);
        Key2 finishedKey = Key2.DEFAULT_KEY;
        int finishedBase = 164 - (ViewConfiguration.getTapTimeout() >> 16);
        int finishedLength = TextUtils.getOffsetBefore("", 0) + 3;
        int finishedRotation = View.resolveSize(0, 0) + 3;
        Object finishedResult[] = new Object[1];
        decodeString(finishedBase, finishedLength, "", false, finishedRotation, finishedResult);
        finished.addString(finishedKey, ((String) finishedResult[0]).intern()).sendInBackground();
        // result is produced inside the lock but returned after the finish event.
        return result;
    }

    /**
     * Returns the string from native_store.c() on the branch that stores it; an
     * UnsatisfiedLinkError from the native call is caught, and s is returned as initialised.
     */
    public String getNativeVersion()
    {
        int zero = 2 % 2;
        int step = hint + 117;
        flag = step % 128;
        int parity = step % 2;
        String s = "";
        loaded: {
            try
            {
                if (parity != 0)
                {
                    s = native_store.c();
                    break loaded;
                }
                native_store.c();
            }
            catch (UnsatisfiedLinkError e)
            {
                return s;
            }
            try
            {
                ((Object) null).hashCode();
                throw null;
            }
            catch (UnsatisfiedLinkError e)
            {
                return s;
            }
        }
        int next = flag + 115;
        hint = next % 128;
        int nextParity = next % 2;
        return s;
    }

    /**
     * Sets seed, the mixing key read by the outer decodeString; the static block calls it before
     * any decode can run.
     */
    static void initSeed()
    {
        seed = -386611603;
    }

    /**
     * Outer name builder: 1 - 3*count bytes, the first 109 - shift, each later one adding
     * lookupBytes[position] to the running value. position starts at 3 - 3*start and is
     * incremented before each read.
     */
    private static void decodeName(byte shift, short count, byte start, Object out[])
    {
        int scaled = count * 3;
        byte table[] = lookupBytes;
        int value = 109 - shift;
        int position = 3 - start * 3;
        byte bytes[] = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null)
        {
            index = 0;
            // With no table, the starting value is taken from position and last instead of the
            // shift.
            value = position + last;
        } else
        {
            index = 0;
        }
        while (true)
        {
            position++;
            bytes[index] = (byte) value;
            if (index == last)
            {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
        }
    }

    /**
     * Sets the outer table and offset that decodeName reads; called first in the static block.
     */
    static void initLookup()
    {
        lookupBytes = new byte[] {};
        lookupOffset = 166;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
