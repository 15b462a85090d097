/*
 * Reports a fixed card condition: never locked, never active, and status CL_READY, with a status
 * matcher that accepts only CL_READY. Each method also advances the seed and state counters.
 * Several of these updates use bitwise forms that reduce to plain addition modulo 128.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardReadyChecker extends CardSessionBase {
    public static final int STATE_ACTIVE = 7;
    public static final int STATE_LOCKED = 8;
    public static final int STATE_PENDING = 10;
    // Counters only advanced by the branch arithmetic below.
    private static int seed = 1;
    private static int state;

    @Override
    public boolean isLocked() {
        int len = 2 % 2;
        int current = state;
        int var0 = current & 0x55;
        // var1 reduces to current | 0x55, and (a & b) + (a | b) equals a + b, so var2 is current +
        // 0x55; from state 0 that gives 85.
        int var1 = -(-(current ^ 0x55 | var0));
        int var2 = (var0 & var1) + (var1 | var0);
        int next = var2 % 128;
        seed = next;
        int var3 = var2 % 2;
        // (x ^ k) + ((x & k) << 1) is the sum x + k, so var4 is next + 0x35.
        int var4 = (next ^ 0x35) + ((next & 0x35) << 1);
        state = var4 % 128;
        int var5 = var4 % 2;
        return false;
    }

    @Override
    public boolean isActive() {
        int len = 2 % 2;
        int var0 = state + 15;
        int next = var0 % 128;
        seed = next;
        int var1 = var0 % 2;
        // The same sum identity makes var2 equal to next + 0x1b.
        int var2 = (next ^ 0x1b) + ((next & 0x1b) << 1);
        state = var2 % 128;
        int var3 = var2 % 2;
        return false;
    }

    @Override
    public CardStatus getCardStatus() {
        int tmp = 2 % 2;
        int current = seed;
        // The left part is current ^ 0x77, so tmp2 is current + 0x77; with seed 1 that is 120.
        int tmp2 = (current & ~0x77 | ~current & 0x77) + ((current & 0x77) << 1);
        state = tmp2 % 128;
        int hold = tmp2 % 2;
        CardStatus status = CardStatus.CL_READY;
        if (hold != 0) {
            int tmp3 = 23 / 0;
        }
        return status;
    }

    /**
     * Accepts only cards in the {@link CardStatus#CL_READY} state.
     */
    @Override
    public boolean matchesStatus(CardStatus status) {
        int tmp = 2 % 2;
        int current = seed;
        int var0 = current & 0x63;
        int var1 = (current | 0x63) & ~var0;
        int var2 = var0 << 1;
        // var1 is current ^ 0x63 and var2 holds the doubled common bits, so var3 is current +
        // 0x63.
        int var3 = (var1 & var2) + (var1 | var2);
        state = var3 % 128;
        int var4 = var3 % 2;
        boolean result;
        // Reference comparison identifies the enum constant; a null status falls to the false
        // branch.
        if (status == CardStatus.CL_READY) {
            int var5 = state;
            int var6 = (var5 ^ 0x5c) + ((var5 & 0x5c) << 1) - 1;
            int var7 = var6 % 128;
            seed = var7;
            int var8 = var6 % 2;
            int var9 = var7 & 0x61;
            // Subtracting ~y and then 1 adds y, so var10 is var7 + 0x61.
            int var10 = ((var7 | 0x61) & ~var9) - ~(var9 << 1) - 1;
            state = var10 % 128;
            int var11 = var10 % 2;
            result = true;
        } else {
            int var5 = state;
            // 2(v | k) - (v ^ k) equals v + k, so var6 is state + 0x1e - 1.
            int var6 = ((var5 | 0x1e) << 1) - (var5 ^ 0x1e) - 1;
            seed = var6 % 128;
            int var7 = var6 % 2;
            result = false;
        }
        int var12 = state;
        int var13 = (var12 ^ 0x6d) + ((var12 & 0x6d) << 1);
        seed = var13 % 128;
        if (var13 % 2 == 0) {
            int var14 = 35 / 0;
        }
        return result;
    }
}
