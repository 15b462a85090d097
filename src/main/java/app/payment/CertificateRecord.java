/*
 * Record whose equality depends on kind alone, built from a uuid whose registry entry picks its
 * action.
 */
package app.payment;

public class CertificateRecord extends BaseCardSession{
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		  
		if (!(obj instanceof CertificateRecord)) {
			return false;
		}
		CertificateRecord mdl = (CertificateRecord) obj;
		  
		return mdl.isInstanceOf(this);
	}
	  
	@Override
	public int hashCode() {
		// Always 1, matching equals, which treats any two CertificateRecord objects as equal.
		int prime = 1;

		return prime * 1;
	}
  
	protected boolean isInstanceOf(Object obj) {
		return obj instanceof CertificateRecord;
	}
	
	public CertificateRecord(String uuid) {
		this.setUuid(uuid);
		// This action is replaced by the catalog entry for the uuid's registry key before update
		// runs.
		this.setAction(Actions.CERTIFICATE_RECORD);
		RegistryEntry entry = EventBus2.getOrCreate(uuid);
	    setAction(ActionCatalog.getInstance().find(entry.getKey()));
	    update();
	}
}
