/*
 * Holds one shared monitor object that callers synchronize on; the class cannot be instantiated.
 */
package app.payment;

public final class LockHolder {
  public static final Object LOCK = new Object();

  private static int index = 1;

  private static int counter;

  static {
    int i = counter + 115;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  private LockHolder(){

  }

}
