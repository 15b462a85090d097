package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

public class CvmHandler2 extends CvmVerifier3 {

    private static byte[] keyBytes;
    private static int keyBase = 0;
    private static int decodeCounter = 0;
    private static int decodeIndex = 1;
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static char[] keyChars = new char[]{};

    static {
        init();
    }

    private void handleAuth(final AuthRequest srv, boolean fingerprint)
    {
        int loc0 = 2;

        ApiPaths secureName = fingerprint ? ApiPaths.FINGERPRINT_PATH : ApiPaths.DEFAULT_PATH;

        if (fingerprint) {
            int counter = stateIndex + 43;
            stateCounter = counter % 128;

            if (counter % 2 != 0) {
                Object[] decoded = new Object[1];
                decodeString(new int[]{}, false, "", decoded);
                ((String) decoded[0]).intern();
            } else {
                Object[] decoded = new Object[1];
                decodeString(new int[]{}, false, "", decoded);
                ((String) decoded[0]).intern();
            }
        } else {
            Object[] decoded = new Object[1];
            decodeString(new int[]{}, true, "", decoded);
            ((String) decoded[0]).intern();
        }

        final String sessionId = srv.getSessionId();

        try {
            final Cipher keyCipher = buildCipher(srv);
            final byte[] cipher;
            if (!CvmPolicy.isEnabled()) {
                cipher = ServiceLocator.getPolicyFactory().lookup(sessionId, keyCipher);
            } else {
                int counter = stateCounter + 3;
                stateIndex = counter % 128;
                int parity = counter % 2;
                cipher = ((SecureStore) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).readKey(keyCipher);
            }
            if (verifyCvm((SessionContext) getSession(sessionId), CvmType.FINGERPRINT, VerificationPolicy.DEFAULT_POLICY, cipher, secureName)) {
                EventBus2.getOrCreate(sessionId).post((AppEvent3) AppEvent3.create(new Object[]{ReflectionHelper.getCardSession().readRecord(6)},
                        -1999101227, 1999101227, (int) System.currentTimeMillis()));
                EventBus2.getInstance().post(new BusEvent3(secureName, sessionId));
                srv.clearSession(sessionId);
                srv.complete();

                int counter = stateCounter + 65;
                stateIndex = counter % 128;
                int parity = counter % 2;
            }
        } catch (CardException | SnappydbException e) {
            EventBus2.getInstance().post(new BusEvent3(secureName, Failure.INTERNAL_ERROR, new Object[]{sessionId}));
            srv.clearSession(sessionId);
            srv.fail(Failure.INTERNAL_ERROR);
        } catch (VerificationException e) {
            postResult(secureName, sessionId);
            EventBus2.getInstance().post(new BusEvent3(secureName, Failure.VERIFICATION_FAILED, new Object[]{sessionId}));
            srv.clearSession(sessionId);
            srv.fail(Failure.VERIFICATION_FAILED);
        } catch (SecurityException e) {
            postResult(secureName, sessionId);
            srv.clearSession(sessionId);
            srv.fail(Failure.SECURITY_ERROR);
        }
    }

