/*
 * A model object holds an AuthKind, an AuthScope and a byte payload, and converts them to and from
 * a JSONObject on top of the fields JsonModel already handles. Its JSON key names are not written
 * as literals. A private decoder produces them at class load and again on each conversion, using a
 * character table and helper methods found by reflection and cached. The accessors, equals and
 * hashCode follow the value-object pattern with canEqual, and as they run they also update two
 * pairs of shared static counters. toJson writes the three fields and may add a device identifier
 * from a service lookup, and withJsonObject reads the three fields back through the setters.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProfile2 extends JsonModel {
    /**
     * Byte table that buildName adds up, entry by entry, to form a method name. initNameTable sets
     * it to an empty array.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    /**
     * Character table that the pair decoder indexes as rows of tableWidth columns. Each entry is
     * first passed through a reflected helper before use.
     */
    private static char[] keyTable;
    /**
     * Seed for the table's row width. It goes through the same reflected helper as the table
     * entries before it is used in row and column arithmetic.
     */
    private static char tableWidth;
    // Bookkeeping counters updated along the decoding paths
    private static int decodeSeed;
    private static int decodeStep;
    // Bookkeeping counters updated along the accessor paths
    private static int branchSeed;
    private static int branchStep;
    /**
     * The four key constants are decoded once in the static block and interned.
     */
    private static final String DEVICE_ID_KEY;
    private static final String PAYLOAD_KEY;
    private static final String SOFTWARE_KEY;
    private static final String HARDWARE_KEY;
    /**
     * Serialized by toJson through getCode(), so it must be non-null before toJson is called.
     */
    private AuthKind hardware;
    /**
     * Serialized through getCode() like hardware, so it also must be non-null for toJson.
     */
    private AuthScope software;
    /**
     * Raw bytes, written to JSON through Base64Codec.bytesToString and read back through
     * Base64Codec.stringToBytesStripped.
     */
    private byte[] payload;

    static {
        // Both tables must be set before the first decrypt call below. decrypt reads keyTable and
        // tableWidth, and through buildName it reads nameTable.
        initNameTable();
        decodeSeed = 0;
        decodeStep = 1;
        branchSeed = 0;
        branchStep = 1;
        initKeyTable();
        byte b = (byte) (25 - (byte) KeyEvent.getModifierMetaStateMask());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign comparison gives -1, 0 or 1, so the length passed to decrypt is 2, 3 or 4.
        int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3;
        Object[] objArr = new Object[1];
        decrypt("", b, i, objArr);
        // Interning makes the decoded key the canonical String instance for that text.
        DEVICE_ID_KEY = ((String) objArr[0]).intern();
        byte b1 = (byte) (92 - View.combineMeasuredStates(0, 0));
        int i1 = 53 - android.text.AndroidCharacter.getMirror('0');
        Object[] objArr1 = new Object[1];
        decrypt("", b1, i1, objArr1);
        PAYLOAD_KEY = ((String) objArr1[0]).intern();
        byte b2 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 94);
        int i2 = 4 - KeyEvent.keyCodeFromString("");
        Object[] objArr2 = new Object[1];
        decrypt("", b2, i2, objArr2);
        SOFTWARE_KEY = ((String) objArr2[0]).intern();
        byte b3 = (byte) (112 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int i3 = KeyEvent.getDeadChar(0, 0) + 6;
        Object[] objArr3 = new Object[1];
        decrypt("", b3, i3, objArr3);
        HARDWARE_KEY = ((String) objArr3[0]).intern();
        int i4 = branchStep + 27;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the arguments as given. The array is not copied, so later changes made by the caller
     * through their own reference show through getPayload.
     */
    public DeviceProfile2(AuthKind uff, AuthScope uff2, byte[] bArr) {
        this.hardware = uff;
        this.software = uff2;
        this.payload = bArr;
    }

    /**
     * Leaves all three fields null. withJsonObject fills them through the setters.
     */
    public DeviceProfile2() {
    }

    /**
     * Compares in this order: identity, then type, then the reverse canEqual check, then hardware,
     * software and payload, each read through its getter.
     */
    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        if (obj == this) {
            int i1 = branchSeed + 113;
            branchStep = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        if (!(obj instanceof DeviceProfile2)) {
            int i1 = branchSeed + 35;
            branchStep = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        DeviceProfile2 other = (DeviceProfile2) obj;
        // Asking the other object keeps equality symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            int i1 = branchSeed + 69;
            branchStep = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        AuthKind hardware2 = getHardware();
        AuthKind hardware3 = other.getHardware();
        boolean hardwareDiffers;
        // Null-safe comparison. Two nulls count as equal, and a single null counts as different.
        if (hardware2 == null) {
            int i1 = branchStep + 113;
            branchSeed = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 43 / 0;
            }
            hardwareDiffers = hardware3 != null;
        } else {
            hardwareDiffers = !hardware2.equals(hardware3);
        }
        if (hardwareDiffers) {
            int i1 = branchSeed + 27;
            branchStep = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 79 / 0;
            }
            return false;
        }
        AuthScope software2 = getSoftware();
        AuthScope software3 = other.getSoftware();
        if (software2 == null ? software3 != null : !software2.equals(software3)) {
            return false;
        }
        // Arrays.equals compares the bytes element by element, so two distinct arrays with the
        // same content are equal, and two null payloads are equal too.
        return Arrays.equals(getPayload(), other.getPayload());
    }

    /**
     * Lombok-style combination using the multiplier 59 and the value 43 for a null field. With a
     * base of 59 and all three fields null, it traces as ((59 + 43) * 59 + 43) * 59 + 0 = 357599,
     * since Arrays.hashCode(null) is 0.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = branchSeed + 19;
        branchStep = i1 % 128;
        int i2 = i1 % 2;
        int softwareHash = 43;
        AuthKind hardware2 = getHardware();
        int result = (i2 == 0 ? 124 : 59) + (hardware2 != null ? hardware2.hashCode() : 43);
        AuthScope software2 = getSoftware();
        int partial = result * 59;
        if (software2 == null) {
            int i3 = branchSeed + 47;
            branchStep = i3 % 128;
            int i4 = i3 % 2;
        } else {
            softwareHash = software2.hashCode();
        }
        return (partial + softwareHash) * 59 + Arrays.hashCode(getPayload());
    }

    /**
     * Accepts any DeviceProfile2, including subclasses. A subclass can override this to refuse
     * comparison with plain instances.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int step = branchStep;
        int i1 = step + 59;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        boolean z = obj instanceof DeviceProfile2;
        int i3 = step + 27;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    /**
     * Keeps the caller's array reference. No copy is made.
     */
    public void setPayload(byte[] bArr) {
        int i = 2 % 2;
        int step = branchStep;
        int i1 = step + 53;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        this.payload = bArr;
        int i3 = step + 71;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Called by withJsonObject with the value parsed from JSON.
     */
    public void setSoftware(AuthScope uff) {
        int i = 2 % 2;
        int i1 = branchStep + 51;
        int i2 = i1 % 128;
        branchSeed = i2;
        int i3 = i1 % 2;
        this.software = uff;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 73;
        branchStep = i2 % 128;
        int i4 = i2 % 2;
    }

    public void setHardware(AuthKind uff) {
        int i = 2 % 2;
        int i1 = branchSeed + 11;
        branchStep = i1 % 128;
        int i2 = i1 % 2;
        this.hardware = uff;
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * equals and hashCode read the field through this getter rather than directly.
     */
    public AuthKind getHardware() {
        int i = 2 % 2;
        int i1 = branchStep + 55;
        int i2 = i1 % 128;
        branchSeed = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        AuthKind uff = this.hardware;
        i2 += 91;
        branchStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return uff;
    }

    public AuthScope getSoftware() {
        int i = 2 % 2;
        int i1 = branchStep + 17;
        int i2 = i1 % 128;
        branchSeed = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        AuthScope uff = this.software;
        i2 += 31;
        branchStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return uff;
    }

    /**
     * Returns the stored array itself, so a caller who changes it also changes this object's
     * state.
     */
    public byte[] getPayload() {
        int i = 2 % 2;
        int seed = branchSeed;
        int i1 = seed + 111;
        branchStep = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = this.payload;
        int i3 = seed + 71;
        branchStep = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    /**
     * Starts from the superclass JSON, so base fields are kept. It then adds the hardware code,
     * the software code and the Base64 payload under decoded keys.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = super.toJson();
        float maxVolume = AudioTrack.getMaxVolume();
        byte b = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 111);
        int i1 = KeyEvent.keyCodeFromString("") + 6;
        Object[] objArr = new Object[1];
        decrypt("", b, i1, objArr);
        // JSONObject.put returns the same instance, so put, put2 and put3 all refer to json.
        JSONObject put = json.put(((String) objArr[0]).intern(), this.hardware.getCode());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign comparison adds -1, 0 or 1 to 93, and that sum becomes the shift byte for this
        // key.
        byte b1 = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 93);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
        Object[] objArr1 = new Object[1];
        decrypt("", b1, i2, objArr1);
        JSONObject put2 = put.put(((String) objArr1[0]).intern(), this.software.getCode());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte b2 = (byte) (93 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6;
        Object[] objArr2 = new Object[1];
        decrypt("", b2, i3, objArr2);
        // The payload is stored as text, and withJsonObject turns it back into bytes with the
        // matching codec call.
        JSONObject put3 = put2.put(((String) objArr2[0]).intern(), Base64Codec.bytesToString(this.payload));
        try {
            // The looked-up object is cast to ByteHolder and its device id is read. A
            // StoreException from this step is caught below and does not stop serialization.
            String deviceId = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getDeviceId();
            if (deviceId != null) {
                int i4 = branchSeed + 13;
                branchStep = i4 % 128;
                int i5 = i4 % 2;
                // The id is added only when it is non-null and non-empty, so an empty id leaves
                // the key absent.
                if (!deviceId.isEmpty()) {
                    byte b3 = (byte) (TextUtils.getCapsMode("", 0, 0) + 26);
                    int i6 = 4 - View.MeasureSpec.getSize(0);
                    Object[] objArr3 = new Object[1];
                    decrypt("", b3, i6, objArr3);
                    put3.put(((String) objArr3[0]).intern(), deviceId);
                }
            }
        } catch (StoreException e) {
            // The device id is optional; the object is returned without it.
        }
        int i4 = branchSeed + 79;
        branchStep = i4 % 128;
        int i5 = i4 % 2;
        return put3;
    }

    /**
     * Restores the superclass fields first. It then reads three required strings and stores them
     * through the setters, and returns this so calls can be chained.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i1 = branchSeed + 85;
        branchStep = i1 % 128;
        int i2 = i1 % 2;
        super.withJsonObject(jSONObject);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. Adding 16777328 gives
        // 112, and that is the shift byte.
        byte b = (byte) (Color.rgb(0, 0, 0) + 16777328);
        int i3 = 6 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr = new Object[1];
        decrypt("", b, i3, objArr);
        // The text is mapped to the enum-like type with AuthKind.valueOf, so it must match a
        // declared name.
        setHardware(AuthKind.valueOf(getStringOrThrow(((String) objArr[0]).intern(), true)));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b1 = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 93);
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int i4 = 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] objArr1 = new Object[1];
        decrypt("", b1, i4, objArr1);
        setSoftware(AuthScope.valueOf(getStringOrThrow(((String) objArr1[0]).intern(), true)));
        byte b2 = (byte) (TextUtils.indexOf("", '0') + 93);
        // Thread priorities lie between -20 and 19, so (priority + 20) is between 0 and 39.
        // Shifting it right by 6 gives 0, and the length is 5.
        int i5 = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] objArr2 = new Object[1];
        decrypt("", b2, i5, objArr2);
        // The stripped decoder is the inverse of the bytesToString call in toJson.
        setPayload(Base64Codec.stringToBytesStripped(getStringOrThrow(((String) objArr2[0]).intern(), true)));
        int i6 = branchStep + 85;
        branchSeed = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 49 / 0;
        }
        return this;
    }

    // Decodes an obfuscated string constant of the given length into objArr[0].
    private static void decrypt(String str, byte b, int i, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            Object source;
            // A null source stays null. Only a non-null string is split into characters.
            if (str != null) {
                source = str.toCharArray();
                int i2 = decodeSeed + 119;
                decodeStep = i2 % 128;
                int i3 = i2 % 2;
            } else {
                source = str;
            }
            char[] charArray = (char[]) source;
            PairState state = new PairState();
            char[] table = keyTable;
            Throwable failure;
            invocation: {
                // Each table character is passed through a reflected static helper that takes an
                // int and returns a Character. With the empty table set by initKeyTable, this loop
                // runs zero times.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = decodeSeed + 111;
                        decodeStep = i3 % 128;
                        int i4 = i3 % 2;
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached in ReflectionCache.methods under a fixed
                            // integer key, so class loading and the name lookup happen only on the
                            // first miss.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                char c1 = (char) (View.MeasureSpec.getMode(0) + 10693);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) ReflectionCache.loadClass(c1,
                                        237 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        27 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 1);
                                Object[] nameOut = new Object[1];
                                // With b = 0, buildName produces a one-byte name and never reads
                                // the name table.
                                buildName(b1, b2, (byte) b2, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break invocation;
                        }
                        decodedTable[i2] = charValue;
                    }
                    table = decodedTable;
                }
                // The width is converted with the same cached helper. It is then used as the
                // column count for every row and column calculation below.
                char widthSeed = tableWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float minVolume = AudioTrack.getMinVolume();
                        Class owner = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10692),
                                236 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                27 - TextUtils.indexOf("", "", 0));
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 1);
                        Object[] nameOut = new Object[1];
                        buildName(b1, b2, (byte) b2, nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break invocation;
                }
                // For an odd length, the last character has no partner. It is decoded alone by
                // subtracting the shift, and only the first length - 1 characters go through the
                // pair loop.
                char[] cArr = new char[i];
                int length;
                if (i % 2 != 0) {
                    length = i - 1;
                    cArr[length] = (char) (charArray[length] - b);
                } else {
                    length = i;
                }
                if (length > 1) {
                    state.position = 0;
                    // Characters are processed two at a time. state.position moves forward by 2
                    // after each pair.
                    while (state.position < length) {
                        state.first = charArray[state.position];
                        state.second = charArray[state.position + 1];
                        // A pair of identical characters skips the table and is only shifted down
                        // by b.
                        if (state.first == state.second) {
                            cArr[state.position] = (char) (state.first - b);
                            cArr[state.position + 1] = (char) (state.second - b);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36302),
                                            898 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                    byte b1 = (byte) -1;
                                    byte b2 = (byte) (b1 + 1);
                                    Object[] nameOut = new Object[1];
                                    buildName(b1, b2, (byte) (b2 + 1), nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                // The returned int is compared with state.secondColumn to choose
                                // one of the three table mappings below.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break invocation;
                            }
                            if (column == state.secondColumn) {
                                int i3 = decodeStep + 91;
                                decodeSeed = i3 % 128;
                                int i4 = i3 % 2;
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                                >> 16) + 23951), 155 - ExpandableListView.getPackedPositionGroup(0L),
                                                23 - TextUtils.indexOf("", "", 0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break invocation;
                                }
                                // In this case the second character comes straight from its own
                                // cell, with the row-major index secondRow * width + secondColumn.
                                int i5 = state.secondRow * width + state.secondColumn;
                                cArr[state.position] = table[index];
                                cArr[state.position + 1] = table[i5];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int i3 = state.firstRow * width + state.firstColumn;
                                int i4 = state.secondRow * width + state.secondColumn;
                                cArr[state.position] = table[i3];
                                cArr[state.position + 1] = table[i4];
                            } else {
                                // Otherwise the columns are swapped. The first character takes the
                                // cell at its own row and the partner's column, and the second
                                // character takes the opposite corner.
                                int i3 = state.firstRow * width + state.secondColumn;
                                int i4 = state.secondRow * width + state.firstColumn;
                                cArr[state.position] = table[i3];
                                cArr[state.position + 1] = table[i4];
                                int i5 = decodeSeed + 123;
                                decodeStep = i5 % 128;
                                if (i5 % 2 == 0) {
                                    int i6 = 3 % 4;
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                int i3 = 0;
                while (i3 < i) {
                    // Every output character, including a lone final one, is XORed with the same
                    // fixed mask after the table step.
                    cArr[i3] ^= 0x359a;
                    i3++;
                    int i4 = decodeStep + 5;
                    decodeSeed = i4 % 128;
                    int i5 = i4 % 2;
                }
                objArr[0] = new String(cArr);
                return;
            }
            // Reflection wraps exceptions thrown by the target method, so the cause is rethrown
            // when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets the column-width seed and an empty key table. It must run before any decrypt call.
     */
    static void initKeyTable() {
        tableWidth = '\ud9c1';
        keyTable = new char[]{};
    }

    // Builds a reflective method name from the name table into objArr[0].
    private static void buildName(int i, byte b, short s, Object[] objArr) {
        byte[] bytes = nameTable;
        // The table index starts at i + 4 and is increased before each read, so the first byte
        // read comes from index i + 5.
        int i1 = i + 4;
        // The first output byte starts from s * 4 + 101. When the table is null, i + 4 is added to
        // it as well.
        int i2 = s * 4 + 101;
        int i3 = b * 4;
        // The name is b * 4 + 1 bytes long, so b = 0 gives a single byte.
        byte[] out = new byte[i3 + 1];
        int i4;
        if (bytes == null) {
            i4 = 0;
            i2 = i1 + i2;
        } else {
            i4 = 0;
        }
        // Each pass stores the running sum as the next byte and then adds the next table byte. The
        // loop stops once the final index b * 4 has been written.
        while (true) {
            i1++;
            out[i4] = (byte) i2;
            int i5 = i4 + 1;
            if (i4 == i3) {
                // The hibyte 0 constructor maps each byte to the char (byte & 0xff), so every
                // character lies in the range 0 to 255.
                objArr[0] = new String(out, 0);
                return;
            }
            byte b1 = bytes[i1];
            i4 = i5;
            i2 += b1;
        }
    }

    /**
     * Must run before buildName is used, which is why the static block calls it first.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 230;
    }

    /**
     * The unchecked generic cast is erased at runtime, so any Throwable is rethrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
