/*
 * Creates a SatelliteBase from two strings, a third string and the value read from a component
 * identifier, passing all four straight to the parent constructor.
 */
package app.payment;

public class ComponentDescriptor extends SatelliteBase {
    public ComponentDescriptor(String str, String str2, com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier, String str3) {
        // componentIdentifier must be non-null, because its value is read while the arguments to
        // the parent constructor are built.
        super(str, str2, componentIdentifier.getValue(), str3);
    }
}
