/*
 * Defines a binder callback with two results: onSuccess carries a string and onFailure carries a
 * Failure parcelable. Stub.onTransact checks the caller's interface token, unmarshals the argument
 * and calls the matching method on the local implementation. Proxy turns each call into a parcel
 * sent through the remote IBinder with transaction code 1 or 2, written in the same order Stub
 * reads it. The interface descriptor is never held as a literal: Stub and Proxy each rebuild it at
 * runtime with their own decodeDescriptor, using helper methods found by reflection and cached in
 * ReflectionCache. Parcels brackets a parcelable with an int presence flag, and DefaultCallback
 * does nothing on either callback and returns null from asBinder.
 */
package com.cysafen.cbp.usecase.lifecycle.transaction.rf.callback;

import app.payment.BlockCipherState;
import app.payment.DescriptorCipher;
import app.payment.ReflectionCache;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Callback of get transaction mode
 */
public interface GetTransactionCallback extends IInterface {
    /**
     * Empty data
     */
    String EMPTY = "";

    /**
     * Success callback
     * @param clientData client data
     * @throws RemoteException if error occurs
     */
    void onSuccess(String clientData) throws RemoteException;

    /**
     * Failure callback
     * @param failure service failure
     * @throws RemoteException if error occurs
     */
    void onFailure(Failure failure) throws RemoteException;

    /**
     * Parcelable read and write helpers
     */
    class Parcels {
        /**
         * Counters shared by readFromParcel and writeToParcel. Each method sets one from the other
         * plus a fixed offset, modulo 128; both start non-negative and only grow by positive
         * offsets, so they stay in 0 to 127.
         */
        private static int write = 1;
        private static int writeTo;

        /**
         * Writes or reads a parcelable, depending on the selector arguments
         */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            int notSecond = ~second;
            int notThird = ~third;
            int notSecondOrFirst = ~(notSecond | first);
            // For any inputs the bitwise terms reduce to first + second, and third cancels out. A
            // sum other than 1 selects writeToParcel and a sum of exactly 1 selects
            // readFromParcel. For example, writeParcelable passes -262856029 and 262856029, which
            // sum to 0, and readParcelable passes -830383231 and 830383232, which sum to 1.
            return first * 465 + second * -463 + (~(notThird | first) | (~(notSecond | notThird) | notSecondOrFirst)) * 464
                    + (notSecond | (~first | third)) * -464
                    + (~(first | third) | notSecondOrFirst) * 464 != 1 ? writeToParcel(args) : readFromParcel(args);
        }

