/*
 * Builds a single MessageCatalog whose private constructor registers a fixed series of texts
 * against ApiPaths keys, some also tied to a CardScheme, through the superclass methods store and
 * storeForScheme. Every format pattern and most texts are produced at run time. decodeString turns
 * a key and a string into characters through reflected helper methods and an XOR mask, and
 * decodeTable does the same for a slice of charTable. Reflected methods are found with
 * ReflectionCache.resolveClass and a name built by decodeName, then kept in
 * ReflectionCache.methodCache under fixed integer keys. Two pairs of static counters are updated
 * on every call, and their parity decides which branches run.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.WalletSettings;

/**
 * Only getInstance can create an instance because the constructor is private, and creating it
 * fills the catalog through the level-specific wrappers below.
 */
public class CardLogger extends MessageCatalog {

    /**
     * Source bytes for decodeName; each byte is added to a running total to give the next
     * character of a method name. initStatic sets it before any decoding runs.
     */
    private static byte[] nameData = null;
    private static int nameOffset = 0;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static MessageCatalog instance;
    /**
     * decodeString and decodeTable update decodeCounter and decodeToggle in turn as (x + odd
     * constant) % 128. Adding an odd number flips parity and % 128 keeps it, so starting from 0
     * and 1, decodeCounter stays even and decodeToggle odd. The branch tests in both decoders
     * depend on this.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * getInstance and the log methods update callCounter and callToggle the same way, and every
     * constant they add is odd. So callCounter stays even and callToggle odd, which keeps each
     * trailing parity test in the log methods from throwing.
     */
    private static int callCounter;
    private static int callToggle;
    /**
     * decodeString combines this with 0x802df9bbdb2d89deL and XORs the result into every
     * per-character helper result.
     */
    private static long charKey;
    /**
     * decodeTable reads from this pool: a call with offset o and count n reads charTable[o]
     * through charTable[o + n - 1], so o + n must not exceed its length.
     */
    private static char[] charTable;
    /**
     * Passed as the third argument of the four-argument reflected helper for every character that
     * decodeTable handles.
     */
    private static long tableKey;

    static {
        // The static block sits after the field declarations, so the null and 0 initializers have
        // already run and the values set by initStatic stick. Moving the block above the fields
        // would let those initializers reset nameData and nameOffset afterwards.
        initStatic();
        // These starting values set the parities described at the fields. An odd decodeCounter
        // would make i1 in decodeString even, so its first test would throw a
        // NullPointerException.
        decodeCounter = 0;
        decodeToggle = 1;
        // callCounter starting at 0 and callToggle at 1 give the even and odd pair that the log
        // methods' trailing tests rely on.
        callCounter = 0;
        callToggle = 1;
        charKey = -9021594745835475682L;
        charTable = new char[]{};
        tableKey = -6892473992488594291L;
    }

