package app.payment;

/**
 * The status word that ends a response APDU, as a check for a {@link ResultChain}: active when it
 * is 9000 (normal processing); otherwise the chain's error, whose status word is sent back.
 */
public final class StatusError extends ValueProvider<StatusError> {
    private static final short NORMAL_PROCESSING = (short) 0x9000;

    private final short statusWord;

    private StatusError(short statusWord) {
        this.statusWord = statusWord;
    }

    /** The status word in the last two bytes of a response; a response too short to hold one gives 0000. */
    public static StatusError of(byte[] response) {
        if (response == null || response.length < 2) {
            return new StatusError((short) 0);
        }
        int length = response.length;
        return new StatusError((short) (((response[length - 2] & 0xff) << 8) | (response[length - 1] & 0xff)));
    }

    public short statusWord() {
        return statusWord;
    }

    @Override
    public boolean isActive() {
        return statusWord == NORMAL_PROCESSING;
    }

    public boolean isOk() {
        return isActive();
    }

    @Override
    public StatusError getValue() {
        return this;
    }
}
