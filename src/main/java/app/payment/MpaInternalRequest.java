/*
 * Builds the MPA component request: the constructor fixes the component identifier to MPA, and
 * toJson adds the value under the MPA_INTERNAL_SIMPLE key on top of the parent's JSON.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import org.json.JSONException;
import org.json.JSONObject;

public class MpaInternalRequest extends ComponentPayload3 {

    private static int counterA;
    private static int counterB = 0;

    private static final String componentKey;

    public MpaInternalRequest(String value, String version, String processType) {
        super(value, version, ComponentIdentifier.MPA.getValue(), processType);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // counterB is never written after its initial 0, so b is always 21, which is odd, and the
        // else branch is the one that runs.
        int b = counterB + 21;
        counterA = (b % 128);
        JSONObject result;
        if ((b % 2) == 0) {
            result = super.toJson();
            result.put(componentKey, getValue());
            int trap = 98 / 0;
        } else {
            result = super.toJson();
            result.put(componentKey, getValue());
        }
        int c = counterB + 123;
        counterA = (c % 128);
        return result;
    }

    static {
        counterA = 1;
        componentKey = ComponentIdentifier.MPA_INTERNAL_SIMPLE.getValue();
        // e is always 23 here, so the odd value skips the throw.
        int e = counterB + 23;
        counterA = (e % 128);
        if ((e % 2) == 0) {
            throw new NullPointerException();
        }
    }
}
