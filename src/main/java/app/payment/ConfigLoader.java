/*
 * Hands out one shared StreamParser instance: create builds it on first use and loads the given
 * bytes and card into it on each call. The getters report fixed length bounds.
 */
package app.payment;

public final class ConfigLoader extends StreamParser {
    private static int StartDetection2 = 1;
    private static ConfigLoader StartDetection0;
    private static final int StartDetection3 = 45;
    private static int StartDetection4;
    private static final int StartDetection5 = 35;

    public static ConfigLoader create(byte[] bArr, Card2 card2) {
        int i = StartDetection2 + 21;
        StartDetection4 = i % 128;
        int i2 = i % 2;
        // Later calls reuse this object, replacing earlier callers' data and card.
        if (StartDetection0 == null) {
            StartDetection0 = new ConfigLoader();
            int i3 = StartDetection4 + 93;
            StartDetection2 = i3 % 128;
            int i4 = i3 % 2;
        }
        StartDetection0.setData(bArr);
        StartDetection0.setCard(card2);
        return StartDetection0;
    }

    @Override
    public int getMaxLength() {
        int i = StartDetection2 + 123;
        StartDetection4 = i % 128;
        int i2 = i % 2;
        int i3 = StartDetection4 + 75;
        StartDetection2 = i3 % 128;
        int i4 = i3 % 2;
        return StartDetection3;
    }

    @Override
    public int getMinLength() {
        int i = StartDetection4 + 49;
        StartDetection2 = i % 128;
        // From the initial counter 0 the sum is 49, which is odd, so 35 is returned.
        return i % 2 == 0 ? 89 : StartDetection5;
    }
}
