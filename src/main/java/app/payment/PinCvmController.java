/*
 * Drives mobile PIN cardholder verification for wallet cards: it raises the PIN initiation event
 * or sends a card update, validates update requests, sends one update covering several cards, and
 * disables cards. The static dispatch method routes an Object[] argument array to one of three
 * private static handlers, so the shared instance, the single-card update and the certificate
 * bundle lookup are all reached through fixed selector and mask pairs. Most methods read and
 * rewrite the shared static counters flowCounter and flowIndex, each step adding a fixed constant
 * to one counter and storing the result modulo 128 in the other. After each send, any PIN bytes
 * under the MOBILE_PIN key of the parameter map are wiped, and certificate material is cleared
 * once it has been put into the JSON body.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields; the one shared object is created lazily by resolveInstance and reached
 * through getInstance.
 */
public final class PinCvmController {

	// Counters driving the control-flow checks of this class.
	private static int flowCounter = 0;
	/**
	 * flowCounter starts at 0 and flowIndex at 1; every update adds a positive constant to a value
	 * already in range and keeps the remainder modulo 128, so both stay within 0 to 127.
	 */
	private static int flowIndex = 1;

	/**
	 * Null until the first resolveInstance call.
	 */
	private static PinCvmController instance;

	/**
	 * Routes to the handler selected by the encoded arguments.
	 */
	public static Object dispatch(Object[] args, int selector, int mask, int seed) {
		// The bitwise terms cancel out: summed per bit, the two 717-weighted terms equal
		// 2·(~selector & ~mask) + selector, and (mask | ~selector) minus (~selector & ~mask)
		// equals mask, so route reduces to selector + mask in wrapping int arithmetic and seed has
		// no effect.
		int notSelector = ~selector;
		int notSeed = ~seed;
		int neither = ~(selector | mask);
		int notBoth = notSelector | ~mask;
		int route = selector * -716 + mask * 1435 + (mask | notSelector) * -1434
				+ (~(notSeed | mask) | neither | ~(notBoth | seed)) * 717
				+ (neither | ~(notBoth | notSeed) | ~(mask | seed)) * 717;
		// Route 1 builds and sends a single-card update, route 2 fetches a certificate bundle and
		// any other value returns the shared instance; for example -760885095 + 760885096 gives 1,
		// 417126666 - 417126664 gives 2 and the pair in getInstance sums to 0.
		return route != 1 ? route != 2 ? resolveInstance(args) : resolveToken(args) : cancelRequest(args);
	}

	/**
	 * Returns the shared instance, creating it on first use.
	 */
	private static Object resolveInstance(Object[] args) {
		int i = 2 % 2;
		int counter = flowCounter;
		int doubled = (counter ^ 0x21 | counter & 0x21) << 1;
		int negated = -(~counter & 0x21 | counter & ~0x21);
		// Twice (counter | 0x21) plus the negated (counter ^ 0x21) equals counter + 33, so from
		// flowCounter 0 flowIndex becomes 33.
		int step = (doubled & negated) + (negated | doubled);
		flowIndex = step % 128;
		int parity = step % 2;
		// The instance is created only on the first call; later calls return the same object.
		if (instance == null) {
			instance = new PinCvmController();
			int createdStep = flowCounter + 1;
			// After creation flowIndex is reset to flowCounter + 1, which is 1 when the counters
			// still hold their initial values.
			flowIndex = createdStep % 128;
			if (createdStep % 2 == 0) {
				int unused = 2 % 4;
			}
		}
		PinCvmController controller = instance;
		int index = flowIndex;
		int masked = index & 5;
		// masked - ~-(-x) - 1 simplifies to (index & 5) + (index | 5), which is index + 5; with
		// flowIndex 1 this gives 6, an even value, so a first call on the initial counters returns
		// normally.
		int doneStep = masked - ~-(-(index ^ 5 | masked)) - 1;
		flowCounter = doneStep % 128;
		if (doneStep % 2 != 0) {
			throw null;
		}
		return controller;
	}

