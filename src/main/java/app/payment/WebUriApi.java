/*
 * Declares a Retrofit endpoint that POSTs to a caller-supplied URL, and a request class that uses
 * it to delete a token and report the outcome to a ResultCallback and to an event built by
 * RequestFactory. execute prepares the base request, builds the call, and either applies a preset
 * result or enqueues the call, whose callbacks turn responses and throwables into Failure objects
 * through dispatch. dispatch picks a private static helper from the sum of its two key arguments,
 * passing the request and the response or throwable packed in an Object array. StringTable,
 * reached through table(), creates PaymentRequest instances and decodes strings by invoking
 * reflectively resolved helpers cached in ReflectionCache. The static counters flowState and
 * flowSeed, and the callback's own pair, are rewritten on most paths and are shared by every
 * instance.
 */
package app.payment;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Url;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Retrofit interface whose generated implementation is obtained from
 * ServiceLocator.getAccountPool().create in execute.
 */
public interface WebUriApi {
    @POST
    Call<ResponseBody> deleteToken(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Token-deletion request; instances come from StringTable.newRequest because the constructor
     * is package-private.
     */
    class PaymentRequest extends BaseRequest {
        /**
         * flowState and flowSeed are static counters updated by the helpers and by execute; each
         * update stores a value reduced mod 128 and its parity picks a branch.
         */
        private static int flowState = 1;
        private static int flowSeed;

        // Selects one of the helpers below from the encoded arguments.
        public static Object dispatch(Object[] args, int key1, int key2, int noise) {
            // With i3 = ~key1 and i4 = key1 & noise, the mixed bitwise and arithmetic terms below
            // cancel bit by bit, so i5 equals key1 + key2 for every noise value; the time-based
            // noise argument never changes the choice.
            int i3 = ~key1;
            int i4 = ~(~noise | i3);
            int i5 = key1 * -337 + key2 * 339 + (~(~key2 | key1) | i4 | ~(key1 | noise)) * -338
                    + ~(i3 | key2) * 338 + (~(key1 | key2 | noise) | i4) * 338;
            // Worked sums from the callers: 1197338465 + -1197338464 = 1 picks responseFailure,
            // -1871927452 + 1871927456 = 4 picks responseEventFailure, 1922122606 + -1922122604 =
            // 2 picks throwableEventFailure, 7760126 + -7760123 = 3 picks createBuilder, and
            // -867865116 + 867865116 = 0 falls to the default throwableFailure.
            switch (i5) {
                case 1:
                    return responseFailure(args);
                case 2:
                    return throwableEventFailure(args);
                case 3:
                    return createBuilder(args);
                case 4:
                    return responseEventFailure(args);
                default:
                    return throwableFailure(args);
            }
        }

        PaymentRequest() {
        }

        /**
         * Ignores args and returns a new StringTable; reached through table() with key sum 3.
         */
        private static Object createBuilder(Object[] args) {
            int i = 2 % 2;
            StringTable table = new StringTable();
            int seed = flowSeed;
            int i1 = seed & 0x67;
            // i2 is (seed | 0x67) doubled and i3 is -(seed ^ 0x67), so i4 = i2 + i3 works out to
            // seed + 0x67; for seed 0 that is 103, stored as 103 in flowState.
            int i2 = (seed ^ 0x67 | i1) << 1;
            int i3 = -((seed | 0x67) & ~i1);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return table;
        }

        /**
         * Expects args[0] to be the PaymentRequest and args[1] the Throwable; the Failure comes
         * from the request's toFailure.
         */
        private static Object throwableFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Throwable e = (Throwable) args[1];
            int i = 2 % 2;
            int seed = flowSeed;
            // ((seed | 12) << 1) - (seed ^ 12) equals seed + 12, so i1 is seed + 11; for seed 5
            // that gives 16.
            int i1 = ((seed | 0xc) << 1) - (seed ^ 0xc) - 1;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            Failure failure = request.toFailure(e);
            int i3 = flowSeed + 87;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 73 / 0;
            }
            return failure;
        }

