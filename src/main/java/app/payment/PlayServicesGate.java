/*
 * Keeps one shared instance bound to an Android Context and checks whether Google Play services
 * are usable on the device. getInstance replaces the stored context on every call, so
 * isPlayServicesAvailable always queries with the most recently supplied one. getResult returns
 * the PLAY_SERVICES_UNAVAILABLE failure without checking availability. flowStep and flowSeed are
 * shared counters that each method reassigns mod 128.
 */
package app.payment;

import android.content.Context;

import com.cysafen.cbp.application.Failure;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Singleton responsible for checking the availability of Google Play Services
 * on the device and providing the associated failure when it is not available.
 */
public class PlayServicesGate extends BaseResult {

    private static int flowStep;
    private static int flowSeed = 1;
    private static PlayServicesGate singleton;
    /**
     * Not final, because each getInstance call overwrites it.
     */
    private Context context;

    private PlayServicesGate(Context context) {
        this.context = context;
    }

    public static PlayServicesGate getInstance(Context context) {
        return (PlayServicesGate) dispatch(new Object[]{context}, 1887072876, -1887072876, (int) System.currentTimeMillis());
    }

    /**
     * The three int keys are ignored; every call goes to initInstance.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return initInstance(args);
    }

    private static Object initInstance(Object[] args) {
        Context result = (Context) args[0];
        int zero = 2 % 2;
        int seed = flowSeed;
        int next = (seed ^ 0x1f) - ~((seed & 0x1f) << 1) - 1;
        flowStep = next % 128;
        // An odd next raises a NullPointerException before any instance is created or returned.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (singleton == null) {
            singleton = new PlayServicesGate(result);
            int step = flowStep;
            int diff = step & ~0x73 | ~step & 0x73;
            int carry = -(-((step & 0x73) << 1));
            int createdNext = ((diff | carry) << 1) - (carry ^ diff);
            flowSeed = createdNext % 128;
            if (createdNext % 2 == 0) {
                int one = 3 / 3;
            }
        }
        PlayServicesGate instance = singleton;
        // An existing instance is rebound to the new context, not just a newly created one.
        instance.context = result;
        int exitSeed = flowSeed;
        int exitCommon = exitSeed & 0x51;
        int exitNext = ((exitSeed | 0x51) & ~exitCommon) + (exitCommon << 1);
        flowStep = exitNext % 128;
        int exitParity = exitNext % 2;
        return instance;
    }

    @Override
    public Object getResult() {
        int zero = 2 % 2;
        int entrySeed = flowSeed;
        int entryNext = (entrySeed & 0xf) + (entrySeed | 0xf);
        flowStep = entryNext % 128;
        int entryParity = entryNext % 2;
        // The failure comes from getAssistFailure, which returns a fixed constant. An odd
        // entryParity then throws ArithmeticException through 14 / 0.
        Failure failure = getAssistFailure();
        if (entryParity != 0) {
            int trap = 14 / 0;
        }
        int exitSeed = flowSeed;
        int exitNext = (exitSeed ^ 0xd) + ((exitSeed & 0xd) << 1);
        flowStep = exitNext % 128;
        int exitParity = exitNext % 2;
        return failure;
    }

    @Override
    public boolean isPlayServicesAvailable() {
        int zero = 2 % 2;
        int seed = flowSeed;
        int diff = seed & ~0x53 | ~seed & 0x53;
        int carry = -(-((seed & 0x53) << 1));
        int next = (diff & carry) + (carry | diff);
        flowStep = next % 128;
        if (next % 2 != 0) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            ((Object) null).hashCode();
            throw null;
        }
        // GoogleApiAvailability returns 0 (ConnectionResult.SUCCESS) only when services are ready.
        // Any other code, such as missing or outdated services, leads to false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
            int missingSeed = flowSeed;
            int missingCommon = missingSeed & 0x69;
            int missingUnion = missingSeed ^ 0x69 | missingCommon;
            int missingNext = ((missingCommon | missingUnion) << 1) - (missingUnion ^ missingCommon);
            flowStep = missingNext % 128;
            if (missingNext % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        int availableSeed = flowSeed;
        int availableCommon = availableSeed & 0x1b;
        int availableNext = ((availableSeed | 0x1b) & ~availableCommon) + (availableCommon << 1);
        flowStep = availableNext % 128;
        if (availableNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    public Failure getAssistFailure() {
        int zero = 2 % 2;
        int step = flowStep;
        int next = (step & 0x77) + (step | 0x77);
        flowSeed = next % 128;
        int parity = next % 2;
        // Always the same failure constant; the flow arithmetic around it only decides whether a
        // NullPointerException is thrown instead.
        Failure local = Failure.PLAY_SERVICES_UNAVAILABLE;
        int seed = flowSeed;
        int exitNext = ((seed ^ 0x51 | seed & 0x51) << 1) - ~-(~seed & 0x51 | seed & ~0x51) - 1;
        flowStep = exitNext % 128;
        if (exitNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return local;
    }
}
