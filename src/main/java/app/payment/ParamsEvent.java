/*
 * A BusEvent2 that is created empty or filled by passing a parameter map to setParams.
 */
package app.payment;

import java.util.Map;

public class ParamsEvent
    extends BusEvent2 {
    public ParamsEvent() {
    }

    public ParamsEvent(Map<String, String> original) {
        setParams(original);
    }
}
