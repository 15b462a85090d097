/*
 * Holds one payment card's identifiers, masked digits, expiry, schemes, type, status, credential
 * count and payment limits, and moves them across Android process boundaries through Parcelable.
 * Every setter and most getters first update the two static counters displayHint and
 * drawableState, which all instances share, so any call on any card changes what later calls on
 * other cards compute. In many accessors the parity of the freshly computed counter decides
 * whether the call returns normally or throws. writeToParcel and the Parcel constructor must read
 * and write fields in the same order.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class defines a Payment card.
 *
 */
public class CardInfo implements Parcelable, Serializable {


    private String dcId;
    private String userId;
    // Card information
    private String contractId;
    private String last4Digits;
    private String tokenLast4Digits;
    /**
     * Written to a parcel as a count followed by each entry, so it must be non-null whenever
     * writeToParcel runs.
     */
    private List<String> supportedSchemes;
    private String expiryDate;
    private CardType cardType;
    private int nbCredentials;
    private CardStatus cardStatus;
    protected boolean lvpAuthorized;
    protected int threshold;
    protected int cumulativeThreshold;
    /**
     * The thirteen-argument constructor takes no value for this field, so it stays null until
     * setProviderTokenID is called or a parcel supplies it.
     */
    private String providerTokenID;

    public void setDcId(String dcId) {
    int i = 2 % 2;
    int i2 = displayHint;
    // The expression equals i2 + 115, since (a & b) + (a | b) is a + b; with the initial
    // displayHint of 1 it gives 116, so drawableState becomes 116 and the even result lets the
    // method return.
    int i3 = (i2 & 115) + (i2 | 115);
    drawableState = i3 % 128;
    this.dcId = dcId;
    if (i3 % 2 != 0) {
        int i4 = 1 / 0;
    }
    }

    public void setExpiryDate(String str) {
    int i = 2 % 2;
    int i2 = displayHint;
    // Both updates reduce to displayHint plus a constant (63, then 85), and only the second sum's
    // parity decides whether the assignment is followed by a throw.
    drawableState = ((i2 & 63)+(i2 |  63)) % 128;
    this.expiryDate = str;
    int i3 = (i2 ^ 85) + ((i2 & 85) << 1);
    drawableState = i3 % 128;
    if (i3 % 2 != 0) {
        throw null;
    }
    }

    public void setLast4Digits(String str) {
    int i = 2 % 2;
    int i2 = displayHint;
    int i3 = i2 & 53;
    int i4 = (i2 ^ 53) | i3;
    // The three steps add 53 to displayHint: i4 equals i2 | 53, and ((a | b) << 1) - (a ^ b) is a
    // + b.
    int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
    drawableState = i5 % 128;
    this.last4Digits = str;
    if (i5 % 2 != 0) {
        throw null;
    }
    }

    public void setContractId(String str)
    {
    int i = 2 % 2;
    int i2 = drawableState;
    // i3 is drawableState + 80 and i4 = ~i3 + (i3 << 1) is i3 - 1, so displayHint receives
    // (drawableState + 79) % 128; with drawableState at 96 that is 175 % 128 = 47.
    int i3 = ((i2 | 80) << 1) - (i2 ^ 80);
    int i4 = ~i3 + (i3 << 1);
    int i5 = i4 % 128;
    displayHint = i5;
    this.contractId = str;
    if (i4 % 2 == 0) {
        int i6 = 84 / 0;
    }
    // The second check uses the counter value just written to displayHint plus 23, so its outcome
    // depends on the first computation.
    int i7 = i5 & 23;
    int i8 = i7 - ~((i5 ^ 23) | i7) - 1;
    drawableState = i8 % 128;
    if (i8 % 2 != 0) {
        Object obj = null;
        obj.hashCode();
        throw null;
    }
    }

    /**
     * @param i the cumulativeThreshold to set
     */
    public void setCumulativeThreshold(int i)
    {
    int i2 = 2 % 2;
    int i3 = displayHint;
    int i4 = i3 & 29;
    // Reduces to displayHint + 29; the second block then adds 97 to that result before testing its
    // parity.
    int i5 = ((i3 | 29) & ~i4) + (i4 << 1);
    int i6 = i5 % 128;
    drawableState = i6;
    this.cumulativeThreshold = i;
    int i7 = (i6 | 97) << 1;
    int i8 = -((i6 & ~97) | (~i6 & 97));
    int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
    displayHint = i9 % 128;
    if (i9 % 2 == 0) {
        throw null;
    }
    }

