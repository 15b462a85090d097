/*
 * Holds one record made of three text values, an update timestamp, a width and a height, and
 * converts it to and from JSON through the JsonModel hooks withJsonObject and toJson, while equals
 * and hashCode compare all six values. The JSON key names are not literals: decodeString produces
 * them at run time from integer seeds, calling helper methods that it finds by reflection and
 * caches in ReflectionCache. The setters and getters also step the static counters flowState and
 * flowStep, which every instance shares and which no instance stores. The static initializer must
 * fill nameTable and decodeKey before the first key is decoded, because decodeMethodName and
 * decodeString read them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRecord extends JsonModel implements Serializable {
  /**
   * Byte table that decodeMethodName reads while building reflected method names; initNameTable
   * assigns it at the start of the static initializer, before any decodeString call.
   */
  private static byte[] nameTable = null;
  
  private static int nameSeed = 0;
  
  /**
   * Key that decodeString mixes into each transformed character, by multiplication and addition on
   * one branch and by XOR on the other; the static initializer calls initDecodeKey before it
   * decodes any key.
   */
  private static long decodeKey;
  
  /**
   * Fixed stream identifier: Java serialization accepts a stored record only when it was written
   * under this same value, and changing it makes older streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = -3650167507689107260L;
  
  /**
   * Counters used only by decodeString. The parity of decodeStep + 55 picks one of the two
   * per-character formulas, and decodeStep is reassigned only at the start of a call, so every
   * character of one string goes through the same formula.
   */
  private static int decodeStep;
  
  private static int decodeState;
  
  /**
   * Counters that all instances share, stepped modulo 128 by the accessors, equals, hashCode,
   * withJsonObject and toJson. The static initializer starts them at 0 and 1, and its last step
   * then sets flowStep to 47.
   */
  private static int flowState;
  
  private static int flowStep;
  
  /**
   * Key names decoded once in the static initializer. withJsonObject and toJson get their keys
   * from their own decodeString calls and do not read these fields.
   */
  private static final String HEIGHT_KEY;
  
  private static final String WIDTH_KEY;
  
  private static final String UPDATED_AT_KEY;
  
  private static final String TERTIARY_TEXT_KEY;
  
  private static final String SECONDARY_TEXT_KEY;
  
  private static final String PRIMARY_TEXT_KEY;
  
  private String primaryText;
  
  private String secondaryText;
  
  private String tertiaryText;
  
  /**
   * Timestamp kept as a long; hashCode folds its two 32-bit halves into one int.
   */
  private long updatedAt;
  
  private int width;
  
  /**
   * Height; withJsonObject treats -1 from the integer lookup as the signal to read a hexadecimal
   * string instead, so a stored height of -1 also takes that fallback.
   */
  private int height;
  
  /**
   * Stores the width. Like every setter here it also advances the shared counters, which leaves
   * the other fields unchanged.
   */
  public void setWidth(int width) {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 75;
    flowStep = next % 128;
    int parity = next % 2;
    this.width = width;
    int after = state + 75;
    flowStep = after % 128;
    int afterParity = after % 2;
  }
  
  public void setUpdatedAt(long updatedAt) {
    int i = 2 % 2;
    int step = flowStep;
    int next = step + 69;
    flowState = next % 128;
    int parity = next % 2;
    this.updatedAt = updatedAt;
    int after = step + 111;
    flowState = after % 128;
    int afterParity = after % 2;
  }
  
  /**
   * Returns whether other is a SessionRecord. equals calls this on the other object, so a subclass
   * that overrides it can refuse to equal a plain SessionRecord and equality stays symmetric.
   */
  protected boolean canEqual(Object other) {
    int i = 2 % 2;
    int next = flowStep + 99;
    int state = flowState = next % 128;
    int parity = next % 2;
    boolean bool = other instanceof SessionRecord;
    int after = state + 81;
    flowStep = after % 128;
    int afterParity = after % 2;
    return bool;
  }
  
  /**
   * Both counter steps start from the same flowStep, so flowState ends as (flowStep + 109) % 128.
   * With flowStep at 47, as the static initializer leaves it, that is 156 % 128 = 28, and the even
   * sum skips the throw.
   */
  public void setHeight(int height) {
    int i = 2 % 2;
    int step = flowStep;
    int next = step + 109;
    flowState = next % 128;
    int parity = next % 2;
    this.height = height;
    int after = step + 109;
    flowState = after % 128;
    if (after % 2 != 0) {
      throw null;
    } 
  }
  
  public void setTertiaryText(String tertiaryText) {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 119;
    flowStep = next % 128;
    int parity = next % 2;
    this.tertiaryText = tertiaryText;
    int after = state + 45;
    flowStep = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    } 
  }
  
  /**
   * Leaves all fields at Java defaults, null texts and zero numbers, so that withJsonObject can
   * fill them in afterwards.
   */
  public SessionRecord() {}
  
  public void setSecondaryText(String secondaryText) {
    int i = 2 % 2;
    int next = flowState + 63;
    int step = next % 128;
    flowStep = step;
    int parity = next % 2;
    this.secondaryText = secondaryText;
    if (parity == 0) {
      int unused = 53 / 0;
    } 
    step += 105;
    flowState = step % 128;
    int afterParity = step % 2;
  }
  
  public void setPrimaryText(String primaryText) {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 45;
    flowStep = next % 128;
    int parity = next % 2;
    this.primaryText = primaryText;
    int after = state + 9;
    flowStep = after % 128;
    int afterParity = after % 2;
  }
  
  /**
   * Returns the stored timestamp; the counter arithmetic around the read does not change the
   * value.
   */
  public long getUpdatedAt() {
    int i = 2 % 2;
    int next = flowStep + 93;
    int state = flowState = next % 128;
    int parity = next % 2;
    long value = this.updatedAt;
    int after = state + 97;
    flowStep = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    } 
    return value;
  }
  
  public int getWidth() {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 83;
    flowStep = next % 128;
    int parity = next % 2;
    int value = this.width;
    int after = state + 3;
    flowStep = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    } 
    return value;
  }
  
  public String getPrimaryText() {
    int i = 2 % 2;
    int next = flowStep + 73;
    int state = next % 128;
    flowState = state;
    String str;
    if (next % 2 != 0) {
      str = this.primaryText;
      int unused = 27 / 0;
    } else {
      str = this.primaryText;
    } 
    state += 7;
    flowStep = state % 128;
    if (state % 2 == 0) {
      throw null;
    } 
    return str;
  }
  
  /**
   * Stores all six values directly and, unlike the setters, does not step the shared counters.
   */
  public SessionRecord(String primaryText, String secondaryText, String tertiaryText, long updatedAt, int width, int height) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.updatedAt = updatedAt;
    this.width = width;
    this.height = height;
  }
  
  public int getHeight() {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 55;
    flowStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    } 
    int value = this.height;
    state += 17;
    flowStep = state % 128;
    int parity = state % 2;
    return value;
  }
  
  /**
   * Fills this record from json and returns the same instance, so calls can be chained.
   * super.withJsonObject runs first so the base class reads its own state before these six fields
   * are read.
   */
  @Override
  public JsonModel withJsonObject(JSONObject json) throws JSONException {
    int i = 2 % 2;
    int next = flowStep + 43;
    flowState = next % 128;
    int parity = next % 2;
    super.withJsonObject(json);
    this.primaryText = getStringValue(decodeString(TextUtils.getOffsetAfter("", 0) + 29077, "").intern());
    this.secondaryText = getStringValue(decodeString(25409 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern());
    this.tertiaryText = getStringValue(decodeString(ExpandableListView.getPackedPositionChild(0L) + 34032, "").intern());
    this.updatedAt = getLong(decodeString(36598 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern(), false);
    this.width = getInt(decodeString(6389 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern(), false);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    String heightKey = decodeString(60870 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), "").intern();
    // getIntOr is given -1 as its default, and the assignment inside the test stores the result
    // before the comparison. The fallback runs only when the stored height equals -1, whether that
    // value came from the default or from the JSON itself.
    if ((this.height = getIntOr(heightKey, false, -1)) == -1) {
      // Fall back to a hexadecimal string value
      String fallbackKey = decodeString(Color.rgb(0, 0, 0) + 16838085, "").intern();
      String fallbackDefault = decodeString(TextUtils.getOffsetBefore("", 0) + 12791, "").intern();
      // The fallback string is parsed in base 16, so "1f" gives a height of 31; getStringOr also
      // receives a decoded default. A value that is not hexadecimal makes Integer.parseInt throw
      // NumberFormatException, which nothing here catches.
      this.height = Integer.parseInt(getStringOr(fallbackKey, false, fallbackDefault), 16);
      int fallbackStep = flowState + 121;
      flowStep = fallbackStep % 128;
      int fallbackParity = fallbackStep % 2;
    } 
    int after = flowStep + 109;
    flowState = after % 128;
    int afterParity = after % 2;
    return this;
  }
  
  /**
   * Combines the six fields that equals compares, multiplying the running value by 59 before
   * adding each part; int overflow simply wraps around.
   */
  @Override
  public int hashCode() {
    int i = 2 % 2;
    int next = flowStep + 11;
    flowState = next % 128;
    int parity = next % 2;
    long updated = getUpdatedAt();
    // The timestamp is folded by XORing its high 32 bits into its low 32 bits. With updatedAt 0,
    // width 2 and height 3 this gives ((0 + 59) * 59 + 2) * 59 + 3 = 205500.
    int result = (((int) (updated ^ updated >>> 32) + 59) * 59 + getWidth()) * 59 + getHeight();
    String str = getPrimaryText();
    int scaled = result * 59;
    // A null tertiary text keeps this preset 43, the same constant that a null primary text
    // contributes.
    int tertiaryHash = 43;
    int primaryHash;
    // A null primary text adds the constant 43 instead of String.hashCode, so null needs no
    // special case in the sum.
    if (str == null) {
      int state = flowState;
      int first = state + 95;
      flowStep = first % 128;
      int firstParity = first % 2;
      int second = state + 39;
      flowStep = second % 128;
      int secondParity = second % 2;
      primaryHash = 43;
    } else {
      primaryHash = str.hashCode();
    } 
    int withPrimary = scaled + primaryHash;
    String secondary = getSecondaryText();
    int scaledSecondary = withPrimary * 59;
    int secondaryHash;
    if (secondary == null) {
      int step = flowState + 17;
      flowStep = step % 128;
      secondaryHash = step % 2 == 0 ? 48 : 43;
    } else {
      secondaryHash = secondary.hashCode();
    } 
    int withSecondary = scaledSecondary + secondaryHash;
    String tertiary = getTertiaryText();
    int scaledTertiary = withSecondary * 59;
    if (tertiary == null) {
      int step = flowState + 105;
      flowStep = step % 128;
      int stepParity = step % 2;
    } else {
      tertiaryHash = tertiary.hashCode();
    } 
    return scaledTertiary + tertiaryHash;
  }
  
  public String getTertiaryText() {
    int i = 2 % 2;
    int next = flowStep + 81;
    int state = flowState = next % 128;
    int parity = next % 2;
    String str = this.tertiaryText;
    int after = state + 85;
    flowStep = after % 128;
    int afterParity = after % 2;
    return str;
  }
  
  /**
   * Runs the cheapest checks first: identity, type, the other side's canEqual, then the three
   * numbers, then the three texts. It returns false at the first difference and true only when all
   * six values match.
   */
  @Override
  public boolean equals(Object other) {
    int i = 2 % 2;
    int next = flowState + 43;
    flowStep = next % 128;
    int parity = next % 2;
    if (other == this)
      return true; 
    if (!(other instanceof SessionRecord))
      return false; 
    SessionRecord sessionRecord = (SessionRecord) other;
    // Asks the other object rather than this one, so a subclass that narrows canEqual makes the
    // comparison fail in both directions.
    if (!sessionRecord.canEqual(this))
      return false; 
    if (getUpdatedAt() != sessionRecord.getUpdatedAt())
      return false; 
    if (getWidth() != sessionRecord.getWidth()) {
      int step = flowState + 65;
      flowStep = step % 128;
      int stepParity = step % 2;
      return false;
    } 
    if (getHeight() != sessionRecord.getHeight()) {
      int step = flowStep + 11;
      flowState = step % 128;
      int stepParity = step % 2;
      return false;
    } 
    String str1 = getPrimaryText();
    String str2 = sessionRecord.getPrimaryText();
    if (str1 == null) {
      int step = flowStep + 5;
      flowState = step % 128;
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      } 
      if (str2 != null)
        return false; 
    } else if (!str1.equals(str2)) {
      return false;
    } 
    str1 = getSecondaryText();
    str2 = sessionRecord.getSecondaryText();
    // Two texts match when both are null, or when both are non-null and String.equals holds; a
    // null on only one side is a mismatch.
    if ((str1 == null) ? (str2 != null) : !str1.equals(str2))
      return false; 
    str1 = getTertiaryText();
    str2 = sessionRecord.getTertiaryText();
    if ((str1 == null) ? (str2 != null) : !str1.equals(str2))
      return false; 
    return true;
  }
  
  public String getSecondaryText() {
    int i = 2 % 2;
    int step = flowStep;
    int next = step + 121;
    flowState = next % 128;
    String str;
    if (next % 2 != 0) {
      str = this.secondaryText;
      int unused = 5 / 0;
    } else {
      str = this.secondaryText;
    } 
    step += 69;
    flowState = step % 128;
    int parity = step % 2;
    return str;
  }
  
  /**
   * Builds a fresh JSONObject that holds only the six fields declared here. JSONObject.put returns
   * the same object, so reassigning json keeps a single object throughout.
   */
  @Override
  public JSONObject toJson() throws JSONException {
    int i = 2 % 2;
    JSONObject json = new JSONObject();
    // On Android, put with a null value removes the key, so a null text field is left out of the
    // output rather than written as JSON null.
    json = json.put(decodeString(29076 - TextUtils.lastIndexOf("", '0'), "").intern(), this.primaryText);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    json = json.put(decodeString((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 25408, "").intern(), this.secondaryText);
    long uptimeMillis = SystemClock.uptimeMillis();
    json = json.put(decodeString((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 34030, "").intern(), this.tertiaryText);
    // updatedAt goes through the long overload and width and height through the int overload, so
    // all three are written as JSON numbers.
    json = json.put(decodeString(36599 - Color.argb(0, 0, 0, 0), "").intern(), this.updatedAt);
    json = json.put(decodeString(6389 - Drawable.resolveOpacity(0, 0), "").intern(), this.width);
    json = json.put(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 60869, "").intern(), this.height);
    int next = flowState + 27;
    flowStep = next % 128;
    int parity = next % 2;
    return json;
  }
  
  static {
    // Must come before the first decodeString call, because resolving a reflected method name goes
    // through decodeMethodName, which reads nameTable.
    initNameTable();
    decodeStep = 0;
    decodeState = 1;
    flowState = 0;
    flowStep = 1;
    // Runs after the counters are set and before the first key is decoded, since each transformed
    // character mixes in decodeKey.
    initDecodeKey();
    HEIGHT_KEY = decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 60869, "").intern();
    WIDTH_KEY = decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 6389, "").intern();
    UPDATED_AT_KEY = decodeString(Color.alpha(0) + 36599, "").intern();
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    TERTIARY_TEXT_KEY = decodeString(34032 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)), "").intern();
    SECONDARY_TEXT_KEY = decodeString(25409 - Gravity.getAbsoluteGravity(0, 0), "").intern();
    PRIMARY_TEXT_KEY = decodeString((ViewConfiguration.getTapTimeout() >> 16) + 29077, "").intern();
    // With flowState at 0, this leaves flowStep at (0 + 47) % 128 = 47, the value that the first
    // accessor reading flowStep starts from.
    int next = flowState + 47;
    flowStep = next % 128;
    int parity = next % 2;
  }
  
  /**
   * Sets the constant that decodeString mixes into each character; it has to run before any
   * decoding, and the static initializer arranges that order.
   */
  static void initDecodeKey() {
    decodeKey = 8935833610690044377L;
  }
  
  // Decodes an obfuscated string constant derived from the given seed.
  private static String decodeString(int seed, String source) {
    // A reflected transform receives each character code of source together with the cursor, and
    // the long it returns is combined with decodeKey. A second pass narrows each long to a char,
    // which keeps only its low 16 bits, and those chars form the result. The seed reaches the
    // reflected methods only through cursor.seed.
    try {
      int i = 2 % 2;
      char[] arrayOfChar;
      if (source != null) {
        int next = decodeState + 73;
        decodeStep = next % 128;
        int parity = next % 2;
        arrayOfChar = source.toCharArray();
        int after = decodeStep + 65;
        decodeState = after % 128;
        int afterParity = after % 2;
      } else {
        arrayOfChar = null;
      } 
      // No statement in this method increments cursor.index; only the reflected advance method
      // changes it. Each loop therefore ends only because that call moves the index past the end
      // of the array.
      DecodeCursor cursor = new DecodeCursor();
      cursor.seed = seed;
      int length = arrayOfChar.length;
      long[] arrayOfLong = new long[length];
      cursor.index = 0;
      Throwable failure;
      while (true) {
        if (cursor.index >= arrayOfChar.length) {
          char[] decoded = new char[length];
          cursor.index = 0;
          while (true) {
            if (cursor.index >= arrayOfChar.length) {
              return new String(decoded);
            }
            int next = decodeStep + 25;
            decodeState = next % 128;
            if (next % 2 == 0) {
              decoded[cursor.index] = (char) (int) arrayOfLong[cursor.index];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                // Reflected methods are cached in ReflectionCache.methodCache under fixed integer
                // ids. The class lookup and decodeMethodName run only on a cache miss, and later
                // calls reuse the stored Method.
                Object advance = ReflectionCache.methodCache.get(1716898901);
                if (advance == null) {
                  char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                  int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1497;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class type = (Class) ReflectionCache.decodeClass(c, offset,
                      11 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
                  byte b2 = (byte) 0;
                  byte b3 = (byte) (b2 - 1);
                  String name = decodeMethodName(b2, b3, (byte) -b3);
                  advance = type.getMethod(name, Object.class, Object.class);
                  ReflectionCache.methodCache.put(1716898901, advance);
                } 
                ((Method) advance).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              } 
              throw null;
            } 
            decoded[cursor.index] = (char) (int) arrayOfLong[cursor.index];
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object advance = ReflectionCache.methodCache.get(1716898901);
              if (advance == null) {
                Class type = (Class) ReflectionCache.decodeClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                    1496 - TextUtils.lastIndexOf("", '0', 0, 0), 10 - TextUtils.indexOf("", "", 0));
                byte b2 = (byte) 0;
                byte b3 = (byte) (b2 - 1);
                String name = decodeMethodName(b2, b3, (byte) -b3);
                advance = type.getMethod(name, Object.class, Object.class);
                ReflectionCache.methodCache.put(1716898901, advance);
              } 
              ((Method) advance).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            } 
          } 
          break;
        } 
        int next = decodeStep + 55;
        decodeState = next % 128;
        if (next % 2 == 0) {
          int position = cursor.index;
          char c = arrayOfChar[cursor.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = cursor;
            args[1] = cursor;
            args[0] = (int) c;
            // Looks up the transform, which takes the character code and the cursor twice.
            // Method.invoke boxes its result, so the value is unboxed from Long.
            Object transform = ReflectionCache.methodCache.get(1763821671);
            if (transform == null) {
              Class type = (Class) ReflectionCache.decodeClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28634),
                  (android.os.Process.myTid() >> 22) + 992, 10 - TextUtils.getOffsetBefore("", 0));
              byte b2 = (byte) 0;
              byte b3 = (byte) (b2 - 1);
              String name = decodeMethodName(b2, b3, (byte) (b3 + 1));
              transform = type.getMethod(name, int.class, Object.class, Object.class);
              ReflectionCache.methodCache.put(1763821671, transform);
            } 
            value = (Long) ((Method) transform).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          } 
          // Even-parity formula: adds decodeKey multiplied by a fixed constant, and long overflow
          // wraps around.
          arrayOfLong[position] = value + decodeKey * -9210431077671400994L;
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object advance = ReflectionCache.methodCache.get(1716898901);
            if (advance == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class type = (Class) ReflectionCache.decodeClass((char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1),
                  1498 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)),
                  KeyEvent.keyCodeFromString("") + 10);
              byte b2 = (byte) 0;
              byte b3 = (byte) (b2 - 1);
              String name = decodeMethodName(b2, b3, (byte) -b3);
              advance = type.getMethod(name, Object.class, Object.class);
              ReflectionCache.methodCache.put(1716898901, advance);
            } 
            ((Method) advance).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          } 
        } else {
          int position = cursor.index;
          char c = arrayOfChar[cursor.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = cursor;
            args[1] = cursor;
            args[0] = (int) c;
            Object transform = ReflectionCache.methodCache.get(1763821671);
            if (transform == null) {
              Class type = (Class) ReflectionCache.decodeClass((char) (TextUtils.indexOf("", "") + 28633),
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 992,
                  ExpandableListView.getPackedPositionChild(0L) + 11);
              byte b2 = (byte) 0;
              byte b3 = (byte) (b2 - 1);
              String name = decodeMethodName(b2, b3, (byte) (b3 + 1));
              transform = type.getMethod(name, int.class, Object.class, Object.class);
              ReflectionCache.methodCache.put(1763821671, transform);
            } 
            value = (Long) ((Method) transform).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          } 
          // Odd-parity formula: XORs the value with decodeKey XORed with a fixed mask. On either
          // branch only the low 16 bits survive the later narrowing to char.
          arrayOfLong[position] = value ^ (decodeKey ^ 0x802df9bbdb2d89deL);
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object advance = ReflectionCache.methodCache.get(1716898901);
            if (advance == null) {
              Class type = (Class) ReflectionCache.decodeClass((char) View.MeasureSpec.getSize(0),
                  TextUtils.getCapsMode("", 0, 0) + 1497,
                  10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
              byte b2 = (byte) 0;
              byte b3 = (byte) (b2 - 1);
              String name = decodeMethodName(b2, b3, (byte) -b3);
              advance = type.getMethod(name, Object.class, Object.class);
              ReflectionCache.methodCache.put(1716898901, advance);
            } 
            ((Method) advance).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          } 
        } 
        break;
      } 
      // Method.invoke wraps an exception thrown by the invoked method in
      // InvocationTargetException. Throwing the cause when there is one brings back the original
      // error; otherwise the caught throwable itself is thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Passes any throwable on through rethrow, so checked ones also leave this method without a
      // throws clause.
      throw rethrow(thrown);
    } 
  }
  
  // Builds the name of a reflectively looked-up method from the name table.
  private static String decodeMethodName(byte offset, int position, byte base) {
    // Writes size = 1 - offset * 4 bytes. It starts from base * 5 + 117 and subtracts one table
    // byte for each further position. Every caller passes offset 0, so size is 1, and the loop
    // stores a single byte and returns before it reads nameTable. When nameTable is null, the
    // start value also drops by position + 4.
    int index = position + 4;
    byte[] table = nameTable;
    int value = base * 5 + 117;
    int size = 1 - offset * 4;
    byte[] out = new byte[size];
    int written;
    if (table == null) {
      written = 0;
      value = -index + value;
    } else {
      written = 0;
    } 
    while (true) {
      int nextWritten = written + 1;
      index++;
      out[written] = (byte) value;
      if (nextWritten == size) {
        // String(byte[], int hibyte) builds each char from the given high byte and one input byte.
        // With a high byte of 0, each byte maps directly to a char code from 0 to 255.
        return new String(out, 0);
      }
      byte delta = table[index];
      written = nextWritten;
      value = -delta + value;
    } 
  }
  
  /**
   * Assigns nameTable and nameSeed; the static initializer calls this first, before any decoding.
   */
  static void initNameTable() {
    nameTable = new byte[] {};
    nameSeed = 122;
  }
  
  /**
   * The cast to T is unchecked and erased, so the compiler lets any throwable through while the
   * JVM throws the actual object, checked or not. The RuntimeException return type lets callers
   * write throw rethrow(e) so the compiler sees that path end; the method itself never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
