/*
 * Supplies an exception message that is built each time it is read: getMessage decodes two
 * strings, puts the runtime class name between them and returns the joined text. decode runs in
 * two passes over the input characters. The first pass turns each character into a long through a
 * static method found by reflection, XORs it with a mask derived from the static key and hands the
 * shared KeyedDecodeState to a second reflective method. The second pass narrows the longs to
 * chars. Found methods are cached in ReflectionCache.methods under fixed integer ids, and their
 * names are built by buildString from the static byte table.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Overrides getMessage, so the message is computed on each read instead of being stored.
 */
public class KeyedMessageDecoder extends CryptoException {
   private static byte[] tableBytes;
   private static int tableSize;
   /**
    * Combined with a fixed constant into the XOR mask that decode applies to every intermediate
    * value, so changing it changes every decoded character.
    */
   private static long key;
   /**
    * Rolling counters kept modulo 128. counterB is assigned only in the static block, so every
    * step that decode derives from it starts from 1.
    */
   private static int counterA;
   private static int counterB;
   private static int seedA;
   private static int seedB;

   static {
      // Must run before anything calls buildString, because buildString reads tableBytes.
      initTables();
      counterA = 0;
      counterB = 1;
      seedA = 0;
      seedB = 1;
      key = 4922783422867909212L;
   }

   @Override
   public String getMessage() {
      int unused = 2 % 2;
      // The seed is a platform value shifted right by 16 plus a constant, and it is stored on the
      // decode state for the reflective callees.
      int firstSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16823;
      Object[] firstOut = new Object[1];
      decode(firstSeed, "", firstOut);
      // Interning makes equal decoded texts share one String instance.
      String first = ((String) firstOut[0]).intern();
      // getClass reports the runtime class, so a subclass's name appears in the message, not this
      // class's name.
      String class_l = getClass().getName();
      float length = android.graphics.PointF.length(0.0F, 0.0F);
      // The length of the point (0, 0) is zero, so the sign term is 0 and the seed comes out as
      // 43331.
      int secondSeed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43331;
      Object[] secondOut = new Object[1];
      decode(secondSeed, "", secondOut);
      String finalDescription = first + class_l + ((String) secondOut[0]).intern();
      // seedA is assigned only in the static block, so next is 65 and seedB becomes 65.
      int next = seedA + 65;
      seedB = next % 128;
      int parity = next % 2;
      return finalDescription;
   }

