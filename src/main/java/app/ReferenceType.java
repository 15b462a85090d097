package app;

/** How a span relates to the span it references. */
public enum ReferenceType {
    CHILD_OF,
    FOLLOWS_FROM
}
