package app.payment;

import retrofit2.Call;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PaymentApi7 {

    @POST
    Call<ResponseBody> postRequest(@Url String url, @HeaderMap Map<String, String> mapData, @Body RequestBody body);

    class PaymentCallTask extends BaseRequest {

        private static int sequence = 1;
        private static int lastState;

        PaymentCallTask() {
        }

        // The sum of the two selector arguments picks the operation: 1 maps a throwable,
        // 2 maps a response, anything else creates a new StringDecoder.
        public static Object dispatch(Object[] objArr, int i, int i2, int timestamp) {
            int inverseFirst = ~i;
            int inverseSecond = ~i2;
            int mode = i * 678 + i2 * -676 + inverseFirst * 677 + (inverseFirst | inverseSecond) * -677 + ~(i | inverseSecond) * 677;
            Object obj;
            if (mode != 1) {
                if (mode != 2) {
                    int a = 2 % 2;
                    obj = new StringDecoder();
                    int currentSeq = sequence;
                    int mix = ((currentSeq | 0x23) << 1) - (currentSeq ^ 0x23);
                    lastState = mix % 128;
                    int checkValue = mix % 2;
                } else {
                    obj = responseFailure(objArr);
                }
            } else {
                obj = throwableFailure(objArr);
            }
            return obj;
        }

        private static Object responseFailure(Object[] objArr) {
            PaymentCallTask task = (PaymentCallTask) objArr[0];
            Response response = (Response) objArr[1];
            int a = 2 % 2;
            int currentSeq = sequence;
            int common = currentSeq & 0x31;
            int rest = (currentSeq | 0x31) & ~common;
            int doubled = -(-(common << 1));
            int mix = ((rest | doubled) << 1) - (rest ^ doubled);
            lastState = mix % 128;
            if (mix % 2 != 0) {
                task.handleResponse(response);
                throw null;
            }
            return task.handleResponse(response);
        }

        private static Object throwableFailure(Object[] objArr) {
            PaymentCallTask task = (PaymentCallTask) objArr[0];
            Throwable t = (Throwable) objArr[1];
            int a = 2 % 2;
            int currentSeq = sequence;
            int common = currentSeq & 0x4f;
            int shifted = (currentSeq ^ 0x4f | common) << 1;
            int negated = -((currentSeq | 0x4f) & ~common);
            int mix = (shifted ^ negated) + ((negated & shifted) << 1);
            lastState = mix % 128;
            int checkValue = mix % 2;
            Failure failure = task.toFailure(t);
            if (checkValue != 0) {
                int i = 39 / 0;
            }
            System.currentTimeMillis();
            System.currentTimeMillis();
            return failure;
        }

        public void sendRequest(String eventType, RequestInfo requestInfo, final ResultCallback2 callback, JSONObject requestBody) {
            int a = 2 % 2;
            int state = lastState;
            int mix1 = (state & ~0x65 | ~state & 0x65) + ((state & 0x65) << 1);
            sequence = mix1 % 128;
            int i1 = mix1 % 2;
            super.setPrefixAndSource(eventType, requestInfo);
            try {
                Call<ResponseBody> call = ServiceLocator.getAccountPool().create(PaymentApi7.class)
                        .postRequest(typeKey(ApiPaths.PAYMENT_REQUEST), buildHeaders(requestBody), loadCached(requestBody));
                Object obj = checkKey(requestBody.toString(), call.request().url().toString());
                if (obj == null) {
                    call.enqueue(new ResponseCallback<ResponseBody>() {
                        private static int callbackSequence = 1;
                        private static int callbackState;

                        @Override
                        public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                            int b = 2 % 2;
                            int current = callbackState;
                            int mix = (current ^ 0x35) + ((current & 0x35) << 1);
                            callbackSequence = mix % 128;
                            if (mix % 2 == 0) {
                                response.isSuccessful();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (response.isSuccessful()) {
                                callback.onSuccess();
                                int seq = callbackSequence;
                                int part = seq ^ 0x17;
                                int mix2 = ((seq & 0x17 | part) << 1) - part;
                                callbackState = mix2 % 128;
                                int i2 = mix2 % 2;
                            } else {
                                callback.onFailure((Failure) PaymentCallTask.dispatch(new Object[]{PaymentCallTask.this, response},
                                        -738893337, 738893339, (int) System.currentTimeMillis()));
                                int current2 = callbackState;
                                int mix2 = (current2 ^ 0x45) + ((current2 & 0x45) << 1);
                                callbackSequence = mix2 % 128;
                                int i2 = mix2 % 2;
                            }
                            int current3 = callbackState;
                            int part3 = current3 | 0xf;
                            int mix3 = (part3 << 1) - (~(current3 & 0xf) & part3);
                            callbackSequence = mix3 % 128;
                            if (mix3 % 2 == 0) {
                                throw null;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call2, Throwable t) {
                            int b = 2 % 2;
                            int seq = callbackSequence;
                            int common = seq & 0x69;
                            int mix = ((seq ^ 0x69 | common) << 1)
                                    - ~-((seq | 0x69) & ~common) - 1;
                            callbackState = mix % 128;
                            if (mix % 2 != 0) {
                                callback.onFailure((Failure) PaymentCallTask.dispatch(new Object[]{PaymentCallTask.this, t}, 6037697,
                                        -6037696, (int) System.currentTimeMillis()));
                                throw null;
                            }
                            callback.onFailure((Failure) PaymentCallTask.dispatch(new Object[]{PaymentCallTask.this, t}, 6037697,
                                    -6037696, (int) System.currentTimeMillis()));
                            int seq2 = callbackSequence;
                            int mix2 = (seq2 ^ 0xe) + ((seq2 & 0xe) << 1) - 1;
                            callbackState = mix2 % 128;
                            if (mix2 % 2 != 0) {
                                int i2 = 60 / 0;
                            }
                        }
                    });
                    int seq2 = sequence;
                    int mix2 = ((seq2 ^ 0x6f | seq2 & 0x6f) << 1) - (~seq2 & 0x6f | seq2 & ~0x6f);
                    lastState = mix2 % 128;
                    int i2 = mix2 % 2;
                } else {
                    // A cached result is reported directly instead of sending the request.
                    int state1 = lastState;
                    int mix2 = ((state1 | 0x6f) << 1) - (state1 ^ 0x6f);
                    sequence = mix2 % 128;
                    int i2 = mix2 % 2;
                    int mix3;
                    if (i2 != 0) {
                        if (obj instanceof Failure) {
                            int part1 = state1 ^ 0x77;
                            int part2 = (state1 & 0x77) << 1;
                            int mix5 = (part1 ^ part2) + ((part2 & part1) << 1);
                            sequence = mix5 % 128;
                            int i5 = mix5 % 2;
                            callback.onFailure((Failure) obj);
                            int state2 = lastState;
                            mix3 = ((state2 | 0x5f) << 1) - (state2 ^ 0x5f);
                        } else {
                            callback.onSuccess();
                            int state2 = lastState;
                            int common = state2 & 0x23;
                            mix3 = common + (state2 ^ 0x23 | common);
                        }
                    } else {
                        boolean isFailure = obj instanceof Failure;
                        throw null;
                    }
                    sequence = mix3 % 128;
                    int i3 = mix3 % 2;
                    int seq3 = sequence;
                    int common3 = seq3 & 0x19;
                    int merged = -(-(seq3 | 0x19));
                    int mix6 = ((common3 | merged) << 1) - (merged ^ common3);
                    lastState = mix6 % 128;
                    int i6 = mix6 % 2;
                    return;
                }
            } catch (DecodeException e) {
                callback.onFailure(toFailure(e));
            }
            int state3 = lastState;
            int part = state3 ^ 0x6f;
            int shifted = (state3 & 0x6f | part) << 1;
            int negated = -part;
            int mix4 = ((shifted | negated) << 1) - (shifted ^ negated);
            sequence = mix4 % 128;
            int i4 = mix4 % 2;
        }

        public static StringDecoder newHelper() {
            return (StringDecoder) dispatch(new Object[0], 1076371030, -1076371030, (int) System.currentTimeMillis());
        }

        public static class StringDecoder {

            private static byte[] tableBytes = null;
            private static int tableOffset;
            private static int readIndex;
            private static int writeIndex;
            private static int marker;
            private static int counter;
            private static int key;

            static {
                initTables();
                readIndex = 0;
                writeIndex = 1;
                marker = 0;
                counter = 1;
                key = -386611628;
            }

            StringDecoder() {
            }

            @Override
            public String toString() {
                int a = 2 % 2;
                int mix = counter + 13;
                marker = mix % 128;
                Object result;
                if (mix % 2 != 0) {
                    int scale = 86 << TextUtils.indexOf("", '\u0003', 1, 1);
                    int count = (ViewConfiguration.getEdgeSlop() >>> 98) * 97;
                    int shift = ViewConfiguration.getScrollBarSize() + 88;
                    Object[] outputArray = new Object[1];
                    decode(scale, count,
                            "",
                            false, shift, outputArray);
                    result = outputArray[0];
                } else {
                    int scale = TextUtils.indexOf("", '0', 0, 0) + 110;
                    int count = 66 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int shift = 64 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] outputArray = new Object[1];
                    decode(scale, count,
                            "",
                            false, shift, outputArray);
                    result = outputArray[0];
                }
                return ((String) result).intern();
            }

            public PaymentCallTask createCallTask() {
                int a = 2 % 2;
                PaymentCallTask createCallTask = new PaymentCallTask();
                int mix = marker + 3;
                counter = mix % 128;
                if (mix % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return createCallTask;
            }

            // Shifts each character, transforms it reflectively, then optionally rotates and reverses the result.
            private static void decode(int scale, int count, String text, boolean isEven, int staticValue, Object[] outputArray) {
                try {
                    int a = 2 % 2;
                    int mix = readIndex + 27;
                    writeIndex = mix % 128;
                    if (mix % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    char[] protoOutput = (char[]) (text != null ? text.toCharArray() : text);
                    ByteCursor byteCursor = new ByteCursor();
                    char[] charArray = new char[count];
                    byteCursor.index = 0;

                    while (byteCursor.index < count) {
                        int loopMix = readIndex + 69;
                        writeIndex = loopMix % 128;
                        int i = loopMix % 2;
                        byteCursor.value = protoOutput[byteCursor.index];
                        charArray[byteCursor.index] = (char) (scale + byteCursor.value);
                        int index = byteCursor.index;
                        char current = charArray[index];
                        int keyValue = key;
                        char transformed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyValue;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-1774965366);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char classKey = (char) (10694
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int classOffset = TextUtils.indexOf("", '0', 0) + 237;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        28 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] nameHolder = new Object[1];
                                decodeName(first, second, (byte) second, nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], int.class, int.class);
                                ReflectionCache.cache.put(-1774965366, method);
                            }
                            transformed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        charArray[index] = transformed;

                        try {
                            Object[] args = new Object[2];
                            args[1] = byteCursor;
                            args[0] = byteCursor;
                            Object method = ReflectionCache.cache.get(1835640038);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (android.graphics.ImageFormat.getBitsPerPixel(0)
                                        + 1), 1537 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] nameHolder = new Object[1];
                                decodeName(first, second, (byte) (second - 1), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1835640038, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }

                    if (staticValue > 0) {
                        byteCursor.shift = staticValue;
                        char[] charArray2 = new char[count];
                        System.arraycopy(charArray, 0, charArray2, 0, count);
                        System.arraycopy(charArray2, 0, charArray, count - byteCursor.shift, byteCursor.shift);
                        System.arraycopy(charArray2, byteCursor.shift, charArray, 0, count - byteCursor.shift);
                    }

                    if (isEven) {
                        char[] charArray4 = new char[count];
                        byteCursor.index = 0;
                        while (byteCursor.index < count) {
                            charArray4[byteCursor.index] = charArray[count - byteCursor.index - 1];

                            try {
                                Object[] args = new Object[2];
                                args[1] = byteCursor;
                                args[0] = byteCursor;
                                Object method = ReflectionCache.cache.get(1835640038);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                            Color.blue(0) + 1537,
                                            ExpandableListView.getPackedPositionChild(0L) + 11);
                                    byte first = (byte) -1;
                                    byte second = (byte) -first;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable throwable2) {
                                Throwable cause2 = throwable2.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw throwable2;
                            }
                        }
                        charArray = charArray4;
                    }

                    outputArray[0] = new String(charArray);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            private static void decodeName(short start, int base, short length, Object[] out) {
                byte[] table = tableBytes;
                int value = 109 - base;
                int position = start + 4;
                int scaled = length * 3;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                if (table == null) {
                    value = -value + last;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    index++;
                    value = -table[position] + value;
                }
            }

            static void initTables() {
                tableBytes = new byte[]{};
                tableOffset = 112;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
