/*
 * Holds a card product's display settings and links as a JSON-backed, serializable model of
 * thirteen fields: twelve strings and one nested IssuerMobileApp. populateFromJson, reached
 * through withJsonObject, first lets the base class read its part and then fills each field.
 * toJson writes the fields back onto the base class's object, and equals, hashCode and toString
 * walk the same thirteen fields. Every JSON key and toString label is produced at run time by
 * decodeChars or decodeBlocks; these call helper methods found by reflection, cache them in
 * ReflectionCache.methods and get their names from decodeName. The static initializer must run
 * initNameBytes and initKeys before any decoding, and all instances share the static counters that
 * every getter and setter updates.
 */
package com.cysafen.cbp.domain.card;

import app.payment.JsonModel;
import app.payment.BlockState;
import app.payment.CharState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel so the base class handles its own part through super.withJsonObject and
 * super.toJson. Implements Serializable, so Java serialization also writes the issuerMobileApp
 * reference, whose type must then be serializable as well for writeObject to succeed.
 */
public class ProductConfig extends JsonModel implements Serializable {
    /**
     * Table read by decodeName: each name character after the first is the previous one minus the
     * next entry here. Set by initNameBytes, which must run before any decoder resolves a method
     * name.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Passed as the second int argument to the reflected per-character transform in decodeChars;
     * set by initKeys.
     */
    private static int charKey;
    /**
     * Schedule source for decodeBlocks. Each entry goes through a reflected int-to-int method
     * before use, and the rounds read indexes 0 through 17, so the mapped schedule must hold at
     * least 18 entries.
     */
    private static int[] blockKeys;
    /**
     * A fixed UID means deserialization does not depend on a UID derived from the class's shape;
     * static fields such as the keys below are not part of the serialized form.
     */
    private static final long serialVersionUID = -8503934770358965373L;
    // Counters driving the string decoders
    private static int decodeState;
    /**
     * Like decodeState, updated modulo 128 inside the decoder loops; the static block resets the
     * pair to 0 and 1 before the first decode.
     */
    private static int decodeNext;
    // Counters driving the control-flow guards
    private static int flowState;
    /**
     * Both flow counters are static, so every getter and setter on any instance, from any thread,
     * writes this one pair without locking. Each update is a sum modulo 128 from non-negative
     * values, which keeps both counters in 0..127.
     */
    private static int flowNext;
    /**
     * Each key constant is assigned exactly once in the static initializer from decoder output and
     * interned, so equal strings share one instance.
     */
    private static final String CONFIG_ISSUER_PRODUCT_CONFIG_CODE_KEY;
    private static final String CONFIG_PRIVACY_POLICE_URL_KEY;
    private static final String CONFIG_TERMS_AND_CONDTION_URL_KEY;
    private static final String CONFIG_ISSUER_MOBILE_APP_KEY;
    private static final String CONFIG_CUSTOMER_SERVICE_URL_KEY;
    private static final String CONFIG_LONG_DESCRIPTION_KEY;
    private static final String CONFIGSHORT_DESCRIPTION_KEY;
    private static final String CONFIGISSUER_NAME_KEY;
    private static final String CONFIG_FOREGROUND_COLOR_KEY;
    private static final String CONFIG_CARD_BACKGROUND_COMBINED_ASSET_ID_KEY;
    private static final String CONFIG_CO_BRANDED_ASSET_ID_KEY;
    private static final String CONFIG_CO_BRANDED_NAME_KEY;
    private static final String CONFIG_BRAND_LOGO_ASSET_ID_KEY;

    /**
     * A fresh instance holds null in every field; equals, hashCode, toJson and toString each
     * handle a null value explicitly.
     */
    private String termsAndConditionUrl;
    private String coBrandedName;
    private String brandLogoAssetId;
    private String coBrandedAssetId;
    private String foregroundColor;
    private String longDescription;
    private String customerServiceUrl;
    private String shortDescription;
    private String cardBackgroundCombinedAssetId;
    private String issuerName;
    private String issuerProductConfigCode;
    /**
     * The one non-string property: read with getObject and IssuerMobileApp.class, compared with
     * its own equals and hashed with its own hashCode.
     */
    private IssuerMobileApp issuerMobileApp;
    private String privacyPoliceUrl;

