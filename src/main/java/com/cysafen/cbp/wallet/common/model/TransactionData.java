/*
 * Holds the byte-array fields of one transaction record and moves them between three forms: an
 * Android Parcel, a JSONObject and one concatenated byte array. writeToParcel and the Parcel
 * constructor use the same fixed order of thirteen length-prefixed arrays, so the two must change
 * together. toJson stores each array as a string from Base64Codec.bytesToString, under a key that
 * a private decoding helper builds at call time. The static block first sets the shared static
 * seeds through initDecodeKey and initKeys and then builds the key strings. The decoding helpers
 * depend on those seeds and on static methods found by reflection and kept in
 * ReflectCache.methodCache.
 */
package com.cysafen.cbp.wallet.common.model;

import app.payment.JsonModel;
import app.payment.Base64Codec;
import app.payment.ByteUtils;
import app.payment.DecodeCursor;
import app.payment.DecodeState;
import app.payment.ReflectCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POJO model for transaction data.
 */
public class TransactionData extends JsonModel implements Parcelable, Serializable {

	/**
	 * Fixes the Java serialization identity; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 5911468082226807564L;

	/**
	 * Every byte-array field holds the caller's array reference as passed in; no copy is made on
	 * set or get.
	 */
	private byte[] amountAuthorized;

	private byte[] amountOther;

	private byte[] terminalCountryCode;

	private byte[] tvr;

	private byte[] currencyCode;

	private byte[] transactionDate;

	private byte[] transactionType;

	private byte[] unpredictableNumber;

	private byte[] aip;

	private byte[] atc;

	/**
	 * The only primitive field; equals and hashCode use it, but the parcel, JSON and concatenated
	 * forms leave it out.
	 */
	private byte gacType;

	private byte[] cvmResult;

	private byte[] trxTime;

	private byte[] merchantName;

	private byte[] cvr;

	private byte[] iad;

	/**
	 * Starts as an empty array rather than null, so a default instance can still be parcelled and
	 * concatenated for this field.
	 */
	private byte[] cid = new byte[0];

	/**
	 * Keeps the reference itself, so later changes to the caller's array also change equals and
	 * hashCode for this object.
	 */
	public void setAmountAuthorized(byte[] amountAuthorized) {
		this.amountAuthorized = amountAuthorized;
	}

	public void setAmountOther(byte[] amountOther) {
		this.amountOther = amountOther;
	}

	public void setTerminalCountryCode(byte[] terminalCountryCode) {
		this.terminalCountryCode = terminalCountryCode;
	}

	public void setTvr(byte[] tvr) {
		this.tvr = tvr;
	}

