package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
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

public class RemoteConfig2 extends JsonModel implements Serializable {

    /**
     * Backing field for the property {@link #getName() name}.
     */
    private String name;

    /**
     * Backing field for the property {@link #getType() type}.
     */
    private String type;

    /**
     * Backing field for the property {@link #getUrl() url}.
     */
    private String url;

    /**
     * Backing field for the property {@link #getPath() path}.
     */
    private String path;

    /**
     * Backing field for the property {@link #getRegion() region}.
     */
    private String region;

    /**
     * Backing field for the property {@link #getLabel() label}.
     */
    private String label;

    /**
     * Backing field for the property {@link #getOwner() owner}.
     */
    private String owner;

    /**
     * Backing field for the property {@link #getVersion() version}.
     */
    private String version;

    /**
     * Backing field for the property {@link #getCode() code}.
     */
    private String code;

    /**
     * Backing field for the property {@link #getHash() hash}.
     */
    private String hash;

    /**
     * Backing field for the property {@link #getSource() source}.
     */
    private String source;

    private static final long serialVersionUID = -8959530377266978440L;

    private static byte[] keyBytes;
    private static int keyOffset;
    private static final String keyName;
    private static final String keyType;
    private static final String keyUrl;
    private static final String keyPath;
    private static final String keyRegion;
    private static final String keyLabel;
    private static final String keyOwner;
    private static final String keyVersion;
    private static final String keyCode;
    private static final String keyHash;
    private static String keySource;
    private static int xorKeyB;
    private static int xorKeyA;
    private static byte[] byteData;
    private static long longKey;
    private static int intKey;
    private static char[] charData;
    private static short[] shortData;
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;

