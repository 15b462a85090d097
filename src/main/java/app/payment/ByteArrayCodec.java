package app.payment;

import com.google.gson.Gson;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Random;

public class ByteArrayCodec implements ByteCodec3 {
    private static byte[] sBasedataKey = null;
    private static int sBaseKeyOffset = 0;
    private static long cipherMask;
    private static char cipherChar;
    private static int cipherSeed;
    // Branch counters used only by the string decoder.
    private static int decodeCounter;
    private static int decodeMirror;
    // Branch counters updated throughout the public methods.
    private static int flowCounter;
    private static int flowMirror;
    private static final Gson copier;

    static {
        initKeyData();
        decodeCounter = 0;
        decodeMirror = 1;
        flowCounter = 0;
        flowMirror = 1;
        initCipherConstants();
        copier = new Gson();
        int i = flowMirror + 31;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public byte[] pad(byte[] bArr, int i) {
        int i2 = 2 % 2;
        int i3 = flowCounter + 49;
        flowMirror = i3 % 128;
        int i4 = i3 % 2;
        byte[] bArr2 = new byte[i];
        if (bArr.length >= i) {
            System.arraycopy(bArr, 0, bArr2, 0, i);
            int i5 = flowCounter + 61;
            flowMirror = i5 % 128;
            int i6 = i5 % 2;
        }
        return bArr2;
    }

    @Override
    public byte[] subArray(byte[] bArr, int i, int i2) {
        int i3 = 2 % 2;
        byte[] bArr2 = new byte[i2];
        if (bArr.length >= i2) {
            System.arraycopy(bArr, i, bArr2, 0, i2);
            int i4 = flowCounter + 31;
            flowMirror = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = flowCounter + 33;
        flowMirror = i6 % 128;
        int i7 = i6 % 2;
        return bArr2;
    }

    @Override
    public byte[] randomBytes(int i, Random random) {
        try {
            int i2 = 2 % 2;
            int counter = flowCounter;
            int i3 = counter + 23;
            flowMirror = i3 % 128;
            if (i3 % 2 == 0) {
                byte[] bArr = new byte[i];
                throw null;
            }
            byte[] bArr = new byte[i];
            int i4 = counter + 1;
            flowMirror = i4 % 128;
            int i5 = i4 % 2;
            try {
                Object[] objArr = {bArr};
                Random.class.getMethod("nextBytes", byte[].class).invoke(random, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            int i6 = flowCounter + 125;
            flowMirror = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bArr;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public byte[] intToBytes(int i) {
        try {
            Object obj;
            int i2 = 2 % 2;
            byte[] bArr = new byte[i];
            int i3 = flowMirror + 105;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            try {
                obj = Class.forName("java.security.SecureRandom").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            int i5 = flowCounter + 125;
            flowMirror = i5 % 128;
            int i6 = i5 % 2;
            try {
                if (i6 == 0) {
                    Object[] objArr = new Object[1];
                    objArr[1] = bArr;
                    Class<?> cls = Class.forName("java.security.SecureRandom");
                    Class[] clsArr = new Class[0];
                    clsArr[0] = byte[].class;
                    cls.getMethod("nextBytes", clsArr).invoke(obj, objArr);
                } else {
                    Object[] objArr2 = {bArr};
                    Class.forName("java.security.SecureRandom").getMethod("nextBytes", byte[].class).invoke(obj, objArr2);
                }
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            int i7 = flowMirror + 7;
            flowCounter = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 55 / 0;
            }
            return bArr;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public byte[] copyOf(byte[] bArr) {
        int i = 2 % 2;
        int mirror = flowMirror;
        int i2 = mirror + 43;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 45 / 0;
            if (bArr == null) {
                mirror += 47;
                flowCounter = mirror % 128;
                int i4 = mirror % 2;
                return null;
            }
        } else if (bArr == null) {
            mirror += 47;
            flowCounter = mirror % 128;
            int i5 = mirror % 2;
            return null;
        }
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    @Override
    public <T> T[] copyArray(T[] tArr) {
        int i = 2 % 2;
        int i2 = flowMirror + 111;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        } else if (tArr == null) {
            return null;
        } else {
            Gson gson2 = copier;
            Object[] copy = (Object[]) gson2.decode(gson2.encode(tArr), tArr.getClass());
            int i3 = flowMirror + 91;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return (T[]) copy;
        }
    }

    @Override
    public byte[] rotateLeft(byte[] bArr, int i) {
        int i2 = 2 % 2;
        int i3 = flowCounter + 85;
        int i4 = i3 % 128;
        flowMirror = i4;
        if (i3 % 2 == 0) {
            byte[] bArr2 = new byte[i];
            int length = bArr.length;
            throw null;
        }
        byte[] bArr3 = new byte[i];
        if (bArr.length >= i) {
            i4 += 77;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            System.arraycopy(bArr, bArr.length - i, bArr3, 0, i);
        }
        return bArr3;
    }

    @Override
    public byte[] rotateRight(byte[] bArr, int i) {
        int i2 = 2 % 2;
        byte[] bArr2 = new byte[i];
        if (bArr.length >= i) {
            int i3 = flowCounter + 1;
            flowMirror = i3 % 128;
            if (i3 % 2 == 0) {
                System.arraycopy(bArr, 1, bArr2, 1, i);
            } else {
                System.arraycopy(bArr, 0, bArr2, 0, i);
            }
            int i4 = flowCounter + 115;
            flowMirror = i4 % 128;
            int i5 = i4 % 2;
        }
        return bArr2;
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decodeString(String str, char c, String str2, String str3, int i, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            char[] charArray = str3 != null ? str3.toCharArray() : null;
            char[] charArray2 = str2 != null ? str2.toCharArray() : null;
            char[] charArray3;
            if (str != null) {
                charArray3 = str.toCharArray();
                int i3 = decodeMirror + 69;
                decodeCounter = i3 % 128;
                int i4 = i3 % 2;
            } else {
                charArray3 = null;
            }
            DecodeState state = new DecodeState();
            char[] cArr3 = new char[charArray3.length];
            char[] cArr4 = new char[charArray.length];
            System.arraycopy(charArray3, 0, cArr3, 0, cArr3.length);
            System.arraycopy(charArray, 0, cArr4, 0, cArr4.length);
            cArr3[0] ^= c;
            cArr4[2] += (char) i;
            char[] cArr = new char[charArray2.length];
            state.position = 0;
            int i5 = decodeCounter + 69;
            decodeMirror = i5 % 128;
            int i6 = i5 % 2;
            while (state.position < cArr.length) {
                int intValue;
                int intValue2;
                try {
                    Object[] objArr2 = {state};
                    Object obj = MethodCache.methods.get(-1246524246);
                    if (obj == null) {
                        char c2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int i7 = 1377 - TextUtils.getCapsMode("", 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) MethodCache.loadClass(c2, i7,
                                10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] objArr3 = new Object[1];
                        decodeMethodName(b, b2, (byte) (b2 | 6), objArr3);
                        obj = cls.getMethod((String) objArr3[0], Object.class);
                        MethodCache.methods.put(-1246524246, obj);
                    }
                    intValue = (Integer) ((Method) obj).invoke(null, objArr2);
                    Object[] objArr4 = {state};
                    Object obj2 = MethodCache.methods.get(-1675310477);
                    if (obj2 == null) {
                        char c3 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int i8 = View.combineMeasuredStates(0, 0) + 1291;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls2 = (Class) MethodCache.loadClass(c3, i8,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8);
                        byte b3 = (byte) 0;
                        byte b4 = b3;
                        Object[] objArr5 = new Object[1];
                        decodeMethodName(b3, b4, (byte) (b4 + 5), objArr5);
                        obj2 = cls2.getMethod((String) objArr5[0], Object.class);
                        MethodCache.methods.put(-1675310477, obj2);
                    }
                    intValue2 = (Integer) ((Method) obj2).invoke(null, objArr4);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int i9 = cArr3[state.position % 4] * 32718;
                char c4 = cArr4[intValue];
                try {
                    Object[] objArr6 = new Object[3];
                    objArr6[2] = (int) c4;
                    objArr6[1] = i9;
                    objArr6[0] = state;
                    Object obj3 = MethodCache.methods.get(-1744654287);
                    if (obj3 == null) {
                        Class cls3 = (Class) MethodCache.loadClass((char) (-1
                                - TextUtils.lastIndexOf("", '0', 0, 0)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 273,
                                25 - View.getDefaultSize(0, 0));
                        byte b5 = (byte) 0;
                        byte b6 = b5;
                        Object[] objArr7 = new Object[1];
                        decodeMethodName(b5, b6, b6, objArr7);
                        obj3 = cls3.getMethod((String) objArr7[0], Object.class, int.class, int.class);
                        MethodCache.methods.put(-1744654287, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr6);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int i10 = cArr3[intValue2] * 32718;
                char c5 = cArr4[intValue];
                char charValue;
                try {
                    Object[] objArr8 = new Object[2];
                    objArr8[1] = (int) c5;
                    objArr8[0] = i10;
                    Object obj4 = MethodCache.methods.get(1388934699);
                    if (obj4 == null) {
                        char c6 = (char) (TextUtils.indexOf("", '0') + 23952);
                        int i11 = View.combineMeasuredStates(0, 0) + 155;
                        float length = android.graphics.PointF.length(0.0F, 0.0F);
                        obj4 = ((Class) MethodCache.loadClass(c6, i11,
                                23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        MethodCache.methods.put(1388934699, obj4);
                    }
                    charValue = (Character) ((Method) obj4).invoke(null, objArr8);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                cArr4[intValue2] = charValue;
                cArr3[intValue2] = state.current;
                int position = state.position;
                char c7 = charArray2[state.position];
                cArr[position] = (char) (int) (cArr3[intValue2] ^ c7 ^ (cipherMask ^ 0xd5d384e815b0004fL)
                        ^ (int) (cipherSeed ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (cipherChar ^ 0xd5d384e815b0004fL));
                state.position++;
            }
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        int i3 = 2 % 2;
        int i4 = flowMirror + 59;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2);
        if (i5 != 0) {
            int i6 = 65 / 0;
        }
        return copyOfRange;
    }

    @Override
    public short toShort(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 53;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        if (i3 == 0) {
            wrap.getShort();
            ((Object) null).hashCode();
        } else {
            short s = wrap.getShort();
            int i5 = flowCounter + 35;
            flowMirror = i5 % 128;
            int i6 = i5 % 2;
            return s;
        }
        throw null;
    }

    @Override
    public int size(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 15;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        int i4 = ((bArr[0] & 255) << 8) | (bArr[1] & 255);
        int i5 = flowMirror + 123;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return i4;
    }

    @Override
    public byte[] shortToBytes(short s) {
        int i = 2 % 2;
        int i2 = flowCounter + 43;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = new byte[2];
        bArr[1] = (byte) (s & 255);
        bArr[0] = (byte) ((s >>> 8) & 255);
        int i4 = flowMirror + 29;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return bArr;
    }

    @Override
    public byte[] join(byte[]... bArr) throws IOException {
        int i = 2 % 2;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (byte[] bArr2 : bArr) {
            int i2 = flowCounter + 87;
            flowMirror = i2 % 128;
            int i3 = i2 % 2;
            byteArrayOutputStream.write(bArr2);
            int i4 = flowMirror + 87;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int i6 = flowCounter + 97;
        flowMirror = i6 % 128;
        int i7 = i6 % 2;
        return byteArray;
    }

    @Override
    public byte[] concat(byte[] bArr, byte[] bArr2) {
        int i = 2 % 2;
        int i2 = flowMirror + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr3 = new byte[bArr.length];
        int i4 = 0;
        while (i4 < bArr.length) {
            int i5 = flowMirror + 97;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            bArr3[i4] = (byte) (bArr[i4] ^ bArr2[i4]);
            i4++;
        }
        return bArr3;
    }

    @Override
    public byte[] shiftRight(byte[] bArr, int i) {
        int i2 = 2 % 2;
        if (bArr == null) {
            char longPressTimeout = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            String[] strArr = new String[1];
            decodeString("", longPressTimeout, "", "\u0000\u0000\u0000\u0000", lastIndexOf + 199592610, strArr);
            throw new IllegalArgumentException(strArr[0].intern());
        }
        if (i < 0) {
            char myTid = (char) (android.os.Process.myTid() >> 22);
            int trimmedLength = TextUtils.getTrimmedLength("");
            String[] strArr2 = new String[1];
            decodeString("", myTid, "", "\u0000\u0000\u0000\u0000", trimmedLength, strArr2);
            String intern = strArr2[0].intern();
            String[] strArr3 = new String[1];
            decodeString("", (char) (9705 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "", "\u0000\u0000\u0000\u0000", Color.argb(0, 0, 0, 0), strArr3);
            throw new IllegalArgumentException(intern + i + strArr3[0].intern());
        } else if (i == 0) {
            int i3 = flowCounter + 107;
            flowMirror = i3 % 128;
            int i4 = i3 % 2;
            return new byte[0];
        } else {
            byte[] bArr2 = new byte[i];
            int length = (i > bArr.length) ? 0 : bArr.length - i;
            int length2 = (i > bArr.length) ? i - bArr.length : 0;
            if (i > bArr.length) {
                int i5 = flowCounter + 65;
                flowMirror = i5 % 128;
                if (i5 % 2 == 0) {
                    i = bArr.length;
                    int i6 = 80 / 0;
                } else {
                    i = bArr.length;
                }
            }
            System.arraycopy(bArr, length, bArr2, length2, i);
            return bArr2;
        }
    }

    @Override
    public Byte[] boxBytes(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 65;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        Byte[] bArr2 = new Byte[bArr.length];
        int i4 = 0;
        while (i4 < bArr.length) {
            bArr2[i4] = Byte.valueOf(bArr[i4]);
            i4++;
            int i5 = flowCounter + 59;
            flowMirror = i5 % 128;
            int i6 = i5 % 2;
        }
        return bArr2;
    }

    @Override
    public byte[] unboxBytes(Byte[] bArr) {
        byte[] bArr2;
        int i = 2 % 2;
        int i2 = flowCounter + 43;
        flowMirror = i2 % 128;
        int i3;
        if (i2 % 2 == 0) {
            bArr2 = new byte[bArr.length];
            i3 = 1;
        } else {
            bArr2 = new byte[bArr.length];
            i3 = 0;
        }
        while (i3 < bArr.length) {
            bArr2[i3] = bArr[i3].byteValue();
            i3++;
        }
        int i4 = flowMirror + 33;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return bArr2;
        }
        throw null;
    }

    @Override
    public byte[] serialize(Object obj) throws IOException {
        try {
            int i = 2 % 2;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                ObjectOutput objectOutput = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    objectOutput.writeObject(obj);
                    byteArray = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    try {
                        objectOutput.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                int i2 = flowCounter + 125;
                flowMirror = i2 % 128;
                int i3 = i2 % 2;
                objectOutput.close();
            } catch (Throwable th) {
                int i4 = flowMirror + 39;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            int i6 = flowMirror + 57;
            flowCounter = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            byteArrayOutputStream.close();
            return byteArray;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object deserialize(byte[] bArr) throws IOException, ClassNotFoundException {
        int i = 2 % 2;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        ObjectInput objectInput;
        Object readObject;
        try {
            objectInput = new ObjectInputStream(byteArrayInputStream);
            readObject = objectInput.readObject();
        } catch (Throwable th) {
            int i2 = flowMirror + 7;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            try {
                byteArrayInputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        int i4 = flowMirror + 15;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        byteArrayInputStream.close();
        objectInput.close();
        return readObject;
    }

    @Override
    public byte[] reverse(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowMirror + 33;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        for (int i4 = i3 != 0 ? 1 : 0; i4 < bArr.length; i4++) {
            if (toUnsigned(bArr[i4]) % 2 == 0) {
                int i5 = flowMirror + 45;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                BitSet valueOf = BitSet.valueOf(new byte[]{bArr[i4]});
                valueOf.flip(0);
                bArr[i4] = valueOf.toByteArray()[0];
                int i7 = flowMirror + 99;
                flowCounter = i7 % 128;
                int i8 = i7 % 2;
            }
        }
        return bArr;
    }

    @Override
    public int checksum(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowMirror + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        int cardinality = BitSet.valueOf(bArr).cardinality();
        int i4 = flowCounter + 101;
        flowMirror = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 8 / 0;
        }
        return cardinality;
    }

    @Override
    public int toUnsigned(byte b) {
        int i = 2 % 2;
        int i2 = flowMirror + 27;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        int checksum = checksum(new byte[]{b});
        int i4 = flowMirror + 33;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 70 / 0;
        }
        return checksum;
    }

    static void initCipherConstants() {
        cipherMask = -3038939191213817777L;
        cipherSeed = 363855951;
        cipherChar = '\uaa0a';
    }

    // Builds a reflective method name from sBasedataKey and stores it in objArr[0].
    private static void decodeMethodName(int i, int i2, byte b, Object[] objArr) {
        byte[] bArr = sBasedataKey;
        int i3 = i2 * 2;
        int i4 = 4 - i * 3;
        int i5 = 121 - b;
        byte[] bArr2 = new byte[1 - i3];
        int i6 = 0 - i3;
        int i7;
        if (bArr == null) {
            int i8 = i4;
            i8++;
            i7 = 0;
            i5 = -i4 + i5;
            i4 = i8;
        } else {
            i7 = 0;
        }
        while (true) {
            bArr2[i7] = (byte) i5;
            if (i7 == i6) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b2 = bArr[i4];
            i7++;
            i4++;
            i5 = -b2 + i5;
        }
    }

    static void initKeyData() {
        sBasedataKey = new byte[]{};
        sBaseKeyOffset = 236;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
