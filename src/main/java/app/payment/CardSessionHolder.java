/*
 * Keeps one shared holder that reports whether a signed credential's CVM settings enable a flag
 * and returns its CVM result as its value. Each getInstance call replaces the source on that
 * shared object, so callers see the latest source.
 */
package app.payment;

public class CardSessionHolder extends CvmBase {

	private static CardSessionHolder instance = null;
	
	private SignedCredential source;
	private CvmResult payload5;

	@Override
	public Object getValue() {
		return getPayload5();
	}
	
	/**
	 * The instance is created once; each call then overwrites its source, including for earlier
	 * callers.
	 */
	public static CardSessionHolder getInstance(SignedCredential source) {
		if (instance == null) {			
			instance = new CardSessionHolder();
		}

		instance.setSource(source);
		return instance;
	}
	
	@Override
	public boolean isActive() {
		boolean isActive = false;
		// Needs a source and a non-empty CVM array; 0x03 gives 3 & 2 = 2, active, while 0x01 gives
		// inactive.
		byte[] info = source.getKeyHolder().getProfile().getSettings().getCvm().toByteArray();
		
		// Bit 0x02 of the first byte is the flag checked here
		if (( info[0] & 2 ) != 0) {
			isActive = true;	
		}
		
		return isActive;
	}

	public void setSource(SignedCredential source) {
		this.source = source;
	}

	public CvmResult getPayload5() {
		return payload5;
	}
}
