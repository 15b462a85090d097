/*
 * Keeps one shared CardManager2 that sends card requests and manages which entries of a card group
 * are selected for a scheme. getInstance goes through dispatch to obtainInstance, which creates
 * the instance on first use; sendRequest, selectCard and resolveName then work through
 * ServiceLocator, ByteHolder, the policy factory and EventBus2. selectCard writes status and lock
 * flags onto a group's records and announces the outcome as a FailureEvent on the SCHEME_SELECTION
 * path, and resolveName reads those lock flags back to report the scheme in use. obtainInstance
 * and each instance method read and rewrite the static stepCounter and stepState with
 * add-and-reduce steps whose parity chooses between branches, so the values one call leaves behind
 * affect the branches the next call takes.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a singleton through getInstance; it has no instance fields, so the only state it keeps
 * is in the static step fields.
 */
public class CardManager2 {
    /**
     * Starts at 1 and is rewritten modulo 128, so it stays within -127..127; resolveName can drive
     * it negative, for example to -7. Its parity on entry to selectCard and resolveName decides
     * which branches they take.
     */
    private static int stepCounter = 1;
    /**
     * Companion of stepCounter, also reduced modulo 128; the methods alternate between reading one
     * field and writing the other, so both carry values from call to call.
     */
    private static int stepState;
    /**
     * Created by obtainInstance on first use and returned by every later call.
     */
    private static CardManager2 instance;

    public static Object dispatch(Object[] args, int code, int check, int time) {
        // Returns whatever obtainInstance yields; getInstance is its caller here and casts the
        // result back to CardManager2.
        return obtainInstance(args);
    }

