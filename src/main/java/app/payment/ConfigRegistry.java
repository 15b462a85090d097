/*
 * Keeps a single shared instance that holds the most recent credential and reports whether the
 * current session flag value exceeds that credential's configured maximum. getInstance creates the
 * instance on first use and stores the given credential on every call, so it must run before
 * isActive reads the stored credential. getValue and getDefaultState both yield ResultCode.DEFAULT
 * as an Enum. Each method also steps the two static counters.
 */
package app.payment;

public final class ConfigRegistry
extends ValueProvider {
    // Integrity counters updated on every call; their values are never used otherwise.
    private static int counterA;
    private static int counterB;
    /**
     * Created lazily by getInstance and kept for the rest of the class's life.
     */
    private static ConfigRegistry instance;
    /**
     * Stays null until getInstance has stored a credential.
     */
    private SignedCredential config;

    static {
        counterB = 1;
    }

    @Override
    public Object getValue() {
        int n2 = 2 % 2;
        int n4 = counterA + 111;
        counterB = n4 % 128;
        if (n4 % 2 == 0) {
            this.getDefaultState();
            ((Object) null).hashCode();
            throw null;
        }
        Enum state = this.getDefaultState();
        int n3 = counterA + 81;
        counterB = n3 % 128;
        int n5 = n3 % 2;
        return state;
    }

    private ConfigRegistry() {
    }

    public static ConfigRegistry getInstance(SignedCredential signedCredential) {
        int n2 = 2 % 2;
        int n4 = counterB + 91;
        counterA = n4 % 128;
        int n5 = n4 % 2;
        if (instance == null) {
            instance = new ConfigRegistry();
            int n3 = counterA + 81;
            counterB = n3 % 128;
            int n6 = n3 % 2;
        }
        // Each call overwrites the credential, so every holder of the instance sees the latest
        // argument.
        instance.setConfig(signedCredential);
        return instance;
    }

    @Override
    public boolean isActive() {
        int n2 = 2 % 2;
        int n3 = counterB + 19;
        counterA = n3 % 128;
        if (n3 % 2 != 0) {
            WalletSessionState.getSessionFlags();
            this.config.getSettings().getMaxValue();
            throw null;
        }
        boolean bl;
        // The comparison is strict: it yields true only when the session flags are greater than
        // the configured maximum, and false when they are equal.
        if (WalletSessionState.getSessionFlags() > this.config.getSettings().getMaxValue()) {
            int n4 = counterA + 123;
            counterB = n4 % 128;
            int n5 = n4 % 2;
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }

    public Enum getDefaultState() {
        int n2 = 2 % 2;
        int n3 = counterA + 23;
        counterB = n3 % 128;
        int n4 = n3 % 2;
        ResultCode resultCode = ResultCode.DEFAULT;
        int n5 = counterA + 73;
        counterB = n5 % 128;
        if (n5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return resultCode;
    }

    private void setConfig(SignedCredential signedCredential) {
        int n2 = 2 % 2;
        int n3 = counterB;
        int n4 = n3 + 73;
        counterA = n4 % 128;
        if (n4 % 2 != 0) {
            this.config = signedCredential;
            int n5 = 13 / 0;
        } else {
            this.config = signedCredential;
        }
        n3 += 121;
        counterA = n3 % 128;
        if (n3 % 2 != 0) {
            int n5 = 6 / 0;
        }
    }
}
