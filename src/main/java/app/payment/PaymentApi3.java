/*
 * Sends a payment request through a Retrofit service and passes the outcome to an
 * AbstractReporter, either at once from a cached answer or later from an asynchronous HTTP
 * callback. PaymentRequest.submit builds the call, checks loadCached, and then either reports the
 * cached Failure or JSON, or enqueues the call. The callback turns responses and errors into a
 * Failure or a JSONObject through the static dispatch method, which picks one of four operations
 * from three integer keys. StringTable rebuilds text from numeric tables through reflectively
 * found helper methods, whose Method objects are cached in ReflectionCache. Static counters in
 * PaymentRequest and in the callback are advanced on nearly every step and read only for their
 * parity.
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
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrofit service with one generic POST method, shared by every request type that gets an
 * implementation from the account pool.
 */
public interface PaymentApi3 {

    @POST
    Call<ResponseBody> request(
            @Url final String path,
            @HeaderMap final Map<String, String> headers,
            @Body final RequestBody body);

    /**
     * One payment submission. It uses helpers called on this instance (configure, setBody,
     * buildHeaders, buildBody, loadCached, readResponse, toFailure, toResponseFailure) that are
     * not declared in this class.
     */
    class PaymentRequest extends BaseRequest {


        /**
         * Package-private, so code outside this package gets instances through
         * StringTable.createRequest.
         */
        PaymentRequest() {
        }

