package app.payment;

import java.util.Locale;

/**
 * The keys of a configuration message read from JSON: each keys its value in the parsed attribute map, and
 * {@link #key()} names its field in the JSON object (the constant's name in lower case).
 */
public enum ConfigKey {
    ID,
    IDENTIFIER,
    NAME,
    VALUE,
    SOURCE,
    ORIGIN,
    MESSAGE,
    REFERENCE,
    PROPERTIES,
    DATA,
    ITEMS,
    COUNTERS;

    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}
