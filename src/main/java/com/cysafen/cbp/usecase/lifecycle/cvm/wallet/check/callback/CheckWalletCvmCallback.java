/*
 * Delivers a two-outcome result across an Android binder: onSuccess carries two strings and
 * onFailure carries a Failure parcelable. The nested Stub receives, Proxy sends, and
 * DefaultCallback ignores both outcomes. A Proxy writes an interface token and the arguments into
 * a Parcel and calls transact with code 1 or 2. The remote Stub's onTransact checks that token,
 * reads the same fields in the same order and calls the matching abstract method. Both sides build
 * the token at run time with their own decode routine, which runs a cipher over a constant and
 * calls helper methods found by reflection and cached in ClassResolver.cache. ParcelableHelper
 * writes or reads a nullable parcelable behind a 0/1 presence flag, choosing the direction from
 * two integer keys.
 */
package com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback;

import app.payment.ClassResolver;
import app.payment.DecryptState;
import app.payment.CipherState;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Both methods declare RemoteException because the Proxy implementation forwards each call as a
 * binder transaction, and that transaction can fail.
 */
public interface CheckWalletCvmCallback extends IInterface {
    /**
     * Stub and Proxy never read this constant. The token they pass to attachInterface,
     * queryLocalInterface, enforceInterface and writeInterfaceToken comes from decode instead.
     */
    String DESCRIPTOR = "";

    /**
     * Receiving side: a Binder that unpacks incoming transactions and calls onSuccess or
     * onFailure, which a concrete subclass must supply.
     */
    abstract class Stub extends Binder implements CheckWalletCvmCallback {
        private static byte[] nameTable = null;
        private static int nameSeed = 0;
        /**
         * These codes must equal the literals Proxy passes to transact: 1 for onSuccess and 2 for
         * onFailure. onTransact compares against the same literals, so changing one side alone
         * breaks dispatch.
         */
        static final int TRANSACTION_onFailure = 2;
        static final int TRANSACTION_onSuccess = 1;
        private static int decodeCounter;
        private static int decodeState;
        private static int flowIndex;
        private static int flowState;
        /**
         * After the reflective char mapping in decode, this key serves as the grid width there: it
         * is both the row stride in row * width + column and the modulus for column shifts.
         */
        private static char cipherKey;
        /**
         * Source alphabet for decode's grid. decode maps a local copy on every call and does not
         * modify this array.
         */
        private static char[] cipherAlphabet;

        static {
            // Must run before anything calls decodeName, which reads nameTable.
            initTables();
            decodeCounter = 0;
            decodeState = 1;
            flowIndex = 0;
            flowState = 1;
            cipherKey = '\ud9c0';
            cipherAlphabet = new char[]{};
        }

        /**
         * Registers this object under the decoded token. asInterface in the same process then
         * finds it through queryLocalInterface and returns it directly instead of wrapping it in a
         * Proxy.
         */
        public Stub() {
            // The shifted terms only change the arguments once their values reach 2^16
            // (pressed-state duration) or 2^22 (thread id); below that, decode gets 31 and 85.
            byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31);
            int i = 85 - (android.os.Process.myTid() >> 22);
            Object[] os = new Object[1];
            decode("", b, i, os);
            attachInterface(this, ((String) os[0]).intern());
        }

        /**
         * Converts a binder to the interface. Null stays null, and a local object that implements
         * the interface is returned as is. Anything else, whether a remote binder or a local
         * object of another type, gets wrapped in a new Proxy.
         */
        public static CheckWalletCvmCallback asInterface(IBinder binder) {
            int i = 2 % 2;
            int i1 = flowState + 89;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            if (binder == null) {
                return null;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // The signum of uptimeMillis adds 1 for any positive uptime, giving 31. This matches
            // the byte the constructor and onTransact pass, so all three decode the same token.
            byte b = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30);
            int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 85;
            Object[] os = new Object[1];
            decode("", b, i3, os);
            // queryLocalInterface only finds an object registered with an equal token, so this
            // decode must produce exactly the string the constructor attached.
            IInterface ii = binder.queryLocalInterface(((String) os[0]).intern());
            if (ii != null) {
                int i4 = flowIndex + 49;
                int i5 = i4 % 128;
                flowState = i5;
                int i6 = i4 % 2;
                if (ii instanceof CheckWalletCvmCallback) {
                    CheckWalletCvmCallback callback = (CheckWalletCvmCallback) ii;
                    i5 += 91;
                    flowIndex = i5 % 128;
                    int i7 = i5 % 2;
                    return callback;
                }
            }
            // A Proxy turns every interface call into a transact on the given binder.
            return new Proxy(binder);
        }

