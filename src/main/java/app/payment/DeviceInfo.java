/*
 * Collects device, build, package and display details for payment records. Several of these values
 * are kept in the app's private SharedPreferences, so later reads return the first value stored
 * there. Every preference key, service name, permission name and fallback text is built at run
 * time by decryptString or decryptChars, and the static blocks turn fixed arguments into interned
 * constants the same way during class initialization. Both decoders run their per-character steps
 * through helper methods resolved by reflection, named by buildMethodName and cached in
 * ReflectionCache.methods, and they rethrow any failure unchecked through unwrap and sneakyThrow.
 * Callers reach the instance methods through getInstance. getDeviceInfo assembles a RecordModel
 * from getSerialNumber, getScreenDensity, getStoredScreenSize and getAndroidId, each of which goes
 * through getPreferences.
 */
package app.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Cannot be constructed from outside, so getInstance hands out one shared instance; its only
 * per-instance state is the enabled flag, while everything else lives in static fields or in
 * preferences.
 */
public class DeviceInfo {

    public static final int MAX_LENGTH = 15;

    /**
     * Decoded during class initialization. The block below also sets up the string table and the
     * decode constants, so it has to stay the first static block in the class: Java runs static
     * blocks in source order, and every later block decodes with those values.
     */
    public static final String lookupKey01;
    static {
        // Must run before any decode, because buildMethodName reads stringTable and chooses its
        // branch by whether the table is null.
        initTable();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        // decryptChars mixes decodeKey, decodeOffset and decodeChar into each output character,
        // and decryptString passes seedA to its first helper, so these must be set before the
        // first decode below.
        initConstants();
        String s = "";
        int rotation = 1 - TextUtils.indexOf("", "", 0, 0);
        int base = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 149;
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] result = new Object[1];
        // Each argument is a literal offset by a framework call's result, so changing either the
        // literal or the call changes the decoded text; length fixes how many characters are
        // produced.
        decryptString(rotation, base, s, true, length, result);
        // Interning makes each decoded constant share one String instance with any equal literal
        // or interned value.
        lookupKey01 = ((String) result[0]).intern();
    }

    public static final String lookupKey02;
    static {
        String s = "";
        int rotation = 9 - View.resolveSizeAndState(0, 0, 0);
        int base = TextUtils.indexOf("", '0', 0) + 192;
        int length = 35 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, true, length, result);
        lookupKey02 = ((String) result[0]).intern();
    }

    public static final String lookupKey03;
    static {
        String s = "";
        int rotation = -16777215 - Color.rgb(0, 0, 0);
        int base = 175 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, true, length, result);
        lookupKey03 = ((String) result[0]).intern();
    }

    public static final String lookupKey04;
    static {
        String s = "";
        int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
        int base = 178 - Color.argb(0, 0, 0, 0);
        int length = Color.blue(0) + 7;
        Object[] result = new Object[1];
        // Passing false skips the final reversal, so only the per-character step and the rotation
        // shape this constant.
        decryptString(rotation, base, s, false, length, result);
        lookupKey04 = ((String) result[0]).intern();
    }

    public static final String lookupKey05;
    static {
        String s = "";
        char mask = (char) TextUtils.getOffsetAfter("", 0);
        int increment = android.os.Process.myTid() >> 22;
        Object[] result = new Object[1];
        // decryptChars receives the same string as seed, data and key: data length sets the output
        // length, mask alters the first seed character and increment is added to the third key
        // character.
        decryptChars(s, mask, s, s, increment, result);
        lookupKey05 = ((String) result[0]).intern();
    }

    public static final String lookupKey06;
    static {
        String s = "";
        // The mask is a literal shifted by the MeasureSpec mode of zero; the increment comes from
        // the size part of the same spec.
        char mask = (char) (View.MeasureSpec.getMode(0) + 23443);
        int increment = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decryptChars(s, mask, s, s, increment, result);
        lookupKey06 = ((String) result[0]).intern();
    }

    public static final String lookupKey07;
    static {
        String s = "";
        int rotation = 2 - TextUtils.indexOf("", "", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int base = 153 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int length = 3 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, true, length, result);
        lookupKey07 = ((String) result[0]).intern();
    }

    public static final String lookupKey08;
    static {
        String s = "";
        int rotation = TextUtils.lastIndexOf("", '0', 0) + 3;
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        int base = 152 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int length = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, true, length, result);
        lookupKey08 = ((String) result[0]).intern();
    }

    public static final String lookupKey09;
    static {
        String s = "";
        char mask = (char) (Color.argb(0, 0, 0, 0) + 2904);
        // A large increment is fine here, since it is cast to char before being added, so only its
        // low 16 bits change the key character.
        int increment = View.MeasureSpec.getMode(0) + 1754317820;
        Object[] result = new Object[1];
        decryptChars(s, mask, s, s, increment, result);
        lookupKey09 = ((String) result[0]).intern();
    }

    public static final String lookupKey10;
    static {
        String s = "";
        int rotation = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int base = 178 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, true, length, result);
        lookupKey10 = ((String) result[0]).intern();
    }

    public static final String lookupKey11;
    static {
        String s = "";
        char mask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int increment = 1135058667 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decryptChars(s, mask, s, s, increment, result);
        lookupKey11 = ((String) result[0]).intern();
    }

    public static final String lookupKey12;
    static {
        String s = "";
        int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
        int base = TextUtils.indexOf("", '0', 0) + 182;
        int length = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result = new Object[1];
        decryptString(rotation, base, s, false, length, result);
        lookupKey12 = ((String) result[0]).intern();
    }

    /**
     * Private so that getInstance controls creation.
     */
    private DeviceInfo() {
    }

    /**
     * Creates the instance lazily on the first call; the condition is true exactly when instance
     * is null.
     */
    public static DeviceInfo getInstance() {
        if (instance == null ? instance == null : false) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public RecordModel getDeviceInfo() {
        // getStoredScreenSize returns height at index 0 and width at index 1, so width is passed
        // before height here. It is called twice, which runs its preference lookups twice.
        RecordModel recordModel = new RecordModel(android.os.Build.MANUFACTURER, Build.MODEL, Build.DEVICE,

                getSerialNumber(), getScreenDensity(), getStoredScreenSize()[1], getStoredScreenSize()[0], getAndroidId(), Build.VERSION.RELEASE);
        return recordModel;
    }

    public LinkItem getSystemInfo() {
        String product = Build.PRODUCT;
        // The name handed to LinkItem is decoded afresh on each call rather than kept in a field.
        char mask = (char) (android.os.Process.myPid() >> 22);
        int increment = 1135058667 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decryptChars("", mask, "", "", increment, result);
        String name = ((String) result[0]).intern();
        LinkItem linkItem = new LinkItem(product, name, Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
        return linkItem;
    }

    public ArticleInfo getSessionInfo() {
        Object[] first = new Object[1];
        // Three values are decoded on each call; the third depends on elapsedRealtimeNanos only
        // through the sign of that reading.
        decryptString(21 - TextUtils.lastIndexOf("", '0', 0, 0), 199 - TextUtils.indexOf("", "", 0), "", true,
                TextUtils.getTrimmedLength("") + 26, first);
        String firstValue = ((String) first[0]).intern();
        Object[] second = new Object[1];
        decryptString(Color.red(0) + 9, 149 - MotionEvent.axisFromString(""), "", false,
                -16777207 - Color.rgb(0, 0, 0), second);
        String secondValue = ((String) second[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] third = new Object[1];
        decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 8,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 203, "", true,
                TextUtils.indexOf("", "", 0, 0) + 26, third);
        String thirdValue = ((String) third[0]).intern();
        // ArticleInfo also receives the fixed number 3 and an empty final value.
        ArticleInfo articleInfo = new ArticleInfo(firstValue, secondValue, 3, thirdValue, "");
        return articleInfo;
    }

    public TrackPoint getPackageInfo() {
        TrackPoint trackPoint = null;
        // Resolved through AppContext on every call with nothing cached, so each call queries the
        // package manager again.
        PackageManager pm = AppContext.getAppContext().getApplicationContext().getPackageManager();
        String packageName = AppContext.getAppContext().getPackageName();
        try {
            // Flags 0 request the basic record, which already carries versionName, versionCode and
            // the install and update times used below.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            trackPoint = new TrackPoint(packageInfo.versionName, packageInfo.versionCode, packageInfo.packageName,

                    packageInfo.firstInstallTime, packageInfo.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: no information
        }
        // Null when the package lookup throws NameNotFoundException, so callers must check the
        // result before use.
        return trackPoint;
    }

    public String getStoredValue() {
        // getPackageInfo runs twice here, so the label comes from a second lookup. The decoded
        // fallback below is used only when the guard rejects the first result.
        if (!CryptoUtils.anyNull(DeviceInfo.getInstance().getPackageInfo())) {
            return DeviceInfo.getInstance().getPackageInfo().getLabel();
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The rotation for this fallback depends on the sign of the process CPU time.
        int rotation = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int base = 181 - (android.os.Process.myTid() >> 22);
        int length = 6 - android.os.Process.getGidForName("");
        Object[] result = new Object[1];
        decryptString(rotation, base, "", false, length, result);
        return ((String) result[0]).intern();
    }

    public ConfigEntry2 getVersionInfo() {
        // SDK_INT is turned into text; both boolean flags are always true.
        ConfigEntry2 contentInfo = new ConfigEntry2(Integer.toString(Build.VERSION.SDK_INT), Build.DISPLAY, true, true);
        return contentInfo;
    }

    public String getSerialNumber() {
        // Build.SERIAL is the starting value and is also the fallback when the stored entry is
        // missing.
        String serialNumber = android.os.Build.SERIAL;
        Context context = AppContext.getAppContext();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] permission = new Object[1];
        decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 9,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 191, "", true,
                (android.os.Process.myTid() >> 22) + 35, permission);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Build.getSerial is only tried below
        // API 29, because from that level ordinary apps get a SecurityException even when they
        // hold the permission.
        if (context.checkCallingOrSelfPermission(((String) permission[0]).intern()) == 0
                && Build.VERSION.SDK_INT < 29) {
            serialNumber = Build.getSerial();
        }
        SharedPreferences mSharedPreferences = getPreferences();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] checkKey = new Object[1];
        decryptString(1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                176 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "", true, 6 - Color.blue(0), checkKey);
        String mPreferenceKey = ((String) checkKey[0]).intern();
        // Write-once cache: the serial is stored only when the check key is absent, so later calls
        // return the first stored value even if the device reports a different one.
        if (!mSharedPreferences.contains(mPreferenceKey)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] storeKey = new Object[1];
            decryptString(-MotionEvent.axisFromString(""), 175 - Drawable.resolveOpacity(0, 0), "", true,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, storeKey);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the read below already sees this value.
            editor.putString(((String) storeKey[0]).intern(), serialNumber).apply();
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] readKey = new Object[1];
        decryptString(1 - Drawable.resolveOpacity(0, 0),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 175, "", true,
                Color.argb(0, 0, 0, 0) + 6, readKey);
        // The serial read in this call is the default when the read key has no entry.
        return mSharedPreferences.getString(((String) readKey[0]).intern(), serialNumber);
    }

    public String getScreenDensity() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        SharedPreferences mSharedPreferences = getPreferences();
        // densityDpi is stored as decimal text, for example "480".
        String screenDensity = Integer.toString(displayMetrics.densityDpi);
        Object[] checkKey = new Object[1];
        decryptString(KeyEvent.keyCodeFromString("") + 5, 178 - KeyEvent.getDeadChar(0, 0), "", false,
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), checkKey);
        String mPreferenceKey = ((String) checkKey[0]).intern();
        // Same write-once pattern as getSerialNumber: a density stored earlier wins over the one
        // measured now.
        if (!mSharedPreferences.contains(mPreferenceKey)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            Object[] storeKey = new Object[1];
            decryptString(5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    KeyEvent.keyCodeFromString("") + 178, "", false, 7 - Color.alpha(0), storeKey);
            editor.putString(((String) storeKey[0]).intern(), screenDensity).apply();
        }
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] readKey = new Object[1];
        decryptString((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5,
                179 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", false,
                View.combineMeasuredStates(0, 0) + 7, readKey);
        // Returns the stored density, falling back to the value just measured.
        return mSharedPreferences.getString(((String) readKey[0]).intern(), screenDensity);
    }

    public String[] getStoredScreenSize() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        TelephonyManager mTelephonyManager = getTelephonyManager();
        SharedPreferences mSharedPreferences = getPreferences();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] heightKey = new Object[1];
        // Height and width are cached under separate keys, so each is written once on its own and
        // one may exist without the other.
        decryptString(11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                179 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", true,
                TextUtils.indexOf("", '0', 0, 0) + 14, heightKey);
        String mPreferenceKeyHeight = ((String) heightKey[0]).intern();
        if (!mSharedPreferences.contains(mPreferenceKeyHeight)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] storeKey = new Object[1];
            decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 179, "", true,
                    13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), storeKey);
            int value = displayMetrics.heightPixels;
            // heightPixels divided by density is float division. For example, 2340 pixels at
            // density 3.0 gives 780.0, which Math.round turns into 780.
            editor.putString(((String) storeKey[0]).intern(), Integer.toString(Math.round(value / displayMetrics.density))).apply();
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] widthKey = new Object[1];
        decryptChars("", (char) (2904 - View.resolveSize(0, 0)), "", "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1754317820, widthKey);
        String mPreferenceKeyWidth = ((String) widthKey[0]).intern();
        if (!mSharedPreferences.contains(mPreferenceKeyWidth)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            Object[] storeKey = new Object[1];
            decryptChars("", (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2904), "", "",
                    TextUtils.indexOf("", "", 0, 0) + 1754317820, storeKey);
            int width = displayMetrics.widthPixels;
            // Width uses the same conversion: 1080 pixels at density 2.625 gives about 411.43,
            // which rounds to 411.
            editor.putString(((String) storeKey[0]).intern(), Integer.toString(Math.round(width / displayMetrics.density))).apply();
        }
        // Index 0 holds height and index 1 holds width; each falls back to its own decoded default
        // when no entry exists.
        String[] sizes = new String[2];
        Object[] readHeightKey = new Object[1];
        decryptString(10 - View.MeasureSpec.getSize(0), 179 - Color.blue(0), "", true,
                ExpandableListView.getPackedPositionGroup(0L) + 13, readHeightKey);
        String heightPreferenceKey = ((String) readHeightKey[0]).intern();
        Object[] heightDefault = new Object[1];
        decryptString(2 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 152, "",
                true, 3 - (android.os.Process.myPid() >> 22), heightDefault);
        String defaultHeight = ((String) heightDefault[0]).intern();
        sizes[0] = mSharedPreferences.getString(heightPreferenceKey, defaultHeight);
        Object[] readWidthKey = new Object[1];
        decryptChars("", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2904), "", "",
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1754317820, readWidthKey);
        String widthPreferenceKey = ((String) readWidthKey[0]).intern();
        Object[] widthDefault = new Object[1];
        decryptString(TextUtils.indexOf("", "") + 2, 151 - TextUtils.lastIndexOf("", '0', 0), "", true,
                3 - (ViewConfiguration.getTapTimeout() >> 16), widthDefault);
        String defaultWidth = ((String) widthDefault[0]).intern();
        sizes[1] = mSharedPreferences.getString(widthPreferenceKey, defaultWidth);
        return sizes;
    }

    public String getAndroidId() {
        Object[] values = new Object[1];
        ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] settingName = new Object[1];
        decryptChars("", (char) TextUtils.getOffsetBefore("", 0), "", "",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, settingName);
        // The setting name is decoded at run time; Settings.Secure.getString returns null when the
        // setting is absent.
        String androidId = Settings.Secure.getString(contentResolver, ((String) settingName[0]).intern());
        values[0] = androidId;
        // Wrapping the id in an array lets CryptoUtils.anyNull act as the guard. On that path
        // nothing is cached and the method returns null.
        if (CryptoUtils.anyNull(values)) {
            return null;
        }
        // The encoded form, not the raw id, is what gets cached and returned.
        String encodedId = Base64Codec.encode(androidId, 15);
        SharedPreferences mSharedPreferences = getPreferences();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] checkKey = new Object[1];
        decryptChars("", (char) (23442 - (byte) KeyEvent.getModifierMetaStateMask()), "", "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1, checkKey);
        String mPreferenceKey = ((String) checkKey[0]).intern();
        // Write-once: an encoded id stored earlier is kept, even if the current one differs.
        if (!mSharedPreferences.contains(mPreferenceKey)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            Object[] storeKey = new Object[1];
            decryptChars("", (char) (23443 - View.resolveSizeAndState(0, 0, 0)), "", "",
                    (byte) KeyEvent.getModifierMetaStateMask() + 1, storeKey);
            editor.putString(((String) storeKey[0]).intern(), encodedId).apply();
        }
        Object[] readKey = new Object[1];
        decryptChars("", (char) (Drawable.resolveOpacity(0, 0) + 23443), "", "",
                ViewConfiguration.getEdgeSlop() >> 16, readKey);
        String mPreferenceKeyAndroidId = ((String) readKey[0]).intern();
        // The default is null, so a missing entry under the read key yields null even though an id
        // was found above.
        return mSharedPreferences.getString(mPreferenceKeyAndroidId, null);
    }

    public String getStoredString() {
        SharedPreferences mSharedPreferences = getPreferences();
        Object[] checkKey = new Object[1];
        decryptChars("", (char) View.combineMeasuredStates(0, 0), "", "",
                android.text.AndroidCharacter.getMirror('0') - 48, checkKey);
        String mPreferenceKey = ((String) checkKey[0]).intern();
        // Nothing in this method writes the entry, so it returns empty text until some other code
        // stores one.
        if (!mSharedPreferences.contains(mPreferenceKey)) {
            return "";
        }
        Object[] readKey = new Object[1];
        decryptChars("", (char) Color.red(0), "", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, readKey);
        return mSharedPreferences.getString(((String) readKey[0]).intern(), "");
    }

    public boolean hasValidBuildInfo() {
        boolean boardValid;
        boolean hasHardware;
        boolean hasDevice;
        boolean hasAndroidId;
        try {
            // Each Build field counts only when it is non-null and non-empty.
            boardValid = Build.BOARD != null && !Build.BOARD.isEmpty();
            hasHardware = Build.HARDWARE != null && !Build.HARDWARE.isEmpty();
            hasDevice = Build.DEVICE != null && !Build.DEVICE.isEmpty();
            // getAndroidId can write to preferences, so this check can have that side effect.
            String androidId = getAndroidId();
            hasAndroidId = androidId != null && !androidId.isEmpty();
            if (boardValid && hasHardware) {
                if (hasDevice && hasAndroidId) {
                    return true;
                }
            }
        } catch (Exception e) {
            // any failure counts as invalid build info
        }
        // Reached when any of the four values is missing or any step throws.
        return false;
    }

    public String getBoardInfo() {
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] format = new Object[1];
            // The decoded text is the format pattern; its specifiers must fit the four arguments,
            // or String.format throws and the catch below returns the message instead.
            decryptString(98 - android.text.AndroidCharacter.getMirror('0'), 176 - TextUtils.getOffsetAfter("", 0), "",
                    false, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 69, format);
            String str = String.format(((String) format[0]).intern(),
                    Build.BOARD,
                    Build.HARDWARE,
                    Build.DEVICE, getAndroidId());
            return str;
        } catch (Exception e) {
            // The exception message replaces the board data and can be null when the exception
            // carries no message.
            return e.getMessage();
        }

    }

    /**
     * @return Returns true if device is enabled, false otherwise.
     */
    public boolean

    isEnabled() {
        // Per-instance flag, false until setEnabled changes it.
        return enabled;
    }

    /*
     * Sets device state
     *
     * @param pEnabled The enable state, false for disabled, true for enabled.
     */
    public void setEnabled(boolean pEnabled) {
        // A plain field write with no synchronization or persistence, so the value lasts only as
        // long as this instance.
        enabled = pEnabled;
    }

    /*
     * PRIVATE METHODS
     */

    private SharedPreferences getPreferences() {
        Context mContext = AppContext.getAppContext();
        // The file name comes from a string resource, so every method here reads and writes the
        // same store; MODE_PRIVATE limits access to this app's user id.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(ResourceProvider.getInstance().getString(com.cysafen.cbp.library.R.string.sharedpreference), Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    private TelephonyManager getTelephonyManager() {
        Context mContext = AppContext.getAppContext();
        char mask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27822);
        int increment = View.getDefaultSize(0, 0) - 1246338891;
        Object[] serviceName = new Object[1];
        decryptChars("", mask, "", "", increment, serviceName);
        // The service name is decoded on each call. getSystemService returns null for an unknown
        // name, and the cast throws if the name refers to a different service.
        return (TelephonyManager) mContext.getSystemService(((String) serviceName[0]).intern());
    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Context mContext = AppContext.getAppContext();
        char mask = (char) (23657 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int increment = View.MeasureSpec.getMode(0);
        Object[] serviceName = new Object[1];
        decryptChars("", mask, "", "", increment, serviceName);
        Object windowManager = mContext.getSystemService(((String) serviceName[0]).intern());
        // getMetrics fills the freshly created DisplayMetrics in place with the default display's
        // size and density.
        Display display = ((WindowManager) windowManager).getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics;
    }

    /*
     * VARIABLES
     */

    private static DeviceInfo instance;

    /**
     * Defaults to false for each new instance.
     */
    private boolean enabled;

    /**
     * These static fields have no initializers, and that matters: they sit after the static blocks
     * in the source, so an initializer here would run after initConstants and overwrite its
     * values.
     */
    private static long decodeKey;
    private static int decodeOffset;
    private static char decodeChar;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Passed alongside each shifted character to decryptString's first helper.
     */
    private static int seedA;

    // String table
    private static byte[] stringTable;
    private static int tableSize;

    /**
     * Called from the first static block. The values set here survive only because the field
     * declarations above carry no initializers.
     */
    static void initConstants() {
        decodeKey = -3038939191213817777L;
        decodeOffset = -1524652357;
        decodeChar = 'O';
        seedA = -386611654;
    }

    // Builds the name of a reflectively resolved helper method from the string table.
    private static void buildMethodName(int seed, int start, byte count, Object[] result) {
        // The table offset starts at twice start plus four, the first byte is 121 minus seed, and
        // the output is count times three plus one bytes. Every call in this class passes count 0,
        // so the name is a single byte and the table is never indexed.
        int accumulator = start * 2 + 4;
        int value = 121 - seed;
        int length = count * 3 + 1;
        byte[] table = stringTable;
        byte[] buffer = new byte[length];
        fill: {
            int index;
            int delta;
            int written;
            if (table == null) {
                index = accumulator;
                delta = length;
                written = 0;
            } else {
                index = accumulator;
                accumulator = value;
                buffer[0] = (byte) accumulator;
                written = 1;
                if (written == length) {
                    break fill;
                }
                delta = table[index];
            }
            // Each further byte is the previous byte minus the next table entry, so the table
            // stores differences between consecutive bytes.
            while (true) {
                accumulator -= delta;
                index++;
                buffer[written++] = (byte) accumulator;
                if (written == length) {
                    break;
                }
                delta = table[index];
            }
        }
        // This constructor with high byte 0 maps each byte b to the char b & 0xff, so bytes above
        // 127 become Latin-1 characters rather than negative values.
        result[0] = new String(buffer, 0);
    }

    static void initTable() {
        // Being non-null selects the branch in buildMethodName that seeds the first byte from its
        // seed argument; a null table would take the other branch and produce a different name.
        stringTable = new byte[]{};
        tableSize = 32;
    }

    // Decodes a string constant; the per-character steps run through reflectively resolved, cached helpers.
    private static void decryptString(int rotation, int base, String data, boolean reverse, int length, Object[] result) {
        try {
            // data must hold at least length characters. Otherwise source[state.index] throws, and
            // the failure is rethrown unchecked.
            char[] source = data != null ? data.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            // The loop has no increment of its own: state.index moves only inside the helper that
            // receives state, so that call decides when the loop ends.
            while (state.index < length) {
                state.current = source[state.index];
                // Each character is first shifted up by base, then replaced by the first helper's
                // result, which receives the shifted value together with seedA.
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedA;
                    args[0] = (int) chars[position];
                    // Helpers are looked up in ReflectionCache.methods by fixed integer ids. On a
                    // miss, the class is loaded, the method name built and the Method stored, so
                    // later characters skip the reflective lookup.
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 10693),
                                KeyEvent.keyCodeFromString("") + 236, 26 - TextUtils.indexOf("", '0'));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName((byte) 12, zero, zero, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // Invoked as a static method with a null target; a wrapped exception is caught
                    // below and its cause rethrown.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                chars[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The reversal loop stores a Method under this same id using different
                    // loadClass arguments, so whichever path runs first fills the cache and the
                    // other reuses that Method.
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        char typeMask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(typeMask,
                                1537 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName((byte) 13, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            // Left rotation: for length 5 and rotation 2, abcde becomes cdeab, with the first
            // rotation characters moved to the end. A rotation larger than length makes arraycopy
            // throw; zero or a negative value skips the step.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so cdeab would end up as baedc; this loop also
            // advances state.index only through the helper call.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1835640038);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    1538 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildMethodName((byte) 13, zero, zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                chars = reversed;
            }
            // The finished characters are copied into a new String, which the caller reads from
            // result[0].
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string constant with a key schedule driven by reflectively resolved, cached helpers.
    private static void decryptChars(String seed, char mask, String data, String key, int increment, Object[] result) {
        try {
            // A null seed, key or data yields a null array and then a NullPointerException when
            // its length is read.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Requires a seed of at least one character and a key of at least three; shorter input
            // throws here.
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) increment;
            int dataLength = dataChars.length;
            char[] resultData = new char[dataLength];
            state.index = 0;
            // Unlike decryptString, this loop increments state.index itself at the end of each
            // pass, after the helpers have read it.
            while (state.index < dataLength) {
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(-1246524246);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (android.os.Process.getGidForName("") + 1),
                                TextUtils.getOffsetBefore("", 0) + 1377,
                                10 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName((byte) 6, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, method);
                    }
                    // firstIndex and secondIndex come from helpers that read the shared state.
                    // They index keyCopy and seedCopy, so they must stay within those arrays.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.methods.get(-1675310477);
                    if (secondMethod == null) {
                        char typeMask = (char) TextUtils.getCapsMode("", 0, 0);
                        int typeId = 1291 - ExpandableListView.getPackedPositionType(0L);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(typeMask, typeId,
                                9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte nameSeed = (byte) 5;
                        byte zero = (byte) (nameSeed - 5);
                        Object[] name = new Object[1];
                        buildMethodName(nameSeed, zero, zero, name);
                        secondMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, secondMethod);
                    }
                    secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                // seedCopy[index % 4] needs a seed of at least four characters once the data is
                // longer than three. The scaled value goes to the third helper together with the
                // key character.
                int product = seedCopy[state.index % 4] * 32718;
                char keyChar = keyCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1744654287);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                273 - Color.blue(0), 25 - Drawable.resolveOpacity(0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                // The fourth helper combines the scaled seed character at secondIndex with the key
                // character at firstIndex. Its result replaces keyCopy[secondIndex], and
                // seedCopy[secondIndex] then takes state.value.
                int secondProduct = seedCopy[secondIndex] * 32718;
                char secondKeyChar = keyCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondKeyChar;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.methods.get(1388934699);
                    if (method == null) {
                        char typeMask = (char) (TextUtils.indexOf("", "", 0) + 23951);
                        int typeId = (KeyEvent.getMaxKeyCode() >> 16) + 155;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.loadClass(typeMask, typeId,
                                24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                keyCopy[secondIndex] = mixed;
                seedCopy[secondIndex] = state.value;
                int outputIndex = state.index;
                char dataChar = dataChars[state.index];
                // The XOR is computed as a long and then narrowed to int and char, so only the low
                // 16 bits reach the output. Each of the three decode constants is first XORed with
                // the same fixed 64-bit value.
                resultData[outputIndex] = (char) (int) (seedCopy[secondIndex] ^ dataChar ^ (decodeKey ^ 0xd5d384e815b0004fL)
                        ^ (int) (decodeOffset ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (decodeChar ^ 0xd5d384e815b0004fL));
                state.index++;
            }
            result[0] = new String(resultData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reflective calls report failures wrapped; the original cause is rethrown when present.
    private static Throwable unwrap(Throwable e) {
        // Reflective invoke wraps a helper's exception in InvocationTargetException; returning the
        // cause lets callers see the helper's own exception, and any other throwable passes
        // through as is.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
