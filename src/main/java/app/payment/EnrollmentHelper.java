/*
 * Writes entries to and removes entries from the store returned by
 * ServiceLocator.getPolicyFactory. removeItem deletes the entry named by a NamedToken and swallows
 * SnappydbException. runOnWorker and syncCardList queue their write in a Runnable through
 * ThreadHelper.runOnMainThread instead of putting it directly. runOnWorker stores a StringPair's
 * second value under its first as SINGLE_VALUE. syncCardList stores the list from
 * Base64Codec.namesOf under a TaggedValue's tag as VALUE_LIST. The static counters are shared by
 * every instance and rewritten on each call.
 */
package app.payment;

import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnrollmentHelper {
    private static int stateA;
    private static int stateB = 1;

    /**
     * Removal is keyed by namedToken.getName(). When the store throws SnappydbException the method
     * returns normally, so a caller cannot tell a failed removal from a successful one.
     */
    @Marker(-2147483648)
    public void removeItem(NamedToken namedToken) {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = (((i1 ^ 93) | (i1 & 93)) << 1) - ((i1 | 93) & ~(i1 & 93));
        stateB = i2 % 128;
        try {
            ServiceLocator.getPolicyFactory().remove(namedToken.getName());
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i3 = stateA;
            stateB = (((i3 | 89) << 1) - (i3 ^ 89)) % 128;
        } catch (SnappydbException unused) {
            // a failing store removal is ignored
        }
        int i4 = stateB;
        stateA = ((((i4 ^ 21) | (i4 & 21)) << 1) - (i4 ^ 21)) % 128;
    }

    /**
     * The Runnable captures stringPair itself, so getFirst and getSecond are read when the
     * Runnable runs, not when this method is called, and any change to the pair in between is what
     * gets stored.
     */
    @Marker(-2147483648)
    public void runOnWorker(final StringPair stringPair) {
        int i = 2 % 2;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                int i4 = 2 % 2;
                // The branch below is chosen by fixed bitwise and multiply steps on
                // System.identityHashCode of this Runnable. Both branches take the key from
                // stringPair.getFirst() and use StoreAction.SINGLE_VALUE.
                int identityHashCode = System.identityHashCode(this);
                int i5 = ~identityHashCode;
                int i6 = ~identityHashCode & (i5 | identityHashCode);
                int i7 = ~(i6 & 0xcf177d75 | (0x30e8828a & i6 | ~i6 & 0xcf177d75));
                int i8 = ~i7 & 0xa9e7acb3 | 0x5618534c & i7;
                int i9 = i7 & 0xa9e7acb3;
                int i10 = -2 - ~(1682622188 - ~-(-((i9 & i8 | i8 ^ i9) * 764)));
                int i11 = ~identityHashCode;
                int i12 = ~(i11 & 0xa9e7acb3 | i11 ^ 0xa9e7acb3);
                int i13 = ~i12 & 0x46105144 | 0xb9efaebb & i12;
                int i14 = i12 & 0x46105144;
                int i15 = -~((i14 & i13 | i13 ^ i14) * -1528);
                int i16 = ((i10 | i15) << 1) - (i15 ^ i10) - 1;
                int i17 = ~(i5 ^ 0xcf177d75 | i5 & 0xcf177d75);
                int i18 = (i17 & 0x66f0d1c6 | 0x66f0d1c6 ^ i17) * 764;
                int i19 = (i16 | i18) << 1;
                int i20 = -(i18 ^ i16);
                int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
                int identityHashCode1 = System.identityHashCode(this);
                int i22 = ~identityHashCode1;
                int i23 = 0xeafbf1eb & i22 | identityHashCode1 & 0x15040e14;
                int i24 = 0xeafbf1eb & identityHashCode1;
                int i25 = ~(i23 & i24 | i23 ^ i24);
                int i26 = ~identityHashCode1 & (i22 | identityHashCode1) | 0xe0b1d1e2;
                int i27 = i26 & 0x4afaf00b | ~i26 & 0xb5050ff4;
                int i28 = i26 & 0xb5050ff4;
                int i29 = i28 & i27 | i27 ^ i28;
                int i30 = (i29 | ~i29) & ~i29;
                int i31 = i25 & i30;
                int i32 = (i25 | i30) & ~i31;
                int i33 = -919850760 - ~((i32 & i31 | i32 ^ i31) * 920);
                int i34 = ~i22 & 0x4afaf00b | i22 & 0xb5050ff4;
                int i35 = 0x4afaf00b & i22;
                int i36 = i34 & i35 | i34 ^ i35;
                int i37 = (i36 | ~i36) & ~i36;
                int i38 = 0x15040e14 ^ i37;
                int i39 = i37 & 0x15040e14;
                int i40 = -(-((i39 & i38 | i38 ^ i39) * 920));
                int i41 = (i33 & i40) + (i40 | i33);
                int i42 = ~(0xeafbf1eb | i22);
                int i43 = i22 & 0x5ffefe1f | 0xa00101e0 & identityHashCode1;
                int i44 = 0x5ffefe1f & identityHashCode1;
                int i45 = i43 & i44 | i43 ^ i44;
                int i46 = (i45 | ~i45) & ~i45;
                int i47 = ~i46 & i42 | ~i42 & i46;
                int i48 = i46 & i42;
                int i49 = i48 & i47 | i47 ^ i48;
                int i50 = 0xf5b5dff6 ^ identityHashCode1;
                int i51 = identityHashCode1 & 0xf5b5dff6;
                int i52 = ~(i51 & i50 | i50 ^ i51);
                int i53 = i49 ^ i52;
                int i54 = i52 & i49;
                PolicyFactory policyFactory;
                String key;
                StoreAction storeAction;
                List<String> list;
                if (i21 <= i41 - ~((i54 & i53 | i53 ^ i54) * 920) - 1) {
                    policyFactory = ServiceLocator.getPolicyFactory();
                    key = stringPair.getFirst();
                    storeAction = StoreAction.SINGLE_VALUE;
                    String[] values = new String[0];
                    values[1] = stringPair.getSecond();
                    list = Arrays.asList(values);
                } else {
                    policyFactory = ServiceLocator.getPolicyFactory();
                    key = stringPair.getFirst();
                    storeAction = StoreAction.SINGLE_VALUE;
                    // The second value is wrapped in a one-element list, so a pair (k, v) becomes
                    // put(k, SINGLE_VALUE, [v]).
                    list = Arrays.asList(new String[]{stringPair.getSecond()});
                }
                // The single put after the branch does the write, so key, action and list must be
                // assigned on every path that reaches it.
                policyFactory.put(key, storeAction, list);
            }
        });
        int i1 = stateA;
        int i2 = (((i1 ^ 81) | (i1 & 81)) << 1) - ((~i1 & 81) | (i1 & ~81));
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * A null CardSource is not treated as an error: the empty ArrayList created here is what
     * reaches Base64Codec.namesOf, and the tag is written in any case.
     */
    @Marker(-2147483648)
    public void syncCardList(final TaggedValue taggedValue) {
        int i = 2 % 2;
        CardSource cardSource = taggedValue.getValue();
        List<StringPair2> publicKey = new ArrayList<>();
        if (cardSource != null) {
            int i1 = stateA;
            int i2 = (((i1 ^ 81) | (i1 & 81)) << 1) - ((i1 | 81) & ~(i1 & 81));
            stateB = i2 % 128;
            // The entries from the card source replace the empty default, and whatever getEntries
            // returns, null included, is passed on unchanged.
            publicKey = cardSource.getEntries();
            int i3 = stateA;
            int i4 = (i3 & ~97) | (~i3 & 97);
            int i5 = (i3 & 97) << 1;
            stateB = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
        }
        // Copied into a final local because the anonymous Runnable can capture only effectively
        // final variables, and publicKey is reassigned above.
        final List<StringPair2> list = publicKey;
        ThreadHelper.runOnMainThread(new Runnable() {
            // Counters belonging to the anonymous Runnable class, kept apart from the outer stateA
            // and stateB.
            private static int stateD;
            private static int stateE = 1;

            @Override // java.lang.Runnable
            public void run() {
                int i = 2 % 2;
                int i1 = stateD;
                stateE = ((i1 ^ 95) + ((i1 & 95) << 1)) % 128;
                // Entries pass through Base64Codec.namesOf before storing. VALUE_LIST stores them
                // as a list under the tag.
                ServiceLocator.getPolicyFactory().put(taggedValue.getTag(), StoreAction.VALUE_LIST, Base64Codec.namesOf(list));
                int i2 = stateD;
                int i3 = i2 & 13;
                int i4 = (i2 | 13) & ~i3;
                int i5 = i3 << 1;
                stateE = ((i4 & i5) + (i4 | i5)) % 128;
            }
        });
        int i1 = stateB;
        int i2 = i1 ^ 89;
        int i3 = ((i1 & 89) | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 1 / 0;
        }
    }
}
