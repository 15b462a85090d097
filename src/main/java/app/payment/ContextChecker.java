/*
 * Checks a Context with the inherited verify method. isVerified wraps the Context in an array and
 * calls dispatch, which ignores its three int arguments and passes the array to checkContext.
 * checkContext updates the shared static counters and throws ArithmeticException when flowCheck +
 * 0x47 is even; otherwise it returns the boxed result, which isVerified unboxes.
 */
package app.payment;

import android.content.Context;

public class ContextChecker extends SignatureVerifier3 {
   // Opaque counters: every call rewrites them, and their parity only steers the guard branches.
   private static int flowState = 1;
   private static int flowCheck;

   public static Object dispatch(Object[] args, int key, int check, int seed) {
      return checkContext(args);
   }

   private static Object checkContext(Object[] args) {
      // args must hold a Context at index 0, or the index or the cast throws.
      Context context = (Context)args[0];
      int zero = 2 % 2;
      int checked = flowCheck;
      int step = (checked & 0x48) + (checked | 0x48) - 1;
      flowState = step % 128;
      int parity = step % 2;
      boolean verified = verify(context);
      if(parity == 0) {
         int trap = 63 / 0;
      }
      return verified;
   }

   public static boolean isVerified(Context context) {
      return (Boolean)dispatch(new Object[]{context}, -383178717, 383178717, (int)System.currentTimeMillis());
   }
}
