/*
 * Reads and writes the ActivationCredentialsEntity table of a Room database. insert replaces any
 * row with the same id, update rewrites a row found by id, deleteAll empties the table and
 * getFirst returns one row or null. Each write opens a transaction on the shared RoomDatabase,
 * marks it successful only after the adapter or statement has run, and ends it in a finally, so an
 * exception rolls the write back. getFirst takes its first column name from decryptString, which
 * calls helper methods found by reflection, caches them in ReflectionCache and gets their names
 * from buildString.
 */
package payment;

import app.payment.ActivationCredentials;
import app.payment.BaseEntity;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class ActivationCredentialsDao_Impl implements ActivationCredentialsDao {
  /**
   * Source bytes for buildString, set by initKeys from the static initializer before any name is
   * built.
   */
  private static byte[] lookupBytes;

  private static int lookupSeed;

  /**
   * Stepped only by decryptString, and kept in 0..127 by the % 128 applied at each step.
   */
  private static int decodeCounter;

  private static int decodeMirrorCounter;

  /**
   * Stepped by the DAO methods together with mirrorCounter; both stay in 0..127 because every
   * update takes a nonnegative sum % 128.
   */
  private static int callCounter;

  private static int mirrorCounter;

  /**
   * decodeKey, decodeSalt and decodeMask are each XORed with the same 64-bit constant before being
   * mixed into every output char of decryptString.
   */
  private static long decodeKey;

  private static int decodeSalt;

  private static char decodeMask;

  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row with an existing id is deleted and the new one written in its place.
   */
  private final EntityInsertionAdapter<ActivationCredentials> __insertionAdapterOfActivationCredentials;

  private final EntityDeletionOrUpdateAdapter<ActivationCredentials> __updateAdapterOfActivationCredentials;

  /**
   * One compiled DELETE reused by deleteAll; acquire and release are paired there.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // initKeys runs first so lookupBytes is set before any instance or static method can reach
    // buildString.
    initKeys();
    decodeCounter = 0;
    decodeMirrorCounter = 1;
    callCounter = 0;
    mirrorCounter = 1;
    decodeKey = -3038939191213817777L;
    decodeSalt = 363855951;
    decodeMask = '\u369c';
  }

  @Override
  public void insert(BaseEntity entity) {
    int zero = 2 % 2;
    int step = callCounter + 109;
    mirrorCounter = step % 128;
    int parity = step % 2;
    // The cast runs before anything is written, so a BaseEntity that is not ActivationCredentials
    // throws ClassCastException and leaves the table unchanged.
    insert((ActivationCredentials) entity);
    if (parity == 0) {
      Object none = null;
      none.hashCode();
      throw null;
    } else {
      int nextStep = mirrorCounter + 47;
      callCounter = nextStep % 128;
      int nextParity = nextStep % 2;
    }
  }

  @Override
  public void update(BaseEntity entity) {
    int zero = 2 % 2;
    int step = callCounter + 79;
    mirrorCounter = step % 128;
    int parity = step % 2;
    // Same cast rule as insert: a wrong entity type throws before the transaction opens.
    update((ActivationCredentials) entity);
    int nextStep = callCounter + 39;
    mirrorCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      int fail = 66 / 0;
    }
  }

  public ActivationCredentialsDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfActivationCredentials = new EntityInsertionAdapter<ActivationCredentials>(database) {
          @Override
          public void bind(SupportSQLiteStatement statement, ActivationCredentials entity) {
            bindValues(statement, entity);
          }

          @Override
          public String createQuery() {
            // The column order fixes placeholders 1 to 5; the id column is filled from
            // getSequence.
            return "INSERT OR REPLACE INTO `ActivationCredentialsEntity` (`usrId`,`cmsMpaActv`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
          }

          public void bindValues(SupportSQLiteStatement stmt, ActivationCredentials value) {
            if (value.getUserId() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getUserId());
            }
            if (value.getAccessToken() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getAccessToken());
            }
            // The entity's sequence fills the id column, so two entities with the same sequence
            // replace one another.
            stmt.bindLong(3, value.getSequence());
            stmt.bindLong(4, value.getCreatedAt());
            stmt.bindLong(5, value.getUpdatedAt());
          }
        };
    this.__updateAdapterOfActivationCredentials = new EntityDeletionOrUpdateAdapter<ActivationCredentials>(database) {
          @Override
          public void bind(SupportSQLiteStatement statement, ActivationCredentials entity) {
            bindValuesForUpdate(statement, entity);
          }

          @Override
          public String createQuery() {
            // The sixth placeholder is the WHERE key.
            return "UPDATE OR ABORT `ActivationCredentialsEntity` SET `usrId` = ?,`cmsMpaActv` = ?,`id` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
          }

          public void bindValuesForUpdate(SupportSQLiteStatement stmt,
              ActivationCredentials value) {
            if (value.getUserId() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getUserId());
            }
            if (value.getAccessToken() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getAccessToken());
            }
            stmt.bindLong(3, value.getSequence());
            stmt.bindLong(4, value.getCreatedAt());
            stmt.bindLong(5, value.getUpdatedAt());
            // Index 6 binds the same sequence as index 3, so an update keeps the row's id; if no
            // row has that id, nothing changes.
            stmt.bindLong(6, value.getSequence());
          }
        };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            return "DELETE FROM ActivationCredentialsEntity";
          }
        };
  }

  public void insert(final ActivationCredentials a) {
    int zero = 2 % 2;
    int step = mirrorCounter + 41;
    callCounter = step % 128;
    if (step % 2 == 0) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
        // insert discards the new row id; with REPLACE the old row with that id is gone
        // afterwards.
        this.__insertionAdapterOfActivationCredentials.insert(a);
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
      int nextStep = callCounter + 81;
      mirrorCounter = nextStep % 128;
      int parity = nextStep % 2;
      return;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfActivationCredentials.insert(a);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    throw null;
  }

  // Decodes an obfuscated string and stores the result in result[0].
  private static void decryptString(String key, char keyXor, String input, String table,
      int tableShift, Object[] result) {
    // Every failure, checked or not, leaves through rethrow, so the method needs no throws clause.
    try {
      int zero = 2 % 2;
      Object tableChars;
      if (table != null) {
        int step = decodeMirrorCounter + 109;
        decodeCounter = step % 128;
        int parity = step % 2;
        tableChars = table.toCharArray();
      } else {
        tableChars = table;
      }
      char[] tableArray = (char[]) tableChars;
      Object inputChars;
      if (input != null) {
        int step = decodeMirrorCounter + 125;
        decodeCounter = step % 128;
        if (step % 2 != 0) {
          input.toCharArray();
          throw null;
        }
        inputChars = input.toCharArray();
        int nextStep = decodeMirrorCounter + 25;
        decodeCounter = nextStep % 128;
        int parity = nextStep % 2;
      } else {
        inputChars = input;
      }
      char[] inputArray = (char[]) inputChars;
      Object keyChars;
      if (key != null) {
        int step = decodeCounter + 107;
        decodeMirrorCounter = step % 128;
        int parity = step % 2;
        keyChars = key.toCharArray();
      } else {
        keyChars = key;
      }
      char[] keyArray = (char[]) keyChars;
      // state carries the running index and the value the reflective helpers leave in state.value
      // between steps.
      DecodeState state = new DecodeState();
      int keyLength = keyArray.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = tableArray.length;
      char[] tableCopy = new char[tableLength];
      // The loop overwrites entries of both arrays, so it works on copies of the key and table
      // chars.
      System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
      System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
      // Needs at least one key char and three table chars, or these writes throw
      // ArrayIndexOutOfBoundsException.
      keyCopy[0] ^= keyXor;
      tableCopy[2] += (char) tableShift;
      int outputLength = inputArray.length;
      char[] output = new char[outputLength];
      state.index = 0;
      int step = decodeMirrorCounter + 27;
      decodeCounter = step % 128;
      int parity = step % 2;
      // One pass per input char; the output has exactly the input's length.
      while (state.index < outputLength) {
        Throwable error;
        // The failed block gathers any exception from the reflective calls: each catch breaks out
        // with it, and the code after the block unwraps it.
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {state};
            // Each helper Method is looked up once per fixed int key in ReflectionCache.methods
            // and reused for later chars and calls.
            Object method = ReflectionCache.methods.get(-1246524246);
            if (method == null) {
              char classKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
              int classOffset = android.text.AndroidCharacter.getMirror('0') + 1329;
              double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
              // Class and method name are resolved at run time: resolveClass takes three values
              // computed from platform calls, and buildString supplies the method name.
              Class type = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                  10 - (degrees > 0.0 ? 1
                  : degrees == 0.0 ? 0 : -1));
              byte zeroByte = (byte) 0;
              byte sameByte = (byte) zeroByte;
              Object[] name = new Object[1];
              buildString(zeroByte, sameByte, (byte) sameByte, name);
              method = type.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(-1246524246, method);
            }
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] nextArgs = {state};
            Object nextMethod = ReflectionCache.methods.get(-1675310477);
            if (nextMethod == null) {
              Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getLongPressTimeout()
                  >> 16), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1291,
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 9);
              byte zeroByte = (byte) 0;
              byte sameByte = (byte) zeroByte;
              Object[] name = new Object[1];
              buildString(zeroByte, sameByte, (byte) (sameByte + 1), name);
              nextMethod = type.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(-1675310477, nextMethod);
            }
            // firstIndex and secondIndex come from the helpers and must fall inside the table and
            // key copies they index.
            secondIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // state.index % 4 cycles through the first four key chars, so char 5 uses keyCopy[1]; a
          // key shorter than four chars throws here.
          int scaledKey = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = scaledKey;
            args[0] = state;
            Object method = ReflectionCache.methods.get(-1744654287);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getLongPressTimeout()
                  >> 16), 273 - ExpandableListView.getPackedPositionGroup(0L),
                  25 - TextUtils.getTrimmedLength(""));
              byte zeroByte = (byte) 0;
              byte sameByte = (byte) zeroByte;
              Object[] name = new Object[1];
              buildString(zeroByte, sameByte, (byte) (sameByte | 6), name);
              method = type.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1744654287, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int scaledSecond = keyCopy[secondIndex] * 32718;
          char secondTableChar = tableCopy[firstIndex];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondTableChar;
            args[0] = scaledSecond;
            Object method = ReflectionCache.methods.get(1388934699);
            if (method == null) {
              char classKey = (char) (23951 - TextUtils.getCapsMode("", 0, 0));
              long elapsedRealtime = SystemClock.elapsedRealtime();
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              method = ((Class) ReflectionCache.resolveClass(classKey,
                  (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 154,
                  (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methods.put(1388934699, method);
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // Both arrays change in place at secondIndex, so each output char depends on every step
          // before it, and chars must be produced in order from index 0.
          tableCopy[secondIndex] = mixed;
          keyCopy[secondIndex] = state.value;
          int position = state.index;
          char inputChar = inputArray[state.index];
          // The output char is the input char at the same index XORed with the updated key char
          // and the three masked constants, then cut to 16 bits.
          long combined = keyCopy[secondIndex] ^ inputChar ^ (decodeKey ^ 0xd5d384e815b0004fL);
          output[position] = (char) (int) ((int) (decodeSalt ^ 0xd5d384e815b0004fL) ^ combined
              ^ (char) (int) (decodeMask ^ 0xd5d384e815b0004fL));
          state.index++;
          continue;
        }
        // A reflective invoke wraps the helper's exception in InvocationTargetException, so its
        // cause is thrown instead; failures without a cause are thrown as they are.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Reached only when every char has been produced; the result goes out through the caller's
      // one-slot array.
      result[0] = new String(output);
    } catch (Throwable undeclared) {
      // rethrow lets a checked Throwable pass without being wrapped.
      throw rethrow(undeclared);
    }
  }

  public void update(final ActivationCredentials a) {
    int zero = 2 % 2;
    int step = callCounter + 1;
    mirrorCounter = step % 128;
    int parity = step % 2;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle updates by the bound id; with no matching row it changes nothing and raises no
      // error.
      this.__updateAdapterOfActivationCredentials.handle(a);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    int nextStep = mirrorCounter + 119;
    callCounter = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  @Override
  public void deleteAll() {
    int zero = 2 % 2;
    int step = callCounter + 95;
    mirrorCounter = step % 128;
    int parity = step % 2;
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, in the same finally.
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(statement);
    }
    int nextStep = callCounter + 99;
    mirrorCounter = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  @Override
  public ActivationCredentials getFirst() {
    int zero = 2 % 2;
    // LIMIT 1 without ORDER BY: when several rows exist, SQLite decides which one is returned.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ActivationCredentialsEntity LIMIT 1", 0);
    this.__db.assertNotSuspendingTransaction();
    RoomDatabase database = this.__db;
    String missing = null;
    ActivationCredentials credentials = null;
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      char keyXor = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40105);
      int tableShift = TextUtils.getOffsetAfter("", 0) + 1089218615;
      Object[] decoded = new Object[1];
      decryptString("", keyXor, "", "\0\0\0\0", tableShift, decoded);
      // The first column name comes from decryptString; intern returns the canonical String
      // instance for that text.
      int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) decoded[0]).intern());
      int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "");
      int sequenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "");
      int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
      // On an empty table moveToFirst is false, credentials stays null and getFirst returns null.
      if (cursor.moveToFirst()) {
        int step = callCounter + 95;
        mirrorCounter = step % 128;
        int parity = step % 2;
        String firstText;
        if (!cursor.isNull(firstTextColumn)) {
          firstText = cursor.getString(firstTextColumn);
        } else {
          int nullStep = callCounter + 5;
          mirrorCounter = nullStep % 128;
          int nullParity = nullStep % 2;
          if (nullParity == 0) {
            int fail = 81 / 0;
          }
          firstText = null;
        }
        String secondText = !cursor.isNull(secondTextColumn) ? cursor.getString(secondTextColumn) : missing;
        // The constructor takes the two text columns; the sequence and timestamps are set after
        // construction.
        credentials = new ActivationCredentials(firstText, secondText);
        // The sequence is read with getInt although it is bound with bindLong, so a stored value
        // beyond int range comes back truncated.
        credentials.setSequence(cursor.getInt(sequenceColumn));
        credentials.setCreatedAt(cursor.getLong(createdAtColumn));
        credentials.setUpdatedAt(cursor.getLong(updatedAtColumn));
      }
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      cursor.close();
      query.release();
    }
    int step = mirrorCounter + 45;
    callCounter = step % 128;
    if (step % 2 != 0) {
      int fail = 91 / 0;
    }
    return credentials;
  }

  public static List<Class<?>> getRequiredConverters() {
    int zero = 2 % 2;
    int step = mirrorCounter + 111;
    callCounter = step % 128;
    if (step % 2 != 0) {
      Collections.emptyList();
      throw null;
    }
    // No type converters: every column maps to a plain SQLite type.
    List<Class<?>> list = Collections.emptyList();
    int nextStep = callCounter + 77;
    mirrorCounter = nextStep % 128;
    int parity = nextStep % 2;
    return list;
  }

  // Builds a method name from lookupBytes and stores it in result[0].
  private static void buildString(int position, int size, int seed, Object[] result) {
    // Each byte after the first is the previous one minus the next byte of lookupBytes, reading
    // forward from index 3 - 4 * position; the output length is 1 - 2 * size.
    byte[] bytes = lookupBytes;
    int value = seed + 115;
    int doubledSize = size * 2;
    int index = 3 - position * 4;
    byte[] out = new byte[1 - doubledSize];
    int last = 0 - doubledSize;
    int current;
    if (bytes == null) {
      value = -value + last;
      current = 0;
    } else {
      current = 0;
    }
    while (true) {
      out[current] = (byte) value;
      int next = current + 1;
      if (current == last) {
        // The hibyte form of the String constructor turns each byte into a char with a zero high
        // byte.
        result[0] = new String(out, 0);
        return;
      }
      index++;
      value = -bytes[index] + value;
      current = next;
    }
  }

  static void initKeys() {
    // Fills the static lookup data before any buildString call.
    lookupBytes = new byte[] {};
    lookupSeed = 161;
  }

  /**
   * The cast to T is erased, so the original Throwable is thrown unchanged without being declared;
   * the RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
