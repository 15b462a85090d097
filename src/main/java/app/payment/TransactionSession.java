/*
 * Holds a card session's icon resource and integer type, with equality and hashing over those two
 * fields. The constructor fills the inherited records path and service callback before storing
 * both fields. equals, hashCode, canEqual, getIconResource and getType each write the static index
 * or counter values, so any call on any instance changes state that the next call reads. Several
 * branches choose their outcome from the parity of those values. equals and hashCode also mix
 * System.identityHashCode(this) into long bitwise chains.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.lifecycle.transaction.rf.callback.GetTransactionCallback;

public class TransactionSession extends BaseCardSession {
    /**
     * May be null; equals treats two null icons as matching and hashCode substitutes a fixed value
     * for null.
     */
    private String iconResource;
    private int type;

    /**
     * Checks run in this order: same reference, class of o, o.canEqual(this), type, then icon
     * resource with two nulls equal. Only after all of them match does the second identity-hash
     * guard run before true is returned.
     */
    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        // From here to the first guard only this object's identity hash and constants are read, so
        // that part depends neither on o nor on the static counters.
        int identity = System.identityHashCode(this);
        int notIdentity = ~identity;
        int seedBits = ~identity & (notIdentity | identity) | 0x11dd3a10;
        int seedProduct = -(-(~(seedBits & 0x81b88f10 | seedBits ^ 0x81b88f10) * 130));
        int seedAnd = 0x7dcb323d & seedProduct;
        int seedSum = seedAnd + (seedProduct ^ 0x7dcb323d | seedAnd);
        boolean result = true;
        int seedShifted = ((seedSum | 0x45b60d45) << 1) - (0x45b60d45 ^ seedSum);
        int seedTerm = ~seedShifted + (seedShifted << 1);
        int maskBits = notIdentity & 0x91fdbf10 | 0x6e0240ef & identity;
        int maskAnd = identity & 0x91fdbf10;
        int maskInverted = ~(maskAnd & maskBits | maskBits ^ maskAnd);
        int maskLow = 0x1980a10 & maskInverted;
        int maskProduct = -(-(((maskInverted | 0x1980a10) & ~maskLow | maskLow) * 130));
        int leftAnd = seedTerm & maskProduct;
        int guardLeft = leftAnd - ~-(-(maskProduct ^ seedTerm | leftAnd)) - 1;
        int secondIdentity = System.identityHashCode(this);
        int notSecond = ~secondIdentity;
        int rightAnd = 0xd573c0ba & notSecond;
        int rightXor = (notSecond | 0xd573c0ba) & ~rightAnd;
        int rightOr = rightXor & rightAnd | rightXor ^ rightAnd;
        int rightInverse = (rightOr | ~rightOr) & ~rightOr;
        int rightMixed = ~0x801140 & rightInverse | ~rightInverse & 0x801140;
        int rightMasked = rightInverse & 0x801140;
        int rightHigh = 0xfa9cbf77 ^ secondIdentity;
        int rightHighAnd = 0xfa9cbf77 & secondIdentity;
        int rightProduct = (rightMasked & rightMixed | rightMixed ^ rightMasked | ~(rightHigh & rightHighAnd | rightHigh ^ rightHighAnd)) * -713;
        int rightProductAnd = 0xbd3cfe4a & rightProduct;
        int rightSum = rightProductAnd - ~-(-(rightProduct ^ 0xbd3cfe4a | rightProductAnd)) - 1;
        int upperAnd = 0xfa9cbf77 & secondIdentity;
        int upperXor = (0xfa9cbf77 | secondIdentity) & ~upperAnd;
        int upperOr = upperAnd & upperXor | upperXor ^ upperAnd;
        int upperProduct = -(-(((upperOr | ~upperOr) & ~upperOr) * 1426));
        int upperSum = (rightSum & upperProduct) + (upperProduct | rightSum);
        int lowerNot = ~secondIdentity;
        int lowerXor = 0xd0909172 ^ lowerNot;
        int lowerAnd = lowerNot & 0xd0909172;
        int lowerProduct = -~(~(lowerAnd & lowerXor | lowerXor ^ lowerAnd) * 713);
        // consistency check derived from the identity hash
        if (guardLeft <= (upperSum & lowerProduct) + (lowerProduct | upperSum) - 1) {
            ((Object) null).hashCode();
            throw null;
        }
        // For the same reference the method returns true and sets index to counter + 53 modulo
        // 128; with counter 100 that is 153 % 128 = 25.
        if (o == this) {
            int current = counter;
            int shifted = (current ^ 0x35 | current & 0x35) << 1;
            int negated = -(~current & 0x35 | current & ~0x35);
            // (x & y) + (x | y) equals x + y, and shifted is 2 × (current | 0x35) while negated is
            // -(current ^ 0x35), so next reduces to current + 53.
            int next = (shifted & negated) + (negated | shifted);
            index = next % 128;
            int parity = next % 2;
            return true;
        }
        // A null o or any other class returns false here. index is first set to counter + 81 and
        // then overwritten with counter + 69, each modulo 128.
        if (!(o instanceof TransactionSession)) {
            int current = counter;
            int ored = current | 0x51;
            int shifted = ored << 1;
            int negated = -(ored & ~(current & 0x51));
            // (x ^ y) + ((x & y) << 1) is x + y. With shifted = 2 × (current | 0x51) and negated =
            // -(current ^ 0x51), the sum is current + 81.
            int next = (shifted ^ negated) + ((negated & shifted) << 1);
            index = next % 128;
            int parity = next % 2;
            int following = (current ^ 0x45) + ((current & 0x45) << 1);
            index = following % 128;
            int followingParity = following % 2;
            return false;
        }
        TransactionSession rhs = (TransactionSession) o;
        // canEqual is asked of rhs with this as argument, so a subclass overriding the protected
        // canEqual can refuse equality with a plain TransactionSession.
        if (!rhs.canEqual(this)) {
            int current = index;
            // 2 × (current | 0x2a) minus (current ^ 0x2a) is current + 42, so next is index + 41.
            // For example index 10 gives 51, which is odd, so result becomes false and counter is
            // 51.
            int next = ((current | 0x2a) << 1) - (current ^ 0x2a) - 1;
            int wrapped = next % 128;
            counter = wrapped;
            if (next % 2 != 0) {
                result = false;
            }
            int low = wrapped & 0xf;
            int ored = wrapped ^ 0xf | low;
            // low + (wrapped | 0xf) equals wrapped + 15, so with wrapped 51 the new index is 66,
            // which is even, and the stored result is returned.
            int following = (low & ored) + (ored | low);
            index = following % 128;
            if (following % 2 != 0) {
                // An odd following sum throws ArithmeticException from this integer division by
                // zero, and nothing is returned.
                int trap = 10 / 0;
            }
            return result;
        }
        // When the types differ, index becomes counter + 81 modulo 128 and the return value is
        // chosen by that sum's parity: even gives false, odd gives the current result.
        if (getType() != rhs.getType()) {
            int current = counter;
            int low = current & 0x51;
            int next = ((current | 0x51) & ~low) + (low << 1);
            index = next % 128;
            return next % 2 == 0 ? false : result;
        }
        // Both reads go through getIconResource rather than the field, so each of them also
        // rewrites counter from index.
        String this$iconResource = getIconResource();
        String other$iconResource = rhs.getIconResource();
        // The labelled block is left by break when the icons match, either both null or equal by
        // String.equals. Any path that falls out of the block reaches the false return below.
        iconsEqual: {
            if (this$iconResource == null) {
                int current = index;
                // (c & 0xc) + (c | 0xc) - 1 is index + 11; with index 20, counter becomes 31.
                int next = (current & 0xc) + (current | 0xc) - 1;
                int wrapped = next % 128;
                counter = wrapped;
                int parity = next % 2;
                if (other$iconResource == null) {
                    break iconsEqual;
                }
                // Reached only when this icon is null and the other is not; index becomes the
                // wrapped value plus 15.
                int following = ((wrapped | 0xf) << 1) - (wrapped ^ 0xf);
                index = following % 128;
                int followingParity = following % 2;
            } else if (this$iconResource.equals(other$iconResource)) {
                break iconsEqual;
            }
            // -2 - ~x equals x - 1, giving counter + 61. An odd value throws ArithmeticException;
            // an even one returns false.
            int next = -2 - ~(counter + 62);
            index = next % 128;
            if (next % 2 != 0) {
                int trap = 93 / 0;
            }
            return false;
        }
        // As in the first chain, only this object's identity hash and constants are read from here
        // up to the second guard.
        int thirdIdentity = System.identityHashCode(this);
        int notThird = ~thirdIdentity;
        int thirdAnd = 0x5a17f68b & notThird;
        int thirdOr = (notThird | 0x5a17f68b) & ~thirdAnd | thirdAnd;
        int thirdMixed = 0xfe85e6c7 & thirdOr | ~thirdOr & 0x17a1938;
        int thirdMasked = thirdOr & 0x17a1938;
        int thirdCombined = thirdMasked & thirdMixed | thirdMixed ^ thirdMasked;
        int thirdInverse = (thirdCombined | ~thirdCombined) & ~thirdCombined;
        int otherXor = 0xa5fa197c ^ thirdIdentity;
        int otherAnd = 0xa5fa197c & thirdIdentity;
        int otherOr = otherAnd & otherXor | otherXor ^ otherAnd;
        int otherInverse = (otherOr | ~otherOr) & ~otherOr;
        int firstProduct = -(-((thirdInverse & otherInverse | thirdInverse ^ otherInverse) * -302));
        int firstProductAnd = 0xa1138974 & firstProduct;
        int firstShifted = (0xa1138974 ^ firstProduct | firstProductAnd) << 1;
        int firstNegated = -((firstProduct | 0xa1138974) & ~firstProductAnd);
        int firstSum = (firstShifted ^ firstNegated) + ((firstNegated & firstShifted) << 1);
        int secondAnd = 0x5b7fffbb & thirdIdentity;
        int secondProduct = ~((0x5b7fffbb | thirdIdentity) & ~secondAnd | secondAnd) * -604;
        int secondSumAnd = firstSum & secondProduct;
        int secondSumOr = secondProduct ^ firstSum | secondSumAnd;
        int secondSum = (secondSumAnd ^ secondSumOr) + ((secondSumOr & secondSumAnd) << 1);
        int thirdTermAnd = 0x17a1938 & thirdIdentity;
        int thirdTermXor = (thirdIdentity | 0x17a1938) & ~thirdTermAnd;
        int thirdTermInverse = ~(thirdTermXor & thirdTermAnd | thirdTermXor ^ thirdTermAnd);
        int thirdTermMixed = ~thirdTermInverse & 0x121008 | ~0x121008 & thirdTermInverse;
        int thirdTermMasked = thirdTermInverse & 0x121008;
        int thirdProduct = (thirdTermMasked & thirdTermMixed | thirdTermMixed ^ thirdTermMasked) * 302;
        int totalShifted = (secondSum ^ thirdProduct | secondSum & thirdProduct) << 1;
        int totalNegated = -(thirdProduct & ~secondSum | ~thirdProduct & secondSum);
        int total = (totalShifted & totalNegated) + (totalNegated | totalShifted);
        int fourthIdentity = System.identityHashCode(this);
        int fourthInverse = ~(0xbd219f64 & fourthIdentity | 0xbd219f64 ^ fourthIdentity);
        int fourthMixed = ~fourthInverse & 0x421c2088 | 0xbde3df77 & fourthInverse;
        int fourthMasked = fourthInverse & 0x421c2088;
        int fourthCombined = fourthMasked & fourthMixed | fourthMixed ^ fourthMasked;
        int allBits = ~fourthIdentity | fourthIdentity;
        int notFourth = ~fourthIdentity & allBits;
        int notFourthXor = notFourth ^ 0xd23d29c8;
        int notFourthAnd = notFourth & 0xd23d29c8;
        int notFourthOr = notFourthAnd & notFourthXor | notFourthXor ^ notFourthAnd;
        int notFourthInverse = ~(notFourthOr & 0x42de609b | notFourthOr ^ 0x42de609b);
        int fourthProduct = -(-((fourthCombined & notFourthInverse | fourthCombined ^ notFourthInverse) * -470));
        int fourthProductAnd = 0x74bf4413 & fourthProduct;
        int fourthProductOr = fourthProduct ^ 0x74bf4413 | fourthProductAnd;
        int lowMask = ~0xc24013 & fourthIdentity;
        int highMask = (0xff3dbfec | fourthIdentity) & ~lowMask;
        int maskInverse = ~(highMask & lowMask | highMask ^ lowMask);
        int complement = ~fourthIdentity & allBits;
        int complementOr = complement & 0xd23d29c8 | complement ^ 0xd23d29c8;
        int complementAnd = complementOr & 0x42de609b;
        int complementXor = (complementOr | 0x42de609b) & ~complementAnd;
        int complementInverse = ~(complementXor & complementAnd | complementXor ^ complementAnd);
        int tailAnd = maskInverse & complementInverse;
        int tailXor = (complementInverse | maskInverse) & ~tailAnd;
        // second consistency check derived from the identity hash
        if (total > (fourthProductAnd ^ fourthProductOr) + ((fourthProductOr & fourthProductAnd) << 1) - ~((tailXor & tailAnd | tailXor ^ tailAnd) * 470) - 1) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reached only after the reference, class, canEqual, type and icon checks all pass and the
        // second guard does not throw.
        return true;
    }

    /**
     * Combines a value derived from type, the icon's hash and the identity hash through
     * multiply-and-mask chains. counter and index are written at the start, in the icon step and
     * at the end.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int current = counter;
        int xored = current ^ 0x51;
        int doubledAnd = -(-((current & 0x51) << 1));
        // ((x | d) << 1) - (d ^ x) is x + d, and xored plus doubledAnd equals counter + 81, which
        // becomes index modulo 128.
        int next = ((xored | doubledAnd) << 1) - (doubledAnd ^ xored);
        index = next % 128;
        int parity = next % 2;
        int typeValue = getType();
        int identity = System.identityHashCode(this);
        int typeProduct = typeValue * -523;
        int typeSum = (typeProduct & 0x3c9e) + (typeProduct | 0x3c9e);
        // (p & k) + (p | k) is p + k, so typeSum is typeProduct + 0x3c9e, and ~s + (s << 1) is s -
        // 1. For type 0, typeTerm is 0x3c9d.
        int typeTerm = ~typeSum + (typeSum << 1);
        int notType = ~typeValue;
        int notTypeAnd = notType & 0x3b;
        int notTypeInverse = ~((notType | 0x3b) & ~notTypeAnd | notTypeAnd);
        int typeComplement = ~typeValue;
        int typeMixed = ~0x3b & typeComplement | typeValue & 0x3b;
        int typeHigh = ~0x3b & typeValue;
        int typeInverse = ~(typeMixed & typeHigh | typeMixed ^ typeHigh);
        int typeBoth = notTypeInverse & typeInverse;
        int typeEither = (notTypeInverse | typeInverse) & ~typeBoth;
        int typeCombined = typeEither & typeBoth | typeEither ^ typeBoth;
        int notIdentity = ~identity;
        int identityMixed = ~0x3b & notIdentity | identity & 0x3b;
        int identityHigh = ~0x3b & identity;
        int identityInverse = ~(identityMixed & identityHigh | identityMixed ^ identityHigh);
        int crossAnd = typeCombined & identityInverse;
        int crossProduct = -(-(((typeCombined | identityInverse) & ~crossAnd | crossAnd) * 262));
        int partialSum = (~crossProduct & typeTerm | ~typeTerm & crossProduct) + ((typeTerm & crossProduct) << 1);
        int typeLowProduct = -(-(~(0xffffffc4 ^ typeValue | ~0x3b & typeValue) * -786));
        int partialAnd = partialSum & typeLowProduct;
        // a - ~b - 1 equals a + b, so partialTotal is partialSum + typeLowProduct, wrapping on int
        // overflow.
        int partialTotal = partialAnd - ~(typeLowProduct ^ partialSum | partialAnd) - 1;
        int identityComplement = (identity | notIdentity) & ~identity;
        int complementLow = ~0x3b & identityComplement;
        int complementMixed = (identityComplement | 0xffffffc4) & ~complementLow;
        int complementInverse = ~(complementMixed & complementLow | complementMixed ^ complementLow);
        int typeNegation = ~typeValue & (typeComplement | typeValue);
        int negationXor = typeNegation ^ 0x3b;
        int negationAnd = typeNegation & 0x3b;
        int negationOr = negationAnd & negationXor | negationXor ^ negationAnd;
        int negationInverse = (negationOr | ~negationOr) & ~negationOr;
        int pairMixed = ~negationInverse & complementInverse | ~complementInverse & negationInverse;
        int pairAnd = complementInverse & negationInverse;
        int pairCombined = pairAnd & pairMixed | pairMixed ^ pairAnd;
        int typeLow = ~0x3b & typeValue;
        int typeLowMixed = (typeValue | 0xffffffc4) & ~typeLow;
        int typeLowCombined = typeLowMixed & typeLow | typeLowMixed ^ typeLow;
        int typeLowInverse = (typeLowCombined | ~typeLowCombined) & ~typeLowCombined;
        int finalMixed = ~typeLowInverse & pairCombined | ~pairCombined & typeLowInverse;
        int finalAnd = typeLowInverse & pairCombined;
        int typeHash = partialTotal + (finalAnd & finalMixed | finalMixed ^ finalAnd) * 262;
        String iconResource = getIconResource();
        // typeScaled feeds only the mask terms further down; the linear weighted term uses
        // typeHash directly.
        int typeScaled = typeHash * 59;
        int iconHash;
        // A null icon gets a fixed hash of 68 or 43, chosen by the parity of counter + 59. With
        // counter 1 the sum is 60, which is even, so iconHash is 43 and index is 60.
        if (iconResource == null) {
            int counterValue = counter;
            int low = counterValue & 0x3b;
            int ored = counterValue ^ 0x3b | low;
            int advanced = (low ^ ored) + ((ored & low) << 1);
            index = advanced % 128;
            if (advanced % 2 != 0) {
                iconHash = 68;
            } else {
                iconHash = 43;
            }
        } else {
            // A present icon uses String.hashCode, and counter is then set to index + 49 modulo
            // 128.
            iconHash = iconResource.hashCode();
            int indexValue = index;
            int advanced = (indexValue & 0x31) + (indexValue | 0x31);
            counter = advanced % 128;
            int advancedParity = advanced % 2;
        }
        int secondIdentity = System.identityHashCode(this);
        // x - ~y - 1 is x + y, so weighted is -495 × iconHash plus -29205 × typeHash, where 29205
        // is 495 × 59.
        int weighted = iconHash * -495 - ~(typeHash * -29205) - 1;
        int notIcon = ~iconHash;
        int notScaled = ~typeScaled;
        int notXor = notIcon ^ notScaled;
        int notAnd = notIcon & notScaled;
        int notInverse = ~(notAnd & notXor | notXor ^ notAnd);
        int iconComplement = ~iconHash;
        int iconXor = iconComplement ^ secondIdentity;
        int notSecond = ~secondIdentity;
        int iconAnd = iconComplement & secondIdentity;
        int iconOr = iconXor & iconAnd | iconXor ^ iconAnd;
        int iconInverse = (iconOr | ~iconOr) & ~iconOr;
        int mixXor = notInverse ^ iconInverse;
        int mixAnd = notInverse & iconInverse;
        int mixProduct = (mixAnd & mixXor | mixXor ^ mixAnd) * 992;
        int sumXor = weighted ^ mixProduct;
        int sumShifted = (mixProduct & weighted | sumXor) << 1;
        int sumNegated = -sumXor;
        // sumShifted is 2 × (weighted | mixProduct) and sumNegated is -(weighted ^ mixProduct), so
        // their (s & n) + (s | n) sum is weighted + mixProduct.
        int sumTotal = (sumShifted & sumNegated) + (sumShifted | sumNegated);
        int iconNegation = ~iconHash;
        int iconBits = (iconNegation | iconHash) & iconComplement;
        int iconScaledAnd = iconBits & notScaled;
        int iconScaledXor = (iconBits | notScaled) & ~iconScaledAnd;
        int iconScaledInverse = ~(iconScaledXor & iconScaledAnd | iconScaledXor ^ iconScaledAnd);
        int iconIdentityInverse = ~(iconComplement & notSecond | ~iconComplement & secondIdentity | iconComplement & secondIdentity);
        int innerMixed = ~iconIdentityInverse & iconScaledInverse | ~iconScaledInverse & iconIdentityInverse;
        int innerAnd = iconScaledInverse & iconIdentityInverse;
        int innerCombined = innerAnd & innerMixed | innerMixed ^ innerAnd;
        int secondComplement = ~secondIdentity & (notSecond | secondIdentity);
        int outerMixed = iconNegation & secondComplement | ~secondComplement & iconHash;
        int outerAnd = iconHash & secondComplement;
        int outerCombined = outerAnd & outerMixed | outerMixed ^ outerAnd;
        int outerScaledAnd = outerCombined & typeScaled;
        int outerScaledXor = (outerCombined | typeScaled) & ~outerScaledAnd;
        int outerInverse = ~(outerScaledXor & outerScaledAnd | outerScaledXor ^ outerScaledAnd);
        int tailAnd = innerCombined & outerInverse;
        int tailXor = (outerInverse | innerCombined) & ~tailAnd;
        // a - ~b - 1 equals a + b, so tailSum is sumTotal plus the masked tail term times -496.
        int tailSum = sumTotal - ~-(-((tailXor & tailAnd | tailXor ^ tailAnd) * -496)) - 1;
        int scaledIdentityAnd = typeScaled & secondIdentity;
        int scaledIdentityXor = (typeScaled | secondIdentity) & ~scaledIdentityAnd;
        int scaledProduct = -(-((scaledIdentityAnd & scaledIdentityXor | scaledIdentityXor ^ scaledIdentityAnd) * 496));
        int resultAnd = tailSum & scaledProduct;
        int resultOr = -(-(scaledProduct | tailSum));
        int lastCounter = counter;
        int lastAnd = lastCounter & 0x7d;
        int lastOr = lastCounter ^ 0x7d | lastAnd;
        // (a ^ o) + ((o & a) << 1) is a + o, which here is counter + 125 and becomes index modulo
        // 128.
        int lastNext = (lastAnd ^ lastOr) + ((lastOr & lastAnd) << 1);
        index = lastNext % 128;
        int lastParity = lastNext % 2;
        // resultAnd's bits all lie within resultOr, so this expression equals resultOr +
        // resultAnd, which is tailSum + scaledProduct.
        return ((resultAnd | resultOr) << 1) - (resultOr ^ resultAnd);
    }

    /**
     * counter becomes index + 47 modulo 128, and the instanceof answer is returned only when that
     * sum is odd; an even sum throws ArithmeticException. With index 0 the sum is 47, so the
     * answer is returned.
     */
    protected boolean canEqual(final Object other) {
        int zero = 2 % 2;
        int current = index;
        int low = current & 0x2f;
        int ored = current ^ 0x2f | low;
        int next = (low ^ ored) + ((ored & low) << 1);
        counter = next % 128;
        int parity = next % 2;
        boolean matches = other instanceof TransactionSession;
        if (parity == 0) {
            int trap = 83 / 0;
        }
        return matches;
    }

    public String getIconResource() {
        int zero = 2 % 2;
        int current = index;
        int low = current & 0x57;
        // low - ~(x) - 1 is low + x, and low + (current ^ 0x57 | low) is current + 87.
        int next = low - ~(current ^ 0x57 | low) - 1;
        counter = next % 128;
        String iconResource;
        // Both branches read the same field; on an even sum the division by zero throws
        // ArithmeticException after the read.
        if (next % 2 == 0) {
            iconResource = this.iconResource;
            int trap = 85 / 0;
        } else {
            iconResource = this.iconResource;
        }
        // This reduces to index + 13, which overwrites the index + 87 written above. With index 0
        // the first sum is 87 (odd), the field is returned and counter ends at 13.
        int following = (current ^ 0xd) - ~-(-((current & 0xd) << 1)) - 1;
        counter = following % 128;
        int parity = following % 2;
        return iconResource;
    }

    // rolling counters updated by the accessors above
    private static int index;
    /**
     * Static, so every instance shares it; it starts at 1 while index starts at 0. Each update
     * adds a small positive amount to a value below 128 before taking % 128, which keeps both in 0
     * to 127.
     */
    private static int counter = 1;
    /**
     * counter becomes index + 89 and then index + 17, each modulo 128. An even second sum throws
     * NullPointerException instead of returning type; with index 0, 17 is odd, so type is returned
     * and counter is 17.
     */
    public int getType() {
        int zero = 2 % 2;
        int current = index;
        int shifted = current + 90;
        // ~s + (s << 1) equals s - 1, hence index + 89.
        int next = ~shifted + (shifted << 1);
        counter = next % 128;
        int parity = next % 2;
        int type = this.type;
        int low = current & 0x11;
        int ored = -(-(current | 0x11));
        // low's bits lie within ored, so 2 × ored − (ored ^ low) is ored + low, which is index +
        // 17.
        int following = ((low | ored) << 1) - (ored ^ low);
        counter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return type;
    }

    /**
     * Sets the inherited records path and service callback before this session's own fields;
     * iconResource may be null, which equals and hashCode both handle.
     */
    public TransactionSession(String iconResource, int type, GetTransactionCallback getTransactionCallback) {
        setRecords(ApiPaths.resolve(ApiPaths.RECORDS));
        setService(getTransactionCallback);
        this.iconResource = iconResource;
        this.type = type;
    }
}
