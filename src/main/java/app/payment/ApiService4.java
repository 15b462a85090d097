/*
 * Declares a Retrofit endpoint that POSTs a request body with caller-supplied headers to a URL
 * given per call, and a task class that runs one such call and reports back to a ResultListener.
 * RequestFactory.newRequestTask creates tasks, and getFactory reaches a factory through dispatch.
 * dispatch also routes the conversion of responses and failures. execute hands prefix and info to
 * the base request, builds the call from ApiPaths.ENDPOINT and the JSONObject, and enqueues it.
 * The callback turns non-successful responses and transport failures into Failure objects for
 * onError, and successful responses into onComplete. Static counters in each class are rewritten
 * on every pass, and their parity picks branches.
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
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public interface ApiService4 {

    @POST
    Call<ResponseBody> requestData(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody request);

    /**
     * setPrefixAndSource, setBody, buildHeaders, loadCached, handleResult and toFailure are not
     * declared here. They come from BaseRequest and supply the request parts and the result
     * conversions used below.
     */
    class RequestTask extends BaseRequest {

        /**
         * toggle and guard are shared by every task and by the static helpers. Each step
         * recomputes one from the other and reduces it modulo 128, and its parity selects
         * branches.
         */
        private static int toggle = 1;
        private static int guard;

        // Runs one of the helpers below, chosen by the key arguments.
        public static Object dispatch(Object[] args, int op, int key1, int key2) {
            int inv = ~key1;
            // Only the value of sel matters: 1 leads to convertFailure, 2 leads to handleResult on
            // a Response, and any other value leads to newFactory. Every call site passes the
            // current time truncated to int as key2.
            int sel = op * -963 - 964
                    + key1 * 965
                    + (~op | ~(inv | key2)) * -964
                    + (~(op | inv) | ~(~key2 | inv)) * -964;
            if (sel != 1) {
                if (sel != 2) {
                    return newFactory(args);
                }
                // args must hold the task at index 0 and a Response at index 1; any other layout
                // fails these casts with ClassCastException.
                RequestTask task = (RequestTask) args[0];
                Response response = (Response) args[1];
                int parity = 2 % 2;
                int guardValue = guard;
                int g1 = ((guardValue | 0x43) << 1) - (guardValue ^ 0x43);
                toggle = g1 % 128;
                int g2 = g1 % 2;
                // The result of handleResult is returned unchanged, and the callbacks cast it to
                // Failure before passing it to onError.
                Object result = task.handleResult(response);
                int g3 = toggle + 22;
                int g4 = ~g3 + (g3 << 1);
                guard = g4 % 128;
                int g5 = g4 % 2;
                return result;
            }
            return convertFailure(args);
        }

        RequestTask() {
        }

        /**
         * args is not read; each call builds a fresh RequestFactory.
         */
        private static Object newFactory(Object[] args) {
            int parity = 2 % 2;
            RequestFactory factory = new RequestFactory();
            int toggleValue = toggle;
            int v1 = (toggleValue & 0xd) + (toggleValue | 0xd);
            guard = v1 % 128;
            if (v1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return factory;
        }

        /**
         * Expects the task at index 0 and a Throwable at index 1, and returns the task's toFailure
         * conversion of that Throwable.
         */
        private static Object convertFailure(Object[] args) {
            RequestTask task = (RequestTask) args[0];
            Throwable error = (Throwable) args[1];
            int parity = 2 % 2;
            int guardValue = guard;
            int a1 = guardValue & 0x35;
            int a2 = (guardValue | 0x35) & ~a1;
            int a3 = a1 << 1;
            int a4 = (a2 ^ a3) + ((a2 & a3) << 1);
            toggle = a4 % 128;
            int a5 = a4 % 2;
            Failure failure = task.toFailure(error);
            int a6 = toggle + 11;
            guard = a6 % 128;
            if (a6 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * Returns as soon as the call is enqueued. The listener is called later from the Retrofit
         * callback, or at once on the caller's thread when RequestException is thrown while the
         * call is built or enqueued.
         */
        public void execute(String prefix,
                            RequestInfo info,
                            ResultListener listener,
                            JSONObject object) {
            int parity = 2 % 2;
            // The base request receives prefix and info before any part of the request is built
            // from it.
            super.setPrefixAndSource(prefix, info);
            try {
                // The pool supplies a Retrofit proxy for this interface. The URL is what setBody
                // returns for ApiPaths.ENDPOINT, the headers come from buildHeaders(object), and
                // the body comes from loadCached(object).
                ServiceLocator.getAccountPool()
                        .create(ApiService4.class)
                        .requestData(
                                setBody(ApiPaths.ENDPOINT),
                                buildHeaders(object),
                                loadCached(object)
                        ).enqueue(new Callback<ResponseBody>() {
                            // lastFlag and counter belong to this anonymous class alone and are
                            // rewritten on each callback.
                            private static int lastFlag;
                            private static int counter = 1;

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                int check = 2 % 2;
                                int counterValue = counter;
                                int b1 = counterValue & 0x3f;
                                int b2 = counterValue | 0x3f;
                                int b3 = ((b1 | b2) << 1) - (b2 ^ b1);
                                lastFlag = b3 % 128;
                                boolean ok;
                                if (b3 % 2 != 0) {
                                    // isSuccessful is true only for HTTP codes 200 to 299. A code
                                    // such as 404 or 500 goes through dispatch with the task and
                                    // the Response, reaches onError as a Failure, and returns
                                    // before onComplete.
                                    ok = response.isSuccessful();
                                    int zero = 86 / 0;
                                    if (!ok) {
                                        listener.onError((Failure) dispatch(new Object[]{RequestTask.this, response}, -599585942, 599585944, (int) System.currentTimeMillis()));
                                        int lf = lastFlag;
                                        int c1 = lf & 0x65;
                                        int c2 = (lf ^ 0x65 | c1) << 1;
                                        int c3 = -((lf | 0x65) & ~c1);
                                        int c4 = ((c2 | c3) << 1) - (c3 ^ c2);
                                        counter = c4 % 128;
                                        int c5 = c4 % 2;
                                        int c6 = lastFlag + 111;
                                        counter = c6 % 128;
                                        int c7 = c6 % 2;
                                        return;
                                    }
                                } else {
                                    // Same rule as the other branch: only a successful code falls
                                    // through to onComplete.
                                    ok = response.isSuccessful();
                                    if (!ok) {
                                        listener.onError((Failure) dispatch(new Object[]{RequestTask.this, response}, -599585942, 599585944, (int) System.currentTimeMillis()));
                                        int lf = lastFlag;
                                        int c1 = lf & 0x65;
                                        int c2 = (lf ^ 0x65 | c1) << 1;
                                        int c3 = -((lf | 0x65) & ~c1);
                                        int c4 = ((c2 | c3) << 1) - (c3 ^ c2);
                                        counter = c4 % 128;
                                        int c5 = c4 % 2;
                                        int c6 = lastFlag + 111;
                                        counter = c6 % 128;
                                        int c7 = c6 % 2;
                                        return;
                                    }
                                }
                                // Reached only for a successful response. The body is not passed
                                // to the listener, so onComplete carries no payload.
                                listener.onComplete();
                                int cv = counter;
                                int d1 = cv ^ 0x25;
                                int d2 = -(-((cv & 0x25) << 1));
                                int d3 = (d1 & d2) + (d2 | d1);
                                lastFlag = d3 % 128;
                                int d4 = d3 % 2;
                                int d5 = lastFlag + 111;
                                counter = d5 % 128;
                                int d6 = d5 % 2;
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                int check = 2 % 2;
                                System.identityHashCode(this);
                                System.identityHashCode(this);
                                // Retrofit calls onFailure for problems such as a lost connection
                                // or a timeout, not for HTTP error codes. The Throwable goes
                                // through dispatch together with the task and arrives at onError
                                // as a Failure.
                                listener.onError((Failure) dispatch(new Object[]{RequestTask.this, t}, -597016233, 597016234, (int) System.currentTimeMillis()));
                                int counterValue = counter;
                                int e1 = (counterValue ^ 0x72) + ((counterValue & 0x72) << 1);
                                int e2 = ~e1 + (e1 << 1);
                                lastFlag = e2 % 128;
                                int e3 = e2 % 2;
                            }
                        });
            } catch (RequestException exception) {
                // The failure is converted with the same toFailure used for transport errors, so
                // listeners see one error type for both paths.
                listener.onError(toFailure(exception));
                int c1 = guard + 51;
                toggle = c1 % 128;
                int c2 = c1 % 2;
                return;
            }
            int guardValue = guard;
            int f1 = guardValue & ~0x1f | ~guardValue & 0x1f;
            int f2 = (guardValue & 0x1f) << 1;
            int f3 = ((f1 | f2) << 1) - (f2 ^ f1);
            toggle = f3 % 128;
            int f4 = f3 % 2;
            int f5 = guard + 51;
            toggle = f5 % 128;
            int f6 = f5 % 2;
        }

        /**
         * dispatch only yields a RequestFactory on its fallback branch, so these keys must select
         * neither 1 nor 2, or the cast fails.
         */
        public static RequestFactory getFactory() {
            return (RequestFactory) dispatch(new Object[0], 1141952340, -1141952340, (int) System.currentTimeMillis());
        }

        /**
         * Creates tasks and produces its string form through decode. All of its state is static,
         * so every instance shares the counters and the cached lookups.
         */
        public static class RequestFactory {

            /**
             * initKeys fills encodedBytes and seedOffset. The four slot and index counters are
             * rewritten modulo 128 by decode, toString and newRequestTask. seedKey feeds decode as
             * part of every character step.
             */
            private static byte[] encodedBytes = null;
            private static int seedOffset = 0;
            private static int slotA;
            private static int slotB;
            private static int indexA;
            private static int indexB;
            private static long seedKey;

            static {
                // initKeys runs when the class loads, so the table is set before any decode call.
                initKeys();
                slotA = 0;
                slotB = 1;
                indexA = 0;
                indexB = 1;
                seedKey = -4365900836390115679L;
            }

            RequestFactory() {
            }

            @Override
            public String toString() {
                int parity = 2 % 2;
                int n1 = indexA + 39;
                indexB = n1 % 128;
                Object encoded;
                if (n1 % 2 == 0) {
                    // Java masks an int shift distance to its low five bits, so >>> 122 shifts by
                    // 26 (122 & 31). Both branches give 0 for any key code below 65536 and differ
                    // only above it.
                    int shift = KeyEvent.getMaxKeyCode() >>> 122;
                    Object[] out = new Object[1];
                    decode(shift, "", out);
                    encoded = out[0];
                } else {
                    int shift = KeyEvent.getMaxKeyCode() >> 16;
                    Object[] out = new Object[1];
                    decode(shift, "", out);
                    encoded = out[0];
                }
                // intern returns the canonical instance, so equal results from repeated calls are
                // the same String object.
                return ((String) encoded).intern();
            }

            public RequestTask newRequestTask() {
                int parity = 2 % 2;
                // Each call creates a separate RequestTask; tasks share only the static counters
                // of RequestTask.
                RequestTask task = new RequestTask();
                int n1 = indexB + 115;
                indexA = n1 % 128;
                if (n1 % 2 != 0) {
                    throw null;
                }
                return task;
            }

            // Decodes an encoded string with helper methods looked up by reflection and cached.
            private static void decode(int shift, String s, Object[] out) {
                try {
                    int parity = 2 % 2;
                    int n2 = slotB + 3;
                    int n3 = n2 % 128;
                    slotA = n3;
                    int n4 = n2 % 2;
                    Object source;
                    // A null s reaches transform as a null array.
                    if (s != null) {
                        n3 += 85;
                        slotB = n3 % 128;
                        if (n3 % 2 == 0) {
                            s.toCharArray();
                            throw null;
                        }
                        source = s.toCharArray();
                    } else {
                        source = s;
                    }
                    char[] chars = (char[]) source;
                    DecodeState state = new DecodeState();
                    char[] work = DecodeState.transform(seedKey ^ 0x7506d8232cb58a1fL, chars, shift);
                    // Indexes 0 to 3 are never written by the loop. They serve only as XOR
                    // partners for later indexes and are left out of the output.
                    state.position = 4;
                    while (state.position < work.length) {
                        state.offset = state.position - 4;
                        int index = state.position;
                        // Example: at position 9, the char is XORed with work[1] because 9 % 4 =
                        // 1, and the offset passed along is 5.
                        long l = work[state.position] ^ work[state.position % 4];
                        long l1 = state.offset;
                        long seed = seedKey;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = l1;
                            args[0] = l;
                            // Each Method is stored in MethodCache.entries under a fixed int key.
                            // The class and name lookup therefore runs only when the entry is
                            // missing, and later characters reuse the stored Method.
                            Object cached = MethodCache.entries.get(-810723239);
                            Method method;
                            if (cached == null) {
                                char key = (char) (61485 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> cls = (Class<?>) MethodCache.findClass(key, 642 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 42 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                byte b2 = (byte) (b1 + 1);
                                Object[] nameParts = new Object[1];
                                decodeChunk(b, b1, b2, nameParts);
                                // The name comes from decodeChunk, and the parameter types must
                                // match the three Long values boxed in args.
                                method = cls.getMethod((String) nameParts[0], Long.TYPE, Long.TYPE, Long.TYPE);
                                MethodCache.entries.put(-810723239, method);
                            } else {
                                method = (Method) cached;
                            }
                            // The method is static (null receiver), and the Character it returns
                            // overwrites the char at the current index.
                            work[index] = ((Character) method.invoke(null, args)).charValue();
                            Object[] args2 = new Object[2];
                            args2[1] = state;
                            args2[0] = state;
                            Object cached2 = MethodCache.entries.get(1714602318);
                            Method voidMethod;
                            if (cached2 == null) {
                                char key = (char) (28962 + TextUtils.getOffsetBefore("", 0));
                                int field = 589 + TextUtils.indexOf("", '0', 0, 0);
                                float fieldDiff = android.graphics.PointF.length(0.0f, 0.0f);
                                Class<?> cls = (Class<?>) MethodCache.findClass(key, field, 54 + ((fieldDiff > 0.0f ? 1 : (fieldDiff == 0.0f ? 0 : -1))));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                byte b2 = (byte) b1;
                                Object[] nameParts = new Object[1];
                                decodeChunk(b, b1, b2, nameParts);
                                voidMethod = cls.getMethod((String) nameParts[0], Object.class, Object.class);
                                MethodCache.entries.put(1714602318, voidMethod);
                            } else {
                                voidMethod = (Method) cached2;
                            }
                            // The same DecodeState is passed in both argument slots. Nothing else
                            // in this loop advances state.position, so the loop ends only if this
                            // call moves it forward.
                            voidMethod.invoke(null, args2);
                        } catch (Throwable failure) {
                            // Reflection wraps exceptions from an invoked method in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original error.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // The first four chars are dropped: a work array of length 10 yields a 6-char
                    // string.
                    out[0] = new String(work, 4, work.length - 4);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Builds a string from the encoded byte table.
            private static void decodeChunk(int start, int count, byte b, Object[] out) {
                int len = (count * 4) + 1;
                int pos = start + 4;
                int key = 120 - (b * 2);
                byte[] bytes = encodedBytes;
                byte[] decodedBytes = new byte[len];
                int idx = 0;
                if (bytes == null) {
                    // With no table, the start key is lowered by len before the first byte is
                    // written.
                    key += -len;
                }
                while (true) {
                    decodedBytes[idx] = (byte) key;
                    idx++;
                    pos++;
                    if (idx == len) {
                        out[0] = new String(decodedBytes, 0);
                        return;
                    }
                    key += -bytes[pos];
                }
            }

            /**
             * Called from the static initializer before the counters are reset.
             */
            static void initKeys() {
                encodedBytes = new byte[]{};
                seedOffset = 252;
            }

            /**
             * The unchecked cast to T lets a checked throwable leave methods that declare none.
             * The method never returns normally; its return type only allows callers to write
             * throw rethrow(...).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
