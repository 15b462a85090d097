/*
 * Declares a ValueProvider of ParcelableCreator that can also create one and be cleared.
 */
package app.payment;

public interface CreatorProvider extends ValueProvider<ParcelableCreator> {
    void clear();

    ParcelableCreator create();
}
