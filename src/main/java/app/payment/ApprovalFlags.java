package app.payment;

import java.io.Serializable;

/**
 * The three approvals an eligibility check returns: HCE payments, an alternative CVM (other than
 * the wallet PIN) and online authentication.
 */
public class ApprovalFlags implements Serializable {

    private static final long serialVersionUID = 1L;

    protected boolean hceApproved;
    protected boolean cvmApproved;
    protected boolean onlineAuthApproved;

    public ApprovalFlags(boolean hceApproved, boolean cvmApproved, boolean onlineAuthApproved) {
        this.hceApproved = hceApproved;
        this.cvmApproved = cvmApproved;
        this.onlineAuthApproved = onlineAuthApproved;
    }

    public boolean isHceApproved() {
        return hceApproved;
    }

    public boolean isAlternativeCvmApproved() {
        return cvmApproved;
    }

    public boolean isOnlineAuthApproved() {
        return onlineAuthApproved;
    }
}
