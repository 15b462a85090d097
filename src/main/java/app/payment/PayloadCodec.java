/*
 * Converts between ints and bytes for the ByteCodec2 contract: toUnsigned widens a byte to 0..255,
 * toBytes writes an int with ByteBuffer, fromBytes zero-pads short arrays before reading an int
 * back, and padLeft prefixes a decimal string up to a target length. Each public method also
 * advances the shared static counters stateA and stateB and branches on their parity. Text for the
 * exception message and the padding comes from decryptString, which shifts and transforms chars
 * through static methods looked up by reflection and cached in ReflectionCache.methods.
 * decryptString gets those method names from decodeName, which reads decodeKey as set by the
 * static initializer.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class PayloadCodec implements ByteCodec2 {
  /**
   * Integer.SIZE / Byte.SIZE is 32 / 8, so an int occupies 4 bytes.
   */
  private final static int  INT_SIZE = Integer.SIZE / Byte.SIZE;
  /**
   * Key bytes read by decodeName; assigned once in initKeys before any decoding runs.
   */
  private        static byte[] decodeKey;
  private        static int  decodeSeed;
  /**
   * Counters advanced only by decryptString, kept in 0..127 by the modulo.
   */
  private static int callIndexA;
  private static int callIndexB;
  /**
   * Counters shared by the public methods; starting at 0 and 1 and adding positive steps modulo
   * 128 keeps them in 0..127.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Passed as the second int argument to the per-char reflective transform.
   */
  private static int seedValue;

  /**
   * Run from the first static block, so decodeKey is set before the second block and before any
   * method call.
   */
  static void initKeys() {
    decodeKey = new byte[]{};
    decodeSeed = 141;
  }
  static {
    initKeys();
  }
  static {
    callIndexA = 0;
    callIndexB = 1;
    stateA = 0;
    stateB = 1;
    seedValue = -386611592;
  }

  /**
   * The mask maps negative bytes into 0..255, e.g. (byte) -1 gives 255; the counter updates do not
   * affect the returned value.
   */
  @Override public int toUnsigned(byte b) {
    int d = 2 % 2;
    // Example from the initial state: stateA 0 gives stateB 97, then stateA becomes (97 + 65) %
    // 128 = 34.
    stateB = (stateA + 97) % 128;
    int parity = (stateA + 97) % 2;
    stateA = (stateB + 65) % 128;

    parity = (stateB + 65) % 2;
    return b & 0xff;
  }

  @Override public byte[] toBytes(int x) {
    int s = 2 % 2;
    stateB = (stateA + 53) % 128;
    // With the INT_SIZE buffer putInt writes big-endian, so 258 becomes {0, 0, 1, 2}.
    byte[] b = ((stateA + 53) % 2 == 0 ? ByteBuffer.allocate(INT_SIZE / 2) : ByteBuffer.allocate(INT_SIZE)).putInt(x).array();
    stateB = (stateA + 21) % 128;
    if ((stateA + 21) % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return b;
  }

  /**
   * Arrays up to the chosen length are read as a big-endian int; longer arrays raise
   * IllegalArgumentException with a message built by decryptString.
   */
  @Override public int fromBytes(byte[] b) throws IOException {
    int dB = 2 % 2;
    stateB = (stateA + 93) % 128;
    int length = (stateA + 93) % 2 == 0 ? INT_SIZE + 1 : INT_SIZE;
    if (b.length <= length) {
      // A zero array of INT_SIZE - b.length bytes is passed ahead of b to join, e.g. {1, 2} with
      // two zeros in front reads as 258.
      b = new ByteArrayCodec().join(new byte[][]{new byte[INT_SIZE - b.length], b});
      int x = ByteBuffer.wrap(b).getInt();
      stateA = (stateB + 103) % 128;
      int n = (stateB + 103) % 2;
      return x;
    } else {
      Object[] callResult = new Object[1];
      decryptString(TextUtils.getTrimmedLength("") + 128, 41 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", false, (android.graphics.PointF.length((float)0, (float)0) > (float)0 ? 1 : android.graphics.PointF.length((float)0, (float)0) == (float)0 ? 0 : -1) + 24, callResult);
      // decryptString returns through slot 0 of the array it is given.
      String key = ((String)callResult[0]).intern();
      IllegalArgumentException e1 = new IllegalArgumentException(key);
      throw e1;
    }
  }

  /**
   * Counts the digits of x, including a minus sign, and appends one decrypted piece per pass until
   * the count reaches length; if the digits already reach length, y is returned unchanged.
   */
  @Override public String padLeft(int x, int length) {
    int s = 2 % 2;
    String y = String.valueOf(x);
    String x0 = "";
    for (int l = y.length(); l < length; ) {
      stateA = (stateB + 11) % 128;
      if ((stateB + 11) % 2 != 0) {
        Object[] d = new Object[1];
        decryptString(94 << ViewConfiguration.getLongPressTimeout() + 75, -TextUtils.indexOf("", '?', 1), "", false, -ExpandableListView.getPackedPositionChild((long) 0), d);
        x0 += ((String)d[0]).intern();
        // Adding 70 ends the loop unless length exceeds l + 70, so this branch usually adds a
        // single piece.
        l += 70;
      } else {
        Object[] d = new Object[1];
        decryptString(87 - (ViewConfiguration.getLongPressTimeout() >> 16), -TextUtils.indexOf("", '0', 0), "", true, -ExpandableListView.getPackedPositionChild((long) 0), d);
        x0 += ((String)d[0]).intern();
        // Example: x = 7 and length 3 start l at 1, so two passes on this branch give two pieces
        // followed by "7".
        l++;
      }

      stateA = (stateB + 39) % 128;
      s = (stateB + 39) % 2;
    }
    return x0 + y;
  }

  // Shifts each char by j, transforms it through a cached reflective call,
  // then optionally rotates the result by b and reverses it.
  private static void decryptString(int j, int i, String x, boolean isStatic, int b, Object[] result) {
    // Parameters: j is added to every char, i is the output length, x supplies the source chars, b
    // is a left rotation and isStatic requests reversal; x must hold at least i chars.
    char[] chars;
    int dB = 2 % 2;
    int parity;

    if (x != null) {
      chars = x.toCharArray();
      callIndexB = (callIndexA + 39) % 128;
      parity = (callIndexA + 39) % 2;
    } else {
      chars = null;
    }
    char[] values = chars;
    CharCursor reference = new CharCursor();
    char[] outChars = new char[i];
    // The loop has no increment of its own, so reference.index moves only if the second reflective
    // call, which receives the cursor, changes it.
    for (reference.index = 0; reference.index < outChars.length; ) {
      callIndexB = (callIndexA + 35) % 128;
      parity = (callIndexA + 35) % 2;
      reference.value = values[reference.index];
      // Example: j = 10 and source char 65 give 75 before the reflective transform.
      outChars[reference.index] = (char) (j + reference.value);
      int position = reference.index;
      char current = outChars[position];
      int seed = seedValue;
      char transformed;
      try {
        Object[] args = new Object[2];
        args[1] = seed;
        args[0] = (int) current;
        // The method is cached under a fixed integer key, so the class load and name decoding
        // happen only on the first use; invoke with a null receiver requires a static method.
        Object method = ReflectionCache.methods.get(-1774965366);
        if (method == null) {
          Class owner = (Class) ReflectionCache.loadClass((char) (View.resolveSize(0, 0) + 10693), 236 - (ViewConfiguration.getTouchSlop() >> 8), (KeyEvent.getMaxKeyCode() >> 16) + 27);
          byte first = (byte) 0;
          byte second = (byte) (first - 1);
          Object[] name = new Object[1];
          decodeName(first, second, (byte) -second, name);
          method = owner.getMethod((String) name[0], int.class, int.class);
          ReflectionCache.methods.put(-1774965366, method);
        }
        // The boxed Character result replaces the shifted char at the same position.
        transformed = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        } else {
          throw sneakyThrow(e);
        }
      }
      outChars[position] = transformed;

      try {
        Object[] args = new Object[2];
        args[1] = reference;
        args[0] = reference;
        Object method = ReflectionCache.methods.get(1835640038);
        if (method == null) {
          Class owner = (Class) ReflectionCache.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1537, 58 - android.text.AndroidCharacter.getMirror('0'));
          byte first = (byte) 0;
          byte second = (byte) (first - 1);
          Object[] name = new Object[1];
          decodeName(first, second, (byte) (second + 1), name);
          method = owner.getMethod((String) name[0], Object.class, Object.class);
          ReflectionCache.methods.put(1835640038, method);
        }
        ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        } else {
          throw sneakyThrow(e);
        }
      }
    }

    // Rotates left by b, which must not exceed i: with i = 5 and "abcde", b = 2 moves "ab" to the
    // end, giving "cdeab".
    if (b > 0) {
      callIndexA = (callIndexB + 25) % 128;
      parity = (callIndexB + 25) % 2;
      reference.rotation = b;
      char[] backup = new char[i];

      System.arraycopy(outChars, 0, backup, 0,
          backup.length);
      System.arraycopy(backup, 0, outChars, backup.length -
          reference.rotation, reference.rotation);
      System.arraycopy(backup, reference.rotation, outChars, 0,
          backup.length - reference.rotation);
    }

    // Reverses into a new array, so "cdeab" becomes "baedc" when the index starts at 0.
    if (isStatic) {
      callIndexB = (callIndexA + 35) % 128;
      char[] output;
      if ((callIndexA + 35) % 2 == 0) {
        output = new char[i];
        reference.index = 1;
      } else {
        output = new char[i];
        reference.index = 0;
      }
      while (reference.index < output.length) {
        callIndexB = (callIndexA + 119) % 128;
        if ((callIndexA + 119) % 2 == 0) {
          output[reference.index] = outChars[reference.index * outChars.length / 0];
          try {
            Object[] secondCall = new Object[2];
            secondCall[1] = reference;
            secondCall[0] = reference;
            Object method = ReflectionCache.methods.get(1835640038);
            if (method == null) {
              char keyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
              float minVolume = AudioTrack.getMinVolume();
              Class owner = (Class) ReflectionCache.loadClass(keyChar,
                  1537 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                  9 - TextUtils.lastIndexOf("", '0'));
              byte first = (byte) 0;
              byte second = (byte) (first - 1);
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second + 1), name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(1835640038, method);
            }
            ((Method) method).invoke(null, secondCall);
          } catch (Throwable r) {
            Throwable cause = r.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            } else {
              throw sneakyThrow(r);
            }
          }
        } else {
          // Mirror index: position k reads from length - k - 1.
          output[reference.index] = outChars[outChars.length - reference.index - 1];
          try {
            Object[] secondCall = new Object[2];
            secondCall[1] = reference;
            secondCall[0] = reference;
            Object method = ReflectionCache.methods.get(1835640038);
            if (method == null) {
              Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                  View.resolveSize(0, 0) + 1537,
                  10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              byte first = (byte) 0;
              byte second = (byte) (first - 1);
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second + 1), name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(1835640038, method);
            }
            ((Method) method).invoke(null, secondCall);
          } catch (Throwable r) {
            Throwable cause = r.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            } else {
              throw sneakyThrow(r);
            }
          }
        }
      }
      outChars = output;
    }

    result[0] = new String(outChars);
  }

  /**
   * With countSeed 0, as every caller passes, out holds one byte and last is 0, so the loop stores
   * current once and returns before any key byte is read.
   */
  private static void decodeName(short countSeed, short indexSeed, byte valueSeed, Object[] result) {
    int keyIndex = indexSeed + 4;
    int scaled = countSeed * 4;
    int current = valueSeed + 108;
    byte[] key = decodeKey;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos = -1;
    if (key == null) {
      // last is 0 when countSeed is 0, so this shift then adds nothing.
      current += -last;
    }
    while (true) {
      pos++;
      keyIndex++;
      out[pos] = (byte) current;
      if (pos == last) {
        // This String constructor uses 0 as the high byte, so each char equals its byte masked to
        // 0..255.
        result[0] = new String(out, 0);
        return;
      }
      current += -key[keyIndex];
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
