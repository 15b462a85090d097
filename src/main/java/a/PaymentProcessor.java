/*
 * Answers payment-card requests for the current session card and returns byte responses. Each
 * entry point turns the card into a SessionContext, builds a response through packet builders, EMV
 * session objects or a SecureChannel, and appends the trailing constant -28672 on success. On a
 * handled failure it returns a different constant, usually 27012. getCryptogram stores bytes in
 * cachedAid, which the CACHED_DATA branch and completeOnlineTransaction later append as card data,
 * so until it runs they pass null. processFull reaches completeOnlineTransaction through
 * invokeOnline and dispatchReflective, which carry the arguments in an eight-slot Object array
 * whose positions both ends must agree on.
 */
package a;

import app.payment.AnalyticsEvent;
import app.payment.Base64Codec;
import app.payment.ByteUtils;
import app.payment.ResultCode;
import app.payment.RequestFactory;
import com.cysafen.cbp.generic.common.model.OperationType;
import app.payment.StringDecryptor3;
import app.payment.AppContext;
import app.payment.ConfigDecoder;
import app.payment.Card2;
import app.payment.PaymentCardRecord;
import app.payment.KeyedPayload;
import app.payment.JsonPart;
import app.payment.CryptogramFactory;
import app.payment.DisplayChecker;
import app.payment.SecureChannel;
import app.payment.CommandBuilder;
import app.payment.Packet;
import app.payment.SessionContext;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.DeviceUnlock;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Arrays;

/**
 * Overrides four payload methods of ConfigDecoder and adds flow-specific entry points; getInstance
 * hands out one shared instance.
 */
public class PaymentProcessor extends ConfigDecoder {

    public static final int FLAG_ONE = 1;
    public static final int LEN_C = 8;
    public static final int LEN_D = 10;
    public static final int LEN_E = 2;
    public static final int LEN_F = 2;
    private static final int LEN_A = 2;
    public static final int LEN_B = 4;

    /**
     * Compared with the two bytes copied from offset 10 of the encrypted id in getCryptogram; a
     * match with this array or expectedSuffix is one of the two conditions for masking bvs.
     */
    private static final byte[] expectedPrefix = new byte[] {8, 64};
    private static final byte[] expectedSuffix = new byte[] {0, 0};
    /**
     * Eight zero bytes; the range copied from offset 2 of the encrypted id must equal this for
     * masking to happen.
     */
    private static final byte[] zeroBlock = new byte[8];
    /**
     * Passed with bvs to StringDecryptor3.intersect when both getCryptogram conditions hold.
     */
    private static final byte[] maskBytes = new byte[] {-1, 127};
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static PaymentProcessor instance;

    /**
     * Encrypted current id without its first two bytes, set by getCryptogram and read as card data
     * by the CACHED_DATA branch and completeOnlineTransaction.
     */
    private byte[] cachedAid;

    /**
     * Read by decodeString, which walks it by index to derive successive bytes.
     */
    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * The three seeds are XORed with a fixed 64-bit constant and narrowed to int before
     * decryptString uses them as offsets, lengths and keys.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;

    /**
     * Source values for decryptString; when it is null the decoder reads shortTable instead.
     */
    private static byte[] decodeTable;
    private static short[] shortTable;

    /**
     * Assigned once in the static block from decryptString's output and interned.
     */
    private static final String decodedName;

    static {
        // Both initialisers must run before decryptString, which reads keyBytes, the seeds and
        // decodeTable; moving them below the call would leave those fields at their defaults.
        initBytes();
        initTables();
        long threadId = SystemClock.currentThreadTimeMillis();
        int i = (threadId < -1L ? -1 : threadId == -1L ? 0 : 1) - 21;
        short body = (short) (ImageFormat.getBitsPerPixel(0) - 95);
        int msg = 1638243743 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int arg3 = 2103051365 - TextUtils.getTrimmedLength("");
        byte b = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out = new Object[1];

        // decryptString returns nothing and writes its string into out[0], so the one-slot array
        // must exist before the call.
        decryptString(i, body, msg, arg3, b, out);
        decodedName = ((String) out[0]).intern();
    }

