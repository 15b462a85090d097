/*
 * Turns typed maps of values into a map of strings keyed by the same keys, then adds card and
 * account data chosen by the list of labels passed as tab. Each public encode method builds the
 * string map, either through charBuffer or with its own loop, and hands it to dispatch with
 * selector 1. dispatchInner then runs fillCardDetails and fillMpaStatus in that order. Both write
 * into the same map and return it. Alongside the real work, every method reads one of the two
 * static counters and writes the other, so all instances share that state.
 */
package app.payment;

import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CvmDataEncoder implements DataEncoder {
    // Opaque counters updated on every call; their parity decides which branch runs
    private static int hintCounter = 1;
    private static int altitudeCounter = 0;
    /**
     * Does the per-type string conversion for integers, strings, enums and booleans; one is made
     * per encoder in the constructor.
     */
    private CharArrayBuffer charBuffer;

    public CvmDataEncoder() {
        this.charBuffer = new CharArrayBuffer();
    }

    // Picks the handler from the selector arithmetic over the three int arguments
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The selector sum reduces to first + second, and salt cancels out. For example -362191891
        // + 362191892 = 1 selects dispatchInner, 2038388132 + -2038388130 = 2 selects
        // fillMpaStatus, and -1062153139 + 1062153139 = 0 falls to the default, fillCardDetails.
        int firstOnly = ~(~first | second);
        int notSecond = ~second;
        int secondOnly = ~(notSecond | first);
        int selector = first * 399 + second * 399 + (firstOnly | secondOnly | ~(notSecond | salt)) * 398
                + (first | second) * -1194 + (~(~salt | notSecond) | firstOnly | secondOnly) * 398;

        // Any selector other than 1 or 2 goes to fillCardDetails, so a wrong argument pair fails
        // silently into the card path rather than raising an error.
        switch (selector) {
            case 1:
                return CvmDataEncoder.dispatchInner(args);
            case 2:
                return CvmDataEncoder.fillMpaStatus(args);
            default:
                return CvmDataEncoder.fillCardDetails(args);
        }
    }

    /**
     * Expects args as {encoder, label list, string map}. It chains fillCardDetails and then
     * fillMpaStatus on the same map, so card fields are written before the MPA status.
     */
    private static Object dispatchInner(Object[] args) {
        CvmDataEncoder self = (CvmDataEncoder) args[0];
        List<Enum> tab = (List<Enum>) args[1];
        Map<String, String> map = (Map<String, String>) args[2];
        int unused = 2 % 2;
        int hint = hintCounter;
        // (hint & 0xe) + (hint | 0xe) equals hint + 14, so step is hint + 13. With hint 61, left
        // by encodeIntegers starting from zero, step is 74, which is even.
        int step = (hint & 0xe) + (hint | 0xe) - 1;
        altitudeCounter = step % 128;
        if (step % 2 == 0) {
            Object[] params = new Object[3];
            Object[] params1 = {self, tab, map};
            params[0] = self;
            params[1] = tab;
            // The inner call uses selector 0 (fillCardDetails). Its returned map becomes the third
            // argument of the selector 2 call (fillMpaStatus) on the next line.
            params[2] = (Map) CvmDataEncoder.dispatch(params1, -1062153139, 1062153139, System.identityHashCode(self));
            return (Map) CvmDataEncoder.dispatch(params, 2038388132, -2038388130, System.identityHashCode(self));
        }

        Object[] params = new Object[3];
        Object[] params1 = {self, tab, map};
        params[0] = self;
        params[1] = tab;
        params[2] = (Map) CvmDataEncoder.dispatch(params1, -1062153139, 1062153139, System.identityHashCode(self));
        Map result = (Map) CvmDataEncoder.dispatch(params, 2038388132, -2038388130, System.identityHashCode(self));
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public Map<String, String> encodeIntegers(List<Enum> tab, Map<String, Integer> map) {
        int unused = 2 % 2;
        int altitude = altitudeCounter;
        // The xor term plus twice the shared bits adds the mask, so step is altitude + 61.
        int step = (altitude & ~0x3d | ~altitude & 0x3d) + ((altitude & 0x3d) << 1);
        hintCounter = step % 128;
        int parity = step % 2;
        Object[] params = new Object[3];
        params[0] = this;
        params[1] = tab;
        // charBuffer produces the base string map from the integer values before any card or
        // status fields are added.
        params[2] = this.charBuffer.encodeIntegers(tab, map);
        // Selector 1 routes the map through dispatchInner, which may add card details, active CVMs
        // and MPA status.
        Map<String, String> result = (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                System.identityHashCode(this));
        int hint = hintCounter;
        int common = hint & 0x61;
        // Twice (hint | 0x61) minus (hint ^ 0x61) equals hint + 0x61, so next is hint + 97.
        int next = ((hint ^ 0x61 | common) << 1) - ((hint | 0x61) & ~common);
        altitudeCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public Map<String, String> encodeBytes(List<Enum> tab, Map<String, byte[]> map) {
        int unused = 2 % 2;
        // A fresh map is filled here, so the caller's byte map is left unchanged.
        Map<String, String> encoded = new HashMap<>();
        Iterator<Map.Entry<String, byte[]>> it = map.entrySet().iterator();
        int altitude = altitudeCounter;
        int xored = altitude ^ 0x23;
        int carry = -(-((altitude & 0x23) << 1));
        // x + carry with carry = 2 * (altitude & 0x23) gives altitude + 35.
        int step = ((xored | carry) << 1) - (carry ^ xored);
        while (true) {
            hintCounter = step % 128;
            int parity = step % 2;
            if (!it.hasNext()) {
                break;
            }
            int loopAltitude = altitudeCounter;
            int loopCommon = loopAltitude & 0x17;
            int loopMerged = -(-(loopAltitude ^ 0x17 | loopCommon));
            // loopStep works out to altitudeCounter + 23. It only feeds hintCounter and has no
            // effect on which entry is converted.
            int loopStep = ((loopCommon | loopMerged) << 1) - (loopMerged ^ loopCommon);
            hintCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            Map.Entry<String, byte[]> rec = it.next();
            // Each byte array is turned into a string by Base64Codec.bytesToString under the same
            // key, so the output holds exactly one entry per input entry.
            encoded.put(rec.getKey(), Base64Codec.bytesToString(rec.getValue()));
            int nextAltitude = altitudeCounter;
            int doubled = (nextAltitude ^ 0x51 | nextAltitude & 0x51) << 1;
            int negated = -(~nextAltitude & 0x51 | nextAltitude & ~0x51);
            // doubled is 2 * (altitude | 0x51) and negated is -(altitude ^ 0x51), so the next step
            // is altitude + 81.
            step = (doubled ^ negated) + ((negated & doubled) << 1);
        }

        // Only after every entry is converted does the whole map go through selector 1 for the
        // card and status additions.
        encoded = (Map<String, String>) CvmDataEncoder.dispatch(
                new Object[]{this, tab, encoded}, -362191891, 362191892, System.identityHashCode(this));
        int endAltitude = altitudeCounter;
        int flipped = endAltitude & ~0x3f | ~endAltitude & 0x3f;
        int shifted = -(-((endAltitude & 0x3f) << 1));
        int endStep = ((flipped | shifted) << 1) - (shifted ^ flipped);
        hintCounter = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    @Override
    public Map<String, String> encodeObjects(List<Enum> tab, Map<String, Object> map) {
        int unused = 2 % 2;
        Map<String, String> encoded = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it =
                map.entrySet().iterator();
        int altitude = altitudeCounter;
        int doubled = (altitude ^ 0x3d | altitude & 0x3d) << 1;
        int negated = -(~altitude & 0x3d | altitude & ~0x3d);
        // (doubled & negated) + (doubled | negated) equals their sum, so startStep is altitude +
        // 61.
        int startStep = (doubled & negated) + (negated | doubled);
        hintCounter = startStep % 128;
        int startParity = startStep % 2;

        while (it.hasNext()) {
            int loopAltitude = altitudeCounter;
            int loopCommon = loopAltitude & 0x45;
            int loopStep = ((loopAltitude | 0x45) & ~loopCommon) + (loopCommon << 1);
            hintCounter = loopStep % 128;

            Map.Entry<String, Object> rec;
            boolean isCardList;
            if (loopStep % 2 == 0) {
                rec = it.next();
                // Keys are the decimal text of a Key2 ordinal, so this matches only the key "n"
                // where n is CARD_LIST's position in Key2. Reordering Key2 constants would change
                // which key matches.
                isCardList = rec.getKey().equals(String.valueOf(Key2.CARD_LIST.ordinal()));
                int unusedDiv = 87 / 0;
            } else {
                rec = it.next();
                isCardList = rec.getKey().equals(String.valueOf(Key2.CARD_LIST.ordinal()));
            }

            if (isCardList) {
                List<String> cardRefs = new ArrayList<>();
                // A CARD_LIST value must be an ArrayList of CardInfo; any other type fails the
                // cast with ClassCastException.
                Iterator<CardInfo> cardRefIterator = ((ArrayList<CardInfo>) rec.getValue()).iterator();
                int listAltitude = altitudeCounter;
                int listCommon = listAltitude & 0x17;
                int listStep = ((listAltitude | 0x17) & ~listCommon) + (listCommon << 1);
                hintCounter = listStep % 128;
                int listParity = listStep % 2;
                while (cardRefIterator.hasNext()) {
                    int itemAltitude = altitudeCounter;
                    int itemStep = (itemAltitude & 5) + (itemAltitude | 5);
                    hintCounter = itemStep % 128;
                    if (itemStep % 2 == 0) {
                        cardRefs.add(cardRefIterator.next().getDcId());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Only each card's dcId is kept, in list order.
                    cardRefs.add(cardRefIterator.next().getDcId());
                    int addedAltitude = altitudeCounter;
                    int addedStep = (addedAltitude ^ 0x48) + ((addedAltitude & 0x48) << 1) - 1;
                    hintCounter = addedStep % 128;
                    int addedParity = addedStep % 2;
                }
                // ArrayList.toString renders the ids in brackets separated by ", ". For example,
                // ids "a" and "b" are stored as "[a, b]".
                encoded.put(rec.getKey(), cardRefs.toString());
                int cardHint = hintCounter;
                int cardStep = (cardHint & ~0x1b | ~cardHint & 0x1b) + ((cardHint & 0x1b) << 1);
                altitudeCounter = cardStep % 128;
                int cardParity = cardStep % 2;
            } else {
                // String.valueOf turns a null value into the text "null" rather than failing.
                encoded.put(rec.getKey(), String.valueOf(rec.getValue()));
                int valueHint = hintCounter;
                int valueStep = -2 - ~(((valueHint | 0x2a) << 1) - (valueHint ^ 0x2a));
                altitudeCounter = valueStep % 128;
                int valueParity = valueStep % 2;
            }

            int endHint = hintCounter;
            int endCommon = endHint & 0x59;
            int endStep = endCommon + (endHint ^ 0x59 | endCommon);
            altitudeCounter = endStep % 128;
            int endParity = endStep % 2;
        }

        Object[] params = new Object[3];
        params[0] = this;
        params[1] = tab;
        params[2] = encoded;
        // As in the other encoders, selector 1 adds the card and status fields to the converted
        // map.
        Map<String, String> result = (Map<String, String>) CvmDataEncoder.dispatch(params,
                -362191891,
                362191892,
                System.identityHashCode(this));
        int finalAltitude = altitudeCounter;
        int merged = finalAltitude | 0x45;
        int finalStep = (merged << 1) - ~-(~(finalAltitude & 0x45) & merged) - 1;
        hintCounter = finalStep % 128;
        if (finalStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    @Override
    public Map<String, String> encodeStrings(List<Enum> tab, Map<String, String> map) {
        int unused = 2 % 2;
        int altitude = altitudeCounter;
        // (altitude ^ 0x65) + 2 * (altitude & 0x65) is altitude + 101. From a zero counter that
        // gives 101, which is odd, so the first branch returns.
        int step = (altitude ^ 0x65) + ((altitude & 0x65) << 1);
        hintCounter = step % 128;
        if (step % 2 != 0) {
            Object[] params = new Object[3];
            params[0] = this;
            params[1] = tab;
            // charBuffer supplies the base string map; dispatch then appends card and status
            // fields.
            params[2] = this.charBuffer.encodeStrings(tab, map);
            return (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                    System.identityHashCode(this));
        }
        Object[] params = new Object[3];
        params[0] = this;
        params[1] = tab;
        params[2] = this.charBuffer.encodeStrings(tab, map);
        Map<String, String> result = (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                System.identityHashCode(this));
        throw null;
    }

    @Override
    public Map<String, String> encodeEnums(List<Enum> tab, Map<String, Enum> map) {
        int unused = 2 % 2;
        // Starting from a zero counter, step is 125, which is odd, so the first branch runs.
        int step = altitudeCounter + 125;
        hintCounter = step % 128;
        if (step % 2 != 0) {
            Object[] params = new Object[3];
            params[0] = this;
            params[1] = tab;
            params[2] = this.charBuffer.encodeEnums(tab, map);
            return (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                    System.identityHashCode(this));
        }
        Object[] params = new Object[3];
        params[0] = this;
        params[1] = tab;
        params[2] = this.charBuffer.encodeEnums(tab, map);
        Map<String, String> result = (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                System.identityHashCode(this));
        throw null;
    }

    @Override
    public Map<String, String> encodeBooleans(List<Enum> tab, Map<String, Boolean> map) {
        int unused = 2 % 2;
        int altitude = altitudeCounter;
        int common = altitude & 9;
        int doubled = (altitude ^ 9 | common) << 1;
        int negated = -((altitude | 9) & ~common);
        // doubled is 2 * (altitude | 9) and negated is -(altitude ^ 9), so step is altitude + 9.
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        hintCounter = step % 128;
        int parity = step % 2;
        Object[] params = new Object[3];
        params[0] = this;
        params[1] = tab;
        // charBuffer converts the booleans, and selector 1 extends the result as in the other
        // encoders.
        params[2] = this.charBuffer.encodeBooleans(tab, map);
        Map<String, String> result = (Map<String, String>) CvmDataEncoder.dispatch(params, -362191891, 362191892,
                System.identityHashCode(this));
        int hint = hintCounter;
        int endCommon = hint & 0x6f;
        int endMerged = -(-(hint ^ 0x6f | endCommon));
        int endStep = ((endCommon | endMerged) << 1) - (endMerged ^ endCommon);
        altitudeCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int unusedDiv = 57 / 0;
        }
        return result;
    }

    private Map<String, String> routeA(List<Enum> tab, Map<String, String> encoded) {
        // Selector 2 (2038388132 - 2038388130) goes straight to fillMpaStatus.
        return (Map<String, String>) CvmDataEncoder.dispatch(new Object[]{this, tab, encoded}, 2038388132, -2038388130,
                System.identityHashCode(this));
    }

    private Map<String, String> routeB(List<Enum> tab, Map<String, String> encoded) {
        // Selector 0 goes straight to fillCardDetails.
        return (Map<String, String>) CvmDataEncoder.dispatch(new Object[]{this, tab, encoded}, -1062153139, 1062153139,
                System.identityHashCode(this));
    }

    private Map<String, String> routeC(List<Enum> tab, Map<String, String> encoded) {
        // Selector 1 runs the full card-then-status chain through dispatchInner.
        return (Map<String, String>) CvmDataEncoder.dispatch(new Object[]{this, tab, encoded}, -362191891, 362191892,
                System.identityHashCode(this));
    }

    /**
     * Expects params as {encoder, label list, string map}. It may add active CVMs, card id and
     * card label to the map in place and returns the same map.
     */
    private static Object fillCardDetails(Object[] params) {
        CvmDataEncoder self = ((CvmDataEncoder) params[0]);
        List<Enum> tab = ((List<Enum>) params[1]);
        Map<String, String> map = (Map<String, String>) params[2];
        int unused = 2 % 2;
        int altitude = altitudeCounter;
        int common = altitude & 0x43;
        int rest = (altitude | 0x43) & ~common;
        int carry = -(-(common << 1));
        int step = ((rest | carry) << 1) - (rest ^ carry);
        hintCounter = step % 128;
        int parity = step % 2;
        // The card reference is read from the map already encoded. If that key is absent, nothing
        // is added and the map comes back unchanged apart from counter updates.
        String cardRef = map.get(String.valueOf(Key2.CARD_REF.ordinal()));
        if (cardRef != null) {
            // refStep is altitude + 85. From zero that is 85, which is odd, so the label check
            // below runs.
            int refStep = altitudeCounter + 85;
            hintCounter = refStep % 128;
            if (refStep % 2 == 0) {
                tab.contains(AnalyticsLabel.CARD_DETAILS);
                ((Object) null).hashCode();
                throw null;
            }
            // Card fields are added only when the label list asks for CARD_DETAILS.
            if (tab.contains(AnalyticsLabel.CARD_DETAILS)) {
                try {
                    // If getCard throws CardException, the catch below skips every put in this
                    // block, so neither CVMs nor id nor label are added.
                    Card2 card = ServiceLocator.getPolicyFactory().getCard(cardRef);
                    if (tab.contains(AnalyticsLabel.ACTIVE_CVMS)) {
                        // Active CVMs are fetched only when ACTIVE_CVMS is also requested. They
                        // are looked up by the card's id, and the list is stored through its
                        // toString.
                        ActiveCvms availableCvms = EventBus2.getInstance().send(new FailureResponse(card.getCardId()))
                                .getPayload(ActiveCvms.class, new ActiveCvms[]{new ActiveCvms()});
                        map.put(String.valueOf(Key2.ACTIVE_CVMS.ordinal()), availableCvms.getActiveCvms().toString());
                        int cvmHint = hintCounter;
                        int cvmXored = cvmHint ^ 0x1f;
                        int cvmStep = ((cvmHint & 0x1f | cvmXored) << 1) - cvmXored;
                        altitudeCounter = cvmStep % 128;
                        int cvmParity = cvmStep % 2;
                    }

                    // Id and label are written after the CVM entry, under their Key2 ordinal keys.
                    map.put(String.valueOf(Key2.CARD_ID.ordinal()), card.getCardId());
                    map.put(String.valueOf(Key2.CARD_LABEL.ordinal()), card.getCardLabel());
                    int detailStep = altitudeCounter + 17;
                    hintCounter = detailStep % 128;
                    int detailParity = detailStep % 2;
                } catch (CardException e) {
                    // a failed card lookup leaves the card details out
                }
            }
        }

        int endHint = hintCounter;
        int endCommon = endHint & 0x6b;
        int endMerged = endHint | 0x6b;
        int endStep = (endCommon & endMerged) + (endMerged | endCommon);
        altitudeCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int unusedDiv = 57 / 0;
        }
        return map;
    }

    /**
     * Expects params as {encoder, label list, string map}. It adds the MPA status to the map in
     * place and returns the same map.
     */
    private static Object fillMpaStatus(Object[] params) {
        CvmDataEncoder self = (CvmDataEncoder) params[0];
        List<Enum> tab = (List<Enum>) params[1];
        Map<String, String> map = (Map<String, String>) params[2];
        int unused = 2 % 2;
        int hint = hintCounter;
        // Twice (hint | 0x35) minus (hint ^ 0x35) equals hint + 53.
        int step = ((hint | 0x35) << 1) - (hint ^ 0x35);
        altitudeCounter = step % 128;
        int parity = step % 2;

        // The status is looked up only when MPA_STATUS is in the label list; otherwise the map is
        // returned unchanged.
        if (tab.contains(AnalyticsLabel.MPA_STATUS)) {
            int statusHint = hintCounter;
            int statusCommon = statusHint & 0x2f;
            int statusStep = statusCommon - ~(statusHint ^ 0x2f | statusCommon) - 1;
            altitudeCounter = statusStep % 128;
            if (statusStep % 2 != 0) {
                MpaStatus mpaStatus = ServiceLocator.getCryptoHolder()
                        .forAccount(EventBus2.getInstance().getAccountId()).getMpaStatus();
                map.put(String.valueOf(Key2.MPA_STATUS.ordinal()), mpaStatus.name());
                int unusedDiv = 27 / 0;
            } else {
                MpaStatus mpaStatus = ServiceLocator.getCryptoHolder()
                        .forAccount(EventBus2.getInstance().getAccountId()).getMpaStatus();
                // The status belongs to the account that EventBus2 reports. Its enum name, for
                // example the constant's declared text, is stored under the MPA_STATUS ordinal
                // key.
                map.put(String.valueOf(Key2.MPA_STATUS.ordinal()), mpaStatus.name());
            }
            int doneHint = hintCounter;
            int doneStep = (doneHint & 0x37) + (doneHint | 0x37);
            altitudeCounter = doneStep % 128;
            int doneParity = doneStep % 2;
        }

        int altitude = altitudeCounter;
        int endCommon = altitude & 0x63;
        // endCommon + (altitude ^ 0x63 | endCommon) equals altitude + 0x63, so hintCounter becomes
        // (altitude + 99) modulo 128.
        int endStep = endCommon + (altitude ^ 0x63 | endCommon);
        hintCounter = endStep % 128;
        int endParity = endStep % 2;
        // The map returned is the object passed in, so callers see the added entries in their own
        // map.
        return map;
    }
}
