package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class EventItem extends JsonModel implements Serializable
{
    private static final long serialVersionUID = -7069889804944244761L;

    private static char[] charTable;
    private static char charSeed;
    private static byte[] keyBytes;
    private static int keySeed;

    private static final String URL_KEY;
    private static final String PATH_KEY;
    private static final String MIME_TYPE_KEY;
    private static final String SIZE_KEY;
    private static final String VALUE_KEY;
    private static final String LABEL_KEY;
    private static final String NAME_KEY;

    @Getter @Setter
    private String name;

    @Getter @Setter
    private String label;

    @Getter @Setter
    private String value;

    @Getter @Setter
    private int size;

    @Getter @Setter
    private String path;

    @Getter @Setter
    private String url;

    @Getter @Setter
    private String mimeType;

    @Override
    public JsonModel withJsonObject(JSONObject inObj) throws JSONException
    {
        super.withJsonObject(inObj);

        Object[] out = new Object[1];
        decryptString("", (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 68), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3, out);
        name = getStringValue(((String) out[0]).intern());
        decryptString("", (byte) (Color.blue(0) + 58), 16 - Drawable.resolveOpacity(0, 0), out);
        label = getStringValue(((String) out[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decryptString("", (byte) (104 - View.MeasureSpec.makeMeasureSpec(0, 0)), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3, out);
        value = getStringValue(((String) out[0]).intern());
        decryptString("", (byte) (47 - MotionEvent.axisFromString("")), 8 - Color.alpha(0), out);
        size = getInt(((String) out[0]).intern(), false);
        float minVolume = AudioTrack.getMinVolume();
        decryptString("", (byte) (29 - (byte) KeyEvent.getModifierMetaStateMask()), 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
        path = getStringOr(((String) out[0]).intern(), false, "");
        decryptString("", (byte) (71 - android.text.AndroidCharacter.getMirror('0')), 3 - Drawable.resolveOpacity(0, 0), out);
        url = getStringOr(((String) out[0]).intern(), false, "");
        float maxVolume = AudioTrack.getMaxVolume();
        decryptString("", (byte) (27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), KeyEvent.getDeadChar(0, 0) + 11, out);
        String mimeTypeKey = ((String) out[0]).intern();
        decryptString("", (byte) (48 - android.os.Process.getGidForName("")), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, out);
        mimeType = getStringOr(mimeTypeKey, false, ((String) out[0]).intern());
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        Object[] out = new Object[1];

                        decryptString("", (byte) (68 - (ViewConfiguration.getEdgeSlop() >> 16)), 3 - Drawable.resolveOpacity(0, 0), out);
                        json.put(((String) out[0]).intern(), name);
                        decryptString("", (byte) (58 - (android.os.Process.myTid() >> 22)), TextUtils.indexOf("", '0', 0, 0) + 17, out);
                        json.put(((String) out[0]).intern(), label);
                        decryptString("", (byte) (View.resolveSize(0, 0) + 104), (android.os.Process.myTid() >> 22) + 3, out);
                        json.put(((String) out[0]).intern(), value);
                        decryptString("", (byte) (48 - KeyEvent.keyCodeFromString("")), 7 - android.os.Process.getGidForName(""), out);
                        json.put(((String) out[0]).intern(), size);
                        decryptString("", (byte) (Color.red(0) + 30), (ViewConfiguration.getLongPressTimeout() >> 16) + 10, out);
                        json.put(((String) out[0]).intern(), path);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        decryptString("", (byte) (23 - TextUtils.indexOf("", "", 0, 0)), (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2, out);
                        json.put(((String) out[0]).intern(), url);
                        decryptString("", (byte) (26 - View.combineMeasuredStates(0, 0)), -16777205 - Color.rgb(0, 0, 0), out);
                        json.put(((String) out[0]).intern(), mimeType);

        return json;
    }

    @Override
    public String toString()
    {
        Object[] out = new Object[1];
        decryptString("", (byte) (108 - Color.green(0)), TextUtils.indexOf("", "") + 13, out);
        return ((String) out[0]).intern() + name + "";
    }

    public byte[] encodeName()
    {
        return Base64Codec.stringToBytesStripped(name);
    }

    // Decodes an encoded string through the substitution table and stores the result in out[0].
    private static void decryptString(String foo, byte amount, int check, Object[] out)
    {
            char[] cypher = (foo != null) ? foo.toCharArray() : null;
            CipherState buck = new CipherState();
            char[] vals = charTable;

            if (vals != null) {
                char[] aValues = new char[vals.length];
                for (int c = 0; c < aValues.length; c++)
                {
                    try {
                        Object method = ReflectionCache.methods.get(-1835725629);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10693),
                                    236 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 27);
                            Object[] nameOut = new Object[1];
                            decodeKeyString(0, 0, (byte) 0, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1835725629, method);
                        }
                        aValues[c] = (Character) ((Method) method).invoke(null, (int) vals[c]);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                }
                vals = aValues;
            }

            char geek;
            try {
                Object method = ReflectionCache.methods.get(-1835725629);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0) + 10693),
                            235 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0) + 27);
                    Object[] nameOut = new Object[1];
                    decodeKeyString(0, 0, (byte) 0, nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-1835725629, method);
                }
                geek = (Character) ((Method) method).invoke(null, (int) charSeed);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            char[] buffer = new char[check];
            int length = check;
            if ((check % 2) != 0) {
                length--;
                buffer[length] = (char) (cypher[length] - amount);
            }
            if (length > 1)
            {
                for (buck.position = 0; buck.position < length; buck.position += 2) {
                    int i = buck.position;
                    buck.firstChar = cypher[i];
                    buck.secondChar = cypher[i + 1];
                    if (buck.firstChar == buck.secondChar) {
                        buffer[i] = (char) (buck.firstChar - amount);
                        buffer[i + 1] = (char) (buck.secondChar - amount);
                    } else {
                        int result;
                        try {
                            Object[] args = {buck, buck, (int) geek, buck, buck, (int) geek, buck, buck, (int) geek, buck, buck, (int) geek, buck};
                            Object method = ReflectionCache.methods.get(1876206984);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0') + 36255),
                                        898 - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0) + 10);
                                Object[] nameOut = new Object[1];
                                decodeKeyString(0, 0, (byte) 1, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1876206984, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw rethrowCause(e);
                        }

                        if (result == buck.secondColumn) {
                            int first;
                            try {
                                Object[] args = {buck, buck, (int) geek, (int) geek, buck, buck, (int) geek, (int) geek, buck, (int) geek, buck};
                                Object method = ReflectionCache.methods.get(2014380263);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass((char) (23951 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            TextUtils.indexOf("", '0', 0) + 156,
                                            (byte) KeyEvent.getModifierMetaStateMask() + 24))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(2014380263, method);
                                }
                                first = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                throw rethrowCause(e);
                            }
                            int second = (buck.secondRow * geek) + buck.secondColumn;
                            buffer[i] = vals[first];
                            buffer[i + 1] = vals[second];
                        } else if (buck.firstRow == buck.secondRow) {
                            buck.firstColumn = ((buck.firstColumn + geek) - 1) % geek;
                            buck.secondColumn = ((buck.secondColumn + geek) - 1) % geek;
                            buffer[i] = vals[(buck.firstRow * geek) + buck.firstColumn];
                            buffer[i    + 1] = vals[(buck.secondRow * geek) + buck.secondColumn];
                        } else {
                            buffer[i]  = vals[(buck.firstRow * geek) + buck.secondColumn];
                            buffer[i + 1] = vals[(buck.secondRow * geek) + buck.firstColumn];
                        }
                    }
                }
            }
            for (int i = 0; i < check; i++) {
                buffer[i] ^= 0x359a;
            }
            out[0] = new String(buffer);
        }

    static void initCharTable() {
        int[] vals = {};

        charSeed = 0xD9C3;

        charTable = new char[vals.length];
        for (int i=0; i < charTable.length; i++) {
            charTable[i] = (char) vals[i];
        }
    }

    private static void decodeKeyString(int check, int mask, byte foffset, Object[] out) {
        int msk = (foffset * 4) + 101;
        int offset = 3 - (check * 4);
        int last = mask * 2;

        byte[] values = keyBytes;
        byte[] buffer = new byte[1 + last];
        int pos=0;
        if (values == null) {
            msk = -msk + offset;
        }
        while (true) {
            buffer[pos] = (byte) msk;
            if (pos == last) {
                out[0] = new String(buffer, 0);
                return;
            }
            offset++;
            msk += -values[offset];
            pos++;
        }
    }

    static void initKeys() {
        byte[] vals = {};

        keySeed = 0xF0; /* 240 */

        keyBytes = new byte[vals.length];
        for (int i=0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) vals[i];
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself if it has none.
    private static RuntimeException rethrowCause(Throwable thrown)
    {
        Throwable cause = thrown.getCause();
        return rethrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static
    {
        EventItem.initKeys();
        EventItem.initCharTable();
        Object[] out = new Object[1];
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        decryptString("", (byte) (23 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
        URL_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (30 - KeyEvent.normalizeMetaState(0)), 10 - Gravity.getAbsoluteGravity(0, 0), out);
        PATH_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (TextUtils.lastIndexOf("", '0') + 27), TextUtils.indexOf("", '0', 0, 0) + 12, out);
        MIME_TYPE_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (47 - ExpandableListView.getPackedPositionChild(0L)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 8, out);
        SIZE_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (152 - android.text.AndroidCharacter.getMirror('0')), TextUtils.indexOf("", '0', 0) + 4, out);
        VALUE_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (MotionEvent.axisFromString("") + 59), (ViewConfiguration.getTouchSlop() >> 8) + 16, out);
        LABEL_KEY = ((String) out[0]).intern();
        decryptString("", (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 69), 3 - (ViewConfiguration.getTapTimeout() >> 16), out);
        NAME_KEY = ((String) out[0]).intern();
    }
}
