/*
 * Holds five byte arrays named mdCryptogram, umdCryptogram, qvsdcCryptogram, applicationCryptogram
 * and cloudPinStamp, and moves them through Android Parcels or into one combined array through
 * ByteUtils.concat2. Instances come from the public constructor, from Parcel data through CREATOR,
 * or from Builder, whose build() takes a stored value only when that field's has flag is true and
 * otherwise asks init for a fresh array. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, each as an int length followed by the array. Most methods also rewrite
 * static counters (flowIndex and flowState here; builderIndex, builderState, decodeIndex and
 * decodeState in Builder), and every instance and thread shares them. Builder.toString builds its
 * text from labels that decode produces with methods looked up by reflection and cached in
 * ReflectionCache.
 */
package com.cysafen.cbp.generic.broadcast;

import app.payment.ByteUtils;
import app.payment.CipherState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;

public class CryptogramsWrapper implements Parcelable {

    /**
     * Static counter shared by every instance; methods store values reduced with % 128 into it, so
     * a stored value stays below 128 in magnitude.
     */
    private static int flowIndex;
    private static final int NO_FLAGS = 0;
    public static final Creator<CryptogramsWrapper> CREATOR;
    /**
     * Partner counter to flowIndex; most methods read one of the pair and write the other.
     */
    private static int flowState;

    /**
     * The five payload arrays: the constructor, getters and setters store and return these
     * references without copying them.
     */
    private byte[] mdCryptogram;
    private byte[] umdCryptogram;
    private byte[] qvsdcCryptogram;
    private byte[] applicationCryptogram;
    private byte[] cloudPinStamp;

    static {
        // Set before CREATOR is built; flowIndex keeps its default 0 until the last lines of this
        // block.
        flowState = 1;
        // Android finds this static CREATOR field by name to rebuild instances from a Parcel; both
        // interface methods pass the work to the helpers below and update this anonymous class's
        // own counters, not flowIndex or flowState.
        CREATOR = new Creator<CryptogramsWrapper>() {
            // Counters private to CREATOR; creatorState starts at 1 and creatorIndex at 0.
            private static int creatorIndex;
            private static int creatorState = 1;

            @Override
            public CryptogramsWrapper createFromParcel(Parcel in) {
                int i0 = 2 % 2;
                int i1 = creatorState;
                int i2 = i1 & 0x1F;
                int i3 = ((i1 | 0x1F) & ~i2) - ~(i2 << 1) - 1;
                creatorIndex = i3 % 128;
                int i4 = i3 % 2;
                // fromParcel runs the protected Parcel constructor, which reads the five arrays in
                // the order writeToParcel wrote them.
                CryptogramsWrapper obj = fromParcel(in);
                int i5 = creatorIndex;
                int i6 = i5 & 0x6F;
                int i7 = ((i5 | 0x6F) & ~i6) + (i6 << 1);
                creatorState = i7 % 128;
                if (i7 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return obj;
            }

            @Override
            public CryptogramsWrapper[] newArray(int size) {
                int i0 = 2 % 2;
                int i1 = creatorState;
                int i2 = i1 & 0x4B;
                int i3 = -(-(i1 | 0x4B));
                int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                creatorIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    newWrapperArray(size);
                    throw null;
                }
                // The returned array holds only nulls; a negative size throws
                // NegativeArraySizeException from the array allocation.
                CryptogramsWrapper[] obj = newWrapperArray(size);
                int i5 = creatorState;
                int i6 = i5 | 0x55;
                int i7 = i6 << 1;
                int i8 = -(~(i5 & 0x55) & i6);
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                creatorIndex = i9 % 128;
                int i10 = i9 % 2;
                return obj;
            }

            public CryptogramsWrapper fromParcel(Parcel in) {
                int i0 = 2 % 2;
                // Reading starts at the Parcel's current position, so the Parcel must sit at the
                // first length int that writeToParcel wrote for this object.
                CryptogramsWrapper obj = new CryptogramsWrapper(in);
                int i1 = creatorIndex;
                int i2 = (i1 ^ 0x75) - ~-(-((i1 & 0x75) << 1)) - 1;
                creatorState = i2 % 128;
                int i3 = i2 % 2;
                return obj;
            }

            public CryptogramsWrapper[] newWrapperArray(int size) {
                int i0 = 2 % 2;
                int i1 = creatorIndex;
                int i2 = (i1 ^ 0x67 | i1 & 0x67) << 1;
                int i3 = -(~i1 & 0x67 | i1 & ~0x67);
                int i4 = (i2 & i3) + (i3 | i2);
                int i5 = i4 % 128;
                creatorState = i5;
                int i6 = i4 % 2;
                // Every slot starts as null for the caller to fill.
                CryptogramsWrapper[] wrapperArr = new CryptogramsWrapper[size];
                int i7 = i5 ^ 0x4F;
                int i8 = (i5 & 0x4F) << 1;
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                creatorIndex = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return wrapperArr;
            }
        };
        // Runs once when the class initializes: flowIndex is still 0, so i is 123 and flowState
        // becomes 123 % 128 = 123.
        int i = flowIndex + 123;
        flowState = i % 128;
        int i1 = i % 2;
    }

