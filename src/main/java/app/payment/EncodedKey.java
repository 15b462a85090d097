/*
 * Holds a name and a byte array behind the java.security.Key interface, with setters and chaining
 * "with" methods that change this same instance, value equality and a hash built from both fields,
 * and hex conversion through one shared codec. toString builds its text around pieces that
 * decryptString rebuilds from seeds. decryptString maps each input char through reflectively found
 * helpers that share a DecodeState, then XORs the result with a mask. The static initializer must
 * run before any of this, because it fills the table, mask and codec those paths read. The
 * instance methods also step static counters modulo 128, so every instance and thread shares that
 * state.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.security.Key;
import java.util.Arrays;

public class EncodedKey implements Key {

  /**
   * Read only by decodeString, which starts at index base*2+4 and moves forward one entry per
   * extra output byte.
   */
  private static byte[] decodeTable;
  private static int decodeOffset;
  /**
   * Set by initKeyMask during class initialization; decryptString combines it with a fixed
   * constant before XORing each decoded value.
   */
  private static long keyMask;
  // Opaque counters, updated throughout to obscure the control flow.
  private static int stateA;
  private static int stateB;
  private static int counterA;
  private static int counterB;
  /**
   * One HexCodec for the whole class, used by getDecodedText to turn bytes into hex and by
   * withEncodedString to parse hex back into bytes.
   */
  private static final ByteCodec CODEC;
  /**
   * May be null; equals and hashCode both treat a null name as a valid value.
   */
  private String name;
  /**
   * Holds the caller's array itself, because setEncoded assigns the reference, so later changes by
   * the caller show up in this key.
   */
  private byte[] encoded;

  static
  {
    // The table is set up first and the codec last, so the final CODEC field is assigned exactly
    // once before the class is used.
    initDecodeTable();
    stateA = 0;
    stateB = 1;
    counterA = 0;
    counterB = 1;
    initKeyMask();
    CODEC = new HexCodec();
    // counterA is still 0 here, so step is 57 and counterB starts at 57.
    int step = counterA + 57;
    counterB = step % 128;
    int parity = step % 2;
  }

  @Override
  public boolean equals(Object value)
  {
    int unused = 2 % 2;
    int step = counterB + 117;
    counterA = step % 128;
    int parity = step % 2;
    // The identity check returns early, which also skips the array comparison.
    if (value == this) {
      return true;
    }
    if (value instanceof EncodedKey) {
      EncodedKey other = (EncodedKey) value;
      // Asking the other object rather than this one lets a subclass that overrides canEqual
      // refuse to equal a plain EncodedKey, which keeps equals symmetric.
      if (!other.canEqual(this)) {
        int falseStep = counterA + 73;
        counterB = falseStep % 128;
        int falseParity = falseStep % 2;
        return false;
      }
      String thisName = getName();
      String otherName = other.getName();
      // Two null names count as equal, but a null name never equals a non-null one.
      if (thisName == null) {
        int nullStep = counterA + 91;
        counterB = nullStep % 128;
        int nullParity = nullStep % 2;
        if (otherName != null) {
          return false;
        }
      } else if (!thisName.equals(otherName)) {
        return false;
      }
      // Arrays.equals compares contents, so two keys holding different arrays with the same bytes
      // are equal, and two null arrays are equal too.
      if (!Arrays.equals(getEncodedBytes(), other.getEncodedBytes())) {
        int bytesStep = counterB + 123;
        counterA = bytesStep % 128;
        if (bytesStep % 2 != 0) {
          int trap = 38 / 0;
        }
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    int unused = 2 % 2;
    String currentName = getName();
    int nameHash;
    if (currentName == null) {
      int current = counterB;
      int firstStep = current + 47;
      counterA = firstStep % 128;
      int firstParity = firstStep % 2;
      int secondStep = current + 21;
      counterA = secondStep % 128;
      int secondParity = secondStep % 2;
      nameHash = 0;
    } else {
      nameHash = currentName.hashCode();
    }
    // A null name contributes 0. Example: null name and an empty array give (0 + 59) * 59 + 1 =
    // 3482, since Arrays.hashCode of an empty array is 1. It uses the same two fields as equals,
    // so equal keys hash alike.
    int result = (nameHash + 59) * 59 + Arrays.hashCode(getEncodedBytes());
    int step = counterA + 53;
    counterB = step % 128;
    if (step % 2 == 0) {
      int trap = 26 / 0;
    }
    return result;
  }

  @Override
  public String toString()
  {
    int unused = 2 % 2;
    // The platform call adds 0 for these arguments, so the seed is the constant alone; each of the
    // three text pieces gets its own seed and an empty input.
    int prefixSeed = 13291 - KeyEvent.normalizeMetaState(0);
    Object[] prefix = new Object[1];
    decryptString(prefixSeed, "", prefix);
    // The decoded prefix is interned so repeated calls share one String instance.
    String prefixText = ((String) prefix[0]).intern();
    String currentName = getName();
    int separatorSeed = TextUtils.indexOf("", "", 0) + 64513;
    Object[] separator = new Object[1];
    decryptString(separatorSeed, "", separator);
    String separatorText = ((String) separator[0]).intern();
    // Arrays.toString gives a bracketed, comma-separated list such as "[1, 2]", or "null" when no
    // bytes are set.
    String bytesText = Arrays.toString(getEncodedBytes());
    int suffixSeed = View.combineMeasuredStates(0, 0) + 41641;
    Object[] suffix = new Object[1];
    decryptString(suffixSeed, "", suffix);
    // The text reads in order: prefix, name, separator, byte list, suffix. A null name appears as
    // "null".
    String result = prefixText + currentName + separatorText + bytesText + ((String) suffix[0]).intern();
    int step = counterA + 77;
    counterB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return result;
  }

  protected boolean canEqual(Object paramObject)
  {
    int unused = 2 % 2;
    int current = counterA;
    int step = current + 117;
    counterB = step % 128;
    int parity = step % 2;
    // This is true for EncodedKey and for every subclass, and false for null, because instanceof
    // rejects null.
    boolean result = paramObject instanceof EncodedKey;
    int nextStep = current + 37;
    counterB = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Accepts null. The array is stored without a copy, so the key and the caller share one array.
   */
  public void setEncoded(byte[] paramArrayOfByte)
  {
    int unused = 2 % 2;
    int step = counterA + 109;
    int remainder = step % 128;
    counterB = remainder;
    int parity = step % 2;
    this.encoded = paramArrayOfByte;
    if (parity == 0) {
      int trap = 96 / 0;
    }
    remainder += 119;
    counterA = remainder % 128;
    int nextParity = remainder % 2;
  }

  /**
   * Accepts null. withName forwards here, so both paths set the name the same way.
   */
  public void setName(String paramString)
  {
    int unused = 2 % 2;
    int step = counterB + 75;
    counterA = step % 128;
    int parity = step % 2;
    this.name = paramString;
    if (parity != 0) {
      throw null;
    }
  }

  public String getName()
  {
    int unused = 2 % 2;
    int current = counterA;
    int step = current + 93;
    counterB = step % 128;
    int parity = step % 2;
    String result = this.name;
    int nextStep = current + 59;
    counterB = nextStep % 128;
    int nextParity = nextStep % 2;
    return result;
  }

  /**
   * Returns the same reference as getEncoded, so changing the returned array changes this key's
   * equality and hash.
   */
  public byte[] getEncodedBytes()
  {
    int unused = 2 % 2;
    int step = counterB + 111;
    int remainder = step % 128;
    counterA = remainder;
    byte[] result;
    if (step % 2 != 0) {
      result = this.encoded;
      int trap = 55 / 0;
    } else {
      result = this.encoded;
    }
    remainder += 9;
    counterB = remainder % 128;
    if (remainder % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * Reads the field directly rather than through getEncodedBytes, so the hex text always reflects
   * the array currently stored.
   */
  public String getDecodedText()
  {
    int unused = 2 % 2;
    int step = counterA + 23;
    counterB = step % 128;
    int parity = step % 2;
    String result = CODEC.bytesToHex(this.encoded);
    int nextStep = counterA + 89;
    counterB = nextStep % 128;
    int nextParity = nextStep % 2;
    return result;
  }

  /**
   * Changes this instance and returns it, so chained calls such as withName(n).withEncoded(b) all
   * act on one object.
   */
  public EncodedKey withName(String paramString)
  {
    int unused = 2 % 2;
    int step = counterB + 101;
    counterA = step % 128;
    int parity = step % 2;
    setName(paramString);
    int nextStep = counterB + 123;
    counterA = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this;
  }

  /**
   * The hex is parsed by the shared codec, then stored through setEncoded, so it follows the same
   * no-copy rule as withEncoded.
   */
  public EncodedKey withEncodedString(String paramString)
  {
    int unused = 2 % 2;
    int step = counterB + 21;
    counterA = step % 128;
    if (step % 2 != 0) {
      setEncoded(CODEC.hexToBytes(paramString));
      int trap = 67 / 0;
    } else {
      setEncoded(CODEC.hexToBytes(paramString));
    }
    int nextStep = counterB + 27;
    counterA = nextStep % 128;
    int nextParity = nextStep % 2;
    return this;
  }

  /**
   * Stores the array without copying it and returns this same instance for chaining.
   */
  public EncodedKey withEncoded(byte[] paramArrayOfByte)
  {
    int unused = 2 % 2;
    int step = counterB + 59;
    counterA = step % 128;
    int parity = step % 2;
    setEncoded(paramArrayOfByte);
    int nextStep = counterB + 89;
    counterA = nextStep % 128;
    int nextParity = nextStep % 2;
    return this;
  }

  @Override
  public String getAlgorithm()
  {
    int unused = 2 % 2;
    int step = counterB + 67;
    counterA = step % 128;
    if (step % 2 != 0) {
      int trap = 79 / 0;
    }
    // No algorithm name is reported, and getFormat does the same, so callers cannot identify the
    // key type through these methods.
    return "";
  }

  // Decodes an obfuscated string literal into result[0], stepping through reflectively loaded helpers.
  private static void decryptString(int seed, String text, Object[] result)
  {
    try {
      int unused = 2 % 2;
      Object chars;
      // A null text leaves chars null, so the later input.length throws a NullPointerException,
      // which the outer catch passes back to the caller through sneakyThrow.
      if (text != null) {
        chars = text.toCharArray();
        int step = stateA + 65;
        stateB = step % 128;
        int parity = step % 2;
      } else {
        chars = text;
      }
      char[] input = (char[]) chars;
      // The seed and index live in this one object, which is passed to the reflective helpers so
      // they can read and advance the index between characters.
      DecodeState state = new DecodeState();
      state.seed = seed;
      int length = input.length;
      // The first pass fills one long per input char; the second pass, entered once the index
      // reaches the end, narrows each long to a char.
      long[] decoded = new long[length];
      state.index = 0;
      int step = stateB + 67;
      stateA = step % 128;
      int parity = step % 2;
      Throwable error;
      decode:
      while (true) {
        if (state.index >= input.length) {
          char[] output = new char[length];
          state.index = 0;
          while (state.index < input.length) {
            int innerStep = stateB + 91;
            stateA = innerStep % 128;
            if (innerStep % 2 != 0) {
              output[state.index] = (char) (int) decoded[state.index];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                // Each helper Method is looked up once under a fixed cache key, then reused on
                // later calls, so the class lookup and decodeString run only on a cache miss.
                Object advance = ReflectionCache.methodCache.get(1716898901);
                if (advance == null) {
                  Class type = (Class) ReflectionCache.loadClass((char) (48
                          - android.text.AndroidCharacter.getMirror('0')),
                          TextUtils.lastIndexOf("", '0', 0, 0) + 1498,
                          10 - KeyEvent.keyCodeFromString(""));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  Object[] methodName = new Object[1];
                  decodeString(zero, same, (byte) same, methodName);
                  // The helper is static, which is why it is invoked with a null receiver; both
                  // arguments are the same DecodeState.
                  advance = type.getMethod((String) methodName[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(1716898901, advance);
                }
                ((Method) advance).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break decode;
              }
              throw null;
            }
            // Casting the long through int to char keeps only its low 16 bits.
            output[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object advance = ReflectionCache.methodCache.get(1716898901);
              if (advance == null) {
                Class type = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                        Color.blue(0) + 1497, 9 - (byte) KeyEvent.getModifierMetaStateMask());
                byte zero = (byte) 0;
                byte same = (byte) zero;
                Object[] methodName = new Object[1];
                decodeString(zero, same, (byte) same, methodName);
                advance = type.getMethod((String) methodName[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(1716898901, advance);
              }
              ((Method) advance).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break decode;
            }
            int loopStep = stateB + 93;
            stateA = loopStep % 128;
            int loopParity = loopStep % 2;
          }
          result[0] = new String(output);
          return;
        }
        int position = state.index;
        char current = input[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          // A separate cache key holds the per-character transform, which takes the char code plus
          // the state and returns a boxed Long.
          Object transform = ReflectionCache.methodCache.get(1763821671);
          if (transform == null) {
            char typeKey = (char) (28632 - MotionEvent.axisFromString(""));
            float zeroLength = android.graphics.PointF.length(0.0F, 0.0F);
            Class type = (Class) ReflectionCache.loadClass(typeKey,
                    (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 992,
                    Gravity.getAbsoluteGravity(0, 0) + 10);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            Object[] methodName = new Object[1];
            decodeString(zero, one, (byte) (one - 1), methodName);
            transform = type.getMethod((String) methodName[0], int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(1763821671, transform);
          }
          longValue = (Long) ((Method) transform).invoke(null, args);
        } catch (Throwable caught) {
          error = caught;
          break;
        }
        // The mask is the XOR of keyMask and a constant, so changing either value changes every
        // decoded character.
        decoded[position] = longValue ^ (keyMask ^ 0x802df9bbdb2d89deL);
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object advance = ReflectionCache.methodCache.get(1716898901);
          if (advance == null) {
            Class type = (Class) ReflectionCache.loadClass((char) Color.red(0),
                    1497 - TextUtils.getCapsMode("", 0, 0),
                    10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            byte zero = (byte) 0;
            byte same = (byte) zero;
            Object[] methodName = new Object[1];
            decodeString(zero, same, (byte) same, methodName);
            advance = type.getMethod((String) methodName[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(1716898901, advance);
          }
          ((Method) advance).invoke(null, args);
          // The loop goes on only after the advance helper succeeds; any throwable ends decoding
          // and moves to the rethrow below.
          continue;
        } catch (Throwable caught) {
          error = caught;
        }
        break;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present, and the caller sees the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Passes any throwable, checked or not, back up unchanged, without this method having to
      // declare it.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public String getFormat()
  {
    int unused = 2 % 2;
    int step = counterB + 7;
    int remainder = step % 128;
    counterA = remainder;
    if (step % 2 != 0) {
      throw null;
    }
    remainder += 119;
    counterB = remainder % 128;
    if (remainder % 2 == 0) {
      int trap = 48 / 0;
    }
    return "";
  }

  @Override
  public byte[] getEncoded()
  {
    int unused = 2 % 2;
    int current = counterA;
    int step = current + 21;
    counterB = step % 128;
    // Checks run both before and after the field is read, and the result is the stored array
    // itself, not a copy.
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    byte[] result = this.encoded;
    current += 115;
    counterB = current % 128;
    if (current % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  static void initKeyMask()
  {
    // Called only from the static initializer, before decryptString can first read the mask.
    keyMask = -462091431318147873L;
  }

  // Builds a short string from decodeTable; used as a reflective method name.
  private static void decodeString(byte base, int second, int third, Object[] paramArrayOfObject)
  {
    // i is the table position, j the current byte value, and k the output length, which is 1 -
    // 2*third.
    int i = base * 2 + 4;
    int j = 122 - second * 5;
    int k = 1 - third * 2;
    byte[] table = decodeTable;
    byte[] arrayOfByte = new byte[k];
    int m;
    // With no table, the start position and value are shifted; any later table read then throws
    // NullPointerException.
    if (table == null) {
      i++;
      j = -j + k;
      m = 0;
    } else {
      m = 0;
    }
    // The first byte is written before the length check, so when k is 1 the table is never read.
    // Each further byte is the previous value minus the next table entry.
    while (true) {
      int n = m + 1;
      arrayOfByte[m] = (byte) j;
      if (n == k) {
        // With hibyte 0, this String constructor turns each byte into the char with that low byte
        // and a zero high byte.
        paramArrayOfObject[0] = new String(arrayOfByte, 0);
        return;
      }
      byte delta = table[i];
      i++;
      j = -delta + j;
      m = n;
    }
  }

  static void initDecodeTable()
  {
    // Called from the static initializer before decodeString can run; decodeOffset is set here as
    // well.
    decodeTable = new byte[]{};
    decodeOffset = 11;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast to T is erased, so the same throwable object is thrown, and the declared
    // return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