    public void setLvpAuthorized(boolean lvpAuthorized) {
        int i = 2 % 2;
        // Here the addition is written directly; the counter update runs before the field is
        // stored, and the parity test runs after.
        int i2 = displayHint + 31;
        int i3 = i2 % 128;
        drawableState = i3;
        this.lvpAuthorized = lvpAuthorized;
        if (i2 % 2 != 0) {
            int i4 = 83 / 0;
        }
        int i5 = (i3 ^ 95) + ((i3 & 95) << 1);
        displayHint = i5 % 128;
    }

    public void setUserId(String str) {
    int i = 2 % 2;
    int i2 = drawableState;
    int i3 = (i2 & ~111) | (~i2 & 111);
    int i4 = (i2 & 111) << 1;
    // i3 is i2 ^ 111 and i4 is the carry term, so i5 is drawableState + 111; an even sum leads to
    // a throw here, the opposite parity from setDcId.
    int i5 = (i3 & i4) + (i4 | i3);
    displayHint = i5 % 128;
    this.userId = str;
    if (i5 % 2 == 0) {
        Object obj = null;
        obj.hashCode();
        throw null;
    }
    }

    public void setCardStatus(CardStatus cardStatus2) {
    int i = 2 % 2;
    int i2 = drawableState;
    int i3 = (i2 & ~15) | (~i2 & 15);
    int i4 = (i2 & 15) << 1;
    // Sums to drawableState + 15; the second step adds 3 to that value, and an odd final sum
    // throws after cardStatus is already stored.
    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
    int i6 = i5 % 128;
    displayHint = i6;
    this.cardStatus = cardStatus2;
    int i7 = i6 & 3;
    int i8 = i7 + ((i6 ^ 3) | i7);
    drawableState = i8 % 128;
    if (i8 % 2 != 0) {
        throw null;
    }
    }

    /**
     * @return the last 4 digits of the token
     */
    public String getTokenLast4Digits() {
        // Reads the field with no counter update, unlike the other getters.
        return tokenLast4Digits;
    }

    public void setTokenLast4Digits(String str) {
    int i = 2 % 2;
    int i2 = drawableState;
    // (a & b) - ~(a | b) - 1 is a + b, so displayHint becomes (drawableState + 41) % 128 before
    // the field is stored.
    int i3 = (i2 & 41) - ~(i2 | 41) - 1;
    displayHint = i3 % 128;
    this.tokenLast4Digits = str;
    if (i3 % 2 == 0) {
        int i4 = 97 / 0;
    }
    // The second sum starts from the drawableState read at entry, not from the value just stored
    // in displayHint.
    int i5 = i2 + 47;
    displayHint = i5 % 128;
    if (i5 % 2 == 0) {
        throw null;
    }
    }

    /**
     * @param list the schemes to set
     */
    public void setSupportedSchemes(List<String> list) {
    int i = 2 % 2;
    int i2 = displayHint;
    int i3 = i2 & 99;
    int i4 = (i2 ^ 99) | i3;
    int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
    drawableState = i5 % 128;
    // Stores the caller's list itself, so later changes the caller makes to that list show up in
    // this card and in what writeToParcel writes.
    this.supportedSchemes = list;
    if (i5 % 2 != 0) {
        Object obj = null;
        obj.hashCode();
        throw null;
    }
    int i6 = i2 & 93;
    int i7 = ((i2 ^ 93) | i6) << 1;
    int i8 = -((i2 | 93) & ~i6);
    // Again a plain sum, displayHint + 93, stored in drawableState after the field has been set.
    int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
    drawableState = i9 % 128;
    }

    public void setNbCredentials(int nbCredentials) {
        int i = 2 % 2;
        int i2 = drawableState;
        // Same shape as setContractId with 70 in place of 80, giving drawableState + 69 once i4
        // subtracts one.
        int i3 = ((i2 | 70) << 1) - (i2 ^ 70);
        int i4 = ~i3 + (i3 << 1);
        int i5 = i4 % 128;
        displayHint = i5;
        this.nbCredentials = nbCredentials;
        int i6 = (i5 ^ 103) + ((i5 & 103) << 1);
        drawableState = i6 % 128;
    }

