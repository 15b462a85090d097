/*
 * Declares a Retrofit POST endpoint whose URL, headers and JSON body are all supplied per call,
 * and a RequestHandler that uses it to send payment requests. handle enqueues the call and reports
 * to a ResponseListener. Bodies of 2xx responses go to onSuccess. Non-2xx responses and transport
 * errors pass through dispatch, whose selector picks throwableFailure or resultFailure to build a
 * Failure. HandlerFactory, also reached through dispatch, creates handlers and builds its toString
 * text with a reflective round cipher. RequestHandler, HandlerFactory and the anonymous callback
 * each keep static int counters that their methods step by fixed amounts modulo 128, shared by all
 * instances.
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
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService8 {

    @POST
    Call<JSONObject> request(@Url String url, @HeaderMap Map<String, String> headers, @Body JSONObject body);

    class RequestHandler extends BaseRequest {
        /**
         * counter starts at 1 and lastCounter at 0; the helpers below alternately set one from the
         * other plus a fixed step, always reduced % 128 so both stay in 0..127.
         */
        private static int counter = 1;
        private static int lastCounter;

        /**
         * The bitwise terms cancel bit by bit, so the switch value is just n1 + n2 and n3, the
         * timestamp, has no effect. The throwable callers pass -1678253950 + 1678253951 = 1, the
         * response callers 1592933005 + -1592933003 = 2, and getFactory -667230293 + 667230293 =
         * 0.
         */
        public static Object dispatch(Object[] args, int n1, int n2, int n3) {
            // Obfuscated selector: resolves to 1, 2 or falls through to the factory
            switch (n1 * 615 + n2 * -613 + (n3 | ~(~n1 | n2) | ~(~n2 | n1)) * 614
                    + (~(~n1 | n2) | ~(~n1 | ~n3) | ~(~n3 | n2)) * -1228
                    + (~(n1 | ~n3 | n2) | ~(~n1 | ~n2 | ~n3)) * 614) {
                case 1: {
                    return throwableFailure(args);
                }
                case 2: {
                    return resultFailure(args);
                }
            }
            // Any sum other than 1 or 2, including the 0 from getFactory, builds a new
            // HandlerFactory; args is not read on this path.
            return createFactory(args);
        }

        RequestHandler() {
        }

        /**
         * (current ^ 0x64) + ((current & 0x64) << 1) is current + 100, and ~n1 + (n1 << 1) is n1 -
         * 1, so lastCounter becomes (counter + 99) % 128. With counter at its starting 1, n2 is
         * 100, which is even, so the factory is returned.
         */
        private static Object createFactory(Object[] args) {
            int n1_2 = 2 % 2;
            HandlerFactory handlerFactory2 = new HandlerFactory();
            int current = counter;
            int n1 = (current ^ 0x64) + ((current & 0x64) << 1);
            int n2 = ~n1 + (n1 << 1);
            lastCounter = n2 % 128;
            if (n2 % 2 != 0) {
                throw null;
            }
            return handlerFactory2;
        }

        /**
         * args[0] must be the handler and args[1] a Retrofit Response, or the casts fail. The
         * Failure comes from handleResult on that handler. Around it the counters step: (a & b) +
         * (a | b) equals a + b, so lastCounter = (counter + 75) % 128 before, and counter =
         * (lastCounter + 9) % 128 after.
         */
        private static Object resultFailure(Object[] args) {
            RequestHandler requestHandler2 = (RequestHandler) args[0];
            Response response3 = (Response) args[1];
            int n1_2 = 2 % 2;
            int current = counter;
            int l22 = current & 0x4b;
            int i22 = -(-(current | 0x4b));
            int n1_22 = (l22 & i22) + (i22 | l22);
            lastCounter = n1_22 % 128;
            int n2 = n1_22 % 2;
            Failure failure = requestHandler2.handleResult(response3);
            int last = lastCounter;
            int n3 = (last & 9) + (last | 9);
            counter = n3 % 128;
            if (n3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * args[1] must be a Throwable, which toFailure on the handler maps to a Failure. counter
         * first becomes (lastCounter + 25) % 128. Then n1 is current ^ 0x39, and n3 adds n1 and n2
         * through the xor-plus-carry identity, giving lastCounter = (counter + 57) % 128.
         */
        private static Object throwableFailure(Object[] args) {
            RequestHandler requestHandler2 = (RequestHandler) args[0];
            Throwable throwable2 = (Throwable) args[1];
            int n1_2 = 2 % 2;
            int last = lastCounter;
            int l2 = last & 0x19;
            int i2 = l2 + (last ^ 0x19 | l2);
            counter = i2 % 128;
            int i22 = i2 % 2;
            Failure failure = requestHandler2.toFailure(throwable2);
            int current = counter;
            int l22 = current & 0x39;
            int n1 = (current | 0x39) & ~l22;
            int n2 = l22 << 1;
            int n3 = (n1 ^ n2) + ((n1 & n2) << 1);
            lastCounter = n3 % 128;
            if (n3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * The model's JSONObject serves both as the source for the headers and as the body, and
         * the call is enqueued on the ApiService8 instance from the account pool. The listener
         * later gets onSuccess or onFailure from the callback. Exceptions thrown while building or
         * enqueuing are reported to the listener synchronously instead.
         */
        public void handle(ResponseListener responseListener, JsonModel jsonModel) {
            int n1_2 = 2 % 2;
            // The sent label lets the catch path leave after its own counter update, skipping the
            // success-path update; both paths then reach the final update.
            sent:
            {
                try {
                    JSONObject json3 = jsonModel.getJsonObject();
                    ApiService8 apiService88 = ServiceLocator.getAccountPool().get(ApiService8.class);
                    // The String returned by setBody for the payment path is passed as the full
                    // request URL.
                    String string6 = setBody(ApiPaths.PAYMENT);
                    Map<String, String> map3 = buildHeaders(json3);
                    Call<JSONObject> call = apiService88.request(string6, map3, json3);
                    // enqueue returns at once and the callback runs later, so handle itself never
                    // sees the network result.
                    call.enqueue(new Callback<JSONObject>() {
                        // Static, so these counters are shared by every callback created from this
                        // class, separately from RequestHandler's.
                        private static int stateA = 1;
                        private static int stateB = 0;

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable throwable) {
                            int n1_5 = 2 % 2;
                            int l7 = stateA;
                            int i7 = l7 & 0x37;
                            int n1_7 = i7 + (l7 ^ 0x37 | i7);
                            stateB = n1_7 % 128;
                            if (n1_7 % 2 != 0) {
                                responseListener.onFailure((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, throwable}, -1678253950, 1678253951, (int) System.currentTimeMillis()));
                                throw null;
                            }
                            responseListener.onFailure((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, throwable}, -1678253950, 1678253951, (int) System.currentTimeMillis()));
                            int l8 = stateB;
                            int i8 = l8 & 0x71;
                            // This is (l8 ^ 0x71) + 2 * (l8 & 0x71), i.e. stateB + 113; from 56 it
                            // gives 169, so stateA becomes 41.
                            int n2 = ((l8 | 0x71) & ~i8) + (i8 << 1);
                            stateA = n2 % 128;
                            if (n2 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }

                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response3) {
                            int n1_5 = 2 % 2;
                            int n1_6 = stateA + 27;
                            stateB = n1_6 % 128;
                            if (n1_6 % 2 != 0) {
                                response3.isSuccessful();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (response3.isSuccessful()) {
                                responseListener.onSuccess(response3.getBody());
                                int l7 = stateA;
                                // The xor part plus the doubled AND is stateA + 21.
                                int n1_7 = (l7 & ~0x15 | ~l7 & 0x15) + ((l7 & 0x15) << 1);
                                stateB = n1_7 % 128;
                                int n1_72 = n1_7 % 2;
                            } else {
                                responseListener.onFailure((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, response3}, 1592933005, -1592933003, (int) System.currentTimeMillis()));
                                int l7 = stateA;
                                int i7 = l7 ^ 0x13;
                                int i8 = -(-((l7 & 0x13) << 1));
                                // i7 ^ i8 plus their shifted AND equals i7 + i8, which is stateA +
                                // 19.
                                int n1_7 = (i7 ^ i8) + ((i8 & i7) << 1);
                                stateB = n1_7 % 128;
                                int n1_72 = n1_7 % 2;
                            }
                            int l82 = stateB;
                            int i8 = l82 & 0x3d;
                            int n2 = (l82 | 0x3d) & ~i8;
                            int n3 = i8 << 1;
                            // n2 and n3 are stateB ^ 0x3d and 2 * (stateB & 0x3d), so n4 is stateB
                            // + 61 and stateA becomes n4 % 128.
                            int n4 = (n2 & n3) + (n2 | n3);
                            stateA = n4 % 128;
                            if (n4 % 2 == 0) {
                                int crash = 93 / 0;
                            }
                        }
                    });
                } catch (Exception e) {
                    int n1;
                    // A RequestException keeps its detail through toFailure; any other exception
                    // is reported as Failure.INTERNAL_ERROR.
                    if (e instanceof RequestException) {
                        responseListener.onFailure(toFailure(e));
                        int l2 = counter;
                        // ~-x is x - 1, so this reduces to 2(l2 | 31) - (l2 ^ 31) = counter + 31;
                        // the else branch gives counter + 121.
                        n1 = ((l2 | 0x1f) << 1) - ~-(l2 ^ 0x1f) - 1;
                    } else {
                        responseListener.onFailure(Failure.INTERNAL_ERROR);
                        int l2 = counter;
                        n1 = (l2 & 0x7a) + (l2 | 0x7a) - 1;
                    }
                    lastCounter = n1 % 128;
                    int n2 = n1 % 2;
                    break sent;
                }
                int l12 = lastCounter;
                int i12 = l12 & 0x77;
                int n1_12 = l12 ^ 0x77 | i12;
                // n1_12 is l12 | 0x77 and i12 is l12 & 0x77, so the sum is lastCounter + 119.
                int n2_12 = (i12 & n1_12) + (n1_12 | i12);
                counter = n2_12 % 128;
                int n3_12 = n2_12 % 2;
            }
            int l82 = lastCounter;
            // (l82 ^ 8) + ((l82 & 8) << 1) is l82 + 8, so counter ends as (lastCounter + 7) % 128
            // whichever path ran.
            int n1_82 = (l82 ^ 8) + ((l82 & 8) << 1) - 1;
            counter = n1_82 % 128;
            int n2_82 = n1_82 % 2;
        }

        /**
         * Reaches throwableFailure through dispatch; the timestamp argument is ignored by the
         * selector.
         */
        static Failure toFailureFromThrowable(RequestHandler requestHandler, Throwable throwable) {
            return (Failure) dispatch(new Object[]{requestHandler, throwable}, -1678253950, 1678253951, (int) System.currentTimeMillis());
        }

        /**
         * Reaches resultFailure through dispatch, the pair summing to 2.
         */
        static Failure toFailureFromResponse(RequestHandler requestHandler, Response response3) {
            return (Failure) dispatch(new Object[]{requestHandler, response3}, 1592933005, -1592933003, (int) System.currentTimeMillis());
        }

        /**
         * Each call builds a new HandlerFactory, since the pair sums to 0.
         */
        public static HandlerFactory getFactory() {
            return (HandlerFactory) dispatch(new Object[0], -667230293, 667230293, (int) System.currentTimeMillis());
        }

        /**
         * Creates RequestHandler instances and builds its toString text through decryptString. Its
         * static fields are the key material and step counters used there; its counter is separate
         * from RequestHandler's field of the same name.
         */
        public static class HandlerFactory {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int readPos;
            private static int writePos;
            private static int counter;
            private static int index;
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;

            static {
                // initKeys runs before anything else in the class, so keyBytes is non-null by the
                // time decodeBytes can run; the four char keys feed the cipher rounds.
                initKeys();
                readPos = 0;
                writePos = 1;
                counter = 0;
                index = 1;
                keyA = '\ube2b';
                keyB = '\u9f71';
                keyC = '\ud68f';
                keyD = '\u0d85';
            }

            HandlerFactory() {
            }

            /**
             * counter = (index + 87) % 128; with index at 1 that is 88, even, so the else branch
             * runs. Color.blue keeps the low byte of the color int, so the requested lengths are
             * 16 * 1 and 78 - 0. The result is interned, so equal texts share one String.
             */
            @Override
            public String toString() {
                int n1_2 = 2 % 2;
                int i2 = index + 87;
                counter = i2 % 128;
                Object object5;
                if (i2 % 2 != 0) {
                    int length = Color.blue(1) * 16;
                    Object[] object4 = new Object[1];
                    decryptString(length, "",
                            object4);
                    object5 = object4[0];
                } else {
                    int length = 78 - Color.blue(0);
                    Object[] object4 = new Object[1];
                    decryptString(length, "",
                            object4);
                    object5 = object4[0];
                }
                String string2 = ((String) object5).intern();
                int l2 = index + 47;
                counter = l2 % 128;
                int n2 = l2 % 2;
                return string2;
            }

            /**
             * index becomes (counter + 61) % 128; with counter at its initial 0 that is 61, which
             * is odd, so the handler is returned.
             */
            public RequestHandler create() {
                int n1_2 = 2 % 2;
                RequestHandler requestHandler2 = new RequestHandler();
                int n1 = counter + 61;
                index = n1 % 128;
                if (n1 % 2 == 0) {
                    int crash = 97 / 0;
                }
                return requestHandler2;
            }

            // Decodes the text two chars at a time through 16 reflective cipher rounds
            private static void decryptString(int cipherLen, String text, Object[] result) {
                // The text goes into result[0] rather than being returned. Any throwable raised
                // inside is rethrown unchanged through rethrow, so checked ones escape without a
                // throws clause.
                try {
                    int n1_2 = 2 % 2;
                    char[] charArray = text != null ? text.toCharArray() : null;
                    DecryptCursor cursor = new DecryptCursor();
                    // dest matches the input length and result[0] takes its first cipherLen chars,
                    // so cipherLen must not exceed the text length.
                    char[] dest = new char[charArray.length];
                    cursor.position = 0;
                    char[] tmpArray = new char[2];
                    int n1_3 = writePos + 77;
                    readPos = n1_3 % 128;
                    int n1_32 = n1_3 % 2;
                    // Each pass reads the char at cursor.position and the next one, so the text is
                    // expected to hold an even number of chars. The cursor moves only through the
                    // reflectively found method at the end of the pass.
                    while (cursor.position < charArray.length) {
                        int n1_5 = readPos + 93;
                        writePos = n1_5 % 128;
                        int n1_52 = n1_5 % 2;
                        tmpArray[0] = charArray[cursor.position];
                        tmpArray[1] = charArray[cursor.position + 1];
                        // sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                        // ending at -589824.
                        int sum = 58224;
                        try {
                            for (int round = 0; round < 16; round++) {
                                int n1_7 = readPos + 19;
                                writePos = n1_7 % 128;
                                int n1_72 = n1_7 % 2;
                                char second = tmpArray[1];
                                char first = tmpArray[0];
                                // + binds tighter than ^, so mixed is (first + sum) ^ ((first <<
                                // 4) + k). k is the low 16 bits of keyB XOR the long constant,
                                // kept by the char cast.
                                int mixed = first + sum
                                        ^ (first << 4) + (char) (int) (keyB ^ 0x766971c927398f5dL);
                                int shifted = first >>> 5;
                                char roundKey = keyC;
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) roundKey;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) second;
                                // The four-int method is looked up once and cached under 22494216;
                                // both halves of every round then reuse that entry.
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, equal to -16777216, so
                                    // classKey is 0; the second lookup gets 0 from Color.argb(0,
                                    // 0, 0, 0).
                                    char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1021;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                            classOffset,
                                            21 - (globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zero, zero, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                // A null target means a static method; its char result replaces
                                // the second half and then feeds the first-half update.
                                char charValue = (Character) ((Method) method).invoke(null, callArgs);
                                tmpArray[1] = charValue;
                                char first2 = tmpArray[0];
                                int mixed2 = charValue + sum
                                        ^ (charValue << 4) + (char) (int) (keyD ^ 0x766971c927398f5dL);
                                int shifted2 = charValue >>> 5;
                                char roundKey2 = keyA;
                                Object[] callArgs2 = new Object[4];
                                callArgs2[3] = (int) roundKey2;
                                callArgs2[2] = shifted2;
                                callArgs2[1] = mixed2;
                                callArgs2[0] = (int) first2;
                                Object method2 = ReflectionCache.methods.get(22494216);
                                if (method2 == null) {
                                    char classKey = (char) Color.argb(0, 0, 0, 0);
                                    int classOffset = TextUtils.getOffsetBefore("", 0) + 1021;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                            classOffset,
                                            (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 20);
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zero, zero, name);
                                    method2 = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(22494216, method2);
                                }
                                char charValue2 = (Character) ((Method) method2).invoke(null, callArgs2);
                                tmpArray[0] = charValue2;
                                // sum changes only after both halves, so each round uses one value
                                // for both updates.
                                sum -= 40503;
                            }
                            // After all rounds the pair is stored at the same positions it was
                            // read from.
                            dest[cursor.position] = tmpArray[0];
                            dest[cursor.position + 1] = tmpArray[1];
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object advance = ReflectionCache.methods.get(842687319);
                            if (advance == null) {
                                char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 59548);
                                int classOffset = 858 - TextUtils.indexOf("", "");
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cursorClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zero, (byte) (zero + 1), name);
                                advance = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            // Method.invoke wraps errors from the called method in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original; other throwables pass through as they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int n1_8 = writePos + 29;
                        readPos = n1_8 % 128;
                        int n1_82 = n1_8 % 2;
                    }
                    result[0] = new String(dest, 0, cipherLen);
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Builds count * 4 + 1 bytes. The first is base * 2 + 66, and each later one subtracts
             * the next keyBytes entry, starting at offset * 3 + 4. The String(byte[], int hibyte)
             * constructor puts 0 in each char's high byte. Every call here passes count 0, so len
             * is 0 and the loop stores one byte and returns before reading keyBytes.
             */
            private static void decodeBytes(int count, short offset, short base, Object[] outputBytes) {
                int m = offset * 3 + 4;
                int n5 = base * 2 + 66;
                byte[] keyArr = keyBytes;
                int len = count * 4;
                byte[] data = new byte[len + 1];
                int k;
                // A null keyBytes shifts the start byte down by len and the index up by one; after
                // initKeys the array is non-null, so the else branch is taken.
                if (keyArr == null) {
                    k = 0;
                    n5 += -len;
                    m++;
                } else {
                    k = 0;
                }
                while (true) {
                    data[k] = (byte) n5;
                    if (k == len) {
                        outputBytes[0] = new String(data, 0);
                        return;
                    }
                    byte key = keyArr[m];
                    k++;
                    n5 += -key;
                    m++;
                }
            }

            /**
             * Runs from the static initializer, before any other use of keyBytes.
             */
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 30;
            }

            /**
             * The cast to the unchecked type parameter T lets any Throwable be thrown from a
             * method that declares none; the RuntimeException return type only lets callers write
             * throw rethrow(e).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }
}
