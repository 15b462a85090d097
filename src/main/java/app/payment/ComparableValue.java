package app.payment;

// The counter updates never change the results: any two instances are equal.
public class ComparableValue extends RequestParams {
    private static int state = 1;
    private static int seed;
    @Override
    public boolean equals(final java.lang.Object o) {
        int kaishin = 2 % 2;
        int mukzen = state;
        int kanah = mukzen & 29;
        int duff = mukzen | 29;
        int bail = duff & ~kanah;
        int rider = -(kanah << 1);
        int ronda = bail + -rider;
        seed = ronda % 128;
        int vijji = ronda % 2;
        if (vijji != 0) {
            int qirgiz = 33 / 0;
            if (o == this) {
                qirgiz = mukzen + 27;
                seed = qirgiz % 128;
                int quireq = qirgiz % 2;
                return true;
            }
        } else if (o == this) {
            int qirgiz = mukzen + 27;
            seed = qirgiz % 128;
            int quireq = qirgiz % 2;
            return true;
        }
        if ((o instanceof ComparableValue)) {
            if (((ComparableValue) o).canEqual(this)) {
                int kyazuf = state;
                int gayab = kyazuf ^ 1;
                int hukum = kyazuf & 1;
                int vigyan = gayab + (hukum << 1);
                seed = vigyan % 128;
                int jakar = vigyan % 2;
                return true;
            } else {
                int karele = seed;
                int bhangal = karele & 43;
                int bunmas = karele | 43;
                int chakhu = bunmas & ~bhangal;
                int khakan = -(bhangal << 1);
                int mosa = -khakan;
                int sokpa = chakhu + mosa;
                state = sokpa % 128;
                int tuty = sokpa % 2;
                return false;
            }
        } else {
            int shared = mukzen & 109;
            int bugle = mukzen | 109;
            int attire = ~shared;
            int aatish = bugle & attire;
            int bhancha = -(shared << 1);
            int booki = -bhancha;
            int geovani = aatish + booki;
            seed = geovani % 128;
            int tania = geovani % 2;
            int karat = mukzen & 57;
            int oblation = mukzen | 57;
            int niak = karat + oblation;
            seed = niak % 128;
            int araben = niak % 2;
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        int navoji = 2 % 2;
        int bams = state;
        int myrad = bams & 24;
        int bursa = bams ^ 24;
        int shaina = myrad << 1;
        int ghing = bursa + shaina;
        int gandhi = ghing - 1;
        seed = gandhi % 128;
        int khabran = gandhi % 2;
        return 1;
    }
    
    protected boolean canEqual(final Object other) {
        int kium = 2 % 2;
        int talat = state;
        int zuber = talat ^ 19;
        int rayban = talat & 19;
        int chaina = zuber | rayban;
        int tungal = (chaina << 1) - zuber;
        seed = tungal % 128;
        int kerkun = tungal % 2;
        boolean niamat = other instanceof ComparableValue;
        if (kerkun != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return niamat;
    }
}
