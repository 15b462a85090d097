package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import payment.LockHolder2;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.List;

public class CvmHandler extends CvmVerifier {

    private static int flagA = 0;
    private static int flagB = 1;
    private static long seedKey = 1171995477894404136L;
    private static int stateA = 0;
    private static int stateB = 1;

    private static byte[] keyBytes;
    private static int keyOffset;
    static {
        initKeys();
    }
    static void initKeys() {
        keyBytes = new byte[] {};
        keyOffset = 102;
    }

    private static CvmHandler instance;

    private CvmHandler() {
    }

    public static synchronized CvmHandler getInstance(){
        int i = 2 % 2;
        if (instance == null){
            instance = new CvmHandler();
            int i1 = flagB + 83;
            flagA = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 2 % 2;
        }
        CvmHandler cvmHandler = instance;
        int i1 = flagA + 97;
        flagB = i1 % 128;
        int i2 = i1 % 2;
        return cvmHandler;
    }

    @Override
    public CvmResult2 verify(final CvmType type, String number, boolean isApproval) throws ItemNotFoundException {

        synchronized (LockHolder2.LOCK){
            final int i = -TextUtils.lastIndexOf("", '0', 0);
            final Object[] objArr = new Object[1];
            decodeString(i, "", objArr);
            List<Card> list = checkCandidates(number, ((String) objArr[0]).intern());
            if (list.isEmpty()) {
                throw new ItemNotFoundException();
            } else {
                Card card = (Card) CollectionUtils.firstOrNull(list);
                EventBus2.getInstance().post(new TaggedValue(number, card));
                Item cvmBox = selectCvm(CvmPolicy.DEFAULT, card);
                try {
                    CardRecord2 cardRecord = CryptoUtils2.getConfigModel().findCard(number);
                    EventBus2.getOrCreate(number).dispatch(new CardChangedEvent(cardRecord));
                } catch (CardException e) {
                    // ignored
                }
                return isApproval ? new CvmResult2(type.equals(CvmType.MOBILE_PIN) ? cvmBox.getLabel() : cvmBox.getCode(), card.getSubtitle(), type) : new CvmResult2(cvmBox.getDetail(), card.getTitle(), CvmType.NONE);
            }
        }
    }

    // Decodes an encoded string constant through reflectively resolved helper methods.
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            int i1 = stateB + 39;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState decodeState = new DecodeState();
            char[] decrypt = DecodeState.decrypt(seedKey ^ 0x7506d8232cb58a1fL, chars, seed);
            decodeState.pos = 4;
            int i3 = stateA + 77;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            while (decodeState.pos < decrypt.length) {
                int i5 = stateA + 119;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                decodeState.prev = decodeState.pos - 4;
                int index = decodeState.pos;
                long mixed = decrypt[decodeState.pos] ^ decrypt[decodeState.pos % 4];
                long previous = decodeState.prev;
                long key = seedKey;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previous;
                    args[0] = mixed;
                    Object method = ReflectionHelper.methodCache.get(-810723239);
                    if (method == null) {
                        Class<?> c = (Class<?>) ReflectionHelper.loadClass((char) (Color.red(0) + 61485),
                                KeyEvent.normalizeMetaState(0) + 642,
                                42 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), nameOut);
                        method = c.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-810723239, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decrypt[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionHelper.methodCache.get(1714602318);
                    if (method == null) {
                        Class<?> c = (Class<?>) ReflectionHelper.loadClass((char) (MotionEvent.axisFromString("") + 28963),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 588,
                                54 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) -b1, nameOut);
                        method = c.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(1714602318, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            out[0] = new String(decrypt, 4, decrypt.length - 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective member name from the key table.
    private static void decodeName(int lengthSeed, byte offset, short start, Object[] decryptedObject) {
        int i = lengthSeed * 3;
        int i2 = offset + 4;
        int i4 = (start * 2) + 118;
        byte[] bArr = keyBytes;
        byte[] bArr2 = new byte[1 - i];
        int i5 = 0 - i;
        int i6 = -1;
        if (bArr == null) {
            i4 += -i5;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i4;
            if (i6 == i5) {
                decryptedObject[0] = new String(bArr2, 0);
                return;
            } else {
                i2++;
                i4 += -bArr[i2];
            }
        }
    }

    public boolean tryCandidates(String number, List<Pair2> candidates) throws CandidateException {
        int i = 2 % 2;
        int i2 = flagB + 115;
        flagA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = -android.graphics.ImageFormat.getBitsPerPixel(0);
        Object[] objArr = new Object[1];
        decodeString(i4, "", objArr);
        boolean matched = matchCandidates(number, ((String) objArr[0]).intern(), (Pair2[]) candidates.toArray(new Pair2[0]));
        int i5 = flagA + 85;
        flagB = i5 % 128;
        int i6 = i5 % 2;
        return matched;
    }

    @Override
    public <T extends Parsable> boolean isValid(String candidate, String id) {
        int i = 2 % 2;
        int i2 = flagA + 29;
        flagB = i2 % 128;
        if (i2 % 2 == 0) {
            boolean isEmpty = findCandidates(candidate).isEmpty();
            int i3 = 94 / 0;
            if (isEmpty) {
                i = flagA + 59;
                flagB = i % 128;
                int i4 = i % 2;
                return false;
            }
        } else if (findCandidates(candidate).isEmpty()) {
            i = flagA + 59;
            flagB = i % 128;
            int i5 = i % 2;
            return false;
        }
        i = flagB + 3;
        flagA = i % 128;
        return i % 2 == 0;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
