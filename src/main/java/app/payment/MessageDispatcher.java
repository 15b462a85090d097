/*
 * Hands two messaging actions to ServiceLocator.withMessaging, each through its own anonymous
 * MessagingServiceCallback. In sendMessage the callback unregisters when connected; in
 * notifyCancel it cancels the request whose id the CancelToken holds. In both, onFailure builds a
 * text from coded data and sends it with the Failure as an analytics request from RequestFactory.
 * Each text builder finds its worker methods through ReflectionCache by a numeric key and caches
 * them, so each lookup runs once per key. After handing over the callback, each public method
 * calls refresh on its argument and steps the shared counters branchSeed and branchState, which
 * the two methods read and write in turn.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;

import java.lang.reflect.Method;

@Subscribe
public class MessageDispatcher {
    /**
     * Shared by both public methods: sendMessage reads branchSeed and writes branchState, and
     * notifyCancel does the reverse, each reducing with % 128.
     */
    private static int branchSeed = 1;
    private static int branchState;

    // Rethrows a throwable without declaring it, as the obfuscated bytecode does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes the cast to T a no-op, so the original throwable propagates
        // unchanged; callers write throw sneakyThrow(x) so the compiler treats the path as ending
        // there.
        throw (T) throwable;
    }

    @Sizes(value = {8, 4})
    public void sendMessage(final SessionContext2 instance) {
        int max = 2 % 2;
        // The callback's fields are static members of the anonymous class, so every callback made
        // by any call to sendMessage shares them.
        ServiceLocator.withMessaging(new MessagingServiceCallback() {
            // Replaced in the static block by initTables before any method of this class runs;
            // decodeName reads it as its byte table.
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int callState;
            private static int callSeed;
            private static char[] encodedChars;
            private static long charKey;

            static {
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                callState = 0;
                callSeed = 1;
                // encodedChars supplies the input characters and charKey the 64-bit key that
                // decodeText passes to its mixing method for each position.
                encodedChars = new char[]{};
                charKey = -4401397303452548391L;
            }

            @Override
            public void onConnected(MessagingInterface messagingInterface) {
                int max = 2 % 2;
                // Advances the callback's own counters before and after the call; the parity value
                // is not read.
                int next = callSeed + 61;
                callState = next % 128;
                int parity = next % 2;
                messagingInterface.unregister();
                int after = callState + 119;
                callSeed = after % 128;
                if (after % 2 == 0) {
                    int crash = 64 / 0;
                }
            }

            @Override
            public void onFailure(Failure failure) {
                int max = 2 % 2;
                int next = callState + 65;
                callSeed = next % 128;
                int parity = next % 2;
                // The request carries the messaging event and key, a string under
                // Key2.DEFAULT_KEY, and the Failure passed in.
                RequestFactory.RequestBuilder createRequestBuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.messagingEvent, AnalyticsKey.messagingKey);
                Key2 key2 = Key2.DEFAULT_KEY;
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the elapsed CPU time sets the length: 67 when positive, 68 when
                // zero, 69 when negative.
                int length = 68 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char keyChar = (char) (2779 - TextUtils.getTrimmedLength(""));
                Object[] result = new Object[1];
                decodeText(jumpTapTimeout, length, keyChar, result);
                // The built text is interned before it is attached; complete() ends building and
                // sendRequest() sends it.
                createRequestBuilder.addString(key2, ((String) result[0]).intern()).addFailure(failure).complete().sendRequest();
                int after = callState + 69;
                callSeed = after % 128;
                int afterParity = after % 2;
            }

            // Decodes an encoded string; the helper methods are looked up reflectively and cached.
            private static void decodeText(int offset, int length, char keyChar, Object[] result) {
                // Two passes: the first fills values[0..length-1] by turning each input char into
                // a code and mixing that code with the position, charKey and keyChar; the second
                // narrows each value to a char and forms the String.
                int max = 2 % 2;
                // The loop never changes holder.index itself; it relies on the reflectively
                // invoked method, which receives holder as both arguments, to move it.
                IndexHolder holder = new IndexHolder();
                long[] values = new long[length];
                holder.index = 0;
                // Holds whatever any reflective call throws; each failure breaks out to the shared
                // rethrow at the end.
                Throwable error;
                while (true) {
                    if (holder.index >= length) {
                        char[] chars = new char[length];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= length) {
                                // The only normal exit: reached once the second pass has covered
                                // every position.
                                result[0] = new String(chars);
                                return;
                            }
                            int next = decodeSeed + 77;
                            decodeState = next % 128;
                            int parity = next % 2;
                            // The narrowing cast keeps the low 16 bits, so a value of 0x10041
                            // becomes the char 0x0041.
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                // The Method is fetched from ReflectionCache under its key; only
                                // on a miss are the owner class loaded and the name built, and the
                                // result is stored for later iterations.
                                Object method = ReflectionCache.methodCache.get(-1551388014);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (28633
                                            - KeyEvent.getDeadChar(0, 0)), 992 - Drawable.resolveOpacity(0, 0),
                                            10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    // getMethod requires a public method with two Object
                                    // parameters; invoke with a null receiver therefore needs it
                                    // to be static.
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1551388014, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        // Reached only when the inner loop broke on an exception, so error is set
                        // here.
                        break;
                    }
                    // Both branches below run the same three reflective steps; they differ only in
                    // the arguments computed for loadClass.
                    int next = decodeSeed + 13;
                    decodeState = next % 128;
                    if (next % 2 != 0) {
                        int slot = holder.index;
                        // offset + holder.index must stay inside encodedChars, or an
                        // ArrayIndexOutOfBoundsException is thrown before any reflective call.
                        char encoded = encodedChars[offset + holder.index];
                        long charCode;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(-1125300649);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (30053
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        1526 - TextUtils.indexOf("", '0', 0, 0),
                                        10 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte zero = (byte) 0;
                                byte nameLength = (byte) nameBytes.length;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) zero, nameLength, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1125300649, method);
                            }
                            // The result must be a Long; a null would fail unboxing inside the try
                            // and be rethrown through error.
                            charCode = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        long position = holder.index;
                        long key = charKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyChar;
                            args[2] = key;
                            args[1] = position;
                            // Argument order matches the lookup signature (long, long, long, int):
                            // code, position, key, keyChar.
                            args[0] = charCode;
                            Object method = ReflectionCache.methodCache.get(422317177);
                            if (method == null) {
                                char ownerKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61485);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass(ownerKey,
                                        643 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        42 - Drawable.resolveOpacity(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(422317177, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // slot was read before the calls, so the mixed value goes to the position
                        // that was read.
                        values[slot] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 28633), 992 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        10 - TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The loop continues only after the position method succeeds; a
                            // failure falls through to the break below.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    } else {
                        // Same steps as the branch above: code from the char, mix with position
                        // and keys, store, then move the index.
                        int slot = holder.index;
                        char encoded = encodedChars[offset + holder.index];
                        long charCode;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(-1125300649);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (30053
                                        - ExpandableListView.getPackedPositionType(0L)),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1527,
                                        (android.os.Process.myPid() >> 22) + 10);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) nameBytes.length;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) zero, nameLength, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1125300649, method);
                            }
                            charCode = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        long position = holder.index;
                        long key = charKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyChar;
                            args[2] = key;
                            args[1] = position;
                            args[0] = charCode;
                            Object method = ReflectionCache.methodCache.get(422317177);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 61485), 642 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        Color.alpha(0) + 42);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(422317177, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // Written at the slot captured before the reflective calls, as in the
                        // other branch.
                        values[slot] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (28632
                                        - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                        992 - KeyEvent.keyCodeFromString(""), 10 - View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                            // As above, an exception skips this continue and leads to the break
                            // after the if/else.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Only reached when a reflective step failed and error is set.
                    break;
                }
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is unwrapped and rethrown; lookup
                // failures and other throwables, which have no cause, are rethrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Builds the name of a reflectively called helper method from the byte table.
            private static void decodeName(short indexSeed, int lengthSeed, short valueSeed, Object[] result) {
                // Every call here passes lengthSeed 0, so length is 1 - 0 * 3 = 1, and the loop
                // stores one byte and returns before it reads the table.
                int index = 4 - indexSeed * 3;
                int value = 73 - valueSeed * 2;
                byte[] table = nameBytes;
                int length = 1 - lengthSeed * 3;
                byte[] bytes = new byte[length];
                int position;
                // With a null table the starting value is recomputed from index and length, and
                // index moves past the first entry.
                if (table == null) {
                    int first = index;
                    position = 0;
                    index++;
                    value = first + -length;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (++position == length) {
                        // String(byte[], int hibyte) with hibyte 0 maps each byte to a char whose
                        // high byte is zero.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[index];
                    index++;
                    // Each later byte is the previous value minus the next table entry, reading
                    // the table forward from index.
                    value += -delta;
                }
            }

            // Called from the static block before the counters are set.
            static void initTables() {
                nameBytes = new byte[]{};
                nameSeed = 27;
            }
        });
        // Called on the argument once withMessaging has returned.
        instance.refresh();
        int seed = branchSeed;
        int flipped = seed ^ 0x3f;
        // (seed & 0x3f) | (seed ^ 0x3f) equals seed | 0x3f, so doubled is 2 * (seed | 63).
        int doubled = (seed & 0x3f | flipped) << 1;
        int negated = -flipped;
        // ((a | b) << 1) - (a ^ b) equals a + b, so next is doubled - flipped; for branchSeed 0 to
        // 63 that is branchSeed + 63, e.g. 1 gives 126 - 62 = 64, and branchState becomes 64.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        branchState = next % 128;
        int parity = next % 2;
    }

    @Sizes(value = {8, 4})
    public void notifyCancel(final CancelToken cancelToken) {
        int max = 2 % 2;
        // A separate anonymous class from the one in sendMessage, with its own static counters,
        // keys and name table.
        ServiceLocator.withMessaging(new MessagingServiceCallback() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int callState;
            private static int callSeed;
            // Four 16-bit keys used by decodeText's rounds: two are added after a shift and two
            // are passed with the shifted values to the round method.
            private static char secondShiftKey;
            private static char firstAddKey;
            private static char firstShiftKey;
            private static char secondAddKey;

            static {
                // initTables runs first so nameBytes is set before decodeName can read it.
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                callState = 0;
                callSeed = 1;
                secondShiftKey = '\u0537';
                firstAddKey = '\u56f5';
                firstShiftKey = '\u3d7b';
                secondAddKey = '\u52ee';
            }

            @Override
            public void onConnected(MessagingInterface messagingInterface) {
                int max = 2 % 2;
                int next = callSeed + 7;
                callState = next % 128;
                // Both branches cancel the request whose id the token gives; the branch follows
                // the parity of callSeed + 7.
                if (next % 2 != 0) {
                    messagingInterface.cancelRequest(cancelToken.getRequestId());
                    int crash = 3 / 0;
                } else {
                    messagingInterface.cancelRequest(cancelToken.getRequestId());
                }
            }

            @Override
            public void onFailure(Failure failure) {
                int max = 2 % 2;
                int next = callSeed + 11;
                callState = next % 128;
                int parity = next % 2;
                // Same request shape as in sendMessage: messaging event and key, the built text
                // under Key2.DEFAULT_KEY, then the Failure.
                RequestFactory.RequestBuilder createRequestBuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.messagingEvent, AnalyticsKey.messagingKey);
                Key2 key2 = Key2.DEFAULT_KEY;
                int length = KeyEvent.keyCodeFromString("") + 68;
                Object[] result = new Object[1];
                decodeText(length, "",
                        result);
                createRequestBuilder.addString(key2, ((String) result[0]).intern()).addFailure(failure).complete().sendRequest();
                int after = callState + 55;
                callSeed = after % 128;
                int afterParity = after % 2;
            }

            // Decodes an encoded string two chars at a time in 16 rounds; the round helper is looked up reflectively.
            private static void decodeText(int length, String text, Object[] result) {
                int max = 2 % 2;
                // Reads decodeState and writes decodeSeed throughout, the reverse of the counter
                // roles in onConnected and onFailure.
                int state = decodeState;
                int next = state + 3;
                decodeSeed = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                Object source;
                // A null text leaves source null, so the cast gives a null array and chars.length
                // throws NullPointerException.
                if (text != null) {
                    state += 81;
                    decodeSeed = state % 128;
                    int parity = state % 2;
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                char[] chars = (char[]) source;
                PairIndexHolder holder = new PairIndexHolder();
                char[] decoded = new char[chars.length];
                holder.position = 0;
                char[] pair = new char[2];
                // Works on pairs of chars, so the input must have even length; with odd length
                // chars[position + 1] throws ArrayIndexOutOfBoundsException on the last pair.
                // Progress depends on the reflectively invoked method that receives holder.
                while (holder.position < chars.length) {
                    pair[0] = chars[holder.position];
                    pair[1] = chars[holder.position + 1];
                    // sum starts at 58224 and drops by 40503 after each of 16 rounds, ending at
                    // 58224 - 16 * 40503 = -589824; int arithmetic keeps it from wrapping into
                    // char range.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        block: {
                            // Each round updates pair[1] from pair[0], then pair[0] from the new
                            // pair[1], both through the same cached round method.
                            if (round < 16) {
                                int step = decodeState + 49;
                                decodeSeed = step % 128;
                                int stepParity = step % 2;
                                char second = pair[1];
                                char first = pair[0];
                                // Since + binds tighter than ^, this is (first + sum) ^ ((first <<
                                // 4) + k); k keeps only the low 16 bits of firstAddKey ^ the long
                                // constant, i.e. firstAddKey ^ 0x8f5d.
                                int mixed = first + sum ^ (first << 4) + (char) (int) (firstAddKey ^ 0x766971c927398f5dL);
                                int shifted = first >>> 5;
                                char shiftKey = firstShiftKey;
                                char charValue;
                                try {
                                    Object[] args = new Object[4];
                                    // Argument order matches the four int parameters of the
                                    // lookup: old char, mixed value, shifted value, shift key; the
                                    // method must return a Character.
                                    args[3] = (int) shiftKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) second;
                                    Object method = ReflectionCache.methodCache.get(22494216);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                                >> 8), 1021 - (android.os.Process.myPid() >> 22),
                                                20 - TextUtils.indexOf("", "", 0, 0));
                                        byte minusOne = (byte) -1;
                                        byte zero = (byte) (minusOne + 1);
                                        Object[] name = new Object[1];
                                        decodeName(minusOne, zero, (byte) zero, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methodCache.put(22494216, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break block;
                                }
                                pair[1] = charValue;
                                char firstAgain = pair[0];
                                // Same form as the first half, but driven by the new pair[1] and
                                // secondAddKey, and passed with pair[0] to the round method.
                                int mixedAgain = charValue + sum
                                        ^ (charValue << 4) + (char) (int) (secondAddKey ^ 0x766971c927398f5dL);
                                int shiftedAgain = charValue >>> 5;
                                char shiftKeyAgain = secondShiftKey;
                                char charValueAgain;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) shiftKeyAgain;
                                    args[2] = shiftedAgain;
                                    args[1] = mixedAgain;
                                    args[0] = (int) firstAgain;
                                    Object method = ReflectionCache.methodCache.get(22494216);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                                >> 16), (android.os.Process.myTid() >> 22) + 1021,
                                                View.getDefaultSize(0, 0) + 20);
                                        byte minusOne = (byte) -1;
                                        byte zero = (byte) (minusOne + 1);
                                        Object[] name = new Object[1];
                                        decodeName(minusOne, zero, (byte) zero, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methodCache.put(22494216, method);
                                    }
                                    charValueAgain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break block;
                                }
                                pair[0] = charValueAgain;
                                // sum changes only after both halves of a round have succeeded.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the pair goes to the same two positions in decoded.
                            decoded[holder.position] = pair[0];
                            decoded[holder.position + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                // A different cached method from the round method, invoked with
                                // holder twice, as in sendMessage's text builder.
                                Object method = ReflectionCache.methodCache.get(842687319);
                                if (method == null) {
                                    char ownerKey = (char) (59548 - Drawable.resolveOpacity(0, 0));
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(ownerKey,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 858,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    Object[] name = new Object[1];
                                    decodeName(minusOne, zero, (byte) (zero + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(842687319, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Leaves the round loop only after the position method succeeds;
                                // an exception falls through to the unwrap below.
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Unwraps InvocationTargetException from Method.invoke so the invoked
                        // method's own exception propagates.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(error);
                    }
                }
                // Keeps the first length chars; a length larger than the input throws
                // IndexOutOfBoundsException.
                result[0] = new String(decoded, 0, length);
            }

            // Builds the name of a reflectively called helper method from the byte table.
            private static void decodeName(short indexSeed, short lengthSeed, short valueSeed, Object[] result) {
                // Both call sites pass lengthSeed 0, so length is 0 * 4 + 1 = 1, one byte is
                // stored and the table is never read.
                int value = valueSeed * 2 + 66;
                byte[] table = nameBytes;
                int index = indexSeed + 4;
                int length = lengthSeed * 4 + 1;
                byte[] bytes = new byte[length];
                int position;
                if (table == null) {
                    position = 0;
                    value = index + value;
                } else {
                    position = 0;
                }
                while (true) {
                    // Unlike decodeName in sendMessage, index advances before every store and
                    // table entries are added to value.
                    index++;
                    bytes[position] = (byte) value;
                    if (++position == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[index];
                }
            }

            // Called from the static block before the counters are set.
            static void initTables() {
                nameBytes = new byte[]{};
                nameSeed = 186;
            }
        });
        // Called on the token once withMessaging has returned.
        cancelToken.refresh();
        int state = MessageDispatcher.branchState;
        int common = state & 0x41;
        int differing = (state | 0x41) & ~common;
        int carry = -(-(common << 1));
        // differing is state ^ 0x41 and carry is 2 * (state & 0x41), so the sum is state + 65;
        // branchState 64 from sendMessage gives 129, and branchSeed becomes 1 again.
        int next = (differing ^ carry) + ((differing & carry) << 1);
        branchSeed = next % 128;
        int parity = next % 2;
    }
}
