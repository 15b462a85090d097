/*
 * Static entry points for card-verification (CVM) actions, most of which share one shape. A null
 * callback is ignored. When isReady from CardActionHelper is false, the action and callback go to
 * executeWithCallback. When it is true, a task object is queued on EventBus2 or executed there
 * synchronously. dispatchOperation chooses between fetching CVM data and running a CVM operation
 * through an arithmetic test on its integer arguments. Several string arguments come from
 * decryptString, which runs 16 rounds per character pair through a method resolved by reflection
 * and cached in ReflectionCache. The static counters flowState and flowCounter are rewritten
 * modulo 128 in most methods, and their parity picks between branches.
 */
package app.payment;

import app.CardInfo2;
import android.graphics.Color;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Extends CardActionHelper for isReady, executeWithCallback and cancelOperation; the private
 * constructor throws, so only the static methods are ever used.
 */
public final class CvmManager3 extends CardActionHelper {
    /**
     * Byte table read by buildName; initKeys sets it to an empty array, which buildName never
     * indexes because every caller passes 0 as its second argument.
     */
    private static byte[] decodeKeyBytes2 = null;
    private static int keyOffset = 0;
    private static int decodeState;
    private static int decodeCounter;
    /**
     * Counters shared by the public methods: each update adds a fixed step, keeps the result
     * modulo 128, and the parity of the sum chooses a branch.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Round constants read by decryptString: the Key values enter the shifted term of each
     * half-round, and the Mask values are passed to the reflective round method.
     */
    private static char secondRoundMask;
    private static char firstRoundKey;
    private static char firstRoundMask;
    private static char secondRoundKey;

    static {
        initKeys();
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        secondRoundMask = '\u43ee';
        firstRoundKey = '\u0198';
        firstRoundMask = '\u5120';
        secondRoundKey = '\u439b';
    }

    // The (i, i1, i2) triple selects between fetching the CVM data and running a CVM operation.
    public static Object dispatchOperation(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = ~i;
        int i6 = ~(i | i1);
        Object o;
        // The condition reduces to i + i1 != 1 and ignores i2. Per bit, the two OR groups add up
        // to i + i1 plus ~(i | i1), so the total is 371(i + i1) - 370(i + i1) = i + i1.
        // fetchCvmData passes 122275781 and -122275781 (sum 0) and reaches the fetch branch;
        // startCvmOperation passes -1850733838 and 1850733839 (sum 1) and reaches runOperation.
        if (i * 371 + i1 * 371 + (~(i3 | i4) | ~(i5 | i2)) * -370 + (~(i2 | i3) | ~(i4 | i5) | i6) * -370 + i6 * 370
                != 1) {
            int i7 = 2 % 2;
            int i8 = flowCounter + 111;
            flowState = i8 % 128;
            int i9 = i8 % 2;
            // When not ready, the pending fetch is cancelled and a small byte array, whose length
            // depends on counter parity, is returned without contacting EventBus2.
            if (!isReady()) {
                cancelOperation(Actions.FETCH_CVM_DATA);
                int i10 = flowCounter + 13;
                flowState = i10 % 128;
                o = i10 % 2 != 0 ? new byte[1] : new byte[0];
            } else {
                // The fetch event is built, logged and executed synchronously with its params
                // wrapped in CardInfo2; bs, holding one empty byte array, is passed alongside
                // byte[].class to castPayload.
                RequestFactory.Event event = RequestFactory.create(Actions.FETCH_CVM_DATA, Schedulers2.DEFAULT).clear().complete();
                event.log();
                ServiceResult result = EventBus2.getInstance().execute(new CardInfo2(event.getParams()));
                byte[][] bs = {new byte[0]};
                o = (byte[]) result.castPayload(byte[].class, bs);
            }
        } else {
            // os must hold the CVM type, a String, the Callback and the BiometricInfo in that
            // order, because runOperation casts each slot.
            o = runOperation(os);
        }
        return o;
    }

