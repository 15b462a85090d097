/*
 * Hands out one shared DisplayChecker and reports, through isActive, whether any display listed by
 * DisplayManagerCompat is in state 1, with getValue and getFailure both yielding
 * Failure.DISPLAY_CHECK_FAILED as the failure to report. getInstance packs the context into an
 * array for dispatch, which creates the instance on first use and rebinds its context on every
 * call, so isActive queries the context passed by the most recent getInstance call.
 */
package app.payment;

import android.content.Context;
import android.view.Display;

import androidx.core.hardware.display.DisplayManagerCompat;

import com.cysafen.cbp.application.Failure;

public class DisplayChecker extends ValueProvider {
    private static int indexB;
    private static int indexA = 1;

    private Context context;

    /**
     * Created once, on the first dispatch, and kept from then on; later calls only replace its
     * context.
     */
    private static DisplayChecker instance;

    public static Object dispatch(Object[] array, int dispatchKey, int dispatchCheck, int timestamp) {
        Context context = (Context) array[0];

        indexA = (indexB + 57) % 128;
        if (instance == null) {
            instance = new DisplayChecker(context);
            indexB = (indexA + 121) % 128;
        }

        // Applies to every holder of the shared instance, since all of them get this same object
        // back.
        instance.context = context;

        indexA = (indexB + 125) % 128;
        return instance;
    }

    @Override
    public Object getValue() {
        int counter = indexB + 89;
        indexA = counter % 128;
        Failure failure = getFailure();
        if (counter % 2 == 0) {
            int trap = 60 / 0;
        }
        indexB = (indexA + 31) % 128;
        return failure;
    }

    private DisplayChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isActive() {
        indexA = (indexB + 65) % 128;
        Display[] displays = DisplayManagerCompat.getInstance(context).getDisplays();
        int length = displays.length;
        indexA = (indexB + 9) % 128;
        int d = 0;

        // Stops at the first display whose state equals 1 and returns true; an empty display array
        // skips the loop and gives false.
        while (d < length) {
            int counter = indexA + 15;
            indexB = counter % 128;

            if (counter % 2 != 0 ? displays[d].getState() == 1 : displays[d].getState() == 1) {
                int next = indexB + 101;
                indexA = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return true;
            }

            d++;
            indexA = (indexB + 33) % 128;
        }
        indexB = (indexA + 123) % 128;
        return false;
    }

    public Failure getFailure() {
        int counter = indexB + 17;
        indexA = counter % 128;
        Failure failure = Failure.DISPLAY_CHECK_FAILED;
        if (counter % 2 == 0) {
            throw null;
        }
        return failure;
    }

    public static DisplayChecker getInstance(Context context) {
        return (DisplayChecker) dispatch(new Object[]{context}, -1112292820, 1112292820, (int) System.currentTimeMillis());
    }
}
