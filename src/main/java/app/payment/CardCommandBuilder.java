/*
 * Builds response bytes for card commands. One method returns a zero-length array. The other
 * passes a card's request parameters to the settings store reached through ServiceLocator for
 * encoding. Both methods also step two static counters modulo 128.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

@Tracked
public class CardCommandBuilder {
    // Counters only advanced by the branch arithmetic in each method.
    private static int seed = 1;
    private static int state;

    public CardCommandBuilder() {
    }

    @CommandSpec(ids = {9, 10, 7}, pins = {CvmPolicy.WALLET_PIN_INTERNAL, CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public byte[] emptyResponse(CardInfo info) {
        int i = 2 % 2;
        int i2 = seed + 9;
        state = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = new byte[0];
        int i4 = seed + 125;
        state = i4 % 128;
        // On a first call seed is 1, so i4 is 126, which is even, and the empty array is returned.
        if (i4 % 2 == 0) {
            return bArr;
        }
        throw null;
    }

    /**
     * Encodes the request parameters of the given card info through the settings store.
     */
    @CommandSpec(ids = {8, 11, 12}, pins = {CvmPolicy.WALLET_PIN_INTERNAL, CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public byte[] getResponse(CardInfo cmdApdu) {
        int i = 2 % 2;
        int i2 = state;
        int i3 = i2 + 69;
        seed = i3 % 128;
        int i4 = i3 % 2;
        // The params map is passed straight from the CardInfo, and the returned bytes are whatever
        // the settings store's encodeParams produces.
        byte[] response = ServiceLocator.getSettingsStore().encodeParams(cmdApdu.getParams());
        int i5 = seed + 95;
        state = i5 % 128;
        int i6 = i5 % 2;
        return response;
    }
}
