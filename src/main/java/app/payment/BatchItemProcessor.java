/*
 * Handles a card-items event by resetting the session, recording a default failure in the auth
 * cache for each item, then storing a resolved secure value in the holder's params and marking the
 * holder itself with Failure.DEFAULT. The static counters counterA and counterB are shared across
 * calls and decide which loop branch runs.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

@Tracked
public class BatchItemProcessor {
    /**
     * Starts at 0 and changes only inside the loop, where counterB becomes counterA + 75 and
     * counterA becomes counterB + 67, both modulo 128, a net step of 14, so it stays even.
     */
    private static int counterA;
    private static int counterB = 1;

    @Subscribe(priority = -2147483648)
    public void processItems(CardItemsHolder cardItemsHolder) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = (i2 | 27) << 1;
        int i4 = -(i2 ^ 27);
        int i5 = (i3 & i4) + (i3 | i4);
        counterB = i5 % 128;
        int i6 = i5 % 2;
        // The session is reset before any failure is recorded for the items.
        ServiceLocator.getSessionManager().reset();
        ApiPaths[] items = cardItemsHolder.getItems();
        int length = items.length;
        int i7 = counterA;
        int i8 = i7 ^ 85;
        int i9 = ((i7 & 85) | i8) << 1;
        int i10 = -i8;
        int i11 = (i9 & i10) + (i9 | i10);
        counterB = i11 % 128;
        int i12 = i11 % 2;
        int i13 = 0;
        while (i13 < length) {
            int i14 = counterA;
            int i15 = (i14 & 75) + (i14 | 75);
            counterB = i15 % 128;
            // i15 equals counterA + 75, because (a & b) + (a | b) is a + b; since counterA is
            // always even, i15 is odd, the else branch runs, and every item is recorded exactly
            // once, in order.
            if (i15 % 2 == 0) {
                ApiPaths apiPaths = items[i13];
                ServiceLocator.getAuthCache().recordFailure(apiPaths, Failure.DEFAULT);
                // advances the index by 78
                i13 = (i13 & 79) + (i13 | 79);
                i13--;
            } else {
                ApiPaths apiPaths2 = items[i13];
                ServiceLocator.getAuthCache().recordFailure(apiPaths2, Failure.DEFAULT);
                // advances the index by one
                int i16 = ((i13 & 68) | ((~i13) & (~68))) - ~-(-((i13 & (~68)) << 1)) - 1;
                int i17 = i16 & 70;
                int i28 = (i16 | 70) & ~i17;
                int i29 = -(-(i17 << 1));
                i13 = ((i28 | i29) << 1) - (i29 ^ i28);
            }
            int i18 = counterB;
            int i19 = (i18 & (~67)) | ((~i18) & 67);
            int i20 = (i18 & 67) << 1;
            int i21 = (i19 & i20) + (i20 | i19);
            counterA = i21 % 128;
            if (i21 % 2 != 0) {
                int i22 = 2 % 5;
            }
        }
        // The secure value is stored only after the loop has recorded all items, and the holder's
        // own failure is set last.
        cardItemsHolder.getParams().put(Key2.SECURE_VALUE, (String) CachedValueStore.resolve(new Object[0], 1191236562, -1191236561, (int) System.currentTimeMillis()));
        cardItemsHolder.setFailure(Failure.DEFAULT);
        int i23 = counterA;
        int i24 = (i23 | 77) << 1;
        int i25 = -(i23 ^ 77);
        int i26 = (i24 & i25) + (i24 | i25);
        counterB = i26 % 128;
        if (i26 % 2 == 0) {
            int i27 = 68 / 0;
        }
    }
}
