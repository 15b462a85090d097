/*
 * Keeps one shared SessionHolder2 that exposes a CvmResult session as its value. It reports itself
 * active when the bound ByteFlags has a C flag value of 0. getInstance creates the instance on
 * first use and rebinds its data source on every call, so the latest caller's source applies to
 * every holder of the reference.
 */
package app.payment;

public class SessionHolder2 extends CvmBase {
    private static int flowCounter;
    private static int flowState = 1;
    private static SessionHolder2 instance;
    private CvmResult session;
    private ByteFlags dataSource;

    /**
     * <p>Returns the shared instance, bound to the given data source.</p>
     *
     * @return a {@link SessionHolder2} object.
     */
    public static SessionHolder2 getInstance(final ByteFlags dataSource) {
        if (instance == null) {
            instance = new SessionHolder2();
            int next = flowCounter + 51;
            flowState = next % 128;
        }
        // Rebinding happens even when the instance already existed, replacing any source set
        // earlier.
        instance.setDataSource(dataSource);
        SessionHolder2 result = instance;
        int next = flowCounter + 15;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public boolean isActive() {
        int next = flowState + 55;
        flowCounter = next % 128;
        boolean active;
        // dataSource is dereferenced here, so it must be set first. Only a flag value of exactly 0
        // counts as active.
        if (dataSource.getFlagsCValue() == 0) {
            active = true;
        } else {
            int step = flowCounter + 105;
            flowState = step % 128;
            active = false;
        }
        return active;
    }

    public void setDataSource(ByteFlags dataSource) {
        int next = flowState + 89;
        int counter = flowCounter = next % 128;
        this.dataSource = dataSource;
        int step = counter + 113;
        flowState = step % 128;
    }

    @Override
    public Object getValue() {
        int next = flowCounter + 99;
        flowState = next % 128;
        // Delegates to getSessionValue, which returns the session field as it stands.
        CvmResult result = this.getSessionValue();
        int after = flowState + 119;
        flowCounter = after % 128;
        return result;
    }

    /**
     * <p>Getter for the field <code>session</code>.</p>
     *
     * @return a {@link CvmResult} object.
     */
    public CvmResult getSessionValue() {
        int counter = flowCounter;
        int next = counter + 17;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        CvmResult result = session;
        counter += 77;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }


}
