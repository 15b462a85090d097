package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StringListItem extends JsonEntry {
    private static byte[] FALLBACK_PAYLOAD_KEY3 = null;
    private static int tableOffset;
    private static long decodeSeed;
    private static int decodeState;
    private static int decodeToggle;
    private static int branchState;
    private static int branchToggle;
    private static final String decodedText;
    private List<String> tags;

    static {
        initKeys();
        decodeState = 0;
        decodeToggle = 1;
        branchState = 0;
        branchToggle = 1;
        resetSeed();
        int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] os = new Object[1];
        decodeString(i, "", os);
        decodedText = ((String) os[0]).intern();
        int i1 = branchState + 115;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
    }

    public StringListItem(String audience, List<String> tags)
    {
        super(audience, CardScheme.VISA);
        this.tags = tags;
    }

    @Override
    public JsonModel parse(JSONObject object) throws JSONException {
        int i = 2 % 2;
        int i1 = branchState + 69;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        JsonEntry entry = fromJson(object);
        int i3 = branchToggle + 107;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return entry;
    }

    public void setTags(List<String> tags) {
        int i = 2 % 2;
        int i1 = branchToggle + 15;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.tags = tags;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (o instanceof StringListItem) {
            StringListItem other = (StringListItem) o;
            if (!other.canEqual(this)) {
                int i1 = branchToggle + 83;
                branchState = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                return false;
            }
            List<String> tags = getTags();
            List<String> otherTags = other.getTags();
            if (tags == null ? otherTags != null : !tags.equals(otherTags)) {
                return false;
            }
            return true;
        }
        int i1 = branchToggle + 55;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = branchState + 125;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        List<String> tags = getTags();
        int result;
        if (tags == null) {
            int i4 = branchState + 55;
            branchToggle = i4 % 128;
            int i5 = i4 % 2;
            result = 43;
        } else {
            result = tags.hashCode();
            int i4 = branchToggle + 91;
            branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        int hash = 59 + result;
        int i5 = branchToggle + 77;
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hash;
    }

    protected boolean canEqual(Object other)
    {
        int i = 2 % 2;
        int i1 = branchToggle + 5;
        int i2 = i1 % 128;
        branchState = i2;
        int i3 = i1 % 2;
        boolean z = other instanceof StringListItem;
        if (i3 != 0) {
            throw null;
        }
        i2 += 7;
        branchToggle = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 67 / 0;
        }
        return z;
    }

    public List<String> getTags() {
        int i = 2 % 2;
        int toggle = branchToggle;
        int i1 = toggle + 83;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<String> list = tags;
        toggle += 3;
        branchState = toggle % 128;
        if (toggle % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int i1 = branchState + 121;
        branchToggle = i1 % 128;
        JSONObject object;
        Object o;
        if (i1 % 2 == 0) {
            object = super.toJson();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i2 = -(packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, "", os);
            o = os[0];
        } else {
            object = super.toJson();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i2 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, "", os);
            o = os[0];
        }
        return object.put(((String) o).intern(), toJsonArray(tags));
    }

    @Override
    public JsonEntry fromJson(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i1 = branchToggle + 115;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        super.fromJson(jsonObject);
        int i3 = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] os = new Object[1];
        decodeString(i3, "", os);
        this.tags = parseList(((String) os[0]).intern(), false, Card.class);
        int i4 = branchState + 97;
        branchToggle = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    // Decodes the given chars and stores the result in out[0]; each char is transformed through reflectively resolved methods
    private static void decodeString(int n, String string2, Object[] objArray) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeState + 65;
            decodeToggle = i2 % 128;
            int i3 = i2 % 2;
            char[] cArray = (char[]) (string2 != null ? string2.toCharArray() : string2);
            DecodeHelper decodeHelper = new DecodeHelper();
            char[] cArray2 = DecodeHelper.decode(decodeSeed ^ 0x7506d8232cb58a1fL, cArray, n);
            decodeHelper.index = 4;
            while (decodeHelper.index < cArray2.length) {
                decodeHelper.offset = decodeHelper.index - 4;
                int position = decodeHelper.index;
                long l = cArray2[decodeHelper.index] ^ cArray2[decodeHelper.index % 4];
                long l1 = decodeHelper.offset;
                long seed = decodeSeed;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = l1;
                    args[0] = l;
                    Object o = ReflectionCache.methods.get(-810723239);
                    if (o == null) {
                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char c = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 61485);
                        int i4 = TextUtils.getCapsMode("", 0, 0) + 642;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class targetClass = (Class) ReflectionCache.loadClass(c, i4,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        buildKeyString(b, b1, (byte) b1, nameHolder);
                        o = targetClass.getMethod((String) nameHolder[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, o);
                    }
                    char charValue = (Character) ((Method) o).invoke(null, args);
                    cArray2[position] = charValue;

                    Object[] helperArgs = new Object[2];
                    helperArgs[1] = decodeHelper;
                    helperArgs[0] = decodeHelper;
                    Object step = ReflectionCache.methods.get(1714602318);
                    if (step == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28961);
                        int i4 = 587 - MotionEvent.axisFromString("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class targetClass = (Class) ReflectionCache.loadClass(c, i4,
                                53 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        buildKeyString(b, b1, (byte) (b1 + 1), nameHolder);
                        step = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, step);
                    }
                    ((Method) step).invoke(null, helperArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i4 = decodeToggle + 9;
                decodeState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 4 % 5;
                }
            }
            objArray[0] = new String(cArray2, 4, cArray2.length - 4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void resetSeed() {
        decodeSeed = -1755499007726516586L;
    }

    // Builds a method name from the byte table and stores it in objArray[0]
    private static void buildKeyString(int n, byte by5, byte by6, Object[] objArray) {
        byte[] byArray = FALLBACK_PAYLOAD_KEY3;
        int n5 = by6 * 2 + 118;
        int n7 = n * 4 + 1;
        int n8 = 3 - by5 * 2;
        byte[] byArray2 = new byte[n7];
        int n6;
        if (byArray == null) {
            n5 += n7;
            n6 = 0;
        } else {
            n6 = 0;
        }
        while (true) {
            n8++;
            int n9 = n6 + 1;
            byArray2[n6] = (byte) n5;
            if (n9 == n7) {
                objArray[0] = new String(byArray2, 0);
                return;
            }
            n5 += byArray[n8];
            n6 = n9;
        }
    }

    static void initKeys() {
        FALLBACK_PAYLOAD_KEY3 = new byte[]{};
        tableOffset = 244;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
