package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

/**
 * Fixed configuration: the timeout is 30000 ms (30 s), the status is INITIALIZED, isLocked and
 * isActive both return true, and the retry count is 5.
 */
public class CardConfig extends CardSessionBase {
    public static final int MAX_ATTEMPTS = 5;
    /**
     * Every write to primaryCounter and stateCounter here is a remainder mod 128, so both stay
     * within -127..127.
     */
    private static int primaryCounter = 1;
    private static int stateCounter;

    @Override
    public long getTimeoutMs() {
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = (counter ^ 0x58) + ((counter & 0x58) << 1);
        int i2 = ~i1 + (i1 << 1);
        int i3 = i2 % 128;
        primaryCounter = i3;
        int i4 = i2 % 2;
        int i5 = i3 & ~0x6b | ~i3 & 0x6b;
        int i6 = -(-((i3 & 0x6b) << 1));
        int i7 = (i5 & i6) + (i5 | i6);
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
        return 30000L;
    }

    @Override
    public CardStatus getCardStatus() {
        int i = 2 % 2;
        int counter = primaryCounter;
        int i1 = (counter ^ 0xb | counter & 0xb) << 1;
        int i2 = -(~counter & 0xb | counter & ~0xb);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        CardStatus status = CardStatus.INITIALIZED;
        if (i4 != 0) {
            int i5 = 37 / 0;
        }
        return status;
    }

    @Override
    public boolean isLocked() {
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = counter & 0x47;
        int i2 = -(-(counter ^ 0x47 | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int counter = primaryCounter;
        int i1 = -2 - ~((counter & 0x3c) + (counter | 0x3c));
        int i2 = stateCounter = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 69;
        primaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = counter + 77;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = (counter ^ 0x21 | counter & 0x21) << 1;
        int i4 = -(~counter & 0x21 | counter & ~0x21);
        int i5 = (i3 & i4) + (i4 | i3);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The literal 5 matches MAX_ATTEMPTS and has to change along with it.
        return 5;
    }

    @Override
    public boolean matchesStatus(CardStatus status) {
        int i = 2 % 2;
        int counter = primaryCounter;
        int i1 = counter & ~0x43 | ~counter & 0x43;
        int i2 = (counter & 0x43) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        CardStatus cardStatus = CardStatus.CL_READY;
        if (i4 != 0) {
            int i5 = 10 / 0;
        }
        boolean allowed = status == cardStatus;
        if (!allowed) {
            int i5 = primaryCounter + 21;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            allowed = status == CardStatus.INITIALIZED;
            if (!allowed) {
                // This identity-hash arithmetic only decides whether a local is assigned, so
                // allowed stays false on both paths.
                int identityHashCode = System.identityHashCode(this);
                int i7 = ~(0xfd3f7800 ^ identityHashCode | 0xfd3f7800 & identityHashCode);
                int i8 = -(-((i7 & 0xc00724 | 0xc00724 ^ i7) * 576));
                int i9 = 0xbc1df863 & i8;
                int i10 = i9 - ~(i8 ^ 0xbc1df863 | i9) - 1;
                int i11 = ~identityHashCode;
                int i12 = ~i11 & 0xfd3f7800 | 0x2c087ff & i11;
                int i13 = i11 & 0xfd3f7800;
                int i14 = i13 & i12 | i12 ^ i13;
                int i15 = ~(i14 & 0xed7f24 | i14 ^ 0xed7f24);
                int i16 = 0x2d7800 & i15;
                int i17 = (i15 | 0x2d7800) & ~i16;
                int i18 = -(-((i17 & i16 | i17 ^ i16) * 576));
                int i19 = i10 & i18;
                int i20 = ((i18 | i10) & ~i19) + (i19 << 1);
                int i21 = (i20 | 0xb0101100) << 1;
                int i22 = -(~i20 & 0xb0101100 | 0x4fefeeff & i20);
                System.identityHashCode(this);
                if ((i21 & i22) + (i22 | i21) <= -1476645711) {
                    int i23 = 5 % 2;
                }
            }
        }
        // The counter updates under this branch do not affect the returned value.
        if (allowed) {
            int allowedCounter = primaryCounter;
            int i5 = ((allowedCounter | 0x60) << 1) - (allowedCounter ^ 0x60);
            int i6 = ~i5 + (i5 << 1);
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        int lastCounter = stateCounter;
        int i5 = ((lastCounter | 0x33) << 1) - (lastCounter ^ 0x33);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return allowed;
    }

    /** The card scheme this configuration is for; a configuration that names none serves every scheme. */
    public CardScheme getMode() {
        return CardScheme.NONE;
    }
}
