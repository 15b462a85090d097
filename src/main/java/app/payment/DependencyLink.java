/*
 * Models one Thrift struct with a parent string, a child string and a long callCount, and converts
 * it to and from Thrift protocols. Presence of the two strings is tracked by null. Presence of
 * callCount is tracked by a bit in __isset_bitfield, because a primitive long has no null. write
 * and read ask getScheme for a codec that matches the protocol. The standard codec writes tagged
 * fields and, on reading, skips unknown ones. The tuple codec writes the three values in a fixed
 * order. Java serialization goes through the same codecs by wrapping the object streams in a
 * compact protocol.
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
 * Link between a parent and a child, with the number of calls between them.
 */
public class DependencyLink implements TBase<DependencyLink, DependencyLink._Fields>, Serializable, Cloneable, Comparable<DependencyLink> {
  private static final TStruct STRUCT_DESC = new TStruct("DependencyLink");
  /**
   * Type 11 is the Thrift string type and 10 is the 64-bit integer type; the shorts are the wire
   * field ids.
   */
  private static final TField PARENT_FIELD_DESC = new TField("parent", (byte)11, (short)1);
  private static final TField CHILD_FIELD_DESC = new TField("child", (byte)11, (short)2);
  /**
   * The id is 4, not 3, so the standard reader treats an incoming field 3 as unknown and skips it.
   */
  private static final TField CALL_COUNT_FIELD_DESC = new TField("callCount", (byte)10, (short)4);

  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new DependencyLinkStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new DependencyLinkTupleSchemeFactory();

  /**
   * Fields are public, so direct writes bypass the setters; callCount's presence bit is then left
   * unchanged.
   */
  public String parent;
  public String child;
  public long callCount;

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    PARENT((short)1, "parent"),
    CHILD((short)2, "child"),
    CALL_COUNT((short)4, "callCount");

    /**
     * Filled once in the static block below from every enum constant, keyed by field name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Lookup by wire id; ids with no constant, including 3, return null rather than throwing.
      switch(fieldId) {
        case 1: // PARENT
          return PARENT;
        case 2: // CHILD
          return CHILD;
        case 4: // CALL_COUNT
          return CALL_COUNT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short thriftId;
    private final String fieldName;

    _Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    @Override
    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final int __CALLCOUNT_ISSET_ID = 0;
  /**
   * Bit 0 holds whether callCount was assigned; the strings need no bit since null means unset.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement byte 1 marks each field as required in the metadata that Thrift tools read.
    tmpMap.put(_Fields.PARENT, new FieldMetaData("parent", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CHILD, new FieldMetaData("child", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CALL_COUNT, new FieldMetaData("callCount", (byte)1, 
        new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally, so reflective Thrift utilities can find this struct's field
    // descriptions.
    FieldMetaData.addStructMetaDataMap(DependencyLink.class, metaDataMap);
  }

  public DependencyLink() {
  }

  public DependencyLink(
    String parent,
    String child,
    long callCount)
  {
    this();
    this.parent = parent;
    this.child = child;
    this.callCount = callCount;
    // Marks callCount present even if the value is 0, which a later reader can tell apart from
    // never assigned.
    setCallCountIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DependencyLink(DependencyLink other) {
    // Copying the whole bitfield carries over callCount's presence flag along with its value.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetParent()) {
      // Strings are immutable, so sharing the reference gives an independent copy in effect.
      this.parent = other.parent;
    }
    if (other.isSetChild()) {
      this.child = other.child;
    }
    this.callCount = other.callCount;
  }

  @Override
  public DependencyLink deepCopy() {
    return new DependencyLink(this);
  }

  @Override
  public void clear() {
    this.parent = null;
    this.child = null;
    // Clears the presence bit and zeroes the value, so a cleared struct fails the standard
    // reader's callCount check if written back without it.
    setCallCountIsSet(false);
    this.callCount = 0;
  }

  public String getParent() {
    return this.parent;
  }

  public DependencyLink setParent(String parent) {
    this.parent = parent;
    return this;
  }

  public void unsetParent() {
    this.parent = null;
  }

  /** Returns true if field parent is set (has been assigned a value) and false otherwise */
  public boolean isSetParent() {
    return this.parent != null;
  }

  /**
   * Only false has an effect; passing true cannot mark a null string as present.
   */
  public void setParentIsSet(boolean value) {
    if (!value) {
      this.parent = null;
    }
  }

  public String getChild() {
    return this.child;
  }

  public DependencyLink setChild(String child) {
    this.child = child;
    return this;
  }