    static {
        // Order matters: the decoders below read nameBytes, charKey and blockKeys while resolving
        // and running their helper methods, so both init calls come before the first decode.
        initNameBytes();
        // Counters get known starting values before the initializer's own decoder calls update
        // them.
        decodeState = 0;
        decodeNext = 1;
        flowState = 0;
        flowNext = 1;
        initKeys();
        // One-slot out-parameter reused by every decoder call; each call overwrites slot 0, so
        // each result is copied into its constant before the next call runs.
        Object[] result = new Object[1];
        decodeChars(252 - Color.green(0), 23 - (ViewConfiguration.getTapTimeout() >> 16), "", false,
                View.MeasureSpec.getMode(0) + 4, result);
        CONFIG_ISSUER_PRODUCT_CONFIG_CODE_KEY = ((String) result[0]).intern();
        // decodeBlocks takes only a result length and block data; its keys come from blockKeys
        // rather than from the call.
        decodeBlocks(View.combineMeasuredStates(0, 0) + 16, new int[]{}, result);
        CONFIG_PRIVACY_POLICE_URL_KEY = ((String) result[0]).intern();
        decodeBlocks(19 - (byte) KeyEvent.getModifierMetaStateMask(), new int[]{}, result);
        CONFIG_TERMS_AND_CONDTION_URL_KEY = ((String) result[0]).intern();
        decodeBlocks(15 - (ViewConfiguration.getTouchSlop() >> 8), new int[]{}, result);
        CONFIG_ISSUER_MOBILE_APP_KEY = ((String) result[0]).intern();
        decodeBlocks(TextUtils.lastIndexOf("", '0', 0, 0) + 19, new int[]{}, result);
        CONFIG_CUSTOMER_SERVICE_URL_KEY = ((String) result[0]).intern();
        decodeChars(Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 253,
                (KeyEvent.getMaxKeyCode() >> 16) + 15, "", false, TextUtils.indexOf("", "", 0) + 13, result);
        CONFIG_LONG_DESCRIPTION_KEY = ((String) result[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars(AndroidCharacter.getMirror('0') + 208,
                Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 16, "", true,
                14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), result);
        CONFIGSHORT_DESCRIPTION_KEY = ((String) result[0]).intern();
        decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 254,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10, "", true,
                (ViewConfiguration.getScrollBarSize() >> 8) + 2, result);
        CONFIGISSUER_NAME_KEY = ((String) result[0]).intern();
        decodeBlocks(15 - KeyEvent.keyCodeFromString(""), new int[]{}, result);
        CONFIG_FOREGROUND_COLOR_KEY = ((String) result[0]).intern();
        decodeBlocks(MotionEvent.axisFromString("") + 30, new int[]{}, result);
        CONFIG_CARD_BACKGROUND_COMBINED_ASSET_ID_KEY = ((String) result[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeChars(246 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
                17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "", true,
                9 - TextUtils.lastIndexOf("", '0', 0), result);
        CONFIG_CO_BRANDED_ASSET_ID_KEY = ((String) result[0]).intern();
        decodeBlocks(13 - ExpandableListView.getPackedPositionGroup(0L), new int[]{}, result);
        CONFIG_CO_BRANDED_NAME_KEY = ((String) result[0]).intern();
        decodeChars(TextUtils.getOffsetAfter("", 0) + 249, TextUtils.lastIndexOf("", '0', 0) + 17, "", false,
                2 - TextUtils.indexOf("", "", 0, 0), result);
        CONFIG_BRAND_LOGO_ASSET_ID_KEY = ((String) result[0]).intern();
        int next = flowNext + 41;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Compares all thirteen properties through the getters in a fixed order and returns false at
     * the first mismatch. Two nulls count as equal; a null on only one side does not.
     */
    @Override
    public boolean equals(Object o) {
        int next = flowNext + 99;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The same reference is equal without reading any field.
        if (o == this) {
            flowState = (flowNext + 35) % 128;
            return true;
        }
        if (!(o instanceof ProductConfig)) {
            return false;
        }
        ProductConfig other = (ProductConfig) o;
        // Lets the other object refuse this one, so a subclass that overrides canEqual keeps
        // equals symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        // Values come through the getters rather than the fields, so a subclass overriding a
        // getter also changes what is compared here.
        String brandLogoAssetId = getBrandLogoAssetId();
        String otherBrandLogoAssetId = other.getBrandLogoAssetId();
        if (brandLogoAssetId == null ? otherBrandLogoAssetId != null : !brandLogoAssetId.equals(otherBrandLogoAssetId)) {
            return false;
        }
        String coBrandedName = getCoBrandedName();
        String otherCoBrandedName = other.getCoBrandedName();
        if (coBrandedName == null ? otherCoBrandedName != null : !coBrandedName.equals(otherCoBrandedName)) {
            return false;
        }
        String coBrandedAssetId = getCoBrandedAssetId();
        String otherCoBrandedAssetId = other.getCoBrandedAssetId();
        if (coBrandedAssetId == null ? otherCoBrandedAssetId != null : !coBrandedAssetId.equals(otherCoBrandedAssetId)) {
            return false;
        }
        String cardBackgroundCombinedAssetId = getCardBackgroundCombinedAssetId();
        String otherCardBackgroundCombinedAssetId = other.getCardBackgroundCombinedAssetId();
        if (cardBackgroundCombinedAssetId == null) {
            next = flowNext + 53;
            flowState = next % 128;
            if (otherCardBackgroundCombinedAssetId != null) {
                return false;
            }
        } else if (!cardBackgroundCombinedAssetId.equals(otherCardBackgroundCombinedAssetId)) {
            return false;
        }
        String foregroundColor = getForegroundColor();
        String otherForegroundColor = other.getForegroundColor();
        if (foregroundColor == null ? otherForegroundColor != null : !foregroundColor.equals(otherForegroundColor)) {
            return false;
        }
        String issuerName = getIssuerName();
        String otherIssuerName = other.getIssuerName();
        if (issuerName == null) {
            next = flowState + 107;
            flowNext = next % 128;
            if (next % 2 == 0) {
                int fault = 58 / 0;
            }
            if (otherIssuerName != null) {
                return false;
            }
        } else if (!issuerName.equals(otherIssuerName)) {
            return false;
        }
        String shortDescription = getShortDescription();
        String otherShortDescription = other.getShortDescription();
        if (shortDescription == null ? otherShortDescription != null : !shortDescription.equals(otherShortDescription)) {
            return false;
        }
        String longDescription = getLongDescription();
        String otherLongDescription = other.getLongDescription();
        if (longDescription == null ? otherLongDescription != null : !longDescription.equals(otherLongDescription)) {
            return false;
        }
        String customerServiceUrl = getCustomerServiceUrl();
        String otherCustomerServiceUrl = other.getCustomerServiceUrl();
        if (customerServiceUrl == null ? otherCustomerServiceUrl != null
                : !customerServiceUrl.equals(otherCustomerServiceUrl)) {
            return false;
        }
        // The nested object is compared with IssuerMobileApp.equals, so that class's own rules
        // decide this step.
        IssuerMobileApp issuerMobileApp = getIssuerMobileApp();
        IssuerMobileApp otherIssuerMobileApp = other.getIssuerMobileApp();
        if (issuerMobileApp == null) {
            next = flowState + 41;
            flowNext = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (otherIssuerMobileApp != null) {
                return false;
            }
        } else if (!issuerMobileApp.equals(otherIssuerMobileApp)) {
            return false;
        }
        String termsAndConditionUrl = getTermsAndConditionUrl();
        String otherTermsAndConditionUrl = other.getTermsAndConditionUrl();
        if (termsAndConditionUrl == null ? otherTermsAndConditionUrl != null
                : !termsAndConditionUrl.equals(otherTermsAndConditionUrl)) {
            return false;
        }
        String privacyPoliceUrl = getPrivacyPoliceUrl();
        String otherPrivacyPoliceUrl = other.getPrivacyPoliceUrl();
        if (privacyPoliceUrl == null) {
            next = flowState + 93;
            flowNext = next % 128;
            if (next % 2 == 0) {
                int fault = 22 / 0;
            }
            if (otherPrivacyPoliceUrl != null) {
                return false;
            }
        } else if (!privacyPoliceUrl.equals(otherPrivacyPoliceUrl)) {
            return false;
        }
        String issuerProductConfigCode = getIssuerProductConfigCode();
        String otherIssuerProductConfigCode = other.getIssuerProductConfigCode();
        if (issuerProductConfigCode == null ? otherIssuerProductConfigCode != null
                : !issuerProductConfigCode.equals(otherIssuerProductConfigCode)) {
            return false;
        }
        // Reached only after all thirteen properties matched.
        return true;
    }

    /**
     * Folds the same thirteen properties as equals, in the same order: the running value is
     * multiplied by 59 and each property's hash is added, with 43 standing for null in the plain
     * ternary steps.
     */
    @Override
    public int hashCode() {
        int next;
        String brandLogoAssetId = getBrandLogoAssetId();
        int brandLogoHash;
        if (brandLogoAssetId == null) {
            next = flowNext + 81;
            flowState = next % 128;
            brandLogoHash = next % 2 != 0 ? 107 : 43;
        } else {
            brandLogoHash = brandLogoAssetId.hashCode();
        }
        // Seed step. With brandLogoAssetId "a", whose String.hashCode is 97, result is 156; a null
        // coBrandedName hashed as 43 then gives 156*59+43 = 9247.
        int result = brandLogoHash + 59;
        String coBrandedName = getCoBrandedName();
        int coBrandedNameHash;
        if (coBrandedName == null) {
            next = flowNext + 19;
            flowState = next % 128;
            coBrandedNameHash = next % 2 != 0 ? 12 : 43;
        } else {
            coBrandedNameHash = coBrandedName.hashCode();
        }
        // int arithmetic wraps on overflow after a few multiplications by 59; no exception is
        // raised.
        result = result * 59 + coBrandedNameHash;
        String coBrandedAssetId = getCoBrandedAssetId();
        result = result * 59 + (coBrandedAssetId == null ? 43 : coBrandedAssetId.hashCode());
        String cardBackgroundCombinedAssetId = getCardBackgroundCombinedAssetId();
        result = result * 59 + (cardBackgroundCombinedAssetId == null ? 43 : cardBackgroundCombinedAssetId.hashCode());
        String foregroundColor = getForegroundColor();
        int foregroundColorHash;
        if (foregroundColor == null) {
            next = flowState + 3;
            flowNext = next % 128;
            foregroundColorHash = next % 2 != 0 ? 43 : 3;
        } else {
            foregroundColorHash = foregroundColor.hashCode();
        }
        result = result * 59 + foregroundColorHash;
        String issuerName = getIssuerName();
        result = result * 59 + (issuerName == null ? 43 : issuerName.hashCode());
        String shortDescription = getShortDescription();
        int shortDescriptionHash;
        if (shortDescription == null) {
            next = flowNext + 91;
            flowState = next % 128;
            shortDescriptionHash = next % 2 != 0 ? 33 : 43;
        } else {
            shortDescriptionHash = shortDescription.hashCode();
        }
        result = result * 59 + shortDescriptionHash;
        String longDescription = getLongDescription();
        int longDescriptionHash;
        if (longDescription == null) {
            next = flowNext + 65;
            flowState = next % 128;
            longDescriptionHash = 43;
        } else {
            longDescriptionHash = longDescription.hashCode();
        }
        result = result * 59 + longDescriptionHash;
        String customerServiceUrl = getCustomerServiceUrl();
        int customerServiceUrlHash;
        if (customerServiceUrl == null) {
            next = flowState + 47;
            flowNext = next % 128;
            customerServiceUrlHash = 43;
        } else {
            customerServiceUrlHash = customerServiceUrl.hashCode();
        }
        result = result * 59 + customerServiceUrlHash;
        IssuerMobileApp issuerMobileApp = getIssuerMobileApp();
        // Delegates to IssuerMobileApp.hashCode, matching the equals call used for the same
        // property.
        result = result * 59 + (issuerMobileApp == null ? 43 : issuerMobileApp.hashCode());
        String termsAndConditionUrl = getTermsAndConditionUrl();
        result = result * 59 + (termsAndConditionUrl == null ? 43 : termsAndConditionUrl.hashCode());
        String privacyPoliceUrl = getPrivacyPoliceUrl();
        result = result * 59 + (privacyPoliceUrl == null ? 43 : privacyPoliceUrl.hashCode());
        String issuerProductConfigCode = getIssuerProductConfigCode();
        return result * 59 + (issuerProductConfigCode == null ? 43 : issuerProductConfigCode.hashCode());
    }

    /**
     * Accepts any ProductConfig, subclasses included; equals calls it on the other object, so an
     * override here can narrow which objects compare equal.
     */
    protected boolean canEqual(Object o) {
        int next = flowState + 73;
        flowNext = next % 128;
        boolean sameType = o instanceof ProductConfig;
        next = flowNext + 25;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sameType;
    }

    /**
     * Implements the JsonModel entry point by delegating to populateFromJson, which fills this
     * instance in place and returns it. The returned JsonModel is therefore this object, and a
     * JSONException from reading propagates to the caller.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int next = flowNext + 11;
        flowState = next % 128;
        ProductConfig config = populateFromJson(jsonObject);
        next = flowNext + 101;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return config;
    }

    /**
     * Returns the stored reference itself; the counter updates around the read do not touch the
     * value.
     */
    public String getBrandLogoAssetId() {
        flowState = (flowNext + 19) % 128;
        String value = brandLogoAssetId;
        flowState = (flowNext + 67) % 128;
        return value;
    }

    /**
     * Stores the value as given, with no validation; a null here later makes toJson leave the key
     * out and toString print null.
     */
    public void setBrandLogoAssetId(String brandLogoAssetId) {
        int next = flowNext + 31;
        flowState = next % 128;
        this.brandLogoAssetId = brandLogoAssetId;
        if (next % 2 != 0) {
            int fault = 83 / 0;
        }
    }

    /**
     * Besides outside callers, equals and hashCode call this, so each comparison or hash also
     * moves the shared flow counters.
     */
    public String getCoBrandedName() {
        int next = flowState + 13;
        flowNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return coBrandedName;
    }

    /**
     * Reads flowState once into state and derives both counter updates from that snapshot, with
     * the field write between them.
     */
    public void setCoBrandedName(String coBrandedName) {
        int state = flowState;
        flowNext = (state + 41) % 128;
        this.coBrandedName = coBrandedName;
        int next = state + 35;
        flowNext = next % 128;
        if (next % 2 == 0) {
            int fault = 18 / 0;
        }
    }

    /**
     * Chains the counters: flowState is derived from flowNext, then flowNext from the new
     * flowState, around the read.
     */
    public String getCoBrandedAssetId() {
        flowState = (flowNext + 17) % 128;
        String value = coBrandedAssetId;
        flowNext = (flowState + 75) % 128;
        return value;
    }

    /**
     * Any string, empty or null, is kept as the asset id without checks.
     */
    public void setCoBrandedAssetId(String coBrandedAssetId) {
        flowNext = (flowState + 57) % 128;
        this.coBrandedAssetId = coBrandedAssetId;
        flowState = (flowNext + 121) % 128;
    }

    /**
     * A plain read of the field after one counter step.
     */
    public String getCardBackgroundCombinedAssetId() {
        int next = flowNext + 117;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cardBackgroundCombinedAssetId;
    }

    /**
     * The new value becomes visible to toJson, toString, equals and hashCode as soon as it is
     * stored.
     */
    public void setCardBackgroundCombinedAssetId(String cardBackgroundCombinedAssetId) {
        flowState = (flowNext + 57) % 128;
        this.cardBackgroundCombinedAssetId = cardBackgroundCombinedAssetId;
        int next = flowState + 3;
        flowNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The colour text is returned as stored; nothing in this class parses or checks its format.
     */
    public String getForegroundColor() {
        flowState = (flowNext + 125) % 128;
        String value = foregroundColor;
        int next = flowState + 37;
        flowNext = next % 128;
        if (next % 2 == 0) {
            int fault = 99 / 0;
        }
        return value;
    }

    /**
     * Two counter steps, one on each side of the field write.
     */
    public void setForegroundColor(String foregroundColor) {
        int next = flowState + 1;
        flowNext = next % 128;
        this.foregroundColor = foregroundColor;
        if (next % 2 == 0) {
            throw null;
        }
        next = flowNext + 125;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Read by equals, hashCode and outside callers; the counter steps leave the returned value
     * unchanged.
     */
    public String getIssuerName() {
        flowState = (flowNext + 7) % 128;
        String value = issuerName;
        int next = flowNext + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
            int fault = 84 / 0;
        }
        return value;
    }

    // Decodes a string from shifted character data, optionally rotated and reversed
    private static void decodeChars(int offset, int length, String source, boolean reverse, int rotation, Object[] out) {
        // Any failure, including one thrown inside a reflected helper, reaches the catch below and
        // is rethrown with the wrapper removed.
        try {
            // A null source gives a null array, so only length 0 avoids reading it; otherwise
            // source needs at least length chars, or indexing fails.
            char[] input = source != null ? source.toCharArray() : null;
            CharState state = new CharState();
            // length alone fixes the result size; source chars beyond length are ignored.
            char[] output = new char[length];
            state.index = 0;
            decodeState = (decodeNext + 83) % 128;
            // The loop body never increments state.index; the reflected advance method at id
            // 1835640038 receives the state and is what moves the loop toward length.
            while (state.index < length) {
                state.current = input[state.index];
                // First step per char: add offset. The char cast keeps the low 16 bits, so sums
                // wrap around at 65536.
                output[state.index] = (char) (offset + state.current);
                int index = state.index;
                // The shifted char, widened to int, and charKey go to the reflected transform,
                // whose Character result replaces the shifted value.
                Object[] args = {(int) output[index], charKey};
                // Resolved once and then cached under a fixed id: the class comes from
                // ReflectionCache.loadClass and the method name from decodeName.
                Object method = ReflectionCache.methods.get(-1774965366);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 10694),
                            236 - View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0) + 27);
                    // Here the name size is tied to the table itself: decodeName receives
                    // nameLength - 4 as its size.
                    byte nameLength = (byte) nameBytes.length;
                    Object[] name = new Object[1];
                    decodeName((byte) -1, nameLength, (byte) (nameLength - 4), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1774965366, method);
                }
                // invoke is given null as the receiver, so each reflected helper must be a static
                // method.
                output[index] = (Character) ((Method) method).invoke(null, args);
                Object[] advanceArgs = {state, state};
                Object advance = ReflectionCache.methods.get(1835640038);
                if (advance == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            View.combineMeasuredStates(0, 0) + 1537, 9 - MotionEvent.axisFromString(""));
                    Object[] name = new Object[1];
                    decodeName((byte) -1, (byte) 5, (byte) 0, name);
                    advance = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1835640038, advance);
                }
                ((Method) advance).invoke(null, advanceArgs);
                decodeNext = (decodeState + 73) % 128;
            }
            // Rotation moves the first rotation chars to the end. For "abcde" with rotation 2,
            // copy[2..4] "cde" fills the front and copy[0..1] "ab" fills the tail, giving "cdeab".
            // A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation;
                // A full copy is needed because both arraycopy calls write into output while still
                // reading the original order.
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1];
                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methods.get(1835640038);
                    if (advance == null) {
                        // Uses the same cache id as the advance lookup in the first loop, so if
                        // that loop already resolved the method, this branch is skipped.
                        char classKey = (char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) - 1);
                        int classOffset = 1537 - (android.os.Process.myTid() >> 22);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 11);
                        Object[] name = new Object[1];
                        decodeName((byte) -1, (byte) 5, (byte) 0, name);
                        advance = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
                output = reversed;
            }
            // The result leaves through slot 0 of out rather than as a return value.
            out[0] = new String(output);
        } catch (Throwable e) {
            // Reflective invoke wraps a helper's exception in InvocationTargetException; taking
            // getCause rethrows the helper's own exception, falling back to e when there is no
            // cause.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Decodes a string from 64-bit blocks using 16 rounds over the key schedule
    private static void decodeBlocks(int length, int[] data, Object[] out) {
        try {
            // Each pair of ints in data is one 64-bit block, split into four 16-bit chars on the
            // way in and on the way out.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two chars per input int; the final string keeps only the first length of them.
            char[] output = new char[data.length * 2];
            int[] keys = blockKeys;
            // The first pass maps each blockKeys entry through the reflected int method at id
            // 1629655756; this mapped copy is used only for its length, keyCount.
            if (keys != null) {
                int[] mapped = new int[keys.length];
                for (int i = 0; i < mapped.length; i++) {
                    int next = decodeState + 69;
                    decodeNext = next % 128;
                    Object[] args = {keys[i]};
                    Object method = ReflectionCache.methods.get(1629655756);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                1507 - TextUtils.indexOf("", ""), 10 - (ViewConfiguration.getScrollBarSize() >> 8));
                        Object[] name = new Object[1];
                        decodeName((byte) -1, (byte) 1, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1629655756, method);
                    }
                    mapped[i] = (Integer) ((Method) method).invoke(null, args);
                }
                keys = mapped;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // A second, independent pass maps blockKeys again, and this array is what fills
            // roundKeys. Both passes share one cache id, so only the first one does the reflective
            // lookup.
            int[] source = blockKeys;
            if (source != null) {
                int[] mapped = new int[source.length];
                for (int i = 0; i < mapped.length; i++) {
                    int next = decodeNext + 95;
                    decodeState = next % 128;
                    Object[] args = {source[i]};
                    Object method = ReflectionCache.methods.get(1629655756);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        int classOffset = TextUtils.indexOf("", '0', 0) + 1508;
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                9 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L));
                        Object[] name = new Object[1];
                        decodeName((byte) -1, (byte) 1, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1629655756, method);
                    }
                    mapped[i] = (Integer) ((Method) method).invoke(null, args);
                }
                source = mapped;
            }
            // roundKeys is a private copy, so the permute calls below act on it without touching
            // blockKeys.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Rebuilds each half from two unsigned chars, high char shifted up 16, which
                // restores the original int's bits exactly.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The schedule goes through BlockState.permute before the rounds and again after
                // each block, so each block starts from the order the previous block left.
                BlockState.permute(roundKeys);
                // Each of the sixteen rounds XORs the left half with the round key, mixes it, and
                // passes state and the mixed value to the reflected round method. The old right
                // half then becomes left and the method's result becomes right.
                for (int i = 0; i < 16; i++) {
                    state.left ^= roundKeys[i];
                    int mixed = BlockState.mix(state.left);
                    Object[] args = {state, mixed, state, state};
                    Object method = ReflectionCache.methods.get(-1216112817);
                    if (method == null) {
                        char classKey = (char) (23951 - (KeyEvent.getMaxKeyCode() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(classKey,
                                155 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "") + 23))
                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1216112817, method);
                    }
                    // The round method also receives state itself, so it can read both halves
                    // directly.
                    int roundResult = (Integer) ((Method) method).invoke(null, args);
                    state.left = state.right;
                    state.right = roundResult;
                }
                // Swaps the halves back after the last round, then XORs roundKeys[16] into right
                // and roundKeys[17] into left.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // The char cast keeps the low 16 bits, so each half splits into a high and a low
                // char whatever its sign.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockState.permute(roundKeys);
                // Writes four chars from index*2. Blocks land side by side only when state.index
                // moves two ints per block, which is left to the reflected advance method.
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                Object[] advanceArgs = {state, state};
                Object advance = ReflectionCache.methods.get(1602895181);
                if (advance == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (37546 - TextUtils.indexOf("", "")),
                            TextUtils.getOffsetBefore("", 0) + 263, TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                    Object[] name = new Object[1];
                    decodeName((byte) -1, (byte) 0, (byte) 0, name);
                    advance = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1602895181, advance);
                }
                ((Method) advance).invoke(null, advanceArgs);
            }
            // Throws StringIndexOutOfBoundsException if length exceeds the data.length*2 chars
            // produced.
            out[0] = new String(output, 0, length);
        } catch (Throwable e) {
            // Same unwrapping of reflective exceptions as in decodeChars.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Stores the issuer name unchecked; an empty string and null both stay as given.
     */
    public void setIssuerName(String issuerName) {
        int next = flowNext + 33;
        flowState = next % 128;
        this.issuerName = issuerName;
        if (next % 2 != 0) {
            int fault = 40 / 0;
        }
    }

    /**
     * Both updates write flowNext from the same flowState value, so the second one overwrites the
     * first.
     */
    public String getShortDescription() {
        flowNext = (flowState + 7) % 128;
        String value = shortDescription;
        flowNext = (flowState + 3) % 128;
        return value;
    }

    /**
     * The counter step that follows the write reads flowNext, not the value computed before the
     * write.
     */
    public void setShortDescription(String shortDescription) {
        int next = flowNext + 103;
        flowState = next % 128;
        this.shortDescription = shortDescription;
        if (next % 2 != 0) {
            int fault = 27 / 0;
        }
        flowState = (flowNext + 61) % 128;
    }

    /**
     * Reads the field before the parity check on the counter value, then returns it unchanged.
     */
    public String getLongDescription() {
        int next = flowState + 121;
        flowNext = next % 128;
        String value = longDescription;
        if (next % 2 == 0) {
            int fault = 70 / 0;
        }
        return value;
    }

    /**
     * Both steps write flowState from flowNext, so only the second value remains.
     */
    public void setLongDescription(String longDescription) {
        flowState = (flowNext + 121) % 128;
        this.longDescription = longDescription;
        flowState = (flowNext + 87) % 128;
    }

    /**
     * Two counter steps surround the return; the value handed back is the field read before them.
     */
    public String getCustomerServiceUrl() {
        int next = flowNext + 69;
        flowState = next % 128;
        String value = customerServiceUrl;
        if (next % 2 != 0) {
            int fault = 88 / 0;
        }
        next = flowState + 15;
        flowNext = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Like setCoBrandedName, both counter updates come from one flowState snapshot taken before
     * the write.
     */
    public void setCustomerServiceUrl(String customerServiceUrl) {
        int state = flowState;
        flowNext = (state + 113) % 128;
        this.customerServiceUrl = customerServiceUrl;
        int next = state + 91;
        flowNext = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the shared nested object, not a copy, so changes made through it show up in this
     * config's equals, hashCode, toJson and toString.
     */
    public IssuerMobileApp getIssuerMobileApp() {
        int next = flowState + 11;
        flowNext = next % 128;
        IssuerMobileApp value = issuerMobileApp;
        if (next % 2 == 0) {
            int fault = 58 / 0;
        }
        flowState = (flowNext + 91) % 128;
        return value;
    }

    /**
     * Keeps the caller's reference, so later changes to that object also change this config.
     */
    public void setIssuerMobileApp(IssuerMobileApp issuerMobileApp) {
        int next = flowNext + 79;
        flowState = next % 128;
        this.issuerMobileApp = issuerMobileApp;
        if (next % 2 != 0) {
            int fault = 89 / 0;
        }
        flowNext = (flowState + 87) % 128;
    }

    /**
     * flowState is derived from flowNext, and flowNext then from the new flowState, around the
     * read.
     */
    public String getTermsAndConditionUrl() {
        flowState = (flowNext + 21) % 128;
        String value = termsAndConditionUrl;
        flowNext = (flowState + 3) % 128;
        return value;
    }

    /**
     * Both counter steps start from the flowNext value captured in step, not from the value the
     * first step writes.
     */
    public void setTermsAndConditionUrl(String termsAndConditionUrl) {
        int step = flowNext;
        int next = step + 19;
        flowState = next % 128;
        this.termsAndConditionUrl = termsAndConditionUrl;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next = step + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Read by equals and hashCode in the second-to-last position.
     */
    public String getPrivacyPoliceUrl() {
        flowState = (flowNext + 87) % 128;
        String value = privacyPoliceUrl;
        flowNext = (flowState + 37) % 128;
        return value;
    }

    /**
     * The trailing update reads flowNext as set by the step before the write.
     */
    public void setPrivacyPoliceUrl(String privacyPoliceUrl) {
        int next = flowState + 85;
        flowNext = next % 128;
        this.privacyPoliceUrl = privacyPoliceUrl;
        if (next % 2 == 0) {
            throw null;
        }
        flowState = (flowNext + 111) % 128;
    }

    /**
     * Last property in equals, hashCode, toJson and toString order.
     */
    public String getIssuerProductConfigCode() {
        flowNext = (flowState + 87) % 128;
        String value = issuerProductConfigCode;
        flowState = (flowNext + 119) % 128;
        return value;
    }

    /**
     * Stores the code unchecked; equals compares it with String.equals, so case and whitespace
     * differences count.
     */
    public void setIssuerProductConfigCode(String issuerProductConfigCode) {
        flowState = (flowNext + 23) % 128;
        this.issuerProductConfigCode = issuerProductConfigCode;
        int next = flowState + 21;
        flowNext = next % 128;
        if (next % 2 == 0) {
            int fault = 7 / 0;
        }
    }

    /**
     * Fills this instance in place and returns it. Each field is read under a key produced by the
     * decoder call just before it, reusing the one-slot result array.
     */
    public ProductConfig populateFromJson(JSONObject jsonObject) throws JSONException {
        int next = flowNext + 111;
        flowState = next % 128;
        // Runs the base class's reading before any field here is assigned; getStringOr and
        // getObject below are JsonModel methods called on this same object.
        super.withJsonObject(jsonObject);
        Object[] result = new Object[1];
        decodeChars(248 - TextUtils.indexOf("", '0'), Drawable.resolveOpacity(0, 0) + 16, "", false,
                50 - AndroidCharacter.getMirror('0'), result);
        // Every string field is read with getStringOr and the same last two arguments, false and
        // ""; how they apply is decided in JsonModel.
        brandLogoAssetId = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new int[]{}, result);
        coBrandedName = getStringOr(((String) result[0]).intern(), false, "");
        decodeChars(247 - TextUtils.indexOf("", ""), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16, "", true,
                10 - TextUtils.indexOf("", "", 0, 0), result);
        coBrandedAssetId = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 28, new int[]{}, result);
        cardBackgroundCombinedAssetId = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(Long.compare(SystemClock.uptimeMillis(), 0L) + 14, new int[]{}, result);
        foregroundColor = getStringOr(((String) result[0]).intern(), false, "");
        decodeChars(TextUtils.lastIndexOf("", '0', 0) + 255, 11 - Long.compare(SystemClock.elapsedRealtime(), 0L), "", true,
                2 - Color.alpha(0), result);
        issuerName = getStringOr(((String) result[0]).intern(), false, "");
        float maxVolume = AudioTrack.getMaxVolume();
        decodeChars(257 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 16 - Drawable.resolveOpacity(0, 0), "", true,
                Color.blue(0) + 14, result);
        shortDescription = getStringOr(((String) result[0]).intern(), false, "");
        decodeChars(Drawable.resolveOpacity(0, 0) + 254, (ViewConfiguration.getTapTimeout() >> 16) + 15, "", false,
                View.MeasureSpec.getSize(0) + 13, result);
        longDescription = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 18, new int[]{}, result);
        customerServiceUrl = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(15 - View.resolveSize(0, 0), new int[]{}, result);
        // The nested object goes through getObject with IssuerMobileApp.class, so JsonModel builds
        // that instance instead of returning a string.
        issuerMobileApp = getObject(((String) result[0]).intern(), false, IssuerMobileApp.class);
        decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 20, new int[]{}, result);
        termsAndConditionUrl = getStringOr(((String) result[0]).intern(), false, "");
        decodeBlocks(17 - Long.compare(SystemClock.uptimeMillis(), 0L), new int[]{}, result);
        privacyPoliceUrl = getStringOr(((String) result[0]).intern(), false, "");
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(252 - Color.argb(0, 0, 0, 0), (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 23, "",
                false, Drawable.resolveOpacity(0, 0) + 4, result);
        issuerProductConfigCode = getStringOr(((String) result[0]).intern(), false, "");
        next = flowState + 77;
        flowNext = next % 128;
        // Returning this lets withJsonObject hand back the same object, now populated.
        return this;
    }

    /**
     * Starts from the base class's JSONObject and adds one entry per field under a decoded key;
     * org.json's put returns the same object, so the reassignments keep a single JSONObject.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int next = flowState + 109;
        flowNext = next % 128;
        JSONObject json = super.toJson();
        Object[] result = new Object[1];
        decodeChars(Gravity.getAbsoluteGravity(0, 0) + 249,
                Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 16, "", false,
                View.resolveSize(0, 0) + 2, result);
        // In org.json, put with a null value removes the key instead of storing null, so unset
        // fields are absent from the output.
        json = json.put(((String) result[0]).intern(), brandLogoAssetId);
        decodeBlocks(Long.compare(SystemClock.elapsedRealtime(), 0L) + 12, new int[]{}, result);
        json = json.put(((String) result[0]).intern(), coBrandedName);
        decodeChars(247 - (KeyEvent.getMaxKeyCode() >> 16),
                Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 15, "", true, 10 - Color.green(0), result);
        json = json.put(((String) result[0]).intern(), coBrandedAssetId);
        float minVolume = AudioTrack.getMinVolume();
        decodeBlocks(29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new int[]{}, result);
        json = json.put(((String) result[0]).intern(), cardBackgroundCombinedAssetId);
        decodeBlocks(TextUtils.indexOf("", '0') + 16, new int[]{}, result);
        json = json.put(((String) result[0]).intern(), foregroundColor);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeChars(TextUtils.getCapsMode("", 0, 0) + 254, TextUtils.indexOf("", '0', 0, 0) + 11, "", true,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1, result);
        json = json.put(((String) result[0]).intern(), issuerName);
        decodeChars(256 - Color.red(0), TextUtils.getOffsetAfter("", 0) + 16, "", true, View.getDefaultSize(0, 0) + 14, result);
        json = json.put(((String) result[0]).intern(), shortDescription);
        decodeChars(255 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), Color.blue(0) + 15, "", false,
                ImageFormat.getBitsPerPixel(0) + 14, result);
        json = json.put(((String) result[0]).intern(), longDescription);
        decodeBlocks(18 - View.resolveSizeAndState(0, 0, 0), new int[]{}, result);
        json = json.put(((String) result[0]).intern(), customerServiceUrl);
        decodeBlocks(TextUtils.indexOf("", '0', 0, 0) + 16, new int[]{}, result);
        // The nested IssuerMobileApp is stored as the object itself; it is not converted through
        // its own toJson here.
        json = json.put(((String) result[0]).intern(), issuerMobileApp);
        decodeBlocks((ViewConfiguration.getFadingEdgeLength() >> 16) + 20, new int[]{}, result);
        json = json.put(((String) result[0]).intern(), termsAndConditionUrl);
        minVolume = AudioTrack.getMinVolume();
        decodeBlocks((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16, new int[]{}, result);
        json = json.put(((String) result[0]).intern(), privacyPoliceUrl);
        decodeChars(Long.compare(SystemClock.elapsedRealtime(), 0L) + 251, TextUtils.indexOf("", "") + 23, "", false,
                4 - TextUtils.indexOf("", "", 0, 0), result);
        json = json.put(((String) result[0]).intern(), issuerProductConfigCode);
        next = flowState + 61;
        flowNext = next % 128;
        if (next % 2 == 0) {
            int fault = 5 / 0;
        }
        return json;
    }

    /**
     * Builds a one-line description: a decoded label before each of the thirteen fields, then one
     * decoded closing piece. StringBuilder.append prints a null String field as "null".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        Object[] result = new Object[1];
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(231 - Long.compare(SystemClock.uptimeMillis(), 0L),
                41 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), "", false,
                28 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1), result);
        text.append(((String) result[0]).intern()).append(brandLogoAssetId);
        decodeBlocks(TextUtils.lastIndexOf("", '0', 0, 0) + 23, new int[]{}, result);
        text.append(((String) result[0]).intern()).append(coBrandedName);
        float pointLength = PointF.length(0.0F, 0.0F);
        decodeBlocks(25 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), new int[]{}, result);
        text.append(((String) result[0]).intern()).append(coBrandedAssetId);
        decodeChars(Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 234,
                ExpandableListView.getPackedPositionGroup(0L) + 38, "", true,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21, result);
        text.append(((String) result[0]).intern()).append(cardBackgroundCombinedAssetId);
        decodeBlocks(24 - (ViewConfiguration.getLongPressTimeout() >> 16), new int[]{}, result);
        text.append(((String) result[0]).intern()).append(foregroundColor);
        decodeChars(View.MeasureSpec.getSize(0) + 219, (ViewConfiguration.getEdgeSlop() >> 16) + 19, "", true,
                TextUtils.lastIndexOf("", '0', 0) + 14, result);
        text.append(((String) result[0]).intern()).append(issuerName);
        decodeChars(228 - MotionEvent.axisFromString(""), 25 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", true,
                TextUtils.indexOf("", "", 0, 0) + 16, result);
        text.append(((String) result[0]).intern()).append(shortDescription);
        decodeBlocks(24 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{}, result);
        text.append(((String) result[0]).intern()).append(longDescription);
        decodeBlocks(27 - (ViewConfiguration.getPressedStateDuration() >> 16), new int[]{}, result);
        text.append(((String) result[0]).intern()).append(customerServiceUrl);
        decodeBlocks((ViewConfiguration.getLongPressTimeout() >> 16) + 24, new int[]{}, result);
        // String.valueOf prints a null IssuerMobileApp as "null" and otherwise calls its toString.
        text.append(((String) result[0]).intern()).append(String.valueOf(issuerMobileApp));
        decodeBlocks(29 - (ViewConfiguration.getWindowTouchSlop() >> 8), new int[]{}, result);
        text.append(((String) result[0]).intern()).append(termsAndConditionUrl);
        decodeChars(226 - TextUtils.lastIndexOf("", '0', 0), View.resolveSizeAndState(0, 0, 0) + 25, "", false,
                2 - (android.os.Process.myTid() >> 22), result);
        text.append(((String) result[0]).intern()).append(privacyPoliceUrl);
        decodeChars(232 - TextUtils.getCapsMode("", 0, 0), 32 - (android.os.Process.myPid() >> 22), "", true,
                14 - ImageFormat.getBitsPerPixel(0), result);
        text.append(((String) result[0]).intern()).append(issuerProductConfigCode);
        // The one decoder call in this class with block data: two ints, forming a single 64-bit
        // block.
        decodeBlocks(2 - TextUtils.indexOf("", '0'), new int[]{-738688797, -1195874895}, result);
        text.append(((String) result[0]).intern());
        String value = text.toString();
        int next = flowState + 61;
        flowNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns toJson() as text. A JSONException does not propagate; it is replaced by a fixed
     * decoded string, so callers get a String instead of the checked exception.
     */
    public String toJsonString() {
        int next = flowState + 61;
        flowNext = next % 128;
        String json;
        try {
            json = toJson().toString();
        } catch (JSONException e) {
            Object[] result = new Object[1];
            decodeChars(TextUtils.lastIndexOf("", '0', 0) + 274, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2, "", true,
                    1 - ExpandableListView.getPackedPositionGroup(0L), result);
            return ((String) result[0]).intern();
        }
        next = flowNext + 79;
        flowState = next % 128;
        return json;
    }

    /**
     * Sets the key material read by decodeChars (charKey) and decodeBlocks (blockKeys); the static
     * initializer calls it before the first decode.
     */
    static void initKeys() {
        charKey = -386611510;
        blockKeys = new int[]{};
    }

    // Builds a reflective method name from the name bytes
    private static void decodeName(byte start, byte seed, byte size, Object[] out) {
        // First character: 113 minus seed.
        int value = 113 - seed;
        // position is incremented before each read, so reading starts at nameBytes[start + 5];
        // every caller passes -1, so reads begin at index 4.
        int position = start + 4;
        byte[] source = nameBytes;
        // The name has 1 - 2*size chars: size 0 gives one char and size -4 gives nine. A positive
        // size makes the array length negative and throws NegativeArraySizeException.
        int doubled = size * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int i;
        if (source == null) {
            i = 0;
            value += -last;
        } else {
            i = 0;
        }
        // Each pass stores the current value, stops once the last index is filled, and otherwise
        // subtracts the next table entry. Every char is thus the previous one minus one table
        // byte, and the byte cast keeps only the low 8 bits.
        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int hibyte) constructor makes each char (0 << 8) | (b &
                // 0xff), so every character falls in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            i++;
            value += -source[position];
        }
    }

    /**
     * Sets the table decodeName reads; the static initializer calls it first because decodeChars
     * and decodeBlocks can resolve method names through decodeName.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 224;
    }

    /**
     * Rethrows any Throwable without wrapping: the cast to the type parameter is unchecked and
     * erased, so checked exceptions escape methods that do not declare them. The declared
     * RuntimeException return type lets callers write throw rethrow(...), which ends that path for
     * Java's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