    public void setThreshold(int threshold) {
        int i = 2 % 2;
        int i2 = drawableState;
        int i3 = ((i2 ^ 93) | (i2 & 93)) << 1;
        int i4 = -((~i2 & 93) | (i2 & ~93));
        // i3 is (i2 | 93) << 1 and i4 is -(i2 ^ 93), so i5 is drawableState + 93.
        int i5 = (i3 & i4) + (i4 | i3);
        displayHint = i5 % 128;
        this.threshold = threshold;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    public void setCardType(CardType cardType2) {
        int i = 2 % 2;
        int i2 = displayHint;
        // The long expression reduces to displayHint + 85 because ~-(-x) is x - 1, which cancels
        // the trailing - 1.
        int i1 = ((i2 & ~85) | (~i2 & 85)) - ~-(-((i2 & 85) << 1)) - 1;
        drawableState = i1 % 128;
        this.cardType = cardType2;
        // Integrity check derived from the object's identity hash
        int hash = System.identityHashCode(this);
        // Everything from here to the comparison depends only on this card's identity hash and
        // fixed constants; intermediate products wrap on int overflow as Java defines.
        int i3 = 0x6da991cd ^ hash;
        int i4 = ~hash;
        int i5 = 0x6da991cd & hash;
        int i6 = i3 & i5 | i3 ^ i5;
        int i7 = ~i6 | i6;
        int i8 = ~i6 & i7;
        int i9 = -(-((i8 & 0x90122e10 | 0x90122e10 ^ i8) * -814));
        int i10 = ~hash;
        int i11 = 0x2bc4c1a7 & i10;
        int i12 = (i10 | 0x2bc4c1a7) & ~i11 | i11;
        int i13 = (i12 | ~i12) & ~i12;
        int i14 = i13 ^ 0x29808185;
        int i15 = i13 & 0x29808185;
        int i16 = i15 & i14 | i14 ^ i15;
        int i17 = ~i6 & i7;
        int i18 = i16 & i17;
        int i19 = (i17 | i16) & ~i18;
        int i20 = (0xfae75437 & i9) + (i9 | 0xfae75437) - ~-(-((i19 & i18 | i19 ^ i18) * 407)) - 1;
        int i21 = ~(0x6da991cd & hash | i4 & 0x92566e32 | 0x92566e32 & hash);
        int i22 = i21 & 0x29808185 | 0x29808185 ^ i21;
        int i23 = ~(hash | 0xd43b3e58);
        int i24 = ~i23 & i22 | ~i22 & i23;
        int i25 = i23 & i22;
        int i26 = (i25 & i24 | i24 ^ i25) * 407;
        int i27 = (i20 ^ i26) + ((i26 & i20) << 1);
        // A second identityHashCode read of the same object returns the same value, so both halves
        // of the comparison derive from one hash.
        int hash2 = System.identityHashCode(this);
        int i28 = ~hash2;
        int i29 = 0x93934a53 & i28;
        int i30 = (i28 | 0x93934a53) & ~i29;
        int i31 = ~(i30 & i29 | i30 ^ i29);
        int i32 = -~-(-((i31 & 0xb9e7e90f | 0xb9e7e90f ^ i31) * -90));
        int i33 = ((0xe334859a | i32) << 1) - (i32 ^ 0xe334859a) - 1;
        int i34 = 0x93934a53 & hash2;
        int i35 = ~i34 & (0x93934a53 | hash2);
        int i36 = ~(i34 & i35 | i35 ^ i34);
        int i37 = i36 & 0x2100250;
        int i38 = (i36 | 0x2100250) & ~i37;
        int i39 = -~((i38 & i37 | i38 ^ i37) * -45);
        int i40 = (i33 & i39) + (i39 | i33) - 1;
        int i41 = 0x461816f0 & hash2;
        int i42 = (0x461816f0 | hash2) & ~i41;
        int i43 = ~(i42 & i41 | i42 ^ i41);
        int i44 = i43 & 0x93934a53 | (~i43 & 0x93934a53 | 0x6c6cb5ac & i43);
        int i45 = ~hash2;
        int i46 = ~(i45 & 0xb9e7e90f | i45 ^ 0xb9e7e90f);
        int i47 = -(-((i46 & i44 | i44 ^ i46) * 45));
        int i48 = i40 ^ i47;
        int i49 = (i47 & i40 | i48) << 1;
        int i50 = -i48;
        // When the first derived value is not greater than the second, the method throws after
        // cardType has already been assigned.
        if (i27 <= (i49 & i50) + (i49 | i50)) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }
    // Getters


    public String getExpiryDate() {
        int i = 2 % 2;
        int i2 = displayHint;
        int i3 = i2 & 3;
        // Simplifies to displayHint + 3: (i2 ^ 3) | (i2 & 3) is i2 | 3, and ~i3 & (i2 | 3) is i2 ^
        // 3.
        int i4 = (((i2 ^ 3) | i3) << 1) - ~-(~i3 & (i2 | 3)) - 1;
        drawableState = i4 % 128;
        String str = this.expiryDate;
        // i6 is displayHint + 15; this getter has no throwing branch, so it always returns the
        // stored value.
        int i5 = i2 & 15;
        int i6 = i5 + ((i2 ^ 15) | i5);
        drawableState = i6 % 128;
        return str;
    }

    /**
     * @return last4Digits
     */
    public String getLast4Digits() {
        int i = 2 % 2;
        int i2 = displayHint;
        int i3 = i2 & 109;
        int i4 = (~i3 & (i2 | 109)) + (i3 << 1);
        drawableState = i4 % 128;
        String str = this.last4Digits;
        // Uses the entry value of displayHint plus one, so the parity of the counter at entry
        // alone decides the outcome: an even displayHint makes i5 odd and the call throws.
        int i5 = i2 + 1;
        drawableState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * @return the contractId
     */
    public String getContractId()
    {
        int i = 2 % 2;
        // The throwing test runs before the field is read, so no value is returned when
        // drawableState + 57 is even.
        int i2 = drawableState + 57;
        displayHint = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.contractId;
    }

    /**
     * @return the userId
     */
    public String getUserId() {
        int i = 2 % 2;
        int i2 = drawableState + 46;
        // i2 is drawableState + 46 and ~i2 + (i2 << 1) is i2 - 1, giving drawableState + 45; with
        // drawableState at 96 the result 141 is odd and the getter returns userId.
        int i3 = ~i2 + (i2 << 1);
        displayHint = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.userId;
    }

    /**
     * @return the dcId
     */
    public String getDcId() {
        int i = 2 % 2;
        int i2 = displayHint;
        int i3 = (i2 & ~99) | (~i2 & 99);
        int i4 = (i2 & 99) << 1;
        // Sums to displayHint + 99; the value then stored at i6 replaces it with displayHint +
        // 119.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        drawableState = i5 % 128;
        String str = this.dcId;
        int i6 = (i2 & 120) + (i2 | 120) - 1;
        drawableState = i6 % 128;
        if (i6 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return str;
    }

    /**
     * @return tokenProviderId
     */
    public String getProviderTokenID() {
        int i = 2 % 2;
        // Integrity check derived from the object's identity hash
        int hash = System.identityHashCode(this);
        // i1 and i2 are both the complement of the hash, so i3 equals that complement.
        int i1 = ~hash;
        int i2 = ~hash;
        int i3 = (i2 | hash) & i1;
        int i4 = i3 ^ 0xab3b3715;
        int i5 = i3 & 0xab3b3715;
        int i6 = ~(i5 & i4 | i4 ^ i5);
        int i7 = -~-(-((i6 & 0x4400c842 | 0x4400c842 ^ i6) * -108));
        int i8 = -2 - ~((0x92e5bf7a & i7) + (i7 | 0x92e5bf7a));
        int i9 = 0x98ef05b8 & hash;
        int i10 = (0x98ef05b8 | hash) & ~i9;
        int i11 = ~(i10 & i9 | i10 ^ i9);
        int i12 = i11 & 0x882b0510 | i11 ^ 0x882b0510;
        int i13 = ~(i1 & 0x6710fa47 | i1 ^ 0x6710fa47);
        int i14 = -~-(-((i13 & i12 | i12 ^ i13) * 54));
        int i15 = (i8 & i14) + (i14 | i8) - 1;
        int i16 = 0x77d4faef & hash | i2 & 0x882b0510;
        int i17 = hash & 0x882b0510;
        int i18 = (i17 & i16 | i16 ^ i17) * 54;
        int i19 = i15 & i18;
        int i20 = (i15 ^ i18 | i19) << 1;
        int i21 = -((i18 | i15) & ~i19);
        int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
        // The right side of the later comparison is built from this second read of the hash, with
        // products again wrapping on overflow.
        int hash2 = System.identityHashCode(this);
        int i23 = ~(0xf7fdefee & hash2 | 0xf7fdefee ^ hash2);
        int i24 = 0x1264c8a8 & i23;
        int i25 = (i23 | 0x1264c8a8) & ~i24;
        int i26 = -(-((i25 & i24 | i25 ^ i24) * 449));
        int i27 = 0x138cda18 & i26;
        int i28 = (i26 | 0x138cda18) & ~i27;
        int i29 = i27 << 1;
        int i30 = ((i28 | i29) << 1) - (i28 ^ i29);
        int i31 = ~hash2;
        int i32 = 0x96fdcfaa & i31;
        int i33 = (i31 | 0x96fdcfaa) & ~i32;
        int i34 = i33 & i32 | i33 ^ i32;
        int i35 = i34 & 0x7364e8ec;
        int i36 = (i34 | 0x7364e8ec) & ~i35;
        int i37 = ~(i36 & i35 | i36 ^ i35);
        int i38 = 0x1264c8a8 ^ i37;
        int i39 = i37 & 0x1264c8a8;
        // Returns providerTokenID only when the left value exceeds the right; otherwise the call
        // throws and nothing is returned.
        if (i22 <= (i30 & 0x37b43408) + (0x37b43408 | i30) + (i39 & i38 | i38 ^ i39) * 449) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.providerTokenID;
    }

    public void setProviderTokenID(String str) {
    int i = 2 % 2;
    int i2 = displayHint;
    // i3 is displayHint + 101; both branches assign the field before any later step, so the value
    // is stored whatever the parity.
    int i3 = ((i2 | 101) << 1) - (i2 ^ 101);
    int i4 = i3 % 128;
    drawableState = i4;
    if (i3 % 2 != 0) {
        this.providerTokenID = str;
        int i5 = 86 / 0;
    } else {
        this.providerTokenID = str;
    }
    // The second sum starts from the counter just stored in drawableState, not from displayHint at
    // entry.
    int i6 = (i4 & 79) + (i4 | 79);
    displayHint = i6 % 128;
    if (i6 % 2 == 0) {
        throw null;
    }
    }

    /**
     * @return the supported schemes
     */
    public List<String> getSupportedSchemes() {
    int i = 2 % 2;
    int i2 = drawableState;
    int i3 = i2 & 65;
    // Returns the stored list reference directly, so callers can change the card's schemes through
    // it.
    int i4 = ((i2 | 65) & ~i3) + (i3 << 1);
    displayHint = i4 % 128;
    List<String> list = this.supportedSchemes;
    if (i4 % 2 == 0) {
        int i5 = 95 / 0;
    }
    return list;
    }

    /**
     * @return the cardType
     */
    public CardType getCardType() {
        int i = 2 % 2;
        // The identity hash results here are discarded; only the parity test on displayHint + 7
        // affects the outcome.
        System.identityHashCode(this);
        System.identityHashCode(this);
        CardType cardType = this.cardType;
        int i2 = displayHint;
        int i3 = i2 & 7;
        int i4 = (i2 ^ 7) | i3;
        int i5 = (i3 & i4) + (i4 | i3);
        drawableState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 4 / 0;
        }
        return cardType;
    }

    /**
     * @return the number of credentials available
     */
    public int getNbCredentials()
    {
        int i = 2 % 2;
        int i2 = drawableState;
        int i3 = (i2 & ~15) | (~i2 & 15);
        int i4 = (i2 & 15) << 1;
        // The check on drawableState + 15 runs before nbCredentials is read; a later sum of 41
        // leaves a final value in displayHint.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        displayHint = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        int i6 = this.nbCredentials;
        int i7 = i2 & 41;
        int i8 = (i2 ^ 41) | i7;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        displayHint = i9 % 128;
        return i6;
    }

    /**
     * @return the cardStatus
     */
    public CardStatus getCardStatus() {
        int i = 2 % 2;
        int i2 = displayHint;
        // ((i2 | 58) << 1) - (i2 ^ 58) - 1 is displayHint + 57.
        int i3 = ((i2 | 58) << 1) - (i2 ^ 58) - 1;
        drawableState = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.cardStatus;
    }

    /**
     * @return the lvpAuthorized
     */
    public boolean isLvpAuthorized() {
        int i = 2 % 2;
        int i2 = drawableState;
        int i3 = ((i2 ^ 33) | (i2 & 33)) << 1;
        int i4 = -((~i2 & 33) | (i2 & ~33));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        displayHint = i5 % 128;
        boolean z = this.lvpAuthorized;
        // These identityHashCode calls discard their results, and the method has no branch, so it
        // always returns the flag.
        System.identityHashCode(this);
        System.identityHashCode(this);
        return z;
    }

    /**
     * @return the threshold
     */
    public int getThreshold() {
        int i = 2 % 2;
        int i2 = drawableState;
        int i3 = (i2 & ~81) | (~i2 & 81);
        int i4 = (i2 & 81) << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        displayHint = i5 % 128;
        int i6 = this.threshold;
        // The throwing test uses drawableState + 61 from the entry value, computed after the field
        // has been read.
        int i7 = i2 + 61;
        displayHint = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 44 / 0;
        }
        return i6;
    }

    /**
     * @return the cumulativeThreshold
     */
    public int getCumulativeThreshold() {
        int i = 2 % 2;
        int i2 = drawableState;
        int i3 = i2 & 73;
        int i4 = (i2 ^ 73) | i3;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        displayHint = i5 % 128;
        int i6 = this.cumulativeThreshold;
        // -2 - ~x is x - 1, so i7 is drawableState + 101.
        int i7 = -2 - ~(i2 + 102);
        displayHint = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 66 / 0;
        }
        return i6;
    }



