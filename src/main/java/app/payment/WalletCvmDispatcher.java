/*
 * Routes wallet CVM (cardholder verification) requests to a background event bus. Each public
 * entry point packs its arguments into an Object[] and calls dispatch with two fixed keys and the
 * truncated clock. dispatch turns these into a selector and either handles the request inline
 * (cases 1 and 5) or hands it to a private helper. Every handler follows the same pattern: a null
 * callback does nothing but advance the counters. If isReady() holds, a producer object is
 * scheduled on the EventBus2 singleton; otherwise the error is reported with cancelOperation or
 * executeWithCallback. Each path also advances the shared static counters callState and lastState.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback.CheckWalletCvmCallback;

public class WalletCvmDispatcher extends com.cysafen.cbp.application.CardActionHelper {
   /**
    * Paired with lastState as a counter that each path advances by a fixed amount and reduces
    * modulo 128, so with non-negative inputs it stays in 0..127; checkDrawable reads its parity to
    * choose the biometric flag.
    */
   private static int callState = 1;
   private static int lastState;

   public static void check(CheckWalletCvmCallback callback) {
      // The (int) cast keeps only the low 32 bits of the millisecond clock, which becomes
      // dispatch's third key value.
      dispatch(new Object[]{callback}, -1092398466, 1092398469, (int)System.currentTimeMillis());
   }
   public static void verify(CheckWalletCvmCallback callback, BiometricInfo info) {
      dispatch(new Object[]{callback, info}, 460767392, -460767388, (int)System.currentTimeMillis());
   }

   /**
    * The same key pair is used when checkDrawable and dispatchUnchecked re-enter dispatch, so all
    * three reach the handler that unpacks callback, flag and info.
    */
   private static void verifyWithFlag(CheckWalletCvmCallback callback, boolean flag, BiometricInfo info) {
      dispatch(new Object[]{callback, Boolean.valueOf(flag), info}, -1605213523, 1605213528, (int)System.currentTimeMillis());
   }

   public static void validate(byte[] data, CheckWalletCvmCallback callback) {
      dispatch(new Object[]{data, callback}, -1811769987, 1811769989, (int)System.currentTimeMillis());
   }

   public static void submitRequest(byte[] data, Callback callback) {
      dispatch(new Object[]{data, callback}, 552209796, -552209795, (int)System.currentTimeMillis());
   }

   public static void submitCancelRequest(byte[] first, byte[] second, Callback callback) {
      dispatch(new Object[]{first, second, callback}, 755234236, -755234236, (int)System.currentTimeMillis());
   }

   // The operation to run is derived from the three key values.
   public static Object dispatch(Object[] args, int first, int second, int noise) {
      int inverted = ~first;
      int combined = second | noise;
      // Values 1 to 5 pick an inline block or a helper; any other selector falls through to
      // cancel.
      int selector = first * -464 + second * -929 + (~combined | inverted) * -465 + (second | ~(noise | inverted)) * 930 + (inverted | combined) * 465;
      switch(selector) {
         case 1: {
            // This layout (bytes, plain Callback) matches the array built by submitRequest.
            byte[] data = (byte[])args[0];
            Callback callback = (Callback)args[1];
            int state = callState;
            // Because 2*(a|b) - (a^b) equals a+b, this is state+125; starting from callState 1 it
            // gives 126, and 126 % 128 stays 126.
            int mixed = ((state | 126) << 1) - (state ^ 126) - 1;
            int low = mixed % 128;
            lastState = low;
            int next;
            // With no callback, nothing is scheduled or reported; only the counter moves, by
            // low+115.
            if (callback == null) {
               int mask = low & 115;
               next = ((low ^ 115 | mask) << 1) - (~mask & (low | 115));
               callState = next % 128;
            } else if (isReady()) {
               // The producer receives both the bytes and the callback, so the result is delivered
               // later through the bus rather than here.
               EventBus2.getInstance().scheduleProducer(new PayloadBytes(data, callback));
               int current = lastState;
               int shifted = (current ^ 75 | current & 75) << 1;
               int offset = -(~current & 75 | current & ~75);
               int sum = (shifted & offset) + (offset | shifted);
               callState = sum % 128;
            } else {
               int current = lastState;
               int mask = current & 1;
               int rest = (current | 1) & ~mask;
               int doubled = -(-(mask << 1));
               int sum = (rest & doubled) + (rest | doubled);
               callState = sum % 128;
               // When the bus is not ready, the caller's callback is told NOT_READY directly
               // instead of being queued.
               executeWithCallback(ErrorCodes.NOT_READY, callback);
               next = lastState + 1;
               callState = next % 128;
            }

            int current = lastState;
            // Reduces to current+15, e.g. 126 becomes 141 and then 13 after % 128.
            int result = ((current | 16) << 1) - (current ^ 16) - 1;
            callState = result % 128;
            return null;
         }
         case 2:
            return sendKey(args);
         case 3:
            return dispatchUnchecked(args);
         case 4:
            return checkDrawable(args);
         case 5: {
            CheckWalletCvmCallback callback = (CheckWalletCvmCallback)args[0];
            // Unboxing the Boolean throws NullPointerException if args[1] is null, so callers must
            // always supply a flag.
            boolean flag = (Boolean)args[1];
            BiometricInfo info = (BiometricInfo)args[2];
            int state = lastState;
            int mask = state & 99;
            int shifted = (state ^ 99 | mask) << 1;
            int offset = -(~mask & (state | 99));
            int mixed = ((shifted | offset) << 1) - (shifted ^ offset);
            callState = mixed % 128;

            if (callback == null) {
               int low = state & 89;
               int sum = (~low & (state | 89)) + (low << 1);
               callState = sum % 128;
            } else if (!isReady()) {
               int next = callState + 95;
               lastState = next % 128;
               // This branch reports through cancelOperation and never touches the callback it was
               // given.
               cancelOperation(ErrorCodes.NOT_READY);
               int current = callState;
               int low = current & 11;
               int high = current ^ 11 | low;
               int sum = (low & high) + (high | low);
               lastState = sum % 128;
            } else {
               EventDispatcher dispatcher = EventBus2.getInstance();
               ScheduledTask task;
               // The flag chooses the work: true schedules a BiometricCheckTask that carries the
               // BiometricInfo, false schedules an Animation that gets only the callback.
               if (flag) {
                  task = new BiometricCheckTask(callback, info);
                  int current = callState;
                  int low = current & 45;
                  int sum = low + (current ^ 45 | low);
                  lastState = sum % 128;
               } else {
                  task = new Animation(callback);
                  int next = lastState + 3;
                  callState = next % 128;
               }

               dispatcher.scheduleProducer(task);
               System.currentTimeMillis();
               System.currentTimeMillis();
            }

            int current = lastState;
            int partial = ((current | 80) << 1) - (current ^ 80);
            // ~p equals -p-1, so adding 2p yields p-1; with partial = current+80 this is
            // current+79.
            int result = ~partial + (partial << 1);
            callState = result % 128;
            return null;
         }
         default:
            return cancel(args);
      }
   }

   private static Object sendKey(Object[] args) {
      // The argument layout matches validate; the bytes and callback travel together in a
      // CvmCheckRequest.
      byte[] data = (byte[])args[0];
      CheckWalletCvmCallback callback = (CheckWalletCvmCallback)args[1];
      int next = callState + 121;
      int low = next % 128;
      lastState = low;
      if (callback == null) {
         int mask = low & 71;
         int sum = mask + (low ^ 71 | mask);
         callState = sum % 128;
      } else {
         int result;
         if (isReady()) {
            EventBus2.getInstance().scheduleProducer(new CvmCheckRequest(data, callback));
            int current = callState;
            int union = current | 99;
            int shifted = union << 1;
            int offset = -(~(current & 99) & union);
            // Both steps collapse to current+99 by the same or/xor identity.
            result = ((shifted | offset) << 1) - (offset ^ shifted);
            lastState = result % 128;
         } else {
            int current = lastState;
            int mask = current & 15;
            int shifted = (current ^ 15 | mask) << 1;
            int offset = -((current | 15) & ~mask);
            int sum = ((shifted | offset) << 1) - (offset ^ shifted);
            callState = sum % 128;
            cancelOperation(ErrorCodes.NOT_READY);
            int latest = lastState;
            // (x&116)+(x|116) equals x+116, so the result is latest+115.
            result = (latest & 116) + (latest | 116) - 1;
            callState = result % 128;
         }
      }

      int current = lastState;
      int result = ((current | 123) << 1) - (current ^ 123);
      callState = result % 128;
      if (result % 2 == 0) {
         throw null;
      }
      return null;
   }

   private static Object checkDrawable(Object[] args) {
      // The argument layout matches verify, which passes no flag; the flag comes from the parity
      // of callState+43 instead. For example, callState 1 gives 44, which is even, so the re-entry
      // passes true and a BiometricCheckTask is scheduled.
      CheckWalletCvmCallback callback = (CheckWalletCvmCallback)args[0];
      BiometricInfo info = (BiometricInfo)args[1];
      int state = callState;
      int mixed = (state & 44) + (state | 44) - 1;
      lastState = mixed % 128;
      if (mixed % 2 != 0) {
         dispatch(new Object[]{callback, Boolean.valueOf(false), info}, -1605213523, 1605213528, (int)System.currentTimeMillis());
      } else {
         dispatch(new Object[]{callback, Boolean.valueOf(true), info}, -1605213523, 1605213528, (int)System.currentTimeMillis());
      }
      int next = callState + 95;
      lastState = next % 128;
      if (next % 2 != 0) {
         int unused = 50 / 0;
      }
      return null;
   }

   private static Object dispatchUnchecked(Object[] args) {
      // Widens check's single callback into the three-slot layout with flag false and info null,
      // so the Animation task is chosen downstream.
      Object[] forwarded = new Object[3];
      forwarded[0] = (CheckWalletCvmCallback)args[0];
      int state = callState;
      int flipped = state ^ 71;
      // s|71 doubled minus s^71 is state+71.
      int mixed = ((state & 71 | flipped) << 1) - flipped;
      lastState = mixed % 128;
      forwarded[1] = false;
      forwarded[2] = null;
      dispatch(forwarded, -1605213523, 1605213528, (int)System.currentTimeMillis());
      int next = callState + 53;
      lastState = next % 128;
      if (next % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return null;
   }

   private static Object cancel(Object[] args) {
      // The argument layout matches submitCancelRequest; both byte arrays go into one
      // SessionKeyPair producer with the callback.
      byte[] first = (byte[])args[0];
      byte[] second = (byte[])args[1];
      Callback callback = (Callback)args[2];
      int state = callState;
      int mixed = (state ^ 23) + ((state & 23) << 1);
      int low = mixed % 128;
      lastState = low;
      if (mixed % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      if (callback == null) {
         low += 25;
         callState = low % 128;
      } else if (!isReady()) {
         int current = lastState;
         // flipped is current^15 and doubled is twice current&15, so the sum is current+15.
         int flipped = current & ~15 | ~current & 15;
         int doubled = -(-((current & 15) << 1));
         int sum = ((flipped | doubled) << 1) - (doubled ^ flipped);
         callState = sum % 128;
         if (sum % 2 == 0) {
            // Key requests use their own NOT_READY_FOR_KEYS code rather than the NOT_READY code
            // used by the other handlers.
            executeWithCallback(ErrorCodes.NOT_READY_FOR_KEYS, callback);
            throw null;
         }
         executeWithCallback(ErrorCodes.NOT_READY_FOR_KEYS, callback);
      } else {
         EventBus2.getInstance().scheduleProducer(new SessionKeyPair(first, second, callback));
         int next = lastState + 69;
         callState = next % 128;
      }

      int current = lastState;
      int mask = current & 101;
      int rest = (current | 101) & ~mask;
      int doubled = mask << 1;
      // rest+doubled is current+101 by the xor-plus-twice-and identity.
      int result = ((rest | doubled) << 1) - (rest ^ doubled);
      callState = result % 128;
      if (result % 2 == 0) {
         int unused = 55 / 0;
      }
      return null;
   }
}
