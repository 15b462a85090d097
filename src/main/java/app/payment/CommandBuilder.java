/*
 * Builds an EMV command state on top of EmvSession. Each constructor puts a one-byte script buffer
 * in place, copies the CVR into tvr and sets bits in the inherited stateMachine mask. The chained
 * methods then set more mask flags or replace tvr. getResponse serialises that mask, so call it
 * after the other calls.
 */
package app.payment;

public class CommandBuilder extends EmvSession {

    /**
     * Both constructors place this single byte as the whole of scriptBytes.
     */
    private static final byte DEFAULT_FLAG = (byte) 0;
    /**
     * counter and counterNext are static, so every builder instance and both factories read and
     * overwrite the same pair.
     */
    private static int counter = 1;
    private static int counterNext;

    /**
     * Three-argument constructor: unlike the two-argument one, it also calls setMask0Flags and
     * does not call ensureInitialized.
     */
    public CommandBuilder(final CardDetails cardDetails, final PaymentCardRecord cardRecord, final byte[] emvData) {
        super(cardDetails, cardRecord, emvData);
        scriptBytes = new byte[]{DEFAULT_FLAG};
        tvr = getCvrCopy();
        stateMachine.setMask0Bit7();
        stateMachine.setMask0Flags();
    }

    /**
     * Calls ensureInitialized before seeding scriptBytes and tvr, and sets only bit 7 of mask 0.
     */
    public CommandBuilder(CardDetails paramCardDetails, byte[] emvData) {
        super(paramCardDetails, emvData);
        ensureInitialized();
        scriptBytes = new byte[]{DEFAULT_FLAG};
        tvr = getCvrCopy();
        stateMachine.setMask0Bit7();
    }

    public static CommandBuilder create(final CardDetails cardDetails, final PaymentCardRecord cardRecord, final byte[] emvData) {
        int var2 = 2 % 2;
        CommandBuilder builder = new CommandBuilder(cardDetails, cardRecord, emvData);
        counterNext = (counter + 61) % 128;
        return builder;
    }

    public static CommandBuilder createLite(final CardDetails cardDetails, final byte[] emvData) {
        int var2 = 2 % 2;
        CommandBuilder builder = new CommandBuilder(cardDetails, emvData);
        counter = (counterNext + 125) % 128;
        return builder;
    }

    /**
     * Sets bit 0 of mask 3 and replaces the CVR copy in tvr with the default TVR bytes, returning
     * this for chaining.
     */
    public CommandBuilder initServices() {
        int var1 = 2 % 2;
        counterNext = (counter + 45) % 128;
        stateMachine.setMask3Bit0();
        tvr = getTvrDefaultBytes();
        int step = counterNext + 9;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this;
    }

    public CommandBuilder finish() {
        int var1 = 2 % 2;
        int step = counter + 73;
        counterNext = step % 128;
        if (step % 2 != 0) {
            stateMachine.setMask1Flags();
            throw null;
        }
        stateMachine.setMask1Flags();
        return this;
    }

    /**
     * Sets the mask 5 flags and resets tvr to the default TVR bytes on both branches.
     */
    public CommandBuilder reset() {
        int var1 = 2 % 2;
        int step = counter + 125;
        counterNext = step % 128;
        if (step % 2 != 0) {
            stateMachine.setMask5Flags();
            tvr = getTvrDefaultBytes();
            int var2 = 69 / 0;
        } else {
            stateMachine.setMask5Flags();
            tvr = getTvrDefaultBytes();
        }
        return this;
    }

    /**
     * Replaces tvr with the TSI bytes from getTsi.
     */
    public CommandBuilder defaultCvm() {
        int var1 = 2 % 2;
        counterNext = (counter + 113) % 128;
        tvr = getTsi();
        int step = counterNext + 7;
        counter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * The result is stateMachine.toBytes(), so it reflects every mask call made by the constructor
     * and the chained methods before it.
     */
    @Override
    public byte[] getResponse() {
        int var1 = 2 % 2;
        int step = counter + 43;
        counterNext = step % 128;
        int parity = step % 2;
        ByteMask mask = stateMachine;
        if (parity != 0) {
            mask.toBytes();
            ((Object) null).hashCode();
            throw null;
        }
        return mask.toBytes();
    }
}
