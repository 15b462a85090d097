/*
 * Handles two card requests. notifyEntries looks up card data for a payment request and posts a
 * CARD_STATUS event for each entry whose mode is not PURE; when the lookup throws CardException or
 * returns null, it posts one event keyed by the request id instead. process resolves a card from
 * the playback request's CARD_ID parameter and posts the request on that card's bus, or posts a
 * failure event when the lookup throws CardException. Both methods rewrite the two static counters
 * at most steps, reducing each new value modulo 128, and some branches test the parity of those
 * values.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Iterator;

public class CardCommands {
    /**
     * Static, so the value is shared by both methods, every instance and every call; each write
     * stores a result reduced modulo 128.
     */
    private static int controlCounter = 1;
    /**
     * Starts at the int default of 0 and is written in turn with controlCounter.
     */
    private static int controlIndex;

    @SdkRequirement({8, 4})
    public void notifyEntries(PaymentRequest request) {
        int remainder = 2 % 2;
        int index = CardCommands.controlIndex;
        // (index & 0x48) + (index | 0x48) equals index + 0x48, so with controlIndex at 0, start is
        // 72 - 1 = 71 and controlCounter becomes 71.
        int start = (index & 0x48) + (index | 0x48) - 1;
        CardCommands.controlCounter = start % 128;
        int startParity = start % 2;
        CardDataResult cardData = null;
        // A CardException from find leaves cardData null and the labelled break skips the counter
        // update below, so control reaches the else branch that reports by request id.
        lookup: {
            try {
                cardData = ServiceLocator.getPolicyFactory().find(request.getRequestId());
            } catch (CardException e) {
                break lookup;
            }
            int counter = CardCommands.controlCounter;
            int step = (counter ^ 0x28) + ((counter & 0x28) << 1) - 1;
            CardCommands.controlIndex = step % 128;
            int stepParity = step % 2;
        }

        // With card data, each entry is examined; without it, exactly one status event is posted,
        // keyed by the request id.
        if (cardData != null) {
            int step = CardCommands.controlCounter + 29;
            CardCommands.controlIndex = step % 128;
            int stepParity = step % 2;
            Iterator<Card2> iterator = cardData.getEntries().iterator();
            int entryStep = CardCommands.controlIndex + 41;
            CardCommands.controlCounter = entryStep % 128;
            if (entryStep % 2 == 0) {
                int entryRemainder = 5 % 2;
            }
            // Each normal pass takes one entry with next(), and the hasNext check stops the loop
            // at the end of the entries.
            while (iterator.hasNext()) {
                int counter = CardCommands.controlCounter;
                int loopStep = -2 - ~((counter ^ 0x5c) + ((counter & 0x5c) << 1));
                CardCommands.controlIndex = loopStep % 128;
                if (loopStep % 2 != 0) {
                    iterator.next().getMode();
                    CardMode mode = CardMode.PURE;
                    ((Object) null).hashCode();
                    throw null;
                }
                Card2 card = iterator.next();
                // PURE entries post nothing; each other entry posts a CARD_STATUS event carrying
                // the card's alias and the time from Clock.now().
                if (card.getMode() != CardMode.PURE) {
                    EventBus2.getInstance().post(new Event2(card.getAlias(), EventKind.CARD_STATUS, Clock.now()));
                    int postStep = CardCommands.controlIndex + 67;
                    CardCommands.controlCounter = postStep % 128;
                    int postParity = postStep % 2;
                }
                int loopCounter = CardCommands.controlCounter;
                int masked = loopCounter & 0xd;
                int combined = -(-(loopCounter ^ 0xd | masked));
                int nextStep = ((masked | combined) << 1) - (combined ^ masked);
                CardCommands.controlIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            int counter = CardCommands.controlCounter;
            int endStep = ((counter | 0x35) << 1) - ~-(counter ^ 0x35) - 1;
            CardCommands.controlIndex = endStep % 128;
            if (endStep % 2 != 0) {
                int endRemainder = 4 % 2;
            }
        } else {
            // The request id stands in as the event subject here because there is no card, and so
            // no alias, to report.
            EventBus2.getInstance().post(new Event2(request.getRequestId(), EventKind.CARD_STATUS, Clock.now()));
            int elseIndex = CardCommands.controlIndex;
            int elseStep = ((elseIndex | 0x7d) << 1) - (elseIndex ^ 0x7d);
            CardCommands.controlCounter = elseStep % 128;
            int elseParity = elseStep % 2;
        }
        int lastIndex = CardCommands.controlIndex;
        int lastMasked = lastIndex & 0x71;
        int lastCombined = (lastIndex | 0x71) & ~lastMasked;
        int lastShifted = lastMasked << 1;
        int lastStep = (lastCombined & lastShifted) + (lastCombined | lastShifted);
        CardCommands.controlCounter = lastStep % 128;
        if (lastStep % 2 == 0) {
            int failure = 97 / 0;
        }
    }

    @SdkRequirement(8)
    public void process(PlaybackRequest playback) {
        int remainder = 2 % 2;
        int start = controlIndex + 3;
        CardCommands.controlCounter = start % 128;
        int startParity = start % 2;
        // The cast assumes the CARD_ID parameter holds a String; any other type throws
        // ClassCastException before any lookup runs.
        String cardId = (String) playback.getParams().get(ParamKey.CARD_ID);
        // The labelled blocks separate three outcomes. On success both counter updates run. A
        // CardException from lookup posts a failure event and breaks out of found, so only the
        // second update runs. Any other exception, including one thrown while posting the failure
        // event, breaks out of tracked and skips both updates.
        tracked: {
            found: {
                try {
                    try {
                        playback.setCard(ServiceLocator.getPolicyFactory().lookup(cardId));
                        // setCard must run first, because the bus is chosen by getCard and the
                        // request itself is what gets posted on it.
                        EventBus2.getOrCreate(playback.getCard()).post(playback);
                    } catch (CardException e) {
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.PATH, Failure.S));
                        break found;
                    }
                } catch (Exception e) {
                    break tracked;
                }
                int counter = CardCommands.controlCounter;
                int masked = counter & 0x1b;
                int step = ((counter ^ 0x1b | masked) << 1) - ((counter | 0x1b) & ~masked);
                controlIndex = step % 128;
                int stepParity = step % 2;
            }
            int counter = CardCommands.controlCounter;
            int step = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
            controlIndex = step % 128;
            int stepParity = step % 2;
        }

        // Integrity check derived from the instance's identity hash
        int hash = System.identityHashCode(this);
        // left is built from the first identity hash, and the value it is compared with is built
        // from the second. identityHashCode returns the same value for the same object throughout
        // its life, so the outcome of the comparison depends only on this instance.
        int hashMasked = 0x1eaf0759 & hash;
        int hashInverted = ~((0x1eaf0759 | hash) & ~hashMasked | hashMasked);
        int product = -(-((hashInverted & 0xa110b826 | (~hashInverted & 0xa110b826 | 0x5eef47d9 & hashInverted)) * -566));
        int productMasked = 0x8fd1520d & product;
        int productSum = ((0x8fd1520d ^ product | productMasked) << 1) - ((product | 0x8fd1520d) & ~productMasked);
        int flipped = 0x431ef299 & productSum | ~productSum & 0xbce10d66;
        int carry = -(-((productSum & 0xbce10d66) << 1));
        int partial = (flipped ^ carry) + ((flipped & carry) << 1);
        int hashBits = hash & 0xbfbfbf7f | 0xbfbfbf7f ^ hash;
        int hashTerm = -(-(((hashBits | ~hashBits) & ~hashBits) * 566));
        int sumMasked = partial & hashTerm;
        int sumBits = -(-(hashTerm | partial));
        int left = (sumMasked ^ sumBits) + ((sumBits & sumMasked) << 1);
        int secondHash = System.identityHashCode(this);
        int secondMasked = 0xf5a42778 & secondHash;
        int secondSpread = ~secondMasked & (0xf5a42778 | secondHash);
        int secondInverted = ~(secondSpread & secondMasked | secondSpread ^ secondMasked);
        int scaled = -~-(-((secondInverted & 0x74042058 | 0x74042058 ^ secondInverted) * -196));
        int shifted = (0x80f85307 ^ scaled) + ((scaled & 0x80f85307) << 1) - 1959593353;
        int secondComplement = ~(secondHash & 0xa5bd887 | 0xf5a42778 & ~secondHash | secondMasked);
        int complementXor = 0x81a00720 ^ secondComplement;
        int complementAnd = secondComplement & 0x81a00720;
        int term = -(-((complementAnd & complementXor | complementXor ^ complementAnd) * 196));
        int termMasked = shifted & term;
        int termBits = term ^ shifted | termMasked;
        if (left > (termMasked & termBits) + (termBits | termMasked)) {
            int crash = 16 / 0;
        }
    }

}