        /**
         * A Stub is its own binder, which is what lets asInterface hand back the local object
         * unchanged.
         */
        @Override
        public IBinder asBinder() {
            int i = 2 % 2;
            int i1 = flowState + 69;
            int i2 = flowIndex = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 31;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
            int i2 = 2 % 2;
            int i3 = flowIndex + 37;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            // The token is decoded before the code is examined because both the interface check
            // and the descriptor query below need it.
            byte b = (byte) (31 - TextUtils.indexOf("", "", 0));
            // The shifted max key code adds nothing while it stays below 2^16, leaving a length of
            // 85.
            int i5 = 85 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] os = new Object[1];
            decode("", b, i5, os);
            String s = ((String) os[0]).intern();
            // Codes 1 through 16777215 (0x00ffffff) form the user-call range, so only these are
            // checked against the token. enforceInterface throws SecurityException when the caller
            // wrote a different token.
            if (i >= 1 && i <= 16777215) {
                int i6 = flowState + 119;
                flowIndex = i6 % 128;
                int i7 = i6 % 2;
                parcel.enforceInterface(s);
                int i8 = flowIndex + 101;
                flowState = i8 % 128;
                int i9 = i8 % 2;
            }
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION. That query is answered by writing
            // the token into the reply and returning true, with no callback invoked.
            if (i != 1598968902) {
                if (i != 1) {
                    if (i != 2) {
                        // Any other code goes to Binder.onTransact, which returns false for codes
                        // it does not know.
                        boolean onTransact = super.onTransact(i, parcel, parcel1, i1);
                        int i6 = flowIndex + 43;
                        flowState = i6 % 128;
                        if (i6 % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return onTransact;
                    }
                    // The read keys sum to 1 (219277836 + -219277835), so this consumes the
                    // presence flag the Proxy wrote and yields null when that flag was 0.
                    onFailure((Failure) ParcelableHelper.dispatch(new Object[]{parcel, Failure.CREATOR}, 219277836,
                            -219277835, (int) System.currentTimeMillis()));
                    // The no-exception marker that Proxy's readException consumes is written only
                    // after the callback has returned normally.
                    parcel1.writeNoException();
                } else {
                    // Arguments are read in the order Proxy.onSuccess writes them, walletId then
                    // cvmState. Reordering either side silently swaps the two values.
                    onSuccess(parcel.readString(), parcel.readString());
                    parcel1.writeNoException();
                }
                return true;
            }
            parcel1.writeString(s);
            return true;
        }

