/*
 * Declares Retrofit POST endpoints for a payment back end and bundles two request runners that
 * call them. TransactionTask.startTransaction resolves a transaction URL and answers from a cache
 * when it can. Otherwise it enqueues sendRequest and routes each outcome through the int-keyed
 * dispatch switch, which parses the body or builds a Failure before calling the TaskContext.
 * PaymentRequestHandler.requestData posts a JSON payload through postJson and reports only success
 * or a Failure to an ActivationCallback. The nested TaskHelper and StringDecoder build text by
 * transforming key tables with static methods found by reflection and cached in ReflectionCache,
 * and static int counters in each class are shared by every instance and thread.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;
import retrofit2.Call;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Url;
import android.view.KeyEvent;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation from these annotations, so each method's relative path
 * resolves against the base URL of the Retrofit instance that creates it.
 */
public interface PaymentApi {
    @POST
    ApiCall<ResponsePayload> sendRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestPayload body);

    /**
     * Runs one transaction request per startTransaction call. Its static dispatch switch is also
     * how the anonymous callback below reaches the cancel, error-reading and parsing helpers.
     */
    class TransactionTask extends BaseRequest {
        /**
         * Static counters read and rewritten by startTransaction, dispatch and its helpers. Each
         * update adds a constant and stores the remainder mod 128; counterA starts at 1 and
         * counterB at 0.
         */
        private static int counterA = 1;
        private static int counterB;

        /**
         * The two keys sum to 4 (-1550035185 + 1550035189), so dispatch takes case 4 and returns a
         * new TaskHelper. The timestamp passed as keyC has no effect on which case runs.
         */
        public static TaskHelper createHelper() { return (TaskHelper) dispatch(new Object[0], -1550035185, 1550035189, (int) System.currentTimeMillis()); }

        /**
         * Sets prefix and source on the base request, then answers in one of three ways. If
         * isCached reports the endpoint, it returns with no callback. If parseCached finds a
         * stored result for this payload and URL, it calls context directly. Otherwise it enqueues
         * the HTTP call and reports from the callback.
         */
        public void startTransaction(String prefix, RequestInfo source, TaskContext context, JSONObject payload) {
            int seed = 2 % 2;
            // With counterA at its initial 1, entry is 92 and counterB becomes 92.
            int entry = counterA + 91;
            counterB = entry % 128;
            int entryParity = entry % 2;
            super.setPrefixAndSource(prefix, source);

            try {
                // The endpoint string is captured by the anonymous callback below and passed back
                // to cancel together with the response status.
                String endpoint = resolveEndpoint(ApiPaths.TRANSACTION_PATH);
                // When the endpoint is reported as cached, the method returns before any callback,
                // so neither onSuccess nor onFailure fires for this call.
                if (isCached(endpoint, null)) {
                    int cachedState = counterA;
                    int common = cachedState & 0x35;
                    // merged equals counterA | 0x35, and adding counterA & 0x35 to it gives
                    // counterA + 0x35. For example, counterA 1 yields 54.
                    int merged = -(-(cachedState ^ 0x35 | common));
                    int cachedSum = (common & merged) + (merged | common);
                    counterB = cachedSum % 128;
                    int cachedParity = cachedSum % 2;
                    return;
                }

                // Builds the call without running it here; the call's request URL is then read as
                // part of the cache lookup.
                ApiCall<ResponsePayload> call = ServiceLocator.getInstance().createService(PaymentApi.class).sendRequest(endpoint, buildHeaders(payload), buildBody(payload));
                // The lookup is keyed by the payload's JSON text together with the final request
                // URL. A non-null result is either a Failure or is cast to JSONObject, so any
                // other stored type fails the cast with ClassCastException.
                Object loaded = parseCached(payload.toString(), call.request().url().toString(), JSONObject.class);
                if (loaded != null) {
                    int loadedState = counterA;
                    // ((x | 0x7b) << 1) - (x ^ 0x7b) simplifies to x + 0x7b, so counterB receives
                    // (counterA + 123) % 128.
                    int doubled = ((loadedState | 0x7b) << 1) - (loadedState ^ 0x7b);
                    int reduced = doubled % 128;
                    counterB = reduced;
                    int doubledParity = doubled % 2;
                    // A stored Failure is replayed through onFailure; any other object is taken to
                    // be the JSON body and passed to onSuccess.
                    if (loaded instanceof Failure) {
                        int low = reduced & 7;
                        // The expression reduces to reduced + 7. (reduced | 7) & ~low is reduced ^
                        // 7, the negated complement adds 2 * low plus 1, and the trailing - 1
                        // cancels that 1.
                        int mixed = ((reduced | 7) & ~low) - ~-(-(low << 1)) - 1;
                        counterA = mixed % 128;
                        int mixedParity = mixed % 2;
                        if (mixedParity != 0) {
                            context.onFailure((Failure) loaded);
                        } else {
                            context.onFailure((Failure) loaded);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int step = counterB + 55;
                        counterA = step % 128;
                        int stepParity = step % 2;
                    } else {
                        context.onSuccess((JSONObject) loaded);
                        int current = counterB;
                        // (current & 0x47) + (current | 0x47) equals current + 0x47, that is,
                        // counterB + 71.
                        int sum = (current & 0x47) + (current | 0x47);
                        counterA = sum % 128;
                        int sumParity = sum % 2;
                    }
                    int last = counterA;
                    // -2 - ~s equals s - 1, so counterB receives (counterA + 0x52 - 1) % 128, that
                    // is, counterA + 81.
                    int result = -2 - ~((last & 0x52) + (last | 0x52));
                    counterB = result % 128;
                    int resultParity = result % 2;
                    // Returning here skips the network call; the cached result has already been
                    // delivered synchronously on the caller's thread.
                    return;
                }

                // The anonymous callback keeps its own stepA and stepB counters, separate from
                // counterA and counterB. It reaches the task's helpers by putting
                // TransactionTask.this into each dispatch argument array.
                call.enqueue(new ResultCallback<ResponsePayload>() {
                    private static int stepA;
                    private static int stepB = 1;

                    // A transport error is turned into a Failure by dispatch case 2 (2111837194 -
                    // 2111837192 = 2), which unpacks the task and the Throwable and calls
                    // toFailure.
                    @Override
                    public void onFailure(ApiCall<ResponsePayload> call, Throwable error) {
                        int seed = 2 % 2;
                        int current = stepA;
                        int common = current & 0x5b;
                        int rest = (current | 0x5b) & ~common;
                        int doubled = -(-(common << 1));
                        // rest is x ^ 0x5b and doubled is twice x & 0x5b, so sum works out to
                        // stepA + 0x5b.
                        int sum = ((rest | doubled) << 1) - (rest ^ doubled);
                        stepB = sum % 128;
                        int sumParity = sum % 2;
                        context.onFailure((Failure) dispatch(new Object[] {TransactionTask.this, error}, 2111837194, -2111837192, (int) System.currentTimeMillis()));
                        int state = stepB;
                        int shared = state & 0x33;
                        // shared - ~(x | 0x33) - 1 equals (x & 0x33) + (x | 0x33), so stepA
                        // becomes (stepB + 0x33) % 128.
                        int next = shared - ~(state ^ 0x33 | shared) - 1;
                        stepA = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                    }

                    // Every response, successful or not, is first reported through dispatch case 3
                    // (696200347 - 696200344 = 3). That case unpacks the task, endpoint and status
                    // code and calls cancel with a null listener; only after that is the body
                    // read.
                    @Override
                    public void onResponse(ApiCall<ResponsePayload> call, HttpResult<ResponsePayload> response) {
                        int seed = 2 % 2;
                        int current = stepA;
                        // (current & 9) + (current | 9) equals stepA + 9; the parity of that sum
                        // selects the branch below.
                        int next = (current & 9) + (current | 9);
                        stepB = next % 128;
                        if (next % 2 != 0) {
                            Object[] checkArgs = new Object[4];
                            checkArgs[0] = TransactionTask.this;
                            checkArgs[1] = endpoint;
                            // The status code goes both into checkArgs[2] and into keyC; only the
                            // array copy reaches cancel, since keyC does not change the selected
                            // case.
                            int code = response.code();
                            checkArgs[2] = code;
                            checkArgs[3] = null;
                            dispatch(checkArgs, 696200347, -696200344, code);
                            try {
                                // The dispatched readers rethrow RequestException without declaring it
                                if (false) {
                                    throw (RequestException) null;
                                }
                                // An unsuccessful response goes to dispatch case 1 (-1055479650 +
                                // 1055479651 = 1). That case hands the response to readError, and
                                // the Failure it returns is passed to onFailure.
                                if (!response.isSuccessful()) {
                                    context.onFailure((Failure) dispatch(new Object[] {TransactionTask.this, response}, -1055479650, 1055479651, (int) System.currentTimeMillis()));
                                    int failState = stepB;
                                    int shifted = (failState | 0x4b) << 1;
                                    int negated = -(failState ^ 0x4b);
                                    // shifted ^ negated plus twice their AND equals shifted +
                                    // negated, that is, 2(x | 0x4b) - (x ^ 0x4b), which is stepB +
                                    // 0x4b.
                                    int failSum = (shifted ^ negated) + ((negated & shifted) << 1);
                                    stepA = failSum % 128;
                                    int failParity = failSum % 2;
                                } else {
                                    int step = stepA + 45;
                                    stepB = step % 128;
                                    int stepParity = step % 2;
                                    // The two keys cancel to 0, which falls to dispatch's default
                                    // case. parseResponse calls readResponse, and the JSONObject
                                    // it returns goes to onSuccess.
                                    context.onSuccess((JSONObject) dispatch(new Object[] {TransactionTask.this, response}, 872649905, -872649905, (int) System.currentTimeMillis()));
                                    System.identityHashCode(this);
                                    System.identityHashCode(this);
                                }
                                int doneState = stepA;
                                // shifted and negated are built from x | 0x39 and x ^ 0x39, so
                                // doneSum is stepA + 0x39.
                                int shifted = (doneState ^ 0x39 | doneState & 0x39) << 1;
                                int negated = -(~doneState & 0x39 | doneState & ~0x39);
                                int doneSum = (shifted ^ negated) + ((negated & shifted) << 1);
                                stepB = doneSum % 128;
                                int doneParity = doneSum % 2;
                            } catch (RequestException requestException) {
                                context.onFailure(requestException.getFailure());
                            }
                        } else {
                            Object[] checkArgs = new Object[4];
                            checkArgs[0] = TransactionTask.this;
                            checkArgs[1] = endpoint;
                            int code = response.code();
                            checkArgs[2] = code;
                            checkArgs[3] = null;
                            dispatch(checkArgs, 696200347, -696200344, code);
                            response.isSuccessful();
                            throw null;
                        }
                        int last = stepA;
                        int shifted = (last ^ 0x65 | last & 0x65) << 1;
                        int negated = -(~last & 0x65 | last & ~0x65);
                        // ((a | b) << 1) - (a ^ b) equals a + b, so lastSum is 2(x | 0x65) - (x ^
                        // 0x65), that is, stepA + 0x65.
                        int lastSum = ((shifted | negated) << 1) - (negated ^ shifted);
                        stepB = lastSum % 128;
                        if (lastSum % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }
                });
                int queuedState = counterA;
                int flipped = queuedState ^ 7;
                // (x & 7 | x ^ 7) is x | 7, so queuedSum is 2(x | 7) - (x ^ 7), that is, counterA
                // + 7.
                int shifted = (queuedState & 7 | flipped) << 1;
                int negated = -flipped;
                int queuedSum = (shifted ^ negated) + ((shifted & negated) << 1);
                counterB = queuedSum % 128;
                int queuedParity = queuedSum % 2;
            } catch (ServiceException e) {
                context.onFailure(toFailure(e));
            }
            int state = counterB;
            // sum is counterB + 0x71 (113). With counterB at 92 that gives 205, and counterA
            // becomes 77.
            int sum = (state & 0x71) + (state | 0x71);
            counterA = sum % 128;
            if (sum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Produces a TransactionTask through newOuter and a string through toString. Static fields
         * initialise in textual order: keyData and keyOffset start as null and 0, initKeys
         * replaces them, and then the counters, keyChar and keyChars are set.
         */
        public static class TaskHelper {
            private static int stepCounter;
            private static int stepIndex;
            private static byte[] keyData = null;
            private static int keyOffset = 0;
            private static int guardA;
            private static int guardB;
            /**
             * keyChar is mapped by decrypt into charKey, the row width of the table; keyChars is
             * the table that decrypt maps char by char and then indexes.
             */
            private static char keyChar;
            private static char[] keyChars;

            static {
                initKeys();
                stepCounter = 0;
                stepIndex = 1;
                guardA = 0;
                guardB = 1;
                keyChar = (char) 55744;
                keyChars = new char[]{};
            }

            TaskHelper() {
            }

            /**
             * Uses TransactionTask's package-private constructor, so code outside this package
             * obtains a task through createHelper().newOuter().
             */
            public TransactionTask newOuter() {
                int guardSeed = 2 % 2;
                TransactionTask instance = new TransactionTask();
                // guardB becomes (guardA + 101) % 128.
                int snapshot = guardA + 101;
                int mod = snapshot % 128;
                guardB = mod;
                int parity = snapshot % 2;
                return instance;
            }

            @Override
            public String toString() {
                int guardSeed = 2 % 2;
                int snapshot = guardA + 39;
                int mod = snapshot % 128;
                guardB = mod;
                Object decoded;
                if (snapshot % 2 == 0) {
                    // PointF.length(0, 0) is 0, so the comparison yields -1. 20 >>> -1 therefore
                    // shifts by 31, giving an offset of 0.
                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                    byte offset = (byte) (20 >>> (length > 2.0F ? 1 : length == 2.0F ? 0 : -1));
                    // touchSlop << 8 always has its low five bits clear, and Java uses only those
                    // bits of an int shift count, so size is always 98.
                    int size = 98 << (ViewConfiguration.getTouchSlop() << 8);
                    Object[] outParams = new Object[1];
                    decrypt("", offset, size, outParams);
                    decoded = outParams[0];
                } else {
                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                    // A length of 0 makes the sign term 0, so the offset is 73.
                    byte offset = (byte) (73 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    // For any touch slop below 256 the shift yields 0, so size is 90.
                    int size = 90 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] outParams = new Object[1];
                    decrypt("", offset, size, outParams);
                    decoded = outParams[0];
                }
                String text = ((String) decoded).intern();
                int tmp = guardB + 43;
                guardA = tmp % 128;
                int parity = tmp % 2;
                return text;
            }

            // Decodes an obfuscated string into out[0]
            private static void decrypt(String source, byte offset, int length, Object[] out) {
                // Works in stages. Each keyChars entry is mapped through a reflected static
                // method, and keyChar is mapped the same way into charKey. The source is then
                // rewritten two chars at a time against that table, and each output char is XORed
                // with a constant chosen by parity. Exceptions, including those wrapped by
                // Method.invoke, are rethrown unchecked by the catch below.
                try {
                    int guardSeed = 2 % 2;
                    // A null source stays null; with a non-zero length the first read from chars
                    // then throws NullPointerException, which the catch rethrows.
                    char[] chars = (char[]) (source != null ? source.toCharArray() : source);
                    DecodeState st = new DecodeState();
                    char[] keyTable = keyChars;
                    // keyChars is private and is set only by the static block, so it is non-null
                    // here. An empty table leaves rotated empty.
                    if (keyTable != null) {
                        int tmp = stepIndex + 125;
                        stepCounter = tmp % 128;
                        int tmpParity = tmp % 2;
                        int keyLen = keyTable.length;
                        char[] rotated = new char[keyLen];
                        int i = 0;
                        while (i < keyLen) {
                            int tmp2 = stepCounter + 41;
                            stepIndex = tmp2 % 128;
                            if (tmp2 % 2 == 0) {
                                char keyValue = keyTable[i];
                                Object[] stepArgs = {(int) keyValue};
                                // All three lookup sites in this method share one cache key, so
                                // whichever runs first stores the Method the others reuse. With
                                // the platform's return values, each site computes the same
                                // findClass arguments: 10693, 236 and 27. A packed group position
                                // 0 is 0, a packed child position has its sign bit set, and
                                // getMaxVolume is 1.0.
                                Object stepMethod = ReflectionCache.cache.get(-1835725629);
                                if (stepMethod == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 10693);
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class holder = (Class) ReflectionCache.findClass(classKey, (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 236, (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 28);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] params = new Object[1];
                                    // With offset 0, decode writes a single byte and returns
                                    // before reading keyData, so the empty keyData array is not
                                    // indexed here.
                                    decode(zero, same, (byte) (same + 1), params);
                                    stepMethod = holder.getMethod((String) params[0], int.class);
                                    ReflectionCache.cache.put(-1835725629, stepMethod);
                                }
                                // Method.invoke boxes a primitive return value, so the reflected
                                // method must return char for this Character cast to succeed.
                                rotated[i] = (Character) ((Method) stepMethod).invoke(null, stepArgs);
                                continue;
                            }
                            char keyValue = keyTable[i];
                            Object[] stepArgs = {(int) keyValue};
                            Object stepMethod = ReflectionCache.cache.get(-1835725629);
                            if (stepMethod == null) {
                                char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 10693);
                                float length1 = android.graphics.PointF.length(0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class holder = (Class) ReflectionCache.findClass(classKey, (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 236, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] params = new Object[1];
                                decode(zero, same, (byte) (same + 1), params);
                                stepMethod = holder.getMethod((String) params[0], int.class);
                                ReflectionCache.cache.put(-1835725629, stepMethod);
                            }
                            rotated[i] = (Character) ((Method) stepMethod).invoke(null, stepArgs);
                            i++;
                        }
                        keyTable = rotated;
                    }

                    char keySeed = keyChar;
                    Object[] keyArgs = {(int) keySeed};
                    Object keyMethod = ReflectionCache.cache.get(-1835725629);
                    if (keyMethod == null) {
                        Class holder = (Class) ReflectionCache.findClass((char) (10693 - Color.red(0)), 235 - TextUtils.indexOf("", '0', 0, 0), View.combineMeasuredStates(0, 0) + 27);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] params = new Object[1];
                        decode(zero, same, (byte) (same + 1), params);
                        keyMethod = holder.getMethod((String) params[0], int.class);
                        ReflectionCache.cache.put(-1835725629, keyMethod);
                    }

                    // charKey serves both as the table row width (index = offset + count *
                    // charKey) and as the modulus for wrapping offsets. It must therefore be
                    // non-zero whenever an unequal pair is decoded, or % throws
                    // ArithmeticException.
                    char charKey = (Character) ((Method) keyMethod).invoke(null, keyArgs);
                    char[] decodedOutput = new char[length];
                    int pairLimit;
                    // For an odd length, the last char is handled alone in the length - 1 branch
                    // by subtracting offset, and pairLimit then excludes it from the pair loop.
                    // For length 5, the pairs cover indices 0 to 3 and index 4 is shifted.
                    if (length % 2 != 0) {
                        int tmp3 = stepIndex + 35;
                        stepCounter = tmp3 % 128;
                        if (tmp3 % 2 != 0) {
                            pairLimit = length + 83;
                            decodedOutput[pairLimit] = (char) (chars[pairLimit] - offset);
                        } else {
                            pairLimit = length - 1;
                            decodedOutput[pairLimit] = (char) (chars[pairLimit] - offset);
                        }
                    } else {
                        pairLimit = length;
                    }

                    if (pairLimit > 1) {
                        st.index = 0;
                        // st carries the loop index, the current pair in charA and charB, and the
                        // row and column fields that the reflected methods read and fill.
                        while (st.index < pairLimit) {
                            st.charA = chars[st.index];
                            st.charB = chars[st.index + 1];
                            // A pair of equal chars skips the table; each char is simply shifted
                            // down by offset, as in the else branch.
                            if (st.charA != st.charB) {
                                // The same DecodeState is passed repeatedly alongside charKey. The
                                // int that the reflected method returns is compared with
                                // st.rowOffset to choose among the three table cases.
                                Object[] cellArgs = {st, st, (int) charKey, st, st, (int) charKey, st, st, (int) charKey, st, st, (int) charKey, st};
                                Object cellMethod = ReflectionCache.cache.get(1876206984);
                                if (cellMethod == null) {
                                    Class holder = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36303), (ViewConfiguration.getJumpTapTimeout() >> 16) + 898, 10 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] params = new Object[1];
                                    decode(zero, same, (byte) same, params);
                                    cellMethod = holder.getMethod((String) params[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1876206984, cellMethod);
                                }

                                int matchCell = (Integer) ((Method) cellMethod).invoke(null, cellArgs);
                                // On a match, a second reflected method yields the first char's
                                // table index. The second char reads rowOffset + rowCount *
                                // charKey; with charKey 5, rowCount 2 and rowOffset 3, that is
                                // index 13.
                                if (matchCell == st.rowOffset) {
                                    Object[] rowArgs = {st, st, (int) charKey, (int) charKey, st, st, (int) charKey, (int) charKey, st, (int) charKey, st};
                                    Object rowMethod = ReflectionCache.cache.get(2014380263);
                                    if (rowMethod == null) {
                                        rowMethod = ((Class) ReflectionCache.findClass((char) (23951 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), ExpandableListView.getPackedPositionChild(0L) + 156, 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.cache.put(2014380263, rowMethod);
                                    }

                                    int matchRow = (Integer) ((Method) rowMethod).invoke(null, rowArgs);
                                    int rowMapped = st.rowCount * charKey;
                                    int rowBase = st.rowOffset + rowMapped;
                                    decodedOutput[st.index] = (char) keyTable[matchRow];
                                    decodedOutput[st.index + 1] = (char) keyTable[rowBase];
                                } else if (st.colCount == st.rowCount) {
                                    st.colOffset = (st.colOffset + charKey - 1) % charKey;
                                    st.rowOffset = (st.rowOffset + charKey - 1) % charKey;
                                    int offsetA = st.colCount * charKey;
                                    int offsetB = st.rowCount * charKey;
                                    decodedOutput[st.index] = (char) keyTable[st.colOffset + offsetA];
                                    decodedOutput[st.index + 1] = (char) keyTable[st.rowOffset + offsetB];
                                } else {
                                    int rowPart = st.colCount * charKey;
                                    int colPart = st.rowCount * charKey;
                                    decodedOutput[st.index] = (char) keyTable[st.rowOffset + rowPart];
                                    decodedOutput[st.index + 1] = (char) keyTable[st.colOffset + colPart];
                                }
                            } else {
                                decodedOutput[st.index] = (char) (st.charA - offset);
                                decodedOutput[st.index + 1] = (char) (st.charB - offset);
                            }

                            // The index advances by two because each pass writes both chars of a
                            // pair. pairLimit is even, so the index lands exactly on it.
                            st.index += 2;
                        }
                    }

                    // stepIndex does not change inside this loop, so tmp4 and its parity are fixed
                    // for the whole pass.
                    int idx = 0;
                    while (idx < length) {
                        int tmp4 = stepIndex + 77;
                        stepCounter = tmp4 % 128;
                        int parity = tmp4 % 2;
                        if (parity == 0) {
                            decodedOutput[idx] = (char) (decodedOutput[idx] ^ 0x359a);
                            idx++;
                        } else {
                            decodedOutput[idx] = (char) (decodedOutput[idx] ^ 0x1A8C);
                            idx += 22;
                        }
                    }

                    out[0] = new String(decodedOutput);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }

            /**
             * Runs from the static block after the field initialisers, so these values replace the
             * null and 0 assigned at declaration.
             */
            static void initKeys() {
                keyData = new byte[]{};
                keyOffset = 84;
            }

            /**
             * Writes offset * 2 + 1 bytes. The first byte is derived from seed, and each later one
             * subtracts the next keyData byte, starting at an index derived from key. The
             * String(byte[], int) constructor gives every char a high byte of 0.
             */
            private static void decode(byte key, int offset, byte seed, Object[] out) {
                int n = 105 - seed * 4;
                int m = 4 - key * 2;
                int i = 0;
                byte[] data = keyData;
                int last = offset * 2;
                byte[] chars = new byte[last + 1];
                // initKeys leaves keyData non-null, so this adjustment does not apply once the
                // class is initialised.
                if (data == null) {
                    n = n + (-last);
                    m++;
                }

                while (true) {
                    chars[i] = (byte) n;
                    // The end check comes before keyData is read, so with offset 0 exactly one
                    // byte is produced and no table byte is read.
                    if (i == last) {
                        out[0] = new String(chars, 0);
                        return;
                    }

                    i++;
                    n = n + (-data[m]);
                    m++;
                }
            }

            /**
             * T is inferred as RuntimeException at call sites and the cast is unchecked after
             * erasure, so any Throwable, checked or not, is thrown as it is. The RuntimeException
             * return type only lets callers write throw sneakyThrow(x).
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }

        /**
         * The same helper serves TransactionTask's own static methods; parseResponse uses it to
         * pass on exceptions from readResponse.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }

        /**
         * Routes a packed argument array to one of five actions by selector. Case 1 reads an error
         * body from [task, response], and case 2 converts [task, error]. Case 3 calls cancel with
         * [task, endpoint, status, listener], and case 4 builds a TaskHelper. Any other value,
         * including 0, parses a successful body from [task, response].
         */
        public static Object dispatch(Object[] args, int keyA, int keyB, int keyC) {
            int transformA = ~keyB;
            int transformB = ~keyC;
            // The selector works out to keyA + keyB
            int result = keyA * -830 + keyB * 832
                + (~(transformA | transformB) | ~(keyA | keyB | keyC)) * -831
                + ~(transformA | keyA | keyC) * -1662
                + (~(keyA | keyC) | ~(~keyA | transformB) | ~(keyB | keyC)) * 831;
            switch (result) {
                case 1:
                    return readResponseBody(args);
                case 2: {
                    TransactionTask task = (TransactionTask) args[0];
                    Throwable error = (Throwable) args[1];
                    int checkMod = 2 % 2;
                    int stateA = counterA;
                    // counterB becomes counterA + 0x71, and then counterA becomes counterB + 0x51,
                    // both taken mod 128.
                    int stateB = (stateA & 0x71) + (stateA | 0x71);
                    counterB = stateB % 128;
                    int parity = stateB % 2;
                    Object failure = task.toFailure(error);
                    int stateC = counterB;
                    int stateD = ((stateC | 0x51) << 1) - (stateC ^ 0x51);
                    counterA = stateD % 128;
                    int parityD = stateD % 2;
                    return failure;
                }
                case 3:
                    return invokeCancel(args);
                case 4: {
                    int checkMod = 2 % 2;
                    TaskHelper helper = new TaskHelper();
                    int stateA = counterB;
                    // (x | 0x5B) + (x & 0x5B) equals x + 0x5B, so counterA becomes (counterB + 91)
                    // % 128.
                    int stateB = (stateA | 0x5B) + (stateA & 0x5B);
                    counterA = stateB % 128;
                    int parity = stateB % 2;
                    return helper;
                }
                default:
                    return parseResponse(args);
            }
        }

        TransactionTask() {
        }

        /**
         * Any Throwable from readResponse, checked or not, is rethrown unchanged through
         * sneakyThrow. This is how a RequestException reaches the catch in onResponse.
         */
        private static Object parseResponse(Object[] args) {
            try {
                TransactionTask task = (TransactionTask) args[0];
                HttpResult response = (HttpResult) args[1];
                int checkMod = 2 % 2;
                int stateA = counterA;
                int common = stateA & 0x29;
                // common + (x ^ 0x29 | common) equals (x & 0x29) + (x | 0x29), that is, counterA +
                // 41.
                int stateB = common + (stateA ^ 0x29 | common);
                counterB = stateB % 128;
                if (stateB % 2 != 0) {
                    task.readResponse(response);
                    ((Object) null).hashCode();
                    throw null;
                }
                JSONObject result = task.readResponse(response);
                int stateC = counterA;
                int shared = stateC & 0x6b;
                int rest = (stateC | 0x6b) & ~shared;
                int doubled = shared << 1;
                // rest ^ doubled plus twice rest & doubled is their sum, (x ^ 0x6b) + 2(x & 0x6b),
                // which is counterA + 0x6b.
                int stateD = (rest ^ doubled) + ((rest & doubled) << 1);
                counterB = stateD % 128;
                int parity = stateD % 2;
                return result;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Target of case 1: passes the response to readError and returns its result, which
         * onResponse casts to Failure.
         */
        private static Object readResponseBody(Object[] args) {
            TransactionTask task = (TransactionTask) args[0];
            HttpResult response = (HttpResult) args[1];
            int checkMod = 2 % 2;
            int stateA = counterB;
            // (x ^ 0x3d) + ((x & 0x3d) << 1) equals x + 0x3d, so counterA becomes (counterB + 61)
            // % 128.
            int stateB = (stateA ^ 0x3d) + ((stateA & 0x3d) << 1);
            counterA = stateB % 128;
            if (stateB % 2 == 0) {
                task.readError(response);
                ((Object) null).hashCode();
                throw null;
            }
            return task.readError(response);
        }

        /**
         * Unpacks the case 3 array. args[2] is read through Number so a boxed Integer status
         * works, and args[3] is null from both callers in onResponse. Always returns null.
         */
        private static Object invokeCancel(Object[] args) {
            TransactionTask task = (TransactionTask) args[0];
            String endpoint = (String) args[1];
            int statusCode = ((Number) args[2]).intValue();
            Listener listener = (Listener) args[3];
            int checkMod = 2 % 2;
            int stateA = counterB;
            int common = stateA & 0x61;
            int merged = -(-(stateA | 0x61));
            // merged is x | 0x61, so stateB is (x & 0x61) + (x | 0x61), that is, counterB + 0x61.
            int stateB = (common & merged) + (merged | common);
            counterA = stateB % 128;
            int parity = stateB % 2;
            task.cancel(endpoint, statusCode, listener);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int stateC = counterB;
            // ~-z equals z - 1, so stateD is 2(x | 0x31) - (x ^ 0x31), that is, counterB + 0x31.
            int stateD = ((stateC | 0x31) << 1) - ~-(~stateC & 0x31 | stateC & ~0x31) - 1;
            counterA = stateD % 128;
            int parityD = stateD % 2;
            return null;
        }
    }


    /**
     * Relative paths here resolve against the Retrofit base URL. Methods that take or return
     * JSONObject need a converter factory that handles that type.
     */
    @POST("selectActivationMethod")
    Call<JSONObject> selectActivationMethod(@HeaderMap Map<String, String> headerMap, @Body JSONObject jsonObject);

    /**
     * Sends a POST with no headers and no body.
     */
    @POST("pubkey")
    Call<JSONObject> getPublicKey();

    /**
     * Uses raw okhttp RequestBody and ResponseBody, so neither direction goes through a converter.
     */
    @POST("get")
    Call<ResponseBody> getRequest(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * Sends a JSONObject body but returns the raw ResponseBody, leaving parsing to the caller.
     */
    @POST("request")
    Call<ResponseBody> requestPayment(@HeaderMap Map<String, String> headerMap, @Body JSONObject request);

    @POST("digitize")
    Call<JSONObject> digitize(@HeaderMap Map<String, String> headerMap, @Body JSONObject paymentCard);

    @POST("redigitizationConfirmation")
    Call<JSONObject> confirmRedigitization(@HeaderMap Map<String, String> headerMap, @Body JSONObject paymentCard);

    /**
     * The AssetId value is substituted into the path, which Retrofit URL-encodes by default, and
     * the request is sent as a POST with no body.
     */
    @POST("asset/{AssetId}")
    Call<JSONObject> deleteAsset(@HeaderMap Map<String, String> headerMap, @Path("AssetId") String assetId);

    @POST("sendActivationCode")
    Call<JSONObject> sendActivationCode(@HeaderMap Map<String, String> headerMap, @Body JSONObject otp);

    /**
     * Like sendRequest, this takes the full URL as an argument, but it returns a Retrofit Call of
     * JSONObject; requestData uses it.
     */
    @POST
    Call<JSONObject> postJson(@Url String url,
                              @HeaderMap Map<String, String> headers,
                              @Body JSONObject payload);

    /**
     * Posts a JSON payload and reports the outcome to an ActivationCallback;
     * StringDecoder.createRequest builds instances.
     */
    class PaymentRequestHandler extends ResponseHandler2 {
        PaymentRequestHandler() {}

        /**
         * The URL comes from setBody(ApiPaths.ENDPOINT_PATH), and the headers come from
         * buildHeaders on the same payload that is sent as the body. The response body is never
         * handed on; the callback sees only success or a Failure.
         */
        public void requestData(final ActivationCallback callback, JSONObject payload) {
            try {
                ServiceLocator.getAccountPool().forService(PaymentApi.class).postJson(setBody(ApiPaths.ENDPOINT_PATH), buildHeaders(payload), payload).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // An unsuccessful status is turned into a Failure by failureFromResponse;
                        // a successful one calls onSuccess with no data.
                        if (!response.isSuccessful()) {
                            callback.onFailure(failureFromResponse(response));
                        } else {
                            callback.onSuccess();
                        }
                    }

                    // Retrofit calls this for network errors and for exceptions while creating the
                    // request or processing the response, and the Throwable is mapped with
                    // toFailure.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable th) {
                        callback.onFailure(toFailure(th));
                    }
                });
            } catch (ServiceException e) {
                // A ServiceException while obtaining the service or building the call is reported
                // synchronously, before requestData returns.
                callback.onFailure(toFailure(e));
            }
        }

        public static StringDecoder decoder() {
            return new StringDecoder();
        }

        /**
         * toString yields a decoded string and createRequest a new PaymentRequestHandler. Static
         * setup runs in textual order: byteTable is null at declaration, the static block sets
         * byteOffset to 0, initTables replaces it with 209 and an empty byteTable, and keyArray
         * becomes empty.
         */
        public static class StringDecoder {
            private static byte[] byteTable = null;

            private static int byteOffset;

            private static int[] keyArray;

            static void initTables() {
                byteTable = new byte[]{};
                byteOffset = 209;
            }

            static {
                byteOffset = 0;
                initTables();
                keyArray = new int[]{};
            }

            StringDecoder() {}

            @Override
            public String toString() {
                // The fade duration shifted right by 16 is 0 for any duration under 65536 ms, so
                // length is 90.
                int length = 90 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int[] data = {};
                Object[] result = new Object[1];
                decode(length, data, result);
                return ((String) result[0]).intern();
            }

            public PaymentRequestHandler createRequest() {
                return new PaymentRequestHandler();
            }

            // Decrypts data into result[0]; the key transform and the round function are looked up by reflection.
            private static void decode(int length,
                                       int[] data,
                                       Object[] result) {
                // Maps keyArray through a reflected int-to-int method twice: first into keys,
                // whose length sizes roundKeys, then into the values copied into roundKeys. data
                // is then consumed two ints at a time through sixteen rounds, and the first length
                // chars form the result.
                try {
                    CipherState state = new CipherState();
                    char[] blockChars = new char[4];
                    char[] dataCharsBuf = new char[data.length * 2];

                    int[] keys = keyArray;
                    try {
                        if (keys != null) {
                            int count = keys.length;
                            int[] tempKeys = new int[count];
                            for (int idx = 0; idx < count; idx++) {
                                Object[] args = {keys[idx]};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    // With the platform's return values, both lookup sites compute
                                    // the findClass arguments 0, 1507 and 10, consistent with
                                    // their shared cache key. A packed position of 0 has group
                                    // type 0, and the scroll friction is positive.
                                    Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1507,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                    // After static initialisation byteOffset is 209, so first is
                                    // 209 & 7 = 1, second is 0 and the third argument is -1.
                                    // decodeBytes then writes a single byte.
                                    byte first = (byte) (byteOffset & 7);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                // Method.invoke boxes the reflected method's int result as an
                                // Integer, which the cast unboxes.
                                tempKeys[idx] = (Integer) ((Method) method).invoke(null, args);
                            }
                            keys = tempKeys;
                        }
                        int keyCount = keys.length;
                        int[] roundKeys = new int[keyCount];
                        int[] holdKeyList = keyArray;
                        if (holdKeyList != null) {
                            int count = holdKeyList.length;
                            int[] tempKeys = new int[count];
                            for (int idx = 0; idx < count; idx++) {
                                Object[] args = {holdKeyList[idx]};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    char kind = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass(kind,
                                            1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            TextUtils.lastIndexOf("", '0', 0) + 11);
                                    byte first = (byte) (byteOffset & 7);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                tempKeys[idx] = (Integer) ((Method) method).invoke(null, args);
                            }
                            holdKeyList = tempKeys;
                        }
                        // Copies keyCount entries; both mapped arrays come from keyArray, so their
                        // lengths match.
                        System.arraycopy(holdKeyList, 0, roundKeys, 0, keyCount);
                        state.index = 0;
                        // The loop body never changes state.index directly; the reflective call at
                        // the end receives state and is the only step that can move it. Each pass
                        // reads data[index + 1], so data.length must be even.
                        while (state.index < data.length) {
                            // Each int is split into high and low 16-bit chars and rebuilt.
                            // Because a char is non-negative, (hi << 16) + lo restores the
                            // original bits: 0x12345678 splits into 0x1234 and 0x5678 and rebuilds
                            // unchanged.
                            blockChars[0] = (char) (data[state.index] >> 16);
                            blockChars[1] = (char) data[state.index];
                            blockChars[2] = (char) (data[state.index + 1] >> 16);
                            blockChars[3] = (char) data[state.index + 1];

                            state.hi = (blockChars[0] << 16) + blockChars[1];
                            state.lo = (blockChars[2] << 16) + blockChars[3];

                            // expandKeys runs on roundKeys before and after each block, so the
                            // keys in use change from one block to the next.
                            CipherState.expandKeys(roundKeys);

                            // sixteen Feistel rounds per pair of ints
                            for (int round = 0; round < 16; round++) {
                                // hi is XORed with the round's key, and CipherState.mix of the
                                // result goes to the reflected round method with the state. The
                                // old lo then moves into hi and the method's result becomes lo.
                                state.hi ^= roundKeys[round];
                                int mix = CipherState.mix(state.hi);
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mix;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (23950
                                            - android.os.Process.getGidForName("")),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 155,
                                            23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                int mixed = (Integer) ((Method) method).invoke(null, args);
                                state.hi = state.lo;
                                state.lo = mixed;
                            }

                            // Swapping back undoes the exchange made by the last round before the
                            // final XORs. Those XORs read entries 16 and 17, so roundKeys needs at
                            // least 18 entries.
                            int temp = state.hi;
                            state.hi = state.lo;
                            state.lo = temp;

                            state.lo ^= roundKeys[16];
                            state.hi ^= roundKeys[17];

                            int outHi = state.hi;
                            int outLo = state.lo;

                            // >>> keeps the high char free of sign bits, mirroring the split on
                            // the input side.
                            blockChars[0] = (char) (state.hi >>> 16);
                            blockChars[1] = (char) state.hi;
                            blockChars[2] = (char) (state.lo >>> 16);
                            blockChars[3] = (char) state.lo;

                            CipherState.expandKeys(roundKeys);

                            // Each pair of input ints fills four consecutive output chars starting
                            // at index * 2, which is why the buffer holds data.length * 2 chars.
                            dataCharsBuf[state.index * 2] = blockChars[0];
                            dataCharsBuf[state.index * 2 + 1] = blockChars[1];
                            dataCharsBuf[state.index * 2 + 2] = blockChars[2];
                            dataCharsBuf[state.index * 2 + 3] = blockChars[3];

                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (37545
                                        - TextUtils.lastIndexOf("", '0', 0)),
                                        263 - (ViewConfiguration.getTapTimeout() >> 16),
                                        TextUtils.indexOf("", '0', 0, 0) + 11);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        // Keeps only the first length chars, so length must not exceed data.length
                        // * 2.
                        result[0] = new String(dataCharsBuf, 0, length);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from reflected code in
                        // InvocationTargetException, so a cause is rethrown in place of its
                        // wrapper. The outer catch then passes it on unchecked.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable error) {
                    throw rethrowUnchecked(error);
                }
            }

            /**
             * Writes 1 - 3 * start bytes. The first is derived from count, plus position when
             * byteTable is null, and each later one adds the next byteTable byte, starting at
             * index length + 5. Both callers pass start 0, so exactly one byte is written and
             * byteTable is not read.
             */
            private static void decodeBytes(byte count, int start, short length, Object[] result) {
                byte[] table = byteTable;
                int position = length + 4;
                int value = 113 - count;
                int scaled = start * 3;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                if (table == null) {
                    value += position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    index++;
                    value = table[position] + value;
                }
            }

            /**
             * Works like sneakyThrow: the erased cast lets decode throw any Throwable, checked or
             * not, without declaring it.
             */
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
                throw (T) error;
            }
        }
    }
}
