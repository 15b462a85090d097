package app.payment;

import payment.TerminalContext;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.wallet.common.model.TransactionData;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

public class ContactlessCommand extends ConfigDecoder {

    private static byte[] table = null;
    private static int offset = 0;
    private static ContactlessCommand instance;

    static {
        initStatics();
    }

    // Builds a short reflective method name from the lookup table.
    private static void decodeLiteral(int length, int start, int count, Object[] output) {
        int index = length + 4;
        byte[] table_ = table;
        int total = count + 97;
        int size = 1 - start * 4;
        byte[] result = new byte[size];
        int i;
        if (table_ == null) {
            total = index + total;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            result[i] = (byte) total;
            if (++i == size) {
                output[0] = new String(result, 0);
                return;
            }
            index++;
            total += table_[index];
        }
    }

    static void initStatics() {
        table = new byte[]{};
        offset = 81;
    }

    // Decodes an obfuscated string literal from encodedChars using the given layout.
    private static void decodeString(int[] cfg, boolean json, String keyHint, Object[] output) {
        try {
            byte[] keyBytes = (byte[]) (keyHint != null ? keyHint.getBytes("") : keyHint);
            DecodeCursor view = new DecodeCursor();
            int srcIndex = cfg[0];
            int length = cfg[1];
            int decryptOffset = cfg[2];
            int shiftOffset = cfg[3];
            char[] inChars = encodedChars;
            Throwable failure;
            decode: {
                if (inChars != null) {
                    int count = inChars.length;
                    char[] decrypted = new char[count];
                    for (int i = 0; i < count; i++) {
                        char c = inChars[i];
                        char charValue;
                        try {
                            Object[] arguments = {(int) c};
                            Object cachedMethod = ReflectionCache.methods.get(1358085262);
                            if (cachedMethod == null) {
                                cachedMethod = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                        0), 32 - Color.argb(0, 0, 0, 0), 16 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, cachedMethod);
                            }
                            charValue = (Character) ((Method) cachedMethod).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decrypted[i] = charValue;
                    }
                    inChars = decrypted;
                }
                char[] slice = new char[length];
                System.arraycopy(inChars, srcIndex, slice, 0, length);
                if (keyBytes != null) {
                    int counter = cursorB + 23;
                    cursorA = counter % 128;
                    int handler = counter % 2;
                    char[] keyed = new char[length];
                    view.index = 0;
                    char prevChar = '\0';
                    while (view.index < length) {
                        int cursorStep = cursorA + 47;
                        cursorB = cursorStep % 128;
                        if (cursorStep % 2 == 0 ? keyBytes[view.index] == 0 : keyBytes[view.index] == 1) {
                            int keyIndex = view.index;
                            char value = slice[view.index];
                            char shifted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prevChar;
                                args[0] = (int) value;
                                Object cached = ReflectionCache.methods.get(103665002);
                                if (cached == null) {
                                    Class decoded = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                                            0), 1322 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                            8 - TextUtils.indexOf("", "", 0, 0));
                                    byte seed = (byte) -1;
                                    byte paramIndex = (byte) (seed + 1);
                                    Object[] wrapper = new Object[1];
                                    decodeLiteral(seed, paramIndex, (byte) (paramIndex + 2), wrapper);
                                    cached = decoded.getMethod((String) wrapper[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, cached);
                                }
                                shifted = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            keyed[keyIndex] = shifted;
                        } else {
                            int keyIndex = view.index;
                            char value2 = slice[view.index];
                            char shifted2;
                            try {
                                Object[] args2 = new Object[2];
                                args2[1] = (int) prevChar;
                                args2[0] = (int) value2;
                                Object cached2 = ReflectionCache.methods.get(-1972867000);
                                if (cached2 == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class decoded2 = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1021,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 20);
                                    byte seed2 = (byte) -1;
                                    byte paramIndex2 = (byte) (seed2 + 1);
                                    Object[] wrapper2 = new Object[1];
                                    decodeLiteral(seed2, paramIndex2, (byte) (paramIndex2 + 1), wrapper2);
                                    cached2 = decoded2.getMethod((String) wrapper2[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, cached2);
                                }
                                shifted2 = (Character) ((Method) cached2).invoke(null, args2);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            keyed[keyIndex] = shifted2;
                            int nextA = cursorB + 89;
                            cursorA = nextA % 128;
                            int nextB = nextA % 2;
                        }
                        prevChar = keyed[view.index];
                        try {
                            Object[] args3 = new Object[2];
                            args3[1] = view;
                            args3[0] = view;
                            Object cached3 = ReflectionCache.methods.get(-246198189);
                            if (cached3 == null) {
                                Class decoded3 = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), 1012 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getMode(0) + 9);
                                byte seed3 = (byte) -1;
                                byte paramIndex3 = (byte) (seed3 + 1);
                                Object[] wrapper3 = new Object[1];
                                decodeLiteral(seed3, paramIndex3, (byte) paramIndex3, wrapper3);
                                cached3 = decoded3.getMethod((String) wrapper3[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, cached3);
                            }
                            ((Method) cached3).invoke(null, args3);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    slice = keyed;
                }
                int rpos = 0;
                if (shiftOffset > 0) {
                    char[] shiftedSlice = new char[length];
                    System.arraycopy(slice, 0, shiftedSlice, 0, length);
                    int splitPoint = length - shiftOffset;
                    System.arraycopy(shiftedSlice, 0, slice, splitPoint, shiftOffset);
                    System.arraycopy(shiftedSlice, shiftOffset, slice, 0, splitPoint);
                }
                if (json) {
                    char[] rev = new char[length];
                    while (true) {
                        view.index = rpos;
                        if (view.index >= length) {
                            break;
                        }
                        rev[view.index] = slice[length - view.index - 1];
                        rpos = view.index + 1;
                    }
                    slice = rev;
                }
                if (decryptOffset > 0) {
                    int apos = 0;
                    while (true) {
                        view.index = apos;
                        if (view.index >= length) {
                            break;
                        }
                        slice[view.index] = (char) (slice[view.index] - cfg[2]);
                        apos = view.index + 1;
                    }
                }
                output[0] = new String(slice);
                return;
            }
            Throwable rootCause = failure.getCause();
            if (rootCause != null) {
                throw rootCause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Counters updated by the control-flow obfuscation.
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int cursorC = 0;
    private static int cursorD = 1;

    private static char[] encodedChars = new char[]{};

    public static final int FLAG_ENABLED = 1;
    private static final int FLAG_RETRY = 2;

    private ApduResponseParser parser = ApduResponseParser.getInstance();

    private ByteFlags flags;
    private byte[] keyData;

    public static ContactlessCommand getInstance() {
        int setup = cursorD + 115;
        cursorC = setup % 128;
        int flagVal = setup % 2;
        if (instance == null) {
            instance = new ContactlessCommand();
            int setup2 = cursorD + 23;
            cursorC = setup2 % 128;
            int flagVal2 = setup2 % 2;
        }
        return instance;
    }

    @Override
    public byte[] readRecord() throws SecurityException, IOException {
        byte[] notFound;
        try {
            UserProfile profile = asCardSession(SecureStrings.loadSession()).getCardData().getContactless().getProfile();
            byte intermediate1 = parser.getP1(SecureStrings.getDataCache());
            byte intermediate2 = parser.getP2(SecureStrings.getDataCache());
            int intermediate3 = parser.toRecordNumber(intermediate1);
            int intermediate4 = parser.toSfi(intermediate2);
            for (JsonPart logical : profile.getRecords()) {
                if (logical.getRecordNumber() != intermediate3) {
                    continue;
                }
                int cursorE = cursorD + 95;
                cursorC = cursorE % 128;
                int cursorF = cursorE % 2;
                if (logical.getSfi() != intermediate4) {
                    continue;
                }
                int cursorG = cursorC + 71;
                cursorD = cursorG % 128;
                int cursorH = cursorG % 2;
                // record data followed by SW 9000
                return ByteUtils.concat2(logical.getData(), ByteUtils.statusWord((short) -28672));
            }
            List<Integer> records = (List) profile.getFileLayout().getRecordsBySfi().get(intermediate4);
            if (!ByteUtils.noneNull(new Object[]{records})) {
                int cursorE = cursorC + 123;
                cursorD = cursorE % 128;
                int flagCheck = cursorE % 2;
                if (flagCheck != 0) {
                    if (!records.contains(intermediate3)) {
                        // SW 6A83
                        return ByteUtils.statusWord((short) 27267);
                    }
                } else {
                    records.contains(intermediate3);
                    throw null;
                }
            }
            // SW 6A82
            notFound = ByteUtils.statusWord((short) 27266);
        } catch (ProcessingException e) {
            // SW 6985
            return ByteUtils.statusWord((short) 27013);
        }
        int cursorE = cursorD + 11;
        cursorC = cursorE % 128;
        if (cursorE % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return notFound;
    }

    @Override
    public byte[] getProcessingOptions() throws SecurityException, IOException {
        byte[][] parts = new byte[2][];
        byte[] payload = ServiceLocator.getApduParser().getCommandData(SecureStrings.getDataCache());
        byte[] response;
        try {
            keyData = new byte[payload.length - 2];
            System.arraycopy(payload, 2, keyData, 0, payload.length - 2);
            parts[0] = new GpoResponseBuilder((UserSession) SecureStrings.loadSession(), flags, payload)
                    .readPdol().checkTerminalType().checkAmount().checkCurrency().chooseProfile()
                    .computeAip().computeAfl().updateCounters().appendData().build();
            parts[1] = ByteUtils.statusWord((short) -28672);
            response = ByteUtils.concatAll(parts);
        } catch (ProcessingException e) {
            return ByteUtils.statusWord((short) 27013);
        }
        int step = cursorC + 37;
        cursorD = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return response;
    }

    @Override
    public byte[] selectApplication() throws SecurityException, IOException {
        int step = cursorC + 101;
        cursorD = step % 128;
        int parity = step % 2;
        try {
            UserProfile profile = asCardSession(SecureStrings.loadSession()).getCardData().getContactless().getProfile();
            SettingsBlock data = profile.getSettings();
            byte[] aid = parser.getCommandData(SecureStrings.getDataCache());
            flags = ByteFlags.create();
            if (CardRecord2.parse(aid).isAlternate()) {
                flags.set(ByteFlags.ALTERNATE_AID);
            }
            WalletSessionState.setSelectedAid(aid);
            byte[] fci = Arrays.equals(aid, data.getAid()) ? profile.getSettings().getFci() : profile.getSettings().getAlternateFci();
            if (!ByteUtils.noneNull(new Object[]{fci})) {
                return ByteUtils.concat2(fci, ByteUtils.statusWord((short) -28672));
            }
            int next = cursorC + 81;
            cursorD = next % 128;
            int nextParity = next % 2;
            return ByteUtils.statusWord((short) 27266);
        } catch (ProcessingException e) {
            return ByteUtils.statusWord((short) 27013);
        }
    }

    @Override
    public byte[] selectPpse() throws SecurityException, IOException {
        try {
            UserSession session = asCardSession(SecureStrings.loadSession());
            RequestFactory.createRequestBuilder(
                AnalyticsEvent.SELECT_PPSE, AnalyticsKey.SELECTION
            ).withCardId(session.getId()).withTimestamp().send();
            if (((DisplayChecker) DisplayChecker.dispatch(new Object[]{AppContext.getContext()}, -1112292820, 1112292820, (int) System.currentTimeMillis())).isBlocking()) {
                int step = cursorD + 85;
                cursorC = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    return ResponseConstants.BLOCKED;
                }
                byte[] blocked = ResponseConstants.BLOCKED;
                throw null;
            }
            UserProfile profile = session.getCardData().getContactless().getProfile();
            byte[] dispHint;
            if (!session.isAlternatePpse()) {
                dispHint = profile.getSettings().getPpseResponse();
            } else if (!session.isPpseComplete()) {
                dispHint = profile.getSettings().getPpseTemplate();
            } else {
                int step = cursorD + 107;
                cursorC = step % 128;
                int parity = step % 2;
                String ppseString = ServiceLocator.getStringProvider().getString(com.cysafen.cbp.library.R.string.ppse);
                byte[] ppseBytes = Base64Codec.decode(ppseString);
                dispHint = buildPpseResponse(profile.getSettings().getPpseTemplate(), ppseBytes, profile.getDirectoryEntries());
            }
            WalletSessionState.setPpseSelected(true);
            return ByteUtils.concat2(dispHint, ByteUtils.statusWord((short) -28672));
        } catch (ProcessingException e) {
            // SW 6984
            return ByteUtils.statusWord((short) 27012);
        }
    }

    public byte[] processCommand(CardScope scope, Card2 card, byte cla, byte[] apdu, TerminalContext terminal, boolean paymentUi) throws SecurityException, IOException {
        UserSession session = asCardSession(card);
        EmvTransaction tx = new EmvTransaction(
            asCardSession(card),
            terminal,
            cla,
            apdu,
            flags
        );
        byte[] ret;
        try {
            ret = tx.parseCommand().checkCdol().checkTerminalType().checkAmount().checkCurrency().checkCountry()
                .checkUnpredictableNumber().checkCvm().updateCounters()
                .computeCryptogram().prepareResponse().buildResponse(scope, keyData);
            int step = cursorD + 77;
            cursorC = step % 128;
            int parity = step % 2;
        } catch (ProcessingException e) {
            ret = ByteUtils.statusWord((short) 27013);
        }
        if (!ResponseStatus.fromBytes(ret).isSuccess()) {
            int step = cursorC + 95;
            cursorD = step % 128;
            int parity = step % 2;
            ServiceLocator.getEventNotifier().onTransactionFailed(card.getId());
        } else if (flags.isApproved()) {
            int step = cursorC + 105;
            cursorD = step % 128;
            int parity = step % 2;
            TransactionData txData = tx.getTransactionData();
            boolean biometricOk;
            if (!ByteUtils.noneNull(WalletSessionState.getAuthentication())) {
                int inner = cursorC + 85;
                cursorD = inner % 128;
                int innerParity = inner % 2;
                biometricOk = TransactionHandler3.getInstance(session, txData).isVerified();
            } else {
                biometricOk = false;
            }
            SecureStrings.setCurrentSession(card);
            RequestFactory.createRequestBuilder(
                AnalyticsEvent.CONTACTLESS_PAYMENT, AnalyticsKey.TRANSACTION
            ).withCardId(card.getId()).send();
            ServiceLocator.getEventNotifier().onPayment(
                EventCause.PAYMENT_CONTACTLESS,
                txData.getAmountAuthorized(),
                txData.getCurrencyCode(),
                card, WalletMode.current(),
                biometricOk
            );
        } else if (ByteAccumulator.appendByte(flags.getValue()).isSet()
                && ((DeviceState) WalletSessionState.dispatch(new Object[0],
                    1711779367, -1711779366, (int) System.currentTimeMillis()))
                    .getState() != 32) {
            ServiceLocator.getEventNotifier().onTransactionError(
                EventCause.TRANSACTION_DATA_ERROR, card.getId(),
                flags.getErrorCode(), false
            );
        } else {
            ServiceLocator.getHistory().record(
                card, tx.getTransactionData(),
                CardHolderRecord.CONTACTLESS, tx.getVerification()
            );
            SecureStrings.setCurrentSession(card);
            ServiceLocator.getEventNotifier().onPaymentRecorded(
                EventCause.PAYMENT_CONTACTLESS,
                tx.getTransactionData(),
                ReflectiveStringDecoder.buildCryptogramsWrapper(
                    tx.getFirstCryptogram(), tx.getSecondCryptogram()
                ),
                card
            );
        }
        return ret;
    }

    private UserSession asCardSession(Card2 card) throws InvalidParameterException {
        int counter = cursorC;
        int flag = counter + 113;
        cursorD = flag % 128;
        if (flag % 2 == 0) {
            boolean isSession = card instanceof UserSession;
            throw null;
        }
        if (card instanceof UserSession) {
            counter += 13;
            cursorD = counter % 128;
            if (counter % 2 == 0) {
                UserSession session = (UserSession) card;
                ((Object) null).hashCode();
                throw null;
            }
            return (UserSession) card;
        }
        int[] arr = new int[]{};
        Object[] output = new Object[1];
        decodeString(arr, false, "", output);
        String s = ((String) output[0]).intern();
        throw new InvalidParameterException(s);
    }

    public byte[] processUnsupported(Card2 card, byte apduType, byte[] apdu) throws SecurityException {
        int[] arr = new int[]{};
        Object[] output = new Object[1];
        decodeString(arr, true, "", output);
        String s = ((String) output[0]).intern();
        throw new UnsupportedOperationException(s);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
