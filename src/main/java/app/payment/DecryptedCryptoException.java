package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class DecryptedCryptoException extends CryptoException {

    private static byte[] nameBytes;
    private static int nameOffset;
    // Counters stepped along the decoding paths
    private static int decodeState;
    private static int decodeStep;
    private static int messageStep;
    private static int messageState;
    private static int charKey;

    static {
        initNameBytes();
        decodeState = 0;
        decodeStep = 1;
        messageStep = 0;
        messageState = 1;
        charKey = -386611501;
    }

    @Override
    public String getMessage() {
        int parity = 2 % 2;
        long uptime = SystemClock.elapsedRealtimeNanos();
        int prefixOffset = 236 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
        int prefixLength = View.resolveSize(0, 0) + 8;
        int prefixRotation = 7 - KeyEvent.normalizeMetaState(0);
        Object[] out;
        decodeChars(prefixOffset, prefixLength, "", true, prefixRotation, out = new Object[1]);
        String prefix = ((String) out[0]).intern();
        String className = this.getClass().getName();
        float maxVolume = AudioTrack.getMaxVolume();
        int suffixOffset = (int) ((double) ((237 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))) ^ '\u0000') + ((double) ((237 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))) & '\u0000') * 2.0D));
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int suffixLength = (int) ((double) ((9 - (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1))) ^ '\u0000') + ((double) ((9 - (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1))) & '\u0000') * 2.0D));
        int suffixRotation = 9 - View.getDefaultSize(0, 0);
        decodeChars(suffixOffset, suffixLength, "", false, suffixRotation, out = new Object[1]);
        String message = (prefix + className + ((String) out[0]).intern());
        int step = messageStep + 61;
        messageState = step % 128;
        step %= 2;
        return message;
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 145;
    }

    // Shifts each character by offset, rotates the result and optionally reverses it; the result goes to out[0].
    private static void decodeChars(int offset, int length, String input, boolean reverse, int rotation, Object[] out) {
        try {
            int parity = 2 % 2;
            Object source;
            if (input != null) {
                source = input.toCharArray();
                int step = decodeStep + 87;
                decodeState = step % 128;
                int stepParity = step % 2;
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            DecoderState state = new DecoderState();
            char[] result = new char[length];
            state.position = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.position >= length) {
                    if (rotation > 0) {
                        int step = decodeStep + 21;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                        int nextStep = decodeStep + 21;
                        decodeState = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    if (reverse) {
                        int step = decodeState + 57;
                        decodeStep = step % 128;
                        int stepParity = step % 2;
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (state.position < length) {
                            reversed[state.position] = result[length - state.position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1835640038);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass((char) (fraction
                                            > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1537,
                                            10 - View.resolveSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = decodeStep + 31;
                decodeState = step % 128;
                int stepParity = step % 2;
                state.current = chars[state.position];
                result[state.position] = (char) (offset + state.current);
                int position = state.position;
                char shifted = result[position];
                int key = DecryptedCryptoException.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (10693
                                - (android.os.Process.myTid() >> 22)), 235 - (byte) KeyEvent.getModifierMetaStateMask(),
                                27 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeString(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                result[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        char capsMode = (char) TextUtils.getCapsMode("", 0, 0);
                        int classIndex = 1537 - ExpandableListView.getPackedPositionGroup(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(capsMode, classIndex,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static void decodeString(int lengthFactor, short indexFactor, byte base, Object[] out) {
        int value = indexFactor * 4 + 4;
        int seedValue = 109 - base;
        int length = 1 - lengthFactor * 3;
        byte[] data = nameBytes;
        byte[] decoded = new byte[length];
        done:
        {
            int delta;
            int cursor;
            int written;
            if (data == null) {
                delta = length;
                cursor = value;
                written = 0;
            } else {
                int first = 0;
                cursor = value;
                value = seedValue;
                written = first + 1;
                decoded[first] = (byte) value;
                if (written == length) {
                    break done;
                }
                delta = data[cursor];
            }
            while (true) {
                value += -delta;
                cursor++;
                int slot = written;
                written = slot + 1;
                decoded[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = data[cursor];
            }
        }
        out[0] = new String(decoded, 0);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
