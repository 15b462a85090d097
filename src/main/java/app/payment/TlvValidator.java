/*
 * Validates an APDU command whose expected data length depends on whether the card source's record
 * provider is active. parse reuses one shared instance and sets its payload and source. isActive
 * refreshes the session configuration reachable from the source and then checks CLA, P1/P2, Lc and
 * the data's inner length byte, storing the first failure as a CvmResult. getResult and getValue
 * return that result, which is null after a successful check.
 */
package app.payment;

public class TlvValidator extends CvmBase
{
    private static int obbState;
    private static int altitudeState = 1;
    /**
     * One shared instance. Each parse replaces its payload and source, so every earlier reference
     * sees the latest values.
     */
    private static TlvValidator instance;
    private static final byte tagA = 19;
    private static final int tagB = 0;
    private static final byte tagC = 14;
    private static final int tagD = 0;
    private CvmResult result;
    private CardSource source;
    
    @Override
    public Object getValue() {
        final int n = 2 % 2;
        final int n2 = obbState + 119;
        altitudeState = n2 % 128;
        final int n3 = n2 % 2;
        final CvmResult result = this.getResult();
        final int n4 = obbState + 103;
        altitudeState = n4 % 128;
        if (n4 % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return result;
    }
    
    public static TlvValidator parse(final byte[] payload, final CardSource source) {
        final int n = 2 % 2;
        final int n2 = obbState + 65;
        altitudeState = n2 % 128;
        if (n2 % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        if (TlvValidator.instance == null) {
            TlvValidator.instance = new TlvValidator();
        }
        TlvValidator.instance.setPayload(payload);
        TlvValidator.instance.setSource(source);
        final TlvValidator instance = TlvValidator.instance;
        final int n3 = altitudeState + 101;
        obbState = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        return instance;
    }
    
    @Override
    public boolean isActive() {
        final int n = 2 % 2;
        // Cleared so that a failure left by an earlier payload does not carry over to this one.
        this.result = null;
        // expected Lc depends on whether the record provider is active
        int n2;
        // When the provider is active, the expected length is 46 or 19, depending on the parity of
        // obbState + 25. When it is inactive, the expected length is 14.
        if (RecordProvider.getInstance(this.source).isActive()) {
            final int n3 = obbState + 25;
            altitudeState = n3 % 128;
            n2 = (n3 % 2 == 0) ? 46 : 19;
        }
        else {
            n2 = 14;
        }
        // Runs before any header check, so the configuration is refreshed even for payloads that
        // are rejected afterwards. It needs source and every object along this chain to be
        // non-null.
        this.source.getKeyHolder().getWallet().getSession().getConfig().refresh();
        final byte cla = ByteCodec4.getCla(this.payload);
        final boolean valid = true;
        // -128 is CLA 0x80 in signed byte form. A mismatch skips all the later checks.
        if (cla != -128) {
            this.result = CvmResult.CLA_NOT_SUPPORTED;
        }
        else if (ByteCodec4.getP1(this.payload) == 0 && ByteCodec4.getP2(this.payload) == 0) {
            // Reached only with P1 = 0 and P2 = 0. The declared Lc must equal the expected length
            // chosen above; for example, with the provider inactive, Lc = 14 passes and Lc = 19
            // gives WRONG_LENGTH.
            if (ByteCodec4.getLc(this.payload) != n2) {
                this.result = CvmResult.WRONG_LENGTH;
            }
            else if (ByteCodec4.getData(this.payload) != null && ByteCodec4.getData(this.payload).length != 0) {
                // Byte 1 of the data must equal Lc - 2; with Lc = 14 it must hold 12. A data field
                // of exactly one byte throws ArrayIndexOutOfBoundsException here.
                if (ByteCodec4.getData(this.payload)[1] != ByteCodec4.getLc(this.payload) - 2) {
                    final int n3 = altitudeState + 119;
                    obbState = n3 % 128;
                    if (n3 % 2 != 0) {
                        this.result = CvmResult.WRONG_DATA;
                        final int n4 = 98 / 0;
                    }
                    else {
                        this.result = CvmResult.WRONG_DATA;
                    }
                }
            }
            else {
                // Data that is absent or empty counts as a length error, even though Lc matched
                // the expected value.
                this.result = CvmResult.WRONG_LENGTH;
                final int n3 = altitudeState + 57;
                obbState = n3 % 128;
                final int n4 = n3 % 2;
            }
        }
        else {
            this.result = CvmResult.WRONG_P1_P2;
        }
        // Returns true only when no check stored a result.
        return this.result != null ? false : valid;
    }
    
    /**
     * Must be called before isActive, which passes this source to RecordProvider.getInstance and
     * calls getKeyHolder on it.
     */
    public void setSource(final CardSource source) {
        final int n = 2 % 2;
        final int n2 = altitudeState + 17;
        int n3 = n2 % 128;
        obbState = n3;
        if (n2 % 2 != 0) {
            this.source = source;
            throw null;
        }
        this.source = source;
        n3 += 121;
        altitudeState = n3 % 128;
        if (n3 % 2 == 0) {
            final int n4 = 84 / 0;
        }
    }
    
    /**
     * Returns the result left by the last isActive call on the shared instance, or null if that
     * call passed.
     */
    public CvmResult getResult() {
        final int n = 2 % 2;
        final int n2 = altitudeState + 105;
        final int n3 = obbState = n2 % 128;
        final int n4 = n2 % 2;
        final CvmResult result = this.result;
        final int n5 = n3 + 11;
        altitudeState = n5 % 128;
        if (n5 % 2 == 0) {
            final int n6 = 88 / 0;
        }
        return result;
    }
}
