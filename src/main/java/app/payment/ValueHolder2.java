/*
 * Gives RequestParams a type-only equality: two ValueHolder2 objects that pass the instanceof and
 * canEqual checks are equal, and every instance hashes to 1. Equal objects therefore share a hash,
 * as the equals and hashCode contract requires. Static counters are stepped modulo 128 on each
 * call.
 */
package app.payment;

public class ValueHolder2
  extends RequestParams
{
  private static int flowState = 1;
  private static int flowCounter;
  
  @Override
  public boolean equals(Object o)
  {
    int i = 2 % 2;
    int counter = flowCounter;
    int i1 = counter + 1;
    int i2 = i1 % 128;
    flowState = i2;
    if (i1 % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    boolean result = false;
    if (o == this)
    {
      int i3 = (i2 ^ 0x71) + ((i2 & 0x71) << 1);
      flowCounter = i3 % 128;
      return i3 % 2 == 0 ? true : result;
    }
    if (o instanceof ValueHolder2)
    {
      // Asking the other object lets a subclass that overrides canEqual decline equality with a
      // plain ValueHolder2, keeping equals symmetric.
      if (!((ValueHolder2) o).canEqual(this))
      {
        int state = flowState;
        int i3 = (state ^ 0x43) - ~-(-((state & 0x43) << 1)) - 1;
        flowCounter = i3 % 128;
        boolean matches = i3 % 2 != 0 ? true : result;
        int i4 = (state & 0x5a) + (state | 0x5a);
        int i5 = ~i4 + (i4 << 1);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return matches;
      }
      int current = flowCounter;
      int i3 = (current ^ 0x51 | current & 0x51) << 1;
      int i4 = -(~current & 0x51 | current & ~0x51);
      int i5 = (i3 & i4) + (i4 | i3);
      flowState = i5 % 128;
      if (i5 % 2 == 0)
      {
        int i6 = 15 / 0;
      }
      // No fields are compared, so passing both type checks is enough to be equal.
      return true;
    }
    // Reached for null and for objects that are not ValueHolder2; these end in return false.
    int i3 = counter & 0x79;
    int i4 = (counter | 0x79) & ~i3;
    int i5 = i3 << 1;
    int i6 = (i4 & i5) + (i5 | i4);
    int i7 = i6 % 128;
    flowState = i7;
    int i8 = i6 % 2;
    int i9 = (i7 ^ 0x67) + ((i7 & 0x67) << 1);
    flowCounter = i9 % 128;
    if (i9 % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int i = 2 % 2;
    int counter = flowCounter;
    int i1 = counter & 0x63;
    int i2 = ((counter | 0x63) & ~i1) + (i1 << 1);
    int i3 = i2 % 128;
    flowState = i3;
    int i4 = i2 % 2;
    int i5 = (i3 & 0x46) + (i3 | 0x46);
    int i6 = ~i5 + (i5 << 1);
    flowCounter = i6 % 128;
    int i7 = i6 % 2;
    // A constant hash puts every instance in the same bucket, which matches equals treating all
    // accepted instances as equal.
    return 1;
  }
  
  /**
   * The base version accepts any ValueHolder2, subclasses included, and rejects null; subclasses
   * can override it to narrow equality.
   */
  protected boolean canEqual(Object o)
  {
    int i = 2 % 2;
    int i1 = flowState + 72;
    int i2 = ~i1 + (i1 << 1);
    int i3 = i2 % 128;
    flowCounter = i3;
    int i4 = i2 % 2;
    boolean result = o instanceof ValueHolder2;
    if (i4 != 0)
    {
      int i5 = 50 / 0;
    }
    int i5 = -2 - ~((i3 ^ 0x30) + ((i3 & 0x30) << 1));
    flowState = i5 % 128;
    if (i5 % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }
}
