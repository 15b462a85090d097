/*
 * Defines a binder callback that reports either a list of CardInfo objects or a Failure, with a
 * receiving stub and a sending proxy. A holder of an IBinder calls
 * GetCardListCallbackStub.asInterface and gets either the in-process object or a
 * GetCardListCallbackProxy. The proxy writes an interface token and the arguments into a Parcel
 * and transacts code 1 for onSuccess or code 2 for onFailure. The stub's onTransact checks the
 * token, reads the same arguments back and calls the implementing subclass. ParcelHelper supplies
 * the nullable Parcelable encoding both sides share, and each binder class builds its token string
 * at runtime with its own decodeString.
 */
package com.cysafen.cbp.application;

import app.payment.CipherState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CardInfo;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Both callbacks declare RemoteException because, through the proxy, each call is a synchronous
 * binder transaction whose transact and readException steps can throw it.
 */
public interface GetCardListCallback extends IInterface
{
   String DESCRIPTOR = "com.cysafen.cbp.usecase.state.get.card.callback.GetCardListCallback";

   public abstract void onSuccess(List<CardInfo> cards) throws android.os.RemoteException;

   public abstract void onFailure(Failure failure) throws android.os.RemoteException;

   /**
    * Shared by the proxy, which writes with writeNullableParcelable, and the stub, which reads
    * with readNullableParcelable; both must use the same int-flag-then-payload layout or the stub
    * will misread the Parcel.
    */
   class ParcelHelper
   {
      /**
       * Counters shared by both helper methods; every update takes the sum modulo 128, so they
       * stay within 0..127.
       */
      private static int indexA;
      private static int indexB = 1;

      /**
       * Reads a leading int flag; any nonzero flag means a payload follows and is built by
       * creator, while 0 means the sender wrote null, so null is returned without reading further.
       */
      static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
         int unused = 2 % 2;
         if (parcel.readInt() != 0) {
            int next = indexA + 117;
            indexB = next % 128;
            int parity = next % 2;
            // The creator consumes the payload bytes, leaving the Parcel positioned after it for
            // any following fields.
            T value = creator.createFromParcel(parcel);
            int step = indexB + 25;
            indexA = step % 128;
            if (step % 2 != 0) {
               throw null;
            }
            return value;
         }
         return null;
      }

