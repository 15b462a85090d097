/*
 * Looks up payment cards in a card store whose calls can throw SnappydbException, picks cardholder
 * verification (CVM) values for them, and writes or reads back the chosen result. Public entry
 * points take a key string and fetch cards through inherited store calls. The storage keys are
 * strings produced at run time by decodeString, and each card's Item is resolved through selectCvm
 * with the default cardholder record. Whether results go to secure or plain storage is decided per
 * call by CvmPolicy.isEnabled(), and several operations share the StringDecryptor8.LOCK monitor.
 * trimToLatest prunes stored lists to the newest consecutive run that fits the scheme's entry
 * limit.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.List;

public class CvmVerifier extends SnappyCardStore {
    /**
     * Byte table that decodeBytes subtracts from, one byte per step, to build the names of
     * reflectively called methods; it is set by initCiphertext during class initialization.
     */
    private static byte[] ciphertextBytes = null;
    private static int seedValue = 0;
    /**
     * Key chars for every round of decodeString: B and D are XORed with a fixed long and narrowed
     * to char inside the mixing term, while A and C go in as the last argument of the reflective
     * round function.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;

    /**
     * Lazily created singleton; getInstance is static synchronized, so reads and writes of this
     * field happen under the class monitor.
     */
    private static CvmVerifier instance;
    private static int counterA;
    private static int counterB;
    private static int savedIndex;
    private static int savedStep;
    private static final String TAG;

    static {
        // initCiphertext and resetKeyChars must run before the decodeString call that builds TAG,
        // because decoding reads the key chars and can reach decodeBytes, which reads the byte
        // table.
        initCiphertext();
        counterA = 0;
        counterB = 1;
        savedIndex = 0;
        savedStep = 1;
        resetKeyChars();
        int length = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decodeString(length, "", objArr);
        TAG = ((String) objArr[0]).intern();
        int i5 = savedStep + 33;
        savedIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    public CvmVerifier() {
        // Constructing the singleton has a side effect on the shared policy store: one decoded key
        // is registered there as a tracked key.
        DatabaseHandle handle = ServiceLocator.getPolicyStore();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8;
        Object[] objArr = new Object[1];
        decodeString(length, "", objArr);
        handle.addTrackedKey(((String) objArr[0]).intern());
    }

    /**
     * The whole method holds the class monitor, so concurrent first calls see the same null check
     * in turn and only one of them constructs the instance.
     */
    public static synchronized CvmVerifier getInstance() {
        int i = 2 % 2;
        int i1 = savedIndex + 103;
        savedStep = i1 % 128;
        if (i1 % 2 == 0) {
            CvmVerifier current = instance;
            try {
                int i2 = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current == null) {
                instance = new CvmVerifier();
            }
        } else if (instance == null) {
            instance = new CvmVerifier();
        }
        CvmVerifier result = instance;
        int i2 = savedStep + 113;
        savedIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return result;
        }
        throw null;
    }

    /**
     * Returns two CVM results for the first card stored under key str, both tagged with that
     * card's reference. An empty lookup raises ItemNotFoundException rather than returning an
     * empty array.
     */
    public CvmResult2[] getCvmMethods(String str) throws ItemNotFoundException {
        CvmResult2[] cvmResult2Arr;
        synchronized (StringDecryptor8.LOCK) {
            int length = 7 - ExpandableListView.getPackedPositionType(0L);
            Object[] objArr = new Object[1];
            decodeString(length, "", objArr);
            List<Card> cards = findCards(str, ((String) objArr[0]).intern());
            if (!cards.isEmpty()) {
                Card card = (Card) CollectionUtils.firstOrNull(cards);
                // Announces the chosen card on the event bus before its CVM item is resolved, so
                // subscribers are notified even if selectCvm then throws.
                EventBus2.getInstance().post(new TaggedValue(str, card));
                Item item = selectCvm(CardHolderRecord.DEFAULT, card);
                // Order is fixed: index 0 carries the mobile PIN value and index 1 the no-CVM
                // value; callers that index into the array depend on this.
                cvmResult2Arr = new CvmResult2[]{new CvmResult2(item.getPinValue(), card.getReference(), CvmType.MOBILE_PIN), new CvmResult2(item.getNoCvmValue(), card.getReference(), CvmType.NONE)};
            } else {
                throw new ItemNotFoundException();
            }
        }
        return cvmResult2Arr;
    }

    /**
     * Resolves the card's Item for the given cardholder record via card.findEntry;
     * ItemNotFoundException from the lookup propagates to the caller.
     */
    protected Item selectCvm(CardHolderRecord record, Card card) throws ItemNotFoundException {
        int i = 2 % 2;
        int i2 = savedIndex + 35;
        savedStep = i2 % 128;
        if (i2 % 2 == 0) {
            card.findEntry(record);
            throw null;
        }
        Item findEntry = card.findEntry(record);
        int i4 = savedStep + 49;
        savedIndex = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return findEntry;
    }

    /**
     * Returns true only when the newest candidate was stored and verifyEntries accepts the list
     * for the VISA scheme; a SnappydbException from either step yields false.
     */
    public boolean checkCandidates(String str, List<Card> list) {
        boolean z = false;
        synchronized (StringDecryptor8.LOCK) {
            try {
                // tryCandidates runs first and unconditionally, so its store write happens even
                // when verifyEntries later rejects the list.
                boolean tryCandidates = tryCandidates(str, list);
                int length = 6 - ImageFormat.getBitsPerPixel(0);
                Object[] objArr = new Object[1];
                decodeString(length, "", objArr);
                boolean entriesValid = verifyEntries(str, ((String) objArr[0]).intern(), list, CardScheme.VISA);
                if (entriesValid) {
                    if (tryCandidates) {
                        z = true;
                    }
                }
                return z;
            } catch (SnappydbException e) {
                return z;
            }
        }
    }

    /**
     * Same check as checkCandidates but built on checkSelected. A CardStoreException is not caught
     * here and reaches the caller, while a SnappydbException still yields false.
     */
    public boolean checkCandidatesStrict(String str, List<Card> list) throws CardStoreException {
        synchronized (StringDecryptor8.LOCK) {
            try {
                boolean selectedStored = checkSelected(str, list);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i = 7 + (packedPositionForGroup > 0 ? 1 : (packedPositionForGroup == 0 ? 0 : -1));
                Object[] objArr = new Object[1];
                decodeString(i, "", objArr);
                // selectedStored was already computed above, so both the store write and
                // verifyEntries run even though verifyEntries comes first in the expression.
                return verifyEntries(str, ((String) objArr[0]).intern(), list, CardScheme.VISA) && selectedStored;
            } catch (SnappydbException e) {
                return false;
            }
        }
    }

    /**
     * Variant of checkCandidates that stores through checkRecent; the result is again the AND of
     * the store outcome and verifyEntries.
     */
    public boolean checkCandidatesLoose(String str, List<Card> list) {
        boolean z = false;
        synchronized (StringDecryptor8.LOCK) {
            try {
                boolean recentStored = checkRecent(str, list);
                int pressedStateDuration = 7 + (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] objArr = new Object[1];
                decodeString(pressedStateDuration, "", objArr);
                boolean entriesValid = verifyEntries(str, ((String) objArr[0]).intern(), list, CardScheme.VISA);
                if (entriesValid) {
                    if (recentStored) {
                        z = true;
                    }
                }
                return z;
            } catch (SnappydbException e) {
                return z;
            }
        }
    }

    /**
     * Stores the no-CVM value of the candidate with the largest numeric title. An empty list
     * counts as success and writes nothing.
     */
    private boolean tryCandidates(String str, List<Card> list) throws SnappydbException, SecurityException {
        synchronized (StringDecryptor8.LOCK) {
            if (list.size() > 0) {
                Card card = CollectionUtils.firstOrNull(list);
                // Linear scan for the largest title parsed as an int; with titles "3", "7", "5"
                // the card titled "7" wins, and on ties the earlier card is kept. A non-numeric
                // title makes Integer.parseInt throw NumberFormatException, which is not caught
                // here.
                for (int i = 1; i < list.size(); i++) {
                    if (Integer.parseInt(card.getTitle()) < Integer.parseInt(list.get(i).getTitle())) {
                        card = list.get(i);
                    }
                }
                try {
                    // The stored result pairs the item's no-CVM value with the card title, not its
                    // reference, unlike getCvmMethods.
                    CvmResult2 result = new CvmResult2(selectCvm(CardHolderRecord.DEFAULT, card).getNoCvmValue(), card.getTitle());
                    // The policy flag is read on each call, so toggling it changes where the next
                    // result is written: storeSecure when enabled, storePlain otherwise.
                    if (CvmPolicy.isEnabled()) {
                        int size = 7 - View.MeasureSpec.getSize(0);
                        Object[] objArr = new Object[1];
                        decodeString(size, "", objArr);
                        return storeSecure(str, ((String) objArr[0]).intern(), result);
                    }
                    int resolveSize = View.resolveSize(0, 0) + 7;
                    Object[] objArr2 = new Object[1];
                    decodeString(resolveSize, "", objArr2);
                    return storePlain(str, ((String) objArr2[0]).intern(), result);
                } catch (ItemNotFoundException unused) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Same selection and build as tryCandidates, but writes through the checked store variants,
     * which may raise CardStoreException to checkCandidatesStrict.
     */
    private boolean checkSelected(String str, List<Card> list) throws SnappydbException, SecurityException, CardStoreException {
        synchronized (StringDecryptor8.LOCK) {
            if (list.size() > 0) {
                Card card = CollectionUtils.firstOrNull(list);
                for (int i = 1; i < list.size(); i++) {
                    if (Integer.parseInt(card.getTitle()) < Integer.parseInt(list.get(i).getTitle())) {
                        card = list.get(i);
                    }
                }
                try {
                    CvmResult2 result = new CvmResult2(selectCvm(CardHolderRecord.DEFAULT, card).getNoCvmValue(), card.getTitle());
                    if (CvmPolicy.isEnabled()) {
                        int opacity = 7 - Drawable.resolveOpacity(0, 0);
                        Object[] objArr = new Object[1];
                        decodeString(opacity, "", objArr);
                        return storeSecureChecked(str, ((String) objArr[0]).intern(), result);
                    }
                    int size = View.MeasureSpec.getSize(0) + 7;
                    Object[] objArr2 = new Object[1];
                    decodeString(size, "", objArr2);
                    return storePlainChecked(str, ((String) objArr2[0]).intern(), result);
                } catch (ItemNotFoundException unused) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Same selection and build as tryCandidates, writing through the "recent" store variants
     * chosen by the same policy flag.
     */
    private boolean checkRecent(String str, List<Card> list) throws SnappydbException, SecurityException {
        synchronized (StringDecryptor8.LOCK) {
            if (list.size() > 0) {
                Card card = CollectionUtils.firstOrNull(list);
                for (int i = 1; i < list.size(); i++) {
                    if (Integer.parseInt(card.getTitle()) < Integer.parseInt(list.get(i).getTitle())) {
                        card = list.get(i);
                    }
                }
                try {
                    CvmResult2 result = new CvmResult2(selectCvm(CardHolderRecord.DEFAULT, card).getNoCvmValue(), card.getTitle());
                    if (CvmPolicy.isEnabled()) {
                        int alpha = 7 + Color.alpha(0);
                        Object[] objArr = new Object[1];
                        decodeString(alpha, "", objArr);
                        return storeSecureRecent(str, ((String) objArr[0]).intern(), result);
                    }
                    int keyRepeatTimeout = 7 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] objArr2 = new Object[1];
                    decodeString(keyRepeatTimeout, "", objArr2);
                    return storePlainRecent(str, ((String) objArr2[0]).intern(), result);
                } catch (ItemNotFoundException unused) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Saves the section through a new CardDataStore bound to the application context. The method
     * reports true whenever save returns; exceptions from save are not caught.
     */
    public boolean storeCard(String str, Section section) {
        int i = 2 % 2;
        new CardDataStore(AppContext.getAppContext()).save(str, section);
        int i2 = savedStep + 113;
        savedIndex = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Reads the section for key str through a new CardDataStore; store and API exceptions
     * propagate to the caller.
     */
    public Section loadCard(String str) throws SnappydbException, SecurityException, ApiException {
        Section section;
        int i = 2 % 2;
        section = new CardDataStore(AppContext.getAppContext()).load(str);
        int i2 = savedStep + 17;
        savedIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return section;
    }

    /**
     * Returns the cards stored under key str, looked up with a decoded storage key.
     */
    public List<Card> findCardByName(String str) throws ItemNotFoundException {
        List<Card> list;
        int i = 2 % 2;
        int i2 = savedStep + 89;
        savedIndex = i2 % 128;
        int i5 = i2 % 2;
        float length = PointF.length(0.0f, 0.0f);
        int compare = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeString(compare, "", objArr);
        list = findCards(str, ((String) objArr[0]).intern());
        int i3 = savedStep + 89;
        savedIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Reports whether the store has an entry for key str under a decoded storage key; it does not
     * load or parse the entry.
     */
    public boolean checkCard(String str) {
        Object key;
        int i2 = 2 % 2;
        int i3 = savedIndex + 91;
        savedStep = i3 % 128;
        if (i3 % 2 == 0) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = 35 % (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            decodeString(length, "", objArr);
            key = objArr[0];
        } else {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6;
            Object[] objArr = new Object[1];
            decodeString(length, "", objArr);
            key = objArr[0];
        }
        return hasEntry(str, ((String) key).intern());
    }

    /**
     * Reads back a stored CVM result. When the policy is enabled it goes through readSecure with
     * the CvmResult2 class; otherwise it uses readEntry with the result cast. A new StoreException
     * instance is passed along with the key on both paths.
     */
    public CvmResult2 getCvm(String str) throws SnappydbException, SecurityException, StoreException {
        CvmResult2 result;
        int i = 2 % 2;
        int i2 = savedIndex + 49;
        savedStep = i2 % 128;
        if (i2 % 2 == 0) {
            CvmPolicy.isEnabled();
            Object obj = null;
            obj.hashCode();
            throw null;
        } else if (CvmPolicy.isEnabled()) {
            int indexOf = 7 - TextUtils.indexOf("", "", 0);
            Object[] objArr = new Object[1];
            decodeString(indexOf, "", objArr);
            return readSecure(str, ((String) objArr[0]).intern(), new StoreException(), CvmResult2.class);
        } else {
            int lastIndexOf = 8 + TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] objArr2 = new Object[1];
            decodeString(lastIndexOf, "", objArr2);
            // The cast assumes the plain entry holds a CvmResult2; any other stored type fails
            // with ClassCastException.
            result = (CvmResult2) readEntry(str, ((String) objArr2[0]).intern(), new StoreException(), false);
            int i3 = savedStep + 59;
            savedIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }
        return result;
    }

    /**
     * Builds a CVM result for the card stored under str. With z true it uses the card reference
     * and the requested type: the PIN value for MOBILE_PIN and the other-CVM value for any other
     * type. With z false it ignores type and returns the no-CVM value with the card title and
     * CvmType.NONE.
     */
    public CvmResult2 getCvmForType(CvmType type, String str, boolean z) throws ItemNotFoundException {
        CvmResult2 result;
        synchronized (StringDecryptor8.LOCK) {
            int pressedStateDuration = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] objArr = new Object[1];
            decodeString(pressedStateDuration, "", objArr);
            // The loaded entry is cast to Card; a different stored type fails with
            // ClassCastException.
            Card card = (Card) loadEntry(str, ((String) objArr[0]).intern());
            Item item = selectCvm(CardHolderRecord.DEFAULT, card);
            if (z) {
                result = new CvmResult2(type.equals(CvmType.MOBILE_PIN) ? item.getPinValue() : item.getOtherCvmValue(), card.getReference(), type);
            } else {
                result = new CvmResult2(item.getNoCvmValue(), card.getTitle(), CvmType.NONE);
            }
        }
        return result;
    }

    /**
     * Two entries match when their card titles are equal ignoring case, so "Ab" and "aB" compare
     * equal; both arguments must be Card instances.
     */
    @Override
    public <T> boolean compare(T t, T t2) {
        int i = 2 % 2;
        int i2 = savedStep + 83;
        savedIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean equalsIgnoreCase = ((Card) t).getTitle().equalsIgnoreCase(((Card) t2).getTitle());
        int i4 = savedStep + 19;
        savedIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 78 / 0;
        }
        return equalsIgnoreCase;
    }

    /**
     * Reads a card's sort key: z selects pair 1 (true) or pair 0 (false), and that pair's first
     * element is parsed as a base-10 int. A card with fewer pairs throws
     * IndexOutOfBoundsException.
     */
    protected <T> int sortKeyOf(T t, boolean z) {
        int i = 2 % 2;
        int i2 = savedIndex + 35;
        savedStep = i2 % 128;
        int i5 = i2 % 2;
        int parseInt = Integer.parseInt(((Pair2) ((Card) t).getPairs().get(z ? 1 : 0)).getFirst(), 10);
        int i3 = savedIndex + 13;
        savedStep = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return parseInt;
    }

    /**
     * Keeps only the newest chain at the end of the list, then drops further front entries until
     * the scheme limit holds. An empty list throws on list.get(-1), and a single entry is only
     * subject to the limit.
     */
    @Override
    public <T> void trimToLatest(List<T> list, CardScheme scheme) {
        int i = 2 % 2;
        int firstKept = list.size() - 1;
        // The chain is linked when a later entry's pair-1 key equals the earlier entry's pair-0
        // key plus one. For example, if the last entry's pair-1 key is 10 and the one before has
        // pair-0 key 9, that earlier entry is kept and the walk continues with its own pair-1 key.
        int sortKey = sortKeyOf(list.get(firstKept), true);
        int next;
        // Walk back while the entries form a consecutive run, then drop everything before it.
        for (int index = list.size() - 2; index >= 0 && sortKey == sortKeyOf(list.get(index), false) + 1; index = next) {
            sortKey = sortKeyOf(list.get(index), true);
            next = index - 1;
            int i4 = savedStep + 121;
            savedIndex = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 / 2;
            }
            firstKept = index;
        }
        // firstKept counts the entries before the chain, so removing index 0 that many times
        // leaves the chain at the front in its original order.
        for (int i6 = 0; i6 < firstKept; i6++) {
            list.remove(0);
        }
        // Removes from the front, which the walk above treats as the oldest end; the limit is
        // re-read from the scheme limits on each pass.
        while (list.size() > ServiceLocator.getSchemeLimits().getMaxEntries(scheme)) {
            int i8 = savedIndex + 91;
            savedStep = i8 % 128;
            int i9 = i8 % 2;
            list.remove(0);
        }
        int i7 = savedIndex + 79;
        savedStep = i7 % 128;
        if (i7 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Restores the four key chars that every decodeString round reads; it must run before any
     * decoding.
     */
    static void resetKeyChars() {
        keyCharA = '\u15f2';
        keyCharD = '\ube33';
        keyCharC = '\u7c1b';
        keyCharB = '\ue8e5';
    }

    // Builds a method name from the byte table.
    private static void decodeBytes(short count, int base, short offset, Object[] objArr) {
        // Produces count*4+1 bytes. The first byte is the starting value, and each later byte
        // subtracts the next table byte from the running value, reading the table from a start
        // position derived from offset.
        int position = 4 - offset * 2;
        byte[] table = ciphertextBytes;
        int value = 68 - base * 2;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table the start value becomes position minus value and the read position moves
        // one ahead; either way index starts at 0.
        if (table == null) {
            value = position + -value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // Uses the String(byte[], int hibyte) constructor, so each byte becomes one char
                // with a zero high byte.
                objArr[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    // Decrypts a string two chars at a time; the round function and cursor step are resolved reflectively.
    private static void decodeString(int length, String encoded, Object[] objArr) {
        try {
            int i = 2 % 2;
            Object source;
            if (encoded != null) {
                int i1 = counterA + 45;
                counterB = i1 % 128;
                int i2 = i1 % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars per block, so an odd-length input overruns on
            // input[index + 1]. The loop only advances through the reflective cursor call at the
            // end of each block.
            while (cursor.index < input.length) {
                block[0] = input[cursor.index];
                block[1] = input[cursor.index + 1];
                // Sixteen rounds with a running sum that starts at 58224 and drops by 40503 after
                // each round. Each round first replaces the right half using the left, then
                // replaces the left using the new right.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int i1 = counterA + 101;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    char right = block[1];
                    char left = block[0];
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharD ^ 0x766971c927398f5dL);
                    int shifted = left >>> 5;
                    char roundKey = keyCharC;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Resolved Method objects are cached in ReflectionCache.methods under a
                        // fixed int key, so loading the class and building the name via
                        // decodeBytes happen only on a cache miss. Both halves of the round look
                        // up the same key and so call the same method.
                        Object method = ReflectionCache.methods.get(22494216);
                        if (method == null) {
                            char classKey = (char) KeyEvent.keyCodeFromString("");
                            float distance = PointF.length(0.0F, 0.0F);
                            Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                    1021 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                    20 - View.resolveSizeAndState(0, 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 - 1), name);
                            method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, method);
                        }
                        // Static invocation with four int arguments; the returned Character is
                        // unboxed into the new half-block.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing getCause() surfaces the target's
                        // own exception instead of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block[1] = value;
                    char oldLeft = block[0];
                    int mixed2 = value + sum ^ (value << 4) + (char) (int) (keyCharB ^ 0x766971c927398f5dL);
                    int shifted2 = value >>> 5;
                    char roundKey2 = keyCharA;
                    char value2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) oldLeft;
                        Object method = ReflectionCache.methods.get(22494216);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) (1
                                    - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1020,
                                    TextUtils.getTrimmedLength("") + 20);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 - 1), name);
                            method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, method);
                        }
                        value2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block[0] = value2;
                    sum -= 40503;
                }
                // The finished block is written at the same cursor position it was read from,
                // before the cursor is moved on.
                output[cursor.index] = block[0];
                output[cursor.index + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The cursor-advance method is cached under its own key and is passed the
                    // cursor as both arguments.
                    Object method = ReflectionCache.methods.get(842687319);
                    if (method == null) {
                        char classKey = (char) (59548 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 858;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cursorClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) b1, name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(842687319, method);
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
            // Only the first length chars of the decrypted buffer form the result, so callers pass
            // the plain-text length, which may be shorter than the input.
            objArr[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrowUnchecked, so callers see the
            // underlying exception without a checked-exception declaration.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sets the byte table read by decodeBytes and the seed value; the static initializer calls it
     * first.
     */
    static void initCiphertext() {
        ciphertextBytes = new byte[]{};
        seedValue = 181;
    }

    /**
     * Because T is erased, the cast is unchecked and the Throwable propagates unchanged. The
     * RuntimeException return type only lets the call sit in a throw statement that ends the
     * caller's block.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
