/*
 * Stores, loads and removes Section objects, each keyed by a string code.
 */
package app.payment;

public interface SectionStore {

    void store(final String code, final Section section);

    Section load(final String code);

    void remove(final String code);
}
