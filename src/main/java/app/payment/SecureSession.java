/*
 * Keeps one shared session object that pairs a signed credential and a nonce array with a
 * CvmResult token, and offers the token as its ValueProvider value. getInstance creates that
 * object on first use and overwrites its certificate and nonce on every call, so all callers share
 * it and later calls replace earlier data, while the token changes only through setToken. isActive
 * reads the fourth flags byte from the certificate's profile options and the top three bits of the
 * second nonce byte. equals and hashCode compare certificate, nonce contents and token.
 */
package app.payment;

import java.util.Arrays;

/**
 * Holds the certificate, nonce and token of the session.
 * A single instance is reused.
 */
public class SecureSession extends ValueProvider {

    public SecureSession() {
    }

    private static int flowSeed;
    private static int flowState = 1;

    /**
     * Returned by getValue and left unchanged by getInstance, so it persists across calls that
     * replace the certificate and nonce.
     */
    private CvmResult token;
    private SignedCredential certificate;
    /**
     * isActive reads nonce[1], so the nonce needs at least two bytes before isActive is called.
     */
    private byte[] nonce;

    /**
     * Created by getInstance on its first call and never cleared or replaced afterwards.
     */
    private static SecureSession instance;

    /**
     * A null certificate or nonce throws NullPointerException, and a flags array shorter than four
     * bytes throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public boolean isActive() {
        int zero = 2 % 2;
        byte flags = certificate.getBody().getProfile().getSettings().getOptions().getFlags()[3];
        boolean active = false;
        // Returns false when flag 0x04 is set and the top three nonce bits are 001. For example,
        // flags 0x04 and nonce[1] 0x3F give 0x3F & 0xE0 = 0x20, so the result is false.
        if (((flags & 4) != 0 && (nonce[1] & 0xe0) == 32 ? 0 : 1) == 0) {
            return false;
        }
        int flow = flowSeed + 97;
        int state = flow % 128;
        flowState = state;
        // Otherwise the result is true when the chosen flag mask (0x1A or 0x10, depending on the
        // counter's parity) is clear, or when the top nonce bits differ from 011. A nonce byte of
        // 0x7F gives 0x60, so the outcome then depends on the flags alone.
        if ((flow % 2 == 0 ? (flags & 0x1a) == 0 : (flags & 0x10) == 0) || (nonce[1] & 0xe0) != 96) {
            state += 23;
            flowSeed = state % 128;
            int parity = state % 2;
            active = true;
        }
        return active;
    }

    /**
     * The value is the token read through getToken, not the certificate or nonce.
     */
    @Override
    public Object getValue() {
        int zero = 2 % 2;
        int flow = flowSeed + 91;
        flowState = flow % 128;
        int parity = flow % 2;
        CvmResult result = getToken();
        int next = flowSeed + 123;
        flowState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public void setToken(CvmResult token) {
        int zero = 2 % 2;
        int flow = flowSeed + 125;
        flowState = flow % 128;
        int parity = flow % 2;
        this.token = token;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setCertificate(SignedCredential certificate) {
        int zero = 2 % 2;
        int flow = flowState + 61;
        int seed = flowSeed = flow % 128;
        int parity = flow % 2;
        this.certificate = certificate;
        int next = seed + 77;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setNonce(byte[] nonce) {
        int zero = 2 % 2;
        int flow = flowSeed + 37;
        int state = flow % 128;
        flowState = state;
        int parity = flow % 2;
        // The reference is stored as given with no copy, so later changes the caller makes to the
        // array show up here.
        this.nonce = nonce;
        if (parity == 0) {
            throw null;
        }
        state += 107;
        flowSeed = state % 128;
        int nextParity = state % 2;
    }

    /**
     * Certificate and token are compared with their own equals, where null matches only null; the
     * nonce is compared by content using Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof SecureSession)) {
            int flow = flowSeed + 11;
            flowState = flow % 128;
            return flow % 2 == 0;
        }
        SecureSession other = (SecureSession) o;
        // canEqual is called on the other object, so a subclass that overrides it can refuse
        // equality with a plain SecureSession.
        if (!other.canEqual(this)) {
            int flow = flowSeed + 29;
            flowState = flow % 128;
            int parity = flow % 2;
            return false;
        }
        SignedCredential thisCertificate = getCertificate();
        SignedCredential otherCertificate = other.getCertificate();
        if (thisCertificate == null ? otherCertificate != null : !thisCertificate.equals(otherCertificate)) {
            return false;
        }
        if (!Arrays.equals(getNonce(), other.getNonce())) {
            int flow = flowSeed + 11;
            flowState = flow % 128;
            return flow % 2 == 0;
        }
        CvmResult thisToken = getToken();
        CvmResult otherToken = other.getToken();
        if (thisToken == null ? otherToken != null : !thisToken.equals(otherToken)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 59, using 43 for a null token. For example, a
     * certificate hash of 1, a null nonce (hash 0) and a null token give (1+59)*59 = 3540, then
     * 3540*59 + 43 = 208903.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        SignedCredential currentCertificate = getCertificate();
        int absent = 43;
        int certificateHash;
        if (currentCertificate == null) {
            int flow = flowSeed + 33;
            flowState = flow % 128;
            certificateHash = flow % 2 == 0 ? 10 : 43;
        } else {
            certificateHash = currentCertificate.hashCode();
            int flow = flowSeed + 113;
            flowState = flow % 128;
            int parity = flow % 2;
        }
        int partial = (certificateHash + 59) * 59 + Arrays.hashCode(getNonce());
        CvmResult currentToken = getToken();
        int hash = partial * 59 + (currentToken != null ? currentToken.hashCode() : absent);
        int flow = flowSeed + 21;
        flowState = flow % 128;
        int parity = flow % 2;
        return hash;
    }

    /**
     * Accepts any SecureSession, including subclasses.
     */
    protected boolean canEqual(Object o) {
        int zero = 2 % 2;
        int state = SecureSession.flowState;
        int flow = state + 79;
        flowSeed = flow % 128;
        int parity = flow % 2;
        boolean result = o instanceof SecureSession;
        if (parity != 0) {
            throw null;
        }
        state += 83;
        flowSeed = state % 128;
        if (state % 2 != 0) {
            int never = 50 / 0;
        }
        return result;
    }

    public SignedCredential getCertificate() {
        int zero = 2 % 2;
        int flow = flowSeed + 95;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return certificate;
    }

    /**
     * Returns the stored array itself, so a caller that writes to it changes this session's nonce.
     */
    public byte[] getNonce() {
        int zero = 2 % 2;
        int state = SecureSession.flowState;
        int flow = state + 125;
        flowSeed = flow % 128;
        int parity = flow % 2;
        byte[] result = nonce;
        int next = state + 95;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int never = 87 / 0;
        }
        return result;
    }

    public CvmResult getToken() {
        int zero = 2 % 2;
        int flow = flowState + 19;
        flowSeed = flow % 128;
        int parity = flow % 2;
        CvmResult result = token;
        if (parity != 0) {
            int never = 30 / 0;
        }
        return result;
    }

    /**
     * The certificate is set before the nonce on the one shared instance. A reference kept from an
     * earlier call sees the new values, while the token stays as it was.
     */
    public static SecureSession getInstance(SignedCredential certificate, byte[] nonce) {
        int zero = 2 % 2;
        int flow = flowState + 91;
        flowSeed = flow % 128;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if(instance == null) {
            instance = new SecureSession();
        }
        instance.setCertificate(certificate);
        instance.setNonce(nonce);
        SecureSession result = instance;
        int next = flowSeed + 19;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