	/**
	 * Raises the mobile PIN initiation event when the card is not activated and the default
	 * policy is the internal card PIN; otherwise dispatches the card update.
	 */
	public void startPinEntry(String cardId,
							  RequestInfo cardRecord, Map<String, Object> transactionParams,
							  Listener2 callback) {

		int i = 2 % 2;
		int index = flowIndex;
		int masked = index & 0x33;
		// masked plus (index ^ 0x33 | masked) equals index + 51; both paths below read the default
		// CVM policy and whether the card is activated.
		int step = masked - ~-(-(index ^ 0x33 | masked)) - 1;
		flowCounter = step % 128;
		try {
			com.cysafen.cbp.wallet.common.model.CvmPolicy policy;
			boolean activated;
			if (step % 2 != 0) {
				policy = com.cysafen.cbp.wallet.common.model.CvmPolicy.getDefault();
				// If findCard throws WalletException, neither the event nor the update is sent.
				activated = ServiceLocator.getPolicyFactory().findCard(cardId).isActivated();
				int unused = 94 / 0;
			} else {
				policy = com.cysafen.cbp.wallet.common.model.CvmPolicy.getDefault();
				activated = ServiceLocator.getPolicyFactory().findCard(cardId).isActivated();
			}
			// The PIN event path is taken only for a card that is not activated and whose default
			// policy is CARD_PIN_INTERNAL; any other combination, an activated card included,
			// sends the card update instead.
			if (!activated && policy.equals(com.cysafen.cbp.wallet.common.model.CvmPolicy.CARD_PIN_INTERNAL)) {
				int pinIndex = flowIndex;
				int pinLow = pinIndex & 0x13;
				int pinHigh = pinIndex | 0x13;
				int pinStep = (pinLow ^ pinHigh) + ((pinHigh & pinLow) << 1);
				flowCounter = pinStep % 128;
				int pinParity = pinStep % 2;
				// Both calls can throw WalletException; if publish throws, setState is not
				// reached.
				ServiceLocator.getEventNotifier().publish(cardId, EventCause.INITIATING,
						com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN);
				ServiceLocator.getCvmStateStore().setState(cardId, false);
				int doneIndex = flowIndex;
				int doneMasked = doneIndex & 0x43;
				int doneStep = ((doneIndex ^ 0x43 | doneMasked) << 1) - ((doneIndex | 0x43) & ~doneMasked);
				flowCounter = doneStep % 128;
				int doneParity = doneStep % 2;
			} else {
				// Selector and mask sum to 1, so this runs cancelRequest with args in the order it
				// unpacks them: controller, loaded card, request, parameters, callback; the card
				// is looked up again here rather than reused from above.
				dispatch(new Object[] { this,
						ServiceLocator.getPolicyFactory().findCard(cardId), cardRecord,
						transactionParams, callback }, -760885095, 760885096, System.identityHashCode(this));
				int sentStep = flowIndex + 15;
				flowCounter = sentStep % 128;
				int sentParity = sentStep % 2;
			}
			int endIndex = flowIndex;
			int endLow = endIndex & 0x29;
			int endHigh = endIndex | 0x29;
			// (a & b) + (a | b) equals a + b, so this adds 41 to flowIndex.
			int endStep = (endLow & endHigh) + (endHigh | endLow);
			flowCounter = endStep % 128;
			int endParity = endStep % 2;
		} catch (WalletException e) {
			// the card could not be loaded or the event could not be raised; nothing is reported
		}
		int counter = flowCounter;
		int common = counter & 0xd;
		int flipped = (counter | 0xd) & ~common;
		int carried = -(-(common << 1));
		// Twice (counter & 13) plus (counter ^ 13) equals counter + 13.
		int finalStep = (flipped ^ carried) + ((flipped & carried) << 1);
		flowIndex = finalStep % 128;
		if (finalStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Checks the request parameters and dispatches the card update, reporting failures to the callback.
	 */
	public void validateRequest(String cardId,
								RequestInfo cardRecord, Map<String, Object> transactionParams,
								Listener2 callback) {

		int i = 2 % 2;
		// flowCounter becomes flowIndex + 49, and its parity picks which form of the null check
		// runs.
		int step = flowIndex + 49;
		flowCounter = step % 128;
		// Leaving block invalid falls through to the INVALID_INPUT report, while leaving handled
		// skips it, so each call reports at most one failure here and success reports nothing.
		handled: {
			invalid: {
				if (step % 2 != 0) {
					Object[] values = new Object[4];
					values[0] = cardRecord;
					values[1] = transactionParams;
					if (CryptoUtils.anyNull(values)) {
						break invalid;
					}
				} else if (CryptoUtils.anyNull(cardRecord, transactionParams)) {
					break invalid;
				}
				// The request passes only when anyNull finds neither the primary nor the secondary
				// value null and the parameter map is non-empty; an empty map also ends in
				// INVALID_INPUT.
				if (!CryptoUtils.anyNull(cardRecord.getPrimary(), cardRecord.getSecondary())) {
					int checkCounter = flowCounter;
					int checkMasked = checkCounter & 0x61;
					int checkDoubled = (checkCounter ^ 0x61 | checkMasked) << 1;
					int checkNegated = -((checkCounter | 0x61) & ~checkMasked);
					// 2·(D | N) - (N ^ D) equals D + N, which here is checkCounter + 97.
					int checkStep = ((checkDoubled | checkNegated) << 1) - (checkNegated ^ checkDoubled);
					flowIndex = checkStep % 128;
					int checkParity = checkStep % 2;
					if (transactionParams.size() != 0) {
						try {
							// Route 1 again: cancelRequest sends the update and reports its own
							// send failures to the callback.
							dispatch(new Object[] { this,
									ServiceLocator.getPolicyFactory().findCard(cardId), cardRecord,
									transactionParams, callback }, -760885095, 760885096,
									System.identityHashCode(this));
						} catch (WalletException e) {
							// A WalletException while loading the card is reported as
							// OPERATION_FAILED and skips the INVALID_INPUT report.
							callback.onFailure(Failure.OPERATION_FAILED, cardId);
							break handled;
						}
						int sentIndex = flowIndex;
						int sentStep = ((sentIndex | 0x2b) << 1) - (sentIndex ^ 0x2b);
						flowCounter = sentStep % 128;
						int sentParity = sentStep % 2;
						break handled;
					}
				}
			}
			callback.onFailure(Failure.INVALID_INPUT, cardId);
			int failedIndex = flowIndex;
			int failedMasked = failedIndex & 0x4b;
			// (x ^ 0x4b) plus twice (x & 0x4b) equals x + 75.
			int failedStep = ((failedIndex | 0x4b) & ~failedMasked) + (failedMasked << 1);
			flowCounter = failedStep % 128;
			int failedParity = failedStep % 2;
		}
		int index = flowIndex;
		int combined = index | 0xd;
		int doubled = combined << 1;
		int negated = -(~(index & 0xd) & combined);
		// Every outcome ends by setting flowCounter to flowIndex + 13.
		int finalStep = (doubled & negated) + (negated | doubled);
		flowCounter = finalStep % 128;
		int finalParity = finalStep % 2;
	}

	/**
	 * Builds the card update from the card's certificate bundle and sends it.
	 */
	private static Object cancelRequest(Object[] args) {
		// The args layout is 0 controller, 1 CardRecord2, 2 RequestInfo, 3 parameter map, 4
		// callback. The bundle lookup gets slots 0, 1 and 3 only.
		Object[] bundleArgs = new Object[3];
		PinCvmController controller = (PinCvmController) args[0];
		bundleArgs[0] = controller;
		CardRecord2 cardRecord2 = (CardRecord2) args[1];
		bundleArgs[1] = cardRecord2;
		RequestInfo cardRecord = (RequestInfo) args[2];
		Map transactionParams = (Map) args[3];
		bundleArgs[2] = transactionParams;
		Listener2 callback = (Listener2) args[4];
		int i = 2 % 2;
		try {
			// Selector and mask sum to 2, so resolveToken loads the bundle from bundleArgs in its
			// order: controller, card, parameters.
			CertificateBundle certificateBundle = (CertificateBundle) dispatch(bundleArgs, 417126666, -417126664,
					System.identityHashCode(controller));
			// The update body combines the request's primary and secondary values, the CARD
			// component identifier, the card id and the bundle's certificate and signature.
			JSONObject buildParameters = new EncodedStringConstants(
					cardRecord.getPrimary(), cardRecord.getSecondary(),
					com.cysafen.cbp.generic.common.model.ComponentIdentifier.CARD,
					cardRecord2.getCardId(), certificateBundle.getCertificate(), certificateBundle.getSignature())
					.toJson();
			((ApiService8.ApiRequestHandler.HandlerHolder)
					ApiService8.ApiRequestHandler.dispatch(new Object[0],
							1654925034, -1654925033, (int) System.currentTimeMillis()))
					.getCardCapability().sendUpdate(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
							1481583609, (int) System.currentTimeMillis())).getAccessToken(), cardRecord2.getCardId(),
							cardRecord, callback, buildParameters);
			// The bundle is cleared only after toJson and sendUpdate have used it; when either
			// throws, this line is not reached.
			certificateBundle.clear();
			// PIN bytes stored under the MOBILE_PIN key are wiped after the send; a value of any
			// other type, or no value, is left untouched.
			Object bytes = transactionParams
					.get(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN.name());
			if (bytes instanceof byte[]) {
				// Both parity branches wipe the bytes.
				int pinStep = flowCounter + 31;
				flowIndex = pinStep % 128;
				int pinParity = pinStep % 2;
				if (pinParity != 0) {
					CryptoUtils.wipe((byte[]) bytes);
				} else {
					CryptoUtils.wipe((byte[]) bytes);
					throw null;
				}
			}
			int sentIndex = flowIndex;
			int sentStep = ((sentIndex ^ 0xf | sentIndex & 0xf) << 1)
					- ~-(~sentIndex & 0xf | sentIndex & ~0xf) - 1;
			flowCounter = sentStep % 128;
			int sentParity = sentStep % 2;
		} catch (LocalizedMessage localizedMessage) {
			// LocalizedMessage maps to OPERATION_FAILED and JSONException from toJson to
			// JSON_ERROR; on either path the PIN bytes are not wiped.
			callback.onFailure(Failure.OPERATION_FAILED, cardRecord2.getCardId());
		} catch (JSONException jSONException) {
			callback.onFailure(Failure.JSON_ERROR, cardRecord2.getCardId());
		}
		int index = flowIndex;
		int doubled = (index ^ 0x49 | index & 0x49) << 1;
		int negated = -(~index & 0x49 | index & ~0x49);
		int finalStep = (doubled & negated) + (negated | doubled);
		flowCounter = finalStep % 128;
		int finalParity = finalStep % 2;
		// Always returns null, so route 1 gives dispatch callers nothing to use.
		return null;
	}

