/*
 * Supplies an exception message made of two decoded strings with the runtime class name between
 * them. decode takes a slice of the static character table and applies up to five steps in a fixed
 * order: a per-character reflective mapping of the whole table, the slice copy, optional masking
 * with per-index choice between two reflective methods chained on the previous output character, a
 * rotation, a reversal and a subtraction shift. Each reflective method is found once, named by
 * buildString from the static byte table, and cached in ReflectionCache.methods by integer id. A
 * DecodeState carries the index shared with the reflective step method.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Overrides getMessage, so the message is computed on each read instead of being stored.
 */
public class MessageDecoder2 extends CryptoException {
   private static byte[] tableBytes;
   private static int tableSize;
   /**
    * The source that decode slices. When it is not null, the whole array is mapped char by char
    * before start and length are applied.
    */
   private static char[] tableChars;
   /**
    * Rolling counters kept modulo 128. decode reads and writes them as it goes, so the branch
    * chosen inside the table-mapping loop depends on earlier calls.
    */
   private static int counterA;
   private static int counterB;
   private static int seedA;
   private static int seedB;

   static {
      initTables();
      counterA = 0;
      counterB = 1;
      seedA = 0;
      seedB = 1;
      tableChars = new char[]{};
   }

   @Override
   public String getMessage() {
      int unused = 2 % 2;
      int[] firstParams = {};
      Object[] firstOut = new Object[1];
      // The same argument shape is used for both halves of the message. Only the class name
      // between them comes from the instance.
      decode(firstParams, true, "", firstOut);
      String first = ((String) firstOut[0]).intern();
      // getClass reports the runtime class, so a subclass's name appears in the message.
      String class_l = getClass().getName();
      int[] secondParams = {};
      Object[] secondOut = new Object[1];
      decode(secondParams, true, "", secondOut);
      String finalDescription = first + class_l + ((String) secondOut[0]).intern();
      // seedA is assigned only in the static block, so seedB becomes 103.
      int next = seedA + 103;
      seedB = next % 128;
      int parity = next % 2;
      return finalDescription;
   }