        /**
         * Returns before any network result arrives, except on a cache hit. body must not be null,
         * because its toString() keys the cache and it feeds the header and body builders.
         * reporter gets exactly one report per path: the cached value, the callback result, or a
         * DecodeException failure.
         */
        public void submit(final String phone, final String pin, final RequestInfo card, final AbstractReporter reporter, final JSONObject body) {
            int parity = 2 % 2;
            int index = stateIndex;
            int low = index & 0x5d;
            // The bit arithmetic equals stateIndex + 93 (a^b plus twice a&b is a+b). For example,
            // stateIndex 0 gives 93, stored as stateCounter 93 % 128 = 93.
            int sum = ((index | 0x5d) & ~low) + (low << 1);
            stateCounter = sum % 128;
            int odd = sum % 2;
            // Gives phone, pin and card to the base configuration first, before any part of the
            // call below is built.
            super.configure(phone, pin, card);

            try {
                // forService returns an object implementing this interface, so the request method
                // below is the Retrofit POST declared above.
                final PaymentApi3 api = ServiceLocator.getAccountPool()
                        .forService(PaymentApi3.class);


                // Only builds the Call; nothing is sent until enqueue. The path, the headers and
                // the body all come from the same JSON body.
                final Call<ResponseBody> request = api.request(setBody(ApiPaths.PAYMENT_PATH),
                        buildHeaders(body), buildBody(body));
                // The cache is keyed on the JSON text together with the final URL. Retrofit's
                // Call.request() builds that URL without sending anything, so the same payload
                // sent to a different URL is a separate entry.
                final Object cached = loadCached(body.toString(), request.request().url().toString());

                // test cache response
                if (null != cached)
                {
                    int counter = stateCounter;
                    int counterLow = counter & 0x57;
                    int mixed = counter ^ 0x57 | counterLow;
                    // Equals stateCounter + 87, because 2*(c|k) - (c^k) = c + k. For example,
                    // counter 93 gives 180 and so stateIndex 52.
                    int mixedSum = ((counterLow | mixed) << 1) - (mixed ^ counterLow);
                    int nextIndex = mixedSum % 128;
                    stateIndex = nextIndex;
                    int mixedOdd = mixedSum % 2;
                    // A cached value is either a Failure or JSON text. Any other type fails with a
                    // ClassCastException at the String cast below.
                    if (cached instanceof Failure)
                    {
                        int failureLow = nextIndex & 0x3b;
                        // Reduces to nextIndex + 59: the ~-x term is x - 1, and the -1 cancels it.
                        int failureSum = ((nextIndex ^ 0x3b | failureLow) << 1) - ~-((nextIndex | 0x3b) & ~failureLow) - 1;
                        stateCounter = failureSum % 128;
                        int failureOdd = failureSum % 2;
                        // A cached failure goes to the reporter without any network call.
                        reporter.reportFailure((Failure)cached);
                        int reported = stateCounter;
                        // The first term is r^33, and subtracting ~(2*(r&33)) then 1 adds
                        // 2*(r&33), so the total is reported + 33.
                        int reportedSum = (reported & ~0x21 | ~reported & 0x21) - ~((reported & 0x21) << 1) - 1;
                        stateIndex = reportedSum % 128;
                        int reportedOdd = reportedSum % 2;
                    }
                    else
                    {
                        // The event name is empty. If the cached text is not valid JSON, the
                        // JSONObject constructor throws a JSONException, which the outer handler
                        // turns into a RuntimeException for the caller rather than a reported
                        // failure.
                        reporter.reportEvent("", new JSONObject((String)cached));
                        int eventIndex = stateIndex;
                        int eventLow = eventIndex & 0x6d;
                        int eventHigh = (eventIndex ^ 0x6d | eventLow) << 1;
                        int eventNeg = -((eventIndex | 0x6d) & ~eventLow);
                        // eventHigh is 2*(e|109) and eventNeg is -(e^109). The xor-plus-carry form
                        // adds them, which gives eventIndex + 109.
                        int eventSum = (eventHigh ^ eventNeg) + ((eventNeg & eventHigh) << 1);
                        stateCounter = eventSum % 128;
                        int eventOdd = eventSum % 2;
                    }
                    int done = stateCounter;
                    int doneLow = done & 0x2b;
                    int doneMixed = -(-(done ^ 0x2b | doneLow));
                    // (d&43) + (d|43) equals d + 43.
                    int doneSum = (doneLow & doneMixed) + (doneMixed | doneLow);
                    stateIndex = doneSum % 128;
                    if (doneSum % 2 != 0) {
                        int trap = 43 / 0;
                    }
                    // A cache hit ends here, so the enqueue branch and the final counter update
                    // after the try block are skipped.
                    return;
                }
                else
                {
                    // Retrofit sends the call on its own thread and later calls exactly one of
                    // onResponse or onFailure. submit has returned by then, so exceptions from the
                    // callbacks never reach its catch blocks.
                    request.enqueue(new Callback<ResponseBody>() {
                        // These are static, so every callback made by any submit shares one pair
                        // of counters rather than one per request.
                        private static int resultState;
                        private static int resultCounter = 1;

                        @Override
                        public void onResponse(
                                final Call<ResponseBody> call,
                                final Response<ResponseBody> response) {
                            int parity = 2 % 2;
                            int counter = resultCounter;
                            int low = counter & 0x23;
                            int high = (counter | 0x23) & ~low;
                            int shifted = low << 1;
                            // high is c^35 and shifted is 2*(c&35). Then 2*(high|shifted) -
                            // (high^shifted) = high + shifted = counter + 35.
                            int sum = ((high | shifted) << 1) - (high ^ shifted);
                            resultState = sum % 128;
                            int odd = sum % 2;
                            try {

                                // Retrofit counts a response as successful only for HTTP codes 200
                                // to 299. Any other status takes the failure branch, even if it
                                // has a body.
                                if (!response.isSuccessful())
                                {
                                    // The packed array holds this request and the Response. The
                                    // default branch of dispatch is the one that casts its second
                                    // element to Response and returns a Failure, through
                                    // toResponseFailure.
                                    reporter.reportFailure((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, response}, 1425333679, -1425333679, (int) System.currentTimeMillis()));
                                    int state = resultState;
                                    int stateLow = state & 0x71;
                                    // (s&113) + (s|113) equals state + 113.
                                    int next = stateLow + (state ^ 0x71 | stateLow);
                                    resultCounter = next % 128;
                                    int nextOdd = next % 2;
                                }
                                else
                                {
                                    int state = resultState;
                                    int stateLow = state & 0x6f;
                                    int stateHigh = state | 0x6f;
                                    // (s&111) + (s|111) equals state + 111, so nextOdd is the
                                    // parity of resultState + 111.
                                    int next = (stateLow & stateHigh) + (stateHigh | stateLow);
                                    resultCounter = next % 128;
                                    int nextOdd = next % 2;
                                    if (nextOdd != 0) {
                                        // The JSONObject cast fits the dispatch branch that calls
                                        // parseResponse, which reads the response through
                                        // readResponse.
                                        JSONObject json = (JSONObject) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, response}, -296696677, 296696679, (int) System.currentTimeMillis());
                                        reporter.reportEvent("", json);
                                    } else {
                                        JSONObject json = (JSONObject) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, response}, -296696677, 296696679, (int) System.currentTimeMillis());
                                        reporter.reportEvent("", json);
                                        throw null;
                                    }
                                }
                                int current = resultCounter;
                                // 2*(c|21) - (c^21) equals current + 21.
                                int shiftedSum = ((current | 0x15) << 1) - (current ^ 0x15);
                                resultState = shiftedSum % 128;
                                int shiftedOdd = shiftedSum % 2;
                            } catch (final RequestException ex) {
                                reporter.reportFailure(ex.getFailure());
                            }
                            int last = resultCounter;
                            int lastLow = last & 0x3f;
                            int lastMixed = -(-(last ^ 0x3f | lastLow));
                            // (a^b) + 2*(a&b) with a = last&63 and b = last|63 gives last + 63.
                            int lastSum = (lastLow ^ lastMixed) + ((lastMixed & lastLow) << 1);
                            resultState = lastSum % 128;
                            int lastOdd = lastSum % 2;
                        }

