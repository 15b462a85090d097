/*
 * Holds a titled section of TerminalContext items and fills it from a JSONObject. Parsing first
 * hands the object to the JsonModel parent, then reads a title and an item list under two key
 * names that decode builds at runtime, and stamps the title onto every parsed item. findItem looks
 * up an item by record id, and describe turns the section into a single Pair2. The static block
 * must run initKeys and initMask before any decode call, because decode reads maskValue and
 * decodeBytes reads keyTable; hintIndex and hintStep are shared counters that most instance
 * methods update modulo 128.
 */
package app.payment;

import payment.TerminalContext;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSection extends JsonModel implements Parsable {
    private static byte[] keyTable;
    private static int keyOffset;
    /**
     * Set by setItems or parseFields; findItem iterates it directly, so it must be non-null before
     * that call.
     */
    private List<TerminalContext> items;
    private static int hintIndex = 0;
    private static int hintStep = 1;
    /**
     * Both keys are produced once, in the static block, by decode with an empty input and then
     * interned.
     */
    private static final String keyAlpha;
    private static final String keyBeta;

    static {
        // Order matters: decode, called a few lines below, depends on the mask and key table set
        // by these two calls.
        initKeys();
        cursorA = 0;
        cursorB = 1;
        hintIndex = 0;
        hintStep = 1;
        initMask();
        int alphaSeed = Color.alpha(0) + 1;
        Object[] decoded = new Object[1];
        decode(alphaSeed, "", decoded);
        keyAlpha = ((String) decoded[0]).intern();
        int betaSeed = 1 + (KeyEvent.getMaxKeyCode() >> 16);
        Object[] decoded2 = new Object[1];
        decode(betaSeed, "", decoded2);
        keyBeta = ((String) decoded2[0]).intern();
        int i = hintStep + 107;
        hintIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 69 / 0;
        }
    }
    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * section.
     */
    public List<TerminalContext> getItems() {
        int i = 2 % 2;
        int step = hintStep;
        int i2 = step + 77;
        hintIndex = i2 % 128;
        int i3 = i2 % 2;
        List<TerminalContext> list = this.items;
        int i4 = step + 91;
        hintIndex = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }
    /**
     * Stores the given reference as is; a later parseFields replaces it.
     */
    public void setItems(List<TerminalContext> list) {
        int i = 2 % 2;
        int i2 = hintStep + 11;
        int i3 = hintIndex = i2 % 128;
        int i4 = i2 % 2;
        this.items = list;
        int i5 = i3 + 17;
        hintStep = i5 % 128;
        int i6 = i5 % 2;
    }
    static void initMask() {
        maskValue = 4980055522348528546L;
    }
    static void initKeys() {
        keyTable = new byte[]{};
        keyOffset = 230;
    }
    private String title;
    private static int cursorA;
    private static int cursorB;
    private static long maskValue;
    private static final long serialVersionUID = 833181790699116853L;

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int i2 = hintStep + 23;
        hintIndex = i2 % 128;
        int i3 = i2 % 2;
        JsonSection section = parseFields(json);
        int i4 = hintIndex + 9;
        hintStep = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return section;
    }
    /**
     * Leaves title and items null until a setter or parseFields assigns them.
     */
    public JsonSection() {
    }
    public void setTitle(String str) {
        int i = 2 % 2;
        int i2 = hintIndex + 63;
        hintStep = i2 % 128;
        int i3 = i2 % 2;
        this.title = str;
        if (i3 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }
    public String getTitle() {
        int i = 2 % 2;
        int step = hintStep;
        int i2 = step + 1;
        hintIndex = i2 % 128;
        int i3 = i2 % 2;
        String str = this.title;
        int i4 = step + 9;
        hintIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 29 / 0;
        }
        return str;
    }
    public JsonSection(String str) {
        this.title = str;
    }
    /**
     * Linear scan that compares ids with equals and returns the first match. Both the record and
     * each item's record id must be non-null. An empty list, or no match, ends in
     * ItemNotFoundException.
     */
    public TerminalContext findItem(CardHolderRecord record) throws ItemNotFoundException {
        int i = 2 % 2;
        int i2 = hintIndex + 53;
        hintStep = i2 % 128;
        int i3 = i2 % 2;
        Iterator<TerminalContext> it = this.items.iterator();
        int i4 = hintIndex + 47;
        hintStep = i4 % 128;
        int i5 = i4 % 2;
        while (it.hasNext()) {
            int i6 = hintIndex + 85;
            hintStep = i6 % 128;
            int i7 = i6 % 2;
            TerminalContext next = it.next();
            if (next.getRecord().getId().equals(record.getId())) {
                int i8 = hintIndex + 111;
                hintStep = i8 % 128;
                int i9 = i8 % 2;
                return next;
            }
        }
        throw new ItemNotFoundException();
    }

    // Decodes an embedded string through reflectively resolved helper methods.
    private static void decode(int seed, String input, Object[] out) {
        try {
            int i = 2 % 2;
            int i2 = cursorB + 11;
            int i3 = i2 % 128;
            cursorA = i3;
            int i4 = i2 % 2;
            char[] resultChars;
            if (input != null) {
                i3 += 45;
                cursorB = i3 % 128;
                int i5 = i3 % 2;
                resultChars = input.toCharArray();
            } else {
                resultChars = null;
            }
            CipherState state = new CipherState();
            // The working mask is derived here, but the per-character call below is passed the raw
            // maskValue.
            long mask = maskValue ^ 0x7506d8232cb58a1fL;
            char[] expanded = CipherState.expand(mask, resultChars, seed);
            // Positions 0 to 3 of the expanded array serve as a repeating key, so output starts at
            // position 4.
            state.position = 4;
            char[] chars = expanded;
            while (state.position < chars.length) {
                int i5 = cursorA + 109;
                cursorB = i5 % 128;
                int i6 = i5 % 2;
                // outputIndex counts from zero for the first output character: position 4 gives
                // index 0, position 5 gives index 1.
                state.outputIndex = state.position - 4;
                int position = state.position;
                long j = chars[state.position];
                // Each character is XORed with the key character at position % 4. For example,
                // position 6 pairs with chars[2].
                long j2 = chars[state.position % 4] ^ j;
                long j3 = state.outputIndex;
                long currentMask = maskValue;
                char value;
                try {
                    Method method = (Method) ReflectionCache.methods.get(-810723239);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        char c = (char) (61485 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)));
                        String str = "";
                        int offsetBefore = 642 - TextUtils.getOffsetBefore(str, 0);
                        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass((char) c, offsetBefore, 41 - modifierMetaStateMask);
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b2, (byte) b2, name);
                        Method method2 = cipherClass.getMethod((String) name[0], Long.TYPE, Long.TYPE, Long.TYPE);
                        method = method2;
                        ReflectionCache.methods.put(-810723239, method2);
                    }
                    Object[] args = new Object[3];
                    args[0] = Long.valueOf(j2);
                    args[1] = Long.valueOf(j3);
                    args[2] = Long.valueOf(currentMask);
                    // The resolved method is static, so the receiver is null. Its three long
                    // arguments are the XORed character, the output index and the current mask.
                    Object invoke = method.invoke(null, args);
                    value = ((Character) invoke).charValue();
                } catch (Throwable th) {
                    // Reflection wraps errors thrown by the target in an
                    // InvocationTargetException. The cause is unwrapped so the caller sees the
                    // original throwable.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Writes the decoded character in place, overwriting the encoded one at the same
                // position.
                chars[position] = value;
                try {
                    Method method3 = (Method) ReflectionCache.methods.get(1714602318);
                    if (method3 == null) {
                        Class<?> stepClass = (Class<?>) ReflectionCache.loadClass((char) (28962 + TextUtils.indexOf("", "", 0, 0)), 588 + View.combineMeasuredStates(0, 0), 54 + (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b3 = (byte) 1;
                        byte b4 = (byte) (b3 - 1);
                        Object[] name2 = new Object[1];
                        decodeBytes(b3, b4, (byte) b4, name2);
                        Method method4 = stepClass.getMethod((String) name2[0], Object.class, Object.class);
                        method3 = method4;
                        ReflectionCache.methods.put(1714602318, method4);
                    }
                    Object[] args2 = new Object[2];
                    args2[0] = state;
                    args2[1] = state;
                    // Nothing else in the loop changes state.position, so the loop only moves
                    // forward through this call, which receives the state object as both
                    // arguments.
                    method3.invoke(null, args2);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 == null) {
                        throw th2;
                    }
                    throw cause2;
                }
            }
            char[] result = chars;
            // Drops the four key characters, so the result has expanded.length - 4 characters.
            out[0] = new String(result, 4, result.length - 4);
        } catch (Throwable th3) {
            // Lets checked throwables leave without a throws clause; rethrow never returns, and
            // the throw keyword satisfies the compiler.
            throw rethrow(th3);
        }
    }

    // Builds a method name from the key table.
    private static void decodeBytes(int base, short start, int length, Object[] out) {
        // Produces length * 2 + 1 bytes: the running value is written before each step, then
        // reduced by the next table byte. When pos reaches end it returns before reading the
        // table, so a length of 0 yields one character and never touches keyTable.
        byte[] table = keyTable;
        int index = 3 - start * 3;
        int value = base * 2 + 118;
        int end = length * 2;
        byte[] bytes = new byte[end + 1];
        int pos;
        if (table == null) {
            value = end + -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (pos == end) {
                // The String(byte[], int hibyte) constructor makes each byte the low half of a
                // char, with the high half set to the given value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = table[index];
            pos++;
            value += -b;
        }
    }
    public JsonSection parseFields(JSONObject json) throws JSONException {
        int i = 2 % 2;
        // The parent gets the object first, so the getStringValue and getList calls below work on
        // this JSON.
        super.withJsonObject(json);
        int doubleTapTimeout = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] titleKey = new Object[1];
        decode(doubleTapTimeout, "", titleKey);
        this.title = getStringValue(((String) titleKey[0]).intern());
        int deadChar = KeyEvent.getDeadChar(0, 0) + 1;
        Object[] itemsKey = new Object[1];
        decode(deadChar, "", itemsKey);
        // Replaces any list set earlier; each item then receives this section's title through
        // setSectionTitle.
        List<TerminalContext> list = getList(((String) itemsKey[0]).intern(), true, TerminalContext.class);
        this.items = list;
        Iterator<TerminalContext> it = list.iterator();
        int i2 = hintIndex + 91;
        hintStep = i2 % 128;
        while (true) {
            int i3 = i2 % 2;
            if (!it.hasNext()) {
                return this;
            }
            int i4 = hintStep + 65;
            hintIndex = i4 % 128;
            if (i4 % 2 != 0) {
                break;
            }
            it.next().setSectionTitle(this.title);
            i2 = hintStep + 107;
            hintIndex = i2 % 128;
        }
        it.next().setSectionTitle(this.title);
        Object obj = null;
        obj.hashCode();
        throw null;
    }
    @Override
    public List<Pair2> describe() {
        List<Pair2> list = new ArrayList<>();
        Pair2 pair2 = new Pair2(this.title, ByteUtils.isEmpty(this.items) ? new String() : RequestBuilder2.select(this.items).getValue());
        list.add(pair2);
        return list;
    }

    /**
     * The type parameter is inferred at the call site and its cast is erased, so the original
     * throwable is thrown unchanged while the method still looks unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
