/*
 * Builds card component requests by passing its three arguments to SatelliteBase, inserting the
 * card identifier value third, before continuation.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

/**
 * Card Component Request
 */
public class CardComponentRequest extends SatelliteBase {

    public CardComponentRequest(String first, String second, String continuation) {
        super(first, second, ComponentIdentifier.CARD.getValue(), continuation);

    }
}
