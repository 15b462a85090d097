/*
 * Checks whether any package from three fixed name lists is installed, and makes verify throw
 * ProcessingException2 for the first list that has a hit. Every check goes through the static
 * dispatch, which picks a routine from selector plus mask. Each list routine copies a StringTable
 * array into an ArrayList and calls dispatch again, which reaches queryPackages. queryPackages
 * looks each name up through PackageManager by reflection and records a hit in packageIndex. The
 * static counters hintA and hintB advance by constants modulo 128 throughout.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageVerifier implements IntegrityCheck {

    /**
     * Set by attach and read by queryPackages to get the PackageManager, so attach must run before
     * verify.
     */
    private Context context;
    /**
     * Index, in the list last scanned, of the last installed package found; verify passes it to
     * DetectionMessages.
     */
    private int packageIndex;
    private static int hintA;
    private static int hintB = 1;

    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        // Checked over all eight combinations of selector, mask and seed bits, the expression
        // equals selector bit plus mask bit, so flags is selector + mask and seed has no effect.
        // -405286400 + 405286401 = 1 runs queryPackages, 3 (-1226046508 + 1226046511) runs
        // dispatchStringsA, 2 (-1833883972 + 1833883974) runs the StringTable.secondaryPackages
        // branch, and 0 (1017302135 - 1017302135) falls to dispatchStringsB.
        int notSelector = ~selector;
        int notSeed = ~seed;
        // Mixed-arithmetic selection of the check to run
        int flags = selector * 302 + mask * 603 + (~(notSelector | notSeed) | mask) * -602
                + (~(selector | notSeed | mask) | (~(seed | notSelector) | ~(~mask | notSelector))) * -301
                + ~(notSeed | mask) * 301;
        Object result;
        if (flags != 1) {
            if (flags != 2) {
                result = flags != 3 ? dispatchStringsB(args) : dispatchStringsA(args);
            } else {
                PackageVerifier self = (PackageVerifier) args[0];
                ArrayList<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(StringTable.secondaryPackages));
                boolean checkResult = ((Boolean) dispatch(new Object[]{self, list}, -405286400, 405286401, System.identityHashCode(self))).booleanValue();
                int i = hintA;
                int diff = i ^ 0x73;
                // This reduces to hintB = (hintA + 0x73) % 128.
                int sum = ((i & 0x73 | diff) << 1) - diff;
                hintB = sum % 128;
                result = Boolean.valueOf(checkResult);
            }
        } else {
            result = queryPackages(args);
        }
        return result;
    }

    @Override
    public void attach(Context context) {
        int hint = hintB;
        // This reduces to hintA = (hintB + 65) % 128.
        int sum = (hint & ~0x41 | ~hint & 0x41) + ((hint & 0x41) << 1);
        hintA = sum % 128;
        if (sum % 2 != 0) {
            this.context = context;
            int i = 20 / 0;
        } else {
            this.context = context;
        }
    }

    @Override
    public void verify() throws ProcessingException2 {
        // The checks run in a fixed order: stringsA, then stringsB, then secondaryPackages. The
        // first that finds an installed package throws with messageOne, messageTwo or
        // messageThree, built from the packageIndex that its scan set.
        Object[] args = {this};
        int hint = hintA;
        int diff = hint ^ 0x1f;
        int carry = -(-((hint & 0x1f) << 1));
        int sum = (diff & carry) + (carry | diff);
        hintB = sum % 128;
        if (sum % 2 == 0) {
            boolean rooted = ((Boolean) dispatch(args, -1226046508, 1226046511, System.identityHashCode(this))).booleanValue();
            int i = 86 / 0;
            if (rooted) {
                throw new ProcessingException2(DetectionMessages.messageOne(this.packageIndex));
            }
        } else if (((Boolean) dispatch(args, -1226046508, 1226046511, System.identityHashCode(this))).booleanValue()) {
            throw new ProcessingException2(DetectionMessages.messageOne(this.packageIndex));
        }
        if (((Boolean) dispatch(args, 1017302135, -1017302135, System.identityHashCode(this))).booleanValue()) {
            throw new ProcessingException2(DetectionMessages.messageTwo(this.packageIndex));
        }
        if (((Boolean) dispatch(args, -1833883972, 1833883974, System.identityHashCode(this))).booleanValue()) {
            throw new ProcessingException2(DetectionMessages.messageThree(this.packageIndex));
        }
        int next = hintB;
        // (next & 1) + (next | 1) is next + 1, so a pass with no hit leaves hintA = (hintB + 1) %
        // 128.
        int result = (next & 1) + (next | 1);
        hintA = result % 128;
    }

    private static Object dispatchStringsA(Object[] args) {
        PackageVerifier self = (PackageVerifier) args[0];
        ArrayList<String> list = new ArrayList<>();
        // The list is scanned by dispatch with selector + mask = 1, that is queryPackages;
        // afterwards hintA = (hintB + 15) % 128.
        list.addAll(Arrays.asList(StringTable.stringsA));
        boolean result = ((Boolean) dispatch(new Object[]{self, list}, -405286400, 405286401, System.identityHashCode(self))).booleanValue();
        int next = hintB + 15;
        hintA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Boolean.valueOf(result);
    }

    private static Object dispatchStringsB(Object[] args) {
        PackageVerifier self = (PackageVerifier) args[0];
        ArrayList<String> list = new ArrayList<>();
        // Works like dispatchStringsA over StringTable.stringsB; the counter step reduces to hintB
        // = (hintA + 59) % 128.
        list.addAll(Arrays.asList(StringTable.stringsB));
        boolean result = ((Boolean) dispatch(new Object[]{self, list}, -405286400, 405286401, System.identityHashCode(self))).booleanValue();
        int i = hintA;
        int diff = i ^ 0x3b;
        int carry = -(-((i & 0x3b) << 1));
        int sum = ((diff | carry) << 1) - (carry ^ diff);
        hintB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return Boolean.valueOf(result);
    }

    private static Object queryPackages(Object[] args) {
        try {
            PackageVerifier self = (PackageVerifier) args[0];
            // args[1] is the list of package names. The method returns true when at least one of
            // them is installed.
            List packages = (List) args[1];
            int hint = hintB;
            // Three chained steps add 11, 17 and 5 modulo 128, so hintB 0 gives 11, then 28, then
            // 33. The parity of the last sum picks the start index below, and an odd sum such as
            // 33 starts at 1.
            int sum = (hint & ~0xb | ~hint & 0xb) + ((hint & 0xb) << 1);
            int mixed = sum % 128;
            hintA = mixed;
            Context ctx = self.context;
            int common = mixed & 0x11;
            int diff = (mixed | 0x11) & ~common;
            int carry = -(-(common << 1));
            int sum2 = (diff & carry) + (diff | carry);
            int mixed2 = sum2 % 128;
            hintB = mixed2;
            int diff2 = mixed2 & ~5 | ~mixed2 & 5;
            int carry2 = -(-((mixed2 & 5) << 1));
            int sum3 = (diff2 & carry2) + (carry2 | diff2);
            hintA = sum3 % 128;
            int parity = sum3 % 2;
            Object manager;
            int i;
            try {
                if (parity != 0) {
                    manager = Class.forName("android.content.Context").getMethod("getPackageManager", null)
                            .invoke(ctx, null);
                    i = 1;
                } else {
                    manager = Class.forName("android.content.Context").getMethod("getPackageManager", null)
                            .invoke(ctx, null);
                    i = 0;
                }
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, and
                // throwing its cause restores the original type.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int hint2 = hintA;
            int sum4 = (hint2 & 0x6e) + (hint2 | 0x6e);
            // ~x + 2x is x - 1, so hintB = (hintA + 0x6d) % 128.
            int next = ~sum4 + (sum4 << 1);
            hintB = next % 128;
            boolean tampered = false;
            while (i < packages.size()) {
                int loopHint = hintB;
                int step = (loopHint & 0x21) + (loopHint | 0x21);
                hintA = step % 128;
                try {
                    String pkgName = (String) packages.get(i);
                    System.identityHashCode(self);
                    System.identityHashCode(self);
                    int lookupHint = hintA;
                    int lookupStep = ((lookupHint | 0x7b) << 1) - (lookupHint ^ 0x7b);
                    hintB = lookupStep % 128;
                    try {
                        Object[] infoArgs = new Object[2];
                        // Flags 0 and the result is discarded; only whether the call throws
                        // NameNotFoundException, unwrapped below, matters.
                        infoArgs[1] = 0;
                        infoArgs[0] = pkgName;
                        Class.forName("android.content.pm.PackageManager")
                                .getMethod("getPackageInfo", String.class, int.class).invoke(manager, infoArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The scan does not stop at a hit, so with several installed packages
                    // packageIndex ends at the last one found.
                    self.packageIndex = i;
                    int foundHint = hintB;
                    int foundStep = -2 - ~(((foundHint | 0x4e) << 1) - (foundHint ^ 0x4e));
                    hintA = foundStep % 128;
                    tampered = true;
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    // Package is not installed
                }
                // Advances the index by one
                int low = i & 0x26;
                // Adds 38, subtracts 36 because (x & ~0x23) + (x | ~0x23) is x - 0x24, and (a <<
                // 1) + ~a is a - 1; from i = 3 this gives 41, then 5, then 4.
                int mix = i ^ 0x26 | low;
                int added = (low ^ mix) + ((mix & low) << 1);
                int adjusted = (added & ~0x23) + (added | 0xffffffdc);
                i = (adjusted << 1) + ~adjusted;
                int endHint = hintA;
                int endCommon = endHint & 0x2f;
                int shifted = (endHint ^ 0x2f | endCommon) << 1;
                int negated = -((endHint | 0x2f) & ~endCommon);
                int endSum = (shifted ^ negated) + ((negated & shifted) << 1);
                hintB = endSum % 128;
            }
            int finalHint = hintB;
            int finalDiff = finalHint & ~0x55 | ~finalHint & 0x55;
            int finalCarry = (finalHint & 0x55) << 1;
            int finalSum = (finalDiff ^ finalCarry) + ((finalCarry & finalDiff) << 1);
            hintA = finalSum % 128;
            return Boolean.valueOf(tampered);
        } catch (Throwable th) {
            // rethrow always throws th itself, so the outer throw is never reached.
            throw rethrow(th);
        }
    }

    /**
     * These helpers pass the same selector and mask pairs that verify uses: 1 for checkList, 2 for
     * isSecondary, 0 for isTampered and 3 for isRooted.
     */
    private final boolean checkList(List<String> packages) {
        return ((Boolean) dispatch(new Object[]{this, packages}, -405286400, 405286401, System.identityHashCode(this))).booleanValue();
    }

    private final boolean isSecondary() {
        return ((Boolean) dispatch(new Object[]{this}, -1833883972, 1833883974, System.identityHashCode(this))).booleanValue();
    }

    private final boolean isTampered() {
        return ((Boolean) dispatch(new Object[]{this}, 1017302135, -1017302135, System.identityHashCode(this))).booleanValue();
    }

    private final boolean isRooted() {
        return ((Boolean) dispatch(new Object[]{this}, -1226046508, 1226046511, System.identityHashCode(this))).booleanValue();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unwrapped, even when it is
        // checked.
        throw (T) thrown;
    }
}
