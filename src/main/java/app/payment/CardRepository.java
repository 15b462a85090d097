package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.card.common.model.CardVisibility;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CardType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardRepository {
    /**
     * Byte table that decodeMethodName walks; it is filled by initMethodNames before any decoding
     * can run.
     */
    private static byte[] methodNameBytes;
    private static int methodNameSeed;
    private static short[] shortTable;
    private static CardRepository instance;
    /**
     * decodeSeed and decodeStep are rolling counters kept modulo 128; decodeString updates them on
     * each call, so their values depend on how many strings were decoded before.
     */
    private static int decodeSeed;
    private static int decodeStep;
    /**
     * Key for the start index; decodeString always uses it after masking it with a fixed long
     * constant.
     */
    private static int indexKey;
    private static int lengthKey;
    private static byte[] byteTable;
    private static int charKey;

    static {
        // Runs first so the method name table is set before decodeString can ask decodeMethodName
        // for a reflective name.
        initMethodNames();
        decodeSeed = 0;
        decodeStep = 1;
        indexKey = 511164739;
        lengthKey = -1536608177;
        byteTable = new byte[]{};
        charKey = 893049908;
    }

    /**
     * Lazily creates the single shared instance on first use; later calls return that same object.
     */
    public static CardRepository getInstance() {
        if (instance == null) {
            instance = new CardRepository();
        }
        return instance;
    }

    /**
     * A null account filter makes getCards keep cards of every account.
     */
    public List<CardInfo> getAllCards() {
        return getCards(null);
    }

    /**
     * Returns one CardInfo per unlinked card id and one merged CardInfo per linked id, limited to
     * fParam's account unless fParam is null. Order follows HashMap iteration, not storage order.
     */
    public List<CardInfo> getCards(String fParam) {
        Map<String, CardInfo> cardMap = new HashMap<>();
        for (Card2 card : getVisibleRecords()) {
            try {
                CardInfo cardInfo = toDomain(card);
                // The account filter only decides what is returned; the status check below still
                // runs for every visible card.
                if (fParam == null || fParam.equals(card.getAccountId())) {
                    if (card.isLinked()) {
                        String linkedId = card.getLinkedId();
                        // Linked cards are keyed by their shared linked id, so each later card in
                        // a group is merged into what is already there; the first one merges with
                        // null and is stored as is.
                        cardMap.put(linkedId, mergeCards(cardMap.get(linkedId), cardInfo));
                    } else {
                        cardMap.put(card.getId(), cardInfo);
                    }
                }
                // Cards whose status is CL_READY, INITIALIZED or SUSPENDED are dropped from the
                // ByteHolder set by id, whether or not they matched the filter.
                if (ByteUtils.listOf(new CardStatus[]{CardStatus.CL_READY, CardStatus.INITIALIZED, CardStatus.SUSPENDED})
                        .contains(cardInfo.getCardStatus())) {
                    ByteHolder.getInstance().removeCard(card.getId());
                }
            } catch (SnappydbException | StringDecoder2 e) {
                // Cards that cannot be read are skipped.
            }
        }
        return new ArrayList<>(cardMap.values());
    }

    /**
     * Combines two cards of one linked group into second and returns it; first may be null, and in
     * that case second comes back untouched.
     */
    private CardInfo mergeCards(CardInfo first, CardInfo second) {
        if (first != null) {
            // Keeps the smaller credential count, e.g. 3 and 5 give 3.
            second.setNbCredentials(first.getNbCredentials() > second.getNbCredentials() ? second.getNbCredentials() : first.getNbCredentials());
            // Any mismatch gives STOPPED, e.g. one SUSPENDED and one other status; equal statuses
            // are kept.
            CardStatus cardStatus = !first.getCardStatus().equals(second.getCardStatus()) ? CardStatus.STOPPED : first.getCardStatus();
            second.setCardStatus(cardStatus);
            List<String> supportedSchemes = second.getSupportedSchemes();
            // Arguments of the runtime-decoded string constant.
            int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 66;
            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short charOffset = (short) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int indexSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1172375220;
            int charSeed = 1856773140 - View.MeasureSpec.getMode(0);
            byte charMask = (byte) Color.argb(0, 0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString(lengthSeed, charOffset, indexSeed, charSeed, charMask, decoded);
            // User and contract ids are copied from first only when second's schemes lack the
            // decoded scheme name.
            if (!supportedSchemes.contains(((String) decoded[0]).intern())) {
                second.setUserId(first.getUserId());
                second.setContractId(first.getContractId());
            }
            // Appends first's schemes with no duplicate check, so a scheme named on both cards
            // appears twice.
            second.getSupportedSchemes().addAll(first.getSupportedSchemes());
            // A missing or empty provider token is filled from first; a non-empty one on second
            // wins.
            if (second.getProviderTokenID() == null || second.getProviderTokenID().isEmpty()) {
                second.setProviderTokenID(first.getProviderTokenID());
            }
        }
        return second;
    }

    /**
     * Maps a stored card to CardInfo, reading its status and credential count from SettingsStore.
     * It may write the card back to CardStore first. Storage and decoding failures propagate to
     * getCards, which skips the card.
     */
    private CardInfo toDomain(Card2 card) throws StringDecoder2, SnappydbException {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(card.getScheme().getSchemeName());
        // An empty default array is passed for the status, and a default of 0 for the count.
        CardStatus cardStatus = SettingsStore.getInstance().read(new CardStatusKey(card.getId()))
                .getValue(CardStatus.class, new CardStatus[0]);
        Integer amount = SettingsStore.getInstance().read(new CredentialCountKey(card.getId()))
                .getValue(Integer.class, new Integer[]{Integer.valueOf(0)});
        if (!ByteUtils.noneNull(card, card.getPan())) {
            String text = card.getPan();
            // Arguments of the runtime-decoded string constant.
            int lengthSeed = TextUtils.indexOf("", "", 0, 0) - 70;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short charOffset = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int indexSeed = 1172375224 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int charSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1856773107;
            byte charMask = (byte) TextUtils.getCapsMode("", 0, 0);
            Object[] decoded = new Object[1];
            decodeString(lengthSeed, charOffset, indexSeed, charSeed, charMask, decoded);
            // When the PAN holds the decoded text, the card is stored again through CardStore
            // before the CardInfo is built.
            if (text.contains(((String) decoded[0]).intern())) {
                String pan = card.getPan();
                card.setTokenRef(card.getTokenRef());
                card.setPan(pan);
                CardStore.getInstance().saveCard(card);
            }
        }
        // Linked cards report their linked id as the CardInfo id, which matches the key getCards
        // merges under. Type is always DEBIT, and a missing replenishment gives false, 0 and 0.
        CardInfo cardInfo = new CardInfo(card.isLinked() ? card.getLinkedId() : card.getId(), card.getAccountId(),
                card.getDisplayName(), card.getDescription(), card.getPan(), arrayList, CardType.DEBIT,
                amount != null ? amount.intValue() : 0, cardStatus,
                card.getReplenishment() != null && card.getReplenishment().isRequired(),
                card.getReplenishment() == null ? 0 : card.getReplenishment().getThreshold(),
                card.getReplenishment() == null ? 0 : card.getReplenishment().getMaximum(), card.getTokenRef());
        // Only VTS cards carry an expiry date into the CardInfo.
        if (card.getScheme() == CardScheme.VTS) {
            cardInfo.setExpiryDate(card.getExpiryDate());
        }
        return cardInfo;
    }

    // Rebuilds an obfuscated string constant from the static tables into out[0].
    private static void decodeString(int lengthSeed, short charOffset, int indexSeed, int charSeed, byte charMask, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = CardRepository.lengthKey;
            Throwable error;
            // Any failing reflective step breaks out of this block with its throwable in error,
            // skipping the output step.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Reflected methods are cached in ReflectionCache by integer key, so each is
                    // looked up only once per process; the index lookup below reuses the same key
                    // and signature.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        char classChar = (char) TextUtils.indexOf("", "", 0, 0);
                        int classId = 379 - KeyEvent.getDeadChar(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass(classChar, classId,
                                38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte seed = (byte) 1;
                        byte offset = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, offset, (byte) offset, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The length comes from a static two-int method. A result of -1 means the
                    // length must instead be read from the byte table or the short table.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = decodeStep + 27;
                    decodeSeed = step % 128;
                    byte[] table = CardRepository.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        // Each table byte is passed through a one-int reflective method into a
                        // copy; the static table itself is not changed.
                        for (int j = 0; j < tableLength; j++) {
                            int byteStep = decodeStep + 91;
                            decodeSeed = byteStep % 128;
                            byte value = table[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36097
                                            - View.getDefaultSize(0, 0)), -16775699 - Color.rgb(0, 0, 0),
                                            Color.argb(0, 0, 0, 0) + 10);
                                    byte seed = (byte) 2;
                                    byte offset = (byte) (seed - 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, offset, (byte) offset, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedTable[j] = decodedByte;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        byte[] original = CardRepository.byteTable;
                        int indexKey = CardRepository.indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = indexSeed;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                        TextUtils.getTrimmedLength("") + 379, 37 - KeyEvent.normalizeMetaState(0));
                                byte seed = (byte) 1;
                                byte offset = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(seed, offset, (byte) offset, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // In this branch the length is read from the original static table at the
                        // index the reflective call returned, unmasked and offset by lengthKey.
                        length = (byte) ((byte) (int) (original[index] ^ 0x53aa7586a4693808L)
                                + (int) (CardRepository.lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortTable[indexSeed
                                + (int) (CardRepository.indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (CardRepository.lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less leaves the builder empty, so out[0] gets an empty
                // string.
                if (length > 0) {
                    // Characters are read from this start index backwards. In the table branch an
                    // odd counter step moves the start up by one.
                    int start = indexSeed + length - 2 + (int) (CardRepository.indexKey ^ 0x53aa7586a4693808L);
                    int adjust;
                    if (fromTable != 0) {
                        int step = decodeSeed + 85;
                        decodeStep = step % 128;
                        if (step % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.index = start + adjust;
                    int charKey = CardRepository.charKey;
                    Object firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 225), 1094 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    MotionEvent.axisFromString("") + 10);
                            byte seed = (byte) 0;
                            byte offset = (byte) seed;
                            Object[] name = new Object[1];
                            decodeMethodName(seed, offset, (byte) offset, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The four-arg method sets state.current and returns the builder that the
                        // first character is appended to.
                        firstResult = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] table = CardRepository.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decodedTable[j] = (byte) (int) (table[j] ^ 0x53aa7586a4693808L);
                        }
                        table = decodedTable;
                    }
                    int useBytes;
                    if (table != null) {
                        int step = decodeSeed + 117;
                        decodeStep = step % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    // Each later character is the previous character plus the masked table entry,
                    // shifted by charOffset and XORed with charMask. Reading runs until
                    // state.count reaches length.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            // The byte table is read when present, with the index counting down;
                            // otherwise the short table is used in the same way.
                            byte value = (byte) (int) (CardRepository.byteTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + charOffset) ^ charMask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + charOffset) ^ charMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads every card id from the ByteHolder returned by CardStore.invoke and loads each card,
     * keeping only those marked VISIBLE.
     */
    private List<Card2> getVisibleRecords() {
        List<Card2> cards = new ArrayList<>();
        try {
            // The int arguments and current time select what CardStore.invoke returns; the cast
            // assumes it is a ByteHolder.
            for (String cardId : ((ByteHolder) CardStore.invoke(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getCardIds()) {
                try {
                    Card2 card = CardStore.getInstance().readCard(cardId);
                    if (card.getVisibility().equals(CardVisibility.VISIBLE)) {
                        cards.add(card);
                    }
                } catch (CardException e) {
                    // Unreadable records are skipped.
                }
            }
        } catch (SnappydbException | MappingException e2) {
            // Storage errors end the listing with the records read so far.
        }
        return cards;
    }

    // Decodes a reflective method name from the method name table into out[0].
    private static void decodeMethodName(int seed, short offset, byte shift, Object[] out) {
        int doubledOffset = offset * 2;
        byte[] bytes = methodNameBytes;
        // The read position starts at 3 - 2*shift and is incremented before each table read, so
        // the first byte read is one past it.
        int position = 3 - shift * 2;
        int value = seed + 102;
        byte[] chars = new byte[1 - doubledOffset];
        int last = 0 - doubledOffset;
        int count;
        // With no table the start position is folded into the value; the loop still reads the
        // table if more than one byte is needed.
        if (bytes == null) {
            value += position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            chars[count] = (byte) value;
            if (count == last) {
                // The byte-array String constructor with high byte 0 maps each byte straight to
                // one char.
                out[0] = new String(chars, 0);
                return;
            }
            byte next = bytes[position];
            count++;
            value = next + value;
        }
    }

    /**
     * Sets the method name table and seed read by decodeMethodName; the static initializer calls
     * it before any other key is set.
     */
    static void initMethodNames() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 140;
    }

    /**
     * The unchecked cast lets a checked throwable leave without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
