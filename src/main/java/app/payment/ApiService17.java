/*
 * Sends a POST request through the ApiService17 interface and routes the outcome to a
 * WalletEventReporter. sendRequest configures the handler and builds the call. If lookupResult
 * already holds an outcome, it reports that outcome at once; otherwise it enqueues the call, and
 * the callback hands the response to a ScopedTask that posts parsed JSON or reports a Failure.
 * Response parsing, failure mapping and StringTable creation all go through the static dispatch
 * switch, which integer arguments select. Private decoders build strings at runtime from key
 * tables and reflected helper methods cached in ReflectionCache, and static counters are advanced
 * modulo 128 along the way.
 */
package app.payment;

import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Declares the one POST call the handler uses. The annotation names no path; sendRequest supplies
 * the target as the key built by buildUrl, together with the header map and an already built
 * request body.
 */
public interface ApiService17 {
    @POST
    ApiCall<ResponseBody> requestData(@UrlParam String key,
                                       @HeaderMapParam Map<String, String> headers,
                                       @Body RequestBody jwe);

    /**
     * Issues one request per sendRequest call and turns its outcome into reporter calls. The
     * static wrappers below give package code entry points into dispatch, and
     * StringTable.createHandler is one way to obtain an instance.
     */
    class RequestHandler extends ResponseHandler2 {
        /**
         * Together with dispatchState, a counter pair shared by all instances. Each update takes
         * the remainder modulo 128, and since only non-negative amounts are added, the values stay
         * between 0 and 127.
         */
        private static int dispatchCounter = 1;
        private static int dispatchState = 0;

        // Picks the operation from the selector arguments; the seed does not change the choice.
        public static Object dispatch(Object[] args, int selector, int selectorAlt, int seed) {
            try {
                // The hash mixes both selectors and the seed with bitwise terms, and only its
                // final value matters. Values 1, 2 and 3 pick their cases; any other value falls
                // to the default case, which reads a response.
                int notSelector = ~selectorAlt;
                int notSeed = ~seed;
                int hash = selector * 46 + selectorAlt * 46 + (~(notSelector | notSeed) | selector) * -90
                        + (~(selectorAlt | selector) | ~(notSelector | seed)) * -45
                        + (~(selector | notSeed) | (~(~selector | seed) | notSelector)) * 45;
                Object result;
                switch (hash) {
                    default:
                        // The default case expects args as {RequestHandler, Response}. A wrong
                        // type or a shorter array throws here, and the catch below passes that
                        // exception on.
                        RequestHandler handler = (RequestHandler) args[0];
                        Response response = (Response) args[1];
                        int mod = 2 % 2;
                        int state = dispatchState;
                        // OR plus AND of the same operands equals their sum, so the counter
                        // becomes dispatchState + 33 modulo 128. From state 100 that is 133 mod
                        // 128 = 5.
                        int or = state | 33;
                        int and = state & 33;
                        int sum = or + and;
                        dispatchCounter = sum % 128;
                        int parity = sum % 2;
                        // readResponse may throw a checked exception. The catch below passes it on
                        // unchanged, which is why parseResponse can declare ResponseException.
                        result = handler.readResponse(response);
                        int counter = dispatchCounter;
                        int andValue = counter & 123;
                        // These lines reduce to counter + 123: twice (counter | 123) minus
                        // (counter ^ 123) equals the plain sum. Counter 5 therefore gives
                        // dispatchState 128 mod 128 = 0.
                        int orValue = (counter ^ 123 | andValue) << 1;
                        int negated = -((counter | 123) & ~andValue);
                        int sum2 = (orValue ^ negated) + ((negated & orValue) << 1);
                        dispatchState = sum2 % 128;
                        int parity2 = sum2 % 2;
                        break;
                    // newTable ignores args, so an empty array is enough for this case.
                    case 3:
                        result = newTable(args);
                        break;
                    // Expects {RequestHandler, Response} and returns the Failure that handleResult
                    // builds from the response.
                    case 2:
                        result = responseFailure(args);
                        break;
                    // Expects {RequestHandler, Throwable} and maps the throwable to a Failure
                    // through toFailure.
                    case 1:
                        RequestHandler handler2 = (RequestHandler) args[0];
                        Throwable cause = (Throwable) args[1];
                        int mod2 = 2 % 2;
                        int state2 = dispatchState;
                        int or2 = state2 | 49;
                        int and2 = state2 & 49;
                        // (a ^ b) + ((a & b) << 1) equals a + b, so dispatchCounter becomes
                        // dispatchState + 49 modulo 128.
                        int sum3 = (or2 ^ and2) + ((or2 & and2) << 1);
                        dispatchCounter = sum3 % 128;
                        int parity3 = sum3 % 2;
                        result = handler2.toFailure(cause);
                        int next = dispatchState + 1;
                        dispatchCounter = next % 128;
                        int parity4 = next % 2;
                        break;
                }
                return result;
            } catch (Throwable throwable) {
                // Any exception, checked or not, leaves dispatch as the same Throwable object;
                // rethrow only changes how the compiler sees it.
                throw rethrow(throwable);
            }
        }

