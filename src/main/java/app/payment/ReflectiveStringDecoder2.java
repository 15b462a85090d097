/*
 * Answers card commands with status-word byte arrays; handleCommand reaches the card command path
 * only when the last of three chained reflective stages ends in a match. Each stage reuses a
 * result and a long timestamp held in static fields of resolved classes. When the timestamp is -1
 * or too old, the stage rebuilds the result and normally stores both again. It then compares the
 * first ints of the result's first two int arrays, and a mismatch passes a mixed long pair to a
 * reflectively named reporter. Names used for reflection are rebuilt at run time by decodeString
 * and the three decodeName methods, and repeated helper methods are cached in
 * ClassResolver.methodCache by integer id.
 */
package app.payment;

import android.content.Context;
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

import com.cysafen.cbp.generic.broadcast.EventCause;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Overrides the command, state-check, query and idle-check handlers of CommandResponder. Every
 * field is static, so the tables, counters and key are shared by all instances of this handler.
 */
public class ReflectiveStringDecoder2 extends CommandResponder {
    /**
     * Byte table read by decodeNameA and indexed directly in handleCommand at positions 1, 6, 15,
     * 16, 22, 32, 33 and 55. It is assigned by initTableA during static initialization, before any
     * method can run.
     */
    private static byte[] nameTableA = null;
    /**
     * Set to 95 by initTableA. Masked with 0x2d it gives 95 & 45 = 13, the lengthBase of the third
     * stage's selector name.
     */
    private static int nameSeedA;
    /**
     * Byte table for decodeNameB. handleCommand reads it at positions 4, 5, 11, 16, 20, 22, 36, 37
     * and 67 when naming the reporter methods and the loader class and method.
     */
    private static byte[] nameTableB;
    private static int nameSeedB = 0;
    /**
     * Byte table for decodeNameC. decodeString reads its first byte and its length to build the
     * names of its expand, mix and advance helpers.
     */
    private static byte[] nameTableC;
    /**
     * Set to 111 by initTableC. Masked with 3 it gives 111 & 3 = 3, the seed of the mix helper's
     * name.
     */
    private static int nameSeedC;
    /**
     * decodeCounterA and decodeCounterB change only inside decodeString. Each assignment takes the
     * other counter plus a positive constant modulo 128, so starting from 0 and 1 both stay within
     * 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped by the handler methods in the same way as the decode counters and kept within
     * 0..127. Several branches below test the parity of these counters, so the path a call takes
     * depends on which handlers ran before it.
     */
    private static int branchCounterA;
    private static int branchCounterB;
    /**
     * Character source for decodeString. Each decode reads the slice from offset to offset +
     * length - 1.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument of the mix helper for every character that decodeString
     * processes.
     */
    private static long charKey;

    static {
        // Field initializers run before this block in textual order. These resets therefore come
        // first, and the init calls below leave the final table and seed values. Moving a reset
        // after its init call would null that table or zero its seed again.
        nameSeedA = 0;
        nameTableB = null;
        nameTableC = null;
        nameSeedC = 0;
        initTableC();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initTableB();
        initTableA();
        branchCounterA = 0;
        branchCounterB = 1;
        encodedChars = new char[]{};
        charKey = 588961130544940894L;
    }

    /**
     * Returns the bytes produced by the parent's buildResponse, stepping branchCounterA and
     * branchCounterB along the way.
     */
    @Purity(enabled = true, level = 7, kind = CardScheme.PURE)
    public byte[] decodeBytes(ApduRequest ApduRequest) {
        int parity = 2 % 2;
        int turn = branchCounterB + 101;
        branchCounterA = turn % 128;
        int turnParity = turn % 2;
        byte[] AssistContent = super.buildResponse();
        int next = branchCounterA + 109;
        branchCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return AssistContent;
    }

