/*
 * Builds a fingerprint-verified authentication request for one online pending transaction. Each
 * constructor sets the fingerprint-auth path and analytics event, stores the transaction and
 * biometric data, and adds the fingerprint verification-method name and the transaction id to the
 * request parameters. Only then does it call prepare(). equals compares the cardholder record, the
 * pending transaction and the biometric info in that order, treating two nulls as a match, and
 * hashCode combines hashes of the same three fields with multiplier 59. Every method other than
 * the constructors also rewrites one or both static counters, which all instances share, so their
 * values depend on the order of calls across the class.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

public class FingerprintAuthRequest extends AuthRequest {
  /**
   * Set only by the constructors and compared last in equals; its hash is the final term added in
   * hashCode.
   */
  BiometricInfo biometricInfo;
  // Counters stirred by the control-flow obfuscation on every call.
  private static int flowState = 1;
  /**
   * The context constructor sets CardHolderRecord.DEFAULT, while the callback constructor leaves
   * this null; equals treats a null record as matching only another null.
   */
  CardHolderRecord cardHolderRecord;
  OnlinePendingTransaction pendingTransaction;
  /**
   * Static like flowState, so it is shared by every instance and thread; the methods overwrite it
   * with values reduced % 128.
   */
  private static int flowIndex;

  /**
   * Returns true for any FingerprintAuthRequest, subclasses included, and false for null; equals
   * calls it on the other object so that an overriding subclass can refuse equality from either
   * side.
   */
  protected boolean canEqual(Object obj) {
    int i = 2 % 2;
    int state = flowState;
    // (x & y) + (x | y) equals x + y, so this is flowState + 45; from a state of 1, flowIndex
    // becomes 46.
    int i1 = (state & 0x2d) + (state | 0x2d);
    flowIndex = i1 % 128;
    int i2 = i1 % 2;
    boolean isInstance = obj instanceof FingerprintAuthRequest;
    int i3 = state & ~0x1b | ~state & 0x1b;
    int i4 = (state & 0x1b) << 1;
    // Adds state ^ 0x1b to the carry bits (state & 0x1b) << 1, which gives state + 27 before it is
    // reduced into flowIndex.
    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
    flowIndex = i5 % 128;
    if (i5 % 2 != 0) {
      int i6 = 71 / 0;
    }
    return isInstance;
  }

  public BiometricInfo getBiometricInfo() {
    int i = 2 % 2;
    int state = flowState;
    int i1 = state & 0x25;
    int i2 = state ^ 0x25 | i1;
    // The sum of state & 0x25 and state | 0x25 is state + 37; with state 1, flowIndex becomes 38.
    int i3 = (i1 & i2) + (i2 | i1);
    int i4 = i3 % 128;
    flowIndex = i4;
    int i5 = i3 % 2;
    BiometricInfo info = biometricInfo;
    // Reduces to i4 + 49, so with flowIndex 38, flowState becomes 87.
    int i6 = -2 - ~(((i4 | 0x32) << 1) - (i4 ^ 0x32));
    flowState = i6 % 128;
    int i7 = i6 % 2;
    return info;
  }

  public CardHolderRecord getCardHolderRecord() {
    int i = 2 % 2;
    int index = flowIndex;
    int i1 = index & ~0x19 | ~index & 0x19;
    int i2 = -(-((index & 0x19) << 1));
    // Works out to flowIndex + 25, but the later write below replaces this flowState value before
    // the method returns.
    int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
    flowState = i3 % 128;
    int i4 = i3 % 2;
    CardHolderRecord record = cardHolderRecord;
    int i5 = index + 70;
    // ~x + (x << 1) is x - 1, so flowState ends at (flowIndex + 69) % 128, using the flowIndex
    // read at entry; for flowIndex 38 that is 107.
    int i6 = ~i5 + (i5 << 1);
    flowState = i6 % 128;
    int i7 = i6 % 2;
    return record;
  }

  public OnlinePendingTransaction getPendingTransaction() {
    int i = 2 % 2;
    int index = flowIndex;
    int i1 = (index | 0x29) << 1;
    int i2 = -(~index & 0x29 | index & ~0x29);
    // Twice (index | 0x29) minus (index ^ 0x29) equals index + 41, the value stored in flowState.
    int i3 = (i1 & i2) + (i2 | i1);
    flowState = i3 % 128;
    if (i3 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return pendingTransaction;
  }

  @Override
  public boolean equals(Object other) {
    int i = 2 % 2;
    int state = flowState;
    int i1 = state & 0x6d;
    int i2 = ~i1 & (state | 0x6d);
    int i3 = i1 << 1;
    // Evaluates to state + 109 and is reduced % 128 into flowIndex; this i5 also seeds the counter
    // update on the non-instance path.
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    int i5 = i4 % 128;
    flowIndex = i5;
    if (i4 % 2 != 0) {
      throw null;
    }
    boolean result = false;
    if (other == this) {
      int i6 = state & 0x3b;
      int i7 = (state ^ 0x3b | i6) << 1;
      int i8 = -((state | 0x3b) & ~i6);
      int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
      int i10 = i9 % 128;
      flowIndex = i10;
      if (i9 % 2 == 0) {
        result = true;
      }
      int i11 = i10 & ~0xf | ~i10 & 0xf;
      int i12 = -(-((i10 & 0xf) << 1));
      int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
      flowState = i13 % 128;
      if (i13 % 2 == 0) {
        throw null;
      }
      return result;
    }
    // null also fails instanceof, so null and every foreign type return false here; flowState
    // first becomes (i5 + 1) % 128.
    if (!(other instanceof FingerprintAuthRequest)) {
      int i6 = (i5 & 1) + (i5 | 1);
      int i7 = i6 % 128;
      flowState = i7;
      int i8 = i6 % 2;
      int i9 = i7 & ~0x1b | ~i7 & 0x1b;
      int i10 = -(-((i7 & 0x1b) << 1));
      int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
      flowIndex = i11 % 128;
      if (i11 % 2 != 0) {
        throw null;
      }
      return false;
    }
    FingerprintAuthRequest request = (FingerprintAuthRequest) other;
    // The question is asked of the other object, not this one, so a subclass that narrows canEqual
    // keeps equality symmetric.
    if (!request.canEqual(this)) {
      int latestState = flowState;
      int i6 = latestState & 0x3b;
      int i7 = -(-(latestState ^ 0x3b | i6));
      int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
      flowIndex = i8 % 128;
      int i9 = i8 % 2;
      return false;
    }
    CardHolderRecord record = getCardHolderRecord();
    CardHolderRecord otherRecord = request.getCardHolderRecord();
    // Two nulls count as a match, exactly one null as a mismatch, and otherwise record.equals
    // decides; each break leaves the block and skips the return false at its end.
    recordsMatch: {
      if (record == null) {
        int index = flowIndex;
        int i6 = index & 7;
        int i7 = -(-(index ^ 7 | i6));
        // (x ^ y) + ((x & y) << 1) is x + y, here (index & 7) + (index | 7) = flowIndex + 7.
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        flowState = i8 % 128;
        int i9 = i8 % 2;
        if (otherRecord == null) {
          break recordsMatch;
        }
        int i10 = index & 0xd;
        int i11 = index | 0xd;
        int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
        flowState = i12 % 128;
        int i13 = i12 % 2;
      } else if (record.equals(otherRecord)) {
        break recordsMatch;
      }
      int latestState = flowState;
      int i6 = ((latestState ^ 0x13 | latestState & 0x13) << 1)
          - ~-(~latestState & 0x13 | latestState & ~0x13) - 1;
      flowIndex = i6 % 128;
      int i7 = i6 % 2;
      return false;
    }
    OnlinePendingTransaction transaction = getPendingTransaction();
    OnlinePendingTransaction otherTransaction = request.getPendingTransaction();
    // Follows the same null-aware rule as the record block: two nulls match, one null fails, and
    // otherwise transaction.equals decides.
    transactionsMatch: {
      if (transaction == null) {
        int index = flowIndex;
        int i6 = index & ~0x3f | ~index & 0x3f;
        int i7 = -(-((index & 0x3f) << 1));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        int i9 = i8 % 128;
        flowState = i9;
        int i10 = i8 % 2;
        if (otherTransaction == null) {
          break transactionsMatch;
        }
        int i11 = i9 & ~0x5b | ~i9 & 0x5b;
        int i12 = (i9 & 0x5b) << 1;
        int i13 = (i11 ^ i12) + ((i11 & i12) << 1);
        flowIndex = i13 % 128;
        if (i13 % 2 != 0) {
          int i14 = 5 % 5;
        }
      } else if (transaction.equals(otherTransaction)) {
        break transactionsMatch;
      }
      int latestState = flowState;
      int i6 = latestState & ~7 | ~latestState & 7;
      int i7 = -(-((latestState & 7) << 1));
      int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
      flowIndex = i8 % 128;
      int i9 = i8 % 2;
      return false;
    }
    BiometricInfo info = getBiometricInfo();
    BiometricInfo otherInfo = request.getBiometricInfo();
    int i6;
    // The record and transaction have already matched here, so two null infos or equal infos
    // return true and anything else falls through to return false.
    if (info == null) {
      int index = flowIndex;
      int i7 = ((index | 0x65) << 1) - (index ^ 0x65);
      flowState = i7 % 128;
      if (i7 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      if (otherInfo == null) {
        // On both true paths, flowState becomes (flowIndex + 49) % 128.
        i6 = flowIndex + 49;
        flowState = i6 % 128;
        int i8 = i6 % 2;
        return true;
      }
      int i8 = index ^ 0x7b;
      int i9 = -(-((index & 0x7b) << 1));
      int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
      flowState = i10 % 128;
      if (i10 % 2 == 0) {
        int i11 = 3 % 5;
      }
    } else if (!!info.equals(otherInfo)) {
      i6 = flowIndex + 49;
      flowState = i6 % 128;
      int i7 = i6 % 2;
      return true;
    }
    int index = flowIndex;
    int i7 = index & 0x1b;
    int i8 = -(-(index | 0x1b));
    int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
    flowState = i9 % 128;
    int i10 = i9 % 2;
    return false;
  }

  @Override
  public int hashCode() {
    int i = 2 % 2;
    int index = flowIndex;
    // Reduces to flowIndex + 7, which is stored in flowState; its parity i2 picks the branch below
    // that sets the starting value i4.
    int i1 = ((index ^ 7 | index & 7) << 1) - ~-(~index & 7 | index & ~7) - 1;
    flowState = i1 % 128;
    int i2 = i1 % 2;
    int i3 = 43;
    int i4;
    int i5;
    // Leaves i5 as the record's hashCode, or 43 when getCardHolderRecord returns null.
    recordHash: {
      CardHolderRecord record;
      recordPresent: {
        // Both branches fetch the same record and differ only in the value given to i4, 0 or 59.
        if (i2 == 0) {
          record = getCardHolderRecord();
          i4 = 0;
          if (record != null) {
            break recordPresent;
          }
        } else {
          record = getCardHolderRecord();
          i4 = 59;
          if (record != null) {
            break recordPresent;
          }
        }
        int state = flowState;
        int i6 = state & 0x41;
        int i7 = (state ^ 0x41 | i6) << 1;
        int i8 = -((state | 0x41) & ~i6);
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        flowIndex = i9 % 128;
        int i10 = i9 % 2;
        i5 = 43;
        break recordHash;
      }
      i5 = record.hashCode();
      int i6 = flowIndex + 95;
      flowState = i6 % 128;
      int i7 = i6 % 2;
    }
    int identityHashCode = System.identityHashCode(this);
    // The block ending at i43 computes exactly i4 + i5, wrapping on int overflow. The 371
    // multiples of both values and the -370 and 370 multiples of bit mixes with identityHashCode
    // cancel, because per bit those mixes add back to i4 + i5, so the identity hash has no effect.
    // For example, i4 59 and record hash 10 give i43 69.
    int i6 = i5 * 371;
    int i7 = i4 * 371;
    int i8 = i6 & i7;
    int i9 = (i6 ^ i7 | i8) << 1;
    int i10 = -((i6 | i7) & ~i8);
    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
    int i12 = ~i4;
    int i13 = ~identityHashCode;
    int i14 = ~identityHashCode & (i13 | identityHashCode);
    int i15 = ~i14 & i12 | ~i12 & i14;
    int i16 = i12 & i14;
    int i17 = ~(i16 & i15 | i15 ^ i16);
    int i18 = ~i5;
    int i19 = i18 & i13 | ~i18 & identityHashCode;
    int i20 = i18 & identityHashCode;
    int i21 = ~(i19 & i20 | i19 ^ i20);
    int i22 = -(-((i17 & i21 | i17 ^ i21) * -370));
    int i23 = i11 & i22;
    int i24 = i22 ^ i11 | i23;
    int i25 = (i23 ^ i24) + ((i24 & i23) << 1);
    int i26 = ~(i18 ^ i13 | i18 & i13);
    int i27 = ~i4;
    int i28 = i27 ^ identityHashCode;
    int i29 = identityHashCode & i27;
    int i30 = ~(i29 & i28 | i28 ^ i29);
    int i31 = ~i30 & i26 | ~i26 & i30;
    int i32 = i30 & i26;
    int i33 = i32 & i31 | i31 ^ i32;
    int i34 = i5 ^ i4;
    int i35 = i5 & i4;
    int i36 = i34 ^ i35 | i34 & i35;
    int i37 = (i36 | ~i36) & ~i36;
    int i38 = i33 ^ i37;
    int i39 = i37 & i33;
    int i40 = i25 - ~((i39 & i38 | i38 ^ i39) * -370) - 1;
    int i41 = i35 | i34;
    int i42 = -(-(((i41 | ~i41) & ~i41) * 370));
    int i43 = (~i42 & i40 | ~i40 & i42) - ~((i42 & i40) << 1) - 1;
    OnlinePendingTransaction transaction = getPendingTransaction();
    // i44 is the running value i43 scaled by 59 before the transaction's hash is added.
    int i44 = i43 * 59;
    int i45;
    if (transaction == null) {
      int latestIndex = flowIndex;
      int i46 = latestIndex + 101;
      flowState = i46 % 128;
      if (i46 % 2 == 0) {
        i45 = 18;
      } else {
        i45 = 43;
      }
      int i47 = (latestIndex ^ 0x62) + ((latestIndex & 0x62) << 1) - 1;
      flowState = i47 % 128;
      int i48 = i47 % 2;
    } else {
      i45 = transaction.hashCode();
      int state = flowState;
      int i46 = (state ^ 0x2f | state & 0x2f) << 1;
      int i47 = -(~state & 0x2f | state & ~0x2f);
      int i48 = ((i46 | i47) << 1) - (i47 ^ i46);
      flowIndex = i48 % 128;
      int i49 = i48 % 2;
    }
    int identityHashCode1 = System.identityHashCode(this);
    // Everything down to i79 reduces to (i44 + i45) * 59. 14927 is 253 * 59, so i50 is 253 * (i44
    // + i45), and the -252 and 252 multiples of the bit mixes with identityHashCode1 subtract 252
    // * (i44 + i45). For i43 69 and i45 5, i79 is (4071 + 5) * 59 = 240484.
    int i46 = i45 * 253;
    int i47 = -(-(i43 * 14927));
    int i48 = i46 & i47;
    int i49 = -(-(i47 ^ i46 | i48));
    int i50 = (i48 ^ i49) + ((i49 & i48) << 1);
    int i51 = ~i45 & (~i45 | i45);
    int i52 = ~i44;
    int i53 = ~i52 & i51 | ~i51 & i52;
    int i54 = i51 & i52;
    int i55 = ~i44;
    int i56 = i52 & (i55 | i44);
    int i57 = ~identityHashCode1;
    int i58 = ~identityHashCode1 & (i57 | identityHashCode1);
    int i59 = i56 ^ i58;
    int i60 = i56 & i58;
    int i61 = ~(i54 & i53 | i53 ^ i54) | ~(i60 & i59 | i59 ^ i60);
    int i62 = i45 ^ i44 | i45 & i44;
    int i63 = ~(i62 & identityHashCode1 | (i57 & i62 | ~i62 & identityHashCode1));
    int i64 = i61 & i63;
    int i65 = -(-(((i61 | i63) & ~i64 | i64) * -252));
    int i66 = (i50 ^ i65) + ((i65 & i50) << 1);
    int i67 = i45 | i44;
    int i68 = i67 * -252;
    int i69 = i66 & i68;
    int i70 = i55 | i58;
    int i71 = i70 & i45;
    int i72 = (i70 | i45) & ~i71;
    int i73 = ~(i72 & i71 | i72 ^ i71);
    int i74 = i67 & identityHashCode1;
    int i75 = (identityHashCode1 | i67) & ~i74 | i74;
    int i76 = (i75 | ~i75) & ~i75;
    int i77 = i73 ^ i76;
    int i78 = i76 & i73;
    BiometricInfo info = getBiometricInfo();
    int i79 = (i69 + (i68 ^ i66 | i69) + (i78 & i77 | i77 ^ i78) * 252) * 59;
    // i3 keeps its initial 43 for a null biometric info and otherwise holds that object's
    // hashCode.
    if (info == null) {
      int latestIndex = flowIndex;
      int i80 = latestIndex & 0x2d;
      int i81 = (latestIndex | 0x2d) & ~i80;
      int i82 = -(-(i80 << 1));
      int i83 = (i81 & i82) + (i81 | i82);
      int i84 = i83 % 128;
      flowState = i84;
      int i85 = i83 % 2;
      int i86 = i84 & 0x6f;
      int i87 = ((i84 | 0x6f) & ~i86) + (i86 << 1);
      flowIndex = i87 % 128;
      int i88 = i87 % 2;
    } else {
      i3 = info.hashCode();
      int state = flowState;
      int i80 = (state ^ 0x5c) + ((state & 0x5c) << 1) - 1;
      flowIndex = i80 % 128;
      int i81 = i80 % 2;
    }
    // The chain of unary minus and complement operators reduces to -i3 - 2, so the result is i79 +
    // i3; with i79 240484 and i3 43, it returns 240527.
    int i80 = i79 - ~-~-(-i3) - 2;
    int state = flowState;
    int i81 = state & 3;
    int i82 = (state ^ 3 | i81) << 1;
    int i83 = -((state | 3) & ~i81);
    int i84 = ((i82 | i83) << 1) - (i83 ^ i82);
    flowIndex = i84 % 128;
    if (i84 % 2 != 0) {
      throw null;
    }
    return i80;
  }

  /**
   * Passes the context to the superclass and uses CardHolderRecord.DEFAULT for the record; a null
   * transaction throws NullPointerException at getTransactionId.
   */
  public FingerprintAuthRequest(OnlinePendingTransaction onlinePendingTransaction, RequestContext context, BiometricInfo biometricInfo) {
    super(context);
    setPath(com.cysafen.cbp.generic.common.model.ApiPaths.get(com.cysafen.cbp.generic.common.model.ApiPaths.FINGERPRINT_AUTH));
    this.cardHolderRecord = CardHolderRecord.DEFAULT;
    this.pendingTransaction = onlinePendingTransaction;
    this.biometricInfo = biometricInfo;
    setAnalyticsEvent(AnalyticsEvent.FINGERPRINT_AUTH);
    getParams().put(ParamKey.CVM_TYPE, com.cysafen.cbp.wallet.common.model.CvmType.FINGERPRINT.name());
    getParams().put(ParamKey.TRANSACTION_ID, onlinePendingTransaction.getTransactionId());
    // Runs only after the path, the analytics event and both parameters have been set.
    prepare();
  }

  /**
   * Calls the superclass no-argument constructor and registers the callback instead of a context;
   * cardHolderRecord stays null here, so equals and hashCode take their null paths for it.
   */
  public FingerprintAuthRequest(OnlinePendingTransaction onlinePendingTransaction, Callback callback, BiometricInfo biometricInfo) {
    setPath(com.cysafen.cbp.generic.common.model.ApiPaths.get(com.cysafen.cbp.generic.common.model.ApiPaths.FINGERPRINT_AUTH));
    setCallback(callback);
    this.pendingTransaction = onlinePendingTransaction;
    this.biometricInfo = biometricInfo;
    setAnalyticsEvent(AnalyticsEvent.FINGERPRINT_AUTH);
    getParams().put(ParamKey.CVM_TYPE, com.cysafen.cbp.wallet.common.model.CvmType.FINGERPRINT.name());
    getParams().put(ParamKey.TRANSACTION_ID, onlinePendingTransaction.getTransactionId());
    prepare();
  }
}
