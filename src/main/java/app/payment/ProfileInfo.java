/*
 * Holds a profile code and name that are filled from JSON and compared by value. withJsonObject
 * first lets the parent read the object, then fetches both fields through getStringValue, using
 * keys that decodeString builds at run time. toString and the static initializer build their text
 * the same way. decodeString depends on static tables that initKeyBytes and initTables set up, and
 * it resolves helper methods by reflection, caching each one in MethodCache under an integer id.
 * equals, canEqual and hashCode compare and hash code first, then name. Static counters are
 * stepped modulo 128 across most methods.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInfo extends JsonModel
{
   /**
    * Compared first in equals and hashed first in hashCode; withJsonObject replaces it.
    */
   private String code;
   private String name;
   private static int hopState;
   private static int hopNext;
   /**
    * Picks which index array decodeString reads when bytesMode is false: true reads the char
    * indexes, false reads the int indexes.
    */
   private static boolean reversed;
   private static int seedValue;
   /**
    * Read by buildDecodeName; its length also supplies the base byte for one reflective method
    * name.
    */
   private static byte[] keyBytes;
   /**
    * When non-null, decodeString maps each entry through a reflective call before using the result
    * as its lookup table; an empty table gives an empty mapped table.
    */
   private static char[] charTable;
   /**
    * When true, decodeString takes the byte-index branch and ignores reversed.
    */
   private static boolean bytesMode;
   private static int keyOffset;
   private static int hopA;
   private static int hopB;
   private static final String prefix;
   private static final String suffix;

   static {
      // Both init calls must come before the first decodeString call, because decodeString reads
      // keyBytes, charTable, seedValue, reversed and bytesMode.
      initKeyBytes();
      hopState = 0;
      hopNext = 1;
      hopA = 0;
      hopB = 1;
      initTables();
      // Process ids below 2^22 shift to zero, so the offset becomes 127.
      int prefixOffset = (android.os.Process.myPid() >> 22) + 127;
      Object[] prefixResult = new Object[1];
      decodeString(prefixOffset, null, "", null, prefixResult);
      prefix = ((String) prefixResult[0]).intern();
      // View.resolveSize(0, 0) returns the requested size 0 for an unspecified spec, giving offset
      // 127.
      int suffixOffset = 127 - View.resolveSize(0, 0);
      Object[] suffixResult = new Object[1];
      decodeString(suffixOffset, null,
            "",
            null, suffixResult);
      suffix = ((String) suffixResult[0]).intern();
      int hop = hopB + 35;
      hopA = hop % 128;
      int parity = hop % 2;
   }

   @Override
   public String toString() {
      int unused = 2 % 2;
      // Any velocity below 65536 shifts to zero, so the offset is 127; the middle and tail offsets
      // below come out the same way.
      int headOffset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] headResult = new Object[1];
      decodeString(headOffset, null,
            "",
            null, headResult);
      String head = ((String) headResult[0]).intern();
      String codeValue = this.getCode();
      int middleOffset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] middleResult = new Object[1];
      decodeString(middleOffset, null,
            "",
            null, middleResult);
      String middle = ((String) middleResult[0]).intern();
      String nameValue = this.getName();
      int tailOffset = TextUtils.indexOf("", "") + 127;
      Object[] tailResult = new Object[1];
      decodeString(tailOffset, null, "", null, tailResult);
      // Joins a decoded head, the code, a decoded middle, the name and a decoded tail; a null code
      // or name is written as "null" by string concatenation.
      String text = head + codeValue + middle + nameValue + ((String) tailResult[0]).intern();
      int hop = hopA + 37;
      hopB = hop % 128;
      int parity = hop % 2;
      return text;
   }

   public void setName(String name) {
      int unused = 2 % 2;
      int current = ProfileInfo.hopB;
      int hop = current + 85;
      hopA = hop % 128;
      int parity = hop % 2;
      this.name = name;
      int hop2 = current + 117;
      hopA = hop2 % 128;
      if (hop2 % 2 != 0) {
         throw null;
      }
   }

   @Override
   public JsonModel fromJson(JSONObject object) throws JSONException {
      int unused = 2 % 2;
      int hop = hopB + 7;
      hopA = hop % 128;
      int parity = hop % 2;
      // Fills this object in place, so the returned model is the receiver itself.
      ProfileInfo info = withJsonObject(object);
      int hop2 = hopA + 95;
      hopB = hop2 % 128;
      int parity2 = hop2 % 2;
      return info;
   }

   public void setCode(String code) {
      int unused = 2 % 2;
      int hop = hopB + 65;
      hopA = hop % 128;
      int parity = hop % 2;
      this.code = code;
      if (parity != 0) {
         throw null;
      }
   }

   /**
    * Assigns the fields directly, without the counter steps the setters perform.
    */
   public ProfileInfo(String code, String name) {
      this.code = code;
      this.name = name;
   }

   public ProfileInfo() {}

   @Override
   public boolean equals(Object o) {
      int unused = 2 % 2;
      if (o == this) {
         int hop = hopB + 77;
         hopA = hop % 128;
         return hop % 2 == 0;
      }
      if (!(o instanceof ProfileInfo)) {
         int hop = hopB + 109;
         hopA = hop % 128;
         int parity = hop % 2;
         return false;
      }
      ProfileInfo other = (ProfileInfo) o;
      // Asking the other object's canEqual lets a subclass that overrides it refuse equality even
      // when code and name match.
      if (!other.canEqual(this)) {
         int hop = hopA + 75;
         hopB = hop % 128;
         int parity = hop % 2;
         return false;
      }
      String thisCode = getCode();
      String otherCode = other.getCode();
      // Null-safe comparison: two null codes count as equal, and only then are the names compared
      // the same way.
      if (thisCode == null ? otherCode == null : thisCode.equals(otherCode)) {
         String thisName = getName();
         String otherName = other.getName();
         if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
         }
         int hop = hopB + 61;
         hopA = hop % 128;
         if (hop % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return true;
      }
      return false;
   }

   @Override
   public int hashCode() {
      int unused = 2 % 2;
      String codeValue = getCode();
      int nameHash = 43;
      int codeHash;
      if (codeValue == null) {
         int hop = hopA + 1;
         hopB = hop % 128;
         codeHash = hop % 2 == 0 ? 45 : 43;
      } else {
         codeHash = codeValue.hashCode();
      }
      // Uses the 59-multiplier scheme: with code "a" (hash 97) and a null name the result is (97 +
      // 59) * 59 + 43 = 9247.
      int result = codeHash + 59;
      String nameValue = getName();
      int scaled = result * 59;
      // A null name keeps the default 43, so it still adds to the hash rather than leaving it
      // unchanged.
      if (nameValue == null) {
         int hop = hopB + 41;
         hopA = hop % 128;
         int parity = hop % 2;
      } else {
         nameHash = nameValue.hashCode();
      }
      return scaled + nameHash;
   }

   /**
    * Returns true for any ProfileInfo, subclasses included.
    */
   protected boolean canEqual(Object o) {
      int unused = 2 % 2;
      int current = ProfileInfo.hopA;
      int hop = current + 57;
      hopB = hop % 128;
      int parity = hop % 2;
      boolean result = o instanceof ProfileInfo;
      int hop2 = current + 85;
      hopB = hop2 % 128;
      if (hop2 % 2 == 0) {
         throw null;
      }
      return result;
   }

   public String getCode() {
      int unused = 2 % 2;
      int hop = hopB + 21;
      hopA = hop % 128;
      if (hop % 2 != 0) {
         throw null;
      }
      return this.code;
   }

   public String getName() {
      int unused = 2 % 2;
      int current = ProfileInfo.hopA;
      int hop = current + 39;
      hopB = hop % 128;
      int parity = hop % 2;
      String value = this.name;
      int hop2 = current + 77;
      hopB = hop2 % 128;
      int parity2 = hop2 % 2;
      return value;
   }

   public ProfileInfo withJsonObject(JSONObject object) throws JSONException {
      int unused = 2 % 2;
      int hop = hopA + 25;
      hopB = hop % 128;
      int parity = hop % 2;
      // The parent must take the object first, since getStringValue reads values from it.
      super.withJsonObject(object);
      int codeKeyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
      Object[] codeKey = new Object[1];
      decodeString(codeKeyOffset, null,
            "",
            null, codeKey);
      // Each key is decoded just before use; getStringValue looks up that key in the object passed
      // in.
      code = getStringValue(((String) codeKey[0]).intern());
      int nameKeyOffset = 127 - KeyEvent.normalizeMetaState(0);
      Object[] nameKey = new Object[1];
      decodeString(nameKeyOffset, null, "", null, nameKey);
      name = getStringValue(((String) nameKey[0]).intern());
      int hop2 = hopB + 117;
      hopA = hop2 % 128;
      if (hop2 % 2 != 0) {
         int unusedQuotient = 24 / 0;
      }
      return this;
   }

   // Decodes an obfuscated string and stores the result in out[0].
   private static void decodeString(int offset, String chars, String bytes, int[] indexes, Object[] out) {
      try {
         Object fallback = bytes;
         int unused = 2 % 2;
         int hop = hopNext + 39;
         hopState = hop % 128;
         if (hop % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         // The byte form of the encoded input is only read in the bytesMode branch; the char form
         // is converted only when a char string is supplied.
         byte[] byteIndexes = (byte[]) (bytes != null ? bytes.getBytes("") : fallback);
         Object charSource;
         if (chars != null) {
            charSource = chars.toCharArray();
            int hop2 = hopState + 109;
            hopNext = hop2 % 128;
            int parity = hop2 % 2;
         } else {
            charSource = chars;
         }
         char[] charIndexes = (char[]) charSource;
         // Carries the loop index and length, and is passed to a reflective helper after each
         // character in two of the branches.
         DecodeState state = new DecodeState();
         char[] table = ProfileInfo.charTable;
         Throwable error;
         decode: {
            if (table != null) {
               int length = table.length;
               char[] mapped = new char[length];
               int pos = 0;
               while (pos < length) {
                  char c = table[pos];
                  char charValue;
                  try {
                     Object[] args = {(int) c};
                     // The helper is looked up once by class lookup and a built name, then cached
                     // under this id, so later calls skip the lookup.
                     Object method = MethodCache.methods.get(1253805066);
                     if (method == null) {
                        char classKey = (char) (6965 - TextUtils.indexOf("", ""));
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) MethodCache.lookupClass(classKey,
                              877 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                              9 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte first = (byte) keyBytes.length;
                        byte start = (byte) (first - 5);
                        Object[] nameOut = new Object[1];
                        buildDecodeName(first, start, (byte) (start + 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        MethodCache.methods.put(1253805066, method);
                     }
                     charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                     error = caught;
                     break decode;
                  }
                  mapped[pos] = charValue;
                  pos++;
                  int hop2 = hopState + 107;
                  hopNext = hop2 % 128;
                  int parity = hop2 % 2;
               }
               table = mapped;
            }
            // The seed is turned into a shift by another cached reflective helper; every decoded
            // character is table entry minus this shift.
            int seed = ProfileInfo.seedValue;
            int shift;
            try {
               Object[] args = {seed};
               Object method = MethodCache.methods.get(2064782890);
               if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class owner = (Class) MethodCache.lookupClass((char) (1
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        313 - (ViewConfiguration.getJumpTapTimeout() >> 16), 29 - Color.alpha(0));
                  byte first = (byte) 3;
                  byte start = (byte) (first - 4);
                  Object[] nameOut = new Object[1];
                  buildDecodeName(first, start, (byte) (start + 1), nameOut);
                  method = owner.getMethod((String) nameOut[0], int.class);
                  MethodCache.methods.put(2064782890, method);
               }
               shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
               error = caught;
               break decode;
            }
            if (!bytesMode) {
               if (reversed) {
                  state.length = charIndexes.length;
                  char[] decoded = new char[state.length];
                  state.index = 0;
                  while (state.index < state.length) {
                     int hop2 = hopState + 65;
                     hopNext = hop2 % 128;
                     int parity = hop2 % 2;
                     // Reads the input backwards: with length 3, output index 0 uses input index 2
                     // and index 2 uses input index 0, each minus offset as a table position.
                     decoded[state.index] = (char) (table[charIndexes[state.length - 1 - state.index] - offset]
                           - shift);
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.methods.get(-686607222);
                        if (method == null) {
                           Class owner = (Class) MethodCache.lookupClass((char) (android.os.Process.myPid()
                                 >> 22), Color.alpha(0) + 1212, Color.argb(0, 0, 0, 0) + 10);
                           byte first = (byte) 0;
                           byte start = (byte) (first - 1);
                           Object[] nameOut = new Object[1];
                           buildDecodeName(first, start, (byte) (start + 1), nameOut);
                           method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                           MethodCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        error = caught;
                        break decode;
                     }
                  }
                  out[0] = new String(decoded);
                  return;
               }
               int pos = 0;
               state.length = indexes.length;
               char[] decoded = new char[state.length];
               while (true) {
                  state.index = pos;
                  if (state.index >= state.length) {
                     break;
                  }
                  decoded[state.index] = (char) (table[indexes[state.length - 1 - state.index] - offset]
                        - shift);
                  pos = state.index + 1;
               }
               out[0] = new String(decoded);
               return;
            }
            state.length = byteIndexes.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (true) {
               if (state.index >= state.length) {
                  out[0] = new String(decoded);
                  return;
               }
               // The byte branch adds offset to the index instead of subtracting it, so a byte
               // value of -127 with offset 127 reads table entry 0.
               decoded[state.index] = (char) (table[byteIndexes[state.length - 1 - state.index] + offset] - shift);
               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodCache.methods.get(-686607222);
                  if (method == null) {
                     Class owner = (Class) MethodCache.lookupClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                           >> 24), 1212 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                           KeyEvent.keyCodeFromString("") + 10);
                     byte first = (byte) 0;
                     byte start = (byte) (first - 1);
                     Object[] nameOut = new Object[1];
                     buildDecodeName(first, start, (byte) (start + 1), nameOut);
                     method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                     MethodCache.methods.put(-686607222, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable caught) {
                  error = caught;
                  break;
               }
            }
         }
         // Reached only by breaking out of the decode block after a reflective call fails; the
         // wrapped cause is thrown when one exists, otherwise the caught error itself.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // Lets checked exceptions leave the method without being declared; writing throw before
         // the call tells the compiler that control ends here.
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Sets bytesMode, so decodeString takes the byte branch; the empty char table means the mapping
    * loop runs zero times.
    */
   static void initTables() {
      charTable = new char[]{};
      reversed = true;
      seedValue = 1512733583;
      bytesMode = true;
   }

   // Builds a reflective method name from the key bytes and stores it in out[0].
   private static void buildDecodeName(byte base, short start, short count, Object[] out) {
      // The key is read from start + 5 onward, because pos is incremented before each read.
      int pos = start + 4;
      int value = base + 107;
      // The name has count * 2 + 1 bytes; with count 0 it is the single byte base + 107 and the
      // key is never read.
      int last = count * 2;
      byte[] key = keyBytes;
      byte[] decoded = new byte[last + 1];
      int index;
      if (key == null) {
         index = 0;
         value += last;
      } else {
         index = 0;
      }
      while (true) {
         decoded[index] = (byte) value;
         if (index == last) {
            // This constructor places each byte in the low 8 bits of a char with a zero high byte,
            // so the result has one char per byte.
            out[0] = new String(decoded, 0);
            return;
         }
         index++;
         pos++;
         value += key[pos];
      }
   }

   static void initKeyBytes() {
      keyBytes = new byte[]{};
      keyOffset = 128;
   }

   /**
    * The cast to T is unchecked and erased, so any Throwable passes through; at the call site T is
    * inferred as RuntimeException.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
      throw (T) x;
   }
}
