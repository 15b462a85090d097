/*
 * Declares a Retrofit POST endpoint that takes a full URL, a header map and a JSON body, and nests
 * RequestSender, which makes that call asynchronously and reports the outcome to a ResultListener.
 * Each outcome goes through the static dispatch router, which picks a handler from the sum of two
 * integer arguments: toFailure for transport errors, handleResult for unsuccessful HTTP responses,
 * readResponse for successful ones, and a new ReflectiveCaller otherwise. ReflectiveCaller
 * rebuilds strings from packed int arrays with a sixteen-round Feistel block routine whose key
 * schedule and round step come from static methods found by reflection and cached in
 * ReflectionCache. Each class keeps static counters that many calls rewrite, and these are shared
 * by every instance.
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
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiEndpoint;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService {
    @POST
    Call<JSONObject> postJson(@Url String data, @HeaderMap Map<String, String> headers, @Body JSONObject body);

    /**
     * The handlers toFailure, handleResult, readResponse, readOrigin and buildHeaders used below
     * are not defined in this class and are reached through ResponseHandler2.
     */
    class RequestSender extends ResponseHandler2 {

        /**
         * These static counters are shared by every RequestSender; each update reduces its value
         * with % 128, so a non-negative input stays within 0 to 127.
         */
        private static int state = 1;
        private static int stateAlt;

        // Routes to a handler chosen by the arithmetic of code, mask and noise
        public static Object dispatch(Object[] fields, int code, int mask, int noise) {
            int notCode = ~code;
            int notMask = ~mask;
            // The bitwise terms cancel algebraically, so selector always equals code + mask, with
            // the same int wraparound as plain addition, and noise has no effect. For example,
            // 838161126 + -838161124 gives 2, -583789464 + 583789467 gives 3, 1291161455 +
            // -1291161454 gives 1, and -656601238 + 656601238 gives 0.
            int selector = code * 567 + mask * -565 + (~(notCode | mask) | ~(notCode | noise)) * -566
                    + ~(code | notMask) * 566 + ~(notCode | notMask | noise) * 566;
            Object result;
            switch (selector) {
                // Selector 1 expects fields[0] to be the sender and fields[1] a Throwable, and it
                // turns that throwable into a Failure.
                case 1: {
                    RequestSender sender = (RequestSender) fields[0];
                    Throwable error = (Throwable) fields[1];
                    int magic_proxy_opcode = 2 % 2;
                    int current = state;
                    int low = current & 0xf;
                    int doubled = (current ^ 0xf | low) << 1;
                    int negated = -((current | 0xf) & ~low);
                    int mixed = (doubled & negated) + (negated | doubled);
                    stateAlt = mixed % 128;
                    int parity = mixed % 2;
                    // The counter arithmetic around this call does not change the result; only
                    // toFailure decides what is returned.
                    result = sender.toFailure(error);
                    int after = state;
                    int next = ((after | 0x79) << 1) - (after ^ 0x79);
                    stateAlt = next % 128;
                    int nextParity = next % 2;
                    break;
                }
                // Selector 2 expects a Response in fields[1]; send uses it only for unsuccessful
                // responses and casts the result to Failure.
                case 2: {
                    RequestSender sender = (RequestSender) fields[0];
                    Response response = (Response) fields[1];
                    int magic_proxy_opcode = 2 % 2;
                    int current = stateAlt;
                    int mixed = ((current ^ 0x33 | current & 0x33) << 1) - (~current & 0x33 | current & ~0x33);
                    state = mixed % 128;
                    int parity = mixed % 2;
                    result = sender.handleResult(response);
                    int after = state;
                    int sum = (after & 0x3a) + (after | 0x3a);
                    int next = ~sum + (sum << 1);
                    stateAlt = next % 128;
                    int nextParity = next % 2;
                    break;
                }
                // Selector 3 goes through a helper, because readResponse can throw a checked
                // exception that this method does not declare.
                case 3:
                    result = invokeReadResponse(fields);
                    break;
                default:
                    // Any other selector, including the 0 that getHelper produces, goes to the
                    // single-argument overload, which ignores fields.
                    result = dispatch(fields);
            }
            return result;
        }

        RequestSender() {
        }

        /**
         * Builds a new ReflectiveCaller on every call; nothing in fields is read.
         */
        private static Object dispatch(Object[] fields) {
            int magic_proxy_opcode = 2 % 2;
            ReflectiveCaller caller = new ReflectiveCaller();
            int current = stateAlt;
            int mixed = ((current | 0x20) << 1) - (current ^ 0x20) - 1;
            state = mixed % 128;
            if (mixed % 2 == 0) {
                int crash = 55 / 0;
            }
            return caller;
        }

        /**
         * Casts the same two fields as selector 2, but returns the parsed JSON body from
         * readResponse.
         */
        private static Object invokeReadResponse(Object[] fields) {
            try {
                RequestSender sender = (RequestSender) fields[0];
                Response response = (Response) fields[1];
                int magic_proxy_opcode = 2 % 2;
                int entry = -2 - ~(stateAlt + 114);
                state = entry % 128;
                int parity = entry % 2;
                JSONObject object = sender.readResponse(response);
                if (parity == 0) {
                    int crash = 75 / 0;
                }
                int current = state;
                int shared = current & 0x5b;
                int exclusive = (current | 0x5b) & ~shared;
                int doubled = -(-(shared << 1));
                int next = (exclusive ^ doubled) + ((exclusive & doubled) << 1);
                stateAlt = next % 128;
                if (next % 2 != 0) {
                    int crash = 58 / 0;
                }
                return object;
            } catch (Throwable undeclared) {
                // Rethrows the throwable unchanged, without wrapping it, so a ResponseException
                // from readResponse reaches the catch block in onResponse as its own type.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Returns at once; the listener is called later from the Retrofit callback, or right away
         * if building the call fails with ApiException.
         */
        public void send(final ResultListener listener, JSONObject request) {
            int magic_proxy_opcode = 2 % 2;
            ApiService apiService;
            Call call;
            try {
                // The Retrofit service proxy is fetched for each send instead of being kept in a
                // field.
                apiService = ServiceLocator.getAccountPool().getService(ApiService.class);
                // The URL comes from readOrigin for the default endpoint, the headers come from
                // buildHeaders applied to the request, and the request object itself becomes the
                // JSON body.
                call = apiService.postJson(readOrigin(ApiEndpoint.DEFAULT), buildHeaders(request), request);
                // enqueue runs the call asynchronously and calls exactly one of onResponse or
                // onFailure when it finishes.
                call.enqueue(new Callback<JSONObject>() {

                    // Being static, these counters are shared by the callbacks of every send call,
                    // not kept separately for each request.
                    private static int localState;
                    private static int localCounter = 1;

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        int magic_proxy_opcode = 2 % 2;
                        int entry = localCounter + 23;
                        localState = entry % 128;
                        int entryParity = entry % 2;
                        try {
                            // dispatch does not declare the exception that readResponse throws
                            if (false) {
                                // This throw never runs, but it lets the catch for the checked
                                // ResponseException compile, because Java rejects a catch for a
                                // checked exception that its try block cannot throw.
                                throw (ResponseException) null;
                            }
                            int next;
                            // Retrofit reports success only for HTTP status codes 200 to 299; any
                            // other status is routed as a failure even if the server sent a body.
                            if (!response.isSuccessful()) {
                                // Selector 838161126 + -838161124 = 2 runs handleResult, whose
                                // result is cast to Failure; a result of another type would throw
                                // ClassCastException here.
                                listener.onFailure((Failure) RequestSender.dispatch(new Object[] { RequestSender.this, response }, 838161126, -838161124, (int) System.currentTimeMillis()));
                                next = localCounter + 19;
                            } else {
                                int current = localCounter;
                                int flipped = current & ~0x69 | ~current & 0x69;
                                int carry = (current & 0x69) << 1;
                                int mixed = (flipped ^ carry) + ((carry & flipped) << 1);
                                localState = mixed % 128;
                                int parity = mixed % 2;
                                // Selector -583789464 + 583789467 = 3 runs readResponse; if it
                                // throws ResponseException, onSuccess is skipped and the catch
                                // below reports the failure instead.
                                listener.onSuccess((JSONObject) RequestSender.dispatch(new Object[] { RequestSender.this, response }, -583789464, 583789467, (int) System.currentTimeMillis()));
                                next = localCounter + 101;
                            }
                            localState = next % 128;
                            int nextParity = next % 2;
                            int after = localState;
                            int both = after & 0x41;
                            int either = after | 0x41;
                            int mixedAfter = ((both | either) << 1) - (either ^ both);
                            localCounter = mixedAfter % 128;
                            int afterParity = mixedAfter % 2;
                        } catch (ResponseException e) {
                            // The listener gets the Failure carried by the exception, so a
                            // successful HTTP status with an unreadable body is still reported as
                            // a failure.
                            listener.onFailure(e.getFailure());
                        }
                        int last = localCounter;
                        int shared = last & 9;
                        int sum = ((last | 9) & ~shared) + (shared << 1);
                        localState = sum % 128;
                        int lastParity = sum % 2;
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        int magic_proxy_opcode = 2 % 2;
                        int entry = localCounter + 7;
                        localState = entry % 128;
                        if (entry % 2 != 0) {
                            // Selector 1291161455 + -1291161454 = 1 turns the throwable into a
                            // Failure through toFailure.
                            listener.onFailure((Failure) RequestSender.dispatch(new Object[] { RequestSender.this, t }, 1291161455, -1291161454, (int) System.currentTimeMillis()));
                            int crash = 86 / 0;
                        } else {
                            listener.onFailure((Failure) RequestSender.dispatch(new Object[] { RequestSender.this, t }, 1291161455, -1291161454, (int) System.currentTimeMillis()));
                        }
                        int next = -2 - ~(localCounter + 120);
                        localState = next % 128;
                        int nextParity = next % 2;
                    }
                });
            } catch (ApiException e) {
                listener.onFailure(toFailure(e));
                int next = state + 63;
                stateAlt = next % 128;
                int parity = next % 2;
                return;
            }
            int current = state;
            int mixed = ((current | 121) << 1) - (current ^ 121);
            stateAlt = mixed % 128;
            int parity = mixed % 2;
            int next = state + 63;
            stateAlt = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Selector -656601238 + 656601238 = 0 falls through to the default branch, so each call
         * returns a new ReflectiveCaller.
         */
        public static ReflectiveCaller getHelper() {
            return (ReflectiveCaller) dispatch(new Object[0], -656601238, 656601238, (int) System.currentTimeMillis());
        }

        /**
         * The unchecked cast to a type variable is erased, so any Throwable, checked ones
         * included, leaves without being declared; the RuntimeException return type lets callers
         * write throw sneakyThrow(e) so the compiler treats the statement as ending there.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Instances hold no state; everything they use lives in static fields set up once when the
         * class initializes.
         */
        public static class ReflectiveCaller {
            /**
             * Byte table that makeString reads deltas from; initKeys fills it before any string is
             * built.
             */
            private static byte[] data = null;
            private static int offset;
            private static int counterA;
            private static int counterB;
            private static int stateC;
            private static int stateD;
            /**
             * Raw key material; buildString passes each entry through a reflective int-to-int
             * conversion before using it as the key schedule.
             */
            private static int[] values;

            static {
                // initKeys has to run before the other assignments, because makeString reads data
                // and the static fields are only ready after this block finishes.
                initKeys();
                counterA = 0;
                counterB = 1;
                stateC = 0;
                stateD = 1;
                values = new int[]{};
            }

            ReflectiveCaller() {
            }

            /**
             * The odd or even value of stateD + 25 decides which length buildString is given;
             * Color.blue returns the low eight bits of its argument, so the two lengths are 117
             * and 84.
             */
            @Override
            public String toString() {
                String value;
                int magic_proxy_opcode = 2 % 2;
                int entry = stateD + 25;
                stateC = entry % 128;
                if (entry % 2 != 0) {
                    Object[] intern_obj_array = new Object[1];
                    buildString(118 - Color.blue(1), new int[]{}, intern_obj_array);
                    value = (String) intern_obj_array[0];
                } else {
                    Object[] intern_obj_array = new Object[1];
                    buildString(84 - Color.blue(0), new int[]{}, intern_obj_array);
                    value = (String) intern_obj_array[0];
                }
                // Interning makes equal results share one String instance, so repeated calls
                // return the same object.
                value = value.intern();
                int next = stateD + 89;
                stateC = next % 128;
                if (next % 2 != 0) {
                    int crash = 54 / 0;
                }
                return value;
            }

            /**
             * The RequestSender constructor is package-private, so this method is how a caller
             * holding a ReflectiveCaller gets a sender.
             */
            public RequestSender createOuter() {
                int magic_proxy_opcode = 2 % 2;
                RequestSender request_sender = new RequestSender();
                int next = stateD + 45;
                stateC = next % 128;
                if (next % 2 != 0) {
                    int crash = 70 / 0;
                }
                return request_sender;
            }

            // Decodes packed ints into a string with a 16-round Feistel cipher
            private static void buildString(int length, int[] keys, Object[] fields) {
                // keys holds two ints for each four-character block, so out gets keys.length * 2
                // chars and only its first length chars go into the result.
                try {
                    int magic_proxy_opcode = 2 % 2;
                    CipherState state = new CipherState();
                    char[] block = new char[4];
                    char[] out = new char[keys.length * 2];
                    // The key schedule is built from values in two passes, and each entry is
                    // replaced by the result of the cached reflective conversion.
                    int[] schedule = values;
                    Throwable error;
                    load: {
                        if (schedule != null) {
                            int step = counterA + 23;
                            counterB = step % 128;
                            int count;
                            int[] decoded;
                            int index;
                            if (step % 2 == 0) {
                                count = schedule.length;
                                decoded = new int[count];
                                index = 1;
                            } else {
                                count = schedule.length;
                                decoded = new int[count];
                                index = 0;
                            }
                            for (; index < count; index++) {
                                int item = schedule[index];
                                int converted;
                                try {
                                    Object[] callArgs = {item};
                                    // Reflected methods are cached by integer id, so the class
                                    // lookup and name building below happen only the first time
                                    // each id is used.
                                    Object method = ReflectionCache.methods.get(1629655756);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) ReflectionCache.loadClass((char) (minVolume
                                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                1507 - TextUtils.getCapsMode("", 0, 0),
                                                10 - (android.os.Process.myTid() >> 22));
                                        byte start = (byte) -1;
                                        byte next = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        makeString(start, next, next, name);
                                        // The method is found with a single int parameter and
                                        // called with a null receiver, so it must be static and
                                        // return a boxed Integer.
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, method);
                                    }
                                    converted = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    // Any failure in the lookup or the call leaves the whole load
                                    // block and goes to the shared rethrow code at the end.
                                    break load;
                                }
                                decoded[index] = converted;
                            }
                            schedule = decoded;
                        }
                        int count = schedule.length;
                        int[] keySchedule = new int[count];
                        int[] source = values;
                        if (source != null) {
                            int sourceCount = source.length;
                            int[] decoded = new int[sourceCount];
                            int index = 0;
                            while (index < sourceCount) {
                                int step = counterB + 17;
                                counterA = step % 128;
                                if (step % 2 != 0) {
                                    int item = source[index];
                                    int converted;
                                    try {
                                        Object[] callArgs = {item};
                                        Object method = ReflectionCache.methods.get(1629655756);
                                        if (method == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                                    Gravity.getAbsoluteGravity(0, 0) + 1507,
                                                    10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                            byte start = (byte) -1;
                                            byte next = (byte) (start + 1);
                                            Object[] name = new Object[1];
                                            makeString(start, next, next, name);
                                            method = type.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(1629655756, method);
                                        }
                                        converted = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break load;
                                    }
                                    decoded[index] = converted;
                                    index >>= 1;
                                } else {
                                    int item = source[index];
                                    int converted;
                                    try {
                                        Object[] callArgs = {item};
                                        Object method = ReflectionCache.methods.get(1629655756);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class type = (Class) ReflectionCache.loadClass((char) (1
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                    1506 - TextUtils.indexOf("", '0'),
                                                    10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                            byte start = (byte) -1;
                                            byte next = (byte) (start + 1);
                                            Object[] name = new Object[1];
                                            makeString(start, next, next, name);
                                            method = type.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(1629655756, method);
                                        }
                                        converted = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break load;
                                    }
                                    decoded[index] = converted;
                                    index++;
                                }
                            }
                            source = decoded;
                        }
                        // count comes from the converted first pass over values, and the converted
                        // second pass provides the actual entries copied into keySchedule.
                        System.arraycopy(source, 0, keySchedule, 0, count);
                        state.index = 0;
                        // The loop stops only when state.index reaches keys.length, and nothing in
                        // this method changes state.index after it is set to zero, so it relies on
                        // the reflective call at the end of each block to move state.index
                        // forward.
                        decrypt: while (true) {
                            if (state.index < keys.length) {
                                int step = counterB + 37;
                                counterA = step % 128;
                                int parity = step % 2;
                                // Each int is split into its high and low 16 bits and then
                                // rebuilt, so 0x00010002 gives block chars 1 and 2 and a left half
                                // of 0x00010002 again; keys must have an even length, or index + 1
                                // runs past the end.
                                block[0] = (char) (keys[state.index] >> 16);
                                block[1] = (char) keys[state.index];
                                block[2] = (char) (keys[state.index + 1] >> 16);
                                block[3] = (char) keys[state.index + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // Reversing the schedule before the rounds makes this block use
                                // the subkeys in reverse order; the second reverse after the
                                // rounds puts the array back for the next block.
                                CipherState.reverse(keySchedule);
                                // Each round XORs the left half with one subkey, mixes it with
                                // feistel, and passes the mixed value together with the cipher
                                // state to a reflectively found static method whose integer result
                                // becomes the new right half.
                                for (int round = 0; round < 16; round++) {
                                    state.left ^= keySchedule[round];
                                    int mixed = CipherState.feistel(state.left);
                                    int next;
                                    try {
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = state;
                                        callArgs[2] = state;
                                        callArgs[1] = mixed;
                                        callArgs[0] = state;
                                        Object method = ReflectionCache.methods.get(-1216112817);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                                    0) + 23951), TextUtils.lastIndexOf("", '0', 0) + 156,
                                                    22 - TextUtils.lastIndexOf("", '0')))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methods.put(-1216112817, method);
                                        }
                                        next = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decrypt;
                                    }
                                    // The halves trade places after every round, as the Feistel
                                    // structure requires.
                                    state.left = state.right;
                                    state.right = next;
                                }
                                // The last swap undoes the swap from round sixteen, and entries 16
                                // and 17 whiten the two halves, so the schedule needs at least 18
                                // entries.
                                int swap = state.left;
                                state.left = state.right;
                                state.right = swap;
                                state.right ^= keySchedule[16];
                                state.left ^= keySchedule[17];
                                int left = state.left;
                                int right = state.right;
                                // The unsigned shift keeps the top char from being sign-extended
                                // when a half is negative.
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                CipherState.reverse(keySchedule);
                                // The four chars are written starting at state.index * 2; when
                                // state.index moves forward by two each block, blocks land one
                                // after another in out.
                                out[state.index * 2] = block[0];
                                out[state.index * 2 + 1] = block[1];
                                out[state.index * 2 + 2] = block[2];
                                out[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ReflectionCache.methods.get(1602895181);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                                >> 8) + 37546), 263 - (android.os.Process.myPid() >> 22),
                                                9 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                        byte start = (byte) -1;
                                        byte next = (byte) -start;
                                        Object[] name = new Object[1];
                                        makeString(start, next, (byte) (next - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1602895181, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                    // A successful step-advance call goes straight back to the
                                    // bounds check; if it fails, the code leaves the loop and
                                    // rethrows.
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                            // Only the first length chars are kept, so any extra chars in the last
                            // block are dropped.
                            fields[0] = new String(out, 0, length);
                            return;
                        }
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is thrown when there is one, which brings back the original
                    // exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Builds a run of len * 4 + 1 bytes: the first comes from key, and each later byte is
             * the previous one minus the next delta read from data, starting just past position id
             * + 4.
             */
            private static void makeString(short id, short key, byte len, Object[] fields) {
                int index = id + 4;
                int value = key + 112;
                int last = len * 4;
                byte[] table = data;
                byte[] bytes = new byte[last + 1];
                int position;
                // Without a table the starting value comes from id and len instead of key, and the
                // loop can only finish without reading table if len is 0.
                if (table == null) {
                    position = 0;
                    value = -index + last;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    index++;
                    // When len is 0, last is 0, so one byte is written and the method returns
                    // before reading the table.
                    if (position == last) {
                        // This deprecated constructor uses 0 as the high byte of every char, so
                        // each byte becomes a char from 0 to 255.
                        fields[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[index];
                    position++;
                    value = -delta + value;
                }
            }

            /**
             * Called from the static initializer, so data is never null when makeString runs
             * through that path.
             */
            static void initKeys() {
                data = new byte[]{};
                offset = 41;
            }

            /**
             * Same technique as the outer sneakyThrow, repeated so this nested class does not
             * depend on the outer one.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

    }

}