	public void setCurrencyCode(byte[] currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setTransactionDate(byte[] transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionType(byte[] transactionType) {
		this.transactionType = transactionType;
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
		this.unpredictableNumber = unpredictableNumber;
	}

	public void setAip(byte[] aip) {
		this.aip = aip;
	}

	public void setAtc(byte[] atc) {
		this.atc = atc;
	}

	public void setGacType(byte gacType) {
		this.gacType = gacType;
	}

	public void setCvmResult(byte[] cvmResult) {
		this.cvmResult = cvmResult;
	}

	public void setTrxTime(byte[] trxTime) {
		this.trxTime = trxTime;
	}

	public void setMerchantName(byte[] merchantName) {
		this.merchantName = merchantName;
	}

	public void setCvr(byte[] cvr) {
		this.cvr = cvr;
	}

	public void setIad(byte[] iad) {
		this.iad = iad;
	}

	public void setCid(byte[] cid) {
		this.cid = cid;
	}

	/**
	 * All array fields except cid stay null here, and writeToParcel reads each length directly, so
	 * the setters must fill them before parcelling.
	 */
	public TransactionData() {
	}

	/**
	 * Compares array contents, not references, through Arrays.equals; two null arrays count as
	 * equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof TransactionData)) return false;
		final TransactionData other = (TransactionData) o;
		// Asks the other object whether it accepts this one, so that a subclass which overrides
		// canEqual keeps equality symmetric.
		if (!other.canEqual(this)) return false;
		// The primitive is checked first because it costs the least; the sixteen arrays follow in
		// declaration-independent but fixed order.
		if (this.getGacType() != other.getGacType()) return false;
		if (!Arrays.equals(this.getAmountAuthorized(), other.getAmountAuthorized()))
			return false;
		if (!Arrays.equals(this.getAmountOther(), other.getAmountOther())) return false;
		if (!Arrays.equals(this.getTerminalCountryCode(), other.getTerminalCountryCode()))
			return false;
		if (!Arrays.equals(this.getTvr(), other.getTvr())) return false;
		if (!Arrays.equals(this.getCurrencyCode(), other.getCurrencyCode())) return false;
		if (!Arrays.equals(this.getTransactionDate(), other.getTransactionDate()))
			return false;
		if (!Arrays.equals(this.getTransactionType(), other.getTransactionType()))
			return false;
		if (!Arrays.equals(this.getUnpredictableNumber(), other.getUnpredictableNumber()))
			return false;
		if (!Arrays.equals(this.getAip(), other.getAip())) return false;
		if (!Arrays.equals(this.getAtc(), other.getAtc())) return false;
		if (!Arrays.equals(this.getCvr(), other.getCvr())) return false;
		if (!Arrays.equals(this.getIad(), other.getIad())) return false;
		if (!Arrays.equals(this.getCvmResult(), other.getCvmResult())) return false;
		if (!Arrays.equals(this.getTrxTime(), other.getTrxTime())) return false;
		if (!Arrays.equals(this.getMerchantName(), other.getMerchantName())) return false;
		if (!Arrays.equals(this.getCid(), other.getCid())) return false;
		return true;
	}

	/**
	 * Folds the same seventeen fields that equals compares, so equal objects always get equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// For example, with gacType 2 the result becomes 1 * 59 + 2 = 61; each array then
		// multiplies by 59 and adds its content hash, and a null array adds 0.
		result = result * PRIME + this.getGacType();
		result = result * PRIME + Arrays.hashCode(this.getAmountAuthorized());
		result = result * PRIME + Arrays.hashCode(this.getAmountOther());
		result = result * PRIME + Arrays.hashCode(this.getTerminalCountryCode());
		result = result * PRIME + Arrays.hashCode(this.getTvr());
		result = result * PRIME + Arrays.hashCode(this.getCurrencyCode());
		result = result * PRIME + Arrays.hashCode(this.getTransactionDate());
		result = result * PRIME + Arrays.hashCode(this.getTransactionType());
		result = result * PRIME + Arrays.hashCode(this.getUnpredictableNumber());
		result = result * PRIME + Arrays.hashCode(this.getAip());
		result = result * PRIME + Arrays.hashCode(this.getAtc());
		result = result * PRIME + Arrays.hashCode(this.getCvr());
		result = result * PRIME + Arrays.hashCode(this.getIad());
		result = result * PRIME + Arrays.hashCode(this.getCvmResult());
		result = result * PRIME + Arrays.hashCode(this.getTrxTime());
		result = result * PRIME + Arrays.hashCode(this.getMerchantName());
		result = result * PRIME + Arrays.hashCode(this.getCid());
		return result;
	}

	/**
	 * Overridable hook used by equals; a subclass that adds state returns false for plain
	 * TransactionData instances.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof TransactionData;
	}

	/**
	 * Returns the stored array itself, so writes into it change this object.
	 */
	public byte[] getAmountAuthorized() {
		return this.amountAuthorized;
	}

	public byte[] getAmountOther() {
		return this.amountOther;
	}

	public byte[] getTerminalCountryCode() {
		return this.terminalCountryCode;
	}

	public byte[] getTvr() {
		return this.tvr;
	}

	public byte[] getCurrencyCode() {
		return this.currencyCode;
	}

	public byte[] getTransactionDate() {
		return this.transactionDate;
	}

	public byte[] getTransactionType() {
		return this.transactionType;
	}

	public byte[] getUnpredictableNumber() {
		return this.unpredictableNumber;
	}

	public byte[] getAip() {
		return this.aip;
	}

	public byte[] getAtc() {
		return this.atc;
	}

	public byte[] getCvr() {
		return this.cvr;
	}

	public byte[] getIad() {
		return this.iad;
	}

	public byte getGacType() {
		return this.gacType;
	}

	public byte[] getCvmResult() {
		return this.cvmResult;
	}

	public byte[] getTrxTime() {
		return this.trxTime;
	}

	public byte[] getMerchantName() {
		return this.merchantName;
	}

	public byte[] getCid() {
		return this.cid;
	}

	/**
	 * Sets the twelve fields that the parcel form also carries except cid, which keeps its empty
	 * default; gacType, cvmResult, trxTime and merchantName stay at their defaults.
	 */
	public TransactionData(byte[] amountAuthorized, byte[] amountOther, byte[] terminalCountryCode, byte[] tvr, byte[] currencyCode, byte[] transactionDate, byte[] transactionType, byte[] unpredictableNumber, byte[] aip, byte[] atc, byte[] cvr, byte[] iad) {
		this.amountAuthorized = amountAuthorized;
		this.amountOther = amountOther;
		this.terminalCountryCode = terminalCountryCode;
		this.tvr = tvr;
		this.currencyCode = currencyCode;
		this.transactionDate = transactionDate;
		this.transactionType = transactionType;
		this.unpredictableNumber = unpredictableNumber;
		this.aip = aip;
		this.atc = atc;
		this.cvr = cvr;
		this.iad = iad;
	}

	/**
	 * Sets fourteen fields including gacType and the three extra arrays, but cvr and iad stay
	 * null; toByteArray replaces those with empty arrays, while writeToParcel reads their lengths
	 * directly.
	 */
	public TransactionData(byte[] amountAuthorized, byte[] amountOther, byte[] terminalCountryCode, byte[] tvr, byte[] currencyCode, byte[] transactionDate, byte[] transactionType, byte[] unpredictableNumber, byte gacType, byte[] cvmResult, byte[] trxTime, byte[] merchantName, byte[] aip, byte[] atc) {
		this.amountAuthorized = amountAuthorized;
		this.amountOther = amountOther;
		this.terminalCountryCode = terminalCountryCode;
		this.tvr = tvr;
		this.currencyCode = currencyCode;
		this.transactionDate = transactionDate;
		this.transactionType = transactionType;
		this.unpredictableNumber = unpredictableNumber;
		this.aip = aip;
		this.atc = atc;
		this.gacType = gacType;
		this.cvmResult = cvmResult;
		this.trxTime = trxTime;
		this.merchantName = merchantName;
	}

	/**
	 * Assigns the same fourteen fields as the constructor above, so cvr and iad also stay null
	 * here.
	 */
	public TransactionData(byte[] amountAuthorized, byte[] amountOther, byte[] terminalCountryCode, byte[] tvr, byte[] currencyCode, byte[] transactionDate, byte[] transactionType, byte[] unpredictableNumber, byte gacType, byte[] cvmResult, byte[] trxTime, byte[] merchantName, byte[] aip, byte[] atc, byte[] unused) {
		this.amountAuthorized = amountAuthorized;
		this.amountOther = amountOther;
		this.terminalCountryCode = terminalCountryCode;
		this.tvr = tvr;
		this.currencyCode = currencyCode;
		this.transactionDate = transactionDate;
		this.transactionType = transactionType;
		this.unpredictableNumber = unpredictableNumber;
		this.aip = aip;
		this.atc = atc;
		this.gacType = gacType;
		this.cvmResult = cvmResult;
		this.trxTime = trxTime;
		this.merchantName = merchantName;
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each array as its length followed by its bytes, in the same order the Parcel
	 * constructor reads them; the flags argument is not consulted.
	 */
	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		// The explicit length lets the reader allocate an array of the right size before
		// readByteArray fills it.
		parcel.writeInt(this.amountAuthorized.length);
		parcel.writeByteArray(this.amountAuthorized);
		parcel.writeInt(this.amountOther.length);
		parcel.writeByteArray(this.amountOther);
		parcel.writeInt(this.terminalCountryCode.length);
		parcel.writeByteArray(this.terminalCountryCode);
		parcel.writeInt(this.tvr.length);
		parcel.writeByteArray(this.tvr);
		parcel.writeInt(this.currencyCode.length);
		parcel.writeByteArray(this.currencyCode);
		parcel.writeInt(this.transactionDate.length);
		parcel.writeByteArray(this.transactionDate);
		parcel.writeInt(this.transactionType.length);
		parcel.writeByteArray(this.transactionType);
		parcel.writeInt(this.unpredictableNumber.length);
		parcel.writeByteArray(this.unpredictableNumber);
		parcel.writeInt(this.aip.length);
		parcel.writeByteArray(this.aip);
		parcel.writeInt(this.atc.length);
		parcel.writeByteArray(this.atc);
		parcel.writeInt(this.cvr.length);
		parcel.writeByteArray(this.cvr);
		parcel.writeInt(this.iad.length);
		parcel.writeByteArray(this.iad);
		// cid is written last; any field added later must be appended here and in the Parcel
		// constructor at the same position.
		parcel.writeInt(this.cid.length);
		parcel.writeByteArray(this.cid);
	}

	/**
	 * Extends whatever JSON the superclass builds with thirteen entries in parcel order, each
	 * array turned into a string by Base64Codec.bytesToString.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		// Starts from the base model's JSON so that its entries are kept alongside these.
		JSONObject json = super.toJson();
		// The helpers return the key through a one-slot array instead of a return value, so a
		// fresh slot is made for each key.
		Object[] name = new Object[1];
		decodeScrambled("", (char) (58323 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "", "",
				Color.blue(0), name);
		// Interning lets equal key strings share one instance; JSONObject.put replaces any earlier
		// value stored under the same key.
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.amountAuthorized));

		// The ternary below turns this timeout into its sign, -1, 0 or 1, which then adds to the
		// helper argument.
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		name = new Object[1];
		decodeRotated((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2,
				TextUtils.indexOf("", '0', 0, 0) + 234, "", true,
				(ViewConfiguration.getTapTimeout() >> 16) + 11, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.amountOther));

		name = new Object[1];
		decodeRotated(18 - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.green(0) + 232, "", true,
				ExpandableListView.getPackedPositionGroup(0L) + 19, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.terminalCountryCode));

		name = new Object[1];
		decodeScrambled("", (char) (TextUtils.indexOf("", "", 0, 0) + 31173), "", "",
				582540361 - ExpandableListView.getPackedPositionChild(0L), name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.tvr));

		// Same sign pattern as above, applied here to elapsed CPU time and, two lines down, to the
		// minimum audio volume.
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int currencyRotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7;
		float minVolume = AudioTrack.getMinVolume();
		int currencyOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 231;
		name = new Object[1];
		decodeRotated(currencyRotation, currencyOffset, "", false, 12 - View.getDefaultSize(0, 0), name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.currencyCode));

		name = new Object[1];
		decodeScrambled("", (char) (TextUtils.indexOf("", '0') + 41117), "", "",
				-1115555382 - KeyEvent.normalizeMetaState(0), name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.transactionDate));

		name = new Object[1];
		decodeScrambled("", (char) (53571 - View.resolveSizeAndState(0, 0, 0)), "", "",
				TextUtils.indexOf("", "", 0) - 1420491868, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.transactionType));

		name = new Object[1];
		decodeRotated(ImageFormat.getBitsPerPixel(0) + 18, 232 - (KeyEvent.getMaxKeyCode() >> 16), "", true,
				19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.unpredictableNumber));

		name = new Object[1];
		decodeRotated(KeyEvent.keyCodeFromString("") + 1, Color.alpha(0) + 231, "", false,
				3 - (KeyEvent.getMaxKeyCode() >> 16), name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.aip));

		name = new Object[1];
		decodeRotated(TextUtils.getCapsMode("", 0, 0) + 1, 231 - View.MeasureSpec.makeMeasureSpec(0, 0), "", false,
				View.MeasureSpec.getSize(0) + 3, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.atc));

		char cvrMask = (char) (10982 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		name = new Object[1];
		decodeScrambled("", cvrMask, "", "",
				(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1803770534, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.cvr));

		char iadMask = (char) (TextUtils.lastIndexOf("", '0') + 1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		name = new Object[1];
		decodeScrambled("", iadMask, "", "",
				(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 95967864, name);
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.iad));

		char cidMask = (char) (2377 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		name = new Object[1];
		decodeScrambled("", cidMask, "", "",
				-765455550 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), name);
		// cid is the last entry, and the method returns the object that the successive put calls
		// built up.
		json = json.put(((String) name[0]).intern(), Base64Codec.bytesToString(this.cid));
		return json;
	}

	/**
	 * Android looks up this public static field to rebuild instances from a Parcel.
	 */
	public static final Creator<TransactionData> CREATOR = new TransactionDataCreator();

	/**
	 * Reads the thirteen arrays back in exactly the order writeToParcel wrote them; any change in
	 * order or count on one side corrupts every later field.
	 */
	public TransactionData(Parcel parcel) {
		// The leading int sizes the array, and readByteArray then fills that pre-sized array from
		// the parcel.
		this.amountAuthorized = new byte[parcel.readInt()];
		parcel.readByteArray(this.amountAuthorized);
		this.amountOther = new byte[parcel.readInt()];
		parcel.readByteArray(this.amountOther);
		this.terminalCountryCode = new byte[parcel.readInt()];
		parcel.readByteArray(this.terminalCountryCode);
		this.tvr = new byte[parcel.readInt()];
		parcel.readByteArray(this.tvr);
		this.currencyCode = new byte[parcel.readInt()];
		parcel.readByteArray(this.currencyCode);
		this.transactionDate = new byte[parcel.readInt()];
		parcel.readByteArray(this.transactionDate);
		this.transactionType = new byte[parcel.readInt()];
		parcel.readByteArray(this.transactionType);
		this.unpredictableNumber = new byte[parcel.readInt()];
		parcel.readByteArray(this.unpredictableNumber);
		this.aip = new byte[parcel.readInt()];
		parcel.readByteArray(this.aip);
		this.atc = new byte[parcel.readInt()];
		parcel.readByteArray(this.atc);
		this.cvr = new byte[parcel.readInt()];
		parcel.readByteArray(this.cvr);
		this.iad = new byte[parcel.readInt()];
		parcel.readByteArray(this.iad);
		// gacType, cvmResult, trxTime and merchantName are not in the parcel, so they keep their
		// defaults after this constructor.
		this.cid = new byte[parcel.readInt()];
		parcel.readByteArray(this.cid);
	}

	/**
	 * Joins the thirteen parcelled arrays in the same order; only cvr, iad and cid are replaced by
	 * empty arrays when null, the other ten are passed as they are.
	 */
	public byte[] toByteArray() {
		return ByteUtils.concat2(this.amountAuthorized, this.amountOther, this.terminalCountryCode, this.tvr, this.currencyCode, this.transactionDate, this.transactionType, this.unpredictableNumber, this.aip, this.atc, this.cvr != null ? this.cvr : new byte[0], this.iad != null ? this.iad : new byte[0], this.cid != null ? this.cid : new byte[0]);
	}

	// --------------------------------- Decoded strings --------------------------------------------

	private static final String cidKey;

	private static final String iadKey;

	private static final String cvrKey;

	private static final String atcKey;

	private static final String aipKey;

	private static final String unpredictableNumberKey;

	private static final String transactionTypeKey;

	private static final String transactionDateKey;

	private static final String currencyCodeKey;

	private static final String tvrKey;

	private static final String terminalCountryCodeKey;

	private static final String amountOtherKey;

	/**
	 * These thirteen keys are each assigned exactly once, by the static block below, and each is
	 * interned there.
	 */
	private static final String amountAuthorizedKey;

	static {
		// Must run before any decoding, because decodeName reads the keyBytes array set here.
		initDecodeKey();

		// Sets the seeds that decodeScrambled and decodeRotated read; without it they would all be
		// zero.
		initKeys();
		// Keys are decoded from cid back to amountAuthorized, each through a fresh one-slot result
		// array.
		Object[] decoded = new Object[1];
		decodeScrambled("", (char) (TextUtils.lastIndexOf("", '0') + 2378), "", "",
				TextUtils.indexOf("", '0', 0, 0) - 765455549, decoded);
		// Interning stores a canonical instance, so these keys are identical to equal strings
		// interned elsewhere.
		cidKey = ((String) decoded[0]).intern();

		char iadMask = (char) TextUtils.getOffsetAfter("", 0);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		decoded = new Object[1];
		decodeScrambled("", iadMask, "", "",
				(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 95967864, decoded);
		iadKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeScrambled("", (char) (View.combineMeasuredStates(0, 0) + 10982), "", "",
				KeyEvent.getDeadChar(0, 0) + 1803770533, decoded);
		cvrKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeRotated(-ExpandableListView.getPackedPositionChild(0L), 231 - Color.alpha(0), "", false,
				(ViewConfiguration.getScrollBarSize() >> 8) + 3, decoded);
		atcKey = ((String) decoded[0]).intern();

		int aipRotation = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		int aipOffset = Color.green(0) + 231;
		float minVolume = AudioTrack.getMinVolume();
		decoded = new Object[1];
		decodeRotated(aipRotation, aipOffset, "", false,
				3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
		aipKey = ((String) decoded[0]).intern();

		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		decoded = new Object[1];
		// The sign of the elapsed time, -1, 0 or 1, is subtracted from the first argument, using
		// the same pattern as in toJson.
		decodeRotated(18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
				232 - TextUtils.getOffsetBefore("", 0), "", true,
				18 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
		unpredictableNumberKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeScrambled("", (char) (53571 - KeyEvent.getDeadChar(0, 0)), "", "",
				(ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1420491868, decoded);
		transactionTypeKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeScrambled("", (char) (41116 - Color.green(0)), "", "",
				(byte) KeyEvent.getModifierMetaStateMask() - 1115555381, decoded);
		transactionDateKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeRotated(8 - (ViewConfiguration.getLongPressTimeout() >> 16), 230 - TextUtils.indexOf("", '0', 0), "",
				false, android.os.Process.getGidForName("") + 13, decoded);
		currencyCodeKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeScrambled("", (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31173), "", "",
				AndroidCharacter.getMirror('0') + 582540314, decoded);
		tvrKey = ((String) decoded[0]).intern();

		int terminalCountryCodeRotation = TextUtils.indexOf("", "", 0, 0) + 18;
		double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		decoded = new Object[1];
		decodeRotated(terminalCountryCodeRotation,
				(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 232, "",
				true, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, decoded);
		terminalCountryCodeKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeRotated(TextUtils.indexOf("", '0', 0) + 4, Color.red(0) + 233, "", true,
				10 - ImageFormat.getBitsPerPixel(0), decoded);
		amountOtherKey = ((String) decoded[0]).intern();

		decoded = new Object[1];
		decodeScrambled("", (char) (TextUtils.indexOf("", "", 0, 0) + 58323), "", "",
				ViewConfiguration.getWindowTouchSlop() >> 8, decoded);
		amountAuthorizedKey = ((String) decoded[0]).intern();
	}

	// --------------------------------------------------------------------------------

	private static byte[] keyBytes;

	private static int decodeOffset;

	/**
	 * Second argument to the per-character reflected helper in decodeRotated.
	 */
	private static int charKey;

	/**
	 * Combined with the other seeds and the input in the last step of decodeScrambled.
	 */
	private static int maskKey;

	/**
	 * Xored with the same 64-bit constant as the other seeds when decodeScrambled computes each
	 * output char.
	 */
	private static long keySeedLong;

	/**
	 * Seed char that decodeScrambled also xors into every output char.
	 */
	private static char keySeedChar;

	/**
	 * Builds a method name from the key bytes.
	 */
	private static void decodeName(byte start, byte base, int count, Object[] result) {
		// The index starts at 3 - 2 * start and advances once before each key byte is read, so the
		// first byte read is at 4 - 2 * start.
		int index = 3 - start * 2;
		// The name always has an odd length; for example count 2 gives 5 bytes, and count 0 gives
		// one byte, so no key byte is read.
		int length = count * 2 + 1;
		byte[] decodeKeyBytes = keyBytes;
		// Each byte after the first subtracts the next key byte from the running value, and every
		// step keeps only the low eight bits through the byte cast.
		int value = base + 108;
		byte[] bytes = new byte[length];
		int position = 0;
		// The starting value is taken from the index and length only when no key array has been
		// set.
		if (decodeKeyBytes == null) {
			value = index + -length;
		}
		while (true) {
			bytes[position] = (byte) value;
			if (++position == length) {
				// The hibyte-0 String constructor maps each byte to the char with the same
				// unsigned value, 0 to 255.
				result[0] = new String(bytes, 0);
				return;
			}
			index++;
			value += -decodeKeyBytes[index];
		}
	}

	/**
	 * Writes fixed values into the four seed fields; the static block calls it before the first
	 * decode.
	 */
	static void initKeys() {
		keySeedLong = 1559887069985766555L;
		maskKey = 363855951;
		keySeedChar = 'O';
		charKey = -386611680;
	}

	/**
	 * Decodes a string by shifting each char, mixing it through reflected helpers,
	 * then optionally rotating and reversing the result.
	 */
	private static void decodeRotated(int rotation, int offset, String encoded, boolean reverse, int length, Object[] result) {
		// Failures from any step, checked or not, leave through rethrow without being wrapped.
		try {
			char[] source = encoded != null ? encoded.toCharArray() : null;
			DecodeState decodeState = new DecodeState();
			char[] decoded = new char[length];
			decodeState.index = 0;
			while (decodeState.index < length) {
				// Reads the current input char, so the input must hold at least length chars.
				decodeState.current = source[decodeState.index];
				// Shifts the char by offset; the char cast keeps only the low 16 bits of the sum.
				decoded[decodeState.index] = (char) (offset + decodeState.current);
				int position = decodeState.index;
				char value = decoded[position];
				char mixed;
				try {
					// The reflected helper takes the char code and charKey and returns the
					// replacement char.
					Object[] args = {(int) value, charKey};
					// After the first lookup the resolved Method is reused from the cache, so the
					// class and name lookup runs once per cache key.
					Object method = ReflectCache.methodCache.get(-1774965366);
					if (method == null) {
						Class type = (Class) ReflectCache.getEngineName((char) (TextUtils.indexOf("", '0', 0) + 10694),
								(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 236,
								26 - android.os.Process.getGidForName(""));
						byte zero = (byte) 0;
						byte one = (byte) (zero + 1);
						Object[] methodName = new Object[1];
						decodeName(zero, one, (byte) (one - 1), methodName);
						method = type.getMethod((String) methodName[0], int.class, int.class);
						ReflectCache.methodCache.put(-1774965366, method);
					}
					// Static method, so invoke gets a null receiver; the result is unboxed from
					// Character.
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflection wraps a helper's own exception in InvocationTargetException, so
					// its cause is rethrown instead to keep the original type.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				decoded[position] = mixed;
				try {
					// The loop body never increments decodeState.index itself; the loop moves on
					// only through this call changing the state it receives.
					Object[] args = {decodeState, decodeState};
					Object method = ReflectCache.methodCache.get(1835640038);
					if (method == null) {
						float minVolume = AudioTrack.getMinVolume();
						Class type = (Class) ReflectCache.getEngineName((char) (minVolume > 0.0F
								? 1 : minVolume == 0.0F ? 0 : -1), 1537 - (ViewConfiguration.getWindowTouchSlop() >> 8),
								10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
						byte zero = (byte) 0;
						Object[] methodName = new Object[1];
						decodeName(zero, zero, zero, methodName);
						method = type.getMethod((String) methodName[0], Object.class, Object.class);
						ReflectCache.methodCache.put(1835640038, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Rotates left by rotation places, for example ABCDE with rotation 2 becomes CDEAB;
			// rotation must not exceed length or arraycopy throws.
			if (rotation > 0) {
				decodeState.shift = rotation;
				final char[] temp = new char[length];
				System.arraycopy(decoded, 0, temp, 0, length);
				// The first shift chars of the copy go to the end: in the ABCDE example AB lands
				// at positions 3 and 4.
				System.arraycopy(temp, 0, decoded, length - decodeState.shift, decodeState.shift);
				System.arraycopy(temp, decodeState.shift, decoded, 0, length - decodeState.shift);
			}
			// Reverses the chars after any rotation, so CDEAB becomes BAEDC.
			if (reverse) {
				char[] reversed = new char[length];
				decodeState.index = 0;
				while (decodeState.index < length) {
					// Writes from the far end backwards; again the reflected call, not the loop,
					// advances the index.
					reversed[decodeState.index] = decoded[length - decodeState.index - 1];
					try {
						Object[] args = {decodeState, decodeState};
						Object method = ReflectCache.methodCache.get(1835640038);
						if (method == null) {
							Class type = (Class) ReflectCache.getEngineName((char) (TextUtils.indexOf("", '0') + 1),
									1537 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
									View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
							byte zero = (byte) 0;
							Object[] methodName = new Object[1];
							decodeName(zero, zero, zero, methodName);
							method = type.getMethod((String) methodName[0], Object.class, Object.class);
							ReflectCache.methodCache.put(1835640038, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				decoded = reversed;
			}
			// Builds the result from the final char array, which is the reversed copy when reverse
			// was set.
			result[0] = new String(decoded);
		} catch (Throwable thrown) {
			// rethrow never returns normally; writing throw in front tells the compiler this path
			// ends.
			throw rethrow(thrown);
		}
	}

	/**
	 * Decodes a string by mixing a key and a table through reflected helpers and
	 * xoring each char with the key seeds.
	 */
	private static void decodeScrambled(String keyText, char keyMask, String encoded, String tableText, int tableShift,
			Object[] result) {
		// For each output position, two reflected calls on the cursor give a table index and a key
		// index, further calls mix the key and table, and the output char is the updated key char
		// xored with the input char and the seeds.
		try {
			char[] tableChars = tableText == null ? null : tableText.toCharArray();
			char[] input = encoded != null ? encoded.toCharArray() : null;
			char[] keyChars = keyText != null ? keyText.toCharArray() : null;
			DecodeCursor decodeCursor = new DecodeCursor();
			// The key needs at least four chars because positions cycle through key indexes 0 to
			// 3, and the table needs at least three because index 2 is changed below.
			int keyLength = keyChars.length;
			char[] key = new char[keyLength];
			int tableLength = tableChars.length;
			char[] table = new char[tableLength];
			System.arraycopy(keyChars, 0, key, 0, keyLength);
			System.arraycopy(tableChars, 0, table, 0, tableLength);
			// Only the first key char is masked, and the first table char to change is the one at
			// index 2; both act on private copies, so the caller's strings are untouched.
			key[0] ^= keyMask;
			table[2] += (char) tableShift;
			int length = input.length;
			char[] output = new char[length];
			decodeCursor.position = 0;
			// One output char is produced per input char, so the output has the input's length.
			while (decodeCursor.position < length) {
				int first;
				int second;
				try {
					Object[] args = {decodeCursor};
					Object method = ReflectCache.methodCache.get(-1246524246);
					if (method == null) {
						Class type = (Class) ReflectCache.getEngineName((char) View.resolveSize(0, 0),
								1377 - TextUtils.getOffsetBefore("", 0),
								(ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
						byte zero = (byte) 0;
						Object[] methodName = new Object[1];
						decodeName(zero, (byte) (zero | 7), zero, methodName);
						method = type.getMethod((String) methodName[0], Object.class);
						ReflectCache.methodCache.put(-1246524246, method);
					}
					// Both indexes come from reflected helpers that read the cursor, so their
					// ranges must fit the key and table arrays or the array reads below throw.
					first = (Integer) ((Method) method).invoke(null, args);
					Object[] nextArgs = {decodeCursor};
					Object nextMethod = ReflectCache.methodCache.get(-1675310477);
					if (nextMethod == null) {
						Class type = (Class) ReflectCache.getEngineName((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
								1291 - (android.os.Process.myTid() >> 22),
								View.MeasureSpec.getSize(0) + 9);
						byte zero = (byte) 0;
						Object[] methodName = new Object[1];
						decodeName(zero, (byte) (zero | 8), zero, methodName);
						nextMethod = type.getMethod((String) methodName[0], Object.class);
						ReflectCache.methodCache.put(-1675310477, nextMethod);
					}
					second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The product is an int; a key char is at most 65535, so with 32718 it stays
				// within int range.
				int product = key[decodeCursor.position % 4] * 32718;
				char tableChar = table[first];
				try {
					// This helper receives the cursor together with the product and a table char;
					// decodeCursor.value, read below, is what it leaves behind.
					Object[] args = {decodeCursor, product, (int) tableChar};
					Object method = ReflectCache.methodCache.get(-1744654287);
					if (method == null) {
						char typeMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
						int typeIndex = 273 - TextUtils.getTrimmedLength("");
						float complexToFloat = TypedValue.complexToFloat(0);
						Class type = (Class) ReflectCache.getEngineName(typeMask, typeIndex,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25);
						byte zero = (byte) 0;
						Object[] methodName = new Object[1];
						decodeName(zero, (byte) (zero | 0xd), zero, methodName);
						method = type.getMethod((String) methodName[0], Object.class, int.class, int.class);
						ReflectCache.methodCache.put(-1744654287, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The same product is now formed from the key char at the second index, and the
				// returned char replaces that table slot.
				int nextProduct = key[second] * 32718;
				char nextTableChar = table[first];
				char mixed;
				try {
					Object[] args = {nextProduct, (int) nextTableChar};
					Object method = ReflectCache.methodCache.get(1388934699);
					if (method == null) {
						method = ((Class) ReflectCache.getEngineName((char) (Gravity.getAbsoluteGravity(0, 0) + 23951),
								155 - (ViewConfiguration.getJumpTapTimeout() >> 16),
								23 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class, int.class);
						ReflectCache.methodCache.put(1388934699, method);
					}
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Writing back into the table and key makes every later position depend on the
				// earlier ones, so the chars must be processed in order.
				table[second] = mixed;
				// The key slot takes the cursor value left by the earlier reflected call, and this
				// new value feeds the output char just below.
				key[second] = decodeCursor.value;
				int position = decodeCursor.position;
				char inputChar = input[decodeCursor.position];
				// Each seed is xored with the same 64-bit constant where it is used; after the
				// final char cast only the low 16 bits of the whole xor remain.
				long combined = key[second] ^ inputChar ^ (keySeedLong ^ 0xd5d384e815b0004fL);
				output[position] = (char) (int) ((int) (maskKey
						^ 0xd5d384e815b0004fL) ^ combined ^ (char) (int) (keySeedChar ^ 0xd5d384e815b0004fL));
				// Here the loop advances the position itself, unlike decodeRotated.
				decodeCursor.position++;
			}
			// The result goes into the caller's one-slot array; errors are rethrown unwrapped by
			// the catch below.
			result[0] = new String(output);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * keyBytes becomes a non-null empty array, so decodeName takes the branch that starts from
	 * base + 108.
	 */
	static void initDecodeKey() {
		keyBytes = new byte[]{};
		decodeOffset = 196;
	}

	/**
	 * Casting to the generic T lets checked throwables pass through without being wrapped or
	 * declared; callers write throw rethrow(t) so the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
