/*
 * An exception whose message is assembled when requested: getMessage decodes a prefix and a suffix
 * with decodeText and puts the runtime class name between them. decodeText transforms each
 * character through two methods it finds by reflection, caches them in MethodCache.methods, and
 * then may rotate and reverse the characters. decodeChunk builds the names of those reflected
 * methods from the static byte table. The static initializer calls initTables before it seeds the
 * counters, so the table is set before any message is built.
 */
package app.payment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class RequestException extends com.cysafen.cbp.generic.common.model.CryptoException {
   /**
    * Counters that decodeText and getMessage rewrite, and the seed that is passed with every
    * character to the reflected transform; the seed is fixed when the class loads.
    */
   private static int seqA, seqB, index, counter, seed;
   private static int tableSize;
   private static byte[] tableBytes;

   static {
      initTables();
      seqA = 0;
      seqB = 1;
      index = 0;
      counter = 1;
      seed = -386611646;
   }

   @Override
   public String getMessage() {
      // The offset, length and rotation count for each part come from Android calls on empty
      // inputs and from the process id. The middle part is getClass().getName(), so a subclass
      // reports its own name.
      String message;
      int zero = 2 % 2;
      int prefixOffset = TextUtils.lastIndexOf("", '0', 0) + 125;
      int prefixLength = 8 - (android.os.Process.myPid() >> 22);
      int prefixCount = 5 - TextUtils.getCapsMode("", 0, 0);
      Object[] prefixOut = new Object[1];
      decodeText(prefixOffset, prefixLength, "", true, prefixCount, prefixOut);
      // intern() returns the pooled canonical copy, so repeated calls share one prefix string.
      String prefix = ((String) prefixOut[0]).intern();
      String name = getClass().getName();
      int suffixOffset = 127 - View.resolveSize(0, 0);
      int suffixLength = TextUtils.indexOf("", "") + 9;
      int suffixCount = 2 - TextUtils.indexOf("", '0', 0, 0);
      Object[] suffixOut = new Object[1];
      decodeText(suffixOffset, suffixLength, "", true, suffixCount, suffixOut);
      message = prefix + name + ((String) suffixOut[0]).intern();
      int next = counter + 67;
      index = next % 128;
      if (next % 2 != 0) {
         int fault = 28 / 0;
      }
      return message;
   }

   // Shifts each character by offset, passes it through a reflected helper, then rotates by count and optionally reverses.
   private static void decodeText(int offset, int length, String text, boolean reverse, int count, Object[] out) {
      try {
         int zero = 2 % 2;
         int step = seqB + 101;
         seqA = step % 128;
         if (step % 2 != 0) {
            throw null;
         }
         char[] chars = text != null ? text.toCharArray() : null;
         DecodeState state = new DecodeState();
         char[] result = new char[length];
         state.position = 0;
         // Each pass stores offset + char, replaces it with transform(value, seed), then calls the
         // advance method with the state object. The loop never increments state.position itself,
         // so the reflected advance call is what moves it forward.
         while (state.position < length) {
            state.current = chars[state.position];
            result[state.position] = (char) (offset + state.current);
            int position = state.position;
            char value = result[position];
            int key = RequestException.seed;
            Object[] transformArgs = new Object[2];
            transformArgs[1] = key;
            transformArgs[0] = (int) value;
            // The reflected method is looked up on the first miss and cached under a fixed key, so
            // later characters and later decodes reuse it without another lookup.
            Object transform = MethodCache.methods.get(-1774965366);
            if (transform == null) {
               Class<?> type = (Class<?>) MethodCache.loadClass((char) (10693 - View.resolveSize(0, 0)),
                     (byte) KeyEvent.getModifierMetaStateMask() + 237,
                     (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27);
               byte first = (byte) 0;
               byte second = (byte) first;
               Object[] nameOut = new Object[1];
               decodeChunk(first, second, (byte) (second - 1), nameOut);
               transform = type.getMethod((String) nameOut[0], int.class, int.class);
               MethodCache.methods.put(-1774965366, transform);
            }
            result[position] = (Character) ((Method) transform).invoke(null, transformArgs);
            Object[] advanceArgs = new Object[2];
            advanceArgs[1] = state;
            advanceArgs[0] = state;
            Object advance = MethodCache.methods.get(1835640038);
            if (advance == null) {
               char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
               int classKey = 1537 - (ViewConfiguration.getLongPressTimeout() >> 16);
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               Class<?> type = (Class<?>) MethodCache.loadClass(nameKey, classKey,
                     11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
               byte first = (byte) 0;
               byte second = (byte) (first + 1);
               Object[] nameOut = new Object[1];
               decodeChunk(first, second, (byte) -second, nameOut);
               advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
               MethodCache.methods.put(1835640038, advance);
            }
            ((Method) advance).invoke(null, advanceArgs);
         }
         // Rotates left by count: temp[count..] moves to the front and temp[0..count) to the end.
         // For example, length 5 and count 2 turn "abcde" into "cdeab". A count larger than length
         // makes length - count negative, and the copy then throws.
         if (count > 0) {
            state.count = count;
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - state.count, state.count);
            System.arraycopy(temp, state.count, result, 0, length - state.count);
            int rotateStep = seqA + 49;
            seqB = rotateStep % 128;
            int rotateParity = rotateStep % 2;
         }
         // Reverses into a fresh array; as in the first loop, only the reflected advance call
         // steps state.position.
         if (reverse) {
            char[] localResult = new char[length];
            state.position = 0;
            while (state.position < length) {
               localResult[state.position] = result[(length - state.position) - 1];
               Object[] advanceArgs = new Object[2];
               advanceArgs[1] = state;
               advanceArgs[0] = state;
               Object advance = MethodCache.methods.get(1835640038);
               if (advance == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  Class<?> type = (Class<?>) MethodCache.loadClass(
                        (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        1537 - Gravity.getAbsoluteGravity(0, 0),
                        10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] nameOut = new Object[1];
                  decodeChunk(first, second, (byte) -second, nameOut);
                  advance = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  MethodCache.methods.put(1835640038, advance);
               }
               ((Method) advance).invoke(null, advanceArgs);
            }
            result = localResult;
         }
         out[0] = new String(result);
      } catch (Throwable thrown) {
         // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
         // when there is one and the throwable itself otherwise.
         Throwable cause = thrown.getCause();
         throw rethrow(cause != null ? cause : thrown);
      }
   }

   // Builds a short name from the byte table, starting at base.
   private static void decodeChunk(byte length, short offset, int base, Object[] out) {
      // Writes size = 1 - 4 * length bytes. The first byte is 109 - offset, with size added when
      // no table is set, and each later byte adds table[base + 5], table[base + 6] and so on to
      // the running value. With length 0 only the first byte is written and the table is never
      // read.
      int position = base + 4;
      int size = 1 - length * 4;
      byte[] table = tableBytes;
      int value = 109 - offset;
      byte[] bytes = new byte[size];
      int written;
      if (table == null) {
         value = size + value;
         written = 0;
      } else {
         written = 0;
      }
      while (true) {
         int next = written + 1;
         bytes[written] = (byte) value;
         position++;
         if (next == size) {
            // This String constructor takes each byte as the low half of a char whose high byte is
            // 0.
            out[0] = new String(bytes, 0);
            return;
         }
         value += table[position];
         written = next;
      }
   }

   /**
    * Runs from the static initializer before the counters are seeded; it sets the table
    * decodeChunk reads and its size.
    */
   static void initTables() {
      tableBytes = new byte[]{};
      tableSize = 29;
   }

   /**
    * The cast to an erased type parameter lets any Throwable, checked or not, leave the method
    * without a throws clause; the RuntimeException return type lets callers write throw
    * rethrow(...) so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
