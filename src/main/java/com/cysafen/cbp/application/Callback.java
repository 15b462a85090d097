/*
 * Declares a Binder callback contract with two calls, success and failure, plus the local stub and
 * remote proxy that carry those calls between processes. A caller holding an IBinder goes through
 * Stub.asInterface: it gets the local object when one is attached under the descriptor, and
 * otherwise a Proxy2. Proxy2 turns each call into a Parcel transaction with code 1 or 2.
 * Stub.onTransact reads that transaction on the receiving side and dispatches it to the
 * implementer's onSuccess or onFailure. ParcelHelper gives both sides the same null-aware encoding
 * for the Failure argument. Both descriptor strings are rebuilt at run time by each class's own
 * decodeString and decodeKey, which reach helper methods through ReflectionCache.
 */
package com.cysafen.cbp.application;

import app.payment.DecodeCursor;
import app.payment.PairCipherState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Remote-capable callback: implementers extend Stub to receive calls, while callers use the value
 * returned by Stub.asInterface, which may be a local object or a Proxy2.
 */
public interface Callback extends IInterface {
    String DESCRIPTOR = "";

    /**
     * Travels as transaction code 2. A null failure is encoded as a zero marker and read back as
     * null, so a receiving implementation may get null here.
     */
    void onFailure(Failure failure) throws RemoteException;

    /**
     * Carries no arguments and travels as transaction code 1, so the request holds only the
     * interface token.
     */
    void onSuccess() throws RemoteException;

    /**
     * Pairs a one-int presence marker with a Parcelable body so that null can cross the Binder
     * boundary; the write and read sides must keep the same marker layout.
     */
    class ParcelHelper {
        /**
         * Static counters updated with % 128, so after each update they stay in 0..127; their
         * parity is the only thing the branch tests below read.
         */
        private static int branchStep = 1;
        private static int branchIndex;

