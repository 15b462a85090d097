package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenStateRegistry extends DelayedTaskScheduler {
    private static byte[] nameBytes = null;
    private static int nameSeed;

    private static long decodeKey;
    private static char[] encodedChars;
    private static final int codeFail = 10;
    private static final int codeRetry = 10;
    private static final int codeOk = 5;

    private static TokenStateRegistry sInstance;

    // Rolling counters; their parity decides several branches below.
    private static int decodeCounter;
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;

    public static final Map<String, TokenState> stateByKey;

    static {
        initEncodedData();
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        initDecodeTable();
        stateByKey = Collections.synchronizedMap(new HashMap<>());
        int step = callCounter + 97;
        callParity = step % 128;
        if (step % 2 == 0) {
            int trap = 24 / 0;
        }
    }

    public static TokenStateRegistry getInstance() {
        int unused = 2 % 2;
        int step = callParity + 33;
        callCounter = step % 128;
        int parity = step % 2;
        if (sInstance == null) {
            sInstance = new TokenStateRegistry();
        }
        TokenStateRegistry instance = sInstance;
        step = callCounter + 63;
        callParity = step % 128;
        parity = step % 2;
        return instance;
    }

    public int resultCodeFor(CardScheme cs) {
        int unused = 2 % 2;
        int step = callParity + 31;
        callCounter = step % 128;
        int parity = step % 2;
        switch (cs) {
            case VISA:
                break;
            case MDES: {
                int nextStep = callParity + 93;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 14 / 0;
                }
                break;
            }
            default:
                return codeOk;
        }
        return codeRetry;
    }

    public boolean failUnsupported(String s) {
        int unused = 2 % 2;
        int offset = ViewConfiguration.getTouchSlop() >> 8;
        int length = android.os.Process.getGidForName("") + 55;
        char key = (char) (16753 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] objArr = new Object[1];
        decodeString(offset, length, key, objArr);
        String message = ((String) objArr[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public void handleRequest(Card2 card, RequestInfo requestInfo, List<String> list, JsonModel jsonModel, SessionInfo sessionInfo) {
        int unused = 2 % 2;
        int step = callParity + 45;
        callCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                JSONObject jSONObject = jsonModel.toJson();
                PaymentService3.PaymentRequest.newFactory().getClient()
                        .submit(((SessionContext) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getSessionToken(), card, requestInfo, sessionInfo, jSONObject);
                return;
            }
            JSONObject jSONObject2 = jsonModel.toJson();
            PaymentService3.PaymentRequest.newFactory().getClient()
                    .submit(((SessionContext) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken(), card, requestInfo, sessionInfo, jSONObject2);
            // Odd parity ends up in the generic failure handler below.
            throw null;
        } catch (RequestException e) {
            sessionInfo.submitFailure(Failure.REQUEST_ERROR, card.getAlias());
        } catch (JSONException e2) {
            sessionInfo.submitFailure(Failure.JSON_ERROR, card.getAlias());
            sessionInfo.submitFailure(Failure.JSON_ERROR, card.getAlias());
        } catch (Exception e3) {
            sessionInfo.submitFailure(Failure.UNEXPECTED_ERROR, card.getAlias());
        }
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods.
    private static void decodeString(int offset, int length, char key, Object[] objArr) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int step = decodeParity + 33;
                decodeCounter = step % 128;
                int parity = step % 2;
                int slot = cursor.index;
                char encoded = encodedChars[offset + cursor.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        char classKey = (char) (30053 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int classOffset = 1527 - View.MeasureSpec.getMode(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte first = (byte) nameBytes.length;
                        byte second = (byte) (first - 4);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                long position = cursor.index;
                long mixKey = decodeKey;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mixKey;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(422317177);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (61484
                                - android.graphics.ImageFormat.getBitsPerPixel(0)), 642 - Color.alpha(0),
                                MotionEvent.axisFromString("") + 43);
                        byte first = (byte) 3;
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                decoded[slot] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                0) + 28633), 992 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            char[] cArr = new char[length];
            cursor.index = 0;
            int step = decodeCounter + 55;
            decodeParity = step % 128;
            if (step % 2 == 0) {
                int unusedMod = 3 % 5;
            }
            while (cursor.index < length) {
                cArr[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                '0') + 28634), TextUtils.indexOf("", "") + 992,
                                MotionEvent.axisFromString("") + 11);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                int nextStep = decodeCounter + 123;
                decodeParity = nextStep % 128;
                int parity = nextStep % 2;
            }
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static Throwable unwrap(Throwable failure) {
        Throwable cause = failure.getCause();
        return cause != null ? cause : failure;
    }

    @Override
    public void onTimeout(String str) {
        int unused = 2 % 2;
        int step = callCounter + 83;
        callParity = step % 128;
        int parity = step % 2;
        ServiceLocator.getTokenStateRegistry().setActive(str, false);
        int nextStep = callCounter + 125;
        callParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 93 / 0;
        }
    }

    public synchronized boolean isActive(String key) {
        int unused = 2 % 2;
        int step = callCounter + 31;
        callParity = step % 128;
        int parity = step % 2;
        Map<String, TokenState> states = stateByKey;
        TokenState state;
        if (!states.containsKey(key)) {
            int nextStep = callCounter + 57;
            callParity = nextStep % 128;
            int nextParity = nextStep % 2;
            state = TokenState.INACTIVE;
        } else {
            state = states.get(key);
        }
        boolean inactive = TokenState.INACTIVE.equals(state);
        boolean z = false;
        if (!inactive) {
            int nextStep = callCounter + 65;
            callParity = nextStep % 128;
            if (nextStep % 2 != 0) {
                z = true;
            }
        } else {
            int unusedMod = 2 % 2;
        }
        return z;
    }

    public synchronized void setActive(String key, boolean z) {
        int unused = 2 % 2;
        TokenState state;
        if (z) {
            int step = callCounter + 23;
            callParity = step % 128;
            int parity = step % 2;
            state = TokenState.ACTIVE;
            int nextStep = callCounter + 37;
            callParity = nextStep % 128;
            int nextParity = nextStep % 2;
            int unusedMod = 2 % 2;
        } else {
            state = TokenState.INACTIVE;
        }
        setState(key, state);
    }

    public synchronized void setState(String key, TokenState state) {
        int unused = 2 % 2;
        if (!TokenState.INACTIVE.equals(state)) {
            int step = callCounter + 65;
            callParity = step % 128;
            int parity = step % 2;
            schedule(key);
        } else {
            unschedule(key);
            int step = callCounter + 57;
            callParity = step % 128;
            int parity = step % 2;
            int unusedMod = 2 % 2;
        }
        stateByKey.put(key, state);
    }

    public synchronized boolean matchesState(String str, TokenState expected) {
        int unused = 2 % 2;
        int step = callParity + 123;
        callCounter = step % 128;
        if (step % 2 == 0) {
            Map<String, TokenState> states = stateByKey;
            TokenState current;
            if (!states.containsKey(str)) {
                current = TokenState.INACTIVE;
                int nextStep = callParity + 1;
                callCounter = nextStep % 128;
                int parity = nextStep % 2;
                int unusedMod = 2 % 2;
            } else {
                current = states.get(str);
            }
            return current.equals(expected);
        }
        stateByKey.containsKey(str);
        ((Object) null).hashCode();
        throw null;
    }

    static void initDecodeTable() {
        encodedChars = new char[]{};
        decodeKey = 7366838561249503459L;
    }

    static void initEncodedData() {
        nameBytes = new byte[]{};
        nameSeed = 76;
    }

    private static void decodeName(int i, short j, int i2, Object[] objArr) {
        int value = 73 - i * 2;
        int length = 1 - i2 * 2;
        byte[] source = nameBytes;
        int position = 4 - j * 2;
        byte[] bArr = new byte[length];
        int written;
        if (source == null) {
            value += position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bArr[written] = (byte) value;
            if (next == length) {
                objArr[0] = new String(bArr, 0);
                return;
            }
            value += source[position];
            position++;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
