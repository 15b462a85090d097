/*
 * Base for components that keep their Upstream in a final field and return it from getSource.
 */
package app.payment;

abstract class SourceBase<T, R> extends BaseComponent<R> implements Source<T> {

    protected final Upstream<T> source;

    SourceBase(Upstream<T> source) {
        this.source = source;
    }

    @Override
    public final Upstream<T> getSource() {
        return source;
    }
}