    //implements Parcelable

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i2 = displayHint;
        int i3 = i2 & 91;
        int i4 = i3 - ~((i2 ^ 91) | i3) - 1;
        drawableState = i4 % 128;
        int i5 = (((i2 ^ 63) | (i2 & 63)) << 1) - ((~i2 & 63) | (i2 & ~63));
        drawableState = i5 % 128;
        // Zero tells Parcelable that the parcel holds no special objects such as file descriptors;
        // the counter updates before it do not affect that.
        return 0;
    }

    /**
     * Writes CardInfo to a parcel
     * @param out   parcel on which CardInfo will be written
     * @param flags additional flags about how the object should be written
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int i = 2 % 2;
        int i2 = displayHint;
        int i3 = i2 & 113;
        int i4 = ((i2 ^ 113) | i3) << 1;
        int i5 = -((i2 | 113) & ~i3);
        // i4 plus i5 reduce to displayHint + 113; an even sum takes the full write path, an odd
        // one the short path at the end.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        drawableState = i6 % 128;
        if (i6 % 2 == 0) {
            out.writeString(dcId);
            out.writeString(userId);
            out.writeString(contractId);
            // The count is written before the entries so the Parcel constructor knows how many
            // strings to read.
            out.writeInt(supportedSchemes.size());
            for (String scheme : supportedSchemes) {
                int i7 = displayHint;
                int i8 = i7 ^ 23;
                int i9 = (i7 & 23) << 1;
                int i10 = (i8 & i9) + (i9 | i8);
                drawableState = i10 % 128;
                // In each iteration the scheme is written on both paths, and an odd counter makes
                // the loop throw after writing it.
                if (i10 % 2 != 0) {
                    out.writeString(scheme);
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                out.writeString(scheme);
            }
            // The enum name written here is turned back with CardType.valueOf when read, so
            // cardType and cardStatus must be non-null.
            out.writeString(cardType.name());
            out.writeInt(cardStatus.getValue());
            out.writeInt(nbCredentials);
            // The boolean travels as an int: 1 for true and 0 for false, matching the == 1 test in
            // the Parcel constructor.
            int lvpFlag = 1;
            if (lvpAuthorized) {
                int i11 = displayHint;
                int i12 = i11 & 73;
                int i13 = ((i11 | 73) & ~i12) - ~-(-(i12 << 1)) - 1;
                int i14 = i13 % 128;
                drawableState = i14;
                int i15 = (i14 & 108) + (i14 | 108) - 1;
                displayHint = i15 % 128;
            } else {
                int i16 = displayHint;
                int i17 = (i16 & 125) + (i16 | 125);
                drawableState = i17 % 128;
                lvpFlag = 0;
            }
            out.writeInt(lvpFlag);
            out.writeInt(threshold);
            out.writeInt(cumulativeThreshold);
            // These four strings come last and must stay in this order to match the reads at the
            // end of the Parcel constructor.
            out.writeString(last4Digits);
            out.writeString(expiryDate);
            out.writeString(tokenLast4Digits);
            out.writeString(providerTokenID);
            int i18 = drawableState;
            int i19 = ((i18 | 64) << 1) - (i18 ^ 64);
            int i20 = ~i19 + (i19 << 1);
            displayHint = i20 % 128;
            if (i20 % 2 == 0) {
                int i21 = 3 / 0;
            }
            return;
        }
        // On this path only the first three strings and the list size are written before the
        // method throws.
        out.writeString(dcId);
        out.writeString(userId);
        out.writeString(contractId);
        out.writeInt(supportedSchemes.size());
        supportedSchemes.iterator();
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    // Counters driving the integrity checks in the accessors
    private static int displayHint = 1;
    /**
     * Static field that generates CardInfo objects from a parcel
     */
    public static final Parcelable.Creator<CardInfo> CREATOR = new CardInfoCreator();
    /**
     * Has no initializer, so it starts at zero until the static block runs.
     */
    private static int drawableState;

    static {
        // With displayHint at 1 this is (95 << 1) - 94 = 96, so drawableState starts at 96 and the
        // even value skips the division.
        int i = ((displayHint | 95) << 1) - (displayHint ^ 95);
        drawableState = i % 128;
        if (i % 2 != 0) {
            int i2 = 86 / 0;
        }
    }

    /**
     * Constructor to use when re-constructing object
     * from a parcel
     *
     * @param in a parcel from which to read this object
     */
    public CardInfo(Parcel in) {
        // Parcelable read methods
        dcId = in.readString();
        // Each read here must match the position of the matching write in writeToParcel; changing
        // one order without the other shifts every later field.
        userId = in.readString();
        contractId = in.readString();
        // A fresh list is built, so a card read from a parcel never shares its scheme list with
        // the sender.
        supportedSchemes = new ArrayList<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            supportedSchemes.add(in.readString());
        }
        // Enum.valueOf throws IllegalArgumentException for a name that no CardType constant has,
        // and NullPointerException for a null string.
        cardType = CardType.valueOf(in.readString());
        cardStatus = CardStatus.fromInt(in.readInt());
        nbCredentials = in.readInt();
        // Any stored int other than 1 is read as false.
        lvpAuthorized = in.readInt() == 1;
        threshold = in.readInt();
        cumulativeThreshold = in.readInt();
        last4Digits = in.readString();
        expiryDate = in.readString();
        tokenLast4Digits = in.readString();
        providerTokenID = in.readString();

    }

    /**
     * The constructor of the card
     * @param dcId the dcId to set
     * @param contractId the contractId to set
     * @param last4Digits the last4Digits to set
     * @param supportedSchemes the supportedSchemes to set
     */
    public CardInfo(String dcId, String userId, String contractId, String last4Digits, String tokenLast4Digit,  List<String> supportedSchemes,
                    CardType cardType, int nbCredentials, CardStatus cardStatus, boolean lvpAuthorized, int threshold, int cumulativeThreshold, String expiryDate) {
        // Assigns fields directly without touching the static counters, so constructing a card
        // does not change later accessor outcomes.
        this.dcId = dcId;
        this.userId = userId ;
        this.contractId = contractId ;
        this.last4Digits = last4Digits ;
        this.tokenLast4Digits = tokenLast4Digit;
        this.supportedSchemes = supportedSchemes ;
        this.cardType = cardType ;
        this.nbCredentials = nbCredentials ;
        this.cardStatus = cardStatus ;
        this.lvpAuthorized = lvpAuthorized ;
        this.threshold = threshold ;
        this.cumulativeThreshold = cumulativeThreshold ;
        this.expiryDate = expiryDate;
    }




}