    // Every reflectively resolved method is cached in ClassResolver.methodCache under a fixed id.
    @Override
    public byte[] handleCommand() {
        // The whole body sits in one try, so any Throwable leaves through rethrow without a throws
        // clause. This covers checked exceptions from reflection and causes rethrown further down.
        try {
            int parity = 2 % 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Subtracts the sign of the scroll friction from 1. A positive friction gives offset
            // 0, zero gives 1 and a negative value gives 2.
            int classOffset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            // An empty needle is found at the start index, so the length is 0 + 22 = 22.
            int classLength = TextUtils.indexOf("", "", 0) + 22;
            char classKey = (char) Color.alpha(0);
            Object[] classOut = new Object[1];
            // Decodes the name of the class that every timestamp read in this method loads with
            // Class.forName. Each decoded name in this method is interned before use.
            decodeString(classOffset, classLength, classKey, classOut);
            String stampClassName = ((String) classOut[0]).intern();
            // Looking up a char in an empty string returns -1, so the offset is 21 + 1 = 22 and
            // the key is -1 + 7926 = 7925. A timeout below 65536 shifted right by 16 is 0, so the
            // length is 15.
            int methodOffset = 21 - TextUtils.indexOf("", '0');
            int methodLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 15;
            char methodKey = (char) (TextUtils.lastIndexOf("", '0') + 7926);
            Object[] methodOut = new Object[1];
            decodeString(methodOffset, methodLength, methodKey, methodOut);
            // Names the no-argument static method whose Long return is both compared with and
            // stored as each stage's timestamp.
            String stampMethodName = ((String) methodOut[0]).intern();
            Throwable failure;
            // The labeled blocks act as jumps. break failed carries the throwable in failure to
            // the cause-unwrapping rethrow at the end, and break checked does the same with
            // signalFailure. Each stage's Computed block is left early once a cached result has
            // been fetched.
            failed: {
                byte[] table;
                Object[] firstResult;
                firstComputed: {
                    // Breaking out of firstStale means the stored result must be rebuilt. Reaching
                    // the code after the try means the stored stamp is recent enough, so the
                    // stored result is reused.
                    firstStale: {
                        try {
                            // A static long field of this resolved class holds the first stage's
                            // timestamp. Its name is rebuilt from nameTableA with the same
                            // arguments used when the stamp is written back, so the read and the
                            // write hit one field.
                            Class target = (Class) ClassResolver.resolveClass((char) (37546
                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 263,
                                    58 - android.text.AndroidCharacter.getMirror('0'));
                            // table is assigned inside this try and is read by every later name
                            // decode in the method. If the try fails, the method throws before any
                            // of those decodes runs.
                            table = nameTableA;
                            byte first = (byte) table[15];
                            byte second = (byte) -table[33];
                            Object[] nameOut = new Object[1];
                            decodeNameA(first, second, (byte) (second & 0x1c), nameOut);
                            long stamp = target.getField((String) nameOut[0]).getLong(null);
                            // -1 marks a stamp that was never written, which forces a rebuild.
                            if (stamp == -1L) {
                                break firstStale;
                            }
                            // The comparison is strict. With a stamp of 10000 the limit is 10000 +
                            // 1991 = 11991, so a clock value of 11991 reuses the cache and 11992
                            // or more rebuilds.
                            if (stamp + 1991L < (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)) {
                                break firstStale;
                            }
                        } catch (Exception ex) {
                            // Any reflection failure while checking freshness is replaced by a
                            // bare RuntimeException, and the original exception is not attached to
                            // it.
                            throw new RuntimeException();
                        }
                        int turn = branchCounterB + 99;
                        branchCounterA = turn % 128;
                        int turnParity = turn % 2;
                        // On the cached path the stored result object is read from a second static
                        // field named by table bytes 6, 32 and 1. The rebuild path writes the same
                        // field.
                        Class target = (Class) ClassResolver.resolveClass((char) (TextUtils.indexOf("",
                                '0', 0) + 37547), Drawable.resolveOpacity(0, 0) + 263, Color.alpha(0) + 10);
                        byte first = (byte) table[6];
                        byte second = (byte) table[32];
                        byte third = (byte) table[1];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, second, third, nameOut);
                        Object stored = target.getField((String) nameOut[0]).get(null);
                        try {
                            // The selector is called as (1508176249, 0). The rebuild path passes
                            // the same constant as the last argument of its compute call, and the
                            // match paths call the selector with a slot taken from the result
                            // instead.
                            Object[] selectorArgs = new Object[2];
                            selectorArgs[1] = 0;
                            selectorArgs[0] = 1508176249;
                            // The first use resolves a method with two int parameters and caches
                            // it under this id. Every later site asking for this id reuses that
                            // object, and the owner arguments a site would compute only matter
                            // while the cache is empty.
                            Object selector = ClassResolver.methodCache.get(1318054509);
                            if (selector == null) {
                                Class owner = (Class) ClassResolver.resolveClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 37546), Gravity.getAbsoluteGravity(0, 0) + 263, Color.alpha(0) + 10);
                                byte nameFirst = (byte) table[15];
                                byte nameSecond = (byte) -table[33];
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class);
                                ClassResolver.methodCache.put(1318054509, selector);
                            }
                            // The selector's int return becomes the second argument of
                            // removeMslAltitude. That method is looked up with an (Object[], int)
                            // signature, and its Object[] return becomes the stage result.
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = stored;
                            Object lookup = ClassResolver.methodCache.get(-220821454);
                            if (lookup == null) {
                                lookup = ((Class) ClassResolver.resolveClass((char) (TextUtils.indexOf("",
                                        '0') + 1), 1722 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        12 - View.MeasureSpec.getMode(0)))
                                        .getMethod("removeMslAltitude", Object[].class, int.class);
                                ClassResolver.methodCache.put(-220821454, lookup);
                            }
                            firstResult = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                            // Skips the rebuild and store steps, so using the cached result leaves
                            // the stored stamp unchanged.
                            break firstComputed;
                        } catch (Throwable ex) {
                            // Method.invoke wraps the helper's own exceptions in
                            // InvocationTargetException. The unwrapping happens after break
                            // failed.
                            failure = ex;
                            break failed;
                        }
                    }
                    // On the rebuild path a class name is decoded with offset 37, length 16 and
                    // key 0; getCapsMode with no requested modes returns 0. That class provides
                    // the static int hash method applied to this handler.
                    int ownerOffset = 37 - Color.red(0);
                    int ownerLength = TextUtils.getOffsetAfter("", 0) + 16;
                    char ownerKey = (char) TextUtils.getCapsMode("", 0, 0);
                    Object[] ownerOut = new Object[1];
                    decodeString(ownerOffset, ownerLength, ownerKey, ownerOut);
                    Class<?> hashClass = Class.forName(((String) ownerOut[0]).intern());
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Subtracts the sign of the timeout from 54, so a positive timeout gives
                    // offset 53.
                    int hashOffset = 54 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int hashLength = Color.alpha(0) + 16;
                    float currentFriction = ViewConfiguration.getScrollFriction();
                    // A positive friction gives key 63586. The other two stages reach the same
                    // key, one through getBitsPerPixel(0), which is -1, and one through a touch
                    // slop below 256 shifted right by 8.
                    char hashKey = (char) ((currentFriction > 0.0F ? 1 : currentFriction == 0.0F ? 0 : -1) + 63585);
                    Object[] hashOut = new Object[1];
                    decodeString(hashOffset, hashLength, hashKey, hashOut);
                    // The hash method takes an Object and returns an int, and it is invoked
                    // statically with this handler. The resulting identity therefore depends on
                    // the instance.
                    int identity = (Integer) hashClass.getMethod(((String) hashOut[0]).intern(), Object.class).invoke(null, this);
                    try {
                        // compute is called as (identity, 0, 1508176249), and its Object[] return
                        // is the fresh stage result.
                        Object[] computeArgs = new Object[3];
                        computeArgs[2] = 1508176249;
                        computeArgs[1] = 0;
                        computeArgs[0] = identity;
                        Object compute = ClassResolver.methodCache.get(-2037190603);
                        if (compute == null) {
                            Class owner = (Class) ClassResolver.resolveClass((char) (37546
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Color.red(0) + 263,
                                    10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte first = (byte) table[16];
                            // 54 & 0xd = 4, so this name is decoded from (table[16], 54, 4). The
                            // third stage uses the same triple for its stamp field.
                            byte second = (byte) 54;
                            Object[] computeName = new Object[1];
                            decodeNameA(first, second, (byte) (second & 0xd), computeName);
                            compute = owner.getMethod((String) computeName[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(-2037190603, compute);
                        }
                        firstResult = (Object[]) ((Method) compute).invoke(null, computeArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    // The fresh result is stored before the stamp. A failure between the two
                    // leaves a new result paired with the old stamp, and the next call judges that
                    // pair by the old stamp's age.
                    Class storeOwner = (Class) ClassResolver.resolveClass((char) (37546
                            - TextUtils.indexOf("", "")), View.MeasureSpec.makeMeasureSpec(0, 0) + 263,
                            10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte first = (byte) table[6];
                    byte second = (byte) table[32];
                    byte third = (byte) table[1];
                    Object[] storeName = new Object[1];
                    decodeNameA(first, second, third, storeName);
                    storeOwner.getField((String) storeName[0]).set(null, firstResult);
                    long now;
                    try {
                        // Reads the current clock value through the class and method names decoded
                        // at the top. A failure here is again thrown as a bare RuntimeException.
                        now = (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null);
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    Class stampOwner = (Class) ClassResolver.resolveClass((char) (KeyEvent.keyCodeFromString("")
                            + 37546), 263 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                    byte stampFirst = (byte) table[15];
                    byte stampSecond = (byte) -table[33];
                    Object[] stampName = new Object[1];
                    decodeNameA(stampFirst, stampSecond, (byte) (stampSecond & 0x1c), stampName);
                    // Writes the stamp into the same field the freshness test reads at the start
                    // of this stage.
                    stampOwner.getField((String) stampName[0]).set(null, stamp);
                }
                // The cached and rebuilt paths meet here. Elements 1 and 0 of the stage result
                // must be int arrays, and only their first ints are compared.
                int expected = ((int[]) firstResult[1])[0];
                int actual = ((int[]) firstResult[0])[0];
                Throwable signalFailure;
                checked: {
                    // On a match, the parity of branchCounterB + 7 chooses the slot. An odd value
                    // takes firstResult[87][1] with selector flag 1, and an even value takes
                    // firstResult[9][0] with flag 0. In both cases removeMslAltitude is then
                    // applied to firstResult itself, and its return value is discarded.
                    if (actual == expected) {
                        int turn = branchCounterB + 7;
                        branchCounterA = turn % 128;
                        if (turn % 2 != 0) {
                            int slot = ((int[]) firstResult[87])[1];
                            try {
                                Object[] selectorArgs = new Object[2];
                                selectorArgs[1] = 1;
                                selectorArgs[0] = slot;
                                Object selector = ClassResolver.methodCache.get(1318054509);
                                if (selector == null) {
                                    Class owner = (Class) ClassResolver.resolveClass((char) (37546
                                            - View.resolveSize(0, 0)),
                                            263 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            10 - KeyEvent.getDeadChar(0, 0));
                                    byte nameFirst = (byte) table[15];
                                    byte nameSecond = (byte) -table[33];
                                    Object[] selectorName = new Object[1];
                                    decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                    selector = owner.getMethod((String) selectorName[0], int.class, int.class);
                                    ClassResolver.methodCache.put(1318054509, selector);
                                }
                                int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = index;
                                lookupArgs[0] = firstResult;
                                Object lookup = ClassResolver.methodCache.get(-220821454);
                                if (lookup == null) {
                                    lookup = ((Class) ClassResolver.resolveClass((char) (-1
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            1722 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 12))
                                            .getMethod("removeMslAltitude", Object[].class, int.class);
                                    ClassResolver.methodCache.put(-220821454, lookup);
                                }
                                ((Method) lookup).invoke(null, lookupArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        } else {
                            // The even branch gets its selector and removeMslAltitude method from
                            // the same cache ids as the odd branch. Only the computed owner
                            // arguments differ, and those are used only while the cache is empty.
                            int slot = ((int[]) firstResult[9])[0];
                            try {
                                Object[] selectorArgs = new Object[2];
                                selectorArgs[1] = 0;
                                selectorArgs[0] = slot;
                                Object selector = ClassResolver.methodCache.get(1318054509);
                                if (selector == null) {
                                    char ownerKey = (char) (KeyEvent.normalizeMetaState(0) + 37546);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) ClassResolver.resolveClass(ownerKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 263, TextUtils.getOffsetBefore("", 0) + 10);
                                    byte nameFirst = (byte) table[15];
                                    byte nameSecond = (byte) -table[33];
                                    Object[] selectorName = new Object[1];
                                    decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                    selector = owner.getMethod((String) selectorName[0], int.class, int.class);
                                    ClassResolver.methodCache.put(1318054509, selector);
                                }
                                int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = index;
                                lookupArgs[0] = firstResult;
                                Object lookup = ClassResolver.methodCache.get(-220821454);
                                if (lookup == null) {
                                    char ownerKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int ownerIndex = View.MeasureSpec.getSize(0) + 1722;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    lookup = ((Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11))
                                            .getMethod("removeMslAltitude", Object[].class, int.class);
                                    ClassResolver.methodCache.put(-220821454, lookup);
                                }
                                ((Method) lookup).invoke(null, lookupArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                    } else {
                        List list = new ArrayList<>();
                        list.add((String) firstResult[2]);
                        list.add((String) firstResult[3]);
                        list.add((String) firstResult[4]);
                        list.add((String) firstResult[5]);
                        list.add((String) firstResult[6]);
                        list.add((String) firstResult[7]);
                        list.add((String) firstResult[8]);
                        // Shift binds tighter than XOR, so this is expected ^ actual ^ (constant
                        // << 32). The int XOR is sign-extended to long and the constant is XORed
                        // into the high half. For expected 5 and actual 3, the low 32 bits are 6.
                        long mixed = expected ^ actual ^ (long) -683197581 << 32;
                        long mask = -683197582;
                        try {
                            // The reporter receives (mixed, mask) as two longs. If the report
                            // fails, control jumps to the signalFailure rethrow instead of going
                            // on to the next stage.
                            Object[] reportArgs = new Object[2];
                            reportArgs[1] = mask;
                            reportArgs[0] = mixed;
                            // A key repeat timeout below 65536 shifted right by 16 is 0, which
                            // gives offset 69 and a length of 6.
                            int reportOffset = 69 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int reportLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                            char reportKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            Object[] reportOut = new Object[1];
                            decodeString(reportOffset, reportLength, reportKey, reportOut);
                            Class<?> reporter = Class.forName(((String) reportOut[0]).intern());
                            byte[] tableB = nameTableB;
                            // The method name is decoded from nameTableB bytes 20 and 16, both
                            // negated, and byte 11. The second stage's reporter uses the same
                            // triple.
                            byte first = (byte) -tableB[20];
                            byte second = (byte) -tableB[16];
                            byte third = (byte) tableB[11];
                            Object[] reportName = new Object[1];
                            decodeNameB(first, second, third, reportName);
                            reporter.getMethod((String) reportName[0], long.class, long.class).invoke(null, reportArgs);
                        } catch (Throwable ex) {
                            signalFailure = ex;
                            break checked;
                        }
                        // After reporting, the first stage still advances slot firstResult[9][0]
                        // with flag 0, as the even match branch does, and then falls through to
                        // the second stage.
                        int slot = ((int[]) firstResult[9])[0];
                        try {
                            Object[] selectorArgs = new Object[2];
                            selectorArgs[1] = 0;
                            selectorArgs[0] = slot;
                            Object selector = ClassResolver.methodCache.get(1318054509);
                            if (selector == null) {
                                char ownerKey = (char) (37546 - View.MeasureSpec.getMode(0));
                                int ownerIndex = 263 - TextUtils.indexOf("", "");
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                        11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte nameFirst = (byte) table[15];
                                byte nameSecond = (byte) -table[33];
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class);
                                ClassResolver.methodCache.put(1318054509, selector);
                            }
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = firstResult;
                            Object lookup = ClassResolver.methodCache.get(-220821454);
                            if (lookup == null) {
                                lookup = ((Class) ClassResolver.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 1722,
                                        Color.red(0) + 12)).getMethod("removeMslAltitude", Object[].class, int.class);
                                ClassResolver.methodCache.put(-220821454, lookup);
                            }
                            ((Method) lookup).invoke(null, lookupArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    int checkTurn = branchCounterB + 107;
                    branchCounterA = checkTurn % 128;
                    int checkParity = checkTurn % 2;
                    Object[] secondResult;
                    // The second stage follows the first stage's pattern with a 2037 window, a
                    // three-int selector whose last argument is 11, and a cancel lookup in place
                    // of removeMslAltitude. Here the stamp field is named from table[22], and the
                    // result field from bytes 6, 32 and 1.
                    secondComputed: {
                        secondStale: {
                            try {
                                Class target = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 313,
                                        29 - TextUtils.getTrimmedLength(""));
                                // base - 1 is passed as both lengthBase and offset, and base as
                                // the seed, so decodeNameA builds 19 - (base - 1) bytes.
                                byte base = table[22];
                                byte shifted = (byte) (base - 1);
                                Object[] nameOut = new Object[1];
                                decodeNameA(shifted, (byte) shifted, (byte) base, nameOut);
                                long stamp = target.getField((String) nameOut[0]).getLong(null);
                                if (stamp == -1L) {
                                    break secondStale;
                                }
                                // Same strict freshness test as the first stage, with 2037 in
                                // place of 1991.
                                if (stamp + 2037L < (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)) {
                                    break secondStale;
                                }
                            } catch (Exception ex) {
                                throw new RuntimeException();
                            }
                            int turn = branchCounterB + 91;
                            branchCounterA = turn % 128;
                            int turnParity = turn % 2;
                            // The cached result object is read from the field named by bytes 6, 32
                            // and 1. In this stage that field lives on a class resolved with index
                            // 313 rather than 263.
                            Class target = (Class) ClassResolver.resolveClass((char) TextUtils.getTrimmedLength(""),
                                    313 - (ViewConfiguration.getTouchSlop() >> 8), 29 - View.getDefaultSize(0, 0));
                            byte first = (byte) table[6];
                            byte second = (byte) table[32];
                            byte third = (byte) table[1];
                            Object[] nameOut = new Object[1];
                            decodeNameA(first, second, third, nameOut);
                            Object stored = target.getField((String) nameOut[0]).get(null);
                            try {
                                // The selector is called as (-1613854177, 0, 11). The initializer
                                // on the rebuild path receives -1613854177 as its last argument
                                // too.
                                Object[] selectorArgs = new Object[3];
                                selectorArgs[2] = 11;
                                selectorArgs[1] = 0;
                                selectorArgs[0] = -1613854177;
                                // Selector id 1295501385 holds a method with three int parameters
                                // and is shared by every second-stage selector call.
                                Object selector = ClassResolver.methodCache.get(1295501385);
                                if (selector == null) {
                                    char ownerKey = (char) View.MeasureSpec.getMode(0);
                                    int ownerIndex = 313 - KeyEvent.getDeadChar(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                            28
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte nameFirst = (byte) table[15];
                                    byte nameSecond = (byte) -table[33];
                                    Object[] selectorName = new Object[1];
                                    decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                    selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                    ClassResolver.methodCache.put(1295501385, selector);
                                }
                                int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = index;
                                lookupArgs[0] = stored;
                                // cancel is resolved with an (Object[], int) signature and cached
                                // under -1069578650. It takes the stored object and the selector
                                // index and returns this stage's result.
                                Object lookup = ClassResolver.methodCache.get(-1069578650);
                                if (lookup == null) {
                                    char ownerKey = (char) (Color.green(0) + 47184);
                                    int ownerIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1734;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    lookup = ((Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 32)).getMethod("cancel", Object[].class, int.class);
                                    ClassResolver.methodCache.put(-1069578650, lookup);
                                }
                                secondResult = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                                break secondComputed;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                        // On the rebuild path a class and a no-argument static getter are decoded,
                        // and the getter's return is cast to Context. The getter is invoked with a
                        // null argument array, which reflection accepts for a method without
                        // parameters.
                        int contextOffset = View.MeasureSpec.getSize(0) + 75;
                        float minVolume = AudioTrack.getMinVolume();
                        // AudioTrack.getMinVolume returns 0.0f, so the length is 26.
                        int contextLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char contextKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] contextOut = new Object[1];
                        decodeString(contextOffset, contextLength, contextKey, contextOut);
                        Class<?> contextClass = Class.forName(((String) contextOut[0]).intern());
                        int getterOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 101;
                        int getterLength = android.graphics.ImageFormat.getBitsPerPixel(0) + 19;
                        char getterKey = (char) (15227 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        Object[] getterOut = new Object[1];
                        decodeString(getterOffset, getterLength, getterKey, getterOut);
                        Context context = (Context) contextClass.getMethod(((String) getterOut[0]).intern()).invoke(null, null);
                        // A non-null context is replaced by its application context. A null
                        // context is passed to the initializer as null, and it also stops the
                        // result and stamp from being stored below, so the next call rebuilds
                        // again.
                        if (context != null) {
                            int turn = branchCounterB + 85;
                            branchCounterA = turn % 128;
                            int turnParity = turn % 2;
                            context = context.getApplicationContext();
                        }
                        int ownerOffset = 37 - View.MeasureSpec.getSize(0);
                        int ownerLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16;
                        char ownerKey = (char) TextUtils.getCapsMode("", 0, 0);
                        Object[] ownerOut = new Object[1];
                        decodeString(ownerOffset, ownerLength, ownerKey, ownerOut);
                        Class<?> hashClass = Class.forName(((String) ownerOut[0]).intern());
                        int hashOffset = 53 - Color.alpha(0);
                        int hashLength = Color.green(0) + 16;
                        char hashKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 63587);
                        Object[] hashOut = new Object[1];
                        decodeString(hashOffset, hashLength, hashKey, hashOut);
                        int identity = (Integer) hashClass.getMethod(((String) hashOut[0]).intern(), Object.class)
                                .invoke(null, this);
                        try {
                            // A token object is constructed through a cached constructor taking
                            // one int, here 512229281, and is handed to the initializer as its
                            // fourth argument.
                            Object[] tokenArgs = {512229281};
                            Object factory = ClassResolver.methodCache.get(1491341325);
                            if (factory == null) {
                                char factoryKey = (char) View.resolveSize(0, 0);
                                int factoryIndex = 298 - View.resolveSizeAndState(0, 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                factory = ((Class) ClassResolver.resolveClass(factoryKey, factoryIndex,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15))
                                        .getDeclaredConstructor(int.class);
                                ClassResolver.methodCache.put(1491341325, factory);
                            }
                            Object token = ((Constructor) factory).newInstance(tokenArgs);
                            Object[] initArgs = new Object[5];
                            initArgs[4] = -1613854177;
                            initArgs[3] = token;
                            initArgs[2] = 32;
                            initArgs[1] = identity;
                            // The initializer receives its arguments in this order: context,
                            // identity, 32, token and -1613854177.
                            initArgs[0] = context;
                            Object initializer = ClassResolver.methodCache.get(-1181935955);
                            if (initializer == null) {
                                Class owner = (Class) ClassResolver.resolveClass((char) Color.red(0),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 313,
                                        29 - TextUtils.getTrimmedLength(""));
                                byte nameFirst = (byte) table[15];
                                byte nameSecond = (byte) -table[33];
                                Object[] initName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), initName);
                                // The fourth parameter type of the initializer is itself a class
                                // resolved through ClassResolver, so its lookup needs that class
                                // to resolve as well.
                                initializer = owner.getMethod((String) initName[0], Context.class, int.class, int.class,
                                        (Class) ClassResolver.resolveClass((char) ((ViewConfiguration.getTapTimeout()
                                        >> 16) + 12795), 535 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (android.os.Process.myPid() >> 22) + 53), int.class);
                                ClassResolver.methodCache.put(-1181935955, initializer);
                            }
                            secondResult = (Object[]) ((Method) initializer).invoke(null, initArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // Stores the result and the stamp only when a context was found. Without a
                        // context, neither field changes.
                        if (context != null) {
                            int turn = branchCounterA + 121;
                            branchCounterB = turn % 128;
                            int turnParity = turn % 2;
                            Class storeOwner = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getTouchSlop()
                                    >> 8), 312 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 29);
                            byte first = (byte) table[6];
                            byte second = (byte) table[32];
                            byte third = (byte) table[1];
                            Object[] storeName = new Object[1];
                            decodeNameA(first, second, third, storeName);
                            storeOwner.getField((String) storeName[0]).set(null, secondResult);
                            long now;
                            try {
                                now = (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null);
                            } catch (Exception ex) {
                                throw new RuntimeException();
                            }
                            Long stamp = now;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class stampOwner = (Class) ClassResolver.resolveClass((char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    313 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 29);
                            // The stamp field name repeats the (base - 1, base - 1, base) decode
                            // used for the freshness read, so the write lands where that read
                            // looks.
                            byte base = table[22];
                            byte shifted = (byte) (base - 1);
                            Object[] stampName = new Object[1];
                            decodeNameA(shifted, (byte) shifted, (byte) base, stampName);
                            stampOwner.getField((String) stampName[0]).set(null, stamp);
                        }
                    }
                    // Compares the second result the same way, element 0 against element 1, first
                    // ints only.
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    if (secondActual == secondExpected) {
                        // On a match the slot comes from secondResult[2][0]. It goes to the
                        // selector as (slot, 0, 11) before cancel is applied to secondResult.
                        int slot = ((int[]) secondResult[2])[0];
                        try {
                            Object[] selectorArgs = new Object[3];
                            selectorArgs[2] = 11;
                            selectorArgs[1] = 0;
                            selectorArgs[0] = slot;
                            Object selector = ClassResolver.methodCache.get(1295501385);
                            if (selector == null) {
                                Class owner = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getEdgeSlop()
                                        >> 16), TextUtils.indexOf("", '0', 0, 0) + 314,
                                        TextUtils.getCapsMode("", 0, 0) + 29);
                                byte nameFirst = (byte) table[15];
                                byte nameSecond = (byte) -table[33];
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                ClassResolver.methodCache.put(1295501385, selector);
                            }
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = secondResult;
                            Object lookup = ClassResolver.methodCache.get(-1069578650);
                            if (lookup == null) {
                                lookup = ((Class) ClassResolver.resolveClass((char) ((KeyEvent.getMaxKeyCode()
                                        >> 16) + 47184), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1734,
                                        Color.blue(0) + 33)).getMethod("cancel", Object[].class, int.class);
                                ClassResolver.methodCache.put(-1069578650, lookup);
                            }
                            ((Method) lookup).invoke(null, lookupArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    } else {
                        // Uses the same XOR layout as the first report, with its own constant in
                        // the high half and a mask of -1158421542.
                        long mixed = secondExpected ^ secondActual ^ (long) -1158421544 << 32;
                        long mask = -1158421542;
                        try {
                            Object[] reportArgs = new Object[2];
                            reportArgs[1] = mask;
                            reportArgs[0] = mixed;
                            // The edge slop shifted right by 16 is 0, so the offset is 119 and the
                            // length is 6. Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the
                            // key is -16761808 + 16777216 = 15408.
                            int reportOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 119;
                            int reportLength = 6 - View.resolveSize(0, 0);
                            char reportKey = (char) (-16761808 - Color.rgb(0, 0, 0));
                            Object[] reportOut = new Object[1];
                            decodeString(reportOffset, reportLength, reportKey, reportOut);
                            Class<?> reporter = Class.forName(((String) reportOut[0]).intern());
                            byte[] tableB = nameTableB;
                            byte first = (byte) -tableB[20];
                            byte second = (byte) -tableB[16];
                            byte third = (byte) tableB[11];
                            Object[] reportName = new Object[1];
                            decodeNameB(first, second, third, reportName);
                            reporter.getMethod((String) reportName[0], long.class, long.class).invoke(null, reportArgs);
                        } catch (Throwable ex) {
                            signalFailure = ex;
                            break checked;
                        }
                        // Even after reporting, the second stage advances secondResult[2][0] in
                        // the same way as its match branch.
                        int slot = ((int[]) secondResult[2])[0];
                        try {
                            Object[] selectorArgs = new Object[3];
                            selectorArgs[2] = 11;
                            selectorArgs[1] = 0;
                            selectorArgs[0] = slot;
                            Object selector = ClassResolver.methodCache.get(1295501385);
                            if (selector == null) {
                                char ownerKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int ownerIndex = 313 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                        29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte nameFirst = (byte) table[15];
                                byte nameSecond = (byte) -table[33];
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, (byte) (nameSecond & 0x1c), selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                ClassResolver.methodCache.put(1295501385, selector);
                            }
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = secondResult;
                            Object lookup = ClassResolver.methodCache.get(-1069578650);
                            if (lookup == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                lookup = ((Class) ClassResolver.resolveClass((char) (47185
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 1734,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33))
                                        .getMethod("cancel", Object[].class, int.class);
                                ClassResolver.methodCache.put(-1069578650, lookup);
                            }
                            ((Method) lookup).invoke(null, lookupArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    Object[] thirdResult;
                    thirdComputed: {
                        // fixedSecond and fixedThird are set inside the freshness try. The rebuild
                        // path reuses them unchanged when it names the stamp field for writing.
                        byte fixedSecond;
                        byte fixedThird;
                        thirdStale: {
                            try {
                                char ownerKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10693);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ClassResolver.resolveClass(ownerKey,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 237,
                                        27 - TextUtils.getOffsetBefore("", 0));
                                byte first = (byte) table[16];
                                fixedSecond = (byte) 54;
                                // 54 & 0xd = 4, so the stamp field name comes from (table[16], 54,
                                // 4).
                                fixedThird = (byte) (fixedSecond & 0xd);
                                Object[] nameOut = new Object[1];
                                decodeNameA(first, fixedSecond, fixedThird, nameOut);
                                long stamp = target.getField((String) nameOut[0]).getLong(null);
                                if (stamp == -1L) {
                                    break thirdStale;
                                }
                                // The third stage's window is 1903.
                                if (stamp + 1903L < (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)) {
                                    break thirdStale;
                                }
                            } catch (Exception ex) {
                                throw new RuntimeException();
                            }
                            // Color.rgb(0, 0, 0) is -16777216, so the key is -16766523 + 16777216
                            // = 10693, the same key the freshness read used.
                            Class target = (Class) ClassResolver.resolveClass((char) (-16766523
                                    - Color.rgb(0, 0, 0)), 236 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27);
                            byte base = table[22];
                            byte shifted = (byte) (base - 1);
                            Object[] nameOut = new Object[1];
                            decodeNameA(shifted, (byte) shifted, (byte) base, nameOut);
                            Object stored = target.getField((String) nameOut[0]).get(null);
                            try {
                                // The selector is called as (-1885923191, 0, 17). The loader call
                                // on the rebuild path also ends with -1885923191.
                                Object[] selectorArgs = new Object[3];
                                selectorArgs[2] = 17;
                                selectorArgs[1] = 0;
                                selectorArgs[0] = -1885923191;
                                Object selector = ClassResolver.methodCache.get(1341659676);
                                if (selector == null) {
                                    char ownerKey = (char) (10693 - KeyEvent.normalizeMetaState(0));
                                    int ownerIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 236;
                                    float friction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                            28 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                                    // nameSeedA & 0x2d is 13, so the selector name is 19 - 13 = 6
                                    // bytes long.
                                    byte nameFirst = (byte) (nameSeedA & 0x2d);
                                    byte nameSecond = (byte) table[55];
                                    byte nameThird = (byte) (table[22] - 1);
                                    Object[] selectorName = new Object[1];
                                    decodeNameA(nameFirst, nameSecond, nameThird, selectorName);
                                    selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                    ClassResolver.methodCache.put(1341659676, selector);
                                }
                                int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = index;
                                lookupArgs[0] = stored;
                                Object lookup = ClassResolver.methodCache.get(-1538239028);
                                if (lookup == null) {
                                    char ownerKey = (char) (39317 - TextUtils.getCapsMode("", 0, 0));
                                    int ownerIndex = 1702 - Gravity.getAbsoluteGravity(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    lookup = ((Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20))
                                            .getMethod("getObbDir", Object[].class, int.class);
                                    ClassResolver.methodCache.put(-1538239028, lookup);
                                }
                                // getObbDir, resolved with an (Object[], int) signature under id
                                // -1538239028, returns the third stage result.
                                thirdResult = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                                break thirdComputed;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                        // On the rebuild path a Context and an identity hash are obtained through
                        // decoded names, as in the second stage.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int contextOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 76;
                        int contextLength = View.getDefaultSize(0, 0) + 26;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char contextKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        Object[] contextOut = new Object[1];
                        decodeString(contextOffset, contextLength, contextKey, contextOut);
                        Class<?> contextClass = Class.forName(((String) contextOut[0]).intern());
                        int getterOffset = (ViewConfiguration.getTapTimeout() >> 16) + 101;
                        int getterLength = View.resolveSizeAndState(0, 0, 0) + 18;
                        char getterKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 15227);
                        Object[] getterOut = new Object[1];
                        decodeString(getterOffset, getterLength, getterKey, getterOut);
                        Context context = (Context) contextClass.getMethod(((String) getterOut[0]).intern()).invoke(null, null);
                        if (context != null) {
                            context = context.getApplicationContext();
                        }
                        int ownerOffset = (byte) KeyEvent.getModifierMetaStateMask() + 38;
                        int ownerLength = 16 - KeyEvent.keyCodeFromString("");
                        char ownerKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
                        Object[] ownerOut = new Object[1];
                        decodeString(ownerOffset, ownerLength, ownerKey, ownerOut);
                        Class<?> hashClass = Class.forName(((String) ownerOut[0]).intern());
                        int hashOffset = View.MeasureSpec.getSize(0) + 53;
                        int hashLength = View.getDefaultSize(0, 0) + 16;
                        char hashKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 63586);
                        Object[] hashOut = new Object[1];
                        decodeString(hashOffset, hashLength, hashKey, hashOut);
                        int identity = (Integer) hashClass.getMethod(((String) hashOut[0]).intern(), Object.class)
                                .invoke(null, this);
                        try {
                            // The loader receives its arguments in this order: context, identity,
                            // 4 and -1885923191. Its class and method names come from nameTableB,
                            // and the lookup is not cached, so it is resolved again on every
                            // rebuild.
                            Object[] loadArgs = new Object[4];
                            loadArgs[3] = -1885923191;
                            loadArgs[2] = 4;
                            loadArgs[1] = identity;
                            loadArgs[0] = context;
                            byte[] tableB = nameTableB;
                            byte classSecond = (byte) tableB[36];
                            Object[] className = new Object[1];
                            decodeNameB((byte) 22, classSecond, (byte) classSecond, className);
                            Class<?> loader = Class.forName((String) className[0]);
                            byte methodSecond = (byte) (tableB[22] - 1);
                            byte methodThird = (byte) tableB[37];
                            Object[] methodName = new Object[1];
                            decodeNameB((byte) 58, methodSecond, methodThird, methodName);
                            thirdResult = (Object[]) loader.getMethod((String) methodName[0], Class.forName("android.content.Context"),
                                    int.class, int.class, int.class).invoke(null, loadArgs);
                        } catch (Throwable ex) {
                            // A loader failure leaves at once, throwing the wrapped cause when
                            // there is one, instead of breaking to failed as the other steps do.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        float maxVolume = AudioTrack.getMaxVolume();
                        // In this stage the result and stamp are stored even when the context was
                        // null.
                        Class storeOwner = (Class) ClassResolver.resolveClass((char) (10694
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 237, TextUtils.indexOf("", "", 0, 0) + 27);
                        byte base = table[22];
                        byte shifted = (byte) (base - 1);
                        Object[] storeName = new Object[1];
                        decodeNameA(shifted, (byte) shifted, (byte) base, storeName);
                        storeOwner.getField((String) storeName[0]).set(null, thirdResult);
                        long now;
                        try {
                            now = (Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null);
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        char stampKey = (char) ((android.os.Process.myTid() >> 22) + 10693);
                        int stampIndex = Color.red(0) + 236;
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class stampOwner = (Class) ClassResolver.resolveClass(stampKey, stampIndex,
                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 28);
                        byte stampFirst = (byte) table[16];
                        Object[] stampName = new Object[1];
                        // Reuses fixedSecond and fixedThird from the freshness read, so the stamp
                        // is written to the field that read it.
                        decodeNameA(stampFirst, fixedSecond, fixedThird, stampName);
                        stampOwner.getField((String) stampName[0]).set(null, stamp);
                    }
                    int thirdExpected = ((int[]) thirdResult[1])[0];
                    int thirdActual = ((int[]) thirdResult[0])[0];
                    // Only a third-stage match reaches the card command path. Before that, the
                    // result passes through two more getObbDir steps, each taking its slot from
                    // element 4 of the previous result.
                    if (thirdActual == thirdExpected) {
                        int slot = ((int[]) thirdResult[4])[0];
                        Object[] fourthResult;
                        try {
                            Object[] selectorArgs = new Object[3];
                            selectorArgs[2] = 17;
                            selectorArgs[1] = 0;
                            selectorArgs[0] = slot;
                            Object selector = ClassResolver.methodCache.get(1341659676);
                            if (selector == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ClassResolver.resolveClass((char) (10693
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        Gravity.getAbsoluteGravity(0, 0) + 236, 27 - TextUtils.getCapsMode("", 0, 0));
                                byte nameFirst = (byte) (nameSeedA & 0x2d);
                                byte nameSecond = (byte) table[55];
                                byte nameThird = (byte) (table[22] - 1);
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, nameThird, selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                ClassResolver.methodCache.put(1341659676, selector);
                            }
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = thirdResult;
                            Object lookup = ClassResolver.methodCache.get(-1538239028);
                            if (lookup == null) {
                                lookup = ((Class) ClassResolver.resolveClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 39318), 1702 - ExpandableListView.getPackedPositionType(0L),
                                        20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("getObbDir", Object[].class, int.class);
                                ClassResolver.methodCache.put(-1538239028, lookup);
                            }
                            fourthResult = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // fourthResult[4][0] feeds the next selector call, and getObbDir is then
                        // applied to fourthResult to give fifthResult.
                        int nextSlot = ((int[]) fourthResult[4])[0];
                        Object[] fifthResult;
                        try {
                            Object[] selectorArgs = new Object[3];
                            selectorArgs[2] = 17;
                            selectorArgs[1] = 0;
                            selectorArgs[0] = nextSlot;
                            Object selector = ClassResolver.methodCache.get(1341659676);
                            if (selector == null) {
                                char ownerKey = (char) (Color.blue(0) + 10693);
                                int ownerIndex = 236 - TextUtils.indexOf("", "", 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ClassResolver.resolveClass(ownerKey, ownerIndex,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 26);
                                byte nameFirst = (byte) (nameSeedA & 0x2d);
                                byte nameSecond = (byte) table[55];
                                byte nameThird = (byte) (table[22] - 1);
                                Object[] selectorName = new Object[1];
                                decodeNameA(nameFirst, nameSecond, nameThird, selectorName);
                                selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                                ClassResolver.methodCache.put(1341659676, selector);
                            }
                            int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = fourthResult;
                            Object lookup = ClassResolver.methodCache.get(-1538239028);
                            if (lookup == null) {
                                lookup = ((Class) ClassResolver.resolveClass((char) (39317
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1702,
                                        20 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("getObbDir", Object[].class, int.class);
                                ClassResolver.methodCache.put(-1538239028, lookup);
                            }
                            fifthResult = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // The reference string is fetched once here and used by every report and
                        // event in this branch.
                        String reference = (String) SessionContext.dispatch(new Object[0], -111485909, 111485909,
                                (int) System.currentTimeMillis());
                        int value = ((int[]) fifthResult[4])[0];
                        // Since ~(-x) equals x - 1 in two's complement, each "- ~-(a) - 1" term is
                        // just "- a". poly is therefore value*value - 527770342*value -
                        // 1839853348*value, with int wraparound.
                        int poly = value * value - ~-(527770342 * value) - 1 - ~-(value * 1839853348) - 1;
                        // (p & c) + (c | p) equals p + c, so this adds 0x18ec5a19 to poly.
                        int offsetPoly = (poly & 0x18ec5a19) + (0x18ec5a19 | poly);
                        int highByte = offsetPoly >> 24;
                        // With K = ~0x1fe = 0xfffffe01, (h & K) + (h | K) equals h - 511. On the
                        // next line, ((x | 1) << 1) - (x ^ 1) equals x + 1, from the identity 2(x
                        // | y) - (x ^ y) = x + y.
                        int highScaled = ((highByte & ~0x1fe) + (highByte | 0xfffffe01)) / 256;
                        int highBit = ((highScaled | 1) << 1) - (highScaled ^ 1);
                        int topBits = offsetPoly >> 22;
                        int folded = -((offsetPoly & highBit) + (highBit | offsetPoly) ^ ((topBits & ~0x7fe) + (topBits | 0xfffff801)) / 1024 + 1);
                        // (f ^ 3) + ((f & 3) << 1) equals f + 3. The upper part below follows the
                        // same pattern with K = 0xffffe001: it computes u - 8191, divides by 4096
                        // and adds one.
                        int foldedAdjusted = (folded ^ 3) + ((folded & 3) << 1);
                        int upper = foldedAdjusted >> 20;
                        int upperScaled = ((upper ^ 0xffffe001) + ((upper & ~0x1ffe) << 1)) / 4096;
                        int upperBit = ((upperScaled | 1) << 1) - (upperScaled ^ 1);
                        // 0 divided by any nonzero int is 0, so padding is a zero-length array. If
                        // the divisor works out to 0, the resulting ArithmeticException leaves
                        // through the outer rethrow.
                        byte[] padding = new byte[0 / ((-((upperBit ^ 1) + ((upperBit & 1) << 1)) & foldedAdjusted) * 1690)];
                        // The result chain first takes the card check for the session's card id,
                        // and its success decides between key handling and an error status word.
                        ResultChain chain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947,
                                (int) System.currentTimeMillis());
                        chain.setResult(CardChecks.check(SessionContext.cardId()));
                        byte[] response;
                        responded: {
                            // The double negation cancels, so this tests chain.isSuccess()
                            // directly.
                            if (!!chain.isSuccess()) {
                                ioFailed: {
                                    Exception ioFailure;
                                    try {
                                        // Arrays.equals compares content. A stored key equal to
                                        // KeyDefaults.blank() skips verification and goes to the
                                        // reset path below.
                                        byte[] storedKey = ServiceLocator.cardStore().keyOf(SessionContext.cardId());
                                        if (!Arrays.equals(storedKey, KeyDefaults.blank())) {
                                            chain.setResult(KeyChecks.verify(storedKey, (CardProfile) SessionContext.profile()));
                                            if (chain.isSuccess()) {
                                                // After a successful key check, the command is
                                                // refused with 27013 (0x6985) when the device is not
                                                // verified and the policy does not allow the
                                                // profile. The report uses the profile label when
                                                // there is one and the reference otherwise.
                                                if (!DeviceState.isVerified() && !ServiceLocator.policy().allows(SessionContext.profile())) {
                                                    reportFailure(reference, SessionContext.profile().hasLabel() ? SessionContext.profile().label() : reference);
                                                    return StatusWords.of((short) 27013);
                                                }
                                                response = CardChannel.getInstance().handleCommand();
                                                break responded;
                                            }
                                            // A failed key verification answers 27266 (0x6A82) and
                                            // records event 6.
                                            response = StatusWords.of((short) 27266);
                                            recordEvent(reference, 6);
                                            break responded;
                                        }
                                    } catch (SecurityException | IOException ex) {
                                        // A SecurityException or IOException from the key read,
                                        // the verification or the channel call ends in reportError
                                        // and 27012 (0x6984).
                                        ioFailure = ex;
                                        break ioFailed;
                                    }
                                    int turn = branchCounterB + 25;
                                    branchCounterA = turn % 128;
                                    int turnParity = turn % 2;
                                    try {
                                        // With a blank key, the channel's reset handler answers
                                        // and event 6 is recorded.
                                        response = CardChannel.getInstance().handleReset();
                                        recordEvent(reference, 6);
                                        break responded;
                                    } catch (SecurityException | IOException ex) {
                                        ioFailure = ex;
                                    }
                                }
                                reportError(reference);
                                response = StatusWords.of((short) 27012);
                            } else {
                                // A failed card check answers with the status word of the chain's
                                // error, which must be a StatusError.
                                response = StatusWords.of(((StatusError) chain.getError()).statusWord());
                                recordEvent(reference, 6);
                                int turn = branchCounterA + 31;
                                branchCounterB = turn % 128;
                                int turnParity = turn % 2;
                            }
                        }
                        // == compares array identity, so only the exact
                        // Responses.INVALID_SCREEN_STATE object is remapped to 27014 (0x6986). An
                        // array with equal bytes is not.
                        if (response == Responses.INVALID_SCREEN_STATE) {
                            response = StatusWords.of((short) 27014);
                            reportFailure(reference);
                            ServiceLocator.events().notify(EventCause.INVALID_SCREEN_STATE, reference);
                        } else if (!StatusError.of(response).isOk()) {
                            reportFailure(reference);
                            ServiceLocator.events().notifyFailure(reference);
                        }
                        return response;
                    }
                    // On a third-stage mismatch, two values are read from thirdResult through
                    // one-argument getObbDir and getDrawableState lookups cached under their own
                    // ids. The mixed pair is then reported, and thirdResult[4][0] is advanced as
                    // on the match path.
                    List list = new ArrayList<>();
                    Object firstValue;
                    try {
                        Object[] readArgs = {thirdResult};
                        Object reader = ClassResolver.methodCache.get(989675193);
                        if (reader == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            reader = ((Class) ClassResolver.resolveClass((char) ((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39316),
                                    -16775514 - Color.rgb(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 20))
                                    .getMethod("getObbDir", Object[].class);
                            ClassResolver.methodCache.put(989675193, reader);
                        }
                        firstValue = ((Method) reader).invoke(null, readArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    list.add(firstValue);
                    Object secondValue;
                    try {
                        Object[] readArgs = {thirdResult};
                        Object reader = ClassResolver.methodCache.get(-1609624776);
                        if (reader == null) {
                            reader = ((Class) ClassResolver.resolveClass((char) ((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 39317), TextUtils.indexOf("", '0', 0) + 1703,
                                    20 - KeyEvent.getDeadChar(0, 0))).getMethod("getDrawableState", Object[].class);
                            ClassResolver.methodCache.put(-1609624776, reader);
                        }
                        secondValue = ((Method) reader).invoke(null, readArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    list.add(secondValue);
                    // Uses the same XOR layout, with a mask of -536679296.
                    long mixed = thirdExpected ^ thirdActual ^ (long) -536679288 << 32;
                    long mask = -536679296;
                    try {
                        Object[] reportArgs = new Object[2];
                        reportArgs[1] = mask;
                        reportArgs[0] = mixed;
                        // getTrimmedLength of an empty string and resolveSize(0, 0) are both 0, so
                        // this decode uses (119, 6, 15408), the same triple as the second stage's
                        // reporter. The method name comes from different nameTableB bytes: byte 67
                        // minus one, then bytes 5 and 4.
                        int reportOffset = TextUtils.getTrimmedLength("") + 119;
                        int reportLength = 6 - View.resolveSize(0, 0);
                        char reportKey = (char) (View.resolveSize(0, 0) + 15408);
                        Object[] reportOut = new Object[1];
                        decodeString(reportOffset, reportLength, reportKey, reportOut);
                        Class<?> reporter = Class.forName(((String) reportOut[0]).intern());
                        byte[] tableB = nameTableB;
                        byte nameFirst = (byte) (tableB[67] - 1);
                        byte nameSecond = (byte) tableB[5];
                        byte nameThird = (byte) tableB[4];
                        Object[] reportName = new Object[1];
                        decodeNameB(nameFirst, nameSecond, nameThird, reportName);
                        reporter.getMethod((String) reportName[0], long.class, long.class).invoke(null, reportArgs);
                    } catch (Throwable ex) {
                        signalFailure = ex;
                        break checked;
                    }
                    int slot = ((int[]) thirdResult[4])[0];
                    try {
                        Object[] selectorArgs = new Object[3];
                        selectorArgs[2] = 17;
                        selectorArgs[1] = 0;
                        selectorArgs[0] = slot;
                        Object selector = ClassResolver.methodCache.get(1341659676);
                        if (selector == null) {
                            Class owner = (Class) ClassResolver.resolveClass((char) (10693
                                    - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    236 - ExpandableListView.getPackedPositionGroup(0L), Color.blue(0) + 27);
                            byte nameFirst = (byte) (nameSeedA & 0x2d);
                            byte nameSecond = (byte) table[55];
                            byte nameThird = (byte) (table[22] - 1);
                            Object[] selectorName = new Object[1];
                            decodeNameA(nameFirst, nameSecond, nameThird, selectorName);
                            selector = owner.getMethod((String) selectorName[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(1341659676, selector);
                        }
                        int index = (Integer) ((Method) selector).invoke(null, selectorArgs);
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[1] = index;
                        lookupArgs[0] = thirdResult;
                        Object lookup = ClassResolver.methodCache.get(-1538239028);
                        if (lookup == null) {
                            lookup = ((Class) ClassResolver.resolveClass((char) (39317
                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1702, 20 - Color.alpha(0)))
                                    .getMethod("getObbDir", Object[].class, int.class);
                            ClassResolver.methodCache.put(-1538239028, lookup);
                        }
                        Object[] drained = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    throw null;
                }
                // Reached only by break checked. A failed reporter call is unwrapped and rethrown,
                // so a reporting error aborts the command.
                Throwable cause = signalFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw signalFailure;
            }
            // Reached only by break failed. An InvocationTargetException from Method.invoke keeps
            // the helper's own exception as its cause, and that cause is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchanged; the throw keyword here only satisfies the
            // compiler.
            throw rethrow(thrown);
        }
    }

    // Decodes length chars of encodedChars starting at offset, with key, into out[0].
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int parity = 2 % 2;
            // The cursor carries the position through both passes. Nothing in either loop changes
            // cursor.index except the reflective advance call, so the loops end only if that call
            // moves it forward.
            ByteCursor cursor = new ByteCursor();
            // The first pass stores one long per character, and the second pass narrows each long
            // to a char. A negative length fails at this allocation.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // Once the first pass has covered length characters, the cursor is reset to 0 for
                // the second pass. With length 0 both loops end at once and no helper is called.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String result = new String(chars);
                            int turn = decodeCounterB + 81;
                            decodeCounterA = turn % 128;
                            int turnParity = turn % 2;
                            out[0] = result;
                            return;
                        }
                        // The (char)(int) cast keeps only the low 16 bits of the mixed long.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            // advance is called with the cursor as both of its arguments.
                            advanceArgs[0] = cursor;
                            Object advance = ClassResolver.methodCache.get(-1551388014);
                            if (advance == null) {
                                char ownerKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 28633);
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) ClassResolver.resolveClass(ownerKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 992, 10 - Color.red(0));
                                // The advance name is built from nameTableC[0] as seed - 1, -seed
                                // and 1 - seed. decodeNameC therefore builds 1 - 3(1 - seed) =
                                // 3*seed - 2 bytes.
                                byte seed = nameTableC[0];
                                byte negated = (byte) -seed;
                                Object[] advanceName = new Object[1];
                                decodeNameC((byte) (seed - 1), negated, (byte) (negated + 1), advanceName);
                                advance = owner.getMethod((String) advanceName[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-1551388014, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            // This break leaves the inner loop, and the break after it leaves the
                            // outer loop, which leads to the failure rethrow.
                            break;
                        }
                    }
                    break;
                }
                int turn = decodeCounterA + 73;
                decodeCounterB = turn % 128;
                int turnParity = turn % 2;
                int position = cursor.index;
                // Reads encodedChars at offset plus the current position, so offset + length must
                // stay within the array.
                char encoded = encodedChars[offset + cursor.index];
                long expanded;
                try {
                    // The char is widened to an int and expanded to a long by a helper taking one
                    // int, cached under -1125300649.
                    Object[] expandArgs = {(int) encoded};
                    Object expand = ClassResolver.methodCache.get(-1125300649);
                    if (expand == null) {
                        Class owner = (Class) ClassResolver.resolveClass((char) ((KeyEvent.getMaxKeyCode()
                                >> 16) + 30053), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1527,
                                10 - TextUtils.getCapsMode("", 0, 0));
                        byte[] table = nameTableC;
                        // The expand helper's name arguments are the table length cast to byte,
                        // -table[0] and 1 - table[0].
                        byte size = (byte) table.length;
                        byte negated = (byte) -table[0];
                        Object[] expandName = new Object[1];
                        decodeNameC(size, negated, (byte) (negated + 1), expandName);
                        expand = owner.getMethod((String) expandName[0], int.class);
                        ClassResolver.methodCache.put(-1125300649, expand);
                    }
                    expanded = (Long) ((Method) expand).invoke(null, expandArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                long index = cursor.index;
                // The mix helper receives the expanded value, the position as a long, charKey, and
                // the call's key widened to int. Each output therefore depends on both keys and on
                // the position.
                long key2 = ReflectiveStringDecoder2.charKey;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = key2;
                    mixArgs[1] = index;
                    mixArgs[0] = expanded;
                    Object mix = ClassResolver.methodCache.get(422317177);
                    if (mix == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class owner = (Class) ClassResolver.resolveClass((char) (61485
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                642 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "") + 42);
                        // nameSeedC & 3 is 3, so decodeNameC starts its running value at 73 - 6 =
                        // 67.
                        byte seed = (byte) (nameSeedC & 3);
                        byte negated = (byte) -nameTableC[0];
                        Object[] mixName = new Object[1];
                        decodeNameC(seed, negated, (byte) (negated + 1), mixName);
                        mix = owner.getMethod((String) mixName[0], long.class, long.class, long.class, int.class);
                        ClassResolver.methodCache.put(422317177, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // The value is stored at the position captured before the advance call, so the
                // slot written does not depend on how far advance moves the cursor.
                decoded[position] = mixed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = ClassResolver.methodCache.get(-1551388014);
                    if (advance == null) {
                        char ownerKey = (char) (TextUtils.getCapsMode("", 0, 0) + 28633);
                        float length2 = android.graphics.PointF.length(0.0F, 0.0F);
                        Class owner = (Class) ClassResolver.resolveClass(ownerKey,
                                (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 992,
                                TextUtils.indexOf("", '0', 0, 0) + 11);
                        byte seed = nameTableC[0];
                        byte negated = (byte) -seed;
                        Object[] advanceName = new Object[1];
                        decodeNameC((byte) (seed - 1), negated, (byte) (negated + 1), advanceName);
                        advance = owner.getMethod((String) advanceName[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(-1551388014, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // continue goes back to the length test with the advanced cursor.
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // Reached only after a helper failure. The cause of an InvocationTargetException is
            // thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public byte[] handleStateCheck() {
        int parity = 2 % 2;
        int turn = branchCounterA + 55;
        branchCounterB = turn % 128;
        // The counter's parity decides which stored card state is accepted: an even turn accepts
        // 41 and an odd turn accepts -128.
        if (turn % 2 == 0 ? ServiceLocator.cardStore().stateOf(SessionContext.cardId()) == 41
                : ServiceLocator.cardStore().stateOf(SessionContext.cardId()) == -128) {
            int next = branchCounterB + 75;
            branchCounterA = next % 128;
            // The next counter's parity chooses between two status words, one of them 27904
            // (0x6D00).
            return StatusWords.of(next % 2 != 0 ? (short) 16861 : (short) 27904);
        }
        // Any other state is reported with a freshly fetched reference and answered with 27013
        // (0x6985).
        reportFailure((String) SessionContext.dispatch(new Object[0], -111485909, 111485909,
                (int) System.currentTimeMillis()));
        return StatusWords.of((short) 27013);
    }

    @Override
    public byte[] handleQuery() {
        int parity = 2 % 2;
        int turn = branchCounterB + 5;
        branchCounterA = turn % 128;
        int turnParity = turn % 2;
        ResultChain resultChain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947, (int) System.currentTimeMillis());
        // The query check covers both the session's card id and its profile.
        resultChain.setResult(QueryChecks.check(SessionContext.cardId(), (CardProfile) SessionContext.profile()));
        byte[] response;
        done: {
            ioFailed: {
                Exception ioFailure;
                try {
                    // On success, the channel's idle-check handler produces the response. A
                    // security or IO failure from that call ends in reportError and 27012
                    // (0x6984).
                    if (resultChain.isSuccess()) {
                        response = CardChannel.getInstance().handleIdleCheck();
                        break done;
                    }
                } catch (SecurityException | IOException ex) {
                    ioFailure = ex;
                    break ioFailed;
                }
                int next = branchCounterA + 55;
                branchCounterB = next % 128;
                int nextParity = next % 2;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failed check answers with the status word of the chain's error.
                    response = StatusWords.of(((StatusError) resultChain.getError()).statusWord());
                    break done;
                } catch (SecurityException | IOException ex) {
                    ioFailure = ex;
                }
            }
            reportError((String) SessionContext.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()));
            response = StatusWords.of((short) 27012);
        }
        // Every outcome, including the 27012 error, is passed to applyState with a newly fetched
        // reference before the method returns.
        applyState(response,
                (String) SessionContext.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()));
        return response;
    }

    @Override
    public byte[] handleIdleCheck() {
        int parity = 2 % 2;
        int turn = branchCounterB + 5;
        branchCounterA = turn % 128;
        int turnParity = turn % 2;
        // State 0 is the only accepted state, and the next counter's parity chooses the status
        // word, one of them 27904.
        if (ServiceLocator.cardStore().stateOf(SessionContext.cardId()) == 0) {
            int next = branchCounterA + 89;
            branchCounterB = next % 128;
            return StatusWords.of(next % 2 == 0 ? (short) 17094 : (short) 27904);
        }
        // Any other state reports a failure and answers 27013.
        reportFailure((String) SessionContext.dispatch(new Object[0], -111485909, 111485909,
                (int) System.currentTimeMillis()));
        return StatusWords.of((short) 27013);
    }

    private void applyState(byte[] response, String reference) {
        int i = 2 % 2;
        // Wraps the response's status in a fresh result chain. Only a successful status records an
        // event; a failing status records nothing here.
        ResultChain resultChain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947, (int) System.currentTimeMillis());
        resultChain.setResult(StatusError.of(response));
        if (resultChain.isSuccess()) {
            int turn = branchCounterB + 125;
            branchCounterA = turn % 128;
            // The event code is 14 when the counter sum is odd and 8 when it is even.
            recordEvent(reference, turn % 2 != 0 ? 14 : 8);
        }
        int turn = branchCounterA + 121;
        branchCounterB = turn % 128;
        int turnParity = turn % 2;
    }

    // Builds a lookup name from nameTableA.
    private static void decodeNameA(byte lengthBase, int offset, int seed, Object[] out) {
        // The output length is 19 - lengthBase, and last is its final index, so lengthBase 13
        // gives 6 bytes at indices 0..5. The first byte is seed + 99. Each later byte is the
        // previous one minus (table byte + 1), reading the table from offset + 4 onward, so a
        // table byte of 3 lowers the next byte by 4.
        int start = seed + 99;
        int running = offset + 4;
        byte[] table = nameTableA;
        byte[] result = new byte[19 - lengthBase];
        int last = 18 - lengthBase;
        done: {
            int delta;
            int index;
            int cursor;
            if (table == null) {
                delta = start;
                index = 0;
                cursor = running;
            } else {
                index = 0;
                result[index] = (byte) start;
                if (index == last) {
                    break done;
                }
                index++;
                delta = table[running];
                cursor = running;
                running = start;
            }
            while (true) {
                cursor++;
                running = running + -delta - 1;
                result[index] = (byte) running;
                if (index == last) {
                    break;
                }
                index++;
                delta = table[cursor];
            }
        }
        // The two-argument byte constructor with hibyte 0 turns each byte into a char holding its
        // unsigned value, 0 to 255, with no charset decoding.
        out[0] = new String(result, 0);
    }

    // Builds a lookup name from nameTableB.
    private static void decodeNameB(short offset, short lengthBase, int seed, Object[] out) {
        // The output length is 37 - lengthBase. The first byte is seed + 97, and each later byte
        // adds table[cursor] - 5 to the previous one, with cursor starting at offset + 5. For
        // lengthBase 30 this builds 7 bytes from six table reads.
        byte[] table = nameTableB;
        int running = seed + 97;
        int cursor = offset + 4;
        byte[] result = new byte[37 - lengthBase];
        int last = 36 - lengthBase;
        int index = -1;
        if (table == null) {
            index = -1;
            running = running + cursor - 5;
        }
        while (true) {
            index++;
            result[index] = (byte) running;
            cursor++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            running = running + table[cursor] - 5;
        }
    }

    // Builds a lookup name from nameTableC.
    private static void decodeNameC(short seed, byte offset, byte lengthBase, Object[] out) {
        // The output length is 1 - 3 * lengthBase, so lengthBase -3 gives 10 bytes. The first byte
        // is 73 - 2 * seed, and each later byte subtracts table[cursor] from the previous one,
        // with cursor starting at offset + 5.
        byte[] table = nameTableC;
        int length = 1 - lengthBase * 3;
        int running = 73 - seed * 2;
        int cursor = offset + 4;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            running += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) running;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            cursor++;
            running += -table[cursor];
            index = next;
        }
    }

    /**
     * Assigns nameTableA and nameSeedA. The static initializer calls it after the field resets, so
     * these values persist.
     */
    static void initTableA() {
        nameTableA = new byte[]{};
        nameSeedA = 95;
    }

    /**
     * Assigns nameTableB and sets nameSeedB to 96, replacing the 0 from its field initializer.
     */
    static void initTableB() {
        nameTableB = new byte[]{};
        nameSeedB = 96;
    }

    /**
     * Assigns nameTableC and nameSeedC. The static initializer calls it before any other init
     * method.
     */
    static void initTableC() {
        nameTableC = new byte[]{};
        nameSeedC = 111;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. At the call sites T is
        // inferred as RuntimeException, which lets checked exceptions pass without a throws
        // clause, and the declared return value is never produced.
        throw (T) thrown;
    }
}