    public static PaymentProcessor getInstance() {

        // Lazy creation with no locking: two threads arriving together before the first assignment
        // could each construct an instance.
        if (instance == null) {
            instance = new PaymentProcessor();

        }

        return instance;
    }

    /**
     * Builds the select-style response for the session card. A card that is not a SessionContext
     * makes toTransactionCard throw InvalidParameterException, which is caught below and yields
     * 27012.
     */
    @Override
    public byte[] getKeyPayload() throws SnappydbException, SecurityException, IOException {
        try {
            SessionContext transactionCard = toTransactionCard(SecureStrings.loadSession());
            // The analytics event is sent before the display check, so it is recorded even when
            // the request is then refused.
            RequestFactory.createRequestBuilder(AnalyticsEvent.PAYMENT_EVENT, AnalyticsLevel.DEFAULT)
                    .withCard(transactionCard.getCardId())
                    .build()
                    .send();

            // The three trailing ints are arguments to DisplayChecker.dispatch, and the result is
            // cast to DisplayChecker.
            DisplayChecker displayChecker = (DisplayChecker) DisplayChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1112292820, 1112292820, (int) System.currentTimeMillis());

            // While the checker reports active, the method returns the refusal response with no
            // trailing constant.
            if (displayChecker.isActive()) {
                return ApduResponses.REFUSED;
            }

            byte[] value;
            // Three cases: a card without a tag gets only its AID wrapped under pooledString07. A
            // tagged card with PPSE enabled gets a response combining the stored select response,
            // the ppse resource string as bytes and the select data. Any other tagged card gets
            // the stored select response unchanged.
            if (!transactionCard.hasTag()) {
                Packet.Builder tmpTlv = new Packet.Builder();
                tmpTlv.add(Keys.pooledString07, transactionCard.getProfile().getAid());

                value = tmpTlv.build().toBytes();
            } else if (transactionCard.isPpseEnabled()) {
                value = buildSelectResponse(
                        transactionCard.getProfile().getSelectResponse(),
                        Base64Codec.stringToBytesStripped(ServiceLocator.getStringProvider().getString(com.cysafen.cbp.library.R.string.ppse)),
                        transactionCard.getProfile().getSelectData()
                );
            } else {
                value = transactionCard.getProfile().getSelectResponse();
            }

            return ByteUtils.concat2(value, ByteUtils.decodeConstant((short) -28672));
        } catch (InvalidParameterException td) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Nests the session key data and key index inside an outer packet under pooledString07, then
     * adds the success constant.
     */
    @Override
    public byte[] getSecondaryPayload() throws SecurityException, IOException {
        try {
            Packet.Builder tlv = new Packet.Builder();
            tlv.add(Keys.pooledString36, SessionHolder.getSession().getKeyData());
            // If SessionHolder.getSession() returns null, the NullPointerException raised here or
            // on the previous line is caught, and the method returns 27012.
            tlv.addValue(Keys.extraTag, SessionHolder.getSession().getKeyIndex());

            byte[][] parts = new byte[2][];
            Packet.Builder tmpTlv = new Packet.Builder();
            tmpTlv.add(Keys.pooledString07, tlv.build().toBytes());
            parts[0] = tmpTlv.build().toBytes();
            parts[1] = ByteUtils.decodeConstant((short) -28672);

            return ByteUtils.concatAll(parts);
        } catch (NullPointerException | InvalidParameterException e) {
        }
        return ByteUtils.decodeConstant((short) 27012);
    }

