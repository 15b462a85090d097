package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedValue extends JsonModel {
   private String value;
   private static byte[] data = null;
   private static int seed;
   private static int charKey;
   private static int cursor;
   private static int cursorNext;
   private static int nextB;
   private static int stateValue;
   private static final String JSON_KEY;

   static {
      seed = 0;
      initData();
      cursor = 0;
      cursorNext = 1;
      nextB = 0;
      stateValue = 1;
      initKey();
      int offset = 197 - TextUtils.indexOf("", '0', 0, 0);
      int length = 3 - TextUtils.getTrimmedLength("");
      int rotation = 2 - (android.os.Process.myTid() >> 22);
      Object[] result = new Object[1];
      decodeText(offset, length, "", true, rotation, result);
      JSON_KEY = ((String) result[0]).intern();
      int counter = nextB + 75;
      stateValue = counter % 128;
      if (counter % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   public void setValue(String value) {
      int zero = 2 % 2;
      int counter = nextB + 59;
      stateValue = counter % 128;
      int parity = counter % 2;
      this.value = value;
      if (parity == 0) {
         throw null;
      }
   }

   public NamedValue(String value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      int zero = 2 % 2;
      if (other == this) {
         int counter = nextB + 11;
         stateValue = counter % 128;
         int parity = counter % 2;
         return true;
      }
      if (!(other instanceof NamedValue)) {
         return false;
      }
      NamedValue that = (NamedValue) other;
      if (!that.canEqual(this)) {
         return false;
      }
      String thisValue = this.getValue();
      String thatValue = that.getValue();
      if (thisValue == null ? thatValue != null : !thisValue.equals(thatValue)) {
         return false;
      }
      int counter = stateValue + 61;
      nextB = counter % 128;
      if (counter % 2 != 0) {
         int crash = 5 / 0;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int zero = 2 % 2;
      String current = this.getValue();
      int valueHash;
      if (current == null) {
         int state = NamedValue.stateValue;
         int first = state + 93;
         nextB = first % 128;
         int firstParity = first % 2;
         int second = state + 33;
         nextB = second % 128;
         int secondParity = second % 2;
         valueHash = 43;
      } else {
         valueHash = current.hashCode();
      }
      return 59 + valueHash;
   }

   protected boolean canEqual(Object other) {
      int zero = 2 % 2;
      int counter = nextB + 123;
      stateValue = counter % 128;
      int parity = counter % 2;
      boolean matches = other instanceof NamedValue;
      if (parity == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return matches;
   }

   public String getValue() {
      int zero = 2 % 2;
      int counter = stateValue + 117;
      int step = counter % 128;
      nextB = step;
      if (counter % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      String current = this.value;
      step += 97;
      stateValue = step % 128;
      int parity = step % 2;
      return current;
   }

   @Override
   public JSONObject toJson() throws JSONException {
      int zero = 2 % 2;
      int counter = nextB + 21;
      stateValue = counter % 128;
      JSONObject json;
      Object key;
      if (counter % 2 == 0) {
         json = super.toJson();
         int offset = TextUtils.lastIndexOf("", '\u0001', 0, 0) * 6132;
         int length = 5 / Color.alpha(0);
         int rotation = 3 << ViewConfiguration.getLongPressTimeout() + 124;
         Object[] result = new Object[1];
         decodeText(offset, length, "", true, rotation, result);
         key = result[0];
      } else {
         json = super.toJson();
         int offset = 197 - TextUtils.lastIndexOf("", '0', 0, 0);
         int length = 3 - Color.alpha(0);
         int rotation = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
         Object[] result = new Object[1];
         decodeText(offset, length, "", true, rotation, result);
         key = result[0];
      }
      JSONObject updated = json.put(((String) key).intern(), this.value);
      int next = stateValue + 39;
      nextB = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return updated;
   }

   // Decodes an obfuscated string into result[0]; the per-char steps run through reflectively loaded methods.
   private static void decodeText(int offset, int length, String encoded, boolean reverse, int rotation, Object[] result) {
      try {
         int zero = 2 % 2;
         int counter = cursor + 41;
         cursorNext = counter % 128;
         Object source;
         if (counter % 2 == 0) {
            int crash = 89 / 0;
            if (encoded == null) {
               source = encoded;
            } else {
               source = encoded.toCharArray();
            }
         } else if (encoded == null) {
            source = encoded;
         } else {
            source = encoded.toCharArray();
         }
         char[] chars = (char[]) source;
         DecodeState state = new DecodeState();
         char[] decoded = new char[length];
         state.index = 0;
         Throwable failure;
         decode: while (true) {
            if (state.index >= length) {
               if (rotation > 0) {
                  state.shift = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(decoded, 0, copy, 0, length);
                  System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                  System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
               }
               if (reverse) {
                  char[] reversed = new char[length];
                  state.index = 0;
                  while (state.index < length) {
                     reversed[state.index] = decoded[length - state.index - 1];
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.entries.get(1835640038);
                        if (method == null) {
                           char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                           double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class loaded = (Class) MethodCache.loadClass(classKey,
                                 1537 - (degrees > 0.0 ? 1
                                 : degrees == 0.0 ? 0 : -1),
                                 (ViewConfiguration.getTouchSlop() >> 8) + 10);
                           byte first = (byte) (seed & 7);
                           byte second = (byte) (first - 1);
                           Object[] name = new Object[1];
                           decodeName(first, second, (byte) second, name);
                           method = loaded.getMethod((String) name[0], Object.class, Object.class);
                           MethodCache.entries.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }
                  }
                  decoded = reversed;
               }
               result[0] = new String(decoded);
               return;
            }
            int step = cursorNext + 103;
            cursor = step % 128;
            int stepParity = step % 2;
            state.current = chars[state.index];
            decoded[state.index] = (char) (offset + state.current);
            int position = state.index;
            char original = decoded[position];
            int key = NamedValue.charKey;
            char transformed;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) original;
               Object method = MethodCache.entries.get(-1774965366);
               if (method == null) {
                  char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10693);
                  long uptime = SystemClock.uptimeMillis();
                  Class loaded = (Class) MethodCache.loadClass(classKey,
                        237 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = loaded.getMethod((String) name[0], int.class, int.class);
                  MethodCache.entries.put(-1774965366, method);
               }
               transformed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break;
            }
            decoded[position] = transformed;
            try {
               Object[] args = new Object[2];
               args[1] = state;
               args[0] = state;
               Object method = MethodCache.entries.get(1835640038);
               if (method == null) {
                  Class loaded = (Class) MethodCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                        >> 8), 1536 - ExpandableListView.getPackedPositionChild(0L),
                        View.MeasureSpec.getSize(0) + 10);
                  byte first = (byte) (seed & 7);
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = loaded.getMethod((String) name[0], Object.class, Object.class);
                  MethodCache.entries.put(1835640038, method);
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable e) {
               failure = e;
            }
            break;
         }
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   static void initKey() {
      charKey = -386611711;
   }

   // Builds a method name from the data table into result[0].
   private static void decodeName(byte base, int size, byte offset, Object[] result) {
      int value = 109 - base;
      int index = 4 - offset * 4;
      byte[] table = data;
      int scaled = size * 3;
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int position;
      if (table == null) {
         index++;
         value = -value + last;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         bytes[position] = (byte) value;
         int next = position + 1;
         if (position == last) {
            result[0] = new String(bytes, 0);
            return;
         }
         byte delta = table[index];
         index++;
         value = -delta + value;
         position = next;
      }
   }

   static void initData() {
      data = new byte[]{};
      seed = 145;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