      /**
       * Writes 1 and then the object's own fields when parcelable is non-null, or a lone 0 for
       * null; this is the layout readNullableParcelable expects, and flags is passed straight
       * through to writeToParcel.
       */
      static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int flags) {
         int unused = 2 % 2;
         int next = indexB + 99;
         indexA = next % 128;
         if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
            int step = indexA + 71;
            indexB = step % 128;
            int parity = step % 2;
         }
      }
   }

   /**
    * Callback implementation that never reads the cards or failure it receives; its methods only
    * advance this class's own counters, and asBinder supplies no binder.
    */
   public static class NoOpCallback implements GetCardListCallback
   {
      /**
       * Private counters for this class alone, each update kept within 0..127 by taking the sum
       * modulo 128.
       */
      private static int indexA = 1;
      private static int indexB;

      @Override
      public void onSuccess(List<CardInfo> cards) throws RemoteException {
         int unused = 2 % 2;
         int next = indexA + 87;
         indexB = next % 128;
         if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
      }

      @Override
      public void onFailure(Failure failure) throws RemoteException {
         int unused = 2 % 2;
         int next = indexB + 29;
         indexA = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
      }

      @Override
      public IBinder asBinder() {
         int unused = 2 % 2;
         int current = indexB;
         int next = current + 37;
         indexA = next % 128;
         int parity = next % 2;
         int step = current + 29;
         indexA = step % 128;
         if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return null;
      }

   }

   /**
    * Receiving side: a subclass supplies onSuccess and onFailure, and onTransact turns incoming
    * transactions into those calls. Its constructor attaches the object to its binder under a
    * runtime-built token, which is what lets asInterface return it directly within the same
    * process.
    */
   public abstract static class GetCardListCallbackStub extends android.os.Binder implements GetCardListCallback
   {
      /**
       * Byte table read by decodeChunk as a source of per-character deltas; it is filled by
       * initDecryptTables from the static block.
       */
      private static byte[] decryptTable = null;
      private static int decryptSeed = 0;
      /**
       * Binder.FIRST_CALL_TRANSACTION is 1, so these equal 1 and 2, the literal codes onTransact
       * dispatches on and the proxy sends.
       */
      static final int TRANSACTION_onSuccess = (Binder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_onFailure = (Binder.FIRST_CALL_TRANSACTION + 1);
      private static int decodeIndexA;
      private static int decodeIndexB;
      private static int indexB;
      private static int indexA;
      /**
       * Source of the round keys used by decodeString; each entry is passed through a reflectively
       * loaded int-to-int method before use.
       */
      private static int[] keyTable;

      static {
         // Static field initializers and static blocks run in textual order, so the assignments
         // here come after the declarations above and are the values that remain.
         initDecryptTables();
         decodeIndexA = 0;
         decodeIndexB = 1;
         indexB = 0;
         indexA = 1;
         keyTable = new int[]{};
      }

      /**
       * Registering the object with attachInterface makes queryLocalInterface on this binder
       * return it, so same-process callers skip marshalling.
       */
      public GetCardListCallbackStub() {
         // Any edge slop below 65536 shifts to 0, giving a requested length of 70.
         int length = (ViewConfiguration.getEdgeSlop() >> 16) + 70;
         int[] encoded = {};
         Object[] out = new Object[1];
         decodeString(length, encoded, out);
         // intern gives one shared String instance for equal token text, matching the interning
         // done on every other path.
         attachInterface(this, ((String) out[0]).intern());
      }

      /**
       * Converts a raw binder into a callback: null stays null, a local object implementing the
       * interface is returned as is, and anything else is wrapped in a proxy that marshals each
       * call.
       */
      public static GetCardListCallback asInterface(IBinder binder) {
         int unused = 2 % 2;
         if (binder == null) {
            return null;
         }
         long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
         // After boot the elapsed-time reading is positive, so its sign is 1 and the requested
         // length is 1 + 69 = 70.
         int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 69;
         int[] encoded = {};
         Object[] out = new Object[1];
         decodeString(length, encoded, out);
         // queryLocalInterface returns non-null only when the binder was attached in this process
         // under the same token, as the stub constructor does.
         IInterface local = binder.queryLocalInterface(((String) out[0]).intern());
         if (local != null) {
            int next = indexA + 15;
            int current = next % 128;
            indexB = current;
            int parity = next % 2;
            // The instanceof check guards against a local interface registered under the token by
            // a different type; such objects fall through to the proxy.
            if (local instanceof GetCardListCallback) {
               int step = current + 67;
               indexA = step % 128;
               int stepParity = step % 2;
               GetCardListCallback callback = (GetCardListCallback) local;
               current += 35;
               indexA = current % 128;
               int currentParity = current % 2;
               return callback;
            }
         }
         // A remote binder, or a local one that failed the check, is wrapped so that every
         // callback becomes a transact call on it.
         GetCardListCallbackProxy proxy = new GetCardListCallbackProxy(binder);
         int next = indexA + 33;
         indexB = next % 128;
         int parity = next % 2;
         return proxy;
      }

      @Override
      public IBinder asBinder() {
         int unused = 2 % 2;
         int next = indexA + 13;
         int current = indexB = next % 128;
         int parity = next % 2;
         int step = current + 103;
         indexA = step % 128;
         int stepParity = step % 2;
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         int unused = 2 % 2;
         double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         // convertQuartSecToDecDegrees(0) returns 0.0, so the comparison yields 0 and the length
         // is 70.
         int length = 70 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
         int[] encoded = {};
         Object[] out = new Object[1];
         decodeString(length, encoded, out);
         String descriptor = ((String) out[0]).intern();
         // Only codes from 1 to 16777215 (the call-transaction range up to 0x00FFFFFF) carry an
         // interface token, so the token is checked only for them; enforceInterface throws if the
         // sender wrote a different token.
         if (code >= 1) {
            int next = indexB + 75;
            indexA = next % 128;
            int parity = next % 2;
            if (code <= 16777215) {
               data.enforceInterface(descriptor);
            }
         }
         // 1598968902 is IBinder.INTERFACE_TRANSACTION
         if (code != 1598968902) {
            // Codes 1 and 2 are the two callbacks; any other code falls through to
            // super.onTransact below.
            if (code != 1) {
               if (code != 2) {
                  // Binder's default handling covers system codes such as dump and ping, and
                  // returns false for unknown codes so the caller can tell it was not handled.
                  boolean handled = super.onTransact(code, data, reply, flags);
                  int next = indexA + 75;
                  indexB = next % 128;
                  if (next % 2 != 0) {
                     int trap = 40 / 0;
                  }
                  return handled;
               }
               // Reads the failure with the same flag layout the proxy writes with
               // writeNullableParcelable, so a null failure sent by the caller arrives as null.
               onFailure(ParcelHelper.readNullableParcelable(data, Failure.CREATOR));
               // Writing the no-exception marker after the call lets the caller's readException
               // return normally; if onFailure throws, the marker is never written.
               reply.writeNoException();
               int next = indexB + 35;
               indexA = next % 128;
               if (next % 2 == 0) {
                  int trap = 4 / 5;
               }
            } else {
               // createTypedArrayList rebuilds the list written by writeTypedList, using
               // CardInfo.CREATOR for each non-null element.
               onSuccess(data.createTypedArrayList(CardInfo.CREATOR));
               reply.writeNoException();
            }
            // Returning true tells the binder framework the transaction was handled and the reply
            // should be sent.
            return true;
         }
         // For the interface-query code the reply carries only the token string, with no exception
         // marker.
         reply.writeString(descriptor);
         return true;
      }

      /**
       * Fills the table used by decodeChunk; it must run before any decodeString call, which is
       * why the static block calls it first.
       */
      static void initDecryptTables() {
         decryptTable = new byte[]{};
         decryptSeed = 167;
      }

      // Decodes the int pairs in encoded into a string of the given length, stored in out[0].
      private static void decodeString(int length, int[] encoded, Object[] out) {
         // Works in three stages: transform keyTable entries into round keys, run each pair of
         // encoded ints through a 16-round block routine, then cut the collected chars to length.
         // Every Throwable, checked or not, leaves through rethrow unchanged.
         try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = keyTable;
            // This pass only determines how many round keys there are; the keys actually used come
            // from the second pass over keyTable below.
            if (keys != null) {
               int next = decodeIndexA + 31;
               decodeIndexB = next % 128;
               int parity = next % 2;
               int count = keys.length;
               int[] transformed = new int[count];
               for (int k = 0; k < count; k++) {
                  int step = decodeIndexB + 37;
                  decodeIndexA = step % 128;
                  if (step % 2 != 0) {
                     try {
                        Object[] args = {keys[k]};
                        // The reflective lookup is cached under a fixed int key, so the class load
                        // and getMethod run only on the first call; later calls, from either
                        // branch, reuse the same Method.
                        Object method = ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                           float maxVolume = AudioTrack.getMaxVolume();
                           char seed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                           int offset = 1507 - (ViewConfiguration.getTouchSlop() >> 8);
                           double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class type = (Class) ReflectionCache.loadClass(seed, offset,
                                   (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10);
                           byte first = decryptTable[0];
                           Object[] name = new Object[1];
                           decodeChunk(first, first, first, name);
                           method = type.getMethod((String) name[0], int.class);
                           ReflectionCache.methodCache.put(1629655756, method);
                        }
                        // The method is static, so invoke takes null as its target; its Integer
                        // result is unboxed into the transformed key.
                        transformed[k] = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // exception through, while a lookup failure with no cause is rethrown as
                        // is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  } else {
                     try {
                        Object[] args = {keys[k]};
                        Object method = ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                           Class type = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                   (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1507,
                                   10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                           byte first = decryptTable[0];
                           Object[] name = new Object[1];
                           decodeChunk(first, first, first, name);
                           method = type.getMethod((String) name[0], int.class);
                           ReflectionCache.methodCache.put(1629655756, method);
                        }
                        transformed[k] = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  }
               }
               keys = transformed;
            }
            // roundKeys has as many slots as keyTable has entries; the loop below reads slots 0
            // through 17, so at least 18 keys are needed.
            int count = keys.length;
            int[] roundKeys = new int[count];
            int[] source = keyTable;
            if (source != null) {
               int sourceCount = source.length;
               int[] transformed = new int[sourceCount];
               for (int k = 0; k < sourceCount; k++) {
                  try {
                     Object[] args = {source[k]};
                     Object method = ReflectionCache.methodCache.get(1629655756);
                     if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                1506 - ImageFormat.getBitsPerPixel(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 10);
                        byte first = decryptTable[0];
                        Object[] name = new Object[1];
                        decodeChunk(first, first, first, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(1629655756, method);
                     }
                     transformed[k] = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }
               source = transformed;
            }
            // Copies exactly count transformed keys; source and keys come from the same table, so
            // their lengths match.
            System.arraycopy(source, 0, roundKeys, 0, count);
            state.position = 0;
            // Each pass consumes the two ints at position and position+1; nothing in this loop
            // body moves position except the reflective call at its end, so the loop relies on
            // that call to advance it.
            while (state.position < encoded.length) {
               int next = decodeIndexA + 53;
               decodeIndexB = next % 128;
               int parity = next % 2;
               // Each int is split into a high and a low 16-bit char, so one pair of ints becomes
               // four chars.
               block[0] = (char) (encoded[state.position] >> 16);
               block[1] = (char) encoded[state.position];
               block[2] = (char) (encoded[state.position + 1] >> 16);
               block[3] = (char) encoded[state.position + 1];
               // Rebuilds each 32-bit half from its two chars; block values are 0..65535, so
               // shifting the high char left by 16 and adding the low char restores the original
               // int exactly.
               state.left = (block[0] << 16) + block[1];
               state.right = (block[2] << 16) + block[3];
               // The round keys are transformed before and after each block, so every block sees a
               // different key state.
               CipherState.transformKeys(roundKeys);
               // Each round XORs the left half with that round's key, mixes it through
               // roundFunction and a reflective step, then moves right to left and the step's
               // result to right.
               for (int round = 0; round < 16; round++) {
                  state.left ^= roundKeys[round];
                  int mixed = CipherState.roundFunction(state.left);
                  int result;
                  try {
                     Object[] args = {state, mixed, state, state};
                     // This four-argument method is cached under its own key, separate from the
                     // key-transform method, so the two lookups never replace each other.
                     Object method = ReflectionCache.methodCache.get(-1216112817);
                     if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23950),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 155,
                                23 - Color.argb(0, 0, 0, 0)))
                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1216112817, method);
                     }
                     result = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  state.left = state.right;
                  state.right = result;
               }
               // After the 16 rounds the halves are swapped back and keys 16 and 17 are XORed in,
               // finishing the block.
               int left = state.left;
               state.left = state.right;
               state.right = left;
               state.right ^= roundKeys[16];
               state.left ^= roundKeys[17];
               int finalLeft = state.left;
               int finalRight = state.right;
               block[0] = (char) (state.left >>> 16);
               block[1] = (char) state.left;
               block[2] = (char) (state.right >>> 16);
               block[3] = (char) state.right;
               CipherState.transformKeys(roundKeys);
               // Writes to indices 2*position through 2*position+3; decoded has encoded.length*2
               // slots, so blocks stay inside the array and do not overlap only if position
               // advances by at least 2 each pass.
               decoded[state.position * 2] = block[0];
               decoded[state.position * 2 + 1] = block[1];
               decoded[state.position * 2 + 2] = block[2];
               decoded[state.position * 2 + 3] = block[3];
               try {
                  Object[] args = {state, state};
                  // Called with the cipher state for both arguments; its result is ignored, so its
                  // only effect is on that state.
                  Object method = ReflectionCache.methodCache.get(1602895181);
                  if (method == null) {
                     Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getLongPressTimeout()
                             >> 16) + 37546), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 263,
                             (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                     byte first = decryptTable[0];
                     Object[] name = new Object[1];
                     decodeChunk(first, (byte) (first + 1), first, name);
                     method = type.getMethod((String) name[0], Object.class, Object.class);
                     ReflectionCache.methodCache.put(1602895181, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
            // Takes only the first length chars; length is supplied by the caller, separately from
            // the size of encoded.
            out[0] = new String(decoded, 0, length);
         } catch (Throwable t) {
            // rethrow never returns; the throw keyword is there so the compiler accepts that the
            // catch block ends.
            throw rethrow(t);
         }
      }

      /**
       * Builds a string byte by byte: the first byte is start + 112 and each next one adds the
       * following table byte, starting at offset*4 + 4. The result goes into out[0].
       */
      private static void decodeChunk(byte count, short start, byte offset, Object[] out) {
         int value = start + 112;
         int index = offset * 4 + 4;
         int scaled = count * 4;
         byte[] table = decryptTable;
         // The array holds 1 - 4*count bytes, so count must be 0 or negative; count 0 gives a
         // one-byte result.
         byte[] chars = new byte[1 - scaled];
         int last = 0 - scaled;
         int position = -1;
         // With no table the starting value also absorbs the start index, which is then advanced
         // past.
         if (table == null) {
            value += index++;
            position = -1;
         }
         while (true) {
            position++;
            chars[position] = (byte) value;
            // The loop stops once position reaches last, the final slot, so exactly 1 - 4*count
            // bytes are written.
            if (position == last) {
               out[0] = new String(chars, 0);
               return;
            }
            // Bytes are signed, so a table entry of -3 lowers the running value by 3; the sum is
            // cast back to a byte when stored.
            byte delta = table[index];
            index++;
            value = delta + value;
         }
      }

      /**
       * Casting to the type variable T is unchecked, so the compiler treats the throw as unchecked
       * and callers need not declare checked exceptions; the RuntimeException return type lets
       * callers write throw rethrow(t).
       */
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

            /**
             * Sending side: wraps a remote binder and turns each callback into a synchronous
             * transact carrying the interface token and the arguments.
             */
            static class GetCardListCallbackProxy implements GetCardListCallback {

            /**
             * Static tables and counters private to the proxy, filled by its own static block and
             * separate from the stub's copies.
             */
            private static byte[] decryptTable = null;
            private static int decryptSeed = 0;
            private static int decodeIndexA;
            private static int decodeIndexB;
            private static int indexB;
            private static int indexA;
            private static int[] keyTable;

            /**
             * The binder every transaction is sent to and the value asBinder hands back; it is set
             * once, in the constructor.
             */
            private IBinder remoteBinder;

            static {
               // Runs after the field initializers above, so these assignments are the ones that
               // remain.
               initDecryptTables();
               decodeIndexA = 0;
               decodeIndexB = 1;
               indexB = 0;
               indexA = 1;
               keyTable = new int[]{};
            }

            GetCardListCallbackProxy(IBinder remoteBinder) {
               this.remoteBinder = remoteBinder;
            }

            // Decodes the int pairs in encoded into a string of the given length, stored in out[0].
            private static void decodeString(int length, int[] encoded, Object[] out) {
               // Follows the same steps as the stub's decodeString. The reflective name lookups
               // here pass fixed zero bytes to decodeChunk instead of reading decryptTable[0], and
               // this class's decodeChunk subtracts its table deltas rather than adding them.
               try {
                  int unused = 2 % 2;
                  CipherState state = new CipherState();
                  char[] block = new char[4];
                  char[] decoded = new char[encoded.length * 2];
                  int[] keys = keyTable;
                  // As in the stub, this pass only fixes the round-key count; the keys used come
                  // from the second pass below.
                  if (keys != null) {
                     int count = keys.length;
                     int[] transformed = new int[count];
                     for (int k = 0; k < count; k++) {
                        try {
                           Object[] args = {keys[k]};
                           Object method = ReflectionCache.methodCache.get(1629655756);
                           if (method == null) {
                              char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                              int offset = Color.alpha(0) + 1507;
                              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                              Class type = (Class) ReflectionCache.loadClass(seed, offset,
                                      10 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                              byte first = (byte) 0;
                              Object[] name = new Object[1];
                              decodeChunk(first, first, first, name);
                              method = type.getMethod((String) name[0], int.class);
                              ReflectionCache.methodCache.put(1629655756, method);
                           }
                           transformed[k] = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           Throwable cause = e.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw e;
                        }
                     }
                     keys = transformed;
                  }
                  int count = keys.length;
                  int[] roundKeys = new int[count];
                  int[] source = keyTable;
                  if (source != null) {
                     int sourceCount = source.length;
                     int[] transformed = new int[sourceCount];
                     int next = decodeIndexA + 61;
                     decodeIndexB = next % 128;
                     int parity = next % 2;
                     int k = 0;
                     // The index moves forward only in the else branch, so the loop ends when
                     // every keyTable entry has been transformed there.
                     while (k < sourceCount) {
                        int step = decodeIndexA + 25;
                        decodeIndexB = step % 128;
                        if (step % 2 == 0) {
                           try {
                              Object[] args = {source[k]};
                              Object method = ReflectionCache.methodCache.get(1629655756);
                              if (method == null) {
                                 char seed = (char) Drawable.resolveOpacity(0, 0);
                                 long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                 Class type = (Class) ReflectionCache.loadClass(seed,
                                         1508 - (globalActionKeyTimeout < 0L ? -1
                                         : globalActionKeyTimeout == 0L ? 0 : 1), 10 - Color.blue(0));
                                 byte first = (byte) 0;
                                 Object[] name = new Object[1];
                                 decodeChunk(first, first, first, name);
                                 method = type.getMethod((String) name[0], int.class);
                                 ReflectionCache.methodCache.put(1629655756, method);
                              }
                              transformed[k] = (Integer) ((Method) method).invoke(null, args);
                           } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                 throw cause;
                              }
                              throw e;
                           }
                           k %= 0;
                        } else {
                           try {
                              Object[] args = {source[k]};
                              Object method = ReflectionCache.methodCache.get(1629655756);
                              if (method == null) {
                                 Class type = (Class) ReflectionCache.loadClass((char) (-1
                                         - ExpandableListView.getPackedPositionChild(0L)),
                                         1507 - View.resolveSize(0, 0),
                                         (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                                 byte first = (byte) 0;
                                 Object[] name = new Object[1];
                                 decodeChunk(first, first, first, name);
                                 method = type.getMethod((String) name[0], int.class);
                                 ReflectionCache.methodCache.put(1629655756, method);
                              }
                              transformed[k] = (Integer) ((Method) method).invoke(null, args);
                           } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                 throw cause;
                              }
                              throw e;
                           }
                           k++;
                        }
                     }
                     source = transformed;
                  }
                  // Copies count transformed keys into the round-key array used by all blocks.
                  System.arraycopy(source, 0, roundKeys, 0, count);
                  state.position = 0;
                  // Same block loop as the stub: two ints in, four chars out at 2*position, with
                  // position advanced only by the reflective call at the end.
                  while (state.position < encoded.length) {
                     int next = decodeIndexB + 67;
                     decodeIndexA = next % 128;
                     int parity = next % 2;
                     block[0] = (char) (encoded[state.position] >> 16);
                     block[1] = (char) encoded[state.position];
                     block[2] = (char) (encoded[state.position + 1] >> 16);
                     block[3] = (char) encoded[state.position + 1];
                     state.left = (block[0] << 16) + block[1];
                     state.right = (block[2] << 16) + block[3];
                     CipherState.transformKeys(roundKeys);
                     for (int round = 0; round < 16; round++) {
                        state.left ^= roundKeys[round];
                        int mixed = CipherState.roundFunction(state.left);
                        int result;
                        try {
                           Object[] args = {state, mixed, state, state};
                           Object method = ReflectionCache.methodCache.get(-1216112817);
                           if (method == null) {
                              method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                      >> 16) + 23951), (ViewConfiguration.getTouchSlop() >> 8) + 155,
                                      View.getDefaultSize(0, 0) + 23))
                                      .getMethod("", Object.class, int.class, Object.class, Object.class);
                              ReflectionCache.methodCache.put(-1216112817, method);
                           }
                           result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           Throwable cause = e.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw e;
                        }
                        state.left = state.right;
                        state.right = result;
                     }
                     int left = state.left;
                     state.left = state.right;
                     state.right = left;
                     state.right ^= roundKeys[16];
                     state.left ^= roundKeys[17];
                     int finalLeft = state.left;
                     int finalRight = state.right;
                     block[0] = (char) (state.left >>> 16);
                     block[1] = (char) state.left;
                     block[2] = (char) (state.right >>> 16);
                     block[3] = (char) state.right;
                     CipherState.transformKeys(roundKeys);
                     decoded[state.position * 2] = block[0];
                     decoded[state.position * 2 + 1] = block[1];
                     decoded[state.position * 2 + 2] = block[2];
                     decoded[state.position * 2 + 3] = block[3];
                     try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(1602895181);
                        if (method == null) {
                           Class type = (Class) ReflectionCache.loadClass((char) (View.resolveSizeAndState(0,
                                   0, 0) + 37546), 263 - ExpandableListView.getPackedPositionGroup(0L),
                                   9 - ImageFormat.getBitsPerPixel(0));
                           // Passes start 1 with offset and count 0, giving the decodeChunk below
                           // a one-byte result.
                           byte first = (byte) 1;
                           byte second = (byte) (first - 1);
                           Object[] name = new Object[1];
                           decodeChunk(first, second, second, name);
                           method = type.getMethod((String) name[0], Object.class, Object.class);
                           ReflectionCache.methodCache.put(1602895181, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  }
                  out[0] = new String(decoded, 0, length);
               } catch (Throwable t) {
                  throw rethrow(t);
               }
            }

            @Override
            public IBinder asBinder() {
               int unused = 2 % 2;
               int current = indexB;
               int next = current + 115;
               indexA = next % 128;
               int parity = next % 2;
               IBinder binder = remoteBinder;
               int step = current + 93;
               indexA = step % 128;
               int stepParity = step % 2;
               return binder;
            }

                /**
                 * Chooses the requested length by the counter's parity, then returns the interned
                 * string decodeString builds.
                 */
                public String getInterfaceDescriptor() {
                    int unused = 2 % 2;
                    int next = indexB + 17;
                    indexA = next % 128;
                    int parity = next % 2;
                    int myPid = android.os.Process.myPid();
                    Object descriptor;
                    if (parity == 0) {
                        int[] encoded = {};
                        Object[] out = new Object[1];
                        // Java masks int shift counts to their low five bits: 70 becomes 6, so
                        // myPid << 70 equals myPid << 6, whose low five bits are zero; 16 >>> 0
                        // leaves 16.
                        decodeString(16 >>> (myPid << 70), encoded, out);
                        descriptor = out[0];
                    } else {
                        int[] encoded = {};
                        Object[] out = new Object[1];
                        // For any process id below 2^22 the shift gives 0, so the requested length
                        // is 70.
                        decodeString((myPid >> 22) + 70, encoded, out);
                        descriptor = out[0];
                    }
                    return ((String) descriptor).intern();
                }

                @Override
                public void onSuccess(List<CardInfo> cards) throws RemoteException {
                    int unused = 2 % 2;
                    int next = indexB + 3;
                    indexA = next % 128;
                    int parity = next % 2;
                    // Both Parcels come from the shared pool and go back to it in the finally
                    // block, even when transact or readException throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        int length = 70 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int[] encoded = {};
                        Object[] out = new Object[1];
                        decodeString(length, encoded, out);
                        // The token must be written first; the stub's enforceInterface reads it
                        // before any argument.
                        data.writeInterfaceToken(((String) out[0]).intern());
                        // writeTypedList writes the size and then each element with its own
                        // writeToParcel; the stub reads it back with createTypedArrayList and
                        // CardInfo.CREATOR.
                        data.writeTypedList(cards);
                        remoteBinder.transact(1, data, reply, 0);
                        // Rethrows an exception the receiver reported in the reply, and returns
                        // normally after writeNoException.
                        reply.readException();
                    } finally {
                        // Recycling in the finally block returns the Parcels even on exceptions;
                        // nothing may read them after this point.
                        reply.recycle();
                        data.recycle();
                    }
                    int step = indexB + 25;
                    indexA = step % 128;
                    int stepParity = step % 2;
                }

                @Override
                public void onFailure(Failure failure) throws RemoteException {
                    int unused = 2 % 2;
                    int next = indexB + 11;
                    indexA = next % 128;
                    int parity = next % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // resolveSize(0, 0) returns 0, so the requested length is 70.
                        int length = 70 - View.resolveSize(0, 0);
                        int[] encoded = {};
                        Object[] out = new Object[1];
                        decodeString(length, encoded, out);
                        data.writeInterfaceToken(((String) out[0]).intern());
                        ParcelHelper.writeNullableParcelable(data, failure, 0);
                        // Code 2 matches the stub's onFailure branch; flags 0 again makes the call
                        // wait for the reply.
                        remoteBinder.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int step = indexB + 17;
                    indexA = step % 128;
                    int stepParity = step % 2;
                }

                /**
                 * Mirror of the stub's decodeChunk with a subtracting rule: the first byte is
                 * start + 112, each later byte subtracts the next table byte, and 4*count + 1
                 * bytes are produced from index offset*2 + 4.
                 */
                private static void decodeChunk(short start,
                                                byte offset,
                                                short count,
                                                Object[] out) {
                    int value = start + 112;
                    int index = offset * 2 + 4;
                    int last = count * 4;
                    byte[] table = decryptTable;
                    // count 0 gives a one-byte array, and that single byte is the result.
                    byte[] chars = new byte[last + 1];
                    int position;
                    // Without a table the first value is last minus the start index; position
                    // begins at 0 in both branches.
                    if (table == null) {
                        value = last + -index;
                        index++;
                        position = 0;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        chars[position] = (byte) value;
                        int nextPosition = position + 1;
                        if (position == last) {
                            out[0] = new String(chars, 0);
                            return;
                        }
                        // Subtracting a signed byte of -2 raises the running value by 2; the sum
                        // is cast to a byte when stored on the next pass.
                        value += -table[index];
                        index++;
                        position = nextPosition;
                    }
                }

                /**
                 * Fills the proxy's own table; the proxy's static block calls this before any
                 * decodeString use.
                 */
                static void initDecryptTables() {
                    decryptTable = new byte[]{};
                    decryptSeed = 178;
                }

                /**
                 * Same unchecked-cast rethrow as the stub's, kept separate because each class's
                 * decodeString calls its own private copy.
                 */
                private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

    }

}
