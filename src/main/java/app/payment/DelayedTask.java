/*
 * Runnable that fetches a WorkerCanceller through its hash-keyed invoke and cancels workers;
 * AppContext posts it 30 seconds after dispatchInit.
 */
package app.payment;

import com.cysafen.cbp.boot.context.work.manager.WorkerCanceller;

class DelayedTask implements Runnable {
    DelayedTask() {
    }

    @Override
    public void run() {
        ((WorkerCanceller) WorkerCanceller.invoke(new Object[0], -1722451906, 1722451906, (int) System.currentTimeMillis())).cancelWorkers();
    }
}
