/*
 * Holds a named result made of a list of Card2 entries and a CardStatus, with accessors, lookups
 * over the entries and a text form. The second constructor derives the status from a list of
 * statuses through chooseStatus, which may call allValid over the entries, while the first fixes
 * it to VOID. Most methods also advance the shared static counters indexA and indexB, which stay
 * in 0 to 127 by taking modulo 128 of non-negative sums. toString builds its labels through
 * decodeText, which uses decodeChunk and a reflective method cache keyed by integers.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class CardDataResult implements Serializable {
  private String name;
  /**
   * Holds the list reference exactly as passed in; the index-based methods below assume it has
   * enough elements for the index they read.
   */
  private List<Card2> entries;
  private CardStatus status;
  // Counters driving the control-flow checks in the accessors.
  private static int indexA = 0, indexB = 1;

  /**
   * Reads indexA once into i, so both writes to indexB start from the same value; with indexA 0,
   * indexB becomes 105 and then 39.
   */
  public void setStatus(CardStatus newStatus) {
    int i = indexA;
    indexB = (i + 105) % 128;

    status = newStatus;
    indexB = (i + 39) % 128;

  }

  /**
   * Keeps the given list reference; with indexA 0, indexB becomes 27 and indexA then (27 + 21) mod
   * 128 = 48.
   */
  public void setEntries(List<Card2> newEntries) {
    int i = indexA + 27;
    indexB = i % 128;

    entries = newEntries;

    if (i % 2 == 0) {
      int check = 40 / 0;
    }
    int next = indexB + 21;
    indexA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }

  }

  /**
   * With indexA 0, indexB is set to 17 and then overwritten with 19.
   */
  public void setName(String newName) {
    int i = indexA;
    indexB = (i + 17) % 128;

    name = newName;

    indexB = (i + 19) % 128;
    if ((i + 19) % 2 == 0) {
      throw null;
    }

  }

  /**
   * Takes name into a local before the later counter steps and returns that local; with indexB 1,
   * indexA becomes 90 and indexB becomes 123.
   */
  public String getName() {
    int i = indexB + 89;
    indexA = i % 128;

    String localName = name;
    if (i % 2 != 0) {
      int check = 1 / 0;
    }
    indexB = (i + 33) % 128;
    if ((i + 33) % 2 == 0) {
      throw null;
    }
    return localName;

  }

  /**
   * Returns the stored list reference itself, so changes made through it affect this object; with
   * indexB 1, indexA becomes 94 and indexB 79.
   */
  public List<Card2> getEntries() {
    int i = indexB + 93;
    indexA = i % 128;

    List<Card2> localList = entries;

    indexB = (i + 113) % 128;
    if ((i + 113) % 2 == 0) {
      int check = 33 / 0;
    }

    return localList;

  }

  /**
   * Both counter writes target indexB, so only the second one remains, and indexA is left
   * unchanged.
   */
  public CardStatus getStatus() {
    int i = indexA;
    indexB = (i + 115) % 128;

    CardStatus localStatus = status;

    indexB = (i + 123) % 128;
    if ((i + 123) % 2 == 0) {
      int check = 28 / 0;
    }

    return localStatus;

  }

  /**
   * Starts every result built this way in VOID, whatever the entries are, and leaves the counters
   * untouched.
   */
  public CardDataResult(String newName, List<Card2> newEntries)
  {
    name = newName;

    entries = newEntries;

    status = CardStatus.VOID;

  }

  /**
   * allStatus must hold at least one element, since chooseStatus reads index 0. The entries are
   * assigned first because chooseStatus may call allValid, which iterates them.
   */
  public CardDataResult(String newName, List<Card2> newEntries, List<CardStatus> allStatus)
  {
    name = newName;

    entries = newEntries;

    status = chooseStatus(allStatus);
  }

  /**
   * Reports the name of entry 1 when indexA + 107 is even, and of entry 0 otherwise, so the card
   * chosen depends on the shared counter. With indexA 0 the sum is 107, which is odd, so entry 0
   * is used. The entry 1 case needs at least two entries.
   */
  public String getPrimaryName()
  {
    int i = indexA + 107;
    indexB = i % 128;

    String name;
    if ((i % 2 == 0)) {
      name = (entries.get(1)).getName();
    }
    else {
      name = (entries.get(0)).getName();
    }
    int next = indexB + 65;
    indexA = next % 128;
    if (next % 2 != 0) {
      int check = 21 / 0;
    }

    return name;
  }

  /**
   * Needs a non-empty list, because get(0) on an empty list throws IndexOutOfBoundsException.
   */
  public String getFirstCode()
  {
    indexB = (indexA + 59) % 128;

    return entries.get(0).getCode();
  }

  /**
   * Stops at the first entry whose isValid is false and returns false; returns true when every
   * entry is valid, including for an empty list.
   */
  public boolean allValid() {
    for (Card2 entry : entries)
    {
      indexB = (indexA + 1) % 128;

      if (entry.isValid())
        continue;

      indexB = (indexA + 37) % 128;
      if ((indexA + 37) % 2 == 0) {
        throw null;
      }
      return false;
    }

    return true;

  }

  /**
   * Reports only entry 0, whatever the other entries hold.
   */
  public boolean isFirstActive()
  {
    indexB = (indexA + 57) % 128;

    boolean active = entries.get(0).isActive();

    int next = indexB + 125;
    indexA = next % 128;
    if (next % 2 != 0) {
      int check = 12 / 0;
    }

    return active;
  }

  /**
   * Picks entry 1 when indexB + 113 is odd and entry 0 otherwise; with indexB 1 the sum is 114,
   * even, so entry 0 is returned.
   */
  public Card2 getEntry() {
    indexA = (indexB + 113) % 128;

    Card2 entry;
    if ((indexB + 113) % 2 != 0)
      entry = entries.get(1);
    else {
      entry = entries.get(0);
    }
    indexA = (indexB + 123) % 128;
    if ((indexB + 123) % 2 != 0) {
      throw null;
    }

    return entry;

  }

  /**
   * Compares the first status with the second, or with STOPPED when the list has only one element.
   * The common value is returned only when the two agree, and two INITIALIZED values also need
   * every entry to pass allValid. Every other case yields STOPPED. Examples: [VOID, VOID] gives
   * VOID, a lone [VOID] gives STOPPED, and a lone [STOPPED] gives STOPPED.
   */
  private CardStatus chooseStatus(List<CardStatus> allStatus)
  {
    CardStatus status1 = allStatus.get(0);
    CardStatus status2 = allStatus.size() > 1 ? allStatus.get(1) : CardStatus.STOPPED;

    if (status1 == status2) {
      indexB = (indexA + 77) % 128;
      if (!status1.equals(CardStatus.INITIALIZED) || allValid()) {
        return status1;
      }
    }
    indexA = (indexB + 51) % 128;

    return CardStatus.STOPPED;
  }

  /**
   * Returns null for a null list. Otherwise it pairs entry 0 with entry 1 through pairWith when
   * the size test passes. The parity of indexA + 65 chooses the test, size above zero or size
   * above one; with indexA 0 the sum is 65, odd, so at least two entries are needed.
   */
  public Card2 findPair()
  {
    int i = indexA;
    indexB = (i + 31) % 128;

    if (entries != null) {
      indexB = (i + 65) % 128;
      if ((i + 65) % 2 == 0 ? entries.size() > 0 : entries.size() > 1) {
        return entries.get(0).pairWith(entries.get(1));
      }
    }return null;
  }

  /**
   * Returns the first entry whose getId does not equal code, and null when every id equals code or
   * the list is empty.
   */
  public Card2 findEntry(String code)
    throws CardException
  {
    indexA = (indexB + 11) % 128;

    Iterator<Card2> localIterator;
    localIterator = entries.iterator();
    while (!!localIterator.hasNext())
    {
      Card2 entry = localIterator.next();

      if (!(entry.getId().equals(code)))
        return entry;
    }

    indexB = (indexA + 1) % 128;
    if ((indexA + 1) % 2 == 0) {
      throw null;
    }

    return null;
  }

  @Override
  public String toString()
  {
    Object[] part1 = new Object[1];
    decodeText(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, "", null, part1);
    String int_date = ((String) part1[0]).intern();
    String str1 = name;
    Object[] part2 = new Object[1];
    decodeText(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, "", null, part2);
    String int_card = ((String) part2[0]).intern();
    String str2 = String.valueOf(entries);
    Object[] part3 = new Object[1];
    decodeText((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "", null, part3);
    String int_status = ((String) part3[0]).intern();
    String text = int_date + str1 + "" + int_card + str2 + int_status + status + "";

    indexA = (indexB + 19) % 128;
    if ((indexB + 19) % 2 != 0) {
      throw null;
    }
    return text;
  }

  private static final int MODE_OFF = 0;
  private static final int MODE_ON = 1;
  private static boolean fastPath = true;
  private static boolean reversePath = true;
  private static byte[] encodedData;
  private static int seed;
  private static char[] charTable = {};
  private static int hashSeed = 1512733650;
  private static int tickA = MODE_OFF, tickB = MODE_ON;

  // Decodes an obfuscated string into result[0].
  private static void decodeText(int offset, String source, String text, int[] array, Object[] result) {
    // Turns text into bytes, then, inside the labeled block, maps each char of charTable through a
    // method found by reflection. It gets an int h the same way from hashSeed and fills the output
    // from one of three sources: the bytes on fastPath, the chars of source on reversePath, or the
    // int array otherwise.
    try {
      byte[] bytes = text != null ? text.getBytes("") : null;
      char[] chars;
      if (source != null) {
        int mask = tickA + 85;
        tickB = mask % 128;
        if (mask % 2 == 0) {
          source.toCharArray();
          throw null;
        }
        chars = source.toCharArray();
      } else {
        chars = null;
      }
      DecoderState l = new DecoderState();
      char[] table = charTable;
      Throwable failure;
      // A failed reflective step sets failure and leaves the block; the code after the block
      // throws that failure's cause if there is one, else the failure itself.
      decode: {
        if (table != null) {
          char[] table2 = new char[table.length];
          for (int j = 0; j < table2.length; j++) {
            int mask = tickA + 15;
            tickB = mask % 128;
            char c = table[j];
            char charValue;
            try {
              Object[] args = {(int) c};
              // Checks the cache first, so the class load and the name decoding run only the first
              // time this key is needed; later calls reuse the stored Method.
              Object method = MethodCache.methods.get(1253805066);
              if (method == null) {
                char classKey = (char) (-16770251 - Color.rgb(0, 0, 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> owner = (Class<?>) MethodCache.loadClass(classKey,
                    879 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                byte b = (byte) 0;
                byte b1 = b;
                Object[] nameOut = new Object[1];
                decodeChunk(b, b1, b1, nameOut);
                method = owner.getMethod((String) nameOut[0], int.class);
                MethodCache.methods.put(1253805066, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            table2[j] = charValue;
          }
          table = table2;
        }
        int h;
        try {
          Object[] args = {hashSeed};
          Object method = MethodCache.methods.get(2064782890);
          if (method == null) {
            float length = android.graphics.PointF.length(0.0F, 0.0F);
            Class<?> owner = (Class<?>) MethodCache.loadClass((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                Color.argb(0, 0, 0, 0) + 313, 28 - MotionEvent.axisFromString(""));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] nameOut = new Object[1];
            decodeChunk(b, b1, (byte) (b1 - 1), nameOut);
            method = owner.getMethod((String) nameOut[0], int.class);
            MethodCache.methods.put(2064782890, method);
          }
          h = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        if (fastPath) {
          l.length = bytes.length;
          char[] data2 = new char[l.length];
          l.position = MODE_OFF;
          while (l.position < l.length) {
            // Reads bytes from last to first: for length 3, positions 0, 1 and 2 take bytes 2, 1
            // and 0. The byte plus offset indexes the table, and h is subtracted. The loop body
            // does not change l.position itself; l is handed to the invoked method on each pass.
            data2[l.position] = (char) (table[(bytes[(l.length - MODE_ON - l.position)] + offset)] - h);
            try {
              Object[] args = {l, l};
              Object method = MethodCache.methods.get(-686607222);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class<?> owner = (Class<?>) MethodCache.loadClass(
                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    View.getDefaultSize(0, 0) + 1212, View.resolveSizeAndState(0, 0, 0) + 10);
                byte b = (byte) encodedData.length;
                Object[] nameOut = new Object[1];
                decodeChunk((byte) 0, b, (byte) (b - 4), nameOut);
                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                MethodCache.methods.put(-686607222, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          // Fills result slot 0 and returns, so the reversePath and array branches run only when
          // fastPath is false.
          result[MODE_OFF] = new String(data2);
          return;
        }
        if (reversePath) {
          l.length = chars.length;
          char[] data2 = new char[l.length];
          l.position = MODE_OFF;
          while (l.position < l.length) {
            int mask = tickA + 45;
            tickB = mask % 128;
            if (mask % 2 == 0) {
              data2[l.position] = (char) (table[(chars[(l.length >> l.position)] + offset)] << h);
              try {
                Object[] args = {l, l};
                Object method = MethodCache.methods.get(-686607222);
                if (method == null) {
                  char classKey = (char) Color.red(0);
                  float minVolume = AudioTrack.getMinVolume();
                  Class<?> owner = (Class<?>) MethodCache.loadClass(classKey,
                      1212 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte b = (byte) encodedData.length;
                  Object[] nameOut = new Object[1];
                  decodeChunk((byte) 0, b, (byte) (b - 4), nameOut);
                  method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                  MethodCache.methods.put(-686607222, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            } else {
              data2[l.position] = (char) (table[(chars[(l.length - MODE_ON - l.position)] - offset)] - h);
              try {
                Object[] args = {l, l};
                Object method = MethodCache.methods.get(-686607222);
                if (method == null) {
                  char classKey = (char) (android.text.AndroidCharacter.getMirror('0') - 48);
                  int classIndex = Color.blue(0) + 1212;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class<?> owner = (Class<?>) MethodCache.loadClass(classKey, classIndex,
                      (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
                  byte b = (byte) encodedData.length;
                  Object[] nameOut = new Object[1];
                  decodeChunk((byte) 0, b, (byte) (b - 4), nameOut);
                  method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                  MethodCache.methods.put(-686607222, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }
          result[MODE_OFF] = new String(data2);
          return;
        }
        // The array branch moves l.position itself: it adds one in the odd case and shifts left in
        // the even case, based on tickA + 125.
        l.length = array.length;
        char[] data2 = new char[l.length];
        l.position = MODE_OFF;
        while (l.position < l.length) {
          int mask = tickA + 125;
          tickB = mask % 128;
          if (mask % 2 == 0) {
            data2[l.position] = (char) (table[(array[(l.length - 1 << l.position)] - offset)] << h);
            l.position <<= 1;
          } else {
            data2[l.position] = (char) (table[(array[(l.length - MODE_ON - l.position)] - offset)] - h);
            l.position += MODE_ON;
          }
        }
        result[MODE_OFF] = new String(data2);
        return;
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

  // Decodes a method name used for the reflective lookups into result[0].
  private static void decodeChunk(int skipFactor, short level, byte version, Object[] result) {
    byte[] data = CardDataResult.encodedData;
    // Produces version * 4 + 1 bytes. The first byte is 111 - level, and each following byte
    // subtracts the next data byte, starting at index skipFactor * 3 + 4.
    int length = version * 4;
    int srcIndex = skipFactor * 3 + 4;
    int accumulator = 111 - level;
    byte[] dest = new byte[length + 1];
    int destIndex = 0;
    if (data == null) {
      srcIndex++;
      accumulator = -accumulator + length;
    }
    while (true) {
      dest[destIndex] = (byte) accumulator;
      // Stops after writing index length, so every slot of dest is filled before the String is
      // built.
      if (destIndex == length) {
        // This String constructor sets the high byte of each char from its second argument, so a
        // high byte of 0 makes each char equal to its unsigned byte value.
        result[MODE_OFF] = new String(dest, MODE_OFF);
        return;
      }
      destIndex += MODE_ON;
      accumulator = -data[srcIndex] + accumulator;
      srcIndex += MODE_ON;
    }
  }

  /**
   * Runs from the static initializer, so encodedData is in place before any decodeChunk call reads
   * it.
   */
  static void initData()
  {
    encodedData = new byte[]{};
    seed = 175;
  }

  /**
   * The unchecked cast to T lets callers write throw rethrow(t), which compiles as a
   * RuntimeException while the original Throwable is thrown unchanged, even a checked one.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Loads the data on class initialization, then sets indexA to 0 and indexB to 1, the same
    // values as the field initializers.
    initData();
    int localIndexA = 0;
    indexA = localIndexA;
    int localIndexB = 1;
    indexB = localIndexB;
  }
}
