/*
 * Checks one flag bit in an incoming byte payload and exposes a stored CVM result. parse keeps a
 * single shared instance and replaces its payload on every call, so the usual order is parse and
 * then isActive on the returned object. getValue hands back the same object that getResult
 * returns.
 */
package app.payment;

public class BufferParser extends CvmBase
{
    private static int drawableState;
    private static int altitudeState = 1;
    /**
     * Shared by every parse call. A reference returned by an earlier parse is the same object, so
     * it sees the payload set by the latest parse.
     */
    private static BufferParser instance;
    private CvmResult result;
    
    @Override
    public Object getValue() {
        final int n = 2 % 2;
        final int n2 = BufferParser.altitudeState + 55;
        BufferParser.drawableState = n2 % 128;
        if (n2 % 2 != 0) {
            this.getResult();
            ((Object)null).hashCode();
            throw null;
        }
        final CvmResult result = this.getResult();
        final int n3 = BufferParser.drawableState + 35;
        BufferParser.altitudeState = n3 % 128;
        final int n4 = n3 % 2;
        return result;
    }
    
    public static BufferParser parse(final byte[] payload) {
        final int n = 2 % 2;
        final int n2 = BufferParser.drawableState + 27;
        BufferParser.altitudeState = n2 % 128;
        if (n2 % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        // Created lazily on the first parse and reused afterwards.
        if (BufferParser.instance == null) {
            BufferParser.instance = new BufferParser();
            final int n3 = BufferParser.drawableState + 39;
            BufferParser.altitudeState = n3 % 128;
            final int n4 = n3 % 2;
        }
        BufferParser.instance.setPayload(payload);
        final BufferParser instance = BufferParser.instance;
        final int n3 = BufferParser.altitudeState + 105;
        BufferParser.drawableState = n3 % 128;
        final int n4 = n3 % 2;
        return instance;
    }
    
    @Override
    public boolean isActive() {
        final int n = 2 % 2;
        final byte[] payload = this.getPayload();
        boolean active = true;
        // The payload is active only when bit 0x10 of its second byte is clear. For payload[1] =
        // 0x2F the masked value is 0 and the method returns true; for 0x30 it is 0x10 and the
        // method returns false. A payload shorter than two bytes throws
        // ArrayIndexOutOfBoundsException here.
        if ((payload[1] & 0x10) == 0x0) {
            final int n2 = BufferParser.drawableState + 21;
            BufferParser.altitudeState = n2 % 128;
            final int n3 = n2 % 2;
        }
        else {
            final int n2 = BufferParser.drawableState + 53;
            BufferParser.altitudeState = n2 % 128;
            final int n3 = n2 % 2;
            active = false;
        }
        return active;
    }
    
    /**
     * Returns the stored result field as it stands. Nothing in this method computes it.
     */
    public CvmResult getResult() {
        final int n = 2 % 2;
        final int n2 = BufferParser.altitudeState + 123;
        final int n3 = BufferParser.drawableState = n2 % 128;
        final int n4 = n2 % 2;
        final CvmResult result = this.result;
        final int n5 = n3 + 35;
        BufferParser.altitudeState = n5 % 128;
        final int n6 = n5 % 2;
        return result;
    }
}
