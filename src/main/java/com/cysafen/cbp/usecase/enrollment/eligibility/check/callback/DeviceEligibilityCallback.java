/*
 * Defines a Binder callback through which one process tells another the result of an eligibility
 * request: a parcelable failure, or a parcelable response together with a token string. Stub is
 * the receiving side: onTransact reads the arguments through ParcelHelper and passes them to the
 * abstract onSuccess or onFailure. Proxy2 is the sending side: it writes an interface token and
 * the same arguments in the same order, then transacts on the remote binder with matching codes.
 * The descriptor string used for attaching, querying, enforcing and writing tokens is built at
 * runtime by decode routines that call reflectively loaded methods, cached in ReflectionCache
 * under integer keys. EmptyCallback ignores both results, and every nested class updates private
 * static counters kept in 0..127.
 */
package com.cysafen.cbp.usecase.enrollment.eligibility.check.callback;

import app.payment.DecodeState;
import app.payment.IndexCounter;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.usecase.enrollment.eligibility.check.model.EligibilityResponse;

import java.lang.reflect.Method;

/**
 * Extending IInterface lets any implementation hand out its Binder through asBinder. The
 * declaration order differs from the codes: onSuccess uses FIRST_CALL_TRANSACTION and onFailure
 * uses the next code, so the Stub and Proxy2 constants must stay paired.
 */
public interface DeviceEligibilityCallback extends android.os.IInterface {

    java.lang.String EMPTY_STRING = "";

    /**
     * Error from request.
     */
    void onFailure(com.cysafen.cbp.application.Failure failure) throws android.os.RemoteException;

    /**
     * Success of request.
     */
    void onSuccess(com.cysafen.cbp.usecase.enrollment.eligibility.check.model.EligibilityResponse response, java.lang.String serviceToken) throws android.os.RemoteException;

    /**
     * A nullable Parcelable is written as an int marker followed by the object's own fields: 1
     * then the fields when present, 0 alone when null. Reading follows the same layout, so writer
     * and reader must always be used in pairs for each argument.
     */
    class ParcelHelper {
        /**
         * The read path sets stateA from stateB and the write path sets stateB from stateA, each
         * reduced modulo 128. Starting from 0 and 1, both therefore stay within 0..127.
         */
        private static int stateA;
        private static int stateB = 1;

        /**
         * Reads a typed object when the mixed selector is not 1, writes one otherwise.
         */
        public static Object dispatch(Object[] args, int x, int y, int z) {
            int notX = ~x;
            int notZ = ~z;
            // Checking each bit combination shows that the mixed expression always equals x + y in
            // 32-bit arithmetic, with z cancelling out. The write callers pass 1712077337 and
            // -1712077336, which sum to 1 and select writeTypedObject. The read callers pass
            // 566545492 and -566545492, which sum to 0 and select readTypedObject.
            return x * 302 + y * 603 + (~(notX | notZ) | y) * -602 + (~(x | notZ | y) | (~(z | notX) | ~(~y | notX))) * -301
                    + ~(notZ | y) * 301 != 1 ? readTypedObject(args) : writeTypedObject(args);
        }

        /**
         * args[0] must be the Parcel positioned at the marker int, and args[1] the Creator that
         * matches the type written by the peer.
         */
        private static Object readTypedObject(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable.Creator creator = (Parcelable.Creator) args[1];
            int zero = 2 % 2;
            int current = stateB;
            int and = current & 0x47;
            int or = -(-(current ^ 0x47 | and));
            // Because (a & b) + (a | b) equals a + b, sum is stateB + 0x47. Starting from stateB
            // 1, this gives 72, which is stored in stateA.
            int sum = (and ^ or) + ((or & and) << 1);
            stateA = sum % 128;
            // The marker int is consumed on either branch of the parity test, so the parcel
            // position always moves past it before any object is built.
            isNull: {
                if (sum % 2 != 0) {
                    int present = parcel.readInt();
                    int trap = 4 / 0;
                    if (present == 0) {
                        break isNull;
                    }
                } else if (parcel.readInt() == 0) {
                    break isNull;
                }
                // The creator reads the object's fields from the parcel. Those fields sit right
                // after the marker, in the order the peer's writeToParcel wrote them.
                Object value = creator.createFromParcel(parcel);
                int next = stateB;
                // The xor term plus the doubled and term reduces to next + 0x63, so stateA becomes
                // (stateB + 99) % 128.
                int mixed = (next & ~0x63 | ~next & 0x63) - ~-(-((next & 0x63) << 1)) - 1;
                stateA = mixed % 128;
                if (mixed % 2 != 0) {
                    int trap = 1 / 0;
                }
                return value;
            }
            int next = stateB;
            int xor = next ^ 0x2f;
            int carry = (next & 0x2f) << 1;
            // Here too xor plus carry equals next + 0x2f. When the marker was 0, no creator runs
            // and null is returned.
            int total = (xor & carry) + (carry | xor);
            stateA = total % 128;
            int parity = total % 2;
            return null;
        }

