/*
 * Listens on an event bus and passes transaction outcomes to the auth cache obtained from
 * ServiceLocator. For each transaction in a BusEvent3, a successful event calls onSuccess, a
 * failure other than Failure.R calls onFailure, and Failure.R is passed over. onEvent takes a
 * BusEvent2 and only updates the static counters bid and code, which both methods rewrite with
 * bitwise forms of addition modulo 128.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

@Tracked
public class ItemProcessor {

    private static int bid = 1;
    private static int code = 0;

    @Subscribe(priority = -2147483648, type = 2)
    public void onEvent(BusEvent2 event) {
        int zero = 2 % 2;
        int current = ItemProcessor.code;
        // (c & 0x21) - ~(c | 0x21) - 1 equals c + 33, since -~x - 1 is x and (a & b) + (a | b) is
        // a + b; with code 0, bid becomes 33.
        int i = (current & 0x21) - ~(current | 0x21) - 1;
        bid = i % 128;
        int i2 = i % 2;
    }

    // Reports every transaction of the event as succeeded or failed, skipping Failure.R.
    @Subscribe(priority = -2147483648)
    public void processItems(BusEvent3 event) {
        int zero = 2 % 2;
        int current = ItemProcessor.code;
        int start = (current ^ 0x1d) + ((current & 0x1d) << 1);
        ItemProcessor.bid = start % 128;
        ApiPaths[] apiPath;
        int k;
        // Both branches fetch the same transactions array; k is its length, and an empty array
        // skips the loop.
        if (start % 2 == 0) {
            apiPath = event.getTransactions();
            k = apiPath.length;
        } else {
            apiPath = event.getTransactions();
            k = apiPath.length;
        }
        int i = 0;
        while (i < k) {
            int i2 = ItemProcessor.code;
            int x = i2 ^ 0x23;
            int y = (i2 & 0x23) << 1;
            int sum = ((x | y) << 1) - (y ^ x);
            ItemProcessor.bid = sum % 128;
            int i3 = sum % 2;
            ApiPaths input = apiPath[i];
            // Success belongs to the whole event, so every transaction in it gets the same outcome
            // and the same extra arguments.
            if (event.isSuccess()) {
                int i4 = ItemProcessor.code;
                int low = i4 & 0x2d;
                int high = -(-(i4 ^ 0x2d | low));
                int i5 = ((low | high) << 1) - (high ^ low);
                ItemProcessor.bid = i5 % 128;
                if (i5 % 2 == 0) {
                    ServiceLocator.getAuthCache().onSuccess(input, event.getExtraArgs());
                    int failing = 11 / 0;
                } else {
                    ServiceLocator.getAuthCache().onSuccess(input, event.getExtraArgs());
                }
                int b = ItemProcessor.bid;
                int b1 = b ^ 0xd;
                int b2 = -(-((b & 0xd) << 1));
                int i6 = (b1 ^ b2) + ((b2 & b1) << 1);
                ItemProcessor.code = i6 % 128;
                int i7 = i6 % 2;
            } else if (event.getFailure().equals(Failure.R)) {
                int j2 = ItemProcessor.code;
                int k2 = (j2 & 0x59) + (j2 | 0x59);
                ItemProcessor.bid = k2 % 128;
                int m = k2 % 2;
            } else {
                ServiceLocator.getAuthCache().onFailure(input, event.getFailure(), event.getExtraArgs());
                int j = ItemProcessor.code;
                int low = j & 0x7b;
                int mixed = ((j ^ 0x7b | low) << 1) - ((j | 0x7b) & ~low);
                ItemProcessor.bid = mixed % 128;
                int i7 = mixed % 2;
            }
            int i9 = i & 1;
            int i10 = -(-(i ^ 1 | i9));
            // This sets i to (i | 1) + (i & 1), which is i + 1: for i = 2 it gives 3 + 0, and for
            // i = 3 it gives 3 + 1.
            i = (i10 | i9) + (i9 & i10);
            int n = ItemProcessor.code;
            int i8 = (n ^ 0x29) + ((n & 0x29) << 1);
            ItemProcessor.bid = i8 % 128;
            int i11 = i8 % 2;
        }
        int p = ItemProcessor.bid;
        int low = p & 0x7d;
        int high = p ^ 0x7d | low;
        // By the same identity, end equals bid + 125, and code becomes that value modulo 128.
        int end = ((low | high) << 1) - (high ^ low);
        ItemProcessor.code = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
    }
}
