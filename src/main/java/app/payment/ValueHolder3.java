/*
 * An event that carries an arbitrary value from an EventSource. Lombok generates the getter and an
 * equals/hashCode built from value alone, ignoring the superclass state.
 */
package app.payment;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = false)
public class ValueHolder3 extends BusEvent2 {

    private final Object value;

    public ValueHolder3(EventSource source, Object value) {
        super(source);
        this.value = value;
    }
}
