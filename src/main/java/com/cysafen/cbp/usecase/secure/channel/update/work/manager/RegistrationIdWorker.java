/*
 * Runs a WorkManager job that, about every six hours, sends a REGISTRATION_ID request and, when it
 * succeeds, posts a RegistrationIdEvent carrying true. enqueue builds the periodic request, tags
 * it and passes it with a name to the inherited enqueue, and performWork builds and executes the
 * request. Every string these methods need comes from decodeString11, which turns each input char
 * into a long through a reflectively loaded method, XORs it with decodeKey and narrows it back to
 * a char. The static block must run initStringTable and initDecodeKey before the first decode,
 * because decodeName reads stringTable and decodeString11 reads decodeKey.
 */
package com.cysafen.cbp.usecase.secure.channel.update.work.manager;

import app.payment.RequestCallback;
import app.payment.Actions;
import app.payment.DecodeState;
import payment.EventDispatcher;
import app.payment.EventParam;
import app.payment.ReflectionCache;
import payment.RegistrationIdEvent;
import app.payment.RequestFactory;
import app.payment.Schedulers2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import com.cysafen.cbp.boot.context.work.manager.CbpWorker;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class RegistrationIdWorker extends CbpWorker {

    /**
     * Source bytes for decodeName; it is assigned by initStringTable in the static block before
     * any reflected method name is built.
     */
    private static byte[] stringTable = null;
    private static int stringTableSeed = 0;
    /**
     * XOR mask applied to every decoded value, combined with a fixed constant; it must be set
     * before decodeString11 first runs.
     */
    private static long decodeKey;
    private static int decodeOpaqueState;
    private static int decodeOpaqueCounter;
    private static int opaqueState;
    private static int opaqueCounter;
    /**
     * Interned result of the static-block decode; it is built from the same seed and input as the
     * strings decoded in enqueue and performWork.
     */
    public static final String registrationTag;

    static {
        initStringTable();
        decodeOpaqueState = 0;
        decodeOpaqueCounter = 1;
        opaqueState = 0;
        opaqueCounter = 1;
        // Must come before the decode below, since that decode XORs each value with decodeKey.
        initDecodeKey();
        // Drawable.resolveOpacity returns its first argument when both are equal, so it gives 0
        // and the seed is 51109.
        int i = 51109 - Drawable.resolveOpacity(0, 0);
        Object[] objArr = new Object[1];
        decodeString11(i, "", objArr);
        registrationTag = ((String) objArr[0]).intern();
        int i1 = opaqueState + 63;
        opaqueCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 40 / 0;
        }
    }

    public RegistrationIdWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueue(Context context) {
        int i = 2 % 2;
        // 360 minutes is converted to 21,600,000 ms, so the job repeats every six hours.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(RegistrationIdWorker.class,
                TimeUnit.MINUTES.toMillis(360L), TimeUnit.MILLISECONDS);
        // TextUtils.indexOf of an empty string in an empty string from 0 is 0, so the seed is
        // 51109 again.
        int i1 = 51109 - TextUtils.indexOf("", "", 0);
        Object[] objArr = new Object[1];
        decodeString11(i1, "", objArr);
        PeriodicWorkRequest request = builder.addTag(((String) objArr[0]).intern()).build();
        // Group 0 packs to 0L, so the signum term is 0 and the seed is 51109; tag and name
        // therefore come from identical decode arguments.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 51109;
        Object[] objArr2 = new Object[1];
        decodeString11(i2, "", objArr2);
        // Hands the built request and the decoded name to the inherited three-argument enqueue.
        enqueue(context, request, ((String) objArr2[0]).intern());
        int i3 = opaqueCounter + 67;
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void performWork() {
        int i = 2 % 2;
        // Targets the REGISTRATION_ID action on the DEFAULT scheduler; the builder must be
        // prepared before build is called below.
        RequestFactory.RequestBuilder requestBuilder = RequestFactory.of(Actions.REGISTRATION_ID, Schedulers2.DEFAULT).newBuilder();
        EventParam eventParam = EventParam.SOURCE;
        // View.resolveSizeAndState(0, 0, 0) returns 0, so this decode also uses seed 51109, and
        // its result is stored under the SOURCE parameter.
        int i1 = 51109 - View.resolveSizeAndState(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeString11(i1, "", objArr);
        RequestFactory.RequestBuilder preparedBuilder = requestBuilder.addValue(eventParam, ((String) objArr[0]).intern()).prepare();
        // Posts an event once the request has completed successfully
        new RequestCallback() {
            private static int callbackState;
            private static int callbackCounter = 1;

            @Override
            public void onSuccess() {
                int i = 2 % 2;
                // Only onSuccess is overridden here, so a posted RegistrationIdEvent always
                // carries true.
                EventBus2.getInstance().post(new RegistrationIdEvent(true));
                int counter = callbackCounter;
                int i1 = ((counter | 0x52) << 1) - (counter ^ 0x52) - 1;
                callbackState = i1 % 128;
                if (i1 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }.execute(preparedBuilder.build());
        int i2 = opaqueState + 1;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an obfuscated string; the result is stored in out[0]
    private static void decodeString11(int seed, String encoded, Object[] out) {
        // Works in two passes over the input. The first pass maps each char to a long through
        // reflected method 1763821671, masks it and advances the shared DecodeState through method
        // 1716898901. The second pass narrows each long to a char and advances the state again.
        // Any Throwable from reflection is unwrapped to its cause and rethrown unchecked.
        try {
            int i = 2 % 2;
            Object chars;
            // With a null input, encodedChars stays null and reading its length throws
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                chars = encoded.toCharArray();
                int i1 = decodeOpaqueState + 83;
                decodeOpaqueCounter = i1 % 128;
                int i2 = i1 % 2;
            } else {
                chars = encoded;
            }
            char[] encodedChars = (char[]) chars;
            DecodeState decodeState = new DecodeState();
            decodeState.seed = seed;
            int length = encodedChars.length;
            long[] values = new long[length];
            decodeState.index = 0;
            Throwable error;
            // The label lets a failure inside the nested second-pass loop leave both loops at once
            // and reach the shared error handling after the loop.
            decode: while (true) {
                // This branch is entered only after every char has been converted, so values is
                // complete before the second pass reads it.
                if (decodeState.index >= encodedChars.length) {
                    char[] result = new char[length];
                    decodeState.index = 0;
                    int i1 = decodeOpaqueCounter + 89;
                    decodeOpaqueState = i1 % 128;
                    int i2 = i1 % 2;
                    while (decodeState.index < encodedChars.length) {
                        // The cast keeps only the low 16 bits of each decoded long.
                        result[decodeState.index] = (char) (int) values[decodeState.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            // Methods are cached under fixed int keys, so the class load and name
                            // decode below run only when the cache has no entry for the key.
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                // normalizeMetaState(0) and the signum of PointF.length(0, 0) are
                                // both 0, and TextUtils.indexOf("", '0') is -1, so loadClass gets
                                // (0, 1497, 10), the same arguments as the lookup at the end of
                                // the first pass.
                                char c = (char) KeyEvent.normalizeMetaState(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass(c,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1497,
                                        9 - TextUtils.indexOf("", '0'));
                                byte b = (byte) 1;
                                byte lowByte = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, lowByte, (byte) lowByte, nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        int i3 = decodeOpaqueCounter + 59;
                        decodeOpaqueState = i3 % 128;
                        if (i3 % 2 != 0) {
                            int i4 = 2 % 3;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The loop never changes decodeState.index itself; it relies on the reflected call
                // below to move it forward.
                int index = decodeState.index;
                char c = encodedChars[decodeState.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(1763821671);
                    if (method == null) {
                        // Color.green(0) is 0, which gives 992, and Color.rgb(0, 0, 0) is
                        // 0xFF000000, i.e. -16777216, which makes the third argument 10.
                        Class cls = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 28633), Color.green(0) + 992, Color.rgb(0, 0, 0) + 16777226);
                        byte b = (byte) 0;
                        byte lowByte = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, lowByte, (byte) lowByte, nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, method);
                    }
                    // The result is unboxed as a Long, so a null or non-Long return throws and is
                    // caught below as the error.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // Each converted value is masked with decodeKey XOR the fixed constant before it
                // is stored.
                values[index] = longValue ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char classSeed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        int classOffset = Color.blue(0) + 1497;
                        float minVolume = AudioTrack.getMinVolume();
                        Class cls = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10);
                        byte b = (byte) 1;
                        byte lowByte = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(b, lowByte, (byte) lowByte, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance moves straight to the next char; the break below is
                    // reached only when the catch has recorded an error.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflection wraps the target's exception in InvocationTargetException, so the cause
            // is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initDecodeKey() {
        decodeKey = 486292922228333437L;
    }

    // Decodes a reflected member name from the string table; the result is stored in out[0]
    private static void decodeName(short base, short lengthSeed, byte start, Object[] out) {
        // Builds a byte array of length 1 - 4 * lengthSeed. The first byte comes from base, and
        // each later byte subtracts the next table byte. Both callers pass lengthSeed 0, so the
        // array holds one byte and the method returns before reading the table.
        int value = base * 5 + 117;
        int scaledLength = lengthSeed * 4;
        byte[] table = stringTable;
        int position = start * 2 + 4;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index = -1;
        // When no table is present, the start value is taken from the table position instead of
        // from base.
        if (table == null) {
            value = position++ + -last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor puts 0 in each char's high byte
                // and the byte's unsigned value in the low byte.
                out[0] = new String(bytes, 0);
                return;
            }
            int delta = -table[position];
            position++;
            value += delta;
        }
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 14;
    }

    /**
     * The unchecked generic cast lets checked throwables escape callers that declare none; the
     * call site writes throw only so the compiler accepts it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