    // Decodes an obfuscated string with the given key and stores the result in os[0].
    private static void decodeString(int key, String s, Object[] os) {
        // Works in two passes over a Log4c state object. First, each input character goes with the
        // state to a reflected helper returning a long, and the masked result is stored in ls.
        // Then each long is narrowed to a char. After each element a second reflected helper is
        // called with the state. The loops rely on it to move logCib5.d forward, since nothing
        // else here changes d. Any failure leaves the loops and is rethrown after them.
        try {
            int i = 2 % 2;
            // decodeCounter is even, so i1 is odd; on the first call 0 + 105 gives 105. The throw
            // below is therefore skipped, and decodeToggle becomes 105.
            int i1 = decodeCounter + 105;
            decodeToggle = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            // A null s leaves cs null, so cs.length below throws a NullPointerException, which the
            // outer catch passes on through rethrow.
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            Log4c logCib5 = new Log4c();
            // The helpers receive only the character and this state, so the key reaches them
            // through KP.
            logCib5.KP = key;
            int length = cs.length;
            // Holds one masked long per input character until the second pass narrows it.
            long[] ls = new long[length];
            // d is the loop index for both passes and is reset to 0 before each one.
            logCib5.d = 0;
            Throwable e;
            while (true) {
                if (logCib5.d >= cs.length) {
                    char[] cs1 = new char[length];
                    logCib5.d = 0;
                    while (true) {
                        if (logCib5.d >= cs.length) {
                            // The result goes into os[0] because the method returns void; callers
                            // read it from there and intern it.
                            os[0] = new String(cs1);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the masked long.
                        cs1[logCib5.d] = (char) (int) ls[logCib5.d];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = logCib5;
                            os1[0] = logCib5;
                            // Method objects are cached by integer key. Only on a miss are
                            // resolveClass and decodeName run and the result stored. Both passes
                            // use key 1716898901, so they share one cached advancing method.
                            Object o = ReflectionCache.methodCache.get(1716898901);
                            if (o == null) {
                                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is
                                // -16777216 as an int, so the first argument evaluates to char 0.
                                Class c = (Class) ReflectionCache.resolveClass((char) (Color.rgb(0,
                                        0, 0) + 16777216),
                                        1497 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        KeyEvent.normalizeMetaState(0) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                // With b of 0, decodeName builds a one-character name from its
                                // third argument. That argument is 0x39 for the advancing helper
                                // and 0x34 for the per-character helper.
                                decodeName(b, b1, (byte) (b1 | 0x39), os2);
                                // The method is looked up with two Object parameters and invoked
                                // statically with null as receiver; both slots hold the same state
                                // object.
                                o = c.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Keeps the throwable and leaves the inner loop; the break that
                            // follows leaves the outer loop too, so handling happens after both.
                            e = e1;
                            break;
                        }
                    }
                    // Reached only when the second-pass loop broke on an exception, because its
                    // normal exit returns directly.
                    break;
                }
                // decodeToggle is odd, so i2 is even and decodeCounter stays even for the next
                // test in either decoder.
                int i2 = decodeToggle + 39;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
                // The index is saved before the helper calls so the result lands in this
                // character's slot even though the advancing helper moves d.
                int index = logCib5.d;
                char c = cs[logCib5.d];
                long longValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = logCib5;
                    os1[1] = logCib5;
                    // The argument order is character, state, state. The return value is cast to
                    // Long, so the helper must return a long or the cast fails inside the try.
                    os1[0] = (int) c;
                    Object o = ReflectionCache.methodCache.get(1763821671);
                    if (o == null) {
                        Class c1 = (Class) ReflectionCache.resolveClass((char) (28633
                                - TextUtils.indexOf("", "", 0, 0)), 991 - TextUtils.indexOf("", '0', 0, 0),
                                10 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) (b1 | 0x34), os2);
                        // The parameter types int, Object, Object match the three-element argument
                        // array built above.
                        o = c1.getMethod((String) os2[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, o);
                    }
                    longValue = (Long) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // For a helper result r, the stored value is r ^ charKey ^ 0x802df9bbdb2d89deL.
                // XOR is associative, so the two constants act as one mask, and changing either
                // one changes every character.
                ls[index] = longValue ^ (charKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = logCib5;
                    os1[0] = logCib5;
                    Object o = ReflectionCache.methodCache.get(1716898901);
                    if (o == null) {
                        Class c1 = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                >> 16), 1497 - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getSize(0) + 10);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) (b1 | 0x39), os2);
                        o = c1.getMethod((String) os2[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, o);
                    }
                    ((Method) o).invoke(null, os1);
                    // After a successful advance the loop moves to the next character; only an
                    // exception reaches the break below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so throwing
            // the cause brings that exception to the surface. A failure with no cause, such as a
            // lookup error, is thrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow never returns normally. The throw keyword here only satisfies the compiler,
            // and checked exceptions pass through without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the instance on the first call. The constructor stores all catalog entries before
     * instance is assigned, and later calls return the same object.
     */
    public static MessageCatalog getInstance() {
        int i = 2 % 2;
        // callToggle is odd, so i1 is even and callCounter stays even; the very first call gives 1
        // + 79 = 80.
        int i1 = callToggle + 79;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        if (instance == null) {
            // Running the constructor calls the log methods, which update the call counters again
            // before instance is assigned.
            instance = new CardLogger();
            int i3 = callToggle + 67;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        MessageCatalog messageCatalog = instance;
        int i3 = callToggle + 3;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return messageCatalog;
    }

    /**
     * Formats the caller's text with a decoded pattern and a prefix taken from charTable, then
     * stores the result under key. Color.blue(0) is 0, so the pattern is decoded with key 63059.
     */
    protected void logMessage(ApiPaths key, String str) {
        int i = 2 % 2;
        int i1 = callToggle + 111;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 63059 - Color.blue(0);
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        // Interning makes repeated decodes of the same text share one String instance.
        String s1 = ((String) os[0]).intern();
        char c = (char) View.resolveSize(0, 0);
        int i4 = 218 - (KeyEvent.getMaxKeyCode() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // TypedValue.complexToFraction(0, 0, 0) is 0, so the sign term is 0 and i5, the number of
        // table characters read, is 39.
        int i5 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 39;
        // The format receives two arguments: the decoded prefix, then the caller's text. A pattern
        // with more specifiers than that makes String.format throw MissingFormatArgumentException,
        // while unused arguments are ignored.
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeTable(c, i4, i5, os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        super.store(key, String.format(s1, os1));
        // callToggle is odd, so i6 is even and the throw below does not run.
        int i6 = callToggle + 13;
        callCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called from the static block ahead of every decoder, because decodeName reads nameData.
     */
    static void initStatic() {
        nameData = new byte[]{};
        nameOffset = 39;
    }

    /**
     * The only wrapper whose pattern comes from decodeTable, and the only one that formats three
     * arguments: two decoded strings and then the caller's text.
     */
    protected void logDebug(ApiPaths key, String str) {
        int i = 2 % 2;
        int i1 = callCounter + 115;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        char c = (char) (TextUtils.getTrimmedLength("") + 44231);
        int i3 = View.resolveSize(0, 0) + 257;
        // Color.red(0) is 0, so the pattern is the 6 table characters starting at offset i3.
        int i4 = Color.red(0) + 6;
        Object[] os = new Object[1];
        decodeTable(c, i3, i4, os);
        String s1 = ((String) os[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i5 = 12348 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] os1 = new Object[3];
        Object[] os2 = new Object[1];
        decodeString(i5, "", os2);
        os1[0] = ((String) os2[0]).intern();
        int i6 = 65171 - Gravity.getAbsoluteGravity(0, 0);
        Object[] os3 = new Object[1];
        decodeString(i6, "", os3);
        os1[1] = ((String) os3[0]).intern();
        // The caller's text is the third argument here, so the decoded pattern must use at most
        // three.
        os1[2] = str;
        super.store(key, String.format(s1, os1));
        // callCounter is even, so i7 is odd and the division below does not run.
        int i7 = callCounter + 27;
        callToggle = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 95 / 0;
        }
    }

    /**
     * Same steps as logError: a decoded pattern, one decoded prefix and the caller's text, stored
     * through store.
     */
    protected void logInfo(ApiPaths key, String str) {
        int i = 2 % 2;
        int i1 = callCounter + 77;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = View.resolveSizeAndState(0, 0, 0) + 63059;
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        String s1 = ((String) os[0]).intern();
        // Addition binds tighter than the shift, so this is (priority + 20) >> 6. Thread
        // priorities lie in -20 to 19, so the sum is 0 to 39, the shift gives 0, and i4 is 12347.
        int i4 = 12347 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeString(i4, "", os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        super.store(key, String.format(s1, os1));
        // callToggle is odd, so i5 is even and the division below does not run.
        int i5 = callToggle + 115;
        callCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 92 / 0;
        }
    }

    /**
     * MeasureSpec.getSize(0) is 0, so the pattern key is 63059 and the prefix key is 12347, the
     * same prefix key as logInfo.
     */
    protected void logError(ApiPaths key, String str) {
        int i = 2 % 2;
        int i1 = callCounter + 1;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 63059 - View.MeasureSpec.getSize(0);
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        String s1 = ((String) os[0]).intern();
        int i4 = 12347 - View.MeasureSpec.getSize(0);
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeString(i4, "", os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        super.store(key, String.format(s1, os1));
        // callCounter is even, so i5 is odd and the throw below does not run.
        int i5 = callCounter + 61;
        callToggle = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Formats like logError but stores through storeForScheme, so the entry is tied to scheme as
     * well as key.
     */
    protected void logCardMessage(ApiPaths key, CardScheme scheme, String str) {
        int i = 2 % 2;
        int i1 = callToggle + 17;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 63059;
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        String s1 = ((String) os[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and i4 is 12347, the same
        // prefix key as logError.
        int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12347;
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeString(i4, "", os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        // The formatted text goes to the scheme-aware store, unlike the non-card wrappers, which
        // call store.
        super.storeForScheme(key, scheme, String.format(s1, os1));
        // callCounter is even, so i5 is odd and the branch below does not run.
        int i5 = callCounter + 77;
        callToggle = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Same steps as logError with a different prefix key. It has no parity test at the end, only
     * the counter update.
     */
    protected void logWarn(ApiPaths key, String str) {
        int i = 2 % 2;
        int i1 = callCounter + 67;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 63059;
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        String s1 = ((String) os[0]).intern();
        int i4 = 672 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeString(i4, "", os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        super.store(key, String.format(s1, os1));
        int i5 = callCounter + 103;
        callToggle = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * getMinVolume is 0.0, so the prefix key is 673. The entry is stored per scheme, as in
     * logCardMessage.
     */
    protected void logCardWarn(ApiPaths key, CardScheme scheme, String str) {
        int i = 2 % 2;
        int i1 = callCounter + 59;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 63059 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        String s1 = ((String) os[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 673;
        Object[] os1 = new Object[2];
        Object[] os2 = new Object[1];
        decodeString(i4, "", os2);
        os1[0] = ((String) os2[0]).intern();
        os1[1] = str;
        super.storeForScheme(key, scheme, String.format(s1, os1));
        // callToggle is odd, so i5 is even and the division below does not run.
        int i5 = callToggle + 39;
        callCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 74 / 0;
        }
    }

    /**
     * The only card wrapper that passes a literal first argument instead of a decoded prefix.
     * complexToFloat(0) is 0, so the pattern key is 63059.
     */
    protected void logCardError(ApiPaths key, CardScheme scheme, String str) {
        int i = 2 % 2;
        int i1 = callToggle + 125;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        int i3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63059;
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        // Passing the two values straight to the varargs call builds the same two-element argument
        // array that the other wrappers create by hand.
        super.storeForScheme(key, scheme, String.format(((String) os[0]).intern(), "", str));
        int i4 = callCounter + 3;
        callToggle = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Registers every entry in a fixed order through the wrappers. PATH_76, PATH_77, PATH_78 and
     * PATH_81 are each stored twice, once for VTS through logCardMessage and once for MASTERCARD
     * through logCardWarn. PATH_87 is stored for both schemes through logCardError.
     */
    private CardLogger() {
        ApiPaths key1 = ApiPaths.PATH_57;
        int i = 55711 - ExpandableListView.getPackedPositionType(0L);
        Object[] os = new Object[1];
        decodeString(i, "", os);
        logDebug(key1, ((String) os[0]).intern());
        ApiPaths key2 = ApiPaths.PATH_58;
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i1 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i2 = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] os1 = new Object[1];
        decodeTable(c, i1, i2, os1);
        logDebug(key2, ((String) os1[0]).intern());
        ApiPaths key3 = ApiPaths.PATH_59;
        char c1 = (char) (63597 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
        int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        Object[] os2 = new Object[1];
        decodeTable(c1, i3, i4, os2);
        logDebug(key3, ((String) os2[0]).intern());
        // WalletSettings.isEnabled() decides which of two decoded texts is stored for PATH_60.
        // This code does not revisit the choice after the single construction.
        if (WalletSettings.isEnabled()) {
            ApiPaths key4 = ApiPaths.PATH_60;
            float length = android.graphics.PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 65027.
            int i5 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 65027;
            Object[] os3 = new Object[1];
            decodeString(i5, "", os3);
            logDebug(key4, ((String) os3[0]).intern());
        } else {
            ApiPaths key4 = ApiPaths.PATH_60;
            // Color.alpha(0) is 0, so the key is 57241.
            int i5 = 57241 - Color.alpha(0);
            Object[] os3 = new Object[1];
            decodeString(i5, "", os3);
            logDebug(key4, ((String) os3[0]).intern());
        }
        ApiPaths key5 = ApiPaths.PATH_61;
        int i5 = 28859 - View.resolveSizeAndState(0, 0, 0);
        Object[] os3 = new Object[1];
        decodeString(i5, "", os3);
        logDebug(key5, ((String) os3[0]).intern());
        ApiPaths key6 = ApiPaths.PATH_62;
        float maxVolume = AudioTrack.getMaxVolume();
        int i6 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20662;
        Object[] os4 = new Object[1];
        decodeString(i6, "", os4);
        logDebug(key6, ((String) os4[0]).intern());
        ApiPaths key7 = ApiPaths.PATH_63;
        // Color.argb(0, 0, 0, 0) is 0, so the key is 12973.
        int i7 = 12973 - Color.argb(0, 0, 0, 0);
        Object[] os5 = new Object[1];
        decodeString(i7, "", os5);
        logDebug(key7, ((String) os5[0]).intern());
        ApiPaths key8 = ApiPaths.PATH_64;
        char c2 = (char) (59762 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int i8 = 18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int i9 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        Object[] os6 = new Object[1];
        decodeTable(c2, i8, i9, os6);
        logDebug(key8, ((String) os6[0]).intern());
        ApiPaths key9 = ApiPaths.PATH_65;
        char c3 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 16160);
        int i10 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i11 = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] os7 = new Object[1];
        decodeTable(c3, i10, i11, os7);
        logDebug(key9, ((String) os7[0]).intern());
        ApiPaths key10 = ApiPaths.PATH_66;
        float minVolume1 = AudioTrack.getMinVolume();
        char c4 = (char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 33968);
        int i12 = TextUtils.indexOf("", '0') + 37;
        int i13 = 10 - KeyEvent.keyCodeFromString("");
        Object[] os8 = new Object[1];
        decodeTable(c4, i12, i13, os8);
        logDebug(key10, ((String) os8[0]).intern());
        ApiPaths key11 = ApiPaths.PATH_67;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c5 = (char) (50985 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int i14 = 46 - Drawable.resolveOpacity(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i15 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20;
        Object[] os9 = new Object[1];
        decodeTable(c5, i14, i15, os9);
        // PATH_67 and PATH_68 go through logInfo, while PATH_69, PATH_74, PATH_75, PATH_79 and
        // PATH_80 go through logError. The wrapper only changes which decoded prefix is formatted
        // in.
        logInfo(key11, ((String) os9[0]).intern());
        ApiPaths key12 = ApiPaths.PATH_68;
        char c6 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int i16 = Color.red(0) + 66;
        int i17 = TextUtils.indexOf("", "", 0) + 19;
        Object[] os10 = new Object[1];
        decodeTable(c6, i16, i17, os10);
        logInfo(key12, ((String) os10[0]).intern());
        ApiPaths key13 = ApiPaths.PATH_69;
        int i18 = android.os.Process.getGidForName("") + 29960;
        Object[] os11 = new Object[1];
        decodeString(i18, "", os11);
        logError(key13, ((String) os11[0]).intern());
        ApiPaths key14 = ApiPaths.PATH_70;
        int i19 = (ViewConfiguration.getTapTimeout() >> 16) + 13859;
        Object[] os12 = new Object[1];
        decodeString(i19, "", os12);
        logDebug(key14, ((String) os12[0]).intern());
        ApiPaths key15 = ApiPaths.PATH_71;
        CardScheme scheme = CardScheme.VTS;
        char c7 = (char) (KeyEvent.keyCodeFromString("") + 41107);
        int i20 = 85 - View.resolveSizeAndState(0, 0, 0);
        int i21 = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
        Object[] os13 = new Object[1];
        decodeTable(c7, i20, i21, os13);
        logCardMessage(key15, scheme, ((String) os13[0]).intern());
        ApiPaths key16 = ApiPaths.PATH_72;
        CardScheme scheme1 = CardScheme.VTS;
        int i22 = 64678 - ExpandableListView.getPackedPositionChild(0L);
        Object[] os14 = new Object[1];
        decodeString(i22, "", os14);
        logCardMessage(key16, scheme1, ((String) os14[0]).intern());
        ApiPaths key17 = ApiPaths.PATH_73;
        CardScheme scheme2 = CardScheme.VTS;
        int i23 = Gravity.getAbsoluteGravity(0, 0) + 17657;
        Object[] os15 = new Object[1];
        decodeString(i23, "", os15);
        logCardMessage(key17, scheme2, ((String) os15[0]).intern());
        ApiPaths key18 = ApiPaths.PATH_74;
        char c8 = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
        int i24 = 102 - (ViewConfiguration.getTapTimeout() >> 16);
        int i25 = 31 - TextUtils.getOffsetBefore("", 0);
        Object[] os16 = new Object[1];
        decodeTable(c8, i24, i25, os16);
        logError(key18, ((String) os16[0]).intern());
        ApiPaths key19 = ApiPaths.PATH_75;
        int i26 = 7297 - View.resolveSizeAndState(0, 0, 0);
        Object[] os17 = new Object[1];
        decodeString(i26, "", os17);
        logError(key19, ((String) os17[0]).intern());
        ApiPaths key20 = ApiPaths.PATH_76;
        CardScheme scheme3 = CardScheme.MASTERCARD;
        int i27 = 14197 - TextUtils.getCapsMode("", 0, 0);
        Object[] os18 = new Object[1];
        decodeString(i27, "", os18);
        logCardWarn(key20, scheme3, ((String) os18[0]).intern());
        ApiPaths key21 = ApiPaths.PATH_76;
        CardScheme scheme4 = CardScheme.VTS;
        int i28 = android.os.Process.getGidForName("") + 27648;
        Object[] os19 = new Object[1];
        decodeString(i28, "", os19);
        logCardMessage(key21, scheme4, ((String) os19[0]).intern());
        ApiPaths key22 = ApiPaths.PATH_77;
        CardScheme scheme5 = CardScheme.MASTERCARD;
        // Color.green(0) is 0, so the key is 33107.
        int i29 = Color.green(0) + 33107;
        Object[] os20 = new Object[1];
        decodeString(i29, "", os20);
        logCardWarn(key22, scheme5, ((String) os20[0]).intern());
        ApiPaths key23 = ApiPaths.PATH_78;
        CardScheme scheme6 = CardScheme.MASTERCARD;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        int i30 = 34808 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
        Object[] os21 = new Object[1];
        decodeString(i30, "", os21);
        logCardWarn(key23, scheme6, ((String) os21[0]).intern());
        ApiPaths key24 = ApiPaths.PATH_77;
        CardScheme scheme7 = CardScheme.VTS;
        int i31 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38083;
        Object[] os22 = new Object[1];
        decodeString(i31, "", os22);
        logCardMessage(key24, scheme7, ((String) os22[0]).intern());
        ApiPaths key25 = ApiPaths.PATH_78;
        CardScheme scheme8 = CardScheme.VTS;
        int i32 = (byte) KeyEvent.getModifierMetaStateMask() + 22482;
        Object[] os23 = new Object[1];
        decodeString(i32, "", os23);
        logCardMessage(key25, scheme8, ((String) os23[0]).intern());
        ApiPaths key26 = ApiPaths.PATH_79;
        char c9 = (char) (View.getDefaultSize(0, 0) + 43070);
        int i33 = 133 - KeyEvent.getDeadChar(0, 0);
        int i34 = (android.os.Process.myPid() >> 22) + 18;
        Object[] os24 = new Object[1];
        decodeTable(c9, i33, i34, os24);
        logError(key26, ((String) os24[0]).intern());
        ApiPaths key27 = ApiPaths.PATH_80;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        char c10 = (char) (58736 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
        int i35 = 151 - KeyEvent.getDeadChar(0, 0);
        int i36 = 37 - TextUtils.getOffsetAfter("", 0);
        Object[] os25 = new Object[1];
        decodeTable(c10, i35, i36, os25);
        logError(key27, ((String) os25[0]).intern());
        ApiPaths key28 = ApiPaths.PATH_81;
        CardScheme scheme9 = CardScheme.VTS;
        float minVolume2 = AudioTrack.getMinVolume();
        int i37 = 38273 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
        Object[] os26 = new Object[1];
        decodeString(i37, "", os26);
        logCardMessage(key28, scheme9, ((String) os26[0]).intern());
        ApiPaths key29 = ApiPaths.PATH_81;
        CardScheme scheme10 = CardScheme.MASTERCARD;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i38 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 27252;
        Object[] os27 = new Object[1];
        decodeString(i38, "", os27);
        logCardWarn(key29, scheme10, ((String) os27[0]).intern());
        ApiPaths key30 = ApiPaths.PATH_82;
        CardScheme scheme11 = CardScheme.VTS;
        char c11 = (char) (34453 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int i39 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 188;
        int i40 = android.graphics.ImageFormat.getBitsPerPixel(0) + 18;
        Object[] os28 = new Object[1];
        decodeTable(c11, i39, i40, os28);
        logCardMessage(key30, scheme11, ((String) os28[0]).intern());
        ApiPaths key31 = ApiPaths.PATH_83;
        CardScheme scheme12 = CardScheme.VTS;
        int i41 = 41953 - Gravity.getAbsoluteGravity(0, 0);
        Object[] os29 = new Object[1];
        decodeString(i41, "", os29);
        logCardMessage(key31, scheme12, ((String) os29[0]).intern());
        ApiPaths key32 = ApiPaths.PATH_84;
        CardScheme scheme13 = CardScheme.VTS;
        // Color.green(0) is 0, so the key is 1459.
        int i42 = Color.green(0) + 1459;
        Object[] os30 = new Object[1];
        decodeString(i42, "", os30);
        logCardMessage(key32, scheme13, ((String) os30[0]).intern());
        ApiPaths key33 = ApiPaths.PATH_85;
        CardScheme scheme14 = CardScheme.VTS;
        char c12 = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int i43 = 204 - TextUtils.lastIndexOf("", '0', 0);
        int i44 = ExpandableListView.getPackedPositionType(0L) + 13;
        Object[] os31 = new Object[1];
        decodeTable(c12, i43, i44, os31);
        logCardMessage(key33, scheme14, ((String) os31[0]).intern());
        // PATH_86 is the only entry whose caller text is a literal rather than a decoded string;
        // logMessage supplies its pattern and table prefix.
        logMessage(ApiPaths.PATH_86, "");
        ApiPaths key34 = ApiPaths.PATH_87;
        CardScheme scheme15 = CardScheme.VTS;
        int i45 = TextUtils.indexOf("", '0') + 34458;
        Object[] os32 = new Object[1];
        decodeString(i45, "", os32);
        // Both PATH_87 entries go through logCardError, so each is formatted with the same pattern
        // and a literal first argument.
        logCardError(key34, scheme15, ((String) os32[0]).intern());
        ApiPaths key35 = ApiPaths.PATH_87;
        CardScheme scheme16 = CardScheme.MASTERCARD;
        int i46 = (ViewConfiguration.getTouchSlop() >> 8) + 27239;
        Object[] os33 = new Object[1];
        decodeString(i46, "", os33);
        logCardError(key35, scheme16, ((String) os33[0]).intern());
    }

    // Decodes count characters of the character table, starting at offset, and stores the result in os[0].
    private static void decodeTable(char key, int offset, int count, Object[] os) {
        // Two passes, like decodeString. Each character of charTable at offset + i goes to a
        // one-argument reflected helper. A four-argument helper then combines that result with i,
        // tableKey and key, and the result is stored in ls. The second pass narrows each stored
        // long to a char. state.index is the loop variable, and only the advancing helper cached
        // under -1551388014 moves it forward.
        try {
            int i2 = 2 % 2;
            TableDecodeState state = new TableDecodeState();
            // count sets both array sizes, and a negative count throws NegativeArraySizeException
            // here, which the outer catch passes on.
            long[] ls = new long[count];
            state.index = 0;
            Throwable e;
            while (true) {
                if (state.index >= count) {
                    char[] cs = new char[count];
                    state.index = 0;
                    while (true) {
                        if (state.index >= count) {
                            os[0] = new String(cs);
                            return;
                        }
                        // decodeCounter is even, so i3 is odd and the copy is done by the code
                        // after this if block.
                        int i3 = decodeCounter + 61;
                        decodeToggle = i3 % 128;
                        if (i3 % 2 == 0) {
                            cs[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Object o = ReflectionCache.methodCache.get(-1551388014);
                                if (o == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class c1 = (Class) ReflectionCache.resolveClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 28632),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 992,
                                            10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 | 8), os2);
                                    o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1551388014, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i4 = 0 / 0;
                            continue;
                        }
                        cs[state.index] = (char) (int) ls[state.index];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Object o = ReflectionCache.methodCache.get(-1551388014);
                            if (o == null) {
                                char c1 = (char) (android.os.Process.getGidForName("") + 28634);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class c2 = (Class) ReflectionCache.resolveClass(c1,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 992,
                                        9 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) (b1 | 8), os2);
                                o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // decodeToggle is odd, so i3 is even and the else branch, which reads
                // charTable[offset + state.index], is the one that runs.
                int i3 = decodeToggle + 93;
                decodeCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int index = state.index;
                    char c1 = charTable[offset << state.index];
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        Object o = ReflectionCache.methodCache.get(-1125300649);
                        if (o == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class c2 = (Class) ReflectionCache.resolveClass((char) ((maxVolume
                                    > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30052),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1526,
                                    11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = state.index;
                    long tableKey = CardLogger.tableKey;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) key;
                        os1[2] = tableKey;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = ReflectionCache.methodCache.get(422317177);
                        if (o == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char c2 = (char) (61486
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            int i4 = 642 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class c3 = (Class) ReflectionCache.resolveClass(c2, i4,
                                    43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 2), os2);
                            o = c3.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o = ReflectionCache.methodCache.get(-1551388014);
                        if (o == null) {
                            Class c2 = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 28633), 992 - TextUtils.getOffsetBefore("", 0),
                                    -16777206 - Color.rgb(0, 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 | 8), os2);
                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = state.index;
                    // With offset 5 and count 3, this reads charTable[5], [6] and [7]. An index
                    // past the end throws ArrayIndexOutOfBoundsException outside the inner try, so
                    // it goes straight to the outer catch and skips the cause handling.
                    char c1 = charTable[offset + state.index];
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        Object o = ReflectionCache.methodCache.get(-1125300649);
                        if (o == null) {
                            Class c2 = (Class) ReflectionCache.resolveClass((char) (30053
                                    - (KeyEvent.getMaxKeyCode() >> 16)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1527,
                                    KeyEvent.keyCodeFromString("") + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = state.index;
                    long tableKey = CardLogger.tableKey;
                    long longValue1;
                    try {
                        // The argument order is value, index, tableKey, key. The index is widened
                        // to long and the char key to int to match the parameter types long, long,
                        // long, int.
                        Object[] os1 = new Object[4];
                        os1[3] = (int) key;
                        os1[2] = tableKey;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = ReflectionCache.methodCache.get(422317177);
                        if (o == null) {
                            Class c2 = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getTouchSlop()
                                    >> 8) + 61485), (ViewConfiguration.getTouchSlop() >> 8) + 642,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 42);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 2), os2);
                            o = c2.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Written through the index saved before the helper calls, so the advancing
                    // call cannot shift the slot.
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o = ReflectionCache.methodCache.get(-1551388014);
                        if (o == null) {
                            Class c2 = (Class) ReflectionCache.resolveClass((char) (28633
                                    - View.getDefaultSize(0, 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 992,
                                    Color.green(0) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 | 8), os2);
                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // As in decodeString, the wrapped cause is thrown in preference to the reflection
            // exception itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name from the name data and stores it in os[0].
    private static void decodeName(byte b, int i, int i1, Object[] os) {
        // i2 is the read position in nameData, i3 the running character value and i4 the number of
        // bytes added after the first. For example, with b = 1, i = 0 and i1 = 0, reading starts
        // at nameData[4], bs1 has 5 bytes, bs1[0] is 65, and each later byte is the previous value
        // plus the next nameData byte.
        int i2 = 4 - i * 2;
        int i3 = i1 + 65;
        int i4 = b * 4;
        byte[] bs = nameData;
        byte[] bs1 = new byte[i4 + 1];
        int i5;
        // With a null array the start index and the first value shift. The loop only reads bs
        // after writing the first byte, so a null nameData works only when b is 0.
        if (bs == null) {
            i2++;
            i3 += i4;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            int i6 = i5 + 1;
            // The check comes after the write, so bs1 receives i4 + 1 bytes and exactly i4 bytes
            // are read from nameData.
            if (i5 == i4) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same low eight bits, so a negative byte becomes a char from 128 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i2];
            i2++;
            // i3 is an int, but each stored value is cast to byte, so only the low eight bits of
            // the running sum reach the name.
            i3 += b1;
            i5 = i6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type lets a checked exception escape without a throws
        // clause. Callers write throw rethrow(...) so the compiler sees that the statement ends
        // there.
        throw (T) thrown;
    }
}
