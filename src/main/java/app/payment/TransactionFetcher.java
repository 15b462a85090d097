package app.payment;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.usecase.lifecycle.transaction.rf.callback.GetTransactionCallback;
import com.cysafen.cbp.wallet.transactions.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionFetcher extends CardActionHelper {

    /**
     * Selects the implementation to run from the given keys.
     */
    public static Object invoke(Object[] args, int selector, int offset, int seed) {
        int left = ~(~offset | selector);
        int right = ~(selector | seed);
        // The key arithmetic picks the path: a result of exactly 1 runs requestPage, and any other
        // value runs loadTransactions. The args array must match the chosen method's layout.
        return selector * 659 + offset * -657 + (~(~selector | offset) | left | right) * -658 + left * 658 + (right | left) * 658 != 1 ? loadTransactions(args)
                : requestPage(args);
    }

    /**
     * The args array must be {collection name, page size as a Number, callback}. With a null
     * callback, nothing is sent, queued or cancelled.
     */
    private static Object requestPage(Object[] args) {
        String colName = (String) args[0];
        int pageSize = ((Number) args[1]).intValue();
        GetTransactionCallback callback = (GetTransactionCallback) args[2];
        if (callback != null) {
            if (isInitialized()) {
                RequestFactory.create(Operation.GET_TRANSACTIONS, ResponseKind.LOCAL_RESPONSE).newPayload()
                        .put(PayloadKey.COLLECTION, colName).put(PayloadKey.PAGE_SIZE, Integer.valueOf(pageSize)).send();
                // The page result reaches the caller through the callback queued here, never
                // through the return value.
                EventBus2.getInstance().enqueue(new TransactionPageRequest(colName, pageSize, callback));
            } else {
                cancelOperation(Operation.GET_TRANSACTION_PAGE);
            }
        }
        return null;
    }

    private static Object loadTransactions(Object[] args) {
        String colName = (String) args[0];
        // If not initialized, the operation is cancelled and an empty list is returned rather than
        // null.
        List list = new ArrayList<>();
        if (!isInitialized()) {
            cancelOperation(Operation.GET_TRANSACTIONS);
        } else {
            RequestFactory.create(Operation.GET_TRANSACTIONS, ResponseKind.LOCAL_RESPONSE).newPayload().putValue(colName).send();
            list = EventBus2.getInstance().query(new TransactionQuery(colName)).castPayload(List.class, new List[]{new ArrayList()});
        }
        return list;
    }

    /**
     * Returns the transactions for the given name
     *
     * @param colName name used to look up the transactions
     * @return a list of {@link Transaction}s
     */
    public static List<Transaction> getTransactions(String colName) {
        // requestPage always returns null, so a non-null list here depends on these keys routing
        // to loadTransactions.
        return (List) invoke(new Object[]{colName}, 867334410, -867334410, (int) System.currentTimeMillis());
    }

    /**
     * Requests transactions asynchronously; nothing is done without a callback.
     *
     * @param colName  name used to look up the transactions
     * @param pageSize size of a page
     * @param callback callback receiving the result
     */
    public static void fetchTransactions(String colName, int pageSize, GetTransactionCallback callback) {
        // The return value is discarded, so results reach the caller only through the callback.
        invoke(new Object[]{colName, Integer.valueOf(pageSize), callback}, -387095562, 387095563, pageSize);
    }
}