    public void setLabel(String value) {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = i2 + 47;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        this.label = value;
        if (i4 != 0) {
            throw null;
        }
        i2 += 7;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 15 / 0;
        }
    }

    public void setOwner(String value) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 85;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.owner = value;
        int i5 = i2 + 7;
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setVersion(String value) {
        int i = 2 % 2;
        int i2 = counterA + 85;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        this.version = value;
        if (i3 == 0) {
            int i4 = 92 / 0;
        }
    }

    public void setSource(String value) {
        int i = 2 % 2;
        int i2 = counterA + 113;
        int i3 = i2 % 128;
        counterB = i3;
        int i4 = i2 % 2;
        this.source = value;
        if (i4 == 0) {
            int i5 = 42 / 0;
        }
        i3 += 53;
        counterA = i3 % 128;
        int i6 = i3 % 2;
    }

    public void setName(String value) {
        int i = 2 % 2;
        int i2 = counterB + 59;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        this.name = value;
        if (i3 != 0) {
            throw null;
        }
    }

    public void setType(String value) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 65;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.type = value;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 75;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setUrl(String value) {
        int i = 2 % 2;
        int i2 = counterA + 63;
        int i3 = i2 % 128;
        counterB = i3;
        int i4 = i2 % 2;
        this.url = value;
        if (i4 == 0) {
            throw null;
        }
        i3 += 121;
        counterA = i3 % 128;
        int i5 = i3 % 2;
    }

    public void setPath(String value) {
        int i = 2 % 2;
        int i2 = counterB + 19;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        this.path = value;
        int i5 = i3 + 65;
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setCode(String value) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 87;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.code = value;
        int i5 = i2 + 63;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setRegion(String value) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 19;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.region = value;
        int i5 = i2 + 125;
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setHash(String value) {
        int i = 2 % 2;
        int i2 = counterA + 111;
        int i3 = i2 % 128;
        counterB = i3;
        int i4 = i2 % 2;
        this.hash = value;
        if (i4 == 0) {
            throw null;
        }
        i3 += 7;
        counterA = i3 % 128;
        int i5 = i3 % 2;
    }

    static {
        init();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initData();
        int i = ExpandableListView.getPackedPositionGroup(0L) + 53;
        int i2 = 12 - TextUtils.getTrimmedLength("");
        char c = (char) (View.getDefaultSize(0, 0) + 64714);
        Object[] objArr = new Object[1];
        decodeCharTable(i, i2, c, objArr);
        keyName = ((String) objArr[0]).intern();
        int i3 = android.graphics.ImageFormat.getBitsPerPixel(0) - 8;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short s = (short) (-44 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int i4 = Color.alpha(0) - 2036331111;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i5 = 502116183 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        byte b = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 40);
        Object[] objArr2 = new Object[1];
        decodeTable(i3, s, i4, i5, b, objArr2);
        keyType = ((String) objArr2[0]).intern();
        int i6 = -9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short s2 = (short) (TextUtils.indexOf("", '0', 0, 0) - 95);
        int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 2036331099;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i8 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 502116182;
        byte b2 = (byte) (Drawable.resolveOpacity(0, 0) - 28);
        Object[] objArr3 = new Object[1];
        decodeTable(i6, s2, i7, i8, b2, objArr3);
        keyUrl = ((String) objArr3[0]).intern();
        int i9 = 80 - android.text.AndroidCharacter.getMirror('0');
        int i10 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        char c2 = (char) (View.MeasureSpec.getSize(0) + 13338);
        Object[] objArr4 = new Object[1];
        decodeCharTable(i9, i10, c2, objArr4);
        keyPath = ((String) objArr4[0]).intern();
        int i11 = -10 - TextUtils.lastIndexOf("", '0', 0);
        short s3 = (short) (TextUtils.indexOf("", "") - 97);
        int i12 = -2036331121 - android.graphics.ImageFormat.getBitsPerPixel(0);
        int i13 = Color.argb(0, 0, 0, 0) + 502116183;
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        byte b3 = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31);
        Object[] objArr5 = new Object[1];
        decodeTable(i11, s3, i12, i13, b3, objArr5);
        keyRegion = ((String) objArr5[0]).intern();
        int i14 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 9;
        short s4 = (short) ((ViewConfiguration.getTapTimeout() >> 16) + 115);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i15 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 2036331130;
        int i16 = Color.red(0) + 502116183;
        byte b4 = (byte) (TextUtils.getTrimmedLength("") - 31);
        Object[] objArr6 = new Object[1];
        decodeTable(i14, s4, i15, i16, b4, objArr6);
        keyLabel = ((String) objArr6[0]).intern();
        int i17 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43;
        int i18 = 10 - TextUtils.indexOf("", "", 0);
        char c3 = (char) (27282 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] objArr7 = new Object[1];
        decodeCharTable(i17, i18, c3, objArr7);
        keyOwner = ((String) objArr7[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int i19 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 10;
        short s5 = (short) (ExpandableListView.getPackedPositionGroup(0L) + 86);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        int i20 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 2036331148;
        int i21 = 502116183 - TextUtils.getOffsetAfter("", 0);
        byte b5 = (byte) (TextUtils.getOffsetAfter("", 0) + 59);
        Object[] objArr8 = new Object[1];
        decodeTable(i19, s5, i20, i21, b5, objArr8);
        keyVersion = ((String) objArr8[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i22 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        float length2 = android.graphics.PointF.length(0.0F, 0.0F);
        int i23 = (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 16;
        char c4 = (char) TextUtils.indexOf("", "", 0);
        Object[] objArr9 = new Object[1];
        decodeCharTable(i22, i23, c4, objArr9);
        keyCode = ((String) objArr9[0]).intern();
        int i24 = 15 - MotionEvent.axisFromString("");
        int i25 = 64 - android.text.AndroidCharacter.getMirror('0');
        char c5 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 14496);
        Object[] objArr10 = new Object[1];
        decodeCharTable(i24, i25, c5, objArr10);
        keyHash = ((String) objArr10[0]).intern();
        int i26 = 65 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int i27 = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
        char c6 = (char) (-1 - MotionEvent.axisFromString(""));
        Object[] objArr11 = new Object[1];
        decodeCharTable(i26, i27, c6, objArr11);
        keySource = ((String) objArr11[0]).intern();
        int i28 = counterB + 57;
        counterA = i28 % 128;
        if (i28 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Initializes a new instance of {@link RemoteConfig2}.
     */
    public RemoteConfig2() {
    }

    /**
     * Initializes a new, parameterized instance of {@link RemoteConfig2}.
     *
     * @param name   Value to assign to the field named {@link #name}.
     * @param type   Value to assign to the field named {@link #type}.
     * @param url    Value to assign to the field named {@link #url}.
     * @param path   Value to assign to the field named {@link #path}.
     * @param region Value to assign to the field named {@link #region}.
     * @param label  Value to assign to the field named {@link #label}.
     * @param owner  Value to assign to the field named {@link #owner}.
     * @param version Value to assign to the field named {@link #version}.
     * @param code   Value to assign to the field named {@link #code}.
     * @param hash   Value to assign to the field named {@link #hash}.
     * @param source Value to assign to the field named {@link #source}.
     */
    public RemoteConfig2(String name, String type, String url, String path, String region, String label, String owner, String version, String code, String hash, String source) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.path = path;
        this.region = region;
        this.label = label;
        this.owner = owner;
        this.version = version;
        this.code = code;
        this.hash = hash;
        this.source = source;
    }

    @Override
    public boolean equals(final Object obj) {
        int i = 2 % 2;
        int i2 = counterB + 91;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteConfig2)) {
            return false;
        }
        final RemoteConfig2 remoteConfig2 = (RemoteConfig2) obj;
        if (!remoteConfig2.canEqual(this)) {
            return false;
        }
        String name = getName();
        String name2 = remoteConfig2.getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        String type = getType();
        String type2 = remoteConfig2.getType();
        if (type == null ? type2 != null : !type.equals(type2)) {
            return false;
        }
        String url = getUrl();
        String url2 = remoteConfig2.getUrl();
        if (url == null ? url2 != null : !url.equals(url2)) {
            return false;
        }
        String path = getPath();
        String path2 = remoteConfig2.getPath();
        if (path == null) {
            int i4 = counterB + 115;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            if (path2 != null) {
                return false;
            }
        } else if (!path.equals(path2)) {
            return false;
        }
        String region = getRegion();
        String region2 = remoteConfig2.getRegion();
        if (region == null ? region2 != null : !region.equals(region2)) {
            return false;
        }
        String label = getLabel();
        String label2 = remoteConfig2.getLabel();
        if (label == null) {
            int i6 = counterB + 117;
            counterA = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            if (label2 != null) {
                return false;
            }
        } else if (!label.equals(label2)) {
            return false;
        }
        String owner = getOwner();
        String owner2 = remoteConfig2.getOwner();
        if (owner == null) {
            int i7 = counterA + 21;
            counterB = i7 % 128;
            if (i7 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (owner2 != null) {
                return false;
            }
        } else if (!owner.equals(owner2)) {
            return false;
        }
        String version = getVersion();
        String version2 = remoteConfig2.getVersion();
        if (version == null ? version2 != null : !version.equals(version2)) {
            return false;
        }
        String code = getCode();
        String code2 = remoteConfig2.getCode();
        if (code == null ? code2 != null : !code.equals(code2)) {
            int i8 = counterB + 3;
            counterA = i8 % 128;
            if (i8 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        String hash = getHash();
        String hash2 = remoteConfig2.getHash();
        if (hash == null ? hash2 != null : !hash.equals(hash2)) {
            return false;
        }
        String source = getSource();
        String source2 = remoteConfig2.getSource();
        if (source == null) {
            int i9 = counterA + 15;
            counterB = i9 % 128;
            int i10 = i9 % 2;
            if (source2 == null) {
                return true;
            }
        } else if (source.equals(source2)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        String name = getName();
        int i2 = 43;
        int hashCode = (name == null ? 43 : name.hashCode()) + 59;
        String type = getType();
        int hashCode2 = hashCode * 59 + (type == null ? 43 : type.hashCode());
        String url = getUrl();
        int i3 = hashCode2 * 59;
        int i4;
        if (url == null) {
            int i5 = counterA + 7;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            i4 = 43;
        } else {
            i4 = url.hashCode();
        }
        int hashCode3 = i3 + i4;
        String path = getPath();
        int i7 = hashCode3 * 59;
        int i8;
        if (path == null) {
            int i9 = counterB + 63;
            counterA = i9 % 128;
            int i10 = i9 % 2;
            i8 = 43;
        } else {
            i8 = path.hashCode();
        }
        int hashCode4 = i7 + i8;
        String region = getRegion();
        int i11 = hashCode4 * 59;
        int i12;
        if (region == null) {
            int i13 = counterA + 65;
            counterB = i13 % 128;
            int i14 = i13 % 2;
            i12 = 43;
        } else {
            i12 = region.hashCode();
        }
        int hashCode5 = i11 + i12;
        String label = getLabel();
        int i15 = hashCode5 * 59;
        int i16;
        if (label == null) {
            int i17 = counterA + 73;
            counterB = i17 % 128;
            i16 = i17 % 2 == 0 ? 72 : 43;
        } else {
            i16 = label.hashCode();
            int i17 = counterB + 109;
            counterA = i17 % 128;
            int i18 = i17 % 2;
        }
        int hashCode6 = i15 + i16;
        String owner = getOwner();
        int hashCode7 = hashCode6 * 59 + (owner == null ? 43 : owner.hashCode());
        String version = getVersion();
        int hashCode8 = hashCode7 * 59 + (version == null ? 43 : version.hashCode());
        String code = getCode();
        int i19 = hashCode8 * 59;
        int i20;
        if (code == null) {
            int i21 = counterA + 105;
            counterB = i21 % 128;
            int i22 = i21 % 2;
            i20 = 43;
        } else {
            i20 = code.hashCode();
        }
        int hashCode9 = i19 + i20;
        String hash = getHash();
        int hashCode10 = hashCode9 * 59 + (hash == null ? 43 : hash.hashCode());
        String source = getSource();
        int i23 = hashCode10 * 59;
        if (source == null) {
            int i24 = counterA + 37;
            counterB = i24 % 128;
            if (i24 % 2 == 0) {
                i2 = 47;
            }
        } else {
            i2 = source.hashCode();
        }
        return i23 + i2;
    }

    protected boolean canEqual(final Object other) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 47;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        boolean z = other instanceof RemoteConfig2;
        int i5 = i2 + 91;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    public String getName() {
        int i = 2 % 2;
        int i2 = counterB + 107;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        String str = this.name;
        int i5 = i3 + 33;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getType() {
        int i = 2 % 2;
        int i2 = counterA + 75;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.type;
    }

    public String getUrl() {
        int i = 2 % 2;
        int i2 = counterA + 83;
        int i3 = counterB = i2 % 128;
        int i4 = i2 % 2;
        String str = this.url;
        int i5 = i3 + 53;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getPath() {
        int i = 2 % 2;
        int i2 = counterB + 105;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        String str = this.path;
        int i5 = i3 + 61;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getRegion() {
        int i = 2 % 2;
        int i2 = counterA + 47;
        int i3 = counterB = i2 % 128;
        int i4 = i2 % 2;
        String str = this.region;
        int i5 = i3 + 97;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getLabel() {
        int i = 2 % 2;
        int i2 = counterB + 27;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        String str = this.label;
        int i5 = i3 + 87;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getOwner() {
        int i = 2 % 2;
        int i2 = counterB + 51;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.owner;
    }

    public String getVersion() {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = i2 + 59;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        String str = this.version;
        i2 += 25;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getCode() {
        int i = 2 % 2;
        int i2 = counterB + 123;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        String str = this.code;
        int i5 = i3 + 87;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getHash() {
        int i = 2 % 2;
        int i2 = counterB + 47;
        int i3 = counterA = i2 % 128;
        int i4 = i2 % 2;
        String str = this.hash;
        int i5 = i3 + 75;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getSource() {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 79;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        String str = this.source;
        int i5 = i2 + 57;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return str;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject jSONObject = new JSONObject();
        int i2 = ExpandableListView.getPackedPositionGroup(0L) - 9;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short s = (short) (85 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int i3 = -2036331147 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i4 = 502116183 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte b = (byte) (59 - View.resolveSize(0, 0));
        Object[] objArr = new Object[1];
        decodeTable(i2, s, i3, i4, b, objArr);
        JSONObject put = jSONObject.put(((String) objArr[0]).intern(), this.name);
        int i5 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i6 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
        char c = (char) KeyEvent.keyCodeFromString("");
        Object[] objArr2 = new Object[1];
        decodeCharTable(i5, i6, c, objArr2);
        JSONObject put2 = put.put(((String) objArr2[0]).intern(), this.type);
        int i7 = (ViewConfiguration.getTouchSlop() >> 8) + 16;
        int i8 = android.graphics.ImageFormat.getBitsPerPixel(0) + 17;
        char c2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 14496);
        Object[] objArr3 = new Object[1];
        decodeCharTable(i7, i8, c2, objArr3);
        JSONObject put3 = put2.put(((String) objArr3[0]).intern(), this.url);
        int i9 = -16777225 - Color.rgb(0, 0, 0);
        short s2 = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 115);
        int i10 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 2036331131;
        int i11 = 485338967 - Color.rgb(0, 0, 0);
        byte b2 = (byte) ((android.os.Process.myTid() >> 22) - 31);
        Object[] objArr4 = new Object[1];
        decodeTable(i9, s2, i10, i11, b2, objArr4);
        JSONObject put4 = put3.put(((String) objArr4[0]).intern(), this.version);
        int i12 = (byte) KeyEvent.getModifierMetaStateMask() + 33;
        int i13 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
        char c3 = (char) (13338 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] objArr5 = new Object[1];
        decodeCharTable(i12, i13, c3, objArr5);
        JSONObject put5 = put4.put(((String) objArr5[0]).intern(), this.code);
        int i14 = 43 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i15 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9;
        char c4 = (char) (ExpandableListView.getPackedPositionType(0L) + 27282);
        Object[] objArr6 = new Object[1];
        decodeCharTable(i14, i15, c4, objArr6);
        JSONObject put6 = put5.put(((String) objArr6[0]).intern(), this.hash);
        int i16 = -10 - android.graphics.ImageFormat.getBitsPerPixel(0);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        short s3 = (short) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 98);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i17 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2036331121;
        int i18 = 502116183 - (android.os.Process.myTid() >> 22);
        long uptimeMillis = SystemClock.uptimeMillis();
        byte b3 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30);
        Object[] objArr7 = new Object[1];
        decodeTable(i16, s3, i17, i18, b3, objArr7);
        JSONObject put7 = put6.put(((String) objArr7[0]).intern(), this.label);
        int i19 = TextUtils.getCapsMode("", 0, 0) + 53;
        int i20 = (KeyEvent.getMaxKeyCode() >> 16) + 12;
        char c5 = (char) (TextUtils.indexOf("", '0', 0, 0) + 64715);
        Object[] objArr8 = new Object[1];
        decodeCharTable(i19, i20, c5, objArr8);
        JSONObject put8 = put7.put(((String) objArr8[0]).intern(), this.path);
        int i21 = TextUtils.lastIndexOf("", '0') - 8;
        short s4 = (short) (android.text.AndroidCharacter.getMirror('0') - 93);
        int i22 = (ViewConfiguration.getLongPressTimeout() >> 16) - 2036331111;
        int i23 = 502116183 - TextUtils.indexOf("", "", 0);
        byte b4 = (byte) (TextUtils.indexOf("", '0') - 39);
        Object[] objArr9 = new Object[1];
        decodeTable(i21, s4, i22, i23, b4, objArr9);
        JSONObject put9 = put8.put(((String) objArr9[0]).intern(), this.region);
        int i24 = Gravity.getAbsoluteGravity(0, 0) - 9;
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short s5 = (short) (-96 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i25 = -2036331099 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i26 = TextUtils.indexOf("", "") + 502116183;
        byte b5 = (byte) (-28 - TextUtils.getOffsetBefore("", 0));
        Object[] objArr10 = new Object[1];
        decodeTable(i24, s5, i25, i26, b5, objArr10);
        JSONObject put10 = put9.put(((String) objArr10[0]).intern(), this.owner).put(keySource, this.source);
        int i27 = counterA + 7;
        counterB = i27 % 128;
        int i28 = i27 % 2;
        return put10;
    }

    @Override
    public JsonModel withJsonObject(final JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i2 = counterB + 125;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        super.withJsonObject(jsonObject);
        int i4 = -10 - TextUtils.lastIndexOf("", '0');
        short s = (short) (86 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i5 = TextUtils.getOffsetBefore("", 0) - 2036331147;
        int i6 = TextUtils.indexOf("", "", 0, 0) + 502116183;
        byte b = (byte) (ExpandableListView.getPackedPositionChild(0L) + 60);
        Object[] objArr = new Object[1];
        decodeTable(i4, s, i5, i6, b, objArr);
        this.name = getStringValue(((String) objArr[0]).intern());
        int i7 = ViewConfiguration.getTapTimeout() >> 16;
        int i8 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        char c = (char) Drawable.resolveOpacity(0, 0);
        Object[] objArr2 = new Object[1];
        decodeCharTable(i7, i8, c, objArr2);
        this.type = getStringValue(((String) objArr2[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i9 = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i10 = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char c2 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 14495);
        Object[] objArr3 = new Object[1];
        decodeCharTable(i9, i10, c2, objArr3);
        this.url = getStringValue(((String) objArr3[0]).intern());
        int i11 = Gravity.getAbsoluteGravity(0, 0) - 9;
        short s2 = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 115);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i12 = -2036331132 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int i13 = Color.argb(0, 0, 0, 0) + 502116183;
        byte b2 = (byte) (TextUtils.lastIndexOf("", '0', 0) - 30);
        Object[] objArr4 = new Object[1];
        decodeTable(i11, s2, i12, i13, b2, objArr4);
        this.version = getStringValue(((String) objArr4[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i14 = 32 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i15 = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char c3 = (char) (13337 - MotionEvent.axisFromString(""));
        Object[] objArr5 = new Object[1];
        decodeCharTable(i14, i15, c3, objArr5);
        this.code = getStringValue(((String) objArr5[0]).intern());
        int i16 = KeyEvent.normalizeMetaState(0) + 43;
        int i17 = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char c4 = (char) (Color.alpha(0) + 27282);
        Object[] objArr6 = new Object[1];
        decodeCharTable(i16, i17, c4, objArr6);
        this.hash = getStringValue(((String) objArr6[0]).intern());
        int i18 = TextUtils.indexOf("", "", 0) - 9;
        short s3 = (short) (ExpandableListView.getPackedPositionChild(0L) - 96);
        int i19 = (ViewConfiguration.getEdgeSlop() >> 16) - 2036331120;
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i20 = 502116183 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
        byte b3 = (byte) (31 - TextUtils.indexOf("", "", 0, 0));
        Object[] objArr7 = new Object[1];
        decodeTable(i18, s3, i19, i20, b3, objArr7);
        this.label = getStringValue(((String) objArr7[0]).intern());
        int i21 = 53 - (ViewConfiguration.getTapTimeout() >> 16);
        int i22 = Color.alpha(0) + 12;
        char c5 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64714);
        Object[] objArr8 = new Object[1];
        decodeCharTable(i21, i22, c5, objArr8);
        this.path = getStringValue(((String) objArr8[0]).intern());
        int i23 = -9 - Color.red(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short s4 = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 46);
        int i24 = ExpandableListView.getPackedPositionChild(0L) - 2036331110;
        int i25 = 502116183 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte b4 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 39);
        Object[] objArr9 = new Object[1];
        decodeTable(i23, s4, i24, i25, b4, objArr9);
        this.region = getStringValue(((String) objArr9[0]).intern());
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        int i26 = -8 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short s5 = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 97);
        int i27 = KeyEvent.keyCodeFromString("") - 2036331099;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int i28 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 502116182;
        byte b5 = (byte) (TextUtils.indexOf("", '0', 0) - 27);
        Object[] objArr10 = new Object[1];
        decodeTable(i26, s5, i27, i28, b5, objArr10);
        this.owner = getStringValue(((String) objArr10[0]).intern());
        this.source = getStringValue(keySource);
        int i29 = counterA + 105;
        counterB = i29 % 128;
        if (i29 % 2 == 0) {
            throw null;
        }
        return this;
    }

    // Decodes a string from the char table into out[0], mixing each char through reflected helpers.
    private static void decodeCharTable(int offset, int length, char key, Object[] out) {
        try {
            int i = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            long[] values = new long[length];
            state.index = 0;
            int i2 = stateB + 11;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            try {
                while (state.index < length) {
                    int index = state.index;
                    char encoded = charData[offset + state.index];
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        char c = (char) (30053 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        int i4 = (android.os.Process.myTid() >> 22) + 1527;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(c, i4,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, (byte) (b | 0x27), b, methodName);
                        method = cls.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, args);
                    long position = state.index;
                    Object[] args2 = {value, position, longKey, (int) key};
                    Object method2 = ReflectionCache.methods.get(422317177);
                    if (method2 == null) {
                        char c = (char) (TextUtils.getOffsetBefore("", 0) + 61485);
                        int i4 = 642 - (android.os.Process.myTid() >> 22);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(c, i4,
                                43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, (byte) (b | 0x25), b, methodName);
                        method2 = cls.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method2);
                    }
                    values[index] = (Long) ((Method) method2).invoke(null, args2);
                    Object[] args3 = {state, state};
                    Object method3 = ReflectionCache.methods.get(-1551388014);
                    if (method3 == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 28633),
                                992 - (ViewConfiguration.getFadingEdgeLength() >> 16), 10 - KeyEvent.normalizeMetaState(0));
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, (byte) (b | 0x1f), b, methodName);
                        method3 = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method3);
                    }
                    ((Method) method3).invoke(null, args3);
                }
                char[] chars = new char[length];
                state.index = 0;
                int i5 = stateB + 107;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                while (state.index < length) {
                    chars[state.index] = (char) (int) values[state.index];
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        char c = (char) (28633 - Drawable.resolveOpacity(0, 0));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(c,
                                993 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 10);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, (byte) (b | 0x1f), b, methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                String s = new String(chars);
                int i7 = stateB + 35;
                stateA = i7 % 128;
                int i8 = i7 % 2;
                out[0] = s;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void readFields(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i2 = counterB + 121;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        this.source = jsonObject.getString(keySource);
        int i4 = -9 - TextUtils.indexOf("", "");
        short s = (short) (115 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int i5 = -2036331131 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int i6 = 502116182 - (byte) KeyEvent.getModifierMetaStateMask();
        byte b = (byte) ((android.os.Process.myPid() >> 22) - 31);
        Object[] objArr = new Object[1];
        decodeTable(i4, s, i5, i6, b, objArr);
        this.version = jsonObject.getString(((String) objArr[0]).intern());
        int i7 = MotionEvent.axisFromString("") + 33;
        int i8 = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13338);
        Object[] objArr2 = new Object[1];
        decodeCharTable(i7, i8, c, objArr2);
        this.code = jsonObject.getString(((String) objArr2[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i9 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42;
        int i10 = 10 - (android.os.Process.myPid() >> 22);
        char c2 = (char) (View.MeasureSpec.getSize(0) + 27282);
        Object[] objArr3 = new Object[1];
        decodeCharTable(i9, i10, c2, objArr3);
        this.hash = jsonObject.getString(((String) objArr3[0]).intern());
        int i11 = counterA + 107;
        counterB = i11 % 128;
        int i12 = i11 % 2;
    }

    // Decodes a string from the byte or short table into out[0].
    private static void decodeTable(int i, short s, int i2, int i3, byte b, Object[] out) {
        try {
            int i4 = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            StringBuilder builder = new StringBuilder();
            int keyA = xorKeyA;
            try {
                Object[] args = {i, keyA};
                Object method = ReflectionCache.methods.get(1759339016);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 379, TextUtils.indexOf("", "") + 37);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 + 1);
                    Object[] methodName = new Object[1];
                    decodeBytes(b1, b2, (byte) (b2 - 1), methodName);
                    method = cls.getMethod((String) methodName[0], int.class, int.class);
                    ReflectionCache.methods.put(1759339016, method);
                }
                int count = (Integer) ((Method) method).invoke(null, args);
                int fromBytes;
                if (count == -1) {
                    int i5 = stateA + 47;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int i5 = stateB + 29;
                        stateA = i5 % 128;
                        int length;
                        byte[] decoded;
                        if (i5 % 2 != 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                        }
                        for (int i6 = 0; i6 < length; i6++) {
                            Object[] args2 = {(int) bytes[i6]};
                            Object method2 = ReflectionCache.methods.get(695859367);
                            if (method2 == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (View.resolveSizeAndState(0,
                                        0, 0) + 36097), 1565 - android.text.AndroidCharacter.getMirror('0'),
                                        10 - TextUtils.getTrimmedLength(""));
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                Object[] methodName = new Object[1];
                                decodeBytes(b2, b3, (byte) b3, methodName);
                                method2 = cls.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(695859367, method2);
                            }
                            decoded[i6] = (Byte) ((Method) method2).invoke(null, args2);
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] rawBytes = byteData;
                        int keyB = xorKeyB;
                        Object[] args2 = {i2, keyB};
                        Object method2 = ReflectionCache.methods.get(1759339016);
                        if (method2 == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), Color.blue(0) + 379, View.resolveSize(0, 0) + 37);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(b1, b2, (byte) (b2 - 1), methodName);
                            method2 = cls.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methods.put(1759339016, method2);
                        }
                        int index = (Integer) ((Method) method2).invoke(null, args2);
                        count = (byte) ((byte) (int) (rawBytes[index] ^ 0x53aa7586a4693808L)
                                + (int) (xorKeyA ^ 0x53aa7586a4693808L));
                    } else {
                        count = (short) ((short) (int) (shortData[i2
                                + (int) (xorKeyB ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (xorKeyA ^ 0x53aa7586a4693808L));
                    }
                }
                if (count > 0) {
                    int i5 = i2 + count - 2 + (int) (xorKeyB ^ 0x53aa7586a4693808L);
                    int i6;
                    if (fromBytes != 1) {
                        i6 = 0;
                    } else {
                        int i7 = stateB + 51;
                        stateA = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 1;
                    }
                    state.position = i5 + i6;
                    int keyC = intKey;
                    Object[] args2 = {state, i3, keyC, builder};
                    Object method2 = ReflectionCache.methods.get(-842670551);
                    if (method2 == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (225
                                - TextUtils.getOffsetBefore("", 0)), TextUtils.getOffsetAfter("", 0) + 1094,
                                9 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 2);
                        Object[] methodName = new Object[1];
                        decodeBytes(b1, b2, (byte) (b2 - 2), methodName);
                        method2 = cls.getMethod((String) methodName[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-842670551, method2);
                    }
                    Object appended = ((Method) method2).invoke(null, args2);
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int i7 = stateB + 107;
                        stateA = i7 % 128;
                        int length;
                        byte[] decoded;
                        if (i7 % 2 != 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                        }
                        for (int i8 = 0; i8 < length; i8++) {
                            decoded[i8] = (byte) (int) (bytes[i8] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int i8 = stateA + 111;
                        stateB = i8 % 128;
                        int i9 = i8 % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    while (state.count < count) {
                        int i8 = stateB + 27;
                        stateA = i8 % 128;
                        int i9 = i8 % 2;
                        if ((useBytes ^ 1) != 1) {
                            byte b1 = (byte) (int) (byteData[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (shortData[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initData() {
        xorKeyB = -583611773;
        xorKeyA = -1536608256;
        byteData = new byte[]{};
        intKey = 1182492954;
        charData = new char[]{};
        longKey = 1823121970137183751L;
    }

    // Builds a method name from the key bytes into out[0].
    private static void decodeBytes(byte b, byte b1, byte b2, Object[] out) {
        int i = 3 - b * 2;
        int i1 = b2 * 2 + 1;
        int i2 = 104 - b1;
        byte[] bytes = keyBytes;
        byte[] result = new byte[i1];
        int i3;
        if (bytes == null) {
            i2 = -i2 + i1;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            i++;
            int i4 = i3 + 1;
            result[i3] = (byte) i2;
            if (i4 == i1) {
                out[0] = new String(result, 0);
                return;
            }
            i2 = -bytes[i] + i2;
            i3 = i4;
        }
    }

    static void init() {
        keyBytes = new byte[]{};
        keyOffset = 128;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
