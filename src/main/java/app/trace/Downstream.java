/*
 * Holds one hop and, through downstream, a chain of further hops, each nested as a struct of this
 * same type. read and write choose the field-tagged or the tuple encoding from the protocol's
 * scheme. Only the field-tagged paths call validate; the tuple paths read and write without it.
 * matches, hashCode and compareTo walk Fields in id order through getFieldValue. A new field must
 * therefore appear in Fields, getFieldValue, setFieldValue and every read and write path.
 */
package app.trace;

import java.io.Serializable;
import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.StandardScheme;

/**
 * The next hop of a trace request: which service to call, in which role, where and over which
 * transport, and optionally the hop after it. Every field but downstream is required. Like the
 * other structs here, the standard protocols get the field-tagged encoding and the tuple protocol
 * the positional one.
 */
public class Downstream implements TBase<Downstream, Downstream.Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("Downstream");
    /**
     * Thrift type 11 is string, 8 at TRANSPORT is i32 and 12 at DOWNSTREAM is struct; the ids 1 to
     * 6 must match Fields and stay fixed for peers.
     */
    private static final TField SERVICE_NAME_FIELD_DESC = new TField("serviceName", (byte) 11, (short) 1);
    private static final TField SERVER_ROLE_FIELD_DESC = new TField("serverRole", (byte) 11, (short) 2);
    private static final TField HOST_FIELD_DESC = new TField("host", (byte) 11, (short) 3);
    private static final TField PORT_FIELD_DESC = new TField("port", (byte) 11, (short) 4);
    private static final TField TRANSPORT_FIELD_DESC = new TField("transport", (byte) 8, (short) 5);
    private static final TField DOWNSTREAM_FIELD_DESC = new TField("downstream", (byte) 12, (short) 6);

    public String serviceName;
    public String serverRole;
    public String host;
    public String port;
    /**
     * Null both when unset and when the wire carried a value Transport does not know; either way,
     * validate then rejects the struct.
     */
    public Transport transport;
    public Downstream downstream;

    /** How the next hop is reached; the wire carries the value as an i32. */
    public enum Transport implements TEnum {
        /**
         * These numbers are what travels on the wire, so they must not be renumbered.
         */
        HTTP(0),
        TCHANNEL(1),
        DUMMY(2);

        private final int value;

        Transport(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /** Returns null for a value this side does not know. */
        public static Transport findByValue(int value) {
            for (Transport transport : values()) {
                if (transport.value == value) {
                    return transport;
                }
            }
            return null;
        }
    }

    /**
     * Ids and names mirror the TField descriptors above; readFields finds fields through
     * findByThriftId.
     */
    public enum Fields implements TFieldIdEnum {
        SERVICE_NAME((short) 1, "serviceName"),
        SERVER_ROLE((short) 2, "serverRole"),
        HOST((short) 3, "host"),
        PORT((short) 4, "port"),
        TRANSPORT((short) 5, "transport"),
        DOWNSTREAM((short) 6, "downstream");

        private final short thriftId;
        private final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static Fields findByThriftId(int fieldId) {
            for (Fields field : values()) {
                if (field.thriftId == fieldId) {
                    return field;
                }
            }
            // readFields treats a null here as an unknown id and skips that field.
            return null;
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

    public Downstream() {
    }

    /** Copies every field; the next hop is copied in turn, not shared. */
    public Downstream(Downstream other) {
        this.serviceName = other.serviceName;
        this.serverRole = other.serverRole;
        this.host = other.host;
        this.port = other.port;
        this.transport = other.transport;
        if (other.downstream != null) {
            // The recursion copies the whole chain; strings and the enum are immutable, so sharing
            // them is enough.
            this.downstream = new Downstream(other.downstream);
        }
    }

    @Override
    public Downstream deepCopy() {
        return new Downstream(this);
    }

    @Override
    public void clear() {
        serviceName = null;
        serverRole = null;
        host = null;
        port = null;
        transport = null;
        downstream = null;
    }

    @Override
    public Fields fieldForId(int fieldId) {
        return Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(Fields field) {
        // Rejected before the switch, which would otherwise throw a NullPointerException on a null
        // enum.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        // A field counts as set exactly when it is non-null; there are no separate isset bits.
        return getFieldValue(field) != null;
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case SERVICE_NAME:
                return serviceName;
            case SERVER_ROLE:
                return serverRole;
            case HOST:
                return host;
            case PORT:
                return port;
            case TRANSPORT:
                return transport;
            case DOWNSTREAM:
                return downstream;
            default:
                throw new IllegalStateException();
        }
    }

    /** A null value unsets the field. */
    @Override
    public void setFieldValue(Fields field, Object value) {
        switch (field) {
            case SERVICE_NAME:
                serviceName = (String) value;
                break;
            case SERVER_ROLE:
                serverRole = (String) value;
                break;
            case HOST:
                host = (String) value;
                break;
            case PORT:
                port = (String) value;
                break;
            case TRANSPORT:
                transport = (Transport) value;
                break;
            case DOWNSTREAM:
                downstream = (Downstream) value;
                break;
        }
    }

    /** All fields but downstream are required; a present downstream is checked in turn. */
    public void validate() throws TException {
        for (Fields field : Fields.values()) {
            // Fields are checked in id order, so the first missing one names the error; the
            // message includes toString of the whole struct.
            if (field != Fields.DOWNSTREAM && getFieldValue(field) == null) {
                throw new TProtocolException("Required field '" + field.getFieldName()
                        + "' was not present! Struct: " + this);
            }
        }
        if (downstream != null) {
            // Recurses, so every hop in the chain must be complete.
            downstream.validate();
        }
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Any scheme other than the standard one is cast to TTupleProtocol.
        if (StandardScheme.class.equals(protocol.getScheme())) {
            readFields(protocol);
        } else {
            readTuple((TTupleProtocol) protocol);
        }
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        if (StandardScheme.class.equals(protocol.getScheme())) {
            writeFields(protocol);
        } else {
            writeTuple((TTupleProtocol) protocol);
        }
    }

    /** Field-tagged read: unknown ids and unexpected wire types are skipped, then validated. */
    private void readFields(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which ends the struct's fields.
            if (field.type == 0) {
                break;
            }
            Fields id = Fields.findByThriftId(field.id);
            // An unknown id gets -1, which never matches a wire type, so it is skipped. For
            // example, a transport sent as a string (type 11) is skipped too, which leaves
            // transport null and makes validate fail.
            byte expected = id == null ? -1 : id == Fields.TRANSPORT ? (byte) 8
                    : id == Fields.DOWNSTREAM ? (byte) 12 : (byte) 11;
            if (field.type != expected) {
                TProtocolUtil.skip(protocol, field.type);
            } else if (id == Fields.TRANSPORT) {
                transport = Transport.findByValue(protocol.readI32());
            } else if (id == Fields.DOWNSTREAM) {
                // Reading through read lets the nested hop use the same scheme dispatch.
                downstream = new Downstream();
                downstream.read(protocol);
            } else {
                // Only the four string ids reach this branch, so setFieldValue's cast to String
                // holds.
                setFieldValue(id, protocol.readString());
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        // Runs after readStructEnd, so the whole struct is consumed before an incomplete one is
        // rejected.
        validate();
    }

    /** Validates before writing, so an incomplete struct leaves nothing on the stream. */
    private void writeFields(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // The four string fields in id order, paired by index with their values.
        TField[] stringFields = {SERVICE_NAME_FIELD_DESC, SERVER_ROLE_FIELD_DESC, HOST_FIELD_DESC, PORT_FIELD_DESC};
        String[] values = {serviceName, serverRole, host, port};
        for (int i = 0; i < values.length; i++) {
            protocol.writeFieldBegin(stringFields[i]);
            protocol.writeString(values[i]);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(TRANSPORT_FIELD_DESC);
        // validate has already ensured that transport is non-null here.
        protocol.writeI32(transport.getValue());
        protocol.writeFieldEnd();
        if (downstream != null) {
            protocol.writeFieldBegin(DOWNSTREAM_FIELD_DESC);
            // The nested write validates its own hop before writing it.
            downstream.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /** Positional form: the required fields in id order, then one bit telling if downstream follows. */
    private void writeTuple(TTupleProtocol protocol) throws TException {
        // The order here must mirror readTuple exactly, since the tuple encoding carries no field
        // ids.
        protocol.writeString(serviceName);
        protocol.writeString(serverRole);
        protocol.writeString(host);
        protocol.writeString(port);
        protocol.writeI32(transport.getValue());
        BitSet optionals = new BitSet();
        if (downstream != null) {
            optionals.set(0);
        }
        // One bit wide, because downstream is the only optional field.
        protocol.writeBitSet(optionals, 1);
        if (downstream != null) {
            downstream.write(protocol);
        }
    }

    private void readTuple(TTupleProtocol protocol) throws TException {
        serviceName = protocol.readString();
        serverRole = protocol.readString();
        host = protocol.readString();
        port = protocol.readString();
        // An unknown value becomes null, and this path does not validate it.
        transport = Transport.findByValue(protocol.readI32());
        // Mirrors the bit written by writeTuple; when the bit is set, the nested hop follows.
        if (protocol.readBitSet(1).get(0)) {
            downstream = new Downstream();
            downstream.read(protocol);
        }
    }

    /** Fields match when both are unset or both hold equal values; the next hop is compared in turn. */
    public boolean matches(Downstream that) {
        if (that == null) {
            return false;
        }
        for (Fields field : Fields.values()) {
            Object mine = getFieldValue(field);
            Object theirs = that.getFieldValue(field);
            // Exactly one side unset means a mismatch; both unset passes on to the next field.
            if (mine == null ? theirs != null : theirs == null) {
                return false;
            }
            // A nested hop is compared recursively with matches; other set values are compared
            // with equals.
            if (mine instanceof Downstream ? !((Downstream) mine).matches((Downstream) theirs)
                    : mine != null && !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        // instanceof is false for null, so equals(null) returns false without calling matches.
        return that instanceof Downstream && matches((Downstream) that);
    }

    /** A presence marker per field (131071 set, 524287 unset), then the value's hash when set. */
    @Override
    public int hashCode() {
        int hashCode = 1;
        for (Fields field : Fields.values()) {
            Object value = getFieldValue(field);
            hashCode = hashCode * 8191 + (value != null ? 131071 : 524287);
            if (value != null) {
                // Transport is hashed by its wire value, which stays the same across runs, unlike
                // an enum's identity hash; a nested hop hashes recursively.
                hashCode = hashCode * 8191 + (value instanceof Transport ? ((Transport) value).getValue() : value.hashCode());
            }
        }
        return hashCode;
    }

    /** In id order an unset field sorts before a set one; two set values compare by value. */
    @Override
    public int compareTo(Downstream other) {
        for (Fields field : Fields.values()) {
            Object mine = getFieldValue(field);
            Object theirs = other.getFieldValue(field);
            // false sorts before true, so an unset field comes first.
            int comparison = Boolean.compare(mine != null, theirs != null);
            if (comparison == 0 && mine != null) {
                comparison = TBaseHelper.compareTo(mine, theirs);
            }
            if (comparison != 0) {
                return comparison;
            }
        }
        // Every field compared equal, which agrees with matches.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Downstream(");
        sb.append("serviceName:").append(serviceName);
        sb.append(", serverRole:").append(serverRole);
        sb.append(", host:").append(host);
        sb.append(", port:").append(port);
        sb.append(", transport:").append(transport);
        // downstream is printed only when present; the other fields print "null" when unset.
        if (downstream != null) {
            sb.append(", downstream:").append(downstream);
        }
        return sb.append(")").toString();
    }
}
