package app.payment;

/**
 * A check over the bytes of one command or record (its payload): subclasses decide whether the
 * payload is acceptable ({@link #isActive()}) and which result a rejected one gives.
 */
public abstract class CvmBase extends ValueProvider {
    protected byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
