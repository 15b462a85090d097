/*
 * Keeps a process-wide list of AddCardHandler objects. register appends a handler, getCards hands
 * back that same list, and findCard walks it in insertion order and returns the first handler
 * whose matches accepts the given AddCardInfo. When none matches, findCard builds its exception
 * message through decodeString. decodeString runs a 16-round block routine over packed int pairs
 * using round keys passed through a reflected int-to-int method, and decodeName rebuilds reflected
 * method names from nameBytes. The static counters are rewritten modulo 128 on calls and shared by
 * all callers.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardRegistry {
  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  private static int[] keys;
  // Control-flow state updated on every call; the traps below depend on its parity.
  private static int decodeCounter;
  private static int decodeSeed;
  private static int flowCounter;
  private static int flowSeed;
  /**
   * Shared by every caller without locking. getCards returns this exact list, so changes made
   * through it are what findCard later searches.
   */
  private static List<AddCardHandler> cards;

  static {
    initNameBytes();
    decodeCounter = 0;
    decodeSeed = 1;
    flowCounter = 0;
    flowSeed = 1;
    initKeys();
    cards = new ArrayList<>();
    // With flowSeed just set to 1, step is 92, so flowCounter starts at 92 and the even step lets
    // class initialization complete.
    int step = flowSeed + 91;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  public static List<AddCardHandler> getCards() {
    int zero = 2 % 2;
    // From the initial flowCounter of 92, step is 185 and next is 57, so the odd branch is taken.
    // next then becomes 60 and is stored back.
    int step = flowCounter + 93;
    int next = step % 128;
    flowSeed = next;
    List<AddCardHandler> result;
    if (step % 2 == 0) {
      result = cards;
      int trap = 71 / 0;
    } else {
      result = cards;
    }
    next += 3;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 4 / 0;
    }
    // The live list is returned rather than a copy, so callers that add or remove entries change
    // what findCard iterates.
    return result;
  }

  public static AddCardHandler findCard(AddCardInfo card) throws IllegalArgumentException {
    int zero = 2 % 2;
    // Handlers are checked in registration order and the first match wins. If two handlers accept
    // the same card, the earlier-registered one is returned.
    Iterator<AddCardHandler> iterator = cards.iterator();
    while (iterator.hasNext()) {
      int step = flowSeed + 39;
      flowCounter = step % 128;
      int parity = step % 2;
      AddCardHandler handler = iterator.next();
      if (!handler.matches(card)) {
        continue;
      }
      int next = flowCounter + 71;
      flowSeed = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return handler;
    }
    // Reached when no handler matched, including when nothing has been registered. The message
    // text comes from decodeString with an empty source and is interned before being thrown.
    int length = android.graphics.ImageFormat.getBitsPerPixel(0) + 17;
    int[] source = {};
    Object[] output = new Object[1];
    decodeString(length, source, output);
    String message = ((String) output[0]).intern();
    throw new IllegalArgumentException(message);
  }

  public static void register(AddCardHandler card) {
    int zero = 2 % 2;
    int step = flowCounter + 107;
    flowSeed = step % 128;
    int parity = step % 2;
    // There is no duplicate check: registering the same handler twice stores it twice, and
    // findCard returns the first copy.
    cards.add(card);
    int next = flowCounter + 121;
    flowSeed = next % 128;
    int nextParity = next % 2;
  }

  // Decrypts a block-ciphered string with the round keys looked up by reflection.
  private static void decodeString(int length, int[] source, Object[] output) {
    // Any failure inside the labeled failed block is stored in error and rethrown after unwrapping
    // one level of cause, so an InvocationTargetException from reflection surfaces as the
    // exception the invoked method raised. sneakyThrow lets checked exceptions leave without a
    // throws clause.
    try {
      int zero = 2 % 2;
      RegisterDelegate state = new RegisterDelegate();
      char[] block = new char[4];
      char[] chars = new char[source.length * 2];
      int[] converted = CardRegistry.keys;
      Throwable error;
      failed: {
        // count is taken from the length of this mapped array, which equals the length of keys,
        // because each key yields exactly one value or the whole pass aborts.
        if (converted != null) {
          int count = converted.length;
          int[] values = new int[count];
          for (int k = 0; k < count; k++) {
            int key = converted[k];
            int value;
            try {
              Object[] args = {key};
              // The Method is looked up once and cached in MethodCache.methods under a fixed
              // integer id. Later keys and later calls reuse it without another reflective lookup.
              Object method = MethodCache.methods.get(1629655756);
              if (method == null) {
                char id = (char) Drawable.resolveOpacity(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class owner = (Class) MethodCache.loadClass(id,
                    1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] name = new Object[1];
                decodeName(zeroByte, minusOne, (byte) (minusOne + 1), name);
                method = owner.getMethod((String) name[0], int.class);
                MethodCache.methods.put(1629655756, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            values[k] = value;
          }
          converted = values;
        }
        int count = converted.length;
        int[] roundKeys = new int[count];
        // These mapped keys become roundKeys. arraycopy copies count of them, and the lengths
        // agree because both passes map the same keys array.
        int[] current = CardRegistry.keys;
        if (current != null) {
          int step = decodeSeed + 69;
          decodeCounter = step % 128;
          int parity = step % 2;
          int total = current.length;
          int[] values = new int[total];
          for (int k = 0; k < total; k++) {
            int key = current[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodCache.methods.get(1629655756);
              if (method == null) {
                Class owner = (Class) MethodCache.loadClass((char) (android.os.Process.myTid()
                    >> 22), 1507 - ExpandableListView.getPackedPositionType(0L),
                    58 - android.text.AndroidCharacter.getMirror('0'));
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                Object[] name = new Object[1];
                decodeName(zeroByte, minusOne, (byte) (minusOne + 1), name);
                method = owner.getMethod((String) name[0], int.class);
                MethodCache.methods.put(1629655756, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            values[k] = value;
          }
          current = values;
        }
        System.arraycopy(current, 0, roundKeys, 0, count);
        state.index = 0;
        decode: while (true) {
          // The loop exits only once state.index reaches source.length, so an empty source skips
          // every round.
          if (state.index >= source.length) {
            output[0] = new String(chars, 0, length);
            return;
          }
          // Each block is two source ints. Their high and low 16-bit halves form four chars,
          // recombined so left equals source[index] and right equals source[index + 1].
          // source[index + 1] must therefore exist for every block.
          block[0] = (char) (source[state.index] >> 16);
          block[1] = (char) source[state.index];
          block[2] = (char) (source[state.index + 1] >> 16);
          block[3] = (char) source[state.index + 1];
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          RegisterDelegate.swapKeys(roundKeys);
          int round = 0;
          // Sixteen Feistel rounds: left is XORed with the round key and fed through mix and the
          // reflected four-argument method. The halves then shift, so the old right becomes left
          // and the method result becomes right.
          while (round < 16) {
            state.left ^= roundKeys[round];
            int mixed = RegisterDelegate.mix(state.left);
            int value;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Object method = MethodCache.methods.get(-1216112817);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = ((Class) MethodCache.loadClass((char) (23952
                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    155 - (degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1),
                    24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                MethodCache.methods.put(-1216112817, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            state.left = state.right;
            state.right = value;
            round++;
            int step = decodeSeed + 105;
            decodeCounter = step % 128;
            int parity = step % 2;
          }
          // The last round's half exchange is undone, then roundKeys[16] and roundKeys[17] are
          // mixed in. roundKeys must therefore hold at least 18 entries.
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= roundKeys[16];
          state.left ^= roundKeys[17];
          int finalLeft = state.left;
          int finalRight = state.right;
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          RegisterDelegate.swapKeys(roundKeys);
          // chars is sized source.length * 2, so each block's four chars are written starting at
          // position index * 2.
          chars[state.index * 2] = block[0];
          chars[state.index * 2 + 1] = block[1];
          chars[state.index * 2 + 2] = block[2];
          chars[state.index * 2 + 3] = block[3];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = MethodCache.methods.get(1602895181);
            if (method == null) {
              Class owner = (Class) MethodCache.loadClass((char) (37546
                  - (ViewConfiguration.getLongPressTimeout() >> 16)),
                  TextUtils.getOffsetAfter("", 0) + 263,
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
              byte zeroByte = (byte) 0;
              byte minusOne = (byte) (zeroByte - 1);
              Object[] name = new Object[1];
              // Unlike the two lookups above, base here is -minusOne, which is 1 rather than 0, so
              // this name starts from a different value.
              decodeName(zeroByte, minusOne, (byte) -minusOne, name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              MethodCache.methods.put(1602895181, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            // A plain break leaves the innermost decode loop, which reaches the same rethrow below
            // as break decode does.
            break;
          }
          int step = decodeCounter + 109;
          decodeSeed = step % 128;
          if (step % 2 == 0) {
            int trap = 3 % 2;
          }
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initKeys() {
    keys = new int[]{};
  }

  private static void decodeName(short count, byte offset, byte base, Object[] output) {
    // Builds 1 - 2*count bytes. The first byte is base plus a fixed constant (plus offset + 4 when
    // nameBytes is null). Each further byte adds the next nameBytes entry, read from offset + 5
    // onward, to the running value. The loop stops once index equals -2*count, so count 0 gives
    // one byte and reads no data.
    int doubled = count * 2;
    int position = offset + 4;
    byte[] data = nameBytes;
    int value = base + 112;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (data == null) {
      index = 0;
      value = position + value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // String(byte[], int) with hibyte 0 turns each byte into the char with the same low eight
        // bits.
        output[0] = new String(result, 0);
        return;
      }
      byte current = data[position];
      index = nextIndex;
      value = current + value;
    }
  }

  static void initNameBytes() {
    nameBytes = new byte[]{};
    nameSeed = 147;
  }

  /**
   * T is inferred at the call site, so the cast is unchecked and the Throwable is rethrown
   * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
