package app.payment;

/**
 * Trigger submitting a transaction for a use case
 */
public class TransactionTrigger {
    private static int hintState = 1;
    private static int cursorState;

    private static final int RETRY_LIMIT = 10;

    /**
     * @param useCaseData containing data
     */
    @TriggeredBy(events = {5, 7, 6}, scheme = CardScheme.MASTERCARD)
    public void submitTransaction(TransactionUseCase useCaseData) {
        int next = cursorState + 33;
        hintState = next % 128;
        try {
            // Retrieving dependencies
            EventHandler coordinator = (EventHandler) ObfuscatedStrings2.resolve(new Object[0], -1771100010, 1771100010, (int) System.currentTimeMillis());

            int retryLimit = 10;

            if (next % 2 == 0) {
                retryLimit = 3;
            }

            // Handling the use case
            coordinator.handle(
                    ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken(),
                    useCaseData.getPayload(), useCaseData.getContext(), retryLimit);
        } catch (RequestException ignored) {
        }
        cursorState = (hintState + 27) % 128;
    }
}
