package com.cysafen.cbp.usecase.lifecycle.credential.work.manager;

import app.payment.Actions;
import app.payment.RequestFactory;
import app.payment.Schedulers2;
import app.payment.EventParam;
import app.payment.RequestCallback;
import app.payment.CipherState;
import app.payment.ReflectionCache;
import app.payment.FingerprintState;
import app.payment.EventBus2;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import com.cysafen.cbp.boot.context.work.manager.CbpWorker;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * Worker class to check and handle credential lifetime expiry.
 */
public class CredentialLifetimeWorker extends CbpWorker {

    public static final String WORK_TAG;
    private static byte[] scrambleBytes = null;
    private static int scrambleVersion = 0;
    private static int scrambleKey;
    private static char scrambleChar;
    private static long scrambleLong;

    // Control-flow counters; their parity decides between the normal and the failing path
    private static int decodeParity;
    private static int decodeRound;
    private static int scheduleState;
    private static int workState;

    static {
        initScramble();
        decodeParity = 0;
        decodeRound = 1;
        scheduleState = 0;
        workState = 1;
        initConstants();
        int tagShift = TextUtils.getOffsetAfter("", 0) + 1968971417;
        char tagMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] tag = new Object[1];
        decodeString(tagShift, "",
                "",
                "\u0000\u0000\u0000\u0000", tagMask, tag);
        WORK_TAG = ((String) tag[0]).intern();
        int step = scheduleState + 125;
        workState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public CredentialLifetimeWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Schedules the credential lifetime check every 6 hours.
     *
     * @param app context
     */
    public static void schedule(final Context app) {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(CredentialLifetimeWorker.class,
                TimeUnit.MINUTES.toMillis(360), TimeUnit.MILLISECONDS);
        int tagShift = 1968971417 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char tagMask = (char) Color.green(0);
        Object[] tag = new Object[1];
        decodeString(tagShift, "",
                "",
                "\u0000\u0000\u0000\u0000", tagMask, tag);
        PeriodicWorkRequest request = builder.addTag(((String) tag[0]).intern()).build();
        int nameShift = KeyEvent.keyCodeFromString("") + 1968971417;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char nameMask = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        Object[] name = new Object[1];
        decodeString(nameShift, "",
                "",
                "\u0000\u0000\u0000\u0000", nameMask, name);
        enqueue(app, request, ((String) name[0]).intern());
        int step = workState + 117;
        scheduleState = step % 128;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void performWork() {
        RequestFactory.Builder builder = RequestFactory.create(Actions.L, Schedulers2.DEFAULT).clear();
        EventParam param = EventParam.SOURCE;
        int valueShift = 1968971417 - (ViewConfiguration.getTapTimeout() >> 16);
        char valueMask = (char) KeyEvent.normalizeMetaState(0);
        Object[] value = new Object[1];
        decodeString(valueShift, "",
                "",
                "\u0000\u0000\u0000\u0000", valueMask, value);
        RequestFactory.Builder request = builder.addString(param, ((String) value[0]).intern()).complete();
        new RequestCallback() {
            private static int callbackCounter;
            private static int callbackState = 1;

            @Override
            public void onSuccess() {
                EventBus2.getInstance().post(new FingerprintState(true));
                int step = callbackCounter + 93;
                callbackState = step % 128;
            }
        }.execute(request.build());
        int step = scheduleState + 47;
        workState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string using the key and table chars and stores it in out[0]
    private static void decodeString(int tableShift, String key, String encoded, String table, char keyMask, Object[] out) {
        try {
            char[] tableChars;
            if (table != null) {
                tableChars = table.toCharArray();
                int step = decodeRound + 47;
                decodeParity = step % 128;
            } else {
                tableChars = null;
            }
            char[] encodedChars;
            if (encoded != null) {
                encodedChars = encoded.toCharArray();
                int step = decodeParity + 79;
                decodeRound = step % 128;
            } else {
                encodedChars = null;
            }
            char[] keyChars;
            if (key != null) {
                keyChars = key.toCharArray();
                int step = decodeRound + 71;
                decodeParity = step % 128;
            } else {
                keyChars = null;
            }
            CipherState state = new CipherState();
            char[] keyCopy = new char[keyChars.length];
            char[] tableCopy = new char[tableChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.length);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            char[] decoded = new char[encodedChars.length];
            state.index = 0;
            while (state.index < encodedChars.length) {
                int first;
                int second;
                char mixed;
                try {
                    Object[] firstArgs = {state};
                    Object firstMethod = ReflectionCache.cache.get(-1246524246);
                    if (firstMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1377, TextUtils.indexOf("", "", 0, 0) + 10);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, (byte) (b | 6), b, methodName);
                        firstMethod = type.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.cache.put(-1246524246, firstMethod);
                    }
                    first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.cache.get(-1675310477);
                    if (secondMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                1291 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", '0', 0) + 10);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 5);
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 - 5), methodName);
                        secondMethod = type.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.cache.put(-1675310477, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) tableChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = state;
                    Object thirdMethod = ReflectionCache.cache.get(-1744654287);
                    if (thirdMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                TextUtils.indexOf("", "", 0, 0) + 273, View.MeasureSpec.getSize(0) + 25);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b, b, methodName);
                        thirdMethod = type.getMethod((String) methodName[0], Object.class, int.class, int.class);
                        ReflectionCache.cache.put(-1744654287, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);
                    int mixProduct = keyCopy[second] * 32718;
                    char mixTableChar = tableCopy[first];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) mixTableChar;
                    fourthArgs[0] = mixProduct;
                    Object fourthMethod = ReflectionCache.cache.get(1388934699);
                    if (fourthMethod == null) {
                        fourthMethod = ((Class) ReflectionCache.loadClass((char) (23950 - TextUtils.indexOf("", '0', 0)),
                                Color.argb(0, 0, 0, 0) + 155, 23 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1388934699, fourthMethod);
                    }
                    mixed = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tableCopy[second] = mixed;
                keyCopy[second] = state.lastChar;
                int position = state.index;
                char encodedChar = encodedChars[state.index];
                long mixedValue = keyCopy[second] ^ encodedChar ^ (scrambleLong ^ 0xd5d384e815b0004fL);
                decoded[position] = (char) (int) ((int) (scrambleKey ^ 0xd5d384e815b0004fL) ^ mixedValue
                        ^ (char) (int) (scrambleChar ^ 0xd5d384e815b0004fL));
                state.index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initConstants() {
        scrambleLong = -3038939191213817777L;
        scrambleKey = 363855951;
        scrambleChar = '\uf037';
    }

    // Builds a method name from scrambleBytes and stores it in out[0]
    private static void decodeBytes(int lengthFactor, short valueOffset, byte indexOffset, Object[] out) {
        int index = 4 - indexOffset * 4;
        int value = 121 - valueOffset;
        int length = lengthFactor * 4 + 1;
        byte[] source = scrambleBytes;
        byte[] result = new byte[length];
        fill: {
            int delta;
            int position;
            if (source == null) {
                value = length;
                delta = index;
                position = 0;
            } else {
                position = 1;
                result[0] = (byte) value;
                if (position == length) {
                    break fill;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                value += -delta;
                result[position++] = (byte) value;
                if (position == length) {
                    break;
                }
                delta = source[index];
            }
        }
        out[0] = new String(result, 0);
    }

    static void initScramble() {
        scrambleBytes = new byte[]{};
        scrambleVersion = 26;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
