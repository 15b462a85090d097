/*
 * Holds one text string, set through a constructor or setText and read through getText. setText
 * computes two values from the identity hash code and stores the text before comparing them, so
 * the text is stored even if the comparison throws. getText works out a step from the static
 * stepCount, keeps it modulo 128 in lastStep, and returns text only when the step is odd.
 */
package app.payment;

import app.payment.cs;

public class TextHolder2 extends cs {
    private static int lastStep;
    /**
     * Private and never written in this class, so it keeps its default value of 0.
     */
    private static int stepCount;
    private String text;

    static {
        TextHolder2.lastStep = 1;
    }

    /**
     * Stores text as given, including null; the no-argument constructor leaves it null.
     */
    public TextHolder2(String text) {
        this.text = text;
    }

    public TextHolder2() {
    }

    public void setText(String text) {
        // Guard values computed from the identity hash code.
        int hash = System.identityHashCode(this);
        int notHash = ~hash;
        int maskedA = ~notHash & 0xdad5c46f | 0x252a3b90 & notHash;
        int notHashLow = notHash & 0xdad5c46f;
        int unionA = notHashLow & maskedA | maskedA ^ notHashLow;
        int invertedA = ~(unionA & 0x155e7d0f | unionA ^ 0x155e7d0f);
        int xorB = 0x357e7f9f ^ hash;
        int andB = 0x357e7f9f & hash;
        int invertedB = ~(andB & xorB | xorB ^ andB);
        int xorAB = ~invertedB & invertedA | ~invertedA & invertedB;
        int andAB = invertedA & invertedB;
        int scaledAB = -(-((andAB & xorAB | xorAB ^ andAB) * -302));
        int andC = 0xdce374cd & scaledAB;
        int andD = 0xdfdffd6f & hash;
        int xorD = (0xdfdffd6f | hash) & ~andD;
        // The first term, (2 * (a ^ b | a & b)) - ((a | b) & ~(a & b)), simplifies to 2 * (a | b)
        // - (a ^ b), which equals a + b.
        int sumC = ((0xdce374cd ^ scaledAB | andC) << 1) - ((scaledAB | 0xdce374cd) & ~andC) + ~(xorD & andD | xorD ^ andD) * -604;
        int xorE = 0x155e7d0f ^ hash;
        int andE = hash & 0x155e7d0f;
        int unionE = andE & xorE | xorE ^ andE;
        int invertedE = (unionE | ~unionE) & ~unionE;
        int scaledE = (invertedE & 0x1054440f | 0x1054440f ^ invertedE) * 302;
        int carryLeft = (sumC ^ scaledE | sumC & scaledE) << 1;
        int negatedDiff = -(scaledE & ~sumC | ~scaledE & sumC);
        // carryLeft is 2 * (sumC | scaledE) and negatedDiff is -(sumC ^ scaledE), so their sum is
        // sumC + scaledE, added here without the + operator.
        int leftSide = (carryLeft ^ negatedDiff) + ((negatedDiff & carryLeft) << 1);
        int hashAgain = System.identityHashCode(this);
        int notHashAgain = ~hashAgain;
        int maskedF = ~notHashAgain & 0xafe9caab | notHashAgain & 0x50163554;
        int andF = 0xafe9caab & notHashAgain;
        int invertedF = ~(maskedF & andF | maskedF ^ andF);
        int unionF = invertedF & 0x50040454 | (0xaffbfbab & invertedF | ~invertedF & 0x50040454);
        int maskedG = notHashAgain & 0xd9244cfd | ~notHashAgain & 0x26dbb302;
        int andG = notHashAgain & 0x26dbb302;
        int invertedG = ~(maskedG & andG | maskedG ^ andG);
        int unionFG = unionF & invertedG | unionF ^ invertedG;
        int invertedH = ~(0xd9367dfd | hashAgain);
        int scaledFG = (unionFG & invertedH | unionFG ^ invertedH) * 590;
        int andI = 0x7bca4152 & scaledFG;
        int xorI = (scaledFG | 0x7bca4152) & ~andI;
        int carryI = -(-(andI << 1));
        int sumI = (xorI & carryI) + (xorI | carryI);
        int xorJ = 0xafe9caab ^ notHashAgain;
        int andJ = 0xafe9caab & notHashAgain;
        int unionJ = xorJ & andJ | xorJ ^ andJ;
        int invertedJ = (unionJ | ~unionJ) & ~unionJ;
        int xorK = invertedJ ^ 0x50040454;
        int andK = invertedJ & 0x50040454;
        int unionK = andK & xorK | xorK ^ andK;
        int invertedL = ~(notHashAgain ^ 0x26dbb302 | notHashAgain & 0x26dbb302);
        int scaledKL = -(-((unionK & invertedL | unionK ^ invertedL) * -1180));
        int xorM = ~scaledKL & sumI | ~sumI & scaledKL;
        int carryM = -(-((scaledKL & sumI) << 1));
        // 2 * (a | b) - (a ^ b) equals a + b, so sumM is sumI + scaledKL.
        int sumM = ((xorM | carryM) << 1) - (carryM ^ xorM);
        int notHashThird = ~hashAgain;
        int maskedN = ~notHashThird & 0xd9244cfd | notHashThird & 0x26dbb302;
        int andN = notHashThird & 0xd9244cfd;
        int invertedN = ~(andN & maskedN | maskedN ^ andN);
        int invertedO = ~(notHashAgain & 0x50163554 | notHashAgain ^ 0x50163554);
        int xorNO = ~invertedO & invertedN | ~invertedN & invertedO;
        int andNO = invertedN & invertedO;
        int scaledNO = (andNO & xorNO | xorNO ^ andNO) * 590;
        // Assigned before the comparison, so the new text is kept whatever the comparison decides.
        this.text = text;
        // The right side is 2 * (sumM | scaledNO) - (scaledNO ^ sumM), which equals sumM +
        // scaledNO.
        if(leftSide > ((sumM | scaledNO) << 1) - (scaledNO ^ sumM)) {
            throw null;
        }
    }

    public String getText() {
        int count = TextHolder2.stepCount;
        int low = count & 0x3b;
        int combined = count ^ 0x3b | low;
        // low | combined equals count | 0x3b, and combined ^ low equals count ^ 0x3b, so step is
        // count + 59. With stepCount 0, step is 59, lastStep becomes 59, and because 59 is odd the
        // text is returned.
        int step = ((low | combined) << 1) - (combined ^ low);
        TextHolder2.lastStep = step % 128;
        if(step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return this.text;
    }
}
