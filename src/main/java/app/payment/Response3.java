/*
 * Holds a JSON object, an integer index and a path, returned by getters and, for the path,
 * replaced by a setter. Every getter and the setter also rewrite one or both static counters,
 * which all instances share, so the counter values depend on the order of calls across every
 * object.
 */
package app.payment;

import org.json.JSONObject;

public class Response3 {

    // Counters updated by the opaque checks in each accessor.
    private static int toggleState;
    private static int branchState = 1;
    private JSONObject json;
    private int index;
    private String path;

    public Response3(JSONObject json, int index, String path) {

        this.json = json;
        this.index = index;
        this.path = path;
    }

    public JSONObject getJson() {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = i2 & 95;
        // Through bitwise identities this equals branchState + 95; from the initial 1 it gives 96,
        // which the next write to toggleState replaces.
        int i4 = i3 - ~(i2 ^ 95 | i3) - 1;
        toggleState = i4 % 128;
        int i5 = i4 % 2;
        JSONObject jSONObject = this.json;
        // With branchState at 1 this stores 104 into toggleState.
        int i6 = i2 + 103;
        toggleState = i6 % 128;
        int i7 = i6 % 2;
        return jSONObject;
    }

    public int getIndex() {
        int i = 2 % 2;
        int i2 = toggleState;
        // Equals toggleState + 23, and its remainder modulo 128 becomes the new branchState.
        int i3 = ((i2 ^ 23 | i2 & 23) << 1) - ~-(~i2 & 23 | i2 & ~23) - 1;
        int i4 = i3 % 128;
        branchState = i4;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i5 = this.index;
        int i6 = (i4 & 86) + (i4 | 86) - 1;
        toggleState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return i5;
    }

    public String getPath() {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = (i2 ^ 49 | i2 & 49) << 1;
        int i4 = -(i2 & ~49 | ~i2 & 49);
        // Equals branchState + 49.
        int i5 = (i3 & i4) + (i3 | i4);
        toggleState = i5 % 128;
        int i6 = i5 % 2;
        String str = this.path;
        int i7 = i2 ^ 17;
        int i8 = (i2 & 17) << 1;
        // Equals branchState + 17.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        toggleState = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 20 / 0;
        }
        return str;
    }

    /**
     * The path field stays null after this constructor until setPath assigns it.
     */
    public Response3(JSONObject json, int index) {

        this.json = json;
        this.index = index;
    }

    public void setPath(String path) {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = i2 & ~81 | ~i2 & 81;
        int i4 = -(-((i2 & 81) << 1));
        // Equals branchState + 81, and its remainder modulo 128 goes to toggleState.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        int i6 = i5 % 128;
        toggleState = i6;
        int i7 = i5 % 2;
        this.path = path;
        int i8 = i6 & 33;
        // Equals i6 + 33.
        int i9 = i8 - ~-(-(i6 ^ 33 | i8)) - 1;
        branchState = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 70 / 0;
        }
    }
}
