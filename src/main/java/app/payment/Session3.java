/*
 * Contract that turns session keys, both randoms, a certificate chain and a card scheme into
 * bytes, with reset and a callback setter.
 */
package app.payment;

public interface Session3 {
    byte[] process(byte[] sessionKeys, byte[] clientRandom, byte[] serverRandom, byte[] certChain, CardScheme cardScheme);

    void reset();

    void setHandler(Callback3 callback);
}
