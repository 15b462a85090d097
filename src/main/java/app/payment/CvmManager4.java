package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.List;

public class CvmManager4 extends SnappyCardStore {

    private static byte[] decodeBytes = null;

    private static int decodeSeed = 0;

    private static int staticOffset;

    private static CvmManager4 instance2;

    // Running counters updated by every method; they only steer the parity checks.
    private static int slotA;

    private static int slotB;

    private static int stateCounter;

    private static int stateIndex;

    private static final String lookupName;

    static {
        initDecodeState();
        slotA = 0;
        slotB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initStaticOffset();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 188;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int rotation = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        lookupName = ((String) result[0]).intern();
        int exit = stateIndex + 17;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
    }

    public static synchronized CvmManager4 getInstance2() {
        int zero = 2 % 2;
        int entry = stateIndex + 21;
        stateCounter = entry % 128;
        int parity = entry % 2;
        if (instance2 == null) {
            instance2 = new CvmManager4();
            int exit = stateIndex + 95;
            stateCounter = exit % 128;
            int exitParity = exit % 2;
            int spare = 2 % 2;
        }
        return instance2;
    }

    public boolean verifyCardholder(String predicate, List<ItemGroup2> candidates) {
        int zero = 2 % 2;
        int entry = stateCounter + 51;
        stateIndex = entry % 128;
        Object base;
        if (entry % 2 == 0) {
            int length = 7 >>> KeyEvent.getDeadChar(1, 0);
            int offset = View.MeasureSpec.getSize(1) * 21052;
            int rotation = 96 >>> TextUtils.indexOf("", '\\', 1);
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            base = result[0];
        } else {
            int length = 7 - KeyEvent.getDeadChar(0, 0);
            int offset = View.MeasureSpec.getSize(0) + 190;
            int rotation = TextUtils.indexOf("", '0', 0) + 7;
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            base = result[0];
        }
        boolean verified = verifyItems(predicate, ((String) base).intern(), candidates, CardScheme.MASTERCARD);
        int exit = stateIndex + 91;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            int fault = 45 / 0;
        }
        return verified;
    }

    public boolean verifyCardholderStrict(String predicate, List<ItemGroup2> candidates)
            throws CardStoreException {
        int zero = 2 % 2;
        int entry = stateCounter + 119;
        stateIndex = entry % 128;
        Object baseKey;
        if (entry % 2 == 0) {
            int length = 68 >> Drawable.resolveOpacity(1, 0);
            int offset = 3677 - View.resolveSizeAndState(1, 1, 1);
            float fraction = TypedValue.complexToFraction(1, 1.0F, 1.0F);
            int rotation = fraction > 1.0F ? 1 : fraction == 1.0F ? 0 : -1;
            Object[] result = new Object[1];
            decodeString(true, length, offset, "", rotation, result);
            baseKey = result[0];
        } else {
            int length = 7 - Drawable.resolveOpacity(0, 0);
            int offset = 190 - View.resolveSizeAndState(0, 0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int rotation = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            baseKey = result[0];
        }
        return verifyItemsStrict(predicate, ((String) baseKey).intern(), candidates, CardScheme.MASTERCARD);
    }

    public boolean verifyCardholderLenient(String predicate, List<ItemGroup2> candidates) {
        int zero = 2 % 2;
        int entry = stateCounter + 19;
        stateIndex = entry % 128;
        int parity = entry % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7;
        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 190;
        int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        boolean verified = verifyItemsLenient(predicate, ((String) result[0]).intern(), candidates,
                CardScheme.MASTERCARD);
        int exit = stateCounter + 95;
        stateIndex = exit % 128;
        int exitParity = exit % 2;
        return verified;
    }

    public List<ItemGroup2> loadCvmList(String keySeed) throws MessageDecoder {
        int zero = 2 % 2;
        int entry = stateCounter + 117;
        stateIndex = entry % 128;
        int parity = entry % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object baseKey;
        if (parity == 0) {
            int offset = 23972 >> Gravity.getAbsoluteGravity(1, 0);
            int rotation = 66 >> ViewConfiguration.getMaximumFlingVelocity() / 52;
            Object[] result = new Object[1];
            decodeString(true, 0 - (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1), offset,
                    "", rotation, result);
            baseKey = result[0];
        } else {
            int offset = 190 - Gravity.getAbsoluteGravity(0, 0);
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            Object[] result = new Object[1];
            decodeString(false, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6, offset,
                    "", rotation, result);
            baseKey = result[0];
        }
        List items = loadItems(keySeed, ((String) baseKey).intern());
        int exit = stateCounter + 71;
        stateIndex = exit % 128;
        int exitParity = exit % 2;
        return items;
    }

    public boolean hasCvm(String requestId) {
        int zero = 2 % 2;
        int entry = stateCounter + 19;
        stateIndex = entry % 128;
        Object keyBase;
        if (entry % 2 == 0) {
            int length = TextUtils.indexOf("", '\u000e', 0) + 27;
            int offset = Gravity.getAbsoluteGravity(1, 1) + 23966;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rotation = 4 << (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(true, length, offset, "", rotation, result);
            keyBase = result[0];
        } else {
            int length = 6 - TextUtils.indexOf("", '0', 0);
            int offset = Gravity.getAbsoluteGravity(0, 0) + 190;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            keyBase = result[0];
        }
        return containsItem(requestId, ((String) keyBase).intern());
    }

    public PaymentCardRecord buildCvm(CvmType type, CvmPolicy policy, CardDetails request)
            throws MessageDecoder {
        int zero = 2 % 2;
        int entry = stateCounter + 55;
        stateIndex = entry % 128;
        int parity = entry % 2;
        String requestId = request.getId();
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
        int offset = -16777026 - Color.rgb(0, 0, 0);
        int rotation = TextUtils.indexOf("", '0', 0) + 7;
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        PaymentCardRecord record = applyCvmRule(type, policy,
                (ItemGroup2) loadItem(requestId, ((String) result[0]).intern()));
        int exit = stateIndex + 65;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return record;
    }

    public PaymentCardRecord buildCvmFromRequest(
            CvmType type, CvmPolicy policy, CardDetails request)
            throws MessageDecoder {
        int zero = 2 % 2;
        int entry = stateIndex + 13;
        stateCounter = entry % 128;
        int parity = entry % 2;
        String requestId = request.getId();
        int length = 7 - Color.argb(0, 0, 0, 0);
        int offset = TextUtils.indexOf("", "") + 190;
        int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        List<ItemGroup2> results = loadItems(requestId, ((String) result[0]).intern());
        ItemGroup2 card = (ItemGroup2) CollectionUtils.firstOrNull(results);
        PaymentCardRecord candidateCvm = card.toRecord(policy);
        candidateCvm.setCvmType(type);
        int exit = stateCounter + 33;
        stateIndex = exit % 128;
        if (exit % 2 == 0) {
            int fault = 61 / 0;
        }
        return candidateCvm;
    }

    private PaymentCardRecord applyCvmRule(CvmType type, CvmPolicy policy, ItemGroup2 card)
            throws MessageDecoder {
        int zero = 2 % 2;
        int entry = stateIndex + 45;
        stateCounter = entry % 128;
        PaymentCardRecord result;
        if (entry % 2 != 0) {
            result = card.toRecord(policy);
            result.setCvmType(type);
            int fault = 41 / 0;
        } else {
            result = card.toRecord(policy);
            result.setCvmType(type);
        }
        int exit = stateCounter + 117;
        stateIndex = exit % 128;
        if (exit % 2 == 0) {
            throw null;
        }
        return result;
    }

    public boolean verifyWithCallback(String cardId, RingBuffer callback) {
        int zero = 2 % 2;
        int entry = stateIndex + 113;
        stateCounter = entry % 128;
        Object cacheKey;
        if (entry % 2 != 0) {
            int length = 118 % ImageFormat.getBitsPerPixel(1);
            int offset = 6767 % MotionEvent.axisFromString("");
            TypedValue.complexToFraction(1, 2.0F, 2.0F);
            Object[] result = new Object[1];
            decodeString(true, length, offset, "", 0, result);
            cacheKey = result[0];
        } else {
            int length = ImageFormat.getBitsPerPixel(0) + 15;
            int offset = MotionEvent.axisFromString("") + 189;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int rotation = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1;
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            cacheKey = result[0];
        }
        boolean verified = verifyEntry(cardId, ((String) cacheKey).intern(), callback);
        int exit = stateIndex + 17;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return verified;
    }

    // Builds a reflected method name from the byte table.
    private static void decodeName(int half, byte valueBase, byte indexBase, Object[] out) {
        int last = half * 2;
        byte[] source = decodeBytes;
        int value = 109 - valueBase;
        int index = 3 - indexBase * 3;
        byte[] output = new byte[last + 1];
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(output, 0);
                return;
            }
            index++;
            value += source[index];
            position = nextPosition;
        }
    }

    public boolean verifyWithCallbackLenient(String cardId, RingBuffer callback) throws CardStoreException {
        int zero = 2 % 2;
        int entry = stateCounter + 21;
        stateIndex = entry % 128;
        Object keySeed;
        if (entry % 2 == 0) {
            int length = 1 / Color.red(0);
            int offset = 7735 / View.MeasureSpec.getMode(0);
            int rotation = 1 - Drawable.resolveOpacity(0, 1);
            Object[] result = new Object[1];
            decodeString(true, length, offset, "", rotation, result);
            keySeed = result[0];
        } else {
            int length = 14 - Color.red(0);
            int offset = 188 - View.MeasureSpec.getMode(0);
            int rotation = 1 - Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decodeString(false, length, offset, "", rotation, result);
            keySeed = result[0];
        }
        boolean verified = verifyEntryLenient(cardId, ((String) keySeed).intern(), callback);
        int exit = stateIndex + 99;
        stateCounter = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
        return verified;
    }

    // Rebuilds a string from shifted chars, each passed through a reflected helper, then rotated and optionally reversed.
    private static void decodeString(boolean reverse, int length, int offset, String text, int rotation,
                                     Object[] out) {
        try {
            int zero = 2 % 2;
            int entry = slotB + 101;
            slotA = entry % 128;
            char[] source;
            if (entry % 2 != 0) {
                int fault = 47 / 0;
                source = text == null ? null : text.toCharArray();
            } else {
                source = text == null ? null : text.toCharArray();
            }
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = source[cursor.index];
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char shifted = decoded[position];
                int key = staticOffset;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass((char) (10693
                                        - KeyEvent.getDeadChar(0, 0)), 236 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                27 - TextUtils.indexOf("", "", 0, 0));
                        byte start = (byte) 0;
                        byte step = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, step, (byte) step, name);
                        method = helper.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw cause != null ? cause : failure;
                }
                decoded[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", ""),
                                1537 - View.resolveSize(0, 0), 9 - TextUtils.lastIndexOf("", '0', 0));
                        byte start = (byte) 0;
                        byte step = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, step, (byte) (step - 1), name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw cause != null ? cause : failure;
                }
            }
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            if (reverse) {
                int reverseEntry = slotB + 105;
                slotA = reverseEntry % 128;
                int reverseParity = reverseEntry % 2;
                char[] reversed = new char[length];
                cursor.index = 0;
                int loopEntry = slotA + 13;
                slotB = loopEntry % 128;
                int loopParity = loopEntry % 2;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1835640038);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                            >> 8), 1537 - Color.green(0),
                                    9 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte start = (byte) 0;
                            byte step = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, step, (byte) (step - 1), name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        throw cause != null ? cause : failure;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public boolean verifyWithCallbackStrict(String cardId, RingBuffer callback) {
        int zero = 2 % 2;
        int entry = stateCounter + 13;
        stateIndex = entry % 128;
        int parity = entry % 2;
        int length = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int offset = View.resolveSize(0, 0) + 188;
        int rotation = -MotionEvent.axisFromString("");
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        boolean verified = verifyEntryStrict(cardId, ((String) result[0]).intern(), callback);
        int exit = stateCounter + 73;
        stateIndex = exit % 128;
        if (exit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return verified;
    }

    public RingBuffer loadCallback(String cardId)
            throws SnappydbException, SecurityException, DecodedMessage {
        int zero = 2 % 2;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = 14 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 189 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int rotation = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decodeString(false, length, offset, "", rotation, result);
        RingBuffer callback = (RingBuffer) loadEntry(cardId, ((String) result[0]).intern(),
                new DecodedMessage(), false);
        int exit = stateIndex + 93;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return callback;
    }

    @Override
    public <T> boolean compare(T b1, T b2) {
        int zero = 2 % 2;
        int entry = stateCounter + 57;
        stateIndex = entry % 128;
        int parity = entry % 2;
        boolean equal = ((ItemGroup2) b1).getId().equalsIgnoreCase(
                ((ItemGroup2) b2).getId());
        if (parity == 0) {
            int fault = 26 / 0;
        }
        int exit = stateIndex + 123;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return equal;
    }

    @Override
    public <T> int hashOf(T cvm) {
        int zero = 2 % 2;
        int entry = stateCounter + 117;
        stateIndex = entry % 128;
        int parity = entry % 2;
        int parsed = Integer.parseInt(
                ((ItemGroup2) cvm).getId(), 16);
        int exit = stateIndex + 71;
        stateCounter = exit % 128;
        int exitParity = exit % 2;
        return parsed;
    }

    static void initStaticOffset() {
        staticOffset = -386611700;
    }

    static void initDecodeState() {
        decodeBytes = new byte[]{};
        decodeSeed = 143;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
