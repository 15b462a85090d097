/*
 * Holds one device and app profile: string attributes, a byte-array form of most of them, an array
 * of JsonPart components, an AesCipher session and two instance maps from byte-array keys to
 * Point2, backed by a shared fixed map. readFields, reached through withJsonObject, reads the
 * strings and components from a JSONObject, encodeFields then derives the byte arrays, and toJson
 * writes the strings and components back. findState and findAltState look a key up by content and
 * fall back to the fixed map. The static block must fill the decoding tables before any JSON key
 * or label is decoded, and most methods advance shared static counters modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality, hashing and toString cover every instance field, while the JSON form carries only the
 * seventeen strings and the components. The byte arrays, the session and both maps must be set
 * through setters or derived by encodeFields, so a JSON round trip alone does not rebuild an equal
 * object.
 */
public class ProfileRules extends JsonModel implements Serializable {
    /**
     * Byte table walked by decodeBytes to build the names of the reflectively loaded methods;
     * initSeedArrays fills it, and the static block runs that before anything else.
     */
    private static byte[] seedBytes;
    private static int seedInt;
    /**
     * maskA, maskInt and maskChar are each XORed with the same 64-bit constant inside decodeKeyed
     * before they join the per-character XOR; initStatics assigns all three, and maskB is handed
     * to the combining helper in decodeText.
     */
    private static long maskA;
    private static long maskB;
    private static char maskChar;
    /**
     * Source characters for decodeText, read at start plus the loop position, so every caller's
     * start and length must stay inside this array.
     */
    private static char[] charKey;
    private static int maskInt;
    /**
     * Fixed stream identifier, so serialized instances stay readable across builds only while this
     * value is left unchanged.
     */
    private static final long serialVersionUID = 4095462171023208210L;
    /**
     * guardLow and guardHigh are advanced modulo 128 by the decoding methods, and stepIndex and
     * stepSlot the same way by the model methods; all four are static, so every instance and every
     * thread shares them.
     */
    private static int guardLow;
    private static int guardHigh;
    private static int stepIndex;
    private static int stepSlot;
    /**
     * Each of these final keys is decoded and interned once, in the static block, when the class
     * loads; a decoding failure there surfaces as an error during class initialization.
     */
    private static final String userAgentKey;
    private static final String buildFingerprintKey;
    private static final String appVersionKey;
    private static final String sessionTokenKey;
    private static final String bootIdKey;
    private static final String macAddressKey;
    private static final String componentsKey;
    private static final String ipAddressKey;
    private static final String networkTypeKey;
    private static final String carrierNameKey;
    private static final String timeZoneKey;
    private static final String localeKey;
    private static final String osVersionKey;
    private static final String manufacturerKey;
    private static final String hardwareRevisionKey;
    private static final String firmwareVersionKey;
    private static final String modelNameKey;
    private static final String serialNumberKey;
    /**
     * Shared fallback table consulted by findFixed once an instance map has no match. Arrays
     * inherit identity hashCode and equals, so HashMap.get with a fresh array holding the same
     * bytes misses; lookups therefore scan the keys, compare with Arrays.equals and fetch with the
     * stored array instance.
     */
    private static Map<byte[], Point2> fixedKeys;
    /**
     * Each string attribute here is read from JSON by readFields; most have a byte-array companion
     * that encodeFields fills from it through getBytes, or that its setter fills with a copy of
     * the caller's array.
     */
    private String macAddress;
    private byte[] macAddressHash;
    private byte[] firmwareVersionHash;
    private String bootId;
    private byte[] bootIdHash;
    private String sessionToken;
    private byte[] sessionTokenHash;
    private String hardwareRevision;
    private byte[] hardwareRevisionHash;
    private String serialNumber;
    private String manufacturer;
    private String appVersion;
    private byte[] networkTypeHash;
    private byte[] appVersionHash;
    private String buildFingerprint;
    private byte[] serialNumberHash;
    private String modelName;
    private byte[] buildFingerprintHash;
    private String userAgent;
    /**
     * Not part of the JSON form; it takes part only in equals, hashCode and toString, and is set
     * through setSession.
     */
    private AesCipher session;
    private String osVersion;
    private byte[] osVersionHash;
    private String locale;
    private String networkType;
    private String timeZone;
    private String carrierName;
    private byte[] modelNameHash;
    private byte[] carrierNameHash;
    private String ipAddress;
    /**
     * Filled by parseComponents from the JSON array and written back through toJsonArray;
     * encodeFields walks every element, so this must not be null by the time it runs.
     */
    private JsonPart[] components;
    private String firmwareVersion;
    /**
     * Instance lookup tables searched by findState and findAltState. The constructor starts both
     * empty and the setters replace them by reference, so a caller that keeps the map it passed in
     * can still change what lookups, equals and hashCode see.
     */
    private Map<byte[], Point2> stateMap;
    private Map<byte[], Point2> altStateMap;

    /**
     * Only the two maps receive a value here; every string, byte array, the components and the
     * session stay null until readFields or the setters fill them.
     */
    public ProfileRules() {
        stateMap = new HashMap<>();
        altStateMap = new HashMap<>();
    }

