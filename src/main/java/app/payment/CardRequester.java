/*
 * Subscribes to state-8 request events and sends each payload to ServiceLocator's remote service
 * with an anonymous JSON callback, whose success and failure handlers only update their own static
 * counters, reading neither the JSON nor the failure.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

@Annotated
public class CardRequester {

    private static int stage = 1;
    private static int phase;

    @Subscribe(states = 8)
    public void submit(RequestEvent request) {
        int check = 2 % 2;
        ServiceLocator.getRemoteService().request(request.getPayload(), new JsonCallback() {

            private static int inner = 1;
            private static int innerFlag;

            @Override
            public void onSuccess(JSONObject object) {
                int innerCheck = 2 % 2;
                int current = inner;
                // inner stays 1, so the sum is 1 + 0x7b = 124, even, and innerFlag becomes 124.
                int innerVal = current & ~0x7b | ~current & 0x7b;
                int innerCarry = (current & 0x7b) << 1;
                int innerSum = (innerVal & innerCarry) + (innerCarry | innerVal);
                innerFlag = innerSum % 128;
                if (innerSum % 2 != 0) {
                    int trap = 14 / 0;
                }
            }

            @Override
            public void onFailure(Failure failure) {
                int fail = 2 % 2;
                int inc = inner + 33;
                innerFlag = inc % 128;
                if (inc % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });

        // stage is never written, so finalMod is 1 + 17 = 18, phase becomes 18 and the odd-sum
        // throw below is not reached.
        int current = stage;
        int finalMod = (current & 0x11) + (current | 0x11);
        phase = finalMod % 128;
        if (finalMod % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
