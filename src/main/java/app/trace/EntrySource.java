package app.trace;

import java.util.Map;

/**
 * A read-only set of string key/value entries that callers walk through.
 */
public interface EntrySource {
    Iterable<Map.Entry<String, String>> entries();
}