   // Decodes the given characters with the seed and the static key into out[0].
   private static void decode(int seed, String encoded, Object[] out) {
      try {
         int unused = 2 % 2;
         // A null input leaves chars null, so reading its length throws a NullPointerException,
         // which the outer catch rethrows unchanged.
         char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
         // One state object is shared by every reflective call of this decode, carrying the seed
         // and the current index.
         KeyedDecodeState state = new KeyedDecodeState();
         state.seed = seed;
         int length = chars.length;
         // Holds one intermediate long per input character. The first pass fills it and the second
         // pass narrows it into chars.
         long[] values = new long[length];
         state.index = 0;
         int step = counterB + 109;
         counterA = step % 128;
         int parity = step % 2;
         Throwable failure;
         // First pass. It ends only when state.index reaches the input length, and only the
         // reflective calls that receive state can move that index here.
         while (true) {
            if (state.index >= chars.length) {
               char[] decoded = new char[length];
               state.index = 0;
               while (true) {
                  if (state.index >= chars.length) {
                     out[0] = new String(decoded);
                     return;
                  }
                  int innerStep = counterB + 93;
                  counterA = innerStep % 128;
                  // counterB stays 1, so innerStep is always 94, which is even, and the copy after
                  // this block is the one that runs.
                  if (innerStep % 2 != 0) {
                     decoded[state.index] = (char) (int) values[state.index];
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Methods are looked up by a fixed id. Only the first miss pays for class
                        // loading, name building and getMethod, and later calls reuse the cached
                        // Method.
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                           Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                 + 20 >> 6), Color.rgb(0, 0, 0) + 16778713,
                                 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                           byte halfLength = (byte) 0;
                           byte base = (byte) (halfLength + 1);
                           Object[] nameOut = new Object[1];
                           // With halfLength 0, buildString builds a one-byte name and returns
                           // before it reads the table.
                           buildString(halfLength, base, (byte) (base - 1), nameOut);
                           method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                           ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable t) {
                        failure = t;
                        break;
                     }
                     throw null;
                  }
                  // The cast keeps only the low 16 bits of each long.
                  decoded[state.index] = (char) (int) values[state.index];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     Object method = ReflectionCache.methods.get(1716898901);
                     if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                              >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 1497,
                              (android.os.Process.myTid() >> 22) + 10);
                        byte halfLength = (byte) 0;
                        byte base = (byte) (halfLength + 1);
                        Object[] nameOut = new Object[1];
                        buildString(halfLength, base, (byte) (base - 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break;
                  }
               }
               break;
            }
            int loopStep = counterB + 31;
            counterA = loopStep % 128;
            int loopParity = loopStep % 2;
            // The position is captured before the calls that receive state, so the value is stored
            // where the character was read even if those calls move state.index.
            int index = state.index;
            char current = chars[state.index];
            long longValue;
            try {
               Object[] args = new Object[3];
               args[2] = state;
               args[1] = state;
               args[0] = (int) current;
               Object method = ReflectionCache.methods.get(1763821671);
               if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass((char) (28632
                        - TextUtils.lastIndexOf("", '0', 0)),
                        992 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        10 - (android.os.Process.myTid() >> 22));
                  byte halfLength = (byte) 0;
                  byte base = (byte) halfLength;
                  Object[] nameOut = new Object[1];
                  buildString(halfLength, base, (byte) base, nameOut);
                  method = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                  ReflectionCache.methods.put(1763821671, method);
               }
               // The callee must return a Long. A null result fails on unboxing and goes through
               // the failure path below.
               longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
               failure = t;
               break;
            }
            // XOR with the combined mask can be reversed by applying the same mask again.
            values[index] = longValue ^ (key ^ 0x802df9bbdb2d89deL);
            try {
               Object[] args = new Object[2];
               args[1] = state;
               args[0] = state;
               Object method = ReflectionCache.methods.get(1716898901);
               if (method == null) {
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  float length1 = android.graphics.PointF.length(0.0F, 0.0F);
                  Class owner = (Class) ReflectionCache.loadClass((char) (-1
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1497, TextUtils.indexOf("", "") + 10);
                  byte halfLength = (byte) 0;
                  byte base = (byte) (halfLength + 1);
                  Object[] nameOut = new Object[1];
                  buildString(halfLength, base, (byte) (base - 1), nameOut);
                  method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(1716898901, method);
               }
               ((Method) method).invoke(null, args);
               // On success the loop continues with the next character. Any failure falls through
               // to the break below.
               continue;
            } catch (Throwable t) {
               failure = t;
            }
            break;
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
   private static void buildString(byte halfLength, byte base, int offset, Object[] out) {
      byte[] table = tableBytes;
      // Example: offset 0 puts the first table read at position 4.
      int position = offset * 4 + 4;
      int value = base * 5 + 117;
      // The name length is always odd: halfLength 0 gives 1 byte and halfLength 2 gives 5 bytes.
      int length = halfLength * 2 + 1;
      byte[] bytes = new byte[length];
      int count;
      if (table == null) {
         // When there is no table, the start value is moved by the position and the position is
         // advanced before the loop.
         value = position + value;
         position++;
         count = 0;
      } else {
         count = 0;
      }
      while (true) {
         int next = count + 1;
         // The current value is written first. Each later byte adds the next table entry to the
         // running value.
         bytes[count] = (byte) value;
         if (next == length) {
            // With high byte 0, each char of the name equals its byte masked to 0 through 255.
            out[0] = new String(bytes, 0);
            return;
         }
         value += table[position];
         position++;
         count = next;
      }
   }

   /**
    * Runs from the static block, before the counters and key are set.
    */
   static void initTables() {
      tableBytes = new byte[]{};
      tableSize = 27;
   }

   /**
    * The unchecked cast to T is erased, so checked throwables pass through without being declared.
    * The RuntimeException return type lets callers write throw rethrow(t), so the compiler treats
    * the call as ending the method.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
