/*
 * Defines a Binder callback contract with two calls: onSuccess(success, active, peId) and
 * onFailure(Failure). EligibilityCallbackProxy sends calls across processes: it writes an
 * interface token and the arguments into a Parcel and transacts on the remote IBinder.
 * EligibilityCallbackStub.onTransact checks the token, reads the same fields in the same order and
 * dispatches to the abstract methods. Failure objects travel through ParcelHelper as a presence
 * int followed by the Parcelable body. The interface descriptor strings are built at run time by
 * decode routines that fetch helper methods by reflection and cache them in
 * ReflectionCache.methodCache. Default is a no-op implementation.
 */
package com.cysafen.cbp.application;

import app.payment.BlockCipherState;
import app.payment.CharCipherState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Each method's arguments must be written by the proxy and read by the stub in one agreed order. A
 * mismatch on either side would shift every later field in the Parcel.
 */
public interface EligibilityCallback extends IInterface {
    String emptyString = "";

    /**
     * Shared Parcel helpers for optional Parcelables. The stream format is an int flag (1 =
     * present, 0 = null) followed by the object's own fields when present. counterA and counterB
     * are static, are updated by each call, and stay in 0..127 through % 128.
     */
    class ParcelHelper {
        private static int counterA = 1;
        private static int counterB;

        // Chooses between writing and reading a typed object from the selector pair.
        public static Object dispatch(Object[] args, int selector, int check, int seed) {
            int notSelector = ~selector;
            int notCheck = ~check;
            return selector * 678 + check * -676 + notSelector * 677 + (notSelector | notCheck) * -677
                    + ~(selector | notCheck) * 677 != 1 ? writeTypedObject(args)
                    : readTypedObject(args);
        }

