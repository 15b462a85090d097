/*
 * Declares one byte-array getter, two byte-array consumers and a no-argument action.
 */
package app.payment;

public interface convertQuartSecToDecDegrees {
    byte[] cancel();

    void dispatchDisplayHint(byte[] bArr);

    void getDrawableState();

    void removeMslAltitude(byte[] bArr);
}
