/*
 * Defines a Binder callback through which one process asks another for a stubbed MockedResponse to
 * a MockedRequest and reports a response it received. Stub is the receiving side: onTransact
 * checks the interface token, unpacks the argument with ParcelUtil and dispatches to the two
 * abstract methods by transaction code, while asInterface gives callers either the local Stub or a
 * Proxy over a remote binder. Proxy is the calling side and writes the token, a presence marker
 * and the parcelable in the order onTransact reads them. The interface descriptor is rebuilt at
 * call time by each class's private decryptString, whose helper methods are found by reflection
 * and cached in ReflectionCache.methods. Default yields null for both the response and the binder.
 */
package com.cysafen.cbp.common.callback;

import app.payment.CharCursor;
import app.payment.CipherState;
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
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.infrastructure.network.service.handler.MockedRequest;
import com.cysafen.cbp.infrastructure.network.service.handler.MockedResponse;

import java.lang.reflect.Method;

/**
 * Binder callback used to request and report stubbed responses.
 */
public interface MockedRequestHandler extends IInterface {

    /**
     * Retrieves stubbed response.
     *
     * @param mockedRequest request required
     * @return associated stubbed {@code MockedResponse}
     */
    MockedResponse onResponseRequested(MockedRequest mockedRequest) throws RemoteException;


    /**
     * Invoked when a response is received.
     *
     * @param mockedResponse received response
     */
    void onResponseReceived(MockedResponse mockedResponse) throws RemoteException;


    /**
     * Default empty String.
     */
    String EMPTY_STRING = "";


    /**
     * Wrapper class to use with AIDL in order to handle {@link MockedRequest} AIDL.
     */
    abstract class Stub extends Binder implements MockedRequestHandler {

        /**
         * Byte table walked by decodeChars to build reflected method names; its first entry also
         * feeds the decodeChars arguments inside decryptString. Assigned by initKeys.
         */
        private static byte[] encKA;

        private static int decKey;

        /**
         * Short key table that decryptString uses instead of encKB when encKB is null, both to
         * find the string length and to derive each character.
         */
        private static short[] keysShort;

        // Opaque counters updated on every call.
        private static int decodeCounter;

        /**
         * Read and updated by decryptString; each update stores a sum modulo 128, so the two
         * decode counters stay in 0 to 127, and the parity of their sums picks between branches.
         */
        private static int decodeCounterSeed;

        /**
         * Advanced with bindCounterSeed by asInterface, asBinder and onTransact, each time modulo
         * 128, so both stay in 0 to 127.
         */
        private static int bindCounter;

        private static int bindCounterSeed;

        /**
         * Mixed with a long constant and narrowed to int to give the offset added to start when
         * decryptString locates length and key entries; also passed to the reflected index method.
         */
        private static int indexMask;

        /**
         * Passed with encodedLength to the reflected method that yields the string length, and
         * added to the length taken from a table when that method returns -1.
         */
        private static int charOffset;

        /**
         * Byte key table for decryptString; whether it is null decides both how the length is
         * found and whether characters use byte or short keys.
         */
        private static byte[] encKB;

        /**
         * Passed as the third argument to the reflected method that produces the first decoded
         * character.
         */
        private static int stepSeed;

        static {
            // initKeys runs first so encKA is set before any decryptString call can reach
            // decodeChars.
            initKeys();
            decodeCounter = 0;
            decodeCounterSeed = 1;
            bindCounter = 0;
            bindCounterSeed = 1;
            indexMask = -1772293522;
            charOffset = -1536608239;
            encKB = new byte[]{};
            stepSeed = 174587133;
        }