        /**
         * args holds the target Parcel, the possibly null Parcelable, and the flags boxed as a
         * Number. The flags are passed unchanged to writeToParcel.
         */
        private static Object writeTypedObject(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable parcelable = (Parcelable) args[1];
            int flags = ((Number) args[2]).intValue();
            int zero = 2 % 2;
            int current = stateA;
            // xor plus the shifted carry equals current + 0x6b, so stateB becomes (stateA + 107) %
            // 128. From stateA 0 this gives 107.
            int xor = current ^ 0x6b;
            int carry = -(-((current & 0x6b) << 1));
            int sum = (xor ^ carry) + ((carry & xor) << 1);
            int next = sum % 128;
            stateB = next;
            int parity = sum % 2;
            if (parcelable != null) {
                next += 123;
                stateA = next % 128;
                int nextParity = next % 2;
                // The marker 1 must come before the fields, because the reader tests this int
                // before it calls the creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                int state = stateA;
                int stateXor = state ^ 1;
                int stateCarry = -(-((state & 1) << 1));
                int stateSum = (stateXor ^ stateCarry) + ((stateCarry & stateXor) << 1);
                stateB = stateSum % 128;
                int stateParity = stateSum % 2;
            } else {
                // A null argument produces only the 0 marker, and the reader maps that marker back
                // to null.
                parcel.writeInt(0);
                int state = stateA;
                // stateB becomes (stateA + 0x5d) % 128, the same form as the non-null branch but
                // with a different constant.
                int stateSum = (state ^ 0x5d) + ((state & 0x5d) << 1);
                stateB = stateSum % 128;
                int stateParity = stateSum % 2;
            }
            int last = stateA + 43;
            stateB = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            return null;
        }

        /**
         * Passes x and y whose sum is 1, so dispatch writes. parcelableFlags travels in args[2]
         * and also as z, which the selector ignores.
         */
        static <T extends android.os.Parcelable> void writeTypedParcelable(android.os.Parcel out, T value, int parcelableFlags) {
            dispatch(new Object[]{out, value, parcelableFlags}, 1712077337, -1712077336, parcelableFlags);
        }

