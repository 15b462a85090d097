/*
 * Keeps one context object typed by CONTEXT, with a setter that returns this for chaining and a
 * getter; both also advance two static ints shared by all subclasses.
 */
package app.payment;

public abstract class ContextHolder<CONTEXT extends CipherHandler> implements ContextAware<CONTEXT>, ContextBound {

    private static int counter = 1;
    private static int flag;
    private CONTEXT context;

    @Override
    public ContextBound setContext(CONTEXT cipherContext) {
        int mod = 2 % 2;
        int current = ContextHolder.flag;
        int reduced = current + 43;
        counter = reduced % 128;
        // The context is stored on both paths, so it is already set when this branch throws.
        if (reduced % 2 == 0) {
            this.context = cipherContext;
            ((Object) null).hashCode();
            throw null;
        }
        this.context = cipherContext;
        current += 47;
        counter = current % 128;
        int count = current % 2;
        return this;
    }

    public CONTEXT getContext() {
        int val = 2 % 2;
        int temp = counter + 23;
        flag = temp % 128;
        int parity = temp % 2;
        CONTEXT current = context;
        if (parity != 0) {
            int div = 63 / 0;
        }
        return current;
    }
}
