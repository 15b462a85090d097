package com.cysafen.dev.tools.usecase.enrollment.add.token;

import android.os.RemoteException;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.IServiceEntryPoint;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.CardDataEncryptionException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidCVVException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidExpiryDateException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidPanException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidServiceEntrypointException;
import com.cysafen.dev.tools.usecase.enrollment.add.token.validator.CVVValidator;
import com.cysafen.dev.tools.usecase.enrollment.add.token.validator.ExpiryDateValidator;
import com.cysafen.dev.tools.usecase.enrollment.add.token.validator.PanValidator;
import com.cysafen.dev.tools.utils.CharArrayUtils;
import com.cysafen.dev.tools.utils.CipherUtils;

import java.util.Arrays;

/**
 * Collects the card data the user keyed in, checks each part with its validator, encrypts the
 * whole under the SDK's card data public key and sends it through the service entry point.
 * The plain card data is kept in char arrays only, and wiped once encrypted.
 */
public class CardDataWrapper {

    /** How the card data was captured. */
    public enum EntryMode {
        KEYENTERED
    }

    private final IServiceEntryPoint serviceEntryPoint;
    private char[] pan;
    private char[] cvv;
    private char[] expMonth;
    private char[] expYear;
    private EntryMode entryMode;
    private byte[] encryptedCardData;
    /** The PAN's first six digits (its BIN), kept past the wipe: the SDK tells the card's scheme from them. */
    private String bin;

    private CardDataWrapper(IServiceEntryPoint serviceEntryPoint) {
        this.serviceEntryPoint = serviceEntryPoint;
    }

    public static CardDataWrapper newWrapper(IServiceEntryPoint serviceEntryPoint)
            throws InvalidServiceEntrypointException {
        if (serviceEntryPoint == null) {
            throw new InvalidServiceEntrypointException();
        }
        return new CardDataWrapper(serviceEntryPoint);
    }

    public CardDataWrapper addPan(char[] pan) throws InvalidPanException {
        if (!PanValidator.checkPan(pan)) {
            throw new InvalidPanException();
        }
        this.pan = pan.clone();
        return this;
    }

    public CardDataWrapper addCVV(char[] cvv) throws InvalidCVVException {
        if (!CVVValidator.checkCVV(cvv)) {
            throw new InvalidCVVException();
        }
        this.cvv = cvv.clone();
        return this;
    }

    public CardDataWrapper addExpiryDate(char[] month, char[] year) throws InvalidExpiryDateException {
        if (!ExpiryDateValidator.checkExpiryDate(month, year)) {
            throw new InvalidExpiryDateException();
        }
        this.expMonth = month.clone();
        this.expYear = year.clone();
        return this;
    }

    public CardDataWrapper addEntryMode(EntryMode entryMode) {
        this.entryMode = entryMode;
        return this;
    }

    /**
     * Encrypts the collected card data under the key the SDK hands out. The PAN and the expiry date
     * must have been added; the CVV is optional. A missing part, a key the SDK cannot give or a
     * failing cipher ends in CardDataEncryptionException.
     */
    public CardDataWrapper encryptCardData() throws CardDataEncryptionException, RemoteException {
        if (pan == null || expMonth == null || expYear == null) {
            throw new CardDataEncryptionException();
        }
        byte[] publicKey = serviceEntryPoint.getCardDataPublicKey();
        if (publicKey == null || publicKey.length == 0) {
            throw new CardDataEncryptionException();
        }
        char[] plain = CharArrayUtils.concat(
                "{\"pan\":\"".toCharArray(), pan,
                "\",\"expMonth\":\"".toCharArray(), expMonth,
                "\",\"expYear\":\"".toCharArray(), expYear,
                "\",\"cvv\":\"".toCharArray(), cvv != null ? cvv : new char[0],
                "\",\"entryMode\":\"".toCharArray(),
                (entryMode != null ? entryMode : EntryMode.KEYENTERED).name().toCharArray(),
                "\"}".toCharArray());
        byte[] plainBytes = CharArrayUtils.toByteArray(plain);
        try {
            encryptedCardData = CipherUtils.encrypt(publicKey, plainBytes);
            bin = new String(pan, 0, Math.min(6, pan.length));
        } catch (RuntimeException e) {
            throw new CardDataEncryptionException();
        } finally {
            Arrays.fill(plain, '\0');
            Arrays.fill(plainBytes, (byte) 0);
            wipe();
        }
        return this;
    }

    /**
     * Sends the encrypted card data to the SDK, with the PAN's BIN from which it tells the card's scheme; the SDK
     * answers through the callback.
     */
    public void sendData(Callback callback) throws CardDataEncryptionException, RemoteException {
        if (encryptedCardData == null) {
            throw new CardDataEncryptionException();
        }
        serviceEntryPoint.sendEncryptedCardData(encryptedCardData, bin, null, callback);
    }

    private void wipe() {
        for (char[] part : new char[][]{pan, cvv, expMonth, expYear}) {
            if (part != null) {
                Arrays.fill(part, '\0');
            }
        }
        pan = null;
        cvv = null;
        expMonth = null;
        expYear = null;
    }
}
