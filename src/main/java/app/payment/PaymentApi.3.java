package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PaymentApi {
    @POST
    Call<JSONObject> postJson(@Url String url,
                              @HeaderMap Map<String, String> headers,
                              @Body JSONObject payload);

    class PaymentRequestHandler extends ResponseHandler2 {
        PaymentRequestHandler() {}

        public void requestData(final ActivationCallback callback, JSONObject payload) {
            try {
                ServiceLocator.getAccountPool().forService(PaymentApi.class).postJson(setBody(ApiPaths.ENDPOINT_PATH), buildHeaders(payload), payload).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!response.isSuccessful()) {
                            callback.onFailure(failureFromResponse(response));
                        } else {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable th) {
                        callback.onFailure(toFailure(th));
                    }
                });
            } catch (ServiceException e) {
                callback.onFailure(toFailure(e));
            }
        }

        public static StringDecoder decoder() {
            return new StringDecoder();
        }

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
                                    Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1507,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                    byte first = (byte) (byteOffset & 7);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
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
                        System.arraycopy(holdKeyList, 0, roundKeys, 0, keyCount);
                        state.index = 0;
                        while (state.index < data.length) {
                            blockChars[0] = (char) (data[state.index] >> 16);
                            blockChars[1] = (char) data[state.index];
                            blockChars[2] = (char) (data[state.index + 1] >> 16);
                            blockChars[3] = (char) data[state.index + 1];

                            state.hi = (blockChars[0] << 16) + blockChars[1];
                            state.lo = (blockChars[2] << 16) + blockChars[3];

                            CipherState.expandKeys(roundKeys);

                            // sixteen Feistel rounds per pair of ints
                            for (int round = 0; round < 16; round++) {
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

                            int temp = state.hi;
                            state.hi = state.lo;
                            state.lo = temp;

                            state.lo ^= roundKeys[16];
                            state.hi ^= roundKeys[17];

                            int outHi = state.hi;
                            int outLo = state.lo;

                            blockChars[0] = (char) (state.hi >>> 16);
                            blockChars[1] = (char) state.hi;
                            blockChars[2] = (char) (state.lo >>> 16);
                            blockChars[3] = (char) state.lo;

                            CipherState.expandKeys(roundKeys);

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
                        result[0] = new String(dataCharsBuf, 0, length);
                    } catch (Throwable e) {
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

            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
                throw (T) error;
            }
        }
    }
}