    /**
     * Throws on every call, so no instance is ever created; the exception message comes from
     * decryptString.
     */
    private CvmManager3() {
        int i = 50 - TextUtils.getTrimmedLength("");
        Object[] os = new Object[1];
        decryptString(i, "", os);
        String s = ((String) os[0]).intern();
        throw new UnsupportedOperationException(s);
    }

    public static void reportStatus(Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 109;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // A null callback makes the method skip all work apart from the counter updates.
        if (callback != null) {
            if (!isReady()) {
                int i3 = flowState + 73;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                executeWithCallback(Actions.REPORT_STATUS, callback);
            } else {
                // When ready, the current card id from WalletCards is paired with the callback in
                // a SessionModel and queued.
                String s = WalletCards.getCurrentId();
                EventBus2.getInstance().enqueue(new SessionModel(s, callback));
            }
        }
        int i3 = flowState + 99;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decrypts the input two chars at a time over 16 rounds; the round function is looked up by reflection.
    private static void decryptString(int i, String s, Object[] os) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeState + 111;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            Object o;
            if (s != null) {
                o = s.toCharArray();
                int i4 = decodeCounter + 21;
                decodeState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 4 % 2;
                }
            } else {
                o = s;
            }
            // Input chars are consumed in pairs (cs[index] and cs[index + 1]), so the input length
            // must be even; the output array cs1 has the same length.
            char[] cs = (char[]) o;
            // state.index marks the current pair; the loop below never increments it, so progress
            // depends on the reflective call made after each pair.
            CipherState state = new CipherState();
            char[] cs1 = new char[cs.length];
            state.index = 0;
            char[] cs2 = new char[2];
            int i4 = decodeState + 3;
            decodeCounter = i4 % 128;
            int i5 = i4 % 2;
            while (state.index < cs.length) {
                cs2[0] = cs[state.index];
                cs2[1] = cs[state.index + 1];
                // i6 is the round sum: it starts at 58224 and drops by 40503 after each of the 16
                // rounds, wrapping as an int.
                int i6 = 58224;
                int i7 = 0;
                while (true) {
                    Throwable e;
                    invokeFailed: {
                        if (i7 < 16) {
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // By precedence this is (c1 + i6) ^ ((c1 << 4) + k). The cast to char
                            // keeps only the low 16 bits of the long constant, so k depends only
                            // on firstRoundKey and those bits.
                            int i8 = c1 + i6 ^ (c1 << 4) + (char) (int) (firstRoundKey ^ 0x766971c927398f5dL);
                            int i9 = c1 >>> 5;
                            char firstMask = CvmManager3.firstRoundMask;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) firstMask;
                                os1[2] = i9;
                                os1[1] = i8;
                                os1[0] = (int) c;
                                // The round method is cached in ReflectionCache.methods under key
                                // 22494216; the first lookup loads a class, names the method
                                // through buildName and stores it, so later rounds reuse it.
                                Object o1 = ReflectionCache.methods.get(22494216);
                                if (o1 == null) {
                                    // MeasureSpec.getMode(0), Color.blue(0) and
                                    // KeyEvent.normalizeMetaState(0) each return 0, so the
                                    // arguments here are 0, 1021 and 20.
                                    Class c2 = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                            1021 - Color.blue(0), 20 - KeyEvent.normalizeMetaState(0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] os2 = new Object[1];
                                    buildName(b, b1, (byte) (b1 + 1), os2);
                                    o1 = c2.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, o1);
                                }
                                // The method receives the other half of the pair, the mixed term,
                                // the shifted term and the mask, and returns the new char for
                                // cs2[1].
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break invokeFailed;
                            }
                            // The new cs2[1] feeds the second half-round at once, so the two
                            // halves must run in this order.
                            cs2[1] = charValue;
                            char c2 = cs2[0];
                            int i10 = charValue + i6
                                    ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x766971c927398f5dL);
                            int i11 = charValue >>> 5;
                            char secondMask = CvmManager3.secondRoundMask;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) secondMask;
                                os1[2] = i11;
                                os1[1] = i10;
                                os1[0] = (int) c2;
                                Object o1 = ReflectionCache.methods.get(22494216);
                                if (o1 == null) {
                                    // Both half-rounds share cache key 22494216, so whichever
                                    // resolves first supplies the method for the other;
                                    // View.resolveSizeAndState(0, 0, 0) and makeMeasureSpec(0, 0)
                                    // both return 0.
                                    Class c3 = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                            >> 22), 1021 - View.resolveSizeAndState(0, 0, 0),
                                            20 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] os2 = new Object[1];
                                    buildName(b, b1, (byte) (b1 + 1), os2);
                                    o1 = c3.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, o1);
                                }
                                charValue1 = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break invokeFailed;
                            }
                            cs2[0] = charValue1;
                            i6 -= 40503;
                            i7++;
                            continue;
                        }
                        // After 16 rounds, the transformed pair is written to the output at the
                        // same position as the input pair.
                        cs1[state.index] = cs2[0];
                        cs1[state.index + 1] = cs2[1];
                        try {
                            Object[] os1 = new Object[2];
                            // The same CipherState is passed as both arguments to a second cached
                            // method, stored under key 842687319.
                            os1[1] = state;
                            os1[0] = state;
                            Object o1 = ReflectionCache.methods.get(842687319);
                            if (o1 == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class c = (Class) ReflectionCache.loadClass((char) (59549
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 858,
                                        KeyEvent.keyCodeFromString("") + 10);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                // Here the third argument is 0 rather than 1, so buildName
                                // produces a different single-character name.
                                buildName(b, b1, (byte) b1, os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // thrown when present and callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result takes the first i chars of the output, so i must not exceed the input
            // length.
            os[0] = new String(cs1, 0, i);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static void sendWithParams(String s, Map map, Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 21;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (callback != null) {
            if (!isReady()) {
                int i2 = flowState + 21;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                executeWithCallback(Actions.SEND_WITH_PARAMS, callback);
                int i4 = flowState + 25;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                // When ready, the string, the map and the callback are queued together as a
                // Session2.
                EventBus2.getInstance().enqueue(new Session2(s, map, callback));
            }
        }
    }

    public static ActiveCvms getActiveCvms() {
        int i = 2 % 2;
        int i1 = flowCounter + 31;
        flowState = i1 % 128;
        Object o;
        if (i1 % 2 != 0) {
            int i2 = (ViewConfiguration.getJumpTapTimeout() >>> 27) * 11;
            Object[] os = new Object[1];
            decryptString(i2, "", os);
            o = os[0];
        } else {
            int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
            Object[] os = new Object[1];
            decryptString(i2, "", os);
            o = os[0];
        }
        // The decoded string, whose length depends on counter parity, is interned and becomes the
        // argument to fetchActiveCvms.
        ActiveCvms activeCvms = fetchActiveCvms(((String) o).intern());
        int i2 = flowState + 115;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return activeCvms;
    }

    public static ActiveCvms fetchActiveCvms(String s) {
        int i = 2 % 2;
        int i1 = flowCounter + 19;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            isReady();
            ((Object) null).hashCode();
            throw null;
        }
        // !!isReady() equals isReady(). When ready, the request runs synchronously as a
        // FailureResponse carrying s, and a fresh ActiveCvms is supplied in the default array
        // given to castPayload.
        if (!!isReady()) {
            return EventBus2.getInstance().execute(new FailureResponse(s)).castPayload(ActiveCvms.class, new ActiveCvms[]{new ActiveCvms()});
        }
        // When not ready, the action is cancelled and an empty ActiveCvms is returned rather than
        // null.
        cancelOperation(Actions.FETCH_ACTIVE_CVMS);
        ActiveCvms cvms = new ActiveCvms();
        int i2 = flowCounter + 29;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 62 / 0;
        }
        return cvms;
    }

    public static void dispatchCvmOperation(com.cysafen.cbp.wallet.common.model.CvmType cvmType, Callback callback,
            BiometricInfo biometricInfo) {
        int i = 2 % 2;
        int i1 = flowCounter + 61;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        int i3 = KeyEvent.getDeadChar(0, 0) + 10;
        // The slots follow the order runOperation casts: CVM type, decoded string, callback,
        // biometric data.
        Object[] os = new Object[4];
        os[0] = cvmType;
        Object[] os1 = new Object[1];
        decryptString(i3, "", os1);
        os[1] = ((String) os1[0]).intern();
        os[2] = callback;
        os[3] = biometricInfo;
        // The first two arguments sum to 1, so dispatchOperation calls runOperation; the truncated
        // clock value does not affect the choice.
        dispatchOperation(os, -1850733838, 1850733839, (int) System.currentTimeMillis());
        int i4 = flowState + 93;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void notifyCvm(com.cysafen.cbp.wallet.common.model.CvmType cvmType, Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 109;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 10 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os = new Object[1];
        decryptString(i3, "", os);
        // The interned string goes with the type and callback to sendCvmRequest, which performs
        // the null and ready checks.
        sendCvmRequest(cvmType, ((String) os[0]).intern(), callback);
        int i4 = flowState + 21;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private static Object runOperation(Object[] os) {
        com.cysafen.cbp.wallet.common.model.CvmType cvmType = (com.cysafen.cbp.wallet.common.model.CvmType) os[0];
        String s = (String) os[1];
        Callback callback = (Callback) os[2];
        BiometricInfo biometricInfo = (BiometricInfo) os[3];
        int i = 2 % 2;
        // runOperation returns null on every path; a null callback only changes the counters.
        if (callback == null) {
            int i1 = flowState + 17;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
        } else if (!isReady()) {
            int i1 = flowCounter + 81;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                executeWithCallback(Actions.SEND_CVM_REQUEST, callback);
                int i2 = 34 / 0;
            } else {
                executeWithCallback(Actions.SEND_CVM_REQUEST, callback);
            }
            int i2 = flowCounter + 29;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 5 / 2;
            }
        } else {
            // When ready, the string, type, callback and biometric data are queued as one
            // CvmOperationTask.
            EventBus2.getInstance().enqueue(new CvmOperationTask(s, cvmType, callback, biometricInfo));
        }
        return null;
    }

    public static void sendCvmRequest(com.cysafen.cbp.wallet.common.model.CvmType cvmType, String str, Callback callback) {
        int i = 2 % 2;
        if (callback != null) {
            if (!!isReady()) {
                // When ready, the string, type and callback are queued as a CvmSetting.
                EventBus2.getInstance().enqueue(new CvmSetting(str, cvmType, callback));
            } else {
                int i1 = flowCounter + 41;
                flowState = i1 % 128;
                if (i1 % 2 != 0) {
                    executeWithCallback(Actions.SEND_CVM_REQUEST, callback);
                    ((Object) null).hashCode();
                    throw null;
                }
                executeWithCallback(Actions.SEND_CVM_REQUEST, callback);
            }
        }
        int i1 = flowState + 125;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 46 / 0;
        }
    }

    public static void requestCvm(com.cysafen.cbp.wallet.common.model.CvmType cvmType, Callback callback) {
        int i = 2 % 2;
        int i1 = flowCounter + 125;
        flowState = i1 % 128;
        Object o;
        if (i1 % 2 != 0) {
            int i2 = 22 / (ViewConfiguration.getEdgeSlop() << 120);
            Object[] os = new Object[1];
            decryptString(i2, "", os);
            o = os[0];
        } else {
            int i2 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] os = new Object[1];
            decryptString(i2, "", os);
            o = os[0];
        }
        // Delegates to sendCvmMessage after the same decryptString pattern that notifyCvm uses.
        sendCvmMessage(cvmType, ((String) o).intern(), callback);
    }

    public static void sendCvmMessage(com.cysafen.cbp.wallet.common.model.CvmType cvmType, String str, Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 3;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        if (callback != null) {
            if (!isReady()) {
                executeWithCallback(Actions.SEND_CVM_MESSAGE, callback);
            } else {
                // When ready, the string, type and callback are queued as a CvmMessageTask.
                EventBus2.getInstance().enqueue(new CvmMessageTask(str, cvmType, callback));
                int i3 = flowState + 91;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    public static void reportCvmFailure(com.cysafen.cbp.wallet.common.model.CvmType cvmType, Callback callback) {
        int i = 2 % 2;
        int i1 = flowCounter + 7;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 63 / 0;
            if (callback == null) {
                RequestFactory.create(Actions.REPORT_CVM_FAILURE, Schedulers2.DEFAULT).addFailure(Failure.NO_CALLBACK).addString(EventParam.CVM_TYPE, cvmType.name()).sendInBackground();
                return;
            }
        } else if (callback == null) {
            RequestFactory.create(Actions.REPORT_CVM_FAILURE, Schedulers2.DEFAULT).addFailure(Failure.NO_CALLBACK).addString(EventParam.CVM_TYPE, cvmType.name()).sendInBackground();
            return;
        }
        // When ready, the request goes out without a failure code, and a CvmTypeHolder2 is queued
        // so the callback gets its result.
        if (isReady()) {
            RequestFactory.create(Actions.REPORT_CVM_FAILURE, Schedulers2.DEFAULT).addString(EventParam.CVM_TYPE, cvmType.name()).sendInBackground();
            EventBus2.getInstance().enqueue(new CvmTypeHolder2(cvmType, callback));
        } else {
            int i2 = flowCounter + 123;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            executeWithCallback(Actions.REPORT_CVM_FAILURE, callback);
        }
    }

    public static void sendCvmData(byte[] bArr, Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 53;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (callback != null) {
            if (!isReady()) {
                int i2 = flowCounter + 11;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                executeWithCallback(Actions.SEND_CVM_DATA, callback);
            } else {
                // When ready, the bytes and callback are queued as a PayloadBytes.
                EventBus2.getInstance().enqueue(new PayloadBytes(bArr, callback));
            }
        }
    }

    public static void sendWithParamsOrFail(String s, Map map, Callback callback) {
        int i = 2 % 2;
        int i1 = flowState + 75;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 7 / 0;
            if (callback == null) {
                return;
            }
        } else if (callback == null) {
            return;
        }
        // When ready, the map must contain a key equal to MOBILE_PIN.name(), and its value must be
        // a byte[], because it is cast before being sent.
        if (!isReady()) {
            int i2 = flowState + 13;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                executeWithCallback(Actions.SEND_WITH_PARAMS, callback);
                ((Object) null).hashCode();
                throw null;
            }
            executeWithCallback(Actions.SEND_WITH_PARAMS, callback);
        } else if (map.containsKey(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN.name())) {
            // The mobile PIN is sent first; the parameters follow once it succeeds.
            sendCvmData((byte[]) map.get(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN.name()), new Callback() {
                // Static counters of this anonymous callback, updated with the same modulo-128
                // pattern as the outer counters.
                private static int innerState;
                private static int innerCounter = 1;

                @Override
                public void onSuccess() throws RemoteException {
                    int i3 = 2 % 2;
                    int state = innerState;
                    int i4 = state & 0x4d;
                    int i5 = -(-(state | 0x4d));
                    // (a & b) + (a | b) equals a + b, and -(-x) is x, so i6 is state + 0x4d; from
                    // state 0 it is 77.
                    int i6 = (i4 & i5) + (i5 | i4);
                    innerCounter = i6 % 128;
                    int i7 = i6 % 2;
                    // After a successful PIN send, the original string, map and callback go to
                    // sendWithParams, and the map still contains the PIN entry.
                    CvmManager3.sendWithParams(s, map, callback);
                    int counter = innerCounter;
                    // (counter & 1) + (counter | 1) equals counter + 1, so a counter of 77 gives
                    // 78.
                    int i8 = (counter & 1) + (counter | 1);
                    innerState = i8 % 128;
                    if (i8 % 2 != 0) {
                        int i9 = 91 / 0;
                    }
                }

                @Override
                public void onFailure(Failure failure) throws RemoteException {
                    int i3 = 2 % 2;
                    int i4 = innerState + 77;
                    innerCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        // A failed PIN send goes straight to the caller's callback, and
                        // sendWithParams is not called.
                        callback.onFailure(failure);
                        int i5 = 63 / 0;
                    } else {
                        callback.onFailure(failure);
                    }
                }

                @Override
                public IBinder asBinder() {
                    int i = 2 % 2;
                    int i1 = innerCounter + 79;
                    int i2 = i1 % 128;
                    innerState = i2;
                    int i3 = i1 % 2;
                    int i4 = i2 & 0x43;
                    int i5 = i2 | 0x43;
                    // With a = i2 & 0x43 and b = i2 | 0x43, ((a | b) << 1) - (a ^ b) equals a + b,
                    // which is i2 + 67; from innerCounter 1, i2 is 80, giving 147, then 19 after %
                    // 128.
                    int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                    innerCounter = i6 % 128;
                    int i7 = i6 % 2;
                    // Returns null, so this callback has no binder.
                    return null;
                }
            });
        } else {
            try {
                // When ready but without a PIN entry, the caller gets Failure.MISSING_MOBILE_PIN;
                // a RemoteException from that callback is ignored.
                callback.onFailure(Failure.MISSING_MOBILE_PIN);
            } catch (RemoteException e) {}
        }
    }

    public static void startCvmOperation(com.cysafen.cbp.wallet.common.model.CvmType cvmType, String s, Callback callback,
            BiometricInfo biometricInfo) {
        // This pair sums to 1, so dispatchOperation runs the operation with these four values.
        dispatchOperation(new Object[]{cvmType, s, callback, biometricInfo}, -1850733838, 1850733839, (int) System.currentTimeMillis());
    }

    public static byte[] fetchCvmData() {
        // This pair sums to 0, so dispatchOperation takes the fetch path, where the empty array is
        // not read.
        return (byte[]) dispatchOperation(new Object[0], 122275781, -122275781, (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from decodeKeyBytes2.
    private static void buildName(byte b, byte b1, byte b2, Object[] os) {
        // i indexes bs and starts at b + 4; i2 = b1 * 4 is the last output index, so the output
        // holds i2 + 1 bytes.
        int i = b + 4;
        byte[] bs = decodeKeyBytes2;
        // The first output byte is 68 - 2 * b2. Every caller passes b1 = 0, so i2 = 0 and the loop
        // stores this one byte and returns before reading bs; b2 = 1 gives 66, and b2 = 0 gives
        // 68.
        int i1 = 68 - b2 * 2;
        int i2 = b1 * 4;
        byte[] bs1 = new byte[i2 + 1];
        int i3;
        // When bs is null, the start value becomes i + i2 instead.
        if (bs == null) {
            i1 = i + i2;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            bs1[i3] = (byte) i1;
            i++;
            int i4 = i3 + 1;
            if (i3 == i2) {
                // The String(byte[], int) constructor combines hibyte 0 with each byte, so each
                // char code equals the byte taken as unsigned.
                os[0] = new String(bs1, 0);
                return;
            }
            // Each further byte adds bs[i] to the running value, so bs must reach index b + 4 +
            // i2.
            i1 += bs[i];
            i3 = i4;
        }
    }

    static void initKeys() {
        // Runs from the static initializer before the counters and round constants are set; the
        // empty table is never indexed, because buildName exits before reading it when b1 is 0.
        decodeKeyBytes2 = new byte[]{};
        keyOffset = 43;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw rethrow(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
