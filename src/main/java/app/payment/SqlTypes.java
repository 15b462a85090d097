/*
 * Checks once, when the class loads, whether java.sql.Date is available, then fills the public
 * fields with adapters and factories for java.sql dates, times and timestamps, or with null if it
 * is absent. Callers must check hasSqlTypes before using the other fields.
 */
package app.payment;

import java.sql.Timestamp;

/**
 * Exposes support for java.sql.Date and other {@code java.sql.*} classes if accessible.
 */
public final class SqlTypes {

  static {
    boolean sql;
    try {
      // Class.forName throws ClassNotFoundException where the java.sql classes are absent, which
      // selects the null branch.
      Class.forName("java.sql.Date");
      sql = true;
    } catch (ClassNotFoundException e) {
      sql = false;
    }

    // The final flag is assigned exactly once; Java allows the static block to assign fields
    // declared below it.
    hasSqlTypes = sql;
    if (sql) {
      // Each adapter copies the millisecond time, so a java.util.Date at 1000 ms becomes a
      // java.sql.Date whose getTime is also 1000.
      sqlDateAdapter = new DateAdapters.DateAdapter(java.sql.Date.class) {
        @Override public java.util.Date adapt(java.util.Date deserialized) {
          return toSqlDate(deserialized);
        }
        protected java.sql.Date toSqlDate(java.util.Date date) {
          return new java.sql.Date(date.getTime());
        }
      };

      sqlTimestampAdapter = new DateAdapters.DateAdapter(Timestamp.class) {
        @Override public java.util.Date adapt(java.util.Date deserialized) {
          return toTimestamp(deserialized);
        }
        protected java.sql.Timestamp toTimestamp(java.util.Date date) {
          return new java.sql.Timestamp(date.getTime());
        }
      };

      dateFactory = SqlDateAdapter.FACTORY;
      timeFactory = SqlTimeAdapter.FACTORY;
      timestampFactory = SqlTimestampAdapter.FACTORY;

    } else {
      // Every field is null here, so any use without first checking hasSqlTypes throws
      // NullPointerException.
      sqlDateAdapter = null;
      sqlTimestampAdapter = null;
      dateFactory = null;
      timeFactory = null;
      timestampFactory = null;
    }
  }

  /**
   * True if {@code java.sql.Date} is accessible.
   */
  public static final boolean hasSqlTypes;

  /**
   * {@link DateAdapters.DateAdapter} for {@link java.sql.Date}.
   */
  public static DateAdapters.DateAdapter<? extends java.util.Date> sqlDateAdapter;

  /**
   * {@link DateAdapters.DateAdapter} for {@link Timestamp}.
   */
  public static DateAdapters.DateAdapter<? extends java.util.Date> sqlTimestampAdapter;

  public static TypeAdapterFactory dateFactory;

  public static TypeAdapterFactory timeFactory;

  public static TypeAdapterFactory timestampFactory;

  private SqlTypes() {}

}
