/*
 * On a subscribed event, posts an IdentityKey, a FingerprintState and then a MapRequest in default
 * connect mode carrying the payload's data, in that order, to the shared EventBus2.
 */
package app.payment;

@Tracked
public class ServiceRegistry3 {

    private static int stepA, stepB = 1;

    @Subscribe(states = 8)
    public void registerServices(RequestParams2 payload) {
        int i = 2 % 2;
        EventBus2.getInstance().post(new IdentityKey());
        EventBus2.getInstance().post(new FingerprintState());
        EventBus2.getInstance().post(new MapRequest(ConnectMode.DEFAULT, payload.getData()));

        int i1 = stepA + 83;
        stepB = i1 % 128;
        int i2 = (i1 % 2);
    }
}
