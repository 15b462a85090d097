package app.payment;

/**
 * Configuration with priority 6 and a 60 * 1000 = 60000 ms timeout.
 */
public class SessionTimeouts extends ConfigBase {

	@Override
	public int getPriority() {
		int priority = 6;

		return priority;
	}

	private static final long TIMEOUT_MILLIS = 60 * 1000;
		
	@Override
	public long getTimeoutMillis() {
		long timeoutMillis = TIMEOUT_MILLIS;

		return timeoutMillis;
	}

}
