/*
 * Starts profile registration and reports an already-registered profile. register runs two checks
 * on the application Context. If either returns true, it posts a CardItemsHolder for the
 * REGISTRATION path and fails the request with CHECK_FAILED. Otherwise it runs a ServiceTask on a
 * BackgroundTask. reportAlreadyRegistered builds an ALREADY_REGISTERED Failure whose message comes
 * from decodeString, which rebuilds text by digraph substitution over a character table. The
 * helper methods it needs are looked up by reflection and cached in ReflectionCache. Static
 * counters are stepped modulo 128 around each step.
 */
package app.payment;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;

@Tracked
public class RegistrationHandler {

    @Operation(code = 10)
    public void register(ProfileRequest request) {
        int i = 2 % 2;
        // With stepIndex at 0, next is 1, so the else branch runs. reportAlreadyRegistered also
        // writes stepIndex, and register reads it here.
        int next = stepIndex + 1;
        lastStep = next % 128;
        Context context;
        // Breaking out of this labeled block means the first check returned false and the second
        // check below still runs. Reaching the end of the block means the check returned true and
        // registration is refused.
        checked: {
            if (next % 2 == 0) {
                Object[] args = new Object[1];
                context = AppContext.getAppContext();
                args[0] = context;
                boolean debuggable = (Boolean) ContextChecker.dispatch(args, -383178717, 383178717,
                        (int) System.currentTimeMillis());
                int unused = 60 / 0;
                if (!debuggable) {
                    break checked;
                }
            } else {
                Object[] args = new Object[1];
                // Both branches fetch the application Context and pass it as the only argument to
                // ContextChecker.dispatch, along with two fixed int keys and the current time
                // truncated to int.
                context = AppContext.getAppContext();
                args[0] = context;
                if (!(Boolean) ContextChecker.dispatch(args, -383178717, 383178717, (int) System.currentTimeMillis())) {
                    break checked;
                }
            }
            // A true result posts the CardItemsHolder and notifies the request with CHECK_FAILED.
            // The return then stops before any service work starts.
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.REGISTRATION));
            request.notifyFailure(Failure.CHECK_FAILED);
            return;
        }
        // The second check reuses the Context fetched above and refuses registration the same way
        // when it returns true. No return is needed because nothing follows the if.
        if ((Boolean) ContextUtils.dispatch(new Object[]{context}, -1051214571, 1051214571,
                (int) System.currentTimeMillis())) {
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.REGISTRATION));
            request.notifyFailure(Failure.CHECK_FAILED);
            int after = stepIndex + 57;
            lastStep = after % 128;
            int parity = after % 2;
        } else {
            // Both checks returned false. The ServiceTask carries this handler, the REGISTRATION
            // path and the request, and BackgroundTask runs it.
            new BackgroundTask(new ServiceTask(this, ApiPaths.REGISTRATION, request)).execute();
        }
    }

    @Operation(code = 8)
    public void reportAlreadyRegistered(ProfileRequest profileRequest) {
        int i = 2 % 2;
        Object creator = Failure.CREATOR;
        Failure.Type type = Failure.Type.ALREADY_REGISTERED;
        // View.MeasureSpec.getSize(0) returns 0, so shift is 72. length is 46 whenever the edge
        // slop is below 65536, because the shift by 16 then yields 0.
        byte shift = (byte) (72 - View.MeasureSpec.getSize(0));
        int length = 46 - (ViewConfiguration.getEdgeSlop() >> 16);
        // decodeString hands its result back through this one-element array instead of returning
        // it.
        Object[] decoded = new Object[1];
        decodeString("",
                shift, length, decoded);
        // intern() returns the pooled canonical instance of the rebuilt message.
        String message = ((String) decoded[0]).intern();
        Failure failure = new Failure(type, message);
        // The failure goes to the request first. It is then posted on the bus together with the
        // request's parameters.
        profileRequest.sendFailure(failure);
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.REGISTRATION, failure, profileRequest.getParameters()));
        // stepIndex is stepped from lastStep here, and register reads that value on its next call.
        int next = lastStep + 25;
        stepIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Runs from the static block, so decodeKey is set before any decodeHelper call can read it.
     */
    static void initKeys() {
        decodeKey = new byte[]{};
        decodeSeed = 80;
    }

    static {
        // The fields are declared further down without initializers, so the values assigned here
        // stay in effect. initKeys runs before the counters are set.
        initKeys();
        counterA = 0;
        counterB = 1;
        stepIndex = 0;
        lastStep = 1;
        // decodeString maps seedChar through the reflected char method to get the width of the
        // substitution grid.
        seedChar = '\ud9c0';
        // alphabet is the substitution table, and decodeString maps each of its chars before using
        // it.
        alphabet = new char[]{};
    }

    // Decodes an obfuscated string with a digraph substitution over a table resolved at runtime.
    private static void decodeString(String input, byte shiftAmount, int skipCount, Object[] out) {
        // Every Throwable, including those coming back from the reflected calls, leaves through
        // rethrow, so the method needs no throws clause.
        try {
            int a = 2 % 2;
            Object source;
            // A null input stays null and is cast to char[] unchanged.
            if (input != null) {
                int next = counterA + 115;
                counterB = next % 128;
                if (next % 2 == 0) {
                    input.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // One DecoderState is shared by the pair loop and passed into the reflected calls. Its
            // row and column fields are read after those calls return.
            DecoderState state = new DecoderState();
            char[] working = alphabet;
            Throwable error;
            // This block ends in one of two ways. It stores the result and returns, or a break
            // leaves it with error set to the failing call's Throwable. The code after the block
            // only handles that error.
            decode: {
                if (working != null) {
                    int length = working.length;
                    // The mapped chars go into a new array, so the static alphabet table itself is
                    // not changed.
                    char[] converted = new char[length];
                    for (int i = 0; i < length; i++) {
                        int next = counterA + 65;
                        counterB = next % 128;
                        int parity = next % 2;
                        char original = working[i];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            // The mapping method is looked up once and cached under a fixed int
                            // key. Later characters, later calls and the seedChar lookup below all
                            // reuse it.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                // On a cache miss, ReflectionCache.loadClass receives three values
                                // built from platform calls, and decodeHelper supplies the method
                                // name. That name must resolve to a public static method taking
                                // one int, since the call below passes a null receiver.
                                Class loaded = (Class) ReflectionCache.loadClass((char) (10692
                                        - ImageFormat.getBitsPerPixel(0)),
                                        235 - TextUtils.indexOf("", '0', 0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 27);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeHelper(zero, zeroCopy, (byte) zeroCopy, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure on any character stops the whole decode, not just that
                            // character.
                            error = thrown;
                            break decode;
                        }
                        converted[i] = mapped;
                    }
                    working = converted;
                }
                // The result, requiredChar, is the grid width. A cell at row r and column c sits
                // at index r * requiredChar + c in the mapped table.
                char seed = seedChar;
                char requiredChar;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    // This branch runs only if no earlier lookup cached the method, for example
                    // when alphabet is null on the first call.
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char classKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10692);
                        int classOffset = 236 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 27);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeHelper(zero, zeroCopy, (byte) zeroCopy, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    requiredChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // The output holds skipCount chars, so the input must hold at least that many.
                // With an odd count the last char has no partner and is recovered by subtracting
                // shiftAmount alone.
                char[] out1 = new char[skipCount];
                int limit;
                if (skipCount % 2 != 0) {
                    limit = skipCount - 1;
                    out1[limit] = (char) (chars[limit] - shiftAmount);
                } else {
                    limit = skipCount;
                }
                // limit is always even, so the loop takes pairs from index 0 up to limit.
                if (limit > 1) {
                    state.index = 0;
                    while (state.index < limit) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        if (state.first == state.second) {
                            int next = counterB + 47;
                            counterA = next % 128;
                            if (next % 2 != 0) {
                                out1[state.index] = (char) (state.first << shiftAmount);
                                out1[state.index / 0] = (char) (state.second >>> shiftAmount);
                            } else {
                                // A pair of equal chars is not looked up in the table, and each
                                // char is recovered by subtracting shiftAmount.
                                out1[state.index] = (char) (state.first - shiftAmount);
                                out1[state.index + 1] = (char) (state.second - shiftAmount);
                            }
                        } else {
                            int m1;
                            try {
                                // The 13 arguments interleave the shared state with the grid
                                // width, matching the parameter types given to getMethod below. If
                                // either side is reordered, the lookup or the invoke fails.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) requiredChar;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) requiredChar;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) requiredChar;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) requiredChar;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) (36303 - TextUtils.getOffsetAfter("", 0));
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                            898 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 10);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    // The third argument is 1 rather than 0, so decodeHelper's
                                    // first byte differs and it yields a different name from the
                                    // char-mapping lookup.
                                    decodeHelper(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                m1 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // If the result equals state.secondColumn, one more reflected call
                            // resolves the pair. Otherwise the same-row rule or the rectangle rule
                            // applies.
                            if (m1 == state.secondColumn) {
                                int next = counterA + 27;
                                counterB = next % 128;
                                int parity = next % 2;
                                int secondary;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) requiredChar;
                                    args[8] = state;
                                    args[7] = (int) requiredChar;
                                    args[6] = (int) requiredChar;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) requiredChar;
                                    args[2] = (int) requiredChar;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                                + 23951), 155 - KeyEvent.normalizeMetaState(0),
                                                KeyEvent.getDeadChar(0, 0) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    secondary = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // The first output char comes from the index returned by the
                                // reflected call. The second comes from the second char's own row
                                // and column.
                                int combined = state.secondRow * requiredChar + state.secondColumn;
                                out1[state.index] = working[secondary];
                                out1[state.index + 1] = working[combined];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one to the left and wrap around. For
                                // example, with width 5, column 0 gives (0 + 5 - 1) % 5 = 4.
                                // Adding requiredChar - 1 instead of subtracting 1 keeps the value
                                // from going negative. The new columns are written back into
                                // state.
                                state.firstColumn = (state.firstColumn + requiredChar - 1) % requiredChar;
                                state.secondColumn = (state.secondColumn + requiredChar - 1) % requiredChar;
                                int firstPos = state.firstRow * requiredChar + state.firstColumn;
                                int secondPos = state.secondRow * requiredChar + state.secondColumn;
                                out1[state.index] = working[firstPos];
                                out1[state.index + 1] = working[secondPos];
                            } else {
                                // Different rows: each char takes the other's column in its own
                                // row, which are the other two corners of their rectangle. With
                                // width 5, (row 0, col 1) and (row 2, col 3) give indexes 3 and
                                // 11.
                                int idx1 = state.firstRow * requiredChar + state.secondColumn;
                                int idx2 = state.secondRow * requiredChar + state.firstColumn;
                                out1[state.index] = working[idx1];
                                out1[state.index + 1] = working[idx2];
                                int next = counterA + 27;
                                counterB = next % 128;
                                int parity = next % 2;
                            }
                        }
                        // Stepping by 2 keeps index on the start of a pair, so index + 1 stays
                        // below limit.
                        state.index += 2;
                    }
                }
                // counterA starts at 0, so next is 79 and odd. On that path each output char is
                // XORed with a fixed mask and the index moves forward by one.
                int i = 0;
                while (i < skipCount) {
                    int next = counterA + 79;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        out1[i] ^= 0x737a;
                        i += 115;
                        continue;
                    }
                    out1[i] ^= 0x359a;
                    i++;
                }
                out[0] = new String(out1);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause, when there is one, brings out the target's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a String of offsetStart * 3 + 1 chars. The first byte is shiftBy * 4 + 101, and each
     * later byte subtracts the next decodeKey byte, starting at index 4 - sumValue * 3. Every call
     * here passes 0 for offsetStart, so last is 0, one byte is written and decodeKey is never
     * read.
     */
    private static void decodeHelper(byte sumValue, short offsetStart, short shiftBy, Object[] out) {
        int idx = 4 - sumValue * 3;
        byte[] source = decodeKey;
        int sum = shiftBy * 4 + 101;
        int last = offsetStart * 3;
        byte[] buf = new byte[last + 1];
        int i = -1;
        // With a null key, the start index moves up by one and the first value drops by the old
        // index before the loop starts.
        if (source == null) {
            int nextIdx = idx;
            nextIdx++;
            i = -1;
            sum = -idx + sum;
            idx = nextIdx;
        }
        while (true) {
            i++;
            buf[i] = (byte) sum;
            if (i == last) {
                // The String(byte[], int hibyte) constructor makes each char from the byte's low 8
                // bits with a zero high byte.
                out[0] = new String(buf, 0);
                return;
            }
            byte delta = source[idx];
            idx++;
            sum = -delta + sum;
        }
    }

    // Lets a checked Throwable pass through a method that declares none.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * decodeString steps counterA and counterB together. register and reportAlreadyRegistered step
     * stepIndex and lastStep.
     */
    private static int counterA;
    private static int counterB;
    private static byte[] decodeKey;
    private static int decodeSeed;
    private static int stepIndex;
    private static int lastStep;
    private static char seedChar;
    private static char[] alphabet;
}
