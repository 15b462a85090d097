/*
 * Sends a POST to the remote-call path through Retrofit and hands the asynchronous outcome to a
 * ResponseListener as either a JSONObject or a Failure. startRequest stores the prefix and source
 * on the base class, builds headers and body from the given JSON, and enqueues the call. The
 * callback sends each outcome through dispatch: a successful response, an unsuccessful response
 * and a transport error each go to their own helper. dispatch can also create StringDecryptor.
 * That class rebuilds strings through a digraph table, converters loaded by reflection and cached
 * in DynamicLoader.methodCache, and a final XOR mask. Each class keeps static counters that are
 * rewritten on most calls and shared by every instance.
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
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService11 {

    @POST
    Call<ResponseBody> sendRequest(@Url String path, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Relies on members inherited from BaseRequest: setPrefixAndSource, typeKey, buildHeaders,
     * loadCached, readResponse, handleResult and toFailure. This class only wires them to the
     * Retrofit call and the listener.
     */
    class RemoteCallHandler extends BaseRequest {

        /**
         * Static counters shared by every handler and rewritten by most methods here. Each new
         * value is taken modulo 128, so it stays between -127 and 127.
         */
        private static int stateA = 1;
        private static int stateB;

        // Routes to one of the private helpers, chosen by the selector arguments
        public static Object dispatch(Object[] args, int selector, int elapsed, int random) {
            int notSelector = ~selector;
            int notElapsed = ~elapsed;
            // The bitwise terms cancel, so target always equals selector + elapsed and the random
            // argument has no effect. The two terms that involve it, -283·(s & ~(e & r)) and
            // 283·(s & e & ~r), sum to -283·s + 283·(s & e). Likewise (s & e) + (~s & e) = e. That
            // leaves 284s − 283s − 282e + 283e = s + e, which holds under int wraparound too.
            int target = selector * 284 + elapsed * -282 + (~(notSelector | elapsed) | ~(notSelector | random)) * -283 + ~(selector | notElapsed) * 283 + ~(notSelector | notElapsed | random) * 283;
            Object result2;
            if (target != 1) {
                if (target != 2) {
                    // Any target other than 1, 2 or 3, including 0 and negative sums, falls to
                    // resolveFailure, so that helper is the default route.
                    result2 = target != 3 ? resolveFailure(args) : toFailureResult(args);
                } else {
                    int length = 2 % 2;
                    result2 = new StringDecryptor();
                    int stateA1 = stateA;
                    int i7 = (stateA1 ^ 0x29) + ((stateA1 & 0x29) << 1);
                    stateB = i7 % 128;
                    int i8 = i7 % 2;
                }
            } else {
                result2 = readJson(args);
            }
            return result2;
        }

        /**
         * Package-private, so callers outside the package obtain a handler through
         * StringDecryptor.createHandler.
         */
        RemoteCallHandler() {
        }

        /**
         * Expects args[0] to be the handler and args[1] the Retrofit Response; a different order
         * fails the casts with ClassCastException. Whatever readResponse throws is rethrown
         * unchanged through sneakyThrow, so checked exceptions leave this method without a throws
         * clause.
         */
        private static Object readJson(Object[] args) {
            try {
                RemoteCallHandler remoteCallHandler = (RemoteCallHandler) args[0];
                Response response3 = (Response) args[1];
                int length = 2 % 2;
                int stateB1 = stateB;
                int i1 = stateB1 & 0x53;
                int i2 = i1 + (stateB1 ^ 0x53 | i1);
                stateA = i2 % 128;
                int i3 = i2 % 2;
                JSONObject object = remoteCallHandler.readResponse(response3);
                int stateB2 = stateB;
                int i4 = (stateB2 ^ 0x41) + ((stateB2 & 0x41) << 1);
                stateA = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return object;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same argument layout as readJson. handleResult turns the unsuccessful response into a
         * Failure. There is no try block here, so only unchecked exceptions can escape.
         */
        private static Object resolveFailure(Object[] args) {
            RemoteCallHandler remoteCallHandler = (RemoteCallHandler) args[0];
            Response response3 = (Response) args[1];
            int length = 2 % 2;
            int stateB1 = stateB;
            int i1 = ((stateB1 ^ 0x5b | stateB1 & 0x5b) << 1) - ~-(~stateB1 & 0x5b | stateB1 & ~0x5b) - 1;
            stateA = i1 % 128;
            if (i1 % 2 == 0) {
                remoteCallHandler.handleResult(response3);
                throw null;
            }
            Failure failure = remoteCallHandler.handleResult(response3);
            int stateB2 = stateB;
            int i2 = ((stateB2 | 0x14) << 1) - (stateB2 ^ 0x14) - 1;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return failure;
        }

        /**
         * args[1] is the Throwable that Retrofit passed to onFailure, typically an I/O error or a
         * timeout. The inherited toFailure converts it into the Failure that the listener
         * receives.
         */
        private static Object toFailureResult(Object[] args) {
            RemoteCallHandler remoteCallHandler = (RemoteCallHandler) args[0];
            Throwable th = (Throwable) args[1];
            int length = 2 % 2;
            int i1 = -2 - ~(stateA + 30);
            stateB = i1 % 128;
            if (i1 % 2 != 0) {
                remoteCallHandler.toFailure(th);
                ((Object) null).hashCode();
                throw null;
            }
            Failure failure = remoteCallHandler.toFailure(th);
            int stateA1 = stateA;
            int i2 = stateA1 ^ 0x59;
            int i3 = (stateA1 & 0x59 | i2) << 1;
            int i4 = -i2;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            stateB = i5 % 128;
            int i6 = i5 % 2;
            return failure;
        }

        /**
         * cardRecord and responseListener are final because the anonymous Callback below captures
         * them. setPrefixAndSource runs before anything that can throw, so the base class holds
         * vector and cardRecord even when the ServiceException branch reports a failure.
         */
        public void startRequest(String vector, final RequestInfo cardRecord, final ResponseListener responseListener, JSONObject jSONObject) {
            int length = 2 % 2;
            super.setPrefixAndSource(vector, cardRecord);
            try {
                // enqueue returns at once and runs the callback later. Exceptions raised inside
                // onResponse or onFailure are therefore not caught by the ServiceException handler
                // around this statement. The body comes from loadCached and the headers from
                // buildHeaders, both reading the same jSONObject.
                ServiceLocator.getAccountPool().getService(ApiService11.class).sendRequest(typeKey(ApiPaths.REMOTE_CALL), buildHeaders(jSONObject), loadCached(jSONObject)).enqueue(new Callback<ResponseBody>() {

                    // These are static in the anonymous class, so every callback created by any
                    // startRequest call shares and rewrites the same two counters.
                    private static int hintA;
                    private static int hintB = 1;

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int i6 = 2 % 2;
                        int hintB1 = hintB;
                        int i7 = (hintB1 & 0x5f) + (hintB1 | 0x5f);
                        hintA = i7 % 128;
                        int i8 = i7 % 2;
                        try {
                            int i9;
                            // Retrofit counts a response as successful only for HTTP codes 200
                            // through 299. Otherwise the selectors sum to -352703968 + 352703968 =
                            // 0, and dispatch routes to resolveFailure.
                            if (!response.isSuccessful()) {
                                responseListener.onFailure((Failure) RemoteCallHandler.dispatch(new Object[]{RemoteCallHandler.this, response}, -352703968, 352703968, (int) System.currentTimeMillis()));
                                int hintA1 = hintA;
                                i9 = (hintA1 & 0x15) + (hintA1 | 0x15);
                            } else {
                                int i10 = hintA + 1;
                                hintB = i10 % 128;
                                int i11 = i10 % 2;
                                // The selectors sum to -1134076907 + 1134076908 = 1, so dispatch
                                // runs readJson and the listener receives the parsed JSON.
                                responseListener.onSuccess((JSONObject) RemoteCallHandler.dispatch(new Object[]{RemoteCallHandler.this, response}, -1134076907, 1134076908, (int) System.currentTimeMillis()));
                                int hintA1 = hintA;
                                int i12 = hintA1 & 0x29;
                                i9 = i12 - ~-(-(hintA1 ^ 0x29 | i12)) - 1;
                            }
                            hintB = i9 % 128;
                            int i10 = i9 % 2;
                            int hintB2 = hintB;
                            int i11 = hintB2 & 0x5d;
                            int i12 = i11 + (hintB2 ^ 0x5d | i11);
                            hintA = i12 % 128;
                            int i13 = i12 % 2;
                        } catch (Exception e) {
                            // RequestException reaches here through dispatch without being declared
                            if (!(e instanceof RequestException)) {
                                throw e;
                            }
                            responseListener.onFailure(((RequestException) e).getFailure());
                        }
                        int i14 = -2 - ~(hintB + 6);
                        hintA = i14 % 128;
                        if (i14 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        int i6 = 2 % 2;
                        int i7 = hintB + 65;
                        hintA = i7 % 128;
                        int i8 = i7 % 2;
                        // The selectors sum to -1946448771 + 1946448774 = 3, so dispatch runs
                        // toFailureResult on the transport error.
                        responseListener.onFailure((Failure) RemoteCallHandler.dispatch(new Object[]{RemoteCallHandler.this, th}, -1946448771, 1946448774, (int) System.currentTimeMillis()));
                        int i9 = hintB + 70;
                        int i10 = ~i9 + (i9 << 1);
                        hintA = i10 % 128;
                        if (i10 % 2 != 0) {
                            throw null;
                        }
                    }
                });
                int stateA1 = stateA;
                int i1 = stateA1 & 0x43;
                int i2 = (stateA1 ^ 0x43 | i1) << 1;
                int i3 = -((stateA1 | 0x43) & ~i1);
                int i4 = (i2 & i3) + (i3 | i2);
                stateB = i4 % 128;
                int i5 = i4 % 2;
            } catch (ServiceException e) {
                responseListener.onFailure(toFailure(e));
            }
            int stateA2 = stateA;
            int i1 = stateA2 & 0x23;
            int i2 = (stateA2 ^ 0x23 | i1) << 1;
            int i3 = -((stateA2 | 0x23) & ~i1);
            int i4 = (i2 & i3) + (i3 | i2);
            stateB = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        public static StringDecryptor createDecoder() {
            // The selectors sum to -1220970120 + 1220970122 = 2, which is the dispatch case that
            // constructs a new StringDecryptor.
            return (StringDecryptor) dispatch(new Object[0], -1220970120, 1220970122, (int) System.currentTimeMillis());
        }

        /**
         * Generic erasure turns the cast into a no-op, so the compiler treats any Throwable as
         * unchecked here. The RuntimeException return type only lets callers write throw
         * sneakyThrow(x); the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class StringDecryptor {
            /**
             * initKeys fills this from the static initializer. decodeMethodName reads it as a
             * running list of byte deltas.
             */
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int slotA;
            private static int slotB;
            private static int index;
            private static int counter;
            /**
             * Passed through the reflective converter to give charValue, which decode uses as the
             * table's row width: an entry sits at row * width + column.
             */
            private static char modulus;
            /**
             * Substitution table for decode. Each call converts its entries into a fresh local
             * array, so this field itself is never rewritten.
             */
            private static char[] table;

            static {
                // Runs first in the static initializer, so keyBytes and keySeed are set before any
                // decode or decodeMethodName call can read them.
                initKeys();
                slotA = 0;
                slotB = 1;
                index = 0;
                counter = 1;
                modulus = '\ud9c0';
                table = new char[]{};
            }

            StringDecryptor() {
            }

            @Override // java.lang.Object
            public String toString() {
                int i = 2 % 2;
                int i1 = index + 59;
                counter = i1 % 128;
                int i2 = i1 % 2;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // TypedValue.complexToFraction(0, 0, 0) yields 0, so the sign term is 0 and b is
                // 101. That b is the shift that decode subtracts from single and repeated
                // characters.
                byte b = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 101);
                int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 90;
                Object[] objArr = new Object[1];
                decode("", b, i3, objArr);
                // The decoded result is interned, so equal decoded strings share one instance.
                String intern = ((String) objArr[0]).intern();
                int i4 = counter + 61;
                index = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                return intern;
            }

            public RemoteCallHandler createHandler() {
                // Gives code outside the package a way to construct RemoteCallHandler, whose
                // constructor is package-private.
                int i = 2 % 2;
                RemoteCallHandler remoteCallHandler = new RemoteCallHandler();
                int i1 = index + 113;
                counter = i1 % 128;
                int i2 = i1 % 2;
                return remoteCallHandler;
            }

            // Decodes character pairs through the substitution table, then removes the XOR mask
            private static void decode(String str, byte b, int i, Object[] objArr) {
                try {
                    int i1 = 2 % 2;
                    // A null str leaves cs null. The single-character and pair steps below index
                    // cs directly, so they need it to be non-null and at least i characters long.
                    char[] cs = str != null ? str.toCharArray() : null;
                    CipherState state = new CipherState();
                    // The local name shadows the static field. From here the method works on a
                    // converted copy, and the static table keeps its original entries.
                    char[] table = StringDecryptor.table;
                    Throwable e;
                    decoding: {
                        if (table != null) {
                            int i2 = slotA + 13;
                            slotB = i2 % 128;
                            int i3 = i2 % 2;
                            int length = table.length;
                            char[] decodedTable = new char[length];
                            int i4 = 0;
                            while (i4 < length) {
                                int i5 = slotA + 55;
                                slotB = i5 % 128;
                                if (i5 % 2 == 0) {
                                    char c = table[i4];
                                    char charValue;
                                    try {
                                        Object[] os1 = {(int) c};
                                        // Looks the converter Method up once per cache key, then
                                        // reuses it. The other lookups under -1835725629 store the
                                        // same method, so whichever runs first fills the cache for
                                        // the rest.
                                        Object o = DynamicLoader.methodCache.get(-1835725629);
                                        if (o == null) {
                                            Class loaded = (Class) DynamicLoader.loadClass((char) (10692 - TextUtils.indexOf("", '0', 0)), Drawable.resolveOpacity(0, 0) + 236, (ViewConfiguration.getJumpTapTimeout() >> 16) + 27);
                                            byte b1 = (byte) -1;
                                            byte b2 = (byte) -b1;
                                            Object[] os2 = new Object[1];
                                            decodeMethodName(b1, b2, (byte) (b2 - 1), os2);
                                            o = loaded.getMethod((String) os2[0], int.class);
                                            DynamicLoader.methodCache.put(-1835725629, o);
                                        }
                                        charValue = (Character) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break decoding;
                                    }
                                    decodedTable[i4] = charValue;
                                    continue;
                                }
                                char c = table[i4];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    Object o = DynamicLoader.methodCache.get(-1835725629);
                                    if (o == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char c1 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10692);
                                        int i6 = Color.blue(0) + 236;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class loaded = (Class) DynamicLoader.loadClass(c1, i6, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26);
                                        byte b1 = (byte) -1;
                                        byte b2 = (byte) -b1;
                                        Object[] os2 = new Object[1];
                                        decodeMethodName(b1, b2, (byte) (b2 - 1), os2);
                                        o = loaded.getMethod((String) os2[0], int.class);
                                        DynamicLoader.methodCache.put(-1835725629, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decoding;
                                }
                                decodedTable[i4] = charValue;
                                i4++;
                            }
                            table = decodedTable;
                        }
                        // The width is converted through the same cached method as the table
                        // entries, and only after them.
                        char modulus = StringDecryptor.modulus;
                        char charValue;
                        try {
                            Object[] os1 = {(int) modulus};
                            Object o = DynamicLoader.methodCache.get(-1835725629);
                            if (o == null) {
                                char c = (char) (10693 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class loaded = (Class) DynamicLoader.loadClass(c, 236 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 27);
                                byte b1 = (byte) -1;
                                byte b2 = (byte) -b1;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b1, b2, (byte) (b2 - 1), os2);
                                o = loaded.getMethod((String) os2[0], int.class);
                                DynamicLoader.methodCache.put(-1835725629, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        // The output length comes from the argument i, not from str, so the two
                        // must agree.
                        char[] result = new char[i];
                        int i2;
                        // An odd length leaves one character without a partner, and only b is
                        // subtracted from it. For example, i = 5 gives i2 = 4: result[4] = cs[4] -
                        // b, and the pairs cover positions 0-1 and 2-3.
                        if (i % 2 != 0) {
                            i2 = i - 1;
                            result[i2] = (char) (cs[i2] - b);
                        } else {
                            i2 = i;
                        }
                        if (i2 > 1) {
                            int i3 = slotA + 23;
                            slotB = i3 % 128;
                            if (i3 % 2 == 0) {
                                // The starting position depends on the parity of the counter.
                                // Pairs are then read from there in steps of two up to i2.
                                state.position = 1;
                            } else {
                                state.position = 0;
                            }
                            while (state.position < i2) {
                                state.firstChar = cs[state.position];
                                state.secondChar = cs[state.position + 1];
                                // A pair of identical characters skips the table entirely; b is
                                // subtracted from each.
                                if (state.firstChar == state.secondChar) {
                                    result[state.position] = (char) (state.firstChar - b);
                                    result[state.position + 1] = (char) (state.secondChar - b);
                                } else {
                                    int intValue;
                                    try {
                                        // The converter receives state itself along with the
                                        // width, so it can read and set the state fields used
                                        // below. Its int result is compared with
                                        // state.secondColumn.
                                        Object[] os1 = new Object[13];
                                        os1[12] = state;
                                        os1[11] = (int) charValue;
                                        os1[10] = state;
                                        os1[9] = state;
                                        os1[8] = (int) charValue;
                                        os1[7] = state;
                                        os1[6] = state;
                                        os1[5] = (int) charValue;
                                        os1[4] = state;
                                        os1[3] = state;
                                        os1[2] = (int) charValue;
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = DynamicLoader.methodCache.get(1876206984);
                                        if (o == null) {
                                            char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 36303);
                                            int i4 = 897 - TextUtils.indexOf("", '0', 0, 0);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            Class loaded = (Class) DynamicLoader.loadClass(c, i4, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11);
                                            byte b1 = (byte) -1;
                                            byte b2 = (byte) (b1 + 1);
                                            Object[] os2 = new Object[1];
                                            decodeMethodName(b1, b2, (byte) b2, os2);
                                            o = loaded.getMethod((String) os2[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                            DynamicLoader.methodCache.put(1876206984, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break decoding;
                                    }
                                    // In this case the first output comes from a second reflective
                                    // lookup, and the second output is table[secondRow * width +
                                    // secondColumn].
                                    if (intValue == state.secondColumn) {
                                        int i4 = slotA + 87;
                                        slotB = i4 % 128;
                                        int i5 = i4 % 2;
                                        int intValue1;
                                        try {
                                            Object[] os1 = new Object[11];
                                            os1[10] = state;
                                            os1[9] = (int) charValue;
                                            os1[8] = state;
                                            os1[7] = (int) charValue;
                                            os1[6] = (int) charValue;
                                            os1[5] = state;
                                            os1[4] = state;
                                            os1[3] = (int) charValue;
                                            os1[2] = (int) charValue;
                                            os1[1] = state;
                                            os1[0] = state;
                                            Object o = DynamicLoader.methodCache.get(2014380263);
                                            if (o == null) {
                                                char c = (char) (23951 - TextUtils.getTrimmedLength(""));
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                // As with the other lookups, the class is loaded and
                                                // the Method resolved only when the cache has no
                                                // entry for 2014380263.
                                                o = ((Class) DynamicLoader.loadClass(c, 156 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), View.resolveSize(0, 0) + 23)).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                                DynamicLoader.methodCache.put(2014380263, o);
                                            }
                                            intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break decoding;
                                        }
                                        int i6 = state.secondRow * charValue + state.secondColumn;
                                        result[state.position] = table[intValue1];
                                        result[state.position + 1] = table[i6];
                                    } else if (state.firstRow == state.secondRow) {
                                        // When both characters share a row, each column moves one
                                        // step left and wraps around. With width 5, column 0
                                        // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                        state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                        state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                        int i4 = state.firstRow * charValue + state.firstColumn;
                                        int i5 = state.secondRow * charValue + state.secondColumn;
                                        result[state.position] = table[i4];
                                        result[state.position + 1] = table[i5];
                                    } else {
                                        // Otherwise the two characters swap columns. With width 5,
                                        // firstRow 1 at column 2 and secondRow 3 at column 4 read
                                        // table[1 * 5 + 4] = table[9] and table[3 * 5 + 2] =
                                        // table[17].
                                        int i4 = state.firstRow * charValue + state.secondColumn;
                                        int i5 = state.secondRow * charValue + state.firstColumn;
                                        result[state.position] = table[i4];
                                        result[state.position + 1] = table[i5];
                                    }
                                }
                                state.position += 2;
                            }
                        }
                        int i3 = slotA + 79;
                        slotB = i3 % 128;
                        int i4 = i3 % 2;
                        // Every one of the i characters, including the odd leftover, is XORed with
                        // the same 16-bit mask as the last step.
                        for (int i5 = 0; i5 < i; i5++) {
                            result[i5] ^= 0x359a;
                        }
                        objArr[0] = new String(result);
                        return;
                    }
                    // Method.invoke wraps an exception from the called method in
                    // InvocationTargetException. Unwrapping the cause lets the original exception
                    // reach the caller, and any other Throwable is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Builds a name one byte at a time from a running value, subtracting successive
             * keyBytes entries. The loop stops once i6 reaches -2 * i1. With i1 = 0, as at every
             * call here, the array has one byte, and the method stores it and returns before
             * reading keyBytes. The String(byte[], int) constructor builds each char from the high
             * byte 0 and the stored byte.
             */
            private static void decodeMethodName(byte b, int i, int i1, Object[] objArr) {
                int i2 = i1 * 2;
                int i3 = 105 - i * 4;
                byte[] bArr = keyBytes;
                int i4 = b + 4;
                byte[] bArr2 = new byte[1 - i2];
                int i5 = 0 - i2;
                int i6;
                if (bArr == null) {
                    i6 = 0;
                    // With no key array, the start value is rebased from b instead, and the loop
                    // still stores that first byte before reading any key.
                    i3 = i4 + -i3;
                } else {
                    i6 = 0;
                }
                while (true) {
                    bArr2[i6] = (byte) i3;
                    if (i6 == i5) {
                        objArr[0] = new String(bArr2, 0);
                        return;
                    }
                    i4++;
                    byte b1 = bArr[i4];
                    i6++;
                    i3 += -b1;
                }
            }

            static void initKeys() {
                // An empty key array is not null, so decodeMethodName takes the non-null branch.
                keyBytes = new byte[]{};
                keySeed = 163;
            }

            /**
             * Same unchecked rethrow as in RemoteCallHandler, so decode can pass on the unwrapped
             * causes without declaring them.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
