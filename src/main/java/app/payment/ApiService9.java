/*
 * Posts a JSON body to an endpoint through a Retrofit interface and turns the outcome into a
 * success or a Failure for an AbstractRequestHandler. ResponseHandler.execute first calls
 * sendRequest, then gets an ApiService9 proxy from the ServiceLocator account pool and enqueues
 * the call. Each path reports through a Task that calls deliverSuccess or deliverFailure on the
 * handler: a response, a transport failure, and an exception thrown while starting the request.
 * Failures are built by the static dispatch method, which picks an operation from the sum of two
 * of its int arguments. Static counters are updated modulo 128 throughout, and in several places
 * the parity of the new value chooses between two branches.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Retrofit service with a single POST call whose URL, headers and JSON body are all supplied per
 * call.
 */
public interface ApiService9 {

    @POST
    Call<JSONObject> postRequest(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body JSONObject payload
    );

    /**
     * Starts a request for a handler and converts the results. Instances are made through
     * ResponseFactory.create, and the static dispatch method holds the conversion logic shared by
     * the callbacks.
     */
    class ResponseHandler extends BaseRequest {
        /**
         * stateValue and stateIndex are shared by execute and dispatch. Each update stores one
         * counter plus a constant, modulo 128, into the other, so both stay in 0..127 while they
         * are non-negative.
         */
        private static int stateValue = 1;
        private static int stateIndex;

        /**
         * Package-private so that outside this package the factory's create method is the way to
         * get an instance.
         */
        ResponseHandler() {}

