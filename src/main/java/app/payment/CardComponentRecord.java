/*
 * Creates a SatelliteBase record tagged with the CARD component identifier, forwarding the three
 * given strings.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

public class CardComponentRecord extends SatelliteBase
{

    public CardComponentRecord(String primary, String secondary, String extra) {
        super(primary, secondary, ComponentIdentifier.CARD.getValue(), extra);
    }
}
