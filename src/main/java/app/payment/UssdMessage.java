/*
 * Models a JSON-backed message made of a name and a list of PaymentCardRecord items. The JSON
 * field names come from decode, once in the static initializer and again in readFields with the
 * same arguments. readFields fills both fields and tags each record with the message name. equals
 * and hashCode both use name and items. getEntries turns the message into one key/value row.
 */
package app.payment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UssdMessage extends JsonModel implements Parsable {

  private static final long serialVersionUID = 833181790699116853L;

  private static byte[] encodedBytes;
  private static int encodedSeed;
  private static int charKey;
  private static final String NAME_KEY;
  private static final String ITEMS_KEY;

  private List<PaymentCardRecord> items;
  private String name;

  static {
    // Runs before the decode calls below, because decode reads charKey and decodeName reads
    // encodedBytes.
    initEncodedData();
    initCharKey();
    Object[] nameKey = new Object[1];
    decode(120, 3, "", true, 2, nameKey);
    NAME_KEY = ((String) nameKey[0]).intern();
    Object[] itemsKey = new Object[1];
    decode(123, 14, "", false, 4, itemsKey);
    ITEMS_KEY = ((String) itemsKey[0]).intern();
  }

  public UssdMessage() {}

  public UssdMessage(String str) {
    name = str;
  }

  @Override
  public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
    // Delegates to readFields, which returns this same instance.
    return readFields(jsonObject);
  }

  public void setItems(List<PaymentCardRecord> list) {
    items = list;
  }

  public void setName(String s) {
    name = s;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UssdMessage)) {
      return false;
    }
    UssdMessage test = (UssdMessage) o;
    // Asking the other side too keeps equals symmetric if a subclass narrows canEqual.
    if (!test.canEqual(this)) {
      return false;
    }
    String thisName = this.getName();
    String testName = test.getName();
    if (thisName == null ? testName != null : !thisName.equals(testName)) {
      return false;
    }
    List<PaymentCardRecord> thisItems = this.getItems();
    List<PaymentCardRecord> testItems = test.getItems();
    return thisItems == null ? testItems == null : thisItems.equals(testItems);
  }

  @Override
  public int hashCode() {
    String thisName = getName();
    // With both fields null the hash is (59 + 43) * 59 + 43 = 6061.
    int result = 59 + (thisName == null ? 43 : thisName.hashCode());
    List<PaymentCardRecord> thisItems = getItems();
    return result * 59 + (thisItems == null ? 43 : thisItems.hashCode());
  }

  protected boolean canEqual(Object o) {
    return o instanceof UssdMessage;
  }

  public String getName() {
    return name;
  }

  public List<PaymentCardRecord> getItems() {
    return items;
  }

  public PaymentCardRecord findRecord(RecordKey recordKey) throws RecordNotFoundException {
    // Requires items to be set by readFields or setItems. It returns the first record whose key id
    // equals the given id, or throws RecordNotFoundException if none does.
    for (PaymentCardRecord record : items) {
      if (record.getKey().getId().equals(recordKey.getId())) {
        return record;
      }
    }
    throw new RecordNotFoundException();
  }

  public UssdMessage readFields(JSONObject jsonObject) throws JSONException {
    // Hands the JSON object to the superclass before the field reads below.
    super.withJsonObject(jsonObject);
    Object[] nameKey = new Object[1];
    // Same arguments as the static initializer, so this yields the same string as NAME_KEY.
    decode(120, 3, "", true, 2, nameKey);
    name = getStringValue(((String) nameKey[0]).intern());
    Object[] itemsKey = new Object[1];
    decode(123, 14, "", false, 4, itemsKey);
    items = getList(((String) itemsKey[0]).intern(), true, PaymentCardRecord.class);
    // Records keep the name they had at parse time, so a later setName does not reach them.
    for (PaymentCardRecord item : items) {
      item.setParentName(name);
    }
    return this;
  }

  @Override
  public List<KeyValue> getEntries() {
    List<KeyValue> list = new ArrayList<>();
    // The name is the key. The value is the first item's title, or a new empty string when
    // ByteUtils.noneNull(items) holds.
    list.add(new KeyValue(name, ByteUtils.noneNull(items) ? new String() : ListUtils.first(items).getTitle()));
    return list;
  }

  // Shifts each char by the offset, maps it through a runtime-loaded method,
  // then optionally rotates and reverses the result.
  private static void decode(int offset, int length, String encoded, boolean reverse, int rotation, Object[] out) {
    try {
      char[] source = encoded != null ? encoded.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] chars = new char[length];
      state.index = 0;
      // Each pass maps one char, and the advance method invoked through reflection moves
      // state.index forward.
      while (state.index < length) {
        state.current = source[state.index];
        chars[state.index] = (char) (offset + state.current);
        int position = state.index;
        Object[] charArgs = new Object[2];
        charArgs[1] = charKey;
        charArgs[0] = (int) chars[position];
        // The reflective method is looked up once and cached under a fixed key, so later calls
        // skip the class load.
        Object charMethod = RuntimeClassLoader.methodCache.get(-1774965366);
        if (charMethod == null) {
          Class<?> type = (Class<?>) RuntimeClassLoader.loadClass((char) 10693, 236, 27);
          Object[] methodName = new Object[1];
          decodeName((byte) 0, 0, (byte) 0, methodName);
          charMethod = type.getMethod((String) methodName[0], int.class, int.class);
          RuntimeClassLoader.methodCache.put(-1774965366, charMethod);
        }
        // The mapped value comes back boxed and is unboxed into the same slot.
        chars[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
        Object[] advanceArgs = new Object[2];
        advanceArgs[1] = state;
        advanceArgs[0] = state;
        Object advanceMethod = RuntimeClassLoader.methodCache.get(1835640038);
        if (advanceMethod == null) {
          Class<?> type = (Class<?>) RuntimeClassLoader.loadClass((char) 0, 1537, 10);
          Object[] methodName = new Object[1];
          decodeName((byte) 0, 0, (byte) 1, methodName);
          advanceMethod = type.getMethod((String) methodName[0], Object.class, Object.class);
          RuntimeClassLoader.methodCache.put(1835640038, advanceMethod);
        }
        ((Method) advanceMethod).invoke(null, advanceArgs);
      }
      // Rotates left by rotation, which must not exceed length. For example, "abcde" with rotation
      // 2 becomes "cdeab": copy[0..2) goes to the tail and copy[2..5) to the front.
      if (rotation > 0) {
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
      }
      // Reversal runs after rotation, so the order of the two steps changes the result.
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = chars[length - state.index - 1];
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = state;
          advanceArgs[0] = state;
          Object advanceMethod = RuntimeClassLoader.methodCache.get(1835640038);
          if (advanceMethod == null) {
            Class<?> type = (Class<?>) RuntimeClassLoader.loadClass((char) 0, 1537, 10);
            Object[] methodName = new Object[1];
            decodeName((byte) 0, 0, (byte) 1, methodName);
            advanceMethod = type.getMethod((String) methodName[0], Object.class, Object.class);
            RuntimeClassLoader.methodCache.put(1835640038, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        }
        chars = reversed;
      }
      // The result goes back through the one-element out array.
      out[0] = new String(chars);
    } catch (Throwable e) {
      // reflective failures surface as their underlying cause
      Throwable cause = e.getCause();
      // Reflection wraps target errors, so the cause is rethrown in place of the wrapper.
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  static void initCharKey() {
    // Sent as the second argument to every char-mapping call in decode.
    charKey = -386611633;
  }

  private static void decodeName(byte base, int count, byte offset, Object[] out) {
    byte[] data = encodedBytes;
    // Gives count * 4 + 1 output bytes, for example 1 byte when count is 0.
    int length = count * 4 + 1;
    int value = 109 - offset;
    int index = 4 - base * 2;
    byte[] result = new byte[length];
    fill: {
      int step;
      int position;
      if (data == null) {
        step = value;
        position = 0;
        value = index;
      } else {
        position = 1;
        result[0] = (byte) value;
        if (position == length) {
          break fill;
        }
        // Each later byte is the previous value minus the next byte of encodedBytes, read from
        // index onward.
        step = data[index];
      }
      while (true) {
        index++;
        value -= step;
        result[position++] = (byte) value;
        if (position == length) {
          break;
        }
        step = data[index];
      }
    }
    // Each byte becomes one char with a zero high byte.
    out[0] = new String(result, 0);
  }

  static void initEncodedData() {
    encodedBytes = new byte[]{};
    encodedSeed = 181;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so any Throwable leaves without a throws clause. The return type lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
