/*
 * Checks whether a named entry in a JSONObject holds a value of exactly a given class, and reports
 * Failure.FIELD_TYPE_FAILURE as its value. The constructor stores the object, key and class
 * through the three setters, and isActive reads all three later. Like the other providers, each
 * method also steps the static counters originalWidth and stateCounter, which all instances share,
 * keeping them below 128.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueProvider extends ValueProvider {
    private static int originalWidth = 1;
    private static int stateCounter;
    /**
     * May be null, in which case isActive reports false.
     */
    private JSONObject json;
    private String key;
    /**
     * Compared with equals against the value's runtime class, so a superclass or an interface
     * never matches.
     */
    private Class<?> expectedClass;

    /**
     * Returns the failure object from getFailure, not anything read from json.
     */
    @Override
    public Object getValue() {
        int i = 2 % 2;
        int originalWidth = JsonValueProvider.originalWidth;
        int i1 = originalWidth & 0x3b;
        int i2 = originalWidth ^ 0x3b | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        JsonValueProvider.stateCounter = i3 % 128;
        int i4 = i3 % 2;
        Failure failure = getFailure();
        int stateCounter = JsonValueProvider.stateCounter;
        int i5 = -2 - ~((stateCounter & 0x44) + (stateCounter | 0x44));
        JsonValueProvider.originalWidth = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return failure;
    }

    /**
     * The setters run in this order. Apart from updating the counters, each one only assigns its
     * own field.
     */
    public JsonValueProvider(JSONObject json, String key, Class<?> expectedClass) {
        setJson(json);
        setKey(key);
        setExpectedClass(expectedClass);
    }

    // True when the value stored under the key has exactly the expected class.
    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int stateCounter = JsonValueProvider.stateCounter;
        int i1 = stateCounter & 0x4f;
        int i2 = i1 + (stateCounter ^ 0x4f | i1);
        originalWidth = i2 % 128;
        int i3 = i2 % 2;
        JSONObject object = json;
        boolean matches;
        // A null json, a missing key, a null lookup result or a class mismatch each set matches to
        // false. Only an exact class match keeps the true assigned below.
        if (object != null) {
            // Uses the stateCounter value read on entry, not the current field. i7 reduces to that
            // value + 3.
            int i4 = stateCounter ^ 3;
            matches = true;
            int i5 = (stateCounter & 3 | i4) << 1;
            int i6 = -i4;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            originalWidth = i7 % 128;
            int i8 = i7 % 2;
            Object value = null;
            lookup: {
                try {
                    // org.json's get throws JSONException when the key has no value. The catch
                    // below leaves value null in that case.
                    value = object.get(key);
                    if (i8 == 0) {
                        throw null;
                    }
                } catch (JSONException e) {
                    break lookup;
                }
                // Reached only after get returns. -2 - ~x equals x - 1, so i9 is originalWidth +
                // 97.
                int i9 = -2 - ~(originalWidth + 98);
                JsonValueProvider.stateCounter = i9 % 128;
                int i10 = i9 % 2;
            }
            if (value != null) {
                int i9 = JsonValueProvider.stateCounter + 15;
                originalWidth = i9 % 128;
                int i10 = i9 % 2;
                // The classes must be exactly equal. A value stored as Integer fails when
                // expectedClass is Long.class or Number.class, and JSONObject.NULL matches only
                // its own class.
                if (value.getClass().equals(expectedClass)) {
                    int stateCounter1 = JsonValueProvider.stateCounter;
                    int i11 = stateCounter1 & 0x59;
                    int i12 = ((stateCounter1 ^ 0x59 | i11) << 1) - ((stateCounter1 | 0x59) & ~i11);
                    int i13 = i12 % 128;
                    originalWidth = i13;
                    int i14 = i12 % 2;
                    int i15 = i13 & 0x6f;
                    int i16 = (i13 | 0x6f) & ~i15;
                    int i17 = i15 << 1;
                    int i18 = (i16 ^ i17) + ((i16 & i17) << 1);
                    JsonValueProvider.stateCounter = i18 % 128;
                    int i19 = i18 % 2;
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        // This final counter step does not touch matches.
        int i4 = JsonValueProvider.stateCounter + 7;
        originalWidth = i4 % 128;
        int i5 = i4 % 2;
        return matches;
    }

    /**
     * i2 reduces to originalWidth + 3, which gives 4 from the seed 1. Only the constant below is
     * returned.
     */
    public Failure getFailure() {
        int i = 2 % 2;
        int originalWidth = JsonValueProvider.originalWidth;
        int i1 = originalWidth & 3;
        int i2 = i1 + (originalWidth ^ 3 | i1);
        JsonValueProvider.stateCounter = i2 % 128;
        int i3 = i2 % 2;
        Failure failure = Failure.FIELD_TYPE_FAILURE;
        int stateCounter = JsonValueProvider.stateCounter;
        int i4 = stateCounter & 0x6f;
        int i5 = ((stateCounter | 0x6f) & ~i4) + (i4 << 1);
        JsonValueProvider.originalWidth = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return failure;
    }

    /**
     * Stores the reference that isActive looks up.
     */
    public void setJson(JSONObject json) {
        int i = 2 % 2;
        int stateCounter = JsonValueProvider.stateCounter;
        int i1 = stateCounter & 0x63;
        int i2 = (stateCounter ^ 0x63 | i1) << 1;
        int i3 = -((stateCounter | 0x63) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        originalWidth = i4 % 128;
        if (i4 % 2 == 0) {
            this.json = json;
            throw null;
        }
        this.json = json;
    }

    /**
     * The key later passed to get in isActive. stateCounter is read once, and that one value feeds
     * both counter steps.
     */
    public void setKey(String key) {
        int i = 2 % 2;
        int stateCounter = JsonValueProvider.stateCounter;
        int i1 = (stateCounter & 0x3e) + (stateCounter | 0x3e) - 1;
        originalWidth = i1 % 128;
        int i2 = i1 % 2;
        this.key = key;
        int i3 = stateCounter & 0x39;
        int i4 = ((stateCounter ^ 0x39 | i3) << 1) - ~-((stateCounter | 0x39) & ~i3) - 1;
        originalWidth = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * A null class never equals the class of a non-null value, so isActive then returns false.
     */
    public void setExpectedClass(Class<?> expectedClass) {
        int i = 2 % 2;
        int originalWidth = JsonValueProvider.originalWidth;
        int i1 = originalWidth & ~0x69 | ~originalWidth & 0x69;
        int i2 = (originalWidth & 0x69) << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        this.expectedClass = expectedClass;
        int i5 = originalWidth | 0x63;
        int i6 = i5 << 1;
        int i7 = -(i5 & ~(originalWidth & 0x63));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateCounter = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