    // Lazily creates the shared instance.
    private static Object obtainInstance(Object[] args) {
        int zero = 2 % 2;
        int current = stepCounter;
        int both = current & 0x63;
        int either = current | 0x63;
        // (both ^ either) + ((either & both) << 1) adds both and either, and (c & 0x63) + (c |
        // 0x63) equals c + 0x63; from the initial stepCounter of 1 this gives 1 + 99 = 100.
        int next = (both ^ either) + ((either & both) << 1);
        stepState = next % 128;
        // The parity of next gates the rest of the method; for 100 it is even, so creation goes
        // ahead.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Only the first call creates the instance, and that call also reseeds stepState from
        // stepCounter.
        if (instance == null) {
            instance = new CardManager2();
            int created = stepCounter;
            // (c ^ 0x12) + ((c & 0x12) << 1) is c + 18, then minus 1; with stepCounter 1 this
            // gives 18.
            int createdStep = (created ^ 0x12) + ((created & 0x12) << 1) - 1;
            stepState = createdStep % 128;
            int createdParity = createdStep % 2;
        }
        CardManager2 result = instance;
        int state = stepState;
        int toggled = state & ~0x6f | ~state & 0x6f;
        int carry = -(-((state & 0x6f) << 1));
        // toggled is state ^ 0x6f and carry is (state & 0x6f) << 1, so total is state + 111; on
        // the first call state is 18 and total is 129.
        int total = (toggled ^ carry) + ((carry & toggled) << 1);
        // 129 % 128 leaves stepCounter at 1 again, and 129 is odd, so the instance is returned.
        stepCounter = total % 128;
        if (total % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds the JSON payload for request and hands it to the backend client together with
     * callback. This method calls no callback on the success path, so success is reported, if at
     * all, by the client through callback.
     */
    public void sendRequest(String reference, CardRequest request, ResultCallback callback) {
        int zero = 2 % 2;
        try {
            // One ByteHolder lookup feeds both the payload and the send call, so both see the same
            // value.
            String value = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getValue();
            // The payload fields come from the request's identifier and type, the looked-up value
            // and the caller's reference.
            JSONObject payload = new RequestPayload(request.getIdentifier(), request.getType(), value, reference).toJson();
            ((Backend.Locator.Provider) Backend.Locator.dispatch(new Object[0], -94661425, 94661427,
                    (int) System.currentTimeMillis())).getClient().send(value, reference, request, callback, payload);
        } catch (RequestException e) {
            // A RequestException from any step in the try becomes one onFailure call with
            // reference, and the method returns without rethrowing.
            callback.onFailure(Failure.REQUEST_FAILED, reference);
            // Adds 113 to stepState and reduces modulo 128 into stepCounter; for example,
            // stepState 20 gives 133 and so stepCounter 5.
            int next = stepState + 113;
            stepCounter = next % 128;
            int parity = next % 2;
            return;
        } catch (JSONException e) {
            // A JSONException is reported as INVALID_JSON rather than REQUEST_FAILED, so callers
            // can tell payload problems apart from request problems.
            callback.onFailure(Failure.INVALID_JSON, reference);
            int next = stepState + 113;
            stepCounter = next % 128;
            int parity = next % 2;
            return;
        }
        int counter = stepCounter;
        int toggled = counter & ~0xf | ~counter & 0xf;
        int carry = (counter & 0xf) << 1;
        // toggled plus carry equals counter + 15; stepCounter 1 gives stepState 16, and the next
        // step sets stepCounter to (16 + 113) % 128 = 1.
        int total = (toggled ^ carry) + ((carry & toggled) << 1);
        stepState = total % 128;
        int parity = total % 2;
        int next = stepState + 113;
        stepCounter = next % 128;
        int nextParity = next % 2;
    }

    // Marks the entries of the group that use the given scheme and publishes the result.
    public void selectCard(String groupId, CardScheme scheme) {
        int zero = 2 % 2;
        int counter = stepCounter;
        int masked = counter & 0x13;
        // masked - ~x - 1 equals masked + x, and (c & 0x13) + (c | 0x13) is c + 19; stepCounter 1
        // gives stepState 20.
        int entry = masked - ~(counter ^ 0x13 | masked) - 1;
        stepState = entry % 128;
        int entryParity = entry % 2;
        // Three nested exit blocks. Leaving noEntries posts SELECTION_FAILED and returns, leaving
        // failed posts SELECTION_FAILED and then runs the exit update, and leaving done runs only
        // the exit update.
        done: {
            failed: {
                noEntries: {
                    CardGroup group;
                    try {
                        // A WalletException from the lookup, or a null entry list, ends selection
                        // with SELECTION_FAILED before any record is touched.
                        group = ServiceLocator.getPolicyFactory().getGroup(groupId);
                        if (group.getEntries() == null) {
                            break noEntries;
                        }
                    } catch (WalletException e) {
                        break failed;
                    }
                    int state = stepState;
                    // check is stepState + 119, so it has the parity of stepCounter on entry;
                    // stepState 20 gives 139, which is odd and leads into the selection logic.
                    int check = (state ^ 0x78) + ((state & 0x78) << 1) - 1;
                    stepCounter = check % 128;
                    if (check % 2 != 0) {
                        boolean isNone;
                        try {
                            if (false) {
                                throw (WalletException) null;
                            }
                            // An empty entry list is handled like a null one: nothing is selected
                            // and SELECTION_FAILED is posted.
                            if (group.getEntries().isEmpty()) {
                                break noEntries;
                            }
                            // Choosing NONE clears the selection, so it skips the search for a
                            // matching entry.
                            isNone = scheme.equals(CardScheme.NONE);
                        } catch (WalletException e) {
                            break failed;
                        }
                        // A concrete scheme must be used by at least one entry
                        if (!isNone) {
                            int searchState = stepState;
                            int searchFlip = searchState ^ 0x37;
                            // Reduces to stepState + 55; stepState 20 gives 75.
                            int searchStep = ((searchState & 0x37 | searchFlip) << 1) - ~-searchFlip - 1;
                            stepCounter = searchStep % 128;
                            int searchParity = searchStep % 2;
                            Iterator<CardRecord2> search;
                            try {
                                if (false) {
                                    throw (WalletException) null;
                                }
                                search = group.getEntries().iterator();
                            } catch (WalletException e) {
                                break failed;
                            }
                            int iteratorState = stepState;
                            int iteratorMask = iteratorState & 0x3f;
                            // Reduces to stepState + 63; stepState 20 gives 83.
                            int iteratorStep = ((iteratorState ^ 0x3f | iteratorMask) << 1)
                                    - ~-((iteratorState | 0x3f) & ~iteratorMask) - 1;
                            stepCounter = iteratorStep % 128;
                            int iteratorParity = iteratorStep % 2;
                            // Linear scan that stops at the first entry whose mode equals scheme.
                            // If the iterator runs out first, SCHEME_NOT_FOUND is posted and the
                            // method returns without changing any record.
                            while (true) {
                                hasMore: {
                                    try {
                                        if (false) {
                                            throw (WalletException) null;
                                        }
                                        if (search.hasNext()) {
                                            break hasMore;
                                        }
                                        EventBus2.getInstance()
                                                .post(new FailureEvent(ApiPaths.SCHEME_SELECTION,
                                                Failure.SCHEME_NOT_FOUND));
                                    } catch (WalletException e) {
                                        break failed;
                                    }
                                    int endCounter = stepCounter;
                                    int endMask = endCounter & 0x67;
                                    // (c & 0x67) + (c | 0x67) is c + 103.
                                    int endStep = endMask + (endCounter ^ 0x67 | endMask);
                                    stepState = endStep % 128;
                                    int endParity = endStep % 2;
                                    return;
                                }
                                int loopState = stepState;
                                int loopMask = loopState & 0x43;
                                int loopShift = (loopState ^ 0x43 | loopMask) << 1;
                                int loopNegated = -((loopState | 0x43) & ~loopMask);
                                // shift + negated reduces to stepState + 67. Nothing in this loop
                                // writes stepState, so in the example above it stays 20, loopStep
                                // stays 87 and every entry goes to the odd branch.
                                int loopStep = (loopShift & loopNegated) + (loopNegated | loopShift);
                                stepCounter = loopStep % 128;
                                matched: {
                                    if (loopStep % 2 == 0) {
                                        boolean sameScheme;
                                        try {
                                            if (false) {
                                                throw (WalletException) null;
                                            }
                                            sameScheme = search.next().getMode().equals(scheme);
                                        } catch (WalletException e) {
                                            break failed;
                                        }
                                        try {
                                            try {
                                                if (false) {
                                                    throw (WalletException) null;
                                                }
                                                int crash = 68 / 0;
                                            } catch (WalletException e) {
                                                break failed;
                                            }
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        if (sameScheme) {
                                            break matched;
                                        }
                                    } else {
                                        boolean sameScheme;
                                        try {
                                            if (false) {
                                                throw (WalletException) null;
                                            }
                                            // Each call to next consumes one entry, and the
                                            // comparison uses CardScheme.equals against the
                                            // requested scheme.
                                            sameScheme = search.next().getMode().equals(scheme);
                                        } catch (WalletException e) {
                                            break failed;
                                        }
                                        if (sameScheme) {
                                            break matched;
                                        }
                                    }
                                    // -2 - ~x equals x - 1, so skipStep is stepState + 119 and
                                    // only stepCounter takes it.
                                    int skipStep = -2 - ~(stepState + 120);
                                    stepCounter = skipStep % 128;
                                    if (skipStep % 2 == 0) {
                                        int one = 4 / 4;
                                    }
                                    continue;
                                }
                                int foundState = stepState;
                                int foundFlip = foundState ^ 0x5f;
                                int foundCarry = (foundState & 0x5f) << 1;
                                // foundStep is stepState + 95; after a match the scan breaks out
                                // and selection moves on to the record lookup.
                                int foundStep = (foundFlip & foundCarry) + (foundCarry | foundFlip);
                                stepCounter = foundStep % 128;
                                int foundParity = foundStep % 2;
                                break;
                            }
                        }
                        // current stays null when the lookup below fails; the later isMissing
                        // check decides whether it is used.
                        CardRecord2 current = null;
                        lookup: {
                            try {
                                if (false) {
                                    throw (WalletException) null;
                                }
                                try {
                                    // The ByteHolder label is the key passed to findRecord.
                                    String label = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                            (int) System.currentTimeMillis())).getLabel();
                                    current = ServiceLocator.getPolicyFactory().findRecord(label);
                                } catch (KeyedMessageDecoder | WalletException e) {
                                    break lookup;
                                }
                            } catch (WalletException e) {
                                break failed;
                            }
                            int lookupState = stepState;
                            int lookupFlip = lookupState & ~5 | ~lookupState & 5;
                            int lookupCarry = -(-((lookupState & 5) << 1));
                            // Reduces to stepState + 5.
                            int lookupStep = ((lookupFlip | lookupCarry) << 1) - (lookupCarry ^ lookupFlip);
                            stepCounter = lookupStep % 128;
                            int lookupParity = lookupStep % 2;
                        }
                        Iterator<CardRecord2> records;
                        try {
                            if (false) {
                                throw (WalletException) null;
                            }
                            // A fresh iterator over the same entries; the first scan only checked
                            // that a match exists, while this pass writes status on each record.
                            records = group.getEntries().iterator();
                        } catch (WalletException e) {
                            break failed;
                        }
                        int recordsState = stepState;
                        int recordsMask = recordsState & 3;
                        int recordsOr = -(-(recordsState ^ 3 | recordsMask));
                        // mask + or reduces to stepState + 3; stepState 20 gives stepCounter 23.
                        int recordsStep = (recordsMask & recordsOr) + (recordsOr | recordsMask);
                        stepCounter = recordsStep % 128;
                        int recordsParity = recordsStep % 2;
                        // A WalletException while processing a record leaves this loop and ends in
                        // SELECTION_FAILED. Records already processed keep their new status and
                        // lock flags, but updateEntries is not called for them.
                        while (true) {
                            nextRecord: {
                                try {
                                    if (false) {
                                        throw (WalletException) null;
                                    }
                                    if (records.hasNext()) {
                                        break nextRecord;
                                    }
                                    // Only after the whole pass are the entries written back and
                                    // registry listeners notified; then a FailureEvent on
                                    // SCHEME_SELECTION is posted without a failure code.
                                    ServiceLocator.getPolicyFactory().updateEntries(group.getEntries());
                                    ServiceLocator.getRegistryHolder().notifyChanged();
                                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.SCHEME_SELECTION));
                                } catch (WalletException e) {
                                    break;
                                }
                                int doneCounter = stepCounter;
                                int doneMask = doneCounter & 0x23;
                                int doneOr = -(-(doneCounter ^ 0x23 | doneMask));
                                // Reduces to stepCounter + 35.
                                int doneStep = ((doneMask | doneOr) << 1) - (doneOr ^ doneMask);
                                stepState = doneStep % 128;
                                int doneParity = doneStep % 2;
                                break done;
                            }
                            int itemCounter = stepCounter;
                            // stepCounter + 33; with stepCounter 23 this sets stepState to 56.
                            int itemStep = (itemCounter ^ 0x21) + ((itemCounter & 0x21) << 1);
                            stepState = itemStep % 128;
                            int itemParity = itemStep % 2;
                            applied: {
                                CardRecord2 record;
                                noneSelected: {
                                    boolean sameScheme;
                                    try {
                                        if (false) {
                                            throw (WalletException) null;
                                        }
                                        record = records.next();
                                        // With NONE every record is unlocked and its status is
                                        // reset, so the scheme comparison is skipped.
                                        if (scheme.equals(CardScheme.NONE)) {
                                            break noneSelected;
                                        }
                                        sameScheme = record.getMode().equals(scheme);
                                    } catch (WalletException e) {
                                        break;
                                    }
                                    int status;
                                    // A record of the chosen scheme gets status 1 and is locked,
                                    // and any other record gets status 0 and is unlocked. Once the
                                    // pass completes, only records of that scheme are locked.
                                    if (sameScheme) {
                                        int matchCounter = stepCounter;
                                        int matchSum = ((matchCounter | 0x1c) << 1) - (matchCounter ^ 0x1c);
                                        // ~x + (x << 1) is x - 1, so matchStep is stepCounter +
                                        // 27; a stepCounter of 23 gives 50.
                                        int matchStep = ~matchSum + (matchSum << 1);
                                        int matchState = matchStep % 128;
                                        stepState = matchState;
                                        int matchParity = matchStep % 2;
                                        int matchMask = matchState & 0x53;
                                        int matchOr = matchState ^ 0x53 | matchMask;
                                        // Reduces to matchState + 83; 50 gives 133, so stepCounter
                                        // becomes 5.
                                        int matchNext = ((matchMask | matchOr) << 1) - (matchMask ^ matchOr);
                                        stepCounter = matchNext % 128;
                                        if (matchNext % 2 == 0) {
                                            int ratio = 5 / 3;
                                        }
                                        status = 1;
                                    } else {
                                        int otherCounter = stepCounter;
                                        // Reduces to stepCounter + 11; 23 gives stepState 34.
                                        int otherStep = ((otherCounter | 0xb) << 1) - (otherCounter ^ 0xb);
                                        stepState = otherStep % 128;
                                        if (otherStep % 2 != 0) {
                                            int ratio = 5 / 5;
                                        }
                                        status = 0;
                                    }
                                    boolean missing;
                                    try {
                                        if (false) {
                                            throw (WalletException) null;
                                        }
                                        record.setStatus(status);
                                        record.setLocked(sameScheme);
                                        // isMissing decides whether current, the record found by
                                        // label, takes part in the alias removal below.
                                        missing = RecordUtils.isMissing(current);
                                    } catch (WalletException e) {
                                        break;
                                    }
                                    if (!missing) {
                                        int presentCounter = stepCounter;
                                        int presentSum = presentCounter + 92;
                                        // presentStep is presentCounter + 91. For the first record
                                        // in the example it is 96 after a match (counter 5) and
                                        // 114 otherwise (counter 23), both even.
                                        int presentStep = ~presentSum + (presentSum << 1);
                                        stepState = presentStep % 128;
                                        if (presentStep % 2 != 0) {
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (WalletException) null;
                                                    }
                                                    throw null;
                                                } catch (WalletException e) {
                                                    break;
                                                }
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                        if (sameScheme) {
                                            // flipped + carry is presentCounter + 9.
                                            int flipped = presentCounter & ~9 | ~presentCounter & 9;
                                            int carry = -(-((presentCounter & 9) << 1));
                                            int matchedStep = (flipped & carry) + (flipped | carry);
                                            stepState = matchedStep % 128;
                                            int matchedParity = matchedStep % 2;
                                            boolean sameGroup;
                                            try {
                                                if (false) {
                                                    throw (WalletException) null;
                                                }
                                                // The alias is removed only when this record has the
                                                // chosen scheme and the group's name equals the tag
                                                // of the looked-up record.
                                                sameGroup = group.getName().equals(current.getTag());
                                            } catch (WalletException e) {
                                                break;
                                            }
                                            if (sameGroup) {
                                                int groupCounter = stepCounter;
                                                int groupShift = (groupCounter | 0x63) << 1;
                                                int groupNegated = -(groupCounter ^ 0x63);
                                                // Reduces to stepCounter + 99.
                                                int groupStep = (groupShift & groupNegated) + (groupNegated | groupShift);
                                                stepState = groupStep % 128;
                                                int groupParity = groupStep % 2;
                                                try {
                                                    if (false) {
                                                        throw (WalletException) null;
                                                    }
                                                    // Removes the ByteHolder value stored under this
                                                    // record's alias. It runs for each matching record,
                                                    // so several records of the scheme each drop their
                                                    // own alias.
                                                    ByteHolder.getInstance().removeValue(record.getAlias());
                                                } catch (WalletException e) {
                                                    break;
                                                }
                                                int removedState = stepState;
                                                int removedOr = removedState | 0xf;
                                                // Reduces to stepState + 15.
                                                int removedStep = (removedOr << 1) - ~-(~(removedState & 0xf) & removedOr) - 1;
                                                stepCounter = removedStep % 128;
                                                int removedParity = removedStep % 2;
                                            }
                                        }
                                    }
                                    break applied;
                                }
                                // stepState + 101; both branches below do the same work, so the
                                // parity only chooses which copy runs.
                                int noneStep = stepState + 101;
                                stepCounter = noneStep % 128;
                                pureMode: {
                                    if (noneStep % 2 == 0) {
                                        try {
                                            if (false) {
                                                throw (WalletException) null;
                                            }
                                            record.setLocked(false);
                                            // When the selection is cleared, PURE records keep
                                            // status 1, every other mode drops to 0, and all of
                                            // them are unlocked.
                                            if (record.getMode().equals(CardScheme.PURE)) {
                                                break pureMode;
                                            }
                                        } catch (WalletException e) {
                                            break;
                                        }
                                    } else {
                                        try {
                                            if (false) {
                                                throw (WalletException) null;
                                            }
                                            record.setLocked(false);
                                            if (record.getMode().equals(CardScheme.PURE)) {
                                                break pureMode;
                                            }
                                        } catch (WalletException e) {
                                            break;
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (WalletException) null;
                                        }
                                        record.setStatus(0);
                                    } catch (WalletException e) {
                                        break;
                                    }
                                    int resetState = stepState;
                                    int resetFlip = resetState & ~0x19 | ~resetState & 0x19;
                                    int resetCarry = -(-((resetState & 0x19) << 1));
                                    // Reduces to stepState + 25.
                                    int resetStep = (resetFlip & resetCarry) + (resetCarry | resetFlip);
                                    stepCounter = resetStep % 128;
                                    int resetParity = resetStep % 2;
                                    break applied;
                                }
                                int pureState = stepState;
                                int pureFlip = pureState ^ 0x27;
                                int pureShift = (pureState & 0x27 | pureFlip) << 1;
                                int pureNegated = -pureFlip;
                                // Reduces to stepState + 39.
                                int pureStep = (pureShift ^ pureNegated) + ((pureShift & pureNegated) << 1);
                                stepCounter = pureStep % 128;
                                int pureParity = pureStep % 2;
                                try {
                                    if (false) {
                                        throw (WalletException) null;
                                    }
                                    record.setStatus(1);
                                } catch (WalletException e) {
                                    break;
                                }
                            }
                            int nextCounter = stepCounter;
                            int nextMask = nextCounter & 0x45;
                            int nextOr = nextCounter ^ 0x45 | nextMask;
                            // mask + or reduces to stepCounter + 69, which is written to stepState
                            // before the next record.
                            int nextStep = (nextMask ^ nextOr) + ((nextOr & nextMask) << 1);
                            stepState = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        // Reached only when the record loop is left by a plain break, which each
                        // time follows a WalletException; it leads to SELECTION_FAILED.
                        break failed;
                    }
                    try {
                        if (false) {
                            throw (WalletException) null;
                        }
                        group.getEntries().isEmpty();
                    } catch (WalletException e) {
                        break failed;
                    }
                    try {
                        try {
                            if (false) {
                                throw (WalletException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        } catch (WalletException e) {
                            break failed;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                try {
                    if (false) {
                        throw (WalletException) null;
                    }
                    // Posted for a null or empty entry list; the method then returns without the
                    // exit update.
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.SCHEME_SELECTION, Failure.SELECTION_FAILED));
                } catch (WalletException e) {
                    break failed;
                }
                int emptyState = stepState;
                int emptyShift = (emptyState ^ 0x27 | emptyState & 0x27) << 1;
                int emptyNegated = -(~emptyState & 0x27 | emptyState & ~0x27);
                // The shift and negation reduce to stepState + 39.
                int emptyStep = (emptyShift & emptyNegated) + (emptyNegated | emptyShift);
                stepCounter = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                return;
            }
            // Posted when the group lookup or a step inside the record loop threw WalletException.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.SCHEME_SELECTION, Failure.SELECTION_FAILED));
        }
        int exitCounter = stepCounter;
        // stepCounter + 43, reduced modulo 128 into stepState.
        int exitStep = (exitCounter ^ 0x2c) + ((exitCounter & 0x2c) << 1) - 1;
        stepState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    // Returns the code of the scheme of the first locked entry, NONE's code if no entry is locked, or "".
    public String resolveName(String groupId) {
        int zero = 2 % 2;
        int counter = stepCounter;
        // Reduces to (c & 0x3f) - (c | 0x3f), which is -(c ^ 0x3f); stepCounter 1 gives -62, so
        // stepState can go negative here.
        int entry = (counter & 0x3f) - ~-(-(counter | 0x3f)) - 1;
        stepState = entry % 128;
        int entryParity = entry % 2;
        fallback: {
            empty: {
                failed: {
                    CardGroup group;
                    present: {
                        try {
                            // With an odd stepCounter, c ^ 0x3f is even and entryParity is 0,
                            // which takes the lookup path; a null entry list then returns "".
                            if (entryParity == 0) {
                                group = ServiceLocator.getPolicyFactory().getGroup(groupId);
                                if (group.getEntries() != null) {
                                    break present;
                                }
                                break empty;
                            }
                            ServiceLocator.getPolicyFactory().getGroup(groupId).getEntries();
                        } catch (WalletException e) {
                            break failed;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (WalletException) null;
                                }
                                throw null;
                            } catch (WalletException e) {
                                break failed;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int state = stepState;
                    // (s & 0x38) + (s | 0x38) - 1 is s + 55; -62 gives -7, whose Java remainder -1
                    // is nonzero, so the non-empty branch runs.
                    int check = (state & 0x38) + (state | 0x38) - 1;
                    stepCounter = check % 128;
                    int checkParity = check % 2;
                    Iterator<CardRecord2> records;
                    iterate: {
                        try {
                            if (false) {
                                throw (WalletException) null;
                            }
                            if (checkParity != 0) {
                                // An empty entry list returns "" rather than NONE's code.
                                if (!group.getEntries().isEmpty()) {
                                    records = group.getEntries().iterator();
                                    break iterate;
                                }
                                break empty;
                            }
                            group.getEntries().isEmpty();
                        } catch (WalletException e) {
                            break failed;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (WalletException) null;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            } catch (WalletException e) {
                                break failed;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int counterNow = stepCounter;
                    // stepCounter + 119; -7 gives stepState 112, which stays fixed for the rest of
                    // the loop because only stepCounter is written inside it.
                    int step = (counterNow ^ 0x78) + ((counterNow & 0x78) << 1) - 1;
                    stepState = step % 128;
                    while (true) {
                        int stepParity = step % 2;
                        more: {
                            String code;
                            try {
                                if (false) {
                                    throw (WalletException) null;
                                }
                                if (records.hasNext()) {
                                    break more;
                                }
                                // Running out of entries without finding a locked one returns
                                // NONE's code.
                                code = CardScheme.NONE.getCode();
                            } catch (WalletException e) {
                                break;
                            }
                            int endState = stepState;
                            int endFlip = endState ^ 0x65;
                            int endCarry = (endState & 0x65) << 1;
                            int endStep = (endFlip & endCarry) + (endCarry | endFlip);
                            stepCounter = endStep % 128;
                            int endParity = endStep % 2;
                            return code;
                        }
                        int itemState = stepState;
                        // stepState + 45; 112 gives 157, which is odd, so each entry is read in
                        // the branch that checks isLocked.
                        int itemStep = (itemState ^ 0x2d) + ((itemState & 0x2d) << 1);
                        stepCounter = itemStep % 128;
                        int itemParity = itemStep % 2;
                        notLocked: {
                            String code;
                            locked: {
                                try {
                                    if (false) {
                                        throw (WalletException) null;
                                    }
                                    if (itemParity != 0) {
                                        CardRecord2 record = records.next();
                                        // The first locked entry decides the result; selectCard
                                        // locks only entries of the chosen scheme, so this reports
                                        // that scheme.
                                        if (record.isLocked()) {
                                            code = record.getMode().getCode();
                                            break locked;
                                        }
                                        break notLocked;
                                    }
                                    records.next().isLocked();
                                } catch (WalletException e) {
                                    break;
                                }
                                try {
                                    try {
                                        if (false) {
                                            throw (WalletException) null;
                                        }
                                        throw null;
                                    } catch (WalletException e) {
                                        break;
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            int lockedState = stepState;
                            // Reduces to stepState + 3; 112 gives 115, which is odd, so the code
                            // is returned.
                            int lockedStep = ((lockedState | 3) << 1) - (lockedState ^ 3);
                            stepCounter = lockedStep % 128;
                            if (lockedStep % 2 == 0) {
                                throw null;
                            }
                            return code;
                        }
                        int skipState = stepState;
                        // Reduces to stepState + 5; only stepCounter takes the result, so the
                        // loop's view of stepState does not change.
                        step = ((skipState | 5) << 1) - (skipState ^ 5);
                        stepCounter = step % 128;
                    }
                }
                break fallback;
            }
            int emptyState = stepState;
            // (s & 0x3f) + (s | 0x3f) is s + 63; -62 gives stepCounter 1.
            int emptyStep = (emptyState & 0x3f) + (emptyState | 0x3f);
            stepCounter = emptyStep % 128;
            int emptyParity = emptyStep % 2;
        }
        int finalState = stepState;
        int finalMask = finalState & 0x27;
        int finalOr = finalState ^ 0x27 | finalMask;
        // Reduces to stepState + 39; -62 gives -23 and 112 gives 151, both odd, so "" is returned
        // on these paths.
        int finalStep = ((finalMask | finalOr) << 1) - (finalOr ^ finalMask);
        stepCounter = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw null;
        }
        return "";
    }

    /**
     * Returns the shared instance, created on the first call by obtainInstance through dispatch.
     */
    public static CardManager2 getInstance() {
        return (CardManager2) dispatch(new Object[0], 1136749619, -1136749619, (int) System.currentTimeMillis());
    }
}
