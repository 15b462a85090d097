/*
 * Holds the card details for an add-card call and gives the request value equality based on those
 * details alone. The constructor hands two API paths, the callback and the parameter map to the
 * base session and stores the card info. equals, hashCode and canEqual follow the usual canEqual
 * pattern and compare only the stored card info. canEqual, equals, hashCode and the getter each
 * also step the two static counters by fixed offsets modulo 128, and the parity of these counters
 * picks the branch taken, so every call changes state shared by all instances.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;

import java.util.Map;

public class AddCardRequest extends BaseCardSession {
  // Scratch counters rewritten on every call as opaque guards.
  private static int guardState = 1;
  private static int obbIndex = 0;
  /**
   * The only state compared in equals and fed into hashCode; it may be null, and both methods
   * treat null as a value of its own.
   */
  private AddCardInfo addCardInfo;

  /**
   * Answers whether obj is an AddCardRequest. The arithmetic reduces to guardState + 23, so from
   * the initial guardState of 1 obbIndex becomes 24, and the returned result does not depend on
   * it.
   */
  protected boolean canEqual(Object obj) {
    int i = 2 % 2;
    int state = guardState;
    int shifted = state + 24;
    int next = ~shifted + (shifted << 1);
    obbIndex = next % 128;
    int parity = next % 2;
    boolean result = obj instanceof AddCardRequest;
    int after = state + 23;
    obbIndex = after % 128;
    int afterParity = after % 2;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    int i = 2 % 2;
    int state = guardState;
    // (state & 0x1f) + (state | 0x1f) equals state + 31, so from guardState 1 the sum is 32 and
    // its parity is 0, which selects the plain identity check below.
    int sum = (state & 0x1f) + (state | 0x1f);
    int next = sum % 128;
    obbIndex = next;
    int parity = sum % 2;
    boolean fallback = false;
    sameInstance: {
      if (parity != 0) {
        int fault = 67 / 0;
        if (obj != this) {
          break sameInstance;
        }
      } else if (obj != this) {
        break sameInstance;
      }
      // Reached only when obj is this; the two steps reduce to state + 67 and state + 123 and only
      // update obbIndex before true is returned.
      int common = state & 0x43;
      int step = (~common & (state | 0x43)) + (common << 1);
      obbIndex = step % 128;
      int stepParity = step % 2;
      int last = ((state | 0x7b) << 1) - (state ^ 0x7b);
      obbIndex = last % 128;
      int lastParity = last % 2;
      return true;
    }
    if (!(obj instanceof AddCardRequest)) {
      int step = (next ^ 0x6b) + ((next & 0x6b) << 1);
      guardState = step % 128;
      return step % 2 == 0 ? true : fallback;
    }
    // The other object must also accept this one through canEqual, so a subclass that narrows
    // canEqual does not compare equal to a plain AddCardRequest.
    AddCardRequest addCardRequest = (AddCardRequest) obj;
    if (addCardRequest.canEqual(this)) {
      AddCardInfo addCardInfo = getAddCardInfo();
      AddCardInfo addCardInfo2 = addCardRequest.getAddCardInfo();
      // Leaving this block means the card infos match, either both null or equal by
      // AddCardInfo.equals; falling through to its end means they differ.
      sameInfo: {
        if (addCardInfo == null) {
          int current = obbIndex;
          // flipped plus carry is current + 89 (0x59), and that value becomes guardState.
          int flipped = current & ~0x59 | ~current & 0x59;
          int carry = (current & 0x59) << 1;
          int step = (flipped ^ carry) + ((carry & flipped) << 1);
          int stepState = step % 128;
          guardState = stepState;
          int stepParity = step % 2;
          if (addCardInfo2 == null) {
            break sameInfo;
          }
          int last = (stepState & 0x65) + (stepState | 0x65);
          obbIndex = last % 128;
          int lastParity = last % 2;
        } else if (addCardInfo.equals(addCardInfo2)) {
          break sameInfo;
        }
        // The step reduces to guardState + 93 and is written to obbIndex before false is returned
        // for differing card info.
        int current = guardState;
        int common = current & 0x5d;
        int diff = (current | 0x5d) & ~common;
        int carry = -(-(common << 1));
        int step = (diff ^ carry) + ((diff & carry) << 1);
        obbIndex = step % 128;
        if (step % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return false;
      }
      int current = obbIndex;
      // The expression simplifies to current + 7; for example, obbIndex 24 gives 31, which becomes
      // guardState.
      int step = (current ^ 7) - ~-(-((current & 7) << 1)) - 1;
      guardState = step % 128;
      if (step % 2 == 0) {
        int fault = 39 / 0;
      }
      return true;
    }
    int current = obbIndex;
    // Reached when the other object's canEqual rejects this one; the step reduces to current + 57,
    // and stepState is then advanced by 113 into obbIndex.
    int step = ((current | 0x39) << 1) - (current ^ 0x39);
    int stepState = step % 128;
    guardState = stepState;
    boolean result = step % 2 == 0 ? true : fallback;
    stepState += 113;
    obbIndex = stepState % 128;
    int stepParity = stepState % 2;
    return result;
  }

  @Override
  public int hashCode() {
    int i = 2 % 2;
    int state = obbIndex;
    // The step is obbIndex + 81, and its parity picks prime: odd selects 59 and even selects
    // 131072, so from obbIndex 0 the value 81 picks 59.
    int next = ((state | 0x51) << 1) - (state ^ 0x51);
    guardState = next % 128;
    int parity = next % 2;
    AddCardInfo addCardInfo = getAddCardInfo();
    int prime;
    int infoHash;
    computed: {
      nonNull: {
        if (parity == 0) {
          prime = 131072;
          if (addCardInfo != null) {
            break nonNull;
          }
        } else {
          prime = 59;
          if (addCardInfo != null) {
            break nonNull;
          }
        }
        int current = guardState;
        int step = ((current | 1) << 1) - (current ^ 1);
        obbIndex = step % 128;
        int stepParity = step % 2;
        // A null card info contributes the fixed value 43 instead of a hash.
        infoHash = 43;
        break computed;
      }
      infoHash = addCardInfo.hashCode();
      int current = obbIndex;
      int doubled = (current ^ 0x6d | current & 0x6d) << 1;
      int negated = -(~current & 0x6d | current & ~0x6d);
      int step = ((doubled | negated) << 1) - (negated ^ doubled);
      guardState = step % 128;
      int stepParity = step % 2;
    }
    // Obfuscated mixing of the field hash, the prime and the identity hash.
    int identityHashCode = System.identityHashCode(this);
    // Each mask below is a rewritten OR, AND or XOR. Expanded bit by bit, the terms built from the
    // identity hash cancel, so System.identityHashCode has no effect on the result. For example,
    // with a null card info and prime 59 the method returns 59 + 43 = 102.
    int scaledHash = infoHash * 221;
    int scaledPrime = prime * -219;
    int orShift = (scaledHash | scaledPrime) << 1;
    int negXor = -(~scaledHash & scaledPrime | ~scaledPrime & scaledHash);
    int linear = (orShift & negXor) + (negXor | orShift);
    int notHash = ~infoHash;
    int notPrime = ~prime;
    int maskedPrime = ~prime & (notPrime | prime);
    int mixA = ~maskedPrime & notHash | ~notHash & maskedPrime;
    int mixB = notHash & maskedPrime;
    int notIdentity = ~identityHashCode;
    int hashAndNotId = notIdentity & infoHash;
    int hashOrNotId = (notIdentity | infoHash) & ~hashAndNotId | hashAndNotId;
    int mixTerm = -(-((~(mixB & mixA | mixA ^ mixB) | ~(hashOrNotId & prime | hashOrNotId ^ prime)) * 220));
    int linearAnd = linear & mixTerm;
    int linearOr = -(-(mixTerm ^ linear | linearAnd));
    int invIdentity = ~identityHashCode;
    int xorPrime = invIdentity ^ prime;
    int andPrime = invIdentity & prime;
    int noneMask = ~(xorPrime & andPrime | xorPrime ^ andPrime);
    int hashInMask = infoHash & noneMask;
    int hashOutMask = (noneMask | infoHash) & ~hashInMask;
    int hashXorPrime = infoHash & notPrime | prime & ~infoHash;
    int hashAndPrime = infoHash & prime;
    int hashOrPrime = hashAndPrime & hashXorPrime | hashXorPrime ^ hashAndPrime;
    int idXor = hashOrPrime & invIdentity | ~hashOrPrime & identityHashCode;
    int idAnd = hashOrPrime & identityHashCode;
    int current = guardState;
    int step = (current ^ 0x53) + ((current & 0x53) << 1);
    obbIndex = step % 128;
    int stepParity = step % 2;
    // The first term reduces to linear + mixTerm, that is 221 * infoHash - 219 * prime plus
    // mixTerm. The -440 and 220 terms then bring the total to 220 * prime - 220 * infoHash less
    // mixTerm. With int arithmetic wrapping, the sum is infoHash + prime.
    return ((linearAnd | linearOr) << 1) - (linearOr ^ linearAnd) + (hashOutMask & hashInMask | hashOutMask ^ hashInMask) * -440 + (idAnd & idXor | idXor ^ idAnd) * 220;
  }

  public AddCardRequest(AddCardInfo addCardInfo, Callback callback, Map<String, String> map) {
    // The base session receives its two endpoints, the callback and the parameter map around
    // storing the card info; no counters change here.
    setRecords(new ApiPaths[]{ApiPaths.PATH_A, ApiPaths.PATH_B});
    setService(callback);
    this.addCardInfo = addCardInfo;
    setParams(map);
  }

  public AddCardInfo getAddCardInfo() {
    int i = 2 % 2;
    int state = obbIndex;
    // The step is obbIndex + 87 and is written to guardState; on the odd branch the stored card
    // info is returned as it is.
    int next = (state ^ 0x58) + ((state & 0x58) << 1) - 1;
    guardState = next % 128;
    int parity = next % 2;
    AddCardInfo addCardInfo = this.addCardInfo;
    if (parity == 0) {
      int fault = 80 / 0;
    }
    return addCardInfo;
  }
}
