/*
 * Holds a two-field result, a boolean ok and a 64-bit traceCount, and moves it to and from Thrift
 * protocols. Each field has a bit in a shared isset byte. Setters turn the bit on, unset methods
 * turn it off, and the standard reader uses the bits to check that both required fields arrived.
 * read and write hand off to a scheme chosen per protocol: the standard scheme writes tagged
 * fields ended by a stop marker and skips unknown or mistyped ones, while the tuple scheme writes
 * just the two values in a fixed order.
 */
package app.payment;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances are mutable and unsynchronized; writing the public fields directly changes a value
 * without touching its isset bit.
 */
public class ValidateTraceResponse
    implements TBase<ValidateTraceResponse, ValidateTraceResponse.Fields>, Serializable, Cloneable, Comparable<ValidateTraceResponse> {

  private static final TStruct STRUCT_DESC = new TStruct("ValidateTraceResponse");
  /**
   * The byte is the Thrift wire type (2 for bool, 10 for i64) and the short is the field id; the
   * standard reader checks incoming fields against these same id and type pairs.
   */
  private static final TField OK_FIELD_DESC =
      new TField("ok", (byte) 2, (short) 1);
  private static final TField TRACE_COUNT_FIELD_DESC =
      new TField("traceCount", (byte) 10, (short) 2);

  /**
   * Both factories are shared statics; getScheme asks one of them for a new scheme object on each
   * read or write.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY =
      new ValidateTraceResponseStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY =
      new ValidateTraceResponseTupleSchemeFactory();

  /**
   * Bit 0 records whether ok is set and bit 1 whether traceCount is set; the primitives alone
   * cannot show this, because false and 0 are also valid values.
   */
  private byte issetBitfield = 0;

  /** Field 'ok' is set / not set by {@link #setOkIsSet(boolean)}. **/
  public boolean ok;
  /** Field 'traceCount' is set / not set by {@link #setTraceCountIsSet(boolean)}. **/
  public long traceCount;

  // isset id assignments
  private static final int OK_BIT = 0;
  private static final int TRACE_COUNT_BIT = 1;

  /**
   * Maps each field to its Thrift id and name; ids 1 and 2 must stay in step with the descriptors,
   * the metadata map and the switch cases in the standard reader.
   */
  public enum Fields implements TFieldIdEnum {
    OK((short) 1, "ok"),
    TRACE_COUNT((short) 2, "traceCount");

    private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
    private final short thriftId;
    private final String fieldName;

    static {
      // Keys are the exact field names from getFieldName(), so findByName is case-sensitive and returns null
      // for any other string.
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    /**
     * @return field name
     */
    @Override
    public String getFieldName() {
      return fieldName;
    }

    /**
     * @return field id
     */
    @Override
    public short getThriftFieldId() {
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
      // An unknown id such as 3 makes findByThriftId return null, which is turned here into an
      // IllegalArgumentException naming the id.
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
      // Lookup by id is a plain switch, so a new field needs a case here as well as a new enum
      // constant.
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

  /**
   * Each entry carries the field name, requirement type 1 (required in Thrift) and a wire type
   * code matching the descriptors above.
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.OK, new FieldMetaData("ok", (byte) 1,
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(Fields.TRACE_COUNT, new FieldMetaData("traceCount", (byte) 1,
        new FieldValueMetaData((byte) 10)));
    // Made unmodifiable before FieldMetaData.addStructMetaDataMap registers it for the class.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ValidateTraceResponse.class, META_DATA_MAP);
  }

  public ValidateTraceResponse() {
  }

  /**
   * Sets both values and turns on both isset bits, whereas the no-argument constructor leaves both
   * bits clear and the values at false and 0.
   */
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
    // Copying the whole isset byte keeps the set or unset state identical; since both fields are
    // primitives, this field-by-field copy is already a full copy.
    issetBitfield = other.issetBitfield;
    this.ok = other.ok;
    this.traceCount = other.traceCount;
  }

  public ValidateTraceResponse copy() {
    return new ValidateTraceResponse(this);
  }

  @Override
  public ValidateTraceResponse deepCopy() {
    return copy();
  }

  /**
   * Clears both bits and resets the values to false and 0, the same state as a newly constructed
   * instance.
   */
  @Override
  public void clear() {
    setOkIsSet(false);
    this.ok = false;
    setTraceCountIsSet(false);
    this.traceCount = 0;
  }

  public boolean isOk() {
    return this.ok;
  }

  /**
   * Returns this so setters can be chained; new
   * ValidateTraceResponse().setOk(true).setTraceCount(5) leaves both bits set.
   */
  public ValidateTraceResponse setOk(boolean ok) {
    this.ok = ok;
    setOkIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; ok keeps its last value, which the getter, equals, hashCode and
   * toString still see.
   */
  public void unsetOk() {
    issetBitfield = EncodingUtils.clearBit(issetBitfield, OK_BIT);
  }

  /** Returns true if field 'ok' is set (has been assigned a value) and false otherwise. */
  public boolean isSetOk() {
    return EncodingUtils.testBit(issetBitfield, OK_BIT);
  }

  public void setOkIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, OK_BIT, value);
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
    issetBitfield = EncodingUtils.clearBit(issetBitfield, TRACE_COUNT_BIT);
  }

  /** Returns true if field 'traceCount' is set (has been assigned a value) and false otherwise. */
  public boolean isSetTraceCount() {
    return EncodingUtils.testBit(issetBitfield, TRACE_COUNT_BIT);
  }

  public void setTraceCountIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, TRACE_COUNT_BIT, value);
  }

  /**
   * A null value unsets the field instead of storing anything; a non-null value must be a Boolean
   * for OK or a Long for TRACE_COUNT, or the cast throws ClassCastException.
   */
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case OK:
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
          setTraceCount((Long) value);
        }
        break;
    }
  }

  /**
   * Returns the boxed current value whether or not the field is set, so an unset ok reads as false
   * and an unset traceCount as 0.
   */
  public Object getFieldValue(Fields field) {
    switch (field) {
      case OK:
        return isOk();

      case TRACE_COUNT:
        return getTraceCount();
    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(Fields field) {
    // Null is rejected with IllegalArgumentException before it can reach the switch.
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
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ValidateTraceResponse) {
      return isEqualTo((ValidateTraceResponse) that);
    }
    return false;
  }

  /**
   * Compares only the two values, not the isset bits, so an instance with ok unset and false
   * equals one with ok set to false.
   */
  public boolean isEqualTo(ValidateTraceResponse that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }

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
    // Each step multiplies by 8191 and adds the next field's hash; ok adds 131071 when true and
    // 524287 when false, so for ok true the first step gives 1*8191+131071 = 139262. Only the
    // values feed the hash, matching isEqualTo.
    hashCode = hashCode * 8191 + (ok ? 131071 : 524287);
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(traceCount);
    return hashCode;
  }

  @Override
  public int compareTo(ValidateTraceResponse other) {
    // Objects of different classes, such as a subclass, are ordered by class name before any field
    // is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with ok unset sorts before one with
    // ok set, whatever the values are.
    lastComparison = Boolean.valueOf(isSetOk()).compareTo(other.isSetOk());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field set, because differing bits already
    // returned above; a traceCount of 3 against 7 gives a negative result.
    if (isSetOk()) {
      lastComparison = TBaseHelper.compareTo(this.ok, other.ok);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTraceCount()).compareTo(other.isSetTraceCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTraceCount()) {
      lastComparison = TBaseHelper.compareTo(this.traceCount, other.traceCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public Fields fieldForId(int fieldId) {
    return findField(fieldId);
  }

  public Fields findField(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol protocol) throws TException {
    // Because the scheme is chosen by the protocol, the same object can use either encoding; tuple
    // data carries no field markers, so it must be read with the same scheme that wrote it.
    getScheme(protocol).read(protocol, this);
  }

  @Override
  public void write(TProtocol protocol) throws TException {
    getScheme(protocol).write(protocol, this);
  }

  @Override
  public String toString() {
    // Prints the raw values even when a field is unset, so an unset field shows as false or 0.
    StringBuilder sb = new StringBuilder("ValidateTraceResponse(");
    sb.append("ok:");
    sb.append(this.ok);
    sb.append(", ");
    sb.append("traceCount:");
    sb.append(this.traceCount);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both standard scheme read and write call this hook; it adds no checks beyond the reader's
   * required-field tests.
   */
  public void validate() throws TException {
    // no additional checks
  }

  // Writes this struct to the given object stream.
  private void writeToStream(ObjectOutputStream out) throws IOException {
    try {
      // TCompactProtocol reports the standard scheme, so this path writes tagged fields that end
      // with a stop marker.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Stream methods may throw only IOException, so TException is wrapped and kept as the cause.
      throw new IOException(te);
    }
  }

  // Resets the isset flags and reads this struct from the given object stream.
  private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Clearing the bits first means the reader's required-field checks see only what this read
      // sets, not bits left over from earlier use.
      issetBitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static <S extends IScheme> S getScheme(TProtocol protocol) {
    // The standard scheme is used only when protocol.getScheme() is StandardScheme.class; every other protocol gets
    // the tuple scheme. A new scheme object is made on each call.
    return (StandardScheme.class.equals(protocol.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY)
        .getScheme();
  }

  static class ValidateTraceResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public ValidateTraceResponseStandardScheme getScheme() {
      return new ValidateTraceResponseStandardScheme();
    }

    private ValidateTraceResponseStandardSchemeFactory() {
    }
  }

  /**
   * Each value is written with its field id and type, so a reader can skip fields it does not
   * recognize.
   */
  static class ValidateTraceResponseStandardScheme extends StandardScheme {
    @Override
    public void read(TProtocol protocol, TBase struct) throws TException {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      readValue(protocol, response);
    }

    @Override
    public void write(TProtocol protocol, TBase struct) throws TException {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      writeValue(protocol, response);
    }

    public void readValue(TProtocol protocol, ValidateTraceResponse response) throws TException {
      protocol.readStructBegin();
      while (true) {
        TField field = protocol.readFieldBegin();
        // The loop ends when field.type is 0. A field.type other than the code in that field's
        // descriptor (2 for ok, 10 for traceCount), or an unknown field.id, goes to TProtocolUtil.skip instead,
        // and the flag stays unset.
        if (field.type == 0) {
          break;
        }
        // Id 1 expects type 2 and id 2 expects type 10; a repeated field id simply overwrites the
        // earlier value.
        switch (field.id) {
          case 1: // OK
            if (field.type == 2) {
              response.ok = protocol.readBool();
              response.setOkIsSet(true);
            } else {
              TProtocolUtil.skip(protocol, field.type);
            }
            break;

          case 2: // TRACE_COUNT
            if (field.type == 10) {
              response.traceCount = protocol.readI64();
              response.setTraceCountIsSet(true);
            } else {
              TProtocolUtil.skip(protocol, field.type);
            }
            break;

          default:
            TProtocolUtil.skip(protocol, field.type);
        }
        // readFieldEnd runs after every field, skipped ones included, so the protocol's field
        // framing stays balanced.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      // Both fields are required, so input lacking either one raises TProtocolException even if the other was
      // read.
      if (!response.isSetOk()) {
        throw new TProtocolException(
            "Required field 'ok' was not found in serialized data! Struct: " + toString());
      }
      if (!response.isSetTraceCount()) {
        throw new TProtocolException(
            "Required field 'traceCount' was not found in serialized data! Struct: " + toString());
      }
      response.validate();
    }

    public void writeValue(TProtocol protocol, ValidateTraceResponse response) throws TException {
      // validate runs before any bytes are written, so a check that throws leaves the protocol
      // untouched.
      response.validate();

      protocol.writeStructBegin(STRUCT_DESC);
      // Both fields are always written, set or not, so an unset field goes out as false or 0 and
      // arrives as set on the reading side.
      protocol.writeFieldBegin(OK_FIELD_DESC);
      protocol.writeBool(response.ok);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(TRACE_COUNT_FIELD_DESC);
      protocol.writeI64(response.traceCount);
      protocol.writeFieldEnd();
      // The stop marker is the field type 0 that ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    private ValidateTraceResponseStandardScheme() {
    }
  }

  static class ValidateTraceResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public ValidateTraceResponseTupleScheme getScheme() {
      return new ValidateTraceResponseTupleScheme();
    }

    private ValidateTraceResponseTupleSchemeFactory() {
    }
  }

  /**
   * Writes no field ids, types or stop marker, only the bool followed by the i64, so both ends
   * must agree on field order and types.
   */
  static class ValidateTraceResponseTupleScheme extends TupleScheme {
    @Override
    public void read(TProtocol protocol, TBase struct) throws TException {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      readValue(protocol, response);
    }

    @Override
    public void write(TProtocol protocol, TBase struct) throws TException {
      ValidateTraceResponse response = (ValidateTraceResponse) struct;
      writeValue(protocol, response);
    }

    public void readValue(TProtocol protocol, ValidateTraceResponse response) throws TException {
      // Requires the protocol to be a TTupleProtocol; any other protocol type fails this cast with
      // ClassCastException.
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      // Both bits are set unconditionally because this encoding cannot mark a field as absent;
      // reads must follow the writer's order, bool first.
      response.ok = tupleProtocol.readBool();
      response.setOkIsSet(true);
      response.traceCount = tupleProtocol.readI64();
      response.setTraceCountIsSet(true);
    }

    public void writeValue(TProtocol protocol, ValidateTraceResponse response) throws TException {
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      tupleProtocol.writeBool(response.ok);
      tupleProtocol.writeI64(response.traceCount);
    }

    private ValidateTraceResponseTupleScheme() {
    }
  }
}
