/*
 * Wraps a single Payload value as a JSON-backed model: fromJson, which withJsonObject delegates
 * to, reads a string field from a JSONObject and turns it into a Payload, while equals, hashCode
 * and toString are based on that one field. The JSON key and the toString text are produced at run
 * time by decode, which runs 16 mixing rounds on each pair of chars through methods it looks up by
 * reflection and caches. decodeChunk rebuilds those method names from the static byte array set in
 * initKeys, so the static initializer must run initKeys before any decoding. Most methods also
 * advance the shared static counters flowCounter and flowCounterNext modulo 128.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload2 extends JsonModel {
  /**
   * Fixes the serialized form's version, so instances written earlier still deserialize as long as
   * this value stays unchanged.
   */
  static final long serialVersionUID = 5483760743668149036L;

  /**
   * The only state that equals and hashCode compare and toString prints; it may be null, and both
   * of those methods handle that case.
   */
  private Payload payload;
  /**
   * Byte source that decodeChunk reads as a sequence of increments; it is assigned in initKeys.
   */
  private static byte[] stringData;
  private static int stringKey;

    static {
        // initKeys runs first so that stringData is assigned before any decode call can reach
        // decodeChunk.
        initKeys();
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        // These four chars feed decode: the two keys are XORed into each round's mixed value, and
        // the two mix values are passed as the fourth argument of the round function.
        secondRoundMix = '\ub6b0';
        firstRoundKey = '\ued3c';
        firstRoundMix = '\u8625';
        secondRoundKey = '\ue2db';
    }

    @Override
  public String toString() {
      int i = 2 % 2;
      Object[] prefix = new Object[1];
      // Decodes the text placed before the payload; the length comes from a platform sizing call,
      // which returns 0 for all-zero input, giving 38.
      decode(android.view.View.resolveSizeAndState(0, 0, 0) + 38, "", prefix);
      // intern returns the canonical String instance, so repeated toString calls share the decoded
      // text.
      StringBuilder append = new StringBuilder(((String) prefix[0]).intern()).append(getPayload());
      long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
      Object[] suffix = new Object[1];
      // Decodes the text placed after the payload; its length is the negated sign of the packed
      // list position.
      decode(-(packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1), "", suffix);
      String append2 = append.append(((String) suffix[0]).intern()).toString();
      // Advances the shared counter after the string is built; it has no effect on the returned
      // text.
      int next = flowCounterNext + 91;
      flowCounter = next % 128;
      if (next % 2 != 0) {
        int i4 = 74 / 0;
      }
      return append2;
  }

  @Override
  public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
      int i = 2 % 2;
      int entry = flowCounter + 125;
      flowCounterNext = entry % 128;
      // Delegates to fromJson, which fills this same instance, so the returned model is this
      // object rather than a new one.
      JsonPayload2 fromJson = fromJson(jsonObject);
      int next = flowCounterNext + 89;
      flowCounter = next % 128;
      if (next % 2 != 0) {
        int i4 = 43 / 0;
      }
      return fromJson;
  }

  public void setPayload(Payload payload) {
    int i = 2 % 2;
    int entry = flowCounter + 21;
    int state = entry % 128;
    flowCounterNext = state;
    // Replacing the payload changes what equals, hashCode and toString give for this instance, so
    // an instance used as a hash key must not be changed while stored.
    this.payload = payload;
    if (entry % 2 == 0) {
      int i4 = 68 / 0;
    }
    state += 59;
    flowCounter = state % 128;
    if (state % 2 != 0) {
      int i4 = 97 / 0;
    }
  }

  /**
   * Stores the given payload as is; a null payload is accepted and treated as an absent value by
   * equals and hashCode.
   */
  public JsonPayload2(Payload payload) {
    this.payload = payload;
  }

  /**
   * Leaves payload null until setPayload or fromJson assigns it.
   */
  public JsonPayload2() {}

  @Override
  public boolean equals(Object o) {
    int i = 2 % 2;
    if (o == this) {
      int next = flowCounter + 17;
      flowCounterNext = next % 128;
      return next % 2 != 0;
    }
    if (!(o instanceof JsonPayload2)) {
      int next = flowCounter + 85;
      flowCounterNext = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return false;
    }
    JsonPayload2 other = (JsonPayload2) o;
    // Asks the other object whether it accepts this one, so a subclass that overrides canEqual to
    // reject plain JsonPayload2 keeps equality symmetric.
    if (!other.canEqual(this)) {
      return false;
    }
    // Compares the payloads null-safely: two null payloads are equal, and a null payload never
    // equals a non-null one.
    Payload payload = getPayload();
    Payload payload2 = other.getPayload();
    if (payload == null) {
      if (payload2 != null) {
        return false;
      }
    } else if (!payload.equals(payload2)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int i = 2 % 2;
    Payload payload = getPayload();
    int payloadHash;
    if (payload == null) {
      int next = flowCounterNext + 67;
      flowCounter = next % 128;
      // A null payload contributes the constant 43, so its hash is 59 + 43 = 102.
      payloadHash = 43;
    } else {
      payloadHash = payload.hashCode();
      int next = flowCounter + 29;
      flowCounterNext = next % 128;
    }
    // Equals 1 * 59 + payloadHash, so objects that equals accepts, having equal payloads, get the
    // same hash.
    int hashCode = 59 + payloadHash;
    int next = flowCounterNext + 63;
    flowCounter = next % 128;
    return hashCode;
  }

  /**
   * Returns whether o is a JsonPayload2 or a subclass of it; equals calls it on the other object,
   * and a subclass can override it to narrow the match.
   */
  protected boolean canEqual(Object o) {
    int i = 2 % 2;
    int entry = flowCounter + 13;
    int state = entry % 128;
    flowCounterNext = state;
    boolean z = o instanceof JsonPayload2;
    if (entry % 2 == 0) {
      throw null;
    }
    state += 5;
    flowCounter = state % 128;
    return z;
  }

  public Payload getPayload() {
    int i = 2 % 2;
    int entry = flowCounterNext + 45;
    flowCounter = entry % 128;
    // Reads the field directly; equals, hashCode and toString all reach the payload through this
    // getter.
    Payload payload = this.payload;
    if (entry % 2 != 0) {
      int i3 = 90 / 0;
    }
    return payload;
  }

  public JsonPayload2 fromJson(JSONObject jsonObject) throws JSONException {
    int i = 2 % 2;
    int entry = flowCounterNext + 33;
    flowCounter = entry % 128;
    // Runs the base class's own handling of the object before this class reads its field.
    super.withJsonObject(jsonObject);
    Object[] key = new Object[1];
    // Decodes the JSON key; for any touch slop below 256 the shift gives 0, so the length is 19.
    decode(19 - (android.view.ViewConfiguration.getTouchSlop() >> 8), "", key);
    // A failure in getStringValue or valueOf propagates to the caller before the assignment, so
    // the payload keeps its previous value.
    this.payload = Payload.valueOf(getStringValue(((String) key[0]).intern()));
    int next = flowCounter + 19;
    flowCounterNext = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return this;
  }

    /**
     * Shared static counters stepped modulo 128 by most methods; they are not per instance and
     * hold no payload state.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Counters stepped by decode on each call, kept apart from the flow counters.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static char firstRoundMix;
    private static char firstRoundKey;
    private static char secondRoundMix;
    private static char secondRoundKey;

    // Decrypts the text two chars at a time in 16 rounds, using round functions looked up by reflection.
    private static void decode(int length, String encoded, Object[] result) {
        try {
            int i1 = 2 % 2;
            int entry = decodeCounterNext + 55;
            decodeCounter = entry % 128;
            if (entry % 2 != 0) {
                throw null;
            }
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            // The output has the same length as the input; length later decides how many chars
            // become the string.
            char[] decoded = new char[source.length];
            cursor.position = 0;
            char[] block = new char[2];
            int next = decodeCounter + 105;
            decodeCounterNext = next % 128;
            // Consumes the input as two-char blocks, at cursor.position and the index after it.
            while (cursor.position < source.length) {
                block[0] = source[cursor.position];
                block[1] = source[cursor.position + 1];
                // Each block starts from the same sum and subtracts 40503 per round, so after 16
                // rounds the sum has dropped by 16 * 40503 = 648048.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Operator precedence makes this (left + sum) XOR ((left << 4) + key),
                            // where the key is firstRoundKey XORed with a constant and cut to 16
                            // bits by the char cast.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char mix = firstRoundMix;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mix;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The round-function Method is looked up once under a fixed id and
                                // reused from ReflectionCache in later rounds and calls.
                                Object method = ReflectionCache.cache.get(22494216);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass((char) View.getDefaultSize(0,
                                            0), 1020 - TextUtils.indexOf("", '0'),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    // Builds the method name from stringData, and getMethod then
                                    // resolves it by that name and four int parameters.
                                    decodeChunk(one, zero, (byte) zero, name);
                                    method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(22494216, method);
                                }
                                // Static invocation; the returned Character becomes the new right
                                // half.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break step;
                            }
                            // The right half is updated before the second half-round, which mixes
                            // with this new value, so the two steps cannot be swapped.
                            block[1] = charValue;
                            char first = block[0];
                            int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x766971c927398f5dL);
                            int shifted2 = charValue >>> 5;
                            char mix2 = secondRoundMix;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mix2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) first;
                                // Uses the same cache id as the first half-round, so both halves
                                // call the same round function with different key and mix values.
                                Object method = ReflectionCache.cache.get(22494216);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helper = (Class) ReflectionCache.loadClass((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0') + 1022,
                                            20 - TextUtils.getOffsetAfter("", 0));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    decodeChunk(one, zero, (byte) zero, name);
                                    method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(22494216, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break step;
                            }
                            block[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the finished pair is written at the same offset it was
                        // read from.
                        decoded[cursor.position] = block[0];
                        decoded[cursor.position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // A second reflective helper, cached under its own id, is called with
                            // the cursor as both arguments after each block.
                            Object method = ReflectionCache.cache.get(842687319);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                                        0) + 59548), 858 - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 10);
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                Object[] name = new Object[1];
                                decodeChunk(zero, zero1, (byte) zero1, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaving the inner loop returns to the outer while, which tests
                            // cursor.position again.
                            break;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                    // Reflective calls wrap exceptions thrown inside the target, so the cause,
                    // when present, is rethrown in place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of the output form the result, which goes back through
            // result[0] because the method returns void.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the bytes in stringData.
    private static void decodeChunk(short s, int i, byte b, Object[] objArr) {
        // index starts at 3 - i * 3 and is incremented before each byte, so data is read from the
        // index after that start.
        int index = 3 - i * 3;
        int value = 68 - s * 2;
        byte[] data = stringData;
        int last = b * 3;
        // Holds b * 3 + 1 bytes; with b = 0 the loop writes one byte and returns before reading
        // data.
        byte[] safeArray = new byte[last + 1];
        int position;
        if (data == null) {
            // Without data, the start value is offset by the starting index.
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            // Each output byte is the running sum of the start value and the data bytes read so
            // far, cut to a byte.
            safeArray[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte constructor puts 0 in each char's high byte, so each byte maps to the
                // char with the same unsigned value.
                objArr[0] = new String(safeArray, 0);
                return;
            }
            value = data[index] + value;
            position = nextPosition;
        }
    }

    /**
     * Assigns the byte source and key that the string decoders use; the static initializer calls
     * it before anything else.
     */
    static void initKeys() {
        stringData = (new byte[] {});
        stringKey = 112;
    }

    /**
     * The unchecked cast to T lets the compiler treat the throwable as unchecked; the method
     * always throws, and its RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
