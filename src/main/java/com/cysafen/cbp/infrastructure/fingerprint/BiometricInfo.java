/*
 * Holds the three prompt strings (title, message, negative button text) together with the Fragment
 * or FragmentActivity the prompt belongs to, and moves all five across a Parcel. The public
 * constructors set the strings and exactly one host, the setters can replace any field afterwards,
 * and checkSanity decides whether the object is complete enough to use. Every method also steps
 * the two static ints counter and backupCounter: it reads one, adds a constant through a bit
 * expression and stores the sum mod 128 into the other, branching on its parity. The CREATOR keeps
 * its own separate pair, parcelState and parcelCounter.
 */
package com.cysafen.cbp.infrastructure.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public class BiometricInfo implements Parcelable, Serializable {

    /**
     * Shared by every instance, so their values depend on the order of all earlier calls; % 128
     * keeps them in 0..127.
     */
    private static int backupCounter , counter = 1;
    static {
        int i = counter;
        int mask = i & 0x37;
        // mask - ~y - 1 equals mask + y, so mix is counter + 0x37; with counter starting at 1 this
        // is 56, backupCounter becomes 56 and the even value skips the branch.
        int mix = mask - ~(i ^ 0x37 | mask) - 1;
        backupCounter = mix % 128;
        if (mix % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each public constructor sets exactly one of these two hosts and leaves the other null; the
     * setters can change either later.
     */
    private Fragment fragment = null;
    private FragmentActivity fragmentActivity = null;
    private String title;
    private String message;
    private String negativeButtonText;

    /**
     * Raw Creator, so createFromParcel and newArray return Object and Object[].
     */
    public static final Creator<BiometricInfo> CREATOR = new Creator() {

        private static int parcelState, parcelCounter = 1;

        @Override
        public Object createFromParcel(Parcel in) {
            int i = 2 % 2;
            int state = parcelCounter;
            int mask = state & 7;
            int mix = (state ^ 7 | mask) << 1;
            int mix1 = -((state | 7) & ~mask);
            // The steps reduce to parcelCounter + 7: from the initial 1 that is 8, so parcelState
            // becomes 8 and the even result skips the division.
            int mix2 = (mix & mix1) + (mix1 | mix);
            parcelState = mix2 % 128;
            int i1 = mix2 % 2;
            BiometricInfo info = readBiometricInfo(in);
            if (i1 != 0) {
                int i2 = 28 / 0;
            }
            return info;
        }

        @Override
        public Object[] newArray(int size) {
            int i = 2 % 2;
            int state = parcelCounter;
            int mask = state & 0x79;
            int mix1 = (state | 0x79) & (~mask);
            int mix2 = -(-(mask << 1));
            // mix3 equals parcelCounter + 0x79; an even value, such as 1 + 121 = 122, goes on to
            // the returning createArray call.
            int mix3 = (mix1 & mix2) + (mix1 | mix2);
            parcelState = mix3 % 128;
            if (mix3 % 2 != 0) {
                createArray(size);
                throw null;
            }
            BiometricInfo[] infos = createArray(size);
            int state1 = parcelState;
            int mix4 = (state1 ^ 0x76) + ((state1 & 0x76) << 1);
            // ~x + (x << 1) equals x - 1, so parcelCounter ends as parcelState + 0x75 mod 128.
            int mix5 = ~mix4 + (mix4 << 1);
            parcelCounter = mix5 % 128;
            int i1 = mix5 % 2;
            return infos;
        }

        public BiometricInfo readBiometricInfo(Parcel in) {
            int i = 2 % 2;
            // All field decoding happens in the BiometricInfo(Parcel) constructor; this method
            // wraps it and sets parcelCounter to parcelState + 0x4f mod 128.
            BiometricInfo info = new BiometricInfo(in);
            int state = parcelState;
            int mix = (state & 0x4f) + (state | 0x4f);
            parcelCounter = mix % 128;
            int i1 = mix % 2;
            return info;
        }

        public BiometricInfo[] createArray(int size) {
            int i = 2 % 2;
            int state = parcelState;
            int mask = state & 0x35;
            int mix = (state ^ 0x35 | mask) << 1;
            int mix1 = -((state | 0x35) & ~mask);
            // mix2 equals parcelState + 0x35; with parcelState 122 from newArray it is 175,
            // parcelCounter becomes 47, and the odd value returns the array.
            int mix2 = (mix ^ mix1) + ((mix1 & mix) << 1);
            parcelCounter = mix2 % 128;
            int i1 = mix2 % 2;
            // All size slots start as null.
            BiometricInfo[] infos = new BiometricInfo[size];
            if (i1 == 0) {
                throw null;
            }
            return infos;
        }

    };

    /**
     * Shared by the public constructors; both host references keep their null defaults here.
     */
    private BiometricInfo(String title, String message, String negativeButtonText) {
        this.title = title;
        this.message = message;
        this.negativeButtonText = negativeButtonText;
    }

    public BiometricInfo(String title, String message, String negativeButtonText, Fragment fragment) {
        this(title, message, negativeButtonText);
        this.fragment = fragment;
    }

    public BiometricInfo(String title, String message, String negativeButtonText, FragmentActivity fragmentActivity) {
        this(title, message, negativeButtonText);
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Reads in the same order writeToParcel writes: two serialized hosts, then title, message and
     * negative button text. The two methods must change together, or values shift into the wrong
     * fields.
     */
    public BiometricInfo(Parcel in) {
        this.fragment = (Fragment) in.readSerializable();
        this.fragmentActivity = (FragmentActivity) in.readSerializable();
        this.title = in.readString();
        this.message = in.readString();
        this.negativeButtonText = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = 2 % 2;
        int i2 = counter;
        // Equals counter + 0x5f; it is overwritten by the next sum, so backupCounter ends as
        // counter + 0x47 mod 128 and the method always returns 0.
        int mix = (i2 ^ 0x5f) - ~((i2 & 0x5f) << 1) - 1;
        backupCounter = mix % 128;
        int i3 = mix % 2;
        int mix1 = (i2 & 0x47) + (i2 | 0x47);
        backupCounter = mix1 % 128;
        int i4 = mix1 % 2;
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        int i = 2 % 2;
        int i2 = backupCounter;
        int mask = i2 & 0x47;
        int mix = -(-(i2 ^ 0x47 | mask));
        // Reduces to backupCounter + 0x47, which is stored into counter.
        int mix1 = ((mask | mix) << 1) - (mix ^ mask);
        counter = mix1 % 128;
        int i3 = mix1 % 2;
        dest.writeSerializable((Serializable) this.fragment);
        dest.writeSerializable((Serializable) this.fragmentActivity);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.negativeButtonText);
        int i4 = counter;
        int mask1 = i4 & 0x33;
        int mask2 = i4 | 0x33;
        // mask1 & mask2 is mask1, so this is counter + 0x33.
        int mix2 = (mask1 & mask2) + (mask2 | mask1);
        backupCounter = mix2 % 128;
        if (mix2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns true only when at least one of fragment and fragmentActivity is non-null and title,
     * message and negativeButtonText are each non-null and non-empty; every failed check falls
     * through to the z = false block.
     */
    public boolean checkSanity() {
        int i = 2 % 2;
        // -2 - ~x equals x - 1, so i1 is counter + 67.
        int i1 = -2 - ~(BiometricInfo.counter + 68);
        int i2 = i1 % 128;
        BiometricInfo.backupCounter = i2;
        int i3 = i1 % 2;
        boolean z;
        l1: {
            l2: {
                // A non-null fragment skips the activity check, so either host is enough.
                if (this.fragment == null) {
                    int i4 = i2 & 0x75;
                    int i5 = (i2 | 0x75) & ~i4;
                    int i6 = i4 << 1;
                    int i7 = (i5 & i6) + (i6 | i5);
                    BiometricInfo.counter = i7 % 128;
                    int i8 = i7 % 2;
                    if (this.fragmentActivity == null) {
                        // Neither host is set: leave through l2 to the false result.
                        break l2;
                    }
                }
                String title = this.title;
                if (title != null) {
                    int i4 = BiometricInfo.counter + 35;
                    BiometricInfo.backupCounter = i4 % 128;
                    int i5 = i4 % 2;
                    // An empty title counts as missing, the same as null; message and
                    // negativeButtonText are checked the same way below.
                    if (!title.isEmpty()) {
                        int counter = BiometricInfo.counter;
                        int i6 = (counter & 0x77) + (counter | 0x77);
                        BiometricInfo.backupCounter = i6 % 128;
                        if (i6 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        String message = this.message;
                        if (message != null) {
                            int i7 = (counter & 0x66) + (counter | 0x66) - 1;
                            BiometricInfo.backupCounter = i7 % 128;
                            if (i7 % 2 != 0) {
                                message.isEmpty();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (!message.isEmpty()) {
                                int backupCounter = BiometricInfo.backupCounter;
                                int i8 = -2 - ~(backupCounter + 14);
                                BiometricInfo.counter = i8 % 128;
                                int i9 = i8 % 2;
                                String negativeButtonText = this.negativeButtonText;
                                if (negativeButtonText != null) {
                                    int i10 = (backupCounter & 0x79) + (backupCounter | 0x79);
                                    BiometricInfo.counter = i10 % 128;
                                    if (i10 % 2 == 0) {
                                        negativeButtonText.isEmpty();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    if (!negativeButtonText.isEmpty()) {
                                        int counter1 = BiometricInfo.counter;
                                        int i11 = counter1 + 45;
                                        BiometricInfo.backupCounter = i11 % 128;
                                        int i12 = i11 % 2;
                                        int i13 = (counter1 ^ 0x1e) + ((counter1 & 0x1e) << 1) - 1;
                                        BiometricInfo.backupCounter = i13 % 128;
                                        int i14 = i13 % 2;
                                        // The only assignment of true, reached after all five
                                        // checks pass.
                                        z = true;
                                        break l1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failing check, whichever field it concerns, lands here.
            int counter = BiometricInfo.counter;
            int i4 = counter & 0x1f;
            int i5 = counter | 0x1f;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            BiometricInfo.backupCounter = i6 % 128;
            int i7 = i6 % 2;
            z = false;
        }
        int backupCounter = BiometricInfo.backupCounter;
        int i4 = backupCounter & 0x3f;
        // Reduces to backupCounter + 0x3f, stored into counter before z is returned.
        int i5 = ((backupCounter ^ 0x3f | i4) << 1) - ~-((backupCounter | 0x3f) & ~i4) - 1;
        BiometricInfo.counter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 74 / 0;
        }
        return z;
    }

    public Fragment getFragment() {
        int i = 2 % 2;
        int i2 = backupCounter;
        // Equals backupCounter + 0x3f; the second sum below is counter + 13.
        int mix = (i2 ^ 0x3f) + ((i2 & 0x3f) << 1);
        int i3 = mix % 128;
        counter = i3;
        int i4 = mix % 2;
        Fragment fragment = this.fragment;
        int i5 = (i3 & 0xe) + (i3 | 0xe) - 1;
        backupCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return fragment;
    }

    public FragmentActivity getFragmentActivity() {
        int i = 2 % 2;
        int i2 = counter;
        int i3 = i2 + 43;
        backupCounter = i3 % 128;
        int i4 = i3 % 2;
        FragmentActivity fragmentActivity = this.fragmentActivity;
        // Both sums start from the same counter value (counter + 43, then counter + 67), so the
        // second write to backupCounter is the one that remains.
        int i5 = -2 - ~(i2 + 68);
        backupCounter = i5 % 128;
        int i6 = i5 % 2;
        return fragmentActivity;
    }

    public String getTitle() {
        int i = 2 % 2;
        int i2 = backupCounter;
        int mask = i2 & 0x69;
        // Equals backupCounter + 0x69; the next sum also starts from backupCounter, so counter
        // ends as backupCounter + 0x73.
        int i3 = mask - ~-(-(i2 ^ 0x69 | mask)) - 1;
        counter = i3 % 128;
        int i4 = i3 % 2;
        String str = this.title;
        int mask1 = i2 ^ 0x73;
        int mask2 = (i2 & 0x73) << 1;
        int i5 = ((mask1 | mask2) << 1) - (mask2 ^ mask1);
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getMessage() {
        int i = 2 % 2;
        int i2 = backupCounter;
        // Equals backupCounter + 0x43; the later ~x + (x << 1) step subtracts one, giving counter
        // + 47.
        int mix = (i2 & ~0x43 | ~i2 & 0x43) + ((i2 & 0x43) << 1);
        int i3 = counter = mix % 128;
        int i4 = mix % 2;
        String str = this.message;
        int i5 = i3 + 48;
        int i6 = ~i5 + (i5 << 1);
        backupCounter = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public String getNegativeButtonText() {
        int i = 2 % 2;
        int i2 = counter;
        int mask = i2 & 0x6d;
        int mask1 = (i2 | 0x6d) & (~mask);
        int mask2 = mask << 1;
        // Reduces to counter + 0x6d.
        int i3 = (mask1 ^ mask2) + ((mask1 & mask2) << 1);
        backupCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return this.negativeButtonText;
    }

    public void setFragment(Fragment fragment) {
        int i = 2 % 2;
        int i2 = backupCounter;
        int mix = (i2 ^ 0x51) + ((i2 & 0x51) << 1);
        counter = mix % 128;
        int i3 = mix % 2;
        // fragmentActivity is left unchanged, so after this call both hosts may be set;
        // checkSanity accepts that.
        this.fragment = fragment;
        if (i3 == 0) {
            int i4 = 12 / 0;
        }
        int mask = i2 & 0x63;
        // mask + (x | mask) here equals backupCounter + 0x63, computed from the value read before
        // the first update.
        int i4 = mask + ((i2 ^ 0x63) | mask);
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 23 / 0;
        }
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        int i = 2 % 2;
        int i2 = backupCounter;
        int mix = (i2 & 0x47) + (i2 | 0x47);
        int i3 = mix % 128;
        counter = i3;
        int i4 = mix % 2;
        // fragment is left unchanged, mirroring setFragment.
        this.fragmentActivity = fragmentActivity;
        if (i4 == 0) {
            throw null;
        }
        int mask = i3 & 0x65;
        int i5 = mask + (i3 ^ 0x65 | mask);
        backupCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setTitle(String title) {
        int i = 2 % 2;
        int i2 = counter;
        // Equals counter + 0x4d; the second sum, counter + 0x1b, also starts from the original
        // counter and overwrites it.
        int mix = (i2 ^ 0x4d) + ((i2 & 0x4d) << 1);
        backupCounter = mix % 128;
        int i3 = mix % 2;
        this.title = title;
        int mask = i2 & 0x1b;
        int i4 = mask + (i2 ^ 0x1b | mask);
        backupCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 45 / 0;
        }
    }

    public void setMessage(String message) {
        int i = 2 % 2;
        int i2 = counter;
        // Equals counter + 0x4f.
        int mix = (i2 & 0x4f) + (i2 | 0x4f);
        backupCounter = mix % 128;
        int i3 = mix % 2;
        this.message = message;
        if (i3 != 0) {
            throw null;
        }
    }

    public void setNegativeButtonText(String negativeButtonText) {
        int i = 2 % 2;
        int i2 = counter;
        int mask = i2 & 0x3f;
        // Equals counter + 0x3f, later replaced by counter + 107.
        int mix = mask + (i2 ^ 0x3f | mask);
        backupCounter = mix % 128;
        int i3 = mix % 2;
        this.negativeButtonText = negativeButtonText;
        int i4 = i2 + 107;
        backupCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }
}
