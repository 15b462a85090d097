package app.payment;

/**
 * Value type without fields: any two instances are equal.
 */
public class ValueKey extends RequestParams {

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ValueKey)) {
            return false;
        }
        final ValueKey other = (ValueKey) o;

        // canEqual lets a subclass refuse equality while keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is constant because every ValueKey equals every other.
        int result = 1;
        return result;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ValueKey;
    }
}
