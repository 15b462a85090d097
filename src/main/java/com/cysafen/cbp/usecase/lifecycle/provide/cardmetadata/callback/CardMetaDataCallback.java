/*
 * Implements a cross-process callback with two methods that report card metadata either as a
 * String or as a Failure. A caller in another process holds a Proxy. The Proxy writes an interface
 * token and the argument into a Parcel and sends transaction 1 or 2 to the remote binder. In the
 * owning process, a Stub subclass receives that transaction in onTransact, checks the token, reads
 * the argument back and calls the matching abstract method. ParcelHelper carries a nullable
 * Failure as a presence int followed by the object's fields, the same way on both sides.
 * Descriptor strings are rebuilt on each use by decodeString or decodeChars, while the reflective
 * Method objects those decoders need are kept in the shared ReflectionCache map.
 */
package com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.payment.DecodeState;
import app.payment.LongDecodeState;
import app.payment.ReflectionCache;
import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Across processes each method becomes one Binder transaction. The done call uses code 1 with a
 * String argument, and the error call uses code 2 with a Failure written behind a presence flag.
 */
public interface CardMetaDataCallback extends IInterface {
    String DESCRIPTOR = "";

    /**
     * metaData is sent with Parcel.writeString and read back with readString, so a null argument
     * arrives as null on the receiving side.
     */
    void onCardMetaDataDone(String metaData) throws RemoteException;

    /**
     * failure may be null: the proxy then writes presence flag 0, and the stub's read path returns
     * null for that flag.
     */
    void onCardMetaDataError(Failure failure) throws RemoteException;

    /** Writes and reads nullable Parcelable values. */
    class ParcelHelper {
        /**
         * No value written to the Parcel by the write path depends on these two counters; they are
         * only read and reassigned around the Parcel calls.
         */
        private static int parcelCounter;
        private static int parcelState = 1;

        /**
         * Routes to either the write path or the read path, based on the three int keys. The write
         * path returns null and the read path returns the object it rebuilt. Each path casts the
         * args array differently, so the keys and the array contents have to belong to the same
         * path.
         */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            int notSecond = ~second;
            int notThird = ~third;
            Object result;
            // The arithmetic on the three keys selects the write path or the read path.
            if (first * 46 + second * 46 + (~(notSecond | notThird) | first) * -90 + (~(second | first) | ~(notSecond | third)) * -45
                    + (~(first | notThird) | (~(~first | third) | notSecond)) * 45 != 1) {
                // The write path expects args to be a Parcel, a Parcelable that may be null, and a
                // boxed flags number; any other layout fails with ClassCastException here.
                Parcel parcel = (Parcel) args[0];
                Parcelable parcelable = (Parcelable) args[1];
                int flags = ((Number) args[2]).intValue();
                int zero = 2 % 2;
                int counter = parcelCounter;
                int next = ((counter | 0x2a) << 1) - (counter ^ 0x2a) - 1;
                parcelState = next % 128;
                int parity = next % 2;
                // The wire format is an int 1 followed by the object's own fields, or an int 0 on
                // its own. A reader must consume that int first, as readFromParcel does, or every
                // later read is misaligned.
                if (parcelable != null) {
                    int masked = counter & 0x55;
                    int step = ((counter ^ 0x55 | masked) << 1) - ((counter | 0x55) & ~masked);
                    parcelState = step % 128;
                    int stepParity = step % 2;
                    parcel.writeInt(1);
                    // flags is handed to writeToParcel unchanged; the proxy passes 0, the usual
                    // value for an argument written into a request Parcel.
                    parcelable.writeToParcel(parcel, flags);
                    int after = -2 - ~(parcelState + 34);
                    parcelCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    parcel.writeInt(0);
                    int currentCounter = parcelCounter;
                    int step = (currentCounter ^ 0x70) + ((currentCounter & 0x70) << 1) - 1;
                    parcelState = step % 128;
                    int stepParity = step % 2;
                }
                int state = parcelState;
                int masked = state & 0x6b;
                int combined = state ^ 0x6b | masked;
                int exit = (masked & combined) + (combined | masked);
                parcelCounter = exit % 128;
                int exitParity = exit % 2;
                result = null;
            } else {
                // The read path expects args to be a Parcel and a Parcelable.Creator, and returns
                // whatever that creator builds.
                result = readFromParcel(args);
            }
            return result;
        }