        /**
         * Runs sendRequest(handler) and then enqueues the POST. It returns as soon as the call is
         * queued, because results arrive later in the Callback. Any Exception thrown before
         * enqueue returns is turned into a failure Task instead of escaping.
         */
        public void execute(final AbstractRequestHandler handler, final JSONObject body) {
            int ignored = 2 % 2;
            // The labelled block lets the catch path leave with break requested, which skips the
            // counter update after the try. The update at the end of the method still runs on both
            // paths.
            requested: {
                try {
                    // Runs before the service lookup, so an Exception here means no HTTP call is
                    // made and the handler gets a failure from the catch block instead.
                    sendRequest(handler);
                    // The proxy comes from getAccountCache keyed by this interface class. The URL
                    // comes from buildUrl(ApiPaths.ENDPOINT), and the headers from buildHeaders,
                    // which combines the body with the handler's own headers. The same JSONObject
                    // is used both for building the headers and as the body.
                    ServiceLocator
                            .getAccountPool()
                            .getAccountCache(ApiService9.class)
                            .postRequest(buildUrl(ApiPaths.ENDPOINT),
                                    buildHeaders(body, handler.getHeaders()), body)
                            .enqueue(new Callback<>() {
                                // Source bytes that buildMethodName reads when a name has more
                                // than one character. initMethodNames sets it in the static block,
                                // before decipher can run.
                                private static byte[] methodNameBytes = null;
                                private static int methodNameSeed = 0;
                                // cipherCount and cipherStep are rotated by decipher, and
                                // callCount and callStep by onResponse and onFailure. Each one
                                // stores the other's value plus a constant, modulo 128.
                                private static int cipherCount;
                                private static int cipherStep;
                                private static int callCount;
                                private static int callStep;
                                // The three masks are each XORed with the same 64-bit constant
                                // inside decipher's output step before they are combined with the
                                // key and input characters.
                                private static long maskLong;
                                private static int maskInt;
                                private static char maskChar;

                                static {
                                    // Must run before decipher or buildMethodName, since both read
                                    // methodNameBytes.
                                    initMethodNames();
                                    cipherCount = 0;
                                    cipherStep = 1;
                                    callCount = 0;
                                    callStep = 1;
                                    maskLong = 5500391481132025914L;
                                    maskInt = 363855951;
                                    maskChar = 'O';
                                }

                                // Runs on Retrofit's callback thread for any HTTP response,
                                // successful or not. It first finds a header map for the Task and
                                // then hands the decision between success and failure to that
                                // Task.
                                @Override
                                public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                                    int ignored = 2 % 2;
                                    final Headers headers = response.headers();
                                    // keyChar and tableShift come from framework values plus
                                    // constants. decipher XORs keyChar into the first key
                                    // character and adds tableShift to the third table character.
                                    char keyChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35605);
                                    int tableShift = View.MeasureSpec.makeMeasureSpec(0, 0) - 1340973618;
                                    Object[] decoded = new Object[1];
                                    decipher("", keyChar,
                                            "",
                                            "", tableShift, decoded);
                                    // The header name is the deciphered string, interned.
                                    // Base64Helper.parseMap turns that header's value into a map,
                                    // and null stands for no usable map.
                                    Map<String, String> map = Base64Helper.parseMap(headers.get(((String) decoded[0]).intern()));
                                    // If the response carries no map, the handler's own headers
                                    // are used instead, so launch always gets the handler's map or
                                    // the parsed one.
                                    if (map == null) {
                                        int next = callCount + 17;
                                        callStep = next % 128;
                                        int parity = next % 2;
                                        map = handler.getHeaders();
                                    }
                                    // The Task is launched with the chosen map, and its run method
                                    // reports the response to the handler.
                                    new Task() {
                                        private static int responseRound;
                                        private static int responseStep = 1;

                                        // Reads the response captured by onResponse and calls
                                        // exactly one deliver method on the handler before
                                        // updating responseRound.
                                        @Override
                                        public void run() {
                                            int ignored = 2 % 2;
                                            // responseStep is never assigned inside this class, so
                                            // it stays 1 and start is 52 here.
                                            int start = responseStep + 51;
                                            responseRound = start % 128;
                                            int startParity = start % 2;
                                            // For a non-2xx response, dispatch gets selector
                                            // -1441492030 and offset 1441492031. Their sum is 1,
                                            // so dispatch runs operation 1, which returns
                                            // handleResult(response) as the Failure.
                                            if (!response.isSuccessful()) {
                                                handler.deliverFailure((Failure) ResponseHandler.dispatch(new Object[]{ResponseHandler.this,
                                                        response}, -1441492030, 1441492031,
                                                        (int) System.currentTimeMillis()));
                                                // The bit steps add 0x1b to step, because (a ^ b) +
                                                // ((a & b) << 1) equals a + b. With step 1, next is
                                                // 28.
                                                int step = responseStep;
                                                int common = step & 0x1b;
                                                int toggled = (step | 0x1b) & ~common;
                                                int carry = -(-(common << 1));
                                                int next = (toggled ^ carry) + ((toggled & carry) << 1);
                                                responseRound = next % 128;
                                                int parity = next % 2;
                                            } else {
                                                int step = responseStep;
                                                int common = step & 0xb;
                                                int either = -(-(step ^ 0xb | common));
                                                int next = (common & either) + (either | common);
                                                responseRound = next % 128;
                                                if (next % 2 != 0) {
                                                    handler.deliverSuccess(response.body());
                                                    throw null;
                                                }
                                                // Passes the parsed JSONObject body to the handler.
                                                // Retrofit may give null here if the body could not
                                                // be converted.
                                                handler.deliverSuccess(response.body());
                                                int step2 = responseStep;
                                                // ((a | b) << 1) - (a ^ b) equals a + b, so next2 is
                                                // step + 0x2f, which is 48 for step 1.
                                                int next2 = ((step2 | 0x2f) << 1) - (step2 ^ 0x2f);
                                                responseRound = next2 % 128;
                                                if (next2 % 2 != 0) {
                                                    int unused = 4 / 2;
                                                }
                                            }
                                            int step = responseStep;
                                            // -2 - ~x equals x - 1, and the inner sum is step + 8,
                                            // so next is step + 7.
                                            int next = -2 - ~((step ^ 8) + ((step & 8) << 1));
                                            responseRound = next % 128;
                                            int parity = next % 2;
                                        }
                                    }.launch(map);
                                    // Sets callCount from callStep + 1, modulo 128. onFailure
                                    // later reads callCount.
                                    int next = callStep + 1;
                                    callCount = next % 128;
                                    int parity = next % 2;
                                }

                                // Runs when the call could not complete, for example on a network
                                // error or a cancellation. It reports through a Task launched with
                                // the handler's headers.
                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    int ignored = 2 % 2;
                                    new Task() {
                                        private static int failureStep = 1;
                                        private static int failureRound;

                                        // failureStep is only read, so it stays 1. The parity
                                        // picks which of two equal deliverFailure calls runs.
                                        @Override
                                        public void run() {
                                            int ignored = 2 % 2;
                                            int step = failureStep;
                                            int toggled = step ^ 0x4f;
                                            int carry = -(-((step & 0x4f) << 1));
                                            int next = (toggled ^ carry) + ((carry & toggled) << 1);
                                            failureRound = next % 128;
                                            if (next % 2 != 0) {
                                                handler.deliverFailure((Failure) ResponseHandler.dispatch(new Object[]{ResponseHandler.this, t},
                                                        1070585712, -1070585709, (int) System.currentTimeMillis()));
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            // The arguments sum to 3, so dispatch runs operation 3
                                            // and returns toFailure(t) for the throwable.
                                            handler.deliverFailure((Failure) ResponseHandler.dispatch(new Object[]{ResponseHandler.this, t},
                                                    1070585712, -1070585709, (int) System.currentTimeMillis()));
                                        }
                                    }.launch(handler.getHeaders());
                                    // Stores callCount + 39, modulo 128, into callStep. The
                                    // even/odd test on that sum decides whether onFailure returns
                                    // normally.
                                    int next = callCount + 39;
                                    callStep = next % 128;
                                    if (next % 2 == 0) {
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                }

                                // Decodes an obfuscated string; the helper methods are resolved by reflection and cached.
                                private static void decipher(String keyText, char keyChar, String inputText, String tableText,
                                        int tableShift, Object[] result) {
                                    int ignored = 2 % 2;
                                    Object tableSource;
                                    // The cipherCount + 121 parity check sits only on the non-null
                                    // path. A null tableText stays null and fails later at
                                    // table.length.
                                    if (tableText != null) {
                                        int next = cipherCount + 121;
                                        cipherStep = next % 128;
                                        if (next % 2 == 0) {
                                            tableText.toCharArray();
                                            throw null;
                                        }
                                        tableSource = tableText.toCharArray();
                                    } else {
                                        tableSource = tableText;
                                    }
                                    char[] table = (char[]) tableSource;
                                    // All three texts must be non-null. A null one turns into a
                                    // null array, and the later .length reads throw
                                    // NullPointerException.
                                    char[] input = (char[]) (inputText != null ? inputText.toCharArray() : inputText);
                                    char[] keySource = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
                                    // CipherState carries the loop index and the value that the
                                    // reflected methods work with. It is created per call, so
                                    // decipher calls do not share it.
                                    CipherState state = new CipherState();
                                    int keyLength = keySource.length;
                                    char[] key = new char[keyLength];
                                    int tableLength = table.length;
                                    char[] work = new char[tableLength];
                                    // The key and table are copied into working arrays that the
                                    // loop changes in place. The caller's arrays are never
                                    // written.
                                    System.arraycopy(keySource, 0, key, 0, keyLength);
                                    System.arraycopy(table, 0, work, 0, tableLength);
                                    // This step needs at least one key character and three table
                                    // characters. Otherwise the index would be out of bounds.
                                    key[0] ^= keyChar;
                                    work[2] += (char) tableShift;
                                    // One output character is produced per input character, so the
                                    // result has the same length as inputText.
                                    int outputLength = input.length;
                                    char[] output = new char[outputLength];
                                    state.index = 0;
                                    int step = cipherStep + 101;
                                    cipherCount = step % 128;
                                    int parity = step % 2;
                                    // The loop ends normally only when state.index reaches the
                                    // input length. Any reflection error leaves the failed block
                                    // and is rethrown after it.
                                    while (state.index < outputLength) {
                                        Throwable error;
                                        failed: {
                                            int first;
                                            int second;
                                            try {
                                                Object[] firstArgs = {state};
                                                // Each reflected method is looked up once under a
                                                // fixed int key in MethodCache.cache. Later
                                                // iterations and later calls reuse the cached Method
                                                // and skip class loading.
                                                Object firstMethod = MethodCache.cache.get(-1246524246);
                                                if (firstMethod == null) {
                                                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                                    int classOffset = 1376 - android.graphics.ImageFormat.getBitsPerPixel(0);
                                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                    // The third argument is the sign of the elapsed time
                                                    // (−1, 0 or 1) plus 9. The other two arguments are
                                                    // also computed from framework calls.
                                                    Class type = (Class) MethodCache.loadClass(classKey,
                                                            classOffset,
                                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                            + 9);
                                                    byte zero = (byte) 0;
                                                    byte zeroCopy = (byte) zero;
                                                    Object[] name = new Object[1];
                                                    // With a count of 0, buildMethodName writes a single
                                                    // byte, so the method name is one character derived
                                                    // from the base argument.
                                                    buildMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                                    firstMethod = type.getMethod((String) name[0], Object.class);
                                                    MethodCache.cache.put(-1246524246, firstMethod);
                                                }
                                                // invoke with a null receiver means the method must
                                                // be static. It takes the state as its one Object
                                                // argument, and its Integer result is the table
                                                // index first.
                                                first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                                                Object[] secondArgs = {state};
                                                Object secondMethod = MethodCache.cache.get(-1675310477);
                                                if (secondMethod == null) {
                                                    Class type = (Class) MethodCache.loadClass((char) TextUtils.getCapsMode("",
                                                            0, 0), 1291 - Color.blue(0), 9 - TextUtils.getOffsetAfter("", 0));
                                                    byte zero = (byte) 0;
                                                    byte zeroCopy = (byte) zero;
                                                    Object[] name = new Object[1];
                                                    // A base of 1 gives a different one-character name
                                                    // from the first lookup, in the same class-loading
                                                    // pattern.
                                                    buildMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                                    secondMethod = type.getMethod((String) name[0], Object.class);
                                                    MethodCache.cache.put(-1675310477, secondMethod);
                                                }
                                                // second is used below both as a table index and as
                                                // a key index, so it must fall inside both arrays.
                                                second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break failed;
                                            }
                                            // key[state.index % 4] cycles through the first four
                                            // key characters. The char is widened to int before
                                            // the multiplication, so the product is plain int
                                            // arithmetic.
                                            int keyProduct = key[state.index % 4] * 32718;
                                            // Read before the mix call, so the mix method gets the
                                            // table character as it was before this iteration's
                                            // swap.
                                            char tableChar = work[first];
                                            try {
                                                Object[] mixArgs = new Object[3];
                                                mixArgs[2] = (int) tableChar;
                                                mixArgs[1] = keyProduct;
                                                mixArgs[0] = state;
                                                // The mix method takes the state, the key product
                                                // and the table character, and is called only for
                                                // its effect. It returns nothing that is used.
                                                Object mixMethod = MethodCache.cache.get(-1744654287);
                                                if (mixMethod == null) {
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    Class type = (Class) MethodCache.loadClass((char) (1
                                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 273,
                                                            KeyEvent.normalizeMetaState(0) + 25);
                                                    byte zero = (byte) 0;
                                                    byte zeroCopy = (byte) zero;
                                                    Object[] name = new Object[1];
                                                    buildMethodName(zero, zeroCopy, (byte) (zeroCopy | 6), name);
                                                    // Looked up with (Object, int, int), which matches
                                                    // the order of the mixArgs array.
                                                    mixMethod = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                                    MethodCache.cache.put(-1744654287, mixMethod);
                                                }
                                                ((Method) mixMethod).invoke(null, mixArgs);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break failed;
                                            }
                                            // Uses key[second], not the cycling index, so the
                                            // second reflected index chooses the key character for
                                            // this step.
                                            int secondProduct = key[second] * 32718;
                                            char firstChar = work[first];
                                            char swapped;
                                            try {
                                                Object[] pairArgs = new Object[2];
                                                pairArgs[1] = (int) firstChar;
                                                pairArgs[0] = secondProduct;
                                                // The pair method takes two ints and returns a
                                                // Character, which becomes the new table entry at
                                                // position second.
                                                Object pairMethod = MethodCache.cache.get(1388934699);
                                                if (pairMethod == null) {
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    pairMethod = ((Class) MethodCache.loadClass((char) (23952
                                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 155,
                                                            ExpandableListView.getPackedPositionType(0L) + 23))
                                                            .getMethod("", int.class, int.class);
                                                    MethodCache.cache.put(1388934699, pairMethod);
                                                }
                                                // The boxed Character is unboxed here. A null result
                                                // would throw and take the failed path like any
                                                // other error.
                                                swapped = (Character) ((Method) pairMethod).invoke(null, pairArgs);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break failed;
                                            }
                                            // Writing back into work and key changes the tables
                                            // for the following characters, so each output
                                            // character depends on all the steps before it.
                                            work[second] = swapped;
                                            key[second] = state.value;
                                            int position = state.index;
                                            char inputChar = input[state.index];
                                            // key[second] holds state.value after the write above.
                                            // It is XORed with the input character and all three
                                            // masked constants. The cast to char keeps only the
                                            // low 16 bits of the long result.
                                            long mixed = key[second] ^ inputChar ^ (maskLong ^ 0xd5d384e815b0004fL);
                                            output[position] = (char) (int) ((int) (maskInt
                                                    ^ 0xd5d384e815b0004fL) ^ mixed ^ (char) (int) (maskChar ^ 0xd5d384e815b0004fL));
                                            // The loop advances by one character only here, after
                                            // a step fully succeeds.
                                            state.index++;
                                            continue;
                                        }
                                        // Method.invoke wraps exceptions thrown by the target in
                                        // InvocationTargetException. The cause is rethrown
                                        // unwrapped when there is one, and the error itself
                                        // otherwise.
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw ResponseFactory.sneakyThrow(cause);
                                        }
                                        throw ResponseFactory.sneakyThrow(error);
                                    }
                                    // The decoded text is returned through the one-element array,
                                    // which is how every caller reads it.
                                    result[0] = new String(output);
                                }

                                // Builds a name of count*4 + 1 bytes. The first byte is base +
                                // 115, and each later byte subtracts the next entry of
                                // methodNameBytes. new String(bytes, 0) uses the high-byte
                                // constructor, so each byte becomes one character from 0 to 255.
                                private static void buildMethodName(short start, byte count, byte base, Object[] result) {
                                    // last is the final write index. A count of 0 gives a one-byte
                                    // name and never reads the source array.
                                    int last = count * 4;
                                    byte[] source = methodNameBytes;
                                    int value = base + 115;
                                    int position = 3 - start * 3;
                                    byte[] bytes = new byte[last + 1];
                                    int written;
                                    // If the source array were null, the start value would come
                                    // from the position instead of base. The loop would then still
                                    // read the source for any count above 0.
                                    if (source == null) {
                                        written = 0;
                                        value = -position + last;
                                    } else {
                                        written = 0;
                                    }
                                    // The end test comes after each write, so exactly last + 1
                                    // bytes are filled before the string is built.
                                    while (true) {
                                        bytes[written] = (byte) value;
                                        if (written == last) {
                                            result[0] = new String(bytes, 0);
                                            return;
                                        }
                                        position++;
                                        byte delta = source[position];
                                        written++;
                                        value = -delta + value;
                                    }
                                }

                                // Sets the source bytes and the seed in one place, called from the
                                // static initializer.
                                static void initMethodNames() {
                                    methodNameBytes = new byte[]{};
                                    methodNameSeed = 214;
                                }
                            });
                } catch (Exception e) {
                    // Reports an exception from sendRequest, the lookup or enqueue through a Task
                    // with the handler's headers. The exception is not rethrown.
                    new Task() {
                        private static int errorRound;
                        private static int errorStep = 1;

                        // Reports a RetryableException through dispatch operation 2, which returns
                        // toFailure(e). Any other exception is reported as Failure.GENERIC.
                        @Override
                        public void run() {
                            int ignored = 2 % 2;
                            int step = errorStep;
                            // The expression computes step XOR 0x6b, and adding the carry gives
                            // step + 0x6b. errorStep starts at 1, so the first run gets 108, which
                            // is even.
                            int toggled = step & ~0x6b | ~step & 0x6b;
                            int carry = (step & 0x6b) << 1;
                            int next = (toggled & carry) + (carry | toggled);
                            int round = next % 128;
                            errorRound = round;
                            handled: {
                                generic: {
                                    // On both parity paths the instanceof test decides the result:
                                    // a RetryableException reaches the dispatch call, and anything
                                    // else breaks to the generic failure.
                                    if (next % 2 != 0) {
                                        boolean retryable = e instanceof RetryableException;
                                        int trap = 43 / 0;
                                        if (!retryable) {
                                            break generic;
                                        }
                                    } else if (!(e instanceof RetryableException)) {
                                        break generic;
                                    }
                                    // The XOR plus the shifted AND equals round + 0x24, so next2
                                    // is round + 35.
                                    int next2 = (round ^ 0x24) + ((round & 0x24) << 1) - 1;
                                    errorStep = next2 % 128;
                                    int parity = next2 % 2;
                                    // The arguments sum to 2, so dispatch runs operation 2. That
                                    // operation casts args[1] to Throwable, and e is an Exception,
                                    // so the cast succeeds.
                                    handler.deliverFailure((Failure) ResponseHandler.dispatch(new Object[]{ResponseHandler.this, e},
                                            1541169975, -1541169973, (int) System.currentTimeMillis()));
                                    int next3 = errorStep + 3;
                                    errorRound = next3 % 128;
                                    int parity3 = next3 % 2;
                                    break handled;
                                }
                                // Reached only by break generic, meaning the exception was not a
                                // RetryableException.
                                handler.deliverFailure(Failure.GENERIC);
                                int current = errorRound;
                                int common = current & 0x4d;
                                // common - ~(x) - 1 equals common + x, and here x is current |
                                // 0x4d, so next2 is current + 0x4d.
                                int next2 = common - ~(current ^ 0x4d | common) - 1;
                                errorStep = next2 % 128;
                                int parity = next2 % 2;
                            }
                            int current = errorRound;
                            int common = current & 0x15;
                            int either = current | 0x15;
                            // Twice (current | 0x15) minus (current ^ 0x15) equals current + 0x15.
                            int next2 = ((common | either) << 1) - (either ^ common);
                            errorStep = next2 % 128;
                            int parity = next2 % 2;
                        }
                    }.launch(handler.getHeaders());
                    // Leaves the try/catch with the failure already scheduled and skips the
                    // counter step that follows a successful enqueue.
                    break requested;
                }
                // Reached only after enqueue returned. The expression equals stateIndex + 0x1b.
                int index = stateIndex;
                int next = ((index | 0x1b) << 1) - (index ^ 0x1b);
                stateValue = next % 128;
                int parity = next % 2;
            }
            // -2 - ~x equals x - 1, so next is stateIndex + 105. With stateIndex at its initial 0
            // that is 105, which is odd, and execute returns normally.
            int next = -2 - ~(stateIndex + 106);
            stateValue = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Routes to one of the bundled operations; the operation number is derived from the three arguments.
        public static Object dispatch(Object[] args, int selector, int offset, int noise) {
            // For every bit, the weighted terms cancel except selector + offset, so noise (the
            // current time at every call site) never changes the result. For example, -1441492030
            // + 1441492031 = 1, and -1353003748 + 1353003748 = 0.
            int inverted = ~offset;
            int operation = selector * -501 + offset * 503 + (~(offset | selector) | ~(inverted | noise)) * -502
                    + ~(~noise | inverted | selector) * -502 + (~(~selector | noise) | inverted) * 502;
            // Operation 1 expects args {ResponseHandler, Response} and returns handleResult for
            // that response.
            if (operation == 1) {
                ResponseHandler responseHandler = (ResponseHandler) args[0];
                Response response3 = (Response) args[1];
                int ignored = 2 % 2;
                int index = ResponseHandler.stateIndex;
                // sum is index + 100, and ~sum + (sum << 1) is sum - 1, so stateValue becomes
                // (stateIndex + 99) % 128.
                int sum = ((index | 0x64) << 1) - (index ^ 0x64);
                int next = ~sum + (sum << 1);
                stateValue = next % 128;
                int parity = next % 2;
                // Called on the instance passed in args[0], not on a static, so the
                // ResponseHandler.this captured by the callback is the object that interprets the
                // response.
                Object result = responseHandler.handleResult(response3);
                int index2 = ResponseHandler.stateIndex;
                int common = index2 & 0x21;
                int either = -(-(index2 ^ 0x21 | common));
                int next2 = ((common | either) << 1) - (either ^ common);
                stateValue = next2 % 128;
                int parity2 = next2 % 2;
                return result;
            }
            // Operation 2 expects {ResponseHandler, Throwable} and returns toFailure. execute uses
            // it for a RetryableException.
            if (operation == 2) {
                ResponseHandler responseHandler = (ResponseHandler) args[0];
                Throwable error = (Throwable) args[1];
                int ignored = 2 % 2;
                int index = ResponseHandler.stateIndex;
                // The XOR plus the shifted AND equals index + 0x1d. With stateIndex 0 that gives
                // 29, which is odd, so toFailure is returned normally.
                int next = (index ^ 0x1d) - ~((index & 0x1d) << 1) - 1;
                stateValue = next % 128;
                if (next % 2 == 0) {
                    responseHandler.toFailure(error);
                    ((Object) null).hashCode();
                    throw null;
                }
                return responseHandler.toFailure(error);
            }
            // Operation 3 expects the same arguments as operation 2 and is used by onFailure. It
            // also updates stateIndex before returning.
            if (operation == 3) {
                ResponseHandler responseHandler = (ResponseHandler) args[0];
                Throwable error = (Throwable) args[1];
                int ignored = 2 % 2;
                int index = ResponseHandler.stateIndex;
                // The inner expression is index + 0x40, and -2 - ~x subtracts 1, giving index +
                // 63. With stateIndex 0 that is 63, which is odd.
                int next = -2 - ~(((index | 0x40) << 1) - (index ^ 0x40));
                ResponseHandler.stateValue = next % 128;
                if (next % 2 == 0) {
                    responseHandler.toFailure(error);
                    ((Object) null).hashCode();
                    throw null;
                }
                final Failure failure = responseHandler.toFailure(error);
                int value = ResponseHandler.stateValue;
                // The rewritten XOR plus twice the AND equals value + 0x35. With stateValue 63
                // from the step above, stateIndex becomes 116, which is even, and the failure is
                // returned.
                int next2 = (value & ~0x35 | ~value & 0x35) - ~((value & 0x35) << 1) - 1;
                ResponseHandler.stateIndex = next2 % 128;
                if (next2 % 2 != 0) {
                    throw null;
                }
                return failure;
            }
            // Any other sum, such as the 0 from getFactory, creates a new ResponseFactory. args is
            // not read on this path.
            int ignored = 2 % 2;
            ResponseFactory factory = new ResponseFactory();
            int value = ResponseHandler.stateValue;
            // Stores stateValue + 0x6b into stateIndex. With stateValue at its initial 1 that
            // gives 108, which is even, and the factory is returned.
            int next = (value ^ 0x6b) + ((value & 0x6b) << 1);
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return factory;
        }

        /**
         * The arguments sum to 0, so dispatch takes its default branch and returns a new
         * ResponseFactory each time.
         */
        public static ResponseFactory getFactory() {
            return (ResponseFactory) ResponseHandler.dispatch(new Object[0], -1353003748, 1353003748, (int) System.currentTimeMillis());
        }

        /**
         * Makes ResponseHandler instances and gives a string form produced by its private decode
         * routine.
         */
        public static class ResponseFactory {
            /**
             * nameBytes is the source array for buildName, and its length also serves as a base
             * value in decode's step-method lookups.
             */
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCount;
            private static int decodeStep;
            private static int round;
            private static int parse;
            /**
             * alphabet is the table that decode remaps character by character before indexing.
             * shift is passed to a reflected method, whose result is subtracted from every output
             * character.
             */
            private static char[] alphabet;
            private static boolean useCharInput;
            private static int shift;
            /**
             * useByteInput is only set in the static block, to true. decode checks it first, so
             * the byte source is the one it reads.
             */
            private static boolean useByteInput;

            static {
                // Sets nameBytes before the other statics, so buildName and decode find it
                // non-null.
                initTables();
                decodeCount = 0;
                decodeStep = 1;
                round = 0;
                parse = 1;
                alphabet = new char[]{};
                useCharInput = true;
                shift = 1512733584;
                useByteInput = true;
            }

            /**
             * Package-private, so outside this package instances come from getFactory.
             */
            ResponseFactory() {}

            @Override
            public String toString() {
                int ignored = 2 % 2;
                int next = round + 89;
                parse = next % 128;
                int parity = next % 2;
                // The offset is 127 minus the high half of the maximum key code. decode adds it to
                // each byte before indexing the table.
                int offset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] decoded = new Object[1];
                decode(offset, null,
                        "",
                        null, decoded);
                // Interning returns the canonical String instance, so repeated toString calls give
                // the same object.
                final String intern = ((String) decoded[0]).intern();
                int next2 = round + 37;
                parse = next2 % 128;
                int parity2 = next2 % 2;
                return intern;
            }

            /**
             * Each call returns a new ResponseHandler. The only state the instances share is the
             * static counters.
             */
            public ResponseHandler create() {
                int ignored = 2 % 2;
                final ResponseHandler result = new ResponseHandler();
                int next = round + 49;
                parse = next % 128;
                int parity = next % 2;
                return result;
            }

            // Rebuilds an obfuscated string by looking its characters up in the (reflectively remapped) alphabet.
            private static void decode(int offset, String charText, String byteText, int[] codes, Object[] result) {
                try {
                    Object byteSource = byteText;
                    int ignored = 2 % 2;
                    // byteText is converted with getBytes using the given charset name. An
                    // unsupported name throws, and the outer catch rethrows it unchecked.
                    if (byteText != null) {
                        int next = decodeStep + 95;
                        decodeCount = next % 128;
                        if (next % 2 != 0) {
                            byteText.getBytes("");
                            throw null;
                        }
                        byteSource = byteText.getBytes("");
                    }
                    byte[] bytes = (byte[]) byteSource;
                    Object charSource;
                    if (charText != null) {
                        charSource = charText.toCharArray();
                        int next = decodeStep + 107;
                        decodeCount = next % 128;
                        if (next % 2 != 0) {
                            int unused = 3 / 2;
                        }
                    } else {
                        charSource = charText;
                    }
                    // chars stays null when charText is null. That is safe only because decode
                    // reads chars only when useByteInput is false.
                    char[] chars = (char[]) charSource;
                    // DecodeState holds the length and the current index. The reflected step
                    // method receives it as both arguments and is what advances the index.
                    DecodeState state = new DecodeState();
                    char[] table = alphabet;
                    Throwable error;
                    failed: {
                        // When alphabet is set, every character is mapped through a reflected
                        // int-to-Character method into a new array. The static alphabet itself is
                        // never changed.
                        if (table != null) {
                            int length = table.length;
                            char[] mapped = new char[length];
                            for (int position = 0; position < length; position++) {
                                int next = decodeStep + 91;
                                decodeCount = next % 128;
                                int parity = next % 2;
                                char original = table[position];
                                char charValue;
                                try {
                                    Object[] mapArgs = {(int) original};
                                    // Cached under its own key like the lookups in decipher. The
                                    // class is loaded and the name built only on the first miss.
                                    Object mapMethod = MethodCache.cache.get(1253805066);
                                    if (mapMethod == null) {
                                        char classKey = (char) (6965 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        int classOffset = 878 - TextUtils.indexOf("", "", 0, 0);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) MethodCache.loadClass(classKey, classOffset,
                                                (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 9);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildName(zero, zeroCopy, (byte) zeroCopy, name);
                                        mapMethod = type.getMethod((String) name[0], int.class);
                                        MethodCache.cache.put(1253805066, mapMethod);
                                    }
                                    charValue = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                mapped[position] = charValue;
                            }
                            // From here on, indexing uses the mapped copy instead of alphabet.
                            table = mapped;
                        }
                        // delta is computed once per decode call and subtracted from every output
                        // character.
                        int shiftValue = shift;
                        int delta;
                        try {
                            Object[] shiftArgs = {shiftValue};
                            Object shiftMethod = MethodCache.cache.get(2064782890);
                            if (shiftMethod == null) {
                                char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) MethodCache.loadClass(classKey,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 312, 28 - TextUtils.indexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                buildName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                shiftMethod = type.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(2064782890, shiftMethod);
                            }
                            delta = (Integer) ((Method) shiftMethod).invoke(null, shiftArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The byte branch reads the bytes from last to first, so the output is the
                        // reverse of the lookup order. With length 3, output[0] comes from
                        // bytes[2].
                        if (useByteInput) {
                            int next = decodeStep + 65;
                            decodeCount = next % 128;
                            int parity = next % 2;
                            state.length = bytes.length;
                            char[] output = new char[state.length];
                            state.index = 0;
                            while (state.index < state.length) {
                                // A byte is signed, so bytes[i] + offset can range from offset -
                                // 128 to offset + 127, and the table must cover that range.
                                output[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                                        - delta);
                                // The loop body never increments state.index itself. Only the
                                // reflected step method called here moves the index, and without
                                // it the loop would not end.
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = state;
                                    stepArgs[0] = state;
                                    Object stepMethod = MethodCache.cache.get(-686607222);
                                    if (stepMethod == null) {
                                        Class type = (Class) MethodCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                                1212 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                10 - TextUtils.getOffsetBefore("", 0));
                                        byte zero = (byte) 0;
                                        // The base argument is nameBytes.length, narrowed to a
                                        // byte, so the resulting name depends on the size of that
                                        // array.
                                        byte lengthByte = (byte) nameBytes.length;
                                        Object[] name = new Object[1];
                                        buildName(zero, (byte) zero, lengthByte, name);
                                        stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                        MethodCache.cache.put(-686607222, stepMethod);
                                    }
                                    ((Method) stepMethod).invoke(null, stepArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            }
                            // Returns straight away, so the character and code branches run only
                            // when useByteInput is false.
                            result[0] = new String(output);
                            return;
                        }
                        // This branch indexes with chars[...] - offset instead of adding the
                        // offset, and it also relies on the step method to advance the index.
                        if (useCharInput) {
                            state.length = chars.length;
                            char[] output = new char[state.length];
                            state.index = 0;
                            while (state.index < state.length) {
                                output[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                                        - delta);
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = state;
                                    stepArgs[0] = state;
                                    Object stepMethod = MethodCache.cache.get(-686607222);
                                    if (stepMethod == null) {
                                        char classKey = (char) KeyEvent.getDeadChar(0, 0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) MethodCache.loadClass(classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1211,
                                                android.text.AndroidCharacter.getMirror('0') - 38);
                                        byte zero = (byte) 0;
                                        byte lengthByte = (byte) nameBytes.length;
                                        Object[] name = new Object[1];
                                        buildName(zero, (byte) zero, lengthByte, name);
                                        stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                        MethodCache.cache.put(-686607222, stepMethod);
                                    }
                                    ((Method) stepMethod).invoke(null, stepArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            }
                            String decoded = new String(output);
                            int next = decodeCount + 3;
                            decodeStep = next % 128;
                            if (next % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            result[0] = decoded;
                            return;
                        }
                        // The last branch reads an int array of codes, also from the end, and
                        // advances the index locally without a reflected call.
                        int nextIndex = 0;
                        state.length = codes.length;
                        char[] output = new char[state.length];
                        while (true) {
                            state.index = nextIndex;
                            if (state.index >= state.length) {
                                break;
                            }
                            int next = decodeStep + 27;
                            decodeCount = next % 128;
                            int parity = next % 2;
                            // codes must be non-null and every code minus offset must be a valid
                            // table index.
                            output[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset]
                                    - delta);
                            nextIndex = state.index + 1;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // Unwraps InvocationTargetException like decipher does, rethrowing the cause
                    // if there is one and the error itself otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    // Everything thrown inside decode, checked exceptions included, leaves through
                    // sneakyThrow without a throws clause.
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Produces 1 - count*3 bytes, so only a count of 0 gives a valid array size. In that
             * case the one byte written is 111 - base and the loop stops before it reads
             * nameBytes.
             */
            private static void buildName(byte start, byte count, byte base, Object[] result) {
                // position is used only when the name is longer than one byte. Each further byte
                // subtracts nameBytes[position] from the running value.
                int position = 4 - start * 3;
                byte[] source = nameBytes;
                int value = 111 - base;
                int scaled = count * 3;
                // A count of 1 or more would make this length zero or negative. A negative length
                // throws NegativeArraySizeException.
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int written = -1;
                if (source == null) {
                    value = -value + last;
                    position++;
                    written = -1;
                }
                // written starts at -1 and is incremented before each write, so the first byte
                // goes to index 0 and the test afterwards compares it with last.
                while (true) {
                    written++;
                    bytes[written] = (byte) value;
                    if (written == last) {
                        // The high-byte constructor maps each byte to the character with the same
                        // low 8 bits and a high byte of 0.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value = -source[position] + value;
                    position++;
                }
            }

            /**
             * Called from the static initializer so that nameBytes is never null once the class is
             * initialized.
             */
            static void initTables() {
                nameBytes = new byte[]{};
                nameSeed = 244;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original throwable is thrown
                // unchanged and the compiler does not ask for a throws clause. The
                // RuntimeException return type lets callers write "throw sneakyThrow(x)" so the
                // compiler sees the path end.
                throw (T) thrown;
            }
        }
    }
}
