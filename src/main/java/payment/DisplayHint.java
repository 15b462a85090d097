/*
 * Holds a payment display model that fills itself at construction from a byte holder and session
 * store, and converts to and from JSON under key strings it computes at run time. The constructor
 * reads a session token, a status and stored names, then builds payment requests from stored item
 * strings; when at least one request exists, the first one's name replaces the source and a
 * receipt-store lookup by that name replaces the index. withJsonObject, toJson and toString get
 * their key and label strings from the private decoders decryptInts, decryptString and
 * decryptBytes, which resolve helper methods by reflection and cache them. Static key data for
 * those decoders is set in the first static initializer, before the second one derives the key
 * constants.
 */
package payment;

import app.payment.CardException;
import app.payment.MappingException;
import app.payment.SessionStore;
import app.payment.PaymentRequest;
import app.payment.ByteHolder;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import app.payment.CipherState;
import app.payment.JsonModel;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * equals and hashCode cover all seven fields including holder, while the JSON methods write every
 * field except holder.
 */
public class DisplayHint extends JsonModel {

  /**
   * Tags are read from JSON as a list of strings and written back through toJsonArrayRaw; the
   * constructor does not set them.
   */
  private List<String> tags;

  /**
   * The flag has only private accessors, so it changes only through withJsonObject and stays false
   * for objects built by the constructor alone.
   */
  private boolean flag;

  /**
   * Starts as the holder's session token and may be replaced by the receipt-store lookup for the
   * first request's name.
   */
  private String index;

  /**
   * Starts as holder.loadAllNames() and is replaced by the first request's name when requests
   * exist.
   */
  private String source;

  /**
   * Built by loadRequests in the constructor or replaced from JSON; toString calls toString on it
   * without a null check.
   */
  private List<PaymentRequest> requests;

  /**
   * Taken from SessionStore at construction or mapped through MpaStatus.fromValue from a JSON int;
   * toJson omits it when null, toString requires it.
   */
  private MpaStatus status;

  /**
   * The ByteHolder instance captured at construction; part of equals and hashCode but never
   * written to JSON.
   */
  private ByteHolder holder;

