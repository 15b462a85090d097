/*
 * Gathers a device profile (OS name, version, build id, OS type, architecture, manufacturer,
 * brand, model, an encoded settings identifier, advertising id and locale) and moves it to and
 * from JSON. No JSON key, settings name or constant value appears as a literal. Each is rebuilt at
 * run time, either by decodeChars from the static char table or by decodeName. Both reach their
 * helper methods by reflection and keep those methods in MethodCache.cache. The static initializer
 * must fill the key tables before any decode runs, and collect, toJson and withJsonObject decode
 * their keys again on every call. The static counters are shared by all instances and threads and
 * are stepped by most methods, so one call changes the state that the next call sees.
 */
package app.payment;

import android.content.ContentResolver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel, so toJson and withJsonObject are the JSON entry points. A profile is filled
 * by collect on a live device, by withJsonObject from stored JSON, or whole through the
 * eleven-argument constructor.
 */
public class DeviceInfo3 extends JsonModel {

    /**
     * After collect, this holds a decoded constant in upper case, not a value read from Build.
     */
    private String osName;
    private String osVersion;
    private String buildId;
    private String osType;
    private String osArch;
    private String manufacturer;
    private String brand;
    private String model;
    /**
     * After collect, this is the URL-safe, unpadded Base64 of the settings value (or of
     * Build.BRAND), with every match of a decoded pattern removed.
     */
    private String androidId;
    private String locale;
    /**
     * Set to null by collect when the provider gives nothing usable, which makes toJson leave its
     * key out.
     */
    private String advertisingId;
    /**
     * Set to 4 by initKeys. Every reflective lookup derives the base and offset it passes to
     * decodeBytes from this value.
     */
    private static int keyIndex = 0;
    /**
     * Step table for decodeBytes. Its first entry is also passed as the count, so it must be
     * filled before the first reflective lookup.
     */
    private static byte[] keyBytes = null;
    /**
     * Set by initConstants. decodeName passes it to xorChars combined with a fixed mask, and
     * passes it unmasked to the per-character mix.
     */
    private static long xorKey;
    /**
     * Handed unchanged to the mix step of decodeChars for every character.
     */
    private static long offsetKey;
    /**
     * Source text for decodeChars. Each call reads the slice from offset to offset+length-1, which
     * must lie inside this array.
     */
    private static char[] charTable = null;
    // Counters that drive the opaque branch checks spread through this class.
    private static int decodeStep;
    private static int decodeRound;
    private static int branchState;
    private static int branchSeed;
    /**
     * Decoded once at class load. toJson and withJsonObject decode the same offset, length and key
     * triples again inline.
     */
    private static final String KEY_ADVERTISING_ID;
    private static final String KEY_LOCALE;
    private static final String KEY_ANDROID_ID;
    private static final String KEY_MODEL;
    private static final String KEY_BRAND;
    private static final String KEY_MANUFACTURER;
    private static final String KEY_OS_ARCH;
    private static final String KEY_OS_TYPE;
    private static final String KEY_BUILD_ID;
    private static final String KEY_OS_VERSION;
    private static final String KEY_OS_NAME;

