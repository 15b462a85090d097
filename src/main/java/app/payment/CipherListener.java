/*
 * Callback that hands back either a ready Cipher or a Failure.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import javax.crypto.Cipher;

public interface CipherListener {
    void onCipher(Cipher cipher);

    void onFailure(Failure failure);
}
