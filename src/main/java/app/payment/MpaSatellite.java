/*
 * Represents a SatelliteBase entry fixed to the MPA component identifier that carries three
 * strings and writes them into JSON. toJson extends the parent's JSONObject with three keys and a
 * one-element array from buildDocumentArray; each key is built at run time by decode rather than
 * written as a literal. decode finds its round functions through reflection, with buildMethodName
 * forming the method names from nameBytes and ReflectionCache holding the Method objects. The
 * static initializer must run initNameBytes and initKeys before its first decode call, and the int
 * counters are static, so all instances share them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MpaSatellite extends SatelliteBase {

    private String savePassword;
    private String certificateNotAfter;
    private String documentLocator;

    public MpaSatellite(
            String componentType,
            String serial,
            String messageId,
            String savePassword,
            String certificateNotAfter,
            String documentLocator
    ) {
        // The third argument is always the MPA value of ComponentIdentifier, so every instance
        // reports the same identifier; the other values pass through unchanged.
        super(componentType, serial, ComponentIdentifier.MPA.getValue(), messageId);
        this.savePassword = savePassword;
        this.certificateNotAfter = certificateNotAfter;
        this.documentLocator = documentLocator;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int i1 = stateB + 119;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // Starting from the parent's object keeps every entry SatelliteBase writes; the puts below
        // add to it or replace an entry under the same key.
        JSONObject json = super.toJson();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        Object[] firstKey = new Object[1];
        decode(15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "", firstKey);
        // JSONObject.put removes the key when the value is null, so a null savePassword leaves no
        // entry under this key rather than a JSON null.
        json.put(((String) firstKey[0]).intern(), this.savePassword);
        Object[] secondKey = new Object[1];
        decode(4 - KeyEvent.keyCodeFromString(""), "", secondKey);
        json.put(((String) secondKey[0]).intern(), this.certificateNotAfter);
        Object[] thirdKey = new Object[1];
        decode(13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", thirdKey);
        // The locator is nested one level deeper than the other two fields, inside the array built
        // below.
        json.put(((String) thirdKey[0]).intern(), buildDocumentArray());
        int i6 = stateA + 9;
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return json;
    }

    private JSONArray buildDocumentArray() throws JSONException {
        int i = 2 % 2;
        // A one-element holder that becomes the JSONArray's contents once the document object is
        // filled in.
        Object[] items = new Object[1];
        JSONObject document = new JSONObject();
        Object[] typeKey = new Object[1];
        decode(4 - (KeyEvent.getMaxKeyCode() >> 16), "", typeKey);
        String type = ((String) typeKey[0]).intern();
        Object[] typeValue = new Object[1];
        // The type entry's value is a decoded string, not taken from any field.
        decode(7 - Color.red(0), "", typeValue);
        // JSONObject.put returns the object it was called on, so typed and document are one object
        // and items[0] below holds that same object.
        JSONObject typed = document.put(type, ((String) typeValue[0]).intern());
        Object[] locatorKey = new Object[1];
        decode(5 - Color.green(0), "", locatorKey);
        items[0] = typed.put(((String) locatorKey[0]).intern(), this.documentLocator);
        // Yields an array with exactly one object, which holds the type entry and the
        // documentLocator entry.
        JSONArray array = new JSONArray(items);
        int i4 = stateB + 101;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return array;
    }

    /**
     * Table read by buildMethodName; each entry is added to a running value to give the next
     * character of a name.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Rolling counters; their parity only steers the checks in the methods below.
    private static int decodeStateA;
    private static int decodeStateB;
    private static int stateB;
    private static int stateA;
    /**
     * keyA to keyF are decoded once in the static initializer and never reassigned; charKeyA to
     * charKeyD are the numeric keys decode mixes into its rounds, so they must be set before any
     * decode call.
     */
    private static final String keyA;
    private static char charKeyA;
    private static final String keyB;
    private static char charKeyB;
    private static final String keyC;
    private static char charKeyC;
    private static final String keyD;
    private static char charKeyD;
    private static final String keyE;
    private static final String keyF;

    /**
     * Compares the three string fields pairwise, reading them through the getters on both objects;
     * two nulls count as equal and a null never equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            int i1 = stateA + 59;
            stateB = i1 % 128;
            return i1 % 2 == 0;
        }
        if (!(o instanceof MpaSatellite)) {
            return false;
        }
        MpaSatellite other = (MpaSatellite) o;
        // canEqual is asked of the other object, so a subclass that narrows canEqual makes
        // equality fail in both directions.
        if (!other.canEqual(this)) {
            int i1 = stateA + 99;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        String this$savePassword = getSavePassword();
        String other$savePassword = other.getSavePassword();
        if (this$savePassword != null) {
            if (!this$savePassword.equals(other$savePassword)) {
                return false;
            }
        } else if (other$savePassword != null) {
            return false;
        }
        String this$certificateNotAfter = getCertificateNotAfter();
        String other$certificateNotAfter = other.getCertificateNotAfter();
        if (this$certificateNotAfter != null) {
            if (!this$certificateNotAfter.equals(other$certificateNotAfter)) {
                return false;
            }
        } else if (other$certificateNotAfter != null) {
            return false;
        }
        String this$documentLocator = getDocumentLocator();
        String other$documentLocator = other.getDocumentLocator();
        if (this$documentLocator == null) {
            int i1 = stateA + 61;
            stateB = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            if (other$documentLocator == null) {
                return true;
            }
        } else if (this$documentLocator.equals(other$documentLocator)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the field hashes as ((p + 59) * 59 + c) * 59 + d with int wrap-around; with all
     * three fields set to the empty string, whose hash is 0, the result is 3481 * 59 = 205379.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        String $savePassword = getSavePassword();
        int documentHash = 43;
        int passwordHash;
        if ($savePassword == null) {
            int i3 = stateA + 83;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            // A null savePassword contributes 43 in place of a string hash.
            passwordHash = 43;
        } else {
            passwordHash = $savePassword.hashCode();
        }
        int hashCode = passwordHash + 59;
        String $certificateNotAfter = getCertificateNotAfter();
        int i4 = hashCode * 59;
        int certificateHash;
        if ($certificateNotAfter == null) {
            int i6 = stateB + 71;
            stateA = i6 % 128;
            certificateHash = i6 % 2 == 0 ? 9 : 43;
        } else {
            certificateHash = $certificateNotAfter.hashCode();
        }
        int hashCode2 = i4 + certificateHash;
        String $documentLocator = getDocumentLocator();
        int i7 = hashCode2 * 59;
        if ($documentLocator == null) {
            int i8 = stateB + 81;
            stateA = i8 % 128;
            if (i8 % 2 == 0) {
                documentHash = 79;
            }
        } else {
            documentHash = $documentLocator.hashCode();
        }
        return i7 + documentHash;
    }

    /**
     * Reports whether the other object is an MpaSatellite; equals calls it on its argument, not on
     * this.
     */
    @Override
    public boolean canEqual(Object other) {
        int i = 2 % 2;
        int i1 = stateA + 37;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        boolean result = other instanceof MpaSatellite;
        int i4 = i2 + 95;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * equals and hashCode read savePassword through this accessor rather than the field.
     */
    public String getSavePassword() {
        int i = 2 % 2;
        int i1 = stateB + 113;
        int i2 = i1 % 128;
        stateA = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = this.savePassword;
        i2 += 99;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public String getCertificateNotAfter() {
        int i = 2 % 2;
        int i1 = stateB + 71;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.certificateNotAfter;
    }

    public String getDocumentLocator() {
        int i = 2 % 2;
        int i1 = stateA + 121;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        String str = this.documentLocator;
        int i4 = i2 + 67;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 26 / 0;
        }
        return str;
    }

    static {
        // initNameBytes and initKeys run before the first decode because decode and
        // buildMethodName read nameBytes and the charKey fields; run later, those would still hold
        // their defaults.
        initNameBytes();
        // The counters start at fixed values, so at each class load the parity sequence the
        // methods see begins the same way.
        decodeStateA = 0;
        decodeStateB = 1;
        stateB = 0;
        stateA = 1;
        initKeys();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] outA = new Object[1];
        // Each of the six keys is decoded once here and interned, so every later use shares one
        // String instance.
        decode(14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "", outA);
        keyA = ((String) outA[0]).intern();
        Object[] outB = new Object[1];
        decode(5 - KeyEvent.keyCodeFromString(""), "", outB);
        keyB = ((String) outB[0]).intern();
        Object[] outC = new Object[1];
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7, "", outC);
        keyC = ((String) outC[0]).intern();
        Object[] outD = new Object[1];
        decode(3 - TextUtils.indexOf("", '0', 0, 0), "", outD);
        keyD = ((String) outD[0]).intern();
        Object[] outE = new Object[1];
        decode((byte) KeyEvent.getModifierMetaStateMask() + 5, "", outE);
        keyE = ((String) outE[0]).intern();
        Object[] outF = new Object[1];
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14, "", outF);
        keyF = ((String) outF[0]).intern();
        int i6 = stateA + 109;
        stateB = i6 % 128;
        int i7 = i6 % 2;
    }

    // Decodes the input two chars at a time with 16 TEA-like rounds per block (the round
    // functions are looked up reflectively) and stores the first length chars in out[0].
    private static void decode(int length, String encoded, Object[] out) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeStateA + 33;
            decodeStateB = i2 % 128;
            int i3 = i2 % 2;
            // A null encoded string stays null, and reading input.length below then throws; the
            // outer catch passes any such failure on unchanged.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            // Each pass handles one two-char block, so the input length must be even; with an odd
            // length, input[cursor.position + 1] reads past the end.
            while (cursor.position < input.length) {
                block[0] = input[cursor.position];
                block[1] = input[cursor.position + 1];
                // sum starts at 58224 for every block and drops by 40503 after each of the 16
                // rounds, wrapping as an int.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int i6 = decodeStateB + 43;
                            decodeStateA = i6 % 128;
                            int i7 = i6 % 2;
                            char right = block[1];
                            char left = block[0];
                            // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4)
                            // + the low 16 bits of charKeyC XOR the 64-bit constant).
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x766971c927398f5dL);
                            int shiftedLeft = left >>> 5;
                            char firstKeyPart = MpaSatellite.charKeyB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKeyPart;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The Method is looked up once per key and stored in
                                // ReflectionCache.methodCache, so later rounds and later decode
                                // calls skip loadClass and getMethod.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                            View.resolveSize(0, 0) + 1021,
                                            20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildMethodName(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                // The invoked static method takes four ints and returns a
                                // Character that is unboxed into newRight; anything it throws
                                // arrives wrapped and is handled after the failed block.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // The right half is updated first and its new value feeds the
                            // left-half update in the same round, so the order of the two steps
                            // matters.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charKeyA ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char secondKeyPart = MpaSatellite.charKeyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKeyPart;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                // Both halves use the Method cached under key 22494216, so the
                                // class is loaded only by whichever of the two lookups runs first.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0')),
                                            1020 - ImageFormat.getBitsPerPixel(0),
                                            19 - TextUtils.lastIndexOf("", '0', 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildMethodName(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            block[0] = newLeft;
                            // sum and round advance only after both halves succeed; a failure
                            // jumps to failed with the round left unfinished.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the block is written back at the same position, so
                        // output stays aligned with input.
                        output[cursor.position] = block[0];
                        output[cursor.position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The second reflective method gets the cursor as both arguments;
                            // nothing else in this method changes cursor.position, so the outer
                            // loop depends on this call to move past the block.
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (59548
                                        - (ViewConfiguration.getTapTimeout() >> 16)),
                                        KeyEvent.normalizeMetaState(0) + 858, Color.alpha(0) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                buildMethodName(b, b1, (byte) (b1 - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The inner loop ends here only after a successful call; every failure
                            // path falls through to the throw below instead.
                            break;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    // Reflective invocation wraps the callee's exception, so its cause, when
                    // present, is thrown in place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters are kept; new String throws if length is greater
            // than output.length.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables pass out of a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four char keys read by decode's rounds: charKeyB and charKeyD go in as plain
     * arguments, while charKeyA and charKeyC are XORed with a 64-bit constant and cut to 16 bits.
     */
    static void initKeys() {
        charKeyD = '\uc2cf';
        charKeyC = '\u6d0b';
        charKeyB = '\u7ab2';
        charKeyA = '\ud006';
    }

    // Builds a member name from nameBytes, starting at a seed value and adding successive bytes.
    private static void buildMethodName(short offset, byte seed, int count, Object[] out) {
        byte[] table = nameBytes;
        // The first output byte comes from seed and each later byte adds the next table entry, so
        // the method produces count * 2 + 1 bytes and reads count * 2 entries from index 4 -
        // offset * 3 onward.
        int index = 4 - offset * 3;
        int value = seed * 2 + 66;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            int startIndex = index;
            position = 0;
            index++;
            value = startIndex + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // With count 0, last is 0, so the loop returns after writing one byte and never reads
            // the table.
            if (position == last) {
                // new String(bytes, 0) maps each byte to a char with a high byte of 0, so the
                // bytes are read as values from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // The index rises by one per byte and must stay inside nameBytes, so a longer name
            // needs a longer table.
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    static void initNameBytes() {
        // nameBytes is empty but not null, so buildMethodName takes its table branch; each call in
        // decode passes count 0, so the empty table is never indexed.
        nameBytes = new byte[]{};
        nameSeed = 225;
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable, checked or not,
     * leaves unwrapped; the declared RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
