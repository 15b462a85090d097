/*
 * Declares a Retrofit POST that sends a JSONObject body with a header map to a URL given at call
 * time, and a nested ApiCall that drives it for a payment flow. ApiCall.execute resolves the
 * endpoint, may stop early, prepares the flow and enqueues the post. The reply callback reports
 * the status code, takes a parameter map from a response header or from the flow's parameters, and
 * starts a Task. That Task refreshes the flow on success, or else passes it a Failure, first
 * resetting the messaging service on a 403. Transport errors go to a Task that reports a Failure
 * built from the Throwable, while static helpers are reached through dispatch with integer key
 * pairs and many methods move static counters modulo 128 and branch on their parity.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Generic JSON API.
 */
public interface JsonApi {

    /**
     * Sends a JSON body to the given URL with the given headers.
     */
    @POST
    Call<JSONObject> post(@Url String url, @HeaderMap Map<String, String> headers, @Body JSONObject data);

    /**
     * Sends one request per execute call and turns replies and errors into Failure objects for the
     * flow. The private static handlers take their inputs packed in an Object array, so every one
     * of them can be reached through dispatch's single signature.
     */
    class ApiCall extends BaseApiCall {
        /**
         * counter and state are shared by every ApiCall and start at 0 and 1; each handler writes
         * one of them as a sum modulo 128, with no locking, from whichever thread runs the
         * handler.
         */
        private static int counter;
        private static int state = 1;

        /**
         * Routes to one of the private handlers; the handler is selected from the three keys.
         */
        public static Object dispatch(Object[] args, int metaval0, int metaval1, int metaval2) {
            // The selector expression reduces to metaval0 + metaval1 with int wraparound, so
            // metaval2 never affects the choice: the bitwise terms together equal 988 * (metaval1
            // - metaval0), which cancels against 989 * metaval0 - 987 * metaval1.
            int inverted1 = ~metaval1;
            int inverted2 = ~metaval2;
            int selector = metaval0 * 989 + metaval1 * -987 + (~(inverted1 | inverted2 | metaval0) | ~(metaval0 | metaval1 | metaval2)) * 988
                    + (metaval0 | inverted1) * -988
                    + (~(metaval0 | inverted2 | metaval1) | (~(metaval2 | inverted1) | ~(~metaval0 | inverted1))) * 988;
            // The callers here use key pairs summing to 3 (obtainFactory), 2 (the response Task),
            // 1 (onError) and 0 (status reporting); for example -914176356 + 914176359 = 3 selects
            // newFactory. Any sum other than 1 to 3 falls to dispatchCancel, which expects four
            // arguments.
            switch (selector) {
                case 1:
                    return handleError(args);
                case 2:
                    return dispatchResult(args);
                case 3:
                    return newFactory(args);
                default:
                    return dispatchCancel(args);
            }
        }

        /**
         * Ignores args and builds a fresh factory on each call; state becomes (counter + 57) mod
         * 128, so counter 0 gives 57, which is odd and leads straight to the return.
         */
        private static Object newFactory(Object[] args) {
            int zero = 2 % 2;
            ApiCallFactory factory = new ApiCallFactory();
            int step = counter + 57;
            state = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return factory;
        }

        /**
         * Expects args[0] to be the ApiCall and args[1] the Throwable; toFailure does the
         * conversion, and its result is what onError hands to flow.onFailure. Along the way
         * counter becomes (state + 7) mod 128 and state becomes (counter + 59) mod 128.
         */
        private static Object handleError(Object[] args) {
            ApiCall call = (ApiCall) args[0];
            Throwable error = (Throwable) args[1];
            int zero = 2 % 2;
            int step = state + 7;
            counter = step % 128;
            int parity = step % 2;
            Failure failure = call.toFailure(error);
            if (parity != 0) {
                int trap = 94 / 0;
            }
            int next = counter + 59;
            state = next % 128;
            if (next % 2 == 0) {
                int trap = 70 / 0;
            }
            return failure;
        }

