/*
 * Dispatches one incoming APDU on its header byte and answers with a two-byte status word.
 * `process` reads the header through `transport`. It then calls one of two kinds of handler: those
 * that start or extend a command or response buffer, or the subclass's abstract
 * `onStatus`/`onResponse`/`onCommand`, which receive the data cache and the loaded session
 * records. A command buffer must be started with `beginCommand` before `appendCommand` is called;
 * otherwise the listener is closed and the failure becomes status 0x6984. The static text helpers
 * share `encodedData` and three seed fields, which the static initializer fills before decoding
 * `LABEL`.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public abstract class ApduSession {
    /**
     * Byte table read by `decodeEntry`, and indexed at position 3 by `decodeString`; `initEntries`
     * assigns it.
     */
    private static byte[] encodedData;
    private static int encodeKey;
    protected static final String LABEL;

    static {
        // Runs before the decode below, because decoding reads `encodedData` and the seed fields.
        initEntries();
        initSeeds();
        Object[] out = new Object[1];
        decodeString("", (char) (TextUtils.lastIndexOf("", '0') + 1), "", "\0\0\0\0",
                1530260164 - android.os.Process.getGidForName(""), out);
        // Interning makes this label the same instance as any equal interned string.
        LABEL = ((String) out[0]).intern();
    }


    private static final byte TAG_C0 = (byte) 0xC0;

    private static final byte TAG_00 = (byte) 0x00;

    private static final byte TAG_80 = (byte) 0x80;

    private static final byte TAG_10 = (byte) 0x10;

    private static final byte TAG_40 = (byte) 0x40;

    private static final byte TAG_ZERO = (byte) 0x00;

    private static long seedLong;
    private static int seedInt;
    private static char seedChar;

    /**
     * Builds a string one byte at a time: each byte is the running total, which then drops by the
     * next `raw` byte. The total starts at 121 minus `base`, and the read position starts at 3
     * minus twice `stride`.
     */
    private static void decodeEntry(short length, short stride, byte base, Object[] out) {
        byte[] raw = encodedData;
        // The output array holds 1 - 4 * `length` bytes, and the loop stops at index -4 *
        // `length`.
        int i = length * 4;
        int total = 121 - base;
        int offset = 3 - (stride * 2);
        byte[] decoded = new byte[1 - i];
        if (raw == null) {
            total += -offset;
        }
        // The byte at `pos` is stored before the end check, so the last position is written too.
        for (int pos = 0, n = 0 - i; ; ) {
            decoded[pos] = (byte) total;
            offset++;
            if (pos == n) {
                out[0] = new String(decoded, 0);
                return;
            }
            total += -raw[offset];
            pos++;
        }
    }

    /**
     * Reads the header tag, the command byte and the APDU payload for every step of `process`.
     */
    protected ApduResponseParser transport = ApduResponseParser.getInstance();
    protected TokenManager statusTracker = app.payment.TokenManager.getInstance();

    protected ApduSession() {
    }

    /**
     * Status 0x9000 means the header was recognized, 0x6D00 means it was not, and 0x6984 means a
     * handler threw IOException. Exceptions other than IOException propagate.
     */
    public byte[] process() {
        try {
            byte header = transport.getTagD(SecureStrings.getDataCache());
            switch (header) {
                case TAG_C0:
                    onStatus(SecureStrings.getDataCache(), SecureStrings.loadSession());
                    break;
                // Header 0x80 starts a buffer: a second byte of 0x00 opens a command and 0x10
                // opens a response. Any other second byte does nothing, yet still returns 0x9000.
                case TAG_80:
                    byte command = transport.getTagA(SecureStrings.getDataCache());
                    if (command == TAG_ZERO) {
                        beginCommand(SecureStrings.getDataCache());
                    } else if (command == TAG_10) {
                        beginResponse(SecureStrings.getDataCache());
                    }
                    break;
                // Header 0x00 continues a command. It needs a prior `beginCommand`; without one,
                // `appendCommand` throws and the result is 0x6984.
                case TAG_00:
                    appendCommand(SecureStrings.getDataCache());
                    break;
                // Header 0x40 hands off to a subclass: a second byte of 0x00 calls `onResponse`
                // and 0x10 calls `onCommand`.
                case TAG_40:
                    byte response = transport.getTagA(SecureStrings.getDataCache());
                    if (response == TAG_ZERO) {
                        onResponse(SecureStrings.getDataCache(), SecureStrings.loadSession());
                    } else if (response == TAG_10) {
                        onCommand(SecureStrings.getDataCache(), SecureStrings.loadSession());
                    }
                    break;
                default:
                    // An unknown header returns here without closing the listener.
                    return StatusWords.errorResponse((short) 0x6D00);
            }
            return StatusWords.errorResponse((short) 0x9000);
        } catch (IOException e) {
            // Technical error
        }
        // Reached only after an IOException, so the listener is closed before the error status is
        // sent.
        closeListener();
        return StatusWords.errorResponse((short) 0x6984);
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Works on copies of the encoded and key characters, so the caller's strings stay unchanged.
     * For each output position, it gets two indices and a state update from static methods found
     * by reflection. Each output character is the XOR of a state-derived character, a key
     * character and the three seeds.
     */
    private static void decodeString(String encoded, char rotateBy, String variantBase, String typeName, int minLen, Object[] out) {
        try {
            char[] keyChars = typeName != null ? typeName.toCharArray() : null;
            char[] rotKeyChars = variantBase != null ? variantBase.toCharArray() : null;
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;

            final DecodeState state = new DecodeState();
            char[] decoded = new char[encodedChars.length];
            char[] variantChars = new char[keyChars.length];
            System.arraycopy(encodedChars, 0, decoded, 0, encodedChars.length);
            System.arraycopy(keyChars, 0, variantChars, 0, keyChars.length);
            decoded[0] = (char) (decoded[0] ^ rotateBy);
            // Needs a key of at least three characters; every caller in this class passes four.
            variantChars[2] = (char) (variantChars[2] + ((char) minLen));

            int xxxIndex;
            int yyyIndex;
            char[] result = new char[rotKeyChars.length];
            for (state.index = 0; state.index < result.length; state.index++) {
                try {
                    // Each reflected method is looked up only once and then cached in
                    // `MethodCache.entries` under a fixed int key.
                    Method method = (Method) MethodCache.entries.get(-1246524246);
                    if (method == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                1377 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                10 - KeyEvent.keyCodeFromString(""));
                        byte first = encodedData[3];
                        Object[] name = new Object[1];
                        decodeEntry(first, first, (byte) (first | 6), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        MethodCache.entries.put(-1246524246, method);
                    }
                    xxxIndex = (Integer) method.invoke(null, new Object[]{state});
                } catch (Throwable exception) {
                    // Reflective calls wrap the target's exception, so its cause is rethrown
                    // instead of the wrapper.
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                try {
                    Method method = (Method) MethodCache.entries.get(-1675310477);
                    if (method == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                1291 - TextUtils.indexOf("", ""),
                                9 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte first = encodedData[3];
                        Object[] name = new Object[1];
                        decodeEntry(first, first, (byte) (first + 5), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        MethodCache.entries.put(-1675310477, method);
                    }
                    yyyIndex = (Integer) method.invoke(null, new Object[]{state});
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                // The product is computed in int arithmetic, so it can exceed the char range
                // before it is passed on.
                int xxxChar = decoded[state.index % 4] * 32718;
                char variantChar = variantChars[xxxIndex];
                try {
                    Method method = (Method) MethodCache.entries.get(-1744654287);
                    if (method == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) (android.os.Process.myPid() >> 22),
                                (byte) KeyEvent.getModifierMetaStateMask() + 274,
                                Color.green(0) + 25);
                        byte first = encodedData[3];
                        Object[] name = new Object[1];
                        decodeEntry(first, first, first, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        MethodCache.entries.put(-1744654287, method);
                    }
                    method.invoke(null, new Object[]{state, xxxChar, (int) variantChar});
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                int temp = decoded[yyyIndex] * 32718;
                char tempTarget = variantChars[xxxIndex];
                char variantYyyChar;
                try {
                    Method method = (Method) MethodCache.entries.get(1388934699);
                    if (method == null) {
                        method = ((Class<?>) MethodCache.loadClass((char) (23951 - (android.os.Process.myTid() >> 22)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 155,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23))
                                .getMethod("", int.class, int.class);
                        MethodCache.entries.put(1388934699, method);
                    }
                    variantYyyChar = (Character) method.invoke(null, new Object[]{temp, (int) tempTarget});
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                variantChars[yyyIndex] = variantYyyChar;
                // Storing the updated state back into `decoded` makes each later position depend
                // on the earlier ones.
                decoded[yyyIndex] = (char) state.state;
                // Each seed is XORed with the same long mask, and its value is narrowed to the
                // field's own type before it is combined.
                result[state.index] = (char) (int) (decoded[yyyIndex] ^ rotKeyChars[state.index]
                        ^ (seedLong ^ 0xd5d384e815b0004fL)
                        ^ (int) (seedInt ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
            }
            out[0] = new String(result);
        } catch (Throwable throwable) {
            // Lets any failure, checked or not, leave this method as an unchecked throw.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void initEntries() {
        encodedData = new byte[]{};
        encodeKey = 148;
    }

    private static void initSeeds() {
        seedLong = -3038939191213817777L;
        seedInt = 1784403841;
        seedChar = 79;
    }

    /**
     * Both buffers stay null until `beginCommand` or `beginResponse` creates them; the append
     * methods check for this.
     */
    protected ByteArrayOutputStream commandBuffer;
    protected ByteArrayOutputStream responseBuffer;
    /**
     * Optional: every listener call is guarded by a null check.
     */
    protected ChannelListener listener;


    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    protected void startListener() {
        if (listener != null) {
            listener.open();
        }
    }

    protected void closeListener() {
        if (listener != null) {
            listener.close();
        }
    }


    /**
     * Prépare la commande
     * L'appel de cette méthode marque le début des commandes
     *
     * @param apdu le buffer APDU
     * @throws IOException
     */
    protected void beginCommand(byte[] apdu) throws IOException {
        // A new stream replaces any earlier one, so data from an unfinished previous command is
        // dropped.
        this.commandBuffer = new ByteArrayOutputStream();
        this.appendCommand(apdu);
    }

    /**
     * Prépare un buffer pour une nouvelle réponse
     * L'appel de cette méthode marque le début d'un nouveau buffer de réponse
     *
     * @param apdu le buffer APDU
     * @throws IOException
     */
    protected void beginResponse(byte[] apdu) throws IOException {
        this.responseBuffer = new ByteArrayOutputStream();
        this.appendResponse(apdu);
    }

    /**
     * Ajoute le contenu de l'APDU à la réponse en cours
     *
     * @param apdu les données à ajouter
     */
    protected void appendResponse(byte[] apdu) throws IOException {
        if (this.responseBuffer != null) {
            // Only the payload that `transport` extracts is buffered, not the whole APDU.
            this.responseBuffer.write(this.transport.getResponseData(apdu));
        } else {
            // Closes the listener before throwing, so a missing buffer ends the channel.
            this.closeListener();
            Object[] out = new Object[1];
            decodeString("", (char) Color.argb(0, 0, 0, 0), "", "\0\0\0\0",
                    KeyEvent.normalizeMetaState(0) - 479596562, out);
            throw new IOException(((String) out[0]).intern());
        }
    }

    /**
     * Ajoute le contenu de l'APDU à la commande en cours
     *
     * @param apdu les données à ajouter
     */
    protected void appendCommand(byte[] apdu) throws IOException {
        if (this.commandBuffer != null) {

            this.commandBuffer.write(this.transport.getResponseData(apdu));
        } else {
            this.closeListener();
            Object[] out = new Object[1];
            decodeString("", (char) (android.os.Process.myPid() >> 22), "", "\0\0\0\0",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) - 479596562, out);
            throw new IOException(((String) out[0]).intern());
        }
    }


    /**
     * Subclasses get the current data cache and the session records loaded by
     * `SecureStrings.loadSession`.
     */
    public abstract void onCommand(byte[] output, CardRecord2 records) throws IOException;

    public abstract void onResponse(byte[] apdu, CardRecord2 records) throws IOException;

    public abstract void onStatus(byte[] output, CardRecord2 records) throws IOException;
}
