/*
 * Holds a request with four fields (a server role string, a sampled flag, a baggage string and a
 * nested Downstream struct) and moves it to and from Thrift protocols. write and read pass the
 * object to one of two nested schemes, picked by the protocol: the standard scheme writes tagged
 * fields and checks the required ones, while the tuple scheme writes the four values in a fixed
 * order with no tags. The three reference fields count as present when non-null, but the boolean's
 * presence is a bit in __isset_bitfield, so code that sets sampled directly must also set that
 * bit. The field enum maps numeric ids and names to fields, which isSet, getFieldValue and
 * setFieldValue use for generic access.
 */
package app.trace;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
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

public class StartTraceRequest implements TBase<StartTraceRequest, StartTraceRequest.StartTraceRequestField>, Serializable, Cloneable, Comparable<StartTraceRequest> {

    private static final TStruct STRUCT_DESC = new TStruct("StartTraceRequest");
    /**
     * Each descriptor pairs a field name with its wire type code and numeric id; ids 1 to 4 must
     * agree with the cases in the standard read switch and in findByThriftId, or fields will be
     * skipped on read.
     */
    private static final TField SERVER_ROLE_FIELD_DESC = new TField("serverRole", (byte)11, (short)1);
    private static final TField SAMPLED_FIELD_DESC = new TField("sampled", (byte)2, (short)2);
    private static final TField BAGGAGE_FIELD_DESC = new TField("baggage", (byte)11, (short)3);
    private static final TField DOWNSTREAM_FIELD_DESC = new TField("downstream", (byte)12, (short)4);

    /**
     * Both factories are shared by all instances, and each getScheme call on them builds a new
     * scheme object.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new StartTraceRequestStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new StartTraceRequestTupleSchemeFactory();
    public String serverRole;
    /**
     * Assigning this public field directly does not set the presence bit, so the standard read
     * would still report sampled as missing unless setSampledIsSet(true) is also called.
     */
    public boolean sampled;
    public String baggage;
    public Downstream downstream;
    /**
     * Bit index of sampled in __isset_bitfield; the sampled accessors pass the literal 0, so the
     * two must be kept equal.
     */
    private static final int __SAMPLED_ISSET_ID = 0;
    /**
     * One byte of presence bits; only bit 0 is used, because sampled is the only primitive field.
     */
    private byte __isset_bitfield = 0;
    public static final Map<StartTraceRequestField, FieldMetaData> metaDataMap;

