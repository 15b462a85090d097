/*
 * Acts as a single shared provider that checks card data against a key and yields a fixed Failure
 * value. createInstance builds the one instance on first use and overwrites its context and input
 * on every call, so each create returns the same object holding the latest arguments. isActive
 * fetches card data through ServiceLocator and passes its two blobs and the context's second part
 * to the key handler. It returns false if that raises CacheException. In a ChainImpl, that false
 * result makes the chain store Failure.I as its result.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class FailureReporter extends ValueProvider {
    private static int altitudeHint = 1;
    private String input;
    private KeyBlob context;
    private static int obbHint;

    /**
     * Every create call returns this one object, so a reference obtained earlier sees the fields
     * set by later calls.
     */
    private static FailureReporter instance;

    private static Object createInstance(Object[] objArr) {
        // The array must hold a KeyBlob and then a String, or these casts throw
        // ClassCastException.
        KeyBlob keyBlob = (KeyBlob) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i2 = obbHint;
        // ((x | 57) << 1) - (x ^ 57) equals x + 57, so with obbHint at its starting 0 this gives
        // 57.
        altitudeHint = (((i2 | 57) << 1) - (i2 ^ 57)) % 128;
        if (instance == null) {
            instance = new FailureReporter();
            int i4 = altitudeHint;
            obbHint = (((i4 ^ 27) + ((i4 & 27) << 1)) % 128);
        }
        // Runs on every call, replacing whatever context and input an earlier caller set.
        instance.setContext(keyBlob);
        instance.setInput(str);
        int i5 = altitudeHint;
        int i6 = (((i5 | 47) << 1) - (i5 ^ 47)) % 128;
        obbHint = i6;
        if (i6 % 2 != 0) {
            throw null;
        }
        return instance;
    }

    public static FailureReporter create(KeyBlob keyBlob, String str) {
        return (FailureReporter) dispatchCreate(new Object[]{keyBlob, str}, 215158998, -215158998, (int) System.currentTimeMillis());
    }

    private FailureReporter() {
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int i2 = obbHint;
        int i3 = ((i2 ^ 97) + ((i2 & 97) << 1)) % 128;
        altitudeHint = i3;
        String str = this.input;
        boolean present = false;
        if (str != null) {
            int i5 = i3 + 111;
            obbHint = i5 % 128;
            boolean empty = str.isEmpty();
            if (i5 % 2 != 0) {
                int i9 = 12 / 0;
            }
            present = !empty;
        }
        int i6;
        if (present) {
            int i7 = altitudeHint;
            i6 = (i7 & 49) + (i7 | 49);
            obbHint = i6 % 128;
        } else {
            int i8 = obbHint;
            i6 = (i8 & 119) + (i8 | 119);
            altitudeHint = i6 % 128;
        }
        try {
            // The call returns a ByteHolder whose card data supplies the two blobs checked below.
            CardData cardData = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getCardData();
            byte[] firstBlob = cardData.getFirstBlob();
            byte[] secondBlob = cardData.getSecondBlob();
            // context must be non-null here, and create always sets it before returning the
            // instance.
            ServiceLocator.getKeyHandler().handle(firstBlob, secondBlob, this.context.getSecond());
        } catch (CacheException unused) {
            return false;
        }
        int i10 = altitudeHint;
        int i11 = (i10 ^ 35) + ((i10 & 35) << 1);
        obbHint = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
        return true;
    }

    public void setInput(String inputMessage) {
        int guard = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        this.input = inputMessage;
        int altitude = altitudeHint;
        obbHint = ((altitude + 35) % 128);
    }

    public void setContext(KeyBlob contextKeys) {
        int guard = 2 % 2;
        int value = obbHint;
        int calculatedValue = (((value & 23) + (value | 23)) % 128);
        altitudeHint = calculatedValue;
        calculatedValue %= 2;
        context = contextKeys;
        altitudeHint = (((value & 31) + (value | 31)) % 128);

    }

    public Failure getFailure() {
        int i = 2 % 2;
        int i2 = (altitudeHint + 46) - 1;
        obbHint = (i2 % 128);
        // The value does not depend on input or context.
        Failure failure = Failure.I;
        if (i2 % 2 != 0) {
            int i5 = 62 / 0;
        }
        int i6 = altitudeHint;
        int i7 = (i6 & 59) + (i6 | 59);
        obbHint = (i7 % 128);
        return failure;
    }

    @Override
    public Object getValue() {
        int i = 2 % 2;
        int i2 = altitudeHint;
        obbHint = (((i2 ^ 107) + ((i2 & 107) << 1)) % 128);
        // Delegates to getFailure, so a failing step in a chain yields the same constant whatever
        // data was checked.
        Failure failure = getFailure();
        int i3 = obbHint;
        int i4 = (((i3 | 124) << 1) - (i3 ^ 124)) - 1;
        altitudeHint = (i4 % 128);
        if (i4 % 2 == 0) {
            int i5 = 50 / 0;
        }
        return failure;
    }

    public static Object dispatchCreate(Object[] objArr, int i, int i2, int i3) {
        // Passes only the array on; the three int arguments are not read.
        return createInstance(objArr);
    }
}