        /**
         * Constructor used to set interface descriptor.
         */
        public Stub() {
            // The five decryptString arguments come from framework calls and arithmetic at
            // runtime, so the descriptor depends on each expression; Stub.onTransact's
            // enforceInterface needs the Proxy's token to equal the string decoded in the same
            // way.
            int delay = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
            short saltOffset = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            double keyIndex = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The nested ternary is the sign of keyIndex, -1, 0 or 1, so a keyIndex of 0.0 gives
            // maskIndex -842386022.
            int maskIndex = -842386022 - (keyIndex > 0.0 ? 1 : (keyIndex == 0.0 ? 0 : -1));
            long saltSeed = 1374763886 + View.getDefaultSize(0, 0);
            byte tempA = (byte) (-91 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            // decryptString reports through a one-element array rather than a return value; slot 0
            // holds the decoded String afterwards.
            Object[] outObjects = new Object[1];
            decryptString(delay, saltOffset, maskIndex, (int) saltSeed, tempA, outObjects);
            // attachInterface registers this object under the descriptor, so queryLocalInterface
            // in the same process returns it and asInterface can skip the Proxy.
            attachInterface(this, ((String) outObjects[0]).intern());
        }

        /**
         * Converts AIDL interface into an implementation.
         *
         * @param iBinder IBinder
         * @return associated AIDL interface
         */
        public static MockedRequestHandler asInterface(IBinder iBinder) {
            int parity = 2 % 2;
            // The counter is advanced before the null check, so it changes even when null is
            // returned.
            int next = bindCounter + 27;
            bindCounterSeed = next % 128;
            int nextParity = next % 2;
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            float offset = TypedValue.complexToFloat(0);
            // The sign of the float is subtracted from 30; a value of 0.0 gives delay 30.
            int delay = 30 - (offset > 0.0f ? 1 : (offset == 0.0f ? 0 : -1));
            long smallSeed = ViewConfiguration.getGlobalActionKeyTimeout();
            short saltOffset = (short) (1 - (smallSeed < 0 ? -1 : (smallSeed == 0 ? 0 : 1)));
            // These arguments come from different framework calls than in the constructor; the
            // lookup below finds the Stub only if they decode to the descriptor the constructor
            // attached.
            int smallIndex = TextUtils.indexOf(EMPTY_STRING, '0') - 842386021;
            long keyIndex = ExpandableListView.getPackedPositionChild(0L);
            long bigSeed = 1374763887 + keyIndex;
            long tempC = SystemClock.elapsedRealtime();
            byte byteMask = (byte) ((tempC < 0 ? -1 : (tempC == 0 ? 0 : 1)) - 92);
            Object[] objects = new Object[1];
            decryptString(delay, saltOffset, smallIndex, (int) bigSeed, byteMask, objects);
            String descriptor = ((String) objects[0]).intern();
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was attached under this descriptor, so calls then go straight to it without
            // parceling.
            IInterface iInterface = iBinder.queryLocalInterface(descriptor);
            if (iInterface != null) {
                int step = bindCounter + 89;
                int stepValue = step % 128;
                bindCounterSeed = stepValue;
                int stepParity = step % 2;
                // A local interface of another type falls through to the Proxy below.
                if (iInterface instanceof MockedRequestHandler) {
                    MockedRequestHandler handler = (MockedRequestHandler) iInterface;
                    stepValue += 49;
                    bindCounter = stepValue % 128;
                    int valueParity = stepValue % 2;
                    return handler;
                }
            }
            // A remote binder, or a local one not implementing this interface, is wrapped so calls
            // are marshalled through transact.
            return new Proxy(iBinder);
        }

        /**
         * Retrieves the IBinder.
         *
         * @return this
         */
        @Override
        public IBinder asBinder() {
            int parity = 2 % 2;
            // Only advances the counters modulo 128 and returns this, since a Stub is its own
            // binder.
            int next = bindCounter + 39;
            int nextValue = bindCounterSeed = next % 128;
            int nextParity = next % 2;
            int step = nextValue + 35;
            bindCounter = step % 128;
            int stepParity = step % 2;
            return this;
        }

        /**
         * Called when this binder receives a transaction request.
         * <p>
         * This method is responsible of deciding if the binder will call methods {@link
         * #onResponseRequested}, {@link #onResponseReceived} or
         * {@link Binder#onTransact(int, Parcel, Parcel, int)} superclass method.
         *
         * @param code  code of method to call
         * @param data  data to send to underlying method
         * @param reply reply to fill
         * @param flags flags
         * @return false if code is not handled, true otherwise
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            int parity = 2 % 2;
            // The descriptor is decoded on each transaction before the code is inspected, so even
            // codes routed to the superclass pay for the decode.
            int next = bindCounterSeed + 97;
            bindCounter = next % 128;
            int nextParity = next % 2;
            int walkDelay = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
            short shortMask = (short) TextUtils.getOffsetAfter(EMPTY_STRING, 0);
            long largeIndex = android.os.Process.getElapsedCpuTime();
            // -842386021 minus the sign of the CPU time; a positive time gives -842386022, the
            // same value the constructor gets when its sign term is 0.
            int millisIndex = -842386021 - (largeIndex < 0 ? -1 : (largeIndex == 0 ? 0 : 1));
            int seed = 1374763886 - TextUtils.indexOf(EMPTY_STRING, EMPTY_STRING);
            int offset = -91 + TextUtils.indexOf(EMPTY_STRING, EMPTY_STRING, 0);
            Object[] outObjects = new Object[1];
            decryptString(walkDelay, shortMask, millisIndex, seed, (byte) offset, outObjects);
            String descriptor = ((String) outObjects[0]).intern();
            // Only codes in the user call range are checked; enforceInterface throws
            // SecurityException when the caller's token differs from the descriptor, so such a
            // call never reaches the handlers.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                int step = bindCounter + 3;
                bindCounterSeed = step % 128;
                int stepParity = step % 2;
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION lies outside the user range, so it is answered with the
            // descriptor without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else {
                switch (code) {
                    case CODE_REQUEST: {
                        // Reads the presence marker and, if it is nonzero, the request; a 0 marker
                        // passes null on to the handler.
                        final MockedRequest _arg0 = ParcelUtil.readParcelable(data, MockedRequest.CREATOR);
                        // An exception thrown by the handler leaves onTransact before
                        // writeNoException, so no reply body is written.
                        final MockedResponse _result = onResponseRequested(_arg0);
                        // writeNoException must come before the result, because the Proxy calls
                        // readException before reading the response.
                        reply.writeNoException();
                        // PARCELABLE_WRITE_RETURN_VALUE tells the response it is written as a
                        // return value; a null result is written as a single 0 marker.
                        ParcelUtil.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        int step = bindCounter + 17;
                        bindCounterSeed = step % 128;
                        int stepParity = step % 2;
                        return true;
                    }
                    case CODE_RECEIVED: {
                        // Same marker rule as the request case; nothing is written after
                        // writeNoException because the method returns void.
                        final MockedResponse _arg0 = ParcelUtil.readParcelable(data, MockedResponse.CREATOR);
                        onResponseReceived(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                    default: {
                        // Unknown codes go to Binder.onTransact, which handles the framework's own
                        // codes and returns false for others.
                        return super.onTransact(code, data, reply, flags);
                    }
                }
            }
        }

        /**
         * Integer value for method {@link #onResponseRequested}
         */
        static final int CODE_REQUEST = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Integer value for method {@link #onResponseReceived}
         */
        static final int CODE_RECEIVED = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Decodes an encoded string into {@code out[0]}.
         */
        private static void decryptString(int encodedLength, short shift, int start, int seed, byte mask,
                                          Object[] out) {
            // Works in three stages: a length count, from a reflected method or, when that returns
            // -1, from the key tables; a first character made by another reflected method; and
            // count - 1 further characters, each the previous one plus a key entry combined with
            // shift and mask. A failure in any reflected step breaks out of the decode block and
            // is rethrown below.
            try {
                int parity = 2 % 2;
                // cursor carries index, counter and the previous and current characters between
                // the reflected call and the loop.
                final CharCursor cursor = new CharCursor();
                final StringBuilder sb = new StringBuilder();
                int offset = charOffset;
                Throwable failure;
                decode:
                {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = encodedLength;
                        // Method lookups are cached in ReflectionCache.methods under a fixed key,
                        // so the class load and name build run only while the entry is missing.
                        Object method = ReflectionCache.methods.get(1759339016);
                        if (method == null) {
                            // loadClass gets a char and two ints computed from framework calls;
                            // its result is cast to Class and searched for a public method taking
                            // two ints.
                            Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                    '0', 0, 0) + 1), 379 - KeyEvent.getDeadChar(0, 0), 37 - KeyEvent.getDeadChar(0, 0));
                            byte first = encKA[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // The method name is rebuilt from encKA by decodeChars, with arguments
                            // derived from its first byte.
                            decodeChars((byte) (first - 1), second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(1759339016, method);
                        }
                        // invoke with a null receiver requires a static target; its Integer result
                        // is the character count.
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    int known;
                    // -1 marks a count the helper cannot supply; then the count is computed from
                    // the key tables below.
                    if (count == -1) {
                        known = 0;
                    } else {
                        known = 1;
                    }
                    if (known == 0) {
                        int step = decodeCounterSeed;
                        int next = step + 113;
                        decodeCounter = next % 128;
                        byte[] keyBytes;
                        load:
                        {
                            if (next % 2 != 0) {
                                keyBytes = encKB;
                                int trap = 49 / 0;
                                if (keyBytes == null) {
                                    break load;
                                }
                            } else {
                                keyBytes = encKB;
                                if (keyBytes == null) {
                                    break load;
                                }
                            }
                            step += 15;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            int size = keyBytes.length;
                            byte[] decoded = new byte[size];
                            // Each byte of encKB goes through a reflected byte-to-byte method into
                            // a new array, so encKB itself is not changed here.
                            for (int k = 0; k < size; k++) {
                                byte value = keyBytes[k];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(695859367);
                                    if (method == null) {
                                        char classKey = (char) (View.getDefaultSize(0, 0) + 36097);
                                        int classIndex = 1517 - (android.os.Process.myPid() >> 22);
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        // The third loadClass argument is 9 plus the sign of the
                                        // zoom timeout, so a positive timeout gives 10.
                                        Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 9);
                                        byte first = (byte) (encKA[0] - 1);
                                        byte second = (byte) (first + 2);
                                        Object[] name = new Object[1];
                                        decodeChars(first, second, (byte) (second - 2), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[k] = converted;
                            }
                            keyBytes = decoded;
                        }
                        // With byte keys the count is a byte read at an index the reflected method
                        // computes from start and indexMask; otherwise it is a short from
                        // keysShort at start plus the masked offset. The int, byte or short casts
                        // narrow the XOR, so only the constant's low bits reach the result.
                        if (keyBytes != null) {
                            byte[] table = encKB;
                            int tableMask = indexMask;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableMask;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16), Color.red(0) + 379, KeyEvent.normalizeMetaState(0) + 37);
                                    byte first = encKA[0];
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeChars((byte) (first - 1), second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            count = (byte) ((byte) (int) (table[tableIndex] ^ 0x53aa7586a4693808L)
                                    + (int) (charOffset ^ 0x53aa7586a4693808L));
                        } else {
                            count = (short) ((short) (int) (keysShort[start
                                    + (int) (indexMask ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                    + (int) (charOffset ^ 0x53aa7586a4693808L));
                        }
                    }
                    // A count of zero or less skips decoding and leaves out[0] as an empty String.
                    if (count > 0) {
                        // base is where the walk starts; the loop moves down the key tables with
                        // cursor.index--, and the extra 1 is added only when the count came from
                        // the tables.
                        int base = start + count - 2 + (int) (indexMask ^ 0x53aa7586a4693808L);
                        int extra;
                        if (known == 0) {
                            int next = decodeCounterSeed + 71;
                            decodeCounter = next % 128;
                            int nextParity = next % 2;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        cursor.index = base + extra;
                        int stepValue = stepSeed;
                        Object result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = sb;
                            args[2] = stepValue;
                            args[1] = seed;
                            args[0] = cursor;
                            // This method takes the cursor, seed, stepSeed and builder and returns
                            // the builder; the character it leaves in cursor.current is appended
                            // as the first one.
                            Object method = ReflectionCache.methods.get(-842670551);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (225
                                                - TextUtils.getOffsetBefore("", 0)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1094,
                                        9 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte first = (byte) (encKA[0] - 1);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeChars(first, second, (byte) second, name);
                                // The parameter types Object, int, int, Object match the args
                                // order cursor, seed, stepValue, sb.
                                method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methods.put(-842670551, method);
                            }
                            result = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        ((StringBuilder) result).append(cursor.current);
                        // previous starts the chain: each later character is derived from the one
                        // before it.
                        cursor.previous = cursor.current;
                        byte[] keyBytes = encKB;
                        if (keyBytes != null) {
                            int size = keyBytes.length;
                            byte[] decoded = new byte[size];
                            for (int k = 0; k < size; k++) {
                                decoded[k] = (byte) (int) (keyBytes[k] ^ 0x53aa7586a4693808L);
                            }
                            keyBytes = decoded;
                        }
                        // hasBytes records whether encKB exists and so picks the byte or short key
                        // path for each later character.
                        int hasBytes = keyBytes != null ? 1 : 0;
                        // counter starts at 1 because the first character is already in sb; the
                        // loop appends count - 1 more.
                        cursor.counter = 1;
                        while (cursor.counter < count) {
                            if (hasBytes != 0) {
                                int next = decodeCounterSeed + 93;
                                decodeCounter = next % 128;
                                int value;
                                if (next % 2 != 0) {
                                    byte[] table = encKB;
                                    int position = cursor.index;
                                    cursor.index = position >> 1;
                                    byte keyByte = (byte) (int) (table[position] | 0x53aa7586a4693808L);
                                    value = cursor.previous * ((byte) (keyByte * shift) ^ mask);
                                } else {
                                    // The key byte at cursor.index, narrowed after the XOR, plus
                                    // shift and XORed with mask, is added to the previous char,
                                    // and cursor.index drops by one. If previous is 65 and that
                                    // term is 1, the new char is 66.
                                    byte keyByte = (byte) (int) (encKB[cursor.index--] ^ 0x53aa7586a4693808L);
                                    value = cursor.previous + ((byte) (keyByte + shift) ^ mask);
                                }
                                cursor.current = (char) value;
                            } else {
                                // Same rule with a short from keysShort, so the added term can
                                // exceed the byte range before the char cast.
                                short keyShort = (short) (int) (keysShort[cursor.index--] ^ 0x53aa7586a4693808L);
                                cursor.current = (char) (cursor.previous + ((short) (keyShort + shift) ^ mask));
                            }
                            sb.append(cursor.current);
                            cursor.previous = cursor.current;
                            cursor.counter++;
                        }
                    }
                    // out[0] receives whatever sb holds when the loop ends.
                    out[0] = sb.toString();
                    return;
                }
                // Reflection wraps exceptions from the target in InvocationTargetException, so the
                // cause, when present, is thrown instead of the wrapper.
                final Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                // unsafeThrow lets a checked Throwable leave without a throws clause; its return
                // type only lets the call follow throw.
                throw unsafeThrow(thrown);
            }
        }

        /**
         * Builds a reflected method name from {@link #encKA} into {@code out[0]}.
         */
        private static void decodeChars(short start, byte base, int count, Object[] out) {
            // Produces count * 4 + 1 bytes: the first is base + 102, and each next one adds the
            // following encKA entry, starting at index 4 - 2 * start. For count 1 and start 0 the
            // bytes use table[4] through table[7].
            int pos = 3 - start * 2;
            byte[] table = encKA;
            int size = count * 4;
            int value = base + 102;
            byte[] result = new byte[size + 1];
            int written;
            if (table == null) {
                value = pos + value;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                result[written] = (byte) value;
                if (written == size) {
                    // new String(bytes, hibyte) with hibyte 0 maps each byte to the char with that
                    // low byte, so negative bytes become chars 128 to 255.
                    out[0] = new String(result, 0);
                    return;
                }
                pos++;
                written++;
                value += table[pos];
            }
        }

        /**
         * Sets the decodeChars table and decKey; the static initializer calls it before assigning
         * the other statics.
         */
        static void initKeys() {
            encKA = new byte[]{};
            decKey = 63;
        }

        /**
         * The cast to T is unchecked and erased, so the Throwable is thrown as it is, checked or
         * not, while the compiler sees only T.
         */
        private static <T extends Throwable> RuntimeException unsafeThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Wrapper class to use with AIDL in order to handle {@link MockedRequest} AIDL.
         */
        static class Proxy implements MockedRequestHandler {

            /**
             * Proxy's own decodeChars table, separate from Stub.encKA; assigned by Proxy.initKeys.
             */
            private static byte[] encKA;

            private static int decKey;

            // Opaque counters updated on every call.
            private static int decodeCounter;

            private static int decodeCounterSeed;

            /**
             * callCounter and callCounterSeed are advanced modulo 128 by the Proxy methods, so
             * both stay in 0 to 127.
             */
            private static int callCounter;

            private static int callCounterSeed;

            /**
             * Turned by a reflected char method into d, the grid width decryptString uses for row
             * and column arithmetic.
             */
            private static char widthKey;

            /**
             * Character grid for decryptString; each entry is converted by the same reflected
             * method before use, and decoded pairs are read from it at row * d + column.
             */
            private static char[] encKC;

            /**
             * Remote binder used by clients to handle {@link MockedRequest} and {@link
             * MockedResponse} AIDL.
             */
            private IBinder remote;

            static {
                initKeys();
                decodeCounter = 0;
                decodeCounterSeed = 1;
                callCounter = 0;
                callCounterSeed = 1;
                widthKey = '\ud9c0';
                encKC = new char[]{};
            }

            /**
             * Constructor used to set remote.
             *
             * @param remote remote binder used by clients
             */
            Proxy(IBinder remote) {
                // The binder is kept as given; both transacting methods send through it.
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                int parity = 2 % 2;
                int seed = callCounterSeed;
                int next = seed + 59;
                callCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // Returns the wrapped remote binder, not this Proxy.
                IBinder binder = this.remote;
                seed += 17;
                callCounter = seed % 128;
                if (seed % 2 != 0) {
                    int trap = 62 / 0;
                }
                return binder;
            }

            /**
             * Decodes the interface descriptor on demand; counter parity picks one of two argument
             * sets, and the result is interned.
             */
            public String descriptor() {
                int parity = 2 % 2;
                int next = callCounter + 67;
                callCounterSeed = next % 128;
                Object interDesc;
                if (next % 2 == 0) {
                    byte shift = (byte) (3 << Color.alpha(0));
                    // >>> 112 on an int shifts by 112 & 31 = 16, because Java masks int shift
                    // distances to five bits.
                    int length = 20 >>> (android.os.Process.myTid() >>> 112);
                    Object[] outObjects = new Object[1];
                    decryptString("",
                            shift, length, outObjects);
                    interDesc = outObjects[0];
                } else {
                    byte shift = (byte) (Color.alpha(0) + 92);
                    // The thread id shifted right by 22 is added to 55, so length is 55 for ids
                    // from 0 to 4194303.
                    int length = (android.os.Process.myTid() >> 22) + 55;
                    Object[] outObjects = new Object[1];
                    decryptString("",
                            shift, length, outObjects);
                    interDesc = outObjects[0];
                }
                return ((String) interDesc).intern();
            }

            @Override
            public MockedResponse onResponseRequested(MockedRequest mockedRequest) throws RemoteException {
                int parity = 2 % 2;
                int next = callCounterSeed + 9;
                callCounter = next % 128;
                int nextParity = next % 2;
                // Parcels come from the pool and go back in the finally block even when transact
                // or reading throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                final MockedResponse result;
                try {
                    // shift and length are computed at runtime; the token they decode must equal
                    // the descriptor that Stub.onTransact enforces for CODE_REQUEST.
                    byte shift = (byte) (AndroidCharacter.getMirror('0') + 44);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = 56 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    Object[] outObjects = new Object[1];
                    decryptString("",
                            shift, length, outObjects);
                    // The token goes first because Stub.onTransact calls enforceInterface before
                    // reading the argument.
                    data.writeInterfaceToken(((String) outObjects[0]).intern());
                    // ParcelUtil writes a 1 marker and then the request, or a single 0 for null,
                    // matching readParcelable on the Stub side.
                    ParcelUtil.writeParcelable(data, mockedRequest, 0);
                    // Flags 0 make this a blocking two-way call, so reply is filled before
                    // transact returns.
                    remote.transact(Stub.CODE_REQUEST, data, reply, 0);
                    // readException rethrows an exception the remote side reported; it must come
                    // before the result is read.
                    reply.readException();
                    // A 0 marker yields a null response.
                    result = ParcelUtil.readParcelable(reply, MockedResponse.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int step = callCounter + 13;
                callCounterSeed = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }

            @Override
            public void onResponseReceived(MockedResponse mockedResponse) throws RemoteException {
                int parity = 2 % 2;
                int next = callCounter + 85;
                callCounterSeed = next % 128;
                int nextParity = next % 2;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // combineMeasuredStates(0, 0) returns 0 | 0, so shift is 92; shift and length
                    // use the same expressions as the second branch of descriptor().
                    byte shift = (byte) (View.combineMeasuredStates(0, 0) + 92);
                    int length = (android.os.Process.myTid() >> 22) + 55;
                    Object[] outObjects = new Object[1];
                    decryptString("",
                            shift, length, outObjects);
                    data.writeInterfaceToken(((String) outObjects[0]).intern());
                    ParcelUtil.writeParcelable(data, mockedResponse, 0);
                    // No result is read back; only the outcome marked by writeNoException or a
                    // reported exception is consumed.
                    remote.transact(Stub.CODE_RECEIVED, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int step = callCounterSeed + 49;
                callCounter = step % 128;
                int stepParity = step % 2;
            }

            /**
             * Decrypts encrypted strings.
             *
             * @param encString encrypted characters
             * @param shift     value subtracted from paired characters
             * @param key       length of the decrypted String
             * @param object    array whose first element receives the decrypted String
             */
            private static void decryptString(final String encString, final byte shift, final int key,
                                              final Object[] object) {
                // Decodes pairs of input characters against a character grid of width d: encKC and
                // widthKey are each passed through a reflected char conversion, pairs are mapped
                // by row and column rules, an odd last character is shifted alone, and each output
                // char is XORed with 0x359A.
                try {
                    int parity = 2 % 2;
                    // K is indexed up to the pair limit, so encString must hold at least that many
                    // characters.
                    final char[] K = (encString != null) ? encString.toCharArray() : null;

                    final CipherState cs = new CipherState();

                    char[] chars = encKC;
                    Throwable failure;
                    decode:
                    {
                        // The converted grid is a new array; encKC is left untouched, so each call
                        // converts it again.
                        if ((chars != null)) {
                            int length = chars.length;
                            char[] bytes = new char[length];
                            for (int i = 0; i < length; i++) {
                                int next = decodeCounterSeed + 119;
                                decodeCounter = next % 128;
                                int nextParity = next % 2;
                                char c = chars[i];
                                char converted;
                                try {
                                    // The char is widened to int to match the reflected method's
                                    // int parameter.
                                    Object[] args = {(int) c};
                                    Object method = ReflectionCache.methods.get(-1835725629);
                                    if (method == null) {
                                        char classKey = (char) (10692 - TextUtils.indexOf("", '0', 0));
                                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                                (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                                        + 236, Color.alpha(0) + 27);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeChars(first, second, (byte) second, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-1835725629, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                bytes[i] = converted;
                            }
                            chars = bytes;
                        }

                        // d comes from widthKey through the same cached method as the grid
                        // characters and shares its cache key.
                        char width = widthKey;
                        char d;
                        try {
                            Object[] args = {(int) width};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) (-16766523 - Color.rgb(0, 0, 0));
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        237 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                        27 - TextUtils.getOffsetBefore("", 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeChars(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            d = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                        // dc has exactly key slots, so key is the output length.
                        final char[] dc = new char[key];

                        int K2len;
                        // For an odd key the last input character is decoded on its own and left
                        // out of pair processing; with key 7 in the even-parity branch, K2len is
                        // 6, dc[6] = K[6] - shift, and pairs start at 0, 2 and 4.
                        if ((key % 2) != 0) {
                            int next = decodeCounterSeed + 97;
                            decodeCounter = next % 128;
                            if (next % 2 != 0) {
                                K2len = key + 22;
                                dc[K2len] = (char) (K[K2len] % shift);
                            } else {
                                K2len = key - 1;
                                dc[K2len] = (char) (K[K2len] - shift);
                            }
                        } else K2len = key;


                        // Pairs are read two input characters at a time; cs.pos advances by 2
                        // after each.
                        if (K2len > 1) {
                            cs.pos = 0;
                            while (cs.pos < K2len) {

                                cs.first = K[cs.pos];
                                cs.second = K[cs.pos + 1];

                                // Two equal characters skip the grid; in the even-parity branch
                                // each is just reduced by shift.
                                if ((cs.first == cs.second)) {
                                    int next = decodeCounterSeed + 73;
                                    decodeCounter = next % 128;
                                    if (next % 2 != 0) {
                                        dc[cs.pos] = (char) (cs.first % shift);
                                        dc[cs.pos - 1] = (char) (cs.second >>> shift);
                                    } else {
                                        dc[cs.pos] = (char) (cs.first - shift);
                                        dc[cs.pos + 1] = (char) (cs.second - shift);
                                    }
                                } else {
                                    int column;
                                    try {
                                        // cs is shared with the reflected calls, and its row and
                                        // column fields read below are not assigned in this
                                        // method.
                                        final Object[] args = new Object[]{cs, cs, (int) d, cs, cs, (int) d, cs, cs,
                                                (int) d, cs, cs, (int) d, cs};
                                        Object method = ReflectionCache.methods.get(1876206984);
                                        if (method == null) {
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class type = (Class) ReflectionCache.loadClass((char) ((threadTime
                                                            < -1L ? -1 : threadTime == -1L ? 0 : 1) + 36302),
                                                    View.resolveSize(0, 0) + 898,
                                                    ExpandableListView.getPackedPositionType(0L) + 10);
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] name = new Object[1];
                                            decodeChars(first, second, (byte) (second + 1), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class);
                                            ReflectionCache.methods.put(1876206984, method);
                                        }
                                        column = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }

                                    // When the returned column equals cs.secondColumn, a second
                                    // reflected method supplies the first grid index, while the
                                    // second is row * d + column of the second character.
                                    if (column == cs.secondColumn) {
                                        int index;
                                        try {
                                            final Object[] args = new Object[]{cs, cs, (int) d, (int) d, cs, cs,
                                                    (int) d, (int) d, cs, (int) d, cs};
                                            Object method = ReflectionCache.methods.get(2014380263);
                                            if (method == null) {
                                                char classKey = (char) (23951 - Color.red(0));
                                                int classIndex = 155 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                float length = PointF.length(0.0F, 0.0F);
                                                method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
                                                        23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                                int.class, Object.class, Object.class, int.class,
                                                                int.class, Object.class, int.class, Object.class);
                                                ReflectionCache.methods.put(2014380263, method);
                                            }
                                            index = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decode;
                                        }
                                        final int a5 = cs.secondRow * d + cs.secondColumn;
                                        dc[cs.pos] = chars[index];
                                        dc[cs.pos + 1] = chars[a5];
                                    } else if (cs.firstRow == cs.secondRow) {
                                        int next = decodeCounter + 25;
                                        decodeCounterSeed = next % 128;
                                        int nextParity = next % 2;
                                        cs.firstColumn = (cs.firstColumn + d - 1) % d;
                                        cs.secondColumn = (cs.secondColumn + d - 1) % d;
                                        final int a2 = cs.firstRow * d + cs.firstColumn;
                                        final int a3 = cs.secondRow * d + cs.secondColumn;
                                        dc[cs.pos] = chars[a2];
                                        dc[cs.pos + 1] = chars[a3];
                                    } else {
                                        // Otherwise the columns swap between the two rows; with d
                                        // = 5, cells at row 1 column 0 and row 3 column 2 give
                                        // indices 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                                        final int a2 = cs.firstRow * d + cs.secondColumn;
                                        final int a3 = cs.secondRow * d + cs.firstColumn;
                                        dc[cs.pos] = chars[a2];
                                        dc[cs.pos + 1] = chars[a3];
                                    }
                                }

                                cs.pos += 2;
                            }
                        }

                        int next = decodeCounterSeed + 57;
                        decodeCounter = next % 128;
                        int nextParity = next % 2;

                        // The XOR covers all key chars, including the odd one decoded alone.
                        for (int j = 0; j < (key); j++) {
                            dc[j] = (char) (dc[j] ^ 0x359A);
                        }

                        object[0] = new String(dc);
                        return;
                    }
                    // As in Stub.decryptString, the reflection wrapper is unwrapped so the
                    // target's own exception reaches the caller.
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw unsafeThrow(thrown);
                }
            }

            /**
             * Builds a reflected method name from {@link #encKA} into {@code outObjects[0]}.
             */
            private static void decodeChars(final short start, final byte length, final int saltSeed,
                                            final Object[] outObjects) {
                // Writes length * 4 + 1 bytes, starting at saltSeed * 4 + 101 and subtracting
                // successive encKA entries from index 4 - 2 * start onward; for length 1 and start
                // 0 the bytes are value, then value less t[4], then less t[5], t[6] and t[7] in
                // turn.
                int value = saltSeed * 4 + 101;
                final int size = length * 4;
                int pos = 4 - start * 2;
                byte[] table = encKA;
                byte[] battle = new byte[size + 1];
                fill:
                {
                    int delta;
                    int written;
                    if (table == null) {
                        value = pos;
                        delta = size;
                        written = 0;
                    } else {
                        int slot = 0;
                        battle[slot] = (byte) value;
                        written = slot + 1;
                        // slot is 0 here, so this exit is taken only when size is 0, giving a
                        // one-byte result.
                        if (slot == size) {
                            break fill;
                        }
                        delta = table[pos];
                    }
                    while (true) {
                        pos++;
                        value += -delta;
                        int slot = written;
                        battle[slot] = (byte) value;
                        written = slot + 1;
                        if (slot == size) {
                            break;
                        }
                        delta = table[pos];
                    }
                }
                // hibyte 0 again maps each byte to a char from 0 to 255.
                outObjects[0] = new String(battle, 0);
            }

            /**
             * Sets Proxy's decodeChars table and decKey before its static initializer assigns the
             * other fields.
             */
            static void initKeys() {
                encKA = new byte[]{};
                decKey = 66;
            }

            /**
             * Same erased-cast rethrow as in Stub, used by Proxy.decryptString.
             */
            private static <T extends Throwable> RuntimeException unsafeThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }

    /**
     * Keeps the list of utilities to handle custom Parcelable.
     */
    class ParcelUtil {
        /**
         * Both counters are advanced modulo 128 by the two helpers.
         */
        private static int secondaryCounter = 1;

        private static int primaryCounter;

        /**
         * Reads the int marker written by writeParcelable: any nonzero value means a body follows
         * and is built by creator, and 0 means null with nothing more consumed.
         */
        static <T> T readParcelable(final Parcel parcel, final Parcelable.Creator<T> creator) {
            int parity = 2 % 2;
            int next = primaryCounter + 125;
            secondaryCounter = next % 128;
            int nextParity = next % 2;
            if (parcel.readInt() != 0) {
                int step = primaryCounter + 107;
                secondaryCounter = step % 128;
                int stepParity = step % 2;
                return creator.createFromParcel(parcel);
            }
            int step = primaryCounter + 73;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            return null;
        }

        /**
         * Writes 1 and then the parcelable's own fields, or only 0 for null; readers must consume
         * in the same order.
         */
        static <T extends Parcelable> void writeParcelable(final Parcel parcel, final T parcelable,
                                                           final int parcelableFlags) {
            int parity = 2 % 2;
            int next = secondaryCounter + 11;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (parcelable != null) {
                parcel.writeInt(1);
                // parcelableFlags is passed through, so the Stub's PARCELABLE_WRITE_RETURN_VALUE
                // reaches the response's writeToParcel.
                parcelable.writeToParcel(parcel, parcelableFlags);
                int step = secondaryCounter + 83;
                primaryCounter = step % 128;
                int stepParity = step % 2;
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Handler that returns no response and no binder.
     */
    class Default implements MockedRequestHandler {
        /**
         * Counters advanced modulo 128 by the Default methods.
         */
        private static int defaultCounterSeed = 1;

        private static int defaultCounter;

        @Override
        public MockedResponse onResponseRequested(MockedRequest mockedRequest) throws RemoteException {
            int parity = 2 % 2;
            int next = defaultCounter + 125;
            int nextValue = next % 128;
            defaultCounterSeed = nextValue;
            if (next % 2 == 0) {
                throw null;
            }
            nextValue += 99;
            defaultCounter = nextValue % 128;
            int valueParity = nextValue % 2;
            // Returns null instead of a stubbed response.
            return null;
        }

        @Override
        public void onResponseReceived(MockedResponse mockedResponse) throws RemoteException {
            int parity = 2 % 2;
            int next = defaultCounterSeed + 43;
            defaultCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 96 / 0;
            }
        }

        /**
         * Returns null because this implementation is not backed by any binder.
         */
        @Override
        public IBinder asBinder() {
            int parity = 2 % 2;
            int next = defaultCounter + 43;
            defaultCounterSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 35 / 0;
            }
            return null;
        }
    }
}
