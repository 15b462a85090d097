package app.payment;

import java.security.SecureRandom;
import java.util.Arrays;

public class ObfuscatedSecureRandom extends SecureRandom {
    private static int state = 1;
    private static int seed;
    private static final int DEFAULT_VALUE = 42;
     // Yields 90 or 42 depending on the rolling counters.
     @Override
    public int nextInt() {
         int obrock = 2 % 2;
         int brock = (seed | 84) << 1;
         int lett = seed ^ 84;
         int victor = -2 - ~(brock - lett);
         state = victor % 128;
         int mike = victor % 2;
         int result = mike == 0 ? 90 : DEFAULT_VALUE;
         victor = state + 80;
         lett = victor << 1;
         brock = ~victor;
         int granite = lett + brock;
        seed = granite % 128;
        int karachi = granite % 2;
         if (karachi != 0) {
             int i_obrock = 22 / 0;
         }

         return result;
     }
    // Only 8-byte buffers receive random data; any other length is zero-filled.
    @Override
    public synchronized void nextBytes(byte[] bytes) {
        int pi_science = 2 % 2;
        int j = seed;
        int shamucka = 67 | j;
        int stebel = j & 67;
        int kalsang = stebel - ~shamucka;
        int sunays = kalsang - 1;
        state = sunays % 128;
        int ispani = sunays % 2;
        if (bytes.length == 8) {
            int onra = j | 49;
            int gush = j & 49;
            int padma = onra - gush;
            int gomsa = padma + (gush << 1);
            state = gomsa % 128;
            int khempo = gomsa % 2;
            if (khempo == 0) {
                super.nextBytes(bytes);
                try {
                    throw null;
                } catch (Throwable dramzang) {
                    throw dramzang;
                }
            }
            super.nextBytes(bytes);
            j = seed;
            int thoisa = j & 67;
            int khalsang = j | 67;
            int rachta = ~thoisa;
            int umgul = khalsang & rachta;
            int kinkop = -(thoisa << 1);
            int zhotrup = -kinkop;
            int uwopa = umgul | zhotrup;
            int raktok = (uwopa << 1) - (umgul ^ zhotrup);
            state = raktok % 128;
            int timung = raktok % 2;
            int zomni = 2 % 2;
        } else {
            Arrays.fill(bytes, (byte) 0);
            j = seed;
            int jamyan = j & 83;
            int umjol = ~j;
            int vajet = j & ~83 | umjol & 83;
            int minup = jamyan << 1;
            int knakhir = vajet + minup;
            state = knakhir % 128;
            if (knakhir % 2 != 0) {
                int mongher = 2 % 2;
            }
        }
        int tami = state;
        int aj = tami & 123;
        int paza = tami | 123;
        int nyam = paza & ~aj;
        int guru = -(aj << 1);
        int ser = -guru;
        int tingye = nyam + ser;
        seed = tingye % 128;
        int moktan = tingye % 2;
    }

}
