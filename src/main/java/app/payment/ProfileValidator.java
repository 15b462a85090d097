package app.payment;

public final class ProfileValidator extends CvmBase {
    private static int flowCounter;
    private static int flowState = 1;
    private static ProfileValidator instance = null;
    private ProfileRules rules;
    private SessionContext sessionContext;

    public static ProfileValidator forSession(SessionContext context) {
        int unused = 2 % 2;
        int step = flowCounter + 77;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new ProfileValidator();
            int step2 = flowCounter + 69;
            flowState = step2 % 128;
            int parity = step2 % 2;
        }
        instance.setSessionContext(context);
        instance.setRules(context.getCardData());
        return instance;
    }

    public CvmResult getDefaultResult() {
        int unused = 2 % 2;
        int step = flowCounter + 87;
        flowState = step % 128;
        if (step % 2 == 0) {
            CvmResult cvmResult = CvmResult.DEFAULT_RESULT;
            throw null;
        }
        CvmResult cvmResult = CvmResult.DEFAULT_RESULT;
        int step2 = flowState + 107;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return cvmResult;
    }

    @Override
    public boolean isEligible() {
        int unused = 2 % 2;
        boolean isActive2 = sessionContext.isActive2();
        boolean z2 = false;
        if (isActive2) {
            int step = flowCounter + 125;
            flowState = step % 128;
            int parity = step % 2;
            if (isNonEmpty(rules.getIpAddress())) {
                int step2 = flowState + 65;
                flowCounter = step2 % 128;
                int parity2 = step2 % 2;
                if (isNonEmpty(rules.getSerialNumber()) && isNonEmpty(rules.getUserAgent())) {
                    int step3 = flowCounter + 109;
                    flowState = step3 % 128;
                    if (step3 % 2 == 0) {
                        isNonEmpty(rules.getBootIdHash());
                        throw null;
                    }
                    if (isNonEmpty(rules.getBootIdHash()) && isNonEmpty(rules.getAppVersion())) {
                        int step4 = flowCounter + 123;
                        flowState = step4 % 128;
                        if (step4 % 2 == 0) {
                            isNonEmpty(rules.getBuildFingerprint());
                            throw null;
                        }
                        if (isNonEmpty(rules.getBuildFingerprint()) && isNonEmpty(rules.getSessionToken())) {
                            int step5 = flowCounter + 125;
                            flowState = step5 % 128;
                            if (step5 % 2 == 0) {
                                isNonEmpty(rules.getBootId());
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (isNonEmpty(rules.getBootId())) {
                                z2 = true;
                            }
                        }
                    }
                }
            }
            return z2;
        }
        if (isNonEmpty(rules.getIpAddress()) && isNonEmpty(rules.getModelName())) {
            int step = flowState + 103;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                boolean hasLocale = isNonEmpty(rules.getLocale());
                int crash = 1 / 0;
                if (!hasLocale) {
                    return z2;
                }
            } else if (!isNonEmpty(rules.getLocale())) {
                return z2;
            }
            if (isNonEmpty(rules.getHardwareRevision()) && isNonEmpty(rules.getSerialNumber()) && isNonEmpty(rules.getUserAgent()) && isNonEmpty(rules.getBootIdHash()) && isNonEmpty(rules.getAppVersion())) {
                int step2 = flowCounter + 101;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                if (isNonEmpty(rules.getBuildFingerprint()) && isNonEmpty(rules.getSessionToken())) {
                    int step3 = flowCounter + 1;
                    flowState = step3 % 128;
                    int parity3 = step3 % 2;
                    if (isNonEmpty(rules.getBootId())) {
                        z2 = true;
                    }
                }
            }
        }
        return z2;
    }

    private ProfileValidator() {
    }

    private void setSessionContext(SessionContext context) {
        int unused = 2 % 2;
        int state = flowState;
        int step = state + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        this.sessionContext = context;
        int step2 = state + 11;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }

    private void setRules(ProfileRules rules) {
        int unused = 2 % 2;
        int step = flowCounter + 71;
        int next = step % 128;
        flowState = next;
        if (step % 2 == 0) {
            this.rules = rules;
            int crash = 81 / 0;
        } else {
            this.rules = rules;
        }
        next += 83;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object getResult() {
        int unused = 2 % 2;
        int step = flowState + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        CvmResult defaultResult = getDefaultResult();
        int step2 = flowState + 75;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return defaultResult;
    }

    private boolean isNonEmpty(String str) {
        int unused = 2 % 2;
        int step = flowCounter + 39;
        flowState = step % 128;
        int parity = step % 2;
        boolean z2 = false;
        int next;
        if (parity == 0) {
            int crash = 88 / 0;
            if (str == null) {
                next = flowCounter + 119;
                flowState = next % 128;
                int nextParity = next % 2;
                int last = flowCounter + 19;
                flowState = last % 128;
                int lastParity = last % 2;
                return z2;
            }
        } else if (str == null) {
            next = flowCounter + 119;
            flowState = next % 128;
            int nextParity = next % 2;
            int last = flowCounter + 19;
            flowState = last % 128;
            int lastParity = last % 2;
            return z2;
        }
        if (str.length() > 0) {
            int check = flowCounter + 11;
            flowState = check % 128;
            if (check % 2 != 0) {
                z2 = true;
            }
        } else {
            next = flowCounter + 119;
            flowState = next % 128;
            int nextParity = next % 2;
        }
        int last = flowCounter + 19;
        flowState = last % 128;
        int lastParity = last % 2;
        return z2;
    }
}
