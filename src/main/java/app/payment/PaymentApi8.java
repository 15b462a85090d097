/*
 * Declares a Retrofit endpoint that POSTs a body and a header map to a URL supplied on each call,
 * plus a nested service that uses it. ReplenishmentService.execute first sets up its BaseRequest
 * state. It then builds the endpoint, headers and body from the JSON envelope, enqueues the call,
 * and reports the outcome to a ResultCallback as either success or a Failure. Logger2 is obtained
 * through getLogger and hands out services through createService; its toString turns a string
 * through two static methods found by reflection once and kept in MethodCache.methods.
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
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * API interface for posting a request to a given endpoint.
 */
public interface PaymentApi8 {
    /**
     * Sends a request to the given endpoint.
     */
    @POST
    Call<ResponseBody> request(
            @Url String endpoint,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * Wraps one asynchronous POST through PaymentApi8 and maps its outcome onto a ResultCallback;
     * the constructor is package-private, so code outside the package gets instances from
     * Logger2.createService.
     */
    class ReplenishmentService extends BaseRequest {

        ReplenishmentService() {}

        public void execute(
            final String token,
            final RequestInfo service,
            final ResultCallback callback,
            final JSONObject envelope
        ) {
            // Runs before the request is built, so any prefix and source state that the calls
            // below read is already in place.
            super.setPrefixAndSource(token, service);
            try {
                // The endpoint comes from setBody(ApiPaths.PATH), and both the headers and the
                // body come from envelope; enqueue returns at once, and Retrofit later calls
                // exactly one of the two callback methods below.
                AccountPool.obtain().create(PaymentApi8.class)
                        .request(setBody(ApiPaths.PATH), buildHeaders(envelope), loadCached(envelope))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // isSuccessful means a status from 200 to 299; any other status,
                                // such as 404 or 500, still arrives here rather than in onFailure
                                // and is turned into a Failure.
                                if (response.isSuccessful()) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError((Failure) toFailure(response));
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Reached when no HTTP response arrived, for example on a network
                                // or I/O error or a cancelled call.
                                callback.onError(toFailure(t));
                            }
                        });
            } catch (RequestException e) {
                // A RequestException raised while building the call is delivered through the same
                // callback, synchronously on the caller's thread, so callers handle a single error
                // path.
                callback.onError(toFailure(e));
            }
        }

        /**
         * Returns a instance of logger2.
         * @return An instance of logger2.
         */
        public static Logger2 getLogger() {
            // Creates a new instance on each call; all Logger2 state is static, so every instance
            // shares it.
            return new Logger2();
        }

        public static class Logger2 {
            /**
             * KEY_BYTES is read only by buildName, and counter feeds the name arguments in decode;
             * loadKeys sets both during class initialization.
             */
            private static byte[] KEY_BYTES = null;
            private static int counter;
            private static long index;

            static {
                counter = 0;
                loadKeys();
                // Assigned after loadKeys has run; decode XORs it with a fixed constant to form
                // its mask.
                index = 3549031699498415904L;
            }

            Logger2() {}

            @Override
            public String toString() {
                int offset = (KeyEvent.getMaxKeyCode() >> 16) + 19927;
                Object[] out = new Object[1];
                decode(offset, "",
                        out);
                // intern makes equal results share one String instance from the JVM pool.
                return ((String) out[0]).intern();
            }

            public ReplenishmentService createService() {
                return new ReplenishmentService();
            }

            // Decodes the characters through reflectively resolved helpers and stores the result in result[0].
            private static void decode(final int offset, final String accumulator, final Object[] result) {
                // Any failure, including one rethrown from the nested try, ends in rethrow, which
                // throws it unchecked.
                try {
                    final char[] chars = accumulator != null ? accumulator.toCharArray() : null;
                    final DecodeState context = new DecodeState();
                    context.state = offset;
                    int length = chars.length;
                    long[] decoded = new long[length];
                    // context.t is the shared loop index; neither loop increments it, so progress
                    // depends on the step method advancing it through context.
                    context.t = 0;
                    try {
                        while (context.t < chars.length) {
                            // Captured before the reflective calls, because they receive context
                            // and may change t before the store.
                            int position = context.t;
                            char current = chars[context.t];
                            Object[] args = new Object[3];
                            args[2] = context;
                            args[1] = context;
                            args[0] = (int) current;
                            // Each method is looked up once per cache key and then reused, so
                            // later characters and later decode calls skip the reflective lookup.
                            Object method = MethodCache.methods.get(1763821671);
                            if (method == null) {
                                char keyChar = (char) (28633 - View.MeasureSpec.getSize(0));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) MethodCache.load(keyChar,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 992,
                                        10 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                // counter is 3 after loadKeys, so first is 0 and second is 1;
                                // buildName then receives s = 0, builds a one-byte array and stops
                                // after its first write, so it never indexes the empty KEY_BYTES.
                                byte first = (byte) (counter - 3);
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(1763821671, method);
                            }
                            long value = (Long) ((Method) method).invoke(null, args);
                            // The returned long is XORed with index and a fixed constant; only its
                            // low 16 bits survive the char cast in the second loop.
                            decoded[position] = value ^ (index ^ 0x802df9bbdb2d89deL);

                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = context;
                            stepArgs[0] = context;
                            Object step = MethodCache.methods.get(1716898901);
                            if (step == null) {
                                char keyChar = (char) Drawable.resolveOpacity(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) MethodCache.load(keyChar,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1496,
                                        10 - Color.blue(0));
                                byte first = (byte) (counter - 3);
                                // All three buildName arguments are 0 here, which again gives a
                                // one-character name.
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                step = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1716898901, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                        }

                        // The second pass resets t and converts each decoded long to a char by
                        // truncation.
                        char[] workspace0 = new char[length];
                        context.t = 0;
                        while (context.t < chars.length) {
                            workspace0[context.t] = (char) (int) decoded[context.t];
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = context;
                            stepArgs[0] = context;
                            // Uses the same cache key as the first loop, so on non-empty input the
                            // step method is already stored.
                            Object step = MethodCache.methods.get(1716898901);
                            if (step == null) {
                                Class type = (Class) MethodCache.load((char) TextUtils.indexOf("",
                                        "", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 1497,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                                byte first = (byte) (counter - 3);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                step = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1716898901, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                        }
                        result[0] = new String(workspace0);
                    } catch (Throwable e) {
                        // Method.invoke wraps target exceptions in InvocationTargetException;
                        // throwing the cause surfaces the original exception instead of the
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable e1) {
                    // rethrow never returns; the throw keyword only tells the compiler that this
                    // path ends.
                    throw rethrow(e1);
                }
            }

            // Builds a method name from KEY_BYTES.
            private static void buildName(short i, short i2, short s, Object[] objArr) {
                // With i = 0, keyIndex starts at 3 and value at 122 - 5 * i2; the output length is
                // 1 - 2 * s, so s = 0 gives one byte and s = -1 gives three.
                int keyIndex = 3 - i * 4;
                byte[] keyBytes = KEY_BYTES;
                int value = 122 - i2 * 5;
                int doubled = s * 2;
                byte[] bytes = new byte[1 - doubled];
                int last = 0 - doubled;
                int pos;
                // A null KEY_BYTES replaces the start value with keyIndex + last; after loadKeys
                // it is an empty array, so this branch is skipped.
                if (keyBytes == null) {
                    value = keyIndex + last;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    bytes[pos] = (byte) value;
                    int next = pos + 1;
                    if (pos == last) {
                        // String(byte[], int) uses the int as the high byte of every char, so 0
                        // maps each byte to a char from 0 to 255.
                        objArr[0] = new String(bytes, 0);
                        return;
                    }
                    keyIndex++;
                    // Each later byte adds the next KEY_BYTES entry to the running value, reading
                    // from index keyIndex + 1 onward.
                    value += keyBytes[keyIndex];
                    pos = next;
                }
            }

            static void loadKeys() {
                // Sets counter to 3 after the static initializer set it to 0; the name arguments
                // in decode depend on this value.
                KEY_BYTES = new byte[]{};
                counter = 3;
            }

            private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
                // T is inferred as RuntimeException at the call site and the cast is unchecked
                // after erasure, so any Throwable, checked or not, leaves without being declared
                // or wrapped.
                throw (T) t;
            }
        }
    }
}