        /**
         * Package-private, so only code in app.payment can call it; StringTable.createHandler
         * wraps this call.
         */
        RequestHandler() {}

        /**
         * Builds a new StringTable. The AND/OR pair sums to state + 1, so dispatchCounter becomes
         * dispatchState + 1 modulo 128.
         */
        private static Object newTable(Object[] args) {
            int mod = 2 % 2;
            StringTable table = new StringTable();
            int state = dispatchState;
            int andValue = state & 1;
            int orValue = state ^ 1 | andValue;
            int sum = (andValue ^ orValue) + ((orValue & andValue) << 1);
            dispatchCounter = sum % 128;
            int parity = sum % 2;
            if (parity == 0) {
                throw null;
            }
            return table;
        }

        /**
         * Turns a Response into a Failure by delegating to handleResult. It moves the counters by
         * 117 first and then by 123, both modulo 128.
         */
        private static Object responseFailure(Object[] args) {
            RequestHandler handler = (RequestHandler) args[0];
            Response response = (Response) args[1];
            int mod = 2 % 2;
            int next = dispatchState + 117;
            dispatchCounter = next % 128;
            int parity = next % 2;
            Failure failure = handler.handleResult(response);
            int counter = dispatchCounter;
            int orValue = counter | 123;
            int sum = (orValue << 1) - ~-(~(counter & 123) & orValue) - 1;
            dispatchState = sum % 128;
            int parity2 = sum % 2;
            if (parity2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * Runs the whole request in order: configure the handler, attach the reporter, build the
         * call, then either finish at once from lookupResult or enqueue the call and finish in the
         * callback. Each branch ends with the reporter receiving a JSONObject through postPayload
         * or a Failure through reportFailure. Exceptions other than HandlerException propagate to
         * the caller.
         */
        public void sendRequest(final String url, final String body, final CardScheme cardScheme, final RequestInfo requestInfo, final WalletEventReporter reporter, JSONObject payload) {
            int mod = 2 % 2;
            int counter = dispatchCounter;
            // counter ^ 77 | counter & 77 is counter | 77, and the double negation changes
            // nothing. The sum below is (counter & 77) + (counter | 77), which equals counter +
            // 77.
            int orResult = -(-(counter ^ 77 | counter & 77));
            int sum = (counter & 77 & orResult) + (orResult | counter & 77);
            dispatchState = sum % 128;
            int parity = sum % 2;
            // Sets up the inherited handler state from the request arguments before any call is
            // built.
            super.configureWithType(url, body, cardScheme, requestInfo);
            attachReporter(reporter, body);
            try {
                // A new ApiService17 proxy is created from the shared pool on each send. The URL
                // comes from ApiPaths.ENDPOINT and the handler's base URL, and the headers come
                // from the payload and the reporter's headers.
                ApiService17 apiService = ApiService5.getAccountPool().create(ApiService17.class);
                ApiCall<ResponseBody> call = apiService.requestData(buildUrl(ApiPaths.ENDPOINT, getBaseUrl()),
                        buildHeaders(payload, reporter.getHeaders()), toRequestBody(payload));
                // lookupResult is keyed by the payload text and the final request URL. A non-null
                // value means the outcome is already known, and no network call is enqueued.
                Object result = lookupResult(payload.toString(), call.request().url().toString());
                if (result == null) {
                    // async flow, callback will handle rest
                    call.enqueue(new Callback<ResponseBody>() {
                        // Static state of the callback class. These fields are declared above the
                        // static block, so their initializers run first and initKeys then replaces
                        // them.
                        private static byte[] nameBytes = null;
                        private static int nameOffset = 0;
                        private static int decodeIndex;
                        private static int decodeState;
                        private static int callbackCounter;
                        private static int callbackState;
                        // Constants stored in masked form. decode XORs each with one fixed long
                        // constant where it uses them.
                        private static long keyLong;
                        private static int keyInt;
                        private static char keyChar;

                        static {
                            initKeys();
                            decodeIndex = 0;
                            decodeState = 1;
                            callbackCounter = 0;
                            callbackState = 1;
                            keyLong = -1922940216801446521L;
                            keyInt = 363855951;
                            keyChar = 'O';
                        }

                        // Only picks the header map and starts a ScopedTask, so parsing and
                        // reporting happen inside that task.
                        @Override
                        public void onResponse(ApiCall<ResponseBody> call, final Response<ResponseBody> response) {
                            int mod1 = 2 % 2;
                            int next = callbackCounter + 73;
                            callbackState = next % 128;
                            int part1 = next % 2;
                            ResponseHeaders headers = response.headers();
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char seed = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 27516);
                            int offset = TextUtils.lastIndexOf("", '0', 0) + 2125574397;
                            Object[] out = new Object[1];
                            // decode puts into out[0] the name of the response header whose value
                            // MapParser turns into the task's header map. The interned string is
                            // used only for this lookup.
                            decode("", seed,
                                    "",
                                    "", offset, out);
                            Map<String, String> headerMap = MapParser.parse(headers.get(((String) out[0]).intern()));
                            // A null parse result falls back to the reporter's headers.
                            if (headerMap == null) {
                                int x = callbackCounter + 93;
                                callbackState = x % 128;
                                int y = x % 2;
                                headerMap = reporter.getHeaders();
                                int z = callbackState + 9;
                                callbackCounter = z % 128;
                                int w = z % 2;
                            }
                            // The task captures the response, the reporter and this handler.
                            // execute receives the chosen header map, and run decides between
                            // posting and reporting.
                            new ScopedTask() {
                                private static int taskCounter;
                                private static int taskState = 1;

                                @Override
                                public void run() {
                                    int mod2 = 2 % 2;
                                    int next2 = taskCounter + 97;
                                    taskState = next2 % 128;
                                    int parity2 = next2 % 2;
                                    try {
                                        int sum;
                                        // Successful responses are parsed and posted together with
                                        // this handler's configured body.
                                        if (response.isSuccessful()) {
                                            int a = taskState;
                                            int b = a & 95;
                                            // b + (a ^ 95 | b) is (a & 95) + (a | 95), which
                                            // equals taskState + 95.
                                            int c = b + (a ^ 95 | b);
                                            taskCounter = c % 128;
                                            int parity = c % 2;
                                            // parseResponse can throw ResponseException. The catch
                                            // below handles it, so a bad body still ends in
                                            // reportFailure instead of escaping the task.
                                            JSONObject responseJson = RequestHandler.parseResponse(RequestHandler.this, response);
                                            reporter.postPayload(responseJson, RequestHandler.this.getBody());
                                            int d = taskCounter;
                                            int e = d & 67;
                                            int f = d | 67;
                                            // e lies inside f, so (e | f) is f and this is 2f - (f
                                            // ^ e), which equals d + 67.
                                            sum = ((e | f) << 1) - (f ^ e);
                                            taskState = sum % 128;
                                        } else {
                                            // Non-success responses become the Failure that
                                            // dispatch derives from this handler and the response,
                                            // with the current time as seed.
                                            reporter.reportFailure((Failure) RequestHandler.dispatch(
                                                    new Object[]{RequestHandler.this, response},
                                                    1555779037,
                                                    -1555779035,
                                                    (int) System.currentTimeMillis()
                                            ));
                                            int g = taskState;
                                            int h = g & 53;
                                            int i = g | 53;
                                            // h is a subset of i, so (h & i) + (i | h) equals h +
                                            // i, which is taskState + 53.
                                            sum = (h & i) + (i | h);
                                            taskCounter = sum % 128;
                                        }
                                        int parity3 = sum % 2;
                                        int next3 = taskCounter + 103;
                                        taskState = next3 % 128;
                                        if (next3 % 2 == 0) {
                                            int unused = 2 / 3;
                                        }
                                    } catch (ResponseException e) {
                                        // The exception already carries the Failure to report.
                                        reporter.reportFailure(e.getFailure());
                                    }
                                    int counter2 = taskState;
                                    // k is twice (counter2 | 39) and l is minus (counter2 ^ 39),
                                    // so their sum is taskState + 39, stored modulo 128.
                                    int k = (counter2 ^ 39 | counter2 & 39) << 1;
                                    int l = -(~counter2 & 39 | counter2 & ~39);
                                    int sum4 = (k ^ l) + ((l & k) << 1);
                                    taskCounter = sum4 % 128;
                                    if ((sum4 % 2) != 0) {
                                        int div = 41 / 0;
                                    }
                                }
                            }.execute(headerMap);
                        }

                        // Produces one string in out[0] from a key, a cipher text and a table.
                        // Copies of the key and table are first altered by seed and offset. Each
                        // cipher character is then XORed with a key entry that reflected helpers
                        // update step by step. The caller's inputs stay untouched because the loop
                        // works on copies.
                        private static void decode(String keyText, char seed, String cipherText, String tableText, int offset, Object[] out) {
                            int mod = 2 % 2;
                            Object tableSource;
                            if (tableText != null) {
                                tableSource = tableText.toCharArray();
                                int next = decodeIndex + 29;
                                decodeState = next % 128;
                                if (next % 2 == 0) {
                                    int unused = 3 / 5;
                                }
                            } else {
                                tableSource = tableText;
                            }
                            // A null tableText leaves table null, and table.length below then
                            // throws NullPointerException; a null key behaves the same way.
                            char[] table = (char[]) tableSource;
                            Object cipherSource;
                            if (cipherText != null) {
                                int next = decodeIndex + 25;
                                decodeState = next % 128;
                                if (next % 2 == 0) {
                                    cipherText.toCharArray();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                cipherSource = cipherText.toCharArray();
                            } else {
                                cipherSource = cipherText;
                            }
                            char[] cipher = (char[]) cipherSource;
                            Object keySource;
                            if (keyText != null) {
                                keySource = keyText.toCharArray();
                                int next = decodeIndex + 45;
                                decodeState = next % 128;
                                if (next % 2 == 0) {
                                    int unused = 5 / 3;
                                }
                            } else {
                                keySource = keyText;
                            }
                            char[] key = (char[]) keySource;
                            CipherState state = new CipherState();
                            int keyLength = key.length;
                            char[] keyCopy = new char[keyLength];
                            int tableLength = table.length;
                            char[] tableCopy = new char[tableLength];
                            // The first key char is XORed with seed and the third table char is
                            // shifted by offset. The key therefore needs at least one char and the
                            // table at least three.
                            System.arraycopy(key, 0, keyCopy, 0, keyLength);
                            System.arraycopy(table, 0, tableCopy, 0, tableLength);
                            keyCopy[0] ^= seed;
                            tableCopy[2] += (char) offset;
                            int length = cipher.length;
                            char[] result = new char[length];
                            state.index = 0;
                            // Produces one output char per cipher char. state.index advances at
                            // the end of each pass, and the reflected helpers receive state in
                            // every call.
                            while (state.index < length) {
                                int next = decodeIndex + 83;
                                decodeState = next % 128;
                                int parity = next % 2;
                                int first;
                                int second;
                                try {
                                    Object[] args = {state};
                                    // Each helper Method is looked up once and stored in
                                    // ReflectionCache.methods under a fixed int key, then reused
                                    // for later characters and later decode calls. Its name comes
                                    // from decodeName.
                                    Object method = ReflectionCache.methods.get(-1246524246);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (fraction
                                                > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                                1376 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                                Gravity.getAbsoluteGravity(0, 0) + 10);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeName(zero, (byte) (zero | 6), zero, name);
                                        method = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.methods.put(-1246524246, method);
                                    }
                                    // first later indexes the table copy and second indexes the
                                    // key copy; both come from helpers that take the shared state
                                    // object.
                                    first = (Integer) ((Method) method).invoke(null, args);
                                    Object[] args2 = {state};
                                    Object method2 = ReflectionCache.methods.get(-1675310477);
                                    if (method2 == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (minVolume
                                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                Drawable.resolveOpacity(0, 0) + 1291,
                                                9 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte zero = (byte) 0;
                                        byte five = (byte) (zero + 5);
                                        Object[] name = new Object[1];
                                        decodeName(zero, five, (byte) (five - 5), name);
                                        method2 = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.methods.put(-1675310477, method2);
                                    }
                                    second = (Integer) ((Method) method2).invoke(null, args2);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw RequestHandler.rethrow(cause);
                                    }
                                    throw RequestHandler.rethrow(e);
                                }
                                // The key is read cyclically by index % 4, so only its first four
                                // entries feed this product.
                                int mixed = keyCopy[state.index % 4] * 32718;
                                char tableChar = tableCopy[first];
                                try {
                                    Object[] args = new Object[3];
                                    // The third helper takes state, the scaled key char and the
                                    // table char at first. Its return value is discarded, so any
                                    // effect it has reaches this loop through state.
                                    args[2] = (int) tableChar;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1744654287);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (-16777216
                                                - Color.rgb(0, 0, 0)),
                                                273 - (android.os.Process.myTid() >> 22),
                                                25 - View.resolveSizeAndState(0, 0, 0));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeName(zero, same, (byte) same, name);
                                        method = type.getMethod((String) name[0], Object.class, int.class,
                                                int.class);
                                        ReflectionCache.methods.put(-1744654287, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw RequestHandler.rethrow(cause);
                                    }
                                    throw RequestHandler.rethrow(e);
                                }
                                int mixed2 = keyCopy[second] * 32718;
                                char tableChar2 = tableCopy[first];
                                char swapped;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) tableChar2;
                                    args[0] = mixed2;
                                    Object method = ReflectionCache.methods.get(1388934699);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class<?>) ReflectionCache.loadClass((char) ((elapsedRealtime
                                                < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23950),
                                                KeyEvent.getDeadChar(0, 0) + 155,
                                                KeyEvent.normalizeMetaState(0) + 23))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methods.put(1388934699, method);
                                    }
                                    // The fourth helper combines the scaled key char at second
                                    // with the table char at first into a char that replaces
                                    // tableCopy[second].
                                    swapped = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw RequestHandler.rethrow(cause);
                                    }
                                    throw RequestHandler.rethrow(e);
                                }
                                // Writing back into the copies makes each step see the table and
                                // key as the steps before it left them.
                                tableCopy[second] = swapped;
                                keyCopy[second] = state.value;
                                int index = state.index;
                                char cipherChar = cipher[state.index];
                                // The output char is the updated key char XOR the cipher char XOR
                                // three masked constants. The cast to char keeps the low 16 bits.
                                result[index] = (char) (int) (keyCopy[second] ^ cipherChar
                                        ^ (keyLong ^ 0xd5d384e815b0004fL)
                                        ^ (int) (keyInt ^ 0xd5d384e815b0004fL)
                                        ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                                state.index++;
                            }
                            out[0] = new String(result);
                        }

