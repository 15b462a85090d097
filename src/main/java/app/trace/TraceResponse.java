/*
 * Defines a Thrift struct holding a trace result: an optional observed span, an optional nested
 * response for the next downstream hop, and a required error string. Presence of every field is
 * simply whether its reference is non-null, and equality, hashing, ordering, printing and both
 * wire schemes all branch on that test. Reading and writing go through read/write, which pick a
 * standard or tuple scheme from the protocol. The standard scheme validates the required string on
 * both read and write; the tuple scheme relies on a fixed field order instead. Since downstream is
 * itself a TraceResponse, a chain of hops nests recursively through every method.
 */
package app.trace;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class TraceResponse implements TBase<TraceResponse, TraceResponse.Fields>, Serializable, Cloneable, Comparable<TraceResponse> {
  private static final TStruct STRUCT_DESC = new TStruct("TraceResponse");

  /**
   * Type byte 12 is the Thrift struct type and 11 the string type; the short is the field id
   * written on the wire.
   */
  private static final TField SPAN_FIELD_DESC = new TField("span", (byte)12, (short)1);
  private static final TField DOWNSTREAM_FIELD_DESC = new TField("downstream", (byte)12, (short)2);
  private static final TField NOT_IMPLEMENTED_ERROR_FIELD_DESC = new TField("notImplementedError", (byte)11, (short)3);

  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new TraceResponse.TraceResponseStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new TraceResponse.TraceResponseTupleSchemeFactory();

  // Fields that may be left unset
  private static final Fields[] OPTIONALS = {Fields.SPAN, Fields.DOWNSTREAM};

  public ObservedSpan span;
  public TraceResponse downstream;
  public String notImplementedError;

  /**
   * Maps each field to its wire id and name, for lookup by name or id when reading or reflecting
   * over the struct.
   */
  public enum Fields implements TFieldIdEnum {
    SPAN((short)1, "span"),
    DOWNSTREAM((short)2, "downstream"),
    NOT_IMPLEMENTED_ERROR((short)3, "notImplementedError");

    /**
     * Filled once in the static block below from every constant, so findByName returns null for
     * any name not listed here.
     */
    private static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }

    }

    private final short thriftId;
    private final String fieldName;

    private Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public static Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Same lookup as findByThriftId, but an unknown id such as 4 raises IllegalArgumentException
     * instead of returning null.
     */
    public static Fields findByThriftIdOrThrow(int fieldId) {
      Fields field = findByThriftId(fieldId);
      if (field == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return field;
      }
    }

    public static Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return SPAN;
        case 2:
          return DOWNSTREAM;
        case 3:
          return NOT_IMPLEMENTED_ERROR;
        default:
          return null;
      }
    }

    @Override
    public short getThriftFieldId() {
      return this.thriftId;
    }

    @Override
    public String getFieldName() {
      return this.fieldName;
    }
  }

  /**
   * Requirement byte 2 marks span and downstream optional and 1 marks notImplementedError
   * required; downstream is described by the type name rather than its class, since the struct
   * refers to itself.
   */
  public static final Map<Fields, FieldMetaData> metaDataMap;

  static {
    Map<Fields, FieldMetaData> map = new EnumMap<Fields, FieldMetaData>(Fields.class);
    map.put(Fields.SPAN, new FieldMetaData("span", (byte)2, new StructMetaData((byte)12, ObservedSpan.class)));
    map.put(Fields.DOWNSTREAM, new FieldMetaData("downstream", (byte)2, new FieldValueMetaData((byte)12, "TraceResponse")));
    map.put(Fields.NOT_IMPLEMENTED_ERROR, new FieldMetaData("notImplementedError", (byte)1, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(map);
    // Registers this map in Thrift's global per-class metadata registry so generic tooling can
    // inspect the struct.
    FieldMetaData.addStructMetaDataMap(TraceResponse.class, metaDataMap);
  }

  public TraceResponse() {
  }

  public TraceResponse(String notImplementedError) {
    this();
    this.notImplementedError = notImplementedError;
  }

  /**
   * Copies each set field; downstream is copied by recursing through this constructor, so a whole
   * chain of hops is duplicated, while the immutable string is shared. Passing null throws a
   * NullPointerException.
   */
  public TraceResponse(TraceResponse other) {
    if (other.isSetSpan()) {
      this.span = new ObservedSpan(other.span);
    }

    if (other.isSetDownstream()) {
      this.downstream = new TraceResponse(other.downstream);
    }

    if (other.isSetNotImplementedError()) {
      this.notImplementedError = other.notImplementedError;
    }

  }

  public TraceResponse copy() {
    return new TraceResponse(this);
  }

  @Override
  public TraceResponse deepCopy() {
    return copy();
  }

  @Override
  public void clear() {
    this.span = null;
    this.downstream = null;
    this.notImplementedError = null;
  }

  public ObservedSpan getSpan() {
    return this.span;
  }

  public TraceResponse setSpan(ObservedSpan span) {
    this.span = span;
    return this;
  }

  public void unsetSpan() {
    this.span = null;
  }

  public boolean isSetSpan() {
    return this.span != null;
  }

  /**
   * Passing true does nothing, because presence follows only from a non-null reference; only false
   * has an effect, clearing the field.
   */
  public void setSpanSet(boolean value) {
    if (!value) {
      this.span = null;
    }

  }

  public TraceResponse getDownstream() {
    return this.downstream;
  }

  public TraceResponse setDownstream(TraceResponse downstream) {
    this.downstream = downstream;
    return this;
  }

  public void unsetDownstream() {
    this.downstream = null;
  }

  public boolean isSetDownstream() {
    return this.downstream != null;
  }

  public void setDownstreamSet(boolean value) {
    if (!value) {
      this.downstream = null;
    }

  }

  public String getNotImplementedError() {
    return this.notImplementedError;
  }

  public TraceResponse setNotImplementedError(String notImplementedError) {
    this.notImplementedError = notImplementedError;
    return this;
  }

  public void unsetNotImplementedError() {
    this.notImplementedError = null;
  }

  public boolean isSetNotImplementedError() {
    return this.notImplementedError != null;
  }

  public void setNotImplementedErrorSet(boolean value) {
    if (!value) {
      this.notImplementedError = null;
    }

  }

  /**
   * A null value unsets the field; a value of the wrong type fails with ClassCastException, and a
   * null field fails when the switch reads it.
   */
  @Override
  public void setFieldValue(Fields field, Object value) {
    switch(field) {
      case SPAN:
        if (value == null) {
          this.unsetSpan();
        } else {
          this.setSpan((ObservedSpan)value);
        }
        break;
      case DOWNSTREAM:
        if (value == null) {
          this.unsetDownstream();
        } else {
          this.setDownstream((TraceResponse)value);
        }
        break;
      case NOT_IMPLEMENTED_ERROR:
        if (value == null) {
          this.unsetNotImplementedError();
        } else {
          this.setNotImplementedError((String)value);
        }
    }

  }

  @Override
  public Object getFieldValue(Fields field) {
    switch(field) {
      case SPAN:
        return this.getSpan();
      case DOWNSTREAM:
        return this.getDownstream();
      case NOT_IMPLEMENTED_ERROR:
        return this.getNotImplementedError();
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public boolean isSet(Fields field) {
    // Unlike setFieldValue and getFieldValue, a null field is rejected explicitly here with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case SPAN:
          return this.isSetSpan();
        case DOWNSTREAM:
          return this.isSetDownstream();
        case NOT_IMPLEMENTED_ERROR:
          return this.isSetNotImplementedError();
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    } else {
      return that instanceof TraceResponse ? this.isEqualTo((TraceResponse)that) : false;
    }
  }

  /**
   * Each field must be either unset on both sides or set on both with equal values; spans are
   * compared with matches and downstream by recursing, so two chains are equal only hop by hop.
   * Example: two responses with no span, no downstream and the same error string return true.
   */
  public boolean isEqualTo(TraceResponse that) {
    if (that == null) {
      return false;
    } else if (this == that) {
      return true;
    } else {
      boolean thisPresent = this.isSetSpan();
      boolean thatPresent = that.isSetSpan();
      if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.span.matches(that.span)) {
        thisPresent = this.isSetDownstream();
        thatPresent = that.isSetDownstream();
        // Fails when exactly one side has a downstream, or both do and the nested responses
        // differ.
        if ((thisPresent || thatPresent) && (!thisPresent || !thatPresent || !this.downstream.isEqualTo(that.downstream))) {
          return false;
        } else {
          thisPresent = this.isSetNotImplementedError();
          thatPresent = that.isSetNotImplementedError();
          if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.notImplementedError.equals(that.notImplementedError)) {
            return true;
          } else {
            return false;
          }
        }
      } else {
        return false;
      }
    }
  }

  /**
   * Each field contributes a presence marker that differs for set and unset, then its value's hash
   * if set, so an unset field and a set one never hash alike by accident. For an empty struct the
   * first step gives 1 * 8191 + 524287 = 532478; later steps overflow int and wrap, which is
   * harmless.
   */
  @Override
  public int hashCode() {
    int seed = 1;
    int hash = seed * 8191 + (this.isSetSpan() ? 131071 : 524287);
    if (this.isSetSpan()) {
      hash = hash * 8191 + this.span.hashCode();
    }

    hash = hash * 8191 + (this.isSetDownstream() ? 131071 : 524287);
    if (this.isSetDownstream()) {
      hash = hash * 8191 + this.downstream.hashCode();
    }

    hash = hash * 8191 + (this.isSetNotImplementedError() ? 131071 : 524287);
    if (this.isSetNotImplementedError()) {
      hash = hash * 8191 + this.notImplementedError.hashCode();
    }

    return hash;
  }

  /**
   * Orders field by field in id order; at each field an unset value sorts before a set one because
   * false compares below true, and only when both are set are the values compared. Example: if
   * this has a span and other does not, Boolean.TRUE.compareTo(false) is 1, so this sorts after. A
   * null other throws at getClass.
   */
  @Override
  public int compareTo(TraceResponse other) {
    // Objects of different runtime classes, such as subclasses, are ordered by class name instead
    // of by fields.
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.isSetSpan()).compareTo(other.isSetSpan());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetSpan()) {
          lastComparison = TBaseHelper.compareTo(this.span, other.span);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetDownstream()).compareTo(other.isSetDownstream());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetDownstream()) {
            lastComparison = TBaseHelper.compareTo(this.downstream, other.downstream);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(this.isSetNotImplementedError()).compareTo(other.isSetNotImplementedError());
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (this.isSetNotImplementedError()) {
              lastComparison = TBaseHelper.compareTo(this.notImplementedError, other.notImplementedError);
              if (lastComparison != 0) {
                return lastComparison;
              }
            }

            return 0;
          }
        }
      }
    }
  }

  /**
   * Returns null for ids other than 1 to 3, which fieldForId passes on unchanged.
   */
  public Fields findByThriftId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  @Override
  public Fields fieldForId(int fieldId) {
    return findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol protocol) throws TException {
    getScheme(protocol).read(protocol, this);
  }

  @Override
  public void write(TProtocol protocol) throws TException {
    getScheme(protocol).write(protocol, this);
  }

  /**
   * Span and downstream are printed only when set, but notImplementedError is always printed, as
   * null if unset. Example: new TraceResponse("x") prints TraceResponse(notImplementedError:x).
   * Downstream is printed recursively, so a long chain gives a long string.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("TraceResponse(");
    boolean first = true;
    if (this.isSetSpan()) {
      builder.append("span:");
      if (this.span == null) {
        builder.append("null");
      } else {
        builder.append(this.span);
      }

      first = false;
    }

    if (this.isSetDownstream()) {
      if (!first) {
        builder.append(", ");
      }

      builder.append("downstream:");
      if (this.downstream == null) {
        builder.append("null");
      } else {
        builder.append(this.downstream);
      }

      first = false;
    }

    // Adds the separator only when an earlier field was printed, so no leading comma appears.
    if (!first) {
      builder.append(", ");
    }

    builder.append("notImplementedError:");
    if (this.notImplementedError == null) {
      builder.append("null");
    } else {
      builder.append(this.notImplementedError);
    }

    builder.append(")");
    return builder.toString();
  }

  /**
   * Only the required string is enforced here, plus the span's own checks; a nested downstream is
   * checked when its own standard-scheme read or write calls validate.
   */
  public void validate() throws TException {
    if (this.notImplementedError == null) {
      throw new TProtocolException("Required field 'notImplementedError' was not present! Struct: " + this.toString());
    } else {
      if (this.span != null) {
        this.span.validate();
      }

    }
  }

  // Writes this struct to the stream with the compact protocol
  private void writeCompact(ObjectOutputStream out) throws IOException {
    // Wraps the Java stream in a Thrift transport and turns any TException into an IOException so
    // callers see only stream errors.
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  // Reads this struct from the stream with the compact protocol
  private void readCompact(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  // Standard protocols get the standard scheme, all others the tuple scheme
  private static <S extends IScheme> S getScheme(TProtocol protocol) {
    // Each call builds a new scheme object from its factory; the unchecked cast lets read and
    // write use the result as either scheme type.
    Class schemeClass = protocol.getScheme();
    if (StandardScheme.class.equals(schemeClass)) {
      return (S)STANDARD_SCHEME_FACTORY.getScheme();
    } else {
      return (S)TUPLE_SCHEME_FACTORY.getScheme();
    }
  }

  /**
   * Builds tuple schemes for getScheme; the private constructor keeps creation to this class.
   */
  static class TraceResponseTupleSchemeFactory implements SchemeFactory {
    private TraceResponseTupleSchemeFactory() {
    }

    @Override
    public TraceResponse.TraceResponseTupleScheme getScheme() {
      return new TraceResponse.TraceResponseTupleScheme();
    }
  }

  /**
   * A denser encoding with no field headers: the required string comes first, then a two-bit
   * presence mask, then the present structs. Reader and writer must keep this exact order, because
   * nothing on the wire names the fields.
   */
  static class TraceResponseTupleScheme extends TupleScheme<TraceResponse> {
    private TraceResponseTupleScheme() {
    }

    @Override
    public void write(TProtocol protocol, TraceResponse struct) throws TException {
      TTupleProtocol tuple = (TTupleProtocol)protocol;
      // Written without a presence check, since the field is required and the reader reads it
      // unconditionally.
      tuple.writeString(struct.notImplementedError);
      BitSet optionals = new BitSet();
      if (struct.isSetSpan()) {
        optionals.set(0);
      }

      if (struct.isSetDownstream()) {
        optionals.set(1);
      }

      // Bit 0 is span and bit 1 is downstream; the width 2 must match readBitSet(2) on the reading
      // side.
      tuple.writeBitSet(optionals, 2);
      // Present structs follow the mask in bit order, span before downstream, matching the read
      // order.
      if (struct.isSetSpan()) {
        struct.span.write(tuple);
      }

      if (struct.isSetDownstream()) {
        struct.downstream.write(tuple);
      }

    }

    /**
     * Mirrors write step by step; no validate call runs here, so the required string is taken as
     * read without a null check.
     */
    @Override
    public void read(TProtocol protocol, TraceResponse struct) throws TException {
      TTupleProtocol tuple = (TTupleProtocol)protocol;
      struct.notImplementedError = tuple.readString();
      struct.setNotImplementedErrorSet(true);
      // Example: a mask with only bit 1 set means no span follows and the next bytes are a nested
      // TraceResponse.
      BitSet incoming = tuple.readBitSet(2);
      if (incoming.get(0)) {
        struct.span = new ObservedSpan();
        struct.span.read(tuple);
        struct.setSpanSet(true);
      }

      if (incoming.get(1)) {
        struct.downstream = new TraceResponse();
        struct.downstream.read(tuple);
        struct.setDownstreamSet(true);
      }

    }
  }

  /**
   * Builds standard schemes for getScheme; the private constructor keeps creation to this class.
   */
  static class TraceResponseStandardSchemeFactory implements SchemeFactory {
    private TraceResponseStandardSchemeFactory() {
    }

    @Override
    public TraceResponse.TraceResponseStandardScheme getScheme() {
      return new TraceResponse.TraceResponseStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field carries its id and type, so fields may arrive in any order
   * and unknown ones can be skipped.
   */
  static class TraceResponseStandardScheme extends StandardScheme<TraceResponse> {
    private TraceResponseStandardScheme() {
    }

    @Override
    public void read(TProtocol protocol, TraceResponse struct) throws TException {
      protocol.readStructBegin();

      // Reads field headers until a stop marker, type 0, which ends the struct.
      while(true) {
        TField field = protocol.readFieldBegin();
        if (field.type == 0) {
          protocol.readStructEnd();
          // Runs only after the whole struct is read, so a missing field 3 throws
          // TProtocolException even if the other fields were valid.
          struct.validate();
          return;
        }

        // A known id with an unexpected type is skipped like an unknown id rather than failing, so
        // peers with extra or changed fields can still be read; a repeated id overwrites the
        // earlier value.
        switch(field.id) {
          case 1:
            if (field.type == 12) {
              struct.span = new ObservedSpan();
              struct.span.read(protocol);
              struct.setSpanSet(true);
            } else {
              TProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 2:
            if (field.type == 12) {
              // A fresh nested response is built and read recursively, including its own validate
              // at its stop marker.
              struct.downstream = new TraceResponse();
              struct.downstream.read(protocol);
              struct.setDownstreamSet(true);
            } else {
              TProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 3:
            if (field.type == 11) {
              struct.notImplementedError = protocol.readString();
              struct.setNotImplementedErrorSet(true);
            } else {
              TProtocolUtil.skip(protocol, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(protocol, field.type);
        }

        protocol.readFieldEnd();
      }
    }

    @Override
    public void write(TProtocol protocol, TraceResponse struct) throws TException {
      // Validation runs before anything is written, so a missing required string throws without
      // emitting a partial struct.
      struct.validate();
      protocol.writeStructBegin(TraceResponse.STRUCT_DESC);
      // Fields are written in id order and only when present; an unset optional field is left off
      // the wire entirely.
      if (struct.span != null && struct.isSetSpan()) {
        protocol.writeFieldBegin(TraceResponse.SPAN_FIELD_DESC);
        struct.span.write(protocol);
        protocol.writeFieldEnd();
      }

      if (struct.downstream != null && struct.isSetDownstream()) {
        protocol.writeFieldBegin(TraceResponse.DOWNSTREAM_FIELD_DESC);
        struct.downstream.write(protocol);
        protocol.writeFieldEnd();
      }

      if (struct.notImplementedError != null) {
        protocol.writeFieldBegin(TraceResponse.NOT_IMPLEMENTED_ERROR_FIELD_DESC);
        protocol.writeString(struct.notImplementedError);
        protocol.writeFieldEnd();
      }

      // The stop marker tells the reader's loop where this struct ends, which is what lets nested
      // downstream structs be read back correctly.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }
}
