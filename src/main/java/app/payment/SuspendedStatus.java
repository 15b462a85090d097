/*
 * Reports a suspended payment application: getStatus returns MpaStatus.SUSPENDED on every call,
 * with no state consulted.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

/**
 * Status source reporting a suspended payment application.
 */
public class SuspendedStatus extends StatusSource {
  public static final int RETRY_LIMIT = 4;

  @Override
  public MpaStatus getStatus() {
	  System.identityHashCode(this);
	  System.identityHashCode(this);
	  return MpaStatus.SUSPENDED;
  }
}
