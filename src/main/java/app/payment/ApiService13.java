package app.payment;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.HeaderMap;
import okhttp3.Headers;
import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Url;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService13 {
    @POST
    Call<JSONObject> request(@Url String path, @HeaderMap Map<String, String> header, @Body JSONObject body);


    class RequestDispatcher extends BaseRequest {
        private static int stateA = 0;
        private static int stateB = 1;

        // Picks the handler from the three packed selector values.
        public static Object invokeDispatch(Object[] args, int action, int request, int token) {
            int i3 = ~request;
            int i4 = ~token;
            int i5 = action * 989 + request * -987 + (~(i3 | i4 | action) | ~(action | request | token)) * 988
                    + (action | i3) * -988
                    + (~(action | i4 | request) | (~(token | i3) | ~(~action | i3))) * 988;
            return switch (i5) {
                case 1 -> createStringTableImpl(args);
                case 2 -> buildFailureAlt(args);
                case 3 -> buildFailure(args);
                default -> buildResultFailure(args);
            };
        }

        RequestDispatcher() {
        }

        private static Object buildResultFailure(Object[] args) {
            RequestDispatcher dispatcher = (RequestDispatcher) args[0];
            Response response = (Response) args[1];
            int i = 2 % 2;
            int current = stateA;
            int i1 = (current ^ 0x4c) + ((current & 0x4c) << 1) - 1;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            Failure failure = dispatcher.handleResult(response);
            if (i2 == 0) {
                int i3 = 11 / 0;
            }
            int currentB = stateB;
            int i3 = (currentB & 0x5d) + (currentB | 0x5d);
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        private static Object createStringTableImpl(Object[] args) {
            int i = 2 % 2;
            StringTable stringTable = new StringTable();
            int current = stateA;
            int i1 = current ^ 0x19;
            int i2 = ((current & 0x19 | i1) << 1) - i1;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return stringTable;
        }

        private static Object buildFailure(Object[] args) {
            RequestDispatcher dispatcher = (RequestDispatcher) args[0];
            Throwable error = (Throwable) args[1];
            int i = 2 % 2;
            int i1 = stateA + 63;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            Failure failure = dispatcher.toFailure(error);
            int current = stateA;
            int i3 = (current ^ 9) + ((current & 9) << 1);
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return failure;
        }

        private static Object buildFailureAlt(Object[] args) {
            RequestDispatcher dispatcher = (RequestDispatcher) args[0];
            Throwable error = (Throwable) args[1];
            int i = 2 % 2;
            int current = stateA;
            int i1 = current ^ 0x1d;
            int i2 = (current & 0x1d | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 & i3) + (i2 | i3);
            stateB = i4 % 128;
            int i5 = i4 % 2;
            Failure failure = dispatcher.toFailure(error);
            int currentB = stateB;
            int i6 = currentB & 0x1b;
            int i7 = currentB ^ 0x1b | i6;
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            stateA = i8 % 128;
            if (i8 % 2 != 0) {
                throw null;
            }
            return failure;
        }

        public void sendRequest(final ResultCallback callback, final JSONObject body) {
            int i = 2 % 2;
            prepare(callback);
            l1: {
                try {
                    ServiceLocator.getAccountPool().getService(ApiService13.class)
                            .request(typeKey(ApiPaths.ENDPOINT), buildHeaders(body, callback.getPayload()), body)
                            .enqueue(new Callback<JSONObject>() {
                        private static byte[] decodeTable = null;
                        private static int decodeSeed = 0;
                        private static int decodeCounterA;
                        private static int decodeCounterB;
                        private static int callbackStateA;
                        private static int callbackStateB;
                        private static char[] encodedChars;

                        static {
                            initTables();
                            decodeCounterA = 0;
                            decodeCounterB = 1;
                            callbackStateA = 0;
                            callbackStateB = 1;
                            encodedChars = new char[]{};
                        }

                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            int i5 = 2 % 2;
                            Headers headers = response.headers();
                            int[] params = {};
                            Object[] out = new Object[1];
                            decodeChars(params, true, "", out);
                            Map<String, String> map = Base64Helper.parseMap(headers.get(((String) out[0]).intern()));
                            if (map == null) {
                                int i6 = callbackStateB + 113;
                                callbackStateA = i6 % 128;
                                if (i6 % 2 != 0) {
                                    map = callback.getPayload();
                                    int i7 = 90 / 0;
                                } else {
                                    map = callback.getPayload();
                                }
                            }
                            new PayloadTask() {
                                private static int taskStateA;
                                private static int taskStateB = 1;

                                @Override
                                public void run() {
                                    int i8 = 2 % 2;
                                    int current = taskStateA;
                                    int i9 = (current & 0x55) + (current | 0x55);
                                    taskStateB = i9 % 128;
                                    l1: {
                                        l2: {
                                            if (i9 % 2 == 0) {
                                                boolean z = response.isSuccessful();
                                                int i10 = 53 / 0;
                                                if (!z) {
                                                    break l2;
                                                }
                                            } else if (!response.isSuccessful()) {
                                                break l2;
                                            }
                                            callback.onSuccess();
                                            int i10 = taskStateA + 41;
                                            taskStateB = i10 % 128;
                                            int i11 = i10 % 2;
                                            break l1;
                                        }
                                        callback.onFailure((Failure) RequestDispatcher.invokeDispatch(
                                                new Object[]{RequestDispatcher.this, response},
                                                450357004, -450357004, (int) System.currentTimeMillis()));
                                        int i10 = taskStateA + 39;
                                        taskStateB = i10 % 128;
                                        if (i10 % 2 == 0) {
                                            int i11 = 4 / 5;
                                        }
                                    }
                                    int current2 = taskStateA;
                                    int i10 = (current2 & ~0x77 | ~current2 & 0x77)
                                            + ((current2 & 0x77) << 1);
                                    taskStateB = i10 % 128;
                                    int i11 = i10 % 2;
                                }
                            }.execute(map);
                            int i6 = callbackStateA + 73;
                            callbackStateB = i6 % 128;
                            int i7 = i6 % 2;
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable error) {
                            int i5 = 2 % 2;
                            new PayloadTask() {
                                private static int taskStateA;
                                private static int taskStateB = 1;

                                @Override
                                public void run() {
                                    int i8 = 2 % 2;
                                    int current = taskStateB;
                                    int i9 = current & 0x6f;
                                    int i10 = (current ^ 0x6f | i9) << 1;
                                    int i11 = -((current | 0x6f) & ~i9);
                                    int i12 = (i10 & i11) + (i11 | i10);
                                    taskStateA = i12 % 128;
                                    int i13 = i12 % 2;
                                    callback.onFailure((Failure) RequestDispatcher.invokeDispatch(
                                            new Object[]{RequestDispatcher.this, error},
                                            1473687614, -1473687612, (int) System.currentTimeMillis()));
                                    int current2 = taskStateB;
                                    int i14 = current2 & 0x35;
                                    int i15 = (current2 ^ 0x35 | i14) << 1;
                                    int i16 = -((current2 | 0x35) & ~i14);
                                    int i17 = (i15 & i16) + (i16 | i15);
                                    taskStateA = i17 % 128;
                                    if (i17 % 2 != 0) {
                                        throw null;
                                    }
                                }
                            }.execute(callback.getPayload());
                            int i6 = callbackStateA + 103;
                            callbackStateB = i6 % 128;
                            int i7 = i6 % 2;
                        }

                        // Rebuilds a string from the encoded char table through reflectively loaded helpers.
                        private static void decodeChars(int[] params, boolean reverse, String mask, Object[] out) {
                            try {
                                Object maskValue = mask;
                                int i = 2 % 2;
                                if (mask != null) {
                                    int i1 = decodeCounterA + 93;
                                    decodeCounterB = i1 % 128;
                                    int i2 = i1 % 2;
                                    maskValue = mask.getBytes("");
                                }
                                byte[] maskBytes = (byte[]) maskValue;
                                CharCursor cursor = new CharCursor();
                                int offset = params[0];
                                int count = params[1];
                                int shift = params[2];
                                int rotation = params[3];
                                char[] source = encodedChars;
                                Throwable e;
                                l1: {
                                    if (source != null) {
                                        int length = source.length;
                                        char[] converted = new char[length];
                                        int i5 = decodeCounterB + 111;
                                        decodeCounterA = i5 % 128;
                                        int i6 = i5 % 2;
                                        int i7 = 0;
                                        while (i7 < length) {
                                            char c = source[i7];
                                            char charValue;
                                            try {
                                                Object[] args = {(int) c};
                                                Object method = ReflectionCache.methods.get(1358085262);
                                                if (method == null) {
                                                    char c1 = (char) (android.os.Process.myPid() >> 22);
                                                    int i8 = TextUtils.lastIndexOf("", '0', 0) + 33;
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    method = ((Class) ReflectionCache.loadClass(c1,
                                                            i8,
                                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15))
                                                            .getMethod("", int.class);
                                                    ReflectionCache.methods.put(1358085262, method);
                                                }
                                                charValue = (Character) ((Method) method).invoke(null, args);
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break l1;
                                            }
                                            converted[i7] = charValue;
                                            i7++;
                                            int i8 = decodeCounterA + 43;
                                            decodeCounterB = i8 % 128;
                                            int i9 = i8 % 2;
                                        }
                                        source = converted;
                                    }
                                    char[] chars = new char[count];
                                    System.arraycopy(source, offset, chars, 0, count);
                                    if (maskBytes != null) {
                                        int i5 = decodeCounterB + 89;
                                        decodeCounterA = i5 % 128;
                                        char[] masked;
                                        char c;
                                        if (i5 % 2 != 0) {
                                            masked = new char[count];
                                            cursor.position = 0;
                                            c = '\u0001';
                                        } else {
                                            masked = new char[count];
                                            cursor.position = 0;
                                            c = '\0';
                                        }
                                        while (cursor.position < count) {
                                            if (maskBytes[cursor.position] == 1) {
                                                int index = cursor.position;
                                                char c1 = chars[cursor.position];
                                                char charValue;
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = (int) c;
                                                    args[0] = (int) c1;
                                                    Object method = ReflectionCache.methods.get(103665002);
                                                    if (method == null) {
                                                        Class c2 = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                                                >> 16), 1322 - TextUtils.indexOf("", '0'),
                                                                android.os.Process.getGidForName("") + 9);
                                                        byte b = (byte) 0;
                                                        byte b1 = (byte) b;
                                                        Object[] nameOut = new Object[1];
                                                        decodeBytes(b, b1, (byte) b1, nameOut);
                                                        method = c2.getMethod((String) nameOut[0], int.class, int.class);
                                                        ReflectionCache.methods.put(103665002, method);
                                                    }
                                                    charValue = (Character) ((Method) method).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    break l1;
                                                }
                                                masked[index] = charValue;
                                            } else {
                                                int index = cursor.position;
                                                char c1 = chars[cursor.position];
                                                char charValue;
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = (int) c;
                                                    args[0] = (int) c1;
                                                    Object method = ReflectionCache.methods.get(-1972867000);
                                                    if (method == null) {
                                                        Class c2 = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                                                0, 0),
                                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1021,
                                                                Color.red(0) + 20);
                                                        byte b = (byte) 0;
                                                        byte b1 = (byte) (b + 1);
                                                        Object[] nameOut = new Object[1];
                                                        decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                                                        method = c2.getMethod((String) nameOut[0], int.class, int.class);
                                                        ReflectionCache.methods.put(-1972867000, method);
                                                    }
                                                    charValue = (Character) ((Method) method).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    break l1;
                                                }
                                                masked[index] = charValue;
                                            }
                                            c = masked[cursor.position];
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = cursor;
                                                args[0] = cursor;
                                                Object method = ReflectionCache.methods.get(-246198189);
                                                if (method == null) {
                                                    Class c1 = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1012,
                                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9);
                                                    byte b = (byte) 0;
                                                    byte b1 = (byte) (b + 2);
                                                    Object[] nameOut = new Object[1];
                                                    decodeBytes(b, b1, (byte) (b1 - 2), nameOut);
                                                    method = c1.getMethod((String) nameOut[0], Object.class, Object.class);
                                                    ReflectionCache.methods.put(-246198189, method);
                                                }
                                                ((Method) method).invoke(null, args);
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break l1;
                                            }
                                        }
                                        chars = masked;
                                    }
                                    if (rotation > 0) {
                                        char[] copy = new char[count];
                                        System.arraycopy(chars, 0, copy, 0, count);
                                        int i5 = count - rotation;
                                        System.arraycopy(copy, 0, chars, i5, rotation);
                                        System.arraycopy(copy, rotation, chars, 0, i5);
                                    }
                                    if (reverse) {
                                        char[] reversed = new char[count];
                                        cursor.position = 0;
                                        while (cursor.position < count) {
                                            reversed[cursor.position] = chars[count - cursor.position - 1];
                                            cursor.position++;
                                        }
                                        chars = reversed;
                                    }
                                    if (shift > 0) {
                                        int i5 = decodeCounterA + 97;
                                        decodeCounterB = i5 % 128;
                                        int i6 = i5 % 2;
                                        int i7 = 0;
                                        while (true) {
                                            cursor.position = i7;
                                            if (cursor.position >= count) {
                                                break;
                                            }
                                            int i8 = decodeCounterA + 25;
                                            decodeCounterB = i8 % 128;
                                            int i9 = i8 % 2;
                                            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                                            i7 = cursor.position + 1;
                                        }
                                    }
                                    out[0] = new String(chars);
                                    return;
                                }
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        }

                        // Builds a reflective method name from the byte table.
                        private static void decodeBytes(int start, short delta, byte size, Object[] out) {
                            int i1 = size * 2;
                            int i2 = 4 - start * 3;
                            int i3 = 99 - delta;
                            byte[] table = decodeTable;
                            byte[] result = new byte[1 - i1];
                            int i4 = 0 - i1;
                            int i5 = -1;
                            if (table == null) {
                                int i6 = i2;
                                i6++;
                                i5 = -1;
                                i3 = i2 + i4;
                                i2 = i6;
                            }
                            while (true) {
                                i5++;
                                result[i5] = (byte) i3;
                                if (i5 == i4) {
                                    out[0] = new String(result, 0);
                                    return;
                                }
                                byte next = table[i2];
                                i2++;
                                i3 = next + i3;
                            }
                        }

                        static void initTables() {
                            decodeTable = new byte[]{};
                            decodeSeed = 101;
                        }

                        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    });
                } catch (DecodeException e) {
                    new PayloadTask() {
                        private static int taskStateA;
                        private static int taskStateB = 1;

                        @Override
                        public void run() {
                            int i5 = 2 % 2;
                            int current = taskStateA;
                            int i6 = current | 0x3f;
                            int i7 = i6 << 1;
                            int i8 = -(~(current & 0x3f) & i6);
                            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                            taskStateB = i9 % 128;
                            if (i9 % 2 == 0) {
                                callback.onFailure((Failure) RequestDispatcher.invokeDispatch(
                                        new Object[]{RequestDispatcher.this, e},
                                        1463730673, -1463730670, (int) System.currentTimeMillis()));
                                int i10 = 86 / 0;
                            } else {
                                callback.onFailure((Failure) RequestDispatcher.invokeDispatch(
                                        new Object[]{RequestDispatcher.this, e},
                                        1463730673, -1463730670, (int) System.currentTimeMillis()));
                            }
                            int currentB = taskStateB;
                            int i10 = ((currentB | 0x49) << 1)
                                    - (~currentB & 0x49 | currentB & ~0x49);
                            taskStateA = i10 % 128;
                            int i11 = i10 % 2;
                        }
                    }.execute(callback.getPayload());
                    break l1;
                }
                int current = stateB;
                int i1 = current & ~0x4d | ~current & 0x4d;
                int i2 = (current & 0x4d) << 1;
                int i3 = (i1 & i2) + (i2 | i1);
                stateA = i3 % 128;
                int i4 = i3 % 2;
            }
            int current = stateA;
            int i1 = (current | 0x7b) << 1;
            int i2 = -(~current & 0x7b | current & ~0x7b);
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }

        static Failure access$3700(RequestDispatcher dispatcher, Throwable th) {
            return (Failure) invokeDispatch(new Object[]{dispatcher, th}, 1463730673, -1463730670,
                    (int) System.currentTimeMillis());
        }

        static Failure access$3800(RequestDispatcher dispatcher, Throwable th) {
            return (Failure) invokeDispatch(new Object[]{dispatcher, th}, 1473687614, -1473687612,
                    (int) System.currentTimeMillis());
        }

        static Failure access$3900(RequestDispatcher dispatcher, Response response) {
            return (Failure) invokeDispatch(new Object[]{dispatcher, response}, 450357004, -450357004,
                    (int) System.currentTimeMillis());
        }

        public static StringTable newStringTable() {
            return (StringTable) invokeDispatch(new Object[0], -458521867, 458521868,
                    (int) System.currentTimeMillis());
        }

        public static class StringTable {
            private static byte[] decodeTable = null;
            private static int decodeSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int counterA;
            private static int counterB;
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;

            static {
                initTables();
                decodeCounterA = 0;
                decodeCounterB = 1;
                counterA = 0;
                counterB = 1;
                keyA = '\u5cd1';
                keyB = '\u4c64';
                keyC = '\u1eab';
                keyD = '\ua3a2';
            }

            StringTable() {
            }

            @Override
            public String toString() {
                int i = 2 % 2;
                int i1 = counterB + 97;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                int i3 = ExpandableListView.getPackedPositionGroup(0L) + 78;
                Object[] out = new Object[1];
                decodeString(i3, "",
                        out);
                String s = ((String) out[0]).intern();
                int i4 = counterB + 97;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                return s;
            }

            public RequestDispatcher newDispatcher() {
                int i = 2 % 2;
                RequestDispatcher dispatcher = new RequestDispatcher();
                int i1 = counterA + 71;
                counterB = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 13 / 0;
                }
                return dispatcher;
            }

            // Decodes the input two chars at a time with sixteen keyed rounds.
            private static void decodeString(int length, String encoded, Object[] out) {
                try {
                    int i1 = 2 % 2;
                    int i2 = decodeCounterB + 67;
                    decodeCounterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    PairCursor cursor = new PairCursor();
                    char[] output = new char[input.length];
                    cursor.position = 0;
                    char[] pair = new char[2];
                    while (cursor.position < input.length) {
                        pair[0] = input[cursor.position];
                        pair[1] = input[cursor.position + 1];
                        int i3 = 58224;
                        int i4 = 0;
                        while (true) {
                            Throwable e;
                            l2: {
                                if (i4 < 16) {
                                    int i5 = decodeCounterA + 49;
                                    decodeCounterB = i5 % 128;
                                    int i6 = i5 % 2;
                                    char c = pair[1];
                                    char c1 = pair[0];
                                    int i7 = c1 + i3 ^ (c1 << 4) + (char) (int) (keyB ^ 0x766971c927398f5dL);
                                    int i8 = c1 >>> 5;
                                    char roundKey = keyC;
                                    char charValue;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey;
                                        args[2] = i8;
                                        args[1] = i7;
                                        args[0] = (int) c;
                                        Object method = ReflectionCache.methods.get(22494216);
                                        if (method == null) {
                                            Class c2 = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1021,
                                                    TextUtils.indexOf("", '0', 0) + 21);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) (b + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                                            method = c2.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                                    int.class);
                                            ReflectionCache.methods.put(22494216, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    pair[1] = charValue;
                                    char c2 = pair[0];
                                    int i9 = charValue + i3
                                            ^ (charValue << 4) + (char) (int) (keyD ^ 0x766971c927398f5dL);
                                    int i10 = charValue >>> 5;
                                    char roundKey2 = keyA;
                                    char charValue1;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey2;
                                        args[2] = i10;
                                        args[1] = i9;
                                        args[0] = (int) c2;
                                        Object method = ReflectionCache.methods.get(22494216);
                                        if (method == null) {
                                            Class c3 = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                                    >> 22), 1021 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) (b + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                                            method = c3.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                                    int.class);
                                            ReflectionCache.methods.put(22494216, method);
                                        }
                                        charValue1 = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    pair[0] = charValue1;
                                    i3 -= 40503;
                                    i4++;
                                    continue;
                                }
                                output[cursor.position] = pair[0];
                                output[cursor.position + 1] = pair[1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(842687319);
                                    if (method == null) {
                                        Class c = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                                >> 16) + 59548), (ViewConfiguration.getFadingEdgeLength() >> 16) + 858,
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(b, b1, (byte) b1, nameOut);
                                        method = c.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(842687319, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                int i5 = decodeCounterA + 91;
                                decodeCounterB = i5 % 128;
                                int i6 = i5 % 2;
                                break;
                            }
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(output, 0, length);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Builds a reflective method name from the byte table.
            private static void decodeBytes(byte start, byte step, short size, Object[] out) {
                int i = size * 4;
                byte[] table = decodeTable;
                int i1 = start * 2 + 4;
                int i2 = 68 - step * 2;
                byte[] result = new byte[i + 1];
                int i3;
                if (table == null) {
                    i2 = -i2 + i;
                    i1++;
                    i3 = 0;
                } else {
                    i3 = 0;
                }
                while (true) {
                    result[i3] = (byte) i2;
                    int i4 = i3 + 1;
                    if (i3 == i) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    i2 = -table[i1] + i2;
                    i1++;
                    i3 = i4;
                }
            }

            static void initTables() {
                decodeTable = new byte[]{};
                decodeSeed = 240;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
