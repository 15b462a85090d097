package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;

import java.io.IOException;
import java.lang.reflect.Method;

public class PaymentSession {

    private static byte[] nameTable;
    private static int nameBase;
    private static long decodeKey;
    // Control-flow counters; their parity selects the branches taken below.
    private static int decodeSeed;
    private static int decodeState;
    private static int branchState;
    private static int branchSeed;

    protected TransactionCipher serviceLocator;
    protected Encryptor appConfig;
    protected CryptoHelper cardProfile;
    protected static final String keyNameA;
    protected static final String keyNameB;
    protected static final int flagMask = 4;
    protected Basket sessionContext;
    private String sessionId;
    private String cvmSchemeName;
    private TransactionData txData;
    private byte[] payloadBytes;
    private byte[] authBlock;
    private PaymentManager2 notifier;
    private ApduResponseParser cryptoProvider;
    private FlagHeader scriptState;
    private CvmByteFlags readerSession;
    private boolean cvmEnabled;
    private byte[] certificate;
    private byte[] cvmResult;
    private ByteFlagPair pinState;
    private ByteFlagReader trackState;
    private static final int headerLength = 2;
    private static final int tagLength = 2;


    private static final int macOffset = 16;
    boolean initialized;

    static {
        nameBase = 0;
        initNameTable();
        decodeSeed = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        initDecodeKey();
        int keyA = 65407 - ExpandableListView.getPackedPositionType(0L);
        Object[] decodedA = new Object[1];
        decodeString(keyA, "", decodedA);
        keyNameA = ((String) decodedA[0]).intern();
        int keyB = TextUtils.indexOf("", '0', 0, 0) + 45482;
        Object[] decodedB = new Object[1];
        decodeString(keyB, "", decodedB);
        keyNameB = ((String) decodedB[0]).intern();
        int next = branchSeed + 25;
        branchState = next % 128;
        int parity = next % 2;
    }

    public PaymentSession() {
        int key = 65407 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(key, "", decoded);
        this.sessionId = ((String) decoded[0]).intern();
    }

    public static PaymentSession create(Basket basket, byte[] data) throws CryptoException
    {
        int zero = 2 % 2;
        PaymentSession session = new PaymentSession(basket, data);
        int next = branchSeed + 7;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return session;

    }

    public PaymentSession(Basket basket, byte[] data) throws CryptoException {
        int key = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 65407;
        Object[] decoded = new Object[1];
        decodeString(key, "", decoded);
        this.sessionId = ((String) decoded[0]).intern();
        initServices();
        sessionContext = basket;

        payloadBytes = cryptoProvider.unwrap(data);

        byte[] newPayload = new byte[payloadBytes.length - tagLength];
        System.arraycopy(payloadBytes, tagLength, newPayload, 0, payloadBytes.length - tagLength);

        payloadBytes = newPayload;

        byte[] response = new byte[headerLength];
        System.arraycopy(payloadBytes, macOffset, response, 0, headerLength);

        sessionId = basket.getRawText();
        cvmEnabled = FlagCheck.getInstance(data).getStatus() && CardStateCheck.check(basket).getStatus();

        cvmSchemeName = basket.getCard().getAccount().getCardData().getCard().getAccount().getCvmScheme(cvmEnabled);
        scriptState = FlagHeader.fromBytes(payloadBytes);
        readerSession = CvmByteFlags.create();
        pinState = ByteFlagPair.fromBytes(Base64Codec.stringToBytesStripped(basket.getCard().getAccount().getCardData().getCard().getAccount().getPinData()));
        trackState = ByteFlagReader.fromBytes(Base64Codec.stringToBytesStripped(ObfuscatedStrings.getTrackProfile(basket).getSession()));


        BooleanTriple flags = scriptState.getStatusFlags();
        FlagSet record = trackState.toRecord();

        if (flags.getFirstFlag() && record.isEnabled()) {
            if (ObfuscatedStrings.isBusy()) {

                pinState.setFirstFlags();
                readerSession.enableFirstByteMask();
                if ((Boolean) ObfuscatedStrings.dispatch(new Object[0], 931646139, -931646137, (int) System.currentTimeMillis()))
                    readerSession.setCvmType(ObfuscatedStrings.getSession().getMode());
            }
        } else if (flags.getSecondFlag() && record.isFocused(basket.getCard().getAccount().getCardData().getCard().getAccount().getCheckValue(), Base64Codec.bytesToString(response))) {
            readerSession.enableFirstByteAlt();
            readerSession.enableFirstByteNibble();
            pinState.setSecondFlags();
        } else if (flags.getThirdFlag() && record.isPressed()) {
            readerSession.enableFirstByteAlt();
            readerSession.enableFirstByteHigh();
            pinState.setFirstHighBit();
        } else if (!flags.getFirstFlag() && ObfuscatedStrings.isBusy()) {
            readerSession.enableFirstByteMask();
            readerSession.setCvmType(ObfuscatedStrings.getSession().getMode());
        } else {
            pinState.toBytes();
            readerSession.enableFirstByteFlags();
        }


        readerSession.setFirstByte(notifier.getRawText());
        initialized = true;
    }

