/*
 * Fingerprint state object whose boolean constructor forwards its flag to setFlag.
 */
package app.payment;

public class FingerprintState extends AbstractComponent {

    public FingerprintState() {
    }

    public FingerprintState(boolean setDefaultVoice) {
        setFlag(setDefaultVoice);
    }
}
