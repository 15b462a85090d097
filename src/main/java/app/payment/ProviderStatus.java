/*
 * Provider status session bound to the provider-status API path and action. Only the constructor
 * that takes a detailed state sets the icon flag. That flag alone drives equality and hashing, and
 * it decides whether fillParams applies parameters and updates.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import java.util.Map;

public class ProviderStatus extends BaseCardSession {
		
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ProviderStatus)) {
			return false;
		}
		ProviderStatus other = (ProviderStatus) obj;
		if (!other.isSameKind(this)) {
			return false;
		}
		if (isIconEnabled() != other.isIconEnabled()) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// Gives 59 + 79 = 138 with the icon enabled and 59 + 97 = 156 without.
		result = result * 59 + (isIconEnabled() ? 79 : 97);
		return result;
	}
	
	protected boolean isSameKind(Object other) {
		return other instanceof ProviderStatus;
	}
		
	private boolean iconEnabled = false;
	
	public ProviderStatus(String uuid) {
		this.setUuid(uuid);
		this.setRecords(new ApiPaths[] { ApiPaths.PROVIDER_STATUS });
		this.setAction(Actions.PROVIDER_STATUS);
	}

	public ProviderStatus(String uuid, SessionState detailedState) {
		super(detailedState);
		this.setUuid(uuid);
		this.iconEnabled = true;
		this.setRecords(new ApiPaths[] { ApiPaths.PROVIDER_STATUS });
		this.setAction(Actions.PROVIDER_STATUS);
	}

	public boolean isIconEnabled() {
		return iconEnabled;
	}

	public void fillParams(Map<Key2, Object> params) {
		// Instances built without a detailed state leave params unapplied and skip the update.
		if (this.iconEnabled) {
			applyParams(params);
			update();
		}
	}
}