    protected void initServices() {
        int zero = 2 % 2;
        int next = branchSeed + 29;
        branchState = next % 128;
        if (next % 2 != 0) {
            serviceLocator = CryptoProcessor.getInstance();
            appConfig = Encryptor.getInstance();
            cardProfile = CryptoHelper.getInstance();
            cryptoProvider = ApduResponseParser.getInstance();
            notifier = PaymentManager2.getInstance();
            int trap = 59 / 0;
        }
        else
        {
            serviceLocator = CryptoProcessor.getInstance();
            appConfig = Encryptor.getInstance();
            cardProfile = CryptoHelper.getInstance();
            cryptoProvider = ApduResponseParser.getInstance();
            notifier = PaymentManager2.getInstance();
        }
        int step = branchState + 59;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    public byte[] getCardBytes() {
        int zero = 2 % 2;
        int next = branchSeed + 43;
        branchState = next % 128;
        int parity = next % 2;
        byte[] bytes = readerSession.toBytes();
        int step = branchState + 41;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 9 / 0;
        }
        return bytes;
    }

    public PaymentSession buildTransaction() {
        int zero = 2 % 2;
        int next = branchSeed + 101;
        branchState = next % 128;
        int parity = next % 2;
        TransactionData presentationData = FieldTable.buildTables().create(certificate, payloadBytes, sessionId, cvmSchemeName).getState();
        this.txData = presentationData;
        ObfuscatedStrings.setSession(presentationData);
        int step = branchSeed + 111;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    public PaymentSession applyCvm() {
        int zero = 2 % 2;
        int next = branchState + 111;
        branchSeed = next % 128;
        int parity = next % 2;
        String cardData;
        resolve: {
            if (CvmPolicy.isEnabled()) {
                int step = branchState + 103;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    boolean fingerprint = ObfuscatedStrings.getSession().getMode().equals(CvmType.FINGERPRINT);
                    int trap = 0 / 0;
                    if (!fingerprint) {
                        cardData = sessionContext.getCounter();
                        break resolve;
                    }
                } else if (!ObfuscatedStrings.getSession().getMode().equals(CvmType.FINGERPRINT)) {
                    cardData = sessionContext.getCounter();
                    break resolve;
                }
                cardData = "";
                try {
                    cardData = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getCardData();
                } catch (StoreException e) {
                    // keeps the empty card data
                }
            } else {
                cardData = sessionContext.getCounter();
            }
        }
        cvmResult = serviceLocator.computeCvmResult(ObfuscatedStrings.getSession(), cardData, txData, sessionContext.getMode());
        ObfuscatedStrings.dispatch(new Object[]{cvmResult}, 571999567, -571999567, (int) System.currentTimeMillis());

        return this;
    }


