/*
 * Provides a helper that builds CryptogramsWrapper objects and a private string decoder whose
 * per-character steps are looked up by reflection. decode reads chars from encodedChars and turns
 * each into a long through one reflected method. A second method mixes that long with the index,
 * decodeKey and salt, and a third advances a DecodeCursor. buildName supplies the method names
 * from nameTable, ClassResolver.methodCache keeps each Method after its first lookup, and the
 * private constructor decodes a message and throws.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.broadcast.CryptogramsWrapper;

import java.lang.reflect.Method;

public final class ReflectiveStringDecoder {

   private static byte[] nameTable = null;
   private static int nameSeed = 0;
   /**
    * decodeFlowSeed and decodeFlowState are stepped only inside decode; flowState and flowSeed are
    * used only by buildCryptogramsWrapper.
    */
   private static int decodeFlowSeed;
   private static int decodeFlowState;
   private static int flowState;
   private static int flowSeed;
   private static char[] encodedChars;
   private static long decodeKey;

   static {
      // Runs after the field initializers of nameTable and nameSeed, which appear earlier in the
      // text, so the values set here are the ones that remain.
      initTables();
      decodeFlowSeed = 0;
      decodeFlowState = 1;
      flowState = 0;
      flowSeed = 1;
      encodedChars = new char[]{};
      decodeKey = -7246037265675141132L;
   }

   /**
    * Decodes a message of the computed length into out[0], interns it and throws
    * UnsupportedOperationException, so no instance can be created.
    */
   private ReflectiveStringDecoder() {
      int offset = View.resolveSize(0, 0);
      int length = 50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char salt = (char) (android.os.Process.myPid() >> 22);
      Object[] out = new Object[1];
      decode(offset, length, salt, out);
      String message = ((String) out[0]).intern();
      throw new UnsupportedOperationException(message);
   }

   /**
    * Both branches build the same wrapper. With the initial flowSeed 1, step is 24 (even) and exit
    * is 49 (odd), so the wrapper is returned. flowSeed then stays odd, so later calls take the
    * same path.
    */
   public static CryptogramsWrapper buildCryptogramsWrapper(byte[] primaryCryptogram, byte[] secondaryCryptogram) {
      int padding = 2 % 2;
      int step = flowSeed + 23;
      flowState = step % 128;
      CryptogramsWrapper wrapper;
      if (step % 2 != 0) {
         wrapper = CryptogramsWrapper.builder().primaryCryptogram(primaryCryptogram).secondaryCryptogram(secondaryCryptogram).build();
         int trap = 35 / 0;
      } else {
         wrapper = CryptogramsWrapper.builder().primaryCryptogram(primaryCryptogram).secondaryCryptogram(secondaryCryptogram).build();
      }

      int exit = flowState + 25;
      flowSeed = exit % 128;
      if (exit % 2 == 0) {
         throw null;
      }
      return wrapper;
   }

   // Decodes a string from the encoded table through reflectively resolved helpers.
   private static void decode(int offset, int length, char salt, Object[] out) {
      // Works in two passes: first each encoded character becomes a long in decoded, then each
      // long is narrowed to a char and the String is built. Any Throwable from a reflective call
      // ends the loop and is rethrown below.
      try {
         int padding = 2 % 2;
         DecodeCursor cursor = new DecodeCursor();
         long[] decoded = new long[length];
         cursor.index = 0;
         Throwable failure;
         // Nothing here changes cursor.index; only the reflected advance call can move it, so the
         // loop ends only if that call increments it.
         while (true) {
            if (cursor.index >= length) {
               char[] chars = new char[length];
               cursor.index = 0;
               int step = decodeFlowSeed + 43;
               decodeFlowState = step % 128;
               int stepParity = step % 2;
               while (true) {
                  if (cursor.index >= length) {
                     out[0] = new String(chars);
                     return;
                  }
                  // With decodeFlowSeed 0, step is 43 and each loopStep is 162 (even), so the
                  // second copy of the body runs. The next decode gets 34 + 43 = 77 and loopStep
                  // 196; the parity of decodeFlowSeed carries over, so the even path repeats.
                  int loopStep = decodeFlowState + 119;
                  decodeFlowSeed = loopStep % 128;
                  if (loopStep % 2 != 0) {
                     chars[cursor.index] = (char) (int) decoded[cursor.index];
                     try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ClassResolver.methodCache.get(-1551388014);
                        if (advance == null) {
                           Class type = (Class) ClassResolver.resolveClass((char) (28632
                                 - android.os.Process.getGidForName("")),
                                 (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 992,
                                 View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                           byte zero = (byte) 0;
                           byte sameZero = (byte) zero;
                           Object[] name = new Object[1];
                           buildName(zero, sameZero, (byte) sameZero, name);
                           advance = type.getMethod((String) name[0], Object.class, Object.class);
                           ClassResolver.methodCache.put(-1551388014, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                     }
                     throw null;
                  }
                  chars[cursor.index] = (char) (int) decoded[cursor.index];
                  try {
                     Object[] advanceArgs = new Object[2];
                     advanceArgs[1] = cursor;
                     advanceArgs[0] = cursor;
                     // Methods are cached under fixed int keys, so resolveClass and buildName run
                     // only on the first lookup; later characters reuse the stored Method.
                     Object advance = ClassResolver.methodCache.get(-1551388014);
                     if (advance == null) {
                        Class type = (Class) ClassResolver.resolveClass((char) (View.MeasureSpec.getSize(0)
                              + 28633), 992 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                              10 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte sameZero = (byte) zero;
                        Object[] name = new Object[1];
                        buildName(zero, sameZero, (byte) sameZero, name);
                        advance = type.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(-1551388014, advance);
                     }
                     ((Method) advance).invoke(null, advanceArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break;
                  }
               }
               break;
            }
            int position = cursor.index;
            // Output character i is read from encodedChars[offset + i].
            char encoded = encodedChars[offset + cursor.index];
            long value;
            try {
               // The char is widened to int and boxed for Method.invoke, and the Long that comes
               // back is unboxed.
               Object[] valueArgs = {(int) encoded};
               Object valueMethod = ClassResolver.methodCache.get(-1125300649);
               if (valueMethod == null) {
                  char classKey = (char) (30053 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  int classOffset = TextUtils.lastIndexOf("", '0') + 1528;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class type = (Class) ClassResolver.resolveClass(classKey, classOffset,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                  byte zero = (byte) 0;
                  byte tableLength = (byte) nameTable.length;
                  Object[] name = new Object[1];
                  buildName(zero, (byte) zero, tableLength, name);
                  valueMethod = type.getMethod((String) name[0], int.class);
                  ClassResolver.methodCache.put(-1125300649, valueMethod);
               }
               value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            long index = cursor.index;
            long key = decodeKey;
            long mixed;
            try {
               // The order must match the (long, long, long, int) signature: value, index, key,
               // salt.
               Object[] mixArgs = new Object[4];
               mixArgs[3] = (int) salt;
               mixArgs[2] = key;
               mixArgs[1] = index;
               mixArgs[0] = value;
               Object mixMethod = ClassResolver.methodCache.get(422317177);
               if (mixMethod == null) {
                  float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                  char classKey = (char) (61485 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                  int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 643;
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class type = (Class) ClassResolver.resolveClass(classKey, classOffset,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41);
                  byte zero = (byte) 0;
                  byte sameZero = (byte) zero;
                  Object[] name = new Object[1];
                  // Passing a different valueSeed changes the first byte buildName produces, which
                  // yields a different name.
                  buildName(zero, sameZero, (byte) (sameZero + 3), name);
                  mixMethod = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                  ClassResolver.methodCache.put(422317177, mixMethod);
               }
               mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            decoded[position] = mixed;
            try {
               Object[] advanceArgs = new Object[2];
               advanceArgs[1] = cursor;
               advanceArgs[0] = cursor;
               Object advance = ClassResolver.methodCache.get(-1551388014);
               if (advance == null) {
                  char classKey = (char) (28633 - (android.os.Process.myTid() >> 22));
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class type = (Class) ClassResolver.resolveClass(classKey,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 991,
                        58 - android.text.AndroidCharacter.getMirror('0'));
                  byte zero = (byte) 0;
                  byte sameZero = (byte) zero;
                  Object[] name = new Object[1];
                  buildName(zero, sameZero, (byte) sameZero, name);
                  advance = type.getMethod((String) name[0], Object.class, Object.class);
                  ClassResolver.methodCache.put(-1551388014, advance);
               }
               ((Method) advance).invoke(null, advanceArgs);
               continue;
            } catch (Throwable thrown) {
               failure = thrown;
            }
            break;
         }
         // Method.invoke wraps exceptions from the target in InvocationTargetException, so
         // throwing the cause surfaces the target's own exception; lookup errors without a cause
         // are thrown as they are.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // Passes every Throwable, checked or not, through rethrow so that decode needs no throws
         // clause.
         throw rethrow(undeclared);
      }
   }

   // Builds a member name from the name table.
   private static void buildName(int lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
      // The output has 1 - 2 * lengthSeed bytes, and the loop stops at index -2 * lengthSeed:
      // lengthSeed 0 gives one byte and -2 gives five. The first byte is 73 - 2 * valueSeed, and
      // each later byte subtracts the next table entry, starting at offsetSeed * 3 + 4.
      int position = offsetSeed * 3 + 4;
      int value = 73 - valueSeed * 2;
      byte[] table = nameTable;
      int doubled = lengthSeed * 2;
      byte[] bytes = new byte[1 - doubled];
      int last = 0 - doubled;
      int index;
      if (table == null) {
         index = 0;
         value = position++ + -value;
      } else {
         index = 0;
      }
      while (true) {
         bytes[index] = (byte) value;
         if (index == last) {
            // The hibyte constructor makes each char the byte masked to 0 to 255, with a zero high
            // byte.
            out[0] = new String(bytes, 0);
            return;
         }
         index++;
         byte delta = table[position];
         position++;
         value += -delta;
      }
   }

   static void initTables() {
      nameTable = new byte[]{};
      nameSeed = 221;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the throwable propagates unchanged
      // and undeclared; the return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
