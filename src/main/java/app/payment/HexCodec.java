/*
 * Converts between hex text and byte arrays for the ByteCodec interface. It parses hex pairs into
 * bytes, formats bytes and ints as hex, pads and separates hex digits, and turns text into bytes
 * through its char codes. The format strings, separators, prefixes, charset names and error
 * messages these methods use are produced at run time by decodeString. decodeString reads the
 * static cipherTable and encodedWidth and finds helper methods through ReflectionCache, so the
 * static initializer fills those tables before its own first decode. Public methods also step the
 * shared counters callCounter and callMirror, each kept in 0..127, and several branch on their
 * parity.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;

/**
 * Holds no instance fields; every method works from its arguments and the shared static fields
 * below, so one instance or many behave alike.
 */
public class HexCodec implements ByteCodec {

    /**
     * Byte source that decodeName reads when it builds reflective method names; initNameData fills
     * it during class loading.
     */
    private static byte[] nameData;
    private static int nameDataSeed;
    /**
     * Table that decodeString maps char pairs through; each entry first goes through a reflective
     * decode, and a null table skips that step.
     */
    private static char[] cipherTable;
    /**
     * Encoded form of the table's row width; decodeString decodes it reflectively on every call,
     * before any pair lookup.
     */
    private static char encodedWidth;
    private static final int HEX_RADIX = 16;
    /**
     * Number of hex chars per group in insertSeparators; at two chars per byte, a group covers 16
     * bytes.
     */
    private static final int GROUP_SIZE = 32;
    /**
     * Counters stepped only inside decodeString, kept apart from the callCounter and callMirror
     * pair that the public methods use.
     */
    private static int decodeCounter;
    private static int decodeMirror;
    /**
     * Shared by all public methods: each call adds a constant to one counter and stores the sum
     * modulo 128 in the other, so later parity checks depend on the order of earlier calls.
     */
    private static int callCounter;
    private static int callMirror;
    /**
     * Decoded once at class load and interned, so it stays fixed for the life of the class.
     */
    private static final String DEFAULT_ENCODING;

