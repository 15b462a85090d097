package app.payment;

import app.trace.ake;
import app.trace.akk;
import app.trace.akm;
import app.trace.aks;
import app.trace.akt;
import app.trace.all;
import app.trace.alm;
import app.trace.alt;
import app.trace.alu;
import app.trace.amb;
import app.trace.amd;
import app.trace.amf;
import app.trace.ami;
import app.trace.amj;
import app.trace.aml;
import app.trace.amm;
import app.trace.amn;
import app.trace.amo;
import app.trace.ank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ValidateTraceResponse
    implements akk, Serializable, Cloneable, Comparable<ValidateTraceResponse> {

  private static final ami STRUCT_DESC = new ami("ValidateTraceResponse");
  /**
   * Ids 1 and 2 here must stay in step with Fields, findByThriftId and the cases in readValue.
   */
  private static final alu OK_FIELD_DESC =
      new alu("ok", (byte) 2, (short) 1);
  private static final alu TRACE_COUNT_FIELD_DESC =
      new alu("traceCount", (byte) 10, (short) 2);

  private static final amm STANDARD_SCHEME_FACTORY =
      new ValidateTraceResponseStandardSchemeFactory();
  private static final amm TUPLE_SCHEME_FACTORY =
      new ValidateTraceResponseTupleSchemeFactory();

  /**
   * The primitive fields cannot be null, so whether each was assigned is kept as bits here: OK_BIT
   * 0 and TRACE_COUNT_BIT 1.
   */
  private byte issetBitfield = 0;

  /** Field 'ok' is set / not set by {@link #setOkIsSet(boolean)}. **/
  public boolean ok;
  /** Field 'traceCount' is set / not set by {@link #setTraceCountIsSet(boolean)}. **/
  public long traceCount;

  // isset id assignments
  private static final int OK_BIT = 0;
  private static final int TRACE_COUNT_BIT = 1;

  public enum Fields implements akt {
    OK((short) 1, "ok"),
    TRACE_COUNT((short) 2, "traceCount");

    private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
    private final short thriftId;
    private final String fieldName;

    static {
      // Keys are the exact field names from b(), so findByName is case-sensitive and returns null
      // for any other string.
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.b(), field);
      }
    }

    /**
     * @return field name
     */
    @Override
    public String b() {
      return fieldName;
    }

    /**
     * @return field id
     */
    @Override
    public short a() {
      return thriftId;
    }

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /**
     * Find the Fields constant that matches name, or null if its not found.
     */
    public static Fields findByName(String name) {
      return BY_NAME.get(name);
    }

    /**
     * Find the Fields constant that matches id, and throw an
     * IllegalArgumentException if field's not found.
     */
    public static Fields findByThriftIdOrThrow(int fieldId) {
      Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the Fields constant that matches id, or null if its not found.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: // OK
          return OK;
        case 2: // TRACE_COUNT
          return TRACE_COUNT;
        default:
          return null;
      }
    }
  }

  public static final Map<Fields, all> META_DATA_MAP;
  static {
    Map<Fields, all> tmpMap = new EnumMap<Fields, all>(Fields.class);
    tmpMap.put(Fields.OK, new all("ok", (byte) 1,
        new alm((byte) 2)));
    tmpMap.put(Fields.TRACE_COUNT, new all("traceCount", (byte) 1,
        new alm((byte) 10)));
    // Made unmodifiable before all.a registers it for the class.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    all.a(ValidateTraceResponse.class, META_DATA_MAP);
  }

  public ValidateTraceResponse() {
  }

  public ValidateTraceResponse(boolean ok, long traceCount) {
    this();
    this.ok = ok;
    setOkIsSet(true);
    this.traceCount = traceCount;
    setTraceCountIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ValidateTraceResponse(ValidateTraceResponse other) {
    // Copying the bitfield carries the set state over. Both fields are primitives, so assigning
    // them gives a full copy.
    issetBitfield = other.issetBitfield;
    this.ok = other.ok;
    this.traceCount = other.traceCount;
  }

  public ValidateTraceResponse copy() {
    return new ValidateTraceResponse(this);
  }

  @Override
  public akk m() {
    return copy();
  }

  @Override
  public void b() {
    // Both flags are cleared and the values return to false and 0, matching a newly built
    // instance.
    setOkIsSet(false);
    this.ok = false;
    setTraceCountIsSet(false);
    this.traceCount = 0;
  }

  public boolean isOk() {
    return this.ok;
  }

  public ValidateTraceResponse setOk(boolean ok) {
    this.ok = ok;
    setOkIsSet(true);
    return this;
  }

  public void unsetOk() {
    issetBitfield = ake.b(issetBitfield, OK_BIT);
  }

  /** Returns true if field 'ok' is set (has been assigned a value) and false otherwise. */
  public boolean isSetOk() {
    return ake.a(issetBitfield, OK_BIT);
  }

  public void setOkIsSet(boolean value) {
    issetBitfield = ake.a(issetBitfield, OK_BIT, value);
  }

  public long getTraceCount() {
    return this.traceCount;
  }

  public ValidateTraceResponse setTraceCount(long traceCount) {
    this.traceCount = traceCount;
    setTraceCountIsSet(true);
    return this;
  }

  public void unsetTraceCount() {
    issetBitfield = ake.b(issetBitfield, TRACE_COUNT_BIT);
  }

  /** Returns true if field 'traceCount' is set (has been assigned a value) and false otherwise. */
  public boolean isSetTraceCount() {
    return ake.a(issetBitfield, TRACE_COUNT_BIT);
  }

  public void setTraceCountIsSet(boolean value) {
    issetBitfield = ake.a(issetBitfield, TRACE_COUNT_BIT, value);
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case OK:
        // A null value unsets the field. Anything other than a Boolean throws ClassCastException.
        if (value == null) {
          unsetOk();
        } else {
          setOk((Boolean) value);
        }
        break;

      case TRACE_COUNT:
        if (value == null) {
          unsetTraceCount();
        } else {
          // This must be a Long; an Integer throws ClassCastException rather than widening.
          setTraceCount((Long) value);
        }
        break;
    }
  }

  @Override
  public void a(akt field, Object value) {
    setFieldValue((Fields) field, value);
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case OK:
        // The boxed value is returned even when the field is unset, so false or 0 cannot be told
        // apart from an assigned value here.
        return isOk();

      case TRACE_COUNT:
        return getTraceCount();
    }
    // Reached only if a Fields constant exists without a case above.
    throw new IllegalStateException();
  }

  @Override
  public Object a(akt field) {
    return getFieldValue((Fields) field);
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(Fields field) {
    // Checked explicitly, because a switch on a null enum would throw NullPointerException
    // instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case OK:
        return isSetOk();
      case TRACE_COUNT:
        return isSetTraceCount();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean b(akt field) {
    return isSet((Fields) field);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ValidateTraceResponse) {
      return isEqualTo((ValidateTraceResponse) that);
    }
    return false;
  }

  public boolean isEqualTo(ValidateTraceResponse that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }

    // Only the values are compared, not the isset flags, so an unset field holding its default
    // equals a set one with the same value; hashCode follows the same rule, while compareTo does
    // not.
    if (this.ok != that.ok) {
      return false;
    }

    if (this.traceCount != that.traceCount) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Int arithmetic wraps silently on overflow. For example, with ok true the first step gives 1
    // * 8191 + 131071 = 139262.
    hashCode = hashCode * 8191 + (ok ? 131071 : 524287);
    hashCode = hashCode * 8191 + akm.a(traceCount);
    return hashCode;
  }

  @Override
  public int compareTo(ValidateTraceResponse other) {
    // Different classes are ordered by class name. A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, since Boolean false compares below true; values are compared only
    // when both sides have the flag.
    lastComparison = Boolean.valueOf(isSetOk()).compareTo(other.isSetOk());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOk()) {
      lastComparison = akm.a(this.ok, other.ok);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTraceCount()).compareTo(other.isSetTraceCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTraceCount()) {
      lastComparison = akm.a(this.traceCount, other.traceCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public akt b(int fieldId) {
    return findField(fieldId);
  }

  public Fields findField(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  @Override
  public void a(amb protocol) throws aks {
    getScheme(protocol).b(protocol, this);
  }

  @Override
  public void b(amb protocol) throws aks {
    getScheme(protocol).a(protocol, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ValidateTraceResponse(");
    sb.append("ok:");
    sb.append(this.ok);
    sb.append(", ");
    sb.append("traceCount:");
    sb.append(this.traceCount);
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws aks {
    // no additional checks
  }

  // Writes this struct to the given object stream.
  private void writeToStream(ObjectOutputStream out) throws IOException {
    try {
      b(new alt(new ank(out)));
    } catch (aks te) {
      // Stream methods may throw only IOException, so aks is wrapped and kept as the cause.
      throw new IOException(te);
    }
  }

  // Resets the isset flags and reads this struct from the given object stream.
  private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Flags are cleared first so that only fields present in the stream end up marked set.
      issetBitfield = 0;
      a(new alt(new ank(in)));
    } catch (aks te) {
      throw new IOException(te);
    }
  }

  private static <S extends aml> S getScheme(amb protocol) {
    // The standard scheme is used only when protocol.F() is amn.class; every other protocol gets
    // the tuple scheme. A new scheme object is made on each call.
    return (amn.class.equals(protocol.F()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY)
        .b();
  }

  static class ValidateTraceResponseStandardSchemeFactory implements amm {
    @Override
    public ValidateTraceResponseStandardScheme b() {
      return new ValidateTraceResponseStandardScheme();
    }

    private ValidateTraceResponseStandardSchemeFactory() {
    }
  }

  static class ValidateTraceResponseStandardScheme extends amn {
    @Override
    public void b(amb protocol, akk struct) throws aks {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      readValue(protocol, response);
    }

    @Override
    public void a(amb protocol, akk struct) throws aks {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      writeValue(protocol, response);
    }

    public void readValue(amb protocol, ValidateTraceResponse response) throws aks {
      protocol.j();
      while (true) {
        alu field = protocol.l();
        // The loop ends when field.b is 0. A field.b other than the code in that field's
        // descriptor (2 for ok, 10 for traceCount), or an unknown field.c, goes to amf.a instead,
        // and the flag stays unset.
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1: // OK
            if (field.b == 2) {
              response.ok = protocol.t();
              response.setOkIsSet(true);
            } else {
              amf.a(protocol, field.b);
            }
            break;

          case 2: // TRACE_COUNT
            if (field.b == 10) {
              response.traceCount = protocol.x();
              response.setTraceCountIsSet(true);
            } else {
              amf.a(protocol, field.b);
            }
            break;

          default:
            amf.a(protocol, field.b);
        }
        protocol.m();
      }
      protocol.k();

      // Both fields are required, so input lacking either one raises amd even if the other was
      // read.
      if (!response.isSetOk()) {
        throw new amd(
            "Required field 'ok' was not found in serialized data! Struct: " + toString());
      }
      if (!response.isSetTraceCount()) {
        throw new amd(
            "Required field 'traceCount' was not found in serialized data! Struct: " + toString());
      }
      response.validate();
    }

    public void writeValue(amb protocol, ValidateTraceResponse response) throws aks {
      // validate runs before anything is written, so a failure leaves the protocol untouched.
      response.validate();

      // Both fields are written whatever their isset flags, in id order 1 then 2.
      protocol.a(STRUCT_DESC);
      protocol.a(OK_FIELD_DESC);
      protocol.a(response.ok);
      protocol.d();
      protocol.a(TRACE_COUNT_FIELD_DESC);
      protocol.a(response.traceCount);
      protocol.d();
      protocol.e();
      protocol.c();
    }

    private ValidateTraceResponseStandardScheme() {
    }
  }

  static class ValidateTraceResponseTupleSchemeFactory implements amm {
    @Override
    public ValidateTraceResponseTupleScheme b() {
      return new ValidateTraceResponseTupleScheme();
    }

    private ValidateTraceResponseTupleSchemeFactory() {
    }
  }

  static class ValidateTraceResponseTupleScheme extends amo {
    @Override
    public void b(amb protocol, akk struct) throws aks {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      readValue(protocol, response);
    }

    @Override
    public void a(amb protocol, akk struct) throws aks {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      writeValue(protocol, response);
    }

    public void readValue(amb protocol, ValidateTraceResponse response) throws aks {
      amj tupleProtocol = (amj) protocol;
      // Values are read by position with no ids or flags, so the order must match writeValue: ok
      // first, then traceCount. Both flags are set unconditionally, which is why no required-field
      // check follows.
      response.ok = tupleProtocol.t();
      response.setOkIsSet(true);
      response.traceCount = tupleProtocol.x();
      response.setTraceCountIsSet(true);
    }

    public void writeValue(amb protocol, ValidateTraceResponse response) throws aks {
      amj tupleProtocol = (amj) protocol;
      tupleProtocol.a(response.ok);
      tupleProtocol.a(response.traceCount);
    }

    private ValidateTraceResponseTupleScheme() {
    }
  }
}
