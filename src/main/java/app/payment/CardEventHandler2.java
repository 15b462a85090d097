/*
 * Reacts to card events and card removal requests in a payment wallet. handleEvent either logs an
 * ERROR cause and sends an analytics request, or parses the card status from the event data and
 * passes it to the logger holder. handleCardRequest removes a card by key, or the matching cards
 * of a card record, then resets cards and posts a DELETE_CARD bus event, with a Failure attached
 * when removal does not go ahead. A private static decoder rebuilds the log prefix at run time
 * from static tables, finding its helper methods by reflection and caching them in
 * ReflectionCache.methodCache under fixed integer keys. The static counters seqIndex, seqStep,
 * cursorA and cursorB are shared by every call and advanced modulo 128 as the methods run.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Handles card lifecycle events and card removal requests.
 */
@Tracked
public class CardEventHandler2 extends BaseCardHandler {

    /**
     * Handles card event notifications.
     */
    @ExecutionHint(8)
    public void handleEvent(TextHolder2 textHolder2) {
        int step = seqStep + 109;
        seqIndex = step % 128;
        if (step % 2 != 0) {
            textHolder2.getEventCause().equals(EventCause.ERROR.name());
            ((Object) null).hashCode();
            throw null;
        }

        // The cause arrives as a string, so it is compared against the enum constant's name rather
        // than the constant itself.
        if (textHolder2.getEventCause().equals(EventCause.ERROR.name())) {
            // These five values become decryptString's length, shift, start, step and mask inputs;
            // changing any of them changes the decoded prefix text.
            int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 35;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short shift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 11);
            int startIndex = 1351251311 + TextUtils.indexOf("", '0', 0);
            int stepSeed = 1335129727 - View.resolveSizeAndState(0, 0, 0);
            byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
            Object[] decoded = new Object[1];
            // decryptString returns its text through decoded[0], so the one-slot array must exist
            // before the call.
            decryptString(lengthSeed, shift, startIndex, stepSeed, mask, decoded);
            // String concatenation turns a missing ERROR_MESSAGE into the text "null" here, so
            // logging never fails on it.
            Logger2.logInfo(((String) decoded[0]).intern() + textHolder2.getData().get(ParamKey.ERROR_MESSAGE));
            // Objects.requireNonNull throws NullPointerException when ERROR_MESSAGE is absent, so
            // such an event is logged but the analytics request is never sent.
            RequestFactory.createRequestBuilder(AnalyticsEvent.TOKEN_STATE_CHANGED, AnalyticsKey.ERROR).addValue(Key2.EVENT_CAUSE, EventCause.ERROR.name())
                    .addFailure(new Failure(Failure.Type.TOKEN_STATE_CHANGED_ERROR, Objects.requireNonNull(textHolder2.getData().get(ParamKey.ERROR_MESSAGE)).toString())).sendRequest();
            seqIndex = (seqStep + 55) % 128;
            return;
        }

        // The map values are cast to String, so a value of another type raises ClassCastException
        // before the status is parsed.
        String cardId = (String) textHolder2.getData().get(ParamKey.CARD_ID);
        String status = (String) textHolder2.getData().get(ParamKey.CARD_STATUS);
        String smartTapToken = (String) textHolder2.getData().get(ParamKey.SMART_TAP_TOKEN);