        /**
         * Reads one nullable object in the format written by the write path, using the given
         * creator. On a zero flag it consumes only the flag int.
         */
        private static Object readFromParcel(Object[] args) {
            Parcel parcel = (Parcel) args[0];
            Parcelable.Creator creator = (Parcelable.Creator) args[1];
            int zero = 2 % 2;
            int now = (int) System.currentTimeMillis();
            int nowAndMask = 0x16375ef3 & now;
            int nowXorMask = ~nowAndMask & (0x16375ef3 | now);
            int notNowOrMask = ~(nowXorMask & nowAndMask | nowXorMask ^ nowAndMask);
            int lowAnd = 0x22b0ea8d & notNowOrMask;
            int lowXor = (notNowOrMask | 0x22b0ea8d) & ~lowAnd;
            int lowTerm = -(-((lowXor & lowAnd | lowXor ^ lowAnd) * -220));
            int lowSum = ((0x675609d3 | lowTerm) << 1) - (lowTerm ^ 0x675609d3);
            int notNowXor = ~(now ^ 0x16375ef3 | nowAndMask);
            int highXor = 0x2080a00c ^ notNowXor;
            int highAnd = notNowXor & 0x2080a00c;
            int highTerm = (highAnd & highXor | highXor ^ highAnd) * 220;
            int carry = (lowSum | highTerm) << 1;
            int negDiff = -(highTerm & ~lowSum | ~highTerm & lowSum);
            int firstSum = (carry & negDiff) + (negDiff | carry);
            int offsetAnd = firstSum & 0x6db0716e;
            int offsetOr = 0x6db0716e ^ firstSum | offsetAnd;
            int left = (offsetAnd ^ offsetOr) + ((offsetOr & offsetAnd) << 1);
            int later = (int) System.currentTimeMillis();
            int notLater = ~later;
            int laterXorMask = ~0x122128 & notLater | 0x122128 & later;
            int laterAndNotMask = ~0x122128 & later;
            int notLaterMix = ~(laterXorMask & laterAndNotMask | laterXorMask ^ laterAndNotMask);
            int scaled = (notLaterMix & 0x18610092 | (~notLaterMix & 0x18610092 | 0xe79eff6d & notLaterMix)) * -476;
            int scaledAnd = 0x96241ada & scaled;
            int scaledSum = ((scaled | 0x96241ada) & ~scaledAnd) - ~-(-(scaledAnd << 1)) - 1;
            int orTerm = ~(later | 0xffedded7) * 952;
            int partial = ((scaledSum ^ orTerm | scaledSum & orTerm) << 1) - ~-(orTerm & ~scaledSum | ~orTerm & scaledSum) - 1;
            int notLaterOr = 0x5a6916d3 & notLater | 0x5a6916d3 ^ notLater;
            int tailXor = notLaterOr ^ 0xbde5c896;
            int tailAnd = notLaterOr & 0xbde5c896;
            int tailTerm = ~(tailAnd & tailXor | tailXor ^ tailAnd) * 476;
            int rightAnd = partial & tailTerm;
            int rightXor = (tailTerm | partial) & ~rightAnd;
            int rightCarry = rightAnd << 1;
            if (left > ((rightXor | rightCarry) << 1) - (rightXor ^ rightCarry)) {
                parcel.readInt();
                ((Object) null).hashCode();
                throw null;
            }
            // A nonzero flag means the object's fields follow and the creator rebuilds it from the
            // current Parcel position. A zero flag means null, and no further bytes belong to this
            // value.
            if (parcel.readInt() != 0) {
                int step = -2 - ~(parcelState + 28);
                parcelCounter = step % 128;
                if (step % 2 != 0) {
                    creator.createFromParcel(parcel);
                    throw null;
                }
                return creator.createFromParcel(parcel);
            }
            int state = parcelState;
            int step = (state ^ 0x23) + ((state & 0x23) << 1);
            parcelCounter = step % 128;
            int stepParity = step % 2;
            return null;
        }

