package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload of four Base64-encoded byte blobs
 */
public class EncryptedPayload2 extends JsonModel implements Serializable {

    private static final String keyFirst;
    private static final String keySecond;
    private static final String keyThird;
    private static final String keyFourth;
    private static final long serialVersionUID = -2821415483831780232L;
    private static int indexA;
    private static int indexB;
    private static byte[] encodedTable;
    private static int cursorState;
    private static int hintState;
    private static int tableOffset;
    private static long seedLong;
    private static int seedInt;
    private static char seedChar;

    private byte[] firstBlob;
    private byte[] secondBlob;
    private byte[] thirdBlob;
    private byte[] fourthBlob;

    static {
        initEncodedTable();
        indexA = 0;
        indexB = 1;
        cursorState = 0;
        hintState = 1;
        initSeeds();

        Object[] out = new Object[1];
        decodeString("", (char) (TextUtils.indexOf("", '0', 0) + 1), "", "", View.MeasureSpec.makeMeasureSpec(0, 0), out);
        keyFirst = ((String) out[0]).intern();
        decodeString("", (char) ((ViewConfiguration.getTapTimeout() >> 16) + 22109), "", "", ViewConfiguration.getWindowTouchSlop() >> 8, out);
        keySecond = ((String) out[0]).intern();
        decodeString("", (char) (KeyEvent.getDeadChar(0, 0) + 22771), "", "", ViewConfiguration.getEdgeSlop() >> 16, out);
        keyThird = ((String) out[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char fourthSeed = (char) (48045 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString("", fourthSeed, "", "", 1 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), out);
        keyFourth = ((String) out[0]).intern();
        int next = hintState + 111;
        cursorState = next % 128;
        if (next % 2 != 0) {
            int unused = 5 / 0;
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject o) throws JSONException {
        hintState = (cursorState + 75) % 128;
        EncryptedPayload2 payload = parseFields(o);
        int next = cursorState + 113;
        hintState = next % 128;
        if (next % 2 == 0) {
            int unused = 67 / 0;
        }
        return payload;
    }

    public EncryptedPayload2() {
    }

    public EncryptedPayload2(byte[] firstBlob, byte[] secondBlob, byte[] thirdBlob, byte[] fourthBlob) {
        this.firstBlob = firstBlob;
        this.secondBlob = secondBlob;
        this.thirdBlob = thirdBlob;
        this.fourthBlob = fourthBlob;
    }

    public byte[] getFirstBlob() {
        int next = cursorState + 121;
        hintState = next % 128;
        if (next % 2 == 0) {
            int unused = 2 / 0;
        }
        return firstBlob;
    }

    public byte[] getSecondBlob() {
        hintState = (cursorState + 91) % 128;
        int next = hintState + 1;
        cursorState = next % 128;
        if (next % 2 != 0) {
            int unused = 67 / 0;
        }
        return secondBlob;
    }

    public byte[] getThirdBlob() {
        int next = cursorState + 27;
        hintState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next = hintState + 43;
        cursorState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return thirdBlob;
    }

    public byte[] getFourthBlob() {
        int next = cursorState + 91;
        hintState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return fourthBlob;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        Object[] out = new Object[1];
        decodeString("", (char) (ExpandableListView.getPackedPositionChild(0L) + 48045), "", "",
                TextUtils.getCapsMode("", 0, 0), out);
        json.put(((String) out[0]).intern(), firstBlob);
        decodeString("", (char) (22771 - View.MeasureSpec.makeMeasureSpec(0, 0)), "", "",
                ExpandableListView.getPackedPositionGroup(0L), out);
        json.put(((String) out[0]).intern(), secondBlob);
        float minVolume = AudioTrack.getMinVolume();
        decodeString("", (char) ((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 22109), "", "",
                ViewConfiguration.getEdgeSlop() >> 16, out);
        json.put(((String) out[0]).intern(), thirdBlob);
        decodeString("", (char) Color.green(0), "", "", TextUtils.indexOf("", '0', 0) + 1, out);
        json.put(((String) out[0]).intern(), fourthBlob);
        int next = cursorState + 47;
        hintState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return json;
    }

    public EncryptedPayload2 parseFields(JSONObject o) throws JSONException {
        cursorState = (hintState + 65) % 128;
        super.withJsonObject(o);
        Object[] out = new Object[1];
        decodeString("", (char) (48044 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", "",
                ViewConfiguration.getLongPressTimeout() >> 16, out);
        firstBlob = Base64.decode(getStringValue(((String) out[0]).intern()), Base64.DEFAULT);
        decodeString("", (char) (22771 - View.combineMeasuredStates(0, 0)), "", "",
                -1 - (byte) KeyEvent.getModifierMetaStateMask(), out);
        secondBlob = Base64.decode(getStringValue(((String) out[0]).intern()), Base64.DEFAULT);
        decodeString("", (char) (22109 - Drawable.resolveOpacity(0, 0)), "", "",
                TextUtils.lastIndexOf("", '0', 0) + 1, out);
        thirdBlob = Base64.decode(getStringValue(((String) out[0]).intern()), Base64.DEFAULT);
        decodeString("", (char) KeyEvent.getDeadChar(0, 0), "", "",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, out);
        fourthBlob = Base64.decode(getStringValue(((String) out[0]).intern()), Base64.DEFAULT);
        hintState = (cursorState + 109) % 128;
        return this;
    }

    // Decodes a string through reflectively resolved helpers; the result is stored in out[0]
    private static void decodeString(String key, char pwdAdjustment, String data, String table, int lengthAdjustment, Object[] out) {
        try {
            int next = indexB + 17;
            indexA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars;
            if (data != null) {
                dataChars = data.toCharArray();
                indexA = (indexB + 97) % 128;
            } else {
                dataChars = null;
            }
            char[] keyChars = key != null ? key.toCharArray() : null;
            CipherState va = new CipherState();
            char[] jj = new char[keyChars.length];
            char[] encodedbytesAsChars = new char[tableChars.length];
            System.arraycopy(keyChars, 0, jj, 0, jj.length);
            System.arraycopy(tableChars, 0, encodedbytesAsChars, 0, encodedbytesAsChars.length);
            jj[0] ^= pwdAdjustment;
            encodedbytesAsChars[2] += (char) lengthAdjustment;

            char[] decodedChars = new char[dataChars.length];
            for (va.index = 0; va.index < decodedChars.length; va.index++) {
                try {
                    Object[] argstrong = new Object[1];
                    argstrong[0] = va;
                    Object method = ReflectionCache.methods.get(-1246524246);
                    if (null == method) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) ReflectionCache.loadClass((char) (degrees > 0D ? 1 : (degrees == 0D ? 0 : -1)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1377, TextUtils.indexOf("", '0', 0, 0) + 11);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, method);
                    }
                    int sourceIndex = (int) ((Method) method).invoke(null, argstrong);

                    argstrong = new Object[1];
                    argstrong[0] = va;
                    method = ReflectionCache.methods.get(-1675310477);
                    if (null == method) {
                        char classSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass(classSeed,
                                1292 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)),
                                10 - (scrollFriction > 0 ? 1 : (scrollFriction == 0 ? 0 : -1)));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 1, (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, method);
                    }
                    int targetIndex = (int) ((Method) method).invoke(null, argstrong);

                    int first = jj[va.index % 4] * 32718;
                    char firstChar = encodedbytesAsChars[sourceIndex];
                    argstrong = new Object[3];
                    argstrong[0] = va;
                    argstrong[1] = first;
                    argstrong[2] = (int) firstChar;
                    method = ReflectionCache.methods.get(-1744654287);
                    if (null == method) {
                        Class owner = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                View.resolveSize(0, 0) + 273,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 6, (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, argstrong);

                    int third = jj[targetIndex] * 32718;
                    char secondChar = encodedbytesAsChars[sourceIndex];
                    argstrong = new Object[2];
                    argstrong[0] = third;
                    argstrong[1] = (int) secondChar;
                    method = ReflectionCache.methods.get(1388934699);
                    if (null == method) {
                        char classSeed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23951);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classSeed,
                                (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 155,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 23)).
                                getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, method);
                    }
                    encodedbytesAsChars[targetIndex] = (Character) ((Method) method).
                            invoke(null, argstrong);

                    jj[targetIndex] = va.value;
                    long mixed = jj[targetIndex] ^ dataChars[va.index] ^ (seedLong ^ 0xd5d384e815b0004fL);
                    decodedChars[va.index] = (char) (int) ((int) (seedInt ^ 0xd5d384e815b0004fL) ^ mixed
                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            out[0] = new String(decodedChars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initSeeds() {
        seedLong = 926928537633806541L;
        seedInt = 363855951;
        seedChar = 'O';
    }

    private static void decodeMethodName(int offset, short base, byte start, Object[] out) {
        int value = base + 115;
        int scaled = offset * 3;
        int position = start * 3 + 4;
        byte[] table = encodedTable;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            value = last + -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    static void initEncodedTable() {
        encodedTable = new byte[]{};
        tableOffset = 138;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
