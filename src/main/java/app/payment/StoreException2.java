package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class StoreException2 extends CryptoException {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int cipherCounter;
    private static int cipherToggle;
    private static int messageCounter;
    private static int messageToggle;
    private static char encodedGridSize;
    private static char[] encodedAlphabet;

    static {
        initData();
        cipherCounter = 0;
        cipherToggle = 1;
        messageCounter = 0;
        messageToggle = 1;
        encodedGridSize = '\ud9c1';
        encodedAlphabet = new char[]{};
    }

    @Override
    public String getMessage() {
        int unused = 2 % 2;
        byte prefixShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 21);
        long uptimeNanos = SystemClock.elapsedRealtimeNanos();
        int prefixLength = 9 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1);
        Object[] prefixResult = new Object[1];
        decode("", prefixShift, prefixLength, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        String name = getClass().getName();
        long uptimeNanos2 = SystemClock.elapsedRealtimeNanos();
        byte suffixShift = (byte) ((uptimeNanos2 < 0L ? -1 : uptimeNanos2 == 0L ? 0 : 1) + 32);
        int suffixLength = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] suffixResult = new Object[1];
        decode("", suffixShift, suffixLength, suffixResult);
        String message = prefix + name + ((String) suffixResult[0]).intern();
        int counter = messageToggle + 17;
        messageCounter = counter % 128;
        int parity = counter % 2;
        return message;
    }

    // Decodes an obfuscated string pair by pair through a square character grid.
    private static void decode(String input, byte shift, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            char[] alphabet = encodedAlphabet;
            Throwable error;
            decoding: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char encoded = alphabet[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.cache.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) (10693 - (KeyEvent.getMaxKeyCode() >> 16));
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class holder = (Class) MethodCache.findClass(classKey,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 236,
                                        MotionEvent.axisFromString("") + 28);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameResult = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), nameResult);
                                method = holder.getMethod((String) nameResult[0], int.class);
                                MethodCache.cache.put(-1835725629, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                        decodedAlphabet[index] = decoded;
                    }
                    alphabet = decodedAlphabet;
                }
                char gridKey = encodedGridSize;
                char gridSize;
                try {
                    Object[] args = {(int) gridKey};
                    Object method = MethodCache.cache.get(-1835725629);
                    if (method == null) {
                        Class holder = (Class) MethodCache.findClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 10693), 236 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                27 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameResult = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), nameResult);
                        method = holder.getMethod((String) nameResult[0], int.class);
                        MethodCache.cache.put(-1835725629, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decoding;
                }
                char[] output = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.firstChar = chars[state.index];
                        state.secondChar = chars[state.index + 1];
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (char) (state.firstChar - shift);
                            output[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cache.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 36303);
                                    int classOffset = View.MeasureSpec.getSize(0) + 898;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) MethodCache.findClass(classKey, classOffset,
                                            10
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeName(zero, minusOne, (byte) -minusOne, nameResult);
                                    method = holder.getMethod((String) nameResult[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    MethodCache.cache.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            if (column == state.secondColumn) {
                                // Both characters share a column
                                int counter = cipherCounter + 37;
                                cipherToggle = counter % 128;
                                int parity = counter % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.cache.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) MethodCache.findClass((char) (Color.blue(0)
                                                + 23951), TextUtils.indexOf("", '0', 0, 0) + 156,
                                                23 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCache.cache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Both characters share a row: shift one column back
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Rectangle case: swap the columns
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                                int counter = cipherToggle + 29;
                                cipherCounter = counter % 128;
                                int parity = counter % 2;
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int charIndex = 0; charIndex < length; charIndex++) {
                    output[charIndex] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from the name byte table.
    private static void decodeName(byte start, int offset, short seed, Object[] result) {
        int position = offset + 4;
        byte[] data = nameBytes;
        int scaledStart = start * 4;
        int value = seed * 4 + 101;
        byte[] out = new byte[1 - scaledStart];
        int end = 0 - scaledStart;
        int index;
        if (data == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == end) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = data[position];
            index++;
            value += delta;
        }
    }

    static void initData() {
        nameBytes = new byte[]{};
        nameSeed = 69;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
