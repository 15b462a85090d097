/*
 * Drives CardDataWrapper with a stub IServiceEntryPoint to fix its rules. The factory refuses a
 * null entry point, and each add method checks its input and throws its own exception before
 * keeping it. The add calls chain. Encryption needs the public key from the entry point, and when
 * no cipher can be built, both encryptCardData and sendData throw CardDataEncryptionException. The
 * stub's send counter shows that no data reached the entry point.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.IServiceEntryPoint;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.CardDataEncryptionException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidCVVException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidExpiryDateException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidPanException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidServiceEntrypointException;

import java.security.KeyPairGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card data the user keys in, as the enrolment's CVV step hands it to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class CardDataWrapperTest {

    /** The SDK side: hands out a card data key (or none) and counts the sends it receives. */
    static class Sdk extends IServiceEntryPoint.Default {
        /**
         * Returned unchanged by getCardDataPublicKey; null models an entry point with no key to
         * give.
         */
        final byte[] key;
        /**
         * Increased by each sendEncryptedCardData call, so a count of zero shows the wrapper never
         * sent.
         */
        int sends;

        Sdk(byte[] key) {
            this.key = key;
        }

        @Override
        public byte[] getCardDataPublicKey() {
            return key;
        }

        @Override
        public void sendEncryptedCardData(byte[] data, String cardId, String userId, Callback callback) {
            sends++;
        }
    }

    @Test
    public void eachKeyedInPartIsCheckedBeforeItIsKept() throws Exception {
        assertThrows(InvalidServiceEntrypointException.class, () -> CardDataWrapper.newWrapper(null));
        CardDataWrapper wrapper = CardDataWrapper.newWrapper(new Sdk(null));
        // Differs from the accepted 4111111111111111 only in its last digit, yet it is refused as
        // a PAN.
        assertThrows(InvalidPanException.class, () -> wrapper.addPan("4111111111111112".toCharArray()));
        // Twelve digits are refused as too short.
        assertThrows(InvalidPanException.class, () -> wrapper.addPan("411111111111".toCharArray()));
        // A letter in the CVV is refused even though the length is three characters.
        assertThrows(InvalidCVVException.class, () -> wrapper.addCVV("12a".toCharArray()));
        // A one-character month is refused, while the two-character month 12 is accepted in the
        // chain below.
        assertThrows(InvalidExpiryDateException.class, () -> wrapper.addExpiryDate("1".toCharArray(), "2030".toCharArray()));
        // Each add returns the wrapper, so valid parts can be chained; this chain must throw
        // nothing.
        wrapper.addPan("4111111111111111".toCharArray()).addCVV("123".toCharArray())
                .addExpiryDate("12".toCharArray(), "2030".toCharArray());
    }

    @Test
    public void nothingIsSentUnlessTheCardDataCouldBeEncrypted() throws Exception {
        Sdk noKey = new Sdk(null);
        CardDataWrapper wrapper = CardDataWrapper.newWrapper(noKey).addPan("4111111111111111".toCharArray())
                .addCVV("123".toCharArray()).addExpiryDate("12".toCharArray(), "2030".toCharArray())
                .addEntryMode(CardDataWrapper.EntryMode.KEYENTERED);
        // With a null key there is nothing to encrypt with, so encryption throws. sendData throws
        // the same exception, so it does not go on to send.
        assertThrows(CardDataEncryptionException.class, wrapper::encryptCardData);
        assertThrows(CardDataEncryptionException.class, () -> wrapper.sendData(null));

        // A key from the SDK, but the cipher's name is one of the SDK's hidden strings: still no send.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A freshly generated RSA public key in its standard encoded form, so the wrapper receives
        // a well-formed key.
        generator.initialize(2048);
        Sdk withKey = new Sdk(generator.generateKeyPair().getPublic().getEncoded());
        CardDataWrapper keyed = CardDataWrapper.newWrapper(withKey).addPan("4111111111111111".toCharArray())
                .addExpiryDate("12".toCharArray(), "2030".toCharArray());
        // Even with a key, encryption fails with the same exception type, and sendData after it
        // still throws.
        assertThrows(CardDataEncryptionException.class, keyed::encryptCardData);
        assertThrows(CardDataEncryptionException.class, () -> keyed.sendData(null));
        // Neither stub received a send across the four failed calls.
        assertEquals(0, noKey.sends + withKey.sends);
    }
}