        // Decodes an obfuscated string into os[0].
        private static void decode(String s, byte b, int i, Object[] os) {
            // Everything runs inside one catch so that any Throwable, checked or not, leaves
            // through rethrow instead of being wrapped.
            try {
                int i1 = 2 % 2;
                int i2 = decodeState + 49;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                DecryptState state = new DecryptState();
                // Decoding uses a mapped copy of the alphabet: each char goes through a reflective
                // int-to-char method. The copy is rebuilt on every call.
                char[] alphabet = cipherAlphabet;
                Throwable e;
                decoding: {
                    if (alphabet != null) {
                        int length = alphabet.length;
                        char[] cs1 = new char[length];
                        for (int i4 = 0; i4 < length; i4++) {
                            char c = alphabet[i4];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                // The Method is resolved once and kept in ClassResolver.cache
                                // under a fixed key. Later chars, and the cipherKey mapping below,
                                // reuse the same cached entry.
                                Object o = ClassResolver.cache.get(-1835725629);
                                if (o == null) {
                                    char c1 = (char) (10693 - ExpandableListView.getPackedPositionType(0L));
                                    int i5 = 235 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class c2 = (Class) ClassResolver.resolve(c1, i5,
                                            28 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] os2 = new Object[1];
                                    decodeName(b1, b2, (byte) b2, os2);
                                    o = c2.getMethod((String) os2[0], int.class);
                                    ClassResolver.cache.put(-1835725629, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            cs1[i4] = charValue;
                        }
                        alphabet = cs1;
                    }
                    // The mapped key, charValue, serves as the grid width for every index below:
                    // index = row * width + column.
                    char key = cipherKey;
                    char charValue;
                    try {
                        Object[] os1 = {(int) key};
                        Object o = ClassResolver.cache.get(-1835725629);
                        if (o == null) {
                            char c = (char) (10692 - TextUtils.indexOf("", '0', 0, 0));
                            int i4 = 236 - View.MeasureSpec.getSize(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class c1 = (Class) ClassResolver.resolve(c, i4,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeName(b1, b2, (byte) b2, os2);
                            o = c1.getMethod((String) os2[0], int.class);
                            ClassResolver.cache.put(-1835725629, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break decoding;
                    }
                    // The output array has exactly i chars, and i is also how far the pair loop
                    // reads from cs.
                    char[] cs1 = new char[i];
                    int i4;
                    // With an odd length the last char has no partner, so it is decoded alone by
                    // subtracting b and the pair loop stops one short. For i = 85, index 84 is
                    // handled here and the pairs cover 0 to 83.
                    if (i % 2 != 0) {
                        int i5 = decodeCounter + 125;
                        decodeState = i5 % 128;
                        int i6 = i5 % 2;
                        i4 = i - 1;
                        cs1[i4] = (char) (cs[i4] - b);
                    } else {
                        i4 = i;
                    }
                    // Pairs are processed only when at least two chars remain. For i = 1 the code
                    // goes straight to the XOR pass.
                    if (i4 > 1) {
                        state.position = 0;
                        while (state.position < i4) {
                            int i5 = decodeCounter + 39;
                            decodeState = i5 % 128;
                            pair: {
                                if (i5 % 2 == 0) {
                                    state.firstChar = cs[state.position];
                                    state.secondChar = cs[state.position];
                                    if (state.firstChar == state.secondChar) {
                                        cs1[state.position] = (char) (state.firstChar - b);
                                        cs1[state.position + 1] = (char) (state.secondChar - b);
                                        break pair;
                                    }
                                } else {
                                    // A pair of two equal chars bypasses the grid entirely: both
                                    // chars are just shifted down by b.
                                    state.firstChar = cs[state.position];
                                    state.secondChar = cs[state.position + 1];
                                    if (state.firstChar == state.secondChar) {
                                        cs1[state.position] = (char) (state.firstChar - b);
                                        cs1[state.position + 1] = (char) (state.secondChar - b);
                                        break pair;
                                    }
                                }
                                int intValue;
                                try {
                                    Object[] os1 = new Object[13];
                                    os1[12] = state;
                                    os1[11] = (int) charValue;
                                    os1[10] = state;
                                    os1[9] = state;
                                    os1[8] = (int) charValue;
                                    os1[7] = state;
                                    os1[6] = state;
                                    os1[5] = (int) charValue;
                                    os1[4] = state;
                                    os1[3] = state;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    // This reflective call receives state and the width, and it is
                                    // what fills in state's row and column fields for the pair.
                                    // The branches below read those fields, and the call's return
                                    // value is compared with secondColumn to pick the case.
                                    Object o = ClassResolver.cache.get(1876206984);
                                    if (o == null) {
                                        Class c = (Class) ClassResolver.resolve((char) (KeyEvent.keyCodeFromString("")
                                                + 36303), 898 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                View.getDefaultSize(0, 0) + 10);
                                        byte b1 = (byte) 1;
                                        byte b2 = (byte) (b1 - 1);
                                        Object[] os2 = new Object[1];
                                        decodeName(b1, b2, (byte) b2, os2);
                                        o = c.getMethod((String) os2[0], Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class);
                                        ClassResolver.cache.put(1876206984, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decoding;
                                }
                                // If the returned value equals secondColumn, a second reflective
                                // call supplies the first output index. The second index is
                                // secondRow * width + secondColumn; for example width 5, row 2 and
                                // column 3 give 13.
                                if (intValue == state.secondColumn) {
                                    int intValue1;
                                    try {
                                        Object[] os1 = new Object[11];
                                        os1[10] = state;
                                        os1[9] = (int) charValue;
                                        os1[8] = state;
                                        os1[7] = (int) charValue;
                                        os1[6] = (int) charValue;
                                        os1[5] = state;
                                        os1[4] = state;
                                        os1[3] = (int) charValue;
                                        os1[2] = (int) charValue;
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = ClassResolver.cache.get(2014380263);
                                        if (o == null) {
                                            o = ((Class) ClassResolver.resolve((char) (android.os.Process.getGidForName("")
                                                    + 23952), 154 - TextUtils.lastIndexOf("", '0'),
                                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ClassResolver.cache.put(2014380263, o);
                                        }
                                        intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break decoding;
                                    }
                                    int i6 = state.secondRow * charValue + state.secondColumn;
                                    cs1[state.position] = alphabet[intValue1];
                                    cs1[state.position + 1] = alphabet[i6];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                    state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                    int i6 = state.firstRow * charValue + state.firstColumn;
                                    int i7 = state.secondRow * charValue + state.secondColumn;
                                    cs1[state.position] = alphabet[i6];
                                    cs1[state.position + 1] = alphabet[i7];
                                } else {
                                    int i6 = state.firstRow * charValue + state.secondColumn;
                                    int i7 = state.secondRow * charValue + state.firstColumn;
                                    cs1[state.position] = alphabet[i6];
                                    cs1[state.position + 1] = alphabet[i7];
                                }
                            }
                            // Stepping by two keeps the pairs aligned. The odd tail was already
                            // written before this loop started.
                            state.position += 2;
                        }
                    }
                    // The XOR with 0x359a is applied to every output char, including the odd tail,
                    // after all pair decoding is done.
                    for (int i5 = 0; i5 < i; i5++) {
                        int i6 = decodeCounter + 17;
                        decodeState = i6 % 128;
                        int i7 = i6 % 2;
                        cs1[i5] ^= 0x359a;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException.
                // Rethrowing the cause passes on the target's own exception, and only a failure
                // without a cause is rethrown as caught.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Builds a reflective method name from the name table into os[0].
        private static void decodeName(int i, int i1, int i2, Object[] os) {
            byte[] bs = nameTable;
            // Table reads start at index i2 * 3 + 4, the first byte is i * 4 + 101, and the name
            // has i1 * 3 + 1 bytes. For example, i1 = 2 gives 7 bytes: the start value followed by
            // six running sums.
            int i3 = i2 * 3 + 4;
            int i4 = i * 4 + 101;
            int i5 = i1 * 3;
            byte[] bs1 = new byte[i5 + 1];
            int i6;
            if (bs == null) {
                i6 = 0;
                i4 += i5;
                i3++;
            } else {
                i6 = 0;
            }
            // Each byte is a running total: the next one adds bs[i3] to the previous value and is
            // truncated to a byte when stored.
            while (true) {
                bs1[i6] = (byte) i4;
                if (i6 == i5) {
                    // new String(bytes, hibyte) widens each byte to a char with high byte 0, so no
                    // charset takes part.
                    os[0] = new String(bs1, 0);
                    return;
                }
                i6++;
                i4 += bs[i3];
                i3++;
            }
        }

        /**
         * Called from the static initializer, before decode can reach decodeName.
         */
        static void initTables() {
            nameTable = new byte[]{};
            nameSeed = 60;
        }

        /**
         * T is inferred as RuntimeException at the call site, so a checked exception passes
         * through without a throws clause. The RuntimeException return type only lets callers
         * write throw rethrow(e).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Sending side: each callback method becomes one two-way transact on remote, prefixed with
         * a token produced by this class's own decode.
         */
        static class Proxy implements CheckWalletCvmCallback {
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int decodeCounter;
            private static int decodeState;
            private static int flowIndex;
            private static int flowState;
            /**
             * key0 to key3 feed the rounds of decode. key0 and key2 are XORed with a 64-bit
             * constant and then cast to char, so only the low 16 bits of that XOR take effect.
             */
            private static char key1;
            private static char key2;
            private static char key3;
            private static char key0;
            /**
             * The binder handed to asInterface. Every transaction goes to it, and asBinder returns
             * it.
             */
            private IBinder remote;

            static {
                nameSeed = 0;
                initTables();
                decodeCounter = 0;
                decodeState = 1;
                flowIndex = 0;
                flowState = 1;
                key1 = '\u240f';
                key2 = '\u5cfd';
                key3 = '\u60ce';
                key0 = '\u1072';
            }

            // Decodes an obfuscated string of the given length into os[0].
            private static void decode(int i, String s, Object[] os) {
                try {
                    int i1 = 2 % 2;
                    Object o;
                    if (s != null) {
                        int i2 = decodeCounter + 27;
                        decodeState = i2 % 128;
                        if (i2 % 2 == 0) {
                            s.toCharArray();
                            throw null;
                        }
                        o = s.toCharArray();
                    } else {
                        o = s;
                    }
                    char[] cs = (char[]) o;
                    // The block loop relies on the reflective call made after each block to
                    // advance keyState.position; nothing else in this method changes it.
                    CipherState keyState = new CipherState();
                    char[] cs1 = new char[cs.length];
                    keyState.position = 0;
                    char[] cs2 = new char[2];
                    // Input is consumed two chars at a time, and cs[position + 1] is read
                    // unconditionally, so the input length must be even.
                    while (keyState.position < cs.length) {
                        cs2[0] = cs[keyState.position];
                        cs2[1] = cs[keyState.position + 1];
                        // Each block runs 16 rounds. The running sum starts at 58224 and drops by
                        // 40503 per round in int arithmetic, giving 17721 after the first round
                        // and -22782 after the second.
                        int i2 = 58224;
                        int i3 = 0;
                        while (true) {
                            Throwable e;
                            round: {
                                if (i3 < 16) {
                                    int i4 = decodeCounter + 111;
                                    decodeState = i4 % 128;
                                    int i5 = i4 % 2;
                                    char c = cs2[1];
                                    char c1 = cs2[0];
                                    // First half-step: the current second char goes to the
                                    // reflective method together with three values: the first char
                                    // plus the sum XORed with (first char << 4) plus a key2 term,
                                    // the first char >>> 5, and key3. The char result replaces the
                                    // second char.
                                    int i6 = c1 + i2
                                            ^ (c1 << 4) + (char) (int) (key2 ^ 0x766971c927398f5dL);
                                    int i7 = c1 >>> 5;
                                    char keyValue3 = key3;
                                    char charValue;
                                    try {
                                        Object[] os1 = new Object[4];
                                        os1[3] = (int) keyValue3;
                                        os1[2] = i7;
                                        os1[1] = i6;
                                        os1[0] = (int) c;
                                        // Both half-steps share cache key 22494216, so whichever
                                        // lookup runs first stores the Method and the other reuses
                                        // it.
                                        Object o1 = ClassResolver.cache.get(22494216);
                                        if (o1 == null) {
                                            Class c2 = (Class) ClassResolver.resolve((char) (ViewConfiguration.getPressedStateDuration()
                                                    >> 16), 1020 - ImageFormat.getBitsPerPixel(0),
                                                    MotionEvent.axisFromString("") + 21);
                                            byte b = (byte) (nameSeed & 7);
                                            byte b1 = (byte) (b - 1);
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o1 = c2.getMethod((String) os2[0], int.class, int.class, int.class,
                                                    int.class);
                                            ClassResolver.cache.put(22494216, o1);
                                        }
                                        charValue = (Character) ((Method) o1).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break round;
                                    }
                                    cs2[1] = charValue;
                                    char c2 = cs2[0];
                                    // Second half-step mirrors the first with roles swapped. It
                                    // uses the new second char with key0 and key1, and its result
                                    // replaces the first char.
                                    int i8 = charValue + i2
                                            ^ (charValue << 4) + (char) (int) (key0 ^ 0x766971c927398f5dL);
                                    int i9 = charValue >>> 5;
                                    char keyValue1 = key1;
                                    char charValue1;
                                    try {
                                        Object[] os1 = new Object[4];
                                        os1[3] = (int) keyValue1;
                                        os1[2] = i9;
                                        os1[1] = i8;
                                        os1[0] = (int) c2;
                                        Object o1 = ClassResolver.cache.get(22494216);
                                        if (o1 == null) {
                                            char c3 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class c4 = (Class) ClassResolver.resolve(c3,
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                    + 1020, 20 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                            byte b = (byte) (nameSeed & 7);
                                            byte b1 = (byte) (b - 1);
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o1 = c4.getMethod((String) os2[0], int.class, int.class, int.class,
                                                    int.class);
                                            ClassResolver.cache.put(22494216, o1);
                                        }
                                        charValue1 = (Character) ((Method) o1).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break round;
                                    }
                                    cs2[0] = charValue1;
                                    i2 -= 40503;
                                    i3++;
                                    continue;
                                }
                                // The block is written back only after all 16 rounds, at the same
                                // position it was read from.
                                cs1[keyState.position] = cs2[0];
                                cs1[keyState.position + 1] = cs2[1];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = keyState;
                                    os1[0] = keyState;
                                    Object o1 = ClassResolver.cache.get(842687319);
                                    if (o1 == null) {
                                        Class c = (Class) ClassResolver.resolve((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16) + 59548), View.combineMeasuredStates(0, 0) + 858,
                                                10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) b1, os2);
                                        o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                        ClassResolver.cache.put(842687319, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                    break;
                                } catch (Throwable e1) {
                                    e = e1;
                                }
                            }
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The result is cut to i chars, so i may not exceed the input length or the
                    // String constructor throws IndexOutOfBoundsException.
                    os[0] = new String(cs1, 0, i);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Only stores the binder; nothing is sent until a callback method runs.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped remote binder, not the Proxy itself, so passing the result along
             * forwards the original binder.
             */
            @Override
            public IBinder asBinder() {
                int i = 2 % 2;
                int i1 = flowIndex + 93;
                int i2 = flowState = i1 % 128;
                int i3 = i1 % 2;
                IBinder binder = this.remote;
                int i4 = i2 + 103;
                flowIndex = i4 % 128;
                int i5 = i4 % 2;
                return binder;
            }

            /**
             * Recomputes the token through decode on every call; it is not cached.
             */
            public String getInterfaceDescriptor() {
                int i = 2 % 2;
                int i1 = flowState + 23;
                flowIndex = i1 % 128;
                Object o;
                if (i1 % 2 != 0) {
                    int i2 = 46 % TextUtils.lastIndexOf("", 'H');
                    Object[] os = new Object[1];
                    decode(i2, "", os);
                    o = os[0];
                } else {
                    int i2 = 84 - TextUtils.lastIndexOf("", '0');
                    Object[] os = new Object[1];
                    decode(i2, "", os);
                    o = os[0];
                }
                String s = ((String) o).intern();
                int i2 = flowIndex + 29;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return s;
            }

            @Override
            public void onSuccess(String walletId, String cvmState) throws RemoteException {
                int i = 2 % 2;
                int i1 = flowIndex + 95;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    // Color.blue(0) is 0, so the token is decoded with length 85, the same length
                    // Stub uses.
                    int i3 = 85 - Color.blue(0);
                    Object[] os = new Object[1];
                    decode(i3, "", os);
                    // The token must match what the receiving Stub passes to enforceInterface, or
                    // the remote side rejects the call.
                    parcel.writeInterfaceToken(((String) os[0]).intern());
                    parcel.writeString(walletId);
                    parcel.writeString(cvmState);
                    // Flag 0 makes this a two-way call: transact blocks until the remote
                    // onTransact returns, and readException rethrows any exception the remote side
                    // wrote into the reply.
                    this.remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                int i3 = flowState + 105;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
            }

            @Override
            public void onFailure(Failure failure) throws RemoteException {
                int i = 2 % 2;
                int i1 = flowIndex + 35;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    // View.getDefaultSize returns the given size 0 for a zero (unspecified)
                    // measure spec, so the length is again 85.
                    int i3 = View.getDefaultSize(0, 0) + 85;
                    Object[] os = new Object[1];
                    decode(i3, "", os);
                    parcel.writeInterfaceToken(((String) os[0]).intern());
                    // The write keys sum to 0 (-412766299 + 412766299), selecting the write path.
                    // A null failure becomes a single 0 flag; otherwise a 1 flag is followed by
                    // the parcelable's fields, written with flags 0.
                    ParcelableHelper.dispatch(new Object[]{parcel, failure, 0}, -412766299, 412766299, 0);
                    // Code 2 reaches the onFailure branch of Stub.onTransact, which reads the flag
                    // and the fields back in this order.
                    this.remote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                int i3 = flowIndex + 1;
                flowState = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
            }

            // Builds a reflective method name from the name table into os[0].
            private static void decodeName(int i, short s, byte b, Object[] os) {
                // Reads start at index 4 - b * 2, the first byte is 68 - i * 2, and each later
                // byte subtracts the next table byte. The name has 1 - s * 3 bytes, so s must be 0
                // or negative; for example, s = -2 gives 7 bytes.
                int i1 = 4 - b * 2;
                int i2 = 68 - i * 2;
                byte[] bs = nameTable;
                int i3 = s * 3;
                byte[] bs1 = new byte[1 - i3];
                int i4 = 0 - i3;
                int i5;
                if (bs == null) {
                    i2 = i1 + -i2;
                    i1++;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i2;
                    if (i5 == i4) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    byte b1 = bs[i1];
                    i5++;
                    i2 += -b1;
                    i1++;
                }
            }

            /**
             * Called from the static initializer, before decode can reach decodeName.
             */
            static void initTables() {
                nameTable = new byte[]{};
                nameSeed = 185;
            }

            /**
             * Same unchecked rethrow as in Stub: T is inferred as RuntimeException, so checked
             * exceptions pass through undeclared.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * t may be null, because the read side returns null whenever the sender wrote a 0 flag.
     */
    void onFailure(Failure t) throws RemoteException;

    /**
     * Both strings arrive exactly as the sender wrote them; writeString and readString carry null
     * through as null.
     */
    void onSuccess(String walletId, String cvmState) throws RemoteException;

    /**
     * Carries a nullable Parcelable as an int presence flag followed by its fields. One dispatch
     * entry point serves both directions.
     */
    class ParcelableHelper {
        private static int flowIndex;
        private static int flowState = 1;

        // Reads a typed parcelable when the key arguments select 1, otherwise writes one.
        public static Object dispatch(Object[] args, int i, int i1, int i2) {
            // The weighted bitwise terms add up to exactly i + i1 for every input, so the third
            // argument cancels out. The read path is taken only when i + i1 == 1, with int
            // wrap-around included. The read keys sum to 1 and the write keys to 0.
            int i3 = ~i;
            int i4 = ~i1;
            int i5 = i3 | i4;
            int i6 = ~i2;
            return i * -919 + i1 * -919 + (~(i5 | i2) | ~(i4 | i6 | i)) * 920 + (~i5 | ~(i3 | i6)) * 920
                    + (~(i | i4 | i2) | (~(i1 | i3 | i2) | ~(i5 | i6))) * 920 != 1 ? writeTypedObjectImpl(args)
                    : readTypedObjectImpl(args);
        }

        /**
         * args must hold the Parcel at index 0 and a Parcelable.Creator at index 1.
         */
        private static Object readTypedObjectImpl(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable.Creator creator = (Parcelable.Creator) args[1];
            int i = 2 % 2;
            int index = flowIndex;
            int i1 = index & 0x21;
            int i2 = (index ^ 0x21 | i1) << 1;
            int i3 = -((index | 0x21) & ~i1);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            flowState = i4 % 128;
            int i5 = i4 % 2;
            // A non-zero flag means an object follows, and the creator rebuilds it from the
            // following fields. A 0 flag means the sender wrote null, and nothing more is read.
            if (parcel.readInt() != 0) {
                int index1 = flowIndex;
                int i6 = (index1 & 0x5c) + (index1 | 0x5c) - 1;
                flowState = i6 % 128;
                if (i6 % 2 == 0) {
                    creator.createFromParcel(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                Object o = creator.createFromParcel(parcel);
                int state = flowState;
                int i7 = ((state | 0x2b) << 1) - (state ^ 0x2b);
                flowIndex = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return o;
            }
            int index1 = flowIndex;
            int i6 = index1 & 0x4f;
            int i7 = i6 - ~-(-(index1 ^ 0x4f | i6)) - 1;
            flowState = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }

        /**
         * args must hold the Parcel, the Parcelable (which may be null) and the writeToParcel
         * flags as a Number.
         */
        private static Object writeTypedObjectImpl(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable parcelable = (Parcelable) args[1];
            int intValue = ((Number) args[2]).intValue();
            int i = 2 % 2;
            int state1 = flowState;
            int i1 = (state1 ^ 0x27) + ((state1 & 0x27) << 1);
            flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            // Writes 1 and then the object, or just 0 for null. This is the flag that
            // readTypedObjectImpl checks first.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, intValue);
                int state2 = flowState;
                int i2 = state2 & 0x7d;
                int i3 = (state2 | 0x7d) & ~i2;
                int i4 = -(-(i2 << 1));
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                flowIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 3 / 3;
                }
            } else {
                parcel.writeInt(0);
                int i2 = flowIndex + 49;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            }
            int state2 = flowState;
            int i2 = state2 & 0x77;
            int i3 = state2 ^ 0x77 | i2;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            flowIndex = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }

        /**
         * Passes the write keys, which sum to 0. The flags also go in as the third key, which has
         * no effect on the choice.
         */
        static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int i) {
            dispatch(new Object[]{parcel, parcelable, i}, -412766299, 412766299, i);
        }

        /**
         * Passes the read keys, which sum to 1. The current time in the third key has no effect on
         * the choice.
         */
        static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            return (T) dispatch(new Object[]{parcel, creator}, 219277836, -219277835,
                    (int) System.currentTimeMillis());
        }
    }

    /**
     * Local implementation that ignores both results. asBinder returns null, so there is no binder
     * to hand to another process.
     */
    public class DefaultCallback implements CheckWalletCvmCallback {
        private static int flowState = 1;
        private static int flowIndex;

        @Override
        public void onSuccess(String walletId, String cvmState) throws RemoteException {
            int i = 2 % 2;
            int i1 = flowIndex + 27;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        @Override
        public void onFailure(Failure t) throws RemoteException {
            int i = 2 % 2;
            int index = flowIndex;
            int i1 = (index & 0x48) + (index | 0x48);
            int i2 = ~i1 + (i1 << 1);
            flowState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public IBinder asBinder() {
            int i = 2 % 2;
            int state = flowState;
            int i1 = state | 0xf;
            int i2 = (i1 << 1) - ~-(~(state & 0xf) & i1) - 1;
            flowIndex = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
    }
}
