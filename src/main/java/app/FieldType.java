package app;

/** The kind of value a span {@link Tag} carries. */
public enum FieldType {
    STRING,
    DOUBLE,
    BOOL,
    LONG
}
