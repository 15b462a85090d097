package app.payment;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.HeaderMap;
import okhttp3.Headers;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Url;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


public interface RequestApi2 {

    @POST
    Call<ResponseBody> request(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body);

    class PaymentHandler extends BaseRequest {

        private static int stateA = 1;
        private static int stateB;

        // Picks the target from an arithmetic selector over opcode and magic.
        public static Object dispatch(Object[] args, int opcode, int magic, int seed) {
            int notSeed = ~seed;
            int notOpcode = ~opcode;
            int notMagic = ~magic;
            int notOpcodeOrNotMagic = notOpcode | notMagic;
            int notSeedOrNotMagic = notSeed | notMagic;
            int selector = opcode * 193 + magic * 193 + (~(notOpcode | magic) | notSeed) * -192
                    + (~notSeedOrNotMagic | ~notOpcodeOrNotMagic) * -384
                    + (~(opcode | magic | seed) | (~(notSeedOrNotMagic | opcode) | ~(notOpcodeOrNotMagic | seed))) * 192;
            return selector != 1
                    ? selector != 2 ? selector != 3 ? selector != 4 ? readResponseJson(args) : convertFailure(args)
                    : convertCallbackFailure(args)
                    : convertResponseFailure(args) : newDecoder(args);
        }

        PaymentHandler() {}

        private static Object newDecoder(Object[] args) {
            int ignored = 2 % 2;
            StringDecoder decoder = new StringDecoder();
            int current = stateB;
            int next = (current & 0x6a) + (current | 0x6a) - 1;
            stateA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return decoder;
        }

        private static Object convertFailure(Object[] args) {
            PaymentHandler handler = (PaymentHandler) args[0];
            Throwable t = (Throwable) args[1];
            int ignored = 2 % 2;
            int current = stateB;
            int next = (current & 0x29) - ~-(-(current | 0x29)) - 1;
            stateA = next % 128;
            int parity = next % 2;
            Failure failure = handler.toFailure(t);
            int next2 = stateA + 45;
            stateB = next2 % 128;
            if (next2 % 2 != 0) {
                throw null;
            }
            return failure;
        }

        private static Object convertCallbackFailure(Object[] args) {
            PaymentHandler handler = (PaymentHandler) args[0];
            Throwable t = (Throwable) args[1];
            int ignored = 2 % 2;
            int current = stateA;
            int next = (current & 0x1b) + (current | 0x1b);
            stateB = next % 128;
            int parity = next % 2;
            Failure failure = handler.toFailure(t);
            if (parity != 0) {
                int crash = 7 / 0;
            }
            return failure;
        }