    @Override
    public byte[] getCryptogram() throws SnappydbException, SecurityException, IOException {
        // The current id is encrypted by the session factory, and the result drives both cachedAid
        // and the masking decision below.
        byte[] crypto = ServiceLocator.getSessionFactory().encrypt(SecureStrings.getCurrentId());

        try {
            // An encrypted value shorter than two bytes gives a negative array size; the resulting
            // exception is not an InvalidParameterException, so it propagates to the caller.
            cachedAid = new byte[crypto.length - 2];
            System.arraycopy(crypto, 2, cachedAid, 0, crypto.length - 2);

            // The returned card data array receives bvs at offset 4 below, so it must hold at
            // least 4 + bvs.length bytes or arraycopy throws.
            byte[] atc = SessionHolder.getSession().getCardData();
            LookupResult crypto1 = new IssuerLookup()
                    .withKey(atc)
                    .lookup(new LookupKey(130));

            // Stays empty when the lookup finds nothing, so the copy below then writes no bytes
            // and the card data is returned unchanged.
            byte[] bvs = new byte[0];
            if (crypto1 != null) {
                bvs = Base64Codec.stringToBytesStripped(crypto1.getValue());
            }

            // The slices below read up to index 11, and this guard requires at least 13 bytes
            // before comparing. A 12-byte value therefore skips masking entirely.
            if (crypto.length >= 13) {
                byte[] tmp1 = ByteUtils.copyRange(crypto, 2, 8);
                byte[] tmp2 = ByteUtils.copyRange(crypto, 10, 2);

                // Masking needs both conditions. Bytes from offset 10 must equal expectedPrefix or
                // expectedSuffix, and the range from offset 2 must equal eight zeros.
                if (Arrays.equals(tmp2, expectedPrefix) || Arrays.equals(tmp2, expectedSuffix)) {
                    if (Arrays.equals(tmp1, zeroBlock)) {
                        if (bvs != null) {
                            bvs = StringDecryptor3.intersect(bvs, maskBytes);
                        }
                    }
                }
            }

            // Overwrites part of the card data array in place before it is returned with the
            // success constant.
            System.arraycopy(bvs, 0, atc, 4, bvs.length);
            return ByteUtils.concat2(atc, ByteUtils.decodeConstant((short) -28672));
        } catch (InvalidParameterException ignored) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Finds the stored record whose SFI and record number match those the session factory derives
     * for the current id.
     */
    @Override
    public byte[] getRecord() throws SnappydbException, SecurityException, IOException {
        JsonPart[] records;
        int sfiInt;
        int recInt;
        try {
            SessionContext transactionCard = toTransactionCard(SecureStrings.loadSession());
            byte sfi = ServiceLocator.getSessionFactory().getSfi(SecureStrings.getCurrentId());
            byte rec = ServiceLocator.getSessionFactory().getRecordNumber(SecureStrings.getCurrentId());
            sfiInt = ServiceLocator.getSessionFactory().toSfi(sfi);
            recInt = ServiceLocator.getSessionFactory().toRecord(rec);
            records = transactionCard.getProfile().getRecords();
        } catch (InvalidParameterException ignored) {
            // A failure while resolving the card or record numbers returns 27012, which keeps it
            // apart from the not-found result below.
            return ByteUtils.decodeConstant((short) 27012);
        }

        try {
            // The first record matching both numbers wins, so later duplicates are never returned.
            for (JsonPart record : records) {
                if (record.getSfi() == sfiInt) {
                    if (record.getRecordNumber() == recInt) {
                        return ByteUtils.concat2(record.getData(), ByteUtils.decodeConstant((short) -28672));
                    }
                }
            }

            // Returned when no record matches, including when the profile has no records at all.
            return ByteUtils.decodeConstant((short) 27267);
        } catch (InvalidParameterException ignored) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Runs the lite EMV flow. The session is verified and authorised before dispatchOperation,
     * which casts it to CommandBuilder, so CommandBuilder.createLite must return that type.
     */
    public byte[] processTransaction(OperationType operationType, final Card2 card, byte[] commands) throws SnappydbException, SecurityException, IOException {
        try {
            byte[][] parts = new byte[2][];
            SessionContext session = toTransactionCard(card);
            EmvSession emvSession = CommandBuilder.createLite(session, commands);

            // Performs the same two calls as finishOperation, in the same order.
            emvSession.verifyCard();
            emvSession.processOnlineAuth();

            // dispatch operation as per the operation ID
            parts[0] = dispatchOperation(operationType, emvSession, session, commands);
            parts[1] = ByteUtils.decodeConstant((short) -28672);

            return ByteUtils.concatAll(parts);
        } catch (InvalidParameterException ignored) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Full EMV flow. PAYMENT and PAYMENT_FINAL use a StringDecryptor12 session and may finish
     * online through completeOnlineTransaction. Other operation types go through CommandBuilder
     * and dispatchOperation. Storage, security and IO exceptions are rethrown, a TaskException
     * becomes the TASK_ERROR code, and any other exception, including a card that is not a
     * SessionContext, yields 27012.
     */
    public byte[] processFull(OperationType operationType, AuthMode feature, Card2 card, byte[] commands, PaymentCardRecord content, boolean passed) throws SnappydbException, SecurityException, IOException {
        try {
            SessionContext session = toTransactionCard(card);
            session.setAlias(content.getAlias());

            EmvSession emvSession;

            // Payments run CVM verification unless the auth mode is NONE; without verification the
            // cryptogram is computed directly.
            if (operationType.equals(OperationType.PAYMENT_FINAL) || operationType.equals(OperationType.PAYMENT)) {
                emvSession = StringDecryptor12.create(session, content, commands);
                if (!feature.equals(AuthMode.NONE)) {
                    emvSession.verifyCvm();
                } else {
                    emvSession.computeCryptogram();
                }
            } else {
                emvSession = CommandBuilder.create(session, content, commands);
            }

            finishOperation(emvSession);
            boolean processed = false;
            byte[] output;

            switch (operationType) {
                case PAYMENT:
                case PAYMENT_FINAL:
                    // For a primary card whose terminal capabilities share a bit with the session
                    // capabilities, the payment is rebuilt as a CommandBuilder and answered
                    // through the STANDARD path. That path is the default branch of
                    // dispatchOperation.
                    if (!card.isSecondary() && matchAid(emvSession.getTerminalCapabilities(), SessionHolder.getSession().getCapabilities())) {
                        CommandBuilder payment = CommandBuilder.create(session, content, commands);
                        finishOperation(payment);

                        output = dispatchOperation(OperationType.STANDARD, payment, session, commands);
                        break;
                    }

                    // The stored merchant name is converted to a string, and everything matching
                    // the decoded regular expression is removed before it reaches the transaction
                    // data.
                    String merchantNameHex = Base64Codec.bytesToCharset(SessionHolder.getSession().getMerchantName());
                    int i3 = ExpandableListView.getPackedPositionType(0L) - 20;
                    short s2 = (short) (-82 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1638243711;
                    int i5 = (ViewConfiguration.getTouchSlop() >> 8) + 2103051421;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte b = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    Object[] pattern = new Object[1];
                    decryptString(i3, s2, i4, i5, b, pattern);
                    String merchantName = merchantNameHex.replaceAll(((String) pattern[0]).intern(), "");

                    // processed starts false, so it ends up true only for PAYMENT_FINAL, which
                    // selects the extended response in completeOnlineTransaction.
                    processed |= operationType == OperationType.PAYMENT_FINAL;
                    output = invokeOnline(emvSession, session, feature, commands, passed, processed, merchantName);
                    break;
                default:
                    output = dispatchOperation(operationType, emvSession, session, commands);
                    break;
            }

            return ByteUtils.concat2(output, ByteUtils.decodeConstant((short) -28672));
        } catch (SnappydbException | SecurityException | IOException e) {
            throw e;
        } catch (TaskException taskException) {
            return ByteUtils.decodeConstant(ResultCode.TASK_ERROR.getCode());
        } catch (Exception e) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Runs a SecureChannel flow using the card record content. UPDATE queues a cache write with
     * the channel's challenge, counter and MAC. Every other flow asks the notifier to refresh the
     * card.
     */
    public byte[] processWithCvm(FlowType flow, Card2 card, byte[] commands, PaymentCardRecord content, boolean passed) throws SnappydbException, IOException {
        try {
            SessionContext session = toTransactionCard(card);
            SecureChannel secureChannel = SecureChannel.create(session, content, commands);
            switch (flow) {
                case UPDATE:
                    // The update is three calls in sequence on the channel: prepare, apply,
                    // commit.
                    secureChannel.prepareUpdate().applyUpdate().commit();
                    break;
                case UNBLOCK:
                    secureChannel.unblock();
                    break;
                case RESET:
                    secureChannel.reset();
                    break;
                default:
                    secureChannel.processStandard();
                    break;
            }

            byte[] output = secureChannel.getResponse();

            if (flow == FlowType.UPDATE) {
                CacheWriteTask task = new CacheWriteTask();
                // The final 2 marks this write as coming from the update flow;
                // completeOnlineTransaction passes 1 in the same position.
                task.execute(session.getCardId(), secureChannel.getSessionData().getChallenge(), secureChannel.getSessionData().getCounter(), secureChannel.getMac(), passed, 2);
            } else {
                // Tagged cards are refreshed by tag id and untagged ones by card id, the same rule
                // used in dispatchOperation.
                ServiceLocator.getTransactionNotifier().refreshCard(session.hasTag() ? session.getTagId() : session.getCardId());
            }

            // A response of exactly two bytes is returned as it is. Any other length, zero
            // included, gets the success constant appended, so a 10-byte response comes back as
            // those 10 bytes plus the constant.
            if (output.length != 2) {
                return ByteUtils.concat2(output, ByteUtils.decodeConstant((short) -28672));
            }

            return output;
        } catch (InvalidParameterException ignored) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Like processWithCvm but without card record content, cache write or refresh; adds an
     * ALTERNATE flow, and UPDATE falls through to processStandard.
     */
    public byte[] processSimple(FlowType flow, Card2 card, byte[] commands) throws SnappydbException, IOException {
        try {
            SecureChannel secureChannel = SecureChannel.createSimple(toTransactionCard(card), commands);
            switch (flow) {
                case UNBLOCK:
                    secureChannel.unblock();
                    break;
                case RESET:
                    secureChannel.reset();
                    break;
                case ALTERNATE:
                    secureChannel.processAlternate();
                    break;
                default:
                    secureChannel.processStandard();
                    break;
            }

            byte[] output = secureChannel.getResponse();
            if (output.length != 2) {
                return ByteUtils.concat2(output, ByteUtils.decodeConstant((short) -28672));
            }

            return output;
        } catch (InvalidParameterException ignored) {
        }

        return ByteUtils.decodeConstant((short) 27012);
    }

    /**
     * Builds the response for one operation type and fires the matching notification. The session
     * must be a CommandBuilder, and the CACHED_DATA branch also needs card to be a SessionContext.
     */
    private byte[] dispatchOperation(OperationType operationType, EmvSession emvSession, Card2 card, byte[] data) throws SnappydbException, IOException {
        CommandBuilder builder = (CommandBuilder) emvSession;
        byte[] output;

        switch (operationType) {
            case CACHED_DATA:
                // Appends cachedAid, so getCryptogram must have run earlier for this card data to
                // be non-null.
                output = builder.primary().begin().addHeader().addCryptogram().addTrailer().addCardData(cachedAid, (SessionContext) card).getExtendedResponse();

                break;
            case REFRESH:
                output = builder.secondary().begin().addHeader().addCryptogram().addTrailer().getResponse();
                ServiceLocator.getTransactionNotifier().refreshCard(card.hasTag() ? card.getTagId() : card.getCardId());

                break;
            case VERIFIED_PAYMENT:
                // The cryptogram is computed before choosing the flow, and both flows run before
                // the signed-data response is assembled.
                builder.computeCryptogram();

                if (isCardholderVerified(data)) {
                    builder.applyVerifiedFlow();
                } else {
                    builder.applyDefaultFlow();
                }

                output = builder.begin().addHeader().addSignedData().addTrailer().getResponse();

                // The card is saved before the completion event is sent.
                SecureStrings.updateCard(card);

                // A card counts as secondary only when isSecondary is Boolean.TRUE; null selects
                // PRIMARY. If device unlock is enabled the reported CVM is UNLOCK_DEVICE,
                // otherwise the builder's CVM type.
                ServiceLocator.getTransactionNotifier().onPaymentCompleted(
                        EventCause.PAYMENT_CONTACTLESS,
                        decryptWithKey(Boolean.TRUE.equals(card.isSecondary()) ? EncodingMode.SECONDARY : EncodingMode.PRIMARY, data),
                        encryptWithKey(Boolean.TRUE.equals(card.isSecondary()) ? EncodingMode.SECONDARY : EncodingMode.PRIMARY, data),
                        card,
                        PaymentContext.current(),
                        DeviceUnlock.isEnabled()
                                ? CvmType.UNLOCK_DEVICE
                                : builder.getCvmType()
                );

                break;

            default:
                output = builder.begin().addHeader().addCryptogram().addTrailer().getResponse();

                // True only when the transaction type exists, is non-empty and its first byte is
                // 0x20; that case notifies a payment with the cryptogram, and every other case
                // just refreshes the card.
                boolean qvsdcDeviceType = builder.getTransactionData().getTransactionType() != null
                        && builder.getTransactionData().getTransactionType().length != 0
                        && builder.getTransactionData().getTransactionType()[0] == 0x20;

                if (qvsdcDeviceType) {
                    ServiceLocator.getTransactionNotifier().onPayment(EventCause.PAYMENT_CONTACTLESS, builder.getTransactionData(), CryptogramFactory.create(builder.getCryptogramInfo(), builder.getCryptogramHex()), card);
                } else {
                    ServiceLocator.getTransactionNotifier().refreshCard(card.hasTag() ? card.getTagId() : card.getCardId());
                }

                break;
        }

        return output;
    }

    /**
     * True when any of stored bytes 3, 4 and 5 shares a set bit with active bytes 0, 1 and 2
     * respectively. For example, 0x40 against 0x60 gives 0x40, so it matches. storedAid needs at
     * least 6 bytes and activeAid at least 3.
     */
    private boolean matchAid(byte[] storedAid, byte[] activeAid) {
        return ((storedAid[3] & activeAid[0]) != 0)
                || (storedAid[4] & activeAid[1]) != 0
                || (storedAid[5] & activeAid[2]) != 0;
    }

    /**
     * Requires byte 42 to be 0x02 and the low six bits of byte 40 to be 1 or 4. With 0x41 or 0x44
     * at byte 40 it returns true, and with 0x42 it returns false. data must hold at least 43
     * bytes.
     */
    private boolean isCardholderVerified(byte[] data) {
        if (data[42] == 0x02) {
            if ((data[40] & 0x3f) == 0x01 || (data[40] & 0x3f) == 0x04) {
                return true;
            }
        }

        return false;
    }

    /**
     * Used in processFull after the CVM or cryptogram step; verification precedes online
     * authorisation.
     */
    private void finishOperation(EmvSession emvSession) {
        emvSession.verifyCard();
        emvSession.processOnlineAuth();
    }

    /**
     * The three int arguments are ignored, and params goes straight to completeOnlineTransaction.
     */
    public static Object dispatchReflective(Object[] params, int action, int check, int tag) {
        return completeOnlineTransaction(params);
    }

    /**
     * Finishes an online payment. It unpacks the eight slots in the order invokeOnline fills them,
     * so slot 6 carries invokeOnline's isRsa value as processed. The session must be a
     * StringDecryptor12.
     */
    private static Object completeOnlineTransaction(Object[] params) {
        PaymentProcessor processor = (PaymentProcessor) params[0];
        EmvSession emvSession = (EmvSession) params[1];
        SessionContext session = (SessionContext) params[2];
        AuthMode feature = (AuthMode) params[3];
        byte[] commands = (byte[]) params[4];
        boolean passed = (Boolean) params[5];
        boolean processed = (Boolean) params[6];
        String merchantName = (String) params[7];

        StringDecryptor12 payment = (StringDecryptor12) emvSession;
        // The response chain adds cachedAid as card data; the final response is read from payment
        // at the end.
        payment.begin().addHeader().addExtension().addCryptogram().addTrailer().addCardData(processor.cachedAid, session);
        // Mode is PRIMARY unless isSecondary is Boolean.TRUE, so a null flag counts as primary.
        byte[] authData = processor.decryptWithKey(!Boolean.TRUE.equals(session.isSecondary()) ? EncodingMode.PRIMARY : EncodingMode.SECONDARY, commands);
        ServiceLocator.getAuthStore().store(feature, authData);
        // Queues a cache write for the unpredictable number, ATC and cryptogram; the 1 marks the
        // online payment path.
        new CacheWriteTask(session.getReference(), Base64Codec.stringToBytesStripped(payment.getTransactionData().getAtc()), Base64Codec.stringToBytesStripped(payment.getCryptogramHex()))
                .execute(session.getCardId(), payment.getTransactionData().getUnpredictableNumber(), payment.getTransactionData().getAtc(), payment.getCryptogramHex(),
                        passed, 1, session.getReference());

        TransactionData data = payment.getTransactionData();
        byte[] merchantNameBytes;
        // An empty or missing merchant name is stored as null; otherwise the platform default
        // charset encodes it.
        if (ByteUtils.isNullOrEmpty(merchantName)) {
            merchantNameBytes = null;
        } else {
            merchantNameBytes = merchantName.getBytes();
        }
        data.setMerchantName(merchantNameBytes);

        // The CVM is recorded as NONE when the auth mode is NONE, whatever the session reports.
        ServiceLocator.getTransactionHistory().add(session, payment.getTransactionData(), TransactionStatus.COMPLETED,
                feature.equals(AuthMode.NONE) ? CvmType.NONE : payment.getCvmType());
        SecureStrings.updateCard(session);
        ServiceLocator.getTransactionNotifier().onPayment(EventCause.PAYMENT_CONTACTLESS, payment.getTransactionData(), CryptogramFactory.create(payment.getCryptogramInfo(), payment.getCryptogramHex()), session);

        // Only PAYMENT_FINAL sets processed, so only it gets the extended response.
        if (processed) {
            return payment.getExtendedResponse();
        }
        return payment.getResponse();
    }

    /**
     * Returns the card itself when it is already a SessionContext. Otherwise it throws
     * InvalidParameterException with a decoded message, which each caller shown here catches and
     * turns into 27012.
     */
    private SessionContext toTransactionCard(Card2 card2) throws InvalidParameterException {
        if (card2 instanceof SessionContext) {
            return (SessionContext) card2;
        }

        int i1 = -21 - (byte) KeyEvent.getModifierMetaStateMask();
        short s = (short) (TextUtils.indexOf("", "", 0) - 33);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i2 = 1638243722 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int i3 = TextUtils.indexOf("", "") + 2103051403;
        byte b = (byte) (-1 - android.os.Process.getGidForName(""));
        Object[] out = new Object[1];
        decryptString(i1, s, i2, i3, b, out);
        throw new InvalidParameterException(((String) out[0]).intern());
    }

    /**
     * This and encryptWithKey wrap the same bytes and mode in KeyedPayload and differ only in
     * which accessor reads the built result.
     */
    private byte[] decryptWithKey(EncodingMode kdfMode, byte[] bytes) {
        return KeyedPayload.wrap(bytes, kdfMode)
                .build()
                .getBytes();
    }

    private byte[] encryptWithKey(EncodingMode kdfMode, byte[] bytes) {
        return KeyedPayload.wrap(bytes, kdfMode)
                .build()
                .getBytesAlt();
    }

    /**
     * The array order must match the indices read in completeOnlineTransaction; dispatchReflective
     * ignores the three trailing ints.
     */
    private byte[] invokeOnline(EmvSession emvSession, SessionContext session, AuthMode feature, byte[] commands, boolean passed, boolean isRsa, String extra) throws SnappydbException, TaskException {
        return (byte[]) dispatchReflective(new Object[]{this, emvSession, session, feature, commands, passed, isRsa, extra}, 1142882953, -1142882953, System.identityHashCode(this));
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decryptString(int i, short s, int i1, int i2, byte b, Object[] out) {
        // Any failure inside the labelled block is kept in error, and the catch at the end
        // rethrows it.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyB = seedB;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = i;
                    // Each reflected Method is looked up once and stored in ReflectionCache under
                    // a fixed int key, so later calls skip class loading and name decoding.
                    Object method = ReflectionCache.cache.get(1759339016);
                    if (method == null) {
                        Class c = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                                TextUtils.getOffsetAfter("", 0) + 379,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 37);
                        byte b1 = (byte) -1;
                        byte b2 = (byte) -b1;
                        Object[] name = new Object[1];
                        decodeString(b1, b2, (byte) (b2 - 1), name);
                        method = c.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(1759339016, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // A length of -1 means the real length must be read from the table; fromTable
                // records that choice for the start-index shift below.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = decodeTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        // Each table value passes through the second reflected method one by one;
                        // the decoded copy is used only to test for null.
                        for (int k = 0; k < count; k++) {
                            byte value = table[k];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(695859367);
                                if (method == null) {
                                    char c = (char) (Color.green(0) + 36097);
                                    int offset = 1517 - KeyEvent.normalizeMetaState(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class c1 = (Class) ReflectionCache.loadClass(c, offset,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                                    byte b2 = (byte) -1;
                                    byte b3 = (byte) (b2 + 3);
                                    Object[] name = new Object[1];
                                    decodeString(b2, b3, (byte) (b3 - 2), name);
                                    method = c1.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(695859367, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[k] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = decodeTable;
                        int keyA = seedA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = i1;
                            Object method = ReflectionCache.cache.get(1759339016);
                            if (method == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        378 - ExpandableListView.getPackedPositionChild(0L),
                                        (android.os.Process.myPid() >> 22) + 37);
                                byte b1 = (byte) -1;
                                byte b2 = (byte) -b1;
                                Object[] name = new Object[1];
                                decodeString(b1, b2, (byte) (b2 - 1), name);
                                method = c.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(1759339016, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Stored values are XORed with the same 64-bit constant and narrowed, so
                        // only their low bits take effect.
                        length = (byte) ((byte) (int) (source[position] ^ 0x53aa7586a4693808L)
                                + (int) (seedB ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortTable[i1
                                + (int) (seedA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (seedB ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips decoding, and out[0] receives an empty string.
                if (length > 0) {
                    int start = i1 + length - 2 + (int) (seedA ^ 0x53aa7586a4693808L);
                    int shift;
                    if (fromTable == 0) {
                        shift = 0;
                    } else {
                        shift = 1;
                    }
                    // The start index is shifted by one more when the length came from the table.
                    state.index = start + shift;
                    int keyC = seedC;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = i2;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-842670551);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L) + 226),
                                    1094 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9);
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 1);
                            Object[] name = new Object[1];
                            decodeString(b1, b2, (byte) b2, name);
                            method = c.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-842670551, method);
                        }
                        // The third reflected method fills state.currentChar with the first
                        // character and returns the builder that receives it.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    state.lastChar = state.currentChar;
                    byte[] table = decodeTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        for (int k = 0; k < count; k++) {
                            decoded[k] = (byte) (int) (table[k] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int fromBytes;
                    if (table != null) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    state.position = 1;
                    // Characters after the first are built from the previous character. Each adds
                    // ((value + s) ^ b) while state.index walks downward. For example, with
                    // lastChar 97, value + s = 5 and b = 0, the next character is 102.
                    while (state.position < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (decodeTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.currentChar = (char) (state.lastChar + ((byte) (value + s) ^ b));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.currentChar = (char) (state.lastChar + ((short) (value + s) ^ b));
                        }
                        builder.append(state.currentChar);
                        state.lastChar = state.currentChar;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps a thrown exception in its cause, so rethrowing the cause surfaces
            // the original one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause, and the throw
            // keyword tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short method name from the key bytes.
    private static void decodeString(short s, short s2, short s3, Object[] out) {
        // The result holds s3 * 4 + 1 bytes. With s3 of 0, as every call here passes, it is a
        // single byte, and the loop returns before reading keyBytes.
        int last = s3 * 4;
        byte[] table = keyBytes;
        // Each later byte is the previous one minus keyBytes at the next index, starting after s +
        // 4.
        int value = s2 + 102;
        int index = s + 4;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor forms each char from a zero high byte and the stored
                // byte, so each char is a byte value below 256.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte step = table[index];
            position = next;
            value += -step;
        }
    }

    /**
     * Must run before decodeString reads keyBytes; the static block calls it first.
     */
    static void initBytes() {
        keyBytes = new byte[]{};
        keyOffset = 25;
    }

    /**
     * Sets the seeds and decodeTable that decryptString reads, and the static block calls it
     * before decoding.
     */
    static void initTables() {
        seedA = 976444041;
        seedB = -1536608229;
        decodeTable = new byte[]{};
        seedC = 650953654;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