    static {
        // initSeedArrays and initStatics must run before the first decode, because decodeBytes
        // reads seedBytes, decodeText reads charKey and maskB, and decodeKeyed reads the other
        // masks; reversing the order would make those reads see null tables.
        initSeedArrays();
        // The four counters get fixed starting values here, before the first decoding call reads
        // and advances them.
        guardLow = 0;
        guardHigh = 1;
        stepIndex = 0;
        stepSlot = 1;
        initStatics();
        // Every key below follows one pattern: start, length and key are built from platform calls
        // plus fixed offsets, the decoder writes its result into a fresh one-element array, and
        // the string is interned before being stored in its final field.
        int start = 144 - (ViewConfiguration.getScrollBarSize() >> 8);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 51740);
        // The decoders return void and report through this one-element array; a new array per call
        // keeps one result from being mistaken for the previous one.
        Object[] out = new Object[1];
        decodeText(start, length, key, out);
        userAgentKey = ((String) out[0]).intern();
        start = android.text.AndroidCharacter.getMirror('0') + 81;
        long clock = SystemClock.elapsedRealtime();
        length = 16 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        key = (char) (-1 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decodeText(start, length, key, out);
        buildFingerprintKey = ((String) out[0]).intern();
        start = View.combineMeasuredStates(0, 0) + 114;
        length = TextUtils.getOffsetBefore("", 0) + 15;
        key = (char) ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decodeText(start, length, key, out);
        appVersionKey = ((String) out[0]).intern();
        start = android.os.Process.myPid() >> 22;
        key = (char) (53119 - (ViewConfiguration.getScrollBarSize() >> 8));
        out = new Object[1];
        // decodeKeyed draws its key stream from the tail and lead strings and its input from the
        // middle string; its first argument is added to the third lead character before decoding
        // starts.
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        sessionTokenKey = ((String) out[0]).intern();
        start = 100 - (ViewConfiguration.getPressedStateDuration() >> 16);
        clock = android.os.Process.getElapsedCpuTime();
        length = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 13;
        key = (char) (Color.rgb(0, 0, 0) + 16777216);
        out = new Object[1];
        decodeText(start, length, key, out);
        bootIdKey = ((String) out[0]).intern();
        float level = AudioTrack.getMaxVolume();
        start = 87 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = 14 - Color.green(0);
        key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63506);
        out = new Object[1];
        decodeText(start, length, key, out);
        macAddressKey = ((String) out[0]).intern();
        start = 204813085 - TextUtils.indexOf("", "");
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        componentsKey = ((String) out[0]).intern();
        start = Color.argb(0, 0, 0, 0) - 1915774862;
        key = (char) (39587 - View.combineMeasuredStates(0, 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        ipAddressKey = ((String) out[0]).intern();
        start = View.combineMeasuredStates(0, 0) + 70;
        clock = SystemClock.currentThreadTimeMillis();
        length = 17 - (clock < -1L ? -1 : clock == -1L ? 0 : 1);
        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (26343 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeText(start, length, key, out);
        networkTypeKey = ((String) out[0]).intern();
        start = 996330232 - View.MeasureSpec.getMode(0);
        key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        carrierNameKey = ((String) out[0]).intern();
        start = (ViewConfiguration.getFadingEdgeLength() >> 16) - 17163629;
        level = AudioTrack.getMaxVolume();
        key = (char) ((level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 43985);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        timeZoneKey = ((String) out[0]).intern();
        start = 53 - (ViewConfiguration.getEdgeSlop() >> 16);
        length = 17 - TextUtils.indexOf("", "", 0);
        key = (char) (18712 - (ViewConfiguration.getTapTimeout() >> 16));
        out = new Object[1];
        decodeText(start, length, key, out);
        localeKey = ((String) out[0]).intern();
        start = TextUtils.indexOf("", '0', 0) - 2022809590;
        level = android.graphics.PointF.length(0.0F, 0.0F);
        key = (char) (51171 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        osVersionKey = ((String) out[0]).intern();
        start = KeyEvent.getMaxKeyCode() >> 16;
        key = (char) TextUtils.getOffsetAfter("", 0);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        manufacturerKey = ((String) out[0]).intern();
        start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43;
        length = 10 - View.resolveSizeAndState(0, 0, 0);
        key = (char) KeyEvent.normalizeMetaState(0);
        out = new Object[1];
        decodeText(start, length, key, out);
        hardwareRevisionKey = ((String) out[0]).intern();
        start = 32 - View.resolveSizeAndState(0, 0, 0);
        length = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        firmwareVersionKey = ((String) out[0]).intern();
        start = View.MeasureSpec.getSize(0) + 21;
        length = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
        clock = SystemClock.elapsedRealtimeNanos();
        key = (char) ((clock < 0L ? -1 : clock == 0L ? 0 : 1) + 20113);
        out = new Object[1];
        decodeText(start, length, key, out);
        modelNameKey = ((String) out[0]).intern();
        start = ViewConfiguration.getScrollBarSize() >> 8;
        length = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        level = AudioTrack.getMinVolume();
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeText(start, length, key, out);
        serialNumberKey = ((String) out[0]).intern();
        // This first empty map is replaced below; the entries go into a local map that is wrapped
        // read-only only once it is complete, so no other code sees a half-built table.
        fixedKeys = new HashMap<>();
        Map<byte[], Point2> map = new HashMap<>();
        // The seven pairs tile one run: each first value equals the previous first plus second,
        // for example 6 + 6 = 12 for the third entry and 23 + 4 = 27 as the end of the last.
        map.put(FieldRange.OFFSET_0.toBytes(), new Point2(0, 6));
        map.put(FieldRange.OFFSET_6.toBytes(), new Point2(6, 6));
        map.put(FieldRange.OFFSET_12.toBytes(), new Point2(12, 5));
        map.put(FieldRange.OFFSET_17.toBytes(), new Point2(17, 2));
        map.put(FieldRange.OFFSET_19.toBytes(), new Point2(19, 3));
        map.put(FieldRange.OFFSET_22.toBytes(), new Point2(22, 1));
        map.put(FieldRange.OFFSET_23.toBytes(), new Point2(23, 4));
        // The read-only wrapper makes put or remove on the map from getFixedKeys throw
        // UnsupportedOperationException until setFixedKeys installs a different map.
        fixedKeys = Collections.unmodifiableMap(map);
        int step = stepIndex + 97;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        // Any object that is not a ProfileRules, null included, is unequal.
        if (!(o instanceof ProfileRules)) {
            stepSlot = (stepIndex + 49) % 128;
            return false;
        }
        ProfileRules other = (ProfileRules) o;
        // canEqual gives a subclass the chance to refuse comparison with a plain ProfileRules, so
        // that a.equals(b) and b.equals(a) always agree.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisSerialNumber = getSerialNumber();
        String otherSerialNumber = other.getSerialNumber();
        // Null-safe string check: two nulls match, null against a value does not, otherwise
        // String.equals decides.
        if (thisSerialNumber == null ? otherSerialNumber != null : !thisSerialNumber.equals(otherSerialNumber)) {
            return false;
        }
        // Arrays.equals requires the same length and the same bytes in order; two null arrays are
        // equal and null against any array, even an empty one, is not.
        if (!Arrays.equals(getSerialNumberHash(), other.getSerialNumberHash())) {
            return false;
        }
        String thisModelName = getModelName();
        String otherModelName = other.getModelName();
        // Only matching model names enter this block; every later check lives inside it, so
        // differing names fall through to the final return false.
        if (thisModelName == null ? otherModelName == null : thisModelName.equals(otherModelName)) {
            if (!Arrays.equals(getModelNameHash(), other.getModelNameHash())) {
                return false;
            }
            String thisFirmwareVersion = getFirmwareVersion();
            String otherFirmwareVersion = other.getFirmwareVersion();
            if (thisFirmwareVersion == null) {
                int step = stepIndex + 51;
                stepSlot = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                if (otherFirmwareVersion != null) {
                    return false;
                }
            } else if (!thisFirmwareVersion.equals(otherFirmwareVersion)) {
                return false;
            }
            if (!Arrays.equals(getFirmwareVersionHash(), other.getFirmwareVersionHash())) {
                int step = stepIndex + 65;
                stepSlot = step % 128;
                return step % 2 == 0;
            }
            String thisHardwareRevision = getHardwareRevision();
            String otherHardwareRevision = other.getHardwareRevision();
            if (thisHardwareRevision == null ? otherHardwareRevision != null : !thisHardwareRevision.equals(otherHardwareRevision)) {
                stepSlot = (stepIndex + 115) % 128;
                return false;
            }
            if (!Arrays.equals(getHardwareRevisionHash(), other.getHardwareRevisionHash())) {
                return false;
            }
            String thisManufacturer = getManufacturer();
            String otherManufacturer = other.getManufacturer();
            // The manufacturer has no byte-array companion, so only the string is compared before
            // moving to the OS version.
            if (thisManufacturer == null) {
                int step = stepIndex + 11;
                stepSlot = step % 128;
                if (step % 2 == 0) {
                    int fault = 34 / 0;
                    if (otherManufacturer != null) {
                        return false;
                    }
                } else if (otherManufacturer != null) {
                    return false;
                }
            } else if (!thisManufacturer.equals(otherManufacturer)) {
                return false;
            }
            String thisOsVersion = getOsVersion();
            String otherOsVersion = other.getOsVersion();
            if (thisOsVersion == null ? otherOsVersion != null : !thisOsVersion.equals(otherOsVersion)) {
                return false;
            }
            if (!Arrays.equals(getOsVersionHash(), other.getOsVersionHash())) {
                stepSlot = (stepIndex + 119) % 128;
                return false;
            }
            String thisLocale = getLocale();
            String otherLocale = other.getLocale();
            if (thisLocale == null ? otherLocale != null : !thisLocale.equals(otherLocale)) {
                return false;
            }
            String thisTimeZone = getTimeZone();
            String otherTimeZone = other.getTimeZone();
            if (thisTimeZone == null ? otherTimeZone != null : !thisTimeZone.equals(otherTimeZone)) {
                return false;
            }
            String thisCarrierName = getCarrierName();
            String otherCarrierName = other.getCarrierName();
            if (thisCarrierName == null ? otherCarrierName != null : !thisCarrierName.equals(otherCarrierName)) {
                return false;
            }
            if (!Arrays.equals(getCarrierNameHash(), other.getCarrierNameHash())) {
                return false;
            }
            String thisNetworkType = getNetworkType();
            String otherNetworkType = other.getNetworkType();
            if (thisNetworkType == null ? otherNetworkType != null : !thisNetworkType.equals(otherNetworkType)) {
                return false;
            }
            if (!Arrays.equals(getNetworkTypeHash(), other.getNetworkTypeHash())) {
                return false;
            }
            String thisIpAddress = getIpAddress();
            String otherIpAddress = other.getIpAddress();
            if (thisIpAddress == null ? otherIpAddress != null : !thisIpAddress.equals(otherIpAddress)) {
                return false;
            }
            // deepEquals compares the two component arrays element by element through
            // JsonPart.equals and treats two null arrays as equal.
            if (!Arrays.deepEquals(getComponents(), other.getComponents())) {
                return false;
            }
            String thisMacAddress = getMacAddress();
            String otherMacAddress = other.getMacAddress();
            if (thisMacAddress == null ? otherMacAddress != null : !thisMacAddress.equals(otherMacAddress)) {
                return false;
            }
            if (!Arrays.equals(getMacAddressHash(), other.getMacAddressHash())) {
                return false;
            }
            String thisBootId = getBootId();
            String otherBootId = other.getBootId();
            if (thisBootId == null ? otherBootId != null : !thisBootId.equals(otherBootId)) {
                return false;
            }
            if (!Arrays.equals(getBootIdHash(), other.getBootIdHash())) {
                stepIndex = (stepSlot + 43) % 128;
                return false;
            }
            String thisSessionToken = getSessionToken();
            String otherSessionToken = other.getSessionToken();
            if (thisSessionToken == null ? otherSessionToken != null : !thisSessionToken.equals(otherSessionToken)) {
                return false;
            }
            // All remaining checks sit inside this branch, so a mismatch in the session-token
            // bytes reaches the final return false.
            if (Arrays.equals(getSessionTokenHash(), other.getSessionTokenHash())) {
                String thisAppVersion = getAppVersion();
                String otherAppVersion = other.getAppVersion();
                if (thisAppVersion == null ? otherAppVersion != null : !thisAppVersion.equals(otherAppVersion)) {
                    return false;
                }
                if (!Arrays.equals(getAppVersionHash(), other.getAppVersionHash())) {
                    return false;
                }
                String thisBuildFingerprint = getBuildFingerprint();
                String otherBuildFingerprint = other.getBuildFingerprint();
                if (thisBuildFingerprint == null ? otherBuildFingerprint != null : !thisBuildFingerprint.equals(otherBuildFingerprint)) {
                    return false;
                }
                if (!Arrays.equals(getBuildFingerprintHash(), other.getBuildFingerprintHash())) {
                    return false;
                }
                String thisUserAgent = getUserAgent();
                String otherUserAgent = other.getUserAgent();
                if (thisUserAgent == null ? otherUserAgent != null : !thisUserAgent.equals(otherUserAgent)) {
                    return false;
                }
                // The session is compared through AesCipher.equals, so two profiles with separate
                // but equal ciphers match only if that class defines value equality.
                AesCipher thisSession = getSession();
                AesCipher otherSession = other.getSession();
                if (thisSession == null) {
                    int step = stepIndex + 13;
                    stepSlot = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    if (otherSession != null) {
                        return false;
                    }
                } else if (!thisSession.equals(otherSession)) {
                    return false;
                }
                Map<byte[], Point2> thisStateMap = getStateMap();
                Map<byte[], Point2> otherStateMap = other.getStateMap();
                // Map.equals looks each key up in the other map, and byte-array keys hash by
                // identity, so two maps that hold equal bytes in different array instances compare
                // unequal.
                if (thisStateMap == null ? otherStateMap != null : !thisStateMap.equals(otherStateMap)) {
                    return false;
                }
                Map<byte[], Point2> thisAltStateMap = getAltStateMap();
                Map<byte[], Point2> otherAltStateMap = other.getAltStateMap();
                if (thisAltStateMap == null ? otherAltStateMap != null : !thisAltStateMap.equals(otherAltStateMap)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        String serialNumberValue = getSerialNumber();
        int absent = 43;
        int serialNumberCode;
        if (serialNumberValue == null) {
            int step = stepIndex + 111;
            stepSlot = step % 128;
            serialNumberCode = step % 2 == 0 ? 107 : 43;
        } else {
            serialNumberCode = serialNumberValue.hashCode();
        }
        // This step equals 1 * 59 plus the serial code, then mixes in the serial bytes. For
        // serialNumber "a" (hashCode 97) and no serial array (Arrays.hashCode(null) is 0), result
        // is (97 + 59) * 59 + 0 = 9204.
        int result = (serialNumberCode + 59) * 59 + Arrays.hashCode(getSerialNumberHash());
        String modelNameValue = getModelName();
        result = (result * 59 + (modelNameValue == null ? 43 : modelNameValue.hashCode())) * 59 + Arrays.hashCode(getModelNameHash());
        String firmwareVersionValue = getFirmwareVersion();
        result = (result * 59 + (firmwareVersionValue == null ? 43 : firmwareVersionValue.hashCode())) * 59 + Arrays.hashCode(getFirmwareVersionHash());
        String hardwareRevisionValue = getHardwareRevision();
        int hardwareRevisionCode;
        if (hardwareRevisionValue == null) {
            int step = stepIndex + 15;
            stepSlot = step % 128;
            hardwareRevisionCode = step % 2 == 0 ? 78 : 43;
        } else {
            hardwareRevisionCode = hardwareRevisionValue.hashCode();
        }
        result = (result * 59 + hardwareRevisionCode) * 59 + Arrays.hashCode(getHardwareRevisionHash());
        String manufacturerValue = getManufacturer();
        // Like equals, the manufacturer contributes only its string, since no byte array exists
        // for it.
        result = result * 59 + (manufacturerValue == null ? 43 : manufacturerValue.hashCode());
        String osVersionValue = getOsVersion();
        result = (result * 59 + (osVersionValue == null ? 43 : osVersionValue.hashCode())) * 59 + Arrays.hashCode(getOsVersionHash());
        String localeValue = getLocale();
        result = result * 59 + (localeValue == null ? 43 : localeValue.hashCode());
        String timeZoneValue = getTimeZone();
        int timeZoneCode;
        if (timeZoneValue == null) {
            int step = stepSlot + 73;
            stepIndex = step % 128;
            timeZoneCode = step % 2 != 0 ? 46 : 43;
        } else {
            timeZoneCode = timeZoneValue.hashCode();
        }
        result = result * 59 + timeZoneCode;
        String carrierNameValue = getCarrierName();
        result = (result * 59 + (carrierNameValue == null ? 43 : carrierNameValue.hashCode())) * 59 + Arrays.hashCode(getCarrierNameHash());
        String networkTypeValue = getNetworkType();
        result = (result * 59 + (networkTypeValue == null ? 43 : networkTypeValue.hashCode())) * 59 + Arrays.hashCode(getNetworkTypeHash());
        String ipAddressValue = getIpAddress();
        // deepHashCode matches the deepEquals used for components in equals, so element-wise equal
        // arrays give the same contribution.
        result = (result * 59 + (ipAddressValue == null ? 43 : ipAddressValue.hashCode())) * 59 + Arrays.deepHashCode(getComponents());
        String macAddressValue = getMacAddress();
        result = (result * 59 + (macAddressValue == null ? 43 : macAddressValue.hashCode())) * 59 + Arrays.hashCode(getMacAddressHash());
        String bootIdValue = getBootId();
        result = (result * 59 + (bootIdValue == null ? 43 : bootIdValue.hashCode())) * 59 + Arrays.hashCode(getBootIdHash());
        String sessionTokenValue = getSessionToken();
        result = (result * 59 + (sessionTokenValue == null ? 43 : sessionTokenValue.hashCode())) * 59 + Arrays.hashCode(getSessionTokenHash());
        String appVersionValue = getAppVersion();
        int appVersionCode;
        if (appVersionValue == null) {
            int step = stepIndex + 49;
            stepSlot = step % 128;
            appVersionCode = step % 2 == 0 ? 115 : 43;
        } else {
            appVersionCode = appVersionValue.hashCode();
        }
        result = (result * 59 + appVersionCode) * 59 + Arrays.hashCode(getAppVersionHash());
        String buildFingerprintValue = getBuildFingerprint();
        int buildFingerprintCode;
        if (buildFingerprintValue == null) {
            stepIndex = (stepSlot + 119) % 128;
            buildFingerprintCode = 43;
        } else {
            buildFingerprintCode = buildFingerprintValue.hashCode();
        }
        result = (result * 59 + buildFingerprintCode) * 59 + Arrays.hashCode(getBuildFingerprintHash());
        String userAgentValue = getUserAgent();
        result = result * 59 + (userAgentValue == null ? 43 : userAgentValue.hashCode());
        AesCipher sessionValue = getSession();
        result = result * 59 + (sessionValue == null ? 43 : sessionValue.hashCode());
        Map<byte[], Point2> stateMapValue = getStateMap();
        // A map's hashCode sums its entries, and each byte-array key contributes its identity
        // hash, so maps with equal bytes in different arrays usually hash differently, in step
        // with equals.
        result = result * 59 + (stateMapValue == null ? 43 : stateMapValue.hashCode());
        Map<byte[], Point2> altStateMapValue = getAltStateMap();
        return result * 59 + (altStateMapValue != null ? altStateMapValue.hashCode() : absent);
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int i = 2 % 2;
        stepSlot = (stepIndex + 41) % 128;
        ProfileRules rules = readFields(json);
        int step = stepSlot + 49;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 84 / 0;
        }
        return rules;
    }

    /**
     * Reports whether the other object is a ProfileRules; a subclass that adds fields to equals
     * should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int step = stepSlot + 85;
        int slot = step % 128;
        stepIndex = slot;
        boolean result = other instanceof ProfileRules;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        slot += 55;
        stepSlot = slot % 128;
        return result;
    }

    // Decodes a string from the character table through reflectively loaded helpers.
    private static void decodeText(int start, int length, char key, Object[] out) {
        try {
            int i = 2 % 2;
            // The counter's index drives both loops, yet the code here never increments it; each
            // pass relies on the reflectively invoked method cached under -1551388014, which
            // receives the counter as both arguments, to advance it.
            LoopCounter counter = new LoopCounter();
            // The first pass stores one decoded long per output position, and the second pass
            // narrows each long to a char.
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                // Once the first pass is done the counter is reset and the second pass starts; the
                // method returns only from inside that pass, after filling every char.
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            String text = new String(chars);
                            int step = guardHigh + 73;
                            guardLow = step % 128;
                            if (step % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The result is delivered through out[0]; nothing is returned.
                            out[0] = text;
                            return;
                        }
                        int step = guardHigh + 79;
                        guardLow = step % 128;
                        if (step % 2 != 0) {
                            chars[counter.index] = (char) (int) values[counter.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                // MethodCache.cache maps an int id to a Method, so the class load,
                                // the name decoding and the getMethod lookup happen only on the
                                // first call for that id; later calls go straight to invoke.
                                Object method = MethodCache.cache.get(-1551388014);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) (28633
                                            - Color.blue(0)), (android.os.Process.myPid() >> 22) + 992,
                                            10 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    // The method name is built by decodeBytes from the seed table,
                                    // then looked up with two Object parameters and cached under
                                    // the same id.
                                    decodeBytes(zero, (byte) (zero | 0x30), zero, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-1551388014, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object method = MethodCache.cache.get(-1551388014);
                            if (method == null) {
                                char seed = (char) (TextUtils.indexOf("", '0') + 28634);
                                int offset = KeyEvent.getDeadChar(0, 0) + 992;
                                long child = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) MethodCache.loadClass(seed, offset,
                                        9 - (child < 0L ? -1 : child == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, (byte) (zero | 0x30), zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = guardLow + 41;
                guardHigh = step % 128;
                int index = counter.index;
                // Reads the source character at start plus the position; a start or length that
                // runs past charKey throws ArrayIndexOutOfBoundsException, which the outer catch
                // passes on through rethrow.
                char source = charKey[start + counter.index];
                long mixed;
                try {
                    // The source char is boxed as an int for the one-int helper, and its boxed
                    // Long result becomes the first input of the combining step.
                    Object[] args = {(int) source};
                    Object method = MethodCache.cache.get(-1125300649);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass((char) (30053
                                - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1527,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x38), zero, name);
                        method = type.getMethod((String) name[0], int.class);
                        MethodCache.cache.put(-1125300649, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                long position = counter.index;
                long mask = maskB;
                long decoded;
                try {
                    // The combining helper receives the mixed value, the position, maskB and the
                    // key char widened to int, and its Long result is kept for the second pass.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = MethodCache.cache.get(422317177);
                    if (method == null) {
                        char seed = (char) (MotionEvent.axisFromString("") + 61486);
                        int offset = View.combineMeasuredStates(0, 0) + 642;
                        float level = android.graphics.PointF.length(0.0F, 0.0F);
                        Class type = (Class) MethodCache.loadClass(seed, offset,
                                (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x36), zero, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        MethodCache.cache.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The slot index was captured before the helpers ran, so the value lands at the
                // position that was read even if a helper changed the counter.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = MethodCache.cache.get(-1551388014);
                    if (method == null) {
                        char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 28634);
                        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 992;
                        long group = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) MethodCache.loadClass(seed, offset,
                                (group < 0L ? -1 : group == 0L ? 0 : 1) + 10);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x30), zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance continues the first loop; a failure keeps the throwable
                    // and breaks out to the unwrapping below.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause, when present, is thrown in its place to surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable leave this method, which declares none, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    // Decodes a string by running the middle characters through a key stream built from the other two.
    private static void decodeKeyed(int key, String tail, String mid, String lead, char bias, Object[] out) {
        try {
            int i = 2 % 2;
            char[] leadChars;
            // A null argument leaves its array null, and the first length read below then throws
            // NullPointerException, which leaves through rethrow.
            if (lead != null) {
                leadChars = lead.toCharArray();
                guardHigh = (guardLow + 69) % 128;
            } else {
                leadChars = null;
            }
            char[] midChars;
            if (mid != null) {
                guardLow = (guardHigh + 107) % 128;
                midChars = mid.toCharArray();
            } else {
                midChars = null;
            }
            char[] tailChars;
            if (tail != null) {
                guardHigh = (guardLow + 85) % 128;
                tailChars = tail.toCharArray();
                guardHigh = (guardLow + 75) % 128;
            } else {
                tailChars = null;
            }
            // The cipher state carries the loop index and the last character that the reflective
            // helpers read and update.
            CipherState state = new CipherState();
            int tailLength = tailChars.length;
            char[] keyChars = new char[tailLength];
            int leadLength = leadChars.length;
            char[] tableChars = new char[leadLength];
            // The tail becomes the working key array and the lead the working table; both are
            // rewritten during the loop.
            System.arraycopy(tailChars, 0, keyChars, 0, tailLength);
            System.arraycopy(leadChars, 0, tableChars, 0, leadLength);
            // The bias changes the first key character and the key argument is added to the third
            // table character, so the tail needs at least one character and the lead at least
            // three.
            keyChars[0] ^= bias;
            tableChars[2] += (char) key;
            int midLength = midChars.length;
            char[] result = new char[midLength];
            state.index = 0;
            // One output character per middle character; the loop ends when state.index reaches
            // the middle length.
            while (state.index < midLength) {
                guardLow = (guardHigh + 67) % 128;
                Throwable error;
                // A helper failure breaks out of this labeled block to the unwrapping code after
                // it, which throws and so ends the loop.
                failure: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = MethodCache.cache.get(-1246524246);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) KeyEvent.getDeadChar(0,
                                    0), TextUtils.getOffsetBefore("", 0) + 1377,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 10);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(zero, (byte) (zero | 6), zero, name);
                            method = type.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(-1246524246, method);
                        }
                        // The two index helpers each read the state and return an int; the first
                        // selects a table slot and the second a slot in both the key and the
                        // table, so each result must stay below the length of the arrays it
                        // indexes.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = MethodCache.cache.get(-1675310477);
                        if (nextMethod == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            char seed = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                            int offset = android.os.Process.getGidForName("") + 1292;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) MethodCache.loadClass(seed, offset,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 9);
                            byte zero = (byte) 0;
                            byte five = (byte) (zero + 5);
                            Object[] name = new Object[1];
                            decodeBytes(zero, five, (byte) (five - 5), name);
                            nextMethod = type.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(-1675310477, nextMethod);
                        }
                        second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // Key characters are used cyclically through the index modulo 4, so the key
                    // array needs at least four entries; the product stays inside int range, since
                    // 65535 * 32718 = 2144174130.
                    int scaled = keyChars[state.index % 4] * 32718;
                    char tableChar = tableChars[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = MethodCache.cache.get(-1744654287);
                        if (method == null) {
                            char seed = (char) Color.red(0);
                            int offset = 273 - (ViewConfiguration.getTouchSlop() >> 8);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) MethodCache.loadClass(seed, offset,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 24);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, same, (byte) same, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            MethodCache.cache.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    int mixedKey = keyChars[second] * 32718;
                    char mixedTable = tableChars[first];
                    char replacement;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTable;
                        args[0] = mixedKey;
                        Object method = MethodCache.cache.get(1388934699);
                        if (method == null) {
                            char seed = (char) (TextUtils.indexOf("", '0', 0) + 23952);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) MethodCache.loadClass(seed,
                                    (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 154,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 23))
                                    .getMethod("", int.class, int.class);
                            MethodCache.cache.put(1388934699, method);
                        }
                        // The character helper turns the scaled key and the table character into
                        // the replacement that is written back into the table.
                        replacement = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // The table slot takes the replacement and the key slot the state's lastChar,
                    // so each later position sees a key stream altered by the earlier ones.
                    tableChars[second] = replacement;
                    keyChars[second] = state.lastChar;
                    int index = state.index;
                    char source = midChars[state.index];
                    // Each output char is the key char XOR the source char XOR three masks, each
                    // first XORed with the same 64-bit constant; the final cast to char keeps only
                    // the low 16 bits of the combined long.
                    result[index] = (char) (int) (keyChars[second] ^ source ^ (maskA ^ 0xd5d384e815b0004fL)
                            ^ (int) (maskInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (maskChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The finished char array becomes the string delivered through out[0].
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the cached carrier-name bytes when a non-empty array is present; otherwise it
     * derives them from carrierName through Base64Codec.stringToBytesStripped, caches the result
     * and returns it. An empty cached array counts as missing and is derived again. The array
     * itself is returned, not a copy.
     */
    public byte[] getCarrierNameHash() {
        int i = 2 % 2;
        byte[] hash = carrierNameHash;
        if (hash != null) {
            int index = stepIndex;
            int step = index + 7;
            stepSlot = step % 128;
            if (step % 2 == 0) {
                int length = hash.length;
                throw null;
            }
            if (hash.length > 0) {
                index++;
                stepSlot = index % 128;
                return hash;
            }
        }
        // The assignment and the return share one expression, so the cached field and the result
        // are the same array.
        byte[] computed = carrierNameHash = Base64Codec.stringToBytesStripped(carrierName);
        stepSlot = (stepIndex + 63) % 128;
        return computed;
    }

    /**
     * Stores a clone, so later changes to the caller's array do not reach this profile; a null
     * argument throws NullPointerException from clone.
     */
    public void setOsVersionHash(byte[] value) {
        int i = 2 % 2;
        int step = stepSlot + 37;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            osVersionHash = value.clone();
            ((Object) null).hashCode();
            throw null;
        }
        osVersionHash = value.clone();
        int next = stepSlot + 119;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The array is cloned but its JsonPart elements are shared, so changing a part held through
     * the caller's array still changes this profile; null throws NullPointerException.
     */
    public void setComponents(JsonPart[] components) {
        int i = 2 % 2;
        int step = stepSlot + 47;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            this.components = components.clone();
            throw null;
        }
        this.components = components.clone();
        stepIndex = (stepSlot + 11) % 128;
    }

    /**
     * Copies the caller's firmware bytes, so this profile owns its array; a null argument fails in
     * clone.
     */
    public void setFirmwareVersionHash(byte[] value) {
        int i = 2 % 2;
        int step = stepIndex + 95;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            firmwareVersionHash = value.clone();
            throw null;
        }
        firmwareVersionHash = value.clone();
    }

    /**
     * Copies the hardware-revision bytes before storing them, cutting the link to the caller's
     * array.
     */
    public void setHardwareRevisionHash(byte[] value) {
        int i = 2 % 2;
        stepIndex = (stepSlot + 3) % 128;
        hardwareRevisionHash = value.clone();
        int next = stepSlot + 41;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 32 / 0;
        }
    }

    /**
     * Keeps a private copy of the MAC-address bytes; equals and hashCode read that copy.
     */
    public void setMacAddressHash(byte[] value) {
        int i = 2 % 2;
        int step = stepSlot + 73;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            macAddressHash = value.clone();
            ((Object) null).hashCode();
            throw null;
        }
        macAddressHash = value.clone();
    }

    /**
     * Stores a clone of the boot-id bytes, so they change only through this setter or
     * encodeFields.
     */
    public void setBootIdHash(byte[] value) {
        int i = 2 % 2;
        stepSlot = (stepIndex + 91) % 128;
        bootIdHash = value.clone();
        int next = stepSlot + 119;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 85 / 0;
        }
    }

    /**
     * Copies the session-token bytes, which equals compares before every later field in its chain.
     */
    public void setSessionTokenHash(byte[] value) {
        int i = 2 % 2;
        stepIndex = (stepSlot + 1) % 128;
        sessionTokenHash = value.clone();
        int next = stepIndex + 91;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores a copy of the app-version bytes; encodeFields overwrites it with a freshly derived
     * array.
     */
    public void setAppVersionHash(byte[] value) {
        int i = 2 % 2;
        stepSlot = (stepIndex + 7) % 128;
        appVersionHash = value.clone();
        stepIndex = (stepSlot + 91) % 128;
    }

    /**
     * Copies the build-fingerprint bytes; a null argument throws from clone instead of clearing
     * the field.
     */
    public void setBuildFingerprintHash(byte[] value) {
        int i = 2 % 2;
        stepSlot = (stepIndex + 95) % 128;
        buildFingerprintHash = value.clone();
        stepIndex = (stepSlot + 117) % 128;
    }

    /**
     * Stores a clone of the serial bytes, the first array that equals compares.
     */
    public void setSerialNumberHash(byte[] value) {
        int i = 2 % 2;
        int step = stepIndex + 121;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            serialNumberHash = value.clone();
            ((Object) null).hashCode();
            throw null;
        }
        serialNumberHash = value.clone();
    }

    /**
     * Copies the model-name bytes before storing them.
     */
    public void setModelNameHash(byte[] value) {
        int i = 2 % 2;
        int step = stepSlot + 11;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            modelNameHash = value.clone();
            int fault = 35 / 0;
        } else {
            modelNameHash = value.clone();
        }
        int next = stepIndex + 83;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            int fault = 99 / 0;
        }
    }

    /**
     * Returns the live map, not a copy; entries added through it are seen by findState, equals and
     * hashCode.
     */
    public Map<byte[], Point2> getStateMap() {
        int i = 2 % 2;
        int step = stepIndex + 67;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return stateMap;
    }

    /**
     * Returns the live alternate map, the one findAltState scans.
     */
    public Map<byte[], Point2> getAltStateMap() {
        int i = 2 % 2;
        int index = stepIndex;
        stepSlot = (index + 49) % 128;
        Map<byte[], Point2> map = altStateMap;
        stepSlot = (index + 81) % 128;
        return map;
    }

    /**
     * Scans altStateMap for a key with the same bytes and returns its Point2, falling back to
     * findFixed when ByteUtils.isNullOrEmpty returns true for the map or no key matches. For a key
     * with the bytes of FieldRange.OFFSET_6.toBytes() and no such instance entry, the result is
     * Point2(6, 6) from the fixed table.
     */
    public Point2 findAltState(byte[] key) {
        int i = 2 % 2;
        stepIndex = (stepSlot + 69) % 128;
        if (!ByteUtils.isNullOrEmpty(altStateMap)) {
            int step = stepIndex + 105;
            stepSlot = step % 128;
            Iterator<byte[]> iterator;
            if (step % 2 == 0) {
                iterator = altStateMap.keySet().iterator();
                int fault = 49 / 0;
            } else {
                iterator = altStateMap.keySet().iterator();
            }
            while (iterator.hasNext()) {
                byte[] candidate = iterator.next();
                // When ByteUtils.anyNull returns true for the key, every candidate is skipped and
                // the search ends in findFixed.
                if (ByteUtils.anyNull(new Object[]{key})) {
                    continue;
                }
                int next = stepIndex + 93;
                stepSlot = next % 128;
                if (next % 2 == 0) {
                    Arrays.equals(candidate, key);
                    throw null;
                }
                if (!Arrays.equals(candidate, key)) {
                    continue;
                }
                // get uses the stored array instance, since that is the one the map hashed; the
                // probe key would miss.
                Point2 found = altStateMap.get(candidate);
                int last = stepSlot + 13;
                stepIndex = last % 128;
                if (last % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return found;
            }
        }
        return findFixed(key);
    }

    /**
     * Same content search as findAltState but over stateMap, so the two instance maps can answer
     * one key differently while sharing the fixed defaults.
     */
    public Point2 findState(byte[] key) {
        int i = 2 % 2;
        stepIndex = (stepSlot + 85) % 128;
        if (!ByteUtils.isNullOrEmpty(stateMap)) {
            stepSlot = (stepIndex + 109) % 128;
            for (byte[] candidate : stateMap.keySet()) {
                if (!ByteUtils.anyNull(new Object[]{key})) {
                    stepIndex = (stepSlot + 65) % 128;
                    if (Arrays.equals(candidate, key)) {
                        // The first matching key wins; HashMap iteration order is unspecified, so
                        // two keys with equal bytes in one map give no fixed choice between their
                        // values.
                        return stateMap.get(candidate);
                    }
                }
            }
        }
        return findFixed(key);
    }

    /**
     * Content search over fixedKeys; returns null when no key has the same bytes, and findState
     * and findAltState pass that null on unchanged.
     */
    private Point2 findFixed(byte[] key) {
        int i = 2 % 2;
        Iterator<byte[]> iterator = fixedKeys.keySet().iterator();
        while (iterator.hasNext()) {
            int step = stepSlot + 47;
            stepIndex = step % 128;
            byte[] candidate;
            if (step % 2 != 0) {
                candidate = iterator.next();
                if (ByteUtils.anyNull(new Object[]{key})) {
                    continue;
                }
            } else {
                candidate = iterator.next();
                if (ByteUtils.anyNull(new Object[]{key})) {
                    continue;
                }
            }
            int next = stepIndex + 95;
            stepSlot = next % 128;
            if (next % 2 == 0) {
                boolean equal = Arrays.equals(candidate, key);
                int fault = 11 / 0;
                if (!equal) {
                    continue;
                }
            } else if (!Arrays.equals(candidate, key)) {
                continue;
            }
            // Fetching with the matched candidate, not the probe, is what makes the
            // identity-hashed lookup succeed.
            return fixedKeys.get(candidate);
        }
        int step = stepIndex + 21;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Stores the given map by reference, null included; equals and hashCode both accept a null
     * map.
     */
    public void setStateMap(Map<byte[], Point2> map) {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 83) % 128;
        stateMap = map;
        stepIndex = (slot + 73) % 128;
    }

    /**
     * Replaces the alternate map by reference, so later changes by the caller reach findAltState.
     */
    public void setAltStateMap(Map<byte[], Point2> map) {
        int i = 2 % 2;
        int step = stepSlot + 97;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            altStateMap = map;
            int fault = 44 / 0;
        } else {
            altStateMap = map;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject();
        int start = ViewConfiguration.getScrollDefaultDelay() >> 16;
        long clock = SystemClock.elapsedRealtimeNanos();
        int length = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 20;
        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeText(start, length, key, out);
        // Every put follows one pattern: decode the key, intern it, then store the field under it.
        json.put(((String) out[0]).intern(), serialNumber);
        start = 21 - (android.os.Process.myPid() >> 22);
        length = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
        key = (char) (20113 - TextUtils.lastIndexOf("", '0'));
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), modelName);
        float level = AudioTrack.getMaxVolume();
        start = 33 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = 10 - TextUtils.lastIndexOf("", '0');
        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), firmwareVersion);
        start = (android.os.Process.myPid() >> 22) + 43;
        level = ViewConfiguration.getScrollFriction();
        length = 11 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        key = (char) View.resolveSizeAndState(0, 0, 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), hardwareRevision);
        start = ViewConfiguration.getFadingEdgeLength() >> 16;
        key = (char) Color.red(0);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), manufacturer);
        start = Color.blue(0) - 2022809591;
        key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 51171);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), osVersion);
        start = Color.alpha(0) + 53;
        length = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        key = (char) (18711 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), locale);
        start = View.resolveSizeAndState(0, 0, 0) - 17163629;
        key = (char) (43986 - Color.green(0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), timeZone);
        start = 996330231 - TextUtils.indexOf("", '0', 0);
        key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), carrierName);
        start = TextUtils.getOffsetAfter("", 0) + 70;
        length = 16 - KeyEvent.keyCodeFromString("");
        key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 26343);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), networkType);
        start = -1915774862 - View.resolveSizeAndState(0, 0, 0);
        key = (char) (39586 - TextUtils.lastIndexOf("", '0', 0, 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), ipAddress);
        start = 204813085 - KeyEvent.keyCodeFromString("");
        key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        // Components go through toJsonArray, the counterpart of parseComponents used by
        // readFields.
        json.put(((String) out[0]).intern(), toJsonArray(components));
        start = 86 - (ViewConfiguration.getScrollBarSize() >> 8);
        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        length = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 14;
        key = (char) ((android.os.Process.myPid() >> 22) + 63506);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), macAddress);
        start = View.MeasureSpec.getSize(0) + 100;
        length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
        key = (char) TextUtils.indexOf("", "", 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), bootId);
        start = -1 - TextUtils.indexOf("", '0', 0);
        key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 53119);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        json.put(((String) out[0]).intern(), sessionToken);
        start = 113 - MotionEvent.axisFromString("");
        length = 15 - KeyEvent.getDeadChar(0, 0);
        key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), appVersion);
        start = Color.green(0) + 129;
        length = 14 - android.graphics.ImageFormat.getBitsPerPixel(0);
        key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), buildFingerprint);
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        start = 144 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        length = (ViewConfiguration.getTouchSlop() >> 8) + 14;
        key = (char) (TextUtils.indexOf("", "", 0, 0) + 51740);
        out = new Object[1];
        decodeText(start, length, key, out);
        json.put(((String) out[0]).intern(), userAgent);
        int step = stepIndex + 31;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return json;
    }

    /**
     * Lets the superclass handle the same object first, then reads seventeen strings through
     * getStringValue and the components array, decoding each key on the spot, and returns this.
     * Byte arrays are left untouched, so encodeFields must run afterwards to derive them from the
     * new strings.
     */
    public ProfileRules readFields(JSONObject json) throws JSONException {
        int i = 2 % 2;
        stepSlot = (stepIndex + 109) % 128;
        // Runs before any field here changes, so the base class sees the object first; an
        // exception from it leaves this profile untouched.
        super.withJsonObject(json);
        int start = ViewConfiguration.getKeyRepeatDelay() >> 16;
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
        float level = AudioTrack.getMaxVolume();
        char key = (char) (1 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        decodeText(start, length, key, out);
        // getStringValue, from JsonModel, supplies each string, so its handling of an absent key
        // decides what the field holds then.
        serialNumber = getStringValue(((String) out[0]).intern());
        start = 21 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long clock = SystemClock.currentThreadTimeMillis();
        length = (clock < -1L ? -1 : clock == -1L ? 0 : 1) + 10;
        key = (char) (20114 - TextUtils.indexOf("", "", 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        modelName = getStringValue(((String) out[0]).intern());
        start = ExpandableListView.getPackedPositionChild(0L) + 33;
        length = Drawable.resolveOpacity(0, 0) + 11;
        key = (char) ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decodeText(start, length, key, out);
        firmwareVersion = getStringValue(((String) out[0]).intern());
        start = TextUtils.indexOf("", '0', 0, 0) + 44;
        length = android.os.Process.getGidForName("") + 11;
        key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        out = new Object[1];
        decodeText(start, length, key, out);
        hardwareRevision = getStringValue(((String) out[0]).intern());
        clock = SystemClock.elapsedRealtimeNanos();
        start = 1 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        clock = SystemClock.currentThreadTimeMillis();
        key = (char) ((clock < -1L ? -1 : clock == -1L ? 0 : 1) - 1);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        manufacturer = getStringValue(((String) out[0]).intern());
        start = TextUtils.getTrimmedLength("") - 2022809591;
        key = (char) (51171 - ExpandableListView.getPackedPositionType(0L));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        osVersion = getStringValue(((String) out[0]).intern());
        start = 53 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        length = TextUtils.getTrimmedLength("") + 17;
        key = (char) (18712 - Color.blue(0));
        out = new Object[1];
        decodeText(start, length, key, out);
        locale = getStringValue(((String) out[0]).intern());
        start = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 17163629;
        key = (char) (43985 - TextUtils.indexOf("", '0', 0, 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        timeZone = getStringValue(((String) out[0]).intern());
        start = Color.red(0) + 996330232;
        level = TypedValue.complexToFloat(0);
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        carrierName = getStringValue(((String) out[0]).intern());
        start = 69 - MotionEvent.axisFromString("");
        length = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
        level = AudioTrack.getMinVolume();
        key = (char) ((level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 26343);
        out = new Object[1];
        decodeText(start, length, key, out);
        networkType = getStringValue(((String) out[0]).intern());
        start = -1915774862 - (KeyEvent.getMaxKeyCode() >> 16);
        clock = ExpandableListView.getPackedPositionForChild(0, 0);
        key = (char) (39586 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        ipAddress = getStringValue(((String) out[0]).intern());
        clock = SystemClock.currentThreadTimeMillis();
        start = (clock < -1L ? -1 : clock == -1L ? 0 : 1) + 204813084;
        key = (char) (-1 - android.os.Process.getGidForName(""));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        // Unlike the strings, the components array is required: getJSONArray throws JSONException
        // when the key is missing or not an array, and the strings read before it keep their new
        // values.
        components = parseComponents(json.getJSONArray(((String) out[0]).intern()));
        start = 86 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        length = 14 - TextUtils.getTrimmedLength("");
        key = (char) (63506 - View.combineMeasuredStates(0, 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        macAddress = getStringValue(((String) out[0]).intern());
        start = 100 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        clock = SystemClock.uptimeMillis();
        length = 15 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        key = (char) ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decodeText(start, length, key, out);
        bootId = getStringValue(((String) out[0]).intern());
        start = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        key = (char) (53118 - TextUtils.lastIndexOf("", '0', 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        sessionToken = getStringValue(((String) out[0]).intern());
        start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 114;
        length = TextUtils.indexOf("", '0') + 16;
        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        appVersion = getStringValue(((String) out[0]).intern());
        start = 129 - (ViewConfiguration.getPressedStateDuration() >> 16);
        length = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        out = new Object[1];
        decodeText(start, length, key, out);
        buildFingerprint = getStringValue(((String) out[0]).intern());
        start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 144;
        length = MotionEvent.axisFromString("") + 15;
        clock = ExpandableListView.getPackedPositionForGroup(0);
        key = (char) (51740 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
        out = new Object[1];
        decodeText(start, length, key, out);
        userAgent = getStringValue(((String) out[0]).intern());
        stepIndex = (stepSlot + 107) % 128;
        return this;
    }

    /**
     * Derives twelve byte arrays from their strings with getBytes and asks each component to run
     * decodeFields, so it belongs after readFields or the string setters. The arrays are replaced
     * with fresh results rather than clones, and a null components array throws
     * NullPointerException.
     */
    public void encodeFields() throws JSONException {
        int i = 2 % 2;
        stepSlot = (stepIndex + 7) % 128;
        serialNumberHash = getBytes(serialNumber);
        modelNameHash = getBytes(modelName);
        firmwareVersionHash = getBytes(firmwareVersion);
        hardwareRevisionHash = getBytes(hardwareRevision);
        osVersionHash = getBytes(osVersion);
        // Components are processed between the two groups of arrays, so an exception from one part
        // leaves the carrier-name array and those after it at their old values.
        JsonPart[] parts = components;
        int length = parts.length;
        int index = 0;
        while (index < length) {
            int step = stepIndex + 49;
            stepSlot = step % 128;
            if (step % 2 == 0) {
                parts[index].decodeFields();
                index += 76;
                continue;
            }
            parts[index].decodeFields();
            index++;
        }
        carrierNameHash = getBytes(carrierName);
        networkTypeHash = getBytes(networkType);
        macAddressHash = getBytes(macAddress);
        bootIdHash = getBytes(bootId);
        sessionTokenHash = getBytes(sessionToken);
        appVersionHash = getBytes(appVersion);
        buildFingerprintHash = getBytes(buildFingerprint);
    }

    /**
     * Builds one JsonPart per array element, in array order, through populateFrom; an empty JSON
     * array yields a zero-length result.
     */
    private JsonPart[] parseComponents(JSONArray array) throws JSONException {
        int i = 2 % 2;
        List list = new ArrayList<>();
        int index = 0;
        while (index < array.length()) {
            list.add(new JsonPart().populateFrom(array.getJSONObject(index)));
            index++;
            stepIndex = (stepSlot + 87) % 128;
        }
        // toArray with a zero-length JsonPart array allocates a correctly typed array of the
        // list's size.
        JsonPart[] parts = (JsonPart[]) list.toArray(new JsonPart[0]);
        int step = stepSlot + 31;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parts;
    }

    /**
     * equals, hashCode and toString reach the serial number through this getter, so overriding it
     * changes all three.
     */
    public String getSerialNumber() {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 87) % 128;
        String value = serialNumber;
        stepIndex = (slot + 125) % 128;
        return value;
    }

    /**
     * Assigns the string only; the serial bytes keep their old value until encodeFields or
     * setSerialNumberHash runs.
     */
    public void setSerialNumber(String value) {
        int i = 2 % 2;
        int index = stepIndex;
        int step = index + 1;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            serialNumber = value;
            throw null;
        }
        serialNumber = value;
        index += 81;
        stepSlot = index % 128;
    }

    /**
     * Returns the stored array itself; unlike setSerialNumberHash, which clones, nothing is copied
     * here, so writes into the result change this profile.
     */
    public byte[] getSerialNumberHash() {
        int i = 2 % 2;
        int step = stepIndex + 59;
        int slot = stepSlot = step % 128;
        byte[] value = serialNumberHash;
        int next = slot + 33;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public String getModelName() {
        int i = 2 % 2;
        int step = stepIndex + 109;
        int slot = step % 128;
        stepSlot = slot;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String value = modelName;
        slot += 17;
        stepIndex = slot % 128;
        return value;
    }

    /**
     * Changes only the string; modelNameHash is derived separately by encodeFields.
     */
    public void setModelName(String value) {
        int i = 2 % 2;
        int step = stepSlot + 89;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            modelName = value;
            throw null;
        }
        modelName = value;
    }

    /**
     * Returns the stored model-name array without copying it.
     */
    public byte[] getModelNameHash() {
        int i = 2 % 2;
        int step = stepSlot + 37;
        int index = step % 128;
        stepIndex = index;
        byte[] value;
        if (step % 2 != 0) {
            value = modelNameHash;
            int fault = 32 / 0;
        } else {
            value = modelNameHash;
        }
        index += 25;
        stepSlot = index % 128;
        return value;
    }

    public String getFirmwareVersion() {
        int i = 2 % 2;
        int step = stepSlot + 63;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return firmwareVersion;
    }

    /**
     * Sets the firmware string; encodeFields later derives firmwareVersionHash from it.
     */
    public void setFirmwareVersion(String value) {
        int i = 2 % 2;
        int step = stepIndex + 15;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            firmwareVersion = value;
            throw null;
        }
        firmwareVersion = value;
    }

    public byte[] getFirmwareVersionHash() {
        int i = 2 % 2;
        int step = stepIndex + 29;
        int slot = stepSlot = step % 128;
        byte[] value = firmwareVersionHash;
        int next = slot + 47;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 82 / 0;
        }
        return value;
    }

    public String getHardwareRevision() {
        int i = 2 % 2;
        int step = stepSlot + 41;
        int index = stepIndex = step % 128;
        String value = hardwareRevision;
        int next = index + 49;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            int fault = 98 / 0;
        }
        return value;
    }

    /**
     * Sets the hardware-revision string without touching its byte form.
     */
    public void setHardwareRevision(String value) {
        int i = 2 % 2;
        int step = stepSlot + 27;
        int index = stepIndex = step % 128;
        hardwareRevision = value;
        int next = index + 95;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public byte[] getHardwareRevisionHash() {
        int i = 2 % 2;
        int step = stepSlot + 89;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hardwareRevisionHash;
    }

    public String getManufacturer() {
        int i = 2 % 2;
        int slot = stepSlot;
        int step = slot + 85;
        stepIndex = step % 128;
        String value;
        if (step % 2 != 0) {
            value = manufacturer;
            int fault = 70 / 0;
        } else {
            value = manufacturer;
        }
        slot += 43;
        stepIndex = slot % 128;
        return value;
    }

    /**
     * Manufacturer has no byte companion, so this string is its only stored form.
     */
    public void setManufacturer(String value) {
        int i = 2 % 2;
        int step = stepSlot + 7;
        int index = stepIndex = step % 128;
        manufacturer = value;
        int next = index + 53;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getOsVersion() {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 117) % 128;
        String value = osVersion;
        int next = slot + 9;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Sets the OS version; osVersionHash follows only after encodeFields or its own setter.
     */
    public void setOsVersion(String value) {
        int i = 2 % 2;
        int step = stepSlot + 95;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            osVersion = value;
            ((Object) null).hashCode();
            throw null;
        }
        osVersion = value;
    }

    public byte[] getOsVersionHash() {
        int i = 2 % 2;
        int step = stepIndex + 79;
        stepSlot = step % 128;
        byte[] value = osVersionHash;
        if (step % 2 == 0) {
            int fault = 89 / 0;
        }
        return value;
    }

    public String getLocale() {
        int i = 2 % 2;
        int step = stepIndex + 19;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return locale;
    }

    /**
     * Locale has no byte companion; it reaches JSON, equals, hashCode and toString as a string.
     */
    public void setLocale(String value) {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 65) % 128;
        locale = value;
        stepIndex = (slot + 49) % 128;
    }

    public String getTimeZone() {
        int i = 2 % 2;
        int step = stepSlot + 117;
        int index = step % 128;
        stepIndex = index;
        String value;
        if (step % 2 != 0) {
            value = timeZone;
            int fault = 93 / 0;
        } else {
            value = timeZone;
        }
        index += 5;
        stepSlot = index % 128;
        if (index % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public void setTimeZone(String value) {
        int i = 2 % 2;
        int step = stepIndex + 79;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            timeZone = value;
            int fault = 31 / 0;
        } else {
            timeZone = value;
        }
    }

    public String getCarrierName() {
        int i = 2 % 2;
        int step = stepSlot + 91;
        stepIndex = step % 128;
        String value = carrierName;
        if (step % 2 != 0) {
            int fault = 99 / 0;
        }
        return value;
    }

    /**
     * Changes carrierName but not the cached carrierNameHash, so getCarrierNameHash keeps
     * returning the old bytes while they are non-empty.
     */
    public void setCarrierName(String value) {
        int i = 2 % 2;
        int step = stepSlot + 85;
        int index = step % 128;
        stepIndex = index;
        if (step % 2 != 0) {
            carrierName = value;
            throw null;
        }
        carrierName = value;
        index += 37;
        stepSlot = index % 128;
    }

    /**
     * Stores the caller's array itself, unlike the cloning hash setters; an empty array makes
     * getCarrierNameHash derive a new one from carrierName.
     */
    public void setCarrierNameHash(byte[] value) {
        int i = 2 % 2;
        int step = stepSlot + 39;
        int index = stepIndex = step % 128;
        carrierNameHash = value;
        stepSlot = (index + 43) % 128;
    }

    public String getNetworkType() {
        int i = 2 % 2;
        int step = stepSlot + 67;
        int index = stepIndex = step % 128;
        String value = networkType;
        stepSlot = (index + 107) % 128;
        return value;
    }

    /**
     * Sets the network type; networkTypeHash is derived separately.
     */
    public void setNetworkType(String value) {
        int i = 2 % 2;
        int slot = stepSlot;
        int step = slot + 109;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            networkType = value;
            throw null;
        }
        networkType = value;
        slot += 97;
        stepIndex = slot % 128;
        if (slot % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public byte[] getNetworkTypeHash() {
        int i = 2 % 2;
        int step = stepIndex + 71;
        stepSlot = step % 128;
        byte[] value = networkTypeHash;
        if (step % 2 == 0) {
            int fault = 77 / 0;
        }
        return value;
    }

    /**
     * Stores the caller's array by reference, so later writes by the caller show up in equals and
     * hashCode.
     */
    public void setNetworkTypeHash(byte[] value) {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 109) % 128;
        networkTypeHash = value;
        int next = slot + 87;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public String getIpAddress() {
        int i = 2 % 2;
        int step = stepIndex + 51;
        stepSlot = step % 128;
        String value = ipAddress;
        if (step % 2 == 0) {
            int fault = 64 / 0;
        }
        return value;
    }

    /**
     * The IP address has no byte companion and is written to JSON as a string.
     */
    public void setIpAddress(String value) {
        int i = 2 % 2;
        int step = stepIndex + 43;
        int slot = stepSlot = step % 128;
        if (step % 2 == 0) {
            ipAddress = value;
            int fault = 11 / 0;
        } else {
            ipAddress = value;
        }
        int next = slot + 53;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 53 / 0;
        }
    }

    /**
     * Returns the stored components array itself, so writes into it change this profile.
     */
    public JsonPart[] getComponents() {
        int i = 2 % 2;
        int step = stepIndex + 1;
        int slot = step % 128;
        stepSlot = slot;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        JsonPart[] value = components;
        slot += 51;
        stepIndex = slot % 128;
        if (slot % 2 != 0) {
            int fault = 12 / 0;
        }
        return value;
    }

    public String getMacAddress() {
        int i = 2 % 2;
        int step = stepIndex + 71;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return macAddress;
    }

    /**
     * Sets the MAC address string; macAddressHash is refreshed only by encodeFields or its setter.
     */
    public void setMacAddress(String value) {
        int i = 2 % 2;
        int step = stepSlot + 5;
        int index = stepIndex = step % 128;
        macAddress = value;
        stepSlot = (index + 59) % 128;
    }

    public byte[] getMacAddressHash() {
        int i = 2 % 2;
        int index = stepIndex;
        stepSlot = (index + 83) % 128;
        byte[] value = macAddressHash;
        int next = index + 9;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public String getBootId() {
        int i = 2 % 2;
        int index = stepIndex;
        stepSlot = (index + 61) % 128;
        String value = bootId;
        int next = index + 61;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Sets the boot id; its byte form is derived separately.
     */
    public void setBootId(String value) {
        int i = 2 % 2;
        int step = stepSlot + 89;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            bootId = value;
            ((Object) null).hashCode();
            throw null;
        }
        bootId = value;
    }

    public byte[] getBootIdHash() {
        int i = 2 % 2;
        int slot = stepSlot;
        int step = slot + 101;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        byte[] value = bootIdHash;
        slot += 45;
        stepIndex = slot % 128;
        if (slot % 2 != 0) {
            throw null;
        }
        return value;
    }

    public String getSessionToken() {
        int i = 2 % 2;
        int step = stepSlot + 27;
        int index = step % 128;
        stepIndex = index;
        if (step % 2 != 0) {
            throw null;
        }
        String value = sessionToken;
        index += 33;
        stepSlot = index % 128;
        return value;
    }

    /**
     * Sets the session token, whose byte form gates the later half of equals.
     */
    public void setSessionToken(String value) {
        int i = 2 % 2;
        int slot = stepSlot;
        int step = slot + 53;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            sessionToken = value;
            int fault = 38 / 0;
        } else {
            sessionToken = value;
        }
        slot += 69;
        stepIndex = slot % 128;
    }

    public byte[] getSessionTokenHash() {
        int i = 2 % 2;
        int step = stepIndex + 59;
        int slot = stepSlot = step % 128;
        byte[] value = sessionTokenHash;
        stepIndex = (slot + 51) % 128;
        return value;
    }

    public String getAppVersion() {
        int i = 2 % 2;
        int index = stepIndex;
        stepSlot = (index + 11) % 128;
        String value = appVersion;
        int next = index + 9;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Sets the app version string without refreshing appVersionHash.
     */
    public void setAppVersion(String value) {
        int i = 2 % 2;
        int index = stepIndex;
        stepSlot = (index + 25) % 128;
        appVersion = value;
        stepSlot = (index + 33) % 128;
    }

    public byte[] getAppVersionHash() {
        int i = 2 % 2;
        int step = stepIndex + 91;
        stepSlot = step % 128;
        byte[] value = appVersionHash;
        if (step % 2 == 0) {
            int fault = 62 / 0;
        }
        return value;
    }

    public String getBuildFingerprint() {
        int i = 2 % 2;
        int index = stepIndex;
        int step = index + 89;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String value = buildFingerprint;
        index += 55;
        stepSlot = index % 128;
        return value;
    }

    /**
     * Sets the build fingerprint; its bytes are derived by encodeFields.
     */
    public void setBuildFingerprint(String value) {
        int i = 2 % 2;
        int step = stepSlot + 113;
        int index = stepIndex = step % 128;
        buildFingerprint = value;
        int next = index + 27;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            int fault = 27 / 0;
        }
    }

    public byte[] getBuildFingerprintHash() {
        int i = 2 % 2;
        int step = stepSlot + 111;
        int index = stepIndex = step % 128;
        byte[] value = buildFingerprintHash;
        int next = index + 89;
        stepSlot = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public String getUserAgent() {
        int i = 2 % 2;
        int step = stepSlot + 105;
        int index = step % 128;
        stepIndex = index;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String value = userAgent;
        index += 79;
        stepSlot = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * userAgent has no byte companion and is the last string written by toJson.
     */
    public void setUserAgent(String value) {
        int i = 2 % 2;
        int index = stepIndex;
        int step = index + 101;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            userAgent = value;
            int fault = 2 / 0;
        } else {
            userAgent = value;
        }
        index += 27;
        stepSlot = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the session cipher by reference; it is never serialized to JSON.
     */
    public AesCipher getSession() {
        int i = 2 % 2;
        int step = stepSlot + 19;
        int index = stepIndex = step % 128;
        AesCipher value = session;
        stepSlot = (index + 3) % 128;
        return value;
    }

    /**
     * Stores the cipher by reference; equals and hashCode then depend on AesCipher's own methods.
     */
    public void setSession(AesCipher aesCipher) {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 23) % 128;
        session = aesCipher;
        int next = slot + 95;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the same live map as getStateMap.
     */
    public Map<byte[], Point2> getStateMapView() {
        int i = 2 % 2;
        int step = stepSlot + 107;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return stateMap;
    }

    /**
     * Returns the same live map as getAltStateMap.
     */
    public Map<byte[], Point2> getAltStateMapView() {
        int i = 2 % 2;
        int slot = stepSlot;
        stepIndex = (slot + 3) % 128;
        Map<byte[], Point2> map = altStateMap;
        stepIndex = (slot + 111) % 128;
        return map;
    }

    /**
     * Returns the shared table; after the static block it is read-only, but setFixedKeys may
     * install any map.
     */
    public static Map<byte[], Point2> getFixedKeys() {
        int i = 2 % 2;
        int step = stepIndex + 63;
        int slot = step % 128;
        stepSlot = slot;
        Map<byte[], Point2> map;
        if (step % 2 == 0) {
            map = fixedKeys;
            int fault = 89 / 0;
        } else {
            map = fixedKeys;
        }
        slot += 59;
        stepIndex = slot % 128;
        return map;
    }

    /**
     * Replaces the table findFixed uses for every instance at once; the map is stored as given,
     * with no read-only wrapper.
     */
    public static void setFixedKeys(Map<byte[], Point2> keys) {
        int i = 2 % 2;
        int step = stepSlot + 81;
        int index = step % 128;
        stepIndex = index;
        if (step % 2 != 0) {
            fixedKeys = keys;
            throw null;
        }
        fixedKeys = keys;
        index += 63;
        stepSlot = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int start = 752362440 - (android.os.Process.myPid() >> 22);
        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String serialNumberLabel = ((String) out[0]).intern();
        String serialNumberText = serialNumber;
        float level = TypedValue.complexToFloat(0);
        start = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 834905099;
        key = (char) (28059 - TextUtils.indexOf("", "", 0, 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String serialNumberHashLabel = ((String) out[0]).intern();
        String serialNumberHashText = Arrays.toString(serialNumberHash);
        level = AudioTrack.getMinVolume();
        start = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) - 293130964;
        key = (char) (32797 - android.os.Process.getGidForName(""));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String modelNameLabel = ((String) out[0]).intern();
        String modelNameText = modelName;
        start = 158 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int length = (android.os.Process.myPid() >> 22) + 19;
        key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 43883);
        out = new Object[1];
        decodeText(start, length, key, out);
        String modelNameHashLabel = ((String) out[0]).intern();
        String modelNameHashText = Arrays.toString(modelNameHash);
        start = 1719843078 - TextUtils.lastIndexOf("", '0', 0);
        key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 4301);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String firmwareVersionLabel = ((String) out[0]).intern();
        String firmwareVersionText = firmwareVersion;
        level = android.graphics.PointF.length(0.0F, 0.0F);
        start = -1261211668 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        key = (char) (52273 - TextUtils.indexOf("", "", 0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String firmwareVersionHashLabel = ((String) out[0]).intern();
        String firmwareVersionHashText = Arrays.toString(firmwareVersionHash);
        start = View.resolveSizeAndState(0, 0, 0) + 177;
        level = TypedValue.complexToFloat(0);
        length = 14 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        key = (char) (-1 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decodeText(start, length, key, out);
        String hardwareRevisionLabel = ((String) out[0]).intern();
        String hardwareRevisionText = hardwareRevision;
        level = AudioTrack.getMinVolume();
        start = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 191;
        length = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
        key = (char) View.resolveSize(0, 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        String hardwareRevisionHashLabel = ((String) out[0]).intern();
        String hardwareRevisionHashText = Arrays.toString(hardwareRevisionHash);
        start = View.resolveSize(0, 0) + 209;
        length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
        key = (char) (1569 - TextUtils.getOffsetBefore("", 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        String manufacturerLabel = ((String) out[0]).intern();
        String manufacturerText = manufacturer;
        start = Color.rgb(0, 0, 0) + 16777439;
        length = 7 - (android.os.Process.myPid() >> 22);
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        out = new Object[1];
        decodeText(start, length, key, out);
        String osVersionLabel = ((String) out[0]).intern();
        String osVersionText = osVersion;
        start = (ViewConfiguration.getLongPressTimeout() >> 16) - 2050803513;
        key = (char) View.MeasureSpec.getSize(0);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String osVersionHashLabel = ((String) out[0]).intern();
        String osVersionHashText = Arrays.toString(osVersionHash);
        long clock = ViewConfiguration.getGlobalActionKeyTimeout();
        start = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 2111516158;
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String localeLabel = ((String) out[0]).intern();
        String localeText = locale;
        start = 229 - MotionEvent.axisFromString("");
        length = TextUtils.indexOf("", "", 0, 0) + 19;
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        String timeZoneLabel = ((String) out[0]).intern();
        String timeZoneText = timeZone;
        start = 729727947 - ExpandableListView.getPackedPositionGroup(0L);
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String carrierNameLabel = ((String) out[0]).intern();
        String carrierNameText = carrierName;
        start = 1807227974 - TextUtils.indexOf("", '0');
        key = (char) (51435 - View.MeasureSpec.getMode(0));
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String carrierNameHashLabel = ((String) out[0]).intern();
        String carrierNameHashText = Arrays.toString(carrierNameHash);
        start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 249;
        length = 20 - Color.blue(0);
        key = (char) (15080 - TextUtils.lastIndexOf("", '0', 0));
        out = new Object[1];
        decodeText(start, length, key, out);
        String networkTypeLabel = ((String) out[0]).intern();
        String networkTypeText = networkType;
        start = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String networkTypeHashLabel = ((String) out[0]).intern();
        String networkTypeHashText = Arrays.toString(networkTypeHash);
        start = 269 - Drawable.resolveOpacity(0, 0);
        length = 23 - (android.os.Process.myPid() >> 22);
        key = (char) (48337 - TextUtils.indexOf("", '0'));
        out = new Object[1];
        decodeText(start, length, key, out);
        String ipAddressLabel = ((String) out[0]).intern();
        String ipAddressText = ipAddress;
        start = TextUtils.getOffsetBefore("", 0);
        key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String componentsLabel = ((String) out[0]).intern();
        // Arrays.toString prints each JsonPart through its own toString, in array order.
        String componentsText = Arrays.toString(components);
        start = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10441);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String macAddressLabel = ((String) out[0]).intern();
        String macAddressText = macAddress;
        start = TextUtils.indexOf("", "", 0);
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String macAddressHashLabel = ((String) out[0]).intern();
        String macAddressHashText = Arrays.toString(macAddressHash);
        clock = android.os.Process.getElapsedCpuTime();
        start = 293 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        length = 18 - KeyEvent.normalizeMetaState(0);
        key = (char) TextUtils.indexOf("", "");
        out = new Object[1];
        decodeText(start, length, key, out);
        String bootIdLabel = ((String) out[0]).intern();
        String bootIdText = bootId;
        start = View.resolveSize(0, 0);
        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String bootIdHashLabel = ((String) out[0]).intern();
        String bootIdHashText = Arrays.toString(bootIdHash);
        start = KeyEvent.normalizeMetaState(0);
        key = (char) (ExpandableListView.getPackedPositionType(0L) + 33325);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String sessionTokenLabel = ((String) out[0]).intern();
        String sessionTokenText = sessionToken;
        start = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String sessionTokenHashLabel = ((String) out[0]).intern();
        String sessionTokenHashText = Arrays.toString(sessionTokenHash);
        start = 358 - android.text.AndroidCharacter.getMirror('0');
        clock = ExpandableListView.getPackedPositionForChild(0, 0);
        length = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 20;
        key = (char) TextUtils.getOffsetBefore("", 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        String appVersionLabel = ((String) out[0]).intern();
        String appVersionText = appVersion;
        start = 909091791 - android.text.AndroidCharacter.getMirror('0');
        key = (char) KeyEvent.keyCodeFromString("");
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String appVersionHashLabel = ((String) out[0]).intern();
        String appVersionHashText = Arrays.toString(appVersionHash);
        start = Color.argb(0, 0, 0, 0) + 329;
        length = MotionEvent.axisFromString("") + 20;
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decodeText(start, length, key, out);
        String buildFingerprintLabel = ((String) out[0]).intern();
        String buildFingerprintText = buildFingerprint;
        start = (ViewConfiguration.getScrollBarSize() >> 8) + 1725563109;
        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String buildFingerprintHashLabel = ((String) out[0]).intern();
        String buildFingerprintHashText = Arrays.toString(buildFingerprintHash);
        start = TextUtils.lastIndexOf("", '0') + 349;
        length = TextUtils.getOffsetBefore("", 0) + 18;
        level = AudioTrack.getMinVolume();
        key = (char) (7823 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeText(start, length, key, out);
        String userAgentLabel = ((String) out[0]).intern();
        String userAgentText = userAgent;
        start = 534009055 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 16963);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String sessionLabel = ((String) out[0]).intern();
        String sessionText = String.valueOf(session);
        start = 2131921289 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        out = new Object[1];
        decodeKeyed(start, "", "", "\0\0\0\0", key, out);
        String stateMapLabel = ((String) out[0]).intern();
        String stateMapText = String.valueOf(stateMap);
        degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        start = 366 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
        key = (char) TextUtils.indexOf("", "", 0);
        out = new Object[1];
        decodeText(start, length, key, out);
        // The last decoded label goes just before altStateMap, which string concatenation renders
        // through its toString, or as null.
        String text = serialNumberLabel + serialNumberText + "" + serialNumberHashLabel + serialNumberHashText
                + modelNameLabel + modelNameText + "" + modelNameHashLabel + modelNameHashText
                + firmwareVersionLabel + firmwareVersionText + "" + firmwareVersionHashLabel
                + firmwareVersionHashText + hardwareRevisionLabel + hardwareRevisionText + ""
                + hardwareRevisionHashLabel + hardwareRevisionHashText + manufacturerLabel + manufacturerText + ""
                + osVersionLabel + osVersionText + "" + osVersionHashLabel + osVersionHashText + localeLabel
                + localeText + "" + timeZoneLabel + timeZoneText + "" + carrierNameLabel + carrierNameText + ""
                + carrierNameHashLabel + carrierNameHashText + networkTypeLabel + networkTypeText + ""
                + networkTypeHashLabel + networkTypeHashText + ipAddressLabel + ipAddressText + ""
                + componentsLabel + componentsText + macAddressLabel + macAddressText + ""
                + macAddressHashLabel + macAddressHashText + bootIdLabel + bootIdText + ""
                + bootIdHashLabel + bootIdHashText + sessionTokenLabel + sessionTokenText + ""
                + sessionTokenHashLabel + sessionTokenHashText + appVersionLabel + appVersionText + ""
                + appVersionHashLabel + appVersionHashText + buildFingerprintLabel + buildFingerprintText + ""
                + buildFingerprintHashLabel + buildFingerprintHashText + userAgentLabel + userAgentText + ""
                + sessionLabel + sessionText + stateMapLabel + stateMapText + ((String) out[0]).intern()
                + altStateMap + "";
        int step = stepIndex + 101;
        stepSlot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    /**
     * Fills charKey and the masks read by decodeText and decodeKeyed; the static block calls it
     * ahead of the key decoding, so it must not be moved after any decode.
     */
    static void initStatics() {
        charKey = new char[]{};
        maskB = -9216035652466258705L;
        maskA = -3038939191213817777L;
        maskInt = 363855951;
        maskChar = '\ufdc6';
    }

    // Builds a string from the seed byte table.
    private static void decodeBytes(byte lengthSeed, short start, byte indexSeed, Object[] out) {
        byte[] seed = seedBytes;
        // The output has 1 - 3 * lengthSeed bytes, so a lengthSeed of 0 gives one byte and
        // negative seeds give longer results; a positive seed makes the size negative and throws
        // NegativeArraySizeException.
        int count = lengthSeed * 3;
        // The first byte is 121 minus start; each later byte subtracts the next seed byte from the
        // running value, reading seedBytes from one past 3 - 4 * indexSeed.
        int value = 121 - start;
        int index = 3 - indexSeed * 4;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int position;
        // Without a seed table the starting value is first shifted down by the starting index.
        if (seed == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte b
                // becomes the char b & 0xff, in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -seed[index];
        }
    }

    /**
     * Installs the byte table for decodeBytes and sets seedInt; the static block runs it before
     * anything else.
     */
    static void initSeedArrays() {
        seedBytes = new byte[]{};
        seedInt = 249;
    }

    /**
     * T is erased, so the cast checks nothing and the original throwable leaves unchanged, checked
     * or not. The RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