        /**
         * Reads the int marker written by writeTyped: a non-zero value means a body follows and is
         * built by the given creator, and zero means null with nothing more consumed.
         */
        public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
            int i = 2 % 2;
            int i2 = branchIndex + 55;
            branchStep = i2 % 128;
            int i3 = i2 % 2;
            // The marker must be consumed before the body, or the creator would start reading at
            // the wrong offset.
            if (parcel.readInt() != 0) {
                int i4 = branchIndex + 3;
                branchStep = i4 % 128;
                if (i4 % 2 == 0) {
                    creator.createFromParcel(parcel);
                    throw null;
                }
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object's own writeToParcel output, or 0 alone for null; the
         * flags argument is passed through unchanged to writeToParcel.
         */
        public static <T extends Parcelable> void writeTyped(Parcel parcel, T t, int i) {
            int i2 = 2 % 2;
            int i3 = branchStep + 107;
            branchIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The marker value here is what readTyped later tests against zero, so changing the
            // encoding needs both methods changed together.
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
            } else {
                parcel.writeInt(0);
                int i4 = branchIndex + 49;
                branchStep = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Receiving side of the callback: a Binder that registers itself under the descriptor and
     * turns incoming transactions back into onSuccess and onFailure calls on the subclass.
     */
    abstract class Stub extends Binder implements Callback {
        /**
         * Byte table read by decodeKey to build reflected method names; initKeys fills it when the
         * class is loaded.
         */
        private static byte[] encodedStrings = null;
        /**
         * Read only in the third reflective lookup inside decodeString, where it feeds the first
         * decodeKey argument.
         */
        private static int stringKey = 0;
        /**
         * Codes 1 and 2 must match the switch in onTransact and the codes Proxy2 passes to
         * transact.
         */
        static final int TRANSACTION_onFailure = 2;
        static final int TRANSACTION_onSuccess = 1;
        /**
         * Counters shared by the static methods below; each update stores a sum modulo 128.
         */
        private static int index = 0;
        private static int step = 1;
        private static int branchIndex = 0;
        private static int branchStep = 1;
        /**
         * Source characters for decodeString, read starting at its offset argument.
         */
        private static char[] cipherChars = new char[]{};
        /**
         * Passed unchanged as the third argument of the per-character combining call in
         * decodeString.
         */
        private static long cipherKey = 6991023140501979826L;

        static {
            // Runs once at class load, so encodedStrings and stringKey are set before any
            // decodeKey call reads them.
            initKeys();
        }

        /**
         * Decodes the descriptor from cipherChars and attaches this object under it, which is what
         * lets asInterface find a local instance instead of building a proxy.
         */
        public Stub() {
            int i = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            int i2 = TextUtils.indexOf("", "", 0, 0) + 43;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c = (char) (46442 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] objArr = new Object[1];
            decodeString(i, i2, c, objArr);
            // After this registration, queryLocalInterface called with the same descriptor on this
            // Binder returns this object.
            attachInterface(this, ((String) objArr[0]).intern());
        }

        /**
         * Returns null for a null binder. It returns the attached local Callback when the binder
         * lives in this process and exposes one under the descriptor, and otherwise wraps the
         * binder in a new Proxy2.
         */
        public static Callback asInterface(IBinder iBinder) {
            int i = 2 % 2;
            if (iBinder == null) {
                return null;
            }
            int size = View.MeasureSpec.getSize(0);
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length argument is
            // -16777173 + 16777216 = 43 characters.
            int i2 = -16777173 - Color.rgb(0, 0, 0);
            char c = (char) (46441 - (ViewConfiguration.getEdgeSlop() >> 16));
            Object[] objArr = new Object[1];
            decodeString(size, i2, c, objArr);
            // The descriptor must match the one used in the Stub constructor, or a local instance
            // would never be found and every call would go through Binder transactions.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(((String) objArr[0]).intern());
            if (queryLocalInterface != null) {
                int seed = branchStep;
                int i7 = seed + 11;
                branchIndex = i7 % 128;
                if (i7 % 2 != 0) {
                    boolean isCallback = queryLocalInterface instanceof Callback;
                    ((Object) null).hashCode();
                    throw null;
                }
                // The instanceof test guards the cast; a local interface of another type falls
                // through to the proxy path.
                if (queryLocalInterface instanceof Callback) {
                    seed += 65;
                    branchIndex = seed % 128;
                    int i10 = seed % 2;
                    return (Callback) queryLocalInterface;
                }
            }
            // Remote or non-Callback case: every method call on the returned object becomes a
            // transaction on iBinder.
            Proxy2 proxy = new Proxy2(iBinder);
            int i11 = branchIndex + 93;
            branchStep = i11 % 128;
            if (i11 % 2 == 0) {
                throw null;
            }
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            int i = 2 % 2;
            int i2 = branchIndex + 111;
            branchStep = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 95 / 0;
            }
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            int i3 = 2 % 2;
            int i4 = branchStep + 15;
            branchIndex = i4 % 128;
            String intern;
            // The two branches build the decodeString arguments from different platform calls. In
            // the even branch, Color-free arithmetic gives length getPackedPositionType(0L) + 43,
            // and with a packed position of 0 that type is 0, so the length is again 43.
            if (i4 % 2 != 0) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i7 = scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1;
                int i8 = 10 % ExpandableListView.getPackedPositionType(1L);
                char c = (char) (46441 / View.MeasureSpec.makeMeasureSpec(0, 1));
                Object[] objArr = new Object[1];
                decodeString(i7, i8, c, objArr);
                intern = ((String) objArr[0]).intern();
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i7 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int i8 = ExpandableListView.getPackedPositionType(0L) + 43;
                char c = (char) (46441 - View.MeasureSpec.makeMeasureSpec(0, 0));
                Object[] objArr = new Object[1];
                decodeString(i7, i8, c, objArr);
                intern = ((String) objArr[0]).intern();
            }
            // Only codes from 1 to 16777215 (IBinder.FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION) carry an interface token, so enforceInterface is applied only
            // to them; a mismatched token makes the platform call throw.
            if (i >= 1) {
                if (i <= 16777215) {
                    int i12 = branchStep + 35;
                    branchIndex = i12 % 128;
                    int i13 = i12 % 2;
                    parcel.enforceInterface(intern);
                }
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply is the descriptor string
            // itself, with no token check because that code lies outside the checked range.
            if (i == 1598968902) {
                parcel2.writeString(intern);
                return true;
            } else if (i == 1) {
                onSuccess();
                parcel2.writeNoException();
                int i14 = branchStep + 99;
                branchIndex = i14 % 128;
                int i15 = i14 % 2;
                return true;
            } else if (i != 2) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Code 2: the Failure is read with the same presence marker Proxy2 writes through
                // ParcelHelper.writeTyped, so a null sent by the caller arrives as null.
                onFailure(Callback.ParcelHelper.readTyped(parcel, Failure.CREATOR));
                parcel2.writeNoException();
                return true;
            }
        }

        /**
         * Builds a string of length i2 from cipherChars starting at offset i, keyed by c, and
         * stores it in objArr[0]. The first loop fills jArr one position at a time through two
         * reflected calls. The second loop narrows each long to a char. Any reflected failure
         * leaves both loops and is rethrown.
         */
        private static void decodeString(int i, int i2, char c, Object[] objArr) {
            try {
                int i3 = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                // One long per output character; it is filled completely before any character is
                // produced.
                long[] jArr = new long[i2];
                cursor.index = 0;
                Throwable th;
                while (true) {
                    // When the cursor reaches i2 the first pass is done and the method switches to
                    // the narrowing pass, resetting the cursor to 0.
                    if (cursor.index >= i2) {
                        char[] cArr = new char[i2];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= i2) {
                                objArr[0] = new String(cArr);
                                return;
                            }
                            int i7 = index + 109;
                            step = i7 % 128;
                            int i8 = i7 % 2;
                            // The cast to char keeps only the low 16 bits of each computed long.
                            cArr[cursor.index] = (char) (int) jArr[cursor.index];
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = cursor;
                                objArr2[0] = cursor;
                                // Method objects are cached in ReflectionCache.methods under fixed
                                // int keys, so the class lookup and the getMethod call happen only
                                // on the first miss for each key.
                                Object obj = ReflectionCache.methods.get(-1551388014);
                                if (obj == null) {
                                    char c2 = (char) (28633 - (android.os.Process.myTid() >> 22));
                                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 993;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class cls = (Class) ReflectionCache.loadClass(c2, lastIndexOf,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                                    byte b = (byte) encodedStrings.length;
                                    byte b2 = (byte) (b - 5);
                                    Object[] objArr3 = new Object[1];
                                    decodeKey(b, b2, (byte) (b2 + 1), objArr3);
                                    obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1551388014, obj);
                                }
                                ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                // Any failure in the reflected cursor step ends the narrowing pass
                                // with th set, and control goes to the unwrapping code after the
                                // outer loop.
                                th = th2;
                                break;
                            }
                        }
                        break;
                    }
                    int i4 = step + 109;
                    index = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = cursor.index;
                    // The source character is read at offset i plus the current position, so i
                    // selects where in cipherChars this string starts.
                    char c1 = cipherChars[i + cursor.index];
                    long longValue;
                    try {
                        Object[] objArr2 = {(int) c1};
                        // First reflected call turns the source character into a long; its Method
                        // is cached under key -1125300649 and takes a single int argument.
                        Object obj = ReflectionCache.methods.get(-1125300649);
                        if (obj == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                                    0) + 30053), 1527 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                            byte b = (byte) 0;
                            byte b2 = (byte) (b - 1);
                            Object[] objArr3 = new Object[1];
                            decodeKey(b, b2, (byte) (b2 + 1), objArr3);
                            obj = cls.getMethod((String) objArr3[0], int.class);
                            ReflectionCache.methods.put(-1125300649, obj);
                        }
                        longValue = (Long) ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    long position = cursor.index;
                    // Arguments to the combining call are the converted value, the position,
                    // cipherKey and the key char c, in that order, to match the long, long, long,
                    // int signature looked up below.
                    long key = Stub.cipherKey;
                    long longValue2;
                    try {
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = (int) c;
                        objArr2[2] = key;
                        objArr2[1] = position;
                        objArr2[0] = longValue;
                        Object obj = ReflectionCache.methods.get(422317177);
                        if (obj == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                    >> 22) + 61485), Drawable.resolveOpacity(0, 0) + 642,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 42);
                            byte b = (byte) (stringKey - 5);
                            byte b2 = (byte) -b;
                            Object[] objArr3 = new Object[1];
                            decodeKey(b, b2, (byte) (b2 + 1), objArr3);
                            obj = cls.getMethod((String) objArr3[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, obj);
                        }
                        longValue2 = (Long) ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    // The result is stored at the position read before the calls, i6, so a cursor
                    // change made by a reflected call cannot shift where it lands.
                    jArr[i6] = longValue2;
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = cursor;
                        objArr2[0] = cursor;
                        // Nothing else in this method increases cursor.index, so both loops depend
                        // on this reflected call, cached under -1551388014, to advance the cursor.
                        Object obj = ReflectionCache.methods.get(-1551388014);
                        if (obj == null) {
                            char c2 = (char) (ImageFormat.getBitsPerPixel(0) + 28634);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass(c2,
                                    992 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    Gravity.getAbsoluteGravity(0, 0) + 10);
                            byte b = (byte) encodedStrings.length;
                            byte b2 = (byte) (b - 5);
                            Object[] objArr3 = new Object[1];
                            decodeKey(b, b2, (byte) (b2 + 1), objArr3);
                            obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, obj);
                        }
                        ((Method) obj).invoke(null, objArr2);
                        // On success the first pass continues; only a thrown failure falls through
                        // to the break.
                        continue;
                    } catch (Throwable th2) {
                        th = th2;
                    }
                    break;
                }
                // Reflected calls wrap the target's exception in InvocationTargetException, so the
                // cause is rethrown when present to keep the original error.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            } catch (Throwable th) {
                // rethrow lets any Throwable, checked or not, leave a method with no throws
                // clause.
                throw rethrow(th);
            }
        }

        /**
         * Builds a b2 * 2 + 1 byte name from encodedStrings as a running sum. It starts at s * 2 +
         * 65 and, after each byte, adds the next table entry read from index b + 5 onward. The
         * bytes are then turned into a String.
         */
        private static void decodeKey(short s, byte b, byte b2, Object[] objArr) {
            int i = s * 2 + 65;
            int i2 = b2 * 2;
            int i3 = b + 4;
            byte[] bArr = encodedStrings;
            // The array holds i2 + 1 bytes because the loop writes before it tests for the end.
            byte[] bArr2 = new byte[i2 + 1];
            int i4;
            // With no table the start value is i3 + i2 instead of the s-based value.
            if (bArr == null) {
                i4 = 0;
                i = i3 + i2;
            } else {
                i4 = 0;
            }
            while (true) {
                i3++;
                // Only the low eight bits of the running sum are stored; overflow beyond a byte
                // wraps.
                bArr2[i4] = (byte) i;
                if (i4 == i2) {
                    // String(byte[], int hibyte) makes each char (hibyte << 8) | (byte & 0xff), so
                    // with hibyte 0 every byte maps to a char from 0 to 255.
                    objArr[0] = new String(bArr2, 0);
                    return;
                }
                i4++;
                // i3 has already been increased at the top of the loop, so the first value read is
                // at index b + 5.
                i += bArr[i3];
            }
        }

        /**
         * Called from the static initializer; it resets the table and key used by decodeKey and by
         * the third reflective lookup in decodeString.
         */
        static void initKeys() {
            encodedStrings = new byte[]{};
            stringKey = 6;
        }

        /**
         * The unchecked cast to T makes the compiler treat the throw as unchecked, while the
         * Throwable itself is thrown as it is. The RuntimeException return type lets callers write
         * throw rethrow(th) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Caller-side proxy that sends each Callback method over the wrapped binder as a
         * synchronous transaction carrying the interface token.
         */
        public static class Proxy2 implements Callback {
            private static byte[] encodedStrings = null;
            private static int stringKey = 0;
            private static int index = 0;
            private static int step = 1;
            private static int branchIndex = 0;
            private static int branchStep = 1;
            /**
             * Character converted through a reflected call into the grid width used by
             * decodeString.
             */
            private static char cipherSeed = '\ud9c1';
            /**
             * Grid characters for decodeString; each is mapped through a reflected call before
             * use, and an index is row * width + column.
             */
            private static char[] alphabet = new char[]{};
            /**
             * The remote binder that every transaction goes to; it is set once in the constructor.
             */
            private IBinder remote;

            static {
                // Fills this class's own encodedStrings and stringKey, which are separate from
                // Stub's fields of the same names.
                initKeys();
            }

            static void initKeys() {
                encodedStrings = new byte[]{};
                stringKey = 7;
            }

            /**
             * Package-private, so proxies are created through Stub.asInterface.
             */
            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int i = 2 % 2;
                int seed = branchIndex;
                int i2 = seed + 51;
                branchStep = i2 % 128;
                int i3 = i2 % 2;
                IBinder iBinder = this.remote;
                int i4 = seed + 13;
                branchStep = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return iBinder;
            }

            /**
             * Decodes and returns the descriptor; in the else branch the offset is getSize(0) +
             * 102 = 102 and the length is 43 - sign(PointF.length(0, 0)) = 43 - 0 = 43.
             */
            public String getInterfaceDescriptor() {
                Object obj;
                int i = 2 % 2;
                int i2 = branchIndex + 99;
                branchStep = i2 % 128;
                if (i2 % 2 == 0) {
                    byte b = (byte) (99 << View.MeasureSpec.getSize(1));
                    float length = PointF.length(1.0F, 0.0F);
                    int i4 = 66 << (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] objArr = new Object[1];
                    decodeString("",
                            b, i4, objArr);
                    obj = objArr[0];
                } else {
                    byte b = (byte) (View.MeasureSpec.getSize(0) + 102);
                    float length2 = PointF.length(0.0F, 0.0F);
                    int i4 = 43 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                    Object[] objArr = new Object[1];
                    decodeString("",
                            b, i4, objArr);
                    obj = objArr[0];
                }
                // Interned so that equal descriptors share one String instance.
                String intern = ((String) obj).intern();
                int i3 = branchStep + 47;
                branchIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return intern;
            }

            @Override
            public void onSuccess() throws RemoteException {
                int i = 2 % 2;
                int i2 = branchStep + 47;
                branchIndex = i2 % 128;
                int i3 = i2 % 2;
                // One parcel carries the request and the other the reply; both come from the
                // platform pool and must be recycled.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    byte b = (byte) (View.resolveSizeAndState(0, 0, 0) + 102);
                    int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                    Object[] objArr = new Object[1];
                    decodeString("",
                            b, i6, objArr);
                    // The token must come first, because Stub.onTransact checks it with
                    // enforceInterface before reading anything else.
                    obtain.writeInterfaceToken(((String) objArr[0]).intern());
                    // Flags 0 makes the call synchronous, so it blocks until the remote onSuccess
                    // has returned and the reply is written.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Turns an exception written into the reply on the remote side back into an
                    // exception thrown here.
                    obtain2.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
                int i4 = branchIndex + 73;
                branchStep = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 60 / 0;
                }
            }

            @Override
            public void onFailure(Failure failure) throws RemoteException {
                int i = 2 % 2;
                int i2 = branchIndex + 95;
                branchStep = i2 % 128;
                int i3 = i2 % 2;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    byte b = (byte) (102 - (KeyEvent.getMaxKeyCode() >> 16));
                    int i6 = 43 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] objArr = new Object[1];
                    decodeString("",
                            b, i6, objArr);
                    obtain.writeInterfaceToken(((String) objArr[0]).intern());
                    // A null failure is sent as a zero marker with no body, matching readTyped on
                    // the receiving side.
                    Callback.ParcelHelper.writeTyped(obtain, failure, 0);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                int i4 = branchIndex + 41;
                branchStep = i4 % 128;
                int i5 = i4 % 2;
            }

            /**
             * Rebuilds a string of length i from str using a grid cipher over alphabet. Characters
             * are handled in pairs, each output char is then XORed with 13722, and the result is
             * stored in objArr[0]. b is subtracted from characters that the grid does not handle.
             */
            private static void decodeString(String str, byte b, int i, Object[] objArr) {
                try {
                    int i2 = 2 % 2;
                    // A null str stays null; otherwise the characters are copied so str is not
                    // changed.
                    char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
                    PairCipherState state = new PairCipherState();
                    // The grid is copied through a per-character reflected mapping into a new
                    // array, so the static alphabet is never modified.
                    char[] cArr = alphabet;
                    Throwable th;
                    decode: {
                        if (cArr != null) {
                            int length = cArr.length;
                            char[] cArr2 = new char[length];
                            for (int i4 = 0; i4 < length; i4++) {
                                char c = cArr[i4];
                                char mappedChar;
                                try {
                                    Object[] objArr2 = {(int) c};
                                    Object obj = ReflectionCache.methods.get(-1835725629);
                                    if (obj == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((char) (10693
                                                - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                236 - View.MeasureSpec.getMode(0),
                                                27 - ExpandableListView.getPackedPositionType(0L));
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        Object[] objArr3 = new Object[1];
                                        decodeKey(b2, b3, (byte) b3, objArr3);
                                        obj = cls.getMethod((String) objArr3[0], int.class);
                                        ReflectionCache.methods.put(-1835725629, obj);
                                    }
                                    mappedChar = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break decode;
                                }
                                cArr2[i4] = mappedChar;
                            }
                            cArr = cArr2;
                        }
                        // The mapped seed becomes the grid width; rows and columns below are
                        // turned into indexes as row * width + column.
                        char c2 = cipherSeed;
                        char charValue;
                        try {
                            Object[] objArr4 = {(int) c2};
                            Object obj2 = ReflectionCache.methods.get(-1835725629);
                            if (obj2 == null) {
                                Class cls2 = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("",
                                        0) + 10693), 236 - TextUtils.getTrimmedLength(""),
                                        TextUtils.getOffsetBefore("", 0) + 27);
                                byte b4 = (byte) 0;
                                byte b5 = (byte) b4;
                                Object[] objArr5 = new Object[1];
                                decodeKey(b4, b5, (byte) b5, objArr5);
                                obj2 = cls2.getMethod((String) objArr5[0], int.class);
                                ReflectionCache.methods.put(-1835725629, obj2);
                            }
                            charValue = (Character) ((Method) obj2).invoke(null, objArr4);
                        } catch (Throwable th2) {
                            th = th2;
                            break decode;
                        }
                        char[] cArr3 = new char[i];
                        int pairEnd;
                        // With an odd length the last character has no partner, so it is shifted
                        // by -b alone and the pair loop stops one short. For example, length 43
                        // handles pairs up to index 41 and shifts index 42.
                        if (i % 2 != 0) {
                            pairEnd = i - 1;
                            cArr3[pairEnd] = (char) (charArray[pairEnd] - b);
                        } else {
                            pairEnd = i;
                        }
                        if (pairEnd > 1) {
                            int i6 = step + 51;
                            index = i6 % 128;
                            int i7 = i6 % 2;
                            state.position = 0;
                            // Walks the input two characters at a time, writing both outputs for
                            // each pair before advancing by 2.
                            while (state.position < pairEnd) {
                                int i8 = step + 51;
                                index = i8 % 128;
                                pair: {
                                    if (i8 % 2 != 0) {
                                        state.firstChar = charArray[state.position];
                                        state.secondChar = charArray[state.position];
                                        if (state.firstChar == state.secondChar) {
                                            cArr3[state.position] = (char) (state.firstChar - b);
                                            cArr3[state.position + 1] = (char) (state.secondChar - b);
                                            break pair;
                                        }
                                    } else {
                                        state.firstChar = charArray[state.position];
                                        state.secondChar = charArray[state.position + 1];
                                        // A pair of identical characters is not looked up in the
                                        // grid; both are shifted by -b.
                                        if (state.firstChar == state.secondChar) {
                                            cArr3[state.position] = (char) (state.firstChar - b);
                                            cArr3[state.position + 1] = (char) (state.secondChar - b);
                                            break pair;
                                        }
                                    }
                                    int intValue;
                                    try {
                                        // The reflected lookup takes state and width repeated in
                                        // the order of the 13-parameter signature below, and
                                        // returns an int that is compared with state.secondColumn.
                                        Object[] objArr6 = new Object[13];
                                        objArr6[12] = state;
                                        objArr6[11] = (int) charValue;
                                        objArr6[10] = state;
                                        objArr6[9] = state;
                                        objArr6[8] = (int) charValue;
                                        objArr6[7] = state;
                                        objArr6[6] = state;
                                        objArr6[5] = (int) charValue;
                                        objArr6[4] = state;
                                        objArr6[3] = state;
                                        objArr6[2] = (int) charValue;
                                        objArr6[1] = state;
                                        objArr6[0] = state;
                                        Object obj3 = ReflectionCache.methods.get(1876206984);
                                        if (obj3 == null) {
                                            Class cls3 = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                                    '0') + 36304), KeyEvent.getDeadChar(0, 0) + 898,
                                                    10 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                            byte b6 = (byte) (stringKey >>> 2);
                                            byte b7 = (byte) (b6 - 1);
                                            Object[] objArr7 = new Object[1];
                                            decodeKey(b6, b7, (byte) b7, objArr7);
                                            obj3 = cls3.getMethod((String) objArr7[0], Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.methods.put(1876206984, obj3);
                                        }
                                        intValue = (Integer) ((Method) obj3).invoke(null, objArr6);
                                    } catch (Throwable th2) {
                                        th = th2;
                                        break decode;
                                    }
                                    // When the returned value equals secondColumn, a second
                                    // reflected call gives the first output's grid index, and the
                                    // second output is read at secondRow * width + secondColumn.
                                    if (intValue == state.secondColumn) {
                                        int intValue2;
                                        try {
                                            Object[] objArr8 = new Object[11];
                                            objArr8[10] = state;
                                            objArr8[9] = (int) charValue;
                                            objArr8[8] = state;
                                            objArr8[7] = (int) charValue;
                                            objArr8[6] = (int) charValue;
                                            objArr8[5] = state;
                                            objArr8[4] = state;
                                            objArr8[3] = (int) charValue;
                                            objArr8[2] = (int) charValue;
                                            objArr8[1] = state;
                                            objArr8[0] = state;
                                            Object obj4 = ReflectionCache.methods.get(2014380263);
                                            if (obj4 == null) {
                                                char c3 = (char) ((android.os.Process.myPid() >> 22) + 23951);
                                                float length3 = PointF.length(0.0F, 0.0F);
                                                obj4 = ((Class) ReflectionCache.loadClass(c3,
                                                        (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 155,
                                                        23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                        int.class, Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionCache.methods.put(2014380263, obj4);
                                            }
                                            intValue2 = (Integer) ((Method) obj4).invoke(null, objArr8);
                                        } catch (Throwable th2) {
                                            th = th2;
                                            break decode;
                                        }
                                        int i9 = state.secondRow * charValue + state.secondColumn;
                                        cArr3[state.position] = cArr[intValue2];
                                        cArr3[state.position + 1] = cArr[i9];
                                    } else if (state.firstRow == state.secondRow) {
                                        state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                        state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                        int i9 = state.firstRow * charValue + state.firstColumn;
                                        int i10 = state.secondRow * charValue + state.secondColumn;
                                        cArr3[state.position] = cArr[i9];
                                        cArr3[state.position + 1] = cArr[i10];
                                        int i11 = step + 101;
                                        index = i11 % 128;
                                        int i12 = i11 % 2;
                                    } else {
                                        int i13 = state.firstRow * charValue + state.secondColumn;
                                        int i14 = state.secondRow * charValue + state.firstColumn;
                                        cArr3[state.position] = cArr[i13];
                                        cArr3[state.position + 1] = cArr[i14];
                                        int i15 = step + 43;
                                        index = i15 % 128;
                                        int i16 = i15 % 2;
                                    }
                                }
                                // Advances to the next pair after all branches, including the
                                // identical-pair case that leaves the labelled block early.
                                state.position += 2;
                            }
                        }
                        // Every output character, including the odd trailing one, is XORed with
                        // the same constant as the last step.
                        for (int i17 = 0; i17 < i; i17++) {
                            cArr3[i17] = (char) (cArr3[i17] ^ 13722);
                        }
                        objArr[0] = new String(cArr3);
                        return;
                    }
                    // Unwraps InvocationTargetException from the reflected calls so that the
                    // original failure reaches the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Builds a name of 1 - i2 * 2 bytes as a running sum from encodedStrings. It starts at
             * i * 4 + 101 and adds one table entry per further byte, beginning at index 4 - s * 4.
             */
            private static void decodeKey(int i, short s, int i2, Object[] objArr) {
                int i5 = i * 4 + 101;
                int i4 = 1 - i2 * 2;
                int i6 = 3 - s * 4;
                byte[] bArr = encodedStrings;
                // Unlike Stub.decodeKey, the loop ends when the count reaches the array length, so
                // exactly i4 bytes are written.
                byte[] bArr2 = new byte[i4];
                int i8;
                if (bArr == null) {
                    i8 = 0;
                    i5 = i6 + i4;
                } else {
                    i8 = 0;
                }
                while (true) {
                    i6++;
                    bArr2[i8] = (byte) i5;
                    // The pre-increment means the byte just written is counted before the test, so
                    // no trailing extra byte is produced.
                    if (++i8 == i4) {
                        objArr[0] = new String(bArr2, 0);
                        return;
                    }
                    i5 += bArr[i6];
                }
            }

            /**
             * Same generic rethrow as in Stub, kept local to this class.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Non-Binder implementation whose callback methods do no callback work; it does not extend
     * Stub, so it is never registered under the descriptor.
     */
    class Default implements Callback {
        private static int branchStep = 1;
        private static int branchIndex = 0;

        @Override
        public void onSuccess() throws RemoteException {
            int i = 2 % 2;
            int i2 = branchStep + 53;
            branchIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onFailure(Failure failure) throws RemoteException {
            int i = 2 % 2;
            int i2 = branchIndex + 3;
            branchStep = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        @Override
        public IBinder asBinder() {
            int i = 2 % 2;
            int seed = branchIndex;
            int i2 = seed + 81;
            branchStep = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            seed += 93;
            branchStep = seed % 128;
            if (seed % 2 == 0) {
                int i3 = 44 / 0;
            }
            return null;
        }
    }
}
