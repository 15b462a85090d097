package app;

/** A key and a typed value attached to a reported span or to one of its logs. */
public class Tag {
    private String key;
    private FieldType type;
    private String stringValue;
    private long longValue;
    private double doubleValue;
    private boolean boolValue;

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.stringValue = value;
    }

    public void setValue(long value) {
        this.longValue = value;
    }

    public void setValue(double value) {
        this.doubleValue = value;
    }

    public void setBoolValue(boolean value) {
        this.boolValue = value;
    }

    public String getKey() {
        return key;
    }

    public FieldType getType() {
        return type;
    }

    /** The value as the type says it was set. */
    public Object getValue() {
        if (type == null) {
            return null;
        }
        switch (type) {
            case LONG:
                return longValue;
            case DOUBLE:
                return doubleValue;
            case BOOL:
                return boolValue;
            default:
                return stringValue;
        }
    }
}
