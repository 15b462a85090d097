/*
 * Wraps a key state as a CVM check that counts as active unless the state is INACTIVE or DISABLED,
 * and always reports the default result.
 */
package app.payment;

public class ModeWrapper extends CvmBase {
    private KeyState mode;

    public ModeWrapper(KeyState mode) {
        this.mode = mode;
    }

    public CvmResult getState() {
        CvmResult state = CvmResult.RESULT_DEFAULT;
        return state;
    }

    @Override
    public boolean isActive() {
        // mode must not be null, since equals is called on it.
        return !this.mode.equals(KeyState.INACTIVE) && !this.mode.equals(KeyState.DISABLED);
    }

    @Override
    public Object getValue() {
        return this.getState();
    }
}
