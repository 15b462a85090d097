/*
 * Stores and loads two collections, the stored transactions and the pending online transactions,
 * through the key-value operations inherited from AbstractDecoder, using storage keys that
 * decodeString7 builds at run time from a length argument. Callers get the shared instance from
 * getInstance; its constructor registers three decoded names with the StoreConfig from
 * StoreProvider. List reads return an empty list when the store or reader fails. Each write comes
 * in up to three variants that call putObject, putObjectOrThrow or putObjectAlt. The remove
 * methods hold StoreLock.LOCK across their read, filter and write, and the static counters
 * guardState and guardStep are updated on most calls.
 */
package app.payment;

import payment.AbstractDecoder;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;
import com.cysafen.cbp.wallet.transactions.model.Transaction;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Keeps the stored transactions and the pending online transactions.
 */
public class SessionService extends AbstractDecoder {

  /**
   * Byte source that buildBytes walks; it is assigned by initDecodeTable in the static block
   * before any decoding runs.
   */
  private static byte[] decodeTable = null;
  private static int decodeSeed = 0;
  /**
   * The four key characters are mixed into each round of decodeString7 and must be set by
   * initKeyChars before the first decode.
   */
  private static char keyCharA;
  private static char keyCharB;
  private static char keyCharC;
  private static char keyCharD;
  /**
   * Lazily created shared instance, only written inside the synchronized getInstance.
   */
  private static SessionService instance;
  private static int decodeIndexA;
  private static int decodeIndexB;
  // Counters updated on every call; their parity selects the branches below.
  private static int guardState;
  private static int guardStep;
  private static final String nameKey;
  private static final String pathKey;
  private static final String idKey;
  private static final String pendingKey;

