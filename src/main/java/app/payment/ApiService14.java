/*
 * Declares a Retrofit POST endpoint that sends a header map and body to a caller-supplied URL,
 * plus a callback class that drives it. ServiceCallback.onRequest builds the call through the
 * service locator, first asks lookupResponse for a prepared answer, and otherwise enqueues the
 * call. The asynchronous results pass through the static dispatch method, which picks a private
 * helper from two integer arguments to turn a response or error into JSON or a Failure.
 * ServiceCallback and its nested ServiceHelper keep static counters that each helper advances in
 * passing. ServiceHelper also holds static tables and a reflection-based routine that rebuilds
 * strings from encoded input, caching each looked-up Method under an integer key.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService14 {
    /**
     * Request class that sends the POST declared below and reports the outcome to an
     * ErrorCallback; turning responses and errors into results goes through BaseRequest methods
     * reached via dispatch.
     */
    class ServiceCallback extends BaseRequest {
        /**
         * Counters shared by every instance; each update stores a sum taken modulo 128, and the
         * parity of that sum is what the helpers test.
         */
        private static int sequence;
        private static int instanceCount = 1;

        ServiceCallback() {
        }

        /**
         * Turns a transport error into a Failure: args[0] must be the ServiceCallback and args[1]
         * the Throwable, and conversion is delegated to toFailure. Reached when dispatch computes
         * route 1.
         */
        private static Object failureOf(Object[] args) {
            ServiceCallback callback = (ServiceCallback) args[0];
            Throwable error = (Throwable) args[1];
            int unused = 2 % 2;
            int current = ServiceCallback.sequence;
            // The two terms add to current + 0x7c and next comes to sum - 1, so next is current +
            // 123; a counter of 5 gives 128 and instanceCount becomes 0.
            int sum = (current & 0x7c) + (current | 0x7c);
            int next = ~sum + (sum << 1);
            instanceCount = next % 128;
            int parity = next % 2;
            Failure failure = callback.toFailure(error);
            int latest = ServiceCallback.sequence;
            int flipped = latest ^ 1;
            // doubled plus negated reduces to latest + 1 for either parity: latest 4 gives flipped
            // 5, doubled 10, negated -5, result 5.
            int doubled = (latest & 1 | flipped) << 1;
            int negated = -flipped;
            int result = (doubled ^ negated) + ((doubled & negated) << 1);
            instanceCount = result % 128;
            if (result % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * Reads the body of a successful Response as JSON through readResponse; args[0] is the
         * ServiceCallback and args[1] the Response. Reached for every route dispatch does not map
         * to 1, 2 or 3, including route 0.
         */
        private static Object readJsonOf(Object[] args) {
            try {
                ServiceCallback callback = (ServiceCallback) args[0];
                Response response = (Response) args[1];
                int unused = 2 % 2;
                int current = ServiceCallback.sequence;
                int low = current & 0x1b;
                // next equals current + 27 (0x1b): the AND term and the OR term together add to
                // current & 0x1b plus current | 0x1b.
                int next = low - ~(current ^ 0x1b | low) - 1;
                instanceCount = next % 128;
                int parity = next % 2;
                JSONObject json = callback.readResponse(response);
                int latest = ServiceCallback.sequence;
                int merged = latest | 0x69;
                // The expression reduces to latest + 0x69, so a counter of 30 stores 135 % 128 =
                // 7.
                int result = (merged << 1) - ~-(~(latest & 0x69) & merged) - 1;
                instanceCount = result % 128;
                if (result % 2 == 0) {
                    throw null;
                }
                return json;
            } catch (Throwable undeclared) {
                // Lets a checked exception from readResponse leave this method, whose signature
                // declares none, without wrapping.
                throw rethrowUnchecked(undeclared);
            }
        }

        /**
         * Creates the ServiceHelper handed out by instance(); this is route 3 in dispatch.
         */
        private static Object createHelper(Object[] args) {
            int unused = 2 % 2;
            ServiceHelper helper = new ServiceHelper();
            int seed = ServiceCallback.instanceCount;
            int low = seed & 0xd;
            int high = -(-(seed ^ 0xd | low));
            // high equals seed | 0xd, so low plus high is seed + 13; a seed of 1 stores 14 in
            // sequence.
            int next = (low & high) + (high | low);
            sequence = next % 128;
            if (next % 2 != 0) {
                int trap = 85 / 0;
            }
            return helper;
        }

        /**
         * Entry point for one request: configures the base state, then either answers from
         * lookupResponse or sends the POST and waits for Retrofit's callbacks. Every outcome is
         * reported with getBody() as the second argument.
         */
        public void onRequest(String url, String token, CardScheme cardScheme, RequestInfo requestInfo, ErrorCallback errorCallback, JSONObject headers) {
            try {
                super.configureWithType(url, token, cardScheme, requestInfo);
                // The target URL comes from entryKey for the fixed API path and the card scheme;
                // headers supplies both the header map and, through loadCached, the request body.
                Call<ResponseBody> serviceCall = ServiceLocator.getAccountPool().service(ApiService14.class).send(entryKey(ApiPaths.PATH, cardScheme), buildHeaders(headers), loadCached(headers));
                // The lookup key pairs the headers' JSON text with the resolved request URL; a
                // String result is parsed as JSON for success, a Failure is reported as it is.
                Object stubbed = lookupResponse(headers.toString(), serviceCall.request().url().toString());
                if (stubbed != null) {
                    // A prepared answer replaces the network call
                    if (!(stubbed instanceof Failure)) {
                        errorCallback.onSuccess(new JSONObject((String) stubbed), getBody());
                    } else {
                        errorCallback.onFailure((Failure) stubbed, getBody());
                    }
                    // Returning here keeps the call from being enqueued, so the caller gets a
                    // single callback.
                    return;
                }
                // Retrofit runs these callbacks asynchronously after onRequest returns, so
                // exceptions thrown inside them do not reach the outer catch.
                serviceCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response2) {
                        try {
                            // dispatch rethrows RequestException unchecked; this keeps the catch below valid
                            if (false) {
                                throw (RequestException) null;
                            }
                            if (response2.isSuccessful()) {
                                // Selector -120392279 plus key 120392279 gives route 0, which
                                // dispatch sends to readJsonOf.
                                errorCallback.onSuccess((JSONObject) ServiceCallback.dispatch(new Object[]{ServiceCallback.this, response2}, -120392279, 120392279, (int) System.currentTimeMillis()), ServiceCallback.this.getBody());
                            } else {
                                // Selector 2038879633 plus key -2038879631 gives route 2, the
                                // responseFailure branch in dispatch.
                                errorCallback.onFailure((Failure) ServiceCallback.dispatch(new Object[]{ServiceCallback.this, response2}, 2038879633, -2038879631, (int) System.currentTimeMillis()), ServiceCallback.this.getBody());
                            }
                        } catch (RequestException requestException) {
                            // A RequestException raised while converting the response carries its
                            // own Failure.
                            errorCallback.onFailure(requestException.getFailure(), ServiceCallback.this.getBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        // Selector plus key is -330036726 + 330036727 = 1, so the error goes
                        // through failureOf and toFailure.
                        errorCallback.onFailure((Failure) ServiceCallback.dispatch(new Object[]{ServiceCallback.this, error}, -330036726, 330036727, (int) System.currentTimeMillis()), ServiceCallback.this.getBody());
                    }
                });
            } catch (Exception e) {
                // Anything thrown while configuring, building, looking up or enqueueing lands
                // here; a KnownException is converted by toFailure, all others become
                // Failure.UNEXPECTED.
                if (e instanceof KnownException) {
                    errorCallback.onFailure(toFailure(e), getBody());
                } else {
                    errorCallback.onFailure(Failure.UNEXPECTED, getBody());
                }
            }
        }

        public static ServiceHelper instance() {
            // Selector and key sum to 3, so dispatch runs createHelper and returns a new
            // ServiceHelper.
            return (ServiceHelper) dispatch(new Object[0], -1616852666, 1616852669, (int) System.currentTimeMillis());
        }

        /**
         * Routes a call by the value selector + key: 1 to failureOf, 2 to responseFailure, 3 to
         * createHelper, anything else to readJsonOf. salt has no effect on the route, so callers
         * can pass the clock. args is passed through unchanged and must hold what the chosen
         * helper casts.
         */
        public static Object dispatch(Object[] args, int selector, int key, int salt) {
            int notKey = ~key;
            int notSalt = ~salt;
            // The three integers reduce to the number of the helper to run
            int route = selector * 980 + key * -978 + ~(notKey | notSalt) * 979 + (selector | salt) * -979 + (~(selector | notSalt) | ~(notKey | salt)) * 979;
            Object result;
            if (route != 1) {
                if (route != 2) {
                    result = route != 3 ? readJsonOf(args) : createHelper(args);
                } else {
                    // Route 2 turns a non-success Response into a Failure via responseFailure;
                    // args[0] is the callback and args[1] the Response.
                    ServiceCallback callback = (ServiceCallback) args[0];
                    Response response = (Response) args[1];
                    int unused = 2 % 2;
                    int seed = ServiceCallback.instanceCount;
                    int low = seed & 0x71;
                    // low plus seed | 0x71 comes to seed + 113; the later update stores
                    // instanceCount + 57, because ~bumped + 2 * bumped is bumped - 1.
                    int next = low + (seed ^ 0x71 | low);
                    sequence = next % 128;
                    int parity = next % 2;
                    result = callback.responseFailure(response);
                    int bumped = ServiceCallback.instanceCount + 58;
                    int after = ~bumped + (bumped << 1);
                    sequence = after % 128;
                    int parityAfter = after % 2;
                }
            } else {
                result = failureOf(args);
            }
            return result;
        }

        /**
         * An unchecked generic cast lets a checked Throwable be thrown from a method that declares
         * none; the return type lets callers write throw rethrowUnchecked(...).
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds static decoding tables and counters, filled by the static initializer before any
         * decode runs; instances come from createHelper and in turn create ServiceCallback
         * objects.
         */
        public static class ServiceHelper {
            /**
             * State read by decode: useBytes selects decoding from str, sequence selects key,
             * otherwise codes is used; temp is the character table remapped before use, and
             * nameBytes feeds decodeName.
             */
            private static int decodeState = 1;
            private static int currentSequence = 1512733571;
            private static int instanceCount;
            private static boolean sequence = true;
            private static char[] temp = new char[]{};
            private static byte[] nameBytes = null;
            private static boolean useBytes = true;
            private static int nameBase = 0;
            private static int callSequence;
            private static int callCount = 1;

            static {
                initTables();
            }

            ServiceHelper() {
            }

            /**
             * Rebuilds a string into out[0]. Each output char is taken from the remapped table at
             * an index derived from the input read back to front, adjusted by offset, minus a
             * shift obtained from currentSequence. Methods are found by reflection and cached in
             * ReflectionCache.methodCache under fixed integer keys, so later calls reuse the
             * cached Method.
             */
            private static void decode(int offset, String key, String str, int[] codes, Object[] out) {
                try {
                    Object source = str;
                    int unused = 2 % 2;
                    int state = instanceCount;
                    int next = state + 107;
                    decodeState = next % 128;
                    int parity = next % 2;
                    // A non-null str is converted to ISO-8859-1 bytes, one byte per char; with
                    // null, strBytes is null and the key or codes path supplies the input.
                    if (str != null) {
                        state += 73;
                        decodeState = state % 128;
                        if (state % 2 == 0) {
                            source = str.getBytes("ISO-8859-1");
                            int trap = 38 / 0;
                        } else {
                            source = str.getBytes("ISO-8859-1");
                        }
                    }
                    byte[] strBytes = (byte[]) source;
                    char[] keyChars = key != null ? key.toCharArray() : null;
                    CharCursor cursor = new CharCursor();
                    char[] table = temp;
                    Throwable failure;
                    decoding: {
                        // The table is copied into a new array with each char replaced by a
                        // reflective call that takes it as an int and returns a Character; the
                        // start index of 0 or 1 depends on the counter parity.
                        if (table != null) {
                            int count = decodeState;
                            int step = count + 123;
                            instanceCount = step % 128;
                            int length;
                            char[] mapped;
                            int start;
                            if (step % 2 != 0) {
                                length = table.length;
                                mapped = new char[length];
                                start = 1;
                            } else {
                                length = table.length;
                                mapped = new char[length];
                                start = 0;
                            }
                            count += 59;
                            instanceCount = count % 128;
                            int countParity = count % 2;
                            for (; start < length; start++) {
                                char c = table[start];
                                char charValue;
                                try {
                                    Object[] methodArgs = {(int) c};
                                    Object method = ReflectionCache.methodCache.get(1253805066);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (6965
                                                - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                android.text.AndroidCharacter.getMirror('0') + 830, Color.green(0) + 10);
                                        byte size = (byte) nameBytes.length;
                                        Object[] name = new Object[1];
                                        // With a count of 0, decodeName yields a one-character
                                        // method name.
                                        decodeName((byte) 0, size, (byte) (size - 4), name);
                                        method = owner.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1253805066, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, methodArgs);
                                } catch (Throwable e1) {
                                    // A failure in any reflective step leaves the labelled block,
                                    // skipping output, and is rethrown after the block.
                                    failure = e1;
                                    break decoding;
                                }
                                mapped[start] = charValue;
                            }
                            table = mapped;
                        }
                        // The shift subtracted from every output char comes from a reflective
                        // int-to-int call on currentSequence.
                        int seed = currentSequence;
                        int shift;
                        try {
                            Object[] methodArgs = {seed};
                            Object method = ReflectionCache.methodCache.get(2064782890);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), 313 - Color.green(0),
                                        View.getDefaultSize(0, 0) + 29);
                                byte first = (byte) 0;
                                byte nameCount = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeName(first, nameCount, (byte) (nameCount - 3), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(2064782890, method);
                            }
                            shift = (Integer) ((Method) method).invoke(null, methodArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decoding;
                        }
                        // In this path str's bytes are read in reverse and offset is added before
                        // indexing; bytes are signed, so values above 127 arrive negative.
                        if (useBytes) {
                            int step = decodeState + 49;
                            instanceCount = step % 128;
                            int stepParity = step % 2;
                            cursor.length = strBytes.length;
                            char[] decoded = new char[cursor.length];
                            cursor.index = 0;
                            // The looked-up method advances the cursor
                            while (cursor.index < cursor.length) {
                                // For three input bytes, index 0 reads strBytes[2] and index 2
                                // reads strBytes[0], so the result comes out reversed.
                                decoded[cursor.index] = (char) (table[strBytes[cursor.length - 1 - cursor.index] + offset]
                                        - shift);
                                try {
                                    // The cursor is passed as both arguments; nothing else in this
                                    // loop changes cursor.index, so the loop ends through that
                                    // call.
                                    Object[] methodArgs = new Object[2];
                                    methodArgs[1] = cursor;
                                    methodArgs[0] = cursor;
                                    Object method = ReflectionCache.methodCache.get(-686607222);
                                    if (method == null) {
                                        char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class owner = (Class) ReflectionCache.loadClass(classKey,
                                                1213 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                        byte first = (byte) 0;
                                        byte nameCount = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, nameCount, (byte) nameCount, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, methodArgs);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decoding;
                                }
                            }
                            out[0] = new String(decoded);
                            return;
                        }
                        // When useBytes is off, sequence selects the key characters, with offset
                        // subtracted instead of added; keyChars must then be non-null.
                        if (sequence) {
                            cursor.length = keyChars.length;
                            char[] decoded = new char[cursor.length];
                            cursor.index = 0;
                            // The looked-up method advances the cursor
                            while (cursor.index < cursor.length) {
                                decoded[cursor.index] = (char) (table[keyChars[cursor.length - 1 - cursor.index] - offset]
                                        - shift);
                                try {
                                    Object[] methodArgs = new Object[2];
                                    methodArgs[1] = cursor;
                                    methodArgs[0] = cursor;
                                    Object method = ReflectionCache.methodCache.get(-686607222);
                                    if (method == null) {
                                        char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        int classIndex = 1212 - View.combineMeasuredStates(0, 0);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class owner = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                                + 10);
                                        byte first = (byte) 0;
                                        byte nameCount = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, nameCount, (byte) nameCount, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, methodArgs);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decoding;
                                }
                            }
                            out[0] = new String(decoded);
                            return;
                        }
                        // Final path: the int codes are decoded with offset subtracted, and the
                        // cursor is advanced here instead of through reflection.
                        cursor.length = codes.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            decoded[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset]
                                    - shift);
                            cursor.index++;
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            /**
             * Builds a string of count * 4 + 1 chars into out[0]: the first byte is seed + 107 (or
             * index + count * 4 when nameBytes is null), and each next byte adds the table entry
             * at a running index that starts at 4 - start * 4. With count 0 the loop stores one
             * byte and returns before reading the table. The String(byte[], int) constructor with
             * hibyte 0 maps each byte to a char with that low byte.
             */
            private static void decodeName(short count, short seed, int start, Object[] out) {
                int index = 4 - start * 4;
                int value = seed + 107;
                byte[] table = nameBytes;
                int last = count * 4;
                byte[] name = new byte[last + 1];
                int position = -1;
                if (table == null) {
                    value = index + last;
                    index++;
                }
                while (true) {
                    position++;
                    name[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(name, 0);
                        return;
                    }
                    value += table[index];
                    index++;
                }
            }

            /**
             * Runs once from the static initializer, so nameBytes and nameBase are set before
             * decode or decodeName can read them.
             */
            static void initTables() {
                nameBytes = new byte[]{};
                nameBase = 100;
            }

            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public String toString() {
                int unused = 2 % 2;
                int step = callCount + 35;
                callSequence = step % 128;
                int parity = step % 2;
                int offset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] objArr = new Object[1];
                decode(offset, null, "", null, objArr);
                String text = ((String) objArr[0]).intern();
                int after = callCount + 37;
                callSequence = after % 128;
                int afterParity = after % 2;
                return text;
            }

            /**
             * Factory for a fresh ServiceCallback; it also stores callCount + 111 modulo 128 in
             * callSequence.
             */
            public ServiceCallback createServiceCallback() {
                int i = 2 % 2;
                ServiceCallback serviceCallback = new ServiceCallback();
                int step = callCount + 111;
                callSequence = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return serviceCallback;
            }
        }
    }

    @POST
    Call<ResponseBody> send(@Url String str, @HeaderMap Map<String, String> map, @Body RequestBody requestBody2);
}
