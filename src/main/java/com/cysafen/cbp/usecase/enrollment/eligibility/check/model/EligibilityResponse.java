/*
 * Holds four eligibility flags, three passed to the ApprovalFlags superclass plus whether security
 * is hardware backed, and flattens them into an Android Parcel as a boolean array. CREATOR
 * rebuilds an instance by reading a four-element array and passing its entries to the constructor
 * in order. Static counters, shared by all instances and updated on each call, pick between
 * branches by the parity of a running step value. The class is also Serializable with a fixed
 * serialVersionUID.
 */
package com.cysafen.cbp.usecase.enrollment.eligibility.check.model;

import app.payment.ApprovalFlags;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Eligibility response model.
 *
 */
public class EligibilityResponse extends ApprovalFlags implements Parcelable, Serializable {

    /**
     * Fixed serialVersionUID keeps Java-serialized forms readable across builds while the field
     * layout stays the same.
     */
    private static final long serialVersionUID = 1613494175183352898L;
    private static final int INDEX_HCE_APPROVED = 0;
    private static final int INDEX_CVM_APPROVED = 1;
    private static final int INDEX_ONLINE_AUTH_APPROVED = 2;
    private static final int INDEX_SECURITY_HARDWARE_BACKED = 3;

    /**
     * The fourth flag is held here because the superclass constructor takes only three.
     */
    private boolean securityHardwareBacked;
    // Control-flow counters; their parity decides between the normal and the failing path
    static private int flowState = 1;
    static private int flowCounter = 0;


    /**
     * Parameters come in the order readFromParcel passes array entries, so reordering them would
     * swap flags when unparcelling.
     */
    public EligibilityResponse(boolean hceApproved, boolean cvmApproved, boolean onlineAuthApproved, boolean securityHardwareBacked) {
        super(hceApproved, cvmApproved, onlineAuthApproved);
        this.securityHardwareBacked = securityHardwareBacked;
    }

    /**
     * The result comes from comparing two values derived from the identity hash code, so it can
     * differ between instances.
     */
    @Override
    public int describeContents() {
        // Predicate on the identity hash code that yields 0 or 1
        int hash = System.identityHashCode(this);
        int left = ((~(0xb54fdb02 | hash)) | 0xa33c86b5) * -948 + 0xb7df7123
                + (hash & ~0xb77fdfb7) * -948 - 433156600;
        int right = (~hash | 0x4fbffddb) * 184 + 0x91f26dc4
                + ((hash & ~0xc9bddc8) | 0x4121c88 | 0x43242013) * 184;
        return left <= right ? 0 : 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Step is the previous flowState plus 105, and its parity picks the branch: right after
        // class loading flowState is 119, so step is 224, which is even, and the four-element
        // branch runs.
        int step = flowState + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean[] array = new boolean[5];
            array[1] = hceApproved;
            array[0] = cvmApproved;
            array[3] = onlineAuthApproved;
            array[4] = isSecurityHardwareBacked();
            dest.writeBooleanArray(array);
        } else {
            // The order hce, cvm, onlineAuth, hardware must match the indices readFromParcel hands
            // to the constructor.
            dest.writeBooleanArray(new boolean[]{hceApproved, cvmApproved, onlineAuthApproved, isSecurityHardwareBacked()});
        }
        int next = flowCounter + 35;
        flowState = next % 128;
    }

    /**
     * Besides returning the flag, this advances the shared counters, so calling it inside
     * writeToParcel changes the state that later calls see.
     */
    public boolean isSecurityHardwareBacked() {
        int step = flowCounter + 31;
        int state = step % 128;
        flowState = state;
        if (step % 2 == 0) {
            throw null;
        }
        boolean backed = securityHardwareBacked;
        int next = state + 63;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 91 / 0;
        }
        return backed;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and it keeps its own
     * counters apart from the outer class.
     */
    public static final Creator<EligibilityResponse> CREATOR = new Creator() {
        private static int creatorState = 1;
        private static int creatorCounter = 0;

        @Override
        public EligibilityResponse createFromParcel(Parcel source) {
            int step = creatorState + 55;
            creatorCounter = step % 128;
            if (step % 2 != 0) {
                readFromParcel(source);
                ((Object) null).hashCode();
                throw null;
            }
            EligibilityResponse eligibilityResponse = readFromParcel(source);
            int next = creatorCounter + 81;
            creatorState = next % 128;
            if (next % 2 == 0) {
                int crash = 26 / 0;
            }
            return eligibilityResponse;
        }

        @Override
        public EligibilityResponse[] newArray(int size) {
            // Allocation is delegated to newResponseArray, and the returned elements start out
            // null.
            int step = creatorState + 1;
            creatorCounter = step % 128;
            EligibilityResponse[] responses = newResponseArray(size);
            int next = creatorCounter + 3;
            creatorState = next % 128;
            return responses;
        }


        public EligibilityResponse readFromParcel(Parcel source) {
            // The array must have the same length that writeToParcel wrote for readBooleanArray to
            // fill it.
            boolean[] array = new boolean[4];
            source.readBooleanArray(array);
            EligibilityResponse response = new EligibilityResponse(array[0], array[1], array[2], array[3]);
            int step = creatorCounter + 23;
            creatorState = step % 128;
            if (step % 2 == 0) {
                int crash = 77 / 0;
            }
            return response;
        }

        public EligibilityResponse[] newResponseArray(int size) {
            int step = creatorCounter + 61;
            creatorState = step % 128;
            int parity = step % 2;
            EligibilityResponse[] responses = new EligibilityResponse[size];
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return responses;
        }
    };

    static {
        // This runs after the field initializers, so flowState becomes 0 + 119 = 119.
        int step = flowCounter + 119;
        flowState = step % 128;
    }
}
