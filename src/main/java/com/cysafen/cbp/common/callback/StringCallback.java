/*
 * Defines a two-method Binder callback that hands back either a string result or a Failure across
 * processes, together with its receiving Stub, its sending Proxy and a do-nothing implementation.
 * A caller in another process holds a Proxy, whose onSuccess and onFailure write an interface
 * token plus the argument into a Parcel and transact codes 1 and 2. The receiving Stub's
 * onTransact checks that token, reads the argument back and calls the matching abstract method.
 * The interface token is not kept as a literal but rebuilt by a decryptString routine at each
 * shown use, with reflective method lookups cached in ReflectionCache. ParcelHelper supplies the
 * presence-flag encoding that both sides share for the nullable Failure.
 */
package com.cysafen.cbp.common.callback;

import app.payment.DecodeCursor;
import app.payment.PairCipherState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public interface StringCallback extends IInterface {
    /**
     * The descriptor actually used by attachInterface, queryLocalInterface, enforceInterface and
     * writeInterfaceToken is the decoded string, not this field.
     */
    String DESCRIPTOR = "";

    /**
     * Called on the receiving side by Stub.onTransact for transaction code 1 with the string the
     * proxy wrote; it can be null, since Parcel.writeString and readString carry null.
     */
    void onSuccess(String data) throws RemoteException;
    /**
     * Delivered for transaction code 2; the Failure travels behind a presence flag, so a null sent
     * by the Proxy reaches the implementation as null.
     */
    void onFailure(Failure error) throws RemoteException;

    // Reads and writes a nullable Parcelable preceded by a presence flag.
    class ParcelHelper {
        private static int stateA;
        private static int counterA = 1;

        /**
         * Reads the int flag written by writeParcelable: a nonzero flag means the object's fields
         * follow and are rebuilt by creator, zero means null was written and nothing more is
         * consumed. Reads must follow the order of the writes, or later fields of the Parcel are
         * misread.
         */
        static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            int zero = 2 % 2;
            int step = stateA + 31;
            counterA = step % 128;
            if (step % 2 == 0) {
                parcel.readInt();
                throw null;
            }
            if (parcel.readInt() != 0) {
                int nextStep = stateA + 7;
                counterA = nextStep % 128;
                if (nextStep % 2 == 0) {
                    creator.createFromParcel(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                return creator.createFromParcel(parcel);
            }
            // Returning null leaves the Parcel positioned just after the flag, ready for the next
            // field.
            return null;
        }

        /**
         * Writes 1 followed by the object's own fields, or only 0 for null; flags goes unchanged
         * to writeToParcel, and the Proxy passes 0.
         */
        static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable, int flags) {
            int zero = 2 % 2;
            int step = stateA + 63;
            counterA = step % 128;
            int parity = step % 2;
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
            int nextStep = stateA + 65;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Receiving side: subclasses implement onSuccess and onFailure, and onTransact turns incoming
     * transactions into those calls.
     */
    abstract class Stub extends Binder implements StringCallback {
        /**
         * Bytes that decodeMethodName walks to build reflective method names; filled by
         * initEncodedData from the static block.
         */
        private static byte[] encodedData = null;
        /**
         * Assigned 0 and then 73 by initEncodedData in the static block; decryptString uses
         * keyOffset & 7 as a name key.
         */
        private static int keyOffset;
        /**
         * Code 2, one above IBinder.FIRST_CALL_TRANSACTION; Proxy.onFailure must send the same
         * value.
         */
        static final int TRANSACTION_onFailure = 2;
        /**
         * Code 1, equal to IBinder.FIRST_CALL_TRANSACTION; Proxy.onSuccess sends it.
         */
        static final int TRANSACTION_onSuccess = 1;
        private static int counterA;
        private static int counterB;
        private static int stateA;
        private static int stateB;
        /**
         * Mapped through a reflected int-to-char method in decryptString to give the column count
         * of the pair table.
         */
        private static char charSeed;
        /**
         * Table whose entries decryptString first maps one by one through a reflected method, then
         * indexes by row and column.
         */
        private static char[] charTable;

        static {
            keyOffset = 0;
            // initEncodedData overwrites keyOffset, so swapping these two lines would leave it at
            // 0 and change the name key derived from it (73 & 7 is 1, 0 & 7 is 0).
            initEncodedData();
            counterA = 0;
            counterB = 1;
            stateA = 0;
            stateB = 1;
            charSeed = '\ud9c0';
            charTable = new char[]{};
        }

        /**
         * Sending side returned by asInterface when the binder lives in another process; each call
         * marshals its argument and waits on transact.
         */
        static class Proxy implements StringCallback {
            /**
             * Proxy's own copy, separate from Stub.encodedData; Proxy's initEncodedData fills it
             * and sets keyOffset to 44.
             */
            private static byte[] encodedData = null;
            private static int keyOffset = 0;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateC;
            private static char[] charTable;
            /**
             * decryptString checks flagA first and then decodes the byte input; flagB alone
             * selects the char input; with both false the int array is used. Both start true here,
             * so the byte form is taken.
             */
            private static boolean flagB;
            /**
             * Mapped through a reflected method to give the offset subtracted from each decoded
             * character.
             */
            private static int seedValue;
            private static boolean flagA;
            /**
             * Binder of the remote Stub; every transaction of this proxy goes through it.
             */
            private IBinder remote;

            static {
                // Resolves to Proxy's own initEncodedData, which shadows Stub's inside this nested
                // class.
                initEncodedData();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateC = 1;
                charTable = new char[]{};
                flagB = true;
                seedValue = 1512733515;
                flagA = true;
            }

            /**
             * Stores the binder without a check; the only shown caller, asInterface, returns
             * before this when the binder is null.
             */
            Proxy(IBinder remoteBinder) {
                remote = remoteBinder;
            }

            @Override
            public IBinder asBinder() {
                int zero = 2 % 2;
                int current = stateA;
                int step = current + 115;
                stateC = step % 128;
                int parity = step % 2;
                IBinder binder = remote;
                int nextStep = current + 49;
                stateC = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return binder;
            }

            /**
             * Decodes the descriptor on each call and returns the interned form; the shift
             * argument is computed from thread-priority arithmetic in either branch.
             */
            public String getInterfaceDescriptor() {
                int zero = 2 % 2;
                int step = stateA + 69;
                stateC = step % 128;
                Object descriptor;
                if (step % 2 == 0) {
                    int shift = 87 >>> (android.os.Process.getThreadPriority(1) + 10) / 49;
                    Object[] result = new Object[1];
                    decryptString(shift, null,
                            "",
                            null, result);
                    descriptor = result[0];
                } else {
                    int shift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                    Object[] result = new Object[1];
                    decryptString(shift, null,
                            "",
                            null, result);
                    descriptor = result[0];
                }
                String interned = ((String) descriptor).intern();
                int nextStep = stateA + 17;
                stateC = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return interned;
            }

            @Override
            public void onSuccess(String data) throws RemoteException {
                int zero = 2 % 2;
                int step = stateC + 93;
                stateA = step % 128;
                int parity = step % 2;
                // Both parcels come from the shared pool and go back in the finally block, even
                // when transact or readException throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int shift = 126 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] result = new Object[1];
                    decryptString(shift, null,
                            "",
                            null, result);
                    // The token written here is what Stub.onTransact checks with enforceInterface;
                    // it must be the same decoded string, or the receiver rejects the call with
                    // SecurityException.
                    request.writeInterfaceToken(((String) result[0]).intern());
                    // Written after the token, matching the receiver's order: enforceInterface
                    // first, then readString.
                    request.writeString(data);
                    // Flags 0 makes a two-way call: this thread waits until the remote onTransact
                    // returns and fills reply.
                    remote.transact(TRANSACTION_onSuccess, request, reply, 0);
                    // Rethrows an exception the receiver recorded in reply; after the Stub's
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // Reply is recycled before request; neither parcel may be used after this
                    // point.
                    reply.recycle();
                    request.recycle();
                }
                int endStep = stateC + 103;
                stateA = endStep % 128;
                int endParity = endStep % 2;
            }

            @Override
            public void onFailure(Failure failure) throws RemoteException {
                int zero = 2 % 2;
                int step = stateC + 115;
                stateA = step % 128;
                int parity = step % 2;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int shift = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] result = new Object[1];
                    decryptString(shift, null,
                            "",
                            null, result);
                    request.writeInterfaceToken(((String) result[0]).intern());
                    // Writes the presence flag and then the Failure's fields; a null failure sends
                    // only 0, which Stub reads back as null.
                    StringCallback.ParcelHelper.writeParcelable(request, failure, 0);
                    // Same call pattern as onSuccess, but with code 2 so the receiver routes to
                    // onFailure.
                    remote.transact(TRANSACTION_onFailure, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
                int current = stateC;
                int endStep = current + 9;
                stateA = endStep % 128;
                int endParity = endStep % 2;
                int trapStep = current + 117;
                stateA = trapStep % 128;
                if (trapStep % 2 != 0) {
                    int trap = 26 / 0;
                }
            }

            // Decodes an obfuscated string into outArray[0].
            private static void decryptString(int shift, String encoded, String encodedBytes, int[] encodedInts,
                    Object[] outArray) {
                // Any failure, including exceptions from the reflected calls, is caught at the end
                // and rethrown unchecked through sneakyThrow, so callers need no throws clause for
                // it.
                try {
                    int zero = 2 % 2;
                    int step = counterA + 87;
                    counterB = step % 128;
                    int parity = step % 2;
                    byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                    char[] chars;
                    if (encoded != null) {
                        chars = encoded.toCharArray();
                        int charStep = counterB + 49;
                        counterA = charStep % 128;
                        int charParity = charStep % 2;
                    } else {
                        chars = null;
                    }
                    // Holds position and length of the decoding loop; the reflected method that
                    // receives it twice per character is what moves position forward.
                    DecodeCursor cursor = new DecodeCursor();
                    // Reads the shared static table; mapped entries go into a new array, so
                    // charTable itself stays unchanged between calls.
                    char[] table = charTable;
                    Throwable failure;
                    // Each reflected step that throws stores its exception in failure and breaks
                    // out of this block to the rethrow code after it; the successful paths return
                    // from inside the block.
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                char entry = table[index];
                                char decodedEntry;
                                try {
                                    Object[] args = {(int) entry};
                                    // Looked up once per process: on the first miss the Method is
                                    // built from resolveClass and decodeMethodName, then served
                                    // from methodCache under this key.
                                    Object method = ReflectionCache.methodCache.get(1253805066);
                                    if (method == null) {
                                        char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 6965);
                                        int classIndex = KeyEvent.normalizeMetaState(0) + 878;
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) ReflectionCache.resolveClass(classKey, classIndex,
                                                11 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                        byte nameKey = (byte) 0;
                                        byte nameLength = (byte) nameKey;
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1253805066, method);
                                    }
                                    // Static invocation, hence the null receiver; the int argument
                                    // comes back boxed as a Character.
                                    decodedEntry = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decodedTable[index] = decodedEntry;
                            }
                            table = decodedTable;
                        }
                        // offset is subtracted from every decoded character below; it comes from
                        // seedValue through another cached reflective method.
                        int seed = seedValue;
                        int offset;
                        try {
                            Object[] args = {seed};
                            Object method = ReflectionCache.methodCache.get(2064782890);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 313;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.resolveClass(classKey, classIndex,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28);
                                byte nameKey = (byte) 1;
                                byte nameLength = (byte) (nameKey - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(2064782890, method);
                            }
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        if (flagA) {
                            // Output length equals input length, one char per input byte.
                            cursor.length = bytes.length;
                            char[] decoded = new char[cursor.length];
                            cursor.position = 0;
                            // Nothing in the loop body besides the reflected call changes
                            // cursor.position, so ending the loop depends on that call advancing
                            // it.
                            while (cursor.position < cursor.length) {
                                int loopStep = counterB + 107;
                                counterA = loopStep % 128;
                                int loopParity = loopStep % 2;
                                // Input is read back to front: with length 3, position 0 uses
                                // bytes[2] and position 2 uses bytes[0]; the byte plus shift picks
                                // a table entry, from which offset is subtracted.
                                decoded[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + shift] - offset);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.methodCache.get(-686607222);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.resolveClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                                + 1), TextUtils.getTrimmedLength("") + 1212,
                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                                        byte nameKey = (byte) encodedData.length;
                                        byte nameLength = (byte) (nameKey - 4);
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                            // The reversed, shifted characters form the result, and the later
                            // input forms are not tried.
                            outArray[0] = new String(decoded);
                            return;
                        }
                        if (flagB) {
                            int branchStep = counterB + 23;
                            counterA = branchStep % 128;
                            int branchParity = branchStep % 2;
                            // Char form: one output char per input char, sized from the char
                            // array.
                            cursor.length = chars.length;
                            char[] decoded = new char[cursor.length];
                            cursor.position = 0;
                            while (cursor.position < cursor.length) {
                                int loopStep = counterB + 81;
                                counterA = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    decoded[cursor.position] = (char) (table[chars[cursor.length >> cursor.position] % shift]
                                            - offset);
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectionCache.methodCache.get(-686607222);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getPressedStateDuration()
                                                    >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1212,
                                                    10 - View.MeasureSpec.getSize(0));
                                            byte nameKey = (byte) encodedData.length;
                                            byte nameLength = (byte) (nameKey - 4);
                                            Object[] name = new Object[1];
                                            decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-686607222, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                } else {
                                    // Same back-to-front reading as the byte form, but shift is
                                    // subtracted from the input char before it indexes the table.
                                    decoded[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - shift]
                                            - offset);
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectionCache.methodCache.get(-686607222);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getTouchSlop()
                                                    >> 8), (ViewConfiguration.getScrollBarSize() >> 8) + 1212,
                                                    View.MeasureSpec.getMode(0) + 10);
                                            byte nameKey = (byte) encodedData.length;
                                            byte nameLength = (byte) (nameKey - 4);
                                            Object[] name = new Object[1];
                                            decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-686607222, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                }
                            }
                            outArray[0] = new String(decoded);
                            return;
                        }
                        // Used only when both flags are false; encodedInts must then be non-null.
                        cursor.length = encodedInts.length;
                        char[] decoded = new char[cursor.length];
                        cursor.position = 0;
                        while (cursor.position < cursor.length) {
                            int loopStep = counterB + 45;
                            counterA = loopStep % 128;
                            int nextPosition;
                            if (loopStep % 2 != 0) {
                                decoded[cursor.position] = (char) (table[encodedInts[(cursor.length >> 1) * cursor.position] >> shift]
                                        + offset);
                                nextPosition = cursor.position >> 1;
                            } else {
                                // Back-to-front read with shift subtracted, like the other forms.
                                decoded[cursor.position] = (char) (table[encodedInts[cursor.length - 1 - cursor.position] - shift] - offset);
                                // In this form the loop advances position itself instead of
                                // through a reflected call.
                                nextPosition = cursor.position + 1;
                            }
                            cursor.position = nextPosition;
                        }
                        outArray[0] = new String(decoded);
                        return;
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original, and a
                    // failure without a cause is rethrown as it is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a reflective method name from encodedData into outArray[0].
            private static void decodeMethodName(short start, byte halfLength, int offset, Object[] outArray) {
                // The name has last + 1 bytes: with halfLength 2 that is 5 bytes, and the loop
                // returns right after writing index 4.
                int last = halfLength * 2;
                int value = 111 - start;
                byte[] source = encodedData;
                // Reading starts four bytes in and moves four bytes per unit of offset: offset 1
                // starts at index 8.
                int position = offset * 4 + 4;
                byte[] name = new byte[last + 1];
                int index;
                // Without a source array the start value and position are adjusted first.
                if (source == null) {
                    value = last + -position;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    // Each byte is the running value; the next one is formed by subtracting the
                    // following source byte.
                    name[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        // The hibyte constructor with 0 maps each byte b to the char b & 0xff, so
                        // the name holds characters 0 to 255.
                        outArray[0] = new String(name, 0);
                        return;
                    }
                    value += -source[position];
                    position++;
                    index = next;
                }
            }

            /**
             * Run from Proxy's static block before any decoding; sets the bytes decodeMethodName
             * reads and keyOffset.
             */
            static void initEncodedData() {
                encodedData = new byte[]{};
                keyOffset = 44;
            }

            /**
             * The cast to the type parameter is unchecked and erased, so a checked Throwable
             * escapes without being declared; the RuntimeException return type only lets callers
             * write throw sneakyThrow(t).
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }

        public Stub() {
            // Elapsed nanoseconds since boot are positive on a running device, so the signum term
            // is 1 and key becomes 86.
            long uptimeNanos = SystemClock.elapsedRealtimeNanos();
            byte key = (byte) (87 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1));
            // combineMeasuredStates(0, 0) ORs two zero states, so length is 49.
            int length = View.combineMeasuredStates(0, 0) + 49;
            Object[] result = new Object[1];
            decryptString("",
                    key, length, result);
            // Registering this object under the decoded descriptor lets queryLocalInterface hand
            // it straight to callers in the same process; key and length must match those in
            // asInterface and onTransact so all three decode the same descriptor.
            attachInterface(this, ((String) result[0]).intern());
        }

        public static StringCallback asInterface(IBinder iBinder) {
            int zero = 2 % 2;
            int step = stateA + 95;
            stateB = step % 128;
            int parity = step % 2;
            // A null binder yields null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            byte key = (byte) (KeyEvent.keyCodeFromString("") + 86);
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 49;
            Object[] result = new Object[1];
            decryptString("",
                    key, length, result);
            // Non-null only when the binder was created in this process and attached under the
            // same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(((String) result[0]).intern());
            if (queryLocalInterface != null) {
                int nextStep = stateA + 13;
                stateB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    boolean isCallback = queryLocalInterface instanceof StringCallback;
                    ((Object) null).hashCode();
                    throw null;
                }
                // A local object of another type falls through to a Proxy.
                if (queryLocalInterface instanceof StringCallback) {
                    return (StringCallback) queryLocalInterface;
                }
            }
            // A remote binder, or a local one of another interface, is wrapped so calls go through
            // transact.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int step = stateA + 43;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            int step = stateB + 43;
            stateA = step % 128;
            int parity = step % 2;
            byte key = (byte) (86 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the signum term is 0 and the length is 49, the same as
            // in the constructor.
            int descriptorLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 49;
            Object[] result = new Object[1];
            decryptString("",
                    key, descriptorLength, result);
            String descriptor = ((String) result[0]).intern();
            // Only call codes from IBinder.FIRST_CALL_TRANSACTION (1) to LAST_CALL_TRANSACTION
            // (16777215) have their token checked; 1598968902 lies above that range and is
            // answered without one.
            if (code >= 1) {
                int checkStep = stateA + 17;
                stateB = checkStep % 128;
                if (checkStep % 2 == 0) {
                    int trap = 28 / 0;
                    if (code <= 16777215) {
                        data.enforceInterface(descriptor);
                    }
                } else if (code <= 16777215) {
                    data.enforceInterface(descriptor);
                }
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, whose reply carries the descriptor.
            if (code != 1598968902) {
                if (code != TRANSACTION_onSuccess) {
                    if (code != TRANSACTION_onFailure) {
                        // Codes other than 1, 2 and the interface query go to Binder.onTransact,
                        // whose result says whether the code was handled.
                        boolean handled = super.onTransact(code, data, reply, flags);
                        int superStep = stateA + 93;
                        stateB = superStep % 128;
                        if (superStep % 2 == 0) {
                            int trap = 54 / 0;
                        }
                        return handled;
                    }
                    // Reads in the order Proxy.onFailure wrote: the token was already consumed by
                    // enforceInterface, then comes the flagged Failure.
                    onFailure(StringCallback.ParcelHelper.readParcelable(data, Failure.CREATOR));
                    // Writes the no-exception marker that the proxy's readException expects; if
                    // onFailure throws, the exception leaves onTransact before this line.
                    reply.writeNoException();
                } else {
                    // Reads the string Proxy.onSuccess wrote after the token.
                    onSuccess(data.readString());
                    reply.writeNoException();
                }
                return true;
            }
            // The descriptor goes into reply for the interface query; no call method is invoked
            // for it.
            reply.writeString(descriptor);
            int replyStep = stateB + 51;
            stateA = replyStep % 128;
            if (replyStep % 2 != 0) {
                int trap = 79 / 0;
            }
            return true;
        }

        // Decodes an obfuscated string into outArray[0].
        private static void decryptString(String encoded, byte key, int length, Object[] outArray) {
            // Unlike the Proxy routine, this one works on pairs of characters against a
            // row-and-column table, then XORs every output char.
            try {
                int zero = 2 % 2;
                char[] encodedChars;
                if (encoded != null) {
                    int step = counterB + 15;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    encodedChars = encoded.toCharArray();
                } else {
                    encodedChars = null;
                }
                // Carries the pair being decoded: index, the two input chars and their rows and
                // columns, shared with the reflected calls that receive it.
                PairCipherState state = new PairCipherState();
                char[] table = charTable;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char entry = table[index];
                            char decodedEntry;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionCache.methodCache.get(-1835725629);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) (10693
                                            - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 237,
                                            26 - TextUtils.indexOf("", '0', 0, 0));
                                    byte nameKey = (byte) 0;
                                    byte nameOffset = (byte) nameKey;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameKey, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-1835725629, method);
                                }
                                decodedEntry = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedTable[index] = decodedEntry;
                        }
                        table = decodedTable;
                    }
                    // The table's column count is charSeed mapped through the same cached method
                    // that maps table entries.
                    char seed = charSeed;
                    char columns;
                    try {
                        Object[] args = {(int) seed};
                        Object method = ReflectionCache.methodCache.get(-1835725629);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.resolveClass((char) (10693
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    TextUtils.getTrimmedLength("") + 236, 27 - View.resolveSize(0, 0));
                            byte nameKey = (byte) 0;
                            byte nameOffset = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1835725629, method);
                        }
                        columns = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // encodedChars must hold at least length chars; only the first length are
                    // read.
                    char[] decoded = new char[length];
                    int pairLength;
                    // An odd length leaves one char without a partner, decoded alone by
                    // subtracting key: with length 49, pairLength is 48 and index 48 is handled
                    // here.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (encodedChars[pairLength] - key);
                    } else {
                        pairLength = length;
                    }
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            // Pairs start at even indexes 0, 2, 4 and so on up to pairLength - 2.
                            state.first = encodedChars[state.index];
                            state.second = encodedChars[state.index + 1];
                            // Two equal chars are not looked up in the table; key is subtracted
                            // from both.
                            if (state.first == state.second) {
                                decoded[state.index] = (char) (state.first - key);
                                decoded[state.index + 1] = (char) (state.second - key);
                            } else {
                                int computed;
                                try {
                                    Object[] args = {state, state, (int) columns, state, state, (int) columns,
                                            state, state, (int) columns, state, state, (int) columns, state};
                                    // The rows and columns used below are not assigned in this
                                    // method apart from the column updates, so they come from the
                                    // reflected calls that receive state.
                                    Object method = ReflectionCache.methodCache.get(1876206984);
                                    if (method == null) {
                                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class type = (Class) ReflectionCache.resolveClass((char) ((decDegrees
                                                > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 36303),
                                                TextUtils.getCapsMode("", 0, 0) + 898,
                                                TextUtils.getOffsetBefore("", 0) + 10);
                                        // keyOffset is 73 after static setup, so 73 & 7 gives
                                        // nameKey 1 and nameOffset 0.
                                        byte nameKey = (byte) (keyOffset & 7);
                                        byte nameOffset = (byte) (nameKey - 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameKey, nameOffset, (byte) nameOffset, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(1876206984, method);
                                    }
                                    computed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // When the computed value equals the second column, the first
                                // position comes from another reflected call and the second is the
                                // row-major index: with 5 columns, row 2 and column 3 give 13.
                                if (computed == state.secondColumn) {
                                    int firstPosition;
                                    try {
                                        Object[] args = {state, state, (int) columns, (int) columns, state, state,
                                                (int) columns, (int) columns, state, (int) columns, state};
                                        Object method = ReflectionCache.methodCache.get(2014380263);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.resolveClass((char) (23951
                                                    - Color.green(0)), 155 - Color.alpha(0),
                                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 23))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methodCache.put(2014380263, method);
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    int secondPosition = state.secondRow * columns + state.secondColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                } else if (state.firstRow == state.secondRow) {
                                    int rowStep = counterB + 59;
                                    counterA = rowStep % 128;
                                    int rowParity = rowStep % 2;
                                    // Same row: each column moves one left with wrap-around;
                                    // adding columns before subtracting 1 keeps the value
                                    // non-negative, so with 5 columns column 0 becomes 4 and
                                    // column 3 becomes 2.
                                    state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                    state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                    int firstPosition = state.firstRow * columns + state.firstColumn;
                                    int secondPosition = state.secondRow * columns + state.secondColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                } else {
                                    // Different rows: the two chars swap columns and keep their
                                    // rows; with 5 columns, (1, 0) and (3, 4) give positions 1*5+4
                                    // = 9 and 3*5+0 = 15.
                                    int firstPosition = state.firstRow * columns + state.secondColumn;
                                    int secondPosition = state.secondRow * columns + state.firstColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                }
                            }
                            // Advances to the next pair; pairLength is even, so the index lands
                            // exactly on pairLength.
                            state.index += 2;
                        }
                    }
                    int finalStep = counterB + 19;
                    counterA = finalStep % 128;
                    int finalParity = finalStep % 2;
                    // The XOR runs after the table step and covers every output char, including
                    // the odd last one and equal pairs.
                    for (int index = 0; index < length; index++) {
                        decoded[index] ^= 0x359a;
                    }
                    outArray[0] = new String(decoded);
                    return;
                }
                // Exceptions from the reflected calls arrive wrapped by Method.invoke, so the
                // cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Builds a reflective method name from encodedData into outArray[0].
        private static void decodeMethodName(int start, short offset, int halfLength, Object[] outArray) {
            // Start value, read position and length are linear in the arguments: offset 1 begins
            // reading at source index 8, and halfLength 1 gives a 3-byte name.
            int value = start * 4 + 101;
            int position = offset * 4 + 4;
            int length = halfLength * 2 + 1;
            byte[] source = encodedData;
            byte[] name = new byte[length];
            int index;
            if (source == null) {
                index = 0;
                value += -length;
                position++;
            } else {
                index = 0;
            }
            while (true) {
                name[index] = (byte) value;
                // Returns as soon as length bytes are written, so a 1-byte name reads no source
                // byte.
                if (++index == length) {
                    outArray[0] = new String(name, 0);
                    return;
                }
                value += -source[position];
                position++;
            }
        }

        /**
         * Run from Stub's static block; the 73 set here is what decryptString masks with 7.
         */
        static void initEncodedData() {
            encodedData = new byte[]{};
            keyOffset = 73;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Implementation whose callbacks do nothing and whose asBinder returns null, so it has no
     * binder to hand to another process.
     */
    class DefaultCallback implements StringCallback {
        private static int counterA;
        private static int stateA = 1;

        @Override
        public void onSuccess(String data) throws RemoteException {
            int zero = 2 % 2;
            int step = stateA + 47;
            counterA = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFailure(Failure failure) throws RemoteException {
            int zero = 2 % 2;
            int step = stateA + 119;
            counterA = step % 128;
            int parity = step % 2;
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int step = counterA + 59;
            stateA = step % 128;
            if (step % 2 == 0) {
                int trap = 73 / 0;
            }
            return null;
        }
    }
}