    static {
        // initKeys and initConstants must run before the first decode, because decodeBytes,
        // decodeName and decodeChars read keyIndex, keyBytes, xorKey, offsetKey and charTable.
        keyIndex = 0;
        initKeys();
        decodeStep = 0;
        decodeRound = 1;
        branchState = 0;
        branchSeed = 1;
        initConstants();
        // lastIndexOf on an empty string returns -1, so this offset works out to -1 - (-1) = 0.
        int advertisingIdOffset = -1 - TextUtils.lastIndexOf("", '0');
        Object[] advertisingIdKey = new Object[1];
        decodeName(advertisingIdOffset, "", advertisingIdKey);
        KEY_ADVERTISING_ID = ((String) advertisingIdKey[0]).intern();
        // A pid shifted right by 22 is 0 for any pid below 2^22, giving offset 77. With
        // Color.green(0) and getSize(0) both 0, the triple is 77, 18, 52045, the same one toJson
        // and withJsonObject use for the locale key.
        int localeOffset = (android.os.Process.myPid() >> 22) + 77;
        int localeLength = 18 - Color.green(0);
        char localeChar = (char) (View.MeasureSpec.getSize(0) + 52045);
        Object[] localeKey = new Object[1];
        decodeChars(localeOffset, localeLength, localeChar, localeKey);
        KEY_LOCALE = ((String) localeKey[0]).intern();
        int androidIdOffset = 67 - ExpandableListView.getPackedPositionType(0L);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive once the clock runs, so its sign is 1 and the length is 10. The
        // maximum volume is 1.0, so the key char is 1 - 1 = 0.
        int androidIdLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        char androidIdChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] androidIdKey = new Object[1];
        decodeChars(androidIdOffset, androidIdLength, androidIdChar, androidIdKey);
        KEY_ANDROID_ID = ((String) androidIdKey[0]).intern();
        // combineMeasuredStates(0, 0) is 0 and getBitsPerPixel for format 0 is -1, giving offset
        // 56 and length 11. Thread time is never below 0, so it is above -1 and the key char is 1
        // - 1 = 0.
        int modelOffset = View.combineMeasuredStates(0, 0) + 56;
        int modelLength = android.graphics.ImageFormat.getBitsPerPixel(0) + 12;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char modelChar = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] modelKey = new Object[1];
        decodeChars(modelOffset, modelLength, modelChar, modelKey);
        KEY_MODEL = ((String) modelKey[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of zero input is 0, giving offset 45. Shifting the fling velocity
        // right by 16 gives 0 for any value below 65536, so the length is 11.
        int brandOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45;
        int brandLength = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char brandChar = (char) KeyEvent.keyCodeFromString("");
        Object[] brandKey = new Object[1];
        decodeChars(brandOffset, brandLength, brandChar, brandKey);
        KEY_BRAND = ((String) brandKey[0]).intern();
        // Each decodeName call in this block gets an offset built from a platform call on zero or
        // empty input, and each of these offsets comes out as 0.
        int manufacturerOffset = View.resolveSizeAndState(0, 0, 0);
        Object[] manufacturerKey = new Object[1];
        decodeName(manufacturerOffset,
                "",
                manufacturerKey);
        KEY_MANUFACTURER = ((String) manufacturerKey[0]).intern();
        int osArchOffset = ExpandableListView.getPackedPositionGroup(0L);
        Object[] osArchKey = new Object[1];
        decodeName(osArchOffset,
                "", osArchKey);
        KEY_OS_ARCH = ((String) osArchKey[0]).intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int osTypeOffset = complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1;
        Object[] osTypeKey = new Object[1];
        decodeName(osTypeOffset, "", osTypeKey);
        KEY_OS_TYPE = ((String) osTypeKey[0]).intern();
        int buildIdOffset = TextUtils.getOffsetAfter("", 0);
        Object[] buildIdKey = new Object[1];
        decodeName(buildIdOffset, "", buildIdKey);
        KEY_BUILD_ID = ((String) buildIdKey[0]).intern();
        // Works out to 36 - 0 = 36. The zoom timeout is positive, so the length is 9, and the key
        // char is 50312.
        int osVersionOffset = 36 - (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int osVersionLength = 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char osVersionChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50312);
        Object[] osVersionKey = new Object[1];
        decodeChars(osVersionOffset, osVersionLength, osVersionChar, osVersionKey);
        KEY_OS_VERSION = ((String) osVersionKey[0]).intern();
        // indexOf on an empty string returns -1, so the triple is 30, 6, 0. toJson and
        // withJsonObject decode the same triple for the OS-name key.
        int osNameOffset = 29 - TextUtils.indexOf("", '0', 0);
        int osNameLength = 5 - TextUtils.indexOf("", '0');
        char osNameChar = (char) (TextUtils.indexOf("", '0') + 1);
        Object[] osNameKey = new Object[1];
        decodeChars(osNameOffset, osNameLength, osNameChar, osNameKey);
        KEY_OS_NAME = ((String) osNameKey[0]).intern();
        // branchState is still 0 at this point, so step is 79. That is odd, so class loading does
        // not reach the throw below.
        int step = branchState + 79;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Rebuilds a reflective method name from the key bytes.
    private static void decodeBytes(short base, int offset, int count, Object[] results) {
        int len = count * 3;
        byte[] src = keyBytes;
        int key = base + 65;
        int keyOffset = offset + 4;
        // Needs one extra slot because the loop writes out[len] before it checks whether i equals
        // len.
        byte[] out = new byte[len + 1];
        int i;
        if (src == null) {
            i = 0;
            key += len;
        } else {
            i = 0;
        }
        while (true) {
            keyOffset++;
            out[i] = (byte) key;
            if (i == len) {
                results[0] = new String(out, 0);
                return;
            }
            i++;
            key += src[keyOffset];
        }
    }

    /**
     * Runs first in the static initializer. keyIndex 4 feeds the arithmetic of every lookup; for
     * example, base - 5 becomes offset -1, so decodeBytes starts reading at index 4.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyIndex = 4;
    }

    /**
     * Fills charTable, offsetKey and xorKey. It must run before any decodeChars or decodeName
     * call.
     */
    static void initConstants() {
        charTable = new char[]{};
        offsetKey = 5007497546090180731L;
        xorKey = 247178880684180223L;
    }

    /**
     * Decodes in two stages. xorChars first returns a working buffer built from the masked xorKey,
     * the source chars and the offset. Then each char from index 4 onward is replaced by a
     * reflective mix of three inputs: itself XOR the char at index % 4, its distance from 4, and
     * xorKey. The first four chars act as a seed block and are dropped from the result.
     */
    private static void decodeName(int offset, String str, Object[] results) {
        try {
            // These counter updates only feed parity checks. When a sum is odd, the division by
            // zero throws ArithmeticException, and the outer catch passes it through rethrow. On
            // the first call decodeRound is 1, so step is 58, which is even.
            int round = decodeRound;
            int step = round + 57;
            decodeStep = step % 128;
            char[] src;
            if (step % 2 != 0) {
                int trap = 63 / 0;
            }
            if (str == null) {
                src = null;
            } else {
                round += 79;
                decodeStep = round % 128;
                src = str.toCharArray();
                if (round % 2 != 0) {
                    int trap = 38 / 0;
                }
            }
            // LocalDecoder carries index and prevIndex between this loop and the reflective
            // advance call.
            LocalDecoder decoder = new LocalDecoder();
            char[] buff = LocalDecoder.xorChars(xorKey ^ 0x7506d8232cb58a1fL, src, offset);
            // Starting at 4 keeps buff[index % 4] always pointing into the seed block.
            decoder.index = 4;
            while (decoder.index < buff.length) {
                decodeRound = (decodeStep + 83) % 128;
                decoder.prevIndex = decoder.index - 4;
                int index = decoder.index;
                // Example: at index 6 the char is XORed with buff[2], and prevIndex is 2.
                long mixed = buff[decoder.index] ^ buff[decoder.index % 4];
                long prevIndex = decoder.prevIndex;
                long key = xorKey;
                char decoded;
                try {
                    // The cache is keyed by a fixed int, so the class load and name decode happen
                    // only on the first miss; later calls reuse the stored Method.
                    Object mixMethod = MethodCache.cache.get(-810723239);
                    if (mixMethod == null) {
                        char classKey = (char) (android.os.Process.getGidForName("") + 61486);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> mixClass = (Class<?>) MethodCache.loadClass(classKey,
                                643 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                41 - ExpandableListView.getPackedPositionChild(0L));
                        int base = keyIndex;
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        // The method name comes from decodeBytes with base keyIndex | 0x31 and
                        // offset keyIndex - 5, which is 53 and -1 when keyIndex is 4.
                        decodeBytes((byte) (base | 0x31), (byte) (base - 5), seed, methodName);
                        // The target must be a public static method taking three longs and
                        // returning a boxed Character, because it is invoked with a null receiver
                        // and its result is cast to Character.
                        mixMethod = mixClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        MethodCache.cache.put(-810723239, mixMethod);
                    }
                    decoded = (Character) ((Method) mixMethod).invoke(null, mixed, prevIndex, key);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Decoded chars are written back in place. Positions 0 to 3 are never rewritten,
                // so later index % 4 reads always see the original seed block.
                buff[index] = decoded;
                try {
                    Object advanceMethod = MethodCache.cache.get(1714602318);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) MethodCache.loadClass(
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 28962),
                                TextUtils.indexOf("", "") + 588,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 54);
                        int base = keyIndex;
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        decodeBytes((byte) (base | 0x33), (byte) (base - 5), seed, methodName);
                        // Takes two Objects and receives the same decoder for both. This call is
                        // the only thing in the loop that moves decoder.index, so the loop ends
                        // only if the helper advances it.
                        advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        MethodCache.cache.put(1714602318, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, decoder, decoder);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodeStep = (decodeRound + 29) % 128;
            }
            // Skips the four seed chars, so a buffer of exactly four chars yields an empty string.
            results[0] = new String(buff, 4, buff.length - 4);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword here only satisfies the compiler, and it
            // lets checked throwables escape without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes length chars starting at charTable[offset], in two passes. In the first pass, each
     * table char goes through a reflective expand to a long and then a reflective mix with its
     * position, offsetKey and the key char. In the second pass, each long is narrowed to a char.
     * The result is placed in results[0].
     */
    private static void decodeChars(int offset, int length, char key, Object[] results) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Example: offset 30 and length 6 read charTable[30] through charTable[35].
            long[] out = new long[length];
            cursor.position = 0;
            decodeRound = (decodeStep + 55) % 128;
            while (cursor.position < length) {
                int position = cursor.position;
                char encoded = charTable[offset + cursor.position];
                long expanded;
                try {
                    Object expandMethod = MethodCache.cache.get(-1125300649);
                    if (expandMethod == null) {
                        Class<?> expandClass = (Class<?>) MethodCache.loadClass(
                                (char) (KeyEvent.getDeadChar(0, 0) + 30053),
                                (android.os.Process.myPid() >> 22) + 1527,
                                10 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        decodeBytes(seed, (byte) (seed - 1), seed, methodName);
                        expandMethod = expandClass.getMethod((String) methodName[0], int.class);
                        MethodCache.cache.put(-1125300649, expandMethod);
                    }
                    // expand receives the table char widened to int and must return a boxed Long.
                    expanded = (Long) ((Method) expandMethod).invoke(null, (int) encoded);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.position;
                long offsetKeyValue = offsetKey;
                long mixed;
                try {
                    Object mixMethod = MethodCache.cache.get(422317177);
                    if (mixMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> mixClass = (Class<?>) MethodCache.loadClass(
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61484),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 643,
                                Color.alpha(0) + 42);
                        byte base = (byte) (keyIndex - 2);
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        decodeBytes(base, (byte) (base - 3), seed, methodName);
                        // The target must be static with parameters (long, long, long, int) and
                        // return a Long. The key char is widened to int when passed.
                        mixMethod = mixClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        MethodCache.cache.put(422317177, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, expanded, index, offsetKeyValue, (int) key);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at the position read before the reflective calls, so the
                // advance call below cannot shift where it lands.
                out[position] = mixed;
                try {
                    Object advanceMethod = MethodCache.cache.get(-1551388014);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) MethodCache.loadClass(
                                (char) (View.getDefaultSize(0, 0) + 28633),
                                992 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                        int base = keyIndex;
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        decodeBytes((byte) (base + 4), (byte) (base - 5), seed, methodName);
                        // Uses the same cache id and method name arguments as the second loop, so
                        // whichever loop runs first fills the entry for both.
                        advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        MethodCache.cache.put(-1551388014, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, cursor, cursor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] dc = new char[length];
            // Reset because the first loop left the cursor at length. The second loop again
            // depends on the advance helper to move it forward.
            cursor.position = 0;
            while (cursor.position < length) {
                // Keeps only the low 16 bits of each long.
                dc[cursor.position] = (char) (int) out[cursor.position];
                try {
                    Object advanceMethod = MethodCache.cache.get(-1551388014);
                    if (advanceMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> advanceClass = (Class<?>) MethodCache.loadClass(
                                (char) (28634 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                992 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", '0') + 11);
                        int base = keyIndex;
                        byte seed = keyBytes[0];
                        Object[] methodName = new Object[1];
                        decodeBytes((byte) (base + 4), (byte) (base - 5), seed, methodName);
                        advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        MethodCache.cache.put(-1551388014, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, cursor, cursor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Each char already holds its final value by this point.
            String ds = new String(dc);
            int step = decodeRound + 65;
            decodeStep = step % 128;
            if (step % 2 != 0) {
                int trap = 65 / 0;
            }
            results[0] = ds;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores each argument as given. Nulls are kept, and equals, hashCode and toJson handle them
     * later.
     */
    public DeviceInfo3(String osName, String osVersion, String buildId, String osType, String osArch,
                       String manufacturer, String brand, String model, String androidId,
                       String locale, String advertisingId) {
        this.osName = osName;
        this.osVersion = osVersion;
        this.buildId = buildId;
        this.osType = osType;
        this.osArch = osArch;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
        this.androidId = androidId;
        this.locale = locale;
        this.advertisingId = advertisingId;
    }

    /**
     * Leaves every field null. Call collect or withJsonObject to fill it.
     */
    public DeviceInfo3() {
    }

    /**
     * Compares all eleven fields in declaration order using null-safe equality. Calling canEqual
     * on the other object keeps the test symmetric when a subclass narrows it.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            branchSeed = (branchState + 29) % 128;
            return true;
        }
        if (!(o instanceof DeviceInfo3)) {
            branchSeed = (branchState + 3) % 128;
            return false;
        }
        DeviceInfo3 other = (DeviceInfo3) o;
        // Because the other object is asked, a subclass that overrides canEqual can refuse
        // equality with a plain DeviceInfo3, and the reverse.
        if (!other.canEqual(this)) return false;
        Object this$osName = this.osName,
               other$osName = other.osName;
        // Two nulls match, and null against a value does not. Otherwise String.equals decides.
        if (this$osName == null) {
            branchState = (branchSeed + 65) % 128;
            if (other$osName != null) return false;
        } else if (!this$osName.equals(other$osName)) return false;
        Object this$osVersion = this.osVersion,
               other$osVersion = other.osVersion;
        if (this$osVersion == null) {
            branchSeed = (branchState + 99) % 128;
            if (other$osVersion != null) return false;
        } else if (!this$osVersion.equals(other$osVersion)) return false;
        Object this$buildId = this.buildId,
               other$buildId = other.buildId;
        if (this$buildId == null) {
            branchSeed = (branchState + 115) % 128;
            if (other$buildId != null) return false;
        } else if (!this$buildId.equals(other$buildId)) return false;
        Object this$osType = this.osType,
               other$osType = other.osType;
        // Same null-safe rule, written as one conditional expression.
        if (this$osType == null ? other$osType != null : !this$osType.equals(other$osType)) return false;
        Object this$osArch = this.osArch,
               other$osArch = other.osArch;
        if (this$osArch == null ? other$osArch != null : !this$osArch.equals(other$osArch)) return false;
        Object this$manufacturer = this.manufacturer,
               other$manufacturer = other.manufacturer;
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer)) return false;
        Object this$brand = this.brand,
               other$brand = other.brand;
        if (this$brand == null) {
            int step = branchState + 61;
            int next = step % 128;
            branchSeed = next;
            if (step % 2 == 0) {
                throw null;
            }
            if (other$brand != null) {
                next += 61;
                branchState = next % 128;
                return false;
            }
        } else if (!this$brand.equals(other$brand)) return false;
        Object this$model = this.model,
               other$model = other.model;
        if (this$model == null) {
            int step = branchSeed + 59;
            branchState = step % 128;
            if (step % 2 != 0) {
                int trap = 90 / 0;
            }
            if (other$model != null) return false;
        } else if (!this$model.equals(other$model)) return false;
        Object this$androidId = this.androidId,
               other$androidId = other.androidId;
        if (this$androidId == null ? other$androidId != null : !this$androidId.equals(other$androidId)) return false;
        Object this$locale = this.locale,
               other$locale = other.locale;
        if (this$locale == null) {
            branchState = (branchSeed + 19) % 128;
            if (other$locale != null) return false;
        } else if (!this$locale.equals(other$locale)) return false;
        Object this$advertisingId = this.advertisingId,
               other$advertisingId = other.advertisingId;
        if (this$advertisingId == null ? other$advertisingId != null : !this$advertisingId.equals(other$advertisingId)) return false;
        branchSeed = (branchState + 119) % 128;
        return true;
    }

    /**
     * Folds the fields in the same order as equals, using hash = hash*59 + field hash, with 43 for
     * a null field in most cases. Example: starting at 1, osName "a" (hash 97) gives 1*59 + 97 =
     * 156 before the next field is added.
     */
    @Override public int hashCode() {
        int hash = 1;
        Object this$osName = this.osName;
        hash = hash * 59 + ((this$osName == null) ? 43 : this$osName.hashCode());
        Object this$osVersion = this.osVersion;
        hash = hash * 59 + ((this$osVersion == null) ? 43 : this$osVersion.hashCode());
        Object this$buildId = this.buildId;
        hash = hash * 59 + ((this$buildId == null) ? 43 : this$buildId.hashCode());
        Object this$osType = this.osType;
        int osTypeHash;
        if (this$osType == null) {
            int step = branchSeed + 57;
            branchState = step % 128;
            osTypeHash = step % 2 != 0 ? 104 : 43;
        } else {
            osTypeHash = this$osType.hashCode();
        }
        hash = hash * 59 + osTypeHash;
        Object this$osArch = this.osArch;
        int osArchHash;
        if (this$osArch == null) {
            branchSeed = (branchState + 57) % 128;
            osArchHash = 43;
        } else {
            osArchHash = this$osArch.hashCode();
        }
        hash = hash * 59 + osArchHash;
        Object this$manufacturer = this.manufacturer;
        hash = hash * 59 + ((this$manufacturer == null) ? 43 : this$manufacturer.hashCode());
        Object this$brand = this.brand;
        hash = hash * 59 + ((this$brand == null) ? 43 : this$brand.hashCode());
        Object this$model = this.model;
        int modelHash;
        if (this$model == null) {
            modelHash = 43;
        } else {
            modelHash = this$model.hashCode();
            branchSeed = (branchState + 55) % 128;
        }
        hash = hash * 59 + modelHash;
        Object this$androidId = this.androidId;
        hash = hash * 59 + ((this$androidId == null) ? 43 : this$androidId.hashCode());
        Object this$locale = this.locale;
        hash = hash * 59 + ((this$locale == null) ? 43 : this$locale.hashCode());
        Object this$advertisingId = this.advertisingId;
        int advertisingIdHash = 43;
        if (this$advertisingId == null) {
            int step = branchSeed + 29;
            branchState = step % 128;
            if (step % 2 != 0) {
                advertisingIdHash = 35;
            }
        } else {
            advertisingIdHash = this$advertisingId.hashCode();
        }
        hash = hash * 59 + advertisingIdHash;
        return hash;
    }

    /**
     * Returns true for any DeviceInfo3, subclasses included. A subclass that adds fields should
     * override it so equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        int step = branchSeed + 43;
        branchState = step % 128;
        boolean result = other instanceof DeviceInfo3;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Overwrites all eleven fields from the running device. Three are decoded constants, five come
     * from Build, one comes from a system setting, one from the provider, and the locale comes
     * from the default Locale. It reads the ContentResolver of AppContext.getAppContext().
     */
    public void collect(IdProvider idProvider) {
        branchSeed = (branchState + 11) % 128;
        // Triple 0, 7, 0. Shifting the window touch slop right by 8 gives 0 for slops under 256,
        // and the fading edge length shifted by 16 gives 0.
        int off = View.MeasureSpec.getSize(0);
        int max = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
        char ch = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] results = new Object[1];
        decodeChars(off, max, ch, results);
        // The no-argument toUpperCase uses the default locale, so the result can differ under
        // locales with special case rules.
        osName = ((String) results[0]).intern().toUpperCase();
        osVersion = Build.VERSION.RELEASE;
        buildId = Build.ID;
        // Triple 7, 5, 0, because getDeadChar(0, 0) and the trimmed length of an empty string are
        // both 0.
        off = 7 - KeyEvent.getDeadChar(0, 0);
        max = 5 - TextUtils.getTrimmedLength("");
        ch = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] typeResults = new Object[1];
        decodeChars(off, max, ch, typeResults);
        osType = ((String) typeResults[0]).intern();
        // normalizeMetaState(0) is 0 and a maximum volume of 1.0 has sign 1, giving the triple 12,
        // 7, 17299.
        off = 12 - KeyEvent.normalizeMetaState(0);
        float maxVolume = AudioTrack.getMaxVolume();
        max = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        ch = (char) (17299 - TextUtils.getOffsetAfter("", 0));
        Object[] archResults = new Object[1];
        decodeChars(off, max, ch, archResults);
        osArch = ((String) archResults[0]).intern();
        manufacturer = Build.MANUFACTURER;
        brand = Build.BRAND;
        model = Build.MODEL;
        // A one-slot array so that Utils.noneNull can inspect the setting value.
        Object[] secretParams = new Object[1];
        ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, giving offset 19 and length 11. getMirror leaves '0' as 48, so
        // the key char is 0.
        off = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        float length1 = android.graphics.PointF.length(0.0F, 0.0F);
        max = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 11;
        ch = (char) (android.text.AndroidCharacter.getMirror('0') - 48);
        Object[] settingName = new Object[1];
        decodeChars(off, max, ch, settingName);
        // Settings.System.getString returns null when the setting does not exist.
        secretParams[0] = androidId = Settings.System.getString(contentResolver, ((String) settingName[0]).intern());
        // Falls back to Build.BRAND when the check holds or the value is empty, so androidId has a
        // value before it is encoded.
        if (Utils.noneNull(secretParams) || androidId.isEmpty()) {
            androidId = Build.BRAND;
            branchSeed = (branchState + 83) % 128;
        }
        // Flag 9 is Base64.URL_SAFE | Base64.NO_PADDING: '-' and '_' replace '+' and '/', and no
        // '=' padding is added. Without NO_WRAP, the encoder still adds line breaks, including a
        // trailing newline. getBytes uses the platform default charset.
        String encoded = androidId = Base64.encodeToString(androidId.getBytes(), 9);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        off = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] pattern = new Object[1];
        decodeName(off, "", pattern);
        // replaceAll treats the decoded text as a regular expression, so any metacharacters in it
        // act as operators, not literals.
        androidId = encoded.replaceAll(((String) pattern[0]).intern(), "");
        // An empty advertising id is stored as null, which makes toJson omit its key.
        if (Utils.noneNull(advertisingId = idProvider.getAdvertisingId()) || advertisingId.isEmpty()) advertisingId = null;
        // Locale.toString gives forms such as en_US, with an underscore and no script tag.
        locale = Locale.getDefault().toString();
    }

    /**
     * Builds a new JSONObject with one entry per field, under keys decoded on each call; for
     * example, the OS-name key uses 30, 6, 0. JSONObject.put with a null value removes the key, so
     * null fields are absent rather than JSON null.
     */
    @Override public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int off = 30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int max = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char ch = (char) TextUtils.getOffsetBefore("", 0);
        Object[] nameKey = new Object[1];
        decodeChars(off, max, ch, nameKey);
        // put returns the same JSONObject, so result and jsonObject always refer to one object.
        JSONObject result = jsonObject.put(((String) nameKey[0]).intern(), osName);
        off = 35 - TextUtils.indexOf("", '0', 0);
        max = TextUtils.getTrimmedLength("") + 9;
        ch = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50312);
        Object[] versionKey = new Object[1];
        decodeChars(off, max, ch, versionKey);
        result = result.put(((String) versionKey[0]).intern(), osVersion);
        // The fling velocity shifted by 16 is 0, matching the zero offset used for the build-id
        // key at class load.
        off = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] buildIdKey = new Object[1];
        decodeName(off, "", buildIdKey);
        result = result.put(((String) buildIdKey[0]).intern(), buildId);
        off = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] typeKey = new Object[1];
        decodeName(off, "", typeKey);
        result = result.put(((String) typeKey[0]).intern(), osType);
        off = android.os.Process.myTid() >> 22;
        Object[] archKey = new Object[1];
        decodeName(off, "", archKey);
        result = result.put(((String) archKey[0]).intern(), osArch);
        off = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] manufacturerKey = new Object[1];
        decodeName(off, "",
                manufacturerKey);
        result = result.put(((String) manufacturerKey[0]).intern(), manufacturer);
        // getMirror('0') returns 48 because a digit has no mirror, so the triple is 45, 11, 0, the
        // brand triple.
        off = android.text.AndroidCharacter.getMirror('0') - 3;
        max = 11 - TextUtils.getTrimmedLength("");
        ch = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] brandKey = new Object[1];
        decodeChars(off, max, ch, brandKey);
        result = result.put(((String) brandKey[0]).intern(), brand);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position has its top bit set, so it is negative with sign -1, giving
        // offset 56, the model offset.
        off = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 57;
        max = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
        ch = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] modelKey = new Object[1];
        decodeChars(off, max, ch, modelKey);
        result = result.put(((String) modelKey[0]).intern(), model);
        off = TextUtils.indexOf("", "", 0, 0) + 67;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        max = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        // A thread priority plus 20 lies in 0 to 39 for Linux nice values, so shifting right by 6
        // gives 0.
        ch = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] androidIdKey = new Object[1];
        decodeChars(off, max, ch, androidIdKey);
        result = result.put(((String) androidIdKey[0]).intern(), androidId);
        off = View.MeasureSpec.getSize(0);
        Object[] advertisingIdKey = new Object[1];
        decodeName(off, "", advertisingIdKey);
        result = result.put(((String) advertisingIdKey[0]).intern(), advertisingId);
        off = 77 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        max = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17;
        ch = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 52045);
        Object[] localeKey = new Object[1];
        decodeChars(off, max, ch, localeKey);
        result = result.put(((String) localeKey[0]).intern(), locale);
        // Steps the shared counters once before returning; the parity check below can throw
        // ArithmeticException.
        int step = branchSeed + 99;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
        return result;
    }

    /**
     * Restores all eleven fields by looking up each decoded key with getStringValue, using the
     * same key triples as toJson, so a round trip maps each value back to its own field. It
     * returns this for chaining.
     */
    @Override public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        branchState = (branchSeed + 79) % 128;
        // The superclass call runs first, before any getStringValue lookup.
        super.withJsonObject(jsonObject);
        int off = (ViewConfiguration.getEdgeSlop() >> 16) + 30;
        int max = (android.os.Process.myPid() >> 22) + 6;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] params = new Object[1];
        decodeChars(off, max, key, params);
        osName = getStringValue(((String) params[0]).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position is negative, so this is 35 - (-1) = 36, the OS-version offset.
        off = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        max = 9 - ExpandableListView.getPackedPositionType(0L);
        key = (char) (Drawable.resolveOpacity(0, 0) + 50312);
        Object[] versionParams = new Object[1];
        decodeChars(off, max, key, versionParams);
        osVersion = getStringValue(((String) versionParams[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        off = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] buildIdParams = new Object[1];
        decodeName(off, "", buildIdParams);
        buildId = getStringValue(((String) buildIdParams[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        off = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] typeParams = new Object[1];
        decodeName(off, "", typeParams);
        osType = getStringValue(((String) typeParams[0]).intern());
        off = ExpandableListView.getPackedPositionType(0L);
        Object[] archParams = new Object[1];
        decodeName(off,
                "", archParams);
        osArch = getStringValue(((String) archParams[0]).intern());
        off = View.getDefaultSize(0, 0);
        Object[] manufacturerParams = new Object[1];
        decodeName(off,
                "",
                manufacturerParams);
        manufacturer = getStringValue(((String) manufacturerParams[0]).intern());
        off = 45 - Color.alpha(0);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        max = 11 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] brandParams = new Object[1];
        decodeChars(off, max, key, brandParams);
        brand = getStringValue(((String) brandParams[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        off = 56 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        max = TextUtils.indexOf("", '0') + 12;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] modelParams = new Object[1];
        decodeChars(off, max, key, modelParams);
        model = getStringValue(((String) modelParams[0]).intern());
        off = 67 - TextUtils.getTrimmedLength("");
        max = 10 - ExpandableListView.getPackedPositionType(0L);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        Object[] androidIdParams = new Object[1];
        decodeChars(off, max, key, androidIdParams);
        androidId = getStringValue(((String) androidIdParams[0]).intern());
        // axisFromString returns -1 for an unknown name, so the offset is 0, matching toJson.
        off = MotionEvent.axisFromString("") + 1;
        Object[] advertisingIdParams = new Object[1];
        decodeName(off, "", advertisingIdParams);
        advertisingId = getStringValue(((String) advertisingIdParams[0]).intern());
        off = (ViewConfiguration.getJumpTapTimeout() >> 16) + 77;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time is at least 0, which is above -1, giving length 18 and key 52045, the locale
        // triple.
        max = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17;
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        key = (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 52044);
        Object[] localeParams = new Object[1];
        decodeChars(off, max, key, localeParams);
        locale = getStringValue(((String) localeParams[0]).intern());
        branchState = (branchSeed + 51) % 128;
        return this;
    }

    /**
     * Throws any Throwable as unchecked through a generic cast that the compiler cannot check. The
     * declared RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
