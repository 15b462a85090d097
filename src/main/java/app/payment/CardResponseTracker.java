package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.Map;

@Tracked
public class CardResponseTracker {

    // Builds the failure for args[1]; the integer arguments are not used.
    public static Object invoke(Object[] args, int i, int i1, int i2) {
        return createFailure(args);
    }

    @Marker(0x80000000)
    public void track(Credentials credentials) {
        Failure failure = buildFailure(credentials);

        // If the params have no CARD entry, the failure is recorded with an empty card string.
        String card = "";
        if (credentials.getParams().containsKey(ParamKey.CARD)) {
            card = (String) credentials.getParams().get(ParamKey.CARD);
        }

        ServiceLocator.getFailureRecorder().record(failure, card);

        // The recorder always gets the failure. The primary factory gets it only when ready.
        if (ServiceLocator.getPrimaryFactory().isReady()) {
            ServiceLocator.getPrimaryFactory().record(failure);
        }
    }

    private static Object createFailure(Object[] args) {
        Credentials credentials = (Credentials) args[1];
        Map<ParamKey, Object> allParams = credentials.getParams();
        // The ERROR param must be a String if present.
        String ex = (String) allParams.get(ParamKey.ERROR);
        return (Failure) FailureFactory.invoke(new Object[]{ex}, -365617880, 365617880,
                (int) System.currentTimeMillis());
    }

    private Failure buildFailure(Credentials credentials) {
        return (Failure) invoke(new Object[]{this, credentials}, -692410485, 692410485,
                System.identityHashCode(this));
    }
}