        /**
         * Reads the int presence flag that writeToParcel puts first and builds the object with the
         * creator only when the flag is non-zero. A zero flag returns null, so a null written on
         * one side comes back as null on the other.
         */
        private static Object readFromParcel(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable.Creator creator = (Parcelable.Creator) args[1];
            int zero = 2 % 2;
            int current = writeTo;
            // These steps compute writeTo + 59. Doubling (current | 0x3b) and subtracting (current
            // ^ 0x3b) leaves current + 0x3b, and the AND plus the OR of two numbers equals their
            // sum.
            int doubled = (current | 0x3b) << 1;
            int negated = -(current ^ 0x3b);
            int next = (doubled & negated) + (negated | doubled);
            write = next % 128;
            if (next % 2 == 0) {
                parcel.readInt();
                ((Object) null).hashCode();
                throw null;
            }
            // The flag must be consumed before createFromParcel, so the creator starts at the
            // first byte of the object's own data.
            if (parcel.readInt() != 0) {
                int step = writeTo + 23;
                write = step % 128;
                if (step % 2 == 0) {
                    creator.createFromParcel(parcel);
                    throw null;
                }
                return creator.createFromParcel(parcel);
            }
            int last = writeTo;
            int flipped = last ^ 0x43;
            // Equals writeTo + 0x43: (last & 0x43 | last ^ 0x43) is last | 0x43, and twice the OR
            // minus the XOR is the sum.
            int after = ((last & 0x43 | flipped) << 1) - flipped;
            write = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        /**
         * Writes 1 and then the parcelable's own data, or just 0 when the parcelable is null,
         * giving readFromParcel the flag it expects. The flags from args[2] go straight to
         * Parcelable.writeToParcel.
         */
        private static Object writeToParcel(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable parcelable = (Parcelable) args[1];
            int flags = ((Number) args[2]).intValue();
            int zero = 2 % 2;
            int current = write;
            // The AND plus the OR of two values equals their sum, so this is write + 15, and
            // writeTo becomes that modulo 128.
            int sum = (current & 0xf) + (current | 0xf);
            int next = sum % 128;
            writeTo = next;
            int parity = sum % 2;
            if (parcelable != null) {
                // Twice the OR minus the XOR yields next + 0x1b, the same pattern as the other
                // counter steps.
                int step = ((next | 0x1b) << 1) - (next ^ 0x1b);
                write = step % 128;
                int stepParity = step % 2;
                // The 1 must come before the object's bytes, because the reader checks it before
                // calling the creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                int last = writeTo;
                int flipped = last ^ 7;
                // Since ~-x equals x - 1, the tail cancels to minus flipped, leaving writeTo + 7.
                int after = ((last & 7 | flipped) << 1) - ~-flipped - 1;
                write = after % 128;
                int afterParity = after % 2;
            } else {
                // A zero flag with no payload; the reader returns null without touching the
                // creator.
                parcel.writeInt(0);
                int last = write;
                // Doubling the OR and adding the negated XOR gives write + 0x4f. The
                // XOR-plus-shifted-AND form below is ordinary addition of doubled and negated.
                int doubled = (last ^ 0x4f | last & 0x4f) << 1;
                int negated = -(~last & 0x4f | last & ~0x4f);
                int after = (doubled ^ negated) + ((negated & doubled) << 1);
                writeTo = after % 128;
                if (after % 2 != 0) {
                    int remainder = 2 % 3;
                }
            }
            int end = writeTo;
            // The AND plus the OR gives end + 0x2e, so after the subtraction the step is end + 45.
            int finalStep = (end & 0x2e) + (end | 0x2e) - 1;
            write = finalStep % 128;
            if (finalStep % 2 == 0) {
                throw null;
            }
            return null;
        }

        /**
         * Write parcelable
         * @param parcel parcel
         * @param t parcelable
         * @param flags write flags
         * @param <T> parcelable which extends Parcelable
         */
        static <T extends Parcelable> void writeParcelable(Parcel parcel, T t, int flags) {
            // The first two selectors sum to 0, so dispatch takes the write path. flags is passed
            // both inside args and as the third selector, which the selection ignores.
            dispatch(new Object[]{parcel, t, Integer.valueOf(flags)}, -262856029, 262856029, flags);
        }

        /**
         * Read parcelable
         * @param parcel parcel
         * @param creator creator
         * @param <T> type created by the creator
         * @return parcelable
         */
        static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // The selectors sum to 1, so dispatch takes the read path; the clock value in the
            // third slot has no effect on the choice. The unchecked cast relies on the creator
            // producing a T.
            return (T) dispatch(new Object[]{parcel, creator}, -830383231, 830383232, (int) System.currentTimeMillis());
        }
    }

    /**
     * Binder base implementation
     */
    abstract class Stub extends Binder implements GetTransactionCallback {
        /**
         * Byte table read by Stub.buildName to assemble reflected method names; initData assigns
         * it when the class initializes.
         */
        private static byte[] nameBytes = null;
        private static int nameSeed;
        /**
         * Success code
         */
        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        /**
         * Failure code
         */
        static final int TRANSACTION_onFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * Counters updated by several Stub methods, each new value taken modulo 128 from another
         * counter plus a constant.
         */
        private static int write;
        private static int writeTo;
        private static int readTo;
        private static int readFrom;
        /**
         * Key material for decodeDescriptor, which XORs it with a fixed constant before
         * DescriptorCipher.decrypt and also passes it unchanged to the per-character reflective
         * call.
         */
        private static long descriptorKey;

        static {
            // initData must run before any Stub is built, because the constructor's
            // decodeDescriptor reads nameBytes on its first reflective lookup.
            initData();
            write = 0;
            writeTo = 1;
            readTo = 0;
            readFrom = 1;
            descriptorKey = 7298747557179078904L;
        }

        /**
         * Constructor
         */
        public Stub() {
            // The shift is zero for any scroll bar size below 256, which leaves a length of 1 for
            // the decoder.
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            Object[] result = new Object[1];
            decodeDescriptor(length, "", result);
            // attachInterface records this object under the decoded descriptor. That lets
            // queryLocalInterface in asInterface hand back this same object when caller and Stub
            // share a process, and intern makes every decoded copy the same String instance.
            attachInterface(this, ((String) result[0]).intern());
        }

        /**
         * Convert binder to interface
         * @param binder iBinder
         * @return interface
         */
        public static GetTransactionCallback asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            int zero = 2 % 2;
            if (binder == null) {
                int step = readTo + 31;
                readFrom = step % 128;
                if (step % 2 == 0) {
                    int fault = 48 / 0;
                }
                return null;
            }
            // The descriptor is rebuilt with the same decoder and empty source as in the
            // constructor, so the lookup key matches the one attachInterface stored.
            int length = ExpandableListView.getPackedPositionType(0L) + 1;
            Object[] result = new Object[1];
            decodeDescriptor(length, "", result);
            IInterface iIn = binder.queryLocalInterface(((String) result[0]).intern());
            // A local object is returned directly, so calls skip parceling. Otherwise the binder
            // belongs to another process and is wrapped in a Proxy.
            if (iIn != null && iIn instanceof GetTransactionCallback) {
                return (GetTransactionCallback) iIn;
            }
            Proxy proxy = new Proxy(binder);
            int next = readFrom + 35;
            readTo = next % 128;
            int parity = next % 2;
            return proxy;
        }

        /**
         * @return binder
         */
        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int current = readTo;
            int first = current + 17;
            readFrom = first % 128;
            int firstParity = first % 2;
            int second = current + 67;
            readFrom = second % 128;
            int secondParity = second % 2;
            // Stub is its own binder, so the interface object and the binder are the same
            // instance.
            return this;
        }

        /**
         * Handles an incoming call: rebuilds the descriptor, checks the caller's interface token,
         * then routes by code to onSuccess, onFailure or the descriptor query, leaving other codes
         * to Binder. Both parity branches decode the descriptor the same way.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            int step = readTo + 87;
            readFrom = step % 128;
            String descriptor;
            check: {
                if (step % 2 == 0) {
                    int length = 1 >> KeyEvent.getDeadChar(1, 1);
                    Object[] result = new Object[1];
                    decodeDescriptor(length, "", result);
                    descriptor = ((String) result[0]).intern();
                    // Codes below 1 skip the token check and fall through to the switch, where
                    // only the listed codes are handled.
                    if (code < 1) {
                        break check;
                    }
                } else {
                    int length = 1 - KeyEvent.getDeadChar(0, 0);
                    Object[] result = new Object[1];
                    decodeDescriptor(length, "", result);
                    descriptor = ((String) result[0]).intern();
                    if (code < 1) {
                        break check;
                    }
                }
                // IBinder.INTERFACE_TRANSACTION lies above 0xffffff, so the descriptor query
                // carries no token and is not checked, while codes 1 and 2 are. enforceInterface
                // throws SecurityException when the token does not match the descriptor.
                if (code <= 0xffffff) {
                    int next = readTo + 47;
                    readFrom = next % 128;
                    if (next % 2 == 0) {
                        data.enforceInterface(descriptor);
                        throw null;
                    }
                    data.enforceInterface(descriptor);
                }
            }

            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    // Replies with the descriptor so a caller can learn which interface this
                    // binder implements.
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_onSuccess:
                    // The read order must match Proxy.onSuccess, which writes the token and then
                    // this one string.
                    java.lang.String arg0 = data.readString();
                    this.onSuccess(arg0);
                    // writeNoException marks success, so the caller's reply.readException returns
                    // normally. An exception thrown by onSuccess leaves onTransact before this
                    // line.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure:
                    // Reads the presence flag first, so a failure sent as null arrives here as
                    // null and is passed on as null.
                    Failure arg1 = (Parcels.readParcelable(data, Failure.CREATOR));
                    this.onFailure(arg1);
                    reply.writeNoException();
                    int next = readFrom + 87;
                    readTo = next % 128;
                    int parity = next % 2;
                    return true;
            }
            // Unrecognized codes go to Binder's own onTransact, which returns false for codes it
            // does not handle.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Decodes the interface descriptor
         */
        private static void decodeDescriptor(int length, String source, Object[] result) {
            try {
                Object chars = source;
                int zero = 2 % 2;
                if (source != null) {
                    int step = write + 27;
                    writeTo = step % 128;
                    if (step % 2 == 0) {
                        chars = source.toCharArray();
                        int fault = 44 / 0;
                    } else {
                        chars = source.toCharArray();
                    }
                }
                char[] input = (char[]) chars;
                DescriptorCipher cipher = new DescriptorCipher();
                // cipher.position starts at 4 because the first four decoded chars serve only as a
                // mixing header and are dropped from the result.
                char[] decoded = DescriptorCipher.decrypt(descriptorKey ^ 0x7506d8232cb58a1fL, input, length);
                cipher.position = 4;
                // Nothing in this loop body advances cipher.position, so the loop ends only if the
                // second reflective call updates the cipher object passed to it.
                while (cipher.position < decoded.length) {
                    int step = write + 107;
                    writeTo = step % 128;
                    int parity = step % 2;
                    cipher.offset = cipher.position - 4;
                    int index = cipher.position;
                    // The current char is XORed with one of the four header chars, chosen by
                    // position % 4; for position 9 that is decoded[1]. Header chars are never
                    // overwritten, because writes start at index 4.
                    long mixed = decoded[cipher.position] ^ decoded[cipher.position % 4];
                    // offset counts from the end of the header, so position 4 has offset 0.
                    long offset = cipher.offset;
                    long key = descriptorKey;
                    Throwable error;
                    failure: {
                        char decodedChar;
                        try {
                            Object[] arguments = new Object[3];
                            arguments[2] = key;
                            arguments[1] = offset;
                            arguments[0] = mixed;
                            // The method is looked up once and stored in ReflectionCache, so later
                            // chars and later decodes reuse the same Method without reloading the
                            // class.
                            Object method = ReflectionCache.methodCache.get(-810723239);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (61485
                                        - Gravity.getAbsoluteGravity(0, 0)), 642 - (KeyEvent.getMaxKeyCode() >> 16),
                                        41 - ExpandableListView.getPackedPositionChild(0L));
                                byte base = nameBytes[3];
                                byte same = (byte) base;
                                Object[] name = new Object[1];
                                buildName((byte) (base + 1), same, (byte) (same + 1), name);
                                // The method is static, since it is invoked with a null target. It
                                // takes three longs in the order mixed, offset, key, and its
                                // Character result replaces the current char.
                                method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionCache.methodCache.put(-810723239, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // The char is written back in place, so the final string is built from
                        // this same array.
                        decoded[index] = decodedChar;
                        try {
                            Object[] arguments = new Object[2];
                            // The same cipher object is passed as both arguments; the result is
                            // ignored and control goes back to the loop test.
                            arguments[1] = cipher;
                            arguments[0] = cipher;
                            Object method = ReflectionCache.methodCache.get(1714602318);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (28961
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        588 - (android.os.Process.myTid() >> 22), Color.alpha(0) + 54);
                                byte base = nameBytes[3];
                                byte same = (byte) base;
                                Object[] name = new Object[1];
                                buildName((byte) (base + 1), same, (byte) -same, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1714602318, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            // continue skips the error handling below, which is reached only with
                            // a caught Throwable stored in error.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is rethrown when present, so the
                    // original exception surfaces; otherwise the reflection error itself is
                    // thrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Skips the four header chars.
                result[0] = new String(decoded, 4, decoded.length - 4);
            } catch (Throwable undeclared) {
                // sneakyThrow lets checked exceptions leave a method that declares none, so
                // callers see the original exception type rather than a wrapper.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Builds a reflected method name from the name bytes
         */
        private static void buildName(int lengthSeed, byte offsetSeed, int valueSeed, Object[] result) {
            int length = 1 - lengthSeed * 3;
            int index = offsetSeed + 4;
            int value = valueSeed * 2 + 118;
            byte[] source = nameBytes;
            byte[] bytes = new byte[length];
            int position;
            if (source == null) {
                value += -length;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                bytes[position] = (byte) value;
                index++;
                if (next == length) {
                    // The String constructor with a high byte of 0 maps each byte to the char with
                    // the same low eight bits, so bytes are read as 0 to 255.
                    result[0] = new String(bytes, 0);
                    return;
                }
                // Subtracting each entry accumulates, so every char depends on all earlier
                // entries, not just one.
                value += -source[index];
                position = next;
            }
        }

        /**
         * Initialize encryption data
         */
        static void initData() {
            // Called from the static initializer before the counters and descriptorKey are
            // assigned.
            nameBytes = new byte[]{};
            nameSeed = 234;
        }

        /**
         * The cast to T is unchecked and erased, so the Throwable is rethrown as is. The
         * RuntimeException return type only lets callers write throw sneakyThrow(e), so the
         * compiler treats the path as ending.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * Implementation of getTransaction callback on client side
         */
        static class Proxy implements GetTransactionCallback {
            /**
             * Proxy keeps its own name table, seed and counters, separate from Stub's fields of
             * the same names.
             */
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int write;
            private static int writeTo;
            private static int readTo;
            private static int readFrom;
            /**
             * Key words for the block decoder. decodeDescriptor passes each word through a
             * reflective transform into new arrays and does not write to this array.
             */
            private static int[] cipherKey;
            /**
             * AIDL remote
             */
            private android.os.IBinder remote;

            static {
                initData();
                write = 0;
                writeTo = 1;
                readTo = 0;
                readFrom = 1;
                cipherKey = new int[]{};
            }

            /**
             * Constructor
             * @param remote remote service
             */
            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            /**
             * Decodes the interface descriptor with a block cipher
             */
            private static void decodeDescriptor(int outputLength, int[] data, Object[] result) {
                try {
                    int zero = 2 % 2;
                    BlockCipherState state = new BlockCipherState();
                    char[] block = new char[4];
                    char[] output = new char[data.length * 2];
                    int[] key = Proxy.cipherKey;
                    Throwable error;
                    failure: {
                        // The first pass maps each key word through the reflective int-to-int
                        // method; only the length of its result is used below.
                        if (key != null) {
                            int keyLength = key.length;
                            int[] transformed = new int[keyLength];
                            for (int index = 0; index < keyLength; index++) {
                                int entry = key[index];
                                int value;
                                try {
                                    Object[] arguments = {entry};
                                    Object method = ReflectionCache.methodCache.get(1629655756);
                                    if (method == null) {
                                        char classSeed = (char) TextUtils.indexOf("", "", 0);
                                        int classOffset = 1506 - TextUtils.lastIndexOf("", '0', 0, 0);
                                        float distance = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                                (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 10);
                                        byte base = (byte) 0;
                                        byte same = (byte) base;
                                        Object[] name = new Object[1];
                                        buildName(base, same, (byte) same, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1629655756, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                transformed[index] = value;
                            }
                            key = transformed;
                        }
                        int keyLength = key.length;
                        int[] roundKeys = new int[keyLength];
                        // The second pass repeats the same mapping on cipherKey, and these values,
                        // not the first pass, fill roundKeys.
                        int[] original = Proxy.cipherKey;
                        if (original != null) {
                            int originalLength = original.length;
                            int[] converted = new int[originalLength];
                            for (int index = 0; index < originalLength; index++) {
                                int step = writeTo + 115;
                                write = step % 128;
                                int parity = step % 2;
                                int entry = original[index];
                                int value;
                                try {
                                    Object[] arguments = {entry};
                                    Object method = ReflectionCache.methodCache.get(1629655756);
                                    if (method == null) {
                                        char classSeed = (char) TextUtils.getOffsetBefore("", 0);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class type = (Class) ReflectionCache.loadClass(classSeed,
                                                1508
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                10 - View.getDefaultSize(0, 0));
                                        byte base = (byte) 0;
                                        byte same = (byte) base;
                                        Object[] name = new Object[1];
                                        buildName(base, same, (byte) same, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1629655756, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                converted[index] = value;
                            }
                            int step = writeTo + 105;
                            write = step % 128;
                            int parity = step % 2;
                            original = converted;
                        }
                        // Copies keyLength words. roundKeys must hold at least 18 entries, since
                        // the rounds read indices 0 to 15 and the steps after them read 16 and 17.
                        System.arraycopy(original, 0, roundKeys, 0, keyLength);
                        // Blocks are read at state.index, which starts at 0. Nothing in this loop
                        // body advances it, so the loop ends only if the reflective call after
                        // each block does.
                        state.index = 0;
                        blocks: while (true) {
                            if (state.index < data.length) {
                                // Splits the two ints into four 16-bit chars and rejoins each
                                // pair, so left equals data[index] and right equals data[index +
                                // 1]. For 0x00010002 the chars are 1 and 2, and left comes back as
                                // 0x00010002; the chars are unsigned, so the low half never
                                // sign-extends.
                                block[0] = (char) (data[state.index] >> 16);
                                block[1] = (char) data[state.index];
                                block[2] = (char) (data[state.index + 1] >> 16);
                                block[3] = (char) data[state.index + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // Rearranges roundKeys in place before each block and again after
                                // it, so each block sees the key order left by the previous one.
                                BlockCipherState.permuteKey(roundKeys);
                                for (int round = 0; round < 16; round++) {
                                    int step = writeTo + 123;
                                    write = step % 128;
                                    int parity = step % 2;
                                    // One round: left is XORed with the round key, passed through
                                    // roundFunction and then a reflective combiner. The old right
                                    // becomes left, and the combiner's result becomes the new
                                    // right.
                                    state.left ^= roundKeys[round];
                                    int mixed = BlockCipherState.roundFunction(state.left);
                                    int value;
                                    try {
                                        Object[] arguments = new Object[4];
                                        arguments[3] = state;
                                        arguments[2] = state;
                                        arguments[1] = mixed;
                                        arguments[0] = state;
                                        Object method = ReflectionCache.methodCache.get(-1216112817);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass((char) (23951
                                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                                    155 - Color.alpha(0), -16777193 - Color.rgb(0, 0, 0)))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1216112817, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, arguments);
                                    } catch (Throwable e) {
                                        error = e;
                                        break blocks;
                                    }
                                    state.left = state.right;
                                    state.right = value;
                                }
                                // Undoes the swap made by the last round, then XORs the two extra
                                // round keys into the halves.
                                int swapped = state.left;
                                state.left = state.right;
                                state.right = swapped;
                                state.right ^= roundKeys[16];
                                state.left ^= roundKeys[17];
                                int leftValue = state.left;
                                int rightValue = state.right;
                                // Splits each half back into two chars, high 16 bits first,
                                // matching how the input was read.
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                BlockCipherState.permuteKey(roundKeys);
                                // The block at state.index lands at output positions index * 2
                                // through index * 2 + 3. Consecutive blocks fill the buffer
                                // without overlap only if state.index moves by two ints per block.
                                output[state.index * 2] = block[0];
                                output[state.index * 2 + 1] = block[1];
                                output[state.index * 2 + 2] = block[2];
                                output[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1602895181);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) ReflectionCache.loadClass((char) (37547
                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 262,
                                                TextUtils.indexOf("", "", 0) + 10);
                                        byte base = (byte) 1;
                                        byte shifted = (byte) (base - 1);
                                        Object[] name = new Object[1];
                                        buildName(base, shifted, (byte) shifted, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1602895181, method);
                                    }
                                    ((Method) method).invoke(null, arguments);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                            // Only the first outputLength chars are kept. outputLength must not
                            // exceed data.length * 2, or the String constructor throws.
                            String decodedText = new String(output, 0, outputLength);
                            int step = write + 105;
                            writeTo = step % 128;
                            int parity = step % 2;
                            result[0] = decodedText;
                            return;
                        }
                    }
                    // As in Stub.decodeDescriptor, an InvocationTargetException is unwrapped so
                    // the helper's own exception reaches the caller.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Returns the remote binder this Proxy wraps, so passing the Proxy on to another
             * binder call passes that same binder.
             */
            @Override
            public android.os.IBinder asBinder() {
                int zero = 2 % 2;
                int step = readTo + 87;
                int next = readFrom = step % 128;
                int parity = step % 2;
                IBinder remote = this.remote;
                int after = next + 81;
                readTo = after % 128;
                if (after % 2 != 0) {
                    int fault = 11 / 0;
                }
                return remote;
            }

            /**
             * @return interface descriptor
             */
            public java.lang.String getInterfaceDescriptor() {
                int zero = 2 % 2;
                int step = readFrom + 67;
                readTo = step % 128;
                int parity = step % 2;
                // Rebuilds the descriptor locally with the block decoder; no transaction is sent
                // to the remote side.
                int length = 83 - (ViewConfiguration.getScrollBarSize() >> 8);
                int[] encoded = {};
                Object[] result = new Object[1];
                decodeDescriptor(length, encoded, result);
                String descriptor = ((String) result[0]).intern();
                int next = readFrom + 115;
                readTo = next % 128;
                int nextParity = next % 2;
                return descriptor;
            }

            /**
             * Sends onSuccess as transaction code 1, matching Stub.TRANSACTION_onSuccess, with
             * flags 0 so the call waits for the reply.
             */
            @Override
            public void onSuccess(java.lang.String clientData) throws RemoteException {
                int zero = 2 % 2;
                int step = readFrom + 3;
                readTo = step % 128;
                int parity = step % 2;
                // Both parcels come from the shared pool and go back to it in the finally block,
                // whether the call succeeds or throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 84 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int[] encoded = {};
                    Object[] result = new Object[1];
                    decodeDescriptor(length, encoded, result);
                    // The token must come first, because Stub.onTransact checks it with
                    // enforceInterface before reading the string.
                    data.writeInterfaceToken(((String) result[0]).intern());
                    data.writeString(clientData);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the far side recorded in the reply, and returns
                    // normally after writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int next = readTo + 95;
                readFrom = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            /**
             * Sends onFailure as code 2, matching Stub.TRANSACTION_onFailure, through the same
             * obtain, token, write, transact and recycle steps as onSuccess.
             */
            @Override
            public void onFailure(Failure failure) throws RemoteException {
                int zero = 2 % 2;
                int step = readFrom + 57;
                readTo = step % 128;
                int parity = step % 2;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = 84 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int[] encoded = {};
                    Object[] result = new Object[1];
                    decodeDescriptor(length, encoded, result);
                    data.writeInterfaceToken(((String) result[0]).intern());
                    // writeParcelable writes a presence flag before the object, so a null failure
                    // is sent as flag 0 and reaches Stub as null.
                    Parcels.writeParcelable(data, failure, 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int next = readFrom + 111;
                readTo = next % 128;
                int nextParity = next % 2;
            }

            /**
             * Builds a reflected method name from the name bytes
             */
            private static void buildName(short valueSeed, int offsetSeed, short lengthSeed, Object[] result) {
                int value = valueSeed + 112;
                byte[] source = nameBytes;
                int index = offsetSeed * 3 + 4;
                int scaled = lengthSeed * 4;
                byte[] bytes = new byte[1 - scaled];
                // last is the final array index, one less than the array size.
                int last = 0 - scaled;
                int position = -1;
                if (source == null) {
                    int current = index;
                    index++;
                    value = last + current;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == last) {
                        // Uses the same high-byte-0 String constructor as Stub.buildName, mapping
                        // each byte to a char in 0 to 255.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value += delta;
                }
            }

            /**
             * Initialize encryption data
             */
            static void initData() {
                // Runs from Proxy's static initializer, before cipherKey is assigned.
                nameBytes = new byte[]{};
                nameSeed = 192;
            }

            /**
             * The same unchecked rethrow as Stub.sneakyThrow, repeated here because each copy is
             * private to its class.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }
    }

    /**
     * Default implementation of getTransaction callback on client side
     */
    class DefaultCallback implements GetTransactionCallback {

        /**
         * Counters that onSuccess, onFailure and asBinder update; none of the three methods uses
         * its arguments.
         */
        private static int readTo = 0;
        private static int readFrom = 1;

        /**
         * Success callback
         * @param clientData client data
         * @throws RemoteException if error occurs
         */
        @Override
        public void onSuccess(String clientData) throws RemoteException {
            // Adds readTo and 0x39, since (c ^ k | c & k) is c | k and the AND plus the OR is the
            // sum. readFrom becomes that modulo 128, and clientData is ignored.
            int zero = 2 % 2;
            int current = readTo;
            int common = current & 0x39;
            int combined = current ^ 0x39 | common;
            int sum = (common ^ combined) + ((combined & common) << 1);
            readFrom = sum % 128;
            int parity = sum % 2;
        }

        /**
         * Failure callback
         * @param failure service failure error
         * @throws RemoteException if error occurs
         */
        @Override
        public void onFailure(Failure failure) throws RemoteException {
            int zero = 2 % 2;
            int current = readTo;
            // The AND plus the OR of readTo and 0x33 equals readTo + 51; the failure argument is
            // ignored.
            int sum = (current & 0x33) + (current | 0x33);
            readFrom = sum % 128;
            int parity = sum % 2;
        }

        /**
         * @return binder
         */
        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int current = readTo;
            // Since ~x equals -x - 1, this is (current & 0x1d) + (current | 0x1d), which is
            // current + 29.
            int first = (current & 0x1d) - ~-(-(current | 0x1d)) - 1;
            readFrom = first % 128;
            int firstParity = first % 2;
            int common = current & 0x73;
            // The OR without the common bits is the XOR, and the tail adds twice the AND, giving
            // current + 0x73, which overwrites the value just stored.
            int second = ((current | 0x73) & ~common) - ~(common << 1) - 1;
            readFrom = second % 128;
            if (second % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Returns no binder, so this object has none to hand to a binder call.
            return null;
        }
    }
}
