package app.payment;

import android.graphics.Color;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardModel2 extends SatelliteBase {
   private String value2;
   private static byte[] decodeTable;
   private static int decodeSeed = 0;
   private static long decodeMask;
   private static int decodeKey;
   private static char decodeChar;
   private static final String lookupKey;
   // Counters that steer the opaque branches of this class.
   private static int stepA = 0;
   private static int stepB = 1;
   private static int stateIndex = 0;
   private static int stateStep = 1;

   static {
      initDecodeTable();
      initFields();
      int metaState = KeyEvent.normalizeMetaState(0);
      char mask = (char) (Process.myPid() >> 22);
      Object[] decoded = new Object[1];
      decodeString(metaState, "", "", "\u0000\u0000\u0000\u0000", mask, decoded);
      lookupKey = ((String) decoded[0]).intern();
      int step = stateStep + 75;
      stateIndex = step % 128;
      if (step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   public void setValue2(String value) {
      int zero = 2 % 2;
      int step = stateIndex + 125;
      int next = stateStep = step % 128;
      int parity = step % 2;
      this.value2 = value;
      int after = next + 27;
      stateIndex = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
   }

   public CardModel2() {
   }

   public CardModel2(String value2) {
      this.value2 = value2;
   }

   @Override
   public boolean equals(Object o) {
      int zero = 2 % 2;
      int step = stateIndex + 71;
      stateStep = step % 128;
      int parity = step % 2;
      if (o == this) {
         return true;
      }
      if (!(o instanceof CardModel2)) {
         return false;
      }
      CardModel2 other = (CardModel2) o;
      if (!other.canEqual(this)) {
         int failStep = stateStep + 55;
         stateIndex = failStep % 128;
         int failParity = failStep % 2;
         return false;
      }
      String this$value2 = this.getValue2();
      String other$value2 = other.getValue2();
      if (this$value2 == null) {
         int nullStep = stateStep + 65;
         stateIndex = nullStep % 128;
         if (nullStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         if (other$value2 != null) {
            return false;
         }
      } else if (!this$value2.equals(other$value2)) {
         return false;
      }
      int endStep = stateIndex + 123;
      stateStep = endStep % 128;
      int endParity = endStep % 2;
      return true;
   }

   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int step = stateIndex + 31;
      stateStep = step % 128;
      int parity = step % 2;
      String $value2 = this.getValue2();
      int valueHash;
      if ($value2 == null) {
         valueHash = 43;
      } else {
         valueHash = $value2.hashCode();
         int nextStep = stateStep + 79;
         stateIndex = nextStep % 128;
         int nextParity = nextStep % 2;
      }
      return 59 + valueHash;
   }

   @Override
   public boolean canEqual(Object other) {
      int zero = 2 % 2;
      int step = stateIndex + 107;
      int next = step % 128;
      stateStep = next;
      int parity = step % 2;
      boolean sameType = other instanceof CardModel2;
      if (parity == 0) {
         throw null;
      }
      next += 65;
      stateIndex = next % 128;
      int nextParity = next % 2;
      return sameType;
   }

   public String getValue2() {
      int zero = 2 % 2;
      int step = stateIndex + 107;
      stateStep = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return this.value2;
   }

   public CardModel2(String id, String name, String type, String value2) {
      super(id, name, ComponentIdentifier.CARD.getValue(), type);
      this.value2 = value2;
   }

   @Override
   public JSONObject toJson() throws JSONException {
      int zero = 2 % 2;
      int step = stateIndex + 41;
      stateStep = step % 128;
      int parity = step % 2;
      JSONObject json = super.toJson();
      long cpuTime = Process.getElapsedCpuTime();
      int shift = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      char mask = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
      Object[] decoded = new Object[1];
      decodeString(shift, "", "", "\u0000\u0000\u0000\u0000", mask, decoded);
      JSONObject result = json.put(((String) decoded[0]).intern(), this.value2);
      int nextStep = stateStep + 63;
      stateIndex = nextStep % 128;
      if (nextStep % 2 != 0) {
         throw null;
      }
      return result;
   }

   // Decodes an obfuscated string with reflectively resolved helpers and stores it in out[0].
   private static void decodeString(int key0, String key1, String string, String key2, char key3, Object[] out) {
      try {
         int zero = 2 % 2;
         char[] table = key2 != null ? key2.toCharArray() : null;
         char[] input = string != null ? string.toCharArray() : null;
         char[] key;
         if (key1 != null) {
            int step = stepB + 13;
            stepA = step % 128;
            if (step % 2 != 0) {
               key = key1.toCharArray();
               int fault = 2 / 0;
            } else {
               key = key1.toCharArray();
            }
         } else {
            key = null;
         }
         DecodeState state = new DecodeState();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         keyCopy[0] ^= key3;
         tableCopy[2] += (char) key0;
         int inputLength = input.length;
         char[] result = new char[inputLength];
         state.index = 0;
         while (state.index < inputLength) {
            int loopStep = stepA + 11;
            stepB = loopStep % 128;
            int loopParity = loopStep % 2;
            Throwable failure;
            decode: {
               int first;
               int second;
               try {
                  Object[] firstArgs = {state};
                  Object firstMethod = ReflectionCache.methods.get(-1246524246);
                  if (firstMethod == null) {
                     Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                           TextUtils.getTrimmedLength("") + 1377,
                           (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                     byte seed = (byte) 0;
                     byte offset = (byte) seed;
                     Object[] name = new Object[1];
                     decodeBytes(seed, offset, (byte) offset, name);
                     firstMethod = owner.getMethod((String) name[0], Object.class);
                     ReflectionCache.methods.put(-1246524246, firstMethod);
                  }
                  first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                  Object[] secondArgs = {state};
                  Object secondMethod = ReflectionCache.methods.get(-1675310477);
                  if (secondMethod == null) {
                     Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                           1291 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getSize(0) + 9);
                     byte seed = (byte) (decodeSeed & 1);
                     byte offset = (byte) (seed - 1);
                     Object[] name = new Object[1];
                     decodeBytes(seed, offset, (byte) offset, name);
                     secondMethod = owner.getMethod((String) name[0], Object.class);
                     ReflectionCache.methods.put(-1675310477, secondMethod);
                  }
                  second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
               }
               int scrambled = keyCopy[state.index % 4] * 32718;
               char tableChar = tableCopy[first];
               try {
                  Object[] updateArgs = new Object[3];
                  updateArgs[2] = (int) tableChar;
                  updateArgs[1] = scrambled;
                  updateArgs[0] = state;
                  Object updateMethod = ReflectionCache.methods.get(-1744654287);
                  if (updateMethod == null) {
                     Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                           AndroidCharacter.getMirror('0') + 225, 24 - TextUtils.indexOf("", '0'));
                     byte seed = (byte) (decodeSeed & 0x16);
                     byte offset = (byte) 0;
                     Object[] name = new Object[1];
                     decodeBytes(seed, offset, (byte) offset, name);
                     updateMethod = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                     ReflectionCache.methods.put(-1744654287, updateMethod);
                  }
                  ((Method) updateMethod).invoke(null, updateArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
               }
               int mixed = keyCopy[second] * 32718;
               char sourceChar = tableCopy[first];
               char mixedChar;
               try {
                  Object[] mixArgs = new Object[2];
                  mixArgs[1] = (int) sourceChar;
                  mixArgs[0] = mixed;
                  Object mixMethod = ReflectionCache.methods.get(1388934699);
                  if (mixMethod == null) {
                     mixMethod = ((Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("") + 23951),
                           154 - TextUtils.lastIndexOf("", '0', 0, 0),
                           (KeyEvent.getMaxKeyCode() >> 16) + 23)).getMethod("", int.class, int.class);
                     ReflectionCache.methods.put(1388934699, mixMethod);
                  }
                  mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
               }
               tableCopy[second] = mixedChar;
               keyCopy[second] = state.value;
               int position = state.index;
               char inputChar = input[state.index];
               result[position] = (char) (int) (keyCopy[second] ^ inputChar
                     ^ (decodeMask ^ 0xd5d384e815b0004fL)
                     ^ (int) (decodeKey ^ 0xd5d384e815b0004fL)
                     ^ (char) (int) (decodeChar ^ 0xd5d384e815b0004fL));
               state.index++;
               int nextStep = stepA + 31;
               stepB = nextStep % 128;
               int nextParity = nextStep % 2;
               continue;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         out[0] = new String(result);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static void initFields() {
      decodeMask = -3038939191213817777L;
      decodeKey = 363855951;
      decodeChar = '\ub8dc';
   }

   private static void decodeBytes(short key0, short key1, byte key2, Object[] out) {
      int position = 4 - key1 * 2;
      int current = key0 + 115;
      int last = key2 * 3;
      byte[] table = decodeTable;
      byte[] bytes = new byte[last + 1];
      int written = -1;
      if (table == null) {
         int nextPosition = position;
         nextPosition++;
         current = last + -position;
         position = nextPosition;
         written = -1;
      }
      while (true) {
         written++;
         bytes[written] = (byte) current;
         if (written == last) {
            out[0] = new String(bytes, 0);
            return;
         }
         byte delta = table[position];
         position++;
         current += -delta;
      }
   }

   static void initDecodeTable() {
      decodeTable = new byte[]{};
      decodeSeed = 15;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