    public PaymentSession buildCertificate() throws IOException {
        int zero = 2 % 2;
        int next = branchSeed + 71;
        branchState = next % 128;
        int parity = next % 2;
        byte[] certHeader = new byte[]{0x1F};
        byte[] certText = new byte[]{0x43};
        Object[] labelHolder = new Object[1];
        CardData3 cardHolder = sessionContext.getCard().getAccount().getCardData();
        Metrics provider = cardHolder.getCard().getAccount();
        byte[] providerId = Base64Codec.stringToBytesStripped(cardHolder.getAccount().getCard());
        byte[] keyData = Base64Codec.stringToBytesStripped(ObfuscatedStrings.getSession().getRawText());
        byte[] developerId = Base64Codec.stringToBytesStripped(provider.getLocale());
        labelHolder[0] = provider.getLabel();
        byte[] appId;
        byte[] providerSeed;
        resolve: {
            if (!ByteUtils.anyNull(labelHolder)) {
                int step = branchState + 123;
                branchSeed = step % 128;
                int stepParity = step % 2;
                if (!provider.getLabel().isEmpty()) {
                    providerSeed = Base64Codec.stringToBytesStripped(provider.getPrimaryEndpoint());
                    appId = Base64Codec.stringToBytesStripped(provider.getLabel());
                    int found = branchState + 7;
                    branchSeed = found % 128;
                    int foundParity = found % 2;
                    break resolve;
                }
            }
            providerSeed = new byte[1];
            appId = new byte[14];
            int fallback = branchSeed + 1;
            branchState = fallback % 128;
            int fallbackParity = fallback % 2;
        }
        certificate = ByteUtils.concat2(certHeader, certText, providerId, getCardBytes(), developerId, keyData, providerSeed, appId);
        int end = branchState + 93;
        branchSeed = end % 128;
        if (end % 2 == 0) {
            throw null;
        }
        return this;
    }

    public byte[] getCvmResult() {
        int zero = 2 % 2;
        int next = branchSeed + 109;
        int step = next % 128;
        branchState = step;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        byte[] result = cvmResult;
        step += 51;
        branchSeed = step % 128;
        int parity = step % 2;
        return result;
    }

    public PaymentSession computeAuth() {
        int zero = 2 % 2;
        int next = branchState + 101;
        branchSeed = next % 128;
        int parity = next % 2;
        authBlock = appConfig.encrypt(payloadBytes, pinState.getResponseData(), sessionContext);
        int step = branchSeed + 39;
        branchState = step % 128;
        int stepParity = step % 2;
        return this;
    }

    public byte[] buildPaymentRequest() {
        int zero = 2 % 2;
        byte[] tokenId = Base64Codec.stringToBytesStripped(sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getTokenId());
        txData.setCid(tokenId);

        Json.JsonBuilder tokens = new Json.JsonBuilder();
        Json.JsonBuilder ecrypted = new Json.JsonBuilder();

        tokens.putBytes(Keys.cvmResult, getCvmResult())
                .putString(Keys.cvmValue, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getCvmValue(cvmEnabled))
                .putString(Keys.cvmScheme, cvmSchemeName)
                .putString(Keys.tokenType, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getType())
                .putString(Keys.sessionId, sessionId).putBytes(Keys.pinData, pinState.getResponseData())
                .putString(Keys.identifier, sessionContext.getCard().getAccount().getCardData().getCard().getIdentifier())
                .putBytes(Keys.tokenId, tokenId)
                .putString(Keys.reference, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getReference())
                .putString(Keys.status, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getStatus())
                .putBytes(Keys.certificate, certificate)
                .putBytes(Keys.sessionKey, resolveSessionKey(sessionContext));
        ecrypted
                .putBytes(Keys.payload, tokens.build().toBytes());


        byte[] request = ecrypted.build().toBytes();
        int next = branchSeed + 67;
        branchState = next % 128;
        int parity = next % 2;
        return request;
    }