                        @Override
                        public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
                            int parity = 2 % 2;
                            int counter = resultCounter;
                            int low = counter & 0x5f;
                            int mixed = counter ^ 0x5f | low;
                            // (c&95) + (c|95) equals counter + 95.
                            int sum = (low & mixed) + (mixed | low);
                            resultState = sum % 128;
                            int odd = sum % 2;
                            // Here the packed array has a Throwable second. The dispatch branch
                            // that casts to Throwable converts it with toFailure, the same
                            // conversion that submit uses for DecodeException.
                            reporter.reportFailure((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, throwable}, -99396380, 99396381, (int) System.currentTimeMillis()));
                            int state = resultState;
                            int stateLow = state & 0x15;
                            // Subtracting ~x and then 1 adds x, so next equals state + 21.
                            int next = stateLow - ~(state ^ 0x15 | stateLow) - 1;
                            resultCounter = next % 128;
                            int nextOdd = next % 2;
                        }
                    });
                    int enqueued = stateIndex;
                    int enqueuedLow = enqueued & 0x59;
                    // -(-x) is x and ~x is -x-1, so this reduces to (e&89) + (e|89) = enqueued +
                    // 89.
                    int enqueuedSum = enqueuedLow - ~-(-(enqueued ^ 0x59 | enqueuedLow)) - 1;
                    stateCounter = enqueuedSum % 128;
                    int enqueuedOdd = enqueuedSum % 2;
                }
            } catch (final DecodeException ex) {
                // A DecodeException thrown while preparing the request is reported like any other
                // failure, and no call is sent.
                reporter.reportFailure(toFailure(ex));
            } catch (final JSONException ex) {
                // JSON parse errors are not reported through the reporter. They reach the caller
                // of submit as unchecked exceptions.
                throw new RuntimeException(ex);
            }
            // Reached only on the enqueue path or after a reported DecodeException.
            int last = stateCounter + 27;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }


        /**
         * Rebuilds text at run time from numeric tables. toString returns the rebuilt string, and
         * createRequest is a factory for PaymentRequest. All fields are static and shared by every
         * instance.
         */
        public static class StringTable {

            /**
             * Source bytes for decodeName. initKeys sets them during class initialization.
             */
            private static byte[] keyBytes;
            private static int keyOffset;
            /**
             * Characters are read from this table when it is not null; otherwise they come from
             * shortTable.
             */
            private static byte[] byteTable = new byte[] {  };
            private static short[] shortTable;
            /**
             * Passed as the third argument of the reflective helper that produces the first
             * character in decodeInto.
             */
            private static int lengthKey = 1145444596;
            /**
             * cursorA and cursorB are advanced alternately by decodeInto, and baseA and stepA by
             * toString and createRequest. All are kept in 0 to 127 by % 128.
             */
            private static int cursorA = 0;
            private static int cursorB = 1;
            private static int baseA = 0;
            private static int stepA = 1;
            /**
             * keyA and keyB are combined with a long constant in decodeInto to give positions and
             * lengths.
             */
            private static int keyA = 2020998143;
            private static int keyB;


            static {
                // initKeys must run before keyB is assigned and before any decodeName call,
                // because decodeName reads keyBytes.
                initKeys();
                keyB = -1536608187;
            }

            StringTable() {
            }

            // builds a method name from keyBytes
            private static void decodeName(byte b, int i, byte c, Object[] obj) {
                // Builds a byte array of length 4*c + 1. The first byte is 104 - i, and each later
                // byte subtracts the next keyBytes entry, starting just past index 3 - 2*b. When c
                // is 0, the loop stops after one byte and never reads keyBytes. new String(bytes,
                // 0) maps each byte to a char with a zero high byte.
                byte[] bArr = keyBytes;
                int last = c * 4;
                int value = 104 - i;
                int index = 3 - b * 2;
                byte[] bArr2 = new byte[last + 1];
                int position = -1;

                if (bArr == null) {
                    value = index + -last;
                }
                while (true) {
                    position++;
                    bArr2[position] = (byte) value;
                    if (position == last) {
                        obj[0] = new String(bArr2, 0);
                        return;
                    }
                    index++;
                    value += -bArr[index];
                }
            }

            /**
             * Fills keyBytes and keyOffset, which are read later by decodeName.
             */
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 53;
            }

            @SuppressWarnings("all")
            private static <T extends  Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }

            /**
             * Writes the rebuilt string into out[0], since the method returns nothing. First a
             * reflective helper turns lengthSeed and keyB into a length. The special value -1
             * makes the method take the length from a table entry instead. Then up to length
             * characters are produced, each one relative to the one before.
             */
            private static void decodeInto(int lengthSeed, short shift, int offset, int seed, byte mask, Object[] out) {
                try
                {
                    int parity = 2 % 2;
                    DecodeCursor cursor = new DecodeCursor();
                    StringBuilder stringBuilder = new StringBuilder();
                    int keyB = StringTable.keyB;
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyB;
                        args[0] = lengthSeed;
                        // ReflectionCache.methods maps an integer key to a Method and is filled
                        // lazily. The first use finds the class with findClass and the name with
                        // decodeName, then stores the Method, so later calls skip the lookup.
                        Object invoke = ReflectionCache.methods.get(1759339016);
                        if (invoke == null) {
                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (packed < 0L ? -1 : packed == 0L ? 0 : 1), TextUtils.indexOf("", "") + 379, TextUtils.getTrimmedLength("") + 37);
                            byte start = (byte) 0;
                            byte step = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, step, (byte) (step - 1), name);
                            invoke = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(1759339016, invoke);
                        }
                        length = (Integer) ((Method) invoke).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Unwrapping with getCause rethrows the real
                        // exception. A failed lookup normally has no cause and is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    int found;
                    // found becomes 1 only when the helper returns -1. It then also adds 1 to the
                    // starting index at the cursor setup.
                    if (length == -1) {
                        int next = cursorB + 47;
                        cursorA = next % 128;
                        int odd = next % 2;
                        found = 1;
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            // Maps every byte of the table through a second reflective int-to-byte
                            // helper, producing a new array; byteTable itself is not changed.
                            for (int k = 0; k < tableLength; k++) {
                                byte value = table[k];
                                byte mapped;
                                try {
                                    Object[] args = {(int) value};
                                    Object invoke = ReflectionCache.methods.get(695859367);
                                    if (invoke == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                                        Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (36098 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1516, (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 10);
                                        byte start = (byte) 0;
                                        byte step = (byte) start;
                                        Object[] name = new Object[1];
                                        decodeName(start, step, (byte) step, name);
                                        invoke = cls.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, invoke);
                                    }
                                    mapped = (Byte) ((Method) invoke).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause == null) {
                                        throw e;
                                    }
                                    throw cause;
                                }
                                decoded[k] = mapped;
                            }
                            table = decoded;
                        }

                        if (table != null) {
                            byte[] source = byteTable;
                            int keyA = StringTable.keyA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyA;
                                args[0] = offset;
                                Object invoke = ReflectionCache.methods.get(1759339016);
                                if (invoke == null) {
                                    char first = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    float minVolume = AudioTrack.getMinVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(first, 379 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte start = (byte) 0;
                                    byte step = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, step, (byte) (step - 1), name);
                                    invoke = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, invoke);
                                }
                                // The same int,int helper as above, called with offset and keyA,
                                // gives the index of the table entry that holds the length.
                                position = (Integer) ((Method) invoke).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause == null) {
                                    throw e;
                                }
                                throw cause;
                            }
                            // The length is the entry XORed with the long constant, narrowed to
                            // byte, plus keyB treated the same way. With a short table, the entry
                            // is found at offset shifted by keyA.
                            length = (byte) ((byte) (int) (source[position] ^ 0x53aa7586a4693808L) + (int) (StringTable.keyB ^ 0x53aa7586a4693808L));
                        } else {
                            length = (short) ((short) (int) (shortTable[offset + (int) (StringTable.keyA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L) + (int) (StringTable.keyB ^ 0x53aa7586a4693808L));
                        }
                    }
                    // A length of 0 or less produces no characters, so out[0] receives an empty
                    // string.
                    if (length > 0) {
                        // Sets the read position. The loop below walks the table downward from
                        // here.
                        cursor.index = offset + length - 2 + (int) (StringTable.keyA ^ 0x53aa7586a4693808L) + found;
                        int lengthKey = StringTable.lengthKey;
                        Object result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = stringBuilder;
                            args[2] = lengthKey;
                            args[1] = seed;
                            args[0] = cursor;
                            // The four-argument helper receives the cursor and the builder. The
                            // code then treats its result as a StringBuilder and appends
                            // cursor.current, so the first character is whatever the helper left
                            // in cursor.current.
                            Object invoke = ReflectionCache.methods.get(-842670551);
                            if (invoke == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (225 - Color.red(0)), 1094 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", '0', 0, 0) + 10);
                                byte start = (byte) 0;
                                byte step = (byte) (start + 2);
                                Object[] name = new Object[1];
                                decodeName(start, step, (byte) (step - 2), name);
                                invoke = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methods.put(-842670551, invoke);
                            }
                            result = ((Method) invoke).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                throw e;
                            }
                            throw cause;
                        }

                        ((StringBuilder) result).append(cursor.current);
                        // Each later character is stored as an offset from the one before, so
                        // previous must hold the last character written.
                        cursor.previous = cursor.current;

                        byte[] table = byteTable;
                        if (table != null) {
                            int next = cursorB + 17;
                            cursorA = next % 128;
                            int tableLength;
                            byte[] decoded;
                            if (next % 2 != 0) {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                            } else {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                            }
                            for (int k = 0; k < tableLength; k++) {
                                // A decoded copy of the table is built here, but the loop below
                                // reads byteTable directly; this copy only decides fromBytes by
                                // being non-null.
                                decoded[k] = (byte) (int) (table[k] ^ 0x53aa7586a4693808L);
                            }
                            table = decoded;
                        }
                        int fromBytes = table != null ? 1 : 0;
                        cursor.count = 1;
                        // Starts at 1 because the first character was appended above, so the
                        // result has exactly length characters. For example, previous 'a' (97)
                        // with value 2, shift 0 and mask 0 gives 99, which is 'c'.
                        while (cursor.count < length) {
                            int next = cursorA + 39;
                            cursorB = next % 128;
                            if (next % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (fromBytes != 0) {
                                byte value = (byte) (int) (byteTable[cursor.index--] ^ 0x53aa7586a4693808L);
                                cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[cursor.index--] ^ 0x53aa7586a4693808L);
                                cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ mask));
                            }
                            stringBuilder.append(cursor.current);
                            cursor.previous = cursor.current;
                            cursor.count++;
                        }
                    }
                    // Stored in out[0] for the caller, because the method has no return value.
                    String decodedString = stringBuilder.toString();
                    int next = cursorA + 59;
                    cursorB = next % 128;
                    int odd = next % 2;
                    out[0] = decodedString;
                }
                catch (Throwable th)
                {
                    // Every exception, checked or not, leaves unchanged in type through rethrow.
                    throw rethrow(th);
                }
            }

            public
            @Override
            String toString() {
                // Picks between two sets of decodeInto inputs by the parity of baseA + 35. Each
                // set is derived from platform calls, and both paths return the result as an
                // interned string.
                int parity = 2 % 2;
                int next = baseA + 35;
                stepA = next % 128;
                int odd = next % 2;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object decoded;
                if (odd == 0) {
                    short shift = (short) Gravity.getAbsoluteGravity(1, 0);
                    int offset = 602094601 >> (ViewConfiguration.getTouchSlop() >> 124);
                    int seed = 533782347 >>> KeyEvent.normalizeMetaState(0);
                    byte mask = (byte) (-1 / android.graphics.ImageFormat.getBitsPerPixel(1));
                    Object[] out = new Object[1];
                    decodeInto((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * 8, shift, offset, seed, mask, out);
                    decoded = out[0];
                } else {
                    short shift = (short) Gravity.getAbsoluteGravity(0, 0);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 602094601;
                    int seed = KeyEvent.normalizeMetaState(0) + 533782347;
                    byte mask = (byte) (-1 - android.graphics.ImageFormat.getBitsPerPixel(0));
                    Object[] out = new Object[1];
                    decodeInto(-25 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), shift, offset, seed, mask, out);
                    decoded = out[0];
                }

                // intern() makes equal decoded strings share one instance from the JVM pool.
                String str = ((String) decoded).intern();

                int last = baseA + 83;
                stepA = last % 128;
                int lastOdd = last % 2;
                return str;
            }

            /**
             * The one place in this class that calls PaymentRequest's package-private constructor;
             * it also advances stepA from baseA + 79.
             */
            public PaymentRequest createRequest() {
                int parity = 2 % 2;
                PaymentRequest request = new PaymentRequest();
                int next = baseA + 79;
                stepA = next % 128;
                int odd = next % 2;
                return request;
            }
        }

        public static StringTable createDecoder() {
            // The StringTable cast only fits dispatch's branch that constructs a StringTable; no
            // arguments are needed, so the array is empty.
            return (StringTable) dispatch(new Object[0], 661970722, -661970719, (int) System.currentTimeMillis());
        }


        /**
         * objArr[0] must be the PaymentRequest and objArr[1] the Retrofit Response. The JSON comes
         * from readResponse, and any exception leaves unchecked through rethrow.
         */
        private static Object parseResponse(final Object[] objArr) {
            try {
                PaymentRequest request = (PaymentRequest) objArr[0];
                Response response = (Response) objArr[1];
                int parity = 2 % 2;
                int counter = stateCounter;
                // (c&43) + (c|43) equals stateCounter + 43.
                int sum = (counter & 0x2b) + (counter | 0x2b);
                stateIndex = sum % 128;
                int odd = sum % 2;
                JSONObject readResponse = request.readResponse(response);
                int next = stateCounter + 57;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return readResponse;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Shared by every PaymentRequest and by dispatch. They start at 1 and 0, and every update
         * adds a positive amount and then takes % 128, so both stay in 0 to 127.
         */
        private static int stateCounter = 1;
        private static int stateIndex;

        @SuppressWarnings("all")
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        /**
         * Runs one of four operations, chosen by the selector computed from the three integer
         * keys. objArr carries that operation's arguments: a request and a Throwable for case 1, a
         * request and a Response for case 2 and the default, and nothing for case 3. Any selector
         * other than 1, 2 or 3 falls to the default branch, which needs two elements.
         */
        public static Object dispatch(Object[] objArr, int first, int second, int third) {
            // the three keys select which operation runs
            int notFirst = ~first;
            int maskA = ~(notFirst | third);
            int notSecond = ~second;
            int notThird = ~third;
            // The selector is an integer combination of the keys and bitwise expressions over them
            // and their complements; the switch compares only its value.
            int selector = first * 141 + second * -139 + (~(notFirst | second) | maskA) * -280
                    + (maskA | ~(notSecond | third)) * 140
                    + (~(first | (notThird | notSecond)) | (~(second | (notFirst | notThird)) | ~(notFirst | notSecond | third))) * 140;
            Object obj;
            switch (selector) {
                case 1: {
                    PaymentRequest request = (PaymentRequest) objArr[0];
                    Throwable th = (Throwable) objArr[1];
                    int parity = 2 % 2;
                    int counter = stateCounter;
                    // doubled is counter + 106. Then ~doubled + 2*doubled = doubled - 1, so sum is
                    // counter + 105.
                    int doubled = ((counter | 0x6a) << 1) - (counter ^ 0x6a);
                    int sum = ~doubled + (doubled << 1);
                    stateIndex = sum % 128;
                    int odd = sum % 2;
                    // Turns the Throwable into a Failure using the given request.
                    obj = request.toFailure(th);
                    int after = stateCounter;
                    int afterLow = after & 0x39;
                    int afterMixed = -(-(after ^ 0x39 | afterLow));
                    // (a&57) + (a|57) equals after + 57.
                    int afterSum = (afterLow & afterMixed) + (afterMixed | afterLow);
                    stateIndex = afterSum % 128;
                    int afterOdd = afterSum % 2;
                    break;
                }
                case 2:
                    obj = parseResponse(objArr);
                    break;
                case 3: {
                    int parity = 2 % 2;
                    obj = new StringTable();
                    int counter = stateCounter;
                    int low = counter & 0x1d;
                    // low - ~(c|29) - 1 = (c&29) + (c|29), which is counter + 29.
                    int sum = low - ~(counter ^ 0x1d | low) - 1;
                    stateIndex = sum % 128;
                    int odd = sum % 2;
                    break;
                }
                default: {
                    PaymentRequest request = (PaymentRequest) objArr[0];
                    Response response = (Response) objArr[1];
                    int parity = 2 % 2;
                    int index = stateIndex;
                    int low = index & 0x1f;
                    int high = (index ^ 0x1f | low) << 1;
                    int neg = -((index | 0x1f) & ~low);
                    // The high and neg terms add to 2*(i|31) - (i^31), so stateCounter receives
                    // index + 31.
                    int sum = (high & neg) + (neg | high);
                    stateCounter = sum % 128;
                    int odd = sum % 2;
                    // Turns a non-successful Response into a Failure; onResponse uses this for
                    // non-2xx answers.
                    obj = request.toResponseFailure(response);
                    int after = stateIndex;
                    int flipped = after ^ 1;
                    int carry = -(-((after & 1) << 1));
                    // flipped is after ^ 1 and carry is 2*(after & 1). Their xor-plus-carry sum is
                    // after + 1.
                    int afterSum = (flipped ^ carry) + ((carry & flipped) << 1);
                    stateCounter = afterSum % 128;
                    int afterOdd = afterSum % 2;
                    break;
                }
            }

            // Returns a Failure, a JSONObject or a StringTable depending on the branch. Callers
            // cast the result to the type their key selects.
            return obj;
        }
    }
}
