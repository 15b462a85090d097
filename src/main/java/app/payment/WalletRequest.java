/*
 * Wallet request that passes the envelope id, name and provisioning data to SatelliteBase, along
 * with the WALLET component identifier's value.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

public class WalletRequest extends SatelliteBase {
    public WalletRequest(String envelopeId, String name, String provisioningData) {
        super(envelopeId, name, ComponentIdentifier.WALLET.getValue(), provisioningData);
    }
}