    static {
        // Every entry uses requirement code 1, which in Thrift's TFieldRequirementType means
        // required; this matches validate and the sampled check at the end of the standard read.
        Map tmpMap = new EnumMap(StartTraceRequestField.class);
        tmpMap.put(StartTraceRequestField.SERVER_ROLE, new FieldMetaData("serverRole", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(StartTraceRequestField.SAMPLED, new FieldMetaData("sampled", (byte)1, new FieldValueMetaData((byte)2)));
        tmpMap.put(StartTraceRequestField.BAGGAGE, new FieldMetaData("baggage", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(StartTraceRequestField.DOWNSTREAM, new FieldMetaData("downstream", (byte)1, new StructMetaData((byte)12, Downstream.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData under this class, so code holding only the class
        // can look up its field descriptions.
        FieldMetaData.addStructMetaDataMap(StartTraceRequest.class, metaDataMap);
    }

    // Any protocol that does not ask for the standard scheme gets the tuple scheme.
    private static <S extends IScheme> S getScheme(TProtocol proto) {
        // Picks a fresh scheme object per call. Protocols reporting StandardScheme get
        // field-tagged encoding; any other protocol gets the positional tuple encoding.
        return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }

    private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the presence bit before reading, so isSetSampled reflects only what the
            // stream holds; the standard read then fails if the stream lacks sampled.
            this.__isset_bitfield = 0;
            // Uses the compact protocol whatever protocol the object was first sent with.
            // TException is wrapped because only IOException fits the stream signature.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException ex) {
            throw new IOException(ex);
        }
    }

    /**
     * Writes with the compact protocol so that readFromStream can read the bytes back. That
     * protocol selects the standard scheme, so validate runs first and a missing required field
     * surfaces as a wrapped IOException.
     */
    private void writeToStream(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException ex) {
            throw new IOException(ex);
        }
    }

    /**
     * Returns null for an id outside 1 to 4, since findByThriftId does.
     */
    public StartTraceRequest.StartTraceRequestField fieldForId(int fieldId) {
        return StartTraceRequestField.findByThriftId(fieldId);
    }

    /**
     * Orders first by class name, then field by field in id order: presence is compared before
     * value, so an instance lacking a field sorts before one that has it. Example: if only this
     * has serverRole, Boolean true compared with false gives 1 and the method returns 1 at once. A
     * null argument throws NullPointerException from getClass.
     */
    public int compareTo(StartTraceRequest other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetServerRole()).compareTo(Boolean.valueOf(other.isSetServerRole()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetServerRole()) {
                    lastComparison = TBaseHelper.compareTo(this.serverRole, other.serverRole);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetSampled()).compareTo(Boolean.valueOf(other.isSetSampled()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetSampled()) {
                        // Reached only when both sides have the same presence bit and this side
                        // has it set; when neither has it, the stored values are not compared.
                        lastComparison = TBaseHelper.compareTo(this.sampled, other.sampled);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetBaggage()).compareTo(Boolean.valueOf(other.isSetBaggage()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetBaggage()) {
                            lastComparison = TBaseHelper.compareTo(this.baggage, other.baggage);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetDownstream()).compareTo(Boolean.valueOf(other.isSetDownstream()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetDownstream()) {
                                // Delegates to Downstream's own ordering through TBaseHelper once
                                // both sides are known to hold a non-null value.
                                lastComparison = TBaseHelper.compareTo(this.downstream, other.downstream);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            return 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Mixes each field into a running value by multiplying by 8191 and adding a marker, 131071 for
     * present and 524287 for absent, followed by the field's own hash when present. Example: with
     * serverRole set the first step gives 1 * 8191 + 131071 = 139262. Later steps overflow and
     * wrap, as Java int arithmetic does.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetServerRole()?131071:524287);
        if(this.isSetServerRole()) {
            hashCode = hashCode * 8191 + this.serverRole.hashCode();
        }

        // Unlike the other fields, sampled contributes its value here rather than its presence
        // bit, which keeps the hash in step with deepEquals.
        hashCode = hashCode * 8191 + (this.sampled?131071:524287);
        hashCode = hashCode * 8191 + (this.isSetBaggage()?131071:524287);
        if(this.isSetBaggage()) {
            hashCode = hashCode * 8191 + this.baggage.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetDownstream()?131071:524287);
        if(this.isSetDownstream()) {
            hashCode = hashCode * 8191 + this.downstream.hashCode();
        }

        return hashCode;
    }

    /**
     * Two instances are equal when each reference field is either absent on both sides or present
     * on both with equal values; Downstream values are compared with matches.
     */
    public boolean deepEquals(StartTraceRequest that) {
        if(that == null) {
            return false;
        } else if(this == that) {
            return true;
        } else {
            boolean this_present_serverRole = this.isSetServerRole();
            boolean that_present_serverRole = that.isSetServerRole();
            if(this_present_serverRole || that_present_serverRole) {
                if(!this_present_serverRole || !that_present_serverRole) {
                    return false;
                }

                if(!this.serverRole.equals(that.serverRole)) {
                    return false;
                }
            }

            // Sampled is treated as present on both sides, so only the boolean values are compared
            // and the presence bit plays no part in equality.
            boolean this_present_sampled = true;
            boolean that_present_sampled = true;
            if(this_present_sampled || that_present_sampled) {
                if(this_present_sampled != that_present_sampled) {
                    return false;
                }

                if(this.sampled != that.sampled) {
                    return false;
                }
            }

            boolean this_present_baggage = this.isSetBaggage();
            boolean that_present_baggage = that.isSetBaggage();
            if(this_present_baggage || that_present_baggage) {
                if(!this_present_baggage || !that_present_baggage) {
                    return false;
                }

                if(!this.baggage.equals(that.baggage)) {
                    return false;
                }
            }

            boolean this_present_downstream = this.isSetDownstream();
            boolean that_present_downstream = that.isSetDownstream();
            if(this_present_downstream || that_present_downstream) {
                if(!this_present_downstream || !that_present_downstream) {
                    return false;
                }

                if(!this.downstream.matches(that.downstream)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Any object that passes instanceof is compared field by field, so an instance of a subclass
     * can equal an instance of this class.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof StartTraceRequest?this.deepEquals((StartTraceRequest)that):false);
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch; the default branch
     * cannot be reached with the four current constants.
     */
    public boolean isSet(StartTraceRequest.StartTraceRequestField field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case SERVER_ROLE:
                    return this.isSetServerRole();
                case SAMPLED:
                    return this.isSetSampled();
                case BAGGAGE:
                    return this.isSetBaggage();
                case DOWNSTREAM:
                    return this.isSetDownstream();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Sampled is returned boxed; for the three reference fields an absent value comes back as
     * null. A null field throws NullPointerException from the enum switch.
     */
    public Object getFieldValue(StartTraceRequest.StartTraceRequestField field) {
        switch(field) {
            case SERVER_ROLE:
                return this.getServerRole();
            case SAMPLED:
                return Boolean.valueOf(this.isSampled());
            case BAGGAGE:
                return this.getBaggage();
            case DOWNSTREAM:
                return this.getDownstream();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field rather than storing null. A value of the wrong type throws
     * ClassCastException, and any other field falls through without effect.
     */
    public void setFieldValue(StartTraceRequest.StartTraceRequestField field, Object value) {
        switch(field) {
            case SERVER_ROLE:
                if(value == null) {
                    this.unsetServerRole();
                } else {
                    this.setServerRole((String)value);
                }
                break;
            case SAMPLED:
                if(value == null) {
                    this.unsetSampled();
                } else {
                    this.setSampled(((Boolean)value).booleanValue());
                }
                break;
            case BAGGAGE:
                if(value == null) {
                    this.unsetBaggage();
                } else {
                    this.setBaggage((String)value);
                }
                break;
            case DOWNSTREAM:
                if(value == null) {
                    this.unsetDownstream();
                } else {
                    this.setDownstream((Downstream)value);
                }
        }

    }

    /**
     * Passing true has no effect, because presence of this field is only its non-null value; only
     * false changes state, by dropping the value.
     */
    public void setDownstreamIsSet(boolean value) {
        if(!value) {
            this.downstream = null;
        }

    }

    public boolean isSetDownstream() {
        return this.downstream != null;
    }

    public void unsetDownstream() {
        this.downstream = null;
    }

    public StartTraceRequest setDownstream(Downstream downstream) {
        this.downstream = downstream;
        return this;
    }

    public Downstream getDownstream() {
        return this.downstream;
    }

    /**
     * As with the other reference fields, true does nothing and false clears the string.
     */
    public void setBaggageIsSet(boolean value) {
        if(!value) {
            this.baggage = null;
        }

    }

    public boolean isSetBaggage() {
        return this.baggage != null;
    }

    public void unsetBaggage() {
        this.baggage = null;
    }

    public StartTraceRequest setBaggage(String baggage) {
        this.baggage = baggage;
        return this;
    }

    public String getBaggage() {
        return this.baggage;
    }

    /**
     * Changes only the presence bit and leaves the stored boolean as it was.
     */
    public void setSampledIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetSampled() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * The stored boolean is kept, so toString, hashCode and equals still see the old value after
     * unsetting.
     */
    public void unsetSampled() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    /**
     * Stores the value and marks it present in one step; returns this so setters can be chained.
     */
    public StartTraceRequest setSampled(boolean sampled) {
        this.sampled = sampled;
        this.setSampledIsSet(true);
        return this;
    }

    public boolean isSampled() {
        return this.sampled;
    }

    /**
     * True is a no-op and false nulls the role, matching setBaggageIsSet and setDownstreamIsSet.
     */
    public void setServerRoleIsSet(boolean value) {
        if(!value) {
            this.serverRole = null;
        }

    }

    public boolean isSetServerRole() {
        return this.serverRole != null;
    }

    public void unsetServerRole() {
        this.serverRole = null;
    }

    public StartTraceRequest setServerRole(String serverRole) {
        this.serverRole = serverRole;
        return this;
    }

    public String getServerRole() {
        return this.serverRole;
    }

    /**
     * Resets every field to its absent state; sampled gets both its bit cleared and its value put
     * back to false.
     */
    public void clear() {
        this.serverRole = null;
        this.setSampledIsSet(false);
        this.sampled = false;
        this.baggage = null;
        this.downstream = null;
    }

    public StartTraceRequest deepCopy() {
        return new StartTraceRequest(this);
    }

    /**
     * Copies the presence bits as they are. The strings are shared, which is harmless since Java
     * strings are immutable, while downstream is rebuilt through Downstream's copy constructor, so
     * changes to the copy's nested struct do not reach the original.
     */
    public StartTraceRequest(StartTraceRequest other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if(other.isSetServerRole()) {
            this.serverRole = other.serverRole;
        }

        this.sampled = other.sampled;
        if(other.isSetBaggage()) {
            this.baggage = other.baggage;
        }

        if(other.isSetDownstream()) {
            this.downstream = new Downstream(other.downstream);
        }

    }

    /**
     * Marks sampled as present whatever value is passed; a null argument leaves that reference
     * field absent, which validate will later reject.
     */
    public StartTraceRequest(String serverRole, boolean sampled, String baggage, Downstream downstream) {
        this();
        this.serverRole = serverRole;
        this.sampled = sampled;
        this.setSampledIsSet(true);
        this.baggage = baggage;
        this.downstream = downstream;
    }

    public StartTraceRequest() {
    }

    /**
     * Checks serverRole, then baggage, then downstream, and throws for the first one that is null;
     * only when all three are present does it validate the nested struct. Sampled cannot be
     * checked here, since a primitive is never null; the standard read checks its bit.
     */
    public void validate() throws TException {
        if(this.serverRole == null) {
            throw new TProtocolException("Required field \'serverRole\' was not present! Struct: " + this.toString());
        } else if(this.baggage == null) {
            throw new TProtocolException("Required field \'baggage\' was not present! Struct: " + this.toString());
        } else if(this.downstream == null) {
            throw new TProtocolException("Required field \'downstream\' was not present! Struct: " + this.toString());
        } else if(this.downstream != null) {
            this.downstream.validate();
        }
    }

    /**
     * Always prints all four fields in id order, with "null" for an absent reference field and
     * sampled shown by value even when unset.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("StartTraceRequest(");
        boolean first = true;
        sb.append("serverRole:");
        if(this.serverRole == null) {
            sb.append("null");
        } else {
            sb.append(this.serverRole);
        }

        // Since first is set to false just before each test, a separator always follows the first
        // three fields.
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("sampled:");
        sb.append(this.sampled);
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("baggage:");
        if(this.baggage == null) {
            sb.append("null");
        } else {
            sb.append(this.baggage);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("downstream:");
        if(this.downstream == null) {
            sb.append("null");
        } else {
            sb.append(this.downstream);
        }

        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * The scheme is chosen per call from the protocol, so the same instance can be written in
     * tagged or positional form.
     */
    public void write(TProtocol oprot) throws TException {
        getScheme(oprot).write(oprot, this);
    }

    public void read(TProtocol iprot) throws TException {
        getScheme(iprot).read(iprot, this);
    }

    /**
     * Reads and writes the four values positionally, with no field ids and no stop marker, so both
     * sides must use the same field order. The reader marks every field present, and nothing on
     * this path calls validate.
     */
    static class StartTraceRequestTupleScheme extends TupleScheme<StartTraceRequest> {
        private StartTraceRequestTupleScheme() {}

        /**
         * Builds a new Downstream and fills it from the stream, replacing any nested struct held
         * before.
         */
        public void read(TProtocol prot, StartTraceRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.serverRole = iprot.readString();
            struct.setServerRoleIsSet(true);
            struct.sampled = iprot.readBool();
            struct.setSampledIsSet(true);
            struct.baggage = iprot.readString();
            struct.setBaggageIsSet(true);
            struct.downstream = new Downstream();
            struct.downstream.read(iprot);
            struct.setDownstreamIsSet(true);
        }

        /**
         * Writes in the same order the tuple read expects: serverRole, sampled, baggage,
         * downstream.
         */
        public void write(TProtocol prot, StartTraceRequest struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.serverRole);
            oprot.writeBool(struct.sampled);
            oprot.writeString(struct.baggage);
            struct.downstream.write(oprot);
        }
    }

    static class StartTraceRequestTupleSchemeFactory implements SchemeFactory {
        private StartTraceRequestTupleSchemeFactory() {}

        public StartTraceRequestTupleScheme getScheme() {
            return new StartTraceRequestTupleScheme();
        }
    }

    static class StartTraceRequestStandardScheme extends StandardScheme<StartTraceRequest> {
        private StartTraceRequestStandardScheme() {}

        /**
         * Validation runs before writeStructBegin, so a missing required field raises an exception
         * before anything is written. Sampled is written whatever its presence bit says.
         */
        public void write(TProtocol oprot, StartTraceRequest struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if(struct.serverRole != null) {
                oprot.writeFieldBegin(SERVER_ROLE_FIELD_DESC);
                oprot.writeString(struct.serverRole);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(SAMPLED_FIELD_DESC);
            oprot.writeBool(struct.sampled);
            oprot.writeFieldEnd();
            if(struct.baggage != null) {
                oprot.writeFieldBegin(BAGGAGE_FIELD_DESC);
                oprot.writeString(struct.baggage);
                oprot.writeFieldEnd();
            }

            if(struct.downstream != null) {
                oprot.writeFieldBegin(DOWNSTREAM_FIELD_DESC);
                struct.downstream.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads fields until the stop marker, in any order, filling those whose id and type match
         * and skipping the rest, so data with extra or mistyped fields still parses. Example: id 2
         * arriving with type 11 is skipped, sampled stays unset, and the check after the stop
         * marker throws.
         */
        public void read(TProtocol iprot, StartTraceRequest struct) throws TException {
            iprot.readStructBegin();
            while(true) {
                TField field = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if(field.type == 0) {
                    iprot.readStructEnd();
                    // The presence bit is the only way to learn whether sampled arrived, since its
                    // false default looks the same as a sent false.
                    if(!struct.isSetSampled()) {
                        throw new TProtocolException("Required field \'sampled\' was not found in serialized data! Struct: " + toString());
                    }

                    // Runs after the sampled check so that a missing serverRole, baggage or
                    // downstream also fails the read.
                    struct.validate();
                    return;
                }

                // type codes: 11 string, 2 bool, 12 struct; unexpected types are skipped
                switch(field.id) {
                    case 1:
                        if(field.type == 11) {
                            struct.serverRole = iprot.readString();
                            struct.setServerRoleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if(field.type == 2) {
                            struct.sampled = iprot.readBool();
                            struct.setSampledIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if(field.type == 11) {
                            struct.baggage = iprot.readString();
                            struct.setBaggageIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if(field.type == 12) {
                            // A fresh Downstream is built for each occurrence, so if id 4 appears
                            // twice the last one wins.
                            struct.downstream = new Downstream();
                            struct.downstream.read(iprot);
                            struct.setDownstreamIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                }

                // Each field read ends with readFieldEnd, whether its value was stored or skipped.
                iprot.readFieldEnd();
            }
        }
    }

    static class StartTraceRequestStandardSchemeFactory implements SchemeFactory {
        private StartTraceRequestStandardSchemeFactory() {}

        public StartTraceRequestStandardScheme getScheme() {
            return new StartTraceRequestStandardScheme();
        }
    }

    /**
     * Each constant carries the numeric id used on the wire and the name used in metaDataMap and
     * byName.
     */
    public static enum StartTraceRequestField implements TFieldIdEnum {
        SERVER_ROLE((short)1, "serverRole"),
        SAMPLED((short)2, "sampled"),
        BAGGAGE((short)3, "baggage"),
        DOWNSTREAM((short)4, "downstream");

        /**
         * Filled once in the static block below, which runs after all four constants exist, so
         * every name is present before any lookup.
         */
        private static final Map<String, StartTraceRequestField> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        static {
            for(StartTraceRequestField field : EnumSet.allOf(StartTraceRequestField.class)) {
                byName.put(field.getFieldName(), field);
            }

        }

        public String getFieldName() {
            return this.fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }

        private StartTraceRequestField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Looks up by exact field name and returns null for an unknown name.
         */
        public static StartTraceRequest.StartTraceRequestField findByName(String name) {
            return (StartTraceRequest.StartTraceRequestField)byName.get(name);
        }

        /**
         * Like findByThriftId, but throws IllegalArgumentException naming the id instead of
         * returning null.
         */
        public static StartTraceRequest.StartTraceRequestField findByThriftIdOrThrow(int fieldId) {
            StartTraceRequest.StartTraceRequestField fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * A switch over the fixed ids 1 to 4; any other id returns null, which fieldForId passes
         * through.
         */
        public static StartTraceRequest.StartTraceRequestField findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return SERVER_ROLE;
                case 2:
                    return SAMPLED;
                case 3:
                    return BAGGAGE;
                case 4:
                    return DOWNSTREAM;
                default:
                    return null;
            }
        }
    }
}