    // Selects one of the default value factories from the encoded arguments.
    public static Object init(Object[] args, int n, int n1, int n2) {
        // selector is a fixed integer sum of n, n1 and bitwise mixes of n, n1 and n2; 1 goes to
        // newBlankBytes, 2 to newEmptyBytes, 3 and 4 build arrays inline, and any other value
        // takes the first inline branch.
        int n3 = ~n1;
        int selector = n * -167 + n1 * -167 + (~(~n | n3) | ~(n3 | n2)) * 336 + (~(n1 | n) | ~(n | n2)) * -168
                + (~(n | ~n2) | n3) * 168;
        // Each branch produces a new byte array of length 0, except the selector-4 branch, which
        // gives length 1 when i4 is even; args is only handed on to the two helpers, and neither
        // reads it.
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        int i0 = 2 % 2;
                        int i1 = flowIndex;
                        int i2 = (i1 & 0xA) + (i1 | 0xA) - 1;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                        result = new byte[0];
                    } else {
                        int i0 = 2 % 2;
                        int i1 = flowIndex;
                        int i2 = i1 & 0x5F;
                        int i3 = i1 ^ 0x5F | i2;
                        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                        flowState = i4 % 128;
                        // Trace with flowIndex 0: i2 = 0, i3 = 0x5F = 95, i4 = (95 << 1) - 95 =
                        // 95, flowState becomes 95, and 95 is odd, so the result is an empty
                        // array.
                        result = i4 % 2 == 0 ? new byte[1] : new byte[0];
                    }
                } else {
                    int i0 = 2 % 2;
                    int i1 = flowIndex;
                    int i2 = ((i1 | 0x64) << 1) - (i1 ^ 0x64) - 1;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    result = new byte[0];
                }
            } else {
                result = newEmptyBytes(args);
            }
        } else {
            result = newBlankBytes(args);
        }
        return result;
    }

    /**
     * Each call returns a new Builder with every has flag false, so build() on it with no with
     * calls fills all five fields from init.
     */
    public static Builder builder() {
        int i0 = 2 % 2;
        Builder builder0 = new Builder();
        int i1 = flowIndex;
        // The bit steps add 0x6F to flowIndex: with flowIndex 0, i3 = 222, i4 = -111, i5 = 111,
        // which is stored in flowState.
        int i2 = i1 | 0x6F;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x6F) & i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return builder0;
    }

    /**
     * Reads flowState and writes flowIndex twice; objArr is never read.
     */
    private static Object newEmptyBytes(Object[] objArr) {
        int i0 = 2 % 2;
        int i1 = flowState;
        // i2 equals i1 + 0x7D, but that first store to flowIndex is replaced by (i1 + 1) % 128 a
        // few lines later, before the method returns.
        int i2 = (i1 & ~0x7D | ~i1 & 0x7D) + ((i1 & 0x7D) << 1);
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = new byte[0];
        int i4 = i1 + 1;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return bArr;
    }

    /**
     * Reads flowIndex, writes flowState, then writes flowIndex from the new flowState; objArr is
     * never read.
     */
    private static Object newBlankBytes(Object[] objArr) {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        // i2 works out to i1 + 0x53 and i7 to i3 + 0x29, using the identity (a XOR b) + ((a AND b)
        // << 1) = a + b.
        int i2 = (i1 & ~0x53 | ~i1 & 0x53) + ((i1 & 0x53) << 1);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        byte[] bArr = new byte[0];
        int i5 = i3 ^ 0x29;
        int i6 = -(-((i3 & 0x29) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        flowIndex = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 8 / 0;
        }
        return bArr;
    }

    /**
     * Stores the five references as given, null included; writeToParcel reads .length on each, so
     * a null field stops serialization with a NullPointerException.
     */
    public CryptogramsWrapper(byte[] mdCryptogram, byte[] umdCryptogram, byte[] qvsdcCryptogram, byte[] applicationCryptogram, byte[] cloudPinStamp) {
        this.mdCryptogram = mdCryptogram;
        this.umdCryptogram = umdCryptogram;
        this.qvsdcCryptogram = qvsdcCryptogram;
        this.applicationCryptogram = applicationCryptogram;
        this.cloudPinStamp = cloudPinStamp;
    }

    public byte[] getMdCryptogram() {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        // i2 is flowIndex + 0x3D and i5 is the new flowState + 0x29; with flowIndex 0 this gives
        // flowState 61 and then flowIndex 102.
        int i2 = (i1 ^ 0x3D) + ((i1 & 0x3D) << 1);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        // The stored reference itself is returned, so writing into the returned array changes this
        // object's data and what it later writes to a Parcel.
        byte[] bArr = this.mdCryptogram;
        int i5 = (i3 ^ 0x29) + ((i3 & 0x29) << 1);
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
        return bArr;
    }

    public void setMdCryptogram(byte[] mdCryptogram) {
        int i0 = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x7B;
        int i3 = i2 - ~(i1 ^ 0x7B | i2) - 1;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        // Only the reference changes; the previous array keeps its contents and stays reachable
        // through any other reference to it.
        this.mdCryptogram = mdCryptogram;
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i5 = (i1 ^ 0x65) + ((i1 & 0x65) << 1);
        flowIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 73 / 0;
        }
    }

    public byte[] getUmdCryptogram() {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        // i2 and i3 split flowIndex + 0x5B into XOR and carry parts, and i4 sums them: flowIndex 0
        // gives i4 = 91.
        int i2 = i1 & ~0x5B | ~i1 & 0x5B;
        int i3 = -(-((i1 & 0x5B) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        int i5 = i4 % 128;
        flowState = i5;
        int i6 = i4 % 2;
        byte[] bArr = this.umdCryptogram;
        if (i6 == 0) {
            int i7 = 77 / 0;
        }
        int i8 = ((i5 | 1) << 1) - (i5 ^ 1);
        flowIndex = i8 % 128;
        int i9 = i8 % 2;
        return bArr;
    }

    public void setUmdCryptogram(byte[] umdCryptogram) {
        int i0 = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x79;
        int i3 = -(-(i1 ^ 0x79 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        flowIndex = i5;
        int i6 = i4 % 2;
        this.umdCryptogram = umdCryptogram;
        int i7 = i5 & 0x2B;
        int i8 = ((i5 ^ 0x2B | i7) << 1) - ((i5 | 0x2B) & ~i7);
        flowState = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
    }

    public byte[] getQvsdcCryptogram() {
        int i0 = 2 % 2;
        // flowState takes (flowIndex + 113) % 128; for example flowIndex 15 gives 128, which
        // reduces to 0.
        int i1 = flowIndex + 113;
        int i2 = i1 % 128;
        flowState = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        byte[] bArr = this.qvsdcCryptogram;
        int i3 = i2 & ~9 | ~i2 & 9;
        int i4 = (i2 & 9) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        flowIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bArr;
    }

    public void setQvsdcCryptogram(byte[] qvsdcCryptogram) {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        // Doubling (i1 OR 0x41) and subtracting (i1 XOR 0x41) gives i1 + 0x41; flowIndex 0 yields
        // flowState 65.
        int i2 = ((i1 ^ 0x41 | i1 & 0x41) << 1) - (~i1 & 0x41 | i1 & ~0x41);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        this.qvsdcCryptogram = qvsdcCryptogram;
        // (a AND b) + (a OR b) equals a + b, so flowIndex becomes the new flowState + 0x39, for
        // example 65 + 57 = 122.
        int i5 = (i3 & 0x39) + (i3 | 0x39);
        flowIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public byte[] getApplicationCryptogram() {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        int i2 = i1 & 0x77;
        int i3 = ((i1 | 0x77) & ~i2) + (i2 << 1);
        int i4 = i3 % 128;
        flowState = i4;
        int i5 = i3 % 2;
        byte[] bArr = this.applicationCryptogram;
        int i6 = (i4 ^ 0x5F | i4 & 0x5F) << 1;
        int i7 = -(~i4 & 0x5F | i4 & ~0x5F);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        flowIndex = i8 % 128;
        int i9 = i8 % 2;
        return bArr;
    }

    public void setApplicationCryptogram(byte[] applicationCryptogram) {
        int i0 = 2 % 2;
        int i1 = flowState;
        // i5 works out to flowState + 3, but the same flowIndex is rewritten below from flowState
        // + 0x1D, so only that second value survives the call.
        int i2 = i1 ^ 0x03;
        int i3 = (i1 & 0x03 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i4 | i3);
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
        this.applicationCryptogram = applicationCryptogram;
        int i7 = i1 & 0x1D;
        int i8 = (i1 | 0x1D) & ~i7;
        int i9 = i7 << 1;
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        flowIndex = i10 % 128;
        int i11 = i10 % 2;
    }

    public byte[] getCloudPinStamp() {
        int i0 = 2 % 2;
        int i1 = flowState;
        // i4 equals flowState + 0x4B; with flowState 1 this stores 76 in flowIndex.
        int i2 = (i1 ^ 0x4B | i1 & 0x4B) << 1;
        int i3 = -(~i1 & 0x4B | i1 & ~0x4B);
        int i4 = (i2 & i3) + (i3 | i2);
        int i5 = i4 % 128;
        flowIndex = i5;
        int i6 = i4 % 2;
        byte[] bArr = this.cloudPinStamp;
        int i7 = i5 & 9;
        int i8 = ((i5 | 9) & ~i7) - ~-(-(i7 << 1)) - 1;
        flowState = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return bArr;
    }

    public void setCloudPinStamp(byte[] cloudPinStamp) {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        // Same add-by-identity pattern: flowState gets flowIndex + 0x2D, then flowIndex gets that
        // value + 0x1B.
        int i2 = ((i1 ^ 0x2D | i1 & 0x2D) << 1) - (~i1 & 0x2D | i1 & ~0x2D);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        this.cloudPinStamp = cloudPinStamp;
        int i5 = ((i3 | 0x1B) << 1) - (i3 ^ 0x1B);
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    protected CryptogramsWrapper(Parcel in) {
        // Each field is read as an explicit int length, an array of that size, then
        // Parcel.readByteArray, which reads its own stored length and throws when it differs from
        // the array; a negative length throws NegativeArraySizeException first.
        byte[] byteArr0 = new byte[in.readInt()];
        mdCryptogram = byteArr0;
        in.readByteArray(byteArr0);
        byte[] byteArr1 = new byte[in.readInt()];
        umdCryptogram = byteArr1;
        in.readByteArray(byteArr1);
        byte[] byteArr2 = new byte[in.readInt()];
        qvsdcCryptogram = byteArr2;
        in.readByteArray(byteArr2);
        byte[] byteArr3 = new byte[in.readInt()];
        applicationCryptogram = byteArr3;
        in.readByteArray(byteArr3);
        // cloudPinStamp is last here and in writeToParcel, while toByteArray places it before
        // applicationCryptogram.
        byte[] byteArr4 = new byte[in.readInt()];
        cloudPinStamp = byteArr4;
        in.readByteArray(byteArr4);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i0 = 2 % 2;
        // Both writes to flowIndex in this method derive from flowState: first flowState + 35,
        // then flowState + 0x1B after the arrays are written.
        int i1 = flowState + 35;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        // writeByteArray stores its own length prefix as well, so each field takes the explicit
        // int plus Parcel's length-prefixed array; flags is never consulted.
        dest.writeInt(mdCryptogram.length);
        dest.writeByteArray(mdCryptogram);
        dest.writeInt(umdCryptogram.length);
        dest.writeByteArray(umdCryptogram);
        dest.writeInt(qvsdcCryptogram.length);
        dest.writeByteArray(qvsdcCryptogram);
        dest.writeInt(applicationCryptogram.length);
        dest.writeByteArray(applicationCryptogram);
        dest.writeInt(cloudPinStamp.length);
        dest.writeByteArray(cloudPinStamp);
        int i3 = flowState;
        int i4 = (i3 ^ 0x1b) - (~((i3 & 0x1b) << 1)) - 1;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 75 / 0;
        }
    }

    @Override
    public int describeContents() {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        int i2 = i1 & ~0xF | ~i1 & 0xF;
        int i3 = -(-((i1 & 0xF) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        flowState = i4 % 128;
        return (i4 % 2 == 0 ? 0 : 1) ^ 1;
    }

    public byte[] toByteArray() {
        int i0 = 2 % 2;
        int i1 = flowIndex;
        int i2 = i1 & 0x37;
        int i3 = i2 - ~(i1 ^ 0x37 | i2) - 1;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // Arguments go to ByteUtils.concat2 in the order md, umd, qvsdc, cloudPinStamp,
        // application, unlike the Parcel order.
        byte[] bArr = ByteUtils.concat2(mdCryptogram, umdCryptogram, qvsdcCryptogram, cloudPinStamp, applicationCryptogram);
        int i5 = flowIndex;
        int i6 = ((i5 | 0x53) << 1) - (i5 ^ 0x53);
        flowState = i6 % 128;
        int i7 = i6 % 2;
        return bArr;
    }

    static byte[] defaultCloudPinStamp() {
        // Each default method passes a fixed n and n1 and the low 32 bits of the current time as
        // n2; build() repeats the same five pairs inline, so a changed pair must be changed in
        // both places.
        return (byte[]) init(new Object[0], -1886463431, 1886463431, (int) System.currentTimeMillis());
    }

    static byte[] defaultApplicationCryptogram() {
        return (byte[]) init(new Object[0], 2018477630, -2018477629, (int) System.currentTimeMillis());
    }

    static byte[] defaultQvsdcCryptogram() {
        return (byte[]) init(new Object[0], 859305264, -859305260, (int) System.currentTimeMillis());
    }

    static byte[] defaultUmdCryptogram() {
        return (byte[]) init(new Object[0], 2136169244, -2136169242, (int) System.currentTimeMillis());
    }

    static byte[] defaultMdCryptogram() {
        return (byte[]) init(new Object[0], -938227288, 938227291, (int) System.currentTimeMillis());
    }

    /**
     * Collects optional field values; build() uses a stored value only when its has flag is true
     * and takes a default from CryptogramsWrapper.init otherwise.
     */
    public static class Builder {
        /**
         * Byte source for decodeName; init() replaces this null with an array in the static block.
         */
        private static byte[] encodedNames = null;
        private static int nameSeed;
        private static int decodeIndex;
        private static int decodeState;
        private static int builderIndex;
        private static int builderState;
        /**
         * Key source for decode; each entry goes through a reflected int-to-int method before use,
         * and decode reads keys[16] and keys[17] after the rounds.
         */
        private static int[] keyTable;
        /**
         * Values set through the with methods; each is paired with one of the has flags below.
         */
        private byte[] umdCryptogram;
        private byte[] applicationCryptogram;
        private byte[] cloudPinStamp;
        private byte[] mdCryptogram;
        private byte[] qvsdcCryptogram;
        /**
         * Flags that build() checks; a false flag makes build() ignore the matching value field.
         */
        private boolean hasApplication;
        private boolean hasUmd;
        private boolean hasQvsdc;
        private boolean hasMd;
        private boolean hasCloud;

        static {
            // nameSeed is set to 0 before init() sets it to -86 + 275 = 189; swapping these two
            // lines would leave it 0 and change the bytes decode passes to decodeName.
            nameSeed = 0;
            init();
            decodeIndex = 0;
            decodeState = 1;
            builderIndex = 0;
            builderState = 1;
            keyTable = new int[]{};
        }

        /**
         * Package-private, so callers outside this package get a Builder through
         * CryptogramsWrapper.builder().
         */
        Builder() {
        }

        @Override
        public String toString() {
            int i0 = 2 % 2;
            // Six labels come from decode, each with a length built from platform calls, and
            // alternate with Arrays.toString of the fields in md, umd, qvsdc, application,
            // cloudPinStamp order; Arrays.toString renders a null field as null.
            int i1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64;
            int[] iArr = new int[]{};
            Object[] objArr = new Object[1];
            decode(i1, iArr, objArr);
            // intern() returns the pooled copy of the decoded label, so equal labels share one
            // String instance.
            String intern0 = ((String) objArr[0]).intern();
            String str0 = Arrays.toString(mdCryptogram);
            int i2 = ImageFormat.getBitsPerPixel(0) + 23;
            int[] iArr2 = new int[]{};
            Object[] objArr2 = new Object[1];
            decode(i2, iArr2, objArr2);
            String intern1 = ((String) objArr2[0]).intern();
            String str2 = Arrays.toString(umdCryptogram);
            int i3 = TextUtils.indexOf("", '0', 0, 0) + 25;
            int[] iArr3 = new int[]{};
            Object[] objArr3 = new Object[1];
            decode(i3, iArr3, objArr3);
            String intern2 = ((String) objArr3[0]).intern();
            String str4 = Arrays.toString(qvsdcCryptogram);
            int i4 = android.os.Process.getGidForName("") + 31;
            int[] iArr4 = new int[]{};
            Object[] objArr4 = new Object[1];
            decode(i4, iArr4, objArr4);
            String intern3 = ((String) objArr4[0]).intern();
            String str6 = Arrays.toString(applicationCryptogram);

            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21;
            int[] iArr5 = new int[]{};
            Object[] objArr5 = new Object[1];
            decode(i5, iArr5, objArr5);
            String intern4 = ((String) objArr5[0]).intern();

            String str8 = Arrays.toString(cloudPinStamp);

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // This last length is the sign of the elapsed CPU time, so 1 when it is positive, and
            // only this label decodes a non-empty int array.
            int i6 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            int[] iArr6 = new int[]{-29824680, 1090393371};
            Object[] objArr6 = new Object[1];
            decode(i6, iArr6, objArr6);
            String intern5 = ((String) objArr6[0]).intern();

            // Label and value strings alternate, with the sixth label closing the text.
            String str10 = intern0 + str0 + intern1 + str2 + intern2 + str4 + intern3 + str6 + intern4 + str8 + intern5;

            int i7 = builderIndex + 111;
            builderState = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return str10;
        }

        public Builder withUmdCryptogram(byte[] umdCryptogram) {
            int i0 = 2 % 2;
            int i1 = builderIndex + 81;
            builderState = i1 % 128;
            int i2 = i1 % 2;
            this.umdCryptogram = umdCryptogram;
            this.hasUmd = i2 != 0;
            return this;
        }

        /**
         * hasCloud is set to true whatever the argument, so even a null passed here reaches
         * build() in place of a default.
         */
        public Builder withCloudPinStamp(byte[] cloudPinStamp) {
            int i0 = 2 % 2;
            int i1 = builderState + 115;
            // The new builderIndex is kept in i2 so the second counter update can follow from it.
            int i2 = builderIndex = i1 % 128;
            int i3 = i1 % 2;
            this.cloudPinStamp = cloudPinStamp;
            this.hasCloud = true;
            int i4 = i2 + 57;
            builderState = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        public Builder withQvsdcCryptogram(byte[] qvsdcCryptogram) {
            int i0 = 2 % 2;
            int i1 = builderIndex;
            int i2 = i1 + 95;
            builderState = i2 % 128;
            int i3 = i2 % 2;
            this.qvsdcCryptogram = qvsdcCryptogram;
            // As with cloudPinStamp, a null argument is kept and passed on by build() because the
            // flag is set regardless of the value.
            this.hasQvsdc = true;
            int i4 = i1 + 45;
            builderState = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return this;
        }

        public Builder withApplicationCryptogram(byte[] applicationCryptogram) {
            int i0 = 2 % 2;
            int i1 = builderIndex;
            int i2 = i1 + 49;
            builderState = i2 % 128;
            int i3 = i2 % 2;
            this.applicationCryptogram = applicationCryptogram;
            // Same rule as the other setters that raise their flag unconditionally: build() will
            // use this value, null included.
            this.hasApplication = true;
            int i4 = i1 + 71;
            builderState = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        public CryptogramsWrapper build() {
            int i0 = 2 % 2;
            int i1 = builderIndex + 1;
            builderState = i1 % 128;
            boolean b;
            byte[] mdCryptogram;
            if (i1 % 2 == 0) {
                mdCryptogram = this.mdCryptogram;
                b = this.hasMd;
                int i2 = 31 / 0;
                if (!b) {
                    mdCryptogram = (byte[]) CryptogramsWrapper.init(new Object[0], -938227288, 938227291,
                            (int) System.currentTimeMillis());
                }
            } else {
                // md comes from the stored value when hasMd is true, otherwise from init with the
                // same pair as defaultMdCryptogram.
                mdCryptogram = this.mdCryptogram;
                b = this.hasMd;
                if (!b) {
                    mdCryptogram = (byte[]) CryptogramsWrapper.init(new Object[0], -938227288, 938227291,
                            (int) System.currentTimeMillis());
                }
            }
            // Each later field follows the same rule with its own flag and with the argument pair
            // of its default method.
            b = this.hasUmd;
            byte[] umdCryptogram = this.umdCryptogram;
            if (!b) {
                int i3 = builderIndex + 29;
                builderState = i3 % 128;
                int i4 = i3 % 2;
                umdCryptogram = (byte[]) CryptogramsWrapper.init(new Object[0], 2136169244, -2136169242,
                        (int) System.currentTimeMillis());
            }
            b = this.hasQvsdc;
            byte[] qvsdcCryptogram = this.qvsdcCryptogram;
            if (!b) {
                qvsdcCryptogram = (byte[]) CryptogramsWrapper.init(new Object[0], 859305264, -859305260,
                        (int) System.currentTimeMillis());
            }
            b = this.hasApplication;
            byte[] applicationCryptogram = this.applicationCryptogram;
            if (!b) {
                int i5 = builderState + 35;
                builderIndex = i5 % 128;
                int i6 = i5 % 2;
                applicationCryptogram = (byte[]) CryptogramsWrapper.init(new Object[0], 2018477630, -2018477629,
                        (int) System.currentTimeMillis());
            }
            b = this.hasCloud;
            byte[] cloudPinStamp = this.cloudPinStamp;
            if (!b) {
                cloudPinStamp = (byte[]) CryptogramsWrapper.init(new Object[0], -1886463431, 1886463431,
                        (int) System.currentTimeMillis());
            }
            // References go in without copying, so later with calls replace only this Builder's
            // fields, while writes into a shared array show up in both objects.
            return new CryptogramsWrapper(mdCryptogram, umdCryptogram, qvsdcCryptogram, applicationCryptogram, cloudPinStamp);
        }

        public Builder withMdCryptogram(byte[] mdCryptogram) {
            int i0 = 2 % 2;
            int i1 = builderState + 77;
            int i2 = i1 % 128;
            builderIndex = i2;
            int i3 = i1 % 2;
            this.mdCryptogram = mdCryptogram;
            this.hasMd = i3 == 0;
            i2 += 115;
            builderState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return this;
        }

        // Decodes an encoded text block by block with a Feistel-style routine.
        private static void decode(int length, int[] iArr, Object[] objArr) {
            // Anything thrown in the body, including checked exceptions from reflection, reaches
            // the outer catch and is rethrown unchanged through rethrow.
            try {
                int i0 = 2 % 2;
                CipherState state = new CipherState();
                char[] block = new char[4];
                // Two chars come out per input int: each block takes iArr[state.index] and
                // iArr[state.index + 1] and yields four chars, so iArr must have an even length.
                char[] result = new char[iArr.length * 2];
                int[] table = keyTable;
                Throwable failure;
                decoding: {
                    // When keyTable is present, its entries are mapped one by one through a static
                    // method taking an int, found by reflection and cached under key 1629655756,
                    // and the mapped array replaces table.
                    if (table != null) {
                        int i1 = decodeState + 119;
                        decodeIndex = i1 % 128;
                        int count;
                        int[] converted;
                        int start;
                        if (i1 % 2 != 0) {
                            count = table.length;
                            converted = new int[count];
                            start = 1;
                        } else {
                            count = table.length;
                            converted = new int[count];
                            start = 0;
                        }
                        for (; start < count; start++) {
                            int entry = table[start];
                            int value;
                            try {
                                Object[] args = {entry};
                                // The cache lookup means class loading and getMethod run only
                                // until the first success; a failure is kept in failure and leaves
                                // the decoding block.
                                Object method = ReflectionCache.methodCache.get(1629655756);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            View.combineMeasuredStates(0, 0) + 1507,
                                            10 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte b0 = (byte) 0;
                                    byte b1 = (byte) b0;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b0, b1, (byte) (b1 - 1), nameHolder);
                                    method = type.getMethod((String) nameHolder[0], int.class);
                                    ReflectionCache.methodCache.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[start] = value;
                        }
                        table = converted;
                    }
                    // keys is sized from the mapped table and then filled from a second mapping of
                    // keyTable with the same cached method; both come from keyTable, so their
                    // lengths match for the arraycopy.
                    int count = table.length;
                    int[] keys = new int[count];
                    int[] source = keyTable;
                    if (source != null) {
                        int i2 = decodeIndex;
                        int i3 = i2 + 19;
                        decodeState = i3 % 128;
                        int i4 = i3 % 2;
                        int sourceCount = source.length;
                        int[] converted = new int[sourceCount];
                        int i5 = i2 + 39;
                        decodeState = i5 % 128;
                        int i6 = i5 % 2;
                        int index = 0;
                        while (index < sourceCount) {
                            int entry = source[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = ReflectionCache.methodCache.get(1629655756);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                            0), AndroidCharacter.getMirror('0') + 1459, 10 - Color.argb(0, 0, 0, 0));
                                    byte b0 = (byte) 0;
                                    byte b1 = (byte) b0;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b0, b1, (byte) (b1 - 1), nameHolder);
                                    method = type.getMethod((String) nameHolder[0], int.class);
                                    ReflectionCache.methodCache.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[index] = value;
                            index++;
                            int i7 = decodeState + 111;
                            decodeIndex = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        source = converted;
                    }
                    System.arraycopy(source, 0, keys, 0, count);
                    // state.index counts the ints of iArr already consumed; the block loop ends
                    // once it reaches iArr.length.
                    state.index = 0;
                    blocks: while (true) {
                        if (state.index < iArr.length) {
                            int i2 = decodeState + 51;
                            decodeIndex = i2 % 128;
                            int i3 = i2 % 2;
                            // The two ints are split into four 16-bit chars and rebuilt into the
                            // 32-bit left and right halves held in state.
                            block[0] = (char) (iArr[state.index] >> 16);
                            block[1] = (char) iArr[state.index];
                            block[2] = (char) (iArr[state.index + 1] >> 16);
                            block[3] = (char) iArr[state.index + 1];
                            state.left = (block[0] << 16) + block[1];
                            state.right = (block[2] << 16) + block[3];
                            CipherState.prepareKeys(keys);
                            int round = 0;
                            // Each round XORs left with keys[round], hands CipherState.mix of it,
                            // with state, to the method cached under -1216112817, then moves right
                            // into left and the returned value into right, so keys[0] to keys[15]
                            // are used.
                            while (round < 16) {
                                int i5 = decodeIndex + 101;
                                decodeState = i5 % 128;
                                if (i5 % 2 == 0) {
                                    state.left ^= keys[round];
                                    int mixed = CipherState.mix(state.left);
                                    int value;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(-1216112817);
                                        if (method == null) {
                                            method = ((Class<?>) ReflectionCache.loadClass((char) (AndroidCharacter.getMirror('0')
                                                    + 23903), (ViewConfiguration.getPressedStateDuration() >> 16) + 155,
                                                    TextUtils.indexOf("", "") + 23))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1216112817, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break blocks;
                                    }
                                    state.left = state.right;
                                    state.right = value;
                                    round += 109;
                                    continue;
                                }
                                state.left ^= keys[round];
                                int mixed = CipherState.mix(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1216112817);
                                    if (method == null) {
                                        char c = (char) (23951 - (android.os.Process.myTid() >> 22));
                                        int i6 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 155;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class<?>) ReflectionCache.loadClass(c, i6,
                                                24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round++;
                            }
                            // After the rounds the halves swap and are XORed with keys[16] and
                            // keys[17], so keys needs at least 18 entries.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= keys[16];
                            state.left ^= keys[17];
                            int left = state.left;
                            int right = state.right;
                            block[0] = (char) (state.left >>> 16);
                            block[1] = (char) state.left;
                            block[2] = (char) (state.right >>> 16);
                            block[3] = (char) state.right;
                            CipherState.prepareKeys(keys);
                            // Output sits at state.index * 2 because each consumed int yields two
                            // chars.
                            result[state.index * 2] = block[0];
                            result[state.index * 2 + 1] = block[1];
                            result[state.index * 2 + 2] = block[2];
                            result[state.index * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method cached under 1602895181 receives state twice; nothing
                                // else in this loop changes state.index, so moving to the next
                                // block depends on this call.
                                Object method = ReflectionCache.methodCache.get(1602895181);
                                if (method == null) {
                                    char c = (char) (View.getDefaultSize(0, 0) + 37546);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(c,
                                            264 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            9 - ImageFormat.getBitsPerPixel(0));
                                    byte b0 = (byte) (3 & nameSeed);
                                    byte b1 = (byte) (b0 - 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b0, b1, (byte) (b1 - 1), nameHolder);
                                    method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1602895181, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        // Keeps the first length chars of the decoded buffer as the result string
                        // in objArr[0].
                        objArr[0] = new String(result, 0, length);
                        return;
                    }
                }
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException; throwing getCause() brings out the original
                // exception, and failure itself is thrown when it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static void decodeName(short s, short s1, byte b, Object[] objArr) {
            // Builds 1 - 2*s1 bytes: the first is s + 112, or b + 4 - 2*s1 when encodedNames is
            // null; each later byte adds the encodedNames entry at the next index from b + 5.
            // Every caller here passes s1 = 0, so one byte is stored and encodedNames is never
            // read.
            int i0 = s + 112;
            int i1 = s1 * 2;
            int i2 = b + 4;
            byte[] bArr0 = encodedNames;
            byte[] bArr1 = new byte[1 - i1];
            int i3 = 0 - i1;
            int i4 = -1;
            if (bArr0 == null) {
                i0 = i3 + i2;
                i4 = -1;
            }
            while (true) {
                i4++;
                bArr1[i4] = (byte) i0;
                i2++;
                if (i4 == i3) {
                    // The String(byte[], int) constructor uses 0 here as the high byte, so each
                    // char is the unsigned value of one byte.
                    objArr[0] = new String(bArr1, 0);
                    return;
                }
                i0 += (byte) bArr0[i2];
            }
        }

        /**
         * Called from the static block between the two nameSeed assignments, which fixes nameSeed
         * at 189 afterwards.
         */
        static void init() {
            encodedNames = new byte[]{};
            nameSeed = -86 + 275;
        }

        /**
         * The cast to T is erased at run time, so any Throwable, checked or not, leaves unchanged;
         * callers write throw rethrow(...) only to satisfy the compiler, since this method never
         * returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
