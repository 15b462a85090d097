/*
 * Holds a Thrift struct with a required serverRole string (id 1) and an optional nested Downstream
 * struct (id 2), and converts it to and from Thrift protocols. write and read pick one of two
 * nested schemes through getScheme. The standard scheme writes tagged fields and skips unknown
 * ones on read. The tuple scheme writes serverRole bare, then a one-bit mask telling whether
 * downstream follows. A field counts as set exactly when its reference is non-null, so the IsSet
 * helpers can only clear. validate runs before every standard write and after every standard read;
 * it rejects a null serverRole and recurses into a present downstream.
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

public class JoinTraceRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Public and mutable. Null means unset, which validate rejects.
     */
    public String serverRole;
    /**
     * Optional. Null means absent, and then neither scheme writes it.
     */
    public Downstream downstream;
    /**
     * Filled once in the static block near the end of the class and wrapped unmodifiable, keyed by
     * the field enum.
     */
    public static final Map<JoinTraceRequestField, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("JoinTraceRequest");
    /**
     * Type code 11 is Thrift's string type and 1 is the id the standard scheme tags serverRole
     * with. The reader matches on both.
     */
    private static final TField SERVER_ROLE_FIELD_DESC = new TField("serverRole", (byte) 11, (short) 1);
    /**
     * Type code 12 marks a nested struct, tagged with id 2.
     */
    private static final TField DOWNSTREAM_FIELD_DESC = new TField("downstream", (byte) 12, (short) 2);
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new JoinTraceRequestStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new JoinTraceRequestTupleSchemeFactory();
    private static final JoinTraceRequestField[] optionals = {JoinTraceRequestField.DOWNSTREAM};

    public JoinTraceRequest()
    {
    }

    /**
     * Sets only serverRole and leaves downstream null, which is already enough to pass validate.
     */
    public JoinTraceRequest(String serverRole)
    {
        this();
        this.serverRole = serverRole;
    }

    /**
     * Strings are immutable, so serverRole shares the reference. downstream is rebuilt through the
     * Downstream copy constructor, so the copy does not share the nested struct. A null argument
     * throws NullPointerException at the first isSet call.
     */
    public JoinTraceRequest(JoinTraceRequest other)
    {
        if (other.isSetServerRole())
        {
            this.serverRole = other.serverRole;
        }
        if (other.isSetDownstream())
        {
            this.downstream = new Downstream(other.downstream);
        }
    }

    public JoinTraceRequest copy()
    {
        return new JoinTraceRequest(this);
    }

    /**
     * Returns both fields to unset. The instance then fails validate until serverRole is set
     * again.
     */
    @Override
    public void clear()
    {
        this.serverRole = null;
        this.downstream = null;
    }

    public String getServerRole()
    {
        return this.serverRole;
    }

    public JoinTraceRequest setServerRole(String serverRole)
    {
        this.serverRole = serverRole;
        return this;
    }

    public void unsetServerRole()
    {
        this.serverRole = null;
    }

    public boolean isSetServerRole()
    {
        return this.serverRole != null;
    }

    /**
     * Passing true does nothing, because set-ness comes from the reference itself. The readers
     * call it with true right after assigning, so the value has to be assigned first.
     */
    public void setServerRoleIsSet(boolean value)
    {
        if (!value)
        {
            this.serverRole = null;
        }
    }

    public Downstream getDownstream()
    {
        return this.downstream;
    }

    public JoinTraceRequest setDownstream(Downstream downstream)
    {
        this.downstream = downstream;
        return this;
    }

    public void unsetDownstream()
    {
        this.downstream = null;
    }

    public boolean isSetDownstream()
    {
        return this.downstream != null;
    }

    public void setDownstreamIsSet(boolean value)
    {
        if (!value)
        {
            this.downstream = null;
        }
    }

    /**
     * A null value unsets the field. A non-null value is cast, so a value of the wrong type throws
     * ClassCastException. A null field throws NullPointerException from the enum switch.
     */
    public void setFieldValue(JoinTraceRequestField field, Object value)
    {
        switch (field)
        {
            case SERVER_ROLE:
                if (value == null)
                {
                    unsetServerRole();
                }
                else
                {
                    setServerRole((String) value);
                }
                break;
            case DOWNSTREAM:
                if (value == null)
                {
                    unsetDownstream();
                }
                else
                {
                    setDownstream((Downstream) value);
                }
                break;
        }
    }

    /**
     * Returns the raw reference, or null when unset. A null field throws NullPointerException from
     * the switch.
     */
    public Object getFieldValue(JoinTraceRequestField field)
    {
        switch (field)
        {
            case SERVER_ROLE:
                return getServerRole();
            case DOWNSTREAM:
                return getDownstream();
        }
        throw new IllegalStateException();
    }

    /**
     * Unlike the two methods above, this one rejects a null field with IllegalArgumentException
     * before the switch.
     */
    public boolean isSetField(JoinTraceRequestField field)
    {
        if (field == null)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case SERVER_ROLE:
                return isSetServerRole();
            case DOWNSTREAM:
                return isSetDownstream();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if ((that instanceof JoinTraceRequest))
        {
            return matches((JoinTraceRequest) that);
        }
        return false;
    }

    /**
     * Two unset fields count as equal and a set field against an unset one counts as different.
     * Values are compared only when both are set: serverRole with String.equals and downstream
     * with Downstream.matches. Example: two requests with serverRole "a" and no downstream match,
     * and adding a downstream to one of them makes them differ.
     */
    public boolean matches(JoinTraceRequest that)
    {
        if (that == null)
        {
            return false;
        }
        if (this == that)
        {
            return true;
        }

        boolean this_present_serverRole = isSetServerRole();
        boolean that_present_serverRole = that.isSetServerRole();
        if ((this_present_serverRole) || (that_present_serverRole))
        {
            if ((!this_present_serverRole) || (!that_present_serverRole))
            {
                return false;
            }
            if (!this.serverRole.equals(that.serverRole))
            {
                return false;
            }
        }

        boolean this_present_downstream = isSetDownstream();
        boolean that_present_downstream = that.isSetDownstream();
        if ((this_present_downstream) || (that_present_downstream))
        {
            if ((!this_present_downstream) || (!that_present_downstream))
            {
                return false;
            }
            if (!this.downstream.matches(that.downstream))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes a presence marker in before each value, so an unset field and a set one hash
     * differently. Example: with serverRole set, the first step gives 1*8191+131071 = 139262; with
     * it unset, 1*8191+524287 = 532478. Later multiplications overflow int and simply wrap.
     */
    public int hashCode()
    {
        int hashCode = 1;

        hashCode = hashCode * 8191 + (isSetServerRole() ? 131071 : 524287);
        if (isSetServerRole())
        {
            hashCode = hashCode * 8191 + this.serverRole.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetDownstream() ? 131071 : 524287);
        if (isSetDownstream())
        {
            hashCode = hashCode * 8191 + this.downstream.hashCode();
        }
        return hashCode;
    }

    /**
     * Casts without a check. A non-JoinTraceRequest argument throws ClassCastException, and null
     * throws NullPointerException inside compareFields.
     */
    @Override
    public int compareTo(Object other) {
        return compareFields((JoinTraceRequest) other);
    }

    public JoinTraceRequestField findByThriftId(int fieldId) {
        return JoinTraceRequestField.findByThriftId(fieldId);
    }

    /**
     * Orders by class name when the runtime classes differ, otherwise field by field in id order.
     * For each field an unset value sorts before a set one (Boolean false before true), and values
     * are compared only when both are set. Example: a request without serverRole sorts before any
     * request that has one, whatever downstream holds.
     */
    public int compareFields(JoinTraceRequest other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetServerRole()).compareTo(other.isSetServerRole());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServerRole()) {
            lastComparison = TBaseHelper.compareTo(this.serverRole, other.serverRole);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDownstream()).compareTo(other.isSetDownstream());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownstream()) {
            lastComparison = TBaseHelper.compareTo(this.downstream, other.downstream);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // The standard protocol uses the field-by-field scheme, any other protocol the tuple scheme.
    @SuppressWarnings("unchecked")
    private static <S extends IScheme> S getScheme(TProtocol proto) {
        return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }

    /**
     * The scheme follows the protocol, so data written with the tuple scheme must be read back
     * through a tuple protocol and tagged data through a standard one.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        getScheme(oprot).write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        getScheme(iprot).read(iprot, this);
    }

    /**
     * serverRole is always printed, as "null" when unset, while downstream appears only when set.
     * Example: new JoinTraceRequest("web") prints JoinTraceRequest(serverRole:web).
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder("JoinTraceRequest(");
        sb.append("serverRole:");
        if (this.serverRole == null) {
            sb.append("null");
        } else {
            sb.append(this.serverRole);
        }
        if (isSetDownstream()) {
            sb.append(", ");
            sb.append("downstream:");
            if (this.downstream == null) {
                sb.append("null");
            } else {
                sb.append(this.downstream);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Only presence is checked. The content of serverRole is not inspected, and downstream is
     * validated recursively only when present.
     */
    public void validate() throws TException {
        if (this.serverRole == null) {
            throw new TProtocolException("Required field 'serverRole' was not present! Struct: " + toString());
        }

        if (this.downstream != null) {
            this.downstream.validate();
        }
    }

    /**
     * Any TException raised while reading is wrapped, so callers of this method only ever see
     * IOException.
     */
    private void readFromObjectStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // TCompactProtocol reports the standard scheme, so this goes through the tagged-field
            // reader, which validates at the end.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * As with reading, TException is wrapped in IOException.
     */
    private void writeToObjectStream(ObjectOutputStream out) throws IOException {
        try {
            // The standard write validates first, so an instance without serverRole fails here
            // with an IOException that wraps the TProtocolException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns null for an unknown id rather than throwing.
     */
    @Override
    public TFieldIdEnum fieldForId(int fieldId)
    {
        return JoinTraceRequestField.findByThriftId(fieldId);
    }

    /**
     * The cast to JoinTraceRequestField means passing a TFieldIdEnum constant from another struct throws
     * ClassCastException; the two overloads below cast the same way.
     */
    @Override
    public boolean isSet(TFieldIdEnum field)
    {
        return isSetField((JoinTraceRequestField) field);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field)
    {
        return getFieldValue((JoinTraceRequestField) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object options)
    {
        setFieldValue((JoinTraceRequestField) field, options);
    }

    /**
     * Delegates to copy, so the nested Downstream is duplicated just as the copy constructor does
     * it.
     */
    @Override
    public TBase deepCopy()
    {
        return copy();
    }

    /**
     * The second FieldMetaData argument is Thrift's requirement type: 1 (required) for serverRole
     * and 2 (optional) for downstream, in line with what validate enforces. addStructMetaDataMap
     * registers the map globally under this class.
     */
    static
    {
        Map<JoinTraceRequestField, FieldMetaData> tmpMap = new EnumMap<>(JoinTraceRequestField.class);

        tmpMap.put(JoinTraceRequestField.SERVER_ROLE, new FieldMetaData("serverRole", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(JoinTraceRequestField.DOWNSTREAM, new FieldMetaData("downstream", (byte) 2, new StructMetaData((byte) 12, Downstream.class)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(JoinTraceRequest.class, metaDataMap);
    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    static class JoinTraceRequestTupleSchemeFactory implements SchemeFactory
    {
        private JoinTraceRequestTupleSchemeFactory()
        {
        }

        @Override
        public JoinTraceRequest.JoinTraceRequestTupleScheme getScheme() {
            return new JoinTraceRequest.JoinTraceRequestTupleScheme();
        }
    }

    /**
     * No field ids or stop marker are written, so reader and writer must agree exactly on the
     * order: serverRole, then a one-bit mask, then downstream if bit 0 is set.
     */
    static class JoinTraceRequestTupleScheme extends TupleScheme<JoinTraceRequest>
    {
        private JoinTraceRequestTupleScheme()
        {
        }

        @Override
        public void read(TProtocol iprot, JoinTraceRequest struct) throws TException {
            TTupleProtocol tprot = (TTupleProtocol)iprot;
            // Read unconditionally because the writer always writes it first.
            struct.serverRole = tprot.readString();
            struct.setServerRoleIsSet(true);
            // Bit 0 tells whether downstream follows. The width is 1 because downstream is the
            // only optional field.
            BitSet incoming = tprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.downstream = new Downstream();
                struct.downstream.read(tprot);
                struct.setDownstreamIsSet(true);
            }
        }

        @Override
        public void write(TProtocol oprot, JoinTraceRequest struct) throws TException {
            TTupleProtocol tprot = (TTupleProtocol)oprot;
            // Written with no presence flag, since the tuple form assumes serverRole is present.
            tprot.writeString(struct.serverRole);
            BitSet optionals = new BitSet();
            if (struct.isSetDownstream()) {
                optionals.set(0);
            }
            // Must come before the optional value, because the reader consults the mask before it
            // reads downstream.
            tprot.writeBitSet(optionals, 1);
            if (struct.isSetDownstream()) {
                struct.downstream.write(tprot);
            }
        }
    }

    static class JoinTraceRequestStandardSchemeFactory implements SchemeFactory
    {
        private JoinTraceRequestStandardSchemeFactory()
        {
        }

        @Override
        public JoinTraceRequest.JoinTraceRequestStandardScheme getScheme() {
            return new JoinTraceRequest.JoinTraceRequestStandardScheme();
        }
    }

    /**
     * Extends the raw StandardScheme, so the TBase overloads cast and forward to the typed methods
     * below.
     */
    static class JoinTraceRequestStandardScheme extends StandardScheme
    {
        private JoinTraceRequestStandardScheme()
        {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            read(iprot, (JoinTraceRequest) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (JoinTraceRequest) struct);
        }

        /**
         * Reads fields until one arrives with type code 0. A value is assigned only when both its
         * id and its type code match. Anything else, including ids this struct does not know, is
         * passed to TProtocolUtil.skip instead. A repeated id overwrites the earlier value.
         */
        public void read(TProtocol iprot, JoinTraceRequest struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                short i = schemeField.id;
                if (i == 1)
                {
                    if (schemeField.type == 11) {
                        struct.serverRole = iprot.readString();
                        struct.setServerRoleIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                } else if (i == 2)
                {
                    if (schemeField.type == 12) {
                        struct.downstream = new Downstream();
                        struct.downstream.read(iprot);
                        struct.setDownstreamIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after every field is consumed, so a stream missing field 1 is read in full
            // and then fails with TProtocolException.
            struct.validate();
        }

        public void write(TProtocol oprot, JoinTraceRequest struct) throws TException {
            // Validating before writeStructBegin means a struct missing serverRole produces no
            // output at all.
            struct.validate();
            oprot.writeStructBegin(JoinTraceRequest.STRUCT_DESC);
            if (struct.serverRole != null) {
                oprot.writeFieldBegin(JoinTraceRequest.SERVER_ROLE_FIELD_DESC);
                oprot.writeString(struct.serverRole);
                oprot.writeFieldEnd();
            }
            if ((struct.downstream != null) &&
                    (struct.isSetDownstream())) {
                oprot.writeFieldBegin(JoinTraceRequest.DOWNSTREAM_FIELD_DESC);
                struct.downstream.write(oprot);
                oprot.writeFieldEnd();
            }

            // The stop field, type code 0, is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }


    /**
     * Maps between Thrift field ids, wire names and constants. The ids must stay in step with the
     * TField descriptors and with the literal ids in the standard reader.
     */
    public static enum JoinTraceRequestField implements TFieldIdEnum
    {
        SERVER_ROLE((short) 1, "serverRole"),
        DOWNSTREAM((short) 2, "downstream");

        /**
         * Filled in the enum's static block, which runs after all constants exist. A duplicate
         * name would keep the later constant.
         */
        private static final Map<String, JoinTraceRequestField> BY_NAME = new HashMap<String, JoinTraceRequestField>();
        private final short THRIFT_ID;
        private final String FIELD_NAME;

        static {
            for (JoinTraceRequestField field : EnumSet.allOf(JoinTraceRequestField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        JoinTraceRequestField(short thriftId, String fieldName) {
            this.THRIFT_ID = thriftId;
            this.FIELD_NAME = fieldName;
        }

        /**
         * Returns null for unknown ids. The standard reader does not use this and matches ids
         * itself.
         */
        public static JoinTraceRequestField findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SERVER_ROLE;
                case 2:
                    return DOWNSTREAM;
            }
            return null;
        }

        /**
         * Example: findByThriftIdOrThrow(3) throws IllegalArgumentException with "Field 3 doesn't
         * exist!".
         */
        public static JoinTraceRequestField findByThriftIdOrThrow(int fieldId) {
            JoinTraceRequestField fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Exact, case-sensitive lookup of a wire name such as "serverRole". Returns null for
         * anything else.
         */
        public static JoinTraceRequestField findByName(String name) {
            return BY_NAME.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return THRIFT_ID;
        }

        @Override
        public String getFieldName() {
            return FIELD_NAME;
        }
    }
}
