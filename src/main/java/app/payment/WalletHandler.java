package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHandler extends NfcAidRegistrar {

    private static byte[] methodNameBytes;
    private static int methodNameSeed;
    private static final int ENCODED_LENGTH = 176;
    private static final int LONG_ENCODED_LENGTH = 248;
    private static WalletHandler instance;
    private static char cipherKey;
    private static char[] alphabet;

    static {
        initMethodNames();
        cipherKey = '\ud9c3';
        alphabet = new char[]{};
    }

    public static WalletHandler getInstance(){
        if (instance == null) instance = new WalletHandler();
        return instance;
    }
    public void addCardFromJson(String c, ApduCallback apduCallback)
    {
        parseAndAddCard("",c, apduCallback);
    }
    public void addCard(CardDetails cardDetails, ApduCallback apduCallback){

        try {
            cardDetails.initialize();
            cardDetails.getStatus().setAidSupported(isAidSupported(cardDetails.getAid()));
            AesCipher aesCipher = AesCipher.create();

            String pinBlock = cardDetails.getCardData().getPinBlock();
            String atc = cardDetails.getCardData().getAtc();
            String applicationUsageControl = cardDetails.getCardData().getApplicationUsageControl();
            String cvmList = cardDetails.getCardData().getCvmList();
            String issuerApplicationData = cardDetails.getCardData().getIssuerApplicationData();

            // values are decoded unless the first one already has one of the encoded lengths
            if (pinBlock.length() != ENCODED_LENGTH && pinBlock.length() != LONG_ENCODED_LENGTH)
            {
                cardDetails.getCardData().setDecodedPinBlock(ServiceLocator.getGqHolder().decode(pinBlock.substring(2)));
                cardDetails.getCardData().setDecodedAtc(ServiceLocator.getGqHolder().decode(atc.substring(2)));
                cardDetails.getCardData().setDecodedApplicationUsageControl(ServiceLocator.getGqHolder().decode(applicationUsageControl.substring(2)));
                cardDetails.getCardData().setDecodedCvmList(ServiceLocator.getGqHolder().decode(cvmList.substring(2)));
                cardDetails.getCardData().setDecodedIssuerApplicationData(ServiceLocator.getGqHolder().decode(issuerApplicationData.substring(2)));
            }

            if(hasRequiredData(cardDetails)) {
                String pan = cardDetails.getCardData().getPan();
                String uid = cardDetails.getCardData().getAtc();
                String secret = cardDetails.getCardData().getApplicationUsageControl();
                byte b = (byte) (79 - TextUtils.getOffsetBefore("", 0));
                int length = 14 - View.MeasureSpec.getSize(0);
                Object[] os = new Object[1];
                decodeString("", b, length, os);
                aesCipher.initKeys(pan, uid, secret, Security.getProvider(((String) os[0]).intern()));
            }
            cardDetails.getCardData().setCipher(aesCipher);

            TransactionState transactionState = (TransactionState) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            transactionState.execute((CardOperation) CardOperation.create(new Object[]{cardDetails, true, true}, 1124033459, -1124033455,
                    (int) System.currentTimeMillis()));

            if (transactionState.isSuccessful()) {
                dispatch(cardDetails, apduCallback);
                RequestFactory.create(Actions.ADD_CARD, Schedulers2.DEFAULT)
                        .setCardId(cardDetails.getCardId())
                        .setSubject(cardDetails.getCardId())
                        .setCardType(cardDetails.getCardType())
                        .setLabel(AnalyticsLabel.SUCCESS)
                        .send();
            }
            else{
                apduCallback.reportFailure((Failure) transactionState.getFailure());
            }

        } catch (Exception e) {
            apduCallback.reportFailure(Failure.GENERIC_ERROR);
        }
    }
    public void parseAndAddCard(String aid, String jsonStringInput, ApduCallback apduCallback) {
        try {
            CardDetails cardDetails = (CardDetails) new CardDetails().parseJson(new JSONObject(jsonStringInput));
            addCard(cardDetails, apduCallback);

        } catch (JSONException e) {
            apduCallback.reportFailure(Failure.GENERIC_ERROR);
        }
    }
    protected void dispatch(CardDetails cardDetails, ApduCallback apduCallback) {
        if (hasAid(cardDetails.getCardId())) {
            updateCard(cardDetails,apduCallback);
        } else {
            if (cardDetails.getCvmPolicy().equals(CvmPolicy.REQUIRED)) {
                validateAndRun(cardDetails,apduCallback);
            } else {
                handleOffline(cardDetails,apduCallback);
            }
        }
    }

    //region Register
    @Override
    public void updateCard(CardRecord2 cardRecord, ApduCallback apduCallback) {
        try {
            CardDetails storedCard = (CardDetails) ServiceLocator.getPolicyFactory().findCard(cardRecord.getCardId());
            CardDetails cardDetails = (CardDetails) cardRecord;
            // carry over the values kept on the stored card
            if (storedCard.getCardData() != null) {
                cardDetails.getCardData().setCounter(storedCard.getCardData().getCounter());
                cardDetails.getCardData().setDecodedIssuerApplicationData(storedCard.getCardData().getStoredIssuerApplicationData());
            }
            super.updateCard(cardDetails, apduCallback);
        } catch (RepositoryException e) {
            apduCallback.reportFailure(Failure.STORAGE_ERROR);
        }
    }

    public boolean registerCardAids(CardRecord2 cardRecord) {
        Object[] alternateApp = new Object[1];
        List<String> registeredAids = new ArrayList<>();
        registeredAids.add(((CardDetails) cardRecord).getCardData().getAid());
        alternateApp[0] = ((CardDetails) cardRecord).getAlternateApp();
        if (!CryptoUtils.isAnyNull(alternateApp)
                        && !CryptoUtils.isNull(((CardDetails) cardRecord).getAlternateApp().getAid())
                        && !((CardDetails) cardRecord).getAlternateApp().getAid().isEmpty())
        {
                registeredAids.add(((CardDetails) cardRecord).getAlternateApp().getAid());

        }
        return registerAids(registeredAids);
    }

    protected boolean hasRequiredData(CardDetails cardDetails) {
        boolean hasRequiredData = false;
        boolean isPanMissing = cardDetails.getCardData().getPan() == null || cardDetails.getCardData().getPan().isEmpty();
        boolean isAtcMissing = cardDetails.getCardData().getAtc() == null || cardDetails.getCardData().getAtc().isEmpty();
        boolean isApplicationUsageControlMissing = cardDetails.getCardData().getApplicationUsageControl() == null || cardDetails.getCardData().getApplicationUsageControl().isEmpty();
        if (isPanMissing == true || isAtcMissing == true || isApplicationUsageControlMissing == true)
            hasRequiredData = false;
        else
            hasRequiredData = true;
        return hasRequiredData;
    }

    protected void handleOffline(CardDetails cardDetails,ApduCallback apduCallback) {
        boolean isCardSaved = ServiceLocator.getPolicyFactory().saveCard(cardDetails);
         if (isCardSaved) {
            if (!isDefaultCardSet()) {
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).setDefaultCard(cardDetails.getCardId());
                ByteHolder secureVault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis());
                byte b = (byte) (Drawable.resolveOpacity(0, 0) + 8);
                double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                Object[] os = new Object[1];
                decodeString("", b, length, os);
                secureVault.setPaymentMode(PaymentMode.valueOf(((String) os[0]).intern()));
                ServiceLocator.getRegistryHolder().refresh();
            }
            updateCardState(cardDetails);
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.CARDS));
        }
        else
         {
            Failure.Type type = Failure.Type.UNKNOWN;
            long uptimeMillis = SystemClock.uptimeMillis();
            byte b = (byte) (37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int length = 14 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] os = new Object[1];
            decodeString("", b, length, os);
            String prefix = ((String) os[0]).intern();
            byte b1 = (byte) (91 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length1 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            Object[] os1 = new Object[1];
            decodeString("", b1, length1, os1);
            String message = prefix + isCardSaved + ((String) os1[0]).intern();
            apduCallback.reportFailure(new Failure(type, message));
        }
    }

    private void validateAndRun(CardDetails cardDetails, ApduCallback apduCallback) {
        boolean isCardSaved = ServiceLocator.getPolicyFactory().saveCard(cardDetails);
        boolean isCvmSaved = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                (int) System.currentTimeMillis())).storeCvm(cardDetails.getCvmData(), cardDetails.getCardId());

        if (!isCardSaved || !isCvmSaved) {
            Failure.Type type = Failure.Type.UNKNOWN;
            byte b = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 82);
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
            Object[] os = new Object[1];
            decodeString("",
                    b, length, os);
            String prefix = ((String) os[0]).intern();
            float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
            byte b1 = (byte) (91 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
            int length1 = -TextUtils.indexOf("", '0', 0, 0);
            Object[] os1 = new Object[1];
            decodeString("", b1, length1, os1);
            String message = prefix + isCardSaved + ((String) os1[0]).intern() + isCvmSaved;
            apduCallback.reportFailure(new Failure(type, message));
        }
        else {
            updateCardState(cardDetails);
        }

    }
    //endregion Register

    // Decodes an encoded string pairwise through a character table, the helpers are looked up by reflection
    private static void decodeString(String s, byte b, int i, Object[] os) {
        try {
            char[] encoded = s != null ? s.toCharArray() : null;
            DecoderState state = new DecoderState();
            char[] table = WalletHandler.alphabet;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int n = 0; n < tableLength; n++) {
                        char c = table[n];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10692
                                        - TextUtils.lastIndexOf("", '0', 0, 0)), 235 - TextUtils.indexOf("", '0', 0),
                                        26 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b1, b2, (byte) (b2 + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[n] = mappedChar;
                    }
                    table = mapped;
                }
                char key;
                try {
                    Object[] args = {(int) WalletHandler.cipherKey};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        char c = (char) (TextUtils.indexOf("", '0', 0) + 10694);
                        int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 236;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) ReflectionCache.loadClass(c, classIndex,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27);
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                char[] result = new char[i];
                int pairLength;
                if (i % 2 != 0) {
                    pairLength = i - 1;
                    result[pairLength] = (char) (encoded[pairLength] - b);
                } else {
                    pairLength = i;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        if (state.first == state.second) {
                            result[state.position] = (char) (state.first - b);
                            result[state.position + 1] = (char) (state.second - b);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (36304
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            898 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            Color.blue(0) + 10);
                                    byte b1 = (byte) -1;
                                    byte b2 = (byte) (b1 + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(b1, b2, (byte) b2, nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            if (column == state.col2) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("")
                                                + 23951), 155 - TextUtils.getOffsetBefore("", 0),
                                                TextUtils.indexOf("", "", 0) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                int secondIndex = state.row2 * key + state.col2;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.row1 == state.row2) {
                                state.col1 = (state.col1 + key - 1) % key;
                                state.col2 = (state.col2 + key - 1) % key;
                                int firstIndex = state.row1 * key + state.col1;
                                int secondIndex = state.row2 * key + state.col2;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.row1 * key + state.col2;
                                int secondIndex = state.row2 * key + state.col1;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int n = 0; n < i; n++) {
                    result[n] ^= 0x359a;
                }
                os[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void decodeMethodName(short s, short s1, byte b, Object[] os) {
        byte[] bytes = methodNameBytes;
        int index = s + 4;
        int count = s1 * 4;
        int value = 105 - b * 4;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (bytes == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                os[0] = new String(out, 0);
                return;
            }
            position++;
            value += bytes[index];
        }
    }

    static void initMethodNames() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 68;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
