package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

import java.lang.reflect.Method;

public class RiskParameterException extends Exception {

    private static int seedIndex;
    private static int seedNext;
    private static long seedLong;
    private static int  seedInt;
    private static char seedChar;

static {
    init$0();
    stateA = 0;
    stateB = 1;
    seedIndex = 0;
    seedNext = 1;
    seedLong = -3038939191213817777L;
    seedInt = -888193365;
    seedChar = 'O';
}
private final RiskParameterError riskParameter;

    /**
     * Constructor
     * @param riskParameter the risk parameter error that caused this exception
     */
    public RiskParameterException(RiskParameterError riskParameter) {
        super(describe(riskParameter));
        this.riskParameter = riskParameter;
    }

    /**
     * Method allowing to get error's description
     * @param riskParameter the risk parameter error to describe
     * @return the exception message
     */
    private static String describe(RiskParameterError riskParameter) {
        float minVolume = AudioTrack.getMinVolume();
        char tmp = (char) ((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))
                + 23646);
        int i = KeyEvent.getMaxKeyCode()>>16;
        Object[] arr = new Object[1];
        decryptString("", tmp, ""
                , "\u0000\u0000\u0000\u0000", -1428036742 - i, arr);
        String errorMessage1 = ((String)arr[0]).intern();
                String scMessage = RiskParameterException.class.getName();
        char tmp1 = (char) (View.MeasureSpec.makeMeasureSpec(0,0) + 4416);
        int i1 = ~ (byte) KeyEvent.getModifierMetaStateMask();
        Object[] arr1 = new Object[1];
        decryptString("", tmp1, ""
                , "\u0000\u0000\u0000\u0000", i1, arr1);
        String errorMessage2 = ((String)arr1[0]).intern();
        char tmp2 = (char) (31502 - ExpandableListView.getPackedPositionGroup(0L));
        int i2 = android.os.Process.myPid()>>22;
        Object[] arr2 = new Object[1];
        decryptString("", tmp2, ""
                , "\u0000\u0000\u0000\u0000", i2, arr2);
        return (errorMessage1 + scMessage + errorMessage2
                + riskParameter + ((String)arr2[0]).intern());

    }

    /**
     * Method allowing to get risk parameter that caused this {@link RiskParameterException}
     * @see RiskParameterError
     */
    public RiskParameterError getRiskParameter() {
        int i=2%2;
        int e=seedIndex;
        int res=e + 109;
        seedNext = res % 128;
        int j=res%2;
        RiskParameterError result=this.riskParameter;
        int res1=e + 111;
        seedNext = res1 % 128;
        int j1 = res1 % 2;
        return result;
    }

    // Decodes an obfuscated string into result[0], using helper methods looked up by reflection
    private static void decryptString(String s, char c, String s2, String s3,
                                    int i, Object[] result) {
        try {
            int i2 = 2 % 2;
            int i3 = stateA;
            int i4 = i3 + 79;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            char[] tableChars = (char[]) (s3 != null ? s3.toCharArray() : s3);
            char[] input = (char[]) (s2 != null ? s2.toCharArray() : s2);
            Object chars;
            if (s != null) {
                int i6 = stateB + 59;
                stateA = i6 % 128;
                if (i6 % 2 != 0) {
                    s.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = s.toCharArray();
            } else {
                chars = s;
            }
            char[] seedChars = (char[]) chars;
            CipherState state = new CipherState();
            int length = seedChars.length;
            char[] seed = new char[length];
            int length2 = tableChars.length;
            char[] table = new char[length2];
            System.arraycopy(seedChars, 0, seed, 0, length);
            System.arraycopy(tableChars, 0, table, 0, length2);
            seed[0] = (char) (seed[0] ^ c);
            table[2] = (char) (table[2] + ((char) i));
            int length3 = input.length;
            char[] output = new char[length3];
            state.index = 0;
            while (state.index < length3) {
                try {
                    Object[] firstArgs = {state};
                    Object firstMethod = ReflectionCache.methodCache.get(-1246524246);
                    if (firstMethod == null) {
                        Class firstClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), TextUtils.indexOf("", "", 0, 0) + 1377,
                                58 - android.text.AndroidCharacter.getMirror('0'));
                        Object[] firstName = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, firstName);
                        firstMethod = firstClass.getMethod((String) firstName[0], Object.class);
                        ReflectionCache.methodCache.put(-1246524246, firstMethod);
                    }
                    int intValue = ((Integer) ((Method) firstMethod).invoke(null, firstArgs)).intValue();
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.methodCache.get(-1675310477);
                    if (secondMethod == null) {
                        Class secondClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), View.resolveSize(0, 0) + 1291,
                                Color.argb(0, 0, 0, 0) + 9);
                        Object[] secondName = new Object[1];
                        decodeName((byte) 1, (byte) 0, (byte) 0, secondName);
                        secondMethod = secondClass.getMethod((String) secondName[0], Object.class);
                        ReflectionCache.methodCache.put(-1675310477, secondMethod);
                    }
                    int intValue2 = ((Integer) ((Method) secondMethod).invoke(null, secondArgs)).intValue();
                    int i8 = state.index % 4;
                    int i9 = 32718 * seed[i8];
                    char c2 = table[intValue];
                    Object[] thirdArgs = {state, Integer.valueOf(i9), Integer.valueOf(c2)};
                    Object thirdMethod = ReflectionCache.methodCache.get(-1744654287);
                    if (thirdMethod == null) {
                        Class thirdClass = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                0,0), (ViewConfiguration.getPressedStateDuration()
                                >> 16) + 273, View.resolveSizeAndState(0, 0, 0) + 25);
                        Object[] thirdName = new Object[1];
                        decodeName((byte) 6, (byte) 0, (byte) 0, thirdName);
                        thirdMethod = thirdClass.getMethod((String) thirdName[0]
                                , Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(-1744654287, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);
                    int i10 = 32718 * seed[intValue2];
                    char c3 = table[intValue];
                    Object[] fourthArgs = {Integer.valueOf(i10), Integer.valueOf(c3)};
                    Object fourthMethod = ReflectionCache.methodCache.get(1388934699);
                    if (fourthMethod == null) {
                        fourthMethod = ((Class) ReflectionCache.loadClass((char) (android.graphics.ImageFormat.getBitsPerPixel(0)
                                + 23952), 155 - (ViewConfiguration.getTapTimeout()
                                >> 16),  KeyEvent.keyCodeFromString("") + 23)).getMethod(""
                                , Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(1388934699, fourthMethod);
                    }
                    char charValue = ((Character) ((Method) fourthMethod).invoke(null, fourthArgs)).charValue();
                    table[intValue2] = charValue;
                    seed[intValue2] = state.nextChar;
                    int i11 = state.index;
                    char c4 = input[state.index];
                    long j = seed[intValue2] ^ c4 ^ (seedLong ^ 0xd5d384e815b0004fL);
                    output[i11] = (char) (int) ((int) (seedInt ^ 0xd5d384e815b0004fL) ^ j
                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from keyBytes
    private static void decodeName(byte b, byte b2, byte b3, Object[] result) {
        int i = 4 - b2 * 2;
        int length = b3 * 3;
        byte[] bytes = keyBytes;
        int value = b + 115;
        byte[] bArr = new byte[1 - length];
        int last = 0 - length;
        int pos;
        if (bytes == null) {
            pos = 0;
            i++;
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            bArr[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(bArr, 0);
                return;
            }
            pos++;
            int step = -bytes[i];
            i++;
            value += step;
        }
    }

    static void init$0() {
        keyBytes = new byte[]{};
        keySeed = 218;
    }

private static byte[] keyBytes;

    private static int keySeed;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

     private static int stateA;

     private static int stateB;

}
