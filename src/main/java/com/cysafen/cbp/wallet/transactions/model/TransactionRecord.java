/*
 * Holds one wallet transaction (merchant name, id and category, sequence number, status, type,
 * description and timestamp) and converts it to and from a JSONObject. toJson writes each field
 * under a key string built at run time by decodeString, and withJsonObject hands the object to the
 * superclass first and then reads each field back through the inherited JsonModel getters. equals
 * and hashCode both cover the same eight fields, so records that compare equal also hash the same
 * way apart from the counter-driven branches. Most methods also update the static counters stateA
 * and stateB, which all instances share. decodeString reads tables that initBytes and initFlags
 * fill, so those two must run before the first decode, as the static block does.
 */
package com.cysafen.cbp.wallet.transactions.model;

import app.payment.DecodeCursor;
import app.payment.ReflectionCache;
import app.payment.JsonModel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable with a fixed serialVersionUID, so serialized records keep the same version id while
 * the field list stays compatible; the JsonModel base class supplies the getStringOr, getInt,
 * getStringValue and getLong readers used in withJsonObject.
 */
public class TransactionRecord extends JsonModel implements Serializable {
    /**
     * Substitution table that decodeString indexes with each input value plus or minus the offset;
     * when non-null it is first copied through a reflectively found int-to-Character method before
     * use.
     */
    private static char[] keyChars;
    private static boolean useByteInput;
    private static int byteKey;
    /**
     * Byte table that decodeBytes walks to rebuild method names, and whose element at index 3
     * seeds each name lookup in decodeString.
     */
    private static byte[] encodedBytes14;
    // Counters that drive the control-flow obfuscation branches.
    private static int stateB;
    /**
     * Loop counters advanced inside decodeString; every update reduces them modulo 128, so after
     * the first update they stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared by every instance and method; each update uses the other counter plus a constant,
     * modulo 128.
     */
    private static int stateA;
    private static final long serialVersionUID = 1L;
    private static boolean useCharInput;
    /**
     * Passed to a reflectively found static int method whose result becomes the shift subtracted
     * from every decoded character.
     */
    private static int xorKey;
    /**
     * These eight keys are computed once in the static block and interned, so equal decoded text
     * shares a single String instance.
     */
    private static final String keyMerchantName;
    private static final String keyMerchantId;
    private static final String keyDescription;
    private static final String keySequenceNumber;
    private static final String keyStatus;
    private static final String keyTransactionType;
    private static final String keyReference;
    private static final String keyTimestamp;
    /**
     * Written to JSON with put(String, long) and read back with getLong, so it keeps full 64-bit
     * range.
     */
    private long timestamp;
    private String description;
    private String merchantCategory;
    private String merchantName;
    private String merchantId;
    /**
     * toJson calls getValue on this field, so it must be non-null before serializing, or a
     * NullPointerException is thrown before any JSON is returned.
     */
    private ValidatedTechnicalTransactionStatus status;
    private String transactionType;
    /**
     * Boxed, so it may be null; equals treats two nulls as equal and hashCode gives null the value
     * 43.
     */
    private Integer sequenceNumber;

