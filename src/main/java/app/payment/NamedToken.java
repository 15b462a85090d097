/*
 * Bus event carrying a token name. Equality and hashing look only at the type, so any two
 * NamedToken objects compare equal whatever name they hold.
 */
package app.payment;

/**
 * Bus event wrapping a named token string.
 */
public class NamedToken extends BusEvent2 {

    public NamedToken(String name) {
        setName(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NamedToken)) return false;
        NamedToken other = (NamedToken) obj;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    protected boolean canEqual(Object other) {
        return other instanceof NamedToken;
    }
}