    public byte[] buildAltPaymentRequest() {
        int zero = 2 % 2;
        byte[] tokenId = Base64Codec.stringToBytesStripped(sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getTokenId());
        txData.setCid(tokenId);

        Json.JsonBuilder tokens = new Json.JsonBuilder();
        Json.JsonBuilder ecrypted = new Json.JsonBuilder();

        tokens.putBytes(Keys.cvmResult, getCvmResult())
                .putString(Keys.cvmValue, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getCvmValue(cvmEnabled))
                .putString(Keys.cvmScheme, cvmSchemeName)
                .putString(Keys.tokenType, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getType())
                .putString(Keys.sessionId, sessionId).putBytes(Keys.pinData, pinState.getResponseData()).putBytes(Keys.tokenId, tokenId)
                .putString(Keys.status, sessionContext.getCard().getAccount().getCardData().getCard().getAccount().getStatus())
                .putBytes(Keys.certificate, certificate)
                .putBytes(Keys.sessionKey, resolveSessionKey(sessionContext));
        ecrypted
                .putBytes(Keys.payload, tokens.build().toBytes());

        byte[] request = ecrypted.build().toBytes();
        int next = branchSeed + 85;
        branchState = next % 128;
        int parity = next % 2;
        return request;
    }

    private byte[] resolveSessionKey(Basket basket) {
        int zero = 2 % 2;
        ResultChain chain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947, (int) System.currentTimeMillis());
        chain.add(CardEnvelopeCheck.getInstance(basket));
        if (chain.isValid()) {
            int next = branchState + 125;
            branchSeed = next % 128;
            int parity = next % 2;
            if (initialized) {
                byte[] key = SignatureBuilder.create(basket).build().toBytes();
                int step = branchState + 85;
                branchSeed = step % 128;
                int stepParity = step % 2;
                return key;
            }
        }
        return Base64Codec.stringToBytesStripped(basket.getKeyInfo().getValue());

    }

    public byte[] buildUpdateRequest() {
        int zero = 2 % 2;
        sessionContext.refreshToken();

        String accountSignature = sessionContext.getCard().getAccount().getCardData().getCard().getCounter().getPrefix() + sessionContext.getCard().getAccount().getCardData().getCard().getCounter().getSuffix();
        Json.JsonBuilder doMultiplePaymentJsonBuilder = new Json.JsonBuilder();
        doMultiplePaymentJsonBuilder.putString(Keys.accountSignature, accountSignature);


        byte[] request = doMultiplePaymentJsonBuilder.build().toBytes();
        int next = branchState + 99;
        branchSeed = next % 128;
        int parity = next % 2;
        return request;
    }

    // Decodes a protected string through helper methods that are looked up reflectively.
    private static void decodeString(int key, String text, Object[] out) {
        try {
            int zero = 2 % 2;
            int next = decodeSeed + 97;
            decodeState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            decoding:
            while (true) {
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        int step = decodeSeed + 45;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                        0), 1496 - TextUtils.indexOf("", '0', 0),
                                        (android.os.Process.myTid() >> 22) + 10);
                                byte nameKey = (byte) 0;
                                byte nameOffset = (byte) nameKey;
                                Object[] name = new Object[1];
                                decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        int after = decodeSeed + 1;
                        decodeState = after % 128;
                        int afterParity = after % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                int index = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28633);
                        int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 992;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9);
                        byte nameKey = (byte) (nameBase & 5);
                        byte nameOffset = (byte) (nameKey - 1);
                        Object[] name = new Object[1];
                        decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = value ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1497,
                                TextUtils.indexOf("", '0', 0, 0) + 11);
                        byte nameKey = (byte) 0;
                        byte nameOffset = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initDecodeKey() {
        decodeKey = 4524718902973838707L;
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(byte key, byte offset, byte length, Object[] out) {
        int value = 122 - key * 5;
        int last = length * 4;
        int position = 3 - offset * 2;
        byte[] table = nameTable;
        byte[] result = new byte[last + 1];
        int count;
        if (table == null) {
            value += -position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            result[count] = (byte) value;
            if (count == last) {
                out[0] = new String(result, 0);
                return;
            }
            count++;
            value += -table[position];
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameBase = 219;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
