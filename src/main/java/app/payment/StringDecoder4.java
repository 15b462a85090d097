package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Exception whose message is built from decoded text, the class name and the given label.
 */
public class StringDecoder4 extends CryptoException {
    private final String label;
    private static long keyLong = -3038939191213817777L;
    private static char keyChar = '\u18f2';
    private static int keyInt = 363855951;

    public StringDecoder4(final String value) {
        this.label = value;
    }

    static void initDecodeTables() {
        decodeTable = new byte[] {};
        decodeTableSize = 74;
    }

    private static byte[] decodeTable;
    private static int decodeTableSize;
    private static int decodeIndexA;
    private static int decodeIndexB;
    private static int stateA;
    private static int stateB;

    static {
        initDecodeTables();
        decodeIndexA = 0;
        decodeIndexB = 1;
        stateA = 0;
        stateB = 1;
        keyLong = -3038939191213817777L;
        keyInt = 363855951;
        keyChar = '\u18f2';
    }

    @Override
    public String getMessage() {
        final int mod = 2 % 2;

        final Object[] result = new Object[1];
        decodeString("", (char) (ExpandableListView.getPackedPositionChild(0L) + 1), "", "\u0000\u0000\u0000\u0000", View.resolveSizeAndState(0, 0, 0), result);
        final String prefix = ((String) result[0]).intern();

        final String className = getClass().getName();

        final float volume = AudioTrack.getMaxVolume();
        final char charValue = (char) (41081 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1));
        final int intValue = TextUtils.indexOf("", '0', 0) - 1811946418;

        decodeString("", charValue, "", "\u0000\u0000\u0000\u0000", intValue, result);
        final String suffix = ((String) result[0]).intern();

        int pos = stateB;

        int index = pos + 99;
        stateA = index % 128;
        if (index % 2 != 0) {
           throw null;
        }

        return prefix + className + suffix + this.label;
    }

    private static void decodeString(final String key, final char key2, final String data, final String dataKey, final int value, final Object[] result) {
        try {
            final int mod = 2 % 2;

            final char[] dataValue2;
            if (dataKey != null) {
                final int step = decodeIndexA + 95;
                decodeIndexB = step % 128;
                dataValue2 = dataKey.toCharArray();
                if (step % 2 == 0) {
                    final int unused = 57 / 0;
                }
            } else {
                dataValue2 = null;
            }

            final char[] data2;
            if (data != null) {
                final int step = decodeIndexB + 37;
                decodeIndexA = step % 128;
                data2 = data.toCharArray();
            } else {
                data2 = null;
            }

            final char[] dataValue4 = key != null ? key.toCharArray() : null;
            final CipherState state = new CipherState();
            final char[] c2 = new char[dataValue4.length];
            final char[] c3 = new char[dataValue2.length];
            System.arraycopy(dataValue4, 0, c2, 0, dataValue4.length);
            System.arraycopy(dataValue2, 0, c3, 0, dataValue2.length);
            c2[0] = (char) (c2[0] ^ key2);
            c3[2] = (char) (c3[2] + value);
            final char[] data3 = new char[data2.length];
            for (state.position = 0; state.position < data3.length; state.position++) {
                try {
                    // Reflective methods are looked up once and cached by id
                    Object method = MethodCache.methods.get(-1246524246);
                    if (method == null) {
                        final Class type = (Class) MethodCache.loadClass((char) (ViewConfiguration.getTapTimeout() >> 16), 1377 - TextUtils.indexOf("", "", 0), 10 - (ViewConfiguration.getScrollBarSize() >> 8));
                        final Object[] name = new Object[1];
                        decodeChars((byte) 6, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class);
                        MethodCache.methods.put(-1246524246, method);
                    }
                    final int key1 = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    method = MethodCache.methods.get(-1675310477);
                    if (method == null) {
                        final char c = (char) (TextUtils.indexOf("", '0') + 1);
                        final int offset = 1291 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        final long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        final Class type = (Class) MethodCache.loadClass(c, offset, (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 9);
                        final Object[] name = new Object[1];
                        decodeChars((byte) 5, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class);
                        MethodCache.methods.put(-1675310477, method);
                    }
                    final int index = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    final int key3 = c2[state.position % 4] * 32718;
                    final char data1 = c3[key1];

                    method = MethodCache.methods.get(-1744654287);
                    if (method == null) {
                        final char c = (char) Color.alpha(0);
                        final int offset = 273 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        final Class type = (Class) MethodCache.loadClass(c, offset, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 25);
                        final Object[] name = new Object[1];
                        decodeChars((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        MethodCache.methods.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, key3, (int) data1});

                    final int key5 = c2[index] * 32718;
                    final char data4 = c3[key1];

                    method = MethodCache.methods.get(1388934699);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (AndroidCharacter.getMirror('0') + 23903), 155 - View.combineMeasuredStates(0, 0), 23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("", int.class, int.class);
                        MethodCache.methods.put(1388934699, method);
                    }
                    final char data3dped = (Character) ((Method) method).invoke(null, new Object[]{key5, (int) data4});

                    c3[index] = data3dped;
                    c2[index] = (char) state.current;
                    data3[state.position] = (char) (int) (c2[index] ^ data2[state.position] ^ (keyLong ^ 0xd5d384e815b0004fL) ^ (int) (keyInt ^ 0xd5d384e815b0004fL) ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));

                } catch (Throwable th) {
                    Throwable th2 = th.getCause();
                    if (th2 == null) {
                        throw th;
                    }
                    throw th2;
                }
            }

            result[0] = new String(data3);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
    private static void decodeChars(final short value, final short value2, final byte limit, final Object[] result) {
        int i2 = 121 - value;
        int i3 = 3 - value2 * 2;
        final int doubled = limit * 2;
        byte[] data = new byte[1 - doubled];
        int i = 0 - doubled;
        int i4 = -1;
        if (decodeTable == null) {
            i2 += i3;
            i4 = -1;
        }
        while (true) {
            i4++;
            data[i4] = (byte) i2;
            i3++;
            if (i4 == i) {
                result[0] = new String(data, 0);
                return;
            }
            i2 = decodeTable[i3] + i2;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