  public void unsetChild() {
    this.child = null;
  }

  /** Returns true if field child is set (has been assigned a value) and false otherwise */
  public boolean isSetChild() {
    return this.child != null;
  }

  public void setChildIsSet(boolean value) {
    if (!value) {
      this.child = null;
    }
  }

  public long getCallCount() {
    return this.callCount;
  }

  public DependencyLink setCallCount(long callCount) {
    this.callCount = callCount;
    setCallCountIsSet(true);
    return this;
  }

  public void unsetCallCount() {
    // Only the flag is cleared; the stored number stays, and equals and hashCode still use it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CALLCOUNT_ISSET_ID);
  }

  /** Returns true if field callCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCallCount() {
    return EncodingUtils.testBit(__isset_bitfield, __CALLCOUNT_ISSET_ID);
  }

  public void setCallCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CALLCOUNT_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PARENT:
      // A null value means unset; for CALL_COUNT a non-null value must be a Long, since it is cast
      // and unboxed.
      if (value == null) {
        unsetParent();
      } else {
        setParent((String)value);
      }
      break;

    case CHILD:
      if (value == null) {
        unsetChild();
      } else {
        setChild((String)value);
      }
      break;

    case CALL_COUNT:
      if (value == null) {
        unsetCallCount();
      } else {
        setCallCount((Long)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PARENT:
      return getParent();

    case CHILD:
      return getChild();

    case CALL_COUNT:
      // Autoboxed to Long, matching the type setFieldValue expects for this field.
      return getCallCount();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch; the IllegalStateException below is reached only
    // if a constant has no case.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PARENT:
      return isSetParent();
    case CHILD:
      return isSetChild();
    case CALL_COUNT:
      return isSetCallCount();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DependencyLink)
      return this.equalsDependencyLink((DependencyLink)that);
    return false;
  }

  public boolean equalsDependencyLink(DependencyLink that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Two structs match on a string field only if both lack it or both hold equal strings.
    boolean this_present_parent = true && this.isSetParent();
    boolean that_present_parent = true && that.isSetParent();
    if (this_present_parent || that_present_parent) {
      if (!(this_present_parent && that_present_parent))
        return false;
      if (!this.parent.equals(that.parent))
        return false;
    }

    boolean this_present_child = true && this.isSetChild();
    boolean that_present_child = true && that.isSetChild();
    if (this_present_child || that_present_child) {
      if (!(this_present_child && that_present_child))
        return false;
      if (!this.child.equals(that.child))
        return false;
    }

    // Both flags are fixed at true, so callCount values are compared whether or not their presence
    // bits are set.
    boolean this_present_callCount = true;
    boolean that_present_callCount = true;
    if (this_present_callCount || that_present_callCount) {
      if (!(this_present_callCount && that_present_callCount))
        return false;
      if (this.callCount != that.callCount)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Presence is mixed in first with distinct constants, so unset and set-but-equal values hash
    // differently; an unset parent gives 1 * 8191 + 524287 = 532478.
    hashCode = hashCode * 8191 + ((isSetParent()) ? 131071 : 524287);
    if (isSetParent())
      hashCode = hashCode * 8191 + parent.hashCode();

    hashCode = hashCode * 8191 + ((isSetChild()) ? 131071 : 524287);
    if (isSetChild())
      hashCode = hashCode * 8191 + child.hashCode();

    // callCount is hashed without checking its bit, matching equals, which compares it
    // unconditionally.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(callCount);

    return hashCode;
  }

  @Override
  public int compareTo(DependencyLink other) {
    // Objects of different runtime classes are ordered by class name, so they are not compared
    // field by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so a struct missing a field orders before one that has it.
    lastComparison = Boolean.valueOf(isSetParent()).compareTo(other.isSetParent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParent()) {
      lastComparison = TBaseHelper.compareTo(this.parent, other.parent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChild()).compareTo(other.isSetChild());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChild()) {
      lastComparison = TBaseHelper.compareTo(this.child, other.child);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCallCount()).compareTo(other.isSetCallCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Unlike equals, ordering looks at callCount's presence bit before its value.
    if (isSetCallCount()) {
      lastComparison = TBaseHelper.compareTo(this.callCount, other.callCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    getScheme(oprot).write(oprot, this);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    getScheme(iprot).read(iprot, this);
  }

  @Override
  public String toString() {
    // A null string prints as the text null, and callCount always prints, set or not.
    StringBuilder sb = new StringBuilder("DependencyLink(");
    boolean first = true;

    sb.append("parent:");
    if (this.parent == null) {
      sb.append("null");
    } else {
      sb.append(this.parent);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("child:");
    if (this.child == null) {
      sb.append("null");
    } else {
      sb.append(this.child);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("callCount:");
    sb.append(this.callCount);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the strings; callCount's presence is checked by the standard reader after parsing,
   * not here.
   */
  public void validate() throws TException {
    // check for required fields
    if (parent == null) {
      throw new TProtocolException("Required field 'parent' was not present! Struct: " + toString());
    }
    if (child == null) {
      throw new TProtocolException("Required field 'child' was not present! Struct: " + toString());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Object streams carry the compact binary form of the struct, not Java's default field
      // layout.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // clear the isset flags before reading
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DependencyLinkTupleSchemeFactory implements SchemeFactory {
    @Override
    public DependencyLinkTupleScheme getScheme() {
      return new DependencyLinkTupleScheme();
    }
  }

  private static class DependencyLinkTupleScheme extends TupleScheme<DependencyLink> {

    @Override
    public void read(TProtocol iprot, DependencyLink struct) throws TException {
      TTupleProtocol iprot2 = (TTupleProtocol)iprot;

      // The tuple form carries no ids or presence marks, so fields must be read in exactly the
      // order write emits them.
      struct.parent = iprot2.readString();
      struct.setParentIsSet(true);

      struct.child = iprot2.readString();
      struct.setChildIsSet(true);

      struct.callCount = iprot2.readI64();
      struct.setCallCountIsSet(true);

    }

    @Override
    public void write(TProtocol oprot, DependencyLink struct) throws TException {
      TTupleProtocol oprot2 = (TTupleProtocol)oprot;

      // All three values are written every time, with no field headers, so the reader must use
      // this same order.
      oprot2.writeString(struct.parent);

      oprot2.writeString(struct.child);

      oprot2.writeI64(struct.callCount);

    }

  }

  private static class DependencyLinkStandardSchemeFactory implements SchemeFactory {
    @Override
    public DependencyLinkStandardScheme getScheme() {
      return new DependencyLinkStandardScheme();
    }
  }

  private static class DependencyLinkStandardScheme extends StandardScheme<DependencyLink> {

    @Override
    public void write(TProtocol prot, DependencyLink struct) throws TException {
      // Validation runs before any bytes are written, so a struct missing a string throws without
      // writing a partial struct.
      struct.validate();

      prot.writeStructBegin(STRUCT_DESC);
      if (struct.parent != null) {
        prot.writeFieldBegin(PARENT_FIELD_DESC);
        prot.writeString(struct.parent);
        prot.writeFieldEnd();
      }
      if (struct.child != null) {
        prot.writeFieldBegin(CHILD_FIELD_DESC);
        prot.writeString(struct.child);
        prot.writeFieldEnd();
      }
      // callCount is written even when its presence bit is clear, so a read back sets the bit.
      prot.writeFieldBegin(CALL_COUNT_FIELD_DESC);
      prot.writeI64(struct.callCount);
      prot.writeFieldEnd();
      prot.writeFieldStop();
      prot.writeStructEnd();
    }

    @Override
    public void read(TProtocol prot, DependencyLink struct) throws TException {
      TField schemeField;
      prot.readStructBegin();
      while (true)
      {
        schemeField = prot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PARENT
            // A known id with the wrong wire type is skipped, not rejected, so that field stays
            // unset.
            if (schemeField.type == 11) {
              struct.parent = prot.readString();
              struct.setParentIsSet(true);
            } else { 
              TProtocolUtil.skip(prot, schemeField.type);
            }
            break;
          case 2: // CHILD
            if (schemeField.type == 11) {
              struct.child = prot.readString();
              struct.setChildIsSet(true);
            } else { 
              TProtocolUtil.skip(prot, schemeField.type);
            }
            break;
          case 4: // CALL_COUNT
            if (schemeField.type == 10) {
              struct.callCount = prot.readI64();
              struct.setCallCountIsSet(true);
            } else { 
              TProtocolUtil.skip(prot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by type, which lets data with extra fields still parse.
            TProtocolUtil.skip(prot, schemeField.type);
        }
        prot.readFieldEnd();
      }
      prot.readStructEnd();

      // After parsing, a missing callCount throws even though the strings may be present; validate
      // then checks the strings.
      if (!struct.isSetCallCount()) {
        throw new TProtocolException("Required field 'callCount' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }
  }

  private static <S extends IScheme> S getScheme(TProtocol proto) {
    // The protocol reports which scheme family it uses; StandardScheme picks the tagged codec,
    // anything else the tuple codec.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
