/*
 * Defines the Binder contract through which a client process drives a wallet service: eligibility
 * checks, card enrollment with encrypted card data and step-up or OTP, card listing and selection,
 * CVM and biometric setup, contactless payment, metadata and tracing spans. Callers get an
 * instance from Stub.asInterface, which hands back the local object when the binder lives in the
 * same process and otherwise wraps the binder in StubProxy. Each StubProxy method writes an
 * interface token and then its arguments into a Parcel, calls transact with a fixed TRANSACTION_
 * code, and reads the exception header and any result. Stub.onTransact reads the same fields in
 * the same order and calls the concrete service method. _Parcel supplies the presence-flag
 * encoding for nullable Parcelables on both sides, and Default is a do-nothing implementation.
 */
package com.cysafen.cbp.application;

import app.payment.BlockState;
import app.payment.CharCursor;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;
import com.cysafen.cbp.usecase.enrollment.eligibility.check.callback.DeviceEligibilityCallback;
import com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback.CheckWalletCvmCallback;
import com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback.CardMetaDataCallback;
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata;
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey;
import com.cysafen.cbp.utils.tracing.Reason;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.cysafen.cbp.wallet.transactions.model.Transaction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public interface IServiceEntryPoint extends IInterface
{
	String DESCRIPTOR = "";

	/**
	 * Get SDK version
	 *
	 * @return SDK version
	 * @throws RemoteException if communication had an issue
	 */
	String getVersion() throws RemoteException;

	/**
	 * Check eligibility.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void checkEligibility(EligibilityCallback eligibilityCallback) throws RemoteException;

	/**
	 * Check device eligibility.
	 *
	 * @param callback the callback
	 * @throws RemoteException if communication had an issue
	 */
	void checkDeviceEligibility(DeviceEligibilityCallback callback) throws RemoteException;

	/**
	 * Initiate the wallet.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void init(Callback callback) throws RemoteException;

	/**
	 * Get card data public key.
	 *
	 * @return the card data public key
	 * @throws RemoteException if communication had an issue
	 */
	byte[] getCardDataPublicKey() throws RemoteException;

	/**
	 * Send encrypted card data.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void sendEncryptedCardData(byte[] encryptedCardData, String cardId, String userId, Callback callback) throws RemoteException;

	/**
	 * Select step up method.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void selectStepUpMethod(String method, String contact, String cardId, Callback callback) throws RemoteException;

	/**
	 * Validate otp.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void validateOtp(String otp, String cardId, Callback callback) throws RemoteException;

	/**
	 * Add card.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void addCard(AddCardInfo addCardInfo, Callback callback) throws RemoteException;

	/**
	 * Reset wallet.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void reset() throws RemoteException;

	/**
	 * Refresh the cards data.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void refresh() throws RemoteException;

	/**
	 * Terminate the Wallet.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void terminateWalletWithReasons(Callback callback,Reason reason) throws RemoteException;

	/**
	 * Terminate the Wallet.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void terminateWallet(Callback callback) throws RemoteException;

	/**
	 * Get Card list.
	 *
	 * @return List of Cards.
	 * @throws RemoteException if communication had an issue
	 */
	List<CardInfo> getCardList() throws RemoteException;

	/**
	 * Get Card list asynchronously.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void getCardListAsync(GetCardListCallback callback) throws RemoteException;

	/**
	 * Set the active card.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void setActiveCard(String cardId, Callback callback) throws RemoteException;

	/**
	 * Get the identifier of the active card.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	String getActiveCard() throws RemoteException;

	/**
	 * Check MPA Status.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	MpaStatus getMpaStatus() throws RemoteException;

	/**
	 * check if LVP mode is activated.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	boolean isLvpModeActivated() throws RemoteException;

	/**
	 * activate LVP mode.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void activateLvpMode(Callback callback) throws RemoteException;

	/**
	 * deactivate LVP mode.
	 *
	 * @throws RemoteException if communication had an issue
	 */

	void deactivateLvpMode(Callback callback) throws RemoteException;
	/**
	 * Check whether a card is ready to pay.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	boolean isReadyToPay(String dpanId) throws RemoteException;


	/**
	 * Get the current card status.
	 *
	 * @throws RemoteException if communication had an issue
	 * @see CardStatus
	 */
	CardStatus getCurrentCardStatus() throws RemoteException;
	/**
	 * Terminate a Token.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void deleteToken(String dpanId, Callback callback) throws RemoteException;

	/**
	 * getting Metadata of one card.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void getCardMetaData(String dpanId, CardMetaDataCallback cardcallback) throws RemoteException;

	/**
	 * checking wallet biometric.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void checkWalletBiometric(CheckWalletCvmCallback checkWalletCvmCallback, BiometricInfo biometricInfo) throws RemoteException;

	/**
	 * activating a biometric CVM.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void activateCvmBio(CvmType cvmType, Callback callback, BiometricInfo biometricInfo) throws RemoteException;

	/**
	 * start contactless payment with biometric.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void startContactlessPaymentBiometric( Callback callback, BiometricInfo biometricInfo) throws RemoteException;

	/**
	 * generate keyboard mapping for remote pin.
	 *
	 * @throws RemoteException if communication had an issue
	 */
	byte[] generateKeyboardMapping() throws RemoteException;
	/**
	 * Assign CVM to a card
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void assignCvm(String dpanId, Map variousOptions,  Callback callback) throws RemoteException;

	/**
	 * cancel contactless payment
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void cancelContactlessPayment(Callback callback) throws RemoteException;
	/**
	 * start contactless payment
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void startContactlessPayment(byte[] data,Callback callback) throws RemoteException;

	/**
	 * checking Remote PIN
	 *
	 * @throws RemoteException if communication had an issue
	 */
	void checkWalletPinSanity(byte[] data,Callback callback) throws RemoteException;
	/**
	 * Get ActiveCvm
	 *
	 * @throws RemoteException if communication had an issue
	 */
	List<CvmType> getActiveCvm(String dpanId) throws RemoteException;

	/**
	 * Get ActiveCvm
	 *
	 * @throws RemoteException if communication had an issue
	 */
	ActiveCvms getActiveCvmWithReason(String dpanId) throws RemoteException;

	/**
	 * get transaction History
	 *
	 * @throws RemoteException if communication had an issue
	 */
	List<Transaction> getTransactionHistory(String dpanID) throws RemoteException;

	/**
	 * get metadata
	 *
	 * @throws RemoteException if communication had an issue
	 */
	Metadata getMetadata(String dpanId, MetadataKey metadataKey) throws RemoteException;

	/**
	 * set metadata on card
	 *
	 * @throws RemoteException if communication had an issue
	 */
	Failure setMetadata(String dpanID, MetadataKey metadataKey, Metadata metadata) throws RemoteException;

	/**
	 * add tracing span
	 *
	 * @throws RemoteException if communication had an issue
	 */
	Failure addTracingSpan(String traceId, Map<String, String> attributes, String spanId, Failure failure) throws RemoteException;

	/** Reads and writes nullable parcelables prefixed by a presence flag. */
	class _Parcel
	{
		/**
		 * Process-wide counters that each read and write in this helper rewrites modulo 128; they
		 * belong to no single parcel.
		 */
		private static int parcelToggle = 1;
		private static int parcelCounter;

		/**
		 * Reads one int presence flag. A non-zero flag means a body follows, and
		 * creator.createFromParcel builds it from the next bytes. Zero means the writer had null,
		 * so nothing more is consumed and null is returned. The parcel must sit exactly on the
		 * flag written by writeTypedObject, or every later field in the transaction is read from
		 * the wrong offset.
		 */
		static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
			int flag = 2 % 2;
			int step = parcelCounter + 1;
			parcelToggle = step % 128;
			int parity = step % 2;
			if (parcel.readInt() != 0) {
				return creator.createFromParcel(parcel);
			}
			int next = parcelToggle + 53;
			parcelCounter = next % 128;
			if (next % 2 != 0) {
				int crash = 48 / 0;
			}
			return null;
		}

		/**
		 * Counterpart of readTypedObject: an int flag is written first and, for a non-null value,
		 * the object's own writeToParcel output follows with the given flags. The stub passes 1,
		 * the platform's PARCELABLE_WRITE_RETURN_VALUE, for results, and the proxy passes 0 for
		 * arguments.
		 */
		static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
			int flag = 2 % 2;
			int absent = 0;
			if (parcelable != null) {
				int step = parcelToggle + 69;
				parcelCounter = step % 128;
				parcel.writeInt(step % 2 == 0 ? 1 : absent);
				// The body comes right after the flag, so its size is whatever writeToParcel
				// emits, and the matching creator on the other side must consume exactly that many
				// bytes.
				parcelable.writeToParcel(parcel, flags);
			} else {
				// A null value costs a single int 0, which readTypedObject turns back into null
				// without touching a creator.
				parcel.writeInt(0);
			}
			int next = parcelCounter + 21;
			parcelToggle = next % 128;
			int parity = next % 2;
		}
	}

	/**
	 * Local implementation of the AIDL stub.
	 *
	 * It also provides an internal helper to cast an {@link android.os.IBinder}
	 * into an {@link IServiceEntryPoint}
	 */

	public static abstract class Stub extends Binder implements IServiceEntryPoint
	{
		/**
		 * Byte table read by decodeName when it builds a reflective method name; it is null until
		 * initStrings assigns it in the static block.
		 */
		private static byte[] encodedTable = null;
		private static int keyOffset = 0;
		/**
		 * Transaction codes shared by onTransact and StubProxy. The codes run from 1 to 39 with no
		 * gaps, and each proxy method must send the same number that the matching switch case
		 * handles. A new method needs the next free code on both sides, or calls land in the wrong
		 * case and read the wrong fields.
		 */
		static final int TRANSACTION_activateCvmBio = 27;
		static final int TRANSACTION_activateLvpMode = 20;
		static final int TRANSACTION_addCard = 9;
		static final int TRANSACTION_addTracingSpan = 39;
		static final int TRANSACTION_assignCvm = 30;
		static final int TRANSACTION_cancelContactlessPayment = 31;
		static final int TRANSACTION_checkDeviceEligibility = 3;
		static final int TRANSACTION_checkEligibility = 2;
		static final int TRANSACTION_checkWalletBiometric = 26;
		static final int TRANSACTION_checkWalletPinSanity = 33;
		static final int TRANSACTION_deactivateLvpMode = 21;
		static final int TRANSACTION_deleteToken = 24;
		static final int TRANSACTION_generateKeyboardMapping = 29;
		static final int TRANSACTION_getActiveCard = 17;
		static final int TRANSACTION_getActiveCvm = 34;
		static final int TRANSACTION_getActiveCvmWithReason = 35;
		static final int TRANSACTION_getCardDataPublicKey = 5;
		static final int TRANSACTION_getCardList = 14;
		static final int TRANSACTION_getCardListAsync = 15;
		static final int TRANSACTION_getCardMetaData = 25;
		static final int TRANSACTION_getCurrentCardStatus = 23;
		static final int TRANSACTION_getMetadata = 37;
		static final int TRANSACTION_getMpaStatus = 18;
		static final int TRANSACTION_getTransactionHistory = 36;
		static final int TRANSACTION_getVersion = 1;
		static final int TRANSACTION_init = 4;
		static final int TRANSACTION_isLvpModeActivated = 19;
		static final int TRANSACTION_isReadyToPay = 22;
		static final int TRANSACTION_refresh = 11;
		static final int TRANSACTION_reset = 10;
		static final int TRANSACTION_selectStepUpMethod = 7;
		static final int TRANSACTION_sendEncryptedCardData = 6;
		static final int TRANSACTION_setActiveCard = 16;
		static final int TRANSACTION_setMetadata = 38;
		static final int TRANSACTION_startContactlessPayment = 32;
		static final int TRANSACTION_startContactlessPaymentBiometric = 28;
		static final int TRANSACTION_terminateWallet = 13;
		static final int TRANSACTION_terminateWalletWithReasons = 12;
		static final int TRANSACTION_validateOtp = 8;
		/**
		 * Counters that decryptChars, asInterface, asBinder and onTransact rewrite modulo 128;
		 * being static, they are shared by every Stub instance and thread.
		 */
		private static int decodeCounter;
		private static int decodeToggle;
		private static int transactCounter;
		private static int transactToggle;
		/**
		 * Passed as the second int argument of the per-character reflective transform in
		 * decryptChars; it is set once in the static block and read fresh for each character.
		 */
		private static int lastCode;

		static {
			// initStrings runs before anything else in the class, because every decode path that
			// builds a method name reads encodedTable through decodeName.
			initStrings();
			decodeCounter = 0;
			decodeToggle = 1;
			transactCounter = 0;
			transactToggle = 1;
			lastCode = -386611631;
		}

		/** Decodes an obfuscated string into output[0]. */
		private static void decryptChars(int rotation, int offset, String encoded, boolean reverse, int length, Object[] output) {
			try {
				int flag1 = 2 % 2;
				int step = decodeCounter + 53;
				decodeToggle = step % 128;
				if (step % 2 == 0) {
					throw null;
				}
				// A null encoded string stays null here, so reading the first character below
				// throws, and the error leaves through rethrow.
				char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
				// The cursor carries the index and the current char so that the reflective helper
				// given it can move the loop on. No statement in the main loop increments
				// index.index itself.
				CharCursor index = new CharCursor();
				char[] decoded = new char[length];
				index.index = 0;
				Throwable error;
				decode: while (true) {
					// After the last position is filled, the buffer is finished in two optional
					// steps, rotation first and reversal second, and then turned into the string.
					if (index.index >= length) {
						// Left rotation by shift: for length 5, rotation 2 and buffer abcde, the
						// first two chars move to the end and the result is cdeab.
						if (rotation > 0) {
							index.shift = rotation;
							char[] copy = new char[length];
							System.arraycopy(decoded, 0, copy, 0, length);
							// Precondition: rotation must not exceed length, otherwise length -
							// index.shift is negative and arraycopy throws
							// IndexOutOfBoundsException.
							System.arraycopy(copy, 0, decoded, length - index.shift, index.shift);
							System.arraycopy(copy, index.shift, decoded, 0, length - index.shift);
						}
						// The reversal reuses the cursor, starting it again from the front and
						// writing into a fresh buffer so that reads from decoded are not
						// overwritten mid-pass.
						if (reverse) {
							int reverseStep = decodeToggle + 77;
							decodeCounter = reverseStep % 128;
							char[] swapped;
							if (reverseStep % 2 != 0) {
								swapped = new char[length];
								index.index = 1;
							} else {
								swapped = new char[length];
								index.index = 0;
							}
							while (index.index < length) {
								int loopStep = decodeToggle + 41;
								decodeCounter = loopStep % 128;
								if (loopStep % 2 != 0) {
									swapped[index.index] = decoded[length >>> index.index >> 1];
									try {
										Object[] args = new Object[2];
										args[1] = index;
										args[0] = index;
										// Resolved methods are cached in ReflectionCache.methods
										// under a fixed int key, so class lookup and name decoding
										// happen once per process; later chars and later strings
										// go straight to invoke.
										Object method = ReflectionCache.methods.get(1835640038);
										if (method == null) {
											float scrollFriction = ViewConfiguration.getScrollFriction();
											long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
											Class targetClass = (Class) ReflectionCache.resolveClass((char) ((scrollFriction
													> 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
													(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1536,
													View.resolveSizeAndState(0, 0, 0) + 10);
											byte seed = (byte) 0;
											byte count = (byte) seed;
											Object[] nameHolder = new Object[1];
											decodeName(seed, count, (byte) (count + 1), nameHolder);
											// Looked up with two Object parameters and invoked
											// with a null receiver, so it must be static; the
											// cursor is passed in both argument slots.
											method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
											ReflectionCache.methods.put(1835640038, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable e) {
										// The error is kept and the labelled break leaves the
										// whole decode loop, so that its cause can be unwrapped in
										// one place after the loop.
										error = e;
										break decode;
									}
								} else {
									// Plain reversal: position i takes the char at length - i - 1,
									// so for length 4 the order abcd becomes dcba.
									swapped[index.index] = decoded[length - index.index - 1];
									try {
										Object[] args = new Object[2];
										args[1] = index;
										args[0] = index;
										Object method = ReflectionCache.methods.get(1835640038);
										if (method == null) {
											char classKey = (char) Color.green(0);
											int classId = View.combineMeasuredStates(0, 0) + 1537;
											long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
											Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
													classId,
													10 - (packedPositionForGroup < 0L ? -1
													: packedPositionForGroup == 0L ? 0 : 1));
											byte seed = (byte) 0;
											byte count = (byte) seed;
											Object[] nameHolder = new Object[1];
											decodeName(seed, count, (byte) (count + 1), nameHolder);
											method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
											ReflectionCache.methods.put(1835640038, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable e) {
										error = e;
										break decode;
									}
								}
								int nextStep = decodeToggle + 67;
								decodeCounter = nextStep % 128;
								int parity = nextStep % 2;
							}
							// The reversed buffer replaces decoded before the String is built.
							decoded = swapped;
						}
						// The result is passed back through output[0] because the method is void;
						// every caller reads the slot and interns the string.
						output[0] = new String(decoded);
						return;
					}
					// The encoded char plus offset gives the pre-transform value, with char
					// arithmetic wrapping at 16 bits; offset 3 and an encoded 'a' (97) give 100
					// before the reflective step.
					index.value = encodedChars[index.index];
					decoded[index.index] = (char) (offset + index.value);
					int target = index.index;
					char currentChar = decoded[target];
					// lastCode is read on every character, so a change to it between calls would
					// change every string decoded afterwards.
					int code = lastCode;
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = code;
						args[0] = (int) currentChar;
						// A second cache key holds the per-character transform: a static method
						// taking two ints and returning a Character.
						Object method = ReflectionCache.methods.get(-1774965366);
						if (method == null) {
							Class targetClass = (Class) ReflectionCache.resolveClass((char) (View.resolveSize(0,
									0) + 10693), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 236,
									27 - (ViewConfiguration.getPressedStateDuration() >> 16));
							byte seed = (byte) 0;
							byte count = (byte) seed;
							Object[] nameHolder = new Object[1];
							decodeName(seed, count, (byte) count, nameHolder);
							method = targetClass.getMethod((String) nameHolder[0], int.class, int.class);
							ReflectionCache.methods.put(-1774965366, method);
						}
						// The invoke result is unboxed through a Character cast. A method that
						// returns any other type throws ClassCastException, which is caught and
						// rethrown like any other failure.
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break;
					}
					// The transformed char overwrites the offset-shifted value, so before rotation
					// the buffer already holds the final characters.
					decoded[target] = charValue;
					try {
						Object[] args = new Object[2];
						args[1] = index;
						args[0] = index;
						Object method = ReflectionCache.methods.get(1835640038);
						if (method == null) {
							Class targetClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
									>> 16), 1537 - Color.green(0), TextUtils.getCapsMode("", 0, 0) + 10);
							byte seed = (byte) 0;
							byte count = (byte) seed;
							Object[] nameHolder = new Object[1];
							decodeName(seed, count, (byte) (count + 1), nameHolder);
							method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
							ReflectionCache.methods.put(1835640038, method);
						}
						((Method) method).invoke(null, args);
						// continue is reached only when the cursor helper returns normally; an
						// exception falls through to the break below and ends decoding.
						continue;
					} catch (Throwable e) {
						error = e;
					}
					break;
				}
				// Method.invoke wraps failures of the invoked method in InvocationTargetException,
				// so the cause is thrown when present to surface the original error instead of the
				// wrapper.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			} catch (Throwable undeclared) {
				// rethrow throws any Throwable, checked ones included, without declaring it, so
				// callers need no throws clause.
				throw rethrow(undeclared);
			}
		}

		/** Construct the stub and attach it to the interface. */
		public Stub()
		{
			// Rotation, offset and length for the descriptor are computed from platform calls with
			// fixed results. Color.alpha(0) is 0, Color.rgb(0, 0, 0) is 0xFF000000 and
			// normalizeMetaState(0) is 0, giving 14, 113 and 49. The descriptor must match the
			// token the proxy writes, or enforceInterface rejects every call.
			int magicValueC = 14 - Color.alpha(0);
			int magicValueB = -16777103 - Color.rgb(0, 0, 0);
			int magicValueA = 49 - KeyEvent.normalizeMetaState(0);
			Object[] stringHolder = new Object[1];
			decryptChars(magicValueC, magicValueB, "", false, magicValueA, stringHolder);
			// attachInterface makes queryLocalInterface on this binder return the object itself,
			// which is how asInterface avoids a proxy for callers in the same process. intern
			// gives one shared String instance for the descriptor.
			this.attachInterface(this, ((String) stringHolder[0]).intern());
		}

		/**
		 * Cast an {@link IBinder} object into an {@link IServiceEntryPoint} interface, generating a
		 * proxy if needed.
		 *
		 * @param obj an {@link android.os.IBinder}
		 * @return an {@link IServiceEntryPoint} interface cast from the {@link android.os.IBinder}
		 */
		public static IServiceEntryPoint asInterface(IBinder obj)
		{
			int targetFlag = 2 % 2;
			// A null binder maps to a null interface rather than to a proxy around nothing.
			if (obj == null) {
				int step = transactToggle + 101;
				transactCounter = step % 128;
				if (step % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return null;
			}
			int magicValueA = 14 - (android.os.Process.myTid() >> 22);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int magicValueB = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 113;
			float maxVolume = AudioTrack.getMaxVolume();
			int magicValueC = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48;
			Object[] stringHolder = new Object[1];
			decryptChars(magicValueA, magicValueB, "", false, magicValueC, stringHolder);
			// queryLocalInterface returns the object registered by attachInterface only when this
			// binder lives in the calling process and the descriptor matches. Otherwise it returns
			// null and the call has to go through transact.
			IInterface iBinderObj = obj.queryLocalInterface(((String) stringHolder[0]).intern());
			// The instanceof check guards against a local object that registered the same
			// descriptor for another type; such an object falls through to a proxy instead of
			// causing a ClassCastException.
			if (iBinderObj != null && iBinderObj instanceof IServiceEntryPoint) {
				return (IServiceEntryPoint) iBinderObj;
			}
			// Remote binders are wrapped, so every later method call is marshalled into parcels by
			// StubProxy.
			StubProxy proxy = new StubProxy(obj);
			int next = transactCounter + 121;
			transactToggle = next % 128;
			if (next % 2 == 0) {
				int crash = 3 / 0;
			}
			return proxy;
		}

		/** Returns this binder. */
		@Override
		public IBinder asBinder()
		{
			// A Stub is itself the Binder that remote callers hold, so it returns this.
			int flag1 = 2 % 2;
			int step = transactToggle + 121;
			transactCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 52 / 0;
			}
			return this;
		}

		//MARK: onTransact
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Dispatches one incoming call. It computes the descriptor, checks the caller's token
			// for ordinary codes and answers the interface query. It then unmarshals arguments in
			// exactly the order StubProxy wrote them, calls the service method, and writes
			// writeNoException followed by any result.
			int tmpMacBits = 2 % 2;
			int step = transactCounter + 121;
			transactToggle = step % 128;
			int parity = step % 2;
			// readyValue starts at 0, so isReadyToPay replies 0 unless the service reports ready;
			// only one case runs per call, so no other case sees it.
			int readyValue = 0;
			String targetString;
			check: {
				// Both branches produce the descriptor used for the token check and the interface
				// reply; the odd-parity branch passes the same 14, 113, 49 triple as the
				// constructor.
				if (parity == 0) {
					int magicValueA = 87 >> TextUtils.indexOf("", "");
					int magicValueB = 5 >> ViewConfiguration.getScrollDefaultDelay() - 90;
					int magicValueC = TextUtils.lastIndexOf("", '.', 0) * 28;
					Object[] resultHolder = new Object[1];
					decryptChars(magicValueA, magicValueB, "", false, magicValueC, resultHolder);
					targetString = ((String) resultHolder[0]).intern();
					// Codes below 1 are not call codes, so the token check is skipped and they end
					// in the switch default.
					if (code < 1) {
						break check;
					}
				} else {
					int magicValueA = 14 - TextUtils.indexOf("", "");
					int magicValueB = 113 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
					int magicValueC = TextUtils.lastIndexOf("", '0', 0) + 50;
					Object[] resultHolder = new Object[1];
					decryptChars(magicValueA, magicValueB, "", false, magicValueC, resultHolder);
					targetString = ((String) resultHolder[0]).intern();
					if (code < 1) {
						break check;
					}
				}
				// Only codes up to 0xffffff are checked. Platform codes such as
				// INTERFACE_TRANSACTION, which packs the characters _NTF into 0x5F4E5446, sit
				// above that and carry no token. enforceInterface throws SecurityException when
				// the token differs from targetString.
				if (code <= 0xffffff) {
					data.enforceInterface(targetString);
				}
			}
			// The interface query is answered with the descriptor itself and returns before the
			// switch, since it has no service method behind it.
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(targetString);
				return true;
			}
			switch (code)
			{
			case Stub.TRANSACTION_getVersion:
			{
				// If a service method throws, writeNoException is never reached and the exception
				// leaves onTransact, so no partial result is written to reply.
				String version = this.getVersion();
				reply.writeNoException();
				reply.writeString(version);
				break;
			}
			case Stub.TRANSACTION_checkEligibility:
			{
				// The callback arrives as a raw binder and is converted by the callback type's own
				// asInterface helper before the service sees it.
				IBinder eligibilityCallback = data.readStrongBinder();
				this.checkEligibility(EligibilityCallback.EligibilityCallbackStub.asInterface(eligibilityCallback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_checkDeviceEligibility:
			{
				IBinder callback = data.readStrongBinder();
				this.checkDeviceEligibility(DeviceEligibilityCallback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_init:
			{
				IBinder callback = data.readStrongBinder();
				this.init(Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_getCardDataPublicKey:
			{
				// A null key is written as length -1, which the proxy's createByteArray turns back
				// into null.
				byte[] publicKey = this.getCardDataPublicKey();
				reply.writeNoException();
				reply.writeByteArray(publicKey);
				break;
			}
			case Stub.TRANSACTION_sendEncryptedCardData:
			{
				// Reads must follow the proxy's write order: byte array, cardId, userId, callback
				// binder. Swapping any two would hand the service wrong values without an error,
				// since both ids are plain strings.
				byte[] encryptedCardData = data.createByteArray();
				String cardId = data.readString();
				String userId = data.readString();
				IBinder callback = data.readStrongBinder();
				this.sendEncryptedCardData(encryptedCardData, cardId, userId, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_selectStepUpMethod:
			{
				// Three strings in the order method, contact, cardId, then the callback; all are
				// read as nullable strings.
				String method = data.readString();
				String contact = data.readString();
				String cardId = data.readString();
				IBinder callback = data.readStrongBinder();
				this.selectStepUpMethod(method, contact, cardId, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_validateOtp:
			{
				// The OTP string comes first and the card id second, matching validateOtp in the
				// proxy.
				String otp = data.readString();
				String cardId = data.readString();
				IBinder callback = data.readStrongBinder();
				this.validateOtp(otp, cardId, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_addCard:
			{
				// AddCardInfo uses the _Parcel presence flag, so a null argument from the proxy
				// arrives here as null rather than as an empty object.
				AddCardInfo addCardInfo = _Parcel.readTypedObject(data, AddCardInfo.CREATOR);
				IBinder callback = data.readStrongBinder();
				this.addCard(addCardInfo, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_reset:
			{
				// reset and refresh carry no arguments; the reply holds only the exception header.
				this.reset();
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_refresh:
			{
				this.refresh();
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_terminateWalletWithReasons:
			{
				IBinder callback = data.readStrongBinder();
				// Java evaluates arguments left to right, so the callback binder is read before
				// the Reason. That matches the proxy, which writes the callback first.
				this.terminateWalletWithReasons(Callback.Stub.asInterface(callback), _Parcel.readTypedObject(data, Reason.CREATOR));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_terminateWallet:
			{
				IBinder callback = data.readStrongBinder();
				this.terminateWallet(Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_getCardList:
			{
				// writeTypedList writes the element count and then each element behind a presence
				// flag; a null list is written as -1, which the proxy's createTypedArrayList
				// returns as null.
				List<CardInfo> cardInfo = this.getCardList();
				reply.writeNoException();
				reply.writeTypedList(cardInfo);
				break;
			}
			case Stub.TRANSACTION_getCardListAsync:
			{
				IBinder callback = data.readStrongBinder();
				// The reply carries only the exception header, so any card list for this call has
				// to reach the client through the callback.
				this.getCardListAsync(GetCardListCallback.GetCardListCallbackStub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_setActiveCard:
			{
				// The card id precedes the callback binder, the same order the proxy writes them.
				String cardId = data.readString();
				IBinder callback = data.readStrongBinder();
				this.setActiveCard(cardId, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_getActiveCard:
			{
				String activeCard = this.getActiveCard();
				reply.writeNoException();
				reply.writeString(activeCard);
				break;
			}
			case Stub.TRANSACTION_getMpaStatus:
			{
				// Results go out with flag 1 and the presence flag, so a null MpaStatus becomes a
				// lone 0 that the proxy's readTypedObject reads back as null.
				MpaStatus mpaStatus = this.getMpaStatus();
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, mpaStatus, 1);
				break;
			}
			case Stub.TRANSACTION_isLvpModeActivated:
			{
				// Booleans cross the parcel as int 1 or 0, and the proxy reads a 0 as false.
				int lvpModeActivated = this.isLvpModeActivated() ? 1 : 0;
				reply.writeNoException();
				reply.writeInt(lvpModeActivated);
				break;
			}
			case Stub.TRANSACTION_activateLvpMode:
			{
				IBinder callback = data.readStrongBinder();
				this.activateLvpMode(Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_deactivateLvpMode:
			{
				IBinder callback = data.readStrongBinder();
				this.deactivateLvpMode(Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_isReadyToPay:
			{
				String dpanId = data.readString();
				// The dpan id is the only argument, and the answer is sent as an int built from
				// readyValue below.
				boolean readyToPay = this.isReadyToPay(dpanId);
				reply.writeNoException();
				if (readyToPay) {
					int readyStep = transactCounter + 75;
					transactToggle = readyStep % 128;
					int readyParity = readyStep % 2;
					readyValue = 1;
				}
				reply.writeInt(readyValue);
				break;
			}
			case Stub.TRANSACTION_getCurrentCardStatus:
			{
				CardStatus cardStatus = this.getCurrentCardStatus();
				reply.writeNoException();
				// Same nullable result encoding as getMpaStatus: a null CardStatus is a lone 0 in
				// the reply.
				_Parcel.writeTypedObject(reply, cardStatus, 1);
				break;
			}
			case Stub.TRANSACTION_deleteToken:
			{
				String dpanId = data.readString();
				IBinder callback = data.readStrongBinder();
				this.deleteToken(dpanId, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_getCardMetaData:
			{
				String dpanId = data.readString();
				IBinder cardcallback = data.readStrongBinder();
				// Like the other callback calls, this replies with only the exception header; the
				// metadata itself is left to the callback.
				this.getCardMetaData(dpanId, CardMetaDataCallback.Stub.asInterface(cardcallback));
				reply.writeNoException();
				int metaStep = transactCounter + 79;
				transactToggle = metaStep % 128;
				int metaParity = metaStep % 2;
				break;
			}
			case Stub.TRANSACTION_checkWalletBiometric:
			{
				IBinder checkWalletCallback = data.readStrongBinder();
				// The callback is read first and the BiometricInfo second, which left-to-right
				// argument evaluation guarantees and which matches the proxy's write order.
				this.checkWalletBiometric(CheckWalletCvmCallback.Stub.asInterface(checkWalletCallback), _Parcel.readTypedObject(data, BiometricInfo.CREATOR));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_activateCvmBio:
			{
				// The order is CvmType, callback binder, BiometricInfo, with both Parcelables
				// behind presence flags; the proxy writes them in this same sequence.
				CvmType cvmType = _Parcel.readTypedObject(data, CvmType.CREATOR);
				IBinder callback = data.readStrongBinder();
				BiometricInfo biometricInfo = _Parcel.readTypedObject(data, BiometricInfo.CREATOR);
				this.activateCvmBio(cvmType, Callback.Stub.asInterface(callback), biometricInfo);
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_startContactlessPaymentBiometric:
			{
				IBinder callback = data.readStrongBinder();
				// The callback binder is read before the BiometricInfo here, the reverse of how
				// activateCvmBio orders its Parcelable and binder.
				BiometricInfo biometricInfo = _Parcel.readTypedObject(data, BiometricInfo.CREATOR);
				this.startContactlessPaymentBiometric(Callback.Stub.asInterface(callback), biometricInfo);
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_generateKeyboardMapping:
			{
				// The mapping goes back as a length-prefixed byte array, and null is written as
				// -1.
				byte[] keyboardMap = this.generateKeyboardMapping();
				reply.writeNoException();
				reply.writeByteArray(keyboardMap);
				break;
			}
			case Stub.TRANSACTION_assignCvm:
			{
				String dpanId = data.readString();
				// readHashMap reads the map that the proxy's writeMap wrote. The stub's class
				// loader is used to rebuild any Parcelable or Serializable values, so value
				// classes must be visible to it.
				HashMap options = data.readHashMap(this.getClass().getClassLoader());
				IBinder callback = data.readStrongBinder();
				this.assignCvm(dpanId, options, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_cancelContactlessPayment:
			{
				IBinder callback = data.readStrongBinder();
				this.cancelContactlessPayment(Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_startContactlessPayment:
			{
				// The payment bytes are both input and output. They are read here, handed to the
				// service, and written back after the call so that the proxy can copy the final
				// contents into the caller's array.
				byte[] paymentData = data.createByteArray();
				IBinder callback = data.readStrongBinder();
				this.startContactlessPayment(paymentData, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				// Whatever the service left in paymentData is returned. The proxy's readByteArray
				// requires the same length as the caller's array, so the service must not swap in
				// an array of a different size.
				reply.writeByteArray(paymentData);
				break;
			}
			case Stub.TRANSACTION_checkWalletPinSanity:
			{
				// The PIN bytes come in as a length-prefixed array ahead of the callback; nothing
				// is written back apart from the exception header.
				byte[] remotePin = data.createByteArray();
				IBinder callback = data.readStrongBinder();
				this.checkWalletPinSanity(remotePin, Callback.Stub.asInterface(callback));
				reply.writeNoException();
				break;
			}
			case Stub.TRANSACTION_getActiveCvm:
			{
				String dpanId = data.readString();
				// The CvmType list is returned through writeTypedList, so null becomes -1 and each
				// element carries its own presence flag.
				List<CvmType> listCvmType = this.getActiveCvm(dpanId);
				reply.writeNoException();
				reply.writeTypedList(listCvmType);
				break;
			}
			case Stub.TRANSACTION_getActiveCvmWithReason:
			{
				String dpanId = data.readString();
				// The ActiveCvms result is nullable and uses the return-value flag like the other
				// single Parcelable results.
				ActiveCvms targetActiveCvms = this.getActiveCvmWithReason(dpanId);
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, targetActiveCvms, 1);
				break;
			}
			case Stub.TRANSACTION_getTransactionHistory:
			{
				String dpanId = data.readString();
				// Transactions go back as a typed list; an empty list and a null list differ on
				// the wire, 0 against -1.
				List<Transaction> listTransaction = this.getTransactionHistory(dpanId);
				reply.writeNoException();
				reply.writeTypedList(listTransaction);
				break;
			}
			case Stub.TRANSACTION_getMetadata:
			{
				String dpanId = data.readString();
				// The key is read behind its presence flag after the dpan id, matching getMetadata
				// in the proxy.
				MetadataKey metadataKey = _Parcel.readTypedObject(data, MetadataKey.CREATOR);
				Metadata targetMetadata = this.getMetadata(dpanId, metadataKey);
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, targetMetadata, 1);
				break;
			}
			case Stub.TRANSACTION_setMetadata:
			{
				String dpanId = data.readString();
				MetadataKey metadataKey = _Parcel.readTypedObject(data, MetadataKey.CREATOR);
				// The order is dpan id, key and then value, each Parcelable behind its own flag;
				// the Failure result comes back the same way.
				Metadata metadata = _Parcel.readTypedObject(data, Metadata.CREATOR);
				Failure targetFailure = this.setMetadata(dpanId, metadataKey, metadata);
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, targetFailure, 1);
				break;
			}
			case Stub.TRANSACTION_addTracingSpan:
			{
				String traceId = data.readString();
				// The map is encoded as an int count followed by that many key and value string
				// pairs.
				int attributeCount = data.readInt();
				Map<String, String> attributes;
				// A negative count is how the proxy encodes a null map, so the service receives
				// null attributes.
				if (attributeCount < 0) {
					int nullStep = transactCounter + 125;
					transactToggle = nullStep % 128;
					int nullParity = nullStep % 2;
					attributes = null;
					if (nullParity == 0) {
						((Object) null).hashCode();
						throw null;
					}
				} else {
					// A count of 0 gives an empty map rather than null, so empty and missing
					// attributes stay distinct.
					attributes = new HashMap<>();
				}
				// A second variable is needed because the lambda can only capture effectively
				// final locals, and attributes is assigned on two paths.
				Map<String, String> entries = attributes;
				// IntStream.range with a negative bound is empty, so the null-map case reads no
				// pairs. With a count of 2, the reads are key1, value1, key2, value2, and then the
				// span id.
				IntStream.range(0, attributeCount).forEach(entryIndex -> {
					int spin = 2 % 2;
					int entryStep = transactCounter + 19;
					transactToggle = entryStep % 128;
					if (entryStep % 2 == 0) {
						String key = data.readString();
						entries.put(key, data.readString());
						throw null;
					}
					// Java evaluates the key read before the value read; a repeated key keeps its
					// later value because put overwrites.
					entries.put(data.readString(), data.readString());
				});
				// After the map come spanId and then the Failure behind its presence flag;
				// left-to-right evaluation keeps that order.
				Failure targetFailure = this.addTracingSpan(traceId, attributes, data.readString(), _Parcel.readTypedObject(data, Failure.CREATOR));
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, targetFailure, 1);
				break;
			}
			default:
				// Codes with no case go to Binder.onTransact, which handles the standard platform
				// codes and returns false for any other.
				return super.onTransact(code, data, reply, flags);
			}

			// true tells the binder driver the call was handled and reply is valid.
			return true;
		}

		/**
		 * Builds a name of 2 * count + 1 bytes. The first byte is 109 - start, and each later byte
		 * adds the next encodedTable entry, starting at index 4 - 3 * seed, to the running value.
		 * The bytes become chars through the String(byte[], hibyte) constructor.
		 */
		private static void decodeName(int seed, byte count, short start, Object[] output) {
			int value = 109 - start;
			int base = 4 - seed * 3;
			int length = count * 2;
			byte[] keys = encodedTable;
			// With count 0, the loop stores one byte and returns before any table entry is read.
			byte[] decoded = new byte[length + 1];
			int i;
			if (keys == null) {
				int nextBase = base;
				i = 0;
				nextBase++;
				value = base + length;
				base = nextBase;
			} else {
				i = 0;
			}

			while (true) {
				decoded[i] = (byte) value;
				if (i == length) {
					// With hibyte 0, each char is the byte's unsigned value, so negative bytes map
					// to chars 128 to 255.
					output[0] = new String(decoded, 0);
					return;
				}
				i++;
				// Each step adds a table entry to an int, and the byte cast on store wraps the
				// value into range.
				byte delta = keys[base];
				base++;
				value += delta;
			}
		}

		/**
		 * Called once from the static block; it also sets keyOffset.
		 */
		static void initStrings() {
			encodedTable = new byte[]{};
			keyOffset = 45;
		}

		/**
		 * Generic erasure makes the cast unchecked, so any Throwable escapes without a throws
		 * clause. The RuntimeException return type lets callers write throw rethrow(e) to satisfy
		 * flow analysis.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Client side of the contract. Each method obtains two pooled parcels, writes the token
		 * and arguments, calls transact on remote, reads the exception header and any result, and
		 * recycles both parcels.
		 */
		static class StubProxy implements IServiceEntryPoint
		{
			/**
			 * Byte table for decodeString; initStrings assigns it when the class loads.
			 */
			private static byte[] encodedTable = null;
			private static int keyOffset = 0;
			/**
			 * Counters that decryptString and the proxy methods rewrite modulo 128; they are
			 * static, so all proxies share them.
			 */
			private static int decodeCounter;
			private static int decodeToggle;
			private static int stateIndex;
			private static int stateToken;
			/**
			 * Key material for decryptString. Each entry passes through a reflective int transform
			 * before use, and the array length fixes how many round keys are available.
			 */
			private static int[] codeTable;
			/**
			 * The binder every call is sent through; it is set once in the constructor and
			 * returned by asBinder.
			 */
			private IBinder remote;

			static {
				// initStrings runs first so that decodeString has its table before any method name
				// is decoded.
				initStrings();
				decodeCounter = 0;
				decodeToggle = 1;
				stateIndex = 0;
				stateToken = 1;
				codeTable = new int[]{};
			}

			/** Decodes an obfuscated string of the given length into output[0]. */
			private static void decryptString(int length, int[] encoded, Object[] output) {
				try {
					int magicFlag = 2 % 2;
					BlockState state = new BlockState();
					char[] block = new char[4];
					// Each int holds two 16-bit chars, so the output buffer is twice the input
					// length.
					char[] decodedChars = new char[encoded.length * 2];
					int[] table = codeTable;
					Throwable error;
					failed: {
						// Each key entry is mapped through the reflective int method before use; a
						// failure there aborts the whole decode through the failed label.
						if (table != null) {
							int step = decodeCounter + 73;
							decodeToggle = step % 128;
							int tableLength;
							int[] decodedTable;
							int i;
							if (step % 2 == 0) {
								tableLength = table.length;
								decodedTable = new int[tableLength];
								i = 1;
							} else {
								tableLength = table.length;
								decodedTable = new int[tableLength];
								i = 0;
							}
							for (; i < tableLength; i++) {
								int entry = table[i];
								int intValue;
								try {
									Object[] args = {entry};
									Object method = ReflectionCache.methods.get(1629655756);
									if (method == null) {
										Class cls = (Class) ReflectionCache.resolveClass((char) (KeyEvent.getMaxKeyCode()
												>> 16), KeyEvent.keyCodeFromString("") + 1507,
												TextUtils.lastIndexOf("", '0', 0, 0) + 11);
										byte initKey0 = (byte) -1;
										byte keyCount = (byte) (initKey0 + 1);
										Object[] nameHolder = new Object[1];
										decodeString(initKey0, keyCount, (byte) keyCount, nameHolder);
										method = cls.getMethod((String) nameHolder[0], int.class);
										ReflectionCache.methods.put(1629655756, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									error = e;
									break failed;
								}
								decodedTable[i] = intValue;
							}
							table = decodedTable;
						}
						// Only the transformed table's length is used from this point on; the key
						// values come from source below.
						int keyLength = table.length;
						int[] targetIntArr = new int[keyLength];
						int[] source = codeTable;
						if (source != null) {
							int step = decodeToggle + 1;
							decodeCounter = step % 128;
							int parity = step % 2;
							int sourceLength = source.length;
							int[] decodedSource = new int[sourceLength];
							for (int i = 0; i < sourceLength; i++) {
								int entry = source[i];
								int intValue;
								try {
									Object[] args = {entry};
									Object method = ReflectionCache.methods.get(1629655756);
									if (method == null) {
										Class cls = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionType(0L),
												(android.os.Process.getThreadPriority(0) + 20 >> 6) + 1507,
												10 - View.getDefaultSize(0, 0));
										byte initKey0 = (byte) -1;
										byte keyCount = (byte) (initKey0 + 1);
										Object[] nameHolder = new Object[1];
										decodeString(initKey0, keyCount, (byte) keyCount, nameHolder);
										method = cls.getMethod((String) nameHolder[0], int.class);
										ReflectionCache.methods.put(1629655756, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									error = e;
									break failed;
								}
								decodedSource[i] = intValue;
							}
							source = decodedSource;
						}
						// source and table both come from codeTable, so their lengths agree and
						// the copy fills targetIntArr completely. The rounds read entries 0 to 17,
						// so the key array must hold at least 18 values.
						System.arraycopy(source, 0, targetIntArr, 0, keyLength);
						state.position = 0;
						blocks: while (true) {
							// Each block packs two ints into four chars, high half first: the ints
							// 0x00410042 and 0x00430044 give chars 0x41, 0x42, 0x43 and 0x44
							// before the rounds. The input length must be even, since position + 1
							// is read.
							if (state.position < encoded.length) {
								int step = decodeToggle + 17;
								decodeCounter = step % 128;
								int parity = step % 2;
								block[0] = (char) (encoded[state.position] >> 16);
								block[1] = (char) encoded[state.position];
								block[2] = (char) (encoded[state.position + 1] >> 16);
								block[3] = (char) encoded[state.position + 1];
								// Each half is rebuilt as a 32-bit int from two chars, with the
								// first char shifted into the high 16 bits.
								state.left = (block[0] << 16) + block[1];
								state.right = (block[2] << 16) + block[3];
								// swapKeys is applied to the working key copy before and after
								// every block, so each block starts from the same transformation
								// of the key array.
								BlockState.swapKeys(targetIntArr);
								// In each of sixteen rounds, left is XORed with key[round] and fed
								// through roundFunction and a reflective mixer. The halves then
								// trade places, so the new left is the old right and the new right
								// is the mixer's output.
								for (int round = 0; round < 16; round++) {
									state.left ^= targetIntArr[round];
									int mixed = BlockState.roundFunction(state.left);
									int intValue;
									try {
										Object[] args = new Object[4];
										args[3] = state;
										args[2] = state;
										args[1] = mixed;
										args[0] = state;
										Object method = ReflectionCache.methods.get(-1216112817);
										if (method == null) {
											char classKey = (char) (23951 - TextUtils.getTrimmedLength(""));
											int classId = Color.rgb(0, 0, 0) + 16777371;
											long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
											method = ((Class) ReflectionCache.resolveClass(classKey, classId,
													(packedPositionForGroup < 0L ? -1
													: packedPositionForGroup == 0L ? 0 : 1) + 23))
													.getMethod("", Object.class, int.class, Object.class, Object.class);
											ReflectionCache.methods.put(-1216112817, method);
										}
										intValue = (Integer) ((Method) method).invoke(null, args);
									} catch (Throwable e) {
										error = e;
										break blocks;
									}
									state.left = state.right;
									state.right = intValue;
								}
								// The final swap undoes the swap from the last round, and keys 16
								// and 17 are then XORed into the halves.
								int swap = state.left;
								state.left = state.right;
								state.right = swap;
								state.right ^= targetIntArr[16];
								state.left ^= targetIntArr[17];
								int leftCopy = state.left;
								int rightCopy = state.right;
								block[0] = (char) (state.left >>> 16);
								block[1] = (char) state.left;
								block[2] = (char) (state.right >>> 16);
								block[3] = (char) state.right;
								BlockState.swapKeys(targetIntArr);
								// Each block writes four chars at position * 2, so position must
								// advance by 2 per block; the reflective call below is the only
								// step that moves it.
								decodedChars[state.position * 2] = block[0];
								decodedChars[state.position * 2 + 1] = block[1];
								decodedChars[state.position * 2 + 2] = block[2];
								decodedChars[state.position * 2 + 3] = block[3];
								try {
									Object[] args = new Object[2];
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.methods.get(1602895181);
									if (method == null) {
										char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 37546);
										int classId = 262 - TextUtils.lastIndexOf("", '0');
										float maxVolume = AudioTrack.getMaxVolume();
										Class cls = (Class) ReflectionCache.resolveClass(classKey, classId,
												(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
										byte initKey0 = (byte) -1;
										byte keyCount = (byte) -initKey0;
										Object[] nameHolder = new Object[1];
										decodeString(initKey0, keyCount, (byte) (keyCount - 1), nameHolder);
										method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
										ReflectionCache.methods.put(1602895181, method);
									}
									((Method) method).invoke(null, args);
									continue;
								} catch (Throwable e) {
									error = e;
									break;
								}
							}
							// The buffer is cut to length chars, so length must not exceed twice
							// the input length, or the String constructor throws.
							output[0] = new String(decodedChars, 0, length);
							return;
						}
					}
					// Same unwrapping as in decryptChars: the cause of an invocation failure is
					// thrown instead of its wrapper.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				} catch (Throwable undeclared) {
					throw rethrow(undeclared);
				}
			}

			StubProxy(IBinder remote)
			{
				// The binder is stored unchanged and not checked for null; every proxy call goes
				// through it.
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				int flag = 2 % 2;
				int token = stateToken;
				int step = token + 73;
				stateIndex = step % 128;
				int parity = step % 2;
				// Returns the remote binder, so passing this proxy on to another process forwards
				// the original service binder.
				IBinder binder = remote;
				int next = token + 125;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					throw null;
				}
				return binder;
			}

			/**
			 * Returns the interface string the proxy uses as its token; it is decoded again on
			 * each call rather than stored.
			 */
			public String getInterfaceDescriptor()
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 87;
				stateIndex = step % 128;
				Object rawResult;
				if (step % 2 != 0) {
					int seed = 68 >> TextUtils.indexOf("", '\u0015', 0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(seed, codes, holder);
					rawResult = holder[0];
				} else {
					int seed = 48 - TextUtils.indexOf("", '0', 0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(seed, codes, holder);
					rawResult = holder[0];
				}
				String result = ((String) rawResult).intern();
				int next = stateIndex + 73;
				stateToken = next % 128;
				if (next % 2 == 0) {
					throw null;
				}
				return result;
			}

			//MARK: Proxy Methods

			/**
			 * Get SDK version
			 *
			 * @return SDK version
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public String getVersion() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 45;
				stateToken = step % 128;
				int parity = step % 2;
				// Both parcels come from the platform pool and must be recycled exactly once; the
				// finally block does that on success and on failure.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String remoteVersion;
				try {
					int magicKey = 49 - Color.alpha(0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					// The token goes first because onTransact checks it with enforceInterface
					// before reading any argument.
					data.writeInterfaceToken(((String) holder[0]).intern());
					// Flags 0 make the call synchronous: transact blocks until the stub has filled
					// reply, and a dead remote process surfaces as RemoteException.
					this.remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
					// readException rethrows an exception reported by the stub and otherwise
					// consumes the header from writeNoException, leaving the parcel at the result.
					reply.readException();
					// The result is read inside try, before finally recycles reply; reading after
					// recycle would use a parcel already back in the pool.
					remoteVersion = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 79;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					int crash = 7 / 0;
				}
				return remoteVersion;
			}

			/**
			 * Check eligibility.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void checkEligibility(EligibilityCallback eligibilityCallback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 23;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - Color.argb(0, 0, 0, 0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// The callback travels as a strong binder so the service can call back into
					// this process; onTransact reads it with readStrongBinder at this same
					// position.
					data.writeStrongInterface(eligibilityCallback);
					this.remote.transact(Stub.TRANSACTION_checkEligibility, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 105;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Check device eligibility.
			 *
			 * @param callback the callback
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void checkDeviceEligibility(DeviceEligibilityCallback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 71;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 48 - TextUtils.indexOf("", '0', 0, 0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// Same shape as checkEligibility: token, then the callback binder, with no
					// result beyond the exception header.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_checkDeviceEligibility, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 87;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Initiate the wallet.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void init(Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 111;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					int magicKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 48;
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// init passes only a callback; any outcome of the initialization has to come
					// back through it, since the reply is empty.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_init, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int index = stateIndex;
				int next = index + 81;
				stateToken = next % 128;
				int nextParity = next % 2;
				int last = index + 45;
				stateToken = last % 128;
				if (last % 2 == 0) {
					int crash = 12 / 0;
				}
			}

			/**
			 * Get card data public key.
			 *
			 * @return the card data public key
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public byte[] getCardDataPublicKey() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 25;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] remotePublicKey;
				try {
					int magicKey = 97 - AndroidCharacter.getMirror('0');
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					this.remote.transact(Stub.TRANSACTION_getCardDataPublicKey, data, reply, 0);
					reply.readException();
					// createByteArray reads the length prefix; a key sent as null (length -1)
					// comes back as null.
					remotePublicKey = reply.createByteArray();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 99;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return remotePublicKey;
			}

			/**
			 * Send encrypted card data.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void sendEncryptedCardData(byte[] encryptedCardData, String cardId, String userId, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 23;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = TextUtils.lastIndexOf("", '0', 0, 0) + 50;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// The write order is byte array, cardId, userId, callback, and onTransact
					// reads in exactly that sequence. A null array is written as length -1 and
					// reaches the service as null.
					data.writeByteArray(encryptedCardData);
					data.writeString(cardId);
					data.writeString(userId);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_sendEncryptedCardData, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 53;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
			}

			/**
			 * Select step up method.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void selectStepUpMethod(String method, String contact, String cardId, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 67;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = View.MeasureSpec.getSize(0) + 49;
					int[] codes = new int[0];
					Object[] resultArr = new Object[1];
					decryptString(magicKey, codes, resultArr);
					data.writeInterfaceToken(((String) resultArr[0]).intern());
					// The three strings go in the order method, contact, cardId; because they
					// share a type, swapping them would not fail but would give the service the
					// wrong values.
					data.writeString(method);
					data.writeString(contact);
					data.writeString(cardId);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_selectStepUpMethod, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 45;
				int index = stateIndex = next % 128;
				int nextParity = next % 2;
				int last = index + 31;
				stateToken = last % 128;
				if (last % 2 == 0) {
					int crash = 76 / 0;
				}
			}

			/**
			 * Validate otp.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void validateOtp(String otp, String cardId, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 59;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 48 - ImageFormat.getBitsPerPixel(0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// The OTP is written before the card id, mirroring the read order in the stub.
					data.writeString(otp);
					data.writeString(cardId);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_validateOtp, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 9;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Add card.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void addCard(AddCardInfo addCardInfo, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - KeyEvent.keyCodeFromString("");
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Arguments use flag 0 with the presence flag, so a null AddCardInfo is sent
					// as a lone 0 and the stub receives null.
					_Parcel.writeTypedObject(data, addCardInfo, 0);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_addCard, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int index = stateIndex;
				int next = index + 49;
				stateToken = next % 128;
				int nextParity = next % 2;
				int last = index + 73;
				stateToken = last % 128;
				int lastParity = last % 2;
			}

			/**
			 * Reset wallet.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void reset() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 69;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = (ViewConfiguration.getTapTimeout() >> 16) + 49;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Only the token is sent; the reply carries nothing but the exception header.
					this.remote.transact(Stub.TRANSACTION_reset, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 9;
				stateToken = next % 128;
				if (next % 2 == 0) {
					throw null;
				}
			}

			/**
			 * Refresh the cards data.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void refresh() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 75;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - TextUtils.indexOf("", "", 0);
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Like reset, this sends no arguments, and a service exception comes back
					// through readException.
					this.remote.transact(Stub.TRANSACTION_refresh, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 27;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Terminate the Wallet.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void terminateWalletWithReasons(Callback callback, Reason reason) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 95;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = View.getDefaultSize(0, 0) + 49;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// The callback is written before the Reason, the order the stub's
					// left-to-right argument evaluation reads them.
					data.writeStrongInterface(callback);
					_Parcel.writeTypedObject(data, reason, 0);
					this.remote.transact(Stub.TRANSACTION_terminateWalletWithReasons, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 33;
				stateToken = next % 128;
				if (next % 2 == 0) {
					int crash = 74 / 0;
				}
			}

			/**
			 * Terminate the Wallet.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void terminateWallet(Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 45;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = TextUtils.indexOf("", "") + 49;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Same as terminateWalletWithReasons without the Reason; it uses its own
					// transaction code, 13.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_terminateWallet, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 57;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Get Card list.
			 *
			 * @return List of Cards.
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public List<CardInfo> getCardList() throws RemoteException
			{
				int flagValue = 2 % 2;
				int step = stateToken + 117;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				ArrayList<CardInfo> remoteCards;
				try {
					int magicKey = 97 - AndroidCharacter.getMirror('0');
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					this.remote.transact(Stub.TRANSACTION_getCardList, data, reply, 0);
					reply.readException();
					// createTypedArrayList rebuilds each CardInfo through its CREATOR and returns
					// null when the stub wrote a null list.
					remoteCards = reply.createTypedArrayList(CardInfo.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int index = stateIndex;
				int next = index + 121;
				stateToken = next % 128;
				int nextParity = next % 2;
				int last = index + 37;
				stateToken = last % 128;
				if (last % 2 == 0) {
					throw null;
				}
				return remoteCards;
			}

			/**
			 * Get Card list asynchronously.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void getCardListAsync(GetCardListCallback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 67;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = ExpandableListView.getPackedPositionChild(0L) + 50;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Only the callback is sent; the list has to reach the client through the
					// GetCardListCallback.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_getCardListAsync, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 5;
				stateToken = next % 128;
				if (next % 2 == 0) {
					int crash = 43 / 0;
				}
			}

			/**
			 * Set the active card.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void setActiveCard(String cardId, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 39;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49;
					int[] codes = new int[0];
					Object[] holder0 = new Object[1];
					decryptString(magicKey, codes, holder0);
					data.writeInterfaceToken(((String) holder0[0]).intern());
					// The card id precedes the callback, matching the stub's case for code 16.
					data.writeString(cardId);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_setActiveCard, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 101;
				int token = stateToken = next % 128;
				int nextParity = next % 2;
				int last = token + 49;
				stateIndex = last % 128;
				int lastParity = last % 2;
			}

			/**
			 * Get the identifier of the active card.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public String getActiveCard() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 99;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String remoteActiveCard;
				try {
					int magicKey = View.resolveSizeAndState(0, 0, 0) + 49;
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					this.remote.transact(Stub.TRANSACTION_getActiveCard, data, reply, 0);
					reply.readException();
					// The active card id is read as a nullable string; null comes back when the
					// service returns null.
					remoteActiveCard = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int index = stateIndex;
				int next = index + 33;
				stateToken = next % 128;
				int nextParity = next % 2;
				int last = index + 105;
				stateToken = last % 128;
				if (last % 2 == 0) {
					throw null;
				}
				return remoteActiveCard;
			}

			/**
			 * Check MPA Status.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public MpaStatus getMpaStatus() throws RemoteException
			{
				int flagValue = 2 % 2;
				int step = stateToken + 119;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				MpaStatus status;
				try {
					float length = PointF.length(0.0F, 0.0F);
					int magicKey = 49 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					this.remote.transact(Stub.TRANSACTION_getMpaStatus, data, reply, 0);
					reply.readException();
					// MpaStatus comes back behind a presence flag, so a 0 flag yields null here.
					status = _Parcel.readTypedObject(reply, MpaStatus.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 11;
				stateToken = next % 128;
				if (next % 2 == 0) {
					throw null;
				}
				return status;
			}

			/**
			 * check if LVP mode is activated.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public boolean isLvpModeActivated() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 45;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isActivated;
				int replyValue;
				try {
					int magicKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 49;
					int[] codes = new int[0];
					isActivated = true;
					Object[] holderSeedArr = new Object[1];
					decryptString(magicKey, codes, holderSeedArr);
					data.writeInterfaceToken(((String) holderSeedArr[0]).intern());
					this.remote.transact(Stub.TRANSACTION_isLvpModeActivated, data, reply, 0);
					reply.readException();
					// The boolean travels as an int; it is read inside the try so that a short
					// reply fails before the parcels are recycled.
					replyValue = reply.readInt();
				} catch (Throwable e) {
					reply.recycle();
					data.recycle();
					throw e;
				}
				if (replyValue != 0) {
					int activeStep = stateIndex + 107;
					stateToken = activeStep % 128;
					if (activeStep % 2 == 0) {
						isActivated = false;
					}
				} else {
					// A reply of 0 always gives false.
					isActivated = false;
				}
				reply.recycle();
				data.recycle();
				int next = stateToken + 103;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					int crash = 51 / 0;
				}
				return isActivated;
			}

			/**
			 * activate LVP mode.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void activateLvpMode(Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 107;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					int magicKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 48;
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// The callback is the only argument; the activation result is not in the
					// reply.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_activateLvpMode, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 111;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * deactivate LVP mode.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void deactivateLvpMode(Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 67;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					long packedPos = ExpandableListView.getPackedPositionForGroup(0);
					int magicKey = 49 - (packedPos < 0L ? -1 : packedPos == 0L ? 0 : 1);
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					// Mirrors activateLvpMode with code 21 instead of 20.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_deactivateLvpMode, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 69;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Check whether a card is ready to pay.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public boolean isReadyToPay(String dpanId) throws RemoteException
			{
				int flagValue = 2 % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isReady;
				int replyValue;
				try {
					int magicKey = 48 - TextUtils.lastIndexOf("", '0');
					int[] codes = new int[0];
					isReady = true;
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					data.writeString(dpanId);
					this.remote.transact(Stub.TRANSACTION_isReadyToPay, data, reply, 0);
					reply.readException();
					// The readiness flag is read as an int before the parcels are recycled below.
					replyValue = reply.readInt();
				} catch (Throwable e) {
					reply.recycle();
					data.recycle();
					throw e;
				}
				// Any non-zero reply keeps isReady true, and 0 sets it to false.
				if (replyValue != 0) {
					int readyStep = stateToken + 121;
					stateIndex = readyStep % 128;
					int readyParity = readyStep % 2;
				} else {
					int notReadyStep = stateToken + 35;
					stateIndex = notReadyStep % 128;
					int notReadyParity = notReadyStep % 2;
					isReady = false;
				}
				// On the success path recycling happens here, after the value is decoded; the
				// catch above covers failures.
				reply.recycle();
				data.recycle();
				return isReady;
			}

			/**
			 * Get the current card status.
			 *
			 * @throws RemoteException if communication had an issue
			 * @see CardStatus
			 */
			@Override
			public CardStatus getCurrentCardStatus() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 83;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				CardStatus status;
				try {
					int magicKey = 97 - AndroidCharacter.getMirror('0');
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					this.remote.transact(Stub.TRANSACTION_getCurrentCardStatus, data, reply, 0);
					reply.readException();
					// CardStatus arrives behind a presence flag and may be null.
					status = _Parcel.readTypedObject(reply, CardStatus.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 119;
				stateToken = next % 128;
				if (next % 2 == 0) {
					int crash = 5 / 0;
				}
				return status;
			}

			/**
			 * Terminate a Token.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void deleteToken(String dpanId, Callback callback) throws RemoteException
			{
				int flagValue = 2 % 2;
				int step = stateIndex + 41;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// The dpan id precedes the callback, as the stub's deleteToken case reads
					// them.
					data.writeString(dpanId);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_deleteToken, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 89;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					throw null;
				}
			}

			/**
			 * getting Metadata of one card.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void getCardMetaData(String dpanId, CardMetaDataCallback cardcallback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 51;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicValue = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49;
					int[] codes = new int[0];
					Object[] responseHolder = new Object[1];
					decryptString(magicValue, codes, responseHolder);
					data.writeInterfaceToken(((String) responseHolder[0]).intern());
					// The card's metadata is not in the reply; only the exception header is read.
					data.writeString(dpanId);
					data.writeStrongInterface(cardcallback);
					this.remote.transact(Stub.TRANSACTION_getCardMetaData, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 71;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * checking wallet biometric.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void checkWalletBiometric(CheckWalletCvmCallback checkWalletCvmCallback, BiometricInfo biometricInfo) throws RemoteException
			{
				int flagDummy = 2 % 2;
				int step = stateIndex + 83;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - (ViewConfiguration.getLongPressTimeout() >> 16);
					int[] codeArr = new int[0];
					Object[] holderContainer = new Object[1];
					decryptString(magicKey, codeArr, holderContainer);
					data.writeInterfaceToken(((String) holderContainer[0]).intern());
					// The callback binder goes before the BiometricInfo, and the info uses flag 0
					// with a presence flag so that null is allowed.
					data.writeStrongInterface(checkWalletCvmCallback);
					_Parcel.writeTypedObject(data, biometricInfo, 0);
					this.remote.transact(Stub.TRANSACTION_checkWalletBiometric, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int index = stateIndex;
				int next = index + 31;
				stateToken = next % 128;
				if (next % 2 == 0) {
					int unused = 4 / 5;
				}
				index += 89;
				stateToken = index % 128;
				int lastParity = index % 2;
			}

			/**
			 * activating a biometric CVM.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void activateCvmBio(CvmType cvmType, Callback callback, BiometricInfo biometricInfo) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 53;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					long uptimeMillis = SystemClock.uptimeMillis();
					int magicValue = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 48;
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicValue, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// The order is CvmType, callback, BiometricInfo, matching the three reads in
					// the stub's case for code 27.
					_Parcel.writeTypedObject(data, cvmType, 0);
					data.writeStrongInterface(callback);
					_Parcel.writeTypedObject(data, biometricInfo, 0);
					this.remote.transact(Stub.TRANSACTION_activateCvmBio, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 29;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * start contactless payment with biometric.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void startContactlessPaymentBiometric(Callback callback, BiometricInfo biometricInfo) throws RemoteException
			{
				int flagDummy = 2 % 2;
				int step = stateIndex + 75;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					float length = PointF.length(0.0F, 0.0F);
					int magicKey = 49 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// Callback first, BiometricInfo second; unlike activateCvmBio, no CvmType is
					// sent.
					data.writeStrongInterface(callback);
					_Parcel.writeTypedObject(data, biometricInfo, 0);
					this.remote.transact(Stub.TRANSACTION_startContactlessPaymentBiometric, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 29;
				stateToken = next % 128;
				if (next % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
			}

			/**
			 * generate keyboard mapping for remote pin.
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public byte[] generateKeyboardMapping() throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 15;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] keyboardMapping;
				try {
					int magicKey = View.MeasureSpec.getSize(0) + 49;
					int[] codes = new int[0];
					Object[] textHolder = new Object[1];
					decryptString(magicKey, codes, textHolder);
					data.writeInterfaceToken(((String) textHolder[0]).intern());
					this.remote.transact(Stub.TRANSACTION_generateKeyboardMapping, data, reply, 0);
					reply.readException();
					// The mapping is a length-prefixed byte array and is null when the stub wrote
					// -1.
					keyboardMapping = reply.createByteArray();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 121;
				stateToken = next % 128;
				int nextParity = next % 2;
				return keyboardMapping;
			}

			/**
			 * Assign CVM to a card
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void assignCvm(String dpanId, Map variousOptions, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 21;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 49;
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					data.writeString(dpanId);
					// writeMap writes each value with writeValue, so every value must be a type
					// Parcel can write, or a RuntimeException is thrown before transact.
					data.writeMap(variousOptions);
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_assignCvm, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 5;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * cancel contactless payment
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void cancelContactlessPayment(Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 75;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - TextUtils.indexOf("", "", 0);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicKey, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					// Only the callback is sent; the reply holds just the exception header.
					data.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_cancelContactlessPayment, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 1;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					int crash = 11 / 0;
				}
			}

			/**
			 * start contactless payment
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void startContactlessPayment(byte[] data, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 49;
				stateIndex = step % 128;
				int parity = step % 2;
				// The outgoing parcel is named data0 because the parameter data is the caller's
				// byte array.
				Parcel data0 = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int magicKey = 49 - View.MeasureSpec.makeMeasureSpec(0, 0);
					int[] codes = new int[0];
					Object[] holderData = new Object[1];
					decryptString(magicKey, codes, holderData);
					data0.writeInterfaceToken(((String) holderData[0]).intern());
					// The caller's array is sent as input and later overwritten with the stub's
					// echoed contents.
					data0.writeByteArray(data);
					data0.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_startContactlessPayment, data0, reply, 0);
					reply.readException();
					// readByteArray copies the returned bytes into the caller's array in place and
					// throws when the returned length differs from the array's length.
					reply.readByteArray(data);
				} finally {
					reply.recycle();
					data0.recycle();
				}
				int next = stateIndex + 53;
				stateToken = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * checking Remote PIN
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public void checkWalletPinSanity(byte[] data, Callback callback) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 39;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data0 = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					int keyIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49;
					int[] codes = new int[0];
					Object[] resultHolder = new Object[1];
					decryptString(keyIndex, codes, resultHolder);
					data0.writeInterfaceToken(((String) resultHolder[0]).intern());
					// The PIN bytes are sent ahead of the callback; unlike
					// startContactlessPayment, nothing is copied back.
					data0.writeByteArray(data);
					data0.writeStrongInterface(callback);
					this.remote.transact(Stub.TRANSACTION_checkWalletPinSanity, data0, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data0.recycle();
				}
				int next = stateToken + 27;
				stateIndex = next % 128;
				int nextParity = next % 2;
			}

			/**
			 * Get ActiveCvm
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public List<CvmType> getActiveCvm(String dpanId) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 93;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				ArrayList<CvmType> cvmList;
				try {
					int magicValue = 49 - (ViewConfiguration.getTouchSlop() >> 8);
					int[] codes = new int[0];
					Object[] holderDpan = new Object[1];
					decryptString(magicValue, codes, holderDpan);
					data.writeInterfaceToken(((String) holderDpan[0]).intern());
					data.writeString(dpanId);
					this.remote.transact(Stub.TRANSACTION_getActiveCvm, data, reply, 0);
					reply.readException();
					// Returns null when the stub wrote a null list, and otherwise a fresh
					// ArrayList of CvmType.
					cvmList = reply.createTypedArrayList(CvmType.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 51;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return cvmList;
			}

			/**
			 * Get ActiveCvm
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public ActiveCvms getActiveCvmWithReason(String dpanId) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 57;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				ActiveCvms result;
				try {
					int magicValue = 49 - (ViewConfiguration.getTapTimeout() >> 16);
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicValue, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					data.writeString(dpanId);
					this.remote.transact(Stub.TRANSACTION_getActiveCvmWithReason, data, reply, 0);
					reply.readException();
					// The ActiveCvms result uses the presence flag and may be null.
					result = _Parcel.readTypedObject(reply, ActiveCvms.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 123;
				int token = stateToken = next % 128;
				int nextParity = next % 2;
				int last = token + 63;
				stateIndex = last % 128;
				if (last % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return result;
			}

			/**
			 * get transaction History
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public List<Transaction> getTransactionHistory(String dpanId) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateIndex + 99;
				stateToken = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				ArrayList<Transaction> transactions;
				try {
					int seed = 48 - TextUtils.indexOf("", '0', 0, 0);
					int[] codeArr = new int[0];
					Object[] decoded = new Object[1];
					decryptString(seed, codeArr, decoded);
					data.writeInterfaceToken(((String) decoded[0]).intern());
					data.writeString(dpanId);
					this.remote.transact(Stub.TRANSACTION_getTransactionHistory, data, reply, 0);
					reply.readException();
					// The history is rebuilt as an ArrayList of Transaction; a null list on the
					// stub side comes back as null.
					transactions = reply.createTypedArrayList(Transaction.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateIndex + 45;
				stateToken = next % 128;
				int nextParity = next % 2;
				return transactions;
			}

			/**
			 * get metadata
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public Metadata getMetadata(String dpanId, MetadataKey metadataKey) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 69;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Metadata remoteMetadata;
				try {
					int magicValue = ExpandableListView.getPackedPositionChild(0L) + 50;
					int[] codes = new int[0];
					Object[] holder = new Object[1];
					decryptString(magicValue, codes, holder);
					data.writeInterfaceToken(((String) holder[0]).intern());
					data.writeString(dpanId);
					// The key follows the dpan id behind a presence flag, the order getMetadata in
					// onTransact reads.
					_Parcel.writeTypedObject(data, metadataKey, 0);
					this.remote.transact(Stub.TRANSACTION_getMetadata, data, reply, 0);
					reply.readException();
					// The metadata value is nullable; a 0 flag in the reply yields null.
					remoteMetadata = _Parcel.readTypedObject(reply, Metadata.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 75;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return remoteMetadata;
			}

			/**
			 * set metadata on card
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public Failure setMetadata(String dpanId, MetadataKey metadataKey, Metadata metadata) throws RemoteException
			{
				int magicFlag = 2 % 2;
				int step = stateToken + 109;
				stateIndex = step % 128;
				int parity = step % 2;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Failure remoteFailure;
				try {
					int magicKey = 49 - Color.alpha(0);
					int[] codes = new int[0];
					Object[] holderArr = new Object[1];
					decryptString(magicKey, codes, holderArr);
					data.writeInterfaceToken(((String) holderArr[0]).intern());
					data.writeString(dpanId);
					// Key and value are written as two separately flagged Parcelables after the
					// dpan id.
					_Parcel.writeTypedObject(data, metadataKey, 0);
					_Parcel.writeTypedObject(data, metadata, 0);
					this.remote.transact(Stub.TRANSACTION_setMetadata, data, reply, 0);
					reply.readException();
					// The Failure result is read behind its presence flag, so null comes back when
					// the stub wrote no Failure.
					remoteFailure = _Parcel.readTypedObject(reply, Failure.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				int next = stateToken + 105;
				stateIndex = next % 128;
				if (next % 2 != 0) {
					throw null;
				}
				return remoteFailure;
			}

			/**
			 * add tracing span
			 *
			 * @throws RemoteException if communication had an issue
			 */
			@Override
			public Failure addTracingSpan(String traceId, Map<String, String> attributes, String spanId, Failure failure) throws RemoteException
			{
				// Labelled blocks replace try/finally here. mapPresent is left when attributes is
				// non-null, mapWritten when the map part is done, and failed on any error, which
				// recycles both parcels before rethrowing.
				try {
					int magicFlag = 2 % 2;
					int step = stateToken + 107;
					stateIndex = step % 128;
					Parcel data;
					Parcel reply;
					Throwable error;
					failed: {
						mapWritten: {
							mapPresent: {
								if (step % 2 != 0) {
									data = Parcel.obtain();
									reply = Parcel.obtain();
									try {
										float complexToFloat = TypedValue.complexToFloat(1);
										int magicKey = 86 % (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
										int[] codes = new int[0];
										Object[] holderArr = new Object[1];
										decryptString(magicKey, codes, holderArr);
										data.writeInterfaceToken(((String) holderArr[0]).intern());
										data.writeString(traceId);
										// A non-null map breaks out to the block that writes its
										// size and entries; a null map falls through to write -1.
										if (attributes != null) {
											break mapPresent;
										}
									} catch (Throwable e) {
										error = e;
										break failed;
									}
								} else {
									data = Parcel.obtain();
									reply = Parcel.obtain();
									try {
										float complexToFloat = TypedValue.complexToFloat(0);
										int magicKey = 49 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
										int[] codes = new int[0];
										Object[] holderArr = new Object[1];
										decryptString(magicKey, codes, holderArr);
										data.writeInterfaceToken(((String) holderArr[0]).intern());
										data.writeString(traceId);
										if (attributes != null) {
											break mapPresent;
										}
									} catch (Throwable e) {
										error = e;
										break failed;
									}
								}
								try {
									// -1 is the null marker that onTransact turns back into a null
									// map.
									data.writeInt(-1);
									break mapWritten;
								} catch (Throwable e) {
									error = e;
									break failed;
								}
							}
							try {
								// The size goes first so the stub knows how many key and value
								// pairs to read; a map of size 0 writes only the 0.
								data.writeInt(attributes.size());
								Parcel target = data;
								// target is an effectively final alias of data, so the lambda can
								// capture it; each entry is written key first, then value.
								attributes.forEach((key, value) -> {
									int spin = 2 % 2;
									int entryStep = stateToken + 55;
									stateIndex = entryStep % 128;
									if (entryStep % 2 != 0) {
										target.writeString(key);
										target.writeString(value);
										throw null;
									}
									target.writeString(key);
									target.writeString(value);
								});
							} catch (Throwable e) {
								error = e;
								break failed;
							}
							int mapStep = stateToken + 119;
							stateIndex = mapStep % 128;
							int mapParity = mapStep % 2;
						}
						Failure remoteFailure;
						try {
							data.writeString(spanId);
							// spanId and the Failure follow the map, matching the stub's read
							// order after the pairs.
							_Parcel.writeTypedObject(data, failure, 0);
							this.remote.transact(Stub.TRANSACTION_addTracingSpan, data, reply, 0);
							reply.readException();
							remoteFailure = _Parcel.readTypedObject(reply, Failure.CREATOR);
						} catch (Throwable e) {
							error = e;
							break failed;
						}
						// Both parcels are recycled before the return on success; the failed path
						// recycles them separately below.
						reply.recycle();
						data.recycle();
						int next = stateIndex + 59;
						stateToken = next % 128;
						int nextParity = next % 2;
						return remoteFailure;
					}
					reply.recycle();
					data.recycle();
					throw error;
				} catch (Throwable undeclared) {
					throw rethrow(undeclared);
				}
			}

			/**
			 * Builds a name of 4 * count + 1 bytes. The first byte is start + 112, and each later
			 * byte subtracts the next encodedTable entry, starting at index seed + 5, from the
			 * running value. The bytes become chars with hibyte 0.
			 */
			private static void decodeString(short seed, short start, byte count, Object[] output) {
				byte[] keys = encodedTable;
				int base = seed + 4;
				int length = count * 4;
				int keyIndex = start + 112;
				byte[] decoded = new byte[length + 1];
				int i;
				if (keys == null) {
					i = 0;
					keyIndex = -base + length;
				} else {
					i = 0;
				}

				while (true) {
					// base moves forward before each store, so the first subtraction reads index
					// seed + 5, not seed + 4.
					base++;
					decoded[i] = (byte) keyIndex;
					if (i == length) {
						output[0] = new String(decoded, 0);
						return;
					}
					i++;
					keyIndex = -keys[base] + keyIndex;
				}
			}

			/**
			 * Called once from the proxy's static block; it also sets keyOffset.
			 */
			static void initStrings() {
				encodedTable = new byte[]{};
				keyOffset = 181;
			}

			/**
			 * Same unchecked rethrow helper as in Stub, so decode failures escape without a throws
			 * clause.
			 */
			private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Implementation that does no service work. Its void methods only touch static counters, its
	 * reference-returning methods return null, isReadyToPay returns false, and asBinder returns
	 * null, so it has no binder to hand to remote callers.
	 */
	class Default implements IServiceEntryPoint
	{
		/**
		 * Counters that the Default methods rewrite modulo 128; they are static and shared by all
		 * instances.
		 */
		private static int defaultToggle = 1;
		private static int defaultCounter;

		@Override
		public String getVersion() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 101;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 75 / 0;
			}
			return null;
		}

		@Override
		public void checkEligibility(EligibilityCallback eligibilityCallback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 101;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public void checkDeviceEligibility(DeviceEligibilityCallback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 121;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public void init(Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 69;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public byte[] getCardDataPublicKey() throws RemoteException
		{
			int flag = 2 % 2;
			int counter = defaultCounter;
			int step = counter + 1;
			defaultToggle = step % 128;
			int parity = step % 2;
			int next = counter + 101;
			defaultToggle = next % 128;
			int nextParity = next % 2;
			return null;
		}

		@Override
		public void sendEncryptedCardData(byte[] encryptedCardData, String cardId, String userId, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 35;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 35 / 0;
			}
		}

		@Override
		public void selectStepUpMethod(String method, String contact, String cardId, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 109;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 90 / 0;
			}
		}

		@Override
		public void validateOtp(String otp, String cardId, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 73;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public void addCard(AddCardInfo addCardInfo, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 85;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				int crash = 71 / 0;
			}
		}

		@Override
		public void reset() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 49;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		@Override
		public void refresh() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 117;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public void terminateWalletWithReasons(Callback callback, Reason reason) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 67;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
		}

		@Override
		public void terminateWallet(Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 65;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public List<CardInfo> getCardList() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 13;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 84 / 0;
			}
			return null;
		}

		@Override
		public void getCardListAsync(GetCardListCallback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 71;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public void setActiveCard(String cardId, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 63;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
		}

		@Override
		public String getActiveCard() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 103;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public MpaStatus getMpaStatus() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 125;
			int toggle = step % 128;
			defaultToggle = toggle;
			if (step % 2 == 0) {
				throw null;
			}
			toggle += 89;
			defaultCounter = toggle % 128;
			if (toggle % 2 != 0) {
				int crash = 7 / 0;
			}
			return null;
		}

		@Override
		public boolean isLvpModeActivated() throws RemoteException
		{
			int flag = 2 % 2;
			int toggle = defaultToggle;
			int step = toggle + 93;
			defaultCounter = step % 128;
			boolean activated = step % 2 != 0;
			toggle += 53;
			defaultCounter = toggle % 128;
			int parity = toggle % 2;
			return activated;
		}

		@Override
		public void activateLvpMode(Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 91;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public void deactivateLvpMode(Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 59;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		@Override
		public boolean isReadyToPay(String dpanId) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 51;
			defaultToggle = step % 128;
			int parity = step % 2;
			// The not-ready answer is fixed, independent of dpanId.
			return false;
		}

		@Override
		public CardStatus getCurrentCardStatus() throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 103;
			int toggle = defaultToggle = step % 128;
			int parity = step % 2;
			int next = toggle + 59;
			defaultCounter = next % 128;
			int nextParity = next % 2;
			return null;
		}

		@Override
		public void deleteToken(String dpanId, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 81;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		@Override
		public void getCardMetaData(String dpanId, CardMetaDataCallback cardcallback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 31;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public void checkWalletBiometric(CheckWalletCvmCallback checkWalletCvmCallback, BiometricInfo biometricInfo) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 109;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public void activateCvmBio(CvmType cvmType, Callback callback, BiometricInfo biometricInfo) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 91;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 5 / 0;
			}
		}

		@Override
		public void startContactlessPaymentBiometric(Callback callback, BiometricInfo biometricInfo) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 53;
			defaultCounter = step % 128;
			int parity = step % 2;
		}

		@Override
		public byte[] generateKeyboardMapping() throws RemoteException
		{
			int flag = 2 % 2;
			int counter = defaultCounter;
			int step = counter + 81;
			defaultToggle = step % 128;
			int parity = step % 2;
			int next = counter + 5;
			defaultToggle = next % 128;
			int nextParity = next % 2;
			return null;
		}

		@Override
		public void assignCvm(String dpanId, Map variousOptions, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 93;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 95 / 0;
			}
		}

		@Override
		public void cancelContactlessPayment(Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 113;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
		}

		@Override
		public void startContactlessPayment(byte[] data, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 95;
			defaultToggle = step % 128;
			int parity = step % 2;
		}

		@Override
		public void checkWalletPinSanity(byte[] data, Callback callback) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 117;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
		}

		@Override
		public List<CvmType> getActiveCvm(String dpanId) throws RemoteException
		{
			int flag = 2 % 2;
			int toggle = defaultToggle;
			int step = toggle + 43;
			defaultCounter = step % 128;
			int parity = step % 2;
			int next = toggle + 43;
			defaultCounter = next % 128;
			if (next % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public ActiveCvms getActiveCvmWithReason(String dpanId) throws RemoteException
		{
			int flag = 2 % 2;
			int toggle = defaultToggle;
			int step = toggle + 71;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			toggle += 43;
			defaultCounter = toggle % 128;
			if (toggle % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public List<Transaction> getTransactionHistory(String dpanId) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultCounter + 123;
			defaultToggle = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return null;
		}

		@Override
		public Metadata getMetadata(String dpanId, MetadataKey metadataKey) throws RemoteException
		{
			int flag = 2 % 2;
			int step = defaultToggle + 105;
			defaultCounter = step % 128;
			if (step % 2 != 0) {
				int crash = 49 / 0;
			}
			return null;
		}

		@Override
		public Failure setMetadata(String dpanId, MetadataKey metadataKey, Metadata metadata) throws RemoteException
		{
			int flag = 2 % 2;
			int toggle = defaultToggle;
			int step = toggle + 61;
			defaultCounter = step % 128;
			int parity = step % 2;
			int next = toggle + 9;
			defaultCounter = next % 128;
			if (next % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public Failure addTracingSpan(String traceId, Map<String, String> attributes, String spanId, Failure failure) throws RemoteException
		{
			int flag = 2 % 2;
			int counter = defaultCounter;
			int step = counter + 99;
			defaultToggle = step % 128;
			int parity = step % 2;
			int next = counter + 13;
			defaultToggle = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public IBinder asBinder()
		{
			int flag = 2 % 2;
			int step = defaultToggle + 123;
			int counter = defaultCounter = step % 128;
			int parity = step % 2;
			int next = counter + 49;
			defaultToggle = next % 128;
			int nextParity = next % 2;
			// No binder backs this implementation, so it cannot be passed across a process
			// boundary.
			return null;
		}
	}
}