                        // Ignores t and, inside a ScopedTask run with the reporter's headers,
                        // reports the fixed Failure.requestFailed.
                        @Override
                        public void onFailure(ApiCall<ResponseBody> call, Throwable t) {
                            int mod1 = 2 % 2;
                            new ScopedTask() {
                                private static int taskCounter = 1;
                                private static int taskState;

                                @Override
                                public void run() {
                                    int mod2 = 2 % 2;
                                    int counter2 = taskCounter;
                                    // ((c | 34) << 1) - (c ^ 34) is c + 34, and ~a + (a << 1) is a
                                    // - 1. taskState therefore becomes taskCounter + 33 modulo
                                    // 128, which is 34 from a start of 1.
                                    int a = ((counter2 | 34) << 1) - (counter2 ^ 34);
                                    int b = ~a + (a << 1);
                                    taskState = b % 128;
                                    int parity2 = b % 2;
                                    reporter.reportFailure(Failure.requestFailed);
                                    int counter3 = taskState;
                                    int i = counter3 & 7;
                                    int j = counter3 ^ 7 | i;
                                    // i lies inside j, so (i & j) + (j | i) is i + j, which equals
                                    // taskState + 7.
                                    int k = (i & j) + (j | i);
                                    taskCounter = k % 128;
                                    int parity3 = k % 2;
                                }
                            }.execute(reporter.getHeaders());
                            int next = callbackCounter + 91;
                            callbackState = next % 128;
                            int parity1 = next % 2;
                            if (parity1 == 0) {
                                throw null;
                            }
                        }