        /**
         * Same input layout as responseFailure; used by the Retrofit callback to build the message
         * for the event rather than the Failure handed to the caller.
         */
        private static Object responseEventFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Response response = (Response) args[1];
            int i = 2 % 2;
            System.currentTimeMillis();
            System.currentTimeMillis();
            Failure failure = request.handleResult(response);
            int seed = flowSeed;
            int i1 = seed & 0x63;
            // The terms reduce to (seed ^ 0x63) + 2 * (seed & 0x63), which is seed + 0x63.
            int i2 = ((seed | 0x63) & ~i1) - ~(i1 << 1) - 1;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return failure;
        }

        /**
         * Throwable counterpart of responseEventFailure, used for the event message in onFailure.
         */
        private static Object throwableEventFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Throwable e = (Throwable) args[1];
            int i = 2 % 2;
            int seed = flowSeed;
            // i2 is (seed | 7) doubled and i3 is -(seed ^ 7), so i4 = i2 + i3 equals seed + 7.
            int i1 = seed ^ 7;
            int i2 = (seed & 7 | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 & i3) + (i2 | i3);
            flowState = i4 % 128;
            int i5 = i4 % 2;
            Failure failure = request.toFailure(e);
            int seed2 = flowSeed;
            // The xor part plus twice the and part is seed + 0x4d.
            int i6 = (seed2 & ~0x4d | ~seed2 & 0x4d) + ((seed2 & 0x4d) << 1);
            flowState = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return failure;
        }

        /**
         * Converts an unsuccessful Response through the request's handleResult; args[0] must be
         * the PaymentRequest and args[1] the Response.
         */
        private static Object responseFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Response response = (Response) args[1];
            int i = 2 % 2;
            int seed = flowSeed;
            int i1 = (seed & ~0x6f | ~seed & 0x6f) - ~-(-((seed & 0x6f) << 1)) - 1;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            Failure failure = request.handleResult(response);
            if (i2 == 0) {
                int i3 = 80 / 0;
            }
            int seed2 = flowSeed;
            int i3 = seed2 & 0x5f;
            int i4 = -(-(seed2 ^ 0x5f | i3));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            flowState = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * Reports through callback exactly once on each path that reaches it: success, the preset
         * result, a failure built from the response or throwable, or a ServiceException caught
         * while building the call.
         */
        public void execute(String url, AbstractComponent component, RequestInfo cardRecord,
                final ResultCallback callback, JSONObject jsonObject) {
            int i = 2 % 2;
            int i1 = flowSeed + 45;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            // prepare runs before anything else so the base request holds the URL, component name
            // and card record before headers, body or preset lookup use it.
            super.prepare(url, component.getName(), cardRecord);
            // The event records the component's status and name; it is sent only on the network
            // paths, not for a preset result or a ServiceException.
            final RequestFactory.RequestBuilder event = RequestFactory.create(Actions.DELETE_TOKEN,
                    Schedulers.DEFAULT).addValue(EventParam.STATUS, component.getStatus())
                    .addValue(EventParam.NAME, component.getName());
            try {
                // The URL passed as @Url is built from ApiPaths.DELETE_TOKEN and the component
                // status, while headers and body both come from jsonObject.
                Call<ResponseBody> call = ServiceLocator.getAccountPool().create(WebUriApi.class)
                        .deleteToken(ServiceLocator.getFeatureFactory()
                        .buildUrl(ApiPaths.DELETE_TOKEN, component.getStatus()), buildHeaders(jsonObject),
                        buildBody(jsonObject));
                // A non-null preset result replaces the network call.
                Object preset = lookupPresetResult(jsonObject.toString(), call.request().url().toString());
                // Only when no preset exists is the request enqueued; enqueue returns at once and
                // the outcome arrives later in one of the two callback methods.
                if (preset == null) {
                    call.enqueue(new Callback<ResponseBody>() {
                        // The anonymous callback keeps its own static counter pair, separate from
                        // flowState and flowSeed.
                        private static int callbackSeed;
                        private static int callbackState = 1;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int i11 = 2 % 2;
                            int seed = callbackSeed;
                            // (seed ^ 0x7b) + 2 * (seed & 0x7b) equals seed + 0x7b.
                            int i12 = (seed ^ 0x7b) + ((seed & 0x7b) << 1);
                            callbackState = i12 % 128;
                            int i13 = i12 % 2;
                            // isSuccessful covers HTTP status codes 200 to 299; any other status
                            // goes to the failure branch.
                            if (response.isSuccessful()) {
                                int state = callbackState;
                                int i14 = (state & 0x56) + (state | 0x56) - 1;
                                callbackSeed = i14 % 128;
                                if (i14 % 2 != 0) {
                                    callback.onSuccess(PaymentRequest.this.getBody());
                                    event.sendAll();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // The caller receives the request's own getBody() value, not the
                                // response body; the event is sent after the callback has run.
                                callback.onSuccess(PaymentRequest.this.getBody());
                                event.sendAll();
                            } else {
                                // Key sum 1 routes to responseFailure, so the caller gets
                                // handleResult(response).
                                callback.onFailure((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this,
                                        response}, 1197338465, -1197338464, (int) System.currentTimeMillis()));
                                // Key sum 4 routes to responseEventFailure, which calls
                                // handleResult again; only its message is kept, wrapped in a
                                // DELETE_TOKEN_ERROR Failure on the event.
                                event.addFailure(new Failure(Failure.Type.DELETE_TOKEN_ERROR,
                                        ((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, response},
                                        -1871927452, 1871927456, (int) System.currentTimeMillis())).getMessage()));
                                event.sendAll();
                                int state = callbackState;
                                int i14 = state & 0x6b;
                                int i15 = (state ^ 0x6b | i14) << 1;
                                int i16 = -((state | 0x6b) & ~i14);
                                int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
                                callbackSeed = i17 % 128;
                                int i18 = i17 % 2;
                            }
                            // Runs after either branch, so the counter moves on success and
                            // failure alike.
                            int i14 = callbackState + 95;
                            callbackSeed = i14 % 128;
                            int i15 = i14 % 2;
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable e) {
                            int i11 = 2 % 2;
                            // Key sum 0 falls to the default case, throwableFailure, giving the
                            // caller toFailure(e).
                            callback.onFailure((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, e},
                                    -867865116, 867865116, (int) System.currentTimeMillis()));
                            // Key sum 2 routes to throwableEventFailure, a second toFailure(e)
                            // whose message is attached to the event as DELETE_TOKEN_ERROR.
                            event.addFailure(new Failure(Failure.Type.DELETE_TOKEN_ERROR,
                                    ((Failure) PaymentRequest.dispatch(new Object[]{PaymentRequest.this, e},
                                    1922122606, -1922122604, (int) System.currentTimeMillis())).getMessage()));
                            event.sendAll();
                            int seed = callbackSeed;
                            int i12 = seed & 0x1f;
                            int i13 = seed ^ 0x1f | i12;
                            // ((i12 | i13) << 1) - (i13 ^ i12) equals i12 + i13, which here is
                            // (seed & 0x1f) + (seed | 0x1f), that is seed + 0x1f.
                            int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
                            callbackState = i14 % 128;
                            if (i14 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }
                    });
                    // These counter updates run on the calling thread right after enqueue,
                    // independent of when the callbacks fire.
                    int state = flowState;
                    int i3 = state & 0x63;
                    int i4 = state ^ 0x63 | i3;
                    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                    flowSeed = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = flowSeed + 33;
                    flowState = i7 % 128;
                    int i8 = i7 % 2;
                    // Returning here keeps the enqueued path from falling into the preset handling
                    // below.
                    return;
                }
                int state = flowState;
                int i3 = state ^ 0x6d;
                // (state | 0x6d) doubled minus (state ^ 0x6d) is state + 0x6d.
                int i4 = ((state & 0x6d | i3) << 1) - i3;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                // A preset Failure is delivered as is; the local state is bumped by 115 first,
                // from the value read before the 0x6d step.
                if (preset instanceof Failure) {
                    state += 115;
                    flowSeed = state % 128;
                    int i6 = state % 2;
                    callback.onFailure((Failure) preset);
                    int state2 = flowState;
                    int i7 = (state2 ^ 5) + ((state2 & 5) << 1);
                    flowSeed = i7 % 128;
                    int i8 = i7 % 2;
                } else {
                    // Any non-Failure preset counts as success, and the preset object itself is
                    // not passed on; the caller again gets getBody().
                    callback.onSuccess(getBody());
                    int seed = flowSeed;
                    int i6 = seed & 0x2d;
                    int i7 = (seed ^ 0x2d | i6) << 1;
                    int i8 = -((seed | 0x2d) & ~i6);
                    int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                    flowState = i9 % 128;
                    int i10 = i9 % 2;
                }
                // Shared tail for both preset outcomes.
                int i6 = flowState + 69;
                flowSeed = i6 % 128;
                if (i6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            } catch (ServiceException e) {
                // Raised by something inside the try, such as building the call or looking up the
                // preset, so the callback fires on the calling thread and no event is sent.
                callback.onFailure(toFailure(e));
                int i3 = flowSeed + 33;
                flowState = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        public static StringTable table() {
            // Key sum 7760126 + -7760123 = 3 routes to createBuilder, so the cast to StringTable
            // always matches.
            return (StringTable) dispatch(new Object[0], 7760126, -7760123, (int) System.currentTimeMillis());
        }

        /**
         * Holds the decoding state and tables and acts as the factory for PaymentRequest.
         */
        public static class StringTable {
            /**
             * nameBytes is the delta table read by decodeName; initTables replaces the null here
             * with an empty array.
             */
            private static byte[] nameBytes = null;
            private static int nameKey;
            private static int decodeState;
            private static int decodeSeed;
            private static int builderSeed;
            private static int builderState;
            /**
             * decodeKey is combined with a fixed constant to form the xor mask applied to every
             * value produced in decode's first pass.
             */
            private static long decodeKey;

            static {
                // initTables runs first in the static block, before the counters and decodeKey are
                // assigned.
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                builderSeed = 0;
                builderState = 1;
                decodeKey = -2279924215759760724L;
            }

            StringTable() {
            }

            /**
             * Only way outside this package to obtain a PaymentRequest, since its constructor is
             * package-private.
             */
            public PaymentRequest newRequest() {
                int i = 2 % 2;
                PaymentRequest paymentRequest = new PaymentRequest();
                int i1 = builderSeed + 65;
                builderState = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 52 / 0;
                }
                return paymentRequest;
            }

            @Override
            public String toString() {
                int i = 2 % 2;
                int i1 = builderSeed + 89;
                builderState = i1 % 128;
                int i2 = i1 % 2;
                // The sign test maps threadTime to -1 when below -1, 0 when equal to -1, and 1
                // otherwise; a normal non-negative time gives 1, so the key is 61098 << 1 = 122196
                // on the even branch and 61098 + 1 = 61099 on the odd one.
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object o;
                if (i2 == 0) {
                    Object[] out = new Object[1];
                    decode(61098 << (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            "",
                            out);
                    o = out[0];
                } else {
                    Object[] out = new Object[1];
                    decode((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 61098,
                            "",
                            out);
                    o = out[0];
                }
                // intern returns the canonical pooled instance, so equal decoded strings share one
                // object.
                return ((String) o).intern();
            }

            // Decodes an encoded string through reflectively loaded helpers.
            private static void decode(int key, String s, Object[] out) {
                try {
                    int i = 2 % 2;
                    Object o;
                    if (s != null) {
                        int i1 = decodeSeed + 105;
                        decodeState = i1 % 128;
                        if (i1 % 2 != 0) {
                            s.toCharArray();
                            throw null;
                        }
                        o = s.toCharArray();
                    } else {
                        o = s;
                    }
                    char[] chars = (char[]) o;
                    // state is handed to both helpers and carries the key and the current index;
                    // state.index changes only through the helpers, so the loops advance only as
                    // they update it.
                    DecoderState state = new DecoderState();
                    state.key = key;
                    int length = chars.length;
                    // values has one slot per input char and is filled entirely in the first pass
                    // before any is narrowed.
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable e;
                    while (true) {
                        if (state.index >= chars.length) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= chars.length) {
                                    String result = new String(decoded);
                                    int i1 = decodeState + 115;
                                    decodeSeed = i1 % 128;
                                    int i2 = i1 % 2;
                                    out[0] = result;
                                    return;
                                }
                                // Casting to char keeps only the low 16 bits of the masked long.
                                decoded[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    // Helpers are resolved once and cached in
                                    // ReflectionCache.methodCache under fixed integer keys, so
                                    // later calls skip resolveClass and decodeName.
                                    Object method = ReflectionCache.methodCache.get(1716898901);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.resolveClass((char) (-1
                                                - (byte) KeyEvent.getModifierMetaStateMask()),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 1497,
                                                9 - TextUtils.indexOf("", '0', 0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] nameOut = new Object[1];
                                        decodeName(first, second, (byte) second, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1716898901, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            break;
                        }
                        // index is captured before the helper runs, so the value is stored in the
                        // slot of the char just read even if the helper moves state.index.
                        int index = state.index;
                        char ch = chars[state.index];
                        long longValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) ch;
                            Object method = ReflectionCache.methodCache.get(1763821671);
                            if (method == null) {
                                char c1 = (char) (28633 - TextUtils.getOffsetAfter("", 0));
                                int i1 = 992 - TextUtils.getOffsetBefore("", 0);
                                float length1 = android.graphics.PointF.length(0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.resolveClass(c1, i1,
                                        10 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) (second + 1), nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(1763821671, method);
                            }
                            // The helper's result is unboxed as a Long; any other return type
                            // makes the cast throw, which ends up in the catch below.
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // Both keys are static and decodeKey is set once in the static block, so
                        // the xor mask is the same for every char.
                        values[index] = longValue ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                char c1 = (char) (-1 - MotionEvent.axisFromString(""));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) ReflectionCache.resolveClass(c1,
                                        1498 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // After a successful advance the first pass moves to the next char;
                            // any exception breaks out with e set.
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                        break;
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    // rethrow lets any checked exception escape decode even though decode declares
                    // none.
                    throw rethrow(undeclared);
                }
            }

            /**
             * Builds a string of 1 - 3 * count bytes; the first byte is 122 - 5 * shift and each
             * following byte subtracts the next entry of nameBytes, starting at position 4 - 2 *
             * start.
             */
            private static void decodeName(byte start, short count, byte shift, Object[] out) {
                int value = 122 - shift * 5;
                int scaled = count * 3;
                byte[] source = nameBytes;
                int pos = 4 - start * 2;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                // A null table takes a separate start adjustment; once initTables has run the
                // table is an empty array, so the other branch is used.
                if (source == null) {
                    index = 0;
                    value += -last;
                    pos++;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    // With count 0, last is 0, so the loop stores one byte and returns without
                    // reading nameBytes.
                    if (index == last) {
                        // The deprecated String(byte[], int) constructor uses 0 as the high byte,
                        // so each byte becomes a char in the range 0 to 255.
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = source[pos];
                    index++;
                    value += -delta;
                    pos++;
                }
            }

            /**
             * Called from the static block, so the tables are in place before decode or decodeName
             * can run.
             */
            static void initTables() {
                nameBytes = new byte[]{};
                nameKey = 253;
            }

            /**
             * The cast to T is erased at runtime, so the original Throwable is thrown unchanged
             * without a throws clause; the RuntimeException return type lets callers write throw
             * rethrow(e).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