    @CvmRule(pinLengths = 5, scheme = CardScheme.MASTERCARD, pinTypes = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onAuthResult(ServiceRequest request) {
        int loc0 = 2;

        int counter = stateCounter + 23;
        stateIndex = counter % 128;
        int parity = counter % 2;

        handleAuth(request, true);

        int next = stateIndex + 33;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }


    @CvmRule(pinLengths = {5, 10}, scheme = CardScheme.MASTERCARD, pinTypes = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void verifyMobilePin(MobilePinCvm pinCvm) {
        int loc0 = 2;

        int counter = stateCounter + 59;
        stateIndex = counter % 128;
        int parity = counter % 2;

        String sessionId = pinCvm.getSessionId();
        try {
            if (verifyCvm((SessionContext) getSession(sessionId), CvmType.MOBILE_PIN, VerificationPolicy.DEFAULT_POLICY, pinCvm.getData(), ApiPaths.PIN_PATH)) {
                EventBus2.getOrCreate(sessionId).post((AppEvent3) AppEvent3.create(new Object[]{ReflectionHelper.getCardSession().readRecord(6)},
                        -1999101227, 1999101227, (int) System.currentTimeMillis()));
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_PATH, sessionId));
                pinCvm.clearSession(sessionId);
                pinCvm.complete();
            }
        } catch (CardException e) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_PATH, Failure.INTERNAL_ERROR, new Object[]{sessionId}));
            pinCvm.clearSession(sessionId);
            pinCvm.fail(Failure.INTERNAL_ERROR);
        }

        int next = stateIndex + 15;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }


    @CvmRule(pinLengths = 5, scheme = CardScheme.MASTERCARD, pinTypes = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onPinResult(FingerprintCvmHandler cmHandler) {
        int loc0 = 2;

        int counter = stateIndex + 73;
        stateCounter = counter % 128;
        int parity = counter % 2;

        handleAuth(cmHandler, false);

        int next = stateIndex + 89;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void init() {
        keyBytes = new byte[]{};
        keyBase = 116;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int[] params, boolean reverse, String mask, Object[] out) {
        try {
            int loc0 = 2;

            byte[] charArray = null;
            if (mask != null) {
                int counter = decodeCounter + 117;
                decodeIndex = counter % 128;
                if (counter % 2 == 0) {
                    mask.getBytes("ISO-8859-1");
                    throw null;
                }
                charArray = mask.getBytes("ISO-8859-1");
            }

            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int count = params[1];
            int key = params[2];
            int shift = params[3];
            char[] source = keyChars;
            Throwable failure;
            decode:
            {
                if (source != null) {
                    int counter = decodeCounter + 7;
                    decodeIndex = counter % 128;
                    int parity = counter % 2;

                    int length = source.length;
                    char[] copy = new char[length];
                    int position = 0;
                    while (position < length) {
                        int step = decodeCounter + 67;
                        decodeIndex = step % 128;
                        if (step % 2 == 0) {
                            char current = source[position];
                            char value;
                            try {
                                Object[] args = {(int) current};
                                Object method = MethodCache.methods.get(1358085262);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                                            Color.blue(0) + 32, TextUtils.indexOf("", '0', 0, 0) + 17))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(1358085262, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            copy[position] = value;
                        } else {
                            char current = source[position];
                            char value;
                            try {
                                Object[] args = {(int) current};
                                Object method = MethodCache.methods.get(1358085262);
                                if (method == null) {
                                    char first = (char) Color.green(0);
                                    int second = 32 - Color.green(0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) MethodCache.loadClass(first, second,
                                            17 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(1358085262, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            copy[position] = value;
                            position++;
                        }
                    }
                    source = copy;
                }
                char[] result = new char[count];
                System.arraycopy(source, offset, result, 0, count);

                if (charArray != null) {
                    char[] mixed = new char[count];
                    holder.index = 0;
                    char previous = '\u0000';
                    while (holder.index < count) {
                        int step = decodeIndex + 67;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        if (charArray[holder.index] == 1) {
                            int index = holder.index;
                            char current = result[holder.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(103665002);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) MethodCache.loadClass((char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1323,
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 8);
                                    Object[] name = new Object[1];
                                    decodeKey((byte) 0, (byte) 0, (short) 0, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(103665002, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[index] = value;
                        } else {
                            int index = holder.index;
                            char current = result[holder.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-1972867000);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) Color.blue(0),
                                            1021 - Color.alpha(0), 20 - View.getDefaultSize(0, 0));
                                    Object[] name = new Object[1];
                                    decodeKey((byte) 0, (byte) 0, (short) 1, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-1972867000, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[index] = value;
                        }
                        previous = mixed[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = MethodCache.methods.get(-246198189);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) MethodCache.loadClass((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        1012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        9 - View.resolveSize(0, 0));
                                Object[] name = new Object[1];
                                decodeKey((byte) 0, (byte) 0, (short) 2, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result = mixed;
                }

                if (shift > 0) {
                    char[] rotated = new char[count];
                    System.arraycopy(result, 0, rotated, 0, count);
                    int split = count - shift;
                    System.arraycopy(rotated, 0, result, split, shift);
                    System.arraycopy(rotated, shift, result, 0, split);
                }
                if (reverse) {
                    int counter = decodeCounter + 79;
                    decodeIndex = counter % 128;
                    char[] reversed;
                    if (counter % 2 == 0) {
                        reversed = new char[count];
                        holder.index = 1;
                    } else {
                        reversed = new char[count];
                        holder.index = 0;
                    }
                    while (holder.index < count) {
                        reversed[holder.index] = result[count - holder.index - 1];
                        holder.index++;

                        int step = decodeCounter + 35;
                        decodeIndex = step % 128;
                        int parity = step % 2;
                    }
                    result = reversed;
                }
                if (key > 0) {
                    holder.index = 0;
                    while (holder.index < count) {
                        result[holder.index] = (char) (result[holder.index] - params[2]);
                        holder.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Reflection failures surface their underlying cause
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from keyBytes and stores it in out[0].
    private static void decodeKey(byte count, byte start, short base, Object[] out) {
        int position = 3 - start * 3;
        int last = count * 2;
        byte[] bArr = keyBytes;
        int value = 99 - base;
        byte[] result = new byte[last + 1];
        int index;
        if (bArr == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }

        while (true) {
            position++;
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bArr[position];
            index = next;
            value = -delta + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