    static {
        // Must precede the decodeString call below, because decodeName reads nameData when a
        // reflective helper is first looked up.
        initNameData();
        decodeCounter = 0;
        decodeMirror = 1;
        callCounter = 0;
        callMirror = 1;
        // Fills cipherTable and encodedWidth, both of which decodeString reads, so it has to run
        // before the decode below.
        initCipherTable();
        // Shifting the duration right by 16 clears it for any value under 65536, which leaves a
        // key of 88; the length is 5 because makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0.
        byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 88);
        int length = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        decodeString("", key, length, result);
        DEFAULT_ENCODING = ((String) result[0]).intern();
        int step = callCounter + 69;
        callMirror = step % 128;
        int parity = step % 2;
    }

    @Override
    @Deprecated
    public byte[] hexToBytes(String hex) {
        int zero = 2 % 2;
        int step = callMirror + 29;
        callCounter = step % 128;
        int parity = step % 2;
        // Reads two chars per byte. An odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException on the last pass, and a null string throws before the
        // loop starts.
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int loopStep = callCounter + 103;
            callMirror = loopStep % 128;
            int loopParity = loopStep % 2;
            // The high digit is shifted into the upper nibble and the low digit added: "1f" gives
            // (1 << 4) + 15 = 31, and "ff" gives 255, which the cast stores as -1. Character.digit
            // returns -1 for a non-hex char, so bad input is folded into the byte rather than
            // rejected.
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        int endStep = callMirror + 23;
        callCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    @Override
    public byte[] hexStringToBytes(String hex) throws UnsupportedEncodingException {
        int zero = 2 % 2;
        int step = callCounter + 39;
        callMirror = step % 128;
        int parity = step % 2;
        // Null or empty input skips parsing and gets the zero-length array built below.
        if (hex != null && !hex.isEmpty()) {
            // Integer division drops a trailing odd char, so "abc" yields a single byte from "ab".
            int count = hex.length() / 2;
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                int loopStep = callCounter + 105;
                callMirror = loopStep % 128;
                int loopParity = loopStep % 2;
                try {
                    if (loopParity == 0) {
                        bytes[i] = (byte) Integer.parseInt(hex.substring(i - 5, i + 4 >> 5), 122);
                    } else {
                        // Byte i comes from chars 2i and 2i+1 parsed in base 16: "7f" gives 127,
                        // and "ff" gives 255, which the cast turns into -1.
                        int offset = i * 2;
                        bytes[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
                    }
                } catch (NumberFormatException e) {
                    // A malformed pair is rethrown as the checked UnsupportedEncodingException
                    // that the method declares. Its message is a decoded prefix followed by the
                    // parser's own message.
                    byte key = (byte) (14 - TextUtils.getOffsetAfter("", 0));
                    int messageLength = TextUtils.getOffsetAfter("", 0) + 30;
                    Object[] result = new Object[1];
                    decodeString("",
                            key, messageLength, result);
                    String message = ((String) result[0]).intern() + e.getMessage();
                    throw new UnsupportedEncodingException(message);
                }
            }
            return bytes;
        }
        byte[] bytes = new byte[0];
        int endStep = callCounter + 53;
        callMirror = endStep % 128;
        int endParity = endStep % 2;
        return bytes;
    }

    @Override
    @Deprecated
    public String bytesToHex(byte[] bytes) {
        int zero = 2 % 2;
        int step = callCounter + 31;
        int next = step % 128;
        callMirror = next;
        int parity = step % 2;
        // For a null array the returning branch gives an empty string instead of formatting
        // anything.
        if (bytes == null) {
            next += 93;
            callCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return "";
        }
        // Sized at two chars per byte.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            int loopStep = callMirror + 15;
            callCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            Object[] args = new Object[1];
            byte value = bytes[i];
            // makeMeasureSpec(0, 0) is 0, giving key 51, and getTouchSlop() >> 8 is 0 for any slop
            // under 256, giving length 4. The format string is decoded again on every pass.
            byte key = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 51);
            int formatLength = (ViewConfiguration.getTouchSlop() >> 8) + 4;
            Object[] result = new Object[1];
            decodeString("", key, formatLength, result);
            String format = ((String) result[0]).intern();
            // Masking with 0xff turns the signed byte into 0..255 before formatting, so -1 is
            // passed as 255 and -128 as 128.
            args[0] = value & 0xff;
            builder.append(String.format(format, args));
            i++;
            int endStep = callMirror + 13;
            callCounter = endStep % 128;
            int endParity = endStep % 2;
        }
        return builder.toString();
    }

    @Override
    public String bytesToHexStrict(byte[] bytes) throws InvalidParameterException {
        int zero = 2 % 2;
        int step = callMirror + 1;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Uses the same per-byte formatting as bytesToHex, but a null array is rejected with an
        // exception instead of becoming an empty string.
        if (bytes != null) {
            int capacity = bytes.length * 2;
            StringBuilder builder = new StringBuilder(capacity);
            int length = bytes.length;
            int startStep = callMirror + 93;
            callCounter = startStep % 128;
            int startParity = startStep % 2;
            for (int i = 0; i < length; i++) {
                int loopStep = callMirror + 81;
                callCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                Object[] args = new Object[1];
                byte value = bytes[i];
                // getFadingEdgeLength() >> 16 is 0 for any length under 65536, which gives the
                // same key 51 as bytesToHex.
                byte key = (byte) (51 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int formatLength = 4 - KeyEvent.getDeadChar(0, 0);
                Object[] result = new Object[1];
                decodeString("", key, formatLength, result);
                String format = ((String) result[0]).intern();
                args[0] = value & 0xff;
                builder.append(String.format(format, args));
            }
            return builder.toString();
        }
        // Only the null case reaches here. resolveSizeAndState(0, 0, 0) returns 0, so the key is
        // 12, and the decoded message is thrown as the unchecked InvalidParameterException named
        // in the signature.
        byte key = (byte) (View.resolveSizeAndState(0, 0, 0) + 12);
        int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 32;
        Object[] result = new Object[1];
        decodeString("",
                key, messageLength, result);
        String message = ((String) result[0]).intern();
        throw new InvalidParameterException(message);
    }

    @Override
    public String byteToHex(byte value) {
        int zero = 2 % 2;
        int step = callMirror + 85;
        callCounter = step % 128;
        int parity = step % 2;
        // Wraps the byte in a one-element array, so the text is whatever bytesToHex gives for that
        // single byte.
        String hex = bytesToHex(new byte[]{value});
        int endStep = callMirror + 73;
        callCounter = endStep % 128;
        int endParity = endStep % 2;
        return hex;
    }

    @Override
    public String intToHex(int value) {
        int zero = 2 % 2;
        int step = callMirror + 11;
        callCounter = step % 128;
        String hex;
        if (step % 2 != 0) {
            // Integer.toHexString writes no leading zeros and shows negatives as eight digits of
            // two's complement: 255 gives "ff", 15 gives "f" and -1 gives "ffffffff".
            hex = Integer.toHexString(value);
            if (hex.length() * 3 == 0) {
                int evenStep = callMirror + 77;
                callCounter = evenStep % 128;
                int evenParity = evenStep % 2;
                return hex;
            }
        } else {
            hex = Integer.toHexString(value);
            // An even digit count is returned unchanged; an odd count such as "f" falls through to
            // get a decoded prefix in front.
            if (hex.length() % 2 == 0) {
                int evenStep = callMirror + 77;
                callCounter = evenStep % 128;
                int evenParity = evenStep % 2;
                return hex;
            }
        }
        byte key = (byte) (104 - TextUtils.indexOf("", '0'));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The prefix length is the negated sign of the packed position: a negative packed value
        // gives 1, zero gives 0 and a positive one gives -1.
        int prefixLength = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString("", key, prefixLength, result);
        hex = ((String) result[0]).intern() + hex;
        int endStep = callMirror + 77;
        callCounter = endStep % 128;
        int endParity = endStep % 2;
        return hex;
    }

    @Override
    public String insertSeparators(String hex, int repeatCount, boolean grouped) {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // i counts the chars already copied, so the checks below run after each char and refer to
        // the boundary just passed. A null hex throws NullPointerException here.
        while (i < hex.length()) {
            builder.append(hex.charAt(i));
            i++;
            // After every 32nd char, unless it is the last, a decoded group separator is written,
            // followed by repeatCount copies from repeatSeparator. The continue then skips the
            // pair separator for that boundary.
            if (grouped && i % GROUP_SIZE == 0) {
                int step = callMirror + 75;
                callCounter = step % 128;
                int parity = step % 2;
                if (i != hex.length()) {
                    int innerStep = callCounter + 49;
                    callMirror = innerStep % 128;
                    int innerParity = innerStep % 2;
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte key = (byte) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 113);
                    int length = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                    Object[] result = new Object[1];
                    decodeString("", key, length, result);
                    builder.append(((String) result[0]).intern()).append(repeatSeparator(repeatCount));
                    continue;
                }
            }
            // A decoded pair separator goes after every even char except the final one. For 64
            // chars with grouped set, pair separators follow chars 2 through 30 and 34 through 62,
            // the group break follows char 32, and nothing follows char 64. When grouped is false,
            // repeatCount is never used.
            if (i % 2 == 0 && i != hex.length()) {
                byte key = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17);
                int length = -TextUtils.lastIndexOf("", '0');
                Object[] result = new Object[1];
                decodeString("", key, length, result);
                builder.append(((String) result[0]).intern());
            }
        }
        return builder.toString();
    }

    @Override
    public String bytesToGroupedHex(byte[] bytes) {
        int zero = 2 % 2;
        int step = callMirror + 97;
        callCounter = step % 128;
        int parity = step % 2;
        String hex = bytesToHex(bytes);
        // The layout depends on the shared counter. An odd parity gives pair separators only,
        // where repeatCount 1 goes unused because grouped is false. An even parity gives 32-char
        // groups with repeatSeparator(0), which adds no filler.
        String grouped = parity != 0 ? insertSeparators(hex, 1, false) : insertSeparators(hex, 0, true);
        int endStep = callCounter + 35;
        callMirror = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return grouped;
    }

    private String repeatSeparator(int count) {
        int zero = 2 % 2;
        // A negative count makes this constructor throw NegativeArraySizeException; a count of
        // zero gives an empty string because the loop never runs.
        StringBuilder builder = new StringBuilder(count);
        int step = callCounter + 71;
        callMirror = step % 128;
        int parity = step % 2;
        int i = 0;
        while (i < count) {
            byte key = (byte) (17 - TextUtils.indexOf("", "", 0, 0));
            int length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            // One decoded piece is appended per pass, so count pieces are joined in order.
            decodeString("", key, length, result);
            builder.append(((String) result[0]).intern());
            i++;
            int loopStep = callMirror + 121;
            callCounter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return builder.toString();
    }

    @Override
    public String stringToHexCodes(String text) {
        int zero = 2 % 2;
        // A null text throws NullPointerException here.
        char[] chars = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        int step = callMirror + 19;
        callCounter = step % 128;
        int parity = step % 2;
        int i = 0;
        while (i < chars.length) {
            int loopStep = callCounter + 13;
            callMirror = loopStep % 128;
            if (loopStep % 2 == 0) {
                builder.append(Integer.toHexString(chars[i]));
                i += 84;
                continue;
            }
            // Each char is written as the unpadded hex of its code, so 'A' adds "41", '\n' adds
            // only "a", and a char above 0xff adds three or four digits. The joined text therefore
            // splits into one pair per char only when every code has exactly two digits.
            builder.append(Integer.toHexString(chars[i]));
            i++;
        }
        return builder.toString();
    }

    @Override
    public byte[] stringToBytes(String text) throws UnsupportedEncodingException {
        int zero = 2 % 2;
        int step = callMirror + 61;
        callCounter = step % 128;
        int parity = step % 2;
        // Text becomes its char codes in hex, which hexStringToBytes reads back two digits at a
        // time. "AB" becomes "4142" and then {0x41, 0x42}, while a code of any other width shifts
        // every later pair.
        byte[] bytes = hexStringToBytes(stringToHexCodes(text));
        if (parity != 0) {
            int fault = 9 / 0;
        }
        int endStep = callMirror + 101;
        callCounter = endStep % 128;
        int endParity = endStep % 2;
        return bytes;
    }

    @Override
    public String bytesToString(byte[] bytes) throws UnsupportedEncodingException {
        int zero = 2 % 2;
        // PointF.length returns the distance from the origin, which is 0 for (0, 0). Both signs
        // are therefore 0, so the key is 88 and the length 5, the same values the static
        // initializer uses when its shifted duration is 0.
        float origin = android.graphics.PointF.length(0.0F, 0.0F);
        byte key = (byte) ((origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 88);
        float originAgain = android.graphics.PointF.length(0.0F, 0.0F);
        int length = (originAgain > 0.0F ? 1 : originAgain == 0.0F ? 0 : -1) + 5;
        Object[] result = new Object[1];
        decodeString("", key, length, result);
        String charsetName = ((String) result[0]).intern();
        // The decoded charset name is resolved on every call. An unsupported name raises
        // UnsupportedEncodingException, and a null array throws NullPointerException.
        String text = new String(bytes, charsetName);
        int step = callCounter + 17;
        callMirror = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    @Override
    public String intToPaddedHex(int value, int width) {
        int zero = 2 % 2;
        // The digits are unpadded, and a negative value always has eight of them.
        String hex = Integer.toHexString(value);
        StringBuilder builder = new StringBuilder();
        int length = hex.length();
        // One decoded piece is placed ahead of the digits for each missing digit until the count
        // reaches width. For 0xab, width 4 adds two pieces before "ab", while width 1 leaves "ab"
        // as it is.
        while (length < width) {
            int step = callMirror + 31;
            callCounter = step % 128;
            int parity = step % 2;
            byte key = (byte) (TextUtils.lastIndexOf("", '0') + 106);
            int padLength = -TextUtils.indexOf("", '0');
            Object[] result = new Object[1];
            decodeString("", key, padLength, result);
            builder.append(((String) result[0]).intern());
            length++;
            int loopStep = callMirror + 3;
            callCounter = loopStep % 128;
            if (loopStep % 2 != 0) {
                int filler = 3 % 3;
            }
        }
        String padded = builder.append(hex).toString();
        int endStep = callCounter + 97;
        callMirror = endStep % 128;
        int endParity = endStep % 2;
        return padded;
    }

    // Decodes a pair-substitution cipher over cipherTable, then XORs each char; result goes to out[0].
    private static void decodeString(String encoded, byte key, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            // Works on a char copy of the input; the counter step runs only for non-null input.
            if (encoded != null) {
                source = encoded.toCharArray();
                int step = decodeCounter + 121;
                decodeMirror = step % 128;
                int parity = step % 2;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // Mutable holder for the current position, pair chars, rows and columns; the same
            // instance is passed into each reflective helper call.
            PairCipherState pair = new PairCipherState();
            char[] table = HexCodec.cipherTable;
            Throwable failure;
            decode: {
                // Each table char goes through the reflective decode, and the decoded copy
                // replaces only the local table, so the static cipherTable stays as it was for the
                // next call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            // The helper is looked up by integer key in ReflectionCache.methods.
                            // Once cached, the Method is reused, so class loading and name
                            // building happen only when the key is missing.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long uptime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                        - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        237 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // decodeName builds the helper's name from nameData; a length
                                // argument of 0 makes it write a single byte.
                                decodeName(first, second, (byte) (second + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the labeled block with the Throwable saved, which
                            // sends control to the rethrow steps after the block.
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The row width is decoded fresh on each call with the same cached helper. It
                // serves as both the modulus and the row stride in the pair arithmetic.
                char widthSeed = HexCodec.encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                236 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // With an odd length the last char has no partner, so it is decoded alone by
                // subtracting key and the pair loop stops one char earlier: length 7 gives pairEnd
                // 6.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (chars[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // Below 2, pairEnd leaves no pair to process, so only the XOR pass runs.
                if (pairEnd > 1) {
                    int step = decodeMirror + 15;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    pair.position = 0;
                    while (pair.position < pairEnd) {
                        int loopStep = decodeMirror + 23;
                        decodeCounter = loopStep % 128;
                        pairs: {
                            if (loopStep % 2 != 0) {
                                pair.first = chars[pair.position];
                                pair.second = chars[pair.position];
                                if (pair.first == pair.second) {
                                    decoded[pair.position] = (char) (pair.first - key);
                                    decoded[pair.position + 1] = (char) (pair.second - key);
                                    break pairs;
                                }
                            } else {
                                pair.first = chars[pair.position];
                                pair.second = chars[pair.position + 1];
                                // Identical chars skip the table and are each decoded by
                                // subtracting key.
                                if (pair.first == pair.second) {
                                    decoded[pair.position] = (char) (pair.first - key);
                                    decoded[pair.position + 1] = (char) (pair.second - key);
                                    break pairs;
                                }
                            }
                            int column;
                            try {
                                // The pair holder and width fill 13 slots in the order of the
                                // parameter types given to getMethod below. The int that comes
                                // back is compared with pair.secondColumn.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 36303), TextUtils.indexOf("", '0', 0, 0) + 899,
                                            (byte) KeyEvent.getModifierMetaStateMask() + 11);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the helper's result equals the second column, a second helper
                            // supplies the first char's table index. The second index is row times
                            // width plus column, so width 5, row 2 and column 3 give 13.
                            if (column == pair.secondColumn) {
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (23950 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classKey,
                                                155 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1),
                                                23 - View.resolveSize(0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                decoded[pair.position] = table[index];
                                decoded[pair.position + 1] = table[secondIndex];
                            } else if (pair.firstRow == pair.secondRow) {
                                // On the same row both columns move one step left with
                                // wrap-around; adding width - 1 before the modulus keeps the
                                // result non-negative. With width 5, column 0 becomes 4 and column
                                // 3 becomes 2.
                                pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                int firstIndex = pair.firstRow * width + pair.firstColumn;
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                decoded[pair.position] = table[firstIndex];
                                decoded[pair.position + 1] = table[secondIndex];
                                int rowStep = decodeMirror + 67;
                                decodeCounter = rowStep % 128;
                                int rowParity = rowStep % 2;
                            } else {
                                // On different rows each char takes the other's column within its
                                // own row. With width 5, rows 1 and 3 and columns 0 and 2 give
                                // indexes 7 and 15.
                                int firstIndex = pair.firstRow * width + pair.secondColumn;
                                int secondIndex = pair.secondRow * width + pair.firstColumn;
                                decoded[pair.position] = table[firstIndex];
                                decoded[pair.position + 1] = table[secondIndex];
                            }
                        }
                        // Advances by two because each pass writes two output chars.
                        pair.position += 2;
                    }
                }
                // As the final step, every output char, including a lone tail char, is XORed with
                // the same 16-bit constant.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps the helper's own exception as the cause, so that inner exception
            // is rethrown when present; otherwise the saved Throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes checked and unchecked exceptions on undeclared, so callers see the original
            // type.
            throw sneakyThrow(undeclared);
        }
    }

    static void initCipherTable() {
        // Sets the width seed and the table that decodeString reads and decodes on every call.
        encodedWidth = '\ud9c3';
        cipherTable = new char[]{};
    }

    // Builds a reflective method name from nameData into out[0].
    private static void decodeName(short offset, int length, int seed, Object[] out) {
        byte[] data = nameData;
        // The loop writes length * 3 + 1 bytes; offset sets the start index into data, and seed
        // sets the first value.
        int end = length * 3;
        int value = 105 - seed * 4;
        int index = 3 - offset * 2;
        byte[] result = new byte[end + 1];
        int i;
        if (data == null) {
            i = 0;
            value = index + -value;
        } else {
            i = 0;
        }
        while (true) {
            // Each byte is the running value, and each later step subtracts the next data byte
            // from it.
            result[i] = (byte) value;
            // When length is 0, end is 0 and the loop returns after the first byte without reading
            // data.
            if (i == end) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every char lies
                // in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            i++;
            value += -data[index];
        }
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameDataSeed = 179;
    }

    /**
     * The cast to T is erased at run time, so any Throwable leaves here undeclared. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) so that the statement
     * ends the path, although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
