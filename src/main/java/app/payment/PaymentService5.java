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
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PaymentService5 {
    @POST
    Call<ResponseBody> request(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    class PaymentRequest extends BaseRequest {
        private static int sequence = 1;
        private static int checksum;

        // Selects the operation from first + second; noise does not change the selection.
        public static Object dispatch(Object[] args, int first, int second, int noise) {
            int notNoise = ~noise;
            int notSecond = ~second;
            Object result;
            switch (first * 758 + second * -756 + (first | notNoise) * -757 + ~(notSecond | first | noise) * 1514
                    + (~(first | second | noise) | (~(notNoise | notSecond) | ~(~first | notSecond))) * 757) {
                case 1:
                    result = readJson(args);
                    break;
                case 2:
                    result = throwableFailure(args);
                    break;
                case 3:
                    result = responseFailure(args);
                    break;
                case 4: {
                    PaymentRequest request = (PaymentRequest) args[0];
                    Throwable error = (Throwable) args[1];
                    int t0 = 2 % 2;
                    int t1 = checksum + 75;
                    sequence = t1 % 128;
                    int t2 = t1 % 2;
                    result = request.toFailure(error);
                    int seq = sequence;
                    int t3 = seq & 0x51;
                    int t4 = (seq | 0x51) & ~t3;
                    int t5 = -(-(t3 << 1));
                    int t6 = ((t4 | t5) << 1) - (t4 ^ t5);
                    checksum = t6 % 128;
                    int t7 = t6 % 2;
                    break;
                }
                case 5:
                    result = readResponseJson(args);
                    break;
                case 6:
                    result = throwableToFailure(args);
                    break;
                case 7: {
                    int t0 = 2 % 2;
                    result = new RequestFactory();
                    int seq = sequence;
                    int t1 = ((seq | 0x63) << 1) - (seq ^ 0x63);
                    checksum = t1 % 128;
                    int t2 = t1 % 2;
                    break;
                }
                case 8: {
                    PaymentRequest request = (PaymentRequest) args[0];
                    Throwable error = (Throwable) args[1];
                    int t0 = 2 % 2;
                    int t1 = sequence + 43;
                    checksum = t1 % 128;
                    int t2 = t1 % 2;
                    result = request.toFailure(error);
                    int seq = sequence;
                    int t3 = (seq & ~0x2d | ~seq & 0x2d) + ((seq & 0x2d) << 1);
                    checksum = t3 % 128;
                    int t4 = t3 % 2;
                    break;
                }
                default:
                    result = responseToFailure(args);
                    break;
            }
            return result;
        }

        PaymentRequest() {
        }

        private static Object responseFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Response response = (Response) args[1];
            int t0 = 2 % 2;
            int sum = checksum;
            int t1 = sum & 0x65;
            int t2 = t1 + (sum ^ 0x65 | t1);
            sequence = t2 % 128;
            int t3 = t2 % 2;
            Failure failure = request.errorFailure(response);
            int seq = sequence;
            int t4 = ((seq | 0x3e) << 1) - (seq ^ 0x3e);
            int t5 = ~t4 + (t4 << 1);
            checksum = t5 % 128;
            if (t5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        private static Object readResponseJson(Object[] args) {
            try {
                PaymentRequest request = (PaymentRequest) args[0];
                Response response = (Response) args[1];
                int t0 = 2 % 2;
                int sum = checksum;
                int t1 = sum & ~0x65 | ~sum & 0x65;
                int t2 = (sum & 0x65) << 1;
                int t3 = (t1 & t2) + (t2 | t1);
                sequence = t3 % 128;
                if (t3 % 2 == 0) {
                    request.parseJson(response);
                    throw null;
                }
                return request.parseJson(response);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static Object throwableToFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Throwable error = (Throwable) args[1];
            int t0 = 2 % 2;
            int sum = checksum;
            int t1 = sum & 0x57;
            int t2 = -(-(sum | 0x57));
            int t3 = (t1 ^ t2) + ((t2 & t1) << 1);
            sequence = t3 % 128;
            int t4 = t3 % 2;
            Failure failure = request.toFailure(error);
            int sum2 = checksum;
            int t5 = (sum2 & 0x3b) + (sum2 | 0x3b);
            sequence = t5 % 128;
            if (t5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        private static Object throwableFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Throwable error = (Throwable) args[1];
            int t0 = 2 % 2;
            int seq = sequence;
            int t1 = seq & 0x71;
            int t2 = (seq | 0x71) & ~t1;
            int t3 = t1 << 1;
            int t4 = (t2 & t3) + (t3 | t2);
            checksum = t4 % 128;
            if (t4 % 2 != 0) {
                request.toFailure(error);
                ((Object) null).hashCode();
                throw null;
            }
            Failure failure = request.toFailure(error);
            int sum = checksum;
            int t5 = sum & 0x75;
            int t6 = t5 + (sum ^ 0x75 | t5);
            sequence = t6 % 128;
            int t7 = t6 % 2;
            return failure;
        }

        private static Object responseToFailure(Object[] args) {
            PaymentRequest request = (PaymentRequest) args[0];
            Response response = (Response) args[1];
            int t0 = 2 % 2;
            int seq = sequence;
            int t1 = seq & 0x5b;
            int t2 = -(-(seq ^ 0x5b | t1));
            int t3 = (t1 & t2) + (t2 | t1);
            checksum = t3 % 128;
            int t4 = t3 % 2;
            Failure failure = request.errorFailure(response);
            int seq2 = sequence;
            int t5 = (seq2 & 0xf) + (seq2 | 0xf);
            checksum = t5 % 128;
            if (t5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        private static Object readJson(Object[] args) {
            try {
                PaymentRequest request = (PaymentRequest) args[0];
                Response response = (Response) args[1];
                int t0 = 2 % 2;
                int t1 = sequence + 91;
                checksum = t1 % 128;
                int t2 = t1 % 2;
                JSONObject json = request.parseJson(response);
                int t3 = checksum + 71;
                sequence = t3 % 128;
                if (t3 % 2 == 0) {
                    int crash = 32 / 0;
                }
                return json;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public void send(String type, CardRecord2 card, RequestInfo record, FailureReporter reporter, JSONObject request) {
            int t0 = 2 % 2;
            int seq = sequence;
            int t1 = seq & 0x51;
            int t2 = t1 - ~(seq ^ 0x51 | t1) - 1;
            checksum = t2 % 128;
            int t3 = t2 % 2;
            super.configureWithType(type, card.getAlias(), card.getMode(), record);
            setReporter(reporter);
            try {
                Call<ResponseBody> call = ServiceLocator.getAccountPool().getService(PaymentService5.class)
                        .request(buildUrl(ApiPaths.PAYMENT, getType()),
                                createHeaders(request, reporter.getHeaders()), loadCached(request));
                Object cached = loadCachedBody(request.toString(), call.request().url().toString());
                if (cached == null) {
                    call.enqueue(new Callback<ResponseBody>() {
                        private static byte[] keyBytes = null;
                        private static int keyOffset;
                        private static int cursorA;
                        private static int cursorB;
                        private static int stateMark;
                        private static int stateCount;
                        private static char keyA;
                        private static char keyB;
                        private static char keyC;
                        private static char keyD;

                        static {
                            initKeys();
                            cursorA = 0;
                            cursorB = 1;
                            stateMark = 0;
                            stateCount = 1;
                            keyA = '\u7afc';
                            keyB = '\ucf2a';
                            keyC = '\ubacf';
                            keyD = '\u024c';
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int t0 = 2 % 2;
                            int t1 = stateCount + 1;
                            stateMark = t1 % 128;
                            int t2 = t1 % 2;
                            Headers headers = response.headers();
                            int length = TextUtils.indexOf("", "", 0) + 13;
                            Object[] args = new Object[1];
                            decode(length, "", args);
                            Map<String, String> map = MapJsonStore.parseMap(headers.get(((String) args[0]).intern()));
                            if (map == null) {
                                map = reporter.getHeaders();
                                int t3 = stateCount + 45;
                                stateMark = t3 % 128;
                                int t4 = t3 % 2;
                            }
                            new Task() {
                                private static int taskCounter;
                                private static int taskState = 1;

                                @Override
                                public void execute() {
                                    int t0 = 2 % 2;
                                    int t1 = taskCounter + 5;
                                    taskState = t1 % 128;
                                    int t2 = t1 % 2;
                                    try {
                                        if (false) {
                                            throw (BaseRequest.RequestException) null;
                                        }
                                        int next;
                                        if (response.isOk()) {
                                            int counter = taskCounter;
                                            int t3 = ((counter | 0x74) << 1) - (counter ^ 0x74) - 1;
                                            taskState = t3 % 128;
                                            int t4 = t3 % 2;
                                            JSONObject json = (JSONObject) PaymentRequest.dispatch(
                                                    new Object[]{PaymentRequest.this, response}, 379396925, -379396924,
                                                    (int) System.currentTimeMillis());
                                            reporter.postJson(json, PaymentRequest.this.getBody());
                                            int counter2 = taskCounter;
                                            next = ((counter2 ^ 3 | counter2 & 3) << 1)
                                                    - ~-(~counter2 & 3 | counter2 & ~3);
                                        } else {
                                            reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                                    new Object[]{PaymentRequest.this, response}, -275456883, 275456883,
                                                    (int) System.currentTimeMillis()));
                                            int counter = taskCounter;
                                            next = (counter & 0x64) + (counter | 0x64);
                                        }
                                        int t5 = next - 1;
                                        taskState = t5 % 128;
                                        int t6 = t5 % 2;
                                        int counter = taskCounter;
                                        int t7 = (counter | 0x73) << 1;
                                        int t8 = -(counter ^ 0x73);
                                        int t9 = ((t7 | t8) << 1) - (t8 ^ t7);
                                        taskState = t9 % 128;
                                        int t10 = t9 % 2;
                                    } catch (BaseRequest.RequestException e) {
                                        reporter.reportFailure(e.getFailure());
                                    }
                                    int state = taskState;
                                    int t11 = (state & 0x17) + (state | 0x17);
                                    taskCounter = t11 % 128;
                                    int t12 = t11 % 2;
                                }
                            }.executeWith(map);
                        }

                        private static void decode(int length, String source, Object[] out) {
                            int t0 = 2 % 2;
                            Object value;
                            if (source != null) {
                                int t1 = cursorB + 45;
                                cursorA = t1 % 128;
                                if (t1 % 2 != 0) {
                                    source.toCharArray();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                value = source.toCharArray();
                            } else {
                                value = source;
                            }
                            char[] input = (char[]) value;
                            CharCursor cursor = new CharCursor();
                            char[] output = new char[input.length];
                            cursor.index = 0;
                            char[] pair = new char[2];
                            while (cursor.index < input.length) {
                                int t1 = cursorA + 53;
                                cursorB = t1 % 128;
                                int t2 = t1 % 2;
                                pair[0] = input[cursor.index];
                                pair[1] = input[cursor.index + 1];
                                int sum = 58224;
                                int round = 0;
                                try {
                                    while (round < 16) {
                                        char right = pair[1];
                                        char left = pair[0];
                                        int mixed = left + sum ^ (left << 4)
                                                + (char) (int) (keyB ^ 0x766971c927398f5dL);
                                        int shifted = left >>> 5;
                                        char key = keyC;
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = (int) key;
                                        callArgs[2] = shifted;
                                        callArgs[1] = mixed;
                                        callArgs[0] = (int) right;
                                        Object method = MethodCache.methods.get(22494216);
                                        if (method == null) {
                                            char classSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                            int classOffset = 1021 - KeyEvent.normalizeMetaState(0);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class type = (Class) MethodCache.resolveClass(classSeed, classOffset,
                                                    20 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1));
                                            byte seed = (byte) 0;
                                            byte seed2 = (byte) seed;
                                            Object[] nameOut = new Object[1];
                                            decodeBytes(seed, seed2, (byte) (seed2 + 1), nameOut);
                                            method = type.getMethod((String) nameOut[0], int.class, int.class,
                                                    int.class, int.class);
                                            MethodCache.methods.put(22494216, method);
                                        }
                                        char newRight = (Character) ((Method) method).invoke(null, callArgs);
                                        pair[1] = newRight;
                                        char left2 = pair[0];
                                        int mixed2 = newRight + sum ^ (newRight << 4)
                                                + (char) (int) (keyD ^ 0x766971c927398f5dL);
                                        int shifted2 = newRight >>> 5;
                                        char key2 = keyA;
                                        Object[] callArgs2 = new Object[4];
                                        callArgs2[3] = (int) key2;
                                        callArgs2[2] = shifted2;
                                        callArgs2[1] = mixed2;
                                        callArgs2[0] = (int) left2;
                                        Object method2 = MethodCache.methods.get(22494216);
                                        if (method2 == null) {
                                            Class type = (Class) MethodCache.resolveClass(
                                                    (char) (-1 - MotionEvent.axisFromString("")),
                                                    android.text.AndroidCharacter.getMirror('0') + 973,
                                                    19 - TextUtils.lastIndexOf("", '0', 0, 0));
                                            byte seed = (byte) 0;
                                            byte seed2 = (byte) seed;
                                            Object[] nameOut = new Object[1];
                                            decodeBytes(seed, seed2, (byte) (seed2 + 1), nameOut);
                                            method2 = type.getMethod((String) nameOut[0], int.class, int.class,
                                                    int.class, int.class);
                                            MethodCache.methods.put(22494216, method2);
                                        }
                                        char newLeft = (Character) ((Method) method2).invoke(null, callArgs2);
                                        pair[0] = newLeft;
                                        sum -= 40503;
                                        round++;
                                    }
                                    output[cursor.index] = pair[0];
                                    output[cursor.index + 1] = pair[1];
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = cursor;
                                    advanceArgs[0] = cursor;
                                    Object advance = MethodCache.methods.get(842687319);
                                    if (advance == null) {
                                        char classSeed = (char) (android.graphics.ImageFormat.getBitsPerPixel(0)
                                                + 59549);
                                        int classOffset = 857 - android.os.Process.getGidForName("");
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) MethodCache.resolveClass(classSeed, classOffset,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9);
                                        byte seed = (byte) 0;
                                        byte seed2 = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(seed, seed2, (byte) seed2, nameOut);
                                        advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MethodCache.methods.put(842687319, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(error);
                                }
                            }
                            out[0] = new String(output, 0, length);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable error) {
                            int t0 = 2 % 2;
                            new Task() {
                                private static int taskCounter;
                                private static int taskState = 1;

                                @Override
                                public void execute() {
                                    int t0 = 2 % 2;
                                    int t1 = taskCounter + 3;
                                    taskState = t1 % 128;
                                    int t2 = t1 % 2;
                                    reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                            new Object[]{PaymentRequest.this, error}, 679146656, -679146654,
                                            (int) System.currentTimeMillis()));
                                    int state = taskState;
                                    int t3 = state & 0x3b;
                                    int t4 = -(-(state ^ 0x3b | t3));
                                    int t5 = (t3 & t4) + (t4 | t3);
                                    taskCounter = t5 % 128;
                                    int t6 = t5 % 2;
                                }
                            }.executeWith(reporter.getHeaders());
                            int t1 = stateCount + 53;
                            stateMark = t1 % 128;
                            int t2 = t1 % 2;
                        }

                        private static void decodeBytes(byte lengthSeed, int offsetSeed, byte valueSeed, Object[] out) {
                            int value = 68 - valueSeed * 2;
                            byte[] data = keyBytes;
                            int position = 4 - offsetSeed * 2;
                            int scaled = lengthSeed * 4;
                            byte[] result = new byte[1 - scaled];
                            int last = 0 - scaled;
                            fill: {
                                int step;
                                int count;
                                if (data == null) {
                                    value = last;
                                    step = position;
                                    count = 0;
                                } else {
                                    int slot = 0;
                                    result[slot] = (byte) value;
                                    count = slot + 1;
                                    if (slot == last) {
                                        break fill;
                                    }
                                    step = data[position];
                                }
                                while (true) {
                                    position++;
                                    value += -step;
                                    int slot = count;
                                    result[slot] = (byte) value;
                                    count = slot + 1;
                                    if (slot == last) {
                                        break;
                                    }
                                    step = data[position];
                                }
                            }
                            out[0] = new String(result, 0);
                        }

                        static void initKeys() {
                            keyBytes = new byte[]{};
                            keyOffset = 197;
                        }
                    });
                    int sum = checksum;
                    int t4 = (sum ^ 3) + ((sum & 3) << 1);
                    sequence = t4 % 128;
                    int t5 = t4 % 2;
                } else {
                    System.identityHashCode(this);
                    System.identityHashCode(this);
                    if (cached instanceof Failure) {
                        int seq2 = sequence;
                        int t4 = ((seq2 | 0x12) << 1) - (seq2 ^ 0x12) - 1;
                        checksum = t4 % 128;
                        int t5 = t4 % 2;
                        reporter.reportFailure((Failure) cached);
                        int seq3 = sequence;
                        int t6 = (seq3 ^ 0x3d) + ((seq3 & 0x3d) << 1);
                        checksum = t6 % 128;
                        int t7 = t6 % 2;
                    } else {
                        reporter.postJson(new JSONObject((String) cached), getBody());
                        int seq2 = sequence;
                        int t4 = seq2 & 0x35;
                        int t5 = seq2 | 0x35;
                        int t6 = (t4 & t5) + (t5 | t4);
                        checksum = t6 % 128;
                        int t7 = t6 % 2;
                    }
                    int sum = checksum;
                    int t8 = (sum ^ 0x2f | sum & 0x2f) << 1;
                    int t9 = -(~sum & 0x2f | sum & ~0x2f);
                    int t10 = (t8 ^ t9) + ((t9 & t8) << 1);
                    sequence = t10 % 128;
                    int t11 = t10 % 2;
                    return;
                }
            } catch (ScrollRangeException failureCause) {
                new Task() {
                    private static int taskState = 1;
                    private static int taskCounter;

                    @Override
                    public void execute() {
                        int t0 = 2 % 2;
                        int counter = taskCounter;
                        int t1 = (counter ^ 0x29) + ((counter & 0x29) << 1);
                        taskState = t1 % 128;
                        if (t1 % 2 == 0) {
                            reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                    new Object[]{PaymentRequest.this, failureCause}, 1948747670, -1948747664,
                                    (int) System.currentTimeMillis()));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                new Object[]{PaymentRequest.this, failureCause}, 1948747670, -1948747664,
                                (int) System.currentTimeMillis()));
                    }
                }.executeWith(reporter.getHeaders());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int sum = checksum;
            int t4 = (sum ^ 9) + ((sum & 9) << 1);
            sequence = t4 % 128;
            int t5 = t4 % 2;
        }

        public void sendDirect(String type, String alias, RequestInfo record, FailureReporter reporter, JSONObject request) {
            int t0 = 2 % 2;
            super.configure(type, alias, record);
            setReporter(reporter);
            try {
                ServiceLocator.getAccountPool().getService(PaymentService5.class)
                        .request(resolveUrl(ApiPaths.PAYMENT),
                                createHeaders(request, reporter.getHeaders()), loadCached(request))
                        .enqueue(new Callback<ResponseBody>() {
                    private static byte[] keyBytes = null;
                    private static int keyOffset;
                    private static int cursorA;
                    private static int cursorB;
                    private static int index;
                    private static int state;
                    private static int seed;

                    static {
                        initKeys();
                        cursorA = 0;
                        cursorB = 1;
                        index = 0;
                        state = 1;
                        seed = -386611668;
                    }

                    private static void decode(int offset, int length, String source, boolean reverse, int rotation,
                            Object[] out) {
                        int t0 = 2 % 2;
                        char[] input = (char[]) (source != null ? source.toCharArray() : source);
                        ShiftCursor cursor = new ShiftCursor();
                        char[] output = new char[length];
                        cursor.index = 0;
                        try {
                            while (cursor.index < length) {
                                int t1 = cursorA + 83;
                                cursorB = t1 % 128;
                                int t2 = t1 % 2;
                                cursor.current = input[cursor.index];
                                output[cursor.index] = (char) (offset + cursor.current);
                                int position = cursor.index;
                                char shiftedChar = output[position];
                                int seedValue = seed;
                                Object[] callArgs = new Object[2];
                                callArgs[1] = seedValue;
                                callArgs[0] = (int) shiftedChar;
                                Object method = MethodCache.methods.get(-1774965366);
                                if (method == null) {
                                    char classSeed = (char) (10693 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) MethodCache.resolveClass(classSeed,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 235,
                                            TextUtils.getCapsMode("", 0, 0) + 27);
                                    byte byteSeed = (byte) 0;
                                    byte byteSeed2 = (byte) byteSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(byteSeed, byteSeed2, (byte) byteSeed2, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                                    MethodCache.methods.put(-1774965366, method);
                                }
                                char value = (Character) ((Method) method).invoke(null, callArgs);
                                output[position] = value;
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = cursor;
                                advanceArgs[0] = cursor;
                                Object advance = MethodCache.methods.get(1835640038);
                                if (advance == null) {
                                    Class type = (Class) MethodCache.resolveClass((char) TextUtils.getOffsetBefore("", 0),
                                            1536 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            MotionEvent.axisFromString("") + 11);
                                    byte byteSeed = (byte) 0;
                                    byte byteSeed2 = (byte) byteSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(byteSeed, byteSeed2, (byte) (byteSeed2 + 1), nameOut);
                                    advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.methods.put(1835640038, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                                int t3 = cursorA + 47;
                                cursorB = t3 % 128;
                                int t4 = t3 % 2;
                            }
                            if (rotation > 0) {
                                cursor.shift = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(output, 0, copy, 0, length);
                                System.arraycopy(copy, 0, output, length - cursor.shift, cursor.shift);
                                System.arraycopy(copy, cursor.shift, output, 0, length - cursor.shift);
                                int t1 = cursorA + 87;
                                cursorB = t1 % 128;
                                if (t1 % 2 == 0) {
                                    int unused = 3 / 5;
                                }
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                cursor.index = 0;
                                while (cursor.index < length) {
                                    int t1 = cursorA + 53;
                                    cursorB = t1 % 128;
                                    int t2 = t1 % 2;
                                    reversed[cursor.index] = output[length - cursor.index - 1];
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = cursor;
                                    advanceArgs[0] = cursor;
                                    Object advance = MethodCache.methods.get(1835640038);
                                    if (advance == null) {
                                        Class type = (Class) MethodCache.resolveClass((char) Color.argb(0, 0, 0, 0),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 1537,
                                                10 - TextUtils.getOffsetAfter("", 0));
                                        byte byteSeed = (byte) 0;
                                        byte byteSeed2 = (byte) byteSeed;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(byteSeed, byteSeed2, (byte) (byteSeed2 + 1), nameOut);
                                        advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MethodCache.methods.put(1835640038, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                    int t3 = cursorA + 121;
                                    cursorB = t3 % 128;
                                    int t4 = t3 % 2;
                                }
                                output = reversed;
                            }
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(error);
                        }
                        out[0] = new String(output);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int t0 = 2 % 2;
                        int t1 = state + 71;
                        index = t1 % 128;
                        int t2 = t1 % 2;
                        Headers headers = response.headers();
                        int offset = 211 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int length = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                        Object[] args = new Object[1];
                        decode(offset, length, "", false, rotation, args);
                        Map<String, String> map = MapJsonStore.parseMap(headers.get(((String) args[0]).intern()));
                        if (map == null) {
                            int t3 = index + 11;
                            state = t3 % 128;
                            int t4 = t3 % 2;
                            map = reporter.getHeaders();
                        }
                        new Task() {
                            private static int taskState = 1;
                            private static int taskCounter;

                            @Override
                            public void execute() {
                                int t0 = 2 % 2;
                                int counter = taskCounter;
                                int t1 = counter & 0x3d;
                                int t2 = counter ^ 0x3d | t1;
                                int t3 = (t1 & t2) + (t2 | t1);
                                taskState = t3 % 128;
                                int t4 = t3 % 2;
                                try {
                                    if (false) {
                                        throw (BaseRequest.RequestException) null;
                                    }
                                    if (response.isOk()) {
                                        int current = taskState;
                                        int t5 = current ^ 0x57;
                                        int t6 = -(-((current & 0x57) << 1));
                                        int t7 = ((t5 | t6) << 1) - (t6 ^ t5);
                                        taskCounter = t7 % 128;
                                        int parity = t7 % 2;
                                        if (parity == 0) {
                                            reporter.postJson((JSONObject) PaymentRequest.dispatch(
                                                    new Object[]{PaymentRequest.this, response}, -1452696631, 1452696636,
                                                    (int) System.currentTimeMillis()), PaymentRequest.this.getBody());
                                        } else {
                                            reporter.postJson((JSONObject) PaymentRequest.dispatch(
                                                    new Object[]{PaymentRequest.this, response}, -1452696631, 1452696636,
                                                    (int) System.currentTimeMillis()), PaymentRequest.this.getBody());
                                            int crash = 66 / 0;
                                        }
                                    } else {
                                        reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                                new Object[]{PaymentRequest.this, response}, -1487777045, 1487777048,
                                                (int) System.currentTimeMillis()));
                                        int counter2 = taskCounter;
                                        int t5 = counter2 & 0x7d;
                                        int t6 = t5 + (counter2 ^ 0x7d | t5);
                                        taskState = t6 % 128;
                                        int t7 = t6 % 2;
                                    }
                                    int counter3 = taskCounter;
                                    int t8 = counter3 ^ 0x79;
                                    int t9 = (counter3 & 0x79 | t8) << 1;
                                    int t10 = -t8;
                                    int t11 = (t9 & t10) + (t9 | t10);
                                    taskState = t11 % 128;
                                    if (t11 % 2 == 0) {
                                        int unused = 4 % 5;
                                    }
                                } catch (BaseRequest.RequestException e) {
                                    reporter.reportFailure(e.getFailure());
                                }
                                int current = taskState;
                                int t12 = (current ^ 3) + ((current & 3) << 1);
                                taskCounter = t12 % 128;
                                int t13 = t12 % 2;
                            }
                        }.executeWith(map);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        int t0 = 2 % 2;
                        new Task() {
                            private static int taskCounter = 1;
                            private static int taskState;

                            @Override
                            public void execute() {
                                int t0 = 2 % 2;
                                int counter = taskCounter;
                                int t1 = counter & 0x27;
                                int t2 = -(-(counter | 0x27));
                                int t3 = ((t1 | t2) << 1) - (t2 ^ t1);
                                taskState = t3 % 128;
                                int t4 = t3 % 2;
                                reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                        new Object[]{PaymentRequest.this, error}, -2109453482, 2109453486,
                                        (int) System.currentTimeMillis()));
                                int counter2 = taskCounter;
                                int t5 = counter2 & 0x29;
                                int t6 = (counter2 | 0x29) & ~t5;
                                int t7 = t5 << 1;
                                int t8 = (t6 ^ t7) + ((t6 & t7) << 1);
                                taskState = t8 % 128;
                                if (t8 % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                            }
                        }.executeWith(reporter.getHeaders());
                        int t1 = state + 71;
                        index = t1 % 128;
                        if (t1 % 2 != 0) {
                            throw null;
                        }
                    }

                    private static void decodeBytes(short lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
                        int scaled = lengthSeed * 3;
                        byte[] data = keyBytes;
                        int value = 109 - valueSeed;
                        int position = 4 - offsetSeed * 4;
                        byte[] result = new byte[1 - scaled];
                        int last = 0 - scaled;
                        int count;
                        if (data == null) {
                            int step = position;
                            count = 0;
                            position++;
                            value += step;
                        } else {
                            count = 0;
                        }
                        while (true) {
                            result[count] = (byte) value;
                            if (count == last) {
                                out[0] = new String(result, 0);
                                return;
                            }
                            count++;
                            byte next = data[position];
                            position++;
                            value += next;
                        }
                    }

                    static void initKeys() {
                        keyBytes = new byte[]{};
                        keyOffset = 57;
                    }
                });
            } catch (ScrollRangeException failureCause) {
                new Task() {
                    private static int taskCounter = 1;
                    private static int taskState;

                    @Override
                    public void execute() {
                        int t0 = 2 % 2;
                        int counter = taskCounter;
                        int t1 = (counter ^ 0x5d) - ~((counter & 0x5d) << 1) - 1;
                        taskState = t1 % 128;
                        if (t1 % 2 != 0) {
                            reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                    new Object[]{PaymentRequest.this, failureCause}, -1308130667, 1308130675,
                                    (int) System.currentTimeMillis()));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        reporter.reportFailure((Failure) PaymentRequest.dispatch(
                                new Object[]{PaymentRequest.this, failureCause}, -1308130667, 1308130675,
                                (int) System.currentTimeMillis()));
                    }
                }.executeWith(reporter.getHeaders());
                int t1 = checksum + 91;
                sequence = t1 % 128;
                int t2 = t1 % 2;
                return;
            }
            int seq = sequence;
            int t1 = ((seq | 0x3d) << 1) - (seq ^ 0x3d);
            checksum = t1 % 128;
            int t2 = t1 % 2;
            int t3 = checksum + 91;
            sequence = t3 % 128;
            int t4 = t3 % 2;
        }

        static Failure access$3700(PaymentRequest request, Throwable error) {
            return (Failure) dispatch(new Object[]{request, error}, -1308130667, 1308130675,
                    (int) System.currentTimeMillis());
        }

        static Failure access$3800(PaymentRequest request, Throwable error) {
            return (Failure) dispatch(new Object[]{request, error}, -2109453482, 2109453486,
                    (int) System.currentTimeMillis());
        }

        static Failure access$3900(PaymentRequest request, Response response) {
            return (Failure) dispatch(new Object[]{request, response}, -1487777045, 1487777048,
                    (int) System.currentTimeMillis());
        }

        static JSONObject access$4300(PaymentRequest request, Response response) throws BaseRequest.RequestException {
            return (JSONObject) dispatch(new Object[]{request, response}, -1452696631, 1452696636,
                    (int) System.currentTimeMillis());
        }

        static Failure access$4400(PaymentRequest request, Throwable error) {
            return (Failure) dispatch(new Object[]{request, error}, 1948747670, -1948747664,
                    (int) System.currentTimeMillis());
        }

        static Failure access$4600(PaymentRequest request, Throwable error) {
            return (Failure) dispatch(new Object[]{request, error}, 679146656, -679146654,
                    (int) System.currentTimeMillis());
        }

        static Failure access$4800(PaymentRequest request, Response response) {
            return (Failure) dispatch(new Object[]{request, response}, -275456883, 275456883,
                    (int) System.currentTimeMillis());
        }

        static JSONObject access$4900(PaymentRequest request, Response response) throws BaseRequest.RequestException {
            return (JSONObject) dispatch(new Object[]{request, response}, 379396925, -379396924,
                    (int) System.currentTimeMillis());
        }

        public static RequestFactory create() {
            return (RequestFactory) dispatch(new Object[0], 239388429, -239388422, (int) System.currentTimeMillis());
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class RequestFactory {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int cursorA;
            private static int cursorB;
            private static int index;
            private static int sequence;
            private static char[] keyChars;

            static {
                initKeys();
                cursorA = 0;
                cursorB = 1;
                index = 0;
                sequence = 1;
                keyChars = new char[]{};
            }

            RequestFactory() {
            }

            @Override
            public String toString() {
                int t0 = 2 % 2;
                int t1 = index + 95;
                sequence = t1 % 128;
                Object value;
                if (t1 % 2 == 0) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decrypt(params, true, "", out);
                    value = out[0];
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decrypt(params, false, "", out);
                    value = out[0];
                }
                String text = ((String) value).intern();
                int t2 = sequence + 21;
                index = t2 % 128;
                int t3 = t2 % 2;
                return text;
            }

            public PaymentRequest createRequest() {
                int t0 = 2 % 2;
                PaymentRequest request = new PaymentRequest();
                int t1 = sequence + 69;
                index = t1 % 128;
                if (t1 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return request;
            }

            private static void decrypt(int[] params, boolean reverse, String source, Object[] out) {
                try {
                    Object value = source;
                    int t0 = 2 % 2;
                    int t1 = cursorB + 53;
                    int t2 = t1 % 128;
                    cursorA = t2;
                    int t3 = t1 % 2;
                    if (source != null) {
                        t2 += 83;
                        cursorB = t2 % 128;
                        if (t2 % 2 == 0) {
                            value = source.getBytes("");
                            int crash = 27 / 0;
                        } else {
                            value = source.getBytes("");
                        }
                    }
                    byte[] flags = (byte[]) value;
                    CharCursorView view = new CharCursorView();
                    int start = params[0];
                    int count = params[1];
                    int offset = params[2];
                    int rotation = params[3];
                    char[] table = keyChars;
                    try {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decoded = new char[tableLength];
                            int position = 0;
                            while (position < tableLength) {
                                char encoded = table[position];
                                Object[] callArgs = {(int) encoded};
                                Object method = MethodCache.methods.get(1358085262);
                                if (method == null) {
                                    char classSeed = (char) ExpandableListView.getPackedPositionType(0L);
                                    int classOffset = Color.alpha(0) + 32;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) MethodCache.resolveClass(classSeed, classOffset,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(1358085262, method);
                                }
                                char plain = (Character) ((Method) method).invoke(null, callArgs);
                                decoded[position] = plain;
                                position++;
                                int t4 = cursorB + 121;
                                cursorA = t4 % 128;
                                int t5 = t4 % 2;
                            }
                            table = decoded;
                        }
                        char[] chars = new char[count];
                        System.arraycopy(table, start, chars, 0, count);
                        if (flags != null) {
                            char[] result = new char[count];
                            view.cursor = 0;
                            char previous = '\0';
                            while (view.cursor < count) {
                                int t4 = cursorB + 121;
                                cursorA = t4 % 128;
                                int t5 = t4 % 2;
                                if (flags[view.cursor] == 1) {
                                    int position = view.cursor;
                                    char current = chars[view.cursor];
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MethodCache.methods.get(103665002);
                                    if (method == null) {
                                        Class type = (Class) MethodCache.resolveClass(
                                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 1324,
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8);
                                        byte seed = (byte) 2;
                                        byte seed2 = (byte) (seed - 2);
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(seed, seed2, (byte) seed2, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        MethodCache.methods.put(103665002, method);
                                    }
                                    char plain = (Character) ((Method) method).invoke(null, callArgs);
                                    result[position] = plain;
                                } else {
                                    int position = view.cursor;
                                    char current = chars[view.cursor];
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MethodCache.methods.get(-1972867000);
                                    if (method == null) {
                                        Class type = (Class) MethodCache.resolveClass(
                                                (char) TextUtils.getOffsetAfter("", 0),
                                                1021 - Drawable.resolveOpacity(0, 0),
                                                20 - ExpandableListView.getPackedPositionGroup(0L));
                                        byte seed = (byte) 1;
                                        byte seed2 = (byte) (seed - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(seed, seed2, (byte) seed2, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        MethodCache.methods.put(-1972867000, method);
                                    }
                                    char plain = (Character) ((Method) method).invoke(null, callArgs);
                                    result[position] = plain;
                                }
                                previous = result[view.cursor];
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = view;
                                advanceArgs[0] = view;
                                Object advance = MethodCache.methods.get(-246198189);
                                if (advance == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) MethodCache.resolveClass(
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1012,
                                            9 - View.resolveSizeAndState(0, 0, 0));
                                    byte seed = (byte) 0;
                                    byte seed2 = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(seed, seed2, (byte) seed2, nameOut);
                                    advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.methods.put(-246198189, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                                int t6 = cursorB + 63;
                                cursorA = t6 % 128;
                                int t7 = t6 % 2;
                            }
                            chars = result;
                        }
                        if (rotation > 0) {
                            int t4 = cursorB + 17;
                            cursorA = t4 % 128;
                            if (t4 % 2 != 0) {
                                char[] copy = new char[count];
                                System.arraycopy(chars, 1, copy, 1, count);
                                System.arraycopy(copy, 1, chars, count >>> rotation, rotation);
                                System.arraycopy(copy, rotation, chars, 0, count / rotation);
                            } else {
                                char[] copy = new char[count];
                                System.arraycopy(chars, 0, copy, 0, count);
                                int split = count - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                        }
                        if (reverse) {
                            char[] reversed = new char[count];
                            view.cursor = 0;
                            while (view.cursor < count) {
                                reversed[view.cursor] = chars[count - view.cursor - 1];
                                view.cursor++;
                            }
                            chars = reversed;
                        }
                        if (offset > 0) {
                            view.cursor = 0;
                            while (view.cursor < count) {
                                chars[view.cursor] = (char) (chars[view.cursor] - params[2]);
                                view.cursor++;
                                int t4 = cursorA + 125;
                                cursorB = t4 % 128;
                                int t5 = t4 % 2;
                            }
                        }
                        out[0] = new String(chars);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            private static void decodeBytes(int valueSeed, int positionSeed, short sizeSeed, Object[] out) {
                byte[] data = keyBytes;
                int size = 1 - sizeSeed * 3;
                int value = valueSeed + 97;
                int position = positionSeed * 4 + 4;
                byte[] result = new byte[size];
                int count;
                if (data == null) {
                    int next = position;
                    next++;
                    value += -position;
                    position = next;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    if (++count == size) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte step = data[position];
                    position++;
                    value += -step;
                }
            }

            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 144;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