                        // Writes 1 - lengthKey * 4 bytes. The first byte is 121 - shift, and each
                        // following byte subtracts the next nameBytes entry from the running
                        // value. The String(byte[], int) constructor uses 0 as the high byte, so
                        // each byte becomes one char.
                        private static void decodeName(int start, short shift, short lengthKey, Object[] out) {
                            int value = 121 - shift;
                            byte[] bytes = nameBytes;
                            int index = 4 - start * 2;
                            int length = 1 - lengthKey * 4;
                            byte[] result = new byte[length];
                            int pos;
                            // This branch is reachable only before initKeys has set nameBytes.
                            if (bytes == null) {
                                value = -value + length;
                                index++;
                                pos = 0;
                            } else {
                                pos = 0;
                            }
                            while (true) {
                                int nextPos = pos + 1;
                                result[pos] = (byte) value;
                                // The check comes before the next read, so a length of 1 returns
                                // without touching nameBytes.
                                if (nextPos == length) {
                                    out[0] = new String(result, 0);
                                    return;
                                }
                                value = -bytes[index] + value;
                                index++;
                                pos = nextPos;
                            }
                        }

                        // Called at the start of the static block, before the other static fields
                        // there are assigned.
                        static void initKeys() {
                            nameBytes = new byte[]{};
                            nameOffset = 48;
                        }
                    });
                    // enqueue returns without waiting for the call; the outcome is handled in the
                    // callback methods above.
                    int next = dispatchCounter + 81;
                    dispatchState = next % 128;
                    int parity1 = next % 2;
                } else {
                    // Synchronous path: the same OR/AND identity gives (b & 25) + (b | 25), so
                    // dispatchCounter becomes dispatchState + 25.
                    int b = dispatchState;
                    int a = b & 25;
                    int d = -(-(b ^ 25 | a));
                    int f = ((a | d) << 1) - (a ^ d);
                    dispatchCounter = f % 128;
                    int parity3 = f % 2;
                    // A stored Failure is reported. Anything else is cast to JSONObject and
                    // posted, and that cast throws ClassCastException for any other type.
                    if (result instanceof Failure) {
                        b += 111;
                        dispatchCounter = b % 128;
                        int parity4 = b % 2;
                        reporter.reportFailure((Failure) result);
                        int c = dispatchCounter;
                        int g = c & 21;
                        // h is c ^ 21 and k is twice (c & 21), so their sum is c + 21, stored
                        // modulo 128.
                        int h = (c | 21) & ~g;
                        int k = -(-(g << 1));
                        int m = (h ^ k) + ((h & k) << 1);
                        dispatchState = m % 128;
                        int parity5 = m % 2;
                    } else {
                        reporter.postPayload((JSONObject) result, getBody());
                        int c = dispatchCounter;
                        int g = (c & 115) + (c | 115);
                        dispatchState = g % 128;
                        int parity5 = g % 2;
                    }
                    int c = dispatchCounter;
                    int n = c & 121;
                    int o = -(-(c ^ 121 | n));
                    int q = (n ^ o) + ((o & n) << 1);
                    dispatchState = q % 128;
                    int parity6 = q % 2;
                    // Returns early, so the counter update after the try block runs only on the
                    // enqueue and HandlerException paths.
                    return;
                }
            } catch (HandlerException e) {
                // A HandlerException from building or sending the call becomes a Failure through
                // dispatch with the exception. It is reported inside a ScopedTask that uses the
                // reporter's headers.
                new ScopedTask() {
                    private static int taskCounter = 1;
                    private static int taskState;

                    @Override
                    public void run() {
                        int mod2 = 2 % 2;
                        int a = taskState;
                        // b is twice (a | 105) and c is minus (a ^ 105), so d reduces to taskState
                        // + 105, stored modulo 128.
                        int b = (a ^ 105 | a & 105) << 1;
                        int c = -(~a & 105 | a & ~105);
                        int d = ((b | c) << 1) - (c ^ b);
                        taskCounter = d % 128;
                        if ((d % 2) == 0) {
                            reporter.reportFailure((Failure) RequestHandler.dispatch(
                                    new Object[]{RequestHandler.this, e},
                                    -252333371,
                                    252333372,
                                    (int) System.currentTimeMillis()
                            ));
                            throw null;
                        }
                        reporter.reportFailure((Failure) RequestHandler.dispatch(
                                new Object[]{RequestHandler.this, e},
                                -252333371,
                                252333372,
                                (int) System.currentTimeMillis()
                        ));
                        // -2 - ~x equals x - 1, so taskCounter becomes taskState + 35.
                        int next = -2 - ~(taskState + 36);
                        taskCounter = next % 128;
                        int parity1 = next % 2;
                    }
                }.execute(reporter.getHeaders());
            }
            // Sets dispatchCounter to dispatchState + 59 modulo 128 through the OR/AND sum
            // identity.
            int x = dispatchState;
            int y = x & 59;
            int w = -(-(x ^ 59 | y));
            int v = (y & w) + (w | y);
            dispatchCounter = v % 128;
            int val = v % 2;
        }

        /**
         * Each of these wrappers forwards to dispatch with a fixed selector pair and the current
         * time as seed, then casts the result to the type it expects.
         */
        static Failure failureFromThrowable(RequestHandler handler, Throwable throwable) {
            return (Failure) dispatch(new Object[]{handler, throwable}, -252333371, 252333372, (int) System.currentTimeMillis());
        }

        static Failure failureFromResponse(RequestHandler handler, Response response) {
            return (Failure) dispatch(new Object[]{handler, response}, 1555779037, -1555779035, (int) System.currentTimeMillis());
        }

        /**
         * Declares ResponseException because dispatch rethrows whatever its case throws without
         * wrapping it.
         */
        static JSONObject parseResponse(RequestHandler handler, Response response) throws ResponseException {
            return (JSONObject) dispatch(new Object[]{handler, response}, 1142785809, -1142785809, (int) System.currentTimeMillis());
        }

        public static StringTable createTable() {
            return (StringTable) dispatch(new Object[0], -1265818285, 1265818288, (int) System.currentTimeMillis());
        }

        /**
         * The unchecked cast to T lets checked throwables leave methods that do not declare them.
         * The RuntimeException return type lets callers write throw rethrow(t), which ends the
         * code path for the compiler.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Creates handlers, and builds its toString text with a block decoder that runs 16 paired
         * rounds on each two-char block using reflected round helpers.
         */
        public static class StringTable {
            private static int indexA = 0;
            private static int indexB = 1;
            private static int tableCounter = 0;
            private static int tableState = 1;
            /**
             * Round keys stored in masked form; decode XORs them with a fixed long constant where
             * it uses them.
             */
            private static char keyChar1 = (char) 0x3BA9;
            private static char keyChar2 = (char) 0xAEC5;
            private static char keyChar3 = (char) 0x6311;
            private static char keyChar4 = (char) 0xF5C5;

            StringTable() {}

            /**
             * Returns the interned text that decode produces, with a length derived from the
             * platform's scroll delay.
             */
            @Override
            public String toString() {
                int mod = 2 % 2;
                int next = tableState + 25;
                tableCounter = next % 128;
                int parity = next % 2;
                int code = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 48;
                Object[] out = new Object[1];
                // decode keeps only the first code characters of its output. A code larger than
                // the decoded length makes the String constructor throw.
                decode(code, "", out);
                String result = ((String) out[0]).intern();
                int next2 = tableCounter + 115;
                tableState = next2 % 128;
                int parity2 = next2 % 2;
                if (parity2 == 0) {
                    int unused = 3 / 0;
                }
                return result;
            }

            /**
             * Creates a new RequestHandler on each call and only advances the table counter.
             */
            public RequestHandler createHandler() {
                int mod = 2 % 2;
                RequestHandler handler = new RequestHandler();
                int next = tableCounter + 39;
                tableState = next % 128;
                int parity = next % 2;
                return handler;
            }

            /**
             * Processes input two chars at a time. In each of 16 rounds the right half is replaced
             * using the left half and a round sum, then the left half using the new right half.
             * Input of odd length makes chars[state.index + 1] throw.
             */
            private static void decode(int length, String input, Object[] out) {
                char[] chars;
                try {
                    int mod = 2 % 2;
                    // A null input leaves chars null, so chars.length throws NullPointerException,
                    // which the outer catch passes on.
                    chars = (input != null) ? input.toCharArray() : null;
                    BlockState state = new BlockState();
                    char[] result = new char[chars.length];
                    state.index = 0;
                    char[] chunk = new char[2];
                    int nextIndexA = indexA + 53;
                    indexB = nextIndexA % 128;
                    int nextParityA = nextIndexA % 2;
                    while (state.index < chars.length) {
                        int nextIndexA2 = indexA + 111;
                        indexB = nextIndexA2 % 128;
                        int nextParityA2 = nextIndexA2 % 2;
                        chunk[0] = chars[state.index];
                        chunk[1] = chars[state.index + 1];
                        // sum starts at 58224 and falls by 40503 each round: 58224, 17721, -22782,
                        // and so on, 648048 lower in total after 16 rounds.
                        int sum = 58224;
                        int i = 0;
                        while (i < 16) {
                            int nextIndexA3 = indexA + 9;
                            indexB = nextIndexA3 % 128;
                            int nextParityA3 = nextIndexA3 % 2;
                            char right = chunk[1];
                            char left = chunk[0];
                            // Precedence groups this as (left + sum) ^ ((left << 4) + k), because
                            // addition binds tighter than XOR.
                            int mixedLeft = left + sum
                                    ^ (left << 4) + (char) (int) (keyChar2 ^ 0x766971c927398f5dL);
                            int shiftRight = left >>> 5;
                            char roundKey = keyChar3;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shiftRight;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // Both halves use the helper stored under key 22494216, so the
                                // second lookup in a round finds the method the first one cached.
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    char typeKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int typeOffset = TextUtils.getTrimmedLength("") + 1021;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(typeKey,
                                            typeOffset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    decodeChunk(one, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    // The cause is thrown directly here, and the outer catch of
                                    // decode then passes it on through rethrow.
                                    throw cause;
                                }
                                throw t;
                            }
                            // The new right half is stored before the left half is mixed, so the
                            // second step in the round uses it.
                            chunk[1] = newRight;
                            char left2 = chunk[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyChar4 ^ 0x766971c927398f5dL);
                            int shiftRight2 = newRight >>> 5;
                            char roundKey2 = keyChar1;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shiftRight2;
                                args[1] = mixedRight;
                                args[0] = (int) left2;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0,
                                            0), 1021 - TextUtils.indexOf("", ""), 20 - Color.argb(0, 0, 0, 0));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    decodeChunk(one, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            chunk[0] = newLeft;
                            sum = sum - 40503;
                            i++;
                        }

                        // Stores the block's two results at its position. The loop body never
                        // changes state.index itself, so the helper below must advance it for the
                        // loop to end.
                        result[state.index] = chunk[0];
                        result[state.index + 1] = chunk[1];

                        try {
                            Object[] helperArrays = {state, state};
                            Object helperMethod = ReflectionCache.methods.get(842687319);
                            if (helperMethod == null) {
                                Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(
                                        (char) ((android.os.Process.myTid() >> 22) + 59548),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 859,
                                        10 - (ViewConfiguration.getLongPressTimeout() >> 16)
                                );
                                byte startLen = 0;
                                byte endLen = (byte) startLen;
                                Object[] secretHolder = new Object[1];
                                decodeChunk(startLen, endLen, (byte) startLen, secretHolder);
                                helperMethod = helperClass.getMethod((String) secretHolder[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, helperMethod);
                            }
                            Method helper = (Method) helperMethod;
                            helper.invoke(null, helperArrays);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Keeps the first length chars of the decoded result.
                    out[0] = new String(result, 0, length);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * The same unchecked-cast throw as RequestHandler.rethrow, local to this nested class.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            /**
             * Declared above the static block, so its null initializer runs first and initKeys
             * then sets the table.
             */
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;

            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 214;
            }

            static {
                initKeys();
            }

            /**
             * Builds a string of 1 - 2 * length bytes. The first byte is 68 - 2 * startPos, and
             * each following byte adds the next keyBytes entry, starting at index 4 - 3 * keyPos.
             * With length 0 the array holds one byte, and the loop returns before reading
             * keyBytes.
             */
            private static void decodeChunk(short startPos, short length, short keyPos, Object[] out) {
                int value = 68 - startPos * 2;
                byte[] bytes = keyBytes;
                int index = 4 - keyPos * 3;
                int totalLen = length * 2;
                byte[] result = new byte[1 - totalLen];
                int end = 0 - totalLen;
                int pos = -1;
                if (bytes == null) {
                    value += index++;
                    pos = -1;
                }
                while (true) {
                    pos++;
                    result[pos] = (byte) value;
                    if (pos == end) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte keyByte = bytes[index];
                    index++;
                    value = keyByte + value;
                }
            }
        }
    }
}
