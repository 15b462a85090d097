/*
 * Turns one tag read from a byte payload into a CvmResult. parseBytes stores the bytes in a
 * single, lazily created shared instance. isActive classifies the tag as NONE, NEXT or END, and
 * getValue and getState only return the stored result, so isActive must run first.
 */
package app.payment;

public final class StatusParser2 extends CvmBase {

    private CvmResult state;

    static private final byte TAG_END = (byte)0x80;
    static private final byte TAG_NEXT = (byte)0x10;
    static private final byte FLAG_NONE = 0;

    private static StatusParser2 instance;

    public static StatusParser2 parseBytes(byte[] bytes) {
        if(null == instance) {
            instance = new StatusParser2();
        }

        instance.setPayload(bytes);
        return instance;
    }

    @Override
    public Object getValue() {
        return getState();
    }

    @Override
    public boolean isActive() {
        // Cleared first, so a tag that matches none of the three constants leaves state null and
        // isActive returns true.
        state = null;

        if(holder.readTag(payload) == StatusParser2.FLAG_NONE) {
            state = CvmResult.NONE;
        } else if(holder.readTag(payload) == StatusParser2.TAG_NEXT) {
            state = CvmResult.NEXT;
        } else if(holder.readTag(payload) == StatusParser2.TAG_END) {
            state = CvmResult.END;
        }

        return state == null;
    }

    public CvmResult getState() {
        return state;
    }
}
