/*
 * Declares a Retrofit POST endpoint and a request handler that sends a JSON payload to the payment
 * URL, answering from a cache when a stored result exists and otherwise enqueuing an asynchronous
 * call. performRequest configures the base request, builds the call, looks up a cached result
 * keyed by the payload text and the final request URL, and hands every outcome to the ErrorHandler
 * as either a parsed JSONObject or a Failure. The nested Builder holds a URL for the handler it
 * builds. Its toString and private helpers assemble strings from static tables, calling helper
 * methods that are found through reflection and kept in a shared method cache. The static tables
 * and counters are set once in a static initializer; each decode call then reads them and updates
 * the counters.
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
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiService6 {

    @POST
    Call<ResponseBody> fetch(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    class RequestHandler extends BaseRequest {

        /**
         * Set from the builder by the constructor, then overwritten by performRequest with
         * apiPath, so getUrl reports the last api path passed in rather than the address the HTTP
         * call went to.
         */
        private String url;

        RequestHandler(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The payload must not be null, because its text is used to build the headers and the body
         * and also serves as the cache key. On a cache hit the callback gets the stored result and
         * no network call is made.
         */
        public void performRequest(String scope, String module, String apiPath, RequestInfo requestInfo, ErrorHandler callback, JSONObject payload) {
            // The base class is configured with scope, module and request info before the call is
            // built.
            super.configure(scope, module, requestInfo);
            url = apiPath;

            try {
                // A new service proxy is created for each request from the instance returned by
                // ServiceLocator.
                ApiService6 service = ServiceLocator.getAccountPool().create(ApiService6.class);

                // The target address always comes from PAYMENT_PATH, whatever apiPath is; apiPath
                // only affects what getUrl reports to the callback.
                Call<ResponseBody> call = service.fetch(ServiceLocator.getFeatureFactory().buildUrl(ApiPaths.PAYMENT_PATH), buildHeaders(payload), loadCached(payload));

                Object cacheKey = payload.toString();
                // call.request() returns the built OkHttp request without sending it, so the final
                // URL can form part of the cache key before anything goes out.
                String requestUrl = call.request().url().toString();
                Object cached = lookupCache((String) cacheKey, requestUrl);
                // A hit stores either a Failure, which is delivered as a failure, or a String
                // holding JSON; the return below keeps the network call from being enqueued.
                if (cached != null) {
                    try {
                        if (cached instanceof Failure) {
                            Failure failure = (Failure) cached;
                            callback.onFailure(failure, getBody(), getUrl());
                        } else {
                            // Any cached value that is not a Failure is cast to String and parsed
                            // again on every hit.
                            JSONObject jsonObject = new JSONObject((String) cached);
                            callback.onSuccess(jsonObject, getBody(), getUrl());
                        }
                    } catch (ServiceException e) {
                        callback.onFailure(toFailure(e), getBody(), getUrl());
                    } catch (JSONException e) {
                        // A parse error in cached text is rethrown unchecked instead of being
                        // passed to the callback.
                        throw new RuntimeException(e);
                    }
                    return;
                }

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // isSuccessful is true only for HTTP status codes 200 to 299; any
                            // other status goes through handleResult.
                            if (response.isSuccessful()) {
                                final JSONObject res = readResponse(response);
                                callback.onSuccess(res, getBody(), getUrl());
                            } else {
                                callback.onFailure(handleResult(response),
                                        getBody(),
                                        getUrl());
                            }
                        } catch (RequestException e) {
                            // A RequestException thrown while reading a 2xx body is reported
                            // through the same handleResult path as a non-2xx response.
                            callback.onFailure(handleResult(response),
                                    getBody(),
                                    getUrl());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport-level problems, such as I/O errors or a cancelled call, arrive
                        // here as a Throwable rather than as a Response.
                        callback.onFailure(toFailure(t), getBody(), getUrl());
                    }
                });

            } catch (ServiceException e) {
                // Catches a ServiceException raised while the call is being built or the cache is
                // being checked, before anything is enqueued.
                callback.onFailure(toFailure(e), getBody(), getUrl());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Each instance carries only a url. The static fields below hold the tables, keys and
         * counters used by decode and decodeName, and every instance shares them.
         */
        public static class Builder {

            private static byte[] methodNameData;
            private static int methodNameSeed;
            private static short[] shortTable;
            /**
             * decodeTick and decodeTickNext are each written from the other modulo 128, so
             * starting from 0 and 1 they stay within 0 to 127.
             */
            private static int decodeTick;
            private static int decodeTickNext;
            private static int indexKey;
            private static int lengthKey;
            private static byte[] encodedBytes;
            private static int charKey;
            private String url;

            static {
                // Runs first in the initializer, so methodNameData is set before any later decode
                // can reach decodeName.
                initNameData();
                decodeTick = 0;
                decodeTickNext = 1;
                indexKey = 1675807400;
                lengthKey = -1536608164;
                encodedBytes = new byte[]{};
                charKey = 67955479;
            }

            Builder() {
            }

            @Override
            public String toString() {
                // Each decode argument is a constant adjusted by a platform call. Sign tests like
                // the one on thread time below reduce to -1, 0 or 1, so they shift the constant by
                // at most one.
                int prefixLengthSeed = -15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                short prefixShift = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 120);
                int prefixOffset = View.resolveSize(0, 0) + 947129696;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int prefixSeed = 1603939623 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                byte prefixMask = (byte) (View.getDefaultSize(0, 0) - 53);
                Object[] prefixOut = new Object[1];
                decode(prefixLengthSeed, prefixShift, prefixOffset, prefixSeed, prefixMask, prefixOut);
                // intern returns the pooled canonical instance of the decoded text.
                String prefix = ((String) prefixOut[0]).intern();
                // String concatenation turns a null url into the text "null" instead of throwing.
                String currentUrl = url;
                int suffixLengthSeed = -84 - TextUtils.indexOf("", '0');
                short suffixShift = (short) (TextUtils.getCapsMode("", 0, 0) - 91);
                int suffixOffset = 947129763 - android.os.Process.getGidForName("");
                int suffixSeed = TextUtils.getOffsetAfter("", 0) + 1603939594;
                byte suffixMask = (byte) (-56 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] suffixOut = new Object[1];
                decode(suffixLengthSeed, suffixShift, suffixOffset, suffixSeed, suffixMask, suffixOut);
                return prefix + currentUrl + ((String) suffixOut[0]).intern();
            }

            /**
             * Returns this so that setUrl and build can be chained.
             */
            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            /**
             * The handler takes the url as it is at this moment; later setUrl calls on the builder
             * do not affect a handler that has already been built.
             */
            public RequestHandler build() {
                return new RequestHandler(url);
            }

            // Rebuilds an encoded string from the static tables; helper methods are resolved reflectively and cached.
            private static void decode(int lengthSeed, short shift, int offset, int seed, byte mask, Object[] out) {
                // The state object carries position, index, currentChar and previousChar between
                // this method and the reflectively called helper, which reads and updates them.
                CharDecodeState state = new CharDecodeState();
                StringBuilder builder = new StringBuilder();
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Methods are cached under fixed int ids. On a miss, the class comes from
                    // ReflectionCache.resolveClass and the method name from decodeName, and the
                    // result is stored so that later calls skip the lookup.
                    Object method = ReflectionCache.methodCache.get(1759339016);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.resolveClass((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                ExpandableListView.getPackedPositionGroup(0L) + 379,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 37);
                        byte nameStart = (byte) -1;
                        byte nameSeed = (byte) -nameStart;
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1759339016, method);
                    }
                    // The static helper is invoked with a null receiver. A result of -1 means the
                    // length must be read from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // rethrowCause unwraps the InvocationTargetException from Method.invoke, so
                    // the caller sees the helper's own exception.
                    throw rethrowCause(e);
                }
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        // The parity of step decides whether index 0 is skipped. For example, with
                        // decodeTickNext 1, step is 52, which is even, so decoding starts at index
                        // 0 and decodeTick becomes 52.
                        int step = decodeTickNext + 51;
                        decodeTick = step % 128;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int index = step % 2 != 0 ? 1 : 0;
                        for (; index < count; index++) {
                            byte source = bytes[index];
                            byte value;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methodCache.get(695859367);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.resolveClass((char) (36097
                                            - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 1516, 10 - View.combineMeasuredStates(0, 0));
                                    byte nameStart = (byte) -1;
                                    byte nameSeed = (byte) (nameStart + 3);
                                    Object[] nameOut = new Object[1];
                                    decodeName(nameStart, nameSeed, (byte) (nameSeed - 2), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(695859367, method);
                                }
                                // Each byte is passed through a one-int helper that returns a
                                // Byte, and the result is written to the same index of the copy.
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                throw rethrowCause(e);
                            }
                            decoded[index] = value;
                        }
                        // Only the local reference is replaced; encodedBytes itself is unchanged,
                        // and the next block reads it again.
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methodCache.get(1759339016);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.resolveClass(classKey,
                                        379 - (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 37);
                                byte nameStart = (byte) -1;
                                byte nameSeed = (byte) -nameStart;
                                Object[] nameOut = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1759339016, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw rethrowCause(e);
                        }
                        // XOR with the long constant followed by the int cast keeps the low 32
                        // bits, and the byte cast then keeps only the low 8.
                        length = (byte) ((byte) (int) (source[position] ^ 0x53aa7586a4693808L)
                                + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        // When no byte table is present, the length comes from shortTable and is
                        // truncated to 16 bits instead.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or below skips decoding entirely and produces an empty string.
                if (length > 0) {
                    // This is the table position of the first value read. Reading then moves
                    // backwards, because every later read uses position--.
                    int start = offset + length - 2 + (int) (indexKey ^ 0x53aa7586a4693808L);
                    int adjust;
                    if (lengthFromTable) {
                        int step = decodeTick + 85;
                        decodeTickNext = step % 128;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    // Reading starts one place further along only when the length was taken from
                    // the tables.
                    state.position = start + adjust;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = seed;
                        args[0] = state;
                        // The four-argument helper receives the state, the seed, charKey and the
                        // builder; it returns a StringBuilder, to which the first character in
                        // state.currentChar is appended.
                        Object method = ReflectionCache.methodCache.get(-842670551);
                        if (method == null) {
                            char classKey = (char) (View.MeasureSpec.getMode(0) + 225);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.resolveClass(classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1095, KeyEvent.keyCodeFromString("") + 9);
                            byte nameStart = (byte) -1;
                            byte nameSeed = (byte) (nameStart + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(nameStart, nameSeed, (byte) nameSeed, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-842670551, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeTick + 105;
                        decodeTickNext = step % 128;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            // Every byte is XORed with the same long constant and keeps its low 8
                            // bits. The resulting copy is only tested for null below, and the loop
                            // reads encodedBytes directly.
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    boolean hasBytes = bytes != null;
                    // The count starts at 1 because the first character has already been appended.
                    state.index = 1;
                    while (state.index < length) {
                        if (hasBytes) {
                            int step = decodeTick + 33;
                            decodeTickNext = step % 128;
                            byte value = (byte) (int) (encodedBytes[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            // Each character is the previous one plus the transformed table value,
                            // so the table holds differences rather than characters. For example,
                            // with previousChar 'a' (97), value plus shift equal to 3 and mask 0,
                            // the result is 100, which is 'd'.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.index++;
                    }
                }
                // The result goes into out[0] rather than being returned, which matches how
                // toString reads it back.
                out[0] = builder.toString();
            }

            // Decodes the name of a reflectively called method from methodNameData.
            private static void decodeName(int start, int seed, short halfLength, Object[] out) {
                byte[] data = methodNameData;
                // The output holds halfLength * 2 + 1 bytes; a halfLength of 1, for instance,
                // produces three characters.
                int last = halfLength * 2;
                int value = seed + 102;
                int position = start + 4;
                byte[] chars = new byte[last + 1];
                int index;
                if (data == null) {
                    index = 0;
                    value = position + -value;
                } else {
                    index = 0;
                }
                // Each pass writes the current value, stops after writing the byte at index last,
                // and otherwise subtracts the next data byte. The position is incremented before
                // every write, so with start -1 the first byte subtracted is data[5].
                while (true) {
                    position++;
                    chars[index] = (byte) value;
                    if (index == last) {
                        // The String(byte[], int hibyte) constructor turns each byte into a char
                        // whose high byte is 0.
                        out[0] = new String(chars, 0);
                        return;
                    }
                    byte step = data[position];
                    index++;
                    value += -step;
                }
            }

            /**
             * Resets the name table and seed; the static initializer calls this before any decode
             * can run.
             */
            static void initNameData() {
                methodNameData = new byte[]{};
                methodNameSeed = 164;
            }

            /**
             * Declared to return RuntimeException so callers can write throw rethrowCause(e) and
             * the compiler sees that control ends there; the method itself always throws,
             * preferring the cause when there is one.
             */
            private static RuntimeException rethrowCause(Throwable e) {
                Throwable cause = e.getCause();
                throw Builder.<RuntimeException>sneakyThrow(cause != null ? cause : e);
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