        /**
         * x and y sum to 0, so dispatch reads. The current time is passed as z, which has no
         * effect on the choice. The returned Object is cast to T without a check, so the creator's
         * type decides what comes back.
         */
        static <T> T readValue(android.os.Parcel in, android.os.Parcelable.Creator<T> creator) {
            Object value = dispatch(new Object[]{in, creator}, 566545492, -566545492,
                    (int) System.currentTimeMillis());
            return (T) value;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements DeviceEligibilityCallback {

        /**
         * Replaced by initKeys during static initialisation, so decodeChars sees an array rather
         * than null.
         */
        private static byte[] encodedKeys = null;
        private static int keyOffset;
        /**
         * The codes must match Proxy2's transact calls and the switch in onTransact. Both lie in
         * the user call range that starts at FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * Counters that the methods update from one another, each reduced modulo 128.
         */
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        /**
         * These are 16-bit constants read by decodeString in each round. keyB and keyD are XORed
         * with a long constant and truncated to char, while keyC and keyA are passed as the fourth
         * reflective argument.
         */
        private static char keyA;
        private static char keyB;
        private static char keyC;
        private static char keyD;

        static {
            // initKeys runs first so that encodedKeys is set before any decode call made from this
            // class.
            Stub.initKeys();
            Stub.stateA = 0;
            Stub.stateB = 1;
            Stub.stateC = 0;
            Stub.stateD = 1;
            Stub.keyA = '\u50e0';
            Stub.keyB = '\u3adc';
            Stub.keyC = '\u7b9d';
            Stub.keyD = '\u1dc7';
        }

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // The length argument fixes how many decoded characters form the descriptor.
            // getPackedPositionGroup(0L) is 0, so this is 90, the same length that asInterface and
            // onTransact produce.
            int length = 90 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeString(length, "", result);
            // attachInterface records this object under the descriptor, so queryLocalInterface
            // with the same string in this process returns it directly.
            attachInterface(this, ((String) result[0]).intern());
        }

        /**
         * Cast an IBinder object into a DeviceEligibilityCallback interface,
         * generating a proxy if needed.
         */
        public static DeviceEligibilityCallback asInterface(IBinder obj) {
            int zero = 2 % 2;
            // A null binder yields a null interface, after the counters are updated.
            if ((obj == null)) {
                int next = stateD + 31;
                int mod = next % 128;
                stateC = mod;
                if (next % 2 != 0) {
                    int trap = 27 / 0;
                }
                mod += 43;
                stateD = mod % 128;
                int parity = mod % 2;
                return null;
            }
            // TextUtils.lastIndexOf on an empty string returns -1, so the length is 89 + 1 = 90,
            // matching the constructor.
            int length = 89 - TextUtils.lastIndexOf("", '0');
            Object[] result = new Object[1];
            decodeString(length, "", result);
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(((String) result[0]).intern());
            // A local object that implements the interface is returned as is, so calls within one
            // process skip parceling.
            if (((iin != null) && (iin instanceof DeviceEligibilityCallback))) {
                int next = stateD + 65;
                stateC = next % 128;
                int parity = next % 2;
                return ((DeviceEligibilityCallback) iin);
            }
            // Otherwise the binder belongs to another process, or to an object that does not
            // implement this interface, and calls go through the proxy's transact.
            return new DeviceEligibilityCallback.Stub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            // stateC becomes (stateD + 45) % 128, and stateD then becomes that value plus 47
            // modulo 128. From stateD 1, this gives stateC 46 and stateD 93.
            int next = stateD + 45;
            int mod = stateC = next % 128;
            int parity = next % 2;
            int after = mod + 47;
            stateD = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            float length = PointF.length(0.0F, 0.0F);
            int descriptorLength = 90 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(descriptorLength, "", result);
            final String descriptor = ((String) result[0]).intern();
            // PointF.length(0, 0) is 0, so the descriptor length above is again 90. Only user
            // transaction codes are checked against the interface token.
            if (code >= FIRST_CALL_TRANSACTION) {
                int next = stateD + 41;
                stateC = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // enforceInterface throws when the token Proxy2 wrote with writeInterfaceToken
                // differs from this descriptor.
                if (code <= LAST_CALL_TRANSACTION) {
                    data.enforceInterface(descriptor);
                }
            }
            // An interface query is answered with the descriptor string and nothing else.
            if (code != INTERFACE_TRANSACTION) {
                if (code != TRANSACTION_onSuccess) {
                    if (code != TRANSACTION_onFailure) {
                        // Codes this interface does not know are passed to Binder's default
                        // handling.
                        return super.onTransact(code, data, reply, flags);
                    }
                    // The selector sum is 0, so this reads the marker and then, if it is 1, a
                    // Failure built by Failure.CREATOR.
                    Object failure = DeviceEligibilityCallback.ParcelHelper.dispatch(new Object[]{data,
                            Failure.CREATOR}, 566545492, -566545492, (int) System.currentTimeMillis());
                    this.onFailure((Failure) failure);
                    // Writing no exception lets the proxy's readException return normally.
                    reply.writeNoException();
                } else {
                    // The response is read first, and the token string after it, mirroring the
                    // write order in Proxy2.onSuccess. Swapping them would misread both values.
                    Object response = DeviceEligibilityCallback.ParcelHelper.dispatch(new Object[]{data,
                            EligibilityResponse.CREATOR}, 566545492, -566545492, (int) System.currentTimeMillis());
                    this.onSuccess((EligibilityResponse) response, data.readString());
                    reply.writeNoException();
                    int next = stateC + 37;
                    stateD = next % 128;
                    int parity = next % 2;
                }
                return true;
            }
            // The reply to an interface query carries just the descriptor.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Decodes the given text two characters at a time through 16 reflective rounds.
         */
        private static void decodeString(int length, String encoded, Object[] result) {
            // Every failure, including checked reflective ones, is rethrown unchecked through
            // sneakyThrow.
            try {
                int zero = 2 % 2;
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                IndexCounter counter = new IndexCounter();
                char[] decoded = new char[chars.length];
                counter.index = 0;
                char[] pair = new char[2];
                int entry = stateB + 119;
                stateA = entry % 128;
                int entryParity = entry % 2;
                // counter.index is never advanced in this method. The loop relies on the
                // reflective call that receives the counter after each pair.
                while (counter.index < chars.length) {
                    pair[0] = chars[counter.index];
                    // Characters are taken in pairs, so the encoded text must have an even length.
                    pair[1] = chars[counter.index + 1];
                    // Each pair starts with sum at 58224, and sum drops by 40503 in each of the 16
                    // rounds.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failed: {
                            if (round < 16) {
                                int step = stateB + 35;
                                stateA = step % 128;
                                int stepParity = step % 2;
                                char low = pair[1];
                                char high = pair[0];
                                // Because + binds tighter than ^, this is (high + sum) XOR ((high
                                // << 4) + the low 16 bits of keyB XOR the long constant).
                                int mixed = high + sum ^ (high << 4) + (char) (int) (keyB ^ 0x766971c927398f5dL);
                                int shifted = high >>> 5;
                                char roundKey = Stub.keyC;
                                char value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) low;
                                    // The first lookup fills cache entry 22494216, and the second
                                    // half-round reads the same entry, so both halves call one
                                    // four-int method.
                                    Object method = ReflectionCache.cache.get(22494216);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char classKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                - 1);
                                        int classOffset = 1069 - AndroidCharacter.getMirror('0');
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class target = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                21 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        Object[] name = new Object[1];
                                        decodeChars(nameStart, nameLength, (byte) nameLength, name);
                                        // The method is looked up by a name from decodeChars, with
                                        // exactly four int parameters.
                                        method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(22494216, method);
                                    }
                                    // invoke with a null receiver requires a static method. Its
                                    // boxed Character result replaces the low half.
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                                pair[1] = value;
                                char first = pair[0];
                                // Same mixing as above, applied to the updated low half with keyD,
                                // and it produces the new high half.
                                int mixed2 = value + sum
                                        ^ (value << 4) + (char) (int) (keyD ^ 0x766971c927398f5dL);
                                int shifted2 = value >>> 5;
                                char roundKey2 = Stub.keyA;
                                char value2;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey2;
                                    args[2] = shifted2;
                                    args[1] = mixed2;
                                    args[0] = (int) first;
                                    Object method = ReflectionCache.cache.get(22494216);
                                    if (method == null) {
                                        char classKey = (char) KeyEvent.keyCodeFromString("");
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class target = (Class) ReflectionCache.loadClass(classKey,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1021,
                                                20 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        Object[] name = new Object[1];
                                        decodeChars(nameStart, nameLength, (byte) nameLength, name);
                                        method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(22494216, method);
                                    }
                                    value2 = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                                pair[0] = value2;
                                // Worked example: after the first round sum is 17721, and after
                                // the second it is -22782, since int arithmetic goes negative
                                // freely.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Only after all 16 rounds is the transformed pair stored at the same
                            // index it came from.
                            decoded[counter.index] = pair[0];
                            decoded[counter.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                // A two-argument static method under cache key 842687319 receives
                                // the counter as both arguments.
                                Object method = ReflectionCache.cache.get(842687319);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (59548
                                            - TextUtils.indexOf("", "", 0, 0)),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 858, 10 - Color.alpha(0));
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeChars(nameStart, nameLength, (byte) (nameLength - 1), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(842687319, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Leaves the round loop for this pair. The outer loop then checks
                                // the counter again.
                                break;
                            } catch (Throwable e1) {
                                error = e1;
                            }
                        }
                        // Reflective calls wrap the callee's exception in
                        // InvocationTargetException, so its cause is thrown when present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Only the first length decoded characters become the result, so length must not
                // exceed the decoded array.
                result[0] = new String(decoded, 0, length);
            } catch (Throwable e) {
                // The generic sneakyThrow lets a checked Throwable leave this method without a
                // throws clause.
                throw sneakyThrow(e);
            }
        }

        /**
         * Builds a byte string of count * 4 + 1 bytes. The first byte is base * 2 + 66, and each
         * later byte is the previous one minus the next entry of encodedKeys, starting at position
         * * 2 + 4.
         */
        private static void decodeChars(int count, byte base, short position, Object[] result) {
            byte[] keys = encodedKeys;
            // Every shown caller passes count 0, so last is 0 and the loop stores one byte and
            // returns before it reads keys.
            int last = count * 4;
            int value = base * 2 + 66;
            int index = position * 2 + 4;
            byte[] bytes = new byte[last + 1];
            int written;
            // With no key array, the start value and read position are shifted instead.
            if (keys == null) {
                written = 0;
                value += -last;
                index++;
            } else {
                written = 0;
            }
            // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each byte
            // to a char from 0 to 255.
            while (true) {
                bytes[written] = (byte) value;
                if (written == last) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte key = keys[index];
                written++;
                value += -key;
                index++;
            }
        }

        /**
         * Called from the static initialiser, so encodedKeys is set before any method of this
         * class runs.
         */
        static void initKeys() {
            encodedKeys = new byte[]{};
            keyOffset = 230;
        }

        /**
         * At the call site T is inferred as an unchecked type, so any Throwable passes through.
         * The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
         * sees the path end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Proxy implementation stub class.
         */
        static class Proxy2 implements DeviceEligibilityCallback {

            /**
             * The key state is separate from Stub's, although decodeChars here reads it with
             * different arithmetic.
             */
            private static byte[] encodedKeys = null;
            private static int keyOffset;
            private static int stateA;
            private static int stateB;
            private static int stateC;
            private static int stateD;
            /**
             * This table is copied and remapped on each decodeText call, and the static field
             * itself is never modified there.
             */
            private static char[] table;
            private static boolean reversed;
            private static int offset;
            private static boolean useBytes;
            /**
             * The remote Stub's binder. Every transaction and asBinder goes through it.
             */
            private android.os.IBinder mRemote;

            static {
                // useBytes starts true, so decodeText takes its byte branch with these settings.
                Proxy2.initKeys();
                Proxy2.stateA = 0;
                Proxy2.stateB = 1;
                Proxy2.stateC = 0;
                Proxy2.stateD = 1;
                Proxy2.table = new char[]{};
                Proxy2.reversed = true;
                Proxy2.offset = 1512733233;
                Proxy2.useBytes = true;
            }

            /**
             * The proxy keeps the binder only. asInterface creates it when no local implementation
             * is found.
             */
            Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                int zero = 2 % 2;
                int next = stateC + 123;
                stateD = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                // Returns the remote binder, so passing this proxy on hands over the original
                // remote object.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                int zero = 2 % 2;
                int next = stateC + 31;
                stateD = next % 128;
                int parity = next % 2;
                // indexOf("", "") is 0, so the shift is 127, the same value onFailure computes.
                int shift = TextUtils.indexOf("", "") + 127;
                Object[] decoded = new Object[1];
                decodeText(shift, null, "", null, decoded);
                String result = ((String) decoded[0]).intern();
                int after = stateD + 69;
                stateC = after % 128;
                int afterParity = after % 2;
                return result;
            }

            @Override
            public void onSuccess(com.cysafen.cbp.usecase.enrollment.eligibility.check.model.EligibilityResponse response, java.lang.String serviceToken) throws RemoteException {
                int zero = 2 % 2;
                int next = stateC + 123;
                stateD = next % 128;
                int parity = next % 2;
                // Both parcels come from the shared pool and must be recycled, which the finally
                // block does even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must be the descriptor the remote Stub enforces, or its
                    // enforceInterface rejects the call.
                    int shift = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] decoded = new Object[1];
                    decodeText(shift, null, "", null, decoded);
                    _data.writeInterfaceToken(((String) decoded[0]).intern());
                    // The selector sum is 1, so this writes the marker and the response fields
                    // with flags 0.
                    DeviceEligibilityCallback.ParcelHelper.dispatch(new Object[]{_data, response, 0},
                            1712077337, -1712077336, 0);
                    // Written after the response, matching the order in which onTransact reads it.
                    _data.writeString(serviceToken);
                    // Flags 0 make the call synchronous: transact waits for the remote onTransact
                    // and its reply.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply. After
                    // writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int after = stateD + 37;
                stateC = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            @Override
            public void onFailure(com.cysafen.cbp.application.Failure failure) throws RemoteException {
                int zero = 2 % 2;
                int next = stateC + 123;
                stateD = next % 128;
                int parity = next % 2;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // lastIndexOf("", '0', 0) on an empty string returns -1, so the shift is 126 +
                    // 1 = 127.
                    int shift = 126 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] decoded = new Object[1];
                    decodeText(shift, null, "", null, decoded);
                    _data.writeInterfaceToken(((String) decoded[0]).intern());
                    DeviceEligibilityCallback.ParcelHelper.dispatch(new Object[]{_data, failure, 0},
                            1712077337, -1712077336, 0);
                    // Uses the second transaction code, so the remote side reads a Failure rather
                    // than a response and token.
                    mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int after = stateC + 79;
                stateD = after % 128;
                if (after % 2 == 0) {
                    int trap = 68 / 0;
                }
            }

            /**
             * Maps the bytes, characters or indices (in reverse order) through the decoded table.
             */
            private static void decodeText(int shift, String codedText, String codedBytes, int[] indices, Object[] result) {
                // Reflective failures are unwrapped below and rethrown unchecked via sneakyThrow.
                try {
                    int zero = 2 % 2;
                    byte[] saltbytes = (byte[]) (codedBytes != null ? codedBytes.getBytes("") : codedBytes);
                    char[] toDecode = (char[]) (codedText != null ? codedText.toCharArray() : codedText);
                    DecodeState ds = new DecodeState();
                    // The local table is replaced by a mapped copy. The static table is read but
                    // never written here.
                    char[] table = Proxy2.table;
                    Throwable error;
                    failed: {
                        // Each table entry is passed through a single-int static method, cached
                        // under key 1253805066, before any lookup.
                        if (table != null) {
                            int tableLength = table.length;
                            char[] table2 = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char entry = table[i];
                                char mapped;
                                try {
                                    Object[] args = {(int) entry};
                                    Object method = ReflectionCache.cache.get(1253805066);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.loadClass((char) (6965
                                                - View.MeasureSpec.getSize(0)), 878 - (KeyEvent.getMaxKeyCode() >> 16),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                        byte nameStart = (byte) 0;
                                        byte nameEnd = (byte) encodedKeys.length;
                                        Object[] name = new Object[1];
                                        decodeChars(nameStart, (byte) nameStart, nameEnd, name);
                                        method = target.getMethod((String) name[0], int.class);
                                        ReflectionCache.cache.put(1253805066, method);
                                    }
                                    mapped = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                                table2[i] = mapped;
                            }
                            table = table2;
                        }
                        // The offset field is converted by another cached reflective method into
                        // delta, which is subtracted from every output character.
                        int seed = Proxy2.offset;
                        int delta;
                        try {
                            Object[] args = {seed};
                            Object method = ReflectionCache.cache.get(2064782890);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) (-1
                                        - android.os.Process.getGidForName("")),
                                        313 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        29 - TextUtils.getOffsetBefore("", 0));
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeChars(nameStart, nameLength, (byte) (nameLength + 3), name);
                                method = target.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(2064782890, method);
                            }
                            delta = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        // Three modes exist: source bytes, source characters, and an int index
                        // array. Only the branch selected by useBytes and reversed runs.
                        if (useBytes) {
                            ds.length = saltbytes.length;
                            char[] result2 = new char[ds.length];
                            ds.index = 0;
                            int step = stateB + 107;
                            stateA = step % 128;
                            int parity = step % 2;
                            // ds.index is not incremented here. The reflective call that receives
                            // ds is relied on to advance it.
                            while (ds.index < ds.length) {
                                int loopStep = stateB + 73;
                                stateA = loopStep % 128;
                                int loopParity = loopStep % 2;
                                // Input is read from the end, so output position 0 takes the last
                                // byte: with three bytes, output[0] uses bytes[2]. Bytes are
                                // signed, so shift is added to move them into the table's index
                                // range.
                                result2[ds.index] = (char) (table[saltbytes[ds.length - 1 - ds.index] + shift]
                                        - delta);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = ds;
                                    args[0] = ds;
                                    Object method = ReflectionCache.cache.get(-686607222);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
                                                1212 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10);
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        Object[] name = new Object[1];
                                        decodeChars(nameStart, nameLength, (byte) nameLength, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.cache.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                            }
                            result[0] = new String(result2);
                            return;
                        }
                        // Same reversed walk over characters, except that shift is subtracted
                        // rather than added.
                        if (reversed) {
                            int step = stateB + 75;
                            stateA = step % 128;
                            int parity = step % 2;
                            ds.length = toDecode.length;
                            char[] result2 = new char[ds.length];
                            ds.index = 0;
                            while (ds.index < ds.length) {
                                // Example: with four characters, output[1] uses toDecode[2] -
                                // shift as the table index, minus delta.
                                result2[ds.index] = (char) (table[toDecode[ds.length - 1 - ds.index] - shift]
                                        - delta);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = ds;
                                    args[0] = ds;
                                    Object method = ReflectionCache.cache.get(-686607222);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                                + 20 >> 6), 1212 - Color.blue(0),
                                                ExpandableListView.getPackedPositionGroup(0L) + 10);
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        Object[] name = new Object[1];
                                        decodeChars(nameStart, nameLength, (byte) nameLength, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.cache.put(-686607222, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                            }
                            result[0] = new String(result2);
                            return;
                        }
                        // The index-array mode advances its own position, so it needs no
                        // reflective step call.
                        int position = 0;
                        ds.length = indices.length;
                        char[] result2 = new char[ds.length];
                        while (true) {
                            ds.index = position;
                            if (ds.index >= ds.length) {
                                break;
                            }
                            // Indices are also read from the end, and shift and delta apply as in
                            // the character mode.
                            result2[ds.index] = (char) (table[indices[ds.length - 1 - ds.index] - shift]
                                    - delta);
                            position = ds.index + 1;
                        }
                        String text = new String(result2);
                        int step = stateB + 61;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        result[0] = text;
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            /**
             * Builds count * 2 + 1 bytes. The first byte is base + 107, and each later byte
             * subtracts the next entry of encodedKeys, starting at start * 3 + 4.
             */
            private static void decodeChars(short start, short count, int base, Object[] result) {
                // Every shown caller passes count 0, so only the first byte is produced and keys
                // are never indexed.
                int index = start * 3 + 4;
                int value = base + 107;
                int len = count * 2;
                byte[] keys = encodedKeys;
                byte[] bytes = new byte[len + 1];
                int written;
                // Without a key array, the first value is taken from the start index minus the
                // byte count.
                if (keys == null) {
                    int first = index;
                    written = 0;
                    index++;
                    value = first + -len;
                } else {
                    written = 0;
                }
                while (true) {
                    bytes[written] = (byte) value;
                    if (written == len) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    written++;
                    byte key = keys[index];
                    index++;
                    value += -key;
                }
            }

            /**
             * Called from Proxy2's static initialiser, so the key array exists before decodeText
             * or decodeChars run.
             */
            static void initKeys() {
                encodedKeys = new byte[]{};
                keyOffset = 166;
            }

            /**
             * Same unchecked rethrow helper as in Stub, used so decodeText can throw reflective
             * failures without declaring them.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Implementation with no callback behaviour; asBinder returns null.
     */
    public static class EmptyCallback implements DeviceEligibilityCallback {

        /**
         * The three methods update these two counters from each other, each reduced modulo 128.
         */
        private static int counter = 1;
        private static int seed;

        @Override
        public void onSuccess(EligibilityResponse response, String serviceToken) throws RemoteException {
            int zero = 2 % 2;
            int current = seed;
            int doubled = (current | 0x37) << 1;
            int negated = -(~current & 0x37 | current & ~0x37);
            // doubled plus negated is 2(c | 0x37) - (c ^ 0x37), which is c + 0x37. So counter
            // becomes (seed + 55) % 128, and nothing else happens.
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            counter = sum % 128;
            int parity = sum % 2;
        }

        @Override
        public void onFailure(Failure failure) throws RemoteException {
            int zero = 2 % 2;
            int current = counter;
            int doubled = (current ^ 0x61 | current & 0x61) << 1;
            int negated = -(~current & 0x61 | current & ~0x61);
            // (d & n) + (d | n) equals d + n, which is current + 0x61. So seed becomes (counter +
            // 97) % 128.
            int sum = (doubled & negated) + (negated | doubled);
            seed = sum % 128;
            int parity = sum % 2;
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int current = seed;
            // (c & 10) + (c | 10) - 1 is seed + 9. That value is stored and then overwritten
            // below.
            int first = (current & 0xa) + (current | 0xa) - 1;
            counter = first % 128;
            int parity = first % 2;
            int and = current & 0x7d;
            int doubled = (current ^ 0x7d | and) << 1;
            int negated = -((current | 0x7d) & ~and);
            // 2(d | n) - (d ^ n) equals d + n, which is seed + 0x7d. So counter ends as (seed +
            // 125) % 128, for example 125 when seed is 0.
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            counter = sum % 128;
            int sumParity = sum % 2;
            // Returns no binder, so this callback has no Binder to send to another process.
            return null;
        }
    }
}
