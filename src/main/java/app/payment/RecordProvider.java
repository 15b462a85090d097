/*
 * Exposes a cached CvmResult as a value and derives an active state from the current session's
 * capability bytes; one shared instance keeps whichever session was passed last.
 */
package app.payment;

public class RecordProvider extends ValueProvider {

    private static RecordProvider instance = null;
    private SignedCredential session;
    private CvmResult cachedRecord;

    @Override
    public Object getValue() {
        return getRecord();
    }

    @Override
    public boolean isActive() {

        // bit 0x40 of the second byte decides the state
        byte[] data = session.getKeyHolder().getProfile().getApplication().getParameters().getCapabilities();
        // Example: data[1] of 0x42 has bit 0x40 set and gives true, 0x02 gives false; a session
        // must be set and the array must hold at least two bytes.
        if ((data[1] & 0x40) != 0) {
            return true;
        }
        return false;
    }


    public static RecordProvider getInstance(SignedCredential session) {

        if (instance == null) {
            instance = new RecordProvider();
        }
        instance.setSession(session);
        return instance;
    }

    public void setSession(SignedCredential session) {
        this.session = session;
    }

    public CvmResult getRecord() {
        return cachedRecord;
    }
}