        /**
         * Expects the ApiCall, the request URL, the status code as any Number and the listener, in
         * that order, and forwards the last three to reportStatus; it returns null.
         */
        private static Object dispatchCancel(Object[] args) {
            ApiCall call = (ApiCall) args[0];
            String url = (String) args[1];
            int code = ((Number) args[2]).intValue();
            Listener listener = (Listener) args[3];
            int zero = 2 % 2;
            int current = counter;
            int masked = current & 0x41;
            // Simplifies to counter + 65, since masked - ~x - 1 equals masked + x and (c & k) + (c
            // | k) equals c + k; counter 10 gives state 75.
            int step = masked - ~(current ^ 0x41 | masked) - 1;
            state = step % 128;
            int parity = step % 2;
            call.reportStatus(url, code, listener);
            int latest = counter;
            // Reduces to counter + 19: (l ^ k) plus twice (l & k) is l + k, and the ~-(-y) term
            // yields -y - 1, which the trailing - 1 cancels. State is derived from counter again,
            // not from the value written above.
            int next = (latest & ~0x13 | ~latest & 0x13) - ~-(-((latest & 0x13) << 1)) - 1;
            state = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }

        /**
         * Expects the ApiCall and the Retrofit Response; handleResult builds the Failure that the
         * response Task passes to flow.onFailure for unsuccessful replies.
         */
        private static Object dispatchResult(Object[] args) {
            ApiCall call = (ApiCall) args[0];
            Response response = (Response) args[1];
            int zero = 2 % 2;
            int current = counter;
            int masked = current & 0x2d;
            // difference is counter ^ 0x2d and doubled is twice the shared bits, so step works out
            // to counter + 45.
            int difference = (current | 0x2d) & ~masked;
            int doubled = -(-(masked << 1));
            int step = ((difference | doubled) << 1) - (difference ^ doubled);
            state = step % 128;
            if (step % 2 == 0) {
                call.handleResult(response);
                throw null;
            }
            Failure failure = call.handleResult(response);
            int latest = counter;
            // Equals counter + 51, because (l & 0x34) + (l | 0x34) is l + 52.
            int next = (latest & 0x34) + (latest | 0x34) - 1;
            state = next % 128;
            if (next % 2 == 0) {
                int trap = 13 / 0;
            }
            return failure;
        }


        /**
         * Package-private, so code outside the package gets instances through
         * ApiCallFactory.createCall.
         */
        ApiCall() {
        }