    static {
        // Both table setups run before the first decodeString call, because decoding reads
        // keyChars, xorKey, the two input flags and encodedBytes14.
        initBytes();
        // Fixed starting values make the first parity checks in decodeString and the accessors
        // take a known path.
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initFlags();
        final Object[] result = new Object[1];
        // Each offset expression is built from platform calls with constant results; here
        // Color.red(0) extracts bits 16..23 of 0, which is 0, so the offset passed is 127.
        decodeString(127 - Color.red(0), null, "", null, result);
        keyMerchantName = ((String) result[0]).intern();
        final Object[] result1 = new Object[1];
        decodeString(127 - Color.argb(0, 0, 0, 0), null, "", null, result1);
        keyMerchantId = ((String) result1[0]).intern();
        final Object[] result2 = new Object[1];
        // TextUtils.getOffsetAfter on an empty string with offset 0 returns the length 0, so this
        // offset is also 127.
        decodeString(TextUtils.getOffsetAfter("", 0) + 127, null, "", null, result2);
        keyDescription = ((String) result2[0]).intern();
        final Object[] result3 = new Object[1];
        decodeString(Drawable.resolveOpacity(0, 0) + 127, null, "", null, result3);
        keySequenceNumber = ((String) result3[0]).intern();
        final long threadTime = SystemClock.currentThreadTimeMillis();
        final Object[] result4 = new Object[1];
        // Thread CPU time is non-negative, so the sign term is 1 once the thread has run and the
        // offset becomes 128 - 1 = 127.
        decodeString(128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), null, "", null, result4);
        keyStatus = ((String) result4[0]).intern();
        final Object[] result5 = new Object[1];
        decodeString(Color.argb(0, 0, 0, 0) + 127, null, "", null, result5);
        keyTransactionType = ((String) result5[0]).intern();
        final Object[] result6 = new Object[1];
        // The double-tap timeout is far below 65536 ms, so shifting it right by 16 yields 0 and
        // the offset is 127.
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, "", null, result6);
        keyReference = ((String) result6[0]).intern();
        final Object[] result7 = new Object[1];
        decodeString(View.MeasureSpec.getSize(0) + 127, null, "", null, result7);
        keyTimestamp = ((String) result7[0]).intern();
        stateA = ((stateB + 7) % 128);
        if (((stateB + 7) % 2 != 0)) {
            int n = 56 / 0;
        }
    }

    /**
     * Stores the raw epoch value with no range or unit check; the stateA/stateB updates around it
     * do not touch the instance field.
     */
    public void setTimestamp(final long timestamp) {
        int n = 2 % 2;
        stateA = ((stateB + 111) % 128);
        if ((stateB + 111) % 2 != 0) {
            this.timestamp = timestamp;
            throw null;
        }
        else {
            this.timestamp = timestamp;
        }
        stateB = ((stateA + 77) % 128);
        if ((stateA + 77) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Accepts null; a null description is later omitted from toJson output and compared as equal
     * to another null in equals.
     */
    public void setDescription(final String description) {
        int n = 2 % 2;
        stateA = ((stateB + 79) % 128);
        final int n2 = (stateB + 79) % 2;
        this.description = description;
        if (n2 != 0) {
            n = 63 / 0;
        }
        stateB = ((stateA + 7) % 128);
        final int n3 = (stateA + 7) % 2;
    }

    /**
     * Stores the category as given; withJsonObject overwrites it from JSON through getStringOr.
     */
    public void setMerchantCategory(final String merchantCategory) {
        final int n = 2 % 2;
        stateB = ((stateA + 45) % 128);
        final int n2 = (stateA + 45) % 2;
        this.merchantCategory = merchantCategory;
        if (n2 == 0) {
            int n3 = 62 / 0;
        }
    }

    /**
     * Merchant id is the second field equals compares after timestamp and sequence number, so
     * changing it changes equality and the hash.
     */
    public void setMerchantId(final String merchantId) {
        final int n = 2 % 2;
        stateB = ((stateA + 49) % 128);
        final int n1 = (stateA + 49) % 2;
        this.merchantId = merchantId;
        stateB = ((stateA + 25) % 128);
        final int n2 = (stateA + 25) % 2;
    }

    /**
     * A null argument is allowed and is later omitted from toJson, because JSONObject.put with a
     * null value removes the key.
     */
    public void setSequenceNumber(final Integer sequenceNumber) {
        final int n = 2 % 2;
        stateB = ((stateA + 49) % 128);
        final int n1 = (stateA + 49) % 2;
        this.sequenceNumber = sequenceNumber;
        stateB = ((stateA + 49) % 128);
        if ((stateA + 49) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the type string as given; withJsonObject later reads it with getStringValue rather
     * than getStringOr.
     */
    public void setTransactionType(final String transactionType) {
        final int n = 2 % 2;
        stateA = ((stateB + 81) % 128);
        final int n2 = (stateB + 81) % 2;
        this.transactionType = transactionType;
        if (n2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Setting null here makes a later toJson call fail at status.getValue().
     */
    public void setStatus(final ValidatedTechnicalTransactionStatus status) {
        final int n = 2 % 2;
        stateB = ((stateA + 91) % 128);
        final int n1 = (stateA + 91) % 2;
        this.status = status;
        stateB = ((stateA + 55) % 128);
        if ((stateA + 55) % 2 == 0) {
            int n2 = 65 / 0;
        }
    }

    /**
     * Stores the merchant name; this is the first key toJson writes.
     */
    public void setMerchantName(final String merchantName) {
        final int n = 2 % 2;
        stateB = ((stateA + 67) % 128);
        final int n1 = (stateA + 67) % 2;
        this.merchantName = merchantName;
        if (n1 == 0) {
            int n2 = 51 / 0;
        }
        stateB = ((stateA + 59) % 128);
        if ((stateA + 59) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Compares timestamp by value and the seven object fields with null equal to null and equals
     * otherwise, reading every field through the getters so a subclass that overrides a getter
     * changes the comparison.
     */
    @Override
    public boolean equals(final Object o) {
        final int n = 0 % 2;
        // Identity shortcut: a record always equals itself without reading any field.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransactionRecord)) {
            stateA = ((stateB + 7) % 128);
            final int n1 = (stateB + 7) % 2;
            return false;
        }
        final TransactionRecord transactionRecord = (TransactionRecord)o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // can refuse a plain TransactionRecord and equality stays symmetric.
        if (!transactionRecord.canEqual(this)) {
            stateA = ((stateB + 35) % 128);
            final int n1 = (stateB + 35) % 2;
            return false;
        }
        // The primitive timestamp is checked first because it needs no null handling and is cheap
        // to compare.
        if (this.getTimestamp() != transactionRecord.getTimestamp()) {
            return false;
        }
        final Integer sequenceNumber = this.getSequenceNumber();
        final Integer sequenceNumber2 = transactionRecord.getSequenceNumber();
        // Null-safe test: null against null passes, null against 5 fails, and 5 against 5 passes
        // through Integer.equals.
        if (sequenceNumber == null ? sequenceNumber2 != null : !sequenceNumber.equals(sequenceNumber2)) {
            stateA = ((stateB + 103) % 128);
            final int n1 = (stateB + 103) % 2;
            return false;
        }
        final String merchantId = this.getMerchantId();
        final String merchantId2 = transactionRecord.getMerchantId();
        if (merchantId == null) {
            stateA = ((stateB + 49) % 128);
            final int n1 = (stateB + 49) % 2;
            if (merchantId2 != null) {
                return false;
            }
        }
        else if (!merchantId.equals(merchantId2)) {
            return false;
        }
        final String merchantName = this.getMerchantName();
        final String merchantName2 = transactionRecord.getMerchantName();
        if (merchantName != null) {
            if (!merchantName.equals(merchantName2)) {
                return false;
            }
        }
        else if (merchantName2 != null) {
            return false;
        }
        final String merchantCategory = this.getMerchantCategory();
        final String merchantCategory2 = transactionRecord.getMerchantCategory();
        if (merchantCategory != null) {
            if (!merchantCategory.equals(merchantCategory2)) {
                return false;
            }
        }
        else if (merchantCategory2 != null) {
            return false;
        }
        final ValidatedTechnicalTransactionStatus status = this.getStatus();
        final ValidatedTechnicalTransactionStatus status2 = transactionRecord.getStatus();
        if (status != null) {
            if (!status.equals(status2)) {
                return false;
            }
        }
        else if (status2 != null) {
            return false;
        }
        final String transactionType = this.getTransactionType();
        final String transactionType2 = transactionRecord.getTransactionType();
        if (transactionType != null) {
            if (!transactionType.equals(transactionType2)) {
                return false;
            }
        }
        else if (transactionType2 != null) {
            return false;
        }
        final String description = this.getDescription();
        final String description2 = transactionRecord.getDescription();
        if (description != null) {
            if (!description.equals(description2)) {
                return false;
            }
        }
        else if (description2 != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields equals uses, in the same order, with multiplier 59 and 43 for a
     * null field; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int n = 2 % 2;
        final long timestamp = this.getTimestamp();
        final Integer sequenceNumber = this.getSequenceNumber();
        // Folds the long into an int by XORing its high and low halves; for timestamp 0x100000002
        // the halves give 1 ^ 2 = 3, so n2 = 3 + 59 = 62.
        final int n2 = (int)(timestamp ^ timestamp >>> 32) + 59;
        // Integer.hashCode is the value itself, so with n2 = 62 and sequence number 5 this gives
        // 59 * 62 + 5 = 3663.
        final int n3 = 59 * n2 + ((sequenceNumber == null) ? 43 : sequenceNumber.hashCode());
        final String merchantId = this.getMerchantId();
        int merchantIdHash;
        if (merchantId == null) {
            stateA = ((stateB + 15) % 128);
            final int n9 = (stateB + 15) % 2;
            merchantIdHash = 43;
        }
        else {
            // String.hashCode depends only on the characters, so two equal merchant ids contribute
            // the same value.
            merchantIdHash = merchantId.hashCode();
        }
        final int n4 = 59 * n3 + merchantIdHash;
        final String merchantName = this.getMerchantName();
        final int hashCode = 59 * n4 + ((merchantName == null) ? 43 : merchantName.hashCode());
        final String merchantCategory = this.getMerchantCategory();
        int hashCode2;
        if (merchantCategory == null) {
            stateB = ((stateA + 43) % 128);
            if ((stateA + 43) % 2 == 0) {
                hashCode2 = 62;
            }
            else {
                hashCode2 = 43;
            }
        }
        else {
            hashCode2 = merchantCategory.hashCode();
        }
        final int n5 = 59 * hashCode + hashCode2;
        final ValidatedTechnicalTransactionStatus status = this.getStatus();
        int hashCode3;
        if (status == null) {
            stateA = ((stateB + 111) % 128);
            if ((stateB + 111) % 2 == 0) {
                hashCode3 = 43;
            }
            else {
                hashCode3 = 9;
            }
            stateB = ((stateA + 65) % 128);
            final int n6 = (stateA + 65) % 2;
        }
        else {
            hashCode3 = status.hashCode();
        }
        final int n7 = 59 * n5 + hashCode3;
        final String transactionType = this.getTransactionType();
        int hashCode4;
        if (transactionType == null) {
            stateA = ((stateB + 3) % 128);
            final int n10 = (stateB + 3) % 2;
            hashCode4 = 43;
        }
        else {
            hashCode4 = transactionType.hashCode();
        }
        final int n8 = 59 * n7 + hashCode4;
        final String description = this.getDescription();
        int hashCode5 = 43;
        if (description != null) {
            hashCode5 = description.hashCode();
            stateA = ((stateB + 87) % 128);
            final int n11 = (stateB + 87) % 2;
        }
        // The description is the last field folded in, matching its place in equals.
        return 59 * n8 + hashCode5;
    }

    /**
     * Returns whether o is any TransactionRecord, subclasses included; equals calls it on the
     * other record with this as the argument.
     */
    protected boolean canEqual(final Object o) {
        final int n = 2 % 2;
        stateB = ((stateA + 37) % 128);
        final boolean canEqual = o instanceof TransactionRecord;
        if ((stateA + 37) % 2 == 0) {
            int n3 = 21 / 0;
        }
        stateA = ((stateB + 99) % 128);
        final int n4 = (stateB + 99) % 2;
        return canEqual;
    }

    /**
     * Returns the stored id as is, which may be null.
     */
    public String getMerchantId() {
        final int n = 2 % 2;
        stateA = ((stateB + 93) % 128);
        final String merchantId = this.merchantId;
        if ((stateB + 93) % 2 != 0) {
            int n2 = 69 / 0;
        }
        return merchantId;
    }

    /**
     * Returns the stored name as is; equals and hashCode reach this field only through here.
     */
    public String getMerchantName() {
        final int n = 2 % 2;
        stateB = ((stateA + 95) % 128);
        if ((stateA + 95) % 2 == 0) {
            throw null;
        }
        return this.merchantName;
    }

    public String getMerchantCategory() {
        final int n = 2 % 2;
        stateA = ((stateB + 101) % 128);
        if ((stateB + 101) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.merchantCategory;
    }

    /**
     * Returns the boxed number without unboxing, so a null sequence number reaches callers
     * unchanged.
     */
    public Integer getSequenceNumber() {
        final int n = 2 % 2;
        stateA = ((stateB + 53) % 128);
        final int n1 = (stateB + 53) % 2;
        final Integer sequenceNumber = this.sequenceNumber;
        stateA = ((stateB + 93) % 128);
        final int n2 = (stateB + 93) % 2;
        return sequenceNumber;
    }

    /**
     * Returns the stored status; withJsonObject fills it from
     * ValidatedTechnicalTransactionStatus.fromValue.
     */
    public ValidatedTechnicalTransactionStatus getStatus() {
        final int n = 2 % 2;
        stateA = ((stateB + 71) % 128);
        final ValidatedTechnicalTransactionStatus status;
        if ((stateB + 71) % 2 != 0) {
            status = this.status;
            int n2 = 56 / 0;
        }
        else {
            status = this.status;
        }
        stateB = ((stateA + 7) % 128);
        if ((stateA + 7) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return status;
    }

    public String getTransactionType() {
        final int n = 2 % 2;
        stateA = ((stateB + 77) % 128);
        final String transactionType = this.transactionType;
        if ((stateB + 77) % 2 != 0) {
            int n2 = 15 / 0;
        }
        return transactionType;
    }

    public String getDescription() {
        final int n = 2 % 2;
        stateA = ((stateB + 107) % 128);
        final String description = this.description;
        stateB = ((stateA + 109) % 128);
        if ((stateA + 109) % 2 == 0) {
            int n2 = 44 / 0;
        }
        return description;
    }

    /**
     * Returns the raw long that setTimestamp or withJsonObject stored.
     */
    public long getTimestamp() {
        final int n = 2 % 2;
        stateA = ((stateB + 123) % 128);
        if ((stateB + 123) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.timestamp;
    }

    /**
     * Builds a new JSONObject on every call; each put returns that same object, so put through
     * put8 all refer to one instance that ends up holding up to eight keys.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        final int n = 2 % 2;
        final JSONObject jsonObject = new JSONObject();
        // The scroll friction is a positive constant, so the sign term is 1 and the offset is 126
        // + 1 = 127.
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final Object[] intern = new Object[1];
        // Keys are decoded on every call instead of reusing the static key fields; the reflective
        // lookups inside decodeString are cached after their first use.
        decodeString((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 126, null, "", null, intern);
        final JSONObject put = jsonObject.put(((String) intern[0]).intern(), this.merchantName);
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final Object[] intern2 = new Object[1];
        // A packed child position sets the top bit of the long, so it is negative, the sign term
        // is -1 and the offset is 128 - 1 = 127.
        decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, null, "", null, intern2);
        final JSONObject put2 = put.put(((String) intern2[0]).intern(), this.merchantId);
        final Object[] intern3 = new Object[1];
        decodeString(TextUtils.indexOf("", '0') + 128, null, "", null, intern3);
        final JSONObject put3 = put2.put(((String) intern3[0]).intern(), this.merchantCategory);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Object[] intern4 = new Object[1];
        decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, "", null, intern4);
        // A null sequence number removes the key instead of writing a JSON null, because
        // JSONObject.put drops the mapping for a null value.
        final JSONObject put4 = put3.put(((String) intern4[0]).intern(), this.sequenceNumber);
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        final Object[] intern5 = new Object[1];
        decodeString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126, null, "", null, intern5);
        // Status is stored as its getValue() result, the same form withJsonObject passes back into
        // fromValue.
        final JSONObject put5 = put4.put(((String) intern5[0]).intern(), this.status.getValue());
        final float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        final Object[] intern6 = new Object[1];
        decodeString((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 127, null, "", null, intern6);
        final JSONObject put6 = put5.put(((String) intern6[0]).intern(), this.transactionType);
        final Object[] intern7 = new Object[1];
        // MotionEvent.axisFromString returns -1 for an unknown label, so the offset is 126 + 1 =
        // 127.
        decodeString(126 - MotionEvent.axisFromString(""), null, "", null, intern7);
        final JSONObject put7 = put6.put(((String) intern7[0]).intern(), this.description);
        final Object[] intern8 = new Object[1];
        decodeString(127 - KeyEvent.normalizeMetaState(0), null, "", null, intern8);
        // Goes through put(String, long), so the number is written without boxing and without loss
        // of precision.
        final JSONObject put8 = put7.put(((String) intern8[0]).intern(), this.timestamp);
        stateB = ((stateA + 33) % 128);
        if ((stateA + 33) % 2 == 0) {
            throw null;
        }
        return put8;
    }

    /**
     * Reads all eight fields from the given object after the superclass has taken it; every key
     * here is decoded with the same arguments toJson uses, so output of toJson can be read back.
     */
    @Override
    public JsonModel withJsonObject(final JSONObject jsonObject) throws JSONException {
        final int n = 2 % 2;
        stateB = ((stateA + 37) % 128);
        final int n1 = (stateA + 37) % 2;
        // Must run before any getter below, because the inherited getStringOr, getInt,
        // getStringValue and getLong read from the object the superclass keeps.
        super.withJsonObject(jsonObject);
        final Object[] key = new Object[1];
        decodeString(View.resolveSize(0, 0) + 127, null, "", null, key);
        // The three merchant fields go through getStringOr with a default argument, while type and
        // description below use getStringValue.
        this.merchantName = this.getStringOr(((String) key[0]).intern(), false, "");
        final Object[] key2 = new Object[1];
        decodeString(127 - TextUtils.getOffsetAfter("", 0), null, "", null, key2);
        this.merchantId = this.getStringOr(((String) key2[0]).intern(), false, "");
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final Object[] key3 = new Object[1];
        decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, null, "", null, key3);
        this.merchantCategory = this.getStringOr(((String) key3[0]).intern(), false, "");
        final Object[] key4 = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 128, null, "", null, key4);
        // Read as a boxed Integer through getInt with its flag set to true, unlike the timestamp,
        // which uses false.
        this.sequenceNumber = this.getInt(((String) key4[0]).intern(), true);
        final Object[] key5 = new Object[1];
        decodeString(127 - (ViewConfiguration.getTapTimeout() >> 16), null, "", null, key5);
        // The raw string is turned into the status type by fromValue; how unknown text is handled
        // is up to that method.
        this.status = ValidatedTechnicalTransactionStatus.fromValue(this.getStringValue(((String) key5[0]).intern()));
        final Object[] key6 = new Object[1];
        decodeString(127 - TextUtils.indexOf("", "", 0, 0), null, "", null, key6);
        this.transactionType = this.getStringValue(((String) key6[0]).intern());
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final Object[] key7 = new Object[1];
        decodeString((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 126, null, "", null, key7);
        this.description = this.getStringValue(((String) key7[0]).intern());
        final Object[] key8 = new Object[1];
        // AndroidCharacter.getMirror returns '0' itself because the digit has no mirror form, so
        // the offset is 48 + 79 = 127.
        decodeString(AndroidCharacter.getMirror('0') + 79, null, "", null, key8);
        this.timestamp = this.getLong(((String) key8[0]).intern(), false);
        stateB = ((stateA + 107) % 128);
        final int n2 = (stateA + 107) % 2;
        // Returns this same instance so calls can be chained; the declared return type is the base
        // JsonModel.
        return this;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(final int n, final String s, final String s2, final int[] array, final Object[] out) {
        // Inputs are an offset n, an optional char source s, an optional byte source s2, an
        // optional int source array and a one-slot result holder; the method writes the decoded
        // text to out[0] or throws.
        try {
            final int n2 = 2 % 2;
            byte[] bytes;
            if (s2 != null) {
                bytes = s2.getBytes("");
            }
            else {
                bytes = (byte[])(Object)s2;
            }
            char[] array3;
            if (s != null) {
                array3 = s.toCharArray();
            }
            else {
                array3 = (char[])(Object)s;
            }
            // The cursor carries the loop index and length; in the byte and char loops the index
            // is advanced only by the reflective call that receives the cursor, since those loops
            // have no increment of their own.
            final DecodeCursor cursor = new DecodeCursor();
            char[] table = TransactionRecord.keyChars;
            Throwable failure;
            decode: {
                // When a table is present, each entry is first passed through a reflectively found
                // static method taking an int, and the results form a local copy; keyChars itself
                // is never changed.
                if (table != null) {
                    final int length = table.length;
                    final char[] array4 = new char[length];
                    for (int i = 0; i < length; ++i) {
                        counterA = ((counterB + 121) % 128);
                        final int n3 = (counterB + 121) % 2;
                        final char c = table[i];
                        char mapped;
                        try {
                            final Object[] args = {(int) c};
                            // ReflectionCache keys each Method by a fixed int id, so the class
                            // load, name rebuild and getMethod run only on the first miss.
                            Object method = ReflectionCache.cache.get(1253805066);
                            if (method == null) {
                                final char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6965);
                                final long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                final Class type = (Class) ReflectionCache.loadClass(classKey,
                                        879 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                        10 - View.MeasureSpec.getMode(0));
                                final byte[] encoded = encodedBytes14;
                                final byte b = encoded[3];
                                final byte b1 = (byte) encoded.length;
                                final Object[] name = new Object[1];
                                decodeBytes((byte) b, b1, (byte) b, name);
                                // The method name comes from decodeBytes and must resolve to a
                                // public method taking one int, or getMethod throws and the error
                                // goes through the failure path.
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(1253805066, method);
                            }
                            // invoke with a null receiver means the target is static; its boxed
                            // Character result is unboxed into mapped.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the labelled block so the shared code after it can unwrap the
                            // cause and rethrow.
                            break decode;
                        }
                        array4[i] = mapped;
                    }
                    table = array4;
                }
                // The shift is computed once per call and subtracted from every output character.
                final int key = TransactionRecord.xorKey;
                int shift;
                try {
                    final Object[] args = {key};
                    Object method = ReflectionCache.cache.get(2064782890);
                    if (method == null) {
                        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        final Class type = (Class) ReflectionCache.loadClass((char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (KeyEvent.getMaxKeyCode() >> 16) + 313,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29);
                        final byte b = encodedBytes14[3];
                        final byte b1 = (byte) b;
                        final Object[] name = new Object[1];
                        decodeBytes(b1, (byte) (b1 + 3), (byte) b, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(2064782890, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Source priority is bytes, then chars, then the int array; the first enabled flag
                // decides which loop runs.
                if (TransactionRecord.useByteInput) {
                    cursor.length = bytes.length;
                    final char[] array5 = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Reads the source from the end: with length 3, index 0 uses bytes[2],
                        // index 1 uses bytes[1] and so on; the byte path adds the offset n while
                        // the char and int paths subtract it.
                        array5[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + n] - shift);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                final Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        1212 - TextUtils.indexOf("", ""),
                                        10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                final byte b = (byte) encodedBytes14[3];
                                final byte b1 = (byte) b;
                                final Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        counterA = ((counterB + 115) % 128);
                        final int n4 = (counterB + 115) % 2;
                    }
                    out[0] = new String(array5);
                    return;
                }
                // Same reverse mapping over the characters of s, with the offset subtracted from
                // each character before indexing the table.
                if (TransactionRecord.useCharInput) {
                    cursor.length = array3.length;
                    final char[] array6 = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        array6[cursor.index] = (char) (table[array3[cursor.length - 1 - cursor.index] - n] - shift);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                final Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1212,
                                        10 - (android.os.Process.myTid() >> 22));
                                final byte b = (byte) encodedBytes14[3];
                                final byte b1 = (byte) b;
                                final Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(array6);
                    return;
                }
                // The int-array path moves the cursor itself through next, so it makes no
                // reflective call per character.
                int next = 0;
                cursor.length = array.length;
                final char[] array7 = new char[cursor.length];
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    array7[cursor.index] = (char) (table[array[cursor.length - 1 - cursor.index] - n] - shift);
                    next = cursor.index + 1;
                }
                out[0] = new String(array7);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // thrown in preference to the wrapper to surface the original error.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable cause) {
            // Passes every Throwable through rethrow, so checked exceptions leave without being
            // declared.
            throw rethrow(cause);
        }
    }

    /**
     * Sets the decoding table to an empty but non-null array, fixes the shift key and turns on
     * both input flags, so the byte source is the one chosen.
     */
    static void initFlags() {
        TransactionRecord.keyChars = new char[] {};
        TransactionRecord.useCharInput = true;
        TransactionRecord.xorKey = 1512733628;
        TransactionRecord.useByteInput = true;
    }

    // Rebuilds a short name from the encoded byte table and stores it in array[0].
    private static void decodeBytes(final byte b, final int n, final int n2, final Object[] array) {
        // The read position starts at 2 * b + 4 in the byte table and the first output byte is n +
        // 107.
        int i = b * 2 + 4;
        final byte[] encodedBytes14 = TransactionRecord.encodedBytes14;
        final int n4 = n2 * 3;
        int n5 = n + 107;
        // The output holds 1 - 3 * n2 bytes; with n2 = -1 that is 4 bytes, and n6 = 3 is the last
        // index written.
        final byte[] array2 = new byte[1 - n4];
        final int n6 = 0 - n4;
        int n7 = -1;
        if (encodedBytes14 == null) {
            final int start = i;
            ++i;
            n5 = n6 + start;
        }
        // Writes the current value, stops after writing index n6, otherwise adds the next table
        // byte to form the following value, so each byte is a running sum.
        while (true) {
            ++n7;
            array2[n7] = (byte) n5;
            if (n7 == n6) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char in the 0..255 range.
                array[0] = new String(array2, 0);
                return;
            }
            final byte step = encodedBytes14[i];
            ++i;
            n5 += step;
        }
    }

    /**
     * Installs the byte table and byteKey; the static block calls it before initFlags and before
     * any decode.
     */
    static void initBytes() {
        TransactionRecord.encodedBytes14 = new byte[0];
        byteKey = 42;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler allows throwing any
     * Throwable; the declared return type lets callers write throw rethrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