  public void setSource(String source) {
    this.source = source;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public void setHolder(ByteHolder holder) {
    this.holder = holder;
  }

  public void setStatus(MpaStatus status) {
    this.status = status;
  }

  public void setIndex(String index) {
    this.index = index;
  }

  public void setRequests(List<PaymentRequest> requests) {
    this.requests = requests;
  }

  /**
   * Checks identity, then type, then the reverse isInstance check, then compares fields in the
   * order flag, index, status, tags, source, requests, holder.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DisplayHint)) return false;
    final DisplayHint other = (DisplayHint) o;
    // The check runs on other with this as argument, so equality holds only when the other
    // object's class also accepts this one; a subclass overriding isInstance can refuse a plain
    // DisplayHint.
    if (!other.isInstance(this)) return false;
    if (this.getFlag() != other.getFlag()) return false;
    final java.lang.Object this$index = this.getIndex();
    final java.lang.Object other$index = other.getIndex();
    // Null-safe comparison: null equals only null, otherwise this object's value decides through
    // its own equals.
    if (this$index == null ? other$index != null : !this$index.equals(other$index)) return false;
    final java.lang.Object this$status = this.getStatus();
    final java.lang.Object other$status = other.getStatus();
    if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
    final java.lang.Object this$tags = this.getTags();
    final java.lang.Object other$tags = other.getTags();
    if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
    final java.lang.Object this$source = this.getSource();
    final java.lang.Object other$source = other.getSource();
    if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
    final java.lang.Object this$requests = this.getRequests();
    final java.lang.Object other$requests = other.getRequests();
    if (this$requests == null ? other$requests != null : !this$requests.equals(other$requests)) return false;
    final java.lang.Object this$holder = this.getHolder();
    final java.lang.Object other$holder = other.getHolder();
    if (this$holder == null ? other$holder != null : !this$holder.equals(other$holder)) return false;
    return true;
  }

  /**
   * Subclasses that add fields override this so mixed comparisons fail in both directions.
   */
  protected boolean isInstance(Object other) {
    return other instanceof DisplayHint;
  }

  /**
   * Folds the same fields as equals in the same order with multiplier 59, using 79 or 97 for the
   * flag and 43 for a null field, so objects equal under equals hash equally.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // Example: with flag true the value becomes 1 * 59 + 79 = 138; a null index then gives 138 *
    // 59 + 43 = 8185.
    result = result * PRIME + (this.getFlag() ? 79 : 97);
    final java.lang.Object $index = this.getIndex();
    result = result * PRIME + ($index == null ? 43 : $index.hashCode());
    final java.lang.Object $status = this.getStatus();
    result = result * PRIME + ($status == null ? 43 : $status.hashCode());
    final java.lang.Object $tags = this.getTags();
    result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
    final java.lang.Object $source = this.getSource();
    result = result * PRIME + ($source == null ? 43 : $source.hashCode());
    final java.lang.Object $requests = this.getRequests();
    result = result * PRIME + ($requests == null ? 43 : $requests.hashCode());
    final java.lang.Object $holder = this.getHolder();
    // Overflow wraps silently, which is harmless for a hash value.
    result = result * PRIME + ($holder == null ? 43 : $holder.hashCode());
    return result;
  }

  public java.lang.String getIndex() {
    return this.index;
  }

  public MpaStatus getStatus() {
    return this.status;
  }

  public List<String> getTags() {
    return this.tags;
  }

  public java.lang.String getSource() {
    return this.source;
  }

  public List<PaymentRequest> getRequests() {
    return this.requests;
  }

  public ByteHolder getHolder() {
    return holder;
  }

  /**
   * Any Exception from the holder, session store, request loading or receipt lookup is caught
   * below, so none escapes construction; fields assigned before the failure keep their values and
   * the rest stay null.
   */
  public DisplayHint() {
    try {
      // The holder must be assigned first because every following step and loadRequests read from
      // it.
      holder = ByteHolder.getInstance();
      setIndex(holder.getSessionToken());
      setStatus(SessionStore.getStatus());
      // This source is provisional and is overwritten below when requests were loaded.
      setSource(holder.loadAllNames());

      // loadRequests assigns requests itself and needs holder already set.
      loadRequests();

      // Only with at least one request does the first request's name win over the stored names,
      // and the index switches from the session token to the receipt store's value for that name.
      if (requests != null && !requests.isEmpty()) {
        PaymentRequest request = RequestPicker.firstOrNull(requests);
        String name = request.getName();
        setSource(name);
        // If this lookup throws, source has already changed to the request name while index keeps
        // the session token.
        setIndex(ServiceLocator.getReceiptStore().lookup(name));
      }
    } catch (Exception e) {
    }
  }

  /**
   * Starts from a new empty list before reading, so after one of the three caught exceptions
   * requests holds the entries mapped before the failing item; other exceptions propagate to the
   * constructor's catch.
   */
  private void loadRequests() {
    try {
      requests = new ArrayList<>();
      List<String> items = holder.loadList();
      ItemMapper mapper = MapperFactory.getInstance();

      for (String item : items) {
        // Each stored item string is resolved through the mapper and wrapped, keeping the stored
        // order.
        PaymentRequest request = new PaymentRequest(mapper.findItem(item));
        requests.add(request);
      }
    } catch (SnappydbException | MappingException | CardException e) {
    }
  }


  /**
   * Combined by XOR with a fixed constant and then with each value the mixing step returns in
   * decryptString; set in initStatics.
   */
  private static long keyMask;

  private static int keyOffset;

  /**
   * Byte table that decryptBytes adds to its running seed; set in initKeyData.
   */
  private static byte[] keyBytes;

  /**
   * Key words that decryptInts passes through a reflected step before its cipher rounds; set in
   * initStatics.
   */
  private static int[] keyWords;

  // Decodes a string from a seed and its character data through the reflective step methods.
  private static void decryptString(int seed, String data, Object[] out) {
    // Any failure, including a NullPointerException when data is null and exceptions thrown inside
    // reflected steps, is rethrown unchecked through sneakyThrow.
    try {
      char[] dataChars = (char[]) (data == null ? data : data.toCharArray());
      DecodeState state = new DecodeState();
      state.seed = seed;
      // One slot per input char; the first pass fills buf and the second converts it to chars.
      int length = dataChars.length;
      long[] buf = new long[length];
      state.index = 0;
      // Nothing in this loop advances state.index; the advance step invoked at the end of each
      // pass must move it, or the loop would not end.
      while (state.index < dataChars.length) {
        // Position is captured before the reflected calls, which receive the state, so the store
        // uses the index this char was read from.
        int position = state.index;
        char current = dataChars[state.index];
        long mixed;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          // Each reflected method is looked up once and cached under a fixed int key; the class
          // comes from ReflectionCache.loadClass with values computed from platform calls, and the
          // method name from decryptBytes.
          Object step = ReflectionCache.cache.get(1763821671);
          if (step == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.getOffsetAfter("", 0) + 28633),
                992 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getTouchSlop() >> 8) + 10);
            Object[] name = new Object[1];
            decryptBytes((byte) 0, (byte) 0, (byte) 5, name);
            step = type.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.cache.put(1763821671, step);
          }
          // Invoking with a null receiver works only because the looked-up method is static; it
          // takes the char code and the state twice and returns a long.
          mixed = (Long) ((Method) step).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps exceptions from the called method; rethrowing the cause gives callers
          // the original exception, and anything without a cause is rethrown as is.
          Throwable realThrowable = e.getCause();
          if (realThrowable != null) throw realThrowable;
          throw e;
        }
        buf[position] = mixed ^ (keyMask ^ 0x802df9bbdb2d89deL);
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          // Uses the same cache key as the second loop's step, so both loops share one resolved
          // Method.
          Object step = ReflectionCache.cache.get(1716898901);
          if (step == null) {
            char first = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int second = 1497 - Color.alpha(0);
            float minVolume = AudioTrack.getMinVolume();
            Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] name = new Object[1];
            decryptBytes((byte) 0, (byte) 0, (byte) 0, name);
            step = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(1716898901, step);
          }
          ((Method) step).invoke(null, args);
        } catch (Throwable e) {
          Throwable realThrowable = e.getCause();
          if (realThrowable != null) throw realThrowable;
          throw e;
        }
      }
      // Second pass resets the index so the same advance step walks the buffer again.
      char[] result = new char[length];
      state.index = 0;
      while (state.index < dataChars.length) {
        // The cast keeps the low 16 bits of each long as one char.
        result[state.index] = (char) buf[state.index];
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object step = ReflectionCache.cache.get(1716898901);
          if (step == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char first = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1497;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            Object[] name = new Object[1];
            decryptBytes((byte) 0, (byte) 0, (byte) 0, name);
            step = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(1716898901, step);
          }
          ((Method) step).invoke(null, args);
        } catch (Throwable e) {
          Throwable realThrowable = e.getCause();
          if (realThrowable != null) throw realThrowable;
          throw e;
        }
      }
      // The result goes back through out[0] rather than a return value, the same convention as the
      // other decoders.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a string of the given length from pairs of ints with a 16-round Feistel cipher.
  private static void decryptInts(int length, int[] data, Object[] out) {
    // Output is four chars per pair of input ints, so data must have even length and length must
    // not exceed 2 × data.length for the final String constructor.
    try {
      CipherState cipher = new CipherState();
      char[] words = new char[4];
      char[] result = new char[data.length * 2];
      // The key words pass through a reflected int-to-int step; this first transformed copy
      // supplies only the key length.
      int[] expanded = DisplayHint.keyWords;
      if (expanded != null) {
        int[] mutated = new int[expanded.length];
        for (int i = 0; i < expanded.length; i++) {
          int word = expanded[i];
          try {
            Object[] args = {word};
            Object step = ReflectionCache.cache.get(1629655756);
            if (step == null) {
              Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                  1507 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10);
              Object[] name = new Object[1];
              decryptBytes((byte) 0, (byte) 0, (byte) 10, name);
              step = type.getMethod((String) name[0], int.class);
              ReflectionCache.cache.put(1629655756, step);
            }
            mutated[i] = (Integer) ((Method) step).invoke(null, args);
          } catch (Throwable e) {
            Throwable realThrowable = e.getCause();
            if (realThrowable != null) throw realThrowable;
            throw e;
          }
        }
        expanded = mutated;
      }
      int keyLength = expanded.length;
      // expandedCopy receives a second, separately transformed copy of keyWords, so the rounds
      // work on a new array and never touch the static one.
      int[] expandedCopy = new int[keyLength];
      int[] expanded2 = DisplayHint.keyWords;
      if (expanded2 != null) {
        int[] mutated = new int[expanded2.length];
        for (int i = 0; i < expanded2.length; i++) {
          int word = expanded2[i];
          try {
            Object[] args = {word};
            Object step = ReflectionCache.cache.get(1629655756);
            if (step == null) {
              char first = (char) (ViewConfiguration.getScrollBarSize() >> 8);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class<?> type = (Class<?>) ReflectionCache.loadClass(first,
                  1506 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              Object[] name = new Object[1];
              decryptBytes((byte) 0, (byte) 0, (byte) 10, name);
              step = type.getMethod((String) name[0], int.class);
              ReflectionCache.cache.put(1629655756, step);
            }
            mutated[i] = (Integer) ((Method) step).invoke(null, args);
          } catch (Throwable e) {
            Throwable realThrowable = e.getCause();
            if (realThrowable != null) throw realThrowable;
            throw e;
          }
        }
        expanded2 = mutated;
      }
      // The rounds read key indices 0 to 17, so the key must hold at least 18 words.
      System.arraycopy(expanded2, 0, expandedCopy, 0, keyLength);
      cipher.index = 0;
      // Each block covers data[index] and data[index + 1]; the reflected step at the end of the
      // block advances cipher.index.
      while (cipher.index < data.length) {
        // Example: data[index] = 0x12345678 gives words[0] = 0x1234 and words[1] = 0x5678; any
        // sign extension from the shift is cut off by the char cast.
        words[0] = (char) (data[cipher.index] >> 16);
        words[1] = (char) data[cipher.index];
        words[2] = (char) (data[cipher.index + 1] >> 16);
        words[3] = (char) data[cipher.index + 1];
        // Chars promote to non-negative ints, so shifting the high word back and adding the low
        // word rebuilds the 32-bit value: 0x1234 << 16 plus 0x5678 is 0x12345678 again.
        cipher.left = (words[0] << 16) + words[1];
        cipher.right = (words[2] << 16) + words[3];
        // expandKey is applied to the working copy before and after each block, and that copy
        // persists across blocks of the same call.
        CipherState.expandKey(expandedCopy);
        for (int round = 0; round < 16; round++) {
          // Each round XORs left with the next key word and mixes it; a reflected step given the
          // mixed value and the state returns the new right half, while the old right half moves
          // to left.
          cipher.left ^= expandedCopy[round];
          int mixed = CipherState.mix(cipher.left);
          int next;
          try {
            Object[] args = new Object[4];
            args[3] = cipher;
            args[2] = cipher;
            args[1] = mixed;
            args[0] = cipher;
            Object step = ReflectionCache.cache.get(-1216112817);
            if (step == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              float minVolume = AudioTrack.getMinVolume();
              float scrollFriction = ViewConfiguration.getScrollFriction();
              step = ((Class<?>) ReflectionCache.loadClass((char) (23952
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                  155 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                  24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                  .getMethod("", Object.class, int.class, Object.class, Object.class);
              ReflectionCache.cache.put(-1216112817, step);
            }
            next = (Integer) ((Method) step).invoke(null, args);
          } catch (Throwable e) {
            Throwable realThrowable = e.getCause();
            if (realThrowable != null) throw realThrowable;
            throw e;
          }
          cipher.left = cipher.right;
          cipher.right = next;
        }
        // The halves are swapped back after the last round and finished with key words 16 and 17.
        int temp = cipher.left;
        cipher.left = cipher.right;
        cipher.right = temp;
        cipher.right ^= expandedCopy[16];
        cipher.left ^= expandedCopy[17];
        // Unsigned shifts split each half into two chars in the same order the input was read.
        words[0] = (char) (cipher.left >>> 16);
        words[1] = (char) cipher.left;
        words[2] = (char) (cipher.right >>> 16);
        words[3] = (char) cipher.right;
        CipherState.expandKey(expandedCopy);
        // The output offset is twice the input index, so a block read from data[i] and data[i + 1]
        // writes result[2i] through result[2i + 3].
        result[cipher.index * 2] = words[0];
        result[cipher.index * 2 + 1] = words[1];
        result[cipher.index * 2 + 2] = words[2];
        result[cipher.index * 2 + 3] = words[3];
        try {
          Object[] args = new Object[2];
          args[1] = cipher;
          args[0] = cipher;
          Object step = ReflectionCache.cache.get(1602895181);
          if (step == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((complexToFloat
                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 37546),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 262,
                10 - Drawable.resolveOpacity(0, 0));
            Object[] name = new Object[1];
            decryptBytes((byte) 0, (byte) 0, (byte) 9, name);
            step = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(1602895181, step);
          }
          ((Method) step).invoke(null, args);
        } catch (Throwable e) {
          Throwable realThrowable = e.getCause();
          if (realThrowable != null) throw realThrowable;
          throw e;
        }
      }
      // Only the first length chars are kept, dropping any trailing chars of the last block.
      String resultString = new String(result, 0, length);
      out[0] = resultString;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The base class takes the object first; each key string is then produced at run time, interned
   * and passed to a typed getter.
   */
  @Override
  public JsonModel withJsonObject(JSONObject json) throws JSONException {
    super.withJsonObject(json);
    Object[] indexKey = new Object[1];
    decryptInts((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, new int[]{}, indexKey);
    // The boolean given to each getter differs by field: true for index, status, flag and
    // requests, false for tags and source.
    setIndex(getStringOrThrow(((String) indexKey[0]).intern(), true));
    Object[] statusKey = new Object[1];
    decryptString(36809 - Drawable.resolveOpacity(0, 0), "", statusKey);
    // The stored int goes through MpaStatus.fromValue, and toJson writes getValue() back, so the
    // two must stay inverse.
    setStatus(MpaStatus.fromValue(getInt(((String) statusKey[0]).intern(), true)));
    float scrollFriction = ViewConfiguration.getScrollFriction();
    Object[] tagsKey = new Object[1];
    decryptInts((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9, new int[]{}, tagsKey);
    setTags(getList(((String) tagsKey[0]).intern(), false, String.class));
    Object[] sourceKey = new Object[1];
    decryptString(37379 - View.combineMeasuredStates(0, 0), "", sourceKey);
    setSource(getStringOrThrow(((String) sourceKey[0]).intern(), false));
    Object[] flagKey = new Object[1];
    decryptString(TextUtils.indexOf("", '0') + 920, "", flagKey);
    setFlag(getBoolean(((String) flagKey[0]).intern(), true));
    long uptimeMillis = SystemClock.uptimeMillis();
    Object[] requestsKey = new Object[1];
    decryptInts(9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new int[]{}, requestsKey);
    // Requests are read as PaymentRequest elements and replace any list built by the constructor.
    setRequests(getList(((String) requestsKey[0]).intern(), true, PaymentRequest.class));

    // Returns this so calls can be chained.
    return this;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    // Builds a fresh object with index, tags, source, flag and requests always present, holder
    // never, and status only when set.
    JSONObject json = new JSONObject();

    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    Object[] indexKey = new Object[1];
    decryptInts((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5, new int[]{}, indexKey);
    json.put(((String) indexKey[0]).intern(), getIndex());
    Object[] tagsKey = new Object[1];
    decryptInts(10 - Color.red(0), new int[]{}, tagsKey);
    // Lists go through toJsonArrayRaw rather than being put directly.
    json.put(((String) tagsKey[0]).intern(), toJsonArrayRaw(getTags()));
    Object[] sourceKey = new Object[1];
    decryptString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37379, "", sourceKey);
    json.put(((String) sourceKey[0]).intern(), getSource());
    Object[] flagKey = new Object[1];
    decryptString(Color.green(0) + 919, "", flagKey);
    json.put(((String) flagKey[0]).intern(), getFlag());
    Object[] requestsKey = new Object[1];
    decryptInts(8 - Color.alpha(0), new int[]{}, requestsKey);
    json.put(((String) requestsKey[0]).intern(), toJsonArrayRaw(getRequests()));

    // Status is guarded because its value is read through getValue(), which would fail on null.
    if (getStatus() != null) {
      Object[] statusKey = new Object[1];
      decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 36809, "", statusKey);
      json.put(((String) statusKey[0]).intern(), getStatus().getValue());
    }

    return json;
  }

  /**
   * Private, yet equals, hashCode and the JSON methods all read the flag through it.
   */
  private boolean getFlag() {
    return flag;
  }

  /**
   * Called only from withJsonObject.
   */
  private void setFlag(boolean flag) {
    this.flag = flag;
  }

  @Override
  public String toString() {
    // Alternates decoded label texts with field values in the order index, status, tags, source,
    // flag, requests; status, tags and requests are dereferenced without null checks, so a
    // NullPointerException results when any of them is null.
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    Object[] prefix = new Object[1];
    decryptInts(18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new int[]{}, prefix);
    String prefixText = ((String) prefix[0]).intern();
    String index = getIndex();
    Object[] beforeStatus = new Object[1];
    // This label's cipher input is six ints, three blocks, so the result array holds twelve chars.
    decryptInts(TextUtils.indexOf("", "", 0) + 12,
        new int[]{-1205420008, -844531273, 242181166, 267446240, 1344071785, 1918645499}, beforeStatus);
    String beforeStatusText = ((String) beforeStatus[0]).intern();
    int status = getStatus().getValue();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    Object[] beforeTags = new Object[1];
    decryptInts(14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), new int[]{}, beforeTags);
    String beforeTagsText = ((String) beforeTags[0]).intern();
    String tags = getTags().toString();
    float length = android.graphics.PointF.length(0.0F, 0.0F);
    Object[] beforeSource = new Object[1];
    decryptString(61001 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", beforeSource);
    String beforeSourceText = ((String) beforeSource[0]).intern();
    String source = getSource();
    float length1 = android.graphics.PointF.length(0.0F, 0.0F);
    Object[] beforeFlag = new Object[1];
    decryptInts((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 17, new int[]{}, beforeFlag);
    String beforeFlagText = ((String) beforeFlag[0]).intern();
    boolean flag = getFlag();
    Object[] beforeRequests = new Object[1];
    decryptString(5903 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "", beforeRequests);
    // The empty string literals add nothing to the result.
    return prefixText + index + "" + beforeStatusText + status + beforeTagsText + tags + beforeSourceText + source
        + "" + beforeFlagText + flag + ((String) beforeRequests[0]).intern() + getRequests().toString() + "";
  }

  private static void decryptBytes(byte seedFactor, short lengthFactor, int nonce,
                                   Object[] out) {
    // Starts from 122 minus nonce and adds successive keyBytes entries after cursor, which starts
    // at 3 minus four times seedFactor; it writes length + 1 bytes where length is four times
    // lengthFactor.
    int cursor = 3 - ((int) seedFactor << 2);
    int seedKey = 122 - nonce;
    int length = ((int) lengthFactor << 2);
    byte[] keyData = keyBytes;
    byte[] decoded = new byte[length + 1];

    int idx;
    if (keyData == null) {
      idx = 0;

      seedKey = cursor + length;
    } else {
      idx = 0;
    }

    for (; ; ) {
      // The first byte is written before the stop check, so with lengthFactor 0, as every call in
      // this class passes, one byte is written and keyData is never read.
      decoded[idx] = (byte) seedKey;
      if (idx == length) break;
      cursor++;
      byte k = keyData[cursor];
      seedKey += k;
      idx++;
    }
    // The hibyte String constructor maps each byte to a char whose high byte is 0, so bytes become
    // chars 0 to 255.
    out[0] = new String(decoded, 0);
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it because the cast to T is erased;
   * the RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
   * the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Key data must be set before the second static block runs the decoders; Java runs static
    // initializers in textual order, so this block must stay above it.
    initKeyData();

    initStatics();
  }

  /**
   * Sets the key words and mask that decryptInts and decryptString read.
   */
  static void initStatics() {
    keyWords = new int[]{};
    keyMask = -8053447985865475173L;
  }

  /**
   * Sets the byte table that decryptBytes reads.
   */
  static void initKeyData() {
    keyBytes = new byte[]{};
    keyOffset = 109;
  }

  /**
   * Assigned once in the static block below; the JSON methods compute their keys again through the
   * decoders instead of reading these fields.
   */
  private static final String KEY_REQUESTS;
  private static final String KEY_FLAG;
  private static final String KEY_SOURCE;
  private static final String KEY_TAGS;
  private static final String TAGS_SEPARATOR;
  private static final String KEY_STATUS;
  private static final String KEY_INDEX;

  static {
    // Each constant comes from a decoder call whose first argument is a fixed number adjusted by a
    // term from a platform call; interning lets equal strings share one instance.
    int salt2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int[] idBytes2 = new int[]{};
    Object[] result2 = new Object[1];
    decryptInts(8 - salt2, idBytes2, result2);
    KEY_REQUESTS = ((String) result2[0]).intern();

    int salt5 = (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] result5 = new Object[1];
    decryptString(919 - salt5, "", result5);
    KEY_FLAG = ((String) result5[0]).intern();

    // The cast to byte keeps only the low 8 bits of the modifier mask.
    int salt0 = (byte) KeyEvent.getModifierMetaStateMask();
    Object[] result0 = new Object[1];
    decryptString(37378 - salt0, "", result0);
    KEY_SOURCE = ((String) result0[0]).intern();

    // The float length is truncated to an int before being subtracted.
    int salt4 = (int) android.graphics.PointF.length(0, 0);
    int[] idBytes4 = new int[]{};
    Object[] result4 = new Object[1];
    decryptInts(10 - salt4, idBytes4, result4);
    KEY_TAGS = ((String) result4[0]).intern();

    int salt1 = android.text.TextUtils.getTrimmedLength("");
    int[] idBytes1 = new int[]{};
    Object[] result1 = new Object[1];
    decryptInts(13 - salt1, idBytes1, result1);
    TAGS_SEPARATOR = ((String) result1[0]).intern();

    int salt3 = (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] result3 = new Object[1];
    decryptString(36809 - salt3, "", result3);
    KEY_STATUS = ((String) result3[0]).intern();

    int salt6 = (ViewConfiguration.getFadingEdgeLength() >> 16);
    int[] idBytes6 = new int[]{};
    Object[] result6 = new Object[1];
    decryptInts(5 + salt6, idBytes6, result6);
    // All constants are set during class initialization, which completes before any constructor
    // runs.
    KEY_INDEX = ((String) result6[0]).intern();
  }

}