        CardStatus cs;
        try {
            // valueOf throws IllegalArgumentException for an unknown name, which is caught below
            // so the event is dropped without updating anything; a null status throws
            // NullPointerException, which is not caught and leaves the method.
            cs = CardStatus.valueOf(status);
            ServiceLocator.getLoggerHolder().updateCardStatus(cardId, cs, smartTapToken);
        } catch (IllegalArgumentException e) {
            return;
        }
        seqStep = (seqIndex + 43) % 128;
    }

    /**
     * Removes the requested card, or the cards linked to it, and reports the outcome.
     */
    @ExecutionHint(8)
    public void handleCardRequest(PaymentCallback3 paymentCallback3) {
        // The id is tried first as a stored card key and then as a card number; only the first
        // lookup that matches does any work.
        String cardId = paymentCallback3.getCardId();

        try {
            // Direct match: the single value stored under cardId is removed from the store
            // returned by dispatchByHash, the cards are reset, and DELETE_CARD is posted with no
            // failure.
            if (hasCard(cardId)) {
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int) System.currentTimeMillis())).removeValue(cardId);
                resetCards();
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.DELETE_CARD));
                return;
            }
            // Number match: the whole card record is loaded so that every card linked to the
            // number can be examined.
            if (hasCardByNumber(cardId)) {
                CardDataResult cardDataResult = ServiceLocator.getCardRepository().getCard(cardId);

                if (cardDataResult.getStatus() == CardStatus.STOPPED) {
                    // a stopped card also ends with the generic failure below
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.DELETE_CARD, Failure.CARD_STOPPED));
                    seqIndex = (seqStep + 65) % 128;
                } else {
                    int step = seqStep + 1;
                    seqIndex = step % 128;
                    if (step % 2 != 0) {
                        ((CardManager2) CardManager2.dispatch(new Object[]{}, 1136749619, -1136749619, (int) System.currentTimeMillis())).resolveName(cardId);
                        cardDataResult.getCards().iterator();
                        throw null;
                    }

                    // CardScheme.valueOf(scheme) below throws IllegalArgumentException if the
                    // resolved name is not a constant; the catch clause does not cover that
                    // exception, so it escapes handleCardRequest.
                    String scheme = ((CardManager2) CardManager2.dispatch(new Object[]{}, 1136749619, -1136749619, (int) System.currentTimeMillis())).resolveName(cardId);

                    for (Card2 card2 : cardDataResult.getCards()) {
                        // primary cards are always removed, PURE cards only when the scheme is NONE
                        if (!card2.isPrimary()) {
                            // Secondary cards of any scheme other than PURE are kept.
                            if (!card2.getScheme().equals(CardScheme.PURE)) {
                                continue;
                            }
                            int check = seqStep + 67;
                            seqIndex = check % 128;
                            if (check % 2 != 0) {
                                boolean isNone = CardScheme.valueOf(scheme).equals(CardScheme.NONE);
                                int crash = 85 / 0;
                                if (!isNone) {
                                    continue;
                                }
                            } else if (!CardScheme.valueOf(scheme).equals(CardScheme.NONE)) {
                                continue;
                            }
                        }
                        ((ByteHolder) ServiceLocator.dispatchByHash(new Object[]{}, -1481583596, 1481583609, (int) System.currentTimeMillis())).removeValue(card2.getId());
                    }

                    // Cards are reset once, after every removal in the loop has finished, so
                    // listeners of DELETE_CARD see the final state.
                    resetCards();
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.DELETE_CARD));
                    return;
                }
            }
        } catch (SnappydbException | CardException e) {
            // reported as a failure below
        }
        // Reached when the id matches neither lookup, when the record is STOPPED, or when a
        // SnappydbException or CardException is caught; for example, an unknown id fails both
        // hasCard and hasCardByNumber and ends here with REMOVAL_FAILED.
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.DELETE_CARD, Failure.REMOVAL_FAILED));
    }

    /**
     * Set to 105 by init.
     */
    private static int keyMarker;
    /**
     * Delta table that decodeMethodName subtracts from its running byte value; init sets it to an
     * empty array.
     */
    private static byte[] keyBytes;
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int seedValue = 335720916;
    /**
     * seqIndex and seqStep are shared sequence counters, each kept in 0..127 by the modulo-128
     * updates.
     */
    private static int seqIndex = 0;
    /**
     * xorKeyA and xorKeyB are always XORed with the same 64-bit constant and narrowed to int
     * before use.
     */
    private static int xorKeyB = -1536608214;
    private static short[] shortTable;
    /**
     * Byte table read by decryptString; when it is null, shortTable is used instead.
     */
    private static byte[] encodedBytes = new byte[]{};
    private static int xorKeyA = 186430106;
    private static int seqStep = 1;

    /**
     * Decodes an obfuscated string and stores it in passedArgs[0].
     */
    private static void decryptString(int lengthSeed, short shift, int startIndex, int stepSeed, byte mask, Object[] passedArgs) {
        int localAlphaPos;
        DecryptContext ctx = new DecryptContext();
        StringBuilder builder = new StringBuilder();

        // The first reflective call takes (lengthSeed, xorKeyB) and returns primeValue, the number
        // of characters to produce; a result of -1 selects the table-based recomputation below.
        int keyB = xorKeyB;
        int primeValue;
        try {
            Object[] args = new Object[2];
            args[1] = keyB;
            args[0] = lengthSeed;
            // Key 1759339016 is also looked up on the second path, so whichever path resolves the
            // method first fills the cache for both.
            Object method = ReflectionCache.methodCache.get(1759339016);
            if (method == null) {
                char doubleTapVal = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                long nanoVal = SystemClock.elapsedRealtimeNanos();
                Class reflectionClass = (Class) ReflectionCache.findClass(doubleTapVal,
                        379 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        38 - (nanoVal < 0L ? -1 : nanoVal == 0L ? 0 : 1));
                byte first = (byte) 0;
                byte second = first;
                Object[] nameHolder = new Object[1];
                // The method name is built by decodeMethodName, which returns it through
                // nameHolder[0].
                decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                method = reflectionClass.getMethod((String) nameHolder[0], int.class, int.class);
                ReflectionCache.methodCache.put(1759339016, method);
            }
            primeValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }

        // localAlphaPos records the -1 case; it later adds one to the start position and counts as
        // a flag.
        localAlphaPos = primeValue == -1 ? 1 : 0;
        if (localAlphaPos != 0) {
            // Each byte of encodedBytes is mapped through a one-argument reflective method into a
            // new array; encodedBytes itself is not overwritten.
            byte[] tempEnc = encodedBytes;
            if (tempEnc != null) {
                int tempLength = tempEnc.length;
                byte[] decodedClone = new byte[tempLength];
                for (int i = 0; i < tempLength; i++) {
                    byte value = tempEnc[i];
                    byte decodedValue;
                    try {
                        Object[] args = {(int) value};
                        Object method = ReflectionCache.methodCache.get(695859367);
                        if (method == null) {
                            Class reflectionClass = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36097),
                                    1517 - TextUtils.getCapsMode("", 0, 0), Color.green(0) + 10);
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 2), nameHolder);
                            method = reflectionClass.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methodCache.put(695859367, method);
                        }
                        decodedValue = (Byte) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw rethrow(cause != null ? cause : t);
                    }
                    decodedClone[i] = decodedValue;
                }
                tempEnc = decodedClone;
            }

            // A non-null byte table yields the length from table[index], where index comes from
            // the reflective call with (startIndex, xorKeyA); otherwise shortTable is read at a
            // computed offset.
            if (tempEnc != null) {
                cursorB = (cursorA + 9) % 128;
                byte[] table = encodedBytes;
                int keyA = xorKeyA;
                int index;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyA;
                    args[0] = startIndex;
                    Object method = ReflectionCache.methodCache.get(1759339016);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class reflectionClass = (Class) ReflectionCache.findClass((char) (-1
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                TextUtils.getOffsetBefore("", 0) + 379, 37 - View.MeasureSpec.getMode(0));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                        method = reflectionClass.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1759339016, method);
                    }
                    index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                // The byte casts keep only the low 8 bits, so primeValue lands in -128..127 on
                // this path.
                primeValue = (byte) ((byte) (int) (table[index] ^ 0x53aa7586a4693808L)
                        + (int) (xorKeyB ^ 0x53aa7586a4693808L));
            } else {
                primeValue = (short) ((short) (int) (shortTable[startIndex
                        + (int) (xorKeyA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                        + (int) (xorKeyB ^ 0x53aa7586a4693808L));
            }
        }

        // A primeValue of zero or less skips decoding, and an empty string is returned.
        if (primeValue > 0) {
            // ctx.position is the starting table index for the characters; the loop below reads
            // the table backwards from it.
            ctx.position = startIndex + primeValue - 2 + (int) (xorKeyA ^ 0x53aa7586a4693808L);
            if (localAlphaPos != 0) {
                cursorB = (cursorA + 67) % 128;
                cursorA = (cursorB + 29) % 128;
                ctx.position++;
            }

            // The four-argument reflective method receives ctx, stepSeed, seedValue and builder
            // and returns the builder, to which ctx.outChar is appended as the first character.
            int seed = seedValue;
            Object appended;
            try {
                Object[] args = new Object[4];
                args[3] = builder;
                args[2] = seed;
                args[1] = stepSeed;
                args[0] = ctx;
                Object method = ReflectionCache.methodCache.get(-842670551);
                if (method == null) {
                    Class reflectionClass = (Class) ReflectionCache.findClass((char) (android.os.Process.getGidForName("") + 226),
                            -16776122 - Color.rgb(0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9);
                    byte first = (byte) 0;
                    byte second = first;
                    Object[] nameHolder = new Object[1];
                    decodeMethodName(first, second, (byte) second, nameHolder);
                    method = reflectionClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class, Object.class);
                    ReflectionCache.methodCache.put(-842670551, method);
                }
                appended = ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            ((StringBuilder) appended).append(ctx.outChar);

            // Each later character is prevChar plus the masked table value, so the previous output
            // character must be kept.
            ctx.prevChar = ctx.outChar;

            // Only whether encodedBytes is null affects the result, through localAlphaPos; the
            // loop reads encodedBytes directly, not the rebuilt array.
            byte[] encodedL = encodedBytes;
            if (encodedL != null) {
                cursorB = (cursorA + 93) % 128;
                int bLength = encodedL.length;
                byte[] newEnc = cursorB % 2 == 0 ? new byte[bLength] : new byte[bLength];
                for (int i = 0; i < bLength; ) {
                    cursorB = (cursorA + 77) % 128;
                    if (cursorB % 2 == 0) {
                        newEnc[i] = (byte) (int) (encodedL[i] | 0x53aa7586a4693808L);
                        i %= 0;
                    } else {
                        newEnc[i] = (byte) (int) (encodedL[i] ^ 0x53aa7586a4693808L);
                        i++;
                    }
                }
                encodedL = newEnc;
            }

            localAlphaPos = encodedL == null ? 0 : 1;

            // Counting from 1 produces primeValue - 1 further characters; together with the first
            // one, the string has primeValue characters.
            ctx.counter = 1;
            while (ctx.counter < primeValue) {
                cursorA = (cursorB + 73) % 128;
                if (cursorA % 2 != 0) {
                    int crash = 51 / 0;
                    if (localAlphaPos == 0) {
                        // Example of the per-character step: table value 20 with shift 5 gives 25,
                        // XOR mask 1 gives 24, and with prevChar 65 the new char is 89;
                        // ctx.position drops by one on each read.
                        short shortPart = (short) (int) (shortTable[ctx.position--] ^ 0x53aa7586a4693808L);
                        shortPart = (short) (shortPart + shift);
                        ctx.outChar = (char) (ctx.prevChar + (shortPart ^ mask));
                    } else {
                        byte byteVal = (byte) (int) (encodedBytes[ctx.position--] ^ 0x53aa7586a4693808L);
                        byteVal = (byte) (byteVal + shift);
                        ctx.outChar = (char) (ctx.prevChar + (byteVal ^ mask));
                    }
                } else {
                    if (localAlphaPos == 0) {
                        short shortPart = (short) (int) (shortTable[ctx.position--] ^ 0x53aa7586a4693808L);
                        shortPart = (short) (shortPart + shift);
                        ctx.outChar = (char) (ctx.prevChar + (shortPart ^ mask));
                    } else {
                        byte byteVal = (byte) (int) (encodedBytes[ctx.position--] ^ 0x53aa7586a4693808L);
                        byteVal = (byte) (byteVal + shift);
                        ctx.outChar = (char) (ctx.prevChar + (byteVal ^ mask));
                    }
                }
                // The builder reference is used directly here; it is the same object the
                // reflective call returned above.
                builder.append(ctx.outChar);

                ctx.prevChar = ctx.outChar;
                ctx.counter++;
                cursorB = (cursorA + 3) % 128;
            }
        }

        // The result is always stored, even when it is empty.
        passedArgs[0] = builder.toString();
    }

    /**
     * Builds the name of a reflectively looked-up method from keyBytes and stores it in passedArgs[0].
     */
    private static void decodeMethodName(short lengthSeed, byte startSeed, short valueSeed, Object[] passedArgs) {
        // Each seed unit scales by 3: the output array holds 1 - 3*lengthSeed bytes, so lengthSeed
        // must be zero or negative, and reading starts at keyBytes index 3*startSeed + 4.
        int position = startSeed * 3 + 4;
        int scaledLength = lengthSeed * 3;
        byte[] source = keyBytes;
        int value = valueSeed + 102;
        // With lengthSeed 0, as in every call shown, the output is one byte and keyBytes is never
        // read, because the loop returns after the first write.
        byte[] output = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index = -1;
        // The null-table case resets value from position and lastIndex and moves position one step
        // forward.
        if (source == null) {
            int next = position;
            next++;
            index = -1;
            value = -position + lastIndex;
            position = next;
        }
        while (true) {
            index++;
            output[index] = (byte) value;
            // The loop stops once the last slot is written; each further byte is the previous
            // value minus the next keyBytes entry.
            if (index == lastIndex) {
                // This String constructor uses 0 as the high byte, so each char is the byte's
                // unsigned value.
                passedArgs[0] = new String(output, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    static {
        // Runs init when the class is loaded, before any decoder call, so keyBytes is non-null
        // when decodeMethodName reads it.
        init();
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause; erasure
     * means no cast happens at run time. The return type exists only so callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ax) throws T {
        throw (T) ax;
    }

    /**
     * Only sets the static fields; it has no other effect.
     */
    static void init() {
        keyBytes = new byte[]{};
        keyMarker = 105;
    }

}