        private static Object readResponseJson(Object[] args) {
            try {
                PaymentHandler handler = (PaymentHandler) args[0];
                Response response = (Response) args[1];
                int ignored = 2 % 2;
                int current = stateB;
                int next = (current ^ 0x61) + ((current & 0x61) << 1);
                stateA = next % 128;
                if (next % 2 == 0) {
                    handler.readResponse(response);
                    throw null;
                }
                JSONObject json = handler.readResponse(response);
                int next2 = stateB + 11;
                stateA = next2 % 128;
                if (next2 % 2 == 0) {
                    throw null;
                }
                return json;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        private static Object convertResponseFailure(Object[] args) {
            PaymentHandler handler = (PaymentHandler) args[0];
            Response response = (Response) args[1];
            int ignored = 2 % 2;
            int shifted = stateA + 84;
            int next = ~shifted + (shifted << 1);
            stateB = next % 128;
            int parity = next % 2;
            Failure failure = handler.handleResult(response);
            if (parity != 0) {
                int crash = 93 / 0;
            }
            int current = stateA;
            int next2 = ((current | 0x49) << 1) - (current ^ 0x49);
            stateB = next2 % 128;
            if (next2 % 2 != 0) {
                throw null;
            }
            return failure;
        }

        public void execute(String prefix, RequestInfo info, JsonReporter reporter, CardScheme scheme, JSONObject json) {
            int ignored = 2 % 2;
            int current = stateA;
            int masked = current & 0x6b;
            int next = masked - ~-(-(current ^ 0x6b | masked)) - 1;
            stateB = next % 128;
            int parity = next % 2;
            super.setPrefixAndSource(prefix, info);
            setReporter(reporter);
            try {
                Call<ResponseBody> call = ServiceLocator.getAccountPool().getService(RequestApi2.class)
                        .request(entryKey(ApiPaths.path, scheme),
                                buildRequestBody(json, reporter.getPayload()), loadCached(json));
                Object cached = lookupCache(json.toString(), call.request().url().toString());
                if (cached == null) {
                    call.enqueue(new Callback<ResponseBody>() {
                        private static byte[] nameTable;
                        private static int nameSeed;
                        private static short[] shortTable;
                        private static int loopCounterA;
                        private static int loopCounterB;
                        private static int stateC;
                        private static int stateD;
                        private static int keySeed;
                        private static int keyMix;
                        private static byte[] byteTable;
                        private static int keyStart;

                        static {
                            initNameTable();
                            loopCounterA = 0;
                            loopCounterB = 1;
                            stateC = 0;
                            stateD = 1;
                            keySeed = 305507127;
                            keyMix = -1536608215;
                            byteTable = new byte[]{};
                            keyStart = -1159477793;
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int ignored = 2 % 2;
                            int next = stateC + 121;
                            stateD = next % 128;
                            if (next % 2 == 0) {
                                response.code();
                                int crash = 1 / 0;
                            } else {
                                response.code();
                            }
                            Headers headers = response.headers();
                            int length = -34 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            short offset = (short) (87
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int indexKey = 1235446977 - Gravity.getAbsoluteGravity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int charKey = -512425313
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            byte mask = (byte) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                            Object[] out = new Object[1];
                            decodeChars(length, offset, indexKey, charKey, mask, out);
                            Map<String, String> responseHeaders = MapJsonStore.parseMap(headers.get(((String) out[0]).intern()));
                            if (responseHeaders == null) {
                                int next2 = stateC + 115;
                                stateD = next2 % 128;
                                int parity2 = next2 % 2;
                                responseHeaders = reporter.getPayload();
                            }
                            new Action() {
                                private static int stepA = 1;
                                private static int stepB;

                                @Override
                                public void run() {
                                    int ignored = 2 % 2;
                                    int current = stepB;
                                    int masked = current & 0x1b;
                                    int ored = current | 0x1b;
                                    int next = (masked & ored) + (ored | masked);
                                    stepA = next % 128;
                                    int parity = next % 2;
                                    try {
                                        if (parity != 0) {
                                            if (response.isSuccessful()) {
                                                reporter.report(jsonForResponse(PaymentHandler.this, response));
                                                int last = stepA;
                                                int lastMasked = last & 0x7b;
                                                int next2 = ((last | 0x7b) & ~lastMasked) - ~-(-(lastMasked << 1)) - 1;
                                                stepB = next2 % 128;
                                                int parity2 = next2 % 2;
                                            } else {
                                                reporter.reportFailure(failureForResponse(PaymentHandler.this, response));
                                                int last = stepA;
                                                int mixed = last ^ 0x59;
                                                int doubled = -(-((last & 0x59) << 1));
                                                int next2 = (mixed & doubled) + (doubled | mixed);
                                                stepB = next2 % 128;
                                                int parity2 = next2 % 2;
                                            }
                                            int next3 = stepB + 97;
                                            stepA = next3 % 128;
                                            int parity3 = next3 % 2;
                                        } else {
                                            response.isSuccessful();
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                    } catch (BaseRequest.RequestException e) {
                                        reporter.reportFailure(e.getFailure());
                                    }
                                    int last = stepA;
                                    int mixed = last ^ 0x7d;
                                    int next4 = ((last & 0x7d | mixed) << 1) - mixed;
                                    stepB = next4 % 128;
                                    int parity4 = next4 % 2;
                                }
                            }.runWith(responseHeaders);
                            int next3 = stateC + 41;
                            stateD = next3 % 128;
                            int parity3 = next3 % 2;
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable error) {
                            int ignored = 2 % 2;
                            new Action() {
                                private static int stepC;
                                private static int stepD = 1;

                                @Override
                                public void run() {
                                    int ignored = 2 % 2;
                                    int current = stepD;
                                    int masked = current & 0x5f;
                                    int cleared = (current | 0x5f) & ~masked;
                                    int doubled = masked << 1;
                                    int next = (cleared & doubled) + (cleared | doubled);
                                    stepC = next % 128;
                                    int parity = next % 2;
                                    reporter.reportFailure(failureForCallback(PaymentHandler.this, error));
                                    int shifted = stepC + 60;
                                    int next2 = ~shifted + (shifted << 1);
                                    stepD = next2 % 128;
                                    int parity2 = next2 % 2;
                                }
                            }.runWith(reporter.getPayload());
                            int next = stateC + 35;
                            stateD = next % 128;
                            int parity = next % 2;
                        }

                        // Rebuilds an obfuscated string through reflectively resolved helpers.
                        private static void decodeChars(int length, short offset, int indexKey, int charKey, byte mask, Object[] out) {
                            int ignored = 2 % 2;
                            DecodeState state = new DecodeState();
                            StringBuilder builder = new StringBuilder();
                            int lengthKey = keyMix;
                            Throwable failure;
                            failed: {
                                int decodedLength;
                                try {
                                    Object[] lengthArgs = new Object[2];
                                    lengthArgs[1] = lengthKey;
                                    lengthArgs[0] = length;
                                    Object method = ClassResolver.methodCache.get(1759339016);
                                    if (method == null) {
                                        Class type = (Class) ClassResolver.resolve((char) View.resolveSizeAndState(0,
                                                0, 0), 379 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                KeyEvent.normalizeMetaState(0) + 37);
                                        byte first = (byte) 1;
                                        byte second = (byte) (first - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(first, second, (byte) second, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        ClassResolver.methodCache.put(1759339016, method);
                                    }
                                    decodedLength = (Integer) ((Method) method).invoke(null, lengthArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int fromTable;
                                if (decodedLength == -1) {
                                    fromTable = 1;
                                } else {
                                    fromTable = 0;
                                }
                                if ((fromTable ^ 1) != 1) {
                                    byte[] table = byteTable;
                                    if (table != null) {
                                        int tableLength = table.length;
                                        byte[] decoded = new byte[tableLength];
                                        for (int i = 0; i < tableLength; i++) {
                                            int next = loopCounterB + 15;
                                            loopCounterA = next % 128;
                                            int parity = next % 2;
                                            byte value = table[i];
                                            byte decodedByte;
                                            try {
                                                Object[] byteArgs = {(int) value};
                                                Object method = ClassResolver.methodCache.get(695859367);
                                                if (method == null) {
                                                    char c = (char) (36097
                                                            - (ViewConfiguration.getMaximumFlingVelocity()
                                                            >> 16));
                                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    Class type = (Class) ClassResolver.resolve(c,
                                                            (globalActionKeyTimeout < 0L ? -1
                                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 1516,
                                                            (ViewConfiguration.getMinimumFlingVelocity()
                                                            >> 16) + 10);
                                                    byte first = (byte) 2;
                                                    byte second = (byte) (first - 2);
                                                    Object[] nameOut = new Object[1];
                                                    decodeMethodName(first, second, (byte) second, nameOut);
                                                    method = type.getMethod((String) nameOut[0], int.class);
                                                    ClassResolver.methodCache.put(695859367, method);
                                                }
                                                decodedByte = (Byte) ((Method) method).invoke(null, byteArgs);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                            decoded[i] = decodedByte;
                                        }
                                        table = decoded;
                                    }
                                    if (table != null) {
                                        byte[] rawTable = byteTable;
                                        int seed = keySeed;
                                        int index;
                                        try {
                                            Object[] indexArgs = new Object[2];
                                            indexArgs[1] = seed;
                                            indexArgs[0] = indexKey;
                                            Object method = ClassResolver.methodCache.get(1759339016);
                                            if (method == null) {
                                                char c = (char) Gravity.getAbsoluteGravity(0, 0);
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                Class type = (Class) ClassResolver.resolve(c,
                                                        (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1) + 379,
                                                        (android.os.Process.myTid() >> 22) + 37);
                                                byte first = (byte) 1;
                                                byte second = (byte) (first - 1);
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(first, second, (byte) second, nameOut);
                                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                                ClassResolver.methodCache.put(1759339016, method);
                                            }
                                            index = (Integer) ((Method) method).invoke(null, indexArgs);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                        decodedLength = (byte) ((byte) (int) (rawTable[index]
                                                ^ 0x53aa7586a4693808L)
                                                + (int) (keyMix ^ 0x53aa7586a4693808L));
                                    } else {
                                        decodedLength = (short) ((short) (int) (shortTable[indexKey
                                                + (int) (keySeed ^ 0x53aa7586a4693808L)]
                                                ^ 0x53aa7586a4693808L)
                                                + (int) (keyMix ^ 0x53aa7586a4693808L));
                                    }
                                }
                                if (decodedLength > 0) {
                                    state.keyStartA = indexKey + decodedLength - 2
                                            + (int) (keySeed ^ 0x53aa7586a4693808L) + fromTable;
                                    int step = keyStart;
                                    Object appended;
                                    try {
                                        Object[] appendArgs = new Object[4];
                                        appendArgs[3] = builder;
                                        appendArgs[2] = step;
                                        appendArgs[1] = charKey;
                                        appendArgs[0] = state;
                                        Object method = ClassResolver.methodCache.get(-842670551);
                                        if (method == null) {
                                            char c = (char) (225 - (ViewConfiguration.getEdgeSlop() >> 16));
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            Class type = (Class) ClassResolver.resolve(c,
                                                    1093 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1),
                                                    9 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(first, second, (byte) second, nameOut);
                                            method = type.getMethod((String) nameOut[0], Object.class, int.class,
                                                    int.class, Object.class);
                                            ClassResolver.methodCache.put(-842670551, method);
                                        }
                                        appended = ((Method) method).invoke(null, appendArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    ((StringBuilder) appended).append(state.current);
                                    state.previous = state.current;
                                    byte[] table = byteTable;
                                    if (table != null) {
                                        int tableLength = table.length;
                                        byte[] decoded = new byte[tableLength];
                                        for (int i = 0; i < tableLength; i++) {
                                            decoded[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
                                        }
                                        table = decoded;
                                    }
                                    int useBytes;
                                    if (table != null) {
                                        int next = loopCounterB + 109;
                                        loopCounterA = next % 128;
                                        int parity = next % 2;
                                        useBytes = 1;
                                    } else {
                                        useBytes = 0;
                                    }
                                    state.index = 1;
                                    while (state.index < decodedLength) {
                                        int next = loopCounterA + 69;
                                        loopCounterB = next % 128;
                                        int parity = next % 2;
                                        if (useBytes != 0) {
                                            byte current = (byte) (int) (byteTable[state.keyStartA--]
                                                    ^ 0x53aa7586a4693808L);
                                            state.current = (char) (state.previous
                                                    + ((byte) (current + offset) ^ mask));
                                        } else {
                                            short current = (short) (int) (shortTable[state.keyStartA--]
                                                    ^ 0x53aa7586a4693808L);
                                            state.current = (char) (state.previous
                                                    + ((short) (current + offset) ^ mask));
                                        }
                                        builder.append(state.current);
                                        state.previous = state.current;
                                        state.index++;
                                    }
                                }
                                out[0] = builder.toString();
                                return;
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(failure);
                        }

                        // Builds a reflective method name from the name table.
                        private static void decodeMethodName(int start, int count, byte shift, Object[] out) {
                            int lastIndex = count * 4;
                            byte[] table = nameTable;
                            int position = 3 - shift * 2;
                            int value = start + 102;
                            byte[] chars = new byte[lastIndex + 1];
                            int i;
                            if (table == null) {
                                i = 0;
                                value += lastIndex;
                            } else {
                                i = 0;
                            }
                            while (true) {
                                position++;
                                chars[i] = (byte) value;
                                if (i == lastIndex) {
                                    out[0] = new String(chars, 0);
                                    return;
                                }
                                i++;
                                value += table[position];
                            }
                        }

                        static void initNameTable() {
                            nameTable = new byte[]{};
                            nameSeed = 232;
                        }
                    });
                    int next2 = stateA + 83;
                    stateB = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    int current2 = stateA;
                    int masked2 = current2 & 0x37;
                    int sum = masked2 + (current2 ^ 0x37 | masked2);
                    int reduced = sum % 128;
                    stateB = reduced;
                    int parity2 = sum % 2;
                    if (!(cached instanceof Failure)) {
                        reporter.report(new JSONObject((String) cached));
                        int current3 = stateB;
                        int mixed3 = current3 ^ 0x57;
                        int next3 = ((current3 & 0x57 | mixed3) << 1) - ~-mixed3 - 1;
                        stateA = next3 % 128;
                        int parity3 = next3 % 2;
                    } else {
                        int masked3 = reduced & 0x6b;
                        int next3 = masked3 - ~(reduced ^ 0x6b | masked3) - 1;
                        stateA = next3 % 128;
                        int parity3 = next3 % 2;
                        if (parity3 != 0) {
                            reporter.reportFailure((Failure) cached);
                        } else {
                            reporter.reportFailure((Failure) cached);
                            throw null;
                        }
                        int current4 = stateA;
                        int next4 = ((current4 | 3) << 1) - (current4 ^ 3);
                        stateB = next4 % 128;
                        int parity4 = next4 % 2;
                    }
                    int current5 = stateA;
                    int mixed5 = current5 ^ 0x3b;
                    int next5 = ((current5 & 0x3b | mixed5) << 1) - ~-mixed5 - 1;
                    stateB = next5 % 128;
                    int parity5 = next5 % 2;
                    return;
                }
            } catch (PaymentException e) {
                new Action() {
                    private static int stepA = 1;
                    private static int stepB;

                    @Override
                    public void run() {
                        int ignored = 2 % 2;
                        int current = stepA;
                        int masked = current & 0x33;
                        int ored = -(-(current ^ 0x33 | masked));
                        int next = (masked & ored) + (ored | masked);
                        stepB = next % 128;
                        int parity = next % 2;
                        reporter.reportFailure(failureFor(PaymentHandler.this, e));
                        int next2 = stepA + 99;
                        stepB = next2 % 128;
                        if (next2 % 2 != 0) {
                            int crash = 33 / 0;
                        }
                    }
                }.runWith(reporter.getPayload());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int current6 = stateB;
            int ored6 = current6 | 0x53;
            int doubled6 = ored6 << 1;
            int negated6 = -(~(current6 & 0x53) & ored6);
            int next6 = ((doubled6 | negated6) << 1) - (negated6 ^ doubled6);
            stateA = next6 % 128;
            if (next6 % 2 == 0) {
                throw null;
            }
        }

        static Failure failureFor(PaymentHandler handler, Throwable t) {
            return (Failure) dispatch(new Object[] {handler, t}, 1747463440, -1747463436,
                    (int) System.currentTimeMillis());
        }

        static Failure failureForCallback(PaymentHandler handler, Throwable t) {
            return (Failure) dispatch(new Object[] {handler, t}, 389001973, -389001970,
                    (int) System.currentTimeMillis());
        }

        static Failure failureForResponse(PaymentHandler handler, Response response) {
            return (Failure) dispatch(new Object[] {handler, response}, 1638452897, -1638452895,
                    (int) System.currentTimeMillis());
        }

        static JSONObject jsonForResponse(PaymentHandler handler, Response response) throws BaseRequest.RequestException {
            return (JSONObject) dispatch(new Object[] {handler, response}, 2100539873, -2100539873,
                    (int) System.currentTimeMillis());
        }

        public static StringDecoder newStringDecoder() {
            return (StringDecoder) dispatch(new Object[0], -2145752163, 2145752164, (int) System.currentTimeMillis());
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class StringDecoder {
            private static byte[] nameTable;
            private static int nameSeed;
            private static short[] shortTable;
            private static int loopCounterA;
            private static int loopCounterB;
            private static int stateA;
            private static int stateB;
            private static int keySeed;
            private static int keyMix;
            private static byte[] byteTable;
            private static int keyStart;

            static {
                initNameTable();
                loopCounterA = 0;
                loopCounterB = 1;
                stateA = 0;
                stateB = 1;
                keySeed = -1386284646;
                keyMix = -1536608174;
                byteTable = new byte[]{};
                keyStart = -911299294;
            }

            StringDecoder() {}

            @Override
            public String toString() {
                int ignored = 2 % 2;
                int next = stateA + 95;
                stateB = next % 128;
                int parity = next % 2;
                int length = -91 - View.MeasureSpec.makeMeasureSpec(0, 0);
                short offset = (short) (-1 - TextUtils.lastIndexOf("", '0'));
                float complexToFloat = TypedValue.complexToFloat(0);
                int indexKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 154648978;
                int charKey = -1841796377 + android.text.AndroidCharacter.getMirror('0');
                byte mask = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 22);
                Object[] out = new Object[1];
                decode(length, offset, indexKey, charKey, mask, out);
                String res = ((String) out[0]).intern();
                int next2 = stateA + 45;
                stateB = next2 % 128;
                int parity2 = next2 % 2;
                return res;
            }

            public PaymentHandler newPaymentHandler() {
                int ignored = 2 % 2;
                PaymentHandler handler = new PaymentHandler();
                int next = stateB + 69;
                stateA = next % 128;
                int parity = next % 2;
                return handler;
            }

            // Rebuilds an obfuscated string through reflectively resolved helpers.
            private static void decode(int length, short offset, int indexKey, int charKey, byte mask, Object[] out) {
                try {
                    int ignored = 2 % 2;
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int lengthKey = keyMix;
                    Throwable failure;
                    failed: {
                        int decodedLength;
                        try {
                            Object[] lengthArgs = new Object[2];
                            lengthArgs[1] = lengthKey;
                            lengthArgs[0] = length;
                            Object method = ClassResolver.methodCache.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ClassResolver.resolve((char) Color.argb(0,
                                        0, 0, 0), 379 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        36 - TextUtils.lastIndexOf("", '0'));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                ClassResolver.methodCache.put(1759339016, method);
                            }
                            decodedLength = (Integer) ((Method) method).invoke(null, lengthArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int fromTable;
                        if (decodedLength == -1) {
                            int next = loopCounterA + 107;
                            loopCounterB = next % 128;
                            int parity = next % 2;
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            byte[] table = byteTable;
                            if (table != null) {
                                int tableLength = table.length;
                                byte[] decoded = new byte[tableLength];
                                for (int i = 0; i < tableLength; i++) {
                                    byte value = table[i];
                                    byte decodedByte;
                                    try {
                                        Object[] byteArgs = {(int) value};
                                        Object method = ClassResolver.methodCache.get(695859367);
                                        if (method == null) {
                                            Class type = (Class) ClassResolver.resolve((char) (36097
                                                    - TextUtils.getCapsMode("", 0, 0)),
                                                    1517 - (android.os.Process.myPid() >> 22),
                                                    View.MeasureSpec.getSize(0) + 10);
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(first, second, (byte) second, nameOut);
                                            method = type.getMethod((String) nameOut[0], int.class);
                                            ClassResolver.methodCache.put(695859367, method);
                                        }
                                        decodedByte = (Byte) ((Method) method).invoke(null, byteArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    decoded[i] = decodedByte;
                                }
                                table = decoded;
                            }
                            if (table != null) {
                                byte[] rawTable = byteTable;
                                int seed = keySeed;
                                int index;
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = seed;
                                    indexArgs[0] = indexKey;
                                    Object method = ClassResolver.methodCache.get(1759339016);
                                    if (method == null) {
                                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                        Class type = (Class) ClassResolver.resolve((char) (pointLength
                                                > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0') + 380,
                                                37 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(first, second, (byte) (second + 1), nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        ClassResolver.methodCache.put(1759339016, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, indexArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decodedLength = (byte) ((byte) (int) (rawTable[index] ^ 0x53aa7586a4693808L)
                                        + (int) (keyMix ^ 0x53aa7586a4693808L));
                                int next = loopCounterB + 119;
                                loopCounterA = next % 128;
                                int parity = next % 2;
                            } else {
                                decodedLength = (short) ((short) (int) (shortTable[indexKey
                                        + (int) (keySeed ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                        + (int) (keyMix ^ 0x53aa7586a4693808L));
                            }
                        }
                        if (decodedLength > 0) {
                            int startIndex = indexKey + decodedLength - 2 + (int) (keySeed ^ 0x53aa7586a4693808L);
                            int adjust;
                            if ((fromTable ^ 1) != 1) {
                                adjust = 1;
                            } else {
                                int next = loopCounterA + 25;
                                loopCounterB = next % 128;
                                int parity = next % 2;
                                adjust = 0;
                            }
                            state.keyStartA = startIndex + adjust;
                            int step = keyStart;
                            Object appended;
                            try {
                                Object[] appendArgs = new Object[4];
                                appendArgs[3] = builder;
                                appendArgs[2] = step;
                                appendArgs[1] = charKey;
                                appendArgs[0] = state;
                                Object method = ClassResolver.methodCache.get(-842670551);
                                if (method == null) {
                                    char c = (char) (225 - TextUtils.getOffsetBefore("", 0));
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) ClassResolver.resolve(c,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1094,
                                            8 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 2), nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                                    ClassResolver.methodCache.put(-842670551, method);
                                }
                                appended = ((Method) method).invoke(null, appendArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            ((StringBuilder) appended).append(state.current);
                            state.previous = state.current;
                            byte[] table = byteTable;
                            if (table != null) {
                                int next = loopCounterB + 39;
                                loopCounterA = next % 128;
                                int tableLength;
                                byte[] decoded;
                                int i;
                                if (next % 2 != 0) {
                                    tableLength = table.length;
                                    decoded = new byte[tableLength];
                                    i = 1;
                                } else {
                                    tableLength = table.length;
                                    decoded = new byte[tableLength];
                                    i = 0;
                                }
                                for (; i < tableLength; i++) {
                                    decoded[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
                                }
                                table = decoded;
                            }
                            int useBytes = table != null ? 1 : 0;
                            state.index = 1;
                            while (state.index < decodedLength) {
                                if (useBytes != 0) {
                                    int next = loopCounterB + 93;
                                    loopCounterA = next % 128;
                                    int charValue;
                                    if (next % 2 != 0) {
                                        byte current = (byte) (int) (byteTable[state.keyStartA = state.keyStartA]
                                                + 6028760272333256712L);
                                        charValue = state.previous % ((byte) (current + offset) ^ mask);
                                    } else {
                                        byte current = (byte) (int) (byteTable[state.keyStartA--]
                                                ^ 0x53aa7586a4693808L);
                                        charValue = state.previous + ((byte) (current + offset) ^ mask);
                                    }
                                    state.current = (char) charValue;
                                } else {
                                    short current = (short) (int) (shortTable[state.keyStartA--] ^ 0x53aa7586a4693808L);
                                    state.current = (char) (state.previous + ((short) (current + offset) ^ mask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.index++;
                            }
                        }
                        out[0] = builder.toString();
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeMethodName(byte start, short count, byte shift, Object[] out) {
                int doubled = start * 2;
                byte[] table = nameTable;
                int value = 104 - shift;
                int position = 4 - count * 4;
                byte[] chars = new byte[1 - doubled];
                int lastIndex = 0 - doubled;
                int i;
                if (table == null) {
                    int nextPosition = position;
                    nextPosition++;
                    i = 0;
                    value = -position + lastIndex;
                    position = nextPosition;
                } else {
                    i = 0;
                }
                while (true) {
                    chars[i] = (byte) value;
                    if (i == lastIndex) {
                        out[0] = new String(chars, 0);
                        return;
                    }
                    i++;
                    byte delta = table[position];
                    position++;
                    value = -delta + value;
                }
            }

            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 64;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
