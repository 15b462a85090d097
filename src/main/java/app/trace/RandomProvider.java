package app.trace;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Source of random numbers for span ids: the calling thread's own generator, so threads creating
 * ids do not contend for one shared seed.
 */
public final class RandomProvider {
    private RandomProvider() {
    }

    public static Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
