/*
 * Decides whether an analytics event, given as a map whose keys and values are enum ordinals
 * written as strings, meets a condition. validate ORs six checks: several compare the event type
 * with AnalyticsEvent ordinals, one tests for a STATE entry, and two compare card or MPA status
 * changes with formatted status strings. The secondary-state check is reached through the static
 * dispatch entry, which takes its receiver and map in an argument array. The status strings use a
 * format pattern from the static decrypt routine, whose round and advance steps are resolved by
 * reflection and cached in ReflectionCache.methodCache.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class StateMatcher implements MapCondition {
    // Keys of the block cipher that decodes the format strings
    private static char secondRoundKey = '\uc634';
    private static char firstMixKey = '\u2f40';
    private static char firstRoundKey = '\ua81c';
    private static char secondMixKey = '\u05c5';

    @Override
    public boolean validate(Map<String, String> data) {
        // Checks short-circuit from left to right, so the status formatting runs only when earlier
        // checks fail. An empty map fails all six: each get returns null, and Objects.equals of
        // null with a non-null string is false, so neither status string is ever formatted.
        if (matchesStateA(data) || matchesViaDispatch(data) || matchesCardReady(data) ||
                hasStateKey(data) || matchesMpaRegistered(data) || matchesRoll(data)) {

            return true;
        }
        return false;
    }

    /**
     * args[0] must be a StateMatcher and args[1] the event map, or a ClassCastException follows.
     * The three int arguments are ignored, and the result is the boxed Boolean from matchesStateB.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        StateMatcher matcher = (StateMatcher) args[0];
        return matcher.matchesStateB((Map<String, String>) args[1]);
    }

    private boolean matchesStateA(Map<String, String> data) {
        return Objects.equals(data.get(String.valueOf(Key2.EVENT_TYPE.ordinal())),
                String.valueOf(AnalyticsEvent.PRIMARY_STATE.ordinal()));
    }

    private boolean matchesViaDispatch(Map<String, String> data) {
        // The Boolean returned by dispatch is unboxed here.
        return (Boolean) dispatch(new Object[]{this, data}, -853158543, 853158543,
                System.identityHashCode(this));
    }

    private boolean matchesCardReady(Map<String, String> data) {
        // A card event matches only when both the previous and current status equal the exact
        // strings formatted from INITIALIZED and CL_READY.
        if (!Objects.equals(data.get(String.valueOf(Key2.EVENT_TYPE.ordinal())),
                String.valueOf(AnalyticsEvent.CARD_STATUS_CHANGED.ordinal()))) {
            return false;
        }
        String cInit = formatCLStatus(CardStatus.INITIALIZED);
        String cReady = formatCLStatus(CardStatus.CL_READY);
        return (Objects.equals(data.get(String.valueOf(Key2.PREVIOUS_STATUS.ordinal())),
                cInit) && Objects.equals(data.get(String.valueOf(Key2.CURRENT_STATUS.ordinal())),
                cReady));
    }

    private boolean matchesMpaRegistered(Map<String, String> data) {
        return (Objects.equals(data.get(String.valueOf(Key2.EVENT_TYPE.ordinal())),
                String.valueOf(AnalyticsEvent.MPA_STATUS_CHANGED.ordinal())) &&
                Objects.equals(
                        data.get(String.valueOf(Key2.CURRENT_STATUS.ordinal())),
                        formatMpaStatus(MpaStatus.REGISTERED)));
    }

    private boolean hasStateKey(Map<String, String> data) {
        // Only a non-null value under the STATE key counts, and its content is never examined, so
        // any event carrying it passes validate.
        return data.get(String.valueOf(Key2.STATE.ordinal())) != null;
    }

    private boolean matchesStateB(Map<String, String> data) {
        return Objects.equals(data.get(String.valueOf(Key2.EVENT_TYPE.ordinal())),
                String.valueOf(AnalyticsEvent.SECONDARY_STATE.ordinal()));
    }

    private boolean matchesRoll(Map<String, String> data) {
        return (Objects.equals(data.get(String.valueOf(Key2.EVENT_TYPE.ordinal())),
                String.valueOf(AnalyticsEvent.roll.ordinal())));
    }

    private String formatCLStatus(CardStatus status) {
        // Locale.getDefault() governs any locale-sensitive conversion in the pattern, and intern
        // returns the canonical instance of the decoded pattern.
        return String.format(Locale.getDefault(),

                decrypt(5, "").intern(), status.name(), status.getValue()
        );
    }

    private String formatMpaStatus(MpaStatus status) {
        return String.format(Locale.getDefault(),

                decrypt(5, "").intern(), status.name(), status.getValue()
        );
    }

    // Decodes a string with 16 rounds per two-char block; the round step and
    // the block advance are looked up by reflection and cached.
    private static String decrypt(int length, String encrypted) {
        try {
            char[] input = encrypted.toCharArray();
            // CipherState holds the block index, which advance moves forward after each two-char
            // block.
            CipherState state = new CipherState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < input.length) {
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                // sum falls by 40503 each round, so it is 17721 in round two and -22782 in round
                // three.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The key is XORed with a long constant and narrowed to char, so only the low
                    // 16 bits of that XOR reach the round.
                    int mixed = (left + sum) ^ ((left << 4) + (char) (int) (firstMixKey ^ 0x766971c927398f5dL));
                    // The right half is updated from the old left half first, and the left half
                    // then uses the new right half, so these two updates cannot be swapped.
                    char newRight = applyRound(right, mixed, left >>> 5, firstRoundKey);
                    block[1] = newRight;
                    int mixedRight = (newRight + sum)
                            ^ ((newRight << 4) + (char) (int) (secondMixKey ^ 0x766971c927398f5dL));
                    block[0] = applyRound(left, mixedRight, newRight >>> 5, secondRoundKey);
                    sum -= 40503;
                }
                output[state.index] = block[0];
                output[state.index + 1] = block[1];
                advance(state);
            }
            // Only the first length chars of the output become the result.
            return new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflective calls escape without being
            // wrapped or declared.
            throw rethrow(thrown);
        }
    }

    private static char applyRound(int value, int mixed, int shifted, int key) throws Throwable {
        try {
            // The method is resolved once under a fixed cache key and reused. It is invoked with a
            // null receiver, so it must be static.
            Object method = ReflectionCache.methodCache.get(22494216);
            if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass((char) 0, 1021, 20);
                method = cls.getMethod(decodeName((byte) 0, 0, 1), int.class, int.class, int.class, int.class);
                ReflectionCache.methodCache.put(22494216, method);
            }
            return (Character) ((Method) method).invoke(null, value, mixed, shifted, key);
        } catch (Throwable e) {
            // Method.invoke wraps a throw from the target in an exception whose cause is the
            // original, and that cause is rethrown instead.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static void advance(CipherState state) throws Throwable {
        try {
            Object method = ReflectionCache.methodCache.get(842687319);
            if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass((char) 59548, 858, 10);
                // The same state object is passed as both arguments.
                method = cls.getMethod(decodeName((byte) 0, 0, 0), Object.class, Object.class);
                ReflectionCache.methodCache.put(842687319, method);
            }
            ((Method) method).invoke(null, state, state);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static String decodeName(byte offset, int halfLength, int seed) {
        int value = 68 - seed * 2;
        int position = offset * 2 + 4;
        int last = halfLength * 2;
        byte[] table = nameTable;
        // The output holds halfLength * 2 + 1 bytes. With halfLength 0, one byte is written and
        // the method returns before the table is read.
        byte[] out = new byte[last + 1];
        int index = -1;
        if (table == null) {
            int previous = position;
            position++;
            value = previous + last;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte argument of 0 makes each char the zero-extended byte.
                return new String(out, 0);
            }
            byte step = table[position];
            position++;
            value += step;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged while
        // callers need not declare it.
        throw (T) thrown;
    }

    static {
        // The static initializer fills nameTable when the class is initialized.
        initTables();
    }

    private static byte[] nameTable;

    static void initTables() {
        nameTable = new byte[]{};
    }
}
