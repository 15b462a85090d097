/*
 * Abstract reporter that sends JSON payloads and failures through one request builder for the
 * JSON_REPORT action at NORMAL scheduling. The builder is built once per instance, with the ach
 * holder's identifier as its subject. report attaches the object as PAYLOAD and publishes it, and
 * reportFailure attaches the failure and publishes it, both on that same builder.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class JsonReporter extends ParameterHolder {
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Built during field initialisation, so ServiceLocator must already be able to supply the ach
     * holder when a subclass is constructed; every later call reuses this single builder instead
     * of creating a new request.
     */
    private final RequestFactory.Builder builder = RequestFactory.create(Actions.JSON_REPORT, Schedulers2.NORMAL).withSubject(ServiceLocator.getAchHolder().getIdentifier()).build();

    public void report(JSONObject object) {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        // The JSON object is passed as the PAYLOAD parameter and published right away; nothing is
        // checked about its contents here.
        builder.with(EventParam.PAYLOAD, object).publish();
        int flowCounter = JsonReporter.flowCounter;
        int i1 = ((flowCounter | 0x24) << 1) - (flowCounter ^ 0x24);
        int i2 = ~i1 + (i1 << 1);
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    public void reportFailure(Failure failure) {
        int i = 2 % 2;
        int flowState = JsonReporter.flowState;
        int i1 = flowState & 1;
        int i2 = flowState ^ 1 | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            builder.withFailure(failure).publish();
            ((Object) null).hashCode();
            throw null;
        }
        // The failure is attached to the shared builder and published, with the same action,
        // scheduler and subject as report.
        builder.withFailure(failure).publish();
        System.identityHashCode(this);
        System.identityHashCode(this);
    }
}