  static {
    // Order matters here: the table and key characters must be set before the first decodeString7
    // call below reads them.
    initDecodeTable();
    decodeIndexA = 0;
    decodeIndexB = 1;
    guardState = 0;
    guardStep = 1;
    initKeyChars();
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 26;
    Object[] decoded = new Object[1];
    decodeString7(nameLength, "", decoded);
    nameKey = ((String) decoded[0]).intern();
    int pathLength = View.MeasureSpec.getSize(0) + 18;
    Object[] decoded1 = new Object[1];
    decodeString7(pathLength, "", decoded1);
    pathKey = ((String) decoded1[0]).intern();
    int idLength = MotionEvent.axisFromString("") + 18;
    Object[] decoded2 = new Object[1];
    decodeString7(idLength, "", decoded2);
    idKey = ((String) decoded2[0]).intern();
    int pendingLength = 14 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] decoded3 = new Object[1];
    decodeString7(pendingLength, "", decoded3);
    pendingKey = ((String) decoded3[0]).intern();
    // guardStep was just set to 1, so tick is 98, guardState becomes 98 % 128 = 98, and 98 is
    // even, so the parity branch below is not taken during class loading.
    int tick = guardStep + 97;
    guardState = tick % 128;
    if (tick % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * The synchronized modifier makes the null check and the assignment one step, so concurrent
   * first calls still create only one instance.
   */
  public static synchronized SessionService getInstance() {
    int guardMod2 = 2 % 2;
    int tick = guardStep + 51;
    guardState = tick % 128;
    int guardRemainder = tick % 2;
    if (instance == null) {
      instance = new SessionService();
      int tick2 = guardState + 101;
      guardStep = tick2 % 128;
      if (tick2 % 2 != 0) {
        int guardMod2Again = 2 % 2;
      }
    }
    return instance;
  }

  public SessionService() {
    // Each register call returns a StoreConfig, and the next name is registered on that returned
    // value, so the three names are chained in this order.
    StoreConfig config = StoreProvider.getConfig();
    int firstLength = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
    Object[] decoded = new Object[1];
    decodeString7(firstLength, "", decoded);
    StoreConfig config1 = config.register(((String) decoded[0]).intern());
    int secondLength = MotionEvent.axisFromString("") + 19;
    Object[] decoded1 = new Object[1];
    decodeString7(secondLength, "", decoded1);
    StoreConfig config2 = config1.register(((String) decoded1[0]).intern());
    int thirdLength = 25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    Object[] decoded2 = new Object[1];
    decodeString7(thirdLength, "", decoded2);
    config2.register(((String) decoded2[0]).intern());
  }

  /**
   * Reads the stored transaction list under a decoded key through TransactionReader. A
   * SnappydbException, SecurityException or TransactionReader failure yields a new empty ArrayList
   * instead of propagating, and the counter update below then runs only on success.
   */
  @SuppressWarnings("unchecked")
  public List<Transaction> getTransactions() {
    int guardMod2 = 2 % 2;
    List<Transaction> retList;
    try {
      int keyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      retList = (List<Transaction>) getDefaultValueCached(((String) decoded[0]).intern(),
          new TransactionReader(), false, false);
    } catch (SnappydbException | SecurityException | TransactionReader e) {
      return new ArrayList<>();
    }
    int tick = guardState + 91;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    return retList;
  }

  /**
   * Writes the whole list under a decoded key with putObject and returns that call's boolean; any
   * earlier stored list under the key is overwritten by this call's list.
   */
  public boolean saveTransactions(List<Transaction> transactions) throws SecurityException {
    int guardMod2 = 2 % 2;
    int tick = guardState + 29;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    boolean result = putObject(((String) decoded[0]).intern(), transactions);
    int tick2 = guardStep + 51;
    guardState = tick2 % 128;
    int guardRemainder2 = tick2 % 2;
    return result;
  }

  /**
   * Same write as saveTransactions but through putObjectOrThrow, so store failures surface as
   * StoreException. The parity of tick selects which of the two expressions computes the key
   * length.
   */
  public boolean persistTransactions(List<Transaction> transactions)
      throws SecurityException, StoreException {
    int guardMod2 = 2 % 2;
    int tick = guardState + 77;
    guardStep = tick % 128;
    Object decodedKey;
    if (tick % 2 == 0) {
      float complexValue = TypedValue.complexToFloat(0);
      int keyLength = 61 / (complexValue > 2.0F ? 1 : complexValue == 2.0F ? 0 : -1);
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      decodedKey = decoded[0];
    } else {
      float complexValue = TypedValue.complexToFloat(0);
      int keyLength = 17 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      decodedKey = decoded[0];
    }
    boolean result = putObjectOrThrow(((String) decodedKey).intern(), transactions);
    int tick2 = guardStep + 69;
    guardState = tick2 % 128;
    int guardRemainder = tick2 % 2;
    return result;
  }

  /**
   * Builds a string of startOffset * 3 + 1 bytes. It starts from an accumulator derived from
   * decodeLength, stores it, then adds successive table bytes read from index decodeStart + 5
   * onward. For example, with startOffset 0 the array holds one byte, and the loop stores the
   * initial accumulator and returns before reading src.
   */
  private static void buildBytes(int startOffset, short decodeLength, int decodeStart,
      Object[] out) {
    int accumulator = decodeLength * 2 + 66;
    int stringLength = decodeStart + 4;
    int length = startOffset * 3;
    byte[] src = decodeTable;
    byte[] result = new byte[length + 1];
    int i;
    if (src == null) {
      i = 0;
      accumulator = stringLength + length;
    } else {
      i = 0;
    }
    while (true) {
      stringLength++;
      result[i] = (byte) accumulator;
      if (i == length) {
        // The String(byte[], int) constructor uses 0 as the high byte of every char, so each byte
        // becomes a char in the range 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      i++;
      accumulator += src[stringLength];
    }
  }

  // Decodes the string pair by pair in 16 rounds, using helper methods loaded by reflection.
  @SuppressWarnings("unchecked")
  private static void decodeString7(int offset, String fmt, Object[] out) {
    try {
      int guardMod2 = 2 % 2;
      char[] chars;
      if (fmt != null) {
        chars = fmt.toCharArray();
        int tick = decodeIndexA + 107;
        decodeIndexB = tick % 128;
        int tickParity = tick % 2;
      } else {
        chars = null;
      }
      // The loop below never advances decode.index itself; progress depends on the reflected setFn
      // call at the end of each pair.
      DecodeCursor decode = new DecodeCursor();
      char[] result = new char[chars.length];
      decode.index = 0;
      char[] pair = new char[2];

      while (decode.index < chars.length) {
        int tick = decodeIndexA + 113;
        decodeIndexB = tick % 128;
        int tickParity = tick % 2;
        pair[0] = chars[decode.index];
        pair[1] = chars[decode.index + 1];
        // The round key starts here for every pair and drops by 40503 after each of the 16 rounds,
        // so all pairs see the same key sequence.
        int key = 58224;

        for (int i = 0; i < 16; i++) {
          char right = pair[1];
          char left = pair[0];
          // By Java precedence this is (left + key) XOR ((left << 4) + c), where c is the low 16
          // bits of keyCharB XOR the long constant.
          int mixed = left + key ^ (left << 4) + (char) (int) (keyCharB ^ 0x766971c927398f5dL);
          int shifted = left >>> 5;
          char roundKey = keyCharD;
          char decodedRight;
          try {
            Object[] decryptArgs = new Object[4];
            decryptArgs[3] = (int) roundKey;
            decryptArgs[2] = shifted;
            decryptArgs[1] = mixed;
            decryptArgs[0] = (int) right;
            // The reflected four-int method is cached under one id, so the class load and name
            // build run only on the first lookup; both halves of the round share this id, and
            // whichever fills it first serves the other.
            Method method = (Method) ReflectCache.methodCache.get(22494216);
            if (method == null) {
              Class<?> decodeCls = (Class<?>) ReflectCache.loadClass(
                  (char) (ViewConfiguration.getEdgeSlop() >> 16),
                  1021 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                  TextUtils.lastIndexOf("", '0') + 21);
              Object[] methodNameParts = new Object[1];
              buildBytes(0, (byte) 0, (byte) (0 - 1), methodNameParts);
              method =
                  decodeCls.getMethod((String) methodNameParts[0],
                      int.class, int.class, int.class, int.class);
              ReflectCache.methodCache.put(
                  22494216,
                  method);
            }
            // The cast to Character means the reflected method must return a char value, and with
            // no target object it must be static.
            decodedRight = (Character) method.invoke(null, decryptArgs);
          } catch (Throwable e) {
            // Method.invoke wraps exceptions from the called code in InvocationTargetException, so
            // the cause is unwrapped and thrown when present; otherwise reflection errors are
            // thrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The new right half is used immediately to mix the left half, so the two halves must be
          // updated in this order within a round.
          pair[1] = decodedRight;

          char leftAgain = pair[0];
          int mixed2 = decodedRight + key
              ^ (decodedRight << 4) + (char) (int) (keyCharA ^ 0x766971c927398f5dL);
          int shifted2 = decodedRight >>> 5;
          char roundKey2 = keyCharC;
          char decodedLeft;
          try {
            Object[] decryptArgs = new Object[4];
            decryptArgs[3] = (int) roundKey2;
            decryptArgs[2] = shifted2;
            decryptArgs[1] = mixed2;
            decryptArgs[0] = (int) leftAgain;
            Method method = (Method) ReflectCache.methodCache.get(22494216);
            if (method == null) {
              char classKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
              long uptimeMillis = SystemClock.uptimeMillis();
              Class<?> decodeCls = (Class<?>) ReflectCache.loadClass(
                  classKey,
                  (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1020,
                  20 - (KeyEvent.getMaxKeyCode() >> 16));
              Object[] methodNameParts = new Object[1];
              buildBytes(0, (byte) 0, (byte) (0 - 1), methodNameParts);
              method =
                  decodeCls.getMethod((String) methodNameParts[0],
                      int.class, int.class, int.class, int.class);
              ReflectCache.methodCache.put(
                  22494216,
                  method);
            }
            decodedLeft = (Character) method.invoke(null, decryptArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[0] = decodedLeft;

          key -= 40503;
        }

        // The decoded pair is written back at the same positions it was read from, so result keeps
        // the input's character order.
        result[decode.index] = pair[0];
        result[decode.index + 1] = pair[1];
        try {
          Method setFn =
              (Method) ReflectCache.methodCache.get(842687319);
          if (setFn == null) {
            Class<?> decodeClass2 = (Class<?>) ReflectCache.loadClass(
                (char) (Color.rgb(0, 0, 0) + 16836764),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 858,
                Drawable.resolveOpacity(0, 0) + 10);
            byte methodNameCode = 0;
            Object[] args = new Object[1];
            buildBytes(methodNameCode, (byte) (methodNameCode + 1), (byte) (- (methodNameCode+1)), args);
            setFn =
                decodeClass2.getMethod((String) args[0], Object.class, Object.class);
            ReflectCache.methodCache.put(842687319, setFn);
          }
          // The same cursor is passed as both arguments; this call is what moves decode.index on
          // to the next pair.
          setFn.invoke(null, decode, decode);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      out[0] = new String(result, 0, offset);
    } catch (Throwable undeclared) {
      // Any Throwable, including checked ones from reflection, leaves this method unchanged
      // through rethrow, even though none are declared.
      throw rethrow(undeclared);
    }
  }

  /**
   * Writes the transaction list through putObjectAlt instead of putObject, under a key decoded the
   * same way as in saveTransactions.
   */
  public boolean persistTransactionsByKey(List<Transaction> transactions)
      throws SecurityException {
    int guardMod2 = 2 % 2;
    int tick = guardState + 49;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = (android.os.Process.myPid() >> 22) + 17;
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    boolean result = putObjectAlt(((String) decoded[0]).intern(), transactions);
    int tick2 = guardStep + 101;
    guardState = tick2 % 128;
    if (tick2 % 2 != 0) {
      int fault = 91 / 0;
    }
    return result;
  }

  /**
   * Reads the pending list the same way getTransactions reads stored transactions. The empty
   * ArrayList returned on failure supports removal, which the remove methods below rely on when
   * they filter it.
   */
  @SuppressWarnings("unchecked")
  public List<OnlinePendingTransaction> getPendingTransactions() {
    int guardMod2 = 2 % 2;
    List<OnlinePendingTransaction> retList;
    try {
      int keyLength = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      retList = (List<OnlinePendingTransaction>) getDefaultValueCached(
          ((String) decoded[0]).intern(),
          new PendingTransactionReader(), false, false);
    } catch (SnappydbException | SecurityException | PendingTransactionReader e) {
      return new ArrayList<>();
    }
    int tick = guardStep + 97;
    guardState = tick % 128;
    int guardRemainder = tick % 2;
    return retList;
  }

  /**
   * Overwrites the pending list under its decoded key with putObject and returns that call's
   * boolean.
   */
  public boolean savePendingTransactions(List<OnlinePendingTransaction> pendingTransactions) {
    int guardMod2 = 2 % 2;
    int tick = guardState + 49;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = TextUtils.getTrimmedLength("") + 18;
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    boolean result = putObject(((String) decoded[0]).intern(), pendingTransactions);
    int tick2 = guardState + 39;
    guardStep = tick2 % 128;
    int guardRemainder2 = tick2 % 2;
    return result;
  }

  /**
   * Writes the pending list with putObjectOrThrow, so store failures surface as StoreException;
   * the parity of tick picks which of two key-length expressions is used.
   */
  public boolean persistPendingTransactions(List<OnlinePendingTransaction> pendingTransactions) throws StoreException {
    int guardMod2 = 2 % 2;
    int tick = guardStep + 123;
    guardState = tick % 128;
    Object decodedKey;
    if (tick % 2 != 0) {
      float length = android.graphics.PointF.length(2.0F, 1.0F);
      int keyLength = 82 / (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      decodedKey = decoded[0];
    } else {
      float length = android.graphics.PointF.length(0.0F, 0.0F);
      int keyLength = 18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
      Object[] decoded = new Object[1];
      decodeString7(keyLength, "", decoded);
      decodedKey = decoded[0];
    }
    boolean result = putObjectOrThrow(((String) decodedKey).intern(), pendingTransactions);
    int tick2 = guardStep + 45;
    guardState = tick2 % 128;
    if (tick2 % 2 != 0) {
      int fault = 85 / 0;
    }
    return result;
  }

  /**
   * Writes the pending list with putObjectAlt. elapsedRealtimeNanos counts from boot, so on a
   * running device its sign term is 1 and the else branch passes 18 as the key length.
   */
  public boolean persistPendingTransactionsFallback(List<OnlinePendingTransaction> pendingTransactions) {
    int guardMod2 = 2 % 2;
    int tick = guardState + 39;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
    Object decodedKey;
    if (guardRemainder == 0) {
      Object[] decoded = new Object[1];
      decodeString7(124 << (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
          "", decoded);
      decodedKey = decoded[0];
    } else {
      Object[] decoded = new Object[1];
      decodeString7((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 17,
          "", decoded);
      decodedKey = decoded[0];
    }
    return putObjectAlt(((String) decodedKey).intern(), pendingTransactions);
  }

  /**
   * Removes every pending entry whose id equals id, not just the first, so duplicates all go. A
   * null id matches nothing, but an entry whose getTransactionId returns null throws
   * NullPointerException. Holding StoreLock.LOCK across read, filter and save keeps other holders
   * of the lock from interleaving their own writes, and an empty or unmatched list is still saved.
   */
  public boolean removePendingById(String id) {
    synchronized (StoreLock.LOCK) {
      List<OnlinePendingTransaction> pending = getPendingTransactions();
      ListIterator<OnlinePendingTransaction> it = pending.listIterator();
      while (it.hasNext()) {
        OnlinePendingTransaction tx = it.next();
        if (tx.getTransactionId().equals(id)) {
          it.remove();
        }
      }
      return savePendingTransactions(pending);
    }
  }

  /**
   * Edits the pending list, not the stored transaction list, with the same filtering as
   * removePendingById. The save goes through persistPendingTransactions, so StoreException
   * propagates out while the lock is released.
   */
  public boolean removeTransactionById(String id) throws StoreException {
    synchronized (StoreLock.LOCK) {
      List<OnlinePendingTransaction> pending = getPendingTransactions();
      ListIterator<OnlinePendingTransaction> it = pending.listIterator();
      while (it.hasNext()) {
        OnlinePendingTransaction tx = it.next();
        if (tx.getTransactionId().equals(id)) {
          it.remove();
        }
      }
      return persistPendingTransactions(pending);
    }
  }

  /**
   * Same filtering as removePendingById, but the result is written through
   * persistPendingTransactionsFallback, that is putObjectAlt.
   */
  public boolean removePendingAndPersist(String id) {
    synchronized (StoreLock.LOCK) {
      List<OnlinePendingTransaction> pending = getPendingTransactions();
      ListIterator<OnlinePendingTransaction> it = pending.listIterator();
      while (it.hasNext()) {
        OnlinePendingTransaction tx = it.next();
        if (tx.getTransactionId().equals(id)) {
          it.remove();
        }
      }
      return persistPendingTransactionsFallback(pending);
    }
  }

  /**
   * Reads a single pending transaction rather than a list, and unlike the list reads it lets
   * SnappydbException and reader failures reach the caller. The cast throws ClassCastException if
   * the value stored under the key is not an OnlinePendingTransaction.
   */
  public OnlinePendingTransaction getFirstPendingTransaction()
      throws PendingTransactionReader, SnappydbException {
    int guardMod2 = 2 % 2;
    int keyLength = 25 - TextUtils.getCapsMode("", 0, 0);
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    OnlinePendingTransaction pendingTx =
        (OnlinePendingTransaction) getDefaultValueCached(((String) decoded[0]).intern(),
            new PendingTransactionReader(), false, false);
    int tick = guardState + 13;
    guardStep = tick % 128;
    if (tick % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return pendingTx;
  }

  /**
   * Stores one pending transaction with putObject under its own decoded key, overwriting any
   * earlier value there.
   */
  public boolean savePendingTransaction(OnlinePendingTransaction pendingTransaction) {
    int guardMod2 = 2 % 2;
    int tick = guardState + 119;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = 25 - KeyEvent.getDeadChar(0, 0);
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    boolean result = putObject(((String) decoded[0]).intern(), pendingTransaction);
    int tick2 = guardStep + 109;
    guardState = tick2 % 128;
    int guardRemainder2 = tick2 % 2;
    return result;
  }

  /**
   * Single-object write through putObjectOrThrow, so failures surface as StoreException.
   */
  public boolean persistPendingTransaction(OnlinePendingTransaction pendingTransaction)
      throws StoreException {
    int guardMod2 = 2 % 2;
    int tick = guardStep + 81;
    guardState = tick % 128;
    int guardRemainder = tick % 2;
    int length = KeyEvent.keyCodeFromString("") + 25;
    Object[] decoded = new Object[1];
    decodeString7(length, "", decoded);
    String persistKey = ((String) decoded[0]).intern();
    boolean result = putObjectOrThrow(persistKey, pendingTransaction);
    int tick2 = guardStep + 123;
    guardState = tick2 % 128;
    if (tick2 % 2 != 0) {
      int fault = 58 / 0;
    }
    return result;
  }

  /**
   * Single-object write through putObjectAlt.
   */
  public boolean persistPendingTransactionFallback(OnlinePendingTransaction pendingTransaction) {
    int guardMod2 = 2 % 2;
    int tick = guardStep + 121;
    guardState = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25;
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    String persistKey = ((String) decoded[0]).intern();
    boolean result = putObjectAlt(persistKey, pendingTransaction);
    int tick2 = guardState + 125;
    guardStep = tick2 % 128;
    if (tick2 % 2 == 0) {
      int fault = 76 / 0;
    }
    return result;
  }

  /**
   * Deletes the value under a decoded key with deleteValue and returns that call's boolean.
   */
  public boolean clearPendingTransactions() {
    int guardMod2 = 2 % 2;
    int tick = guardStep + 43;
    guardState = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = 25 - (android.os.Process.myTid() >> 22);
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    String pendingKeyName = ((String) decoded[0]).intern();
    boolean result = deleteValue(pendingKeyName);
    int tick2 = guardState + 123;
    guardStep = tick2 % 128;
    if (tick2 % 2 == 0) {
      int fault = 25 / 0;
    }
    return result;
  }

  /**
   * Despite the name, no check takes place here: it calls deleteValueOrThrow on a decoded name and
   * returns its boolean. getScrollFriction is positive, so the sign term is 1 and the name length
   * is 25.
   */
  public boolean isCertificateValid() throws StoreException {
    int guardMod2 = 2 % 2;
    int tick = guardState + 119;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int nameLength = 26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    Object[] decoded = new Object[1];
    decodeString7(nameLength, "", decoded);
    String certName = ((String) decoded[0]).intern();
    boolean isValid = deleteValueOrThrow(certName);
    int tick2 = guardStep + 67;
    guardState = tick2 % 128;
    int guardRemainder2 = tick2 % 2;
    return isValid;
  }

  /**
   * Deletes through deleteValueAlt under a key whose length expression is chosen by the parity of
   * tick, and returns the delete's boolean.
   */
  public boolean hasChild() {
    int guardMod2 = 2 % 2;
    int tick = guardState + 93;
    guardStep = tick % 128;
    Object decodedKey;
    if (tick % 2 == 0) {
      int tag = 13 % Gravity.getAbsoluteGravity(1, 0);
      Object[] decoded = new Object[1];
      decodeString7(tag, "", decoded);
      decodedKey = decoded[0];
    } else {
      int tag = Gravity.getAbsoluteGravity(0, 0) + 25;
      Object[] decoded = new Object[1];
      decodeString7(tag, "", decoded);
      decodedKey = decoded[0];
    }
    return deleteValueAlt(((String) decodedKey).intern());
  }

  /**
   * Supplies the base class's default key. View.resolveSize(0, 0) sees an UNSPECIFIED measure spec
   * and returns the size 0, so 14 characters are decoded.
   */
  @Override
  public String getDefaultKey() {
    int guardMod2 = 2 % 2;
    int tick = guardState + 117;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    int keyLength = View.resolveSize(0, 0) + 14;
    Object[] decoded = new Object[1];
    decodeString7(keyLength, "", decoded);
    String key = ((String) decoded[0]).intern();
    int tick2 = guardState + 59;
    guardStep = tick2 % 128;
    if (tick2 % 2 == 0) {
      throw null;
    }
    return key;
  }

  /**
   * Returns a new zero-length array on each call, so callers never share or modify a common
   * buffer.
   */
  @Override
  public byte[] getDefaultBytes() {
    int guardMod2 = 2 % 2;
    int tick = guardState + 61;
    guardStep = tick % 128;
    int guardRemainder = tick % 2;
    return new byte[0];
  }

  /**
   * Runs under StoreLock.LOCK so no remove method can be midway through a read and write during
   * the reset. The steps run in order, and a SnappydbException from any of them is swallowed,
   * skipping the steps after it, so the caller gets no sign of a partial reset.
   */
  @Override
  public void onReset() {
    synchronized (StoreLock.LOCK) {
      try {
        StoreProvider.getConfig().reset();
        readDefaultBytes();
        // The null check keeps destroy from being called when no alternate database exists;
        // closeAltDb still runs in both cases.
        if (getAltDb() != null) {
          getAltDb().destroy();
        }
        closeAltDb();
      } catch (SnappydbException ignore) {
        // a failed reset is ignored
      }
    }
  }

  /**
   * Sets the four key characters read by every decodeString7 round; the static block calls this
   * before its first decode.
   */
  static void initKeyChars() {
    keyCharD = (char) 0x408a;   // 16522
    keyCharB = (char) 0x09e3;   // 2531
    keyCharA = (char) 0x22f2;   // 8946
    keyCharC = (char) 0x4949;   // 18761
  }

  /**
   * Resets the byte table and seed; the static block calls this before any decode.
   */
  static void initDecodeTable() {
    decodeTable = new byte[] {};
    decodeSeed = 109;
  }

  /**
   * Throws its argument as it is: the unchecked cast to T is erased, so checked exceptions pass
   * without being declared. The RuntimeException return type lets callers write throw rethrow(e)
   * so the compiler sees the path end, though the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