        /**
         * args holds the Parcel and a Parcelable.Creator in that order. A non-zero leading int
         * means an object follows and is built by the creator. A zero int yields null.
         */
        private static Object readTypedObject(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable.Creator creator = (Parcelable.Creator) args[1];
            int zero = 2 % 2;
            int step = counterA + 45;
            counterB = step % 128;
            int parity = step % 2;
            if (parcel.readInt() != 0) {
                int current = counterA;
                // (c ^ 7) + ((c & 7) << 1) is the bitwise form of c + 7.
                int next = (current ^ 7) + ((current & 7) << 1);
                counterB = next % 128;
                int nextParity = next % 2;
                // The creator consumes exactly the fields that writeToParcel produced on the
                // sending side, so the Parcel position afterwards is ready for any later field.
                Object value = creator.createFromParcel(parcel);
                int latest = counterB;
                int masked = latest & 0x2f;
                int merged = latest | 0x2f;
                // masked ^ merged plus twice masked & merged equals masked + merged, which is
                // latest + 47.
                int sum = (masked ^ merged) + ((merged & masked) << 1);
                counterA = sum % 128;
                if (sum % 2 == 0) {
                    int trap = 10 / 0;
                }
                return value;
            }
            int current = counterA;
            // (c & 0x3a) + (c | 0x3a) equals c + 58, so next is c + 57.
            int next = (current & 0x3a) + (current | 0x3a) - 1;
            counterB = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * args holds the Parcel, the Parcelable (possibly null) and the write flags as a Number,
         * in that order. This is the inverse of readTypedObject.
         */
        private static Object writeTypedObject(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable parcelable = (Parcelable) args[1];
            int flags = ((Number) args[2]).intValue();
            int zero = 2 % 2;
            int current = counterB;
            // ((c | 0x63) << 1) - (c ^ 0x63) equals c + 99.
            int step = ((current | 0x63) << 1) - (current ^ 0x63);
            int next = step % 128;
            counterA = next;
            if (step % 2 == 0) {
                throw null;
            }
            if (parcelable != null) {
                next += 7;
                counterB = next % 128;
                int parity = next % 2;
                // The 1 marker must come before the object body, because the reader checks it
                // first to decide whether to call the creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                int latest = counterB;
                int masked = latest & 0x47;
                int rest = (latest | 0x47) & ~masked;
                int shifted = masked << 1;
                // rest is latest ^ 0x47 and shifted is twice latest & 0x47, so their sum is latest
                // + 71.
                int sum = (rest ^ shifted) + ((rest & shifted) << 1);
                counterA = sum % 128;
                int sumParity = sum % 2;
            } else {
                // A null Parcelable is encoded as a lone 0, which the reader turns back into null.
                parcel.writeInt(0);
                int latest = counterB;
                // -2 - ~x equals x - 1, and x is latest + 54, so sum is latest + 53.
                int sum = -2 - ~((latest ^ 0x36) + ((latest & 0x36) << 1));
                counterA = sum % 128;
                int sumParity = sum % 2;
            }
            int last = counterA;
            int masked = last & 0x1d;
            int merged = -(-(last ^ 0x1d | masked));
            // merged reduces to last | 0x1d, so total is (last & 0x1d) + (last | 0x1d), which
            // equals last + 29.
            int total = (masked & merged) + (merged | masked);
            counterB = total % 128;
            if (total % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Packs the arguments in the order writeTypedObject unpacks them; the selector pair sums
         * to 0, which selects the write branch.
         */
        static <T extends Parcelable> void writeParcelable(Parcel parcel, T value, int flags) {
            dispatch(new Object[]{parcel, value, Integer.valueOf(flags)}, -1605085473, 1605085473, flags);
        }

        /**
         * Its selector pair sums to 1, so dispatch reads. The time-based seed is ignored by
         * dispatch, and the unchecked cast to T relies on the creator producing T.
         */
        static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            Object result;
            Object value = result = dispatch(new Object[]{parcel, creator}, -246631874, 246631875,
                    (int) System.currentTimeMillis());
            Object copy = (Object) result;
            return (T) value;
        }
    }

    /**
     * Receiving side of the callback. Its constructor attaches itself under the decoded
     * descriptor, asInterface turns an IBinder into a callable object, and onTransact unmarshals
     * incoming calls. Subclasses supply onSuccess and onFailure.
     */
    abstract class EligibilityCallbackStub extends Binder implements EligibilityCallback {
        private static byte[] stringTable = null;
        private static int stringKey = 0;
        /**
         * FIRST_CALL_TRANSACTION is 1, so onSuccess uses code 1 and onFailure uses code 2. Proxy
         * and stub must agree on these values.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
        private static int counterA;
        private static int counterB;
        private static int stateA;
        private static int stateB;
        /**
         * Mixed into every character decoded by decodeString. The static initializer sets it
         * before any decode runs.
         */
        private static long keyLong;

        /**
         * Client side of the callback. It wraps a remote IBinder and turns each interface call
         * into a synchronous transact with a Parcel laid out the way onTransact reads it.
         */
        static class EligibilityCallbackProxy implements EligibilityCallback {
            private static byte[] stringTable = null;
            private static int stringKey;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            private static int[] keyInts;
            /**
             * The remote binder that receives every transaction; it is set once in the
             * constructor.
             */
            private IBinder remote;

            static {
                stringKey = 0;
                // Class initialization runs this before any static decode method is used, so the
                // string table and key are ready on first use.
                initTables();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                keyInts = new int[]{};
            }

            // Decodes a block-encrypted string; the result is cut to the given length.
            private static void decodeInts(int length, int[] encoded, Object[] out) {
                try {
                    int zero = 2 % 2;
                    BlockCipherState state = new BlockCipherState();
                    char[] block = new char[4];
                    char[] result = new char[encoded.length * 2];
                    int[] key = keyInts;
                    Throwable error;
                    decode: {
                        // Each key entry is passed through a reflected int-to-int method before
                        // use. The Method is looked up once under a fixed cache key and reused
                        // afterwards.
                        if (key != null) {
                            int keyLength = key.length;
                            int[] mapped = new int[keyLength];
                            for (int i = 0; i < keyLength; i++) {
                                int step = counterA + 95;
                                counterB = step % 128;
                                int parity = step % 2;
                                int entry = key[i];
                                int mappedValue;
                                try {
                                    Object[] args = {entry};
                                    Object method = ReflectionCache.methodCache.get(1629655756);
                                    if (method == null) {
                                        char classKey = (char) View.getDefaultSize(0, 0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                                1508 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1),
                                                ImageFormat.getBitsPerPixel(0) + 11);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeBytes(first, second, (byte) second, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1629655756, method);
                                    }
                                    mappedValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    // Any reflective failure leaves the decode block with error
                                    // set. The code after the block unwraps and rethrows it.
                                    break decode;
                                }
                                mapped[i] = mappedValue;
                            }
                            key = mapped;
                        }
                        int keyLength = key.length;
                        int[] roundKeys = new int[keyLength];
                        // The same mapping is applied again to a fresh copy of keyInts. roundKeys
                        // takes keyLength entries from that mapped copy.
                        int[] sourceKey = EligibilityCallbackProxy.keyInts;
                        if (sourceKey != null) {
                            int sourceLength = sourceKey.length;
                            int[] mapped = new int[sourceLength];
                            for (int i = 0; i < sourceLength; i++) {
                                int entry = sourceKey[i];
                                int mappedValue;
                                try {
                                    Object[] args = {entry};
                                    Object method = ReflectionCache.methodCache.get(1629655756);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                                >> 16), View.MeasureSpec.getMode(0) + 1507,
                                                (KeyEvent.getMaxKeyCode() >> 16) + 10);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeBytes(first, second, (byte) second, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1629655756, method);
                                    }
                                    mappedValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                mapped[i] = mappedValue;
                            }
                            sourceKey = mapped;
                        }
                        // roundKeys must hold at least 18 entries, because indexes 16 and 17 are
                        // read after the rounds.
                        System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                        state.index = 0;
                        blocks: while (true) {
                            if (state.index < encoded.length) {
                                int step = counterA + 121;
                                counterB = step % 128;
                                int parity = step % 2;
                                // The high and low 16 bits of two consecutive ints fill the four
                                // chars of one block, so encoded needs an element at state.index +
                                // 1.
                                block[0] = (char) (encoded[state.index] >> 16);
                                block[1] = (char) encoded[state.index];
                                block[2] = (char) (encoded[state.index + 1] >> 16);
                                block[3] = (char) encoded[state.index + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // The round keys are prepared before each block and again after
                                // its output chars are formed.
                                BlockCipherState.prepareKey(roundKeys);
                                int round = 0;
                                while (round < 16) {
                                    int roundStep = counterB + 25;
                                    counterA = roundStep % 128;
                                    if (roundStep % 2 != 0) {
                                        // A standard round: XOR the left half with this round's
                                        // key, mix it, and combine through the reflected call. The
                                        // old right half becomes the new left half.
                                        state.left ^= roundKeys[round];
                                        int mixed = BlockCipherState.mixHalf(state.left);
                                        int swapped;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = state;
                                            args[2] = state;
                                            args[1] = mixed;
                                            args[0] = state;
                                            Object method = ReflectionCache.methodCache.get(-1216112817);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0)
                                                        + 20 >> 6) + 23951), 155 - TextUtils.indexOf("", "", 0),
                                                        MotionEvent.axisFromString("") + 24))
                                                        .getMethod("", Object.class, int.class, Object.class,
                                                        Object.class);
                                                ReflectionCache.methodCache.put(-1216112817, method);
                                            }
                                            swapped = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break blocks;
                                        }
                                        state.left = state.right;
                                        state.right = swapped;
                                        round += 11;
                                        continue;
                                    }
                                    state.left ^= roundKeys[round];
                                    int mixed = BlockCipherState.mixHalf(state.left);
                                    int swapped;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(-1216112817);
                                        if (method == null) {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            method = ((Class) ReflectionCache.loadClass((char) (23951
                                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                                    Color.rgb(0, 0, 0) + 16777371, 23 - Color.green(0)))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1216112817, method);
                                        }
                                        swapped = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break blocks;
                                    }
                                    state.left = state.right;
                                    state.right = swapped;
                                    round++;
                                }
                                // Swapping back after the last round and XORing with the two extra
                                // keys produces the plaintext halves.
                                int left = state.left;
                                state.left = state.right;
                                state.right = left;
                                state.right ^= roundKeys[16];
                                state.left ^= roundKeys[17];
                                int leftOut = state.left;
                                int rightOut = state.right;
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                BlockCipherState.prepareKey(roundKeys);
                                // The output position is state.index * 2, and each block writes
                                // four chars.
                                result[state.index * 2] = block[0];
                                result[state.index * 2 + 1] = block[1];
                                result[state.index * 2 + 2] = block[2];
                                result[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1602895181);
                                    if (method == null) {
                                        char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 37546);
                                        int classOffset = 262 - ImageFormat.getBitsPerPixel(0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                                        byte first = (byte) (stringKey & 1);
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(first, second, (byte) second, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1602895181, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            // The char buffer is twice encoded.length, and length selects the
                            // prefix that becomes the string.
                            out[0] = new String(result, 0, length);
                            return;
                        }
                    }
                    // Reflection wraps the underlying exception, so its cause is thrown when
                    // present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    // The rethrow helper lets checked throwables leave without a throws clause.
                    throw rethrow(undeclared);
                }
            }

            EligibilityCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped remote binder so callers can pass this proxy back across Binder.
             */
            @Override
            public IBinder asBinder() {
                int zero = 2 % 2;
                int step = stateA + 111;
                int next = stateB = step % 128;
                int parity = step % 2;
                IBinder binder = remote;
                int after = next + 29;
                stateA = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return binder;
            }

            /**
             * The decoded length depends on the sign of
             * ViewConfiguration.getZoomControlsTimeout(). The result is interned so it can be
             * compared by identity with other interned descriptor strings.
             */
            public String getInterfaceDescriptor() {
                int zero = 2 % 2;
                int step = stateA + 117;
                stateB = step % 128;
                Object descriptor;
                if (step % 2 == 0) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 53 / (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int[] encoded = {};
                    Object[] out = new Object[1];
                    decodeInts(length, encoded, out);
                    descriptor = out[0];
                } else {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 85 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int[] encoded = {};
                    Object[] out = new Object[1];
                    decodeInts(length, encoded, out);
                    descriptor = out[0];
                }
                return ((String) descriptor).intern();
            }

            @Override
            public void onSuccess(boolean success, boolean active, String peId) throws RemoteException {
                try {
                    int zero = 2 % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int successFlag;
                    Throwable error;
                    writeToken: {
                        try {
                            int length = TextUtils.getTrimmedLength("") + 84;
                            int[] encoded = {};
                            Object[] descriptor = new Object[1];
                            decodeInts(length, encoded, descriptor);
                            // The interface token must be the first thing written; the stub's
                            // enforceInterface reads it before any argument.
                            data.writeInterfaceToken(((String) descriptor[0]).intern());
                            // The false case sets the flag to 0 and skips the code that sets it to
                            // 1. Booleans travel as ints 1 and 0.
                            if (!success) {
                                successFlag = 0;
                                break writeToken;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int step = stateB + 117;
                        stateA = step % 128;
                        int parity = step % 2;
                        successFlag = 1;
                    }
                    try {
                        data.writeInt(successFlag);
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    int activeFlag;
                    if (active) {
                        int step = stateB + 53;
                        stateA = step % 128;
                        int parity = step % 2;
                        activeFlag = 1;
                    } else {
                        int step = stateA + 99;
                        stateB = step % 128;
                        int parity = step % 2;
                        activeFlag = 0;
                    }
                    try {
                        data.writeInt(activeFlag);
                        data.writeString(peId);
                        // Flags 0 makes this a blocking call that waits for the reply.
                        // readException then throws any exception the stub reported in the reply.
                        remote.transact(EligibilityCallbackStub.TRANSACTION_onSuccess, data, reply, 0);
                        reply.readException();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void onFailure(Failure failure) throws RemoteException {
                int zero = 2 % 2;
                int step = stateB + 113;
                stateA = step % 128;
                int parity = step % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int length = Drawable.resolveOpacity(0, 0) + 84;
                    int[] encoded = {};
                    Object[] descriptor = new Object[1];
                    decodeInts(length, encoded, descriptor);
                    data.writeInterfaceToken(((String) descriptor[0]).intern());
                    // The selector pair sums to 0, so dispatch writes the presence int and then
                    // the Failure body.
                    ParcelHelper.dispatch(new Object[]{data, failure, Integer.valueOf(0)},
                            -1605085473, 1605085473, 0);
                    remote.transact(EligibilityCallbackStub.TRANSACTION_onFailure, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int next = stateB + 93;
                int nextState = stateA = next % 128;
                int nextParity = next % 2;
                int last = nextState + 47;
                stateB = last % 128;
                int lastParity = last % 2;
            }

            /**
             * Builds count * 2 + 1 bytes. Each byte is a running sum that starts at seed + 112 and
             * adds the next stringTable entry, and the bytes are then turned into a String with a
             * zero high byte.
             */
            private static void decodeBytes(short seed, int count, short offset, Object[] out) {
                int last = count * 2;
                int value = seed + 112;
                byte[] table = stringTable;
                int position = 3 - offset * 2;
                byte[] result = new byte[last + 1];
                int index = -1;
                // Without a table, only the start value shifts by position. Any read past the
                // first byte would then need the table.
                if (table == null) {
                    value += position;
                    index = -1;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    position++;
                    value = table[position] + value;
                }
            }

            /**
             * Sets the proxy's byte table and the stringKey value that decodeInts reads when it
             * forms reflection name arguments.
             */
            static void initTables() {
                stringTable = new byte[]{};
                stringKey = 199;
            }

            /**
             * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is
             * thrown as is. The RuntimeException return type lets callers write throw rethrow(e)
             * so the compiler sees the method end.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        // Decodes a character-encrypted string through the reflected cipher helpers.
        private static void decodeString(int key, String source, Object[] out) {
            try {
                int zero = 2 % 2;
                int step = counterA + 65;
                counterB = step % 128;
                int parity = step % 2;
                char[] chars = (char[]) (source != null ? source.toCharArray() : source);
                CharCipherState state = new CharCipherState();
                // The key is carried on the state object, so the reflected helpers see it together
                // with the running index.
                state.key = key;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable error;
                decode: while (true) {
                    // The second pass starts only after every char has been transformed;
                    // state.index is reset to 0 for it.
                    if (state.index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        while (state.index < chars.length) {
                            // Only the low 16 bits of each long survive the cast to char.
                            result[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method is fetched from the shared cache by a fixed key, and
                                // loaded and stored only on a cache miss.
                                Object method = ReflectionCache.methodCache.get(1716898901);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1497;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            10
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) -second, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            int next = counterB + 81;
                            counterA = next % 128;
                            int nextParity = next % 2;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The index is captured before the reflected calls so the transformed value is
                    // stored at the position of the char it came from.
                    int index = state.index;
                    char current = chars[state.index];
                    long encrypted;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(1763821671);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                    + 28633), 992 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1763821671, method);
                        }
                        encrypted = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Both XOR operands are constant once the class is initialized, so each char's
                    // value is changed by the same 64-bit mask.
                    values[index] = encrypted ^ (EligibilityCallbackStub.keyLong ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1716898901);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 1497, 9 - ImageFormat.getBitsPerPixel(0));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) -second, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop advances only when this call returns normally; a failure leaves
                        // error set and falls out to the rethrow below.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Unwraps the InvocationTargetException that reflection adds, so callers see the
                // helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Builds count * 4 + 1 bytes. Each byte is a running sum that starts at seed * 5 + 117 and
         * adds successive stringTable entries from offset + 5. The bytes become a String with a
         * zero high byte.
         */
        private static void decodeBytes(short count, short offset, byte seed, Object[] out) {
            int last = count * 4;
            int position = offset + 4;
            int value = seed * 5 + 117;
            byte[] table = stringTable;
            byte[] result = new byte[last + 1];
            int index;
            if (table == null) {
                index = 0;
                value = last + value;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                value += table[position];
            }
        }

        /**
         * Decodes the descriptor and registers this object with attachInterface.
         * queryLocalInterface can then return it directly to callers in the same process.
         */
        public EligibilityCallbackStub() {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The key is 21120 plus the sign of elapsedRealtimeNanos, which is -1, 0 or 1.
            int key = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21120;
            Object[] descriptor = new Object[1];
            decodeString(key, "",
                    descriptor);
            attachInterface(this, ((String) descriptor[0]).intern());
        }

        /**
         * A null binder gives null. A binder from this process whose local interface is an
         * EligibilityCallback is returned as is. Any other binder is wrapped in a new proxy, so
         * calls go through transact.
         */
        public static EligibilityCallback asInterface(IBinder binder) {
            int zero = 2 % 2;
            if (binder == null) {
                int step = stateB + 85;
                stateA = step % 128;
                int parity = step % 2;
                return null;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21120;
            Object[] descriptor = new Object[1];
            decodeString(key, "",
                    descriptor);
            // queryLocalInterface matches by descriptor, so this string must be the one passed to
            // attachInterface in the constructor.
            IInterface local = binder.queryLocalInterface(((String) descriptor[0]).intern());
            if (local != null) {
                int step = stateA + 21;
                stateB = step % 128;
                int parity = step % 2;
                if (local instanceof EligibilityCallback) {
                    return (EligibilityCallback) local;
                }
            }
            return new EligibilityCallbackProxy(binder);
        }

        /**
         * A stub is its own Binder, so it returns itself.
         */
        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int step = stateA + 23;
            stateB = step % 128;
            if (step % 2 == 0) {
                int trap = 76 / 0;
            }
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            boolean active = false;
            int key = ImageFormat.getBitsPerPixel(0) + 21122;
            Object[] descriptorOut = new Object[1];
            decodeString(key, "",
                    descriptorOut);
            String descriptor = ((String) descriptorOut[0]).intern();
            // The token is checked only for codes in 1..16777215, the user call range ending at
            // LAST_CALL_TRANSACTION. System codes such as the descriptor query carry no token.
            if (code >= 1) {
                int step = stateA + 101;
                stateB = step % 128;
                if (step % 2 == 0) {
                    int trap = 76 / 0;
                    if (code <= 16777215) {
                        data.enforceInterface(descriptor);
                    }
                } else if (code <= 16777215) {
                    data.enforceInterface(descriptor);
                }
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; its reply is just the descriptor
            // string.
            if (code != 1598968902) {
                if (code != TRANSACTION_onSuccess) {
                    if (code != TRANSACTION_onFailure) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    Object result;
                    // The selector pair sums to 1, so dispatch reads the presence int and builds a
                    // Failure with Failure.CREATOR, or gives null.
                    Object failure = result = ParcelHelper.dispatch(new Object[]{data, Failure.CREATOR},
                            -246631874, 246631875, (int) System.currentTimeMillis());
                    Object copy = (Object) result;
                    onFailure((Failure) failure);
                    // writeNoException marks the reply as successful, so the proxy's readException
                    // returns normally.
                    reply.writeNoException();
                } else {
                    // Fields are read in the proxy's write order: success int, active int, then
                    // peId string.
                    boolean success = !(data.readInt() == 0);
                    if (data.readInt() != 0) {
                        int step = stateA + 119;
                        stateB = step % 128;
                        if (step % 2 != 0) {
                            active = true;
                        }
                    } else {
                        int step = stateB + 17;
                        stateA = step % 128;
                        int parity = step % 2;
                    }
                    onSuccess(success, active, data.readString());
                    reply.writeNoException();
                }
                return true;
            }
            // Answers a descriptor query by writing the decoded descriptor into the reply.
            reply.writeString(descriptor);
            return true;
        }

        static {
            // Fills the byte table before keyLong is set; both are in place before any instance or
            // static decode runs.
            initTables();
            counterA = 0;
            counterB = 1;
            stateA = 0;
            stateB = 1;
            keyLong = -8719052804355305636L;
        }

        /**
         * Sets the stub's own byte table and stringKey, which are separate from the proxy's fields
         * of the same names.
         */
        static void initTables() {
            stringTable = new byte[]{};
            stringKey = 70;
        }

        /**
         * Same unchecked-cast rethrow as the proxy's helper; it lets checked exceptions from
         * reflection pass through methods that do not declare them.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * A do-nothing implementation. Its callbacks ignore their arguments and only advance its
     * private static counters.
     */
    class Default implements EligibilityCallback {
        private static int counterA = 1;
        private static int counterB;

        @Override
        public void onSuccess(boolean success, boolean active, String peId) throws RemoteException {
            int zero = 2 % 2;
            int current = counterB;
            // ((c | 0x35) << 1) - (c ^ 0x35) equals c + 53.
            int step = ((current | 0x35) << 1) - (current ^ 0x35);
            counterA = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFailure(Failure failure) throws RemoteException {
            int zero = 2 % 2;
            int current = counterA;
            // -2 - ~x equals x - 1, and x is current + 36, so step is current + 35.
            int step = -2 - ~((current ^ 0x24) + ((current & 0x24) << 1));
            counterB = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int current = counterB;
            int low = current & 0xf;
            int high = -(-(current ^ 0xf | low));
            // low + high equals (c & 15) + (c | 15), which is c + 15.
            int step = (low & high) + (high | low);
            int next = step % 128;
            counterA = next;
            if (step % 2 == 0) {
                int trap = 93 / 0;
            }
            int masked = next & 0x17;
            int merged = -(-(next | 0x17));
            // masked + merged equals (next & 0x17) + (next | 0x17), which is next + 23.
            int sum = (masked ^ merged) + ((merged & masked) << 1);
            counterB = sum % 128;
            int parity = sum % 2;
            return null;
        }
    }

    /**
     * Sent with transaction code 2. The Failure may be null, which travels as a lone 0 int.
     */
    void onFailure(Failure failure) throws RemoteException;

    /**
     * Sent with transaction code 1 as two ints and a string. peId may be null, because Parcel
     * strings allow null.
     */
    void onSuccess(boolean success, boolean active, String peId) throws RemoteException;
}
