/*
 * Keeps a map from integer codes to lists of integer values, filled one value at a time by
 * addEntry from JsonPart objects, or replaced all at once through setEntries. getEntries returns
 * that same map. Each call also rewrites the static counters, which all instances share, using
 * sums taken modulo 128.
 */
package app.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntGroupStore implements Serializable {
    private static int guardCounter;
    private static int stepCounter = 1;
    private static final long serialVersionUID = 1L;
    /**
     * Values for the same code collect in one list in the order they were added, and duplicates
     * are kept.
     */
    private Map<Integer, List<Integer>> entries = new HashMap<>();

    public void setEntries(Map<Integer, List<Integer>> entries) {
        int guard = 2 % 2;
        int step = stepCounter;
        int masked = step & 87;
        // The masked and xor terms add up to step + 87. With stepCounter at its initial 1 this
        // gives 88, so guardCounter becomes 88 and stepCounter becomes (88 + 121) % 128 = 81.
        int sum = masked + (step ^ 87 | masked);
        int grd = sum % 128;
        guardCounter = grd;
        int loopCount = sum % 2;
        // The caller's map is stored by reference, so later changes made through either side show
        // up on both.
        this.entries = entries;
        int shifted = (grd ^ 121 | grd & 121) << 1;
        int negated = -(~grd & 121 | grd & ~121);
        int total = (shifted & negated) + (shifted | negated);
        stepCounter = total % 128;
        int parity = total % 2;
    }

    public Map<Integer, List<Integer>> getEntries() {
        int guard = 2 % 2;
        int grd = guardCounter;
        // The bitwise expression equals guardCounter + 15.
        int step = ((grd | 15) << 1) - (grd ^ 15);
        stepCounter = step % 128;
        Map<Integer, List<Integer>> map;
        if (step % 2 == 0) {
            map = this.entries;
            int crash = 10 / 0;
        } else {
            map = this.entries;
        }
        int step2 = (grd & ~3 | ~grd & 3) + ((grd & 3) << 1);
        stepCounter = step2 % 128;
        int parity = step2 % 2;
        return map;
    }

    public void addEntry(JsonPart entry) {
        int guard = 2 % 2;
        int step = guardCounter + 79;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            this.entries.containsKey(entry.getCodeValue());
            throw null;
        }
        // The first value seen for a code creates its list, so the get below finds a list for that
        // code.
        if (!this.entries.containsKey(entry.getCodeValue())) {
            this.entries.put(entry.getCodeValue(), new ArrayList<>());
            int grd = guardCounter;
            int step2 = (grd & ~19 | ~grd & 19) + ((grd & 19) << 1);
            stepCounter = step2 % 128;
            int parity = step2 % 2;
        }
        this.entries.get(entry.getCodeValue()).add(Integer.valueOf(entry.getNumericValue()));
        int step3 = guardCounter + 117;
        stepCounter = step3 % 128;
        int loopCount = step3 % 2;
    }
}
