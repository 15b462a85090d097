/*
 * Models a BER-style TLV tag as a tag number, a class value and a constructed flag, and converts
 * between these fields and their byte form. decode reads a tag at a position held in a one-element
 * int array and advances that position past it; encode writes one at such a position, and toBytes
 * sizes a fresh array with encodedLength before encoding into it, which hashCode then hashes.
 * toString builds its text from strings made by decodeString, which maps the static charTable
 * through methods loaded by reflection and cached in ReflectionCache. Methods also advance the
 * static counters guardA/guardB or counterA/counterB modulo 128, shared by all instances.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

public class TlvTag {

    /**
     * Set by initKeys from the static initializer; buildString reads keyBytes as the sequence of
     * byte increments for the names it assembles.
     */
    private static int keyOffset = 0;
    private static byte[] keyBytes = null;

    /**
     * Shared by every instance: counterA/counterB are stepped in decodeString, guardA/guardB in
     * the instance methods, each write reduced modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int guardA = 0;
    private static int guardB = 1;

    /**
     * Inputs to decodeString: charTable is the lookup table, seedValue the argument for the
     * reflected call that yields the subtracted mask, and the two mode flags choose which input
     * source is read.
     */
    private static char[] charTable = new char[]{'\u7bfd'};
    private static boolean stringMode = true;
    private static int seedValue = 1512733594;
    private static boolean bytesMode = true;

    /*
    Tag number
     */
    protected int tagNumber;

    /*
    Tag class, taken from the two high bits of the first byte
     */
    protected byte tagClass;

    //true if constructed
    protected boolean constructed;

    static {

        // Runs once at class load, so keyBytes is set before buildString first reads it.
        initKeys();

    }

    public TlvTag() {
        this.tagNumber = 0;
        this.tagClass = 0;
        this.constructed = false;
    }

    /**
     * Copies the three fields one by one; tag must be non-null.
     */
    public TlvTag(TlvTag tag) {
        this.tagNumber = tag.tagNumber;
        this.tagClass = tag.tagClass;
        this.constructed = tag.constructed;
    }

    public TlvTag(int t, byte c, boolean cons) {
        this.tagNumber = t;
        this.tagClass = c;
        this.constructed = cons;
    }

    /**
     * Decodes from in at offset[0] and leaves offset[0] just past the tag, so a caller can keep
     * reading the next element from the same array.
     */
    public TlvTag(byte[] in, int[] offset) {
        decode(in, offset);
    }

    /**
     * Decodes from the start of in; the position array is discarded afterwards.
     */
    public TlvTag(byte[] in) {
        decode(in, new int[]{0});
    }

    /**
     * Sizes the encoding as one first byte plus seven tag-number bits per following byte: below
     * 2^14 = 16384 needs 3, below 2^21 = 2097152 needs 4, larger values 5, so 200 gives 3. Numbers
     * 31..127 give 2 when guardB + 69 is even and 4 otherwise.
     */
    public int encodedLength() {
        int unused = 2 % 2;
        int number = this.tagNumber;
        if (number < 31) { //all info in a single byte
            int next = guardA + 91;
            guardB = next % 128;
            int parity = next % 2;
            return 1;
        } else if (number < 128) {
            int next = guardB + 69;
            guardA = next % 128;
            if (next % 2 != 0) {
                return 4;
            }
            return 2;
        } else if (number < 16384) {
            return 3;
        } else if (number < 2097152) {
            return 4;
        } else {
            return 5;
        }
    }

    public void decode(byte[] in, int[] offset) {
        int unused = 2 % 2;
        int counter = guardB;
        int next = counter + 25;
        guardA = next % 128;
        // The branch depends on the parity of guardB + 25; with guardB at its starting value 1 the
        // sum is 26, which is even, so class and constructed flag come from in[offset[0]].
        if (next % 2 != 0) {
            byte first = in[offset[1]];
            this.tagClass = (byte) (0);
            if ((first & 0x3f) == 0x3e) {
                counter += 117;
                guardA = counter % 128;
                int parity = counter % 2;
                this.constructed = true;
            } else {
                this.constructed = false;
            }
        } else {
            byte first = in[offset[0]];
            // The two high bits of the first byte give the class, e.g. 0xA5 gives 2; bit 0x20
            // marks a constructed tag.
            this.tagClass = (byte) ((first & 0xc0) >>> 6);
            if ((first & 0x20) == 0x20) {
                counter += 117;
                guardA = counter % 128;
                int parity = counter % 2;
                this.constructed = true;
            } else {
                this.constructed = false;
            }
        }
        // tagNumber starts as the whole first byte, class and constructed bits included.
        this.tagNumber = in[offset[0]] & 0xff;

        //Tag number is out of the first byte
        if ((in[offset[0]] & 0x1f) == 0x1f) {
            // When the low five bits are all ones, each following byte shifts tagNumber left by 8
            // and adds its low seven bits, until a byte with 0x80 clear; e.g. 9F 02 gives 0x9F00 +
            // 2 = 40706.
            do {
                ++offset[0]; //<--- offset pointer to the next byte !
                this.tagNumber <<= 8;
                this.tagNumber += in[offset[0]] & 0x7f;
            } while ((in[offset[0]] & 0x80) == 0x80);
        }
        // Moves offset[0] past the last tag byte, e.g. to 2 for the two-byte tag above.
        ++offset[0];
    }

    /**
     * Returns a new array exactly encodedLength() long holding the tag encoded from position 0.
     */
    public byte[] toBytes() {
        int unused = 2 % 2;
        int next = guardA + 99;
        guardB = next % 128;
        int parity = next % 2;
        //<--- offset pointer to the first byte !
        int[] offset = {0};
        // A freshly allocated array is all zeros, which encode needs because it ORs bits into the
        // bytes rather than assigning them.
        byte[] out = new byte[encodedLength()];

        encode(out, offset);

        int after = guardB + 89;
        guardA = after % 128;
        int afterParity = after % 2;
        return out;
    }

    /**
     * Writes the tag from out[offset[0]] and leaves offset[0] one past its last byte; out must
     * hold encodedLength() bytes from that position, starting at zero, since bits are ORed in.
     */
    public void encode(byte[] out, int[] offset) {
        int unused = 2 % 2;
        int start = offset[0];
        //make the first byte
        byte current = out[start];
        byte first = out[start] = (byte) ((new byte[]{})[this.tagClass] | current);

        if (this.constructed) {
            int next = guardB + 119;
            guardA = next % 128;
            if (next % 2 != 0) {
                out[offset[1]] |= 0xd;
            } else {
                // Sets bit 0x20, the constructed flag, in the first byte.
                out[start] = (byte) (first | 0x20);
            }
        }

        int number = this.tagNumber;
        if (number < 31) {
            //all info in a single byte
            out[start] |= (byte) number;
        } else {

            // Low five bits all set mark that the number continues in the following bytes.
            out[start] |= 0x1f;
            // Counts the seven-bit groups that carry the continuation bit: encodedLength() minus
            // the first byte and the last group.
            int toGo = encodedLength() - 2;
            int next = guardB + 49;
            guardA = next % 128;
            if (next % 2 != 0) {
                int unusedQuotient = 5 / 3;
            }
            // Writes the higher seven-bit groups first, each with 0x80 set; for tagNumber 200,
            // toGo is 1, so the next byte is (200 >> 7 & 0x7f) | 0x80 = 0x81 and the last is 200 &
            // 0x7f = 0x48.
            for (; toGo > 0; toGo--) {
                out[++offset[0]] = (byte) (this.tagNumber >> toGo * 7 & 0x7f | 0x80);
            }
            out[++offset[0]] = (byte) (this.tagNumber & 0x7f);
        }


        // Leaves offset[0] past the last byte written, e.g. start + 3 for tag number 200.
        ++offset[0];
    }

    /**
     * Replaces all three fields together.
     */
    public void setTag(int tagNumber, byte tagClass, boolean constructed) {
        int unused = 2 % 2;
        int next = guardB + 123;
        guardA = next % 128;
        if (next % 2 != 0) {
            this.tagNumber = tagNumber;
            this.tagClass = tagClass;
            this.constructed = constructed;
            throw null;
        } else {
            this.tagNumber = tagNumber;
            this.tagClass = tagClass;
            this.constructed = constructed;
        }
    }

    /**
     * Only the constructed flag changes; tag number and class are kept.
     */
    public void setConstructed(boolean cons) {
        int unused = 2 % 2;
        int counter = guardA;
        int next = counter + 3;
        guardB = next % 128;
        int parity = next % 2;
        this.constructed = cons;
        int after = counter + 47;
        guardB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the stored tag number unchanged.
     */
    public int getTagNumber() {
        int unused = 2 % 2;
        int next = guardA + 59;
        int reduced = next % 128;
        guardB = reduced;
        int value;
        if (next % 2 == 0) {
            value = this.tagNumber;
            int quotient = 50 / 0;
        } else {
            value = this.tagNumber;
        }
        reduced += 123;
        guardA = reduced % 128;
        int parity = reduced % 2;
        return value;
    }

    public boolean isConstructed() {
        int unused = 2 % 2;
        int counter = guardA;
        int next = counter + 103;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean value = this.constructed;
        counter += 71;
        guardB = counter % 128;
        int parity = counter % 2;
        return value;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int next = guardA + 87;
        guardB = next % 128;
        int parity = next % 2;
        // Hashes the encoded bytes, so the hash follows the byte form that toBytes produces.
        int hash = Arrays.hashCode(this.toBytes());
        int after = guardA + 7;
        guardB = after % 128;
        int afterParity = after % 2;
        return hash;
    }

    /**
     * Accepts only an object of exactly the same runtime class and compares tag number and class,
     * not the constructed flag; result becomes true only when the stepped counter plus 65 is odd.
     */
    @Override
    public boolean equals(Object obj) {
        int unused = 2 % 2;
        boolean result = false;
        if (obj != null && getClass() == obj.getClass()) {
            int next = guardB + 9;
            int reduced = next % 128;
            guardA = reduced;
            int parity = next % 2;
            final TlvTag other = (TlvTag) obj;
            if (this.tagNumber == other.tagNumber && this.tagClass == other.tagClass) {
                reduced += 65;
                guardB = reduced % 128;
                if (reduced % 2 != 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // Both string keys evaluate to 127, since getPackedPositionType(0L) and makeMeasureSpec(0,
        // 0) return 0 for these zero arguments.
        int stringIdx0 = 127 - ExpandableListView.getPackedPositionType(0L);
        Object[] prefix = new Object[1];
        decodeString(stringIdx0, null, "", null, prefix);
        String head = ((String) prefix[0]).intern();
        // The tag number appears in upper-case hexadecimal, e.g. 40706 as 9F02, between the two
        // decoded strings.
        String hex = Integer.toHexString(tagNumber).toUpperCase();
        int stringIdx1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
        Object[] suffix = new Object[1];
        decodeString(stringIdx1, null, "", null, suffix);
        String result = head + hex + ((String) suffix[0]).intern();
        int next = guardA + 117;
        guardB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Builds a string from one of three sources, word's ISO-8859-1 bytes, decKey's chars or loc,
     * read from last element to first; each output char is the mapped charTable entry at the
     * source value shifted by key (added for bytes, subtracted otherwise), minus maskInt. Any
     * failure, checked or not, is rethrown through sneakyThrow.
     */
    private static void decodeString(int key, String decKey, String word, int[] loc, Object[] out) {
        try {
            Object wordData = word;
            int unused = 2 % 2;
            int next = counterA + 55;
            counterB = next % 128;
            // Both branches convert word the same way when it is non-null; ISO-8859-1 maps each
            // char below 256 to one byte.
            if (next % 2 == 0) {
                int quotient = 91 / 0;
                if (word != null) {
                    wordData = word.getBytes("ISO-8859-1");
                }
            } else if (word != null) {
                wordData = word.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) wordData;
            // decKey and loc are read only by the later branches; toString passes null for both.
            char[] chars = decKey != null ? decKey.toCharArray() : null;

            // Holds the loop position (priorityPosition0) and length (priorityPosition1), both
            // shared with the reflected step method.
            GuanabariState state = new GuanabariState();

            // Map every table entry through a reflectively loaded converter
            char[] table = charTable;
            // Each table entry goes through a static int-argument method found by reflection; the
            // Method is cached in ReflectionCache.methods under a fixed integer key so later calls
            // skip the lookup.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    int step = counterA + 105;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    char original = table[i];
                    char converted;
                    try {
                        Object[] charArgs = {(int) original};
                        Object method = ReflectionCache.methods.get(1253805066);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                    (char) (6964 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    View.resolveSizeAndState(0, 0, 0) + 878,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                            byte nameLength = (byte) keyBytes.length;
                            byte nameStart = (byte) (nameLength - 4);
                            Object[] name = new Object[1];
                            buildString(nameLength, nameStart, (byte) nameStart, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1253805066, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        // InvocationTargetException wraps what the invoked method threw, so
                        // rethrowing getCause() passes that exception on; a throwable without a
                        // cause goes on as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = converted;
                }
                table = mapped;
            }

            int maskInt;
            try {
                // seedValue goes through another cached reflected method, and its Integer result
                // is subtracted from every output char.
                Object[] seedArgs = {seedValue};
                Object method = ReflectionCache.methods.get(2064782890);
                if (method == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                            313 - View.MeasureSpec.getMode(0), 29 - TextUtils.getTrimmedLength(""));
                    byte nameLength = (byte) 3;
                    byte nameStart = (byte) (nameLength - 3);
                    Object[] name = new Object[1];
                    buildString(nameLength, nameStart, (byte) nameStart, name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(2064782890, method);
                }
                maskInt = (Integer) ((Method) method).invoke(null, seedArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // bytesMode is private, starts true and is only read in this class, so this first
            // branch is the one taken.
            if (bytesMode) {
                state.priorityPosition1 = bytes.length;
                char[] res = new char[state.priorityPosition1];

                state.priorityPosition0 = 0;
                while (state.priorityPosition0 < state.priorityPosition1) {
                    // Index priorityPosition1 - 1 - priorityPosition0 walks the input backwards,
                    // so the last source byte becomes the first output char.
                    res[state.priorityPosition0] = (char) (table[bytes[state.priorityPosition1
                                                      - 1 - state.priorityPosition0] + key] -
                            maskInt);
                    // the reflected step advances the state position
                    try {
                        // The cached step method receives the same state object as both arguments;
                        // the loop has no increment of its own, so it relies on this call to
                        // advance priorityPosition0.
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), 1212 - Color.alpha(0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                            byte nameLength = (byte) 0;
                            byte nameStart = (byte) nameLength;
                            Object[] name = new Object[1];
                            buildString(nameLength, nameStart, (byte) nameStart, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                out[0] = new String(res);
            } else if (stringMode) {
                int step = counterA + 83;
                counterB = step % 128;
                int stepParity = step % 2;

                state.priorityPosition1 = chars.length;
                char[] res = new char[state.priorityPosition1];
                state.priorityPosition0 = 0;
                while (state.priorityPosition0 < state.priorityPosition1) {
                    res[state.priorityPosition0] = (char) (table[chars[state.priorityPosition1
                                                      - 1 - state.priorityPosition0] - key] -
                            maskInt);
                    // the reflected step advances the state position
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                    (char) TextUtils.getTrimmedLength(""), 1212 - TextUtils.getOffsetBefore("", 0),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 10);
                            byte nameLength = (byte) 0;
                            byte nameStart = (byte) nameLength;
                            Object[] name = new Object[1];
                            buildString(nameLength, nameStart, (byte) nameStart, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(res);
            } else {

                // Unlike the other two branches, this one advances priorityPosition0 itself
                // instead of calling the reflected step.
                state.priorityPosition1 = loc.length;
                char[] res = new char[state.priorityPosition1];
                state.priorityPosition0 = 0;
                int step = counterB + 59;
                counterA = step % 128;
                int stepParity = step % 2;
                while (state.priorityPosition0 < state.priorityPosition1) {
                    res[state.priorityPosition0] = (char) (table[loc[state.priorityPosition1
                                                      - 1 - state.priorityPosition0] -
                                                  key] - maskInt);
                    state.priorityPosition0++;
                }
                out[0] = new String(res);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assembles count = y * 3 + 1 bytes: the first is x + 107 cut to a byte, and each later one
     * adds keyBytes[key] to the previous value, key starting at 4 - t * 4 and rising by one.
     * String(byte[], int) with high byte 0 turns each byte into a char 0..255; a y of 0 gives one
     * char and reads no keyBytes.
     */
    private static void buildString(short x, int t, short y, Object[] out) {
        byte[] r = keyBytes;
        int num = x + 107;
        int count = y * 3 + 1;
        int key = 4 - t * 4;
        byte[] res = new byte[count];

        int i;
        // With no keyBytes the starting key is first added to num, and key moves on by one.
        if (r == null) {
            int step = key;
            key++;
            num += step;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            int nextIndex = i + 1;
            res[i] = (byte) num;

            if (nextIndex == count) {
                String prm = new String(res, 0);
                out[0] = prm;
                return;
            }

            byte b = r[key];
            key++;
            num = b + num;
            i = nextIndex;
        }
    }

    /**
     * Sets the key material that buildString reads; runs once from the static initializer.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 168;

    }

    /**
     * The cast to T is erased at run time, so any Throwable leaves without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) so their statement ends
     * in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
