package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

public class CardholderVerifier extends CvmVerificationTask {

	// Byte table read by decodeName
	private static byte[] nameTable = null;
	private static int nameSeed = 0;
	// Counters driving the control-flow checks of the string decoder
	private static int decodeCounter;
	private static int decodeStep;
	// Counters driving the control-flow checks of the handlers
	private static int flowCounter;
	private static int flowStep;
	// Masks applied to every decoded character
	private static long keyMaskLong;
	private static int keyMaskInt;
	private static char keyMaskChar;

	static {
		initNameTable();
		decodeCounter = 0;
		decodeStep = 1;
		flowCounter = 0;
		flowStep = 1;
		keyMaskLong = -3038939191213817777L;
		keyMaskInt = 1370560582;
		keyMaskChar = 'O';
	}

	@CardRule(scheme = CardScheme.VISA, level = 6, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
	public void handleMobilePinVerification(MobilePinCvm pinCvm) {
		int unused = 2 % 2;
		int next = flowCounter + 25;
		flowStep = next % 128;
		handled: {
			String cardId;
			if (next % 2 != 0) {
				cardId = pinCvm.getCardId();
				try {
					if (verifyWithFallback((PaymentCard2) basket(cardId), com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN, pinCvm.getData(), ApiPaths.PIN_PATH)) {
						succeed(cardId, true);
						WalletBus.bus().post(new FailureEvent(ApiPaths.PIN_PATH, cardId));
						pinCvm.removeCard(cardId);
						pinCvm.notifySuccess();
					}
					break handled;
				} catch (WalletException e) {
					// reported below
				}
			} else {
				cardId = pinCvm.getCardId();
				try {
					verifyWithFallback((PaymentCard2) basket(cardId), com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN, pinCvm.getData(), ApiPaths.PIN_PATH);
					((Object) null).hashCode();
					throw null;
				} catch (WalletException e) {
					// reported below
				}
			}
			WalletBus.bus().post(new FailureEvent(ApiPaths.PIN_PATH, Failure.VERIFICATION_FAILED, new Object[]{cardId}));
			pinCvm.removeCard(cardId);
			pinCvm.notifyFailure(Failure.VERIFICATION_FAILED);
		}
		int after = flowStep + 107;
		flowCounter = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
	}

	private void verifyCard(BaseCardSession session, boolean verifWithFallback) {
		int unused = 2 % 2;
		int next = flowStep + 101;
		int nextState = next % 128;
		flowCounter = nextState;
		ApiPaths cp;
		pathChosen: {
			if (next % 2 != 0) {
				int crash = 42 / 0;
				if (!verifWithFallback) {
					cp = ApiPaths.CARD_PATH;
					break pathChosen;
				}
			} else if (!verifWithFallback) {
				cp = ApiPaths.CARD_PATH;
				break pathChosen;
			}
			nextState += 13;
			flowStep = nextState % 128;
			int parity = nextState % 2;
			cp = ApiPaths.FALLBACK_PATH;
		}
		if (verifWithFallback) {
			int step = flowStep + 103;
			flowCounter = step % 128;
			if (step % 2 != 0) {
				char keyXor = (char) (Color.rgb(0, 1, 0) * 16796155);
				int offset = TextUtils.lastIndexOf("", 'V', 1) - 1;
				Object[] decoded = new Object[1];
				decode("", keyXor,
						"",
						"\0\0\0\0", offset, decoded);
				((String) decoded[0]).intern();
			} else {
				char keyXor = (char) (Color.rgb(0, 0, 0) + 16796155);
				int offset = -1 - TextUtils.lastIndexOf("", '0', 0);
				Object[] decoded = new Object[1];
				decode("", keyXor,
						"",
						"\0\0\0\0", offset, decoded);
				((String) decoded[0]).intern();
			}
		} else {
			char keyXor = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
			int offset = Color.red(0);
			Object[] decoded = new Object[1];
			decode("", keyXor,
					"",
					"\0\0\0\0", offset, decoded);
			((String) decoded[0]).intern();
		}
		final String cardId = session.getCardId();
		try {
			final Cipher cipher = createCipher(session);
			byte[] unwrapped = (!CvmPolicy.isPinSupported()) ? ServiceLocator.getKeyUnwrapper().unwrapWithKey(cardId, cipher) : ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).unwrap(cipher);
			if (verifyWithFallback((PaymentCard2) basket(cardId), com.cysafen.cbp.wallet.common.model.CvmType.FINGERPRINT, unwrapped, cp)) {
				succeed(cardId, true);
				WalletBus.bus().post(new FailureEvent(cp, cardId));
				session.removeCard(cardId);
				session.notifySuccess();
			}
		} catch (WalletException | SnappydbException e) {
			WalletBus.bus().post(new FailureEvent(cp, Failure.VERIFICATION_FAILED, new Object[]{cardId}));
			session.removeCard(cardId);
			session.notifyFailure(Failure.VERIFICATION_FAILED);
		} catch (FingerprintInvalidException e) {
			reportCardEvent(cp, cardId);
			WalletBus.bus().post(new FailureEvent(cp, Failure.FINGERPRINT_INVALID, new Object[]{cardId}));
			session.removeCard(cardId);
			session.notifyFailure(Failure.FINGERPRINT_INVALID);
		} catch (SecurityException e) {
			reportCardEvent(cp, cardId);
			session.removeCard(cardId);
			session.notifyFailure(Failure.SECURITY_ERROR);
		}
	}

