/*
 * Validates the header of an APDU command held as a byte array and records why the command was
 * rejected. parse reuses one shared instance and gives it the payload and the card source.
 * isActive then checks CLA, P1, P2 and Lc through ByteCodec4 and leaves a CvmResult, which is null
 * on success. getResult and getValue return that result, so they reflect the current payload only
 * after isActive has run on it.
 */
package app.payment;

public final class TlvParser extends CvmBase
{
    private static int cancelState;
    private static int drawableState = 1;
    /**
     * One shared instance. Each parse overwrites its payload and source, so references returned by
     * earlier calls see the new values.
     */
    private static TlvParser instance;
    private static final byte tagA = -64;
    private static final byte tagB = 56;
    private static final byte tagC = 0;
    private CvmResult result;
    private CardSource source;
    
    @Override
    public Object getValue() {
        final int n = 2 % 2;
        final int n2 = TlvParser.drawableState + 27;
        TlvParser.cancelState = n2 % 128;
        if (n2 % 2 != 0) {
            this.getResult();
            throw null;
        }
        final CvmResult result = this.getResult();
        final int n3 = TlvParser.cancelState + 19;
        TlvParser.drawableState = n3 % 128;
        if (n3 % 2 == 0) {
            final int n4 = 9 / 0;
        }
        return result;
    }
    
    /**
     * Sets the payload before the source. Both must be in place before isActive is called on the
     * returned object.
     */
    public static TlvParser parse(final byte[] payload, final CardSource source) {
        final int n = 2 % 2;
        final int n2 = TlvParser.cancelState + 25;
        TlvParser.drawableState = n2 % 128;
        final int n3 = n2 % 2;
        if (TlvParser.instance == null) {
            TlvParser.instance = new TlvParser();
            final int n4 = TlvParser.cancelState + 37;
            TlvParser.drawableState = n4 % 128;
            final int n5 = n4 % 2;
        }
        TlvParser.instance.setPayload(payload);
        TlvParser.instance.setSource(source);
        final TlvParser instance = TlvParser.instance;
        final int n4 = TlvParser.drawableState + 113;
        TlvParser.cancelState = n4 % 128;
        final int n5 = n4 % 2;
        return instance;
    }
    
    @Override
    public boolean isActive() {
        final int n = 2 % 2;
        // Cleared first, so a result left on the shared instance by a previous payload never
        // survives this check.
        this.result = null;
        // CLA must be -128, which is 0x80 as a signed Java byte. Any other class byte is rejected
        // before P1 and P2 are read.
        if (ByteCodec4.getCla(this.payload) != -128) {
            this.result = CvmResult.CLA_NOT_SUPPORTED;
        }
        else if (ByteCodec4.getP1(this.payload) != -64) {
            final int n2 = TlvParser.cancelState + 123;
            TlvParser.drawableState = n2 % 128;
            final int n3 = n2 % 2;
            // Otherwise P2 must be 0 and the low nibble of P1 must be 0. For example, P1 = 0x40
            // with P2 = 0 passes, while P1 = 0x41 gives WRONG_P1_P2.
            if (ByteCodec4.getP2(this.payload) == 0 && (ByteCodec4.getP1(this.payload) & 0xF) == 0x0) {
                // Once the header is valid, Lc must be exactly 56; any other length leaves
                // WRONG_LENGTH.
                if (ByteCodec4.getLc(this.payload) != 56) {
                    this.result = CvmResult.WRONG_LENGTH;
                }
            }
            else {
                this.result = CvmResult.WRONG_P1_P2;
            }
        }
        else {
            this.result = CvmResult.WRONG_P1_P2;
        }
        boolean valid;
        // The command is valid exactly when none of the checks above assigned a result.
        if (this.result == null) {
            final int n2 = TlvParser.drawableState + 43;
            TlvParser.cancelState = n2 % 128;
            final int n3 = n2 % 2;
            valid = true;
        }
        else {
            valid = false;
        }
        return valid;
    }
    
    public CvmResult getResult() {
        final int n = 2 % 2;
        final int cancelState = TlvParser.cancelState;
        final int n2 = cancelState + 123;
        TlvParser.drawableState = n2 % 128;
        final int n3 = n2 % 2;
        final CvmResult result = this.result;
        final int n4 = cancelState + 119;
        TlvParser.drawableState = n4 % 128;
        if (n4 % 2 == 0) {
            throw null;
        }
        return result;
    }
    
    public void setSource(final CardSource source) {
        final int n = 2 % 2;
        final int n2 = TlvParser.cancelState + 61;
        TlvParser.drawableState = n2 % 128;
        if (n2 % 2 == 0) {
            this.source = source;
            throw null;
        }
        this.source = source;
    }
}