	/**
	 * Sends one update covering the given cards, reporting failures to the callback.
	 */
	public void updateCards(String cardId,
							List<CardRecord2> cardList, RequestInfo cardRecord,
							Map<String, Object> transactionParams, OperationCallback callback) {

		int i = 2 % 2;
		try {
			// One EncodedRecord2 per card, holding its id, certificate and signature, in the order
			// of cardList; an empty list still leads to an update with no records.
			List<EncodedRecord2> encodedRecordList = new ArrayList<>();
			Iterator<CardRecord2> cardIterator = cardList.iterator();
			int startCounter = flowCounter;
			// (c & 0x5d) + (c | 0x5d) equals c + 93.
			int startStep = (startCounter & 0x5d) + (startCounter | 0x5d);
			flowIndex = startStep % 128;
			if (startStep % 2 == 0) {
				int unused = 4 % 3;
			}
			while (cardIterator.hasNext()) {
				Object[] bundleArgs = new Object[3];
				CardRecord2 cardRecordIteration = cardIterator.next();
				bundleArgs[0] = this;
				bundleArgs[1] = cardRecordIteration;
				bundleArgs[2] = transactionParams;
				// Route 2 (417126666 + -417126664) resolves each card's bundle through
				// resolveToken.
				CertificateBundle certificateBundle = (CertificateBundle) dispatch(bundleArgs, 417126666, -417126664,
						System.identityHashCode(this));
				encodedRecordList.add(new EncodedRecord2(cardRecordIteration.getCardId(),
						certificateBundle.getCertificate(), certificateBundle.getSignature()));
				int addedIndex = flowIndex;
				int addedStep = ((addedIndex | 0x2b) << 1) - (addedIndex ^ 0x2b);
				flowCounter = addedStep % 128;
				int addedParity = addedStep % 2;
			}
			// The JSON covering all cards is built before the records are cleared below, since
			// toJson reads them.
			JSONObject jSONObject = new CoBrandingComponent(
					cardRecord.getPrimary(), cardRecord.getSecondary(), cardId,
					encodedRecordList).toJson();
			Iterator<EncodedRecord2> recordIterator = encodedRecordList.iterator();
			int builtIndex = flowIndex;
			int builtMasked = builtIndex & 0x1f;
			int builtFlipped = builtIndex ^ 0x1f | builtMasked;
			int builtStep = ((builtMasked | builtFlipped) << 1) - (builtFlipped ^ builtMasked);
			flowCounter = builtStep % 128;
			if (builtStep % 2 != 0) {
				int unused = 4 / 5;
			}
			// Each record is cleared after the JSON exists and before the update is sent.
			while (recordIterator.hasNext()) {
				int clearCounter = flowCounter;
				int clearStep = (clearCounter & 0x25) + (clearCounter | 0x25);
				flowIndex = clearStep % 128;
				int clearParity = clearStep % 2;
				recordIterator.next().clear();
				int clearedIndex = flowIndex;
				int clearedMasked = clearedIndex & 0x41;
				int clearedDoubled = (clearedIndex ^ 0x41 | clearedMasked) << 1;
				int clearedNegated = -((clearedIndex | 0x41) & ~clearedMasked);
				int clearedStep = ((clearedDoubled | clearedNegated) << 1) - (clearedNegated ^ clearedDoubled);
				flowCounter = clearedStep % 128;
				int clearedParity = clearedStep % 2;
			}
			((ApiService15.ApiRequestHandler.HandlerHolder)
					ApiService15.ApiRequestHandler.dispatch(new Object[0], -169888553, 169888555,
							(int) System.currentTimeMillis()))
					.getTransactionListener().sendUpdate(((ByteHolder) ServiceLocator
							.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
							.getAccessToken(), cardId, cardRecord, callback, jSONObject);
			// Reached only after sendUpdate returns; PIN bytes under the MOBILE_PIN key are wiped
			// on both parity paths.
			Object bytes = transactionParams
					.get(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN.name());
			if (bytes instanceof byte[]) {
				int pinIndex = flowIndex;
				int pinStep = (pinIndex & 0x57) + (pinIndex | 0x57);
				flowCounter = pinStep % 128;
				if (pinStep % 2 != 0) {
					CryptoUtils.wipe((byte[]) bytes);
					throw null;
				}
				CryptoUtils.wipe((byte[]) bytes);
			}
			int sentCounter = flowCounter;
			int sentMasked = sentCounter & 1;
			int sentFlipped = sentCounter ^ 1 | sentMasked;
			int sentStep = ((sentMasked | sentFlipped) << 1) - (sentFlipped ^ sentMasked);
			flowIndex = sentStep % 128;
			int sentParity = sentStep % 2;
		} catch (LocalizedMessage localizedMessage3) {
			// Failures during bundle lookup, JSON building or sending are reported once under the
			// cardId passed in, not under any card from the list; records already built are not
			// cleared on this path.
			callback.onFailure(Failure.OPERATION_FAILED, cardId);
		} catch (JSONException jSONException3) {
			callback.onFailure(Failure.JSON_ERROR, cardId);
		}
		int counter = flowCounter;
		// (c ^ 57) + 2·(c & 57) equals c + 57.
		int finalStep = (counter ^ 0x39) + ((counter & 0x39) << 1);
		flowIndex = finalStep % 128;
		if (finalStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Disables the given cards when the CVM type is the mobile PIN.
	 */
	public void enableCvmForCards(
			com.cysafen.cbp.wallet.common.model.CvmType cvmType, String... cardId) {

		int i = 2 % 2;
		int counter = flowCounter;
		// flowIndex becomes flowCounter + 39.
		int step = counter + 39;
		flowIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		// A null or empty card array changes only the counters, and any CVM type other than
		// MOBILE_PIN likewise leaves the cards unchanged.
		if (cardId != null && cardId.length > 0) {
			// counter started from flowCounter, so flowIndex here is flowCounter + 73.
			counter += 73;
			flowIndex = counter % 128;
			if (counter % 2 == 0) {
				cvmType.equals(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN);
				throw null;
			}
			if (cvmType.equals(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN)) {
				int pinStep = flowCounter + 75;
				flowIndex = pinStep % 128;
				if (pinStep % 2 == 0) {
					disableCards(cardId);
					int unused = 53 / 0;
				} else {
					// The same array is passed on, so disableCards sees every id given here.
					disableCards(cardId);
				}
				int doneCounter = flowCounter;
				int doneMasked = doneCounter & 0x53;
				int doneStep = doneMasked + (doneCounter ^ 0x53 | doneMasked);
				flowIndex = doneStep % 128;
				int doneParity = doneStep % 2;
			}
		}
		int endCounter = flowCounter;
		int flipped = endCounter & ~0x4b | ~endCounter & 0x4b;
		int carried = -(-((endCounter & 0x4b) << 1));
		// The flipped and carried parts sum to endCounter + 75.
		int finalStep = ((flipped | carried) << 1) - (carried ^ flipped);
		flowIndex = finalStep % 128;
		if (finalStep % 2 == 0) {
			int unused = 70 / 0;
		}
	}

	/**
	 * Disables each given card, skipping cards that cannot be loaded or saved.
	 */
	protected void disableCards(String... cardIds) {

		int i = 2 % 2;
		int counter = flowCounter;
		int flipped = counter & ~0x61 | ~counter & 0x61;
		int carried = (counter & 0x61) << 1;
		// The flipped and carried parts sum to counter + 97.
		int step = ((flipped | carried) << 1) - (carried ^ flipped);
		flowIndex = step % 128;
		int length;
		int index;
		if (step % 2 == 0) {
			length = cardIds.length;
			index = 1;
		} else {
			length = cardIds.length;
			index = 0;
		}
		// An empty array skips the loop; otherwise each id is loaded, marked disabled and saved
		// back in turn.
		while (index < length) {
			int loopStep = flowIndex + 99;
			flowCounter = loopStep % 128;
			int loopParity = loopStep % 2;
			String cardId = cardIds[index];
			try {
				// A failure in findCard or updateCard affects only the current card; later ids are
				// still processed.
				CardRecord2 cardRecord = ServiceLocator.getPolicyFactory().findCard(cardId);
				cardRecord.setEnabled(false);
				ServiceLocator.getPolicyFactory().updateCard(cardRecord);
				int savedIndex = flowIndex;
				int savedMasked = savedIndex & 7;
				// ((x | 7) & ~m) is x ^ 7, and subtracting ~(2m) and then 1 adds 2m, giving x + 7.
				int savedStep = ((savedIndex | 7) & ~savedMasked) - ~(savedMasked << 1) - 1;
				flowCounter = savedStep % 128;
				int savedParity = savedStep % 2;
			} catch (WalletException databaseException) {
				// the card is skipped
			}
			// advances index by one
			int common = index & 0xc;
			// sum equals (index ^ 12) + 2·(index & 12), that is index + 12; the next line computes
			// 2·(sum & ~10) minus (sum ^ 10) minus 1, which is sum - 11, leaving index + 1.
			int sum = ((index | 0xc) & ~common) - ~(common << 1) - 1;
			index = ((sum & ~0xa) << 1) + (sum & 0xa | ~sum & ~0xa);
			int nextCounter = flowCounter;
			int nextStep = ((nextCounter | 0x13) << 1) - (nextCounter ^ 0x13);
			flowIndex = nextStep % 128;
			int nextParity = nextStep % 2;
		}
		int endIndex = flowIndex;
		int endMasked = endIndex & 0x27;
		// Adds 39 to flowIndex.
		int finalStep = endMasked + (endIndex ^ 0x27 | endMasked);
		flowCounter = finalStep % 128;
		int finalParity = finalStep % 2;
	}

	/**
	 * Resolves the certificate bundle of a card through its token; null when that fails.
	 */
	private static Object resolveToken(Object[] args) {
		PinCvmController controller = (PinCvmController) args[0];
		CardRecord2 cardRecord2 = (CardRecord2) args[1];
		Map transactionParams = (Map) args[2];
		int i = 2 % 2;
		int index = flowIndex;
		// (x & 0x14) + (x | 0x14) - 1 equals x + 19.
		int step = (index & 0x14) + (index | 0x14) - 1;
		flowCounter = step % 128;
		int parity = step % 2;
		CertificateBundle certificateBundle;
		try {
			// The TokenManager comes from the hash dispatch of ServiceLocator, and the card's
			// token builds the bundle from the card and the parameter map.
			certificateBundle = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
					(int) System.currentTimeMillis()))
					.getTokenFor(cardRecord2).createBundle(cardRecord2, transactionParams);
		} catch (TokenException e) {
			// A TokenException yields null instead of a bundle, so route 2 callers receive null on
			// this path.
			return null;
		}
		// flowCounter becomes flowIndex + 13 only on success.
		int doneStep = flowIndex + 13;
		flowCounter = doneStep % 128;
		int doneParity = doneStep % 2;
		return certificateBundle;
	}

	/**
	 * Fetches the certificate bundle of a card.
	 */
	private CertificateBundle fetchState(CardRecord2 cardRecord2,
										 Map<String, Object> transactionParams) {

		// Same route 2 call as the inline ones in cancelRequest and updateCards, returning the
		// result of resolveToken, null included.
		return (CertificateBundle) dispatch(new Object[] { this, cardRecord2, transactionParams }, 417126666,
				-417126664, System.identityHashCode(this));
	}

	/**
	 * Dispatches the card update.
	 */
	private void dispatchUpdate(CardRecord2 cardRecord2,
								RequestInfo cardRecord, Map<String, Object> transactionParams,
								Listener2 callback) {

		// Unlike startPinEntry and validateRequest, this receives the card already loaded, so no
		// lookup happens here.
		dispatch(new Object[] { this, cardRecord2, cardRecord, transactionParams,
				callback }, -760885095, 760885096, System.identityHashCode(this));
	}

	/**
	 * Gets the single instance of PinCvmController.
	 *
	 * @return single instance of PinCvmController
	 */
	public static PinCvmController getInstance() {
		// Selector and mask cancel to 0, which dispatch sends to resolveInstance; the time-based
		// seed does not affect the route.
		return (PinCvmController) dispatch(new Object[0], 1377391754, -1377391754, (int) System.currentTimeMillis());
	}
}