        /**
         * Sends body to the endpoint derived from ApiPaths.PATH unless checkEndpoint returns true.
         * The request is enqueued, so execute returns before any reply and the flow and listener
         * are reached later from the callback.
         */
        public void execute(final PaymentFlow flow, final Listener listener, JSONObject body) {
            int zero = 2 % 2;
            int current = state;
            // (s & k) + (s | k) is s + k, so counter becomes (state + 91) mod 128.
            int step = (current & 0x5b) + (current | 0x5b);
            counter = step % 128;
            String endpoint;
            boolean skip;
            // Both branches resolve the endpoint and the skip flag the same way; only the parity
            // of step separates them.
            if (step % 2 != 0) {
                endpoint = setBody(ApiPaths.PATH);
                skip = checkEndpoint(endpoint, listener);
                int trap = 24 / 0;
            } else {
                endpoint = setBody(ApiPaths.PATH);
                skip = checkEndpoint(endpoint, listener);
            }
            // When checkEndpoint reports true nothing is sent and prepare is not called; state
            // still advances to counter + 99, the sum the flipped and carry terms add up to.
            if (skip) {
                int latest = counter;
                int flipped = latest & ~0x63 | ~latest & 0x63;
                int carry = (latest & 0x63) << 1;
                int next = (flipped ^ carry) + ((carry & flipped) << 1);
                state = next % 128;
                int parity = next % 2;
                return;
            }
            // prepare runs before the request is built, so whatever it sets on the flow is in
            // place when resolveHeaders reads flow.getParams().
            prepare(flow);
            // A final copy of endpoint lets the anonymous callback report the URL together with
            // the status code.
            final String url = endpoint;
            // Headers come from resolveHeaders over the body and the flow's parameters, and the
            // same JSONObject is sent as the body; enqueue runs the call asynchronously and the
            // callback below receives the outcome.
            ServiceLocator.getAccountPool().create(JsonApi.class).post(endpoint, resolveHeaders(body, flow.getParams()), body).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                    // Runs for every HTTP reply, successful or not: it first reports the status,
                    // then picks a parameter map and starts a Task that chooses between refresh
                    // and failure.
                    int zero = 2 % 2;
                    int step = passIndex + 105;
                    certIndex = step % 128;
                    int parity = step % 2;
                    Object[] statusArgs = new Object[4];
                    statusArgs[0] = ApiCall.this;
                    statusArgs[1] = url;
                    int code = response.code();
                    statusArgs[2] = code;
                    statusArgs[3] = listener;
                    // Keys -1269676655 and 1269676655 sum to 0, so dispatch falls to
                    // dispatchCancel, which calls reportStatus(url, code, listener) before the
                    // body is looked at.
                    ApiCall.dispatch(statusArgs, -1269676655, 1269676655, code);
                    Headers headers = response.headers();
                    // A process id below 2^22 shifts to 0, so offset is normally 127, and decode
                    // uses it as the table offset.
                    int offset = (android.os.Process.myPid() >> 22) + 127;
                    Object[] headerName = new Object[1];
                    // decode writes the header name into headerName[0]; the interned name is
                    // looked up in the reply headers and that header's value is parsed into a map.
                    decode(offset, null, "", null, headerName);
                    Map<String, String> map = Base64Helper.parseMap(headers.get(((String) headerName[0]).intern()));
                    // Without a parseable header, the flow's own parameters become the map the
                    // Task is started with.
                    if (map == null) {
                        int next = certIndex + 27;
                        passIndex = next % 128;
                        if (next % 2 == 0) {
                            map = flow.getParams();
                            int trap = 32 / 0;
                        } else {
                            map = flow.getParams();
                        }
                    }
                    new Task() {
                        // Counters for this Task class, shared by every instance of it.
                        private static int stepA = 1;
                        private static int stepB = 0;

                        @Override
                        public void run() {
                            int zero = 2 % 2;
                            int current = stepA;
                            int masked = current & 0x3d;
                            int combined = current ^ 0x3d | masked;
                            // masked + combined equals stepA + 61; with the initial stepA of 1 the
                            // step is 62, which is even, so the else branch reads isSuccessful.
                            int step = (masked & combined) + (combined | masked);
                            stepB = step % 128;
                            boolean successful;
                            if (step % 2 != 0) {
                                successful = response.isSuccessful();
                                int trap = 23 / 0;
                            } else {
                                successful = response.isSuccessful();
                            }
                            // Replies with a 2xx code only refresh the flow; no Failure is
                            // produced on this path.
                            if (successful) {
                                flow.refresh();
                                // -2 - ~x equals x - 1, so stepA becomes (stepB + 27) mod 128.
                                int next = -2 - ~(stepB + 28);
                                stepA = next % 128;
                                int parity = next % 2;
                            } else {
                                // A 403 also asks ServiceLocator for the messaging service and
                                // resets it once connected; the Failure below is reported in
                                // either case.
                                if (response.code() == 403) {
                                    ServiceLocator.withMessaging(new MessagingServiceCallback() {
                                        private static int stepA = 1;
                                        private static int stepB;

                                        @Override
                                        public void onConnected(MessagingInterface messaging) {
                                            int zero = 2 % 2;
                                            int current = stepB;
                                            int masked = current & 0x25;
                                            // (c ^ 0x25) plus twice (c & 0x25) is stepB + 37.
                                            int step = ((current | 0x25) & ~masked) + (masked << 1);
                                            stepA = step % 128;
                                            if (step % 2 == 0) {
                                                messaging.reset();
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            // The reset happens only on the connected path;
                                            // onFailure below just moves the counters and does not
                                            // retry.
                                            messaging.reset();
                                            int latest = stepA;
                                            // (l & 1) + (l | 1) is stepA + 1.
                                            int next = (latest & 1) + (latest | 1);
                                            stepB = next % 128;
                                            int parity = next % 2;
                                        }

                                        @Override
                                        public void onFailure(Failure failure) {
                                            int zero = 2 % 2;
                                            int current = stepB;
                                            // Twice (c | k) minus (c ^ k) is c + k, so with the
                                            // trailing - 1 the step is stepB + 103.
                                            int step = ((current | 0x68) << 1) - (current ^ 0x68) - 1;
                                            stepA = step % 128;
                                            if (step % 2 == 0) {
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                        }
                                    });
                                    // These are the enclosing Task's counters; the callback's
                                    // fields of the same name are out of scope here.
                                    int latest = stepA;
                                    // Equals stepA + 87.
                                    int next = ((latest | 0x57) << 1) - (latest ^ 0x57);
                                    stepB = next % 128;
                                    int parity = next % 2;
                                }
                                // Keys 457548673 and -457548671 sum to 2, so dispatch runs
                                // dispatchResult and handleResult turns the reply into the Failure
                                // given to flow.onFailure; the time value in the third key has no
                                // effect.
                                flow.onFailure((Failure) ApiCall.dispatch(new Object[]{ApiCall.this, response}, 457548673, -457548671, (int) System.currentTimeMillis()));
                                int next = stepB + 25;
                                stepA = next % 128;
                                int parity = next % 2;
                            }
                            // stepA ends as (stepB + 27) mod 128 on both the success and the
                            // failure path.
                            int last = stepB + 27;
                            stepA = last % 128;
                            if (last % 2 == 0) {
                                int trap = 20 / 0;
                            }
                        }
                    }.start(map);
                }

                @Override
                public void onError(Call<JSONObject> call, final Throwable error) {
                    // Transport failures, where no HTTP reply exists, skip status reporting and go
                    // straight to a Task that reports a Failure built from the Throwable.
                    int zero = 2 % 2;
                    new Task() {
                        private static int stepA = 1;
                        private static int stepB = 0;

                        @Override
                        public void run() {
                            int zero = 2 % 2;
                            int current = stepA;
                            int masked = current & 0x77;
                            int combined = current ^ 0x77 | masked;
                            // combined is stepA | 0x77 and masked is stepA & 0x77, so the
                            // expression equals stepA + 119.
                            int step = ((masked | combined) << 1) - (combined ^ masked);
                            stepB = step % 128;
                            int parity = step % 2;
                            // The keys sum to 1, selecting handleError, which converts error
                            // through toFailure; the Task is started with the flow's own
                            // parameters.
                            flow.onFailure((Failure) ApiCall.dispatch(new Object[]{ApiCall.this, error}, 1948392248, -1948392247, (int) System.currentTimeMillis()));
                            int latest = stepA;
                            int lowBits = latest & 0x79;
                            int highBits = latest | 0x79;
                            // Same reduction with 0x79: stepB becomes (stepA + 121) mod 128.
                            int next = ((lowBits | highBits) << 1) - (highBits ^ lowBits);
                            stepB = next % 128;
                            int nextParity = next % 2;
                        }
                    }.start(flow.getParams());
                    int step = certIndex + 13;
                    passIndex = step % 128;
                    int parity = step % 2;
                }

                // bArray and cArray are the byte and character tables that buildName and decode
                // read; staticBoolB and staticBoolA choose decode's branch, intHash feeds the
                // shift, and the remaining ints are parity counters.
                private static byte[] bArray = null;
                private static int seed;
                private static int stepA;
                private static int stepB;
                private static int certIndex;
                private static int passIndex;
                private static char[] cArray;
                private static boolean staticBoolA;
                private static int intHash;
                private static boolean staticBoolB;

                static {
                    // initData runs first, so bArray is non-null before the later assignments and
                    // any decode call read it.
                    initData();
                    stepA = 0;
                    stepB = 1;
                    certIndex = 0;
                    passIndex = 1;
                    cArray = new char[]{};
                    staticBoolA = true;
                    intHash = 1512733642;
                    // With staticBoolB true, decode takes its keyText branch; the text and indices
                    // branches are reached only if it is cleared.
                    staticBoolB = true;
                }

                /**
                 * Decodes an embedded string through the character table.
                 */
                private static void decode(int offset, String text, String keyText, int[] indices, Object[] out) {
                    try {
                        int zero = 2 % 2;
                        byte[] keyBytes = null;
                        // keyBytes stays null when keyText is null, and the keyText branch below
                        // reads keyBytes.length, so a caller reaching that branch must pass a key.
                        if (keyText != null) {
                            int step = stepA + 77;
                            stepB = step % 128;
                            int parity = step % 2;
                            keyBytes = keyText.getBytes("");
                        }
                        char[] chars = text != null ? text.toCharArray() : null;
                        DecodeState cursor = new DecodeState();
                        // Each table character is remapped through a reflectively found static
                        // method taking an int and returning a Character; the mapped copy replaces
                        // table for this call only, and cArray itself is not written.
                        char[] table = cArray;
                        if (table != null) {
                            int step = stepB + 45;
                            stepA = step % 128;
                            int length;
                            char[] mapped;
                            if (step % 2 != 0) {
                                length = table.length;
                                mapped = new char[length];
                            } else {
                                length = table.length;
                                mapped = new char[length];
                            }
                            for (int pos = 0; pos < length; pos++) {
                                char c = table[pos];
                                char charValue;
                                try {
                                    Object[] callArgs = {(int) c};
                                    // The Method is looked up only when ReflectCache.methods has
                                    // nothing under this key; later decode calls reuse the cached
                                    // one.
                                    Object method = ReflectCache.methods.get(1253805066);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) ReflectCache.loadClass((char) (6966
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", '0', 0) + 879, Drawable.resolveOpacity(0, 0) + 10);
                                        // buildName receives lengthKey 0 here, so the method name
                                        // it returns is a single character computed from the table
                                        // size.
                                        byte size = (byte) bArray.length;
                                        Object[] name = new Object[1];
                                        buildName((byte) 0, size, (byte) (size - 5), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectCache.methods.put(1253805066, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    // Reflection wraps the target's exception in
                                    // InvocationTargetException; rethrowing the cause surfaces the
                                    // original exception, and one without a cause is rethrown as
                                    // it is.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                mapped[pos] = charValue;
                            }
                            int next = stepB + 109;
                            stepA = next % 128;
                            int parity = next % 2;
                            table = mapped;
                        }
                        // shift comes from intHash through a second cached reflective method, once
                        // per decode call, and is subtracted from every output character.
                        int seedValue = intHash;
                        int shift;
                        try {
                            Object[] callArgs = {seedValue};
                            Object method = ReflectCache.methods.get(2064782890);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectCache.loadClass((char) ((elapsedRealtime
                                        < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), Color.blue(0) + 313,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) (second - 4), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectCache.methods.put(2064782890, method);
                            }
                            shift = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (staticBoolB) {
                            // Output length equals the key's byte count, and the key is read
                            // backwards, each byte raised by offset before the table lookup; for a
                            // three-byte key, position 0 reads keyBytes[2] and position 2 reads
                            // keyBytes[0].
                            cursor.length = keyBytes.length;
                            char[] result = new char[cursor.length];
                            cursor.index = 0;
                            while (cursor.index < cursor.length) {
                                int step = stepA + 59;
                                stepB = step % 128;
                                int parity = step % 2;
                                result[cursor.index] = (char) (table[keyBytes[cursor.length - 1 - cursor.index] + offset]
                                        - shift);
                                // The loop has no increment of its own: it ends only because this
                                // reflective call, given the cursor twice, advances cursor.index.
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = cursor;
                                    callArgs[0] = cursor;
                                    Object method = ReflectCache.methods.get(-686607222);
                                    if (method == null) {
                                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) ReflectCache.loadClass((char) (degrees
                                                > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1211,
                                                9 - TextUtils.lastIndexOf("", '0', 0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        buildName(first, second, (byte) (second - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectCache.methods.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        // Text branch: the same backwards walk over the characters of text, except
                        // that offset is subtracted from each before the table lookup.
                        if (staticBoolA) {
                            int step = stepB + 39;
                            stepA = step % 128;
                            char[] result;
                            int start;
                            if (step % 2 != 0) {
                                cursor.length = chars.length;
                                result = new char[cursor.length];
                                start = 1;
                            } else {
                                cursor.length = chars.length;
                                result = new char[cursor.length];
                                start = 0;
                            }
                            cursor.index = start;
                            int next = stepB + 15;
                            stepA = next % 128;
                            int parity = next % 2;
                            while (cursor.index < cursor.length) {
                                result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset]
                                        - shift);
                                // As in the key branch, the while loop advances only through this
                                // reflective call on the cursor, which shares the Method cached
                                // under -686607222.
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = cursor;
                                    callArgs[0] = cursor;
                                    Object method = ReflectCache.methods.get(-686607222);
                                    if (method == null) {
                                        Class type = (Class) ReflectCache.loadClass((char) (-1
                                                - android.graphics.ImageFormat.getBitsPerPixel(0)), Color.red(0) + 1212,
                                                10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        buildName(first, second, (byte) (second - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectCache.methods.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        // Indices branch: a backwards walk over indices, minus offset, stepped
                        // locally by pos rather than through reflection.
                        int pos = 0;
                        cursor.length = indices.length;
                        char[] result = new char[cursor.length];
                        while (true) {
                            cursor.index = pos;
                            if (cursor.index >= cursor.length) {
                                break;
                            }
                            result[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset]
                                    - shift);
                            pos = cursor.index + 1;
                        }
                        out[0] = new String(result);
                    } catch (Throwable undeclared) {
                        // Any exception, checked ones from reflection included, is rethrown
                        // unchanged through sneakyThrow without a throws clause.
                        throw sneakyThrow(undeclared);
                    }
                }

                // Builds a short string byte by byte: the first byte is base + 107 and each
                // further byte subtracts the next bArray entry. The array holds 1 - 4 * lengthKey
                // bytes, so each call in this class, all passing lengthKey 0, gets a one-byte
                // string and returns before reading bArray.
                private static void buildName(int lengthKey, int base, byte start, Object[] out) {
                    int value = base + 107;
                    byte[] data = bArray;
                    int pos = start + 4;
                    int scaled = lengthKey * 4;
                    byte[] bytes = new byte[1 - scaled];
                    int last = 0 - scaled;
                    int index;
                    if (data == null) {
                        // Reached only when bArray is null; initData sets it, so after class
                        // initialization the else branch runs.
                        value = -value + pos;
                        index = 0;
                    } else {
                        index = 0;
                    }
                    while (true) {
                        pos++;
                        bytes[index] = (byte) value;
                        if (index == last) {
                            // The hibyte constructor with hibyte 0 turns each byte into the char
                            // of its unsigned value, giving one char per byte.
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        index++;
                        value = -data[pos] + value;
                    }
                }

                // Called from the static initializer ahead of the other field assignments, so the
                // tables exist before anything reads them.
                static void initData() {
                    bArray = new byte[]{};
                    seed = 112;
                }

                // The cast to T is erased at runtime, so the Throwable is thrown as it is while
                // the compiler treats it as unchecked; the RuntimeException return type only lets
                // callers write throw sneakyThrow(e).
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Runs right after enqueue, before any reply arrives; counter becomes (state + 39) mod
            // 128.
            int next = state + 39;
            counter = next % 128;
            if (next % 2 != 0) {
                int trap = 40 / 0;
            }
        }

        /**
         * Obtain factory
         *
         * @return factory
         */
        public static ApiCallFactory obtainFactory() {
            // The keys sum to 3, so dispatch runs newFactory and returns a new ApiCallFactory; the
            // time argument does not affect the choice.
            return (ApiCallFactory) dispatch(new Object[0], -914176356, 914176359, (int) System.currentTimeMillis());
        }

        /**
         * Factory for creating api call
         */
        public static class ApiCallFactory {
            /**
             * byteArrr feeds buildName, charA to charD are the four 16-bit keys decrypt mixes into
             * each round, and intC, intD, stepA and stepB are parity counters.
             */
            private static byte[] byteArrr = null;
            private static int seed;
            private static int stepA;
            private static int stepB;
            private static int intD;
            private static int intC;
            private static char charA;
            private static char charC;
            private static char charB;
            private static char charD;

            static {
                // initData runs before the key chars are assigned; decrypt reads them only once
                // class initialization has finished.
                initData();
                stepA = 0;
                stepB = 1;
                intD = 0;
                intC = 1;
                charA = '\ue458';
                charC = '\uef8a';
                charB = '\ubb63';
                charD = '\u9dac';
            }

            ApiCallFactory() {
            }

            @Override
            public String toString() {
                int zero = 2 % 2;
                int step = intD + 55;
                intC = step % 128;
                Object decoded;
                // Both branches decipher the same literal and differ only in the length passed,
                // chosen by the parity of intD + 55; the result is interned so equal strings share
                // one instance.
                if (step % 2 == 0) {
                    int length = 54 - MotionEvent.axisFromString("");
                    Object[] out = new Object[1];
                    decrypt(length, "",
                            out);
                    decoded = out[0];
                } else {
                    int length = MotionEvent.axisFromString("") + 91;
                    Object[] out = new Object[1];
                    decrypt(length, "",
                            out);
                    decoded = out[0];
                }
                return ((String) decoded).intern();
            }

            public ApiCall createCall() {
                int zero = 2 % 2;
                // Each call returns a new ApiCall, and intD moves to (intC + 59) mod 128.
                ApiCall apiCall = new ApiCall();
                int step = intC + 59;
                intD = step % 128;
                int parity = step % 2;
                return apiCall;
            }

            /**
             * Deciphers two characters at a time in 16 rounds and keeps the first {@code length} characters.
             */
            private static void decrypt(int length, String text, Object[] out) {
                try {
                    int zero = 2 % 2;
                    // chars is null for null text and chars.length then throws, so text must not
                    // be null.
                    char[] chars = text != null ? text.toCharArray() : null;
                    CipherState cursor = new CipherState();
                    char[] result = new char[chars.length];
                    cursor.index = 0;
                    char[] block = new char[2];
                    // Characters are consumed in pairs, so text needs an even length; an odd
                    // length makes chars[index + 1] run past the end.
                    while (cursor.index < chars.length) {
                        block[0] = chars[cursor.index];
                        block[1] = chars[cursor.index + 1];
                        // sum starts at 58224, which is 16 * 40503 mod 65536, and drops by 40503
                        // after each round; after the 16th round it equals -589824, a multiple of
                        // 65536.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            int step = stepA + 5;
                            stepB = step % 128;
                            int parity = step % 2;
                            char right = block[1];
                            char left = block[0];
                            // The left char is mixed as (left + sum) XOR ((left << 4) + key),
                            // since + binds tighter than ^; the key is charC XOR the long
                            // constant, cut to its low 16 bits by the char cast. The right char,
                            // this mix, left >>> 5 and charB go to a reflective method whose
                            // Character result becomes the new right char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (charC ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char keyB = charB;
                            char charValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyB;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) right;
                                Object method = ReflectCache.methods.get(22494216);
                                if (method == null) {
                                    char type0 = (char) View.resolveSize(0, 0);
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectCache.loadClass(type0,
                                            1021 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 20);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectCache.methods.put(22494216, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block[1] = charValue;
                            char leftNow = block[0];
                            // The same mix is applied to the new right char with charD, and the
                            // reflective call with charA yields the new left char, completing one
                            // round.
                            int mixedRight = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (charD ^ 0x766971c927398f5dL);
                            int shiftedRight = charValue >>> 5;
                            char keyA = charA;
                            char charValue1;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyA;
                                callArgs[2] = shiftedRight;
                                callArgs[1] = mixedRight;
                                callArgs[0] = (int) leftNow;
                                // Both halves share the Method cached under key 22494216;
                                // whichever lookup runs first stores it.
                                Object method = ReflectCache.methods.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectCache.loadClass((char) (-16777216
                                            - Color.rgb(0, 0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 1021,
                                            20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectCache.methods.put(22494216, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block[0] = charValue1;
                            sum -= 40503;
                            int next = stepB + 125;
                            stepA = next % 128;
                            int nextParity = next % 2;
                        }
                        // The two deciphered chars are written back at the same positions they
                        // were read from.
                        result[cursor.index] = block[0];
                        result[cursor.index + 1] = block[1];
                        // The block loop has no increment of its own; it ends only because this
                        // reflective call on the cursor advances cursor.index.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectCache.methods.get(842687319);
                            if (method == null) {
                                Class type = (Class) ReflectCache.loadClass((char) (59548
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        858 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        KeyEvent.getDeadChar(0, 0) + 10);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // A length above the text length makes the String constructor throw
                    // StringIndexOutOfBoundsException.
                    out[0] = new String(result, 0, length);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * The first byte is 68 - 2 * base, and each further byte adds the next byteArrr entry
             * starting at index 4 - 2 * lengthKey. The array holds count * 4 + 1 bytes; both calls
             * here pass count 0, so one byte is written and the loop returns before byteArrr is
             * read.
             */
            private static void buildName(int lengthKey, byte base, int count, Object[] out) {
                int value = 68 - base * 2;
                int pos = 3 - lengthKey * 2;
                byte[] data = byteArrr;
                int size = count * 4 + 1;
                byte[] bytes = new byte[size];
                int index;
                if (data == null) {
                    index = 0;
                    // Used only when byteArrr is null, which initData prevents once the class is
                    // initialized.
                    value = pos + size;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    pos++;
                    byte delta = data[pos];
                    index = next;
                    value += delta;
                }
            }

            /**
             * Invoked from the static block ahead of the key assignments.
             */
            static void initData() {
                byteArrr = new byte[]{};
                seed = 185;
            }

            /**
             * Same erased-cast rethrow as in the callback, letting decrypt pass on checked
             * exceptions undeclared.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