	// Decodes an obfuscated string through reflectively resolved helper methods
	private static void decode(String keyText, char keyXor, String encoded, String stateText, int stateOffset, Object[] result) {
		try {
			int unused = 2 % 2;
			int next = decodeStep + 49;
			decodeCounter = next % 128;
			if (next % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
			char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			Object keyObject;
			if (keyText != null) {
				int step = decodeCounter + 5;
				decodeStep = step % 128;
				if (step % 2 == 0) {
					keyObject = keyText.toCharArray();
					int crash = 65 / 0;
				} else {
					keyObject = keyText.toCharArray();
				}
			} else {
				keyObject = keyText;
			}
			char[] keySource = (char[]) keyObject;
			DecoderState state = new DecoderState();
			int keyLength = keySource.length;
			char[] keyChars = new char[keyLength];
			int stateLength = stateChars.length;
			char[] tableChars = new char[stateLength];
			System.arraycopy(keySource, 0, keyChars, 0, keyLength);
			System.arraycopy(stateChars, 0, tableChars, 0, stateLength);
			keyChars[0] ^= keyXor;
			tableChars[2] += (char) stateOffset;
			int outputLength = encodedChars.length;
			char[] output = new char[outputLength];
			state.index = 0;
			while (state.index < outputLength) {
				Throwable error;
				round: {
					int firstIndex;
					int secondIndex;
					try {
						Object[] firstArgs = {state};
						Object firstMethod = ReflectionCache.cache.get(-1246524246);
						if (firstMethod == null) {
							Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
									1376 - ExpandableListView.getPackedPositionChild(0L),
									10 - ExpandableListView.getPackedPositionType(0L));
							byte zero = (byte) 0;
							byte count = (byte) zero;
							Object[] name = new Object[1];
							decodeName(zero, count, (byte) count, name);
							firstMethod = type.getMethod((String) name[0], Object.class);
							ReflectionCache.cache.put(-1246524246, firstMethod);
						}
						firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
						Object[] secondArgs = {state};
						Object secondMethod = ReflectionCache.cache.get(-1675310477);
						if (secondMethod == null) {
							float minVolume = AudioTrack.getMinVolume();
							Class type = (Class) ReflectionCache.loadClass((char) (minVolume
									> 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
									android.os.Process.getGidForName("") + 1292, Gravity.getAbsoluteGravity(0, 0) + 9);
							byte zero = (byte) 0;
							byte count = (byte) zero;
							Object[] name = new Object[1];
							decodeName(zero, count, (byte) (count + 1), name);
							secondMethod = type.getMethod((String) name[0], Object.class);
							ReflectionCache.cache.put(-1675310477, secondMethod);
						}
						secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
					} catch (Throwable e) {
						error = e;
						break round;
					}
					int keyProduct = keyChars[state.index % 4] * 32718;
					char tableChar = tableChars[firstIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) tableChar;
						args[1] = keyProduct;
						args[0] = state;
						Object updateMethod = ReflectionCache.cache.get(-1744654287);
						if (updateMethod == null) {
							Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
									>> 24), 272 - android.graphics.ImageFormat.getBitsPerPixel(0), Color.green(0) + 25);
							byte zero = (byte) 0;
							byte count = (byte) zero;
							Object[] name = new Object[1];
							decodeName(zero, count, (byte) (count | 6), name);
							updateMethod = type.getMethod((String) name[0], Object.class, int.class, int.class);
							ReflectionCache.cache.put(-1744654287, updateMethod);
						}
						((Method) updateMethod).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break round;
					}
					int secondProduct = keyChars[secondIndex] * 32718;
					char secondTableChar = tableChars[firstIndex];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) secondTableChar;
						args[0] = secondProduct;
						Object mixMethod = ReflectionCache.cache.get(1388934699);
						if (mixMethod == null) {
							char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 23951);
							int classOffset = 155 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							mixMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
									(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22))
									.getMethod("", int.class, int.class);
							ReflectionCache.cache.put(1388934699, mixMethod);
						}
						charValue = (Character) ((Method) mixMethod).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break round;
					}
					tableChars[secondIndex] = charValue;
					keyChars[secondIndex] = state.keyChar;
					int position = state.index;
					char encodedChar = encodedChars[state.index];
					output[position] = (char) (int) (keyChars[secondIndex] ^ encodedChar ^ (keyMaskLong ^ 0xd5d384e815b0004fL)
							^ (int) (keyMaskInt ^ 0xd5d384e815b0004fL)
							^ (char) (int) (keyMaskChar ^ 0xd5d384e815b0004fL));
					state.index++;
					continue;
				}
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			result[0] = new String(output);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@CardRule(scheme = CardScheme.VISA, level = 6, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
	public void verify(CardSessionRequest request) {
		int unused = 2 % 2;
		int next = flowStep + 17;
		flowCounter = next % 128;
		verifyCard(request, next % 2 == 0);
	}

	@CardRule(scheme = CardScheme.VISA, level = 6, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
	public void handleCardPinVerification(FingerprintCvmHandler handler) {
		int unused = 2 % 2;
		int next = flowCounter + 31;
		flowStep = next % 128;
		int parity = next % 2;
		verifyCard(handler, false);
		int after = flowCounter + 99;
		flowStep = after % 128;
		int afterParity = after % 2;
	}

	@CardRule(scheme = CardScheme.VISA, level = 6, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
	public void onPaymentStart(CallbackRequest2 request) {
		int unused = 2 % 2;
		final String cardId = request.getCardId();
		Object[] checkArgs = new Object[1];
		PaymentSession session = PaymentSessionStore.current();
		checkArgs[0] = session;
		if (!SessionChecks.isMissing(checkArgs)) {
			int next = flowStep + 55;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				PaymentMode mode = getPaymentMode();
				PaymentMode manual = PaymentMode.MANUAL;
				int crash = 0 / 0;
				if (mode != manual) {
					ServiceLocator.getRegistryHolder().setValue(null);
				} else {
					WalletBus.getOrCreate(cardId)
							.post((RequestContext2) RequestContext2.create(new Object[]{Settings.getInstance().valueAt(5)}, -1999101227, 1999101227,
							(int) System.currentTimeMillis()));
				}
			} else if (getPaymentMode() != PaymentMode.MANUAL) {
				ServiceLocator.getRegistryHolder().setValue(null);
			} else {
				WalletBus.getOrCreate(cardId)
						.post((RequestContext2) RequestContext2.create(new Object[]{Settings.getInstance().valueAt(5)}, -1999101227, 1999101227,
						(int) System.currentTimeMillis()));
			}
			WalletBus.bus().post(new PaymentSessionEvent(cardId, session.getId()));
			PaymentSessionStore.clear();
			WalletBus.getOrCreate(cardId).post(new CardSelectionEvent(cardId, false, SelectionMode.DEFAULT));
			WalletBus.bus().post(new FailureEvent(ApiPaths.ENTRY, cardId));
			RequestFactory.createRequestBuilder(RequestType.PAYMENT_START, Schedulers2.BACKGROUND).setNumber(cardId).sendInBackground();
			int after = flowCounter + 3;
			flowStep = after % 128;
			int afterParity = after % 2;
		} else if (!!ServiceLocator.getFingerprintHolder().isAvailable() || ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
				(int) System.currentTimeMillis())).cancelAndStopTimeout()) {
			WalletBus.bus().post(new FailureEvent(ApiPaths.ENTRY, cardId));
			final CardStatus cst = ServiceLocator.getCryptoHolder().statusOf(WalletBus.getOrCreate(cardId).getCurrent());
			RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(RequestType.PAYMENT_START, Schedulers2.BACKGROUND).setNumber(cardId);
			RequestField field = RequestField.CARD_SCHEME;
			CardScheme scheme;
			if (SelectedCard.get() != null) {
				int next = flowStep + 49;
				flowCounter = next % 128;
				int parity = next % 2;
				scheme = SelectedCard.get().getMode();
			} else {
				scheme = CardScheme.NONE;
			}
			builder.addValue(field, scheme).setCardStatus(cst).sendInBackground();
		} else {
			WalletBus.bus().post(new FailureEvent(ApiPaths.ENTRY, Failure.NOT_AVAILABLE, new Object[]{cardId}));
			RequestFactory.createRequestBuilder(RequestType.PAYMENT_START, Schedulers2.BACKGROUND)
					.addFailure(Failure.NOT_AVAILABLE).setNumber(cardId).sendInBackground();
		}
		finish(request.getCallback());
	}

	// Builds a method name from the byte table
	private static void decodeName(int offset, byte count, short seed, Object[] result) {
		int last = count * 2;
		int position = 4 - offset * 2;
		byte[] table = nameTable;
		int value = seed + 115;
		byte[] bytes = new byte[last + 1];
		int index = -1;
		if (table == null) {
			int nextPosition = position;
			nextPosition++;
			index = -1;
			value = -position + last;
			position = nextPosition;
		}
		while (true) {
			index++;
			bytes[index] = (byte) value;
			if (index == last) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[position];
			position++;
			value = -delta + value;
		}
	}

	static void initNameTable() {
		nameTable = new byte[]{};
		nameSeed = 235;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
