package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.cysafen.cbp.wallet.online.payment.model.PaymentStatus;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePaymentRequest extends SatelliteBase {
    private static int marker = 0;
    private byte[] cardData;
    private String amount;
    private String currency;
    private static byte[] encodedBytes;
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    private com.cysafen.cbp.wallet.common.model.CvmType cvmType;
    private com.cysafen.cbp.wallet.common.model.TransactionData transactionData;
    private static final String referenceKey;
    private static final String secondValueKey;
    private static final String amountKey;
    private static final String currencyKey;
    private static final String cardDataKey;
    private static final String pinDataKey;
    private static final String cvmTypeKey;
    private static final String transactionKey;
    private static final String statusKey;
    private byte[] pinData;
    private static int sequenceA;
    private static int sequenceB;
    private static int indexA;
    private static int indexB;
    private String reference;
    private String secondaryField;
    private com.cysafen.cbp.wallet.online.payment.model.PaymentStatus status;

    public OnlinePaymentRequest(String sessionId, String reference, String payload, String cryptogram, String deviceToken, byte[] cardData, byte[] pinData, CvmType cvmType, TransactionData transactionData) {
        super("", "", ComponentIdentifier.MPA_INTERNAL_SIMPLE.getValue(), sessionId);
        this.reference = reference;
        this.secondaryField = payload;
        this.amount = cryptogram;
        this.currency = deviceToken;
        this.cardData = cardData;
        this.pinData = pinData;
        this.transactionData = transactionData;
        this.cvmType = cvmType;
        this.status = PaymentStatus.DEFAULT;
    }

    public OnlinePaymentRequest(String sessionId, String reference, String secondaryField, PaymentStatus status) {
        super("", "", ComponentIdentifier.MPA_INTERNAL_SIMPLE.getValue(), sessionId);
        this.reference = reference;
        this.secondaryField = secondaryField;
        this.cvmType = CvmType.NONE;
        this.status = status;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int ignored = 2 % 2;
        int counter = indexA + 87;
        indexB = counter % 128;
        int parity = counter % 2;
        JSONObject result = super.toJson();
        // Every key is decoded again on each call
        Object[] referenceName = new Object[1];
        decrypt((byte) KeyEvent.getModifierMetaStateMask() + 1533578757, "", "", "\u0000\u0000\u0000\u0000",
                (char) (9898 - TextUtils.getCapsMode("", 0, 0)), referenceName);
        JSONObject withReference = result.put(((String) referenceName[0]).intern(), this.reference);
        Object[] secondaryName = new Object[1];
        decrypt(ExpandableListView.getPackedPositionType(0L), "", "", "\u0000\u0000\u0000\u0000",
                (char) (20467 - (ViewConfiguration.getTouchSlop() >> 8)), secondaryName);
        JSONObject withSecondary = withReference.put(((String) secondaryName[0]).intern(), this.secondaryField);
        Object[] amountName = new Object[1];
        decrypt(TextUtils.getOffsetAfter("", 0), "", "", "\u0000\u0000\u0000\u0000",
                (char) (MotionEvent.axisFromString("") + 52729), amountName);
        JSONObject withAmount = withSecondary.put(((String) amountName[0]).intern(), this.amount);
        Object[] currencyName = new Object[1];
        decrypt((ViewConfiguration.getFadingEdgeLength() >> 16) + 1827527010, "", "", "\u0000\u0000\u0000\u0000",
                (char) (android.os.Process.myTid() >> 22), currencyName);
        JSONObject withCurrency = withAmount.put(((String) currencyName[0]).intern(), this.currency);
        Object[] cardDataName = new Object[1];
        decrypt(View.MeasureSpec.makeMeasureSpec(0, 0) - 1581196812, "", "", "\u0000\u0000\u0000\u0000",
                (char) (43881 - TextUtils.lastIndexOf("", '0')), cardDataName);
        JSONObject withCardData = withCurrency.put(((String) cardDataName[0]).intern(), Base64Codec.bytesToString(this.cardData));
        Object[] pinDataName = new Object[1];
        decrypt(TextUtils.indexOf("", '0', 0) + 1, "", "", "\u0000\u0000\u0000\u0000",
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), pinDataName);
        JSONObject withPinData = withCardData.put(((String) pinDataName[0]).intern(), Base64Codec.bytesToString(this.pinData));
        Object[] cvmTypeName = new Object[1];
        decrypt(-315033187 - TextUtils.getCapsMode("", 0, 0), "", "", "\u0000\u0000\u0000\u0000",
                (char) (ViewConfiguration.getTouchSlop() >> 8), cvmTypeName);
        JSONObject withCvmType = withPinData.put(((String) cvmTypeName[0]).intern(), this.cvmType.getValueStr());
        Object[] transactionName = new Object[1];
        decrypt(-1863283758 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", "\u0000\u0000\u0000\u0000",
                (char) (View.MeasureSpec.getMode(0) + 34751), transactionName);
        JSONObject withTransaction = withCvmType.put(((String) transactionName[0]).intern(), this.transactionData.toJson());
        int next = indexA + 115;
        indexB = next % 128;
        int nextParity = next % 2;
        return withTransaction;
    }

    public String getReference() {
        int ignored = 2 % 2;
        int counter = indexA + 73;
        int current = indexB = counter % 128;
        int parity = counter % 2;
        String reference = this.reference;
        int next = current + 57;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return reference;
    }


    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        marker = 89;
    }

    // Decodes a reflected method name from encodedBytes into output[0]
    private static void decodeName(int offset, byte param, byte mask, Object[] output) {
        int baseOffset = (param & 115) + (param | 115);
        int bufferLength = offset * 3;
        int index = 0;
        byte[] bytes = encodedBytes;
        int k = mask + 4;
        byte[] decoded = new byte[1 - bufferLength];
        int limit = 0 - bufferLength;
        if (bytes == null) {
            int value = baseOffset;
            baseOffset = -value + k;
        }
        while (true) {
            int value = k + 1;
            decoded[index] = (byte) baseOffset;
            if (index != limit) {
                index++;
                int tempK = value;
                baseOffset = -bytes[tempK] + baseOffset;
                k = value;
            } else {
                output[0] = new String(decoded, 0);
                return;
            }
        }
    }

    static void initConstants() {
        keyLong = -3038939191213817777L;
        keyInt = 1999470583;
        keyChar = (char) 79;
    }

    // Decodes an obfuscated string; the result is stored in decrypted[0]
    private static void decrypt(int shift, String keyText, String encodedText, String input, char keyChar, Object[] decrypted) {
        try {
            int ignored = 2 % 2;
            int counter = sequenceA + 117;
            sequenceB = counter % 128;
            Object inputValue;
            if (counter % 2 == 0) {
                int trap = 47 / 0;
                if (input == null) {
                    inputValue = input;
                } else {
                    inputValue = input.toCharArray();
                }
            } else if (input == null) {
                inputValue = input;
            } else {
                inputValue = input.toCharArray();
            }
            char[] decryptedChars = (char[]) inputValue;
            Object encodedValue;
            if (encodedText != null) {
                encodedValue = encodedText.toCharArray();
                int next = sequenceB + 113;
                sequenceA = next % 128;
                int parity = next % 2;
            } else {
                encodedValue = encodedText;
            }
            char[] inputChars = (char[]) encodedValue;
            Object keyValue;
            if (keyText != null) {
                int next = sequenceB + 9;
                sequenceA = next % 128;
                if (next % 2 != 0) {
                    keyText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyValue = keyText.toCharArray();
            } else {
                keyValue = keyText;
            }
            char[] keyChars = (char[]) keyValue;
            CipherState instance = new CipherState();
            int keyLength = keyChars.length;
            char[] keyData = new char[keyLength];
            int resultLength = decryptedChars.length;
            char[] result = new char[resultLength];
            System.arraycopy(keyChars, 0, keyData, 0, keyLength);
            System.arraycopy(decryptedChars, 0, result, 0, resultLength);
            keyData[0] ^= keyChar;
            result[2] += (char) shift;
            int outputLength = inputChars.length;
            char[] resultChars = new char[outputLength];
            instance.index = 0;
            while (instance.index < outputLength) {
                int loopCounter = sequenceB + 31;
                sequenceA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                int first;
                int second;
                char mixed;
                try {
                    Object[] firstArgs = {instance};
                    Object firstMethod = ReflectionCache.methods.get(-1246524246);
                    if (firstMethod == null) {
                        Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                View.resolveSize(0, 0) + 1377, 10 - TextUtils.indexOf("", ""));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) (same - 1), name);
                        firstMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, firstMethod);
                    }
                    first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {instance};
                    Object secondMethod = ReflectionCache.methods.get(-1675310477);
                    if (secondMethod == null) {
                        char zeroChar = (char) View.getDefaultSize(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.resolveClass(zeroChar,
                                1292 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeName(zero, one, (byte) -one, name);
                        secondMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    int scaled = keyData[instance.index % 4] * 32718;
                    char selected = result[first];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) selected;
                    updateArgs[1] = scaled;
                    updateArgs[0] = instance;
                    Object updateMethod = ReflectionCache.methods.get(-1744654287);
                    if (updateMethod == null) {
                        char zeroChar = (char) TextUtils.getOffsetAfter("", 0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.resolveClass(zeroChar,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 273,
                                24 - TextUtils.indexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, (byte) (zero | 6), (byte) -1, name);
                        updateMethod = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                    int scaledNext = keyData[second] * 32718;
                    char selectedNext = result[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) selectedNext;
                    mixArgs[0] = scaledNext;
                    Object mixMethod = ReflectionCache.methods.get(1388934699);
                    if (mixMethod == null) {
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        mixMethod = ((Class) ReflectionCache.resolveClass((char) ((elapsedNanos
                                < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 23950),
                                ExpandableListView.getPackedPositionChild(0L) + 156,
                                ExpandableListView.getPackedPositionGroup(0L) + 23))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, mixMethod);
                    }
                    mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                result[second] = mixed;
                keyData[second] = instance.value;
                int position = instance.index;
                char encodedChar = inputChars[instance.index];
                long mixedKey = keyData[second] ^ encodedChar ^ (keyLong ^ 0xd5d384e815b0004fL);
                resultChars[position] = (char) (int) ((int) (keyInt ^ 0xd5d384e815b0004fL) ^ mixedKey
                        ^ (char) (int) (OnlinePaymentRequest.keyChar ^ 0xd5d384e815b0004fL));
                instance.index++;
            }
            decrypted[0] = new String(resultChars);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initEncodedBytes();
        sequenceA = 0;
        sequenceB = 1;
        indexA = 0;
        indexB = 1;
        initConstants();
        Object[] decoded = new Object[1];
        decrypt(ViewConfiguration.getTapTimeout() >> 16, "", "", "\u0000\u0000\u0000\u0000",
                (char) (22970 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), decoded);
        statusKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(-1863283758 - (ViewConfiguration.getTapTimeout() >> 16), "", "", "\u0000\u0000\u0000\u0000",
                (char) (android.os.Process.getGidForName("") + 34752), decoded);
        transactionKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(ExpandableListView.getPackedPositionType(0L) - 315033187, "", "", "\u0000\u0000\u0000\u0000",
                (char) TextUtils.getCapsMode("", 0, 0), decoded);
        cvmTypeKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(Gravity.getAbsoluteGravity(0, 0), "", "", "\u0000\u0000\u0000\u0000",
                (char) (ViewConfiguration.getEdgeSlop() >> 16), decoded);
        pinDataKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(TextUtils.indexOf("", "") - 1581196812, "", "", "\u0000\u0000\u0000\u0000",
                (char) (43882 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), decoded);
        cardDataKey = ((String) decoded[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        decoded = new Object[1];
        decrypt(1827527010 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "\u0000\u0000\u0000\u0000",
                (char) Color.green(0), decoded);
        currencyKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(-1 - TextUtils.lastIndexOf("", '0', 0), "", "", "\u0000\u0000\u0000\u0000",
                (char) (52728 - TextUtils.getTrimmedLength("")), decoded);
        amountKey = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decrypt(TextUtils.indexOf("", '0', 0) + 1, "", "", "\u0000\u0000\u0000\u0000",
                (char) ((android.os.Process.myTid() >> 22) + 20467), decoded);
        secondValueKey = ((String) decoded[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decoded = new Object[1];
        decrypt((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1533578757, "", "", "\u0000\u0000\u0000\u0000",
                (char) (9898 - (ViewConfiguration.getTouchSlop() >> 8)), decoded);
        referenceKey = ((String) decoded[0]).intern();
        int counter = indexB + 81;
        indexA = counter % 128;
        int parity = counter % 2;
    }
}