   // Decodes a slice of the character table into out[0]; params holds start, length, shift and rotation.
   private static void decode(int[] params, boolean reverse, String mask, Object[] out) {
      try {
         int unused = 2 % 2;
         // A null mask leaves maskBytes null, which skips the masking step entirely.
         byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
         DecodeState state = new DecodeState();
         int position = 0;
         // params must hold at least four entries: start, length, shift and rotation, in that
         // order.
         int start = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = tableChars;
         Throwable failure;
         // A labelled block, so that any reflective failure can jump straight past the result
         // assignment to the unwrapping code below.
         decoding: {
            if (source != null) {
               int sourceLength = source.length;
               // The mapped copy has the full table length, so start and length still index into
               // it afterwards.
               char[] decoded = new char[sourceLength];
               while (position < sourceLength) {
                  int step = counterA + 117;
                  counterB = step % 128;
                  // Both branches map one character through the method cached under id 1358085262.
                  // They differ only in the platform values passed to loadClass on the first
                  // lookup.
                  if (step % 2 == 0) {
                     char original = source[position];
                     char charValue;
                     try {
                        Object[] args = {(int) original};
                        // The lookup is keyed by a fixed id, so class loading and getMethod happen
                        // only on the first miss.
                        Object method = ReflectionCache.methods.get(1358085262);
                        if (method == null) {
                           long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                           method = ((Class) ReflectionCache.loadClass((char) (1
                                 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                 TextUtils.lastIndexOf("", '0', 0, 0) + 33,
                                 16 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                           ReflectionCache.methods.put(1358085262, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable t) {
                        failure = t;
                        break decoding;
                     }
                     decoded[position] = charValue;
                     continue;
                  }
                  char original = source[position];
                  char charValue;
                  try {
                     Object[] args = {(int) original};
                     Object method = ReflectionCache.methods.get(1358085262);
                     if (method == null) {
                        char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        int classOffset = 31 - TextUtils.indexOf("", '0');
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                              (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15))
                              .getMethod("", int.class);
                        ReflectionCache.methods.put(1358085262, method);
                     }
                     charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break decoding;
                  }
                  decoded[position] = charValue;
                  position++;
               }
               // The mapped table replaces the source, so the slice below is taken from the mapped
               // characters.
               source = decoded;
            }
            char[] result = new char[length];
            // Requires start plus length to be at most the source length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, result, 0, length);
            if (maskBytes != null) {
               // maskBytes needs at least length entries, because each index reads its own mask
               // byte.
               char[] masked = new char[length];
               state.index = 0;
               int step = counterB + 41;
               counterA = step % 128;
               int parity = step % 2;
               // Each masked character is computed from the current character and the previous
               // output character, starting from '\0'. Every output therefore depends on all
               // earlier ones, and masking has to run before rotation and reversal reorder the
               // characters.
               char previous = '\0';
               while (state.index < length) {
                  int loopStep = counterB + 61;
                  counterA = loopStep % 128;
                  int loopParity = loopStep % 2;
                  // A mask byte of 1 selects the method cached under 103665002. Any other value
                  // selects the one under -1972867000. Both take the current and previous
                  // characters as ints.
                  if (maskBytes[state.index] == 1) {
                     int branchStep = counterA + 67;
                     counterB = branchStep % 128;
                     if (branchStep % 2 == 0) {
                        int index = state.index;
                        char current = result[state.index];
                        char charValue;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) previous;
                           args[0] = (int) current;
                           Object method = ReflectionCache.methods.get(103665002);
                           if (method == null) {
                              Class owner = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                    View.MeasureSpec.getSize(0) + 1323, 8 - TextUtils.getCapsMode("", 0, 0));
                              // The name parameters are derived from the first table byte, so
                              // tableBytes must hold at least one entry when this lookup runs.
                              byte offset = (byte) -tableBytes[0];
                              byte halfLength = (byte) (offset + 1);
                              Object[] nameOut = new Object[1];
                              buildString(offset, halfLength, (byte) (halfLength + 2), nameOut);
                              method = owner.getMethod((String) nameOut[0], int.class, int.class);
                              ReflectionCache.methods.put(103665002, method);
                           }
                           charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                           failure = t;
                           break decoding;
                        }
                        masked[index] = charValue;
                        ((Object) null).hashCode();
                        throw null;
                     }
                     int index = state.index;
                     char current = result[state.index];
                     char charValue;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(103665002);
                        if (method == null) {
                           char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                           long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                           Class owner = (Class) ReflectionCache.loadClass(classKey,
                                 (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1322,
                                 (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8);
                           byte offset = (byte) -tableBytes[0];
                           byte halfLength = (byte) (offset + 1);
                           Object[] nameOut = new Object[1];
                           buildString(offset, halfLength, (byte) (halfLength + 2), nameOut);
                           method = owner.getMethod((String) nameOut[0], int.class, int.class);
                           ReflectionCache.methods.put(103665002, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable t) {
                        failure = t;
                        break decoding;
                     }
                     masked[index] = charValue;
                  } else {
                     int index = state.index;
                     char current = result[state.index];
                     char charValue;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(-1972867000);
                        if (method == null) {
                           Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                 - TextUtils.lastIndexOf("", '0', 0)),
                                 1021 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                 19 - TextUtils.lastIndexOf("", '0', 0));
                           // This lookup calls buildString with the table byte itself as base,
                           // while the other lookups pass a value derived from its negation.
                           byte base = tableBytes[0];
                           byte offset = (byte) -base;
                           Object[] nameOut = new Object[1];
                           buildString(offset, (byte) (offset + 1), (byte) base, nameOut);
                           method = owner.getMethod((String) nameOut[0], int.class, int.class);
                           ReflectionCache.methods.put(-1972867000, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable t) {
                        failure = t;
                        break decoding;
                     }
                     masked[index] = charValue;
                  }
                  // The character just written becomes the chaining input for the next index.
                  previous = masked[state.index];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     // Called once per masked character with the shared state. Only this call can
                     // move state.index in the masking loop, so the loop's progress depends on it.
                     Object method = ReflectionCache.methods.get(-246198189);
                     if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class owner = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                              < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                              1012 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                              8 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte offset = (byte) -tableBytes[0];
                        byte halfLength = (byte) (offset + 1);
                        Object[] nameOut = new Object[1];
                        buildString(offset, halfLength, (byte) halfLength, nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-246198189, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break decoding;
                  }
               }
               int endStep = counterA + 19;
               counterB = endStep % 128;
               int endParity = endStep % 2;
               // From here on, the masked characters replace the plain slice.
               result = masked;
            }
            // Rotates left by rotation places. Example: "abcde" with rotation 2 gives split 3,
            // "ab" moves to the end and "cde" to the front, giving "cdeab". rotation must not
            // exceed length, or split goes negative and arraycopy throws.
            if (rotation > 0) {
               char[] copy = new char[length];
               // The copy is needed because result is both the source and the target of the two
               // moves.
               System.arraycopy(result, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, result, split, rotation);
               System.arraycopy(copy, rotation, result, 0, split);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
               char[] reversed = new char[length];
               state.index = 0;
               int step = counterB + 113;
               counterA = step % 128;
               int parity = step % 2;
               while (state.index < length) {
                  reversed[state.index] = result[length - state.index - 1];
                  state.index++;
               }
               result = reversed;
            }
            // Subtracts the shift from each char code. Example: shift 3 turns 'd' into 'a'. Codes
            // below the shift wrap around within the 16-bit char range.
            if (shift > 0) {
               int next = 0;
               while (true) {
                  state.index = next;
                  if (state.index >= length) {
                     break;
                  }
                  int step = counterA + 77;
                  counterB = step % 128;
                  int parity = step % 2;
                  result[state.index] = (char) (result[state.index] - params[2]);
                  next = state.index + 1;
               }
            }
            out[0] = new String(result);
            return;
         }
         // Reflective calls wrap the callee's exception in an InvocationTargetException, so the
         // cause is thrown when there is one, and the wrapper itself otherwise.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Builds a reflective method name from the byte table into out[0].
   private static void buildString(short offset, short halfLength, byte base, Object[] out) {
      // The name length is always odd: halfLength 0 gives 1 byte.
      int length = halfLength * 2 + 1;
      byte[] table = tableBytes;
      // The first table read is at offset plus 5, because position is advanced before each read.
      int position = offset + 4;
      int value = base + 97;
      byte[] bytes = new byte[length];
      int count;
      if (table == null) {
         count = 0;
         // When there is no table, the start value becomes position minus length.
         value = position + -length;
      } else {
         count = 0;
      }
      while (true) {
         bytes[count] = (byte) value;
         if (++count == length) {
            // With high byte 0, each char equals its byte masked to 0 through 255.
            out[0] = new String(bytes, 0);
            return;
         }
         position++;
         // Each later byte subtracts the next table entry from the running value. This is the
         // opposite sign from the other decoder's builder.
         value += -table[position];
      }
   }

   static void initTables() {
      tableBytes = new byte[]{};
      tableSize = 14;
   }

   /**
    * The unchecked cast to T is erased, so checked throwables pass through undeclared. The return
    * type lets callers write throw rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
