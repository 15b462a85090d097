/*
 * Runs a fixed list of integrity checks against an Android Context. The constructor registers
 * three checks, and initialize calls init then verify on each in registration order.
 */
package app.payment;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry implements PaymentService2 {
    private List<IntegrityCheck> modules;
    private static int counterA = 0;
    private static int counterB = 1;

    public ModuleRegistry() {
        this.modules = new ArrayList<>();
        this.modules.add(new IntegrityChecker());
        this.modules.add(new PackageVerifier());
        this.modules.add(new RootDetector());
    }

    @Override
    public void initialize(Context context) throws ProcessingException2 {
        counterA = (counterB + 47) % 128;
        counterA = (counterB + 45) % 128;
        // An exception from any init or verify leaves the later checks unrun.
        for (IntegrityCheck integrityCheck : this.modules) {
            counterA = (counterB + 1) % 128;
            integrityCheck.init(context);
            integrityCheck.verify();
            counterA = (counterB + 11) % 128;
        }
        counterB = (counterA + 117) % 128;
    }
}
