/*
 * Shared stateless entry source whose entries iterable is always empty; callers reuse INSTANCE
 * rather than allocating new ones.
 */
package app.payment;

import app.trace.EntrySource;

import java.util.Collections;
import java.util.Map;

/**
 * An empty set of entries.
 */
final class EmptyEntries implements EntrySource {

    static final EmptyEntries INSTANCE = new EmptyEntries();

    @Override
    public String toString() {
        return "yy";
    }

    @Override
    public Iterable<Map.Entry<String, String>> entries() {
        return Collections.<Map.Entry<String, String>>emptyList();
    }
}
