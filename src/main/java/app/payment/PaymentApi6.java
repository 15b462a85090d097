/*
 * Declares a Retrofit endpoint that POSTs a body with a header map to a caller-supplied URL, plus
 * a nested task that builds such a call and reports its outcome to a FailureCallback.
 * processRequest configures the base request and builds the call. It then either hands a stored
 * result straight to the callback or enqueues the call and turns the response or error into JSON
 * or a Failure. Some of that conversion goes through the static dispatch method, which routes an
 * argument array to a helper chosen by a selector computed from three ints. The nested
 * StringDecoder produces strings by passing a char buffer through methods fetched by reflection
 * and cached in DynamicLoader.methodCache.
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

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiEndpoint;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PaymentApi6 {

    @POST
    Call<ResponseBody> sendRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    public class RequestTask extends BaseRequest {

        RequestTask() {}

        /**
         * Goes through dispatch with two fixed ints and the current time, and casts the result to
         * a StringDecoder.
         */
        public static StringDecoder getDecoder() {
            return (StringDecoder) dispatch(new Object[0], 998488528, -998488526, (int) System.currentTimeMillis());
        }

        public void processRequest(String requestUrl, String method, CardScheme scheme, RequestInfo info, FailureCallback callback, JSONObject jsonData) {
            try {
                // If this or any later step in the block throws, the catch below maps a
                // RequestException through toFailure and any other exception to GENERIC_ERROR.
                super.configureWithType(requestUrl, method, scheme, info);
                // Building the Call does not send it; the URL comes from entryKey for
                // PAYMENT_REQUEST and the scheme, and the headers and body come from jsonData.
                Call<ResponseBody> call = ServiceLocator.getAccountPool().get(PaymentApi6.class).sendRequest(entryKey(ApiEndpoint.PAYMENT_REQUEST, scheme), buildHeaders(jsonData), loadCached(jsonData));
                // A stored result is delivered directly instead of sending the request.
                Object requestResult = findStoredResult(jsonData.toString(), call.request().url().toString());
                // The lookup is keyed by the JSON text and the final request URL. A non-Failure
                // result is cast to String and parsed as JSON, so any other type or bad JSON ends
                // in the GENERIC_ERROR branch.
                if (requestResult != null) {
                    if (requestResult instanceof Failure) {
                        callback.onFailure((Failure) requestResult, getBody());
                    } else {
                        callback.onSuccess(new JSONObject((String) requestResult), getBody());
                    }
                } else {
                    // enqueue returns at once; Retrofit later calls exactly one of the two methods
                    // below, on its callback executor.
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // isSuccessful is true only for 2xx status codes; parseResponse
                                // may throw ResponseException, which is caught below.
                                if (response.isSuccessful()) {
                                    JSONObject jsonBody = parseResponse(response);
                                    callback.onSuccess(jsonBody, getBody());
                                } else {
                                    // A non-2xx response is turned into a Failure by dispatch,
                                    // given this task and the response.
                                    Failure failure = (Failure) dispatch(new Object[]{RequestTask.this, response}, 2121264926, -2121264925, (int) System.currentTimeMillis());
                                    callback.onFailure(failure, getBody());
                                }
                            } catch (ResponseException e) {
                                callback.onFailure(e.getFailure(), getBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable error) {
                            // Reached on transport errors such as I/O failure or cancellation,
                            // with no HTTP response; dispatch turns the Throwable into a Failure.
                            Failure failure = (Failure) dispatch(new Object[]{RequestTask.this, error}, -1318354128, 1318354128, (int) System.currentTimeMillis());
                            callback.onFailure(failure, getBody());
                        }
                    });
                }
            } catch (Exception e) {
                // Only exceptions raised before or while enqueuing land here, not errors from the
                // asynchronous callbacks.
                if (e instanceof RequestException) {
                    callback.onFailure(toFailure(e), getBody());
                } else {
                    callback.onFailure(Failure.GENERIC_ERROR, getBody());
                }
            }
        }

        /**
         * The unchecked cast lets a checked Throwable escape without a throws clause. The
         * RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
         * sees the branch end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        // Selects the action encoded by the argument triple.
        public static Object dispatch(Object[] objArgs, int code, int check, int time) {
            // Any Throwable from a helper, checked or not, is rethrown unchanged.
            try {
                int notCheck = ~check;
                int notTime = ~time;
                // The selector mixes code, check, time and their bitwise complements. Each caller
                // passes a fixed code and check pair with the current time as the third value.
                int selector = code * 960 + check * -1917 + (~(notCheck | notTime) | ~(code | time)) * 959 + notCheck * -959
                        + (~(code | notTime) | ~(notCheck | time)) * 959;
                Object result;
                if (selector == 1) {
                    result = handleResponse(objArgs);
                } else if (selector == 2) {
                    result = createDecoder(objArgs);
                } else if (selector == 3) {
                    RequestTask requestTask = (RequestTask) objArgs[0];
                    Response response = (Response) objArgs[1];
                    result = requestTask.parseResponse(response);
                } else {
                    result = buildFailure(objArgs);
                }
                return result;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        public static class StringDecoder {

            /**
             * XORed with a fixed constant before CipherState.prepare, and passed unchanged as the
             * third argument of each per-character cipher call.
             */
            private static long seed = 3283790820898313859L;
            private static int keyOffset = 0;
            /**
             * Stays null until initKey runs from the static initializer below; buildKey reads it
             * through a local copy.
             */
            private static byte[] decodeKey = null;

            static {
                initKey();
            }

            StringDecoder() {}

            @Override
            public String toString() {
                Object[] objArr = new Object[1];
                // The decoded text lands in objArr[0]. Interning it means equal results share one
                // String instance.
                decodeString(ExpandableListView.getPackedPositionType(0L),
                        "",
                        objArr);
                return ((String) objArr[0]).intern();
            }

            public RequestTask getService() {
                return new RequestTask();
            }

            static void initKey() {
                decodeKey = new byte[]{
                };
                // Only the low two bits of keyOffset are used, to derive the buildKey arguments
                // for the cipher method lookup.
                keyOffset = 53;
            }

            // Decodes the string with cipher methods that are looked up by reflection and cached.
            private static void decodeString(final int mode, final String s, final Object[] array) {
                try {
                    // A null string yields a null input array that is handed to prepare as is.
                    final char[] input = (char[]) (s != null ? s.toCharArray() : s);
                    final CipherState state = new CipherState();
                    final char[] chars = CipherState.prepare(StringDecoder.seed ^ 0x7506D8232CB58A1FL, input, mode);
                    // The first four chars are a header: they are mixed into the others but never
                    // output. The loop never increments index itself, so the reflected step method
                    // must advance state.index or the loop will not end.
                    state.index = 4;
                    while (state.index < chars.length) {
                        state.keyIndex = state.index - 4;
                        final int index = state.index;
                        // Each char is XORed with one of the four header chars chosen by index mod
                        // 4; for example, index 6 uses chars[2].
                        final long mixed = chars[state.index] ^ chars[state.index % 4];
                        final long keyIndex = state.keyIndex;
                        final long seed = StringDecoder.seed;
                        try {
                            Object[] cipherArgs = new Object[3];
                            cipherArgs[2] = seed;
                            cipherArgs[1] = keyIndex;
                            cipherArgs[0] = mixed;
                            // The method is resolved by reflection once per cache key and reused
                            // on later iterations and calls.
                            Object cipherMethod = DynamicLoader.methodCache.get(-810723239);
                            if (cipherMethod == null) {
                                Class cipherClass = (Class) DynamicLoader.loadClass((char) (61485
                                        - View.combineMeasuredStates(0, 0)), TextUtils.indexOf("", '0') + 643,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 42);
                                byte first = (byte) (keyOffset & 3);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                buildKey(first, second, (byte) second, name);
                                cipherMethod = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                                DynamicLoader.methodCache.put(-810723239, cipherMethod);
                            }
                            // The cipher result overwrites the char in place, so later steps see
                            // the decoded value.
                            chars[index] = (Character) ((Method) cipherMethod).invoke(null, cipherArgs);

                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            Object stepMethod = DynamicLoader.methodCache.get(1714602318);
                            if (stepMethod == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class stepClass = (Class) DynamicLoader.loadClass((char) (28962
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        588 - TextUtils.indexOf("", "", 0, 0),
                                        54 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildKey(first, second, (byte) second, name);
                                stepMethod = stepClass.getMethod((String) name[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(1714602318, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        }
                        catch (Throwable cause) {
                            // Method.invoke wraps exceptions in InvocationTargetException;
                            // rethrowing the cause surfaces the original error instead.
                            final Throwable cause2 = cause.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw cause;
                        }
                    }
                    // The result drops the four header chars.
                    array[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Builds a method name from the start value and the key bytes.
            private static void buildKey(byte base, int length, int start, Object[] objArr) {
                // Produces length * 2 + 1 bytes. The first is 120 - 2 * base, and each following
                // byte adds the next key byte, starting at start * 2 + 4.
                int last = length * 2;
                int value = 120 - base * 2;
                byte[] key = decodeKey;
                int index = start * 2 + 4;
                byte[] bArr = new byte[last + 1];
                int pos = 0;
                // With length 0 the loop returns after writing one byte, without reading the key.
                if (key == null) {
                    value += index;
                    index++;
                }
                while (true) {
                    bArr[pos] = (byte) value;
                    int next = pos + 1;
                    if (pos == last) {
                        // This String constructor sets each char to (0 << 8) | (byte & 0xff), so
                        // each char is a byte's unsigned value.
                        objArr[0] = new String(bArr, 0);
                        return;
                    }
                    value += key[index];
                    index++;
                    pos = next;
                }
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }

        /**
         * dispatch case 2; the argument array is ignored.
         */
        private static Object createDecoder(Object[] objArgs) {
            return new StringDecoder();
        }

        /**
         * dispatch fallback case; objArgs holds the task at 0 and the Throwable at 1.
         */
        private static Object buildFailure(Object[] objArgs) {
            RequestTask requestTask = (RequestTask) objArgs[0];
            Throwable responseException = (Throwable) objArgs[1];
            return requestTask.toFailure(responseException);
        }

        /**
         * dispatch case 1; objArgs holds the task at 0 and the Retrofit Response at 1, passed to
         * handleResult.
         */
        private static Object handleResponse(Object[] objArgs) {
            RequestTask requestTask = (RequestTask) objArgs[0];
            Response response = (Response) objArgs[1];
            return requestTask.handleResult(response);
        }

    }
}
