/*
 * Holds a Thrift struct with three required fields, traceId and baggage strings and a sampled
 * boolean, and converts it to and from Thrift protocols through two nested schemes chosen in
 * getScheme. The strings count as set when non-null. A primitive boolean cannot be null, so
 * sampled's presence is kept in bit 0 of __isset_bitfield and has to be updated along with the
 * value. The standard reader checks that sampled arrived and then lets validate check the two
 * strings. The tuple scheme writes the three values in fixed order with no tags.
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

public class ObservedSpan implements TBase, Serializable, Cloneable, Comparable {
    public String traceId;
    /**
     * The value alone cannot show whether it was set, since false is also the default. Presence
     * lives in __isset_bitfield.
     */
    public boolean sampled;
    public String baggage;
    public static final Map<ObservedSpanField, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("ObservedSpan");
    private static final TField TRACE_ID_FIELD_DESC = new TField("traceId", (byte) 11, (short) 1);
    private static final TField SAMPLED_FIELD_DESC = new TField("sampled", (byte) 2, (short) 2);
    private static final TField BAGGAGE_FIELD_DESC = new TField("baggage", (byte) 11, (short) 3);
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new ObservedSpanStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new ObservedSpanTupleSchemeFactory();
    private static final int __SAMPLED_ISSET_ID = 0;
    /**
     * One byte of presence flags, of which only bit 0 is used. setSampled and the readers set it;
     * unsetSampled and clear reset it.
     */
    private byte __isset_bitfield = 0;

    public ObservedSpan()
    {
    }

    /**
     * Marks sampled as set even when false is passed. Null strings are accepted here and rejected
     * only by validate.
     */
    public ObservedSpan(String traceId, boolean sampled, String baggage)
    {
        this();
        this.traceId = traceId;
        this.sampled = sampled;
        setSampledIsSet(true);
        this.baggage = baggage;
    }

    /**
     * Copies the presence byte, so sampled's set-ness carries over along with its value, which is
     * copied whatever the flag says.
     */
    public ObservedSpan(ObservedSpan other)
    {
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetTraceId())
        {
            this.traceId = other.traceId;
        }
        this.sampled = other.sampled;
        if (other.isSetBaggage())
        {
            this.baggage = other.baggage;
        }
    }

    public ObservedSpan copy()
    {
        return new ObservedSpan(this);
    }

    /**
     * Resets both the flag and the value of sampled, so a cleared span reads as unset rather than
     * as set to false.
     */
    @Override
    public void clear()
    {
        this.traceId = null;
        setSampledIsSet(false);
        this.sampled = false;

        this.baggage = null;
    }

    public String getTraceId()
    {
        return this.traceId;
    }

    public ObservedSpan setTraceId(String traceId)
    {
        this.traceId = traceId;
        return this;
    }

    public void unsetTraceId()
    {
        this.traceId = null;
    }

    public boolean isSetTraceId()
    {
        return this.traceId != null;
    }

    /**
     * Passing true has no effect, because presence is the non-null reference. The readers assign
     * the value before calling this.
     */
    public void setTraceIdIsSet(boolean value)
    {
        if (!value)
        {
            this.traceId = null;
        }
    }

    public boolean getSampled()
    {
        return this.sampled;
    }

    public ObservedSpan setSampled(boolean sampled)
    {
        this.sampled = sampled;
        setSampledIsSet(true);
        return this;
    }

    /**
     * Clears only the flag. The stored value stays, so getSampled still returns the previous
     * value.
     */
    public void unsetSampled()
    {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSampled()
    {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Unlike the string variants, passing true here really sets presence, through bit 0.
     */
    public void setSampledIsSet(boolean value)
    {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getBaggage()
    {
        return this.baggage;
    }

    public ObservedSpan setBaggage(String baggage)
    {
        this.baggage = baggage;
        return this;
    }

    public void unsetBaggage()
    {
        this.baggage = null;
    }

    public boolean isSetBaggage()
    {
        return this.baggage != null;
    }

    public void setBaggageIsSet(boolean value)
    {
        if (!value)
        {
            this.baggage = null;
        }
    }

    /**
     * For SAMPLED a non-null value is cast to Boolean and unboxed, so any other type throws
     * ClassCastException. Null clears only the flag.
     */
    public void setFieldValue(ObservedSpanField field, Object value)
    {
        switch (field)
        {
            case TRACE_ID:
                if (value == null)
                {
                    unsetTraceId();
                }
                else
                {
                    setTraceId((String) value);
                }
                break;
            case SAMPLED:
                if (value == null)
                {
                    unsetSampled();
                }
                else
                {
                    setSampled((Boolean) value);
                }
                break;
            case BAGGAGE:
                if (value == null)
                {
                    unsetBaggage();
                }
                else
                {
                    setBaggage((String) value);
                }
                break;
        }
    }

    /**
     * SAMPLED comes back autoboxed and is never null, even when its flag is clear.
     */
    public Object getFieldValue(ObservedSpanField field)
    {
        switch (field)
        {
            case TRACE_ID:
                return getTraceId();
            case SAMPLED:
                return getSampled();
            case BAGGAGE:
                return getBaggage();
        }
        throw new IllegalStateException();
    }

    public boolean isSetField(ObservedSpanField field)
    {
        if (field == null)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case TRACE_ID:
                return isSetTraceId();
            case SAMPLED:
                return isSetSampled();
            case BAGGAGE:
                return isSetBaggage();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if ((that instanceof ObservedSpan))
        {
            return matches((ObservedSpan) that);
        }
        return false;
    }

    /**
     * sampled is compared by value only, without its flag, so an unset span holding false matches
     * a set span holding false. The strings follow the rule that both must be unset or both set
     * and equal.
     */
    public boolean matches(ObservedSpan that)
    {
        if (that == null)
        {
            return false;
        }
        if (this == that)
        {
            return true;
        }

        boolean this_present_traceId = isSetTraceId();
        boolean that_present_traceId = that.isSetTraceId();
        if ((this_present_traceId) || (that_present_traceId))
        {
            if ((!this_present_traceId) || (!that_present_traceId))
            {
                return false;
            }
            if (!this.traceId.equals(that.traceId))
            {
                return false;
            }
        }

        if (this.sampled != that.sampled)
        {
            return false;
        }

        boolean this_present_baggage = isSetBaggage();
        boolean that_present_baggage = that.isSetBaggage();
        if ((this_present_baggage) || (that_present_baggage))
        {
            if ((!this_present_baggage) || (!that_present_baggage))
            {
                return false;
            }
            if (!this.baggage.equals(that.baggage))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Like matches, this uses sampled's value and not its flag: true adds 131071 and false adds
     * 524287 at that step. Example: with traceId set, the first step gives 1*8191+131071 = 139262.
     */
    public int hashCode()
    {
        int hashCode = 1;

        hashCode = hashCode * 8191 + (isSetTraceId() ? 131071 : 524287);
        if (isSetTraceId())
        {
            hashCode = hashCode * 8191 + this.traceId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.sampled ? 131071 : 524287);

        hashCode = hashCode * 8191 + (isSetBaggage() ? 131071 : 524287);
        if (isSetBaggage())
        {
            hashCode = hashCode * 8191 + this.baggage.hashCode();
        }
        return hashCode;
    }

    @Override
    public int compareTo(Object other) {
        return compareFields((ObservedSpan) other);
    }

    public ObservedSpanField findByThriftId(int fieldId) {
        return ObservedSpanField.findByThriftId(fieldId);
    }

    /**
     * Here sampled's flag does take part. An unset sampled sorts before a set one, and only when
     * both are set are the values compared, false before true. Strings follow the same unset-first
     * rule.
     */
    public int compareFields(ObservedSpan other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetTraceId()).compareTo(other.isSetTraceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTraceId()) {
            lastComparison = TBaseHelper.compareTo(this.traceId, other.traceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSampled()).compareTo(other.isSetSampled());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSampled()) {
            lastComparison = TBaseHelper.compareTo(this.sampled, other.sampled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBaggage()).compareTo(other.isSetBaggage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBaggage()) {
            lastComparison = TBaseHelper.compareTo(this.baggage, other.baggage);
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

    @Override
    public void write(TProtocol oprot) throws TException {
        getScheme(oprot).write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        getScheme(iprot).read(iprot, this);
    }

    /**
     * All three fields are printed, and sampled shows its value whether or not its flag is set.
     * Example: new ObservedSpan("t1", true, "b") prints ObservedSpan(traceId:t1, sampled:true,
     * baggage:b).
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder("ObservedSpan(");
        sb.append("traceId:");
        if (this.traceId == null) {
            sb.append("null");
        } else {
            sb.append(this.traceId);
        }
        sb.append(", ");
        sb.append("sampled:");
        sb.append(this.sampled);
        sb.append(", ");
        sb.append("baggage:");
        if (this.baggage == null) {
            sb.append("null");
        } else {
            sb.append(this.baggage);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two strings. A default false cannot be told apart from a sent false here, so
     * the standard reader checks sampled's flag itself.
     */
    public void validate() throws TException {
        if (this.traceId == null) {
            throw new TProtocolException("Required field 'traceId' was not present! Struct: " + toString());
        }

        if (this.baggage == null) {
            throw new TProtocolException("Required field 'baggage' was not present! Struct: " + toString());
        }
    }

    private void readFromObjectStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the flags before reading, so sampled counts as present only if the stream
            // itself sets it.
            this.__isset_bitfield = 0;
            // TCompactProtocol reports the standard scheme, so this goes through the tagged-field
            // reader and its checks for required fields.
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
            // Fails with IOException if traceId or baggage is null, because the standard write
            // validates first.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId)
    {
        // Returns null for an unknown id rather than throwing.
        return ObservedSpanField.findByThriftId(fieldId);
    }

    /**
     * The cast to ObservedSpanField means passing a TFieldIdEnum constant from another struct throws
     * ClassCastException; the two overloads below cast the same way.
     */
    @Override
    public boolean isSet(TFieldIdEnum field)
    {
        return isSetField((ObservedSpanField) field);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field)
    {
        return getFieldValue((ObservedSpanField) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object options)
    {
        setFieldValue((ObservedSpanField) field, options);
    }

    @Override
    public TBase deepCopy()
    {
        // Delegates to copy. All fields are strings or a primitive, so the copy constructor's
        // reference copies are enough.
        return copy();
    }

    /**
     * All three fields carry requirement type 1 (required). The value metadata uses type code 11
     * for the strings and 2 for the boolean.
     */
    static
    {
        Map<ObservedSpanField, FieldMetaData> tmpMap = new EnumMap<>(ObservedSpanField.class);

        tmpMap.put(ObservedSpanField.TRACE_ID, new FieldMetaData("traceId", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ObservedSpanField.SAMPLED, new FieldMetaData("sampled", (byte) 1, new FieldValueMetaData((byte) 2)));
        tmpMap.put(ObservedSpanField.BAGGAGE, new FieldMetaData("baggage", (byte) 1, new FieldValueMetaData((byte) 11)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ObservedSpan.class, metaDataMap);
    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    static class ObservedSpanTupleSchemeFactory implements SchemeFactory
    {
        private ObservedSpanTupleSchemeFactory()
        {
        }

        @Override
        public ObservedSpan.ObservedSpanTupleScheme getScheme() {
            return new ObservedSpan.ObservedSpanTupleScheme();
        }
    }

    /**
     * No tags, mask or stop marker are used. All three values are always written and read in the
     * order traceId, sampled, baggage, so read and write must change together.
     */
    static class ObservedSpanTupleScheme extends TupleScheme<ObservedSpan>
    {
        private ObservedSpanTupleScheme()
        {
        }

        @Override
        public void read(TProtocol iprot, ObservedSpan struct) throws TException {
            TTupleProtocol tprot = (TTupleProtocol)iprot;
            struct.traceId = tprot.readString();
            // For strings, passing true has no effect. Of these calls, only setSampledIsSet
            // changes state.
            struct.setTraceIdIsSet(true);
            struct.sampled = tprot.readBool();
            struct.setSampledIsSet(true);
            struct.baggage = tprot.readString();
            struct.setBaggageIsSet(true);
        }

        @Override
        public void write(TProtocol oprot, ObservedSpan struct) throws TException {
            TTupleProtocol tprot = (TTupleProtocol)oprot;
            tprot.writeString(struct.traceId);
            tprot.writeBool(struct.sampled);
            // Nothing here validates, so the tuple form writes the values as they stand.
            tprot.writeString(struct.baggage);
        }
    }

    static class ObservedSpanStandardSchemeFactory implements SchemeFactory
    {
        private ObservedSpanStandardSchemeFactory()
        {
        }

        @Override
        public ObservedSpan.ObservedSpanStandardScheme getScheme() {
            return new ObservedSpan.ObservedSpanStandardScheme();
        }
    }

    /**
     * Extends the raw StandardScheme, so the TBase overloads cast and forward to the typed methods
     * below.
     */
    static class ObservedSpanStandardScheme extends StandardScheme
    {
        private ObservedSpanStandardScheme()
        {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            read(iprot, (ObservedSpan) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (ObservedSpan) struct);
        }

        /**
         * Reads fields until one arrives with type code 0. A value is assigned only when both its
         * id and its type code match; anything else is passed to TProtocolUtil.skip. A repeated id replaces the
         * earlier value.
         */
        public void read(TProtocol iprot, ObservedSpan struct) throws TException {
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
                        struct.traceId = iprot.readString();
                        struct.setTraceIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                } else if (i == 2)
                {
                    if (schemeField.type == 2) {
                        // The type code must be 2, Thrift's boolean. With any other type the field
                        // is skipped and its flag stays clear.
                        struct.sampled = iprot.readBool();
                        struct.setSampledIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                } else if (i == 3)
                {
                    if (schemeField.type == 11) {
                        struct.baggage = iprot.readString();
                        struct.setBaggageIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // A missing boolean leaves the default false, which validate cannot detect, so the
            // flag is checked here first.
            if (!struct.isSetSampled()) {
                throw new TProtocolException("Required field 'sampled' was not found in serialized data! Struct: " + toString());
            }
            // Runs after the whole struct is consumed, so a missing traceId or baggage fails only
            // once reading is done.
            struct.validate();
        }

        public void write(TProtocol oprot, ObservedSpan struct) throws TException {
            // Validating before writeStructBegin means a span missing either string produces no
            // output at all.
            struct.validate();
            oprot.writeStructBegin(ObservedSpan.STRUCT_DESC);
            if (struct.traceId != null) {
                oprot.writeFieldBegin(ObservedSpan.TRACE_ID_FIELD_DESC);
                oprot.writeString(struct.traceId);
                oprot.writeFieldEnd();
            }
            // sampled has no null state, so it is always written, whatever its flag.
            oprot.writeFieldBegin(ObservedSpan.SAMPLED_FIELD_DESC);
            oprot.writeBool(struct.sampled);
            oprot.writeFieldEnd();
            if (struct.baggage != null) {
                oprot.writeFieldBegin(ObservedSpan.BAGGAGE_FIELD_DESC);
                oprot.writeString(struct.baggage);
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
    public static enum ObservedSpanField implements TFieldIdEnum
    {
        TRACE_ID((short) 1, "traceId"),
        SAMPLED((short) 2, "sampled"),
        BAGGAGE((short) 3, "baggage");

        /**
         * Filled in the enum's static block, which runs after all constants exist. A duplicate
         * name would keep the later constant.
         */
        private static final Map<String, ObservedSpanField> BY_NAME = new HashMap<String, ObservedSpanField>();
        private final short THRIFT_ID;
        private final String FIELD_NAME;

        static {
            for (ObservedSpanField field : EnumSet.allOf(ObservedSpanField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        ObservedSpanField(short thriftId, String fieldName) {
            THRIFT_ID = thriftId;
            FIELD_NAME = fieldName;
        }

        /**
         * Returns null for unknown ids. The standard reader does not use this and matches ids
         * itself.
         */
        public static ObservedSpanField findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TRACE_ID;
                case 2:
                    return SAMPLED;
                case 3:
                    return BAGGAGE;
            }
            return null;
        }

        /**
         * Example: findByThriftIdOrThrow(4) throws IllegalArgumentException with "Field 4 doesn't
         * exist!".
         */
        public static ObservedSpanField findByThriftIdOrThrow(int fieldId) {
            ObservedSpanField fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Exact, case-sensitive lookup of a wire name such as "traceId". Returns null for anything
         * else.
         */
        public static ObservedSpanField findByName(String name) {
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