        /**
         * Packs the Parcel, the object and the boxed flags into the layout the write path expects,
         * and passes the key triple that the proxy also uses for writing.
         */
        static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            dispatch(new Object[]{parcel, parcelable, Integer.valueOf(flags)}, -715759757, 715759757, flags);
        }

        /**
         * Packs the Parcel and creator for the read path. The result is cast to T without a check,
         * so the creator's element type decides what the caller really receives.
         */
        static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            Object read;
            Object result = read = dispatch(new Object[]{parcel, creator}, 1987641518, -1987641517,
                    (int) System.currentTimeMillis());
            Object copy = (Object) read;
            return (T) result;
        }
    }

    /** Binder stub that receives the callback calls. */
    abstract class Stub extends Binder implements CardMetaDataCallback {
        private static byte[] nameData = null;
        private static int nameSeed = 0;
        /**
         * onTransact and the Proxy use the literal codes 1 and 2 rather than these constants, so
         * changing a constant alone does not change the codes on the wire.
         */
        static final int TRANSACTION_ERROR = 2;
        static final int TRANSACTION_DONE = 1;
        private static int decodeCounter;
        private static int decodeState;
        private static int flowCounter;
        private static int flowState;
        /**
         * These three fields are read only in decodeString's per-character XOR. Each is folded
         * with the same 64-bit constant there, and the result is narrowed to a char.
         */
        private static long xorLong;
        private static int xorInt;
        private static char xorChar;

        static {
            // decodeName reads nameData, so it has to be filled here before any Stub method can
            // reach decodeName.
            initNameData();
            decodeCounter = 0;
            decodeState = 1;
            flowCounter = 0;
            flowState = 1;
            xorLong = -3038939191213817777L;
            xorInt = 363855951;
            xorChar = '\ua2d7';
        }

        /**
         * Rebuilds the descriptor with decodeString and registers this object under it. After
         * that, queryLocalInterface on this binder returns this object only when it is asked with
         * that exact string.
         */
        public Stub() {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts from boot and is positive on a running device, so the sign
            // term is 1 and the seed comes out 0.
            char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below zero, so the comparison with -1 gives 1 and offset
            // becomes -1209899860.
            int offset = -1209899859 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] out;
            Object[] result = out = new Object[1];
            decodeString("", seed,
                    "",
                    "\0\0\0\0", offset, out);
            // The interned descriptor must equal the ones built in asInterface, onTransact and the
            // Proxy; otherwise local lookups and token checks fail.
            attachInterface(this, ((String) result[0]).intern());
        }

        /**
         * Turns a binder into a usable callback. A binder owned by this process with a matching
         * descriptor is returned as the object itself; any other non-null binder is wrapped in a
         * Proxy.
         */
        public static CardMetaDataCallback asInterface(IBinder binder) {
            int zero = 2 % 2;
            if (binder == null) {
                int step = flowCounter + 83;
                flowState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
            // Shifting a small platform value right by 16 gives 0. The seed and offset built here
            // have to reproduce the constructor's values, so that the lookup key matches the
            // attached descriptor.
            char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int offset = TextUtils.indexOf("", "", 0, 0) - 1209899860;
            Object[] out;
            Object[] result = out = new Object[1];
            decodeString("", seed,
                    "",
                    "\0\0\0\0", offset, out);
            // queryLocalInterface returns the object passed to attachInterface only if the
            // descriptor matches; for a binder from another process it returns null.
            IInterface local = binder.queryLocalInterface(((String) result[0]).intern());
            if (local != null) {
                int counter = flowCounter;
                int step = counter + 31;
                flowState = step % 128;
                if (step % 2 == 0) {
                    boolean isCallback = local instanceof CardMetaDataCallback;
                    throw null;
                }
                // An object in the same process is returned directly, so its calls run as plain
                // Java calls without any Parcel work.
                if (local instanceof CardMetaDataCallback) {
                    counter += 111;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    return (CardMetaDataCallback) local;
                }
            }
            // Reached for remote binders and also for a local interface of another type; the Proxy
            // turns each call into a transaction on this binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int state = flowState;
            int step = state + 63;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            state += 17;
            flowCounter = state % 128;
            int parity = state % 2;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            int entry = flowCounter + 109;
            flowState = entry % 128;
            int entryParity = entry % 2;
            // Same derivation as the constructor; the decoded string serves both as the expected
            // token and as the answer to the interface query.
            char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1209899860;
            Object[] out;
            Object[] result = out = new Object[1];
            decodeString("", seed,
                    "",
                    "\0\0\0\0", offset, out);
            String descriptor = ((String) result[0]).intern();
            // Calls in the user transaction range carry the interface token.
            checkInterface: {
                if (code >= 1) {
                    int step = flowCounter + 93;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        int fault = 26 / 0;
                        if (code > 16777215) {
                            break checkInterface;
                        }
                    } else if (code > 16777215) {
                        break checkInterface;
                    }
                    // enforceInterface throws SecurityException when the token at the start of
                    // data differs. It also consumes that token, so the next read starts at the
                    // call's argument.
                    data.enforceInterface(descriptor);
                    int after = flowState + 117;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                }
            }
            // 1598968902 is Binder's interface transaction, answered with the descriptor.
            if (code != 1598968902) {
                // Codes are matched as literals. They must stay equal to the codes the Proxy
                // passes to transact, 1 for done and 2 for error.
                if (code != 1) {
                    if (code != 2) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    Object read;
                    // Mirrors Proxy.onCardMetaDataError: it reads the presence flag and, when the
                    // flag is nonzero, builds the Failure with Failure.CREATOR; a zero flag passes
                    // null to the callback.
                    Object failure = read = CardMetaDataCallback.ParcelHelper.dispatch(new Object[]{data,
                            Failure.CREATOR}, 1987641518, -1987641517, (int) System.currentTimeMillis());
                    Object copy = (Object) read;
                    onCardMetaDataError((Failure) failure);
                    // An empty exception header lets the caller's readException return normally.
                    // It is written only after the callback has returned.
                    reply.writeNoException();
                } else {
                    // The token has already been consumed, so this reads exactly the string the
                    // Proxy wrote after it.
                    onCardMetaDataDone(data.readString());
                    reply.writeNoException();
                }
                // Returning true tells Binder the code was handled, so the reply Parcel goes back
                // to the caller.
                return true;
            }
            // The interface query uses a code above the call range, so it skips the token check
            // and replies with the descriptor only.
            reply.writeString(descriptor);
            return true;
        }

        /** Decodes an obfuscated string into out[0]. */
        private static void decodeString(String key, char seed, String input, String table, int offset, Object[] out) {
            try {
                int zero = 2 % 2;
                // A null table or key is passed through here but fails with NullPointerException
                // at the first length read below, so callers must supply both.
                char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
                Object inputValue;
                if (input != null) {
                    int step = decodeState + 117;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    inputValue = input.toCharArray();
                } else {
                    inputValue = input;
                }
                char[] inputChars = (char[]) inputValue;
                Object keyValue;
                if (key != null) {
                    int step = decodeCounter + 111;
                    decodeState = step % 128;
                    int parity = step % 2;
                    keyValue = key.toCharArray();
                } else {
                    keyValue = key;
                }
                char[] keyChars = (char[]) keyValue;
                DecodeState state = new DecodeState();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                // Only the copies are changed: the key's first char is XORed with seed and the
                // third table char is shifted by offset. The same input therefore decodes
                // differently unless seed and offset match.
                keyCopy[0] ^= seed;
                tableCopy[2] += (char) offset;
                int inputLength = inputChars.length;
                char[] output = new char[inputLength];
                state.index = 0;
                // One pass per input char. state.index is advanced directly at the end of a
                // successful pass, and the reflective helpers receive state so they can read that
                // index.
                while (state.index < inputLength) {
                    int step = decodeState + 29;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    Throwable error;
                    failed: {
                        int first;
                        int second;
                        try {
                            Object[] firstArgs = {state};
                            // Each helper Method is resolved once, through
                            // ReflectionCache.loadClass and a name from decodeName. It is then
                            // stored under a fixed int key, so later passes and later calls skip
                            // the lookup.
                            Object firstMethod = ReflectionCache.methods.get(-1246524246);
                            if (firstMethod == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                        1377 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        10 - View.resolveSizeAndState(0, 0, 0));
                                byte offsetSeed = (byte) 0;
                                byte lengthSeed = (byte) offsetSeed;
                                Object[] name = new Object[1];
                                decodeName(offsetSeed, lengthSeed, (byte) lengthSeed, name);
                                firstMethod = type.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(-1246524246, firstMethod);
                            }
                            // first is later used as an index into tableCopy, so it has to stay
                            // below the table length.
                            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {state};
                            Object secondMethod = ReflectionCache.methods.get(-1675310477);
                            if (secondMethod == null) {
                                char classSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                int classOffset = 1291 - View.getDefaultSize(0, 0);
                                float length = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 9);
                                byte offsetSeed = (byte) 0;
                                byte lengthSeed = (byte) offsetSeed;
                                Object[] name = new Object[1];
                                decodeName(offsetSeed, lengthSeed, (byte) (lengthSeed + 1), name);
                                secondMethod = type.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(-1675310477, secondMethod);
                            }
                            // second indexes both keyCopy and tableCopy, so it has to stay below
                            // both lengths.
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // The key char is picked by the position modulo 4. This is why the key has
                        // to hold at least four chars.
                        int keyProduct = keyCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[first];
                        try {
                            Object[] mixArgs = new Object[3];
                            mixArgs[2] = (int) tableChar;
                            mixArgs[1] = keyProduct;
                            mixArgs[0] = state;
                            Object mixMethod = ReflectionCache.methods.get(-1744654287);
                            if (mixMethod == null) {
                                char classSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                int classOffset = AndroidCharacter.getMirror('0') + 225;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24);
                                byte offsetSeed = (byte) 0;
                                byte lengthSeed = (byte) offsetSeed;
                                Object[] name = new Object[1];
                                decodeName(offsetSeed, lengthSeed, (byte) (lengthSeed | 6), name);
                                mixMethod = type.getMethod((String) name[0], Object.class, int.class, int.class);
                                ReflectionCache.methods.put(-1744654287, mixMethod);
                            }
                            ((Method) mixMethod).invoke(null, mixArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int swapProduct = keyCopy[second] * 32718;
                        char swapChar = tableCopy[first];
                        char charValue;
                        try {
                            Object[] charArgs = new Object[2];
                            charArgs[1] = (int) swapChar;
                            charArgs[0] = swapProduct;
                            Object charMethod = ReflectionCache.methods.get(1388934699);
                            if (charMethod == null) {
                                char classSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23951);
                                int classOffset = ExpandableListView.getPackedPositionType(0L) + 155;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                charMethod = ((Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1388934699, charMethod);
                            }
                            // The result is written back into the table, so the next pass sees a
                            // changed table.
                            charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // Table and key are updated before the output XOR reads keyCopy[second].
                        // Each output char thus depends on all earlier passes, and reordering
                        // these steps changes every later char.
                        tableCopy[second] = charValue;
                        keyCopy[second] = state.lastChar;
                        int position = state.index;
                        char inputChar = inputChars[state.index];
                        // The output is the updated key char XOR the input char XOR the three
                        // masked fields, cut to 16 bits. For example, key char 5 and input char 3
                        // give 6 before the field terms are applied.
                        output[position] = (char) (int) (keyCopy[second] ^ inputChar
                                ^ (xorLong ^ 0xd5d384e815b0004fL) ^ (int) (xorInt ^ 0xd5d384e815b0004fL)
                                ^ (char) (int) (xorChar ^ 0xd5d384e815b0004fL));
                        state.index++;
                        continue;
                    }
                    // Reflective invoke wraps a helper's own exception in
                    // InvocationTargetException. Rethrowing the cause surfaces the real failure,
                    // and other errors such as a missing method are rethrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                String decoded = new String(output);
                int step = decodeCounter + 93;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // out[0] is set only after the whole loop succeeds; every failure leaves through
                // an exception instead of a null result.
                out[0] = decoded;
            } catch (Throwable thrown) {
                // Rethrows the Throwable unchanged, even a checked one, although this method
                // declares no throws clause.
                throw sneakyThrow(thrown);
            }
        }

        /** Builds a method name from the name data into out[0]. */
        private static void decodeName(byte offsetSeed, short lengthSeed, short valueSeed, Object[] out) {
            int index = 3 - offsetSeed * 3;
            int last = lengthSeed * 3;
            int value = valueSeed + 115;
            byte[] data = nameData;
            byte[] bytes = new byte[last + 1];
            int position;
            if (data == null) {
                position = 0;
                value += last;
            } else {
                position = 0;
            }
            while (true) {
                bytes[position] = (byte) value;
                if (position == last) {
                    // The String constructor that takes a high byte of 0 maps each byte to a char
                    // from 0 to 255, so the name has one char per byte.
                    out[0] = new String(bytes, 0);
                    return;
                }
                position++;
                index++;
                value += data[index];
            }
        }

        /**
         * Fills the byte table that decodeName reads its per-char steps from; the static
         * initializer calls it before anything else in Stub.
         */
        static void initNameData() {
            nameData = new byte[]{};
            nameSeed = 151;
        }

        /**
         * T is inferred as an unchecked exception type where this is called, so checked exceptions
         * pass through without a throws clause. The declared return value is never produced; it
         * only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /** Forwards the callback calls to a remote binder. */
        static class Proxy implements CardMetaDataCallback {
            private static byte[] methodNameData = null;
            private static int methodNameSeed = 0;
            private static int charCounter;
            private static int charState;
            private static int callCounter;
            private static int callState;
            private static char[] encodedChars;
            private static long decodeKey;
            /**
             * The binder that every transaction is sent to; it is set once by the constructor.
             */
            private IBinder remote;

            static {
                initMethodNameData();
                charCounter = 0;
                charState = 1;
                callCounter = 0;
                callState = 1;
                encodedChars = new char[]{};
                decodeKey = 3494533341254016627L;
            }

            /** Decodes length chars of the encoded table, starting at start, into out[0]. */
            private static void decodeChars(int start, int length, char seed, Object[] out) {
                try {
                    int zero = 2 % 2;
                    LongDecodeState state = new LongDecodeState();
                    long[] values = new long[length];
                    state.position = 0;
                    int entry = charState + 101;
                    charCounter = entry % 128;
                    int entryParity = entry % 2;
                    Throwable error;
                    decode: while (true) {
                        // Entered once every value has been mixed; from here the method resets the
                        // position and switches to building the chars.
                        if (state.position >= length) {
                            char[] chars = new char[length];
                            state.position = 0;
                            while (state.position < length) {
                                int step = charState + 111;
                                charCounter = step % 128;
                                int parity = step % 2;
                                // The cast to char keeps only the low 16 bits of the mixed long.
                                chars[state.position] = (char) (int) values[state.position];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Object advanceMethod = ReflectionCache.methods.get(-1551388014);
                                    if (advanceMethod == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (28633
                                                - View.combineMeasuredStates(0, 0)),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 992,
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                                        byte valueSeed = (byte) 0;
                                        byte lengthSeed = (byte) valueSeed;
                                        Object[] name = new Object[1];
                                        decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed, name);
                                        advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1551388014, advanceMethod);
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                int after = charState + 31;
                                charCounter = after % 128;
                                int afterParity = after % 2;
                            }
                            out[0] = new String(chars);
                            return;
                        }
                        int position = state.position;
                        char encoded = encodedChars[start + state.position];
                        long longValue;
                        try {
                            Object[] toLongArgs = {(int) encoded};
                            Object toLongMethod = ReflectionCache.methods.get(-1125300649);
                            if (toLongMethod == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (30052
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        1527 - ExpandableListView.getPackedPositionGroup(0L),
                                        10 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte valueSeed = (byte) methodNameData.length;
                                byte lengthSeed = (byte) (valueSeed - 4);
                                Object[] name = new Object[1];
                                decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed, name);
                                toLongMethod = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1125300649, toLongMethod);
                            }
                            // Turns the encoded char into the long that the mixing helper works
                            // on.
                            longValue = (Long) ((Method) toLongMethod).invoke(null, toLongArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        long index = state.position;
                        long key = decodeKey;
                        long mixed;
                        try {
                            Object[] mixArgs = new Object[4];
                            mixArgs[3] = (int) seed;
                            mixArgs[2] = key;
                            mixArgs[1] = index;
                            mixArgs[0] = longValue;
                            Object mixMethod = ReflectionCache.methods.get(422317177);
                            if (mixMethod == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 61485), 642 - TextUtils.getOffsetAfter("", 0),
                                        42 - TextUtils.indexOf("", "", 0));
                                byte valueSeed = (byte) 3;
                                byte lengthSeed = (byte) (valueSeed - 3);
                                Object[] name = new Object[1];
                                decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed, name);
                                mixMethod = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(422317177, mixMethod);
                            }
                            // The mix depends on the value, its position, decodeKey and seed, so
                            // the same encoded char can give different results at different
                            // positions.
                            mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        values[position] = mixed;
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.methods.get(-1551388014);
                            if (advanceMethod == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                        + 28633), (ViewConfiguration.getFadingEdgeLength() >> 16) + 992,
                                        9 - MotionEvent.axisFromString(""));
                                byte valueSeed = (byte) 0;
                                byte lengthSeed = (byte) valueSeed;
                                Object[] name = new Object[1];
                                decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed, name);
                                advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        break;
                    }
                    // As in decodeString, the wrapped cause is rethrown when present, so callers
                    // see the helper's own exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * The Proxy keeps the remote binder as given; asInterface has already checked that it
             * is not null.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                int zero = 2 % 2;
                int step = callState + 59;
                int counter = callCounter = step % 128;
                int parity = step % 2;
                IBinder binder = remote;
                int after = counter + 125;
                callState = after % 128;
                int afterParity = after % 2;
                return binder;
            }

            /**
             * Rebuilds the descriptor each time it is called. With elapsedRealtime positive and
             * resolveSize(0, 0) equal to 0, this gives start 0 and length 87. A child packed
             * position has its top bit set, so the seed is 25656 - 1, that is 25655.
             */
            public String getInterfaceDescriptor() {
                int zero = 2 % 2;
                int step = callCounter + 107;
                callState = step % 128;
                int parity = step % 2;
                int start = View.resolveSize(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 88 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char seed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25656);
                Object[] out = new Object[1];
                decodeChars(start, length, seed, out);
                String descriptor = ((String) out[0]).intern();
                int after = callState + 9;
                callCounter = after % 128;
                int afterParity = after % 2;
                return descriptor;
            }

            @Override
            public void onCardMetaDataDone(String metaData) throws RemoteException {
                int zero = 2 % 2;
                int step = callCounter + 69;
                callState = step % 128;
                int parity = step % 2;
                // Both Parcels come from the pool, and the finally block recycles them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int start = Color.argb(0, 0, 0, 0);
                    // The token must equal the descriptor the Stub enforces. With Color.argb(0, 0,
                    // 0, 0) equal to 0, start is 0 and seed is 25655; length is 87 whenever the
                    // window touch slop is below 256.
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 87;
                    char seed = (char) (25655 - Color.argb(0, 0, 0, 0));
                    Object[] out = new Object[1];
                    decodeChars(start, length, seed, out);
                    // The token goes first and the string after it, the same order in which the
                    // Stub calls enforceInterface and readString.
                    data.writeInterfaceToken(((String) out[0]).intern());
                    data.writeString(metaData);
                    // Flags 0 make the call synchronous, so this thread blocks until the remote
                    // onTransact has returned.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply; after
                    // writeNoException it simply returns.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int after = callCounter + 51;
                callState = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onCardMetaDataError(Failure failure) throws RemoteException {
                int zero = 2 % 2;
                int step = callState + 111;
                callCounter = step % 128;
                int parity = step % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int start = KeyEvent.normalizeMetaState(0);
                    int length = Drawable.resolveOpacity(0, 0) + 87;
                    char seed = (char) (25655 - TextUtils.indexOf("", "", 0));
                    Object[] out = new Object[1];
                    decodeChars(start, length, seed, out);
                    data.writeInterfaceToken(((String) out[0]).intern());
                    // Uses the write path with flags 0, so a null failure is sent as flag 0 alone
                    // and the Stub reads it back as null.
                    CardMetaDataCallback.ParcelHelper.dispatch(new Object[]{data, failure,
                            Integer.valueOf(0)}, -715759757, 715759757, 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int after = callState + 111;
                callCounter = after % 128;
                int afterParity = after % 2;
            }

            /** Builds a method name from the method name data into out[0]. */
            private static void decodeMethodName(short valueSeed, byte lengthSeed, short offsetSeed, Object[] out) {
                int index = 4 - offsetSeed * 4;
                int doubled = lengthSeed * 2;
                int value = 73 - valueSeed * 2;
                byte[] data = methodNameData;
                byte[] bytes = new byte[1 - doubled];
                int last = 0 - doubled;
                int position;
                if (data == null) {
                    value += last;
                    index++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += data[index];
                    index++;
                    position = next;
                }
            }

            /**
             * Fills the byte table that decodeMethodName reads; the Proxy's static initializer
             * calls it before any decoding.
             */
            static void initMethodNameData() {
                methodNameData = new byte[]{};
                methodNameSeed = 36;
            }

            /**
             * Rethrows any Throwable unchecked through generic inference, so decodeChars needs no
             * throws clause.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /** Default implementation for CardMetaDataCallback. */
    class Default implements CardMetaDataCallback {
        private static int defaultState = 1;
        private static int defaultCounter;

        @Override
        public void onCardMetaDataDone(String metaData) throws RemoteException {
            int zero = 2 % 2;
            int counter = defaultCounter;
            int step = ((counter | 0x61) << 1) - (counter ^ 0x61);
            defaultState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onCardMetaDataError(Failure failure) throws RemoteException {
            int zero = 2 % 2;
            int state = defaultState;
            int step = ((state | 0x74) << 1) - (state ^ 0x74) - 1;
            defaultCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        @Override
        public IBinder asBinder() {
            int zero = 2 % 2;
            int counter = defaultCounter;
            int masked = counter & 0x57;
            int step = masked - ~-(-(counter ^ 0x57 | masked)) - 1;
            defaultState = step % 128;
            int parity = step % 2;
            int next = (counter ^ 0x1d) + ((counter & 0x1d) << 1);
            defaultState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
    }
}
